/*
 * Groups FilterTag lists into four separate categories, each with a plain getter and setter. The
 * getters return the stored list itself, so a category that was never set reads null and callers
 * share the list the holder keeps.
 */
package com.evvotia.cheftalk.resp;

import java.util.List;

public class ReciptFilterTagList {

    /**
     * cuistyeTags and cuisineTags are distinct fields, so a list set on one is never seen through
     * the other.
     */
    private List<FilterTag> cuistyeTags;
    private List<FilterTag> locationTags;
    private List<FilterTag> cuisineTags;
    private List<FilterTag> ingredientTags;

    public List<FilterTag> getCuistyeTags() {
        return cuistyeTags;
    }

    public void setCuistyeTags(List<FilterTag> cuistyeTags) {
        this.cuistyeTags = cuistyeTags;
    }

    public List<FilterTag> getLocationTags() {
        return locationTags;
    }

    public void setLocationTags(List<FilterTag> locationTags) {
        this.locationTags = locationTags;
    }

    public List<FilterTag> getCuisineTags() {
        return cuisineTags;
    }

    public void setCuisineTags(List<FilterTag> cuisineTags) {
        this.cuisineTags = cuisineTags;
    }

    public List<FilterTag> getIngredientTags() {
        return ingredientTags;
    }

    public void setIngredientTags(List<FilterTag> ingredientTags) {
        this.ingredientTags = ingredientTags;
    }
}
