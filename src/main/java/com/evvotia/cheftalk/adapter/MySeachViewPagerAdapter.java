/*
 * Gives a pager exactly two pages with fixed titles. getItem builds a new empty Fragment each
 * time, and FragmentPagerAdapter only asks for one when no fragment is stored for that position.
 */
package com.evvotia.cheftalk.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The two tabs of the search screen, products (作品) and questions (问答). SearchActivity shows the
 * results itself, so each page is an empty fragment that only carries its tab.
 */
public class MySeachViewPagerAdapter extends FragmentPagerAdapter {

    public MySeachViewPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return new Fragment();
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Any position but 0 gets the second title.
        return position == 0 ? "作品" : "问答";
    }
}
