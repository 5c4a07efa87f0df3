/*
 * Response envelope without paging fields: a status code, a message and a typed payload.
 */
package com.evvotia.cheftalk.resp.base;

public class ZRespBody<T> {

    /**
     * message
     */
    public String message;
    /**
     * data
     */
    public T data;
    /**
     * statusId
     */
    public long code;

}
