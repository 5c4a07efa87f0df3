/*
 * Data holder for one condition: progress and completion flags, an invite count, a url, an id and
 * a title. Each has a getter/setter pair, and no logic links them.
 */
package com.evvotia.cheftalk.resp;

public class ConditionResponse {

    private boolean inProgress;
    /**
     * No range check, so any int set here, including a negative one, is returned unchanged.
     */
    private int inviteNum;
    private String url;
    private String conditionId;
    /**
     * inProgress, isCompleted and prized are separate flags; setting one never clears another, so
     * any combination can be held.
     */
    private boolean isCompleted;
    private boolean prized;
    private String title;

    public boolean isInProgress() {
        return inProgress;
    }

    public void setInProgress(boolean inProgress) {
        this.inProgress = inProgress;
    }

    public int getInviteNum() {
        return inviteNum;
    }

    public void setInviteNum(int inviteNum) {
        this.inviteNum = inviteNum;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getConditionId() {
        return conditionId;
    }

    public void setConditionId(String conditionId) {
        this.conditionId = conditionId;
    }

    /**
     * Gson maps by field name, so JSON must use "isCompleted" to fill this, even though the setter
     * is named setCompleted.
     */
    public boolean isCompleted() {
        return isCompleted;
    }

    public void setCompleted(boolean completed) {
        isCompleted = completed;
    }

    public boolean isPrized() {
        return prized;
    }

    public void setPrized(boolean prized) {
        this.prized = prized;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
