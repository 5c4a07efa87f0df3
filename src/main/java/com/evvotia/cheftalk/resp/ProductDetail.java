/*
 * Holds one product's details as a Gson-mapped bean. It carries text, images, author fields,
 * counters and the viewer's own flags (thumb, collect, follow, top, dislike). It also carries
 * nested lists of comments, related products and other products. Every member is a plain field
 * with a getter and setter, and nothing is computed or checked, so values are exactly what the
 * payload or a caller set. Fields with @SerializedName read the named key, and the rest use the
 * field name under Gson's default naming.
 */
package com.evvotia.cheftalk.resp;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductDetail {

    private String prizeImage;
    private int prize;
    private String productType;
    /**
     * nextProductId is a primitive long, so a payload without this key leaves 0. Callers cannot
     * tell an absent next id from an id of 0.
     */
    private long nextProductId;
    /**
     * The list getters and setters in this class store and return the same list reference, so
     * changes made through a getter's result show up in this object. Any list may be null when its
     * key was missing.
     */
    private List<YouLiaoProduct> ylProductList;
    private List<GuangGaoUser> ylApplyUserList;
    private String videoUrl;
    private String videoId;
    /**
     * disLike uses a conventional field name with the getter isDisLike. The thumb, collect, follow
     * and top flags below instead keep an is prefix on the field and drop it in their accessors.
     */
    private boolean disLike;

    public String getPrizeImage() {
        return prizeImage;
    }

    public void setPrizeImage(String prizeImage) {
        this.prizeImage = prizeImage;
    }

    public int getPrize() {
        return prize;
    }

    public void setPrize(int prize) {
        this.prize = prize;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public long getNextProductId() {
        return nextProductId;
    }

    public void setNextProductId(long nextProductId) {
        this.nextProductId = nextProductId;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public List<YouLiaoProduct> getYlProductList() {
        return ylProductList;
    }

    public void setYlProductList(List<YouLiaoProduct> ylProductList) {
        this.ylProductList = ylProductList;
    }

    public List<GuangGaoUser> getYlApplyUserList() {
        return ylApplyUserList;
    }

    public void setYlApplyUserList(List<GuangGaoUser> ylApplyUserList) {
        this.ylApplyUserList = ylApplyUserList;
    }

    public boolean isDisLike() {
        return disLike;
    }

    public void setDisLike(boolean disLike) {
        this.disLike = disLike;
    }

    /**
     * Reads the isTop field declared further down; the getters in this class often come before the
     * fields they return.
     */
    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public boolean isThumb() {
        return isThumb;
    }

    public void setThumb(boolean thumb) {
        isThumb = thumb;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    /**
     * shoucangNumber is filled from the JSON key collectNum, not from a key spelled like the
     * field.
     */
    public long getShoucangNumber() {
        return shoucangNumber;
    }

    public void setShoucangNumber(long shoucangNumber) {
        this.shoucangNumber = shoucangNumber;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    @SerializedName("collectNum")
    private long shoucangNumber;

    /**
     * These three flags have no annotation, so under default naming Gson matches them to the keys
     * isThumb, isCollect and isFollow. It does not match them to thumb, collect or follow as the
     * accessor names might suggest.
     */
    private boolean isThumb;
    private boolean isCollect;
    private boolean isFollow;


    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * createTime is kept as the raw string received; this class never parses or formats it.
     */
    private String createTime;


    @SerializedName("aid")
    private String mAid;
    @SerializedName("avatar")
    private String mAvatar;
    @SerializedName("commentNum")
    private long mCommentNum;
    @SerializedName("gradeImage")
    private String mGradeImage;
    /**
     * Either id or productId fills mId. If one object carries both keys, the one Gson reads last
     * wins, and serializing writes only id.
     */
    @SerializedName(value="id", alternate={"productId"})
    private long mId;
    @SerializedName("introduce")
    private String mIntroduce;
    @SerializedName("isCircusee")
    private boolean isCircusee;
    @SerializedName("isDigest")
    private boolean isDigest;
    @SerializedName("medalImage")
    private String mMedalImage;
    @SerializedName("mobile")
    private String mMobile;
    /**
     * username and nickname both fill mNickname under the same last-read-wins rule, and output
     * uses username.
     */
    @SerializedName(value = "username", alternate = {"nickname"})
    private String mNickname;
    @SerializedName("productImage")
    private List<String> mProductImage;
    @SerializedName("remarks")
    private String mRemarks;
    @SerializedName("status")
    private String mStatus;
    @SerializedName("tagId")
    private String mTagId;
    @SerializedName("thumbupNum")
    private long mThumbupNum;
    @SerializedName("title")
    private String mTitle;
    @SerializedName("topics")
    private List<Topic> mTopics;
    @SerializedName("isTop")
    private boolean isTop;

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

    public long getCommentNum() {
        return mCommentNum;
    }

    public void setCommentNum(long commentNum) {
        mCommentNum = commentNum;
    }

    /**
     * Returns the list read from comments as-is, possibly null; no copy or filtering happens here.
     */
    public List<CommentVO> getComments() {
        return mComments;
    }

    public void setComments(List<CommentVO> comments) {
        mComments = comments;
    }

    public List<Product> getCorrelationList() {
        return mCorrelationList;
    }

    public void setCorrelationList(List<Product> correlationList) {
        mCorrelationList = correlationList;
    }

    public String getGradeImage() {
        return mGradeImage;
    }

    public void setGradeImage(String gradeImage) {
        mGradeImage = gradeImage;
    }

    /**
     * Returns 0 when neither id nor productId was present, because mId is a primitive long.
     */
    public long getId() {
        return mId;
    }

    public void setId(long id) {
        mId = id;
    }

    public String getIntroduce() {
        return mIntroduce;
    }

    public void setIntroduce(String introduce) {
        mIntroduce = introduce;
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

    public String getMedalImage() {
        return mMedalImage;
    }

    public void setMedalImage(String medalImage) {
        mMedalImage = medalImage;
    }

    public String getMobile() {
        return mMobile;
    }

    public void setMobile(String mobile) {
        mMobile = mobile;
    }

    public String getNickname() {
        return mNickname;
    }

    public void setNickname(String nickname) {
        mNickname = nickname;
    }

    public List<Product> getOtherList() {
        return mOtherList;
    }

    public void setOtherList(List<Product> otherList) {
        mOtherList = otherList;
    }

    public List<String> getProductImage() {
        return mProductImage;
    }

    public void setProductImage(List<String> productImage) {
        mProductImage = productImage;
    }

    public String getRemarks() {
        return mRemarks;
    }

    public void setRemarks(String remarks) {
        mRemarks = remarks;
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

    public long getThumbupNum() {
        return mThumbupNum;
    }

    public void setThumbupNum(long thumbupNum) {
        mThumbupNum = thumbupNum;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public List<Topic> getTopics() {
        return mTopics;
    }

    public void setTopics(List<Topic> topics) {
        mTopics = topics;
    }

    /**
     * otherList and correlationList are both Product lists but come from separate keys. Nothing
     * here links, merges or deduplicates them.
     */
    @SerializedName("otherList")
    private List<Product> mOtherList;
    @SerializedName("comments")
    private List<CommentVO> mComments;
    @SerializedName("correlationList")
    private List<Product> mCorrelationList;

}
