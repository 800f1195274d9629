/*
 * Binds BaseDaoImpl to UserInfo without adding queries, so only the inherited operations are
 * available.
 */
package com.ralnonia.ryx.dao.impl;

import android.content.Context;

import com.neo.duan.db.base.BaseDaoImpl;
import com.ralnonia.ryx.dao.UserDao;
import com.ralnonia.ryx.entity.UserInfo;

public class UserDaoImpl extends BaseDaoImpl<UserInfo> implements UserDao {

    public UserDaoImpl(Context context) {
        super(context);
    }
}
