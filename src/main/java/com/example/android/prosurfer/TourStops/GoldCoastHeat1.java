/*
 * Runs the first heat of the Gold Coast stop as a turn-based game. Each trick button handler rolls
 * a random number, subtracts the player's summed stats from the stats table, and compares the
 * result with that trick's threshold: it either adds points or triggers a wipeout. The fields
 * yourScore, opponentsScore, movesLeft and wavesLeft carry the heat's state between taps. A
 * handler first spends a move, then may end the wave through waveOver, then ends the heat through
 * heatOver once no waves remain. A win opens GoldCoastSemi; a loss or tie writes a tenth-place
 * result to the tour table, updates rows 1 to 11 of the AI table, and opens GoldCoastResult after
 * a short delay.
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

public class GoldCoastHeat1 extends AppCompatActivity {

    /**
     * Set in onCreate from randomOpponent and shown only in the opponent_name view; the scoring
     * never reads it.
     */
    String opponentName;
    /**
     * nextInt(3) yields 0, 1 or 2, so one of the three opponent names is picked.
     */
    int randomOpponent = new Random().nextInt(3);
    /**
     * Opens the stats table that displayDatabaseInfo sums; insertResult declares a local
     * TourDBHelper with the same name, which shadows this field only inside that method.
     */
    private StatsDBHelper mDbHelper;
    /**
     * Both scores start at 0 and only grow: a landed trick adds 1 to 5 to yours, and the opponent
     * gets 0 or 1 on every tap, landed or not.
     */
    int yourScore = 0;
    int opponentsScore = 0;
    /**
     * Five waves per heat; heatOver runs once a trick brings this to 0 or below.
     */
    int wavesLeft = 5;
    /**
     * Moves in the first wave, 0 to 6. A value of 0 still allows one trick, because the decrement
     * to -1 happens before the wave-over check.
     */
    int movesLeft = new Random().nextInt(7);
    /**
     * Exclusive bound passed to nextInt, so each trick or wipeout gives the opponent 0 or 1 point.
     */
    int opponentBoost = 2;
    /**
     * Place and tour points recorded for this stop by heatOver; only the losing branch sets them,
     * to 10 and 1.
     */
    int place;
    int points;
    /**
     * New league totals, one per row of the AI table, computed in heatOver and written by
     * updateStandings, so they must be set before that call.
     */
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

        //set background
        RelativeLayout background = (RelativeLayout) findViewById(R.id.rootLayout);
        // Each trick animation clears the background and its posted Runnable restores this same
        // drawable afterwards.
        background.setBackgroundResource(R.drawable.goldcoast);


        //To access our database, we instantiate our subclass of SQLiteOpenHelper
        //and pass the context, which is the current activity.
        mDbHelper = new StatsDBHelper(this);

        //read the stats total from the database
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
        TextView oName = (TextView) findViewById(R.id.opponent_name);
        oName.setText(opponentName);
        TextView cName = (TextView) findViewById(R.id.contest_name);
        cName.setText("Gold Coast Heat 1");

    }

    /**
     * Spends one wave and re-rolls the next wave's moves to 0 to 6; no score changes. The trick
     * handlers call it once movesLeft reaches 0 or below and check wavesLeft themselves
     * afterwards.
     */
    private void waveOver() {
        wavesLeft = wavesLeft - 1;
        displayWavesLeft(wavesLeft);
        movesLeft = new Random().nextInt(7);

        Context context = getApplicationContext();
        CharSequence text = "Wave Over";
        int duration = Toast.LENGTH_SHORT;
        Toast waveOver = Toast.makeText(context, text, duration);
        waveOver.show();
    }

    /**
     * Row _id 4 of the tour table receives the stop name, place, points and contest 2;
     * GoldCoastResult shows a later stop's line only when its contest is 2. Row _id 5 receives
     * contest 1 to mark it as the next stop. Example: a lost heat writes place 10 and points 1 to
     * row 4.
     */
    public void insertResult(int resultVal, int pointsVal) {
        TourDBHelper mDbHelper = new TourDBHelper(this);
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
     /* In order to insert a contest result, we first must set in new results of GoldCoast  by changing contest value to 2
      Then, we can set the contest value to 1 for the next stop */
        //inserting overall result
        ContentValues values2 = new ContentValues();
        values2.put("stop_name", "Gold Coast");
        values2.put("result_value", resultVal);
        values2.put("points_value", pointsVal);
        values2.put("contest", 2);
        db.update(" tour", values2, "_id= 4", null);
        //inserting the next stop as up next
        ContentValues value2 = new ContentValues();
        value2.put("contest", 1);
        db.update(" tour", value2, "_id= 5", null);

    }


    /**
     * Writes each of the eleven precomputed totals to AIPoints in rows _id 1 to 11 of the AI
     * table. One ContentValues is reused, and each put replaces its single AIPoints entry, so
     * every update sets only that column. If heatOver has not filled the point fields first, their
     * default of 0 is written.
     */
    public void updateStandings() {
        AIDBHelper mAIHelper = new AIDBHelper(this);
        SQLiteDatabase db = mAIHelper.getWritableDatabase();
     /*  After adding points to each surfer,
     we pass the value to our database to store our changes */
        //inserting overall result with changes to all AI who participated
        //Jim
        ContentValues values2 = new ContentValues();
        values2.put("AIPoints", jimPoints);
        db.update(" AI", values2, "_id= 1", null);
        //Gabriel
        values2.put("AIPoints", gabrielPoints);
        db.update(" AI", values2, "_id= 2", null);
        //Jimmy
        values2.put("AIPoints", jimmyPoints);
        db.update(" AI", values2, "_id= 3", null);
        //You
        values2.put("AIPoints", yourPoints);
        db.update(" AI", values2, "_id= 4", null);
        //Jessie
        values2.put("AIPoints", jessiePoints);
        db.update(" AI", values2, "_id= 5", null);
        //khloe
        values2.put("AIPoints", khloePoints);
        db.update(" AI", values2, "_id= 6", null);
        //italy
        values2.put("AIPoints", italyPoints);
        db.update(" AI", values2, "_id= 7", null);
        //will
        values2.put("AIPoints", willPoints);
        db.update(" AI", values2, "_id= 8", null);
        //jeremy
        values2.put("AIPoints", jeremyPoints);
        db.update(" AI", values2, "_id= 9", null);
        //jacob
        values2.put("AIPoints", jacobPoints);
        db.update(" AI", values2, "_id= 10", null);
        //wade
        values2.put("AIPoints", wadePoints);
        db.update(" AI", values2, "_id= 11", null);
    }

    /**
     * Decides the heat after the last wave. The two branches test yourScore > opponentsScore and
     * its complement, so exactly one runs, and a tie counts as a loss.
     */
    private void heatOver() {
        Context context = getApplicationContext();

        //If your score is higher than opponent, you win!
        if (yourScore > opponentsScore) {
            CharSequence text2 = "Heat Over, You WON!";
            int duration2 = Toast.LENGTH_SHORT;
            Toast youWon = Toast.makeText(context, text2, duration2);
            youWon.show();
            // The win branch writes nothing to the databases; it opens GoldCoastSemi and finishes
            // this activity so that back does not return to the heat.
            Intent semiIntent = new Intent(GoldCoastHeat1.this, GoldCoastSemi.class);
            startActivity(semiIntent);
            finish();
        }


        if (yourScore <= opponentsScore) {
            // last place
            place = 10;
            points = 1;
            // Each total is the league value held in ContestResults plus a fixed award that does
            // not depend on the heat's scores. Example: with ContestResults.AIJimPoints at 20,
            // jimPoints becomes 27; the player's own total grows by points, here 1.
            jimPoints = ContestResults.AIJimPoints + 7;
            gabrielPoints = ContestResults.AIGabrielPoints + 10;
            jimmyPoints = ContestResults.AIJimmyPoints + 1;
            yourPoints = ContestResults.AIYourPoints + points;
            jessiePoints = ContestResults.AIJessiePoints + 5;
            khloePoints = ContestResults.AIKhloePoints + 1;
            italyPoints = ContestResults.AIItalyPoints + 1;
            willPoints = ContestResults.AIWillPoints + 1;
            jeremyPoints = ContestResults.AIJeremyPoints + 5;
            jacobPoints = ContestResults.AIJacobPoints + 5;
            wadePoints = ContestResults.AIWadePoints + 5;

            // Both writes finish before the delay below, so the results screen reads tables that
            // already hold this heat's values.
            insertResult(place, points);
            updateStandings();
            CharSequence text2 = "Heat Over, You LOST!";
            int duration2 = Toast.LENGTH_SHORT;
            Toast youLost = Toast.makeText(context, text2, duration2);

            youLost.show();
            final Intent resultsIntent = new Intent(this, GoldCoastResult.class);
            // The 2900 ms delay lets the loss toast show before this activity finishes and
            // GoldCoastResult starts.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    finish();
                    startActivity(resultsIntent);
                }
            }, 2900);

        }
    }

    /**
     * Handles a failed trick. The opponent still gains 0 or 1, and the wipeout image replaces the
     * trick buttons and background for 3500 ms. movesLeft is forced to -1 so that the caller's
     * following movesLeft check ends the current wave; cutback skips that check when its own
     * wave-end step already ran.
     */
    private void wipeout() {

        //set background
        final RelativeLayout background = (RelativeLayout) findViewById(R.id.rootLayout);

        final LinearLayout layout = (LinearLayout) findViewById(R.id.trickLayout);
        int opponentBonus = new Random().nextInt(opponentBoost);
        opponentsScore = opponentsScore + opponentBonus;
        displayOpponentsScore(opponentsScore);

        final ImageView youSuck = (ImageView) findViewById(R.id.yousuck);

        // Resource 0 removes the background so that only the wipeout image shows until the posted
        // Runnable restores the Gold Coast drawable.
        background.setBackgroundResource(0);
        youSuck.setVisibility(View.VISIBLE);
        layout.setVisibility(View.GONE);

        Handler handler = new Handler();

        handler.postDelayed(new Runnable() {
            public void run() {
                youSuck.setVisibility(View.INVISIBLE);
                layout.setVisibility(View.VISIBLE);
                //set background
                background.setBackgroundResource(R.drawable.goldcoast);

            }
        }, 3500);

        Context context = getApplicationContext();
        CharSequence text = "YOU SUCK";
        int duration = Toast.LENGTH_SHORT;
        Toast youSuck2 = Toast.makeText(context, text, duration);
        youSuck2.show();

        movesLeft = -1;
    }


    /**
     * Sums the value column of the first six rows the stats cursor returns, in cursor order, and
     * returns 0 when the query yields no rows. The reads assume at least six rows, because
     * moveToNext is called without checking its result. Each trick subtracts this total from its
     * roll, so a higher total makes tricks land more often.
     */
    public int displayDatabaseInfo() {
        // Create and/or open a database to read from it
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        // Query the _id, name and value columns of every row in the stats table.
        String[] projection = {
                "_id",
                "name",
                "value",};

        Cursor cursor = db.query(
                " stats",   // The table to query
                projection,            // The array of columns to return
                null,
                null,
                null,
                null,
                null);
        int statsTotal = 0;

        //Sum the six stat values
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

            // Example: values 3, 2, 1, 4, 0 and 2 give a total of 12.
            statsTotal = speedStat + staminaStat + strengthStat + focusStat + balanceStat + agilityStat;
            cursor.close();
        }
        return statsTotal;
    }

    /**
     * Shows the yourScore field; the score argument is not read, so callers must update the field
     * first.
     */
    public void displayYourScore(int score) {
        TextView scoreView = findViewById(R.id.your_score);
        String value = String.valueOf(yourScore);
        scoreView.setText(value);
    }

    /**
     * Like displayYourScore, this shows the opponentsScore field rather than the argument.
     */
    public void displayOpponentsScore(int score) {
        TextView scoreView = findViewById(R.id.opponents_score);
        String value = String.valueOf(opponentsScore);
        scoreView.setText(value);
    }

    /**
     * Shows the wavesLeft field rather than the argument.
     */
    public void displayWavesLeft(int waves) {
        TextView scoreView = findViewById(R.id.waves_left);
        String value = String.valueOf(wavesLeft);
        scoreView.setText(value);
    }

    /**
     * Floater trick, worth 2 points. nextInt(99) yields 0 to 98, the stat total is subtracted, and
     * the trick lands when the result is at most 89. Example: with a total of 5, a roll of 94
     * gives 89 and lands, while 95 gives 90 and wipes out; with a total of 9 or more every roll
     * lands.
     */
    public void floater(View v) {
        final RelativeLayout background = (RelativeLayout) findViewById(R.id.rootLayout);
        //Random roll for the trick

        movesLeft = movesLeft - 1;
        int avg = 99;
        int number = new Random().nextInt(avg);
        final LinearLayout layout = (LinearLayout) findViewById(R.id.trickLayout);
        //The stats total lowers the roll; a low enough roll lands the trick
        int damage = number - displayDatabaseInfo();
        if (damage <= 89) {
            yourScore = yourScore + 2;
            Log.v("agility stat", "stat boost state: " + displayDatabaseInfo());
            int opponentBonus = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore + opponentBonus;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            final ImageView floater = (ImageView) findViewById(R.id.floaterImage);

            background.setBackgroundResource(0);
            floater.setVisibility(View.VISIBLE);
            layout.setVisibility(View.GONE);
            Context context = getApplicationContext();
            CharSequence text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;
            Toast landed = Toast.makeText(context, text, duration);
            landed.show();

            Handler handler = new Handler();

            handler.postDelayed(new Runnable() {
                public void run() {
                    floater.setVisibility(View.INVISIBLE);
                    layout.setVisibility(View.VISIBLE);
                    //set background
                    background.setBackgroundResource(R.drawable.goldcoast);

                }
            }, 3500);
        } else {
            wipeout();
        }
        // Checked after the trick, so either a wipeout's -1 or the last move of a wave spends a
        // wave. heatOver is checked after that, so the trick that ends the fifth wave also ends
        // the heat.
        if (movesLeft <= 0) {
            waveOver();
        }
        if (wavesLeft <= 0) {
            heatOver();
        }


    }

    /**
     * Shacked trick, worth 5 and the hardest to land: the roll minus the stat total must be at
     * most 20. Example: with a total of 10, rolls 0 to 30 land and 31 to 98 wipe out.
     */
    public void shacked(View view) {
        final RelativeLayout background = (RelativeLayout) findViewById(R.id.rootLayout);
        //Random roll for the trick
        movesLeft = movesLeft - 1;
        int avg = 99;
        int number = new Random().nextInt(avg);

        final LinearLayout layout = (LinearLayout) findViewById(R.id.trickLayout);
        //The stats total lowers the roll; a low enough roll lands the trick
        int damage = number - displayDatabaseInfo();
        if (damage <= 20) {
            yourScore = yourScore + 5;
            int opponentBonus = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore + opponentBonus;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            final ImageView shackedImage = (ImageView) findViewById(R.id.shackedImage);
            background.setBackgroundResource(0);
            shackedImage.setVisibility(View.VISIBLE);
            layout.setVisibility(View.GONE);
            Context context = getApplicationContext();
            CharSequence text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;
            Toast landed = Toast.makeText(context, text, duration);
            landed.show();

            Handler handler = new Handler();

            handler.postDelayed(new Runnable() {
                public void run() {
                    shackedImage.setVisibility(View.INVISIBLE);
                    layout.setVisibility(View.VISIBLE);
                    //set background
                    background.setBackgroundResource(R.drawable.goldcoast);

                }
            }, 3000);
        } else {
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
     * Air trick, worth 4: it lands when the roll minus the stat total is at most 40. Example: with
     * a total of 0, 41 of the 99 possible rolls land.
     */
    public void air(View view) {
        final RelativeLayout background = (RelativeLayout) findViewById(R.id.rootLayout);
        //Random roll for the trick
        movesLeft = movesLeft - 1;
        int avg = 99;
        int number = new Random().nextInt(avg);

        final LinearLayout layout = (LinearLayout) findViewById(R.id.trickLayout);
        //The stats total lowers the roll; a low enough roll lands the trick
        int damage = number - displayDatabaseInfo();
        if (damage <= 40) {
            yourScore = yourScore + 4;
            int opponentBonus = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore + opponentBonus;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            final ImageView shackedImage = (ImageView) findViewById(R.id.airImage);

            background.setBackgroundResource(0);
            shackedImage.setVisibility(View.VISIBLE);
            layout.setVisibility(View.GONE);
            Context context = getApplicationContext();
            CharSequence text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;
            Toast landed = Toast.makeText(context, text, duration);
            landed.show();

            Handler handler = new Handler();

            handler.postDelayed(new Runnable() {
                public void run() {
                    shackedImage.setVisibility(View.INVISIBLE);
                    layout.setVisibility(View.VISIBLE);
                    //set background
                    background.setBackgroundResource(R.drawable.goldcoast);

                }
            }, 3500);
        } else {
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
     * Lip trick, worth 2: it lands when the roll minus the stat total is at most 80, so with a
     * total of 18 or more it always lands.
     */
    public void lip(View view) {
        final RelativeLayout background = (RelativeLayout) findViewById(R.id.rootLayout);
        //Random roll for the trick
        movesLeft = movesLeft - 1;
        int avg = 99;
        int number = new Random().nextInt(avg);

        final LinearLayout layout = (LinearLayout) findViewById(R.id.trickLayout);
        //The stats total lowers the roll; a low enough roll lands the trick
        int damage = number - displayDatabaseInfo();
        if (damage <= 80) {
            yourScore = yourScore + 2;
            int opponentBonus = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore + opponentBonus;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            final ImageView shackedImage = (ImageView) findViewById(R.id.lipImage);

            background.setBackgroundResource(0);
            shackedImage.setVisibility(View.VISIBLE);
            layout.setVisibility(View.GONE);
            Context context = getApplicationContext();
            CharSequence text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;
            Toast landed = Toast.makeText(context, text, duration);
            landed.show();

            Handler handler = new Handler();

            handler.postDelayed(new Runnable() {
                public void run() {
                    shackedImage.setVisibility(View.INVISIBLE);
                    layout.setVisibility(View.VISIBLE);
                    //set background
                    background.setBackgroundResource(R.drawable.goldcoast);

                }
            }, 3500);
        } else {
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
     * Cutback trick, worth 1 and the easiest: it lands when the roll minus the stat total is at
     * most 90, so any total of 8 or more always lands. Unlike the other tricks it can end a wave
     * before rolling.
     */
    public void cutback(View view) {
        final RelativeLayout background = (RelativeLayout) findViewById(R.id.rootLayout);
        //Random roll for the trick
        movesLeft = movesLeft - 1;
        // Here an exhausted move count is handled before the roll: a wave is spent and moves are
        // re-rolled to 0 to 3. After a re-roll of 0, waveEnded keeps waveOver below from spending
        // another wave.
        boolean waveEnded = movesLeft <= 0;
        // Example: movesLeft 1 drops to 0 here and wavesLeft goes from 5 to 4. No Wave Over toast
        // is shown on this path, because waveOver is not called.
        if (waveEnded) {
            wavesLeft = wavesLeft - 1;
            displayWavesLeft(wavesLeft);
            movesLeft = new Random().nextInt(4);
        }
        int avg = 99;
        int number = new Random().nextInt(avg);

        final LinearLayout layout = (LinearLayout) findViewById(R.id.trickLayout);
        //The stats total lowers the roll; a low enough roll lands the trick
        int damage = number - displayDatabaseInfo();
        if (damage <= 90) {
            yourScore = yourScore + 1;
            int opponentBonus = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore + opponentBonus;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            final ImageView shackedImage = (ImageView) findViewById(R.id.cutbackImage);

            background.setBackgroundResource(0);
            shackedImage.setVisibility(View.VISIBLE);
            layout.setVisibility(View.GONE);
            Context context = getApplicationContext();
            CharSequence text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;
            Toast landed = Toast.makeText(context, text, duration);
            landed.show();

            Handler handler = new Handler();

            handler.postDelayed(new Runnable() {
                public void run() {
                    shackedImage.setVisibility(View.INVISIBLE);
                    layout.setVisibility(View.VISIBLE);
                    //set background
                    background.setBackgroundResource(R.drawable.goldcoast);

                }
            }, 3500);
        } else {
            wipeout();
        }
        // With waveEnded true, this skips waveOver even after a wipeout has set movesLeft to -1.
        // That -1 then carries into the next trick, which ends the next wave right away.
        if (movesLeft <= 0 && !waveEnded) {
            waveOver();
        }
        // Checked even when the wave ended above, so a cutback that spends the fifth wave also
        // ends the heat.
        if (wavesLeft <= 0) {
            heatOver();
        }
    }
}
