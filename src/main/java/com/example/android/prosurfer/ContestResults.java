package com.example.android.prosurfer;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.android.prosurfer.data.AIDBHelper;
import com.example.android.prosurfer.data.StandingsAdapter;
import com.example.android.prosurfer.data.TourAdapter;
import com.example.android.prosurfer.data.TourDBHelper;

/**
 * Results screen: lists AI surfers by points and copies tour and AI table values into static
 * fields, which any class can read once this screen has been created. The AI point fields are
 * also filled when the world tour opens.
 */
public class ContestResults extends AppCompatActivity {

    private SQLiteDatabase mDatabase;
    private AIDBHelper mAIDbHelper;
    private StandingsAdapter mAdapter;

    private SQLiteDatabase mTourDatabase;
    private TourDBHelper mTourDbHelper;
    private TourAdapter mStopAdapter;

    /**
     * trestlesResult holds the first tour row's result_value; each *Active field holds one stop's
     * contest column.
     */
    public static int trestlesResult;
    public static int pipeActive;
    public static int jbayActive;
    public static int goldActive;
    public static int keramasActive;
    public static int teahupooActive;
    public static int bellsActive;
    public static int rioActive;
    public static int portugalActive;
    public static int jawsActive;
    /**
     * Filled from the first row's contest column, the same row that feeds trestlesResult.
     */
    public static int active;

    /**
     * Each field takes AIPoints from one AI table row, chosen only by the row's position.
     */
    public static int AIJimPoints;
    public static int AIGabrielPoints;
    public static int AIJimmyPoints;
    public static int AIYourPoints;
    public static int AIJessiePoints;
    public static int AIKhloePoints;
    public static int AIItalyPoints;
    public static int AIWillPoints;
    public static int AIJeremyPoints;
    public static int AIJacobPoints;
    public static int AIWadePoints;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contest_results);

        mTourDbHelper = new TourDBHelper(this);
        mAIDbHelper = new AIDBHelper(this);

        // Must be opened before getAllItems runs below, because that query goes through mDatabase.
        mDatabase = mAIDbHelper.getReadableDatabase();

        RecyclerView standingsRecyclerView;
        standingsRecyclerView = (RecyclerView) this.findViewById(R.id.standingsView);
        standingsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets a cursor sorted by AIPoints descending, so the highest scorer is listed
        // first.
        mAdapter = new StandingsAdapter(this, getAllItems());
        standingsRecyclerView.setAdapter(mAdapter);

        // The ten stops in tour order, each with its result and points.
        mTourDatabase = mTourDbHelper.getReadableDatabase();
        RecyclerView stopsRecyclerView = findViewById(R.id.stopsView);
        stopsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mStopAdapter = new TourAdapter(this, mTourDatabase.query(" tour", null, null, null, null, null, "_id"));
        stopsRecyclerView.setAdapter(mStopAdapter);

        // Both calls overwrite the static fields every time this screen is created.
        displayDatabaseInfo();
        displayAIDatabaseInfo(this);

    }
    public void openWorldTour(View v){
        Intent worldTour = new Intent (ContestResults.this, WorldTour.class);
        startActivity(worldTour);
    }

    /**
     * Maps tour rows to stops by position only: first row Trestles, then Pipe, JBay, Gold,
     * Keramas, Teahupoo, Bells, Rio, Portugal, tenth row Jaws. Adding, removing or reordering rows
     * shifts which field each value lands in.
     */
    public void displayDatabaseInfo(){
        SQLiteDatabase db = mTourDbHelper.getReadableDatabase();


        String[] projection = {
                "stop_name",
                "result_value", //this is results as points
                "points_value", //this is the points value
                "contest"};

        // No sort order is given, so the positional mapping depends on the order the table returns
        // its rows.
        Cursor cursor = db.query(
                " tour",   // The table to query
                projection,
                null,  // The columns for the WHERE clause
                null,  // The values for the WHERE clause
                null,  // Don't group the rows
                null,   // Don`t filter by row groups
                null); // The sort order

        // On an empty table nothing is read, so every static keeps its previous value, or zero if
        // none was set yet. With rows present, ten are expected, since no moveToNext result is
        // checked.
        if (cursor != null && cursor.getCount() > 0){
            cursor.moveToFirst();

            //TRESTLES
            // Only result_value from this first row is kept; the other stops keep just their
            // contest column.
            trestlesResult = cursor.getInt(cursor.getColumnIndex("result_value"));
            active = cursor.getInt(cursor.getColumnIndex("contest"));

            //PIPE
            cursor.moveToNext();
            pipeActive = cursor.getInt(cursor.getColumnIndex("contest"));

            //JBAY
            cursor.moveToNext();
            jbayActive = cursor.getInt(cursor.getColumnIndex("contest"));

            //GOLD
            cursor.moveToNext();
            goldActive = cursor.getInt(cursor.getColumnIndex("contest"));

            //KERAMAS
            cursor.moveToNext();
            keramasActive = cursor.getInt(cursor.getColumnIndex("contest"));

            //TEAHUPOO
            cursor.moveToNext();
            teahupooActive = cursor.getInt(cursor.getColumnIndex("contest"));

            //BELLS
            cursor.moveToNext();
            bellsActive = cursor.getInt(cursor.getColumnIndex("contest"));

            //RIO
            cursor.moveToNext();
            rioActive = cursor.getInt(cursor.getColumnIndex("contest"));

            //PORTUGAL
            cursor.moveToNext();
            portugalActive = cursor.getInt(cursor.getColumnIndex("contest"));

            //JAWS
            cursor.moveToNext();
            jawsActive = cursor.getInt(cursor.getColumnIndex("contest"));



            // The cursor is closed only inside this branch.
            cursor.close();

        }
    }

    /**
     * Same positional mapping for the AI table: eleven rows, first AI_JIM through eleventh
     * AI_WADE. Only AIPoints is read and stored for each row.
     */
    public static void displayAIDatabaseInfo(Context context) {
        SQLiteDatabase db = new AIDBHelper(context).getReadableDatabase();

        String[] projection = {
                "_id",
                "name",
                "AIPoints", //this is the AI points
                "AISkill"};

        Cursor cursor = db.query(
                " AI",   // The table to query
                projection,
                null,  // The columns for the WHERE clause
                null,  // The values for the WHERE clause
                null,  // Don't group the rows
                null,   // Don`t filter by row groups
                null); // The sort order

        // With rows present, eleven are expected, since no moveToNext result is checked; an empty
        // table leaves the point fields unchanged.
        if (cursor != null && cursor.getCount() > 0){
            cursor.moveToFirst();

            //AI_JIM
            AIJimPoints = cursor.getInt(cursor.getColumnIndex("AIPoints"));

            // AI_GABRIEL
            cursor.moveToNext();
            AIGabrielPoints = cursor.getInt(cursor.getColumnIndex("AIPoints"));

            // AI_JIMMY
            cursor.moveToNext();
            AIJimmyPoints = cursor.getInt(cursor.getColumnIndex("AIPoints"));

            // AI_YOU
            cursor.moveToNext();
            AIYourPoints = cursor.getInt(cursor.getColumnIndex("AIPoints"));

            // AI_JESSIE
            cursor.moveToNext();
            AIJessiePoints = cursor.getInt(cursor.getColumnIndex("AIPoints"));

            // AI_KHLOE
            cursor.moveToNext();
            AIKhloePoints = cursor.getInt(cursor.getColumnIndex("AIPoints"));

            // AI_ITALY
            cursor.moveToNext();
            AIItalyPoints = cursor.getInt(cursor.getColumnIndex("AIPoints"));

            // AI_WILL
            cursor.moveToNext();
            AIWillPoints = cursor.getInt(cursor.getColumnIndex("AIPoints"));

            // AI_JEREMY
            cursor.moveToNext();
            AIJeremyPoints = cursor.getInt(cursor.getColumnIndex("AIPoints"));

            // AI_JACOB
            cursor.moveToNext();
            AIJacobPoints = cursor.getInt(cursor.getColumnIndex("AIPoints"));

            // AI_WADE
            cursor.moveToNext();
            AIWadePoints = cursor.getInt(cursor.getColumnIndex("AIPoints"));


            cursor.close();
        }

    }

    /**
     * A null projection returns every column, and AIPoints DESC gives the standings order, highest
     * points first.
     */
    private Cursor getAllItems() {
        return mDatabase.query(
                " AI",
                null,
                null,
                null,
                null,
                null,
                "AIPoints DESC"
        );
    }

}
