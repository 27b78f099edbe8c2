/*
 * Creates the tour database and seeds ten stops in tour order, each with zero points and zero
 * result. Only the first stop is marked active through the contest column, and the other nine
 * start at 0, so a query for contest = 1 finds exactly one row on a fresh install. On a version
 * increase onUpgrade keeps existing rows and adds one more integer column instead of rebuilding
 * the table.
 */
package com.example.android.prosurfer.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class TourDBHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = " tour.db";

    /**
     * Raising this value makes databases that already exist go through onUpgrade on the next open
     * instead of onCreate.
     */
    private static final int DATABASE_VERSION = 1;

    public TourDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs only when the database file does not exist yet; after that, nothing in this class
     * writes the seed again.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Uses the literal " tour" rather than TABLE_NAME; leading whitespace is ignored by SQL,
        // so this creates the table the inserts target. Every data column is NOT NULL with a
        // default, so an insert that omits one still succeeds with 'Stop' or 0.
        String SQL_CREATE_TOUR_TABLE = "CREATE TABLE " + " tour (" +
                TourContract.TourEntry._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                TourContract.TourEntry.COLUMN_STOP_NAME + " TEXT NOT NULL DEFAULT 'Stop', " +
                TourContract.TourEntry.COLUMN_POINTS_VALUE + " INTEGER NOT NULL DEFAULT 0, " +
                TourContract.TourEntry.COLUMN_RESULT_VALUE + " INTEGER NOT NULL DEFAULT 0, " +
                TourContract.TourEntry.COLUMN_ACTIVE_CONTEST + " INTEGER NOT NULL DEFAULT 0);";
        db.execSQL(SQL_CREATE_TOUR_TABLE);

        // The first stop starts out as the active contest
        ContentValues trestlesVal = new ContentValues();
        trestlesVal.put(TourContract.TourEntry.COLUMN_STOP_NAME, "Trestles");
        trestlesVal.put(TourContract.TourEntry.COLUMN_POINTS_VALUE, 0);
        trestlesVal.put(TourContract.TourEntry.COLUMN_RESULT_VALUE, 0);
        trestlesVal.put(TourContract.TourEntry.COLUMN_ACTIVE_CONTEST, 1);
        db.insert(TourContract.TourEntry.TABLE_NAME, null, trestlesVal);

        // The remaining stops are inserted inactive. On a fresh table AUTOINCREMENT gives them _ID
        // 2 to 10 in the order written here, after Trestles at 1, so ordering by _ID reproduces
        // the tour sequence.
        ContentValues pipeVal = new ContentValues();
        pipeVal.put(TourContract.TourEntry.COLUMN_STOP_NAME, "Pipe");
        pipeVal.put(TourContract.TourEntry.COLUMN_POINTS_VALUE, 0);
        pipeVal.put(TourContract.TourEntry.COLUMN_RESULT_VALUE, 0);
        pipeVal.put(TourContract.TourEntry.COLUMN_ACTIVE_CONTEST, 0);
        db.insert(TourContract.TourEntry.TABLE_NAME, null, pipeVal);

        ContentValues jBayVal = new ContentValues();
        jBayVal.put(TourContract.TourEntry.COLUMN_STOP_NAME, "J Bay");
        jBayVal.put(TourContract.TourEntry.COLUMN_POINTS_VALUE, 0);
        jBayVal.put(TourContract.TourEntry.COLUMN_RESULT_VALUE, 0);
        jBayVal.put(TourContract.TourEntry.COLUMN_ACTIVE_CONTEST, 0);
        db.insert(TourContract.TourEntry.TABLE_NAME, null, jBayVal);

        ContentValues goldVal = new ContentValues();
        goldVal.put(TourContract.TourEntry.COLUMN_STOP_NAME, "Gold Coast");
        goldVal.put(TourContract.TourEntry.COLUMN_POINTS_VALUE, 0);
        goldVal.put(TourContract.TourEntry.COLUMN_RESULT_VALUE, 0);
        goldVal.put(TourContract.TourEntry.COLUMN_ACTIVE_CONTEST, 0);
        db.insert(TourContract.TourEntry.TABLE_NAME, null, goldVal);

        ContentValues keramasVal = new ContentValues();
        keramasVal.put(TourContract.TourEntry.COLUMN_STOP_NAME, "Keramas");
        keramasVal.put(TourContract.TourEntry.COLUMN_POINTS_VALUE, 0);
        keramasVal.put(TourContract.TourEntry.COLUMN_RESULT_VALUE, 0);
        keramasVal.put(TourContract.TourEntry.COLUMN_ACTIVE_CONTEST, 0);
        db.insert(TourContract.TourEntry.TABLE_NAME, null, keramasVal);

        ContentValues teahupooVal = new ContentValues();
        teahupooVal.put(TourContract.TourEntry.COLUMN_STOP_NAME, "Teahupo'o");
        teahupooVal.put(TourContract.TourEntry.COLUMN_POINTS_VALUE, 0);
        teahupooVal.put(TourContract.TourEntry.COLUMN_RESULT_VALUE, 0);
        teahupooVal.put(TourContract.TourEntry.COLUMN_ACTIVE_CONTEST, 0);
        db.insert(TourContract.TourEntry.TABLE_NAME, null, teahupooVal);

        ContentValues bellsVal = new ContentValues();
        bellsVal.put(TourContract.TourEntry.COLUMN_STOP_NAME, "Bells Beach");
        bellsVal.put(TourContract.TourEntry.COLUMN_POINTS_VALUE, 0);
        bellsVal.put(TourContract.TourEntry.COLUMN_RESULT_VALUE, 0);
        bellsVal.put(TourContract.TourEntry.COLUMN_ACTIVE_CONTEST, 0);
        db.insert(TourContract.TourEntry.TABLE_NAME, null, bellsVal);

        ContentValues rioVal = new ContentValues();
        rioVal.put(TourContract.TourEntry.COLUMN_STOP_NAME, "Rio");
        rioVal.put(TourContract.TourEntry.COLUMN_POINTS_VALUE, 0);
        rioVal.put(TourContract.TourEntry.COLUMN_RESULT_VALUE, 0);
        rioVal.put(TourContract.TourEntry.COLUMN_ACTIVE_CONTEST, 0);
        db.insert(TourContract.TourEntry.TABLE_NAME, null, rioVal);

        ContentValues portugalVal = new ContentValues();
        portugalVal.put(TourContract.TourEntry.COLUMN_STOP_NAME, "Portugal");
        portugalVal.put(TourContract.TourEntry.COLUMN_POINTS_VALUE, 0);
        portugalVal.put(TourContract.TourEntry.COLUMN_RESULT_VALUE, 0);
        portugalVal.put(TourContract.TourEntry.COLUMN_ACTIVE_CONTEST, 0);
        db.insert(TourContract.TourEntry.TABLE_NAME, null, portugalVal);

        ContentValues jawsVal = new ContentValues();
        jawsVal.put(TourContract.TourEntry.COLUMN_STOP_NAME, "Jaws");
        jawsVal.put(TourContract.TourEntry.COLUMN_POINTS_VALUE, 0);
        jawsVal.put(TourContract.TourEntry.COLUMN_RESULT_VALUE, 0);
        jawsVal.put(TourContract.TourEntry.COLUMN_ACTIVE_CONTEST, 0);
        db.insert(TourContract.TourEntry.TABLE_NAME, null, jawsVal);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // SQLiteOpenHelper calls onUpgrade only when the stored version is lower, so this check
        // holds whenever the method runs.
        if (newVersion > oldVersion) {
            // Adds a column literally named ACTIVE_CONTEST with default 0 for every existing row,
            // keeping existing rows and their values rather than dropping and rebuilding. The
            // ALTER runs once per upgrade call, whatever the gap between the two versions.
            db.execSQL("ALTER TABLE " + TourContract.TourEntry.TABLE_NAME + " ADD COLUMN " +
                    "ACTIVE_CONTEST INTEGER DEFAULT 0");
        }
    }
}
