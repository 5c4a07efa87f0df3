/*
 * Shows search results for a query handed in through the launching Intent, as three tabbed
 * SearchFragment pages in a ViewPager that a TabLayout mirrors. onCreate copies the CONDITION and
 * tagName extras into the input field and into each fragment's public fields before giving the
 * fragments to MyViewPagerAdapter, so every page starts with the same query. The cancel handler
 * later rewrites that shared state and clears each fragment. Header buttons, screen display and
 * tab changes each send an analytics event through ZApplication.APP.
 */
package com.evvotia.cheftalk.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.app.ZApplication;
import com.evvotia.cheftalk.fragment.SearchFragment;
import com.evvotia.cheftalk.util.StatusbarUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends ZBaseActivity {

    @BindView(R.id.input)
    TextView inputEditText;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.pager)
    ViewPager mViewPager;
    /**
     * Holds the three fragments in tab order: indexes 0, 1 and 2 match the page titles and the
     * positions tested in onPageSelected.
     */
    List<Fragment> fragments = new ArrayList<>();
    MyViewPagerAdapter zViewPagerAdapter;
    /**
     * Built when the field is initialized, so the same three instances last for the activity's
     * lifetime and can be updated directly by onCreate and onClickFinish.
     */
    SearchFragment searchFragment = new SearchFragment(1);
    SearchFragment searchFragment2 = new SearchFragment(2);
    SearchFragment searchFragment3 = new SearchFragment(3);

    String condition;
    String tagName;

    /**
     * Resets the query to empty. The input field, the activity's condition and each fragment's
     * condition all become the empty string before each fragment is cleared, and then search runs
     * with null.
     */
    public void onClickFinish(final View view) {
        ZApplication.APP.get().sentEvent("ChefTalk_SearchResults_ChefApp_900074","Click","A::HeaderButton_B::_C::_D::_E::_F::_G::取消");
        inputEditText.setText("");
        condition = "";
        searchFragment.condition = "";
        searchFragment2.condition = condition;
        searchFragment3.condition = condition;

        searchFragment.clear();
        searchFragment2.clear();
        searchFragment3.clear();
        search(null);
    }

    @Override
    public void onClickBack(View v) {
        super.onClickBack(v);
        ZApplication.APP.get().sentEvent("ChefTalk_SearchResults_ChefApp_900074","Click","A::HeaderButton_B::_C::_D::_E::_F::_G::返回");
    }

    @Override
    protected void onStart() {
        super.onStart();
        ZApplication.APP.get().sentScreenEvent("ChefTalk_ChefApp","ChefTalk_SearchResults_ChefApp_900074","搜索_搜索结束页");

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so that the bound views exist;
        // inputEditText is touched only after binding.
        setContentView(R.layout.activity_search_result);
        // Either extra is null when the Intent did not supply it, and that null is copied
        // unchanged into every fragment.
        condition = getIntent().getStringExtra("CONDITION");
        tagName = getIntent().getStringExtra("tagName");
        ButterKnife.bind(this);
        StatusbarUtil.immersive(this, Color.BLACK,0);
        inputEditText.setText(condition);
        searchFragment.condition = condition;
        searchFragment2.condition = condition;
        searchFragment3.condition = condition;

        searchFragment.tagName = tagName;
        searchFragment2.tagName = tagName;
        searchFragment3.tagName = tagName;

        fragments.add(searchFragment);
        fragments.add(searchFragment2);
        fragments.add(searchFragment3);
        zViewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(zViewPagerAdapter);
        // A limit of 3 keeps every page alive off screen, so switching tabs does not recreate a
        // fragment.
        mViewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0){
                    ZApplication.APP.get().sentEvent("ChefTalk_SearchResults_ChefApp_900074","Click","A::TabButton_B::_C::_D::_E::_F::_G::推荐");
                }else if (position == 1){
                    ZApplication.APP.get().sentEvent("ChefTalk_SearchResults_ChefApp_900074","Click","A::TabButton_B::_C::_D::_E::_F::_G::人气");
                }else if (position == 2){
                    ZApplication.APP.get().sentEvent("ChefTalk_SearchResults_ChefApp_900074","Click","A::TabButton_B::_C::_D::_E::_F::_G::最新");
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        search(null);
    }



    private void search(final String search) {
    }

    static class MyViewPagerAdapter extends FragmentStatePagerAdapter {
        List<Fragment> fragments;

        public MyViewPagerAdapter(FragmentManager supportFragmentManager, List<Fragment> fragments) {
            super(supportFragmentManager);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            // Fixed at 3 whatever the list's size, so the list must hold at least three fragments
            // or getItem throws IndexOutOfBoundsException.
            return 3;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager treat every page as changed on
            // notifyDataSetChanged, so pages are rebuilt through getItem.
            return POSITION_NONE;
        }


        @Override
        public Parcelable saveState() {
            // Returning null means the adapter adds no saved fragment state to the pager's
            // instance state.
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "推荐";
                case 1:
                    return "人气";
                case 2:
                    return "最新";
                case 3:
                    return "问答";
            }
            return null;
        }
    }
}
