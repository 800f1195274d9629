/*
 * Exposes only the inherited BaseDao operations for UserInfo records.
 */
package com.ralnonia.ryx.dao;

import com.neo.duan.db.base.BaseDao;
import com.ralnonia.ryx.entity.UserInfo;

public interface UserDao extends BaseDao<UserInfo>{
}
