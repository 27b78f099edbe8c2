/*
 * Runs one Portugal heat as a turn-based game between the player and a randomly drawn opponent.
 * Each trick button (floater, shacked, air, lip, cutback) spends a move and rolls 0–98 against the
 * sum of the player's six stats from the stats table. A success adds points, the opponent gains 0
 * or 1 point either way, and a trick or wipeout image briefly replaces the trick buttons. When
 * moves run out a wave ends and a new random move count is drawn; when the five waves run out,
 * heatOver decides the heat. A win opens PortugalSemi, while a loss or tie writes tenth place and
 * 1 point to the tour table, writes every surfer's new total to the AI table and opens
 * PortugalResult.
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

public class PortugalHeat1 extends AppCompatActivity {

    /**
     * Picked once per activity instance as 0, 1 or 2; onCreate maps each value to one of three
     * opponent names.
     */
    int randomOpponent = new Random().nextInt(3);

    int yourScore = 0;
    int opponentsScore = 0;
    /**
     * Counts down in waveOver and at the top of cutback; heatOver runs as soon as a trick tap
     * leaves it at zero or below.
     */
    int wavesLeft = 5;
    /**
     * Moves for the first wave, from 0 to 6. A value of 0 still allows one tap, because that tap
     * drops it to -1 and then ends the wave.
     */
    int movesLeft = new Random().nextInt(7);
    /**
     * Used as the exclusive bound of nextInt, so each trick tap adds either 0 or 1 to
     * opponentsScore.
     */
    int opponentBoost = 2;
    /**
     * The surfer totals are filled only on the losing path of heatOver, just before
     * updateStandings writes them; place and points are what insertResult stores for this stop.
     */
    int points, place, jimPoints, gabrielPoints, jimmyPoints, yourPoints, jessiePoints, khloePoints, italyPoints, willPoints, jeremyPoints, jacobPoints, wadePoints;

    String opponentName;
    private StatsDBHelper mDbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heat);

        RelativeLayout background = findViewById(R.id.rootLayout);

        background.setBackgroundResource(R.drawable.portugal);
        mDbHelper = new StatsDBHelper(this);
        // The stats total is discarded here; each trick calls displayDatabaseInfo again for its
        // own roll.
        displayDatabaseInfo();

        if (randomOpponent == 0){
            opponentName = "Jeremy O'Bannon";
        }
        if (randomOpponent == 1){
            opponentName = "Jacob de Souza";
        }
        if (randomOpponent == 2){
            opponentName = "Wade January";
        }

        TextView opponent = findViewById(R.id.opponent_name);
        opponent.setText(opponentName);

        TextView contestName = findViewById(R.id.contest_name);
        contestName.setText("Portugal Heat 1");
    }


    /**
     * Ends the current wave by taking one from wavesLeft and drawing a new move count from 0 to 6.
     * It does not check for the end of the heat; callers test wavesLeft after calling it.
     */
    private void waveOver(){
        wavesLeft = wavesLeft - 1;
        displayWavesLeft(wavesLeft);

        int chance = new Random().nextInt(7);
        movesLeft = chance;

        Context context = getApplicationContext();
        CharSequence waveOverText = "Wave Over";
        int duration = Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(context, waveOverText, duration);
        toast.show();


    }
    /**
     * Row _id 9 gets Portugal's place, points and contest 2, which is the value PortugalResult
     * checks before it shows a row's result. Row _id 10 then has its contest set to 1. Rows are
     * matched by _id and update inserts nothing, so both rows must already exist.
     */
    public void insertResult(int result, int points) {
        // Create database helper
        TourDBHelper mDbHelper = new TourDBHelper(this);

        // Gets the database in write mode
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("stop_name", "Portugal");
        values.put("result_value", result);
        values.put("points_value", points);
        values.put("contest", 2);

        db.update(" tour", values, "_id= 9", null);

        ContentValues values2 = new ContentValues();
        values2.put("contest", 1);

        db.update(" tour", values2, "_id= 10", null);

    }

    /**
     * Writes the eleven totals to AIPoints of rows _id 1 to 11, one update per row. The fields
     * must be set first, as heatOver's losing branch does; otherwise they still hold 0.
     */
    public void updateStandings(){
        AIDBHelper mDbHelper = new AIDBHelper(this);

        // Gets the database in write mode
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("AIPoints", jimPoints);

        db.update(" AI", values, "_id= 1", null);

        ContentValues values1 = new ContentValues();
        values1.put("AIPoints", gabrielPoints);

        db.update(" AI", values1, "_id= 2", null);

        ContentValues values2 = new ContentValues();
        values2.put("AIPoints", jimmyPoints);

        db.update(" AI", values2, "_id= 3", null);

        ContentValues values3 = new ContentValues();
        values3.put("AIPoints", yourPoints);

        db.update(" AI", values3, "_id= 4", null);

        // Reusing values3 works because put replaces the AIPoints entry, so each update carries
        // only the current surfer's total.
        values3.put("AIPoints", jessiePoints);

        db.update(" AI", values3, "_id= 5", null);

        values3.put("AIPoints", khloePoints);

        db.update(" AI", values3, "_id= 6", null);

        values3.put("AIPoints", italyPoints);

        db.update(" AI", values3, "_id= 7", null);

        values3.put("AIPoints", willPoints);

        db.update(" AI", values3, "_id= 8", null);

        values3.put("AIPoints", jeremyPoints);

        db.update(" AI", values3, "_id= 9", null);

        values3.put("AIPoints", jacobPoints);

        db.update(" AI", values3, "_id= 10", null);

        values3.put("AIPoints", wadePoints);

        db.update(" AI", values3, "_id= 11", null);

    }

    /**
     * Called once a trick leaves wavesLeft at zero or below. A tie counts as a loss, because only
     * a strictly higher score takes the win branch.
     */
    private void heatOver(){
        Context context = getApplicationContext();
        if (yourScore > opponentsScore){
            CharSequence heatOverText = "Heat Over, You WON!";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, heatOverText, duration);
            toast.show();
            // On a win nothing is written to the database; the player moves straight on to the
            // semi.
            Intent semiIntent = new Intent(this, PortugalSemi.class);
            startActivity(semiIntent);
            finish();
        }
        if (yourScore <= opponentsScore) {
            // A loss in this heat is scored as tenth place and 1 point.
            points = 1;
            place = 10;

            // Each new total is that surfer's static ContestResults total plus a fixed award for
            // this stop; for example, Khloe gains 10 and the player gains points, which is 1.
            jimPoints = ContestResults.AIJimPoints + 5;
            gabrielPoints = ContestResults.AIGabrielPoints + 5;
            jimmyPoints = ContestResults.AIJimmyPoints + 1;
            jessiePoints = ContestResults.AIJessiePoints + 7;
            khloePoints = ContestResults.AIKhloePoints + 10;
            italyPoints = ContestResults.AIItalyPoints + 1;
            jeremyPoints = ContestResults.AIJeremyPoints + 5;
            jacobPoints = ContestResults.AIJacobPoints + 5;
            wadePoints = ContestResults.AIWadePoints + 1;
            willPoints = ContestResults.AIWillPoints + 1;
            yourPoints = ContestResults.AIYourPoints + points;

            // Both writes finish before the result screen starts, so PortugalResult reads the new
            // row.
            insertResult(place, points);
            updateStandings();

            CharSequence heatLost = "Heat Over, You LOST!";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, heatLost, duration);
            toast.show();

            // The 2900 ms delay lets the loss toast show before this activity closes and the
            // result screen opens.
            final Intent heatResult = new Intent(this, PortugalResult.class);
            Handler handler = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    finish();
                    startActivity(heatResult);
                }
            };handler.postDelayed(runnable, 2900);
        }
    }
    /**
     * Shared failure path for shacked, air, lip and cutback. The opponent still gains 0 or 1, and
     * the wipeout image replaces the background and trick buttons for 3500 ms. movesLeft becomes
     * -1, so the caller's end-of-wave check fires, except in cutback when that tap already ended
     * the wave.
     */
    private void wipeout(){
        final RelativeLayout background = findViewById(R.id.rootLayout);
        final LinearLayout trickLayout = findViewById(R.id.trickLayout);
        int opponentMove = new Random().nextInt(opponentBoost);
        opponentsScore += opponentMove;
        displayOpponentsScore(opponentsScore);

        final ImageView youSuck = findViewById(R.id.yousuck);
        // Resource id 0 clears the background so only the image shows; the delayed runnable puts
        // the Portugal drawable back.
        background.setBackgroundResource(0);

        youSuck.setVisibility(View.VISIBLE);
        trickLayout.setVisibility(View.GONE);
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                youSuck.setVisibility(View.INVISIBLE);
                trickLayout.setVisibility(View.VISIBLE);
                background.setBackgroundResource(R.drawable.portugal);

            }
        };handler.postDelayed(runnable, 3500);

        Context context = getApplicationContext();
        CharSequence suckText = "YOU SUCK";
        int duration = Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(context, suckText, duration);
        toast.show();
        movesLeft = -1;
    }

    /**
     * Returns the sum of the value column over the first six rows of the stats table, read in
     * query order as speed, stamina, strength, focus, balance and agility. A null or empty cursor
     * gives 0. Each trick subtracts this sum from its roll, so a higher total makes success more
     * likely.
     */
    public int displayDatabaseInfo() {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        String[] projection = {
                "_id",
                "name",
                "value"
        };

        Cursor cursor = db.query(
                " stats",   // The table to query
                projection,            // The columns to return
                null,                  // The columns for the WHERE clause
                null,                  // The values for the WHERE clause
                null,                  // Don't group the rows
                null,                  // Don't filter by row groups
                null);                 // The sort order

        int totalStats = 0;
        // Sum of the six stat values, read row by row
        if (cursor != null && cursor.getCount() > 0) {
            int speed;
            int stamina;
            int strength;
            int focus;
            int balance;
            int agility;

            cursor.moveToFirst();
            speed = cursor.getInt(cursor.getColumnIndex("value"));
            cursor.moveToNext();

            stamina = cursor.getInt(cursor.getColumnIndex("value"));
            cursor.moveToNext();

            strength = cursor.getInt(cursor.getColumnIndex("value"));
            cursor.moveToNext();

            focus = cursor.getInt(cursor.getColumnIndex("value"));
            cursor.moveToNext();

            balance = cursor.getInt(cursor.getColumnIndex("value"));
            cursor.moveToNext();

            agility = cursor.getInt(cursor.getColumnIndex("value"));

            totalStats = speed + stamina + strength + focus + balance + agility;

            cursor.close();

        }
        return totalStats;

    }

    /**
     * The text comes from the yourScore field, not from the argument; every caller passes that
     * same field.
     */
    public void displayYourScore(int points){
        TextView pointsTextView = findViewById(R.id.your_score);
        pointsTextView.setText(String.valueOf(yourScore));
    }

    public void displayOpponentsScore(int points){
        TextView pointsTextView = findViewById(R.id.opponents_score);
        pointsTextView.setText(String.valueOf(opponentsScore));
    }

    public void displayWavesLeft(int waves){
        TextView pointsTextView = findViewById(R.id.waves_left);
        pointsTextView.setText(String.valueOf(wavesLeft));
    }


    /**
     * Floater spends one move and succeeds when the roll (0–98) minus the stats total is at most
     * 89. With a total of 0 that means rolls 0 to 89, 90 of 99; a total of 10 or more makes it
     * certain. A success is worth 2 and shows the floater image for 3500 ms.
     */
    public void floater(View view){
        final RelativeLayout background = findViewById(R.id.rootLayout);
        movesLeft = movesLeft - 1;

        int comparison = new Random().nextInt(99);

        final LinearLayout trickLayout = findViewById(R.id.trickLayout);

        if (comparison - displayDatabaseInfo() <= 89) {
            yourScore += 2;
            // Reads the stats table a second time only to log the total.
            int stats = displayDatabaseInfo();
            Log.v("agility stat", "stat boost state: " + stats);

            int opponentMove = new Random().nextInt(opponentBoost);
            opponentsScore += opponentMove;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            final ImageView floater = findViewById(R.id.floaterImage);

            background.setBackgroundResource(0);
            floater.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);

            Context context = getApplicationContext();
            CharSequence scoreText = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, scoreText, duration);
            toast.show();

            Handler handler = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    floater.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    background.setBackgroundResource(R.drawable.portugal);
                }
            };handler.postDelayed(runnable, 3500);

        }
        else {
                // The failure branch repeats wipeout's steps inline, including setting movesLeft
                // to -1 so the wave ends.
                int opponentMove = new Random().nextInt(opponentBoost);
                opponentsScore += opponentMove;
                displayOpponentsScore(opponentsScore);

                final ImageView youSuck = findViewById(R.id.yousuck);
                background.setBackgroundResource(0);

                youSuck.setVisibility(View.VISIBLE);
                trickLayout.setVisibility(View.GONE);
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                            youSuck.setVisibility(View.INVISIBLE);
                            trickLayout.setVisibility(View.VISIBLE);
                            background.setBackgroundResource(R.drawable.portugal);

                        }
                    };handler.postDelayed(runnable, 3500);

                Context context = getApplicationContext();
                CharSequence suckText = "YOU SUCK";
                int duration = Toast.LENGTH_SHORT;
                Toast toast = Toast.makeText(context, suckText, duration);
                toast.show();
                movesLeft = -1;


        }
        // The wave check runs before the heat check, so when waveOver takes the last wave, the
        // wavesLeft test in the same tap sees it.
        if (movesLeft <= 0){
            waveOver();
        }
        if (wavesLeft <= 0){
            heatOver();
        }
    }

    /**
     * Shacked is the hardest roll: roll minus the stats total must be at most 20, so with a total
     * of 0 only rolls 0 to 20 (21 of 99) succeed. A success is worth 5, and its image is hidden
     * again after 3000 ms rather than 3500.
     */
    public void shacked(View view){
        final RelativeLayout background = findViewById(R.id.rootLayout);
        movesLeft = movesLeft - 1;
        int comparison = new Random().nextInt(99);

        final LinearLayout trickLayout = findViewById(R.id.trickLayout);


        if (comparison - displayDatabaseInfo() <= 20) {
            yourScore += 5;
            int opponentMove = new Random().nextInt(opponentBoost);
            opponentsScore += opponentMove;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            final ImageView shackedImage = findViewById(R.id.shackedImage);

            background.setBackgroundResource(0);
            shackedImage.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);

            Context context = getApplicationContext();
            CharSequence scoreText = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, scoreText, duration);
            toast.show();

            Handler handler = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    shackedImage.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    background.setBackgroundResource(R.drawable.portugal);
                }
            };handler.postDelayed(runnable, 3000);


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
     * Air succeeds when roll minus the stats total is at most 40 (41 of 99 rolls at a total of 0)
     * and is worth 4.
     */
    public void air(View view){
        final RelativeLayout background = findViewById(R.id.rootLayout);

        movesLeft = movesLeft - 1;
        int comparison = new Random().nextInt(99);

        final LinearLayout trickLayout = findViewById(R.id.trickLayout);

        if (comparison - displayDatabaseInfo() <= 40) {
            yourScore += 4;
            int opponentMove = new Random().nextInt(opponentBoost);
            opponentsScore += opponentMove;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            final ImageView airImage = findViewById(R.id.airImage);

            background.setBackgroundResource(0);
            airImage.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);

            Context context = getApplicationContext();
            CharSequence scoreText = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, scoreText, duration);
            toast.show();

            Handler handler = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    airImage.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    background.setBackgroundResource(R.drawable.portugal);

                }
            };handler.postDelayed(runnable, 3500);
        }
        else {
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
     * Lip succeeds when roll minus the stats total is at most 80 (81 of 99 rolls at a total of 0)
     * and is worth 2.
     */
    public void lip(View view){
        final RelativeLayout background = findViewById(R.id.rootLayout);
        movesLeft = movesLeft - 1;
        int comparison = new Random().nextInt(99);

        final LinearLayout trickLayout = findViewById(R.id.trickLayout);

        if (comparison - displayDatabaseInfo() <= 80) {
            yourScore += 2;
            int opponentMove = new Random().nextInt(opponentBoost);
            opponentsScore += opponentMove;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            final ImageView lipImage = findViewById(R.id.lipImage);
            background.setBackgroundResource(0);

            lipImage.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);

            Context context = getApplicationContext();
            CharSequence scoreText = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, scoreText, duration);
            toast.show();

            Handler handler = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    lipImage.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    background.setBackgroundResource(R.drawable.portugal);
                }
            };handler.postDelayed(runnable, 3500);
        }
        else {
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
     * Cutback is the easiest roll: roll minus the stats total must be at most 90 (91 of 99 rolls
     * at a total of 0), and a success is worth 1. Unlike the other tricks, it ends the wave before
     * rolling when the moves run out, drawing the next wave's moves from 0 to 3 with no wave-over
     * toast.
     */
    public void cutback(View view) {
        final RelativeLayout background = findViewById(R.id.rootLayout);
        movesLeft = movesLeft - 1;


        // waveEnded stops a failed roll, which sets movesLeft to -1 through wipeout, from ending a
        // second wave in the same tap.
        boolean waveEnded = movesLeft <= 0;
        if (waveEnded) {
            wavesLeft = wavesLeft - 1;
            displayWavesLeft(wavesLeft);

            int chance = new Random().nextInt(4);
            // If this is 0, the shared check after the roll ends no other wave in the same tap.
            movesLeft = chance;
        }
        int comparison = new Random().nextInt(99);

        final LinearLayout trickLayout = findViewById(R.id.trickLayout);

        if (comparison - displayDatabaseInfo() <= 90) {
            yourScore += 1;

            int opponentMove = new Random().nextInt(opponentBoost);
            opponentsScore += opponentMove;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            final ImageView cutbackImage = findViewById(R.id.cutbackImage);

            background.setBackgroundResource(0);
            cutbackImage.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);

            Context context = getApplicationContext();
            CharSequence scoreText = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, scoreText, duration);
            toast.show();

            Handler handler = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    cutbackImage.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    background.setBackgroundResource(R.drawable.portugal);
                }
            };handler.postDelayed(runnable, 3500);


        }
        else {
            wipeout();
        }
        if (movesLeft <= 0 && !waveEnded){
            waveOver();
        }
        // The heat check still runs when the wave ended at the top of this method, so the last
        // wave can end the heat here.
        if (wavesLeft <= 0){
            heatOver();
        }
    }
}
