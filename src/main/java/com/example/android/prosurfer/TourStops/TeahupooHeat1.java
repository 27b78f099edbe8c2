/*
 * Runs one five-wave heat against a randomly chosen opponent at this tour stop and records the
 * outcome. Each trick handler (floater, shacked, air, lip, cutback) rolls a number, lowers it by
 * the stat sum from displayDatabaseInfo, and on success adds points for the player and 0 or 1 for
 * the opponent; otherwise it takes the wipeout path. Every press uses up one move of the current
 * wave. waveOver starts the next wave with a fresh random move count, and heatOver runs once the
 * wave counter reaches zero. A win opens the semifinal screen, while a loss or tie writes the tour
 * result and the standings to two databases and then opens the result screen after a delay.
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
 * The heat's state lives in instance fields set at construction, so scores, waves and moves start
 * over whenever a new instance of this activity is created.
 */
public class TeahupooHeat1 extends AppCompatActivity {

    /**
     * nextInt(3) yields 0, 1 or 2, and the opponent name in onCreate is chosen from this value.
     */
    int randomOpponent = new Random().nextInt(3);

    /**
     * Running heat totals. heatOver compares them and treats a tie as a loss.
     */
    int yourScore = 0;
    int opponentsScore = 0;

    /**
     * Counts down from 5 in waveOver and in cutback's own wave step; heatOver runs once it reaches
     * 0 or below.
     */
    int wavesLeft = 5;
    /**
     * Moves remaining in the current wave, 0..6. Each trick decrements before checking, so a wave
     * allows max(n, 1) presses: n = 3 leaves 2, 1, 0 and the third press ends the wave, while n =
     * 0 drops to -1 and ends it on the first press.
     */
    int movesLeft = new Random().nextInt(7);

    /**
     * Championship points and placing for a lost heat. heatOver sets them to 1 and 10 and passes
     * them to insertResult.
     */
    int points;
    int place;

    /**
     * Totals for the eleven rows of the AI table. heatOver computes them from ContestResults'
     * static values plus this stop's award, and updateStandings writes them out; they stay 0
     * unless the heat is lost.
     */
    int jimPoints;
    int gabrielPoints;
    int yourPoints;
    int jimmyPoints;
    int jessiePoints;
    int khloePoints;
    int italyPoints;
    int willPoints;
    int jeremyPoints;
    int jacobPoints;
    int wadePoints;

    /**
     * Reads the player's stats. It is created in onCreate, so displayDatabaseInfo must not run
     * before that.
     */
    private StatsDBHelper mDbHelper;

    /**
     * Exclusive bound for the opponent's gain per move: nextInt(2) adds 0 or 1. Random.nextInt
     * throws IllegalArgumentException for a bound of 0 or less, so this must stay positive.
     */
    int opponentBoost = 2;
    String opponentName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heat);

        RelativeLayout rootLayout = findViewById(R.id.rootLayout);
        rootLayout.setBackgroundResource(R.drawable.teahupoo);

        mDbHelper = new StatsDBHelper(this);

        // Used to get Stats from DB
        displayDatabaseInfo();

        // randomOpponent is 0..2, so exactly one of these three branches assigns the name.
        if (randomOpponent == 0) {
            opponentName = "Jeremy O'Bannon";
        }
        if (randomOpponent==1) {
            opponentName = "Jacob de Souza";
        }
        if (randomOpponent ==2) {
            opponentName = "Wade January";
        }
        //Setting opponent name based on random number
        TextView opponentNameTextView = findViewById(R.id.opponent_name);
        opponentNameTextView.setText(opponentName);
        TextView teahupooHeat1 = findViewById(R.id.contest_name);
        teahupooHeat1.setText("Teahupo'o Heat 1");
    }

    /**
     * Ends the current wave by lowering the wave counter, showing it, and rolling a new 0..6 move
     * budget. It does not check for the end of the heat; each caller tests wavesLeft afterwards.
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
     * Writes this stop's placing and points into row _id 6 of the tour table and sets its contest
     * column to 2, the value TeahupooResult checks before showing a stop. Row _id 7 gets contest
     * 1. Both are updates, so they change nothing unless the rows already exist.
     */
    public void insertResult(int randomPlacing, int contestPointResult ) {
        TourDBHelper mTourDbHelper = new TourDBHelper(this);
        SQLiteDatabase db = mTourDbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("stop_name", "Teahupoo");
        values.put("result_value", randomPlacing);
        values.put("points_value", contestPointResult );
        values.put("contest", 2);

        db.update(" tour", values, "_id= 6",null);

        ContentValues valuesTwo = new ContentValues();
        valuesTwo.put("contest", 1);
        db.update(" tour", valuesTwo, "_id= 7",null);

     }

    /**
     * Overwrites AIPoints in rows _id 1..11 of the AI table with the totals computed in heatOver;
     * row 4 receives the player's total. It must run after those fields are set, otherwise it
     * writes zeros.
     */
    public void updateStandings() {
        AIDBHelper mDbHelper = new AIDBHelper(this);
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        ContentValues valuesOne = new ContentValues();
        valuesOne.put("AIPoints", jimPoints);
        db.update(" AI", valuesOne, "_id= 1",null);

        ContentValues valuesTwo = new ContentValues();
        valuesTwo.put("AIPoints", gabrielPoints);
        db.update(" AI", valuesTwo, "_id= 2",null);

        ContentValues valuesThree = new ContentValues();
        valuesThree.put("AIPoints", jimmyPoints);
        db.update(" AI", valuesThree, "_id= 3",null);

        ContentValues valuesFour = new ContentValues();
        valuesFour.put("AIPoints", yourPoints);
        db.update(" AI", valuesFour, "_id= 4",null);

        ContentValues valuesFive = new ContentValues();
        valuesFive.put("AIPoints", jessiePoints);
        db.update(" AI", valuesFive, "_id= 5",null);

        ContentValues valuesSix = new ContentValues();
        valuesSix.put("AIPoints", khloePoints);
        db.update(" AI", valuesSix, "_id= 6",null);

        ContentValues valuesSeven = new ContentValues();
        valuesSeven.put("AIPoints", italyPoints);
        db.update(" AI", valuesSeven, "_id= 7",null);

        ContentValues valuesEight = new ContentValues();
        valuesEight.put("AIPoints", willPoints);
        db.update(" AI", valuesEight, "_id= 8",null);

        ContentValues valuesNine = new ContentValues();
        valuesNine.put("AIPoints", jeremyPoints);
        db.update(" AI", valuesNine, "_id= 9",null);

        ContentValues valuesTen = new ContentValues();
        valuesTen.put("AIPoints", jacobPoints);
        db.update(" AI", valuesTen, "_id= 10",null);

        ContentValues valuesEleven = new ContentValues();
        valuesEleven.put("AIPoints", wadePoints);
        db.update(" AI", valuesEleven, "_id= 11",null);
     }

    /**
     * A strictly higher score starts the semifinal and finishes this screen. An equal or lower
     * score, for example 6 vs 6, takes the loss path.
     */
    private void heatOver() {
        Context context = getApplicationContext();
         if (yourScore > opponentsScore) {
            CharSequence text = ("Heat Over, You WON!");
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
            Intent contestOpenIntent = new Intent(this, TeahupooSemi.class);
             startActivity(contestOpenIntent);
             finish();

        }
        if (yourScore <= opponentsScore) {

            CharSequence text = ("Heat Over, You LOST!");

             // A loss places 10th and earns 1 point. Each surfer's new total is the ContestResults
             // base plus a fixed award, so a base of 20 with +5 becomes 25.
             points = 1;
             place = 10;

             // Update AI Points on loss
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

             // The result row and standings are written before the delayed switch, so
             // TeahupooResult reads the new values when it opens.
             insertResult(place, points);

             updateStandings();

            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();

             // After 2900 ms the runnable finishes this activity and opens the result screen,
             // which leaves time for the toast to show.
             final Intent resultsIntent = new Intent( this, TeahupooResult.class);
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
     * Failure path for shacked, air, lip and cutback. The opponent gains 0 or 1, and the wipeout
     * image replaces the background and trick buttons for 3500 ms. movesLeft is forced to -1 so
     * the caller's movesLeft <= 0 check ends the wave; floater repeats these same steps inline.
     */
    private void wipeout() {
        final RelativeLayout rootLayout = findViewById(R.id.rootLayout);
        final LinearLayout trickLayout = findViewById(R.id.trickLayout);

        // Randomly assign point value for CPU wipeouts
        int opponentWipeoutPoints = new Random().nextInt(opponentBoost);

        opponentsScore = opponentsScore + opponentWipeoutPoints;

        displayOpponentsScore(opponentsScore);

        final ImageView youSuck = findViewById(R.id.yousuck);
        // Resource id 0 clears the background so the overlay image stands alone; the delayed
        // runnable restores the stop background.
        rootLayout.setBackgroundResource(0);

        youSuck.setVisibility(View.VISIBLE);
        trickLayout.setVisibility(View.GONE);

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                youSuck.setVisibility(View.INVISIBLE);
                trickLayout.setVisibility(View.VISIBLE);
                rootLayout.setBackgroundResource(R.drawable.teahupoo);
            }
        }, 3500);

        Context context = getApplicationContext();
        CharSequence text = "YOU SUCK";
        int duration = Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(context, text, duration);
        toast.show();

        movesLeft = -1;
     }

    /**
     * Returns the sum of the value column over the first six rows of the stats table, which is the
     * same in any row order. It returns 0 when the query gives no rows. The table needs at least
     * six rows, because reading past the last row throws. A larger sum lowers each trick's
     * effective roll and raises its chance of success.
     */
    public int displayDatabaseInfo() {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        String[] projection = {
                "_id",
                "name",
                "value"};

        int statSum = 0;

        Cursor cursor = db.query(
                " stats",
                projection,
                null,
                null,
                null,
                null,
                null);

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

            statSum = speedStat + staminaStat + strengthStat + focusStat + balanceStat + agilityStat;

            cursor.close();
        }

        return statSum;

    }

    /**
     * Display the user's current score.
     */
    public void displayYourScore(int score) {
        // Shows the yourScore field; the score parameter is not read, so callers must update the
        // field first.
        TextView yourScoreTextView = findViewById(R.id.your_score);
        yourScoreTextView.setText(String.valueOf(yourScore));
    }

    public void displayOpponentsScore(int score) {
        // Like displayYourScore, this shows the field, not the parameter.
        TextView opponentScoreTextView = findViewById(R.id.opponents_score);
        opponentScoreTextView.setText(String.valueOf(opponentsScore));
    }

    public void displayWavesLeft(int score) {
        // Shows the wavesLeft field rather than the parameter.
        TextView wavesLeftTextView = findViewById(R.id.waves_left);
        wavesLeftTextView.setText(String.valueOf(wavesLeft));
    }

    /**
     * Succeeds when roll - statSum <= 89. With a stat sum of 0, rolls 0..89 pass, which is 90 of
     * the 99 values; a sum of 10 or more makes every roll pass. Success adds 2 points and shows
     * the floater image for 3500 ms.
     */
    public void floater(View view) {
        final RelativeLayout rootLayout = findViewById(R.id.rootLayout);

        movesLeft--;

        // nextInt(99) gives 0..98.
        int trickDifficulty = (new Random().nextInt(99)) ;

        final LinearLayout trickLayout = findViewById(R.id.trickLayout);

        if ((trickDifficulty - displayDatabaseInfo()) <= 89) {

            yourScore = yourScore + 2;
            // Randomly assign point value for CPU scores
            int opponentAccomplishmentPoints = new Random().nextInt(opponentBoost);

            opponentsScore = opponentsScore + opponentAccomplishmentPoints;
            // Logs the stat sum by querying the database again.
            Log.v("agility stat", ("stat boost state: " + displayDatabaseInfo()));

             displayYourScore(yourScore);

             displayOpponentsScore(opponentsScore);

            final ImageView floater = findViewById(R.id.floaterImage);
            rootLayout.setBackgroundResource(0);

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
                    rootLayout.setBackgroundResource(R.drawable.teahupoo);
                }
            }, 3500);

        } else {
            // Randomly assign point value for CPU wipeouts
            int opponentWipeoutPoints = new Random().nextInt(opponentBoost);

            opponentsScore = opponentsScore + opponentWipeoutPoints;

            displayOpponentsScore(opponentsScore);

            final ImageView youSuck = findViewById(R.id.yousuck);
            rootLayout.setBackgroundResource(0);

            youSuck.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    youSuck.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    rootLayout.setBackgroundResource(R.drawable.teahupoo);
                }
            }, 3500);

            Context context = getApplicationContext();
            CharSequence text = "YOU SUCK";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();

             movesLeft = -1;

        }

        // The wave check runs before the heat check. A press that ends the last wave therefore
        // drops wavesLeft to 0 and reaches heatOver in the same press.
        if (movesLeft <= 0) {
            waveOver();
        }
        if (wavesLeft <= 0) {
            heatOver();
        }
     }

    /**
     * Succeeds when roll - statSum <= 20, which passes 21 of 99 rolls at a sum of 0 and 31 of 99
     * at a sum of 10. Success adds 5 points, and its overlay lasts 3000 ms instead of 3500.
     */
    public void shacked(View view) {
        final RelativeLayout rootLayout = findViewById(R.id.rootLayout);

        movesLeft--;

        int trickDifficulty = (new Random().nextInt(99)) ;

        final LinearLayout trickLayout = findViewById(R.id.trickLayout);

        if ((trickDifficulty - displayDatabaseInfo()) <= 20) {

            yourScore = yourScore + 5;

            // Randomly assign point value for CPU scores
            int opponentAccomplishmentPoints = new Random().nextInt(opponentBoost);

            opponentsScore = opponentsScore + opponentAccomplishmentPoints;

            displayYourScore(yourScore);

            displayOpponentsScore(opponentsScore);

            final ImageView shacked = findViewById(R.id.shackedImage);
            rootLayout.setBackgroundResource(0);

            shacked.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);

            Context context = getApplicationContext();
            CharSequence text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    shacked.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    rootLayout.setBackgroundResource(R.drawable.teahupoo);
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
     * Succeeds when roll - statSum <= 40, which passes 41 of 99 rolls at a sum of 0, and adds 4
     * points.
     */
    public void air(View view) {
        final RelativeLayout rootLayout = findViewById(R.id.rootLayout);

        movesLeft--;

        int trickDifficulty = (new Random().nextInt(99));

        final LinearLayout trickLayout = findViewById(R.id.trickLayout);

        if ((trickDifficulty - displayDatabaseInfo()) <= 40) {

            yourScore = yourScore + 4;

            // Randomly assign point value for CPU scores
            int opponentAccomplishmentPoints = new Random().nextInt(opponentBoost);

            opponentsScore = opponentsScore + opponentAccomplishmentPoints;

            displayYourScore(yourScore);

            displayOpponentsScore(opponentsScore);

            final ImageView shacked = findViewById(R.id.airImage);
            rootLayout.setBackgroundResource(0);

            shacked.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);

            Context context = getApplicationContext();
            CharSequence text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    shacked.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    rootLayout.setBackgroundResource(R.drawable.teahupoo);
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
     * Succeeds when roll - statSum <= 80, which passes 81 of 99 rolls at a sum of 0. It adds 2
     * points, the same as floater, but with a threshold 9 lower.
     */
    public void lip(View view) {
        final RelativeLayout rootLayout = findViewById(R.id.rootLayout);

        movesLeft--;

        int trickDifficulty = (new Random().nextInt(99));

        final LinearLayout trickLayout = findViewById(R.id.trickLayout);

        if ((trickDifficulty - displayDatabaseInfo()) <= 80) {

            yourScore = yourScore + 2;

            // Randomly assign point value for CPU scores
            int opponentAccomplishmentPoints = new Random().nextInt(opponentBoost);

            opponentsScore = opponentsScore + opponentAccomplishmentPoints;

            displayYourScore(yourScore);

            displayOpponentsScore(opponentsScore);

            final ImageView shacked = findViewById(R.id.lipImage);
            rootLayout.setBackgroundResource(0);

            shacked.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);

            Context context = getApplicationContext();
            CharSequence text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    shacked.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    rootLayout.setBackgroundResource(R.drawable.teahupoo);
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
     * Succeeds when roll - statSum <= 90, which passes 91 of 99 rolls at a sum of 0, and adds 1
     * point.
     */
    public void cutback(View view) {
        final RelativeLayout rootLayout = findViewById(R.id.rootLayout);

        movesLeft--;

        // This method takes its own wave step before rolling, and re-rolls moves in the range 0..3
        // instead of 0..6. If that re-roll is 0, or the trick then wipes out, the check below
        // skips waveOver, so no second wave is used up in the same press.
        boolean waveEnded = movesLeft <= 0;
        if (waveEnded) {
            wavesLeft--;
            displayWavesLeft(wavesLeft);
            movesLeft = new Random().nextInt(4);
        }

        int trickDifficulty = (new Random().nextInt(99));

        final LinearLayout trickLayout = findViewById(R.id.trickLayout);

        if ((trickDifficulty - displayDatabaseInfo()) <= 90) {

            yourScore = yourScore + 1;

            // Randomly assign point value for CPU scores
            int opponentAccomplishmentPoints = new Random().nextInt(opponentBoost);

            opponentsScore = opponentsScore + opponentAccomplishmentPoints;

            displayYourScore(yourScore);

            displayOpponentsScore(opponentsScore);

            final ImageView shacked = findViewById(R.id.cutbackImage);
            rootLayout.setBackgroundResource(0);

            shacked.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);

            Context context = getApplicationContext();
            CharSequence text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    shacked.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    rootLayout.setBackgroundResource(R.drawable.teahupoo);
                }
            }, 3500);

        } else {
            wipeout();
        }

        // waveEnded prevents a second wave decrement in the same press. The heat check below still
        // sees the drop made above.
        if (movesLeft <= 0 && !waveEnded) {
            waveOver();
        }
        if (wavesLeft <= 0) {
            heatOver();
        }
     }

}
