/*
 * Runs a balance-training countdown whose length grows with each level completed, and uses a
 * rewarded video ad to halve the time. startTimerBalance starts a CountDownTimer whose ticks
 * refresh the label through updateCountDownText and whose finish calls balanceFinish, which raises
 * the level, writes the stat to the stats database, adds the next level's extra time and saves
 * progress. Level progress lives in the "com.example.android.prosurfer" preferences file, while
 * the running flag, remaining time and wall-clock end time live in "balancePrefs". onStop saves
 * these and cancels the timer, and onStart reads them back and resumes from the end time, so the
 * count keeps going while the screen is away. onRewarded either halves the idle time or restarts a
 * running timer at half its remainder.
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

/**
 * Registers itself as the rewarded-video listener, so the ad SDK calls the callbacks below; all
 * but onRewarded are left empty.
 */
public class TrainBalance extends AppCompatActivity implements RewardedVideoAdListener {

    private TextView mbalanceTextViewCountDown;
    private CountDownTimer mbalanceCountDownTimer;
    private boolean mbalanceTimerRunning;
    private static final long balance_START_TIME_IN_MILLIS = 10000;
    /**
     * timeModifier is still 0 when this initializer runs because that field is declared further
     * down, so this starts at 10000; onCreate and then onStart overwrite it.
     */
    private long mbalanceTimeLeftInMillis = balance_START_TIME_IN_MILLIS + this.timeModifier;
    /**
     * Wall-clock time in milliseconds at which the running count reaches zero; onStart subtracts
     * the current time from it to find what is left after the screen was stopped.
     */
    private long mbalanceEndTime;

    /**
     * Holds the number of completed levels plus one; balanceFinish writes it minus one to the
     * stats row.
     */
    private int balanceStat = 1;

    // Balance training
    private SharedPreferences balance;
    private SharedPreferences.Editor mbalanceEditor;
    private String balanceButtonText;
    private int balanceLevel = 1;
    private Boolean buttonEnabled;
    // Trestles training
    int trestlesComplete = ContestResults.active;
    // J-Bay training
    int jbayComplete = ContestResults.jbayActive;
    // Keramas training
    int keramasComplete = ContestResults.keramasActive;
    // Bells training
    int bellsComplete = ContestResults.bellsActive;
    // Portugal training
    int portugalComplete = ContestResults.portugalActive;
    // Extra training time added for the next level
    private int timeModifier;

    private RewardedVideoAd mRewardedVideoAd;
    boolean balanceReward;
    int balanceTimerCut = 0;
    /**
     * Divisor applied to the remaining time when a timer is built: 1 normally, 2 after a reward
     * arrives while counting; each finish and each resume in onStart puts it back to 1.
     */
    long awardTime = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_balance);


        final TextView balanceCompleteView = (TextView) findViewById(R.id.balanceComplete);
        balance = getSharedPreferences("com.example.android.prosurfer", MODE_PRIVATE);
        mbalanceTextViewCountDown = (TextView) findViewById(R.id.balanceCountdown);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        // These defaults apply on first run, and again after resetStats(View) clears this file.
        String balanceFinish = balance.getString("balanceOnFinish", "Train balance Level 1");
        balanceButtonText = balance.getString("balanceButtonText", "Start Training");
        balanceLevel = balance.getInt("balanceLevel", 1);
        balanceStat = balance.getInt("balanceStat", 1);
        // The stored value is the extra time last added; the field's current value, 0 on first
        // run, is the default.
        timeModifier = balance.getInt("balanceTimeModifier", timeModifier);

        buttonEnabled = balance.getBoolean("balanceEnabled", true);
        // onStart runs right after onCreate and replaces this with the remaining time kept in
        // balancePrefs.
        mbalanceTimeLeftInMillis = balance.getLong("balanceStartTime", 10000);
        mbalanceTimerRunning = balance.getBoolean("balanceTimerRunning", false);


        balanceCompleteView.setText(balanceFinish);

        // Change text and btn status to what was saved before
        Button balanceButton = (Button) findViewById(R.id.balanceButton);
        balanceButton.setText(balanceButtonText);
        balanceButton.setEnabled(buttonEnabled);

        // Award ads
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        // Use an activity context to get the rewarded video instance.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        // Loads an ad now so playAd has one ready to show.
        loadRewardedVideoAd();


        updateCountDownText();

    }

    @Override
    public void onResume() {
        // Forwarding resume, pause and destroy to the ad instance keeps it in step with this
        // screen's lifecycle.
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

        // Requests the next ad straight after showing, so a later tap has one loaded.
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

    /**
     * Called by the ad SDK once the user has earned the reward; the remaining time is halved
     * whether or not the timer is running.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
        Toast.makeText(this, "Training Time Cut in Half! ", Toast.LENGTH_SHORT).show();

        // If the counter isn't running, cut the timer in half straight away
        if (!mbalanceTimerRunning) {
            // Example: an idle 60000 ms becomes 30000, shown as "0:30 Minutes"; awardTime stays 1,
            // so startTimerBalance does not halve it a second time.
            mbalanceTimeLeftInMillis /= 2;
            balanceTimerCut = 1;
            awardTime = 1;
            updateCountDownText();
        }

        balanceReward = true;

        // If a reward is given while the counter is running, divide the timer by any flags, then start the counter
        if (mbalanceTimerRunning) {
            // Counted from the end time, as the ad may have stopped the ticks; at 0 it ends now.
            mbalanceTimeLeftInMillis = Math.max(0, mbalanceEndTime - System.currentTimeMillis());
            // Example: with 40000 ms left, the replacement timer runs 20000 ms and the end time is
            // set 20 s from now.
            awardTime = 2;
            mbalanceCountDownTimer.cancel();
            mbalanceCountDownTimer = new CountDownTimer(mbalanceTimeLeftInMillis / awardTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    mbalanceTimeLeftInMillis = millisUntilFinished;
                    updateCountDownText();
                }

                @Override
                public void onFinish() {
                    balanceFinish();
                    // Back to 1 so the next level's timer is not halved.
                    awardTime = 1;
                }
            }.start();
            // The field still holds the unhalved remainder here, so dividing by awardTime gives
            // the same span as the timer just started.
            mbalanceEndTime = System.currentTimeMillis() + mbalanceTimeLeftInMillis / awardTime;

            mbalanceTimerRunning = true;
        }
        // Saved at once too: the ad may have stopped this screen, and onStart reads these back.
        getSharedPreferences("balancePrefs", MODE_PRIVATE).edit()
                .putLong("balanceMillisLeft", mbalanceTimeLeftInMillis)
                .putLong("balanceEndTime", mbalanceEndTime).apply();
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


    public void resetStats() {
        StatsDBHelper mDbHelper = new StatsDBHelper(this);
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("value", 0);
        // The where clause name= name is true for every row whose name is not null, so this zeroes
        // the value column across the stats table.
        db.update(" stats", values, "name= name", null);
    }

    public void openPlayerStatsIntent(View view) {
        Intent playerStatsIntent = new Intent(TrainBalance.this, PlayerStats.class);
        startActivity(playerStatsIntent);
    }

    // Insert stat for training level completed
    public void insertStat(ContentValues values, String where) {
        // Gets the database in write mode
        StatsDBHelper mDbHelper = new StatsDBHelper(this);
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        // An update, not an insert: only rows matching where change, and nothing happens if none
        // match; with no selection arguments, where must be complete SQL.
        db.update(" stats", values, where,
                null);

    }

    private void balanceFinish() {

        final TextView balanceCompleteView = (TextView) findViewById(R.id.balanceComplete);

        final Button balanceButton = (Button) findViewById(R.id.balanceButton);


        // Cleared first so that an onStop after finishing saves the timer as stopped.
        mbalanceTimerRunning = false;

        balanceStat = balanceStat + 1;

        balanceLevel = balanceLevel + 1;

        balanceButton.setEnabled(true);

        // balanceLevel has just been raised, so minus one names the level finished: completing
        // level 1 shows "balance Level 1 Complete" and the button then reads "Train balance Level
        // 2".
        String balanceFinish = "balance Level " + (balanceLevel - 1) + " Complete";
        balanceCompleteView.setText(balanceFinish);

        ContentValues values = new ContentValues();
        values.put("name", "balance");
        // Minus one turns the counter into the number of levels completed.
        values.put("value", balanceStat - 1);

        insertStat(values, "_id= 5");

        long millis = mbalanceTimeLeftInMillis;

        int balanceMinutes = (int) (millis / 1000) / 60;
        int balanceSeconds = (int) (millis / 1000) % 60;

        String timeLeftFormatted = String.format(Locale.getDefault(),
                "%02d:%02d", balanceMinutes, balanceSeconds);


        balanceButtonText = "Train balance Level " + balanceLevel;

        buttonEnabled = true;

        // Extra time by new level: 2 adds 1 minute, 3 adds 10 minutes, 4 adds 1 hour, 5 adds 12
        // hours, and 6 or beyond adds 24 hours.
        if (balanceLevel == 2) {
            timeModifier = 60000;
        }


        if (balanceLevel == 3) {
            timeModifier = 600000;
        }

        if (balanceLevel == 4) {
            timeModifier = 3600000;
        }

        if (balanceLevel == 5) {
            timeModifier = 43200000;
        }

        if (balanceLevel >= 6) {
            timeModifier = 86400000;
        }

        // The next duration is whatever was left plus the modifier; on onStart's overdue path the
        // remainder is 0, so reaching level 3 gives 600000 ms, shown as "10:00 Minutes".
        mbalanceTimeLeftInMillis += timeModifier;

        // Update the counter text
        updateCountDownText();

        balanceCompleteView.setText(balanceFinish);


        // Change text of button to next level
        balanceButton.setText(balanceButtonText);

        // Change the button state
        balanceButton.setEnabled(buttonEnabled);

        // save data
        mbalanceEditor = balance.edit();
        mbalanceEditor.putString("balanceOnFinish", balanceFinish);
        mbalanceEditor.putString("balanceButtonText", balanceButtonText);
        mbalanceEditor.putInt("balanceStat", balanceStat);
        mbalanceEditor.putInt("balanceLevel", balanceLevel);
        // Stored as balanceStartTime, the key onCreate reads back.
        mbalanceEditor.putLong("balanceStartTime", mbalanceTimeLeftInMillis);
        mbalanceEditor.putInt("balanceTimeModifier", timeModifier);
        mbalanceEditor.putBoolean("balanceEnabled", buttonEnabled);
        // commit writes synchronously, so progress is on disk before the timer state below is
        // saved.
        mbalanceEditor.commit();
        // Timer state goes to balancePrefs, the file onStart reads, so a restart shows the new
        // level's time as stopped.
        getSharedPreferences("balancePrefs", MODE_PRIVATE).edit()
                .putBoolean("balanceTimerRunning", false)
                .putLong("balanceMillisLeft", mbalanceTimeLeftInMillis).apply();
    }


    public void startTimerBalance(View v) {

        final TextView balanceCompleteView = (TextView) findViewById(R.id.balanceComplete);

        final Button balanceButton = (Button) findViewById(R.id.balanceButton);


        long now = System.currentTimeMillis();
        // The end time and the timer both use the remainder divided by awardTime, so with
        // awardTime 2 a 30000 ms remainder runs 15000 ms.
        mbalanceEndTime = now + mbalanceTimeLeftInMillis / awardTime;
        mbalanceCountDownTimer = new CountDownTimer(mbalanceTimeLeftInMillis / awardTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mbalanceTimeLeftInMillis = millisUntilFinished;
                updateCountDownText();
                // Disabling on every tick keeps the button from starting a second, overlapping
                // timer while this one counts.
                balanceButton.setEnabled(false);
            }

            @Override
            public void onFinish() {
                balanceFinish();
                awardTime = 1;
            }
        }.start();

        mbalanceTimerRunning = true;

    }


    /**
     * Later checks overwrite earlier text, so the last matching range wins: 5400000 ms shows "1:30
     * Hours", 90000 shows "1:30 Minutes", 45000 shows "45 Seconds" and 7000 shows "7 Seconds".
     */
    private void updateCountDownText() {
        long millis = mbalanceTimeLeftInMillis;

        int balanceTensSeconds = (int) (millis / 1000) / 6;
        int balanceMinutes = (int) (millis / 1000) / 60;
        int balanceSeconds = (int) (millis / 1000) % 60;

        if (millis >= 3600000) {
            // The minutes part is the total minutes minus those in the whole hours, so 5400000 ms
            // gives 90 minus 60, that is 30.
            String timeLeftFormatted = String.format(Locale.getDefault(),
                    "%01d:%02d Hours",
                    TimeUnit.MILLISECONDS.toHours(mbalanceTimeLeftInMillis),
                    TimeUnit.MILLISECONDS.toMinutes(mbalanceTimeLeftInMillis) -
                            TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(mbalanceTimeLeftInMillis)));
            mbalanceTextViewCountDown.setText(timeLeftFormatted);
        }

        if (mbalanceTimeLeftInMillis < 3600000) {
            String timeLeftFormatted = String.format(Locale.getDefault(),
                    "%01d:%02d Minutes",
                    TimeUnit.MILLISECONDS.toMinutes(mbalanceTimeLeftInMillis),
                    TimeUnit.MILLISECONDS.toSeconds(mbalanceTimeLeftInMillis) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(mbalanceTimeLeftInMillis)));
            mbalanceTextViewCountDown.setText(timeLeftFormatted);
        }

        if (mbalanceTimeLeftInMillis < 60000) {
            // The format uses only the first argument; String.format ignores the second.
            String timeLeftFormatted = String.format(Locale.getDefault(),
                    "%02d Seconds",
                    TimeUnit.MILLISECONDS.toSeconds(mbalanceTimeLeftInMillis),
                    TimeUnit.MILLISECONDS.toSeconds(mbalanceTimeLeftInMillis));
            mbalanceTextViewCountDown.setText(timeLeftFormatted);
        }

        // Below ten seconds, show the seconds without a leading zero
        if (mbalanceTimeLeftInMillis < 10000) {
            String timeLeftFormatted = String.format(Locale.getDefault(),
                    "%01d Seconds",
                    TimeUnit.MILLISECONDS.toSeconds(mbalanceTimeLeftInMillis),
                    TimeUnit.MILLISECONDS.toSeconds(mbalanceTimeLeftInMillis));
            mbalanceTextViewCountDown.setText(timeLeftFormatted);
        }


    }

    @Override
    protected void onStop() {
        super.onStop();

        // Saved on every stop so that onStart can rebuild the count from the end time.
        SharedPreferences prefs = getSharedPreferences("balancePrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        editor.putLong("balanceMillisLeft", mbalanceTimeLeftInMillis);
        editor.putBoolean("balanceTimerRunning", mbalanceTimerRunning);
        editor.putLong("balanceEndTime", mbalanceEndTime);

        editor.apply();

        // Cancelling stops ticks while off screen; onStart starts a fresh timer from the saved end
        // time.
        if (mbalanceCountDownTimer != null) {
            mbalanceCountDownTimer.cancel();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        SharedPreferences prefs = getSharedPreferences("balancePrefs", MODE_PRIVATE);

        mbalanceTimeLeftInMillis = prefs.getLong("balanceMillisLeft", balance_START_TIME_IN_MILLIS);
        // With awardTime 2 this halves the saved remainder for display; for a running timer the
        // value is recomputed from the end time below.
        mbalanceTimeLeftInMillis /= awardTime;
        mbalanceTimerRunning = prefs.getBoolean("balanceTimerRunning", false);

        updateCountDownText();

        if (mbalanceTimerRunning) {
            // The saved end time already holds any reward, and a timer that a reward started
            // while the ad stopped this screen gives way to the one this restarts.
            awardTime = 1;
            if (mbalanceCountDownTimer != null) {
                mbalanceCountDownTimer.cancel();
            }
            // A missing end time defaults to 0, which makes the remainder negative and finishes
            // the level at once.
            mbalanceEndTime = prefs.getLong("balanceEndTime", 0);
            mbalanceTimeLeftInMillis = mbalanceEndTime - System.currentTimeMillis();


            // The end time passed while the screen was away, so the level is completed now.
            if (mbalanceTimeLeftInMillis < 0) {
                mbalanceTimeLeftInMillis = 0;
                mbalanceTimerRunning = false;
                updateCountDownText();
                balanceFinish();
            } else {
                // The view argument is not read by startTimerBalance; it is passed only to fit the
                // method's signature.
                startTimerBalance(mbalanceTextViewCountDown);
            }
        }
    }

    /**
     * Returns to level 1: clears the progress file and zeroes every stats row; balancePrefs is
     * left alone, and the next onStop overwrites it with the 10000 ms and the stopped state set
     * here.
     */
    public void resetStats(View view) {

        mbalanceTimeLeftInMillis = 10000;
        if (mbalanceCountDownTimer != null) {
            mbalanceCountDownTimer.cancel();
        }
        updateCountDownText();

        resetStats();

        mbalanceTimerRunning = false;
        awardTime = 1;
        balanceStat = 1;
        balanceLevel = 1;
        timeModifier = 10000;
        final TextView balanceCompleteView = (TextView) findViewById(R.id.balanceComplete);
        mbalanceEditor = balance.edit();
        mbalanceEditor.clear();
        mbalanceEditor.commit();
        balanceCompleteView.setText("Train balance Level 1");
        Button balanceButton = (Button) findViewById(R.id.balanceButton);
        balanceButton.setEnabled(true);
        balanceButton.setText("Start Training");
    }

    /**
     * Opens the WorldTour screen.
     */
    public void openWorldTour(View view) {
        Intent openWorldTourIntent = new Intent(this, WorldTour.class);
        startActivity(openWorldTourIntent);
    }
}
