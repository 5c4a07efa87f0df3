/*
 * Looks up every child view it may need from one item layout once, when the holder is built, and
 * keeps them in public fields so binding code can fill them without searching the view tree again.
 * Any id that the inflated layout lacks leaves its field null, so callers should touch only the
 * fields their layout defines. A few fields share an id and therefore hold the very same view.
 */
package com.evvotia.cheftalk.activity.qbOther.youLiaoDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.cheftalk.R;

/**
 * Holder whose public fields are plain view references; it carries no data or behavior of its own.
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


    /**
     * All lookups happen here against itemView, so each field is set once per holder and reused
     * across every rebind.
     */
    public YouLiaoShowProductViewHolder(View itemView) {
        super(itemView);
        rootView = itemView.findViewById(R.id.root_view);
        content_tv = itemView.findViewById(R.id.content_tv);
        titleTv = itemView.findViewById(R.id.title_tv);
        destTv = itemView.findViewById(R.id.desc_tv);
        number_tv = itemView.findViewById(R.id.number_tv);
        level_iv = itemView.findViewById(R.id.level_iv);
        mImageView = itemView.findViewById(R.id.image_iv);
        zanNumberTv = itemView.findViewById(R.id.like_num_tv);
        answer_button = itemView.findViewById(R.id.answer_button);
        invite_button = itemView.findViewById(R.id.invite_button);
        name_layout = itemView.findViewById(R.id.name_layout);
        zan_num_tv = itemView.findViewById(R.id.zan_num_tv);
        zan_layout = itemView.findViewById(R.id.zan_layout);

        // Same id as zan_layout above, so zanLayout and zan_layout reference one view and a change
        // made through either shows in both.
        zanLayout = itemView.findViewById(R.id.zan_layout);
        time = itemView.findViewById(R.id.time);
        pinglun = itemView.findViewById(R.id.pinglun);
        content = itemView.findViewById(R.id.content);
        collect_tv = itemView.findViewById(R.id.collect_tv);
        ad_recycler_view = itemView.findViewById(R.id.ad_recycler_view);


        // Also like_num_tv, the same view as zanNumberTv.
        zanNumber = itemView.findViewById(R.id.like_num_tv);
        recyclerView = itemView.findViewById(R.id.recycler_view);


        userIcon = itemView.findViewById(R.id.avatar_iv);
        // Same view as level_iv.
        levelIv = itemView.findViewById(R.id.level_iv);
        nameTv = itemView.findViewById(R.id.name_tv);
        tagTv = itemView.findViewById(R.id.tag_tv);
        followButton = itemView.findViewById(R.id.follow_button);


        replyLayout = itemView.findViewById(R.id.reply_layout);
        replyUserIv = itemView.findViewById(R.id.reply_user_iv);
        replyUserTv = itemView.findViewById(R.id.reply_user_name_tv);
        replyContentTv = itemView.findViewById(R.id.reply_content_tv);

    }
}
