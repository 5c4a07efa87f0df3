/*
 * Groups UserTag entries under a category name; Java serialization of a group also serializes each
 * tag, so each tag must itself be serializable.
 */
package com.evvotia.cheftalk.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 元素 分组
 */
public class UserTagGroup implements Serializable {

    /**
     * 分组名称
     */
    @SerializedName("category")
    private String category;
    /**
     * 分组内容
     */
    @SerializedName(value = "list", alternate = "tags")
    private List<UserTag> tags;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Returns the tags field, which Gson fills from "list" or "tags" and writes out as "list".
     */
    public List<UserTag> getList() {
        return tags;
    }

    public void setList(List<UserTag> list) {
        this.tags = list;
    }
}
