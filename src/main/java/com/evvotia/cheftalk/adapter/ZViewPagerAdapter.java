/*
 * Maps each position of the public list to a page: getItem and getPageTitle read that bean, while
 * getCount guards against a null list.
 */
package com.evvotia.cheftalk.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evvotia.cheftalk.bean.HomePageBean;

import java.util.List;

/**
 * Pager over a list of HomePageBean: each bean is one page, its fragment and its tab title. The
 * owner may add beans to the list and call notifyDataSetChanged; a null list gives no pages.
 */
public class ZViewPagerAdapter extends FragmentPagerAdapter {
    public List<HomePageBean> fragments;

    public ZViewPagerAdapter(@NonNull FragmentManager fm, int behavior, List<HomePageBean> fragments) {
        super(fm, behavior);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter only calls this for positions with no stored fragment, so a bean
        // replaced at an existing position keeps the old page.
        return fragments.get(position).getPageFragment();
    }

    @Override
    public int getCount() {
        // With a null list this returns 0, so getItem and getPageTitle are never asked for a
        // position.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).getPageTitle();
    }
}
