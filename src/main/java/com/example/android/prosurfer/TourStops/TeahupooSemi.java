/*
 * Runs one surf heat at Teahupoo against one of four randomly chosen opponents, scored by taps on
 * trick buttons. Each trick handler spends a move, rolls 0..98, subtracts the player's stat total
 * read from the stats table, and compares the result with that trick's threshold. A landed trick
 * adds to yourScore, while a failure shows the wipeout image and ends the wave; either way the
 * opponent gains 0 to 4 points. When moves run out, waveOver spends a wave. When no waves are
 * left, heatOver sends a winner to TeahupooFinal, or records a loss in the tour and standings
 * tables before opening TeahupooResult.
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

public class TeahupooSemi extends AppCompatActivity {
    /**
     * 0..3, and it picks the opponent name in onCreate and the opponent's bonus in heatOver.
     */
    int randomOpponent = new Random().nextInt(4);
    /**
     * Running heat totals: yourScore grows only when a trick lands, while opponentsScore grows on
     * every tap, landed or not.
     */
    int yourScore = 0;
    int opponentsScore = 0;
    /**
     * Waves in the heat; waveOver and cutback decrement it, and each trick handler calls heatOver
     * once it is 0 or less.
     */
    int wavesLeft = 5;
    /**
     * Taps left on the current wave, 0..6 from nextInt(7). A start value of 0 means the first tap
     * drops it to -1 and ends the wave at once; a failed trick sets it to -1 to force the same.
     */
    int movesLeft = new Random().nextInt(7);
    /**
     * Exclusive bound for the opponent's per-tap roll, so each tap adds 0 to 4 to opponentsScore.
     */
    int opponentBoost = 5;
    /**
     * Result of this stop, set only in the loss branch of heatOver and then handed to
     * insertResult.
     */
    int points;
    String opponentName;
    int place;

    /**
     * New season totals for the eleven standings rows, computed from the ContestResults values in
     * heatOver's loss branch and written by updateStandings; they stay 0 until then.
     */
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

    // Database helper that will provide us access to the database
    private StatsDBHelper mDbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heat);

        // set background
        RelativeLayout rl = (RelativeLayout) findViewById(R.id.rootLayout);
        rl.setBackgroundResource(R.drawable.teahupoo);

        // The helper has to exist before displayDatabaseInfo reads through it; the sum returned
        // here is discarded, and the trick handlers query it again on every tap.
        mDbHelper = new StatsDBHelper(this);
        displayDatabaseInfo();

        // randomOpponent is 0..3, so exactly one branch sets opponentName; heatOver uses the same
        // value to decide who gets the +7.
        if(randomOpponent==0){
            opponentName = "Will Julian";}

        if(randomOpponent==1){
            opponentName = "Italy Lamborghini";}

        if(randomOpponent==2){
            opponentName = "Khloe Madero";}

        if(randomOpponent==3){
            opponentName = "Jessie Blackstone";}

        TextView OpponentsName = (TextView) findViewById(R.id.opponent_name);
        OpponentsName.setText(opponentName);

        TextView contestName = (TextView) findViewById(R.id.contest_name);
        contestName.setText("Teahupo'o Semifinals");
    }

    /**
     * Spends one wave, shows the new count and rolls 0..6 taps for the next wave. A roll of 0
     * means the next tap ends that wave as well. The wavesLeft check is left to the calling
     * handler, which runs it right after.
     */
    private void waveOver() {
        wavesLeft--;
        displayWavesLeft(wavesLeft);
        movesLeft = new Random().nextInt(7);
        Context context =   getApplicationContext();
        String text = "Wave Over";
        int duration = Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(context,text,duration);
        toast.show();
    }

    /**
     * Writes each season total into the AIPoints column of one AI row: _id 1 jimPoints, 2
     * gabrielPoints, 3 jimmyPoints, 4 yourPoints, 5 jessiePoints, 6 khloePoints, 7 italyPoints, 8
     * willPoints, 9 jeremyPoints, 10 jacobPoints, 11 wadePoints. It reads only the fields, so
     * heatOver must fill them first or zeros are written.
     */
    public void updateStandings(){

        // Gets the database in write mode
        SQLiteDatabase db = new AIDBHelper(this).getWritableDatabase();

        // Create a ContentValues object where column names are the keys,
        // and the AI points are the values.
        ContentValues values = new ContentValues();
        values.put("AIPoints", jimPoints);

// Which row to update, based on the ID
        String selection = "_id= 1";

        db.update(
                " AI",
                values,
                selection,
                null);

        // Create a ContentValues object where column names are the keys,
        // and the AI points are the values.
        ContentValues values2 = new ContentValues();
        values2.put("AIPoints", gabrielPoints);

// Which row to update, based on the ID
        String selection2 = "_id= 2";

        db.update(
                " AI",
                values2,
                selection2,
                null);

        // Create a ContentValues object where column names are the keys,
        // and the AI points are the values.
        ContentValues values3 = new ContentValues();
        values3.put("AIPoints", jimmyPoints);

// Which row to update, based on the ID
        String selection3 = "_id= 3";

        db.update(
                " AI",
                values3,
                selection3,
                null);

        // Create a ContentValues object where column names are the keys,
        // and the AI points are the values.
        ContentValues values4 = new ContentValues();
        values4.put("AIPoints", yourPoints);

// Which row to update, based on the ID
        String selection4 = "_id= 4";

        db.update(
                " AI",
                values4,
                selection4,
                null);

        // values4 is reused from here on; put replaces its AIPoints entry each time, so every
        // update carries only the value just set.
        values4.put("AIPoints", jessiePoints);
        String selection5 = "_id= 5";
        db.update(
                " AI",
                values4,
                selection5,
                null);

        values4.put("AIPoints", khloePoints);
        String selection6 = "_id= 6";
        db.update(
                " AI",
                values4,
                selection6,
                null);

        values4.put("AIPoints", italyPoints);
        String selection7 = "_id= 7";
        db.update(
                " AI",
                values4,
                selection7,
                null);

        values4.put("AIPoints", willPoints);
        String selection8 = "_id= 8";
        db.update(
                " AI",
                values4,
                selection8,
                null);

        values4.put("AIPoints", jeremyPoints);
        String selection9 = "_id= 9";
        db.update(
                " AI",
                values4,
                selection9,
                null);

        values4.put("AIPoints", jacobPoints);
        String selection10 = "_id= 10";
        db.update(
                " AI",
                values4,
                selection10,
                null);

        values4.put("AIPoints", wadePoints);
        String selection11 = "_id= 11";
        db.update(
                " AI",
                values4,
                selection11,
                null);

    }

    /**
     * Decides the heat once wavesLeft is 0 or less. Only a strictly higher score wins. A tie takes
     * the loss branch, which records the stop and the season points before leaving this screen.
     */
    private void heatOver() {

        Context context =   getApplicationContext();

        if(yourScore>opponentsScore) {
            String text = "Heat Over, You WON!";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context,text,duration);
            toast.show();
            // The win path writes nothing to the databases before opening TeahupooFinal, and
            // finish removes this heat from the back stack.
            startActivity(new Intent(this, TeahupooFinal.class));
            finish();
        }
        if(yourScore<=opponentsScore){
            String text2 = "Heat Over, You LOST!";
            points = 5;
            place = 6;
            // On a loss the player finishes 6th with 5 points. The player's standing is stored as
            // AI row 4, so it builds on AIYourPoints.
            yourPoints = ContestResults.AIYourPoints + points;
            // Fixed gains for surfers outside this heat: jim +5, gabriel +10, jimmy +1, and
            // jeremy, jacob and wade +1 each just below.
            jimPoints = ContestResults.AIJimPoints + 5;
            gabrielPoints = ContestResults.AIGabrielPoints + 10;
            jimmyPoints = ContestResults.AIJimmyPoints + 1;
            // Of the four possible opponents, the one met in this heat gets +7 and the other three
            // get +5. Example: randomOpponent 2 gives khloePoints +7 and italyPoints, willPoints
            // and jessiePoints +5 each.
            if (randomOpponent==1){
            italyPoints = ContestResults.AIItalyPoints + 7;
            khloePoints = ContestResults.AIKhloePoints + 5;
            willPoints = ContestResults.AIWillPoints + 5;
            jessiePoints = ContestResults.AIJessiePoints + 5;}
            jeremyPoints = ContestResults.AIJeremyPoints + 1;
            jacobPoints = ContestResults.AIJacobPoints + 1;
            wadePoints = ContestResults.AIWadePoints + 1;
            if (randomOpponent==0){
                willPoints = ContestResults.AIWillPoints +7;
                italyPoints = ContestResults.AIItalyPoints + 5;
                khloePoints = ContestResults.AIKhloePoints + 5;
                jessiePoints = ContestResults.AIJessiePoints + 5;}
            if (randomOpponent==2){
                khloePoints = ContestResults.AIKhloePoints + 7;
                italyPoints = ContestResults.AIItalyPoints + 5;
                willPoints = ContestResults.AIWillPoints + 5;
                jessiePoints = ContestResults.AIJessiePoints + 5;}
            if (randomOpponent==3){
                jessiePoints = ContestResults.AIJessiePoints + 7;
                italyPoints = ContestResults.AIItalyPoints + 5;
                willPoints = ContestResults.AIWillPoints + 5;
                khloePoints = ContestResults.AIKhloePoints + 5;}
            // Both database writes finish here, before the delayed screen switch is even posted.
            insertResult(place, points);
            updateStandings();
            int duration2 = Toast.LENGTH_SHORT;
            Toast toast2 = Toast.makeText(context,text2,duration2);
            toast2.show();
            final Intent TeahupooResult = new Intent(this, TeahupooResult.class);
            // The Handler posts to the thread running this click, so for 2900 ms the heat screen
            // and its toast stay up before finish closes it and TeahupooResult opens.
            Handler handler = new Handler();
            Runnable r = new Runnable() {
                public void run() {
                    finish();
                    startActivity(TeahupooResult);
                }
            };
            handler.postDelayed(r, 2900);

        }

    }

    /**
     * Updates tour row 6 with the stop name, place, points and contest 2, then sets contest to 1
     * on row 7. Both are updates, so rows that do not exist are left absent rather than created.
     */
    public void insertResult(int finalResult, int points){

// Gets the database in write mode
        SQLiteDatabase db = new TourDBHelper(this).getWritableDatabase();

        // Create a ContentValues object where column names are the keys,
        // and the contest result is the values.
        ContentValues values = new ContentValues();
        values.put("stop_name", "Teahupoo");
        values.put("result_value", finalResult);
        values.put("points_value", points);
        values.put("contest", 2);

// Which row to update, based on the ID
        String selection = "_id= 6";

        db.update(
                " tour",
                values,
                selection,
                null);

        // Mark the next tour stop as the current contest
        ContentValues values2 = new ContentValues();
        values2.put("contest", 1);

// Which row to update, based on the ID
        String selection2 = "_id= 7";

        db.update(
                " tour",
                values2,
                selection2,
                null);
    }

    /**
     * Failure path shared by shacked, air, lip and cutback; floater repeats the same steps inline.
     * The wipeout image replaces the trick buttons for 3500 ms. Setting movesLeft to -1 comes
     * after the caller's decrement, so the caller's movesLeft check ends the wave on this tap.
     */
    private void wipeout() {
        final RelativeLayout rl = (RelativeLayout) findViewById(R.id.rootLayout);

        final LinearLayout ll = (LinearLayout) findViewById(R.id.trickLayout);
        // The opponent still scores on a wipeout, 0 to 4 points.
        int opponentPoints = new Random().nextInt(opponentBoost);
        opponentsScore = opponentsScore + opponentPoints;
        displayOpponentsScore(opponentsScore);
        final ImageView youSuck = (ImageView) findViewById(R.id.yousuck);
        // Background is cleared while the image shows; the Runnable restores the teahupoo drawable
        // along with the buttons.
        rl.setBackgroundResource(0);
        youSuck.setVisibility(View.VISIBLE);
        ll.setVisibility(View.GONE);

        Handler handler = new Handler();
        Runnable r = new Runnable() {
            public void run() {
                youSuck.setVisibility(View.INVISIBLE);
                ll.setVisibility(View.VISIBLE);
                rl.setBackgroundResource(R.drawable.teahupoo);
            }
        };
        handler.postDelayed(r, 3500);
        Context context =   getApplicationContext();
        String text = "YOU SUCK";
        int duration = Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(context,text,duration);
        toast.show();
        movesLeft = -1;
    }

    /**
     * Returns the sum of the value column over the first six rows the unsorted stats query yields,
     * or 0 when the cursor is null or empty. The trick handlers subtract this from their roll, so
     * a larger total makes every trick more likely to land.
     */
    public int displayDatabaseInfo() {
        // Create and/or open a database to read from it
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        // Create a cursor to read the id, name and value of every stat
        Cursor cursor = db.query(" stats", new String[]{"_id", "name", "value"}, null, null, null, null, null);
        // Sum the values of the six stat rows
        if (cursor != null && cursor.getCount() > 0) {
            // Each moveToNext steps one row in cursor order; the sixth value is added straight
            // into the total without a name.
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
            int totalStats = speed + stamina + strength + focus + balance + cursor.getInt(cursor.getColumnIndex("value"));
            cursor.close();

            // Only the first two stats are logged.
            Log.v("Speed stat", "Speed state: " + speed);
            Log.v("Stamina stat", "Stamina state: " + stamina);
            return totalStats;
        } else {
            return 0;
        }
    }

    /**
     * Shows the yourScore field rather than the argument, so the field has to be updated before
     * the call.
     */
    public void displayYourScore(int score){
        TextView record = (TextView) findViewById(R.id.your_score);
        record.setText(String.valueOf(yourScore));
    }

    /**
     * Text comes from the opponentsScore field, not the argument.
     */
    public void displayOpponentsScore(int score){
        TextView record = (TextView) findViewById(R.id.opponents_score);
        record.setText(String.valueOf(opponentsScore));
    }

    /**
     * Text comes from the wavesLeft field, not the argument.
     */
    public void displayWavesLeft(int score){
        TextView record = (TextView) findViewById(R.id.waves_left);
        record.setText(String.valueOf(wavesLeft));
    }


    /**
     * Widest window after cutback: lands when roll minus stat total is at most 89, for +2.
     * Example: with a total of 0, rolls 0..89 land and 90..98 fail; with a total of 9 or more
     * every roll lands.
     */
    public void floater(View view) {

        final RelativeLayout rl = (RelativeLayout) findViewById(R.id.rootLayout);

        movesLeft--;
        // nextInt(99) yields 0..98.
        int chanceNails = new Random().nextInt(99);
        final LinearLayout ll = (LinearLayout) findViewById(R.id.trickLayout);

        if(chanceNails-displayDatabaseInfo()<=89){
            yourScore = yourScore + 2;
            int opponentPoints = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore + opponentPoints;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            final ImageView imageView = (ImageView) findViewById(R.id.floaterImage);
            rl.setBackgroundResource(0);
            imageView.setVisibility(View.VISIBLE);
            ll.setVisibility(View.GONE);

            Context context =   getApplicationContext();
            String text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context,text,duration);
            toast.show();

            Handler handler = new Handler();
            Runnable r = new Runnable() {
                public void run() {
                    imageView.setVisibility(View.INVISIBLE);
                    ll.setVisibility(View.VISIBLE);
                    rl.setBackgroundResource(R.drawable.teahupoo);
                }
            };
            handler.postDelayed(r, 3500);

        }else{
            int opponentPoints = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore + opponentPoints;
            displayOpponentsScore(opponentsScore);
            final ImageView youSuck = (ImageView) findViewById(R.id.yousuck);
            rl.setBackgroundResource(0);
            youSuck.setVisibility(View.VISIBLE);
            ll.setVisibility(View.GONE);

            Handler handler = new Handler();
            Runnable r = new Runnable() {
                public void run() {
                    youSuck.setVisibility(View.INVISIBLE);
                    ll.setVisibility(View.VISIBLE);
                    rl.setBackgroundResource(R.drawable.teahupoo);
                }
            };
            handler.postDelayed(r, 3500);
            Context context =   getApplicationContext();
            String text = "YOU SUCK";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context,text,duration);
            toast.show();
            // Forces the wave end below on this same tap, as wipeout does.
            movesLeft = -1;
        }

        // The wave check runs before the heat check, so the wave spent on this tap is already
        // counted when wavesLeft is tested.
        if(movesLeft<=0){
            waveOver();
        }

        if(wavesLeft<=0){
            heatOver();
        }
    }

    /**
     * Hardest and richest trick: lands when roll minus stat total is at most 20, for +5. Example:
     * total 30 and roll 45 give 15, which lands; roll 60 gives 30 and wipes out.
     */
    public void shacked(View view) {
        final RelativeLayout rl = (RelativeLayout) findViewById(R.id.rootLayout);

        movesLeft--;
        int chanceNails = new Random().nextInt(99);
        final LinearLayout ll = (LinearLayout) findViewById(R.id.trickLayout);

        if(chanceNails-displayDatabaseInfo()<=20){
            yourScore = yourScore + 5;
            int opponentPoints = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore + opponentPoints;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            final ImageView imageView = (ImageView) findViewById(R.id.shackedImage);
            rl.setBackgroundResource(0);
            imageView.setVisibility(View.VISIBLE);
            ll.setVisibility(View.GONE);

            Context context =   getApplicationContext();
            String text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context,text,duration);
            toast.show();

            Handler handler = new Handler();
            Runnable r = new Runnable() {
                public void run() {
                    imageView.setVisibility(View.INVISIBLE);
                    ll.setVisibility(View.VISIBLE);
                    rl.setBackgroundResource(R.drawable.teahupoo);
                }
            };
            // The shacked image stays up 3000 ms, shorter than the other tricks' 3500 ms.
            handler.postDelayed(r, 3000);

        }else{

            wipeout();

        }

        if(movesLeft<=0){
            waveOver();
        }

        if(wavesLeft<=0){
            heatOver();
        }
    }

    /**
     * Lands when roll minus stat total is at most 40, for +4; otherwise wipeout ends the wave.
     * Example: total 10 and roll 50 give 40, which just lands.
     */
    public void air(View view) {
        final RelativeLayout rl = (RelativeLayout) findViewById(R.id.rootLayout);

        movesLeft--;
        int chanceNails = new Random().nextInt(99);
        final LinearLayout ll = (LinearLayout) findViewById(R.id.trickLayout);

        if(chanceNails-displayDatabaseInfo()<=40){
            yourScore = yourScore + 4;
            int opponentPoints = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore + opponentPoints;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            final ImageView imageView = (ImageView) findViewById(R.id.airImage);
            rl.setBackgroundResource(0);
            imageView.setVisibility(View.VISIBLE);
            ll.setVisibility(View.GONE);

            Context context =   getApplicationContext();
            String text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context,text,duration);
            toast.show();

            Handler handler = new Handler();
            Runnable r = new Runnable() {
                public void run() {
                    imageView.setVisibility(View.INVISIBLE);
                    ll.setVisibility(View.VISIBLE);
                    rl.setBackgroundResource(R.drawable.teahupoo);
                }
            };
            handler.postDelayed(r, 3500);

        }else{

            wipeout();

        }

        if(movesLeft<=0){
            waveOver();
        }

        if(wavesLeft<=0){
            heatOver();
        }
    }

    /**
     * Same flow as air with a window of 80 and +2 points; with a stat total of 0, rolls 0..80
     * land, 81 of the 99.
     */
    public void lip(View view) {
        final RelativeLayout rl = (RelativeLayout) findViewById(R.id.rootLayout);

        movesLeft--;
        final int chanceNails = new Random().nextInt(99);
        final LinearLayout ll = (LinearLayout) findViewById(R.id.trickLayout);

        if(chanceNails-displayDatabaseInfo()<=80){
            yourScore = yourScore + 2;
            int opponentPoints = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore + opponentPoints;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            final ImageView imageView = (ImageView) findViewById(R.id.lipImage);
            rl.setBackgroundResource(0);
            imageView.setVisibility(View.VISIBLE);
            ll.setVisibility(View.GONE);

            Context context =   getApplicationContext();
            String text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context,text,duration);
            toast.show();

            Handler handler = new Handler();
            Runnable r = new Runnable() {
                public void run() {
                    imageView.setVisibility(View.INVISIBLE);
                    ll.setVisibility(View.VISIBLE);
                    rl.setBackgroundResource(R.drawable.teahupoo);
                }
            };
            handler.postDelayed(r, 3500);

        }else{

            wipeout();

        }

        if(movesLeft<=0){
            waveOver();
        }

        if(wavesLeft<=0){
            heatOver();
        }
    }

    /**
     * Safest trick: +1 when roll minus stat total is at most 90, so with a total of 8 or more
     * every roll lands.
     */
    public void cutback(View view) {
        final RelativeLayout rl = (RelativeLayout) findViewById(R.id.rootLayout);

        movesLeft--;
        // Cutback ends the wave here, before rolling, and rerolls moves in 0..3 instead of 0..6.
        // If the reroll is 0, the check below skips waveOver, so one tap takes one wave.
        boolean waveEnded = movesLeft <= 0;
        if(waveEnded){
            wavesLeft--;
            displayWavesLeft(wavesLeft);
            movesLeft = new Random().nextInt(4);
        }
        int chanceNails = new Random().nextInt(99);
        final LinearLayout ll = (LinearLayout) findViewById(R.id.trickLayout);

        // Example: total 0 and roll 95 give 95, above 90, so wipeout runs.
        if(chanceNails-displayDatabaseInfo()<=90){
            yourScore = yourScore + 1;
            int opponentPoints = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore + opponentPoints;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            final ImageView imageView = (ImageView) findViewById(R.id.cutbackImage);
            rl.setBackgroundResource(0);
            imageView.setVisibility(View.VISIBLE);
            ll.setVisibility(View.GONE);

            Context context =   getApplicationContext();
            String text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context,text,duration);
            toast.show();

            Handler handler = new Handler();
            Runnable r = new Runnable() {
                public void run() {
                    imageView.setVisibility(View.INVISIBLE);
                    ll.setVisibility(View.VISIBLE);
                    rl.setBackgroundResource(R.drawable.teahupoo);
                }
            };
            handler.postDelayed(r, 3500);

        }else{

            // After a wave-ending cutback, the -1 set by wipeout is not acted on below, so the
            // next tap drops it further and ends the freshly rolled wave.
            wipeout();

        }

        if(movesLeft<=0 && !waveEnded){
            waveOver();
        }

        if(wavesLeft<=0){
            heatOver();
        }
    }
}
