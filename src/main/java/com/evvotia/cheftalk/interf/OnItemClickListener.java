/*
 * Generic click callback carrying the clicked child view, its item and its position.
 */
package com.evvotia.cheftalk.interf;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemChildClick(View view, T item, int position);
}
