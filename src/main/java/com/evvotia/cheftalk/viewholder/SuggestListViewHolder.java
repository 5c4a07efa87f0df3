/*
 * Caches the views of one suggestion row, including a TagFlowLayout for tags, so an adapter binds
 * it without repeated tree searches. All lookups run once in the constructor, and views that the
 * inflated layout lacks stay null.
 */
package com.evvotia.cheftalk.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.cheftalk.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SuggestListViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout imageLinearLayout;

    public ImageView userIcon;

    public ImageView levelIv;

    public TextView nameTv;

    public TagFlowLayout tagFl;

    public TextView followButton;

    public TextView titleTv;

    public ImageView titleIv;

    public TextView cityTv;

    public TextView oppcTv;


    public SuggestListViewHolder(View itemView) {
        super(itemView);

        imageLinearLayout = itemView.findViewById(R.id.image_layout);

        userIcon = itemView.findViewById(R.id.user_iv);

        levelIv = itemView.findViewById(R.id.level_iv);

        nameTv = itemView.findViewById(R.id.name_tv);

        // The assignment casts the found view to TagFlowLayout, so fl_tag must be that type in the
        // layout, or a ClassCastException is thrown here.
        tagFl = itemView.findViewById(R.id.fl_tag);

        followButton = itemView.findViewById(R.id.follow_button);

        titleTv = itemView.findViewById(R.id.title_tv);

        titleIv = itemView.findViewById(R.id.title_iv);

        cityTv = itemView.findViewById(R.id.tv_city);

        oppcTv = itemView.findViewById(R.id.tv_oppc);
    }
}
