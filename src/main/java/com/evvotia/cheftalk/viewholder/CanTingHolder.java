/*
 * Caches a row's root view and three text views, found once by id in the constructor; desTv comes
 * from the id tvSearchCantingViewHolderRestaurantType, and any missing id leaves its field null.
 */
package com.evvotia.cheftalk.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.cheftalk.R;

public class CanTingHolder extends RecyclerView.ViewHolder{
    public View rootView;
    public TextView nameTv;
    public TextView addressTv;
    public TextView desTv;

    public CanTingHolder(View itemView) {
        super(itemView);
        rootView = itemView.findViewById(R.id.root_view);
        nameTv = (TextView) itemView.findViewById(R.id.title);
        addressTv = (TextView) itemView.findViewById(R.id.address);
        desTv = (TextView) itemView.findViewById(R.id.tvSearchCantingViewHolderRestaurantType);
    }
}
