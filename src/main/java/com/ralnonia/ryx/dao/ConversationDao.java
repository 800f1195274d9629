/*
 * Adds one keyword search over stored conversations to the inherited BaseDao operations;
 * ConversationDaoImpl builds it as a LIKE query.
 */
package com.ralnonia.ryx.dao;

import com.neo.duan.db.base.BaseDao;
import com.ralnonia.ryx.entity.HXConversationInfo;

import java.util.List;

public interface ConversationDao extends BaseDao<HXConversationInfo> {

    /**
     * 按关键字模糊搜索会话（id、用户id、群组id、名称）
     */
    List<HXConversationInfo> searchConversations(String keyword);
}
