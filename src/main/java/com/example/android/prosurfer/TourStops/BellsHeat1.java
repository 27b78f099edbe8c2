/*
 * Runs one Bells heat against a randomly chosen opponent. Each trick button spends a move on the
 * current wave and rolls a random number against the sum of the player's six stats. A hit adds
 * points and shows a trick image; a miss falls through to wipeout, and every trick also adds 0 or
 * 1 to the opponent. When a wave's moves run out, one of the five waves is used up, and once none
 * remain heatOver decides the heat. A win opens BellsSemi; a loss or tie writes place 10 and 1
 * point to the tour table, stores new totals in eleven AI rows, then opens BellsResult.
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

public class BellsHeat1 extends AppCompatActivity {

    /**
     * nextInt(3) yields 0, 1 or 2, so onCreate picks one of the three names.
     */
    int randomOpponent = new Random().nextInt(3);

    /**
     * Opened in onCreate and read again by displayDatabaseInfo on every trick, so it must be set
     * before any trick handler runs.
     */
    private StatsDBHelper mDbHelper;

    String opponentName;

    /**
     * Both scores only ever rise; heatOver compares them once wavesLeft reaches zero, and a tie
     * counts as a loss.
     */
    int yourScore = 0;
    int opponentsScore = 0;
    /**
     * Counts down from 5 through waveOver or the cutback path; the heat ends when it reaches 0 or
     * below.
     */
    int wavesLeft = 5;
    /**
     * Moves on the first wave, 0 to 6. A start of 0 still allows one trick: the first tap takes it
     * to -1, which ends the wave.
     */
    int movesLeft = new Random().nextInt(7);
    /**
     * Bound for the opponent's roll, so nextInt(2) adds 0 or 1 on each trick, whether the player
     * lands it or wipes out.
     */
    int opponentBoost = 2;
    /**
     * Passed to insertResult when the heat is lost, as 1 point and 10th place.
     */
    int points;
    int place;
    /**
     * Season totals for each surfer, filled only in the losing branch of heatOver and then written
     * by updateStandings; until then they are 0.
     */
    int jimPoints;
    int jimmyPoints;
    int jacobPoints;
    int gabrielPoints;
    int yourPoints;
    int jeremyPoints;
    int wadePoints;
    int jessiePoints;
    int khloePoints;
    int italyPoints;
    int willPoints;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heat);
        RelativeLayout rL = (RelativeLayout) findViewById(R.id.rootLayout);
        // Each trick's delayed Runnable restores this Bells drawable after the trick image has
        // covered a blank background.
        rL.setBackgroundResource(R.drawable.bells);

        mDbHelper = new StatsDBHelper(this);

        displayDatabaseInfo();

        // Each value from nextInt(3) matches exactly one branch, so opponentName is set before
        // setText.
        if (randomOpponent == 0){
            opponentName = "Jeremy O'Bannon";
        }
        if (randomOpponent == 1){
            opponentName = "Jacob de Souza";
        }
        if (randomOpponent == 2){
            opponentName = "Wade January";
        }

        TextView opponentNameView = findViewById(R.id.opponent_name);
        opponentNameView.setText(opponentName);

        TextView contestName = findViewById(R.id.contest_name);
        contestName.setText("Bells Heat 1");



    }

    /**
     * Closes the current wave: one fewer wave and a fresh 0 to 6 moves. Callers check wavesLeft
     * after this returns, so the wave that drops it to 0 ends the heat on the same tap. With a
     * refill of 0, the next tap leaves -1 and ends the new wave at once.
     */
    private void waveOver(){
        wavesLeft = wavesLeft - 1;
        displayWavesLeft(wavesLeft);
        movesLeft = new Random().nextInt(7);

        Toast toast3 = Toast.makeText(getApplicationContext(), "Wave Over", Toast.LENGTH_SHORT);
        toast3.show();

    }

    /**
     * Writes the Bells outcome into tour row 7 and marks it contest 2, the value BellsResult
     * checks before showing a stop's line. Row 8 gets contest 1 in a second update on the same
     * connection. For a loss this stores result 10 and points 1.
     */
    public void insertResult(int result, int points){
        TourDBHelper mTourDbHelper = new TourDBHelper(this);
        SQLiteDatabase db = mTourDbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("stop_name", "Bells");
        values.put("result_value", result);
        values.put("points_value", points);
        values.put("contest", 2);
        db.update(" tour", values, "_id= 7", null);

        ContentValues values2 = new ContentValues();
        values2.put("contest", 1);
        db.update(" tour", values2, "_id= 8", null);
    }

    /**
     * Writes each surfer's total into AIPoints of rows 1 to 11, in the order Jim, Gabriel, Jimmy,
     * the player, Jessie, Khloe, Italy, Will, Jeremy, Jacob, Wade. Run it only after heatOver has
     * computed the totals, or zeros are stored.
     */
    public void updateStandings() {

        AIDBHelper mAIDBHelper = new AIDBHelper(this);
        SQLiteDatabase db = mAIDBHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("AIPoints", jimPoints);
        db.update(" AI", values, "_id= 1", null);

        ContentValues values3 = new ContentValues();
        values3.put("AIPoints", gabrielPoints);
        db.update(" AI", values3, "_id= 2", null);

        ContentValues values4 = new ContentValues();
        values4.put("AIPoints", jimmyPoints);
        db.update(" AI", values4, "_id= 3", null);

        ContentValues values5 = new ContentValues();
        values5.put("AIPoints", yourPoints);
        db.update(" AI", values5, "_id= 4", null);

        // values5 is reused: put replaces the AIPoints entry, so each later update carries only
        // the latest total.
        values5.put("AIPoints", jessiePoints);
        db.update(" AI", values5, "_id= 5", null);

        values5.put("AIPoints", khloePoints);
        db.update(" AI", values5, "_id= 6", null);

        values5.put("AIPoints", italyPoints);
        db.update(" AI", values5, "_id= 7", null);

        values5.put("AIPoints", willPoints);
        db.update(" AI", values5, "_id= 8", null);

        values5.put("AIPoints", jeremyPoints);
        db.update(" AI", values5, "_id= 9", null);

        values5.put("AIPoints", jacobPoints);
        db.update(" AI", values5, "_id= 10", null);

        values5.put("AIPoints", wadePoints);
        db.update(" AI", values5, "_id= 11", null);

    }

    /**
     * Called once wavesLeft is 0 or below. A win starts BellsSemi and finishes this screen at
     * once. On a loss or tie the database writes happen first, and the switch to the results
     * screen waits 2900 ms. The two checks are exclusive because the scores don't change between
     * them.
     */
    private void heatOver(){
        Context context = getApplicationContext();

        if (yourScore > opponentsScore) {
            Toast toast2 = Toast.makeText(context, "Heat Over, You WON!", Toast.LENGTH_SHORT);
            toast2.show();
            Intent semiIntent = new Intent(this, BellsSemi.class);
            startActivity(semiIntent);
            finish();
        }

        if (yourScore <= opponentsScore) {

            points = 1;
            place = 10;

            // Each surfer gets a fixed bonus on top of the shared totals in ContestResults. If
            // AIJimPoints is 20, 25 is stored for row 1.
            jimPoints = ContestResults.AIJimPoints + 5;
            gabrielPoints = ContestResults.AIGabrielPoints + 5;
            jimmyPoints = ContestResults.AIJimmyPoints + 1;
            jessiePoints = ContestResults.AIJessiePoints +7;
            khloePoints = ContestResults.AIKhloePoints + 10;
            italyPoints = ContestResults.AIItalyPoints + 1;
            jeremyPoints = ContestResults.AIJeremyPoints +5;
            jacobPoints = ContestResults.AIJacobPoints + 5;
            wadePoints = ContestResults.AIWadePoints + 1;
            willPoints = ContestResults.AIWillPoints + 1;
            // The player's share is the 1 point set above; with AIYourPoints at 12 the stored
            // total is 13.
            yourPoints = ContestResults.AIYourPoints + this.points;


            // Both writes run before the delayed start of BellsResult, whose onCreate reads the
            // tour table.
            insertResult(place, points);
            updateStandings();
            Toast toast2 = Toast.makeText(context, "Heat Over, You LOST!", Toast.LENGTH_SHORT);
            toast2.show();


            final Intent resultsIntent = new Intent(this, BellsResult.class);
            Handler handler = new Handler();
            // finish takes the heat off the back stack, so Back from the results screen does not
            // return to a finished heat.
            handler.postDelayed(new Runnable() {
                public void run() {
                    finish();
                    startActivity(resultsIntent);
                }
            }, 2900);

        }
    }

    /**
     * Handles a failed trick: the opponent still rolls 0 or 1, and the trick buttons are hidden
     * while the wipeout image shows on a blank background for 3500 ms. After that the buttons and
     * the Bells background come back.
     */
    private void wipeout() {

        final RelativeLayout rL = (RelativeLayout) findViewById(R.id.rootLayout);
        final LinearLayout lL = (LinearLayout) findViewById(R.id.trickLayout);

        int opponentResult = new Random().nextInt(opponentBoost);
        opponentsScore = opponentsScore + opponentResult;
        displayOpponentsScore(opponentsScore);

        final ImageView imageView = (ImageView) findViewById(R.id.yousuck);

        rL.setBackgroundResource(0);
        imageView.setVisibility(View.VISIBLE);
        lL.setVisibility(View.GONE);

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                imageView.setVisibility(View.INVISIBLE);
                lL.setVisibility(View.VISIBLE);
                rL.setBackgroundResource(R.drawable.bells);
            }
        }, 3500);


        Toast toast1 = Toast.makeText(getApplicationContext(), "YOU SUCK", Toast.LENGTH_SHORT);


        toast1.show();
        // Forcing -1 makes the caller's movesLeft <= 0 check true, so in the other trick handlers
        // a wipeout ends the wave however many moves were left.
        movesLeft = -1;
    }

    // Sums the values of the first six stats rows
    public int displayDatabaseInfo() {
        // Rows come in the query's own order, with no sort, and the six stat names follow that
        // order. The method queries the database on every trick, and twice on a successful
        // floater.
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        String[] projection = {
                "_id",
                "name",
                "value"};

        String tableName = " stats";
        Cursor cursor = db.query(tableName,
                projection,
                null,
                null,
                null,
                null,
                null
        );
        int totalStats = 0;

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


            totalStats = (speedStat + staminaStat + strengthStat + focusStat + balanceStat + agilityStat);
            cursor.close();
        }
        // 0 when the query has no rows, which leaves each trick at its base chance.
        return totalStats;
    }

    // method to display your score
    public void displayYourScore(int score) {
        // Shows the yourScore field; every caller passes that same field.
        TextView yourScore = (TextView) findViewById(R.id.your_score);
        yourScore.setText(String.valueOf(this.yourScore));
    }

    // method to display opponents score
    public void displayOpponentsScore(int score) {
        TextView opponentsScore = (TextView) findViewById(R.id.opponents_score);
        opponentsScore.setText(String.valueOf(this.opponentsScore));
    }

    /**
     * Refreshes the waves counter; called from waveOver and the cutback path.
     */
    public void displayWavesLeft(int score) {
        TextView wavesLeft = (TextView) findViewById(R.id.waves_left);
        wavesLeft.setText(String.valueOf(this.wavesLeft));
    }


    /**
     * Each trick handler is an onClick target that receives the tapped View. floater succeeds when
     * roll - stats <= 89. The roll is 0 to 98, so with stats 0 that is 90 of 99 rolls, and with
     * stats 10 every roll succeeds. Success adds 2.
     */
    public void floater(View view) {

        final RelativeLayout rL = (RelativeLayout) findViewById(R.id.rootLayout);

        // The move is spent before the roll, so the wave check at the end already counts this tap.
        movesLeft = movesLeft - 1;

        int maxLevel = 99;
        int playerResult = new Random().nextInt(maxLevel);

        final LinearLayout lL = (LinearLayout) findViewById(R.id.trickLayout);

        if (playerResult - displayDatabaseInfo() <= 89) {
            yourScore = yourScore + 2;

            Log.v("agility stat", "stat boost state: " + displayDatabaseInfo());

            //housekeeping
            int opponentResult = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore + opponentResult;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            final ImageView imageView = (ImageView) findViewById(R.id.floaterImage);
            rL.setBackgroundResource(0);
            imageView.setVisibility(View.VISIBLE);
            lL.setVisibility(View.GONE);
            Context context = getApplicationContext();
            Toast toast1 = Toast.makeText(context, "NAILED IT!", Toast.LENGTH_SHORT);

            toast1.show();
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    imageView.setVisibility(View.INVISIBLE);
                    lL.setVisibility(View.VISIBLE);
                    rL.setBackgroundResource(R.drawable.bells);
                }
            }, 3500);

        }

        else {
            wipeout();
        }

        // Wave first, then heat: waveOver may bring wavesLeft to 0, and the next check turns that
        // into heatOver on the same tap, after this trick's score is in.
        if (movesLeft <= 0) {
            waveOver();

        }
        if (wavesLeft <= 0) {
            heatOver();
        }

    }

    /**
     * Hardest trick, worth 5. It succeeds when roll - stats <= 20: 21 of 99 rolls with stats 0, or
     * 51 of 99 with stats 30. Its image shows for 3000 ms rather than 3500.
     */
    public void shacked(View view) {

        final RelativeLayout rL = (RelativeLayout) findViewById(R.id.rootLayout);

        movesLeft = movesLeft - 1;

        int maxLevel = 99;
        int playerResult = new Random().nextInt(maxLevel);
        final LinearLayout lL = (LinearLayout) findViewById(R.id.trickLayout);


        if (playerResult - displayDatabaseInfo() <= 20) {
        yourScore = yourScore + 5;
        int opponentResult = new Random().nextInt(opponentBoost);
        opponentsScore = opponentsScore + opponentResult;
        displayYourScore(yourScore);
        displayOpponentsScore(opponentsScore);
        final ImageView imageView = (ImageView) findViewById(R.id.shackedImage);
        rL.setBackgroundResource(0);
        imageView.setVisibility(View.VISIBLE);
        lL.setVisibility(View.GONE);
        Context context = getApplicationContext();
        Toast toast1 = Toast.makeText(context, "NAILED IT!", Toast.LENGTH_SHORT);

        toast1.show();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                imageView.setVisibility(View.INVISIBLE);
                lL.setVisibility(View.VISIBLE);
                rL.setBackgroundResource(R.drawable.bells);
                }
            }, 3000);


        }

        else{
            wipeout();
        }

        if (movesLeft <= 0) {
            waveOver();

        }
        if (wavesLeft <= 0) {
            heatOver();
        }

    }

    /**
     * Succeeds when roll - stats <= 40, which is 41 of 99 rolls with stats 0, and adds 4.
     */
    public void air(View view) {

        final RelativeLayout rL = (RelativeLayout) findViewById(R.id.rootLayout);

        movesLeft = movesLeft - 1;
        int maxLevel = 99;
        int playerResult = new Random().nextInt(maxLevel);
        final LinearLayout lL = (LinearLayout) findViewById(R.id.trickLayout);

        if (playerResult - displayDatabaseInfo() <= 40){
        yourScore = yourScore + 4;
        int opponentResult = new Random().nextInt(opponentBoost);
        opponentsScore = opponentsScore + opponentResult;
        displayYourScore(yourScore);
        displayOpponentsScore(opponentsScore);
        final ImageView imageView = (ImageView) findViewById(R.id.airImage);
        rL.setBackgroundResource(0);
        imageView.setVisibility(View.VISIBLE);
        lL.setVisibility(View.GONE);
        Context context = getApplicationContext();
        Toast toast1 = Toast.makeText(context, "NAILED IT!", Toast.LENGTH_SHORT);

        toast1.show();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                imageView.setVisibility(View.INVISIBLE);
                lL.setVisibility(View.VISIBLE);
                rL.setBackgroundResource(R.drawable.bells);
            }
        }, 3500);

        }

        else{
            wipeout();
        }


        if (movesLeft <= 0){
            waveOver();

        }
        if (wavesLeft <= 0){
            heatOver();
        }

    }

    /**
     * Succeeds when roll - stats <= 80, which is 81 of 99 rolls with stats 0, and adds 2.
     */
    public void lip(View view) {

        final RelativeLayout rL = (RelativeLayout) findViewById(R.id.rootLayout);


        movesLeft = movesLeft - 1;
        int maxLevel = 99;
        int playerResult = new Random().nextInt(maxLevel);
        final LinearLayout lL = (LinearLayout) findViewById(R.id.trickLayout);

        if (playerResult - displayDatabaseInfo() <= 80) {
            yourScore = yourScore + 2;
            int opponentResult = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore + opponentResult;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            final ImageView imageView = (ImageView) findViewById(R.id.lipImage);

            rL.setBackgroundResource(0);

            imageView.setVisibility(View.VISIBLE);
            lL.setVisibility(View.GONE);

            Context context = getApplicationContext();
            Toast toast1 = Toast.makeText(context, "NAILED IT!", Toast.LENGTH_SHORT);

            toast1.show();
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    imageView.setVisibility(View.INVISIBLE);
                    lL.setVisibility(View.VISIBLE);
                    rL.setBackgroundResource(R.drawable.bells);
                }
            }, 3500);

        } else{
            wipeout();
        }

        if (movesLeft <= 0) {
            waveOver();

        }
        if (wavesLeft <= 0) {
            heatOver();
        }

    }

    /**
     * Easiest trick, worth 1: roll - stats <= 90, or 91 of 99 rolls with stats 0. Unlike the
     * others it ends the wave before the roll and refills with only 0 to 3 moves.
     */
    public void cutback(View view) {

        final RelativeLayout rL = (RelativeLayout) findViewById(R.id.rootLayout);

        movesLeft = movesLeft - 1;
        // Example: with movesLeft at 1 the tap leaves 0, so wavesLeft drops from 5 to 4, and a new
        // wave of 0 to 3 moves starts before this trick is scored.
        boolean waveEnded = movesLeft <= 0;
        if (waveEnded) {
            wavesLeft = wavesLeft - 1;
            displayWavesLeft(wavesLeft);
            movesLeft = new Random().nextInt(4);

        }
        int maxLevel = 99;

        final LinearLayout lL = (LinearLayout) findViewById(R.id.trickLayout);
        int playerResult = new Random().nextInt(maxLevel);
        if (playerResult - displayDatabaseInfo() <= 90) {
            yourScore = yourScore + 1;
            int opponentResult = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore + opponentResult;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            final ImageView imageView = (ImageView) findViewById(R.id.cutbackImage);

            rL.setBackgroundResource(0);


            imageView.setVisibility(View.VISIBLE);
            lL.setVisibility(View.GONE);

            Context context = getApplicationContext();
            Toast toast1 = Toast.makeText(context, "NAILED IT!", Toast.LENGTH_SHORT);

            toast1.show();
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    imageView.setVisibility(View.INVISIBLE);
                    lL.setVisibility(View.VISIBLE);
                    rL.setBackgroundResource(R.drawable.bells);
                }
            }, 3500);

        } else{
            wipeout();
        }

        // If the refill above drew 0, or a wipeout set -1, the wave this tap ended above is
        // enough; the next tap ends the new one.
        if (movesLeft <= 0 && !waveEnded) {
            waveOver();

        }
        if (wavesLeft <= 0) {
            heatOver();
        }

    }






}
