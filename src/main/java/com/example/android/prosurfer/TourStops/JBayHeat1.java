/*
 * Runs one heat at the J Bay stop against one of three randomly chosen opponents. Each trick
 * button decrements the moves left on the current wave and rolls a success check against the
 * summed player stats. A success adds points to the player, and every trick, hit or miss, gives
 * the opponent 0 or 1 point. When the moves run out a wave ends, and when the waves run out
 * heatOver decides the result. A win opens JBaySemi; a loss writes place 10 and 1 point to the
 * tour table, writes new leaderboard totals to the AI table, then opens JBayResult.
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

public class JBayHeat1 extends AppCompatActivity {

    // Random Number for getting Opponent
    int randomOpponent = new Random().nextInt(3);
    /**
     * Score, wave and move counters are fields shared by every trick handler, waveOver and
     * heatOver, so their order of updates within one tap decides when a wave or the heat ends.
     */
    int yourScore = 0;
    int opponentsScore = 0;
    /**
     * Counts down once per ended wave; any trick tap that leaves it at 0 or below runs heatOver.
     */
    int wavesLeft = 5;
    String opponentName;
    /**
     * Tricks remaining on the current wave, 0 to 6. A start of 0 still allows one trick, because
     * each handler decrements before checking, so 0 becomes -1 and the wave ends on that tap.
     */
    int movesLeft = new Random().nextInt(7);

    /**
     * Used as the bound for Random.nextInt, so each trick gives the opponent 0 or 1 point; a value
     * of 0 or less would make nextInt throw.
     */
    int opponentBoost = 2;

    private StatsDBHelper mDbHelper;

    /**
     * Player's points and finishing place, set only on a loss and passed to insertResult.
     */
    int points;
    int place;

    /**
     * New leaderboard totals, one per surfer, filled by heatOver on a loss and written by
     * updateStandings to AI rows 1 to 11; yourPoints goes to row 4.
     */
    int jimPoints;
    int gabrielPoints;
    int jimmyPoints;
    int yourPoints;
    int italyPoints;
    int willPoints;
    int jeremyPoints;
    int jacobPoints;
    int wadePoints;
    int jessiePoints;
    int khloePoints;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heat);
        // Instantiate layout
        RelativeLayout rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);
        rootLayout.setBackgroundResource(R.drawable.jbay);
        // Load the player's stats
        mDbHelper = new StatsDBHelper(this);
        // The stat sum returned here is discarded; each trick queries it again when it rolls.
        displayDatabaseInfo();
        // Checks which opponent is picked at random
        if (randomOpponent == 0) {
            opponentName = "Jeremy O'Bannon";
        }

        if (randomOpponent == 1) {
            opponentName = "Jacob de Souza";
        }

        if (randomOpponent == 2) {
            opponentName = "Wade January";
        }

        // Instantiate the opponentName Text View Element
        TextView opponentNameView = (TextView) findViewById(R.id.opponent_name);
        opponentNameView.setText(opponentName);

        TextView contestName = (TextView) findViewById(R.id.contest_name);
        contestName.setText("J Bay Heat 1");
    }

    /**
     * Ends the current wave: one fewer wave, shown on screen, then a new move count of 0 to 6 for
     * the next wave. Callers check wavesLeft right after this to decide whether the heat is over.
     */
    private void waveOver() {
        wavesLeft = wavesLeft - 1;
        // Call display for Waves Left
        displayWavesLeft(wavesLeft);
        movesLeft = new Random().nextInt(7);
        Toast.makeText(getApplicationContext(), "Wave Over", Toast.LENGTH_SHORT).show();
    }

    /**
     * Stores the J Bay outcome in the tour row with _id 3 and sets its contest flag to 2, which
     * JBayResult reads as a contested stop, then sets contest 1 on row _id 4. Rows are matched
     * only by _id, so if a row is absent its update changes nothing and raises no error.
     */
    public void insertResult(int result, int points) {
        // Instantiate Tour SQL DB Helper
        TourDBHelper tourDbHelper = new TourDBHelper(this);
        // Set up connection to SQL Database
        SQLiteDatabase db = tourDbHelper.getWritableDatabase();

        // Create a ContentValues object where the keys are the column names
        // and the values are the J Bay result.

        ContentValues jBay = new ContentValues();
        jBay.put("stop_name", "J Bay");
        jBay.put("result_value", result);
        jBay.put("points_value", points);
        jBay.put("contest", 2);

        // This stores the J Bay result and marks it as contested
        db.update(" tour", jBay, "_id= 3", null);

        ContentValues values2 = new ContentValues();
        values2.put("contest", 1);

        // This marks the next stop as the current contest
        db.update(" tour", values2, "_id= 4", null);
    }

    /**
     * Writes each surfer total computed by heatOver into the AI table, one update per _id from 1
     * to 11. The point fields must be set first; if they are not, they are still 0 and those zeros
     * are what gets written.
     */
    public void updateStandings() {
        // Update every surfer's points on the leaderboard
        AIDBHelper aiDbHelper = new AIDBHelper(this);

        SQLiteDatabase aiDb = aiDbHelper.getWritableDatabase();

        ContentValues aiOne = new ContentValues();
        aiOne.put("AIPoints", jimPoints);
        aiDb.update(" AI", aiOne, "_id= 1", null);

        ContentValues aiTwo = new ContentValues();
        aiTwo.put("AIPoints", gabrielPoints);
        aiDb.update(" AI", aiTwo, "_id= 2", null);

        ContentValues aiThree = new ContentValues();
        aiThree.put("AIPoints", jimmyPoints);
        aiDb.update(" AI", aiThree, "_id= 3", null);

        ContentValues aiFour = new ContentValues();
        aiFour.put("AIPoints", yourPoints);
        aiDb.update(" AI", aiFour, "_id= 4", null);

        ContentValues aiFive = new ContentValues();
        aiFive.put("AIPoints", jessiePoints);
        aiDb.update(" AI", aiFive, "_id= 5", null);

        ContentValues aiSix = new ContentValues();
        aiSix.put("AIPoints", khloePoints);
        aiDb.update(" AI", aiSix, "_id= 6", null);

        ContentValues aiSeven = new ContentValues();
        aiSeven.put("AIPoints", italyPoints);
        aiDb.update(" AI", aiSeven, "_id= 7", null);

        ContentValues aiEight = new ContentValues();
        aiEight.put("AIPoints", willPoints);
        aiDb.update(" AI", aiEight, "_id= 8", null);

        ContentValues aiNine = new ContentValues();
        aiNine.put("AIPoints", jeremyPoints);
        aiDb.update(" AI", aiNine, "_id= 9", null);

        ContentValues aiTen = new ContentValues();
        aiTen.put("AIPoints", jacobPoints);
        aiDb.update(" AI", aiTen, "_id= 10", null);

        ContentValues aiEleven = new ContentValues();
        aiEleven.put("AIPoints", wadePoints);
        aiDb.update(" AI", aiEleven, "_id= 11", null);
    }

    /**
     * Only a strictly higher score wins, so a tie goes down the loss path. The win path writes
     * nothing to the tour or AI tables before opening the semifinal.
     */
    private void heatOver() {
        Context context = getApplicationContext();
        if (yourScore > opponentsScore) {
            Toast.makeText(context, "Heat Over, You WON!", Toast.LENGTH_SHORT).show();
            Intent semi = new Intent(JBayHeat1.this, JBaySemi.class);
            startActivity(semi);
            finish();
        }

        if (yourScore <= opponentsScore) {
            // On a loss the player takes place 10 and 1 point. Every other surfer gets a fixed
            // award added to its ContestResults total; for example, AIJimPoints of 30 gives
            // jimPoints 40.
            points = 1;
            place = 10;
            jimPoints = ContestResults.AIJimPoints + 10;
            gabrielPoints = ContestResults.AIGabrielPoints + 7;
            jimmyPoints = ContestResults.AIJimmyPoints + 1;
            jessiePoints = ContestResults.AIJessiePoints + 5;
            khloePoints = ContestResults.AIKhloePoints + 1;
            italyPoints = ContestResults.AIItalyPoints + 1;
            jeremyPoints =  ContestResults.AIJeremyPoints + 5;
            jacobPoints = ContestResults.AIJacobPoints + 5;
            wadePoints = ContestResults.AIWadePoints + 5;
            willPoints = ContestResults.AIWillPoints + 1;
            yourPoints = ContestResults.AIYourPoints + points;

            // insertResult needs place and points, and updateStandings needs the totals above, so
            // both run only after every field is set.
            insertResult(place, points);
            updateStandings();

            Toast.makeText(context, "Heat Over, You LOST!", Toast.LENGTH_SHORT).show();
            final Intent results = new Intent(JBayHeat1.this, JBayResult.class);

            // The result screen opens 2900 ms later, after the loss toast has been shown; this
            // activity finishes in the same callback.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                    startActivity(results);
                }
            }, 2900);

        }
    }

    /**
     * Failure path for shacked, air, lip and cutback. The opponent still gets 0 or 1 point, and
     * the wipeout image replaces the background and trick buttons for 3500 ms. movesLeft becomes
     * -1 so the caller's move check ends the wave; cutback skips that check when it has already
     * ended the wave this tap.
     */
    private void wipeout() {
        // Hide the trick layout
        final RelativeLayout parentHide = (RelativeLayout) findViewById(R.id.rootLayout);
        final LinearLayout trickLayout = (LinearLayout) findViewById(R.id.trickLayout);

        // Update the opponent's score
        int randomOpponentBoost = new Random().nextInt(opponentBoost);
        opponentsScore += randomOpponentBoost;
        displayOpponentsScore(opponentsScore);
        // After move animation
        final ImageView wipeout = (ImageView) findViewById(R.id.yousuck);
        // Resource 0 removes the background while the image shows; the delayed runnable puts the
        // same drawable back and shows the trick buttons again.
        parentHide.setBackgroundResource(0);
        wipeout.setVisibility(View.VISIBLE);
        trickLayout.setVisibility(View.GONE);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                wipeout.setVisibility(View.INVISIBLE);
                trickLayout.setVisibility(View.VISIBLE);
                parentHide.setBackgroundResource(R.drawable.jbay);
            }
        }, 3500);

        Toast.makeText(getApplicationContext(), "YOU SUCK",
                Toast.LENGTH_SHORT).show();
        movesLeft = -1;
    }

    /**
     * Returns the sum of the value column over the first six rows of the stats table, in the order
     * the cursor gives with no sort. The trick checks subtract this sum from their roll, so higher
     * stats make tricks easier. For example, values 3, 2, 4, 1, 5 and 0 give 15. Once any row
     * exists, six reads follow, so the table must hold at least six rows.
     */
    public int displayDatabaseInfo() {
        // Create and/or open a database to read from it
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        // Query all rows of the stats table and sum their values.
        String[] projection = {
                "_id",
                "name",
                "value" };

        Cursor cursor = db.query(
                " stats", // The table to query
                projection,                // The columns to return
                null,                  // The columns for the WHERE clause
                null,              // The values for the WHERE clause
                null,                  // Don't group the rows
                null,                  // Don't filter by row groups
                null);                   // The sort order

        int speedStat = 0;
        int staminaStat = 0;
        int strengthStat = 0;
        int focusStat= 0;
        int balanceStat = 0;
        int agilityStat = 0;
        int finalStatValue = 0;

        // With a null cursor or no rows every stat stays 0, and the method returns 0.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            speedStat = cursor.getInt(cursor.getColumnIndex("value"));
            cursor.moveToNext();
            staminaStat = cursor.getInt(cursor.getColumnIndex("value"));
            cursor.moveToNext();
            strengthStat = cursor.getInt(cursor.getColumnIndex("value"));
            cursor.moveToNext();
            focusStat = cursor.getInt(cursor.getColumnIndex("value"));
            cursor.moveToNext();
            balanceStat = cursor.getInt(cursor.getColumnIndex("value"));
            cursor.moveToNext();
            agilityStat = cursor.getInt(cursor.getColumnIndex("value"));
            cursor.close();
        }

        finalStatValue = speedStat + staminaStat + strengthStat + focusStat + balanceStat + agilityStat;
        return finalStatValue;
    }

    // Method for updating your scores
    public void displayYourScore(int score) {
        TextView yourOfficialScore = (TextView) findViewById(R.id.your_score);
        yourOfficialScore.setText(String.valueOf(yourScore));
    }

    public void displayOpponentsScore(int score) {
        TextView opponentsOfficialScore = (TextView) findViewById(R.id.opponents_score);
        opponentsOfficialScore.setText(String.valueOf(opponentsScore));
    }

    // Call method for waves left
    public void displayWavesLeft(int waves) {
        TextView wavesLeftOfficial = (TextView) findViewById(R.id.waves_left);
        wavesLeftOfficial.setText(String.valueOf(wavesLeft));
    }

    // Trick checks & animations
    public void floater(View view) {
        // The floater decrements moves first, then a roll of 0 to 98 minus the stat sum must be at
        // most 89 to score 2. With a stat sum of 10 every roll passes (98 - 10 = 88), so the trick
        // cannot fail; with a sum of 0, rolls 90 to 98 fail.
        final RelativeLayout parentHide = (RelativeLayout) findViewById(R.id.rootLayout);
        movesLeft = movesLeft - 1;
        int floaterCheck = new Random().nextInt(99);
        final LinearLayout trickLayout = (LinearLayout) findViewById(R.id.trickLayout);
        if (floaterCheck - (displayDatabaseInfo()) <= 89) {
            yourScore = yourScore + 2;
            // Logging the stat sum runs a second query on the stats table.
            Log.v("agility stat", "stat boost state: " + displayDatabaseInfo());
            int randomOpponentBoost = new Random().nextInt(opponentBoost);
            opponentsScore += randomOpponentBoost;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            final ImageView trickFloater = (ImageView) findViewById(R.id.floaterImage);
            parentHide.setBackgroundResource(0);
            trickFloater.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "NAILED IT!",
                    Toast.LENGTH_SHORT).show();
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    trickFloater.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    parentHide.setBackgroundResource(R.drawable.jbay);
                }
            }, 3500);
        } else {
            // This failure branch repeats the wipeout steps inline rather than calling wipeout,
            // with the same 3500 ms restore and movesLeft of -1.
            int randomOpponentBoost = new Random().nextInt(opponentBoost);
            opponentsScore += randomOpponentBoost;
            displayOpponentsScore(opponentsScore);
            // After move animation
            final ImageView wipeout = (ImageView) findViewById(R.id.yousuck);
            parentHide.setBackgroundResource(0);
            wipeout.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    wipeout.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    parentHide.setBackgroundResource(R.drawable.jbay);
                }
            }, 3500);

            Toast.makeText(getApplicationContext(), "YOU SUCK",
                    Toast.LENGTH_SHORT).show();
            movesLeft = -1;
        }

        // Check moves left to see if wave is over
        if (movesLeft <= 0) {
            // The wave end is checked before the heat end, so the tap that ends the fifth wave
            // also ends the heat.
            waveOver();
        }

        // Check wave left to see if heat is over
        if (wavesLeft <= 0) {
            heatOver();
        }
    }

    /**
     * The barrel trick succeeds when the roll minus the stat sum is at most 20, and scores 5. With
     * a stat sum of 10 the roll must be 30 or less, 31 of the 99 possible rolls. Failure goes
     * through wipeout. The success image shows for 3000 ms, shorter than the other tricks.
     */
    public void shacked(View view) {
        final RelativeLayout parentHide = (RelativeLayout) findViewById(R.id.rootLayout);
        movesLeft = movesLeft - 1;
        int shackedCheck = new Random().nextInt(99);
        final LinearLayout trickLayout = (LinearLayout) findViewById(R.id.trickLayout);
        if (shackedCheck - (displayDatabaseInfo()) <= 20) {
            yourScore = yourScore + 5;
            int randomOpponentBoost = new Random().nextInt(opponentBoost);
            opponentsScore += randomOpponentBoost;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            final ImageView trickShacked = (ImageView) findViewById(R.id.shackedImage);
            parentHide.setBackgroundResource(0);
            trickShacked.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "NAILED IT!",
                    Toast.LENGTH_SHORT).show();
            Handler handle = new Handler();
            handle.postDelayed(new Runnable() {
                @Override
                public void run() {
                    trickShacked.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    parentHide.setBackgroundResource(R.drawable.jbay);
                }
            }, 3000);
        } else {
            wipeout();
        }

        // Check moves left to see if wave is over
        if (movesLeft <= 0) {
            waveOver();
        }

        // Check wave left to see if heat is over
        if (wavesLeft <= 0) {
            heatOver();
        }
    }

    /**
     * The air trick succeeds when the roll minus the stat sum is at most 40, and scores 4. With a
     * stat sum of 20, rolls 0 to 60 succeed and 61 to 98 wipe out.
     */
    public void air(View view) {
        final RelativeLayout parentHide = (RelativeLayout) findViewById(R.id.rootLayout);
        movesLeft = movesLeft - 1;
        int airCheck = new Random().nextInt(99);
        final LinearLayout trickLayout = (LinearLayout) findViewById(R.id.trickLayout);
        if (airCheck - (displayDatabaseInfo()) <= 40) {
            yourScore = yourScore + 4;
            int randomOpponentBoost = new Random().nextInt(opponentBoost);
            opponentsScore += randomOpponentBoost;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            final ImageView trickAir = (ImageView) findViewById(R.id.airImage);
            parentHide.setBackgroundResource(0);
            trickAir.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "NAILED IT!",
                    Toast.LENGTH_SHORT).show();
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    trickAir.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    parentHide.setBackgroundResource(R.drawable.jbay);
                }
            }, 3500);
        } else {
            wipeout();
        }
        // Check moves left to see if wave is over
        if (movesLeft <= 0) {
            waveOver();
        }

        // Check wave left to see if heat is over
        if (wavesLeft <= 0) {
            heatOver();
        }
    }

    /**
     * The lip trick succeeds when the roll minus the stat sum is at most 80, and scores 2. A stat
     * sum of 18 or more makes every roll from 0 to 98 succeed; at 17, only a roll of 98 fails.
     */
    public void lip(View view) {
        final RelativeLayout parentHide = (RelativeLayout) findViewById(R.id.rootLayout);
        movesLeft = movesLeft - 1;
        int lipCheck = new Random().nextInt(99);
        final LinearLayout trickLayout = (LinearLayout) findViewById(R.id.trickLayout);
        if (lipCheck - (displayDatabaseInfo()) <= 80) {
            yourScore = yourScore + 2;
            int randomOpponentBoost = new Random().nextInt(opponentBoost);
            opponentsScore += randomOpponentBoost;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            final ImageView trickAir = (ImageView) findViewById(R.id.lipImage);
            parentHide.setBackgroundResource(0);
            trickAir.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "NAILED IT!",
                    Toast.LENGTH_SHORT).show();
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    trickAir.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    parentHide.setBackgroundResource(R.drawable.jbay);
                }
            }, 3500);
        } else {
            wipeout();
        }
        // Check moves left to see if wave is over
        if (movesLeft <= 0) {
            waveOver();
        }

        // Check wave left to see if heat is over
        if (wavesLeft <= 0) {
            heatOver();
        }
    }

    /**
     * The cutback ends the wave before the trick: if the decrement leaves movesLeft at 0 or below,
     * wavesLeft drops at once, without the Wave Over toast. The trick then succeeds when the roll
     * minus the stat sum is at most 90, and scores 1.
     */
    public void cutback(View view) {
        final RelativeLayout parentHide = (RelativeLayout) findViewById(R.id.rootLayout);
        movesLeft = movesLeft - 1;
        // For example, movesLeft 1 becomes 0, so waveEnded is true and wavesLeft drops from 5 to 4
        // before the roll; the heat check at the end still sees the new count.
        boolean waveEnded = movesLeft <= 0;
        if (waveEnded) {
            wavesLeft = wavesLeft - 1;
            // Call display for Waves Left
            displayWavesLeft(wavesLeft);
            // The reroll here is 0..3, not 0..6. If it gives 0, or the trick wipes out, the check
            // below ends no further wave in the same tap.
            movesLeft = new Random().nextInt(4);
        }
        int cutbackCheck = new Random().nextInt(99);
        final LinearLayout trickLayout = (LinearLayout) findViewById(R.id.trickLayout);
        if (cutbackCheck - (displayDatabaseInfo()) <= 90) {
            yourScore = yourScore + 1;
            int randomOpponentBoost = new Random().nextInt(opponentBoost);
            opponentsScore += randomOpponentBoost;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            final ImageView trickCutback = (ImageView) findViewById(R.id.cutbackImage);
            parentHide.setBackgroundResource(0);
            trickCutback.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "NAILED IT!",
                    Toast.LENGTH_SHORT).show();
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    trickCutback.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    parentHide.setBackgroundResource(R.drawable.jbay);
                }
            }, 3500);
        } else {
            wipeout();
        }
        // Check moves left to see if wave is over
        if (movesLeft <= 0 && !waveEnded) {
            waveOver();
        }

        // Check wave left to see if heat is over
        if (wavesLeft <= 0) {
            heatOver();
        }
    }
}
