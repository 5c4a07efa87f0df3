/*
 * Serializable holder for a remark, a banner image string and a list of RecommendItem, with fields
 * matched to JSON by name. Java-serializing it also serializes every RecommendItem in topicList,
 * so each of those must be serializable too.
 */
package com.evvotia.cheftalk.resp;

import java.io.Serializable;
import java.util.List;

/**
 * 文 件 名: ZhuanchangResponse
 **/

public class ZhuanchangResponse implements Serializable {
    private String remark;
    private List<RecommendItem> topicList;
    private String bannerImg;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<RecommendItem> getTopicList() {
        return topicList;
    }

    public void setTopicList(List<RecommendItem> topicList) {
        this.topicList = topicList;
    }

    public String getBannerImg() {
        return bannerImg;
    }

    public void setBannerImg(String bannerImg) {
        this.bannerImg = bannerImg;
    }
}
