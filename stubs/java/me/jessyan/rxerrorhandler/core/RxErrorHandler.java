// Stands in for RxErrorHandler's entry object: carries the factory that the app's subscribers hand errors to.
package me.jessyan.rxerrorhandler.core;

import me.jessyan.rxerrorhandler.handler.ErrorHandlerFactory;

public class RxErrorHandler {
    private final ErrorHandlerFactory mHandlerFactory;

    public RxErrorHandler(ErrorHandlerFactory handlerFactory) {
        this.mHandlerFactory = handlerFactory;
    }

    public ErrorHandlerFactory getHandlerFactory() {
        return mHandlerFactory;
    }
}
