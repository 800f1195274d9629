/*
 * Runs ORMLite queries against the category table through the dao field inherited from
 * BaseDaoImpl, each method building a fresh QueryBuilder with one equality condition. Any
 * SQLException is printed and swallowed, so callers get null or an empty list instead of an
 * exception. findByName needs two queries in order: first the name match, then the children of the
 * first match found.
 */
package com.ralnonia.ryx.dao.impl;

import android.content.Context;

import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.neo.duan.db.base.BaseDaoImpl;
import com.ralnonia.ryx.dao.CategoryDao;
import com.ralnonia.ryx.entity.CategoryInfo;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CategoryDaoImpl extends BaseDaoImpl<CategoryInfo> implements CategoryDao {

    public CategoryDaoImpl(Context context) {
        super(context);
    }

    @Override
    public CategoryInfo findById(int id) {
        CategoryInfo ret = null;
        try {
            QueryBuilder<CategoryInfo, Integer> qb = dao.queryBuilder();
            qb.where().eq("_id", id);
            PreparedQuery<CategoryInfo> pq = qb.prepare();
            List<CategoryInfo> list = dao.query(pq);
            // Only the first row is used; if several rows share the id the rest are ignored, and
            // with no row the method returns null.
            if (list.size() > 0) {
                ret = list.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public List<CategoryInfo> findByParentId(int pid) {
        try {
            QueryBuilder<CategoryInfo, Integer> qb = dao.queryBuilder();
            List<CategoryInfo> ret = new ArrayList<>();
            qb.where().eq("_pid", pid);
            PreparedQuery<CategoryInfo> pq = qb.prepare();
            ret = dao.query(pq);
            return ret;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Reached only when the query threw; returning an empty list rather than null lets callers
        // iterate without a null check.
        return new ArrayList<>();
    }

    @Override
    public List<CategoryInfo> findByName(String name) {
        try {
            QueryBuilder<CategoryInfo, Integer> qb = dao.queryBuilder();
            qb.where().eq("_name", name);
            PreparedQuery<CategoryInfo> pq = qb.prepare();
            List<CategoryInfo> list = dao.query(pq);

            // Example: if rows with ids 4 and 9 both have the name, only children whose _pid is 4
            // are returned and 9 is ignored; with no match the method falls through to the empty
            // list.
            if(list.size()>0) {
                // where() 会替换原有条件，改为按父级id查询
                qb.where().eq("_pid", list.get(0).getId());
                pq = qb.prepare();
                return dao.query(pq);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }


}
