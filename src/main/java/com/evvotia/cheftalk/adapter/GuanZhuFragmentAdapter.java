/*
 * Binds a mixed feed of followed content into a RecyclerView. Each HomeGuanzhuResponse is mapped
 * by its server type code to one of four layouts: a follower-suggestion header, a question card,
 * an answer card or a product card. onBindViewHolder fills each card and wires its taps to detail
 * screens, analytics events and network calls. Like and collect toggles call the API and, on
 * success, update both the model object and the same holder's views. Option dialogs lead to the
 * report, feedback and share helpers; the share helpers fetch a thumbnail with Glide, share
 * through JShareInterface, then record the share with the server. The public list field drives
 * type, count and binding, so it has to be kept in step with the base adapter data through setData
 * or setDataByRefresh.
 */
package com.evvotia.cheftalk.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.Editable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.qqmodel.QZone;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.AllCommentsActivity;
import com.evvotia.cheftalk.activity.AllCommentsOfAnswerActivity;
import com.evvotia.cheftalk.activity.AnswerDetailActivity;
import com.evvotia.cheftalk.activity.HuaTiXiangQingActivity;
import com.evvotia.cheftalk.activity.MainActivity;
import com.evvotia.cheftalk.activity.PublishAnswerActivity;
import com.evvotia.cheftalk.activity.PublishAnswerPingLunActivity;
import com.evvotia.cheftalk.activity.QuestionDetailActivity;
import com.evvotia.cheftalk.activity.UserActivity;
import com.evvotia.cheftalk.activity.ZuoPinXiangQingActivity;
import com.evvotia.cheftalk.app.ZActivityManager;
import com.evvotia.cheftalk.app.ZApplication;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.dialog.GuanzhuShareDialog;
import com.evvotia.cheftalk.dialog.QuestionDetailShareDialog;
import com.evvotia.cheftalk.dialog.ZanDialog;
import com.evvotia.cheftalk.dialog.ZanDialog2;
import com.evvotia.cheftalk.request.BaseDataRequest;
import com.evvotia.cheftalk.request.CommentRequest;
import com.evvotia.cheftalk.request.ProductRequest;
import com.evvotia.cheftalk.request.ShareSuccess;
import com.evvotia.cheftalk.resp.CommentVO;
import com.evvotia.cheftalk.resp.HomeGuanzhuResponse;
import com.evvotia.cheftalk.resp.KeyValue;
import com.evvotia.cheftalk.resp.ProductDetail;
import com.evvotia.cheftalk.resp.QuestionDetail;
import com.evvotia.cheftalk.resp.RecommendItem;
import com.evvotia.cheftalk.resp.RemmendProductList;
import com.evvotia.cheftalk.resp.ShareResponse;
import com.evvotia.cheftalk.resp.Topics;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;
import com.evvotia.cheftalk.viewholder.GuanzhuViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

/**
 * Extends BaseQuickAdapter but overrides view creation, binding, item count and view type itself,
 * reading items from the list field rather than from the base class's data. The layout id handed
 * to the constructors is passed to the base class, while onCreateViewHolder picks its own layout
 * from the view type. convert is therefore never reached through this class's binding path.
 */
public class GuanZhuFragmentAdapter extends BaseQuickAdapter<HomeGuanzhuResponse, GuanzhuViewHolder> {

    /**
     * View type codes returned by getItemViewType. They are separate from the server's item type
     * codes: server 2, 3 and 4 map to TYPE_FIRST, TYPE_ASK and TYPE_ANSWER, and any other server
     * code maps to TYPE_NORMAL.
     */
    private final static int TYPE_FIRST = 0;
    private final static int TYPE_NORMAL = 1;
    private final static int TYPE_ASK = 2;
    private final static int TYPE_ANSWER = 3;


    /**
     * Items shown by this adapter. getItemCount, getItemViewType, onViewAttachedToWindow and
     * onBindViewHolder all index into it, so it must hold the same items in the same order as the
     * positions RecyclerView asks about.
     */
    public List<HomeGuanzhuResponse> list = new ArrayList<>();
    /**
     * Copied into every AllCommentsInProductAdapter built here, both when a product card is bound
     * and when loadData rebuilds a comment preview.
     */
    public boolean guanzhu;


    /**
     * 正在滑动
     */
    boolean scrolling;

    /**
     * Report option most recently tapped in a report dialog. It is shared by jubao and jubao2 and
     * read by their confirm buttons; while it is null the confirm button sends no complaint and
     * only closes the dialog.
     */
    KeyValue selectedTag = null;


    @Override
    public void onViewAttachedToWindow(GuanzhuViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Debug only. Logs the holder's adapter position joined directly to the item's server type
        // code, so position 4 with type 3 is logged as 43.
        int pos = holder.getAdapterPosition();
        Logger.d("" + pos + list.get(pos).getType());
    }

    /**
     * Starts with the field's empty list. Items arrive later through setData or setDataByRefresh,
     * and until then getItemCount reports 0.
     */
    public GuanZhuFragmentAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * The given data goes only to the base adapter. The list field stays empty until setData or
     * setDataByRefresh runs, so getItemCount still reports 0 after this constructor.
     */
    public GuanZhuFragmentAdapter(int layoutResId, @Nullable List<HomeGuanzhuResponse> data) {
        super(layoutResId, data);
    }

    @NonNull
    @Override
    public GuanzhuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        int layoutId;
        // Picks the layout from the view type: the header layout for TYPE_FIRST, the question
        // layout for TYPE_ASK, the answer layout for TYPE_ANSWER, and the product layout for
        // TYPE_NORMAL or any other value.
        if (viewType == TYPE_FIRST) {
            layoutId = R.layout.first_guanzhu_viewholder;
        } else if (viewType == TYPE_ASK) {
            layoutId = R.layout.ask_viewholder;
        } else if (viewType == TYPE_ANSWER) {
            layoutId = R.layout.answer_viewholder;
        } else {
            layoutId = R.layout.guanzhu_viewholder;
        }


        // Inflates with attachToRoot set to false. RecyclerView adds the view itself, and the
        // parent's layout params still apply to the inflated root.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);

        GuanzhuViewHolder viewHolder = new GuanzhuViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull GuanzhuViewHolder holder, int position) {
        // Uses the holder's current adapter position rather than the position argument. Every
        // listener below captures this value, so the D field of the analytics labels and the
        // first-item autoplay check both use the position at bind time.
        int pos = holder.getAdapterPosition();
        int viewType = getItemViewType(pos);

        Logger.d("viewType" + viewType);

        HomeGuanzhuResponse response = list.get(pos);

        // Header card. A new MightInterestFragmentAdapter is created on every bind and filled from
        // the item's follower list.
        if (getItemViewType(pos) == TYPE_FIRST) {
            MightInterestFragmentAdapter adapter = new MightInterestFragmentAdapter();
            holder.recyclerView.setAdapter(adapter);
            holder.recyclerView.setHasFixedSize(true);
            adapter.setData(response.getFollower());
        } else if (viewType == TYPE_ASK) {
            // Question card. The topic supplies every text, image and id on this card; the final
            // copy lets the anonymous listeners capture it.
            QuestionDetail detail = list.get(pos).getTopic();
            final QuestionDetail topic = detail;

            holder.ask_tv.setText(detail.getTitle());

            View.OnClickListener topicClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Analytics label layout used throughout: A names the section, B the title, C
                    // the topic id, D the bound position, E the nickname, F the author aid and G
                    // the tapped element. The listeners differ mainly in G.
                    ZApplication.APP.get().sentEvent("ChefTalk_Follow_ChefApp_900074", "Click",
                            "A::Ta的提问_B::帖子:" + topic.getTitle() + "_C::" + topic.getTopicId() +
                                    "_D::" + pos + "_E::" + topic.getNickname() + "_F::" + topic.getAid() + "_G::帖子详情点击");

                    Intent intent = new Intent(v.getContext(), QuestionDetailActivity.class);
                    intent.putExtra("TOPIC_ID", topic.getTopicId());
                    v.getContext().startActivity(intent);
                }
            };

            // The question title opens QuestionDetailActivity with the topic id.
            holder.ask_tv.setOnClickListener(topicClick);

            holder.imageLayout.setOnClickListener(topicClick);


            holder.answer_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZApplication.APP.get().sentEvent("ChefTalk_Follow_ChefApp_900074", "Click",
                            "A::Ta的提问_B::帖子:" + topic.getTitle() + "_C::" + topic.getTopicId() +
                                    "_D::" + pos + "_E::" + topic.getNickname() + "_F::" + topic.getAid() + "_G::回答");

                    // The answer button packs the topic id and title into a RecommendItem and
                    // passes it as the object extra to PublishAnswerActivity.
                    Intent intent = new Intent(v.getContext(), PublishAnswerActivity.class);
                    RecommendItem item = new RecommendItem();
                    item.setTopicId(topic.getTopicId());
                    item.setTitle(topic.getTitle());
                    intent.putExtra("object", item);
                    v.getContext().startActivity(intent);
                }
            });

            // With no images the strip is hidden. Otherwise it is rebuilt from scratch, because a
            // recycled holder can still carry image views from another item.
            if (topic.getImage() == null || topic.getImage().isEmpty()) {
                holder.imageLayout.setVisibility(View.GONE);
            } else {

                // Images are added only when imageLayout is a LinearLayout. For any other
                // container type the strip is left exactly as it was.
                if (holder.imageLayout instanceof LinearLayout) {
                    holder.imageLayout.setVisibility(View.VISIBLE);

                    LayoutInflater inflater = (LayoutInflater) holder.imageLayout.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                    // Removing the old children first keeps the number of children equal to this
                    // topic's image count. Without it, each rebind would append another full set
                    // of images.
                    holder.imageLayout.removeAllViews();
                    for (int i = 0; i < topic.getImage().size(); ++i) {
                        String image = topic.getImage().get(i);
                        // Inflated with a null parent, so the root layout params declared in
                        // image_item are not applied; the LinearLayout gives each child default
                        // params when it is added.
                        View v = inflater.inflate(R.layout.image_item, null);

                        ImageView imageView = v.findViewById(R.id.user_icon1);

                        ZR.setImageViewWithRoundCorder(imageView, image);

                        holder.imageLayout.addView(v);
                    }
                }
            }


            // The topic's comment count is shown as its number of answers.
            holder.answer_num_tv.setText(topic.getCommentNum() + "个回答");
            ZR.setCircleImage(holder.userIconIv, topic.getAvatar());
            ZR.setImageViewWithOutCenterCropAndPreview(holder.gradeIv, topic.getGradeImage());

            // Nicknames longer than 7 characters are cut to their first 6 characters plus an
            // ellipsis. An 8-character name therefore shows 6 characters and the ellipsis, while a
            // 7-character name is shown whole.
            if (topic.getNickname().length() > 7) {
                holder.userNameTv.setText(topic.getNickname().substring(0, 6) + "…");
            } else {
                holder.userNameTv.setText(topic.getNickname());
            }


            // The author area opens UserActivity with the topic author's aid.
            holder.userLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ZApplication.APP.get().sentEvent("ChefTalk_Follow_ChefApp_900074", "Click",
                            "A::Ta的提问_B::帖子:" + topic.getTitle() + "_C::" + topic.getTopicId() +
                                    "_D::" + pos + "_E::" + topic.getNickname() + "_F::" + topic.getAid() + "_G::厨师头像");

                    Intent intent = new Intent(v.getContext(), UserActivity.class);
                    intent.putExtra("USER_ID", topic.getAid());
                    v.getContext().startActivity(intent);
                }
            });


            View.OnClickListener imageClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZApplication.APP.get().sentEvent("ChefTalk_Follow_ChefApp_900074", "Click",
                            "A::Ta的提问_B::帖子:" + topic.getTitle() + "_C::" + topic.getTopicId() +
                                    "_D::" + pos + "_E::" + topic.getNickname() + "_F::" + topic.getAid() + "_G::帖子详情点击");

                    Intent intent = new Intent(v.getContext(), QuestionDetailActivity.class);
                    intent.putExtra("TOPIC_ID", topic.getTopicId());
                    v.getContext().startActivity(intent);
                }
            };
            // Replaces the listener set on imageLayout a few lines above. Both listeners log the
            // same event and open QuestionDetailActivity with the same topic id, so taps behave
            // the same either way.
            holder.imageLayout.setOnClickListener(imageClick);

            // The options button logs a click and a dialog view, then opens a new
            // QuestionDetailShareDialog for this topic, with false as its final argument.
            holder.shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZApplication.APP.get().sentEvent("ChefTalk_Follow_ChefApp_900074", "Click",
                            "A::Ta的提问_B::帖子:" + topic.getTitle() + "_C::" + topic.getTopicId() +
                                    "_D::" + pos + "_E::" + topic.getNickname() + "_F::" + topic.getAid() + "_G::选项");

                    ZApplication.APP.get().sentEvent("ChefTalk_Follow_ChefApp_900074", "View",
                            "A::Ta的提问:选项弹窗_B::帖子:" + topic.getTitle() + "_C::" + topic.getTopicId() +
                                    "_D::" + pos + "_E::" + topic.getNickname() + "_F::" + topic.getAid() + "_G::View");

                    new QuestionDetailShareDialog(holder.shareButton.getContext(), topic,
                            new QuestionDetailShareDialog.OnSelectConfirm() {
                                @Override
                                public void onItemSeletec(int pos2) {
                                    // Splits the dialog's selection code. Codes above 5 are
                                    // actions: 6 starts MainActivity with less set to recommend, 7
                                    // does nothing, 8 reports and 9 sends feedback. Codes of 5 and
                                    // below are share targets.
                                    if (pos2 > 5) {
                                        if (pos2 == 6) {
                                            Intent intent = new Intent(holder.shareButton.getContext(), MainActivity.class);
                                            intent.putExtra("less", "recommend");
                                            // FLAG_ACTIVITY_NEW_TASK allows the start to succeed
                                            // even when the button's context is not an Activity.
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                            holder.shareButton.getContext().startActivity(intent);
                                        } else if (pos2 == 7) {
                                        } else if (pos2 == 8) {
                                            ZApplication.APP.get().sentEvent("ChefTalk_Follow_ChefApp_900074", "Click",
                                                    "A::Ta的提问:选项弹窗_B::帖子:" + topic.getTitle() + "_C::" + topic.getTopicId() +
                                                            "_D::" + pos + "_E::" + topic.getNickname() + "_F::" + topic.getAid() + "_G::其他:举报");

                                            // Passing null as the comment makes the report target
                                            // the question itself, so jubao2 sends complaint type
                                            // 0 with no comment id.
                                            jubao2(holder.shareButton.getContext(),
                                                    topic, null);
                                        } else if (pos2 == 9) {

                                            ZApplication.APP.get().sentEvent("ChefTalk_Follow_ChefApp_900074", "Click",
                                                    "A::Ta的提问:选项弹窗_B::帖子:" + topic.getTitle() + "_C::" + topic.getTopicId() +
                                                            "_D::" + pos + "_E::" + topic.getNickname() + "_F::" + topic.getAid() + "_G::其他:意见反馈");


                                            // Also passes a null comment, so the feedback is tied
                                            // to the question alone.
                                            feedback2(holder.shareButton.getContext(),
                                                    topic, null);
                                        }

                                    } else {

                                        // The label only feeds the G field of the analytics event.
                                        // Codes 1 to 4 name WeChat, Moments, QQ and QZone; any
                                        // other code leaves the label empty but still calls
                                        // shareMyOwn2, which then falls back to WeChat.
                                        String tar = "";
                                        if (pos2 == 1) {
                                            tar = "微信";
                                        } else if (pos2 == 2) {
                                            tar = "朋友圈";
                                        } else if (pos2 == 3) {
                                            tar = "QQ";
                                        } else if (pos2 == 4) {
                                            tar = "空间";
                                        }

                                        ZApplication.APP.get().sentEvent("ChefTalk_Follow_ChefApp_900074", "Click",
                                                "A::Ta的提问:选项弹窗_B::帖子:" + topic.getTitle() + "_C::" + topic.getTopicId() +
                                                        "_D::" + pos + "_E::" + topic.getNickname() + "_F::" + topic.getAid() + "_G::分享到:" + tar);

                                        // A null comment keeps the shared link at question level,
                                        // without a comment id suffix.
                                        shareMyOwn2(holder.shareButton.getContext(), topic, pos2, null);
                                    }
                                }

                                @Override
                                public void onItemDislike() {
                                }
                            }, false)
                            .show();
                }
            });

        } else if (viewType == TYPE_ANSWER) {
            // Answer card. topic is the question being answered and comment is the answer itself.
            // Images, author, counts and like and collect state come from the answer, while the
            // analytics text and the answer-count link use the question.
            QuestionDetail detail = list.get(pos).getTopic();
            final QuestionDetail topic = detail;


            QuestionDetail commentDetail = list.get(pos).getComment();
            final QuestionDetail comment = commentDetail;


            // Uses the same rebuild-from-scratch image strip as the question card, but fills it
            // from the answer's images.
            if (commentDetail.getImage() == null || commentDetail.getImage().isEmpty()) {
                holder.imageLayout.setVisibility(View.GONE);
            } else {

                if (holder.imageLayout instanceof LinearLayout) {
                    holder.imageLayout.setVisibility(View.VISIBLE);

                    LayoutInflater inflater = (LayoutInflater) holder.imageLayout.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                    holder.imageLayout.removeAllViews();
                    for (int i = 0; i < commentDetail.getImage().size(); ++i) {
                        String image = commentDetail.getImage().get(i);
                        View v = inflater.inflate(R.layout.image_item, null);

                        ImageView imageView = v.findViewById(R.id.user_icon1);

                        ZR.setImageViewWithRoundCorder(imageView, image);

                        holder.imageLayout.addView(v);
                    }
                }
            }


            // answer_num_tv shows the question's total answer count and opens the full question.
            // The content and title texts open the single answer instead.
            holder.answer_num_tv.setText("查看全部" + topic.getCommentNum() + "个回答");
            holder.content_tv.setText(commentDetail.getContent());
            holder.answer_tv.setText(topic.getTitle());


            // Opens AnswerDetailActivity with the answer's commentId, passed under the TOPIC_ID
            // key.
            View.OnClickListener topicClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZApplication.APP.get().sentEvent("ChefTalk_Follow_ChefApp_900074", "Click",
                            "A::Ta的回答_B::帖子:" + topic.getTitle() + "_C::" + topic.getTopicId() +
                                    "_D::" + pos + "_E::" + topic.getNickname() + "_F::" + topic.getAid() + "_G::帖子详情点击");

                    Intent intent = new Intent(v.getContext(), AnswerDetailActivity.class);
                    intent.putExtra("TOPIC_ID", comment.getCommentId());
                    v.getContext().startActivity(intent);
                }
            };

            View.OnClickListener topicClick2 = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZApplication.APP.get().sentEvent("ChefTalk_Follow_ChefApp_900074", "Click",
                            "A::Ta的回答_B::帖子:" + topic.getTitle() + "_C::" + topic.getTopicId() +
                                    "_D::" + pos + "_E::" + topic.getNickname() + "_F::" + topic.getAid() + "_G::帖子详情点击");

                    Intent intent = new Intent(v.getContext(), QuestionDetailActivity.class);
                    intent.putExtra("TOPIC_ID", topic.getTopicId());
                    v.getContext().startActivity(intent);

                }
            };


            // The same answer listener covers the image strip, the content text, the title and the
            // whole card root.
            holder.imageLayout.setOnClickListener(topicClick);
            holder.content_tv.setOnClickListener(topicClick);
            holder.answer_tv.setOnClickListener(topicClick);
            holder.rootView.setOnClickListener(topicClick);

            // The G field copies the button's current text, so the logged label includes the
            // answer count shown at that moment.
            holder.answer_num_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZApplication.APP.get().sentEvent("ChefTalk_Follow_ChefApp_900074", "Click",
                            "A::Ta的回答_B::帖子:" + topic.getTitle() + "_C::" + topic.getTopicId() +
                                    "_D::" + pos + "_E::" + topic.getNickname() + "_F::" + topic.getAid() + "_G::" +
                                    holder.answer_num_tv.getText());

                    Intent intent = new Intent(v.getContext(), QuestionDetailActivity.class);
                    intent.putExtra("TOPIC_ID", topic.getTopicId());
                    v.getContext().startActivity(intent);
                }
            });


            // The answer options dialog is built with the answer, while report, feedback and share
            // receive both the question and the answer.
            holder.shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZApplication.APP.get().sentEvent("ChefTalk_Follow_ChefApp_900074", "Click",
                            "A::Ta的回答_B::帖子:" + topic.getTitle() + "_C::" + topic.getTopicId() +
                                    "_D::" + pos + "_E::" + topic.getNickname() + "_F::" + topic.getAid() + "_G::选项");

                    ZApplication.APP.get().sentEvent("ChefTalk_Follow_ChefApp_900074", "View",
                            "A::Ta的回答:选项弹窗_B::帖子:" + topic.getTitle() + "_C::" + topic.getTopicId() +
                                    "_D::" + pos + "_E::" + topic.getNickname() + "_F::" + topic.getAid() + "_G::View");

                    new QuestionDetailShareDialog(holder.shareButton.getContext(), comment,
                            new QuestionDetailShareDialog.OnSelectConfirm() {
                                @Override
                                public void onItemSeletec(int pos2) {
                                    if (pos2 > 5) {
                                        if (pos2 == 6) {
                                            Intent intent = new Intent(holder.shareButton.getContext(), MainActivity.class);
                                            intent.putExtra("less", "recommend");
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                            holder.shareButton.getContext().startActivity(intent);
                                        } else if (pos2 == 7) {
                                        } else if (pos2 == 8) {
                                            ZApplication.APP.get().sentEvent("ChefTalk_Follow_ChefApp_900074", "Click",
                                                    "A::Ta的回答:选项弹窗_B::帖子:" + topic.getTitle() + "_C::" + topic.getTopicId() +
                                                            "_D::" + pos + "_E::" + topic.getNickname() + "_F::" + topic.getAid() + "_G::其他:举报");
                                            // With a comment present, jubao2 sends complaint type
                                            // 1 together with the answer's commentId.
                                            jubao2(holder.shareButton.getContext(),
                                                    topic, comment);
                                        } else if (pos2 == 9) {
                                            ZApplication.APP.get().sentEvent("ChefTalk_Follow_ChefApp_900074", "Click",
                                                    "A::Ta的回答:选项弹窗_B::帖子:" + topic.getTitle() + "_C::" + topic.getTopicId() +
                                                            "_D::" + pos + "_E::" + topic.getNickname() + "_F::" + topic.getAid() + "_G::其他:意见反馈");

                                            // Feedback on an answer likewise carries type 1 and
                                            // the answer's commentId along with the question id.
                                            feedback2(holder.shareButton.getContext(),
                                                    topic, comment);
                                        }

                                    } else {

                                        String tar = "";
                                        if (pos2 == 1) {
                                            tar = "微信";
                                        } else if (pos2 == 2) {
                                            tar = "朋友圈";
                                        } else if (pos2 == 3) {
                                            tar = "QQ";
                                        } else if (pos2 == 4) {
                                            tar = "空间";
                                        }
                                        ZApplication.APP.get().sentEvent("ChefTalk_Follow_ChefApp_900074", "Click",
                                                "A::Ta的回答:选项弹窗_B::帖子:" + topic.getTitle() + "_C::" + topic.getTopicId() +
                                                        "_D::" + pos + "_E::" + topic.getNickname() + "_F::" + topic.getAid() + "_G::分享到:" + tar);
                                        // shareMyOwn3 shares a question link extended with the
                                        // answer's commentId.
                                        shareMyOwn3(holder.shareButton.getContext(), topic, pos2, comment);
                                    }
                                }

                                @Override
                                public void onItemDislike() {
                                }
                            }, false)
                            .show();
                }
            });


            // The avatar and badge come from the answer author. This card reads getMedalImage
            // where the question and product cards read getGradeImage.
            ZR.setCircleImage(holder.userIconIv, commentDetail.getAvatar());
            ZR.setImageViewWithOutCenterCropAndPreview(holder.gradeIv, commentDetail.getMedalImage());


            // Uses the same 7/6 truncation rule as the other cards, behind a null check, so a
            // missing nickname goes straight to setText.
            if (commentDetail.getNickname() != null && commentDetail.getNickname().length() > 7) {
                holder.userNameTv.setText(commentDetail.getNickname().substring(0, 6) + "…");
            } else {
                holder.userNameTv.setText(commentDetail.getNickname());
            }

            // The collect and like icons reflect the answer's current flags. A praise value of 1
            // means already liked; any other value shows the plain icon.
            if (commentDetail.isCollect()) {
                holder.shoucangTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.hight_shoucang, 0, 0, 0);

            } else {
                holder.shoucangTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.big_collect_gray, 0, 0, 0);
            }

            if (commentDetail.getPraise() == 1) {
                holder.zan_image.setImageResource(R.mipmap.new_zan_light);
            } else {
                holder.zan_image.setImageResource(R.mipmap.new_zan);
            }
            holder.zanNumberTv.setText("" + commentDetail.getPraiseNumber());

            // A new reply adapter is built on every bind, keyed by the answer's commentId and
            // author aid. category and labelA give it the analytics prefix for replies shown in
            // this feed.
            AllCommentsInAnswerAdapter adapter = new AllCommentsInAnswerAdapter(commentDetail.getCommentId(),
                    commentDetail.getAid());
            adapter.category = "ChefTalk_Follow_ChefApp_900074";
            adapter.labelA = "A::Ta的回答_B::帖子:";


            // Opens the reply composer with the answer id and the author's nickname.
            holder.pinglunButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), PublishAnswerPingLunActivity.class);
                    intent.putExtra("ID", comment.getCommentId());
                    intent.putExtra("NICK_NAME", comment.getNickname());

                    v.getContext().startActivity(intent);


                    // After 1000 ms, asks the reply adapter to redraw the data it already holds.
                    // The delayed task runs on the button's handler while the composer screen is
                    // in front.
                    holder.pinglunButton.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyDataSetChanged();
                        }
                    }, 1000);
                }
            });

            holder.userLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZApplication.APP.get().sentEvent("ChefTalk_Follow_ChefApp_900074", "Click",
                            "A::Ta的回答_B::帖子:" + topic.getTitle() + "_C::" + topic.getTopicId() +
                                    "_D::" + pos + "_E::" + topic.getNickname() + "_F::" + topic.getAid() + "_G::厨师头像");

                    Intent intent = new Intent(v.getContext(), UserActivity.class);
                    intent.putExtra("USER_ID", comment.getAid());
                    v.getContext().startActivity(intent);
                }
            });

            holder.shoucangLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Collect toggle. The current flag decides whether to cancel or add the
                    // collection. The model flag and the icon change only after a successful
                    // response, so a failed call leaves both as they were.
                    if (commentDetail.isCollect()) {

                        ZApplication.APP.get().sentEvent("ChefTalk_Follow_ChefApp_900074", "CancelCollection",
                                "A::Ta的回答_B::帖子:" + topic.getTitle() + "_C::" + topic.getTopicId() +
                                        "_D::" + pos + "_E::" + topic.getNickname() + "_F::" + topic.getAid());

                        CommentRequest request = new CommentRequest(commentDetail.getCommentId());
                        // The request is enqueued asynchronously; callBack runs later with the
                        // result, and its fail field decides whether anything changes.
                        APIClient.getInstance().apiInterface.communityCommentCollectCancel(request).enqueue(new ZCallBackWithProgress<RespBody>() {
                            @Override
                            public void callBack(RespBody response) {
                                if (!fail) {
                                    ZToast.toast("取消收藏成功");
                                    commentDetail.setCollect(false);

                                    holder.shoucangTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.big_collect_gray, 0, 0, 0);
                                }
                            }
                        });
                    } else {
                        ZApplication.APP.get().sentEvent("ChefTalk_Follow_ChefApp_900074", "Collection",
                                "A::Ta的回答_B::帖子:" + topic.getTitle() + "_C::" + topic.getTopicId() +
                                        "_D::" + pos + "_E::" + topic.getNickname() + "_F::" + topic.getAid());

                        CommentRequest request = new CommentRequest(commentDetail.getCommentId());
                        APIClient.getInstance().apiInterface.communityCommentCollect(request).enqueue(new ZCallBackWithProgress<RespBody>() {
                            @Override
                            public void callBack(RespBody response) {
                                if (!fail) {
                                    ZToast.toast("收藏成功");
                                    commentDetail.setCollect(true);

                                    holder.shoucangTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.hight_shoucang, 0, 0, 0);
                                }
                            }
                        });
                    }
                }
            });


            holder.zanLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Like toggle. Both directions call communityCommentPraise with the same
                    // request, and the local praise flag decides which way the count moves. For
                    // example, praise 1 with 10 likes becomes praise 0 with 9 after a successful
                    // call.
                    CommentRequest request = new CommentRequest(commentDetail.getCommentId());
                    if (commentDetail.getPraise() == 1) {

                        ZApplication.APP.get().sentEvent("ChefTalk_Follow_ChefApp_900074", "CancelVote",
                                "A::Ta的回答_B::帖子:" + topic.getTitle() + "_C::" + topic.getTopicId() +
                                        "_D::" + pos + "_E::" + topic.getNickname() + "_F::" + topic.getAid());

                        APIClient.getInstance().apiInterface.communityCommentPraise(request).
                                enqueue(new ZCallBackWithProgress<RespBody<JsonObject>>() {
                                    @Override
                                    public void callBack(RespBody response) {
                                        if (!fail) {
                                            ZToast.toast("取消点赞成功");
                                            commentDetail.setPraise(0);
                                            holder.zan_image.setImageResource(R.mipmap.new_zan);

                                            // The count is recomputed from getPraiseNumberInt and
                                            // then shown through getPraiseNumber, so the label
                                            // matches the stored value.
                                            commentDetail.setPraiseNumber(commentDetail.getPraiseNumberInt() - 1);

                                            holder.zanNumberTv.setText("" + commentDetail.getPraiseNumber());

                                        }
                                    }
                                });
                    } else {


                        ZApplication.APP.get().sentEvent("ChefTalk_Follow_ChefApp_900074", "Vote",
                                "A::Ta的回答_B::帖子:" + topic.getTitle() + "_C::" + topic.getTopicId() +
                                        "_D::" + pos + "_E::" + topic.getNickname() + "_F::" + topic.getAid());

                        APIClient.getInstance().apiInterface.communityCommentPraise(request).
                                enqueue(new ZCallBackWithProgress<RespBody<JsonObject>>() {
                                    @Override
                                    public void callBack(RespBody response) {
                                        if (!fail) {
                                            ZToast.toast("点赞成功");
                                            commentDetail.setPraise(1);

                                            holder.zan_image.setImageResource(R.mipmap.new_zan_light);
                                            // A new like raises the count by one, for example from
                                            // 9 to 10, and ZanDialog2 is shown as feedback.
                                            commentDetail.setPraiseNumber(commentDetail.getPraiseNumberInt() + 1);

                                            holder.zanNumberTv.setText("" + commentDetail.getPraiseNumber());

                                            ZanDialog2 dialog = new ZanDialog2(holder.zanNumberTv.getContext());
                                            dialog.show();
                                        }
                                    }
                                });
                    }
                }
            });

            // The reply count label uses the full child count, even though at most three replies
            // are listed below it.
            holder.pinglun_number_tv.setText("评论" + commentDetail.getChildCount());

            List<CommentVO> commentList = commentDetail.getChildReplyList();
            // At most three replies are shown. A list of 5 becomes its first 3 through subList,
            // which is a view backed by the original list; lists of 3 or fewer are used as they
            // are.
            if (commentDetail.getChildReplyList().size() > 3) {
                commentList = commentDetail.getChildReplyList().subList(0, 3);
            }

            holder.recycler_view.setAdapter(adapter);
            adapter.setData(commentList);

            // The more button appears only when childCount exceeds 3. A count of 4 shows it with 4
            // in its label; a count of 3 hides it.
            if (commentDetail.getChildCount() > 3) {
                holder.moreCommentButton.setVisibility(View.VISIBLE);
                holder.moreCommentButton.setText("查看全部" + commentDetail.getChildCount() + "评论");
            } else {
                holder.moreCommentButton.setVisibility(View.GONE);
            }

            holder.moreCommentButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZApplication.APP.get().sentEvent("ChefTalk_Follow_ChefApp_900074", "Click",
                            "A::Ta的回答_B::帖子:" + topic.getTitle() + "_C::" + topic.getTopicId() +
                                    "_D::" + pos + "_E::" + topic.getNickname() + "_F::" + topic.getAid() + "_G" + holder.moreCommentButton.getText());

                    // AllCommentsOfAnswerActivity receives the answer's commentId under
                    // PRODUCT_ID, together with the author aid and the child count.
                    Intent intent = new Intent(v.getContext(), AllCommentsOfAnswerActivity.class);
                    intent.putExtra("PRODUCT_ID", commentDetail.getCommentId());
                    intent.putExtra("AID", commentDetail.getAid());

                    intent.putExtra("COMMENT_NUM", commentDetail.getChildCount());
                    v.getContext().startActivity(intent);
                }
            });

        } else {


            RemmendProductList data2 = list.get(pos).getProduct();
            // Product card. An item without a product returns early, leaving the holder's views as
            // the previous bind left them.
            if (data2 == null) {
                return;
            }

            final RemmendProductList data = data2;

            // Uses the same threshold of 3 as the answer card, applied to the product's comment
            // count.
            if (data.getCommentNum() > 3L) {
                holder.moreCommentButton.setVisibility(View.VISIBLE);
                holder.moreCommentButton.setText("查看全部" + data.getCommentNum() + "评论");
            } else {
                holder.moreCommentButton.setVisibility(View.GONE);
            }

            // A prize value of 1 shows the award badge image; any other value hides it.
            if (data.getPrize() == 1) {
                holder.huojiang.setVisibility(View.VISIBLE);
                ZR.setImageView(holder.huojiang, data.getPrizeImage());
            } else {
                holder.huojiang.setVisibility(View.GONE);
            }

            // Without a video, the image shows and the play overlay is hidden. With a video, the
            // overlay shows and, if the layout has a player view, the player is configured and
            // given a UrlSource.
            if (StringUtil.isEmpty(data.getVideoUrl())) {
                holder.productIv.setVisibility(View.VISIBLE);
                holder.playIcon.setVisibility(View.GONE);
                holder.translucnetBg.setVisibility(View.GONE);

            } else {
                Logger.d("videoUrl" + data.getVideoUrl());
                holder.playIcon.setVisibility(View.VISIBLE);
                holder.translucnetBg.setVisibility(View.VISIBLE);

                // video_view may be absent from the layout, so all player work is guarded by this
                // check.
                if (holder.video_view != null) {
                    holder.video_view.setVisibility(View.VISIBLE);
                    initAliyunPlayerView(holder.video_view);
                    UrlSource urlSource = new UrlSource();
                    urlSource.setUri(data.getVideoUrl());
                    holder.video_view.setVideoUrl(urlSource);

                    // Only the item bound at position 0 starts playing on bind. Other videos wait
                    // for a tap on the product image.
                    if (pos == 0) {
                        holder.video_view.start();
                    }
                }
            }


            holder.moreCommentButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZApplication.APP.get().sentEvent("ChefTalk_Follow_ChefApp_900074", "Click",
                            "A::评论列表_B::作品:" + data.getTitle() + "_C::" + data.getProductId() +
                                    "_D::" + "" + "_E::" + data.getNickname() + "_F::" + data.getAid() + "_G::查看更多评论");


                    // Opens the full comment list with the product id, title, author aid, nickname
                    // and comment count.
                    Intent intent = new Intent(v.getContext(), AllCommentsActivity.class);
                    intent.putExtra("PRODUCT_ID", data.getProductId());
                    intent.putExtra("PRODUCT_NAME", data.getTitle());
                    intent.putExtra("AID", data.getAid());
                    intent.putExtra("NICK_NAME", data.getNickname());
                    intent.putExtra("AID", data.getAid());
                    intent.putExtra("COMMENT_NUM", data.getCommentNum());
                    v.getContext().startActivity(intent);
                }
            });

            // The like count and icon come from the product's thumb state.
            holder.zanNumberTv.setText("" + data.getThumbupNum());

            if (data.isThumb()) {
                holder.zan_image.setImageResource(R.mipmap.big_high_666);
            } else {
                holder.zan_image.setImageResource(R.mipmap.zannn);
            }


            if (data.isCollect()) {
                holder.shoucangTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.hight_shoucang, 0, 0, 0);

            } else {
                holder.shoucangTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.big_collect_gray, 0, 0, 0);
            }

            // The options button logs a click and a dialog view, then opens GuanzhuShareDialog
            // with the product. It uses the same action codes 6 to 9 and share codes 1 to 4 as the
            // question dialog.
            holder.shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZApplication.APP.get().sentEvent("ChefTalk_Follow_ChefApp_900074", "Click",
                            "A::作品介绍_B::作品:" + data.getTitle() + "_C::" + data.getProductId() +
                                    "_D::" + pos + "_E::" + data.getNickname() + "_F::" + data.getAid() + "_G::选项");

                    ZApplication.APP.get().sentEvent("ChefTalk_Follow_ChefApp_900074", "View",
                            "A::作品介绍_B::作品:" + data.getTitle() + "_C::" + data.getProductId() +
                                    "_D::" + pos + "_E::" + data.getNickname() + "_F::" + data.getAid() + "_G::View");

                    new GuanzhuShareDialog(holder.shareButton.getContext(), data,
                            new GuanzhuShareDialog.OnSelectConfirm() {
                                @Override
                                public void onItemSeletec(int pos2) {
                                    if (pos2 > 5) {
                                        if (pos2 == 6) {
                                            Intent intent = new Intent(holder.shareButton.getContext(), MainActivity.class);
                                            intent.putExtra("less", "recommend");
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                            holder.shareButton.getContext().startActivity(intent);
                                        } else if (pos2 == 7) {
                                        } else if (pos2 == 8) {
                                            ZApplication.APP.get().sentEvent("ChefTalk_Follow_ChefApp_900074", "Click",
                                                    "A::作品介绍_B::作品:" + data.getTitle() + "_C::" + data.getProductId() +
                                                            "_D::" + pos + "_E::" + data.getNickname() + "_F::" + data.getAid() + "_G::其他:举报");

                                            // jubao reports the product itself through
                                            // productComplain.
                                            jubao(holder.shareButton.getContext(), data);
                                        } else if (pos2 == 9) {

                                            ZApplication.APP.get().sentEvent("ChefTalk_Follow_ChefApp_900074", "Click",
                                                    "A::作品介绍_B::作品:" + data.getTitle() + "_C::" + data.getProductId() +
                                                            "_D::" + pos + "_E::" + data.getNickname() + "_F::" + data.getAid() + "_G::其他:意见反馈");
                                            feedback(holder.shareButton.getContext(), data);
                                        }

                                    } else {

                                        String tar = "";
                                        if (pos2 == 1) {
                                            tar = "微信";
                                        } else if (pos2 == 2) {
                                            tar = "朋友圈";
                                        } else if (pos2 == 3) {
                                            tar = "QQ";
                                        } else if (pos2 == 4) {
                                            tar = "空间";
                                        }

                                        ZApplication.APP.get().sentEvent("ChefTalk_Follow_ChefApp_900074", "Click",
                                                "A::作品介绍_B::作品:" + data.getTitle() + "_C::" + data.getProductId() +
                                                        "_D::" + pos + "_E::" + data.getNickname() + "_F::" + data.getAid() + "_G::分享到:" + tar);

                                        // shareMyOwn uses the first product image as the share
                                        // thumbnail.
                                        shareMyOwn(holder.shareButton.getContext(), data,
                                                pos2);
                                    }
                                }
                            })
                            .show();
                }
            });

            holder.zanLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Product like toggle. isThumb chooses between clearThumbUpProduct and
                    // thumbUpProduct. On success the flag, count and icon are updated: 12 becomes
                    // 13 on a like and returns to 12 on an unlike. A new like also shows
                    // ZanDialog.
                    ProductRequest request = new ProductRequest(data.getProductId());
                    if (data.isThumb()) {

                        ZApplication.APP.get().sentEvent("ChefTalk_Follow_ChefApp_900074", "CancelVote",
                                "A::作品介绍_B::作品:" + data.getTitle() + "_C::" + data.getProductId() +
                                        "_D::" + "" + "_E::" + data.getNickname() + "_F::" + data.getAid());

                        APIClient.getInstance().apiInterface.clearThumbUpProduct(request).enqueue(new ZCallBackWithProgress<RespBody>() {
                            @Override
                            public void callBack(RespBody response) {
                                if (!fail) {
                                    data.setThumb(false);

                                    data.setThumbupNum(data.getThumbupNum() - 1);

                                    holder.zanNumberTv.setText("" + data.getThumbupNum());

                                    holder.zan_image.setImageResource(R.mipmap.zannn);
                                }
                            }
                        });
                    } else {

                        ZApplication.APP.get().sentEvent("ChefTalk_Follow_ChefApp_900074", "Vote",
                                "A::作品介绍_B::作品:" + data.getTitle() + "_C::" + data.getProductId() +
                                        "_D::" + "" + "_E::" + data.getNickname() + "_F::" + data.getAid());

                        APIClient.getInstance().apiInterface.thumbUpProduct(request).enqueue(new ZCallBackWithProgress<RespBody>() {
                            @Override
                            public void callBack(RespBody response) {
                                if (!fail) {
                                    Logger.d("set thumb false");
                                    data.setThumb(true);

                                    data.setThumbupNum(data.getThumbupNum() + 1);

                                    holder.zanNumberTv.setText("" + data.getThumbupNum());

                                    holder.zan_image.setImageResource(R.mipmap.big_high_666);
                                    ZanDialog dialog = new ZanDialog(holder.zanNumberTv.getContext());
                                    dialog.show();
                                }
                            }
                        });
                    }

                }
            });

            holder.shoucangLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Product collect toggle. Besides the flag and icon, it moves the local
                    // collect count by one, although this card shows only the icon.
                    if (data.isCollect()) {

                        ZApplication.APP.get().sentEvent("ChefTalk_Follow_ChefApp_900074", "CancelCollection",
                                "A::作品介绍_B::作品:" + data.getTitle() + "_C::" + data.getProductId() +
                                        "_D::" + "" + "_E::" + data.getNickname() + "_F::" + data.getAid());

                        ProductRequest request = new ProductRequest(data.getProductId());
                        APIClient.getInstance().apiInterface.clearCollection(request).enqueue(new ZCallBackWithProgress<RespBody>() {
                            @Override
                            public void callBack(RespBody response) {
                                if (!fail) {
                                    ZToast.toast("取消收藏成功");
                                    data.setCollect(false);
                                    // For example, a collect count of 5 becomes 4 after a
                                    // successful cancel.
                                    long num = data.getShoucangNumber() - 1;
                                    data.setShoucangNumber(num);
                                    holder.shoucangTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.big_collect_gray, 0, 0, 0);
                                }
                            }
                        });
                    } else {


                        ZApplication.APP.get().sentEvent("ChefTalk_Follow_ChefApp_900074", "Collection",
                                "A::作品介绍_B::作品:" + data.getTitle() + "_C::" + data.getProductId() +
                                        "_D::" + "" + "_E::" + data.getNickname() + "_F::" + data.getAid());

                        ProductRequest request = new ProductRequest(data.getProductId());
                        APIClient.getInstance().apiInterface.shoucangProtect(request).enqueue(new ZCallBackWithProgress<RespBody>() {
                            @Override
                            public void callBack(RespBody response) {
                                if (!fail) {
                                    ZToast.toast("收藏成功");
                                    data.setCollect(true);
                                    long num = data.getShoucangNumber() + 1;
                                    data.setShoucangNumber(num);
                                    holder.shoucangTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.hight_shoucang, 0, 0, 0);
                                }
                            }
                        });
                    }
                }
            });

            holder.pinglunButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the comment composer for the product, passing its id and the author's
                    // nickname.
                    Intent intent = new Intent(v.getContext(), PublishAnswerPingLunActivity.class);
                    intent.putExtra("ID", data.getProductId());
                    intent.putExtra("NICK_NAME", data.getNickname());
                    v.getContext().startActivity(intent);

                    // reload the comment list once the comment page has been opened
                    holder.moreCommentButton.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadData(data.getProductId(), holder.moreCommentButton, holder.commentRecyclerView, guanzhu);
                        }
                    }, 1000);
                }
            });

            // The first product image is loaded at the screen width in pixels and made visible.
            // With no images, nothing is loaded here.
            if (data.getProductImage() != null && !data.getProductImage().isEmpty()) {
                ZR.setImageView(holder.productIv, data.getProductImage().get(0), holder.productIv.getResources().getDisplayMetrics().widthPixels);
                holder.productIv.setVisibility(View.VISIBLE);
            }


            // A missing avatar is logged with the product id, and loading then continues as usual.
            if (StringUtil.isEmpty(data.getAvatar())) {
                Logger.d("productId " + data.getProductId());
            }
            ZR.setCircleImage(holder.userIconIv, data.getAvatar());
            ZR.setImageViewWithOutCenterCropAndPreview(holder.gradeIv, data.getGradeImage());

            if (data.getNickname().length() > 7) {
                holder.userNameTv.setText(data.getNickname().substring(0, 6) + "…");
            } else {
                holder.userNameTv.setText(data.getNickname());
            }
            holder.productName.setText(data.getTitle());
            holder.destTv.setText(data.getIntroduce());


            // Topic tags are rebuilt the same way as image strips. They are hidden when there are
            // none; otherwise the layout is cleared and refilled with one tappable tag per topic.
            if (data.getTopics() == null || data.getTopics().isEmpty()) {
                holder.tagLayout.setVisibility(View.GONE);
            } else {

                holder.tagLayout.setVisibility(View.VISIBLE);

                LayoutInflater inflater = (LayoutInflater) holder.tagLayout.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                holder.tagLayout.removeAllViews();
                for (Topics topics : data.getTopics()) {
                    View v = inflater.inflate(R.layout.topic_title_item, null);
                    TextView textView = v.findViewById(R.id.tag_tv);
                    textView.setText(topics.getTitle());

                    // Each tag logs its topic title and opens HuaTiXiangQingActivity with its own
                    // topic id, captured from the loop variable.
                    textView.setOnClickListener(v1 -> {
                        ZApplication.APP.get().sentEvent("ChefTalk_Follow_ChefApp_900074", "Click",
                                "A::作品介绍_B::作品:" + data.getTitle() + "_C::" + data.getProductId() +
                                        "_D::" + "" + "_E::" + data.getNickname() + "_F::" + data.getAid() + "_G::话题:" + topics.getTitle());

                        Intent intent = new Intent(textView.getContext(), HuaTiXiangQingActivity.class);
                        intent.putExtra("TOPIC_ID", topics.getTopicId());
                        textView.getContext().startActivity(intent);
                    });

                    holder.tagLayout.addView(v);
                }


            }

            // Comment preview. The adapter receives a ProductDetail that carries only the title
            // and id as p, and setDataByRefresh fills it from the comments embedded in the feed
            // item.
            AllCommentsInProductAdapter adapter = new AllCommentsInProductAdapter(data.getProductId(), data.getAid());
            ProductDetail pd = new ProductDetail();
            pd.setTitle(data.getTitle());
            pd.setId(data.getProductId());
            adapter.p = pd;
            holder.commentRecyclerView.setAdapter(adapter);
            holder.commentRecyclerView.setHasFixedSize(true);
            adapter.guanzhu = guanzhu;
            adapter.setDataByRefresh(data.getComments());

            holder.userLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZApplication.APP.get().sentEvent("ChefTalk_Follow_ChefApp_900074", "Click",
                            "A::作品介绍_B::作品:" + data.getTitle() + "_C::" + data.getProductId() +
                                    "_D::" + "" + "_E::" + data.getNickname() + "_F::" + data.getAid() + "_G::厨师头像");
                    Intent intent = new Intent(v.getContext(), UserActivity.class);
                    intent.putExtra("USER_ID", data.getAid());
                    v.getContext().startActivity(intent);
                }
            });

            // Tapping the image opens the product page when there is no video. With a video, it
            // hides the overlay and the image, then starts in-place playback and focuses the
            // player.
            holder.productIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (StringUtil.isEmpty(data.getVideoUrl())) {
                        Intent intent = new Intent(v.getContext(), ZuoPinXiangQingActivity.class);
                        intent.putExtra("PRODUCT_ID", data.getProductId());
                        intent.putExtra("SOURCE_TYPE", "other");
                        v.getContext().startActivity(intent);
                    } else {


                        holder.playIcon.setVisibility(View.GONE);
                        holder.translucnetBg.setVisibility(View.GONE);
                        holder.productIv.setVisibility(View.GONE);

                        if (holder.video_view != null) {
                            holder.video_view.setVisibility(View.VISIBLE);
                            holder.video_view.start();
                            holder.video_view.requestFocus();
                        }
                    }

                }
            });

            // A tap anywhere else on the card always opens the product page, with SOURCE_TYPE set
            // to other.
            holder.rootView.setOnClickListener(v -> {
                Intent intent = new Intent(v.getContext(), ZuoPinXiangQingActivity.class);
                intent.putExtra("PRODUCT_ID", data.getProductId());
                intent.putExtra("SOURCE_TYPE", "other");
                v.getContext().startActivity(intent);
            });

        }
    }


    /**
     * Reports a product. It logs report and dialog-view events, then fetches the report options
     * through selectData with type 16. The dialog is built only if that fetch succeeds, so a
     * failed fetch shows nothing.
     */
    private void jubao(Context context, RemmendProductList data) {
        ZApplication.APP.get().sentEvent("ChefTalk_Follow_ChefApp_900074", "Report",
                "A::作品介绍_B::作品:" + data.getTitle() + "_C::" + data.getProductId() +
                        "_D::" + "" + "_E::" + data.getNickname() + "_F::" + data.getAid());


        ZApplication.APP.get().sentEvent("ChefTalk_ChefApp_900074", "View",
                "A::举报弹窗_B::_C::_D::_E::_F::_G::View");

        BaseDataRequest r = new BaseDataRequest();
        r.setType(16);
        APIClient.getInstance().apiInterface.selectData(r).enqueue(new ZCallBackWithProgress<RespBody<List<KeyValue>>>() {
            @Override
            public void callBack(RespBody<List<KeyValue>> response) {
                if (!fail) {
                    // The dialog uses the context passed in, which is the share button's context
                    // at the call sites.
                    Dialog dialog = new Dialog(context);

                    dialog.setContentView(R.layout.dialog_report);

                    dialog.findViewById(R.id.close_button).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ZApplication.APP.get().sentEvent("ChefTalk_ChefApp_900074", "Close",
                                    "A::举报弹窗_B::_C::_D::_E::_F::_G::Close");
                            dialog.dismiss();
                        }
                    });

                    TextView titleTv = dialog.findViewById(R.id.dialog_title_tv);
                    // The heading quotes the product title.
                    titleTv.setText("举报" + "\"" + data.getTitle() + "\"");

                    RecyclerView recyclerView = dialog.findViewById(R.id.recycler_view);
                    // Lays the report options out in two columns.
                    recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2));

                    // With null options the grid stays empty, but the confirm and close buttons
                    // still work.
                    if (response.data != null) {
                        ReportDialogAdapter adapter = new ReportDialogAdapter(R.layout.report_dialog_item, response.data);
                        recyclerView.setAdapter(adapter);
                        recyclerView.setHasFixedSize(true);

                        adapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int pos) {
                                // Stores the tapped option in the shared selectedTag field so the
                                // confirm button can read it.
                                selectedTag = (KeyValue) adapter.getData().get(pos);

                                // Restyles every option after a tap.
                                // findViewHolderForAdapterPosition returns holders only for
                                // options currently laid out, and null ones are skipped. The match
                                // gets white text on the selected background; the rest get
                                // secondary text on the plain background.
                                for (int i = 0; i < adapter.getData().size(); ++i) {
                                    KeyValue keyvalue = (KeyValue) adapter.getData().get(i);
                                    BaseViewHolder holder = (BaseViewHolder) recyclerView.findViewHolderForAdapterPosition(i);
                                    if (holder != null) {
                                        // Compared by reference, which matches because selectedTag
                                        // was taken from this same data list.
                                        if (keyvalue == selectedTag) {
                                            holder.setTextColorRes(R.id.textview,R.color.white);
                                            holder.setBackgroundResource(R.id.textview,R.drawable.select_tag_bg);
                                        }else {
                                            holder.setTextColorRes(R.id.textview,R.color.secondaryText);
                                            holder.setBackgroundResource(R.id.textview,R.drawable.share_tag_bg1);
                                        }
                                    }
                                }
                            }
                        });
                    }


                    dialog.findViewById(R.id.confirm_bt).setOnClickListener(v -> {

                        ZApplication.APP.get().sentEvent("ChefTalk_ChefApp_900074", "Click",
                                "A::举报弹窗_B::_C::_D::_E::_F::_G::确定");

                        // Sends productComplain with the chosen option's value only when an option
                        // has been chosen. The response is not used, and the dialog closes either
                        // way.
                        if (selectedTag != null) {
                            ProductRequest r = new ProductRequest(data.getProductId());
                            r.setComplainType(selectedTag.getV());

                            APIClient.getInstance().apiInterface.productComplain(r).enqueue(new ZCallBackWithProgress<RespBody>() {
                                @Override
                                public void callBack(RespBody response) {
                                }
                            });
                        }
                        dialog.dismiss();
                    });

                    // A touch outside the dialog also closes it.
                    dialog.setCanceledOnTouchOutside(true);

                    dialog.show();

                }
            }
        });
    }

    /**
     * Collects feedback on a product. It logs a suggestion event and a dialog view, then shows the
     * dialog_join_in layout retitled as feedback with a hint. Unlike jubao, no network call comes
     * before the dialog.
     */
    private void feedback(Context context, RemmendProductList data) {
        ZApplication.APP.get().sentEvent("ChefTalk_Follow_ChefApp_900074", "Suggestion",
                "A::作品介绍_B::作品:" + data.getTitle() + "_C::" + data.getProductId() +
                        "_D::" + "" + "_E::" + data.getNickname() + "_F::" + data.getAid());
        ZApplication.APP.get().sentEvent("ChefTalk_ChefApp_900074", "View",
                "A::意见反馈弹窗_B::_C::_D::_E::_F::_G::View");

        Dialog dialog = new Dialog(context);

        dialog.setContentView(R.layout.dialog_join_in);

        dialog.findViewById(R.id.close_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZApplication.APP.get().sentEvent("ChefTalk_ChefApp_900074", "Close",
                        "A::意见反馈弹窗_B::_C::_D::_E::_F::_G::Close");
                dialog.dismiss();
            }
        });

        TextView titleTv = dialog.findViewById(R.id.dialog_title_tv);

        EditText editText = dialog.findViewById(R.id.des_et);

        editText.setHint("请输入您遇到的问题，感谢您帮助我们不断完善产品！");
        titleTv.setText("意见反馈");

        dialog.findViewById(R.id.confirm_bt).setOnClickListener(v -> {

            ZApplication.APP.get().sentEvent("ChefTalk_ChefApp_900074", "Click",
                    "A::意见反馈弹窗_B::_C::_D::_E::_F::_G::确定");


            Editable des = editText.getText();
            // Empty input skips the request but still closes the dialog. Non-empty text is sent as
            // msg through adviseProduct.
            if (!StringUtil.isEmpty(des)) {

                ProductRequest r = new ProductRequest(data.getProductId());
                r.setMsg(des.toString());

                APIClient.getInstance().apiInterface.adviseProduct(r).enqueue(new ZCallBackWithProgress<RespBody>() {
                    @Override
                    public void callBack(RespBody response) {
                    }
                });
            }
            dialog.dismiss();
        });

        dialog.setCanceledOnTouchOutside(true);

        dialog.show();
    }


    /**
     * Shares a product. Glide loads the first product image as a bitmap: success shares with a 150
     * by 150 scaled copy, and failure shares the same link and text without an image. Index 0 of
     * the product images is read before loading begins.
     */
    private void shareMyOwn(Context context, RemmendProductList data,
                            int pos) {

        Glide.with(context)
                .asBitmap()
                .load(data.getProductImage().get(0))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // shared makes the no-image share run at most once, even if this target
                        // reports a load failure more than once.
                        if (shared)
                            return;

                        shared = true;

                        ShareParams params = new ShareParams();
                        // The link is the SHARE_PRODUCT preference value followed by the product
                        // id.
                        params.setUrl(ZPreference.pref.getString("SHARE_PRODUCT", "") + data.getProductId());
                        params.setTitle(data.getTitle());

                        params.setText("这是" + data.getNickname() + "发布的菜式，有请各位大厨速来点评！");
                        params.setShareType(3);

                        // The platform defaults to WeChat; codes 2, 3 and 4 switch it to Moments,
                        // QQ and QZone.
                        String platform = Wechat.Name;
                        if (pos == 1) {
                            platform = Wechat.Name;
                        } else if (pos == 2) {
                            platform = WechatMoments.Name;
                        } else if (pos == 3) {
                            platform = QQ.Name;
                        } else if (pos == 4) {
                            platform = QZone.Name;
                        }

                        // Campaign parameters are appended with & when the link already contains ?
                        // and no v=, and with ? otherwise. The term is today's date in yyyyMMdd
                        // form. A link with no query at all therefore gains a new ? before the
                        // parameters.
                        if (params.getUrl().contains("?") && !params.getUrl().contains("v=")) {
                            params.setUrl(params.getUrl() + "&utm_medium=other&utm_source=app&utm_campaign=chefapp-ufs-900074&utm_content=share-officialsite&utm_term=" + DateTime.now().toString("yyyyMMdd"));
                        } else {
                            params.setUrl(params.getUrl() + "?utm_medium=other&utm_source=app&utm_campaign=chefapp-ufs-900074&utm_content=share-officialsite&utm_term=" + DateTime.now().toString("yyyyMMdd"));
                        }

                        JShareInterface.share(platform, params, new PlatActionListener() {
                            @Override
                            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                Logger.d("share success");

                                // On completion, the share is recorded with shareAdd using the
                                // user id, the link without campaign parameters, and module 2. The
                                // channel is 1 for code 1 and 2 for any higher code.
                                ShareSuccess request = new ShareSuccess();
                                request.setAid(ZPreference.getUserId());
                                request.setLink(ZPreference.pref.getString("SHARE_PRODUCT", "") + data.getProductId());
                                request.setChannel(pos > 1 ? 2 : 1);

                                request.setModule(2);
                                APIClient.getInstance().apiInterface.shareAdd(request).enqueue(new ZCallBackWithProgress<RespBody<ShareResponse>>() {
                                    @Override
                                    public void callBack(RespBody<ShareResponse> response) {
                                        // Any toast message returned by the server is shown only
                                        // when the call did not fail and the message is not empty.
                                        if (!fail) {
                                            if (response.data != null && !StringUtil.isEmpty(response.data.getToastMessage()))
                                                ZToast.toast(response.data.getToastMessage());
                                        }
                                    }
                                });

                            }

                            // Share errors and cancels are only logged.
                            @Override
                            public void onError(Platform platform, int i, int i1, Throwable throwable) {
                                Logger.d("share onError");
                            }

                            @Override
                            public void onCancel(Platform platform, int i) {
                                Logger.d("share onCancel");
                            }
                        });
                    }

                    // Lives in the anonymous target, so each call to shareMyOwn starts with its
                    // own flag.
                    boolean shared = false;

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        ShareParams params = new ShareParams();
                        params.setUrl(ZPreference.pref.getString("SHARE_PRODUCT", "") + data.getProductId());
                        params.setTitle(data.getTitle());

                        params.setText("这是" + data.getNickname() + "发布的菜式，有请各位大厨速来点评！");
                        params.setShareType(3);

                        // The thumbnail is rescaled to exactly 150 by 150 with filtering, without
                        // keeping the source aspect ratio.
                        params.setImageData(Bitmap.createScaledBitmap(resource, 150, 150, true));

                        String platform = Wechat.Name;
                        if (pos == 1) {
                            platform = Wechat.Name;
                        } else if (pos == 2) {
                            platform = WechatMoments.Name;
                        } else if (pos == 3) {
                            platform = QQ.Name;
                        } else if (pos == 4) {
                            platform = QZone.Name;
                        }

                        if (params.getUrl().contains("?") && !params.getUrl().contains("v=")) {
                            params.setUrl(params.getUrl() + "&utm_medium=other&utm_source=app&utm_campaign=chefapp-ufs-900074&utm_content=share-officialsite&utm_term=" + DateTime.now().toString("yyyyMMdd"));
                        } else {
                            params.setUrl(params.getUrl() + "?utm_medium=other&utm_source=app&utm_campaign=chefapp-ufs-900074&utm_content=share-officialsite&utm_term=" + DateTime.now().toString("yyyyMMdd"));
                        }

                        JShareInterface.share(platform, params, new PlatActionListener() {
                            @Override
                            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                Logger.d("share success");

                                ShareSuccess request = new ShareSuccess();
                                request.setAid(ZPreference.getUserId());
                                request.setLink(ZPreference.pref.getString("SHARE_PRODUCT", "") + data.getProductId());
                                request.setChannel(pos > 1 ? 2 : 1);

                                request.setModule(2);
                                APIClient.getInstance().apiInterface.shareAdd(request).enqueue(new ZCallBackWithProgress<RespBody<ShareResponse>>() {
                                    @Override
                                    public void callBack(RespBody<ShareResponse> response) {
                                        if (!fail) {
                                            if (response.data != null && !StringUtil.isEmpty(response.data.getToastMessage()))
                                                ZToast.toast(response.data.getToastMessage());
                                        }
                                    }
                                });

                            }

                            @Override
                            public void onError(Platform platform, int i, int i1, Throwable throwable) {
                                Logger.d("share onError");
                            }

                            @Override
                            public void onCancel(Platform platform, int i) {
                                Logger.d("share onCancel");
                            }
                        });
                    }
                });


    }


    /**
     * Reports a question or an answer. It uses the same option fetch, dialog and highlight logic
     * as jubao, but the heading is the bare topic title and the complaint goes to
     * communityCommentComplain.
     */
    private void jubao2(Context context, QuestionDetail topic, QuestionDetail comment) {
        BaseDataRequest r = new BaseDataRequest();
        r.setType(16);
        APIClient.getInstance()
                .apiInterface
                .selectData(r)
                .enqueue(new ZCallBackWithProgress<RespBody<List<KeyValue>>>() {
                    @Override
                    public void callBack(RespBody<List<KeyValue>> response) {
                        if (!fail) {
                            Dialog dialog = new Dialog(context);

                            dialog.setContentView(R.layout.dialog_report);

                            dialog.findViewById(R.id.close_button).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ZApplication.APP.get().sentEvent("ChefTalk_ChefApp_900074", "Close",
                                            "A::举报弹窗_B::_C::_D::_E::_F::_G::Close");
                                    dialog.dismiss();
                                }
                            });

                            TextView titleTv = dialog.findViewById(R.id.dialog_title_tv);
                            titleTv.setText(topic.getTitle());

                            RecyclerView recyclerView = dialog.findViewById(R.id.recycler_view);
                            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2));

                            if (response.data != null) {
                                ReportDialogAdapter adapter = new ReportDialogAdapter(R.layout.report_dialog_item, response.data);
                                recyclerView.setAdapter(adapter);
                                recyclerView.setHasFixedSize(true);

                                adapter.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int pos) {
                                        selectedTag = (KeyValue) adapter.getData().get(pos);

                                        for (int i = 0; i < adapter.getData().size(); ++i) {
                                            KeyValue keyvalue = (KeyValue) adapter.getData().get(i);
                                            BaseViewHolder holder = (BaseViewHolder) recyclerView.findViewHolderForAdapterPosition(i);
                                            if (holder != null) {
                                                if (keyvalue == selectedTag) {
                                                    holder.setTextColorRes(R.id.textview, R.color.white);
                                                    holder.setBackgroundResource(R.id.textview, R.drawable.select_tag_bg);
                                                } else {
                                                    holder.setTextColorRes(R.id.textview, R.color.secondaryText);
                                                    holder.setBackgroundResource(R.id.textview, R.drawable.share_tag_bg1);
                                                }
                                            }
                                        }
                                    }
                                });
                            }


                            dialog.findViewById(R.id.confirm_bt).setOnClickListener(v -> {

                                ZApplication.APP.get().sentEvent("ChefTalk_ChefApp_900074", "Click",
                                        "A::举报弹窗_B::_C::_D::_E::_F::_G::确定");

                                if (selectedTag != null) {
                                    // The complaint always carries the topic id. With an answer it
                                    // adds type 1 and the answer's commentId; without one it uses
                                    // type 0. The chosen option's value is set separately through
                                    // setComplainType.
                                    ProductRequest r = new ProductRequest();

                                    r.setTopicId(topic.getTopicId());
                                    if (comment != null) {
                                        r.setCompalinType("1");
                                        r.setCommentId(comment.getCommentId());
                                    } else {
                                        r.setCompalinType("0");
                                    }
                                    r.setComplainType(selectedTag.getV());

                                    APIClient.getInstance().apiInterface.communityCommentComplain(r).enqueue(new ZCallBackWithProgress<RespBody>() {
                                        @Override
                                        public void callBack(RespBody response) {
                                        }
                                    });
                                }
                                dialog.dismiss();
                            });

                            dialog.setCanceledOnTouchOutside(true);

                            dialog.show();

                        }
                    }
                });
    }


    /**
     * Collects feedback on a question or an answer. The dialog matches feedback, but the request
     * carries the topic id, type 1 with commentId for an answer or type 0 for a question, and the
     * text as content.
     */
    private void feedback2(Context context, QuestionDetail topic, QuestionDetail comment) {
        Dialog dialog = new Dialog(context);

        dialog.setContentView(R.layout.dialog_join_in);

        dialog.findViewById(R.id.close_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZApplication.APP.get().sentEvent("ChefTalk_ChefApp_900074", "Close",
                        "A::意见反馈弹窗_B::_C::_D::_E::_F::_G::Close");
                dialog.dismiss();
            }
        });

        TextView titleTv = dialog.findViewById(R.id.dialog_title_tv);

        EditText editText = dialog.findViewById(R.id.des_et);

        editText.setHint("请输入您遇到的问题，感谢您帮助我们不断完善产品！");
        titleTv.setText("意见反馈");

        dialog.findViewById(R.id.confirm_bt).setOnClickListener(v -> {

            ZApplication.APP.get().sentEvent("ChefTalk_ChefApp_900074", "Click",
                    "A::意见反馈弹窗_B::_C::_D::_E::_F::_G::确定");


            Editable des = editText.getText();
            // Empty input skips communityAdvise, but the dialog still closes.
            if (!StringUtil.isEmpty(des)) {

                ProductRequest r = new ProductRequest();

                r.setTopicId(topic.getTopicId());
                if (comment != null) {
                    r.setCompalinType("1");
                    r.setCommentId(comment.getCommentId());
                } else {
                    r.setCompalinType("0");
                }
                r.setContent(des.toString());

                APIClient.getInstance().apiInterface.communityAdvise(r).enqueue(new ZCallBackWithProgress<RespBody>() {
                    @Override
                    public void callBack(RespBody response) {
                    }
                });
            }
            dialog.dismiss();
        });

        dialog.setCanceledOnTouchOutside(true);

        dialog.show();
    }


    /**
     * Shares a question, using the author's avatar as the thumbnail. The title combines the
     * author's nickname and the question title, and the text gives the answer count. The
     * load-failure path shares the same content without an image.
     */
    private void shareMyOwn2(Context context, QuestionDetail data,
                             int pos,
                             QuestionDetail comment) {

        Glide.with(context)
                .asBitmap()
                .load(data.getAvatar())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (shared)
                            return;

                        shared = true;

                        ShareParams params = new ShareParams();
                        // The link is the SHARE_QUESTION preference value plus the topic id, with
                        // a slash and the comment id added when a comment is given. Topic 7 with
                        // comment 31 ends in 7/31; without a comment it ends in 7.
                        String url = ZPreference.pref.getString("SHARE_QUESTION", "") + data.getTopicId();
                        if (comment != null) {
                            url += "/" + comment.getCommentId();
                        }

                        params.setUrl(url);
                        params.setTitle(data.getNickname() + "邀你回答:" + data.getTitle());

                        params.setText(data.getCommentNum() + "个回答!");
                        params.setShareType(3);

                        String platform = Wechat.Name;
                        if (pos == 1) {
                            platform = Wechat.Name;
                        } else if (pos == 2) {
                            platform = WechatMoments.Name;
                        } else if (pos == 3) {
                            platform = QQ.Name;
                        } else if (pos == 4) {
                            platform = QZone.Name;
                        }

                        if (params.getUrl().contains("?") && !params.getUrl().contains("v=")) {
                            params.setUrl(params.getUrl() + "&utm_medium=other&utm_source=app&utm_campaign=chefapp-ufs-900074&utm_content=share-officialsite&utm_term=" + DateTime.now().toString("yyyyMMdd"));
                        } else {
                            params.setUrl(params.getUrl() + "?utm_medium=other&utm_source=app&utm_campaign=chefapp-ufs-900074&utm_content=share-officialsite&utm_term=" + DateTime.now().toString("yyyyMMdd"));
                        }

                        JShareInterface.share(platform, params, new PlatActionListener() {
                            @Override
                            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                Logger.d("share success");

                                ShareSuccess request = new ShareSuccess();
                                request.setAid(ZPreference.getUserId());
                                // The link recorded with shareAdd is built from the SHARE_PRODUCT
                                // preference and getId, not from the question link that was
                                // shared.
                                request.setLink(ZPreference.pref.getString("SHARE_PRODUCT", "") + data.getId());
                                request.setChannel(pos > 1 ? 2 : 1);

                                request.setModule(2);
                                APIClient.getInstance().apiInterface.shareAdd(request).enqueue(new ZCallBackWithProgress<RespBody<ShareResponse>>() {
                                    @Override
                                    public void callBack(RespBody<ShareResponse> response) {
                                        if (!fail) {
                                            if (response.data != null && !StringUtil.isEmpty(response.data.getToastMessage()))
                                                ZToast.toast(response.data.getToastMessage());
                                        }
                                    }
                                });

                            }

                            @Override
                            public void onError(Platform platform, int i, int i1, Throwable throwable) {
                                Logger.d("share onError");
                            }

                            @Override
                            public void onCancel(Platform platform, int i) {
                                Logger.d("share onCancel");
                            }
                        });
                    }

                    boolean shared = false;

                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        ShareParams params = new ShareParams();

                        String url = ZPreference.pref.getString("SHARE_QUESTION", "") + data.getTopicId();
                        if (comment != null) {
                            url += "/" + comment.getCommentId();
                        }

                        params.setUrl(url);
                        params.setTitle(data.getNickname() + "邀你回答:" + data.getTitle());

                        params.setText(data.getCommentNum() + "个回答!");
                        params.setShareType(3);

                        // The avatar is scaled to a 150 by 150 thumbnail, the same as product
                        // shares.
                        params.setImageData(Bitmap.createScaledBitmap(bitmap, 150, 150, true));

                        String platform = Wechat.Name;
                        if (pos == 1) {
                            platform = Wechat.Name;
                        } else if (pos == 2) {
                            platform = WechatMoments.Name;
                        } else if (pos == 3) {
                            platform = QQ.Name;
                        } else if (pos == 4) {
                            platform = QZone.Name;
                        }


                        if (params.getUrl().contains("?") && !params.getUrl().contains("v=")) {
                            params.setUrl(params.getUrl() + "&utm_medium=other&utm_source=app&utm_campaign=chefapp-ufs-900074&utm_content=share-officialsite&utm_term=" + DateTime.now().toString("yyyyMMdd"));
                        } else {
                            params.setUrl(params.getUrl() + "?utm_medium=other&utm_source=app&utm_campaign=chefapp-ufs-900074&utm_content=share-officialsite&utm_term=" + DateTime.now().toString("yyyyMMdd"));
                        }

                        JShareInterface.share(platform, params, new PlatActionListener() {
                            @Override
                            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                Logger.d("share success");

                                ShareSuccess request = new ShareSuccess();
                                request.setAid(ZPreference.getUserId());
                                request.setLink(ZPreference.pref.getString("SHARE_PRODUCT", "") + data.getId());
                                request.setChannel(pos > 1 ? 2 : 1);

                                request.setModule(2);
                                APIClient.getInstance().apiInterface.shareAdd(request).enqueue(new ZCallBackWithProgress<RespBody<ShareResponse>>() {
                                    @Override
                                    public void callBack(RespBody<ShareResponse> response) {
                                        if (!fail) {
                                            if (response.data != null && !StringUtil.isEmpty(response.data.getToastMessage()))
                                                ZToast.toast(response.data.getToastMessage());
                                        }
                                    }
                                });

                            }

                            @Override
                            public void onError(Platform platform, int i, int i1, Throwable throwable) {
                                Logger.d("share onError");
                            }

                            @Override
                            public void onCancel(Platform platform, int i) {
                                Logger.d("share onCancel");
                            }
                        });
                    }
                });


    }


    /**
     * Shares an answer. It follows the same link rule and avatar thumbnail as shareMyOwn2, but the
     * title is the question title and the text names the topic's nickname and praise count.
     */
    private void shareMyOwn3(Context context, QuestionDetail data,
                             int pos,
                             QuestionDetail comment) {

        Glide.with(context)
                .asBitmap()
                .load(data.getAvatar())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (shared)
                            return;

                        shared = true;

                        ShareParams params = new ShareParams();
                        // Callers pass the answer as comment, so the link ends with the topic id,
                        // a slash and the answer's commentId.
                        String url = ZPreference.pref.getString("SHARE_QUESTION", "") + data.getTopicId();
                        if (comment != null) {
                            url += "/" + comment.getCommentId();
                        }

                        params.setUrl(url);
                        params.setTitle(data.getTitle());

                        // The praise count and nickname are read from the topic object passed as
                        // data.
                        params.setText(data.getNickname() + "的回答，被" + data.getPraiseNumber() + "人赞成");
                        params.setShareType(3);

                        String platform = Wechat.Name;
                        if (pos == 1) {
                            platform = Wechat.Name;
                        } else if (pos == 2) {
                            platform = WechatMoments.Name;
                        } else if (pos == 3) {
                            platform = QQ.Name;
                        } else if (pos == 4) {
                            platform = QZone.Name;
                        }

                        if (params.getUrl().contains("?") && !params.getUrl().contains("v=")) {
                            params.setUrl(params.getUrl() + "&utm_medium=other&utm_source=app&utm_campaign=chefapp-ufs-900074&utm_content=share-officialsite&utm_term=" + DateTime.now().toString("yyyyMMdd"));
                        } else {
                            params.setUrl(params.getUrl() + "?utm_medium=other&utm_source=app&utm_campaign=chefapp-ufs-900074&utm_content=share-officialsite&utm_term=" + DateTime.now().toString("yyyyMMdd"));
                        }

                        JShareInterface.share(platform, params, new PlatActionListener() {
                            @Override
                            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                Logger.d("share success");

                                ShareSuccess request = new ShareSuccess();
                                request.setAid(ZPreference.getUserId());
                                // As in shareMyOwn2, the recorded link uses the SHARE_PRODUCT
                                // prefix and getId.
                                request.setLink(ZPreference.pref.getString("SHARE_PRODUCT", "") + data.getId());
                                request.setChannel(pos > 1 ? 2 : 1);

                                request.setModule(2);
                                APIClient.getInstance().apiInterface.shareAdd(request).enqueue(new ZCallBackWithProgress<RespBody<ShareResponse>>() {
                                    @Override
                                    public void callBack(RespBody<ShareResponse> response) {
                                        if (!fail) {
                                            if (response.data != null && !StringUtil.isEmpty(response.data.getToastMessage()))
                                                ZToast.toast(response.data.getToastMessage());
                                        }
                                    }
                                });

                            }

                            @Override
                            public void onError(Platform platform, int i, int i1, Throwable throwable) {
                                Logger.d("share onError");
                            }

                            @Override
                            public void onCancel(Platform platform, int i) {
                                Logger.d("share onCancel");
                            }
                        });
                    }

                    boolean shared = false;

                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        ShareParams params = new ShareParams();
                        String url = ZPreference.pref.getString("SHARE_QUESTION", "") + data.getTopicId();
                        if (comment != null) {
                            url += "/" + comment.getCommentId();
                        }

                        params.setUrl(url);
                        params.setTitle(data.getTitle());

                        params.setText(data.getNickname() + "的回答，被" + data.getPraiseNumber() + "人赞成");
                        params.setShareType(3);

                        params.setImageData(Bitmap.createScaledBitmap(bitmap, 150, 150, true));

                        String platform = Wechat.Name;
                        if (pos == 1) {
                            platform = Wechat.Name;
                        } else if (pos == 2) {
                            platform = WechatMoments.Name;
                        } else if (pos == 3) {
                            platform = QQ.Name;
                        } else if (pos == 4) {
                            platform = QZone.Name;
                        }

                        if (params.getUrl().contains("?") && !params.getUrl().contains("v=")) {
                            params.setUrl(params.getUrl() + "&utm_medium=other&utm_source=app&utm_campaign=chefapp-ufs-900074&utm_content=share-officialsite&utm_term=" + DateTime.now().toString("yyyyMMdd"));
                        } else {
                            params.setUrl(params.getUrl() + "?utm_medium=other&utm_source=app&utm_campaign=chefapp-ufs-900074&utm_content=share-officialsite&utm_term=" + DateTime.now().toString("yyyyMMdd"));
                        }

                        JShareInterface.share(platform, params, new PlatActionListener() {
                            @Override
                            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                Logger.d("share success");

                                ShareSuccess request = new ShareSuccess();
                                request.setAid(ZPreference.getUserId());
                                request.setLink(ZPreference.pref.getString("SHARE_PRODUCT", "") + data.getId());
                                request.setChannel(pos > 1 ? 2 : 1);

                                request.setModule(2);
                                APIClient.getInstance().apiInterface.shareAdd(request).enqueue(new ZCallBackWithProgress<RespBody<ShareResponse>>() {
                                    @Override
                                    public void callBack(RespBody<ShareResponse> response) {
                                        if (!fail) {
                                            if (response.data != null && !StringUtil.isEmpty(response.data.getToastMessage()))
                                                ZToast.toast(response.data.getToastMessage());
                                        }
                                    }
                                });

                            }

                            @Override
                            public void onError(Platform platform, int i, int i1, Throwable throwable) {
                                Logger.d("share onError");
                            }

                            @Override
                            public void onCancel(Platform platform, int i) {
                                Logger.d("share onCancel");
                            }
                        });
                    }
                });


    }

    /**
     * Prepares a feed player: hides the control bar and title bar, keeps the screen on, loops
     * playback and turns autoplay off, so a bound video waits until start is called.
     */
    private void initAliyunPlayerView(AliyunVodPlayerView mAliyunVodPlayerView) {
        // A null view returns at once.
        if (mAliyunVodPlayerView == null) {
            return;
        }
        // mControlView is checked because the player view may not have a control view.
        if (mAliyunVodPlayerView.mControlView != null) {
            mAliyunVodPlayerView.mControlView.setControlBarCanShow(false);
        }
        mAliyunVodPlayerView.setTitleBarCanShow(false); //禁用标题控件
        mAliyunVodPlayerView.setKeepScreenOn(true);
        // Playing cache is turned off. The cache path, a 3600-second duration and a 300 MB size
        // are still passed with it.
        mAliyunVodPlayerView.setPlayingCache(false, Environment
                        .getExternalStorageDirectory().getAbsolutePath() + "/test_save_cache",
                60 * 60 /*时长, s */, 300 /*大小，MB*/);
        mAliyunVodPlayerView.setTheme(AliyunVodPlayerView.Theme.Orange);
        mAliyunVodPlayerView.setCirclePlay(true);
        mAliyunVodPlayerView.setAutoPlay(false);
        // pause keeps a freshly configured player idle, so only explicit start calls play video.
        mAliyunVodPlayerView.pause();
        mAliyunVodPlayerView.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                // Player errors are only logged, as the error code joined to its message.
                Logger.d(errorInfo.getCode() + errorInfo.getMsg());
            }
        });
        // Scales video to fit inside the view while keeping its aspect ratio.
        mAliyunVodPlayerView.setVideoScalingMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
    }


    /**
     * Fetches a product's detail again and rebuilds its comment preview on the given views. It
     * uses the same more-button threshold of 3 and the same adapter setup as the product card, but
     * with data from the server response. The work runs asynchronously after the request returns.
     */
    public void loadData(long productId, Button moreCommentButton, RecyclerView commentRecyclerView, boolean guanzhu) {
        ProductRequest request = new ProductRequest(productId);
        APIClient.getInstance().apiInterface.getProductDetail(request).enqueue(new ZCallBackWithProgress<RespBody<ProductDetail>>() {
            @Override
            public void callBack(RespBody<ProductDetail> response) {
                if (!fail) {
                    ProductDetail data = response.data;

                    if (data.getCommentNum() > 3L) {
                        moreCommentButton.setVisibility(View.VISIBLE);
                        moreCommentButton.setText("查看全部" + data.getCommentNum() + "评论");
                    } else {
                        moreCommentButton.setVisibility(View.GONE);
                    }

                    // The rebuilt adapter takes its author aid from the response, while the
                    // product id comes from the caller.
                    AllCommentsInProductAdapter adapter = new AllCommentsInProductAdapter(productId, data.getAid());
                    ProductDetail pd = new ProductDetail();
                    pd.setTitle(data.getTitle());
                    pd.setId(productId);
                    adapter.p = pd;
                    commentRecyclerView.setAdapter(adapter);
                    commentRecyclerView.setHasFixedSize(true);
                    adapter.guanzhu = guanzhu;

                    adapter.setDataByRefresh(data.getComments());
                }
            }
        });
    }

    /**
     * Reads the system navigation_bar_height dimension through the current activity's resources,
     * logs it, and returns it in pixels.
     */
    private int getNavigationBarHeight() {

        Resources resources = ZActivityManager.getInstance().getCurrentActivity().getResources();

        // The dimension is looked up by name in the android package, so the id comes from the
        // platform resources.
        int resourceId = resources.getIdentifier("navigation_bar_height",

                "dimen", "android");

        int height = resources.getDimensionPixelSize(resourceId);

        Logger.d("dbw", "Navi height:" + height);

        return height;

    }

    /**
     * Compares the display's full height with its usable height. A difference, for example 2340
     * real against 2214 usable, means the system reserves space such as a navigation bar, and the
     * method returns true.
     */
    private boolean isBottomNavShow() {

        Display defaultDisplay = ZActivityManager.getInstance().getCurrentActivity().getWindowManager().getDefaultDisplay();

        Point realPoint = new Point();

        Point horizonPoint = new Point();

        defaultDisplay.getSize(horizonPoint);

        defaultDisplay.getRealSize(realPoint);

        return realPoint.y != horizonPoint.y;

    }

    /**
     * Left empty because onBindViewHolder is overridden and does all of the binding without
     * calling super.
     */
    @Override
    protected void convert(@NonNull GuanzhuViewHolder holder, HomeGuanzhuResponse data) {

    }

    @Override
    public int getItemCount() {
        // A null list, possible after setDataByRefresh(null), is counted as empty.
        if (list == null) return 0;
        return list.size();
    }


    /**
     * With an existing list, the new items are appended to list and also handed to addData.
     * With no list, the caller's list is adopted by reference and set as the adapter
     * data.
     */
    public void setData(List<HomeGuanzhuResponse> data) {
        if (list != null) {
            int pos = list.size();
            // Appends to list because binding reads from it, and also calls addData so the base
            // adapter is given the new items.
            list.addAll(data);
            addData(data);
        } else {
            list = data;
            setList(list);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Maps server type codes to view types: 2 gives the header, 3 a question, 4 an answer, and
        // anything else a product card.
        HomeGuanzhuResponse item = list.get(position);
        if (item.getType() == 2) return TYPE_FIRST;
        else if (item.getType() == 3) return TYPE_ASK;
        else if (item.getType() == 4) return TYPE_ANSWER;
        return TYPE_NORMAL;
    }

    /**
     * Replaces the list with the caller's list by reference, so the adapter and the caller share
     * it. Later setData calls append into that same caller-owned list.
     */
    public void setDataByRefresh(List<HomeGuanzhuResponse> data) {
        list = data;
        setList(list);
    }

    /**
     * 视频 滑动状态
     *
     * @param scrolling
     */
    public void setScrolling(boolean scrolling) {
        // Stores the scroll state passed in by the caller.
        this.scrolling = scrolling;
    }
}
