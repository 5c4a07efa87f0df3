/*
 * Holds one suggested account parsed from JSON: name and image strings, a follow flag and a list
 * of Product entries. The plain getters return stored values as they are, while the image and city
 * getters first pass theirs through StringUtil.getEmptyStr.
 */
package com.evvotia.cheftalk.resp;

import com.google.gson.annotations.SerializedName;
import com.evvotia.cheftalk.util.StringUtil;

import java.util.List;

public class SuggestFollower {

    /**
     * Filled from either "username" or "nickname"; if both appear, the one parsed last wins, and
     * output always uses "username".
     */
    @SerializedName(alternate = {"nickname"}, value = "username")
    private String mNickname;
    @SerializedName(value = "avatar")
    private String mAvatar;
    /**
     * Under Gson's default naming, unannotated fields like this one are matched by their own field
     * name.
     */
    private String levelImg;
    @SerializedName(value = "aid")
    private String mAid;
    /**
     * Gson binds the "isFollow" key to this field itself, not through isFollow or setFollow; a
     * missing key leaves it false.
     */
    @SerializedName(value = "isFollow")
    private boolean isFollow;
    private String identifyChefImg;
    /**
     * Public and without accessors, so callers set and read it directly.
     */
    public boolean isFirst;
    private List<Product> productList;
    private String rstName;
    private String occupation;
    private String gradeImage;
    private String city;

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getRstName() {
        return rstName;
    }

    public void setRstName(String rstName) {
        this.rstName = rstName;
    }

    /**
     * Uses the same getEmptyStr step as getLevelImg, getIdentifyChefImg and getCity, unlike every
     * other getter here.
     */
    public String getGradeImage() {
        return StringUtil.getEmptyStr(gradeImage);
    }

    public void setGradeImage(String gradeImage) {
        this.gradeImage = gradeImage;
    }

    public List<Product> getProductList() {
        return productList;
    }

    public void setProductList(List<Product> productList) {
        this.productList = productList;
    }

    public String getAid() {
        return mAid;
    }

    public void setAid(String mAid) {
        this.mAid = mAid;
    }

    public String getAvatar() {
        return mAvatar;
    }

    public void setAvatar(String mAvatar) {
        this.mAvatar = mAvatar;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public String getNickname() {
        return mNickname;
    }

    public void setNickname(String mNickname) {
        this.mNickname = mNickname;
    }

    public String getLevelImg() {
        return StringUtil.getEmptyStr(levelImg);
    }

    public void setLevelImg(String levelImg) {
        this.levelImg = levelImg;
    }

    public String getIdentifyChefImg() {
        return StringUtil.getEmptyStr(identifyChefImg);
    }

    public void setIdentifyChefImg(String identifyChefImg) {
        this.identifyChefImg = identifyChefImg;
    }

    public String getCity() {
        return StringUtil.getEmptyStr(city);
    }

    public void setCity(String city) {
        this.city = city;
    }

}
