package com.example.android.prosurfer.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates and seeds the surfer standings database, and every surfer row starts at zero tour
 * points.
 */
public class AIDBHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = " AI.db";

    /**
     * Raising this runs onUpgrade, which drops the table and reseeds it, so all accumulated tour
     * points are lost.
     */
    private static final int DATABASE_VERSION = 1;

    public AIDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }


    /**
     * Runs only when the database file does not yet exist, so later changes to the seed rows reach
     * existing installs only through onUpgrade.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        String SQL_CREATE_AI_TABLE = "CREATE TABLE " + " AI (" +
                AIContract.AIEntry._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                AIContract.AIEntry.COLUMN_AI_NAME + " TEXT NOT NULL DEFAULT 'PLAYER', " +
                AIContract.AIEntry.COLUMN_AI_TOUR_POINTS_VALUE + " INTEGER NOT NULL DEFAULT 0, " +
                AIContract.AIEntry.COLUMN_AI_SKILL + " INTEGER NOT NULL DEFAULT 0);";
        db.execSQL(SQL_CREATE_AI_TABLE);

        // On the new table, ids follow insertion order from 1 through 10, so the fourth row, named
        // You, gets id 4. Skill ranges from 0 to 10 across the seed rows, and the You row is the
        // only one at 0.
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

        ContentValues youVal = new ContentValues();
        youVal.put(AIContract.AIEntry.COLUMN_AI_NAME, "You");
        youVal.put(AIContract.AIEntry.COLUMN_AI_TOUR_POINTS_VALUE, 0);
        youVal.put(AIContract.AIEntry.COLUMN_AI_SKILL, 0);
        db.insert(AIContract.AIEntry.TABLE_NAME, null, youVal);

        ContentValues fillerVal1 = new ContentValues();
        fillerVal1.put(AIContract.AIEntry.COLUMN_AI_NAME, "Jessie Blackstone");
        fillerVal1.put(AIContract.AIEntry.COLUMN_AI_TOUR_POINTS_VALUE, 0);
        fillerVal1.put(AIContract.AIEntry.COLUMN_AI_SKILL, 7);
        db.insert(AIContract.AIEntry.TABLE_NAME, null, fillerVal1);

        ContentValues fillerVal2 = new ContentValues();
        fillerVal2.put(AIContract.AIEntry.COLUMN_AI_NAME, "Khloe Madero");
        fillerVal2.put(AIContract.AIEntry.COLUMN_AI_TOUR_POINTS_VALUE, 0);
        fillerVal2.put(AIContract.AIEntry.COLUMN_AI_SKILL, 7);
        db.insert(AIContract.AIEntry.TABLE_NAME, null, fillerVal2);

        ContentValues fillerVal3 = new ContentValues();
        fillerVal3.put(AIContract.AIEntry.COLUMN_AI_NAME, "Italy Lamborghini");
        fillerVal3.put(AIContract.AIEntry.COLUMN_AI_TOUR_POINTS_VALUE, 0);
        fillerVal3.put(AIContract.AIEntry.COLUMN_AI_SKILL, 5);
        db.insert(AIContract.AIEntry.TABLE_NAME, null, fillerVal3);

        ContentValues fillerVal4 = new ContentValues();
        fillerVal4.put(AIContract.AIEntry.COLUMN_AI_NAME, "Will Julian");
        fillerVal4.put(AIContract.AIEntry.COLUMN_AI_TOUR_POINTS_VALUE, 0);
        fillerVal4.put(AIContract.AIEntry.COLUMN_AI_SKILL, 5);
        db.insert(AIContract.AIEntry.TABLE_NAME, null, fillerVal4);

        ContentValues fillerVal5 = new ContentValues();
        fillerVal5.put(AIContract.AIEntry.COLUMN_AI_NAME, "Jeremy O'Bannon");
        fillerVal5.put(AIContract.AIEntry.COLUMN_AI_TOUR_POINTS_VALUE, 0);
        fillerVal5.put(AIContract.AIEntry.COLUMN_AI_SKILL, 2);
        db.insert(AIContract.AIEntry.TABLE_NAME, null, fillerVal5);

        ContentValues fillerVal6 = new ContentValues();
        fillerVal6.put(AIContract.AIEntry.COLUMN_AI_NAME, "Jacob de Souza");
        fillerVal6.put(AIContract.AIEntry.COLUMN_AI_TOUR_POINTS_VALUE, 0);
        fillerVal6.put(AIContract.AIEntry.COLUMN_AI_SKILL, 2);
        db.insert(AIContract.AIEntry.TABLE_NAME, null, fillerVal6);

        ContentValues fillerVal7 = new ContentValues();
        fillerVal7.put(AIContract.AIEntry.COLUMN_AI_NAME, "Wade January");
        fillerVal7.put(AIContract.AIEntry.COLUMN_AI_TOUR_POINTS_VALUE, 0);
        fillerVal7.put(AIContract.AIEntry.COLUMN_AI_SKILL, 2);
        db.insert(AIContract.AIEntry.TABLE_NAME, null, fillerVal7);
    }



    /**
     * Discards every stored row and rebuilds from the seed data, so no points are carried over.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + " AI");
        onCreate(db);
    }
}
