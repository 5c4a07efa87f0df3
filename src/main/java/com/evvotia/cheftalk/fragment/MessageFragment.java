package com.evvotia.cheftalk.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.MainActivity;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.bean.MessageSetUpEvent;
import com.evvotia.cheftalk.bean.MessageUpEvent;
import com.evvotia.cheftalk.fragment.base.ZBaseFragment;
import com.evvotia.cheftalk.receiver.MessageEvent;
import com.evvotia.cheftalk.resp.MessageState;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import cn.jpush.android.api.JPushInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Messages tab of the main screen. Four sub-tabs: 0 comments, 1 likes, 2 follows, 3 notices
 * (message types 1 to 4), each with a red badge of its unread count from
 * adam/message/unread-message. Showing a sub-tab (and resuming this tab) posts MessageUpEvent with
 * its type, which makes that list reload; a list that loaded messages answers with
 * MessageSetUpEvent, and its badge goes away. A push (MessageEvent) reloads the badges. The
 * main screen's Messages badge (MainActivity.xiaoxiRed) and the app icon badge follow the total
 * left unread: the counts are asked for again once a list has been read.
 */
public class MessageFragment extends ZBaseFragment {

    @BindView(R.id.pager)
    public ViewPager mViewPager;
    @BindView(R.id.suggest_tv)
    TextView suggestTv;
    @BindView(R.id.guanzhu_tv)
    TextView guanzhuTv;
    @BindView(R.id.huati_tv)
    TextView huatiTv;
    @BindView(R.id.zuixin_tv)
    TextView zuxinTv;
    @BindView(R.id.pinglunRed)
    TextView pinglunRed;
    @BindView(R.id.zuixinred)
    TextView zuixinred;
    @BindView(R.id.guanzhured)
    TextView guanzhured;
    @BindView(R.id.huozanred)
    TextView huozanred;
    @BindView(R.id.ll_suggest)
    ConstraintLayout suggestLl;
    @BindView(R.id.ll_guanzhu)
    ConstraintLayout guanzhuLl;
    @BindView(R.id.ll_huati)
    ConstraintLayout huatiLl;
    @BindView(R.id.ll_zuixin)
    ConstraintLayout zuixinLl;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.line3)
    View line3;

    private final Fragment[] pages = {new MessagePinglunFragment(), new MessageHuoZanFragment(),
            new MessageGuanZhuFragment(), new MessageTongZhiFragment()};

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        mViewPager.setOffscreenPageLimit(pages.length);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        ConstraintLayout[] tabs = {suggestLl, guanzhuLl, huatiLl, zuixinLl};
        for (int i = 0; i < tabs.length; i++) {
            final int position = i;
            tabs[i].setOnClickListener(v -> mViewPager.setCurrentItem(position));
        }
        showTab(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ZPreference.isLogin()) {
            loadData();
            EventBus.getDefault().post(new MessageUpEvent(mViewPager.getCurrentItem() + 1));
        }
    }

    private void selectTab(int position) {
        showTab(position);
        EventBus.getDefault().post(new MessageUpEvent(position + 1));
    }

    /**
     * The current sub-tab's title is bold and orange, the others plain.
     */
    private void showTab(int position) {
        TextView[] titles = {suggestTv, guanzhuTv, huatiTv, zuxinTv};
        for (int i = 0; i < titles.length; i++) {
            titles[i].setTypeface(Typeface.defaultFromStyle(i == position ? Typeface.BOLD : Typeface.NORMAL));
            titles[i].setTextColor(getResources().getColor(i == position ? R.color.color_FA6E3D : R.color.color_1C1C1E));
        }
    }

    /**
     * Unread counts: notice = comments, praise = likes, fans = follows, official = notices.
     */
    public void loadData() {
        APIClient.getInstance().apiInterface.getUnreadMessageCount(ZR.getDataMap()).enqueue(new Callback<RespBody<MessageState>>() {
            @Override
            public void onResponse(Call<RespBody<MessageState>> call, Response<RespBody<MessageState>> response) {
                if (pinglunRed == null || response.body() == null || response.body().data == null) {
                    return;
                }
                MessageState state = response.body().data;
                showRed(pinglunRed, state.getNotice());
                showRed(huozanred, state.getPraise());
                showRed(guanzhured, state.getFans());
                showRed(zuixinred, state.getOfficial());
                int total = state.getNotice() + state.getPraise() + state.getFans() + state.getOfficial();
                JPushInterface.setBadgeNumber(Application.APP.get(), total);
                if (getActivity() instanceof MainActivity) {
                    showRed(((MainActivity) getActivity()).xiaoxiRed, total);
                }
            }

            @Override
            public void onFailure(Call<RespBody<MessageState>> call, Throwable t) {
            }
        });
    }

    /**
     * Same badge as the main tab: hidden at 0, the count below 99, else "99+".
     */
    private void showRed(TextView red, int count) {
        red.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        red.setText(count < 99 ? String.valueOf(count) : "99+");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageSetUp(MessageSetUpEvent event) {
        TextView[] reds = {pinglunRed, huozanred, guanzhured, zuixinred};
        int index = event.getType() - 1;
        if (index >= 0 && index < reds.length && reds[index] != null) {
            reds[index].setVisibility(View.GONE);
        }
        if (pinglunRed != null && ZPreference.isLogin()) {
            loadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (pinglunRed != null && ZPreference.isLogin()) {
            loadData();
        }
    }
}
