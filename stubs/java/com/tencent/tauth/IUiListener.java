// Stand-in for the QQ open SDK (not served by any Maven registry): result callbacks of a QQ call.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
