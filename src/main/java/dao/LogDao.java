/*
 * Runs three statements on one table through a database the caller opens: create the table if
 * absent, add a row, and test whether a text is present.
 */
package dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import timedtext.TimedText;

/**
 * The log table: each text with the time it was written.
 */
public class LogDao {
    private static final String TABLE = "npth_log";

    public void createTable(SQLiteDatabase db) {
        // IF NOT EXISTS lets this run on every open without failing once the table exists.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE
                + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, content TEXT, timestamp INTEGER NOT NULL)");
    }

    public void insert(SQLiteDatabase db, TimedText log) {
        db.execSQL("INSERT INTO " + TABLE + " (content, timestamp) VALUES (?, ?)",
                new Object[]{log.text, log.timestamp});
    }

    public boolean containsLog(SQLiteDatabase db, String content) {
        try (Cursor cursor = db.rawQuery("SELECT 1 FROM " + TABLE + " WHERE content = ? LIMIT 1", new String[]{content})) {
            // True only if the LIMIT 1 query returned a row with exactly this content.
            return cursor.moveToFirst();
        }
    }
}
