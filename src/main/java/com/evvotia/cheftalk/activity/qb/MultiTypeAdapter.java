/*
 * Drives a RecyclerView from one list of IItem objects. getItemViewType hands each item's layout
 * id to onCreateViewHolder as the view type, and onCreateViewHolder inflates that layout with or
 * without data binding. onBindViewHolder sets the item into the binding, flushes it, then lets the
 * item run its own onBind. Attach events go back to the item at the holder's current position.
 * Every mutator except clearItems sends the matching notify call.
 */
package com.evvotia.cheftalk.activity.qb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over items that each name their own layout (getType) and the binding
 * variable they are set to (getVariableId). After binding, the item's onBind runs for the work the
 * layout does not express, such as impression events.
 */
public class MultiTypeAdapter extends RecyclerView.Adapter<MultiTypeAdapter.ItemViewHolder> {

    /**
     * One list item: its layout id doubles as the view type.
     */
    public interface IItem {
        int getType();

        int getVariableId();

        int onBind(RecyclerView.ViewHolder holder, IItem item, int position);

        void onViewAttachedToWindow(RecyclerView.ViewHolder holder, IItem item);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        /** Null when the layout has no data binding. */
        public final ViewDataBinding binding;

        ItemViewHolder(View itemView, ViewDataBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }

    /**
     * Owned by the adapter. getItems hands out this same list, so any outside edit must be
     * followed by a notify call, or RecyclerView's view of the data goes stale.
     */
    private final ArrayList<IItem> items = new ArrayList<>();

    public List<IItem> getItems() {
        return items;
    }

    public void setItems(List<IItem> newItems) {
        items.clear();
        // A null list leaves the adapter empty; either way the whole list is redrawn.
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    /** Empties the list; the caller notifies. */
    public void clearItems() {
        items.clear();
    }

    public void addItem(IItem item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    public void addItems(List<IItem> newItems) {
        if (newItems == null || newItems.isEmpty()) {
            return;
        }
        // The new items start at the old size: with 3 items, adding 2 notifies a range starting at
        // 3 with count 2.
        int start = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(start, newItems.size());
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // A layout without data binding gives no binding, so the plain inflater is used and the
        // holder carries null.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, viewType, parent, false);
        if (binding != null) {
            return new ItemViewHolder(binding.getRoot(), binding);
        }
        return new ItemViewHolder(inflater.inflate(viewType, parent, false), null);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        IItem item = items.get(position);
        if (holder.binding != null) {
            holder.binding.setVariable(item.getVariableId(), item);
            // Applies the new item at once, so a recycled view never draws a frame with the
            // previous item's data.
            holder.binding.executePendingBindings();
        }
        item.onBind(holder, item, position);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ItemViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The position is NO_POSITION while updates are pending, and it may point past a list that
        // has shrunk, so both cases are checked before the item is read.
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION && position < items.size()) {
            IItem item = items.get(position);
            item.onViewAttachedToWindow(holder, item);
        }
    }
}
