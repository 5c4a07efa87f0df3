// Stand-in for the captcha SDK (not served by any Maven registry). The captcha page itself runs
// in the app's WebView; this only sizes the popup and names the page's callbacks.
package com.token.verifysdk;

public final class VerifyCoder {
    private VerifyCoder() {
    }

    /**
     * Height in dp of the captcha popup for a popup width in dp: the picture part is square to the
     * width and the controls below it take a fixed band. captype picks the page kind and does not
     * change the size here.
     */
    public static int getPopupIframeHeightByWidthAndCaptype(int width, int captype) {
        return width + 80;
    }

    public interface VerifyListener {
        void onVerifySucc(String ticket, String randstr);

        void onVerifyFail();

        void onIframeLoaded(int errorcode, String errordesp);

        void onIFrameResize(float iframeWidth, float iframeHeight);
    }
}
