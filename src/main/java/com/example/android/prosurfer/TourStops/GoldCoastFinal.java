/*
 * Runs one simulated surf heat at the Gold Coast stop against one of three opponents drawn at
 * random. The trick button handlers (floater, shacked, air, lip, cutback) each spend a move and
 * roll a random number offset by the summed stats from displayDatabaseInfo. They add points to the
 * player's and the opponent's scores and show a trick image for a few seconds. The shared fields
 * movesLeft and wavesLeft drive the flow: when moves run out, waveOver ends the wave. When waves
 * run out, heatOver records the placing with insertResult, rewrites every standings row with
 * updateStandings, and opens GoldCoastResult after a delay.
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
 * All game state lives in instance fields with random initializers, so every new instance of the
 * heat screen draws a fresh opponent and a fresh first move budget.
 */
public class GoldCoastFinal extends AppCompatActivity {

    /**
     * Exclusive bound for every opponent roll: nextInt(9) gives 0 to 8. Each trick tap rolls once
     * for the opponent, on success and on failure alike, so the opponent gains at most 8 points
     * per tap.
     */
    int opponentBoost = 9;
    int yourScore = 0;
    /**
     * Compared with yourScore in heatOver; a tie counts as a loss because the losing branch tests
     * <=.
     */
    int opponentsScore = 0;
    int place;
    String opponentName;
    /**
     * Waves remaining in the heat; each trick handler calls heatOver once this is 0 or less after
     * the tap.
     */
    int wavesLeft = 5;
    /**
     * Moves remaining in the current wave, 0 to 6 at the start. A value of 0 still allows one tap:
     * the tap takes it to -1, which the movesLeft <= 0 check treats as the end of the wave.
     */
    int movesLeft = (new Random().nextInt(7));
    /**
     * nextInt(3) yields 0, 1 or 2. heatOver reads the same value to decide which AI receives the
     * opponent's points.
     */
    int randomOpponent = new Random().nextInt(3);
    /**
     * Tour points for this stop, 10 for a win and 7 for a loss, set in heatOver and passed to
     * insertResult.
     */
    int points;
    /**
     * This field and the ten below hold new standings totals, computed in heatOver from the
     * ContestResults values plus this stop's award and then written by updateStandings; they stay
     * 0 until heatOver runs.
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
    /**
     * Stats database helper, created in onCreate before displayDatabaseInfo first runs; every
     * trick tap queries it again through displayDatabaseInfo.
     */
    private StatsDBHelper mDbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heat);
        RelativeLayout background = (RelativeLayout) findViewById(R.id.rootLayout);
        // Trick animations clear this background to 0, and their delayed runnables restore this
        // same drawable.
        background.setBackgroundResource(R.drawable.goldcoast);

        mDbHelper = new StatsDBHelper(this);
        displayDatabaseInfo();

        // The three checks cover every value nextInt(3) can return, so opponentName is always set
        // before it is shown.
        if (randomOpponent == 0) {
            opponentName = "Jimmy Smith";
        }
        if (randomOpponent == 1) {
            opponentName = "Gabriel Weenus";
        }
        if (randomOpponent == 2) {
            opponentName = "Jim Jim Milan";

        }
        TextView textView = (TextView) findViewById(R.id.opponent_name);
        textView.setText(opponentName);
        TextView contest = (TextView) findViewById(R.id.contest_name);
        contest.setText("Gold Coast Finals");
    }

    /**
     * Ends the current wave by lowering the wave count, refreshing its display and drawing a new
     * move budget. It does not end the heat; callers check wavesLeft right after calling it.
     */
    private void waveOver() {
        wavesLeft--;
        displayWavesLeft(wavesLeft);
        // Same 0 to 6 range as the initial budget; a 0 here lets the next wave take just one tap.
        movesLeft = ((new Random().nextInt(7)));

        Toast.makeText(getApplicationContext(), "Wave Over", Toast.LENGTH_SHORT).show();
    }

    /**
     * Writes this stop's outcome to the tour database. Row _id 4 gets the stop name, the place,
     * the points and contest 2, then row 5 gets contest 1, both through one writable database from
     * a new TourDBHelper.
     */
    public void insertResult(int place, int points) {

        TourDBHelper mDbHelper = new TourDBHelper(this);

        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("stop_name", "Gold Coast");
        values.put("result_value", place);
        values.put("points_value", points);
        values.put("contest", 2);

        db.update(" tour", values, "_id= 4", null);


        ContentValues values1 = new ContentValues();
        values1.put("contest", 1);

        // Marks the next tour stop as the current contest
        db.update(" tour", values1, "_id= 5", null);

    }

    /**
     * Writes the eleven totals computed by heatOver into rows _id 1 to 11 of the AI table, one
     * update per row. It must run after heatOver has set the fields, or the rows receive the
     * default 0.
     */
    public void updateStandings() {

        AIDBHelper mDbHelper = new AIDBHelper(this);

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

        // values3 is reused for rows 5 to 11; each put replaces its single AIPoints entry, so
        // every update writes only the value put just before it.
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
     * Decides the heat and awards points; exactly one branch runs because they test > and <=. The
     * drawn opponent's field gains 7 when the player wins and 10 when the player loses, while the
     * other two of jim, gabriel and jimmy gain 5. jessie, khloe, italy and will gain 5 and jeremy,
     * jacob and wade gain 1 either way. Example: randomOpponent 1, scores 12 to 15 and
     * AIGabrielPoints 20 give place 2, points 7 and gabrielPoints 30.
     */
    private void heatOver() {
        Context context = getApplicationContext();

        // Player win: place 1 and 10 tour points.
        if (yourScore > opponentsScore) {
            points = 10;
            place = 1;
            if (randomOpponent == 2) {
                jimPoints = ContestResults.AIJimPoints + 7;
                gabrielPoints = ContestResults.AIGabrielPoints + 5;
                jimmyPoints = ContestResults.AIJimmyPoints + 5;
            }
            if (randomOpponent == 1) {
                gabrielPoints = ContestResults.AIGabrielPoints + 7;
                jimPoints = ContestResults.AIJimPoints + 5;
                jimmyPoints = ContestResults.AIJimmyPoints + 5;
            }
            if (randomOpponent == 0) {
                jimmyPoints = ContestResults.AIJimmyPoints + 7;
                jimPoints = ContestResults.AIJimPoints + 5;
                gabrielPoints = ContestResults.AIGabrielPoints + 5;
            }
            jessiePoints = ContestResults.AIJessiePoints +5;
            khloePoints = ContestResults.AIKhloePoints + 5;
            italyPoints = ContestResults.AIItalyPoints + 5;
            jeremyPoints = ContestResults.AIJeremyPoints + 1;
            jacobPoints = ContestResults.AIJacobPoints + 1;
            wadePoints = ContestResults.AIWadePoints + 1;
            willPoints = ContestResults.AIWillPoints + 5;
            // The player's total gains 10 here, the same as points; the losing branch adds points,
            // 7.
            yourPoints = ContestResults.AIYourPoints + 10;
            // insertResult runs before updateStandings, and both finish before the toast is shown.
            insertResult(place, points);
            updateStandings();
            CharSequence text = "Heat Over, You WON!";
            int duration = Toast.LENGTH_SHORT;
            Toast.makeText(context, text, duration).show();
        }
        // Ties land here as well as losses.
        if (yourScore <= opponentsScore) {
            points = 7;
            place = 2;
            if (randomOpponent == 2) {
                jimPoints = ContestResults.AIJimPoints + 10;
                gabrielPoints = ContestResults.AIGabrielPoints + 5;
                jimmyPoints = ContestResults.AIJimmyPoints + 5;
            }
            if (randomOpponent == 1) {
                gabrielPoints = ContestResults.AIGabrielPoints + 10;
                jimPoints = ContestResults.AIJimPoints + 5;
                jimmyPoints = ContestResults.AIJimmyPoints + 5;
            }
            if (randomOpponent == 0) {
                jimmyPoints = ContestResults.AIJimmyPoints + 10;
                jimPoints = ContestResults.AIJimPoints + 5;
                gabrielPoints = ContestResults.AIGabrielPoints + 5;
            }
            jessiePoints = ContestResults.AIJessiePoints +5;
            khloePoints = ContestResults.AIKhloePoints + 5;
            italyPoints = ContestResults.AIItalyPoints + 5;
            jeremyPoints = ContestResults.AIJeremyPoints + 1;
            jacobPoints = ContestResults.AIJacobPoints + 1;
            wadePoints = ContestResults.AIWadePoints + 1;
            willPoints = ContestResults.AIWillPoints +5;
            yourPoints = ContestResults.AIYourPoints + points;
            insertResult(place, points);
            updateStandings();
            CharSequence text = "Heat Over, You LOST!";
            int duration = Toast.LENGTH_SHORT;
            Toast.makeText(context, text, duration).show();
        }

        // After 2900 ms the heat screen finishes and the result screen starts; calling finish
        // first keeps the heat screen off the back stack.
        final Intent resultsIntent = new Intent(this, GoldCoastResult.class);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() { // This method will be executed once the timer is over
                finish();
                startActivity(resultsIntent);
            }
        }, 2900);
    }


    /**
     * Shared failure path for shacked, air, lip and cutback. The opponent still rolls 0 to 8
     * points, and the failure image replaces the background and trick buttons for 3500 ms.
     */
    private void wipeout() {
        final RelativeLayout background = (RelativeLayout) findViewById(R.id.rootLayout);
        final LinearLayout trickLayout = (LinearLayout) findViewById(R.id.trickLayout);
        final int nailed = new Random().nextInt(opponentBoost);
        opponentsScore = opponentsScore + nailed;
        displayOpponentsScore(opponentsScore);
        final ImageView youSuck = (ImageView) findViewById(R.id.yousuck);
        background.setBackgroundResource(0);
        youSuck.setVisibility(View.VISIBLE);
        trickLayout.setVisibility(View.GONE);
        // Restores the buttons and the stop background once the failure image has shown, matching
        // the success animations.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() { // This method will be executed once the timer is over
                youSuck.setVisibility(View.INVISIBLE);
                trickLayout.setVisibility(View.VISIBLE);
                background.setBackgroundResource(R.drawable.goldcoast);
            }
        }, 3500);
        Toast.makeText(getApplicationContext(), "YOU SUCK", Toast.LENGTH_SHORT).show();
        // Forcing -1 makes the caller's movesLeft <= 0 check end the wave, so any failed trick
        // ends the wave however many moves were left.
        movesLeft = -1;
    }


    // Returns the sum of the first six stat values, or 0 if there are none
    public int displayDatabaseInfo() {

        // Reads every row of the stats table with no selection or ordering, so the six values
        // below are taken in the order the query returns them.
        Cursor cursor = mDbHelper.getReadableDatabase().query(
                " stats",
                new String[]{"_id",
                        "name",
                        "value"},
                null,
                null,
                null,
                null,
                null);
        int speedLevel;
        int staminaLevel;
        int strengthLevel;
        int focusLevel;
        int balanceLevel;
        int agilityLevel;

        // A null or empty cursor gives 0, and each trick's success test then depends on the raw
        // roll alone.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            speedLevel = cursor.getInt(cursor.getColumnIndex("value"));
            cursor.moveToNext();
            staminaLevel = cursor.getInt(cursor.getColumnIndex("value"));
            cursor.moveToNext();
            strengthLevel = cursor.getInt(cursor.getColumnIndex("value"));
            cursor.moveToNext();
            focusLevel = cursor.getInt(cursor.getColumnIndex("value"));
            cursor.moveToNext();
            balanceLevel = cursor.getInt(cursor.getColumnIndex("value"));
            cursor.moveToNext();
            agilityLevel = cursor.getInt(cursor.getColumnIndex("value"));

            // Example: values 3, 2, 4, 1, 5 and 0 total 15; in floater a roll of 98 gives 98 - 15
            // = 83, at most 89, so the trick lands.
            int TotalStats = (speedLevel + staminaLevel + strengthLevel + focusLevel + balanceLevel + agilityLevel);
            cursor.close();
            Log.v("Speed stat", "Speed state: " + speedLevel);
            Log.v("Stamina stat", "Stamina state: " + staminaLevel);
            return TotalStats;

        }
        return 0;
    }

    public void displayYourScore(int dummyscore) {

        TextView yourPoints = (TextView) findViewById(R.id.your_score);
        yourPoints.setText(String.valueOf(yourScore));
    }

    public void displayOpponentsScore(int opponentScore) {
        TextView opponentsPoints = (TextView) findViewById(R.id.opponents_score);
        opponentsPoints.setText(String.valueOf(opponentsScore));
    }

    public void displayWavesLeft(int wavesLeft) {
        TextView wavesLeftTextView = (TextView) findViewById(R.id.waves_left);
        wavesLeftTextView.setText(String.valueOf(this.wavesLeft));
    }

    /**
     * The safest trick, worth 2, with its own failure branch instead of wipeout. It lands when the
     * roll minus total stats is at most 89; with a total of 0 that is rolls 0 to 89, 90 of 99.
     */
    public void floater(View view) {
        final RelativeLayout background = (RelativeLayout) findViewById(R.id.rootLayout);
        movesLeft--;
        // nextInt(99) gives 0 to 98, and the stat total is subtracted, so higher stats make every
        // trick easier. For floater any total of 9 or more always lands, since 98 - 9 = 89.
        int skillLevel = new Random().nextInt(99);
        final LinearLayout trickLayout = (LinearLayout) findViewById(R.id.trickLayout);
        if (skillLevel - displayDatabaseInfo() <= 89) {
            yourScore = yourScore + 2;
            int nailed = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore + nailed;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            final ImageView floater = (ImageView) findViewById(R.id.floaterImage);
            background.setBackgroundResource(0);
            floater.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "NAILED IT!", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() { // This method will be executed once the timer is over
                    floater.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    background.setBackgroundResource(R.drawable.goldcoast);
                }
            }, 3500);
        } else {
            int nailed = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore + nailed;
            displayOpponentsScore(opponentsScore);
            final ImageView youSuck = (ImageView) findViewById(R.id.yousuck);
            background.setBackgroundResource(0);
            youSuck.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() { // This method will be executed once the timer is over
                    youSuck.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    background.setBackgroundResource(R.drawable.goldcoast);

                }
            }, 3500);
            Toast.makeText(getApplicationContext(), "YOU SUCK", Toast.LENGTH_SHORT).show();
            // Same -1 forcing as wipeout, so a failed floater ends the wave.
            movesLeft = -1;
        }

        // The wave end is checked before the heat end so that the tap spending the last move of
        // the last wave also finishes the heat. Example: wavesLeft 1, movesLeft 1; movesLeft
        // becomes 0, waveOver drops wavesLeft to 0, and heatOver runs in the same tap.
        if (movesLeft <= 0) {
            waveOver();
        }

        if (wavesLeft <= 0) {
            heatOver();
        }
    }

    /**
     * The hardest trick, worth 5: it lands only when the roll minus total stats is at most 20.
     * With a total of 0 that is rolls 0 to 20, 21 of 99; with a total of 30, rolls up to 50 land,
     * 51 of 99. Its image stays 3000 ms, shorter than the others' 3500.
     */
    public void shacked(View view) {
        final RelativeLayout background = (RelativeLayout) findViewById(R.id.rootLayout);
        movesLeft--;
        int skillLevel = new Random().nextInt(99);
        final LinearLayout trickLayout = (LinearLayout) findViewById(R.id.trickLayout);
        if (skillLevel - displayDatabaseInfo() <= 20) {
            yourScore = yourScore + 5;
            int nailed = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore + nailed;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            final ImageView shacked = (ImageView) findViewById(R.id.shackedImage);
            background.setBackgroundResource(0);
            shacked.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "NAILED IT!", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() { // This method will be executed once the timer is over
                    shacked.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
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
     * Worth 4 with a threshold of 40: with a total of 0, 41 of 99 rolls land, and any other roll
     * goes to wipeout.
     */
    public void air(View view) {
        final RelativeLayout background = (RelativeLayout) findViewById(R.id.rootLayout);
        movesLeft--;
        int skillLevel = new Random().nextInt(99);
        final LinearLayout trickLayout = (LinearLayout) findViewById(R.id.trickLayout);
        if (skillLevel - displayDatabaseInfo() <= 40) {
            yourScore = yourScore + 4;
            int nailed = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore + nailed;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            final ImageView air = (ImageView) findViewById(R.id.airImage);
            background.setBackgroundResource(0);
            air.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "NAILED IT!", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() { // This method will be executed once the timer is over
                    air.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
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
     * Worth 2 with a threshold of 80: with a total of 0, 81 of 99 rolls land, and a total of 18 or
     * more always lands.
     */
    public void lip(View view) {
        final RelativeLayout background = (RelativeLayout) findViewById(R.id.rootLayout);
        movesLeft--;
        int skillLevel = new Random().nextInt(99);
        final LinearLayout trickLayout = (LinearLayout) findViewById(R.id.trickLayout);
        if (skillLevel - displayDatabaseInfo() <= 80) {
            yourScore = yourScore + 2;
            int nailed = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore + nailed;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            final ImageView lip = (ImageView) findViewById(R.id.lipImage);
            background.setBackgroundResource(0);
            lip.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "NAILED IT!", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() { // This method will be executed once the timer is over
                    lip.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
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
     * Unlike the other tricks, it ends an exhausted wave before rolling. It refills with only 0 to
     * 3 moves, not waveOver's 0 to 6, and shows no wave toast. It is worth 1 with a threshold of
     * 90: with a total of 0, 91 of 99 rolls land, and a total of 8 or more always lands.
     */
    public void cutback(View view) {
        final RelativeLayout background = (RelativeLayout) findViewById(R.id.rootLayout);
        movesLeft--;
        boolean waveEnded = movesLeft <= 0;
        if (waveEnded) {
            wavesLeft--;
            displayWavesLeft(wavesLeft);
            // If this refill is 0, waveEnded keeps the later movesLeft check from ending another
            // wave in the same tap. For example, with 2 waves left and 1 move, 1 wave is left.
            movesLeft = ((new Random().nextInt(4)));
        }
        int skillLevel = new Random().nextInt(99);
        final LinearLayout trickLayout = (LinearLayout) findViewById(R.id.trickLayout);
        if (skillLevel - displayDatabaseInfo() <= 90) {
            yourScore = yourScore + 1;
            int nailed = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore + nailed;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            final ImageView cutback = (ImageView) findViewById(R.id.cutbackImage);
            background.setBackgroundResource(0);
            cutback.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "NAILED IT!", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() { // This method will be executed once the timer is over
                    cutback.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    background.setBackgroundResource(R.drawable.goldcoast);
                }
            }, 3500);
        } else {
            wipeout();
        }
        // The !waveEnded guard stops a second wave ending in a tap that already ended one at the
        // top, including when wipeout has just set movesLeft to -1.
        if (movesLeft <= 0 && !waveEnded) {
            waveOver();
        }

        // wavesLeft may have dropped at the top of this method rather than in waveOver, so this
        // check still catches the last wave ending here.
        if (wavesLeft <= 0) {
            heatOver();
        }
    }

}
