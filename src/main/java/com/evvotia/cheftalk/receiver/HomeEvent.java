/*
 * Carries one show flag, which defaults to false until setShow changes it.
 */
package com.evvotia.cheftalk.receiver;

public class HomeEvent {
    private boolean isShow;

    public boolean isShow(){
        return isShow;
    }

    public void setShow(boolean show){
        this.isShow = show;
    }


}
