/*
 * Turns a tap on a row's vote button into an analytics event and a praise request. onClick wraps
 * its work in the NBS enter and exit calls and hands the work to ZR.isLogin. Inside it, a switch
 * on adapter.category picks one label format, and then praiseTopic is posted with the post's ids
 * and current vote state. ZanCallBack receives the response together with this listener, the post
 * and the TextView. The listener's own fields are fixed at construction, while the adapter's
 * category, label and keyword are read at click time.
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

/**
 * Click handler for the vote button of one post row. The row's data, position, type, abTest and
 * vote TextView are captured when the row is bound.
 */
@NBSInstrumented
class ZanClickListener implements View.OnClickListener {

    /**
     * Supplies mContext, category, label and keyword, read when the click runs rather than when
     * the row is bound.
     */
    final MenuPostAdapter adapter;
    final TextView zanTv;
    /**
     * The same object the row was bound with; its isPraise is read when the lambda runs.
     */
    final RecipeProduct data;

    /**
     * Used only by the CircleDetail and Search labels.
     */
    final String abTest;

    /**
     * Position at bind time, reported as it is in _D even if rows move before the click.
     */
    final int position;

    /**
     * Only the personal-center labels use it, as the start of the B part.
     */
    final String type;

    /**
     * Parameter order differs from field order, so callers must pass data, abTest, position, type
     * and then zanTv.
     */
    ZanClickListener(final MenuPostAdapter adapter, final RecipeProduct data, final String abTest, final int position, final String type, final TextView zanTv) {
        this.adapter = adapter;
        this.data = data;
        this.abTest = abTest;
        this.position = position;
        this.type = type;
        this.zanTv = zanTv;
    }


    @Override
    public void onClick(View v) {

                // Must pair with onClickEventExit below; nothing between them returns early.
                NBSActionInstrumentation.onClickEventEnter(v);
                // The tracking event and the praise request sit in a lambda handed to ZR.isLogin
                // with the adapter's context. This method never calls them directly.
                ZR.isLogin(adapter.mContext, () -> {
                    // category must be non-null, because a switch on a null String throws
                    // NullPointerException. Categories not listed send no event, but the praise
                    // request below is still made.
                    switch (adapter.category) {
                        // The three personal-center pages share one label. For example, type "x",
                        // title "Soup", id 42 and position 3 give "A::帖子列表_B::x:Soup_C::42_D::3".
                        case "PersonalCenter_MyPost_ChefApp_900074":
                        case "PersonalCenter_MyCollection_ChefApp_900074":
                        case "PersonalCenter_MyVote_ChefApp_900074":
                            // The action is read from isPraise before the request. 1 means this
                            // click cancels an existing vote, so it logs "CancelVote". Any other
                            // value logs "Vote".
                            Application.APP.get().sentEvent(adapter.category,
                                    data.getIsPraise() == 1 ? "CancelVote" : "Vote",
                                    "A::"
                                            + "帖子列表" + "_B::"
                                            + type + ":"
                                            + data.getTitle()
                                            + "_C::"
                                            + data.getId()
                                            + "_D::"
                                            + position
                            );
                            break;
                        // Starts with adapter.label directly, so no A:: prefix is added here.
                        case "ChefTalk_CircleDetail_ChefApp_900074":
                            // This label starts with the adapter's label followed by abTest. The
                            // _E slot is left empty.
                            Application.APP.get().sentEvent(adapter.category,
                                    data.getIsPraise() == 1 ? "CancelVote" : "Vote",
                                    adapter.label
                                            + abTest
                                            + "_B::"
                                            + "帖子:" + data.getTitle()
                                            + "_C::"
                                            + data.getId()
                                            + "_D::"
                                            + position
                                            + "_E::"
                                            + "_F::"
                                            + data.getAid()
                            );
                            break;
                        case "ChefTalk_Ta_ChefApp_900074":
                            // Like CircleDetail but without abTest, and _E carries the post's
                            // nickname. For example, label "L", title "Soup", id 42, position 3,
                            // nickname "N" and aid 7 give "L_B::帖子:Soup_C::42_D::3_E::N_F::7".
                            Application.APP.get().sentEvent(adapter.category,
                                    data.getIsPraise() == 1 ? "CancelVote" : "Vote",
                                    adapter.label
                                            + "_B::"
                                            + "帖子:" + data.getTitle()
                                            + "_C::"
                                            + data.getId()
                                            + "_D::"
                                            + position
                                            + "_E::"
                                            + data.getNickname()
                                            + "_F::"
                                            + data.getAid()
                            );
                            break;

                        // The search variant embeds the adapter keyword, abTest and the post's
                        // queryId in the A part.
                        case "Search_Content_ChefApp_900074":
                            // Java string concatenation writes a null keyword, abTest or queryId
                            // as the text "null" in the label.
                            Application.APP.get().sentEvent(adapter.category,
                                    data.getIsPraise() == 1 ? "CancelVote" : "Vote",
                                    "A::"
                                            + "帖子列表" + "-搜索词:" + adapter.keyword
                                            + "-" + abTest + ":" + data.getQueryId()
                                            + "_B::"
                                            + "帖子:" + data.getTitle()
                                            + "_C::"
                                            + data.getId()
                                            + "_D::"
                                            + position
                                            + "_E::"
                                            + "_F::"
                                            + data.getAid()
                            );
                            break;
                    }
                    // praiseStatus carries the state before the click. The same RecipeProduct and
                    // TextView are handed to the response callback.
                    Map<String, Object> map1 = ZR.getDataMap();
                    // contentId and toAid come from the post's id and aid; createdFrom is always 1
                    // here.
                    map1.put("contentId", data.getId());
                    map1.put("createdFrom", 1);
                    map1.put("toAid", data.getAid());
                    map1.put("praiseStatus", data.getIsPraise());
                    // A lambda does not rebind this, so ZanCallBack is handed this
                    // ZanClickListener.
                    APIClient.getInstance().apiInterface.praiseTopic(map1)
                            .enqueue(new ZanCallBack(this, data, zanTv));


                });
                // These run as soon as ZR.isLogin returns. Retrofit's enqueue is asynchronous, so
                // they never wait for the request.
                NBSActionInstrumentation.onClickEventExit();
                // Reports the click to SensorsData after the NBS exit call, whether or not the
                // user was logged in.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            

    }
}
