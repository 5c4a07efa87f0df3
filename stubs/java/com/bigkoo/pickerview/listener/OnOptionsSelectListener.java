/* Stand-in for Android-PickerView's OnOptionsSelectListener, written from this app's calls; not the library's code. */
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Gets the chosen index of each options column (0 for a column not shown) when returnData runs. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
