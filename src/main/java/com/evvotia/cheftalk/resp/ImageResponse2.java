/*
 * Holds two independent lists of ImageResponse entries, adList1 and adList2; the getters return
 * the stored lists as they are, null when never set.
 */
package com.evvotia.cheftalk.resp;

import java.util.List;

public class ImageResponse2 {
    private List<ImageResponse> adList1;
    private List<ImageResponse> adList2;

    public List<ImageResponse> getAdList2() {
        return adList2;
    }

    public void setAdList2(List<ImageResponse> adList2) {
        this.adList2 = adList2;
    }

    public List<ImageResponse> getAdList1() {
        return adList1;
    }

    public void setAdList1(List<ImageResponse> adList1) {
        this.adList1 = adList1;
    }
}
