/*
 * Lists topic tag groups in a RecyclerView and, from the selected tags, opens a search results
 * screen. onCreate inflates and binds the layout, installs the adapter, then requests the tag
 * list; the asynchronous callback replaces tagLists and hands it to the adapter. selectedTags is
 * public and read by onClickLogin, which needs at least one entry because it uses the first tag as
 * the search keyword and tag id. Lifecycle overrides report to the NBS agent, and onStart also
 * logs a screen view through Application and SensorsDataAPI.
 */
package com.evvotia.cheftalk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.adapter.ChooseCaixiFeileiTypeAdapter;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.request.InsertTag;
import com.evvotia.cheftalk.request.base.BaseRequest;
import com.evvotia.cheftalk.resp.ChildNode;
import com.evvotia.cheftalk.resp.TopicList;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.ZPreference;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class SearchCaixiFeileiActivity extends ZBaseActivity {
    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * The 3 is only an initial capacity; nothing here limits how many tags are added.
     */
    public List<ChildNode> selectedTags = new ArrayList<>(3);

    private ChooseCaixiFeileiTypeAdapter adapter;
    private List<TopicList> tagLists = new ArrayList<>(); // 选择tag列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_caixi_feilei);
        ButterKnife.bind(this);

        // The adapter must exist before the request is enqueued, because the callback calls
        // adapter.setData.
        setRecyclerView();
        // Set after super.onCreate, so any value the base class assigns during creation is
        // replaced.
        mCategory = "ChefTalk_Q&ACategory_ChefApp_900074";
        APIClient.getInstance().apiInterface.communityTopicTagList(new BaseRequest()).enqueue(new ZCallBackWithProgress<RespBody<List<TopicList>>>() {
            @Override
            public void callBack(RespBody<List<TopicList>> response) {
                try {
                    // fail is the callback's own flag; on failure the current list and adapter
                    // data are left unchanged.
                    if (!fail) {
                        // clear() empties the old list object before the field is repointed at
                        // response.data, so the adapter receives the response list itself.
                        tagLists.clear();
                        tagLists = response.data;
                        adapter.setData(tagLists);
                    }
                }catch (Exception e){
                    // Any exception during the update is logged and the screen keeps whatever the
                    // adapter showed before.
                    e.printStackTrace();
                }

            }
        });
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        // Runs on every start, so returning to this screen logs another screen view.
        Application.APP.get().sentScreenEvent("ChefTalk_ChefApp", "ChefTalk_Q&ACategory_ChefApp_900074", "群厨会_问答分类页");

        SensorsDataAPI.sharedInstance().trackViewScreen(this);
        NBSAppInstrumentation.activityStartEndIns();
    }

    private void setRecyclerView() {
        adapter = new ChooseCaixiFeileiTypeAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    public void onClickLogin() {
        InsertTag insertTag = new InsertTag();

        String tagIdsTmp = null;
        String tagNamesTmp = "";
        // Ids are joined with ';' and names with '/': tags (12, "Beef") and (7, "Fish") give
        // "12;7" and "Beef/Fish"; with no tags tagIdsTmp stays null.
        for (ChildNode tag : selectedTags) {
            if (tagIdsTmp == null) {
                tagIdsTmp = "" + tag.getTagId();
                tagNamesTmp = tag.getTagName();
            } else {
                tagIdsTmp += ";" + tag.getTagId();
                tagNamesTmp += "/" + tag.getTagName();
            }
        }
        insertTag.setAid(ZPreference.getUserId());
        insertTag.setTagIds(tagIdsTmp);
        Intent intent = new Intent(this, SearchMenuResultActivity.class);
        // get(0) throws IndexOutOfBoundsException when selectedTags is empty, so this method must
        // run only after a tag is selected.
        intent.putExtra("keyword", selectedTags.get(0).getTagName());
        intent.putExtra("CONDITION", 4);
        intent.putExtra("category", "Search_Results_ChefApp_900074");
        intent.putExtra("ABGROUP", "");
        // Only the first selected tag's name and id reach the results screen; later tags go only
        // into insertTag.
        intent.putExtra("tagId", selectedTags.get(0).getTagId());
        startActivity(intent);
        // finish removes this screen, so Back from the results does not return here.
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch is reported to the gesture agent before normal dispatch, which keeps super's
        // result.
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Begin and end hooks bracket super so the agent times the restart work.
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
        // The stop is reported to the state monitor before the base class stops.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
