/*
 * Runs one heat of the Jaws final, in which the player taps trick buttons over five waves against
 * one computer opponent picked at random. Each trick handler rolls a number, subtracts the
 * player's summed stats from the stats table, and compares the result with that trick's threshold
 * to choose between a score gain and a wipeout. On every tap the opponent also gains a random 0 to
 * 9 points. The handlers share yourScore, opponentsScore, movesLeft and wavesLeft: running out of
 * moves ends a wave through waveOver, and running out of waves calls heatOver. heatOver awards
 * tour points, writes them to the tour and AI tables, then opens JawsResult after a short delay.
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
 * Trick handlers are public and take a View, the signature Android uses for buttons that name a
 * method as their click handler.
 */
public class JawsFinal extends AppCompatActivity {
    /**
     * Opened in onCreate and used by displayDatabaseInfo, which every trick handler calls on each
     * tap.
     */
    private StatsDBHelper mDbHelper;

    /**
     * Set in onCreate from randomOpponent and only used for the opponent label.
     */
    String opponentName;
    // One of three opponents (0, 1 or 2)
    int randomOpponent = new Random().nextInt(3);
    /**
     * Running heat scores. heatOver compares them once wavesLeft reaches zero.
     */
    int yourScore = 0;
    int opponentsScore = 0;
    /**
     * Counts down from five. heatOver runs once a trick leaves this at zero or below.
     */
    int wavesLeft = 5;
    /**
     * Moves left in the current wave, from 0 to 6. A starting value of 0 becomes -1 on the first
     * tap, so that wave ends after a single trick.
     */
    int movesLeft = new Random().nextInt(7);
    /**
     * Exclusive bound for the opponent's per-tap gain, so each roll adds 0 to 9.
     */
    int opponentBoost = 10;
    /**
     * Updated tour totals for each computer surfer, filled in by heatOver and written to the AI
     * table by updateStandings.
     */
    int jimPoints;
    int jimmyPoints;
    int gabrielPoints;
    int khloePoints;
    int jessiePoints;
    int italyPoints;
    int jeremyPoints;
    int willPoints;
    int jacobPoints;
    int wadePoints;
    /**
     * Tour points and finishing place for this heat, set together in heatOver and passed to
     * insertResult.
     */
    int points;
    int place;
    /**
     * Player's new tour total, which updateStandings stores in AI row 4 alongside the computer
     * surfers.
     */
    int yourPoints;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The heat layout is shared, so the background, opponent name and contest name are set
        // here to make it the Jaws final.
        setContentView(R.layout.activity_heat);
        RelativeLayout myLayout = (RelativeLayout) findViewById(R.id.rootLayout);

        myLayout.setBackgroundResource(R.drawable.jaws);

        // Must be created before displayDatabaseInfo, which reads from it.
        mDbHelper = new StatsDBHelper(this);

        // The returned stat sum is not kept here. Each trick calls displayDatabaseInfo again, so
        // stat changes are picked up per tap.
        displayDatabaseInfo();

        // Maps the 0 to 2 roll to one of three opponent names. heatOver uses the same index to
        // decide which surfer gets the opponent's points.
        if(randomOpponent == 0)
            opponentName = "Jimmy Smith";
        if(randomOpponent == 1)
            opponentName = "Gabriel Weenus";
        if(randomOpponent == 2)
            opponentName = "Jim Jim Milan";

        TextView opponentText = (TextView)findViewById(R.id.opponent_name);
        opponentText.setText(opponentName);

        TextView contest = findViewById(R.id.contest_name);
        contest.setText("Jaws Finals");
    }

    /**
     * Ends the current wave: lowers wavesLeft, refreshes its label and rolls a fresh 0 to 6 move
     * count for the next wave.
     */
    private void waveOver() {
        wavesLeft--;
        displayWavesLeft(wavesLeft);
        // A roll of 0 here means the next tap takes movesLeft to -1 and ends the next wave at
        // once.
        movesLeft = new Random().nextInt(7);
        Toast waveOverText = Toast.makeText(getApplicationContext(), "Wave Over", Toast.LENGTH_SHORT);
        waveOverText.show();
    }

    /**
     * Records this heat's place and points in the tour table. The fixed row id ties the Jaws final
     * to row 10, so each heat overwrites that row instead of adding a new one.
     */
    public void insertResult(int place, int points) {
        TourDBHelper mDbHelper = new TourDBHelper(this);
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("stop_name", "Jaws");
        values.put("result_value", place);
        values.put("points_value", points);
        // The contest value 2 is stored with the row alongside the stop name and result.
        values.put("contest", 2);


        db.update(" tour", values, "_id= 10", null);
    }

    /**
     * Writes every surfer's new tour total to the AI table. Row ids 1 to 11 map to fixed surfers,
     * with row 4 holding the player. The values come from the fields that heatOver sets, so this
     * must run after them.
     */
    public void updateStandings() {
        AIDBHelper mDbHelper = new AIDBHelper(this);
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        ContentValues values1 = new ContentValues();
        values1.put("AIPoints", jimPoints);
        db.update(" AI", values1, "_id= 1", null);

        ContentValues values2 = new ContentValues();
        values2.put("AIPoints", gabrielPoints);
        db.update(" AI", values2, "_id= 2", null);

        ContentValues values3 = new ContentValues();
        values3.put("AIPoints", jimmyPoints);
        db.update(" AI", values3, "_id= 3", null);

        ContentValues values4 = new ContentValues();
        values4.put("AIPoints", yourPoints);
        db.update(" AI", values4, "_id= 4", null);

        ContentValues values5 = new ContentValues();
        values5.put("AIPoints", jessiePoints);
        db.update(" AI", values5, "_id= 5", null);

        ContentValues values6 = new ContentValues();
        values6.put("AIPoints", khloePoints);
        db.update(" AI", values6, "_id= 6", null);

        ContentValues values7 = new ContentValues();
        values7.put("AIPoints", italyPoints);
        db.update(" AI", values7, "_id= 7", null);

        ContentValues values8 = new ContentValues();
        values8.put("AIPoints", willPoints);
        db.update(" AI", values8, "_id= 8", null);

        ContentValues values9 = new ContentValues();
        values9.put("AIPoints", jeremyPoints);
        db.update(" AI", values9, "_id= 9", null);

        ContentValues values10 = new ContentValues();
        values10.put("AIPoints", jacobPoints);
        db.update(" AI", values10, "_id= 10", null);

        ContentValues values11 = new ContentValues();
        values11.put("AIPoints", wadePoints);
        db.update(" AI", values11, "_id= 11", null);
    }

    /**
     * Scores the finished heat and closes the screen. A win gives the player place 1 and 10
     * points. A loss or tie gives place 2 and 7 points. Every total is added to the matching
     * ContestResults field, stored through insertResult and updateStandings, then a toast shows
     * and JawsResult starts after 2.9 seconds.
     */
    private void heatOver() {

        Context context = getApplicationContext();
        String waveText = "";

        // This condition and the one below are complementary, so exactly one block runs. A tie,
        // such as 12 to 12, counts as a loss.
        if(yourScore > opponentsScore) {
            points = 10;
            place = 1;
            // On a player win, the beaten opponent gets 7 points and the other two of the three
            // named opponents get 5 each.
            if(randomOpponent == 2) {
                jimPoints = ContestResults.AIJimPoints + 7;
                gabrielPoints = ContestResults.AIGabrielPoints + 5;
                jimmyPoints = ContestResults.AIJimmyPoints + 5;
            }
            if(randomOpponent == 1) {
                gabrielPoints = ContestResults.AIGabrielPoints + 7;
                jimPoints = ContestResults.AIJimPoints + 5;
                jimmyPoints = ContestResults.AIJimmyPoints + 5;
            }
            if(randomOpponent == 0) {
                jimmyPoints = ContestResults.AIJimmyPoints + 7;
                jimPoints = ContestResults.AIJimPoints + 5;
                gabrielPoints = ContestResults.AIGabrielPoints + 5;
            }
            // These surfers are not in the heat, so they receive the same fixed amounts whether
            // the player wins or loses.
            jessiePoints = ContestResults.AIJessiePoints + 5;
            khloePoints = ContestResults.AIKhloePoints + 5;
            italyPoints = ContestResults.AIItalyPoints + 5;
            jeremyPoints = ContestResults.AIJeremyPoints + 1;
            jacobPoints = ContestResults.AIJacobPoints + 1;
            wadePoints = ContestResults.AIWadePoints + 1;
            willPoints = ContestResults.AIWillPoints + 5;
            // Because points is 10 in this branch, the player's total rises by the same 10 stored
            // in the tour row.
            yourPoints = ContestResults.AIYourPoints + 10;
            insertResult(place, points);
            updateStandings();
            waveText = "Heat Over, You WON!";
        }

        // On a loss the opponent wins the heat and gets 10 points, the player gets 7, and the
        // other two opponents get 5 each.
        if (yourScore <= opponentsScore) {
            points = 7;
            place = 2;
            if(randomOpponent == 2) {
                jimPoints = ContestResults.AIJimPoints + 10;
                gabrielPoints = ContestResults.AIGabrielPoints + 5;
                jimmyPoints = ContestResults.AIJimmyPoints + 5;
            }
            if(randomOpponent == 1) {
                gabrielPoints = ContestResults.AIGabrielPoints + 10;
                jimPoints = ContestResults.AIJimPoints + 5;
                jimmyPoints = ContestResults.AIJimmyPoints + 5;
            }
            if(randomOpponent == 0) {
                jimmyPoints = ContestResults.AIJimmyPoints + 10;
                jimPoints = ContestResults.AIJimPoints + 5;
                gabrielPoints = ContestResults.AIGabrielPoints + 5;
            }
            jessiePoints = ContestResults.AIJessiePoints + 5;
            khloePoints = ContestResults.AIKhloePoints + 5;
            italyPoints = ContestResults.AIItalyPoints + 5;
            jeremyPoints = ContestResults.AIJeremyPoints + 1;
            jacobPoints = ContestResults.AIJacobPoints + 1;
            wadePoints = ContestResults.AIWadePoints + 1;
            willPoints = ContestResults.AIWillPoints + 5;
            yourPoints = ContestResults.AIYourPoints + points;
            insertResult(place, points);
            updateStandings();
            waveText = "Heat Over, You LOST!";
        }

        // The activity finishes before JawsResult starts. Back from the result screen therefore
        // does not return to this heat.
        final Intent intent = new Intent(JawsFinal.this, JawsResult.class);
        int duration = Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(context, waveText, duration);
        toast.show();
        // The 2900 ms delay gives the result toast time to show before the screen changes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
                startActivity(intent);
            }
        }, 2900);

    }

    /**
     * Shared failure path for every trick except floater, which has its own inline copy. The
     * opponent still gains 0 to 9 points, the wipeout image replaces the trick buttons for 3.5
     * seconds, and the wave is forced to end.
     */
    private void wipeout() {
        RelativeLayout myLayout = (RelativeLayout) findViewById(R.id.rootLayout);
        final LinearLayout linearLayout = (LinearLayout) findViewById(R.id.trickLayout);

        int dice = new Random().nextInt(opponentBoost);
        opponentsScore += dice;
        displayOpponentsScore(opponentsScore);

        final ImageView imageView = (ImageView) findViewById(R.id.yousuck);
        // A resource id of 0 clears the background so the full-screen image is seen. The delayed
        // task restores the Jaws background.
        myLayout.setBackgroundResource(0);
        imageView.setVisibility(View.VISIBLE);
        linearLayout.setVisibility(View.GONE);
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                imageView.setVisibility(View.INVISIBLE);
                linearLayout.setVisibility(View.VISIBLE);
                myLayout.setBackgroundResource(R.drawable.jaws);
            }
        }, 3500);

        Toast.makeText(getApplicationContext(), "YOU SUCK", Toast.LENGTH_SHORT).show();
        // Setting movesLeft to -1 makes the caller's movesLeft check call waveOver, so a wipeout
        // always ends the wave. Cutback is the exception when it has already ended the wave
        // itself.
        movesLeft = -1;
    }

    /**
     * Returns the sum of the value column from the first six rows of the stats table, read in
     * query order as speed, stamina, strength, focus, balance and agility. Returns 0 when the
     * cursor is null or has no rows. Trick handlers subtract this sum from their roll, so higher
     * stats make every trick easier.
     */
    public int displayDatabaseInfo() {
        // Create and/or open a database to read from it
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        // Query all rows of the stats table
        Cursor cursor = db.query(
                " stats",   // The table to query
                new String[]{"_id", "name", "value"},     // The columns to return
                null,                   // The columns for the WHERE clause
                null,                   // The values for the WHERE clause
                null,                   // Don't group the rows
                null,                   // Don't filter by row groups
                null);

        int speedStat;
        int staminaState;
        int strengthState;
        int focusState;
        int balanceState;
        int agilityState;

        int stat;

        if (cursor != null && cursor.getCount() > 0) {
            // Read the value of each of the six stat rows
            cursor.moveToFirst();
            int speedIndex = cursor.getColumnIndex("value");
            speedStat = cursor.getInt(speedIndex);
            cursor.moveToNext();
            int staminaIndex = cursor.getColumnIndex("value");
            staminaState = cursor.getInt(staminaIndex);
            cursor.moveToNext();
            int strengthIndex = cursor.getColumnIndex("value");
            strengthState = cursor.getInt(strengthIndex);
            cursor.moveToNext();
            int focusIndex = cursor.getColumnIndex("value");
            focusState = cursor.getInt(focusIndex);
            cursor.moveToNext();
            int balanceIndex = cursor.getColumnIndex("value");
            balanceState = cursor.getInt(balanceIndex);
            cursor.moveToNext();
            int agilityIndex = cursor.getColumnIndex("value");
            agilityState = cursor.getInt(agilityIndex);

            // For example, six stats of 5 give 30, which shifts a roll of 70 down to 40.
            stat = speedStat + staminaState + strengthState + focusState + balanceState + agilityState;

            // Always close the cursor when you're done reading from it. This releases all its
            // resources and makes it invalid.
            cursor.close();
            Log.v("Speed stat", "Speed state: " + speedStat);
            Log.v("Stamina stat", "Stamina state: " + staminaState);
            return stat;
        }
        // With no stats, tricks depend only on the raw 0 to 98 roll.
        return 0;
    }

    /**
     * Shows the yourScore field, not the argument. Callers update the field before calling.
     */
    public void displayYourScore(int yourScore) {
        TextView textView = (TextView) findViewById(R.id.your_score);
        textView.setText(String.valueOf(this.yourScore));
    }

    /**
     * Shows the opponentsScore field; the argument is not read.
     */
    public void displayOpponentsScore(int opponentsScore) {
        TextView textView = (TextView) findViewById(R.id.opponents_score);
        textView.setText(String.valueOf(this.opponentsScore));
    }

    /**
     * Shows the wavesLeft field; the argument is not read.
     */
    public void displayWavesLeft(int wavesLeft) {
        TextView textView = (TextView) findViewById(R.id.waves_left);
        textView.setText(String.valueOf(this.wavesLeft));
    }

    /**
     * Lowest-risk trick: success adds 2 points. Unlike the other tricks, its failure path is
     * written inline instead of calling wipeout, but it has the same effect.
     */
    public void floater(View view) {
        final RelativeLayout myLayout = (RelativeLayout) findViewById(R.id.rootLayout);
        final String finish;
        movesLeft--;
        Random rand = new Random();
        // nextInt(99) gives 0 to 98. A trick succeeds when the roll minus the stat sum is at or
        // below the threshold.
        int h = rand.nextInt(99);
        int dice;
        final LinearLayout linearLayout = (LinearLayout) findViewById(R.id.trickLayout);

        int trickNumber = h - displayDatabaseInfo();
        // With a stat sum of 10, any roll up to 99 passes, so every floater lands. With a sum of
        // 0, rolls 90 to 98 fail.
        if (trickNumber <= 89) {
            yourScore = yourScore + 2;
            dice = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore + dice;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            final ImageView imageView = (ImageView) findViewById(R.id.floaterImage);
            myLayout.setBackgroundResource(0);
            imageView.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.GONE);
            finish = "NAILED IT!";
            Toast.makeText(getApplicationContext(), finish, Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    imageView.setVisibility(View.INVISIBLE);
                    linearLayout.setVisibility(View.VISIBLE);
                    myLayout.setBackgroundResource(R.drawable.jaws);
                }
            }, 3500);
        } else {
            dice = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore += dice;
            displayOpponentsScore(opponentsScore);
            final ImageView imageView = (ImageView) findViewById(R.id.yousuck);

            myLayout.setBackgroundResource(0);
            imageView.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.GONE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    imageView.setVisibility(View.INVISIBLE);
                    linearLayout.setVisibility(View.VISIBLE);
                    myLayout.setBackgroundResource(R.drawable.jaws);
                }
            }, 3500);
            finish = "YOU SUCK";
            Toast.makeText(getApplicationContext(), finish, Toast.LENGTH_SHORT).show();
            // Ends the wave on failure, as in wipeout.
            movesLeft = -1;
        }
        // The wave check runs before the heat check, so a last move can end the wave, drop
        // wavesLeft to zero and finish the heat on the same tap.
        if (movesLeft <= 0)
            waveOver();
        if (wavesLeft <= 0)
            heatOver();
    }

    /**
     * Highest-reward trick: 5 points, but only when the roll minus stats is at most 20. With stats
     * summing to 30, rolls 0 to 50 succeed, which is 51 of 99.
     */
    public void shacked(View view) {
        final RelativeLayout myLayout = (RelativeLayout) findViewById(R.id.rootLayout);
        final String finish;
        movesLeft--;
        Random rand = new Random();
        int h = rand.nextInt(99);
        int dice;
        final LinearLayout linearLayout = (LinearLayout) findViewById(R.id.trickLayout);

        int trickNumber = h - displayDatabaseInfo();
        if (trickNumber <= 20) {
            yourScore = yourScore + 5;
            dice = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore + dice;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            final ImageView imageView = (ImageView) findViewById(R.id.shackedImage);
            myLayout.setBackgroundResource(0);
            imageView.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.GONE);
            finish = "NAILED IT!";
            Toast.makeText(getApplicationContext(), finish, Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    imageView.setVisibility(View.INVISIBLE);
                    linearLayout.setVisibility(View.VISIBLE);
                    myLayout.setBackgroundResource(R.drawable.jaws);
                }
            }, 3000);
        } else {
            // Failure shows the wipeout image, adds to the opponent's score and forces the wave to
            // end.
            wipeout();
        }
        if (movesLeft <= 0)
            waveOver();
        if (wavesLeft <= 0)
            heatOver();
    }

    /**
     * Worth 4 points. Succeeds when the roll minus stats is at most 40. With stats of 0, that is
     * rolls 0 to 40, which is 41 of 99.
     */
    public void air(View view) {
        final RelativeLayout myLayout = (RelativeLayout) findViewById(R.id.rootLayout);
        final String finish;
        movesLeft--;
        Random rand = new Random();
        int h = rand.nextInt(99);
        int dice;
        final LinearLayout linearLayout = (LinearLayout) findViewById(R.id.trickLayout);

        int trickNumber = h - displayDatabaseInfo();
        if (trickNumber <= 40) {
            yourScore = yourScore + 4;
            dice = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore + dice;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            final ImageView imageView = (ImageView) findViewById(R.id.airImage);
            myLayout.setBackgroundResource(0);
            imageView.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.GONE);

            finish = "NAILED IT!";
            Toast.makeText(getApplicationContext(), finish, Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    imageView.setVisibility(View.INVISIBLE);
                    linearLayout.setVisibility(View.VISIBLE);
                    myLayout.setBackgroundResource(R.drawable.jaws);
                }
            }, 3500);
        } else {
            wipeout();
        }
        if (movesLeft <= 0)
            waveOver();
        if (wavesLeft <= 0)
            heatOver();
    }

    /**
     * Worth 2 points, like floater, but with a lower threshold of 80, so it fails more often.
     */
    public void lip(View view) {
        final RelativeLayout myLayout = (RelativeLayout) findViewById(R.id.rootLayout);
        final String finish;
        movesLeft--;
        Random rand = new Random();
        int h = rand.nextInt(99);
        int dice;
        final LinearLayout linearLayout = (LinearLayout) findViewById(R.id.trickLayout);

        int trickNumber = h - displayDatabaseInfo();
        // With stats of 0, rolls 81 to 98 fail, which is 18 of 99.
        if (trickNumber <= 80) {
            yourScore += 2;
            dice = new Random().nextInt(opponentBoost);
            opponentsScore += dice;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            final ImageView imageView = (ImageView) findViewById(R.id.lipImage);
            myLayout.setBackgroundResource(0);
            imageView.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.GONE);

            finish = "NAILED IT!";
            Toast.makeText(getApplicationContext(), finish, Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    imageView.setVisibility(View.INVISIBLE);
                    linearLayout.setVisibility(View.VISIBLE);
                    myLayout.setBackgroundResource(R.drawable.jaws);
                }
            }, 3500);
        } else {
            wipeout();

        }
        if (movesLeft <= 0)
            waveOver();
        if (wavesLeft <= 0)
            heatOver();
    }

    /**
     * Lowest reward at 1 point, with the highest threshold of 90. Unlike the other tricks, it
     * checks for the end of the wave before rolling and re-rolls the move count from 0 to 3
     * instead of 0 to 6.
     */
    public void cutback(View view) {
        final RelativeLayout myLayout = (RelativeLayout) findViewById(R.id.rootLayout);
        final String finish;
        movesLeft--;
        // Remembered so the later check does not call waveOver a second time and take two waves
        // off on one tap.
        boolean waveEnded = movesLeft <= 0;
        if (waveEnded) {
            wavesLeft--;
            displayWavesLeft(wavesLeft);
            // After a wave ended here, wavesLeft has already dropped. A wipeout below still sets
            // movesLeft to -1, but waveOver is skipped on this tap.
            movesLeft = new Random().nextInt(4);
        }

        Random rand = new Random();
        int h = rand.nextInt(99);
        int dice;
        final LinearLayout linearLayout = (LinearLayout) findViewById(R.id.trickLayout);

        int trickNumber = h - displayDatabaseInfo();
        // With stats of 0, only rolls 91 to 98 fail, which is 8 of 99.
        if (trickNumber <= 90) {
            yourScore++;
            dice = new Random().nextInt(opponentBoost);
            opponentsScore += dice;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            final ImageView imageView = (ImageView) findViewById(R.id.cutbackImage);
            myLayout.setBackgroundResource(0);
            imageView.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.GONE);

            finish = "NAILED IT!";
            Toast.makeText(getApplicationContext(), finish, Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    imageView.setVisibility(View.INVISIBLE);
                    linearLayout.setVisibility(View.VISIBLE);
                    myLayout.setBackgroundResource(R.drawable.jaws);
                }
            }, 3500);
        } else {
            wipeout();
        }
        // The heat check still runs, so a wave ended at the top of this method can finish the
        // heat.
        if (movesLeft <= 0 && !waveEnded)
            waveOver();
        if (wavesLeft <= 0)
            heatOver();
    }
}
