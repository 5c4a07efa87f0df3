/*
 * Reads the recommend, topLabel, everyDay and hot sections from JSON, and getAll merges them into
 * one tagged list of CommentDetail rows.
 */
package com.evvotia.cheftalk.resp;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 文 件 名: SuggestQuestionResponse
 **/

public class SuggestQuestionResponse {
    @SerializedName("recommend")
    private List<CommentDetail> recommend;
    private List<CommentDetail> topLabel;
    @SerializedName("everyDay")
    private CommentDetail everyDay;
    @SerializedName("hot")
    private List<CommentDetail> hot;

    public List<CommentDetail> getRecommend() {
        return recommend;
    }

    public CommentDetail getEveryDay() {
        return everyDay;
    }

    public List<CommentDetail> getHot() {
        return hot;
    }

    /**
     * Builds a new list on every call in the order everyDay, topLabel, hot, recommend, skips null
     * sections, and tags the held objects in place; with everyDay set, two topLabel items, three
     * hot and no recommend, it returns six rows.
     */
    public List<CommentDetail> getAll() {
        List<CommentDetail> list = new ArrayList<>();
        if (everyDay != null) {
            everyDay.setViewType(0);
            list.add(0, everyDay);
        }
        if (topLabel != null) {
            for (CommentDetail commentDetail : topLabel) {
                // Only the topic type changes here; these rows keep their existing view type.
                commentDetail.setTopicType(999);
            }
            list.addAll(topLabel);
        }
        if (hot != null) {
            for (CommentDetail commentDetail : hot) {
                commentDetail.setViewType(1);
                commentDetail.setHot(true);
            }
            list.addAll(hot);
        }
        if (recommend != null) {
            for (CommentDetail commentDetail : recommend) {
                commentDetail.setViewType(1);
            }
            list.addAll(recommend);
        }
        return list;
    }
}
