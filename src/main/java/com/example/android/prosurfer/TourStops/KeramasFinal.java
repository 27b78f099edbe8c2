/*
 * Runs one surf heat at the Keramas stop against a randomly picked rival. Each trick button rolls
 * a random number, lowers it by the sum of the player's stored stats, and compares it with that
 * trick's threshold: success adds to yourScore, failure shows a wipeout, and every tap adds a
 * random amount to opponentsScore. The fields movesLeft and wavesLeft drive the flow: a tap that
 * leaves movesLeft at zero or below ends the wave through waveOver, and once wavesLeft reaches
 * zero heatOver sets place and points. It then writes the tour row and all eleven standings rows,
 * and after a delay replaces this screen with KeramasResult. onCreate must create mDbHelper before
 * any tap, because every trick reads the stats through displayDatabaseInfo.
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
 * Screen for the final heat; every trick handler takes a View, so the layout's buttons can call it
 * directly.
 */
public class KeramasFinal extends AppCompatActivity {
    /**
     * Value from 0 to 2. onCreate uses it to pick the rival's name, and heatOver uses it to decide
     * which of the three named AI surfers gets the first or second place points.
     */
    int randomOpponent = new Random().nextInt(3);
    int yourScore = 0;
    int opponentsScore = 0;
    int wavesLeft = 5;
    /**
     * Moves in the current wave, from 0 to 6. If it starts at 0, the first tap takes it to -1 and
     * that one trick ends the wave.
     */
    int movesLeft = new Random().nextInt(7);
    private StatsDBHelper mDbHelper;
    String opponentName;
    int points;
    int place;
    /**
     * Bound for nextInt, so each tap adds 0 to 9 to the opponent's score, whatever the trick's
     * outcome.
     */
    int opponentBoost = 10;
    /**
     * This field and the ten below hold the new standings totals that heatOver computes. Each is
     * the ContestResults static total plus this contest's award, and updateStandings writes them
     * to the AI table by row id.
     */
    int jimPoints;
    int gabrielPoints;
    int jimmyPoints;
    int yourPoints;
    int khloePoints;
    int jessiePoints;
    int italyPoints;
    int wadePoints;
    int jacobPoints;
    int jeremyPoints;
    int willPoints;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The helper is built before displayDatabaseInfo runs, since that method reads mDbHelper.
        // The total it returns is discarded here, so the call only touches the stats table.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heat);

        RelativeLayout background = findViewById(R.id.rootLayout);
        background.setBackgroundResource(R.drawable.keramas);

        mDbHelper = new StatsDBHelper(this);

        displayDatabaseInfo();

        // randomOpponent is always 0, 1 or 2, so exactly one of these three branches sets
        // opponentName before it is shown.
        if (randomOpponent == 0) {
            opponentName = "Jimmy Smith";
        }

        if (randomOpponent == 1) {
            opponentName = "Gabriel Weenus";
        }

        if (randomOpponent == 2) {
            opponentName = "Jim Jim Milan";
        }

        TextView title = findViewById(R.id.opponent_name);
        title.setText(opponentName);

        TextView contest = findViewById(R.id.contest_name);
        contest.setText("Keramas Finals");

    }


    /**
     * Counts one wave off, refreshes its label and draws a fresh 0 to 6 moves for the next wave. A
     * draw of 0 again means the next wave lasts a single tap.
     */
    private void waveOver() {
        Context context = getApplicationContext();
        wavesLeft = wavesLeft - 1;
        displayWavesLeft(wavesLeft);
        movesLeft = new Random().nextInt(7);
        int duration = Toast.LENGTH_SHORT;

        Toast toast = Toast.makeText(context, "Wave Over", duration);
        toast.show();
    }

    /**
     * Records this contest in the tour table by updating existing rows: row _id 5 gets place,
     * points and contest code 2, then row _id 6 gets contest code 1. The update changes nothing if
     * a row with that id is absent.
     */
    public void insertResult(int place, int points) {
        TourDBHelper mDbHelper = new TourDBHelper(this);

        // Gets the data repository in write mode
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        // Create a ContentValues object where column names are the keys
        ContentValues values = new ContentValues();
        values.put("stop_name", "Keramas");
        values.put("result_value", place);
        values.put("points_value", points);
        values.put("contest", 2);

        // Rows are chosen by fixed ids, so the order of rows in the tour table decides which stop
        // each row stands for.
        String selection = "_id= 5";

        db.update(
                " tour",
                values,
                selection,
                null);

        // Mark the next tour stop as the upcoming contest
        ContentValues values2 = new ContentValues();
        values2.put("contest", 1);

        String selection2 = "_id= 6";

        db.update(
                " tour",
                values2,
                selection2,
                null);

    }

    /**
     * Writes the eleven totals computed in heatOver to AIPoints, one update per row. Row _id 4
     * takes the player's total, and rows 1 to 3 and 5 to 11 take the AI surfers' totals. It must
     * run after heatOver fills the fields; otherwise every row would be written with 0.
     */
    public void updateStandings() {
        // Gets the data repository in write mode
        AIDBHelper mDbHelper = new AIDBHelper(this);
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("AIPoints", jimPoints);

        String selection = "_id= 1";

        db.update(
                " AI",
                values,
                selection,
                null);

        ContentValues values2 = new ContentValues();
        values2.put("AIPoints", gabrielPoints);

        String selection2 = "_id= 2";

        db.update(
                " AI",
                values2,
                selection2,
                null);

        ContentValues values3 = new ContentValues();
        values3.put("AIPoints", jimmyPoints);

        String selection3 = "_id= 3";

        db.update(
                " AI",
                values3,
                selection3,
                null);

        ContentValues values4 = new ContentValues();
        values4.put("AIPoints", yourPoints);

        String selection4 = "_id= 4";

        db.update(
                " AI",
                values4,
                selection4,
                null);

        // From row 5 on, the mapping is Jessie 5, Khloe 6, Italy 7, Will 8, Jeremy 9, Jacob 10 and
        // Wade 11, which is not the order of the field declarations.
        ContentValues values5 = new ContentValues();
        values5.put("AIPoints", jessiePoints);

        String selection5 = "_id= 5";

        db.update(
                " AI",
                values5,
                selection5,
                null);

        ContentValues values6 = new ContentValues();
        values6.put("AIPoints", khloePoints);

        String selection6 = "_id= 6";

        db.update(
                " AI",
                values6,
                selection6,
                null);

        ContentValues values7 = new ContentValues();
        values7.put("AIPoints", italyPoints);

        String selection7 = "_id= 7";

        db.update(
                " AI",
                values7,
                selection7,
                null);

        ContentValues values8 = new ContentValues();
        values8.put("AIPoints", willPoints);

        String selection8 = "_id= 8";

        db.update(
                " AI",
                values8,
                selection8,
                null);

        ContentValues values9 = new ContentValues();
        values9.put("AIPoints", jeremyPoints);

        String selection9 = "_id= 9";

        db.update(
                " AI",
                values9,
                selection9,
                null);

        ContentValues values10 = new ContentValues();
        values10.put("AIPoints", jacobPoints);

        String selection10 = "_id= 10";

        db.update(
                " AI",
                values10,
                selection10,
                null);

        ContentValues values11 = new ContentValues();
        values11.put("AIPoints", wadePoints);

        String selection11 = "_id= 11";

        db.update(
                " AI",
                values11,
                selection11,
                null);

    }

    /**
     * A strict win is needed for first place; a tie drops to the second branch. For example, 20 to
     * 20 gives place 2 and 7 points. The two conditions cover every case and exclude each other,
     * so one branch runs and each writes the database once.
     */
    private void heatOver() {
        Context context = getApplicationContext();
        int duration = Toast.LENGTH_SHORT;
        Toast toast;
        // Win: the player takes 10 and the picked rival 7, while the other two named rivals take 5
        // each.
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

            // These awards are the same whatever the result: Jessie, Khloe, Italy and Will each
            // get 5, and Jeremy, Jacob and Wade each get 1.
            jessiePoints = ContestResults.AIJessiePoints + 5;
            khloePoints = ContestResults.AIKhloePoints + 5;
            italyPoints = ContestResults.AIItalyPoints + 5;
            jeremyPoints = ContestResults.AIJeremyPoints + 1;
            jacobPoints = ContestResults.AIJacobPoints + 1;
            wadePoints = ContestResults.AIWadePoints + 1;
            willPoints = ContestResults.AIWillPoints + 5;
            // The player's running total is kept in the AIYourPoints slot and written to AI row
            // _id 4 in updateStandings.
            yourPoints = ContestResults.AIYourPoints + points;

            insertResult(place, points);
            updateStandings();
            toast = Toast.makeText(context, "Heat Over, You WON!", duration);
            toast.show();


        }

        // Loss or tie: the player takes 7 and place 2, and the picked rival takes 10.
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
            yourPoints = ContestResults.AIYourPoints + points;

            insertResult(place, points);
            updateStandings();
            toast = Toast.makeText(context, "Heat Over, You LOST!", duration);
            toast.show();
        }

        // The 2900 ms delay leaves time for the result toast before this activity finishes and
        // KeramasResult opens.
        final Intent resultsIntent = new Intent(KeramasFinal.this, KeramasResult.class);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                KeramasFinal.this.finish();
                KeramasFinal.this.startActivity(resultsIntent);
            }
        }, 2900);

    }

    /**
     * Failure path shared by shacked, air and lip. The opponent still gains 0 to 9, and the
     * failure image replaces the background and trick buttons for 3500 ms.
     */
    private void wipeout() {

        final RelativeLayout background = findViewById(R.id.rootLayout);
        final LinearLayout layout = findViewById(R.id.trickLayout);
        int oppoBoost = new Random().nextInt(opponentBoost);
        opponentsScore += oppoBoost;
        displayOpponentsScore(opponentsScore);

        final ImageView youSucker = (ImageView) findViewById(R.id.yousuck);
        // Resource 0 clears the background, so only the image shows. The delayed runnable puts the
        // Keramas background back.
        background.setBackgroundResource(0);
        youSucker.setVisibility(View.VISIBLE);
        layout.setVisibility(View.GONE);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                youSucker.setVisibility(View.INVISIBLE);
                layout.setVisibility(View.VISIBLE);
                background.setBackgroundResource(R.drawable.keramas);
            }
        }, 3500);

        Context context = getApplicationContext();

        int duration = Toast.LENGTH_SHORT;

        Toast toast = Toast.makeText(context, "YOU SUCK", duration);
        toast.show();
        // Setting -1 makes the caller's movesLeft <= 0 check end the wave on this same tap,
        // however many moves were left.
        movesLeft = 0 - 1;
    }

    // Returns the sum of all the player's stat values, or 0 if there are none
    public int displayDatabaseInfo() {
        // Create and/or open a database to read from it
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        // Define a projection that specifies which columns from the database
        // you will actually use after this query.
        String[] projection = {
                "_id",
                "name",
                "value"};

        // Perform a query on the stats table
        Cursor cursor = db.query(
                " stats",              // The table to query
                projection,            // The array of columns to return (pass null to get all)
                null,                  // The columns for the WHERE clause
                null,                  // The values for the WHERE clause
                null,                  // Don't group the rows
                null,                  // Don't filter by row groups
                null);                   // The sort order

        // Reads the "value" column of the first six rows in whatever order the unsorted query
        // returns. Their order is taken as speed, stamina, strength, focus, balance, agility. The
        // table needs at least six rows for every read to land on a row.
        if (cursor != null && cursor.getCount() > 0) {

            cursor.moveToFirst();
            int speedColumnIndex = cursor.getColumnIndex("value");
            int speedStat = cursor.getInt(speedColumnIndex);

            cursor.moveToNext();
            int staminaColumnIndex = cursor.getColumnIndex("value");
            int staminaStat = cursor.getInt(staminaColumnIndex);

            cursor.moveToNext();
            int strengthColumnIndex = cursor.getColumnIndex("value");
            int strengthStat = cursor.getInt(strengthColumnIndex);

            cursor.moveToNext();
            int focusColumnIndex = cursor.getColumnIndex("value");
            int focusStat = cursor.getInt(focusColumnIndex);

            cursor.moveToNext();
            int balanceColumnIndex = cursor.getColumnIndex("value");
            int balanceStat = cursor.getInt(balanceColumnIndex);

            cursor.moveToNext();
            int agilityColumnIndex = cursor.getColumnIndex("value");
            int agilityStat = cursor.getInt(agilityColumnIndex);
            // The total is what each trick subtracts from its roll. For example, stats 3, 4, 2, 5,
            // 1 and 6 sum to 21, which turns a roll of 95 into 74.
            int totalStat = speedStat + staminaStat + strengthStat + focusStat + balanceStat + agilityStat;


            cursor.close();

            Log.v("Speed stat", "Speed state: " + speedStat);
            Log.v("Stamina stat", "Stamina state: " + staminaStat);

            return totalStat;
        }
        // A null or empty cursor gives 0, so rolls then get no help from stats.
        return 0;
    }

    public void displayYourScore(int score) {
        TextView scoreTextView = (TextView) findViewById(R.id.your_score);
        scoreTextView.setText(String.valueOf(yourScore));
    }

    public void displayOpponentsScore(int score) {
        TextView scoreTextView = (TextView) findViewById(R.id.opponents_score);
        scoreTextView.setText(String.valueOf(opponentsScore));
    }

    public void displayWavesLeft(int waves) {
        TextView scoreTextView = (TextView) findViewById(R.id.waves_left);
        scoreTextView.setText(String.valueOf(wavesLeft));
    }

    /**
     * nextInt(99) rolls from 0 to 98, and success needs the adjusted roll to be at most 89.
     * Without stats, that is 90 of the 99 values; with stats of 10, a roll of 95 becomes 85 and
     * still succeeds for 2 points.
     */
    public void floater(View view) {
        final RelativeLayout background = findViewById(R.id.rootLayout);
        movesLeft = movesLeft - 1;

        int floater = new Random().nextInt(99);
        final LinearLayout layout = findViewById(R.id.trickLayout);
        int statsBoost = displayDatabaseInfo();
        int floaterWithStats = floater - statsBoost;
        int oppoBoost;

        if (floaterWithStats <= 89) {
            yourScore = yourScore + 2;
            oppoBoost = new Random().nextInt(opponentBoost);
            opponentsScore += oppoBoost;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            final ImageView floaterSuccess = (ImageView) findViewById(R.id.floaterImage);
            background.setBackgroundResource(0);
            floaterSuccess.setVisibility(View.VISIBLE);
            layout.setVisibility(View.GONE);
            Context context = getApplicationContext();

            int duration = Toast.LENGTH_SHORT;

            Toast toast = Toast.makeText(context, "NAILED IT!", duration);
            toast.show();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    floaterSuccess.setVisibility(View.INVISIBLE);
                    layout.setVisibility(View.VISIBLE);
                    background.setBackgroundResource(R.drawable.keramas);
                }
            }, 3500);

        } else {
            oppoBoost = new Random().nextInt(opponentBoost);
            opponentsScore += oppoBoost;
            displayOpponentsScore(opponentsScore);

            final ImageView youSucker = (ImageView) findViewById(R.id.yousuck);
            background.setBackgroundResource(0);
            youSucker.setVisibility(View.VISIBLE);
            layout.setVisibility(View.GONE);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    youSucker.setVisibility(View.INVISIBLE);
                    layout.setVisibility(View.VISIBLE);
                    background.setBackgroundResource(R.drawable.keramas);
                }
            }, 3500);

            Context context = getApplicationContext();

            int duration = Toast.LENGTH_SHORT;

            Toast toast = Toast.makeText(context, "YOU SUCK", duration);
            toast.show();
            movesLeft = 0 - 1;
        }

        // The wave check comes before the heat check, so the tap that ends the last wave also ends
        // the heat.
        if (movesLeft <= 0) {
            waveOver();
        }

        if (wavesLeft <= 0) {
            heatOver();
        }
    }

    /**
     * Tube ride with the hardest threshold: the adjusted roll must be at most 20, which is 21 of
     * 99 rolls without stats, for 5 points. Failure calls wipeout.
     */
    public void shacked(View view) {
        final RelativeLayout background = findViewById(R.id.rootLayout);
        movesLeft = movesLeft - 1;

        int shacked = new Random().nextInt(99);
        final LinearLayout layout = findViewById(R.id.trickLayout);
        int statsBoost = displayDatabaseInfo();
        int shackedWithStats = shacked - statsBoost;
        int oppoBoost;

        if (shackedWithStats <= 20) {
            yourScore = yourScore + 5;
            oppoBoost = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore + oppoBoost;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            final ImageView shackedSuccess = (ImageView) findViewById(R.id.shackedImage);
            background.setBackgroundResource(0);
            shackedSuccess.setVisibility(View.VISIBLE);
            layout.setVisibility(View.GONE);
            Context context = getApplicationContext();

            int duration = Toast.LENGTH_SHORT;

            Toast toast = Toast.makeText(context, "NAILED IT!", duration);
            toast.show();

            // This image clears after 3000 ms, not the 3500 ms used by the other tricks.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    shackedSuccess.setVisibility(View.INVISIBLE);
                    layout.setVisibility(View.VISIBLE);
                    background.setBackgroundResource(R.drawable.keramas);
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
     * Aerial: success needs an adjusted roll of at most 40, which is 41 of 99 rolls without stats,
     * and gives 4 points. Failure calls wipeout.
     */
    public void air(View view) {
        final RelativeLayout background = findViewById(R.id.rootLayout);
        movesLeft = movesLeft - 1;

        int airNum = new Random().nextInt(99);
        final LinearLayout layout = findViewById(R.id.trickLayout);
        int statsBoost = displayDatabaseInfo();
        int airWithStats = airNum - statsBoost;
        int oppoBoost;

        if (airWithStats <= 40) {
            yourScore = yourScore + 4;
            oppoBoost = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore + oppoBoost;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            final ImageView shackedSuccess = (ImageView) findViewById(R.id.airImage);
            background.setBackgroundResource(0);
            shackedSuccess.setVisibility(View.VISIBLE);
            layout.setVisibility(View.GONE);
            Context context = getApplicationContext();

            int duration = Toast.LENGTH_SHORT;

            Toast toast = Toast.makeText(context, "NAILED IT!", duration);
            toast.show();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    shackedSuccess.setVisibility(View.INVISIBLE);
                    layout.setVisibility(View.VISIBLE);
                    background.setBackgroundResource(R.drawable.keramas);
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
     * Lip trick: success needs an adjusted roll of at most 80, which is 81 of 99 rolls without
     * stats, and gives 2 points. Failure calls wipeout.
     */
    public void lip(View view) {
        final RelativeLayout background = findViewById(R.id.rootLayout);
        movesLeft = movesLeft - 1;

        int lipNum = new Random().nextInt(99);
        final LinearLayout layout = findViewById(R.id.trickLayout);
        int statsBoost = displayDatabaseInfo();
        int lipWithStats = lipNum - statsBoost;
        int oppoBoost;

        if (lipWithStats <= 80) {
            yourScore = yourScore + 2;
            oppoBoost = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore + oppoBoost;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            final ImageView shackedSuccess = (ImageView) findViewById(R.id.lipImage);
            background.setBackgroundResource(0);
            shackedSuccess.setVisibility(View.VISIBLE);
            layout.setVisibility(View.GONE);
            Context context = getApplicationContext();

            int duration = Toast.LENGTH_SHORT;

            Toast toast = Toast.makeText(context, "NAILED IT!", duration);
            toast.show();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    shackedSuccess.setVisibility(View.INVISIBLE);
                    layout.setVisibility(View.VISIBLE);
                    background.setBackgroundResource(R.drawable.keramas);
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
     * Cutback is the easiest trick, with a threshold of 90 and 1 point. Unlike the others, it
     * checks for the end of the wave before its roll.
     */
    public void cutback(View view) {
        final RelativeLayout background = findViewById(R.id.rootLayout);
        movesLeft = movesLeft - 1;
        // For example, with 1 move left, this tap makes it 0. The wave count drops, for instance
        // from 5 to 4, and a new wave gets 0 to 3 moves instead of waveOver's 0 to 6.
        boolean waveEnded = movesLeft <= 0;
        if (waveEnded) {
            wavesLeft = wavesLeft - 1;
            displayWavesLeft(wavesLeft);
            movesLeft = new Random().nextInt(4);
        }

        int cutbackNum = new Random().nextInt(99);
        final LinearLayout layout = findViewById(R.id.trickLayout);
        int statsBoost = displayDatabaseInfo();
        int cutbackWithStats = cutbackNum - statsBoost;
        int oppoBoost;

        // Without stats, 91 of the 99 rolls succeed.
        if (cutbackWithStats <= 90) {
            yourScore = yourScore + 1;
            oppoBoost = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore + oppoBoost;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            final ImageView shackedSuccess = (ImageView) findViewById(R.id.cutbackImage);
            background.setBackgroundResource(0);
            shackedSuccess.setVisibility(View.VISIBLE);
            layout.setVisibility(View.GONE);
            Context context = getApplicationContext();

            int duration = Toast.LENGTH_SHORT;

            Toast toast = Toast.makeText(context, "NAILED IT!", duration);
            toast.show();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    shackedSuccess.setVisibility(View.INVISIBLE);
                    layout.setVisibility(View.VISIBLE);
                    background.setBackgroundResource(R.drawable.keramas);
                }
            }, 3500);

        } else {
            wipeout();
        }


        // This fires when the moves run out, unless the cutback already ended the wave above;
        // then a reset of 0 or the wipeout's -1 waits for the next tap.
        if (movesLeft <= 0 && !waveEnded) {
            waveOver();
        }

        // This runs even when the wave ended in the block above, so a cutback that ends the last
        // wave ends the heat at once.
        if (wavesLeft <= 0) {
            heatOver();
        }
    }

}
