/*
 * Caches one row's root, time, image, content, title, user name and avatar, level and title
 * badges, and a read label. Each is found once by id when RecyclerView creates the holder, so
 * binds only touch fields.
 */
package com.evvotia.cheftalk.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.cheftalk.R;

public class MessageTongZhiViewHolder extends RecyclerView.ViewHolder {
    public View rootView;
    public TextView timeTv;
    public ImageView imageIv;
    public TextView contentTv;
    public TextView titleTv;
    public TextView nameTv;
    public ImageView userIcon;
    public ImageView levelIv;
    public ImageView titleIv;
    public TextView readTv;

    public MessageTongZhiViewHolder(View itemView) {
        super(itemView);
        rootView = itemView.findViewById(R.id.root_view);
        timeTv = (TextView) itemView.findViewById(R.id.time_tv);
        imageIv = (ImageView) itemView.findViewById(R.id.image_iv);
        contentTv = (TextView) itemView.findViewById(R.id.content_tv);
        titleTv = (TextView) itemView.findViewById(R.id.title_tv);
        nameTv = (TextView) itemView.findViewById(R.id.name_tv);
        userIcon = (ImageView) itemView.findViewById(R.id.user_icon);
        // The badge ids iv_user_level and iv_user_title are the same ones the follow and comment
        // message holders read, so those item layouts can share the same badge markup.
        levelIv = (ImageView) itemView.findViewById(R.id.iv_user_level);
        titleIv = (ImageView) itemView.findViewById(R.id.iv_user_title);
        readTv = (TextView) itemView.findViewById(R.id.read_tv);
    }
}
