/*
 * Carries one integer click type through a plain getter and setter.
 */
package com.evvotia.cheftalk.bean;

public class DiscoverEvent {

    int type;//点击类型

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
