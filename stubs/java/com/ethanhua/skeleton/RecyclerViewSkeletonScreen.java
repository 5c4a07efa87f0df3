/* Stand-in for the skeleton library's RecyclerViewSkeletonScreen, written from this app's calls; not the library's code. */
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Fills a list with placeholder rows: while shown, the list's adapter is swapped for one that
 * repeats the placeholder layout {@code count} times; hide puts the real adapter back.
 */
public class RecyclerViewSkeletonScreen {

    public static class Builder {
        private final RecyclerView recyclerView;
        private RecyclerView.Adapter actualAdapter;
        private boolean shimmer = true;
        private boolean frozen = true;
        private int count = 10;
        private int layoutRes;

        Builder(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        /** The list's real adapter, set back by hide. */
        public Builder adapter(RecyclerView.Adapter adapter) {
            this.actualAdapter = adapter;
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            this.shimmer = shimmer;
            return this;
        }

        /** Whether the list ignores touches while the placeholders show. */
        public Builder frozen(boolean frozen) {
            this.frozen = frozen;
            return this;
        }

        /** How many placeholder rows. */
        public Builder count(int count) {
            this.count = count;
            return this;
        }

        /** The placeholder row layout. */
        public Builder load(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public RecyclerViewSkeletonScreen show() {
            RecyclerViewSkeletonScreen screen = new RecyclerViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }

    private final RecyclerView recyclerView;
    private final RecyclerView.Adapter actualAdapter;
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> skeletonAdapter;
    private final boolean frozen;
    private final RecyclerView.OnItemTouchListener blockTouches = new RecyclerView.SimpleOnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            return true;
        }
    };
    private boolean showing;

    RecyclerViewSkeletonScreen(Builder builder) {
        recyclerView = builder.recyclerView;
        actualAdapter = builder.actualAdapter;
        frozen = builder.frozen;
        final int count = builder.count;
        final int layoutRes = builder.layoutRes;
        final boolean shimmer = builder.shimmer;
        skeletonAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // With no layout set, each placeholder row is a bare empty View, while the library
                // falls back to its own default skeleton item layout.
                View row = layoutRes == 0 ? new View(parent.getContext())
                        : LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                if (shimmer) {
                    Skeleton.shimmer(holder.itemView);
                }
            }

            @Override
            public int getItemCount() {
                return count;
            }
        };
    }

    public void show() {
        if (showing) {
            return;
        }
        showing = true;
        recyclerView.setAdapter(skeletonAdapter);
        if (frozen) {
            // Frozen here means every item touch is intercepted, while the library freezes the
            // list's layout with setLayoutFrozen.
            recyclerView.addOnItemTouchListener(blockTouches);
        }
    }

    public void hide() {
        if (!showing) {
            return;
        }
        showing = false;
        recyclerView.removeOnItemTouchListener(blockTouches);
        recyclerView.setAdapter(actualAdapter);
    }
}
