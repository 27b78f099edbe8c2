/*
 * Shows the player's J Bay place and points plus a table of stop results, all read from the tour
 * table. onCreate calls displayDatabaseInfo before filling the J Bay place and points views, since
 * that method sets the fields they show. The first row is always displayed; each later stop row
 * appears only when its contest flag is 2, the value the heat screen writes for a finished stop.
 * Two buttons open the standings or the world tour screen on top of this one.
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

public class JBayResult extends AppCompatActivity {

    /**
     * Created in onCreate and used only by displayDatabaseInfo to open the database for reading.
     */
    private TourDBHelper mTourDbHelper;

    /**
     * J Bay points and place, taken from the third row of the tour table; both stay 0 when the
     * table has no rows.
     */
    int jbayPoints;
    int jbay_result;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the trestles result layout, so the J Bay headline values go into views with
        // trestles ids.
        setContentView(R.layout.activity_trestles_result);

        // Call method to make a reference to TourDBHelper which accesses a database related to the location
        mTourDbHelper = new TourDBHelper(this);

        // Call the displayDatabaseInfo method
        displayDatabaseInfo();

        // Set the contest name and the J Bay place and points
        TextView contestName = (TextView) findViewById(R.id.result_name);
        // The J Bay place and points below are read only after displayDatabaseInfo has run,
        // because the fields would still be 0 before it.
        contestName.setText("J Bay Result");

        TextView jBayPlace = (TextView) findViewById(R.id.trestlesPlace);
        jBayPlace.setText("You Placed " + jbay_result);

        TextView jBayPoints = (TextView) findViewById(R.id.trestlesPoints);
        jBayPoints.setText("Your Points  " + jbayPoints);

    }

    /**
     * Starts the standings screen without finishing this one, so Back returns here.
     */
    public void openStandings(View view) {
        Intent standings = new Intent(JBayResult.this, ContestResults.class);
        startActivity(standings);
    }

    /**
     * Starts the world tour screen without finishing this one, so Back returns here.
     */
    public void openWorldTour(View view) {
        Intent worldTour = new Intent(JBayResult.this, WorldTour.class);
        startActivity(worldTour);
    }

    /**
     * Reads ten rows of the tour table and takes each row's position as its stop: the third row is
     * treated as J Bay. That matches the _id 3 row the heat screen writes when rows come back in
     * _id order. Once any row exists, all ten reads follow, so the table must hold at least ten
     * rows.
     */
    private void displayDatabaseInfo() {
        // Create and/or open a database to read from it
        SQLiteDatabase db = mTourDbHelper.getReadableDatabase();

        // Query all rows of the tour table, one row per tour stop.
        String[] projection = {
                "stop_name",
                "result_value",
                "points_value",
                "contest" };

        // No selection and no sort order are passed, so every row comes back in the order SQLite
        // returns it, and each read below depends on that order.
        Cursor cursor = db.query(
                " tour", // The table to query
                projection,                // The columns to return
                null,                  // The columns for the WHERE clause
                null,              // The values for the WHERE clause
                null,                  // Don't group the rows
                null,                  // Don't filter by row groups
                null);                   // The sort order

        // Read every stop's result if the tour table has rows
        if (cursor != null && cursor.getCount() > 0) {

            // First stop data
            cursor.moveToFirst();
            // The first stop has no contest check; its location, result and points are always
            // shown further down.
            String supertubesLocation = cursor.getString(cursor.getColumnIndex("stop_name"));
            int supertubesResultValue = cursor.getInt(cursor.getColumnIndex("result_value"));
            int supertubesPointsValue = cursor.getInt(cursor.getColumnIndex("points_value"));
            int supertubesContestValue = cursor.getInt(cursor.getColumnIndex("contest"));

            // Pipe Data
            cursor.moveToNext();
            String pipeLocation = cursor.getString(cursor.getColumnIndex("stop_name"));
            int pipeResult = cursor.getInt(cursor.getColumnIndex("result_value"));
            int pipePoints = cursor.getInt(cursor.getColumnIndex("points_value"));
            int pipeContest = cursor.getInt(cursor.getColumnIndex("contest"));

            // J Bay Data
            cursor.moveToNext();
            String jBayLocation = cursor.getString(cursor.getColumnIndex("stop_name"));
            // J Bay's place and points go into fields, not locals, so onCreate can show them after
            // this method returns.
            jbay_result = cursor.getInt(cursor.getColumnIndex("result_value"));
            jbayPoints = cursor.getInt(cursor.getColumnIndex("points_value"));
            int jBayContest = cursor.getInt(cursor.getColumnIndex("contest"));

            // Gold Coast Data
            cursor.moveToNext();
            String goldLocation = cursor.getString(cursor.getColumnIndex("stop_name"));
            int goldResult = cursor.getInt(cursor.getColumnIndex("result_value"));
            int goldPoints = cursor.getInt(cursor.getColumnIndex("points_value"));
            int goldContest = cursor.getInt(cursor.getColumnIndex("contest"));

            // Keramas Data
            cursor.moveToNext();
            String keramasLocation = cursor.getString(cursor.getColumnIndex("stop_name"));
            int keramasResult = cursor.getInt(cursor.getColumnIndex("result_value"));
            int keramasPoints = cursor.getInt(cursor.getColumnIndex("points_value"));
            int keramasContest = cursor.getInt(cursor.getColumnIndex("contest"));

            // Teahupoo Data
            cursor.moveToNext();
            String teahupooLocation = cursor.getString(cursor.getColumnIndex("stop_name"));
            int teahupooResult = cursor.getInt(cursor.getColumnIndex("result_value"));
            int teahupooPoints = cursor.getInt(cursor.getColumnIndex("points_value"));
            int teahupooContest = cursor.getInt(cursor.getColumnIndex("contest"));

            // Bells Data
            cursor.moveToNext();
            String bellsLocation = cursor.getString(cursor.getColumnIndex("stop_name"));
            int bellsResult = cursor.getInt(cursor.getColumnIndex("result_value"));
            int bellsPoints = cursor.getInt(cursor.getColumnIndex("points_value"));
            int bellsContest = cursor.getInt(cursor.getColumnIndex("contest"));

            // Rio Data
            cursor.moveToNext();
            String rioLocation = cursor.getString(cursor.getColumnIndex("stop_name"));
            int rioResult = cursor.getInt(cursor.getColumnIndex("result_value"));
            int rioPoints = cursor.getInt(cursor.getColumnIndex("points_value"));
            int rioContest = cursor.getInt(cursor.getColumnIndex("contest"));

            // Portugal Data
            cursor.moveToNext();
            String portugalLocation = cursor.getString(cursor.getColumnIndex("stop_name"));
            int portugalResult = cursor.getInt(cursor.getColumnIndex("result_value"));
            int portugalPoints = cursor.getInt(cursor.getColumnIndex("points_value"));
            int portugalContest = cursor.getInt(cursor.getColumnIndex("contest"));

            // Jaws Data
            cursor.moveToNext();
            String jawsLocation = cursor.getString(cursor.getColumnIndex("stop_name"));
            int jawsResult = cursor.getInt(cursor.getColumnIndex("result_value"));
            int jawsPoints = cursor.getInt(cursor.getColumnIndex("points_value"));
            int jawsContest = cursor.getInt(cursor.getColumnIndex("contest"));

            // Close the cursor to release its resources.
            cursor.close();

            // Find the TextViews for first meet location, result, and points
            TextView firstMeetLocationTextView = (TextView) findViewById(R.id.location);
            // The first row's values fill the location, result and points views, which are shown
            // without any contest check.
            firstMeetLocationTextView.setText(String.valueOf(supertubesLocation));

            TextView firstMeetResultTextView = (TextView) findViewById(R.id.result);
            firstMeetResultTextView.setText(String.valueOf(supertubesResultValue));

            TextView firstMeetPointsTextView = (TextView) findViewById(R.id.points);
            firstMeetPointsTextView.setText(String.valueOf(supertubesPointsValue));

            // Check if user has contested pipe masters
            if (pipeContest == 2) {
                // Display pipe masters linear layout
                LinearLayout pipeMastersLayout = (LinearLayout) findViewById(R.id.pipeResult);
                // A stop's row layout is made visible only when its contest flag is 2; for any
                // other value this method leaves the layout's visibility unchanged.
                pipeMastersLayout.setVisibility(View.VISIBLE);

                TextView pipeMastersLocationTextView = (TextView) findViewById(R.id.pipe_result);
                // The pipe_result view gets the place and the pipe_points view gets the points,
                // the same split every block below uses.
                pipeMastersLocationTextView.setText(String.valueOf(pipeResult));
                TextView pipeMastersResultTextView = (TextView) findViewById(R.id.pipe_points);
                pipeMastersResultTextView.setText(String.valueOf(pipePoints));
            }

            // Check if user has contested j bay
            if (jBayContest == 2) {
                // Display j bay linear layout
                LinearLayout jBayLayout = (LinearLayout) findViewById(R.id.jBayResult);
                jBayLayout.setVisibility(View.VISIBLE);

                TextView jBayLocationTextView = (TextView) findViewById(R.id.jBay_result);
                // J Bay shows the fields read above, so its table row and the headline views at
                // the top show the same numbers.
                jBayLocationTextView.setText(String.valueOf(jbay_result));
                TextView jBayResultTextView = (TextView) findViewById(R.id.jBay_points);
                jBayResultTextView.setText(String.valueOf(jbayPoints));
            }

            // Check if user has contested gold coast
            if (goldContest == 2) {
                // Display gold coast linear layout
                LinearLayout goldCoastLayout = (LinearLayout) findViewById(R.id.goldResult);
                // Each block follows the same pattern with its own view ids; adding a stop needs
                // its row read above, a block here and matching ids in the layout.
                goldCoastLayout.setVisibility(View.VISIBLE);

                TextView goldCoastLocationTextView = (TextView) findViewById(R.id.gold_result);
                goldCoastLocationTextView.setText(String.valueOf(goldResult));
                TextView goldCoastResultTextView = (TextView) findViewById(R.id.gold_points);
                goldCoastResultTextView.setText(String.valueOf(goldPoints));
            }

            // Check if user has contested keramas
            if (keramasContest == 2) {
                // Display keramas linear layout
                LinearLayout keramasLayout = (LinearLayout) findViewById(R.id.keramasResult);
                keramasLayout.setVisibility(View.VISIBLE);

                TextView keramasLocationTextView = (TextView) findViewById(R.id.keramas_result);
                keramasLocationTextView.setText(String.valueOf(keramasResult));
                TextView keramasResultTextView = (TextView) findViewById(R.id.keramas_points);
                keramasResultTextView.setText(String.valueOf(keramasPoints));
            }

            // Check if user has contested teahupoo
            if (teahupooContest == 2) {
                // Display teahupoo linear layout
                LinearLayout teahupooLayout = (LinearLayout) findViewById(R.id.teahupooResult);
                teahupooLayout.setVisibility(View.VISIBLE);

                TextView teahupooLocationTextView = (TextView) findViewById(R.id.teahupoo_result);
                teahupooLocationTextView.setText(String.valueOf(teahupooResult));
                TextView teahupooResultTextView = (TextView) findViewById(R.id.teahupoo_points);
                teahupooResultTextView.setText(String.valueOf(teahupooPoints));
            }

            // Check if user has contested bells
            if (bellsContest == 2) {
                // Display bells linear layout
                LinearLayout bellsLayout = (LinearLayout) findViewById(R.id.bellsResult);
                bellsLayout.setVisibility(View.VISIBLE);

                TextView bellsLocationTextView = (TextView) findViewById(R.id.bells_result);
                bellsLocationTextView.setText(String.valueOf(bellsResult));
                TextView bellsResultTextView = (TextView) findViewById(R.id.bells_points);
                bellsResultTextView.setText(String.valueOf(bellsPoints));
            }

            // Check if user has contested rio
            if (rioContest == 2) {
                // Display rio linear layout
                LinearLayout rioLayout = (LinearLayout) findViewById(R.id.rioResult);
                rioLayout.setVisibility(View.VISIBLE);

                TextView rioLocationTextView = (TextView) findViewById(R.id.rio_result);
                rioLocationTextView.setText(String.valueOf(rioResult));
                TextView rioResultTextView = (TextView) findViewById(R.id.rio_points);
                rioResultTextView.setText(String.valueOf(rioPoints));
            }

            // Check if user has contested portugal
            if (portugalContest == 2) {
                // Display portugal linear layout
                LinearLayout portugalLayout = (LinearLayout) findViewById(R.id.portugalResult);
                portugalLayout.setVisibility(View.VISIBLE);

                TextView portugalLocationTextView = (TextView) findViewById(R.id.portugal_result);
                portugalLocationTextView.setText(String.valueOf(portugalResult));
                TextView portugalResultTextView = (TextView) findViewById(R.id.portugal_points);
                portugalResultTextView.setText(String.valueOf(portugalPoints));
            }

            // Check if user has contested jaws
            if (jawsContest == 2) {
                // Display jaws linear layout
                LinearLayout jawsLayout = (LinearLayout) findViewById(R.id.jawsResult);
                // Jaws is the tenth row read, the last one this method expects to find in the tour
                // table.
                jawsLayout.setVisibility(View.VISIBLE);

                TextView jawsLocationTextView = (TextView) findViewById(R.id.jaws_result);
                jawsLocationTextView.setText(String.valueOf(jawsResult));
                TextView jawsResultTextView = (TextView) findViewById(R.id.jaws_points);
                jawsResultTextView.setText(String.valueOf(jawsPoints));
            }

        }
    }
}
