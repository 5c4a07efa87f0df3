/*
 * Binds a list to RecyclerView rows of one layout. onCreateViewHolder inflates that layout into
 * the shared ViewHolder, and onBindViewHolder passes the item at the bound position to the
 * subclass's convert; viewType is ignored.
 */
package com.evvotia.cheftalk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list adapter for one row layout: each row is inflated from layoutId and filled by convert with
 * its item and position.
 */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    /**
     * The caller's list itself, not a copy; changes made to it show after the caller notifies the
     * adapter.
     */
    protected List<T> mData;
    private final int layoutId;

    public CommonRecyclerAdapter(Context context, List<T> data, int layoutId) {
        this.mContext = context;
        this.mData = data;
        this.layoutId = layoutId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent still
        // supplies the layout params.
        View itemView = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        convert(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached with a null mData.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Fills one row.
     */
    public abstract void convert(ViewHolder holder, T item, int position);
}
