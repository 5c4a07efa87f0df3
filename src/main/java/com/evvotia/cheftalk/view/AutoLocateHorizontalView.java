/*
 * A horizontal RecyclerView that snaps the item nearest its centre into place and reports the
 * selection to its adapter. The constructor installs a horizontal LinearLayoutManager and a
 * LinearSnapHelper. Each time scrolling goes idle, and once after setAdapter, notifySelection
 * finds the centred child and calls onViewSelected for every visible child. The adapter must
 * implement IAutoLocateHorizontalView, or nothing is reported.
 */
package com.evvotia.cheftalk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal list (e.g. the cook levels) that settles with one item in the middle. Whenever the
 * list comes to rest, the adapter is told which item is the middle, enlarged one (isBig true) and
 * that every other shown item is not.
 */
public class AutoLocateHorizontalView extends RecyclerView {

    /**
     * What the adapter of this view provides: its item view (for the item width) and how an item
     * looks when it becomes or stops being the selected one.
     */
    public interface IAutoLocateHorizontalView {
        View getItemView();

        void onViewSelected(boolean isBig, int pos, RecyclerView.ViewHolder holder, int width);
    }

    public AutoLocateHorizontalView(@NonNull Context context) {
        this(context, null);
    }

    public AutoLocateHorizontalView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoLocateHorizontalView(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // LinearSnapHelper scrolls the child closest to the centre into the middle after a drag or
        // fling. That is why the idle state means one item sits centred.
        new LinearSnapHelper().attachToRecyclerView(this);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Nothing is reported while dragging or settling, only when the list rests.
        if (state == SCROLL_STATE_IDLE) {
            notifySelection();
        }
    }

    /**
     * The first selection is reported once the items are laid out.
     */
    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        // Children do not exist right after setAdapter, so the report waits for a posted run after
        // layout.
        post(this::notifySelection);
    }

    /**
     * The child whose centre is nearest the list's centre is the selected one.
     */
    private void notifySelection() {
        if (!(getAdapter() instanceof IAutoLocateHorizontalView) || getChildCount() == 0) {
            return;
        }
        IAutoLocateHorizontalView adapter = (IAutoLocateHorizontalView) getAdapter();
        int center = getWidth() / 2;
        View nearest = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The strict comparison keeps the first of two equally near children.
            if (nearest == null || Math.abs((child.getLeft() + child.getRight()) / 2 - center)
                    < Math.abs((nearest.getLeft() + nearest.getRight()) / 2 - center)) {
                nearest = child;
            }
        }
        View itemView = adapter.getItemView();
        // The adapter's item view width, or 0 when it has none, is passed unchanged to every call.
        int width = itemView == null ? 0 : itemView.getWidth();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewHolder holder = getChildViewHolder(child);
            int pos = holder.getAdapterPosition();
            // Children being removed or not yet bound report NO_POSITION and are skipped.
            if (pos != NO_POSITION) {
                adapter.onViewSelected(child == nearest, pos, holder, width);
            }
        }
    }
}
