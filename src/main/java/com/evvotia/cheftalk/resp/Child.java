/*
 * A name paired with a fullName, both read-only with no setters.
 */
package com.evvotia.cheftalk.resp;

public class Child {

    private String name;
    private String fullName;

    public String getName() {
        return name;
    }

    public String getFullName() {
        return fullName;
    }
}
