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

public class PipeSemi extends AppCompatActivity {

    private StatsDBHelper mDbHelper;
    /**
     * nextInt(4) gives 0 to 3, one value per opponent name set in onCreate.
     */
    int randomOpponent = new Random().nextInt(4);
    String opponentName;
    int points;
    int place;

    //results
    int yourPoints;
    int jimPoints;
    int gabrielPoints;
    int jimmyPoints;
    int italyPoints;
    int willPoints;
    int jeremyPoints;
    int khloePoints;
    int jacobPoints;
    int wadePoints;
    int jessiePoints;

    /**
     * Keep track of the your current score and oppponents score
     */
    int yourScore = 0;
    int opponentsScore = 0;

    /**
     * Keeps track of the number of waves left in the heat
     */
    int wavesLeft = 5;

    /**
     * Keeps track of the number of moves left in each wave
     */
    int movesLeft = new Random().nextInt(7);

    /**
     * The opponent gains nextInt(5), that is 0 to 4, on every trick, whether it lands or wipes
     * out.
     */
    int opponentBoost = 5;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_heat);

        //load the beach background on to the screen
        RelativeLayout rootView = findViewById(R.id.rootLayout);
        rootView.setBackgroundResource(R.drawable.pipebg);

        // Create a DBHelper object
        mDbHelper = new StatsDBHelper(this);

        // Display database info
        displayDatabaseInfo();

        // Maps randomOpponent to the rival shown in this heat. The same index picks who gets 7
        // points in heatOver.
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

        TextView yourOpponentName = findViewById(R.id.opponent_name);
        yourOpponentName.setText(opponentName);

        TextView contestName = findViewById(R.id.contest_name);
        contestName.setText("Semifinals");

    }


    private void waveOver() {
        wavesLeft--;
        displayWavesLeft(wavesLeft);
        // Rolls 0 to 6 moves for the next wave. As with the first wave, a 0 still allows one trick
        // before the count goes non-positive.
        movesLeft = new Random().nextInt(7);
        Toast.makeText(getApplicationContext(), "Wave Over", Toast.LENGTH_SHORT).show();

    }

    /**
     * update database
     */
    public void updateStandings() {
        // Each _id is tied to a fixed surfer, with the player stored in row 4. Changing the row
        // order in the AI table would credit points to the wrong name.
        AIDBHelper aiDbHelper = new AIDBHelper(this);
        //open the database for writing
        SQLiteDatabase db = aiDbHelper.getWritableDatabase();

        // All eleven fields start at 0 and are only filled in by the loss path of heatOver.
        // Calling this any earlier writes 0 to every row.
        ContentValues jimValues = new ContentValues();
        jimValues.put("AIPoints", jimPoints);
        db.update(" AI", jimValues, "_id= 1", null);

        ContentValues gabrielValues = new ContentValues();
        gabrielValues.put("AIPoints", gabrielPoints);
        db.update(" AI", gabrielValues, "_id= 2", null);

        ContentValues jimmyValues = new ContentValues();
        jimmyValues.put("AIPoints", jimmyPoints);
        db.update(" AI", jimmyValues, "_id= 3", null);

        ContentValues yourValues = new ContentValues();
        yourValues.put("AIPoints", yourPoints);
        db.update(" AI", yourValues, "_id= 4", null);

        ContentValues jessieValues = new ContentValues();
        jessieValues.put("AIPoints", jessiePoints);
        db.update(" AI", jessieValues, "_id= 5", null);

        ContentValues khloeValues = new ContentValues();
        khloeValues.put("AIPoints", khloePoints);
        db.update(" AI", khloeValues, "_id= 6", null);

        ContentValues italyValues = new ContentValues();
        italyValues.put("AIPoints", italyPoints);
        db.update(" AI", italyValues, "_id= 7", null);

        ContentValues willValues = new ContentValues();
        willValues.put("AIPoints", willPoints);
        db.update(" AI", willValues, "_id= 8", null);

        ContentValues jeremyValues = new ContentValues();
        jeremyValues.put("AIPoints", jeremyPoints);
        db.update(" AI", jeremyValues, "_id= 9", null);

        ContentValues jacobValues = new ContentValues();
        jacobValues.put("AIPoints", jacobPoints);
        db.update(" AI", jacobValues, "_id= 10", null);

        ContentValues wadeValues = new ContentValues();
        wadeValues.put("AIPoints", wadePoints);
        db.update(" AI", wadeValues, "_id= 11", null);

    }

    private void heatOver() {

        Context context = getApplicationContext();

        if (yourScore > opponentsScore) {

            //if you won the heat then display a toast saying you won and
            //then go to the final
            Toast.makeText(context, "Heat Over, You WON!", Toast.LENGTH_SHORT).show();
            // The winner goes straight on to the final. This activity is finished so that back
            // does not return to a decided heat.
            Intent winnerIntent = new Intent(this, PipeFinal.class);
            startActivity(winnerIntent);
            finish();
        }

        // A tie counts as a loss. Only one of the two branches runs, because the win branch needs
        // a strictly higher score.
        if (yourScore <= opponentsScore) {

            // Loss payout. The player gets 5 points and place 6, the chosen opponent gets 7, the
            // other three semifinal rivals get 5, Jim gets 10, Gabriel 5, and the rest 1. For
            // example, if ContestResults.AIYourPoints is 20, yourPoints becomes 25.
            points = 5;
            place = 6;
            yourPoints = ContestResults.AIYourPoints + points;
            jimPoints = ContestResults.AIJimPoints + 10;
            gabrielPoints = ContestResults.AIGabrielPoints + 5;
            jimmyPoints = ContestResults.AIJimmyPoints + 1;

            // randomOpponent is always 0 to 3, so exactly one of these four blocks runs. Each one
            // sets all four rival totals, which is why their order against the other lines does
            // not matter.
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

            // Both tables are written before the delayed move to the results screen, so the
            // standings are stored even if the user leaves during the 2900 ms wait.
            insertResult(place,points);
            updateStandings();

            //if you lose the heat then toast that you lost and send them to results screen
            Toast.makeText(context, "Heat Over, You LOST!", Toast.LENGTH_SHORT).show();
            final Intent resultsIntent = new Intent(this, PipeResult.class);

            //wait 2.9 seconds to go to the next screen so user can read the results
            final Handler handler = new Handler();
            // The 2900 ms delay leaves the loss toast on screen before the results screen replaces
            // this one.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Calling finish() first only marks this activity to close. startActivity
                    // still works on it within the same callback.
                    finish();
                    startActivity(resultsIntent);
                }
            }, 2900);


        }
    }

    /**
     * Updates existing rows only. If row 2 or row 3 is absent in the tour table, nothing is
     * written and no error is raised.
     */
    public void insertResult(int result, int points)
    {
        TourDBHelper tourDbHelper = new TourDBHelper(this);
        SQLiteDatabase db = tourDbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();

        //Name
        values.put("stop_name", "Pipe");
        //Place finished
        values.put("result_value", result);
        //Points earned
        values.put("points_value", points);
        //Contest value of this stop
        values.put("contest", 2);
        // Row 2 holds this stop's place and points and has its contest value set to 2.
        db.update(" tour", values, "_id= 2", null);


        //Contest value of row 3
        ContentValues values2 = new ContentValues();
        // Row 3's contest value is set to 1. This step sits alongside the update of this stop's
        // row.
        values2.put("contest", 1);
        db.update(" tour", values2, "_id= 3", null);

    }



    private void wipeout() {

        //get a reference to the root layout
        final RelativeLayout rootView = (RelativeLayout) findViewById(R.id.rootLayout);

        //get a reference to the trick view
        final LinearLayout trick = (LinearLayout) findViewById(R.id.trickLayout);

        //get a random number up to the opponent boost to add to their score
        int boost = new Random().nextInt(opponentBoost);
        opponentsScore += boost;
        displayOpponentsScore(opponentsScore);

        //get the image view to show you sucked
        final ImageView youSuck = (ImageView) findViewById(R.id.yousuck);

        //change background to transparent and show "you sucked" image
        rootView.setBackgroundResource(0);
        youSuck.setVisibility(View.VISIBLE);
        trick.setVisibility(View.GONE);

        final Handler handler = new Handler();
        // The restore runs 3500 ms later on the thread that made this Handler. Several taps within
        // that time queue several restores, each resetting the same views.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //after 3.5 seconds hide the "you sucked" and load the beach background
                //as the background again so the user can see it again next time
                youSuck.setVisibility(View.INVISIBLE);
                trick.setVisibility(View.VISIBLE);
                rootView.setBackgroundResource(R.drawable.pipebg);
            }
        }, 3500);

        Context context = getApplicationContext();
        Toast.makeText(context, "YOU SUCK", Toast.LENGTH_SHORT).show();

        // Setting -1 rather than 0 means the caller's movesLeft <= 0 check ends the wave whatever
        // count was left.
        movesLeft = -1;
    }


    /**
     * Reads the six stat values and returns their sum.
     */
    public int displayDatabaseInfo() {
        // Create and/or open a database to read from it
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        // Columns to read from the stats table
        String[] projection = {
                "_id",
                "name",
                "value"};

        String selection = null;

        String[] selectionArgs = null;

        // Perform a query on the stats table
        Cursor cursor = db.query(
                " stats",   // The table to query
                projection,            // The array of columns to return (pass null to get all)
                selection,             // The columns for the WHERE clause
                selectionArgs,          // The values for the WHERE clause
                null,                  // Don't group the rows
                null,                  // Don't filter by row groups
                null);                 // The sort order

        // The six stats are taken from the first six rows in whatever order the query returns
        // them, since no sort order is given. The table needs at least six rows once it has any,
        // because each moveToNext must land on a row before the next getInt.
        if (cursor != null && cursor.getCount() > 0) {

            cursor.moveToFirst();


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

        int total = speed + stamina + strength + focus + balance + agility;

        // Always close the cursor when you're done reading from it. This releases all its
        // resources and makes it invalid.
        cursor.close();
        Log.v("Speed stat", "Speed state: " + speed);
        Log.v("Stamina stat", "Stamina state: " + stamina);
            return total;
        }
        // Returned when the query gives no cursor or no rows, so the trick checks then use their
        // bare thresholds.
        return 0;
    }

    public void displayYourScore(int score) {
        //get a reference to your score view
        TextView yourScoreTextView = (TextView) findViewById(R.id.your_score);
        //set your score
        yourScoreTextView.setText(String.valueOf(yourScore));
    }

    public void displayOpponentsScore(int score) {
        //get a reference to the opponent's score view
        TextView yourScoreTextView = (TextView) findViewById(R.id.opponents_score);
        //set the opponent's score
        yourScoreTextView.setText(String.valueOf(opponentsScore));
    }

    public void displayWavesLeft(int waves) {

        TextView wavesLeftTextView = (TextView) findViewById(R.id.waves_left);
        //set the waves left
        wavesLeftTextView.setText(String.valueOf(wavesLeft));

    }

    public void floater(View view) {

        //get a reference to the root layout
        RelativeLayout rootView = (RelativeLayout) findViewById(R.id.rootLayout);

        //decrease moves left
        movesLeft--;
        //get a random number that represents how well you will land this trick
        int trickLanded = new Random().nextInt(99);
        //get a reference to the trick layout
        final LinearLayout trick = (LinearLayout) findViewById(R.id.trickLayout);

        //the trick lands if the random number minus your stats is at most the trick's threshold (higher stats give a better chance)
        if (trickLanded - displayDatabaseInfo() <= 89) {

            //increase your score
            yourScore += 2;
            //get a random number up to the opponent boost to add to their score
            int boost = new Random().nextInt(opponentBoost);
            opponentsScore += boost;

            //Display updated scores
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            //get the image view to show the nailed it image
            final ImageView nailedIt = (ImageView) findViewById(R.id.floaterImage);

            //change background to transparent and show nailed it image
            rootView.setBackgroundResource(0);
            nailedIt.setVisibility(View.VISIBLE);
            trick.setVisibility(View.GONE);

            Context context = getApplicationContext();
            Toast.makeText(context, "NAILED IT!", Toast.LENGTH_SHORT).show();

            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //after 3.5 seconds hide the nailed it image and load the beach background
                    //as the background again so the user can see it again next time
                    nailedIt.setVisibility(View.INVISIBLE);
                    trick.setVisibility(View.VISIBLE);
                    rootView.setBackgroundResource(R.drawable.pipebg);
                }
            }, 3500);
        } else {

            int boost = new Random().nextInt(opponentBoost);
            opponentsScore += boost;
            displayOpponentsScore(opponentsScore);

            //get the image view to show you sucked
            final ImageView youSuck = (ImageView) findViewById(R.id.yousuck);

            //change background to transparent and show "you sucked" image
            rootView.setBackgroundResource(0);
            youSuck.setVisibility(View.VISIBLE);
            trick.setVisibility(View.GONE);

            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //after 3.5 seconds hide the "you sucked" and load the beach background
                    //as the background again so the user can see it again next time
                    youSuck.setVisibility(View.INVISIBLE);
                    trick.setVisibility(View.VISIBLE);
                    rootView.setBackgroundResource(R.drawable.pipebg);
                }
            }, 3500);

            Context context = getApplicationContext();
            Toast.makeText(context, "YOU SUCK", Toast.LENGTH_SHORT).show();

            //wipe out and lose all moves for this wave
            movesLeft = -1;
        }

        // Wave end is checked before heat end, so the last wave's decrement can trigger heatOver
        // on the same tap.
        if (movesLeft <= 0) {
            waveOver();
        }

        if (wavesLeft <= 0) {
            heatOver();
        }
    }


    public void shacked(View view) {

        //get a reference to the root layout
        RelativeLayout rootView = (RelativeLayout) findViewById(R.id.rootLayout);

        //decrease moves left
        movesLeft--;

        //get a random number that represents how well you will land this trick
        int trickLanded = new Random().nextInt(99);

        //get a reference to the trick layout
        final LinearLayout trick = (LinearLayout) findViewById(R.id.trickLayout);

        //the trick lands if the random number minus your stats is at most the trick's threshold (higher stats give a better chance)
        if (trickLanded - displayDatabaseInfo() <= 20) {

            //increase your score
            yourScore += 5;
            //get a random number up to the opponent boost to add to their score
            int boost = new Random().nextInt(opponentBoost);
            opponentsScore += boost;

            //Display updated scores
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            //get the image view to show the nailed it image
            final ImageView nailedIt = (ImageView) findViewById(R.id.shackedImage);

            //change background to transparent and show nailed it image
            rootView.setBackgroundResource(0);
            nailedIt.setVisibility(View.VISIBLE);
            trick.setVisibility(View.GONE);

            Context context = getApplicationContext();
            Toast.makeText(context, "NAILED IT!", Toast.LENGTH_SHORT).show();

            final Handler handler = new Handler();
            // Shacked restores after 3000 ms, while the other tricks use 3500 ms.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //after 3 seconds hide the nailed it image and load the beach background
                    //as the background again so the user can see it again next time
                    nailedIt.setVisibility(View.INVISIBLE);
                    trick.setVisibility(View.VISIBLE);
                    rootView.setBackgroundResource(R.drawable.pipebg);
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

        //get a reference to the root layout
        RelativeLayout rootView = (RelativeLayout) findViewById(R.id.rootLayout);

        //decrease moves left
        movesLeft--;
        //get a random number that represents how well you will land this trick
        int trickLanded = new Random().nextInt(99);
        //get a reference to the trick layout
        final LinearLayout trick = (LinearLayout) findViewById(R.id.trickLayout);

        //the trick lands if the random number minus your stats is at most the trick's threshold (higher stats give a better chance)
        if (trickLanded - displayDatabaseInfo() <= 40) {

            //increase your score
            yourScore += 4;
            //get a random number up to the opponent boost to add to their score
            int boost = new Random().nextInt(opponentBoost);
            opponentsScore += boost;

            //Display updated scores
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            //get the image view to show the nailed it image
            final ImageView nailedIt = (ImageView) findViewById(R.id.airImage);

            //change background to transparent and show nailed it image
            rootView.setBackgroundResource(0);
            nailedIt.setVisibility(View.VISIBLE);
            trick.setVisibility(View.GONE);

            Context context = getApplicationContext();
            Toast.makeText(context, "NAILED IT!", Toast.LENGTH_SHORT).show();

            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //after 3.5 seconds hide the nailed it image and load the beach background
                    //as the background again so the user can see it again next time
                    nailedIt.setVisibility(View.INVISIBLE);
                    trick.setVisibility(View.VISIBLE);
                    rootView.setBackgroundResource(R.drawable.pipebg);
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

        //get a reference to the root layout
        RelativeLayout rootView = (RelativeLayout) findViewById(R.id.rootLayout);

        //decrease moves left
        movesLeft--;


        //get a random number that represents how well you will land this trick
        int trickLanded = new Random().nextInt(99);
        //get a reference to the trick layout
        final LinearLayout trick = (LinearLayout) findViewById(R.id.trickLayout);

        //the trick lands if the random number minus your stats is at most the trick's threshold (higher stats give a better chance)
        if (trickLanded - displayDatabaseInfo() <= 80) {

            //increase your score
            yourScore += 2;
            //get a random number up to the opponent boost to add to their score
            int boost = new Random().nextInt(opponentBoost);
            opponentsScore += boost;

            //Display updated scores
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            //get the image view to show the nailed it image
            final ImageView nailedIt = (ImageView) findViewById(R.id.lipImage);

            //change background to transparent and show nailed it image
            rootView.setBackgroundResource(0);
            nailedIt.setVisibility(View.VISIBLE);
            trick.setVisibility(View.GONE);

            Context context = getApplicationContext();
            Toast.makeText(context, "NAILED IT!", Toast.LENGTH_SHORT).show();

            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //after 3.5 seconds hide the nailed it image and load the beach background
                    //as the background again so the user can see it again next time
                    nailedIt.setVisibility(View.INVISIBLE);
                    trick.setVisibility(View.VISIBLE);
                    rootView.setBackgroundResource(R.drawable.pipebg);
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

        //get a reference to the root layout
        RelativeLayout rootView = (RelativeLayout) findViewById(R.id.rootLayout);

        //decrease moves left
        movesLeft--;
        // Here the wave count can drop before the trick is rolled, with 0 to 3 new moves. If the
        // new count is 0, or a wipeout sets it to -1, the check below does not call waveOver on
        // the same tap.
        boolean waveEnded = movesLeft <= 0;
        if (waveEnded) {
            wavesLeft--;
            displayWavesLeft(wavesLeft);
            movesLeft = new Random().nextInt(4);

        }

        //get a random number that represents how well you will land this trick
        int trickLanded = new Random().nextInt(99);
        //get a reference to the trick layout
        final LinearLayout trick = (LinearLayout) findViewById(R.id.trickLayout);

        //the trick lands if the random number minus your stats is at most the trick's threshold (higher stats give a better chance)
        if (trickLanded - displayDatabaseInfo() <= 90) {

            //increase your score
            yourScore += 1;
            //get a random number up to the opponent boost to add to their score
            int boost = new Random().nextInt(opponentBoost);
            opponentsScore += boost;

            //Display updated scores
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            //get the image view to show the nailed it image
            final ImageView nailedIt = (ImageView) findViewById(R.id.cutbackImage);

            //change background to transparent and show nailed it image
            rootView.setBackgroundResource(0);
            nailedIt.setVisibility(View.VISIBLE);
            trick.setVisibility(View.GONE);

            Context context = getApplicationContext();
            Toast.makeText(context, "NAILED IT!", Toast.LENGTH_SHORT).show();

            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //after 3.5 seconds hide the nailed it image and load the beach background
                    //as the background again so the user can see it again next time
                    nailedIt.setVisibility(View.INVISIBLE);
                    trick.setVisibility(View.VISIBLE);
                    rootView.setBackgroundResource(R.drawable.pipebg);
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
