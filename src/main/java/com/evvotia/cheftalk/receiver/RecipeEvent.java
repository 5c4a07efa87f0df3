/*
 * A plain event holder with a recipe id and an int type. They stay null and 0 until they are set.
 */
package com.evvotia.cheftalk.receiver;

/**
 * Posted when a recipe is praised or favourited: a praise carries the recipe id, a favourite
 * carries type 1.
 */
public class RecipeEvent {
    private String recipeId;
    private int type;

    public String getRecipeId() {
        return recipeId;
    }

    public void setRecipeId(String recipeId) {
        this.recipeId = recipeId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
