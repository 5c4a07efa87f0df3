/*
 * Carries three ints, all 0 until set: resId is read only through getResId, while width and height
 * have setters but are read as public fields.
 */
package com.evvotia.cheftalk.activity;

/**
 * EventBus message from a challenge task's rule link (TaskFragmentAdapter) to ChallengesActivity:
 * the rule image to show as an overlay and its size in pixels.
 */
public class ChallengesImageEventMsg {

    private int resId;
    public int width;
    public int height;

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
