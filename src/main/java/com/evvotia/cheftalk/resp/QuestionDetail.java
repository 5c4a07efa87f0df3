/*
 * Carries one question or answer item on top of RecommendItem, holding counters, images, labels,
 * link fields and a list of child items of the same type. Most members are plain getters and
 * setters. Three getters reshape data on the way out: getPopularityNum and getPraiseNumber turn
 * counts into strings such as "1.2k", and getCreateTime passes the stored time through
 * ZR.getCommentTime. getPlainCreateTime and getPraiseNumberInt give the raw values. No setter
 * checks its input.
 */
package com.evvotia.cheftalk.resp;

import com.evvotia.cheftalk.bean.ImageBean;
import com.evvotia.cheftalk.bean.TopicLableSearchBean;
import com.evvotia.cheftalk.util.ZR;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * Being Serializable, writing an instance throws NotSerializableException if any non-null field
 * value, including list elements, is not itself serializable.
 */
public class QuestionDetail extends RecommendItem implements Serializable {
    private int replyNum;
    private int priseNumbers;
    /**
     * replyNum and replayNum, like priseNumbers, praiseNumber and praise, are separate fields with
     * their own accessors. Setting one never updates another.
     */
    private int replayNum;
    private String popularityNum;
    private String minProgramId;
    private List<ImageBean> imageList;
    /**
     * isEmpty is a stored flag set by a caller or the payload. isEmpty() does not inspect
     * imageList or any other list.
     */
    private boolean isEmpty;

    private long commentId;
    private int childCount;
    private int praise;

    private int linkType;
    private String linkValue;
    private String linkImage;
    private boolean isBottom;
    private boolean isActive;

    public String getMinProgramId() {
        return minProgramId;
    }

    public void setMinProgramId(String minProgramId) {
        this.minProgramId = minProgramId;
    }

    public int getShowUI() {
        return showUI;
    }

    public void setShowUI(int showUI) {
        this.showUI = showUI;
    }

    private int showUI;

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    /**
     * 数据类标识
     */
    private int topicType;
    /**
     * 链接图
     */
    public String getLinkImage() {
        return linkImage;
    }

    public void setLinkImage(String linkImage) {
        this.linkImage = linkImage;
    }

    /**
     * 链接地址
     */
    public String getLinkValue() {
        return linkValue;
    }

    public void setLinkValue(String linkValue) {
        this.linkValue = linkValue;
    }

    /**
     * 链接类型
     */
    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public int getTopicType() {
        return topicType;
    }

    public void setTopicType(int topicType) {
        this.topicType = topicType;
    }

    /**
     * @return 人气值 k单位换算
     */
    public String getPopularityNum() {
        // Null gives "0", and NumberFormatException is thrown when it is empty or not a
        // number. From 1000 up, the value is divided by 1000 to one decimal
        // with half-even rounding: "1250" gives "1.2k", "1350" gives "1.4k" and "1000" gives
        // "1.0k". Below 1000 the stored string comes back unchanged.
        if (popularityNum == null) {
            return "0";
        }
        BigDecimal bigDecimal = new BigDecimal(popularityNum);
        BigDecimal standard = new BigDecimal(1000);
        String temp;

        //大于等于标准值
        if (bigDecimal.compareTo(standard) >= 0) {
            bigDecimal = bigDecimal.divide(new BigDecimal(1000), 1, RoundingMode.HALF_EVEN);
            temp = bigDecimal.toPlainString();
            return temp + "k";
        } else {
            //小于标准值
            return popularityNum;
        }
    }

    public void setPopularityNum(String popularityNum) {
        this.popularityNum = popularityNum;
    }

    public List<ImageBean> getImageList() {
        return imageList;
    }

    public void setImageList(List<ImageBean> imageList) {
        this.imageList = imageList;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }

    public List<CommentVO> getChildReplyList() {
        return childReplyList;
    }

    public void setChildReplyList(List<CommentVO> childReplyList) {
        this.childReplyList = childReplyList;
    }

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public int getChildCount() {
        return childCount;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    public int getPraise() {
        return praise;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    private List<CommentVO> childReplyList;


    private boolean isRelatedTitle;

    public boolean isRelatedTitle() {
        return isRelatedTitle;
    }

    public void setRelatedTitle(boolean relatedTitle) {
        isRelatedTitle = relatedTitle;
    }

    public boolean isBottom() {
        return isBottom;
    }

    public void setBottom(boolean bottom) {
        isBottom = bottom;
    }

    private String createTime;
    private List<String> image;
    private List<String> tags;
    private List<YouLiaoProduct> ylProductList;
    private boolean praiseState;
    private boolean collect;
    private int praiseNumber;
    private int shoucangNumber;
    /**
     * topic_labels and labels are separate lists of the same element type with separate accessors;
     * nothing keeps them in step.
     */
    private List<TopicLableSearchBean> topic_labels;
    private List<TopicLableSearchBean> labels;
    /**
     * comment nests further QuestionDetail items, so one item can hold a tree of items. Nothing
     * here limits its depth.
     */
    private List<QuestionDetail> comment;

    public List<String> getImage() {
        return image;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }


    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public List<YouLiaoProduct> getYlProductList() {
        return ylProductList;
    }

    public void setYlProductList(List<YouLiaoProduct> ylProductList) {
        this.ylProductList = ylProductList;
    }

    /**
     * Returns ZR.getCommentTime applied to the stored string on every call, not the stored value
     * itself. Code that needs the value as set must use getPlainCreateTime.
     */
    public String getCreateTime() {
        return ZR.getCommentTime(createTime);
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPlainCreateTime() {
        return createTime;
    }
    public int getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    /**
     * new BigDecimal(int) is exact and cannot throw, unlike the string parse in getPopularityNum.
     * Rounding is half-even to one decimal: 2450 gives "2.4k", 2550 gives "2.6k" and 999 gives
     * "999". There is no unit beyond k, so 1234567 gives "1234.6k", and negative counts take the
     * plain branch unchanged.
     */
    public String getPraiseNumber() {
        BigDecimal bigDecimal = new BigDecimal(praiseNumber);
        BigDecimal standard = new BigDecimal(1000);
        String temp;

        //大于等于标准值
        if (bigDecimal.compareTo(standard) >= 0) {
            bigDecimal = bigDecimal.divide(new BigDecimal(1000), 1, RoundingMode.HALF_EVEN);
            temp = bigDecimal.toPlainString() + "k";
            return temp;
        } else {
            //小于标准值
            return "" + praiseNumber;
        }
    }

    /**
     * Returns the stored count unformatted, as an int, for callers that need a number rather than
     * the string from getPraiseNumber.
     */
    public int getPraiseNumberInt() {
        return praiseNumber;
    }

    /**
     * Stores the raw count that getPraiseNumberInt returns as-is and getPraiseNumber formats.
     */
    public void setPraiseNumber(int praiseNumber) {
        this.praiseNumber = praiseNumber;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public List<QuestionDetail> getComment() {
        return comment;
    }

    public void setComment(List<QuestionDetail> comment) {
        this.comment = comment;
    }

    public int getShoucangNumber() {
        return shoucangNumber;
    }

    public void setShoucangNumber(int shoucangNumber) {
        this.shoucangNumber = shoucangNumber;
    }

    public boolean isPraiseState() {
        return praiseState;
    }

    public void setPraiseState(boolean praiseState) {
        this.praiseState = praiseState;
    }

    public int getPriseNumbers() {
        return priseNumbers;
    }

    public void setPriseNumbers(int priseNumbers) {
        this.priseNumbers = priseNumbers;
    }

    public int getReplayNum() {
        return replayNum;
    }

    public void setReplayNum(int replayNum) {
        this.replayNum = replayNum;
    }

    public List<TopicLableSearchBean> getTopic_labels() {
        return topic_labels;
    }

    public void setTopic_labels(List<TopicLableSearchBean> topic_labels) {
        this.topic_labels = topic_labels;
    }

    public List<TopicLableSearchBean> getLabels() {
        return labels;
    }

    public void setLabels(List<TopicLableSearchBean> labels) {
        this.labels = labels;
    }
}
