/*
 * Plays a one-shot animation from another raw resource in a dialog that dismisses itself when the
 * GIF's single loop ends. Unlike ZanDialog it makes no window changes, so size, background and
 * dimming come from the bottom_dialog style. The Glide listener returns false in both callbacks,
 * so display and failure proceed normally. Only a GifDrawable gets the end-of-animation dismiss.
 * The other two constructors set no content and load nothing.
 */
package com.evvotia.cheftalk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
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

public class ZanDialog2 extends Dialog {
    private ImageView gifView;

    public ZanDialog2(Context context) {
        super(context, R.style.bottom_dialog);
        setContentView(R.layout.zan_view_gif);
        gifView = (ImageView) findViewById(R.id.gifView);
        gifView.setAdjustViewBounds(true);
        // Decodes at 300 by 300; the decoded result is what gets cached on disk.
        Glide.with(getContext())
                .load(R.raw.ctn_zan)
                .override(300, 300)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (resource instanceof GifDrawable) {
                            GifDrawable gifDrawable = (GifDrawable) resource;
                            // With one loop, onAnimationEnd fires after the first play, which
                            // closes the dialog.
                            gifDrawable.setLoopCount(1);
                            gifDrawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                                @Override
                                public void onAnimationEnd(Drawable drawable) {
                                    super.onAnimationEnd(drawable);
                                    dismiss();
                                }
                            });
                        }
                        return false;
                    }
                }).into(gifView);
    }

    public ZanDialog2(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ZanDialog2(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
}
