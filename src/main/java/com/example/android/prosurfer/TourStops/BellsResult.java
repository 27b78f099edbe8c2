/*
 * Shows the player's Bells place and points, and lists each tour stop whose row is marked contest
 * 2. onCreate calls displayDatabaseInfo first. That method reads the first ten tour rows in query
 * order and reveals the matching result lines. The Bells headline is then set from the seventh
 * row's values, and two click handlers open the standings or world tour screen on top of this one.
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

public class BellsResult extends AppCompatActivity {

    /**
     * Values of the first row returned, shown in the location, result and points views; they stay
     * 0 if the table is empty.
     */
    int trestlesResult;
    int trestlesPoints;

    private TourDBHelper mTourDbHelper;
    /**
     * Taken from the seventh row in query order; used for both the headline and the Bells line.
     */
    int bells_result;
    int bellsPoints;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the Trestles result layout; only the texts set below make it a Bells screen.
        setContentView(R.layout.activity_trestles_result);

        mTourDbHelper = new TourDBHelper(this);

        // Display current      database content
        displayDatabaseInfo();

        TextView trestlesResult = findViewById(R.id.trestlesPlace);
        // Depends on displayDatabaseInfo having run above; with an empty tour table this reads You
        // Placed 0.
        trestlesResult.setText("You Placed " + bells_result);

        TextView resultName = findViewById(R.id.trestlesPoints);
        resultName.setText("Your Points  " + bellsPoints);

        TextView resultLocation = findViewById(R.id.result_name);
        resultLocation.setText("Bells Beach Result");



    }


    /**
     * onClick targets. Neither one finishes this screen, so Back from the standings or the tour
     * returns here.
     */
    public void openStandings(View view) {

            Intent openContestResults = new Intent(this, ContestResults.class);
            startActivity(openContestResults);
        }


        public void openWorldTour(View view) {

        Intent openWorldTour = new Intent(this, WorldTour.class);
        startActivity(openWorldTour);
    }


    /**
     * Walks the cursor with moveToNext and no sort order, so each block's meaning rests on the
     * table's row order, from the first stop through row 7 for Bells to row 10. The first row is
     * always shown. Rows 2 to 10 show only when their contest column is 2, which BellsHeat1 sets
     * on row 7 after a loss.
     */
    private void displayDatabaseInfo() {

        SQLiteDatabase db = mTourDbHelper.getReadableDatabase();


        String[] projection = {
                "stop_name",
                "result_value",
                "points_value",
                "contest"};

        Cursor cursor = db.query(" tour",   // The table to query
                projection,            // The array of columns to return (pass null to get all)
                null,                // The columns for the WHERE clause
                null,            // The values for the WHERE clause
                null,                  // don't group the rows
                null,                   // don't filter by row groups
                null);                 // The sort order


        // Everything below, including the view updates, runs only when the query returned rows.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            // Only the first row's stop name is kept, for the location view; the other rows' names
            // are read and dropped.
            String id = cursor.getString(cursor.getColumnIndex("stop_name"));
            trestlesResult = cursor.getInt(cursor.getColumnIndex("result_value"));
            trestlesPoints = cursor.getInt(cursor.getColumnIndex("points_value"));
            cursor.getInt(cursor.getColumnIndex("contest"));

            cursor.moveToNext();
            cursor.getString(cursor.getColumnIndex("stop_name"));
            int result = cursor.getInt(cursor.getColumnIndex("result_value"));
            int points = cursor.getInt(cursor.getColumnIndex("points_value"));
            int contest2 = cursor.getInt(cursor.getColumnIndex("contest"));

            cursor.moveToNext();
            cursor.getString(cursor.getColumnIndex("stop_name"));
            int result3 = cursor.getInt(cursor.getColumnIndex("result_value"));
            int points3 = cursor.getInt(cursor.getColumnIndex("points_value"));
            int contest3 = cursor.getInt(cursor.getColumnIndex("contest"));

            cursor.moveToNext();
            cursor.getString(cursor.getColumnIndex("stop_name"));
            int result4 = cursor.getInt(cursor.getColumnIndex("result_value"));
            int points4 = cursor.getInt(cursor.getColumnIndex("points_value"));
            int contest4 = cursor.getInt(cursor.getColumnIndex("contest"));

            cursor.moveToNext();
            cursor.getString(cursor.getColumnIndex("stop_name"));
            int result5 = cursor.getInt(cursor.getColumnIndex("result_value"));
            int points5 = cursor.getInt(cursor.getColumnIndex("points_value"));
            int contest5 = cursor.getInt(cursor.getColumnIndex("contest"));

            cursor.moveToNext();
            cursor.getString(cursor.getColumnIndex("stop_name"));
            int result6 = cursor.getInt(cursor.getColumnIndex("result_value"));
            int points6 = cursor.getInt(cursor.getColumnIndex("points_value"));
            int contest6 = cursor.getInt(cursor.getColumnIndex("contest"));

            // Seventh row: its values fill the fields that onCreate shows in the headline.
            cursor.moveToNext();
            cursor.getString(cursor.getColumnIndex("stop_name"));
            bells_result = cursor.getInt(cursor.getColumnIndex("result_value"));
            bellsPoints = cursor.getInt(cursor.getColumnIndex("points_value"));
            int contest7 = cursor.getInt(cursor.getColumnIndex("contest"));

            cursor.moveToNext();
            cursor.getString(cursor.getColumnIndex("stop_name"));
            int result8 = cursor.getInt(cursor.getColumnIndex("result_value"));
            int points8 = cursor.getInt(cursor.getColumnIndex("points_value"));
            int contest8 = cursor.getInt(cursor.getColumnIndex("contest"));

            cursor.moveToNext();
            cursor.getString(cursor.getColumnIndex("stop_name"));
            int result9 = cursor.getInt(cursor.getColumnIndex("result_value"));
            int points9 = cursor.getInt(cursor.getColumnIndex("points_value"));
            int contest9 = cursor.getInt(cursor.getColumnIndex("contest"));

            cursor.moveToNext();
            cursor.getString(cursor.getColumnIndex("stop_name"));
            int result10 = cursor.getInt(cursor.getColumnIndex("result_value"));
            int points10 = cursor.getInt(cursor.getColumnIndex("points_value"));
            int contest10 = cursor.getInt(cursor.getColumnIndex("contest"));

            cursor.close();


            // The first row's values are shown without any contest check.
            TextView location = findViewById(R.id.location);
            location.setText(String.valueOf(id));

            TextView result_value = findViewById(R.id.result);
            result_value.setText(String.valueOf(trestlesResult));

            TextView rPoints = findViewById(R.id.points);
            rPoints.setText(String.valueOf(trestlesPoints));



            //Second Result used when its in use
            if (contest2 == 2) {

                // Only VISIBLE is ever set; when contest is not 2, the line keeps whatever
                // visibility the layout gives it.
                LinearLayout pipeResult = findViewById(R.id.pipeResult);
                pipeResult.setVisibility(View.VISIBLE);

                TextView pipe_result = findViewById(R.id.pipe_result);
                pipe_result.setText(String.valueOf(result));

                TextView pipe_points = findViewById(R.id.pipe_points);
                pipe_points.setText(String.valueOf(points));
            }

            if (contest3 == 2) {

                LinearLayout jBayResult = findViewById(R.id.jBayResult);
                jBayResult.setVisibility(View.VISIBLE);

                TextView jBay_result = findViewById(R.id.jBay_result);
                jBay_result.setText(String.valueOf(result3));

                TextView jBay_points = findViewById(R.id.jBay_points);
                jBay_points.setText(String.valueOf(points3));


            }

            if (contest4 == 2) {

                LinearLayout goldResult = findViewById(R.id.goldResult);
                goldResult.setVisibility(View.VISIBLE);

                TextView gold_result = findViewById(R.id.gold_result);
                gold_result.setText(String.valueOf(result4));

                TextView gold_points = findViewById(R.id.gold_points);
                gold_points.setText(String.valueOf(points4));

            }

            if (contest5 == 2) {

                LinearLayout keramasResult = findViewById(R.id.keramasResult);
                keramasResult.setVisibility(View.VISIBLE);

                TextView keramas_result = findViewById(R.id.keramas_result);
                keramas_result.setText(String.valueOf(result5));

                TextView keramas_points = findViewById(R.id.keramas_points);
                keramas_points.setText(String.valueOf(points5));

            }

            if (contest6 == 2) {

                LinearLayout teahupooResult = findViewById(R.id.teahupooResult);
                teahupooResult.setVisibility(View.VISIBLE);

                TextView teahupoo_result = findViewById(R.id.teahupoo_result);
                teahupoo_result .setText(String.valueOf(result6));

                TextView teahupoo_points = findViewById(R.id.teahupoo_points);
                teahupoo_points.setText(String.valueOf(points6));

            }

            // Bells line, revealed once BellsHeat1 marks row 7 with contest 2. The local TextView
            // named bells_result shadows the field, hence this.bells_result below.
            if (contest7 == 2) {

                LinearLayout bellsResult = findViewById(R.id.bellsResult);
                bellsResult.setVisibility(View.VISIBLE);

                TextView bells_result = findViewById(R.id.bells_result);
                bells_result.setText(String.valueOf(this.bells_result));

                TextView bells_points = findViewById(R.id.bells_points);
                bells_points.setText(String.valueOf(bellsPoints));

            }

            // BellsHeat1 sets row 8 to contest 1, so a Bells loss alone does not reveal this line.
            if (contest8 == 2) {

                LinearLayout rioResult = findViewById(R.id.rioResult);
                rioResult.setVisibility(View.VISIBLE);

                TextView rio_result = findViewById(R.id.rio_result);
                rio_result.setText(String.valueOf(result8));

                TextView rio_points = findViewById(R.id.rio_points);
                rio_points.setText(String.valueOf(points8));

            }

            if (contest9 == 2) {

                LinearLayout portugalResult = findViewById(R.id.portugalResult);
                portugalResult.setVisibility(View.VISIBLE);

                TextView portugal_result = findViewById(R.id.portugal_result);
                portugal_result.setText(String.valueOf(result9));

                TextView portugal_points = findViewById(R.id.portugal_points);
                portugal_points.setText(String.valueOf(points9));


            }

            if (contest10 == 2) {

                LinearLayout jawsResult = findViewById(R.id.jawsResult);
                jawsResult.setVisibility(View.VISIBLE);

                TextView jaws_result = findViewById(R.id.jaws_result);
                jaws_result.setText(String.valueOf(result10));

                TextView jaws_points = findViewById(R.id.jaws_points);
                jaws_points.setText(String.valueOf(points10));

            }

        }


}

}
