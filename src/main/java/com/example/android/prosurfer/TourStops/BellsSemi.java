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
 * A Bells semifinal heat against one of four random opponents over five waves. A win opens
 * BellsFinal. A loss records 6th place with 5 points, updates every surfer's standing and opens
 * BellsResult.
 */
public class BellsSemi extends AppCompatActivity {
    // Random Opponent Generator
    int randomOpponent = new Random().nextInt(4);
    // Player's score
    int yourScore = 0;
    // Opponent's score
    int opponentsScore = 0;
    // Waves left
    int wavesLeft = 5;
    // Moves left in each wave
    int movesLeft = new Random().nextInt(7);
    // Upper bound for the opponent's random score gain per move
    int opponentBoost = 5;
    // Variable for the opponents name
    String opponentName;
    //Standings variable for the leaderboard
    //***SURFERS
    int yourPoints;
    /**
     * Each surfer field is set only on a loss in heatOver and then written to a fixed AI row in
     * updateStandings.
     */
    int jimPoints;
    int gabrielPoints;
    int jimmyPoints;
    int italyPoints;
    int khloePoints;
    int willPoints;
    int jessiePoints;
    int jeremyPoints;
    int jacobPoints;
    int wadePoints;
    private StatsDBHelper mDbHelper;
    /**
     * Set only on a loss, then passed to insertResult.
     */
    int points;
    int place;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heat);
        RelativeLayout background = findViewById(R.id.rootLayout);
        background.setBackgroundResource(R.drawable.bells);

        // Creates a database helper to pull player stats for scoring
        mDbHelper = new StatsDBHelper(this);
        // Reads the current stats
        displayDatabaseInfo();

        // randomOpponent is 0 to 3 and each value maps to one name. heatOver gives its +7 to the
        // same surfer.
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

        TextView name = findViewById(R.id.opponent_name);
        name.setText(opponentName);

        TextView contest = findViewById(R.id.contest_name);
        contest.setText("Bells Semifinals");

    }


    private void waveOver() {
        // variable 'waves left' decreases by 1
        wavesLeft = wavesLeft - 1;
        // Displays the current wave amount left
        displayWavesLeft(wavesLeft);
        // Generates a random amount of moves per wave
        movesLeft = new Random().nextInt(7);
        // Toast message that pops up every time a wave is over
        Context context = getApplicationContext();
        CharSequence text = "Wave Over";
        int duration = Toast.LENGTH_SHORT;
        Toast wave = Toast.makeText(context, text, duration);
        wave.show();
    }

    //Update standings
    public void updateStandings() {
        AIDBHelper mdbHelper = new AIDBHelper(this);
        // Gets the database in write mode
        SQLiteDatabase db = mdbHelper.getWritableDatabase();

        // Holds the values to be updated in the database
        ContentValues values = new ContentValues();
        // Row ids are fixed: 1 jim, 2 gabriel, 3 jimmy, 4 the player, 5 jessie, 6 khloe, 7 italy,
        // 8 will, 9 jeremy, 10 jacob, 11 wade. Changing the order here or in the table swaps
        // surfers' totals.
        values.put("AIPoints", jimPoints);
        // Which row to update
        int mSelection = 1;
        // Update a row via the database handle
        db.update(" AI", values, "_id= " + mSelection, null);


        // Holds the values to be updated in the database
        ContentValues values1 = new ContentValues();
        values1.put("AIPoints", gabrielPoints);
        // Which row to update
        int mSelection1 = 2;
        // Update a row via the database handle
        db.update(" AI", values1, "_id= " + mSelection1, null);

        // Holds the values to be updated in the database
        ContentValues values2 = new ContentValues();
        values2.put("AIPoints", jimmyPoints);
        // Which row to update
        int mSelection2 = 3;
        // Update a row via the database handle
        db.update(" AI", values2, "_id= " + mSelection2, null);

        // Holds the values to be updated in the database
        ContentValues values3 = new ContentValues();
        // The player's total goes into the same AI table as the opponents, in row 4. heatOver
        // builds it from ContestResults.AIYourPoints.
        values3.put("AIPoints", yourPoints);
        // Which row to update
        int mSelection3 = 4;
        // Update a row via the database handle
        db.update(" AI", values3, "_id= " + mSelection3, null);
        // values3 is reused for rows 5 to 11. Each put replaces its single "AIPoints" entry, so
        // every update writes only the value put just before it.
        values3.put("AIPoints", jessiePoints);
        // Which row to update
        int mSelection4 = 5;
        // Update a row via the database handle
        db.update(" AI", values3, "_id= " + mSelection4, null);
        values3.put("AIPoints", khloePoints);
        // Which row to update
        int mSelection5 = 6;
        // Update a row via the database handle
        db.update(" AI", values3, "_id= " + mSelection5, null);
        values3.put("AIPoints", italyPoints);
        // Which row to update
        int mSelection6 = 7;
        // Update a row via the database handle
        db.update(" AI", values3, "_id= " + mSelection6, null);
        values3.put("AIPoints", willPoints);
        // Which row to update
        int mSelection7 = 8;
        // Update a row via the database handle
        db.update(" AI", values3, "_id= " + mSelection7, null);
        values3.put("AIPoints", jeremyPoints);
        // Which row to update
        int mSelection8 = 9;
        // Update a row via the database handle
        db.update(" AI", values3, "_id= " + mSelection8, null);
        values3.put("AIPoints", jacobPoints);
        // Which row to update
        int mSelection9 = 10;
        // Update a row via the database handle
        db.update(" AI", values3, "_id= " + mSelection9, null);
        values3.put("AIPoints", wadePoints);
        // Which row to update
        int mSelection10 = 11;
        // Update a row via the database handle
        db.update(" AI", values3, "_id= " + mSelection10, null);


    }


    private void heatOver() {
        // If you have more points than your opponent, this if statement is executed
        Context context = getApplicationContext();
        if (yourScore > opponentsScore) {
            CharSequence text = "Heat Over, You WON!";
            int duration = Toast.LENGTH_SHORT;
            Toast contest = Toast.makeText(context, text, duration);
            contest.show();
            // Starting the final and then finishing this activity means back from the final skips
            // the completed heat. The two conditions are complementary, so only one branch runs.
            Intent wonIntent = new Intent(this, BellsFinal.class);
            startActivity(wonIntent);
            finish();
        }

        // if you lose
        if (yourScore <= opponentsScore) {
            points = 5;
            place = 6;
            // A loss here is worth 5 points and 6th place. Every total is its ContestResults base
            // plus this stop's award, e.g. a base of 40 gives 45.
            yourPoints = ContestResults.AIYourPoints + points;
            // *** OPPONENTS
            // Jim
            jimPoints = ContestResults.AIJimPoints + 10;
            // Gabriel
            gabrielPoints = ContestResults.AIGabrielPoints + 5;
            // Jimmy
            jimmyPoints = ContestResults.AIJimmyPoints + 1;
            // randomOpponent is always 0 to 3, so exactly one of the four blocks runs. The surfer
            // who beat the player gets +7 and the other three semifinal opponents get +5. This
            // block sits before the jeremy line, but the assignments touch separate fields, so
            // their order does not matter.
            if (randomOpponent == 1) {
                // Italy
                italyPoints = ContestResults.AIItalyPoints + 7;
                // Khloe
                khloePoints = ContestResults.AIKhloePoints + 5;
                // Will
                willPoints = ContestResults.AIWillPoints + 5;
                // Jessie
                jessiePoints = ContestResults.AIJessiePoints + 5;
            }
            // Jeremy
            jeremyPoints = ContestResults.AIJeremyPoints + 1;
            // Jacob
            jacobPoints = ContestResults.AIJacobPoints + 1;
            // Wade
            wadePoints = ContestResults.AIWadePoints + 1;
            if (randomOpponent == 0) {
                // Will
                willPoints = ContestResults.AIWillPoints + 7;
                // Italy
                italyPoints = ContestResults.AIItalyPoints + 5;
                // Khloe
                khloePoints = ContestResults.AIKhloePoints + 5;
                // Jessie
                jessiePoints = ContestResults.AIJessiePoints + 5;
            }
            if (randomOpponent == 2) {
                // Khloe
                khloePoints = ContestResults.AIKhloePoints + 7;
                // Italy
                italyPoints = ContestResults.AIItalyPoints + 5;
                // Will
                willPoints = ContestResults.AIWillPoints + 5;
                // Jessie
                jessiePoints = ContestResults.AIJessiePoints + 5;
            }
            if (randomOpponent == 3) {
                // Jessie
                jessiePoints = ContestResults.AIJessiePoints + 7;
                // Italy
                italyPoints = ContestResults.AIItalyPoints + 5;
                // Will
                willPoints = ContestResults.AIWillPoints + 5;
                // Khloe
                khloePoints = ContestResults.AIKhloePoints + 5;
            }
            // Both the tour row and the standings are written before the toast and the delayed
            // switch, so BellsResult opens after both updates have run.
            insertResult(place, points);
            updateStandings();
            CharSequence text = "Heat Over, You LOST!";
            int duration = Toast.LENGTH_SHORT;
            Toast contest = Toast.makeText(context, text, duration);
            contest.show();
            final Intent resultsIntent = new Intent(BellsSemi.this, BellsResult.class);
            // The 2900 ms delay lets the short toast show before the result screen. finish() runs
            // first, so back does not return to the finished heat.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    BellsSemi.this.finish();
                    BellsSemi.this.startActivity(resultsIntent);
                }
            }, 2900);
        }
    }


    //Stats *** INSERT YOUR POINTS HERE
    public void insertResult(int place, int points) {
        TourDBHelper mDbHelper = new TourDBHelper(this);
        // Gets the database in write mode
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        // Creates a ContentValues object where column names are the keys
        ContentValues values = new ContentValues();
        // Row 7 of the tour table receives this stop's place and points with contest 2. Row 8 gets
        // only contest 1.
        values.put("stop_name", "Bells");
        values.put("result_value", place);
        values.put("points_value", points);
        values.put("contest", 2);

        // Which row to update
        int mSelection = 7;
        // Update a row via the database handle
        db.update(" tour", values, "_id= " + mSelection, null);

        ContentValues values1 = new ContentValues();
        values1.put("contest", 1);

        // Which row to update
        int mSelection1 = 8;
        // Update a row via the database handle
        db.update(" tour", values1, "_id= " + mSelection1, null);
    }


    //Wipeout/Fall
    private void wipeout() {
        final RelativeLayout background = findViewById(R.id.rootLayout);
        final LinearLayout trickLayout = findViewById(R.id.trickLayout);
        //variable for how much the AI can gain
        int gainAI = new Random().nextInt(opponentBoost);
        opponentsScore += gainAI;
        displayOpponentsScore(opponentsScore);
        final ImageView youSuck = findViewById(R.id.yousuck);
        background.setBackgroundResource(0);
        youSuck.setVisibility(View.VISIBLE);
        trickLayout.setVisibility(View.GONE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                youSuck.setVisibility(View.INVISIBLE);
                trickLayout.setVisibility(View.VISIBLE);
                background.setBackgroundResource(R.drawable.bells);
            }
        }, 3500);
        Context context = getApplicationContext();
        CharSequence text = "YOU SUCK";
        int duration = Toast.LENGTH_SHORT;

        Toast toast = Toast.makeText(context, text, duration);
        toast.show();
        // A fall always ends the wave, because -1 makes the caller's movesLeft <= 0 check call
        // waveOver. The opponent still scores on the fall.
        movesLeft = -1;
    }

    // Function to read the player's stats and return their total
    public int displayDatabaseInfo() {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        String[] projection = {"_id", "name", "value"};
        // Cursor object that contains all rows
        Cursor cursor = db.query(" stats", projection, null, null, null, null, null);
        // An empty stats table counts as a total of 0, which gives each trick its lowest success
        // chance.
        if (cursor == null || cursor.getCount() < 1) {
            return 0;
        }
        // Rows are read in query order with no ORDER BY: speed, stamina, strength, focus,
        // balance, agility. The stats table needs at least six rows in that order, and the
        // total is their sum, e.g. 5+5+5+5+5+5 = 30.
        cursor.moveToFirst();
        // Inserts the Speed value into the speed variable
        int speed = cursor.getInt(cursor.getColumnIndex("value"));
        cursor.moveToNext();
        // Inserts the Stamina value into the stamina variable
        int stamina = cursor.getInt(cursor.getColumnIndex("value"));
        cursor.moveToNext();
        int strength = cursor.getInt(cursor.getColumnIndex("value"));
        cursor.moveToNext();
        int focus = cursor.getInt(cursor.getColumnIndex("value"));
        cursor.moveToNext();
        int balance = cursor.getInt(cursor.getColumnIndex("value"));
        cursor.moveToNext();
        int agility = cursor.getInt(cursor.getColumnIndex("value"));
        int total = speed + stamina + strength + focus + balance + agility;
        cursor.close();
        String speedStat = "Speed state: " + speed;
        Log.v("Speed stat", speedStat);
        String staminaStat = "Stamina state: " + stamina;
        Log.v("Stamina stat", staminaStat);
        return total;
    }

    // Function to display your score
    public void displayYourScore(int score) {
        TextView yourScore = (TextView) findViewById(R.id.your_score);
        String displayScore = String.valueOf(this.yourScore);
        yourScore.setText(displayScore);
    }

    // Function to display the opponent's score
    public void displayOpponentsScore(int score) {
        TextView opponentsScore1 = (TextView) findViewById(R.id.opponents_score);
        String displayScore = String.valueOf(this.opponentsScore);
        opponentsScore1.setText(displayScore);
    }

    // Function to display the waves left
    public void displayWavesLeft(int waves) {
        TextView waves1 = (TextView) findViewById(R.id.waves_left);
        String displayWaves = String.valueOf(this.wavesLeft);
        waves1.setText(displayWaves);
    }


//***TRICKS*****

    public void floater(View view) {
        final RelativeLayout background = findViewById(R.id.rootLayout);
        // Decreases the total amount of moves left by 1
        movesLeft = movesLeft - 1;
        // Once it reaches 0 or less, waveOver() is triggered below
        int dice = new Random().nextInt(99);
        LinearLayout trickLayout = findViewById(R.id.trickLayout);
        // Stats are re-read from the database on every move, so a change to the stats table
        // applies from the next trick.
        int playerStats = displayDatabaseInfo();
        // Big if and else statement for the animations

        // SUCCEED IF THE ROLL MINUS YOUR STATS STAYS WITHIN THE TRICK'S LIMIT, OTHERWISE FALL
        if (dice - playerStats <= 89) {
            final ImageView floaterImage = findViewById(R.id.floaterImage);
            yourScore = yourScore + 2;
            //variable for how much the AI can gain
            int gainAI = new Random().nextInt(opponentBoost);
            opponentsScore += gainAI;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            background.setBackgroundResource(0);
            floaterImage.setVisibility(View.VISIBLE);
            // The trick buttons stay hidden until the delayed runnable restores them, so no other
            // trick can start while the image shows.
            trickLayout.setVisibility(View.GONE);
            Context context = getApplicationContext();
            CharSequence text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    floaterImage.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    background.setBackgroundResource(R.drawable.bells);
                }
            }, 3500);
        } else {
            int gainAI = new Random().nextInt(opponentBoost);
            opponentsScore += gainAI;
            displayOpponentsScore(opponentsScore);
            final ImageView youSuck = findViewById(R.id.yousuck);
            background.setBackgroundResource(0);
            youSuck.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    youSuck.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    background.setBackgroundResource(R.drawable.bells);

                }
            }, 3500);
            Context context = getApplicationContext();
            CharSequence text = "YOU SUCK";
            int duration = Toast.LENGTH_SHORT;

            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
            movesLeft = -1;
        }
        // The wave check runs before the heat check, so the move that uses up the last wave ends
        // the heat in the same tap.
        if (movesLeft <= 0) {
            waveOver();
        }
        if (wavesLeft <= 0) {
            heatOver();
        }
    }

    public void shacked(View view) {
        final RelativeLayout background = findViewById(R.id.rootLayout);
        // Decreases the total amount of moves left by 1
        movesLeft = movesLeft - 1;

        // Once it reaches 0 or less, waveOver() is triggered below

        int dice = new Random().nextInt(99);
        final LinearLayout trickLayout = findViewById(R.id.trickLayout);
        int playerStats = displayDatabaseInfo();
        // Big if and else statement for the animations

        // SUCCEED IF THE ROLL MINUS YOUR STATS STAYS WITHIN THE TRICK'S LIMIT, OTHERWISE FALL
        if (dice - playerStats <= 20) {
            final ImageView shackedImage = findViewById(R.id.shackedImage);
            yourScore = yourScore + 5;
            //variable for how much the AI can gain
            int gainAI = new Random().nextInt(opponentBoost);
            opponentsScore += gainAI;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            background.setBackgroundResource(0);
            shackedImage.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);
            Context context = getApplicationContext();
            CharSequence text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    shackedImage.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    background.setBackgroundResource(R.drawable.bells);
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
        final RelativeLayout background = findViewById(R.id.rootLayout);
        // Decreases the total amount of moves left by 1
        movesLeft = movesLeft - 1;

        // Once it reaches 0 or less, waveOver() is triggered below

        int dice = new Random().nextInt(99);
        final LinearLayout trickLayout = findViewById(R.id.trickLayout);
        int playerStats = displayDatabaseInfo();
        // Big if and else statement for the animations

        // SUCCEED IF THE ROLL MINUS YOUR STATS STAYS WITHIN THE TRICK'S LIMIT, OTHERWISE FALL
        if (dice - playerStats <= 40) {
            final ImageView airImage = findViewById(R.id.airImage);
            yourScore = yourScore + 4;
            //variable for how much the AI can gain
            int gainAI = new Random().nextInt(opponentBoost);
            opponentsScore += gainAI;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            background.setBackgroundResource(0);
            airImage.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);
            Context context = getApplicationContext();
            CharSequence text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    airImage.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    background.setBackgroundResource(R.drawable.bells);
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
        final RelativeLayout background = findViewById(R.id.rootLayout);
        // Decreases the total amount of moves left by 1
        movesLeft = movesLeft - 1;
        // Once it reaches 0 or less, waveOver() is triggered below
        int dice = new Random().nextInt(99);
        final LinearLayout trickLayout = findViewById(R.id.trickLayout);
        int playerStats = displayDatabaseInfo();
        // Big if and else statement for the animations

        // SUCCEED IF THE ROLL MINUS YOUR STATS STAYS WITHIN THE TRICK'S LIMIT, OTHERWISE FALL
        if (dice - playerStats <= 80) {
            final ImageView lipImage = findViewById(R.id.lipImage);
            yourScore = yourScore + 2;
            //variable for how much the AI can gain
            int gainAI = new Random().nextInt(opponentBoost);
            opponentsScore += gainAI;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            background.setBackgroundResource(0);
            lipImage.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);
            Context context = getApplicationContext();
            CharSequence text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    lipImage.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    background.setBackgroundResource(R.drawable.bells);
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
        final RelativeLayout background = findViewById(R.id.rootLayout);

        // Decreases the total amount of moves left by 1
        movesLeft = movesLeft - 1;
        // At 0 or less, a wave is used up and a new move count is rolled
        boolean waveEnded = movesLeft <= 0;
        if (waveEnded) {
            wavesLeft -= 1;
            displayWavesLeft(wavesLeft);
            // The new wave's moves come from nextInt(4), 0 to 3, fewer than the 0 to 6 rolled in
            // waveOver.
            movesLeft = new Random().nextInt(4);
        }
        int dice = new Random().nextInt(99);
        final LinearLayout trickLayout = findViewById(R.id.trickLayout);
        int playerStats = displayDatabaseInfo();
        // Big if and else statement for the animations

        // SUCCEED IF THE ROLL MINUS YOUR STATS STAYS WITHIN THE TRICK'S LIMIT, OTHERWISE FALL
        if (dice - playerStats <= 90) {
            final ImageView cutbackImage = findViewById(R.id.cutbackImage);
            yourScore = yourScore + 1;
            //variable for how much the AI can gain
            int gainAI = new Random().nextInt(opponentBoost);
            opponentsScore += gainAI;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            background.setBackgroundResource(0);
            cutbackImage.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);
            Context context = getApplicationContext();
            CharSequence text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    cutbackImage.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    background.setBackgroundResource(R.drawable.bells);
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
