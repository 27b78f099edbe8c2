/*
 * Plays one surfing heat at the Portugal final against one of three named opponents, then records
 * the outcome. Each trick handler rolls against a threshold that is raised by the sum of the
 * stored stats, which displayDatabaseInfo reads. A landed trick adds to your score, and the
 * opponent gains a random 0 to 9 on every trick. Every tap also uses up a move: a wave ends when
 * moves reach zero, and the heat ends when waves reach zero. heatOver then works out place and
 * season points from the ContestResults totals, writes them to the tour and AI tables, and after a
 * short delay replaces this screen with PortugalResult. All counters are plain fields shared by
 * the handlers, so they last only as long as this activity instance.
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
 * Screen for a single heat. Each public method that takes a View has the signature of an onClick
 * handler, and each one runs a full trick, end-of-wave and end-of-heat cycle.
 */
public class PortugalFinal extends AppCompatActivity {
    /**
     * Set once in onCreate from randomOpponent and shown in the opponent_name view. heatOver
     * decides awards from randomOpponent, not from this string.
     */
    String opponentName;
    /**
     * Created in onCreate, and displayDatabaseInfo reads through it on every trick, so no trick
     * handler can work before onCreate has run.
     */
    private StatsDBHelper mDbHelper;
    /**
     * nextInt(3) yields 0, 1 or 2.
     */
    int randomOpponent = new Random().nextInt(3);

    /**
     * Running heat totals. A tie at the end counts as a loss, because heatOver's win test is
     * strictly greater than.
     */
    int yourScore = 0;
    int opponentsScore = 0;
    /**
     * Goes down by one for each ended wave. Trick handlers call heatOver once this is 0 or below,
     * so a heat lasts five waves.
     */
    int wavesLeft = 5;
    /**
     * Moves left in the current wave, 0 to 6. Every trick subtracts one before the end-of-wave
     * check, so a start of 0 or 1 ends the wave on the first tap, while a start of 3 allows three
     * tricks.
     */
    int movesLeft = new Random().nextInt(7);
    /**
     * Exclusive bound for the opponent's gain per trick: nextInt(10) adds 0 to 9.
     */
    int opponentBoost = 10;

    /**
     * place is 1 on a win and 2 on a loss. points is the matching award, 10 or 7, and it is passed
     * to insertResult.
     */
    int place;
    int points;
    /**
     * New season totals, set in heatOver as the ContestResults value plus this contest's award.
     * updateStandings then writes them to AI rows 1 to 11.
     */
    int yourPoints;
    int jimPoints;
    int gabrielPoints;
    int jimmyPoints;
    int jessiePoints;
    int khloePoints;
    int italyPoints;
    int willPoints;
    int jeremyPoints;
    int jacobPoints;
    int wadePoints;

    /**
     * Sets the Portugal background, opens the stats helper and picks the opponent name. The total
     * returned by displayDatabaseInfo is discarded here; the call only logs two stats.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heat);
        RelativeLayout background = (RelativeLayout) findViewById((R.id.rootLayout));
        background.setBackgroundResource(R.drawable.portugal);

        // Must be created before displayDatabaseInfo on the next step, which calls
        // getReadableDatabase on it.
        mDbHelper = new StatsDBHelper(this);

        // Display database stats
        displayDatabaseInfo();

        //randomize opponent
        if (randomOpponent == 0) {
            // randomOpponent is always 0, 1 or 2, so exactly one of these three checks sets the
            // name.
            opponentName = "Jimmy Smith";
        }
        if (randomOpponent == 1) {
            opponentName = "Gabriel Weenus";
        }
        if (randomOpponent == 2) {
            opponentName = "Jim Jim Milan";
        }
        TextView opponentTitle = (TextView) findViewById(R.id.opponent_name);
        opponentTitle.setText(opponentName);
        TextView contestTitle = (TextView) findViewById(R.id.contest_name);
        contestTitle.setText("Portugal Finals");
    }

    /**
     * Ends the current wave. It lowers wavesLeft, refreshes that view and draws a fresh 0 to 6
     * moves. It does not end the heat; each caller checks wavesLeft afterwards and calls heatOver
     * itself.
     */
    private void waveOver() {

        wavesLeft--;
        displayWavesLeft(wavesLeft);
        movesLeft = new Random().nextInt(7);
        Context context = getApplicationContext();
        CharSequence text = "Wave Over";
        int duration = Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(context, text, duration);
        toast.show();
    }

    /**
     * Writes this stop's result into the tour table. Row 9 gets the stop name, the place, the
     * points and contest 2, and row 10 gets contest 1. Rows are picked by fixed ids, and an SQLite
     * update that matches no row changes nothing, so those rows must already exist.
     */
    public void insertResult(int placeNum, int pointsNum) {
        // Gets the database in write mode
        TourDBHelper tourDbHelper = new TourDBHelper(this);
        SQLiteDatabase db = tourDbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("stop_name", "Portugal");
        values.put("result_value", placeNum);
        values.put("points_value", pointsNum);
        values.put("contest", 2);

        db.update(" tour", values, "_id= 9", null);

        // A separate ContentValues, so row 10 receives only the contest column and keeps its other
        // columns.
        ContentValues values2 = new ContentValues();
        values2.put("contest", 1);

        db.update(" tour", values2, "_id= 10", null);

    }

    /**
     * Copies the fields computed in heatOver into the AIPoints column by fixed id. Rows 1 to 3
     * hold the three possible opponents, row 4 holds your total, and rows 5 to 11 hold the rest.
     * It must run after those fields are set; otherwise the int defaults of 0 are written.
     */
    public void updateStandings () {
        AIDBHelper aiDbHelper = new AIDBHelper(this);
        SQLiteDatabase db = aiDbHelper.getWritableDatabase();
        ContentValues aiOne = new ContentValues();
        aiOne.put("AIPoints", jimPoints);
        db.update(" AI", aiOne, "_id= 1", null);
        ContentValues aiTwo = new ContentValues();
        aiTwo.put("AIPoints", gabrielPoints);
        db.update(" AI", aiTwo, "_id= 2", null);
        ContentValues aiThree = new ContentValues();
        aiThree.put("AIPoints", jimmyPoints);
        db.update(" AI", aiThree, "_id= 3", null);
        ContentValues user = new ContentValues();
        user.put("AIPoints", yourPoints);
        db.update(" AI", user, "_id= 4", null);
        // From here on, the user ContentValues is reused. put replaces the single AIPoints key, so
        // each update writes only the newest value.
        user.put("AIPoints", jessiePoints);
        db.update(" AI", user, "_id= 5", null);
        user.put("AIPoints", khloePoints);
        db.update(" AI", user, "_id= 6", null);
        user.put("AIPoints", italyPoints);
        db.update(" AI", user, "_id= 7", null);
        user.put("AIPoints", willPoints);
        db.update(" AI", user, "_id= 8", null);
        user.put("AIPoints", jeremyPoints);
        db.update(" AI", user, "_id= 9", null);
        user.put("AIPoints", jacobPoints);
        db.update(" AI", user, "_id= 10", null);
        user.put("AIPoints", wadePoints);
        db.update(" AI", user, "_id= 11", null);


    }

    /**
     * Settles the heat. The two branches test greater than and less-or-equal, so exactly one runs.
     * Each branch sets place and points, computes every season total, writes the tables, and shows
     * a toast. After that, a delayed switch to the results screen follows.
     */
    private void heatOver() {
        Context context = getApplicationContext();


        // Win: you get 10 points and place 1, the drawn opponent gets 7, and the other two of the
        // trio get 5 each. For example, randomOpponent 2 with ContestResults.AIJimPoints at 12
        // gives jimPoints 19.
        if (yourScore > opponentsScore) {
            CharSequence text = "Heat Over, You WON!";
            int duration = Toast.LENGTH_SHORT;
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
            // These seven awards are the same whether you win or lose, so only the trio and your
            // own total differ between branches.
            jessiePoints = ContestResults.AIJessiePoints + 5;
            khloePoints = ContestResults.AIKhloePoints + 5;
            italyPoints = ContestResults.AIItalyPoints + 5;
            jeremyPoints = ContestResults.AIJeremyPoints + 1;
            jacobPoints = ContestResults.AIJacobPoints + 1;
            wadePoints = ContestResults.AIWadePoints + 1;
            willPoints = ContestResults.AIWillPoints + 5;
            // Adds the literal 10, the same value points was given above.
            yourPoints = ContestResults.AIYourPoints + 10;

            // Both database writes finish before the toast and before the delayed screen change is
            // scheduled.
            insertResult(place,points);
            updateStandings();

            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
        }
        // Tie or loss: place 2 and 7 points for you. The drawn opponent takes 10 and the other two
        // take 5 each, so the opponent's 7 and 10 swap compared with a win.
        if (yourScore <= opponentsScore) {
            CharSequence text = "Heat Over, You LOST!";
            int duration = Toast.LENGTH_SHORT;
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
            jessiePoints = ContestResults.AIJessiePoints + 5;
            khloePoints = ContestResults.AIKhloePoints + 5;
            italyPoints = ContestResults.AIItalyPoints + 5;
            jeremyPoints = ContestResults.AIJeremyPoints + 1;
            jacobPoints = ContestResults.AIJacobPoints + 1;
            wadePoints = ContestResults.AIWadePoints + 1;
            willPoints = ContestResults.AIWillPoints + 5;
            // points is 7 here, so with ContestResults.AIYourPoints at 20 a loss gives 27 and a
            // win gives 30.
            yourPoints = ContestResults.AIYourPoints + points;
            insertResult(place,points);
            updateStandings();
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
        }
        // Declared final so that the anonymous Runnable below can capture it.
        final Intent resultsIntent = new Intent(this, PortugalResult.class);

        Handler handler = new Handler();
        // After 2900 ms, on the thread that created this Handler, the heat screen is finished and
        // PortugalResult is started. The delay leaves the result toast visible first.
        handler.postDelayed(new Runnable() {
            public void run() {
                finish();
                startActivity(resultsIntent);
            }
        }, 2900);
    }

    /**
     * Shared failure path for shacked, air, lip and cutback. The opponent still gains 0 to 9, and
     * the wipeout image replaces the background and trick buttons for 3500 ms.
     */
    private void wipeout() {
        // Show the wipeout image for a while, then bring the tricks back
        RelativeLayout background = (RelativeLayout) findViewById((R.id.rootLayout));
        LinearLayout trickLayout = (LinearLayout) findViewById(R.id.trickLayout);
        int randomOpponentBoost = new Random().nextInt(opponentBoost);

        opponentsScore = opponentsScore + randomOpponentBoost;
        displayOpponentsScore(opponentsScore);

        final ImageView youSuck = (ImageView) findViewById(R.id.yousuck);
        // Resource id 0 clears the background, so the wipeout image is shown alone until the
        // runnable restores the Portugal drawable.
        background.setBackgroundResource(0);
        youSuck.setVisibility(View.VISIBLE);
        trickLayout.setVisibility(View.GONE);

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                youSuck.setVisibility(View.INVISIBLE);
                trickLayout.setVisibility(View.VISIBLE);
                background.setBackgroundResource(R.drawable.portugal);
            }
        }, 3500);
        Context context = getApplicationContext();
        CharSequence text = "YOU SUCK";
        int duration = Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(context, text, duration);
        toast.show();
        // Callers check movesLeft right after this returns, so a wipeout ends the wave. The one
        // exception is cutback, when it has already ended a wave on the same tap.
        movesLeft = -1;
    }

    /**
     * Sums the value column of the first six rows in the order the query returns them, read as
     * speed, stamina, strength, focus, balance and agility. Returns 0 when the table is empty. It
     * runs on every trick, so stat changes take effect at once.
     */
    public int displayDatabaseInfo() {
        // Create and/or open a database to read from it
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        // Query all rows of the stats table
        Cursor cursor = db.query(
                " stats",
                new String[]{"_id",
                        "name",
                        "value"},
                null,
                null,
                null,
                null,
                null);

        // When the table has no rows, the method returns 0, and every trick's threshold is left
        // unshifted.
        if (cursor != null && cursor.getCount() > 0) {

            // Rows are read by position, not by name or id. The order the query returns therefore
            // decides which stat each variable holds, and six rows are read in turn.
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

            // Callers use only this sum. For example, six stats of 5 give 30, which raises every
            // success threshold by 30.
            int totalStats = speedStat + staminaStat + strengthStat + focusStat + balanceStat + agilityStat;
            cursor.close();
            // Only speed and stamina are logged; the other four feed the sum alone.
            Log.v("Speed stat", "Speed state: " + speedStat);
            Log.v("Stamina stat", "Stamina state: " + staminaStat);
            return totalStats;
        }
        return 0;
    }

    /**
     * Shows the yourScore field, not the argument. Every caller passes that same field, so the two
     * match.
     */
    public void displayYourScore(int value) {

        TextView contestTitle = (TextView) findViewById(R.id.your_score);
        contestTitle.setText(String.valueOf(yourScore));
    }

    /**
     * Like displayYourScore, this reads the opponentsScore field and ignores the argument.
     */
    public void displayOpponentsScore(int value) {
        TextView contestTitle = (TextView) findViewById(R.id.opponents_score);
        contestTitle.setText(String.valueOf(opponentsScore));
    }

    /**
     * Reads the wavesLeft field. It is called from waveOver and from cutback's own wave-end
     * branch.
     */
    public void displayWavesLeft(int value) {

        TextView contestTitle = (TextView) findViewById(R.id.waves_left);
        contestTitle.setText(String.valueOf(wavesLeft));
    }

    /**
     * Safest trick: it lands when roll minus the stat total is at most 89, for 2 points. With a
     * total of 0, 90 of 99 rolls land, and with a total of 9 or more it never fails.
     */
    public void floater(View view) {
        RelativeLayout background = (RelativeLayout) findViewById((R.id.rootLayout));
        movesLeft = movesLeft - 1;

        // nextInt(99) yields 0 to 98, so the top roll is 98, not 99.
        int roll = new Random().nextInt(99);
        LinearLayout trickLayout = (LinearLayout) findViewById(R.id.trickLayout);

        if (roll - displayDatabaseInfo() <= 89) {
            //Nail it and add 2 points
            yourScore = yourScore + 2;
            // The opponent gains 0 to 9 whether the trick lands or not.
            int randomOpponentBoost = new Random().nextInt(opponentBoost);

            opponentsScore = opponentsScore + randomOpponentBoost;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            final ImageView floater = (ImageView) findViewById(R.id.floaterImage);
            // The trick image shows alone over the cleared background, and the trick buttons are
            // hidden so no other trick can be tapped until the runnable restores them after 3500
            // ms.
            background.setBackgroundResource(0);
            floater.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);

            Context context = getApplicationContext();
            CharSequence text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    floater.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    background.setBackgroundResource(R.drawable.portugal);
                }
            }, 3500);
        } else {
            // The failure branch repeats wipeout's steps inline, including the toast and forcing
            // movesLeft to -1.
            int randomOpponentBoost = new Random().nextInt(opponentBoost);

            opponentsScore = opponentsScore + randomOpponentBoost;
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
                    background.setBackgroundResource(R.drawable.portugal);
                }
            }, 3500);
            Context context = getApplicationContext();
            CharSequence text = "YOU SUCK";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
            movesLeft = -1;
        }
        // The wave-end check runs before the heat-end check, so the tap that ends the fifth wave
        // also ends the heat.
        if (movesLeft <= 0) {
            waveOver();
        }
        if (wavesLeft <= 0) {
            heatOver();
        }

    }

    /**
     * Hardest trick: it lands when roll minus the stat total is at most 20, for 5 points. With a
     * total of 0, 21 of 99 rolls land; with a total of 30, rolls up to 50 land, which is 51 of 99.
     * A miss calls wipeout.
     */
    public void shacked(View view) {
        RelativeLayout background = (RelativeLayout) findViewById((R.id.rootLayout));
        movesLeft = movesLeft - 1;
//        Random chance of nailing each trick
        int roll = new Random().nextInt(99);
        LinearLayout trickLayout = (LinearLayout) findViewById(R.id.trickLayout);

        if (roll - displayDatabaseInfo() <= 20) {
            //Nail it and add 5 points
            yourScore = yourScore + 5;
            int randomOpponentBoost = new Random().nextInt(opponentBoost);

            opponentsScore = opponentsScore + randomOpponentBoost;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            // Shacked restores the view after 3000 ms, while the other tricks wait 3500 ms.
            final ImageView shackedTrick = (ImageView) findViewById(R.id.shackedImage);
            background.setBackgroundResource(0);
            shackedTrick.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);

            Context context = getApplicationContext();
            CharSequence text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    shackedTrick.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    background.setBackgroundResource(R.drawable.portugal);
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
     * Lands when roll minus the stat total is at most 40, for 4 points. With a total of 0, 41 of
     * 99 rolls land.
     */
    public void air(View view) {
        RelativeLayout background = (RelativeLayout) findViewById((R.id.rootLayout));
        movesLeft = movesLeft - 1;
//        Random chance of nailing each trick
        int roll = new Random().nextInt(99);
        LinearLayout trickLayout = (LinearLayout) findViewById(R.id.trickLayout);

        if (roll - displayDatabaseInfo() <= 40) {
            //Nail it and add 4 points
            yourScore = yourScore + 4;
            int randomOpponentBoost = new Random().nextInt(opponentBoost);

            opponentsScore = opponentsScore + randomOpponentBoost;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            final ImageView airTrick = (ImageView) findViewById(R.id.airImage);
            background.setBackgroundResource(0);
            airTrick.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);

            Context context = getApplicationContext();
            CharSequence text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    airTrick.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    background.setBackgroundResource(R.drawable.portugal);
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
     * Lands when roll minus the stat total is at most 80, for 2 points. With a total of 0, 81 of
     * 99 rolls land, a little fewer than floater for the same reward.
     */
    public void lip(View view) {
        RelativeLayout background = (RelativeLayout) findViewById((R.id.rootLayout));
        movesLeft = movesLeft - 1;
//        Random chance of nailing each trick
        int roll = new Random().nextInt(99);
        LinearLayout trickLayout = (LinearLayout) findViewById(R.id.trickLayout);

        if (roll - displayDatabaseInfo() <= 80) {
            //Nail it and add 2 points
            yourScore = yourScore + 2;
            int randomOpponentBoost = new Random().nextInt(opponentBoost);

            opponentsScore = opponentsScore + randomOpponentBoost;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            final ImageView lipTrick = (ImageView) findViewById(R.id.lipImage);
            background.setBackgroundResource(0);
            lipTrick.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);

            Context context = getApplicationContext();
            CharSequence text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    lipTrick.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    background.setBackgroundResource(R.drawable.portugal);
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
     * Lowest reward: it lands when roll minus the total is at most 90, for 1 point. With a total
     * of 0, 91 of 99 rolls land. Unlike the other tricks, it handles the end of a wave before
     * rolling.
     */
    public void cutback(View view) {
        RelativeLayout background = (RelativeLayout) findViewById((R.id.rootLayout));
        movesLeft = movesLeft - 1;
        // Cutback ends a wave itself and rerolls moves from 0 to 3 rather than 0 to 6. If the
        // reroll is 0, the check below skips waveOver, so one tap uses up one wave.
        boolean waveEnded = movesLeft <= 0;
        if (waveEnded) {
            wavesLeft--;
            displayWavesLeft(wavesLeft);
            // Drawn before the roll, so if the trick fails, wipeout overwrites this new count with
            // -1.
            movesLeft = new Random().nextInt(4);
        }
        //Random chance of nailing each trick
        int roll = new Random().nextInt(99);
        LinearLayout trickLayout = (LinearLayout) findViewById(R.id.trickLayout);

        if (roll - displayDatabaseInfo() <= 90) {
            //Nail it and add 1 point
            yourScore = yourScore + 1;
            int randomOpponentBoost = new Random().nextInt(opponentBoost);

            opponentsScore = opponentsScore + randomOpponentBoost;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            final ImageView cutBackTrick = (ImageView) findViewById(R.id.cutbackImage);
            background.setBackgroundResource(0);
            cutBackTrick.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);

            Context context = getApplicationContext();
            CharSequence text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    cutBackTrick.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    background.setBackgroundResource(R.drawable.portugal);
                }
            }, 3500);
        } else {
            wipeout();
        }

        // waveEnded stops this tap from ending a second wave after the branch above has already
        // ended one.
        if (movesLeft <= 0 && !waveEnded) {
            waveOver();
        }
        // wavesLeft may already have reached 0 in the branch above, so this same tap can end the
        // heat.
        if (wavesLeft <= 0) {
            heatOver();
        }
    }
}
