/*
 * Caches the views of one message row, each found once by id in the constructor. They are a user
 * block (layout, avatar, name, time, level and title badges), comment text, a detail block with
 * title, description, tag, video and image views, and a read label. Binding code reads these
 * fields instead of calling findViewById. The casts throw ClassCastException if an element has
 * another type, while absent ids leave fields null.
 */
package com.evvotia.cheftalk.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.view.RoundishImageView;

public class MessagePinglunViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout commentLl;
    public LinearLayout userLl;
    public LinearLayout contentLl;
    public ImageView titleIv;
    public View userLayout;
    public TextView nameTv;
    public TextView timeTv;
    public ImageView userIcon;
    public TextView tvComment;
    public ImageView levelIv;
    public TextView commentTv;
    public TextView detailTitleTv;
    public TextView answer_tv;
    public TextView contentTv;
    public TextView detailDesTv;
    public TextView titleTv;
    public ImageView productIv;
    public TextView tagTv;
    public TextView commentUserTv;
    public RelativeLayout imgrl;
    public ImageView videoIv;
    public RoundishImageView imageIv;
    public TextView readTv;
    public RoundishImageView riImageIv;

    public MessagePinglunViewHolder(View itemView) {
        super(itemView);
        answer_tv = (TextView) itemView.findViewById(R.id.answer_tv);
        userLayout = itemView.findViewById(R.id.user_layout);
        contentTv = (TextView) itemView.findViewById(R.id.content_tv);
        // commentTv reads desc_tv and productIv reads image_iv, so these field names do not match
        // their ids and layout edits must keep those ids.
        commentTv = (TextView) itemView.findViewById(R.id.desc_tv);
        productIv = (ImageView) itemView.findViewById(R.id.image_iv);
        titleTv = (TextView) itemView.findViewById(R.id.title_tv);
        nameTv = (TextView) itemView.findViewById(R.id.name_tv);
        userIcon = (ImageView) itemView.findViewById(R.id.user_icon);
        timeTv = (TextView) itemView.findViewById(R.id.time_tv);
        // tvComment reads tv_comment, a separate view from commentTv above, which reads desc_tv.
        tvComment = (TextView) itemView.findViewById(R.id.tv_comment);
        levelIv = (ImageView) itemView.findViewById(R.id.iv_user_level);
        titleIv = (ImageView) itemView.findViewById(R.id.iv_user_title);
        imgrl = (RelativeLayout) itemView.findViewById(R.id.rl_img);
        videoIv = (ImageView) itemView.findViewById(R.id.iv_video);
        imageIv = (RoundishImageView) itemView.findViewById(R.id.iv_img);
        detailTitleTv = (TextView) itemView.findViewById(R.id.detail_title_tv);
        detailDesTv = (TextView) itemView.findViewById(R.id.tv_des);
        userLl = (LinearLayout) itemView.findViewById(R.id.user_ll);
        commentLl = (LinearLayout) itemView.findViewById(R.id.ll_comment);
        contentLl = (LinearLayout) itemView.findViewById(R.id.content_ll);
        tagTv = (TextView) itemView.findViewById(R.id.tv_tag);
        // commentUserTv reads tv_user_name, a separate view from nameTv, which reads name_tv.
        commentUserTv = (TextView) itemView.findViewById(R.id.tv_user_name);
        readTv = (TextView) itemView.findViewById(R.id.read_tv);
    }
}
