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

public class JawsSemi extends AppCompatActivity {

    private StatsDBHelper mDbHelper;

    /**
     * Fixed once per activity instance at 0, 1, 2 or 3. It picks the name shown in onCreate and
     * which surfer gets the 7-point share in heatOver on a loss.
     */
    int randomOpponent = new Random().nextInt(4);

    String opponentName;

    int yourScore = 0;
    int opponentsScore = 0;

    int wavesLeft = 5;
    /**
     * Moves on the first wave, 0 to 6. If it is 0, the first trick takes it to -1 and ends the
     * wave at once.
     */
    int movesLeft = new Random().nextInt(7);

    /**
     * Exclusive bound for the opponent's gain, so every trick adds 0 to 4 to opponentsScore.
     */
    int opponentBoost = 5;

    //Tour points of you and the opponents
    int jimPoints;
    int gabrielPoints;
    int jimmyPoints;
    int yourPoints;
    int jessiePoints;
    int khloePoints;
    int italyPoints;
    int willPoints;
    int jeremyPoints;
    int jacobPoints;
    int wadePoints;

    int points;
    int place;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heat);

        RelativeLayout background = (RelativeLayout) findViewById(R.id.rootLayout);
        background.setBackgroundResource(R.drawable.jaws);

        mDbHelper = new StatsDBHelper(this);

        // Read the surfer's stats
        displayDatabaseInfo();

        if (randomOpponent == 0){
            opponentName = "Will Julian";
        }
        if (randomOpponent == 1){
            opponentName = "Italy Lamborghini";
        }
        if (randomOpponent == 2) {
            opponentName = "Khloe Madero";
        }
        if (randomOpponent == 3) {
            opponentName = "Jessie Blackstone";
        }

        TextView opponent = (TextView) findViewById(R.id.opponent_name);
        opponent.setText(opponentName);
        TextView contestName = (TextView) findViewById(R.id.contest_name);
        contestName.setText("Jaws Semifinals");
    }


    /**
     * Takes one wave off the count and draws 0 to 6 moves for the next wave. A 0 means the next
     * trick ends that wave too.
     */
    private void waveOver() {
        //decrement wavesLeft counter
        wavesLeft--;
        displayWavesLeft(wavesLeft);
        //Set movesLeft for next wave
        movesLeft = new Random().nextInt(7);

        Toast.makeText(getApplicationContext(), "Wave Over", Toast.LENGTH_SHORT).show();
    }

    /**
     * Writes every tour total into the " AI" table by _id: 1 Jim, 2 Gabriel, 3 Jimmy, 4 you, 5
     * Jessie, 6 Khloe, 7 Italy, 8 Will, 9 Jeremy, 10 Jacob, 11 Wade. An update whose _id matches
     * no row changes nothing.
     */
    public void updateStandings() {
        // Gets the database in write mode
        AIDBHelper mDbHelper = new AIDBHelper(this);
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("AIPoints", jimPoints);
        db.update(
                " AI",
                values,
                "_id= 1",
                null);

        ContentValues values2 = new ContentValues();
        values2.put("AIPoints", gabrielPoints);
        db.update(
                " AI",
                values2,
                "_id= 2",
                null);

        ContentValues values3 = new ContentValues();
        values3.put("AIPoints", jimmyPoints);
        db.update(
                " AI",
                values3,
                "_id= 3",
                null);

        ContentValues values4 = new ContentValues();
        values4.put("AIPoints", yourPoints);
        db.update(
                " AI",
                values4,
                "_id= 4",
                null);


        // values4 is reused. put replaces its single AIPoints entry, so each update below writes
        // only that one column.
        values4.put("AIPoints", jessiePoints);
        db.update(
                " AI",
                values4,
                "_id= 5",
                null);

        values4.put("AIPoints", khloePoints);
        db.update(
                " AI",
                values4,
                "_id= 6",
                null);

        values4.put("AIPoints", italyPoints);
        db.update(
                " AI",
                values4,
                "_id= 7",
                null);

        values4.put("AIPoints", willPoints);
        db.update(
                " AI",
                values4,
                "_id= 8",
                null);

        values4.put("AIPoints", jeremyPoints);
        db.update(
                " AI",
                values4,
                "_id= 9",
                null);

        values4.put("AIPoints", jacobPoints);
        db.update(
                " AI",
                values4,
                "_id= 10",
                null);

        values4.put("AIPoints", wadePoints);
        db.update(
                " AI",
                values4,
                "_id= 11",
                null);

    }

    /**
     * Ends the heat. A tie counts as a loss because the second test is <=. A win goes straight to
     * JawsFinal and writes nothing to the databases. Only a loss records the result and standings.
     */
    private void heatOver() {
        Context context = getApplicationContext();
        if (yourScore > opponentsScore) {
            Toast.makeText(context, "Heat Over, You WON!", Toast.LENGTH_SHORT).show();
            Intent jawsFinals = new Intent(this, JawsFinal.class);
            startActivity(jawsFinals);
            finish();
        }
        if (yourScore <= opponentsScore) {
            // A semifinal loss here is scored as 6th place for 5 tour points.
            points = 5;
            place = 6;
            // The player's tour total is kept in the AIYourPoints slot, which updateStandings
            // writes to row _id 4.
            yourPoints = ContestResults.AIYourPoints + points;

            // Each total is a ContestResults baseline plus a fixed award for this stop. For
            // example, a baseline of 20 for Jim becomes 25.
            jimPoints = ContestResults.AIJimPoints + 5;
            gabrielPoints = ContestResults.AIGabrielPoints + 10;
            jimmyPoints = ContestResults.AIJimmyPoints + 1;
            // Of the four semifinal surfers, the one you faced gets 7 points and the other three
            // get 5. randomOpponent chooses which block runs.
            if (randomOpponent == 1){
                italyPoints = ContestResults.AIItalyPoints + 7;
                khloePoints = ContestResults.AIKhloePoints + 5;
                willPoints = ContestResults.AIWillPoints + 5;
                jessiePoints= ContestResults.AIJessiePoints +5;
            }
            jeremyPoints = ContestResults.AIJeremyPoints + 1;
            jacobPoints = ContestResults.AIJacobPoints + 1;
            wadePoints = ContestResults.AIWadePoints + 1;
            if (randomOpponent == 0){
                willPoints = ContestResults.AIWillPoints +7;
                italyPoints = ContestResults.AIItalyPoints +5;
                khloePoints = ContestResults.AIKhloePoints +5;
                jessiePoints= ContestResults.AIJessiePoints +5;
            }
            if (randomOpponent == 2){
                khloePoints = ContestResults.AIKhloePoints +7;
                italyPoints = ContestResults.AIItalyPoints +5;
                willPoints = ContestResults.AIWillPoints +5;
                jessiePoints= ContestResults.AIJessiePoints +5;
            }
            if (randomOpponent == 3){
                jessiePoints = ContestResults.AIJessiePoints +7;
                italyPoints = ContestResults.AIItalyPoints +5;
                willPoints = ContestResults.AIWillPoints +5;
                khloePoints= ContestResults.AIKhloePoints +5;
            }


            // Both writes happen before the delayed transition, so JawsResult can read the new
            // standings.
            insertResult(place, points);
            updateStandings();
            Toast.makeText(context, "Heat Over, You LOST!", Toast.LENGTH_SHORT).show();
            final Intent resultsIntent = new Intent(this, JawsResult.class);

            //Delays playing next activity
            Handler handler = new Handler();
            // The 2900 ms delay lets the "You LOST" toast show before the activity closes.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                    startActivity(resultsIntent);
                }
            }, 2900);
        }
    }

    /**
     * Overwrites the Jaws result in row _id 10 of the " tour" table. This is an update, not an
     * insert, so it writes nothing unless that row already exists.
     */
    public void insertResult(int resultVar, int pointsVar) {
        // Gets the database in write mode
        TourDBHelper mDbHelper = new TourDBHelper(this);
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("stop_name", "Jaws");
        values.put("result_value", resultVar);
        values.put("points_value", pointsVar);
        values.put("contest", 2);

        db.update(
                " tour",
                values,
                "_id= 10",
                null);
    }

    /**
     * Shared failure path for shacked, air, lip and cutback. The opponent still scores 0 to 4. The
     * trick layout is hidden for 3.5 s, until the runnable restores it.
     */
    private void wipeout() {
        RelativeLayout background = (RelativeLayout) findViewById(R.id.rootLayout);

        LinearLayout trickLayout = (LinearLayout) findViewById(R.id.trickLayout);

        //Your opponent takes advantage of your short memory
        Random rand = new Random(); //instance of random class
        int randomInt = rand.nextInt(opponentBoost);
        opponentsScore += randomInt;
        displayOpponentsScore(opponentsScore);
        //assign variables
        final ImageView youSuck = (ImageView) findViewById(R.id.yousuck);
        // Resource id 0 clears the background so the wipeout image stands alone. The runnable puts
        // the jaws drawable back.
        background.setBackgroundResource(0);
        youSuck.setVisibility(View.VISIBLE);
        trickLayout.setVisibility(View.GONE);

        //Sets visibility of youSuck back to invisible and
        // sets heat background to original image
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                youSuck.setVisibility(View.INVISIBLE);
                trickLayout.setVisibility(View.VISIBLE);
                background.setBackgroundResource(R.drawable.jaws);
            }
        }, 3500);

        Toast.makeText(getApplicationContext(), "YOU SUCK", Toast.LENGTH_SHORT).show();
        //a wipe out ends the wave
        movesLeft = -1;

    }

    /**
     * Returns the sum of the first six " stats" rows, read in the order the query returns them:
     * speed, stamina, strength, focus, balance, agility. Returns 0 when the cursor is
     * null or empty. The trick handlers call it on every press, so stat changes apply right away.
     * The call in onCreate discards the result.
     */
    public int displayDatabaseInfo() {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        String[] projection = {
                "_id",
                "name",
                "value"};

        Cursor cursor = db.query(
                " stats",
                projection,
                null,
                null,
                null,
                null,
                null);

        if (cursor != null && cursor.getCount() > 0) {
            // Every stat comes from the same "value" column. Only the row changes.
            int valueColumnIndex = cursor.getColumnIndex("value");

            cursor.moveToFirst(); //SELECT FIRST

            int scoreSpeed = cursor.getInt(valueColumnIndex);

            cursor.moveToNext(); //SELECT SECOND
            int scoreStamina = cursor.getInt(valueColumnIndex);

            cursor.moveToNext();
            int scoreStrength = cursor.getInt(valueColumnIndex);

            cursor.moveToNext();
            int scoreFocus = cursor.getInt(valueColumnIndex);

            cursor.moveToNext();
            int scoreBalance = cursor.getInt(valueColumnIndex);

            cursor.moveToNext();
            int scoreAgility = cursor.getInt(valueColumnIndex);

            int score = scoreSpeed + scoreStamina + scoreStrength + scoreFocus + scoreBalance + scoreAgility;

            cursor.close();

            final String TAG = "Speed stat";

            Log.v(TAG, "Speed state: " + scoreSpeed);

            final String TAG2 = "Stamina stat";

            Log.v(TAG2, "Stamina state: " + scoreStamina);

            return score;
        }
        return 0;
    }

    /**
     * Shows the yourScore field. The argument is not read.
     */
    public void displayYourScore(int score) {
        TextView displayTextView = (TextView) findViewById(R.id.your_score);
        displayTextView.setText(String.valueOf(yourScore));
    }

    /**
     * Shows the opponentsScore field. The argument is not read.
     */
    public void displayOpponentsScore(int score) {
        TextView displayTextView = (TextView) findViewById(R.id.opponents_score);
        displayTextView.setText(String.valueOf(opponentsScore));
    }

    /**
     * Shows the wavesLeft field. The argument is not read.
     */
    public void displayWavesLeft(int score) {
        TextView displayTextView = (TextView) findViewById(R.id.waves_left);
        displayTextView.setText(String.valueOf(wavesLeft));
    }

    /**
     * When float button is clicked
     */
    public void floater(View view) {
        RelativeLayout background = (RelativeLayout) findViewById(R.id.rootLayout);

        //Subtracts number of moves available until next wave
        movesLeft--;
        //find user rating
        //rating is a random number between 0 and 98 minus hero stats
        Random rand = new Random(); //instance of random class
        // The rating is 0 to 98 minus the stat sum. Lower is better, so higher stats make every
        // trick more likely to succeed. For example, a stat sum of 30 and a roll of 70 give 40.
        int randomInt = rand.nextInt(99);
        randomInt -= displayDatabaseInfo();

        final LinearLayout trickLayout = (LinearLayout) findViewById(R.id.trickLayout);
        //If rating is 89 or lower, you nailed it
        if (randomInt <= 89) {
            //calculate your points
            yourScore += 2;
            //your opponent gets randomInt points between 0 and 4
            Random random = new Random(); //instance of random class
            int randomInt2 = random.nextInt(opponentBoost);
            opponentsScore += randomInt2;
            //display your score
            displayYourScore(yourScore);
            //display your opponent's score
            displayOpponentsScore(opponentsScore);
            //assign variables
            final ImageView floaterImage = (ImageView) findViewById(R.id.floaterImage);
            // The background is cleared while floaterImage shows, and trickLayout is hidden for
            // 3.5 s.
            background.setBackgroundResource(0);
            floaterImage.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);

            Toast.makeText(getApplicationContext(), "NAILED IT!", Toast.LENGTH_SHORT).show();
            //Sets visibility of floaterImage back to invisible and
            // sets heat background to original image
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    floaterImage.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    background.setBackgroundResource(R.drawable.jaws);
                }
            }, 3500);
        }
        // Otherwise, you wiped out
        else {
            //your opponent gets randomInt points between 0 and 4
            Random random = new Random(); //instance of random class
            int randomInt2 = random.nextInt(opponentBoost);
            opponentsScore += randomInt2;
            displayOpponentsScore(opponentsScore);
            //assign variables
            final ImageView youSuck = (ImageView) findViewById(R.id.yousuck);
            background.setBackgroundResource(0);
            youSuck.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);

            //Sets visibility of youSuck back to invisible and
            // sets heat background to original image
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    youSuck.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    background.setBackgroundResource(R.drawable.jaws);
                }
            }, 3500);

            Toast.makeText(getApplicationContext(), "YOU SUCK", Toast.LENGTH_SHORT).show();
            //a wipe out ends the wave
            movesLeft = -1;
        }
        //if the wave is over, start the next one
        if (movesLeft <= 0) {
            waveOver();
        }
        //if The heat is over, display winner
        if (wavesLeft <= 0) {
            heatOver();
        }
    }

    /**
     * When shacked button is clicked
     */
    public void shacked(View view) {
        RelativeLayout background = (RelativeLayout) findViewById(R.id.rootLayout);

        //Subtracts number of moves available until next wave
        movesLeft--;

        //find user rating
        //rating is a random number between 0 and 98 minus hero stats
        Random rand = new Random(); //instance of random class
        int randomInt = rand.nextInt(99);
        randomInt -= displayDatabaseInfo();

        final LinearLayout trickLayout = (LinearLayout) findViewById(R.id.trickLayout);
        //If rating is 20 or lower, you nailed it
        if (randomInt <= 20) {
            //calculate your points
            yourScore += 5;
            //your opponent gets randomInt points between 0 and 4
            Random random = new Random(); //instance of random class
            int randomInt2 = random.nextInt(opponentBoost);
            opponentsScore += randomInt2;
            //display your score
            displayYourScore(yourScore);
            //display your opponent's score
            displayOpponentsScore(opponentsScore);
            //assign variables
            final ImageView shacked = (ImageView) findViewById(R.id.shackedImage);
            background.setBackgroundResource(0);
            shacked.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);

            Toast.makeText(getApplicationContext(), "NAILED IT!", Toast.LENGTH_SHORT).show();
            //Sets visibility of shackedImage back to invisible and
            // sets heat background to original image
            Handler handler = new Handler();
            // Shacked restores the layout after 3 s; the other tricks wait 3.5 s.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    shacked.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    background.setBackgroundResource(R.drawable.jaws);
                }
            }, 3000);
        }
        // Otherwise, you wiped out
        else {
            wipeout();
        }
        //if the wave is over, start the next one
        if (movesLeft <= 0) {
            waveOver();
        }
        //if The heat is over, display winner
        if (wavesLeft <= 0) {
            heatOver();
        }
    }

    /**
     * When air button is clicked
     */
    public void air(View view) {
        RelativeLayout background = (RelativeLayout) findViewById(R.id.rootLayout);

        //Subtracts number of moves available until next wave
        movesLeft--;

        //find user rating
        //rating is a random number between 0 and 98 minus hero stats
        Random rand = new Random(); //instance of random class
        int randomInt = rand.nextInt(99);
        randomInt -= displayDatabaseInfo();

        final LinearLayout trickLayout = (LinearLayout) findViewById(R.id.trickLayout);
        //If rating is 40 or lower, you nailed it
        if (randomInt <= 40) {
            //calculate your points
            yourScore += 4;
            //your opponent gets randomInt points between 0 and 4
            Random random = new Random(); //instance of random class
            int randomInt2 = random.nextInt(opponentBoost);
            opponentsScore += randomInt2;
            //display your score
            displayYourScore(yourScore);
            //display your opponent's score
            displayOpponentsScore(opponentsScore);
            //assign variables
            final ImageView airView = (ImageView) findViewById(R.id.airImage);
            background.setBackgroundResource(0);
            airView.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);

            Toast.makeText(getApplicationContext(), "NAILED IT!", Toast.LENGTH_SHORT).show();
            //Sets visibility of airView back to invisible and
            // sets heat background to original image
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    airView.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    background.setBackgroundResource(R.drawable.jaws);
                }
            }, 3500);
        }
        // Otherwise, you wiped out
        else {
            wipeout();
        }
        //if the wave is over, start the next one
        if (movesLeft <= 0) {
            waveOver();
        }
        //if The heat is over, display winner
        if (wavesLeft <= 0) {
            heatOver();
        }
    }

    /**
     * When lip button is clicked
     */
    public void lip(View view) {
        RelativeLayout background = (RelativeLayout) findViewById(R.id.rootLayout);

        //Subtracts number of moves available until next wave
        movesLeft--;

        //find user rating
        //rating is a random number between 0 and 98 minus hero stats
        Random rand = new Random(); //instance of random class
        int randomInt = rand.nextInt(99);
        randomInt -= displayDatabaseInfo();

        final LinearLayout trickLayout = (LinearLayout) findViewById(R.id.trickLayout);
        //If rating is 80 or lower, you nailed it
        if (randomInt <= 80) {
            //calculate your points
            yourScore += 2;
            //your opponent gets randomInt points between 0 and 4
            Random random = new Random(); //instance of random class
            int randomInt2 = random.nextInt(opponentBoost);
            opponentsScore += randomInt2;
            //display your score
            displayYourScore(yourScore);
            //display your opponent's score
            displayOpponentsScore(opponentsScore);
            //assign variables
            final ImageView lipView = (ImageView) findViewById(R.id.lipImage);
            background.setBackgroundResource(0);
            lipView.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);

            Toast.makeText(getApplicationContext(), "NAILED IT!", Toast.LENGTH_SHORT).show();
            //Sets visibility of lipView back to invisible and
            // sets heat background to original image
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    lipView.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    background.setBackgroundResource(R.drawable.jaws);
                }
            }, 3500);
        }
        // Otherwise, you wiped out
        else {
            wipeout();
        }
        //if the wave is over, start the next one
        if (movesLeft <= 0) {
            waveOver();
        }
        //if The heat is over, display winner
        if (wavesLeft <= 0) {
            heatOver();
        }
    }


    /**
     * When cutback button is clicked
     */
    public void cutback(View view) {
        // Cutback is the only trick that checks the wave end before rolling.
        RelativeLayout background = (RelativeLayout) findViewById(R.id.rootLayout);
        //Subtracts number of moves available until next wave
        movesLeft--;
        //If there are zero moves left, the wave is over
        boolean waveEnded = movesLeft <= 0;
        if (waveEnded) {
            wavesLeft--;
            displayWavesLeft(wavesLeft);
            //Set movesLeft for next wave
            movesLeft = new Random().nextInt(4);
        }

        //find user rating
        //rating is a random number between 0 and 98 minus hero stats
        Random rand = new Random(); //instance of random class
        int randomInt = rand.nextInt(99);
        randomInt -= displayDatabaseInfo();

        final LinearLayout trickLayout = (LinearLayout) findViewById(R.id.trickLayout);
        //If rating is 90 or lower, you nailed it
        if (randomInt <= 90) {
            //calculate your points
            yourScore += 1;
            //your opponent gets randomInt points between 0 and 4
            Random random = new Random(); //instance of random class
            int randomInt2 = random.nextInt(opponentBoost);
            opponentsScore += randomInt2;
            //display your score
            displayYourScore(yourScore);
            //display your opponent's score
            displayOpponentsScore(opponentsScore);
            //assign variables
            final ImageView cutbackImage = (ImageView) findViewById(R.id.cutbackImage);
            background.setBackgroundResource(0);
            cutbackImage.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);

            Toast.makeText(getApplicationContext(), "NAILED IT!", Toast.LENGTH_SHORT).show();
            //Sets visibility of cutbackImage back to invisible
            // sets heat background to original image
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    cutbackImage.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    background.setBackgroundResource(R.drawable.jaws);
                }
            }, 3500);
        }
        // Otherwise, you wiped out
        else {
            wipeout();
        }
        // movesLeft is tested again after the roll. A wipeout's -1, or a freshly drawn 0, ends the
        // wave here through waveOver, unless this tap already ended one above.
        if (movesLeft <= 0 && !waveEnded) {
            waveOver();
        }
        //if The heat is over, display winner
        if (wavesLeft <= 0) {
            heatOver();
        }
    }

}
