/*
 * Opens a SQLite database whose file lies under MAMConstant.DATABASE_INTERNAL_PATH rather than the
 * default database folder.
 */
package com.controller;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.model.MAMConstant;

import java.io.File;

public class DatabaseHelper extends SQLiteOpenHelper{

    public static int DATABASE_VERSION = 2;

    public DatabaseHelper(Context context, String name,
                          SQLiteDatabase.CursorFactory factory, int version) {
        super(context, MAMConstant.DATABASE_INTERNAL_PATH + File.separator + name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // onCreate runs only when no database file existed yet, so clearing the flag tells other
        // code that the opened database is new and has no tables.
        MAMConstant.dbExist = false;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

}
