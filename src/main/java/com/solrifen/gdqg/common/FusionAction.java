/*
 * Holds the string actions that name the app's screens, one public constant per screen, with
 * shuttle and contact screens grouped in two nested interfaces. Top-level values share the prefix
 * com.solrifen.gdqg.action. followed by an activity-style name; the nested values use
 * com.solrifen.gdqg. plus an upper-case key, and EXTRA_SHUTTLE_START_AND_END carries no prefix at
 * all. The class has no state and no methods; callers read the constants directly. Because each
 * value is a compile-time String constant, it is inlined into the code that reads it, so a changed
 * value reaches a caller only when that caller is recompiled. A value is matched by its exact
 * text, never by the constant's name.
 */
package com.solrifen.gdqg.common;

/**
 * 融合需要跳转的activity的action
 *
 *
 */
public class FusionAction {

    /**
     * 客户端首次进入/注销状态/帮助跳转/关于中跳转
     */
    public static final String ENTER_HOME_ACTION = "com.solrifen.gdqg.action.Enter_HomeActivity";
    /**
     * 登录
     */
    public static final String LOGIN_ACTION = "com.solrifen.gdqg.action.LoginActivity";

    /**
     * 进入/退出
     */
    public static final String HOME_ACTION = "com.solrifen.gdqg.action.HomeActivity";


    /**
     * 应用市场
     */
    public static final String APPMARKET_ACTION = "com.solrifen.gdqg.action.AppMarketActivity";

    /**
     * 信息发布
     */
    public static final String NEWS_ACTION = "com.solrifen.gdqg.action.NewsActivity";

    /**
     * 校园地图主界面
     */
    public static final String CAMPUSMAP_MAIN_ACTION = "com.solrifen.gdqg.action.CampusmapActivity";

    /**
     * 个人
     */
    public static final String PERSION_ACTION = "com.solrifen.gdqg.action.PersionActivity";


    /**
     * 校园地图路线详细界面
     */
    public static final String CAMPUSDETAILROUTEMAP_ACTION = "com.solrifen.gdqg.action.CampusDetailRouteMapActivity";

    /**
     * 切换壁纸活动
     */
    public static final String CHANGEBG_ACTION = "com.solrifen.gdqg.action.ChangebgActivity";

    /**
     * 我的定制界面
     */
    public static final String CUSTOMLIST_ACTION = "com.solrifen.gdqg.action.CustomListActivity";

    /**
     * 输入界面
     */
    public static final String INPUT_ACTION = "com.solrifen.gdqg.action.InputActivity";

    /**
     * 具体信息
     */
    public static final String MESSAGEDETAIL_ACTION = "com.solrifen.gdqg.action.MessageDetailActivity";

    /**
     * 信息
     */
    public static final String MESSAGE_ACTION = "com.solrifen.gdqg.action.MessageActivity";
    /**
     * Uses the same prefix as MESSAGE_ACTION with a different activity name; every value here must
     * stay distinct from the rest, because two screens sharing one string could not be told apart
     * by it.
     */
    public static final String MESSAGE_NEW_ACTION = "com.solrifen.gdqg.action.MessageNewActivity";
    /**
     * The value names MessageSettingActivity and follows the same prefix-plus-activity-name
     * pattern as the other top-level constants.
     */
    public static final String MESSAGE_SETTING_ACTION = "com.solrifen.gdqg.action.MessageSettingActivity";

    /**
     * 个人照片墙
     */
    public static final String PHOTOLIST_ACTION = "com.solrifen.gdqg.action.PhotolistActivity";

    /**
     * 分享设置
     */
    public static final String SHARE_ACTION = "com.solrifen.gdqg.action.ShareSettingActivity";

    /**
     * 分享发表
     */
    public static final String SHARE_SEND_ACTION = "com.solrifen.gdqg.action.ShareSendActivity";

    /**
     * 审核未通过的图片
     */
    public static final String CHECK_SHARE_ACTION = "com.solrifen.gdqg.action.CheckShareActivity";

    /**
     * 设置
     */
    public static final String SETTING_ACTION = "com.solrifen.gdqg.action.SettingActivity";

    /**
     * 皮肤设置
     */
    public static final String CHANGESTYLE_ACTION = "com.solrifen.gdqg.action.ChangeStyleActivity";

    /**
     * 语言设置
     */
    public static final String LANGUAGE_ACTION = "com.solrifen.gdqg.action.LanguageActivity";

    /**
     * 关于
     */
    public static final String ABOUT_ACTION = "com.solrifen.gdqg.action.AboutActivity";

    /**
     * 图片浏览
     */
    public static final String BROWSEWALLPAPER_ACTION = "com.solrifen.gdqg.action.BrowseWallpaperActivity";

    /**
     * 编码显示
     */
    public static final String DECODING = "com.solrifen.gdqg.action.Decoding";

    /**
     * 上传照片
     */
    public static final String UPLOADPHOTO_ACTION = "com.solrifen.gdqg.action.UploadPhotoActivity";

    /**
     * 校园风景
     */
    public static final String SCENE_ACTION = "com.solrifen.gdqg.action.SceneActivity";

    /**
     * 校园风景页面跳转
     */
    public static final String SCENETAB_ACTION = "com.solrifen.gdqg.action.SceneTabActivity";


    /**
     * 我的照片墙
     */
    public static final String SCENE_MYPHOTO_ACTION = "com.solrifen.gdqg.action.SceneMyPhotoActivity";
    /**
     * styleV2.0 的app全部应用界面
     */
    public static final String STYLE2_APPACTIVITY_ACTION = "com.solrifen.gdqg.action.Style2_AppActivity";

    /**
     * styleV2.0 的homeTab界面
     */
    public static final String STYLE2_HOMETAB_ACTION = "com.solrifen.gdqg.action.Style2_HomeTab";
    /**
     * styleV2.0 的home界面
     */
    public static final String STYLE2_HOMEACTIVITY_ACTION = "com.solrifen.gdqg.action.Style2_HomeActivity";


    /**
     * 校车相关的
     *
     *
     */

    public interface ShuttleAction {
        /**
         * 起点和终点
         */
        public static final String EXTRA_SHUTTLE_START_AND_END = "shuttle_start_and_end";

        /**
         * 校车列表界面
         */
        public static final String SHUTTLE_LIST = "com.solrifen.gdqg.SHUTTLE_LIST";
        /**
         * 校车路线详情
         */
        public static final String SHUTTLE_ROUTE = "com.solrifen.gdqg.SHUTTLE_ROUTE";
        /**
         * 校车查询选择公交界面
         */
        public static final String SHUTTLE_BUS_LINE = "com.solrifen.gdqg.SHUTTLE_BUS";
    }

    /**
     * Members of a nested interface are implicitly public, static and final, and the interface
     * itself is implicitly static, so callers read FusionAction.ContactAction.CONTACT_MAIN_ACTION
     * and the like without any instance. These values drop the .action segment used above, and
     * their text does not always echo the constant name; FEEDBACK, for example, carries
     * PROFILE_FEEDBACK, and a match depends only on that text.
     */
    public interface ContactAction {
        /**
         * 部门列表界面
         */
        public static final String CONTACT_MAIN_ACTION = "com.solrifen.gdqg.CONTACT_MAIN";

        /**
         * 联系人详情页
         */
        public static final String CONTACT_DETAIL = "com.solrifen.gdqg.CONTACT_DETAIL";

        /**
         * 部门联系人列表界面 1.2.3级
         */
        public static final String CONTACT_DEPARTMENT = "com.solrifen.gdqg.CONTACT_DEPARMENT";
        /**
         * 部门联系人列表界面  2级
         */
        public static final String CONTACT_DEPARTMENT_2 = "com.solrifen.gdqg.CONTACT_DEPARMENT_2";

        /**
         * 反馈
         */
        public static final String FEEDBACK = "com.solrifen.gdqg.PROFILE_FEEDBACK";
    }
}
