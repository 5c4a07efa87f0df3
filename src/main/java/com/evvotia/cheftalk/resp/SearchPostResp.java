/*
 * Wraps a single RecipeProduct under postBo, which stays null until set.
 */
package com.evvotia.cheftalk.resp;

public class SearchPostResp {


    /**
     * postBo : {}
     */

    private RecipeProduct postBo;

    public RecipeProduct getPostBo() {
        return postBo;
    }

    public void setPostBo(RecipeProduct postBo) {
        this.postBo = postBo;
    }

}
