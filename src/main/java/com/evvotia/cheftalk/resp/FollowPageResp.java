/*
 * One entry of a follow page, which can carry a post, a recipe cover or a list of suggested
 * follows. Nothing here checks that only one of them is set or that type matches the filled part.
 */
package com.evvotia.cheftalk.resp;

import java.util.List;

public class FollowPageResp {
    /**
     * Starts at 0 through the field initializer when neither the setter nor the JSON sets it.
     */
    private int type = 0;
    // 帖子数据
    private RecipeProduct postBo;
    // 食谱数据
    private RecipeProduct recipesCoverBo;
    // 推荐关注列表
    private List<SuggestFollowResp> followers;

    public RecipeProduct getPostBo() {
        return postBo;
    }

    public void setPostBo(RecipeProduct postBo) {
        this.postBo = postBo;
    }

    public RecipeProduct getRecipesCoverBo() {
        return recipesCoverBo;
    }

    public void setRecipesCoverBo(RecipeProduct recipesCoverBo) {
        this.recipesCoverBo = recipesCoverBo;
    }

    public List<SuggestFollowResp> getFollowers() {
        return followers;
    }

    public void setFollowers(List<SuggestFollowResp> followers) {
        this.followers = followers;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
