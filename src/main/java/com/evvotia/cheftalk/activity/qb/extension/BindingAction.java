/*
 * Callback that takes no arguments and returns nothing, invoked through call().
 */
package com.evvotia.cheftalk.activity.qb.extension;

public interface BindingAction {

    void call();
}
