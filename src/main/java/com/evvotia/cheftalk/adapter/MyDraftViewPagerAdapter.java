/*
 * Provides the three fixed pages of the user's drafts: product, question and answer fragments. All
 * three are created and configured once in the constructor and reused for every position lookup.
 * Page titles append counts read from the given member response. getItemPosition reports every
 * page as changed and saveState returns nothing, so the pager recreates pages on each data change
 * and restores no saved fragment state.
 */
package com.evvotia.cheftalk.adapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.fragment.MyDraftAnswerFragment;
import com.evvotia.cheftalk.fragment.MyDraftProductFragment;
import com.evvotia.cheftalk.fragment.MyDraftQuestionFragment;
import com.evvotia.cheftalk.fragment.base.BaseFragmentInterface;
import com.evvotia.cheftalk.fragment.base.ZBaseFragment;
import com.evvotia.cheftalk.resp.ShouCangResponse;

import java.lang.ref.WeakReference;

public class MyDraftViewPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Fragment缓存数组
     */
    ZBaseFragment[] meHistoryFragments = new ZBaseFragment[3];
    ShouCangResponse member ;


    /**
     * All three fragments share the one refresh layout, each holding it only through a
     * WeakReference field.
     */
    public MyDraftViewPagerAdapter(FragmentManager fm, ShouCangResponse member, SmartRefreshLayout smartRefreshLayout) {
        super(fm);
        // The product fragment also receives a WeakReference in its constructor, while the other
        // two receive the layout directly.
        MyDraftProductFragment myDraftProductFragment = new MyDraftProductFragment(1,new WeakReference<>(smartRefreshLayout));
        MyDraftQuestionFragment myDraftQuestionFragment = new MyDraftQuestionFragment(2,smartRefreshLayout);

        MyDraftAnswerFragment myDraftAnswerFragment = new MyDraftAnswerFragment(2,smartRefreshLayout);

        myDraftProductFragment.smartRefreshLayout = new WeakReference<>(smartRefreshLayout);
        myDraftQuestionFragment.smartRefreshLayout = new WeakReference<>(smartRefreshLayout);
        myDraftQuestionFragment.sourceType = "mineCollection";
        myDraftAnswerFragment.smartRefreshLayout = new WeakReference<>(smartRefreshLayout);
        myDraftAnswerFragment.sourceType = "minePraise";

        // The me and draft flags are set on all three fragments before they are stored.
        myDraftProductFragment.me = true;
        myDraftQuestionFragment.me = true;
        myDraftAnswerFragment.me = true;

        myDraftProductFragment.draft = true;
        myDraftQuestionFragment.draft = true;
        myDraftAnswerFragment.draft = true;

        meHistoryFragments[0] = myDraftProductFragment;
        meHistoryFragments[1] = myDraftQuestionFragment;
        meHistoryFragments[2] = myDraftAnswerFragment;

        // member must be non-null before getPageTitle is called for positions 0 to 2.
        this.member = member;
    }

    @Override
    public Fragment getItem(int position) {
        // Valid positions are 0 to 2; any other index throws ArrayIndexOutOfBoundsException.
        return meHistoryFragments[position];
    }

    /**
     * Returns the same instances as getItem, typed as BaseFragmentInterface.
     */
    public BaseFragmentInterface getCurrentFragment(int position) {
        return meHistoryFragments[position];
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as removed on notifyDataSetChanged, so
        // the pages are rebuilt.
        return POSITION_NONE;
    }

    @Override
    public Parcelable saveState() {
        // Returning null means no fragment state is saved for the pager to restore.
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                // For example, a product count of 5 gives the title "作品 5".
                return "作品 " + member.getProductCount();
            case 1:
                return "帖子 " + member.getTopicCount();
            case 2:
                return "回复 " + member.getCommentCount();
        }
        // Positions outside 0 to 2 have no title.
        return null;
    }
}
