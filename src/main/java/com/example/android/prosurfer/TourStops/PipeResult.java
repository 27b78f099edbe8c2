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
 * Shows the Pipe place and points, plus a row for every tour stop whose contest column is 2. It
 * reuses the Trestles result layout and its view ids.
 */
public class PipeResult extends AppCompatActivity {

    private TourDBHelper mTourDbHelper;
    int trestlesResult, pipe_result, pipePoints, trestlesPoints;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trestles_result);

        // Tour SQLiteOpenHelper Class
        mTourDbHelper = new TourDBHelper(this);

        // This must run before the TextViews below are set, because it fills pipe_result and
        // pipePoints. If the tour table is empty, both stay 0.
        displayDatabaseInfo();

        TextView contestName = findViewById(R.id.result_name);
        contestName.setText("Pipe" + " " + "Result");

        TextView contestPlace = findViewById(R.id.trestlesPlace);
        contestPlace.setText("You Placed" + " "+ pipe_result);

        TextView contestPoints = findViewById(R.id.trestlesPoints);
        contestPoints.setText("Your Points " +" " + pipePoints);
    }

    public void openStandings(View view) {
        Intent intent1 = new Intent(this, ContestResults.class);
        startActivity(intent1);
    }

    public void openWorldTour(View view) {
        Intent intent1 = new Intent(this, WorldTour.class);
        startActivity(intent1);
    }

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


        int jawsResult, jawsPoints, jawsContest, jBayResult, jBayPoints;
        int jBayContest, goldResult, goldPoints, goldContest;
        int keramasResult, keramasPoints, keramasContest, bellsResult, rioResult;
        int bellsPoints, bellsContest, rioPoints, rioContest;
        int portugalResult, portugalPoints, portugalContest;
        int teahupooResult, teahupooPoints, teahupooContest;
        String stop;
        int result;
        int points;

        if (cursor != null && cursor.getCount() > 0) {
            // Rows are matched to stops purely by cursor position, with no sort and no filter. The
            // table needs at least ten rows in stop order, or the later moveToNext calls leave the
            // cursor past the end.
            cursor.moveToFirst();
            // The first row is always displayed below, whatever its contest value.
            stop = cursor.getString(cursor.getColumnIndex("stop_name"));
            result = cursor.getInt(cursor.getColumnIndex("result_value"));
            trestlesResult= result;
            points = cursor.getInt(cursor.getColumnIndex("points_value"));
            trestlesPoints = points;
            int contest = cursor.getInt(cursor.getColumnIndex("contest"));

            // The second row is taken as Pipe, which is the row PipeHeat1.insertResult writes as
            // _id 2.
            cursor.moveToNext();
            String stop2 = cursor.getString(cursor.getColumnIndex("stop_name"));
            result = cursor.getInt(cursor.getColumnIndex("result_value"));
            pipe_result = result;
            points = cursor.getInt(cursor.getColumnIndex("points_value"));
            pipePoints = points;
            int contest2 = cursor.getInt(cursor.getColumnIndex("contest"));

            cursor.moveToNext();
            String stop3 = cursor.getString(cursor.getColumnIndex("stop_name"));
            jBayResult = cursor.getInt(cursor.getColumnIndex("result_value"));
            jBayPoints = cursor.getInt(cursor.getColumnIndex("points_value"));
            jBayContest = cursor.getInt(cursor.getColumnIndex("contest"));

            cursor.moveToNext();
            String stop4 = cursor.getString(cursor.getColumnIndex("stop_name"));
            goldResult = cursor.getInt(cursor.getColumnIndex("result_value"));
            goldPoints = cursor.getInt(cursor.getColumnIndex("points_value"));
            goldContest = cursor.getInt(cursor.getColumnIndex("contest"));

            cursor.moveToNext();
            String stop5 = cursor.getString(cursor.getColumnIndex("stop_name"));
            keramasResult = cursor.getInt(cursor.getColumnIndex("result_value"));
            keramasPoints = cursor.getInt(cursor.getColumnIndex("points_value"));
            keramasContest = cursor.getInt(cursor.getColumnIndex("contest"));

            cursor.moveToNext();
            // The sixth row is Teahupoo, read before Bells. The display blocks below follow the
            // same order.
            String stop500 = cursor.getString(cursor.getColumnIndex("stop_name"));
            teahupooResult = cursor.getInt(cursor.getColumnIndex("result_value"));
            teahupooPoints = cursor.getInt(cursor.getColumnIndex("points_value"));
            teahupooContest = cursor.getInt(cursor.getColumnIndex("contest"));

            cursor.moveToNext();
            String stop6 = cursor.getString(cursor.getColumnIndex("stop_name"));
            bellsResult = cursor.getInt(cursor.getColumnIndex("result_value"));
            bellsPoints = cursor.getInt(cursor.getColumnIndex("points_value"));
            bellsContest = cursor.getInt(cursor.getColumnIndex("contest"));

            cursor.moveToNext();
            String stop7 = cursor.getString(cursor.getColumnIndex("stop_name"));
            rioResult = cursor.getInt(cursor.getColumnIndex("result_value"));
            rioPoints = cursor.getInt(cursor.getColumnIndex("points_value"));
            rioContest = cursor.getInt(cursor.getColumnIndex("contest"));

            cursor.moveToNext();
            String stop8 = cursor.getString(cursor.getColumnIndex("stop_name"));
            portugalResult = cursor.getInt(cursor.getColumnIndex("result_value"));
            portugalPoints = cursor.getInt(cursor.getColumnIndex("points_value"));
            portugalContest = cursor.getInt(cursor.getColumnIndex("contest"));

            cursor.moveToNext();
            String stop9 = cursor.getString(cursor.getColumnIndex("stop_name"));
            jawsResult = cursor.getInt(cursor.getColumnIndex("result_value"));
            jawsPoints = cursor.getInt(cursor.getColumnIndex("points_value"));
            jawsContest = cursor.getInt(cursor.getColumnIndex("contest"));

            // Every value the display needs has already been copied into locals or fields, so the
            // cursor can be closed before any view work.
            cursor.close();

            // Display Results for the first stop
            TextView location = findViewById(R.id.location);
            location.setText(String.valueOf(stop));

            TextView stopResult = findViewById(R.id.result);
            stopResult.setText(String.valueOf(trestlesResult));

            TextView overallPoints = findViewById(R.id.points);
            overallPoints.setText(String.valueOf(trestlesPoints));


            //display Results for Stop 2 if Contest is two
            if (contest2 == 2) {
                // After a loss, PipeHeat1.insertResult sets contest to 2 on this row, which is why
                // the Pipe line appears after that heat.
                LinearLayout stop2Result = findViewById(R.id.pipeResult);
                stop2Result.setVisibility(View.VISIBLE);

                TextView stop2Result1 = findViewById(R.id.pipe_result);
                stop2Result1.setText(String.valueOf(pipe_result));

                TextView stop2Result2 = findViewById(R.id.pipe_points);
                stop2Result2.setText(String.valueOf(pipePoints));
            }
            //display Results for Stop 3 if Contest is two
            if (jBayContest == 2) {
                // Every other stop stays hidden unless its own contest column equals 2. Other
                // values, including 1, leave the layout's default visibility.
                LinearLayout stop3Result = findViewById(R.id.jBayResult);
                stop3Result.setVisibility(View.VISIBLE);

                TextView stop3Result1 = findViewById(R.id.jBay_result);
                stop3Result1.setText(String.valueOf(jBayResult));

                TextView stop3Result2 = findViewById(R.id.jBay_points);
                stop3Result2.setText(String.valueOf(jBayPoints));
            }
            //display Results for Stop 4 if Contest is two
            if (goldContest == 2) {
                LinearLayout stop4Result = findViewById(R.id.goldResult);
                stop4Result.setVisibility(View.VISIBLE);

                TextView stop4Result1 = findViewById(R.id.gold_result);
                stop4Result1.setText(String.valueOf(goldResult));

                TextView stop4Result2 = findViewById(R.id.gold_points);
                stop4Result2.setText(String.valueOf(goldPoints));
            }
            //display Results for Stop 5 if Contest is two
            if (keramasContest == 2) {
                LinearLayout stop5Result = findViewById(R.id.keramasResult);
                stop5Result.setVisibility(View.VISIBLE);

                TextView stop5Result1 = findViewById(R.id.keramas_result);
                stop5Result1.setText(String.valueOf(keramasResult));

                TextView stop5Result2 = findViewById(R.id.keramas_points);
                stop5Result2.setText(String.valueOf(keramasPoints));
            }
            //display Results for Stop 6 if Contest is two
            if (teahupooContest == 2) {
                LinearLayout  stop500Result = findViewById(R.id.teahupooResult);
                stop500Result.setVisibility(View.VISIBLE);

                TextView teahupooResultTextView = findViewById(R.id.teahupoo_result);
                teahupooResultTextView.setText(String.valueOf(teahupooResult));

                TextView  teahupoo_pointsTextView= findViewById(R.id.teahupoo_points);
                teahupoo_pointsTextView.setText(String.valueOf(teahupooPoints));
            }
            //display Results for Stop 7 if Contest is two
            if (bellsContest == 2) {
                LinearLayout stop6Result = findViewById(R.id.bellsResult);
                stop6Result.setVisibility(View.VISIBLE);

                TextView stop6Result1 = findViewById(R.id.bells_result);
                stop6Result1.setText(String.valueOf(bellsResult));

                TextView stop6Result2 = findViewById(R.id.bells_points);
                stop6Result2.setText(String.valueOf(bellsPoints));
            }
            //display Results for Stop 8 if Contest is two
            if (rioContest == 2) {
                LinearLayout stop7Result = findViewById(R.id.rioResult);
                stop7Result.setVisibility(View.VISIBLE);

                TextView stop7Result1 = findViewById(R.id.rio_result);
                stop7Result1.setText(String.valueOf(rioResult));

                TextView stop7Result2 = findViewById(R.id.rio_points);
                stop7Result2.setText(String.valueOf(rioPoints));
            }
            //display Results for Stop 9 if Contest is two
            if (portugalContest == 2) {
                LinearLayout stop8Result = findViewById(R.id.portugalResult);
                stop8Result.setVisibility(View.VISIBLE);

                TextView stop8Result1 = findViewById(R.id.portugal_result);
                stop8Result1.setText(String.valueOf(portugalResult));

                TextView stop8Result2 = findViewById(R.id.portugal_points);
                stop8Result2.setText(String.valueOf(portugalPoints));
            }
            //display Results for Stop 10 if Contest is two
            if (jawsContest == 2) {
                LinearLayout stop9Result = findViewById(R.id.jawsResult);
                stop9Result.setVisibility(View.VISIBLE);

                TextView stop9Result1 = findViewById(R.id.jaws_result);
                stop9Result1.setText(String.valueOf(jawsResult));

                TextView stop9Result2 = findViewById(R.id.jaws_points);
                stop9Result2.setText(String.valueOf(jawsPoints));
            }
        }
    }
}
