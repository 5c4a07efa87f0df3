/*
 * Presents one list made of three runs: header views, the wrapped adapter's items, then footer
 * views. isHeader and isFooter map each position to its run. Headers and footers get view types
 * from two negative ranges that encode their list index, so onCreateViewHolder can fetch the
 * stored view back. Every other call is forwarded to the wrapped adapter with the header count
 * subtracted from the position. Headers and footers must be changed only through the add and
 * remove methods, so the matching notify calls keep RecyclerView's positions in step.
 */
package com.evvotia.cheftalk.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.evvotia.cheftalk.util.ItemClickListener;
import com.evvotia.cheftalk.util.ItemLongClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Wraps the real adapter of a HeaderFooterRecyclerView: header views come first, then the real
 * adapter's items, then the footer views. Headers and footers take a whole row in a grid. Item
 * clicks report the position in the real adapter.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Header types run upward from MIN_VALUE by header index, and footer types run upward from
    // MIN_VALUE / 2. The wrapped adapter's own types must stay outside both ranges, or its rows
    // would be taken for fixed views.
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE / 2;

    // Raw type so that any adapter can be wrapped; its view holders pass through this class
    // unchanged.
    private final RecyclerView.Adapter mRealAdapter;
    private final List<View> mHeaderViews = new ArrayList<>();
    private final List<View> mFooterViews = new ArrayList<>();
    private ItemClickListener mOnItemClickListener;
    private ItemLongClickListener mOnItemLongClickListener;

    /**
     * The context is the list's; the header and footer views come already inflated.
     */
    public HeaderFooterAdapter(Context context, RecyclerView.Adapter realAdapter) {
        // The context is not used; a null adapter fails here at once.
        mRealAdapter = Objects.requireNonNull(realAdapter);
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        // Headers take the first positions, so the new header's position is its index in the list.
        notifyItemInserted(mHeaderViews.size() - 1);
    }

    public void removeHeaderView(View view) {
        int index = mHeaderViews.indexOf(view);
        if (index >= 0) {
            mHeaderViews.remove(index);
            notifyItemRemoved(index);
        }
    }

    public void addFooterView(View view) {
        mFooterViews.add(view);
        // getItemCount already counts the new footer, so it appears at the last position.
        notifyItemInserted(getItemCount() - 1);
    }

    public void removeFooterView(View view) {
        int index = mFooterViews.indexOf(view);
        if (index >= 0) {
            mFooterViews.remove(index);
            // Footers sit after all headers and items. Example: 2 headers, 5 items, and footer
            // index 1 removed gives position 8.
            notifyItemRemoved(mHeaderViews.size() + mRealAdapter.getItemCount() + index);
        }
    }

    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        // Rebinding every row lets bindItemListeners attach the new listener to rows already on
        // screen.
        notifyDataSetChanged();
    }

    public void setOnItemLongClickListener(ItemLongClickListener onItemLongClickListener) {
        mOnItemLongClickListener = onItemLongClickListener;
        notifyDataSetChanged();
    }

    /**
     * In a grid, headers and footers span every column; real items keep the span the layout
     * manager's own lookup gives them (1 by default).
     */
    public void adjustSpanSize(RecyclerView recyclerView) {
        // Must be called after the layout manager is set. Other managers are left alone; staggered
        // grids are handled in onViewAttachedToWindow.
        if (!(recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        final GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
        // The lookup already in place is kept and asked with real positions, so a custom span rule
        // for the real items keeps working.
        final GridLayoutManager.SpanSizeLookup realLookup = manager.getSpanSizeLookup();
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (isHeader(position) || isFooter(position)) {
                    return manager.getSpanCount();
                }
                // Example: with 2 headers, position 4 asks the earlier lookup about real item 2.
                return realLookup.getSpanSize(position - mHeaderViews.size());
            }
        });
    }

    private boolean isHeader(int position) {
        return position < mHeaderViews.size();
    }

    private boolean isFooter(int position) {
        // Footers start right after the last real item, so an empty wrapped adapter puts the first
        // footer straight after the headers.
        return position >= mHeaderViews.size() + mRealAdapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        return mHeaderViews.size() + mRealAdapter.getItemCount() + mFooterViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            // Example: 2 headers, 5 items and 1 footer. Positions 0 and 1 get MIN_VALUE and
            // MIN_VALUE + 1, position 7 gets TYPE_FOOTER + 0, and positions 2 to 6 take the real
            // types of items 0 to 4.
            return TYPE_HEADER + position;
        }
        if (isFooter(position)) {
            return TYPE_FOOTER + position - mHeaderViews.size() - mRealAdapter.getItemCount();
        }
        return mRealAdapter.getItemViewType(position - mHeaderViews.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Header types lie below TYPE_FOOTER, and footer types lie from TYPE_FOOTER up to the
        // footer count. The offset from the start of the range is the index into the stored list.
        if (viewType >= TYPE_HEADER && viewType < TYPE_FOOTER) {
            return new FixedViewHolder(mHeaderViews.get(viewType - TYPE_HEADER));
        }
        if (viewType >= TYPE_FOOTER && viewType < TYPE_FOOTER + mFooterViews.size()) {
            return new FixedViewHolder(mFooterViews.get(viewType - TYPE_FOOTER));
        }
        return mRealAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Fixed views are shown as they were added, so there is nothing to bind.
        if (holder instanceof FixedViewHolder) {
            return;
        }
        mRealAdapter.onBindViewHolder(holder, position - mHeaderViews.size());
        bindItemListeners(holder);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (holder instanceof FixedViewHolder) {
            return;
        }
        mRealAdapter.onBindViewHolder(holder, position - mHeaderViews.size(), payloads);
        bindItemListeners(holder);
    }

    private void bindItemListeners(final RecyclerView.ViewHolder holder) {
        if (mOnItemClickListener != null) {
            // The position is read at click time, not at bind time, so rows inserted or removed
            // above do not make it stale. Subtracting the headers gives the real adapter's
            // position.
            holder.itemView.setOnClickListener(v ->
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition() - mHeaderViews.size()));
        }
        if (mOnItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v ->
                    mOnItemLongClickListener.onItemLongClick(v, holder.getAdapterPosition() - mHeaderViews.size()));
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Attach and detach are forwarded so that the real adapter sees the RecyclerView it is
        // shown in.
        mRealAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        mRealAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof FixedViewHolder) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            // A staggered grid reads full span from each item's layout params, so a fixed view is
            // made full span when it attaches.
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
            return;
        }
        mRealAdapter.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Fixed views never reach the real adapter's callbacks, because that adapter did not
        // create them.
        if (!(holder instanceof FixedViewHolder)) {
            mRealAdapter.onViewDetachedFromWindow(holder);
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (!(holder instanceof FixedViewHolder)) {
            mRealAdapter.onViewRecycled(holder);
        }
    }

    /**
     * Holds one header or footer view as it was added.
     */
    private static class FixedViewHolder extends RecyclerView.ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
        }
    }
}
