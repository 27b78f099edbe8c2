/*
 * Shows the result screen after a Pipe heat. It reads every row of the tour table in query order,
 * treats the first row as the earlier stop and the second as Pipe, and fills a shared result
 * layout. Pipe's place and points are copied into fields so onCreate can put them in the header
 * after displayDatabaseInfo returns. The first stop's row is always shown, while each later stop's
 * section is made visible only when its contest column equals 2, the value PipeHeat1 writes after
 * a Pipe loss. Two buttons open the standings or the world tour screen without finishing this one.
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

public class PipeResult extends AppCompatActivity {

    private TourDBHelper mTourDbHelper;
    /**
     * Filled by displayDatabaseInfo; they stay 0 when the tour query returns no rows, so the
     * header then reads place 0 and 0 points.
     */
    int trestlesResult, pipe_result, pipePoints, trestlesPoints;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trestles_result);

        // Tour SQLiteOpenHelper Class
        mTourDbHelper = new TourDBHelper(this);

        // Must run before the header text is set, because it fills pipe_result and pipePoints.
        displayDatabaseInfo();

        TextView contestName = findViewById(R.id.result_name);
        contestName.setText("Pipe" + " " + "Result");

        // The layout is shared with the first stop's result screen, so its trestlesPlace and
        // trestlesPoints views hold Pipe's values here.
        TextView contestPlace = findViewById(R.id.trestlesPlace);
        contestPlace.setText("You Placed" + " "+ pipe_result);

        TextView contestPoints = findViewById(R.id.trestlesPoints);
        contestPoints.setText("Your Points " +" " + pipePoints);
    }

    /**
     * Starts the standings screen on top of this one; this activity is not finished, so Back
     * returns here.
     */
    public void openStandings(View view) {
        Intent intent1 = new Intent(this, ContestResults.class);
        startActivity(intent1);
    }

    /**
     * Same pattern as openStandings, for the world tour screen.
     */
    public void openWorldTour(View view) {
        Intent intent1 = new Intent(this, WorldTour.class);
        startActivity(intent1);
    }

    /**
     * Reads the tour rows by position, not by stop_name: row 1 is the first stop, row 2 is Pipe,
     * and eight more stops follow in a fixed order, ten reads in all. For each stop it keeps
     * result_value, points_value and contest in locals, and only the first two rows also set
     * fields.
     */
    private void displayDatabaseInfo() {
        // Create and/or open a database to read from it
        SQLiteDatabase db  = mTourDbHelper.getReadableDatabase();

        // Define a projection that specifies which columns from the database
        // you will actually use after this query.
        String[] projection = {
                "stop_name",
                "result_value",
                "points_value",
                "contest"};


        // Perform a query on the tour table
        Cursor cursor = db.query(
                " tour",               // The table to query
                projection,            // The columns to return
                null,                  // The columns for the WHERE clause
                null,                  // The values for the WHERE clause
                null,                  // Don't group the rows
                null,                  // Don't filter by row groups
                null);                 // The sort order


        // One place, points and contest value per later stop, used only inside the non-empty
        // branch below.
        int jawsResult, jawsPoints, jawsContest, jBayResult, jBayPoints;
        int jBayContest, goldResult, goldPoints, goldContest;
        int keramasResult, keramasPoints, keramasContest, bellsResult, rioResult;
        int bellsPoints, bellsContest, rioPoints, rioContest;
        int portugalResult, portugalPoints, portugalContest;
        int teahupooResult, teahupooPoints, teahupooContest;
        String stop;
        int result;
        int points;

        // With no rows, every view keeps its layout state and the fields stay at 0.
        if (cursor != null && cursor.getCount() > 0) {
            // Each row's meaning comes only from its position in the result, so a table returned
            // in another order would put values under the wrong stops.
            cursor.moveToFirst();
            stop = cursor.getString(cursor.getColumnIndex("stop_name"));
            result = cursor.getInt(cursor.getColumnIndex("result_value"));
            trestlesResult= result;
            points = cursor.getInt(cursor.getColumnIndex("points_value"));
            trestlesPoints = points;
            int contest = cursor.getInt(cursor.getColumnIndex("contest"));

            // PipeHeat1.insertResult writes row _id 2; this read takes the second row the query
            // returns.
            cursor.moveToNext();
            String pipeStop = cursor.getString(cursor.getColumnIndex("stop_name"));
            result = cursor.getInt(cursor.getColumnIndex("result_value"));
            pipe_result = result;
            points = cursor.getInt(cursor.getColumnIndex("points_value"));
            pipePoints = points;
            int contest2 = cursor.getInt(cursor.getColumnIndex("contest"));

            cursor.moveToNext();
            String jBayStop = cursor.getString(cursor.getColumnIndex("stop_name"));
            jBayResult = cursor.getInt(cursor.getColumnIndex("result_value"));
            jBayPoints = cursor.getInt(cursor.getColumnIndex("points_value"));
            jBayContest = cursor.getInt(cursor.getColumnIndex("contest"));

            cursor.moveToNext();
            String goldStop = cursor.getString(cursor.getColumnIndex("stop_name"));
            goldResult = cursor.getInt(cursor.getColumnIndex("result_value"));
            goldPoints = cursor.getInt(cursor.getColumnIndex("points_value"));
            goldContest = cursor.getInt(cursor.getColumnIndex("contest"));

            cursor.moveToNext();
            String keramasStop = cursor.getString(cursor.getColumnIndex("stop_name"));
            keramasResult = cursor.getInt(cursor.getColumnIndex("result_value"));
            keramasPoints = cursor.getInt(cursor.getColumnIndex("points_value"));
            keramasContest = cursor.getInt(cursor.getColumnIndex("contest"));

            cursor.moveToNext();
            String teahupooStop = cursor.getString(cursor.getColumnIndex("stop_name"));
            teahupooResult = cursor.getInt(cursor.getColumnIndex("result_value"));
            teahupooPoints = cursor.getInt(cursor.getColumnIndex("points_value"));
            teahupooContest = cursor.getInt(cursor.getColumnIndex("contest"));

            cursor.moveToNext();
            String bellsStop = cursor.getString(cursor.getColumnIndex("stop_name"));
            bellsResult = cursor.getInt(cursor.getColumnIndex("result_value"));
            bellsPoints = cursor.getInt(cursor.getColumnIndex("points_value"));
            bellsContest = cursor.getInt(cursor.getColumnIndex("contest"));

            cursor.moveToNext();
            String rioStop = cursor.getString(cursor.getColumnIndex("stop_name"));
            rioResult = cursor.getInt(cursor.getColumnIndex("result_value"));
            rioPoints = cursor.getInt(cursor.getColumnIndex("points_value"));
            rioContest = cursor.getInt(cursor.getColumnIndex("contest"));

            cursor.moveToNext();
            String portugalStop = cursor.getString(cursor.getColumnIndex("stop_name"));
            portugalResult = cursor.getInt(cursor.getColumnIndex("result_value"));
            portugalPoints = cursor.getInt(cursor.getColumnIndex("points_value"));
            portugalContest = cursor.getInt(cursor.getColumnIndex("contest"));

            cursor.moveToNext();
            String jawsStop = cursor.getString(cursor.getColumnIndex("stop_name"));
            jawsResult = cursor.getInt(cursor.getColumnIndex("result_value"));
            jawsPoints = cursor.getInt(cursor.getColumnIndex("points_value"));
            jawsContest = cursor.getInt(cursor.getColumnIndex("contest"));

            // The cursor is closed once all ten rows are read, because everything used below is
            // already in locals and fields.
            cursor.close();

            // Display Results for the first stop
            TextView location = findViewById(R.id.location);
            // The first stop is shown with no contest check, unlike every section below.
            location.setText(String.valueOf(stop));

            TextView stopResult = findViewById(R.id.result);
            stopResult.setText(String.valueOf(trestlesResult));

            TextView overallPoints = findViewById(R.id.points);
            overallPoints.setText(String.valueOf(trestlesPoints));


            //display Results for Stop 2 if Contest is two
            if (contest2 == 2) {
                // contest2 is 2 once PipeHeat1.insertResult has run, so after a Pipe loss this
                // section becomes visible; any other value leaves its visibility as the layout
                // sets it.
                LinearLayout pipeLayout = findViewById(R.id.pipeResult);
                pipeLayout.setVisibility(View.VISIBLE);

                TextView pipeResultTextView = findViewById(R.id.pipe_result);
                pipeResultTextView.setText(String.valueOf(pipe_result));

                TextView pipePointsTextView = findViewById(R.id.pipe_points);
                pipePointsTextView.setText(String.valueOf(pipePoints));
            }
            //display Results for Stop 3 if Contest is two
            if (jBayContest == 2) {
                // A contest value of 1, as PipeHeat1 writes for row _id 3, fails this test, so
                // that stop keeps its layout visibility.
                LinearLayout jBayLayout = findViewById(R.id.jBayResult);
                jBayLayout.setVisibility(View.VISIBLE);

                TextView jBayResultTextView = findViewById(R.id.jBay_result);
                jBayResultTextView.setText(String.valueOf(jBayResult));

                TextView jBayPointsTextView = findViewById(R.id.jBay_points);
                jBayPointsTextView.setText(String.valueOf(jBayPoints));
            }
            //display Results for Stop 4 if Contest is two
            if (goldContest == 2) {
                // Same contest == 2 test for the fourth row's stop.
                LinearLayout goldLayout = findViewById(R.id.goldResult);
                goldLayout.setVisibility(View.VISIBLE);

                TextView goldResultTextView = findViewById(R.id.gold_result);
                goldResultTextView.setText(String.valueOf(goldResult));

                TextView goldPointsTextView = findViewById(R.id.gold_points);
                goldPointsTextView.setText(String.valueOf(goldPoints));
            }
            //display Results for Stop 5 if Contest is two
            if (keramasContest == 2) {
                LinearLayout keramasLayout = findViewById(R.id.keramasResult);
                keramasLayout.setVisibility(View.VISIBLE);

                TextView keramasResultTextView = findViewById(R.id.keramas_result);
                keramasResultTextView.setText(String.valueOf(keramasResult));

                TextView keramasPointsTextView = findViewById(R.id.keramas_points);
                keramasPointsTextView.setText(String.valueOf(keramasPoints));
            }
            //display Results for Stop 6 if Contest is two
            if (teahupooContest == 2) {
                // The sixth row fills the section with the teahupoo ids, even though its locals
                // are declared after the keramas group.
                LinearLayout  teahupooLayout = findViewById(R.id.teahupooResult);
                teahupooLayout.setVisibility(View.VISIBLE);

                TextView teahupooResultTextView = findViewById(R.id.teahupoo_result);
                teahupooResultTextView.setText(String.valueOf(teahupooResult));

                TextView  teahupoo_pointsTextView= findViewById(R.id.teahupoo_points);
                teahupoo_pointsTextView.setText(String.valueOf(teahupooPoints));
            }
            //display Results for Stop 7 if Contest is two
            if (bellsContest == 2) {
                LinearLayout bellsLayout = findViewById(R.id.bellsResult);
                bellsLayout.setVisibility(View.VISIBLE);

                TextView bellsResultTextView = findViewById(R.id.bells_result);
                bellsResultTextView.setText(String.valueOf(bellsResult));

                TextView bellsPointsTextView = findViewById(R.id.bells_points);
                bellsPointsTextView.setText(String.valueOf(bellsPoints));
            }
            //display Results for Stop 8 if Contest is two
            if (rioContest == 2) {
                LinearLayout rioLayout = findViewById(R.id.rioResult);
                rioLayout.setVisibility(View.VISIBLE);

                TextView rioResultTextView = findViewById(R.id.rio_result);
                rioResultTextView.setText(String.valueOf(rioResult));

                TextView rioPointsTextView = findViewById(R.id.rio_points);
                rioPointsTextView.setText(String.valueOf(rioPoints));
            }
            //display Results for Stop 9 if Contest is two
            if (portugalContest == 2) {
                LinearLayout portugalLayout = findViewById(R.id.portugalResult);
                portugalLayout.setVisibility(View.VISIBLE);

                TextView portugalResultTextView = findViewById(R.id.portugal_result);
                portugalResultTextView.setText(String.valueOf(portugalResult));

                TextView portugalPointsTextView = findViewById(R.id.portugal_points);
                portugalPointsTextView.setText(String.valueOf(portugalPoints));
            }
            //display Results for Stop 10 if Contest is two
            if (jawsContest == 2) {
                // The tenth and last row follows the same rule; its values are shown only when its
                // contest column is 2.
                LinearLayout jawsLayout = findViewById(R.id.jawsResult);
                jawsLayout.setVisibility(View.VISIBLE);

                TextView jawsResultTextView = findViewById(R.id.jaws_result);
                jawsResultTextView.setText(String.valueOf(jawsResult));

                TextView jawsPointsTextView = findViewById(R.id.jaws_points);
                jawsPointsTextView.setText(String.valueOf(jawsPoints));
            }
        }
    }
}
