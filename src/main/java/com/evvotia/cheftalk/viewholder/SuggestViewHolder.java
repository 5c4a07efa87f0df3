/*
 * Extends the BaseRecyclerViewAdapterHelper holder with named fields for one suggestion card and
 * caches its views at construction, so binding needs no further lookups. A card may hold a banner,
 * images, a nested RecyclerView and author details. Fields whose ids the inflated layout lacks are
 * null.
 */
package com.evvotia.cheftalk.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qfxl.view.banner.Banner;
import com.evvotia.cheftalk.R;

public class SuggestViewHolder extends BaseViewHolder {

    public ImageView user_iv;

    public ImageView playIcon;

    public ImageView huojiang;

    public View circuseeIv;

    public View rootView;

    public TextView titleTv;

    public TextView destTv;

    public ImageView userIconIv;

    public TextView userNameTv;

    public TextView zanNumberTv;

    public Banner banner;

    public ImageView mImageView;

    public ImageView image_iv2;

    public RecyclerView recyclerView;

    public SuggestViewHolder(View itemView) {
        super(itemView);

        user_iv = itemView.findViewById(R.id.user_iv);

        playIcon = itemView.findViewById(R.id.play_icon);

        huojiang = itemView.findViewById(R.id.huojiang);

        circuseeIv = itemView.findViewById(R.id.is_circusee);

        rootView = itemView.findViewById(R.id.root_view);

        titleTv = itemView.findViewById(R.id.title_tv);

        destTv = itemView.findViewById(R.id.desc_tv);

        // Same id as user_iv, so userIconIv and user_iv are two names for one image view.
        userIconIv = itemView.findViewById(R.id.user_iv);

        userNameTv = itemView.findViewById(R.id.user_name_tv);

        zanNumberTv = itemView.findViewById(R.id.zan_number_tv);

        banner = itemView.findViewById(R.id.banner);

        mImageView = itemView.findViewById(R.id.image_iv);

        image_iv2 = itemView.findViewById(R.id.image_iv2);

        // The nested list shows nothing until binding code gives it a layout manager and an
        // adapter.
        recyclerView = itemView.findViewById(R.id.recycler_view);
    }




}
