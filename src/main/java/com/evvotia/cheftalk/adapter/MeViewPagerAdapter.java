/*
 * Builds the three pages of a profile pager once, in the constructor, and hands out the same
 * fragment instances for the whole life of the adapter. Each page gets the member, the me flag and
 * a weak reference to the shared SmartRefreshLayout, and the second and third pages also get a
 * source type string. Each tab title pairs a label with a count read from the member.
 */
package com.evvotia.cheftalk.adapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.fragment.MyAnswerFragment;
import com.evvotia.cheftalk.fragment.MyQuestionFragment;
import com.evvotia.cheftalk.fragment.MyZuopinFragment;
import com.evvotia.cheftalk.fragment.base.BaseFragment;
import com.evvotia.cheftalk.fragment.base.BaseFragmentInterface;
import com.evvotia.cheftalk.resp.Member;

import java.lang.ref.WeakReference;

public class MeViewPagerAdapter extends FragmentStatePagerAdapter {
	/**
	 * Slot order is page order and must match getCount's 3; getItem and getCurrentFragment index
	 * this array directly, so a position outside 0 to 2 throws.
	 */
	BaseFragment[] meHistoryFragments = new BaseFragment[3];

	Member member;

	public MeViewPagerAdapter(FragmentManager fm, Member member,
							  SmartRefreshLayout smartRefreshLayout) {
		super(fm);
        MyZuopinFragment myZuopinFragment = new MyZuopinFragment(1,
				new WeakReference<>(smartRefreshLayout));

		MyQuestionFragment myQuestionFragment =
				new MyQuestionFragment(2, smartRefreshLayout);

		MyAnswerFragment myAnswerFragment =
				new MyAnswerFragment(2, smartRefreshLayout);

		myZuopinFragment.smartRefreshLayout = new WeakReference<>(smartRefreshLayout);

		myQuestionFragment.smartRefreshLayout = new WeakReference<>(smartRefreshLayout);
		myQuestionFragment.sourceType = "mineCollection";

		myAnswerFragment.smartRefreshLayout = new WeakReference<>(smartRefreshLayout);
		myAnswerFragment.sourceType = "minePraise";

		myZuopinFragment.me = true;
		myQuestionFragment.me = true;
		myAnswerFragment.me = true;

		meHistoryFragments[0] = myZuopinFragment;
		meHistoryFragments[1] = myQuestionFragment;
		meHistoryFragments[2] = myAnswerFragment;

		myZuopinFragment.member = member;

		myQuestionFragment.member = member;

		myAnswerFragment.member = member;

		this.member = member;

	}


	@Override
	public CharSequence getPageTitle(int position) {
		// Counts are read from member on every call, so titles follow changes to the member once
		// the pager asks for them again.
		switch (position) {
			case 0:
				return "作品 " + member.getProductNum();
			case 1:
				return "提问 " + member.getShouCangNum();
			case 2:
				return "回答 " + member.getZanGuoNum();
		}
		return null;
	}

	@Override
	public Fragment getItem(int position) {
		return meHistoryFragments[position];
	}

	public BaseFragmentInterface getCurrentFragment(int position) {
		return meHistoryFragments[position];
	}


	@Override
	public int getCount() {
		return 3;
	}

	@Override
	public int getItemPosition(Object object) {
		// Every page is reported as gone, so notifyDataSetChanged makes the pager remove and
		// re-add all pages; getItem then returns the same stored instances.
		return POSITION_NONE;
	}

	@Override
	public Parcelable saveState() {
		// Returning null means the pager keeps no saved fragment states from this adapter to
		// restore later.
		return null;
	}
}
