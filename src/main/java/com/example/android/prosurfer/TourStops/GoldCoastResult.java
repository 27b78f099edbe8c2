/*
 * Shows the tour results after the Gold Coast heat: onCreate reads the tour table through
 * displayDatabaseInfo, then puts Gold Coast's place and points in the headline views.
 * displayDatabaseInfo reads ten rows in cursor order and always fills the first stop's line. Each
 * other stop's line is shown only when its contest column is 2, the value
 * GoldCoastHeat1.insertResult writes for a finished stop. Two button handlers open the league
 * standings and the tour schedule, leaving this screen on the back stack.
 */
package com.example.android.prosurfer.TourStops;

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

public class GoldCoastResult extends AppCompatActivity {

    /**
     * Created in onCreate before displayDatabaseInfo runs, which reads through it.
     */
    private TourDBHelper mTourDbHelper;
    /**
     * goldCoastPoints and goldCoast_result are filled from the fourth tour row by
     * displayDatabaseInfo. They stay 0 if the query returns no rows, so the screen then reads You
     * Placed 0.
     */
    int goldCoastPoints;
    /**
     * trestlesPoints and trestlesResult are filled from the first tour row and shown in that row's
     * line.
     */
    int trestlesPoints;
    int goldCoast_result;
    int trestlesResult;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout supplies every view the class sets, including the per-stop lines that
        // displayDatabaseInfo makes visible.
        setContentView(R.layout.activity_trestles_result);

        //To access our database, we instantiate our subclass of SQLiteOpenHelper
        //and pass the context, which is the current activity.
        mTourDbHelper = new TourDBHelper(this);

        //display database contents
        displayDatabaseInfo();

        // displayDatabaseInfo must run before this line, because it sets goldCoast_result and
        // goldCoastPoints, which these texts show.
        TextView placeView = (TextView) findViewById(R.id.trestlesPlace);
        placeView.setText("You Placed " + goldCoast_result);

        TextView pointsView = (TextView) findViewById(R.id.trestlesPoints);
        pointsView.setText("Your Points  " + goldCoastPoints);

        TextView contestName = (TextView) findViewById(R.id.result_name);
        contestName.setText("Gold Coast Result");

    }

    /*When the standings button is pressed, it will open the league standings screen*/
    public void openStandings(View v) {
        // Creating Intent for Contest Results Activity
        Intent intent = new Intent(GoldCoastResult.this, ContestResults.class);
        // Launching the activity
        startActivity(intent);
    }

    /*When the world tour button is pressed, it will open the world tour schedule screen*/
    public void openWorldTour(View v) {
        // Creating Intent for WorldTour Activity
        Intent intent = new Intent(GoldCoastResult.this, WorldTour.class);
        // Launching the activity
        startActivity(intent);
    }
    /*
     Helper method to display the tour results from the database in the onscreen views.
     */

    private void displayDatabaseInfo() {
        // Create and/or open a database to read from it
        SQLiteDatabase db = mTourDbHelper.getReadableDatabase();

        // Query the stop name, result, points and contest columns of every row in the tour table.
        String[] projection = {
                "stop_name",
                "result_value",
                "points_value",
                "contest",};

        // No ORDER BY is passed, so the reads below take rows in the order SQLite returns them.
        // The code treats the fourth as Gold Coast's, the stop GoldCoastHeat1.insertResult writes
        // under _id 4, and it reads ten rows without checking moveToNext.
        Cursor cursor = db.query(
                " tour",   // The table to query
                projection,            // The array of columns to return
                null,
                null,
                null,
                null,
                null);

        //variables to track which result should be shown on screen
        int contest2;
        // contest2 to contest10 hold each later row's contest flag; only the value 2 makes that
        // row's line visible.
        int contest3;
        int contest4;
        int contest5;
        int contest6;
        int contest7;
        int contest8;
        int contest9;
        int contest10;

        //Read the values from each row of the cursor
        if (cursor != null && cursor.getCount() > 0) {
            // Row 1 feeds trestlesResult and trestlesPoints and is shown whatever its contest
            // value.
            cursor.moveToFirst();
            String contestStop = cursor.getString(cursor.getColumnIndex("stop_name"));
            trestlesResult = cursor.getInt(cursor.getColumnIndex("result_value"));
            trestlesPoints = cursor.getInt(cursor.getColumnIndex("points_value"));
            int contest = cursor.getInt(cursor.getColumnIndex("contest"));
            //move to the second result
            cursor.moveToNext();
            String contestStop2 = cursor.getString(cursor.getColumnIndex("stop_name"));
            int results2 = cursor.getInt(cursor.getColumnIndex("result_value"));
            int points2 = cursor.getInt(cursor.getColumnIndex("points_value"));
            contest2 = cursor.getInt(cursor.getColumnIndex("contest"));
            //move to the third result
            cursor.moveToNext();
            String contestStop3 = cursor.getString(cursor.getColumnIndex("stop_name"));
            int results3 = cursor.getInt(cursor.getColumnIndex("result_value"));
            int points3 = cursor.getInt(cursor.getColumnIndex("points_value"));
            contest3 = cursor.getInt(cursor.getColumnIndex("contest"));
            //move to the fourth result
            cursor.moveToNext();
            String contestStop4 = cursor.getString(cursor.getColumnIndex("stop_name"));
            // This is the Gold Coast row: its result and points go into the fields that onCreate
            // shows, as well as into the gold line below.
            goldCoast_result = cursor.getInt(cursor.getColumnIndex("result_value"));
            goldCoastPoints = cursor.getInt(cursor.getColumnIndex("points_value"));
            contest4 = cursor.getInt(cursor.getColumnIndex("contest"));
            //move to the fifth result
            cursor.moveToNext();
            String contestStop5 = cursor.getString(cursor.getColumnIndex("stop_name"));
            int results5 = cursor.getInt(cursor.getColumnIndex("result_value"));
            int points5 = cursor.getInt(cursor.getColumnIndex("points_value"));
            contest5 = cursor.getInt(cursor.getColumnIndex("contest"));
            //move to the sixth result
            cursor.moveToNext();
            String contestStop6 = cursor.getString(cursor.getColumnIndex("stop_name"));
            int results6 = cursor.getInt(cursor.getColumnIndex("result_value"));
            int points6 = cursor.getInt(cursor.getColumnIndex("points_value"));
            contest6 = cursor.getInt(cursor.getColumnIndex("contest"));
            //move to the seventh result
            cursor.moveToNext();
            String contestStop7 = cursor.getString(cursor.getColumnIndex("stop_name"));
            int results7 = cursor.getInt(cursor.getColumnIndex("result_value"));
            int points7 = cursor.getInt(cursor.getColumnIndex("points_value"));
            contest7 = cursor.getInt(cursor.getColumnIndex("contest"));
            //move to the eighth result
            cursor.moveToNext();
            String contestStop8 = cursor.getString(cursor.getColumnIndex("stop_name"));
            int results8 = cursor.getInt(cursor.getColumnIndex("result_value"));
            int points8 = cursor.getInt(cursor.getColumnIndex("points_value"));
            contest8 = cursor.getInt(cursor.getColumnIndex("contest"));
            //move to the ninth result
            cursor.moveToNext();
            String contestStop9 = cursor.getString(cursor.getColumnIndex("stop_name"));
            int results9 = cursor.getInt(cursor.getColumnIndex("result_value"));
            int points9 = cursor.getInt(cursor.getColumnIndex("points_value"));
            contest9 = cursor.getInt(cursor.getColumnIndex("contest"));
            //move to the tenth result
            cursor.moveToNext();
            String contestStop10 = cursor.getString(cursor.getColumnIndex("stop_name"));
            int results10 = cursor.getInt(cursor.getColumnIndex("result_value"));
            int points10 = cursor.getInt(cursor.getColumnIndex("points_value"));
            contest10 = cursor.getInt(cursor.getColumnIndex("contest"));

            // Every value is copied into locals or fields before the cursor is closed, so the
            // display code below does not touch it.
            cursor.close();

            //display results

            //display the first results regardless
            TextView locationText = (TextView) findViewById(R.id.location);
            // Shown without any contest check, so the first stop's line appears even before any
            // stop is finished. With a null or empty cursor this whole block is skipped and the
            // views keep their layout text.
            locationText.setText(String.valueOf(contestStop));

            TextView resultsText = (TextView) findViewById(R.id.result);
            resultsText.setText(String.valueOf(trestlesResult));

            TextView pointsText = (TextView) findViewById(R.id.points);
            pointsText.setText(String.valueOf(trestlesPoints));

            // Each later stop follows one pattern: when its contest flag is 2, its line is made
            // visible and filled with its place and points. Example: after a lost Gold Coast heat,
            // row 4 holds contest 2, place 10 and points 1, so the gold line shows 10 and 1. Row
            // 5, set to contest 1 as the next stop, gets no such change.
            if (contest2 == 2) {
                LinearLayout pipeLayout = (LinearLayout) findViewById(R.id.pipeResult);
                pipeLayout.setVisibility(View.VISIBLE);
                TextView locationText2 = (TextView) findViewById(R.id.pipe_result);
                locationText2.setText(String.valueOf(results2));
                TextView resultsText2 = (TextView) findViewById(R.id.pipe_points);
                resultsText2.setText(String.valueOf(points2));
            }
            if (contest3 == 2) {
                LinearLayout jBayLayout = (LinearLayout) findViewById(R.id.jBayResult);
                jBayLayout.setVisibility(View.VISIBLE);
                TextView locationText2 = (TextView) findViewById(R.id.jBay_result);
                locationText2.setText(String.valueOf(results3));
                TextView resultsText2 = (TextView) findViewById(R.id.jBay_points);
                resultsText2.setText(String.valueOf(points3));
            }

            // Uses the fields rather than locals; these are the same values onCreate puts in the
            // headline.
            if (contest4 == 2) {
                LinearLayout goldCoastLayout = (LinearLayout) findViewById(R.id.goldResult);
                goldCoastLayout.setVisibility(View.VISIBLE);
                TextView locationText2 = (TextView) findViewById(R.id.gold_result);
                locationText2.setText(String.valueOf(goldCoast_result));
                TextView resultsText2 = (TextView) findViewById(R.id.gold_points);
                resultsText2.setText(String.valueOf(goldCoastPoints));
            }

            if (contest5 == 2) {
                LinearLayout keramasLayout = (LinearLayout) findViewById(R.id.keramasResult);
                keramasLayout.setVisibility(View.VISIBLE);
                TextView locationText2 = (TextView) findViewById(R.id.keramas_result);
                locationText2.setText(String.valueOf(results5));
                TextView resultsText2 = (TextView) findViewById(R.id.keramas_points);
                resultsText2.setText(String.valueOf(points5));
            }

            if (contest6 == 2) {
                LinearLayout teahupooLayout = (LinearLayout) findViewById(R.id.teahupooResult);
                teahupooLayout.setVisibility(View.VISIBLE);
                TextView locationText2 = (TextView) findViewById(R.id.teahupoo_result);
                locationText2.setText(String.valueOf(results6));
                TextView resultsText2 = (TextView) findViewById(R.id.teahupoo_points);
                resultsText2.setText(String.valueOf(points6));
            }

            if (contest7 == 2) {
                LinearLayout bellsLayout = (LinearLayout) findViewById(R.id.bellsResult);
                bellsLayout.setVisibility(View.VISIBLE);
                TextView locationText2 = (TextView) findViewById(R.id.bells_result);
                locationText2.setText(String.valueOf(results7));
                TextView resultsText2 = (TextView) findViewById(R.id.bells_points);
                resultsText2.setText(String.valueOf(points7));
            }

            if (contest8 == 2) {
                LinearLayout rioLayout = (LinearLayout) findViewById(R.id.rioResult);
                rioLayout.setVisibility(View.VISIBLE);
                TextView locationText2 = (TextView) findViewById(R.id.rio_result);
                locationText2.setText(String.valueOf(results8));
                TextView resultsText2 = (TextView) findViewById(R.id.rio_points);
                resultsText2.setText(String.valueOf(points8));
            }

            if (contest9 == 2) {
                LinearLayout portugalLayout = (LinearLayout) findViewById(R.id.portugalResult);
                portugalLayout.setVisibility(View.VISIBLE);
                TextView locationText2 = (TextView) findViewById(R.id.portugal_result);
                locationText2.setText(String.valueOf(results9));
                TextView resultsText2 = (TextView) findViewById(R.id.portugal_points);
                resultsText2.setText(String.valueOf(points9));
            }

            // Last of the nine flag checks; rows past the tenth are never read.
            if (contest10 == 2) {
                LinearLayout jawsLayout = (LinearLayout) findViewById(R.id.jawsResult);
                jawsLayout.setVisibility(View.VISIBLE);
                TextView locationText2 = (TextView) findViewById(R.id.jaws_result);
                locationText2.setText(String.valueOf(results10));
                TextView resultsText2 = (TextView) findViewById(R.id.jaws_points);
                resultsText2.setText(String.valueOf(points10));
            }

        }
    }
}
