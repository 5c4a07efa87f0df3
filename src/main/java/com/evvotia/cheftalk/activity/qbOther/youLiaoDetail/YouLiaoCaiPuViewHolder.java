/*
 * Holds the views of one card so YouLiaoCaiPuAdapter can fill them and attach listeners through
 * public fields, without looking views up again on every bind.
 */
package com.evvotia.cheftalk.activity.qbOther.youLiaoDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qfxl.view.banner.Banner;
import com.evvotia.cheftalk.R;

public class YouLiaoCaiPuViewHolder extends BaseViewHolder {

    public View rootView;
    public ImageView user_iv;
    public ImageView huojiang;
    public ImageView playIcon;
    public View circuseeIv;
    public TextView titleTv;
    public TextView destTv;
    public ImageView userIconIv;
    public TextView userNameTv;
    public TextView zanNumberTv;
    public Banner banner;
    public ImageView mImageView;
    public RecyclerView recyclerView;

    /**
     * Each view is looked up once by id when the holder is created. findViewById returns null for
     * an id that the inflated layout lacks, so the matching field, such as banner or recyclerView,
     * then stays null.
     */
    public YouLiaoCaiPuViewHolder(View itemView) {
        super(itemView);
        user_iv =itemView.findViewById(R.id.user_iv);
        playIcon =itemView.findViewById(R.id.play_icon);
        huojiang =itemView.findViewById(R.id.huojiang);
        circuseeIv =itemView.findViewById(R.id.is_circusee);
        rootView =itemView.findViewById(R.id.root_view);
        titleTv =itemView.findViewById(R.id.title_tv);
        destTv =itemView.findViewById(R.id.desc_tv);
        userIconIv =itemView.findViewById(R.id.user_icon_iv);
        userNameTv =itemView.findViewById(R.id.user_name_tv);
        zanNumberTv =itemView.findViewById(R.id.zan_number_tv);
        banner =itemView.findViewById(R.id.banner);
        mImageView =itemView.findViewById(R.id.image_iv);
        recyclerView =itemView.findViewById(R.id.recycler_view);
    }
}
