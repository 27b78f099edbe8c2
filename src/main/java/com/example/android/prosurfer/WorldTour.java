/*
 * Lists the tour stops and lets the player open only those whose contest flag is 1. onCreate reads
 * the tour table by position into ten flag fields in a fixed order (trestles, pipe, jbay, gold
 * coast, keramas, teahupoo, bells, rio, portugal, jaws), disables and dims each stop whose flag is
 * not 1, and hides view button12 while the first stop is open. resetSeason zeroes every row,
 * reopens row _id 1 and rebuilds the screen, while the other handlers open one stop's first heat,
 * the home screen or the standings.
 */
package com.example.android.prosurfer;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.android.prosurfer.TourStops.BellsHeat1;
import com.example.android.prosurfer.TourStops.GoldCoastHeat1;
import com.example.android.prosurfer.TourStops.JBayHeat1;
import com.example.android.prosurfer.TourStops.JawsHeat1;
import com.example.android.prosurfer.TourStops.KeramasHeat1;
import com.example.android.prosurfer.TourStops.PipeHeat1;
import com.example.android.prosurfer.TourStops.PortugalHeat1;
import com.example.android.prosurfer.TourStops.RioHeat1;
import com.example.android.prosurfer.TourStops.TeahupooHeat1;
import com.example.android.prosurfer.data.TourDBHelper;

public class WorldTour extends AppCompatActivity {
    /**
     * Contest flag of the first tour row; 1 means that stop can be opened, and any other value
     * disables it.
     */
    int active;
    /**
     * Flags of the following rows, in the order onCreate reads them; jbay is the third row and
     * gold coast the fourth.
     */
    int pipeActive;
    int jbayActive;
    int goldActive;
    int keramasActive;
    int teahupooActive;
    int bellsActive;
    int rioActive;
    int portugalActive;
    int jawsActive;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_world_tour);
        ContestResults.displayAIDatabaseInfo(this);

        // The views are looked up first so that the flag checks below can disable them.
        TextView trestlesClick = findViewById(R.id.trestles);
        TextView pipeClick = findViewById(R.id.pipe);
        TextView goldCoastClick = findViewById(R.id.goldCoast);
        TextView keramasClick = findViewById(R.id.keramas);
        TextView jBayClick = findViewById(R.id.jBay);
        TextView teahupooClick = findViewById(R.id.teahupoo);
        TextView bellsClick = findViewById(R.id.bells);
        TextView rioClick = findViewById(R.id.rio);
        TextView portugalClick = findViewById(R.id.portugal);
        TextView jawsClick = findViewById(R.id.jaws);


        mTourDbHelper = new TourDBHelper(this);
        SQLiteDatabase db = mTourDbHelper.getReadableDatabase();
        String[] projectionTour = {
                "stop_name",
                "result_value",
                "points_value",
                "contest"
        };

        // No selection or ordering is given, so rows come back in the table's storage order, which
        // the positional reads below depend on.
        Cursor cTour = db.query(" tour", projectionTour, null, null, null, null, null);

        if (cTour != null) {
            // A null cursor or an empty table skips all flag handling and leaves every stop
            // enabled.
            if (cTour.getCount() > 0) {
                // Rows are read in tour order; only the contest flag is kept
                cTour.moveToFirst();

                // The block expects at least ten rows; each moveToNext steps to the next stop, and
                // its return value is not checked.
                String nameTour = cTour.getString(cTour.getColumnIndex("stop_name"));
                int result = cTour.getInt(cTour.getColumnIndex("result_value"));
                int points = cTour.getInt(cTour.getColumnIndex("points_value"));
                active = cTour.getInt(cTour.getColumnIndex("contest"));


                cTour.moveToNext();

                nameTour = cTour.getString(cTour.getColumnIndex(("stop_name")));
                result = cTour.getInt(cTour.getColumnIndex("result_value"));
                points = cTour.getInt(cTour.getColumnIndex("points_value"));
                pipeActive = cTour.getInt(cTour.getColumnIndex("contest"));

                cTour.moveToNext();

                nameTour = cTour.getString(cTour.getColumnIndex("stop_name"));
                result = cTour.getInt(cTour.getColumnIndex("result_value"));
                points = cTour.getInt(cTour.getColumnIndex("points_value"));
                jbayActive = cTour.getInt(cTour.getColumnIndex("contest"));

                cTour.moveToNext();

                nameTour = cTour.getString(cTour.getColumnIndex(("stop_name")));
                result = cTour.getInt(cTour.getColumnIndex("result_value"));
                points = cTour.getInt(cTour.getColumnIndex("points_value"));
                goldActive = cTour.getInt(cTour.getColumnIndex("contest"));

                cTour.moveToNext();

                nameTour = cTour.getString(cTour.getColumnIndex("stop_name"));
                result = cTour.getInt(cTour.getColumnIndex("result_value"));
                points = cTour.getInt(cTour.getColumnIndex("points_value"));
                keramasActive = cTour.getInt(cTour.getColumnIndex("contest"));

                cTour.moveToNext();

                nameTour = cTour.getString(cTour.getColumnIndex("stop_name"));
                result = cTour.getInt(cTour.getColumnIndex("result_value"));
                points = cTour.getInt(cTour.getColumnIndex("points_value"));
                teahupooActive = cTour.getInt(cTour.getColumnIndex("contest"));

                cTour.moveToNext();

                nameTour = cTour.getString(cTour.getColumnIndex("stop_name"));
                result = cTour.getInt(cTour.getColumnIndex("result_value"));
                points = cTour.getInt(cTour.getColumnIndex("points_value"));
                bellsActive = cTour.getInt(cTour.getColumnIndex("contest"));

                cTour.moveToNext();

                nameTour = cTour.getString(cTour.getColumnIndex("stop_name"));
                result = cTour.getInt(cTour.getColumnIndex("result_value"));
                points = cTour.getInt(cTour.getColumnIndex("points_value"));
                rioActive = cTour.getInt(cTour.getColumnIndex("contest"));

                cTour.moveToNext();

                nameTour = cTour.getString(cTour.getColumnIndex("stop_name"));
                result = cTour.getInt(cTour.getColumnIndex("result_value"));
                points = cTour.getInt(cTour.getColumnIndex("points_value"));
                portugalActive = cTour.getInt(cTour.getColumnIndex("contest"));

                cTour.moveToNext();

                nameTour = cTour.getString(cTour.getColumnIndex("stop_name"));
                result = cTour.getInt(cTour.getColumnIndex("result_value"));
                points = cTour.getInt(cTour.getColumnIndex("points_value"));
                jawsActive = cTour.getInt(cTour.getColumnIndex("contest"));

                // The cursor is closed after the tenth row, once all the flags have been copied
                // into fields.
                cTour.close();

                // A flag other than 1 disables clicks on the label and draws it in white with
                // alpha 0x61, about 38 percent opaque.
                if (pipeActive != 1) {
                    pipeClick.setEnabled(false);
                    pipeClick.setTextColor(Color.parseColor("#61ffffff"));
                }

                if (goldActive != 1) {
                    goldCoastClick.setEnabled(false);
                    goldCoastClick.setTextColor(Color.parseColor("#61ffffff"));
                }

                if (keramasActive != 1) {
                    keramasClick.setEnabled(false);
                    keramasClick.setTextColor(Color.parseColor("#61ffffff"));
                }

                if (jbayActive != 1) {
                    jBayClick.setEnabled(false);
                    jBayClick.setTextColor(Color.parseColor("#61ffffff"));
                }

                if (teahupooActive != 1) {
                    teahupooClick.setEnabled(false);
                    teahupooClick.setTextColor(Color.parseColor("#61ffffff"));
                }

                if (bellsActive != 1) {
                    bellsClick.setEnabled(false);
                    bellsClick.setTextColor(Color.parseColor("#61ffffff"));
                }

                if (rioActive != 1) {
                    rioClick.setEnabled(false);
                    rioClick.setTextColor(Color.parseColor("#61ffffff"));
                }

                if (portugalActive != 1) {
                    portugalClick.setEnabled(false);
                    portugalClick.setTextColor(Color.parseColor("#61ffffff"));
                }

                if (jawsActive != 1) {
                    jawsClick.setEnabled(false);
                    jawsClick.setTextColor(Color.parseColor("#61ffffff"));
                }


                // The first stop gets the same treatment as the others.
                if (active != 1) {
                    trestlesClick.setEnabled(false);
                    trestlesClick.setTextColor(Color.parseColor("#61ffffff"));
                }

                // While the first stop is open, button12 is set to GONE, so it is hidden and takes
                // no space in the layout.
                if (active == 1) {
                    View btnReset = findViewById(R.id.button12);
                    btnReset.setVisibility(View.GONE);
                }

            }

        }

        Log.v("Speed stat", "trestles active: " + active);
        Log.v("Speed stat", "pipe active: " + pipeActive);

    }

    /**
     * Starts a new season by clearing result, points and contest on every row, then setting
     * contest to 1 on row _id 1 only.
     */
    public void resetSeason(View view) {
        SQLiteDatabase db = new TourDBHelper(this).getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("result_value", 0);
        values.put("points_value", 0);
        values.put("contest", 0);

        // A null where clause updates every row of the table.
        db.update(" tour", values, null, null);

        // Only the first stop is open at the start of a season
        ContentValues values2 = new ContentValues();
        values2.put("contest", 1);

        db.update(" tour", values2, "_id= 1", null);

        // Finishing and relaunching with the same intent runs onCreate again, so the enabled stops
        // reflect the updated table.
        finish();
        startActivity(getIntent());

    }

    //xml methods
    public void openTrestles (View v) {
        Intent intent = new Intent(this, Heat1Trestles.class);
        startActivity(intent);
    }

    public void openPipe (View v) {
        // Each open handler starts the first heat activity of one stop; a label that onCreate
        // disabled does not dispatch its click, so closed stops never reach these handlers.
        Intent intent = new Intent(this, PipeHeat1.class);
        startActivity(intent);
    }

    public void openJBay (View v) {
        Intent intent = new Intent(this, JBayHeat1.class);
        startActivity(intent);
    }

    public void openGoldCoast (View v) {
        Intent intent = new Intent(this, GoldCoastHeat1.class);
        startActivity(intent);
    }

    public void openKeramas (View v) {
        Intent intent = new Intent(this, KeramasHeat1.class);
        startActivity(intent);
    }

    public void openTeahupoo (View v) {
        Intent intent = new Intent(this, TeahupooHeat1.class);
        startActivity(intent);
    }

    public void openBells (View v) {
        Intent intent = new Intent(this, BellsHeat1.class);
        startActivity(intent);
    }

    public void openRio (View v) {
        Intent intent = new Intent(this, RioHeat1.class);
        startActivity(intent);
    }

    public void openPortugal (View v) {
        Intent intent = new Intent(this, PortugalHeat1.class);
        startActivity(intent);
    }

    public void openJaws (View v) {
        Intent intent = new Intent(this, JawsHeat1.class);
        startActivity(intent);
    }

    public void openHome (View v) {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    public void openStandings (View v) {
        Intent intent = new Intent(this, ContestResults.class);
        startActivity(intent);
    }



    /**
     * Helper for onCreate's read; resetSeason creates its own helper instead.
     */
    private TourDBHelper mTourDbHelper;
}
