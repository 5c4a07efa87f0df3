/*
 * A named group holding its list of Child entries, both read-only.
 */
package com.evvotia.cheftalk.resp;

import java.util.List;

public class CantingType {

    private String name;
    private List<Child> child;

    public String getName() {
        return name;
    }

    public List<Child> getChild() {
        return child;
    }
}
