/*
 * Single-method interface, so a lambda can implement it.
 */
package com.evvotia.cheftalk.util;

import android.view.View;

/**
 * Click on an item of a HeaderFooterRecyclerView; position is the index in the real adapter,
 * headers not counted.
 */
public interface ItemClickListener {
    void onItemClick(View view, int position);
}
