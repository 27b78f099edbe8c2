/*
 * Shows the player's Rio placing and a table of tour results read from the tour table. onCreate
 * reads the rows first, which fills the fields its header texts use, and only then sets those
 * texts. Rows are read in query order as ten fixed stops. The first row is always shown, and each
 * later stop appears only when its contest column is 2, the value RioHeat1.insertResult writes for
 * a finished stop. Two handlers open the standings screen or the world tour screen.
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

/**
 * Displays the Text Views with preset/updated data and launch button that returns to the World Tour
 * Results Screen.
 */

public class RioResult extends AppCompatActivity {
    /**
     * Set from the first and eighth rows read by displayDatabaseInfo. They stay 0 when the table
     * is empty, so the header would read You Placed 0.
     */
    int trestlesPoints;
    int rioPoints;
    int trestlesResult;
    int rio_result;

    private TourDBHelper mTourDbHelper;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The header views in this layout carry trestles ids; onCreate fills them with Rio values.
        setContentView(R.layout.activity_trestles_result);

        mTourDbHelper = new TourDBHelper(this);
        // Must run before the header texts are set, because it fills rio_result and rioPoints from
        // the eighth row.
        displayDatabaseInfo();

        TextView place = findViewById(R.id.trestlesPlace);
        // Example: if the row read eighth is the one RioHeat1 updated after a loss, this shows You
        // Placed 10 and the next view shows Your Points  1.
        place.setText("You Placed " + rio_result);
        TextView points = findViewById(R.id.trestlesPoints);
        points.setText("Your Points  " + rioPoints);
        TextView name = findViewById(R.id.result_name);
        name.setText("Rio Result");
    }

    /**
     * Go to the world tour results page
     */
    public void openStandings(View view){
        // Starts ContestResults without finishing this activity, so pressing back returns here.
        Intent intent = new Intent(this, ContestResults.class);
        startActivity(intent);
    }

    public void openWorldTour(View view){
        // Opens WorldTour and also leaves this screen on the back stack.
        Intent intent = new Intent(this, WorldTour.class);
        startActivity(intent);
    }

    /**
     * Queries stop name, result, points and contest from the tour table with no filter or sort,
     * then steps the cursor through ten rows in order, treating each position as a fixed stop. A
     * null cursor or empty table leaves every view and field as it was.
     */
    private void displayDatabaseInfo() {
        SQLiteDatabase db = mTourDbHelper.getReadableDatabase();
        String[] projection = {
                "stop_name",
                "result_value",
                "points_value",
                "contest"};
        Cursor cursor = db.query
                (" tour",
                 projection,
                null,
                null,
                null, null, null);

        if ((cursor != null) && (cursor.getCount() > 0)) {
            cursor.moveToFirst();

            // Only the first row's stop name is kept, for the location view. That row is shown
            // whatever its contest value.
            String column0 = cursor.getString(cursor.getColumnIndex("stop_name"));
            trestlesResult = cursor.getInt(cursor.getColumnIndex("result_value"));
            trestlesPoints = cursor.getInt(cursor.getColumnIndex("points_value"));
            cursor.getInt(cursor.getColumnIndex("contest"));

            // Each later block keeps its result, points and contest in locals that the visibility
            // checks below read.
            cursor.moveToNext();
            cursor.getString(cursor.getColumnIndex("stop_name"));
            int  pipe_result = cursor.getInt(cursor.getColumnIndex("result_value"));
            int pipePoints = cursor.getInt(cursor.getColumnIndex("points_value"));
            int contest_pipe = cursor.getInt(cursor.getColumnIndex("contest"));

            cursor.moveToNext();
            cursor.getString(cursor.getColumnIndex("stop_name"));
            int  jbay_result = cursor.getInt(cursor.getColumnIndex("result_value"));
            int jBayPoints = cursor.getInt(cursor.getColumnIndex("points_value"));
            int contest_jbay = cursor.getInt(cursor.getColumnIndex("contest"));

            cursor.moveToNext();
            cursor.getString(cursor.getColumnIndex("stop_name"));
            int  gold_result = cursor.getInt(cursor.getColumnIndex("result_value"));
            int goldPoints = cursor.getInt(cursor.getColumnIndex("points_value"));
            int contest_gold = cursor.getInt(cursor.getColumnIndex("contest"));

            cursor.moveToNext();
            cursor.getString(cursor.getColumnIndex("stop_name"));
            int  keramas_result = cursor.getInt(cursor.getColumnIndex("result_value"));
            int keramasPoints = cursor.getInt(cursor.getColumnIndex("points_value"));
            int contest_keramas=  cursor.getInt(cursor.getColumnIndex("contest"));

            cursor.moveToNext();
            cursor.getString(cursor.getColumnIndex("stop_name"));
            int  teahupoo_result = cursor.getInt(cursor.getColumnIndex("result_value"));
            int teahupooPoints = cursor.getInt(cursor.getColumnIndex("points_value"));
            int contest_teahupoo = cursor.getInt(cursor.getColumnIndex("contest"));

            cursor.moveToNext();
            cursor.getString(cursor.getColumnIndex("stop_name"));
            int  bells_result = cursor.getInt(cursor.getColumnIndex("result_value"));
            int bellsPoints = cursor.getInt(cursor.getColumnIndex("points_value"));
            int contest_bells = cursor.getInt(cursor.getColumnIndex("contest"));

            cursor.moveToNext();
            cursor.getString(cursor.getColumnIndex("stop_name"));
            // The eighth row fills the fields that onCreate shows in the header, as well as the
            // rio row further down.
            rio_result = cursor.getInt(cursor.getColumnIndex("result_value"));
            rioPoints = cursor.getInt(cursor.getColumnIndex("points_value"));
            int contest_rio = cursor.getInt(cursor.getColumnIndex("contest"));

            cursor.moveToNext();
            cursor.getString(cursor.getColumnIndex("stop_name"));
            int  portugal_result = cursor.getInt(cursor.getColumnIndex("result_value"));
            int portugalPoints = cursor.getInt(cursor.getColumnIndex("points_value"));
            int contest_portugal = cursor.getInt(cursor.getColumnIndex("contest"));

            cursor.moveToNext();
            cursor.getString(cursor.getColumnIndex("stop_name"));
            int jaws_result = cursor.getInt(cursor.getColumnIndex("result_value"));
            int jawsPoints = cursor.getInt(cursor.getColumnIndex("points_value"));
            int contest_jaws = cursor.getInt(cursor.getColumnIndex("contest"));

            // The cursor is closed once every value has been copied out, before any view is
            // changed.
            cursor.close();

            TextView display = (TextView) findViewById(R.id.location);
            display.setText(String.valueOf(column0));

            // These first-row views are filled without any contest check.
            TextView trestlesResultTV = (TextView) findViewById(R.id.result);
            trestlesResultTV.setText(String.valueOf(trestlesResult));

            TextView trestlesPointsTV = (TextView) findViewById(R.id.points);
            trestlesPointsTV.setText(String.valueOf(trestlesPoints));

            // A stop's row becomes visible only when its contest column is exactly 2. Any other
            // value, including the 1 that RioHeat1 writes for the next stop, leaves that row's
            // visibility as the layout set it.
            if (contest_pipe == 2) {

                LinearLayout pipeResult = (LinearLayout) findViewById(R.id.pipeResult);
                pipeResult.setVisibility(View.VISIBLE);

                TextView pipeResultTV = (TextView) findViewById(R.id.pipe_result);
                pipeResultTV.setText(String.valueOf(pipe_result));

                TextView pipePointsTV = (TextView) findViewById(R.id.pipe_points);
                pipePointsTV.setText(String.valueOf(pipePoints));
            }

            if (contest_jbay == 2) {

                LinearLayout jBayResult = (LinearLayout) findViewById(R.id.jBayResult);
                jBayResult.setVisibility(View.VISIBLE);

                TextView jBayResultTV = (TextView) findViewById(R.id.jBay_result);
                jBayResultTV.setText(String.valueOf(jbay_result));

                TextView jBayPointsTV = (TextView) findViewById(R.id.jBay_points);
                jBayPointsTV.setText(String.valueOf(jBayPoints));
            }

            if (contest_gold == 2) {

                LinearLayout goldResult = (LinearLayout) findViewById(R.id.goldResult);
                goldResult.setVisibility(View.VISIBLE);

                TextView goldResultTV = (TextView) findViewById(R.id.gold_result);
                goldResultTV.setText(String.valueOf(gold_result));

                TextView goldPointsTV = (TextView) findViewById(R.id.gold_points);
                goldPointsTV.setText(String.valueOf(goldPoints));
            }

            if (contest_keramas == 2) {

                LinearLayout keramasResult = (LinearLayout) findViewById(R.id.keramasResult);
                keramasResult.setVisibility(View.VISIBLE);

                TextView keramasResultTV = (TextView) findViewById(R.id.keramas_result);
                keramasResultTV.setText(String.valueOf(keramas_result));

                TextView keramasPointsTV = (TextView) findViewById(R.id.keramas_points);
                keramasPointsTV.setText(String.valueOf(keramasPoints));
            }

            if (contest_teahupoo == 2) {

                LinearLayout teahupooResult = (LinearLayout) findViewById(R.id.teahupooResult);
                teahupooResult.setVisibility(View.VISIBLE);

                TextView teahupooResultTV = (TextView) findViewById(R.id.teahupoo_result);
                teahupooResultTV.setText(String.valueOf(teahupoo_result));

                TextView teahupooPointsTV = (TextView) findViewById(R.id.teahupoo_points);
                teahupooPointsTV.setText(String.valueOf(teahupooPoints));
            }

            if (contest_bells == 2) {

                LinearLayout bellsResult = (LinearLayout) findViewById(R.id.bellsResult);
                bellsResult.setVisibility(View.VISIBLE);

                TextView bellsResultTV = (TextView) findViewById(R.id.bells_result);
                bellsResultTV.setText(String.valueOf(bells_result));

                TextView bellsPointsTV = (TextView) findViewById(R.id.bells_points);
                bellsPointsTV.setText(String.valueOf(bellsPoints));
            }

            // When RioHeat1 has written contest 2 for the Rio stop, this block shows the Rio
            // placing and points again, this time in the table.
            if (contest_rio == 2) {

                LinearLayout rioResult = (LinearLayout) findViewById(R.id.rioResult);
                rioResult.setVisibility(View.VISIBLE);

                TextView rioResultTV = (TextView) findViewById(R.id.rio_result);
                rioResultTV.setText(String.valueOf(rio_result));

                TextView rioPointsTV = (TextView) findViewById(R.id.rio_points);
                rioPointsTV.setText(String.valueOf(rioPoints));
            }

            if (contest_portugal == 2) {

                LinearLayout portugalResult = (LinearLayout) findViewById(R.id.portugalResult);
                portugalResult.setVisibility(View.VISIBLE);

                TextView portugalResultTV = (TextView) findViewById(R.id.portugal_result);
                portugalResultTV.setText(String.valueOf(portugal_result));

                TextView portugalPointsTV = (TextView) findViewById(R.id.portugal_points);
                portugalPointsTV.setText(String.valueOf(portugalPoints));
            }

            // The last of the ten positions; no row after the tenth is read.
            if (contest_jaws == 2) {

                LinearLayout jawsResult = (LinearLayout) findViewById(R.id.jawsResult);
                jawsResult.setVisibility(View.VISIBLE);

                TextView jawsResultTV = (TextView) findViewById(R.id.jaws_result);
                jawsResultTV.setText(String.valueOf(jaws_result));

                TextView jawsPointsTV = (TextView) findViewById(R.id.jaws_points);
                jawsPointsTV.setText(String.valueOf(jawsPoints));
            }
        }
    }


}
