/*
 * Describes a recipe with its author, praise and favorite state, tags, themes and an optional
 * ChefInfo block. Every String getter except getRateCount passes its field through
 * StringUtil.getEmptyStr before returning it, while ints, booleans, lists and the ChefInfo
 * reference come back as stored. getRateCount is the one derived value: it reformats the numeric
 * rateCount text into a short thousands form. ChefInfo follows the same String-getter pattern for
 * the chef's profile fields.
 */
package com.evvotia.cheftalk.resp;

import com.evvotia.cheftalk.util.StringUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class MyZanRecipeDetail {

    private String thumbnail;
    private String badgeName;
    /**
     * praiseCount and praiseNum are separate fields with separate accessors; nothing here keeps
     * them equal.
     */
    private int praiseCount;
    private int praiseNum;
    private String title;
    private String recipeId;
    private boolean isPraise;
    private String recipeUrl;
    private String desc;
    private boolean isFavorite;
    private List<String> tagList;
    private String leveUrlImg;
    private String nickname;
    private String aid;
    private String avatar;
    private List<ReciptThemeList> themes;
    private ChefInfo chefInfo;
    /**
     * Kept as text; getRateCount parses it again on each call instead of storing a number.
     */
    private String rateCount;
    /**
     * Public flag with no accessor, read and written directly and false by default.
     */
    public boolean isFirst;

    public ChefInfo getChefInfo() {
        return chefInfo;
    }

    public void setChefInfo(ChefInfo chefInfo) {
        this.chefInfo = chefInfo;
    }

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

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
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

    public String getRecipeId() {
        return StringUtil.getEmptyStr(recipeId);
    }

    public void setRecipeId(String recipeId) {
        this.recipeId = recipeId;
    }

    public boolean isPraise() {
        return isPraise;
    }

    public void setPraise(boolean praise) {
        isPraise = praise;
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

    /**
     * Returns the stored list, which may be null; unlike the String getters it gets no StringUtil
     * wrapping.
     */
    public List<String> getTagList() {
        return tagList;
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }

    public String getLeveUrlImg() {
        return StringUtil.getEmptyStr(leveUrlImg);
    }

    public void setLeveUrlImg(String leveUrlImg) {
        this.leveUrlImg = leveUrlImg;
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

    public String getAvatar() {
        return StringUtil.getEmptyStr(avatar);
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public List<ReciptThemeList> getThemes() {
        return themes;
    }

    public void setThemes(List<ReciptThemeList> themes) {
        this.themes = themes;
    }

    public String getRateCount() {
        // When StringUtil.isEmpty reports rateCount empty, the method returns "" before any
        // parsing.
        if (StringUtil.isEmpty(rateCount))
            return "";

        // Any other text must parse as a BigDecimal, so text like "12a" makes the constructor
        // throw NumberFormatException.
        BigDecimal countVar = new BigDecimal(rateCount);
        if (countVar.compareTo(new BigDecimal(1000)) >= 0) {
            // Divides by 1000 to one decimal with half-even rounding: "2350" gives 2.35, rounded
            // to "2.4k" because 3 is odd, and "2450" also gives "2.4k" because 4 is even.
            // "1000000" gives "1000.0k", and toPlainString keeps exponent notation out of the
            // result.
            BigDecimal countK = countVar.divide(new BigDecimal(1000), 1, RoundingMode.HALF_EVEN);
            return countK.toPlainString() + "k";
        } else {
            // Values under 1000 return the original text untouched, so "999" stays "999" with no
            // "k".
            return rateCount;
        }
    }

    public void setRateCount(String rateCount) {
        this.rateCount = rateCount;
    }

    /**
     * Non-static inner class, so each instance belongs to an enclosing MyZanRecipeDetail instance.
     * Its String getters use StringUtil.getEmptyStr like the outer class, and userScore comes back
     * as stored.
     */
    public class ChefInfo {
        private String city;
        private String nickname;
        private String avatar;
        private String aid;
        private String userType;
        private String restraunt;
        private int userScore;
        private String leveUrlImg;

        public String getCity() {
            return StringUtil.getEmptyStr(city);
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getNickname() {
            return StringUtil.getEmptyStr(nickname);
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return StringUtil.getEmptyStr(avatar);
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getAid() {
            return StringUtil.getEmptyStr(aid);
        }

        public void setAid(String aid) {
            this.aid = aid;
        }

        public String getRestraunt() {
            return StringUtil.getEmptyStr(restraunt);
        }

        public void setRestraunt(String restraunt) {
            this.restraunt = restraunt;
        }

        public int getUserScore() {
            return userScore;
        }

        public void setUserScore(int userScore) {
            this.userScore = userScore;
        }

        public String getUserType() {
            return StringUtil.getEmptyStr(userType);
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public String getLeveUrlImg() {
            return StringUtil.getEmptyStr(leveUrlImg);
        }

        public void setLeveUrlImg(String leveUrlImg) {
            this.leveUrlImg = leveUrlImg;
        }


    }
}
