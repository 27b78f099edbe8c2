/*
 * Runs a focus-training countdown screen: startTimerFocus counts down the current duration, and
 * when it ends focusFinish raises the level, writes the stat to the stats row with _id 4, and
 * lengthens the next run by a level-based amount. Level, labels and next duration live in the
 * package-named preferences store, while live timer state (millis left, running flag, end time)
 * lives in "focusPrefs"; onStop writes it and onStart reads it back, rebuilding a running timer
 * from its wall-clock end time. A rewarded video ad halves either the stored duration or a running
 * timer's remaining time, through the awardTime divisor. Reset returns everything to level 1.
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

public class TrainFocus extends AppCompatActivity implements RewardedVideoAdListener {



        /**
         * Store for level progress, labels and the next run's duration; it is separate from
         * "focusPrefs", which holds only live timer state.
         */
        private SharedPreferences focus;
        private SharedPreferences.Editor mfocusEditor;

        private RewardedVideoAd mRewardedVideoAd;

        private boolean mfocusTimerRunning;
        // default timer to 10 seconds
        private static final long focus_START_TIME_IN_MILLIS = 10000;
        /**
         * Wall-clock time in millis at which the running countdown reaches zero; onStart uses it
         * to work out how much time passed while the screen was stopped.
         */
        private long mfocusEndTime;
        private int timeModifier;
        /**
         * Field initializers run in order and timeModifier is still 0 here, so this starts at
         * 10000 ms.
         */
        private long mfocusTimeLeftInMillis = focus_START_TIME_IN_MILLIS + timeModifier;
        private TextView mfocusTextViewCountDown;
        private CountDownTimer mfocusCountDownTimer;
        private String focusButtonText;
        private Boolean buttonEnabled;
        private int focusStat = 1;
        private int focusLevel = 1;
        /**
         * These copy the ContestResults fields once, when the activity is constructed, so later
         * changes to those fields are not seen here.
         */
        int trestlesComplete = ContestResults.active;
        int jbayComplete = ContestResults.jbayActive;
        int keramasComplete = ContestResults.keramasActive;
        int bellsComplete = ContestResults.bellsActive;
        int portugalComplete = ContestResults.portugalActive;
        /**
         * Set when a reward is granted and never cleared in this class.
         */
        boolean focusReward;
        int focusTimerCut = 0;
        /**
         * Divisor applied to the remaining time when a countdown is built; it is 2 only after a
         * reward arrived while a timer was running, and returns to 1 on finish, reset, a
         * stopped-state reward, or a restart in onStart.
         */
        long awardTime =1;


    @Override
        protected void onCreate (Bundle savedInstanceState){
            super.onCreate (savedInstanceState);
            setContentView(R.layout.activity_train_focus);
            final TextView focusComplete = (TextView) findViewById(R.id.focusComplete);


            focus = getSharedPreferences("com.example.android.prosurfer", MODE_PRIVATE);

            mfocusTextViewCountDown = findViewById(R.id.focusCountdown);

            // The completion listener is empty, so nothing in onCreate waits for the SDK to finish
            // starting.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });

            final String focusOnFinish = focus.getString("focusOnFinish", "Train focus Level 1");
            focusButtonText = focus.getString("focusButtonText", "Start Training");
            focusLevel = focus.getInt("focusLevel", 1);
            focusStat = focus.getInt("focusStat", 1);
            // The default is the field's current value, 0, when no modifier has been saved yet.
            timeModifier = focus.getInt("focusTimeModifier", timeModifier);
            buttonEnabled = focus.getBoolean("focusEnabled", true);
            // This is only a first value: onStart runs after onCreate and replaces it with
            // "focusMillisLeft" from "focusPrefs".
            mfocusTimeLeftInMillis = focus.getLong("focusStartTime", focus_START_TIME_IN_MILLIS);
            mfocusTimerRunning = focus.getBoolean("focusTimerRunning", false);
            focusComplete.setText(focusOnFinish);
            final Button focusButton = (Button) findViewById(R.id.focusButton);
            focusButton.setText(focusButtonText);
            focusButton.setEnabled(buttonEnabled);

            // Initialize the Mobile Ads SDK.
            MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

            mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
            mRewardedVideoAd.setRewardedVideoAdListener(this);
            loadRewardedVideoAd();

            // Shows the loaded time at once; onStart redraws it after reading the timer prefs.
            updateCountDownText();

        }

        @Override
        public void onResume() {
            // The ad object is told of each lifecycle change so it can pause and resume its own
            // playback along with this screen.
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
         * Shows the ad that is ready and at once requests the next one, so a later tap has an ad
         * to show.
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

            if(mfocusTimerRunning == false) {
                // With no timer running the stored duration is halved directly, e.g. a 60000 ms
                // run becomes 30000 ms, and the next start uses it with awardTime 1.
                mfocusTimeLeftInMillis = mfocusTimeLeftInMillis/2;
                focusTimerCut = 1;
                awardTime = 1;
                updateCountDownText();
            }

            focusReward = true;
            if(mfocusTimerRunning == true) {
                // Counted from the end time, as the ad may have stopped the ticks; at 0 it
                // ends now.
                mfocusTimeLeftInMillis = Math.max(0, mfocusEndTime - System.currentTimeMillis());
                // The new timer runs for half of what is left; mfocusTimeLeftInMillis still holds
                // the full amount until the first tick replaces it.
                awardTime = 2;
                mfocusCountDownTimer.cancel();







                // With 40000 ms left, this timer runs 20000 ms and the end time below is now plus
                // 20000.
                mfocusCountDownTimer = new CountDownTimer(mfocusTimeLeftInMillis/awardTime, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        mfocusTimeLeftInMillis = millisUntilFinished;
                        updateCountDownText();
                    }

                    @Override
                    public void onFinish() {
                        focusFinish();
                        awardTime = 1;
                    }
                }.start();
                mfocusEndTime = System.currentTimeMillis() + mfocusTimeLeftInMillis / awardTime;
                mfocusTimerRunning = true;
            }
            // Saved at once too: the ad may have stopped this screen, and onStart reads these back.
            getSharedPreferences("focusPrefs", MODE_PRIVATE).edit()
                    .putLong("focusMillisLeft", mfocusTimeLeftInMillis)
                    .putLong("focusEndTime", mfocusEndTime).apply();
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
         * Sets the value column to 0 on every row the where clause matches; the clause compares
         * the name column with itself, which holds for each row whose name is not null.
         */
        public void resetStats() {
            StatsDBHelper mDbHelper = new StatsDBHelper(this);

            SQLiteDatabase db = mDbHelper.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put("value", 0);

            db.update(
                    " stats",
                    values,
                    "name= name", null);

        }
        public void openPlayerStatsIntent(View v) {
            Intent playerStatsIntent = new Intent(this, PlayerStats.class);
            startActivity(playerStatsIntent);
        }



        /**
         * Runs an update rather than an insert, so a row matching where must already exist for
         * anything to be written; where is used as literal SQL with no bound arguments.
         */
        public void insertStat(ContentValues values, String where) {
            StatsDBHelper mDbHelper = new StatsDBHelper(this);

            SQLiteDatabase db = mDbHelper.getWritableDatabase();

            db.update(" stats", values, where, null);
        }

        //This method runs when the timer has finished
        private void focusFinish() {
            //Find the button based on its ID
            final TextView focusComplete = (TextView) findViewById(R.id.focusComplete);
            final Button focusButton = (Button) findViewById(R.id.focusButton);

            // Cleared first so a reward that arrives after this point halves the stored next
            // duration instead of trying to rebuild a timer.
            mfocusTimerRunning = false;
            focusStat = focusStat+1;
            focusLevel = focusLevel +1;

            //Re-enable the button and change its text back to original
            focusButton.setEnabled(true);
            // focusLevel has already been raised, so subtracting one names the level just
            // completed.
            String focusOnFinish = ("focus Level " + (focusLevel-1) + " Complete");
            focusComplete.setText(focusOnFinish);


            ContentValues values = new ContentValues();
            values.put("name", "focus");
            // focusStat was just incremented, so the stored value is the count before this finish:
            // going from 1 to 2 writes 1.
            values.put("value", focusStat-1);

            insertStat(values, "_id= 4");

            int secondsLeft = (int) (mfocusTimeLeftInMillis / 1000) % 60;
            int minutesLeft = (int) (mfocusTimeLeftInMillis / 1000) / 60;

            String timeLeft = String.format(Locale.getDefault(), "%02d:%02d",minutesLeft, secondsLeft);

            focusButtonText = "Train focus Level " + focusLevel;
            buttonEnabled = true;

            // one minute
            if(focusLevel == 2) timeModifier = 60000;

            // ten minutes
            if(focusLevel == 3) timeModifier =600000;

            // hour
            if(focusLevel == 4) timeModifier =3600000;

            // half day
            if(focusLevel == 5) timeModifier =43200000;

            // full day
            if(focusLevel >= 6) timeModifier =86400000;

            // The next duration is whatever remained when the countdown stopped plus the new
            // modifier; from onStart's expired path the remainder is 0, so reaching level 2 gives
            // exactly 60000 ms, shown as "1:00 Minutes".
            mfocusTimeLeftInMillis = mfocusTimeLeftInMillis + timeModifier;
            updateCountDownText();


            focusComplete.setText(focusOnFinish);
            focusButton.setText(focusButtonText);
            focusButton.setEnabled(buttonEnabled);

            mfocusEditor = focus.edit();
            mfocusEditor.putString("focusOnFinish", focusOnFinish);
            mfocusEditor.putString("focusButtonText", focusButtonText);
            mfocusEditor.putInt("focusStat", focusStat);
            mfocusEditor.putInt("focusLevel", focusLevel);
            // Saves the next run's duration so onCreate can read it, and the write to "focusPrefs"
            // below saves it again for onStart.
            mfocusEditor.putLong("focusStartTime", mfocusTimeLeftInMillis);
            mfocusEditor.putInt("focusTimeModifier", timeModifier);
            mfocusEditor.putBoolean("focusEnabled", buttonEnabled);
            // commit writes synchronously, so the new level is on disk before the method returns.
            mfocusEditor.commit();
            getSharedPreferences("focusPrefs", MODE_PRIVATE).edit()
                    .putBoolean("focusTimerRunning", false)
                    .putLong("focusMillisLeft", mfocusTimeLeftInMillis).apply();
        }



        //Starts the training countdown
        public void startTimerFocus(View view) {

            //Find the button based on its ID
            final TextView focusComplete = (TextView) findViewById(R.id.focusComplete);
            // The view argument is never read, which lets onStart call this with the countdown
            // TextView.
            final Button focusButton = (Button) findViewById(R.id.focusButton);

            // get time and add number of millis left on the clock to get the end time in millis
            // note "end time" is actually the time at which the timer hits zero, aka when it finishes.
            mfocusEndTime = System.currentTimeMillis() + mfocusTimeLeftInMillis/awardTime;

            // Use milliseconds because the timer only accepts milliseconds

            mfocusCountDownTimer = new CountDownTimer(mfocusTimeLeftInMillis/awardTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    mfocusTimeLeftInMillis = millisUntilFinished;
                    updateCountDownText();

                    //If we press the button, it will make it so the user cannot press it again until the timer ends or reset is pressed
                   // User must wait for timer to finish or press reset to avoid issues with running both repeating tasks
                    focusButton.setEnabled(false);
                }

                @Override
                public void onFinish() {
                    focusFinish();
                    awardTime = 1;
                }
            }.start();
            //Boolean set to prevent issues caused by starting a timer when one is already running
            mfocusTimerRunning = true;
        }

        /**
         * The branches below run in order and each later match overwrites the text, so the
         * narrowest range wins: 7200000 ms shows "2:00 Hours", 90000 shows "1:30 Minutes", 45000
         * shows "45 Seconds", and 5000 shows "5 Seconds".
         */
        private void updateCountDownText(){

            int hours = (int) (mfocusTimeLeftInMillis / 1000) / 6;
            int minutes = (int) (mfocusTimeLeftInMillis / 1000) / 60;
            int seconds = (int) (mfocusTimeLeftInMillis / 1000) % 60;

            // String format explanation
            // First % in formatting is the start of format specifier
            // 0 flag pads with zero's
            // 2 result should be at least two characters
            // The result format will be chosen based on  the format specifier
            //It can be decimal, character, string etc

            if(mfocusTimeLeftInMillis>=3600000){
                String timeLeft = String.format(Locale.getDefault(), "%01d:%02d Hours", TimeUnit.MILLISECONDS.toHours(mfocusTimeLeftInMillis),
                        TimeUnit.MILLISECONDS.toMinutes(mfocusTimeLeftInMillis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(mfocusTimeLeftInMillis)));
                mfocusTextViewCountDown.setText(timeLeft);
            }
            if (mfocusTimeLeftInMillis< 3600000) {
                String timeLeft = String.format(Locale.getDefault(), "%01d:%02d Minutes", TimeUnit.MILLISECONDS.toMinutes(mfocusTimeLeftInMillis),
                        TimeUnit.MILLISECONDS.toSeconds(mfocusTimeLeftInMillis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(mfocusTimeLeftInMillis)));
                mfocusTextViewCountDown.setText(timeLeft);
            }

            if (mfocusTimeLeftInMillis < 60000){
                // String.format ignores the second argument, as the pattern has only one
                // specifier.
                String timeLeft = String.format(Locale.getDefault(), "%02d Seconds", TimeUnit.MILLISECONDS.toSeconds(mfocusTimeLeftInMillis),
                        TimeUnit.MILLISECONDS.toSeconds(mfocusTimeLeftInMillis));
                mfocusTextViewCountDown.setText(timeLeft);
            }

            if (mfocusTimeLeftInMillis < 10000){
                String timeLeft = String.format(Locale.getDefault(), "%01d Seconds", TimeUnit.MILLISECONDS.toSeconds(mfocusTimeLeftInMillis),
                        TimeUnit.MILLISECONDS.toSeconds(mfocusTimeLeftInMillis));
                mfocusTextViewCountDown.setText(timeLeft);
            }

        }

        @Override
        protected void onStop() {
            super.onStop();

            // shared preferences is similar to db, can store data on even after closing app and phone is off
            SharedPreferences prefs = getSharedPreferences("focusPrefs", MODE_PRIVATE);

            // editor allows this class to modify the prefs
            SharedPreferences.Editor editor = prefs.edit();

            // Saving the end time as well lets onStart work out the time passed while stopped,
            // rather than resuming from the last tick.
            editor.putLong("focusMillisLeft", mfocusTimeLeftInMillis);
            editor.putBoolean("focusTimerRunning", mfocusTimerRunning);
            editor.putLong("focusEndTime", mfocusEndTime);
            editor.apply();

            // cancel timers to save data and reduce battery/processing intensive work
            if (mfocusCountDownTimer != null){
                mfocusCountDownTimer.cancel();
            }


        }

        @Override
        protected void onStart (){
            super.onStart();

            SharedPreferences prefs = getSharedPreferences("focusPrefs", MODE_PRIVATE);

            mfocusTimeLeftInMillis = prefs.getLong("focusMillisLeft", focus_START_TIME_IN_MILLIS);
            // awardTime is 2 here only if a reward shortened a running timer in this same
            // instance; in that case the running branch below replaces this value with one taken
            // from the end time.
            mfocusTimeLeftInMillis = mfocusTimeLeftInMillis/awardTime;
            mfocusTimerRunning = prefs.getBoolean("focusTimerRunning", false);


            updateCountDownText();
            if (mfocusTimerRunning) {
                // The saved end time already holds any reward, and a timer that a reward started
                // while the ad stopped this screen gives way to the one this restarts.
                awardTime = 1;
                if (mfocusCountDownTimer != null) {
                    mfocusCountDownTimer.cancel();
                }
                // A missing end time reads as 0, which makes the remaining time negative and takes
                // the finish path below.
                mfocusEndTime = prefs.getLong("focusEndTime", 0);
                mfocusTimeLeftInMillis = mfocusEndTime - System.currentTimeMillis();

                // Only a negative remainder counts as expired; exactly 0 goes to the else branch
                // and starts a zero-length timer, which finishes through its own onFinish.
                if (mfocusTimeLeftInMillis < 0) {
                    mfocusTimeLeftInMillis = 0;
                    mfocusTimerRunning = false;
                    updateCountDownText();
                    // The timer ran out while the screen was stopped, so the level is completed
                    // here without a countdown.
                    focusFinish();
                } else {
                    startTimerFocus(mfocusTextViewCountDown);
                }
            }
        }

        public void resetStats (View view){
            // Cancelling the timer does not call onFinish, so no level is granted for the
            // interrupted run.
            mfocusTimeLeftInMillis = focus_START_TIME_IN_MILLIS;
            if(mfocusCountDownTimer != null) {
                mfocusCountDownTimer.cancel();
            }
            updateCountDownText();

            resetStats();
            mfocusTimerRunning = false;
            awardTime = 1;
            focusStat = 1;
            focusLevel = 1;
            // The clear below removes every key in the package-named store, so the next onCreate
            // reads only its defaults, including a modifier of 0.
            timeModifier = 10000;
            final TextView focusComplete = (TextView) findViewById(R.id.focusComplete);

            mfocusEditor = focus.edit();
            // Only the progress store is cleared; "focusPrefs" keeps its values until onStop
            // writes the reset time of 10000 ms and the stopped flag over them.
            mfocusEditor.clear();
            mfocusEditor.commit();



            focusComplete.setText("Train focus Level 1");
            final Button focusButton = (Button) findViewById(R.id.focusButton);

            focusButton.setEnabled(true);
            focusButton.setText("Start Training");
        }

        public void openWorldTour(View view) {
            Intent intent = new Intent(this, WorldTour.class);
            startActivity(intent);
        }
    }
