/*
 * Shows the player's finish at this stop and a table of the stop results recorded so far, and
 * offers navigation to the standings or the world tour screen. onCreate first calls
 * displayDatabaseInfo, which walks the tour table row by row. It fills the first row's views
 * directly and reveals each later row's layout only when that row's contest column is 2. The sixth
 * row's values are kept in fields, and onCreate writes them into the header after the read, so the
 * two calls must stay in that order.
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

public class TeahupooResult extends AppCompatActivity {

    private TourDBHelper mTourDbHelper;

    /**
     * Set by displayDatabaseInfo from the sixth and first cursor rows. They stay 0 if the query
     * returns no rows, which gives "You Placed 0".
     */
    int teahupooPoints;
    int teahupoo_result;
    int trestlesPoints;
    int trestlesResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the trestles result layout; only the header text and the values differ for this
        // stop.
        setContentView(R.layout.activity_trestles_result);

        mTourDbHelper = new TourDBHelper(this);

        displayDatabaseInfo();

        // These views receive the values read from the sixth cursor row, despite the variable
        // names.
        TextView trestlesPlacingTextView = findViewById(R.id.trestlesPlace);
        trestlesPlacingTextView.setText("You Placed " + teahupoo_result);
        TextView trestlesPointsTextView = findViewById(R.id.trestlesPoints);
        trestlesPointsTextView.setText("Your Points " + " " + teahupooPoints);
        TextView resultsHeader = findViewById(R.id.result_name);
        resultsHeader.setText("Teahupo'o Result");
    }

    /**
     * Both handlers take a View, the signature Android requires for a layout onClick handler.
     * Neither one finishes this activity, so going back returns here.
     */
    public void openStandings(View view) {
        Intent contestOpenIntent = new Intent(this, ContestResults.class);
        startActivity(contestOpenIntent);
    }

    public void openWorldTour (View view) {
        Intent tourOpenIntent = new Intent(this, WorldTour.class);
        startActivity(tourOpenIntent);
    }

    /**
     * Reads ten rows of the tour table and assigns each row to one stop's variables by its
     * position, not by stop_name. The query has no ORDER BY, so the mapping follows the order the
     * cursor returns. With fewer than ten rows, the reads past the end throw; with no rows,
     * nothing is shown.
     */
    private void displayDatabaseInfo() {
        SQLiteDatabase db = mTourDbHelper.getReadableDatabase();

        String[] projection = {
                "stop_name",
                "result_value",
                "points_value",
                "contest"};

        int jawsResult;
        int jawsPoints;
        int jawsContest;
        int portugalResult;
        int portugalPoints;
        int portugalContest;
        int rioResult;
        int rioPoints;
        int rioContest;
        int bellsResult;
        int bellsPoints;
        int bellsContest;
        int teahupooContest;
        int keramasResult;
        int keramasPoints;
        int keramasContest;
        int goldResult;
        int goldPoints;
        int goldContest;
        int jBayResult;
        int jBayPoints;
        int jBayContest;
        int pipeResult;
        int pipePoints;
        int pipeContest;

        Cursor cursor = db.query(
                " tour",
                projection,
                null,
                null,
                null,
                null,
                null);

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            // Only the first row's stop_name is kept. The first row's contest value is read but
            // discarded, so its views are shown without a contest check.
            String stop = cursor.getString(cursor.getColumnIndex("stop_name"));
            trestlesResult = cursor.getInt(cursor.getColumnIndex("result_value"));
            trestlesPoints = cursor.getInt(cursor.getColumnIndex("points_value"));
            cursor.getInt(cursor.getColumnIndex("contest"));
            cursor.moveToNext();
            cursor.getString(cursor.getColumnIndex("stop_name"));
            pipeResult = cursor.getInt(cursor.getColumnIndex("result_value"));
            pipePoints = cursor.getInt(cursor.getColumnIndex("points_value"));
            pipeContest = cursor.getInt(cursor.getColumnIndex("contest"));
            cursor.moveToNext();
            cursor.getString(cursor.getColumnIndex("stop_name"));
            jBayResult = cursor.getInt(cursor.getColumnIndex("result_value"));
            jBayPoints = cursor.getInt(cursor.getColumnIndex("points_value"));
            jBayContest = cursor.getInt(cursor.getColumnIndex("contest"));
            cursor.moveToNext();
            cursor.getString(cursor.getColumnIndex("stop_name"));
            goldResult = cursor.getInt(cursor.getColumnIndex("result_value"));
            goldPoints = cursor.getInt(cursor.getColumnIndex("points_value"));
            goldContest = cursor.getInt(cursor.getColumnIndex("contest"));
            cursor.moveToNext();
            cursor.getString(cursor.getColumnIndex("stop_name"));
            keramasResult = cursor.getInt(cursor.getColumnIndex("result_value"));
            keramasPoints = cursor.getInt(cursor.getColumnIndex("points_value"));
            keramasContest = cursor.getInt(cursor.getColumnIndex("contest"));
            cursor.moveToNext();
            cursor.getString(cursor.getColumnIndex("stop_name"));
            teahupoo_result = cursor.getInt(cursor.getColumnIndex("result_value"));
            teahupooPoints = cursor.getInt(cursor.getColumnIndex("points_value"));
            teahupooContest = cursor.getInt(cursor.getColumnIndex("contest"));
            cursor.moveToNext();
            cursor.getString(cursor.getColumnIndex("stop_name"));
            bellsResult = cursor.getInt(cursor.getColumnIndex("result_value"));
            bellsPoints = cursor.getInt(cursor.getColumnIndex("points_value"));
            bellsContest = cursor.getInt(cursor.getColumnIndex("contest"));
            cursor.moveToNext();
            cursor.getString(cursor.getColumnIndex("stop_name"));
            rioResult = cursor.getInt(cursor.getColumnIndex("result_value"));
            rioPoints = cursor.getInt(cursor.getColumnIndex("points_value"));
            rioContest = cursor.getInt(cursor.getColumnIndex("contest"));
            cursor.moveToNext();
            cursor.getString(cursor.getColumnIndex("stop_name"));
            portugalResult = cursor.getInt(cursor.getColumnIndex("result_value"));
            portugalPoints = cursor.getInt(cursor.getColumnIndex("points_value"));
            portugalContest = cursor.getInt(cursor.getColumnIndex("contest"));
            cursor.moveToNext();
            cursor.getString(cursor.getColumnIndex("stop_name"));
            jawsResult = cursor.getInt(cursor.getColumnIndex("result_value"));
            jawsPoints = cursor.getInt(cursor.getColumnIndex("points_value"));
            jawsContest = cursor.getInt(cursor.getColumnIndex("contest"));

            cursor.close();

            // The first row's name, placing and points always show, unlike the rows below.
            TextView nameTextView = findViewById(R.id.location);
            nameTextView.setText(String.valueOf(stop));
            TextView resultTextView = findViewById(R.id.result);
            resultTextView.setText(String.valueOf(trestlesResult));
            TextView pointsTextView = findViewById(R.id.points);
            pointsTextView.setText(String.valueOf(trestlesPoints));

            // A contest value of 2, which the heat screen's insertResult writes, makes a stop's
            // layout visible. Any other value leaves the layout at its default visibility.
            if (pipeContest == 2) {
                LinearLayout pipeLayout = findViewById(R.id.pipeResult);
                pipeLayout.setVisibility(View.VISIBLE);
                TextView pipeResultTextView = findViewById(R.id.pipe_result);
                pipeResultTextView.setText(String.valueOf(pipeResult));
                TextView pipePointsTextView = findViewById(R.id.pipe_points);
                pipePointsTextView.setText(String.valueOf(pipePoints));
            }
            if (jBayContest == 2) {
                LinearLayout jBayLayout = findViewById(R.id.jBayResult);
                jBayLayout.setVisibility(View.VISIBLE);
                TextView jBayResultTextView = findViewById(R.id.jBay_result);
                jBayResultTextView.setText(String.valueOf(jBayResult));
                TextView jBayPointsTextView = findViewById(R.id.jBay_points);
                jBayPointsTextView.setText(String.valueOf(jBayPoints));
            }
            if (goldContest == 2) {
                LinearLayout goldLayout = findViewById(R.id.goldResult);
                goldLayout.setVisibility(View.VISIBLE);
                TextView goldResultTextView = findViewById(R.id.gold_result);
                goldResultTextView.setText(String.valueOf(goldResult));
                TextView goldPointsTextView = findViewById(R.id.gold_points);
                goldPointsTextView.setText(String.valueOf(goldPoints));
            }
            if (keramasContest == 2) {
                LinearLayout keramasLayout = findViewById(R.id.keramasResult);
                keramasLayout.setVisibility(View.VISIBLE);
                TextView keramasResultTextView = findViewById(R.id.keramas_result);
                keramasResultTextView.setText(String.valueOf(keramasResult));
                TextView keramasPointsTextView = findViewById(R.id.keramas_points);
                keramasPointsTextView.setText(String.valueOf(keramasPoints));
            }
             // The sixth row shows both here and in the header set by onCreate.
             if (teahupooContest == 2) {
                LinearLayout teahupooLayout = findViewById(R.id.teahupooResult);
                teahupooLayout.setVisibility(View.VISIBLE);
                TextView teahupooResultTextView = findViewById(R.id.teahupoo_result);
                teahupooResultTextView.setText(String.valueOf(teahupoo_result));
                TextView teahupooPointsTextView = findViewById(R.id.teahupoo_points);
                teahupooPointsTextView.setText(String.valueOf(teahupooPoints));
            }
            if (bellsContest == 2) {
                LinearLayout bellsLayout = findViewById(R.id.bellsResult);
                bellsLayout.setVisibility(View.VISIBLE);
                TextView bellsResultTextView = findViewById(R.id.bells_result);
                bellsResultTextView.setText(String.valueOf(bellsResult));
                TextView bellsPointsTextView = findViewById(R.id.bells_points);
                bellsPointsTextView.setText(String.valueOf(bellsPoints));
            }
            if (rioContest == 2) {
                LinearLayout rioLayout = findViewById(R.id.rioResult);
                rioLayout.setVisibility(View.VISIBLE);
                TextView rioResultTextView = findViewById(R.id.rio_result);
                rioResultTextView.setText(String.valueOf(rioResult));
                TextView rioPointsTextView = findViewById(R.id.rio_points);
                rioPointsTextView.setText(String.valueOf(rioPoints));
            }
            if (portugalContest == 2) {
                LinearLayout portugalLayout = findViewById(R.id.portugalResult);
                portugalLayout.setVisibility(View.VISIBLE);
                TextView portugalResultTextView = findViewById(R.id.portugal_result);
                portugalResultTextView.setText(String.valueOf(portugalResult));
                TextView portugalPointsTextView = findViewById(R.id.portugal_points);
                portugalPointsTextView.setText(String.valueOf(portugalPoints));
            }
            if (jawsContest == 2) {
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
