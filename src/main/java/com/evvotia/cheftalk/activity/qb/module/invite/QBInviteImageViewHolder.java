/*
 * Holds the views of one invitation poster item, looked up once by id when the holder is created.
 * onBindViewHolder can then fill the avatar, name, caption, QR image and artwork without searching
 * again.
 */
package com.evvotia.cheftalk.activity.qb.module.invite;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.cheftalk.R;

public class QBInviteImageViewHolder extends RecyclerView.ViewHolder {
    public QBInviteImageViewHolder(View itemView) {
        super(itemView);
        image_view = itemView.findViewById(R.id.image_view);
        qrcode_view = itemView.findViewById(R.id.qrcode_view);
        root_view = itemView.findViewById(R.id.root_view);
        userName = itemView.findViewById(R.id.user_name);
        desc = itemView.findViewById(R.id.desc);
        userIcon = itemView.findViewById(R.id.icon);
    }


    public ImageView image_view;
    public ImageView qrcode_view;
    public ImageView userIcon;
    /**
     * The poster area that receives the tap listener and, when selected, is rendered to a bitmap
     * by the dialog.
     */
    public View root_view;
    public TextView userName;
    public TextView desc;
}
