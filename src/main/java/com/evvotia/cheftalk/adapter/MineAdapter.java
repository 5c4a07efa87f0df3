/*
 * Pages a fixed set of fragments for tabbed profile sections. titleList supplies the page count
 * and titles, and its size decides which fragments fill the slots. The first constructor passes
 * true to each fragment and builds post, collection and like pages, with a recipe page first when
 * there are four titles. The second constructor passes false and builds post and like pages, with
 * recipe first when there are three titles. Every fragment gets the same refresh layout wrapped in
 * a WeakReference.
 */
package com.evvotia.cheftalk.adapter;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.fragment.MyCollectionFragment;
import com.evvotia.cheftalk.fragment.MyPostFragment;
import com.evvotia.cheftalk.fragment.MyRecipeFragment;
import com.evvotia.cheftalk.fragment.base.BaseFragmentInterface;
import com.evvotia.cheftalk.fragment.base.ZBaseFragment;
import com.evvotia.cheftalk.resp.Member;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MineAdapter extends FragmentStatePagerAdapter {
    /**
     * Both constructors replace this array with one sized to titleList.
     */
    ZBaseFragment[] meHistoryFragments = new ZBaseFragment[3];
    List<String> titleList = new ArrayList<>();

    public MineAdapter(@NonNull FragmentManager fm, Member analysisData, List<String> titleList, SmartRefreshLayout smartRefreshLayout) {
        super(fm);
        this.titleList = titleList;
        MyPostFragment myPostFragment = new MyPostFragment(analysisData, true, new WeakReference<>(smartRefreshLayout));
        MyCollectionFragment myCollectFragment = new MyCollectionFragment(analysisData, 1, true, new WeakReference<>(smartRefreshLayout), "收藏");
        MyCollectionFragment myLikeFragment = new MyCollectionFragment(analysisData, 0, true, new WeakReference<>(smartRefreshLayout), "赞过");
        // A size of 4 fills recipe, post, collection and like. Any other size takes the else
        // branch, which writes exactly three slots, so titleList must then hold three entries.
        meHistoryFragments = new ZBaseFragment[titleList.size()];
        if (titleList.size() == 4) {
            MyRecipeFragment myRecipeFragment = new MyRecipeFragment(analysisData,true, new WeakReference<>(smartRefreshLayout));
            meHistoryFragments[0] = myRecipeFragment;
            meHistoryFragments[1] = myPostFragment;
            meHistoryFragments[2] = myCollectFragment;
            meHistoryFragments[3] = myLikeFragment;
        } else {
            meHistoryFragments[0] = myPostFragment;
            meHistoryFragments[1] = myCollectFragment;
            meHistoryFragments[2] = myLikeFragment;
        }

    }

    public MineAdapter(@NonNull FragmentManager fm, List<String> titleList, Member analysisData, SmartRefreshLayout smartRefreshLayout) {
        super(fm);
        this.titleList = titleList;
        meHistoryFragments = new ZBaseFragment[titleList.size()];
        MyPostFragment myPostFragment = new MyPostFragment(analysisData, false, new WeakReference<>(smartRefreshLayout));
        MyCollectionFragment myLikeFragment = new MyCollectionFragment(analysisData, 0, false, new WeakReference<>(smartRefreshLayout), "赞过");
        // A size of 3 fills recipe, post and like. Otherwise only two slots are written, so
        // titleList must hold two entries.
        if (titleList.size() == 3) {
            MyRecipeFragment myRecipeFragment = new MyRecipeFragment(analysisData, false, new WeakReference<>(smartRefreshLayout));
            meHistoryFragments[0] = myRecipeFragment;
            meHistoryFragments[1] = myPostFragment;
            meHistoryFragments[2] = myLikeFragment;
        } else {
            meHistoryFragments[0] = myPostFragment;
            meHistoryFragments[1] = myLikeFragment;
        }
    }

    @Override
    public Parcelable saveState() {
        // Returning null leaves the adapter with no saved page state to restore.
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return meHistoryFragments[position];
    }

    /**
     * Returns the same instance as getItem for that index, typed as the interface callers use.
     */
    public BaseFragmentInterface getCurrentFragment(int index) {
        return meHistoryFragments[index];
    }

    @Override
    public int getCount() {
        return titleList.size();
    }

    /**
     * POSITION_NONE makes the pager treat each page as changed whenever notifyDataSetChanged runs,
     * so pages are rebuilt.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        //Fragment刷新
        return POSITION_NONE;
    }

}
