package com.evvotia.cheftalk.util;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * String checks and small conversions used across the app. All methods accept null.
 */
public class StringUtil {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern SIX_DIGITS = Pattern.compile("^\\d{6}$");
    private static final Pattern HTTP_URL = Pattern.compile("https?://[^\\s\"'<>]+");
    private static final Pattern HTML_TAG = Pattern.compile("<[^>]*>");

    /**
     * True for null and for a sequence of length 0. Blank text is not empty.
     */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /**
     * The string itself, or "" for null.
     */
    public static String getEmptyStr(String s) {
        return s == null ? "" : s;
    }

    /**
     * The A/B test group of an item, for analytics labels. An item without one is in the default
     * group.
     */
    public static String getAbTestValue(String abTest) {
        return isEmpty(abTest) ? getAbTestValue() : abTest;
    }

    /**
     * The default A/B test group: none is assigned on this device, so the label part stays empty.
     */
    public static String getAbTestValue() {
        return "";
    }

    /**
     * Makes a stored image or video path a full https URL: "//host/a.jpg" gets "https:", a bare
     * "host/a.jpg" gets "https://", and a URL with a scheme is kept. Null gives "".
     */
    public static String spliceHttpsUrl(String url) {
        if (isEmpty(url)) {
            return "";
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        if (url.startsWith("//")) {
            return "https:" + url;
        }
        return "https://" + url;
    }

    /**
     * Keeps only the digits 0-9, e.g. "138 0013-8000" gives "13800138000".
     */
    public static String removeNonDigitFromString(String s) {
        if (s == null) {
            return "";
        }
        return s.replaceAll("[^0-9]", "");
    }

    /**
     * True when the video field holds a full http(s) address, either alone or inside HTML.
     */
    public static boolean isFullVideoUrl(String video) {
        return video != null && HTTP_URL.matcher(video).find();
    }

    /**
     * The first http(s) address in a video field, cut at the first quote, space or tag, e.g.
     * {@code <video src="https://a/b.mp4"></video>} gives "https://a/b.mp4". A field without an
     * address is returned as it is ("" for null).
     */
    public static String subVideoUrl(String video) {
        if (video == null) {
            return "";
        }
        Matcher matcher = HTTP_URL.matcher(video);
        return matcher.find() ? matcher.group() : video;
    }

    /**
     * A mainland mobile number: 11 digits starting with 13-19.
     */
    public static boolean isMobileNO(String s) {
        return s != null && MOBILE.matcher(s).matches();
    }

    /**
     * Exactly six digits, the form of an SMS code.
     */
    public static boolean is6Digit(String s) {
        return s != null && SIX_DIGITS.matcher(s).matches();
    }

    /**
     * Styled text from HTML.
     */
    @SuppressWarnings("deprecation")
    public static Spanned htmlFrom(String html) {
        String source = getEmptyStr(html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(source);
    }

    /**
     * The text with every HTML tag removed and surrounding blanks trimmed. Entities stay as they
     * are.
     */
    public static String delHtmlTag(String html) {
        if (html == null) {
            return "";
        }
        return HTML_TAG.matcher(html).replaceAll("").trim();
    }
}
