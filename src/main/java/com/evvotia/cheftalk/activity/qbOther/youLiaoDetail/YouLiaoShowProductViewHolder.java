package com.evvotia.cheftalk.activity.qbOther.youLiaoDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.cheftalk.R;

/**
 * Holds one reference for every view id that any row layout using this holder may contain.
 * findViewById returns null for an id that is absent from the inflated layout, so any field here
 * may be null, and callers must only touch fields their layout provides.
 */
public class YouLiaoShowProductViewHolder extends RecyclerView.ViewHolder {

    public View rootView;
    public TextView destTv;
    public TextView number_tv;
    public ImageView level_iv;
    public ImageView mImageView;
    public TextView zanNumberTv;
    public View answer_button;
    public View invite_button;
    public View name_layout;

    public TextView zan_num_tv;
    public View zan_layout;

    public TextView nameTv;

    public TextView content_tv;
    public TextView titleTv;

    public View zanLayout;
    public TextView time;
    public TextView pinglun;
    public TextView content;
    public TextView collect_tv;
    public RecyclerView ad_recycler_view;

    public TextView zanNumber;
    public RecyclerView recyclerView;

    public ImageView userIcon;
    public ImageView levelIv;
    public TextView tagTv;
    public TextView followButton;


    public View replyLayout;
    public ImageView replyUserIv;
    public TextView replyUserTv;
    public TextView replyContentTv;


    public YouLiaoShowProductViewHolder(View itemView) {
        super(itemView);
        rootView = itemView.findViewById(R.ViewIds.root_view);
        content_tv = itemView.findViewById(R.ViewIds.content_tv);
        titleTv = itemView.findViewById(R.id.title_tv);
        destTv = itemView.findViewById(R.ViewIds.desc_tv);
        number_tv = itemView.findViewById(R.ViewIds.number_tv);
        // level_iv and levelIv (set further down) look up the same id, so both point at the same
        // view.
        level_iv = itemView.findViewById(R.ViewIds.level_iv);
        mImageView = itemView.findViewById(R.ViewIds.image_iv);
        // zanNumberTv and zanNumber (set further down) both resolve like_num_tv to the same view.
        zanNumberTv = itemView.findViewById(R.id.like_num_tv);
        answer_button = itemView.findViewById(R.ViewIds.answer_button);
        invite_button = itemView.findViewById(R.ViewIds.invite_button);
        name_layout = itemView.findViewById(R.ViewIds.name_layout);
        zan_num_tv = itemView.findViewById(R.ViewIds.zan_num_tv);
        zan_layout = itemView.findViewById(R.ViewIds.zan_layout);

        // This is the same lookup as zan_layout above, so zanLayout and zan_layout always refer to
        // one view.
        zanLayout = itemView.findViewById(R.ViewIds.zan_layout);
        time = itemView.findViewById(R.ViewIds.time);
        pinglun = itemView.findViewById(R.ViewIds.pinglun);
        content = itemView.findViewById(R.ViewIds.content);
        collect_tv = itemView.findViewById(R.ViewIds.collect_tv);
        ad_recycler_view = itemView.findViewById(R.ViewIds.ad_recycler_view);


        zanNumber = itemView.findViewById(R.id.like_num_tv);
        recyclerView = itemView.findViewById(R.id.recycler_view);


        userIcon = itemView.findViewById(R.id.avatar_iv);
        levelIv = itemView.findViewById(R.ViewIds.level_iv);
        nameTv = itemView.findViewById(R.ViewIds.name_tv);
        tagTv = itemView.findViewById(R.ViewIds.tag_tv);
        followButton = itemView.findViewById(R.ViewIds.follow_button);


        replyLayout = itemView.findViewById(R.ViewIds.reply_layout);
        replyUserIv = itemView.findViewById(R.ViewIds.reply_user_iv);
        replyUserTv = itemView.findViewById(R.ViewIds.reply_user_name_tv);
        replyContentTv = itemView.findViewById(R.ViewIds.reply_content_tv);

    }
}
