/*
 * Builds three pages of the current user's own content lists, each created once in the
 * constructor. Every page is marked with me and newApi and gets the shared SmartRefreshLayout as a
 * weak reference. The second and third pages also receive a sourceType string. Tab titles join a
 * fixed label with a count read from the ShouCangResponse given at construction, so that response
 * must be non-null before the pager asks for titles.
 */
package com.evvotia.cheftalk.adapter;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.fragment.MyCollectAnswerFragment;
import com.evvotia.cheftalk.fragment.MyCollectFragment;
import com.evvotia.cheftalk.fragment.MyCollectQuestionFragment;
import com.evvotia.cheftalk.fragment.base.BaseFragment;
import com.evvotia.cheftalk.fragment.base.BaseFragmentInterface;
import com.evvotia.cheftalk.resp.ShouCangResponse;

import java.lang.ref.WeakReference;

public class MyCollectViewPagerAdapter extends FragmentStatePagerAdapter {


    BaseFragment[] meHistoryFragments = new BaseFragment[3];
    ShouCangResponse member;
    public MyCollectViewPagerAdapter(@NonNull FragmentManager fm, ShouCangResponse member, SmartRefreshLayout smartRefreshLayout) {
        super(fm);

        // The first page gets the weak reference through its constructor and again through the
        // field below; the other two pages take the layout directly.
        MyCollectFragment new1 = new MyCollectFragment(1, new WeakReference<SmartRefreshLayout>(smartRefreshLayout));
        MyCollectQuestionFragment new2 = new MyCollectQuestionFragment(2, smartRefreshLayout);
        MyCollectAnswerFragment fb4 = new MyCollectAnswerFragment(2, smartRefreshLayout);

        new1.smartRefreshLayout = new WeakReference<>( smartRefreshLayout);
        new2.smartRefreshLayout = new WeakReference<>( smartRefreshLayout);
        // sourceType differs per page: the second page uses mineCollection and the third uses
        // minePraise.
        new2.sourceType = "mineCollection";
        fb4.smartRefreshLayout = new WeakReference<>( smartRefreshLayout);
        fb4.sourceType = "minePraise";

        new1.me = true;
        new2.me = true;
        fb4.me = true;

        new1.newApi = true;
        new2.newApi = true;
        fb4.newApi = true;
        meHistoryFragments[0] = new1;
        meHistoryFragments[1] = new2;
        meHistoryFragments[2] = fb4;

        // Kept for getPageTitle, which reads the counts each time a title is requested, so titles
        // show the response object's current values.
        this. member = member;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the prebuilt fragment for positions 0 to 2, the same instance on every call.
        return meHistoryFragments[position];
    }

    public BaseFragmentInterface getCurrentFragment(int tabIndex) {
        return meHistoryFragments[tabIndex];
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE tells the pager that every page changed on notifyDataSetChanged, so all
        // three pages are torn down and re-added.
        return POSITION_NONE;
    }



    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                // The label and the count are separated by one space; a product count of 12 yields
                // the label, a space and 12.
                return "作品 "+member.getProductCount();
            case 1:
                return "提问 "+member.getTopicCount();
            case 2:
                return "回答 "+member.getCommentCount();
            default:
                return null;
        }
    }

    @Nullable
    @Override
    public Parcelable saveState() {
        // Returns null, so no adapter state is kept across recreation.
        return null;
    }
}
