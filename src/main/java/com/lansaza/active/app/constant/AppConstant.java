/*
 * Integer codes and string values shared across the app; as interface fields all are implicitly
 * public, static and final. Integer codes are compared by value. Only FOOD_REPORT_BOTTOM and
 * FOOD_REPORT_HEAD_EDIT share a value (39); every other int here is distinct. String values are
 * compared by their text, and every string here differs from the others.
 */
package com.lansaza.active.app.constant;

public interface AppConstant {

    int BindDevFromMain = 64;
    int BabyModeDestroy = 65;
    int FROM_REGIST = 6;
    int ChangeTheme = 106;
    int TOKEN_UNABLE = 61;
    int SEARCH_AND_BIND_GRITH = 62;
    int REFRESH_TOKEN_FAIL = 63;
    /**
     * Hex request codes. RequestPermissionManager2 uses its own request codes (888, 889 and its
     * Bluetooth code), not these.
     */
    int LocationReqCode = 0x3E7;
    int BlueToothReqCode = 0x3E6;
    int WriteReqCode = 0x3E4;
    int ChangePwd = 0x73;

    /**
     * Only the text value matters wherever these strings are compared: renaming a constant keeps
     * behaviour, but changing its text does not, so spellings such as connet_mac stay as they are.
     */
    String CONNET_MAC = "connet_mac";
    String LAST_BIND_CUSTOMER_DEVICE = "last_bind_customer_device";

    String IS_NEED_SYNC = "is_need_sync";

    String CATEGORY_DB_VER = "categoryDBVer";

    String CATEGORY_DB_NAME = "categoryDBName";

    String MAIN_ID = "main_id";


    int REQUEST_GET_VERIFY_CODE = 11;
    int REQUEST_RESET_PSW = 12;

    /**
     * Origin codes in the 50s are distinct, but source order is not numeric order (51, 53, 52, 54,
     * 55).
     */
    int From_Mine = 51;
    int From_Measure = 53;
    int FROM_MINE_FRAG_EDIT_CURRENT_USER = 52;
    int From_Baby = 54;
    int FROM_MINE_FRAG_EDIT_USER = 55;

    int From_Aberr = 56;
    int FROM_HISTORY = 60;
    int ADD_USER_FROM_MAIN = 50;


    String EMAIL = "email";


    int ThirdLogin = 43;

    int UploadPhoto2Success = 47;

    int UploadPhoto2Fail = 48;

    /**
     * List item kinds run from 33 to 42. FOOD_REPORT_BOTTOM and FOOD_REPORT_HEAD_EDIT are both 39,
     * so one switch cannot have separate case labels for both, and a value of 39 matches either
     * name.
     */
    int FOOD_HEAD = 33;
    int FOOD_ITEM = 34;
    int FOOD_REPORT_HEAD = 35;
    int FOOD_REPORT_BAR = 36;
    int FOOD_REPORT_SECOND_HEAD = 37;
    int FOOD_REPORT_INGREDIENT = 38;
    int FOOD_REPORT_BOTTOM = 39;
    int FOOD_REPORT_HEAD_EDIT = 39;
    int FOOD_REPORT_ITEM = 40;
    int FOOD_REPORT_HOME_HEAD = 41;
    int FOOD_REPORT_HOME_HEAD_DEVIDE = 42;
    String UPLOAD_PATH = "upload_path";


    int REQUEST_FOODSEARCH = 10;

    int QUESTION_OTHER = 0;
    int QUESTION_EMAIL_CODE = 1;
    int QUESTION_BLUETOOTH = 2;
    int QUESTION_USEAGE = 3;
    int QUESTION_SUGGESTION = 4;


    int REQUEST_QUIT_FAIL = 13;
    int REQUEST_MODITY_DEVICE_NAME = 14;
    int REQUEST_REMOVE_DEVICE = 15;

    int CUSTOM_FOOD_DELETE = 109;
    int REQUEST_SYNCFROMSERVER = 16;
    int REQUEST_REPORTSADD = 17;
    int REQUEST_GETNUTRITION = 18;
    int REQUEST_GETFOODDETAIL = 19;
    int REQUEST_GETNUTRIENTS = 20;
    int REQUEST_GETNUTRIENTSFOOD = 21;

    String APP_UUID = "app_uuid";

    int BIND_DEVICE_SUCCESS_TO_CHANGE_THEME = 88;
    int UNBIND_DEVICE_SUCCESS_TO_CHANGE_THEME = 87;
    int BindEmailSuccess = 44;
    int GetFitbitTokenStatusSuccess = 103;
    int GetFitbitTokenStatus401 = 104;
    int SENDFOODID = 105;
    int SENDFOODID_EDIT = 107;
    int CONFIRM_RECORD = 108;
    int ACCOUNT_PLATFORM_WEIBO = 1004;    //第三方微博登录
    int LOGIN_3PR_NET_TYPE_FACEBOOK = 1000;
    int LOGIN_3PR_NET_TYPE_QQ = 1003;

    int DisposableFromGpsHelp = 69;
    int EventSetSsLFailed = 74;
    int LOGIN_3PR_NET_TYPE_WECHAT = 1002;    //第三方微信登录
    String MARS_CACHE_PATH = "mars_cache_path";
    String MARS_LOG_PATH = "mars_log_Path";
    String TYPE = "type";
    String SSLError = "SSLError";
    String VALUE = "value";
    String TITLE = "title";
    String UID = "uid";
    String CID = "cid";
    String GoogleBindType = "GoogleBindType";

    String HideBindEmailDialog = "HideBindEmailDialog";
    String FitBitToken = "FitBitToken";
    String FitBitRefreshToken = "FitBitRefreshToken";
    String FitbitExpTime = "FitbitExpTime";

    String REFRESH_TOKEN = "refresh_token";
    String PWD = "pwd";
    int REQUEST_RESET_RNI = 111;

    int REQUEST_MODITY_CUSTOM_RNI = 110;
    String CHART = "chart";
    String LOGINED = "logined";
    String WEIGHT = "weight";

    int REQUEST_MODIFY_RNI = 112;

    String TOKEN = "token";

    String SORT_USER_MAP = "sortUserMap";

    String LANGUAGE = "language";
    String BALANCE = "balance";
    String CID_NAME = "cid_name";
    String COUNTRY = "country";

    String MAC = "macAddress";

    String URL = "url";
    String FitBitInfo = "FitBitInfo";
    String FitBitUid = "fitbitUid";
    String customer_color_maps = "customer_color_maps";
    String customer_icon_maps = "customer_icon_maps";
    String customer_image_maps = "customer_image_maps";
    String customer_code_maps = "customer_code_maps";
    String IS_INIT_TOOLBAR = "isInitToolbar";
    String IS_BIND_GOOGLE_FIT = "is_bind_google_fit";

    String ADDCUSTOMFOODFLAG = "addcustomfoodflag";
    int SEND_ADDCUSTOMFOODFLAG = 113;
    int SEND_CHANGTIME = 114;
    /**
     * Whatever the name suggests, the stored text is height_unit, and that is what readers of the
     * value get.
     */
    String RULER_RUNIT = "height_unit";
    int CHANGE_UNIT = 1010;
    String WEIGHT2 = "weight2";
    String WEIGHT_UNIT_STR = "WEIGHT_UNIT_STR";

    String configMap = "configMap";
    String USER = "user";
    String filename = "filename";

    String has_log = "has_log";
    String SDK_LOG_PATH = "sdk_log_path";
    String SP_LOCAL_FOOD_DB_VER = "SP_LOCAL_FOOD_DB_VER";
    String SP_FOOD_CATEGORY = "SP_FOOD_CATEGORY";
    String FoodDbName = "FoodDbName";
    String FoodDbVer = "FoodDbVer";
    String IsFoodDbInited = "isFoodInited";
    String Translation = "Translation";
    String LangMap = "LangMap";
    String ISCONFIRMHEIGHTORWEIGHT = "IsConfirmHeightOrWeight";

    String ISLOGIN = "isLogin";
    String Index= "Index";

    String Theme = "Theme";
    String BaseUrl = "BaseUrl";

    String CsvPath = "CsvPath";
    String HtUnit = "HtUnit";
    String  SP_FIRST_LOGIN_GET_PERMISSION = "SP_FIRST_LOGIN_GET_PERMISSION";
    String SHOW_BIND_FINISH_DEVICE_TYPE = "SHOW_BIND_FINISH_DEVICE_TYPE";
}
