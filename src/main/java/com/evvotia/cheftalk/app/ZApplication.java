package com.evvotia.cheftalk.app;

/**
 * Second name of {@link Application}, used by older code as ZApplication.APP. It adds nothing:
 * APP is Application's field and always holds the Application instance (the one the manifest
 * names).
 */
public class ZApplication extends Application {
}
