/*
 * Runs one surf heat, trick by trick, against a randomly chosen opponent on the shared heat layout
 * with the Trestles background. Each trick handler rolls a number and offsets it by the summed
 * player stats from displayDatabaseInfo. A landed trick adds points and shows its image; a failed
 * one takes the wipeout path. In every branch the opponent gains 0 or 1 point. The handlers share
 * movesLeft and wavesLeft: running out of moves ends a wave through waveOver, and running out of
 * waves calls heatOver, which opens TrestlesSemi on a win or, on a loss or tie, writes fixed
 * placings to the tour and AI tables and opens TrestlesResult after a delay.
 */
package com.example.android.prosurfer;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.android.prosurfer.TourStops.TrestlesResult;
import com.example.android.prosurfer.TourStops.TrestlesSemi;
import com.example.android.prosurfer.data.AIDBHelper;
import com.example.android.prosurfer.data.StatsDBHelper;
import com.example.android.prosurfer.data.TourDBHelper;

import java.util.Random;

/**
 * All heat state sits in instance fields that are set when the activity object is built, so each
 * launch starts at 0 to 0 with five waves and a fresh opponent and move roll.
 */
public class Heat1Trestles extends AppCompatActivity {
    /**
     * Determines which opponent is in this heat
     */
    int randomOpponent = new Random().nextInt(3);
    /**
     * name of the opponent character
     */
    String opponentName;

    /**
     * define your players score at the start of the heat
     */

    int yourScore = 0;

    /**
     * define your opponents score at the start of the heat
     */

    int opponentsScore = 0;

    /**
     * Counts down once per finished wave; any trick handler that finds it at or below 0 calls
     * heatOver, so a heat lasts five waves.
     */
    int wavesLeft = 5;

    /**
     * Moves left on the current wave, 0 to 6 from nextInt(7). Each trick tap subtracts one and a
     * failed trick sets it to -1; at or below 0 the wave ends. A roll of 0 means the very next tap
     * ends the wave, as 0 becomes -1.
     */
    int movesLeft = new Random().nextInt(7);

    /**
     * Exclusive bound for the opponent's gain per tap, so nextInt(2) yields 0 or 1. It must stay
     * at least 1, since Random.nextInt throws for a bound of 0 or less.
     */
    int opponentBoost = 2;

    /**
     * Place holder points, placements, and database retrieval for the events results
     */

    int points;

    /**
     * place and points are set only on a loss, to 10th place and 1 point, and are then copied into
     * the static fields below before being written to the database.
     */
    int place;

    /**
     * Fixed season points for the computer surfers on a loss; heatOver passes them to
     * updateStandings in the order of the AI table's rows.
     */
    int jeremyPoints, jacobPoints, wadePoints, jessiePoints, khloePoints, italyPoints, willPoints;

    /**
     * database helper for the player stat retrieval
     */
    private StatsDBHelper mDbHelper;

    /**
     * Static, so these values belong to the class rather than to this activity instance and stay
     * set after it finishes.
     */
    public static int trestlesPoints, trestlesPlace, jimPoints, gabrielPoints, jimmyPoints;


    /**
     * creating instance of shared pref
     */

    public SharedPreferences trestles;

    /**
     * creating instance of shared pref editor
     */

    public SharedPreferences.Editor trestlesEditor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heat);

        // The shared heat layout gets this stop's background, and each trick's delayed restore
        // puts the same drawable back.
        RelativeLayout background = findViewById(R.id.rootLayout);
        background.setBackgroundResource(R.drawable.trestlesbg);

        // SQL stats helper database
        mDbHelper = new StatsDBHelper(this);
        // Called here only for its logging of the six stats; the sum it returns is dropped, and
        // every trick tap reads the table again.
        displayDatabaseInfo();

        // randomOpponent is 0, 1 or 2, so exactly one of these three branches sets opponentName.
        if (randomOpponent == 0) {
            opponentName = "Jeremy O'Bannon";
        }
        if (randomOpponent == 1) {
            opponentName = "Jacob de Souza";
        }
        if (randomOpponent == 2) {
            opponentName = "Wade January";
        }

        TextView opName = findViewById(R.id.opponent_name);
        opName.setText(opponentName);

        TextView heatTitle = findViewById(R.id.contest_name);
        heatTitle.setText("Trestles Heat 1");

    }

    /**
     * Ends the current wave: it counts the wave off, shows the new total and deals a fresh move
     * budget of 0 to 6. It does not test for the end of the heat; each caller checks wavesLeft
     * right after calling it.
     */
    private void waveOver() {
        wavesLeft--;
        displayWavesLeft(wavesLeft);
        movesLeft = new Random().nextInt(7);
        Toast.makeText(getApplicationContext(), "Wave Over", Toast.LENGTH_SHORT).show();
    }

    /**
     * Records this stop's outcome in the tour table: row 1 gets the stop name, the place v and the
     * points p, and its contest column is set to 2; then the contest column of row 2 is set to 1.
     * Both updates match on _id, so they change nothing if those rows are absent.
     */
    public void insertResult(int v, int p, int firstPlace, int secondPlace, int thirdPlace) {

        // Gets the database in write mode
        TourDBHelper mDbHelper = new TourDBHelper(this);
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        //create a values content object
        ContentValues values = new ContentValues();

        // Creating a new map of values, where column names are the keys
        values.put("stop_name", "Trestles");
        values.put("result_value", v);
        values.put("points_value", p);
        values.put("contest", 2);
        // Update the first row with this stop's result
        db.update(" tour", values, "_id= 1", null);

        // Updates the contest value of the second row
        ContentValues values2 = new ContentValues();
        values2.put("contest", 1);
        db.update(" tour", values2, "_id= 2", null);
    }

    /**
     * Writes one AIPoints value per row of the AI table, taking the parameters in order for _id 1
     * through 11. From heatOver, for example, j = 10 lands in row 1 and h, the player's 1 point,
     * lands in row 4.
     */
    public void updateStandings(int j , int g, int jim, int h, int jess, int khlo, int ita, int will, int jer, int jace, int wade) {
        // Gets the database in write mode
        AIDBHelper mDbHelper = new AIDBHelper(this);
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        //create a values content object
        ContentValues values = new ContentValues();

        // Creating a new map of values, where column names are the keys
        values.put("AIPoints", j);
        // Update the row of each surfer with their points
        db.update(" AI", values, "_id= 1", null);

        ContentValues values1 = new ContentValues();
        values1.put("AIPoints", g);
        db.update(" AI", values1, "_id= 2", null);

        ContentValues values2 = new ContentValues();
        values2.put("AIPoints", jim);
        db.update(" AI", values2, "_id= 3", null);


        ContentValues values3 = new ContentValues();
        values3.put("AIPoints", h);
        db.update(" AI", values3, "_id= 4", null);

        // values3 is reused; put replaces its single AIPoints entry, so each later update writes
        // only the new value.
        values3.put("AIPoints", jess);
        db.update(" AI", values3, "_id= 5", null);

        values3.put("AIPoints", khlo);
        db.update(" AI", values3, "_id= 6", null);

        values3.put("AIPoints", ita);
        db.update(" AI", values3, "_id= 7", null);

        values3.put("AIPoints", will);
        db.update(" AI", values3, "_id= 8", null);

        values3.put("AIPoints", jer);
        db.update(" AI", values3, "_id= 9", null);

        values3.put("AIPoints", jace);
        db.update(" AI", values3, "_id= 10", null);

        values3.put("AIPoints", wade);
        db.update(" AI", values3, "_id= 11", null);

    }

    /**
     * Decides the heat on the final score. A tie counts as a loss because the second test uses <=,
     * and the two tests exclude each other, so exactly one branch runs.
     */
    private void heatOver() {
        Intent win = new Intent(this, TrestlesSemi.class);
        Context context = getApplicationContext();

        if (yourScore > opponentsScore) {
            CharSequence text1 = "Heat Over, You WON!";
            Toast.makeText(context, text1, Toast.LENGTH_SHORT).show();
            // On a win the semi-final opens at once and this activity finishes, so nothing is
            // written to the database on this path.
            Heat1Trestles.this.startActivity(win);
            finish();
        }

        if (yourScore <= opponentsScore) {
            // A loss ends the stop in 10th place with 1 point; the computer surfers get the fixed
            // totals set below.
            points = 1;
            place = 10;

            trestlesPlace = place;
            trestlesPoints = points;
            jimPoints = 10;
            gabrielPoints = 7;
            jimmyPoints = 1;
            jessiePoints = 5;
            khloePoints = 1;
            italyPoints = 1;
            jeremyPoints = 5;
            jacobPoints = 5;
            wadePoints = 5;
            willPoints = 1;

            // Writes the player's place and points to the tour table, then all eleven AIPoints
            // rows. The argument order puts the player's points in row 4 of the AI table.
            insertResult(trestlesPlace, trestlesPoints, jimPoints, gabrielPoints, jimmyPoints);
            updateStandings(jimPoints, gabrielPoints,  jimmyPoints, points, jessiePoints, khloePoints, italyPoints, willPoints, jeremyPoints, jacobPoints, wadePoints);

            CharSequence text = "Heat Over, You LOST!";
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();

            final Intent resultsIntent = new Intent(this, TrestlesResult.class);

            // The 2900 ms delay lets the loss toast show before the results screen replaces this
            // one; the runnable finishes this instance first and then starts TrestlesResult from
            // it.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    Heat1Trestles.this.finish();
                    Heat1Trestles.this.startActivity(resultsIntent);
                }
            }, 2900);

        }

    }

    /**
     * Failure path shared by shacked, air, lip and cutback, while floater repeats the same steps
     * inline. The opponent still scores 0 or 1, the wipeout image covers the screen for 3500 ms
     * with the trick layout hidden, and movesLeft is forced to -1 so the caller's check ends the
     * wave.
     */
    private void wipeout() {
        final RelativeLayout background = (RelativeLayout) findViewById(R.id.rootLayout);
        final LinearLayout trickLayout = (LinearLayout) findViewById(R.id.trickLayout);

        // variable for opponents points gain
        int opponentPoints = new Random().nextInt(opponentBoost);
        opponentsScore = opponentsScore + opponentPoints;
        displayOpponentsScore(opponentsScore);

        final ImageView youSuck = (ImageView) findViewById(R.id.yousuck);

        // Resource 0 clears the background so the image stands alone; the delayed runnable puts
        // the Trestles drawable back.
        background.setBackgroundResource(0);
        youSuck.setVisibility(View.VISIBLE);
        trickLayout.setVisibility(View.GONE);

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                youSuck.setVisibility(View.INVISIBLE);
                trickLayout.setVisibility(View.VISIBLE);
                background.setBackgroundResource(R.drawable.trestlesbg);
            }
        }, 3500);

        Toast.makeText(getApplicationContext(), "YOU SUCK", Toast.LENGTH_SHORT).show();
        movesLeft = -1;

    }

    /**
     * Method to display full stat value from the database in player stats.
     */
    public int displayDatabaseInfo() {

        String[] projection = {
                "_id",
                "name",
                "value"};

        // Perform a query on the stats table, the returned Cursor contains all rows from the stats table.
        Cursor cursor = mDbHelper.getReadableDatabase().query(
                " stats",                // The table to query
                projection,              // The columns to return
                null,                    // The columns for the WHERE clause
                null,                    // The values for the WHERE clause
                null,                    // Don't group the rows
                null,                    // Don't filter by row groups
                null);                   // The sort order
        // Rows are read by position: the first six rows, in whatever order the unsorted query
        // returns, are taken as speed, stamina, strength, focus, balance and agility, so the table
        // is expected to hold at least six rows whenever it holds any. An empty result returns 0.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();

            int speedStat = cursor.getInt(cursor.getColumnIndex("value"));
            cursor.moveToNext();
            int staminaStat = cursor.getInt(cursor.getColumnIndex("value"));
            cursor.moveToNext();
            int strengthStat = cursor.getInt(cursor.getColumnIndex("value"));
            cursor.moveToNext();
            int focusStat = cursor.getInt(cursor.getColumnIndex("value"));
            cursor.moveToNext();
            int balanceStat = cursor.getInt(cursor.getColumnIndex("value"));
            cursor.moveToNext();
            int agilityStat = cursor.getInt(cursor.getColumnIndex("value"));

            cursor.close();

            Log.v("Speed stat", "Speed state: " + speedStat);
            Log.v("Stamina stat", "Stamina state: " + staminaStat);
            Log.v("strength stat", "strength state: " + strengthStat);
            Log.v("focus stat", "focus state: " + focusStat);
            Log.v("balance stat", "balance state: " + balanceStat);
            Log.v("agility stat", "agility state: " + agilityStat);

            // The sum is the bonus taken off every trick roll. Six stats of 5, for example, give
            // 30, which lets a shacked roll of up to 50 succeed.
            int statValue = speedStat + staminaStat + strengthStat + focusStat + balanceStat + agilityStat;

            return statValue;
        } else {
            return 0;
        }
    }

    /**
     * This method displays the your accumulative score from a move done.
     */
    public void displayYourScore(int score) {
        TextView yourScoresTextView = (TextView) findViewById(R.id.your_score);
        yourScoresTextView.setText(String.valueOf(yourScore));
    }

    /**
     * This method displays the opponents accumulative score from a move done.
     */
    public void displayOpponentsScore(int score) {
        TextView opponentsScoresTextView = (TextView) findViewById(R.id.opponents_score);
        opponentsScoresTextView.setText(String.valueOf(opponentsScore));
    }

    /**
     * This method displays the number of waves left in the heat.
     */
    public void displayWavesLeft(int waves) {
        TextView wavesLeftView = (TextView) findViewById(R.id.waves_left);
        wavesLeftView.setText(String.valueOf(wavesLeft));
    }

    /**
     * This method is called when the floater button is clicked.
     */
    public void floater(View view) {
        // Looked up as final locals so the delayed runnable can restore them after the trick image
        // is shown.
        final RelativeLayout background = (RelativeLayout) findViewById(R.id.rootLayout);
        final LinearLayout trickLayout = (LinearLayout) findViewById(R.id.trickLayout);
        // The move is spent before the roll, so even a landed trick can end the wave.
        movesLeft--;

        //random number
        int randomNumber = new Random().nextInt(99);

        // Lands when the roll minus the stat sum is at most 89: with a sum of 0 that is 90 of the
        // 99 rolls, and any sum of 9 or more makes every roll succeed.
        if ((randomNumber - displayDatabaseInfo()) <= 89) {
            yourScore = yourScore + 2;
            Log.v("agility stat", "stat boost state: " + displayDatabaseInfo());
            // variable for opponents points gain
            int opponentPoints = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore + opponentPoints;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            final ImageView floaterImage = (ImageView) findViewById(R.id.floaterImage);

            background.setBackgroundResource(0);
            floaterImage.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);

            Toast.makeText(getApplicationContext(), "NAILED IT!", Toast.LENGTH_SHORT).show();
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    floaterImage.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    background.setBackgroundResource(R.drawable.trestlesbg);
                }
            }, 3500);
        } else {
            // variable for opponents points gain
            int opponentPoints = new Random().nextInt(opponentBoost);
            // The failure branch repeats wipeout's steps inline: the opponent's gain, the wipeout
            // image for 3500 ms and movesLeft set to -1.
            opponentsScore = opponentsScore + opponentPoints;
            displayOpponentsScore(opponentsScore);

            final ImageView youSuck = (ImageView) findViewById(R.id.yousuck);
            background.setBackgroundResource(0);
            youSuck.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    youSuck.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    background.setBackgroundResource(R.drawable.trestlesbg);
                }
            }, 3500);
            Toast.makeText(getApplicationContext(), "YOU SUCK", Toast.LENGTH_SHORT).show();
            movesLeft = -1;

        }
        // The wave check runs before the heat check, so when the last wave's waveOver brings
        // wavesLeft to 0, heatOver runs on the same tap.
        if (movesLeft <= 0) {
            waveOver();
        }
        if (wavesLeft <= 0) {
            heatOver();
        }
    }

    /**
     * This method is called when the shacked button is clicked.
     */
    public void shacked(View view) {
        final RelativeLayout background = (RelativeLayout) findViewById(R.id.rootLayout);
        final LinearLayout trickLayout = (LinearLayout) findViewById(R.id.trickLayout);
        movesLeft--;

        //random number
        int randomNumber = new Random().nextInt(99);

        // Hardest trick, worth 5: it lands when the roll is at most 20 plus the stat sum, which is
        // 21 of 99 rolls with no stats, and a sum of 78 or more makes it certain.
        if ((randomNumber - displayDatabaseInfo()) <= 20) {
            yourScore = yourScore + 5;
            // variable for opponents points gain
            int opponentPoints = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore + opponentPoints;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            final ImageView shackedImage = (ImageView) findViewById(R.id.shackedImage);

            background.setBackgroundResource(0);
            shackedImage.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);

            Toast.makeText(getApplicationContext(), "NAILED IT!", Toast.LENGTH_SHORT).show();
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    shackedImage.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    background.setBackgroundResource(R.drawable.trestlesbg);
                }
            }, 3500);
        } else wipeout();
        if (movesLeft <= 0) {
            waveOver();
        }
        if (wavesLeft <= 0) {
            heatOver();
        }
    }

    /**
     * This method is called when the air button is clicked.
     */
    public void air(View view) {
        final RelativeLayout background = (RelativeLayout) findViewById(R.id.rootLayout);
        final LinearLayout trickLayout = (LinearLayout) findViewById(R.id.trickLayout);
        movesLeft--;

        //random number
        int randomNumber = new Random().nextInt(99);

        // Worth 4: it lands when the roll minus the stat sum is at most 40, which is 41 of 99
        // rolls with no stats, and a sum of 58 or more makes it certain.
        if ((randomNumber - displayDatabaseInfo()) <= 40) {
            yourScore = yourScore + 4;
            // variable for opponents points gain
            int opponentPoints = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore + opponentPoints;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            final ImageView shackedImage = (ImageView) findViewById(R.id.airImage);

            background.setBackgroundResource(0);
            shackedImage.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);

            Toast.makeText(getApplicationContext(), "NAILED IT!", Toast.LENGTH_SHORT).show();
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    shackedImage.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    background.setBackgroundResource(R.drawable.trestlesbg);
                }
            }, 3500);
        } else wipeout();
        if (movesLeft <= 0) {
            waveOver();
        }
        if (wavesLeft <= 0) {
            heatOver();
        }
    }

    /**
     * This method is called when the lip button is clicked.
     */
    public void lip(View view) {
        final RelativeLayout background = (RelativeLayout) findViewById(R.id.rootLayout);
        final LinearLayout trickLayout = (LinearLayout) findViewById(R.id.trickLayout);
        movesLeft--;

        //random number
        int randomNumber = new Random().nextInt(99);

        // Worth 2: a threshold of 80 gives 81 of 99 rolls with no stats, and a sum of 18 or more
        // makes it certain.
        if ((randomNumber - displayDatabaseInfo()) <= 80) {
            yourScore = yourScore + 2;
            // variable for opponents points gain
            int opponentPoints = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore + opponentPoints;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            final ImageView shackedImage = (ImageView) findViewById(R.id.lipImage);

            background.setBackgroundResource(0);
            shackedImage.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);

            Toast.makeText(getApplicationContext(), "NAILED IT!", Toast.LENGTH_SHORT).show();
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    shackedImage.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    background.setBackgroundResource(R.drawable.trestlesbg);
                }
            }, 3500);
        } else wipeout();
        if (movesLeft <= 0) {
            waveOver();
        }
        if (wavesLeft <= 0) {
            heatOver();
        }
    }

    /**
     * This method is called when the cutback button is clicked.
     */
    public void cutback(View view) {
        final RelativeLayout background = (RelativeLayout) findViewById(R.id.rootLayout);
        final LinearLayout trickLayout = (LinearLayout) findViewById(R.id.trickLayout);
        movesLeft--;
        // out of moves: the wave ends and a shorter new wave starts
        boolean waveEnded = movesLeft <= 0;
        if (waveEnded) {
            wavesLeft--;
            displayWavesLeft(wavesLeft);
            // nextInt(4) gives 0 to 3 moves. A 0 here, or a wipeout below, leaves movesLeft at or
            // under 0, and the next tap ends that wave; the check below skips this one.
            movesLeft = new Random().nextInt(4);
        }
        //random number
        int randomNumber = new Random().nextInt(99);
        // Easiest trick, worth 1: a threshold of 90 gives 91 of 99 rolls with no stats, and a sum
        // of 8 or more makes it certain.
        if ((randomNumber - displayDatabaseInfo()) <= 90) {
            yourScore = yourScore + 1;
            // variable for opponents points gain
            int opponentPoints = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore + opponentPoints;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            final ImageView shackedImage = (ImageView) findViewById(R.id.cutbackImage);

            background.setBackgroundResource(0);
            shackedImage.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);

            Toast.makeText(getApplicationContext(), "NAILED IT!", Toast.LENGTH_SHORT).show();
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    shackedImage.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    background.setBackgroundResource(R.drawable.trestlesbg);
                }
            }, 3500);
        } else wipeout();
        // Example: movesLeft 1 drops to 0, so this tap has already taken wavesLeft from 5 to 4. If
        // the new budget is 0 and the roll fails, wipeout sets -1, and this guard stops a second
        // wave from being counted, so wavesLeft stays at 4.
        if (movesLeft <= 0 && !waveEnded) {
            waveOver();
        }
        // wavesLeft may have dropped earlier in this method, so the heat check runs even when the
        // guarded waveOver was skipped.
        if (wavesLeft <= 0) {
            heatOver();
        }
    }

}
