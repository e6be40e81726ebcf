/*
 * Defines integer message type codes: negative HTTP error codes at top level, and positive codes
 * grouped into nested interfaces, each built as a fixed base plus small offsets. Every top-level
 * value is below zero and every nested value is zero or above. The nested bases sit far enough
 * apart that no two codes in the class are equal, so a code alone identifies its group. Constants
 * in the nested interfaces are implicitly public, static and final.
 */
package com.solrifen.gdqg.common;

/**
 * 自定义消息类型
 *
 *
 */
public class FusionMessageType {
	/**
	 * Error codes count down from -0x100001: SLASH is -0x100002, and WHAT_CONTACT_NO_NETWORK, at
	 * offset 9, is -0x10000A.
	 */
	private static final int BASE_HTTP_ONERROR = -0x100001;
	public static final int SLASH_HTTP_ONERROR = BASE_HTTP_ONERROR - 1;
	public static final int APPMARKET_HTTP_ONERROR = BASE_HTTP_ONERROR - 2;
	public static final int HOME_HTTP_ONERROR = BASE_HTTP_ONERROR - 3;
	public static final int SETTING_HTTP_ONERROR = BASE_HTTP_ONERROR - 4;
	public static final int CHANGEBG_HTTP_ONERROR = BASE_HTTP_ONERROR - 5;
	public static final int PERSION_HTTP_ONERROR = BASE_HTTP_ONERROR - 6;
	public static final int LOGIN_HTTP_ONERROR = BASE_HTTP_ONERROR - 7;
	public static final int MESSAGESETTING_HTTP_ONERROR = BASE_HTTP_ONERROR - 8;
	public static final int WHAT_CONTACT_NO_NETWORK = BASE_HTTP_ONERROR - 9;
	/**
	 * A small block around 1: UNRAR_FAIL is BASE-1, which is 0, and STARTHOME is BASE+7, which is
	 * 8; no member other than BASE holds the value 1.
	 */
	public interface SlashMsgType {
		public static final int BASE = 1;
		public static final int UNRAR_FAIL = BASE - 1;
		public static final int TEST_MSG_ID = BASE + 1;
		public static final int UNRAR_SUC = BASE + 2;
		public static final int AUTOLOGIN_SUC = BASE + 3;
		public static final int GETBG_SUC = BASE + 4;
		public static final int COPY_JS_TO_SD_SUC= BASE + 5;

		public static final int COPY_JS_TO_SD_FAIL= BASE + 6;
		public static final int STARTHOME= BASE + 7;
	}
	
	public interface HomeMsgType {
		public static final int BASE = 0x200001;
		public static final int HOME_SUC = BASE + 1;
		public static final int VERSION = BASE + 2;
	}
	
	public interface SettingMsgType {
		public static final int BASE = 0x300001;
		public static final int VERSION = BASE + 1;
		public static final int CLEARCACHE = BASE + 2;
		public static final int LOGOUT = BASE + 3;
	}

	/**
	 * Bases are not declared in numeric order (this one, 0x1000001, comes before smaller ones), so
	 * check every interface before choosing a new base.
	 */
	public interface ShuttleMsgType {
		public static final int BASE = 0x1000001;
		public static final int GET_SHUTTLE_LIST = BASE + 1;
		public static final int GET_SHUTTLE_ROUTE = BASE + 2;
		public static final int SHUTTLE_ERR = BASE + 3;
	}

	public interface ChangebgMsgType {
		public static final int BASE = 0x500001;
		public static final int LOCAL_IMAGE = BASE + 1;
		public static final int HTTP_IMAGE = BASE + 2;
	}
	
	public interface AppmarketMsgType {
		public static final int BASE = 0x100001;
		public static final int APPMARKET_SUC = BASE + 1;
	}
	
	public interface PhotolistMsgType {
		public static final int BASE = 0x400001;
		public static final int PHOTOLIST = BASE + 1;
	}
	
	/**
	 * Offsets jump from +2 to +7, which leaves +3 through +6 unassigned inside this block.
	 */
	public interface PersionMsgType {
		public static final int BASE = 0x600001;
		public static final int PERSION = BASE + 1;
		public static final int PERSION_SAVE = BASE + 2;
		public static final int NOTIFY_PHOTO_UPLOAD_SUCCESSFULLY = BASE +7;
		public static final int NOTIFY_PHOTO_UPLOAD_FAILED = BASE +8;
		public static final int NOTIFY_PHOTO_MOTIFY_SUCCESSFULLY= BASE +9;
		public static final int NOTIFY_HOME_PHOTO_CHAGED= BASE +10;
	}
	
	public interface LoginMsgType {
		public static final int BASE = 0x800001;
		public static final int LOGIN = BASE + 1;
	}
	
	public interface MessageSettingMsgType {
		public static final int BASE = 0x900001;
		public static final int MESSAGE_SETTING = BASE + 1;
		public static final int MESSAGE_SETTING_SAVE = BASE + 2;
	}
	
	public interface MessageListMsgType {
		public static final int BASE = 0x700001;
		public static final int MESSAGELIST = BASE + 1;
		public static final int REFRESHCOMPLETE = BASE + 2;
	}

	/**
	 * Declared out of numeric order; WHAT_CONTACT_SEARCH_FAIL is BASE-2, which is 0x10FFFFF, still
	 * above ShuttleMsgType's highest code, 0x1000004, and BASE-1 is not used.
	 */
	public interface ContactMsgType {
		public static final int BASE = 0x1100001;
		public static final int WHAT_CONTACT_SEARCH_FAIL = BASE - 2;
		public static final int WHAT_CONTACT__SEARCH = BASE + 2;
		public static final int WHAT_CONTACT__SEARCH_UNSUPPORT_URL = BASE + 3;
		public static final int WHAT_CONTACT_LIST = BASE + 1;
		public static final int WHAT_CONTACT_FAIL = BASE + 4;
		public static final int WHAT_CONTACT_DPM_LIST = BASE + 5;
		public static final int WHAT_CONTACT_DPM_FAIL = BASE + 6;
		public static final int WHAT_CONTACT_DPM_2_LIST = BASE + 7;
		public static final int WHAT_CONTACT_DPM_2_FAIL = BASE + 8;
		public static final int WHAT_CONTACT_DETAIL = BASE + 9;
		public static final int WHAT_CONTACT_DETAIL_FAIL = BASE + 10;

	}
	/**
	 * Uses the same member names as ShareSendMsgType but different values: GET_SHARE_SUC is
	 * 0x1200002 here and 0x1300002 there, so code must name the interface it means.
	 */
	public interface ShareSettingMsgType {
		public static final int BASE = 0x1200001;
		public static final int GET_SHARE_SUC = BASE + 1;
		public static final int GET_SHARE_FAIL = BASE + 2;
		public static final int VALID_SHARE_SUC = BASE + 3;
		public static final int VALID_SHARE_FAIL = BASE + 4;


	}
	/**
	 * Repeats ShareSettingMsgType's four offsets on its own base and adds SHARE_MESSAGE_SEND at
	 * +5, which is 0x1300006.
	 */
	public interface ShareSendMsgType {
		public static final int BASE = 0x1300001;
		public static final int GET_SHARE_SUC = BASE + 1;
		public static final int GET_SHARE_FAIL = BASE + 2;
		public static final int VALID_SHARE_SUC = BASE + 3;
		public static final int VALID_SHARE_FAIL = BASE + 4;
		public static final int SHARE_MESSAGE_SEND = BASE + 5;

	}
}
