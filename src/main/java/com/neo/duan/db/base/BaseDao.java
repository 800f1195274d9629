/*
 * Generic data-access contract over entity type M: insert, update and delete take an entity, while
 * lookup and membership checks use a String key.
 */
package com.neo.duan.db.base;

import java.util.List;

public interface BaseDao<M> {

    boolean insert(M m);

    boolean containsKey(String key);

    void clear();

    boolean delete(M m);

    M get(String key);

    List<M> getAll();

    boolean update(M m);
}
