/*
 * Tests the player stats screen and the six training screens, which share one flow. A start button
 * runs a timed level, the trained stat's row goes up by one when the level ends, a reward halves
 * the time left, and Reset Stats zeroes every row. The screens run through Robolectric's
 * ActivityController, so pause, stop, restart and resume can stand in for leaving the app or an ad
 * covering the screen. Every test loops over SCREENS and reads the stats table directly, checking
 * that only the trained row moved and that a level finishes once.
 */
package com.example.android.prosurfer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import com.example.android.prosurfer.data.StatsDBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Player stats and the six training screens, each its own code, with the rewarded ad. */
@RunWith(RobolectricTestRunner.class)
public class TrainingTest {
    /** Each training screen, the stat it trains, in the order of the stats table's rows. */
    private static final Object[][] SCREENS = {
            {TrainMind.class, "speed"}, {TrainStamina.class, "stamina"},
            {TrainStrength.class, "strength"}, {TrainFocus.class, "focus"},
            {TrainBalance.class, "balance"}, {TrainAgility.class, "agility"}};

    /**
     * The database is returned without being closed; each caller uses it for a single read or
     * update.
     */
    private static SQLiteDatabase stats() {
        return new StatsDBHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
    }

    private static int[] statValues() {
        return Ui.column(stats(), " stats", "value");
    }

    /**
     * Rows are numbered by _id from 1, so row 1 is speed and row 6 is agility, in SCREENS' order.
     */
    private static void setStat(int row, int value) {
        ContentValues values = new ContentValues();
        values.put("value", value);
        stats().update(" stats", values, "_id = ?", new String[]{String.valueOf(row)});
    }

    /**
     * setup takes the screen through create to resume. The controller is returned so tests can
     * later pause, stop, restart and resume it.
     */
    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> open(int screen) {
        return Robolectric.buildActivity((Class<? extends Activity>) SCREENS[screen][0]).setup();
    }

    @Test
    public void playerStatsShowsTheTableAndOpensEachTraining() {
        // Values 10 to 60 are distinct, so each view proves it reads its own row; strengthStat,
        // for example, must show 30.
        for (int row = 1; row <= 6; row++) {
            setStat(row, row * 10);
        }
        PlayerStats screen = Robolectric.buildActivity(PlayerStats.class).setup().get();
        int[] views = {R.id.SpeedStat, R.id.StaminaStat, R.id.strengthStat, R.id.focusStat,
                R.id.balanceStat, R.id.agilityStat};
        for (int i = 0; i < 6; i++) {
            assertEquals(String.valueOf((i + 1) * 10), Ui.text(screen, views[i]));
        }
        // TrainMind is the screen behind Train Speed and trains the speed row.
        Ui.go(screen, "Train Speed", TrainMind.class);
        Ui.go(screen, "Train Stamina", TrainStamina.class);
        Ui.go(screen, "Train Strength", TrainStrength.class);
        Ui.go(screen, "Train Focus", TrainFocus.class);
        Ui.go(screen, "Train Balance", TrainBalance.class);
        Ui.go(screen, "Train Agility", TrainAgility.class);
        Ui.go(screen, "Home", MainActivity.class);
    }

    @Test
    public void eachScreenTrainsItsOwnStatAndResetPutsEveryStatBack() {
        for (int i = 0; i < SCREENS.length; i++) {
            String stat = (String) SCREENS[i][1];
            Activity screen = open(i).get();
            TextView button = Ui.find(screen, "Start Training");
            // Level 1 is labelled 10 Seconds before the run starts.
            Ui.find(screen, "10 Seconds");
            button.performClick();
            Ui.idle(0);
            assertFalse(stat + " can be started twice", button.isEnabled());
            // 9000 into the run no stat has moved, and after 1500 more the level is complete. So
            // the end falls between 9 and 10.5 seconds.
            Ui.idle(9000);
            assertArrayEquals(new int[6], statValues());

            Ui.idle(1500);
            Ui.find(screen, stat + " Level 1 Complete");
            assertEquals("Train " + stat + " Level 2", button.getText().toString());
            assertTrue(button.isEnabled());
            // Only the trained row is 1, and the other five stay 0.
            int[] expected = new int[6];
            expected[i] = 1;
            assertArrayEquals(stat, expected, statValues());

            // Every row is set to 4, so Reset Stats is seen zeroing all six rows, not just the
            // trained one, and returning the screen to level 1 at 10 seconds.
            for (int row = 1; row <= 6; row++) {
                setStat(row, 4);
            }
            Ui.click(screen, "Reset Stats");
            assertArrayEquals(new int[6], statValues());
            Ui.find(screen, "Train " + stat + " Level 1");
            Ui.find(screen, "10 Seconds");
            assertEquals("Start Training", button.getText().toString());
        }
    }

    @Test
    public void leavingWhileTrainingAndComingBackLaterFinishesTheLevelOnce() {
        for (int i = 0; i < SCREENS.length; i++) {
            String stat = (String) SCREENS[i][1];
            ActivityController<? extends Activity> controller = open(i);
            Ui.click(controller.get(), "Start Training");
            Ui.idle(1000);
            // Stopped one second into the 10 second run and away for 30000, so the run ends while
            // stopped. On return the screen shows completion and level 2's one minute.
            controller.pause().stop();
            Ui.idle(30_000);
            controller.restart().resume();
            Ui.find(controller.get(), stat + " Level 1 Complete");
            Ui.find(controller.get(), "1:00 Minutes");
            // A further 30000 must not bump the stat again, so it stays at 1.
            Ui.idle(30_000);
            assertEquals(stat, 1, statValues()[i]);
        }
    }

    @Test
    public void aRewardedAdHalvesTheTrainingTime() {
        for (int i = 0; i < SCREENS.length; i++) {
            String stat = (String) SCREENS[i][1];
            ActivityController<? extends Activity> controller = open(i);
            Activity screen = controller.get();
            // The ad stops the screen while it plays.
            controller.pause().stop();
            // The reward arrives while the screen is stopped and before any run, halving level 1
            // from 10 seconds to 5.
            Ui.click(screen, "Watch Ad: Half Time");
            controller.restart().resume();
            Ui.find(screen, "5 Seconds");

            Ui.click(screen, "Start Training");
            Ui.idle(1000);
            Ui.find(screen, "4 Seconds");
            Ui.idle(500);
            // 3.5 s left halved.
            Ui.click(screen, "Watch Ad: Half Time");
            // Halving 3.5 seconds leaves 1.75, shown as 1 Seconds. The stat is still 0 after 1500
            // more and the level is complete after another 1000.
            Ui.idle(0);
            Ui.find(screen, "1 Seconds");
            Ui.idle(1500);
            assertEquals(stat, 0, statValues()[i]);
            Ui.idle(1000);
            Ui.find(screen, stat + " Level 1 Complete");
        }
    }

    /** Resets the stats and the screen's level, then closes it. */
    private static void reset(ActivityController<? extends Activity> controller) {
        // Zeroes every stat and the level, so the next scenario starts again at level 1 with a 10
        // second run.
        Ui.click(controller.get(), "Reset Stats");
        controller.pause().stop().destroy();
    }

    /** Starts a first-level run and, one second in, rewards it by an ad that stops the screen. */
    private static ActivityController<? extends Activity> rewardBehindTheAd(int screen) {
        ActivityController<? extends Activity> controller = open(screen);
        Ui.click(controller.get(), "Start Training");
        Ui.idle(1000);
        // The stop comes before the reward, as an ad covering the screen causes. With one second
        // gone, 9 seconds are left when the reward lands.
        controller.pause().stop();
        Ui.click(controller.get(), "Watch Ad: Half Time");
        return controller;
    }

    @Test
    public void aRewardDuringARunHoldsOverAStopAndTheLevelFinishesOnce() {
        for (int i = 0; i < SCREENS.length; i++) {
            String stat = (String) SCREENS[i][1];
            // In front: 10 s halved to 5 s, then away for 2 of them.
            ActivityController<? extends Activity> controller = open(i);
            Ui.click(controller.get(), "Start Training");
            // The reward at the start halves 10 seconds to 5. The 1 + 2 + 2.5 that follow cover
            // those 5, and the stat must be exactly 1.
            Ui.click(controller.get(), "Watch Ad: Half Time");
            Ui.idle(1000);
            controller.pause().stop();
            Ui.idle(2000);
            controller.restart().resume();
            Ui.idle(2500);
            assertEquals(stat + " in front", 1, statValues()[i]);
            reset(controller);

            // Behind the ad, which stops the screen: 9 s left halved to 4.5 s.
            controller = rewardBehindTheAd(i);
            // 4.5 seconds were left after the reward. 1000 away plus 4000 back passes that end,
            // and 10000 more must not finish a second level.
            Ui.idle(1000);
            controller.restart().resume();
            Ui.idle(4000);
            assertEquals(stat + " behind the ad", 1, statValues()[i]);
            Ui.idle(10_000);
            assertEquals(stat + " behind the ad", 1, statValues()[i]);
            reset(controller);

            // Behind an ad that is closed only after the halved run is over.
            controller = rewardBehindTheAd(i);
            // Away 6 seconds, past the 4.5 left, before the screen resumes; the level still counts
            // only once.
            Ui.idle(6000);
            controller.restart().resume();
            Ui.idle(10_000);
            assertEquals(stat + " ad closed late", 1, statValues()[i]);
            reset(controller);

            // Behind an ad that plays on past the run's end: the next level's time stays whole.
            controller = open(i);
            Ui.click(controller.get(), "Start Training");
            controller.pause().stop();
            // 12000 away covers the whole 10 second run before the reward lands. The reward must
            // therefore not shorten level 2, which still shows one minute.
            Ui.idle(12_000);
            Ui.click(controller.get(), "Watch Ad: Half Time");
            controller.restart().resume();
            Ui.find(controller.get(), "1:00 Minutes");
            assertEquals(stat + " ad past the end", 1, statValues()[i]);
            reset(controller);
        }
    }

    @Test
    public void aRewardedRunThatEndsWhileAwayLeavesTheNextRunWhole() {
        for (int i = 0; i < SCREENS.length; i++) {
            String stat = (String) SCREENS[i][1];
            ActivityController<? extends Activity> controller = open(i);
            Ui.click(controller.get(), "Start Training");
            Ui.click(controller.get(), "Watch Ad: Half Time");
            // Rewarded at the start down to 5 seconds, then away for 10000, so the run ends while
            // stopped.
            controller.pause().stop();
            Ui.idle(10_000);
            controller.restart().resume();
            Ui.find(controller.get(), stat + " Level 1 Complete");
            // A second stop and return must not apply the used reward again, so level 2 still
            // shows one minute.
            controller.pause().stop();
            controller.restart().resume();
            Ui.find(controller.get(), "1:00 Minutes");
            Ui.click(controller.get(), "Train " + stat + " Level 2");
            // At 31000 the one-minute level is not yet over and the stat is 1. After 30000 more it
            // is 2, so level 2 ran its whole minute rather than a halved 30 seconds.
            Ui.idle(31_000);
            assertEquals(stat, 1, statValues()[i]);
            Ui.idle(30_000);
            assertEquals(stat, 2, statValues()[i]);
        }
    }
}
