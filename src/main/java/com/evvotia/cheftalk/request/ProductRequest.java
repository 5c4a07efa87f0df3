/*
 * One body shared by several actions, each of which sets only the ids and fields it needs. The
 * three constructors cover no id, a product id, and a product id with a topic id. Only productId
 * and msg can be read back.
 */
package com.evvotia.cheftalk.request;

import com.evvotia.cheftalk.request.base.BaseRequest;

/**
 * Body of the product, topic and comment actions (like, collect, complain, reply lists).
 * compalinType tells what a complaint is filed against ("0" topic, "1" comment); complainType
 * carries the chosen reason.
 */
public class ProductRequest extends BaseRequest {

    /**
     * The ids are primitive longs, so an id that is not set stays 0 rather than null.
     */
    private long productId;
    private long topicId;
    private long commentId;
    private String msg;
    private String compalinType;
    private String complainType;
    private String content;
    private int type;

    public ProductRequest() {
    }

    public ProductRequest(long productId) {
        this.productId = productId;
    }

    /**
     * Sets both ids in one step, while commentId stays 0 until setCommentId is called.
     */
    public ProductRequest(long productId, long topicId) {
        this.productId = productId;
        this.topicId = topicId;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCompalinType(String compalinType) {
        this.compalinType = compalinType;
    }

    public void setComplainType(String complainType) {
        this.complainType = complainType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setType(int type) {
        this.type = type;
    }
}
