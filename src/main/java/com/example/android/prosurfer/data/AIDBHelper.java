/*
 * Creates and seeds the SQLite database behind the surfer table described by AIContract. On first
 * open, onCreate builds the table and inserts eleven surfers, each starting with zero tour points
 * and a fixed skill level; the row named You is the only one with skill 0. Raising
 * DATABASE_VERSION makes onUpgrade drop the table and rebuild it from this seed, so every stored
 * point total is lost.
 */
package com.example.android.prosurfer.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AIDBHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = " AI.db";

    /**
     * Any increase here triggers onUpgrade on the next open, which wipes and reseeds the table.
     */
    private static final int DATABASE_VERSION = 1;

    public AIDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // Uses the literal " AI" rather than TABLE_NAME, so both must keep naming the same table
        // for the inserts below to land. The column defaults (name PLAYER, zeros for points and
        // skill) apply only to inserts that leave a column out, which these seeds never do.
        String SQL_CREATE_AI_TABLE = "CREATE TABLE " + " AI (" +
                AIContract.AIEntry._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                AIContract.AIEntry.COLUMN_AI_NAME + " TEXT NOT NULL DEFAULT 'PLAYER', " +
                AIContract.AIEntry.COLUMN_AI_TOUR_POINTS_VALUE + " INTEGER NOT NULL DEFAULT 0, " +
                AIContract.AIEntry.COLUMN_AI_SKILL + " INTEGER NOT NULL DEFAULT 0);";
        db.execSQL(SQL_CREATE_AI_TABLE);

        // Rows are inserted in a fixed order. On a fresh table AUTOINCREMENT numbers them 1 to 11
        // in that order, so the row named You gets _ID 4. SQLiteDatabase.insert returns -1 rather
        // than throwing when a row is rejected.
        ContentValues jimVal = new ContentValues();
        jimVal.put(AIContract.AIEntry.COLUMN_AI_NAME, "Jim Jim Milan");
        jimVal.put(AIContract.AIEntry.COLUMN_AI_TOUR_POINTS_VALUE, 0);
        jimVal.put(AIContract.AIEntry.COLUMN_AI_SKILL, 10);
        db.insert(AIContract.AIEntry.TABLE_NAME, null, jimVal);

        ContentValues gabeVal = new ContentValues();
        gabeVal.put(AIContract.AIEntry.COLUMN_AI_NAME, "Gabriel Weenus");
        gabeVal.put(AIContract.AIEntry.COLUMN_AI_TOUR_POINTS_VALUE, 0);
        gabeVal.put(AIContract.AIEntry.COLUMN_AI_SKILL, 10);
        db.insert(AIContract.AIEntry.TABLE_NAME, null, gabeVal);

        ContentValues jimmyVal = new ContentValues();
        jimmyVal.put(AIContract.AIEntry.COLUMN_AI_NAME, "Jimmy Smith");
        jimmyVal.put(AIContract.AIEntry.COLUMN_AI_TOUR_POINTS_VALUE, 0);
        jimmyVal.put(AIContract.AIEntry.COLUMN_AI_SKILL, 7);
        db.insert(AIContract.AIEntry.TABLE_NAME, null, jimmyVal);

        // The player's own row has skill 0 and zero points and sits in the same table as the other
        // surfers, so one query lists all of them.
        ContentValues youVal = new ContentValues();
        youVal.put(AIContract.AIEntry.COLUMN_AI_NAME, "You");
        youVal.put(AIContract.AIEntry.COLUMN_AI_TOUR_POINTS_VALUE, 0);
        youVal.put(AIContract.AIEntry.COLUMN_AI_SKILL, 0);
        db.insert(AIContract.AIEntry.TABLE_NAME, null, youVal);

        ContentValues jessieVal = new ContentValues();
        jessieVal.put(AIContract.AIEntry.COLUMN_AI_NAME, "Jessie Blackstone");
        jessieVal.put(AIContract.AIEntry.COLUMN_AI_TOUR_POINTS_VALUE, 0);
        jessieVal.put(AIContract.AIEntry.COLUMN_AI_SKILL, 7);
        db.insert(AIContract.AIEntry.TABLE_NAME, null, jessieVal);

        ContentValues khloeVal = new ContentValues();
        khloeVal.put(AIContract.AIEntry.COLUMN_AI_NAME, "Khloe Madero");
        khloeVal.put(AIContract.AIEntry.COLUMN_AI_TOUR_POINTS_VALUE, 0);
        khloeVal.put(AIContract.AIEntry.COLUMN_AI_SKILL, 7);
        db.insert(AIContract.AIEntry.TABLE_NAME, null, khloeVal);

        ContentValues italyVal = new ContentValues();
        italyVal.put(AIContract.AIEntry.COLUMN_AI_NAME, "Italy Lamborghini");
        italyVal.put(AIContract.AIEntry.COLUMN_AI_TOUR_POINTS_VALUE, 0);
        italyVal.put(AIContract.AIEntry.COLUMN_AI_SKILL, 5);
        db.insert(AIContract.AIEntry.TABLE_NAME, null, italyVal);

        ContentValues willVal = new ContentValues();
        willVal.put(AIContract.AIEntry.COLUMN_AI_NAME, "Will Julian");
        willVal.put(AIContract.AIEntry.COLUMN_AI_TOUR_POINTS_VALUE, 0);
        willVal.put(AIContract.AIEntry.COLUMN_AI_SKILL, 5);
        db.insert(AIContract.AIEntry.TABLE_NAME, null, willVal);

        ContentValues jeremyVal = new ContentValues();
        jeremyVal.put(AIContract.AIEntry.COLUMN_AI_NAME, "Jeremy O'Bannon");
        jeremyVal.put(AIContract.AIEntry.COLUMN_AI_TOUR_POINTS_VALUE, 0);
        jeremyVal.put(AIContract.AIEntry.COLUMN_AI_SKILL, 2);
        db.insert(AIContract.AIEntry.TABLE_NAME, null, jeremyVal);

        ContentValues jacobVal = new ContentValues();
        jacobVal.put(AIContract.AIEntry.COLUMN_AI_NAME, "Jacob de Souza");
        jacobVal.put(AIContract.AIEntry.COLUMN_AI_TOUR_POINTS_VALUE, 0);
        jacobVal.put(AIContract.AIEntry.COLUMN_AI_SKILL, 2);
        db.insert(AIContract.AIEntry.TABLE_NAME, null, jacobVal);

        ContentValues wadeVal = new ContentValues();
        wadeVal.put(AIContract.AIEntry.COLUMN_AI_NAME, "Wade January");
        wadeVal.put(AIContract.AIEntry.COLUMN_AI_TOUR_POINTS_VALUE, 0);
        wadeVal.put(AIContract.AIEntry.COLUMN_AI_SKILL, 2);
        db.insert(AIContract.AIEntry.TABLE_NAME, null, wadeVal);
    }



    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping first is needed because onCreate's CREATE TABLE fails if the table already
        // exists; IF EXISTS keeps the drop itself from failing when it does not.
        db.execSQL("DROP TABLE IF EXISTS " + " AI");
        onCreate(db);
    }
}
