/*
 * Collects codes in fixed groups: shuttle line numbers as strings, HTTP request ids offset from
 * one private base, result request ids offset from a second private base, and two string keys.
 * Nothing is computed at run time, since every value is a compile-time constant.
 */
package com.solrifen.gdqg.common;

/**
 * 整合的符号
 */
public class FusionCode {
    /**
     * Line codes are Strings, so compare them with equals rather than ==; morning is "1",
     * afternoon "2" and night "3".
     */
    public static final String SHUTTLE_LINE_MORNING = "1";
    public static final String SHUTTLE_LINE_AFTERNOON = "2";
    public static final String SHUTTLE_LINE_NIGHT = "3";
    /**
     * The base is private and is never used as an id itself. Ids run from base+1 (0x100002) to
     * base+17 (0x100012) with no gaps and no repeats, although +9 (LOGIN) is declared before +8
     * (PUSH_MESSAGE).
     */
    private static final int HTTP_REQUEST_BASE = 0x100001;
    public static final int REQUEST_SLASH_AUTOLOGIN = HTTP_REQUEST_BASE + 1;
    public static final int REQUEST_APPMARKET = HTTP_REQUEST_BASE + 2;
    public static final int REQUEST_HOME = HTTP_REQUEST_BASE + 3;
    public static final int REQUEST_LOGOUT = HTTP_REQUEST_BASE + 4;
    public static final int REQUEST_WALLPAPER = HTTP_REQUEST_BASE + 5;
    public static final int REQUEST_PERSION = HTTP_REQUEST_BASE + 6;
    public static final int REQUEST_CHECK_VERSION = HTTP_REQUEST_BASE + 7;
    public static final int REQUEST_LOGIN = HTTP_REQUEST_BASE + 9;
    public static final int REQUEST_PUSH_MESSAGE = HTTP_REQUEST_BASE + 8;
    public static final int REQUEST_UPLOAD_PHOTO = HTTP_REQUEST_BASE + 10;
    public static final int REQUEST_PHOTO_MOTIFY = HTTP_REQUEST_BASE + 11;
    public static final int REQUEST_PERSION_SAVE = HTTP_REQUEST_BASE + 12;
    public static final int REQUEST_MESSAGESETTING = HTTP_REQUEST_BASE + 13;
    public static final int REQUEST_MESSAGESETTING_SAVE = HTTP_REQUEST_BASE + 14;
    public static final int REQUEST_SLASH_GETBG = HTTP_REQUEST_BASE + 15;
    public static final int REQUEST_WEIBO= HTTP_REQUEST_BASE + 16;
    public static final int REQUEST_COMMIT_WEIBO= HTTP_REQUEST_BASE + 17;
    /**
     * The second block starts at 0x500001, so PERSION_SIGNNAME is 0x500002 and PHOTOLIST_PERVIEW
     * is 0x500008; a new code here would take the next free offset, +8.
     */
    private static final int ONRESULT_REQUEST_BASE = 0x500001;
    public static final int ONRESULT_REQUEST_PERSION_SIGNNAME = ONRESULT_REQUEST_BASE + 1;
    public static final int ONRESULT_REQUEST_PERSION_MOBILE = ONRESULT_REQUEST_BASE + 2;
    public static final int ONRESULT_REQUEST_PERSION_EMAIL = ONRESULT_REQUEST_BASE + 3;
    public static final int ONRESULT_REQUEST_PERSION_QQ = ONRESULT_REQUEST_BASE + 4;
    public static final int ONRESULT_REQUEST_PHOTOLIST_LOCALPHOTO = ONRESULT_REQUEST_BASE + 5;
    public static final int ONRESULT_REQUEST_PHOTOLIST_CAMERA = ONRESULT_REQUEST_BASE + 6;
    public static final int ONRESULT_REQUEST_PHOTOLIST_PERVIEW = ONRESULT_REQUEST_BASE + 7;

    /**
     * Plain string keys kept apart from the numeric codes, and matched by their text.
     */
    public static final String CONTROL_MAP_CONTACT = "contactAdapter";
    public static final String CONTROL_MAP_CONTACT_DPM = "contact_dpm_Adapter";

}
