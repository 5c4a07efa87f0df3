/*
 * Holds one theme entry as a plain bean: most String getters pass values through
 * StringUtil.getEmptyStr, while getType, getId and getQueryId return the raw field, which may be
 * null. readNum is an int that reads 0 until it is set, and isFirst is public and is also wrapped
 * by isFirst and setFirst.
 */
package com.evvotia.cheftalk.resp;

import com.evvotia.cheftalk.util.StringUtil;

public class ReciptThemeList {

    private String themeId;
    /**
     * image and img are distinct fields with their own accessors, so a value set on one is not
     * seen through the other.
     */
    private String image;
    private String link;
    private String title;
    private String desc;
    private String artId;
    private String img;//网络图片的接口参数
    private int readNum;
    private String queryId;
    private boolean isInspiration;
    private String type;

    /**
     * Public, so callers can write this flag directly rather than through setFirst.
     */
    public boolean isFirst;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns the id field declared further down, since declaration order has no effect in Java;
     * the value does not go through StringUtil.getEmptyStr, so it can be null.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String id;

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public boolean isInspiration() {
        return isInspiration;
    }

    public void setInspiration(boolean inspiration) {
        isInspiration = inspiration;
    }

    public String getThemeId() {
        return StringUtil.getEmptyStr(themeId);
    }

    public void setThemeId(String themeId) {
        this.themeId = themeId;
    }

    public String getImage() {
        return StringUtil.getEmptyStr(image);
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLink() {
        return StringUtil.getEmptyStr(link);
    }

    public void setLink(String link) {
        this.link = link;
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

    public String getArtId() {
        return StringUtil.getEmptyStr(artId);
    }

    public void setArtId(String artId) {
        this.artId = artId;
    }

    public String getImg() {
        return StringUtil.getEmptyStr(img);
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getReadNum() {
        return readNum;
    }

    public void setReadNum(int readNum) {
        this.readNum = readNum;
    }

    public String getQueryId() {
        return queryId;
    }

    public void setQueryId(String queryId) {
        this.queryId = queryId;
    }

}
