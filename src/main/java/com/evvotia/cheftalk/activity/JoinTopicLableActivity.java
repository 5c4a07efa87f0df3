/*
 * Lets the user pick up to three topic labels by searching a paged server list, and shows the
 * chosen ones as removable chips with a count. The chosen list arrives as JSON in the launching
 * intent and is shared by reference with the list adapter. It is changed by the adapter's add and
 * delete callbacks or by tapping a chip, and each change redraws the chips and the count. Every
 * exit returns the current list as JSON with RESULT_OK. Searching and refreshing restart at page
 * 1, while load-more keeps counting pages.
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
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.adapter.JoinTopicLableAdapter;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.bean.TopicLableSearchBean;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class JoinTopicLableActivity extends ZBaseActivity {
    /**
     * Trace handle for the tracing instrumentation; nothing else in this class reads it.
     */
    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.empty_layout)
            View emptyLayout;
    @BindView(R.id.recycler_view)
    RecyclerView moreRecyclerView;
    private String topicLableTitle;
    @BindView(R.id.select_tags_layout)
            LinearLayout selectedTagsLayout;

    @BindView(R.id.num_tv) TextView numTv;

    /**
     * Holds at most three topics, a limit kept by addTopic. From onCreate on, this same object is
     * shared with the adapter, so reassigning it afterwards would leave the adapter marking a
     * stale list.
     */
    List<TopicLableSearchBean> selectedTopics = new ArrayList<TopicLableSearchBean>();
    JoinTopicLableAdapter moreAdapter;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Next page to request. search sends the current value and then increments it, so after the
     * first request it holds 2.
     */
    int currentPage = 1;
    @BindView(R.id.input)
            TextInputEditText inputEditText;
    /**
     * Text from the search box, or null when the box was empty; it is sent as title only when
     * non-empty.
     */
    String condition = null;
    @BindView(R.id.flowlayout)
    TagFlowLayout tagFlowLayout;
    /**
     * Read from the intent. When false, search sends no request and the list stays empty.
     */
    private boolean isTopicLable;

    /**
     * Logs the header "done" click, then hands the JSON list back; finish sets the same result
     * again.
     */
    public void onClickFinish(View view) {
        Application.APP.get().sentEvent("ChefTalk_PublishQuestion_ThemeChoose_ChefApp_900074", "Click", "A::HeaderButton_B::_C::_D::_E::_F::_G::完成");
        Intent intent = new Intent();
        intent.putExtra("selectedTopics", new Gson().toJson(selectedTopics));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void finish() {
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
        Application.APP.get().sentEvent("ChefTalk_PublishQuestion_ThemeChoose_ChefApp_900074", "Click", "A::HeaderButton_B::_C::_D::_E::_F::_G::返回");
        Intent intent = new Intent();
        intent.putExtra("selectedTopics", new Gson().toJson(selectedTopics));
        setResult(RESULT_OK, intent);
        super.onBackPressed();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_huati);
        // Binding must follow setContentView, because the generated binder looks views up in the
        // window's decor view.
        ButterKnife.bind(this);
        mCategory = "ChefTalk_Publish_ThemeChoose_ChefApp_900074";
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic List type, so Gson builds
        // TopicLableSearchBean elements rather than maps.
        final Type TOPIC_TYPE =
                new TypeToken<List<TopicLableSearchBean>>() {
                }.getType();
        topicLableTitle = getIntent().getStringExtra("topicLableTitle");
        isTopicLable = getIntent().getBooleanExtra("isTopicLable",false);
        List<TopicLableSearchBean> selectedTopics1 = gson.fromJson(getIntent().getStringExtra("selectedTopics"), TOPIC_TYPE);
        selectedTopics = selectedTopics1;
        // A missing extra makes fromJson return null. Null or empty becomes a fresh mutable list
        // and leaves the count text as in the layout; otherwise the count and chips are drawn
        // right away.
        if (selectedTopics == null || selectedTopics.isEmpty()) {
            selectedTopics = new ArrayList<>();
        } else {
            numTv.setText("已选择" + selectedTopics.size() + "条话题");
            // setData only appends chips, so the old ones are cleared first; the same pair follows
            // every change.
            selectedTagsLayout.removeAllViews();
            setData();
        }
        moreAdapter = new JoinTopicLableAdapter(new JoinTopicLableAdapter.AddTopic() {
            @Override
            public void addTopic(TopicLableSearchBean topic) {
                // Repeated adds are ignored, judged by the bean's equals.
                if (selectedTopics.contains(topic)) {
                    return;
                }
                // With three already chosen, a fourth add shows a toast and leaves the list
                // unchanged.
                if (selectedTopics.size() >= 3) {
                    ZToast.toast("添加话题数已达上限");
                    return;
                }
                selectedTopics.add(topic);
                numTv.setText("已选择" + selectedTopics.size() + "条话题");
                selectedTagsLayout.removeAllViews();
                setData();
            }

            @Override
            public void deleteTopic(TopicLableSearchBean topic) {
                // Removing an absent topic changes nothing, but the count and chips are still
                // redrawn.
                selectedTopics.remove(topic);
                numTv.setText("已选择" + selectedTopics.size() + "条话题");
                selectedTagsLayout.removeAllViews();
                setData();
            }
        });
        // Shares the list itself so the adapter sees adds and removals without copying.
        moreAdapter.selectedTopics = selectedTopics;
        moreRecyclerView.setAdapter(moreAdapter);
        // On the keyboard search key, stores the text (null when empty), restarts at page 1,
        // queries and hides the keyboard. Returning false leaves the action unconsumed.
        inputEditText.setOnEditorActionListener((textView, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Editable content = inputEditText.getText();
                condition = StringUtil.isEmpty(content) ? null : content.toString();
                currentPage=1;
                search();
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
            }
            return false;
        });
        // Initial load with no condition, at page 1.
        search();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1. Load-more below keeps whatever page the last
                // request left in currentPage.
                currentPage = 1;
                search();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                search();
            }
        });

        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onStart() {
        // Reports the start to the app-state monitor, then logs the screen view to both analytics
        // systems.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        Application.APP.get().sentScreenEvent("ChefTalk_ChefApp", "ChefTalk_PublishQuestion_ThemeChoose_ChefApp_900074", "群厨会_提问发布_选择话题");
        SensorsDataAPI.sharedInstance().trackViewScreen(this);

        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * Appends one chip per selected topic to selectedTagsLayout, so callers clear it first. Each
     * chip is a third of the screen width less margins: at 1080px with 15dp = 45px, (1080 - 45) /
     * 3 - 45 = 300px.
     */
    private void setData() {
        LayoutInflater inflater = getLayoutInflater();
        int margin = (int) ZR.convertDpToPx(15.0F);
        int firstLevelWith = (getResources().getDisplayMetrics().widthPixels - margin) / 3 - margin;

        for (final TopicLableSearchBean test : selectedTopics) {
            View view1 = inflater.inflate(R.layout.select_topic_item, null);
            final TextView tv1 = (TextView) view1.findViewById(R.id.topic1);
            tv1.setText(test.getTitle());
            tv1.getLayoutParams().width = firstLevelWith;
            selectedTagsLayout.addView(view1);
            // Tapping a chip removes that topic and only its own view, then updates the count and
            // the adapter's marks.
            tv1.setOnClickListener(v -> {
                NBSActionInstrumentation.onClickEventEnter(v);
                Application.APP.get().sentEvent("ChefTalk_PublishQuestion_ThemeChoose_ChefApp_900074", "Delete", "A::已选话题_B::话题:" + test.getTitle() + "_C::_D::_E::_F::_G::Delete");
                selectedTopics.remove(test);
                selectedTagsLayout.removeView(view1);
                numTv.setText("已选择" + selectedTopics.size() + "条话题");
                moreAdapter.notifyDataSetChanged();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        // The adapter is still null on the first call from onCreate, because it is built after the
        // initial chips are drawn.
        if (moreAdapter != null) {
            moreAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Requests currentPage for the current condition. When isTopicLable is false it only logs a
     * non-empty search.
     */
    private void search() {
        if (!StringUtil.isEmpty(condition)) {
            Application.APP.get().sentEvent("ChefTalk_PublishQuestion_ThemeChoose_ChefApp_900074", "Click", "A::Search_B::_C::_D::_E::_F::_G::" + condition);
        }
        if (isTopicLable){
            tagFlowLayout.setVisibility(View.GONE);
            Map<String, Object> map = ZR.getDataMap();
            // Post-increment sends page 1 and leaves currentPage at 2, which is why the callback
            // treats currentPage <= 2 as a first-page result.
            map.put("pageNum", currentPage++);

            if (!StringUtil.isEmpty(condition)) {
                map.put("title", condition);
            }
            APIClient.getInstance().apiInterface.topicLableSearch(map)
                    .enqueue(new ZCallBackWithProgress<RespBody<List<TopicLableSearchBean>>>() {

                        @Override
                        public void callBack(RespBody<List<TopicLableSearchBean>> response) {
                            try {
                                // Stops both spinners whatever the outcome, before fail is
                                // checked.
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                                if (!fail) {

                                    if (response.data == null || response.data == null || response.data.isEmpty()) {
                                        // An empty first page clears the list and shows the empty
                                        // view. Any empty page stops further load-more.
                                        if (currentPage <= 2) {
                                            moreAdapter.setDataByRefresh(null);
                                            emptyLayout.setVisibility(View.VISIBLE);
                                            refreshLayout.setVisibility(View.GONE);
                                        }
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                        return;
                                    }
                                    emptyLayout.setVisibility(View.GONE);
                                    refreshLayout.setVisibility(View.VISIBLE);
                                    // The first page replaces the data through setDataByRefresh;
                                    // later pages are passed to setData.
                                    if (currentPage <= 2) {
                                        moreAdapter.setDataByRefresh(response.data);
                                    } else {
                                        moreAdapter.setData(response.data);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }

    }

    //意见反馈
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

    //停止的时候
    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
