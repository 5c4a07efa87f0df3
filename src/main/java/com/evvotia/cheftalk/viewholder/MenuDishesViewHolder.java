/*
 * Extends the BaseViewHolder of the com.chad.library adapter library, which is itself a
 * RecyclerView.ViewHolder, so it works with that library's adapters while still exposing cached
 * fields. The constructor looks up every field once by id. Fields whose id is absent from the
 * inflated layout stay null, so one holder class can be built over layouts that contain only some
 * of these views, such as only the banner or only the dish card. Binding code must null-check
 * fields that a given layout may lack.
 */
package com.evvotia.cheftalk.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qfxl.view.banner.Banner;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.view.RoundishImageView;

public class MenuDishesViewHolder extends BaseViewHolder {
    public ImageView mImageView;
    public ImageView playIcon;
    public TextView destTv;
    public TextView titleTv;
    public ImageView qbMingChuIcon;
    public TextView userTv;
    public TextView likeTv;
    public View footLayout;
    public TextView rateCountTv;
    public RoundishImageView riv;
    public TextView tvDishesTitle;
    public ImageView userIv;
    public LinearLayout detailLl;
    public LinearLayout userLl;
    public RelativeLayout hotLl;
    public TextView tv_popu_title;
    public Banner banner;

    public MenuDishesViewHolder(View itemView) {
        super(itemView);
        mImageView = (ImageView) itemView.findViewById(R.id.image_iv);
        playIcon = (ImageView) itemView.findViewById(R.id.play_icon);
        destTv = (TextView) itemView.findViewById(R.id.desc_tv);
        titleTv = (TextView) itemView.findViewById(R.id.title_tv);
        qbMingChuIcon = (ImageView) itemView.findViewById(R.id.qbMingChuIcon);
        riv = (RoundishImageView) itemView.findViewById(R.id.iv_dishes);
        tvDishesTitle = (TextView) itemView.findViewById(R.id.tv_dishes_title);
        userIv = (ImageView) itemView.findViewById(R.id.iv_dishes_user);
        userTv = (TextView) itemView.findViewById(R.id.tv_dishes_user);
        likeTv = (TextView) itemView.findViewById(R.id.tv_dishes_like);
        detailLl = (LinearLayout) itemView.findViewById(R.id.ll_dishes);
        footLayout = itemView.findViewById(R.id.footLayout);
        // rateCountTv reads the id tv_popu_count while tv_popu_title keeps its id as its name;
        // since this field name does not match its id, go by the id when changing the layout.
        rateCountTv = (TextView) itemView.findViewById(R.id.tv_popu_count);
        tv_popu_title = (TextView) itemView.findViewById(R.id.tv_popu_title);
        hotLl = (RelativeLayout) itemView.findViewById(R.id.hot_ll);
        userLl = (LinearLayout) itemView.findViewById(R.id.user_ll);
        banner = (Banner) itemView.findViewById(R.id.banner);
    }
}
