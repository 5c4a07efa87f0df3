/*
 * Caches an image under collect_view, a user icon and name, a second image and a place label, each
 * found once by id in the constructor.
 */
package com.evvotia.cheftalk.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.cheftalk.R;

public class MightInterestViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public ImageView userIconIv;
    public TextView userNameTv;
    public TextView followButton;
    public ImageView mImageView;
    public TextView destTv;
    public TextView tvInterestPlace;

    public MightInterestViewHolder(View itemView) {
        super(itemView);
        imageView = (ImageView) itemView.findViewById(R.id.collect_view);
        userIconIv = (ImageView) itemView.findViewById(R.id.user_icon);
        userNameTv = (TextView) itemView.findViewById(R.id.user_name_tv);
        // followButton is bound to the id zan_number_tv, so whatever the layout places under that
        // id is what binding code treats as this field.
        followButton = (TextView) itemView.findViewById(R.id.zan_number_tv);
        mImageView = (ImageView) itemView.findViewById(R.id.image_iv);
        tvInterestPlace = (TextView) itemView.findViewById(R.id.tvInterestPlace);
    }
}
