/*
 * Generic over T, so one envelope class wraps every reply's payload type.
 */
package com.evvotia.cheftalk.resp;

/**
 * Reply envelope read by BaseResultCallback: code and message describe a failure, data is the
 * payload.
 */
public class BaseResult<T> {

    public String code;
    public String message;
    public T data;
}
