/* Stand-in for Android-PickerView's OnTimeSelectListener, written from this app's calls; not the library's code. */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Gets the chosen date when returnData runs. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
