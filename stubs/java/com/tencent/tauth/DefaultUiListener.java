// Stand-in for the QQ open SDK (not served by any Maven registry): an IUiListener that ignores
// every callback, for subclasses to override what they need.
package com.tencent.tauth;

public class DefaultUiListener implements IUiListener {
    @Override
    public void onComplete(Object response) {
    }

    @Override
    public void onError(UiError error) {
    }

    @Override
    public void onCancel() {
    }
}
