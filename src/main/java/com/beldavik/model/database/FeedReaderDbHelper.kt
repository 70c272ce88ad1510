/*
 * Opens a plain SQLiteOpenHelper on AppDatabase.db at version 33, whose create and upgrade hooks
 * do nothing to the schema.
 */
package com.beldavik.model.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

@Deprecated("")
class FeedReaderDbHelper(context: Context) :
    SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    override fun onCreate(db: SQLiteDatabase) {

    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {

    }

    /**
     * Sends downgrades to the empty upgrade rather than to the default, which throws.
     */
    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        onUpgrade(db, oldVersion, newVersion)
    }

    companion object {
        const val DATABASE_VERSION = 33
        const val DATABASE_NAME = "AppDatabase.db"
    }
}
