/*
 * Lets a multi-layout adapter choose a layout id for each item and position.
 */
package com.evvotia.cheftalk.adapter;

/**
 * 实现多布局支持的接口，是一个多态的组件
 * 这个接口就是用于返回多布局的id
 */
public interface MultiTypeSupport<T> {
    int getLayoutId(T item, int position);
}
