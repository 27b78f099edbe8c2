/*
 * Shows the player's tour results after a lost Portugal heat. onCreate opens the tour database and
 * lets displayDatabaseInfo read every tour row into views and fields. It then prints the Portugal
 * place and points that were found. The first row's result is always shown, and each later stop's
 * block is shown only when its contest column is 2, the value PortugalHeat1 writes when it records
 * a result. Two buttons open the standings or the world tour screen.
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

public class PortugalResult extends AppCompatActivity {

    /**
     * Filled by displayDatabaseInfo. They stay 0 when the tour table returns no rows, and the
     * headline then reads place 0 with 0 points.
     */
    int trestlesResult, trestlesPoints, portugal_result, portugalPoints;

    private TourDBHelper mTourDbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the activity_trestles_result layout; only the title and the two headline texts
        // are set for Portugal.
        setContentView(R.layout.activity_trestles_result);

        // To access our database, we instantiate our subclass of SQLiteOpenHelper
        mTourDbHelper = new TourDBHelper(this);

        // Must run before the texts below, because it sets portugal_result and portugalPoints.
        displayDatabaseInfo();

        TextView place = findViewById(R.id.trestlesPlace);
        place.setText("You Placed " + portugal_result);

        TextView score = findViewById(R.id.trestlesPoints);
        score.setText("Your Points  " + portugalPoints);

        TextView key = findViewById(R.id.result_name);
        key.setText("Portugal Result");

    }


    /**
     * Opens the standings screen on top of this one without finishing this activity.
     */
    public void openStandings (View view) {
        Intent standings = new Intent(this, ContestResults.class);
        startActivity(standings);
    }
    public void openWorldTour (View view) {
        Intent world_tour = new Intent(this, WorldTour.class);
        startActivity(world_tour);
    }

    /**
     * Steps through the tour rows with moveToNext and treats them as ten stops in a fixed order;
     * the ninth row read is taken as Portugal's. The query gives no sort order, so this depends on
     * the order the query returns. The first row always fills the location, result and points
     * views, and each other row fills its own block only when its contest value is 2.
     */
    private void displayDatabaseInfo() {
        // Create and/or open a database to read from it
        SQLiteDatabase db = mTourDbHelper.getReadableDatabase();

        String[] projection = {
                "stop_name",
                "result_value",
                "points_value",
                "contest"
        };

        Cursor cursor = db.query(
                " tour",   // The table to query
                projection,            // The columns to return
                null,                  // The columns for the WHERE clause
                null,                  // The values for the WHERE clause
                null,                  // Don't group the rows
                null,                  // Don't filter by row groups
                null);                 // The sort order

        String tour_stop_name;
        // When the cursor is null or empty, nothing is shown and the fields keep their defaults.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            tour_stop_name = cursor.getString(cursor.getColumnIndex("stop_name"));
            trestlesResult = cursor.getInt(cursor.getColumnIndex("result_value"));
            trestlesPoints = cursor.getInt(cursor.getColumnIndex("points_value"));
            cursor.getInt(cursor.getColumnIndex("contest"));
            cursor.moveToNext();

            cursor.getString(cursor.getColumnIndex("stop_name"));
            int pipe_result = cursor.getInt(cursor.getColumnIndex("result_value"));
            int pipe_points = cursor.getInt(cursor.getColumnIndex("points_value"));
            int pipeContest = cursor.getInt(cursor.getColumnIndex("contest"));
            cursor.moveToNext();


            cursor.getString(cursor.getColumnIndex("stop_name"));
            int j_bay_result = cursor.getInt(cursor.getColumnIndex("result_value"));
            int j_bay_points = cursor.getInt(cursor.getColumnIndex("points_value"));
            int j_bayContest = cursor.getInt(cursor.getColumnIndex("contest"));
            cursor.moveToNext();


            cursor.getString(cursor.getColumnIndex("stop_name"));
            int gold_result = cursor.getInt(cursor.getColumnIndex("result_value"));
            int gold_points = cursor.getInt(cursor.getColumnIndex("points_value"));
            int goldContest = cursor.getInt(cursor.getColumnIndex("contest"));
            cursor.moveToNext();

            cursor.getString(cursor.getColumnIndex("stop_name"));
            int keramas_result = cursor.getInt(cursor.getColumnIndex("result_value"));
            int keramas_points = cursor.getInt(cursor.getColumnIndex("points_value"));
            int keramasContest = cursor.getInt(cursor.getColumnIndex("contest"));
            cursor.moveToNext();

            cursor.getString(cursor.getColumnIndex("stop_name"));
            int teahupoo_result = cursor.getInt(cursor.getColumnIndex("result_value"));
            int teahupoo_points = cursor.getInt(cursor.getColumnIndex("points_value"));
            int teahupooContest = cursor.getInt(cursor.getColumnIndex("contest"));
            cursor.moveToNext();

            cursor.getString(cursor.getColumnIndex("stop_name"));
            int bells_result = cursor.getInt(cursor.getColumnIndex("result_value"));
            int bells_points = cursor.getInt(cursor.getColumnIndex("points_value"));
            int bellsContest = cursor.getInt(cursor.getColumnIndex("contest"));
            cursor.moveToNext();

            cursor.getString(cursor.getColumnIndex("stop_name"));
            int rio_result = cursor.getInt(cursor.getColumnIndex("result_value"));
            int rio_points = cursor.getInt(cursor.getColumnIndex("points_value"));
            int rioContest = cursor.getInt(cursor.getColumnIndex("contest"));
            cursor.moveToNext();

            cursor.getString(cursor.getColumnIndex("stop_name"));
            // These two fields feed the headline texts in onCreate as well as the Portugal block
            // below.
            portugal_result = cursor.getInt(cursor.getColumnIndex("result_value"));
            portugalPoints = cursor.getInt(cursor.getColumnIndex("points_value"));
            int portugalContest = cursor.getInt(cursor.getColumnIndex("contest"));
            cursor.moveToNext();

            cursor.getString(cursor.getColumnIndex("stop_name"));
            int jaws_result = cursor.getInt(cursor.getColumnIndex("result_value"));
            int jaws_points = cursor.getInt(cursor.getColumnIndex("points_value"));
            int jawsContest = cursor.getInt(cursor.getColumnIndex("contest"));

            // The cursor is closed once every value is held in locals, before any view is changed.
            cursor.close();

            TextView location = findViewById(R.id.location);
            location.setText(String.valueOf(tour_stop_name));

            TextView result_view = findViewById(R.id.result);
            result_view.setText(String.valueOf(trestlesResult));

            TextView points_view = findViewById(R.id.points);
            points_view.setText(String.valueOf(trestlesPoints));

            // A stop whose contest is not 2 keeps whatever visibility the layout gives its block.
            if (pipeContest == 2){
                LinearLayout Pipe = findViewById(R.id.pipeResult);
                Pipe.setVisibility(View.VISIBLE);


                TextView pipe_results = findViewById(R.id.pipe_result);
                pipe_results.setText(String.valueOf(pipe_result));

                TextView points2_view = findViewById(R.id.pipe_points);
                points2_view.setText(String.valueOf(pipe_points));
            }
            if (j_bayContest == 2){
                LinearLayout JBay = findViewById(R.id.jBayResult);
                JBay.setVisibility(View.VISIBLE);


                TextView jBay_results = findViewById(R.id.jBay_result);
                jBay_results.setText(String.valueOf(j_bay_result));

                TextView points3_view = findViewById(R.id.jBay_points);
                points3_view.setText(String.valueOf(j_bay_points));
            }
            if (goldContest == 2){
                LinearLayout Gold = findViewById(R.id.goldResult);
                Gold.setVisibility(View.VISIBLE);

                TextView gold_results = findViewById(R.id.gold_result);
                gold_results.setText(String.valueOf(gold_result));

                TextView points4_view = findViewById(R.id.gold_points);
                points4_view.setText(String.valueOf(gold_points));
            }
            if (keramasContest == 2){
                LinearLayout Keramas = findViewById(R.id.keramasResult);
                Keramas.setVisibility(View.VISIBLE);

                TextView keramas_results = findViewById(R.id.keramas_result);
                keramas_results.setText(String.valueOf(keramas_result));

                TextView points5_view = findViewById(R.id.keramas_points);
                points5_view.setText(String.valueOf(keramas_points));
            }
            if (teahupooContest == 2){
                LinearLayout Teahupoo = findViewById(R.id.teahupooResult);
                Teahupoo.setVisibility(View.VISIBLE);

                TextView teahupoo_results = findViewById(R.id.teahupoo_result);
                teahupoo_results.setText(String.valueOf(teahupoo_result));

                TextView points7_view = findViewById(R.id.teahupoo_points);
                points7_view.setText(String.valueOf(teahupoo_points));
            }
            if (bellsContest == 2){
                LinearLayout Bells = findViewById(R.id.bellsResult);
                Bells.setVisibility(View.VISIBLE);

                TextView bells_results = findViewById(R.id.bells_result);
                bells_results.setText(String.valueOf(bells_result));

                TextView points7_view = findViewById(R.id.bells_points);
                points7_view.setText(String.valueOf(bells_points));
            }
            if (rioContest == 2){
                LinearLayout Rio = findViewById(R.id.rioResult);
                Rio.setVisibility(View.VISIBLE);

                TextView rio_results = findViewById(R.id.rio_result);
                rio_results.setText(String.valueOf(rio_result));

                TextView points7_view = findViewById(R.id.rio_points);
                points7_view.setText(String.valueOf(rio_points));
            }
            // PortugalHeat1.insertResult sets contest 2 on tour row _id 9; when that row is the
            // ninth one read, this block appears.
            if (portugalContest == 2){
                LinearLayout Portugal = findViewById(R.id.portugalResult);
                Portugal.setVisibility(View.VISIBLE);

                TextView portugal_results = findViewById(R.id.portugal_result);
                portugal_results.setText(String.valueOf(portugal_result));

                TextView points7_view = findViewById(R.id.portugal_points);
                points7_view.setText(String.valueOf(portugalPoints));
            }
            // PortugalHeat1.insertResult sets tour row _id 10 to contest 1, so this block stays
            // hidden when that row is the tenth one read.
            if (jawsContest == 2){
                LinearLayout Jaws = findViewById(R.id.jawsResult);
                Jaws.setVisibility(View.VISIBLE);

                TextView jaws_results = findViewById(R.id.jaws_result);
                jaws_results.setText(String.valueOf(jaws_result));

                TextView points7_view = findViewById(R.id.jaws_points);
                points7_view.setText(String.valueOf(jaws_points));
            }
        }
    }
}
