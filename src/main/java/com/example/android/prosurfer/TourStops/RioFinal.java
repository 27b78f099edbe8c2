/*
 * Runs the Rio final as a heat against one of three named opponents picked at random, driven by
 * the five public trick handlers that take a View. Each handler spends a move and rolls a random
 * number lowered by the player's stat total from displayDatabaseInfo. On success the trick adds to
 * yourScore; on failure wipeout ends the wave, and in both cases the opponent gains 0 to 6 points.
 * The shared counters movesLeft and wavesLeft drive the flow: waveOver ends a wave when moves run
 * out, and when wavesLeft reaches 0 heatOver settles the result. heatOver computes new tour totals
 * for the player and ten AI surfers, saves them through insertResult and updateStandings, then
 * opens RioResult after a delay.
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

public class RioFinal extends AppCompatActivity {

    /**
     * nextInt(3) yields 0, 1 or 2.
     */
    int randomOpponent = new Random().nextInt(3);
    int yourScore = 0;
    int opponentsScore = 0;
    /**
     * Heat length in waves; whichever trick handler brings this to 0 calls heatOver.
     */
    int wavesLeft = 5;
    /**
     * Tricks left in the current wave, 0 to 6. Handlers decrement it before checking <= 0, so 0
     * and 1 both allow one trick; a count of 3 allows three, the third bringing it to 0 and
     * calling waveOver.
     */
    int movesLeft = new Random().nextInt(7);
    /**
     * Tour points and placing for this stop, set in heatOver and passed on to insertResult.
     */
    int points, place;
    /**
     * New tour totals computed in heatOver from ContestResults and written by updateStandings. The
     * AI row each one goes to is fixed there (jim 1, gabriel 2, jimmy 3, your 4, jessie 5, khloe
     * 6, italy 7, will 8, jeremy 9, jacob 10, wade 11), not by the order declared here.
     */
    int jimPoints, gabrielPoints, jimmyPoints, yourPoints, jessiePoints, italyPoints, khloePoints, willPoints, jeremyPoints, jacobPoints, wadePoints;
    String opponentName;

    /**
     * Exclusive bound for the opponent's gain per trick; at 7, nextInt(opponentBoost) gives 0 to
     * 6.
     */
    int opponentBoost;

    /**
     * Opened in onCreate; displayDatabaseInfo reads the stats through it on every trick.
     */
    private StatsDBHelper mDbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heat);

        opponentBoost = 7;

        RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.rootLayout);
        mainLayout.setBackgroundResource(R.drawable.rio);

        // Must be set before displayDatabaseInfo, which reads through this helper.
        mDbHelper = new StatsDBHelper(this);

        // Read the stat database
        displayDatabaseInfo();

        // Exactly one check matches because randomOpponent is 0, 1 or 2; heatOver uses the same
        // index to decide which surfer gets the opponent's points.
        if (randomOpponent == 0) {
            opponentName = "Jimmy Smith";
        }

        if (randomOpponent == 1) {
            opponentName = "Gabriel Weenus";
        }

        if (randomOpponent == 2) {
            opponentName = "Jim Jim Milan";
        }

        TextView name = (TextView) findViewById(R.id.opponent_name);
        name.setText(opponentName);

        TextView contestName = (TextView) findViewById(R.id.contest_name);
        contestName.setText("Rio Finals");
    }

    /**
     * Ends the current wave: one fewer wave, a fresh move count of 0 to 6 and a toast. It does not
     * test wavesLeft; each caller does that afterward and calls heatOver.
     */
    private void waveOver() {
        Context context = getApplicationContext();
        String text = "Wave Over";
        int duration = Toast.LENGTH_SHORT;
        wavesLeft--;
        displayWavesLeft(wavesLeft);
        movesLeft = new Random().nextInt(7);

        Toast toast = Toast.makeText(context, text, duration);
        toast.show();
    }

    /**
     * Records this stop in the tour table through TourDBHelper. Row 8 gets the stop name, place,
     * points and contest 2, then row 9 gets contest 1. Both are updates, so the rows must already
     * exist, since an update matching no row changes nothing. The parameters shadow the fields of
     * the same names, and heatOver passes those fields.
     */
    public void insertResult(int place, int points) {
        // Create database helper
        TourDBHelper mDbHelper = new TourDBHelper(this);
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        String stopName = "Rio";
        int contestNumber = 2;
        // Create a ContentValues object where column names are the keys,
        // and the contest result is the values.
        ContentValues stopValues = new ContentValues();
        stopValues.put("stop_name", stopName);
        stopValues.put("result_value", place);
        stopValues.put("points_value", points);
        stopValues.put("contest", contestNumber);

        db.update(" tour", stopValues,"_id= 8", null);

        int contestNumberNext = 1;

        ContentValues nextContestValue = new ContentValues();
        nextContestValue.put("contest", contestNumberNext);

        db.update(" tour", nextContestValue, "_id= 9", null);
    }

    /**
     * Copies the eleven totals from heatOver into the AI table, one update per _id from 1 to 11,
     * with _id 4 taking yourPoints. It must run after heatOver sets the fields, or it writes their
     * default 0s.
     */
    public void updateStandings() {

        // Create database helper
        AIDBHelper aiDbHelper = new AIDBHelper(this);
        SQLiteDatabase db = aiDbHelper.getWritableDatabase();

        // Create a ContentValues object where column names are the keys,
        // and each surfer's tour points are the values.
        ContentValues stopValues = new ContentValues();
        stopValues.put("AIPoints", jimPoints);

        db.update(" AI", stopValues,"_id= 1", null);

        ContentValues stopValues1 = new ContentValues();
        stopValues1.put("AIPoints", gabrielPoints);

        db.update(" AI", stopValues1,"_id= 2", null);

        ContentValues stopValues2 = new ContentValues();
        stopValues2.put("AIPoints", jimmyPoints);

        db.update(" AI", stopValues2,"_id= 3", null);

        ContentValues stopValues3 = new ContentValues();
        stopValues3.put("AIPoints", yourPoints);

        db.update(" AI", stopValues3,"_id= 4", null);

        // stopValues3 is reused from here on. put replaces the AIPoints entry, so each update
        // writes only the value put just before it.
        stopValues3.put("AIPoints", jessiePoints);

        db.update(" AI", stopValues3,"_id= 5", null);

        stopValues3.put("AIPoints", khloePoints);

        db.update(" AI", stopValues3,"_id= 6", null);

        stopValues3.put("AIPoints", italyPoints);

        db.update(" AI", stopValues3,"_id= 7", null);

        stopValues3.put("AIPoints", willPoints);

        db.update(" AI", stopValues3,"_id= 8", null);

        stopValues3.put("AIPoints", jeremyPoints);

        db.update(" AI", stopValues3,"_id= 9", null);

        stopValues3.put("AIPoints", jacobPoints);

        db.update(" AI", stopValues3,"_id= 10", null);

        stopValues3.put("AIPoints", wadePoints);

        db.update(" AI", stopValues3,"_id= 11", null);
    }

    /**
     * Settles the heat once wavesLeft reaches 0. The second branch tests <=, so a tie counts as a
     * loss and exactly one branch runs. A win gives the player 10 points and place 1 and the
     * chosen opponent 7. A loss gives the player 7 and place 2 and the opponent 10. The other two
     * possible opponents get 5 either way, and the remaining surfers get fixed amounts. Example:
     * opponent index 2 wins 30 to 25, so jimPoints becomes AIJimPoints + 10 and yourPoints becomes
     * AIYourPoints + 7.
     */
    private void heatOver() {
        Context context = getApplicationContext();
        if (yourScore > opponentsScore) {
            points = 10;
            place = 1;

            if (randomOpponent == 2) {
                jimPoints = ContestResults.AIJimPoints + 7;
                gabrielPoints = ContestResults.AIGabrielPoints + 5;
                jimmyPoints = ContestResults.AIJimmyPoints + 5;
            }
            if (randomOpponent == 1) {
                gabrielPoints = ContestResults.AIGabrielPoints +7;
                jimPoints = ContestResults.AIJimPoints + 5;
                jimmyPoints = ContestResults.AIJimmyPoints + 5;
            }
            if (randomOpponent == 0) {
                jimmyPoints = ContestResults.AIJimmyPoints +7;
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

            yourPoints = ContestResults.AIYourPoints + 10;

            // Both database writes finish here, before the delayed switch to RioResult below.
            insertResult(place, points);
            updateStandings();

            String text = "Heat Over, You WON!";
            int duration = Toast.LENGTH_SHORT;

            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
        }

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

            String text = "Heat Over, You LOST!";
            int duration = Toast.LENGTH_SHORT;

            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
        }

        // After 2900 ms this activity finishes and RioResult starts, so Back from the results
        // screen does not return to the finished heat.
        final Intent resultsIntent = new Intent(this, RioResult.class);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
                startActivity(resultsIntent);
            }
        }, 2900);
    }

    /**
     * Failed-trick outcome called by shacked, air, lip and cutback; floater repeats the same steps
     * inline. The opponent still scores 0 to 6. The wipeout image replaces the rio background and
     * the trick layout for 3.5 seconds, until the delayed runnable restores both.
     */
    private void wipeout() {
        final RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.rootLayout);
        final LinearLayout trickLayout = (LinearLayout) findViewById(R.id.trickLayout);
        int points = new Random().nextInt(opponentBoost);
        opponentsScore = opponentsScore + points;
        displayOpponentsScore(opponentsScore);

        final ImageView youSuck = (ImageView) findViewById(R.id.yousuck);
        mainLayout.setBackgroundResource(0);
        youSuck.setVisibility(View.VISIBLE);
        trickLayout.setVisibility(View.GONE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                youSuck.setVisibility(View.INVISIBLE);
                trickLayout.setVisibility(View.VISIBLE);
                mainLayout.setBackgroundResource(R.drawable.rio);
            }
        }, 3500);

        Context context = getApplicationContext();
        String text = "YOU SUCK";
        int duration = Toast.LENGTH_SHORT;

        Toast toast = Toast.makeText(context, text, duration);
        toast.show();

        // Forces the caller's movesLeft <= 0 test to end the wave. Cutback is the one path that
        // skips that test when it has already ended a wave.
        movesLeft = -1;
    }


    /**
     * Helper method that reads the stat database and returns the sum of all stat values.
     */
    public int displayDatabaseInfo() {
        // Runs on every trick, so stats are re-read from the database each time. The returned sum
        // is subtracted from each trick's roll, so a higher total makes success likelier.
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        String[] projection = {
                "_id",
                "name",
                "value" };

        Cursor cursor = db.query(" stats", projection, null, null, null, null, null);
        // Stays 0 when the query returns no rows, so rolls are then not shifted at all.
        int total = 0;

        int speed = 0;
        int stamina = 0;
        int strength = 0;
        int focus = 0;
        int balance = 0;

        // Read the six stat rows in order
        if (cursor != null && cursor.getCount() > 0) {
            // Stats are matched by row position, not by name: speed, stamina, strength, focus,
            // balance, then agility. With fewer than six rows a later getInt reads past the last
            // row and throws.
            cursor.moveToFirst();

            speed = cursor.getInt(cursor.getColumnIndex("value"));
            cursor.moveToNext();

            stamina = cursor.getInt(cursor.getColumnIndex("value"));
            cursor.moveToNext();

            strength = cursor.getInt(cursor.getColumnIndex("value"));
            cursor.moveToNext();

            focus = cursor.getInt(cursor.getColumnIndex("value"));
            cursor.moveToNext();

            balance = cursor.getInt(cursor.getColumnIndex("value"));
            cursor.moveToNext();

            int agility = cursor.getInt(cursor.getColumnIndex("value"));

            total = total + speed + stamina + strength + focus + balance + agility;
            cursor.close();


            // Only speed and stamina are logged; the other stats only feed the total.
            Log.v("Speed stat", "Speed state: " + speed);
            Log.v("Stamina stat", "Stamina state: " + stamina);

        }

        return total;
    }

    /**
     * This method displays the current score on the screen.
     */
    public void displayYourScore(int score) {
        // The shown number comes from the field, reached through this. because the local TextView
        // shares its name. Callers must update the field first, since the argument does not change
        // what is shown.
        TextView yourScore = (TextView) findViewById(R.id.your_score);
        yourScore.setText(String.valueOf(this.yourScore));
    }

    /**
     * This method displays the opponent's current score on the screen.
     */
    public void displayOpponentsScore(int score) {
        // Shows the opponentsScore field, in the same way as displayYourScore.
        TextView opponentsScore = (TextView) findViewById(R.id.opponents_score);
        opponentsScore.setText(String.valueOf(this.opponentsScore));
    }

    public void displayWavesLeft(int waves) {
        // Shows the wavesLeft field, so waveOver and cutback decrement it before calling this.
        TextView wavesLeft = (TextView) findViewById(R.id.waves_left);
        wavesLeft.setText(String.valueOf(this.wavesLeft));
    }

    /**
     * Floater succeeds when r minus the stat total is at most 89 and is worth 2. r is 0 to 98, so
     * with a total of 0 it lands for r 0 to 89, 90 of 99 values; with a total of 10, every roll
     * lands.
     */
    public void floater(View view) {
        final RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.rootLayout);
        // The move is spent before the roll, so the end-of-wave check below sees the new count.
        movesLeft--;
        int r = new Random().nextInt(99);
        final LinearLayout trickLayout = (LinearLayout) findViewById(R.id.trickLayout);

        if (r - displayDatabaseInfo() <= 89){
            yourScore = yourScore + 2;
            int points = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore + points;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            final ImageView floater = (ImageView) findViewById(R.id.floaterImage);
            mainLayout.setBackgroundResource(0);
            floater.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);
            Context context = getApplicationContext();
            String text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;

            Toast toast = Toast.makeText(context, text, duration);
            toast.show();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    floater.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    mainLayout.setBackgroundResource(R.drawable.rio);
                }
            }, 3500);
        } else {
            // The failure path mirrors wipeout. The opponent still scores, the wipeout image shows
            // for 3.5 s, and movesLeft = -1 ends the wave.
            int points = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore + points;
            displayOpponentsScore(opponentsScore);

            final ImageView youSuck = (ImageView) findViewById(R.id.yousuck);
            mainLayout.setBackgroundResource(0);
            youSuck.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    youSuck.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    mainLayout.setBackgroundResource(R.drawable.rio);
                }
            }, 3500);

            Context context = getApplicationContext();
            String text = "YOU SUCK";
            int duration = Toast.LENGTH_SHORT;

            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
            movesLeft = -1;

        }

        // waveOver runs first, so a wave ended by this trick lowers wavesLeft before the heat
        // check; when the last wave ends here, heatOver runs in the same tap.
        if (movesLeft <= 0) {
            waveOver();
        }
        if (wavesLeft <= 0) {
            heatOver();
        }
    }

    /**
     * Shacked has threshold 20 and is worth 5. With a stat total of 0 it lands for r 0 to 20, 21
     * of 99 rolls, and each stat point adds one more winning roll; a total of 15 gives r 0 to 35.
     * Its image is restored after 3000 ms instead of 3500.
     */
    public void shacked(View view) {
        final RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.rootLayout);
        movesLeft--;
        int r = new Random().nextInt(99);
        final LinearLayout trickLayout = (LinearLayout) findViewById(R.id.trickLayout);

        if (r - displayDatabaseInfo() <= 20){
            yourScore = yourScore + 5;
            int points = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore + points;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            final ImageView shacked = (ImageView) findViewById(R.id.shackedImage);
            mainLayout.setBackgroundResource(0);
            shacked.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);
            Context context = getApplicationContext();
            String text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;

            Toast toast = Toast.makeText(context, text, duration);
            toast.show();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    shacked.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    mainLayout.setBackgroundResource(R.drawable.rio);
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
     * Air has threshold 40 and is worth 4, so with a stat total of 0, 41 of 99 rolls land. A
     * failure goes through wipeout and ends the wave.
     */
    public void air(View view) {
        final RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.rootLayout);
        movesLeft--;
        int r = new Random().nextInt(99);
        final LinearLayout trickLayout = (LinearLayout) findViewById(R.id.trickLayout);

        if (r - displayDatabaseInfo() <= 40){
            yourScore = yourScore + 4;
            int points = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore + points;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            final ImageView shacked = (ImageView) findViewById(R.id.airImage);
            mainLayout.setBackgroundResource(0);
            shacked.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);
            Context context = getApplicationContext();
            String text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;

            Toast toast = Toast.makeText(context, text, duration);
            toast.show();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    shacked.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    mainLayout.setBackgroundResource(R.drawable.rio);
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
     * Lip has threshold 80 and is worth 2, so with a stat total of 0, 81 of 99 rolls land.
     */
    public void lip(View view) {
        final RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.rootLayout);
        movesLeft--;
        int r = new Random().nextInt(99);
        final LinearLayout trickLayout = (LinearLayout) findViewById(R.id.trickLayout);

        if (r - displayDatabaseInfo() <= 80){
            yourScore = yourScore + 2;
            int points = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore + points;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            final ImageView shacked = (ImageView) findViewById(R.id.lipImage);
            mainLayout.setBackgroundResource(0);
            shacked.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);
            Context context = getApplicationContext();
            String text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;

            Toast toast = Toast.makeText(context, text, duration);
            toast.show();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    shacked.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    mainLayout.setBackgroundResource(R.drawable.rio);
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
     * Cutback has threshold 90 and is worth 1, so with a stat total of 0, 91 of 99 rolls land.
     * Unlike the other tricks, it ends the wave itself before rolling when this move uses up the
     * count. wavesLeft then drops without waveOver's toast, and the next wave gets 0 to 3 moves
     * instead of 0 to 6.
     */
    public void cutback(View view) {
        final RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.rootLayout);
        movesLeft--;
        // Records that the wave was already ended here, so the check at the end does not end a
        // second wave in the same tap.
        boolean waveEnded = movesLeft <= 0;
        if (waveEnded) {
            wavesLeft--;
            displayWavesLeft(wavesLeft);
            // New count is 0 to 3. If it is 0, the check below skips waveOver, so one cutback
            // uses up one wave.
            movesLeft = new Random().nextInt(4);
        }
        int r = new Random().nextInt(99);
        final LinearLayout trickLayout = (LinearLayout) findViewById(R.id.trickLayout);

        if (r - displayDatabaseInfo() <= 90){
            yourScore = yourScore + 1;
            int points = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore + points;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            final ImageView shacked = (ImageView) findViewById(R.id.cutbackImage);
            mainLayout.setBackgroundResource(0);
            shacked.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);
            Context context = getApplicationContext();
            String text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;

            Toast toast = Toast.makeText(context, text, duration);
            toast.show();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    shacked.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    mainLayout.setBackgroundResource(R.drawable.rio);
                }
            }, 3500);
        } else {
            // If this runs after waveEnded, wipeout sets movesLeft to -1 but the end check is
            // skipped. The next trick then drops it to -2 and ends the new wave at once.
            wipeout();
        }

        if (movesLeft <= 0 && !waveEnded) {
            waveOver();
        }
        // Still checked when waveEnded is true, because the early wave end above can bring
        // wavesLeft to 0.
        if (wavesLeft <= 0) {
            heatOver();
        }
    }

}
