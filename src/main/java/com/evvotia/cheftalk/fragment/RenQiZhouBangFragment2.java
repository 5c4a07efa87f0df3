/*
 * Shows a chuzhi ranking with a podium, ranked rows and several featured cards, and lets the user
 * switch between this week and last week. onViewCreated wires the listeners, sets the countdown
 * text and calls loadData. loadData posts the shared renqiRequest and, on success, redraws the
 * podium, rows 4 to 7, the memberSix, top-comment, hot-topic, full-answer and top-product cards
 * and the selfChuzhi summary, all from one response. The week toggle flips shangzhou and the
 * request type before reloading. The check-more button appends rows from rank 8 onward, using the
 * renqiTasks list kept from the last response.
 */
package com.evvotia.cheftalk.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.MyChuzhiActivity;
import com.evvotia.cheftalk.activity.QuestionDetailActivity;
import com.evvotia.cheftalk.activity.UserActivity;
import com.evvotia.cheftalk.activity.ZuoPinXiangQingActivity;
import com.evvotia.cheftalk.app.ZApplication;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.request.RenqiRequest;
import com.evvotia.cheftalk.request.base.BaseRequest;
import com.evvotia.cheftalk.resp.Member;
import com.evvotia.cheftalk.resp.Product;
import com.evvotia.cheftalk.resp.RenqiResponse;
import com.evvotia.cheftalk.resp.RenqiTask;
import com.evvotia.cheftalk.resp.TaskResponse;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;

import java.util.List;

import org.joda.time.DateTime;

public class RenQiZhouBangFragment2 extends Fragment {
    boolean stopped;
    @BindView(R.id.nested_scrool_view)
    public NestedScrollView nestedScrollView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.address1)
    TextView address1;
    @BindView(R.id.address2)
    TextView address2;
    @BindView(R.id.address3)
    TextView address3;
    @BindView(R.id.back_ground_iv)
    ImageView backGroundIv;
    @BindView(R.id.check_more_button)
    View checkMoreButton;
    @BindView(R.id.chuzhi1)
    TextView chuzhi1;
    @BindView(R.id.chuzhi2)
    TextView chuzhi2;
    @BindView(R.id.chuzhi3)
    TextView chuzhi3;
    @BindView(R.id.zan_number_tv6)
    TextView chuzhi6;
    @BindView(R.id.zan_number_tv7)
    TextView chuzhi7;
    @BindView(R.id.zan_number_answer_tv6)
    TextView chuzhiAnswer6;
    @BindView(R.id.chuzhi_paihang)
    TextView chuzhiPaihang;
    @BindView(R.id.zan_number_person_tv6)
    TextView chuzhiPerson6;
    @BindView(R.id.zan_number_question_tv6)
    TextView chuzhiQuestion6;
    @BindView(R.id.desc_tv)
    TextView descTv;
    @BindView(R.id.distance_tv)
    TextView distanceTv;
    @BindView(R.id.grade_iv)
    ImageView gradeIv;
    @BindView(R.id.item_layout)
    LinearLayout itemLayout;
    @BindView(R.id.level_iv6)
    ImageView leveIv6;
    @BindView(R.id.level_iv7)
    ImageView leveIv7;
    @BindView(R.id.level_answer_iv6)
    ImageView leveIvAnswer6;
    @BindView(R.id.level_person_iv6)
    ImageView leveIvPerson6;
    @BindView(R.id.level_question_iv6)
    ImageView leveIvQuestion6;
    @BindView(R.id.level_tv)
    View levelTv;
    @BindView(R.id.name_answer_layout6)
    View name_answer_layout6;
    @BindView(R.id.number_tv)
    TextView numberTv;
    @BindView(R.id.product_iv)
    ImageView prductIv;
    @BindView(R.id.product_des_tv)
    TextView productDesTv;
    @BindView(R.id.product_title)
    TextView productTitle;
    @BindView(R.id.shangchou_panhang_tv)
    TextView shangzhouPaihangTv;
    @BindView(R.id.time_answer_tv6)
    TextView timeAnswerTv6;
    @BindView(R.id.time_person_tv6)
    TextView timePersonTv6;
    @BindView(R.id.time_question_tv6)
    TextView timeQuestionTv6;
    @BindView(R.id.time_tv6)
    TextView timeTv6;
    @BindView(R.id.user_answer_icon6)
    ImageView userAnswerIcon6;
    @BindView(R.id.user_iv)
    ImageView userAvatar;
    /**
     * The bindings are crossed with the layout ids: userIcon1 binds user_icon2 and userIcon2 binds
     * user_icon1, so the first-ranked entry fills the user_icon2 slot.
     */
    @BindView(R.id.user_icon2)
    ImageView userIcon1;
    @BindView(R.id.user_icon1)
    ImageView userIcon2;
    @BindView(R.id.user_icon3)
    ImageView userIcon3;
    @BindView(R.id.user_icon6)
    ImageView userIcon6;
    @BindView(R.id.user_icon7)
    ImageView userIcon7;
    /**
     * Bound to user_name2, which pairs it with userIcon1 in the user_icon2 slot that shows first
     * place.
     */
    @BindView(R.id.user_name2)
    TextView userName1;
    @BindView(R.id.user_name3)
    TextView userName3;
    @BindView(R.id.user_name6)
    TextView userName6;
    @BindView(R.id.user_name7)
    TextView userName7;
    @BindView(R.id.user_answer_name6)
    TextView userNameAnswer6;
    @BindView(R.id.user_person_name6)
    TextView userNamePerson6;
    @BindView(R.id.user_question_name6)
    TextView userNameQuestion6;
    @BindView(R.id.user_name_tv)
    TextView userNameTv;
    @BindView(R.id.user_person_icon6)
    ImageView userPersonIcon6;
    @BindView(R.id.user_question_icon6)
    ImageView userQuestionIcon6;
    /**
     * Bound to user_name1, the slot filled with the second entry of the list.
     */
    @BindView(R.id.user_name1)
    TextView username2;
    @BindView(R.id.user_person_layout1)
    View zuijia;
    @BindView(R.id.user_answer_layout1)
    View zuijiaAnswer;
    @BindView(R.id.user_question_layout1)
    View zuijiaQuestion;
    @BindView(R.id.user_layout1)
    View zuiliu;
    @BindView(R.id.zuire_haocai)
    View zuireHaocai;
    /**
     * Analytics category passed to every sentEvent call here; onResume and the scroll impression
     * repeat the same literal instead of reading this field.
     */
    String category = "ChefTalk_WeekList_ChefApp_900074";
    /**
     * One request object is reused by every loadData call. The week toggle sets its type to 1 for
     * this week or 2 for last week before reloading, so refreshes follow the last toggle.
     */
    RenqiRequest renqiRequest = new RenqiRequest();
    /**
     * Full rank list from the latest response. It stays null until a response arrives, and
     * check-more clicks return early while it is null.
     */
    List<RenqiTask> renqiTasks;
    /**
     * Ensures the product-card impression goes out once each time the card scrolls into view. It
     * is cleared when the measured visible height drops below one pixel.
     */
    boolean sentga;
    /**
     * false means this week's ranking is shown and true means last week's. It also chooses the
     * week label inside every event string.
     */
    boolean shangzhou = false;
    /**
     * Top product from the last response, kept here so the scroll listener can report its title
     * and id after loadData's callback has returned.
     */
    Product hotTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.d(this + "onCreateView");
        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.renqi_zhoubang_task, container, false);
        // Binding here, before onViewCreated, is what makes the annotated fields usable in
        // onViewCreated and in loadData.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.d("onResume");
        // Sent on every resume, not only the first, so returning from an opened detail activity
        // records the screen again.
        ZApplication.APP.get().sentScreenEvent("ChefTalk_ChefApp", "ChefTalk_WeekList_ChefApp_900074", "群厨会_周榜");
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.d("onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        stopped = true;
        Logger.d("onStop");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pull-to-refresh calls loadData with the current renqiRequest, so it refreshes whichever
        // week is currently selected.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh( RefreshLayout refreshLayout) {
                loadData();
            }
        });
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Rect rect = new Rect();
                int[] pos = new int[2];
                zuireHaocai.getLocationInWindow(pos);
                // Measures the visible part of the fragment's root view captured from
                // onViewCreated, not of the product card. The card's height only sets the
                // threshold.
                view.getLocalVisibleRect(rect);
                int height = rect.bottom - rect.top;
                // Example: with a card height of 400 px and a visible height of 250 px, 250 is
                // greater than 200 and the flag is clear, so one impression is sent. Later scrolls
                // send nothing until the height falls to 0 and clears the flag.
                if (height > zuireHaocai.getHeight() / 2 && !sentga) {
                    // The flag is set before the null check, so an impression skipped because
                    // hotTask was not yet loaded is not retried until the next reset.
                    sentga = true;
                    if (hotTask != null) {
                        ZApplication.APP.get().sentEvent("ChefTalk_WeekList_ChefApp_900074", "Impression"
                                , "A::厨值排行:" + (shangzhou ? "上周" : "本周") + "_B::作品:" + hotTask.getTitle() + "_C::" + hotTask.getProductId() + "_D::最6好菜");
                    }
                } else if (height < 1) {
                    sentga = false;
                }
            }
        });
        checkMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is nothing to expand before the first response has set renqiTasks.
                if (renqiTasks == null) return;
                ZApplication.APP.get().sentEvent(category, "Click"
                        , "A::厨值排行:" + (shangzhou ? "上周" : "本周") + "_B::_C::_D::_E::_F::_G::查看全部");
                // Hidden after one expansion. loadData and the week toggle make it visible again
                // when itemLayout is rebuilt.
                checkMoreButton.setVisibility(View.GONE);
                LayoutInflater inflater = getLayoutInflater();
                int start = 0;
                // start becomes the list size only when there are more than seven entries.
                // Otherwise it stays 0 and the loop is skipped, because loadData already shows
                // indices 3 to 6. Example: 10 entries give start 10 and new rows for indices 7, 8
                // and 9, labelled ranks 8 to 10.
                if (renqiTasks.size() > 7) {
                    start = renqiTasks.size();
                }
                if (start >= 7) {
                    for (int i = 7; i < renqiTasks.size(); i++) {
                        final RenqiTask task = renqiTasks.get(i);
                        View view = inflater.inflate(R.layout.renqi_item, null);
                        TextView numberTv = view.findViewById(R.id.number_tv);
                        ImageView userIcon = view.findViewById(R.id.user_icon1);
                        TextView userName = view.findViewById(R.id.user_name1);
                        ImageView levelIv = view.findViewById(R.id.level_iv);
                        TextView timeTv = view.findViewById(R.id.time_tv1);
                        TextView chuzhi = view.findViewById(R.id.zan_number_tv);
                        View divider1 = view.findViewById(R.id.divider1);
                        // start equals the list size here, so this hides the divider under the
                        // last appended row only.
                        if (i == start - 1) {
                            divider1.setVisibility(View.GONE);
                        } else {
                            divider1.setVisibility(View.VISIBLE);
                        }
                        numberTv.setText("" + (i+1));
                        ZR.setCircleImage(userIcon, task.getAvatar());
                        // Row names longer than six characters are cut to five plus an ellipsis.
                        // For example, a seven-letter name shows its first five letters and "…".
                        if (task.getUsername() != null && task.getUsername().length() > 6) {
                            userName.setText(task.getUsername().substring(0, 5) + "…");
                        } else {
                            userName.setText(task.getUsername());
                        }
                        ZR.setImageViewWithOutCenterCropAndPreview(levelIv, task.getGradeImage());
                        timeTv.setText(task.getCity() + " " + task.getRstName());
                        chuzhi.setText("+" + task.getChuzhi());
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(v.getContext(), UserActivity.class);
                                intent.putExtra("USER_ID", task.getAid());
                                // view is the row inflated in this loop, which shadows the root
                                // view parameter of onViewCreated.
                                view.getContext().startActivity(intent);
                            }
                        });
                        // Appended after the rows for ranks 4 to 7 that loadData already placed in
                        // itemLayout.
                        itemLayout.addView(view);
                    }
                }
            }
        });
        levelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event carries the name and aid of the user held by ZPreference before the
                // chuzhi detail screen opens.
                ZApplication.APP.get().sentEvent(category, "Click"
                        , "A::厨师信息_B::_C::_D::_E::" + ZPreference.getUser().getName()
                                + "_F::" + ZPreference.getUser().getAid() + "_G::查看详情");
                startActivity(new Intent(v.getContext(), MyChuzhiActivity.class));
            }
        });
        // Joda's day of week runs from 1 (Monday) to 7 (Sunday). It is read once here, and the
        // toggle listener below captures this same value.
        int dayOfWeek = DateTime.now().getDayOfWeek();
        if (dayOfWeek == 7) {
            distanceTv.setText("今日24:00点进行本周厨值结算");
        } else {
            // Example: Wednesday is 3, so the text says 4 days remain. On Sunday the
            // settle-at-midnight message is shown instead.
            distanceTv.setText("本周离结算还剩" + (7 - dayOfWeek) + "天");
        }
        shangzhouPaihangTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches from last week back to this week and restores the same countdown text
                // as at view creation.
                if (shangzhou) {
                    // Shown again because loadData clears any rows that check-more appended.
                    checkMoreButton.setVisibility(View.VISIBLE);
                    ZApplication.APP.get().sentEvent(category, "Click", "A::厨值排行:上周_B::_C::_D::_E::_F::_G::本周排行");
                    // Type 1 requests this week's ranking.
                    renqiRequest.setType(1);
                    shangzhou = false;
                    shangzhouPaihangTv.setText("上周排行");
                    chuzhiPaihang.setText("本周排行");
                    if (dayOfWeek == 7) {
                        distanceTv.setText("今日24:00点进行本周厨值结算");
                    } else {
                        distanceTv.setText("本周离结算还剩" + (7 - dayOfWeek) + "天");
                    }
                } else {
                    checkMoreButton.setVisibility(View.VISIBLE);
                    ZApplication.APP.get().sentEvent(category, "Click", "A::厨值排行:本周_B::_C::_D::_E::_F::_G::上周排行");
                    // Type 2 requests last week's ranking.
                    renqiRequest.setType(2);
                    shangzhou = true;
                    shangzhouPaihangTv.setText("本周排行");
                    chuzhiPaihang.setText("上周排行");
                    // Last week's span: subtracting dayOfWeek days lands on the previous Sunday,
                    // and subtracting dayOfWeek + 6 lands on the Monday before it. Example: on a
                    // Wednesday the end is 3 days back and the start is 9 days back.
                    String end = DateTime.now().minusDays(dayOfWeek).toString("yyyy.MM.dd");
                    String start = DateTime.now().minusDays(dayOfWeek + 6).toString("yyyy.MM.dd");
                    distanceTv.setText(start + " - " + end);
                }
                // Reload only after the type and flag are updated, so the request and the event
                // labels both match the new week.
                loadData();
            }
        });
        // The first load uses whatever type RenqiRequest starts with, and shangzhou is false, so
        // events are labelled this week.
        loadData();
        // The background loads as a bitmap through Glide, tied to this fragment's lifecycle.
        // onLoadCleared is empty, so the image already set stays in place.
        Glide.with(this).asBitmap()
                .load(R.mipmap.z5)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        backGroundIv.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared( Drawable placeholder) {
                    }
                });
    }

    /**
     * Posts the ranking request and, when it succeeds with a non-empty rank list, redraws every
     * section from that one response. It also fires the daily task request. It is called on view
     * creation, on pull-to-refresh and on each week toggle.
     */
    public void loadData() {
        // Shows check-more again because the rows it appended are removed when itemLayout is
        // rebuilt below.
        checkMoreButton.setVisibility(View.VISIBLE);
        APIClient.getInstance().apiInterface.getPopularityWeeklyList(renqiRequest).enqueue(new ZCallBackWithProgress<RespBody<RenqiResponse>>() {

            @Override
            public void callBack(RespBody<RenqiResponse> response) {
                // The refresh and load-more indicators stop before the failure check, so a failed
                // request still ends the pull-to-refresh animation.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // fail comes from the callback base class. On failure every view keeps what the
                // previous load drew.
                if (fail) {
                    return;
                } else {
                    // renqiTasks is replaced before the empty check, so after a null list
                    // check-more returns early and after an empty list it adds nothing, while the
                    // screen still shows the older data.
                    renqiTasks = response.data.getChuzhiMemberRank();
                    if (renqiTasks == null || renqiTasks.isEmpty()) return;
                    final RenqiTask renqiTask = response.data.getMemberSix();
                    final RenqiTask topCommentUser = response.data.getTopCommentUser();
                    ZR.setCircleImage(userIcon6, renqiTask.getAvatar());
                    // Featured cards cut names longer than seven characters to six plus an
                    // ellipsis, one character wider than the ranked rows. An eight-character name
                    // shows six characters and "…".
                    if (renqiTask.getUsername().length() > 7) {
                        userName6.setText(renqiTask.getUsername().substring(0, 6) + "…");
                    } else {
                        userName6.setText(renqiTask.getUsername());
                    }
                    timeTv6.setText(renqiTask.getCity() + " " + renqiTask.getRstName());
                    // Featured scores are shown without the plus sign that the podium and ranked
                    // rows use.
                    chuzhi6.setText("" + (renqiTask.getChuzhi()));
                    ZR.setImageViewWithOutCenterCropAndPreview(leveIv6, renqiTask.getGradeImage());
                    // A View event is sent for each featured card on every successful load,
                    // including refreshes and week toggles.
                    ZApplication.APP.get().sentEvent(category, "View", "A::厨值排行:" + (shangzhou ? "上周" : "本周")
                            + "_B::_C::_D::_E::" + renqiTask.getUsername() + "_F::" + renqiTask.getAid()
                            + "_G::最6大厨");
                    // The listener is replaced on each load, so a click always uses the renqiTask
                    // from the latest response.
                    zuiliu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ZApplication.APP.get().sentEvent(category, "Click", "A::厨值排行:" + (shangzhou ? "上周" : "本周")
                                    + "_B::_C::_D::_E::" + renqiTask.getUsername() + "_F::" + renqiTask.getAid()
                                    + "_G::最6大厨");
                            Intent intent = new Intent(v.getContext(), UserActivity.class);
                            intent.putExtra("USER_ID", renqiTask.getAid());
                            v.getContext().startActivity(intent);
                        }
                    });

                    // The top-comment card uses the same layout pattern as the memberSix card:
                    // avatar, cut name, city plus restaurant, score and grade image.
                    ZR.setCircleImage(userPersonIcon6, topCommentUser.getAvatar());
                    if (topCommentUser.getUsername().length() > 7) {
                        userNamePerson6.setText(topCommentUser.getUsername().substring(0, 6) + "…");
                    } else {
                        userNamePerson6.setText(topCommentUser.getUsername());
                    }
                    timePersonTv6.setText(topCommentUser.getCity() + " " + topCommentUser.getRstName());
                    chuzhiPerson6.setText("" + topCommentUser.getChuzhi());
                    ZR.setImageViewWithOutCenterCropAndPreview(leveIvPerson6, topCommentUser.getGradeImage());
                    ZApplication.APP.get().sentEvent(category, "View", "A::厨值排行:" + (shangzhou ? "上周" : "本周")
                            + "_B::_C::_D::_E::" + topCommentUser.getUsername() + "_F::" + topCommentUser.getAid()
                            + "_G::最佳答人");
                    zuijia.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ZApplication.APP.get().sentEvent(category, "Click", "A::厨值排行:" + (shangzhou ? "上周" : "本周")
                                    + "_B::_C::_D::_E::" + topCommentUser.getUsername() + "_F::" + topCommentUser.getAid()
                                    + "_G::最佳答人");
                            Intent intent = new Intent(v.getContext(), UserActivity.class);
                            intent.putExtra("USER_ID", topCommentUser.getAid());
                            v.getContext().startActivity(intent);
                        }
                    });

                    // The hot-topic card shows the topic title in the time slot and its num value
                    // instead of a chuzhi score.
                    final RenqiTask hotTopicUser = response.data.getTopHotTopicUser();
                    ZR.setCircleImage(userQuestionIcon6, hotTopicUser.getAvatar());
                    if (hotTopicUser.getUsername().length() > 7) {
                        userNameQuestion6.setText(hotTopicUser.getUsername().substring(0, 6) + "…");
                    } else {
                        userNameQuestion6.setText(hotTopicUser.getUsername());
                    }
                    timeQuestionTv6.setText(hotTopicUser.getTitle());
                    ZApplication.APP.get().sentEvent(category, "View", "A::厨值排行:" + (shangzhou ? "上周" : "本周")
                            + "_B::_C::_D::_E::" + hotTopicUser.getUsername() + "_F::" + hotTopicUser.getAid()
                            + "_G::最热问题");
                    // Tapping the title opens the question by topicId, while tapping the
                    // surrounding card opens the author's profile.
                    timeQuestionTv6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ZApplication.APP.get().sentEvent(category, "Click", "A::厨值排行:" + (shangzhou ? "上周" : "本周")
                                    + "_B::_C::_D::_E::" + hotTopicUser.getUsername() + "_F::"
                                    + hotTopicUser.getAid() + "_G::最热问题");
                            Intent intent = new Intent(getContext(), QuestionDetailActivity.class);
                            intent.putExtra("TOPIC_ID", hotTopicUser.getTopicId());
                            startActivity(intent);
                        }
                    });
                    chuzhiQuestion6.setText("" + hotTopicUser.getNum());
                    ZR.setImageViewWithOutCenterCropAndPreview(leveIvQuestion6, hotTopicUser.getGradeImage());
                    ZApplication.APP.get().sentEvent(category, "View", "A::厨值排行:" + (shangzhou ? "上周" : "本周")
                            + "_B::_C::_D::_E::" + hotTopicUser.getUsername() + "_F::" + hotTopicUser.getAid()
                            + "_G::最热问题");
                    zuijiaQuestion.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ZApplication.APP.get().sentEvent(category, "Click", "A::厨值排行:" + (shangzhou ? "上周" : "本周")
                                    + "_B::_C::_D::_E::" + hotTopicUser.getUsername() + "_F::"
                                    + hotTopicUser.getAid() + "_G::最热问题");
                            Intent intent = new Intent(v.getContext(), UserActivity.class);
                            intent.putExtra("USER_ID", hotTopicUser.getAid());
                            v.getContext().startActivity(intent);
                        }
                    });

                    // The full-answer card puts the answer content in descTv. Its title and
                    // topicId drive both the events and the question link.
                    final RenqiTask fullAnswerUser = response.data.getFullAnswerUser();
                    ZR.setCircleImage(userAnswerIcon6, fullAnswerUser.getAvatar());
                    descTv.setText(fullAnswerUser.getContent());
                    if (fullAnswerUser.getUsername().length() > 7) {
                        userNameAnswer6.setText(fullAnswerUser.getUsername().substring(0, 6) + "…");
                    } else {
                        userNameAnswer6.setText(fullAnswerUser.getUsername());
                    }
                    timeAnswerTv6.setText(fullAnswerUser.getTitle());
                    ZApplication.APP.get().sentEvent(category, "View", "A::厨值排行:" + (shangzhou ? "上周" : "本周")
                            + "_B::帖子:" + fullAnswerUser.getTitle() + "_C::" + fullAnswerUser.getTopicId() + "_D::_E::" + fullAnswerUser.getUsername()
                            + "_F::" + fullAnswerUser.getAid() + "_G::满分回答");
                    // A tap on the card opens the question, while the name row below opens the
                    // answerer's profile.
                    zuijiaAnswer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ZApplication.APP.get().sentEvent(category, "Click", "A::厨值排行:" + (shangzhou ? "上周" : "本周")
                                    + "_B::帖子" + fullAnswerUser.getTitle() + "_C::" + fullAnswerUser.getTopicId() + "_D::_E::" + fullAnswerUser.getUsername()
                                    + "_F::" + fullAnswerUser.getAid() + "_G::满分回答");
                            Intent intent = new Intent(getContext(), QuestionDetailActivity.class);
                            intent.putExtra("TOPIC_ID", fullAnswerUser.getTopicId());
                            startActivity(intent);
                        }
                    });
                    chuzhiAnswer6.setText("" + fullAnswerUser.getChuzhi());
                    ZR.setImageViewWithOutCenterCropAndPreview(leveIvAnswer6, fullAnswerUser.getGradeImage());
                    name_answer_layout6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ZApplication.APP.get().sentEvent(category, "Click", "A::厨值排行:" + (shangzhou ? "上周" : "本周")
                                    + "_B::帖子" + fullAnswerUser.getTitle() + "_C::" + fullAnswerUser.getTopicId() + "_D::_E::" + fullAnswerUser.getUsername()
                                    + "_F::" + fullAnswerUser.getAid() + "_G::满分回答");
                            Intent intent = new Intent(v.getContext(), UserActivity.class);
                            intent.putExtra("USER_ID", fullAnswerUser.getAid());
                            v.getContext().startActivity(intent);
                        }
                    });

                    // Stored in the field, not a local, so the scroll listener's impression event
                    // can read it later.
                    hotTask = response.data.getTop1Product();
                    productTitle.setText(hotTask.getTitle());
                    productDesTv.setText(hotTask.getIntroduce());
                    ZR.setCircleImage(userIcon7, hotTask.getAvatar());
                    // The product author's nickname follows the ranked-row rule: more than six
                    // characters are cut to five plus "…".
                    if (hotTask.getNickname() != null && hotTask.getNickname().length() > 6) {
                        userName7.setText(hotTask.getNickname().substring(0, 5) + "…");
                    } else {
                        userName7.setText(hotTask.getNickname());
                    }
                    chuzhi7.setText("" + hotTask.getChuzhi());
                    ZR.setImageViewWithOutCenterCropAndPreview(leveIv7, hotTask.getGradeImage());
                    // The product picture uses the rounded-corner loader, unlike the circular
                    // avatars.
                    ZR.setImageViewWithRoundCorder(prductIv, hotTask.getPicture());
                    ZApplication.APP.get().sentEvent(category, "View", "A::厨值排行:" + (shangzhou ? "上周" : "本周")
                            + "_B::作品:" + hotTask.getTitle() + "_C::" + hotTask.getProductId()
                            + "_D::_E::" + renqiTask.getUsername() + "_F::" + renqiTask.getAid() + "_G::最6好菜");
                    // Opens the product detail screen with the product id from the latest
                    // response.
                    zuireHaocai.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ZApplication.APP.get().sentEvent(category, "Click", "A::厨值排行:" + (shangzhou ? "上周" : "本周")
                                    + "_B::作品:" + hotTask.getTitle() + "_C::" + hotTask.getProductId()
                                    + "_D::_E::" + renqiTask.getUsername() + "_F::" + renqiTask.getAid() + "_G::最6好菜");
                            Intent intent = new Intent(v.getContext(), ZuoPinXiangQingActivity.class);
                            intent.putExtra("PRODUCT_ID", hotTask.getProductId());
                            v.getContext().startActivity(intent);
                        }
                    });

                    // Index 0 is guaranteed by the empty check above. Indices 1 and 2 may be
                    // missing, and their podium slots are filled only when present.
                    final RenqiTask user2 = renqiTasks.size() > 1 ? renqiTasks.get(1) : null;
                    final RenqiTask user1 = renqiTasks.get(0);
                    final RenqiTask user3 = renqiTasks.size() > 2 ? renqiTasks.get(2) : null;

                    if (user2 != null) {
                    ZR.setCircleImage(userIcon2, user2.getAvatar());
                    username2.setText(user2.getUsername());
                    address2.setText(user2.getRstName());
                    chuzhi2.setText("+" + user2.getChuzhi());
                    userIcon2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ZApplication.APP.get().sentEvent(category, "Click", "A::厨值排行:" + (shangzhou ? "上周" : "本周")
                                    + "_B::_C::_D::_E::" + user2.getUsername() + "_F::" + user2.getAid() + "_G::厨师头像");
                            Intent intent = new Intent(v.getContext(), UserActivity.class);
                            intent.putExtra("USER_ID", user2.getAid());
                            v.getContext().startActivity(intent);
                        }
                    });
                    }

                    // First place fills the views bound to user_icon2 and user_name2 because of
                    // the crossed field bindings.
                    ZR.setCircleImage(userIcon1, user1.getAvatar());
                    userName1.setText(user1.getUsername());
                    address1.setText(user1.getRstName());
                    chuzhi1.setText("+" + user1.getChuzhi());
                    userIcon1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ZApplication.APP.get().sentEvent(category, "Click", "A::厨值排行:" + (shangzhou ? "上周" : "本周")
                                    + "_B::_C::_D::_E::" + user1.getUsername() + "_F::" + user1.getAid() + "_G::厨师头像");
                            Intent intent = new Intent(v.getContext(), UserActivity.class);
                            intent.putExtra("USER_ID", user1.getAid());
                            v.getContext().startActivity(intent);
                        }
                    });

                    if (user3 != null) {
                    ZR.setCircleImage(userIcon3, user3.getAvatar());
                    userName3.setText(user3.getUsername());
                    address3.setText(user3.getRstName());
                    chuzhi3.setText("+" + user3.getChuzhi());
                    userIcon3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ZApplication.APP.get().sentEvent(category, "Click", "A::厨值排行:" + (shangzhou ? "上周" : "本周")
                                    + "_B::_C::_D::_E::" + user3.getUsername() + "_F::" + user3.getAid() + "_G::厨师头像");
                            Intent intent = new Intent(v.getContext(), UserActivity.class);
                            intent.putExtra("USER_ID", user3.getAid());
                            v.getContext().startActivity(intent);
                        }
                    });
                    }
                    // Rows are inflated with itemLayout's context, and each is added explicitly
                    // with addView below.
                    LayoutInflater inflater = LayoutInflater.from(itemLayout.getContext());
                    // Clearing first keeps a refresh or toggle from stacking duplicate rows, and
                    // it also drops the rows that check-more appended.
                    itemLayout.removeAllViews();
                    // start is the exclusive end of the rows drawn here. Sizes up to 3 leave it at
                    // 3 and draw nothing, sizes 4 to 6 use the size, and 7 or more cap it at 7.
                    // Example: 5 entries draw indices 3 and 4 as ranks 4 and 5, while 12 entries
                    // draw ranks 4 to 7 and leave 8 to 12 for check-more.
                    int start = 3;
                    if (renqiTasks.size() < 7) {
                        if (renqiTasks.size() > 3) {
                            start = renqiTasks.size();
                        }
                    } else {
                        start = 7;
                    }
                    if (start >= 3) {
                        for (int i = 3; i < start; i++) {
                            final RenqiTask task = renqiTasks.get(i);
                            View view = inflater.inflate(R.layout.renqi_item, null);
                            TextView numberTv = view.findViewById(R.id.number_tv);
                            ImageView userIcon = view.findViewById(R.id.user_icon1);
                            TextView userName = view.findViewById(R.id.user_name1);
                            ImageView levelIv = view.findViewById(R.id.level_iv);
                            TextView timeTv = view.findViewById(R.id.time_tv1);
                            TextView chuzhi = view.findViewById(R.id.zan_number_tv);
                            // The rank label is the index plus one, so index 3 shows 4.
                            numberTv.setText("" + (i+1));
                            ZR.setCircleImage(userIcon, task.getAvatar());
                            if (task.getUsername() != null && task.getUsername().length() > 6) {
                                userName.setText(task.getUsername().substring(0, 5) + "…");
                            } else {
                                userName.setText(task.getUsername());
                            }
                            ZR.setImageViewWithOutCenterCropAndPreview(levelIv, task.getGradeImage());
                            timeTv.setText(task.getCity() + " " + task.getRstName());
                            chuzhi.setText("+" + task.getChuzhi());
                            // Unlike rows added by check-more, these rows send a Click event
                            // before opening the profile.
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ZApplication.APP.get().sentEvent(category, "Click", "A::厨值排行:" + (shangzhou ? "上周" : "本周")
                                            + "_B::_C::_D::_E::" + task.getUsername() + "_F::" + task.getAid() + "_G::厨师头像");
                                    Intent intent = new Intent(v.getContext(), UserActivity.class);
                                    intent.putExtra("USER_ID", task.getAid());
                                    v.getContext().startActivity(intent);
                                }
                            });
                            itemLayout.addView(view);
                        }
                    }

                    // The summary at the bottom is filled from selfChuzhi in the same response and
                    // uses the six-character name cut.
                    Member member = response.data.getSelfChuzhi();
                    ZR.setCircleImage(userAvatar, member.getAvatar());
                    if (member.getNickname() != null && member.getNickname().length() > 6) {
                        userNameTv.setText(member.getNickname().substring(0, 5) + "…");
                    } else {
                        userNameTv.setText(member.getNickname());
                    }
                    ZR.setImageViewWithOutCenterCropAndPreview(gradeIv, member.getGradeImage());
                    // numberTv here is the bound field for the summary. The loop's local numberTv
                    // has gone out of scope by this point.
                    numberTv.setText("" + member.getChuzhi());
                }
            }
        });
        // The daily task request is sent together with the ranking request on every loadData call.
        // Its callback returns on failure and applies nothing to the views otherwise.
        APIClient.getInstance().apiInterface.dailyTask(new BaseRequest()).enqueue(new ZCallBackWithProgress<RespBody<List<TaskResponse>>>() {
            @Override
            public void callBack(RespBody<List<TaskResponse>> response) {
                if (fail) {
                    return;
                }
            }
        });
    }
}
