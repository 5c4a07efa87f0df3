/*
 * Caches a row's root view, title, count label and an ImageView under add_button, exposed as
 * joinButton. All are looked up once in the constructor, and any id missing from the layout leaves
 * its field null.
 */
package com.evvotia.cheftalk.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.cheftalk.R;

public class SearchTopicViewHolder extends RecyclerView.ViewHolder {
    public View rootView;
    public TextView titleTv;
    public TextView numTv;
    public ImageView joinButton;

    public SearchTopicViewHolder(View itemView) {
        super(itemView);
        rootView = itemView.findViewById(R.id.root_view);
        joinButton = (ImageView) itemView.findViewById(R.id.add_button);
        titleTv = (TextView) itemView.findViewById(R.id.title_tv);
        numTv = (TextView) itemView.findViewById(R.id.num_tv);
    }
}
