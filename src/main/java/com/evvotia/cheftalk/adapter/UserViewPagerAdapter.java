/*
 * A FragmentStatePagerAdapter with exactly two pages, both MeHistoryFragment instances built once
 * in the constructor. Page 0 is created with type 1 and titled with the member's product count.
 * Page 1 is created with type 3 and titled with the member's liked count. Both fragments get the
 * same SmartRefreshLayout through a WeakReference, along with the login flag, userId and
 * gradeName. getItem and getCurrentFragment hand back these same instances instead of building new
 * ones.
 */
package com.evvotia.cheftalk.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.fragment.MeHistoryFragment;
import com.evvotia.cheftalk.resp.Member;
import com.evvotia.cheftalk.util.ZPreference;

import java.lang.ref.WeakReference;

public class UserViewPagerAdapter extends FragmentStatePagerAdapter {
    Member member;
    /**
     * Index 0 holds the products page and index 1 the liked page, matching the positions used in
     * getPageTitle.
     */
    MeHistoryFragment[] meHistoryFragments = new MeHistoryFragment[2];

    public String gradeName = "";

    public UserViewPagerAdapter(@NonNull FragmentManager fm, Member member, SmartRefreshLayout smartRefreshLayout, boolean isLogin, String userId, String gradeName) {
        super(fm);
        MeHistoryFragment meProductFragment = new MeHistoryFragment(1, smartRefreshLayout);
        MeHistoryFragment meZanguoFragment = new MeHistoryFragment(3, smartRefreshLayout);
        meProductFragment.smartRefreshLayout = new WeakReference<>(smartRefreshLayout);
        meZanguoFragment.smartRefreshLayout = new WeakReference<>(smartRefreshLayout);
        meHistoryFragments[0] = meProductFragment;
        meHistoryFragments[1] = meZanguoFragment;
        this.member = member;
        // The liked page's sourceType depends on whether the stored user id equals the member's
        // aid. Both member and the stored id must be non-null here.
        meZanguoFragment.sourceType = ZPreference.getUserId().equals(member.getAid()) ? "minePraise" : "otherPraise";
        meProductFragment.isLoginUser = isLogin;
        meProductFragment.userId = userId;
        meProductFragment.gradeName = gradeName;
        meZanguoFragment.gradeName = gradeName;
        meZanguoFragment.isLoginUser = isLogin;
        meZanguoFragment.userId = userId;


    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Each title appends the matching count from member; any position past 1 gets no title.
        switch (position) {
            case 0:
                return "作品 " + member.getProductNum();
            case 1:
                return "赞过 " + member.getZanGuoNum();
            default:
                return null;
        }
    }

    public MeHistoryFragment getCurrentFragment(int position) {
        // Only positions 0 and 1 are valid; any other index throws ArrayIndexOutOfBoundsException.
        return meHistoryFragments[position];
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return meHistoryFragments[position];
    }

    @Override
    public int getCount() {
        // Fixed at 2 to match the size of meHistoryFragments.
        return 2;
    }
}
