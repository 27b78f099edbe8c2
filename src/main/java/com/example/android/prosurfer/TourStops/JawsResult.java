/*
 * An Android screen that shows the season's final results after the last tour stop. onCreate opens
 * the database helper and calls displayDatabaseInfo. That method reads every row of the tour table
 * in cursor order. It fills the summary views and sets the first-row and tenth-row fields that
 * onCreate then puts into its headline text. openStandings opens ContestResults. openWorldTour and
 * resetSeason run the same two writes: they zero every row, then mark row _id 1 with contest 1.
 * Only openWorldTour then opens WorldTour.
 */
package com.example.android.prosurfer.TourStops;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.android.prosurfer.ContestResults;
import com.example.android.prosurfer.R;
import com.example.android.prosurfer.WorldTour;
import com.example.android.prosurfer.data.TourDBHelper;

/**
 * Reuses the Trestles result layout and retitles its fixed labels for the end of the season, so
 * the view ids below keep their Trestles names.
 */
public class JawsResult extends AppCompatActivity {

    /**
     * Set in onCreate before displayDatabaseInfo runs, because that method reads through this
     * helper.
     */
    private TourDBHelper mTourDbHelper;
    /**
     * Filled from the first cursor row. It stays 0 if the query returns no rows.
     */
    int trestlesPoints;
    /**
     * Also taken from the first cursor row, and shown in the result view.
     */
    int trestlesResult;
    /**
     * Taken from the tenth cursor row and shown in the "You Placed" headline.
     */
    int jaws_result;
    /**
     * Taken from the tenth cursor row's points_value and shown in the points headline.
     */
    int jawsPoints;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every view id used in this class, including the hidden per-stop rows, has to exist in
        // this layout.
        setContentView(R.layout.activity_trestles_result);

        mTourDbHelper = new TourDBHelper(this);
        // Must run before the setText calls below, since it assigns jaws_result and jawsPoints.
        // With an empty table both stay 0 and the headline reads "You Placed 0".
        displayDatabaseInfo();


        TextView trestlesPlace = (TextView) findViewById(R.id.trestlesPlace);
        trestlesPlace.setText("You Placed " + jaws_result);

        // This local TextView has the same name as the int field trestlesPoints and hides it for
        // the rest of onCreate.
        TextView trestlesPoints = (TextView) findViewById(R.id.trestlesPoints);
        trestlesPoints.setText("Your Points  " + jawsPoints);

        TextView result_name = (TextView) findViewById(R.id.result_name);
        result_name.setText("Jaws Result");

        TextView leaderboard = (TextView) findViewById(R.id.leaderboard);
        leaderboard.setText("Final Standings");

        TextView contests = (TextView) findViewById(R.id.back_to_world_tour);
        // Relabels the back button: on this screen it starts a new season rather than returning to
        // the tour.
        contests.setText("Start New Season");
    }

    /**
     * Takes a View, the form a click handler needs. The view itself is not read.
     */
    public void openStandings(View v){
        Intent intent = new Intent(JawsResult.this, ContestResults.class);
        startActivity(intent);
    }

    /**
     * The View is not read. The database writes finish before WorldTour starts, so that screen
     * opens on a fresh season.
     */
    public void openWorldTour(View v) {

        TourDBHelper dbHelper = new TourDBHelper(this);
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        // Reset result, points and contest state for every stop
        ContentValues values0 = new ContentValues();
        // Clears result, points and contest for each row. A row holding contest 2 no longer has
        // its result shown by displayDatabaseInfo.
        values0.put("result_value", 0);
        values0.put("points_value", 0);
        values0.put("contest", 0);

        // The null where-clause and null arguments make this update reach every row of the table.
        // The return count is stored but not checked.
        int rowsAffected0 = db.update(" tour", values0, null, null);

        // New value for one column
        ContentValues values = new ContentValues();
        // Sets row _id 1 to contest 1 after the blanket reset. The order matters: done first, the
        // reset would zero it again. Example: before, rows hold contest 2; after, row 1 holds 1
        // and the rest hold 0.
        values.put("contest", 1);

        // Which row to update, based on the ID
        String selection = "_id= 1";

        // The selection puts the id into the clause text, so no selection arguments are passed.
        int rowsAffected = db.update(" tour", values, selection, null);

        Intent intent = new Intent(JawsResult.this, WorldTour.class);
        startActivity(intent);
    }

    /**
     * Makes the same two writes as openWorldTour, reset every row then set contest 1 on _id 1, but
     * starts no activity.
     */
    public void resetSeason() {
        TourDBHelper dbHelper = new TourDBHelper(this);
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        // Reset result, points and contest state for every stop
        ContentValues values0 = new ContentValues();
        values0.put("result_value", 0);
        values0.put("points_value", 0);
        values0.put("contest", 0);

        // Updates every row, because no where-clause is given.
        int rowsAffected0 = db.update(" tour", values0, null, null);

        // New value for one column
        ContentValues values = new ContentValues();
        values.put("contest", 1);

        // Which row to update, based on the ID
        String selection = "_id= 1";

        // Runs after the reset above, so row _id 1 ends with contest 1.
        int rowsAffected = db.update(" tour", values, selection, null);
    }


    /**
     * Maps rows to stops by position only: the first row goes to Trestles, the next to Pipeline,
     * and so on to the tenth, Jaws. The query has no sort order, so each stop is whatever row
     * SQLite returns in that position, not the one matched by stop_name. Column indexes are looked
     * up by name for each row.
     */
    private void displayDatabaseInfo() {
        // Create and/or open a database to read from it

        SQLiteDatabase db = mTourDbHelper.getReadableDatabase();

        // Only these four columns are fetched. getColumnIndex can find nothing else.
        String[] projection = {
                "stop_name",
                "result_value",
                "points_value",
                "contest"
        };

        // Uses the same table name as the updates, given with a leading space.
        Cursor cursor = db.query(
                " tour",  // The table to query
                projection,            // The array of columns to return (pass null to get all)
                null,            // The columns for the WHERE clause
                null,         // The values for the WHERE clause
                null,          // don't group the rows
                null,           // don't filter by row groups
                null);         // The sort order

        // When the cursor is null or empty, every read and view update is skipped. The fields keep
        // their defaults and the stop rows keep their layout visibility.
        if (cursor != null && cursor.getCount() > 0) {
            // moveToFirst is needed because a new cursor is positioned before the first row.
            cursor.moveToFirst();
            //referencing column index positions
            String trestlesStopName = cursor.getString(cursor.getColumnIndex("stop_name"));
            int column_result1 = cursor.getColumnIndex("result_value");
            trestlesResult = cursor.getInt(column_result1);
            int column_points1 = cursor.getColumnIndex("points_value");
            trestlesPoints = cursor.getInt(column_points1);
            int column_completed1 = cursor.getColumnIndex("contest");
            // The first row's contest value is read and discarded. Its result and points are shown
            // whatever its state.
            cursor.getInt(column_completed1);

            //next row, pipeline
            cursor.moveToNext();
            String pipeStopName = cursor.getString(cursor.getColumnIndex("stop_name"));
            int column_result2 = cursor.getColumnIndex("result_value");
            int pipeResult = cursor.getInt(column_result2);
            int column_points2 = cursor.getColumnIndex("points_value");
            int pipePoints = cursor.getInt(column_points2);
            int column_completed2 = cursor.getColumnIndex("contest");
            // Stored so the visibility check below can decide whether Pipeline's row is shown.
            int pipeCompleted = cursor.getInt(column_completed2);

            cursor.moveToNext();
            String jBayStopName = cursor.getString(cursor.getColumnIndex("stop_name"));
            int column_result3 = cursor.getColumnIndex("result_value");
            int jBayResult = cursor.getInt(column_result3);
            int column_points3 = cursor.getColumnIndex("points_value");
            int jBayPoints = cursor.getInt(column_points3);
            int column_completed3 = cursor.getColumnIndex("contest");
            int jBayCompleted = cursor.getInt(column_completed3);

            cursor.moveToNext();
            String goldStopName = cursor.getString(cursor.getColumnIndex("stop_name"));
            int column_result4 = cursor.getColumnIndex("result_value");
            int goldResult = cursor.getInt(column_result4);
            int column_points4 = cursor.getColumnIndex("points_value");
            int goldPoints = cursor.getInt(column_points4);
            int column_completed4 = cursor.getColumnIndex("contest");
            int goldCompleted = cursor.getInt(column_completed4);

            cursor.moveToNext();
            String keramasStopName = cursor.getString(cursor.getColumnIndex("stop_name"));
            int column_result5 = cursor.getColumnIndex("result_value");
            int keramasResult = cursor.getInt(column_result5);
            int column_points5 = cursor.getColumnIndex("points_value");
            int keramasPoints = cursor.getInt(column_points5);
            int column_completed5 = cursor.getColumnIndex("contest");
            int keramasCompleted = cursor.getInt(column_completed5);

            cursor.moveToNext();
            String teahupooStopName = cursor.getString(cursor.getColumnIndex("stop_name"));
            int column_result6 = cursor.getColumnIndex("result_value");
            int teahupooResult = cursor.getInt(column_result6);
            int column_points6 = cursor.getColumnIndex("points_value");
            int teahupooPoints = cursor.getInt(column_points6);
            int column_completed6 = cursor.getColumnIndex("contest");
            int teahupooCompleted = cursor.getInt(column_completed6);

            cursor.moveToNext();
            String bellsStopName = cursor.getString(cursor.getColumnIndex("stop_name"));
            int column_result7 = cursor.getColumnIndex("result_value");
            int bellsResult = cursor.getInt(column_result7);
            int column_points7 = cursor.getColumnIndex("points_value");
            int bellsPoints = cursor.getInt(column_points7);
            int column_completed7 = cursor.getColumnIndex("contest");
            int bellsCompleted = cursor.getInt(column_completed7);

            cursor.moveToNext();
            String rioStopName = cursor.getString(cursor.getColumnIndex("stop_name"));
            int column_result8 = cursor.getColumnIndex("result_value");
            int rioResult = cursor.getInt(column_result8);
            int column_points8 = cursor.getColumnIndex("points_value");
            int rioPoints = cursor.getInt(column_points8);
            int column_completed8 = cursor.getColumnIndex("contest");
            int rioCompleted = cursor.getInt(column_completed8);

            cursor.moveToNext();
            String portugalStopName = cursor.getString(cursor.getColumnIndex("stop_name"));
            int column_result9 = cursor.getColumnIndex("result_value");
            int portugalResult = cursor.getInt(column_result9);
            int column_points9 = cursor.getColumnIndex("points_value");
            int portugalPoints = cursor.getInt(column_points9);
            int column_completed9 = cursor.getColumnIndex("contest");
            int portugalCompleted = cursor.getInt(column_completed9);

            // The tenth row is the only one after the first whose values go into fields, because
            // onCreate needs them after this method returns.
            cursor.moveToNext();
            String jawsStopName = cursor.getString(cursor.getColumnIndex("stop_name"));
            int column_result10 = cursor.getColumnIndex("result_value");
            jaws_result = cursor.getInt(column_result10);
            int column_points10 = cursor.getColumnIndex("points_value");
            jawsPoints = cursor.getInt(column_points10);
            int column_completed10 = cursor.getColumnIndex("contest");
            int jawsCompleted = cursor.getInt(column_completed10);

            // All values are copied into locals or fields by now, so the cursor can close before
            // the views are updated.
            cursor.close();

            // The first stop's name, result and points are written without checking contest,
            // unlike every stop that follows.
            TextView locationText = (TextView) findViewById(R.id.location);
            locationText.setText(String.valueOf(trestlesStopName));

            TextView resultText = (TextView) findViewById(R.id.result);
            resultText.setText(String.valueOf(trestlesResult));

            TextView pointsText = (TextView) findViewById(R.id.points);
            pointsText.setText(String.valueOf(trestlesPoints));

            // A stop row is revealed and filled only when its contest value is exactly 2. Example:
            // right after openWorldTour, row 1 holds 1 and the others hold 0. No block below runs,
            // and only the first stop's values appear.
            if (pipeCompleted == 2) {
                LinearLayout pipeline = (LinearLayout) findViewById(R.id.pipeResult);
                pipeline.setVisibility(View.VISIBLE);

                TextView pipeResultText = (TextView) findViewById(R.id.pipe_result);
                pipeResultText.setText(String.valueOf(pipeResult));

                TextView pipePointsText = (TextView) findViewById(R.id.pipe_points);
                pipePointsText.setText(String.valueOf(pipePoints));
            }

            // This block is gated on the third row's contest value in the same way.
            if (jBayCompleted == 2) {
                LinearLayout jBay = (LinearLayout) findViewById(R.id.jBayResult);
                jBay.setVisibility(View.VISIBLE);

                TextView jBayResultText = (TextView) findViewById(R.id.jBay_result);
                jBayResultText.setText(String.valueOf(jBayResult));

                TextView jBayPointsText = (TextView) findViewById(R.id.jBay_points);
                jBayPointsText.setText(String.valueOf(jBayPoints));
            }

            if (goldCompleted == 2) {
                LinearLayout gold = (LinearLayout) findViewById(R.id.goldResult);
                gold.setVisibility(View.VISIBLE);

                TextView goldResultText = (TextView) findViewById(R.id.gold_result);
                goldResultText.setText(String.valueOf(goldResult));

                TextView goldPointsText = (TextView) findViewById(R.id.gold_points);
                goldPointsText.setText(String.valueOf(goldPoints));
            }

            if (keramasCompleted == 2) {
                LinearLayout keramas = (LinearLayout) findViewById(R.id.keramasResult);
                keramas.setVisibility(View.VISIBLE);

                TextView keramasResultText = (TextView) findViewById(R.id.keramas_result);
                keramasResultText.setText(String.valueOf(keramasResult));

                TextView keramasPointsText = (TextView) findViewById(R.id.keramas_points);
                keramasPointsText.setText(String.valueOf(keramasPoints));
            }

            if (teahupooCompleted == 2) {
                LinearLayout teahupoo = (LinearLayout) findViewById(R.id.teahupooResult);
                teahupoo.setVisibility(View.VISIBLE);

                TextView teahupooResultText = (TextView) findViewById(R.id.teahupoo_result);
                teahupooResultText.setText(String.valueOf(teahupooResult));

                TextView teahupooPointsText = (TextView) findViewById(R.id.teahupoo_points);
                teahupooPointsText.setText(String.valueOf(teahupooPoints));
            }

            if (bellsCompleted == 2) {
                LinearLayout bells = (LinearLayout) findViewById(R.id.bellsResult);
                bells.setVisibility(View.VISIBLE);

                TextView bellsResultText = (TextView) findViewById(R.id.bells_result);
                bellsResultText.setText(String.valueOf(bellsResult));

                TextView bellsPointsText = (TextView) findViewById(R.id.bells_points);
                bellsPointsText.setText(String.valueOf(bellsPoints));
            }

            // This block is gated on the eighth row's contest value in the same way.
            if (rioCompleted == 2) {
                LinearLayout rio = (LinearLayout) findViewById(R.id.rioResult);
                rio.setVisibility(View.VISIBLE);

                TextView rioResultText = (TextView) findViewById(R.id.rio_result);
                rioResultText.setText(String.valueOf(rioResult));

                TextView rioPointsText = (TextView) findViewById(R.id.rio_points);
                rioPointsText.setText(String.valueOf(rioPoints));
            }

            if (portugalCompleted == 2) {
                LinearLayout portugal = (LinearLayout) findViewById(R.id.portugalResult);
                portugal.setVisibility(View.VISIBLE);

                TextView portugalResultText = (TextView) findViewById(R.id.portugal_result);
                portugalResultText.setText(String.valueOf(portugalResult));

                TextView portugalPointsText = (TextView) findViewById(R.id.portugal_points);
                portugalPointsText.setText(String.valueOf(portugalPoints));
            }

            // The Jaws row shows the same two numbers that onCreate writes into the headline.
            if (jawsCompleted == 2) {
                LinearLayout jaws = (LinearLayout) findViewById(R.id.jawsResult);
                jaws.setVisibility(View.VISIBLE);

                TextView jawsResultText = (TextView) findViewById(R.id.jaws_result);
                jawsResultText.setText(String.valueOf(jaws_result));

                TextView jawsPointsText = (TextView) findViewById(R.id.jaws_points);
                jawsPointsText.setText(String.valueOf(jawsPoints));
            }

        }
    }
}
