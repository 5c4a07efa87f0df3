/*
 * Carries one recommended product entry: prize data, video link, thumb-up, collect and dislike
 * state with their counts, author fields, product images, comments, introduction, id, type, title
 * and topics. Every field has a plain getter and setter that store or return it unchanged, with no
 * derived values or checks. Gson annotations bind JSON keys to fields whose Java names may differ,
 * so renaming an annotated field keeps its JSON key, while editing an annotation value changes
 * which key is read.
 */
package com.evvotia.cheftalk.resp;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RemmendProductList {

    private int prize;
    private String prizeImage;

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

    private String videoUrl;

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    private boolean isThumb;

    /**
     * Explicit key equal to the field name, so renaming the field still reads and writes
     * "thumbupNum".
     */
    @SerializedName(value = "thumbupNum")
    private long thumbupNum;

    public boolean isThumb() {
        return isThumb;
    }

    public long getThumbupNum() {
        return thumbupNum;
    }

    public void setThumbupNum(long thumbupNum) {
        this.thumbupNum = thumbupNum;
    }

    public void setThumb(boolean thumb) {
        isThumb = thumb;
    }

    private boolean isCollect;


    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    /**
     * The JSON key "collectNum" fills shoucangNumber, which is read through getShoucangNumber
     * rather than a getter named after the key.
     */
    @SerializedName(value = "collectNum")
    private long shoucangNumber;

    public long getShoucangNumber() {
        return shoucangNumber;
    }

    public void setShoucangNumber(long shoucangNumber) {
        this.shoucangNumber = shoucangNumber;
    }

    private boolean disLike;

    public boolean isDisLike() {
        return disLike;
    }

    public void setDisLike(boolean disLike) {
        this.disLike = disLike;
    }

    /**
     * Held as a long like the other counts here, whereas RecommendItem keeps its comment count as
     * an int.
     */
    private long commentNum;

    public long getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(long commentNum) {
        this.commentNum = commentNum;
    }

    private String aid;
    private String nickname;
    private String avatar;
    private String gradeImage;
    /**
     * Package-private, unlike the other fields, so code in this package can reach it without the
     * accessors.
     */
    List<String> productImage;

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGradeImage() {
        return gradeImage;
    }

    public void setGradeImage(String gradeImage) {
        this.gradeImage = gradeImage;
    }

    public List<String> getProductImage() {
        return productImage;
    }

    public void setProductImage(List<String> productImage) {
        this.productImage = productImage;
    }

    public List<CommentVO> getComments() {
        return mComments;
    }

    public void setComments(List<CommentVO> comments) {
        mComments = comments;
    }

    /**
     * The m-prefixed fields from here on take their JSON names from these annotations, e.g.
     * "productId" fills mProductId and "topics" fills mTopics.
     */
    @SerializedName("comments")
    private List<CommentVO> mComments;

    @SerializedName("introduce")
    private String mIntroduce;

    @SerializedName("productId")
    private long mProductId;

    @SerializedName("productType")
    private String mProductType;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("topics")
    private List<Topics> mTopics;


    public String getIntroduce() {
        return mIntroduce;
    }

    public void setIntroduce(String introduce) {
        mIntroduce = introduce;
    }

    public long getProductId() {
        return mProductId;
    }

    public void setProductId(long productId) {
        mProductId = productId;
    }

    public String getProductType() {
        return mProductType;
    }

    public void setProductType(String productType) {
        mProductType = productType;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public List<Topics> getTopics() {
        return mTopics;
    }

    public void setTopics(List<Topics> topics) {
        mTopics = topics;
    }
}
