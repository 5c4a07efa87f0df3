/*
 * Holds references to the child views of one inflated list item, each looked up once by resource
 * id in the constructor, so binding code reads fields instead of searching the view tree. Plain
 * View fields carry no cast. The other fields are cast to TextView, ImageView or LinearLayout and
 * throw ClassCastException on a mismatched layout element. An id missing from the inflated layout
 * leaves its field null.
 */
package com.evvotia.cheftalk.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.cheftalk.R;

public class FansViewHolder extends RecyclerView.ViewHolder {
    public TextView titleTv;
    public View root_view;
    public LinearLayout imageLinearLayout;
    public ImageView titleIv;
    public View userLayout;
    public TextView nameTv;
    public TextView timeTv;
    public ImageView userIcon;
    public ImageView levelIcon;
    public TextView followButton;
    public View delete_icon;
    public TextView title_tv;
    public TextView number_tv;
    public TextView desc_tv;
    public TextView time_tv;
    public TextView zan_num_tv;
    public LinearLayout llWithoutChildView;
    public TextView followTv;

    public FansViewHolder(View itemView) {
        super(itemView);
        // titleTv and title_tv both read R.id.title_tv, so they are the same TextView under two
        // names.
        titleTv = (TextView) itemView.findViewById(R.id.title_tv);
        root_view = itemView.findViewById(R.id.root_view);
        time_tv = (TextView) itemView.findViewById(R.id.time_tv);
        delete_icon = itemView.findViewById(R.id.delete_icon);
        imageLinearLayout = (LinearLayout) itemView.findViewById(R.id.image_layout);
        userLayout = itemView.findViewById(R.id.user_layout);
        nameTv = (TextView) itemView.findViewById(R.id.name_tv);
        desc_tv = (TextView) itemView.findViewById(R.id.desc_tv);
        title_tv = (TextView) itemView.findViewById(R.id.title_tv);
        number_tv = (TextView) itemView.findViewById(R.id.number_tv);
        timeTv = (TextView) itemView.findViewById(R.id.time);
        userIcon = (ImageView) itemView.findViewById(R.id.user_icon);
        levelIcon = (ImageView) itemView.findViewById(R.id.level_iv);
        // followButton and followTv both read R.id.follow_tv, so they hold the same TextView and a
        // listener or text set through one applies to the other.
        followButton = (TextView) itemView.findViewById(R.id.follow_tv);
        zan_num_tv = (TextView) itemView.findViewById(R.id.zan_num_tv);
        llWithoutChildView = (LinearLayout) itemView.findViewById(R.id.ll_without_child_view);
        followTv = (TextView) itemView.findViewById(R.id.follow_tv);
        titleIv = (ImageView) itemView.findViewById(R.id.title_iv);
    }
}
