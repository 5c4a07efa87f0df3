/*
 * Pairs a QR code string with an ActivityImage for the restaurant, each exposed through a plain
 * getter and setter.
 */
package com.evvotia.cheftalk.bean;

public class QRCode {

    private String qrcode;
    ActivityImage restaurant;
    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public ActivityImage getRestaurant() {
        return restaurant;
    }

    public void setRestaurant(ActivityImage restaurant) {
        this.restaurant = restaurant;
    }

}
