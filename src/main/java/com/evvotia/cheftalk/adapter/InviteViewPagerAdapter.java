/*
 * Backs a two-page pager of invite records: page 0 lists records not yet activated and page 1
 * lists activated ones. Both InviteFragment instances are built once in the constructor and share
 * the one SmartRefreshLayout. Each page title shows the size of its list at the time the title is
 * asked for.
 */
package com.evvotia.cheftalk.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.fragment.InviteFragment;
import com.evvotia.cheftalk.resp.InviteRecordResponse;

import java.util.List;

public class InviteViewPagerAdapter extends FragmentStatePagerAdapter {

    List<InviteRecordResponse> unActivateList;
    List<InviteRecordResponse> activateList;
    public String gradeName = "";

    /**
     * Fixed pages indexed by position; getItem and getCurrentFragment return these same instances,
     * so any position other than 0 or 1 throws ArrayIndexOutOfBoundsException.
     */
    InviteFragment[] meHistoryFragments = new InviteFragment[2];
    public InviteViewPagerAdapter(@NonNull FragmentManager fm, SmartRefreshLayout smartRefreshLayout, List<InviteRecordResponse> unActivateList, List<InviteRecordResponse> activateList) {
        super(fm);
        // The first argument is the fragment's type: 0 for unactivated and 1 for activated,
        // matching the array slot and getPageTitle.
        InviteFragment fragmentUnactivate = new InviteFragment(0, smartRefreshLayout);
        InviteFragment fragmentActivate = new InviteFragment(1, smartRefreshLayout);
        fragmentUnactivate.smartRefreshLayout = smartRefreshLayout;
        fragmentActivate.smartRefreshLayout = smartRefreshLayout;
        meHistoryFragments[0] = fragmentUnactivate;
        meHistoryFragments[1] = fragmentActivate;
        this.unActivateList = unActivateList;
        this.activateList = activateList;
        // Each fragment receives the same list references the adapter keeps, so the title counts
        // follow changes made to these lists.
        fragmentUnactivate.data = unActivateList;
        fragmentActivate.data = activateList;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                // A null list counts as 0; for example, three unactivated records give the title
                // with count 3.
                return "待激活 " + (unActivateList != null ? unActivateList.size() : 0);
            case 1:
                return "成功邀请 " + (activateList != null ? activateList.size() : 0);
        }
        // Positions other than 0 and 1 have no title.
        return null;
    }

    public InviteFragment getCurrentFragment(int position) {
        return meHistoryFragments[position];
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {

        return meHistoryFragments[position];
    }

    @Override
    public int getCount() {
        // Always two pages, matching the array length.
        return 2;
    }
}
