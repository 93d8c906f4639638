/*
 * Reads, deletes and updates rows of the invitation table held by the shared DbOpenHelper.
 * getMessagesList turns each row into an InviteMessage, newest first. deleteMessage removes rows
 * by sender, and saveUnreadMessageCount writes a count into the unread column. Each method asks
 * the helper for the database on every call rather than keeping it.
 */
package com.fenronia.csjt.im.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fenronia.csjt.im.domain.InviteMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The friend invitations stored on this device, newest first.
 */
public class InviteMessgeDao {

    private final DbOpenHelper dbHelper;

    public InviteMessgeDao(Context context) {
        // getInstance hands back one shared helper, so DAOs built from any context work on the
        // same database.
        dbHelper = DbOpenHelper.getInstance(context);
    }

    public List<InviteMessage> getMessagesList() {
        List<InviteMessage> messages = new ArrayList<InviteMessage>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Sorting on the time column in descending order puts the newest invitation first; the
        // query binds no arguments.
        Cursor cursor = db.rawQuery("SELECT * FROM " + DbOpenHelper.INVITE_TABLE
                + " ORDER BY " + DbOpenHelper.INVITE_COLUMN_TIME + " DESC", null);
        try {
            while (cursor.moveToNext()) {
                InviteMessage message = new InviteMessage();
                message.setId(cursor.getInt(cursor.getColumnIndex(DbOpenHelper.INVITE_COLUMN_ID)));
                message.setFrom(cursor.getString(cursor.getColumnIndex(DbOpenHelper.INVITE_COLUMN_FROM)));
                message.setReason(cursor.getString(cursor.getColumnIndex(DbOpenHelper.INVITE_COLUMN_REASON)));
                message.setTime(cursor.getLong(cursor.getColumnIndex(DbOpenHelper.INVITE_COLUMN_TIME)));
                // The status column holds an enum ordinal.
                int status = cursor.getInt(cursor.getColumnIndex(DbOpenHelper.INVITE_COLUMN_STATUS));
                InviteMessage.InviteMessageStatus[] values = InviteMessage.InviteMessageStatus.values();
                // An ordinal outside the enum's range falls back to BEINVITEED instead of
                // throwing: with three constants, a stored 5 or -1 reads as BEINVITEED.
                message.setStatus(status >= 0 && status < values.length ? values[status] : InviteMessage.InviteMessageStatus.BEINVITEED);
                messages.add(message);
            }
        } finally {
            // Closing in finally releases the cursor even when reading a row throws.
            cursor.close();
        }
        return messages;
    }

    /**
     * Deletes every invitation from this sender.
     */
    public void deleteMessage(String from) {
        if (from == null) {
            return;
        }
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // The sender is bound as a selection argument, so it is matched literally; no matching
        // rows simply deletes nothing.
        db.delete(DbOpenHelper.INVITE_TABLE, DbOpenHelper.INVITE_COLUMN_FROM + " = ?", new String[]{from});
    }

    /**
     * Stores the number of unread invitations (0 once the list has been seen).
     */
    public void saveUnreadMessageCount(int count) {
        ContentValues values = new ContentValues();
        values.put(DbOpenHelper.INVITE_COLUMN_UNREAD, count);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // With a null where clause the update applies to every row of the table, so each row ends
        // up holding the same count.
        db.update(DbOpenHelper.INVITE_TABLE, values, null, null);
    }
}
