/*
 * Collects the app's remote addresses as string constants, nearly all of them the server base plus
 * a relative endpoint path, so callers read a finished address and never join strings themselves.
 * Declared as an annotation type, its fields are implicitly public, static and final, so every
 * entry is a compile-time constant that is inlined into the classes that read it. Changing the
 * base moves all derived endpoints together, but dependent classes must be recompiled to see the
 * new value.
 */
package com.elrivia.desonapp.constants;

public @interface Constants {

    /**
     * Ends with a slash, so appended paths need no leading one; SHARE_URL is also built directly
     * on this value rather than on SERVER_URL.
     */
    String IP_ADDR = "http://203.0.113.10:8083/";
    /**
     * Every API endpoint below extends this prefix; for example REGISTER becomes IP_ADDR followed
     * by "led-app/api/v1/user/register".
     */
    String SERVER_URL = IP_ADDR + "led-app/api/v1/";
    String IMG_ROOT_URL = "https://images.example/";
    /**
     * Unlike its neighbours this path is not joined to any base here, so whoever uses it must
     * supply the prefix.
     */
    String UPLOAD_RESOURCES = "common/uploadImagesAli";

    String REGISTER = SERVER_URL + "user/register";
    String LOGIN = SERVER_URL + "user/login";
    String SEND_EMS_ALI = SERVER_URL + "sms/aliSend";
    String CHECK_MOBILE = SERVER_URL + "sms/checkSend";
    String CHANGE_MOBILE = SERVER_URL + "user/changeMobile";
    String FORGET_PASSWORD = SERVER_URL + "user/forgetPwd";

    String GET_ADVERTISEMENT_INFO = SERVER_URL + "config/config/getStartPage";

    String GET_USER_INFO = SERVER_URL + "user/personalCenter";
    String GET_USER_INFO_BY_ID = SERVER_URL + "user/getFollowMessage";

    String GET_NEWEST_MESSAGE = SERVER_URL + "message/getMessagesList";
    String GET_USER_RELATION_LIST = SERVER_URL + "user/userRelation/obtainingUserInformation";

    String GET_BLOCK_LIST = SERVER_URL + "block/block/list";
    String BLOCK = SERVER_URL + "block/block/add";

    String UPDATE_USER_INFO = SERVER_URL + "user/updateUserInfo";
    String BIND_PHONE_NUMBER_WITH_THIRD_PARTY = SERVER_URL + "user/thirdLoginCheckMobile";

    String TECH_LIBRARY_LIST = SERVER_URL + "dynamic/dynamicClass/getDynamicList";
    String GET_TECH_LIBRARY_TITLES = SERVER_URL + "dynamic/dynamicClass/getClassification";

    String GET_LED_STYLE_TITLES = SERVER_URL + "material/materialClass/getClassification";
    String GET_LED_STYLE_LIST = SERVER_URL + "material/searchByCategory";

    String GET_SYSTEM_MESSAGE = SERVER_URL + "message/listByType";
    String READ_MESSAGE = SERVER_URL + "message/read";
    String COMMENT = SERVER_URL + "dynamic/dynamicComment/replyToComments";
    String GET_COMMENTS = SERVER_URL + "dynamic/dynamicComment/getDynamicComments";

    String FOLLOW_USER = SERVER_URL + "user/userRelation/followUsers";

    String AFTER_SALE_SUGGESTION = SERVER_URL + "after/addComplaint";
    String SUBMIT_REPAIR_REPORT = SERVER_URL + "after/addAfterSales";
    /**
     * An absolute address of an outside service, not built from SERVER_URL, so moving the server
     * base leaves it unchanged.
     */
    String GET_WECHAT_ACCESS_TOKEN = "https://api.weixin.qq.com/sns/oauth2/access_token";

    String GET_FOLLOWED_DYNAMICS = SERVER_URL + "dynamic/getMyFollowDynamicList";
    String GET_DFANS_LIST = SERVER_URL + "dynamic/getDynamicList";

    String LIKE_OR_UNLIKE = SERVER_URL + "dynamic/dynamicUser/likeOrUnlike";
    String PUBLISH_DYNAMIC = SERVER_URL + "dynamic/addDynamic";
    String GET_USER_MOMENTS = SERVER_URL + "dynamic/viewYourOwnActivity";
    String GET_USER_MOMENTS_BY_USERID = SERVER_URL + "dynamic/getFollowMessages";
    String DELETE_OWN_MOMENT = SERVER_URL + "dynamic/deleteMessage";

    String SETTING_FEEDBACK = SERVER_URL + "user/feedBack/addFeedback";
    String GET_MESSAGE_UNREAD_NUM = SERVER_URL + "message/unreadCount";
    String GET_AGREEMENT = SERVER_URL + "user/agreement";

    String REMOVE_ACCOUNT = SERVER_URL + "user/userCancle";

    String ADD_SERVICE_ACCOUNT_INFO = SERVER_URL + "user/loginAfter";
    String BIND_OPENID = SERVER_URL + "user/bindOpenId";

    String GET_MALL_MAIN_PAGE = SERVER_URL + "goods/getMallInformation";
    String GET_INTEGRAL_RULE = SERVER_URL + "goods/getPointsRedemptionRule";
    String GET_INTEGRAL_PER_DAY = SERVER_URL + "user/logInintegral";
    String GET_USER_INTEGRAL_ACCOUNT = SERVER_URL + "user/accountBill/afterMoney";
    String INTEGRAL_EXCHANGE_BILL = SERVER_URL + "user/accountBill/pointsDetails";
    String INTEGRAL_EXCHANGE_RECORD = SERVER_URL + "user/accountBill/exchangeRecord";//兑换记录
    String INTEGRAL_EXCHANGE_GOODS = SERVER_URL + "order/generateOrders";//兑换商品
    String INTEGRAL_EXCHANGE_VIP = SERVER_URL + "order/payVip";

    String LED_SCORE = SERVER_URL + "material/materialSore/addRating";
    /**
     * Built from IP_ADDR instead of SERVER_URL, so this page sits beside the API path rather than
     * under it.
     */
    String SHARE_URL = IP_ADDR + "led-app/LedAppH5/html/reg.html";
    String ADD_INTEGRAL_BY_SHARE = SERVER_URL + "user/userShare/addShare";
}
