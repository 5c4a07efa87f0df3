/*
 * Caches the views of one list row by id when the holder is built: three icons, two dividers and
 * two labels. Binding code then only sets images, text and visibility on these fields. The casts
 * to ImageView or TextView throw ClassCastException if the layout declares a different widget type
 * under those ids.
 */
package com.evvotia.cheftalk.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.cheftalk.R;

public class CookLevelViewHolder extends RecyclerView.ViewHolder {
    public TextView tvClassName;
    public TextView currentTag;
    public ImageView levelIcon;
    public ImageView icon2;
    public ImageView icon3;
    public View divider1;
    public View divider2;

    public CookLevelViewHolder(View itemView) {
        super(itemView);
        levelIcon = (ImageView) itemView.findViewById(R.id.level_icon);
        icon2 = (ImageView) itemView.findViewById(R.id.icon2);
        icon3 = (ImageView) itemView.findViewById(R.id.icon3);
        divider1 = itemView.findViewById(R.id.divider1);
        divider2 = itemView.findViewById(R.id.divider2);
        currentTag = (TextView) itemView.findViewById(R.id.currentTag);
        tvClassName = (TextView) itemView.findViewById(R.id.tv_className);
    }
}
