/*
 * Runs one heat of a surfing contest at Rio as an activity. The player taps trick handlers, and
 * each one rolls a random number reduced by the summed stats from the stats table, adds points to
 * the player, adds a random 0 or 1 to the opponent and briefly shows an image. The shared counters
 * movesLeft and wavesLeft drive the heat: running out of moves ends a wave, and the fifth wave
 * ends the heat. A win opens RioSemi. A loss or tie stores place 10 and 1 point in the tour table,
 * writes new totals to eleven rows of the AI table, and opens RioResult after a delay.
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

public class RioHeat1 extends AppCompatActivity {
    /** Database helper that will provide access to the database */
    private StatsDBHelper mDbHelper;
    /**
     * nextInt(3) yields 0, 1 or 2; onCreate maps the value to the opponent's name.
     */
    int randomOpponent = new Random().nextInt(3);
    /**
     * Assigned once in onCreate from randomOpponent. Because randomOpponent is always 0, 1 or 2,
     * one of the three branches always sets it before it reaches the TextView.
     */
    String opponentName;

    /**
     * Running heat totals compared by heatOver. A tie counts as a loss because the loss branch
     * tests yourScore <= opponentsScore.
     */
    int yourScore = 0;
    int opponentsScore = 0;
    /**
     * Counted down by waveOver, and directly by cutback. When it reaches 0 after a trick, heatOver
     * runs, so the heat lasts five waves.
     */
    int wavesLeft = 5;
    /**
     * Moves left in the current wave, drawn here and in waveOver as 0 to 6. Each trick decrements
     * it first, and a value of 0 or less then ends the wave. A draw of 0 or 1 still allows one tap
     * (0 becomes -1, 1 becomes 0), and a draw of 6 allows up to six successful tricks.
     */
    int movesLeft = new Random().nextInt(7);
    /**
     * Upper bound passed to nextInt, so the opponent gains 0 or 1 point on every trick, whether it
     * succeeds or fails.
     */
    int opponentBoost = 2;
    /**
     * Set only in the loss branch of heatOver, then passed straight to insertResult.
     */
    int points;
    int place;
    /**
     * Standing totals written to the AI table by updateStandings. Each is set only in heatOver's
     * loss branch, as a fixed award plus the matching static total in ContestResults, so each
     * stays 0 until then.
     */
    int yourPoints;
    int jimPoints;
    int gabrielPoints;
    int jimmyPoints;
    int jessiePoints;
    int khloePoints;
    int italyPoints;
    int willPoints;
    int jeremyPoints;
    int jacobPoints;
    int wadePoints;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heat);

        RelativeLayout rootLayout =  findViewById(R.id.rootLayout);
        // The background is cleared while a trick image shows, and each delayed restore sets this
        // drawable again.
        rootLayout.setBackgroundResource(R.drawable.rio);

        // The helper is assigned before displayDatabaseInfo runs because that method opens the
        // database through it. Each trick handler calls the method again for a fresh total.
        mDbHelper = new StatsDBHelper(this);
        displayDatabaseInfo();


        // Generate opponent from randomOpponent and set textview
        if (randomOpponent == 0) {
            opponentName = "Jeremy O'Bannon";
        }
        if (randomOpponent ==1 ) {
            opponentName = "Jacob de Souza";
         }
        if (randomOpponent == 2) {
            opponentName = "Wade January";
         }

        TextView name = findViewById(R.id.opponent_name);
        name.setText(opponentName);

        TextView contest = findViewById(R.id.contest_name);
        contest.setText("Rio Heat 1");
    }



    /**
     * Ends the current wave: one fewer wave, a fresh draw of 0 to 6 moves, and a toast. Every
     * caller checks wavesLeft right after, so the fifth call leads straight into heatOver.
     */
    private void waveOver(){
        wavesLeft --;
        displayWavesLeft(wavesLeft);
        movesLeft = new Random().nextInt(7);
        Context context = getApplicationContext();
        CharSequence text = "Wave Over";
        int duration = Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(context, text, duration);
        toast.show();
        // Show a toast message "Wave Over"—starting new wave.
    }



    /**
     * Writes the Rio outcome to the tour table through TourDBHelper. Row _id 8 gets contest 2, the
     * value RioResult tests before showing a stop's row. With heatOver's loss values, place 10 and
     * points 1 are stored.
     */
    public void insertResult(int place, int points) {


        TourDBHelper mDbHelper = new TourDBHelper(this);
        // Gets the database in write mode
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put("stop_name", "Rio");
        values.put("result_value", place);
        values.put("points_value", points);
        values.put("contest", 2);

        // Store the result in the Rio row and mark it as finished
        db.update(
                " tour",   //table
                values,    //columns/values
                "_id= 8", // where
                null);             // selection args
        // A separate ContentValues gives row 9 only the contest column. Reusing values would also
        // overwrite that row's stop name, result and points.
        ContentValues values1 = new ContentValues();

        // Mark the next stop as the upcoming contest
        values1.put("contest",1);
        db.update(
                " tour",   //table
                values1,    //columns/values
                "_id= 9", // where
                null);

    }

    /**
     * Writes eleven totals into AIPoints of rows _id 1 to 11 of the AI table, with the player's
     * total in row 4. It reads fields that heatOver's loss branch sets, so calling it before that
     * stores zeros.
     */
    public void updateStandings() {
        AIDBHelper mDbHelper = new AIDBHelper (this);
        // Gets the database in write mode
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("AIPoints", jimPoints);
        db.update(
                " AI",   //table
                values,    //columns/values
                "_id= 1", // where
                null );

        ContentValues zvalues = new ContentValues();

        zvalues.put("AIPoints", gabrielPoints);
        db.update(
                " AI",   //table
                zvalues,    //columns/values
                "_id= 2", // where
                null );  // selection arg

        ContentValues yvalues = new ContentValues();

        yvalues.put("AIPoints", jimmyPoints);
        db.update(
                " AI",   //table
                yvalues,    //columns/values
                "_id= 3", // where
                null );  // selection arg

        ContentValues cvalues = new ContentValues();

        cvalues.put("AIPoints", yourPoints);
        db.update(
                " AI",   //table
                cvalues,    //columns/values
                "_id= 4", // where
                null );  // selection arg


        // cvalues is reused from here on. put replaces its single AIPoints entry, so each update
        // still sets only that column on its own row.
        cvalues.put("AIPoints", jessiePoints);
        db.update(
                " AI",   //table
                cvalues,    //columns/values
                "_id= 5", // where
                null );  // selection arg


        cvalues.put("AIPoints", khloePoints);
        db.update(
                " AI",   //table
                cvalues,    //columns/values
                "_id= 6", // where
                null );  // selection arg


        cvalues.put("AIPoints", italyPoints);
        db.update(
                " AI",   //table
                cvalues,    //columns/values
                "_id= 7", // where
                null );  // selection arg

        cvalues.put("AIPoints", willPoints);
        db.update(
                " AI",   //table
                cvalues,    //columns/values
                "_id= 8", // where
                null );  // selection arg

        cvalues.put("AIPoints", jeremyPoints);
        db.update(
                " AI",   //table
                cvalues,    //columns/values
                "_id= 9", // where
                null );  // selection arg

        cvalues.put("AIPoints", jacobPoints);
        db.update(
                " AI",   //table
                cvalues,    //columns/values
                "_id= 10", // where
                null );  // selection arg

        cvalues.put("AIPoints", wadePoints);
        db.update(
                " AI",   //table
                cvalues,    //columns/values
                "_id= 11", // where
                null );  // selection arg
    }

    /**
     * Called by the trick handlers once wavesLeft reaches 0. Neither branch changes the scores, so
     * exactly one branch runs. The win branch writes nothing to the database before moving on to
     * RioSemi.
     */
    private void heatOver(){

        Context context = getApplicationContext();
        CharSequence text;
        int duration = Toast.LENGTH_SHORT;
        if (yourScore > opponentsScore ){
            // Show a toast message "Heat Over, You WON!"—then take the user to the semi Activity.
            text = "Heat Over, You WON!";
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
            Intent intent = new Intent(this, RioSemi.class);
            startActivity(intent);
            finish();
        }
        if (yourScore <= opponentsScore) {
            points = 1;
            place = 10;
            // Each rival gets a fixed award of 10, 7, 5 or 1 added to that rival's stored total.
            // For example, if ContestResults.AIKhloePoints is 20, khloePoints becomes 30.
            jimPoints = 5 + ContestResults.AIJimPoints;
            gabrielPoints = 5 + ContestResults.AIGabrielPoints;
            jimmyPoints = 1 + ContestResults.AIJimmyPoints;
            jessiePoints = 7 + ContestResults.AIJessiePoints;
            khloePoints = 10 + ContestResults.AIKhloePoints;
            italyPoints = 1 + ContestResults.AIItalyPoints;
            jeremyPoints = 5 + ContestResults.AIJeremyPoints;
            jacobPoints = 5 + ContestResults.AIJacobPoints;
            wadePoints = 1 +ContestResults.AIWadePoints;
            willPoints = 1 + ContestResults.AIWillPoints;
            // The player's running total is kept in ContestResults.AIYourPoints and written to AI
            // row 4.
            yourPoints = points + ContestResults.AIYourPoints;

            // The database writes come before the toast and the delayed exit, so RioResult, opened
            // 2.9 seconds later, reads the stored place and points.
            insertResult(place, points);
            updateStandings();


            text = "Heat Over, You LOST!";
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
            // Show a toast message "Heat Over, You LOST"
            // Shortly after, load the final result activity.
            final Intent intent = new Intent(this, RioResult.class);
            // The 2900 ms delay lets the loss toast appear before this activity finishes and the
            // result screen starts.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    finish();
                    startActivity(intent);
                }
            }, 2900);
        }


    }

    /**
     * Shared failure path for shacked, air, lip and cutback. The opponent still gains 0 or 1, and
     * the failure image replaces the background and trick layout for 3.5 seconds. movesLeft
     * becomes -1, so the calling handler's movesLeft check ends the wave even if moves remained.
     */
    private void wipeout(){
        final RelativeLayout rootLayout =  findViewById(R.id.rootLayout);
        final LinearLayout trickLayout = findViewById(R.id.trickLayout);
        int oScore = new Random().nextInt(opponentBoost);
        opponentsScore += oScore;
        displayOpponentsScore(opponentsScore);
        final ImageView youSuck = findViewById(R.id.yousuck);
        rootLayout.setBackgroundResource(0);
        youSuck.setVisibility(View.VISIBLE);
        trickLayout.setVisibility(View.GONE);

        // This Handler is created on the UI thread, so the restore runs there after 3500 ms and
        // puts back the trick layout and Rio background hidden above.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                youSuck.setVisibility(View.INVISIBLE);
                trickLayout.setVisibility(View.VISIBLE);
                rootLayout.setBackgroundResource(R.drawable.rio);

            }
        }, 3500);


        Context context = getApplicationContext();
        CharSequence text = "YOU SUCK";
        int duration = Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(context, text, duration);
        toast.show();
        movesLeft = -1;  //should automatically initiate the new wave method
    }

    /**
     * Returns the sum of the value column over the first six rows the stats query returns, in
     * query order since no sort is given. With no rows it returns 0. Each trick subtracts this
     * total from its roll, so higher stats make success more likely.
     */
    public int displayDatabaseInfo() {

        int totalStats = 0;
        // Create and/or open a database to read from it
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        // Define a projection that specifies which columns from the database
        // you will actually use after this query.
        String[] projection = {
                "_id",
                "name",
                "value"
        };

        Cursor cursor = db.query(
                " stats",   // The table to query
                projection,            // The array of columns to return (pass null to get all)
                null,             // The columns for the WHERE clause
                null,          // The values for the WHERE clause
                null,                  // don't group the rows
                null,                  // don't filter by row groups
                null);                   // The sort order

        // Sum the values of the first six stat rows
        if ((cursor != null) && (cursor.getCount() > 0)) {
            cursor.moveToFirst();
            int speedStat = cursor.getInt(cursor.getColumnIndex("value"));
            cursor.moveToNext();
            int staminaStat = cursor.getInt(cursor.getColumnIndex("value"));
            cursor.moveToNext();
            int strengthStat = cursor.getInt(cursor.getColumnIndex("value"));
            cursor.moveToNext();
            int focusStat = cursor.getInt(cursor.getColumnIndex("value"));
            cursor.moveToNext();
            int balanceStat = cursor.getInt(cursor.getColumnIndex("value"));
            cursor.moveToNext();
            int agilityStat = cursor.getInt(cursor.getColumnIndex("value"));
            // Example: stats of 3, 2, 4, 1, 5 and 5 give a total of 20.
            totalStats = speedStat + staminaStat + strengthStat + focusStat + balanceStat + agilityStat;


            cursor.close();
        }
        return totalStats;
    }
    /**
     * The text comes from the yourScore field, so the field must be updated before this call, as
     * every trick handler does.
     */
    public void displayYourScore(int messageTextView) {
        TextView yourScore1 = findViewById(R.id.your_score);
        yourScore1.setText(String.valueOf(yourScore));
    }

    public void displayOpponentsScore(int messageTextView) {
        TextView yourScore1 = (TextView) findViewById(R.id.opponents_score);
        yourScore1.setText(String.valueOf(opponentsScore));
    }

    public void displayWavesLeft(int messageTextView){
        TextView wavesLeftView = (TextView) findViewById(R.id.waves_left);
        wavesLeftView.setText(String.valueOf(wavesLeft));
    }

    /**
     * nextInt(99) rolls 0 to 98, and this trick succeeds when the roll minus the stat total is at
     * most 89, for 2 points. With a total of 0 that is 90 of the 99 rolls; any total of 9 or more
     * makes every roll succeed.
     */
    public void floater(View view) {
        final RelativeLayout rootLayout =  findViewById(R.id.rootLayout);


        movesLeft --;
        int roll = new Random().nextInt(99);
        final LinearLayout trickLayout = findViewById(R.id.trickLayout);
        if (roll - displayDatabaseInfo() <= 89) {
            int yScore = 2;

            yourScore += yScore;
            // This log call runs displayDatabaseInfo again, so a success queries the stats table a
            // second time.
            Log.v("agility stat", "stat boost state: " + displayDatabaseInfo());
            int oScore = new Random().nextInt(opponentBoost);
            opponentsScore += oScore;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            final ImageView floater = findViewById(R.id.floaterImage);
            rootLayout.setBackgroundResource(0);
            floater.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);

            Context context = getApplicationContext();
            CharSequence text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();

            new Handler().postDelayed(new Runnable() {
                public void run() {
                    floater.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    rootLayout.setBackgroundResource(R.drawable.rio);

                }
            }, 3500);

        } else {
            // The failure steps are written out here rather than calling wipeout, with the same
            // effect: the opponent gains 0 or 1, the failure image shows for 3.5 seconds, and
            // movesLeft is set to -1 to end the wave.
            int oScore = new Random().nextInt(opponentBoost);
            opponentsScore += oScore;

            displayOpponentsScore(opponentsScore);

            final ImageView youSuck = findViewById(R.id.yousuck);
            rootLayout.setBackgroundResource(0);
            youSuck.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);

            new Handler().postDelayed(new Runnable() {
                public void run() {
                    youSuck.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    rootLayout.setBackgroundResource(R.drawable.rio);

                }


            }, 3500);


            Context context = getApplicationContext();
            CharSequence text = "YOU SUCK";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
            movesLeft = -1;
        }

        // The wave check comes before the heat check, so the wave that drops wavesLeft to 0 ends
        // the heat on the same tap.
        if (movesLeft <= 0) {
            waveOver();

        }
        if (wavesLeft <= 0){
            heatOver();
        }

    }

    /**
     * The hardest trick succeeds when the roll minus the stat total is at most 20, for 5 points.
     * With a total of 30, any roll up to 50 succeeds, which is 51 of the 99 rolls. Failures go
     * through wipeout.
     */
    public void shacked(View view) {
        final RelativeLayout rootLayout =  findViewById(R.id.rootLayout);
        movesLeft --;
        int roll = new Random().nextInt(99);
        final LinearLayout trickLayout = findViewById(R.id.trickLayout);
        if (roll - displayDatabaseInfo() <= 20){

            int yScore = 5;
            yourScore+= yScore;
            int oScore = new Random().nextInt(opponentBoost);
            opponentsScore+= oScore;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            final ImageView shackedImage = findViewById(R.id.shackedImage);
            rootLayout.setBackgroundResource(0);
            shackedImage.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);


            Context context = getApplicationContext();
            CharSequence text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();

            // This restore fires after 3000 ms, half a second sooner than in the other tricks.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    shackedImage.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    rootLayout.setBackgroundResource(R.drawable.rio);

                }
            }, 3000);

        }
        else{
            wipeout();
        }

        if (movesLeft <= 0) {
            waveOver();
        }
        if (wavesLeft <= 0){
            heatOver();
        }

    }

    /**
     * Succeeds when the roll minus the stat total is at most 40, for 4 points. With a total of 0,
     * rolls 0 to 40 succeed, which is 41 of 99.
     */
    public void air(View view) {
        final RelativeLayout rootLayout =  findViewById(R.id.rootLayout);
        movesLeft --;
        int roll = new Random().nextInt(99);
        final LinearLayout trickLayout = findViewById(R.id.trickLayout);
        if (roll - displayDatabaseInfo() <= 40){
            int yScore = 4;
            yourScore+= yScore;
            int oScore = new Random().nextInt(opponentBoost);
            opponentsScore+= oScore;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            final ImageView airImage = findViewById(R.id.airImage);
            rootLayout.setBackgroundResource(0);
            airImage.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);


            Context context = getApplicationContext();
            CharSequence text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();

            new Handler().postDelayed(new Runnable() {
                public void run() {
                    airImage.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    rootLayout.setBackgroundResource(R.drawable.rio);

                }
            }, 3500);
        }
        else{
            wipeout();
        }

        if (movesLeft <= 0) {
            waveOver();
        }
        if (wavesLeft <= 0){
            heatOver();
        }

    }

    /**
     * Succeeds when the roll minus the stat total is at most 80, for 2 points. With a total of 0,
     * 81 of the 99 rolls succeed; a total of 18 or more makes every roll succeed.
     */
    public void lip(View view) {
        final RelativeLayout rootLayout =  findViewById(R.id.rootLayout);
        movesLeft --;
        int roll = new Random().nextInt(99);
        final LinearLayout trickLayout = findViewById(R.id.trickLayout);

        if (roll - displayDatabaseInfo() <= 80){
            int yScore = 2;
            yourScore+= yScore;
            int oScore = new Random().nextInt(opponentBoost);
            opponentsScore+= oScore;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            final ImageView lipImage = findViewById(R.id.lipImage);
            rootLayout.setBackgroundResource(0);
            lipImage.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);


            Context context = getApplicationContext();
            CharSequence text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();

            new Handler().postDelayed(new Runnable() {
                public void run() {
                    lipImage.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    rootLayout.setBackgroundResource(R.drawable.rio);

                }
            }, 3500);}
        else{
            wipeout();
        }

        if (movesLeft <= 0) {
            waveOver();
        }
        if (wavesLeft <= 0){
            heatOver();
        }

    }

    /**
     * The easiest trick, with a threshold of 90 for 1 point, so a stat total of 8 or more makes
     * every roll succeed. Unlike the other tricks, an early wave end here redraws only 0 to 3
     * moves and shows no Wave Over toast.
     */
    public void cutback(View view) {
        final RelativeLayout rootLayout =  findViewById(R.id.rootLayout);
        movesLeft --;
        // This handler ends a wave itself before the roll and redraws 0 to 3 moves. If that draw
        // is 0, or the trick then fails, waveOver below does not run, so one tap uses up one
        // wave.
        boolean waveEnded = movesLeft <= 0;
        if (waveEnded) {
            wavesLeft --;
            displayWavesLeft(wavesLeft);
            movesLeft = new Random().nextInt(4);}

        int roll = new Random().nextInt(99);
        final LinearLayout trickLayout = findViewById(R.id.trickLayout);
        if (roll - displayDatabaseInfo() <= 90){
            int yScore = 1;
            yourScore+= yScore;
            int oScore = new Random().nextInt(opponentBoost);
            opponentsScore+= oScore;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            final ImageView cutbackImage = findViewById(R.id.cutbackImage);
            rootLayout.setBackgroundResource(0);
            cutbackImage.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);

            Context context = getApplicationContext();
            CharSequence text = "NAILED IT!";
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();

            new Handler().postDelayed(new Runnable() {
                public void run() {
                    cutbackImage.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    rootLayout.setBackgroundResource(R.drawable.rio);

                }
            }, 3500);
        } else {
            wipeout();
        }

        // When waveEnded is false, this works as in the other tricks: a failure's -1, or a count
        // that reaches 0, ends the wave through waveOver.
        if (movesLeft <= 0 && !waveEnded) {
            waveOver();
        }
        // The heat check still runs when waveEnded is true, so a wave ended at the top of this
        // handler can end the heat on this same tap.
        if (wavesLeft <= 0){
            heatOver();
        }

    }}
