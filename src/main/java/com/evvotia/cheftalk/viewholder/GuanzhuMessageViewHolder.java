/*
 * Caches a user row's layout, avatar, name, time, description, two badge images and a follow
 * label, each found once by id in the constructor so that repeated binds avoid tree searches.
 */
package com.evvotia.cheftalk.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.cheftalk.R;

public class GuanzhuMessageViewHolder extends RecyclerView.ViewHolder {
    public ImageView titleIv;
    public View userLayout;
    public TextView nameTv;
    public TextView timeTv;
    public TextView descTv;
    public ImageView userIcon;
    public TextView followButton;
    public ImageView levelIv;

    public GuanzhuMessageViewHolder(View itemView) {
        super(itemView);
        userLayout = itemView.findViewById(R.id.user_layout);
        followButton = (TextView) itemView.findViewById(R.id.follow_tv);
        timeTv = (TextView) itemView.findViewById(R.id.time_tv);
        descTv = (TextView) itemView.findViewById(R.id.desc_tv);
        nameTv = (TextView) itemView.findViewById(R.id.name_tv);
        userIcon = (ImageView) itemView.findViewById(R.id.user_icon);
        // levelIv and titleIv read iv_user_level and iv_user_title, not level_iv or title_iv as
        // the fans and block-list holders do, so this item layout must use these ids.
        levelIv = (ImageView) itemView.findViewById(R.id.iv_user_level);
        titleIv = (ImageView) itemView.findViewById(R.id.iv_user_title);
    }
}
