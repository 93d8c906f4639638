/*
 * Caches each IM user's name, nickname and avatar in the user table of the shared DbOpenHelper.
 * saveContact writes rows with replace. getOneContact and getContactList read rows back through
 * read(), and deleteContact removes rows by name. Lookups and deletes match on the name column
 * with a bound argument, so no user text goes into the SQL itself.
 */
package com.fenronia.csjt.im.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.HashMap;
import java.util.Map;

/**
 * Stores the nickname and avatar of the IM users this device has met (friends and chat peers).
 */
public class UserDao {

    private final DbOpenHelper dbHelper;

    public UserDao(Context context) {
        // All DAOs share the one helper from getInstance, so they read and write the same
        // database.
        dbHelper = DbOpenHelper.getInstance(context);
    }

    /**
     * Inserts or replaces the user's row; a null user or one without a name is ignored.
     */
    public void saveContact(EaseUser user) {
        // The name is required because lookups and deletes match on that column.
        if (user == null || user.getUsername() == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(DbOpenHelper.USER_COLUMN_NAME, user.getUsername());
        values.put(DbOpenHelper.USER_COLUMN_NICK, user.getNickname());
        values.put(DbOpenHelper.USER_COLUMN_AVATAR, user.getAvatar());
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // replace inserts the row; if the row breaks a uniqueness constraint of the table, the
        // clashing row is replaced instead of the call failing.
        db.replace(DbOpenHelper.USER_TABLE, null, values);
    }

    public void deleteContact(String username) {
        if (username == null) {
            return;
        }
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.delete(DbOpenHelper.USER_TABLE, DbOpenHelper.USER_COLUMN_NAME + " = ?", new String[]{username});
    }

    /**
     * The stored user, or null.
     */
    public EaseUser getOneContact(String username) {
        if (username == null) {
            return null;
        }
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + DbOpenHelper.USER_TABLE
                + " WHERE " + DbOpenHelper.USER_COLUMN_NAME + " = ?", new String[]{username});
        try {
            // Only the first matching row is read, and no match gives null; finally still closes
            // the cursor after the return value is computed.
            return cursor.moveToFirst() ? read(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Every stored user by name.
     */
    public Map<String, EaseUser> getContactList() {
        // Keys are usernames, so if two rows shared a name, the row read later would overwrite the
        // earlier one in the map.
        Map<String, EaseUser> users = new HashMap<String, EaseUser>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + DbOpenHelper.USER_TABLE, null);
        try {
            while (cursor.moveToNext()) {
                EaseUser user = read(cursor);
                users.put(user.getUsername(), user);
            }
        } finally {
            cursor.close();
        }
        return users;
    }

    private static EaseUser read(Cursor cursor) {
        // Looking columns up by name keeps read() independent of the column order that SELECT *
        // returns.
        EaseUser user = new EaseUser(cursor.getString(cursor.getColumnIndex(DbOpenHelper.USER_COLUMN_NAME)));
        user.setNickname(cursor.getString(cursor.getColumnIndex(DbOpenHelper.USER_COLUMN_NICK)));
        user.setAvatar(cursor.getString(cursor.getColumnIndex(DbOpenHelper.USER_COLUMN_AVATAR)));
        return user;
    }
}
