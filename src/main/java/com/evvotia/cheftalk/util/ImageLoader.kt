/*
 * Wraps Glide so that callers can load a resource id, a URL string or another model into an
 * ImageView, a Bitmap target or a callback. Most overloads that take a string return early when it
 * is empty or when StrRegexUtils reports a match. The overloads that read the context from the
 * ImageView also return when that context is not a live Activity. The surviving calls set their
 * options, such as caching, crop, corners, placeholder, error image and priority, and hand the
 * request to Glide, which loads it asynchronously. Nothing is stored between calls, so the
 * functions are independent of each other.
 */
package com.evvotia.cheftalk.util

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.callback.ImageLoadCallback

object  ImageLoader {

    /**
     * Does nothing when the context is null. Unlike the view-based overloads, it does not check
     * whether the Activity is destroyed.
     */
    fun displayImage(context: Context?, res: Int, imageView: ImageView) {
        context?.let {
            Glide.with(context)
                    .load(res)
                    .into(imageView)
        }
    }

    /**
     * 显示圆形图片
     */
    fun displayCircleImage(res: Any, imageView: ImageView) {
        // Only String models are screened here; resource ids, Uris and other models go straight to
        // the context check.
        if (res is String) {
            if( TextUtils.isEmpty(res) || StrRegexUtils.getInstance().match(res)) return
        }
        val context = imageView.context
        // Glide rejects a destroyed Activity, so the load is skipped in that case. A view whose
        // context is not an Activity also gets no image, silently.
        if (context == null || context !is Activity || context.isDestroyed) {
            return
        }
        // With the RESOURCE disk strategy, the already circle-cropped result is cached, so repeat
        // loads skip the crop. A failed load shows the default header icon.
        Glide.with(imageView.context).load(res)
                .apply(RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(false))
                .error(R.mipmap.ic_default_header)
                .into(imageView)
    }

    /**
     * 加载字符串 图片
     */
    fun displayImage(res: Any?,imageView: ImageView?){
        // The string check runs before the null check, so a null model falls through to the null
        // return on the next statement.
        if (res is String) {
            if( TextUtils.isEmpty(res) || StrRegexUtils.getInstance().match(res)) return
        }
        if(res==null || imageView == null) return
        val context = imageView.context
        if (context == null || context !is Activity || context.isDestroyed) {
            return
        }
        val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        Glide.with(context)
                .load(res)
                .apply(options)
                .into(imageView)
    }
    /**
     * 展示图片
     */
    fun displaySizeImage(res: String?, imageView: ImageView?,width: Int,height: Int) {
        if (res != null) {
            if( TextUtils.isEmpty(res) || StrRegexUtils.getInstance().match(res)) return
        }
        // After this line res is smart-cast to a non-null String for the URL building below.
        if(res==null || imageView == null) return
        val context = imageView.context
        if (context == null || context !is Activity || context.isDestroyed) {
            return
        }
        var url = ""
        // The query is appended with "?" when the URL has no query yet, and with "&" otherwise.
        // For example, "a.jpg" becomes
        // "a.jpg?x-oss-process=image/resize,m_fill,w_400,h_400/format,webp", while "a.jpg?v=1"
        // gets "&x-oss-process=…" appended.
        if (!res.contains("?")) {
            url = res + "?x-oss-process=image/resize,m_fill,w_" + 400 + ",h_" + 400 + "/format,webp"
        } else if (res.contains("?")) {
            url = res + "&x-oss-process=image/resize,m_fill,w_" + 400 + ",h_" + 400 + "/format,webp"
        }
        val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        Glide.with(context)
                .load(url)
                .override(width,height)
                .apply(options)
                .into(imageView)
    }

    /**
     * 显示图片
     */
    fun displayImage(context: Context?, res: Any, imageView: ImageView) {
        context?.let {
            // This return leaves the whole function, not just the let block, so no request is
            // made.
            if (res is String) {
                if( TextUtils.isEmpty(res) || StrRegexUtils.getInstance().match(res)) return
            }
            Glide.with(context)
                    .load(res)
                .into(imageView)
        }
    }

    /**
     * 显示圆角图片
     */
    fun displayRoundedImage(res: String, imageView: ImageView, radius: Int) {
        // Empty or matching strings return before the Activity check is reached.
        if( TextUtils.isEmpty(res) || StrRegexUtils.getInstance().match(res)) return
        val context = imageView.context
        if (context == null || context !is Activity || context.isDestroyed) {
            return
        }
        // dontAnimate shows the image immediately, without Glide's default transition.
        Glide.with(imageView.context)
                .load(res)
                .apply(RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .centerCrop()
                        .transform(RoundedCorners(radius)))
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontAnimate()
                .into(imageView)
    }

    /**
     * The overload for non-String models skips the emptiness and regex screen and applies only the
     * Activity guard.
     */
    fun displayRoundedImage(res: Any, imageView: ImageView, radius: Int) {
        val context = imageView.context
        if (context == null || context !is Activity || context.isDestroyed) {
            return
        }
        Glide.with(imageView.context)
                .load(res)
                .apply(RequestOptions()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .transform(RoundedCorners(radius)))
                .dontAnimate()
                .into(imageView)
    }

    /**
     * 显示图片
     */
    fun displayImage(context: Context?, res: Int, placeholder: Int, imageView: ImageView) {
        // The placeholder stays visible until the resource is decoded. dontAnimate then swaps it
        // in without a fade.
        context?.let {
            Glide.with(context)
                    .load(res)
                    .placeholder(placeholder)
                    .dontAnimate()
                    .into(imageView)
        }
    }


    /**
     * 显示图片
     */
    fun displayImage(context: Context?, url: String, imageView: ImageView) {
        context?.let {
            if( TextUtils.isEmpty(url)|| StrRegexUtils.getInstance().match(url)) return
            // Only a destroyed Activity is rejected; application and other non-Activity contexts
            // still load.
            if (context is Activity && context.isDestroyed) {
                return
            }
            // AUTOMATIC lets Glide choose what to cache based on the data source. HIGH priority
            // schedules this request ahead of normal-priority ones.
            val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).priority(Priority.HIGH)
            // A string that does not start with "http" is treated as a path and concatenated
            // directly onto a fixed host with no separator added. For example, "/img/a.png"
            // becomes the host followed by "/img/a.png", so the path needs its own leading slash.
            var path = if (url.startsWith("http")) {
                url
            } else {
                "https://www.recipes-host.example$url"
            }
            // crossFade fades the new drawable in over whatever the view showed before.
            Glide.with(context).load(path).apply(options).transition(DrawableTransitionOptions().crossFade()).into(imageView)
        }
    }

    /**
     * 显示图片
     */
    fun displayImage(context: Context?, url: String, mSimpleTag: SimpleTarget<Bitmap>) {
        // Delivers a decoded Bitmap to the caller's target, such as ScaleImageUtils, instead of a
        // view. No Activity lifecycle check is done here.
        context?.let {
            if( TextUtils.isEmpty(url)|| StrRegexUtils.getInstance().match(url)) return
            val options = RequestOptions().centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .priority(Priority.HIGH)
            var path = if (url.startsWith("http")) {
                url
            } else {
                "https://www.recipes-host.example$url"
            }
            Glide.with(context)
                    .asBitmap()
                    .load(path)
                    .fitCenter()
                    .apply(options)
                    .into(mSimpleTag)
        }
    }

    /**
     * 显示图片
     */
    fun displayImage(fragment: Fragment?, url: String, imageView: ImageView) {
        fragment?.let {
            // A fragment without an activity is skipped. Glide.with(fragment) ties the request to
            // the fragment's lifecycle.
            if (fragment.activity == null || TextUtils.isEmpty(url) ||StrRegexUtils.getInstance().match(url)) {
                return
            }
            val options = RequestOptions().centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .priority(Priority.HIGH)
            // Unlike the context overloads, this one adds no host prefix, so relative paths are
            // passed to Glide unchanged.
            val path = url
            Glide.with(fragment).load(path).fitCenter().apply(options).transition(DrawableTransitionOptions().crossFade()).into(imageView)
        }
    }

    fun displayImage(context: Context?, url: String, imageView: ImageView, width: Int, height: Int) {
        context?.let {
            if(  TextUtils.isEmpty(url)|| StrRegexUtils.getInstance().match(url)) return
            // The image is decoded at the given size and center-cropped to fill it.
            Glide.with(context)
                    .load(url)
                    .override(width, height)
                    .centerCrop()
                    .into(imageView)
        }
    }

    fun displayImage(context: Context?, url: String, placeholder: Int, imageView: ImageView) {
        context?.let {
            if(  TextUtils.isEmpty(url)|| StrRegexUtils.getInstance().match(url)) return
            Glide.with(context)
                    .load(url)
                    .placeholder(placeholder)
                    .into(imageView)
        }
    }

    fun displayImage(context: Context?, url: String, placeholder: Int, errorRes: Int, imageView: ImageView) {
        context?.let {
            if(  TextUtils.isEmpty(url)|| StrRegexUtils.getInstance().match(url)) return
            // errorRes replaces the placeholder if the load fails.
            Glide.with(context)
                    .load(url)
                    .placeholder(placeholder)
                    .error(errorRes)
                    .into(imageView)
        }
    }

    fun displayImage(context: Context?, url: String, placeholder: Int, callback: ImageLoadCallback) {
        context?.let{
            if(  TextUtils.isEmpty(url)|| StrRegexUtils.getInstance().match(url)) return
            val options = RequestOptions().centerCrop()
                    .placeholder(placeholder).dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .priority(Priority.HIGH)
            // The callback receives only a successful bitmap; load failures are not forwarded.
            // onLoadCleared is left empty because this target holds no view to reset.
            Glide.with(context).asBitmap().load(url).apply(options).into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {}
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    callback.onResourceReady(resource)
                }
            })
        }
    }
}
