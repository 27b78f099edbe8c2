/*
 * Runs a levelled speed-training countdown. A button starts a CountDownTimer, and when it ends the
 * level and stat go up, the stat is written to the stats database, and a longer duration is set
 * for the next level. Progress is kept in two SharedPreferences files: the package-named one holds
 * the level, stat, labels and next duration, and "speedPrefs" holds the live clock (millis left,
 * running flag, wall-clock end time). onStop saves the clock and cancels the timer, and onStart
 * rebuilds it from the saved end time, so time keeps passing while the screen is hidden. A
 * rewarded video ad halves the remaining or upcoming training time.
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

public class TrainMind extends AppCompatActivity implements RewardedVideoAdListener {

    /**
     * Base duration of level 1 in milliseconds, which is 10 seconds.
     */
    private static final long speed_START_TIME_IN_MILLIS = 10000;

    private TextView mspeedTextViewCountDown;

    /**
     * Wall-clock time, from System.currentTimeMillis, at which the running timer ends. It is saved
     * in onStop so that onStart can work out how much time is left after the screen was hidden.
     */
    private long mspeedEndTime;
    private SharedPreferences speed;
    private SharedPreferences.Editor mspeedEditor;
    private CountDownTimer mspeedCountDownTimer;
    /**
     * True from a timer start until its finish. onRewarded uses it to choose between halving the
     * stored time and restarting the live timer.
     */
    private boolean mspeedTimerRunning;
    /**
     * Extra milliseconds added on each level-up, chosen in speedFinish according to the new level.
     */
    private int timeModifier;

    /**
     * timeModifier is still 0 when this initializer runs, so the start value is 10,000 ms.
     * onCreate and onStart then overwrite it from preferences.
     */
    private long mspeedTimeLeftInMillis = timeModifier + speed_START_TIME_IN_MILLIS;

    private RewardedVideoAd mRewardedVideoAd;
    private String speedButtonText;
    private Boolean buttonEnabled;
    private int speedStat = 1;
    private int speedLevel = 1;
    /**
     * These int values are copied from static fields of ContestResults when the activity object is
     * built, so later changes there are not seen by this instance.
     */
    int trestlesComplete = ContestResults.active;
    int jbayComplete = ContestResults.jbayActive;
    int keramasComplete = ContestResults.keramasActive;
    int bellsComplete = ContestResults.bellsActive;
    int portugalComplete = ContestResults.portugalActive;



    int speedTimerCut = 0;
    /**
     * Divisor applied to the remaining time when a timer is built. It is 1 normally and 2 after a
     * reward arrives during a running timer. It is reset to 1 in each onFinish, in onStart when a
     * run resumes, and in resetStats.
     */
    long speedAwardTime = 1;

    boolean speedReward;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_mind);


        TextView tv = (TextView) findViewById(R.id.textView);

        speed = getSharedPreferences("com.example.android.prosurfer", MODE_PRIVATE);

        mspeedTextViewCountDown = findViewById(R.id.countdown);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // These defaults give the level 1 state on first launch, or after resetStats has cleared
        // this file.
        String speedOnFinish = speed.getString("speedOnFinish", "Train speed Level 1");
        speedButtonText = speed.getString("speedButtonText", "Start Training");
        speedLevel = speed.getInt("speedLevel", 1);
        speedStat = speed.getInt("speedStat", 1);
        // With no saved value, the current field value, 0, is kept.
        timeModifier = speed.getInt("speedTimeModifier", timeModifier);
        buttonEnabled = speed.getBoolean("speedEnabled", true);
        // This value is replaced in onStart, which reads the live clock from "speedPrefs".
        mspeedTimeLeftInMillis = speed.getLong("speedStartTime", 10_000);
        mspeedTimerRunning = speed.getBoolean("speedTimerRunning", false);

        tv.setText(speedOnFinish);

        Button button = (Button) findViewById(R.id.button);
        button.setText(speedButtonText);
        button.setEnabled(buttonEnabled);

        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");

        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();
        updateCountDownText();
    }


    @Override
    public void onResume() {
        // The rewarded ad instance is passed the activity lifecycle so it can pause and resume
        // with the screen and be released in onDestroy.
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
        mRewardedVideoAd.loadAd("YOUR_ADMOB_APP_ID", new AdRequest.Builder().build());
    }

    /**
     * Shows the loaded ad and at once requests the next one so that a later tap has an ad ready.
     * The reward itself arrives later through onRewarded.
     */
    public void playAd(View view) {
        mRewardedVideoAd.show();
        loadRewardedVideoAd();
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewarded(RewardItem reward) {
        Toast.makeText(this, "Training Time Cut in Half! ", Toast.LENGTH_SHORT).show();

        // Idle case: the stored duration of the next run is halved and the shown text updates at
        // once. For example, 60,000 ms becomes 30,000 ms.
        if(!mspeedTimerRunning) {
            mspeedTimeLeftInMillis = mspeedTimeLeftInMillis / 2;
            speedTimerCut = 1;
            speedAwardTime = 1;
            updateCountDownText();
        }

        speedReward = true;
        if (mspeedTimerRunning) {
            // Counted from the end time, as the ad may have stopped the ticks; at 0 it ends now.
            mspeedTimeLeftInMillis = Math.max(0, mspeedEndTime - System.currentTimeMillis());
            // Running case: only the new CountDownTimer and the end time are divided, and
            // mspeedTimeLeftInMillis keeps the full value until the first tick. For example,
            // 40,000 ms left gives a 20,000 ms timer and an end time 20 seconds away.
            speedAwardTime = 2;
            mspeedCountDownTimer.cancel();

            mspeedCountDownTimer = new CountDownTimer(mspeedTimeLeftInMillis / speedAwardTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    mspeedTimeLeftInMillis = millisUntilFinished;
                    updateCountDownText();
                }

                @Override
                public void onFinish() {
                    speedFinish();
                    speedAwardTime = 1;
                }
            }.start();
            // Must match the new timer's length so that an onStop and onStart pair resumes from
            // the halved end rather than the original one.
            mspeedEndTime = System.currentTimeMillis() + mspeedTimeLeftInMillis / speedAwardTime;

            mspeedTimerRunning = true;

        }
        // Saved at once too: the ad may have stopped this screen, and onStart reads these back.
        getSharedPreferences("speedPrefs", MODE_PRIVATE).edit()
                .putLong("speedMillisLeft", mspeedTimeLeftInMillis)
                .putLong("speedEndTime", mspeedEndTime).apply();
    }

    public void resetStats() {
        // Sets value to 0. The where clause compares name with itself, so in SQL it matches every
        // row whose name is not null.
        StatsDBHelper mDbHelper = new StatsDBHelper(this);

        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put("value", 0);

        db.update(" stats", values, "name= name", null);

    }

    public void openPlayerStatsIntent(View view){
        Intent openPlayerStatsIntent = new Intent(TrainMind.this, PlayerStats.class);
        startActivity(openPlayerStatsIntent);
    }

    /**
     * number is passed as the raw where clause with no selection args, so it must be a complete
     * condition such as "_id= 1".
     */
    public void insertStat(ContentValues contentValues, String number) {
        StatsDBHelper mDbHelper = new StatsDBHelper(this);

        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        db.update(" stats", contentValues, number, null);
    }

    @Override
    public void onRewardedVideoAdClosed() {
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

    @Override
    public void onRewardedVideoAdLoaded() {
    }

    /**
     * Called from a timer's onFinish, or from onStart when the saved end time has already passed.
     */
    private void speedFinish() {
        TextView tv = (TextView) findViewById(R.id.textView);
        Button button = (Button) findViewById(R.id.button);

        mspeedTimerRunning = false;
        // speedStat and speedLevel rise together. The value stored in the database is one less
        // than speedStat, so finishing level 1 writes 1 to row _id 1.
        speedStat++;
        speedLevel++;
        button.setEnabled(true);

        String onFinish;

        onFinish = "speed Level " + (speedLevel - 1) + " Complete";


        tv.setText(onFinish);
        ContentValues values = new ContentValues();
        values.put("name", "speed");
        values.put("value", speedStat -1);

        insertStat(values, "_id= 1");

        long millis = mspeedTimeLeftInMillis;
        int minutes = (int) (millis / 1_000) / 60;
        int seconds = (int) (millis / 1_000) % 60;
        String updateSpeedTimer = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
        speedButtonText = "Train speed Level " + speedLevel;
        buttonEnabled = true;


        // Duration added for the next level: level 2 adds 1 minute, level 3 adds 10 minutes, level
        // 4 adds 1 hour, level 5 adds 12 hours, and level 6 and above add 24 hours.
        if(speedLevel == 2){
            timeModifier = 60_000;
        }

        if (speedLevel == 3) {
            timeModifier = 600000;
        }

        if (speedLevel == 4) {
            timeModifier = 3600000;
        }

        if (speedLevel == 5) {
            timeModifier = 43200000;
        }

        if (speedLevel >= 6) {
            timeModifier = 86400000;
        }

        // The modifier is added to whatever was left when the timer finished. On onStart's expired
        // path that is 0, so after level 1 the next run lasts 60,000 ms and shows "1:00 Minutes".
        mspeedTimeLeftInMillis = mspeedTimeLeftInMillis + timeModifier;
        updateCountDownText();
        tv.setText(onFinish);
        button.setText(speedButtonText);
        button.setEnabled(buttonEnabled);

        mspeedEditor = speed.edit();
        mspeedEditor.putString("speedOnFinish", onFinish);
        mspeedEditor.putString("speedButtonText", speedButtonText);
        mspeedEditor.putInt("speedStat", speedStat);
        mspeedEditor.putInt("speedLevel", speedLevel);
        mspeedEditor.putLong("speedStartTime", mspeedTimeLeftInMillis);
        mspeedEditor.putInt("speedTimeModifier", timeModifier);
        mspeedEditor.putBoolean("speedEnabled", buttonEnabled);
        // commit writes synchronously, so the new level is on disk before the running flag in
        // "speedPrefs" is cleared.
        mspeedEditor.commit();
        getSharedPreferences("speedPrefs", MODE_PRIVATE).edit()
                .putBoolean("speedTimerRunning", false)
                .putLong("speedMillisLeft", mspeedTimeLeftInMillis).apply();
    }

    /**
     * Builds a timer of mspeedTimeLeftInMillis / speedAwardTime with one-second ticks and records
     * the matching end time. It is called from the button and from onStart to resume a run.
     */
    public void startTimerspeed(View view) {

        final TextView tv = (TextView) findViewById(R.id.textView);
        final Button button = (Button) findViewById(R.id.button);
        mspeedEndTime = System.currentTimeMillis() + mspeedTimeLeftInMillis / speedAwardTime;
        mspeedCountDownTimer = new CountDownTimer(mspeedTimeLeftInMillis/speedAwardTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mspeedTimeLeftInMillis = millisUntilFinished;
                updateCountDownText();
                // The button stays disabled from the first tick until speedFinish enables it
                // again.
                button.setEnabled(false);
            }


            @Override
            public void onFinish() {
                speedFinish();
                speedAwardTime = 1;
            }
        }.start();

        mspeedTimerRunning = true;

    }

    private void updateCountDownText() {
        // The tests are not chained with else, so each later test narrows the range and overwrites
        // the text set above it. For example, 3,725,000 ms gives "1:02 Hours", 125,000 ms gives
        // "2:05 Minutes", 45,000 ms gives "45 Seconds" and 7,500 ms gives "7 Seconds".
        long millis = mspeedTimeLeftInMillis;
        int seconds =  (int) (millis / 1_000)/ 6;
        int minutes = (int) (millis / 1_000) / 60;
        int remainingSeconds = (int) (millis / 1_000) % 60;

        if (mspeedTimeLeftInMillis >= 3_600_000) {
            String timeLeftFormatted = String.format(Locale.getDefault(), "%01d:%02d Hours",
                    TimeUnit.MILLISECONDS.toHours(mspeedTimeLeftInMillis),
                    TimeUnit.MILLISECONDS.toMinutes(mspeedTimeLeftInMillis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(mspeedTimeLeftInMillis)));
            mspeedTextViewCountDown.setText(timeLeftFormatted);
        }

        if (mspeedTimeLeftInMillis < 3_600_000) {

            String timeLeftFormatted = String.format(Locale.getDefault(), "%01d:%02d Minutes",
                    TimeUnit.MILLISECONDS.toMinutes(mspeedTimeLeftInMillis),
                    TimeUnit.MILLISECONDS.toSeconds(mspeedTimeLeftInMillis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(mspeedTimeLeftInMillis)));
            mspeedTextViewCountDown.setText(timeLeftFormatted);
        }

        if (mspeedTimeLeftInMillis < 60_000) {

            // The second argument has no format specifier, so String.format ignores it.
            String timeLeftFormatted = String.format(Locale.getDefault(), "%02d Seconds",
                    TimeUnit.MILLISECONDS.toSeconds(mspeedTimeLeftInMillis),
                    TimeUnit.MILLISECONDS.toSeconds(mspeedTimeLeftInMillis));
            mspeedTextViewCountDown.setText(timeLeftFormatted);
        }
        if (mspeedTimeLeftInMillis < 10_000) {

            String timeLeftFormatted = String.format(Locale.getDefault(), "%01d Seconds",
                    TimeUnit.MILLISECONDS.toSeconds(mspeedTimeLeftInMillis),
                    TimeUnit.MILLISECONDS.toSeconds(mspeedTimeLeftInMillis));
            mspeedTextViewCountDown.setText(timeLeftFormatted);

        }
    }

        @Override
        protected void onStop () {
            // Saves the live clock to "speedPrefs" and cancels the CountDownTimer. While the
            // screen is stopped, the remaining time is recovered from the wall-clock end time
            // rather than from ticks.
            super.onStop();

            SharedPreferences prefs = getSharedPreferences("speedPrefs", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong("speedMillisLeft", mspeedTimeLeftInMillis);
            editor.putBoolean("speedTimerRunning", mspeedTimerRunning);
            editor.putLong("speedEndTime", mspeedEndTime);

            editor.apply();

            if (mspeedCountDownTimer != null) {
                mspeedCountDownTimer.cancel();
            }

        }

        @Override
        protected void onStart () {
            super.onStart();

            SharedPreferences prefs = getSharedPreferences("speedPrefs", MODE_PRIVATE);

            mspeedTimeLeftInMillis = prefs.getLong("speedMillisLeft", 10_000);
            // If a reward has set speedAwardTime to 2 in this instance, the stored full time is
            // halved here. For a running timer this value is replaced from the end time below
            // anyway.
            mspeedTimeLeftInMillis = mspeedTimeLeftInMillis / speedAwardTime;
            mspeedTimerRunning = prefs.getBoolean("speedTimerRunning", false);
            Log.v("Speed stat", "timer running: " + mspeedTimerRunning);
            Log.v("Speed stat", "award on start: " + speedAwardTime);
            updateCountDownText();

            if (mspeedTimerRunning) {
                // The saved end time already holds any reward, and a timer that a reward started
                // while the ad stopped this screen gives way to the one this restarts.
                speedAwardTime = 1;
                if (mspeedCountDownTimer != null) {
                    mspeedCountDownTimer.cancel();
                }
                // A default of 0 makes a missing end time count as already passed, which finishes
                // the level.
                mspeedEndTime = prefs.getLong("speedEndTime", 0);

                mspeedTimeLeftInMillis = mspeedEndTime - System.currentTimeMillis();

                // The run expired while the screen was hidden, so the level completes now.
                if (mspeedTimeLeftInMillis < 0) {
                    mspeedTimeLeftInMillis = 0;
                    mspeedTimerRunning = false;
                    updateCountDownText();
                    speedFinish();
                } else {
                    // Restarts with the time left until the saved end time, and startTimerspeed
                    // recomputes the same end time from it.
                    startTimerspeed(mspeedTextViewCountDown);

                }
            }
        }

        /**
         * Button handler that returns to level 1. It cancels the timer, zeroes the database stats,
         * clears the package-named preferences and resets the labels, so the clock shows 10
         * seconds. "speedPrefs" is not cleared here; onStop later overwrites it with the reset
         * clock and a running flag of false.
         */
        public void resetStats (View view){
        mspeedTimeLeftInMillis = 10_000;
        if (mspeedCountDownTimer != null) {
            mspeedCountDownTimer.cancel();
        }
        updateCountDownText();
            resetStats();
        mspeedTimerRunning = false;
        speedAwardTime = 1;
        speedStat=1;
        speedLevel = 1;
        timeModifier = 10_000;


        TextView tv = (TextView) findViewById(R.id.textView);

        mspeedEditor = speed.edit();
        mspeedEditor.clear();
        mspeedEditor.commit();

        tv.setText("Train speed Level 1");

        Button button = (Button) findViewById(R.id.button);
        button.setEnabled(true);
        button.setText("Start Training");

    }

    /**
     * Button handler that opens the WorldTour screen on top of this one.
     */
    public void openWorldTour(View view) {
        Intent worldTourStopIntent = new Intent(TrainMind.this, WorldTour.class);
        startActivity(worldTourStopIntent);
    }

    }
