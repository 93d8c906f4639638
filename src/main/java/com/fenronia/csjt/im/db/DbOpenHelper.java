/*
 * Keeps one SQLiteOpenHelper for the whole process, built on the application context when there is
 * one. It declares the table and column names shared with the rest of the package. onCreate builds
 * both tables the first time the database file is opened.
 */
package com.fenronia.csjt.im.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The IM database of this device: the contact profiles (id, nickname, avatar) shown in chats and
 * the friend invitations received.
 */
public class DbOpenHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "csjt_im.db";
    /**
     * onCreate runs only when the database file does not yet exist, so changing the table layout
     * needs this raised and onUpgrade filled in.
     */
    private static final int DATABASE_VERSION = 1;

    static final String USER_TABLE = "users";
    /**
     * The primary key, so each IM id has at most one profile row.
     */
    static final String USER_COLUMN_NAME = "username";
    static final String USER_COLUMN_NICK = "nick";
    static final String USER_COLUMN_AVATAR = "avatar";

    static final String INVITE_TABLE = "new_friends_msgs";
    static final String INVITE_COLUMN_ID = "id";
    /**
     * Same column name as USER_COLUMN_NAME, but it is a separate column in another table.
     */
    static final String INVITE_COLUMN_FROM = "username";
    static final String INVITE_COLUMN_REASON = "reason";
    static final String INVITE_COLUMN_STATUS = "status";
    static final String INVITE_COLUMN_TIME = "time";
    static final String INVITE_COLUMN_UNREAD = "unread_msg_count";

    private static DbOpenHelper instance;

    private DbOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Synchronized, so two threads that call it at once still get one shared helper.
     */
    public static synchronized DbOpenHelper getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context, not an activity, since the instance lives as long as
            // the process.
            instance = new DbOpenHelper(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + USER_TABLE + " ("
                + USER_COLUMN_NAME + " TEXT PRIMARY KEY, "
                + USER_COLUMN_NICK + " TEXT, "
                + USER_COLUMN_AVATAR + " TEXT)");
        // Invitation rows get ids that only grow, and the unread count is 0 unless set.
        db.execSQL("CREATE TABLE " + INVITE_TABLE + " ("
                + INVITE_COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + INVITE_COLUMN_FROM + " TEXT, "
                + INVITE_COLUMN_REASON + " TEXT, "
                + INVITE_COLUMN_STATUS + " INTEGER, "
                + INVITE_COLUMN_TIME + " INTEGER, "
                + INVITE_COLUMN_UNREAD + " INTEGER DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
