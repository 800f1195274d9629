/*
 * Gives each entity DAO one shared ORMLite connection to the app's SQLite database and wraps
 * ORMLite's calls in the BaseDao operations. The constructor reads the entity class from the
 * subclass's generic superclass, gets the shared helper for the application context, makes sure
 * the table exists and builds the DAO that every operation uses. The helper is a static shared by
 * all DAOs; asking for it with a different context closes the old one and clears ORMLite's DAO
 * cache first. On a fresh database the helper creates the table of each class registered in
 * AppConfig.
 */
package com.neo.duan.db.base;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.neo.duan.AppConfig;

import java.lang.reflect.ParameterizedType;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * BaseDao over an ORMLite table of M, in the app's database. The tables of the entity classes
 * registered with AppConfig.addClass are created with the database; a DAO also creates its own
 * table if it is missing. Subclasses name M (class XDaoImpl extends BaseDaoImpl&lt;X&gt;) and
 * query through {@link #dao}. Failures are logged and answered with false, null or an empty list.
 */
public abstract class BaseDaoImpl<M> implements BaseDao<M> {

    /**
     * Name and schema version passed to SQLiteOpenHelper; the helper's onCreate runs only when
     * this database does not exist yet.
     */
    private static final String DB_NAME = "app.db";
    private static final int DB_VERSION = 1;

    /**
     * The one helper all DAOs share, with the context it was opened for; both are read and
     * replaced only inside the synchronized helperFor.
     */
    private static OpenHelper shared;
    private static Context sharedContext;

    protected Dao<M, Integer> dao;

    @SuppressWarnings("unchecked")
    public BaseDaoImpl(Context context) {
        // Takes the first type argument of the direct superclass, so the subclass must extend
        // BaseDaoImpl<X> with a concrete X; a raw subclass, or one a level further down, gives a
        // plain Class here and the cast throws ClassCastException.
        Class<M> clazz = (Class<M>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        // A null context falls back to AppConfig.application, which AppConfig.onCreate sets; the
        // application context is passed so DAOs built from different activities reuse one helper
        // instead of replacing it.
        ConnectionSource source = helperFor(context != null ? context.getApplicationContext() : AppConfig.application)
                .getConnectionSource();
        try {
            // Covers entities registered after the database file existed, or never registered,
            // since the helper's onCreate runs only once.
            TableUtils.createTableIfNotExists(source, clazz);
            dao = DaoManager.createDao(source, clazz);
        } catch (SQLException e) {
            // Construction fails here rather than leaving dao null for every later call.
            throw new IllegalStateException("cannot open the table of " + clazz.getName(), e);
        }
    }

    private static synchronized OpenHelper helperFor(Context appContext) {
        // Contexts are compared by identity; the application context is normally one object, so
        // after the first call the same helper comes back.
        if (shared == null || sharedContext != appContext) {
            if (shared != null) {
                // Closing the old helper makes the DAOs built on it unusable, so the cache is
                // cleared to stop DaoManager handing them out again.
                shared.close();
                DaoManager.clearCache();
            }
            shared = new OpenHelper(appContext);
            sharedContext = appContext;
        }
        return shared;
    }

    @Override
    public boolean insert(M m) {
        try {
            // ORMLite returns the number of rows created; anything but exactly 1 counts as a
            // failed insert.
            return dao.create(m) == 1;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean containsKey(String key) {
        // Goes through get, so a key that does not parse as a numeric id also reports false.
        return get(key) != null;
    }

    @Override
    public void clear() {
        try {
            // Removes every row but keeps the table.
            TableUtils.clearTable(dao.getConnectionSource(), dao.getDataClass());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean delete(M m) {
        try {
            return dao.delete(m) > 0;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The row whose id is the key (a number key for a number id), or null.
     */
    @Override
    @SuppressWarnings("unchecked")
    public M get(String key) {
        if (key == null) {
            return null;
        }
        try {
            // The id column comes from ORMLite's table info so the string key can be converted to
            // the id's own type: "42" becomes Integer 42 for an int id, Long 42 for a long id, and
            // stays "42" otherwise.
            FieldType idField = ((com.j256.ormlite.dao.BaseDaoImpl<M, ?>) dao).getTableInfo().getIdField();
            Class<?> idType = idField == null ? null : idField.getType();
            Object id;
            if (idType == int.class || idType == Integer.class) {
                id = Integer.valueOf(key);
            } else if (idType == long.class || idType == Long.class) {
                id = Long.valueOf(key);
            } else {
                id = key;
            }
            // The double cast widens the Integer-keyed dao so an id of any of the three types can
            // be passed.
            return ((Dao<M, Object>) (Dao<M, ?>) dao).queryForId(id);
        } catch (NumberFormatException e) {
            // A key such as "abc" for a numeric id cannot match a row, so it answers null instead
            // of throwing.
            return null;
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public List<M> getAll() {
        try {
            return dao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
            // A new empty list on failure, so callers can iterate without a null check.
            return new ArrayList<>();
        }
    }

    @Override
    public boolean update(M m) {
        try {
            // True when at least one row with the entity's id changed; an entity with no stored
            // row gives false.
            return dao.update(m) > 0;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    private static class OpenHelper extends OrmLiteSqliteOpenHelper {

        OpenHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
            try {
                // Only classes registered before the database is first created get their table
                // here; later ones get it from the DAO constructor.
                for (Class<?> tableClass : AppConfig.getTableClasses()) {
                    TableUtils.createTableIfNotExists(connectionSource, tableClass);
                }
            } catch (SQLException e) {
                throw new IllegalStateException("cannot create the tables", e);
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        }
    }
}
