/*
 * Binds a list of CommentDetail entries to rows of an answer-detail screen, each showing the
 * author, text, attached pictures, a praise state, a collect toggle, a follow button and an
 * optional product strip. The click handlers in each row send a request through APIClient from the
 * lambda handed to ZR.isLogin. Only when the callback is not flagged as failed do they update the
 * held CommentDetail and redraw that row's views in place. The weakly held AnswerDetailActivity
 * supplies the topic used in analytics labels and is told about praise and collect changes through
 * setPraise and setCollect. Data enters through setData, setDataByRefresh and setDataBottom, which
 * either adopt the given list or splice it into the held one.
 */
package com.evvotia.cheftalk.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import com.google.gson.JsonObject;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.AnswerDetailActivity;
import com.evvotia.cheftalk.activity.UserActivity;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.dialog.ZanDialog2;
import com.evvotia.cheftalk.request.CommentRequest;
import com.evvotia.cheftalk.request.FollowRequest;
import com.evvotia.cheftalk.resp.CommentDetail;
import com.evvotia.cheftalk.resp.PublishTopicSuccess;
import com.evvotia.cheftalk.resp.ShareResponse;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;
import com.evvotia.cheftalk.viewholder.ShowListViewHolder;

import java.lang.ref.WeakReference;
import java.util.List;

@NBSInstrumented
public class CommentAdapter extends RecyclerView.Adapter<ShowListViewHolder> {

    public String artId = "2f636f6e74656e742f7566732f7a682f6272616e64732d70726f64756374732f6b6e6f72722f6a6966656e326b672f6a63723a636f6e74656e74";

    /**
     * Held weakly so the adapter does not keep the screen alive. The request callbacks check both
     * the reference and its target before calling back. The analytics and product-strip code
     * dereference it directly, so the activity must be set before rows are bound or tapped.
     */
    public WeakReference<AnswerDetailActivity> activity;
    public boolean fromYouliao;

    @NonNull
    @Override
    public ShowListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.answer_question_viewholder, parent, false);
        ShowListViewHolder showListViewHolder = new ShowListViewHolder(view);
        return showListViewHolder;
    }

    /**
     * Stays null until the first data call; getItemCount treats null as an empty list.
     */
    public List<CommentDetail> list;

    @Override
    public void onBindViewHolder(@NonNull ShowListViewHolder holder, int position) {
        // The row's data is read through the holder's adapter position. finalPosition keeps the
        // position passed to this bind for the D field of the follow analytics labels.
        int adapterPosition = holder.getAdapterPosition();
        final CommentDetail comment = list.get(adapterPosition).getComment();
        final int finalPosition = position;
        holder.time.setText(comment.getCreateTime());

        ZR.setCircleImage(holder.userIcon, comment.getAvatar());

        ZR.setImageViewWithOutCenterCropAndPreview(holder.levelIv, comment.getGradeImage());
        holder.nameTv.setText(comment.getNickname());

        // Pictures are shown only for a non-null, non-empty list; otherwise the whole container is
        // hidden.
        if (comment.getImage() != null && !comment.getImage().isEmpty()) {
            holder.imageLinearLayout.setVisibility(View.VISIBLE);
            LayoutInflater layoutInflater = (LayoutInflater) holder.imageLinearLayout.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Rows are recycled, so the previous row's thumbnails are removed before one item is
            // inflated per picture; without this the container would keep growing on every bind.
            holder.imageLinearLayout.removeAllViews();

            for (final String picture : comment.getImage()) {
                View imageView = layoutInflater.inflate(R.layout.rounded_image_item, null);
                ImageView img = imageView.findViewById(R.id.user_icon1);
                ZR.setImageViewWithRoundCorder2(img, picture);

                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the preview on the full picture list, starting at the tapped one.
                        // indexOf returns the first match, so with duplicate URLs any copy opens
                        // at the first occurrence.
                        ImagePreview.getInstance().setContext(v.getContext()).setIndex(comment.getImage().indexOf(picture)).setImageList(comment.getImage()).start();
                    }
                });

                holder.imageLinearLayout.addView(imageView);
            }
        } else {
            holder.imageLinearLayout.setVisibility(View.GONE);
        }

        // One listener is shared by the name area and the avatar. It logs the tap with the topic
        // title, topic id, nickname and author id, then opens UserActivity with the author id
        // under USER_ID.
        View.OnClickListener l = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Application.APP.get().sentEvent("ChefTalk_AnswerDetail_ChefApp_900074", "Click", "A::问答_B::帖子:" + activity.get().p.getTopic().getTitle() + "_C::" + activity.get().p.getTopic().getTopicId() + "_D::_E::" + comment.getNickname() + "_F::" + comment.getAid());

                Intent intent = new Intent(v.getContext(), UserActivity.class);
                intent.putExtra("USER_ID", comment.getAid());
                v.getContext().startActivity(intent);
            }
        };
        holder. name_layout.setOnClickListener(l);
        holder.userIcon.setOnClickListener(l);
        // A praise value of -1 shows the count in grey with the outline icon. A value of 0 hides
        // the count and uses the disagree background. Any other value shows the count in the
        // accent color with the filled icon.
        if (comment.getPraise() == -1) {// 未点赞
            holder.zan_num_tv.setVisibility(View.VISIBLE);
            holder.zan_num_tv.setText("" + comment.getPraiseNumber());
            holder.zan_layout.setBackgroundResource(R.drawable.rounded_999999_background);
            holder.zan_num_tv.setTextColor(ZR.getColor(R.color.color_666666));
            holder.zan_num_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_like_nor, 0, 0, 0);
        } else if (comment.getPraise() == 0){//不喜欢
            holder.zan_num_tv.setVisibility(View.GONE);
            holder.zan_layout.setBackgroundResource(R.drawable.rounded_disaggree_background);
        } else{ // 已点赞
            holder.zan_num_tv.setVisibility(View.VISIBLE);
            holder.zan_num_tv.setText("" + comment.getPraiseNumber());
            holder.zan_layout.setBackgroundResource(R.drawable.rounded_aggree_background);
            holder.zan_num_tv.setTextColor(ZR.getColor(R.color.color_FF9500));
            holder.zan_num_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_like, 0, 0, 0);
        }

        holder.zan_num_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZR.isLogin(v.getContext(), () -> {
                    // The server answers with the new praise value, and the local count is
                    // adjusted from it instead of being reloaded. Moving to -1 subtracts one, any
                    // value other than -1 or 0 adds one, and 0 leaves the count as it is. For
                    // example, a count of 5 becomes 6 when the response is 1.
                    APIClient.getInstance().apiInterface.communityCommentPraise(new CommentRequest(comment.getCommentId())).enqueue(new ZCallBackWithProgress<RespBody<JsonObject>>() {
                        @Override
                        public void callBack(RespBody<JsonObject> response) {
                            try {
                                // Nothing changes locally when the callback reports failure, so
                                // the row keeps showing its previous state.
                                if (fail) return;
                                int praise = response.data.get("praise").getAsInt();
                                comment.setPraise(praise);
                                if (comment.getPraise() == -1) {
                                    comment.setPraiseNumber(comment.getPraiseNumber() - 1);
                                    holder.zan_num_tv.setVisibility(View.VISIBLE);
                                    holder.zan_num_tv.setText("" + comment.getPraiseNumber());
                                    holder.zan_layout.setBackgroundResource(0);
                                    holder.zan_num_tv.setTextColor(ZR.getColor(R.color.color_666666));
                                    holder.zan_num_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_like_nor, 0, 0, 0);
                                }else if (comment.getPraise() == 0) {
                                    holder.zan_num_tv.setVisibility(View.GONE);
                                    holder.zan_layout.setBackgroundResource(R.drawable.rounded_disaggree_background);
                                } else {
                                    comment.setPraiseNumber(comment.getPraiseNumber() + 1);
                                    holder.zan_num_tv.setVisibility(View.VISIBLE);
                                    holder.zan_num_tv.setText("已赞成" + comment.getPraiseNumber());
                                    holder.zan_layout.setBackgroundResource(R.drawable.rounded_aggree_background);
                                    holder.zan_num_tv.setTextColor(ZR.getColor(R.color.color_FF9500));
                                    holder.zan_num_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_like, 0, 0, 0);
                                    // A successful praise also shows a toast and a ZanDialog2
                                    // built on the row's context.
                                    ZToast.toast("点赞成功");
                                    new ZanDialog2(holder.zan_num_tv.getContext()).show();
                                }
                                // Runs after the row's comment object has been updated, so the
                                // activity reads the new praise state.
                                if (activity != null && activity.get() != null)
                                    activity.get().setPraise();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                });
            }
        });
        holder.content.setText(comment.getContent());
        // The reply control does not act on the comment itself. It delegates to the activity's
        // onClickPingLun with a null argument, and only while the activity is still alive.
        holder.pinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity != null && activity.get() != null)
                    activity.get().onClickPingLun(null);
            }
        });

        // The collect icon is chosen on every bind so that a recycled row never keeps the previous
        // comment's icon.
        if (comment.isCollect()) {
            holder.collect_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_shoucang_sel, 0, 0, 0);
        } else
            holder.collect_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_shoucang_nor, 0, 0, 0);
        holder.collect_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZR.isLogin(v.getContext(), () -> {
                    CommentRequest commentRequest = new CommentRequest(comment.getCommentId());
                    // The current collect flag picks the request: a collected comment sends the
                    // cancel call, any other sends the collect call. The flag flips only in the
                    // success path.
                    if (comment.isCollect()) {
                        APIClient.getInstance().apiInterface.communityCommentCollectCancel(commentRequest).enqueue(new ZCallBackWithProgress<RespBody>() {
                            @Override
                            public void callBack(RespBody response) {
                                try {
                                    if (fail) return;

                                    comment.setCollect(false);
                                    ZToast.toast("取消收藏成功");
                                    holder.collect_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_shoucang_nor, 0, 0, 0);
                                    if (activity != null && activity.get() != null) {
                                        // The activity's own comment object is updated as well, so
                                        // its collect display matches the row once setCollect
                                        // runs.
                                        activity.get().p.getComment().setCollect(false);
                                        activity.get().setCollect();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } else {
                        APIClient.getInstance().apiInterface.communityCommentCollect(commentRequest).enqueue(new ZCallBackWithProgress<RespBody>() {
                            @Override
                            public void callBack(RespBody response) {
                                try {
                                    if (fail) return;
                                    comment.setCollect(true);
                                    ZToast.toast("收藏成功");
                                    holder.collect_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_shoucang_sel, 0, 0, 0);
                                    if (activity != null && activity.get() != null) {
                                        activity.get().p.getComment().setCollect(true);
                                        activity.get().setCollect();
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


        // Label, background and text color all derive from isFollow, so a recycled row never shows
        // a stale follow state.
        holder.followButton.setText(comment.isFollow() ? "已关注" : "关注");
        if (comment.isFollow()) {
            holder.followButton.setBackgroundResource(R.drawable.rounded_999999_background);
            holder.followButton.setTextColor(holder.followButton.getContext().getColor(R.color.color_999999));
        } else {
            holder.followButton.setBackgroundResource(R.drawable.rounded_primary_color_background);
            holder.followButton.setTextColor(holder.followButton.getContext().getColor(R.color.colorPrimary));
        }

        holder.followButton.setOnClickListener(view -> {
            ZR.isLogin(view.getContext(), () -> {
                FollowRequest followRequest = new FollowRequest();
                followRequest.setFollowerAid(comment.getAid());
                // Both branches log an event whose D field is the bind-time position, then send a
                // request keyed by the comment author's id.
                if (comment.isFollow()) {
                    //取消关注
                    Application.APP.get().sentEvent("ChefTalk_AnswerDetail_ChefApp_900074", "CancelFollow", "A::问答_B::帖子:" + activity.get().p.getTopic().getTitle() + "_C::" + activity.get().p.getTopic().getTopicId() + "_D::" + finalPosition + "_E::" + comment.getNickname() + "_F::" + comment.getAid());

                    APIClient.getInstance().apiInterface.clearFollow(followRequest).enqueue(new ZCallBackWithProgress<RespBody<PublishTopicSuccess>>() {
                        @Override
                        public void callBack(RespBody<PublishTopicSuccess> response) {
                            try {
                                if (fail) return;
                                comment.setFollow(false);
                                holder.followButton.setText("关注");
                                holder.followButton.setBackgroundResource(R.drawable.rounded_primary_color_background);
                                holder.followButton.setTextColor(holder.followButton.getContext().getColor(R.color.colorPrimary));

                                // After unfollowing, the message returned by the server is shown
                                // as a toast.
                                ZToast.toast(response.data.getToastMessage());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else { // 关注
                    Application.APP.get().sentEvent("ChefTalk_AnswerDetail_ChefApp_900074", "Follow", "A::问答_B::帖子:" + activity.get().p.getTopic().getTitle() + "_C::" + activity.get().p.getTopic().getTopicId() + "_D::" + finalPosition + "_E::" + comment.getNickname() + "_F::" + comment.getAid());

                    APIClient.getInstance().apiInterface.follow(followRequest).enqueue(new ZCallBackWithProgress<RespBody<ShareResponse>>() {
                        @Override
                        public void callBack(RespBody<ShareResponse> response) {
                            try {
                                if (fail) return;
                                comment.setFollow(true);
                                holder.followButton.setText("已关注");
                                holder.followButton.setBackgroundResource(R.drawable.rounded_999999_background);
                                holder.followButton.setTextColor(holder.followButton.getContext().getColor(R.color.color_999999));

                                // After following, the server's message is shown only when the
                                // response is not flagged as the first follow.
                                if (!response.data.isFirst())
                                    ZToast.toast(response.data.getToastMessage());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });
        });

        // A new GuanggaoAdapter2 is built on each bind for comments that have products. It is
        // given the topic, the analytics category and the label prefix before its data is set.
        // Rows without products hide the strip.
        if (comment.getYlProductList() != null && !comment.getYlProductList().isEmpty()) {
            holder.ad_recycler_view.setVisibility(View.VISIBLE);
            GuanggaoAdapter2 adapter = new GuanggaoAdapter2();
            adapter.productDetail = activity.get().p.getTopic();
            adapter.category = "ChefTalk_AnswerDetail_ChefApp_900074";
            adapter.labelA = "A::回答:相关产品_B::帖子:";
            holder.ad_recycler_view.setAdapter(adapter);
            adapter.setDataByRefresh(comment.getYlProductList());
        } else
            holder.ad_recycler_view.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached to the view before any data
        // arrives.
        return list == null ? 0 : list.size();
    }

    /**
     * Inserts the incoming items into the held list instead of appending them. start ends as the
     * index that indexOf reports in the held list for the last incoming item flagged as a related
     * title, or stays 0 when none is flagged. The whole batch goes in at that index, with a
     * matching range notification. The first call instead adopts the given list object itself, so
     * later inserts modify that same list.
     */
    public void setData(List<CommentDetail> list) {
        if (this.list != null) {
            int start = 0;
            for(CommentDetail detail : list) {
                if(detail.isRelatedTitle()) {
                    start = this.list.indexOf(detail);
                }
            }

            this.list.addAll(start, list);
            notifyItemRangeInserted(start, list.size());
        } else {
            this.list = list;
            notifyDataSetChanged();
        }
    }

    /**
     * Computes start the same way as setData. It then replaces the held list with a subList view
     * beginning at start, puts the incoming items at its front and finishes with a full redraw,
     * which also covers the first-call path.
     */
    public void setDataByRefresh(List<CommentDetail> list) {
        if (this.list != null) {
            int start = 0;

            for(CommentDetail detail : list) {
                if(detail.isRelatedTitle()) {
                    start = this.list.indexOf(detail);
                }
            }

            this.list = this.list.subList(start, this.list.size()-1);


            this.list.addAll(0, list);
            notifyItemRangeInserted(start, list.size());
        } else {
            this.list = list;
            notifyDataSetChanged();
        }

        notifyDataSetChanged();
    }

    /**
     * Appends at the end. For example, with 10 held items and 5 new ones, start is 10 and the
     * range notification covers positions 10 to 14, followed by a full notifyDataSetChanged.
     */
    public void setDataBottom(List<CommentDetail> list) {
        if (this.list != null) {
            int start = this.list.size();
            this.list.addAll(list);
            notifyItemRangeInserted(start, list.size());
        } else {
            this.list = list;
            notifyDataSetChanged();
        }

        notifyDataSetChanged();
    }
}
