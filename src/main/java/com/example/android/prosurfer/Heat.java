/*
 * Runs one surf heat as an Android screen: each trick button rolls a random number against that
 * trick's threshold, and a hit adds points while a miss runs a wipeout. Every tap, hit or miss,
 * also adds a random amount to the opponent's score. The tricks share the state of the wave and
 * heat, so each one counts down movesLeft, then calls waveOver when the moves run out and heatOver
 * when no waves are left. The floater trick also reads the player's six stats from the SQLite
 * stats table and uses their total to lower its wipeout chance. When the heat ends, the winner is
 * shown and the app returns to the main activity after a delay.
 */
package com.example.android.prosurfer;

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

import com.example.android.prosurfer.data.StatsDBHelper;

import java.util.Random;

/**
 * Trick handlers such as floater and shacked take a View, so the layout can wire them to buttons
 * by onClick.
 */
public class Heat extends AppCompatActivity {

    /**
     * Created in onCreate; displayDatabaseInfo needs it, so that method must not run before
     * onCreate.
     */
    private StatsDBHelper mDbHelper;

    /**
     * Both opponent fields are read from the static fields of ChoseOpponent when the activity
     * object is built, so that screen must set them first.
     */
    String opponentName = ChoseOpponent.opponent;
    /**
     * Every tap passes this to Random.nextInt, which throws unless the value is positive; the
     * opponent then gains 0 to opponentBoost - 1 points per trick.
     */
    int opponentBoost = ChoseOpponent.opponentBoost;
    int yourScore = 0;
    int opponentsScore = 0;

    /**
     * The heat ends when this reaches 0, which takes five waves unless cutback ends some of them.
     */
    int wavesLeft = 5;
    /**
     * Starts at 0 to 6. At 0, the first trick takes it to -1 and ends the wave, so each wave still
     * gets at least one trick.
     */
    int movesLeft = new Random().nextInt(7);

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heat);

        mDbHelper = new StatsDBHelper(this);

        // Reads the stats once at start-up, which logs the speed and stamina values; floater reads
        // them again on every tap.
        displayDatabaseInfo();

        TextView opponentNameView =  findViewById(R.id.opponent_name);
        opponentNameView.setText(opponentName);

    }

    //decrease wave count and pick a new number of moves
    private void waveOver(){
        // Callers run this before their heatOver check, so the trick that ends the last wave takes
        // wavesLeft to 0 and ends the heat in the same tap.
        wavesLeft = wavesLeft -1;
        displayWavesLeft(wavesLeft);
        // Picks the move count for the next wave in the same range, 0 to 6, as the first wave.
        movesLeft = new Random().nextInt(7);
        Context context = getApplicationContext();
        CharSequence text = "Wave Over";
        int duration = Toast.LENGTH_SHORT;

        Toast toast = Toast.makeText(context, text, duration);
        toast.show();
    }

    //check who won, then go back to main activity
    private void heatOver(){
        Context context = getApplicationContext();
        // A tie falls through to the second test, so equal scores count as a loss.
        if(yourScore > opponentsScore){
            CharSequence text = "Heat Over, You WON!";
            int duration = Toast.LENGTH_SHORT;

            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
        }if(yourScore <= opponentsScore){
            CharSequence text = "Heat Over, You LOST!";
            int duration = Toast.LENGTH_SHORT;

            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
        }

        // Built outside the Runnable so the delayed code can use it, which is why it is final.
        final Intent homeIntent = new Intent(this, MainActivity.class);

        //waiting for toast to finish
        Handler handler = new Handler();
        // The 2900 ms delay lets the short toast finish before MainActivity starts and this screen
        // finishes. Until then, the guard at the top of each trick ignores further taps.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(homeIntent);
                finish();
            }
        }, 2900);

    }

    //here is the wipeout logic, rand score for opponent and end the current wave
    private void wipeout(){

        final RelativeLayout backg = (RelativeLayout) findViewById(R.id.rootLayout);
        final LinearLayout tricks = (LinearLayout) findViewById(R.id.trickLayout);

        Random rand = new Random();
        // The opponent still scores on a wipeout, by the same 0 to opponentBoost - 1 roll as on a
        // successful trick.
        int n = rand.nextInt(opponentBoost);
        opponentsScore += n;
        displayOpponentsScore(opponentsScore);

        final ImageView shack = (ImageView) findViewById(R.id.yousuck);
        //wipeout logic here if you fail
        backg.setBackgroundResource(0);
        // The wipeout image replaces the trick buttons for 3.5 seconds, longer than the one-second
        // image in floater's own wipeout branch.
        shack.setVisibility(View.VISIBLE);
        tricks.setVisibility(View.GONE);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                shack.setVisibility(View.INVISIBLE);
                tricks.setVisibility(View.VISIBLE);
                backg.setBackgroundResource(R.drawable.competebackground);
            }
        }, 3500);

        Context context = getApplicationContext();
        CharSequence text = "YOU SUCK";
        int duration = Toast.LENGTH_SHORT;

        Toast toast = Toast.makeText(context, text, duration);
        toast.show();

        // Setting -1 makes the caller's movesLeft <= 0 check end the wave, whatever moves were
        // left.
        movesLeft = -1;

    }

    //total score calculated from database
    public int displayDatabaseInfo() {
        // Create and/or open a database to read from it
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        // Get everything from stats table
        Cursor cursor = db.query(" stats", // The table to query
                new String[]{"_id", "name", "value"}, // The columns to return
                null, // The columns for the WHERE clause
                null, // The values for the WHERE clause
                null, // Don't group the rows
                null, // Don't filter by row groups
                null); // The sort order

        // Go to the top row, then read one stat per row
        cursor.moveToFirst();

        // get stats
        int speedVal = cursor.getInt(cursor.getColumnIndex("value"));
        // Rows are read in the order the query returns them, with no sort. The first six are taken
        // as speed, stamina, power, focus, balance and agility, so the table must hold at
        // least six rows.
        cursor.moveToNext();
        // Each moveToNext comes before its read, so a table with fewer rows leaves the cursor past
        // the end and the getInt call fails.
        int stamVal = cursor.getInt(cursor.getColumnIndex("value"));
        cursor.moveToNext();
        int powerVal = cursor.getInt(cursor.getColumnIndex("value"));
        cursor.moveToNext();
        int focVal = cursor.getInt(cursor.getColumnIndex("value"));
        cursor.moveToNext();
        int balVal = cursor.getInt(cursor.getColumnIndex("value"));
        cursor.moveToNext();
        int agiVal = cursor.getInt(cursor.getColumnIndex("value"));
        // The sum is what floater takes off its roll; for example, six stats of 1 give 6.
        int totalStats = agiVal + balVal + focVal + powerVal + stamVal + speedVal;
        // The cursor is closed once all six values are read.
        cursor.close();

        Log.v("Speed stat", "Speed state: " + speedVal);
        Log.v("Stamina stat", "Stamina state: " + stamVal);

        return totalStats;
    }


    /**
     * Method that displays the score to xml
     */
    public void displayYourScore(int score) {
        TextView scoreView = findViewById(R.id.your_score);
        // Shows the yourScore field rather than the argument. Each caller passes that same field,
        // so the two agree.
        scoreView.setText(String.valueOf(yourScore));
    }

    /**
     * Method that displays the score to xml
     */
    public void displayOpponentsScore(int score) {
        TextView scoreView = findViewById(R.id.opponents_score);
        // Like displayYourScore, this shows the opponentsScore field.
        scoreView.setText(String.valueOf(opponentsScore));
    }

    /**
     * Method that displays the wavesLeft to xml
     */
    public void displayWavesLeft(int mWaves) {
        TextView wavesLeftView = findViewById(R.id.waves_left);
        // Shows the wavesLeft field; waveOver and cutback update the field before they call this.
        wavesLeftView.setText(String.valueOf(wavesLeft));
    }


    /**
     * A floater is the only trick whose wipeout chance depends on the player's stats, and a
     * success is worth 2 points.
     */
    public void floater(View view) {
        // A tap after the last wave, while the result shows, plays no trick.
        if(wavesLeft <= 0) return;
        final RelativeLayout backg = (RelativeLayout) findViewById(R.id.rootLayout);

        // The move is counted before the roll, so a wipeout, which sets -1, and a normal use of
        // the last move both end the wave below.
        movesLeft = movesLeft -1;
        // Queries the database on every tap, so stat changes made elsewhere take effect on the
        // next floater.
        int stats = displayDatabaseInfo();
        Random rand = new Random();
        // For example, with stats totalling 5, only rolls of 95 to 98 give n - stats above 89,
        // which is 4 of the 99 values.
        int n = rand.nextInt(99);
        final LinearLayout tricks = (LinearLayout) findViewById(R.id.trickLayout);

        // n runs from 0 to 98, and the stat total is taken off the roll as in the tour heats, so
        // with stats of 0 only n of 90 or more is a wipeout, and stats of 9 or more never are.
        if((n - stats) > 89) {

            //rand score for opponent
            Random rand2 = new Random();
            // The opponent scores in this wipeout branch too.
            int n2 = rand2.nextInt(opponentBoost);
            opponentsScore += n2;
            displayOpponentsScore(opponentsScore);

            final ImageView shack = (ImageView) findViewById(R.id.yousuck);
            //wipeout logic here if you fail
            backg.setBackgroundResource(0);
            shack.setVisibility(View.VISIBLE);
            tricks.setVisibility(View.GONE);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    shack.setVisibility(View.INVISIBLE);
                    tricks.setVisibility(View.VISIBLE);
                    backg.setBackgroundResource(R.drawable.competebackground);
                }
            }, 1000);

            Context context = getApplicationContext();
            CharSequence text = "YOU SUCK";
            int duration = Toast.LENGTH_SHORT;

            Toast toast = Toast.makeText(context, text, duration);
            toast.show();

            // Same effect as in wipeout: the wave ends at the check below.
            movesLeft = -1;

        } else {
            //add points here if successful
            yourScore = yourScore +2;
            //rand score for opponent
            Random rand2 = new Random();
            int n2 = rand2.nextInt(opponentBoost);
            opponentsScore += n2;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            final ImageView shack = (ImageView) findViewById(R.id.floaterImage);
            backg.setBackgroundResource(0);
            shack.setVisibility(View.VISIBLE);
            tricks.setVisibility(View.GONE);
            Context context = getApplicationContext();
            CharSequence text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;

            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    shack.setVisibility(View.INVISIBLE);
                    tricks.setVisibility(View.VISIBLE);
                    backg.setBackgroundResource(R.drawable.competebackground);
                }
            }, 1000);


        }

        // Runs after either branch, so the wave can end on a trick that succeeds as well as on a
        // wipeout.
        if(movesLeft <= 0) {
            waveOver();
        }
        // Kept as a separate check after waveOver so that the last wave ending also ends the heat.
        if(wavesLeft <= 0) {
            heatOver();
        }
    }

    /**
     * A successful shacked trick is worth 5 points, the most of any trick, but has the highest
     * wipeout risk after floater's stat-based roll.
     */
    public void shacked(View view) {
        // Ignores taps after the last wave while heatOver's delay runs, as in floater.
        if(wavesLeft <= 0) return;
        final RelativeLayout backg = (RelativeLayout) findViewById(R.id.rootLayout);

        movesLeft = movesLeft -1;
        Random rand = new Random();
        // n runs from 0 to 98, so the 0 to 20 range that succeeds covers 21 of the 99 values,
        // about 21 percent.
        int n = rand.nextInt(99);
        final LinearLayout tricks = (LinearLayout) findViewById(R.id.trickLayout);

        // A miss hands off to wipeout, which scores the opponent, shows the image and sets
        // movesLeft to -1.
        if(n > 20) {
            wipeout();
        } else {
            //add points here if successful
            yourScore = yourScore +5;
            //rand score for opponent
            Random rand2 = new Random();
            // The opponent also scores on a success, so the gap closes only by the difference
            // between the trick's points and this roll.
            int n2 = rand2.nextInt(opponentBoost);
            opponentsScore += n2;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            final ImageView shack = (ImageView) findViewById(R.id.shackedImage);
            backg.setBackgroundResource(0);
            shack.setVisibility(View.VISIBLE);
            tricks.setVisibility(View.GONE);
            Context context = getApplicationContext();
            CharSequence text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;

            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    shack.setVisibility(View.INVISIBLE);
                    tricks.setVisibility(View.VISIBLE);
                    backg.setBackgroundResource(R.drawable.competebackground);
                }
            }, 3000);


        }

        if(movesLeft <= 0) {
            waveOver();
        }
        if(wavesLeft <= 0) {
            heatOver();
        }
    }
    /**
     * An air is worth 4 points and succeeds on rolls 0 to 40, which is 41 of the 99 values.
     */
    public void air(View view) {
        if(wavesLeft <= 0) return;
        final RelativeLayout backg = (RelativeLayout) findViewById(R.id.rootLayout);

        movesLeft = movesLeft -1;
        Random rand = new Random();
        int n = rand.nextInt(99);
        final LinearLayout tricks = (LinearLayout) findViewById(R.id.trickLayout);

        // The threshold sets the risk: air wipes out on 58 of the 99 values, lip on 18 and cutback
        // on 8.
        if(n > 40) {
            wipeout();
        } else {
            //add points here if successful
            yourScore = yourScore +4;
            //rand score for opponent
            Random rand2 = new Random();
            int n2 = rand2.nextInt(opponentBoost);
            opponentsScore += n2;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            final ImageView shack = (ImageView) findViewById(R.id.airImage);
            backg.setBackgroundResource(0);
            shack.setVisibility(View.VISIBLE);
            tricks.setVisibility(View.GONE);
            Context context = getApplicationContext();
            CharSequence text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;

            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    shack.setVisibility(View.INVISIBLE);
                    tricks.setVisibility(View.VISIBLE);
                    backg.setBackgroundResource(R.drawable.competebackground);
                }
            }, 1000);


        }

        if(movesLeft <= 0) {
            waveOver();
        }
        if(wavesLeft <= 0) {
            heatOver();
        }
    }

    /**
     * A lip trick is worth 2 points, like a floater, but succeeds on a fixed 81 of 99 rolls
     * whatever the stats.
     */
    public void lip(View view) {
        if(wavesLeft <= 0) return;
        final RelativeLayout backg = (RelativeLayout) findViewById(R.id.rootLayout);

        movesLeft = movesLeft -1;
        Random rand = new Random();
        int n = rand.nextInt(99);
        final LinearLayout tricks = (LinearLayout) findViewById(R.id.trickLayout);

        // Rolls of 81 to 98 wipe out.
        if(n > 80) {
            wipeout();
        } else {
            //add points here if successful
            yourScore = yourScore +2;
            //rand score for opponent
            Random rand2 = new Random();
            int n2 = rand2.nextInt(opponentBoost);
            opponentsScore += n2;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            final ImageView shack = (ImageView) findViewById(R.id.lipImage);
            backg.setBackgroundResource(0);
            shack.setVisibility(View.VISIBLE);
            tricks.setVisibility(View.GONE);
            Context context = getApplicationContext();
            CharSequence text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;

            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    shack.setVisibility(View.INVISIBLE);
                    tricks.setVisibility(View.VISIBLE);
                    backg.setBackgroundResource(R.drawable.competebackground);
                }
            }, 1000);


        }

        if(movesLeft <= 0) {
            waveOver();
        }
        if(wavesLeft <= 0) {
            heatOver();
        }
    }

    /**
     * A cutback is worth 1 point and is the safest trick, wiping out only on rolls 91 to 98.
     */
    public void cutback(View view) {
        if(wavesLeft <= 0) return;
        final RelativeLayout backg = (RelativeLayout) findViewById(R.id.rootLayout);

        movesLeft = movesLeft -1;
        // cutback ends the wave itself and picks 0 to 3 moves rather than 0 to 6. If that draws 0,
        // or the trick wipes out, waveEnded keeps the check below from ending a second wave.
        boolean waveEnded = movesLeft <= 0;
        if(waveEnded) {
            wavesLeft = wavesLeft -1;
            displayWavesLeft(wavesLeft);
            // For example, if a wave starts with movesLeft 1, a cutback drops it to 0, ends the
            // wave here and picks 0 to 3 moves for the next one. Unlike waveOver, this path shows
            // no "Wave Over" toast.
            movesLeft = new Random().nextInt(4);
        }
        Random rand = new Random();
        int n = rand.nextInt(99);
        final LinearLayout tricks = (LinearLayout) findViewById(R.id.trickLayout);

        // If the wave was not already ended above, a wipeout here sets movesLeft to -1, and the
        // check below then ends the wave through waveOver.
        if(n > 90) {
            wipeout();
        } else {
            //add points here if successful
            yourScore = yourScore +1;
            //rand score for opponent
            Random rand2 = new Random();
            int n2 = rand2.nextInt(opponentBoost);
            opponentsScore += n2;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            final ImageView shack = (ImageView) findViewById(R.id.cutbackImage);
            backg.setBackgroundResource(0);
            shack.setVisibility(View.VISIBLE);
            tricks.setVisibility(View.GONE);
            Context context = getApplicationContext();
            CharSequence text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;

            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    shack.setVisibility(View.INVISIBLE);
                    tricks.setVisibility(View.VISIBLE);
                    backg.setBackgroundResource(R.drawable.competebackground);
                }
            }, 1000);


        }

        // The heat check below still runs when the wave was ended above, so a cutback that uses
        // the last wave's last move ends the heat.
        if(movesLeft <= 0 && !waveEnded) {
            waveOver();
        }
        if(wavesLeft <= 0) {
            heatOver();
        }
    }




}
