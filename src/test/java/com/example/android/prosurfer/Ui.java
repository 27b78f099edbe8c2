package com.example.android.prosurfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.time.Duration;

/** Test helper: works the app's screens through the controls a person sees. */
public final class Ui {
    private Ui() {}

    /** The control on screen that shows this text. */
    public static TextView find(Activity activity, String text) {
        TextView view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no control reads \"" + text + "\"", view);
        return view;
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void click(Activity activity, String text) {
        find(activity, text).performClick();
    }

    /** The screen that the last click started, checked to be of the given class, and opened. */
    public static <T extends Activity> T opened(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started from " + from.getClass().getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Clicks the control that reads this text and opens the screen that it starts. */
    public static <T extends Activity> T go(Activity from, String text, Class<T> screen) {
        click(from, text);
        return opened(from, screen);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lets the app's clock run on, so the steps it posted for later take place. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** One whole-number column of a table, in the order of its rows' ids. */
    public static int[] column(SQLiteDatabase db, String table, String column) {
        Cursor rows = db.query(table, new String[]{column}, null, null, null, null, "_id");
        int[] values = new int[rows.getCount()];
        for (int i = 0; rows.moveToNext(); i++) {
            values[i] = rows.getInt(0);
        }
        rows.close();
        return values;
    }
}
