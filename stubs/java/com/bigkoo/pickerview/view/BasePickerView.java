/* Stand-in for the dialog shared by Android-PickerView's pickers, written from this app's calls; not the library's code. */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;

/**
 * A dialog at the bottom of the screen: the caller's layout (with its own confirm and cancel
 * buttons, handed to the CustomListener) above a row of wheels.
 */
public abstract class BasePickerView {

    protected final Context context;
    private final int textColorCenter;
    private final int dividerColor;
    /** The whole picker; passed to the select listeners as their view. */
    protected final LinearLayout rootView;
    protected final LinearLayout wheelRow;
    private Dialog dialog;

    protected BasePickerView(Context context, int layoutRes, CustomListener customListener,
                             int textColorCenter, int dividerColor) {
        this.context = context;
        this.textColorCenter = textColorCenter;
        this.dividerColor = dividerColor;
        rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setBackgroundColor(Color.WHITE);
        if (layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(layoutRes, rootView, false);
            rootView.addView(custom);
            if (customListener != null) {
                customListener.customLayout(custom);
            }
        }
        wheelRow = new LinearLayout(context);
        wheelRow.setOrientation(LinearLayout.HORIZONTAL);
        wheelRow.setGravity(Gravity.CENTER);
        rootView.addView(wheelRow, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** A new wheel, added to the end of the row. */
    protected NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        // This colours every visible item of the NumberPicker, not only the centred one. The
        // library draws just the chosen item in this colour and the others in a separate outer
        // colour.
        wheel.setTextColor(textColorCenter);
        // Only a fully transparent divider colour has an effect here, and it removes the divider.
        // Any other colour leaves the NumberPicker's own divider as it is, while the library draws
        // the lines in the given colour.
        if (Color.alpha(dividerColor) == 0) {
            wheel.setSelectionDividerHeight(0);
        }
        wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    public void show() {
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(rootView);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** Hands the wheels' current values to the select listener. */
    public abstract void returnData();
}
