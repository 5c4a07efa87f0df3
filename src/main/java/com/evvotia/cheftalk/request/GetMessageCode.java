/*
 * Carries a phone number together with a ticket and a randstr. All three are write-only, and each
 * is null until its setter is called.
 */
package com.evvotia.cheftalk.request;

import com.evvotia.cheftalk.request.base.BaseRequest;

public class GetMessageCode extends BaseRequest {

    private String phone;
    private String ticket;
    private String randstr;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setRandstr(String randstr) {
        this.randstr = randstr;
    }
}
