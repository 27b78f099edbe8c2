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

public class GoldCoastSemi extends AppCompatActivity {
    //randomly select the opponent
    int randomOpponent = new Random().nextInt(4);

    //Starting scores
    int yourScore = 0;
    int opponentsScore = 0;
    int wavesLeft = 5;
    /**
     * Gives 0 to 6 moves for the first wave. Every trick decrements first and the wave ends at 0
     * or below, so a wave lasts between one and six tricks.
     */
    int movesLeft = new Random().nextInt(7);
    int opponentBoost = 5;  // upper bound for the opponent's random points per move

    //Player points updated
    int jimPoints, gabrielPoints, jimmyPoints, yourPoints, jessiePoints, khloePoints, italyPoints, willPoints, jeremyPoints, jacobPoints, wadePoints;

    //Points and places for event
    int points;
    int place;

    String opponentName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_heat);
        RelativeLayout background = findViewById(R.id.rootLayout);

        //set background
        background.setBackgroundResource(R.drawable.goldcoast);

        // Must be assigned before displayDatabaseInfo, which reads through this helper.
        mDbHelper = new StatsDBHelper(this);

        //Establish information about you
        displayDatabaseInfo();

        //Potential opponents
        if(randomOpponent == 0) {
            opponentName = "Will Julian";
        }
        if(randomOpponent == 1) {
            opponentName = "Italy Lamborghini";
        }
        if(randomOpponent == 2){
            opponentName = "Khloe Madero";
        }
        if (randomOpponent == 3) {
            opponentName = "Jessie Blackstone";
        }

        //Display opponents name
        TextView opponent = ( TextView ) findViewById(R.id.opponent_name);
        opponent.setText(opponentName);

        //Display contest name
        TextView contest = ( TextView ) findViewById(R.id.contest_name);
        contest.setText("Gold Coast Semifinals");
    }

    private StatsDBHelper mDbHelper;

    /**
     * Counts down one wave and deals a fresh budget of 0 to 6 moves. A budget of 0 means the next
     * trick drops it to -1 and ends that wave after a single move.
     */
    private void waveOver() {
             wavesLeft--;
             displayWavesLeft(wavesLeft);
             movesLeft = new Random().nextInt(7);
        Toast.makeText(getApplicationContext(), "Wave Over", Toast.LENGTH_SHORT
        ).show();
    }

    /**
     * Writes each surfer's running total into the AI table by fixed _id, 1 through 11. The field
     * order here must match those ids.
     */
    public void updateStandings() {
        // Create database helper
        AIDBHelper mDbHelper = new AIDBHelper(this);

        // Gets the database in write mode
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        //update each number with points
        ContentValues values = new ContentValues();
        values.put("AIPoints", jimPoints);
        db.update(" AI", values, "_id= 1", null);

        ContentValues values1 = new ContentValues();
        values1.put("AIPoints", gabrielPoints);
        db.update(" AI", values1, "_id= 2", null);

        ContentValues values2 = new ContentValues();
        values2.put("AIPoints", jimmyPoints);
        db.update(" AI", values2, "_id= 3", null);

        ContentValues values3 = new ContentValues();
        values3.put("AIPoints", yourPoints);
        db.update(" AI", values3, "_id= 4", null);

        // values3 is reused. put replaces its single AIPoints entry, so each update sends only the
        // new total.
        values3.put("AIPoints", jessiePoints);
        db.update(" AI", values3, "_id= 5", null);

        values3.put("AIPoints", khloePoints);
        db.update(" AI", values3, "_id= 6", null);

        values3.put("AIPoints", italyPoints);
        db.update(" AI", values3, "_id= 7", null);

        values3.put("AIPoints", willPoints);
        db.update(" AI", values3, "_id= 8", null);

        values3.put("AIPoints", jeremyPoints);
        db.update(" AI", values3, "_id= 9", null);

        values3.put("AIPoints", jacobPoints);
        db.update(" AI", values3, "_id= 10", null);

        values3.put("AIPoints", wadePoints);
        db.update(" AI", values3, "_id= 11", null);

    }

    //Method is  called when the heat is over
    private void heatOver() {

        Context context = getApplicationContext();
        // A win saves nothing here and opens the final at once. Only a loss writes the results and
        // the standings.
        if (yourScore > opponentsScore) {
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, "Heat Over, You WON!", duration);
            toast.show();
            startActivity(new Intent(GoldCoastSemi.this, GoldCoastFinal.class));
            finish();
        }

        // A tie counts as a loss.
        if (yourScore <= opponentsScore) {
            //set points awarded
            points = 5;
            place = 6;
            // Each total is the running total from ContestResults plus this event's award. Your
            // points are stored in row 4 of the AI table.
            yourPoints = ContestResults.AIYourPoints + points;
            jimPoints = ContestResults.AIJimPoints + 5;
            gabrielPoints = ContestResults.AIGabrielPoints + 10;
            jimmyPoints = ContestResults.AIJimmyPoints + 1;

            //bonus points for being the opponent
            if (randomOpponent == 1) {
                italyPoints = ContestResults.AIItalyPoints + 7;
                khloePoints = ContestResults.AIKhloePoints + 5;
                willPoints = ContestResults.AIWillPoints + 5;
                jessiePoints = ContestResults.AIJessiePoints + 5;

            }
            //everyone else gets a point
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

            // Both writes happen before the toast and the delayed switch, so the database is
            // updated before GoldCoastResult starts.
            insertResult(place, points);
            updateStandings();

            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, "Heat Over, You LOST!", duration);
            toast.show();

            //Move to next activity
            final Intent resultsIntent = new Intent(GoldCoastSemi.this, GoldCoastResult.class);
            // The Handler is created on the main thread, so the runnable runs there after 2900 ms,
            // once the loss toast has been shown.
            Handler mHandler = new Handler();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                    startActivity(resultsIntent);
                }
            }, 2900);


        }
    }

    //Insert data
    public void insertResult(int place, int points) {

        // TourDBHelper class constructor is run here
        //to access to data that is stored in the database.
        TourDBHelper mDbHelper = new TourDBHelper(this);

        // Gets the data repository in write mode
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        // Create a ContentValues object where column names are the keys,
        // and Gold Coasts attributes are the values
        ContentValues values = new ContentValues();
        // Row _id 4 is the Gold Coast stop. Its contest is set to 2 here, and row 5, the next
        // stop, gets contest 1.
        values.put("stop_name", "Gold Coast");
        values.put("result_value", place);
        values.put("points_value", points);
        values.put("contest", 2);

        // Update the Gold Coast row with the result
        db.update(" tour", values, "_id= 4", null);

        // Setup values and update the contest value of the next location
        ContentValues values2 = new ContentValues();
        int primary = 1;
        values2.put("contest", primary);

        // Update the Database with the next location in numbered order!
        db.update(" tour", values2, "_id= 5", null);

    }

    /**
     * Shared failure path for shacked, air, lip and cutback. The opponent still scores, the
     * wipeout image shows for 3500 ms, and movesLeft is forced to -1 so the caller's movesLeft
     * check ends the wave.
     */
    private void wipeout() {

        final RelativeLayout background = findViewById(R.id.rootLayout);
        final LinearLayout trickLayout = findViewById(R.id.trickLayout);

        //run the give point function
        int points = new Random().nextInt(opponentBoost);
        // nextInt(opponentBoost) adds 0 to 4 points. The opponent scores on every trick, landed or
        // not.
        opponentsScore = opponentsScore + points;
        displayOpponentsScore(opponentsScore);

        final ImageView youSuck = findViewById(R.id.yousuck);
        background.setBackgroundResource(0);
        youSuck.setVisibility(View.VISIBLE);
        trickLayout.setVisibility(View.GONE);
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                youSuck.setVisibility(View.INVISIBLE);
                trickLayout.setVisibility(View.VISIBLE);
                background.setBackgroundResource(R.drawable.goldcoast);
            }
        }, 3500);
        Toast.makeText(getApplicationContext(), "YOU SUCK", Toast.LENGTH_SHORT
        ).show();

        //end wave by setting moves left below 0
        movesLeft = -1;
    }

    /**
     * Returns the sum of the value column over the first six rows, in the query's row order, or 0
     * when the query returns no rows. Rows are read by position, so a non-empty table needs at
     * least six rows.
     */
    public int displayDatabaseInfo() {

        //create and/or open database to read from it
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        //specify column names
        String[] projection = {
                "_id",
                "name",
                "value"};

        //Perform query on stats database
        Cursor cursor = db.query(
                " stats", //table name to query
                projection,
                null,//columns for the where clause
                null, //values for the where clause
                null, //don't group rows
                null, //don't filter by row groups
                null); // sort order

        int speedValue, staminaValue, strengthValue, focusValue, balanceValue, agilityValue, athleticism;

        //analyzes the data in the cursor and makes a T/F
        //anything but 0 means some data is in the database
        //also sets beginning position of data at index 0
        if (cursor != null && cursor.getCount() > 0) {

            // Stats are taken by position, not by name: speed, stamina, strength, focus,
            // balance, agility.
            cursor.moveToFirst();

            speedValue = cursor.getInt(cursor.getColumnIndex("value"));
            cursor.moveToNext();

            staminaValue = cursor.getInt(cursor.getColumnIndex("value"));
            cursor.moveToNext();

            strengthValue = cursor.getInt(cursor.getColumnIndex("value"));
            cursor.moveToNext();

            focusValue = cursor.getInt(cursor.getColumnIndex("value"));
            cursor.moveToNext();

            balanceValue = cursor.getInt(cursor.getColumnIndex("value"));
            cursor.moveToNext();

            agilityValue = cursor.getInt(cursor.getColumnIndex("value"));

            // This total is subtracted from each trick's roll, so a higher total widens every
            // trick's success range.
            athleticism = speedValue + staminaValue + strengthValue + focusValue + balanceValue + agilityValue;

            // Always close the cursor when you're done reading from it.
            // This releases all its resources and makes it invalid.
            cursor.close();

            Log.v("Speed stat", "Speed state: " + speedValue);
            Log.v("Stamina stat", "Stamina state: " + staminaValue);

            return athleticism;

        } else {

            return 0;
        }
    }

    /**
     * Displays your score.
     */
    public void displayYourScore(int score) {
        TextView scoreView = ( TextView ) findViewById(R.id.your_score);
        //The String.valueOf() method is used to help format the number (int) to a string
        scoreView.setText(String.valueOf(yourScore));
    }

    /**
     * Displays the opponent's score.
     */
    public void displayOpponentsScore(int score) {
        TextView scoreView = ( TextView ) findViewById(R.id.opponents_score);
        //The String.valueOf() method is used to help format the number (int) to a string
        scoreView.setText(String.valueOf(opponentsScore));
    }

    /**
     * Displays the number of waves left.
     */
    public void displayWavesLeft(int score) {
        TextView scoreView = ( TextView ) findViewById(R.id.waves_left);
        //The String.valueOf() method is used to help format the number (int) to a string
        scoreView.setText(String.valueOf(wavesLeft));
    }


    /**
     * This method is called when  the Floater button is clicked.
     */
    public void floater(View view) {

        final RelativeLayout background = findViewById(R.id.rootLayout);

        movesLeft--;
        // The trick image and hidden buttons stay up this long before the runnable restores the
        // layout.
        int animationLength = 3500;

        //Call random function
        int randomEvent = new Random().nextInt(99);
        final LinearLayout trickLayout = findViewById(R.id.trickLayout);

        //Do simple math using your game stats
        if ((randomEvent - displayDatabaseInfo()) <= 89) {
            //Show floater image with nailed it Toast
            yourScore = yourScore + 2;

            //run the give point function
            int points = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore + points;

            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            final ImageView floaterImage = findViewById(R.id.floaterImage);
            background.setBackgroundResource(0);
            floaterImage.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "NAILED IT!", Toast.LENGTH_SHORT
            ).show();
            Handler mHandler = new Handler();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    floaterImage.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    background.setBackgroundResource(R.drawable.goldcoast);
                }
            }, animationLength);
        } else {
            //run the give point function
            int points = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore + points;
            displayOpponentsScore(opponentsScore);

            //wipeout
            final ImageView youSuck = findViewById(R.id.yousuck);
            background.setBackgroundResource(0);
            youSuck.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);
            Handler mHandler = new Handler();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    youSuck.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    background.setBackgroundResource(R.drawable.goldcoast);
                }
            }, animationLength);
            Toast.makeText(getApplicationContext(), "YOU SUCK", Toast.LENGTH_SHORT
            ).show();

            //end wave by setting moves left below 0
            movesLeft = -1;
        }

        //Set a way to finish the wave
        if (movesLeft <= 0) {

            // waveOver must run before the wavesLeft check, so that the trick that uses up the
            // last wave also ends the heat.
            waveOver();
        }

        //If you run out of waves, finish heat!
        if (wavesLeft <= 0) {
            heatOver();
        }
    }

    /**
     * This method is called when  the Shacked button is clicked.
     */
    public void shacked(View view) {

        final RelativeLayout background = findViewById(R.id.rootLayout);

        movesLeft--;

        //Call random function
        int randomEvent = new Random().nextInt(99);
        final LinearLayout trickLayout = findViewById(R.id.trickLayout);

        //Do simple math using your game stats
        if ((randomEvent - displayDatabaseInfo()) <= 20) {
            //Show shacked image with nailed it Toast
            yourScore = yourScore + 5;

            //run the give point function
            int points = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore + points;

            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            final ImageView floaterImage = findViewById(R.id.shackedImage);
            background.setBackgroundResource(0);
            floaterImage.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "NAILED IT!", Toast.LENGTH_SHORT
            ).show();
            Handler mHandler = new Handler();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    floaterImage.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    background.setBackgroundResource(R.drawable.goldcoast);
                }
            }, 3000);
        } else {

            //wipeout
            wipeout();

        }

        //Set a way to finish the wave
        if (movesLeft <= 0) {

            waveOver();

        }

        //If you run out of waves, finish heat!
        if (wavesLeft <= 0) {
            heatOver();
        }
    }

    /**
     * This method is called when  the Air button is clicked.
     */
    public void air(View view) {

        final RelativeLayout background = findViewById(R.id.rootLayout);

        movesLeft--;
        int animationLength = 3500;

        //Call random function
        int randomEvent = new Random().nextInt(99);
        final LinearLayout trickLayout = findViewById(R.id.trickLayout);

        //Do simple math using your game stats
        if ((randomEvent - displayDatabaseInfo()) <= 40) {
            //Show air image with nailed it Toast
            yourScore = yourScore + 4;

            //run the give point function
            int points = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore + points;

            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            final ImageView floaterImage = findViewById(R.id.airImage);
            background.setBackgroundResource(0);
            floaterImage.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "NAILED IT!", Toast.LENGTH_SHORT
            ).show();
            Handler mHandler = new Handler();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    floaterImage.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    background.setBackgroundResource(R.drawable.goldcoast);
                }
            }, animationLength);
        } else {

            //wipeout
            wipeout();

        }

        //Set a way to finish the wave
        if (movesLeft <= 0) {

            waveOver();

        }

        //If you run out of waves, finish heat!
        if (wavesLeft <= 0) {
            heatOver();
        }
    }

    /**
     * This method is called when  the Lip button is clicked.
     */
    public void lip(View view) {

        final RelativeLayout background = findViewById(R.id.rootLayout);

        movesLeft--;
        int animationLength = 3500;

        //Call random function
        int randomEvent = new Random().nextInt(99);
        final LinearLayout trickLayout = findViewById(R.id.trickLayout);

        //Do simple math using your game stats
        if ((randomEvent - displayDatabaseInfo()) <= 80) {
            //Show lip image with nailed it Toast
            yourScore = yourScore + 2;

            //run the give point function
            int points = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore + points;

            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            final ImageView floaterImage = findViewById(R.id.lipImage);
            background.setBackgroundResource(0);
            floaterImage.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "NAILED IT!", Toast.LENGTH_SHORT
            ).show();
            Handler mHandler = new Handler();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    floaterImage.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    background.setBackgroundResource(R.drawable.goldcoast);
                }
            }, animationLength);
        } else {
            //wipeout
            wipeout();
        }

        //Set a way to finish the wave
        if (movesLeft <= 0) {

            waveOver();
        }

        //If you run out of waves, finish heat!
        if (wavesLeft <= 0) {
            heatOver();
        }
    }

    /**
     * This method is called when  the Cutback button is clicked.
     */
    public void cutback(View view) {

        final RelativeLayout background = findViewById(R.id.rootLayout);

        movesLeft--;
        // This block ends a wave before the trick is scored, and it rerolls only 0 to 3 moves. If
        // the reroll is 0, waveEnded keeps the check further down from calling waveOver as well,
        // so one cutback takes one wave.
        boolean waveEnded = movesLeft <= 0;
        if (waveEnded) {
            wavesLeft--;
            displayWavesLeft(wavesLeft);
            movesLeft = new Random().nextInt(4);
        }
        int animationLength = 3500;

        //Call random function
        int randomEvent = new Random().nextInt(99);
        final LinearLayout trickLayout = findViewById(R.id.trickLayout);

        //Do simple math using your game stats
        if ((randomEvent - displayDatabaseInfo()) <= 90) {
            //Show cutback image with nailed it Toast
            yourScore = yourScore + 1;

            //run the give point function
            int points = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore + points;

            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            final ImageView floaterImage = findViewById(R.id.cutbackImage);
            background.setBackgroundResource(0);
            floaterImage.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "NAILED IT!", Toast.LENGTH_SHORT
            ).show();
            Handler mHandler = new Handler();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    floaterImage.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    background.setBackgroundResource(R.drawable.goldcoast);
                }
            }, animationLength);
        } else {
            //wipeout
            wipeout();
        }

        //Set a way to finish the wave
        if (movesLeft <= 0 && !waveEnded) {

            waveOver();
        }

        //If you run out of waves, finish heat!
        if (wavesLeft <= 0) {
            heatOver();
        }
    }
}
