/*
 * Runs a stamina training countdown: a button starts a CountDownTimer, and when it ends the
 * stamina level and stat go up, the stat is written to the SQLite stats table and a longer next
 * duration is stored. Two SharedPreferences files share the state: the package-named file keeps
 * level, stat, labels and the next duration, while staminaPrefs keeps the live timer (millis left,
 * running flag, wall-clock end time). onStop saves the timer and cancels it, and onStart rebuilds
 * it from the saved end time, so the countdown follows wall-clock time while the screen is away. A
 * rewarded video ad halves the next or running training time, and resetStats(View) returns
 * everything to level 1.
 */
package com.example.android.prosurfer;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.android.prosurfer.data.StatsDBHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TrainStamina extends AppCompatActivity implements RewardedVideoAdListener {

    //Variables for text view
    private TextView mstaminaTextViewCountDown;

    //variables for Countdown
    private boolean mstaminaTimerRunning;

    /**
     * Wall-clock time in ms at which the running timer ends; onStart subtracts the current time
     * from it to find what is left after the screen was stopped.
     */
    private long mstaminaEndTime;

    private static final long stamina_START_TIME_IN_MILLIS = 10000;

    private int timeModifier;

    /**
     * Field initializers run in order and timeModifier is still 0 here, so this starts at 10000
     * ms.
     */
    private long mstaminaTimeLeftInMillis =stamina_START_TIME_IN_MILLIS + timeModifier;

    private String staminaButtonText;

    private SharedPreferences stamina;

    private SharedPreferences.Editor mstaminaEditor;

    private int staminaStat = 1;

    private int staminaLevel = 1;

    private CountDownTimer mstaminaCountDownTimer;

    boolean staminaReward;

    private Boolean buttonEnabled;

    /**
     * These copy the ContestResults static values once, when the activity object is constructed;
     * later changes there are not seen.
     */
    int trestlesComplete = ContestResults.active;
    int jbayComplete = ContestResults.jbayActive;
    int keramasComplete = ContestResults.keramasActive;
    int bellsComplete = ContestResults.bellsActive;
    int portugalComplete = ContestResults.portugalActive;

    int staminaTimerCut = 0;

    /**
     * Divisor for the timer length: 1 normally, 2 after a reward arrives while a timer runs.
     * Example: 480000 ms left with awardTime 2 gives a 240000 ms timer.
     */
    long awardTime=1;

    //ADs
    private RewardedVideoAd mRewardedVideoAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_stamina);

        TextView stamina_text = findViewById(R.id.staminaComplete);

        //init shared prefs
        stamina = getSharedPreferences("com.example.android.prosurfer", MODE_PRIVATE);

        //text view
        mstaminaTextViewCountDown = findViewById(R.id.staminaCountdown);

        //Initialize Mobile Ads SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        //pull stuff from shared prefs
        String staminaOnFinish = stamina.getString("staminaOnFinish", "Train stamina Level 1");
        staminaButtonText = stamina.getString("staminaButtonText", "Start Training");
        staminaLevel = stamina.getInt("staminaLevel", 1);
        staminaStat = stamina.getInt("staminaStat", 1);
        // With no saved modifier the default is the field itself, which is 0 at this point.
        timeModifier = stamina.getInt("staminaTimeModifier", timeModifier);
        buttonEnabled = stamina.getBoolean("staminaEnabled", true);
        // onStart runs after onCreate and replaces this with staminaMillisLeft from staminaPrefs,
        // whose default is also 10000 ms.
        mstaminaTimeLeftInMillis = stamina.getLong("staminaStartTime", stamina_START_TIME_IN_MILLIS);

        //timer code
        mstaminaTimerRunning = stamina.getBoolean("staminaTimerRunning", false);

        stamina_text.setText(staminaOnFinish);

        Button staminaBtn = findViewById(R.id.staminaButton);
        staminaBtn.setText(staminaButtonText);
        // staminaFinish saves true here; while a timer runs, each tick disables the button
        // instead.
        staminaBtn.setEnabled(buttonEnabled);

        //ad stuff
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

        // Load an ad.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // Makes this activity receive the ad callbacks, including onRewarded, which changes the
        // timer.
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();

        updateCountDownText();
    }

    @Override
    public void onResume() {
        // The ad object is paused, resumed and destroyed together with the activity.
        mRewardedVideoAd.resume(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        mRewardedVideoAd.pause(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mRewardedVideoAd.destroy(this);
        super.onDestroy();
    }

    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX",
                new AdRequest.Builder().build());
    }

    /**
     * Takes a View so it can serve as a click handler; after showing, it requests a new ad for a
     * later tap.
     */
    public void playAd(View view) {
        mRewardedVideoAd.show();
        loadRewardedVideoAd();
    }

    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
       Toast.makeText(this, "Training Time Cut in Half! ", Toast.LENGTH_SHORT).show();

       // When no timer runs, the next training is halved outright and awardTime stays 1, so
       // startTimerStamina uses the halved value as is; e.g. 60000 ms becomes 30000 ms, shown as
       // 0:30 Minutes.
       if(mstaminaTimerRunning == false){
           mstaminaTimeLeftInMillis = (mstaminaTimeLeftInMillis / 2);
           staminaTimerCut = 1;
           awardTime = 1;
           updateCountDownText();
       }

       staminaReward = true;

       //if this is running then the conditional is true
       //because this is true we can divide by 2
        if(mstaminaTimerRunning == true) {
            // Counted from the end time, as the ad may have stopped the ticks; at 0 it ends now.
            mstaminaTimeLeftInMillis = Math.max(0, mstaminaEndTime - System.currentTimeMillis());
            // With awardTime 2 the new timer and end time use half of what is left: 600000 ms left
            // gives a 300000 ms timer ending now + 300000.
            awardTime = 2;

            // The old timer must stop first, or both timers would tick and each would call
            // staminaFinish, raising the level twice.
            mstaminaCountDownTimer.cancel();

            mstaminaCountDownTimer = new CountDownTimer(mstaminaTimeLeftInMillis/awardTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    mstaminaTimeLeftInMillis = millisUntilFinished;
                    updateCountDownText();
                }

                @Override
                public void onFinish() {
                    staminaFinish();
                    // Restores the divisor after the halved run so the next training is not halved
                    // as well.
                    awardTime = 1;

                }
            }.start();
            // mstaminaTimeLeftInMillis holds the full remainder until the first tick, so the end
            // time uses the same division as the timer.
            mstaminaEndTime = System.currentTimeMillis() + mstaminaTimeLeftInMillis / awardTime;

            mstaminaTimerRunning = true;
        }
        // Saved at once too: the ad may have stopped this screen, and onStart reads these back.
        getSharedPreferences("staminaPrefs", MODE_PRIVATE).edit()
                .putLong("staminaMillisLeft", mstaminaTimeLeftInMillis)
                .putLong("staminaEndTime", mstaminaEndTime).apply();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
    }

    @Override
    public void onRewardedVideoCompleted() {
    }

    /**
     * Sets the value column to 0 in the stats table; the where clause compares name with itself,
     * so it matches every row whose name is not null.
     */
    public void resetStats(){
        //return to defaults for all stats
        // Gets the database in write mode
        SQLiteDatabase db = new StatsDBHelper(this).getWritableDatabase();

        // sets the data contents
        ContentValues value = new ContentValues();
        value.put("value", 0);

        // Update the matching rows
        String table = " stats";
        String whereClause = "name= name";

        db.update(table, value, whereClause, null);

    }

    public void openPlayerStatsIntent(View view) {
        Intent statsIntent = new Intent(this, PlayerStats.class);
        startActivity(statsIntent);
    }

    /**
     * Goes through update, not insert: only rows matching whereClause change, and since no
     * selection args are passed the clause must be a complete literal.
     */
    public void insertStat(ContentValues value, String whereClause){

        // Gets the database in write mode
        SQLiteDatabase db = new StatsDBHelper(this).getWritableDatabase();

        // Update the matching rows
        String table = " stats";
        db.update(table, value, whereClause, null);
    }

    /**
     * Called from a timer's onFinish or from onStart when the saved end time has passed; it levels
     * up, stores the stat, sets the next duration and saves it all.
     */
    private void staminaFinish() {
        TextView stamina_text = findViewById(R.id.staminaComplete);
        Button workOut = findViewById(R.id.staminaButton);

        mstaminaTimerRunning = false;

        staminaStat = staminaStat + 1;
        staminaLevel = staminaLevel + 1;
        String staminaOnFinish;

        workOut.setEnabled(true);

        // Level is already incremented, so finishing level 1 leaves staminaLevel at 2 and shows
        // "stamina Level 1 Complete".
        staminaOnFinish = "stamina Level " + (staminaLevel - 1) + " Complete";

        stamina_text.setText(staminaOnFinish);

        ContentValues newValue = new ContentValues();
        newValue.put("name", "stamina");
        // Stored as staminaStat minus one, the count of completed levels: after the first finish
        // staminaStat is 2 and row _id 2 gets 1.
        newValue.put("value", (staminaStat - 1));
        String whereId = "_id= 2";

        insertStat(newValue, whereId);

        long millis = mstaminaTimeLeftInMillis;

        int mins = (int) (millis / 1000) / 60;
        int secs = (int) (millis / 1000) % 60;

        Locale myLocale = Locale.getDefault();


        String duration = String.format(myLocale,"%02d:%02d", mins, secs);

        staminaButtonText = "Train stamina Level " + String.valueOf(staminaLevel);
        buttonEnabled = true;

        //modify time based on new modifier

        if(staminaLevel==2){
            // Added time by new level, in ms: 2 gets 1 minute, 3 gets 10 minutes, 4 gets 1 hour, 5
            // gets 12 hours, 6 and above get 24 hours.
            timeModifier = 60000;
        }
        if(staminaLevel==3){
            timeModifier = 600000;
        }
        if(staminaLevel==4){
            timeModifier = 3600000;
        }
        if(staminaLevel==5){
            timeModifier = 43200000;
        }
        if(staminaLevel>=6){
            timeModifier = 86400000;
        }

        //increase training time

        mstaminaTimeLeftInMillis = mstaminaTimeLeftInMillis +  timeModifier;
        // The next duration is what was left at the final tick plus the modifier; after an expiry
        // found by onStart at level 2 it is 0 + 60000 = 60000 ms, shown as 1:00 Minutes.
        updateCountDownText();

        stamina_text.setText(staminaOnFinish);
        workOut.setText(staminaButtonText);
        workOut.setEnabled(buttonEnabled);

        mstaminaEditor = stamina.edit();

        //record changes
        mstaminaEditor.putString("staminaOnFinish", staminaOnFinish);
        mstaminaEditor.putString("staminaButtonText", staminaButtonText);
        mstaminaEditor.putInt("staminaStat", staminaStat);
        mstaminaEditor.putInt("staminaLevel", staminaLevel);
        mstaminaEditor.putLong("staminaStartTime", mstaminaTimeLeftInMillis);
        mstaminaEditor.putInt("staminaTimeModifier", timeModifier);
        mstaminaEditor.putBoolean("staminaEnabled", buttonEnabled);

        // commit writes the main prefs synchronously; staminaPrefs then gets running false and the
        // new duration, so onStart does not restart a finished timer.
        mstaminaEditor.commit();
        getSharedPreferences("staminaPrefs", MODE_PRIVATE).edit()
                .putBoolean("staminaTimerRunning", false)
                .putLong("staminaMillisLeft", mstaminaTimeLeftInMillis).apply();
    }

    /**
     * Used by the button and by onStart; the View argument is not read. The timer length is the
     * time left divided by awardTime.
     */
    public void startTimerStamina(View view) {

        final TextView stamina_text = findViewById(R.id.staminaComplete);
        final Button workOut = findViewById(R.id.staminaButton);



        // Saved by onStop so a later onStart can work out the remainder from the clock.
        mstaminaEndTime = System.currentTimeMillis() + mstaminaTimeLeftInMillis / awardTime;

        mstaminaCountDownTimer = new CountDownTimer(mstaminaTimeLeftInMillis/awardTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mstaminaTimeLeftInMillis = millisUntilFinished;
                updateCountDownText();
                // The button stays disabled only through ticks; staminaFinish enables it again.
                workOut.setEnabled(false);
            }

            @Override
            public void onFinish() {
                staminaFinish();
                awardTime = 1;
            }
        }.start();

        // onStop saves this flag, and onStart restarts the timer only when it is true.
        mstaminaTimerRunning = true;
    }

    /**
     * The checks run in order and each later match overwrites the text, so the narrowest range
     * wins; extra format arguments are ignored by String.format.
     */
    private void updateCountDownText() {

        int hours = (int) (mstaminaTimeLeftInMillis / 1000) / 6;
        int mins = (int) (mstaminaTimeLeftInMillis / 1000) / 60;
        int secs = (int) (mstaminaTimeLeftInMillis / 1000 ) % 60;
        String timeCount;
        Locale myLocale = Locale.getDefault();

        // Example: 5400000 ms is 1 hour and 30 minutes, giving "1:30 Hours".
        if(mstaminaTimeLeftInMillis >= 3600000) {

            timeCount = String.format(myLocale, "%01d:%02d Hours", TimeUnit.MILLISECONDS.toHours(mstaminaTimeLeftInMillis),
                    TimeUnit.MILLISECONDS.toMinutes(mstaminaTimeLeftInMillis) -
                            TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(mstaminaTimeLeftInMillis)));


            mstaminaTextViewCountDown.setText(timeCount);
        }

        // Example: 90000 ms is 1 minute and 30 seconds, giving "1:30 Minutes".
        if(mstaminaTimeLeftInMillis < 3600000) {

            timeCount = String.format(myLocale, "%01d:%02d Minutes", TimeUnit.MILLISECONDS.toMinutes(mstaminaTimeLeftInMillis),
                    TimeUnit.MILLISECONDS.toSeconds(mstaminaTimeLeftInMillis) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(mstaminaTimeLeftInMillis)));


            mstaminaTextViewCountDown.setText(timeCount);
        }
        // Example: 45000 ms gives "45 Seconds"; 7000 ms then falls to the next check and gives "7
        // Seconds".
        if(mstaminaTimeLeftInMillis < 60000) {

            timeCount = String.format(myLocale, "%02d Seconds", TimeUnit.MILLISECONDS.toSeconds(mstaminaTimeLeftInMillis),
                    TimeUnit.MILLISECONDS.toSeconds(mstaminaTimeLeftInMillis));


            mstaminaTextViewCountDown.setText(timeCount);
        }
        if(mstaminaTimeLeftInMillis < 10000) {

            timeCount = String.format(myLocale, "%01d Seconds", TimeUnit.MILLISECONDS.toSeconds(mstaminaTimeLeftInMillis),
                    TimeUnit.MILLISECONDS.toSeconds(mstaminaTimeLeftInMillis));


            mstaminaTextViewCountDown.setText(timeCount);
        }
    }

    /**
     * Saves the timer into staminaPrefs before cancelling it, so onStart can rebuild the countdown
     * from the end time.
     */
    @Override
    protected void onStop() {
        super.onStop();

        SharedPreferences.Editor mstaminaEdit = getSharedPreferences("staminaPrefs", MODE_PRIVATE).edit();
        mstaminaEdit.putLong("staminaMillisLeft", mstaminaTimeLeftInMillis);
        mstaminaEdit.putBoolean("staminaTimerRunning", mstaminaTimerRunning);
        mstaminaEdit.putLong("staminaEndTime", mstaminaEndTime);
        mstaminaEdit.apply();

        if(mstaminaCountDownTimer != null){
            mstaminaCountDownTimer.cancel();
        }
    }
    /**
     * Reads the timer back from staminaPrefs; when it was running, the remainder is recomputed
     * from the saved end time, not from the saved millis.
     */
    @Override
    protected void onStart() {
        super.onStart();

        SharedPreferences prefs = getSharedPreferences("staminaPrefs",MODE_PRIVATE);
        mstaminaTimeLeftInMillis = prefs.getLong("staminaMillisLeft", stamina_START_TIME_IN_MILLIS);
        // While a timer runs, this value is only shown briefly; the branch below replaces it from
        // the end time.
        mstaminaTimeLeftInMillis = mstaminaTimeLeftInMillis / awardTime;
        mstaminaTimerRunning = prefs.getBoolean("staminaTimerRunning", false);

        updateCountDownText();

        if (mstaminaTimerRunning){
            // The saved end time already holds any reward, and a timer that a reward started
            // while the ad stopped this screen gives way to the one this restarts.
            awardTime = 1;
            if (mstaminaCountDownTimer != null) {
                mstaminaCountDownTimer.cancel();
            }
            mstaminaEndTime = prefs.getLong("staminaEndTime", 0);
            // Example: an end time 90000 ms after now gives 90000 ms left and a fresh timer of
            // that length.
            mstaminaTimeLeftInMillis = mstaminaEndTime - System.currentTimeMillis();

            // An expired timer finishes at once and gains one level, however long ago the end time
            // passed.
            if(mstaminaTimeLeftInMillis < 0){
                mstaminaTimeLeftInMillis = 0; //if time is expired then zero out
                mstaminaTimerRunning = false;
                updateCountDownText();
                staminaFinish();
            }else{
                // The countdown TextView only fills the View parameter.
                startTimerStamina(mstaminaTextViewCountDown);

            }
        }

    }
    /**
     * Cancels any timer, zeroes the database stats and clears every key in the package-named prefs
     * so onCreate's defaults apply again; staminaPrefs is not cleared here, and onStop later
     * writes the reset values into it.
     */
    public void resetStats(View view) {

        //returns everything to defaults
        mstaminaTimeLeftInMillis = stamina_START_TIME_IN_MILLIS;

        if(mstaminaCountDownTimer != null){
            mstaminaCountDownTimer.cancel();
        }

        updateCountDownText();
        resetStats();

        mstaminaTimerRunning = false;
        awardTime = 1;
        staminaStat = 1;
        staminaLevel = 1;
        timeModifier = 10000;

        TextView stamina_text = findViewById(R.id.staminaComplete);

        mstaminaEditor = stamina.edit();
        mstaminaEditor.clear();
        mstaminaEditor.commit();

        stamina_text.setText("Train stamina Level 1");

        Button workOut = findViewById(R.id.staminaButton);
        workOut.setEnabled(true);
        workOut.setText("Start Training");

    }

    /**
     * Opens the WorldTour screen; the View parameter lets a layout click call it.
     */
    public void openWorldTour(View view) {
        Intent levelIntent = new Intent(this, WorldTour.class);
        startActivity(levelIntent);
    }
}
