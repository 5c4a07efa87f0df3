/*
 * Carries a user profile mapped from JSON by Gson, with @SerializedName linking server keys to
 * fields whose names differ, and implements Serializable so the whole object, productList
 * included, can go through Java serialization. Most String getters pass the field through
 * StringUtil.getEmptyStr, two replace null with "" directly, and a few return the raw field.
 * getMobile decrypts the stored number with a key read from preferences, and getCookScore converts
 * the stored string score to an int; the setters store values as given.
 */
package com.evvotia.cheftalk.resp;

import com.google.gson.annotations.SerializedName;
import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.util.AESUtils;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZPreference;

import java.io.Serializable;
import java.util.List;

public class Member implements Serializable {

    /**
     * The numeric id and the string aid are separate fields read from separate keys; getAid passes
     * aid through StringUtil.getEmptyStr while getId returns the int as is.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("aid")
    private String aid;

    @SerializedName("title")
    private String title;

    /**
     * Gson writes this field under "nickName" and also accepts "nickname" when reading, so either
     * spelling from the server fills the same field.
     */
    @SerializedName(alternate = {"nickname"}, value = "nickName")
    private String nickname;

    @SerializedName("province")
    private String province;

    @SerializedName("country")
    private String country;

    @SerializedName("city")
    private String city;

    @SerializedName("rstName")
    private String rstName;

    @SerializedName("gender")
    private String gender;

    @SerializedName("gradeImage")
    private String gradeImage;

    /**
     * medalImg has no annotation, so with Gson's default naming it is read from the key
     * "medalImg", apart from medalImage below; getMedalImg returns it raw while getMedalImage goes
     * through StringUtil.getEmptyStr.
     */
    private String medalImg;
    @SerializedName("medalImage")
    private String medalImage;
    private String gradeName;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("occupation")
    private String occupation;

    @SerializedName("occupationName")
    private String occupationName;


    /**
     * Accepts both "productNum" and "product_num"; the first is also the key used when writing.
     */
    @SerializedName(alternate = {"product_num"}, value = "productNum")
    private int productNum;

    /**
     * The key "favoriteNum" fills collectNum, and on the next annotation "followNum" fills
     * guanzhuNum, so renaming either field keeps the mapping, but changing a key string stops that
     * server value reaching its field.
     */
    @SerializedName("favoriteNum")
    private int collectNum;

    //关注人数
    @SerializedName("followNum")
    private int guanzhuNum;

    /**
     * identity, cusineName and cusine have no annotation, so with Gson's default naming their keys
     * are exactly the field names, spelling included; renaming them changes what gets parsed.
     */
    private int identity;
    private String cusineName; //美食领域名称

    private long cusine;//美食领域id

    /**
     * praiseNum fills huoZanNum; zan_guo_num and chuzhi below keep the server's own key spelling.
     */
    @SerializedName("praiseNum")
    private int huoZanNum;

    //赞果数
    @SerializedName("zan_guo_num")
    private int zanGuoNum;

    //初值
    @SerializedName("chuzhi")
    private int chuzhi;
    @SerializedName("workingyear")
    private String workingyear;

    /**
     * fansNum fills followerNum, distinct from guanzhuNum which comes from followNum.
     */
    @SerializedName("fansNum")
    private int followerNum;
    @SerializedName("shou_cang_num")
    private int shouCangNum;
    @SerializedName("avatar")
    private String avatar;
    /**
     * The key "isFollow" fills this boolean directly through the field, so the accessor names
     * isFollow and setFollow play no part in parsing.
     */
    @SerializedName("isFollow")
    private boolean isFollow;
    /**
     * Both keys, loyalty_MemberLevel and titleName, are mapped explicitly even though titleName
     * matches the field name.
     */
    @SerializedName(value = "loyalty_MemberLevel")
    private String loyaltyMemberLevel;
    @SerializedName(value = "titleName")
    private String titleName;
    private String identityImage;

    @SerializedName("createTime")
    private String createTime;

    private String identityDesc;

    private String identifyChefImg;

    private String levelImg;

    /**
     * The comment and content counters below carry no annotation, so their keys are the field
     * names as spelled, such as commentOhterAnsNum and commentPraisetNum.
     */
    private int commentAnsNum;
    private int commentOhterAnsNum;
    private int commentPraisetNum;
    private int commentZanNum;

    private int contentFavoriteNum;
    private int contentNum;
    private int contentOtherNum;
    private int contentPraiseNum;
    private int contentZanNum;

    //答问数
    private int question_num;

    //回复数
    private int comment_num;

    //草稿
    @SerializedName("draftsNum")
    private int draftNum;

    //简介
    private String intro;

    /**
     * isSingIn and toDaySign are separate flags read from keys of the same names, with isSingIn
     * and isToDaySign as their getters.
     */
    private boolean isSingIn;

    private boolean toDaySign;

    //等级
    private int level;
    private String levelJiao;

    /**
     * The receipe counters follow the same rule: unannotated, keyed by field name, and left at
     * zero when the key is absent from the JSON.
     */
    private int receipeNum;
    private int receipeFavoriteNum;
    private int receipePraiseNum;

    private int receipeCommentPraiseNum;
    private int receipeCommentZanNum;

    private int receipeZanNum;

    private int zanNum;

    private String followAid;

    /**
     * productList must hold Product objects that are themselves serializable, or Java
     * serialization of a Member fails with NotSerializableException.
     */
    private List<Product> productList;

    /**
     * The estimated score arrives as a string and is only turned into an int by getCookScore.
     */
    private String cookScore; //预估评分

    /**
     * isFirst is a public field with no accessor; it is not annotated, so Gson reads and writes it
     * under the key "isFirst" like any other field.
     */
    public boolean isFirst;

    public boolean isToDaySign() {
        return toDaySign;
    }

    public void setToDaySign(boolean toDaySign) {
        this.toDaySign = toDaySign;
    }

    public List<Product> getProductList() {
        return productList;
    }

    public void setProductList(List<Product> productList) {
        this.productList = productList;
    }

    public int getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public int getQuestion_num() {
        return question_num;
    }

    public void setQuestion_num(int question_num) {
        this.question_num = question_num;
    }

    public int getDraftNum() {
        return draftNum;
    }

    public void setDraftNum(int draftNum) {
        this.draftNum = draftNum;
    }

    /**
     * Like most String getters here, this returns StringUtil.getEmptyStr of the field instead of
     * the field itself.
     */
    public String getGradeName() {
        return StringUtil.getEmptyStr(gradeName);
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public int getIdentity() {
        return identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public String getCusineName() {
        return StringUtil.getEmptyStr(cusineName);
    }

    public void setCusineName(String cusineName) {
        this.cusineName = cusineName;
    }

    public long getCusine() {
        return cusine;
    }

    public void setCusine(long cusine) {
        this.cusine = cusine;
    }

    public String getIdentityImage() {
        return StringUtil.getEmptyStr(identityImage);
    }

    public void setIdentityImage(String identityImage) {
        this.identityImage = identityImage;
    }

    public String getCountry() {
        return StringUtil.getEmptyStr(country);
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getGuanzhuNum() {
        return guanzhuNum;
    }

    public void setGuanzhuNum(int guanzhuNum) {
        this.guanzhuNum = guanzhuNum;
    }

    public String getLoyaltyMemberLevel() {
        return StringUtil.getEmptyStr(loyaltyMemberLevel);
    }

    public void setLoyaltyMemberLevel(String loyaltyMemberLevel) {
        this.loyaltyMemberLevel = loyaltyMemberLevel;
    }

    public String getOccupation() {
        return StringUtil.getEmptyStr(occupation);
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getGender() {
        return StringUtil.getEmptyStr(gender);
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getCity() {
        return StringUtil.getEmptyStr(city);
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * This null check is spelled out instead of calling StringUtil.getEmptyStr: a null
     * occupationName comes back as "", any other value unchanged.
     */
    public String getOccupationName() {
        return occupationName == null ? "" : occupationName;
    }

    public void setOccupationName(String occupationName) {
        this.occupationName = occupationName;
    }

    public String getTitle() {
        return StringUtil.getEmptyStr(title);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getProvince() {
        return StringUtil.getEmptyStr(province);
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getNickname() {
        return StringUtil.getEmptyStr(nickname);
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGradeImage() {
        return StringUtil.getEmptyStr(gradeImage);
    }

    public void setGradeImage(String gradeImage) {
        this.gradeImage = gradeImage;
    }

    public String getMedalImage() {
        return StringUtil.getEmptyStr(medalImage);
    }

    public void setMedalImage(String medalImage) {
        this.medalImage = medalImage;
    }

    public int getHuoZanNum() {
        return huoZanNum;
    }

    public void setHuoZanNum(int huoZanNum) {
        this.huoZanNum = huoZanNum;
    }

    public int getFollowerNum() {
        return followerNum;
    }

    public void setFollowerNum(int followerNum) {
        this.followerNum = followerNum;
    }

    public int getShouCangNum() {
        return shouCangNum;
    }

    public void setShouCangNum(int shouCangNum) {
        this.shouCangNum = shouCangNum;
    }

    /**
     * The stored mobile may be encrypted or plain; this getter tries to decrypt it on every call
     * and falls back to the stored value when decryption gives nothing.
     */
    public String getMobile() {
        // When StringUtil.isEmpty reports the field empty, the method returns "" at once and never
        // touches the key or AESUtils.
        if (StringUtil.isEmpty(mobile)) return "";
        String decrypt = null;
        try {
            // The key comes from ZPreference.pref under CONST.PrefKey.SecretKey; any exception
            // thrown while reading it or decrypting is printed and swallowed, leaving decrypt
            // null.
            decrypt = AESUtils.decrypt(StringUtil.getEmptyStr(mobile), ZPreference.pref.getString(CONST.PrefKey.SecretKey, ""));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only a non-null, non-empty decryption result is returned; a null or empty result falls
        // through to return the stored mobile unchanged.
        if (decrypt != null && !StringUtil.isEmpty(decrypt)) {

            return decrypt;
        }
        return mobile;
    }

    /**
     * Stores the value as given with no encryption; every decryption attempt happens later in
     * getMobile.
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public int getZanGuoNum() {
        return zanGuoNum;
    }

    public void setZanGuoNum(int zanGuoNum) {
        this.zanGuoNum = zanGuoNum;
    }

    public int getChuzhi() {
        return chuzhi;
    }

    public void setChuzhi(int chuzhi) {
        this.chuzhi = chuzhi;
    }

    public String getWorkingyear() {
        return StringUtil.getEmptyStr(workingyear);
    }

    public void setWorkingyear(String workingyear) {
        this.workingyear = workingyear;
    }

    public String getAvatar() {
        return StringUtil.getEmptyStr(avatar);
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }


    public String getTitleName() {
        return StringUtil.getEmptyStr(titleName);
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getRstName() {
        return rstName == null ? "" : rstName;
    }

    public void setRstName(String rstName) {
        this.rstName = rstName;
    }

    /**
     * Unlike most String getters here, createTime is returned raw and may be null.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAid() {
        return StringUtil.getEmptyStr(aid);
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getIdentityDesc() {
        return StringUtil.getEmptyStr(identityDesc);
    }

    public void setIdentityDesc(String identityDesc) {
        this.identityDesc = identityDesc;
    }

    public String getIdentifyChefImg() {
        return StringUtil.getEmptyStr(identifyChefImg);
    }

    public void setIdentifyChefImg(String identifyChefImg) {
        this.identifyChefImg = identifyChefImg;
    }

    public String getLevelImg() {
        return StringUtil.getEmptyStr(levelImg);
    }

    public void setLevelImg(String levelImg) {
        this.levelImg = levelImg;
    }

    public int getCommentAnsNum() {
        return commentAnsNum;
    }

    public void setCommentAnsNum(int commentAnsNum) {
        this.commentAnsNum = commentAnsNum;
    }

    public int getCommentOhterAnsNum() {
        return commentOhterAnsNum;
    }

    public void setCommentOhterAnsNum(int commentOhterAnsNum) {
        this.commentOhterAnsNum = commentOhterAnsNum;
    }

    public int getCommentPraisetNum() {
        return commentPraisetNum;
    }

    public void setCommentPraisetNum(int commentPraisetNum) {
        this.commentPraisetNum = commentPraisetNum;
    }

    public int getCommentZanNum() {
        return commentZanNum;
    }

    public void setCommentZanNum(int commentZanNum) {
        this.commentZanNum = commentZanNum;
    }

    public int getContentFavoriteNum() {
        return contentFavoriteNum;
    }

    public void setContentFavoriteNum(int contentFavoriteNum) {
        this.contentFavoriteNum = contentFavoriteNum;
    }

    public int getContentNum() {
        return contentNum;
    }

    public void setContentNum(int contentNum) {
        this.contentNum = contentNum;
    }

    public int getContentOtherNum() {
        return contentOtherNum;
    }

    public void setContentOtherNum(int contentOtherNum) {
        this.contentOtherNum = contentOtherNum;
    }

    public int getContentPraiseNum() {
        return contentPraiseNum;
    }

    public void setContentPraiseNum(int contentPraiseNum) {
        this.contentPraiseNum = contentPraiseNum;
    }

    public int getContentZanNum() {
        return contentZanNum;
    }

    public void setContentZanNum(int contentZanNum) {
        this.contentZanNum = contentZanNum;
    }

    public String getIntro() {
        return StringUtil.getEmptyStr(intro);
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public boolean isSingIn() {
        return isSingIn;
    }

    public void setSingIn(boolean singIn) {
        isSingIn = singIn;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * levelJiao is returned raw and may be null, unlike getLevel's int, which defaults to zero.
     */
    public String getLevelJiao() {
        return levelJiao;
    }

    public void setLevelJiao(String levelJiao) {
        this.levelJiao = levelJiao;
    }

    /**
     * Returns the unannotated medalImg raw; getMedalImage reads the separate medalImage field
     * through StringUtil.getEmptyStr.
     */
    public String getMedalImg() {
        return medalImg;
    }

    public void setMedalImg(String medalImg) {
        this.medalImg = medalImg;
    }

    public int getReceipeCommentPraiseNum() {
        return receipeCommentPraiseNum;
    }

    public void setReceipeCommentPraiseNum(int receipeCommentPraiseNum) {
        this.receipeCommentPraiseNum = receipeCommentPraiseNum;
    }

    public int getReceipeNum() {
        return receipeNum;
    }

    public void setReceipeNum(int receipeNum) {
        this.receipeNum = receipeNum;
    }

    public int getReceipeFavoriteNum() {
        return receipeFavoriteNum;
    }

    public void setReceipeFavoriteNum(int receipeFavoriteNum) {
        this.receipeFavoriteNum = receipeFavoriteNum;
    }

    public int getReceipePraiseNum() {
        return receipePraiseNum;
    }

    public void setReceipePraiseNum(int receipePraiseNum) {
        this.receipePraiseNum = receipePraiseNum;
    }

    public int getZanNum() {
        return zanNum;
    }

    public void setZanNum(int zanNum) {
        this.zanNum = zanNum;
    }

    public int getReceipeZanNum() {
        return receipeZanNum;
    }

    public void setReceipeZanNum(int receipeZanNum) {
        this.receipeZanNum = receipeZanNum;
    }


    public int getReceipeCommentZanNum() {
        return receipeCommentZanNum;
    }

    public void setReceipeCommentZanNum(int receipeCommentZanNum) {
        this.receipeCommentZanNum = receipeCommentZanNum;
    }

    /**
     * followAid is returned raw, so callers get null when the key was absent.
     */
    public String getFollowAid() {
        return followAid;
    }

    public void setFollowAid(String followAid) {
        this.followAid = followAid;
    }

    /**
     * An empty cookScore gives 0; otherwise Integer.parseInt converts it, so "86" gives 86, while
     * a value such as "8.5" or "86 " throws NumberFormatException, which this getter does not
     * catch.
     */
    public int getCookScore() {
        return StringUtil.isEmpty(cookScore) ? 0 : Integer.parseInt(cookScore);
    }

    /**
     * The setter takes the raw string, so the int from getCookScore is derived on each read and
     * never stored.
     */
    public void setCookScore(String cookScore) {
        this.cookScore = cookScore;
    }

}
