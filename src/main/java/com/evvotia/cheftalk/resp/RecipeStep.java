/*
 * Pairs the text of a step with its image as two plain strings, and the getters return them
 * unchanged, including null.
 */
package com.evvotia.cheftalk.resp;

public class RecipeStep {

    private String stepImg; 	// 步骤图片
    private String step;

    public String getStepImg() {
        return stepImg;
    }

    public void setStepImg(String stepImg) {
        this.stepImg = stepImg;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }
}
