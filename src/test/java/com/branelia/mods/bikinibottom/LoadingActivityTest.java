/*
 * Drives the splash screen under Robolectric against a local config server and checks what it
 * saves, shows and opens next. Each test starts the activity through SplashRun, which serves a
 * given JSON body at the address in the url string resource and then waits for the intent the
 * splash starts. The cases cover a saved config, an unreachable server or a body that is not a
 * config, the cross-promotion panel, and the interstitial waterfall with and without a loadable
 * ad. Each case is expected to end by opening MainActivity.
 */
package com.branelia.mods.bikinibottom;

import static com.branelia.mods.bikinibottom.SplashRun.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.mods.bikinibottom.util.PreferenceStore;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {

    @Test
    public void fetchedConfigIsSavedAndTheGuideOpensOnMainPage() throws Exception {
        MainActivity guide = SplashRun.guide("{\"adsEnabled\":false,\"bannerNames\":\"admob\"}");
        // The test expects the stored text to keep the bannerNames field exactly as the server
        // sent it.
        assertTrue(PreferenceStore.load(app(), "PREFERENCES").contains("\"bannerNames\":\"admob\""));
        assertEquals("file:///android_asset/main.html", SplashRun.page(guide));
    }

    @Test
    public void serverDownOrBodyNotConfigStillOpensTheGuide() throws Exception {
        // No server is started here, so the config fetch fails and the splash is still expected to
        // move on to the guide.
        assertEquals(MainActivity.class.getName(), SplashRun.next(SplashRun.launch()).getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), SplashRun.opened("not a config").getComponent().getClassName());
    }

    @Test
    public void crossPromotionShowsImageOpensStoreAndCloses() throws Exception {
        HttpServer server = SplashRun.serve("{\"crossLink\":\"com.example.promo\",\"crossImage\":\"http://127.0.0.1:8089/cross.png\"}");
        try {
            LoadingActivity splash = SplashRun.launch();
            View frameCross = splash.findViewById(R.id.frameCross);
            ImageView imgCross = splash.findViewById(R.id.imgCross);
            // The image comes from the local server off the main thread, so the test polls until
            // it is drawn before checking the panel.
            SplashRun.waitUntil(() -> imgCross.getDrawable() != null);
            assertEquals(View.VISIBLE, frameCross.getVisibility());

            splash.findViewById(R.id.downloadButton).performClick();
            Intent store = shadowOf(splash).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            // The store link carries the package id given in crossLink.
            assertEquals("market://details?id=com.example.promo", store.getDataString());

            // Without a store app the market link throws and the web page is opened instead.
            Uri web = SplashRun.withoutStore("com.example.promo");
            splash.findViewById(R.id.downloadButton).performClick();
            assertEquals(web, shadowOf(splash).getNextStartedActivity().getData());

            splash.findViewById(R.id.closeCross).performClick();
            // Closing the panel hides it and also moves on to the guide.
            assertEquals(View.GONE, frameCross.getVisibility());
            assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // Every test binds the same host and port from the url resource, so stopping with zero
            // delay frees them for the next test.
            server.stop(0);
        }
    }

    @Test
    public void interstitialWaterfallShowsFirstLoadedAdThenOpensTheGuide() throws Exception {
        // Only the fourth id is non-blank, so admob, facebook and appnext are expected to fail in
        // turn and startapp to be reached.
        HttpServer server = SplashRun.serve("{\"adsEnabled\":true,\"interstitialNames\":\"admob,facebook,appnext,startapp\",\"interstitialIds\":\",,,startapp-app\"}");
        try {
            LoadingActivity splash = SplashRun.launch();
            // The loading frame is expected to show while the waterfall runs.
            SplashRun.waitUntil(() -> splash.findViewById(R.id.frameLoading).getVisibility() == View.VISIBLE);
            // The app name is expected in a typeface set by the activity rather than the default
            // one.
            assertNotEquals(Typeface.DEFAULT, splash.<TextView>findViewById(R.id.tvAppName).getTypeface());
            Intent guide = SplashRun.next(splash);
            // Index 3 in the names list is startapp, the one provider with an id, so the waterfall
            // is expected to stop there.
            assertEquals(3, splash.providerIndex);
            assertEquals(MainActivity.class.getName(), guide.getComponent().getClassName());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void everyInterstitialFailingOrNoneNamedOpensTheGuide() throws Exception {
        // The only named provider gets a blank id and fails, so no ad is shown and the splash
        // still opens the guide.
        Intent opened = SplashRun.opened("{\"adsEnabled\":true,\"interstitialNames\":\"admob\",\"interstitialIds\":\" \"}");
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // With no names at all there is no provider to try.
        assertEquals(MainActivity.class.getName(), SplashRun.opened("{\"adsEnabled\":true}").getComponent().getClassName());
    }
}
