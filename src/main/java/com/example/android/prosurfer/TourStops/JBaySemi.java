/*
 * Runs one semifinal heat of the J Bay tour stop as an Android activity: the player taps trick
 * buttons against one randomly chosen opponent over five waves, and the result decides the next
 * screen. Each trick handler rolls a number, lowers it by the stat total read from the stats
 * database, and compares it with a per-trick threshold, so higher stats make every trick more
 * likely to land. Tricks spend moves, waveOver spends waves, and once wavesLeft reaches 0 heatOver
 * either opens JBayFinal or, on a loss, writes the stop result and updated standings before
 * opening JBayResult. The score, move and wave counters are fields shared by all the handlers and
 * change on each tap.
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

public class JBaySemi extends AppCompatActivity {
    private StatsDBHelper mDbHelper;//needed for the return value from the method displayDatabaseInfo

    int randomOpponent = new Random().nextInt(4); //randomizes the AI opponents. 1 is Italy and the rest is anyone other then Italy
    /**
     * Set in onCreate from randomOpponent; because the roll is 0 to 3, exactly one of the four
     * branches assigns it.
     */
    String opponentName;
    /**
     * Heat totals for both sides; heatOver compares them, and a tie counts as a loss.
     */
    int yourScore = 0;
    int opponentsScore = 0;
    /**
     * Counts down once per wave in waveOver, or in cutback; the heat ends when it reaches 0 or
     * below.
     */
    int wavesLeft = 5;
    /**
     * Moves left in the current wave, 0 to 6. A roll of 0 still allows one trick, because the
     * decrement to -1 then triggers waveOver.
     */
    int movesLeft = new Random().nextInt(7);
    /**
     * Exclusive bound for the opponent's gain, so the opponent scores 0 to 4 on every trick tap,
     * whether the player lands it or not.
     */
    int opponentBoost = 5;

    /**
     * Tour points and finishing place for this stop; they are only set on a loss, where
     * insertResult stores them.
     */
    int points;
    int place;



    //standings
    int yourPoints;
    /**
     * New running totals for each surfer, computed in heatOver from the ContestResults values and
     * then written out by updateStandings.
     */
    int jimPoints;
    int jeremyPoints;
    int italyPoints;
    int khloePoints;
    int willPoints;
    int jimmyPoints;
    int jacobPoints;
    int wadePoints;
    int gabrielPoints;
    int jessiePoints;


    /**
     * Sets up the heat screen. mDbHelper has to be created here, because every trick handler reads
     * stats through it by calling displayDatabaseInfo.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heat);
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.rootLayout);
        layout.setBackgroundResource(R.drawable.jbay);


        // Set up the stats database helper and read the stat total from it
        mDbHelper = new StatsDBHelper(this);
        displayDatabaseInfo();


        //choose your opponent
        if (randomOpponent == 0) {
            opponentName = "Will Julian";
        }
        if (randomOpponent == 1) {
            opponentName = "Italy Lamborghini";
        }
        if (randomOpponent == 2) {
            opponentName = "Khloe Madero";
        }
        if (randomOpponent == 3) {
            opponentName = "Jessie Blackstone";
        }
        TextView nameOfOpponent = (TextView) findViewById(R.id.opponent_name);
        nameOfOpponent.setText(opponentName);

        TextView contestName = (TextView) findViewById(R.id.contest_name);
        contestName.setText("J Bay Semifinals");



    }

    /**
     * Ends the current wave: lowers wavesLeft, shows the new count, and rolls a fresh 0 to 6 moves
     * for the next wave. The callers check wavesLeft right after this returns, so the wave that
     * brings it to 0 also ends the heat on that same tap.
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
     * Writes each surfer's total to a fixed row of the AI table, _id 1 to 11. The row used for
     * each field must match the ContestResults field that total was built from; for example,
     * yourPoints comes from AIYourPoints and goes to row 4.
     */
    public void updateStandings() {
        AIDBHelper db = new AIDBHelper(this);
        SQLiteDatabase dbWriter = db.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("AIPoints", jimPoints);
        dbWriter.update(" AI", values,
                "_id= 1", null);

        ContentValues values2 = new ContentValues();
        values2.put("AIPoints", gabrielPoints);
        dbWriter.update(" AI", values2,
                "_id= 2", null);

        ContentValues values3 = new ContentValues();
        values3.put("AIPoints", jimmyPoints);
        dbWriter.update(" AI", values3,
                "_id= 3", null);

        ContentValues values4 = new ContentValues();
        values4.put("AIPoints", yourPoints);
        dbWriter.update(" AI", values4,
                "_id= 4", null);

        // values4 is reused from here on, and each put replaces the single AIPoints entry, so each
        // update below writes only the total named just above it.
        values4.put("AIPoints", jessiePoints);
        dbWriter.update(" AI", values4,
                "_id= 5", null);

        values4.put("AIPoints", khloePoints);
        dbWriter.update(" AI", values4,
                "_id= 6", null);

        values4.put("AIPoints", italyPoints);
        dbWriter.update(" AI", values4,
                "_id= 7", null);

        values4.put("AIPoints", willPoints);
        dbWriter.update(" AI", values4,
                "_id= 8", null);

        values4.put("AIPoints", jeremyPoints);
        dbWriter.update(" AI", values4,
                "_id= 9", null);

        values4.put("AIPoints", jacobPoints);
        dbWriter.update(" AI", values4,
                "_id= 10", null);

        values4.put("AIPoints", wadePoints);
        dbWriter.update(" AI", values4,
                "_id= 11", null);

    }

    /**
     * Resolves the heat once wavesLeft is 0 or below. A strictly higher score sends the player to
     * JBayFinal at once, with nothing stored. Any other outcome is a loss that stores results and
     * opens JBayResult after a delay.
     */
    private void heatOver() {
        Context context = getApplicationContext();
        CharSequence text = "Heat Over, You WON!";
        int duration = Toast.LENGTH_SHORT;

        if (yourScore > opponentsScore) {
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
            Intent finalIntent = new Intent(this, JBayFinal.class);
            startActivity(finalIntent);
            finish();
        }

        // On a loss the player gets place 6 and 5 points. Every AI total is rebuilt from its
        // ContestResults base plus a fixed award for this heat, so the fields below never
        // accumulate across calls.
        if (yourScore <= opponentsScore) {
            points = 5;
            place = 6;
            // Built from AIYourPoints and written back to AI row 4 in updateStandings.
            yourPoints = ContestResults.AIYourPoints + points;//your points
            jimPoints = ContestResults.AIJimPoints + 5;
            gabrielPoints = ContestResults.AIGabrielPoints + 10;
            jimmyPoints = ContestResults.AIJimmyPoints + 1;

            // The drawn opponent gets +7 and the other three in that group get +5. Exactly one of
            // the four randomOpponent branches runs, so each of these four fields is set once. For
            // example, a roll of 2 gives khloePoints +7 and italyPoints, willPoints and
            // jessiePoints +5 each.
            if (randomOpponent == 1) {
                italyPoints = ContestResults.AIItalyPoints + 7;
                khloePoints = ContestResults.AIKhloePoints + 5;
                willPoints = ContestResults.AIWillPoints + 5;
                jessiePoints = ContestResults.AIJessiePoints + 5;
            }


            jeremyPoints = ContestResults.AIJeremyPoints + 1;
            jacobPoints = ContestResults.AIJacobPoints + 1;
            wadePoints = ContestResults.AIWadePoints + 1;


            if (randomOpponent == 0) {
                willPoints = ContestResults.AIWillPoints + 7;
                italyPoints = ContestResults.AIItalyPoints + 5;
                khloePoints = ContestResults.AIKhloePoints + 5;
                jessiePoints = ContestResults.AIJessiePoints + 5;
            }
            if (randomOpponent == 2) {
                khloePoints = ContestResults.AIKhloePoints + 7;
                italyPoints = ContestResults.AIItalyPoints + 5;
                willPoints = ContestResults.AIWillPoints + 5;
                jessiePoints = ContestResults.AIJessiePoints + 5;
            }
            if (randomOpponent == 3) {
                jessiePoints = ContestResults.AIJessiePoints + 7;
                italyPoints = ContestResults.AIItalyPoints + 5;
                willPoints = ContestResults.AIWillPoints + 5;
                khloePoints = ContestResults.AIKhloePoints + 5;
            }

            // The tour row and the standings are written before the delayed switch, so JBayResult
            // opens after both updates have returned.
            insertResult(place, points);
            updateStandings();
            Toast toast = Toast.makeText(context, "Heat Over, You LOST!", duration);
            toast.show();
            final Intent results = new Intent(this, JBayResult.class);
            // The posted task finishes this activity and starts JBayResult after 2900 ms, which
            // leaves time for the loss toast to show.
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
     * Stores this stop's outcome by updating fixed rows of the tour table, not by inserting new
     * ones. Row 3 gets the stop name, place and points with contest set to 2, and row 4 gets
     * contest set to 1. If either row is missing, update matches nothing and that write has no
     * effect.
     */
    public void insertResult(int place, int insertPoints) {
        TourDBHelper db = new TourDBHelper(this);
        SQLiteDatabase dbWriter = db.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("stop_name", "J Bay");
        values.put("result_value", place);
        values.put("points_value", insertPoints);
        values.put("contest", 2);

        dbWriter.update(" tour", values,
                "_id= 3", null);

        ContentValues values2 = new ContentValues();
        values2.put("contest", 1);

        dbWriter.update(" tour", values2,
                "_id= 4", null);

    }

    /**
     * Handles a failed trick: the opponent still scores 0 to 4, and the fail image replaces the
     * background and trick buttons for 3500 ms. Hiding the buttons keeps the player from tapping
     * another trick while the image is showing.
     */
    private void wipeout() {
        int avoid = (new Random().nextInt(opponentBoost));
        opponentsScore = (opponentsScore + avoid);
        displayOpponentsScore(opponentsScore);
        final RelativeLayout layout = (RelativeLayout) findViewById(R.id.rootLayout);
        final LinearLayout buttonLayout = (LinearLayout) findViewById(R.id.trickLayout);
        final ImageView trickImage = (ImageView) findViewById(R.id.yousuck);
        layout.setBackgroundResource(0);
        trickImage.setVisibility(View.VISIBLE);
        buttonLayout.setVisibility(View.GONE);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                trickImage.setVisibility(View.INVISIBLE);
                buttonLayout.setVisibility(View.VISIBLE);
                layout.setBackgroundResource(R.drawable.jbay);
            }
        }, 3500);

        Context context = getApplicationContext();
        CharSequence text = "YOU SUCK";
        int duration = Toast.LENGTH_SHORT;

        Toast toast = Toast.makeText(context, text, duration);
        toast.show();
        // Setting movesLeft to -1 makes the caller's movesLeft <= 0 check call waveOver, so any
        // failed trick ends the wave at once.
        movesLeft = -1;

    }

    /**
     * Reads the first six rows of the stats table, in query order, as speed, stamina, strength,
     * focus, balance and agility, and returns their sum. It expects at least six rows in that
     * order. With no rows it returns 0. It is called on every trick, so a stat change takes effect
     * on the next tap.
     */
    public int displayDatabaseInfo() {

        // Create and/or open a database to read from it
        SQLiteDatabase db = mDbHelper.getReadableDatabase();



        // Query all rows of the stats table
        String[] projection = {
                "_id",
                "name",
                "value",

        };
        // No selection, grouping or sort order is given, so every row of the stats table comes
        // back and the stats are taken in cursor order.
        Cursor cursor = db.query(
                " stats",     // The table to query
                projection,               // The columns to return
                null,             // The columns for the WHERE clause
                null,         // The values for the WHERE clause
                null,             // Don't group the rows
                null,             // Don't filter by row groups
                null);             // The sort order

        // The null check guards the cursor before use; an empty table skips this block and the
        // method falls through to return 0.
        if (cursor != null && cursor.getCount() > 0) {
            int speedStat;
            int staminaStat;
            int strengthStat;
            int focusStat;
            int balanceStat;
            int agilityStat;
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



            // The sum is the only thing callers use. For example, stats of 5 each give 30, which
            // lowers every roll by 30 before it is compared with the trick's threshold.
            int statSum = (speedStat + staminaStat + strengthStat + focusStat + balanceStat + agilityStat);

             cursor.close();

            Log.v("Speed stat", "Speed state: " + speedStat);
            Log.v("Stamina stat", "Stamina state: " + staminaStat);

            return statSum;

        }
          return 0;
    }

    /**
     * Shows the yourScore field, not the argument; every caller passes that same field, so the two
     * values match.
     */
    public void displayYourScore(int score) {
        TextView yourScoreTextView = (TextView) findViewById(R.id.your_score);
        yourScoreTextView.setText(String.valueOf(yourScore));
    }

    /**
     * Shows the opponentsScore field; callers pass that field, so the argument and the display
     * match.
     */
    public void displayOpponentsScore(int oppScore) {
        TextView oppScoreTextView = (TextView) findViewById(R.id.opponents_score);
        oppScoreTextView.setText(String.valueOf(opponentsScore));
    }

    /**
     * Shows the wavesLeft field; callers pass that field right after changing it.
     */
    public void displayWavesLeft(int waves) {
        TextView wavesLeftTextView = (TextView) findViewById(R.id.waves_left);
        wavesLeftTextView.setText(String.valueOf(wavesLeft));
    }

    /**
     * Trick handler for the floater button. It spends one move, and on a miss it runs the same
     * steps as wipeout inline, so the order of the end checks at the bottom is the same as in the
     * other tricks.
     */
    public void floater(View view) {
        final RelativeLayout layout = (RelativeLayout) findViewById(R.id.rootLayout);
        movesLeft--;
        // nextInt(99) gives 0 to 98. The trick lands when the roll minus the stat total is at or
        // below the threshold. With a stat total of 0, a floater lands on 90 of the 99 values;
        // with a total of 10 or more, it always lands.
        int tricky = (new Random().nextInt(99));
        final LinearLayout buttonLayout = (LinearLayout) findViewById(R.id.trickLayout);

        if ((tricky - displayDatabaseInfo()) <= 89) {
            yourScore = yourScore + 2;
int avoid = (new Random().nextInt(opponentBoost));
            opponentsScore = (opponentsScore + avoid);
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            final ImageView trickImage = (ImageView) findViewById(R.id.floaterImage);
            layout.setBackgroundResource(0);
            trickImage.setVisibility(View.VISIBLE);
            buttonLayout.setVisibility(View.GONE);
            Context context = getApplicationContext();
            CharSequence text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;

            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    trickImage.setVisibility(View.INVISIBLE);
                    buttonLayout.setVisibility(View.VISIBLE);
                    layout.setBackgroundResource(R.drawable.jbay);
                }
            }, 3500);

        } else {
            // Miss path: the opponent still gains 0 to 4, and the fail image hides the buttons for
            // 3500 ms.
            int avoid = (new Random().nextInt(opponentBoost));
            opponentsScore = (opponentsScore + avoid);
            displayOpponentsScore(opponentsScore);
            final ImageView trickImage = (ImageView) findViewById(R.id.yousuck);
            layout.setBackgroundResource(0);
            trickImage.setVisibility(View.VISIBLE);
            buttonLayout.setVisibility(View.GONE);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    trickImage.setVisibility(View.INVISIBLE);
                    buttonLayout.setVisibility(View.VISIBLE);
                    layout.setBackgroundResource(R.drawable.jbay);
                }
            }, 3500);

            Context context = getApplicationContext();
            CharSequence text = "YOU SUCK";
            int duration = Toast.LENGTH_SHORT;

            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
            // Forces the wave to end on a miss, the same way wipeout does.
            movesLeft = -1;
        }

        // The wave check has to come before the heat check, because waveOver is what lowers
        // wavesLeft to 0 on the last wave.
        if (movesLeft <= 0) {
            waveOver();
        }
        if (wavesLeft <= 0) {
            heatOver();
        }
    }

    /**
     * Hardest trick: it is worth 5 points but only lands when the adjusted roll is 20 or less. For
     * example, with a stat total of 30 any roll up to 50 lands, which is 51 of the 99 values; a
     * miss goes through wipeout and ends the wave.
     */
    public void shacked(View view) {
        final RelativeLayout layout = (RelativeLayout) findViewById(R.id.rootLayout);
        movesLeft--;
        int tricky = (new Random().nextInt(99));
        final LinearLayout buttonLayout = (LinearLayout) findViewById(R.id.trickLayout);
        if ((tricky - displayDatabaseInfo()) <= 20) {
            yourScore = yourScore + 5;
            int avoid = (new Random().nextInt(opponentBoost));
            opponentsScore = (opponentsScore + avoid);
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            final ImageView trickImage = (ImageView) findViewById(R.id.shackedImage);
            layout.setBackgroundResource(0);
            trickImage.setVisibility(View.VISIBLE);
            buttonLayout.setVisibility(View.GONE);
            Context context = getApplicationContext();
            CharSequence text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;

            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
            Handler handler = new Handler();
            // This success image stays up for 3000 ms, shorter than the 3500 ms used by the other
            // tricks.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    trickImage.setVisibility(View.INVISIBLE);
                    buttonLayout.setVisibility(View.VISIBLE);
                    layout.setBackgroundResource(R.drawable.jbay);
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
     * Worth 4 points, with a threshold of 40. With a stat total of 0, a roll of 0 to 40 lands,
     * which is 41 of the 99 values.
     */
    public void air(View view) {
        final RelativeLayout layout = (RelativeLayout) findViewById(R.id.rootLayout);
        movesLeft--;
        int tricky = (new Random().nextInt(99));
        final LinearLayout buttonLayout = (LinearLayout) findViewById(R.id.trickLayout);
        if ((tricky - displayDatabaseInfo()) <= 40) {
            yourScore = yourScore + 4;
            int avoid = (new Random().nextInt(opponentBoost));
            opponentsScore = (opponentsScore + avoid);
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            final ImageView trickImage = (ImageView) findViewById(R.id.airImage);
            layout.setBackgroundResource(0);
            trickImage.setVisibility(View.VISIBLE);
            buttonLayout.setVisibility(View.GONE);
            Context context = getApplicationContext();
            CharSequence text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;

            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    trickImage.setVisibility(View.INVISIBLE);
                    buttonLayout.setVisibility(View.VISIBLE);
                    layout.setBackgroundResource(R.drawable.jbay);
                }
            }, 3500);

        } else {
            wipeout();
        }
        // wipeout sets movesLeft to -1, so after a miss this check always ends the wave.
        if (movesLeft <= 0) {
            waveOver();
        }
        if (wavesLeft <= 0) {
            heatOver();
        }
    }

    /**
     * Worth 2 points, with a threshold of 80. With a stat total of 0, 81 of the 99 rolls land.
     */
    public void lip(View view) {
        final RelativeLayout layout = (RelativeLayout) findViewById(R.id.rootLayout);
        movesLeft--;
        int tricky = (new Random().nextInt(99));
        final LinearLayout buttonLayout = (LinearLayout) findViewById(R.id.trickLayout);

        if ((tricky - displayDatabaseInfo()) <= 80) {
            yourScore = yourScore + 2;
            int avoid = (new Random().nextInt(opponentBoost));
            opponentsScore = (opponentsScore + avoid);
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            final ImageView trickImage = (ImageView) findViewById(R.id.lipImage);
            layout.setBackgroundResource(0);
            trickImage.setVisibility(View.VISIBLE);
            buttonLayout.setVisibility(View.GONE);
            Context context = getApplicationContext();
            CharSequence text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;

            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    trickImage.setVisibility(View.INVISIBLE);
                    buttonLayout.setVisibility(View.VISIBLE);
                    layout.setBackgroundResource(R.drawable.jbay);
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
     * Safest and lowest-scoring trick: 1 point, with a threshold of 90. Unlike the others, it
     * checks for the end of the wave before rolling.
     */
    public void cutback(View view) {
        final RelativeLayout layout = (RelativeLayout) findViewById(R.id.rootLayout);
        movesLeft--;
        // The cutback ends the wave itself and rerolls 0 to 3 moves instead of calling waveOver.
        // If the reroll is 0, the check below skips waveOver, so one tap uses up one wave.
        boolean waveEnded = movesLeft <= 0;
        if (waveEnded) {
            wavesLeft--;
            displayWavesLeft(wavesLeft);
            movesLeft = (new Random().nextInt(4));
        }
        int tricky = (new Random().nextInt(99));
        final LinearLayout buttonLayout = (LinearLayout) findViewById(R.id.trickLayout);
        // A miss here still goes through wipeout, which sets movesLeft to -1. If the wave already
        // ended above, waveEnded blocks a second waveOver, so wavesLeft drops only once for this
        // tap.
        if ((tricky - displayDatabaseInfo()) <= 90) {
            yourScore = (yourScore + 1);
            int avoid = (new Random().nextInt(opponentBoost));
            opponentsScore = (opponentsScore + avoid);
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            final ImageView trickImage = (ImageView) findViewById(R.id.cutbackImage);
            layout.setBackgroundResource(0);
            trickImage.setVisibility(View.VISIBLE);
            buttonLayout.setVisibility(View.GONE);
            Context context = getApplicationContext();
            CharSequence text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;

            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    trickImage.setVisibility(View.INVISIBLE);
                    buttonLayout.setVisibility(View.VISIBLE);
                    layout.setBackgroundResource(R.drawable.jbay);
                }
            }, 3500);

        } else {
            wipeout();
        }
        if (movesLeft <= 0 && !waveEnded) {
            waveOver();
        }
        // The heat check still runs after the cutback's own wave decrement, so a cutback on the
        // last wave ends the heat on that tap.
        if (wavesLeft <= 0) {
            heatOver();
        }
    }
}
