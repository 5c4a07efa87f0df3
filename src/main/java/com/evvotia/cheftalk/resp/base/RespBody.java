/*
 * Generic paged response envelope: a status code and message, a typed payload, and the page
 * number, page size and total count.
 */
package com.evvotia.cheftalk.resp.base;

public class RespBody<T> {

    /**
     * message
     */
    public String message;
    /**
     * pageSize
     */
    public int pageSize;
    /**
     * data
     */
    public T data;

    /**
     * pageNum
     */
    public int pageNum;
    /**
     * total
     */
    public int total;

    /**
     * statusId
     */
    public long code;

}
