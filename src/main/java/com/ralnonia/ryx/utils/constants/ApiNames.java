/*
 * Collects the string names of the app's server API calls as constants in an interface, so any
 * class can refer to a call by field instead of by a literal. Every field is implicitly public,
 * static and final. Each value is a compile-time constant, so the compiler copies it into each
 * class that uses it, and a changed value only reaches callers that are recompiled. The names are
 * grouped loosely by feature, such as courses, search, orders, messages, login, payment and
 * teachers, and several groups are interleaved.
 */
package com.ralnonia.ryx.utils.constants;

public interface ApiNames {
    /**
     * Names for the experience coupon and for paying by experience.
     */
    String experienceCouponApi = "perienceCouponApi";
    String payByExperienceApi = "payByExperienceApi";

    /*课程相关*/
    String myOnLineCourseApi = "myOnLineCourseApi";
    String myOffLineCourseApi = "myOffLineCourseApi";
    String myVideoCourseApi = "myVideoCourseApi";
    /*搜索相关*/
    String searchOnlineApi = "searchOnlineApi";
    String searchOfflineApi = "searchOfflineApi";
    String searchVideoApi = "searchVideoApi";

    /*资讯相关*/
    String listInfoCategoryApi = "listInfoCategoryApi";
    String searchInfoApi = "searchInfoApi";

    /*反馈*/
    String createFeedBackApi = "createFeedBackApi";
    /*订单相关*/
    String orderApi = "orderApi";
    String orderDetailApi = "orderDetailApi";

    /**
     * Names for membership card details, the card list and saving a card order.
     */
    String vipCardApi = "vipCardApi";
    String vipCardListApi = "vipCardListApi";
    String saveCardOrderApi = "saveCardOrderApi";

    /**
     * Names for course categories and course evaluations.
     */
    String categoryApi = "categoryApi";
    String courseEvaluApi = "courseEvaluApi";

    /*消息相关*/
    String countUnreadMessageApi = "countUnreadMessageApi";
    String readMessageApi = "readMessageApi";
    /*课程详情*/
    String onlineCourseDetailApi = "onlineCourseDetailApi";
    String offlineCourseDetailApi = "offlineCourseDetailApi";

    /*关注课程*/
    String followCourseApi = "followCourseApi";
    String followCourseCountApi = "followCourseCountApi";
    String cancelFollowCourseApi = "cancelFollowCourseApi";

    /*收藏课程*/
    String addCourseFavoriteApi = "addCourseFavoriteApi";
    String testApi = "testApi";

    String saveFavoriteApi = "saveFavoriteApi";
    /*登录*/
    String loginApi = "loginApi";
    /**
     * Names for video, registration, hot searches and linking the WeChat union id sit among the
     * login names; the other union-id names follow further down.
     */
    String vedioApi = "vedioApi";
    String registerApi = "registerApi";
    String getHotSearchApi = "getHotSearchApi";
    String updateWeixinUnionIdApi = "updateWeixinUnionIdApi";
    /*搜索*/
    String searchOnlineApiCopy = "searchOnlineApi";
    String deleteWeixinUnionIdApi = "deleteWeixinUnionIdApi";
    String searchOfflineApiCopy = "searchOfflineApi";
    /*支付相关*/
    String payByRyxApi = "payByRyxApi";
    String searchVideoApiCopy = "searchVideoApi";
    String payByAlipayApi = "PayByAlipayApi";
    /*老师相关*/
    String searchTeacherApi = "searchTeacherApi";
    String payByWeixinErweimaApi = "payByWeixinErweimaApi";
    /**
     * Names for pay-password checks and for registration and mobile codes sit among the payment
     * names.
     */
    String hasPayPasswordApi = "hasPayPasswordApi";
    String getRegisterCode = "getRegisterCode";
    String checkPayPasswordApi = "checkPayPasswordApi";
    String sendMobileCodeApi = "sendMobileCodeApi";
    /*购买课程*/
    String buyCourseOrderApi = "buyCourseOrderApi";
    String profileApi = "profileApi";
    String saveMyApplyOrderApi = "saveMyApplyOrderApi";
    String getUserByWeixinUnionIdApi = "getUserByWeixinUnionIdApi";
    /*余额充值*/
    String balanceApi = "balanceApi";
    /**
     * Names for profile update, balance and tip orders, SMS code, image upload, search count and
     * apply creation, with no label above them.
     */
    String updateProfileApi = "updateProfileApi";
    String saveBalanceOrderApi = "saveBalanceOrderApi";
    String sendSmsCodeApi = "sendSmsCodeApi";
    String saveDashangOrderApi = "saveDashangOrderApi";
    String uploadImageApi = "uploadImageApi";
    String searchCountApi = "searchCountApi";
    String createApplyApi = "createApplyApi";
    /*消息相关*/
    String myMessagesApi = "myMessagesApi";
    String changePasswordApi = "changePasswordApi";

    String deleteMessageApi = "deleteMessageApi";
    /*头部广告栏*/
    String getAdApi = "getAdApi";
    String changeMobileApi = "changeMobileApi";
    String changePayPasswordApi = "changePayPasswordApi";
    String bindMobileApi = "bindMobileApi";
    String listTeachersApi = "listTeachersApi";

    /**
     * Names for user lookup by name, the home page, password reset, version, teacher follow
     * actions, the guide banner, teacher search by nick and coupons close the list.
     */
    String getUserByUserNameApi = "getUserByUserNameApi";
    String indexApi = "indexApi";
    String resetPasswordApi = "resetPasswordApi";
    String getFollowTeacher = "getFollowTeacher";
    String getVersionApi = "getVersionApi";
    String followTeacherApi = "followTeacherApi";
    String indexGuideBannerApi = "indexGuideBannerApi";
    String cancelFollowTeacher = "cancelFollowTeacher";
    String getTeachersByNick = "getTeachersByNick";
    String couponApi = "couponApi";
}
