/*
 * Holds one entry as a bean with mixed access: some fields are private with accessors, and others
 * are public, with or without accessors. Most String getters pass values through
 * StringUtil.getEmptyStr, getRateCount checks for digits before formatting through
 * TextViewKtxKt.convertNumToStrUnit, and isChefVisible turns the nullable isChef into an Android
 * View visibility constant.
 */
package com.evvotia.cheftalk.resp;

import android.text.TextUtils;
import android.view.View;

import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.TextViewKtxKt;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReciptRecommendList {

    /**
     * artid and artId are separate fields with separate accessors, so setting one leaves the other
     * unchanged.
     */
    private String artid;
    private String artId;
    private String thumbnail;
    private String rateCount;
    private String nickName;
    private String imageUrl;
    private boolean isPraise;
    private int praiseNum;
    private String title;
    private String recipeUrl;
    private String aid;
    private boolean isInspiration;
    private boolean isNew;
    /**
     * Boxed, so it reads null until it is set; setIsChef takes a primitive int and therefore
     * cannot store null.
     */
    private Integer isChef;
    private int gaIndex;
    private String queryId;

    public Integer getIsChef() {
        return isChef;
    }

    public void setIsChef(int isChef) {
        this.isChef = isChef;
    }

    /**
     * Returns View.VISIBLE only when isChef is non-null and greater than zero: 1 gives VISIBLE,
     * while null, 0 and -1 give View.GONE.
     */
    public int isChefVisible() {
        return getIsChef() != null && getIsChef() > 0 ? View.VISIBLE : View.GONE;
    }

    public int getGaIndex() {
        return gaIndex;
    }

    public void setGaIndex(int gaIndex) {
        this.gaIndex = gaIndex;
    }

    /**
     * This field, like isAd, is public, so it can change without its setter being called.
     */
    public boolean isFirst;

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public boolean isInspiration() {
        return isInspiration;
    }

    public void setInspiration(boolean inspiration) {
        isInspiration = inspiration;
    }

    public int isAd;

    public int getIsAd() {
        return isAd;
    }

    public void setIsAd(int isAd) {
        this.isAd = isAd;
    }

    public String adTitle;

    public String getAdTitle() {
        return adTitle;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    /**
     * imageIcon and minProgramId have no accessors, so they are read and written only as public
     * fields.
     */
    public String image;

    public String imageIcon;

    public String minProgramId;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int linkType;

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public String link;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getArtid() {
        return StringUtil.getEmptyStr(artid);
    }

    public void setArtid(String artid) {
        this.artid = artid;
    }

    public String getArtId() {
        return StringUtil.getEmptyStr(artId);
    }

    public void setArtId(String artId) {
        this.artId = artId;
    }

    public String getThumbnail() {
        return StringUtil.getEmptyStr(thumbnail);
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    /**
     * The pattern [0-9]* accepts only digits and also matches the empty string, so "" returns true
     * while "-5" and "1.5" return false; a null argument makes Pattern.matcher throw
     * NullPointerException.
     */
    public boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher matcher = pattern.matcher(str);
        if (!matcher.matches()) {
            return false;
        }

        return true;
    }

    /**
     * Returns "0" for null, for empty text and for text with any non-digit, which keeps the
     * empty-string match in isNumeric from mattering here. Otherwise the digits are parsed to an
     * int and formatted with a null second argument. Digits beyond the int range, such as
     * "3000000000", make Integer.parseInt throw NumberFormatException.
     */
    public String getRateCount() {
        if (TextUtils.isEmpty(rateCount)) {
            return "0";
        } else {
            if (!isNumeric(rateCount)) {
                return "0";
            }
        }
        return TextViewKtxKt.convertNumToStrUnit(Integer.parseInt(rateCount), null);
    }

    public void setRateCount(String rateCount) {
        this.rateCount = rateCount;
    }

    public String getNickName() {
        return StringUtil.getEmptyStr(nickName);
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getImageUrl() {
        return StringUtil.getEmptyStr(imageUrl);
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isPraise() {
        return isPraise;
    }

    public void setPraise(boolean praise) {
        isPraise = praise;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getTitle() {
        return StringUtil.getEmptyStr(title);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRecipeUrl() {
        return StringUtil.getEmptyStr(recipeUrl);
    }

    public void setRecipeUrl(String recipeUrl) {
        this.recipeUrl = recipeUrl;
    }

    public String getAid() {
        return StringUtil.getEmptyStr(aid);
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    /**
     * Returned raw, so it may be null, unlike the getters that go through StringUtil.getEmptyStr.
     */
    public String getQueryId() {
        return queryId;
    }

    public void setQueryId(String queryId) {
        this.queryId = queryId;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }
}
