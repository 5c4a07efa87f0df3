/*
 * Holds one prize entry mapped from JSON by Gson, with each persisted field bound to an explicit
 * key through @SerializedName. The content field accepts either the "content" or the "introduce"
 * key. isSoldOut and isSellOutText are public fields with no accessors, and toString reports the
 * seven annotated fields but leaves these two out.
 */
package com.evvotia.cheftalk.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PrizesItem  implements Serializable {

    @SerializedName("isUse")
    private boolean isUse;
    @SerializedName("image")
    private String image;
    @SerializedName("gradeId")
    private int gradeId;
    @SerializedName("prizeType")
    private int prizeType;
    @SerializedName("name")
    private String name;
    @SerializedName("prizeId")
    private int prizeId;
    /**
     * Gson fills content from "content" or from "introduce", but when serializing it always writes
     * "content".
     */
    @SerializedName(value = "content", alternate = {"introduce"})
    private String content;

    /**
     * With no annotation, Gson maps these by their field names; they default to false and null.
     */
    public boolean isSoldOut;
    public String isSellOutText;

    public boolean isUse() {
        return isUse;
    }

    public void setUse(boolean use) {
        isUse = use;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public int getGradeId() {
        return gradeId;
    }

    public void setPrizeType(int prizeType) {
        this.prizeType = prizeType;
    }

    public int getPrizeType() {
        return prizeType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPrizeId(int prizeId) {
        this.prizeId = prizeId;
    }

    public int getPrizeId() {
        return prizeId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "PrizesItem{" +
                "isUse=" + isUse +
                ", image='" + image + '\'' +
                ", gradeId=" + gradeId +
                ", prizeType=" + prizeType +
                ", name='" + name + '\'' +
                ", prizeId=" + prizeId +
                ", content='" + content + '\'' +
                '}';
    }
}
