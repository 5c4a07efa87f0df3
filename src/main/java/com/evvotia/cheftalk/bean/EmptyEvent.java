package com.evvotia.cheftalk.bean;

/**
 * 不携带任何数据的事件
 */
public class EmptyEvent {
}
