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
 * This activity runs one Pipe Finals heat against one random opponent, over five waves of trick
 * taps. At the end it writes the result to the tour and AI tables and opens PipeResult.
 */
public class PipeFinal extends AppCompatActivity {

    // your finishing place in this contest
    int place;
    // tour points you earn in this contest
    int points;
    // random number that determines which opponent is selected for this event
    int randomOpponent = new Random().nextInt(3);
    // your score, compared with the opponent's to decide who wins
    int yourScore = 0;
    int opponentsScore = 0;
    // number of waves in the heat
    int wavesLeft = 5;
    /**
     * A heat starts with 0 to 6 moves. A draw of 0 or 1 ends the wave after the first trick,
     * because the decrement reaches 0 or less.
     */
    int movesLeft = new Random().nextInt(7);
    // upper bound (exclusive) of the random points the opponent gains each move
    int opponentBoost = 9;
    private StatsDBHelper mDbHelper;
    // standings points of each surfer after this contest
    int jimPoints;
    int jimmyPoints;
    int gabrielPoints;
    int yourPoints;
    int jessiePoints;
    int khloePoints;
    int italyPoints;
    int willPoints;
    int jeremyPoints;
    int jacobPoints;
    int wadePoints;
    String opponentName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_heat);

        RelativeLayout background = (RelativeLayout) findViewById(R.id.rootLayout);

        background.setBackgroundResource(R.drawable.pipebg);

        // The helper must be created before displayDatabaseInfo(), which reads through it.
        mDbHelper = new StatsDBHelper(this);

        displayDatabaseInfo();

        if (randomOpponent == 0) {
            opponentName = "Jimmy Smith";
        }

        if (randomOpponent == 1) {
            opponentName = "Gabriel Weenus";
        }

        if (randomOpponent == 2) {
            opponentName = "Jim Jim Milan";
        }

        TextView opponentNameText = findViewById(R.id.opponent_name);
        opponentNameText.setText(opponentName);

        TextView contestNameText = findViewById(R.id.contest_name);
        contestNameText.setText("Pipe Finals");

    }

    /**
     * Each call uses up one of the five waves and draws a fresh count of 0 to 6 moves for the next
     * wave.
     */
    private void waveOver() {

        wavesLeft--;
        // Subtract 1 from the waves left variable, and send the new waves left value to the display of waves left
        displayWavesLeft(wavesLeft);
        movesLeft = new Random().nextInt(7);

        Toast.makeText(getApplicationContext(), "Wave Over", Toast.LENGTH_SHORT).show();
        // Display a Toast message to show the user that this wave is over

    }

    public void insertResult(int place, int points) {

        TourDBHelper mDbHelper = new TourDBHelper(this);

        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        // This stores your place and points in the row with _id 2 and sets its contest column to
        // 2.
        values.put("stop_name", "Pipe");
        values.put("result_value", place);
        values.put("points_value", points);
        values.put("contest", 2);

        // Store the result in this stop's row
        db.update(" tour", values, "_id= 2", null);

        // After that, the row with _id 3 gets a contest value of 1.
        ContentValues values03 = new ContentValues();

        values03.put("contest", 1);



        db.update(" tour", values03, "_id= 3", null);
    }

    /**
     * Writes each surfer's new total into the AI table. Every field must already be set by
     * heatOver(), so this should only be called from there.
     */
    public void updateStandings() {

        // creates dbhelper object so it can edit database
        AIDBHelper mDbHelper = new AIDBHelper(this);

        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();


        // fill ContentValues with each surfer's new points
        // and update that surfer's row in the AI database

        values.put("AIPoints", jimPoints);

        // Row ids are fixed: 1 is jimPoints, 2 is gabrielPoints, 3 is jimmyPoints and 4 is
        // yourPoints. Rows 5 to 11 follow in the order below.
        db.update(" AI", values, "_id= 1", null);

        ContentValues values01 = new ContentValues();

        values01.put("AIPoints", gabrielPoints);

        db.update(" AI", values01, "_id= 2", null);

        ContentValues values02 = new ContentValues();

        values02.put("AIPoints", jimmyPoints);

        db.update(" AI", values02, "_id= 3", null);

        ContentValues values03 = new ContentValues();

        values03.put("AIPoints", yourPoints);

        db.update(" AI", values03, "_id= 4", null);

        // values03 is reused for the remaining rows. put() replaces the AIPoints value each time,
        // so every update writes only that surfer's number.
        values03.put("AIPoints", jessiePoints);

        db.update(" AI", values03, "_id= 5", null);

        values03.put("AIPoints", khloePoints);

        db.update(" AI", values03, "_id= 6", null);

        values03.put("AIPoints", italyPoints);

        db.update(" AI", values03, "_id= 7", null);

        values03.put("AIPoints", willPoints);

        db.update(" AI", values03, "_id= 8", null);

        values03.put("AIPoints", jeremyPoints);

        db.update(" AI", values03, "_id= 9", null);

        values03.put("AIPoints", jacobPoints);

        db.update(" AI", values03, "_id= 10", null);

        values03.put("AIPoints", wadePoints);

        db.update(" AI", values03, "_id= 11", null);

    }

    private void heatOver() {

        Context context = getApplicationContext();

        // A win gives you 10 tour points and place 1. The opponent you beat gets 7 added to their
        // total.
        if (yourScore > opponentsScore) {
            points = 10;
            place = 1;

            // The opponent you beat gets 7, the other top surfers 5, the rest 5 or 1.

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

            // These surfers gain the same amounts whether you win or lose: 5 each for four of them
            // and 1 each for three of them.
            jessiePoints = ContestResults.AIJessiePoints + 5;
            khloePoints = ContestResults.AIKhloePoints + 5;
            italyPoints = ContestResults.AIItalyPoints + 5;
            jeremyPoints = ContestResults.AIJeremyPoints + 1;
            jacobPoints = ContestResults.AIJacobPoints + 1;
            wadePoints = ContestResults.AIWadePoints + 1;
            willPoints = ContestResults.AIWillPoints + 5;
            yourPoints = ContestResults.AIYourPoints + 10;

            // The stop result is written before the standings. Both writes must finish before the
            // results screen opens.
            insertResult(place, points);
            updateStandings();

            Toast.makeText(context, "Heat Over, You WON!", Toast.LENGTH_SHORT).show();
        }

        // A tie counts as a loss, because the condition is the exact opposite of the one above.
        // Exactly one of the two branches runs.
        if (yourScore <= opponentsScore) {
            points = 7;

            place = 2;

            // On a loss the opponent takes the 10 and you get 7 points and place 2. The other two
            // top surfers get 5 either way.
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

            Toast.makeText(context, "Heat Over, You LOST!", Toast.LENGTH_SHORT).show();
        }

        final Intent resultsIntent = new Intent(this, PipeResult.class);

        // Display the Results Screen after 2.9 seconds
        Handler handler = new Handler();
        // The activity finishes and then starts PipeResult after 2900 ms. This leaves time for the
        // win or loss toast to show before the screen changes.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
                startActivity(resultsIntent);
            }
        }, 2900);

    }

    private void wipeout() {

        final RelativeLayout background = (RelativeLayout) findViewById(R.id.rootLayout);

        final LinearLayout trickLayout = (LinearLayout) findViewById(R.id.trickLayout);

        // Generates a random number, to award randomly awarded points. Gets added to the opponents score
        int opponentPoints = new Random().nextInt(opponentBoost);
        opponentsScore = opponentsScore + opponentPoints;
        displayOpponentsScore(opponentsScore);

        final ImageView youSuck = (ImageView) findViewById(R.id.yousuck);

        // The background is cleared so only the result image shows. The trick layout is hidden
        // until the delayed runnable brings both back.
        background.setBackgroundResource(0);
        youSuck.setVisibility(View.VISIBLE);
        trickLayout.setVisibility(View.GONE);

        // Display the result for 3.5 seconds
        Handler handler = new Handler();
        // If another result runnable is still pending, it can restore the layout earlier, since
        // the delays are independent.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                youSuck.setVisibility(View.INVISIBLE);
                trickLayout.setVisibility(View.VISIBLE);
                background.setBackgroundResource(R.drawable.pipebg);
            }
        }, 3500);

        Context context = getApplicationContext();
        CharSequence text = "YOU SUCK";
        int duration = Toast.LENGTH_SHORT;

        Toast toast = Toast.makeText(context, text, duration);
        toast.show();

        // Setting the count to -1 means every caller's following movesLeft <= 0 check ends the
        // wave after a wipeout.
        movesLeft = -1;
    }

    /**
     * Returns the sum of the six stat values and returns 0 when the table has no rows. It runs a
     * new query on every trick tap.
     */
    public int displayDatabaseInfo() {

        // Create and/or open a database to read from it
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        // Query all rows of the stats table
        Cursor cursor = db.query(" stats", new String[]{"_id", "name", "value"}, null, null, null, null, null);

        // Only read the stats if the cursor isn't null or empty
        if (cursor != null && cursor.getCount() > 0) {
            // The stats are read by row position, not by name. The table must hold at least six
            // rows, in the order speed, stamina, strength, focus, balance, agility.
            cursor.moveToFirst();
            // Read the value column of each stat row in order

            int speedIndex = cursor.getColumnIndex("value");
            int speed = cursor.getInt(speedIndex);
            cursor.moveToNext();
            int staminaIndex = cursor.getColumnIndex("value");
            int stamina = cursor.getInt(staminaIndex);
            cursor.moveToNext();
            int strengthIndex = cursor.getColumnIndex("value");
            int strength = cursor.getInt(strengthIndex);
            cursor.moveToNext();
            int focusIndex = cursor.getColumnIndex("value");
            int focus = cursor.getInt(focusIndex);
            cursor.moveToNext();
            int balanceIndex = cursor.getColumnIndex("value");
            int balance = cursor.getInt(balanceIndex);
            cursor.moveToNext();
            int agilityIndex = cursor.getColumnIndex("value");
            int agility = cursor.getInt(agilityIndex);

            int overall = 0;
            overall = overall + speed;
            overall = overall + stamina;
            overall = overall + strength;
            overall = overall + focus;
            overall = overall + balance;
            overall = overall + agility;


            cursor.close();

            Log.v("Speed stat", "Speed state: " + speed);
            Log.v("Stamina stat", "Stamina state: " + stamina);

            return overall;
        }

        return 0;
    }

    // This method displays your current score on the screen.
    public void displayYourScore(int score) {
        TextView yourScoreTextView = (TextView) findViewById(R.id.your_score);
        yourScoreTextView.setText(String.valueOf(yourScore));
    }

    // This method displays the total number of points ONLY for the opponent
    public void displayOpponentsScore(int score) {
        TextView opponentsScoreTextView = (TextView) findViewById(R.id.opponents_score);
        opponentsScoreTextView.setText(String.valueOf(opponentsScore));
    }

    public void displayWavesLeft(int score) {
        TextView wavesLeftTextView = (TextView) findViewById(R.id.waves_left);
        wavesLeftTextView.setText(String.valueOf(wavesLeft));
    }

    /**
     * This method is called when the trick button is clicked.
     */
    public void floater(View view) {

        // initializes the background as rootLayout
        final RelativeLayout background = (RelativeLayout) findViewById(R.id.rootLayout);

        // The move is counted before the roll, so a failed trick still uses up a move.
        movesLeft--;

        // Generates a random number between 0 and 98. This is the number for landings.
        int landed = new Random().nextInt(99);

        final LinearLayout trickLayout = (LinearLayout) findViewById(R.id.trickLayout);

        // The total of your stats is subtracted from the roll, so better stats make a landing more likely
        if (landed - displayDatabaseInfo() <= 89) {
            yourScore = yourScore + 2;
            int opponentPoints = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore + opponentPoints;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            final ImageView floater = (ImageView) findViewById(R.id.floaterImage);

            background.setBackgroundResource(0);
            floater.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);

            Context context = getApplicationContext();
            // Since you've made it here, your trick was successful!
            CharSequence text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;

            // Display the Toast message
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();

            // Display the result for 3.5 seconds
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    floater.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    background.setBackgroundResource(R.drawable.pipebg);
                }
            }, 3500);

        } else {
            int opponentPoints = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore + opponentPoints;
            displayOpponentsScore(opponentsScore);

            final ImageView youSuck = (ImageView) findViewById(R.id.yousuck);

            background.setBackgroundResource(0);
            youSuck.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);
            // Display the result for 3.5 seconds
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    youSuck.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    background.setBackgroundResource(R.drawable.pipebg);
                }
            }, 3500);

            Context context = getApplicationContext();
            CharSequence text = "YOU SUCK";
            int duration = Toast.LENGTH_SHORT;

            // Display the Toast message
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();

            // Setting the count to -1 makes the check below end the wave. A failed landing
            // therefore always finishes the current wave.
            movesLeft = -1;
        }

        // This check must come before the waves check. That way the tap that ends the last wave
        // also ends the heat.
        if (movesLeft <= 0) {
            waveOver();
        }

        if (wavesLeft <= 0) {
            heatOver();
        }
    }

    public void shacked(View view) {

        // initializes the background as rootLayout
        final RelativeLayout background = (RelativeLayout) findViewById(R.id.rootLayout);

        movesLeft--;

        // Generates a random number between 0 and 98. This is the number for landings.
        int landed = new Random().nextInt(99);

        final LinearLayout trickLayout = (LinearLayout) findViewById(R.id.trickLayout);

        // The total of your stats is subtracted from the roll, so better stats make a landing more likely
        if (landed - displayDatabaseInfo() <= 20) {
            yourScore = yourScore + 5;
            int opponentPoints = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore + opponentPoints;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            final ImageView shacked = (ImageView) findViewById(R.id.shackedImage);

            background.setBackgroundResource(0);
            shacked.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);

            Context context = getApplicationContext();
            // Since you've made it here, your trick was successful!
            CharSequence text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;

            // Display the Toast message
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();

            // Display the result for 3 seconds
            Handler handler = new Handler();
            // Shacked restores the layout after 3000 ms, while the other tricks use 3500 ms.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    shacked.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    background.setBackgroundResource(R.drawable.pipebg);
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

    public void air(View view) {

        // initializes the background as rootLayout
        final RelativeLayout background = (RelativeLayout) findViewById(R.id.rootLayout);

        movesLeft--;

        // Generates a random number between 0 and 98. This is the number for landings.
        int landed = new Random().nextInt(99);

        final LinearLayout trickLayout = (LinearLayout) findViewById(R.id.trickLayout);

        // The total of your stats is subtracted from the roll, so better stats make a landing more likely
        if (landed - displayDatabaseInfo() <= 40) {
            yourScore = yourScore + 4;
            int opponentPoints = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore + opponentPoints;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            final ImageView shacked = (ImageView) findViewById(R.id.airImage);

            background.setBackgroundResource(0);
            shacked.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);

            Context context = getApplicationContext();
            // Since you've made it here, your trick was successful!
            CharSequence text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;

            // Display the Toast message
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();

            // Display the result for 3.5 seconds
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    shacked.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    background.setBackgroundResource(R.drawable.pipebg);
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

    public void lip(View view) {

        // initializes the background as rootLayout
        final RelativeLayout background = (RelativeLayout) findViewById(R.id.rootLayout);

        movesLeft--;

        // Generates a random number between 0 and 98. This is the number for landings.
        int landed = new Random().nextInt(99);

        final LinearLayout trickLayout = (LinearLayout) findViewById(R.id.trickLayout);

        // The total of your stats is subtracted from the roll, so better stats make a landing more likely
        if (landed - displayDatabaseInfo() <= 80) {
            yourScore = yourScore + 2;
            int opponentPoints = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore + opponentPoints;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            final ImageView shacked = (ImageView) findViewById(R.id.lipImage);

            background.setBackgroundResource(0);
            shacked.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);

            Context context = getApplicationContext();
            // Since you've made it here, your trick was successful!
            CharSequence text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;

            // Display the Toast message
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();

            // Display the result for 3.5 seconds
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    shacked.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    background.setBackgroundResource(R.drawable.pipebg);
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

    public void cutback(View view) {

        // initializes the background as rootLayout
        final RelativeLayout background = (RelativeLayout) findViewById(R.id.rootLayout);

        movesLeft--;

        // This is the cutback's own check, made before the roll. When this tap uses up the moves,
        // the wave ends here and a new count of 0 to 3 moves is drawn, instead of the 0 to 6 that
        // waveOver() draws.
        boolean waveEnded = movesLeft <= 0;
        if (waveEnded) {

            wavesLeft--;
            // Subtract 1 from the waves left variable, and send the new waves left value to the display of waves left
            displayWavesLeft(wavesLeft);
            movesLeft = new Random().nextInt(4);

        }
        // Generates a random number between 0 and 98. This is the number for landings.
        int landed = new Random().nextInt(99);

        final LinearLayout trickLayout = (LinearLayout) findViewById(R.id.trickLayout);

        // The total of your stats is subtracted from the roll, so better stats make a landing more likely
        if (landed - displayDatabaseInfo() <= 90) {
            yourScore++;
            int opponentPoints = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore + opponentPoints;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            final ImageView shacked = (ImageView) findViewById(R.id.cutbackImage);

            background.setBackgroundResource(0);
            shacked.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);

            Context context = getApplicationContext();
            // Since you've made it here, your trick was successful!
            CharSequence text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;

            // Display the Toast message
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();

            // Display the result for 3.5 seconds
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    shacked.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    background.setBackgroundResource(R.drawable.pipebg);
                }
            }, 3500);

        } else {
            wipeout();
        }

        if (movesLeft <= 0 && !waveEnded) {
            waveOver();
        }

        if (wavesLeft <= 0) {
            heatOver();
        }
    }
}
