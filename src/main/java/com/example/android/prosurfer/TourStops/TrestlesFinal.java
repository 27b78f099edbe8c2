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
 * Final heat at Trestles against one of three opponents drawn at random. Each trick tap spends a
 * move, a wave ends when moves run out, and the heat ends once wavesLeft reaches 0. It then writes
 * the tour result and AI standings and moves on to TrestlesResult.
 */
public class TrestlesFinal extends AppCompatActivity {

    private StatsDBHelper mDbHelper;

    int jimPoints;
    int gabrielPoints;
    int jimmyPoints;
    int jessiePoints;
    int willPoints;
    int jacobPoints;
    int wadePoints;
    int khloePoints;
    int italyPoints;
    int jeremyPoints;

    int place;
    int points;

    int yourScore = 0;
    int opponentsScore = 0;
    int wavesLeft = 5;
    /**
     * nextInt(3) gives 0, 1 or 2, so one of the three branches in onCreate always sets
     * opponentName.
     */
    int randomOpponent = new Random().nextInt(3);
    /**
     * First wave gets 0..6 moves; a 0 or 1 ends it on the first tap.
     */
    int movesLeft = new Random().nextInt(7);
    int opponentBoost = 10;
    String opponentName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heat);

        // Every trick animation clears this background and its runnable sets the same drawable
        // back.
        RelativeLayout root = findViewById(R.id.rootLayout);
        root.setBackgroundResource(R.drawable.trestlesbg);

        // Setup database
        mDbHelper = new StatsDBHelper(this);

        //read SQL database
        displayDatabaseInfo();

        // set opponent name
        if (randomOpponent == 0)
            opponentName = "Jimmy Smith";
        if (randomOpponent == 1)
            opponentName = "Gabriel Weenus";
        if (randomOpponent == 2)
            opponentName = "Jim Jim Milan";

        TextView opponentNameTextView = (TextView) findViewById(R.id.opponent_name);
        opponentNameTextView.setText(opponentName);

        TextView contestname = (TextView) findViewById(R.id.contest_name);
        contestname.setText("Trestles Finals");


    }

    private void waveOver() {
        wavesLeft--;
        displayWavesLeft(wavesLeft);
        // Re-rolled to 0..6. A roll of 0 or 1 means the very next move ends the wave again, since
        // the decrement comes first.
        movesLeft = new Random().nextInt(7);
        Toast.makeText(getApplicationContext(), "Wave Over", Toast.LENGTH_SHORT).show();


    }


    /**
     * Updates existing rows instead of inserting. Row 1 gets the Trestles place and points with
     * contest set to 2, and row 2 gets contest 1. If a row is missing, its update matches nothing
     * and no error is raised. The parameters shadow the fields of the same name.
     */
    public void insertResult(int place, int points) {
        TourDBHelper mDbHelper = new TourDBHelper(this);
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("stop_name", "Trestles");
        values.put("result_value", place);
        values.put("points_value", points);
        values.put("contest", 2);

        db.update(
                " tour",
                values,
                "_id= 1",
                null);

        values = new ContentValues();
        values.put("contest", 1);

        db.update(
                " tour",
                values,
                "_id= 2",
                null);


    }

    /**
     * Writes one AIPoints value to each row _id 1..11. Row 4 takes points, the player's points for
     * this contest; the others take the totals set in heatOver. It must run after heatOver assigns
     * them, as the fields otherwise hold 0.
     */
    public void updateStandings() {
        AIDBHelper mDbHelper = new AIDBHelper(this);
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("AIPoints", jimPoints);
        db.update(
                " AI",
                values,
                "_id= 1",
                null);

        values = new ContentValues();
        values.put("AIPoints", gabrielPoints);
        db.update(
                " AI",
                values,
                "_id= 2",
                null);

        values = new ContentValues();
        values.put("AIPoints", jimmyPoints);
        db.update(
                " AI",
                values,
                "_id= 3",
                null);

        values = new ContentValues();
        values.put("AIPoints", points);
        db.update(
                " AI",
                values,
                "_id= 4",
                null);

        values = new ContentValues();
        values.put("AIPoints", jessiePoints);
        db.update(
                " AI",
                values,
                "_id= 5",
                null);

        values = new ContentValues();
        values.put("AIPoints", khloePoints);
        db.update(
                " AI",
                values,
                "_id= 6",
                null);

        values = new ContentValues();
        values.put("AIPoints", italyPoints);
        db.update(
                " AI",
                values,
                "_id= 7",
                null);

        values = new ContentValues();
        values.put("AIPoints", willPoints);
        db.update(
                " AI",
                values,
                "_id= 8",
                null);

        values = new ContentValues();
        values.put("AIPoints", jeremyPoints);
        db.update(
                " AI",
                values,
                "_id= 9",
                null);

        values = new ContentValues();
        values.put("AIPoints", jacobPoints);
        db.update(
                " AI",
                values,
                "_id= 10",
                null);

        values = new ContentValues();
        values.put("AIPoints", wadePoints);
        db.update(
                " AI",
                values,
                "_id= 11",
                null);

    }

    private void heatOver() {


        Context context = getApplicationContext();

        // Only a strictly higher score wins; a tie falls into the second branch.
        if (yourScore > opponentsScore) {

            // Win gives 10 points and first place. The drawn opponent's total gets +7 and the
            // other two of the three get +5. The seven remaining totals get the same increments
            // whatever the outcome.
            points = 10;
            place = 1;

            if (randomOpponent == 2) {
                // Index 2 boosts jimPoints, 1 gabrielPoints and 0 jimmyPoints, matching the name
                // set in onCreate for the same index. With AIJimPoints at 20, index 2 gives
                // jimPoints 27 here and 30 on a loss.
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
            jessiePoints = ContestResults.AIJessiePoints + 5;
            khloePoints = ContestResults.AIKhloePoints + 5;
            italyPoints = ContestResults.AIItalyPoints + 5;
            jeremyPoints = ContestResults.AIJeremyPoints + 1;
            jacobPoints = ContestResults.AIJacobPoints + 1;
            wadePoints = ContestResults.AIWadePoints + 1;
            willPoints = ContestResults.AIWillPoints + 5;


            // Both database writes finish on this thread before the screen change is even
            // scheduled.
            insertResult(place, points);
            updateStandings();
            Toast.makeText(context, "Heat Over, You WON!", Toast.LENGTH_SHORT).show();
        }

        // Covers ties as well as losses: 7 points and second place for the player, and the drawn
        // opponent gets +10 instead of +7.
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


            insertResult(place, points);
            updateStandings();
            Toast.makeText(context, "Heat Over, You LOST!", Toast.LENGTH_SHORT).show();
        }

        // After 2900 ms this activity finishes and TrestlesResult starts. finish() does not end
        // the run() body, so startActivity still executes.
        final Intent resultsIntent = new Intent(this, TrestlesResult.class);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
                startActivity(resultsIntent);
            }
        }, 2900);

    }


    /**
     * Failure outcome used by shacked, air, lip and cutback. The opponent still scores 0..9 and
     * the player scores nothing.
     */
    private void wipeout() {
        final RelativeLayout background = findViewById(R.id.rootLayout);
        final LinearLayout trick = findViewById(R.id.trickLayout);
        // nextInt(opponentBoost) yields 0..9, added on every move whether the trick lands or not.
        int opponentWaveMarks = new Random().nextInt(opponentBoost);
        opponentsScore += opponentWaveMarks;
        displayOpponentsScore(opponentsScore);
        final ImageView youSuck = findViewById(R.id.yousuck);
        // Clears the background so the overlay image stands alone. The runnable restores
        // trestlesbg and the trick layout after 3.5 s.
        background.setBackgroundResource(0);
        youSuck.setVisibility(View.VISIBLE);
        trick.setVisibility(View.GONE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                youSuck.setVisibility(View.INVISIBLE);
                trick.setVisibility(View.VISIBLE);
                background.setBackgroundResource(R.drawable.trestlesbg);
            }
        }, 3500);


        Toast.makeText(getApplicationContext(), "YOU SUCK", Toast.LENGTH_SHORT).show();
        // The caller's movesLeft <= 0 check then always ends the wave right after a wipeout.
        movesLeft = -1;
    }

    /**
     * Sums the first six rows of the stats table, taken in the query's default row order as speed,
     * stamina, strength, focus, balance, agility. Returns 0 when the table is empty, so every
     * trick's outcome then rests on the roll alone. Once any rows exist it expects at least six,
     * because each moveToNext is followed by a read with no check.
     */
    public int displayDatabaseInfo() {
        // Create and/or open a database to read from it
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        // Query all rows of the stats table
        Cursor cursor = db.query(
                " stats",   // The table to query
                new String[]{"_id", "name", "value"}, // The columns to return
                null,                    // The columns for the WHERE clause
                null,                    // The values for the WHERE clause
                null,                    // Don't group the rows
                null,                    // Don't filter by row groups
                null);              //Sort order by default

        //check if cursor is empty
        if ((cursor != null) && (cursor.getCount() > 0)) {
            cursor.moveToFirst();
            int stateSpeed = cursor.getInt(cursor.getColumnIndex("value"));
            cursor.moveToNext();
            int stateStamina = cursor.getInt(cursor.getColumnIndex("value"));
            cursor.moveToNext();
            int stateStrength = cursor.getInt(cursor.getColumnIndex("value"));
            cursor.moveToNext();
            int stateFocus = cursor.getInt(cursor.getColumnIndex("value"));
            cursor.moveToNext();
            int stateBalance = cursor.getInt(cursor.getColumnIndex("value"));
            cursor.moveToNext();
            int stateAgility = cursor.getInt(cursor.getColumnIndex("value"));

            int totalStat = stateSpeed + stateStamina + stateStrength + stateFocus + stateBalance + stateAgility;

            cursor.close();
            Log.v("Speed stat", "Speed state: " + stateSpeed);
            Log.v("Stamina stat", "Stamina state: " + stateStamina);

            return totalStat;
        }
        return 0;
    }

    public void displayYourScore(int yourScore) {
        TextView yourscoretv = (TextView) findViewById(R.id.your_score);
        yourscoretv.setText(String.valueOf(yourScore));
    }

    public void displayOpponentsScore(int opponentsScore) {
        TextView oppscoretv = (TextView) findViewById(R.id.opponents_score);
        oppscoretv.setText(String.valueOf(opponentsScore));
    }

    public void displayWavesLeft(int wavesLeft) {
        TextView wavesleftscoretv = (TextView) findViewById(R.id.waves_left);
        wavesleftscoretv.setText(String.valueOf(wavesLeft));
    }

    public void floater(View view) {
        final RelativeLayout background = findViewById(R.id.rootLayout);

        movesLeft--;

        // Fails only when randomInt minus the stat total exceeds 89. randomInt is 0..98, so with a
        // total of 0 the wipeout chance is 9 in 99 (rolls 90..98). A total of 9 or more means the
        // floater never fails.
        int floater = 99 - 10;
        int randomInt = new Random().nextInt(99);
        // The stat total is queried again from the database on every tap.
        int difference = randomInt - displayDatabaseInfo();
        final LinearLayout trick = findViewById(R.id.trickLayout);


        if (difference > floater) {
            int opponentWaveMarks = new Random().nextInt(opponentBoost);
            opponentsScore += opponentWaveMarks;
            displayOpponentsScore(opponentsScore);
            final ImageView youSuck = findViewById(R.id.yousuck);
            background.setBackgroundResource(0);
            youSuck.setVisibility(View.VISIBLE);
            trick.setVisibility(View.GONE);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    youSuck.setVisibility(View.INVISIBLE);
                    trick.setVisibility(View.VISIBLE);
                    background.setBackgroundResource(R.drawable.trestlesbg);
                }
            }, 3500);


            Toast.makeText(getApplicationContext(), "YOU SUCK", Toast.LENGTH_SHORT).show();
            movesLeft = -1;
        } else {
            // A floater pays 2, and the opponent still gains 0..9 on the same move.
            yourScore += 2;
            int opponentWaveMarks = new Random().nextInt(opponentBoost);
            opponentsScore += opponentWaveMarks;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            final ImageView floaterImage = findViewById(R.id.floaterImage);
            background.setBackgroundResource(0);
            floaterImage.setVisibility(View.VISIBLE);
            trick.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "NAILED IT!", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    floaterImage.setVisibility(View.INVISIBLE);
                    trick.setVisibility(View.VISIBLE);
                    background.setBackgroundResource(R.drawable.trestlesbg);
                }
            }, 3500);
        }

        // Order matters here. waveOver lowers wavesLeft, so checking waves after it lets the move
        // that ends the last wave also end the heat.
        if (movesLeft <= 0) {
            waveOver();
        }
        if (wavesLeft <= 0) {
            heatOver();
        }

    }

    public void shacked(View view) {
        final RelativeLayout background = findViewById(R.id.rootLayout);
        movesLeft--;

        // Threshold 20 makes this the hardest trick. With a total of 0 it fails on rolls 21..98,
        // which is 78 in 99. A total of 30 cuts that to 48 in 99 (rolls 51..98), and a total of 78
        // or more never fails.
        int shacked = 99 - 79;
        int randomInt = new Random().nextInt(99);
        int difference = randomInt - displayDatabaseInfo();
        final LinearLayout trick = findViewById(R.id.trickLayout);


        if (difference > shacked) {
            wipeout();
        } else {
            // A shack pays 5, the most of any trick, against the lowest success chance.
            yourScore += 5;
            int opponentWaveMarks = new Random().nextInt(opponentBoost);
            opponentsScore += opponentWaveMarks;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            final ImageView shackedDude = findViewById(R.id.shackedImage);
            background.setBackgroundResource(0);
            shackedDude.setVisibility(View.VISIBLE);
            trick.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "NAILED IT!", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    shackedDude.setVisibility(View.INVISIBLE);
                    trick.setVisibility(View.VISIBLE);
                    background.setBackgroundResource(R.drawable.trestlesbg);
                }
            }, 3000);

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
        movesLeft--;

        // Threshold 40. With a total of 0 it fails on rolls 41..98, 58 in 99. It never fails at a
        // total of 58 or more.
        int shacked = 99 - 59;
        int randomInt = new Random().nextInt(99);
        int difference = randomInt - displayDatabaseInfo();
        final LinearLayout trick = findViewById(R.id.trickLayout);


        if (difference > shacked) {
            wipeout();
        } else {
            // An air pays 4.
            yourScore += 4;
            int opponentWaveMarks = new Random().nextInt(opponentBoost);
            opponentsScore += opponentWaveMarks;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            final ImageView airImage = findViewById(R.id.airImage);
            background.setBackgroundResource(0);
            airImage.setVisibility(View.VISIBLE);
            trick.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "NAILED IT!", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    airImage.setVisibility(View.INVISIBLE);
                    trick.setVisibility(View.VISIBLE);
                    background.setBackgroundResource(R.drawable.trestlesbg);
                }
            }, 3500);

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
        movesLeft--;

        // Threshold 80. With a total of 0 it fails on rolls 81..98, 18 in 99. It never fails at a
        // total of 18 or more.
        int shacked = 99 - 19;
        int randomInt = new Random().nextInt(99);
        int difference = randomInt - displayDatabaseInfo();
        final LinearLayout trick = findViewById(R.id.trickLayout);


        if (difference > shacked) {

            wipeout();
        } else {
            // A lip move pays 2.
            yourScore += 2;
            int opponentWaveMarks = new Random().nextInt(opponentBoost);
            opponentsScore += opponentWaveMarks;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            final ImageView lipImage = findViewById(R.id.lipImage);
            background.setBackgroundResource(0);
            lipImage.setVisibility(View.VISIBLE);
            trick.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "NAILED IT!", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    lipImage.setVisibility(View.INVISIBLE);
                    trick.setVisibility(View.VISIBLE);
                    background.setBackgroundResource(R.drawable.trestlesbg);
                }
            }, 3500);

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
        movesLeft--;
        boolean waveEnded = movesLeft <= 0;
        if (waveEnded) {
            wavesLeft--;
            displayWavesLeft(wavesLeft);
            movesLeft = new Random().nextInt(4);
        }


        // Threshold 90. With a total of 0 it fails on rolls 91..98, 8 in 99. It never fails at a
        // total of 8 or more.
        int cutback = 99 - 9;
        int randomInt = new Random().nextInt(99);
        int difference = randomInt - displayDatabaseInfo();
        final LinearLayout trick = findViewById(R.id.trickLayout);


        if (difference > cutback) {
            wipeout();
        } else {
            // A cutback pays 1, the least, against the highest success chance.
            yourScore += 1;
            int opponentWaveMarks = new Random().nextInt(opponentBoost);
            opponentsScore += opponentWaveMarks;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            final ImageView cutbackImage = findViewById(R.id.cutbackImage);
            background.setBackgroundResource(0);
            cutbackImage.setVisibility(View.VISIBLE);
            trick.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "NAILED IT!", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    cutbackImage.setVisibility(View.INVISIBLE);
                    trick.setVisibility(View.VISIBLE);
                    background.setBackgroundResource(R.drawable.trestlesbg);
                }
            }, 3500);

        }

        if (movesLeft <= 0 && !waveEnded) {
            waveOver();
        }
        if (wavesLeft <= 0) {
            heatOver();
        }


    }


}
