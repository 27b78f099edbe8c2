/*
 * Creates the stats database and seeds one row per player stat, each starting at zero. onCreate
 * runs only when the database file does not yet exist, so the seed is written once per install.
 * onUpgrade does nothing, so raising DATABASE_VERSION keeps the existing table and rows unchanged.
 */
package com.example.android.prosurfer.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class StatsDBHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = " stats.db";


    private static final int DATABASE_VERSION = 1;

    public StatsDBHelper (Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // Uses the literal " stats" rather than TABLE_NAME; the two must name the same table for
        // the inserts below to land.
        String SQL_CREATE_STATS_TABLE = "CREATE TABLE " +  " stats (" +
                StatsContract.StatEntry._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                StatsContract.StatEntry.COLUMN_STAT_NAME + " TEXT NOT NULL, " +
                StatsContract.StatEntry.COLUMN_STAT_VALUE + ", INTEGER NOT NULL DEFAULT 0);";
        db.execSQL(SQL_CREATE_STATS_TABLE);


        // Six stats are seeded: speed, stamina, strength, focus, balance and agility, each with
        // value 0. The name strings are stored exactly as written here, in lowercase, so any
        // lookup by name must match them.
        ContentValues speedinitial = new ContentValues();
        speedinitial.put(StatsContract.StatEntry.COLUMN_STAT_NAME, "speed");
        speedinitial.put(StatsContract.StatEntry.COLUMN_STAT_VALUE, 0);
        db.insert(StatsContract.StatEntry.TABLE_NAME, null, speedinitial);

        ContentValues staminainitial = new ContentValues();
        staminainitial.put(StatsContract.StatEntry.COLUMN_STAT_NAME, "stamina");
        staminainitial.put(StatsContract.StatEntry.COLUMN_STAT_VALUE, 0);
        db.insert(StatsContract.StatEntry.TABLE_NAME, null, staminainitial);

        ContentValues strenginitial = new ContentValues();
        strenginitial.put(StatsContract.StatEntry.COLUMN_STAT_NAME, "strength");
        strenginitial.put(StatsContract.StatEntry.COLUMN_STAT_VALUE, 0);
        db.insert(StatsContract.StatEntry.TABLE_NAME, null, strenginitial);

        ContentValues focusinitial = new ContentValues();
        focusinitial.put(StatsContract.StatEntry.COLUMN_STAT_NAME, "focus");
        focusinitial.put(StatsContract.StatEntry.COLUMN_STAT_VALUE, 0);
        db.insert(StatsContract.StatEntry.TABLE_NAME, null, focusinitial);

        ContentValues balanceinitial = new ContentValues();
        balanceinitial.put(StatsContract.StatEntry.COLUMN_STAT_NAME, "balance");
        balanceinitial.put(StatsContract.StatEntry.COLUMN_STAT_VALUE, 0);
        db.insert(StatsContract.StatEntry.TABLE_NAME, null, balanceinitial);

        ContentValues agilityinitial = new ContentValues();
        agilityinitial.put(StatsContract.StatEntry.COLUMN_STAT_NAME, "agility");
        agilityinitial.put(StatsContract.StatEntry.COLUMN_STAT_VALUE, 0);
        db.insert(StatsContract.StatEntry.TABLE_NAME, null, agilityinitial);
    }

    /**
     * Left empty, so an upgrade neither alters nor reseeds the table, and stats added to onCreate
     * reach only fresh installs.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
