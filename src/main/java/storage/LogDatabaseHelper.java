/*
 * Opens the SQLite file npth_log.db at schema version 1 through a context wrapped in u_2. On first
 * creation, LogDao builds the log table.
 */
package storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.api.plugin.u_2;

import dao.LogDao;

public class LogDatabaseHelper extends SQLiteOpenHelper {
    public LogDatabaseHelper(@Nullable Context context) {
        super(new u_2(context), "npth_log.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        new LogDao().createTable(db);
    }

    /**
     * The version is fixed at 1, so SQLiteOpenHelper never calls this empty upgrade hook.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
