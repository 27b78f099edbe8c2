/*
 * Runs one head-to-head surf heat at the Keramas stop: each trick button rolls against the
 * player's summed stats, adds to both scores, and briefly swaps the background and buttons for a
 * trick image. The trick handlers share the move and wave counters. When a wave's moves run out,
 * waveOver draws a new count, and once wavesLeft reaches zero heatOver decides the outcome. A win
 * opens KeramasSemi. A loss writes place 10 and 1 point into the tour table, pushes fixed point
 * increments for every surfer into the AI table, and then opens KeramasResult after a short delay.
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
 * All heat progress is held in plain fields that the trick handlers change in turn; nothing here
 * writes them to a saved instance state.
 */
public class KeramasHeat1 extends AppCompatActivity {


    /**
     * nextInt(3) yields 0, 1 or 2, which picks one of the opponent names set in onCreate.
     */
    int randomOpponent = new Random().nextInt(3);
    /**
     * Set once in onCreate from randomOpponent and only used for the name label.
     */
    String opponentName;
    int yourScore = 0;
    int opponentsScore = 0;
    /**
     * Counts down once per finished wave; any trick that leaves it at zero or below calls
     * heatOver.
     */
    int wavesLeft = 5;
    /**
     * Starts at 0 to 6. A start of 0 means the first trick takes it to -1 and ends the first wave
     * at once.
     */
    int movesLeft = new Random().nextInt(7);
    /**
     * Exclusive bound for the opponent's gain on each tap, so with 2 the opponent gets 0 or 1
     * point whether the player's trick lands or not.
     */
    int opponentBoost = 2;
    private StatsDBHelper mDbHelper;
    /**
     * These totals are filled only on a loss in heatOver and are then written out by insertResult
     * and updateStandings.
     */
    int place;
    int points;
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
        RelativeLayout root = findViewById(R.id.rootLayout);
        root.setBackgroundResource(R.drawable.keramas);
        // Must be assigned before displayDatabaseInfo, which reads through this helper here and
        // again on every trick.
        mDbHelper = new StatsDBHelper(this);
        displayDatabaseInfo();

        // Exactly one branch matches, because randomOpponent is always 0, 1 or 2.
        if (randomOpponent == 0) {
            opponentName = "Jeremy O'Bannon";
        }
        if (randomOpponent == 1) {
            opponentName = "Jacob de Souza";
        }
        if (randomOpponent == 2) {
            opponentName = "Wade January";
        }


        TextView textView = findViewById(R.id.opponent_name);
        textView.setText(opponentName);

        TextView contestName = findViewById(R.id.contest_name);
        contestName.setText("Keramas Heat 1");
    }

    /**
     * Ends the current wave: one fewer wave, a redrawn counter and a fresh move budget of 0 to 6,
     * with scores left as they are. A new budget of 0 ends the next wave after a single trick,
     * since the decrement makes it -1.
     */
    private void waveOver() {
        wavesLeft = (wavesLeft - 1);
        displayWavesLeft(wavesLeft);
        movesLeft = new Random().nextInt(7);
        Toast.makeText(getApplicationContext(), "Wave Over", Toast.LENGTH_SHORT).show();

    }

    /**
     * Records the Keramas outcome in tour row _id 5 with contest 2, the value KeramasResult checks
     * before showing a stop's result block, and sets contest to 1 on row _id 6. Both are updates
     * through a new helper, so they change existing rows only and add nothing if a row is absent.
     */
    public void insertResult(int place, int points) {
        TourDBHelper mTourDbHelper = new TourDBHelper(this);
        SQLiteDatabase db = mTourDbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("stop_name", "Keramas");
        values.put("result_value", place);
        values.put("points_value", points);
        values.put("contest", 2);
        db.update(" tour", values, "_id= 5", null);
        ContentValues values2 = new ContentValues();
        values2.put("contest", 1);
        db.update(" tour", values2, "_id= 6", null);
    }

    /**
     * Writes each surfer's new total into AI rows _id 1 to 11, one update per row; row 4 receives
     * the player's total. heatOver must compute the totals first, since fields that were never set
     * are written as 0.
     */
    public void updateStandings() {
        AIDBHelper mDbHelper = new AIDBHelper(this);
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("AIPoints", jimPoints);
        db.update(" AI", values, "_id= 1", null);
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
     * Decides the heat once wavesLeft is zero or below. A tie counts as a loss because the second
     * test is <=, and the two conditions are complementary, so exactly one branch runs.
     */
    private void heatOver() {
        final Intent resultsIntent = new Intent(this, KeramasResult.class);
        Intent semiIntent = new Intent(this, KeramasSemi.class);
        Context context = getApplicationContext();
        if (yourScore > opponentsScore) {
            Toast.makeText(context, "Heat Over, You WON!", Toast.LENGTH_SHORT).show();
            // finish takes this heat off the back stack, so backing out of the semi does not
            // return to it.
            startActivity(semiIntent);
            finish();
        }
        if (yourScore <= opponentsScore) {
            // A loss here is scored as 10th place worth 1 point. Every other surfer gains a fixed
            // amount on top of the total held in ContestResults; the largest step is 10, so a held
            // total of 20 becomes 30.
            points = 1;
            place = 10;
            jimPoints = (ContestResults.AIJimPoints + 5);
            gabrielPoints = (ContestResults.AIGabrielPoints + 5);
            jimmyPoints = (ContestResults.AIJimmyPoints + 1);
            jessiePoints = (ContestResults.AIJessiePoints + 7);
            khloePoints = (ContestResults.AIKhloePoints) + 10;
            italyPoints = (ContestResults.AIItalyPoints) + 1;
            jeremyPoints = (ContestResults.AIJeremyPoints + 5);
            jacobPoints = (ContestResults.AIJacobPoints + 5);
            wadePoints = (ContestResults.AIWadePoints) + 1;
            willPoints = (ContestResults.AIWillPoints) + 1;
            // The player's total lives in the AIYourPoints slot and is written to AI row _id 4.
            yourPoints = (ContestResults.AIYourPoints + points);



            // The database writes happen before the delayed navigation, so KeramasResult reads the
            // new tour row when it opens.
            insertResult(place, points);
            updateStandings();
            Toast.makeText(context, "Heat Over, You LOST!", Toast.LENGTH_SHORT).show();
            // The 2900 ms delay lets the loss toast show before this screen closes and the results
            // screen starts.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                    startActivity(resultsIntent);
                }
            }, 2900);
        }
    }

    /**
     * Shared miss path for shacked, air, lip and cutback. The opponent still gains 0 or 1, and the
     * wipeout image replaces the background and buttons for 3500 ms. movesLeft is set to -1 so
     * that the caller's movesLeft <= 0 check ends the wave.
     */
    private void wipeout() {
        final RelativeLayout root = findViewById(R.id.rootLayout);
        final LinearLayout buttonlayout = findViewById(R.id.trickLayout);
        int opponent = new Random().nextInt(opponentBoost);
        opponentsScore = (opponentsScore + opponent);
        displayOpponentsScore(opponentsScore);
        final ImageView youSuck = findViewById(R.id.yousuck);
        // Resource 0 clears the background drawable while the overlay image shows; the delayed
        // runnable restores the keramas backdrop.
        root.setBackgroundResource(0);
        youSuck.setVisibility(View.VISIBLE);
        buttonlayout.setVisibility(View.GONE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                youSuck.setVisibility(View.INVISIBLE);
                buttonlayout.setVisibility(View.VISIBLE);
                root.setBackgroundResource(R.drawable.keramas);
            }
        }, 3500);
        Toast.makeText(getApplicationContext(), "YOU SUCK", Toast.LENGTH_SHORT).show();
        movesLeft = -1;
    }

    /**
     * Sums the value column of the first six rows of the stats table, read in cursor order as
     * speed, stamina, strength, focus, balance and agility. Each trick subtracts this sum from its
     * roll, so higher stats raise the odds of landing. With an empty table the sum is 0. The query
     * runs again on every call, and floater calls it a second time for its log line.
     */
    public int displayDatabaseInfo() {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        String[] projection = {
                "_id",
                "name",
                "value"
        };
        Cursor cursor = db.query(" stats", projection, null, null, null, null, null);
        int speed = 0;
        int stamina = 0;
        int strength = 0;
        int focus = 0;
        int balance = 0;
        int agility = 0;

        // Once any row exists, six are expected, because the reads step forward without checking
        // what moveToNext returns.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            int arrayIndexColumnIndex = cursor.getColumnIndex("value");
            speed = cursor.getInt(arrayIndexColumnIndex);
            cursor.moveToNext();
            int arrayIndexColumnIndex2 = cursor.getColumnIndex("value");
            stamina = cursor.getInt(arrayIndexColumnIndex2);
            cursor.moveToNext();
            int arrayIndexColumnIndex3 = cursor.getColumnIndex("value");
            strength = cursor.getInt(arrayIndexColumnIndex3);
            cursor.moveToNext();
            int arrayIndexColumnIndex4 = cursor.getColumnIndex("value");
            focus = cursor.getInt(arrayIndexColumnIndex4);
            cursor.moveToNext();
            int arrayIndexColumnIndex5 = cursor.getColumnIndex("value");
            balance = cursor.getInt(arrayIndexColumnIndex5);
            cursor.moveToNext();
            int arrayIndexColumnIndex6 = cursor.getColumnIndex("value");
            agility = cursor.getInt(arrayIndexColumnIndex6);
            cursor.close();

        }
        return speed + stamina + strength + focus + balance + agility;
    }

    /**
     * Shows the yourScore field; callers update that field before calling.
     */
    public void displayYourScore(int score) {
        TextView textView = findViewById(R.id.your_score);
        textView.setText(String.valueOf(yourScore));
    }

    public void displayOpponentsScore(int opponentsScore) {
        TextView textView = findViewById(R.id.opponents_score);
        textView.setText(String.valueOf(this.opponentsScore));
    }

    public void displayWavesLeft(int wavesLeft) {
        TextView textView = findViewById(R.id.waves_left);
        textView.setText(String.valueOf(this.wavesLeft));
    }

    /**
     * The roll from nextInt(99) is 0 to 98, and the trick lands when the roll minus the stat sum
     * is at most 89, for 2 points. With a stat sum of 0 a roll of 95 fails (95 > 89), but with a
     * sum of 10 it gives 85 and lands. Here the miss path is written inline rather than through
     * wipeout.
     */
    public void floater(View view) {

        final RelativeLayout root = findViewById(R.id.rootLayout);
        movesLeft = (movesLeft - 1);
        Random trickResult = new Random();
        int roll = trickResult.nextInt(99);
        final LinearLayout buttonlayout = findViewById(R.id.trickLayout);

        if ((roll - displayDatabaseInfo()) <= 89) {
            yourScore = (yourScore + 2);
            Log.v("agility stat", "stat boost state: " + displayDatabaseInfo());
            int opponent = new Random().nextInt(opponentBoost);
            opponentsScore = (opponentsScore + opponent);


            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            final ImageView floater = findViewById(R.id.floaterImage);
            root.setBackgroundResource(0);
            floater.setVisibility(View.VISIBLE);
            buttonlayout.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "NAILED IT!", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    floater.setVisibility(View.INVISIBLE);
                    buttonlayout.setVisibility(View.VISIBLE);
                    root.setBackgroundResource(R.drawable.keramas);
                }
            }, 3500);
        } else {
            int opponent = new Random().nextInt(opponentBoost);
            opponentsScore = (opponentsScore + opponent);
            displayOpponentsScore(opponentsScore);
            final ImageView youSuck = findViewById(R.id.yousuck);
            root.setBackgroundResource(0);
            youSuck.setVisibility(View.VISIBLE);
            buttonlayout.setVisibility(View.GONE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    youSuck.setVisibility(View.INVISIBLE);
                    buttonlayout.setVisibility(View.VISIBLE);
                    root.setBackgroundResource(R.drawable.keramas);
                }
            }, 3500);
            Toast.makeText(getApplicationContext(), "YOU SUCK", Toast.LENGTH_SHORT).show();
            movesLeft = -1;
        }
        // The wave end is checked before the heat end, so the last wave's waveOver drops wavesLeft
        // to zero and the same tap then calls heatOver.
        if (movesLeft <= 0) {
            waveOver();
        }
        if (wavesLeft <= 0) {

            heatOver();
        }

    }


    /**
     * Hardest trick: it lands only when the roll minus the stats is at most 20, for 5 points. With
     * a stat sum of 0 that is rolls 0 to 20, 21 of the 99 possible. A miss goes through wipeout.
     */
    public void shacked(View view) {
        final RelativeLayout root = findViewById(R.id.rootLayout);
        movesLeft = (movesLeft - 1);
        Random trickResult = new Random();
        int roll = trickResult.nextInt(99);
        final LinearLayout buttonlayout = findViewById(R.id.trickLayout);
        if ((roll - displayDatabaseInfo()) <= 20) {
            yourScore = (yourScore + 5);
            int opponent = new Random().nextInt(opponentBoost);
            opponentsScore = (opponentsScore + opponent);
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            final ImageView shacked = findViewById(R.id.shackedImage);
            root.setBackgroundResource(0);
            shacked.setVisibility(View.VISIBLE);
            buttonlayout.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "NAILED IT!", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    shacked.setVisibility(View.INVISIBLE);
                    buttonlayout.setVisibility(View.VISIBLE);
                    root.setBackgroundResource(R.drawable.keramas);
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
     * Lands when the roll minus the stats is at most 40, for 4 points; with a stat sum of 0 that
     * is rolls 0 to 40, 41 of 99.
     */
    public void air(View view) {
        final RelativeLayout root = findViewById(R.id.rootLayout);
        movesLeft = (movesLeft - 1);
        Random trickResult = new Random();
        int roll = trickResult.nextInt(99);
        final LinearLayout buttonlayout = findViewById(R.id.trickLayout);
        if ((roll - displayDatabaseInfo()) <= 40) {
            yourScore = (yourScore + 4);
            int opponent = new Random().nextInt(opponentBoost);
            opponentsScore = (opponentsScore + opponent);
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            final ImageView shacked = findViewById(R.id.airImage);
            root.setBackgroundResource(0);
            shacked.setVisibility(View.VISIBLE);
            buttonlayout.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "NAILED IT!", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    shacked.setVisibility(View.INVISIBLE);
                    buttonlayout.setVisibility(View.VISIBLE);
                    root.setBackgroundResource(R.drawable.keramas);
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
     * Lands when the roll minus the stats is at most 80, for 2 points; with a stat sum of 0 that
     * is rolls 0 to 80.
     */
    public void lip(View view) {
        final RelativeLayout root = findViewById(R.id.rootLayout);
        movesLeft = (movesLeft - 1);
        Random trickResult = new Random();
        int roll = trickResult.nextInt(99);
        final LinearLayout buttonlayout = findViewById(R.id.trickLayout);
        if ((roll - displayDatabaseInfo()) <= 80) {
            yourScore = (yourScore + 2);
            int opponent = new Random().nextInt(opponentBoost);
            opponentsScore = (opponentsScore + opponent);
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            final ImageView shacked = findViewById(R.id.lipImage);
            root.setBackgroundResource(0);
            shacked.setVisibility(View.VISIBLE);
            buttonlayout.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "NAILED IT!", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    shacked.setVisibility(View.INVISIBLE);
                    buttonlayout.setVisibility(View.VISIBLE);
                    root.setBackgroundResource(R.drawable.keramas);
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
     * Handles the wave end itself before rolling. When the decrement reaches zero or below, it
     * takes one wave off and draws a new budget of 0 to 3, not the 0 to 6 that waveOver uses. Its
     * threshold of 90 makes it the likeliest trick to land, worth 1 point.
     */
    public void cutback(View view) {

        final RelativeLayout root = findViewById(R.id.rootLayout);
        movesLeft = (movesLeft - 1);
        boolean waveEnded = movesLeft <= 0;
        if (waveEnded) {
            wavesLeft = (wavesLeft - 1);
            displayWavesLeft(wavesLeft);
            movesLeft = new Random().nextInt(4);
        }
        Random trickResult = new Random();
        int roll = trickResult.nextInt(99);
        final LinearLayout buttonlayout = findViewById(R.id.trickLayout);
        if ((roll - displayDatabaseInfo()) <= 90) {
            yourScore = (yourScore + 1);
            int opponent = new Random().nextInt(opponentBoost);
            opponentsScore = (opponentsScore + opponent);
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            final ImageView shacked = findViewById(R.id.cutbackImage);
            root.setBackgroundResource(0);
            shacked.setVisibility(View.VISIBLE);
            buttonlayout.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "NAILED IT!", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    shacked.setVisibility(View.INVISIBLE);
                    buttonlayout.setVisibility(View.VISIBLE);
                    root.setBackgroundResource(R.drawable.keramas);
                }
            }, 3500);
        } else {
            wipeout();
        }

        // waveEnded keeps the wave from being counted twice when it already ended above. After a
        // normal move, a wipeout's -1 still ends the wave here.
        if (movesLeft <= 0 && !waveEnded) {
            waveOver();
        }
        if (wavesLeft <= 0) {
            heatOver();
        }
    }
}
