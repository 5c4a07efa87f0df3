package com.evvotia.cheftalk;

import android.Manifest;

/**
 * App-wide constants: intent extra keys, preference keys, permission groups and fixed values.
 * Every key string is distinct, so an extra or preference written under one constant is read back
 * only under the same constant.
 */
public final class CONST {

    /**
     * Private, and the class is final, so CONST is never instantiated or subclassed and every
     * member is reached statically.
     */
    private CONST() {
    }

    /**
     * Server root without the api/v22 path, for H5 pages. Tests point it at a local backend
     * stand-in with the system property cheftalk.server (e.g. http://127.0.0.1:8080).
     */
    public static final String BASE_URL_WITHOUT_API = System.getProperty("cheftalk.server", "https://server.example") + "/";

    /**
     * Placeholder id of the app registered with WeChat; the same value the login screens pass.
     */
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Extra: id of the draft to reopen in the publish screens.
     */
    public static final String DRAFT_Id = "DRAFT_ID";

    /**
     * Extra: title of the screen opened by a link (EditInfoActivity).
     */
    public static final String KEY_TITLE = "KEY_TITLE";

    /**
     * Storage, for saving and sharing pictures and videos.
     */
    public static final String[] permissionStorage = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Camera and storage, for taking and publishing pictures.
     */
    public static final String[] permissionPicture = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Location, for nearby content and addresses.
     */
    public static final String[] permissionLocation = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * Camera, microphone and storage, for recording and editing videos.
     */
    public static final String[] permissionVideo = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Keys of intent extras and fragment arguments.
     */
    public static final class IntentKey {

        /**
         * Never instantiated; only its strings are used. IntentKey and PrefKey are separate
         * namespaces, so IntentKey.KEY_2 is "RECOMMEND_USER_LIST" while PrefKey.KEY_2 is
         * "NOTICE_PROMPT_COUNT"; always qualify with the holder class. A key fixes only the name,
         * and the value type is agreed between both ends: KEY_5 carries an int as an extra but a
         * boolean as an argument, and a Bundle getter of the wrong type returns its default
         * instead of the stored value.
         */
        private IntentKey() {
        }

        /** Deep link (ufs://…) carried through splash, welcome and login to MainActivity. */
        public static final String SCHEME = "SCHEME";
        /** Serializable post handed to the post detail screen. */
        public static final String POSTBOKEY = "POSTBO_KEY";
        /** Boolean: the post detail screen was opened right after publishing. */
        public static final String ISRELEASE = "IS_RELEASE";
        /** Bundle handed over by BaseViewModel.startActivity. */
        public static final String BUNDLE = "BUNDLE";

        /** Serializable list of recommended users for FocusPeopleActivity. */
        public static final String KEY_2 = "RECOMMEND_USER_LIST";
        /** Int argument: the user's level. */
        public static final String KEY_3 = "MEMBER_LEVEL";
        /** String argument: the user's mobile. */
        public static final String KEY_4 = "MEMBER_MOBILE";
        /** Int: position of the video to show first; boolean argument: the user is a KOL. */
        public static final String KEY_5 = "CURRENT_POSITION";
        /** Parcelable list of videos for the video pager. */
        public static final String KEY_7 = "VIDEO_LIST";
        /** Boolean: phone binding was started from a task. */
        public static final String KEY_8 = "TASK_BIND";
        /** Name of the screen that opened the video pager. */
        public static final String KEY_9 = "VIDEO_SOURCE";
        /** Int: menu (category) id of the video list. */
        public static final String KEY_10 = "MENU_ID";
        /** Id of the video to play. */
        public static final String KEY_11 = "VIDEO_ID";
        /** Int argument: video category id. */
        public static final String KEY_13 = "CATE_ID";
        /** Int preference: the publish tip has been hidden. */
        public static final String KEY_14 = "PUBLISH_TIP_HIDDEN";
        /** Id of the recipe inspiration to show. */
        public static final String KEY_15 = "INSPIRATION_ID";
        /** Boolean: the video pager may refresh. */
        public static final String KEY_16 = "ENABLE_REFRESH";
        /** String argument: video category name. */
        public static final String KEY_17 = "CATE_NAME";
        /** Boolean: the profile form comes from sign-up status 2. */
        public static final String KEY_18 = "PERFECT_INFO_STATUS";
        /** Boolean: the shop form was opened from the sample application. */
        public static final String KEY_19 = "FROM_DEMO";
        /** Occupation of the user. */
        public static final String KEY_20 = "OCCUPATION";
        /** Long: product id of the sample. */
        public static final String KEY_21 = "PRODUCT_ID";
        /** City of the address. */
        public static final String KEY_22 = "CITY_ID";
        /** District of the address. */
        public static final String KEY_23 = "DISTRICT_ID";
        /** Sku of the sample product. */
        public static final String KEY_24 = "SKU";
        /** Boolean: a restaurant (true) or a company (false) is searched. */
        public static final String KEY_25 = "IS_CANTING";
        /** Hint of the restaurant or company name field. */
        public static final String KEY_26 = "NAME_HINT";
        /** Name of the sample product. */
        public static final String KEY_27 = "PRODUCT_NAME";
        /** Boolean: the new shop is returned to the sample form. */
        public static final String KEY_28 = "RETURN_TO_DEMO";
        /** Id of the uploaded video of a new post. */
        public static final String KEY_29 = "VIDEO_UPLOAD_ID";
        /** Second value of a link for the profile editor. */
        public static final String KEY_30 = "EDIT_TIP";
        /** Title of the sauce (汁酱) the recipe was found under. */
        public static final String KEY_31 = "SAUCE_TITLE";
        /** Parcelable sample order. */
        public static final String KEY_32 = "ORDER_ITEM";
        /** Tip text of the order's recommended action. */
        public static final String KEY_33 = "TIPS_TEXT";
        /** Button text of the order's recommended action. */
        public static final String KEY_34 = "TIPS_BUTTON";
        /** Parcelable home page merge data. */
        public static final String KEY_35 = "MERGE_SIXTH";
    }

    /**
     * Keys of ZPreference entries. Several are prefixes, completed by an id and the user id.
     */
    public static final class PrefKey {

        /**
         * Never instantiated. Stored entries outlive the app process under the exact string, so
         * editing a value here orphans whatever earlier runs saved under the old string, SecretKey
         * included. For a user id of 42, KEY_3 forms "HOME_GUIDE_SHOWN_42"; KEY_5 and KEY_18 place
         * their popup or card id before the user id.
         */
        private PrefKey() {
        }

        /** AES key used to encrypt phone numbers and codes; generated once per install. */
        public static final String SecretKey = "SECRET_KEY";

        /** Int: how many times the notice prompt has been shown. */
        public static final String KEY_2 = "NOTICE_PROMPT_COUNT";
        /** Prefix (+ user id), int: the home guide was shown. */
        public static final String KEY_3 = "HOME_GUIDE_SHOWN_";
        /** Prefix (+ user id), int: first (1) or later (2) start after login. */
        public static final String KEY_4 = "FIRST_LOGIN_";
        /** Prefix (+ popup id + user id), boolean: the feedback popup was answered. */
        public static final String KEY_5 = "FEEDBACK_POP_DONE_";
        /** Int: inspiration items seen so far. */
        public static final String KEY_6 = "INSPIRATION_ITEM_INDEX";
        /** Int: recipe items seen so far. */
        public static final String KEY_7 = "RECIPE_ITEM_INDEX";
        /** Int: video items seen so far. */
        public static final String KEY_8 = "VIDEO_ITEM_INDEX";
        /** Long: time of the last MainActivity start, sent as timesFind. */
        public static final String KEY_11 = "TIMES_FIND";
        /** JSON map of uploaded videos by post. */
        public static final String KEY_14 = "UPLOADED_VIDEO_MAP";
        /** Prefix (+ user id), int: the satisfaction popup was shown. */
        public static final String KEY_17 = "SATISFACTION_SHOWN_";
        /** Prefix (+ card id + user id), boolean: the sauce card was closed. */
        public static final String KEY_18 = "SAUCE_CARD_CLOSED_";
        /** Prefix (+ user id), int: sauce items shown. */
        public static final String KEY_19 = "SAUCE_ITEM_SHOW_COUNT_";
    }
}
