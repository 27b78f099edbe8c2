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
 * Final heat at the Bells stop: five waves of player score against one opponent. movesLeft starts
 * at 0 to 6, and at 0 the first move already drops it to -1 and ends the wave. All fields start
 * over whenever the activity is recreated, so opponent, scores and waves reset.
 */
public class BellsFinal extends AppCompatActivity {
    //random draw of 0, 1 or 2 sets opponent
    int randomOpponent = new Random().nextInt(3);
    //create opponent name var
    String opponentName;

    //allow dbhelper to be used
    private StatsDBHelper mDbHelper;

    //standings points for every surfer
    int jimPoints;
    int gabrielPoints;
    int jimmyPoints;
    int yourPoints;
    int jessiePoints;
    int jacobPoints;
    int wadePoints;
    int khloePoints;
    int willPoints;
    int italyPoints;
    int jeremyPoints;

    //points and place you get in this contest
    int points;
    int place;

    //keep track of YOUR score
    int yourScore = 0;
    // keep track of competitor score
    int opponentsScore = 0;

    //set waves amount
    int wavesLeft = 5;

    //generates number of moves left before wave end
    int movesLeft = new Random().nextInt(7);

    //random boost for opponent
    int opponentBoost = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heat);

        //Sets rootLayout to stadium picture
        RelativeLayout background = findViewById(R.id.rootLayout);
        // The runnables after each trick picture restore this same drawable, so a change here must
        // match them.
        background.setBackgroundResource(R.drawable.bells);


        //display info from StatsDB
        mDbHelper = new StatsDBHelper(this);
        // mDbHelper must be set before this call and before any trick, since every trick re-reads
        // the stats through it. The total returned here is not kept.
        displayDatabaseInfo();

        //create opponent
        if(randomOpponent==0){
            opponentName = "Jimmy Smith";
        }
        if(randomOpponent==1){
            opponentName="Gabriel Weenus";
        }
        if(randomOpponent==2){
            opponentName = "Jim Jim Milan";
        }

        //set opponent name
        TextView currentOpponent = (TextView) findViewById(R.id.opponent_name);
        currentOpponent.setText(opponentName);

        TextView contestName = (TextView) findViewById(R.id.contest_name);
        contestName.setText("Bells Finals");

    }
    //Called when the moves of the current wave run out
    private void waveOver(){
        //subtracts number of waves
        wavesLeft--;
        //sends new wave number to screen
        displayWavesLeft(wavesLeft);
        //gives number of moves until next wave
        movesLeft = new Random().nextInt(7);

        // The new moves count is 0 to 6, and a 0 ends the next wave after a single move. The
        // caller checks wavesLeft afterwards to end the heat.
        int duration = Toast.LENGTH_SHORT;

        Toast toast = Toast.makeText(getApplicationContext(), "Wave Over", duration);
        toast.show();

    }
    //INSERTS A RESULT INTO DATABASE ONCE CONTEST IS OVER
    public void insertResult(int place, int points) {
        // Row 7 of the tour table gets this stop's place and points with contest 2, and row 8 gets
        // contest 1. An update that matches no row changes nothing and raises no error.
        TourDBHelper tourDbHelper = new TourDBHelper(this);
        // Gets the database in write mode
        SQLiteDatabase db = tourDbHelper.getWritableDatabase();

        // Update Bells STOP=========================================================================
        // Create a new map of values, where column names are the keys
        ContentValues values = new ContentValues();
        values.put("stop_name", "Bells");
        values.put("result_value", place);
        values.put("points_value", points);
        values.put("contest", 2);


        // Which row to update, based on the ID
        String selection = "_id= 7";

        // Update the table filling in new stuffs
        db.update(" tour", values, selection, null);

        // Update next STOP=========================================================================
        // Create a new map of values, where column names are the keys
        ContentValues values1 = new ContentValues();
        values1.put("contest", 1);


        // Which row to update, based on the ID
        String selection1 = "_id= 8";

        // Update the table filling in new stuffs
        db.update(" tour", values1, selection1, null);
    }

    // UPDATE STANDINGS!!!!
    public void updateStandings (){

        // Writes each total over AIPoints by fixed _id. Ids 1 to 3 are jimPoints, gabrielPoints
        // and jimmyPoints, 4 is the player's yourPoints, and 5 to 11 follow in the order below.
        // heatOver must set the fields first, or the int default 0 is written.
        AIDBHelper aiDbHelper = new AIDBHelper(this);
        // Gets the database in write mode
        SQLiteDatabase db = aiDbHelper.getWritableDatabase();


        ContentValues values = new ContentValues();
        values.put("AIPoints", jimPoints);


        // Which row to update, based on the ID
        String selection = "_id= 1";

        // Update the table filling in new stuffs
        db.update(" AI", values, selection, null);

        ContentValues values1 = new ContentValues();
        values1.put("AIPoints", gabrielPoints);


        // Which row to update, based on the ID
        String selection1 = "_id= 2";

        // Update the table filling in new stuffs
        db.update(" AI", values1, selection1, null);

        ContentValues values2 = new ContentValues();
        values2.put("AIPoints", jimmyPoints);


        // Which row to update, based on the ID
        String selection2 = "_id= 3";

        // Update the table filling in new stuffs
        db.update(" AI", values2, selection2, null);

        ContentValues values3 = new ContentValues();
        // values3 is reused for ids 4 to 11. put replaces its AIPoints entry, so each update
        // carries only the newest value.
        values3.put("AIPoints", yourPoints);

        // Which row to update, based on the ID
        String selection3 = "_id= 4";

        // Update the table filling in new stuffs
        db.update(" AI", values3, selection3, null);

        //update Jessie's points
        values3.put("AIPoints", jessiePoints);

        // Which row to update, based on the ID
        String selection5 = "_id= 5";

        // Update the table filling in new stuffs
        db.update(" AI", values3, selection5, null);

        //update Khloe's points
        values3.put("AIPoints", khloePoints);

        // Which row to update, based on the ID
        String selection6 = "_id= 6";

        // Update the table filling in new stuffs
        db.update(" AI", values3, selection6, null);

        ///update Italy's points
        values3.put("AIPoints", italyPoints);

        // Which row to update, based on the ID
        String selection7 = "_id= 7";

        // Update the table filling in new stuffs
        db.update(" AI", values3, selection7, null);


        //update Will's points
        values3.put("AIPoints", willPoints);

        // Which row to update, based on the ID
        String selection8 = "_id= 8";

        // Update the table filling in new stuffs
        db.update(" AI", values3, selection8, null);

        //update Jeremy's points
        values3.put("AIPoints", jeremyPoints);

        // Which row to update, based on the ID
        String selection9 = "_id= 9";

        // Update the table filling in new stuffs
        db.update(" AI", values3, selection9, null);

        //update Jacob's points
        values3.put("AIPoints", jacobPoints);

        // Which row to update, based on the ID
        String selection10 = "_id= 10";

        // Update the table filling in new stuffs
        db.update(" AI", values3, selection10, null);

        //update Wade's points
        values3.put("AIPoints", wadePoints);

        // Which row to update, based on the ID
        String selection11 = "_id= 11";

        // Update the table filling in new stuffs
        db.update(" AI", values3, selection11, null);

    }



    private void heatOver (){

        Context context = getApplicationContext();


        //check to see who won heat
        //You WIN!
        if (yourScore > opponentsScore){
            //WIN heat
            points = 10;
            // Awards for this stop. The winner gets 10 and the beaten finalist 7. The other
            // finalists, jessiePoints, khloePoints, italyPoints and willPoints get 5.
            // jeremyPoints, jacobPoints and wadePoints get 1.
            place = 1;

            //no matter who won, the other two AIs added
            if(randomOpponent==2){
                //Jim Jim is runner-up
                jimPoints = ContestResults.AIJimPoints + 7;
                gabrielPoints = ContestResults.AIGabrielPoints + 5;
                jimmyPoints = ContestResults.AIJimmyPoints + 5;
            }
            if(randomOpponent==1){
                // Gabriel is runner-up
                gabrielPoints = ContestResults.AIGabrielPoints + 7;
                jimPoints = ContestResults.AIJimPoints + 5;
                jimmyPoints = ContestResults.AIJimmyPoints + 5;
            }
            if(randomOpponent==0){
                // Jimmy is runner-up
                jimmyPoints = ContestResults.AIJimmyPoints + 7;
                jimPoints = ContestResults.AIJimPoints + 5;
                gabrielPoints = ContestResults.AIGabrielPoints + 5;
            }
            //the rest do not make Finals
            jessiePoints = ContestResults.AIJessiePoints + 5;
            khloePoints = ContestResults.AIKhloePoints + 5;
            italyPoints = ContestResults.AIItalyPoints + 5;

            // Every total is rebuilt from the ContestResults value plus this stop's award.
            // updateStandings then writes it over AIPoints instead of adding to what the table
            // holds.
            jeremyPoints = ContestResults.AIJeremyPoints +1;
            jacobPoints = ContestResults.AIJacobPoints +1;
            wadePoints = ContestResults.AIWadePoints +1;
            willPoints = ContestResults.AIWillPoints + 5;
            // Row 4 of the AI table holds the player. With AIYourPoints at 20, a win stores 30 and
            // a loss stores 27.
            yourPoints = ContestResults.AIYourPoints + 10;




            // The tour row is written before the standings. Both writes finish before the toast
            // and the delayed switch to the results screen.
            insertResult(place, points);
            updateStandings();

            //Toast "You Won!"
            CharSequence messageY = "Heat Over, You WON!";
            int duration = Toast.LENGTH_SHORT;

            Toast toast = Toast.makeText(context, messageY, duration);
            toast.show();



        }

        //AI WIN!
        if (yourScore <= opponentsScore){
            //runner-up points
            points = 7;
            // Ties land here, so equal scores give place 2 and 7 points. The win branch above
            // changes neither score, so at most one of the two branches runs.
            place = 2;

            //no matter who won, the other two AIs added
            if(randomOpponent==2){
                //Jim Jim wins
                jimPoints = ContestResults.AIJimPoints + 10;
                gabrielPoints = ContestResults.AIGabrielPoints + 5;
                jimmyPoints = ContestResults.AIJimmyPoints + 5;
            }
            if(randomOpponent==1){
                // Gabriel wins
                gabrielPoints = ContestResults.AIGabrielPoints + 10;
                jimPoints = ContestResults.AIJimPoints + 5;
                jimmyPoints = ContestResults.AIJimmyPoints + 5;
            }
            if(randomOpponent==0){
                // jimmy wins
                jimmyPoints = ContestResults.AIJimmyPoints + 10;
                jimPoints = ContestResults.AIJimPoints + 5;
                gabrielPoints = ContestResults.AIGabrielPoints + 5;
            }
            //the rest do not make final
            jessiePoints = ContestResults.AIJessiePoints + 5;
            khloePoints = ContestResults.AIKhloePoints + 5;
            italyPoints = ContestResults.AIItalyPoints + 5;

            jeremyPoints = ContestResults.AIJeremyPoints +1;
            jacobPoints = ContestResults.AIJacobPoints +1;
            wadePoints = ContestResults.AIWadePoints +1;
            willPoints = ContestResults.AIWillPoints + 5;
            yourPoints = ContestResults.AIYourPoints + points;


            insertResult(place, points);
            updateStandings();

            //Toast "You Lost!"
            CharSequence messageA = "Heat Over, You LOST!";
            int duration = Toast.LENGTH_SHORT;

            Toast toastA = Toast.makeText(context, messageA, duration);
            toastA.show();



        }


        //wait then go to score screen
        final Intent resultsIntent = new Intent(this, BellsResult.class);

        // The results screen opens 2900 ms later so the heat-over toast can be seen. finish()
        // drops this heat from the back stack, and startActivity in the same callback still runs.
        int milli = 2900;

        //delay heat over by milli seconds to display toasts
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                finish();
                startActivity(resultsIntent);
            }
        }, milli);


    }
    /**
     * Adds the opponent's 0 to 9 boost and shows the fall picture for 3500 ms with the trick row
     * hidden. It sets movesLeft to -1 so the caller's check ends the wave.
     */
    private void wipeout(){
        //when you crash show the you suck picture for a few seconds
        final RelativeLayout background = findViewById(R.id.rootLayout);
        final LinearLayout trickLayout =findViewById(R.id.trickLayout);


        //randomly set score boost for opponent
        int opponentScoreBoost = new Random().nextInt(opponentBoost);
        //add above score to competitor score
        opponentsScore = opponentsScore + opponentScoreBoost;
        //send added score to screen
        displayOpponentsScore(opponentsScore);

        final ImageView youSuck = findViewById(R.id.yousuck);
        // Clearing the background lets the fall picture stand alone until the delayed run() puts
        // the stadium back.
        background.setBackgroundResource(0);
        youSuck.setVisibility(View.VISIBLE);
        trickLayout.setVisibility((LinearLayout.GONE));

        int duration = Toast.LENGTH_SHORT;
        Context context = getApplicationContext();
        CharSequence text = "YOU SUCK";

        int milli = 3500;

        //delay getting back up by milli seconds to display you suck pic
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {

                youSuck.setVisibility(View.INVISIBLE);
                trickLayout.setVisibility((LinearLayout.VISIBLE));
                background.setBackgroundResource(R.drawable.bells);

            }
        }, milli);


        Toast toast = Toast.makeText(context, text, duration);
        toast.show();

        //set your moves to negative to allow them to get up
        movesLeft = -1;
    }

    //method that gets player stats from StatsDB

    public int displayDatabaseInfo() {
        // Returns the sum of the first six value entries in query order, with no sort. The stats
        // table needs at least six rows, or reading past the last one throws. It is queried again
        // on every trick, so stat changes apply at once.
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        //Creates a cursor to read data in STATs table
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

        //SEND STATs to play with

        if (cursor != null && cursor.getCount() > 0) {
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
            int agility = cursor.getInt(cursor.getColumnIndex("value"));
            //Create int for total of all stats
            int totalStat = speed + stamina + strength + focus + balance + agility;
            //close cursor
            cursor.close();
            Log.v("Speed stat", "Speed state: " + speed);
            Log.v("Stamina stat", "Stamina state: " + stamina);

            //send total to trick calc
            return totalStat;
        }
        // An empty table or a null cursor gives a total of 0, so trick odds fall back to the bare
        // thresholds.
        return 0;
    }

    //displays YOUR score to the screen
    public void displayYourScore(int scoreView) {
        TextView score = (TextView) findViewById(R.id.your_score);
        String scoreString = String.valueOf(yourScore);
        score.setText(scoreString);
    }

    //displays opponent's score whenever YOU suck or get larger score with trick
    public void displayOpponentsScore(int opponentScoreView) {
        TextView score = (TextView) findViewById(R.id.opponents_score);
        String scoreString = String.valueOf(opponentsScore);
        score.setText(scoreString);
    }

    //displays number of waves left
    public void displayWavesLeft(int waveView) {
        TextView wavesRemaining = findViewById(R.id.waves_left);
        String waveString = String.valueOf(wavesLeft);
        wavesRemaining.setText(waveString);
    }

    //Floater Pic=======================================

    public void floater(View view){

        // Each trick uses one move and rolls against its threshold. The opponent gains
        // nextInt(opponentBoost), 0 to 9, whether the trick lands or not. Raising opponentBoost to
        // n gives 0 to n - 1.
        final RelativeLayout background = findViewById(R.id.rootLayout);

        //If you are called that means you have used up a move
        movesLeft--;
        //Random trick number to challenge you
        int randomTrick = new Random().nextInt(99);

        //gives you trick if number is at or below the threshold, improved with stats
        final LinearLayout trickLayout =findViewById(R.id.trickLayout);


        // randomTrick is 0 to 98 and the stat total is subtracted from it. With a total of 0 the
        // floater lands on draws 0..89, 90 of 99. With a total of 9 or more it always lands, since
        // 98 - 9 = 89.
        if(randomTrick-displayDatabaseInfo()<=89) {
            //trick landed

            //add points for you
            yourScore = yourScore + 2;

            //randomly set score boost for opponent
            int opponentScoreBoost = new Random().nextInt(opponentBoost);
            //add above score to competitor score
            opponentsScore = opponentsScore + opponentScoreBoost;

            //send both scores to screen
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            final ImageView floaterPic = findViewById(R.id.floaterImage);
            // Resource 0 clears the stadium background so only the trick picture shows. The
            // delayed run() restores it along with the trick row.
            background.setBackgroundResource(0);
            floaterPic.setVisibility(View.VISIBLE);
            trickLayout.setVisibility((LinearLayout.GONE));

            int duration = Toast.LENGTH_SHORT;
            Context context = getApplicationContext();
            CharSequence text = "NAILED IT!";

            int milli = 3500;

            Toast toast = Toast.makeText(context, text, duration);
            toast.show();

            //delay by milli seconds to display trick pic
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {

                    floaterPic.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility((LinearLayout.VISIBLE));
                    background.setBackgroundResource(R.drawable.bells);

                }
            }, milli);

        }
        else{

            //randomly set score boost for opponent
            int opponentScoreBoost = new Random().nextInt(opponentBoost);
            //add above score to competitor score
            opponentsScore = opponentsScore + opponentScoreBoost;
            //send added score to screen
            displayOpponentsScore(opponentsScore);

            // A miss here repeats the wipeout steps inline, including the 0 to 9 opponent boost
            // and movesLeft = -1.
            final ImageView youSuck = findViewById(R.id.yousuck);
            background.setBackgroundResource(0);
            youSuck.setVisibility(View.VISIBLE);
            trickLayout.setVisibility((LinearLayout.GONE));

            int duration = Toast.LENGTH_SHORT;
            Context context = getApplicationContext();
            CharSequence text = "YOU SUCK";

            int milli = 3500;

            //delay getting back up by milli seconds to display you suck pic
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {

                    youSuck.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility((LinearLayout.VISIBLE));
                    background.setBackgroundResource(R.drawable.bells);

                }
            }, milli);


            Toast toast = Toast.makeText(context, text, duration);
            toast.show();

            //set your moves to negative to allow them to get up
            movesLeft = -1;
        }

        //Checks for moves and sends you to wave over
        if(movesLeft<=0){
            // Any value at or below 0 ends the wave, including the -1 a wipeout sets, so a fall
            // always costs the rest of the wave.
            waveOver();
        }
        // waveOver runs first, so it can drop wavesLeft to 0 and end the heat in the same tap.
        // Swapping these two checks would let the heat run one more move.
        if(wavesLeft<=0){
            heatOver();
        }

    }

    //Shacked Pic==========================================

    public void shacked(View view){

        // Worth 5 points, the most of any trick. A miss goes through wipeout, which ends the wave.
        final RelativeLayout background = findViewById(R.id.rootLayout);

        //If you are called that means you have used up a move
        movesLeft--;
        //Random trick number to challenge you

        int randomTrick = new Random().nextInt(99);

        //gives you trick if number is at or below the threshold, improved with stats
        final LinearLayout trickLayout =findViewById(R.id.trickLayout);


        // This is the hardest roll. With a stat total of 0 only draws 0..20 land, 21 of 99. A
        // total of 30 widens that to draws 0..50.
        if(randomTrick-displayDatabaseInfo()<=20) {
            //trick landed

            //add points for you
            yourScore = yourScore + 5;

            //randomly set score boost for opponent
            int opponentScoreBoost = new Random().nextInt(opponentBoost);
            //add above score to competitor score
            opponentsScore = opponentsScore + opponentScoreBoost;

            //send both scores to screen
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            final ImageView shackedPic = findViewById(R.id.shackedImage);
            background.setBackgroundResource(0);
            shackedPic.setVisibility(View.VISIBLE);
            trickLayout.setVisibility((LinearLayout.GONE));

            int duration = Toast.LENGTH_SHORT;
            Context context = getApplicationContext();
            CharSequence text = "NAILED IT!";

            int milli = 3000;

            Toast toast = Toast.makeText(context, text, duration);
            toast.show();

            //delay by milli seconds to display trick pic
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {

                    shackedPic.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility((LinearLayout.VISIBLE));
                    background.setBackgroundResource(R.drawable.bells);

                }
            }, milli);

        }
        else{
            //if bad trick call you suck
            wipeout();
        }

        //Checks for moves and sends you to wave over
        if(movesLeft<=0){
            waveOver();
        }
        if(wavesLeft<=0){
            heatOver();
        }

    }
    //AIR Pic==========================================

    public void air(View view){

        // Worth 4 points on a landing. A miss goes through wipeout.
        final RelativeLayout background = findViewById(R.id.rootLayout);

        //If you are called that means you have used up a move
        movesLeft--;
        //Random trick number to challenge you
        int randomTrick = new Random().nextInt(99);

        //gives you trick if number is at or below the threshold, improved with stats
        final LinearLayout trickLayout =findViewById(R.id.trickLayout);


        // With a stat total of 0, draws 0..40 land, 41 of 99. Each stat point adds one landing
        // draw until a total of 58, where every draw lands (98 - 58 = 40).
        if(randomTrick-displayDatabaseInfo()<=40) {
            //trick landed

            //add points for you
            yourScore = yourScore + 4;

            //randomly set score boost for opponent
            int opponentScoreBoost = new Random().nextInt(opponentBoost);
            //add above score to competitor score
            opponentsScore = opponentsScore + opponentScoreBoost;

            //send both scores to screen
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            final ImageView airPic = findViewById(R.id.airImage);
            background.setBackgroundResource(0);
            airPic.setVisibility(View.VISIBLE);
            trickLayout.setVisibility((LinearLayout.GONE));

            int duration = Toast.LENGTH_SHORT;
            Context context = getApplicationContext();
            CharSequence text = "NAILED IT!";

            int milli = 3500;

            Toast toast = Toast.makeText(context, text, duration);
            toast.show();

            //delay by milli seconds to display trick pic
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {

                    airPic.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility((LinearLayout.VISIBLE));
                    background.setBackgroundResource(R.drawable.bells);

                }
            }, milli);

        }
        else{

            //if bad trick call you suck
            wipeout();
        }

        //Checks for moves and sends you to wave over
        if(movesLeft<=0){
            waveOver();
        }
        if(wavesLeft<=0){
            heatOver();
        }

    }
    //lip Pic==========================================

    public void lip(View view){

        // Worth 2 points on a landing. A miss goes through wipeout.
        final RelativeLayout background = findViewById(R.id.rootLayout);

        //If you are called that means you have used up a move
        movesLeft--;
        //Random trick number to challenge you
        int randomTrick = new Random().nextInt(99);

        //gives you trick if number is at or below the threshold, improved with stats
        final LinearLayout trickLayout =findViewById(R.id.trickLayout);


        // With a stat total of 0, draws 0..80 land, 81 of 99. A total of 18 or more lands every
        // draw (98 - 18 = 80).
        if(randomTrick-displayDatabaseInfo()<=80) {
            //trick landed

            //add points for you
            yourScore = yourScore + 2;

            //randomly set score boost for opponent
            int opponentScoreBoost = new Random().nextInt(opponentBoost);
            //add above score to competitor score
            opponentsScore = opponentsScore + opponentScoreBoost;

            //send both scores to screen
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            final ImageView lipPic = findViewById(R.id.lipImage);
            background.setBackgroundResource(0);
            lipPic.setVisibility(View.VISIBLE);
            trickLayout.setVisibility((LinearLayout.GONE));

            int duration = Toast.LENGTH_SHORT;
            Context context = getApplicationContext();
            CharSequence text = "NAILED IT!";

            int milli = 3500;

            Toast toast = Toast.makeText(context, text, duration);
            toast.show();

            //delay by milli seconds to display trick pic
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {

                    lipPic.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility((LinearLayout.VISIBLE));
                    background.setBackgroundResource(R.drawable.bells);

                }
            }, milli);

        }
        else{
            //if bad trick call you suck
            wipeout();
        }

        //Checks for moves and sends you to wave over
        if(movesLeft<=0){
            waveOver();
        }
        if(wavesLeft<=0){
            heatOver();
        }

    }
    //Cutback Pic==========================================

    public void cutback(View view){

        // Worth 1 point. Unlike the other tricks, it also handles a wave end before rolling.
        final RelativeLayout background = findViewById(R.id.rootLayout);

        //If you are called that means you have used up a move
        movesLeft--;
        // Cutback ends a wave here itself and rerolls moves from 0 to 3. If the reroll gives 0, or
        // the trick below wipes out, waveEnded keeps the check at the end from calling waveOver
        // as well, so one cutback takes one wave off wavesLeft.
        boolean waveEnded = movesLeft <= 0;
        if(waveEnded){
            wavesLeft--;

            displayWavesLeft(wavesLeft);

            movesLeft = new Random().nextInt(4);

        }
        //Random trick number to challenge you
        int randomTrick = new Random().nextInt(99);

        //gives you trick if number is at or below the threshold, improved with stats
        final LinearLayout trickLayout =findViewById(R.id.trickLayout);


        // This is the easiest roll. A stat total of 0 lands 91 of 99 draws, and a total of 8 or
        // more lands every draw (98 - 8 = 90).
        if(randomTrick-displayDatabaseInfo()<=90) {
            //trick landed

            //add points for you
            yourScore++;

            //randomly set score boost for opponent
            int opponentScoreBoost = new Random().nextInt(opponentBoost);
            //add above score to competitor score
            opponentsScore = opponentsScore + opponentScoreBoost;

            //send both scores to screen
            displayYourScore(yourScore);
            displayOpponentsScore(opponentsScore);

            final ImageView cutbackPic = findViewById(R.id.cutbackImage);
            background.setBackgroundResource(0);
            cutbackPic.setVisibility(View.VISIBLE);
            trickLayout.setVisibility((LinearLayout.GONE));

            int duration = Toast.LENGTH_SHORT;
            Context context = getApplicationContext();
            CharSequence text = "NAILED IT!";

            int milli = 3500;

            Toast toast = Toast.makeText(context, text, duration);
            toast.show();

            //delay by milli seconds to display trick pic
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {

                    cutbackPic.setVisibility(View.INVISIBLE);
                    trickLayout.setVisibility((LinearLayout.VISIBLE));
                    background.setBackgroundResource(R.drawable.bells);

                }
            }, milli);

        }
        else{
            //if bad trick call you suck
            wipeout();

        }

        //Checks for moves and sends you to wave over
        if(movesLeft<=0 && !waveEnded){
            waveOver();
        }
        if(wavesLeft<=0){
            heatOver();
        }

    }

}
