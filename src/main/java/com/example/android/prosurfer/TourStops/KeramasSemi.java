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
 * Runs the Keramas semifinal heat. The player faces one random opponent over five waves, and every
 * trick is a roll against the summed surf stats from the stats table.
 */
public class KeramasSemi extends AppCompatActivity {

    // Random Num generator assigns your opponent
    int randomOpponent = new Random().nextInt(4);
    String opponentName;

    // User Scores
    int yourScore = 0;
    int opponentsScore = 0;
    /**
     * The heat ends in the tap that takes this to 0 or below.
     */
    int wavesLeft = 5;
    // Random number of moves on the current wave
    int movesLeft = new Random().nextInt(7);
    /**
     * nextInt(5) gives the opponent 0 to 4 points on every trick, whether you land it or fall.
     */
    int opponentBoost = 5;

    // Opponent Points
    int jimPoints;
    /**
     * All zero until a loss in heatOver fills them. updateStandings writes them to the AI rows as
     * they are.
     */
    int gabrielPoints;
    int jimmyPoints;
    int yourPoints;

    int khloePoints;
    int italyPoints;
    int willPoints;
    int jessiePoints;

    int jeremyPoints;
    int jacobPoints;
    int wadePoints;

    //insertresult
    int points;
    /**
     * Set only on the loss path, then passed to insertResult.
     */
    int place;


    // Database Helper that will provide access to the database
    private StatsDBHelper mDbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heat);

        RelativeLayout rel = findViewById(R.id.rootLayout);
        rel.setBackgroundResource(R.drawable.keramas);

        // To access database, need to instantiate db helper
            mDbHelper = new StatsDBHelper(this);
        // mDbHelper must be assigned first, because displayDatabaseInfo reads through it. The
        // total it returns is not used here.
        displayDatabaseInfo();

        // Assigns Opponent based on Ran num
        if (randomOpponent == 0) {
            opponentName = "Will Julian";
        }

        if (randomOpponent == 1) {
            opponentName = "Italy Lamborghini";
        }

        if (randomOpponent == 2){
            opponentName = "Khloe Madero";
        }

        if (randomOpponent == 3) {
            opponentName = "Jessie Blackstone";
        }


        // sets the opponent name text based on the random number
        TextView opponentNameTextView = findViewById(R.id.opponent_name);
        // Only randomOpponent values 0 to 3 set a name. The same value later picks which opponent
        // gets the 7-point share in heatOver.
        opponentNameTextView.setText(opponentName);

        // Sets contest name in main activity
        TextView contestNameTextView = findViewById(R.id.contest_name);
        contestNameTextView.setText("Keramas Semifinals");

    }

    // Ends the current wave and starts a new one
    private void waveOver () {

        // The new move count is 0 to 6. A 0 or a 1 both end the next wave after one trick, since
        // the count is checked after it is decremented.
        wavesLeft -= 1;
        displayWavesLeft(wavesLeft);

        //Resets to a random number of moves for the next wave
        movesLeft = new Random().nextInt(7);

        //toast for waveover
        Context context = getApplicationContext();
        CharSequence text = "Wave Over";
        int duration = Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(context, text, duration);
        toast.show();
    }

    //UPDATES AI STANDINGS TABLE FROM BASE POINTS AND CONTEST RESULTS
    public void updateStandings () {
        // Constructs this activity's database
        AIDBHelper mDbHelper = new AIDBHelper(this);

        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        // creates a ContentValues object where column names are keys
        ContentValues values = new ContentValues();
        values.put("AIPoints", jimPoints);
        // Each player row is addressed by a fixed _id from 1 to 11. Only AIPoints is written, so
        // the other columns keep their values.
        db.update(" AI", values, "_id= 1", null);

        //Gabriel
        ContentValues val2 = new ContentValues();
        val2.put("AIPoints", gabrielPoints);
        db.update(" AI", val2, "_id= 2", null);

        //Jimmy
        ContentValues val3 = new ContentValues();
        val3.put("AIPoints", jimmyPoints);
        db.update(" AI", val3, "_id= 3", null);

        //Player
        ContentValues val4 = new ContentValues();
        val4.put("AIPoints", yourPoints);
        db.update(" AI", val4, "_id= 4", null);

        //Jessie
        val4.put("AIPoints", jessiePoints);
        // val4 is reused. put replaces the previous AIPoints, so each update sends only this
        // player's value.
        db.update(" AI", val4, "_id= 5", null);

        //Khloe
        val4.put("AIPoints", khloePoints);
        db.update(" AI", val4, "_id= 6", null);

        //Italy
        val4.put("AIPoints", italyPoints);
        db.update(" AI", val4, "_id= 7", null);

        //Will
        val4.put("AIPoints", willPoints);
        db.update(" AI", val4, "_id= 8", null);

        //Jeremy
        val4.put("AIPoints", jeremyPoints);
        db.update(" AI", val4, "_id= 9", null);

        //Jacob
        val4.put("AIPoints", jacobPoints);
        db.update(" AI", val4, "_id= 10", null);

        //Wade
        val4.put("AIPoints", wadePoints);
        db.update(" AI", val4, "_id= 11", null);
    }

    //Heat ends
    private void heatOver () {

            Context context = getApplicationContext();

            // A tie counts as a loss. The two conditions are complementary and the scores do not
            // change in between, so exactly one branch runs.
            if (yourScore > opponentsScore ) {
                // Winning Score is above all other scores so you move on
                // moves to next activity
                Toast.makeText(context, "Heat Over, You WON!", Toast.LENGTH_SHORT).show();
                // A win records no result and no standings here; it goes straight to the final.
                startActivity(new Intent(this, KeramasFinal.class));
                finish();
            }

            if (yourScore <= opponentsScore) {
                place = 6;  //place in contest
                points = 5;
                // A loss places you 6th for 5 points. Your standings row, _id 4, is built from
                // ContestResults.AIYourPoints plus those 5.
                yourPoints = ContestResults.AIYourPoints + points;

                // The fixed shares are Jim +5, Gabriel +10 and Jimmy +1. In the opponent blocks,
                // whoever beat you gets +7 and the other three semifinal names get +5 each.
                jimPoints = ContestResults.AIJimPoints + 5;
                gabrielPoints = ContestResults.AIGabrielPoints + 10;
                jimmyPoints = ContestResults.AIJimmyPoints + 1;

                //italy
                if (randomOpponent == 1) {
                    italyPoints = ContestResults.AIItalyPoints + 7;
                    khloePoints = ContestResults.AIKhloePoints + 5;
                    willPoints = ContestResults.AIWillPoints + 5;
                    jessiePoints = ContestResults.AIJessiePoints + 5;
                }

                //jeremy, jacob, wade
                jeremyPoints = ContestResults.AIJeremyPoints + 1;
                jacobPoints = ContestResults.AIJacobPoints + 1;
                wadePoints = ContestResults.AIWadePoints + 1;

                //will
                if (randomOpponent == 0) {
                    willPoints = ContestResults.AIWillPoints + 7;
                    italyPoints = ContestResults.AIItalyPoints + 5;
                    khloePoints = ContestResults.AIKhloePoints + 5;
                    jessiePoints = ContestResults.AIJessiePoints + 5;
                }

                //khloe
                if (randomOpponent == 2) {
                    khloePoints = ContestResults.AIKhloePoints + 7;
                    italyPoints = ContestResults.AIItalyPoints + 5;
                    willPoints = ContestResults.AIWillPoints + 5;
                    jessiePoints = ContestResults.AIJessiePoints + 5;
                }

                //jessie
                if (randomOpponent == 3) {
                    jessiePoints = ContestResults.AIJessiePoints + 7;
                    italyPoints = ContestResults.AIItalyPoints + 5;
                    willPoints = ContestResults.AIWillPoints + 5;
                    khloePoints = ContestResults.AIKhloePoints + 5;
                }


                //INSERT RESULT
                insertResult(place, points);

                //UPDATE STANDINGS TABLE WITH AI POINTS
                updateStandings();

                //toast
                Toast.makeText(context, "Heat Over, You LOST!", Toast.LENGTH_SHORT).show();;
                // The result screen opens after 2900 ms, so the loss toast shows while this screen
                // is still up.
                final Intent resultsIntent = new Intent(this, KeramasResult.class);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                        startActivity(resultsIntent);                    }
                }, 2900);
            }

    }

    public void insertResult(int place, int points){

        // Reads in table from SQL
        TourDBHelper mDbHelper = new TourDBHelper(this);

        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        // Creates a ContentValues object where column names are the keys,
        // and your place is the value

        ContentValues values = new ContentValues();
        values.put("stop_name", "Keramas");
        values.put("result_value", place);
        values.put("points_value", points);
        values.put("contest", 2);

        // Writes this stop's result into fixed row _id 5 of the tour table. Row 6 is handled by
        // the next update.
        db.update(" tour", values, "_id= 5", null);

        // Sets the contest value of the next stop's row to 1
        ContentValues values2 = new ContentValues();
        values2.put("contest", 1);

        db.update(" tour", values2, "_id= 6", null);
    }

    // Failed trick: the opponent still wins points and the wave ends
    private void wipeout() {
        RelativeLayout rel = findViewById(R.id.rootLayout);
        final LinearLayout linear = findViewById(R.id.trickLayout);

        //Opponent Wins Points
        int opponentsPoints = new Random().nextInt(opponentBoost);

        // A fall still scores for the opponent.
        opponentsScore += opponentsPoints;
        displayOpponentsScore(opponentsScore);

        final ImageView pointView = findViewById(R.id.yousuck);
        // The background is cleared so the result image shows alone. The delayed runnable puts
        // back the Keramas background and the trick layout.
        rel.setBackgroundResource(0);
        pointView.setVisibility(View.VISIBLE);
        linear.setVisibility(View.GONE);

        // Hides point view after a short delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pointView.setVisibility(View.INVISIBLE);
                linear.setVisibility(View.VISIBLE);
                rel.setBackgroundResource(R.drawable.keramas);

            }
        }, 3500);

        // Creates toast informing you that you wiped out
        Context context = getApplicationContext();
        // movesLeft is set to -1 below, so the caller's movesLeft check ends the wave in the same
        // tap.
        CharSequence text = "YOU SUCK";
        int duration = Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(context, text, duration);
        toast.show();

        // no moves left in the same wave
        movesLeft = -1;
    }

    /**
     * Sums the surf stat values stored in the database
     */
    public int displayDatabaseInfo() {

        // Create and/or open a database to read from it
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        // Defines a projection that specifies the columns from the table I want
        String[] projection = {
                "_id",
                "name",
                "value"};

        // Performs a query on the stats table
        Cursor cursor = db.query(
                " stats",   // The table to query
                projection,            // The columns to return
                null,                  // The columns for the WHERE clause
                null,                  // The values for the WHERE clause
                null,                  // Don't group rows
                null,                  // Don't filter by row groups
                null);                 // don't sort rows


        // If the cursor is not null and there are items in the cursor go to the first row
        int totalStatsValue = 0;

        // The stats query runs again on every trick. The six reads below take the first six rows
        // in table order, since there is no sort, so the table needs at least six rows. An empty
        // table returns a total of 0.
        if ((cursor != null) && (cursor.getCount() > 0)) {

            int speed;
            int stamina;
            int strength;
            int focus;
            int balance;
            int agility;
            cursor.moveToFirst();

            //Retrieves each value and adds to total count from each of the 6 categories
            //gets surf speed, adds to total speed, and moves to next row
            int speedColumnIndex = cursor.getColumnIndex("value");
            // Each stat comes from the next row of the same "value" column. The column index is
            // the same every time; only the row changes.
            speed = cursor.getInt(speedColumnIndex);
            cursor.moveToNext();
            //Stamina
            int staminaColumnIndex = cursor.getColumnIndex("value");
            stamina = cursor.getInt(staminaColumnIndex);
            cursor.moveToNext();
            //Strength
            int strengthColumnIndex = cursor.getColumnIndex("value");
            strength = cursor.getInt(strengthColumnIndex);
            cursor.moveToNext();
            //Focus
            int focusColumnIndex = cursor.getColumnIndex("value");
            focus = cursor.getInt(focusColumnIndex);
            cursor.moveToNext();
            //Balance
            int balanceColumnIndex = cursor.getColumnIndex("value");
            balance = cursor.getInt(balanceColumnIndex);
            cursor.moveToNext();
            //Agility
            int agilityColumnIndex = cursor.getColumnIndex("value");
            agility = cursor.getInt(agilityColumnIndex);

            //combines the values

            totalStatsValue = speed + stamina + strength + focus + balance + agility;
            cursor.close();
            Log.v("Speed stat", "Speed state: " + speed);
            Log.v("Stamina stat", "Stamina state: " + stamina);
        }

        return totalStatsValue;
    }

    /**
     * Displays your current score
     */
    public void displayYourScore(int yourScore) {
        TextView yourScoreView = findViewById(R.id.your_score);
        // Shows the field, not the parameter; every caller passes the field anyway.
        yourScoreView.setText(String.valueOf(this.yourScore));
    }

    /**
     * Displays the opponent's current score
     */
    public void displayOpponentsScore(int opponentsScore) {
        TextView opponentsScoreView = findViewById(R.id.opponents_score);
        // Shows the field, not the parameter; every caller passes the field anyway.
        opponentsScoreView.setText(String.valueOf(this.opponentsScore));
    }

    /**
     * Displays the number of waves left
     */
    public void displayWavesLeft(int hereOrThere) {
        TextView opponentsScoreView = findViewById(R.id.waves_left);
        // Shows the field; the parameter is not read.
        opponentsScoreView.setText(String.valueOf(wavesLeft));
    }

    //FLOAT ACTION
    public void floater(View view){
        RelativeLayout rel = findViewById(R.id.rootLayout);

        //subtracts one from num_of_moves
        movesLeft -= 1;

        //Create random generator to compare against surf stats points
        int stat = new Random().nextInt(99);
        // nextInt(99) rolls 0 to 98. Higher stats lower the value that is compared with each
        // trick's threshold.
        final LinearLayout linear = findViewById(R.id.trickLayout);

        // Uses surf stats int displayDatabaseInfo
        // If or then loop to compare program generated num and total stats
        // Trick is easier if your stats are higher

        if ( stat - displayDatabaseInfo() <= 89 ) {
            // Success when the roll minus the total stats is at most 89. With a total of 0, the
            // rolls 90 to 98 fail, 9 of the 99 possible values. Any total of 9 or more makes the
            // floater always succeed.
            yourScore += 2;

            //Opponent Wins Points
            int opponentsPoints = new Random().nextInt(opponentBoost);
            opponentsScore += opponentsPoints;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            final ImageView pointView = findViewById(R.id.floaterImage);
            rel.setBackgroundResource(0);
            pointView.setVisibility(View.VISIBLE);
            // The trick layout stays hidden while the trick image shows. Both are restored after
            // 3500 ms.
            linear.setVisibility(View.GONE);

            //Creates toast to confirm you nailed it
            Context context = getApplicationContext();
            CharSequence text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();

            // Hides point view after a short delay
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    pointView.setVisibility(View.INVISIBLE);
                    linear.setVisibility(View.VISIBLE);
                    rel.setBackgroundResource(R.drawable.keramas);
                }
            }, 3500);

        } else {
            // YOU FELL!!

            //Opponent Wins Points
            int opponentsPoints2 = new Random().nextInt(opponentBoost);
            opponentsScore += opponentsPoints2;
            displayOpponentsScore(opponentsScore);


            final ImageView pointView2 = findViewById(R.id.yousuck);
            rel.setBackgroundResource(0);
            pointView2.setVisibility(View.VISIBLE);
            // This fall is handled inline with the same steps as wipeout.
            linear.setVisibility(View.GONE);

            // Hides point view after a short delay
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    pointView2.setVisibility(View.INVISIBLE);
                    linear.setVisibility(View.VISIBLE);
                    rel.setBackgroundResource(R.drawable.keramas);
                }
            }, 3500);

            Context context = getApplicationContext();
            CharSequence text = "YOU SUCK";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();

            // no moves left in the same wave
            movesLeft = -1;
        }

        //If you have no moves left, end the wave
        if (movesLeft <= 0) {
            //Toast to wave end
            waveOver();
        }

        //Heat end
        if (wavesLeft <= 0) {
            // Runs after waveOver, so the tap that ends the fifth wave also ends the heat.
            heatOver();
        }
    }


    //SHACK ACTION
    public void shacked(View view){
        RelativeLayout rel = findViewById(R.id.rootLayout);

        //subtracts one from num_of_moves
        movesLeft -= 1;


        //Create random generator to compare against surf stats points
        int stat = new Random().nextInt(99);
        final LinearLayout linear = findViewById(R.id.trickLayout);

        // Uses surf stats int displayDatabaseInfo
        // If or then loop to compare program generated num and total stats
        // Trick is easier if your stats are higher

        if (stat - displayDatabaseInfo() <= 20 ) {
            // Success when the roll minus the total stats is at most 20. With a total of 10, the
            // rolls 0 to 30 succeed, 31 of 99.
            yourScore += 5;

            //Opponent Wins Points
            int opponentsPoints = new Random().nextInt(opponentBoost);
            opponentsScore += opponentsPoints;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            final ImageView pointView = findViewById(R.id.shackedImage);
            rel.setBackgroundResource(0);
            pointView.setVisibility(View.VISIBLE);
            // The shack image clears after 3000 ms, shorter than the other tricks.
            linear.setVisibility(View.GONE);

            //Creates toast to confirm you nailed it
            Context context = getApplicationContext();
            CharSequence text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();

            // Hides point view after three seconds
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    pointView.setVisibility(View.INVISIBLE);
                    linear.setVisibility(View.VISIBLE);
                    rel.setBackgroundResource(R.drawable.keramas);
                }
            }, 3000);

        }

        else {
            // YOU FELL!!
            wipeout();
        }

        //If you have no moves left, end the wave
        if (movesLeft <= 0) {
            //Toast to wave end
            waveOver();
        }

        //Heat end
        if (wavesLeft <= 0) {
            heatOver();
        }
    }

    //air ACTION
    public void air(View view){
        RelativeLayout rel = findViewById(R.id.rootLayout);

        //subtracts one from num_of_moves
        movesLeft -= 1;


        //Create random generator to compare against surf stats points
        int stat = new Random().nextInt(99);
        final LinearLayout linear = findViewById(R.id.trickLayout);

        // Uses surf stats int displayDatabaseInfo
        // If or then loop to compare program generated num and total stats
        // Trick is easier if your stats are higher

        if (stat - displayDatabaseInfo() <= 40 ) {
            // Success when the roll minus the total stats is at most 40. With a total of 10, the
            // rolls 0 to 50 succeed, 51 of 99.
            yourScore += 4;


            //Opponent Wins Points
            int opponentsPoints = new Random().nextInt(opponentBoost);
            opponentsScore += opponentsPoints;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            final ImageView pointView = findViewById(R.id.airImage);
            rel.setBackgroundResource(0);
            pointView.setVisibility(View.VISIBLE);
            linear.setVisibility(View.GONE);

            //Creates toast to confirm you nailed it
            Context context = getApplicationContext();
            CharSequence text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();

            // Hides point view after a short delay
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    pointView.setVisibility(View.INVISIBLE);
                    linear.setVisibility(View.VISIBLE);
                    rel.setBackgroundResource(R.drawable.keramas);
                }
            }, 3500);


        }
        else {
            // A fall sets movesLeft to -1, so the check below always ends the wave.
            wipeout();
        }

        //If you have no moves left, end the wave
        if (movesLeft <= 0) {
            //Toast to wave end
            waveOver();
        }

        //Heat end
        if (wavesLeft <= 0) {
            heatOver();
        }
    }

    //lip ACTION
    public void lip(View view){
        RelativeLayout rel = findViewById(R.id.rootLayout);


        //subtracts one from num_of_moves
        movesLeft -= 1;


        //Create random generator to compare against surf stats points
        int stat = new Random().nextInt(99);
        final LinearLayout linear = findViewById(R.id.trickLayout);

        // Uses surf stats int displayDatabaseInfo
        // If or then loop to compare program generated num and total stats
        // Trick is easier if your stats are higher

        if (stat - displayDatabaseInfo() <= 80 ) {
            // Success when the roll minus the total stats is at most 80. With a total of 10, every
            // roll from 0 to 98 succeeds.
            yourScore += 2;

            //Opponent Wins Points
            int opponentsPoints = new Random().nextInt(opponentBoost);
            opponentsScore += opponentsPoints;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            final ImageView pointView = findViewById(R.id.lipImage);
            rel.setBackgroundResource(0);
            pointView.setVisibility(View.VISIBLE);
            linear.setVisibility(View.GONE);

            //Creates toast to confirm you nailed it
            Context context = getApplicationContext();
            CharSequence text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();

            // Hides point view after a short delay
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    pointView.setVisibility(View.INVISIBLE);
                    linear.setVisibility(View.VISIBLE);
                    rel.setBackgroundResource(R.drawable.keramas);
                }
            }, 3500);


        }

        else {
            wipeout();
        }

        //If you have no moves left, end the wave
        if (movesLeft <= 0) {
            //Toast to wave end
            waveOver();
        }

        //Heat end
        if (wavesLeft <= 0) {
            heatOver();
        }
    }

    //CUTBACK ACTION
    public void cutback(View view){
        RelativeLayout rel = findViewById(R.id.rootLayout);
        int opponentsPoints;

        //subtracts one from num_of_moves
        movesLeft -= 1;

        //If you have no moves left, start a new wave without a toast
        boolean waveEnded = movesLeft <= 0;
        if (waveEnded) {
            // The cutback ends the wave itself here and draws 0 to 3 moves instead of 0 to 6. If
            // the new count is 0, or the trick below fails, the end-of-tap check does not call
            // waveOver in this same tap.
            wavesLeft -= 1;
            displayWavesLeft(wavesLeft);
            movesLeft = new Random().nextInt(4);
        }

        //Create random generator to compare against surf stats points
        int stat = new Random().nextInt(99);
        final LinearLayout linear = findViewById(R.id.trickLayout);

        // Uses surf stats int displayDatabaseInfo
        // If or then loop to compare program generated num and total stats
        // Trick is easier if your stats are higher

        if (stat - displayDatabaseInfo() <= 90 ) {
            // Success when the roll minus the total stats is at most 90. Even with a total of 0,
            // only the rolls 91 to 98 fail.
            yourScore += 1;

            //Opponent Wins Points
             opponentsPoints = new Random().nextInt(opponentBoost);
            opponentsScore += opponentsPoints;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            final ImageView pointView = findViewById(R.id.cutbackImage);
            rel.setBackgroundResource(0);
            pointView.setVisibility(View.VISIBLE);
            linear.setVisibility(View.GONE);

            //Creates toast to confirm you nailed it
            Context context = getApplicationContext();
            CharSequence text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();

            // Hides point view after a short delay
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    pointView.setVisibility(View.INVISIBLE);
                    linear.setVisibility(View.VISIBLE);
                    rel.setBackgroundResource(R.drawable.keramas);
                }
            }, 3500);


        }

        else {
            wipeout();
        }

        //If you have no moves left, end the wave
        if (movesLeft <= 0 && !waveEnded) {
            //Toast to wave end
            waveOver();
        }

        //Heat end
        if (wavesLeft <= 0) {
            heatOver();
        }
    }

}
