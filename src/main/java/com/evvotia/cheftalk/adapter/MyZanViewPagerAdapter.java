/*
 * Builds a two-page pager for content the user has liked. Each page is created once with me,
 * newApi, the given userId and a weak reference to the shared SmartRefreshLayout. Tab labels
 * combine fixed text with counts from the ShouCangResponse passed in, so titles can only be
 * requested while that response is non-null. getCurrentFragment gives the host the live page for a
 * tab index.
 */
package com.evvotia.cheftalk.adapter;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.fragment.MyZanAnswerFragment;
import com.evvotia.cheftalk.fragment.MyZanFragment;
import com.evvotia.cheftalk.fragment.base.BaseFragment;
import com.evvotia.cheftalk.fragment.base.BaseFragmentInterface;
import com.evvotia.cheftalk.resp.ShouCangResponse;

import java.lang.ref.WeakReference;

public class MyZanViewPagerAdapter extends FragmentStatePagerAdapter {


    BaseFragment[] meHistoryFragments = new BaseFragment[3];
    ShouCangResponse member;
    public MyZanViewPagerAdapter(@NonNull FragmentManager fm, ShouCangResponse member, String userId, SmartRefreshLayout smartRefreshLayout) {
        super(fm);

        // The first page takes the weak reference in its constructor; the second page takes the
        // layout directly, and both are then reassigned a weak reference below.
        MyZanFragment new1 = new MyZanFragment(1, new WeakReference<SmartRefreshLayout>(smartRefreshLayout));
        MyZanAnswerFragment fb4 = new MyZanAnswerFragment(2, smartRefreshLayout);
        new1.smartRefreshLayout = new WeakReference<>( smartRefreshLayout);
        fb4.smartRefreshLayout = new WeakReference<>( smartRefreshLayout);
        // Only the second page gets a sourceType, set to minePraise.
        fb4.sourceType = "minePraise";
        new1.me = true;
        fb4.me = true;
        new1.newApi = true;
        fb4.newApi = true;

        // Both pages receive the same userId that the host passed in.
        new1.userId = userId;
        fb4.userId = userId;

        meHistoryFragments[0] = new1;
        meHistoryFragments[1] = fb4;
 // Stored so getPageTitle can read counts at the moment the pager asks for a title.
 this. member = member;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the prebuilt instance for position 0 or 1.
        return meHistoryFragments[position];
    }

    public BaseFragmentInterface getCurrentFragment(int tabIndex) {
        return meHistoryFragments[tabIndex];
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes notifyDataSetChanged recreate both pages instead of keeping them.
        return POSITION_NONE;
    }



    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "作品 "+member.getProductCount();
            case 1:
                // The second tab shows the comment count, matching the answer page at index 1.
                return "回答 "+member.getCommentCount();
            default:
                return null;
        }
    }

    @Nullable
    @Override
    public Parcelable saveState() {
        // Returns null, so no adapter state is restored after recreation.
        return null;
    }
}
