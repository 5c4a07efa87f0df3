/*
 * A share-report body in which channel, module and link each have a getter and a setter. The two
 * ints start at 0 and link starts at null, so any field that is not set keeps those defaults.
 */
package com.evvotia.cheftalk.request;

import com.evvotia.cheftalk.request.base.BaseRequest;

/**
 * Reports a finished share: channel 1 or 2, module names the shared kind, link what was shared.
 */
public class ShareSuccess extends BaseRequest {

    private int channel;
    private int module;
    private String link;

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getModule() {
        return module;
    }

    public void setModule(int module) {
        this.module = module;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
