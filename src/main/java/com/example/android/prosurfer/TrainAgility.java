/*
 * Runs a timed agility training screen: a button starts a countdown, and when it ends the agility
 * stat and level go up, the stats database row is updated, and a longer wait is stored for the
 * next run. State is kept in two preference files. The package-named file holds the level, stat,
 * button text and next duration. "agilityPrefs" holds the live countdown (millis left, running
 * flag, end time), so onStop and onStart can carry a running timer across the screen being
 * stopped. A rewarded video ad halves the wait, either before the timer starts or by restarting a
 * running timer, and every path that changes the remaining millis then calls updateCountDownText.
 */
package com.example.android.prosurfer;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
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

public class TrainAgility extends AppCompatActivity implements RewardedVideoAdListener {
    /**
     * Level 1 wait of 10 seconds; it is also the default when nothing is saved, and the value a
     * reset restores.
     */
    private static final long agility_START_TIME_IN_MILLIS = 10000;
    private RewardedVideoAd mRewardedVideoAd;
    private Boolean buttonEnabled;
    private CountDownTimer magilityCountDownTimer;
    private boolean magilityTimerRunning;
    private SharedPreferences agility;
    private String agilityButtonText;
    private int timeModifier;
    /**
     * timeModifier is still 0 when this initializer runs, so this starts at 10000; onCreate and
     * then onStart overwrite it from preferences.
     */
    private long magilityTimeLeftInMillis = timeModifier + agility_START_TIME_IN_MILLIS;
    private long magilityEndTime;
    private int agilityStat = 1;
    private int agilityLevel = 1;
    private TextView magilityTextViewCountDown;
    private SharedPreferences.Editor magilityEditor;
    int trestlesComplete = ContestResults.active;
    int jbayComplete = ContestResults.jbayActive;
    int keramasComplete = ContestResults.keramasActive;
    int bellsComplete = ContestResults.bellsActive;
    int portugalComplete = ContestResults.portugalActive;
    int agilityTimerCut = 0;
    boolean agilityReward;
    /**
     * Divisor applied to the remaining time whenever a CountDownTimer is built: 1 gives the full
     * length and 2 halves it after a reward. Timer finishes and onStart set it back to 1.
     */
    long awardTime = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_agility);
        TextView agilityComplete = (TextView) findViewById(R.id.agilityComplete);
        // Progress preferences; resetStats(View) clears this whole file, while the live countdown
        // lives separately in "agilityPrefs".
        agility = getSharedPreferences("com.example.android.prosurfer", MODE_PRIVATE);
        magilityTextViewCountDown = findViewById(R.id.agilityCountdown);

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        String onFinishColor = agility.getString("agilityOnFinish", "Train agility Level 1");
        agilityButtonText = agility.getString("agilityButtonText", "Start Training");
        agilityLevel = agility.getInt("agilityLevel", 1);
        agilityStat = agility.getInt("agilityStat", 1);
        // Passing the field itself as the default keeps 0 on a first run.
        timeModifier = agility.getInt("agilityTimeModifier", timeModifier);
        buttonEnabled = agility.getBoolean("agilityEnabled", true);
        // Restores the next training length that agilityFinish stored; onStart runs after onCreate
        // and replaces it with the "agilityPrefs" value.
        magilityTimeLeftInMillis = agility.getLong("agilityStartTime", agility_START_TIME_IN_MILLIS);
        magilityTimerRunning = agility.getBoolean("agilityTimerRunning", false);
        agilityComplete.setText(onFinishColor);
        Button agilityButton = (Button) findViewById(R.id.agilityButton);
        agilityButton.setText(agilityButtonText);
        agilityButton.setEnabled(buttonEnabled);


        //App Ads Set Up
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        // The ad instance reports its events to this activity's listener methods, and of these
        // only onRewarded changes anything.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();
        updateCountDownText();

    }

    @Override
    public void onResume() {
        // The ad instance is paused, resumed and destroyed alongside the activity so it follows
        // the screen's lifecycle.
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
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000~0000000000",
                new AdRequest.Builder().build());
    }

    public void playAd(View view) {
        mRewardedVideoAd.show();
        // The next ad is requested straight after showing, so another reward can be offered later.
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

    //Timer Alert Once rewarded
    @Override
    public void onRewarded(RewardItem reward) {
        Toast.makeText(this, "Training Time Cut in Half! ", Toast.LENGTH_SHORT).show();
        // Before the timer starts, the stored remaining time itself is halved, so
        // startTimerAgility later builds its timer from the halved value with awardTime 1; for
        // example 60000 becomes 30000.
        if (!magilityTimerRunning) {
            magilityTimeLeftInMillis = magilityTimeLeftInMillis / 2;
            agilityTimerCut = 1;
            awardTime = 1;
            updateCountDownText();
        }
        agilityReward = true;
        // If the reward arrives mid-run, for example with the end time 40000 ms away, the old
        // timer is cancelled and a 20000 ms timer replaces it. The field keeps the unhalved 40000
        // until the first onTick overwrites it.
        if (magilityTimerRunning) {
            // Counted from the end time, as the ad may have stopped the ticks; at 0 it ends now.
            magilityTimeLeftInMillis = Math.max(0, magilityEndTime - System.currentTimeMillis());
            // restart the running timer at half the remaining time
            awardTime = 2;
            magilityCountDownTimer.cancel();
            // Besides finishing the level, this timer's onFinish also writes "award" back to 1 in
            // agilityPrefs.
            magilityCountDownTimer = new CountDownTimer(magilityTimeLeftInMillis / awardTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    magilityTimeLeftInMillis = millisUntilFinished;
                    updateCountDownText();
                    Log.v("Speed stat", "award on tick: " + awardTime);
                }

                @Override
                public void onFinish() {
                    agilityFinish();
                    awardTime = 1;
                    SharedPreferences.Editor editor = getSharedPreferences("agilityPrefs", MODE_PRIVATE).edit();
                    editor.putLong("award", awardTime);
                    editor.apply();
                }
            }.start();
            // The end time matches the halved length, so onStart, which reads it back, resumes at
            // the halved remaining time rather than the original.
            magilityEndTime = System.currentTimeMillis() + magilityTimeLeftInMillis / awardTime;

            magilityTimerRunning = true;
        }
        // Saved at once too: the ad may have stopped this screen, and onStart reads these back.
        getSharedPreferences("agilityPrefs", MODE_PRIVATE).edit()
                .putLong("agilityMillisLeft", magilityTimeLeftInMillis)
                .putLong("agilityEndTime", magilityEndTime).apply();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }


    /**
     * The WHERE clause "name= name" is true for each row whose name is not NULL, so every named
     * stat row gets value 0.
     */
    public void resetStats() {
        // sets the value of every stat row to zero
        StatsDBHelper mDBHelper = new StatsDBHelper(this);
        SQLiteDatabase db = mDBHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("value", 0);
        db.update(" stats", values, "name= name", null);

    }

    public void openPlayerStatsIntent(View view) {
        Intent intent = new Intent(this, PlayerStats.class);
        startActivity(intent);
    }

    //update method for the stats database
    public void insertStat(ContentValues values, String id) {
        // id is used as a raw WHERE clause, such as "_id= 6" from agilityFinish; only existing
        // matching rows change, and nothing is inserted.
        StatsDBHelper mDBHelper = new StatsDBHelper(this);
        SQLiteDatabase db = mDBHelper.getWritableDatabase();
        db.update(" stats", values, id, null);

    }


    /**
     * Completes a level. It is called from a timer's onFinish, or from onStart when the saved end
     * time passed while the screen was stopped.
     */
    private void agilityFinish() {
        TextView agilityComplete = (TextView) findViewById(R.id.agilityComplete);
        Button agilityButton = (Button) findViewById(R.id.agilityButton);
        magilityTimerRunning = false;
        agilityStat++;
        agilityLevel++;
        agilityButton.setEnabled(true);
        String onFinishColor = "agility Level " + (agilityLevel - 1) + " Complete";
        agilityComplete.setText(onFinishColor);
        ContentValues values = new ContentValues();
        values.put("name", "agility");
        // The stat is already incremented, so the database gets the level just finished; for
        // example, stat 1 becomes 2 and 1 is written to row 6.
        values.put("value", agilityStat - 1);
        insertStat(values, "_id= 6");

        long magilityTimeLeftInMillis = this.magilityTimeLeftInMillis;
        int magilityMinutes = (int) (magilityTimeLeftInMillis / 1000) / 60;
        int magilitySeconds = (int) (magilityTimeLeftInMillis / 1000) % 60;
        String magilityStopTimeLeftFormatted = String.format(Locale.getDefault(), "%02d:%02d", magilityMinutes, magilitySeconds);


        //Reset Button
        agilityButtonText = "Train agility" + " Level " + agilityLevel;
        buttonEnabled = true;

        //Compare agility TIMERS
        if (agilityLevel == 2) {
            timeModifier = (1 * 60000);//increase per level here
        }
        if (agilityLevel == 3) {
            timeModifier = (10 * 60000); //increase per level
        }
        if (agilityLevel == 4) {
            timeModifier = (60 * 60000); //increase per level
        }
        if (agilityLevel == 5) {
            timeModifier = (12 * 60000 * 60);
        }
        if (agilityLevel >= 6) {
            timeModifier = (24 * 60000 * 60); //increase per level 1 day
        }

        // The modifier is added to whatever time was left when the timer finished: the last onTick
        // value, or 0 when onStart found the run expired. From level 1 with 0 left, the next wait
        // is 60000.
        this.magilityTimeLeftInMillis = this.magilityTimeLeftInMillis + timeModifier; //adds prev timer

        updateCountDownText();
        agilityComplete.setText(onFinishColor);
        agilityButton.setText(agilityButtonText);
        agilityButton.setEnabled(buttonEnabled);

        magilityEditor = agility.edit();
        magilityEditor.putString("agilityOnFinish", onFinishColor); //Displays level complete in editor
        magilityEditor.putString("agilityButtonText", agilityButtonText);// button text
        magilityEditor.putInt("agilityStat", agilityStat); // new stat level
        magilityEditor.putInt("agilityLevel", agilityLevel); // New button text and new level
        //Timer Save Shareds
        magilityEditor.putLong("agilityStartTime", this.magilityTimeLeftInMillis);// Save time
        magilityEditor.putInt("agilityTimeModifier", timeModifier);// Save button modifier
        //Button save enable
        magilityEditor.putBoolean("agilityEnabled", buttonEnabled);//Button enable
        // commit writes synchronously, so the new level and duration are stored before the
        // "agilityPrefs" update below.
        magilityEditor.commit();
        // Marks the timer stopped and stores the next length in "agilityPrefs", which onStart
        // reads in place of "agilityStartTime".
        getSharedPreferences("agilityPrefs", MODE_PRIVATE).edit()
                .putBoolean("agilityTimerRunning", false)
                .putLong("agilityMillisLeft", magilityTimeLeftInMillis).apply();
    }

    public void startTimerAgility(View view) {

        TextView agilityComplete = (TextView) findViewById(R.id.agilityComplete);
        Button agilityButton = (Button) findViewById(R.id.agilityButton);

        // The wall-clock end time is kept so onStop and onStart can work out how much time really
        // remains after the screen was away.
        magilityEndTime = System.currentTimeMillis() + magilityTimeLeftInMillis / awardTime;

        // Ticks every 1000 ms, and the length is divided by awardTime, so a reward pending here
        // halves this run.
        magilityCountDownTimer = new CountDownTimer(magilityTimeLeftInMillis / awardTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                magilityTimeLeftInMillis = millisUntilFinished;

                updateCountDownText();
                // Keeps the button disabled on each tick so a second timer cannot be started;
                // agilityFinish enables it again.
                agilityButton.setEnabled(false);
                Log.v("Speed stat", "award on tick: " + awardTime);
            }

            @Override
            public void onFinish() {
                agilityFinish();

                // Resetting after agilityFinish means a halving reward applies only to the run
                // that received it.
                awardTime = 1;
            }
        }.start();

        magilityTimerRunning = true;
    }

    /**
     * Picks a format by range, and later checks overwrite earlier ones: 3725000 ms shows "1:02
     * Hours", 125000 shows "2:05 Minutes", 45000 shows "45 Seconds" and 5000 shows "5 Seconds".
     */
    private void updateCountDownText() {
        int magilitySeconds = ((int) (magilityTimeLeftInMillis / 1000)) / 6;
        int magilityMinutes = ((int) (magilityTimeLeftInMillis / 1000)) / 60;
        int magilitySeconds2 = (int) (magilityTimeLeftInMillis / 1000) % 60;

        // At 3600000 ms and above only this branch matches; below that, each smaller threshold
        // that also matches replaces the text set just before it.
        if (magilityTimeLeftInMillis >= 3600000) {
            String mAddhours = String.format(Locale.getDefault()
                    , "%01d:%02d Hours"
                    , TimeUnit.MILLISECONDS.toHours(magilityTimeLeftInMillis)
                    , TimeUnit.MILLISECONDS.toMinutes(magilityTimeLeftInMillis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(magilityTimeLeftInMillis)));
            magilityTextViewCountDown.setText(mAddhours);
        }

        if (this.magilityTimeLeftInMillis < 3600000) {
            String mAddMinutes = String.format(Locale.getDefault()
                    , "%01d:%02d Minutes"
                    , TimeUnit.MILLISECONDS.toMinutes(magilityTimeLeftInMillis)
                    , TimeUnit.MILLISECONDS.toSeconds(magilityTimeLeftInMillis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(magilityTimeLeftInMillis)));
            magilityTextViewCountDown.setText(mAddMinutes);
        }
        if (this.magilityTimeLeftInMillis < 60000) {
            String mAddSeconds = String.format(Locale.getDefault()
                    , "%02d Seconds"
                    , TimeUnit.MILLISECONDS.toSeconds(magilityTimeLeftInMillis)
                    , TimeUnit.MILLISECONDS.toSeconds(magilityTimeLeftInMillis));
            magilityTextViewCountDown.setText(mAddSeconds);
        }
        if (this.magilityTimeLeftInMillis < 10000) {
            String mAddSeconds = String.format(Locale.getDefault()
                    , "%01d Seconds"
                    , TimeUnit.MILLISECONDS.toSeconds(magilityTimeLeftInMillis)
                    , TimeUnit.MILLISECONDS.toSeconds(magilityTimeLeftInMillis));
            magilityTextViewCountDown.setText(mAddSeconds);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A CountDownTimer keeps no state across a stop, so the live values are saved and the
        // timer is cancelled; onStart rebuilds it from the saved end time.
        SharedPreferences.Editor editor = getSharedPreferences("agilityPrefs", MODE_PRIVATE).edit();
        editor.putLong("agilityMillisLeft", magilityTimeLeftInMillis);
        editor.putBoolean("agilityTimerRunning", magilityTimerRunning);
        editor.putLong("agilityEndTime", magilityEndTime);
        editor.apply();
        Log.v("Speed stat", "timer running: " + magilityTimerRunning);
        Log.v("Speed stat", "award on stop: " + awardTime);
        if (magilityCountDownTimer != null) {
            magilityCountDownTimer.cancel();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.v("Speed stat", "timer running: " + magilityTimerRunning);
        SharedPreferences prefs = getSharedPreferences("agilityPrefs", MODE_PRIVATE);
        // Defaults to 10000 on a first launch, and replaces the value onCreate loaded.
        magilityTimeLeftInMillis = prefs.getLong("agilityMillisLeft", agility_START_TIME_IN_MILLIS);
        magilityTimerRunning = prefs.getBoolean("agilityTimerRunning", false);
        updateCountDownText();
        // Only a timer that was running when the screen stopped is resumed or finished here;
        // otherwise the saved remaining time is only displayed.
        if (magilityTimerRunning) {
            // The saved end time already holds any reward, and a timer that a reward started
            // while the ad stopped this screen gives way to the one this restarts.
            awardTime = 1;
            if (magilityCountDownTimer != null) {
                magilityCountDownTimer.cancel();
            }
            magilityEndTime = prefs.getLong("agilityEndTime", 0);
            // Remaining time is recomputed from the wall clock; for example, an end time 30000 ms
            // ahead restarts a 30000 ms timer.
            magilityTimeLeftInMillis = magilityEndTime - System.currentTimeMillis();

            // If the run expired while the screen was stopped, the level is completed at once
            // rather than starting a timer.
            if (magilityTimeLeftInMillis < 0) {
                magilityTimeLeftInMillis = 0;
                magilityTimerRunning = false;
                updateCountDownText();
                agilityFinish();
            } else {
                // The TextView is passed only to fill startTimerAgility's View parameter.
                startTimerAgility(magilityTextViewCountDown);
            }
        }
    }

    /**
     * Button handler that stops any timer, sets the stat rows to zero and clears the progress
     * file. "agilityPrefs" is not cleared here, but onStop later writes the reset 10000 ms and a
     * false running flag into it.
     */
    public void resetStats(View view) {

        magilityTimeLeftInMillis = agility_START_TIME_IN_MILLIS;
        //close countdowntimer
        if (magilityCountDownTimer != null) {
            magilityCountDownTimer.cancel();
        }
        updateCountDownText();


        //reset stats to ZERO
        resetStats();
        magilityTimerRunning = false;
        awardTime = 1;
        agilityStat = 1;
        agilityLevel = 1;
        // This value is kept in memory only, because the file cleared just below no longer holds
        // "agilityTimeModifier".
        timeModifier = 10000;
        TextView agilityComplete = (TextView) findViewById(R.id.agilityComplete);
        magilityEditor = agility.edit();
        magilityEditor.clear();
        magilityEditor.commit();
        agilityComplete.setText("Train agility Level 1");
        Button agilityButton = (Button) findViewById(R.id.agilityButton);
        agilityButton.setEnabled(true);
        agilityButton.setText("Start Training");


        Log.v("Speed stat", "timer running: " + magilityTimerRunning);

    }

    /**
     * Opens the WorldTour screen on top of this one, leaving the training state as it is.
     */
    public void openWorldTour(View view) {
        Intent worldTour = new Intent(this, WorldTour.class);
        startActivity(worldTour);

    }


}
