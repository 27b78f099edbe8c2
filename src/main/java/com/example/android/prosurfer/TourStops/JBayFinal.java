/*
 * Runs one five-wave surf heat against a randomly picked AI opponent, then records the result.
 * Each trick button handler uses up a move and rolls a random number offset by the player's summed
 * stats. A landing adds points, and a miss goes through the wipeout path. The handler then checks
 * whether the wave and then the heat are over. The fields yourScore, opponentsScore, wavesLeft and
 * movesLeft carry this state between taps. When the waves run out, heatOver builds new totals from
 * the static ContestResults values, writes them to the tour and AI tables, and after a delay
 * replaces this screen with JBayResult.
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

public class JBayFinal extends AppCompatActivity {

    /**
     * Fixed for the life of this activity, in the range 0 to 2. It picks both the displayed
     * opponent and which AI points field gets the opponent's bonus in heatOver: 0 uses
     * AIJimmyPoints, 1 uses AIGabrielPoints and 2 uses AIJimPoints.
     */
    int randomOpponent = (new Random()).nextInt(3);
    /**
     * Set once in onCreate from randomOpponent and shown in the opponent_name view; it is not used
     * in scoring.
     */
    String opponentName;
    // Database variable for accessing and editing internal db
    private StatsDBHelper mDbHelper;

    /**
     * Both scores build up over the whole heat and are compared only once, in heatOver, where a
     * tie counts as a loss.
     */
    int yourScore = 0;
    int opponentsScore = 0;
    /**
     * Counts down from 5, one per finished wave; the heat ends on the first tap that leaves it at
     * 0 or below.
     */
    int wavesLeft = 5;
    /**
     * Tricks left on the current wave, 0 to 6 here and after each waveOver reroll, but only 0 to 3
     * after a cutback reroll. A starting 0 drops to -1 on the first tap, so that tap ends the
     * wave.
     */
    int movesLeft = (new Random()).nextInt(7);
    /**
     * Used as the exclusive bound for nextInt, so every trick or wipeout gives the opponent 0 to 9
     * points.
     */
    int opponentBoost = 10;
    /**
     * The player's tour points and finishing place for this stop, set in heatOver and passed to
     * insertResult: 10 and 1 for a win, 7 and 2 otherwise.
     */
    int points;
    int place;
    /**
     * Each of these holds a new season total, computed in heatOver as a ContestResults total plus
     * this event's points. updateStandings writes them out; until heatOver runs they keep Java's
     * default of 0.
     */
    int jimPoints;
    int gabrielPoints;
    int jimmyPoints;
    int yourPoints;
    int jessiePoints;
    int italyPoints;
    int khloePoints;
    int willPoints;
    int jacobPoints;
    int jeremyPoints;
    int wadePoints;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heat);

        // SET THE BACKGROUND FOR THIS TOUR STOP
        RelativeLayout BG = (RelativeLayout) findViewById(R.id.rootLayout);
        // Every delayed restore runnable below sets this same drawable back after a trick image
        // has been shown.
        BG.setBackgroundResource(R.drawable.jbay);

        mDbHelper = new StatsDBHelper(this);
        // The returned stat total is discarded here; each trick handler queries the stats table
        // again on every tap.
        displayDatabaseInfo();

        //DECIDING WHO THIS INSTANCE'S OPPONENT
        if (randomOpponent == 0) {
            opponentName = "Jimmy Smith";
        }
        if (randomOpponent == 1) {
            opponentName = "Gabriel Weenus";
        }
        if (randomOpponent == 2) {
            opponentName = "Jim Jim Milan";
        }

        TextView opponentTextView = (TextView) findViewById(R.id.opponent_name);
        opponentTextView.setText(opponentName);
        TextView contestTextView = (TextView) findViewById(R.id.contest_name);
        contestTextView.setText("J Bay Finals");

    }

    /**
     * Called when a trick leaves movesLeft at 0 or below. Example: with wavesLeft at 1, it drops
     * to 0 here, and the caller's following check calls heatOver in the same tap.
     */
    private void waveOver() {

        wavesLeft = wavesLeft - 1;
        displayWavesLeft(wavesLeft);
        movesLeft = (new Random()).nextInt(7);

        Context context = getApplicationContext();
        CharSequence text = "Wave Over";
        int duration = Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(context, text, duration);
        toast.show();
    }

    /**
     * Updates existing rows by _id rather than inserting: row 3 gets this stop's name, place and
     * points, and row 4 gets only a new contest value. If either row is missing,
     * SQLiteDatabase.update changes nothing and raises no error.
     */
    public void insertResult(int place, int pointsValue) {

        TourDBHelper mDbHelper = new TourDBHelper(this);

        // GET THE DATABASE AND TELL THEM WE ARE GOING TO BE EDITING IT
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("stop_name", "J Bay");
        values.put("result_value", place);
        values.put("points_value", pointsValue);
        values.put("contest", 2);
        db.update(" tour", values, "_id= 3", null);

        ContentValues values2 = new ContentValues();
        values2.put("contest", 1);
        db.update(" tour", values2, "_id= 4", null);

    }

    /**
     * Writes one AIPoints value into each of rows 1 to 11, with row 4 holding the player. It must
     * run after heatOver has assigned every total, or the unset fields would write 0.
     */
    public void updateStandings(){

        // A HELP IN ACCESSING THE AI DATABASE
        AIDBHelper mAIDBHelper = new AIDBHelper(this);

        SQLiteDatabase db = mAIDBHelper.getWritableDatabase();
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

        // Reusing values4 is fine because put replaces the single AIPoints key, so each update
        // carries only that row's value.
        values4.put("AIPoints", jessiePoints);
        db.update(" AI", values4, "_id= 5", null);

        values4.put("AIPoints", khloePoints);
        db.update(" AI", values4, "_id= 6", null);

        values4.put("AIPoints", italyPoints);
        db.update(" AI", values4, "_id= 7", null);

        values4.put("AIPoints", willPoints);
        db.update(" AI", values4, "_id= 8", null);

        values4.put("AIPoints", jeremyPoints);
        db.update(" AI", values4, "_id= 9", null);

        values4.put("AIPoints", jacobPoints);
        db.update(" AI", values4, "_id= 10", null);

        values4.put("AIPoints", wadePoints);
        db.update(" AI", values4, "_id= 11", null);
    }

    // THIS METHOD GETS CALLED WHEN THERE ARE NO WAVES LEFT
    private void heatOver() {
        // Exactly one of the two branches below runs, because the conditions are complements; both
        // then fall through to the delayed screen change.
        Context context = getApplicationContext();

        // A strict greater-than, so the player must outscore the opponent to take first place.
        if (yourScore > opponentsScore) {

            points = 10;
            place = 1;

            // Only the surfer matching randomOpponent gets the head-to-head share. Example: with
            // randomOpponent 2 and a player win, AIJimPoints goes up by 7 while AIGabrielPoints and
            // AIJimmyPoints go up by 5.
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
            // These surfers get fixed amounts whatever the heat's outcome: 5 each for Jessie,
            // Khloe, Italy and Will, and 1 each for Jeremy, Jacob and Wade.
            jessiePoints = ContestResults.AIJessiePoints + 5;
            khloePoints = ContestResults.AIKhloePoints + 5;
            italyPoints = ContestResults.AIItalyPoints + 5;
            jeremyPoints = ContestResults.AIJeremyPoints + 1;
            jacobPoints = ContestResults.AIJacobPoints + 1;
            wadePoints = ContestResults.AIWadePoints + 1;
            willPoints = ContestResults.AIWillPoints + 5;
            // The player's total lives in row 4 of the AI table, so it is built from AIYourPoints
            // like the AI totals.
            yourPoints = ContestResults.AIYourPoints + 10;

            // Both calls read the fields assigned just above, so they must stay after those
            // assignments.
            insertResult(place, this.points);
            updateStandings();

            CharSequence text = "Heat Over, You WON!";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();

        }
        // A tie lands here. Example: with scores 12 to 12 and randomOpponent 1, the player gets 7
        // points and place 2, while AIGabrielPoints rises by 10.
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
            jessiePoints = ContestResults.AIJessiePoints + 5;
            khloePoints = ContestResults.AIKhloePoints + 5;
            italyPoints = ContestResults.AIItalyPoints + 5;
            jeremyPoints = ContestResults.AIJeremyPoints + 1;
            jacobPoints = ContestResults.AIJacobPoints + 1;
            wadePoints = ContestResults.AIWadePoints + 1;
            willPoints = ContestResults.AIWillPoints + 5;
            // Here the player's gain comes from the points field, which is 7 in this branch.
            yourPoints = ContestResults.AIYourPoints + points;

            insertResult(place, this.points);
            updateStandings();

            CharSequence text = "Heat Over, You LOST!";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
        }
        // The 2900 ms delay leaves time for the toast before this activity finishes and JBayResult
        // starts.
        final Intent resultsIntent = new Intent(JBayFinal.this, JBayResult.class);
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
                startActivity(resultsIntent);
            }
        }, 2900);
    }

    /**
     * Shared miss path for shacked, air, lip and cutback; floater repeats the same steps inline.
     * The opponent scores, the wipeout image replaces the trick box for 3500 ms, and movesLeft is
     * forced so the wave ends.
     */
    private void wipeout() {
        final RelativeLayout BG = (RelativeLayout) findViewById(R.id.rootLayout);
        final LinearLayout trickBox = (LinearLayout) findViewById(R.id.trickLayout);

        // OPPONENT GETS POINTS WHEN YOU WIPE OUT
        final int addition = (new Random()).nextInt(opponentBoost);
        opponentsScore = opponentsScore + addition;
        displayOpponentsScore(opponentsScore);

        // DISPLAYS THE WIPEOUT IMAGE
        final ImageView imageView = (ImageView) findViewById(R.id.yousuck);
        // The background is cleared while the image is visible, and the delayed runnable puts both
        // the background and the trick box back.
        BG.setBackgroundResource(0);
        imageView.setVisibility(View.VISIBLE);
        trickBox.setVisibility(View.GONE);
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                imageView.setVisibility(View.INVISIBLE);
                trickBox.setVisibility(View.VISIBLE);
                BG.setBackgroundResource(R.drawable.jbay);
            }
        }, 3500);

        // TOAST SAYS "YOU SUCK"
        Context context = getApplicationContext();
        CharSequence text = "YOU SUCK";
        int duration = Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(context, text, duration);
        toast.show();

        // Setting -1 makes the caller's movesLeft <= 0 check call waveOver, which rerolls the
        // moves, so a wipeout always ends the current wave. The exception is a cutback tap that
        // already rolled over the wave.
        movesLeft = -1;
    }

    // THIS METHOD GETS STATS FROM THE DATABASE AND RETURNS TOTAL STAT VALUE
    public int displayDatabaseInfo() {

        // CREATE AND/OR OPEN A DATABASE TO READ FROM
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        // SEPCIFY THE COLUMNS AND ROWS YOU WANT TO QUERY
        String[] projection = {
                "_id",
                "name",
                "value",};

        // PERFORM A QUERY ON THE STATS TABLE
        Cursor cursor = db.query(
                " stats",   // The table to query
                projection,             // The columns to return
                null,           // The columns for the WHERE clause
                null,        // The values for the WHERE clause
                null,                // Don't group the rows
                null,                 // Don't filter by row groups
                null);               // The sort order

        // Needs at least six rows, because it steps through six without checking moveToNext. With
        // no sort order, the first six rows in the query's order are summed. Example: six values
        // of 5 give 30.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            int sp = cursor.getInt(cursor.getColumnIndex("value"));
            cursor.moveToNext();
            int st = cursor.getInt(cursor.getColumnIndex("value"));
            cursor.moveToNext();
            int str = cursor.getInt(cursor.getColumnIndex("value"));
            cursor.moveToNext();
            int foc = cursor.getInt(cursor.getColumnIndex("value"));
            cursor.moveToNext();
            int bal = cursor.getInt(cursor.getColumnIndex("value"));
            cursor.moveToNext();
            int agi = cursor.getInt(cursor.getColumnIndex("value"));
            // This total is subtracted from each trick's roll, so higher stats raise the chance of
            // landing. Example: with 30, shacked lands when rand is at most 50.
            int total = sp + st + str + foc + bal + agi;
            cursor.close();


            Log.v("Speed stat", "Speed state: " + sp);
            Log.v("Stamina stat", "Stamina state: " + st);

            return total;
        }
        // An empty or null result gives 0, so the landing checks use the raw roll with no stat
        // bonus.
        return 0;
    }

    /**
     * The text is built from the field rather than the parameter, so the field must be updated
     * before the call; every caller here does so.
     */
    public void displayYourScore(int yourScore) {
        TextView yourScoreTextView = (TextView) findViewById(R.id.your_score);
        String text = String.valueOf(this.yourScore);
        yourScoreTextView.setText(text);
    }

    /**
     * Like displayYourScore, this shows the field value.
     */
    public void displayOpponentsScore(int opponentsScore) {
        TextView opScoreTextView = (TextView) findViewById(R.id.opponents_score);
        String text = String.valueOf(this.opponentsScore);
        opScoreTextView.setText(text);
    }

    /**
     * Shows the wavesLeft field.
     */
    public void displayWavesLeft(int wavesLeft) {
        TextView waveCountTextView = (TextView) findViewById(R.id.waves_left);
        String text = String.valueOf(this.wavesLeft);
        waveCountTextView.setText(text);
    }

    //FROM THIS POINT ON THERE ARE METHODS FOR ALL DIFFERENT TRICKS

    // FIRST FIGURE OUT IF YOU PULL OFF THE TRICK, SECOND SHOW USER AN IMAGE CORRESPONDING TO THE TRICK
    // THEN THERE ARE CHECKS TO SEE IF THERE ARE MOVES OR WAVES LEFT
    public void floater(View view) {

        final RelativeLayout BG = (RelativeLayout) findViewById(R.id.rootLayout);

        // The move is used up before the roll, so a landing still counts toward ending the wave.
        movesLeft = movesLeft - 1;

        // Yields 0 to 98, which is 99 possible values.
        int rand = (new Random()).nextInt(99);
        final LinearLayout trickBox = (LinearLayout) findViewById(R.id.trickLayout);
        // THIS PART DETERMINES WHETHER THE TRICK IS LANDED OR WIPED OUT BASED ON A WEIGHTED VALUE
        if (rand - displayDatabaseInfo() <= 89) {
            yourScore = yourScore + 2;
            // The opponent also gains 0 to 9 points on the player's landings.
            final int addition = (new Random()).nextInt(opponentBoost);
            opponentsScore = opponentsScore + addition;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            final ImageView imageView = (ImageView) findViewById(R.id.floaterImage);
            BG.setBackgroundResource(0);
            imageView.setVisibility(View.VISIBLE);
            trickBox.setVisibility(View.GONE);

            Context context = getApplicationContext();
            CharSequence text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();

            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    imageView.setVisibility(View.INVISIBLE);
                    trickBox.setVisibility(View.VISIBLE);
                    BG.setBackgroundResource(R.drawable.jbay);
                }
            }, 3500);
        }
        // FOR IF THE TRICK IS WIPED OUT
        else {
            // Same steps as wipeout, written inline.
            final int addition = (new Random()).nextInt(opponentBoost);
            opponentsScore = opponentsScore + addition;
            displayOpponentsScore(opponentsScore);
            final ImageView imageView = (ImageView) findViewById(R.id.yousuck);
            BG.setBackgroundResource(0);
            imageView.setVisibility(View.VISIBLE);
            trickBox.setVisibility(View.GONE);

            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    imageView.setVisibility(View.INVISIBLE);
                    trickBox.setVisibility(View.VISIBLE);
                    BG.setBackgroundResource(R.drawable.jbay);
                }
            }, 3500);

            Context context = getApplicationContext();
            CharSequence text = "YOU SUCK";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();

            // Forces the wave-end check below, as in wipeout.
            movesLeft = -1;
        }
        // IF THE USER RUNS OUT OF MOVES ON A WAVE
        if (movesLeft <= 0) {
            waveOver();
        }
        if (wavesLeft <= 0) {
            heatOver();
        }
    }

    public void shacked(View view) {
        final RelativeLayout BG = (RelativeLayout) findViewById(R.id.rootLayout);

        movesLeft = movesLeft - 1;

        int rand = (new Random()).nextInt(99);
        final LinearLayout trickBox = (LinearLayout) findViewById(R.id.trickLayout);
        // Shacked is the hardest trick and pays the most, 5 points. With stats at 0 it lands only
        // when rand is 20 or less, 21 of 99 values.
        if (rand - displayDatabaseInfo() <= 20) {
            yourScore = yourScore + 5;
            final int addition = (new Random()).nextInt(opponentBoost);
            opponentsScore = opponentsScore + addition;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            final ImageView imageView = (ImageView) findViewById(R.id.shackedImage);
            BG.setBackgroundResource(0);
            imageView.setVisibility(View.VISIBLE);
            trickBox.setVisibility(View.GONE);

            Context context = getApplicationContext();
            CharSequence text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();

            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    imageView.setVisibility(View.INVISIBLE);
                    trickBox.setVisibility(View.VISIBLE);
                    BG.setBackgroundResource(R.drawable.jbay);
                }
            }, 3000);
        } else {
            wipeout();

        }

        // Same order as floater: end the wave first, then the heat.
        if (movesLeft <= 0) {
            waveOver();
        }
        if (wavesLeft <= 0) {
            heatOver();
        }
    }

    public void air(View view) {
        final RelativeLayout BG = (RelativeLayout) findViewById(R.id.rootLayout);

        movesLeft = movesLeft - 1;

        int rand = (new Random()).nextInt(99);
        final LinearLayout trickBox = (LinearLayout) findViewById(R.id.trickLayout);
        // Air lands when rand is at most 40 plus the stat total and pays 4 points. Example: with
        // stats at 10, rolls 0 to 50 land.
        if (rand - displayDatabaseInfo() <= 40) {
            yourScore = yourScore + 4;
            final int addition = (new Random()).nextInt(opponentBoost);
            opponentsScore = opponentsScore + addition;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            final ImageView imageView = (ImageView) findViewById(R.id.airImage);
            BG.setBackgroundResource(0);
            imageView.setVisibility(View.VISIBLE);
            trickBox.setVisibility(View.GONE);

            Context context = getApplicationContext();
            CharSequence text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();

            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    imageView.setVisibility(View.INVISIBLE);
                    trickBox.setVisibility(View.VISIBLE);
                    BG.setBackgroundResource(R.drawable.jbay);
                }
            }, 3500);
        } else {
            wipeout();

        }

        // Same wave and heat checks, in the same order.
        if (movesLeft <= 0) {
            waveOver();
        }
        if (wavesLeft <= 0) {
            heatOver();

        }
    }

    public void lip(View view) {
        final RelativeLayout BG = (RelativeLayout) findViewById(R.id.rootLayout);

        movesLeft = movesLeft - 1;

        int rand = (new Random()).nextInt(99);
        final LinearLayout trickBox = (LinearLayout) findViewById(R.id.trickLayout);
        // Lip lands when rand is at most 80 plus the stat total and pays 2 points. With stats of
        // 18 or more every roll lands.
        if (rand - displayDatabaseInfo() <= 80) {
            yourScore = yourScore + 2;
            final int addition = (new Random()).nextInt(opponentBoost);
            opponentsScore = opponentsScore + addition;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            final ImageView imageView = (ImageView) findViewById(R.id.lipImage);
            BG.setBackgroundResource(0);
            imageView.setVisibility(View.VISIBLE);
            trickBox.setVisibility(View.GONE);

            Context context = getApplicationContext();
            CharSequence text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();

            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    imageView.setVisibility(View.INVISIBLE);
                    trickBox.setVisibility(View.VISIBLE);
                    BG.setBackgroundResource(R.drawable.jbay);
                }
            }, 3500);
        } else {
            wipeout();

        }

        // Same wave and heat checks, in the same order.
        if (movesLeft <= 0) {
            waveOver();
        }
        if (wavesLeft <= 0) {
            heatOver();

        }
    }

    public void cutback(View view) {
        final RelativeLayout BG = (RelativeLayout) findViewById(R.id.rootLayout);

        movesLeft = movesLeft - 1;

        // Unlike the other tricks, cutback ends the wave itself as soon as the moves reach zero.
        // It rerolls only 0 to 3 moves. If the reroll is 0, waveEnded keeps the check below from
        // calling waveOver as well, so one tap uses up one wave.
        boolean waveEnded = movesLeft <= 0;
        if (waveEnded) {
            wavesLeft = wavesLeft - 1;
            displayWavesLeft(wavesLeft);
            movesLeft = (new Random()).nextInt(4);
        }

        int rand = (new Random()).nextInt(99);
        final LinearLayout trickBox = (LinearLayout) findViewById(R.id.trickLayout);
        // Cutback has the widest window and pays the least, 1 point. With stats of 8 or more every
        // roll lands.
        if (rand - displayDatabaseInfo() <= 90) {
            yourScore = yourScore + 1;
            final int addition = (new Random()).nextInt(opponentBoost);
            opponentsScore = opponentsScore + addition;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            final ImageView imageView = (ImageView) findViewById(R.id.cutbackImage);
            BG.setBackgroundResource(0);
            imageView.setVisibility(View.VISIBLE);
            trickBox.setVisibility(View.GONE);

            Context context = getApplicationContext();
            CharSequence text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();

            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    imageView.setVisibility(View.INVISIBLE);
                    trickBox.setVisibility(View.VISIBLE);
                    BG.setBackgroundResource(R.drawable.jbay);
                }
            }, 3500);
        } else {
            wipeout();

        }

        if (movesLeft <= 0 && !waveEnded) {
            waveOver();
        }
        // Either wave-ending path can bring wavesLeft to 0, so this check covers both the early
        // rollover above and the waveOver call.
        if (wavesLeft <= 0) {
            heatOver();

        }
    }
}
