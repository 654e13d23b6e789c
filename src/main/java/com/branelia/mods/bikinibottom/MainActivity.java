/*
 * Main screen that steps the user through three bundled HTML pages and then copies a map into the
 * Minecraft worlds folder. onCreate reloads the config saved by the splash, starts the
 * interstitial and banner provider chains when ads are enabled, and attaches click listeners to
 * the Next and open buttons. currentPage holds the step: showCurrentPage moves MAIN to HOWTO to
 * INSTALL, showing the current interstitial on the first two steps. On INSTALL it runs
 * startMapSetup, which may ask for storage permission before extractMap unzips map.zip. Ad
 * callbacks move providerIndex or bannerIndex along the parallel lists, and closing an
 * interstitial restarts that chain.
 */
package com.branelia.mods.bikinibottom;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;

import com.branelia.mods.bikinibottom.ads.AdMobProvider;
import com.branelia.mods.bikinibottom.ads.AdProvider;
import com.branelia.mods.bikinibottom.ads.AdStateListener;
import com.branelia.mods.bikinibottom.ads.AppnextProvider;
import com.branelia.mods.bikinibottom.ads.FacebookProvider;
import com.branelia.mods.bikinibottom.ads.StartAppProvider;
import com.branelia.mods.bikinibottom.util.PreferenceStore;
import com.branelia.mods.bikinibottom.entity.JsonEntity;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, AdStateListener {

	private WebView webView;
	private Button nextButton;
	private Button openMcpeButton;
	private JsonEntity config;
	/**
	 * Current step: MAIN, HOWTO or INSTALL. Set by showCurrentPage and by drawer picks, and read
	 * by showCurrentPage to choose the next step.
	 */
	private String currentPage = "MAIN";
	/**
	 * Interstitial names and ids, matched by index; providerIndex is the pair being loaded or
	 * shown.
	 */
	private String[] providerNames;
	private String[] providerIds;

	/**
	 * Banner names and ids, matched by index; bannerIndex is the pair whose view was last added to
	 * adContainer.
	 */
	private String[] bannerNames;
	private String[] bannerIds;

	private int providerIndex = 0;
	private int bannerIndex = 0;

	private RelativeLayout adContainer;

	/**
	 * Hold the last interstitial created for each network; showAd reads the slot named at
	 * providerIndex.
	 */
	private AdProvider admobAd;
	private AdProvider facebookAd;
	private AdProvider appnextAd;
	private AdProvider startAppAd;

	@Override
	public void onBackPressed() {
		DrawerLayout drawer = findViewById(R.id.drawer_layout);

		// Back closes an open drawer first. Only when the drawer is closed does StartApp get the
		// event and the activity handle Back as usual.
		if (drawer.isDrawerOpen(GravityCompat.START))
			drawer.closeDrawer(GravityCompat.START);
		else {
			StartAppAd.onBackPressed(this);
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		DrawerLayout drawer = findViewById(R.id.drawer_layout);
		ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
		drawer.addDrawerListener(toggle);
		toggle.syncState();

		NavigationView navigationView = findViewById(R.id.nav_view);
		navigationView.setNavigationItemSelectedListener(this);

		adContainer = findViewById(R.id.relativeLayoutBanner);
		// Must run before the ads check below. If reading or parsing throws, config becomes an
		// empty JsonEntity, but a stored JSON null from a failed fetch parses to null, which is
		// why the check tests for null.
		loadConfig();

		if (config != null && config.isAdsEnabled()) {
			startInterstitialAds();
			startBannerAds();
		}

		webView = findViewById(R.id.webView);
		// A transparent background lets the layout behind show through the bundled pages.
		webView.setBackgroundColor(Color.TRANSPARENT);
		webView.loadUrl("file:///android_asset/main.html");

		nextButton = findViewById(R.id.btnNext);
		openMcpeButton = findViewById(R.id.btnOpenMCPE);

		nextButton.setOnClickListener(new MainActionClickListener(this));
		openMcpeButton.setOnClickListener(new LaunchMinecraftClickListener(this));
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,String permissions[], int[] grantResults) {
		// 2909 matches the request code that startMapSetup sends. Only the first result, the write
		// permission in that request's order, is checked. An empty result array throws, and the
		// catch swallows it.
		if (requestCode == 2909) {
			try {
				if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					Log.e("Permission", "Granted");
					extractMap("map.zip");
				} else {
					Log.e("Permission", "Denied");

					Toast.makeText(MainActivity.this, getResources().getString(R.string.permission_need), Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void loadConfig() {
		// EntityHolder supplies the JsonEntity Type for Gson, as ConfigTypeToken does in the
		// splash.
		Type configType = new EntityHolder(this).getType();
		Gson gson = new Gson();
		try {
			config = gson.fromJson(PreferenceStore.load(this, "PREFERENCES"), configType);
		} catch (Exception e) {
			config = new JsonEntity();
		}
	}

	private void startBannerAds() {
		// Resets the chain so each call starts from the first banner provider.
		bannerIndex = 0;

		if (config.isAdsEnabled()) {
			// With ads enabled but either list missing or empty, no banner is added and the page
			// does not change.
			if (config.getBannerNames() != null && !config.getBannerNames().equals("") && config.getBannerIds() != null && !config.getBannerIds().equals("")) {
				bannerNames = config.getBannerNames().split(",");
				bannerIds = config.getBannerIds().split(",");
				try {
					// A list made only of commas splits to an empty array, so index 0 throws and
					// the catch calls showCurrentPage.
					addBannerAd(bannerNames[0], bannerIds[0]);
				} catch (ArrayIndexOutOfBoundsException e) {
					e.printStackTrace();
					showCurrentPage();
				}
			}
		} else {
			showCurrentPage();
		}
	}

	private void startInterstitialAds() {
		// Because the index goes back to 0, each restart, including the one from onClosed, loads
		// again from the first provider.
		providerIndex = 0;

		if (config.isAdsEnabled()) {
			if (config.getInterstitialNames() != null && !config.getInterstitialNames().equals("") && config.getInterstitialIds() != null && !config.getInterstitialIds().equals("")) {
				providerNames = config.getInterstitialNames().split(",");
				providerIds = config.getInterstitialIds().split(",");
				try {
					loadAd(providerNames[0], providerIds[0]);
				} catch (ArrayIndexOutOfBoundsException e) {
					e.printStackTrace();
					showCurrentPage();
				}
			}
		} else {
			showCurrentPage();
		}
	}

	/**
	 * Replaces the named network's slot with a new provider that is loading; a name that matches
	 * no case loads nothing.
	 */
	private void loadAd(String providerName, String providerId) {
		switch (providerName) {
		case "admob":
			admobAd = new AdMobProvider();
			admobAd.listener = this;
			admobAd.load(this, providerId);
			break;
		case "facebook":
			facebookAd = new FacebookProvider();
			facebookAd.listener = this;
			facebookAd.load(this, providerId);
			break;
		case "appnext":
			appnextAd = new AppnextProvider();
			appnextAd.listener = this;
			appnextAd.load(this, providerId);
			break;
		case "startapp":
			startAppAd = new StartAppProvider();
			startAppAd.listener = this;
			startAppAd.load(this, providerId);
			break;
		}
	}

	/**
	 * Adds each banner view to adContainer. A fallback from onFailed adds a second view next to
	 * the earlier one instead of replacing it.
	 */
	private void addBannerAd(String providerName, String providerId) {
		switch (providerName) {
		case "admob":
			AdMobProvider adMobProvider = new AdMobProvider();
			adMobProvider.listener = this;
			AdView adMobView = (AdView) adMobProvider.createBanner(this, providerId);
			AdRequest.Builder adRequest = new AdRequest.Builder();
			adRequest.addTestDevice("");
			adMobView.loadAd(adRequest.build());
			adContainer.addView(adMobView);
			break;
		case "facebook":
			FacebookProvider facebookProvider = new FacebookProvider();
			facebookProvider.listener = this;
			adContainer.addView(facebookProvider.createBanner(this, providerId));
			break;
		case "appnext":
			AppnextProvider appnextProvider = new AppnextProvider();
			appnextProvider.listener = this;
			adContainer.addView(appnextProvider.createBanner(this, providerId));
			break;
		case "startapp":
			StartAppProvider startAppProvider = new StartAppProvider();
			startAppProvider.listener = this;
			adContainer.addView(startAppProvider.createBanner(this, providerId));
			break;
		}
	}

	/**
	 * Expects loadAd to have filled the slot for this name; a name that matches no case shows
	 * nothing.
	 */
	private void showAd(String providerName) {
		switch (providerName) {
		case "admob":
			admobAd.show();
			break;
		case "facebook":
			facebookAd.show();
			break;
		case "appnext":
			appnextAd.show();
			break;
		case "startapp":
			startAppAd.show();
			break;
		}
	}

	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		// Handle navigation view item clicks here.
		int id = item.getItemId();

		// Drawer picks set the page and the button state directly, with no ad shown; share and
		// rate leave currentPage as it was.
		if (id == R.id.nav_main) {
			webView.loadUrl("file:///android_asset/main.html");
			nextButton.setText(getResources().getString(R.string.next));
			nextButton.setVisibility(Button.VISIBLE);
			openMcpeButton.setVisibility(Button.GONE);
			currentPage = "MAIN";
		} else if (id == R.id.nav_howto) {
			currentPage = "HOWTO";
			webView.loadUrl("file:///android_asset/howto.html");
			nextButton.setVisibility(Button.VISIBLE);
			openMcpeButton.setVisibility(Button.GONE);
		} else if (id == R.id.nav_install) {
			webView.loadUrl("file:///android_asset/install.html");
			openMcpeButton.setVisibility(Button.GONE);
			nextButton.setVisibility(Button.VISIBLE);
			nextButton.setText(getResources().getString(R.string.install));
			currentPage = "INSTALL";
		} else if (id == R.id.nav_share) {
			Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			// The store link is built from this app's package name, so it follows the application
			// id.
			String shareBody = "Download on: https://play.google.com/store/apps/details?id=" + getPackageName();
			sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Map Bikini Bottom SpongeBob for MCPE");
			sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
			startActivity(Intent.createChooser(sharingIntent, "Share via"));
		} else if (id == R.id.nav_rate) {
			Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
			try {
				startActivity(goToMarket);
			} catch (ActivityNotFoundException e) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
			}
		}

		DrawerLayout drawer = findViewById(R.id.drawer_layout);
		drawer.closeDrawer(GravityCompat.START);
		return true;
	}

	/**
	 * Nothing is done on load; interstitials are shown only from showCurrentPage.
	 */
	@Override
	public void onLoaded() {
	}

	@Override
	public void onError() {
		try {
			// Moves to the next interstitial. With three providers, a third error sets
			// providerIndex to 3, the lookup throws and the chain stops, and the index guard in
			// showCurrentPage then shows nothing.
			providerIndex++;
			loadAd(providerNames[providerIndex], providerIds[providerIndex]);
		} catch (ArrayIndexOutOfBoundsException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClosed() {
		// After each interstitial closes, the chain starts again at index 0, so a new ad loads for
		// the next step.
		startInterstitialAds();
	}

	@Override
	public void onFailed() {
		try {
			// Tries the next banner pair; past the last one the lookup throws and no further
			// banner is tried.
			bannerIndex++;
			addBannerAd(bannerNames[bannerIndex], bannerIds[bannerIndex]);
		} catch (ArrayIndexOutOfBoundsException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Advances one step per call. MAIN and HOWTO first show the current interstitial, but only
	 * while providerIndex is still inside the list. INSTALL leaves currentPage unchanged, so each
	 * further call runs setup again.
	 */
	final void showCurrentPage() {
		switch (currentPage) {
		case "MAIN":
			if (config != null && config.isAdsEnabled() && providerNames != null && providerIndex < providerNames.length)
				showAd(providerNames[providerIndex]);
			currentPage = "HOWTO";
			webView.loadUrl("file:///android_asset/howto.html");
			break;
		case "HOWTO":
			if (config != null && config.isAdsEnabled() && providerNames != null && providerIndex < providerNames.length)
				showAd(providerNames[providerIndex]);
			webView.loadUrl("file:///android_asset/install.html");
			// On the last page the button label changes to install.
			nextButton.setText(getResources().getString(R.string.install));
			currentPage = "INSTALL";
			break;
		case "INSTALL":
			startMapSetup();
			break;
		}
	}

	private void startMapSetup() {
		// On API 23 and above, storage permissions are requested when Settings.System.canWrite is
		// false, and extraction then happens in onRequestPermissionsResult under code 2909. Older
		// versions extract at once.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (!Settings.System.canWrite(this)) {
				requestPermissions(new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE }, 2909);
			} else {
				extractMap("map.zip");
			}
		} else {
			extractMap("map.zip");
		}

		// The rate dialog appears right after, whether extraction ran, was deferred or failed. A
		// BadTokenException, thrown when the window is gone, is only logged.
		try {
			showRateDialog();
		} catch (final WindowManager.BadTokenException e) {
			e.printStackTrace();
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	private void showRateDialog() {
		new AlertDialog.Builder(MainActivity.this).setTitle("Rate app time!").setIcon(R.drawable.ic_nav)
				.setMessage(getResources().getString(R.string.rate)).setPositiveButton(getResources().getString(R.string.yes_rate), new RateAppDialogListener(this))
				.setNegativeButton(getResources().getString(R.string.no_rate), new DialogCancelListener(this)).show();
	}

	/**
	 * Streams each zip entry from the bundled asset into games/com.mojang/minecraftWorlds on
	 * external storage, keeping entry paths relative to that folder. The buttons are swapped only
	 * after the whole archive is written; any exception stops extraction partway and leaves the
	 * buttons unchanged.
	 */
	private void extractMap(String assetName) {
		AssetManager assetManager = getApplicationContext().getAssets();
		String destination = Environment.getExternalStorageDirectory().getAbsolutePath();
		destination += "/games/com.mojang/minecraftWorlds/";
		InputStream inputStream = null;

		try {
			inputStream = assetManager.open(assetName);
			ZipInputStream zipIs = new ZipInputStream(inputStream);
			ZipEntry zEntry = null;
			while ((zEntry = zipIs.getNextEntry()) != null) {

				Log.v("Decompress", "Unzipping " + zEntry.getName());

				// Directory entries become folders. File entries are written to destination plus
				// the entry name, so their parent folder must already exist, for example from an
				// earlier directory entry.
				if (zEntry.isDirectory()) {
					ensureDir(zEntry.getName(), destination);
				} else {

					FileOutputStream fout = new FileOutputStream(destination + zEntry.getName());
					BufferedOutputStream bufout = new BufferedOutputStream(fout);
					// Copies in 1024-byte chunks until read returns -1 at the end of the current
					// entry.
					byte[] buffer = new byte[1024];
					int read = 0;

					while ((read = zipIs.read(buffer)) != -1) {
						bufout.write(buffer, 0, read);
					}

					// Closing the buffered stream flushes the last partial chunk before the file
					// stream closes.
					bufout.close();
					zipIs.closeEntry();
					fout.close();

				}
			}
			zipIs.close();
			Log.d("", "Unzipping complete. path :  " + destination);
			// After extraction, the open-game button takes the place of Next.
			openMcpeButton.setVisibility(Button.VISIBLE);
			nextButton.setVisibility(Button.GONE);

		} catch (Exception e) {
			Log.e("Decompress", "extractMap", e);
			System.out.println(e);
		}
	}

	/**
	 * Creates the folder and any missing parents under destination, and leaves an existing
	 * directory as it is.
	 */
	private void ensureDir(String f, String destination) {
		File d = new File(destination + f);
		if (!d.isDirectory()) {
			d.mkdirs();
		}
	}
}
