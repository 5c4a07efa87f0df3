/*
 * Caches two images, one under image_view and one under qrcode_view, plus a selection marker, the
 * root view and a user name, icon and description. Each is found once by id when the holder is
 * created.
 */
package com.evvotia.cheftalk.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.cheftalk.R;

public class ImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView image_view;
    public ImageView qrcode_view;
    public View selected;
    public View root_view;
    public TextView userName;
    public ImageView userIcon;
    public TextView desc;

    public ImageViewHolder(View itemView) {
        super(itemView);
        image_view = (ImageView) itemView.findViewById(R.id.image_view);
        qrcode_view = (ImageView) itemView.findViewById(R.id.qrcode_view);
        selected = itemView.findViewById(R.id.selected);
        root_view = itemView.findViewById(R.id.root_view);
        userName = (TextView) itemView.findViewById(R.id.user_name);
        // userIcon is found by the id icon, not user_icon, so a layout used with this holder must
        // give the avatar that id.
        userIcon = (ImageView) itemView.findViewById(R.id.icon);
        desc = (TextView) itemView.findViewById(R.id.desc);
    }
}
