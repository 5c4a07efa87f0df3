/*
 * Holds a tag's id and name plus two independent selection flags, all writable; being
 * Serializable, it can be written out with Java serialization.
 */
package com.evvotia.cheftalk.resp;

import java.io.Serializable;

/**
 * A second-level tag; checked and checkedCaixi are the client's selection marks.
 */
public class ChildNode implements Serializable {

    /**
     * Boxed Long, so a missing id stays null rather than 0; unboxing it into a long would then
     * throw.
     */
    private Long tagId;
    private String tagName;
    private boolean checked;
    /**
     * Kept apart from checked, so a tag can be marked in one selection and not in the other.
     */
    private boolean checkedCaixi;

    public Long getTagId() {
        return tagId;
    }

    public void setTagId(Long tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isCheckedCaixi() {
        return checkedCaixi;
    }

    public void setCheckedCaixi(boolean checkedCaixi) {
        this.checkedCaixi = checkedCaixi;
    }
}
