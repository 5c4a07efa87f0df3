/*
 * Gson data holder for one activity or topic entry. JSON fills the private fields, which are then
 * read through getters; image is the only field with a setter, and isFirst is a public field.
 */
package com.evvotia.cheftalk.resp;

import com.google.gson.annotations.SerializedName;

public class ActivityResponse {

    /**
     * Gson fills id from either an "id" or a "topicId" key, so payloads of both shapes map to this
     * one field.
     */
    @SerializedName(value = "id", alternate = "topicId")
    private long id;
    private String remark;
    private String title;
    private String image;
    private int type;
    //    热门
    private int hotCorder;
    private int labelId;

    private int productNum;


    /**
     * Public flag that other code sets directly; Gson also maps it by its field name.
     */
    public boolean isFirst;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getHotCorder() {
        return hotCorder;
    }

    public int getLabelId() {
        return labelId;
    }

    public String getRemark() {
        return remark;
    }

    public long getId() {
        return id;
    }

    public int getProductNum() {
        return productNum;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The int field is widened to long on return.
     */
    public long getType() {
        return type;
    }
}
