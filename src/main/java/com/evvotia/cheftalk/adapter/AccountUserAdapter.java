/*
 * Pager adapter for a member's profile tabs. Each constructor builds post, like and sometimes
 * collection and recipe fragments, all sharing weak references to one SmartRefreshLayout. The
 * fragments are stored in an array indexed by tab position. The first constructor passes true to
 * the fragments and includes a collection tab; the second passes false and leaves it out. getCount
 * follows the title list, while getItem and getCurrentFragment read the array. getItemPosition
 * returns POSITION_NONE, so notifyDataSetChanged rebuilds every page. saveState returns null, so
 * fragment states are not saved with the adapter.
 */
package com.evvotia.cheftalk.adapter;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.fragment.AccountUserCollectionFragment;
import com.evvotia.cheftalk.fragment.AccountUserPostFragment;
import com.evvotia.cheftalk.fragment.AccountUserRecipeFragment;
import com.evvotia.cheftalk.fragment.base.BaseFragmentInterface;
import com.evvotia.cheftalk.fragment.base.ZBaseFragment;
import com.evvotia.cheftalk.resp.Member;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AccountUserAdapter extends FragmentStatePagerAdapter {
    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }

    /**
     * This initial three-slot array is replaced in each constructor by one sized to the title
     * count.
     */
    ZBaseFragment[] meHistoryFragments = new ZBaseFragment[3];

    /**
     * Holds a copy of the caller's titles; getCount and getPageTitle both read it, so tab count
     * and page count stay equal.
     */
    List<String> titleList=new ArrayList<>();

    /**
     * The titleList argument must be non-null and hold at least three entries, because its size
     * sizes the fragment array that gets three or four slots filled.
     */
    public AccountUserAdapter(FragmentManager fm, Member member,List<String> titleList, SmartRefreshLayout smartRefreshLayout) {
        super(fm);
        if (titleList != null && titleList.size() > 0) {
            this.titleList.clear();
            this.titleList.addAll(titleList);
        }

        AccountUserPostFragment postFragment = new AccountUserPostFragment(member, true,new WeakReference<>(smartRefreshLayout));
        AccountUserCollectionFragment collectionFragment = new AccountUserCollectionFragment(member, 1, true ,new WeakReference<>(smartRefreshLayout),"收藏");
        AccountUserCollectionFragment likeFragment = new AccountUserCollectionFragment(member, 0, true,new WeakReference<>(smartRefreshLayout),"赞过");
        meHistoryFragments=new ZBaseFragment[titleList.size()];
        // Four titles put the recipe page first: [recipe, post, collection, like]. Any other size
        // fills three slots: [post, collection, like].
        if (titleList.size()==4){
            AccountUserRecipeFragment recipeFragment=new AccountUserRecipeFragment(member,true,new WeakReference<>(smartRefreshLayout));

            meHistoryFragments[0] = recipeFragment;
            meHistoryFragments[1] = postFragment;
            meHistoryFragments[2] = collectionFragment;
            meHistoryFragments[3] = likeFragment;
        }else {
            meHistoryFragments[0] = postFragment;
            meHistoryFragments[1] = collectionFragment;
            meHistoryFragments[2] = likeFragment;
        }

    }
    /**
     * Same rule as the other constructor, but with no collection tab. Three titles give [recipe,
     * post, like], and any other size gives [post, like]. The list needs at least two entries.
     */
    public AccountUserAdapter(FragmentManager fm,List<String> titleList,Member member,SmartRefreshLayout smartRefreshLayout) {
        super(fm);
        if (titleList!=null&&titleList.size()>0){
            this.titleList.clear();
            this.titleList.addAll(titleList);
        }
        meHistoryFragments=new ZBaseFragment[titleList.size()];

        AccountUserPostFragment postFragment = new AccountUserPostFragment(member, false,new WeakReference<>(smartRefreshLayout));
        AccountUserCollectionFragment likeFragment = new AccountUserCollectionFragment(member, 0, false,new WeakReference<>(smartRefreshLayout),"赞过");
         if (titleList.size()==3){
            AccountUserRecipeFragment recipeFragment=new AccountUserRecipeFragment(member,false,new WeakReference<>(smartRefreshLayout));
            meHistoryFragments[0] = recipeFragment;
            meHistoryFragments[1] = postFragment;
            meHistoryFragments[2] = likeFragment;
        }else {
            meHistoryFragments[0] = postFragment;
            meHistoryFragments[1] = likeFragment;
        }

    }




    @Override
    public Fragment getItem(int i) {
        // Returns the instance built in the constructor, so a re-created page reuses the same
        // fragment object.
        return meHistoryFragments[i];
    }


    /**
     * Lets the host reach the fragment for a tab, for example to trigger its refresh, without
     * casting.
     */
    public BaseFragmentInterface getCurrentFragment(int position){
        return meHistoryFragments[position];
    }

    @Override
    public int getCount() {
        return titleList.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE marks every page as changed, so a data-set change detaches and re-adds
        // them all.
        return POSITION_NONE;
    }

    @Nullable
    @Override
    public Parcelable saveState() {
        return null;
    }
}
