/*
 * Runs a strength-training countdown whose completion raises the player's strength level and stat
 * and sets a longer duration for the next run. Progress (level, stat, labels, next duration) lives
 * in one SharedPreferences file, while live timer state (millis left, running flag, wall-clock end
 * time) lives in "strengthPrefs". onStop saves that timer state and cancels the CountDownTimer,
 * and onStart reads it back and either restarts from the saved end time or finishes at once if it
 * has passed. A rewarded video halves the remaining or next duration through onRewarded, and each
 * finish writes the stat to the stats database.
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

public class TrainStrength extends AppCompatActivity implements RewardedVideoAdListener {

    /**
     * Duration of the current or next run in milliseconds; onTick overwrites it with the time
     * remaining, and strengthFinish adds the next level's increment to it.
     */
    private long mstrengthTimeLeftInMillis = strength_START_TIME_IN_MILLIS;
    /**
     * 10 seconds: the level 1 duration, and the value a reset or an empty "strengthPrefs" falls
     * back to.
     */
    private static final long strength_START_TIME_IN_MILLIS = 10000;
    private TextView mstrengthTextViewCountDown;
    private CountDownTimer mstrengthCountDownTimer;
    private boolean mstrengthTimerRunning;
    /**
     * Wall-clock time, from System.currentTimeMillis, at which the running timer ends; onStart
     * uses it to count time that passed while the screen was stopped.
     */
    private long mstrengthEndTime;
    private SharedPreferences.Editor mstrengthEditor;
    private String strengthButtonText;
    private SharedPreferences strength;
    /**
     * Milliseconds added to the duration after each finish, chosen by the new level in
     * strengthFinish.
     */
    private int timeModifier;
    private Boolean buttonEnabled;
    private int strengthStat = 1;
    private int strengthLevel = 1;
    private RewardedVideoAd mRewardedVideoAd;
    int trestlesComplete = ContestResults.active;
    int jbayComplete = ContestResults.jbayActive;
    int keramasComplete = ContestResults.keramasActive;
    int bellsComplete = ContestResults.bellsActive;
    int portugalComplete = ContestResults.portugalActive;
    boolean strengthReward;
    int strengthTimerCut = 0;
    /**
     * Divisor applied to the duration whenever a timer is built: 1 normally, 2 while a
     * reward-halved timer runs.
     */
    long awardTime = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_strength);

        TextView strengthDescript = findViewById(R.id.strengthComplete);
        // Progress preferences file; the live timer state is kept separately in "strengthPrefs".
        strength = getSharedPreferences("com.example.android.prosurfer", MODE_PRIVATE);

        mstrengthTextViewCountDown = findViewById(R.id.strengthCountdown);

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Restore preferences
        String onFinishText = strength.getString("strengthOnFinish", "Train strength Level 1");
        strengthButtonText = strength.getString("strengthButtonText", "Start Training");
        strengthLevel = strength.getInt("strengthLevel", 1);
        strengthStat = strength.getInt("strengthStat", 1);
        // The default is the field's current value, which is 0 on a fresh instance.
        timeModifier = strength.getInt("strengthTimeModifier", timeModifier);
        buttonEnabled = strength.getBoolean("strengthEnabled", true);
        mstrengthTimeLeftInMillis = strength.getLong("strengthStartTime", strength_START_TIME_IN_MILLIS);
        // onStart runs after onCreate and overwrites this flag from "strengthPrefs", so that value
        // is the one used.
        mstrengthTimerRunning = strength.getBoolean("strengthTimerRunning", false);

        strengthDescript.setText(onFinishText);

        Button button = findViewById(R.id.strengthButton);
        button.setText(strengthButtonText);
        // The button is disabled while a run counts down, and strengthFinish or a reset enables it
        // again.
        button.setEnabled(buttonEnabled);

        MobileAds.initialize(this,
                "ca-app-pub-0000000000000000~0000000000");

        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        // Requests the first ad so that playAd has one to show.
        loadRewardedVideoAd();

        updateCountDownText();
    }

    @Override
    public void onResume() {
        // Forwards the activity's lifecycle to the rewarded ad so it can resume, pause and release
        // its playback together with this screen.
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
     * Called by the ad SDK once the viewer has earned the reward.
     */
    @Override
    public void onRewarded(RewardItem reward) {
        Toast.makeText(this, "Training Time Cut in Half! ", Toast.LENGTH_SHORT).show();
        // When no run is counting, the stored next duration is halved directly, e.g. 600000 ms (10
        // minutes) becomes 300000 ms before the button is pressed.
        if (mstrengthTimerRunning == false) {
            mstrengthTimeLeftInMillis = mstrengthTimeLeftInMillis / 2;
            strengthTimerCut = 1;
            awardTime = 1;
            updateCountDownText();
        }
        strengthReward = true;

        // A running timer is restarted with half of the remaining time
        if (mstrengthTimerRunning == true) {
            // Counted from the end time, as the ad may have stopped the ticks; at 0 it ends now.
            mstrengthTimeLeftInMillis = Math.max(0, mstrengthEndTime - System.currentTimeMillis());
            // awardTime stays 2 until this timer finishes or onStart restarts the run from the
            // saved end time, which already holds the halving.
            awardTime = 2;
            mstrengthCountDownTimer.cancel();
            // With 60000 ms left until the end time, the replacement timer runs for 30000 ms.
            mstrengthCountDownTimer = new CountDownTimer(mstrengthTimeLeftInMillis / awardTime, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    mstrengthTimeLeftInMillis = millisUntilFinished;
                    updateCountDownText();
                }

                @Override
                public void onFinish() {
                    strengthFinish();
                    awardTime = 1;
                }

            }.start();
            // The end time is stored halved as well, so a later onStart resumes the shortened run
            // rather than the full one.
            mstrengthEndTime = System.currentTimeMillis() + mstrengthTimeLeftInMillis / awardTime;
            mstrengthTimerRunning = true;
        }
        // Saved at once too: the ad may have stopped this screen, and onStart reads these back.
        getSharedPreferences("strengthPrefs", MODE_PRIVATE).edit()
                .putLong("strengthMillisLeft", mstrengthTimeLeftInMillis)
                .putLong("strengthEndTime", mstrengthEndTime).apply();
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
     * Button handler: shows the loaded ad, then requests the next one so a later tap has an ad
     * ready.
     */
    public void playAd(View view) {

        mRewardedVideoAd.show();
        loadRewardedVideoAd();
    }

    /**
     * Sets value to 0 on every stats row whose name is not null, since the where clause compares
     * the column with itself.
     */
    public void resetStats() {
        SQLiteDatabase db = new StatsDBHelper(this).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("value", 0);

        db.update(" stats", values, "name= name", null);

    }


    public void openPlayerStatsIntent(View v) {
        Intent intent = new Intent(this, PlayerStats.class);
        startActivity(intent);
    }

    /**
     * Despite the method's name, the values are applied as an update to the rows of the stats
     * table that match whereClause, so no row is added.
     */
    public void insertStat(ContentValues values, String whereClause) {
        StatsDBHelper mStatsDBHelper = new StatsDBHelper(this);
        SQLiteDatabase db = mStatsDBHelper.getWritableDatabase();


        db.update(" stats", values, whereClause, null);

    }

    /**
     * Ends a run: advances level and stat, stores the stat in the database, adds the new level's
     * increment to the duration and saves both preference files. It is called from a timer's
     * onFinish or from onStart when the saved end time has already passed.
     */
    private void strengthFinish() {
        TextView txtView = (TextView) findViewById(R.id.strengthComplete);
        Button btnView = (Button) findViewById(R.id.strengthButton);
        mstrengthTimerRunning = false;
        strengthStat++;
        strengthLevel++;

        btnView.setEnabled(true);
        String onFinishText;
        // The level has already been incremented, so at level 2 this reads "strength Level 1
        // Complete".
        onFinishText = "strength Level " + (strengthLevel - 1) + " Complete";
        txtView.setText(onFinishText);
        ContentValues values = new ContentValues();
        values.put("name", "strength");
        // Stores the number of completed levels: after the first run strengthStat is 2, so row _id
        // 3 receives 1.
        values.put("value", strengthStat - 1);
        insertStat(values, "_id= 3");

        long millisUntilFinished = mstrengthTimeLeftInMillis;
        int minutes = (int) (millisUntilFinished / 1000) / 60;
        int seconds = (int) (millisUntilFinished / 1000) % 60;
        String timeLeftFormatted = String.format(Locale.getDefault(),
                "%02d:%02d", minutes, seconds);
        //set StringText variable for button
        strengthButtonText = "Train strength Level " + strengthLevel;
        buttonEnabled = true;

        // The increment depends on the new level: 2 gives 1 minute, 3 gives 10 minutes, 4 one
        // hour, 5 twelve hours, and 6 or above 24 hours; the level is always at least 2 here
        // because of the increment above.
        if (strengthLevel == 2) {
            timeModifier = 60000;

        }
        if (strengthLevel == 3) {
            timeModifier = 600000;
        }
        if (strengthLevel == 4) {
            timeModifier = 3600000;
        }
        if (strengthLevel == 5) {
            timeModifier = 43200000;
        }
        if (strengthLevel >= 6) {
            timeModifier = 86400000;
        }

        // Adds the increment to whatever the field already holds: the last value onTick stored
        // when a timer finishes, or 0 when called from onStart. For example, 0 + 60000 gives a
        // level 2 run shown as "1:00 Minutes".
        mstrengthTimeLeftInMillis = mstrengthTimeLeftInMillis + timeModifier;
        updateCountDownText();

        txtView.setText(onFinishText);
        btnView.setText(strengthButtonText);
        btnView.setEnabled(buttonEnabled);

        mstrengthEditor = strength.edit();
        mstrengthEditor.putString("strengthOnFinish", onFinishText);
        mstrengthEditor.putString("strengthButtonText", strengthButtonText);
        mstrengthEditor.putInt("strengthStat", strengthStat);
        mstrengthEditor.putInt("strengthLevel", strengthLevel);
        mstrengthEditor.putLong("strengthStartTime", mstrengthTimeLeftInMillis);
        mstrengthEditor.putInt("strengthTimeModifier", timeModifier);
        mstrengthEditor.putBoolean("strengthEnabled", buttonEnabled);

        // commit writes synchronously, so the new level is stored before the timer state below is
        // applied.
        mstrengthEditor.commit();
        // Marks the timer as stopped in the timer file, so the next onStart neither resumes this
        // run nor finishes it a second time.
        getSharedPreferences("strengthPrefs", MODE_PRIVATE).edit()
                .putBoolean("strengthTimerRunning", false)
                .putLong("strengthMillisLeft", mstrengthTimeLeftInMillis).apply();
    };






    /**
     * Button handler that is also the resume path from onStart: it starts a one-second-tick
     * CountDownTimer for the stored duration divided by awardTime, so mstrengthTimeLeftInMillis
     * must be set first.
     */
    public void startTimerStrength(View v) {

        TextView txtView = (TextView) findViewById(R.id.strengthComplete);
        final Button strengthButton = findViewById(R.id.strengthButton);

        // The end time is set before the timer starts so that onStop can save it and onStart can
        // measure the wall time that passed.
        mstrengthEndTime = System.currentTimeMillis() + mstrengthTimeLeftInMillis / awardTime;

        mstrengthCountDownTimer = new CountDownTimer(mstrengthTimeLeftInMillis / awardTime, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                mstrengthTimeLeftInMillis = millisUntilFinished;
                updateCountDownText();
                // The button stays disabled until strengthFinish enables it again.
                strengthButton.setEnabled(false);
            }

            @Override
            public void onFinish() {
                strengthFinish();
                // Reset after strengthFinish, so a reward's halving applies only to the run in
                // which it was granted.
                awardTime = 1;
            }

        }.start();
        mstrengthTimerRunning = true;

    }

    /**
     * Chooses a format by range. The checks run in order and each later match overwrites the
     * earlier text, so the narrowest range that matches decides what is shown.
     */
    private void updateCountDownText() {
        int tensOfSecondsLeft = (int) (mstrengthTimeLeftInMillis / 1000) / 6;
        int minutes = (int) (mstrengthTimeLeftInMillis / 1000) / 60;
        int seconds = (int) (mstrengthTimeLeftInMillis / 1000) % 60;

        if (mstrengthTimeLeftInMillis >= 3600000) {


            // One hour or more shows hours and leftover minutes, e.g. 5400000 ms shows "1:30
            // Hours".
            String timeLeftFormatted = String.format(Locale.getDefault(), "%01d:%02d Hours",

                    TimeUnit.MILLISECONDS.toHours(mstrengthTimeLeftInMillis),
                    TimeUnit.MILLISECONDS.toMinutes(mstrengthTimeLeftInMillis) -
                            (TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(mstrengthTimeLeftInMillis)))
            );
            mstrengthTextViewCountDown.setText(timeLeftFormatted);
        }

        if (mstrengthTimeLeftInMillis < 3600000) {
            // Under an hour shows minutes and leftover seconds, e.g. 90000 ms shows "1:30
            // Minutes".
            String timeLeftFormatted = String.format(Locale.getDefault(), "%01d:%02d Minutes",

                    TimeUnit.MILLISECONDS.toMinutes(mstrengthTimeLeftInMillis),
                    TimeUnit.MILLISECONDS.toSeconds(mstrengthTimeLeftInMillis) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(mstrengthTimeLeftInMillis))
            );
            mstrengthTextViewCountDown.setText(timeLeftFormatted);

        }


        if (mstrengthTimeLeftInMillis < 60000) {
            // Under a minute this replaces the text with whole seconds, e.g. 45000 ms shows "45
            // Seconds"; the format uses only the first argument.
            String timeLeftFormatted = String.format(Locale.getDefault(), "%02d Seconds",

                    TimeUnit.MILLISECONDS.toSeconds(mstrengthTimeLeftInMillis),
                    TimeUnit.MILLISECONDS.toSeconds(mstrengthTimeLeftInMillis)
            );
            mstrengthTextViewCountDown.setText(timeLeftFormatted);

        }


        if (mstrengthTimeLeftInMillis < 10000) {
            // Under ten seconds uses one digit, e.g. 9500 ms shows "9 Seconds".
            String timeLeftFormatted = String.format(Locale.getDefault(), "%01d Seconds",

                    TimeUnit.MILLISECONDS.toSeconds(mstrengthTimeLeftInMillis),
                    TimeUnit.MILLISECONDS.toSeconds(mstrengthTimeLeftInMillis)
            );
            mstrengthTextViewCountDown.setText(timeLeftFormatted);

        }


    }


    @Override
    protected void onStop() {
        super.onStop();

        // Saves the timer state before cancelling the timer, so onStart can rebuild the run from
        // the end time.
        SharedPreferences prefs = getSharedPreferences("strengthPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("strengthMillisLeft", mstrengthTimeLeftInMillis);
        editor.putBoolean("strengthTimerRunning", mstrengthTimerRunning);
        editor.putLong("strengthEndTime", mstrengthEndTime);

        editor.apply();

        if (mstrengthCountDownTimer != null) {
            mstrengthCountDownTimer.cancel();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();

        SharedPreferences prefs = getSharedPreferences("strengthPrefs", MODE_PRIVATE);

        mstrengthTimeLeftInMillis = prefs.getLong("strengthMillisLeft", strength_START_TIME_IN_MILLIS);
        // When awardTime is 2 this halves the saved value, but for a running timer the value is
        // recomputed from the end time just below.
        mstrengthTimeLeftInMillis = mstrengthTimeLeftInMillis / awardTime;
        mstrengthTimerRunning = prefs.getBoolean("strengthTimerRunning", false);
        updateCountDownText();


        // Resume a timer that kept running while the activity was stopped
        if (mstrengthTimerRunning) {
            // The saved end time already holds any reward, and a timer that a reward started
            // while the ad stopped this screen gives way to the one this restarts.
            awardTime = 1;
            if (mstrengthCountDownTimer != null) {
                mstrengthCountDownTimer.cancel();
            }
            mstrengthEndTime = prefs.getLong("strengthEndTime", 0);
            // Remaining time is the end time minus now, e.g. a run that had 30000 ms left at
            // onStop, after 10000 ms away, resumes with 20000 ms.
            mstrengthTimeLeftInMillis = mstrengthEndTime - System.currentTimeMillis();

            // A run whose end passed while the screen was away finishes at once and advances the
            // level once; exactly 0 instead takes the else branch and starts a 0 ms timer.
            if (mstrengthTimeLeftInMillis < 0) {
                mstrengthTimeLeftInMillis = 0;
                mstrengthTimerRunning = false;
                updateCountDownText();
                strengthFinish();
            } else {
                // The countdown view is passed only to fill the View parameter; startTimerStrength
                // does not read it.
                startTimerStrength(mstrengthTextViewCountDown);
            }

        }
    }

    /**
     * Returns to level 1: cancels any timer, zeroes the stats table, clears the progress
     * preferences file and restores the level 1 labels and button.
     */
    public void resetStats(View view) {
        mstrengthTimeLeftInMillis = strength_START_TIME_IN_MILLIS;
        if (mstrengthCountDownTimer != null) {
            mstrengthCountDownTimer.cancel();
        }
        updateCountDownText();
        resetStats();

        mstrengthTimerRunning = false;
        awardTime = 1;
        strengthStat = 1;
        strengthLevel = 1;
        timeModifier = 10000;

        TextView txtView = (TextView) findViewById(R.id.strengthComplete);
        mstrengthEditor = strength.edit();
        // Clearing removes every key, so the next onCreate falls back to the level 1 defaults.
        mstrengthEditor.clear();
        mstrengthEditor.commit();
        String onFinishText = "Train strength Level 1";
        txtView.setText(onFinishText);
        Button button = (Button) findViewById(R.id.strengthButton);
        button.setEnabled(true);
        button.setText("Start Training");
    }

    public void openWorldTour (View v) {
        Intent intent = new Intent(this, WorldTour.class);
        startActivity(intent);
    }
}
