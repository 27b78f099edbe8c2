/*
 * Shows the player's outcome for the first stop stored in the tour table and, beneath it, the
 * result and points of each later stop whose contest column equals 2. onCreate creates a
 * TourDBHelper and calls displayDatabaseInfo, which reads the table once. That call fills the
 * per-stop rows of the layout and stores the first row's result and points in two fields. onCreate
 * then uses those fields for its headline labels, and the two public methods each take a View and
 * start the ContestResults or WorldTour screen; nothing is written to the database here.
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

public class TrestlesResult extends AppCompatActivity {

    /**
     * Place reached at the first stop, copied from the first cursor row; it stays at the int
     * default 0 if the query returns no rows, so the headline then reads "You Placed 0".
     */
    int trestlesResult;
    /**
     * Points for that same first row, with the same default of 0 when the table is empty.
     */
    int  trestlesPoints;

    /**
     * Created in onCreate and used by displayDatabaseInfo to get a readable database, so it must
     * be assigned before that call.
     */
    private TourDBHelper mTourDbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trestles_result);

        // Has to come before displayDatabaseInfo, which dereferences the helper straight away.
        mTourDbHelper = new TourDBHelper(this);


        // Runs before the two labels below are filled because it is what sets trestlesResult and
        // trestlesPoints; moving it after them would show the default 0 values.
        displayDatabaseInfo();

        TextView trestlesPlace = findViewById(R.id.trestlesPlace);
        // For example a result_value of 3 in the first row gives "You Placed 3".
        trestlesPlace.setText("You Placed " + trestlesResult);

        TextView trestlesPointsValue = findViewById(R.id.trestlesPoints);
        trestlesPointsValue.setText("Your Points  " + trestlesPoints);
    }

    /**
     * Starts ContestResults with an intent carrying no extras, so that screen must load whatever
     * it shows by itself.
     */
    public void openStandings(View view) {
        Intent standingsIntent = new Intent(this, ContestResults.class);
        startActivity(standingsIntent);
    }

    /**
     * Same pattern as openStandings, but for WorldTour; this activity is not finished, so it stays
     * on the back stack underneath.
     */
    public void openWorldTour(View view) {
        Intent worldTourIntent = new Intent(this, WorldTour.class);
        startActivity(worldTourIntent);
    }

    /**
     * Queries every row of the table and then walks the cursor by position: the first row is taken
     * as the current stop and each of the next nine rows is bound to one fixed stop in a fixed
     * sequence. Rows are matched by position, not by stop_name, so the order the query returns
     * decides which layout row each value lands in.
     */
    private void displayDatabaseInfo() {

        SQLiteDatabase db = mTourDbHelper.getReadableDatabase();

        // Only these four columns are fetched, and getColumnIndex below looks each one up by these
        // same names.
        String[] projection = {
                "stop_name",
                "result_value",
                "points_value",
                "contest"};

        // Null selection, grouping, having and ordering arguments mean all rows come back in
        // whatever order the database supplies.
        Cursor cursor = db.query(" tour", projection, null, null, null,
                null, null);

        // An empty result skips all reading and display, leaving both fields at 0 and the per-stop
        // rows untouched.
        if (cursor != null && cursor.getCount() > 0) {

            // A fresh cursor sits before the first row, so this move is needed before any get
            // call.
            cursor.moveToFirst();

            // The first row's stop_name is what the location label shows further down.
            String currentStopName = cursor.getString(cursor.getColumnIndex("stop_name"));
            int currentStopResultValue = cursor.getInt(cursor.getColumnIndex("result_value"));
            int currentStopPointsValue = cursor.getInt(cursor.getColumnIndex("points_value"));
            int currentStopContest = cursor.getInt(cursor.getColumnIndex("contest"));
            // These two assignments are the only place the fields change; onCreate reads them
            // right after this method returns.
            trestlesResult = currentStopResultValue;
            trestlesPoints = currentStopPointsValue;


            // Each moveToNext advances exactly one row, so the nine blocks that follow read rows
            // two through ten in order.
            cursor.moveToNext();

            String pipeStopName = cursor.getString(cursor.getColumnIndex("stop_name"));
            int pipeResultValue = cursor.getInt(cursor.getColumnIndex("result_value"));
            int pipePointsValue = cursor.getInt(cursor.getColumnIndex("points_value"));
            // Each later row's contest value decides further down whether that stop's row is shown
            // at all.
            int pipeStopContest = cursor.getInt(cursor.getColumnIndex("contest"));

            cursor.moveToNext();

            String jBayStopName = cursor.getString(cursor.getColumnIndex("stop_name"));
            int jBayResultValue = cursor.getInt(cursor.getColumnIndex("result_value"));
            int jBayPointsValue = cursor.getInt(cursor.getColumnIndex("points_value"));
            int jBayStopContest = cursor.getInt(cursor.getColumnIndex("contest"));

            cursor.moveToNext();

            String goldStopName = cursor.getString(cursor.getColumnIndex("stop_name"));
            int goldResultValue = cursor.getInt(cursor.getColumnIndex("result_value"));
            int goldPointsValue = cursor.getInt(cursor.getColumnIndex("points_value"));
            int goldStopContest = cursor.getInt(cursor.getColumnIndex("contest"));

            cursor.moveToNext();

            String keramasStopName = cursor.getString(cursor.getColumnIndex("stop_name"));
            int keramasResultValue = cursor.getInt(cursor.getColumnIndex("result_value"));
            int keramasPointsValue = cursor.getInt(cursor.getColumnIndex("points_value"));
            int keramasStopContest = cursor.getInt(cursor.getColumnIndex("contest"));

            cursor.moveToNext();

            String teahupooStopName = cursor.getString(cursor.getColumnIndex("stop_name"));
            int teahupooResultValue = cursor.getInt(cursor.getColumnIndex("result_value"));
            int teahupooPointsValue = cursor.getInt(cursor.getColumnIndex("points_value"));
            int teahupooStopContest = cursor.getInt(cursor.getColumnIndex("contest"));

            cursor.moveToNext();

            String bellsStopName = cursor.getString(cursor.getColumnIndex("stop_name"));
            int bellsResultValue = cursor.getInt(cursor.getColumnIndex("result_value"));
            int bellsPointsValue = cursor.getInt(cursor.getColumnIndex("points_value"));
            int bellsStopContest = cursor.getInt(cursor.getColumnIndex("contest"));

            cursor.moveToNext();

            String rioStopName = cursor.getString(cursor.getColumnIndex("stop_name"));
            int rioResultValue = cursor.getInt(cursor.getColumnIndex("result_value"));
            int rioPointsValue = cursor.getInt(cursor.getColumnIndex("points_value"));
            int rioStopContest = cursor.getInt(cursor.getColumnIndex("contest"));

            cursor.moveToNext();

            String portugalStopName = cursor.getString(cursor.getColumnIndex("stop_name"));
            int portugalResultValue = cursor.getInt(cursor.getColumnIndex("result_value"));
            int portugalPointsValue = cursor.getInt(cursor.getColumnIndex("points_value"));
            int portugalStopContest = cursor.getInt(cursor.getColumnIndex("contest"));

            cursor.moveToNext();

            String jawsStopName = cursor.getString(cursor.getColumnIndex("stop_name"));
            int jawsResultValue = cursor.getInt(cursor.getColumnIndex("result_value"));
            int jawsPointsValue = cursor.getInt(cursor.getColumnIndex("points_value"));
            int jawsStopContest = cursor.getInt(cursor.getColumnIndex("contest"));

            //Always close the cursor so you don't get memory leaks
            cursor.close();

            // Every value has already been copied into locals, so the views can be filled after
            // the cursor is closed.
            TextView locationTextView = findViewById(R.id.location);
            // String.valueOf turns a null stop_name into the text "null" instead of throwing.
            locationTextView.setText(String.valueOf(currentStopName));
            TextView resultTextView = findViewById(R.id.result);
            // The int is converted to text first because setText with a bare int would be taken as
            // a string resource id.
            resultTextView.setText(String.valueOf(trestlesResult));
            TextView pointsTextView = findViewById(R.id.points);
            pointsTextView.setText(String.valueOf(trestlesPoints));



            // Only a contest value of exactly 2 reveals and fills a stop's row; for any other
            // value its views are not touched, so they keep whatever visibility and text the
            // layout gives them. For example a second row with contest 2, result 5 and points 1330
            // makes pipeResult visible showing 5 and 1330.
            if (pipeStopContest == 2) {
                LinearLayout pipeLayout = findViewById(R.id.pipeResult);
                pipeLayout.setVisibility(View.VISIBLE);
                TextView pipeResultTextView = findViewById(R.id.pipe_result);
                pipeResultTextView.setText(String.valueOf(pipeResultValue));
                TextView pipePointsTextView = findViewById(R.id.pipe_points);
                pipePointsTextView.setText(String.valueOf(pipePointsValue));
            }

            // Same rule as for pipe, using the third row's values and the jBay views.
            if (jBayStopContest == 2) {
                LinearLayout jBayLayout = findViewById(R.id.jBayResult);
                jBayLayout.setVisibility(View.VISIBLE);
                TextView jBayResultTextView = findViewById(R.id.jBay_result);
                jBayResultTextView.setText(String.valueOf(jBayResultValue));
                TextView jBayPointsTextView = findViewById(R.id.jBay_points);
                jBayPointsTextView.setText(String.valueOf(jBayPointsValue));
            }

            // Fourth row, same contest test, filling the gold views.
            if (goldStopContest == 2) {
                LinearLayout goldLayout = findViewById(R.id.goldResult);
                goldLayout.setVisibility(View.VISIBLE);
                TextView goldResultTextView = findViewById(R.id.gold_result);
                goldResultTextView.setText(String.valueOf(goldResultValue));
                TextView goldPointsTextView = findViewById(R.id.gold_points);
                goldPointsTextView.setText(String.valueOf(goldPointsValue));
            }

            // Fifth row, same contest test, filling the keramas views.
            if (keramasStopContest == 2) {
                LinearLayout keramasLayout = findViewById(R.id.keramasResult);
                keramasLayout.setVisibility(View.VISIBLE);
                TextView keramasResultTextView = findViewById(R.id.keramas_result);
                keramasResultTextView.setText(String.valueOf(keramasResultValue));
                TextView keramasPointsTextView = findViewById(R.id.keramas_points);
                keramasPointsTextView.setText(String.valueOf(keramasPointsValue));
            }

            // Sixth row, same contest test, filling the teahupoo views.
            if (teahupooStopContest == 2) {
                LinearLayout teahupooLayout = findViewById(R.id.teahupooResult);
                teahupooLayout.setVisibility(View.VISIBLE);
                TextView teahupooResultTextView = findViewById(R.id.teahupoo_result);
                teahupooResultTextView.setText(String.valueOf(teahupooResultValue));
                TextView teahupooPointsTextView = findViewById(R.id.teahupoo_points);
                teahupooPointsTextView.setText(String.valueOf(teahupooPointsValue));
            }

            // Seventh row, same contest test, filling the bells views.
            if (bellsStopContest == 2) {
                LinearLayout bellsLayout = findViewById(R.id.bellsResult);
                bellsLayout.setVisibility(View.VISIBLE);
                TextView bellsResultTextView = findViewById(R.id.bells_result);
                bellsResultTextView.setText(String.valueOf(bellsResultValue));
                TextView bellsPointsTextView = findViewById(R.id.bells_points);
                bellsPointsTextView.setText(String.valueOf(bellsPointsValue));
            }

            // Eighth row, same contest test, filling the rio views.
            if (rioStopContest == 2) {
                LinearLayout rioLayout = findViewById(R.id.rioResult);
                rioLayout.setVisibility(View.VISIBLE);
                TextView rioResultTextView = findViewById(R.id.rio_result);
                rioResultTextView.setText(String.valueOf(rioResultValue));
                TextView rioPointsTextView = findViewById(R.id.rio_points);
                rioPointsTextView.setText(String.valueOf(rioPointsValue));
            }

            // Ninth row, same contest test, filling the portugal views.
            if (portugalStopContest == 2) {
                LinearLayout portugalLayout = findViewById(R.id.portugalResult);
                portugalLayout.setVisibility(View.VISIBLE);
                TextView portugalResultTextView = findViewById(R.id.portugal_result);
                portugalResultTextView.setText(String.valueOf(portugalResultValue));
                TextView portugalPointsTextView = findViewById(R.id.portugal_points);
                portugalPointsTextView.setText(String.valueOf(portugalPointsValue));
            }

            // Tenth and last row read, shown under the same contest rule; any rows beyond the
            // tenth are never read.
            if (jawsStopContest == 2) {
                LinearLayout jawsLayout = findViewById(R.id.jawsResult);
                jawsLayout.setVisibility(View.VISIBLE);
                TextView jawsResultTextView = findViewById(R.id.jaws_result);
                jawsResultTextView.setText(String.valueOf(jawsResultValue));

                TextView jawsPointsTextView = findViewById(R.id.jaws_points);
                jawsPointsTextView.setText(String.valueOf(jawsPointsValue));
            }
        }

    }
}
