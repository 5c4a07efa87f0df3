/*
 * Lets the user pick up to three topics for a post, searching a paged topic list by text and by
 * tag, and returns the picks to the caller as JSON. The caller's earlier picks arrive in the
 * "selectedTopics" extra and become selectedTopics. That one list is shared by the adapter's
 * add/delete callbacks, the chip row built in setData, and the adapter, which reads the same list
 * object. search() uses currentPage, condition and selectedTag to build each request, then
 * advances currentPage. Its callback fills or replaces the list. It also builds the tag strip
 * once, and each tag tap starts a new first-page search.
 */
package com.evvotia.cheftalk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.adapter.JoinTopicAdapter;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.request.SearchTopicRequest;
import com.evvotia.cheftalk.resp.JoinTopicResponse;
import com.evvotia.cheftalk.resp.Tag;
import com.evvotia.cheftalk.resp.Topic;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class JoinHuatiActivity extends ZBaseActivity {
    public NBSTraceUnit _nbs_trace;

    JoinTopicAdapter moreAdapter;

    @BindView(R.id.empty_layout)
    View emptyLayout;
    @BindView(R.id.recycler_view)
    RecyclerView moreRecyclerView;
    @BindView(R.id.num_tv)
    TextView numTv;
    @BindView(R.id.select_tags_layout)
    LinearLayout selectedTagsLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.input)
    TextInputEditText inputEditText;
    @BindView(R.id.flowlayout)
    TagFlowLayout tagFlowLayout;

    /**
     * Tags from the first response that carried a non-empty tag list. While this stays null or
     * empty, each response may rebuild the tag strip. The tag click listener also indexes into
     * this list by position.
     */
    List<Tag> userTags;
    /**
     * The tag used to filter the search, or null for no filter. search() sends tag id 0 when this
     * is null.
     */
    Tag selectedTag;

    /**
     * The topics picked so far. The adapter holds a reference to this same object, so it must be
     * changed in place and not reassigned after onCreate.
     */
    List<Topic> selectedTopics = new ArrayList<>();

    /**
     * The page number the next search() will send. search() post-increments it, so while a request
     * is in flight it is one above the page that was asked for.
     */
    int currentPage = 1;
    /**
     * The search text, kept as null rather than an empty string when the input is blank.
     */
    String condition = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_huati);
        ButterKnife.bind(this);
        mCategory = "ChefTalk_Publish_ThemeChoose_ChefApp_900074";
        Gson gson = new Gson();
        Type listtype = new TypeToken<List<Topic>>() {
        }.getType();

        // The extra may be absent or "[]". Gson turns a null string into null, so both cases fall
        // to the else branch with a fresh empty list.
        List<Topic> getTopics = gson.fromJson(getIntent().getStringExtra("selectedTopics"), listtype);
        if (getTopics != null && !getTopics.isEmpty()) {
            selectedTopics = getTopics;
            numTv.setText("已选择" + selectedTopics.size() + "条话题");
            selectedTagsLayout.removeAllViews();
            // setData only appends chips, so the layout is cleared first. moreAdapter is still
            // null here, so setData skips its notify call.
            setData();
        } else {
            selectedTopics = new ArrayList<>();
        }

        // These callbacks are how list rows change the selection. Each change rewrites the count
        // text and rebuilds the chip row from scratch.
        moreAdapter = new JoinTopicAdapter(new JoinTopicAdapter.AddTopic() {
            @Override
            public void addTopic(Topic topic) {
                // Uses List.contains, so a topic equal to one already picked is silently ignored.
                if (selectedTopics.contains(topic)) {
                    return;
                }
                // Caps the selection at three. With three picked, a fourth add shows a toast and
                // leaves the list unchanged.
                if (selectedTopics.size() >= 3) {
                    ZToast.toast("添加话题数已达上限");
                    return;
                }
                topic.setSelected(true);
                selectedTopics.add(topic);
                numTv.setText("已选择" + selectedTopics.size() + "条话题");
                selectedTagsLayout.removeAllViews();
                setData();
            }

            @Override
            public void deleteTopic(Topic topic) {
                topic.setSelected(false);
                selectedTopics.remove(topic);
                numTv.setText("已选择" + selectedTopics.size() + "条话题");
                selectedTagsLayout.removeAllViews();
                setData();
            }

        });

        // The adapter gets the same list object, not a copy, so it sees every add and remove made
        // here.
        moreAdapter.selectedTopics = selectedTopics;

        moreRecyclerView.setAdapter(moreAdapter);

        inputEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Editable editable = inputEditText.getText();
                // A blank input clears the text filter, and the search restarts from page 1.
                condition = StringUtil.isEmpty(editable) ? null : editable.toString();
                currentPage = 1;
                search();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
            }
            // Returning false leaves the action unconsumed, so default editor handling still runs.
            return false;
        });

        // The first load has currentPage 1, no text and no tag.
        search();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                search();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more does not reset currentPage, so it asks for the page after the last one
                // requested.
                search();
            }
        });
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();

        Application.APP.get().sentScreenEvent("ChefTalk_ChefApp", "ChefTalk_Publish_ThemeChoose_ChefApp_900074", "群厨会_发布_选择标签");
        SensorsDataAPI.sharedInstance().trackViewScreen(this);
        NBSAppInstrumentation.activityStartEndIns();
    }

    public void onClickFinish(View v) {
        Application.APP.get().sentEvent("ChefTalk_Publish_ThemeChoose_ChefApp_900074", "Click", "A::HeaderButton_B::_C::_D::_E::_F::_G::完成");
        Intent intent = new Intent();
        // finish() below writes the same result again, so this extra only duplicates it.
        intent.putExtra("selectedTopics", new Gson().toJson(selectedTopics));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void finish() {
        // Every close that goes through finish() returns RESULT_OK with the current selection as
        // JSON, even if nothing changed.
        Intent intent = new Intent();
        intent.putExtra("selectedTopics", new Gson().toJson(selectedTopics));
        setResult(RESULT_OK, intent);
        super.finish();
    }

    @Override
    public void onClickBack(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        Application.APP.get().sentEvent("ChefTalk_Publish_ThemeChoose_ChefApp_900074", "Click", "A::HeaderButton_B::_C::_D::_E::_F::_G::返回");
        Intent intent = new Intent();
        intent.putExtra("selectedTopics", new Gson().toJson(selectedTopics));
        setResult(RESULT_OK, intent);
        // The result is set before super.onBackPressed so the caller receives the selection.
        super.onBackPressed();
    }

    private void setData() {
        LayoutInflater mInflater = getLayoutInflater();
        // Sizes each chip as a third of the width minus padding. For example, with a 1080 px
        // screen and 45 px padding: (1080 - 45) / 3 - 45 = 345 - 45 = 300 px.
        int padding=(int) ZR.convertDpToPx(15);
        int textViewWidth = (getResources().getDisplayMetrics().widthPixels - padding) / 3 - padding;
        // Adds one chip per selected topic without clearing first, so callers must removeAllViews
        // beforehand.
        for (Topic topic : selectedTopics) {
            View itemContainer = mInflater.inflate(R.layout.select_topic_item, null);
            TextView topic1 = itemContainer.findViewById(R.id.topic1);
            topic1.setText(topic.getTitle());
            topic1.getLayoutParams().width=textViewWidth;

            selectedTagsLayout.addView(itemContainer);
            topic1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    // Tapping a chip removes that topic and updates the screen in place.
                    Application.APP.get().sentEvent("ChefTalk_Publish_ThemeChoose_ChefApp_900074", "Delete", "A::已选话题_B::话题:" + topic.getTitle() + "_C::_D::_E::_F::");

                    topic.setSelected(false);
                    selectedTopics.remove(topic);
                    // Only this chip's view is removed; the others stay as they are.
                    selectedTagsLayout.removeView(itemContainer);
                    numTv.setText("已选择" + selectedTopics.size() + "条话题");
                    // Refreshes the rows so the removed topic no longer shows as selected.
                    moreAdapter.notifyDataSetChanged();
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        // This is null during the first call from onCreate, before the adapter exists.
        if (moreAdapter != null) {
            moreAdapter.notifyDataSetChanged();
        }
    }

    private void search() {
        if (!StringUtil.isEmpty(condition))
            Application.APP.get().sentEvent("ChefTalk_Publish_ThemeChoose_ChefApp_900074", "Click", "A::Search_B::_C::_D::_E::_F::_G::" + condition);
        SearchTopicRequest request = new SearchTopicRequest();
        request.setTitle(condition);
        // Tag id 0 is sent when no tag is chosen.
        request.setTagId(selectedTag == null ? 0 : selectedTag.getTagId());
        // Sends the current page and then advances it. A refresh sends 1 and leaves 2; a following
        // load-more sends 2 and leaves 3.
        request.setPageNum(currentPage++);
        APIClient.getInstance().apiInterface.getTopicTitleList(request).enqueue(new ZCallBackWithProgress<RespBody<JoinTopicResponse>>() {
            @Override
            public void callBack(final RespBody<JoinTopicResponse> response) {
                try {
                    // Both spinners are stopped before the failure check, so a failed request
                    // still ends the refresh or load-more animation.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (fail) return;
                    if (response.data != null && response.data.getTopciList() != null && !response.data.getTopciList().isEmpty()) {
                        //空页面
                        emptyLayout.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                        // currentPage is one past the requested page, so a value of 2 or less
                        // means page 1 was asked for. For example, a refresh leaves 2 and replaces
                        // the list, while a load-more of page 2 leaves 3 and appends.
                        if (currentPage <= 2)
                            moreAdapter.setDataByRefresh(response.data.getTopciList());//替换数据源
                        else
                            moreAdapter.setData(response.data.getTopciList());
                    } else {
                        // An empty first page clears the list and shows the empty view. An empty
                        // later page keeps what is already shown.
                        if (currentPage <= 2) {
                            moreAdapter.setDataByRefresh(null);//替换数据源
                            //空页面
                            emptyLayout.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                        }
                        // An empty page of either kind stops further load-more.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    // The tag strip is built only once, from the first non-empty tag list. Later
                    // responses do not change it.
                    if (response.data.getTagList() != null && !response.data.getTagList().isEmpty() && (userTags == null || userTags.isEmpty())) {
                        userTags = response.data.getTagList();
                        tagFlowLayout.setAdapter(new TagAdapter<Tag>(response.data.getTagList()) {

                            @Override
                            public View getView(FlowLayout parent, int position, Tag o) {
                                TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.join_tv,
                                        tagFlowLayout, false);
                                tv.setText(o.getTagName());
                                return tv;
                            }

                            @Override
                            public boolean setSelected(int position, Tag tag) {
                                // Marks as checked the tag whose id matches selectedTag, so the
                                // highlight follows selectedTag after notifyDataChanged.
                                return selectedTag != null && selectedTag.getTagId() == tag.getTagId();
                            }
                        });
                        tagFlowLayout.setOnTagClickListener((view, position, parent) -> {
                            //点击
                            Tag tag = userTags.get(position);
                            Application.APP.get().sentEvent("ChefTalk_Publish_ThemeChoose_ChefApp_900074", "Click", "A::话题列表_B::_C::_D::_E::_F::_G::" + tag.getTagName());
                            // Tapping the active tag clears the filter; tapping any other tag
                            // selects it.
                            if (selectedTag != null && selectedTag.getTagId() == tag.getTagId())
                                selectedTag = null;
                            else
                                selectedTag = tag;
                            moreAdapter.selectTag = selectedTag;
                            tagFlowLayout.getAdapter().notifyDataChanged();
                            // A new filter always restarts at page 1, so the results replace the
                            // current list.
                            currentPage = 1;
                            search();
                            // Returning true tells the flow layout the click was handled.
                            return true;
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Opens the suggestion list; this screen stays open and keeps its state.
     */
    public void onClickSuggest(final View view) {
        startActivity(new Intent(this, SuggestListActivity.class));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
