/*
 * Searches conversations by substring over four columns with one ORMLite query, using the dao
 * inherited from BaseDaoImpl. A failing query is printed and yields an empty list rather than an
 * exception.
 */
package com.ralnonia.ryx.dao.impl;

import android.content.Context;

import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.neo.duan.db.base.BaseDaoImpl;
import com.ralnonia.ryx.dao.ConversationDao;
import com.ralnonia.ryx.entity.HXConversationInfo;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ConversationDaoImpl extends BaseDaoImpl<HXConversationInfo> implements ConversationDao {

    public ConversationDaoImpl(Context context) {
        super(context);
    }

    @Override
    public List<HXConversationInfo> searchConversations(String keyword) {
        try {
            // Wraps the keyword in % so LIKE matches it anywhere: "ab" becomes "%ab%" and matches
            // "xaby". An empty keyword gives "%%", which matches any non-null value. A null
            // keyword becomes "%null%". Any % or _ inside the keyword also act as wildcards.
            String where = "%"+keyword+"%";
            QueryBuilder<HXConversationInfo, Integer> qb = dao.queryBuilder();
            // Each column gets its own SelectArg, so the pattern is sent as a bound argument
            // rather than spliced into the SQL. The four LIKE terms are joined by OR, so a match
            // in any one column is enough.
            qb.where()
                    .like("_id",new SelectArg(where))
                    .or()
                    .like("_user_id",new SelectArg(where))
                    .or()
                    .like("_group_id",new SelectArg(where))
                    .or()
                    .like("_name",new SelectArg(where));

            PreparedQuery<HXConversationInfo> pq = qb.prepare();

            List<HXConversationInfo> list = dao.query(pq);
            return list;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

}
