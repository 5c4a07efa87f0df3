/*
 * Carries one save flag, which stays false until setSave changes it.
 */
package com.evvotia.cheftalk.receiver;

/**
 *  草稿
 */
public class DraftSaveEvent {
    private boolean isSave;

    public boolean isSave(){
        return isSave;
    }

    public void setSave(boolean save){
        this.isSave = save;
    }


}
