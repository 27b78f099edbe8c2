/*
 * Plays one semifinal heat against a randomly chosen opponent and records the outcome. Each trick
 * handler rolls a random number against the player's summed stats from the stats database. It adds
 * points to the shared score fields and shows an image while the trick controls are hidden. Every
 * handler then checks movesLeft to end a wave and wavesLeft to end the heat, in that order. A win
 * opens PortugalFinal; a loss or tie writes this stop's place and points to the tour table,
 * rewrites each competitor's total in the AI table, and opens PortugalResult after a delay.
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

/**
 * Holds the heat's state in instance fields that the button handlers change between taps, so each
 * new instance starts with zero scores and fresh random draws.
 */
public class PortugalSemi extends AppCompatActivity {

    /**
     * Created in onCreate; every trick handler calls displayDatabaseInfo, which reads the stats
     * table through this helper.
     */
    private StatsDBHelper mDbHelper;

    /**
     * Drawn once per instance from 0 to 3. onCreate maps it to the opponent's name, and heatOver
     * uses the same value to choose which of the four semifinal opponents gets 7 points instead of
     * 5.
     */
    int randomOpponent = new Random().nextInt(4);

    /**
     * Compared only in heatOver, where a tie counts as a loss because the losing branch tests
     * yourScore <= opponentsScore.
     */
    int yourScore = 0;
    int opponentsScore = 0;

    /**
     * Lowered by waveOver and by cutback; the heat ends on the first trick after which it is at or
     * below 0, so five completed waves end the heat.
     */
    int wavesLeft = 5;
    /**
     * Tricks left in the current wave, drawn from 0 to 6. Each trick decrements it first and the
     * wave ends at 0 or less, so a draw of 0 or 1 gives a one-trick wave and a draw of 6 gives six
     * tricks. wipeout and a failed floater set it to -1 to end the wave at once.
     */
    int movesLeft = new Random().nextInt(7);


    /**
     * Exclusive bound for the opponent's gain: nextInt(5) adds 0 to 4 points on every trick,
     * whether the player's trick succeeds or fails.
     */
    int opponentBoost = 5;



    String opponentName;

    /**
     * Standings totals computed in the losing branch of heatOver from the ContestResults totals
     * plus this stop's award, then written by updateStandings; they stay 0 if the player wins.
     */
    int yourPoints;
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



    /**
     * This stop's finish and the points it awards, set only on a loss (6 and 5) and passed to
     * insertResult.
     */
    int place;
    int points;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they find no views.
        setContentView(R.layout.activity_heat);

        // Set the contest background
        RelativeLayout rootView = (RelativeLayout) findViewById(R.id.rootLayout);
        rootView.setBackgroundResource(R.drawable.portugal);


        //set up database
        mDbHelper =  new StatsDBHelper(this);
        // The returned stat sum is not used here; the call reads the stats table and logs the
        // first two stats.
        displayDatabaseInfo();


        // Exactly one of these four branches matches because randomOpponent is always 0 to 3; a
        // draw of 2, for example, selects the third name.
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


        //show name of opponent
        TextView textViewOpponentName = (TextView) findViewById(R.id.opponent_name);
        String stringOpponentName = opponentName;
        textViewOpponentName.setText(stringOpponentName);

        TextView contestTitle = (TextView) findViewById(R.id.contest_name);
        contestTitle.setText("Portugal Semifinals");
    }

    /**
     * Called by a trick handler once the trick leaves movesLeft at or below 0. It counts one wave
     * off, shows the new total and draws the next wave's length from 0 to 6. The caller checks
     * wavesLeft only after this returns, so reaching 0 here ends the heat on the same tap.
     */
    private void waveOver() {
        wavesLeft--;
        displayWavesLeft(wavesLeft);
        movesLeft = new Random().nextInt(7);
        Context context = getApplicationContext();
        CharSequence text = "Wave Over";
        int duration = Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(context, text, duration);
        toast.show();

    }

    /**
     * Writes eleven totals into the AIPoints column of rows 1 to 11 of the AI table: jim, gabriel
     * and jimmy first, then the player at row 4, then jessie, khloe, italy, will, jeremy, jacob
     * and wade. It reads the point fields as heatOver sets them, so it must run after they are
     * computed.
     */
    public void updateStandings() {
        //update ranks
        SQLiteDatabase db = new AIDBHelper(this).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("AIPoints", jimPoints);
        db.update(" AI", values, "_id= 1", null);
        ContentValues values2 = new ContentValues();
        values2.put("AIPoints", gabrielPoints);
        db.update(" AI", values2, "_id= 2", null);
        ContentValues values3 = new ContentValues();
        values3.put("AIPoints", jimmyPoints);
        db.update(" AI", values3, "_id= 3", null);

        ContentValues values4 = new ContentValues();
        values4.put("AIPoints", yourPoints);
        db.update(" AI", values4, "_id= 4", null);

        // values4 is reused from here on; each put replaces its single AIPoints entry, so every
        // update writes only the value put just before it.
        values4.put("AIPoints", jessiePoints);
        db.update(" AI", values4, "_id= 5", null);

        values4.put("AIPoints", khloePoints);
        db.update(" AI", values4, "_id= 6", null);

        values4.put("AIPoints", italyPoints);
        db.update(" AI", values4, "_id= 7", null);

        values4.put("AIPoints", willPoints);
        db.update(" AI", values4, "_id= 8", null);

        values4.put("AIPoints", jeremyPoints);
        db.update(" AI", values4, "_id= 9", null);

        values4.put("AIPoints", jacobPoints);
        db.update(" AI", values4, "_id= 10", null);

        values4.put("AIPoints", wadePoints);
        db.update(" AI", values4, "_id= 11", null);


    }

    /**
     * Decides the heat once no waves remain. The two branches exclude each other: a higher player
     * score opens PortugalFinal at once and closes this screen, while an equal or lower score
     * records sixth place worth 5 points in both databases before leaving.
     */
    private void heatOver() {
        Context context = getApplicationContext();

        if (yourScore > opponentsScore) {

            CharSequence text = "Heat Over, You WON!";
            int duration = Toast.LENGTH_SHORT;

            Toast toast = Toast.makeText(context, text, duration);
            toast.show();


            Intent finalIntent = new Intent(this, PortugalFinal.class);
            startActivity(finalIntent);
            finish();

        }

        if (yourScore <= opponentsScore) {



            // Awards on a loss are fixed: the player 5, jimPoints 10, gabrielPoints 5, jimmyPoints
            // 1, and jeremy, jacob and wade 1 each. The four semifinal opponents get 7 for the one
            // drawn as opponent and 5 for the rest.
            place =6;
            points = 5;

            yourPoints = ContestResults.AIYourPoints + points;
            jimPoints = ContestResults.AIJimPoints + 10;
            gabrielPoints = ContestResults.AIGabrielPoints + 5;
            jimmyPoints = ContestResults.AIJimmyPoints + 1;

            // the opponent who beat you gets the semifinal winner's points
            if (randomOpponent == 1) {
                italyPoints = ContestResults.AIItalyPoints + 7;
                khloePoints = ContestResults.AIKhloePoints + 5;
                willPoints = ContestResults.AIWillPoints + 5;
                jessiePoints = ContestResults.AIJessiePoints +5;
            }

            jeremyPoints = ContestResults.AIJeremyPoints + 1;
            jacobPoints = ContestResults.AIJacobPoints +1;
            wadePoints = ContestResults.AIWadePoints +1;

            // Together with the branch above, exactly one randomOpponent case runs, so all four of
            // italy, khloe, will and jessie get a value. For a draw of 0, willPoints becomes his
            // total plus 7 and the other three get their totals plus 5.
            if (randomOpponent == 0) {
                willPoints = ContestResults.AIWillPoints + 7;
                italyPoints = ContestResults.AIItalyPoints + 5;
                khloePoints = ContestResults.AIKhloePoints + 5;
                jessiePoints = ContestResults.AIJessiePoints +5;
            }
            if (randomOpponent == 2) {
                khloePoints = ContestResults.AIKhloePoints + 7;
                italyPoints = ContestResults.AIItalyPoints + 5;
                willPoints = ContestResults.AIWillPoints + 5;
                jessiePoints = ContestResults.AIJessiePoints +5;
            }
            if (randomOpponent == 3) {
                jessiePoints = ContestResults.AIJessiePoints + 7;
                italyPoints = ContestResults.AIItalyPoints + 5;
                willPoints = ContestResults.AIWillPoints + 5;
                khloePoints = ContestResults.AIKhloePoints +5;
            }


            // Both database writes complete before the delayed switch to the results screen is
            // scheduled.
            insertResult(place, points);
            updateStandings();



            CharSequence text = "Heat Over, You LOST!";
            int duration = Toast.LENGTH_SHORT;

            final Toast toast = Toast.makeText(context, text, duration);
            toast.show();

            final Intent resultsIntent = new Intent(this, PortugalResult.class);

            // The results screen opens 2900 ms after the toast appears. The trick layout hidden by
            // the final trick stays gone for 3500 ms, which is longer than this delay.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {

                    finish();
                    startActivity(resultsIntent);
                }
            }, 2900);



        }

    }


    /**
     * Saves the outcome in the tour table. Row 9 gets the stop name, place, points and a contest
     * value of 2, and row 10's contest value is set to 1. The row ids are fixed, so repeated calls
     * overwrite the same two rows.
     */
    public void insertResult(int place, int points) {

        //store the result of this stop

        SQLiteDatabase db = new TourDBHelper(this).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("stop_name", "Portugal");
        values.put("result_value", place);
        values.put("points_value", points);
        values.put("contest", 2);
        db.update(" tour", values, "_id= 9", null);

        //mark the next stop (id# 10) as the one to play
        ContentValues values2 = new ContentValues();
        values2.put("contest", 1);
        db.update(" tour", values2, "_id= 10", null);

    }



    /**
     * Failure path shared by shacked, air, lip and cutback; floater repeats the same steps inline.
     * The opponent still gains 0 to 4 points, and the failure image replaces the background and
     * the trick controls for 3500 ms. Setting movesLeft to -1 makes the caller's check call
     * waveOver, so the wave ends however many tricks were left.
     */
    private void wipeout() {
        final RelativeLayout rootView = (RelativeLayout) findViewById(R.id.rootLayout);
        final LinearLayout controlLayout = (LinearLayout) findViewById(R.id.trickLayout);

        int opponentIncrease = new Random().nextInt(opponentBoost);
        opponentsScore = opponentsScore + opponentIncrease;
        displayOpponentsScore(opponentsScore);

        final ImageView youSuck = (ImageView) findViewById(R.id.yousuck);
        rootView.setBackgroundResource(0);
        youSuck.setVisibility(View.VISIBLE);
        controlLayout.setVisibility(View.GONE);

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {

                youSuck.setVisibility(View.INVISIBLE); //delay image and backround after trick
                controlLayout.setVisibility(View.VISIBLE);
                rootView.setBackgroundResource(R.drawable.portugal);

            }
        }, 3500);

        Context context = getApplicationContext();
        CharSequence text = "YOU SUCK";
        int duration = Toast.LENGTH_SHORT;

        Toast toast = Toast.makeText(context, text, duration);
        toast.show();

        movesLeft = -1; //will trigger the new wave




    }



    /**
     * Sums the "value" column of the first six rows in query order, read as speed, stamina,
     * strength, focus, balance and agility. It expects at least six rows and returns 0
     * when the table is empty.
     */
    public int displayDatabaseInfo() {

        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        // Query all rows of the stats table
        String[] projection = {
                "_id",
                "name",
                "value"};

        // No selection or sort order is given, so every row comes back and the first six returned
        // become the six stats in turn.
        Cursor cursor = db.query(" stats",
                projection,            // The columns to return
                null,             // The columns for the WHERE clause
                null,          // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                null);                 // The sort order

        int statSum = 0;

        // Sum the values of the six stats
        if(cursor != null && cursor.getCount() > 0) {

            cursor.moveToFirst();

            int statColumnIndex1 = cursor.getColumnIndex("value");
            int speedStat = cursor.getInt(statColumnIndex1);
            cursor.moveToNext();

            int statColumnIndex2 = cursor.getColumnIndex("value");
            int stamStat = cursor.getInt(statColumnIndex2);
            cursor.moveToNext();

            int statColumnIndex3 = cursor.getColumnIndex("value");
            int strStat = cursor.getInt(statColumnIndex3);
            cursor.moveToNext();

            int statColumnIndex4 = cursor.getColumnIndex("value");
            int focStat = cursor.getInt(statColumnIndex4);
            cursor.moveToNext();

            int statColumnIndex5 = cursor.getColumnIndex("value");
            int balStat = cursor.getInt(statColumnIndex5);
            cursor.moveToNext();

            int statColumnIndex6 = cursor.getColumnIndex("value");
            int agiStat = cursor.getInt(statColumnIndex6);

            // For example, stats of 10, 8, 6, 5, 7 and 9 give 45, which each trick handler
            // subtracts from its roll.
            statSum = speedStat + stamStat + strStat +focStat +balStat +agiStat;

            cursor.close();

            Log.v ("Speed stat", "Speed state: " + speedStat);
            Log.v ("Stamina stat", "Stamina state: " + stamStat);


        }
        return statSum;
    }



    /**
     * Shows the yourScore field rather than the argument; every caller passes that same field, so
     * the two always match.
     */
    public void displayYourScore(int yourNewScore) {

        TextView textView = (TextView) findViewById(R.id.your_score);
        textView.setText(String.valueOf(yourScore));


    }
    /**
     * Shows the opponentsScore field; every caller passes that field as the argument.
     */
    public void displayOpponentsScore(int opponentNewScore) {

        TextView textView = (TextView) findViewById(R.id.opponents_score);
        textView.setText(String.valueOf(opponentsScore));


    }

    /**
     * Shows the wavesLeft field; both callers pass that field as the argument.
     */
    public void displayWavesLeft(int wavesLeftNew) {
        TextView textView = (TextView) findViewById(R.id.waves_left);
        textView.setText(String.valueOf(wavesLeft));

     }


    //tricks buttons

    public void floater(View view) {
        // Floater: a roll minus the stat sum of 89 or less earns 2 points. With a stat sum of 45,
        // even the top roll of 98 gives 53, and any stat sum of 9 or more keeps every roll at or
        // below 89, so the trick cannot fail.
        final RelativeLayout rootView = (RelativeLayout) findViewById(R.id.rootLayout);
        movesLeft--;
        // nextInt(99) yields 0 to 98; a higher stat sum lowers the difference, so it makes every
        // trick's threshold easier to meet.
        int random = new Random().nextInt(99);
        int rand2 = random;
        int usersStats = displayDatabaseInfo();
        int differenceInt = rand2 - usersStats;
        final LinearLayout controlLayout = (LinearLayout) findViewById(R.id.trickLayout);

        if (differenceInt <= 89 ) {
            yourScore += 2;
            int opponentIncrease = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore + opponentIncrease;

            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            final ImageView floaterImage = (ImageView) findViewById(R.id.floaterImage);
            rootView.setBackgroundResource(0);
            floaterImage.setVisibility(View.VISIBLE);
            controlLayout.setVisibility(View.GONE);

            Context context = getApplicationContext();
            CharSequence text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;

            Toast toast = Toast.makeText(context, text, duration);
            toast.show();

            // The trick layout stays gone until this runnable restores it, along with the
            // background, 3500 ms later.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {

                    floaterImage.setVisibility(View.INVISIBLE); //delay image and backround after trick
                    controlLayout.setVisibility(View.VISIBLE);
                    rootView.setBackgroundResource(R.drawable.portugal);
                }
            }, 3500);




        }
        else {

            // These steps repeat wipeout inline, including the opponent's gain and the -1 that
            // ends the wave.
            int opponentIncrease = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore + opponentIncrease;
            displayOpponentsScore(opponentsScore);

            final ImageView youSuck = (ImageView) findViewById(R.id.yousuck);
            rootView.setBackgroundResource(0);
            youSuck.setVisibility(View.VISIBLE);
            controlLayout.setVisibility(View.GONE);

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {

                    youSuck.setVisibility(View.INVISIBLE); //delay image and backround after trick
                    controlLayout.setVisibility(View.VISIBLE);
                    rootView.setBackgroundResource(R.drawable.portugal);

                }
            }, 3500);

        Context context = getApplicationContext();
        CharSequence text = "YOU SUCK";
        int duration = Toast.LENGTH_SHORT;

        Toast toast = Toast.makeText(context, text, duration);
        toast.show();

        movesLeft = -1; //will trigger the new wave

        }

        // The wave check must come before the heat check: on the last wave, waveOver brings
        // wavesLeft to 0 and the heat ends in this same tap.
        if (movesLeft <=0){
            waveOver();
        }

        if (wavesLeft <=0){
            heatOver();
        }
    }

    /**
     * Shacked is the hardest trick: the difference must be 20 or less, and it pays 5. With a stat
     * sum of 45, rolls 0 to 65 succeed, which is 66 of the 99 possible rolls.
     */
    public void shacked(View view) {
        final RelativeLayout rootView = (RelativeLayout) findViewById(R.id.rootLayout);
        movesLeft--;
        int random = new Random().nextInt(99);
        int rand2 = random;
        int usersStats = displayDatabaseInfo();
        int differenceInt = rand2 - usersStats;
        final LinearLayout controlLayout = (LinearLayout) findViewById(R.id.trickLayout);

        if (differenceInt <= 20 ) {
            yourScore += 5;
            int opponentIncrease = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore + opponentIncrease;


            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            final ImageView shackedImage = (ImageView) findViewById(R.id.shackedImage);
            rootView.setBackgroundResource(0);
            shackedImage.setVisibility(View.VISIBLE);
            controlLayout.setVisibility(View.GONE);

            Context context = getApplicationContext();
            CharSequence text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;

            Toast toast = Toast.makeText(context, text, duration);
            toast.show();

            Handler handler = new Handler();
            // This trick restores the controls after 3000 ms, sooner than the 3500 ms used by the
            // other tricks and by wipeout.
            handler.postDelayed(new Runnable() {
                public void run() {

                    shackedImage.setVisibility(View.INVISIBLE); //delay image and backround after trick
                    controlLayout.setVisibility(View.VISIBLE);
                    rootView.setBackgroundResource(R.drawable.portugal);
                }
            }, 3000);



        }
        else {

            wipeout();

        }

        if (movesLeft <=0){
            waveOver();
        }

        if (wavesLeft <=0){
            heatOver();
        }
    }

    /**
     * Air needs a difference of 40 or less and pays 4. With a stat sum of 45, rolls 0 to 85
     * succeed, which is 86 of 99.
     */
    public void air(View view) {
        final RelativeLayout rootView = (RelativeLayout) findViewById(R.id.rootLayout);
        movesLeft--;
        int random = new Random().nextInt(99);
        int rand2 = random;
        int usersStats = displayDatabaseInfo();
        int differenceInt = rand2 - usersStats;
        final LinearLayout controlLayout = (LinearLayout) findViewById(R.id.trickLayout);

        if (differenceInt <= 40 ) {
            yourScore += 4;
            int opponentIncrease = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore + opponentIncrease;


            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            final ImageView airImage = (ImageView) findViewById(R.id.airImage);
            rootView.setBackgroundResource(0);
            airImage.setVisibility(View.VISIBLE);

            controlLayout.setVisibility(View.GONE);

            Context context = getApplicationContext();
            CharSequence text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;

            Toast toast = Toast.makeText(context, text, duration);
            toast.show();

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {

                    airImage.setVisibility(View.INVISIBLE); //delay image and backround after trick
                    controlLayout.setVisibility(View.VISIBLE);
                    rootView.setBackgroundResource(R.drawable.portugal);
                }
            }, 3500);

        }
        else {

            wipeout();

        }

        if (movesLeft <=0){
            waveOver();
        }

        if (wavesLeft <=0){
            heatOver();
        }
    }

    /**
     * Lip needs a difference of 80 or less and pays 2. With a stat sum of 0, rolls 0 to 80
     * succeed, which is 81 of 99.
     */
    public void lip(View view) {
        final RelativeLayout rootView = (RelativeLayout) findViewById(R.id.rootLayout);
        movesLeft--;
        int random = new Random().nextInt(99);
        int rand2 = random;
        int usersStats = displayDatabaseInfo();
        int differenceInt = rand2 - usersStats;
        final LinearLayout controlLayout = (LinearLayout) findViewById(R.id.trickLayout);

        if (differenceInt <= 80 ) {
            yourScore += 2;
            int opponentIncrease = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore + opponentIncrease;

            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            final ImageView lipImage = (ImageView) findViewById(R.id.lipImage);
            rootView.setBackgroundResource(0);
            lipImage.setVisibility(View.VISIBLE);
            controlLayout.setVisibility(View.GONE);

            Context context = getApplicationContext();
            CharSequence text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;

            Toast toast = Toast.makeText(context, text, duration);
            toast.show();

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {

                    lipImage.setVisibility(View.INVISIBLE); //delay image and backround after trick
                    controlLayout.setVisibility(View.VISIBLE);
                    rootView.setBackgroundResource(R.drawable.portugal);
                }
            }, 3500);

        }
        else {

            wipeout();

        }

        if (movesLeft <=0){
            waveOver();
        }

        if (wavesLeft <=0){
            heatOver();
        }
    }

    /**
     * Cutback is the easiest trick: the difference must be 90 or less, and it pays 1. Any stat sum
     * of 8 or more makes it certain, since 98 minus 8 is 90. Unlike the others, it can end the
     * wave before rolling.
     */
    public void cutback(View view) {
        final RelativeLayout rootView = (RelativeLayout) findViewById(R.id.rootLayout);
        movesLeft--;

        // Cutback ends the wave itself and redraws moves from 0..3. If the draw is 0, the check
        // further down skips waveOver. Example: wavesLeft 5 with movesLeft 1 drops to 4 here,
        // and stays there.
        boolean waveEnded = movesLeft <= 0;
        if (waveEnded){
            wavesLeft--;
            displayWavesLeft(wavesLeft);
            movesLeft = new Random().nextInt(4);
        }

        int random = new Random().nextInt(99);
        int rand2 = random;
        int usersStats = displayDatabaseInfo();
        int differenceInt = rand2 - usersStats;
        final LinearLayout controlLayout = (LinearLayout) findViewById(R.id.trickLayout);
        if (differenceInt <= 90 ) {
            yourScore += 1;
            int opponentIncrease = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore + opponentIncrease;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            final ImageView cutbackImage = (ImageView) findViewById(R.id.cutbackImage);
            rootView.setBackgroundResource(0);
            cutbackImage.setVisibility(View.VISIBLE);
            controlLayout.setVisibility(View.GONE);

            Context context = getApplicationContext();
            CharSequence text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;

            Toast toast = Toast.makeText(context, text, duration);
            toast.show();

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {

                    cutbackImage.setVisibility(View.INVISIBLE); //delay image and backround after trick
                    controlLayout.setVisibility(View.VISIBLE);
                    rootView.setBackgroundResource(R.drawable.portugal);

                }
            }, 3500);

        }
        else {

            wipeout();

        }

        // If the wave already ended above and the roll fails, wipeout's -1 stays in movesLeft. The
        // next trick's decrement then leaves it below 0, and that trick calls waveOver.
        if (movesLeft <=0 && !waveEnded){
            waveOver();
        }

        // This check still runs after a wave ended inside cutback, so cutback's own wave decrement
        // can end the heat.
        if (wavesLeft <=0){
            heatOver();
        }

    }
}
