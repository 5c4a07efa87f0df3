/*
 * Plays a one-shot animation from a raw resource in a full-window, transparent, undimmed dialog
 * that closes itself when the GIF finishes. The single-argument constructor styles the window
 * through init, sets the layout and starts a Glide load. That load's listener limits the GIF to
 * one loop and registers an end callback that calls dismiss. The other constructors only pass
 * through to Dialog, so they set no layout and load nothing.
 */
package com.evvotia.cheftalk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.evvotia.cheftalk.R;

public class ZanDialog extends Dialog {
    private ImageView gifView;

    public ZanDialog(Context context) {
        super(context, R.style.bottom_dialog);
        // init changes only window attributes, so it can run before the layout is set.
        init(context);
        setContentView(R.layout.zan_view_gif);
        gifView = (ImageView) findViewById(R.id.gifView);
        gifView.setAdjustViewBounds(true);
        // Decodes at 300 by 300 and caches the decoded resource on disk rather than the raw data.
        Glide.with(getContext())
                .load(R.raw.icon_bigexport)
                .override(300, 300)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide handle the failure normally; no end callback
                        // is registered then, so the dialog stays open.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Only a GifDrawable gets the one-loop limit and the end callback; any
                        // other drawable is shown without auto-dismiss.
                        if (resource instanceof GifDrawable) {
                            GifDrawable gifDrawable = (GifDrawable) resource;
                            gifDrawable.setLoopCount(1);
                            gifDrawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                                @Override
                                public void onAnimationEnd(Drawable drawable) {
                                    super.onAnimationEnd(drawable);
                                    dismiss();
                                }
                            });
                        }
                        // Returning false lets Glide still put the drawable into gifView.
                        return false;
                    }
                }).into(gifView);
    }

    public ZanDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ZanDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void init(Context context) {
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Zero dim keeps the screen behind fully visible.
        attributes.dimAmount = 0;
        getWindow().setAttributes(attributes);

        Window window = getWindow();
        // Zero decor padding plus MATCH_PARENT width and height make the dialog cover the whole
        // window.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }
}
