/*
 * Opens blockdata.db at version 1 with one table, blocklisttable, holding an integer key, a number
 * and a name.
 */
package com.beltavel.colorcallerscreen.CallerId.BlockContact;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class BlockDataBase extends SQLiteOpenHelper {
    public BlockDataBase(Context context) {
        super(context, "blockdata.db", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("create table blocklisttable(id integer primary key,monumber text,name text)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table first, so every stored row is lost before it is
        // recreated empty.
        db.execSQL("DROP TABLE IF EXISTS blocklisttable");
        db.execSQL("create table blocklisttable(id integer primary key,monumber text,name text)");
    }
}
