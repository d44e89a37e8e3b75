/*
 * Holds the app's shared string keys and integer codes as compile-time constants, grouped by
 * topic: bundle and intent keys, preference keys, feature flags, time clock keys, push
 * notification keys, channel and broadcast names, result and request codes, and layout and tooltip
 * numbers. There are no methods and no state, so other classes read the fields directly. Every
 * field is a static final String or primitive set from a literal, so Java copies each value into
 * the classes that read it. A changed value therefore takes effect only after those classes are
 * recompiled.
 */
package ca.zalvorio.makeshift.data;

/**
 * The class is final and its only constructor is private, so it can't be subclassed or
 * instantiated from outside.
 */
public final class Constants {

    /** Static class */
    private Constants(){}

    /**
     * Each key matches only by its exact text, spaces included. Code that writes a value under one
     * of these keys and code that reads it must both go through the same constant.
     */
    public static final String BUNDLE_ADVERTISEMENT_ID = "advertisement id";
    public static final String BUNDLE_AVAILABILITY_ID = "bundle availability id";
    public static final String BUNDLE_UNAVAILABILITY_ID = "unavailability id";
    public static final String BUNDLE_DAY_OFF_OFFER_ID = "day off offer id";
    /**
     * The stored text ends in "date", not in the field name's wording. A search for the key as it
     * appears at runtime should use this value.
     */
    public static final String BUNDLE_AVAILABILITY_DAY_MILIS = "bundle availability date";
    public static final String BUNDLE_DEPARTMENT_ID = "bundle department id";
    public static final String BUNDLE_FAVORITE_ID = "bundle favorite id";
    public static final String BUNDLE_NEW_FAVORITE = "bundle new favorite";

    public static final String WEBVIEW_ACTIVITY_INTENT_WEBSITE = "website";

    /**
     * Keys whose value repeats the field name in capitals, like this one, work the same way as the
     * lowercase, space-separated keys around them. Only the literal text matters.
     */
    public static final String USE_24_HOUR_FORMAT = "USE_24_HOUR_FORMAT";

    public static final int FINISH_SUCCESS_DIALOG_TIME = 2000;

    public static final String GPSERVICE_CHECK_KEY = "google play services check key";
    public static final String ALERT_TIME = "alert time";
    public static final String AUTH_TOKEN_PREFERENCES_KEY = "auth token preferences key";
    public static final String AUTO_LOGIN = "auto login";
    public static final String USER_UPDATED_AT_KEY = "user updated at key";
    public static final String TEMP_PASS_KEY = "temp pass key";
    public static final String FIREBASE_ID_KEY = "firebase id key";
    /**
     * The value starts with a space, and that space is part of the key. Retyping the key without
     * it gives a different key.
     */
    public static final String TEMP_USERNAME_KEY = " temp username key";
    public static final String KEEP_USER_DEVICE_KEY = "keep user device key";
    public static final String START_TIME_PREF_KEY = "start time preference key";
    public static final String END_TIME_PREF_KEY = "end time preference key";
    /**
     * PREFERENCES_STORE uses underscores, while its neighbours use spaces. Each key is distinct
     * text, and none of the values in this group repeats another.
     */
    public static final String PERMANENT_SHARED_PREFS = "permanent shared prefs key";
    public static final String PREFERENCES_STORE = "preferences_store";
    public static final String PREFERENCES_KEY = "preferences safe key alias";
    public static final String RESET_LOGIN_STORE = "reset login store";
    public static final String HAS_DOWNLOADED_SCHEDULE_SHARES = "HAS_DOWNLOADED_SCHEDULE_SHARES";
    public static final String PUSH_CONSENT_RETRY = "push consent retry";



    /**
     * Each of these values is plain text with spaces. Keep every value distinct so that two keys
     * never collide.
     */
    public static final String MAIN_FROM_LOGIN = "main from login";
    public static final String MAIN_EXCHANGE_SHOW_ALL_POSTS = "main exchange show all posts";
    public static final String NAV_ITEM_ID = "nav item id";

    //Feature keys
    public static final String EXCHANGES_ENABLED = "exchanges enabled";
    /**
     * The value reads "shift mate enabled", not the field name's wording. Anything that matches on
     * the stored text must use this value.
     */
    public static final String CHAT_BOT_ENABLED = "shift mate enabled";
    public static final String PHOTO_PUNCHES_ENABLED = "photo punches enabled";
    public static final String TIME_AND_ATTENDANCE_ENABLED = "time and attendance enabled";
    public static final String TIME_CLOCK_ENABLED = "time clock enabled";
    public static final String WHO_IS_WORKING_ENABLED = "who is working enabled";
    public static final String FULL_TIMEOFF_ENABLED = "full timeoff enabled";
    public static final String PARTIAL_TIMEOFF_ENABLED = "partial timeoff enabled";

    /**
     * The values of this pair and the two keys after them are worded differently from their field
     * names. Rely on the constants, not on text built from the names.
     */
    public static final String ALLOW_SHIFTS_WITH_SCHEDULED_SHIFT_CONFLICT = "allowing conflicting shifts";
    public static final String ALLOW_SHIFTS_WITH_TIME_OFF_CONFLICT = "allowing conflicting time off";
    public static final String ALLOW_TIME_OFF_REQUEST_WITH_CONFLICT = "allow time off request with conflict";
    public static final String ALLOW_TIMEOFF_REQUESTS = "allow timeoff requests";

    public static final String ADVANCED_CALLOUT_ENABLED = "advanced callout enabled";


    public static final String TIME_CLOCK_WAIVER_BREAK_DATE_FIRST = "time clock waiver break date first";
    public static final String TIME_CLOCK_WAIVER_BREAK_DATE_SECOND = "time clock waiver break date second";

    public static final String TIME_CLOCK_WAIVER_ELIGIBLE_FIRST = "time clock waiver eligible first";
    public static final String TIME_CLOCK_WAIVER_ELIGIBLE_SECOND = "time clock waiver eligible second";

    /**
     * The value drops the word "upcoming" that the field names in this group carry, and so do the
     * four keys that follow.
     */
    public static final String TIME_CLOCK_UPCOMING_SHIFT_ID = "time clock shift id";
    public static final String TIME_CLOCK_UPCOMING_SHIFT_JOB_SITE_ID = "time clock shift job site id";
    public static final String TIME_CLOCK_UPCOMING_SHIFT_DEPARTMENT_ID = "time clock shift department id";
    public static final String TIME_CLOCK_UPCOMING_SHIFT_POSITION = "time clock shift position";

    public static final String TIME_CLOCK_UPCOMING_SHIFT_START_TIME = "time clock shift start time";
    public static final String TIME_CLOCK_UPCOMING_SHIFT_END_TIME = "time clock shift end time";

    public static final String TIME_CLOCK_ELIGIBLE_FOR_TRANSFER = "time clock eligible for transfer";

    public static final String TIME_CLOCK_WAIVER_ID = "time clock waiver id";

    //Notifications
    public static final String NOTIFICATIONS_SHIFT_COUNT = "notifications count";
    public static final String NOTIFICATIONS_COMPANY_COUNT = "notifications company count";
    public static final String NOTIFICATIONS_UNION_COUNT = "notifications union count";


    //Pull to refresh number count keys
    public static final String EXCHANGE_ALL_POSTS_DIRTY_COUNT = "EXCHANGE_ALL_POSTS_DIRTY_COUNT";
    public static final String EXCHANGE_MY_POSTS_DIRTY_COUNT = "EXCHANGE_MY_POSTS_DIRTY_COUNT";



    public static final String GCM_SERVICE_TITLE = "gcm_service_title";
    public static final String GCM_SERVICE_MESSAGE = "gcm_service_message";
    public static final String GCM_SERVICE_INVOKE_INTENT = "gcm_service_invoke_intent";

    /**
     * Most of these field values use underscores, but GCM_END_DATE and GCM_START_DATE use a space
     * ("end date", "start date"). A lookup has to match each form exactly.
     */
    public static final String GCM_OFFER_ID = "offer_id";
    public static final String GCM_ADVERTISEMENT_ID = "advertisement_id";
    public static final String GCM_DATE = "date";
    public static final String GCM_END_DATE = "end date";
    public static final String GCM_OLD_DATE = "old_date";
    public static final String GCM_START_DATE = "start date";
    public static final String GCM_SHIFT_ID = "shift_id";

    /**
     * "type" names the general kind of message. GCM_SCHEDULE_UPDATE_TYPE is the separate
     * "sub_type" key, and its three values follow it.
     */
    public static final String GCM_TYPE = "type";
    public static final String GCM_TYPE_EXCHANGE_DECLINED = "exchange_declined";
    public static final String GCM_TYPE_EXCHANGE_REJECTED = "exchange_rejected";
    public static final String GCM_TYPE_MEAL_BREAK_WAIVER = "meal_break_waiver";

    public static final String GCM_SCHEDULE_UPDATE_TYPE = "sub_type";
    public static final String GCM_SCHEDULE_UPDATE_TYPE_EDITED = "edited";
    public static final String GCM_SCHEDULE_UPDATE_TYPE_CREATED = "created";
    public static final String GCM_SCHEDULE_UPDATE_TYPE_DELETED = "deleted";

    //Push Notification channel Ids
    public static final String PN_CHANNEL_SCHEDULE = "schedule";
    public static final String PN_CHANNEL_EXCHANGE = "exchange";
    public static final String PN_CHANNEL_AVAILABLE_SHIFTS = "available shifts";
    public static final String PN_CHANNEL_COMPANY_MESSAGE = "company message";
    public static final String PN_CHANNEL_OTHER = "other";
    public static final String PN_CHANNEL_MEAL_BREAK_WAIVER = "meal break waiver";

    //Push notification broadcast messages
    public static final String PN_BROADCAST_SHIFT = "broadcast updated shift data";
    public static final String PN_BROADCAST_TIME_OFF = "broadcast updated time off data";
    public static final String PN_BROADCAST_EXCHANGE = "broadcast updated exchange data";
    public static final String PN_BROADCAST_MESSAGE = "broadcast updated message";
    public static final String BROADCAST_PROFILE_FINISHED_PARSING = "broadcast profile finished parsing";
    public static final String BROADCAST_TIMECLOCK_FINISHED_LOADING = "broadcast timeclock finished loading";

    /**
     * The two codes differ, 10 and 11, so a receiver can tell the outcomes apart by simple
     * equality.
     */
    public static final int RESULT_CODE_SUCCES = 10;
    public static final int RESULT_CODE_FAIL = 11;


    public static final String SCHEDULE_NEEDS_RELOAD = "SCHEDULE_NEEDS_RELOAD";

    //Drawer title effects
    public static final int DRAWER_TITLE_OFFSET = 2;
    /**
     * The only negative value in the class.
     */
    public static final int DRAWER_TITLE_TOP_OFFSET = -5;

    //Time off request types
    public static final int TIMEOFF_NEW_REQUESET = 1;
    public static final int TIMEOFF_EDIT_NOTE = 2;
    public static final int TIMEOFF_CONFIRM_NOTE = 3;
    public static final int TIMEOFF_PICK_TYPE = 4;

    //Edit Favorites Activity
    public static final int EDIT_FAVORITES_REQUEST_CODE = 700;

    /**
     * This is declared long, unlike the other numeric fields, which are int.
     */
    public static final long COLLAPSE_ANIMATION_DURATION = 370;
    public static final int AVAILABILITIES_MIN_WIDTH_FOR_LONG_ROW = 400;

    public static final int AVAILABILITIES_MAX_PER_ROW = 3;

    //Exchange Request Codes
    public static final int EXCHANGE_NEW_POST_REQUEST = 1;
    public static final int EXCHANGE_BID_REQUEST = 2;
    public static final int EXCHANGE_EDIT_POST_REQUEST = 3;
    public static final int EXCHANGE_ACCEPT_BID_REQUEST = 4;


    //Tooltips
    public static final String TOOLTIP_COUNTER_TIMEOFF_REQUEST = "tooltip counter timeoff request";
    public static final String TOOLTIP_COUNTER_BID_OFFER = "tooltip counter bid offer";
    public static final String TOOLTIP_COUNTER_BID_ACCEPT = "tooltip counter bid accept";
    /**
     * The value says "unavailable day", not the "day off" of the field name.
     */
    public static final String TOOLTIP_COUNTER_DAY_OFF = "tooltip counter unavailable day";

    /**
     * Set to 3, the same number as AVAILABILITIES_MAX_PER_ROW, but the two are separate constants
     * and can change independently.
     */
    public static final int MAX_TOOLTIP_DISPLAYS = 3;

}
