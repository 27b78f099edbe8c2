/*
 * Runs one semifinal heat of a surfing game. The player taps trick buttons, and each tap rolls a
 * random number against the sum of the saved stats to decide whether the trick lands. A landed
 * trick adds points to the player, and every tap, landed or not, adds a random 0 to 4 to the
 * opponent. Shared fields track the two scores, the moves left on the current wave and the waves
 * left in the heat. Each trick handler lowers the move count, ends the wave when moves run out or
 * a wipeout happens, and ends the heat once no waves remain. A win opens the final screen; a loss
 * writes tour points to two databases and then opens the results screen after a delay.
 */
package com.example.android.prosurfer.TourStops;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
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

import com.example.android.prosurfer.ContestResults;
import com.example.android.prosurfer.R;
import com.example.android.prosurfer.data.AIDBHelper;
import com.example.android.prosurfer.data.StatsDBHelper;
import com.example.android.prosurfer.data.TourDBHelper;

import java.util.Random;

/**
 * The five trick handlers are public void methods taking a View, the shape Android needs for
 * onClick handlers named in a layout.
 */
public class TrestlesSemi extends AppCompatActivity {
    /**
     * Draws 0 to 3. The same value picks the opponent name in onCreate and decides who gets the
     * 7-point share in heatOver, so both sets of branches must stay in step.
     */
    int randomOpponent = new Random().nextInt(4);
    /**
     * Set once in onCreate from randomOpponent, so it always holds one of the four names there.
     */
    String opponentName;
    /**
     * Running heat totals. heatOver's win test is strictly greater, so a tie at the end counts as
     * a loss.
     */
    int yourScore = 0;
    int opponentsScore = 0;
    /**
     * What the player gets on a loss: sixth place and 5 points, stored in the tour table and in
     * row 4 of the AI table.
     */
    int place;
    int points;
    /**
     * Per-surfer tour totals, each computed in heatOver as the ContestResults value plus this
     * heat's award; they are only set on the losing path.
     */
    int gabrielPoints;
    int jimPoints;
    int jessiePoints;
    int khloePoints;
    int italyPoints;
    int jimmyPoints;
    int willPoints;
    int jeremyPoints;
    int jacobPoints;
    int wadePoints;


    /**
     * Waves in the heat. waveOver lowers it, and every trick handler calls heatOver once it
     * reaches 0 or below.
     */
    int wavesLeft = 5;
    /**
     * Moves left on the current wave, 0 to 6. Each tap lowers it before anything else, so a draw
     * of 0 ends the wave on the first tap (0 becomes -1).
     */
    int movesLeft = new Random().nextInt(7);
    /**
     * Exclusive bound for the opponent's gain per tap, so each tap adds 0 to 4.
     */
    int opponentBoost = 5;

    /**
     * Helper for the stats table read by displayDatabaseInfo; it must be created in onCreate
     * before any trick handler runs.
     */
    private StatsDBHelper mDbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heat);

        RelativeLayout mLayout = findViewById(R.id.rootLayout);
        // Each trick animation clears this background and its delayed runnable sets it back, so
        // those runnables must name the same drawable.
        mLayout.setBackgroundResource(R.drawable.trestlesbg);

        // To access our database, we instantiate our subclass of SQLiteOpenHelper
        // and pass the context, which is the current activity.
        mDbHelper = new StatsDBHelper(this);

        // The returned total is dropped here, so this first call only reads and logs the stats.
        // The trick handlers call it again on every tap to get the current total.
        displayDatabaseInfo();

        //selecting random opponent to play against
        if (randomOpponent == 0) {
            opponentName = "Will Julian";
        }
        if (randomOpponent == 1) {
            opponentName = "Italy Lamborghini";
        }
        if (randomOpponent == 2) {
            opponentName = "Khloe Madero";
        }
        if (randomOpponent == 3) {
            opponentName = "Jessie Blackstone";
        }

        // Find the TextView showing the opponent's name
        TextView opponentTxt = (TextView) findViewById(R.id.opponent_name);

        // randomOpponent is 0 to 3, so exactly one branch above has run by now.
        opponentTxt.setText(opponentName);

        // Find the TextView showing the contest name
        TextView contestName = (TextView) findViewById(R.id.contest_name);

        contestName.setText(" Trestles Semifinals");
    }

    /**
     * Ends the current wave: it lowers wavesLeft, shows the new count and draws a fresh move
     * count. It does not test for the end of the heat; each caller checks wavesLeft right after
     * calling it.
     */
    private void waveOver() {
        //subtract one wave
        wavesLeft--;
        displayWavesLeft(wavesLeft);

        // A new draw of 0 makes the next tap take the count to -1, so that wave ends after one
        // trick.
        movesLeft = new Random().nextInt(7);
        Context context = getApplicationContext();
        CharSequence text = "Wave Over";
        int duration = Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(context, text, duration);
        toast.show();
    }

    /**
     * Writes eleven totals to the AIPoints column of rows 1 to 11 of the AI table, in argument
     * order. Row 4 takes the player's points and the other rows the computer surfers'. Only the
     * position of an argument maps it to a row, so callers must keep this exact order.
     */
    public void updateStandings(int jim, int gab, int jimmy, int yourPoints, int jessie, int khloe, int italy, int will, int jer,
                                int joe, int wade) {
        // Gets the database in write mode
        SQLiteDatabase db = new AIDBHelper(this).getWritableDatabase();
        // Create a ContentValues object where column names are the keys
        ContentValues values = new ContentValues();
        values.put("AIPoints", jim);
        String selection = "_id= 1";
        db.update(" AI", values, selection, null);
        // Create a ContentValues object where column names are the keys
        ContentValues values2 = new ContentValues();
        values2.put("AIPoints", gab);
        String selection2 = "_id= 2";
        db.update(" AI", values2, selection2, null);
        // Create a ContentValues object where column names are the keys
        ContentValues values3 = new ContentValues();
        values3.put("AIPoints", jimmy);
        String selection3 = "_id= 3";
        db.update(" AI", values3, selection3, null);
        // Create a ContentValues object where column names are the keys
        ContentValues values4 = new ContentValues();
        values4.put("AIPoints", yourPoints);
        String selection4 = "_id= 4";
        db.update(" AI", values4, selection4, null);
        // the remaining rows reuse the same ContentValues object
        values4.put("AIPoints", jessie);
        String selection5 = "_id= 5";
        db.update(" AI", values4, selection5, null);
        values4.put("AIPoints", khloe);
        String selection6 = "_id= 6";
        db.update(" AI", values4, selection6, null);
        values4.put("AIPoints", italy);
        String selection7 = "_id= 7";
        db.update(" AI", values4, selection7, null);
        values4.put("AIPoints", will);
        String selection8 = "_id= 8";
        db.update(" AI", values4, selection8, null);
        values4.put("AIPoints", jer);
        String selection9 = "_id= 9";
        db.update(" AI", values4, selection9, null);
        values4.put("AIPoints", joe);
        String selection10 = "_id= 10";
        db.update(" AI", values4, selection10, null);
        values4.put("AIPoints", wade);
        String selection11 = "_id= 11";
        db.update(" AI", values4, selection11, null);
    }

    /**
     * Settles the heat once wavesLeft reaches 0. Exactly one of the two branches runs, because
     * they test > and <= on the same scores.
     */
    private void heatOver() {
        Context context = getApplicationContext();
        // A win writes nothing here and moves straight on to the final screen, closing this
        // activity so the back button does not return to the heat.
        if (yourScore > opponentsScore) {
            CharSequence text = "Heat Over, You WON!";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();

            // Create new intent to go to {@link TrestlesFinal}
            Intent contestIntent = new Intent(TrestlesSemi.this, TrestlesFinal.class);

            // Start the new activity
            startActivity(contestIntent);

            // close this activity
            TrestlesSemi.this.finish();
        }

        // The losing path covers ties as well. It builds new tour totals from the ContestResults
        // values, stores them, and then delays the change of screen.
        if (yourScore <= opponentsScore) {
            place = 6;
            points = 5;
            // Fixed awards for this round, the same whoever the opponent was. For example, if
            // ContestResults.AIJimPoints is 20, jimPoints becomes 30.
            jimPoints = ContestResults.AIJimPoints + 10;
            gabrielPoints = ContestResults.AIGabrielPoints + 5;
            jimmyPoints = ContestResults.AIJimmyPoints + 1;
            jeremyPoints = ContestResults.AIJeremyPoints + 1;
            jacobPoints = ContestResults.AIJacobPoints +1;
            wadePoints = ContestResults.AIWadePoints +1;
            // The drawn opponent gets 7 and the other three of the four get 5. With randomOpponent
            // 2, for example, khloePoints gets +7 while italyPoints, willPoints and jessiePoints
            // each get +5.
            if (randomOpponent == 1) {
                italyPoints = ContestResults.AIItalyPoints + 7;
                khloePoints = ContestResults.AIKhloePoints + 5;
                willPoints = ContestResults.AIWillPoints + 5;
                jessiePoints = ContestResults.AIJessiePoints + 5;
            }
            if (randomOpponent == 0) {
                willPoints = ContestResults.AIWillPoints + 7;
                italyPoints = ContestResults.AIItalyPoints + 5;
                khloePoints = ContestResults.AIKhloePoints + 5;
                jessiePoints = ContestResults.AIJessiePoints + 5;
            }
            if (randomOpponent == 2) {
                khloePoints = ContestResults.AIKhloePoints + 7;
                italyPoints = ContestResults.AIItalyPoints + 5;
                willPoints = ContestResults.AIWillPoints + 5;
                jessiePoints = ContestResults.AIJessiePoints + 5;
            }
            if (randomOpponent == 3) {
                jessiePoints = ContestResults.AIJessiePoints + 7;
                italyPoints = ContestResults.AIItalyPoints + 5;
                willPoints = ContestResults.AIWillPoints + 5;
                khloePoints = ContestResults.AIKhloePoints + 5;
            }
            // Both writes finish on this thread before the delayed screen change is scheduled, so
            // the results screen opens after the new values are stored.
            insertResult(place, points, jimPoints, gabrielPoints, jimmyPoints);
            updateStandings(jimPoints, gabrielPoints, jimmyPoints, points, jessiePoints, khloePoints, italyPoints,
                    willPoints, jeremyPoints, jacobPoints, wadePoints);


            CharSequence text = "Heat Over, You LOST!";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();

            // Create new intent to go to {@link TrestlesResult}
            final Intent contestIntent = new Intent(TrestlesSemi.this, TrestlesResult.class);
            // Set the delay after which the results screen is shown
            int SPLASH_TIME_OUT = 2900;

            // A Handler built with no arguments posts to the looper of the current thread, here
            // the UI thread, so the runnable may start an activity and call finish.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    // This method will be executed once the timer is over

                    // Start the new activity
                    startActivity(contestIntent);

                    // close this activity
                    finish();
                }
            }, SPLASH_TIME_OUT);
        }
    }

    //saving results in tour table
    public void insertResult(int place, int points, int jim, int gab, int jimmy) {
        // Overwrites the Trestles row in the tour table, row 1, with the place and points, and
        // sets its contest value to 2. It then sets row 2's contest value to 1.
        TourDBHelper mDbHelper = new TourDBHelper(this);
        // Gets the database in write mode
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        //updating trestles
        // Create a ContentValues object where column names are the keys
        ContentValues values = new ContentValues();
        values.put("stop_name", "Trestles");
        values.put("result_value", place);
        values.put("points_value", points);
        values.put("contest", 2);
        String selection = "_id= 1";
        db.update(" tour", values, selection, null);
        //setting the contest value of row 2 to 1
        ContentValues values2 = new ContentValues();
        values2.put("contest", 1);
        String selection2 = "_id= 2";
        db.update(" tour", values2, selection2, null);
    }

    /**
     * Failure path used by shacked, air, lip and cutback; floater's else branch repeats the same
     * steps inline. The opponent still scores, the wipeout image shows for 3500 ms, and the move
     * count is forced below zero so the caller's check ends the wave.
     */
    private void wipeout() {

        RelativeLayout mLayout = findViewById(R.id.rootLayout);
        LinearLayout trickLayout = (LinearLayout) findViewById(R.id.trickLayout);

            final ImageView youSuck = (ImageView) findViewById(R.id.yousuck);

        // Same opponent gain as a landed trick, 0 to 4, so a miss costs the player the trick's
        // points but gives the opponent nothing extra.
        int aiScore = new Random().nextInt(opponentBoost);
        opponentsScore += aiScore;
        displayOpponentsScore(opponentsScore);

        // Clearing the background lets the full-screen image show. Hiding the trick layout keeps
        // it out of view until the runnable below restores all three.
        mLayout.setBackgroundResource(0);
        youSuck.setVisibility(View.VISIBLE);
        trickLayout.setVisibility(View.GONE);
        int SPLASH_TIME_OUT = 3500;

            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    // This method will be executed once the timer is over
                    youSuck.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    mLayout.setBackgroundResource(R.drawable.trestlesbg);
                }
            }, SPLASH_TIME_OUT);

        Context context = getApplicationContext();
        CharSequence text = "YOU SUCK";
        int duration = Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(context, text, duration);
        toast.show();

        //killing ride for avoiding negative waves
        movesLeft = -1;
    }


    /**
     * Helper method to retrieve the database information
     */
    public int displayDatabaseInfo() {
        // Read all six stats from the database
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        // Sums the value column of the stats rows in query order, reading exactly six rows. It
        // returns 0 when the cursor is null or empty. The trick handlers subtract this total from
        // their roll, so higher stats make every trick more likely to land.
        Cursor cursor;

        // Perform a query to get a Cursor that contains all rows from the stats table.
        cursor = db.query(
                " stats",
                new String[]{"_id", "name",
                        "value"},
                null,                  // No selection clause
                null,              // No selection arguments
                null,                  // Don't group the rows
                null,                  // Don't filter by row groups
                null);                   // The sort order

        // initialize stat total
        int totalStats = 0;

        // initialize cursor value
        int val;

        // A null cursor skips both branches and leaves totalStats at 0.
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                // Figure out the index of each column
                cursor.moveToFirst();
                // All six reads use the value column; the local names only label the rows by
                // position, and the six reads need at least six rows in the table.
                int speedIndex = cursor.getColumnIndex("value");
                int speedValue = cursor.getInt(speedIndex);
                totalStats += speedValue;

                cursor.moveToNext();
                int staminaIndex = cursor.getColumnIndex("value");
                int staminaValue = cursor.getInt(staminaIndex);
                totalStats += staminaValue;

                cursor.moveToNext();
                int strengthIndex = cursor.getColumnIndex("value");
                val = cursor.getInt(strengthIndex);
                totalStats += val;

                cursor.moveToNext();
                int focusIndex = cursor.getColumnIndex("value");
                val = cursor.getInt(focusIndex);
                totalStats += val;

                cursor.moveToNext();
                int balanceIndex = cursor.getColumnIndex("value");
                val = cursor.getInt(balanceIndex);
                totalStats += val;

                cursor.moveToNext();
                int agilityIndex = cursor.getColumnIndex("value");
                val = cursor.getInt(agilityIndex);
                totalStats += val;

                // Close the cursor
                cursor.close();

                // Only the first two stats are logged; the other four are added to the total
                // without logging.
                Log.v("Speed stat", "Speed state: " + speedValue);
                Log.v("Stamina stat", "Stamina state: " + staminaValue);
            } else {
                totalStats = 0;
            }
        }
        return totalStats;
    }

    /**
     * This method displays your score on the screen.
     */
    public void displayYourScore(int number) {
        TextView quantityTextView = (TextView) findViewById(R.id.your_score);
        quantityTextView.setText(String.valueOf(yourScore));
    }

    /**
     * This method displays the opponent's score on the screen.
     */
    public void displayOpponentsScore(int number) {
        TextView quantityTextView = (TextView) findViewById(R.id.opponents_score);
        quantityTextView.setText(String.valueOf(opponentsScore));
    }

    /**
     * This method displays the number of waves left on the screen.
     */
    public void displayWavesLeft(int number) {
        TextView quantityTextView = (TextView) findViewById(R.id.waves_left);
        quantityTextView.setText(String.valueOf(wavesLeft));
    }

    // records floater
    public void floater(View view) {

        // Floater: worth 2 points and the easiest trick after the cutback. Unlike the other
        // handlers it runs the wipeout steps inline instead of calling wipeout.
        RelativeLayout mLayout = findViewById(R.id.rootLayout);

        // The move is counted before the roll, so it counts whether the trick lands or not.
        movesLeft--;

        // nextInt(99) gives 0 to 98.
        int addScore = new Random().nextInt(99);
        final LinearLayout trickLayout = (LinearLayout) findViewById(R.id.trickLayout);
        // Lands when the roll minus the stat total is at most 89. With a stat total of 10 any roll
        // up to 99 passes, so every draw from 0 to 98 succeeds.
        if (addScore - displayDatabaseInfo() <= 89) {
            yourScore += 2;

            int aiScore = new Random().nextInt(opponentBoost);
            opponentsScore += aiScore;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            final ImageView floaterImg = (ImageView) findViewById(R.id.floaterImage);

            mLayout.setBackgroundResource(0);
            floaterImg.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);

            int SPLASH_TIME_OUT = 3500;

            Context context = getApplicationContext();
            CharSequence text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();

            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    // This method will be executed once the timer is over
                    floaterImg.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    mLayout.setBackgroundResource(R.drawable.trestlesbg);
                }
            }, SPLASH_TIME_OUT);
        } else {

            // Failure: the opponent still gains 0 to 4, and the move count is then set to -1 so
            // the check below ends the wave.
            int aiScore = new Random().nextInt(opponentBoost);
            opponentsScore += aiScore;
            displayOpponentsScore(opponentsScore);

            final ImageView youSuck = (ImageView) findViewById(R.id.yousuck);

            mLayout.setBackgroundResource(0);
            youSuck.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);
            int SPLASH_TIME_OUT = 3500;

            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    // This method will be executed once the timer is over
                    youSuck.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    mLayout.setBackgroundResource(R.drawable.trestlesbg);
                }
            }, SPLASH_TIME_OUT);

            Context context = getApplicationContext();
            CharSequence text = "YOU SUCK";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();

            //killing ride for avoiding negative waves
            movesLeft = -1;
        }

        // Reached with 0 or -1 after a normal last move, or with -1 after a failure.
        if (movesLeft <= 0) {
            waveOver();
        }

        // Runs after waveOver so the last wave's decrement is counted on the same tap.
        if (wavesLeft <= 0) {
            heatOver();
        }
    }

    //records shacked
    public void shacked(View view) {

        RelativeLayout mLayout = findViewById(R.id.rootLayout);

        movesLeft--;

        int addScore = new Random().nextInt(99);
        final LinearLayout trickLayout = (LinearLayout) findViewById(R.id.trickLayout);
        // Shacked is the riskiest and highest-scoring trick, at 5 points. With a stat total of 10,
        // rolls 0 to 30 land, which is 31 of the 99 possible draws.
        if (addScore - displayDatabaseInfo() <= 20) {
            yourScore += 5;

            int aiScore = new Random().nextInt(opponentBoost);
            opponentsScore += aiScore;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            final ImageView shackedImg = (ImageView) findViewById(R.id.shackedImage);

            mLayout.setBackgroundResource(0);
            shackedImg.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);

            // This animation is 3000 ms, shorter than the 3500 ms used by the other tricks.
            int SPLASH_TIME_OUT = 3000;

            Context context = getApplicationContext();
            CharSequence text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();

            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    // This method will be executed once the timer is over
                    shackedImg.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    mLayout.setBackgroundResource(R.drawable.trestlesbg);
                }
            }, SPLASH_TIME_OUT);
        } else {
            //method for wipeout
            wipeout();
        }
        // wipeout sets the count to -1, so a failed shacked always ends the wave here.
        if (movesLeft <= 0) {
            waveOver();
        }

        if (wavesLeft <= 0) {
            heatOver();
        }

    }

    //records air
    public void air(View view) {

        RelativeLayout mLayout = findViewById(R.id.rootLayout);

        movesLeft--;

        int addScore = new Random().nextInt(99);
        final LinearLayout trickLayout = (LinearLayout) findViewById(R.id.trickLayout);
        // Air scores 4. With a stat total of 10, rolls 0 to 50 land, which is 51 of the 99
        // possible draws.
        if (addScore - displayDatabaseInfo() <= 40) {
            yourScore += 4;

            int aiScore = new Random().nextInt(opponentBoost);
            opponentsScore += aiScore;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            // Despite the variable name, this shows the air image.
            final ImageView shackedImg = (ImageView) findViewById(R.id.airImage);

            mLayout.setBackgroundResource(0);
            shackedImg.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);

            int SPLASH_TIME_OUT = 3500;

            Context context = getApplicationContext();
            CharSequence text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();

            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    // This method will be executed once the timer is over
                    shackedImg.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    mLayout.setBackgroundResource(R.drawable.trestlesbg);
                }
            }, SPLASH_TIME_OUT);
        } else {
            //method for wipeout
            wipeout();
        }
        // Same ending order as the other tricks: end the wave first, then test for the end of the
        // heat.
        if (movesLeft <= 0) {
            waveOver();
        }

        if (wavesLeft <= 0) {
            heatOver();
        }

    }

    //records lip
    public void lip(View view) {
        RelativeLayout mLayout = findViewById(R.id.rootLayout);

        movesLeft--;

        int addScore = new Random().nextInt(99);
        final LinearLayout trickLayout = (LinearLayout) findViewById(R.id.trickLayout);
        // Lip scores 2 with a threshold of 80. With a stat total of 10, rolls 0 to 90 land, which
        // is 91 of the 99 possible draws.
        if (addScore - displayDatabaseInfo() <= 80) {
            yourScore += 2;

            int aiScore = new Random().nextInt(opponentBoost);
            opponentsScore += aiScore;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            final ImageView shackedImg = (ImageView) findViewById(R.id.lipImage);

            mLayout.setBackgroundResource(0);
            shackedImg.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);

            int SPLASH_TIME_OUT = 3500;

            Context context = getApplicationContext();
            CharSequence text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();

            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    // This method will be executed once the timer is over
                    shackedImg.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    mLayout.setBackgroundResource(R.drawable.trestlesbg);
                }
            }, SPLASH_TIME_OUT);
        } else {
            //method for wipeout
            wipeout();
        }
        // A failed lip leaves the count at -1, so the wave ends here.
        if (movesLeft <= 0) {
            waveOver();
        }

        if (wavesLeft <= 0) {
            heatOver();
        }

    }

    //records cutback
    public void cutback(View view) {

        // Cutback: worth 1 point with the easiest threshold. Unlike the other handlers, it closes
        // the wave itself before rolling instead of waiting for waveOver.
        RelativeLayout mLayout = findViewById(R.id.rootLayout);

        movesLeft--;
        // Here the wave is counted before the trick is scored, and the new move count is only 0 to
        // 3. If the reset draws 0, the check further down ends no other wave in the same tap.
        boolean waveEnded = movesLeft <= 0;
        if (waveEnded) {
            //subtract one wave
            wavesLeft--;
            // The reset below draws 0 to 3, smaller than waveOver's 0 to 6, so waves refilled by a
            // cutback are shorter.
            displayWavesLeft(wavesLeft);

            //reset movesleft
            movesLeft = new Random().nextInt(4);
        }

        int addScore = new Random().nextInt(99);
        final LinearLayout trickLayout = (LinearLayout) findViewById(R.id.trickLayout);
        // Lands when the roll minus the stat total is at most 90, so with a stat total of 9 or
        // more every roll from 0 to 98 lands.
        if (addScore - displayDatabaseInfo() <= 90) {
            yourScore += 1;

            int aiScore = new Random().nextInt(opponentBoost);
            opponentsScore += aiScore;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            final ImageView shackedImg = (ImageView) findViewById(R.id.cutbackImage);

            mLayout.setBackgroundResource(0);
            shackedImg.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);

            int SPLASH_TIME_OUT = 3500;

            Context context = getApplicationContext();
            CharSequence text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();

            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    // This method will be executed once the timer is over
                    shackedImg.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    mLayout.setBackgroundResource(R.drawable.trestlesbg);
                }
            }, SPLASH_TIME_OUT);
        } else {
            //method for wipeout
            wipeout();
        }
        // If the wave already ended above and the roll then fails, wipeout leaves -1 and no wave
        // ends now. On the next tap the count drops to -2 and that handler ends a wave.
        if (movesLeft <= 0 && !waveEnded) {
            waveOver();
        }

        // Checked on every tap, including after the wave was closed at the top of this method.
        if (wavesLeft <= 0) {
            heatOver();
        }

    }

}
