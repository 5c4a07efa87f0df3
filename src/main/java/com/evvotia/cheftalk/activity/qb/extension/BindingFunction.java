/*
 * Single-method function type that maps a T to an R through apply.
 */
package com.evvotia.cheftalk.activity.qb.extension;

public interface BindingFunction<T, R> {
    R apply(T t);
}
