/*
 * Shows the player's result after the Keramas heat and a summary of stops read from the tour
 * table. onCreate loads every row through displayDatabaseInfo, which fills the fields and the
 * summary views. It then prints the Keramas place and points into the header TextViews. Each stop
 * after the first shows its result block only when its contest column holds 2, the value
 * KeramasHeat1 writes for Keramas. Two buttons open the standings and world tour screens.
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
 * Uses the trestles result layout, so the header views carry trestles ids while showing Keramas
 * values.
 */
public class KeramasResult extends AppCompatActivity {
    private TourDBHelper mTourDbHelper;
    /**
     * keramas_result and keramasPoints come from the fifth cursor row; trestlesResult and
     * trestlesPoints come from the first.
     */
    int keramas_result;
    int keramasPoints;
    int trestlesResult;
    int trestlesPoints;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trestles_result);
        mTourDbHelper = new TourDBHelper(this);
        // Must run before the header texts are set, since it fills keramas_result and
        // keramasPoints. If the table is empty, both stay 0 and the header reads You Placed 0.
        displayDatabaseInfo();
        TextView keramasText = findViewById(R.id.trestlesPlace);
        keramasText.setText("You Placed " + keramas_result);
        TextView keramasPointText = findViewById(R.id.trestlesPoints);
        keramasPointText.setText("Your Points  " + keramasPoints);

        TextView contestedResults = findViewById(R.id.result_name);
        contestedResults.setText("Keramas Result");

    }

    /**
     * Starts ContestResults on top of this screen; this activity is not finished, so back returns
     * here.
     */
    public void openStandings(View view) {
        Intent intent = new Intent(this, ContestResults.class);
        startActivity(intent);
    }

    /**
     * Starts WorldTour the same way, also leaving this screen on the back stack.
     */
    public void openWorldTour(View view) {
        Intent intent = new Intent(this, WorldTour.class);
        startActivity(intent);
    }

    /**
     * Walks the tour table in cursor order and assigns a fixed stop to each position: trestles
     * first, then pipe, jBay, gold, keramas, teahupoo, bells, rio, portugal and jaws. It reads ten
     * rows without checking what moveToNext returns, so it needs at least ten. Only the first
     * row's stop_name is kept, for the location label.
     */
    private void displayDatabaseInfo() {
        SQLiteDatabase db = mTourDbHelper.getReadableDatabase();
        String[] projection = {
                "stop_name",
                "result_value",
                "points_value",
                "contest"
        };
        // No selection or sort order is given, so rows arrive in the order SQLite returns them,
        // and the positional reads below depend on that order.
        Cursor cursor = db.query(" tour", projection, null, null, null, null, null);

        String locationIndex = "";
        int gold_result = 0;
        int gold_points = 0;
        int jBay_result = 0;
        int jBay_points = 0;
        int pipeContest = 0;
        int goldContest = 0;
        int jBayContest = 0;
        int pipe_result = 0;
        int pipe_points = 0;
        int teahupoo_result = 0;
        int teahupoo_points = 0;
        int bells_result = 0;
        int bells_points = 0;
        int rio_result = 0;
        int rio_points = 0;
        int portugal_result = 0;
        int portugal_points = 0;
        int jaws_result = 0;
        int jaws_points = 0;


        // A null or empty cursor skips every read and view update, leaving all fields at 0.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            int locationColumnIndex = cursor.getColumnIndex("stop_name");
            locationIndex = cursor.getString(locationColumnIndex);
            int arrayIndexColumnIndex = cursor.getColumnIndex("result_value");
            trestlesResult = cursor.getInt(arrayIndexColumnIndex);
            int arrayIndexColumnIndex2 = cursor.getColumnIndex("points_value");
            trestlesPoints = cursor.getInt(arrayIndexColumnIndex2);
            int arrayIndexColumnIndex4 = cursor.getColumnIndex("contest");
            cursor.getInt(arrayIndexColumnIndex4);
            cursor.moveToNext();


            int locationColumnIndex2 = cursor.getColumnIndex("stop_name");
            cursor.getString(locationColumnIndex2);
            int arrayIndexColumnIndex3 = cursor.getColumnIndex("result_value");
            pipe_result = cursor.getInt(arrayIndexColumnIndex3);
            int arrayIndexColumnIndex5 = cursor.getColumnIndex("points_value");
            pipe_points = cursor.getInt(arrayIndexColumnIndex5);
            int arrayIndexColumnIndex6 = cursor.getColumnIndex("contest");
            pipeContest = cursor.getInt(arrayIndexColumnIndex6);
            cursor.moveToNext();


            int locationColumnIndex3 = cursor.getColumnIndex("stop_name");
            cursor.getString(locationColumnIndex3);
            int arrayIndexColumnIndex7 = cursor.getColumnIndex("result_value");
            jBay_result = cursor.getInt(arrayIndexColumnIndex7);
            int arrayIndexColumnIndex8 = cursor.getColumnIndex("points_value");
            jBay_points = cursor.getInt(arrayIndexColumnIndex8);
            int arrayIndexColumnIndex9 = cursor.getColumnIndex("contest");
            jBayContest = cursor.getInt(arrayIndexColumnIndex9);
            cursor.moveToNext();


            int locationColumnIndex4 = cursor.getColumnIndex("stop_name");
            cursor.getString(locationColumnIndex4);
            int arrayIndexColumnIndex10 = cursor.getColumnIndex("result_value");
            gold_result = cursor.getInt(arrayIndexColumnIndex10);
            int arrayIndexColumnIndex11 = cursor.getColumnIndex("points_value");
            gold_points = cursor.getInt(arrayIndexColumnIndex11);
            int arrayIndexColumnIndex12 = cursor.getColumnIndex("contest");
            goldContest = cursor.getInt(arrayIndexColumnIndex12);
            cursor.moveToNext();


            int locationColumnIndex5 = cursor.getColumnIndex("stop_name");
            cursor.getString(locationColumnIndex5);
            int arrayIndexColumnIndex20 = cursor.getColumnIndex("result_value");
            // These two reads feed the header set in onCreate. They also fill the keramas block
            // when keramasContest is 2.
            keramas_result = cursor.getInt(arrayIndexColumnIndex20);
            int arrayIndexColumnIndex21 = cursor.getColumnIndex("points_value");
            keramasPoints = cursor.getInt(arrayIndexColumnIndex21);
            int arrayIndexColumnIndex22 = cursor.getColumnIndex("contest");
            int keramasContest = cursor.getInt(arrayIndexColumnIndex22);
            cursor.moveToNext();


            int locationColumnIndex6 = cursor.getColumnIndex("stop_name");
            cursor.getString(locationColumnIndex6);
            int arrayIndexColumnIndex37 = cursor.getColumnIndex("result_value");
            teahupoo_result = cursor.getInt(arrayIndexColumnIndex37);
            int arrayIndexColumnIndex23 = cursor.getColumnIndex("points_value");
            teahupoo_points = cursor.getInt(arrayIndexColumnIndex23);
            int arrayIndexColumnIndex24 = cursor.getColumnIndex("contest");
            int teahupooContest = cursor.getInt(arrayIndexColumnIndex24);
            cursor.moveToNext();


            int locationColumnIndex7 = cursor.getColumnIndex("stop_name");
            cursor.getString(locationColumnIndex7);
            int arrayIndexColumnIndex25 = cursor.getColumnIndex("result_value");
            bells_result = cursor.getInt(arrayIndexColumnIndex25);
            int arrayIndexColumnIndex26 = cursor.getColumnIndex("points_value");
            bells_points = cursor.getInt(arrayIndexColumnIndex26);
            int arrayIndexColumnIndex27 = cursor.getColumnIndex("contest");
            int bellsContest = cursor.getInt(arrayIndexColumnIndex27);
            cursor.moveToNext();

            int locationColumnIndex8 = cursor.getColumnIndex("stop_name");
            cursor.getString(locationColumnIndex8);
            int arrayIndexColumnIndex28 = cursor.getColumnIndex("result_value");
            rio_result = cursor.getInt(arrayIndexColumnIndex28);
            int arrayIndexColumnIndex29 = cursor.getColumnIndex("points_value");
            rio_points = cursor.getInt(arrayIndexColumnIndex29);
            int arrayIndexColumnIndex30 = cursor.getColumnIndex("contest");
            int rioContest = cursor.getInt(arrayIndexColumnIndex30);
            cursor.moveToNext();

            int locationColumnIndex9 = cursor.getColumnIndex("stop_name");
            cursor.getString(locationColumnIndex9);
            int arrayIndexColumnIndex31 = cursor.getColumnIndex("result_value");
            portugal_result = cursor.getInt(arrayIndexColumnIndex31);
            int arrayIndexColumnIndex32 = cursor.getColumnIndex("points_value");
            portugal_points = cursor.getInt(arrayIndexColumnIndex32);
            int arrayIndexColumnIndex33 = cursor.getColumnIndex("contest");
            int portugalContest = cursor.getInt(arrayIndexColumnIndex33);
            cursor.moveToNext();

            int locationColumnIndex10 = cursor.getColumnIndex("stop_name");
            cursor.getString(locationColumnIndex10);
            int arrayIndexColumnIndex34 = cursor.getColumnIndex("result_value");
            jaws_result = cursor.getInt(arrayIndexColumnIndex34);
            int arrayIndexColumnIndex35 = cursor.getColumnIndex("points_value");
            jaws_points = cursor.getInt(arrayIndexColumnIndex35);
            int arrayIndexColumnIndex36 = cursor.getColumnIndex("contest");
            int jawsContest = cursor.getInt(arrayIndexColumnIndex36);
            // The cursor is closed after the tenth row, before any view is updated.
            cursor.close();

            // The first row always fills the location, result and points views, with no contest
            // check.
            TextView location = findViewById(R.id.location);
            location.setText(String.valueOf(locationIndex));

            TextView result = findViewById(R.id.result);
            result.setText(String.valueOf(trestlesResult));

            TextView points = findViewById(R.id.points);
            points.setText(String.valueOf(trestlesPoints));


            // A contest value of 2 marks a stop whose result should appear. Any other value leaves
            // that LinearLayout at the visibility the layout file gives it, and its TextViews are
            // not set.
            if (pipeContest == 2) {
                LinearLayout pipeLayout = findViewById(R.id.pipeResult);
                pipeLayout.setVisibility(View.VISIBLE);
                TextView pipeResult = findViewById(R.id.pipe_result);
                pipeResult.setText(String.valueOf(pipe_result));
                TextView pipePoints = findViewById(R.id.pipe_points);
                pipePoints.setText(String.valueOf(pipe_points));
            }
            if (jBayContest == 2) {
                LinearLayout jBayLayout = findViewById(R.id.jBayResult);
                jBayLayout.setVisibility(View.VISIBLE);
                TextView pipeResult = findViewById(R.id.jBay_result);
                pipeResult.setText(String.valueOf(jBay_result));
                TextView pipePoints = findViewById(R.id.jBay_points);
                pipePoints.setText(String.valueOf(jBay_points));
            }
            if (goldContest == 2) {
                LinearLayout goldLayout = findViewById(R.id.goldResult);
                goldLayout.setVisibility(View.VISIBLE);
                TextView gold_resultTextView = findViewById(R.id.gold_result);
                gold_resultTextView.setText(String.valueOf(gold_result));
                TextView gold_pointsTextView = findViewById(R.id.gold_points);
                gold_pointsTextView.setText(String.valueOf(gold_points));
            }
            // keramasContest is the fifth row's flag. It is 2 after KeramasHeat1's loss path when
            // the Keramas row is the fifth one returned.
            if (keramasContest == 2) {
                LinearLayout keramasLayout = findViewById(R.id.keramasResult);
                keramasLayout.setVisibility(View.VISIBLE);
                TextView keramas_resultTextView = findViewById(R.id.keramas_result);
                keramas_resultTextView.setText(String.valueOf(keramas_result));
                TextView keramas_pointsTextView = findViewById(R.id.keramas_points);
                keramas_pointsTextView.setText(String.valueOf(keramasPoints));
            }
            if (teahupooContest == 2) {
                LinearLayout teahupooLayout = findViewById(R.id.teahupooResult);
                teahupooLayout.setVisibility(View.VISIBLE);
                TextView teahupoo_result1 = findViewById(R.id.teahupoo_result);
                teahupoo_result1.setText(String.valueOf(teahupoo_result));
                TextView teahupoo_points1 = findViewById(R.id.teahupoo_points);
                teahupoo_points1.setText(String.valueOf(teahupoo_points));
            }
            if (bellsContest == 2) {
                LinearLayout teahupooLayout = findViewById(R.id.bellsResult);
                teahupooLayout.setVisibility(View.VISIBLE);
                TextView bells_result1 = findViewById(R.id.bells_result);
                bells_result1.setText(String.valueOf(bells_result));
                TextView bells_points1 = findViewById(R.id.bells_points);
                bells_points1.setText(String.valueOf(bells_points));
            }
            if (rioContest == 2) {
                LinearLayout rioLayout = findViewById(R.id.rioResult);
                rioLayout.setVisibility(View.VISIBLE);
                TextView rio_result1 = findViewById(R.id.rio_result);
                rio_result1.setText(String.valueOf(rio_result));
                TextView rio_points1 = findViewById(R.id.rio_points);
                rio_points1.setText(String.valueOf(rio_points));
            }
            if (portugalContest == 2) {
                LinearLayout portugalLayout = findViewById(R.id.portugalResult);
                portugalLayout.setVisibility(View.VISIBLE);
                TextView portugal_result1 = findViewById(R.id.portugal_result);
                portugal_result1.setText(String.valueOf(portugal_result));
                TextView portugal_points1 = findViewById(R.id.portugal_points);
                portugal_points1.setText(String.valueOf(portugal_points));
            }
            // The jaws check is the last. Stops whose flag is not 2 stay as the layout defines
            // them.
            if (jawsContest == 2) {
                LinearLayout jawsLayout = findViewById(R.id.jawsResult);
                jawsLayout.setVisibility(View.VISIBLE);
                TextView jaws_result1 = findViewById(R.id.jaws_result);
                jaws_result1.setText(String.valueOf(jaws_result));
                TextView jaws_points1 = findViewById(R.id.jaws_points);
                jaws_points1.setText(String.valueOf(jaws_points));
            }


        }
    }
}
