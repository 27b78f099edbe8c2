/*
 * Checks that the manifest's launcher is MainActivity, that each home menu label leads to its own
 * screen, that every activity the manifest declares can be built and taken through setup, and that
 * the instructions screen leads back home. Other test classes build their home screen through
 * launch, so they also depend on the manifest's launcher entry.
 */
package com.example.android.prosurfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Takes the launcher intent from the package manager instead of building one, so a manifest
     * whose launcher names another activity fails here before any screen starts.
     */
    static MainActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest names no launcher", launcher);
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    @Test
    public void homeMenuOpensEachScreen() {
        MainActivity home = launch();
        Ui.go(home, "Quick Heat", Heat.class);
        Ui.go(home, "Compete", Compete.class);
        Ui.go(home, "World Tour", WorldTour.class);
        Ui.go(home, "How to Play", Instructions.class);
        Ui.go(home, "Train Body", TrainBody.class);
        Ui.go(home, "Train Mind", TrainMind.class);
        Ui.go(home, "Player Stats", PlayerStats.class);
    }

    @Test
    public void everyScreenInTheManifestStarts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityInfo[] screens = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        // This pins the size of the manifest's activity list, so adding or removing a screen means
        // changing this number.
        assertEquals(56, screens.length);
        for (ActivityInfo screen : screens) {
            // Class.forName and asSubclass make a declared name that no longer maps to an Activity
            // class fail the test.
            Robolectric.buildActivity(Class.forName(screen.name).asSubclass(Activity.class)).setup();
        }
    }

    @Test
    public void instructionsLeadHome() {
        Instructions howToPlay = Robolectric.buildActivity(Instructions.class).setup().get();
        Ui.go(howToPlay, "Home", MainActivity.class);
    }
}
