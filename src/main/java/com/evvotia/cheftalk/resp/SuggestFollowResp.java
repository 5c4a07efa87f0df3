/*
 * Describes one suggested user to follow: aid, avatar, city, identifyChefImg and level images,
 * nickname, occupation, restaurant name, follow state and a list of RecipeProduct posts. Most
 * String getters pass their field through StringUtil.getEmptyStr; getAid is the one String getter
 * that returns its field as stored.
 */
package com.evvotia.cheftalk.resp;

import com.evvotia.cheftalk.util.StringUtil;

import java.util.List;

public class SuggestFollowResp {

    private String aid;
    private String avatar;
    private String city;
    private String identifyChefImg;
    /**
     * Public with no accessors; callers set and read it directly.
     */
    public boolean isFirst;
    /**
     * An int rather than a boolean, read and written as a number through getIsFollow and
     * setIsFollow.
     */
    private int isFollow;
    private String levelImg;
    private String nickname;
    private String occupationName;
    private List<RecipeProduct> postBo;
    private String rstName;

    /**
     * Skips the StringUtil.getEmptyStr pass used by the other String getters, so a null aid is
     * returned as null.
     */
    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getAvatar() {
        return StringUtil.getEmptyStr(avatar);
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCity() {
        return StringUtil.getEmptyStr(city);
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getIdentifyChefImg() {
        return StringUtil.getEmptyStr(identifyChefImg);
    }

    public void setIdentifyChefImg(String identifyChefImg) {
        this.identifyChefImg = identifyChefImg;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public String getLevelImg() {
        return StringUtil.getEmptyStr(levelImg);
    }

    public void setLevelImg(String levelImg) {
        this.levelImg = levelImg;
    }

    public String getNickname() {
        return StringUtil.getEmptyStr(nickname);
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getOccupationName() {
        return StringUtil.getEmptyStr(occupationName);
    }

    public void setOccupationName(String occupationName) {
        this.occupationName = occupationName;
    }

    /**
     * Returned as stored, so it is null when never set.
     */
    public List<RecipeProduct> getPostBo() {
        return postBo;
    }

    public void setPostBo(List<RecipeProduct> postBo) {
        this.postBo = postBo;
    }

    public String getRstName() {
        return StringUtil.getEmptyStr(rstName);
    }

    public void setRstName(String rstName) {
        this.rstName = rstName;
    }


}
