/*
 * A Product list with a separate total count, both read-only.
 */
package com.evvotia.cheftalk.resp;

import java.util.List;

public class SearchResultResponse {

    private List<Product> list;
    private int total;

    public List<Product> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
