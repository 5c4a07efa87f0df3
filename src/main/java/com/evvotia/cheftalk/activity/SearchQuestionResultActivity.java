/*
 * Shows full question search results for the query passed in the CONDITION extra, with an optional
 * tagName extra. onCreate copies both into a single SearchQuestionFragment, which is created with
 * the activity and is the only page of a one-page ViewPager. The cancel handler blanks the shown
 * query and tells that same fragment instance to drop its condition and clear its content. Page
 * selections only log analytics events.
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

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.app.ZApplication;
import com.evvotia.cheftalk.fragment.SearchQuestionFragment;
import com.evvotia.cheftalk.util.StatusbarUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchQuestionResultActivity extends ZBaseActivity {
    /**
     * List of pages handed to the adapter. onCreate adds exactly one entry, the question fragment.
     */
    List<Fragment> fragments = new ArrayList<>();

    MyViewPagerAdapter zViewPagerAdapter;

    String condition;

    @BindView(R.id.input)
    TextView inputEditText;

    @BindView(R.id.pager)
    ViewPager mViewPager;

    /**
     * Created at field initialization, so onCreate and onClickFinish work on the same instance.
     * onCreate sets its condition and tagName before adding it to the pager.
     */
    SearchQuestionFragment searchQuestionFragment = new SearchQuestionFragment(3);

    String tagName;


    /**
     * Cancel never closes this screen. It blanks the input, the local condition and the fragment's
     * condition, then calls clear on the fragment.
     */
    public void onClickFinish(View view) {
        ZApplication.APP.get().sentEvent("ChefTalk_SearchResults_ChefApp_900074", "Click", "A::HeaderButton_B::_C::_D::_E::_F::_G::取消");

        inputEditText.setText("");
        condition = "";

        searchQuestionFragment.condition = "";
        searchQuestionFragment.clear();
    }

    @Override
    public void onClickBack(View view) {
        super.onClickBack(view);

        ZApplication.APP.get().sentEvent("ChefTalk_SearchResults_ChefApp_900074", "Click", "A::HeaderButton_B::_C::_D::_E::_F::_G::返回");
    }

    @Override
    protected void onStart() {
        super.onStart();

        ZApplication.APP.get().sentScreenEvent("ChefTalk_ChefApp", "ChefTalk_SearchResults_ChefApp_900074", "搜索_搜索结束页");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_question_result);

        // getStringExtra returns null when an extra is absent, so condition and tagName may be
        // null, and they are passed to the fragment as they are.
        condition = getIntent().getStringExtra("CONDITION");
        tagName = getIntent().getStringExtra("tagName");

        ButterKnife.bind(this);

        StatusbarUtil.immersive(this, Color.BLACK, 0.0f);

        inputEditText.setText(condition);

        searchQuestionFragment.condition = condition;
        searchQuestionFragment.tagName = tagName;
        fragments.add(searchQuestionFragment);

        zViewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), fragments);

        mViewPager.setAdapter(zViewPagerAdapter);
        mViewPager.setOffscreenPageLimit(3);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Logs a tab event for positions 0 to 2, each with its own label. Any other
                // position logs nothing.
                if (position == 0) {
                    ZApplication.APP.get().sentEvent("ChefTalk_SearchResults_ChefApp_900074", "Click", "A::TabButton_B::_C::_D::_E::_F::_G::推荐");
                } else if (position == 1) {
                    ZApplication.APP.get().sentEvent("ChefTalk_SearchResults_ChefApp_900074", "Click", "A::TabButton_B::_C::_D::_E::_F::_G::人气");
                } else if (position == 2) {
                    ZApplication.APP.get().sentEvent("ChefTalk_SearchResults_ChefApp_900074", "Click", "A::TabButton_B::_C::_D::_E::_F::_G::最新");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    /**
     * Serves pages from the shared fragments list but reports a fixed count of 1, so the pager
     * only asks for index 0. getPageTitle labels that page and returns null for any other index.
     */
    static class MyViewPagerAdapter extends FragmentStatePagerAdapter {

        List<Fragment> fragments;

        public MyViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                return "问答";
            } else {
                return null;
            }
        }

        /**
         * Returning null means the adapter writes no page state into the saved instance state, so
         * nothing of its own is restored from it.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

        /**
         * 重写这个方法，将设置每个Fragment的位置为POSITION_NONE，
         * 重写后，当调用FragmentStatePagerAdapter的notifyDataSetChanged()方法时，
         * 每个Fragment都会被销毁和重建，达到页面刷新的效果
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
