/*
 * Runs one heat at the Jaws stop against an opponent picked at random when the activity is built.
 * Each trick handler rolls a number, subtracts the player's summed stats from the stats database,
 * and compares the result with that trick's threshold. A success adds the trick's points and shows
 * its image; a failure shows the wipeout image. The opponent gains 0 or 1 on every tap either way.
 * The shared counters movesLeft and wavesLeft end a wave when taps run out and end the heat when
 * the waves run out. A win opens the semi-final; a loss writes fixed results to the tour and AI
 * databases before opening the results screen.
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

public class JawsHeat1 extends AppCompatActivity {

    /**
     * Database helper that will provide us access to the database
     */
    private StatsDBHelper mDbHelper;

    /**
     * Drawn once when the activity object is created, giving 0, 1 or 2; onCreate maps each value
     * to one opponent name, and nothing rerolls it during the heat.
     */
    int randomOpponent = new Random().nextInt(3);

    String opponentName;
    int yourScore = 0;
    int opponentsScore = 0;
    /**
     * The heat lasts five waves; the wave that takes this to 0 also ends the heat.
     */
    int wavesLeft = 5;
    /**
     * Taps left in the current wave, drawn from 0 to 6. Every trick decrements it before anything
     * else, so a draw of 0 or 1 means the first tap ends the wave. waveOver and cutback reroll it.
     */
    int movesLeft = new Random().nextInt(7);
    /**
     * Exclusive bound passed to nextInt, so each tap adds 0 or 1 to opponentsScore whether the
     * player lands the trick or wipes out.
     */
    int opponentBoost = 2;

    /**
     * Season totals, set only in the losing branch of heatOver and then written by updateStandings
     * to AI rows 1 to 11.
     */
    int jimPoints;
    int gabrielPoints;
    int jimmyPoints;
    int jessiePoints;
    int khloePoints;
    int italyPoints;
    int yourPoints;
    int willPoints;
    int jeremyPoints;
    int jacobPoints;
    int wadePoints;
    /**
     * The player's tour points and finishing place for this contest; only the losing branch sets
     * them, to 1 and 10.
     */
    int points;
    int place;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heat);

        RelativeLayout rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);
        // Every trick clears this background to 0 while its image shows, then restores this same
        // drawable when its delay ends.
        rootLayout.setBackgroundResource(R.drawable.jaws);

        mDbHelper = new StatsDBHelper(this);
        // Run for its query only; the returned sum is dropped here and read again on every trick
        // tap.
        displayDatabaseInfo();

        // These are separate ifs rather than else-if, but randomOpponent only holds 0 to 2, so
        // exactly one assignment runs.
        if (randomOpponent == 0) {
            opponentName = "Jeremy O'Bannon";
        } if (randomOpponent ==1) {
            opponentName = "Jacob de Souza";
        } if (randomOpponent ==2) {
            opponentName = "Wade January";
        }


        TextView name = (TextView) findViewById(R.id.opponent_name);
        name.setText(opponentName);


        TextView contestName = (TextView) findViewById(R.id.contest_name);
        contestName.setText("Jaws Heat 1");

    }

    /**
     * When interval between waves is reset
     */
    private void waveOver() {
        //reduce wave count, change, and reset moves left for the next wave
        wavesLeft--;
        // wavesLeft is decremented here, and every caller checks it right after this returns, so
        // the wave that reaches 0 ends the heat on the same tap.
        displayWavesLeft(wavesLeft);
        // New tap budget of 0 to 6. A 0 or 1 again makes the next tap end the wave.
        movesLeft = new Random().nextInt(7);
        Toast.makeText(getApplicationContext(), "Wave Over", Toast.LENGTH_SHORT).show();

    }

    /**
     * Updates the existing row _id 10 of the tour table rather than inserting a row, so if that
     * row does not exist nothing is written. The contest column is always set to 2.
     */
    public void insertResult(int resultValue, int pointsValue) {
        TourDBHelper db = new TourDBHelper(this);
        SQLiteDatabase database = db.getWritableDatabase();

        // Create a ContentValues object where column names are the keys,
        // and the contest result values are the values.
        ContentValues values = new ContentValues();
        values.put("stop_name", "Jaws");
        values.put("result_value", resultValue);
        values.put("points_value", pointsValue);
        values.put("contest", 2);
        database.update(" tour", values, "_id= 10", null);
    }
    /**
     * Writes jimPoints, gabrielPoints, jimmyPoints, yourPoints, jessiePoints, khloePoints,
     * italyPoints, willPoints, jeremyPoints, jacobPoints and wadePoints to AI rows 1 to 11 in that
     * order.
     */
    public void updateStandings() {
        AIDBHelper db = new AIDBHelper(this);
        SQLiteDatabase database = db.getWritableDatabase();

        // Create a ContentValues object where column names are the keys,
        // and the surfers' tour points are the values.
        ContentValues values = new ContentValues();
        values.put("AIPoints", jimPoints);
        database.update(" AI", values, "_id= 1", null);
        values = new ContentValues();
        values.put("AIPoints", gabrielPoints);
        database.update(" AI", values, "_id= 2", null);
        values = new ContentValues();
        values.put("AIPoints", jimmyPoints);
        database.update(" AI", values, "_id= 3", null);
        values = new ContentValues();
        values.put("AIPoints", yourPoints);
        database.update(" AI", values, "_id= 4", null);
        // From here on the same ContentValues is reused. put replaces its single AIPoints key, so
        // each update still writes just the new value.
        values.put("AIPoints", jessiePoints);
        database.update(" AI", values, "_id= 5", null);
        values.put("AIPoints", khloePoints);
        database.update(" AI", values, "_id= 6", null);
        values.put("AIPoints", italyPoints);
        database.update(" AI", values, "_id= 7", null);
        values.put("AIPoints", willPoints);
        database.update(" AI", values, "_id= 8", null);
        values.put("AIPoints", jeremyPoints);
        database.update(" AI", values, "_id= 9", null);
        values.put("AIPoints", jacobPoints);
        database.update(" AI", values, "_id= 10", null);
        values.put("AIPoints", wadePoints);
        database.update(" AI", values, "_id= 11", null);

    }

        private void heatOver() {

           Context context = getApplicationContext();
           //if you won, go to next heat
          if (yourScore > opponentsScore) {
             Toast.makeText(context, "Heat Over, You WON!", Toast.LENGTH_SHORT).show();
              Intent semiIntent = new Intent(this, JawsSemi.class);
              startActivity(semiIntent);
             // finish removes this heat from the back stack, so leaving the semi-final does not
             // return to a finished heat.
             finish();
          }
          //if you lost, go to final scorescreen
          if (yourScore <= opponentsScore) {
             // A loss at this stage is fixed at 1 tour point and 10th place for the player.
             points = 1;
             place = 10;
             // Each total is the stored value in ContestResults plus a fixed award. For example, a
             // stored AIJimPoints of 20 becomes 20 + 1 + 4 = 25.
             jimPoints = ContestResults.AIJimPoints + points + 4;
              gabrielPoints = ContestResults.AIGabrielPoints + points + 4;
              jimmyPoints = ContestResults.AIJimmyPoints + 1;
              jessiePoints = ContestResults.AIJessiePoints + 7;
              khloePoints = ContestResults.AIKhloePoints + 10;
              italyPoints = ContestResults.AIItalyPoints + 1;
              jeremyPoints = ContestResults.AIJeremyPoints + 5;
              jacobPoints = ContestResults.AIJacobPoints + 5;
              wadePoints = ContestResults.AIWadePoints+1;
              willPoints = ContestResults.AIWillPoints+1;
             yourPoints = ContestResults.AIYourPoints + points;

             // Both database writes finish before the toast and the delayed switch, so the rows
             // are already updated when the results activity starts.
             insertResult(place, points);
             updateStandings();


              Toast.makeText(context, "Heat Over, You LOST!", Toast.LENGTH_SHORT).show();

              final Intent resultsIntent = new Intent(this, JawsResult.class);
              Handler handler = new Handler();
              // For 2900 ms this screen stays up with the loss toast; the runnable then finishes
              // it and starts JawsResult.
              handler.postDelayed(new Runnable() {
                  @Override
                  public void run() {
                      JawsHeat1.this.finish();
                      startActivity(resultsIntent);
                  }
              }, 2900);

          }

        }

    /**
     * Common failure path for shacked, air, lip and cutback; floater repeats the same steps
     * inline.
     */
    private void wipeout() {
        final RelativeLayout background = (RelativeLayout) findViewById(R.id.rootLayout);
        final LinearLayout trickLayout = (LinearLayout) findViewById(R.id.trickLayout);
        int n = new Random().nextInt(opponentBoost);
        opponentsScore += n;
        displayOpponentsScore(opponentsScore);
        final ImageView sucks = (ImageView) findViewById(R.id.yousuck);
        // Clearing the background leaves the wipeout image alone on screen, and hiding trickLayout
        // removes the trick controls until the runnable restores all three after 3500 ms.
        background.setBackgroundResource(0);
        sucks.setVisibility(View.VISIBLE);
        trickLayout.setVisibility(View.GONE);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sucks.setVisibility(View.INVISIBLE);
                trickLayout.setVisibility(View.VISIBLE);
                background.setBackgroundResource(R.drawable.jaws);

            }
        }, 3500);
        Toast.makeText(getApplicationContext(), "YOU SUCK", Toast.LENGTH_SHORT).show();
        // Forcing -1 makes the caller's movesLeft <= 0 check pass, so the wave ends on this tap.
        // The exception is cutback when that same tap has already ended a wave.
        movesLeft = -1;

    }

    //DATABASE STUFF

    /**
     * Returns the sum of the first six stat values stored in the stats database.
     */
    public int displayDatabaseInfo() {
        // No sort order is given, so the six values are taken in whatever order the query returns
        // the rows.
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        // Define a projection that specifies which columns from the database
        // you will actually use after this query.
        String[] projection = {
                "_id",
                "name",
                "value" };

        // Perform a query on the stats table
        Cursor cursor = db.query(
                " stats",              // The table to query
                projection,            // The array of columns to return (pass null to get all)
                null,                  // The columns for the WHERE clause
                null,                  // The values for the WHERE clause
                null,                  // Don't group the rows
                null,                  // Don't filter by row groups
                null);                 // The sort order

        int n = 0;

        // Reads the first six rows in stored order: speed, stamina, strength, focus, balance and
        // agility. An empty table gives 0.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            int speed = cursor.getInt(cursor.getColumnIndex("value"));
            cursor.moveToNext();
            int stamina = cursor.getInt(cursor.getColumnIndex("value"));
            cursor.moveToNext();
            int strength = cursor.getInt(cursor.getColumnIndex("value"));
            cursor.moveToNext();
            int focus = cursor.getInt(cursor.getColumnIndex("value"));
            cursor.moveToNext();
            int balance = cursor.getInt(cursor.getColumnIndex("value"));
            cursor.moveToNext();
            int agility = cursor.getInt(cursor.getColumnIndex("value"));
            // Callers subtract this sum from a roll of 0 to 98, so a higher sum makes every trick
            // easier. With a sum of 30, a floater roll of 95 gives 65, which is at most 89 and
            // succeeds.
            n = speed+stamina+strength+focus+balance+agility;
            cursor.close();
        }
        return n;
    }

    /**
     * Shows the yourScore field, not the argument. Every caller passes that same field, so the two
     * always agree.
     */
    public void displayYourScore(int ourScore) {
        TextView yourScore = (TextView) findViewById(R.id.your_score);
        yourScore.setText(String.valueOf(this.yourScore));
    }
    /**
     * Like displayYourScore, this reads the field rather than its argument.
     */
    public void displayOpponentsScore(int opponentsScore) {
        TextView opponentsScoreView = (TextView) findViewById(R.id.opponents_score);
        opponentsScoreView.setText(String.valueOf(this.opponentsScore));
    }
    /**
     * Reads the wavesLeft field; the argument is not used.
     */
    public void displayWavesLeft(int wavesLeft) {
        TextView wavesLeftView = (TextView) findViewById(R.id.waves_left);
        wavesLeftView.setText(String.valueOf(this.wavesLeft));
    }

    //BUTTON CLICK FUNCTIONS
    public void floater(View view) {
        RelativeLayout background = (RelativeLayout) findViewById(R.id.rootLayout);
        // Counting the tap first means the movesLeft check at the end sees this tap.
        movesLeft--;
        int random = 99;
        int randomNumber = new Random().nextInt(random);
        // stat is the roll minus the stat sum. With a sum of 0, floater fails only on rolls 90 to
        // 98, 9 of 99, and pays 2 points.
        int stat = randomNumber - displayDatabaseInfo();
        LinearLayout trickLayout = (LinearLayout) findViewById(R.id.trickLayout);
        if (stat <= 89) {
            //NAILED IT! Catch the wave
            yourScore = yourScore + 2;
            // Logs the stat sum, which runs the stats query a second time.
            Log.v("agility stat", "stat boost state: " +displayDatabaseInfo());
            int n = new Random().nextInt(opponentBoost);
            opponentsScore += n;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            final ImageView floater = (ImageView) findViewById(R.id.floaterImage);
            // The background is cleared so the floater image shows alone; the runnable restores it
            // and the controls after 3500 ms.
            background.setBackgroundResource(0);
            floater.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "NAILED IT!", Toast.LENGTH_SHORT).show();

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    floater.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    background.setBackgroundResource(R.drawable.jaws);
                }
            }, 3500);

        } else {
            //wipeout, the opponent still scores
            int n = new Random().nextInt(opponentBoost);
            opponentsScore += n;
            displayOpponentsScore(opponentsScore);
            final ImageView sucks = (ImageView) findViewById(R.id.yousuck);
            background.setBackgroundResource(0);
            sucks.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    sucks.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    background.setBackgroundResource(R.drawable.jaws);

                }
            }, 3500);
            Toast.makeText(getApplicationContext(), "YOU SUCK", Toast.LENGTH_SHORT).show();
            movesLeft = -1;

        }

        // The order matters. waveOver decrements wavesLeft, so checking waves afterwards lets the
        // last wave end the heat on this same tap.
        if (movesLeft <= 0) {
            waveOver();
        }

        if (wavesLeft <= 0) {
            heatOver();
        }
    }





    public void shacked(View view) {
        RelativeLayout background = (RelativeLayout) findViewById(R.id.rootLayout);
        movesLeft--;
        int random = 99;
        int randomNumber = new Random().nextInt(random);
        int stat = randomNumber - displayDatabaseInfo();
        LinearLayout trickLayout = (LinearLayout) findViewById(R.id.trickLayout);
        // With a stat sum of 0, only rolls 0 to 20 succeed, 21 of 99. That makes this the hardest
        // trick here, and it pays the most at 5 points.
        if (stat <= 20) {
            //NAILED IT! Catch the wave
            yourScore = yourScore+5;
            int n = new Random().nextInt(opponentBoost);
            opponentsScore += n;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            final ImageView shacked = (ImageView) findViewById(R.id.shackedImage);
            background.setBackgroundResource(0);
            shacked.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);

            Toast.makeText(getApplicationContext(), "NAILED IT!", Toast.LENGTH_SHORT).show();

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    shacked.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    background.setBackgroundResource(R.drawable.jaws);

                }
            }, 3000);

        } else {
            //wipeout, the opponent still scores
            wipeout();
        }

        // Reached after either branch, so a wipeout's -1 ends the wave here.
        if (movesLeft <= 0) {
            waveOver();
        }

        if (wavesLeft <= 0) {
            heatOver();
        }
    }





    public void air(View view) {
        RelativeLayout background = (RelativeLayout) findViewById(R.id.rootLayout);
        movesLeft--;
        int random = 99;
        int randomNumber = new Random().nextInt(random);
        int stat = randomNumber - displayDatabaseInfo();
        LinearLayout trickLayout = (LinearLayout) findViewById(R.id.trickLayout);
        // With a sum of 0, rolls 0 to 40 succeed, 41 of 99, for 4 points.
        if (stat <= 40) {
            //NAILED IT! Catch the wave
            yourScore = yourScore+4;
            int n = new Random().nextInt(opponentBoost);
            opponentsScore += n;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            // This local holds the air image despite its name; the runnable restores the controls
            // and background after 3500 ms.
            final ImageView shacked = (ImageView) findViewById(R.id.airImage);
            background.setBackgroundResource(0);
            shacked.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);

            Toast.makeText(getApplicationContext(), "NAILED IT!", Toast.LENGTH_SHORT).show();

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    shacked.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    background.setBackgroundResource(R.drawable.jaws);

                }
            }, 3500);

        } else {
            //wipeout, the opponent still scores
            wipeout();
        }

        if (movesLeft <= 0) {
            waveOver();
        }

        if (wavesLeft <= 0) {
            heatOver();
        }
    }



    public void lip(View view) {
        RelativeLayout background = (RelativeLayout) findViewById(R.id.rootLayout);
        movesLeft--;
        int random = 99;
        int randomNumber = new Random().nextInt(random);
        int stat = randomNumber - displayDatabaseInfo();
        LinearLayout trickLayout = (LinearLayout) findViewById(R.id.trickLayout);
        // With a sum of 0, rolls 0 to 80 succeed, 81 of 99, for 2 points.
        if (stat <= 80) {
            //NAILED IT! Catch the wave
            yourScore = yourScore+2;
            int n = new Random().nextInt(opponentBoost);
            opponentsScore += n;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            final ImageView shacked = (ImageView) findViewById(R.id.lipImage);
            background.setBackgroundResource(0);
            shacked.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);

            Toast.makeText(getApplicationContext(), "NAILED IT!", Toast.LENGTH_SHORT).show();

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    shacked.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    background.setBackgroundResource(R.drawable.jaws);

                }
            }, 3500);

        } else {
            //wipeout, the opponent still scores
            wipeout();
        }

        // waveOver runs before the heat check, for the same reason as in floater.
        if (movesLeft <= 0) {
            waveOver();
        }

        if (wavesLeft <= 0) {
            heatOver();
        }
    }

    /**
     * Unlike the other tricks, cutback ends the wave itself before rolling. It rerolls from 0 to 3
     * instead of 0 to 6 and shows no Wave Over toast.
     */
    public void cutback(View view) {
        RelativeLayout background = (RelativeLayout) findViewById(R.id.rootLayout);
        movesLeft--;
        // Remembered so the check after the trick does not take a second wave on the same tap.
        boolean waveEnded = movesLeft <= 0;
        if (waveEnded) {
            wavesLeft--;
            displayWavesLeft(wavesLeft);
            // If this reroll gives 0, the movesLeft check further down skips waveOver, so one tap
            // takes away one wave.
            movesLeft = new Random().nextInt(4);
        }
        int random = 99;
        int randomNumber = new Random().nextInt(random);
        int stat = randomNumber - displayDatabaseInfo();
        LinearLayout trickLayout = (LinearLayout) findViewById(R.id.trickLayout);
        // With a sum of 0, rolls 0 to 90 succeed, 91 of 99, for only 1 point.
        if (stat <= 90) {
            //NAILED IT! Catch the wave
            yourScore++;
            int n = new Random().nextInt(opponentBoost);
            opponentsScore += n;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            final ImageView shacked = (ImageView) findViewById(R.id.cutbackImage);
            background.setBackgroundResource(0);
            shacked.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);

            Toast.makeText(getApplicationContext(), "NAILED IT!", Toast.LENGTH_SHORT).show();

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    shacked.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    background.setBackgroundResource(R.drawable.jaws);

                }
            }, 3500);

        } else {
            //wipeout, the opponent still scores
            wipeout();
        }

        // If this tap already ended a wave and then wipes out, movesLeft stays at -1. The next tap
        // of any trick then drops it to -2 and ends another wave.
        if (movesLeft <= 0 && !waveEnded) {
            waveOver();
        }

        // Runs after both wave paths, so a wave ended by either the early check or waveOver can
        // end the heat on this tap.
        if (wavesLeft <= 0) {
            heatOver();
        }
    }

}
