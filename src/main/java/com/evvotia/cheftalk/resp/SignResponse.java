/*
 * Holds signPoint and signInDay as ints, and nickName, avatar, poster and qrCode as strings, all
 * read-only; the ints read 0 when absent.
 */
package com.evvotia.cheftalk.resp;

public class SignResponse {

    private int signPoint;
    private int signInDay;
    private String nickName;
    private String avatar;
    private String poster;
    private String qrCode;

    public int getSignPoint() {
        return signPoint;
    }

    public int getSignInDay() {
        return signInDay;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPoster() {
        return poster;
    }

    public String getQrCode() {
        return qrCode;
    }
}
