/*
 * Lets the user pick topic tags and returns them as JSON to the activity that started it. onCreate
 * builds the adapter and restores an earlier selection from the "selected" extra. It then requests
 * the topic tag list, and the callback regroups it: one "其他" group merges the children of every
 * non-"菜系" group, followed by the "菜系" groups renamed "地方菜系". onClickLogin joins the selected
 * names for an analytics event, then finishes with RESULT_OK and selectedTags under
 * "selectedTags".
 */
package com.evvotia.cheftalk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.adapter.ChoosePublishQuestionTypeAdapter;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.request.InsertTag;
import com.evvotia.cheftalk.request.base.BaseRequest;
import com.evvotia.cheftalk.resp.ChildNode;
import com.evvotia.cheftalk.resp.TopicList;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZToast;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

@NBSInstrumented
public class ChooseQuestionFeileiActivity extends ZBaseActivity {

    public NBSTraceUnit _nbs_trace;
    private List<TopicList> tagLists = new ArrayList<>();
    private ChoosePublishQuestionTypeAdapter adapter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Starts empty and is replaced by the parsed list when an earlier selection is passed in.
     */
    public List<ChildNode> selectedTags = new ArrayList<>(3);
    /**
     * After parsing, this field and selectedTags point to the same list, so a change through
     * either one shows in both.
     */
    List<ChildNode> selectedAlreadyTags;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_publish_caixi_feilei);
        ButterKnife.bind(this);

        mCategory = "ChefTalk_Q&ALabel_ChefApp_900074";

        setRecyclerView();

        String selected = getIntent().getStringExtra("selected");
        // A JSON array of ChildNode is expected. If the extra holds the literal null, Gson yields
        // null, which updateLoginButtonStatus and onClickLogin both treat as no selection.
        if(!StringUtil.isEmpty(selected)){
            Gson gson = new Gson();
            selectedTags = selectedAlreadyTags = gson.fromJson(selected,  new TypeToken<List<ChildNode>>(){}.getType());
        }

        BaseRequest request = new BaseRequest();

        final Call<RespBody<List<TopicList>>> respBodyCall = APIClient.getInstance().apiInterface.communityTopicTagList(request);

        respBodyCall.enqueue(new ZCallBackWithProgress<RespBody<List<TopicList>>>() {
            @Override
            public void callBack(RespBody<List<TopicList>> response) {
                try {
                    if (!fail) {
                        tagLists.clear();
                        // topicListOther holds at most one merged group, while topicListOther1
                        // collects the cuisine groups in response order.
                        List<TopicList> topicListOther = new ArrayList<>();
                        List<TopicList> topicListOther1 = new ArrayList<>();

                        for(TopicList tagList : response.data){
                            // The constant is on the left so a null tag name falls to the else
                            // branch instead of throwing.
                            if("菜系".equals(tagList.getTagName())){
                                tagList.setTagName("地方菜系");
                                topicListOther1.add(tagList);
                            } else {
                                // The first non-cuisine group supplies its child list itself, not
                                // a copy, to the new "其他" group. Later addAll calls grow that same
                                // list. For example, groups A(a1), B(b1, b2) and 菜系(c1) become
                                // [其他: a1, b1, b2] and [地方菜系: c1].
                                if(topicListOther.size() == 0){
                                    TopicList list = new TopicList();
                                    list.setTagName("其他");
                                    list.setChild(tagList.getChild());
                                    topicListOther.add(list);
                                } else {
                                    List<ChildNode> child = topicListOther.get(0).getChild();
                                    tagList.setTagName("其他");
                                    // If a group's getChild() returns null, addAll throws. The
                                    // catch then skips setData, leaving the adapter unchanged.
                                    child.addAll(tagList.getChild());
                                    topicListOther.get(0).setChild(child);
                                }
                            }
                        }

                        // The merged group comes first, followed by all cuisine groups.
                        topicListOther.addAll(topicListOther1);
                        // The field now points to the newly built list rather than the one cleared
                        // above.
                        tagLists = topicListOther;

                        adapter.setData(tagLists);
                    }
                } catch (Exception e) {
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

        Application.APP.get().sentScreenEvent("ChefTalk_ChefApp", "ChefTalk_Q&ALabel_ChefApp_900074", "群厨会_问答标签页");

        SensorsDataAPI.sharedInstance().trackViewScreen(this);

        NBSAppInstrumentation.activityStartEndIns();
    }

    private void setRecyclerView() {
        adapter = new ChoosePublishQuestionTypeAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    boolean enabled;

    /**
     * Enabled once at least one tag is selected; onClickLogin refuses an empty selection.
     */
    public void updateLoginButtonStatus() {
        enabled = selectedTags != null && !selectedTags.isEmpty();
    }

    public void onClickLogin(final View view) {
        if (selectedTags == null || selectedTags.isEmpty()) {
            ZToast.toast("请选择标签");
            return;
        }

        InsertTag insertTag = new InsertTag();
        // Names are joined with "/" and ids with ";". For example, nodes (Fish, 12) and (Soup, 7)
        // give tagName "Fish/Soup" and tagId "12;7".
        String tagName = null;
        String tagId = null;
        for(ChildNode node : selectedTags){
            if(tagName == null){
                tagName = node.getTagName();
            } else {
                tagName += ("/" + node.getTagName());
            }
            if(tagId == null){
                // Concatenating with "" turns the id into a string whatever its type.
                tagId = node.getTagId() +"";
            } else {
                tagId += (";" + node.getTagId());
            }
        }

        Application.APP.get().sentEvent("ChefTalk_Q&ALabel_ChefApp_900074", "Click", "A::HeaderButton_B::_C::_D::_E::_F::_G::确认:" + tagName);

        insertTag.setAid(ZPreference.getUserId());
        insertTag.setTagIds(tagId);

        Intent intent = new Intent();
        // The whole selection is serialized with Gson, in the same JSON shape that onCreate parses
        // from the "selected" extra. This lets the caller pass it back in later.
        intent.putExtra("selectedTags", new Gson().toJson(selectedTags));
        // The result must be set before finish so it reaches the calling activity.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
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
