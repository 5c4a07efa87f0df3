/*
 * Forwards to Glide.get, so every caller shares the one Glide instance that Glide keeps per
 * process; the private constructor keeps the class from being instantiated.
 */
package com.evvotia.cheftalk.app;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * Entry point the Glide annotation processor would generate. The app has no AppGlideModule, so it
 * hands out the default Glide instance.
 */
public final class GlideApp {

  private GlideApp() {
  }

  @NonNull
  public static Glide get(@NonNull Context context) {
    return Glide.get(context);
  }
}
