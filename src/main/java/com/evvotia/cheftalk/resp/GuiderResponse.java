/*
 * Holds one finish flag, which Gson maps from the "isFinish" key and callers read through
 * isFinish() and setFinish().
 */
package com.evvotia.cheftalk.resp;

public class GuiderResponse {

    private boolean isFinish;

    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }
}
