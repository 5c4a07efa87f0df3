/*
 * Models one related-recipe entry: image, title, badge, tags, rating count, link, description,
 * favourite and praise state, author fields, a nested RecipeDetailResponse and a list of
 * RelatedInspiration. Most String getters pass their field through StringUtil.getEmptyStr before
 * returning it, while list, object, number and boolean getters return fields as stored. Two
 * getters derive display values: isChefVisible turns isChef into an Android View visibility
 * constant, and getRateCount checks the raw rate string with isNumeric before formatting it
 * through TextViewKtxKt.convertNumToStrUnit. Because the class is Serializable, any non-null
 * nested object or list must also be serializable when an instance is serialized.
 */
package com.evvotia.cheftalk.resp;

import android.text.TextUtils;
import android.view.View;

import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.TextViewKtxKt;

import java.io.Serializable;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RelatedRecipes implements Serializable {


    private String thumbnail;//食谱图片
    private boolean isNew;//是否上新
    /**
     * Boxed so an absent value stays null; isChefVisible treats null the same as zero or below.
     */
    private Integer isChef;
    private String badgeName; //食谱名称
    private String title;
    private List<String> tagList;
    private boolean isLogin;
    private String artid;
    private String rateCount;
    private String henan;
    private String badgeTitle;
    private String recipeUrl;
    private String desc;
    private boolean isFavorite;
    /**
     * Starts false; only setShow changes it.
     */
    private boolean isShow = false;
    private RecipeDetailResponse recipeDetail; //推荐食谱信息

    private List<RelatedInspiration> relatedInspiration; //相关灵感信息

    public List<RelatedInspiration> getRelatedInspiration() {
        return relatedInspiration;
    }

    public void setRelatedInspiration(List<RelatedInspiration> relatedInspiration) {
        this.relatedInspiration = relatedInspiration;
    }

    public Integer getIsChef() {
        return isChef;
    }

    public void setIsChef(int isChef) {
        this.isChef = isChef;
    }

    /**
     * Returns View.GONE for null, 0 or negative values and View.VISIBLE for anything above zero,
     * e.g. 1 gives VISIBLE and 0 gives GONE.
     */
    public int isChefVisible() {
        return (getIsChef() == null || getIsChef() <= 0) ? View.GONE : View.VISIBLE;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    private int praiseCount;
    private String recipeId;

    private String avatar;
    private String nickname;
    private String aid;
    private boolean isPraise;

    /**
     * Public with no accessors; callers read and write it directly.
     */
    public boolean isFirst;

    public String getThumbnail() {
        return StringUtil.getEmptyStr(thumbnail);
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getBadgeName() {
        return StringUtil.getEmptyStr(badgeName);
    }

    public void setBadgeName(String badgeName) {
        this.badgeName = badgeName;
    }

    public String getTitle() {
        return StringUtil.getEmptyStr(title);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public String getArtid() {
        return StringUtil.getEmptyStr(artid);
    }

    public void setArtid(String artid) {
        this.artid = artid;
    }

    /**
     * Matches the whole string against "[0-9]*", so only plain digits pass: "42" is true, "-5" and
     * "4.2" are false, and because the star allows zero digits the empty string is also true. A
     * null argument makes Pattern.matcher throw NullPointerException.
     */
    public boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    public String getRateCount() {

        // Checks null and empty first, which also keeps a null from reaching isNumeric.
        if (TextUtils.isEmpty(rateCount)) {
            return "0";
        }

        // Signs, decimals or letters give "0" instead of reaching Integer.parseInt.
        if (!isNumeric(rateCount)) {
            return "0";
        }
       // Digits are parsed and formatted by convertNumToStrUnit with a null second argument; a
       // digit run past the int range, such as "3000000000", still makes Integer.parseInt throw
       // NumberFormatException.
       return  TextViewKtxKt.convertNumToStrUnit(Integer.parseInt(rateCount),null);
    }

    public void setRateCount(String rateCount) {
        this.rateCount = rateCount;
    }

    public String getHenan() {
        return StringUtil.getEmptyStr(henan);
    }

    public void setHenan(String henan) {
        this.henan = henan;
    }

    public String getBadgeTitle() {
        return StringUtil.getEmptyStr(badgeTitle);
    }

    public void setBadgeTitle(String badgeTitle) {
        this.badgeTitle = badgeTitle;
    }

    public String getRecipeUrl() {
        return StringUtil.getEmptyStr(recipeUrl);
    }

    public void setRecipeUrl(String recipeUrl) {
        this.recipeUrl = recipeUrl;
    }

    public String getDesc() {
        return StringUtil.getEmptyStr(desc);
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public RecipeDetailResponse getRecipeDetail() {
        return recipeDetail;
    }

    public void setRecipeDetail(RecipeDetailResponse recipeDetail) {
        this.recipeDetail = recipeDetail;
    }

    public String getRecipeId() {
        return StringUtil.getEmptyStr(recipeId);
    }

    public void setRecipeId(String recipeId) {
        this.recipeId = recipeId;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public String getAvatar() {
        return StringUtil.getEmptyStr(avatar);
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return StringUtil.getEmptyStr(nickname);
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAid() {
        return StringUtil.getEmptyStr(aid);
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public boolean isPraise() {
        return isPraise;
    }

    public void setPraise(boolean praise) {
        isPraise = praise;
    }
}
