/*
 * Holds one circle's details as fields with getter/setter pairs, plus three nested types for the
 * lists it carries: posts, linked products and ad entries. The text getters for content, images,
 * path, title and prize fields route the stored value through StringUtil.getEmptyStr. getEndTime
 * and getQueryId return the field as stored. The list getters hand back the stored list, so a
 * caller that edits it edits this object. No accessor depends on another, and no call order is
 * required.
 */
package com.evvotia.cheftalk.resp;

import com.evvotia.cheftalk.util.StringUtil;

import java.util.List;

public class CircleDetail {

    /**
     * Public field that also has isFirst()/setFirst accessors; direct writes and the setter touch
     * the same value.
     */
    public boolean isFirst;

    /**
     * Plain int with no range check in its accessors, so any value set here is returned unchanged.
     */
    private int newContent;
    /**
     * Products linked to this circle; stays null unless the setter or deserialization fills it,
     * since no default list is created.
     */
    private List<ProductBoList> productBoList;
    /**
     * Returned as stored by getQueryId, without the getEmptyStr step that most other text fields
     * get.
     */
    private String queryId;
    private String content;
    private String detailImage;
    /**
     * Kept as raw text; nothing in this class parses it as a date or compares it.
     */
    private String endTime;
    private int hotOrder;
    private String iconImage;
    /**
     * An int here, while ShowAdBoList.id and ProductBoList.productId are Strings, so comparing
     * them needs a conversion.
     */
    private int id;
    /**
     * joined and joinMember are independent, so setting joined does not change the member count;
     * callers keep them in step.
     */
    private boolean joined;
    private int joinMember;
    private String listImage;
    private String path;
    /**
     * Holds a list of Post entries despite the singular name.
     */
    private List<Post> post;
    private String prizeDesc;
    /**
     * The circle status is an int, while Post.status is a String.
     */
    private int status;
    private String title;
    private String prizeContent;
    /**
     * Only a flag; the prize text itself is in prizeDesc and prizeContent.
     */
    private boolean prizeIcon;

    /**
     * Ad entries for the circle; null unless set, like the other lists.
     */
    private List<ShowAdBoList> showAdBoList;

    /**
     * Returns the stored reference, not a copy.
     */
    public List<ShowAdBoList> getShowAdBoList() {
        return showAdBoList;
    }

    public void setShowAdBoList(List<ShowAdBoList> showAdBoList) {
        this.showAdBoList = showAdBoList;
    }

    public List<ProductBoList> getProductBoList() {
        return productBoList;
    }

    public void setProductBoList(List<ProductBoList> productBoList) {
        this.productBoList = productBoList;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    /**
     * setContent stores the raw value and only the read passes through getEmptyStr, so the field
     * can still hold whatever was set.
     */
    public String getContent() {
        return StringUtil.getEmptyStr(content);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDetailImage() {
        return StringUtil.getEmptyStr(detailImage);
    }

    public void setDetailImage(String detailImage) {
        this.detailImage = detailImage;
    }

    /**
     * Returns the field as stored, with no getEmptyStr step.
     */
    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getHotOrder() {
        return hotOrder;
    }

    public void setHotOrder(int hotOrder) {
        this.hotOrder = hotOrder;
    }

    public String getIconImage() {
        return StringUtil.getEmptyStr(iconImage);
    }

    public void setIconImage(String iconImage) {
        this.iconImage = iconImage;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the stored count; it changes only through setJoinMember or deserialization, never
     * from setJoined.
     */
    public int getJoinMember() {
        return joinMember;
    }

    public void setJoinMember(int joinMember) {
        this.joinMember = joinMember;
    }

    public boolean isJoined() {
        return joined;
    }

    public void setJoined(boolean joined) {
        this.joined = joined;
    }

    public String getListImage() {
        return StringUtil.getEmptyStr(listImage);
    }

    public void setListImage(String listImage) {
        this.listImage = listImage;
    }

    public String getPath() {
        return StringUtil.getEmptyStr(path);
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * The stored list itself, so adding or removing posts through it changes this circle.
     */
    public List<Post> getPost() {
        return post;
    }

    public void setPost(List<Post> post) {
        this.post = post;
    }

    public String getPrizeDesc() {
        return StringUtil.getEmptyStr(prizeDesc);
    }

    public void setPrizeDesc(String prizeDesc) {
        this.prizeDesc = prizeDesc;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return StringUtil.getEmptyStr(title);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrizeContent() {
        return StringUtil.getEmptyStr(prizeContent);
    }

    public void setPrizeContent(String prizeContent) {
        this.prizeContent = prizeContent;
    }

    public int getNewContent() {
        return newContent;
    }

    public void setNewContent(int newContent) {
        this.newContent = newContent;
    }

    public boolean isPrizeIcon() {
        return prizeIcon;
    }

    public void setPrizeIcon(boolean prizeIcon) {
        this.prizeIcon = prizeIcon;
    }

    /**
     * Like getEndTime, returns the field as stored.
     */
    public String getQueryId() {
        return queryId;
    }

    public void setQueryId(String queryId) {
        this.queryId = queryId;
    }

    /**
     * One post in the circle: an int id plus text fields. The name, title and rewardSign getters
     * pass through StringUtil.getEmptyStr, while status is returned as stored.
     */
    public static class Post {

        private int id;
        private String name;
        private String rewardSign;
        /**
         * Status as text, unlike the int status of the enclosing circle.
         */
        private String status;
        private String title;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return StringUtil.getEmptyStr(name);
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTitle() {
            return StringUtil.getEmptyStr(title);
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getRewardSign() {
            return StringUtil.getEmptyStr(rewardSign);
        }

        public void setRewardSign(String rewardSign) {
            this.rewardSign = rewardSign;
        }

        /**
         * Returned without the getEmptyStr step that the other text getters in Post use.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * One linked product. Every field is a String and every accessor stores or returns it
     * unchanged, so ids such as productId and skuCode are never parsed here.
     */
    public static class ProductBoList {
        private String skuCode;
        private String artId;
        private String name;
        private String productId;
        private String thumbnails;

        public String getSkuCode() {
            return skuCode;
        }

        public void setSkuCode(String skuCode) {
            this.skuCode = skuCode;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setArtId(String artId) {
            this.artId = artId;
        }

        public String getArtId() {
            return artId;
        }

        public void setThumbnails(String thumbnails) {
            this.thumbnails = thumbnails;
        }

        public String getThumbnails() {
            return thumbnails;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getProductId() {
            return productId;
        }
    }


    /**
     * One ad entry for the circle. Every field except linkType is a String, so values that look
     * numeric or boolean, such as displayOrder, clickNum, isShow and isLoginExpire, reach callers
     * as text for them to parse.
     */
    public static class ShowAdBoList {
        private String id;
        private String title;
        private String image;
        private String adType;
        private String position;
        private String showType;
        private String displayOrder;
        private String isShow;
        private String showTime;
        private String aidTagId;
        /**
         * Kept as text, so incrementing or comparing counts needs parsing first.
         */
        private String clickNum;
        private String topicColour;
        /**
         * The only int field in this type; it reads 0 when neither the setter nor the JSON sets
         * it.
         */
        private int linkType;
        /**
         * Stored and returned as given; no accessor here checks it against linkType.
         */
        private String link;
        private String artId;
        /**
         * startDate and endDate are plain strings; no accessor checks that they form a valid
         * range.
         */
        private String startDate;
        private String endDate;
        private String createTime;
        private String dataStatus;
        private String updateTime;
        private String imageType;
        private String adId;
        private String isLoginExpire;
        private String minProgramId;

        public String getMinProgramId() {
            return minProgramId;
        }

        public void setMinProgramId(String minProgramId) {
            this.minProgramId = minProgramId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getImage() {
            return image;
        }

        public void setAdType(String adType) {
            this.adType = adType;
        }

        public String getAdType() {
            return adType;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getPosition() {
            return position;
        }

        public void setShowType(String showType) {
            this.showType = showType;
        }

        public String getShowType() {
            return showType;
        }

        public void setDisplayOrder(String displayOrder) {
            this.displayOrder = displayOrder;
        }

        public String getDisplayOrder() {
            return displayOrder;
        }

        public void setIsShow(String isShow) {
            this.isShow = isShow;
        }

        public String getIsShow() {
            return isShow;
        }

        public void setShowTime(String showTime) {
            this.showTime = showTime;
        }

        public String getShowTime() {
            return showTime;
        }

        public void setAidTagId(String aidTagId) {
            this.aidTagId = aidTagId;
        }

        public String getAidTagId() {
            return aidTagId;
        }

        public void setClickNum(String clickNum) {
            this.clickNum = clickNum;
        }

        public String getClickNum() {
            return clickNum;
        }

        public void setTopicColour(String topicColour) {
            this.topicColour = topicColour;
        }

        public String getTopicColour() {
            return topicColour;
        }

        public void setLinkType(int linkType) {
            this.linkType = linkType;
        }

        public int getLinkType() {
            return linkType;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getLink() {
            return link;
        }

        public void setArtId(String artId) {
            this.artId = artId;
        }

        public String getArtId() {
            return artId;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setDataStatus(String dataStatus) {
            this.dataStatus = dataStatus;
        }

        public String getDataStatus() {
            return dataStatus;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setImageType(String imageType) {
            this.imageType = imageType;
        }

        public String getImageType() {
            return imageType;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public String getAdId() {
            return adId;
        }

        public void setIsLoginExpire(String isLoginExpire) {
            this.isLoginExpire = isLoginExpire;
        }

        public String getIsLoginExpire() {
            return isLoginExpire;
        }
    }
}
