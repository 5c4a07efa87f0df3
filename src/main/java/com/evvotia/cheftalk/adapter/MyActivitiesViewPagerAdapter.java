/*
 * Supplies a two-page ViewPager with fragments that are built once in the constructor. Each
 * fragment gets a weak reference to the shared SmartRefreshLayout, so both pages work with the
 * same pull-to-refresh container. The pager asks getItem for a page and getPageTitle for its fixed
 * tab label. Callers reach the live page by tab index through getCurrentFragment.
 */
package com.evvotia.cheftalk.adapter;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.fragment.ActiviesFragment;
import com.evvotia.cheftalk.fragment.ActiviesFragment2;
import com.evvotia.cheftalk.fragment.base.BaseFragment;
import com.evvotia.cheftalk.fragment.base.BaseFragmentInterface;

import java.lang.ref.WeakReference;

public class MyActivitiesViewPagerAdapter extends FragmentStatePagerAdapter {


    /**
     * Holds the prebuilt pages by tab index; the constructor fills slots 0 and 1, which matches
     * the count of 2 from getCount.
     */
    BaseFragment[] meHistoryFragments = new BaseFragment[3];

    public MyActivitiesViewPagerAdapter(@NonNull FragmentManager fm, SmartRefreshLayout smartRefreshLayout) {
        super(fm);

        ActiviesFragment2 new2 = new ActiviesFragment2(1,  smartRefreshLayout);
        ActiviesFragment fb4 = new ActiviesFragment(2,  smartRefreshLayout);

        // The layout is also handed to each fragment's constructor; this field assignment stores
        // it as a weak reference on the fragment.
        new2.smartRefreshLayout = new WeakReference<>( smartRefreshLayout);
        fb4.smartRefreshLayout = new WeakReference<>( smartRefreshLayout);
        fb4.hideRenqi = false;

        meHistoryFragments[0] = new2;
        meHistoryFragments[1] = fb4;

    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the same prebuilt instance every time the pager asks, instead of creating a new
        // fragment.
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
        // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged, so it
        // removes and re-adds them all.
        return POSITION_NONE;
    }



    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "话题";
            case 1:
                return "专题";
            default:
                return null;
        }
    }

    @Nullable
    @Override
    public Parcelable saveState() {
        // No adapter state is saved, so restoreState has nothing from this adapter to bring back
        // after recreation.
        return null;
    }
}
