/*
 * Single-method interface, so a lambda can implement it, e.g. (view, position) -> true.
 */
package com.evvotia.cheftalk.util;

import android.view.View;

/**
 * Long click on an item of a HeaderFooterRecyclerView; position is the index in the real adapter,
 * headers not counted. Returns true when the long click was consumed.
 */
public interface ItemLongClickListener {
    boolean onItemLongClick(View view, int position);
}
