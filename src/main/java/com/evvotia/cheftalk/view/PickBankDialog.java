/*
 * Builds a bottom-sheet dialog wholly in code: a white vertical column with a ListView of the
 * given strings above a centred cancel text. A tap on a list row hands the chosen string to the
 * callback and then dismisses. The window is pinned to the bottom at full width after the content
 * is set.
 */
package com.evvotia.cheftalk.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Bottom sheet listing the given choices (e.g. sizes or banks). Tapping one hands it to
 * onSelected and closes the sheet; "取消" closes it without a choice.
 */
public class PickBankDialog extends Dialog {

    public interface OnSelected {
        void onSelected(String t);
    }

    public PickBankDialog(Context context, String[] items, OnSelected onSelected) {
        super(context);
        // Window features have to be requested before setContentView, so this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        ListView listView = new ListView(context);
        // The adapter shows items in array order, so a list position indexes the same array.
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The callback runs before dismiss, while the dialog is still showing.
            onSelected.onSelected(items[position]);
            dismiss();
        });
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView cancel = new TextView(context);
        // 16dp of padding on every side, e.g. 48 px at density 3.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        cancel.setPadding(padding, padding, padding, padding);
        cancel.setGravity(Gravity.CENTER);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dismiss());
        root.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        Window window = getWindow();
        // The layout is set after setContentView. The width then fills the screen and the height
        // wraps the list and the cancel row.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
