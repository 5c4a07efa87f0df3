/*
 * Shows cuisine tag groups and opens a search for the first selected tag. onCreate binds the
 * views, builds the adapter and enqueues a request for the tag list. Its callback keeps only
 * groups whose category name is "菜系" and passes them to the adapter. updateLoginButtonStatus
 * derives the confirm button's look and touch blocking from those groups. onClickLogin only reads
 * selectedTags and starts SearchMenuResultActivity with the first entry.
 */
package com.evvotia.cheftalk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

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
import com.evvotia.cheftalk.adapter.ChooseCaixiTagAdapter;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.resp.ChildNode;
import com.evvotia.cheftalk.resp.TagList;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;

@NBSInstrumented
public class ChooseCaixiActivity extends ZBaseActivity {

    public NBSTraceUnit _nbs_trace;
    private List<TagList> tagLists = new ArrayList<>();
    private ChooseCaixiTagAdapter adapter;
    @BindView(R.id.chuzhi_layout)
    FrameLayout chuzhiLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * The 3 is only an initial capacity, so the list can grow past it. onClickLogin uses only
     * element 0.
     */
    public List<ChildNode> selectedTags = new ArrayList<>(3);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_caixi);
        ButterKnife.bind(this);
        // mCategory is inherited and serves as the event category in onClickLogin.
        mCategory = "ChefTalk_RecipeLabel_ChefApp_900074";

        // The adapter must exist before the request is enqueued, because the callback calls
        // adapter.setData.
        setRecyclerView();

        final Call<RespBody<List<TagList>>> respBodyCall = APIClient.getInstance().apiInterface.getTagList(ZR.getDataMap());

        respBodyCall.enqueue(new ZCallBackWithProgress<RespBody<List<TagList>>>() {
            @Override
            public void callBack(RespBody<List<TagList>> response) {
                try {
                    // When fail is set, nothing changes, so tagLists and the adapter keep their
                    // previous contents.
                    if (!fail) {
                        // Clearing first makes a repeated response replace the groups instead of
                        // appending duplicates.
                        tagLists.clear();

                        for(TagList list : response.data){
                            // A group with a null category name throws here. The catch below then
                            // leaves tagLists partly filled and the adapter not updated.
                            if(list.getCatName().equals("菜系")){
                                tagLists.add(list);
                            }
                        }

                        adapter.setData(tagLists);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // This runs right after enqueueing, while tagLists is still empty, so the button starts
        // disabled. The callback does not call this method again.
        updateLoginButtonStatus();

        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();

        // The screen name matches the mCategory set in onCreate.
        Application.APP.get().sentScreenEvent("ChefTalk_ChefApp", "ChefTalk_RecipeLabel_ChefApp_900074", "群厨会_菜系标签页");

        SensorsDataAPI.sharedInstance().trackViewScreen(this);

        NBSAppInstrumentation.activityStartEndIns();
    }

    private void setRecyclerView() {
        adapter = new ChooseCaixiTagAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    boolean enabled;

    /**
     * Enabled only when tagLists is non-empty and every group with getChoice() == 1 reports
     * isSelected(). Groups with any other choice value are ignored. For example, choices [1, 0]
     * with selected [true, false] give enabled, while a single group with choice 1 that is
     * unselected gives disabled.
     */
    public void updateLoginButtonStatus() {
        enabled = true;
        if (tagLists == null || tagLists.isEmpty()) {
            enabled = false;
        } else {
            for (TagList tagList : tagLists) {
                if (tagList.getChoice() == 1) {
                    if (!tagList.isSelected()) {
                        enabled = false;
                        break;
                    }
                }
            }
        }

        if (enabled) {
            enabled = true;
            chuzhiLayout.setClickable(true);
            chuzhiLayout.setBackgroundResource(R.drawable.zhuanqu_chuzhi_background);
        } else {
            enabled = false;
            chuzhiLayout.setClickable(false);
            chuzhiLayout.setBackgroundResource(R.drawable.rounded_c8c8c8_solid_background);
        }

        // A new listener replaces the old one on each call. It reads the enabled field at touch
        // time, and returning true consumes the touch, so taps are swallowed while the button is
        // disabled.
        chuzhiLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                return !enabled;
            }
        });
    }

    /**
     * With no selection it shows a toast and returns. Otherwise it logs an event and searches with
     * the first tag's name as the keyword and its id as tagId, with CONDITION 3. Any further
     * selected tags are not passed on.
     */
    public void onClickLogin(final View view) {
        if (selectedTags == null || selectedTags.isEmpty()) {
            ZToast.toast("请选择菜系");
            return;
        }

        // The event label ends with the first selected tag's name.
        Application.APP.get().sentEvent(mCategory, "Click", "A::FooterButton_B::_C::_D::_E::_F::_G::确认:" + selectedTags.get(0).getTagName());

        Intent intent = new Intent(ChooseCaixiActivity.this, SearchMenuResultActivity.class);
        intent.putExtra("keyword", selectedTags.get(0).getTagName());
        intent.putExtra("CONDITION", 3);
        intent.putExtra("category", "Search_Results_ChefApp_900074");
        intent.putExtra("ABGROUP", "");
        intent.putExtra("tagId", selectedTags.get(0).getTagId());
        startActivity(intent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The gesture instrumentation sees each touch event before the normal dispatch, which
        // still decides the return value.
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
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
