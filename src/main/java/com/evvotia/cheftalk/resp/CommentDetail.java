/*
 * Comment or post entry that extends RecommendItem and adds ids, counts, flags, images, link data
 * and nested items. The nested items are a parent comment and a label topic of the same type, a
 * QuestionDetail topic, CommentVO replies and YouLiaoProduct items. Most members are plain
 * accessor pairs; getPopularityNum is the only one that computes, turning the stored count text
 * into a short display string. Because the class is Serializable, each nested object it holds must
 * also be serializable for Java serialization of an instance to work.
 */
package com.evvotia.cheftalk.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class CommentDetail extends RecommendItem implements Serializable {

    private long commentId;
    /**
     * A separate int from praiseNumber; the two are set independently.
     */
    private int praise;
    private String createTime;
    private int replyNum;
    /**
     * Gson reads this from either "praiseNumber" or "praiseNum" and writes it as "praiseNumber".
     */
    @SerializedName(alternate = "praiseNum", value = "praiseNumber")
    private int praiseNumber;
    private int shoucangNumber;
    private boolean collect;
    private List<String> tags;
    private List<String> image;
    private String labelTitle;
    private int labelId;
    private int topicType;
    private int showUI;
    private int linkType;
    /**
     * A single String, separate from the image list; nothing here keeps the two in step.
     */
    private String images;
    private long hotCorder;


    public int getTopicNum() {
        return topicNum;
    }

    public void setTopicNum(int topicNum) {
        this.topicNum = topicNum;
    }

    private int topicNum;


    public int getLabelId() {
        return labelId;
    }

    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }

    public String getLabelTitle() {
        return labelTitle;
    }

    public void setLabelTitle(String labelTitle) {
        this.labelTitle = labelTitle;
    }

    /**
     * Kept as text and parsed with BigDecimal on every getPopularityNum call.
     */
    private String popularityNum;

    /**
     * Example: "999" stays "999", while "1234" becomes "1.2k". A value that is not a number, such
     * as "12a", makes the BigDecimal constructor throw NumberFormatException.
     */
    public String getPopularityNum() {
        if (popularityNum == null) {
            // A null field yields "0", so display code never receives null from this getter.
            return "0";
        }
        BigDecimal num = new BigDecimal(popularityNum);
        if (num.compareTo(new BigDecimal(1000)) >= 0) {
            // Divides by 1000 to one decimal place with half-even rounding. "1250" gives 1.25,
            // which rounds to the even digit, "1.2k"; "1350" gives "1.4k". "12000" gives "12.0k"
            // because the scale keeps the trailing zero.
            return num.divide(new BigDecimal(1000),1, RoundingMode.HALF_EVEN).toPlainString() + "k";
        } else {
            //表示小于
            return popularityNum;
        }

    }

    public void setPopularityNum(String popularityNum) {
        this.popularityNum = popularityNum;
    }

    public String getLinkImage() {
        return linkImage;
    }

    public void setLinkImage(String linkImage) {
        this.linkImage = linkImage;
    }

    private String linkImage;
    private String linkValue;

    public String getLinkValue() {
        return linkValue;
    }

    public void setLinkValue(String linkValue) {
        this.linkValue = linkValue;
    }

    public int getShowUI() {
        return showUI;
    }

    public void setShowUI(int showUI) {
        this.showUI = showUI;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    /**
     * Gson maps this by the field name isActive, not by the active property the accessors suggest;
     * isRelatedTitle and isBottom work the same way.
     */
    private boolean isActive;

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

    public QuestionDetail getTopic() {
        return topic;
    }

    public void setTopic(QuestionDetail topic) {
        this.topic = topic;
    }

    /**
     * Public field with its own accessor pair, so it can be read or replaced either way.
     */
    public QuestionDetail topic;


    private String minProgramId;

    public String getMinProgramId() {
        return minProgramId;
    }

    public void setMinProgramId(String minProgramId) {
        this.minProgramId = minProgramId;
    }

    private List<YouLiaoProduct> ylProductList;

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public List<CommentVO> getReplyList() {
        return replyList;
    }

    public void setReplyList(List<CommentVO> replyList) {
        this.replyList = replyList;
    }

    /**
     * Replies stay null unless set; the getter returns the stored list.
     */
    private List<CommentVO> replyList;

    public int getPraise() {
        return praise;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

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

    private boolean isRelatedTitle;
    private boolean isBottom;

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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public int getPraiseNumber() {
        return praiseNumber;
    }

    public void setPraiseNumber(int praiseNumber) {
        this.praiseNumber = praiseNumber;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public CommentDetail getComment() {
        return comment;
    }

    public void setComment(CommentDetail comment) {
        this.comment = comment;
    }

    public int getShoucangNumber() {
        return shoucangNumber;
    }

    public void setShoucangNumber(int shoucangNumber) {
        this.shoucangNumber = shoucangNumber;
    }

    /**
     * Nested entry of the same type, which Gson builds recursively from a matching JSON object and
     * leaves null when the key is absent.
     */
    private CommentDetail comment;

    //    专题详情
    private CommentDetail labelTopic;

    public CommentDetail getLabelTopic() {
        return labelTopic;
    }

    public void setLabelTopic(CommentDetail labelTopic) {
        this.labelTopic = labelTopic;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public long getHotCorder() {
        return hotCorder;
    }

    public void setHotCorder(long hotCorder) {
        this.hotCorder = hotCorder;
    }
}
