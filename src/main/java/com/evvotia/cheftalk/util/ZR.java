/*
 * Collects the static helpers that many screens call. Request bodies start from getDefaultMap,
 * which signs a timestamp built from the clock, the stored user id and getRandomNum. getDataMap
 * adds a nested param map to that, and judgeResponseData checks the reply. Every image load passes
 * through load, which drops calls for a null view or a finishing activity before it hands Glide
 * the RequestOptions. The view snapshots share draw, and the save methods write compressed bitmaps
 * to the cache folder or to the shared Pictures collection. All state is static: two compiled
 * patterns and one Random, with the Application instance supplying resources.
 */
package com.evvotia.cheftalk.util;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.collection.ArrayMap;
import androidx.exifinterface.media.ExifInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.interf.LoginCallback;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.view.LoginDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Response;

/**
 * Shared helpers: the signed request map, the login gate, dp conversion, the keyboard, Glide image
 * loading, bitmaps of views and files, and small formatters.
 */
public class ZR {

    /** App id sent with every request and signed into it. */
    private static final String APP_ID = "APP_ID_PLACEHOLDER";
    /** Shared signing secret. */
    private static final String SIGN_SECRET = "SECRET_KEY_PLACEHOLDER";

    /**
     * Matches an optional minus, digits, and at most one fraction that has at least one digit
     * after the dot. So "1.", ".5" and "+3" do not match.
     */
    private static final Pattern NUMERIC = Pattern.compile("^-?\\d+(\\.\\d+)?$");
    /**
     * Each match is one character from U+4E00 to U+9FA5. Characters outside that range, such as
     * CJK punctuation, are not counted by count_word_hanzi.
     */
    private static final Pattern HANZI = Pattern.compile("[\\u4e00-\\u9fa5]");

    /**
     * One instance is shared by the request timestamps and the cache file names.
     */
    private static final Random RANDOM = new Random();

    /**
     * Runs the action of a login-gated feature. Callers may also pass any LoginCallback.
     */
    public interface LoginResult extends LoginCallback {
        /**
         * Implementers write only success(), and the default callbackSucceed below forwards to it.
         */
        void success();

        @Override
        default void callbackSucceed() {
            success();
        }
    }

    // ---------------------------------------------------------------- request maps

    /**
     * The signed fields every request body carries: appid, timestamp, sign and aid (the user id,
     * "" when logged out). The timestamp is millis_userId_random and the sign is
     * MD5(timestamp + secret + appid), so each call gives a new pair.
     */
    public static Map<String, Object> getDefaultMap() {
        Map<String, Object> map = new HashMap<>();
        // Example: at millis 1700000000000, user id 42 and random 7, the timestamp is
        // "1700000000000_42_7". When logged out, the middle part is empty.
        String timestamp = System.currentTimeMillis() + "_" + ZPreference.getUserId() + "_" + getRandomNum();
        map.put("appid", APP_ID);
        map.put("timestamp", timestamp);
        // The sign covers only timestamp, secret and app id, joined in that order; the param
        // values are not part of it. Changing the order or the charset changes every sign
        // produced.
        map.put("sign", MD5Util.encode(timestamp + SIGN_SECRET + APP_ID, "UTF-8"));
        map.put("aid", ZPreference.getUserId());
        return map;
    }

    /**
     * The signed fields plus an empty nested "param" map (an ArrayMap, as callers cast it) for the
     * call's own parameters.
     */
    public static Map<String, Object> getDataMap() {
        Map<String, Object> map = getDefaultMap();
        // A fresh ArrayMap is made on each call, so parameters filled in by one caller never leak
        // into another request.
        map.put("param", new ArrayMap<String, Object>());
        return map;
    }

    /**
     * A random number from 0 to 9999, the last part of a request timestamp.
     */
    public static int getRandomNum() {
        // nextInt excludes its bound, so results run from 0 to 9999 inclusive.
        return RANDOM.nextInt(10000);
    }

    /**
     * True when the call returned HTTP 200 with a body whose code is 200. Otherwise, if
     * showMessage is set, the body's message (or a generic one) is toasted.
     */
    public static boolean judgeResponseData(Response<? extends RespBody> response, boolean showMessage) {
        // Both the HTTP status and the body's own code must be 200, so a 200 reply whose body
        // carries another code counts as a failure. A null response or body short-circuits before
        // anything is dereferenced.
        boolean ok = response != null && response.code() == 200 && response.body() != null
                && response.body().code == 200L;
        if (!ok && showMessage) {
            // response may be null here, so the body is read only when the response exists. A null
            // body or an empty message falls back to the generic text.
            RespBody body = response == null ? null : response.body();
            ZToast.toast(body != null && !StringUtil.isEmpty(body.message) ? body.message : "服务器暂时无法为你服务");
        }
        return ok;
    }

    // ---------------------------------------------------------------- login

    /**
     * Runs callback.callbackSucceed() at once when a user is logged in. Otherwise the login dialog
     * opens, and it calls the callback when the login there succeeds.
     */
    public static void isLogin(Context context, LoginCallback callback) {
        // When logged in, the callback runs synchronously on the caller's thread, before isLogin
        // returns. A null callback makes this branch a plain return.
        if (ZPreference.isLogin()) {
            if (callback != null) {
                callback.callbackSucceed();
            }
            return;
        }
        // The callback, which may be null, is handed to LoginDialog, and that dialog decides when
        // to call it.
        new LoginDialog(context, callback).show();
    }

    /**
     * True while the "complete your profile" tip closed by the user is less than a week old
     * (pref ONE_WEEK_OR_NOT + user id holds the closing time).
     */
    public static boolean judgeOneWeek() {
        // The key includes the user id, so each account on the device keeps its own closing time.
        // A missing key reads as 0, which gives false.
        long closedAt = ZPreference.pref.getLong("ONE_WEEK_OR_NOT" + ZPreference.getUserId(), 0L);
        // Example: closed 3 days ago gives a difference of 259200000 ms, below 604800000, so the
        // result is true. A time 7 or more days back gives false.
        return closedAt > 0 && System.currentTimeMillis() - closedAt < TimeUnit.DAYS.toMillis(7);
    }

    // ---------------------------------------------------------------- sizes, colours, device

    public static float convertDpToPx(float dp) {
        // Uses the application's display metrics, not an activity's. The float result is truncated
        // by callers such as roundRadius.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Application.APP.get().getResources().getDisplayMetrics());
    }

    public static int getColor(int colorRes) {
        return Application.APP.get().getColor(colorRes);
    }

    /**
     * This device's id for the server's statistics (Settings.Secure.ANDROID_ID); "" when the
     * system gives none.
     */
    public static String getIMEIDeviceId(Context context) {
        if (context == null) {
            return "";
        }
        // Reads ANDROID_ID from Settings.Secure, and the system may return null for it.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    // ---------------------------------------------------------------- keyboard

    /**
     * Hides the keyboard of the activity's focused view (or its window). A null activity is
     * ignored.
     */
    public static void hideSoftkeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With no focused view, the decor view's window token still identifies the window
            // whose keyboard should close.
            view = activity.getWindow().getDecorView();
        }
        hideSoftkeyboard(activity, view);
    }

    public static void hideSoftkeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flags 0 hides the keyboard even when it was opened explicitly.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showSoftkeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        // The view takes focus first because showSoftInput acts on the focused view. Without that,
        // the keyboard may not appear.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    // ---------------------------------------------------------------- images (Glide)

    /**
     * Glide refuses a destroyed activity; such loads are skipped.
     */
    private static boolean canLoad(Context context) {
        if (context == null) {
            return false;
        }
        // Any context that is not an activity, such as the application, is always accepted.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    private static void load(ImageView imageView, Object source, RequestOptions options) {
        if (imageView == null || !canLoad(imageView.getContext())) {
            return;
        }
        // Glide is given the view's own context, so the request follows the lifecycle of that
        // view's activity.
        Glide.with(imageView.getContext()).load(source).apply(options).into(imageView);
    }

    private static RequestOptions withPreview(RequestOptions options) {
        // The same grey colour fills the view while loading and when loading fails.
        return options.placeholder(R.color.color_c8c8c8).error(R.color.color_c8c8c8);
    }

    private static int roundRadius() {
        // 8dp truncated to whole pixels. For example, density 3.0 gives 24 px and density 1.5
        // gives 12 px.
        return (int) convertDpToPx(8);
    }

    /** Centre-cropped, with a grey placeholder while loading. */
    public static void setImageView(ImageView imageView, String url) {
        load(imageView, url, withPreview(new RequestOptions().centerCrop()));
    }

    /** Loaded at the given width (px), its height following the image; grey placeholder. */
    public static void setImageView(ImageView imageView, String url, int width) {
        // width is in pixels, not dp. SIZE_ORIGINAL as the height leaves the height to the image's
        // own proportions.
        load(imageView, url, withPreview(new RequestOptions().override(width, com.bumptech.glide.request.target.Target.SIZE_ORIGINAL)));
    }

    public static void setImageView(ImageView imageView, int resId) {
        load(imageView, resId, new RequestOptions());
    }

    /** Scaled as the view says, with a grey placeholder. */
    public static void setImageViewWithOutCenterCrop(ImageView imageView, String url) {
        load(imageView, url, withPreview(new RequestOptions()));
    }

    /** Scaled as the view says, without placeholder. */
    public static void setImageViewWithOutCenterCropAndPreview(ImageView imageView, String url) {
        load(imageView, url, new RequestOptions());
    }

    /** The same for a picture from the app's resources. */
    public static void setImageViewWithOutCenterCropAndPreview(ImageView imageView, int resId) {
        load(imageView, resId, new RequestOptions());
    }

    /** The picture untransformed, with a grey placeholder. */
    public static void setImageViewNoCrop(ImageView imageView, String url) {
        load(imageView, url, withPreview(new RequestOptions().dontTransform()));
    }

    /** Centre-cropped with 8dp round corners. */
    public static void setImageViewWithRoundCorder(ImageView imageView, String url) {
        // CenterCrop runs before RoundedCorners, so the corners are cut from the cropped picture
        // rather than from parts cropped away.
        load(imageView, url, withPreview(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(roundRadius()))));
    }

    /** Centre-cropped with 4dp round corners. */
    public static void setImageViewWithRoundCorder2(ImageView imageView, String url) {
        load(imageView, url, withPreview(new RequestOptions().transform(new CenterCrop(),
                new RoundedCorners((int) convertDpToPx(4)))));
    }

    /** Centre-cropped with 6dp round corners. */
    public static void setImageViewWithRoundCorder3(ImageView imageView, String url) {
        load(imageView, url, withPreview(new RequestOptions().transform(new CenterCrop(),
                new RoundedCorners((int) convertDpToPx(6)))));
    }

    /** Centre-cropped with 8dp round corners, leaving the view's size as the layout sets it. */
    public static void setImageViewWithRoundCardWithoutSettingSize(ImageView imageView, String url) {
        // Unlike the other rounded variants, there is no grey placeholder or error colour here.
        load(imageView, url, new RequestOptions().transform(new CenterCrop(), new RoundedCorners(roundRadius())));
    }

    /** Fades the picture in once loaded. */
    public static void setImageViewWithTrans(ImageView imageView, String url) {
        if (imageView == null || !canLoad(imageView.getContext())) {
            return;
        }
        // No RequestOptions are applied, so the view's scale type decides cropping and nothing
        // shows while loading.
        Glide.with(imageView.getContext()).load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    public static void setImageUrl(ImageView imageView, String url) {
        load(imageView, url, new RequestOptions());
    }

    /**
     * Loads into software bitmaps, so the view can later be drawn into a screenshot bitmap.
     */
    public static void setImageForScreenshot(Context context, ImageView imageView, String url) {
        // The check uses the given context rather than the view's, because Glide.with below is
        // called with that context.
        if (imageView == null || !canLoad(context)) {
            return;
        }
        // Hardware bitmaps cannot be drawn into a software Canvas such as the one draw() creates,
        // so this load keeps them off.
        Glide.with(context).load(url).apply(new RequestOptions().disallowHardwareConfig()).into(imageView);
    }

    /** Circle-cropped, with the default avatar while loading and on error. */
    public static void setCircleImage(ImageView imageView, String url) {
        load(imageView, url, new RequestOptions().circleCrop()
                .placeholder(R.mipmap.ic_default_header).error(R.mipmap.ic_default_header));
    }

    /**
     * Circle-cropped, loaded at size x size px (EditInfoActivity's avatar: 100); -1 loads at the
     * view's size. No placeholder.
     */
    public static void setCircleImage(ImageView imageView, String url, int size) {
        RequestOptions options = new RequestOptions().circleCrop();
        // -1 means no override. Any other value, including 0, becomes both width and height.
        if (size != -1) {
            options = options.override(size);
        }
        load(imageView, url, options);
    }

    /** Circle-cropped, without placeholder. */
    public static void setCircleImageWithOutPreview(ImageView imageView, String url) {
        load(imageView, url, new RequestOptions().circleCrop());
    }

    /**
     * Shows the frame of a video at frameTimeMicros, centre-cropped.
     */
    public static void loadVideoScreenshot(Context context, String url, ImageView imageView, long frameTimeMicros) {
        if (imageView == null || !canLoad(context)) {
            return;
        }
        // frame takes microseconds, so 1000000 picks the still at the one-second mark.
        Glide.with(context).load(url)
                .apply(new RequestOptions().frame(frameTimeMicros).centerCrop())
                .into(imageView);
    }

    // ---------------------------------------------------------------- bitmaps of views

    private static Bitmap draw(View view, int backgroundColor) {
        // A view not yet laid out reports 0, and createBitmap rejects a 0 side, so each side is at
        // least 1 pixel.
        int width = Math.max(view.getWidth(), 1);
        int height = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A new ARGB_8888 bitmap starts fully transparent, so TRANSPARENT needs no fill.
        if (backgroundColor != Color.TRANSPARENT) {
            canvas.drawColor(backgroundColor);
        }
        // Draws the view and its children at their current size. Nothing is measured or laid out
        // here.
        view.draw(canvas);
        return bitmap;
    }

    /** The view as it is on screen, over white. */
    public static Bitmap getBitmapFromView(View view) {
        return draw(view, Color.WHITE);
    }

    /** The view as it is on screen, over a transparent background. */
    public static Bitmap getBitmapFromViewColorTransparent(View view) {
        return draw(view, Color.TRANSPARENT);
    }

    /** The view as it is on screen, over white. */
    public static Bitmap viewToBitmap(View view) {
        return draw(view, Color.WHITE);
    }

    /** The view as it is on screen, over a transparent background. */
    public static Bitmap viewToBitmapColorTransparent(View view) {
        return draw(view, Color.TRANSPARENT);
    }

    /** The view as it is on screen, over white. */
    public static Bitmap getViewtoBitmap(View view) {
        return draw(view, Color.WHITE);
    }

    /**
     * Stacks the bitmaps top to bottom, first (when not null) above the list, on a white
     * background as wide as the widest part.
     */
    public static Bitmap mergeBitmapVertical(Bitmap first, List<Bitmap> bitmaps) {
        List<Bitmap> parts = new ArrayList<>();
        if (first != null) {
            parts.add(first);
        }
        if (bitmaps != null) {
            for (Bitmap bitmap : bitmaps) {
                if (bitmap != null) {
                    parts.add(bitmap);
                }
            }
        }
        // Width starts at 1 and the height is raised to 1 below, so empty input gives a 1x1 white
        // bitmap.
        int width = 1;
        int height = 0;
        for (Bitmap part : parts) {
            width = Math.max(width, part.getWidth());
            // Example: parts of 720x100 and 640x300 give a 720x400 result.
            height += part.getHeight();
        }
        Bitmap result = Bitmap.createBitmap(width, Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        int top = 0;
        for (Bitmap part : parts) {
            // Every part is drawn at x 0, so narrower parts are left-aligned with white to their
            // right.
            canvas.drawBitmap(part, 0, top, null);
            top += part.getHeight();
        }
        return result;
    }

    /**
     * Writes text on a copy of the bitmap, in the bottom-right corner: textSizeDp high, in color
     * (e.g. "#FF6900") with alpha (0-255), paddingRight and paddingBottom pixels from the edges.
     */
    public static Bitmap textWatermark(Bitmap src, String text, String color, int textSizeDp, int alpha,
                                       int paddingRight, int paddingBottom) {
        if (src == null) {
            return null;
        }
        // The copy leaves src untouched and is mutable, which the Canvas needs in order to draw on
        // it.
        Bitmap result = src.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // parseColor throws IllegalArgumentException for an unknown colour string. setAlpha,
        // called after setColor, replaces the colour's own alpha.
        paint.setColor(Color.parseColor(color));
        paint.setAlpha(alpha);
        paint.setTextSize(convertDpToPx(textSizeDp));
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // The y value is the text baseline, so descenders fall below height minus paddingBottom.
        // Example: a 1080-wide bitmap, 200-wide text and paddingRight 20 give x 860.
        canvas.drawText(text, result.getWidth() - bounds.width() - paddingRight,
                result.getHeight() - paddingBottom, paint);
        return result;
    }

    /**
     * The rotation (0, 90, 180 or 270) stored in the image file's EXIF data; 0 when unreadable.
     */
    public static int getBitmapDegree(String path) {
        try {
            // A missing or unreadable file makes the constructor throw IOException, which is
            // returned as 0 below.
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Mirrored orientations (flip, transpose, transverse) fall to the default and report
            // 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        // Covers 0, 360 and -360. In those cases the same bitmap object is returned, not a copy.
        if (bitmap == null || degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Returns a new bitmap; for 90 or 270 degrees its width and height are swapped. Passing
        // true filters the result for smoother edges.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    // ---------------------------------------------------------------- files

    /**
     * Writes the bitmap as a JPEG into the app's cache folder and returns the file.
     */
    public static File generateFile(Bitmap bitmap) {
        File dir = new File(Application.APP.get().getCacheDir(), "images");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The millis plus a random 0 to 9999 keep names apart for calls made in the same
        // millisecond, unless the random numbers also match.
        File file = new File(dir, System.currentTimeMillis() + "_" + getRandomNum() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90 drops any transparency the bitmap had.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            // A write failure is only logged, and the same File is returned either way.
            Logger.e("ZR", "generateFile: " + e.getMessage());
        }
        return file;
    }

    /**
     * Saves the bitmap as a JPEG named fileName in the gallery (Pictures).
     */
    public static void saveBmp2Gallery(Context context, Bitmap bitmap, String fileName) {
        // ".jpg" is appended here, whereas saveImage2Album expects the caller's name to carry its
        // own extension.
        saveToPictures(context, bitmap, fileName + ".jpg", Bitmap.CompressFormat.JPEG, "image/jpeg");
    }

    /**
     * Saves the bitmap as a PNG named fileName (with its extension) in the album (Pictures).
     */
    public static void saveImage2Album(Context context, Bitmap bitmap, String fileName) {
        saveToPictures(context, bitmap, fileName, Bitmap.CompressFormat.PNG, "image/png");
    }

    private static void saveToPictures(Context context, Bitmap bitmap, String displayName,
                                       Bitmap.CompressFormat format, String mimeType) {
        if (context == null || bitmap == null) {
            return;
        }
        try {
            // From Android 10 on, the image is inserted through MediaStore under Pictures. Older
            // versions write the file directly and then ask the media scanner to index it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName);
                values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                // insert returns null when the provider refuses the row, and nothing is written
                // then.
                if (uri == null) {
                    return;
                }
                try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                    // Quality 100 matters only for JPEG, because PNG compression ignores the
                    // quality value.
                    bitmap.compress(format, 100, out);
                }
            } else {
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File file = new File(dir, displayName);
                try (OutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(format, 100, out);
                }
                // Without this broadcast, the gallery may not list the new file until the next
                // media scan.
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            }
        } catch (IOException | RuntimeException e) {
            Logger.e("ZR", "save picture: " + e.getMessage());
        }
    }

    // ---------------------------------------------------------------- text

    /**
     * How long ago a "yyyy-MM-dd HH:mm:ss" time was: 刚刚 (under a minute), N分钟前, N小时前,
     * 昨天, N天前 (under a week), then MM-dd within this year, else yyyy-MM-dd. Text that is not
     * such a time is returned as it is ("" for null).
     */
    public static String getCommentTime(String time) {
        if (StringUtil.isEmpty(time)) {
            return "";
        }
        Date date;
        try {
            // A new formatter is made on each call because SimpleDateFormat is not thread-safe.
            // The time is read in the device's default time zone.
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return time;
        }
        if (date == null) {
            return time;
        }
        // A time in the future gives a negative diff, which is below one minute and so shows 刚刚.
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff < TimeUnit.MINUTES.toMillis(1)) {
            return "刚刚";
        }
        if (diff < TimeUnit.HOURS.toMillis(1)) {
            // toMinutes truncates. For example, 2700000 ms is 45 minutes and gives "45分钟前".
            return TimeUnit.MILLISECONDS.toMinutes(diff) + "分钟前";
        }
        if (diff < TimeUnit.DAYS.toMillis(1)) {
            return TimeUnit.MILLISECONDS.toHours(diff) + "小时前";
        }
        // Days are truncated, so anything from 24 up to 47 hours counts as 1 and shows 昨天.
        long days = TimeUnit.MILLISECONDS.toDays(diff);
        if (days == 1) {
            return "昨天";
        }
        if (days < 7) {
            return days + "天前";
        }
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        // Only the calendar years are compared, so an older date from earlier this year shows
        // MM-dd.
        if (then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)) {
            return new SimpleDateFormat("MM-dd", Locale.CHINA).format(date);
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * Counts of 10000 and more in tenths of ten thousand with a "w" suffix, rounded down (12345
     * gives "1.2w"); smaller counts as they are.
     */
    public static String getNumberString(long count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        // Example: 12345 / 1000.0 = 12.345, floored to 12.0, then divided by 10 to give "1.2w".
        // Exact multiples keep the ".0", so 20000 gives "2.0w".
        return Math.floor(count / 1000.0) / 10.0 + "w";
    }

    /**
     * True for a whole or decimal number such as "12", "-3" or "1.5".
     */
    public static boolean isNumeric(String s) {
        // null gives false.
        return s != null && NUMERIC.matcher(s).matches();
    }

    /**
     * The number of Chinese characters (hanzi) in the text.
     */
    public static int count_word_hanzi(String text) {
        if (text == null) {
            return 0;
        }
        int count = 0;
        Matcher matcher = HANZI.matcher(text);
        // find() resumes after each match, so every hanzi is counted exactly once.
        while (matcher.find()) {
            count++;
        }
        return count;
    }
}
