/*
 * Runs one Teahupo'o final heat between the player and one of three randomly drawn opponents, then
 * records the outcome and moves on to TeahupooResult. Each trick handler (floater, shacked, air,
 * lip, cutback) spends a move and rolls success against the stat total from displayDatabaseInfo.
 * On success it adds to yourScore, and on every tap it adds a random 0 to 9 to opponentsScore. The
 * fields movesLeft and wavesLeft are shared counters: running out of moves calls waveOver, and
 * running out of waves calls heatOver. heatOver computes every rider's new tour total from
 * ContestResults, writes the totals through insertResult and updateStandings, and closes the
 * activity after a delay.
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

public class TeahupooFinal extends AppCompatActivity {

    /**
     * Index 0 to 2 of the drawn opponent, fixed for the life of this activity instance; onCreate
     * reads it for the shown name, and heatOver reads it to decide whose tour total gets the
     * larger bonus.
     */
    int randomOpponent = new Random().nextInt(3);

    /**
     * New tour totals for each rider. Only heatOver fills them, from the ContestResults totals,
     * and updateStandings then writes them; as int fields they stay 0 until that happens.
     */
    int gabrielPoints, jimPoints, jimmyPoints, jessiePoints, khloePoints, italyPoints, jacobPoints,
            willPoints, jeremyPoints, wadePoints, yourPoints;

    /**
     * Heat state shared by all tap handlers. movesLeft starts in 0 to 6, so a start of 0 or 1 ends
     * the first wave on the very next tap. opponentBoost is the exclusive bound of each opponent
     * gain, so every tap adds 0 to 9 to opponentsScore. points and place are set only in heatOver.
     */
    int points, place, yourScore = 0, opponentsScore = 0, wavesLeft = 5,
            movesLeft = new Random().nextInt(7),
            opponentBoost = 10;

    /**
     * Opened in onCreate; displayDatabaseInfo reads the stats table through it on every trick tap.
     */
    private StatsDBHelper mDbHelper;

    String opponentName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heat);

        RelativeLayout layout = (RelativeLayout) findViewById(R.id.rootLayout);
        // This drawable is the resting background; each trick animation clears it to 0 and
        // restores this same drawable when its delayed runnable fires.
        layout.setBackgroundResource(R.drawable.teahupoo);

        mDbHelper = new StatsDBHelper(this);
        // The returned total is discarded here, so this call only runs the query and logs the
        // first two stats.
        displayDatabaseInfo();

        // randomOpponent is always 0, 1 or 2, so exactly one of these three checks sets
        // opponentName.
        if (randomOpponent == 0) {
            opponentName = "Jimmy Smith";
        }

        if (randomOpponent == 1) {
            opponentName = "Gabriel Weenus";
        }

        if (randomOpponent == 2) {
            opponentName = "Jim Jim Milan";
        }

        TextView opponentNameView = (TextView) findViewById(R.id.opponent_name);
        opponentNameView.setText(opponentName);
        TextView mContest = (TextView) findViewById(R.id.contest_name);
        mContest.setText("Teahupo'o Finals");
    }

    /**
     * Ends the current wave: it decrements wavesLeft, refreshes that display, rerolls movesLeft
     * for the next wave and shows a toast. It does not test for the end of the heat; each caller
     * checks wavesLeft right after calling it.
     */
    private void waveOver() {
        // DEDUCT ONE FROM WAVES LEFT
        wavesLeft -= 1;
        // DISPLAY NEW NUMBER OF WAVES LEFT
        displayWavesLeft(wavesLeft);
        // nextInt(7) gives 0 to 6; a 0 or 1 here means the next tap brings movesLeft to 0 or below
        // and ends that wave at once.
        movesLeft = new Random().nextInt(7);
        Context context = getApplicationContext();
        CharSequence text = "Wave Over";
        int duration = Toast.LENGTH_SHORT;

        Toast toast = Toast.makeText(context, text, duration);
        toast.show();
    }

    /**
     * Writes this stop's finish into the tour table. Row 6 gets the stop name, the place as
     * result_value, the points and contest 2, then row 7 gets contest 1. Both are updates by fixed
     * _id, so the rows must already exist; an absent row is left unchanged and nothing is
     * inserted.
     */
    public void insertResult(int result, int points) {
        TourDBHelper mTourDBHelper = new TourDBHelper(this);
        SQLiteDatabase db = mTourDBHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("stop_name", "Teahupoo");
        values.put("result_value", result);
        values.put("points_value", points);
        values.put("contest", 2);
        db.update(" tour", values, "_id= 6", null);

        ContentValues values2 = new ContentValues();
        values2.put("contest", 1);
        db.update(" tour", values2, "_id= 7", null);
    }

    /**
     * Copies the eleven computed totals into the AI table, one update per fixed _id: 1 jimPoints,
     * 2 gabrielPoints, 3 jimmyPoints, 4 yourPoints, 5 jessiePoints, 6 khloePoints, 7 italyPoints,
     * 8 willPoints, 9 jeremyPoints, 10 jacobPoints, 11 wadePoints.
     */
    public void updateStandings() {
        AIDBHelper mAIDBHelper = new AIDBHelper(this);
        SQLiteDatabase db = mAIDBHelper.getWritableDatabase();

        ContentValues AIValues1 = new ContentValues();
        AIValues1.put("AIPoints", jimPoints);
        db.update(" AI", AIValues1, "_id= 1", null);

        ContentValues AIValues2 = new ContentValues();
        AIValues2.put("AIPoints", gabrielPoints);
        db.update(" AI", AIValues2, "_id= 2", null);

        ContentValues AIValues3 = new ContentValues();
        AIValues3.put("AIPoints", jimmyPoints);
        db.update(" AI", AIValues3, "_id= 3", null);

        ContentValues AIValues4 = new ContentValues();
        AIValues4.put("AIPoints", yourPoints);
        db.update(" AI", AIValues4, "_id= 4", null);

        // AIValues4 is reused for rows 5 to 11. Each put replaces the single AIPoints entry, so
        // every update writes only the newest value.
        AIValues4.put("AIPoints", jessiePoints);
        db.update(" AI", AIValues4, "_id= 5", null);

        AIValues4.put("AIPoints", khloePoints);
        db.update(" AI", AIValues4, "_id= 6", null);

        AIValues4.put("AIPoints", italyPoints);
        db.update(" AI", AIValues4, "_id= 7", null);

        AIValues4.put("AIPoints", willPoints);
        db.update(" AI", AIValues4, "_id= 8", null);

        AIValues4.put("AIPoints", jeremyPoints);
        db.update(" AI", AIValues4, "_id= 9", null);

        AIValues4.put("AIPoints", jacobPoints);
        db.update(" AI", AIValues4, "_id= 10", null);

        AIValues4.put("AIPoints", wadePoints);
        db.update(" AI", AIValues4, "_id= 11", null);
    }

    /**
     * Settles the heat once wavesLeft reaches 0. A tie counts as a loss, because the first test
     * needs strictly greater and the second takes less-or-equal, so exactly one branch runs. A win
     * gives place 1, 10 points and +7 to the drawn opponent; a loss gives place 2, 7 points and
     * +10 to the drawn opponent. Example: with 18 to 18 and randomOpponent 1, the loss branch runs
     * and gabrielPoints becomes AIGabrielPoints + 10.
     */
    private void heatOver() {
        Context context = getApplicationContext();
        if (yourScore > opponentsScore) {
            points = 10;
            place = 1;
            // The other two of the three possible opponents get +5 whichever of them was drawn.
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
            // These seven bonuses do not depend on the outcome; the loss branch repeats the same
            // values.
            jessiePoints = ContestResults.AIJessiePoints + 5;
            khloePoints = ContestResults.AIKhloePoints + 5;
            italyPoints = ContestResults.AIItalyPoints + 5;
            jeremyPoints = ContestResults.AIJeremyPoints + 1;
            jacobPoints = ContestResults.AIJacobPoints + 1;
            wadePoints = ContestResults.AIWadePoints + 1;
            willPoints = ContestResults.AIWillPoints + 5;
            // Your total is stored as row 4 of the AI table, so it is built from
            // ContestResults.AIYourPoints.
            yourPoints = ContestResults.AIYourPoints + 10;

            // The tour row is written first, then the AI standings; both read the fields set just
            // above.
            insertResult(place, points);
            updateStandings();

            CharSequence text = "Heat Over, You WON!";
            int duration = Toast.LENGTH_SHORT;

            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
        }
        if (yourScore <= opponentsScore) {
            points = 7;
            place = 2;
            // On a loss, the drawn opponent wins with +10. You get 7, through points, added to
            // AIYourPoints.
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
            yourPoints = ContestResults.AIYourPoints + points;

            insertResult(place, points);
            updateStandings();

            CharSequence text = "Heat Over, You LOST!";
            int duration = Toast.LENGTH_SHORT;

            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
        }
        // Both branches reach this point. After 2900 ms on a Handler bound to the main thread,
        // this activity finishes and TeahupooResult is started. No extras are put in the intent,
        // so the stored rows are the only record of the result written here.
        final Intent resultsIntent = new Intent(this, TeahupooResult.class);
        Handler resultsHandler = new Handler();
        resultsHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
                startActivity(resultsIntent);

            }
        }, 2900);
    }

    /**
     * Failure path shared by shacked, air, lip and cutback; floater repeats the same steps inline.
     * The opponent still gains 0 to 9, and the yousuck image replaces the background and the trick
     * layout for 3500 ms. movesLeft is set to -1 so the caller's movesLeft check ends the wave.
     */
    private void wipeout() {
        final RelativeLayout layout = (RelativeLayout) findViewById(R.id.rootLayout);
        final LinearLayout trickLayout = (LinearLayout) findViewById(R.id.trickLayout);
        int opponentTrick = new Random().nextInt(opponentBoost);
        opponentsScore += opponentTrick;
        displayOpponentsScore(opponentsScore);
        final ImageView youSuck = (ImageView) findViewById(R.id.yousuck);
        layout.setBackgroundResource(0);
        youSuck.setVisibility(View.VISIBLE);
        trickLayout.setVisibility(View.GONE);
        Handler nailItHandler = new Handler();
        nailItHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                youSuck.setVisibility(View.INVISIBLE);
                trickLayout.setVisibility(View.VISIBLE);
                layout.setBackgroundResource(R.drawable.teahupoo);
            }
        }, 3500);
        Context context = getApplicationContext();
        CharSequence text = "YOU SUCK";
        int duration = Toast.LENGTH_SHORT;

        Toast toast = Toast.makeText(context, text, duration);
        toast.show();
        movesLeft = -1;
    }

    // Sums the six stat values stored in the stats table
    public int displayDatabaseInfo() {
        // Reads every stats row with no ordering clause and takes the first six in cursor order as
        // speed, stamina, strength, focus, balance and agility.
        Cursor cursor = mDbHelper.getReadableDatabase().query(" stats",
                new String[] {
                        "_id",
                        "name",
                        "value" },
                null, null, null, null, null);

        // A null or empty cursor yields 0, which leaves each trick at its base success rate.
        // Otherwise at least six rows are needed, because the code advances five times without
        // checking the result of moveToNext.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
        } else {
            return 0;
        }
        int columnIndex = cursor.getColumnIndex("value");
        int speedStat = cursor.getInt(columnIndex);
        cursor.moveToNext();
        int columnIndex2 = cursor.getColumnIndex("value");
        int staminaStat = cursor.getInt(columnIndex2);
        cursor.moveToNext();
        int columnIndex3 = cursor.getColumnIndex("value");
        int strengthStat = cursor.getInt(columnIndex3);
        cursor.moveToNext();
        int columnIndex4 = cursor.getColumnIndex("value");
        int focusStat = cursor.getInt(columnIndex4);
        cursor.moveToNext();
        int columnIndex5 = cursor.getColumnIndex("value");
        int balanceStat = cursor.getInt(columnIndex5);
        cursor.moveToNext();
        int columnIndex6 = cursor.getColumnIndex("value");
        int agilityStat = cursor.getInt(columnIndex6);

        // Each trick handler subtracts this total from its roll, so each stat point widens the
        // success range by one roll value.
        int total = speedStat + staminaStat + strengthStat + focusStat + balanceStat + agilityStat;

        cursor.close();
        Log.v("Speed stat", "Speed state: " + speedStat);
        Log.v("Stamina stat", "Stamina state: " + staminaStat);
        return total;
    }

    /**
     * Shows the yourScore field, and the score argument is not read, so the field must be updated
     * before this is called. The two display methods below work the same way.
     */
    public void displayYourScore(int score) {
        TextView mYourScore = (TextView) findViewById(R.id.your_score);
        mYourScore.setText(String.valueOf(yourScore));
    }

    public void displayOpponentsScore(int score) {
        TextView mOpponentsScore = (TextView) findViewById(R.id.opponents_score);
        mOpponentsScore.setText(String.valueOf(opponentsScore));
    }

    public void displayWavesLeft(int waves) {
        TextView mThisHeat = (TextView) findViewById(R.id.waves_left);
        mThisHeat.setText(String.valueOf(wavesLeft));
    }

    /**
     * Safest trick, worth 2. rValue is 0 to 98, and success needs rValue <= 89 + total. At a total
     * of 0 that is 90 of 99 rolls, and any total of 9 or more makes success certain.
     */
    public void floater(View v) {
        final RelativeLayout layout = (RelativeLayout) findViewById(R.id.rootLayout);
        // The move is spent before the roll, on success and on failure alike.
        movesLeft -= 1;
        int rValue = new Random().nextInt(99);

        final LinearLayout trickLayout = (LinearLayout) findViewById(R.id.trickLayout);

        // displayDatabaseInfo queries the stats table again on each tap, so stat changes take
        // effect immediately.
        if (rValue - displayDatabaseInfo() <= 89) {
            // TRICK
            yourScore += 2;
            int opponentTrick = new Random().nextInt(opponentBoost);
            opponentsScore += opponentTrick;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            final ImageView floater = (ImageView) findViewById(R.id.floaterImage);
            layout.setBackgroundResource(0);
            floater.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);
            Handler nailItHandler = new Handler();
            Context context = getApplicationContext();
            CharSequence text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
            // After 3500 ms the trick image is hidden and the trick layout and background come
            // back. Each tap posts its own runnable and nothing cancels an earlier one.
            nailItHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    floater.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    layout.setBackgroundResource(R.drawable.teahupoo);
                }
            }, 3500);
        }
        else {
            // WIPEOUT
            int opponentTrick = new Random().nextInt(opponentBoost);
            opponentsScore += opponentTrick;
            displayOpponentsScore(opponentsScore);
            final ImageView youSuck = (ImageView) findViewById(R.id.yousuck);
            layout.setBackgroundResource(0);
            youSuck.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);
            Handler sucksHandler = new Handler();
            sucksHandler.postDelayed(new Runnable() {
                public void run() {
                    youSuck.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    layout.setBackgroundResource(R.drawable.teahupoo);
                }
            }, 3500);
            Context context = getApplicationContext();
            CharSequence text = "YOU SUCK";
            int duration = Toast.LENGTH_SHORT;

            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
            // Setting -1 makes the movesLeft check below end the wave even when moves remained.
            movesLeft = -1;
        }
        // waveOver runs first, so a wipeout on the last wave drops wavesLeft to 0 and the next
        // check ends the heat in the same tap.
        if (movesLeft <= 0) {
            waveOver();
        }
        if (wavesLeft <= 0) {
            heatOver();
        }
    }

    /**
     * Riskiest trick, worth 5: success needs rValue <= 20 + total, which is 21 of 99 rolls at a
     * total of 0. For example, a total of 30 succeeds on rolls 0 to 50. Its image stays up for
     * 3000 ms, against 3500 for the other tricks.
     */
    public void shacked(View v) {
        final RelativeLayout layout = (RelativeLayout) findViewById(R.id.rootLayout);
        movesLeft -= 1;
        int rValue = new Random().nextInt(99);

        final LinearLayout trickLayout = (LinearLayout) findViewById(R.id.trickLayout);

        if (rValue - displayDatabaseInfo() <= 20) {
            // TRICK
            yourScore += 5;
            int opponentTrick = new Random().nextInt(opponentBoost);
            opponentsScore += opponentTrick;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            final ImageView shacked = (ImageView) findViewById(R.id.shackedImage);
            layout.setBackgroundResource(0);
            shacked.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);
            Handler nailItHandler = new Handler();
            Context context = getApplicationContext();
            CharSequence text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
            nailItHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    shacked.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    layout.setBackgroundResource(R.drawable.teahupoo);
                }
            }, 3000);
        }
        else {
            // WIPEOUT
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
     * Worth 4, succeeding when rValue <= 40 + total: 41 of 99 rolls at a total of 0, and certain
     * once the total reaches 58. The local named shacked holds the air image here.
     */
    public void air(View v) {
        final RelativeLayout layout = (RelativeLayout) findViewById(R.id.rootLayout);
        movesLeft -= 1;
        int rValue = new Random().nextInt(99);

        final LinearLayout trickLayout = (LinearLayout) findViewById(R.id.trickLayout);

        if (rValue - displayDatabaseInfo() <= 40) {
            // TRICK
            yourScore += 4;
            int opponentTrick = new Random().nextInt(opponentBoost);
            opponentsScore += opponentTrick;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            final ImageView shacked = (ImageView) findViewById(R.id.airImage);
            layout.setBackgroundResource(0);
            shacked.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);
            Handler nailItHandler = new Handler();
            Context context = getApplicationContext();
            CharSequence text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
            nailItHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    shacked.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    layout.setBackgroundResource(R.drawable.teahupoo);
                }
            }, 3500);
        }
        else {
            // WIPEOUT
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
     * Worth 2, succeeding when rValue <= 80 + total: 81 of 99 rolls at a total of 0, and certain
     * once the total reaches 18.
     */
    public void lip(View v) {
        final RelativeLayout layout = (RelativeLayout) findViewById(R.id.rootLayout);
        movesLeft -= 1;
        int rValue = new Random().nextInt(99);

        final LinearLayout trickLayout = (LinearLayout) findViewById(R.id.trickLayout);

        if (rValue - displayDatabaseInfo() <= 80) {
            // TRICK
            yourScore += 2;
            int opponentTrick = new Random().nextInt(opponentBoost);
            opponentsScore += opponentTrick;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            final ImageView shacked = (ImageView) findViewById(R.id.lipImage);
            layout.setBackgroundResource(0);
            shacked.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);
            Handler nailItHandler = new Handler();
            Context context = getApplicationContext();
            CharSequence text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
            nailItHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    shacked.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    layout.setBackgroundResource(R.drawable.teahupoo);
                }
            }, 3500);
        }
        else {
            // WIPEOUT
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
     * Worth 1, succeeding when rValue <= 90 + total: 91 of 99 rolls at a total of 0, and certain
     * once the total reaches 8. When the wave ends in the early block, the deduction is done
     * inline instead of through waveOver, so no Wave Over toast is shown then.
     */
    public void cutback(View v) {
        final RelativeLayout layout = (RelativeLayout) findViewById(R.id.rootLayout);
        movesLeft -= 1;
        // Cutback deducts the wave itself, before the roll, and rerolls movesLeft in 0 to 3
        // instead of 0 to 6. If the reroll gives 0, the check below skips waveOver, so one tap
        // uses up one wave.
        boolean waveEnded = movesLeft <= 0;
        if (waveEnded) {
            // DEDUCT ONE FROM WAVES LEFT
            wavesLeft -= 1;
            // DISPLAY NEW NUMBER OF WAVES LEFT
            displayWavesLeft(wavesLeft);
            movesLeft = new Random().nextInt(4);
        }
        int rValue = new Random().nextInt(99);

        final LinearLayout trickLayout = (LinearLayout) findViewById(R.id.trickLayout);

        if (rValue - displayDatabaseInfo() <= 90) {
            // TRICK
            yourScore += 1;
            int opponentTrick = new Random().nextInt(opponentBoost);
            opponentsScore += opponentTrick;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            final ImageView shacked = (ImageView) findViewById(R.id.cutbackImage);
            layout.setBackgroundResource(0);
            shacked.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);
            Handler nailItHandler = new Handler();
            Context context = getApplicationContext();
            CharSequence text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
            nailItHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    shacked.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    layout.setBackgroundResource(R.drawable.teahupoo);
                }
            }, 3500);
        }
        else {
            // WIPEOUT
            wipeout();
        }
        // The !waveEnded guard prevents a second wave deduction in the same tap, even when wipeout
        // has just set movesLeft to -1. That -1 then carries over, so the next tap of any trick
        // takes movesLeft below 0 and ends another wave.
        if (movesLeft <= 0 && !waveEnded) {
            waveOver();
        }
        // wavesLeft may have reached 0 in the early block above, so this check still ends the heat
        // on that same tap.
        if (wavesLeft <= 0) {
            heatOver();
        }
    }
}
