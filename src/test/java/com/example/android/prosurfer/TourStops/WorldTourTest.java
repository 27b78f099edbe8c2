/*
 * Plays the ten-stop world tour through its screens and checks each step against two tables read
 * directly by SQL. The tour table holds one row per stop with name, place, points and a contest
 * flag; the AI table holds eleven surfers' points. Each stop runs as four separate activity
 * classes (heat, semi, final, result), so the tests loop over STOPS and reach each heat's score
 * fields by reflection. record is the central check: it snapshots both tables, plays a last move,
 * and asserts that only the stop's row and the next stop's flag changed and that every surfer
 * gained 0 to 10. The point totals kept in ContestResults' static fields are shared by all
 * screens, so one test zeroes them to mimic a fresh start.
 */
package com.example.android.prosurfer.TourStops;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.android.prosurfer.ContestResults;
import com.example.android.prosurfer.Heat1Trestles;
import com.example.android.prosurfer.MainActivity;
import com.example.android.prosurfer.R;
import com.example.android.prosurfer.Ui;
import com.example.android.prosurfer.WorldTour;
import com.example.android.prosurfer.data.AIDBHelper;
import com.example.android.prosurfer.data.TourDBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

/** The world tour, each of its ten stops (each its own code) and the standings. */
@RunWith(RobolectricTestRunner.class)
public class WorldTourTest {
    /**
     * Rows follow tour order, and columns follow the HEAT, SEMI, FINAL and RESULT indices below.
     * Only the first stop's heat class is in the main package.
     */
    private static final Class<?>[][] STOPS = {
            {Heat1Trestles.class, TrestlesSemi.class, TrestlesFinal.class, TrestlesResult.class},
            {PipeHeat1.class, PipeSemi.class, PipeFinal.class, PipeResult.class},
            {JBayHeat1.class, JBaySemi.class, JBayFinal.class, JBayResult.class},
            {GoldCoastHeat1.class, GoldCoastSemi.class, GoldCoastFinal.class, GoldCoastResult.class},
            {KeramasHeat1.class, KeramasSemi.class, KeramasFinal.class, KeramasResult.class},
            {TeahupooHeat1.class, TeahupooSemi.class, TeahupooFinal.class, TeahupooResult.class},
            {BellsHeat1.class, BellsSemi.class, BellsFinal.class, BellsResult.class},
            {RioHeat1.class, RioSemi.class, RioFinal.class, RioResult.class},
            {PortugalHeat1.class, PortugalSemi.class, PortugalFinal.class, PortugalResult.class},
            {JawsHeat1.class, JawsSemi.class, JawsFinal.class, JawsResult.class}};
    /**
     * Contest flags in the tour table, as these tests use them: 0 means locked, 1 means open, 2
     * means finished.
     */
    private static final int HEAT = 0, SEMI = 1, FINAL = 2, RESULT = 3;
    /** The name that each stop writes into its row of the tour table. */
    private static final String[] NAMES = {"Trestles", "Pipe", "J Bay", "Gold Coast", "Keramas",
            "Teahupoo", "Bells", "Rio", "Portugal", "Jaws"};
    /**
     * These are the labels of the WorldTour links, which differ from the stored names in NAMES,
     * for example Pipeline here against Pipe in the table.
     */
    private static final String[] LINKS = {"Trestles", "Pipeline", "J-Bay", "Gold Coast", "Keramas",
            "Teahupo'o", "Bells Beach", "Rio", "Portugal", "Jaws"};
    /** Rows of the result screen for the stops after the first, which it shows once finished. */
    private static final int[][] RESULT_ROWS = {
            {R.id.pipeResult, R.id.pipe_result, R.id.pipe_points},
            {R.id.jBayResult, R.id.jBay_result, R.id.jBay_points},
            {R.id.goldResult, R.id.gold_result, R.id.gold_points},
            {R.id.keramasResult, R.id.keramas_result, R.id.keramas_points},
            {R.id.teahupooResult, R.id.teahupoo_result, R.id.teahupoo_points},
            {R.id.bellsResult, R.id.bells_result, R.id.bells_points},
            {R.id.rioResult, R.id.rio_result, R.id.rio_points},
            {R.id.portugalResult, R.id.portugal_result, R.id.portugal_points},
            {R.id.jawsResult, R.id.jaws_result, R.id.jaws_points}};

    /**
     * The database is returned without being closed; each caller uses it for a single query or
     * update.
     */
    private static SQLiteDatabase tour() {
        return new TourDBHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
    }

    private static SQLiteDatabase standings() {
        return new AIDBHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
    }

    /** Each stop's name, place, points and contest flag, in tour order. */
    private static String[][] tourRows() {
        // Ordering by _id makes index i stop i, matching STOPS and NAMES. Every value is read as a
        // string, so places and flags compare as text such as "10" and "2".
        Cursor rows = tour().query(" tour", new String[]{"stop_name", "result_value", "points_value", "contest"},
                null, null, null, null, "_id");
        String[][] values = new String[rows.getCount()][];
        // The index advances with the cursor, so each row the query returned fills one slot.
        for (int i = 0; rows.moveToNext(); i++) {
            values[i] = new String[]{rows.getString(0), rows.getString(1), rows.getString(2), rows.getString(3)};
        }
        rows.close();
        return values;
    }

    /** Each surfer's tour points, in the AI table's row order; the player is the fourth. */
    private static int[] standingsRows() {
        return Ui.column(standings(), " AI", "AIPoints");
    }

    /**
     * Updates one row by _id. Ids start at 1, so stop index i is row i + 1, and surfer n is row n.
     */
    private static void setRow(SQLiteDatabase db, String table, int id, String column, int value) {
        ContentValues values = new ContentValues();
        values.put(column, value);
        db.update(table, values, "_id = ?", new String[]{String.valueOf(id)});
    }

    private static Activity open(Class<?> screen) {
        return Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
    }

    /** Plays the heat's last move with the given scores, and opens the screen it leads to. */
    private static Activity lastMove(Activity heat, int yours, int theirs, Class<?> next) {
        set(heat, "yourScore", yours);
        set(heat, "opponentsScore", theirs);
        set(heat, "wavesLeft", 1);
        set(heat, "movesLeft", 1);
        // A Lip with one wave and one move left ends the heat. 2900 is then passed before asking
        // which screen opened, the same mark QuickHeatTest pins for a heat's end.
        Ui.click(heat, "Lip");
        Ui.idle(2900);
        return Ui.opened(heat, next.asSubclass(Activity.class));
    }

    /** Sets one of the heat's package-private fields (Heat1Trestles lies in another package). */
    private static void set(Activity heat, String field, int value) {
        try {
            // getDeclaredField looks only at the screen's own class, so each stop's heat class
            // must declare these four fields itself rather than inherit them.
            Field f = heat.getClass().getDeclaredField(field);
            f.setAccessible(true);
            f.setInt(heat, value);
        } catch (ReflectiveOperationException e) {
            // A missing field fails the test as an assertion, with the reflective error as its
            // cause.
            throw new AssertionError(e);
        }
    }

    /**
     * Ends the heat with a loss or a win that the stop records, and checks that only the stop's
     * own row takes the result, the next stop opens, and each surfer's standing grows by what the
     * stop gives, the player's by its points.
     */
    private static Activity record(int stop, Activity heat, int yours, int theirs, int place, int points) {
        // expected starts as the whole table before the move, so any change outside the stop's row
        // or the next stop's flag shows up as a mismatch.
        String[][] expected = tourRows();
        int[] before = standingsRows();
        Activity result = lastMove(heat, yours, theirs, STOPS[stop][RESULT]);
        String name = heat.getClass().getSimpleName();
        // The stop's row becomes finished (flag 2) with the given place and points; a loss in the
        // first heat, for example, is place 10 and 1 point.
        expected[stop] = new String[]{NAMES[stop], String.valueOf(place), String.valueOf(points), "2"};
        // Stop 9, Jaws, is last, so it has no next row to open.
        if (stop < 9) {
            expected[stop + 1][3] = "1";
        }
        assertArrayEquals(name, expected, tourRows());
        int[] after = standingsRows();
        // The player is index 3 and must gain exactly points. The loop then bounds every surfer's
        // gain, the player's included, to 0 through 10.
        assertEquals(name, before[3] + points, after[3]);
        for (int surfer = 0; surfer < after.length; surfer++) {
            int gained = after[surfer] - before[surfer];
            assertTrue(name + " gives surfer " + (surfer + 1) + " " + gained, gained >= 0 && gained <= 10);
        }
        return result;
    }

    private static void assertOnlyOpen(WorldTour tour, int stop) {
        for (int i = 0; i < LINKS.length; i++) {
            TextView link = Ui.find(tour, LINKS[i]);
            assertEquals(LINKS[i], i == stop, link.isEnabled());
            // The open link is white and the others are white at lower alpha. button12 is shown
            // only once the tour is past its first stop.
            assertEquals(LINKS[i], Color.parseColor(i == stop ? "#ffffff" : "#61ffffff"), link.getCurrentTextColor());
        }
        assertEquals(stop == 0 ? View.GONE : View.VISIBLE, tour.findViewById(R.id.button12).getVisibility());
    }

    @Test
    public void aSeasonOfLostHeatsOpensEachStopInTurnThenStartsAgain() {
        WorldTour tour = Robolectric.buildActivity(WorldTour.class).setup().get();
        for (int stop = 0; stop < STOPS.length; stop++) {
            assertOnlyOpen(tour, stop);
            Activity heat = Ui.go(tour, LINKS[stop], STOPS[stop][HEAT].asSubclass(Activity.class));
            // Losing every heat 0 to 100 records place 10 and 1 point at each stop.
            Activity result = record(stop, heat, 0, 100, 10, 1);

            assertEquals("You Placed 10", Ui.text(result, R.id.trestlesPlace));
            assertEquals("Your Points  1", Ui.text(result, R.id.trestlesPoints));
            // Past the fixed Trestles rows, the result screen lists stops 1 to 9. At stop s, rows
            // 1 to s must show 10 and 1 and the rest stay gone.
            for (int earlier = 1; earlier < 10; earlier++) {
                int[] row = RESULT_ROWS[earlier - 1];
                assertEquals(earlier <= stop ? View.VISIBLE : View.GONE, result.findViewById(row[0]).getVisibility());
                if (earlier <= stop) {
                    assertEquals("10", Ui.text(result, row[1]));
                    assertEquals("1", Ui.text(result, row[2]));
                }
            }
            // After the last stop the same screen offers Final Standings and Start New Season, and
            // the new tour screen must open only Trestles.
            Ui.go(result, stop < 9 ? "Standings" : "Final Standings", ContestResults.class);
            tour = Ui.go(result, stop < 9 ? "World Tour" : "Start New Season", WorldTour.class);
        }
        assertOnlyOpen(tour, 0);
    }

    @Test
    public void stopsAfterARestartAddToTheTotalsWithoutTheStandingsOpened() {
        // Surfers 1 to 11 get stored totals 21 to 31, which differ from the zeroed statics below.
        for (int surfer = 1; surfer <= 11; surfer++) {
            setRow(standings(), " AI", surfer, "AIPoints", 20 + surfer);
        }
        // As after a restart: the standings screen has not filled the totals that stops add to.
        ContestResults.AIJimPoints = ContestResults.AIGabrielPoints = ContestResults.AIJimmyPoints = 0;
        ContestResults.AIYourPoints = ContestResults.AIJessiePoints = ContestResults.AIKhloePoints = 0;
        ContestResults.AIItalyPoints = ContestResults.AIWillPoints = ContestResults.AIJeremyPoints = 0;
        ContestResults.AIJacobPoints = ContestResults.AIWadePoints = 0;
        // Marks Pipe (row 2) open while Trestles stays unfinished, as partway through a season.
        setRow(tour(), " tour", 2, "contest", 1);
        WorldTour tour = Robolectric.buildActivity(WorldTour.class).setup().get();
        // Two stops in a row must each add to the stored totals even though ContestResults is
        // never opened to reload them.
        Activity result = record(1, Ui.go(tour, "Pipeline", PipeHeat1.class), 0, 100, 10, 1);
        tour = Ui.go(result, "World Tour", WorldTour.class);
        record(2, Ui.go(tour, "J-Bay", JBayHeat1.class), 0, 100, 10, 1);
    }

    @Test
    public void resetSeasonOpensOnlyTheFirstStopAgain() {
        // Trestles and Pipe finished with J Bay open, so only index 2 may be enabled.
        setRow(tour(), " tour", 1, "contest", 2);
        setRow(tour(), " tour", 2, "result_value", 3);
        setRow(tour(), " tour", 2, "contest", 2);
        setRow(tour(), " tour", 3, "contest", 1);
        WorldTour tour = Robolectric.buildActivity(WorldTour.class).setup().get();
        assertOnlyOpen(tour, 2);
        // After the reset, Trestles is open again and Pipe is locked, each with place and points
        // zeroed.
        assertOnlyOpen(Ui.go(tour, "Reset Season", WorldTour.class), 0);
        assertArrayEquals(new String[]{"Trestles", "0", "0", "1"}, tourRows()[0]);
        assertArrayEquals(new String[]{"Pipe", "0", "0", "0"}, tourRows()[1]);
        // The old tour screen is still used for the Home and Standings links after the reset
        // opened a new one.
        Ui.go(tour, "Home", MainActivity.class);
        Ui.go(tour, "Standings", ContestResults.class);
    }

    @Test
    public void eachStopGoesFromHeatToSemiToFinalAndRecordsItsPlace() {
        for (int stop = 0; stop < STOPS.length; stop++) {
            // Opens the stop's row so its heats can be played whatever earlier stops left.
            setRow(tour(), " tour", stop + 1, "contest", 1);
            // The first heat is won by playing, because its outcome varies; the semi is then won
            // by a forced last move.
            Activity semi = winByPlaying(STOPS[stop][HEAT], STOPS[stop][SEMI]);
            lastMove(semi, 100, 0, STOPS[stop][FINAL]);
            // A semi loss records place 6 and 5 points, a final win place 1 and 10 points, a final
            // loss place 2 and 7 points. Each record rewrites the same stop row on a fresh screen.
            record(stop, standingsBefore(STOPS[stop][SEMI]), 0, 100, 6, 5);
            record(stop, standingsBefore(STOPS[stop][FINAL]), 100, 0, 1, 10);
            record(stop, standingsBefore(STOPS[stop][FINAL]), 0, 100, 2, 7);
        }
    }

    @Test
    public void eachHeatDrawsEachOfItsOpponentsAndACutbackEndsOneWaveATap() {
        // Heat one must draw 3 distinct opponents, the semi 4 and the final 3. Up to 60 fresh
        // screens are opened per round to see every name.
        int[] opponents = {3, 4, 3};
        for (Class<?>[] stop : STOPS) {
            for (int round = HEAT; round <= FINAL; round++) {
                String name = stop[round].getSimpleName();
                Set<String> drawn = new HashSet<>();
                for (int draw = 0; draw < 60 && drawn.size() < opponents[round]; draw++) {
                    drawn.add(Ui.text(open(stop[round]), R.id.opponent_name));
                }
                assertEquals(name + " " + drawn, opponents[round], drawn.size());

                Activity heat = open(stop[round]);
                // A cutback on a wave's last move must take exactly one wave, 5 to 4, in every
                // round of every stop.
                for (int tap = 0; tap < 30; tap++) {
                    set(heat, "wavesLeft", 5);
                    set(heat, "movesLeft", 1);
                    Ui.click(heat, "Cutback");
                    assertEquals(name, "4", Ui.text(heat, R.id.waves_left));
                    Ui.idle(3500);
                }
            }
        }
    }

    @Test
    public void theTourTableUpgradesInPlace() {
        SQLiteDatabase db = tour();
        // Calling onUpgrade from 1 to 2 must leave Trestles' row as at a season's start: open,
        // with place and points 0.
        new TourDBHelper(RuntimeEnvironment.getApplication()).onUpgrade(db, 1, 2);
        assertArrayEquals(new String[]{"Trestles", "0", "0", "1"}, tourRows()[0]);
    }

    /** Plays the heat with floaters to its end, as often as it takes to win it. */
    private static Activity winByPlaying(Class<?> heat, Class<?> next) {
        // Up to 20 full heats of floaters. Each ends when the heat starts another activity or
        // after 100 taps, and only a start of next counts as a win.
        for (int attempt = 0; attempt < 20; attempt++) {
            Activity playing = open(heat);
            for (int tap = 0; tap < 100 && shadowOf(playing).peekNextStartedActivity() == null; tap++) {
                Ui.click(playing, "Floater");
                Ui.idle(3500);
            }
            Intent started = shadowOf(playing).getNextStartedActivity();
            if (started.getComponent().getClassName().equals(next.getName())) {
                // The intent the heat started, extras included, is reused to build next, so what
                // the heat passed along reaches it.
                return Robolectric.buildActivity(next.asSubclass(Activity.class), started).setup().get();
            }
        }
        throw new AssertionError(heat.getSimpleName() + " can't be won");
    }

    /** Opens the heat after giving each surfer a total of their own, loaded by the standings. */
    private static Activity standingsBefore(Class<?> heat) {
        for (int surfer = 1; surfer <= 11; surfer++) {
            // Totals of 100, 200 and so on, with the player (row 4) at 0, sit far apart. A stop
            // that credits the wrong surfer or resets a total then breaks record's 0 to 10 bound.
            setRow(standings(), " AI", surfer, "AIPoints", surfer == 4 ? 0 : surfer * 100);
        }
        // Per the javadoc, opening the standings loads these totals before the heat is opened.
        open(ContestResults.class);
        return open(heat);
    }

    @Test
    public void standingsListTheSurfersHighestFirstAndTheStops() {
        for (int surfer = 1; surfer <= 11; surfer++) {
            // Surfer n gets 7n mod 11, which for surfers 1 to 11 is 7, 3, 10, 6, 2, 9, 5, 1, 8, 4,
            // 0. That is each value from 0 to 10 once, with surfer 3 highest at 10.
            setRow(standings(), " AI", surfer, "AIPoints", surfer * 7 % 11);
        }
        setRow(tour(), " tour", 1, "result_value", 2);
        setRow(tour(), " tour", 1, "points_value", 7);
        ContestResults screen = Robolectric.buildActivity(ContestResults.class).setup().get();

        String[][] surfers = items(screen, R.id.standingsView, R.id.surfer_name, R.id.surfer_points);
        assertEquals(11, surfers.length);
        assertArrayEquals(new String[]{"Jimmy Smith", "10"}, surfers[0]);
        for (int i = 1; i < surfers.length; i++) {
            // With distinct values sorted highest first, position i holds 10 - i.
            assertEquals(10 - i, Integer.parseInt(surfers[i][1]));
        }
        String[][] stops = items(screen, R.id.stopsView, R.id.stop_name, R.id.stop_result, R.id.stop_points);
        assertEquals(10, stops.length);
        // The stops list follows the tour table: Trestles shows the place 2 and points 7 set
        // above, and Jaws shows zeros.
        assertArrayEquals(new String[]{"Trestles", "2", "7"}, stops[0]);
        assertArrayEquals(new String[]{"Jaws", "0", "0"}, stops[9]);
        Ui.go(screen, "World Tour", WorldTour.class);
    }

    /** The texts of each item that the list's adapter binds, in order. */
    private static String[][] items(Activity screen, int list, int... texts) {
        RecyclerView view = screen.findViewById(list);
        // The cast lets the test create and bind a holder for each position itself, without laying
        // out the list.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) view.getAdapter();
        String[][] items = new String[adapter.getItemCount()][texts.length];
        for (int i = 0; i < items.length; i++) {
            // Each position gets a fresh holder of its view type, so positions off screen are read
            // too and no reused holder carries texts from another position.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(view, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            for (int t = 0; t < texts.length; t++) {
                items[i][t] = ((TextView) holder.itemView.findViewById(texts[t])).getText().toString();
            }
        }
        return items;
    }
}
