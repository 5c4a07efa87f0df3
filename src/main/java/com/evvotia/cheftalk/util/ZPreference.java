/*
 * Wraps one private SharedPreferences file in static helpers. put and putValue map Java types onto
 * the editor's typed setters, and getObject reads a value back by the type of its default. The
 * user helpers store a logged-in MemberInfo as Gson JSON, plus a separate id and login flag.
 * cleanUser rebuilds the file from a snapshot that keeps only device-level entries. Every method
 * dereferences pref, so all calls must come after init.
 */
package com.evvotia.cheftalk.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.resp.LoginResponse;
import com.evvotia.cheftalk.resp.MemberInfo;

import org.joda.time.DateTime;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's SharedPreferences and the logged-in user kept in them. {@link #init} runs in
 * Application.onCreate, so {@link #pref} is ready before any screen reads it.
 */
public class ZPreference {

    /**
     * Name of the preferences file; changing it would start from an empty store.
     */
    public static final String PREF_NAME = "cheftalk";

    /** Boolean: a user is logged in. */
    private static final String IS_LOGIN = "IS_LOGIN";
    /** String: aid of the logged-in user. */
    private static final String USER_ID = "USER_ID";
    /** String: the logged-in user as JSON. */
    private static final String USER_INFO = "USER_INFO";

    /**
     * Device-level entries that survive {@link #cleanUser}: the first-run and guide flags, the
     * privacy consent, the located city and the AES key. Today's notice and ad-popup flags are
     * kept as well (see cleanUser).
     */
    private static final String[] DEVICE_KEYS = {
            "NEW_NEED_WELCOME_ACTIVITY",
            "NEW_NEED_ZUOPIN_GUIDE",
            "NEW_NEED_HUATI_GUIDE",
            "AGREE_POLICY",
            "LATITUDECITY",
            CONST.PrefKey.SecretKey
    };

    /**
     * Public and mutable; it is null until init runs.
     */
    public static SharedPreferences pref;

    public static void init(Context context) {
        // Using the application context means this static field never holds an activity.
        pref = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores a String, Integer, Boolean, Long or Float under its own type; any other value is
     * stored as its toString(), and null removes the key.
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = pref.edit();
        putValue(editor, key, value);
        // apply writes to disk in the background, but a read right after it already sees the new
        // value in memory.
        editor.apply();
    }

    private static void putValue(SharedPreferences.Editor editor, String key, Object value) {
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type is stored as a String, e.g. a Double 1.5 becomes "1.5", so it must be
            // read back with a String default.
            editor.putString(key, value.toString());
        }
    }

    /**
     * Reads the key with the type of defaultValue (String, Integer, Boolean, Long or Float) and
     * returns defaultValue when the key is absent.
     */
    public static Object getObject(String key, Object defaultValue) {
        // The default's type picks the getter. Reading a key stored with another type makes
        // SharedPreferences throw ClassCastException.
        if (defaultValue instanceof Integer) {
            return pref.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return pref.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return pref.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return pref.getFloat(key, (Float) defaultValue);
        }
        // A String default, or any other type, reads the key as a String, e.g. getObject("k",
        // 0.5d) looks up a string with default "0.5".
        return pref.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public static void remove(String key) {
        pref.edit().remove(key).apply();
    }

    public static boolean isLogin() {
        return pref.getBoolean(IS_LOGIN, false);
    }

    /**
     * The aid of the logged-in user, "" when nobody is logged in.
     */
    public static String getUserId() {
        return pref.getString(USER_ID, "");
    }

    /**
     * The saved user, or null when none was saved (also after a login that saved only the id).
     */
    public static MemberInfo getUser() {
        String json = pref.getString(USER_INFO, "");
        // A missing key and an empty string both mean no saved user.
        if (StringUtil.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, MemberInfo.class);
        } catch (Exception e) {
            // Parse failures are logged and treated as no user, so callers need only a null check.
            Logger.e("ZPreference", "stored user unreadable: " + e.getMessage());
            return null;
        }
    }

    /**
     * Saves the user and marks it logged in; its aid becomes the user id. Null is ignored.
     */
    public static void saveUser(MemberInfo memberInfo) {
        if (memberInfo == null) {
            return;
        }
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(USER_INFO, new Gson().toJson(memberInfo));
        // An empty aid leaves any previously stored USER_ID in place.
        if (!StringUtil.isEmpty(memberInfo.getAid())) {
            editor.putString(USER_ID, memberInfo.getAid());
        }
        // The login flag is set even when no aid was stored.
        editor.putBoolean(IS_LOGIN, true);
        editor.apply();
    }

    /**
     * Saves the user returned by the phone login.
     */
    public static void saveUserInfoAfterLogin(LoginResponse response) {
        if (response == null) {
            return;
        }
        saveUser(response.getMember());
    }

    /**
     * 1 when the saved user has bound a phone (activated), else 0.
     */
    public static int getMobileBind() {
        MemberInfo user = getUser();
        // A missing user counts as not bound.
        return user != null && user.isActivated() ? 1 : 0;
    }

    /**
     * The WeChat open id of the saved user, "" when unknown.
     */
    public static String getOpenId() {
        MemberInfo user = getUser();
        return user == null ? "" : StringUtil.getEmptyStr(user.getOpenId());
    }

    /**
     * Logs the user out: every entry is removed except the device-level ones (DEVICE_KEYS and
     * today's "notice" and "adDialog" flags).
     */
    public static void cleanUser() {
        // Only keys with today's date prefix are looked up, so notice and ad-popup flags from
        // earlier days are dropped.
        String today = DateTime.now().toString("yyyy-MM-dd");
        // The snapshot is taken before clearing, and its values keep their stored types, so
        // putValue restores each one with the same type.
        Map<String, ?> all = pref.getAll();
        Map<String, Object> kept = new HashMap<>();
        for (String key : DEVICE_KEYS) {
            if (all.containsKey(key)) {
                kept.put(key, all.get(key));
            }
        }
        for (String key : new String[]{today + "notice", today + "adDialog"}) {
            if (all.containsKey(key)) {
                kept.put(key, all.get(key));
            }
        }
        // clear() and the puts share one editor. SharedPreferences applies the clear first, so the
        // kept entries survive the commit.
        SharedPreferences.Editor editor = pref.edit().clear();
        for (Map.Entry<String, Object> entry : kept.entrySet()) {
            putValue(editor, entry.getKey(), entry.getValue());
        }
        editor.apply();
    }
}
