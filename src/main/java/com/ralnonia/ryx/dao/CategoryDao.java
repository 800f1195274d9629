/*
 * Declares the category lookups added to the BaseDao operations: one category by id, the children
 * of a parent id, and the children of the first category with a given name.
 */
package com.ralnonia.ryx.dao;

import com.neo.duan.db.base.BaseDao;
import com.ralnonia.ryx.entity.CategoryInfo;

import java.util.List;

public interface CategoryDao extends BaseDao<CategoryInfo>{

    /**
     * 根据id查询分组
     */
    CategoryInfo findById(int id);
    /**
     * 根据分组id查询下属的分组
     */
    List<CategoryInfo> findByParentId(int pid);

    /**
     * 根据父级分组名称查询其下属的分组
     * 如果存在该名称的分组，则返回第一个匹配分组下属的所有分组，否则返回空数组
     * @param name 父级分组名称
     */
    List<CategoryInfo> findByName(String name);
}
