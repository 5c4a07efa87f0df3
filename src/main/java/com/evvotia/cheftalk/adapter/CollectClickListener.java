/*
 * Handles a tap on a post's collect label. The work is passed as a lambda to ZR.isLogin. Inside
 * it, a tracking event is sent whose label layout depends on the adapter's category. Then
 * collectTopic is queued with the post id, author aid and current collection flag, and
 * CollectCallBack updates the post and label when the reply arrives. The NBS enter and exit calls
 * bracket the handler body.
 */
package com.evvotia.cheftalk.adapter;

import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.resp.RecipeProduct;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.ZR;

import java.util.Map;

@NBSInstrumented
class CollectClickListener implements View.OnClickListener {
    final MenuPostAdapter adapter;
    final RecipeProduct data;
    final String abTest;
    final int position;
    final String type;
    final TextView collectTv;
    CollectClickListener(MenuPostAdapter adapter, RecipeProduct data, String abTest, int position, String type, TextView collectTv) {
        this.adapter = adapter;
        this.data = data;
        this.abTest = abTest;
        this.position = position;
        this.type = type;
        this.collectTv = collectTv;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        ZR.isLogin(adapter.mContext, () -> {
            // The action name is chosen from the flag before the request: a post already collected
            // (1) logs CancelCollection, otherwise Collection. Categories not listed send no event
            // but still reach the request below.
            switch (adapter.category) {
                case "ChefTalk_Ta_ChefApp_900074":
                    // Label example: with label "A::x", title "Soup", id 7 and position 2, the
                    // label starts "A::x_B::帖子:Soup_C::7_D::2_E::", followed by the nickname, then
                    // "_F::" and the aid.
                    Application.APP.get().sentEvent(adapter.category, data.getIsCollection() == 1 ? "CancelCollection" : "Collection", adapter.label
                            + "_B::帖子:" + data.getTitle()
                            + "_C::" + data.getId()
                            + "_D::" + position
                            + "_E::" + data.getNickname()
                            + "_F::" + data.getAid()
                    );
                    break;
                case "Search_Content_ChefApp_900074":
                    // Search results build part A from the adapter's keyword, the abTest value and
                    // the post's query id, and leave part E empty.
                    Application.APP.get().sentEvent(adapter.category, data.getIsCollection() == 1 ? "CancelCollection" : "Collection", "A::帖子列表-搜索词:" + adapter.keyword + "-" + abTest + ":" + data.getQueryId()
                            + "_B::帖子:" + data.getTitle()
                            + "_C::" + data.getId()
                            + "_D::" + position
                            + "_E::" + ""
                            + "_F::" + data.getAid()
                    );
                    break;

                case "PersonalCenter_MyPost_ChefApp_900074":
                case "PersonalCenter_MyVote_ChefApp_900074":
                case "PersonalCenter_MyCollection_ChefApp_900074":
                    // The three personal center lists share one shorter label with only parts A to
                    // D, using the type passed in as the prefix of part B.
                    Application.APP.get().sentEvent(adapter.category, data.getIsCollection() == 1 ? "CancelCollection" : "Collection", "A::帖子列表_B::" + type + ":" + data.getTitle()
                            + "_C::" + data.getId()
                            + "_D::" + position
                    );
                    break;

                case "ChefTalk_CircleDetail_ChefApp_900074":
                    Application.APP.get().sentEvent(adapter.category, data.getIsCollection() == 1 ? "CancelCollection" : "Collection", adapter.label + abTest + "_B::帖子:" + data.getTitle()
                            + "_C::" + data.getId()
                            + "_D::" + position
                            + "_E::" + ""
                            + "_F::" + data.getAid()
                    );
                    break;
                default:
                    break;
            }

            Map<String, Object> datas = ZR.getDataMap();
            datas.put("contentId", data.getId());
            datas.put("createdFrom", 1);
            datas.put("toAid", data.getAid());
            // favoriteStatus carries the flag as it was before the tap; CollectCallBack flips it
            // only after a reply without the fail flag.
            datas.put("favoriteStatus", data.getIsCollection());
            APIClient.getInstance().apiInterface.collectTopic(datas).enqueue(new CollectCallBack(this, data, collectTv));
        });
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
