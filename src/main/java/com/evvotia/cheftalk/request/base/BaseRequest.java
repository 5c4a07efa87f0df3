/*
 * The base class of every request body. Each subclass constructor runs through this constructor,
 * so every new object is signed before its own fields are assigned.
 */
package com.evvotia.cheftalk.request.base;

import com.evvotia.cheftalk.util.MD5Util;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;

/**
 * Body of the signed POST requests: appid, timestamp, sign and aid, plus the paging and
 * other-user fields the lists use. A new request is signed at once; a reused one calls
 * initSingData again for a fresh timestamp and sign.
 */
public class BaseRequest {

    private String appid;
    private String timestamp;
    private String sign;
    /**
     * This is read once, when the object is built, because Java runs field initializers before the
     * constructor body. Later changes to the stored user id do not update it; setAid overrides it.
     */
    private String aid = ZPreference.getUserId();
    private String otherAid;
    /**
     * pageNum is an Integer, so it stays null for requests that are not paged.
     */
    private Integer pageNum;

    public BaseRequest() {
        initSingData();
    }

    // Fills appid, timestamp (millis_userId_random) and sign = MD5(timestamp + key + appid)
    public void initSingData() {
        appid = "APP_ID_PLACEHOLDER";
        // The user id is read again here, so after a re-sign it can differ from aid. The random
        // part keeps two requests built in the same millisecond apart.
        timestamp = System.currentTimeMillis() + "_" + ZPreference.getUserId() + "_" + ZR.getRandomNum();
        // The sign covers only the timestamp, the fixed key string and appid, so setting any other
        // field does not change it.
        sign = MD5Util.encode(timestamp + "SECRET_KEY_PLACEHOLDER" + appid, "UTF-8");
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setOtherAid(String otherAid) {
        this.otherAid = otherAid;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }
}
