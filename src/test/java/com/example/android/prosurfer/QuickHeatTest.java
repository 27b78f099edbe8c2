/*
 * Drives the single heat screen by its trick labels and reads its package-visible score, wave and
 * move fields directly. It forces those fields before each tap so that outcomes that vary from tap
 * to tap can be checked one tap at a time. Each trick is tapped until both a landing and a wipeout
 * have been seen, and the loop bounds stop an outcome that never comes from hanging the run.
 * lastMove sets up a heat with one move left and chosen scores, so the end-of-heat toast and the
 * delayed return home can be timed.
 */
package com.example.android.prosurfer;

import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.view.View;

import com.example.android.prosurfer.data.StatsDBHelper;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The quick heat and the screens that lead to it. The chosen opponent is static and outlives a
 * test, so the tests run in name order and only the one named "chosen..." picks an opponent.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class QuickHeatTest {
    /**
     * These arrays are parallel. Index t gives a trick's label, the points a landing adds and the
     * picture it shows; for example, index 3 is Lip, which adds 2 and shows lipImage.
     */
    private static final String[] TRICKS = {"Floater", "Shacked", "Air", "Lip", "Cutback"};
    private static final int[] POINTS = {2, 5, 4, 2, 1};
    private static final int[] PICTURES = {R.id.floaterImage, R.id.shackedImage, R.id.airImage,
            R.id.lipImage, R.id.cutbackImage};

    @Test
    public void aHeatFromHomeBeforeAnyOpponentIsChosenPlaysToItsEnd() {
        Heat heat = Ui.go(MainActivityTest.launch(), "Quick Heat", Heat.class);
        // At most 200 taps. The loop stops early once the heat has started another activity, and
        // the next line requires that activity to be home, since no opponent has been chosen yet
        // in this name-ordered run.
        for (int tap = 0; tap < 200 && shadowOf(heat).peekNextStartedActivity() == null; tap++) {
            Ui.click(heat, "Cutback");
            Ui.idle(3500);
        }
        Ui.opened(heat, MainActivity.class);
    }

    @Test
    public void competeOpensTheWorldTourAndTheOpponentChooser() {
        Compete compete = Robolectric.buildActivity(Compete.class).setup().get();
        Ui.go(compete, "World Tour", WorldTour.class);
        Ui.go(compete, "Choose Opponent", ChoseOpponent.class);
    }

    @Test
    public void chosenOpponentIsTheOneInTheHeat() {
        ChoseOpponent chooser = Robolectric.buildActivity(ChoseOpponent.class).setup().get();
        choose_jimjim jimJim = Ui.go(chooser, "Jim Jim", choose_jimjim.class);
        // The chooser stays open, so the same chooser activity serves this Gabe heat and the later
        // Start Heat tap.
        assertEquals("gabe", Ui.text(Ui.go(chooser, "Gabe", Heat.class), R.id.opponent_name));
        // Back on the Jim Jim screen, still open under the heat against Gabe.
        Heat heat = Ui.go(jimJim, "Surf Against Jim Jim", Heat.class);
        assertEquals("Jim Jim", Ui.text(heat, R.id.opponent_name));
        // Start Heat then carries the latest pick, Jim Jim, which was made on its own screen after
        // Gabe.
        assertEquals("Jim Jim", Ui.text(Ui.go(chooser, "Start Heat", Heat.class), R.id.opponent_name));
    }

    @Test
    public void eachTrickScoresItsPointsOrWipesOut() {
        Heat heat = Robolectric.buildActivity(Heat.class).setup().get();
        View tricks = heat.findViewById(R.id.trickLayout);
        for (int t = 0; t < TRICKS.length; t++) {
            boolean landed = false;
            boolean wipedOut = false;
            // Up to 500 taps per trick, stopping once both outcomes have been seen. Resetting
            // wavesLeft and movesLeft on each pass keeps the heat from ending partway through the
            // loop.
            for (int tap = 0; tap < 500 && !(landed && wipedOut); tap++) {
                heat.wavesLeft = 5;
                heat.movesLeft = 3;
                int yours = heat.yourScore;
                int theirs = heat.opponentsScore;
                Ui.click(heat, TRICKS[t]);

                // A tap that adds nothing is a wipeout, so the picture checked becomes yousuck.
                // Any gain must equal the trick's points, for example 5 for Shacked.
                int gained = heat.yourScore - yours;
                View picture = heat.findViewById(gained == 0 ? R.id.yousuck : PICTURES[t]);
                assertEquals(VISIBLE, picture.getVisibility());
                assertEquals(GONE, tricks.getVisibility());
                // The opponent's gain per tap must lie between 0 and opponentBoost minus one,
                // whatever the player's outcome.
                assertTrue(heat.opponentsScore - theirs >= 0 && heat.opponentsScore - theirs < heat.opponentBoost);
                assertEquals(String.valueOf(heat.yourScore), Ui.text(heat, R.id.your_score));
                assertEquals(String.valueOf(heat.opponentsScore), Ui.text(heat, R.id.opponents_score));
                // A wipeout takes a wave, 5 to 4, and leaves the moves. A landing takes one move,
                // 3 to 2, and leaves the waves.
                if (gained == 0) {
                    wipedOut = true;
                    assertEquals("a wipeout ends the wave", 4, heat.wavesLeft);
                    assertEquals("4", Ui.text(heat, R.id.waves_left));
                } else {
                    landed = true;
                    assertEquals(TRICKS[t], POINTS[t], gained);
                    assertEquals(2, heat.movesLeft);
                    assertEquals(5, heat.wavesLeft);
                }
                // After 3500 the picture must be hidden again and the tricks shown, so the next
                // pass starts from the same layout.
                Ui.idle(3500);
                assertEquals(INVISIBLE, picture.getVisibility());
                assertEquals(VISIBLE, tricks.getVisibility());
            }
            assertTrue(TRICKS[t] + " never landed", landed);
            assertTrue(TRICKS[t] + " never wiped out", wipedOut);
        }
    }

    @Test
    public void aCutbackOnTheLastMoveOfAWaveUsesThatWaveOnly() {
        Heat heat = Robolectric.buildActivity(Heat.class).setup().get();
        for (int tap = 0; tap < 100; tap++) {
            heat.wavesLeft = 5;
            // With one move left, a cutback, landed or not, must take exactly one wave, 5 to 4.
            heat.movesLeft = 1;
            Ui.click(heat, "Cutback");
            assertEquals(4, heat.wavesLeft);
            Ui.idle(3500);
        }
    }

    @Test
    public void aFloaterAlwaysLandsWithStatsOfNinetyOrMore() {
        ContentValues fifteenEach = new ContentValues();
        fifteenEach.put("value", 15);
        // Every stats row is set to 15. With the six rows the stats table holds, that makes the 90
        // in the test's name.
        new StatsDBHelper(RuntimeEnvironment.getApplication()).getWritableDatabase()
                .update(" stats", fifteenEach, null, null);
        Heat heat = Robolectric.buildActivity(Heat.class).setup().get();
        for (int tap = 0; tap < 100; tap++) {
            // Only movesLeft is reset, not wavesLeft. So 100 floaters at 2 points reach the
            // asserted 200 only if none wipes out and the heat never ends.
            heat.movesLeft = 3;
            Ui.click(heat, "Floater");
            Ui.idle(1000);
        }
        assertEquals(200, heat.yourScore);
    }

    @Test
    public void theLastMoveEndsTheHeatWithItsResultAndGoesHome() {
        Heat won = lastMove(50, 0);
        assertEquals("Heat Over, You WON!", ShadowToast.getTextOfLatestToast());
        // Together with the 1 that follows, this pins the home screen to open at the 2900 mark and
        // not before, and the heat must also be finishing.
        Ui.idle(2899);
        assertNull(shadowOf(won).peekNextStartedActivity());
        Ui.idle(1);
        Ui.opened(won, MainActivity.class);
        assertTrue(won.isFinishing());

        Heat lost = lastMove(0, 50);
        assertEquals("Heat Over, You LOST!", ShadowToast.getTextOfLatestToast());
        Ui.idle(1000);
        // The tricks show again while the result does; a tap on one plays nothing.
        int score = lost.yourScore;
        // After the heat's end this tap must leave the waves at 0 and the score unchanged.
        Ui.click(lost, "Lip");
        assertEquals("0", Ui.text(lost, R.id.waves_left));
        assertEquals(score, lost.yourScore);
        Ui.idle(1900);
        Ui.opened(lost, MainActivity.class);
        // A further 3500 must start no second home screen, even after the extra Lip tap.
        Ui.idle(3500);
        assertNull("home opens once", shadowOf(lost).peekNextStartedActivity());
    }

    /**
     * With one wave and one move left, this Lip ends the heat whatever it scores. The waves text
     * reading 0 confirms that the end was reached.
     */
    private static Heat lastMove(int yours, int theirs) {
        Heat heat = Robolectric.buildActivity(Heat.class).setup().get();
        heat.yourScore = yours;
        heat.opponentsScore = theirs;
        heat.wavesLeft = 1;
        heat.movesLeft = 1;
        Ui.click(heat, "Lip");
        assertEquals("0", Ui.text(heat, R.id.waves_left));
        return heat;
    }
}
