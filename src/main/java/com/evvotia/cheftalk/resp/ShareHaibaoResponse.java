/*
 * Holds the data behind a share poster: product image and title, flag, identity code and
 * description, ranking, and the aid, avatar, chuzhi value, grade and medal images, nickname,
 * huoZanNum count, loyalty level and poster image. Accessors only store and return fields. The
 * fields mix Gson @Expose and @SerializedName annotations, so which of them a Gson instance fills
 * depends on how it is configured.
 */
package com.evvotia.cheftalk.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShareHaibaoResponse {

    private String productImage;

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    private int flag;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    private String productTitle;

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public String getIdentityDesc() {
        return identityDesc;
    }

    public void setIdentityDesc(String identityDesc) {
        this.identityDesc = identityDesc;
    }

    private String identityDesc;

    @Expose
    private String aid;
    @Expose
    private String avatar;
    @Expose
    private long chuzhi;

    public int getIdentity() {
        return identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    private int identity;

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    private int ranking;

    @Expose
    private String gradeImage;
    @SerializedName("huo_zan_num")
    private long huoZanNum;
    /**
     * The key keeps its mixed case, "loyalty_MemberLevel", exactly as written.
     */
    @SerializedName("loyalty_MemberLevel")
    private String loyaltyMemberLevel;
    @Expose
    private String medalImage;
    @Expose
    private String nickname;
    @Expose
    private String poster;

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getChuzhi() {
        return chuzhi;
    }

    public void setChuzhi(long chuzhi) {
        this.chuzhi = chuzhi;
    }

    public String getGradeImage() {
        return gradeImage;
    }

    public void setGradeImage(String gradeImage) {
        this.gradeImage = gradeImage;
    }

    public long getHuoZanNum() {
        return huoZanNum;
    }

    public void setHuoZanNum(long huoZanNum) {
        this.huoZanNum = huoZanNum;
    }

    public String getLoyaltyMemberLevel() {
        return loyaltyMemberLevel;
    }

    public void setLoyaltyMemberLevel(String loyaltyMemberLevel) {
        this.loyaltyMemberLevel = loyaltyMemberLevel;
    }

    public String getMedalImage() {
        return medalImage;
    }

    public void setMedalImage(String medalImage) {
        this.medalImage = medalImage;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }
}
