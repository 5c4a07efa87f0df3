/*
 * Wraps a row view for RecyclerView and offers chained setters keyed by view id.
 */
package com.evvotia.cheftalk.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of CommonRecyclerAdapter: rows are filled by view id, so one holder serves any row
 * layout.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Sets the text of the TextView with this id in the row.
     */
    public ViewHolder setText(int viewId, CharSequence text) {
        // Searches the row on every call; an id missing from the row gives null, and setText then
        // throws NullPointerException.
        TextView textView = itemView.findViewById(viewId);
        textView.setText(text);
        return this;
    }
}
