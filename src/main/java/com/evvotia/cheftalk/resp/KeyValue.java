/*
 * An id with a key and a value, all read-only.
 */
package com.evvotia.cheftalk.resp;

/**
 * A report or complaint option: key is its code, value its text.
 */
public class KeyValue {

    private int id;
    private String key;
    private String value;

    /**
     * Returns value, exactly as getValue does; both read the same field.
     */
    public String getV() {
        return value;
    }

    public int getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
