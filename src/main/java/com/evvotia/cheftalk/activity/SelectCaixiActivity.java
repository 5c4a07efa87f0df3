/*
 * Shows the cuisine tags as a flow of chips and returns the one the user taps. onCreate reads the
 * current choice from the CONDITION extra and loads the tag list. loadCaixiData finds the category
 * named 菜系 and hands its children to updateAllTags, which builds both the adapter and the click
 * handler over that same list. The tag passed in marks a chip as preselected by id. A tap puts the
 * tapped ChildNode in the result under CONDITION with RESULT_OK and finishes the screen.
 */
package com.evvotia.cheftalk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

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
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.resp.ChildNode;
import com.evvotia.cheftalk.resp.TagList;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.ZR;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

@NBSInstrumented
public class SelectCaixiActivity extends ZBaseActivity {
    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.flowlayout)
    TagFlowLayout flowLayout;
    /**
     * The currently chosen tag; it is null when the caller passed no CONDITION, and then no chip
     * starts selected.
     */
    private ChildNode userTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_caixi);ButterKnife.bind(this);
        mCategory = "ChefTalk_Publish_RecipeChoose_ChefApp_900074";

        userTag = (ChildNode) getIntent().getSerializableExtra("CONDITION");

        loadCaixiData();NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onStart() {NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        Application.APP.get().sentScreenEvent("ChefTalk_ChefApp", "ChefTalk_Publish_RecipeChoose_ChefApp_900074", "群厨会_发布_选择菜系");
        SensorsDataAPI.sharedInstance().trackViewScreen(this);NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onClickBack(View v) {
        Application.APP.get().sentEvent(mCategory, "Click", "A::菜系_B::_C::_D::_E::_F::_G::返回");
        super.onClickBack(v);
    }

    private void loadCaixiData() {
        APIClient.getInstance().apiInterface.getTagList(ZR.getDataMap()).enqueue(new ZCallBackWithProgress<RespBody<List<TagList>>>() {
            @Override
            public void callBack(RespBody<List<TagList>> respBody) {
                try {
                    if (fail) {
                        return;
                    }

                    // Every category whose name equals 菜系 rebuilds the chips, so if several match
                    // only the last one's children remain; a null data list or category name
                    // throws and is caught below.
                    for (TagList tagList : respBody.data) {
                        if (tagList.getCatName().equals("菜系")) {
                            updateAllTags(tagList.getChildNode());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        });
    }

    private void updateAllTags(List<ChildNode> userTags) {
        // The adapter and the click listener use the same userTags list, so a click position
        // indexes the list that was drawn.
        flowLayout.setAdapter(new TagAdapter<ChildNode>(userTags) {
            @Override
            public View getView(FlowLayout parent, int position, ChildNode node) {
                TextView tv = (TextView) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.caixi_tv, flowLayout, false);
                tv.setText(node.getTagName());

                return tv;
            }

            @Override
            public boolean setSelected(int position, ChildNode node) {
                // Ids are compared as long values, so the passed-in tag selects a chip even when
                // it is a different object with the same id.
                return userTag != null && userTag.getTagId().longValue() == node.getTagId().longValue();
            }
        });

        flowLayout.setOnTagClickListener((view, position, parent) -> {
            userTag = userTags.get(position);

            Application.APP.get().sentEvent(mCategory, "Click", "A::菜系_B::_C::_D::_E::_F::_G::" + userTag.getTagName());

            Intent data = new Intent();
            // The caller reads the chosen ChildNode back from the CONDITION extra, the same key
            // under which it passed the current choice in.
            data.putExtra("CONDITION", userTag);
            setResult(RESULT_OK, data);
            finish();

            // Returning true marks the tap as handled.
            return true;
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStop() {NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
