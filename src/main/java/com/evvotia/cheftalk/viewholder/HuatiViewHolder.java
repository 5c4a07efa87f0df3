/*
 * Caches the views of one list row by id in the constructor. These are a root and a top container,
 * title, description and tag labels, two count labels, a content label, two images and a
 * RoundishImageView. Adapters read these fields on each bind instead of searching the tree.
 */
package com.evvotia.cheftalk.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.view.RoundishImageView;

public class HuatiViewHolder extends RecyclerView.ViewHolder {
    public View root_view;
    public View ll_topLayout;
    public TextView destTv;
    public TextView zanNumberTv;
    public TextView tvTag;
    public TextView titleTv;
    public TextView number_tv;
    public TextView content_tv;
    public ImageView mImageView;
    public ImageView level_iv;
    public RoundishImageView iv_img;

    public HuatiViewHolder(View itemView) {
        super(itemView);
        content_tv = (TextView) itemView.findViewById(R.id.content_tv);
        ll_topLayout = itemView.findViewById(R.id.ll_topLayout);
        tvTag = (TextView) itemView.findViewById(R.id.tv_tag);
        // The cast requires the element with id iv_img to be a RoundishImageView or a subclass of
        // it; a plain ImageView there throws ClassCastException when the holder is created.
        iv_img = (RoundishImageView) itemView.findViewById(R.id.iv_img);
        root_view = itemView.findViewById(R.id.root_view);
        titleTv = (TextView) itemView.findViewById(R.id.title_tv);
        destTv = (TextView) itemView.findViewById(R.id.desc_tv);
        zanNumberTv = (TextView) itemView.findViewById(R.id.zan_number_tv);
        number_tv = (TextView) itemView.findViewById(R.id.number_tv);
        mImageView = (ImageView) itemView.findViewById(R.id.image_iv);
        level_iv = (ImageView) itemView.findViewById(R.id.level_iv);
    }
}
