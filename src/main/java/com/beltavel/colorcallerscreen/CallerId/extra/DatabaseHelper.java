/*
 * ORMLite helper for caller_id.db. A fresh install creates all five entity tables, while an
 * upgrade touches nothing but ReminderTable.
 */
package com.beltavel.colorcallerscreen.CallerId.extra;

import android.database.sqlite.SQLiteDatabase;

import com.beltavel.colorcallerscreen.CallerId.application.ICallApplication;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public final class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    public Dao<UserPhoneTable, Integer> mUserDao = null;

    public DatabaseHelper(ICallApplication iContactApp) {
        // The database file name and version (2, whose upgrade adds ReminderTable) are this
        // helper's own.
        super(iContactApp, "caller_id.db", null, 2);
    }


    @Override
    public final void onCreate(SQLiteDatabase database, ConnectionSource source) {
        try {
            // createTableIfNotExists skips tables that already exist, and any SQLException is
            // rethrown unchecked, so a failed creation surfaces from the call that opened the
            // database.
            TableUtils.createTableIfNotExists(source, UserImageTable.class);
            TableUtils.createTableIfNotExists(source, UserPhoneTable.class);
            TableUtils.createTableIfNotExists(source, SpeakUpKeywords.class);
            TableUtils.createTableIfNotExists(source, BlockListTable.class);
            TableUtils.createTableIfNotExists(source, ReminderTable.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, ConnectionSource source, int oldVersion, int newVersion) {

        try {
            // Runs for an old version below 2, so a version 1 database gains only this table while
            // its other tables keep their rows.
            TableUtils.createTableIfNotExists(source, ReminderTable.class);

        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    // release resources
    @Override
    public final void close() {


        // Clears the cached DAO reference before the superclass closes the connection.
        mUserDao = null;
        super.close();
    }

}
