/*
 * Holds the app's string keys and fixed values, extending the library AppInfo. Most members are
 * key strings; for example, AppDataManager reads PROTOCOL_KEY from the USER_INFO SharedPrefs. The
 * rest are relative H5 page paths, a request code and payment channel tags. Only pendingSource and
 * the singleton instance can change at run time.
 */
package com.veldara.create.utils;

import com.common.android.library_common.util.AppInfo;

public class AppConstants extends AppInfo {
    public static final String USER_TOKEN = "S_USER_TOKEN";
    public static final String USER_PASSPORT_ID = "S_USER_PASSPORTID";
    public static final String MOBILE = "mobile";
    public static final String IS_LOGIN = "isLogin";
    public static final String NICKNAME = "nickname";
    public static final String USER_AVATAR = "USER_IMG";

    public static final String SHARE_CODE = "SHARE_CODE";
    public static final String BALANCE = "BALANCE";
    public static final String HAVE_PWD = "HAVE_PWD";
    public static final String HAVE_PAY_PWD = "HAVE_PAY_PWD";
    public static final String CARD_ID = "CARD_ID";

    /**
     * Each _URL constant and its matching _LINK constant hold the same value, so either name
     * reaches the same page.
     */
    public final static String PRIVACY_POLICY_URL = "https://static.example/name/name-yszc.html";                //隐私政策
    public final static String PRIVACY_POLICY_LINK = "https://static.example/name/name-yszc.html";               //隐私政策
    public final static String USER_AGREEMENT_URL = "https://static.example/name/name-yhxy.html";                //用户协议
    public final static String USER_AGREEMENT_LINK = "https://static.example/name/name-yhxy.html";               //用户协议

    public static final String SUPPORT_QQ_NUMBER = "123456789";

    public static final String LOGIN_TYPE = "LOGIN_TYPE";
    public static final String LOGIN_TYPE_WX = "WX";

    //不用密码登陆的手机号
    public static final String LOGIN_MOBILE_PREF = "login_mobile";

    //是否不用密码直接登陆
    public static final String NO_PWD_LOGIN = "no_pwd_login";

    /**
     * Not final and starts empty. Any code can reassign it, so it acts as shared mutable state for
     * the whole app.
     */
    public static String pendingSource = "";
    public static final String LOCATION_INFO = "location_info";


    /**
     * Set only by getInstance. The private constructor leaves that method as the only way to
     * obtain an object.
     */
    private static AppConstants instance;

    public static final String AUTONAVI_PACKAGE = "com.autonavi.minimap";

    /**
     * These paths are relative and start with a slash, so they carry no host of their own.
     */
    public static final String H5_USER_PROTOCOL_PATH = "/h5/userProtocol.html"; // 用户协议

    /**
     * Results are told apart by request code, so this value must differ from the other request
     * codes handled by the same activity.
     */
    public static final int REQUEST_CODE_LOCATION = 1200;

    public static final String H5_PURCHASES_PROTOCOL_PATH = "/h5/purchasesProtocol.html"; // 内容购买协议
    public static final String H5_VIP_RULE_PATH = "/h5/vipRule.html"; // VIP 规则

    public static final String H5_FX_RULE_PATH = "/h5/fxRule.html";

    /**
     * Stored values live under the literal string, not the constant's name. Changing the string
     * would leave entries already saved under the old key unread.
     */
    public static final String PROTOCOL_KEY = "PROTOCL";

    public static final String USER_DEVICE_CODE = "USER_DEVICE_CODE";
    public static final String USER_LAST_TIME = "USER_LAST_TIME";
    public static final String USER_CREATE_TIME = "USER_CREATE_TIME";

    public static final String USER_CARD_NAME = "USER_CARD_NAME";
    /**
     * As with the protocol key, the stored key text differs from the constant name, so these
     * strings must stay as they are to keep reading existing data.
     */
    public static final String USER_CARD_DEADLINE = "USER_CARD_DEALLINE";
    public static final String USER_CARD_ALREADY_BOUGHT = "USER_CARD_AREALY_BUY";
    public static final String USER_CARD_EXPIRED = "USER_CARD_EXPIRED";

    public static final String PAY_FILE = "PAY_FILE";
    public static final String FROM_PAGE = "FROM_PAGE";
    public static final String ALIPAY = "alipay";
    public static final String WECHAT = "wechat";

    public static final String SHOPPING_CART_DATA = "SHOPPING_CART_DATA";
    public static final String CART_CONTENT = "CART_CONTENT";

    public static final String HISTORY_SEARCH_LIST = "HISTORY_SEARCH_LIST";
    public static final String HISTORY_NAME = "HISTORY_NAME";
    public static final String LIST_SEPARATOR = ",";
    public static final String VERSION = "VERSION";
    public static final String VERSION_CODE = "versionCode";
    public static final String LOGIN_MOBILE = "LOGIN_MOBILE";
    public static final String VERIFY_MOBILE_DATE = "VERIFY_MOBILE_DATE";
    public static final String VERIFY_MOBILE_COUNT = "VERIFY_MOBILE_COUNT";
    public static final String VERIFY_MOBILE_START = "VERIFY_MOBILE_START";

    public static final String VERIFY_MOBILE = "VERIFY_MOBILE";
    public static final String RESET_PWD = "RESET_PWD";
    public static final String LOGIN_ACCOUNT = "LOGIN_ACCOUNT";
    public static final String USER_CERT = "USER_CERT";
    public static final String USER_IDENTITY = "USER_IDENTITY";
    public static final String USER_SEX = "USER_SEX";
    public static final String USER_NO = "USER_NO";
    public static final String USER_TENANTID = "USER_TENANTID";
    public static final String USER_REAL_NAME = "USER_REAL_NAME";
    public static final String PWD = "pwd";
    public static final String SERVER_ADDRESS = "serverAddress";
    public static final String H5_HYBIRD = "H5_HYBIRD";

    private AppConstants() {
    }

    /**
     * The first call that finds instance null builds the object while holding a lock on the class.
     * Later calls return the stored one.
     */
    public static AppConstants getInstance() {
        if (instance == null) {
            synchronized (AppConstants.class) {
                instance = new AppConstants();
            }
        }
        return instance;
    }
}
