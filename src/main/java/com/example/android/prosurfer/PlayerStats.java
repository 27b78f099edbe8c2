package com.example.android.prosurfer;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.android.prosurfer.data.StatsDBHelper;

/**
 * Shows the six player stats and opens the training screens.
 */
public class PlayerStats extends AppCompatActivity {

    /**
     * database helper for the player stat retrieval
     */
    private StatsDBHelper mDbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_stats);

        // SQL stats helper database
        mDbHelper = new StatsDBHelper(this);

        // The returned speed value is not used here. The call is made to fill the six stat text
        // views.
        displayDatabaseInfo();
    }

    /**
     * Method to display the player stats from the database.
     */
    public int displayDatabaseInfo() {

        // Stats are matched to rows by position, not by name: the first six rows in query order
        // fill speed, stamina, strength, focus, balance and agility. The table must hold at least
        // six rows for every read to land on a row.
        String[] projection = {
                "_id",
                "name",
                "value"};

        // Perform a query on the stats table, the returned Cursor contains all rows from the stats table.
        Cursor cursor = mDbHelper.getReadableDatabase().query(
                " stats",                // The table to query
                projection,              // The columns to return
                null,                    // The columns for the WHERE clause
                null,                    // The values for the WHERE clause
                null,                    // Don't group the rows
                null,                    // Don't filter by row groups
                null);                   // The sort order
        if (cursor != null) {
            cursor.moveToFirst();
        }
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

        cursor.close();

        TextView speedStatTextView = (TextView) findViewById(R.id.SpeedStat);
        speedStatTextView.setText(String.valueOf(speedStat));

        TextView staminaStatTextView = (TextView) findViewById(R.id.StaminaStat);
        staminaStatTextView.setText(String.valueOf(staminaStat));

        TextView strengthStatTextView = (TextView) findViewById(R.id.strengthStat);
        strengthStatTextView.setText(String.valueOf(strengthStat));

        TextView focusStatTextView = (TextView) findViewById(R.id.focusStat);
        focusStatTextView.setText(String.valueOf(focusStat));

        TextView balanceStatTextView = (TextView) findViewById(R.id.balanceStat);
        balanceStatTextView.setText(String.valueOf(balanceStat));

        TextView agilityStatTextView = (TextView) findViewById(R.id.agilityStat);
        agilityStatTextView.setText(String.valueOf(agilityStat));

        Log.v("Speed stat", "Speed state: " + speedStat);
        Log.v("Stamina stat", "Stamina state: " + staminaStat);

        // Only speed is returned; the other five are shown but not returned.
        return speedStat;
    }

    /**
     * This method is called when the train button is clicked.
     */
    public void openStaminaIntent(View view) {
        // Training screens open on top of this one. The values on screen are the ones read in
        // onCreate.
        Intent openStaminaIntent = new Intent(this, TrainStamina.class);
        startActivity(openStaminaIntent);
    }

    /**
     * This method is called when the train button is clicked.
     */
    public void openTrainMindIntent(View view) {
        Intent openTrainMindIntent = new Intent(this, TrainMind.class);
        startActivity(openTrainMindIntent);
    }

    /**
     * This method is called when the train button is clicked.
     */
    public void openTrainStrengthIntent(View view) {
        Intent openTrainStrengthIntent = new Intent(this, TrainStrength.class);
        startActivity(openTrainStrengthIntent);
    }

    /**
     * This method is called when the train button is clicked.
     */
    public void openTrainFocusIntent(View view) {
        Intent openTrainFocusIntent = new Intent(this, TrainFocus.class);
        startActivity(openTrainFocusIntent);
    }

    /**
     * This method is called when the train button is clicked.
     */
    public void openTrainBalanceIntent(View view) {
        Intent openTrainBalanceIntent = new Intent(this, TrainBalance.class);
        startActivity(openTrainBalanceIntent);
    }

    /**
     * This method is called when the train button is clicked.
     */
    public void openTrainAgilityIntent(View view) {
        Intent openTrainAgilityIntent = new Intent(this, TrainAgility.class);
        startActivity(openTrainAgilityIntent);
    }

    /**
     * This method is called when the rest button is clicked.
     */
    public void openHomeIntent(View view) {
        // Starts a new MainActivity rather than returning to an existing one. This screen stays on
        // the back stack.
        Intent homeIntent = new Intent(this, MainActivity.class);
        startActivity(homeIntent);
    }
}
