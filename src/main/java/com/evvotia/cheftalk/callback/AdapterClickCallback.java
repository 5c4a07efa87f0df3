/*
 * Callback for moving to a position or refreshing one item's data.
 */
package com.evvotia.cheftalk.callback;

public interface AdapterClickCallback<T> {
    void moveTo(int position);

    void refreshData(int position, T data);
}
