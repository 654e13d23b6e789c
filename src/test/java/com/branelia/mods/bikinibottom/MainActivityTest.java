/*
 * Checks the guide screen as the splash opens it, each test reaching it through SplashRun.guide so
 * that ad settings come from the JSON the splash fetched. Next walks the WebView through the main,
 * howto and install pages, with an interstitial between pages when one is ready; on the install
 * page it asks for storage, extracts the world and offers a rating dialog. Other tests cover
 * launching Minecraft, the navigation drawer with its five items and back handling, and the banner
 * waterfall that stacks each tried banner in one layout.
 */
package com.branelia.mods.bikinibottom;

import static com.branelia.mods.bikinibottom.SplashRun.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Config that turns ads off, for tests that only check pages, files and intents.
     */
    private static final String ADS_OFF = "{\"adsEnabled\":false}";

    @Test
    public void nextWalksThePagesShowingAnInterstitialAndLoadingTheNext() throws Exception {
        MainActivity guide = SplashRun.guide("{\"adsEnabled\":true,\"interstitialNames\":\"admob\",\"interstitialIds\":\"admob-interstitial\"}");
        assertEquals("file:///android_asset/main.html", page(guide));
        // admobAd is private, so reflection reads the ad held before the click in order to check
        // afterwards that a new one was created.
        Field admobAd = MainActivity.class.getDeclaredField("admobAd");
        admobAd.setAccessible(true);
        Object shown = admobAd.get(guide);
        Button next = guide.findViewById(R.id.btnNext);

        // Runs pending main-thread tasks, such as ad load callbacks, so the interstitial is ready
        // before Next is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        next.performClick();
        // Runs the tasks the click queued, after which the page is expected to have turned.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("file:///android_asset/howto.html", page(guide));
        // A different object means a fresh interstitial was set up for the next page.
        assertNotSame(shown, admobAd.get(guide));

        next.performClick();
        assertEquals("file:///android_asset/install.html", page(guide));
        // On the last page the Next button is relabelled as the install button.
        assertEquals(guide.getString(R.string.install), next.getText().toString());
    }

    @Test
    public void nextTurnsThePageWhenNoInterstitialIsReady() throws Exception {
        // Every interstitial failed to load, or none is named.
        for (String ads : new String[] {"\"interstitialNames\":\"admob\",\"interstitialIds\":\" \"", "\"interstitialNames\":\"\""}) {
            MainActivity guide = SplashRun.guide("{\"adsEnabled\":true," + ads + "}");
            // Idling lets the failed load arrive first, so the click finds no ready ad and is
            // expected to turn the page at once.
            shadowOf(Looper.getMainLooper()).idle();
            guide.findViewById(R.id.btnNext).performClick();
            assertEquals("file:///android_asset/howto.html", page(guide));
        }
    }

    @Test
    public void installAsksForStorageExtractsTheMapAndOffersRating() throws Exception {
        MainActivity guide = SplashRun.guide(ADS_OFF);
        // As on a device, an ordinary app may not write system settings.
        AppOpsManager appOps = guide.getSystemService(AppOpsManager.class);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), guide.getPackageName(), AppOpsManager.MODE_ERRORED);
        Button next = guide.findViewById(R.id.btnNext);
        // Three clicks: main to howto, howto to install, then install itself, which starts the
        // storage request.
        next.performClick();
        next.performClick();
        next.performClick();
        // The storage request is expected with request code 2909, which the results sent below
        // reuse.
        assertEquals(2909, shadowOf(guide).getLastRequestedPermission().requestCode);
        shadowOf(guide).getNextStartedActivity(); // the system's permission dialog
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        // The rating dialog is already up before any permission result arrives.
        assertEquals(R.drawable.ic_nav, shadowOf(rate).getIconId());

        guide.onRequestPermissionsResult(2909, new String[0], new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(guide.getString(R.string.permission_need), ShadowToast.getTextOfLatestToast());

        // A grant extracts the world under minecraftWorlds on external storage; levelname.txt and
        // the db CURRENT file show its files are in place.
        guide.onRequestPermissionsResult(2909, new String[0], new int[] {PackageManager.PERMISSION_GRANTED});
        File world = new File(Environment.getExternalStorageDirectory(), "games/com.mojang/minecraftWorlds/BikiniBottom");
        assertEquals("Bikini Bottom\n", new String(Files.readAllBytes(new File(world, "levelname.txt").toPath())));
        assertTrue(new File(world, "db/CURRENT").isFile());
        // After extraction Next is hidden and the open-Minecraft button takes its place.
        assertEquals(View.GONE, next.getVisibility());
        assertEquals(View.VISIBLE, guide.findViewById(R.id.btnOpenMCPE).getVisibility());

        // Rate opens the store listing for this app's own package.
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=" + guide.getPackageName(), shadowOf(guide).getNextStartedActivity().getDataString());
        // From here the market link no longer resolves, so rating falls back to the web listing.
        Uri web = SplashRun.withoutStore(guide.getPackageName());
        // performClick still fires on the hidden button, and each click is expected to bring up
        // the rating dialog again.
        next.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(web, shadowOf(guide).getNextStartedActivity().getData());
        next.performClick();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button only dismisses the dialog; no activity is started.
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(again.isShowing());
        assertEquals(null, shadowOf(guide).getNextStartedActivity());
    }

    @Test
    public void openMinecraftLaunchesItOrSaysItIsMissing() throws Exception {
        MainActivity guide = SplashRun.guide(ADS_OFF);
        View open = guide.findViewById(R.id.btnOpenMCPE);
        open.performClick();
        // Nothing resolves the Minecraft launcher intent yet, so a toast reports that it is
        // missing.
        assertEquals(guide.getString(R.string.mcpe_not_found), ShadowToast.getTextOfLatestToast());

        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.mojang.minecraftpe");
        // Registering an activity for that launcher intent makes Minecraft count as installed, so
        // the second click starts it.
        SplashRun.installed(main, "com.mojang.minecraftpe", "com.mojang.minecraftpe.MainActivity");
        open.performClick();
        assertEquals("com.mojang.minecraftpe.MainActivity", shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void drawerOpensFromTheToolbarAndEachItemActsThenCloses() throws Exception {
        MainActivity guide = SplashRun.guide(ADS_OFF);
        DrawerLayout drawer = guide.findViewById(R.id.drawer_layout);
        // The drawer's first child is the list of menu items, in menu order.
        ListView items = (ListView) guide.<android.view.ViewGroup>findViewById(R.id.nav_view).getChildAt(0);
        Button next = guide.findViewById(R.id.btnNext);
        ArrayList<View> toggle = new ArrayList<>();
        // The toggle is found by its content description, which reads navigation_drawer_open while
        // the drawer is closed.
        guide.findViewById(R.id.toolbar).findViewsWithText(toggle, guide.getString(R.string.navigation_drawer_open), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        toggle.get(0).performClick();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals(5, items.getCount());

        // Item 2 jumps straight to the install page and closes the drawer; items 1 and 0 then go
        // back to howto and main.
        items.performItemClick(null, 2, 0);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals("file:///android_asset/install.html", page(guide));
        assertEquals(guide.getString(R.string.install), next.getText().toString());
        items.performItemClick(null, 1, 0);
        assertEquals("file:///android_asset/howto.html", page(guide));
        items.performItemClick(null, 0, 0);
        assertEquals("file:///android_asset/main.html", page(guide));
        // Returning to main resets the button label to next.
        assertEquals(guide.getString(R.string.next), next.getText().toString());

        // Item 3 shares this app's store link through a chooser; item 4 rates, falling back to the
        // web listing once the store app is gone.
        items.performItemClick(null, 3, 0);
        Intent chooser = shadowOf(guide).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + guide.getPackageName()));
        items.performItemClick(null, 4, 0);
        assertEquals("market://details?id=" + guide.getPackageName(), shadowOf(guide).getNextStartedActivity().getDataString());
        Uri web = SplashRun.withoutStore(guide.getPackageName());
        items.performItemClick(null, 4, 0);
        assertEquals(web, shadowOf(guide).getNextStartedActivity().getData());

        // With the drawer open, back first closes it, and only a second back finishes the
        // activity.
        toggle.get(0).performClick();
        guide.onBackPressed();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(guide.isFinishing());
        guide.onBackPressed();
        assertTrue(guide.isFinishing());
    }

    @Test
    public void bannersAreTriedInOrderUntilOneLoads() throws Exception {
        // Only startapp has an id, so admob, facebook and appnext fail in turn, and each tried
        // banner is expected to stay in the layout in try order.
        MainActivity guide = SplashRun.guide("{\"adsEnabled\":true,\"interstitialNames\":\"admob\",\"interstitialIds\":\"admob-interstitial\","
                + "\"bannerNames\":\"admob,facebook,appnext,startapp\",\"bannerIds\":\",,,startapp-app\"}");
        RelativeLayout banners = guide.findViewById(R.id.relativeLayoutBanner);
        // Banners load and fail asynchronously, so the test polls until all four have been added.
        SplashRun.waitUntil(() -> banners.getChildCount() == 4);
        assertEquals(com.google.android.gms.ads.AdView.class, banners.getChildAt(0).getClass());
        assertEquals(com.facebook.ads.AdView.class, banners.getChildAt(1).getClass());
        assertEquals(com.appnext.banners.BannerView.class, banners.getChildAt(2).getClass());
        assertEquals(com.startapp.android.publish.ads.banner.Banner.class, banners.getChildAt(3).getClass());
    }
}
