/*
 * Shows a list of invite records that the caller sets in the public data field, with an empty view
 * in place of the list when there are none. The int passed to the constructor becomes type, which
 * decides whether the title is visible and is copied to the adapter in onCreate, so it must be set
 * through a constructor before the fragment is created. data is read once in onViewCreated, so
 * records assigned later do not change which view is visible.
 */
package com.evvotia.cheftalk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.adapter.InviteRecordAdapter;
import com.evvotia.cheftalk.fragment.base.ZBaseFragment;
import com.evvotia.cheftalk.resp.InviteRecordResponse;
import com.evvotia.cheftalk.util.Logger;

import java.util.List;

@NBSInstrumented
public class InviteFragment extends ZBaseFragment {
    public NBSTraceUnit _nbs_trace;

    /**
     * Null or empty at onViewCreated shows the empty view and hides the list; the same value is
     * passed to the adapter either way.
     */
    public List<InviteRecordResponse> data;

    @BindView(R.id.recycler_view)
    RecyclerView moreRecyclerView;
    @BindView(R.id.empty)
    View empty;
    @BindView(R.id.titleTv)
    TextView titleTv;

    public InviteRecordAdapter moreAdapter;
    // 为0时显示标题
    int type;
    public SmartRefreshLayout smartRefreshLayout;

    /**
     * Leaves type at 0, so this instance shows the title.
     */
    public InviteFragment() {

    }

    public InviteFragment(int i) {
        this.type = i;
    }

    /**
     * Stores the refresh layout alongside type; the layout is not attached to any view here.
     */
    public InviteFragment(int i, SmartRefreshLayout smartRefreshLayout) {
        this.type = i;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        // The adapter is built here and takes its type once, so a later change to type does not
        // reach it.
        moreAdapter = new InviteRecordAdapter();
        moreAdapter.type = type;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.evvotia.cheftalk.fragment.InviteFragment",
                container);
        Logger.d(this + "onCreateView");
        View view = inflater.inflate(R.layout.fragment_me_invite, container, false);
        // Binding fills the @BindView fields and must happen before titleTv is used below.
        ButterKnife.bind(this, view);
        if (type == 0) {
            titleTv.setVisibility(View.VISIBLE);
        } else {
            titleTv.setVisibility(View.GONE);
        }
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.evvotia.cheftalk.fragment.InviteFragment");
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is attached before the visibility check, so the list is ready if it is
        // shown.
        moreRecyclerView.setAdapter(moreAdapter);//绑定适配器
        if (data == null || data.isEmpty()) {
            empty.setVisibility(View.VISIBLE);
            moreRecyclerView.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.GONE);
            moreRecyclerView.setVisibility(View.VISIBLE);
        }


        moreAdapter.setData(data);// 设置数据
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), this);
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.evvotia.cheftalk.fragment.InviteFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.evvotia.cheftalk.fragment.InviteFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(), "com.evvotia.cheftalk.fragment.InviteFragment", this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.evvotia.cheftalk.fragment.InviteFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

}
