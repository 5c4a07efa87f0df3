/*
 * Lazily created singleton Handler bound to the main looper; anything posted through getInstance()
 * runs on the UI thread.
 */
package com.evvotia.cheftalk.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Main-thread Handler shared by the app, for posting work onto the UI thread from anywhere.
 */
public class Poster extends Handler {

    private static volatile Poster instance;

    private Poster() {
        super(Looper.getMainLooper());
    }

    public static Poster getInstance() {
        // Double-checked locking: the volatile field publishes the fully constructed Handler, and
        // the second check stops two racing callers from creating two.
        if (instance == null) {
            synchronized (Poster.class) {
                if (instance == null) {
                    instance = new Poster();
                }
            }
        }
        return instance;
    }
}
