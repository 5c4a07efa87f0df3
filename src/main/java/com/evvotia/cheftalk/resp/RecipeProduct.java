/*
 * Holds the fields of one item as a Serializable bean and shapes values when they are read rather
 * than when they are written: setters store their input as given, while getters fill in defaults
 * or format the value. Most String getters pass the field through StringUtil.getEmptyStr, a few
 * test it against null or StringUtil.isEmpty directly, and several return the raw field, which may
 * be null. The subject, imagesList and pvideos getters put a fresh empty list in place of null,
 * and getNum and getTopicNum turn stored longs into text through ZR.getNumberString. getHot_corder
 * shortens numeric text of 1000 or more, and random is drawn once for each instance.
 */
package com.evvotia.cheftalk.resp;

import com.evvotia.cheftalk.bean.Subject;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZR;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Because the class is Serializable, every non-transient field is written with the object,
 * including random and the circle and subject lists; Java serialization throws
 * NotSerializableException if one of those lists holds an element that is not serializable.
 */
public class RecipeProduct implements Serializable {
    /**
     * Drawn once when the object is built, and ranges from 1 to 3 because nextInt(3) yields 0, 1
     * or 2; there is no setter, so getRandom returns the same value for the whole life of the
     * instance.
     */
    private int random = new Random().nextInt(3) + 1;
    private long id;
    private String resturant;

    public String getResturant() {
        return resturant;
    }

    public void setResturant(String resturant) {
        this.resturant = resturant;
    }

    /**
     * Formats the text field hot_corder, which is separate from the int hotCorder read by
     * getHotCorder. For example, "12345" parses to 12345, is divided to 12.345, rounds to 12.3 and
     * is returned as "12.3k"; "1050" gives 1.05, a tie that HALF_EVEN rounds to the even digit, so
     * the result is "1.0k".
     */
    public String getHot_corder() {
        // Null reads as "", and text that is not a decimal, such as "abc", is returned as stored.
        if (hot_corder == null) {
            return "";
        }
        BigDecimal param;
        try {
            param = new BigDecimal(hot_corder);
        } catch (NumberFormatException e) {
            return hot_corder;
        }
        // The threshold includes 1000 itself, because compareTo returns 0 there, so "1000" becomes
        // "1.0k".
        if (param.compareTo(new BigDecimal(1000)) >= 0) {
            // A scale of 1 always leaves exactly one decimal place, so "2000" yields "2.0k" and
            // not "2k".
            param = param.divide(new BigDecimal(1000), 1, RoundingMode.HALF_EVEN);
            return param.toPlainString() + "k";
        }
        // Values below 1000, including negative ones, return the original text and not the parsed
        // BigDecimal, so "0999.50" stays "0999.50".
        return hot_corder;
    }

    /**
     * Kept as text so that getHot_corder can hand back a non-numeric value unchanged;
     * setHot_corder stores it as given.
     */
    private String hot_corder;// 養成熱度
    private String labelname; // 標籤名稱
    private String title;   // 推薦食譜標題
    private String desc;    // 推薦食譜描述
    private String imageUrl;    // 推薦食譜圖片
    /**
     * Stored as a long, but getNum returns a String built by ZR.getNumberString, so the getter and
     * setter types differ.
     */
    private long num;   // 觀看數
    private long productId;     // 商品ID
    private String aid; // 食譜ID
    private int productType;
    private String picture;
    private String introduce;
    private String nickname;

    private String type; // 類型
    private String videos; // 視頻地址 根據Videos
    private String images;// 圖集
    private int commentNum;
    /**
     * getCircle returns this list as stored, so it reads null until it is set, unlike subject,
     * imagesList and pvideos.
     */
    private List<CircleListResponse> circle;
    private String publishAt;  //發行
    private String content;
    private String updateTime; //更新
    private int collectionNum; //收集數
    private String createTime;
    private int thumbupNum;  // 點讚數
    /**
     * Independent of the text field hot_corder; getHotCorder returns this int without any
     * formatting.
     */
    private int hotCorder; // 熱度
    private String gradeImage;// 等級圖片
    private int orgId;
    private int createdFrom;
    private List<String> imagesList;
    private List<Subject> subject;
    /**
     * Starts at 1 for a newly built instance rather than at 0; setItemType replaces it.
     */
    private int itemType = 1;
    private int isCollection;
    private int isPraise;
    private int isRead;
    private int isReport;
    private String opStatus;
    private String identityImg;
    private int level;
    private String levelJiao;
    private String levelImg;
    private String isFromAdmin;
    private int identity;
    private String avatar;
    private int praiseNum;
    private int isFollow;
    /**
     * These boolean fields carry an is prefix: isThumb, isCircusee, isDigest and isState read
     * them, and the setters drop the prefix, as in setThumb and setState.
     */
    private boolean isThumb;
    private boolean isCircusee;
    private boolean isDigest;
    private int popularityNum;
    private int prize;
    private String thumbnail;
    private String topicId;
    /**
     * Uses the same long-to-String pairing as num and is read through getTopicNum.
     */
    private long topicNum;
    /**
     * This field is public as well as wrapped by isFirst() and setFirst, so it can change without
     * going through the setter.
     */
    public boolean isFirst;
    private String rewardSign;
    private boolean isState;
    private int isFeedback;
    private String identifyChefImg;
    private int isGood;
    private String art_id;
    private String themeLink;
    private String created;
    private String videoId;
    private List<String> pvideos;
    private String abTest;
    private String queryId;
    private String videoImage;
    private String videoImageUser;

    /**
     * Uses StringUtil.isEmpty to decide when to return the empty string instead of the stored id;
     * any other value is returned as stored.
     */
    public String getVideoId() {
        return StringUtil.isEmpty(videoId) ? "" : videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    /**
     * When subject is null, this returns a new empty ArrayList that is not stored, so anything
     * added to it is lost. A non-null list is returned as is, and changes made to it change this
     * object.
     */
    public List<Subject> getSubject() {
        return subject == null ? new ArrayList<>() : subject;
    }

    public void setSubject(List<Subject> subject) {
        this.subject = subject;
    }

    public void setHot_corder(String hot_corder) {
        this.hot_corder = hot_corder;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getLabelname() {
        return StringUtil.getEmptyStr(labelname);
    }

    public void setLabelname(String labelname) {
        this.labelname = labelname;
    }

    public String getTitle() {
        return StringUtil.getEmptyStr(title);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return StringUtil.getEmptyStr(desc);
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImageUrl() {
        return StringUtil.getEmptyStr(imageUrl);
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public String getAid() {
        return StringUtil.getEmptyStr(aid);
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getIntroduce() {
        return StringUtil.getEmptyStr(introduce);
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getPicture() {
        return StringUtil.getEmptyStr(picture);
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public int getThumbupNum() {
        return thumbupNum;
    }

    public void setThumbupNum(int thumbupNum) {
        this.thumbupNum = thumbupNum;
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

    public boolean isThumb() {
        return isThumb;
    }

    public void setThumb(boolean thumb) {
        isThumb = thumb;
    }

    public boolean isCircusee() {
        return isCircusee;
    }

    public void setCircusee(boolean circusee) {
        isCircusee = circusee;
    }

    public boolean isDigest() {
        return isDigest;
    }

    public void setDigest(boolean digest) {
        isDigest = digest;
    }

    public int getPopularityNum() {
        return popularityNum;
    }

    public void setPopularityNum(int popularityNum) {
        this.popularityNum = popularityNum;
    }

    public int getPrize() {
        return prize;
    }

    public void setPrize(int prize) {
        this.prize = prize;
    }

    public String getThumbnail() {
        return StringUtil.getEmptyStr(thumbnail);
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getTopicId() {
        return StringUtil.getEmptyStr(topicId);
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    /**
     * Reads the long num and passes it to ZR.getNumberString, so callers receive text, not a
     * number.
     */
    public String getNum() {
        return ZR.getNumberString(num);
    }

    public void setNum(long num) {
        this.num = num;
    }

    /**
     * Applies the same conversion as getNum, here to topicNum.
     */
    public String getTopicNum() {
        return ZR.getNumberString(topicNum);
    }

    public void setTopicNum(long topicNum) {
        this.topicNum = topicNum;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public int getCollectionNum() {
        return collectionNum;
    }

    public void setCollectionNum(int collectionNum) {
        this.collectionNum = collectionNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public String getContent() {
        return StringUtil.getEmptyStr(content);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return StringUtil.getEmptyStr(createTime);
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getCreatedFrom() {
        return createdFrom;
    }

    public void setCreatedFrom(int createdFrom) {
        this.createdFrom = createdFrom;
    }

    public String getGradeImage() {
        return StringUtil.getEmptyStr(gradeImage);
    }

    public void setGradeImage(String gradeImage) {
        this.gradeImage = gradeImage;
    }

    public int getHotCorder() {
        return hotCorder;
    }

    public void setHotCorder(int hotCorder) {
        this.hotCorder = hotCorder;
    }

    public int getIdentity() {
        return identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public String getIdentityImg() {
        return StringUtil.getEmptyStr(identityImg);
    }

    public void setIdentityImg(String identityImg) {
        this.identityImg = identityImg;
    }

    public String getImages() {
        return StringUtil.getEmptyStr(images);
    }

    public void setImages(String images) {
        this.images = images;
    }

    /**
     * Returns the field exactly as stored, so it is null when never set; unlike most String
     * getters here, it does not go through StringUtil.getEmptyStr.
     */
    public String getIsFromAdmin() {
        return isFromAdmin;
    }

    public void setIsFromAdmin(String isFromAdmin) {
        this.isFromAdmin = isFromAdmin;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLevelImg() {
        return StringUtil.getEmptyStr(levelImg);
    }

    public void setLevelImg(String levelImg) {
        this.levelImg = levelImg;
    }

    /**
     * Returned raw like isFromAdmin, so the result may be null.
     */
    public String getOpStatus() {
        return opStatus;
    }

    public void setOpStatus(String opStatus) {
        this.opStatus = opStatus;
    }

    public int getOrgId() {
        return orgId;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    /**
     * Returned raw, with no empty-string substitution.
     */
    public String getPublishAt() {
        return publishAt;
    }

    public void setPublishAt(String publishAt) {
        this.publishAt = publishAt;
    }

    /**
     * Declared among the accessors, yet it starts as null like every other reference field;
     * getRichContent turns null into the empty string.
     */
    private String richContent;

    public String getRichContent() {
        return richContent == null ? "" : richContent;
    }

    public void setRichContent(String richContent) {
        this.richContent = richContent;
    }

    public String getType() {
        return StringUtil.getEmptyStr(type);
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUpdateTime() {
        return StringUtil.getEmptyStr(updateTime);
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getVideos() {
        return StringUtil.getEmptyStr(videos);
    }

    public void setVideos(String videos) {
        this.videos = videos;
    }

    public List<CircleListResponse> getCircle() {
        return circle;
    }

    public void setCircle(List<CircleListResponse> circle) {
        this.circle = circle;
    }

    public String getRewardSign() {
        return StringUtil.getEmptyStr(rewardSign);
    }

    public void setRewardSign(String rewardSign) {
        this.rewardSign = rewardSign;
    }

    public int getRandom() {
        return this.random;
    }

    public int getIsFeedback() {
        return isFeedback;
    }

    public void setIsFeedback(int isFeedback) {
        this.isFeedback = isFeedback;
    }

    public int getIsReport() {
        return isReport;
    }

    public void setIsReport(int isReport) {
        this.isReport = isReport;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    /**
     * Handles null the same way as getSubject: it returns a fresh, unstored empty list when the
     * field is null and the stored list otherwise.
     */
    public List<String> getImagesList() {
        return imagesList == null ? new ArrayList<>() : imagesList;
    }

    public void setImagesList(List<String> imagesList) {
        this.imagesList = imagesList;
    }

    public boolean isState() {
        return isState;
    }

    public void setState(boolean state) {
        isState = state;
    }

    public String getIdentifyChefImg() {
        return StringUtil.getEmptyStr(identifyChefImg);
    }

    public void setIdentifyChefImg(String identifyChefImg) {
        this.identifyChefImg = identifyChefImg;
    }

    public String getLevelJiao() {
        return StringUtil.getEmptyStr(levelJiao);
    }

    public void setLevelJiao(String levelJiao) {
        this.levelJiao = levelJiao;
    }

    public int getIsGood() {
        return isGood;
    }

    public void setIsGood(int isGood) {
        this.isGood = isGood;
    }

    /**
     * Returned raw, so the result may be null.
     */
    public String getArt_id() {
        return art_id;
    }

    public void setArt_id(String art_id) {
        this.art_id = art_id;
    }

    /**
     * Returned raw, unlike the theme link getter in ReciptThemeDetail, which goes through
     * StringUtil.getEmptyStr.
     */
    public String getThemeLink() {
        return themeLink;
    }

    public void setThemeLink(String themeLink) {
        this.themeLink = themeLink;
    }

    /**
     * Returned raw, so it is null until setCreated is called.
     */
    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    /**
     * Handles null the same way as getSubject and getImagesList.
     */
    public List<String> getPvideos() {
        return pvideos == null ? new ArrayList<>() : pvideos;
    }

    public void setPvideos(List<String> pvideos) {
        this.pvideos = pvideos;
    }

    public String getAbTest() {
        return StringUtil.getEmptyStr(abTest);
    }

    public void setAbTest(String abTest) {
        this.abTest = abTest;
    }

    public String getQueryId() {
        return StringUtil.getEmptyStr(queryId);
    }

    public void setQueryId(String queryId) {
        this.queryId = queryId;
    }

    /**
     * Turns only null into the empty string, while getVideoImageUser below returns its field with
     * no substitution.
     */
    public String getVideoImage() {
        return videoImage == null ? "" : videoImage;
    }

    public void setVideoImage(String videoImage) {
        this.videoImage = videoImage;
    }

    public String getVideoImageUser() {
        return videoImageUser;
    }

    public void setVideoImageUser(String videoImageUser) {
        this.videoImageUser = videoImageUser;
    }
}
