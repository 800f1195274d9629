/*
 * Keys for extras passed between screens in an Intent, kept in one interface so that sender and
 * receiver use the same string.
 */
package com.ralnonia.ryx.utils.constants;

/**
 * Intent参数
 */
public interface IntentExtraKeys {
    /** 重置 */
    String resetKey = "reset";

    /** 搜索内容的key */
    String searchContentKey = "search_content";
    /** 搜索的分类 */
    String searchCategoryKey = "search_category";
    /** 搜索内容的类型 */
    String searchContentTypeKey = "search_content_type";
    /** 昵称 */
    String nickKey = "nick";
    /** 手机号 */
    String phoneKey = "phone";
    /** url*/
    String urlKey = "url";
    /** title*/
    String titleKey = "title";
    /** ID */
    String idKey = "id";

    /**
     * Keys with no label comment, covering first info and model.
     */
    String firstInfoKey = "first_info";
    String modelKey = "model";
    /** 下标 */
    String indexKey = "index";
    /** 类型 */
    String typeKey = "type";
    /**
     * Category id key, with no label comment.
     */
    String categoryIdKey = "category_id";
    /** 收藏 */
    String collectedKey = "collected";
    /** 是否免费 */
    String freeKey = "free";
    String resultKey = "result";
    /** 订单ID */
    String orderIdKey = "order_id";

    /**
     * Marks whether the item is a course.
     */
    String isCourseKey = "is_course";
    /** 是否使用代金券 */
    String usingCouponKey = "using_coupon";
    /**
     * Unlike the other keys, this value starts with an upper-case letter. Extra keys are
     * case-sensitive, so readers must use this constant and not a lower-case literal.
     */
    String durationKey = "Duration";
    /** 描述 */
    String descrKey = "descr";
    /**
     * Direct id key, with no label comment.
     */
    String directIdKey = "direct_id";
    /** 教师头像 */
    String teacherImgKey = "teacher_img";

    /**无网络*/
    String noNetworkKey = "no_network";
    /**
     * vid
     */
    String vidKey = "vid";

    /**
     * Keys for where a screen was opened from, and for a purchase.
     */
    String fromDirect = "from_direct";
    String fromLocal = "from_local";
    String buyType = "buy";

}
