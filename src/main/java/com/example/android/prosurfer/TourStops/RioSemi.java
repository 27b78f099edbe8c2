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

public class RioSemi extends AppCompatActivity {
    /**
     * nextInt(4) yields 0 to 3, and this picks the opponent name in onCreate and the point
     * split in heatOver.
     */
    int randomOpponent = new Random().nextInt(4);
    int yourScore = 0;
    int opponentsScore = 0;
    int wavesLeft = 5;
    /**
     * 0..6 moves for the first wave; a value of 0 becomes -1 on the first tap, so that wave ends
     * after one trick.
     */
    int movesLeft = new Random().nextInt(7);
    /**
     * Exclusive bound for the opponent's gain per trick, so the opponent adds 0..4 on every tap,
     * success or failure.
     */
    int opponentBoost = 5;
    private StatsDBHelper mDbHelper; //mDbHelper is added to access database
    String opponentName;
    int points;
    int place;

    int jimPoints;
    int gabrielPoints;
    int jimmyPoints;
    int yourPoints;
    int jessiePoints;
    int khloePoints;
    int italyPoints;
    int willPoints;
    int jeremyPoints;
    int jacobPoints;
    int wadePoints;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heat);
        RelativeLayout rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);
        rootLayout.setBackgroundResource(R.drawable.rio);

        // The stats helper is kept in a field because every trick calls displayDatabaseInfo again,
        // so the stats are reread on each tap.
        mDbHelper = new StatsDBHelper(this);
        displayDatabaseInfo();

        if (randomOpponent == 0){
            opponentName = "Will Julian";
        };
        if (randomOpponent == 1){
            opponentName = "Italy Lamborghini";
        };
        if (randomOpponent == 2){
            opponentName = "Khloe Madero";
        };
        if (randomOpponent == 3){
            opponentName = "Jessie Blackstone";
        };

        TextView displayName = (TextView) findViewById(R.id.opponent_name);
        displayName.setText(opponentName);
        TextView displayContest = (TextView) findViewById(R.id.contest_name);
        displayContest.setText("Rio Semifinals");



    }

    /**
     * Uses up one wave and deals a fresh 0..6 moves for the next one.
     */
    private void waveOver() {
        wavesLeft = wavesLeft - 1;
        displayWavesLeft(wavesLeft);
        movesLeft = new Random().nextInt(7);
        Context context = getApplicationContext();
        Toast.makeText(context, "Wave Over", Toast.LENGTH_SHORT).show();
    }

    /**
     * Writes each surfer's running total to the AI table rows _id 1 to 11, in the fixed order
     * shown. Only the loss path in heatOver sets these fields first, so they must be computed
     * before this is called.
     */
    public void updateStandings(){

        AIDBHelper aiHelper = new AIDBHelper(RioSemi.this);
        SQLiteDatabase aiDb = aiHelper.getWritableDatabase();

        //Jim's Points
        ContentValues updateJimPoints = new ContentValues(); //put contentValues in here to update database
        updateJimPoints.put("AIPoints", jimPoints);
        aiDb.update(" AI", updateJimPoints, "_id= " + 1, null);

        //Gabriel's Points
        ContentValues updateGabrielPoints = new ContentValues(); //put contentValues in here to update database
        updateGabrielPoints.put("AIPoints", gabrielPoints);
        aiDb.update(" AI", updateGabrielPoints, "_id= " + 2, null);

        //Jimmy's Points
        ContentValues updateJimmyPoints = new ContentValues(); //put contentValues in here to update database
        updateJimmyPoints.put("AIPoints", jimmyPoints);
        aiDb.update(" AI", updateJimmyPoints, "_id= " + 3, null);

        //Your team's Points
        ContentValues updateYourPoints = new ContentValues(); //put contentValues in here to update database
        // From the next update on, this same ContentValues is reused; put replaces the AIPoints
        // value each time, so each update writes only the latest value.
        updateYourPoints.put("AIPoints", yourPoints);
        aiDb.update(" AI", updateYourPoints, "_id= " + 4, null);

        //team Jessie's Points
        updateYourPoints.put("AIPoints", jessiePoints);
        aiDb.update(" AI", updateYourPoints, "_id= " + 5, null);

        //team Khloe's Points
        updateYourPoints.put("AIPoints", khloePoints);
        aiDb.update(" AI", updateYourPoints, "_id= " + 6, null);

        //team Italy's Points
        updateYourPoints.put("AIPoints", italyPoints);
        aiDb.update(" AI", updateYourPoints, "_id= " + 7, null);

        //team Will's Points
        updateYourPoints.put("AIPoints", willPoints);
        aiDb.update(" AI", updateYourPoints, "_id= " + 8, null);

        //team Jeremy's Points
        updateYourPoints.put("AIPoints", jeremyPoints);
        aiDb.update(" AI", updateYourPoints, "_id= " + 9, null);

        //team Jacob's Points
        updateYourPoints.put("AIPoints", jacobPoints);
        aiDb.update(" AI", updateYourPoints, "_id= " + 10, null);

        //team Wade's Points
        updateYourPoints.put("AIPoints", wadePoints);
        aiDb.update(" AI", updateYourPoints, "_id= " + 11, null);

    }

    /**
     * Runs once no waves remain; the branches are exclusive, so a tie counts as a loss.
     */
    private void heatOver() {
        Context context = getApplicationContext();
        // A win goes straight to RioFinal and writes nothing to the tour or AI tables.
        if (yourScore > opponentsScore){

            Toast.makeText(context, "Heat Over, You WON!", Toast.LENGTH_SHORT).show();
            final Intent finalIntent = new Intent(this, RioFinal.class);
            startActivity(finalIntent);
            finish();

        }
        if (yourScore <= opponentsScore) {
            // A loss here is fixed at place 6 and 5 points for the player.
            points = 5;
            place = 6;

            // Every total is the stored ContestResults value plus this stop's award; the current
            // opponent gets 7 and the other three in that group get 5.
            yourPoints = ContestResults.AIYourPoints + points;
            jimPoints = ContestResults.AIJimPoints + 5;
            gabrielPoints = ContestResults.AIGabrielPoints + 10;
            jimmyPoints = ContestResults.AIJimmyPoints + 1;
            //Opponent 1 random points
            if (randomOpponent == 1){
                italyPoints = ContestResults.AIItalyPoints + 7;
                khloePoints = ContestResults.AIKhloePoints +5;
                willPoints = ContestResults.AIWillPoints + 5;
                jessiePoints = ContestResults.AIJessiePoints + 5;
            }
            jeremyPoints = ContestResults.AIJeremyPoints + 1;
            jacobPoints = ContestResults.AIJacobPoints + 1;
            wadePoints = ContestResults.AIWadePoints + 1;

            //team Will's Points
            if (randomOpponent == 0){
                willPoints = ContestResults.AIWillPoints + 7;
                italyPoints = ContestResults.AIItalyPoints +5;
                khloePoints = ContestResults.AIKhloePoints + 5;
                jessiePoints = ContestResults.AIJessiePoints + 5;
            }

            //team Khloe's Points
            if (randomOpponent == 2){
                khloePoints = ContestResults.AIKhloePoints + 7;
                italyPoints = ContestResults.AIItalyPoints +5;
                willPoints = ContestResults.AIWillPoints + 5;
                jessiePoints = ContestResults.AIJessiePoints + 5;
            }

            //team Jessie's Points
            if (randomOpponent == 3){
                jessiePoints = ContestResults.AIJessiePoints + 7;
                italyPoints = ContestResults.AIItalyPoints +5;
                willPoints = ContestResults.AIWillPoints + 5;
                khloePoints = ContestResults.AIKhloePoints + 5;
            }

            // The stop's result is written before the standings; both happen before the delayed
            // move to the results screen.
            insertResult(place, points);
            updateStandings();


            Toast.makeText(context, "Heat Over, You LOST!", Toast.LENGTH_SHORT).show();
            final Intent resultsIntent = new Intent(this, RioResult.class);
            // Waits 2.9 seconds so the loss toast can show before this screen closes and RioResult
            // opens.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    finish();
                    startActivity(resultsIntent);
                }
            }, 2900);
        }
    }

    /**
     * Stores this stop's place and points in tour row 8 with contest set to 2, then sets contest
     * to 1 on row 9.
     */
    public void insertResult(int place, int points){
        TourDBHelper tourDbHelper = new TourDBHelper(RioSemi.this);

        // Gets the database in write mode
        SQLiteDatabase db = tourDbHelper.getWritableDatabase();

        // Create a ContentValues object where column names are the keys,
        // and this stop's result is the values.
        ContentValues values = new ContentValues();
        values.put("stop_name", "Rio");
        values.put("result_value", place );
        values.put("points_value", points );
        values.put("contest", 2);

        // Update the row for this stop (8th id)
        db.update(" tour", values, "_id= " + 8, null);

        //Changes contest to 1 for 9th id (next stop)
        ContentValues values2 = new ContentValues();
        // Only the contest column is written for row 9; its other columns keep their values.
        values2.put("contest", 1);
        db.update(" tour", values2, "_id= " + 9, null);

    }

    private void wipeout() {
        final RelativeLayout rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);
        final LinearLayout trickLayout = (LinearLayout) findViewById(R.id.trickLayout);
        // The opponent still scores on a wipeout, 0..4 points as on a success.
        int randomOpponentPoints = new Random().nextInt(opponentBoost);
        opponentsScore = opponentsScore + randomOpponentPoints;
        displayOpponentsScore(opponentsScore);
        final ImageView youSuck = (ImageView) findViewById(R.id.yousuck); //new trick image
        rootLayout.setBackgroundResource(0);
        youSuck.setVisibility(View.VISIBLE);
        trickLayout.setVisibility(View.GONE);
        new Handler().postDelayed(new Runnable() { //this handler waits 3.5 seconds and then hides the trick image, sets trick layout display to visible, and sets the surf background back
            public void run() {
                youSuck.setVisibility(View.INVISIBLE);
                trickLayout.setVisibility(View.VISIBLE);
                rootLayout.setBackgroundResource(R.drawable.rio);
            }
        }, 3500);

        Context context = getApplicationContext();
        Toast.makeText(context, "YOU SUCK", Toast.LENGTH_SHORT).show(); //display toast
        // Any failed trick therefore ends the current wave at once, whatever moves were left.
        movesLeft = -1; //sets moves left below 0 so that wave ends.
    }

    public int displayDatabaseInfo(){

        // Create and/or open a database to read from it
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        String[] projection = {
                "_id",
                "name",
                "value"};


        // No sort order is given, so the six stats below are taken from the table's first six rows
        // in whatever order the query returns them.
        Cursor cursor = db.query(
                " stats",              // The table to query
                projection,            // The columns to return
                null,                  // The columns for the WHERE clause
                null,                  // The values for the WHERE clause
                null,                  // Don't group the rows
                null,                  // Don't filter by row groups
                null);                 // The sort order


        // An empty or null result counts as a stat total of 0, which gives every trick its bare
        // threshold chance.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            int speedstat = cursor.getInt(cursor.getColumnIndex("value"));
            cursor.moveToNext();
            int staminastat = cursor.getInt(cursor.getColumnIndex("value"));
            cursor.moveToNext();
            int strengthstat = cursor.getInt(cursor.getColumnIndex("value"));
            cursor.moveToNext();
            int focusstat = cursor.getInt(cursor.getColumnIndex("value"));
            cursor.moveToNext();
            int balancestat = cursor.getInt(cursor.getColumnIndex("value"));
            cursor.moveToNext();
            int agilitystat = cursor.getInt(cursor.getColumnIndex("value"));
            // Total of the six stats; each trick subtracts it from its roll, so higher stats widen
            // the success window point for point.
            int totalstats = speedstat + staminastat + strengthstat + focusstat + balancestat + agilitystat;

            cursor.close();

            Log.v("Speed stat", "Speed state: " + speedstat);
            Log.v("Stamina stat", "Stamina state: " + staminastat);
            return totalstats;

        } else return 0;
    }

    /**
     * Shows the field this.yourScore; the argument is not read, so the field must be updated
     * before this call.
     */
    public void displayYourScore(int yourScore){
        TextView yourScoreTextView = (TextView) findViewById(R.id.your_score);
        yourScoreTextView.setText(String.valueOf(this.yourScore));
    }

    /**
     * Shows the opponentsScore field; the argument is not read.
     */
    public void displayOpponentsScore(int i) {
        TextView opponentsScoreTextView = (TextView) findViewById(R.id.opponents_score);
        opponentsScoreTextView.setText(String.valueOf(opponentsScore));
    }

    /**
     * Shows the wavesLeft field; the argument is not read.
     */
    public void displayWavesLeft(int wavesLeft) {
        TextView wavesLeftTextView = (TextView) findViewById(R.id.waves_left);
        wavesLeftTextView.setText(String.valueOf(this.wavesLeft));

    }

    /**
     * Floater: +2 on success with threshold 89. The move is spent before the roll, so the wave and
     * heat checks below see this tap.
     */
    public void floater(View view){
        final RelativeLayout rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);

        movesLeft = movesLeft - 1;
        int randomTrickDifficulty = new Random().nextInt(99);
        final LinearLayout trickLayout = (LinearLayout) findViewById(R.id.trickLayout);
        // Success needs the roll minus the stat total from displayDatabaseInfo to be at most 89;
        // the roll is 0..98, so with a total of 0 it lands on 90 of 99 rolls, and with a total of
        // 10 or more it always lands.
        if (randomTrickDifficulty - displayDatabaseInfo() <= 89){
            yourScore = yourScore + 2;
            int randomOpponentPoints = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore + randomOpponentPoints;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            final ImageView floater = (ImageView) findViewById(R.id.floaterImage); //new trick image
            rootLayout.setBackgroundResource(0);
            floater.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);

            Context context = getApplicationContext();
            Toast.makeText(context, "NAILED IT!", Toast.LENGTH_SHORT).show(); //display toast


            new Handler().postDelayed(new Runnable() {
                public void run() {
                    floater.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    rootLayout.setBackgroundResource(R.drawable.rio);
                }
            }, 3500);
        }

        else {
            int randomOpponentPoints = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore + randomOpponentPoints;
            displayOpponentsScore(opponentsScore);
            final ImageView youSuck = (ImageView) findViewById(R.id.yousuck); //new trick image
            rootLayout.setBackgroundResource(0);
            youSuck.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);
            new Handler().postDelayed(new Runnable() { //this handler waits 3.5 seconds and then hides the trick image, sets trick layout display to visible, and sets the surf background back
                public void run() {
                    youSuck.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    rootLayout.setBackgroundResource(R.drawable.rio);
                }
            }, 3500);

            Context context = getApplicationContext();
            Toast.makeText(context, "YOU SUCK", Toast.LENGTH_SHORT).show(); //display toast
            movesLeft = -1; //sets moves left below 0 so that wave ends.
        }

        // The wave check must come before the heat check so the last wave's decrement can end the
        // heat on this same tap.
        if (movesLeft <= 0){
            waveOver(); //if there are no more moves for that wave, excute wave over method
        }
        if (wavesLeft <= 0){
            heatOver();//if there are no more waves left in the heat excute heat overr
        }
    }

    /**
     * Tube ride: +5, but the threshold is only 20, so with a stat total of 0 it lands on 21 of 99
     * rolls.
     */
    public void shacked(View view){
        final RelativeLayout rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);

        movesLeft = movesLeft - 1;
        int randomTrickDifficulty = new Random().nextInt(99);
        final LinearLayout trickLayout = (LinearLayout) findViewById(R.id.trickLayout);
        if (randomTrickDifficulty - displayDatabaseInfo() <= 20){
            yourScore = yourScore + 5;
            int randomOpponentPoints = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore + randomOpponentPoints;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            final ImageView shacked = (ImageView) findViewById(R.id.shackedImage); //new trick image
            rootLayout.setBackgroundResource(0);
            shacked.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);

            Context context = getApplicationContext();
            Toast.makeText(context, "NAILED IT!", Toast.LENGTH_SHORT).show(); //display toast


            // This trick image stays up 3 seconds; the others use 3.5.
            new Handler().postDelayed(new Runnable() {


                public void run() {
                    shacked.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    rootLayout.setBackgroundResource(R.drawable.rio);
                }
            }, 3000);
        }

        else {
            wipeout();
        }

        if (movesLeft <= 0){
            waveOver(); //if there are no more moves for that wave, excute wave over method
        }
        if (wavesLeft <= 0){
            heatOver();//if there are no more waves left in the heat excute heat overr
        }
    }

    /**
     * Air: +4 with threshold 40, so 41 of 99 rolls land when the stat total is 0.
     */
    public void air(View view){
        final RelativeLayout rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);

        movesLeft = movesLeft - 1;
        int randomTrickDifficulty = new Random().nextInt(99);
        final LinearLayout trickLayout = (LinearLayout) findViewById(R.id.trickLayout);
        if (randomTrickDifficulty - displayDatabaseInfo() <= 40){
            yourScore = yourScore + 4;
            int randomOpponentPoints = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore + randomOpponentPoints;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            final ImageView shacked = (ImageView) findViewById(R.id.airImage); //new trick image
            rootLayout.setBackgroundResource(0);
            shacked.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);

            Context context = getApplicationContext();
            Toast.makeText(context, "NAILED IT!", Toast.LENGTH_SHORT).show(); //display toast


            new Handler().postDelayed(new Runnable() {
                public void run() {
                    shacked.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    rootLayout.setBackgroundResource(R.drawable.rio);
                }
            }, 3500);
        }

        else {
            wipeout();
        }

        if (movesLeft <= 0){
            waveOver(); //if there are no more moves for that wave, excute wave over method
        }
        if (wavesLeft <= 0){
            heatOver();//if there are no more waves left in the heat excute heat overr
        }
    }

    /**
     * Lip trick: +2 with threshold 80, so 81 of 99 rolls land when the stat total is 0.
     */
    public void lip(View view){
        final RelativeLayout rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);

        movesLeft = movesLeft - 1;
        int randomTrickDifficulty = new Random().nextInt(99);
        final LinearLayout trickLayout = (LinearLayout) findViewById(R.id.trickLayout);
        if (randomTrickDifficulty - displayDatabaseInfo() <= 80){
            yourScore = yourScore + 2;
            int randomOpponentPoints = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore + randomOpponentPoints;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            final ImageView shacked = (ImageView) findViewById(R.id.lipImage); //new trick image
            rootLayout.setBackgroundResource(0);
            shacked.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);

            Context context = getApplicationContext();
            Toast.makeText(context, "NAILED IT!", Toast.LENGTH_SHORT).show(); //display toast


            new Handler().postDelayed(new Runnable() {
                public void run() {
                    shacked.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    rootLayout.setBackgroundResource(R.drawable.rio);
                }
            }, 3500);
        }

        else {
            wipeout();
        }

        if (movesLeft <= 0){
            waveOver(); //if there are no more moves for that wave, excute wave over method
        }
        if (wavesLeft <= 0){
            heatOver();//if there are no more waves left in the heat excute heat overr
        }
    }

    /**
     * Cutback: +1 with threshold 90, the easiest trick.
     */
    public void cutback(View view){
        final RelativeLayout rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);

        movesLeft = movesLeft - 1;
        // Unlike the other tricks, running out of moves here uses up a wave before the roll and
        // refills moves with 0..3 instead of 0..6. If the refill is 0, the check after the trick
        // ends no more waves on this tap.
        boolean waveEnded = movesLeft <= 0;
        if (waveEnded){
            wavesLeft = wavesLeft - 1;
            displayWavesLeft(wavesLeft);
            movesLeft = new Random().nextInt(4);

        }
        int randomTrickDifficulty = new Random().nextInt(99);
        final LinearLayout trickLayout = (LinearLayout) findViewById(R.id.trickLayout);
        if (randomTrickDifficulty - displayDatabaseInfo() <= 90){
            yourScore = yourScore + 1;
            int randomOpponentPoints = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore + randomOpponentPoints;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            final ImageView shacked = (ImageView) findViewById(R.id.cutbackImage); //new trick image
            rootLayout.setBackgroundResource(0);
            shacked.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);

            Context context = getApplicationContext();
            Toast.makeText(context, "NAILED IT!", Toast.LENGTH_SHORT).show(); //display toast


            new Handler().postDelayed(new Runnable() {
                public void run() {
                    shacked.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    rootLayout.setBackgroundResource(R.drawable.rio);
                }
            }, 3500);
        }

        else {
            wipeout();
        }

        if (movesLeft <= 0 && !waveEnded){
            waveOver(); //if there are no more moves for that wave, excute wave over method
        }
        if (wavesLeft <= 0){
            heatOver();//if there are no more waves left in the heat excute heat overr
        }
    }



}
