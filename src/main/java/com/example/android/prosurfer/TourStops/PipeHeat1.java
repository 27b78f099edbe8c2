/*
 * Runs one head-to-head heat at the Pipe stop. Each trick tap rolls a random number against the
 * summed stats from the stats table to decide whether the trick lands, and the opponent gains 0 or
 * 1 point on every tap. The fields movesLeft and wavesLeft form a shared countdown: each trick
 * handler decrements movesLeft, calls waveOver when it reaches zero, and calls heatOver once
 * wavesLeft is at zero. A win moves straight on to PipeSemi. A loss writes place and points to the
 * tour table, pushes updated season totals to the AI table, and opens PipeResult after a delay.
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

public class PipeHeat1 extends AppCompatActivity {
    private StatsDBHelper mDbHelper;
    String opponentName;
    /**
     * Season totals for the player and each AI surfer, set only in the loss branch of heatOver and
     * then written by updateStandings; place and points are this stop's entry for the tour table.
     */
    int yourPoints, place, points, jimPoints, gabrielPoints,
            jimmyPoints, jessiePoints, khloePoints, italyPoints, willPoints,
            jeremyPoints, jacobPoints, wadePoints;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heat);

        RelativeLayout rootLayout = findViewById(R.id.rootLayout);
        rootLayout.setBackgroundResource(R.drawable.pipebg);

        mDbHelper = new StatsDBHelper(this);
        // The returned sum is discarded here; each trick handler calls displayDatabaseInfo again
        // on every tap to get the current sum.
        displayDatabaseInfo();

        // pick one of three possible opponents
        if (randomOpponent==0)
        {
            opponentName = "Jeremy O'Bannon";
        }
        if (randomOpponent==1)
        {
            opponentName = "Jacob de Souza";
        }
        if (randomOpponent==2)
        {
            opponentName = "Wade January";
        }

        // Display the opponent
        TextView opponent = findViewById(R.id.opponent_name);
        // randomOpponent is a field initialized when the activity object is built, before onCreate
        // runs, so it already holds 0, 1 or 2 and exactly one branch above sets opponentName.
        opponent.setText(opponentName);

        // Display Contest Name
        TextView contest = findViewById(R.id.contest_name);
        contest.setText("Pipe Heat 1");
    }

    /**
     * nextInt(3) yields 0, 1 or 2, matching the three opponent branches in onCreate.
     */
    int randomOpponent = new Random().nextInt(3);
    int yourScore = 0;
    int opponentsScore = 0;
    /**
     * Five waves per heat; heatOver runs on the first tap that leaves this at 0 or below.
     */
    int wavesLeft = 5;
    /**
     * Moves in the current wave, 0 to 6 from nextInt(7); a value of 0 means the first tap drops it
     * to -1 and ends the wave at once.
     */
    int movesLeft = new Random().nextInt(7);
    /**
     * Bound for the opponent's gain per tap: nextInt(2) adds 0 or 1, so over a six-move wave the
     * opponent gains at most 6.
     */
    int opponentBoost = 2;

    /**
     * Closes a wave and rolls a fresh move count of 0 to 6; callers check wavesLeft afterwards, so
     * waveOver itself never ends the heat.
     */
    private void waveOver() {
        wavesLeft--;
        displayWavesLeft(wavesLeft);
        movesLeft = new Random().nextInt(7);
        Toast.makeText(getApplicationContext(), "Wave Over", Toast.LENGTH_SHORT).show();
    }

    /**
     * Writes this stop's outcome into the tour table: x is the place and y the points, stored on
     * row _id 2 with contest 2, the value PipeResult checks before showing a stop. Row _id 3 gets
     * contest 1, which does not pass that check.
     */
    public void insertResult(int x, int y){
        TourDBHelper mDbHelper = new TourDBHelper(this);
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        // Create a ContentValues object where column names are the keys
        // and the Pipe result attributes are the values.
        ContentValues toTours = new ContentValues();
        toTours.put("stop_name", "Pipe");
        toTours.put("result_value", x);
        toTours.put("points_value", y);
        toTours.put("contest", 2);
        // update matches rows by the where clause only; if no row has _id 2, nothing is written
        // and no exception is thrown.
        db.update(" tour", toTours, "_id= 2", null);

        ContentValues toTours2 = new ContentValues();
        toTours2.put("contest", 1);
        db.update(" tour", toTours2, "_id= 3", null);
    }
    /**
     * Copies the totals computed in heatOver into the AI table, one row per surfer, with the
     * player on row _id 4; it must run after those fields are set, or it writes their default of
     * 0.
     */
    public void updateStandings(){
        AIDBHelper mAIDbHelper = new AIDBHelper(this);
        SQLiteDatabase dbAI = mAIDbHelper.getWritableDatabase();

        ContentValues jimTotal = new ContentValues();
        jimTotal.put("AIPoints", jimPoints);
        dbAI.update(" AI", jimTotal, "_id= 1", null);

        ContentValues gabrielTotal = new ContentValues();
        gabrielTotal.put("AIPoints", gabrielPoints);
        dbAI.update(" AI", gabrielTotal, "_id= 2", null);

        ContentValues jimmyTotal = new ContentValues();
        jimmyTotal.put("AIPoints", jimmyPoints);
        dbAI.update(" AI", jimmyTotal, "_id= 3", null);

        ContentValues yourTotal = new ContentValues();
        yourTotal.put("AIPoints", yourPoints);
        dbAI.update(" AI", yourTotal, "_id= 4", null);

        // ContentValues.put replaces the existing AIPoints entry, so this one object is reused for
        // rows 5 through 11 with one value each time.
        yourTotal.put("AIPoints", jessiePoints);
        dbAI.update(" AI", yourTotal, "_id= 5", null);

        yourTotal.put("AIPoints", khloePoints);
        dbAI.update(" AI", yourTotal, "_id= 6", null);

        yourTotal.put("AIPoints", italyPoints);
        dbAI.update(" AI", yourTotal, "_id= 7", null);

        yourTotal.put("AIPoints", willPoints);
        dbAI.update(" AI", yourTotal, "_id= 8", null);

        yourTotal.put("AIPoints", jeremyPoints);
        dbAI.update(" AI", yourTotal, "_id= 9", null);

        yourTotal.put("AIPoints", jacobPoints);
        dbAI.update(" AI", yourTotal, "_id= 10", null);

        yourTotal.put("AIPoints", wadePoints);
        dbAI.update(" AI", yourTotal, "_id= 11", null);
    }

    /**
     * Decides the heat by comparing the two running scores; a tie counts as a loss because the
     * second test uses <=.
     */
    private void heatOver() {
        Context context = getApplicationContext();
        if(yourScore > opponentsScore) {
            Toast.makeText(context, "Heat Over, You WON!", Toast.LENGTH_SHORT).show();
            // On a win the player goes straight to PipeSemi and this activity finishes; no tour or
            // AI rows are written on this path.
            Intent intent = new Intent(this, PipeSemi.class);
            startActivity(intent);
            finish();
        }
        if(yourScore <= opponentsScore) {

            // Losing this heat gives 10th place and 1 point, which insertResult stores on the tour
            // row.
            points = 1;
            place = 10;

            // Each AI total is that surfer's stored season total from ContestResults plus a fixed
            // award for this stop; for example, a stored 20 plus 10 becomes 30.
            jimPoints = ContestResults.AIJimPoints+10;

            gabrielPoints = ContestResults.AIGabrielPoints+7;

            jimmyPoints = ContestResults.AIJimmyPoints+1;

            jessiePoints = ContestResults.AIJessiePoints+5;
            khloePoints = ContestResults.AIKhloePoints+1;
            italyPoints = ContestResults.AIItalyPoints+1;
            jeremyPoints = ContestResults.AIJeremyPoints+5;
            jacobPoints = ContestResults.AIJacobPoints+5;
            wadePoints = ContestResults.AIWadePoints+5;
            willPoints = ContestResults.AIWillPoints+1;
            // The player's standing lives in the AIYourPoints slot, which matches AI row _id 4 in
            // updateStandings.
            yourPoints = ContestResults.AIYourPoints+points;

            // Both writes happen before the screen change, so PipeResult, which reads the tour
            // table in its onCreate, sees the new values.
            insertResult(place, points);
            updateStandings();

            Toast.makeText(context, "Heat Over, You LOST!", Toast.LENGTH_SHORT).show();
            final Intent intent = new Intent(this, PipeResult.class);
            // The 2900 ms delay keeps this screen up while the loss toast shows; the runnable then
            // finishes this activity and opens PipeResult.
            new Handler().postDelayed(new Runnable(){
                @Override
                public void run(){
                    finish();
                    startActivity(intent);
                }
            }, 2900);
        }
    }
    /**
     * Failed-trick outcome shared by shacked, air, lip and cutback. The opponent still gains 0 or
     * 1, the failure image replaces the trick panel for 3500 ms, and movesLeft is forced to -1 so
     * the caller's check ends the wave.
     */
    private void wipeout (){
        RelativeLayout rootLayout = findViewById(R.id.rootLayout);
        final LinearLayout trickLayout = findViewById(R.id.trickLayout);
        int tricker = new Random().nextInt(opponentBoost);
        opponentsScore = opponentsScore + tricker;
        displayOpponentsScore(opponentsScore);
        final ImageView userTrick = findViewById(R.id.yousuck);
        // The background is cleared while the image is shown; the delayed runnable restores pipebg
        // and brings the trick panel back.
        rootLayout.setBackgroundResource(0);
        userTrick.setVisibility(View.VISIBLE);
        trickLayout.setVisibility(View.GONE);
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run(){
                userTrick.setVisibility(View.INVISIBLE);
                trickLayout.setVisibility(View.VISIBLE);
                rootLayout.setBackgroundResource(R.drawable.pipebg);
            }
        }, 3500);
        Toast.makeText(getApplicationContext(), "YOU SUCK", Toast.LENGTH_SHORT).show();
        movesLeft = -1;
    }
    /**
     * Returns the sum of the value column over the first six rows of the stats table, or 0 when
     * the query returns no rows. The trick handlers subtract this sum from their random roll, so a
     * higher total raises every landing chance; for example, values 3, 2, 4, 1, 5 and 0 sum to 15.
     */
    public int displayDatabaseInfo() {
        // Create and/or open a database to read from it
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        // Define a projection that specifies which columns from the database
        // you will actually use after this query.
        String[] projection = {
                "_id",
                "name",
                "value" };

        // Perform a query on the stats table
        Cursor cursor = db.query(
                " stats",              // The table to query
                projection,            // The columns to return
                null,                  // The columns for the WHERE clause
                null,                  // The values for the WHERE clause
                null,                  // Don't group the rows
                null,                  // Don't filter by row groups
                null);                 // The sort order
        int stat = 0;
        // sum the values of the first six stats
        if (cursor != null && cursor.getCount() > 0) {
            // The six reads take rows in whatever order the query returns them, since no sort
            // order is given.
            cursor.moveToFirst();
            int totalStats = cursor.getInt(cursor.getColumnIndex("value"));
            cursor.moveToNext();
            totalStats = totalStats + cursor.getInt(cursor.getColumnIndex("value"));
            cursor.moveToNext();
            totalStats = totalStats + cursor.getInt(cursor.getColumnIndex("value"));
            cursor.moveToNext();
            totalStats = totalStats + cursor.getInt(cursor.getColumnIndex("value"));
            cursor.moveToNext();
            totalStats = totalStats + cursor.getInt(cursor.getColumnIndex("value"));
            cursor.moveToNext();
            totalStats = totalStats + cursor.getInt(cursor.getColumnIndex("value"));
            stat = stat + totalStats;
            cursor.close();
        }
        return stat;
    }
    /**
     * This method and the two display methods below show the field rather than their argument;
     * every caller passes that same field, so the text matches either way.
     */
    public void displayYourScore(int ourScore) {
        TextView yourScore = findViewById(R.id.your_score);
        yourScore.setText(String.valueOf(this.yourScore));
    }

    public void displayOpponentsScore(int opponentsScore) {
        TextView opponentScore = findViewById(R.id.opponents_score);
        opponentScore.setText(String.valueOf(this.opponentsScore));
    }

    public void displayWavesLeft(int wavesLeft){
        TextView wavesLeftTextView = findViewById(R.id.waves_left);
        wavesLeftTextView.setText(String.valueOf(this.wavesLeft));
    }

    /**
     * Floater succeeds when a roll from 0 to 98, minus the stat sum, is at most 89, and it is
     * worth 2 points. With a sum of 0 it fails only on rolls 90 to 98, 9 in 99; with a sum of 10,
     * a roll of 95 gives 85 and lands.
     */
    public void floater(View v){
        final RelativeLayout rootLayout = findViewById(R.id.rootLayout);
        // The move is counted before the roll, so the wave check at the end includes this tap.
        movesLeft--;
        int tricker = new Random().nextInt(99);
        final LinearLayout trickLayout = findViewById(R.id.trickLayout);
        if ((tricker-displayDatabaseInfo())<= 89) {
            yourScore = yourScore+2;
            // The logged value comes from a second call to displayDatabaseInfo, which queries the
            // stats table again.
            Log.v ("agility stat", "stat boost state: "+ displayDatabaseInfo());
            int tricker2 = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore+tricker2;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            final ImageView userTrick = findViewById(R.id.floaterImage);
            rootLayout.setBackgroundResource(0);
            userTrick.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "NAILED IT!", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable(){
                @Override
                public void run(){
                    userTrick.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    rootLayout.setBackgroundResource(R.drawable.pipebg);
                }
            }, 3500);
        }
        else{
            // This failure branch repeats wipeout's steps inline, including setting movesLeft to
            // -1 so the wave ends on this tap.
            int tricker2 = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore+tricker2;
            displayOpponentsScore(opponentsScore);
            final ImageView userTrick = findViewById(R.id.yousuck);
            rootLayout.setBackgroundResource(0);
            userTrick.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    userTrick.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    rootLayout.setBackgroundResource(R.drawable.pipebg);
                }
            }, 3500);
            Toast.makeText(getApplicationContext(),"YOU SUCK" , Toast.LENGTH_SHORT). show();
            movesLeft = -1;
        }
        // waveOver must run before the wavesLeft check, so a wave that closes on this tap can also
        // end the heat on this tap.
        if (movesLeft<=0) {
            waveOver();
        }
        if (wavesLeft<=0){
            heatOver();
        }
    }
    /**
     * Shacked needs roll minus stat sum to be at most 20 and is worth 5 points. With a sum of 0
     * that means rolls 0 to 20, 21 in 99; a sum of 15 widens it to rolls 0 to 35.
     */
    public void shacked (View v){
        final RelativeLayout rootLayout = findViewById(R.id.rootLayout);
        movesLeft --;
        int tricker = new Random().nextInt(99);
        final LinearLayout trickLayout = findViewById(R.id.trickLayout);
        if ((tricker-displayDatabaseInfo())<= 20 ) {
            yourScore = yourScore+5;
            int tricker2 = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore+tricker2;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            final ImageView userTrick = findViewById(R.id.shackedImage);
            rootLayout.setBackgroundResource(0);
            userTrick.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "NAILED IT!", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable(){
                @Override
                public void run(){
                    userTrick.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    rootLayout.setBackgroundResource(R.drawable.pipebg);
                }
            }, 3000);
        }
        else {
            wipeout();
        }
        if (movesLeft<=0) {
            waveOver();
        }
        if (wavesLeft<=0){
            heatOver();
        }
    }
    /**
     * Air needs roll minus stat sum to be at most 40 and is worth 4 points; with a sum of 0 that
     * is 41 of the 99 possible rolls.
     */
    public void air (View v){
        final RelativeLayout rootLayout = findViewById(R.id.rootLayout);
        movesLeft --;
        int tricker = new Random().nextInt(99);
        final LinearLayout trickLayout = findViewById(R.id.trickLayout);
        if ((tricker-displayDatabaseInfo())<= 40) {
            yourScore = yourScore+4;
            int tricker2 = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore+tricker2;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            final ImageView userTrick = findViewById(R.id.airImage);
            rootLayout.setBackgroundResource(0);
            userTrick.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "NAILED IT!", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable(){
                @Override
                public void run(){
                    userTrick.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    rootLayout.setBackgroundResource(R.drawable.pipebg);
                }
            }, 3500);
        }
        else {
            wipeout();
        }
        if (movesLeft<=0) {
            waveOver();
        }
        if (wavesLeft<=0){
            heatOver();
        }
    }
    /**
     * Lip needs roll minus stat sum to be at most 80 and is worth 2 points; with a sum of 0 that
     * is 81 of the 99 possible rolls.
     */
    public void lip (View v){
        final RelativeLayout rootLayout = findViewById(R.id.rootLayout);
        movesLeft --;
        int tricker = new Random().nextInt(99);
        final LinearLayout trickLayout = findViewById(R.id.trickLayout);
        if ((tricker-displayDatabaseInfo())<= 80) {
            yourScore = yourScore+2;
            int tricker2 = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore+tricker2;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            final ImageView userTrick = findViewById(R.id.lipImage);
            rootLayout.setBackgroundResource(0);
            userTrick.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "NAILED IT!", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable(){
                @Override
                public void run(){
                    userTrick.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    rootLayout.setBackgroundResource(R.drawable.pipebg);
                }
            }, 3500);
        }
        else {
            wipeout();
        }
        if (movesLeft<=0) {
            waveOver();
        }
        if (wavesLeft<=0){
            heatOver();
        }
    }
    /**
     * Cutback handles the end of a wave before the roll. If this tap empties the wave, wavesLeft
     * drops and the new wave gets 0 to 3 moves from nextInt(4), not the 0 to 6 used by waveOver.
     * Success needs roll minus stat sum to be at most 90 and is worth 1 point.
     */
    public void cutback (View v){
        final RelativeLayout rootLayout = findViewById(R.id.rootLayout);
        movesLeft --;
        boolean waveEnded = movesLeft <= 0;
        if (waveEnded) {
            wavesLeft --;
            displayWavesLeft(wavesLeft);
            movesLeft = new Random().nextInt(4);
        }
        int tricker = new Random().nextInt(99);
        final LinearLayout trickLayout = findViewById(R.id.trickLayout);
        if ((tricker-displayDatabaseInfo())<= 90) {
            yourScore = yourScore+1; //1 point
            int tricker2 = new Random().nextInt(opponentBoost);
            opponentsScore = opponentsScore+tricker2;
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);
            final ImageView userTrick = findViewById(R.id.cutbackImage);
            rootLayout.setBackgroundResource(0);
            userTrick.setVisibility(View.VISIBLE);
            trickLayout.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "NAILED IT!", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable(){
                @Override
                public void run(){
                    userTrick.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility(View.VISIBLE);
                    rootLayout.setBackgroundResource(R.drawable.pipebg);
                }
            }, 3500);
        }
        else {
            wipeout();
        }
        // waveEnded stops this tap from closing a second wave when the new count is 0 or a wipeout
        // has set it to -1; that wave then closes through the early branch on the next tap.
        if (movesLeft<=0 && !waveEnded) {
            waveOver();
        }
        // heatOver is also reached here when the early branch above has used up the last wave.
        if (wavesLeft<=0){
            heatOver();
        }
    }
}
