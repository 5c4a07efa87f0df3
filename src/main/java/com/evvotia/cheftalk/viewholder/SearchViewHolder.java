/*
 * Extends the BaseViewHolder of the com.chad.library adapter library and caches the row's root,
 * its play and huojiang icons, title, description, like count, user icon and name, and main image.
 * Each view is looked up once by id when the holder is created.
 */
package com.evvotia.cheftalk.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evvotia.cheftalk.R;

public class SearchViewHolder extends BaseViewHolder {
    public View rootView;
    public ImageView playIcon;
    public ImageView mImageView;
    public TextView titleTv;
    public TextView zanNumberTv;
    public TextView destTv;
    public ImageView huojiang;
    public ImageView userIconIv;
    public TextView userNameTv;

    public SearchViewHolder(View itemView) {
        super(itemView);
        rootView = itemView.findViewById(R.id.root_view);
        playIcon = (ImageView) itemView.findViewById(R.id.play_icon);
        huojiang = (ImageView) itemView.findViewById(R.id.huojiang);
        titleTv = (TextView) itemView.findViewById(R.id.title_tv);
        destTv = (TextView) itemView.findViewById(R.id.desc_tv);
        userIconIv = (ImageView) itemView.findViewById(R.id.user_icon);
        userNameTv = (TextView) itemView.findViewById(R.id.user_name_tv);
        // Lookups search only itemView's own subtree, so the same ids reused in other item layouts
        // do not clash with these.
        zanNumberTv = (TextView) itemView.findViewById(R.id.zan_number_tv);
        mImageView = (ImageView) itemView.findViewById(R.id.image_iv);
    }
}
