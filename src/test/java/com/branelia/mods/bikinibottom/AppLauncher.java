package com.branelia.mods.bikinibottom;

import android.content.Intent;

import com.branelia.mods.bikinibottom.util.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as the launcher does, under Robolectric (its host here), against the config
 * server that the url setting points at (README, "Start"). Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    /**
     * No local server is started here, so the splash fetches from whatever the url resource names.
     */
    @Test
    public void start() {
        // Fails after 15 seconds if the splash starts nothing.
        Intent next = SplashRun.next(SplashRun.launch());
        System.out.println("Config read: " + PreferenceStore.load(SplashRun.app(), "PREFERENCES"));
        MainActivity guide = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        System.out.println("LoadingActivity opened " + next.getComponent().getShortClassName() + ", which shows " + SplashRun.page(guide));
    }
}
