package com.ralnonia.ryx.utils.download;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.neo.duan.AppConfig;

import java.util.LinkedList;
import java.util.List;

/**
 * The local record of video downloads, one row per user, vid and bitrate, in SQLite. A row is
 * added when a download starts; it is "downloading" until the progress reaches its total, then
 * "downloaded". The "token" the callers pass is the user id (RyxApplication.getLoginUserId()).
 * All instances share one open database per application.
 */
public class DownloadDbHelper {

    private static final String DB_NAME = "downloads.db";
    private static final int DB_VERSION = 1;

    private static final String TABLE = "download_item";
    private static final String ID = "_id";
    private static final String VID = "vid";
    private static final String BITRATE = "bitrate";
    private static final String USER_ID = "user_id";
    private static final String DURATION = "duration";
    private static final String FILE_SIZE = "file_size";
    private static final String COURSE_ID = "course_id";
    private static final String COURSE_TITLE = "course_title";
    private static final String TITLE = "title";
    private static final String SORT = "sort";
    private static final String EXPIRE_DAY = "expire_day";
    private static final String IMAGE_URL = "image_url";
    private static final String EXPIRE_TIME = "expire_time";
    private static final String FROM_DIRECT = "from_direct";
    private static final String PERCENT = "percent";
    private static final String TOTAL = "total";
    private static final String STATUS = "status";

    private static final int STATUS_DOWNLOADING = 0;
    private static final int STATUS_DOWNLOADED = 1;
    private static final int STATUS_FAILED = 2;

    /** What getExpireTime answers when the user has no record of the vid. */
    private static final long NO_EXPIRE_TIME = -2;

    private static final String WHERE_ITEM = VID + " = ? AND " + BITRATE + " = ? AND " + USER_ID + " = ?";
    private static final String WHERE_VID = VID + " = ? AND " + USER_ID + " = ?";
    private static final String WHERE_DOWNLOADING = USER_ID + " = ? AND " + STATUS + " != " + STATUS_DOWNLOADED;
    private static final String WHERE_DOWNLOADED = USER_ID + " = ? AND " + STATUS + " = " + STATUS_DOWNLOADED;

    private static Store shared;
    private static Context sharedContext;

    private final Store store;

    /**
     * A null context (an adapter's field set before it is attached) falls back to the application.
     */
    public DownloadDbHelper(Context context) {
        store = storeFor(context != null ? context.getApplicationContext() : AppConfig.application);
    }

    private static synchronized Store storeFor(Context appContext) {
        if (shared == null || sharedContext != appContext) {
            if (shared != null) {
                shared.close();
            }
            shared = new Store(appContext);
            sharedContext = appContext;
        }
        return shared;
    }

    /**
     * Records a download that is starting. A record the user already has for the vid and bitrate
     * is kept as it is.
     */
    public void addDownload(DownloadItem item, boolean fromDirect) {
        ContentValues values = new ContentValues();
        values.put(VID, item.getVid());
        values.put(BITRATE, item.getBitrate());
        values.put(USER_ID, user(item.getUserId()));
        values.put(DURATION, item.getDuration());
        values.put(FILE_SIZE, item.getFileSize());
        values.put(COURSE_ID, item.getPid());
        values.put(COURSE_TITLE, item.getCourseTitle());
        values.put(TITLE, item.getTitle());
        values.put(SORT, item.getSort());
        values.put(EXPIRE_DAY, item.getExpireDay());
        values.put(IMAGE_URL, item.getImageUrl());
        values.put(EXPIRE_TIME, item.getExpireDate());
        values.put(FROM_DIRECT, fromDirect ? 1 : 0);
        values.put(PERCENT, item.getPercent());
        values.put(TOTAL, item.getTotal());
        values.put(STATUS, STATUS_DOWNLOADING);
        if (store.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_IGNORE) != -1) {
            item.setFromDirect(fromDirect ? 1 : 0);
        }
    }

    /** Whether the user has a record of the vid, finished or not. */
    public boolean hasRecord(String vid, String userId) {
        return count(WHERE_VID, vid, user(userId)) > 0;
    }

    /** Whether the user has a record of the vid that is not finished yet. */
    public boolean isDownloading(String vid, String userId) {
        return count(WHERE_VID + " AND " + STATUS + " != " + STATUS_DOWNLOADED, vid, user(userId)) > 0;
    }

    /** How many lessons of the course the user has recorded, finished or not. */
    public int getDownloadCount(String courseId, String userId) {
        return (int) count(COURSE_ID + " = ? AND " + USER_ID + " = ?", courseId, user(userId));
    }

    /** The user's unfinished downloads (failed ones included), oldest first. */
    public LinkedList<DownloadItem> getDownloadingList(String userId) {
        return query(WHERE_DOWNLOADING, user(userId));
    }

    /** The user's finished downloads, oldest first. */
    public List<DownloadItem> getDownloadedList(String userId) {
        return query(WHERE_DOWNLOADED, user(userId));
    }

    public int getDownloadingCount(String userId) {
        return (int) count(WHERE_DOWNLOADING, user(userId));
    }

    /**
     * Stores the progress the downloader reported; current reaching a non-zero total marks the
     * download finished.
     */
    public void updateProgress(DownloadItem item, long current, long total) {
        ContentValues values = new ContentValues();
        values.put(PERCENT, current);
        values.put(TOTAL, total);
        values.put(STATUS, total > 0 && current >= total ? STATUS_DOWNLOADED : STATUS_DOWNLOADING);
        store.getWritableDatabase().update(TABLE, values, WHERE_ITEM, itemArgs(item));
    }

    public void saveProgress(DownloadItem item, long current, long total) {
        updateProgress(item, current, total);
    }

    /** The download stopped on an error; it stays in the downloading list and can be restarted. */
    public void markFailed(DownloadItem item) {
        ContentValues values = new ContentValues();
        values.put(STATUS, STATUS_FAILED);
        store.getWritableDatabase().update(TABLE, values, WHERE_ITEM, itemArgs(item));
    }

    public void delete(DownloadItem item) {
        store.getWritableDatabase().delete(TABLE, WHERE_ITEM, itemArgs(item));
    }

    /**
     * Sets when the user's download of the vid expires, in ms.
     * @return the number of records changed, 0 when the user has none of the vid
     */
    public int updateExpireTime(String vid, String userId, long expireTime) {
        ContentValues values = new ContentValues();
        values.put(EXPIRE_TIME, expireTime);
        return store.getWritableDatabase().update(TABLE, values, WHERE_VID, new String[]{vid, user(userId)});
    }

    /**
     * @return when the user's download of the vid expires, in ms, or -2 when there is no record
     */
    public long getExpireTime(String vid, String userId) {
        Cursor cursor = store.getReadableDatabase().query(TABLE, new String[]{EXPIRE_TIME}, WHERE_VID,
                new String[]{vid, user(userId)}, null, null, ID, "1");
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : NO_EXPIRE_TIME;
        } finally {
            cursor.close();
        }
    }

    private long count(String where, String... args) {
        return DatabaseUtils.queryNumEntries(store.getReadableDatabase(), TABLE, where, args);
    }

    private LinkedList<DownloadItem> query(String where, String... args) {
        LinkedList<DownloadItem> items = new LinkedList<>();
        Cursor cursor = store.getReadableDatabase().query(TABLE, null, where, args, null, null, ID);
        try {
            while (cursor.moveToNext()) {
                DownloadItem item = new DownloadItem(
                        text(cursor, VID), text(cursor, DURATION), number(cursor, FILE_SIZE),
                        (int) number(cursor, BITRATE), text(cursor, COURSE_ID),
                        text(cursor, COURSE_TITLE), text(cursor, TITLE), text(cursor, SORT),
                        text(cursor, EXPIRE_DAY), text(cursor, IMAGE_URL), text(cursor, USER_ID),
                        number(cursor, EXPIRE_TIME));
                item.setFromDirect((int) number(cursor, FROM_DIRECT));
                item.setPercent(number(cursor, PERCENT));
                item.setTotal(number(cursor, TOTAL));
                items.add(item);
            }
        } finally {
            cursor.close();
        }
        return items;
    }

    private static String text(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    private static long number(Cursor cursor, String column) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(column));
    }

    private static String[] itemArgs(DownloadItem item) {
        return new String[]{item.getVid(), String.valueOf(item.getBitrate()), user(item.getUserId())};
    }

    /** A download made while logged out is kept under the empty user id. */
    private static String user(String userId) {
        return userId == null ? "" : userId;
    }

    private static class Store extends SQLiteOpenHelper {

        Store(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " ("
                    + ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + VID + " TEXT NOT NULL, "
                    + BITRATE + " INTEGER NOT NULL, "
                    + USER_ID + " TEXT NOT NULL, "
                    + DURATION + " TEXT, "
                    + FILE_SIZE + " INTEGER NOT NULL DEFAULT 0, "
                    + COURSE_ID + " TEXT, "
                    + COURSE_TITLE + " TEXT, "
                    + TITLE + " TEXT, "
                    + SORT + " TEXT, "
                    + EXPIRE_DAY + " TEXT, "
                    + IMAGE_URL + " TEXT, "
                    + EXPIRE_TIME + " INTEGER NOT NULL DEFAULT 0, "
                    + FROM_DIRECT + " INTEGER NOT NULL DEFAULT 0, "
                    + PERCENT + " INTEGER NOT NULL DEFAULT 0, "
                    + TOTAL + " INTEGER NOT NULL DEFAULT 0, "
                    + STATUS + " INTEGER NOT NULL DEFAULT " + STATUS_DOWNLOADING + ", "
                    + "UNIQUE (" + VID + ", " + BITRATE + ", " + USER_ID + "))");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
