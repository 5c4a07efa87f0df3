/*
 * Wraps whatever adapter it is given in a HeaderFooterAdapter, unless it already is one, so header
 * and footer views can be added. The caller's adapter stays reachable through getRealAdapter. A
 * single observer registered on that adapter turns every change notification into a full refresh
 * of the wrapper. setAdapter must come first: the header and listener methods throw without it,
 * while the footer methods silently do nothing.
 */
package com.evvotia.cheftalk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.cheftalk.util.ItemClickListener;
import com.evvotia.cheftalk.util.ItemLongClickListener;

public class HeaderFooterRecyclerView extends RecyclerView {

    /**
     * The adapter RecyclerView actually displays.
     */
    protected HeaderFooterAdapter mAdapter;
    /**
     * The caller's adapter; it is the same object as mAdapter when a HeaderFooterAdapter was
     * passed in.
     */
    protected Adapter mRealAdapter;
    /**
     * One observer instance is reused for every adapter passed to setAdapter.
     */
    private final DataObserver mDataObserver = new DataObserver();


    public HeaderFooterRecyclerView(Context context) {
        this(context, null);
    }

    public HeaderFooterRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderFooterRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        mRealAdapter = adapter;
        if (adapter instanceof HeaderFooterAdapter) {
            mAdapter = (HeaderFooterAdapter) adapter;
        }
        else {
            mAdapter = new HeaderFooterAdapter(getContext(), adapter);
        }
        // RecyclerView is given the wrapper, not the caller's adapter.
        super.setAdapter(mAdapter);
        // Changes to the caller's data reach the wrapper through this observer.
        mRealAdapter.registerAdapterDataObserver(mDataObserver);
        // Forces an initial refresh of the wrapper right after it is attached.
        mDataObserver.onChanged();
        mAdapter.adjustSpanSize(this);
    }

    public void addHeaderView(View view) {
        if (view == null) {
            throw new IllegalArgumentException("the view to add must not be null !");
        }
        if (mAdapter == null) {
            throw new IllegalStateException("You must set a adapter first !");
        }
        mAdapter.addHeaderView(view);
    }

    /**
     * Without an adapter the footer is silently ignored, unlike addHeaderView.
     */
    public void addFooterView(View view) {
        if (mAdapter != null) {
            mAdapter.addFooterView(view);
        }
    }

    public void removeHeaderView(View view) {
        if (view == null) {
            throw new IllegalArgumentException("The view to remove must not be null !");
        }
        if (mAdapter == null) {
            throw new IllegalStateException("You must set a adapter first !");
        }
        mAdapter.removeHeaderView(view);
    }

    public void removeFooterView(View view) {
        if (mAdapter != null) {
            mAdapter.removeFooterView(view);
        }
    }

    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        if (mAdapter == null) {
            throw new IllegalStateException("You must set a adapter first !");
        }
        mAdapter.setOnItemClickListener(onItemClickListener);
    }

    public void setOnItemLongClickListener(ItemLongClickListener onItemLongClickListener) {
        if (mAdapter == null) {
            throw new IllegalStateException("You must set a adapter first !");
        }
        mAdapter.setOnItemLongClickListener(onItemLongClickListener);
    }

    public Adapter getRealAdapter() {
        return mRealAdapter;
    }

    /**
     * Item-range notifications from the real adapter are relayed as a full data change.
     */
    private class DataObserver extends AdapterDataObserver {
        @Override
        public void onChanged() {
            // Guards against notifications arriving while no wrapper exists.
            if (mAdapter == null) {
                return;
            }
            // When the real adapter is the wrapper, the observer sits on the wrapper itself, so
            // calling notifyDataSetChanged here would re-enter onChanged endlessly.
            if (mRealAdapter != mAdapter) {
                //默认情况下 直接更新所有Item
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // Range details are dropped and the whole wrapper is refreshed instead.
            onChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }
    }
}
