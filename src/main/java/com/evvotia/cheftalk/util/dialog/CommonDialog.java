/*
 * Wraps a layout resource in a Dialog styled with custom_dialog_style. The Builder collects the
 * layout id and the bottom-docking flag, and create() builds the dialog, whose constructor
 * inflates the layout and sets the window. After that, getView finds child views by id and caches
 * them in a SparseArray, and setOnClickListener wires clicks through the same lookup. setView must
 * come before create, since inflation happens in the constructor.
 */
package com.evvotia.cheftalk.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.evvotia.cheftalk.R;

/**
 * Dialog around a layout, built with Builder; views of the layout are reached by id through
 * getView and setOnClickListener.
 */
public class CommonDialog extends Dialog {

    private final View contentView;
    private final SparseArray<View> views = new SparseArray<>();

    private CommonDialog(Builder builder) {
        super(builder.context, R.style.custom_dialog_style);
        // Inflated with a null parent, so the root's layout params are dropped. For bottom
        // dialogs, the window settings below set the size instead.
        contentView = LayoutInflater.from(builder.context).inflate(builder.layoutId, null);
        setContentView(contentView);
        Window window = getWindow();
        // The window is changed only for fromBottom. Otherwise the style alone decides position
        // and size.
        if (window != null && builder.fromBottom) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.pop_animation);
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = contentView.findViewById(viewId);
            // A missing id is also stored as null, and a null entry leads to a fresh search on the
            // next call.
            views.put(viewId, view);
        }
        // Unchecked cast: a wrong T fails with ClassCastException where the caller assigns the
        // result.
        return (T) view;
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        // An id that is absent from the layout is silently ignored.
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    public static class Builder {
        private final Context context;
        /**
         * Stays 0 until setView is called, and inflating 0 fails in the constructor.
         */
        private int layoutId;
        private boolean fromBottom;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        /** Shows the dialog at the bottom edge, as wide as the screen. */
        public Builder fromBottom() {
            this.fromBottom = true;
            return this;
        }

        public CommonDialog create() {
            return new CommonDialog(this);
        }
    }
}
