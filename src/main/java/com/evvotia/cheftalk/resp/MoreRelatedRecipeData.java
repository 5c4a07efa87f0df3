/*
 * Holds one related-recipes response: an optional advertisement in ShowAdBo and a list of recipe
 * cards in AdamRecipeListBoList. Both nested types are static holders with paired getters and
 * setters and no validation, so any value set comes back unchanged. The only derived value is
 * isChefVisible, which turns the nullable isChef code into an Android View visibility constant.
 * Several flags can be reached more than one way, through a public field or through two accessor
 * pairs, and every route reads and writes the same storage.
 */
package com.evvotia.cheftalk.resp;

import android.view.View;

import java.util.List;

/**
 * Both references start null and stay null until their setters run, and the getters return the
 * stored references themselves rather than copies.
 */
public class MoreRelatedRecipeData {

    private ShowAdBo showAdBo;
    /**
     * Recipe entries keep the order given to the setter; nothing here sorts or filters them.
     */
    private List<AdamRecipeListBoList> adamRecipeListBoList;

    public void setShowAdBo(ShowAdBo showAdBo) {
        this.showAdBo = showAdBo;
    }

    public ShowAdBo getShowAdBo() {
        return showAdBo;
    }

    public void setAdamRecipeListBoList(List<AdamRecipeListBoList> adamRecipeListBoList) {
        this.adamRecipeListBoList = adamRecipeListBoList;
    }

    public List<AdamRecipeListBoList> getAdamRecipeListBoList() {
        return adamRecipeListBoList;
    }

    /**
     * Advertisement entry whose fields are stored as given; numeric codes such as adType,
     * showType, linkType and imageType are never interpreted in this class.
     */
    public static class ShowAdBo {
        /**
         * Public and also exposed through isFirst()/setFirst, so direct writes and setter calls
         * change the same flag, which defaults to false.
         */
        public boolean isFirst;
        private int id;
        private String title;
        private String image;
        private int adType;
        private String position;
        private int showType;
        private long displayOrder;
        /**
         * Kept as an int rather than a boolean, so callers compare its numeric value themselves.
         */
        private int isShow;
        private String showTime;
        private int aidTagId;
        private int clickNum;
        private String topicColour;
        private int linkType;
        private String link;
        private String artId;
        private String url;
        private String startDate;
        private String endDate;
        private int dataStatus;
        private int imageType;
        private int adId;
        /**
         * Reached through two accessor pairs, isLoginExpire/setLoginExpire and
         * getIsLoginExpire/setIsLoginExpire, and both pairs read and write this one field.
         */
        private boolean isLoginExpire;
        private String minProgramId;

        public String getMinProgramId() {
            return minProgramId;
        }

        public void setMinProgramId(String minProgramId) {
            this.minProgramId = minProgramId;
        }

        public boolean isFirst() {
            return isFirst;
        }

        public void setFirst(boolean first) {
            isFirst = first;
        }

        public boolean isLoginExpire() {
            return isLoginExpire;
        }

        public void setLoginExpire(boolean loginExpire) {
            isLoginExpire = loginExpire;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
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

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public int getAdType() {
            return adType;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getPosition() {
            return position;
        }

        public void setShowType(int showType) {
            this.showType = showType;
        }

        public int getShowType() {
            return showType;
        }

        public void setDisplayOrder(long displayOrder) {
            this.displayOrder = displayOrder;
        }

        public long getDisplayOrder() {
            return displayOrder;
        }

        public void setIsShow(int isShow) {
            this.isShow = isShow;
        }

        public int getIsShow() {
            return isShow;
        }

        public void setShowTime(String showTime) {
            this.showTime = showTime;
        }

        public String getShowTime() {
            return showTime;
        }

        public void setAidTagId(int aidTagId) {
            this.aidTagId = aidTagId;
        }

        public int getAidTagId() {
            return aidTagId;
        }

        public void setClickNum(int clickNum) {
            this.clickNum = clickNum;
        }

        public int getClickNum() {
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

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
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

        public void setDataStatus(int dataStatus) {
            this.dataStatus = dataStatus;
        }

        public int getDataStatus() {
            return dataStatus;
        }

        public void setImageType(int imageType) {
            this.imageType = imageType;
        }

        public int getImageType() {
            return imageType;
        }

        public void setAdId(int adId) {
            this.adId = adId;
        }

        public int getAdId() {
            return adId;
        }

        /**
         * Writes the same field as setLoginExpire, so whichever setter runs last wins.
         */
        public void setIsLoginExpire(boolean isLoginExpire) {
            this.isLoginExpire = isLoginExpire;
        }

        public boolean getIsLoginExpire() {
            return isLoginExpire;
        }
    }

    /**
     * Recipe card whose fields are stored as given, except isChef, which isChefVisible maps to a
     * visibility constant.
     */
    public static class AdamRecipeListBoList {

        /**
         * Public flag also exposed by isFirst()/setFirst; defaults to false.
         */
        public boolean isFirst;
        private int id;
        private int hotScore;
        private String artId;
        private String kvImg;
        private String aid;
        private boolean isNew;
        private String title;
        private boolean favorite;
        // 0:不显示 1:显示
        private Integer isChef;

        /**
         * Returns the boxed value, which is null until setIsChef has been called, so unboxing it
         * directly can throw NullPointerException; isChefVisible guards that case.
         */
        public Integer getIsChef() {
            return isChef;
        }

        /**
         * Takes a primitive int and autoboxes it, so this setter cannot put null back into the
         * field.
         */
        public void setIsChef(int isChef) {
            this.isChef = isChef;
        }

        public int isChefVisible() {
            // The null test runs first so the comparison never unboxes null. A null, 0 or -1 gives
            // View.GONE, which also frees the view's layout space, while 1 or 5 gives
            // View.VISIBLE.
            if (getIsChef() == null || getIsChef() <= 0) {
                return View.GONE;
            } else {
                return View.VISIBLE;
            }
        }

        public boolean isFirst() {
            return isFirst;
        }

        public void setFirst(boolean first) {
            isFirst = first;
        }

        /**
         * isNew/setNew and getIsNew/setIsNew share the isNew field, so each pair sees changes made
         * through the other.
         */
        public boolean isNew() {
            return isNew;
        }

        public void setNew(boolean aNew) {
            isNew = aNew;
        }

        /**
         * isFavorite and getFavorite return the same field, and setFavorite is the only setter for
         * it.
         */
        public boolean isFavorite() {
            return favorite;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setHotScore(int hotScore) {
            this.hotScore = hotScore;
        }

        public int getHotScore() {
            return hotScore;
        }

        public void setArtId(String artId) {
            this.artId = artId;
        }

        public String getArtId() {
            return artId;
        }

        public void setKvImg(String kvImg) {
            this.kvImg = kvImg;
        }

        public String getKvImg() {
            return kvImg;
        }

        public void setAid(String aid) {
            this.aid = aid;
        }

        public String getAid() {
            return aid;
        }

        public void setIsNew(boolean isNew) {
            this.isNew = isNew;
        }

        public boolean getIsNew() {
            return isNew;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setFavorite(boolean favorite) {
            this.favorite = favorite;
        }

        public boolean getFavorite() {
            return favorite;
        }

    }
}
