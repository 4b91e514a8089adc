/*
 * Lazily created singleton over the log database. init must run first: it opens a writable
 * database and creates the LogDao. Before that, insertLog does nothing and hasLog returns false.
 * Both methods are synchronized on the instance, so database access is serialized.
 */
package storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import timedtext.TimedText;

import app.memory.ErrorReporter;

import dao.LogDao;

public class LogDatabaseManager {
    private static volatile LogDatabaseManager instance;
    private LogDao dao;
    private SQLiteDatabase database;


    private LogDatabaseManager() {
    }

    public static LogDatabaseManager getInstance() {
        // Double-checked locking; the volatile field makes the fully built instance visible to
        // other threads.
        if (instance == null) {
            synchronized (LogDatabaseManager.class) {
                if (instance == null) {
                    instance = new LogDatabaseManager();
                }
            }
        }

        return instance;
    }

    public void init(Context context) {
        try {
            LogDatabaseHelper helper = new LogDatabaseHelper(context);
            database = helper.getWritableDatabase();
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }

        // The dao is assigned even when opening the database failed, so later calls reach LogDao
        // with the database field still null.
        dao = new LogDao();
    }

    public synchronized void insertLog(TimedText log) {
        if (dao != null) {
            dao.insert(database, log);
        }
    }

    public synchronized boolean hasLog(String content) {
        if (dao != null) {
            return dao.containsLog(database, content);
        }

        return false;
    }
}
