/*
 * A mutable two-string pair: each setter overwrites its field independently, and each getter
 * returns the last value stored, null until set.
 */
package com.evvotia.cheftalk.resp;

/**
 * code is the text shown, value the id sent back.
 */
public class CodeValueBean {

    private String code;
    private String value;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
