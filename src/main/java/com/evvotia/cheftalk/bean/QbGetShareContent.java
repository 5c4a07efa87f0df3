/*
 * Read-only wrapper for one qrcode string, filled only by reflection.
 */
package com.evvotia.cheftalk.bean;

public class QbGetShareContent {

    private String qrcode;

    public String getQrcode() {
        return qrcode;
    }
}
