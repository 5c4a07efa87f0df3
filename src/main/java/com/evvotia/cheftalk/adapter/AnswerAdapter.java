/*
 * Backs a RecyclerView for a question's detail feed: answers, related-post rows, a related-title
 * header, an empty placeholder, and image or card links. getItemViewType classifies each
 * QuestionDetail in the list, onCreateViewHolder picks a layout for that type, and
 * onBindViewHolder fills the ShowListViewHolder. onBindViewHolder also wires clicks to activities,
 * analytics events and API calls for praise, collect and follow; on success these update the model
 * and the same holder in place. The list is loaded through setDataByRefresh, setData,
 * setDataBottom or setEmpty. productDetail supplies the question title and topic id used in row
 * analytics labels, and mContext is captured whenever a holder is created. onClickShare opens a
 * menu that leads to sharing, reporting, feedback or deletion.
 */
package com.evvotia.cheftalk.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.qqmodel.QZone;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.JsonObject;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.AnswerDetailActivity;
import com.evvotia.cheftalk.activity.MainActivity;
import com.evvotia.cheftalk.activity.UserActivity;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.dialog.QuestionDetailShareDialog;
import com.evvotia.cheftalk.dialog.ZanDialog2;
import com.evvotia.cheftalk.mvp.ui.activity.PostDetailsActivity;
import com.evvotia.cheftalk.request.CommentRequest;
import com.evvotia.cheftalk.request.FollowRequest;
import com.evvotia.cheftalk.request.ProductRequest;
import com.evvotia.cheftalk.request.ShareSuccess;
import com.evvotia.cheftalk.resp.KeyValue;
import com.evvotia.cheftalk.resp.PublishTopicSuccess;
import com.evvotia.cheftalk.resp.QuestionDetail;
import com.evvotia.cheftalk.resp.ShareResponse;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.JumpUtil;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;
import com.evvotia.cheftalk.viewholder.ShowListViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Row type codes used throughout are 0 answer, 1 related-title header, 2 related post, 3 empty
 * placeholder, 4 image link, 5 card and 6 active card. Bound rows read from one mutable list that
 * callers may also hold.
 */
@SuppressLint("NotifyDataSetChanged")
@NBSInstrumented
public class AnswerAdapter extends RecyclerView.Adapter<ShowListViewHolder> {
    /**
     * Reason options for the report dialog: each key is shown as tag text and each value is sent
     * as the complaint type. It must be non-null before jubao runs, because the tag adapter and
     * the click handler index straight into it.
     */
    public List<KeyValue> reportTags;
    public java.lang.String artId="2f636f6e74656e742f7566732f7a682f6272616e64732d70726f64756374732f6b6e6f72722f6a6966656e326b672f6a63723a636f6e74656e74";
    /**
     * The question being viewed. Its title and topic id are concatenated into every row click
     * label, so it must be set before a bound row is clicked. It is also handed to each nested
     * product adapter.
     */
    public QuestionDetail productDetail;
    /**
     * Current report reason. It lives on the adapter rather than the dialog, so a reason chosen in
     * one report dialog is still selected the next time one opens.
     */
    public KeyValue selectedTag = null;
    /**
     * Prefix for answer-row analytics labels; handlers append the question title, topic id, bind
     * position (_D), nickname and aid (_F). It is also passed to the nested product adapter so its
     * events share the prefix.
     */
    public String labelA="A::回答:最热:_B::帖子:";
    public boolean fromYouliao;

    @NonNull
    @NotNull
    @Override
    public ShowListViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // The type codes come from getItemViewType; 0 and any code not listed fall through to the
        // answer layout.
        int layout;
        if (viewType == 1) {
            layout = R.layout.title_wenda;
        } else if (viewType == 2) {
            layout = R.layout.answer_related_viewholder;
        } else if (viewType == 3) {
            layout = R.layout.answer_empty_viewholder;
        } else if (viewType == 4) {
            layout = R.layout.image_layout;
        } else if (viewType == 5) {
            layout = R.layout.award_viewholder4;
        } else if (viewType == 6) {
            layout = R.layout.award_viewholder5;
        } else {
            layout = R.layout.answer_question_in_detail_viewholder;
        }
        // The parent is passed for layout params but attachToRoot is false, because RecyclerView
        // attaches the view itself.
        View root = LayoutInflater.from((parent.getContext())).inflate(layout, parent, false);
        // The dialogs and login checks below use mContext, so they rely on at least one holder
        // having been created first.
        mContext = parent.getContext();
        return new ShowListViewHolder(root);
    }


    @Override
    public void onBindViewHolder(@NonNull @NotNull ShowListViewHolder holder, int position) {
        // p is read once per bind and captured by the listeners below. The row model is fetched
        // with it here, and later clicks use p only as the _D position in labels, so a row that
        // shifts without a rebind reports its old position.
        int p = holder.getAdapterPosition();
        int itemViewType = getItemViewType(p);
        // Answers are bound in two passes: this block fills the header (title, time, avatar,
        // medal, name) and its clicks, and the block for type 0 further down fills the action bar.
        if (itemViewType == 0) {
            QuestionDetail c = list.get(p);
            holder.content.setText(c.getTitle());
            holder.time.setText(c.getCreateTime());
            ZR.setCircleImage(holder.userIcon, c.getAvatar());
            ZR.setImageViewWithOutCenterCropAndPreview(holder.levelIv, c.getMedalImage());
            holder.nameTv.setText(c.getNickname());
            View.OnClickListener o = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Avatar and name both open the author's profile, keyed by the author's aid.
                    Application.APP.get().sentEvent(category, "Click",
                            labelA + productDetail.getTitle() + "_C::" +
                                    productDetail.getTopicId() + "_D::" + p + "_E::" + c.getNickname() + "_F::" + c.getAid() + "_G::厨师头像");
                    Intent intent = new Intent(v.getContext(), UserActivity.class);
                    intent.putExtra("USER_ID", c.getAid());
                    v.getContext().startActivity(intent);
                }
            };
            holder.name_layout.setOnClickListener(o);
            holder.userIcon.setOnClickListener(o);

            // A null or empty image list hides the strip. Otherwise the strip is cleared first,
            // because a recycled holder still holds views from its previous row. For example,
            // three URLs yield exactly three rounded thumbnails.
            if (c.getImage() != null && !c.getImage().isEmpty()) {
                holder.imageLinearLayout.setVisibility(View.VISIBLE);
                LayoutInflater inflater = (LayoutInflater) holder.imageLinearLayout.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                holder.imageLinearLayout.removeAllViews();
                for (String s : c.getImage()) {
                    View view = inflater.inflate(R.layout.rounded_image_item, null);
                    ImageView image = view.findViewById(R.id.user_icon1);
                    ZR.setImageViewWithRoundCorder2(image, s);
                    holder.imageLinearLayout.addView(view);
                }
            } else {
                holder.imageLinearLayout.setVisibility(View.GONE);
            }

            // The whole row and the image strip open AnswerDetailActivity, passing the comment id
            // (not the topic id) under TOPIC_ID.
            View.OnClickListener openAnswerDetail = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Application.APP.get().sentEvent(category, "Click",
                            labelA + productDetail.getTitle() + "_C::" +
                                    productDetail.getTopicId() + "_D::" + p + "_E::" + c.getNickname() + "_F::" + c.getAid() + "_G::帖子详情点击");
                    Intent intent = new Intent(view.getContext(), AnswerDetailActivity.class);
                    intent.putExtra("TOPIC_ID", c.getCommentId());
                    view.getContext().startActivity(intent);
                }
            };
            holder.imageLinearLayout.setOnClickListener(openAnswerDetail);
            holder.rootView.setOnClickListener(openAnswerDetail);

        } else if (itemViewType == 2) {
            QuestionDetail c = list.get(p);
            holder.destTv.setText(c.getNickname());
            holder.number_tv.setText("查看全部"+c.getCommentNum()+"条回复");
            holder.titleTv.setText(c.getTitle());
            holder.content_tv.setText(c.getContent());
            holder.destTv.setText(c.getNickname());
            ZR.setImageViewWithOutCenterCropAndPreview(holder.level_iv, c.getLevelImage());

            // Unlike answer rows, a related post opens PostDetailsActivity using its topic id, and
            // its label carries a different A:: prefix instead of labelA.
            View.OnClickListener o = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Application.APP.get().sentEvent(category, "Click",
                            "A::相关回复_B::帖子:" + productDetail.getTitle() + "_C::" +productDetail.getTopicId()+ "_D::" + p + "_E::" + c.getNickname() + "_F::" + c.getAid() + "_G::帖子详情点击");
                    Intent intent = new Intent(view.getContext(), PostDetailsActivity.class);
                    intent.putExtra("TOPIC_ID", c.getTopicId());
                    view.getContext().startActivity(intent);
                }
            };
            holder.content_tv.setOnClickListener(o);
            holder.number_tv.setOnClickListener(o);
            holder.rootView.setOnClickListener(o);

        }


        // Second pass for answer rows, binding praise, comment, collect, follow and the nested
        // product list.
        if (itemViewType == 0) {   // answer
            QuestionDetail c = list.get(p);
            // The collect control is hidden for answers, but its text and listener are still set
            // below.
            holder.collect_tv.setVisibility(View.GONE);
            // zan icon
            if (c.getPraise() == -1) {   // 未点赞
                holder.zan_num_tv.setVisibility(View.VISIBLE);
                holder.zan_num_tv.setText(c.getPraiseNumber() + "");
                holder.zan_num_tv.setTextColor(ZR.getColor(R.color.color_666666));
                holder.zan_num_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_like_nor, 0, 0, 0);
            } else if (c.getPraise() == 0) {   // 取消点赞
                holder.zan_num_tv.setVisibility(View.GONE);
            } else {
                holder.zan_num_tv.setVisibility(View.VISIBLE);
                holder.zan_num_tv.setText(c.getPraiseNumber() + "");
                holder.zan_num_tv.setTextColor(ZR.getColor(R.color.color_FF9500));
                holder.zan_num_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_like, 0, 0, 0);
            }

            // zan action
            holder.zan_num_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The request is sent from the action passed to ZR.isLogin, which receives
                    // mContext.
                    ZR.isLogin(mContext, () -> {
                        APIClient.getInstance().apiInterface.communityCommentPraise(new CommentRequest(c.getCommentId())).enqueue(new ZCallBackWithProgress<RespBody<JsonObject>>() {
                            @Override
                            public void callBack(RespBody<JsonObject> response) {
                                try {
                                    if (!fail) {
                                        // If either field is missing from the response data, the
                                        // lookup throws; the catch below swallows this and the row
                                        // keeps its previous state.
                                        int praise = response.data.get("praise").getAsInt();
                                        int praiseNumber = response.data.get("praiseNum").getAsInt();
                                        c.setPraise(praise);
                                        if (c.getPraise() == -1) {   // 未点赞
                                            c.setPraiseNumber(praiseNumber);
                                            holder.zan_num_tv.setVisibility(View.VISIBLE);
                                            holder.zan_num_tv.setText(praiseNumber + "");
                                            holder.zan_layout.setBackgroundResource(0);
                                            holder.zan_num_tv.setTextColor(ZR.getColor(R.color.color_666666));
                                            holder.zan_num_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_like_nor, 0, 0, 0);
                                        } else if (c.getPraise() == 0) {   // 取消点赞
                                            Application.APP.get().sentEvent(category, "Oppose",
                                                    labelA + productDetail.getTitle() + "_C::" +
                                                            productDetail.getTopicId() + "_D::" + p + "_E::" + c.getNickname() + "_F::" + c.getAid()
                                            );
                                            holder.zan_num_tv.setVisibility(View.GONE);
                                        } else {
                                            // Any praise code other than -1 or 0 counts as a new
                                            // vote: it logs Vote, stores the count, shows a toast
                                            // and opens ZanDialog2.
                                            Application.APP.get().sentEvent(category, "Vote",
                                                    labelA + productDetail.getTitle() + "_C::" +
                                                            productDetail.getTopicId() + "_D::" + p + "_E::" + c.getNickname() + "_F::" + c.getAid());
                                            c.setPraiseNumber(praiseNumber);
                                            holder.zan_num_tv.setVisibility(View.VISIBLE);
                                            holder.zan_num_tv.setText(praiseNumber + "");
                                            holder.zan_num_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_like, 0, 0, 0);
                                            ZToast.toast("点赞成功");
                                            new ZanDialog2(holder.zan_num_tv.getContext()).show();
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    });


                }
            });

            // This overwrites the title that the first pass wrote into the same view, so the
            // answer body is what shows.
            holder.content.setText(c.getContent());
            View.OnClickListener o = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Application.APP.get().sentEvent(category, "Click",
                            labelA + productDetail.getTitle() + "_C::" +
                                    productDetail.getTopicId() + "_D::" + p + "_E::" + c.getNickname() + "_F::" + c.getAid() + "_G::帖子详情点击");
                    Intent intent = new Intent(v.getContext(), AnswerDetailActivity.class);
                    intent.putExtra("TOPIC_ID", c.getCommentId());
                    v.getContext().startActivity(intent);
                }
            };
            holder.content.setOnClickListener(o);


            // pinglun
            holder.pinglun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Application.APP.get().sentEvent(category, "Comment",
                            labelA + productDetail.getTitle() + "_C::" +
                                    productDetail.getTopicId() + "_D::" + p + "_E::" + c.getNickname() + "_F::" + c.getAid());
                    Intent intent = new Intent(v.getContext(), AnswerDetailActivity.class);
                    intent.putExtra("TOPIC_ID", c.getCommentId());
                    v.getContext().startActivity(intent);
                }
            });
            // A positive reply count is shown formatted through ZR.getNumberString; zero or less
            // shows the plain 评论 label.
            if (c.getReplyNum() > 0) {
                holder.pinglun.setText(ZR.getNumberString(c.getReplyNum()));
            } else {
                holder.pinglun.setText("评论");
            }
            if (c.isCollect()) {
                holder.collect_tv.setText("已收藏");
                holder.collect_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_shoucang_sel, 0, 0, 0);
            } else {
                holder.collect_tv.setText("收藏");
                holder.collect_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_shoucang_nor, 0, 0, 0);
            }
            // The request chosen depends on the model's isCollect at click time; the model flag
            // and the view flip only after a successful response, so a failed call leaves both
            // unchanged.
            holder.collect_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZR.isLogin(mContext, () -> {
                        CommentRequest request = new CommentRequest(c.getCommentId());
                        if (c.isCollect()) {
                            Application.APP.get().sentEvent(category, "CancelCollection",
                                    labelA + productDetail.getTitle() + "_C::" +
                                            productDetail.getTopicId() + "_D::" + p + "_E::" + c.getNickname() + "_F::" + c.getAid());
                            APIClient.getInstance().apiInterface.communityCommentCollectCancel(request).enqueue(new ZCallBackWithProgress<RespBody>() {
                                @Override
                                public void callBack(RespBody response) {
                                    try {
                                        if (!fail) {
                                            ZToast.toast("取消收藏成功");
                                            c.setCollect(false);
                                            holder.collect_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_shoucang_nor, 0, 0, 0);
                                            holder.collect_tv.setText("收藏");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } else {
                            Application.APP.get().sentEvent(category, "Collection",
                                    labelA + productDetail.getTitle() + "_C::" +
                                            productDetail.getTopicId() + "_D::" + p + "_E::" + c.getNickname() + "_F::" + c.getAid());
                            APIClient.getInstance().apiInterface.communityCommentCollect(request).enqueue(new ZCallBackWithProgress<RespBody>() {
                                @Override
                                public void callBack(RespBody response) {
                                    try {
                                        if (!fail) {
                                            ZToast.toast("收藏成功");
                                            c.setCollect(true);
                                            holder.collect_tv.setText("已收藏");
                                            holder.collect_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_shoucang_sel, 0, 0, 0);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    });


                }
            });


            // Button text, background and colour are set from isFollow on every bind, because
            // recycled holders keep the previous row's styling.
            holder.followButton.setText(c.isFollow() ? "已关注" : "关注");
            if (c.isFollow()) {
                holder.followButton.setBackgroundResource(R.drawable.rounded_999999_background);
                holder.followButton.setTextColor(holder.followButton.getContext().getColor(R.color.color_999999));
            } else {
                holder.followButton.setBackgroundResource(R.drawable.rounded_primary_color_background);
                holder.followButton.setTextColor(holder.followButton.getContext().getColor(R.color.colorPrimary));
            }
            // The current isFollow decides between clearFollow and follow for the author's aid.
            // Each success handler rewrites the model and the button in the same way as the bind
            // code above.
            holder.followButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ZR.isLogin(mContext, () -> {
                        FollowRequest request = new FollowRequest();
                        request.setFollowerAid(c.getAid());
                        if (c.isFollow()) {
                            Application.APP.get().sentEvent(category, "CancelFollow",
                                    labelA + productDetail.getTitle() + "_C::" +
                                            productDetail.getTopicId() + "_D::" + p + "_E::" + c.getNickname() + "_F::" + c.getAid());
                            APIClient.getInstance().apiInterface.clearFollow(request).enqueue(new ZCallBackWithProgress<RespBody<PublishTopicSuccess>>() {
                                @Override
                                public void callBack(RespBody<PublishTopicSuccess> response) {
                                    try {
                                        if (!fail) {
                                            c.setFollow(false);
                                            holder.followButton.setText("关注");
                                            holder.followButton.setBackgroundResource(R.drawable.rounded_primary_color_background);
                                            holder.followButton.setTextColor(holder.followButton.getContext().getColor(R.color.colorPrimary));
                                            ZToast.toast(response.data.getToastMessage());
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } else {
                            Application.APP.get().sentEvent(category, "Follow",
                                    labelA + productDetail.getTitle() + "_C::" +
                                            productDetail.getTopicId() + "_D::" + p + "_E::" + c.getNickname() + "_F::" + c.getAid());
                            APIClient.getInstance().apiInterface.follow(request).enqueue(new ZCallBackWithProgress<RespBody<ShareResponse>>() {
                                @Override
                                public void callBack(RespBody<ShareResponse> response) {
                                    try {
                                        if (!fail) {
                                            c.setFollow(true);
                                            holder.followButton.setText("已关注");
                                            holder.followButton.setBackgroundResource(R.drawable.rounded_999999_background);
                                            holder.followButton.setTextColor(holder.followButton.getContext().getColor(R.color.color_999999));
                                            // After a follow, the server message is shown only
                                            // when isFirst is false.
                                            if (!response.data.isFirst()) {
                                                ZToast.toast(response.data.getToastMessage());
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    });


                }
            });


            // A null or empty product list hides the nested recycler. Otherwise a new
            // GuanggaoAdapter2 is created on each bind and given this adapter's question and label
            // prefix before its data is set.
            if (c.getYlProductList() == null || c.getYlProductList().isEmpty()) {
                holder.ad_recycler_view.setVisibility(View.GONE);
            } else {
                holder.ad_recycler_view.setVisibility(View.VISIBLE);
                GuanggaoAdapter2 adapter = new GuanggaoAdapter2();
                adapter.productDetail = this.productDetail;
                adapter.labelA = labelA;
                holder.ad_recycler_view.setAdapter(adapter);
                adapter.setDataByRefresh(c.getYlProductList());
            }

        }
        // Image links (4) show only the link image. Cards (5 and 6) also show title, content and a
        // stats line.
        if (itemViewType == 4) {
            QuestionDetail detail = list.get(p);
            ZR.setImageViewWithRoundCorder(holder.mImageView, detail.getLinkImage());
        } else if (itemViewType == 5 || itemViewType == 6) {
            QuestionDetail detail = list.get(p);
            QuestionDetail child1 = list.get(p);
            ZR.setImageViewWithOutCenterCropAndPreview(holder.mImageView, detail.getLinkImage());
            holder.titleTv.setText(detail.getTitle());
            holder.destTv.setText(detail.getContent());
            holder.zanNumberTv.setVisibility(View.VISIBLE);
            // The stats line for a card with commentNum 12 and popularityNum 300 reads 12个作品 300人气
            // when showUI is 2, and 12个回复 300人气 otherwise.
            String s = "" + detail.getPopularityNum() + "人气 ";
            if (detail.getShowUI() == 2) {
                s = "" + detail.getCommentNum() + "个作品 " + s;
            } else {
                s = "" + detail.getCommentNum() + "个回复 " + s;
            }
            holder.zanNumberTv.setText(s);
        }

        if (itemViewType == 4 || itemViewType == 5 || itemViewType == 6) {
            QuestionDetail f = list.get(p);
            // Layouts without a root view id fall back to the image as the tap target.
            View clickView = holder.rootView == null ? holder.mImageView : holder.rootView;
            clickView.setOnClickListener(view -> {
                // Image links and plain cards jump through JumpUtil using the item's link type and
                // value; active cards open PostDetailsActivity by topic id.
                if (itemViewType == 4 || itemViewType == 5) {
                    JumpUtil.judgeJump(view, f.getLinkType(), f.getLinkValue(),"");
                } else {
                    Intent intent = new Intent(view.getContext(), PostDetailsActivity.class);
                    intent.putExtra("TOPIC_ID", f.getTopicId());
                    if (itemViewType == 0) {
                        intent.putExtra("hideTime",true);
                    }
                    view.getContext().startActivity(intent);
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so the adapter can be attached before any data arrives.
        return list == null ? 0 : list.size();
    }

    /**
     * Context of the most recently created holder's parent. It is used for login checks and the
     * report and feedback flows.
     */
    Context mContext;

    /**
     * Analytics category for every row event bound in this adapter; the report and feedback
     * dialogs use their own categories.
     */
    String category = "ChefTalk_Q&ADetail_ChefApp_900074";



    /**
     * Opens the share menu for one item. Codes above 5 are menu actions and codes 5 or below are
     * share targets handled by shareMyOwn.
     */
    public void onClickShare(final View view, QuestionDetail p) {
        new QuestionDetailShareDialog(view.getContext(), p, new QuestionDetailShareDialog.OnSelectConfirm() {
            @Override
            public void onItemSeletec(int cashType) {
                // 6 opens MainActivity with less=recommend, 7 does nothing, 8 reports, 9 sends
                // feedback and 10 deletes; any higher code is ignored.
                if (cashType > 5) {
                    if (cashType == 6) {
                        Intent intent = new Intent(view.getContext(), MainActivity.class);
                        intent.putExtra("less", "recommend");
                        view.getContext().startActivity(intent);
                    } else if (cashType == 7) {
                        // option 7 has no action here
                    } else if (cashType == 8) {
                        jubao(view.getContext(), p);
                    } else if (cashType == 9) {
                        feedback(view.getContext(), p);
                    } else if(cashType == 10){
                        delete(view.getContext(), p);
                    }
                } else {
                    shareMyOwn(view.getContext(), cashType, p);
                }
            }

            @Override
            public void onItemDislike() {

            }
        }, false).show();

    }


    /**
     * Shares the item through JShare. The author's avatar is loaded as a bitmap first, and if that
     * load fails the same share is sent without an image. position selects the platform and the
     * reporting channel.
     */
    private void shareMyOwn(Context c, int position, QuestionDetail p) {
        Glide.with(c).asBitmap().load(p.getAvatar()).into(new SimpleTarget<Bitmap>() {
            // Guards only the failure path: a second onLoadFailed on this target returns without
            // sharing again.
            boolean shared = false;

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                ShareParams params = new ShareParams();
                // The base URL comes from the SHARE_QUESTION preference, with the topic id
                // appended; a missing preference leaves just the id.
                params.setUrl(ZPreference.pref.getString("SHARE_QUESTION", "") + p.getTopicId());
                // Tracking parameters join with & only when the URL already has a query and no v=
                // parameter; otherwise they start with ?. For example, a base ending in ?id= with
                // topic 42 gets &utm_medium=…, and utm_term is today's date formatted as yyyyMMdd.
                if (params.getUrl().contains("?") && !params.getUrl().contains("v=")) {
                    params.setUrl(params.getUrl() + "&utm_medium=other&utm_source=app&utm_campaign=chefapp-ufs-900074&utm_content=share-officialsite&utm_term=" + DateTime.now().toString("yyyyMMdd"));
                } else {
                    params.setUrl(params.getUrl() + "?utm_medium=other&utm_source=app&utm_campaign=chefapp-ufs-900074&utm_content=share-officialsite&utm_term=" + DateTime.now().toString("yyyyMMdd"));
                }
                params.setTitle(p.getNickname() + "邀你回答:" + p.getTitle());
                params.setText(p.getCommentNum() + "个回复!");
                params.setShareType(3);
                // The avatar is scaled to 150×150 twice: once as in-memory image data, and once
                // written to a file through ZR.generateFile so it can also be passed as an image
                // path.
                params.setImageData(Bitmap.createScaledBitmap(resource, 150, 150, true));
                params.setImagePath(ZR.generateFile(Bitmap.createScaledBitmap(resource, 150, 150, true)).getAbsolutePath());
                // Wechat is the default, so codes 1 and 5, or any code not listed, share to
                // Wechat.
                String platform = Wechat.Name;
                switch (position) {
                    case 1:
                        platform = Wechat.Name;
                        break;
                    case 2:
                        platform = WechatMoments.Name;
                        break;
                    case 3:
                        // For QQ, a title over 30 characters is cut to its first 26 plus ..., so a
                        // 35-character title becomes 29 characters. Text over 40 characters is cut
                        // to 36 plus ....
                        if (params.getTitle().length() > 30) {
                            params.setTitle(params.getTitle().substring(0, 26) + "...");
                        }
                        if (params.getText().length() > 40) {
                            params.setText(params.getText().substring(0, 36) + "...");
                        }
                        platform = QQ.Name;
                        break;
                    case 4:
                        platform = QZone.Name;
                        break;
                }
                JShareInterface.share(platform, params, new PlatActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        Logger.d("share success");
                        // Share completions are reported to the server only for logged-in users;
                        // guests just get the log line.
                        if (!ZPreference.isLogin()) {
                            return;
                        }
                        ShareSuccess success = new ShareSuccess();
                        success.setAid(ZPreference.getUserId());
                        // The reported link uses the SHARE_PRODUCT preference rather than
                        // SHARE_QUESTION, which builds the shared URL.
                        success.setLink(ZPreference.pref.getString("SHARE_PRODUCT", "") + p.getTopicId());
                        // Channel 1 is reported for position 1 and below, and 2 for every higher
                        // position, so Moments, QQ and QZone all report as 2.
                        success.setChannel(position > 1 ? 2 : 1);
                        success.setModule(2);
                        APIClient.getInstance().apiInterface.shareAdd(success).enqueue(new ZCallBackWithProgress<RespBody<ShareResponse>>() {
                            @Override
                            public void callBack(RespBody<ShareResponse> response) {
                                try {
                                    if (!fail) {
                                        // The server's message is shown only when it is non-empty
                                        // and isFirst is false.
                                        if (!StringUtil.isEmpty(response.data.getToastMessage()) && !response.data.isFirst()) {
                                            ZToast.toast(response.data.getToastMessage());
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Platform platform, int action, int errorCode, Throwable error) {
                        Logger.d("share onError");
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        Logger.d("share onCancel");
                    }
                });
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // Same share as above without image data or an image path, so the platform shows
                // only the title, text and URL.
                if (shared) {
                    return;
                }
                shared = true;
                ShareParams params = new ShareParams();
                params.setUrl(ZPreference.pref.getString("SHARE_QUESTION", "") + p.getTopicId());
                if (params.getUrl().contains("?") && !params.getUrl().contains("v=")) {
                    params.setUrl(params.getUrl() + "&utm_medium=other&utm_source=app&utm_campaign=chefapp-ufs-900074&utm_content=share-officialsite&utm_term=" + DateTime.now().toString("yyyyMMdd"));
                } else {
                    params.setUrl(params.getUrl() + "?utm_medium=other&utm_source=app&utm_campaign=chefapp-ufs-900074&utm_content=share-officialsite&utm_term=" + DateTime.now().toString("yyyyMMdd"));
                }
                params.setTitle(p.getNickname() + "邀你回答:" + p.getTitle());
                params.setText(p.getCommentNum() + "个回复!");
                params.setShareType(3);
                String platform = Wechat.Name;
                switch (position) {
                    case 1:
                        platform = Wechat.Name;
                        break;
                    case 2:
                        platform = WechatMoments.Name;
                        break;
                    case 3:
                        if (params.getTitle().length() > 30) {
                            params.setTitle(params.getTitle().substring(0, 26) + "...");
                        }
                        if (params.getText().length() > 40) {
                            params.setText(params.getText().substring(0, 36) + "...");
                        }
                        platform = QQ.Name;
                        break;
                    case 4:
                        platform = QZone.Name;
                        break;
                }
                JShareInterface.share(platform, params, new PlatActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        Logger.d("share success");
                        if (!ZPreference.isLogin()) {
                            return;
                        }
                        ShareSuccess success = new ShareSuccess();
                        success.setAid(ZPreference.getUserId());
                        success.setLink(ZPreference.pref.getString("SHARE_PRODUCT", "") + p.getTopicId());
                        success.setChannel(position > 1 ? 2 : 1);
                        success.setModule(2);
                        APIClient.getInstance().apiInterface.shareAdd(success).enqueue(new ZCallBackWithProgress<RespBody<ShareResponse>>() {
                            @Override
                            public void callBack(RespBody<ShareResponse> response) {
                                try {
                                    if (!fail) {
                                        if (!StringUtil.isEmpty(response.data.getToastMessage()) && !response.data.isFirst()) {
                                            ZToast.toast(response.data.getToastMessage());
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Platform platform, int action, int errorCode, Throwable error) {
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
     * Asks for confirmation, then calls deleteProduct. On success it sends a DELETE intent both
     * through LocalBroadcastManager and as a system broadcast, so receivers registered either way
     * are notified.
     */
    private void delete(Context c, QuestionDetail p) {
        ZToast.showDialog("确认删除吗？", view -> {
            ProductRequest request = new ProductRequest();
            APIClient.getInstance().apiInterface.deleteProduct(request).enqueue(new ZCallBack<RespBody>() {
                @Override
                public void callBack(RespBody response) {
                    try {
                        if (fail) {
                            ZToast.toast("删除失败");
                        } else {
                            LocalBroadcastManager.getInstance(c).sendBroadcast(new Intent("DELETE"));
                            c.sendBroadcast(new Intent("DELETE"));
                            ZToast.toast("删除成功");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        });
    }


    /**
     * Report flow, run through the login check: it logs the report and view events, then shows a
     * dialog with reason tags from reportTags and a description box, and submits productComplain
     * with the chosen value.
     */
    private void jubao(Context c, QuestionDetail p) {
        ZR.isLogin(mContext, () -> {
            Application.APP.get().sentEvent("ChefTalk_Detail_ChefApp_900074", "Report",
                    "A::FooterButton_B::作品:" + p.getTitle() + "_C::" +
                            p.getTopicId() + "_D::" + p + "_E::" + p.getNickname() + "_F::" + p.getAid());


            Application.APP.get().sentEvent("ChefTalk_ChefApp_900074", "View",
                    "A::举报弹窗_B::" + "_C::" + "_D::" + "_E::" + "_F::" + "_G::" + "View");

            Dialog dialog = new Dialog((c), R.style.custom_dialog_style);
            dialog.setContentView(R.layout.dialog_report);

            TagFlowLayout layout = dialog.findViewById(R.id.flowlayout);
            View root = dialog.findViewById(R.id.root_view);
            // Tag widths depend on the dialog's measured width, so the tag adapter is set on the
            // first layout pass. The listener removes itself first, so it runs only once.
            root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Two tags fit per row: the width is half of the root width minus 14dp. For
                    // example, a 700 px root with 14dp at 42 px gives (700 − 42) / 2 = 329 px per
                    // tag.
                    int wid = (int) (root.getMeasuredWidth() - ZR.convertDpToPx(14.0F)) / 2;
                    layout.setAdapter(new TagAdapter<KeyValue>(reportTags) {
                        @Override
                        public View getView(FlowLayout parent, int position, KeyValue t) {
                            TextView view = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.report_tv, layout, false);
                            view.getLayoutParams().width = wid;
                            view.setText(t.getKey());
                            return view;
                        }

                        @Override
                        public boolean setSelected(int position, KeyValue t) {
                            // the first tag is preselected when nothing is chosen yet
                            if (selectedTag == null && position == 0) {
                                selectedTag = reportTags.get(0);
                                return true;
                            }
                            // Once a reason exists, a tag is drawn as checked only when its value
                            // equals the selected tag's value.
                            return selectedTag != null && selectedTag.getValue().equals(reportTags.get(position).getValue());
                        }
                    });
                }
            });


            // A click either clears or replaces selectedTag. notifyDataChanged then makes the
            // adapter re-run setSelected to redraw which tag is checked.
            layout.setOnTagClickListener((view, position, parent) -> {
                KeyValue value = reportTags.get(position);
                Application.APP.get().sentEvent("ChefTalk_ChefApp_900074", "Click",
                        "A::举报弹窗_B::"
                                + "_C::"
                                + "_D::"
                                + "_E::"
                                + "_F::"
                                + "_G::"
                                + value.getKey());
                if (selectedTag != null && selectedTag.getValue().equals(value.getKey())) {
                    selectedTag = null;
                } else {
                    selectedTag = value;
                }
                layout.getAdapter().notifyDataChanged();
                return true;
            });

            dialog.findViewById(R.id.close_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Application.APP.get().sentEvent("ChefTalk_ChefApp_900074", "Close",
                            "A::举报弹窗_B::" + "_C::" + "_D::" + "_E::" + "_F::" + "_G::" + "Close");
                    dialog.dismiss();
                }
            });
            EditText text = dialog.findViewById(R.id.des_et);
            // Submission requires a selected reason. A reason whose key contains 其 also requires
            // non-empty description text; otherwise a toast is shown and the dialog stays open.
            dialog.findViewById(R.id.confirm_bt).setOnClickListener(view -> {
                Editable editable = text.getText();
                if (selectedTag == null) {
                    ZToast.toast("请选择举报理由");
                    return;
                } else if (selectedTag.getKey().contains("其") && StringUtil.isEmpty(editable)) {
                    ZToast.toast("请输入举报原因");
                    return;
                }
                Application.APP.get().sentEvent("ChefTalk_ChefApp_900074", "Click",
                        "A::举报弹窗:" + this.selectedTag.getKey()
                                + "_B::"
                                + "_C::"
                                + "_D::"
                                + "_E::"
                                + "_F::"
                                + "_G::"
                                + "确定");
                // The typed text is sent as msg and the tag's value as the complaint type, for
                // this item's topic id.
                ProductRequest request = new ProductRequest(p.getTopicId());
                request.setMsg(editable.toString());
                request.setCompalinType(selectedTag.getValue());
                APIClient.getInstance().apiInterface.productComplain(request).enqueue(new ZCallBackWithProgress<RespBody>() {
                    @Override
                    public void callBack(RespBody response) {
                        try {
                            if (!fail) {
                                ZToast.toast("举报成功");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // The dialog closes as soon as the request is queued; the result only decides
                // whether the success toast appears.
                dialog.dismiss();
            });


            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        });
    }

    /**
     * Backing rows for every position-based lookup; it is null until a setter runs and is mutated
     * in place by setData, setEmpty and setDataBottom.
     */
    List<QuestionDetail> list;

    /**
     * Feedback flow, run through the login check: it logs events, reuses the join-in dialog layout
     * with a new title and hint, and sends the typed text through communityAdvise.
     */
    private void feedback(Context c, QuestionDetail p) {
        ZR.isLogin(mContext, () -> {
            Application.APP.get().sentEvent("ChefTalk_Detail_ChefApp_900074", "Suggestion",
                    "A::FooterButton_B::作品:" + p.getTitle() + "_C::" +
                            p.getTopicId() + "_D::" + p + "_E::" + p.getNickname() + "_F::" + p.getAid());
            Application.APP.get().sentEvent("ChefTalk_ChefApp_900074", "View",
                    "A::意见反馈弹窗_B::" + "_C::" + "_D::" + "_E::" + "_F::" + "_G::" + "View");
            Dialog dialog = new Dialog((c), R.style.custom_dialog_style);
            dialog.setContentView(R.layout.dialog_join_in);
            View root = dialog.findViewById(R.id.close_button);
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Application.APP.get().sentEvent("ChefTalk_ChefApp_900074", "Close",
                            "A::意见反馈弹窗_B::" + "_C::" + "_D::" + "_E::" + "_F::" + "_G::" + "Close");
                    dialog.dismiss();
                }
            });

            TextView titleTv = (TextView) dialog.findViewById(R.id.dialog_title_tv);
            EditText desEditText = dialog.findViewById(R.id.des_et);

            desEditText.setHint("请输入您遇到的问题，感谢您帮助我们不断完善产品！");
            titleTv.setText("意见反馈");
            dialog.findViewById(R.id.confirm_bt).setOnClickListener(view -> {
                Application.APP.get().sentEvent("ChefTalk_ChefApp_900074", "Click",
                        "A::意见反馈弹窗_B::" + "_C::" + "_D::" + "_E::" + "_F::" + "_G::" + "确定");
                Editable editable = desEditText.getText();
                // Empty text closes the dialog without sending anything.
                if(!StringUtil.isEmpty(editable)){
                    ProductRequest request = new ProductRequest(p.getTopicId());
                    request.setTopicId(p.getTopicId());
                    request.setContent(editable.toString());
                    // Feedback always goes out with complaint type 1 and the item's topic id.
                    request.setCompalinType("1");
                    APIClient.getInstance().apiInterface.communityAdvise(request).enqueue(new ZCallBackWithProgress<RespBody>() {
                        @Override
                        public void callBack(RespBody response) {
                            if(!fail){
                                ZToast.toast("意见反馈成功");
                            }
                        }
                    });
                }
                dialog.dismiss();
            });
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        });
    }

    /**
     * Inserts a page of items into the existing list. When no list exists yet, it adopts d itself
     * as the list.
     */
    public void setData(List<QuestionDetail> d) {
        if (list != null) {
            // The insert point is the current-list index of the last item in d flagged as a
            // related title. An index of 0, whether because none is flagged or because that item
            // is at the head, appends at the end instead.
            int insertIndex = 0;
            for (QuestionDetail detail : d) {
                if (detail.isRelatedTitle()) {
                    insertIndex = list.indexOf(detail);
                }
            }
            if (insertIndex == 0) {
                insertIndex = list.size();
            }
            list.addAll(insertIndex, d);
            notifyItemRangeInserted(insertIndex, d.size());
        } else {
            list = d;
            notifyDataSetChanged();
        }

    }

    /**
     * The checks run in priority order: an empty marker wins, then topicType 2 (4 without a title,
     * 6 if active, else 5), then bottom rows (2), then related titles (1). Anything else is an
     * answer (0).
     */
    @Override
    public int getItemViewType(int position) {
        QuestionDetail detail = list.get(position);
        if (detail.isEmpty()) {
            return 3;
        } else if (detail.getTopicType() == 2) {
            if (StringUtil.isEmpty(detail.getTitle())) {
                return 4;
            } else if (detail.isActive()) {
                return 6;
            } else {
                return 5;
            }
        } else if (detail.isBottom()) {
            return 2;
        } else if (detail.isRelatedTitle()) {
            return 1;
        }
        return 0;
    }

    /**
     * Replaces the rows with the caller's list object itself, not a copy, so later in-place
     * inserts also change the caller's list.
     */
    public void setDataByRefresh(List<QuestionDetail> d) {
        this.list = d;
        notifyDataSetChanged();
    }

    /**
     * Puts one empty-placeholder row at the head, creating the list if needed. If the head is
     * already a placeholder it does nothing, so repeated calls never stack placeholders.
     */
    public void setEmpty() {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (!list.isEmpty() && list.get(0).isEmpty()) {
            return;
        }
        QuestionDetail detail = new QuestionDetail();
        detail.setEmpty(true);
        list.add(0, detail);
        notifyDataSetChanged();
    }

    /**
     * Appends d after the current rows, notifying from the old size. With no list yet, it adopts d
     * as the list.
     */
    public void setDataBottom(List<QuestionDetail> d) {
        if (list != null) {
            int of = list.size();
            list.addAll(d);
            notifyItemRangeInserted(of, d.size());
        } else {
            list = d;
            notifyDataSetChanged();
        }
        notifyDataSetChanged();
    }
}
