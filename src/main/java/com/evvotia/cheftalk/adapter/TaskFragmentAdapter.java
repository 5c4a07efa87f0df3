/*
 * Builds the task center list: setDataByRefreshNew turns a CompleteMissionBean into ordered
 * sections keyed by a Chinese section name, and onBindViewHolder fills each card with a title
 * TextView and one inflated row per task, choosing layout, button style and click action from that
 * section name and from task ids. Row buttons start activities, call JumpUtil.judgeJump with
 * numeric codes, post a ChallengesImageEventMsg on EventBus, or open one of two dialogs. The
 * course dialog saves a bundled QR bitmap through saveImageToGallery, which reports its outcome
 * through the shared lastImageSaved flag read right after the call. TimeCount is a countdown that
 * writes remaining time into a weakly held TextView, and recycled holders cancel theirs.
 */
package com.evvotia.cheftalk.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.BoundPhoneActivity;
import com.evvotia.cheftalk.activity.ChallengesImageEventMsg;
import com.evvotia.cheftalk.activity.CircleDetailActivity;
import com.evvotia.cheftalk.activity.EditInfoActivity;
import com.evvotia.cheftalk.activity.HuaTiXiangQingActivity;
import com.evvotia.cheftalk.activity.MainActivity;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.resp.CompleteMissionBean;
import com.evvotia.cheftalk.resp.ConvertCompleteMissionBean;
import com.evvotia.cheftalk.resp.DailyTask;
import com.evvotia.cheftalk.resp.LimitTask;
import com.evvotia.cheftalk.resp.MemberInfo;
import com.evvotia.cheftalk.resp.OpenNoticeRequest;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.JumpUtil;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;
import com.evvotia.cheftalk.viewholder.TaskItemViewHolder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.Period;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One item per section card; each card's rows are built in code at bind time, not by separate view
 * types, so every holder uses the same task_viewholder layout.
 */
@NBSInstrumented
@SuppressLint("SetTextI18n")
public class TaskFragmentAdapter extends RecyclerView.Adapter<TaskItemViewHolder> {

    /**
     * Null until setDataByRefreshNew runs; getItemCount reports 0 while it is null, so no bind
     * happens before data arrives.
     */
    List<ConvertCompleteMissionBean> productList ;

    /** Whether the last saveImageToGallery call wrote its file. */
    private boolean lastImageSaved;
    @Override
    public TaskItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The parent is passed with attachToRoot false so the layout params from task_viewholder
        // are kept while RecyclerView does the attaching itself.
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.task_viewholder, parent, false);
        return new TaskItemViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(TaskItemViewHolder holder, int positions) {

        // Reads the holder's current adapter position instead of the positions argument, and uses
        // it to index productList directly.
        int position = holder.getAdapterPosition();
        ConvertCompleteMissionBean product = productList.get(position);
        LayoutInflater inflater = (LayoutInflater) holder.taskItemLayout.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Holders are recycled and every bind appends rows, so the container is emptied first;
        // without this a reused card would show the previous section's title and rows as well.
        holder.taskItemLayout.removeAllViews();

        // 创建主标题
        TextView title = null;
        // The title is created in code and added first, so it always sits above the task rows
        // added later in this method.
        title = new TextView(inflater.getContext());
        title.setText(product.getTaskName());

        title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));  // 设置为粗体
        title.getPaint().setFakeBoldText(true);

        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setTextColor(inflater.getContext().getResources().getColor(R.color.color_1C1C1E));

        // Top padding only; the bottom is 0 so the first row sits right under the title.
        title.setPadding((int) ZR.convertDpToPx(16),
                (int) ZR.convertDpToPx(14),
                (int) ZR.convertDpToPx(16),
                0);

        holder.taskItemLayout.addView(title);
        holder.taskItemLayout.setBackgroundResource(R.drawable.rounded_white_12dp);

        // 创建任务子item
        if (product.getTaskName().equals("限时赚厨值")) {
            // Limit sections carry their tasks in getLimitTask; their daily list is the empty list
            // built in setDataByRefreshNew.
            for (LimitTask limitTask : product.getLimitTask()){

                //礼物item
                if(limitTask.getActivityAwardType() != null && Objects.equals(limitTask.getActivityAwardType(), "GIFTACTIVITY")){
                    // Items whose award type is "GIFTACTIVITY" use the gift layout, which adds a
                    // gift description field; all other limit items use more_task_item.
                    View taskItemView = inflater.inflate(R.layout.qb_gift_task_item, null);

                    ImageView iconImageView = taskItemView.findViewById(R.id.icon_iv);
                    TextView numberTextView = taskItemView.findViewById(R.id.number_tv);
                    TextView descTextView = taskItemView.findViewById(R.id.desc_tv);

                    TextView urlTitleTextView = taskItemView.findViewById(R.id.button_tv);

                    RelativeLayout rlNum = taskItemView.findViewById(R.id.rlNum);
                    TextView tvNum = taskItemView.findViewById(R.id.tvNum);
                    TextView tvSum = taskItemView.findViewById(R.id.tvSum);
                    TextView tvGiftContent = taskItemView.findViewById(R.id.desc);
                    FrameLayout flGiftHeader = taskItemView.findViewById(R.id.fl_quan);

                    // Both limit layouts route the button to limitTaskButtonClick, passing the
                    // inflated row only so it can supply a Context.
                    urlTitleTextView.setOnClickListener( it -> {
                        NBSActionInstrumentation.onClickEventEnter(it);
                        limitTaskButtonClick(limitTask, taskItemView);
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(it);
                    });

                    urlTitleTextView.setBackgroundResource(R.drawable.rounded_fff3ef_4dp);
                    urlTitleTextView.setTextColor(urlTitleTextView.getContext().getColor(R.color.color_FA6E3D));
                    urlTitleTextView.setText("去参与");


                    descTextView.setText(limitTask.getTitleContent());
                    numberTextView.setText(String.format("奖励 %s",limitTask.getScoreContent()));

                    // 设置礼品名称
                    if(limitTask.getGiftContent() != null && !limitTask.getGiftContent().isEmpty() ){
                        tvGiftContent.setVisibility(View.VISIBLE);
                        tvGiftContent.setText(limitTask.getGiftContent());

                    }else {
                        tvGiftContent.setVisibility(View.GONE);
                    }

                    // 设置图标
                    ZR.setImageView(iconImageView, limitTask.getImageUrl());

                    holder.taskItemLayout.addView(taskItemView);
                }else {
                    // Non-gift limit rows reuse the generic row layout; the progress row is left
                    // as the layout defines it, since nothing here changes its visibility.
                    View taskItemView = inflater.inflate(R.layout.more_task_item, null);

                    ImageView iconImageView = taskItemView.findViewById(R.id.icon_iv);
                    TextView numberTextView = taskItemView.findViewById(R.id.number_tv);
                    TextView descTextView = taskItemView.findViewById(R.id.desc_tv);

                    TextView urlTitleTextView = taskItemView.findViewById(R.id.button_tv);

                    RelativeLayout rlNum = taskItemView.findViewById(R.id.rlNum);
                    TextView tvNum = taskItemView.findViewById(R.id.tvNum);
                    TextView tvSum = taskItemView.findViewById(R.id.tvSum);

                    FrameLayout flGiftHeader = taskItemView.findViewById(R.id.fl_quan);

                    urlTitleTextView.setOnClickListener( it -> {
                        NBSActionInstrumentation.onClickEventEnter(it);
                        limitTaskButtonClick(limitTask, taskItemView);
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(it);
                    });

                    // The score content is inserted as text after the "奖励 " prefix; a null score
                    // shows as "null" because String.format prints it that way.
                    numberTextView.setText(String.format("奖励 %s",limitTask.getScoreContent()));

                    urlTitleTextView.setText("去参与");

                    // 设置背景样式
                    urlTitleTextView.setBackgroundResource(R.drawable.rounded_fff3ef_4dp); // 橙色
                    urlTitleTextView.setTextColor(urlTitleTextView.getContext().getColor(R.color.color_FA6E3D));
                    descTextView.setText(limitTask.getTitleContent());
                    // 设置图标
                    ZR.setImageView(iconImageView, limitTask.getImageUrl());
                    ZR.setImageView(iconImageView, limitTask.getImageUrl());

                    holder.taskItemLayout.addView(taskItemView);
                }
            }

        } else if (product.getTaskName().equals("获得更多厨值")) {
            // Rows for the "获得更多厨值" section; this branch never shows progress and only shows a
            // button when the task has a URL title.
            for (DailyTask dailyTask : product.getDailyTask()){
                View taskItemView = null;

                taskItemView = inflater.inflate(R.layout.more_task_item, null);

                ImageView iconImageView = taskItemView.findViewById(R.id.icon_iv);
                TextView numberTextView = taskItemView.findViewById(R.id.number_tv);
                TextView descTextView = taskItemView.findViewById(R.id.desc_tv);

                TextView urlTitleTextView = taskItemView.findViewById(R.id.button_tv);
                RelativeLayout rlNum = taskItemView.findViewById(R.id.rlNum);
                TextView tvNum = taskItemView.findViewById(R.id.tvNum);
                TextView tvSum = taskItemView.findViewById(R.id.tvSum);

                // The progress counter is used only by the new and daily sections, so it is hidden
                // here.
                rlNum.setVisibility(View.GONE);

                // 设置图标
                ZR.setImageView(iconImageView, dailyTask.getIcon());


                // The reward line comes from the task_fragment_item_string resource formatted with
                // the task score.
                numberTextView.setText(inflater.getContext().getResources().getString(R.string.task_fragment_item_string, dailyTask.getScore()));

                descTextView.setText(dailyTask.getContent());

                // The row is added before its button is set up; the listener and styling below
                // still apply because they act on the same view objects.
                holder.taskItemLayout.addView(taskItemView);

                if(!TextUtils.isEmpty(dailyTask.getUrlTitle())){
                    // Titles of four or more characters get explicit padding of 8.5 dp by 7 dp,
                    // replacing the layout's padding; shorter titles keep the layout padding.
                    if(dailyTask.getUrlTitle().length() >= 4){

                        int horizontalPadding = (int) ZR.convertDpToPx(8.5f);

                        int verticalPadding = (int) ZR.convertDpToPx(7f);

                        urlTitleTextView.setPadding(horizontalPadding,verticalPadding,horizontalPadding,verticalPadding);
                    }
                    // 设置背景样式
                    urlTitleTextView.setBackgroundResource(R.drawable.rounded_fff3ef_4dp); // 橙色
                    urlTitleTextView.setTextColor(urlTitleTextView.getContext().getColor(R.color.color_FA6E3D));

                    urlTitleTextView.setText(dailyTask.getUrlTitle());

                    urlTitleTextView.setVisibility(View.VISIBLE);

                    // Only task ids 1 and 2 do anything on click here; other ids in this section
                    // get a listener that only runs the tracking hooks.
                    urlTitleTextView.setOnClickListener( it -> {
                        if(dailyTask.getTaskId() == 1 || dailyTask.getTaskId() == 2){ //1:ai精华 2:ai好菜
                            ChallengesImageEventMsg imageEventMsg = new ChallengesImageEventMsg();
                            Context context = holder.itemView.getContext();

                            // The image size is derived from screen size so the posted image fits:
                            // the width starts as screen width minus an 80 dp margin.
                            int screenWidth = ScreenUtils.getWidth(context);
                            int screenHeight = ScreenUtils.getHeight(context);
                            float padding = ZR.convertDpToPx(80);
                            int imageWidth = (int) (screenWidth - padding);

                            // Height is tested using the taller 0.436 ratio. Example: on a 1080 by
                            // 1920 screen where 80 dp converts to 240 px, width is 840 and 840 /
                            // 0.436 is about 1927, which is at least 1920, so a 120 dp margin is
                            // used instead; if that converts to 360 px the width becomes 720.
                            if(imageWidth / 0.436 >= screenHeight){
                                imageWidth = (int) (ScreenUtils.getWidth(context) - ZR.convertDpToPx(120));
                            }else {
                                imageWidth = (int) (ScreenUtils.getWidth(context) - ZR.convertDpToPx(80));
                            }
                            // Continuing the example, id 2 gets height 720 / 0.436, about 1651,
                            // and id 1 gets 720 / 0.665, about 1082; the width is the same for
                            // both.
                            if(dailyTask.getTaskId() == 2){  //ai好菜 的宽高
                                imageEventMsg.setResId(R.mipmap.icon_haocai);
                                imageEventMsg.setHeight((int) (imageWidth / 0.436));

                            }else if(dailyTask.getTaskId() == 1) { //ai精华 的宽高
                                imageEventMsg.setResId(R.mipmap.icon_jinghua);
                                imageEventMsg.setHeight((int) (imageWidth / 0.665));
                            }
                            imageEventMsg.setWidth(imageWidth);

                            // The message goes to the default EventBus, so some subscriber outside
                            // this adapter must be registered to show it.
                            EventBus.getDefault().post(imageEventMsg);
                        }
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(it);
                    });
                }else{
                    // INVISIBLE rather than GONE keeps the button's space, so rows with and
                    // without a button stay aligned.
                    urlTitleTextView.setVisibility(View.INVISIBLE);
                }

            }

        } else {
            // 为 true 时图标不做居中裁剪
            boolean isStandization = false;
            // Set only for the "获得更多厨值" section name; it also swaps the finished and unfinished
            // button styles below.
            if(product!=null && product.getTaskName()!=null && product.getTaskName().equals("获得更多厨值")){
                isStandization = true;
            }
            for (DailyTask dailyTask : product.getDailyTask()) {
                View taskItemView = null;

                taskItemView = inflater.inflate(R.layout.more_task_item, null);

                ImageView iconImageView = taskItemView.findViewById(R.id.icon_iv);
                TextView numberTextView = taskItemView.findViewById(R.id.number_tv);
                TextView descTextView = taskItemView.findViewById(R.id.desc_tv);
                TextView buttonTextView = taskItemView.findViewById(R.id.button_tv);

                RelativeLayout rlNum = taskItemView.findViewById(R.id.rlNum);
                TextView tvNum = taskItemView.findViewById(R.id.tvNum);
                TextView tvSum = taskItemView.findViewById(R.id.tvSum);

                // 设置图标
                iconImageView.setVisibility(View.VISIBLE);
                if(isStandization){
                    ZR.setImageViewWithOutCenterCropAndPreview(iconImageView, dailyTask.getIcon());
                }else {
                    ZR.setImageView(iconImageView, dailyTask.getIcon());
                }

                // 设置奖励文本
                numberTextView.setText(inflater.getContext().getResources().getString(R.string.task_fragment_item_string, dailyTask.getScore()));

                descTextView.setText(dailyTask.getContent());

                // Daily mission id 8 counts out of 5 and new mission id 9 out of 20; both show the
                // remaining plan count. If a task matched both, the second block runs last and its
                // "/20" wins.
                if(dailyTask.getMissionDailyId() == 8 || dailyTask.getMissionNewId() == 9 ){ //进度 /5 或者 /20
                    if(dailyTask.getMissionDailyId() == 8){

                        rlNum.setVisibility(View.VISIBLE);

                        tvNum.setText(dailyTask.getLeavePlan() + "");

                        tvSum.setText("/5");
                    }
                    if(dailyTask.getMissionNewId() == 9){
                        rlNum.setVisibility(View.VISIBLE);

                        tvNum.setText(dailyTask.getLeavePlan() + "");

                        tvSum.setText("/20");
                    }
                }

                // finishAt greater than 0 marks a completed task; completed rows get "已领取" and no
                // click listener is attached to them here.
                if (dailyTask.getFinishAt() > 0) {  //完成时间：大于0表示完成
                    if(isStandization){
                        buttonTextView.setBackgroundResource(R.drawable.rounded_fff3ef_4dp); // 橙色
                        buttonTextView.setTextColor(buttonTextView.getContext().getColor(R.color.color_FA6E3D));
                    }else {
                        buttonTextView.setBackgroundResource(R.drawable.rounded_fefefe_4dp);
                        buttonTextView.setTextColor(buttonTextView.getContext().getColor(R.color.color_8F8F8F));
                    }
                    buttonTextView.setText("已领取");
                } else {
                    // The unfinished styles are the reverse of the finished ones: the orange
                    // outline used for finished rows in the standardized case is used for
                    // unfinished rows otherwise.
                    if(isStandization){
                        buttonTextView.setBackgroundResource(R.drawable.rounded_primary_solid_background);
                        buttonTextView.setTextColor(Color.WHITE);
                    }else {
                        buttonTextView.setBackgroundResource(R.drawable.rounded_fff3ef_4dp); // 橙色
                        buttonTextView.setTextColor(buttonTextView.getContext().getColor(R.color.color_FA6E3D));
                    }
                    String buttonText = "去完成";

                    // Only the new and daily sections take the button label from the task's URL
                    // title; every other section shows the fixed "去完成" label.
                    if (product!=null && product.getTaskName()!=null && (product.getTaskName().equals("新手任务") || product.getTaskName().equals("每日任务"))){
                        if(product.getTaskName().equals("新手任务")){
                            if (dailyTask.getFinishAt() > 0){
                                buttonText = "已领取";
                            }else {
                                buttonText = dailyTask.getUrlTitle();
                            }
                        }else {
                            if (dailyTask.getFinishAt() > 0){
                                buttonText = "已领取";
                            }else {
                                buttonText = dailyTask.getUrlTitle();
                            }
                        }
                    }else {
                        buttonText = "去完成";
                    }

                    //去完成按钮
                    buttonTextView.setText(buttonText);

                    // The listener captures product and dailyTask from this iteration, so each row
                    // acts on its own task even after later rows are bound.
                    buttonTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v);

                        // Task id 12 sends the tracking event with a fixed label; other tasks send
                        // the section name and URL title in the same "A::…_B::" format.
                        if (dailyTask.getTaskId() == 12){
                            Application.APP.get().sentEvent("PersonalCenter_Task_ChefApp_900074","Click","A::"+"新手任务"+":"+"添加家乐小助理"+"_B::_C::_D::_E::_F::_G::"+("去添加"));
                        }else {
                            Application.APP.get().sentEvent("PersonalCenter_Task_ChefApp_900074","Click","A::"+product.getTaskName()+":"+dailyTask.getUrlTitle()+"_B::_C::_D::_E::_F::_G::"+("去完成"));
                        }
                            // 限时任务不做跳转
                            if(product == null || product.getTaskName() == null || !product.getTaskName().equals("限时任务"))
                            {if(product.getTaskName().equals("新手任务")){
                                        // Binding the phone passes the cached user's union id and
                                        // aid plus CONST.IntentKey.KEY_8 set to true to
                                        // BoundPhoneActivity.
                                        if(dailyTask.getTaskId() == 2){ //绑定手机号
                                            MemberInfo cacheBean = ZPreference.getUser();

                                            Intent intent = new Intent(v.getContext(), BoundPhoneActivity.class);
                                            intent.putExtra("UNION_ID", cacheBean.getUnionId());
                                            intent.putExtra("AID", cacheBean.getAid());
                                            intent.putExtra(CONST.IntentKey.KEY_8, true);
                                            v.getContext().startActivity(intent);
                                        }else if(dailyTask.getTaskId() == 3){ //填写基本资料
                                            Intent intent = new Intent(v.getContext(), EditInfoActivity.class);
                                            v.getContext().startActivity(intent);

                                        }else if(dailyTask.getTaskId() == 6){
                                            // Opens MainActivity with "main" set to "my" and
                                            // "less" set to "recommend"; MainActivity reads these
                                            // extras to pick where to land.
                                            Intent intent = new Intent(v.getContext(), MainActivity.class);
                                            // 设置跳转目标
                                            intent.putExtra("main", "my");
                                            intent.putExtra("less", "recommend");
                                            v.getContext().startActivity(intent);
                                        } else if (dailyTask.getTaskId() == 4)
                                        {
                                            // JumpUtil.judgeJump receives the clicked view and a
                                            // numeric code; the meaning of each code is decided
                                            // inside JumpUtil.
                                            JumpUtil.judgeJump(v,37,"", "");
                                        }else if(dailyTask.getTaskId() == 8){ //加入课程
                                            // Task 8 in the new section opens the course dialog,
                                            // while task 8 in other sections goes through JumpUtil
                                            // with code 19 instead.
                                            onClickJiaruKecheng(buttonTextView);
                                        }else if(dailyTask.getTaskId() == 7){ //打开通知设置
                                             // The dialog is anchored on the button's Context; the
                                             // actual settings jump happens only if the user
                                             // confirms.
                                             openNotice(buttonTextView);
                                        }else if(dailyTask.getTaskId() == 9){
                                            JumpUtil.judgeJump(v,59,"", "");
                                        }else if(dailyTask.getTaskId() == 10){
                                            JumpUtil.judgeJump(v,46,"", "");
                                        }else if(dailyTask.getTaskId() == 11){
                                            JumpUtil.judgeJump(v,7,"", "");
                                        }else if(dailyTask.getTaskId() == 12){// 添加家乐小助理
                                            // The tag is set on the view before judgeJump receives
                                            // that same view; it holds the tracking event name
                                            // used for this row.
                                            v.setTag("PersonalCenter_Task_ChefApp_900074");
                                            JumpUtil.judgeJump(v,17,dailyTask.getUrl(), "");
                                        }
                                }else if(dailyTask.getTaskId() == 1 || dailyTask.getTaskId() == 2){ //1:ai精华 2:ai好菜
                                    JumpUtil.judgeJump(v,47,"", "");
                                }else if(dailyTask.getTaskId() == 6){
                                    JumpUtil.judgeJump(v,37,"", "");
                                }else if(dailyTask.getTaskId() == 8){
                                    JumpUtil.judgeJump(v,19,"", "");
                                } else if (dailyTask.getTaskId() == 9) {
                                    JumpUtil.judgeJump(v,9999,"", "");
                                }

                        }
                            NBSActionInstrumentation.onClickEventExit();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }
                holder.taskItemLayout.addView(taskItemView);
            }
        }
    }


    /**
     * Routes a limit task by its type: "CATEGORY" opens CircleDetailActivity with the id as
     * "CONDITION", any other non-null type opens HuaTiXiangQingActivity, and a null type only
     * shows a toast.
     */
    private void limitTaskButtonClick(LimitTask item,View v){
        if(item.getType() != null){
            if(item.getType().equals("CATEGORY")){ // 圈子
                Intent intent = new Intent(v.getContext(), CircleDetailActivity.class);
                intent.putExtra("CONDITION", item.getId());
                v.getContext().startActivity(intent);
            }else { //话题
                Intent intent = new Intent(v.getContext(), HuaTiXiangQingActivity.class);
                // The id is turned into a string and parsed as a long; an id that is not numeric
                // makes Long.valueOf throw NumberFormatException before the activity starts.
                intent.putExtra("TOPIC_ID", Long.valueOf(item.getId()+""));
                v.getContext().startActivity(intent);
            }
        }else {
            ZToast.toast("数据为空");
        }
    }
    /**
     * Shows a custom dialog asking to enable notifications; confirming opens this app's system
     * settings page and reports to the server through openNotice.
     */
    private void openNotice(View vv){
        final Dialog dialog = new Dialog(vv.getContext(), R.style.custom_dialog_style);
        dialog.setContentView(R.layout.dialog_notice_custom);
        // The transparent window background lets the rounded shape in dialog_notice_custom show
        // without the default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        View cancelButton = dialog.findViewById(R.id.cancel_bt);


        View confirmButton = dialog.findViewById(R.id.confirm_bt);

        cancelButton.setOnClickListener( v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            dialog.dismiss();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });


        confirmButton.setOnClickListener(v -> {
            dialog.dismiss();
            Intent intent = new Intent();
            // FLAG_ACTIVITY_NEW_TASK is needed when the Context is not an Activity, since Android
            // refuses to start an activity from such a Context without it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The "package" URI names this app, so the settings screen opens on its own details
            // page.
            Uri uri = Uri.fromParts("package", vv.getContext().getPackageName(), null);
            intent.setData(uri);
            vv.getContext().startActivity(intent);

            OpenNoticeRequest openNoticeRequest = new OpenNoticeRequest();
            // The request is queued asynchronously and both callbacks are empty, so neither the
            // result nor a failure changes anything on screen.
            APIClient.getInstance().apiInterface.openNotice(openNoticeRequest).enqueue(new Callback<RespBody>() {
                @Override
                public void onResponse(Call<RespBody> call, Response<RespBody> response) {
                }

                @Override
                public void onFailure(Call<RespBody> call, Throwable t) {

                }
            });
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Any exception from show is caught and dropped, so a dialog that cannot be shown simply
        // does not appear and the click has no visible effect.
        try {
            dialog.show();
        }catch (Exception e){}
    }

    /**
     * Opens the course dialog with two actions: saving a bundled QR image to the gallery and
     * copying a fixed text to the clipboard from either of two views.
     */
    public void onClickJiaruKecheng(final View v){

        final Dialog dialog = new Dialog(v.getContext(), R.style.custom_dialog_style);

        // The window background is set before the content view; both only configure the dialog,
        // which is shown last in this method.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        dialog.setContentView(R.layout.dialog_guangfang_weixin);

        View baocun = dialog.findViewById(R.id.baocun);

        baocun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // Glide loads the mipmap as a bitmap at original size so the saved file keeps the
                // image's full resolution; the v used below is the clicked save button, which
                // shadows the method's parameter.
                Glide.with(v.getContext())
                        .asBitmap()
                        .load(R.mipmap.zhuangchang_prcode)
                        .into(new SimpleTarget<Bitmap>(SimpleTarget.SIZE_ORIGINAL, SimpleTarget.SIZE_ORIGINAL) {
                            @Override
                            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                // saveImageToGallery resets and sets lastImageSaved synchronously,
                                // so the flag read next reflects this call's result.
                                saveImageToGallery(v.getContext(), bitmap);
                                // The success toast shows only when saveImageToGallery wrote
                                // the file.
                                if (lastImageSaved) {
                                    ZToast.toast("二维码保存成功");
                                } else {
                                    ZToast.toast("二维码保存失败");
                                }
                            }
                        });
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        View fuzhi = dialog.findViewById(R.id.fuzhi);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // The same listener serves both fuzhi and fuzhi_button, so either view copies the
                // same plain text with the same label.
                ClipboardManager clipboardManager = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("示例餐饮服务号", "示例餐饮服务号");
                clipboardManager.setPrimaryClip(clipData);
                ZToast.toast("复制成功");
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };
        fuzhi.setOnClickListener(clickListener);


        View fuzhiButton = dialog.findViewById(R.id.fuzhi_button);
        fuzhiButton.setOnClickListener(clickListener);


        dialog.show();
    }



    /**
     * Writes the bitmap as a quality-100 JPEG into the public Pictures directory under "ufs", then
     * asks the media scanner to index it; success or failure is recorded in lastImageSaved, not
     * returned.
     */
    public void saveImageToGallery(Context context, Bitmap bitmap) {
        File sdcard = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile();
        File filedir = new File(sdcard, "ufs");
        // The folder is created on demand; the result of mkdirs is not checked, so a folder that
        // cannot be made surfaces later as FileNotFoundException from the stream.
        if (!filedir.exists()) {
            filedir.mkdirs();
        }
        // The file name is the current time in milliseconds, for example 1700000000000.jpg; two
        // saves in the same millisecond would write the same file.
        String name = System.currentTimeMillis() + ".jpg";
        File file = new File(filedir, name);

        FileOutputStream fOut = null;
        // Reset before the attempt so any exception below leaves the flag false; it becomes true
        // only after compress and flush both return.
        lastImageSaved = false;
        try {
            fOut = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            lastImageSaved = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally on both paths; a failure while closing is only
            // printed and does not change lastImageSaved.
            if (fOut != null) {
                try {
                    fOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Asks the media scanner to index the new file so galleries can list it. This broadcast is
        // sent only when the file was written.
        if (lastImageSaved) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
        }
    }


    @Override
    public void onViewRecycled(TaskItemViewHolder holder) {
        // The superclass call runs first, then any countdown still attached to the holder is
        // stopped so it no longer ticks for a row that may be rebound to other data.
        super.onViewRecycled(holder);

        if (holder.timeCount != null) {
            holder.timeCount.cancel();
        }
    }

    @Override
    public int getItemCount() {
        return productList == null ? 0 : productList.size();
    }

    /**
     * Rebuilds all sections from a fresh response and replaces productList in one step, then
     * redraws every card with notifyDataSetChanged.
     */
    @SuppressLint("NewApi")
    public void setDataByRefreshNew(CompleteMissionBean completeMissionBean) {
        List<ConvertCompleteMissionBean> convertCompleteMissionBeans = new ArrayList<>();
        // 限时赚厨值
        // 新手任务
        // 每日任务
        // 获得更多厨值
        // 创建一个新的 List<ConvertCompleteMissionBean>

        // 添加“限时赚厨值”任务信息
        if(!completeMissionBean.getLimitTask().isEmpty()){
            convertCompleteMissionBeans.add(new ConvertCompleteMissionBean("限时赚厨值", new ArrayList<>(), completeMissionBean.getLimitTask()));
        }
        

        // 添加“新手任务”任务信息
        if(completeMissionBean.getNewTask() != null && completeMissionBean.getNewTask().size() > 0){
            // Each list is copied into a new ArrayList, so later changes to the response bean's
            // lists do not alter what the adapter shows.
            List<DailyTask> dailyNoviceTasks = new ArrayList<>(completeMissionBean.getNewTask());
            convertCompleteMissionBeans.add(new ConvertCompleteMissionBean("新手任务", dailyNoviceTasks, new ArrayList<>()));
        }

        // 添加“每日任务”任务信息
        List<DailyTask> dailyTasks = new ArrayList<>(completeMissionBean.getDailyTask());
        // The daily and "获得更多厨值" sections are always added, even when empty, so a response with no
        // limit and no new tasks still yields two cards: "每日任务" then "获得更多厨值".
        convertCompleteMissionBeans.add(new ConvertCompleteMissionBean("每日任务", dailyTasks, new ArrayList<>()));

        // 添加“获得更多厨值”任务信息
        List<DailyTask> otherTasks = new ArrayList<>(completeMissionBean.getOtherTask());
        convertCompleteMissionBeans.add(new ConvertCompleteMissionBean("获得更多厨值", otherTasks, new ArrayList<>()));

        // 将 convertCompleteMissionBeans 列表赋值给目标位置的列表
        this.productList = convertCompleteMissionBeans;

        // 通知适配器数据发生变化
        notifyDataSetChanged();
    }


    /**
     * CountDownTimer that writes the remaining time into one TextView on each tick and hides that
     * view when the count reaches zero.
     */
    public static class TimeCount extends CountDownTimer {
        /**
         * Held weakly so a running timer does not keep the TextView, and through it the screen, in
         * memory; every callback checks for null before use.
         */
        WeakReference<TextView> activityWeakReference;

        Period period;

        /**
         * True from startTick until onFinish; cancelling the timer does not touch it, so a
         * cancelled timer still reads as true.
         */
        public boolean sticking;

        /**
         * millisInFuture is the total countdown length and countDownInterval the spacing between
         * onTick calls, both in milliseconds.
         */
        public TimeCount(TextView textView, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            Logger.d("period," + millisInFuture);
            activityWeakReference = new WeakReference<>(textView);
        }

        @Override
        public void onTick(long tik) {
            Logger.d("onTick" + tik);
            if (activityWeakReference.get() == null) {
                return;
            }
            // A Joda-Time Period built from a millisecond count fills only hours and smaller
            // fields, so hours can exceed 24 and days are worked out by hand below.
            period = new Period(tik);

            // Example: 90,000,000 ms is 25 hours, so day is 1, hour is 1 and the text reads
            // "1天1小时0分". Exactly 86,400,000 ms gives 24 hours, which is not greater than 24, so it
            // shows "24小时0分0秒".
            if (period.getHours() > 24) {
                int day = period.getHours() / 24;

                int hour = period.getHours() - 24 * day;
                activityWeakReference
                        .get()
                        .setText(
                                String.format(
                                        "%s天%s小时%s分",
                                        day,
                                        hour,
                                        period.getMinutes()
                                )

                        );
            } else {
                activityWeakReference
                        .get()
                        .setText(
                                String.format(
                                        "%s小时%s分%s秒",
                                        period.getHours(),
                                        period.getMinutes(),
                                        period.getSeconds()
                                )
                        );
            }


        }

        @Override
        public void onFinish() {
            // Cleared before the null check so the flag is reset even when the TextView is already
            // gone.
            sticking = false;
            if (activityWeakReference.get() == null) {
                return;
            }
            activityWeakReference.get().setVisibility(View.GONE);
        }

        /**
         * Sets the flag before starting, so code that checks sticking sees true as soon as the
         * timer begins.
         */
        public void startTick() {
            sticking = true;
            start();
        }
    }

}
