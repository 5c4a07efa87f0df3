/*
 * Holds one product entry as Gson maps it from JSON, and several fields accept an alternate key so
 * the one class can read differently shaped payloads. Most accessors store and return values
 * unchanged. Two getters do work: getTopicTitle strips whitespace from the topic title and writes
 * the tab- and newline-free form back into the field, and getPopularityNum reformats a numeric
 * count into a thousands form. The public isFirst flag has no accessors.
 */
package com.evvotia.cheftalk.resp;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Product {

    /**
     * Fields carry an m prefix in Java but the bare JSON names given here, so renaming a field
     * does not change its key.
     */
    @SerializedName(value = "productId")
    private long mProductId;
    @SerializedName(value = "aid")
    private String mAid;
    /**
     * username is the primary key and nickname the alternate; Gson reads either key but writes
     * only username when serializing.
     */
    @SerializedName(value = "username", alternate = "nickname")
    private String mNickname;
    @SerializedName(value = "picture", alternate = "image")
    private String mPicture;
    @SerializedName(value = "thumbupNum")
    private int mThumbupNum;
    @SerializedName(value = "status")
    private String mStatus;
    @SerializedName(value = "tagId")
    private String mTagId;
    @SerializedName(value = "weight")
    private String mWeight;
    @SerializedName(value = "title")
    private String mTitle;
    @SerializedName(value = "avatar")
    private String mAvatar;
    /**
     * Reads "introduce" or "content". PrizesItem maps the same two keys the other way round, with
     * content as primary.
     */
    @SerializedName(value = "introduce", alternate = "content")
    private String mIntroduce;
    @SerializedName(value = "isDigest")
    private boolean isDigest;
    @SerializedName(value = "isThumb")
    private boolean isThumb;
    @SerializedName(value = "isCircusee")
    private boolean isCircusee;
    private String gradeImage;
    private int chuzhi;
    private String videoUrl;
    private String bannerImage;
    private String draftId;
    /**
     * Either "draftDate" or "createTime" fills this field, and it is written back as "draftDate".
     */
    @SerializedName(value = "draftDate", alternate = "createTime")
    private String draftDate;
    private String popularityNum;
    /**
     * Public flag with no getter or setter, false by default; Gson also maps it by name.
     */
    public boolean isFirst;
    private String topicTitle;
    private String topicColour;
    private int linkType;
    /**
     * Read from "link" or "linkValue" and written as "link".
     */
    @SerializedName(value = "link", alternate = "linkValue")
    private String linkValue;
    private int productType;
    private String prizeImage;
    private int prize;
    private String minProgramId;

    public String getMinProgramId() {
        return minProgramId;
    }

    public void setMinProgramId(String minProgramId) {
        this.minProgramId = minProgramId;
    }

    public int getPrize() {
        return prize;
    }

    public void setPrize(int prize) {
        this.prize = prize;
    }

    public String getPrizeImage() {
        return prizeImage;
    }

    public void setPrizeImage(String prizeImage) {
        this.prizeImage = prizeImage;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public String getLinkValue() {
        return linkValue;
    }

    public void setLinkValue(String linkValue) {
        this.linkValue = linkValue;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public String getTopicColour() {
        return topicColour;
    }

    public void setTopicColour(String topicColour) {
        this.topicColour = topicColour;
    }

    public String getTopicTitle() {
        if (topicTitle != null) {
            // First removes tab, carriage return and newline characters and stores the result back
            // into topicTitle, so the field itself changes on the first call and later calls see
            // the stripped text.
            Matcher matcher = Pattern.compile("\t|\r|\n").matcher(topicTitle);
            topicTitle = matcher.replaceAll("");
        }
        // Then removes every remaining whitespace character from the returned copy without storing
        // it: " a\tb c " is stored as " ab c " and returned as "abc". A null field returns "" and
        // stays null.
        return topicTitle != null ? topicTitle.replaceAll("\\s*", "") : "";
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    /**
     * Uses the same thousands formatting as a rating count. For example, "15800" gives "15.8k",
     * "1050" gives "1.0k" (half-even), "1150" gives "1.2k" and "980" gives "980". popularityNum
     * must be a numeric string. Null gives "0", and empty or non-numeric text throws
     * NumberFormatException.
     */
    public String getPopularityNum() {
        if (popularityNum == null) {
            return "0";
        }
        BigDecimal countVar = new BigDecimal(popularityNum);
        if(countVar.compareTo(new BigDecimal(1000)) >= 0){
            // toPlainString avoids exponent form, so "2000000" returns "2000.0k".
            BigDecimal countK = countVar.divide(new BigDecimal(1000),1, RoundingMode.HALF_EVEN);
            return countK.toPlainString()+"k";
        }else {
            // Returns the original text, not the parsed number, so "0980" stays "0980".
            return popularityNum;
        }
    }

    public void setPopularityNum(String popularityNum) {
        this.popularityNum = popularityNum;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getDraftId() {
        return draftId;
    }

    public void setDraftId(String draftId) {
        this.draftId = draftId;
    }

    public String getDraftDate() {
        return draftDate;
    }

    public void setDraftDate(String draftDate) {
        this.draftDate = draftDate;
    }

    public boolean isCircusee() {
        return isCircusee;
    }

    public void setCircusee(boolean circusee) {
        isCircusee = circusee;
    }

    public String getGradeImage() {
        return gradeImage;
    }

    public void setGradeImage(String gradeImage) {
        this.gradeImage = gradeImage;
    }

    public int getChuzhi() {
        return chuzhi;
    }

    public void setChuzhi(int chuzhi) {
        this.chuzhi = chuzhi;
    }

    public boolean isThumb() {
        return isThumb;
    }

    public void setThumb(boolean thumb) {
        isThumb = thumb;
    }

    public String getAid() {
        return mAid;
    }

    public void setAid(String aid) {
        mAid = aid;
    }

    public String getAvatar() {
        return mAvatar;
    }

    public void setAvatar(String avatar) {
        mAvatar = avatar;
    }

    public String getIntroduce() {
        return mIntroduce;
    }

    public void setIntroduce(String introduce) {
        mIntroduce = introduce;
    }

    public boolean isDigest() {
        return isDigest;
    }

    public void setDigest(boolean digest) {
        isDigest = digest;
    }

    public String getNickname() {
        return mNickname;
    }

    public void setNickname(String nickname) {
        mNickname = nickname;
    }

    public String getPicture() {
        return mPicture;
    }

    public void setPicture(String picture) {
        mPicture = picture;
    }

    public long getProductId() {
        return mProductId;
    }

    public void setProductId(long productId) {
        mProductId = productId;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public String getTagId() {
        return mTagId;
    }

    public void setTagId(String tagId) {
        mTagId = tagId;
    }

    /**
     * thumbupNum is an int count returned as stored, unlike popularityNum, which arrives as text
     * and is reformatted.
     */
    public int getThumbupNum() {
        return mThumbupNum;
    }

    public void setThumbupNum(int thumbupNum) {
        mThumbupNum = thumbupNum;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    /**
     * weight is kept as a String and never parsed in this class.
     */
    public String getWeight() {
        return mWeight;
    }

    public void setWeight(String weight) {
        mWeight = weight;
    }

}
