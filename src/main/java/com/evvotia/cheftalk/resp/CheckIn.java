/*
 * Gson record of one check-in day: a completion flag, a day index and a chizhi amount. Each field
 * is marked @Expose, so a Gson that only handles exposed fields still reads and writes them.
 */
package com.evvotia.cheftalk.resp;

import com.google.gson.annotations.Expose;

public class CheckIn {

    @Expose
    private boolean isComepleted;
    //第几天
    @Expose
    private int day;
    //厨值
    @Expose
    private int chizhi;

    public boolean isComepleted() {
        return isComepleted;
    }

    /**
     * The setter is named setComepleted but writes the isComepleted field.
     */
    public void setComepleted(boolean comepleted) {
        isComepleted = comepleted;
    }

    public int getChizhi() {
        return chizhi;
    }

    public void setChizhi(int chizhi) {
        this.chizhi = chizhi;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }
}
