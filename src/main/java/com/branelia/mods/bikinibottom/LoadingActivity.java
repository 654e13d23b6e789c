/*
 * Splash screen that decides whether an interstitial ad runs before MainActivity opens. onCreate
 * resolves the config URL and, unless isVpnConnected returns true, starts ConfigFetchTask, which
 * downloads JSON, parses it into JsonEntity and saves it to preferences for MainActivity to
 * reload. Its onPostExecute either shows a cross-promotion panel or calls applyConfig, which loads
 * the first interstitial provider from the config's comma-separated name and id lists.
 * AdStateListener callbacks drive the rest: onError moves to the next provider, onLoaded starts
 * one DelayTask, and onClosed opens MainActivity, as do the fallback paths.
 */
package com.branelia.mods.bikinibottom;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import com.facebook.ads.AudienceNetworkAds;
import com.branelia.mods.bikinibottom.ads.AdMobProvider;
import com.branelia.mods.bikinibottom.ads.AdProvider;
import com.branelia.mods.bikinibottom.ads.AdStateListener;
import com.branelia.mods.bikinibottom.ads.AppnextProvider;
import com.branelia.mods.bikinibottom.ads.FacebookProvider;
import com.branelia.mods.bikinibottom.ads.StartAppProvider;
import com.branelia.mods.bikinibottom.util.PreferenceStore;
import com.branelia.mods.bikinibottom.util.UrlResolver;
import com.branelia.mods.bikinibottom.entity.JsonEntity;
import com.squareup.picasso.Picasso;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import java.lang.reflect.Type;
import java.net.NetworkInterface;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LoadingActivity extends Activity implements AdStateListener {

	/**
	 * Delay in milliseconds handed to DelayTask when the first ad reports loaded; 2000 is two
	 * seconds.
	 */
	private static final Integer splashDelayMs = 2000;
	/**
	 * Written from the background thread in ConfigFetchTask.doInBackground, and stays null until a
	 * fetch parses.
	 */
	private JsonEntity config;
	/**
	 * Filled by splitting the config's comma-separated lists and read in parallel with
	 * providerIds, so names and ids must match position by position. providerIndex selects the
	 * current pair.
	 */
	String[] providerNames;
	int providerIndex = 0;
	private String[] providerIds;
	/**
	 * Lets only the first onLoaded start the delay, even if a later provider also reports loaded.
	 */
	private boolean delayPending = true;

	/**
	 * One slot per network. loadAd fills the slot for a name and showAd reads it, so showAd
	 * expects loadAd to have run for the same name first.
	 */
	private AdProvider admobAd;
	private AdProvider facebookAd;
	private AdProvider appnextAd;
	private AdProvider startAppAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is set, and setContentView comes
		// later in this method.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		// The ad SDKs are set up before any provider loads, and StartApp's own splash is turned
		// off.
		StartAppSDK.init(this, getResources().getString(R.string.startapp_id), true);
		StartAppAd.disableSplash();
		AudienceNetworkAds.initialize(this);
		setContentView(R.layout.activity_loading);
	
		// The config address is stored in resources in transformed form, and UrlResolver turns it
		// into a real address using url_key. If the result is malformed, new URL throws and the
		// outer catch opens MainActivity.
		UrlResolver urlResolver = new UrlResolver(getResources().getString(R.string.url_key));
		String strUrl = getResources().getString(R.string.url);
		try {
			URL fetchURL = new URL(urlResolver.resolve(strUrl));
			// When the check is true, only a toast is shown: no fetch starts and the activity
			// stays on this screen.
			if (isVpnConnected()) {
				Toast.makeText(this, "There is an internet error connection. Please restart the app.", Toast.LENGTH_LONG).show();
			} else {
				try {
					// execute must run on the main thread, and the parsed result comes back
					// through onPostExecute.
					new ConfigFetchTask().execute(fetchURL.toString());
				} catch (Exception e) {
					e.printStackTrace();
					openMainActivity();
				}
			}
		} catch (Exception e) {
			openMainActivity();
		}
	}

	/**
	 * finish() takes the splash off the back stack, so Back in MainActivity does not return here.
	 */
	private void openMainActivity() {
		Intent mainActivityIntent = new Intent(getApplicationContext(), MainActivity.class);
		startActivity(mainActivityIntent);
		finish();
	}

	/**
	 * Runs once the config is known, which may be null. The provider chain starts only when ads
	 * are enabled and both interstitial lists are non-empty; every other branch goes straight to
	 * MainActivity.
	 */
	void applyConfig(JsonEntity config) {
		RelativeLayout frameLoading = findViewById(R.id.frameLoading);
		frameLoading.setVisibility(RelativeLayout.VISIBLE);
		ProgressBar progressBar = findViewById(R.id.progressBar1);
		TextView tvAppName = findViewById(R.id.tvAppName);

		tvAppName.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Minecrafter.ttf"));

		if (config != null && config.isAdsEnabled()) {
			if (config.getInterstitialNames() != null && !config.getInterstitialNames().equals("") && config.getInterstitialIds() != null && !config.getInterstitialIds().equals("")) {
				// Names "admob,facebook" with ids "A,B" give two parallel pairs. A value made only
				// of commas, such as ",", splits to an empty array, so index 0 throws and the
				// catch opens MainActivity.
				providerNames = config.getInterstitialNames().split(",");
				providerIds = config.getInterstitialIds().split(",");
				try {
					loadAd(providerNames[0], providerIds[0]);
				} catch (ArrayIndexOutOfBoundsException e) {
					e.printStackTrace();
					openMainActivity();
				}
			} else {
				openMainActivity();
			}
		} else {
			openMainActivity();
		}
	}

	/**
	 * Creates a new provider for the name, registers this activity as its listener and starts
	 * loading. A name that matches no case loads nothing and registers no listener.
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
	 * Shows the ad stored for the name; the name must be one that was passed to loadAd before.
	 */
	void showAd(String providerName) {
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

	/**
	 * Fetches the remote config. doInBackground runs off the UI thread and returns null on any
	 * failure, and onPostExecute gets that result on the UI thread.
	 */
	class ConfigFetchTask extends AsyncTask<String, String, JsonEntity> {
		final LoadingActivity owner = LoadingActivity.this;

		@Override
		protected JsonEntity doInBackground(String... params) {
			JsonEntity obj = null;
			try {

				// Adds a query parameter, a fixed user agent and a 10000 ms (ten-second) timeout;
				// ignoreContentType lets Jsoup accept a JSON body instead of rejecting a non-HTML
				// type.
				Connection connection = Jsoup.connect(params[0]);
				connection.data("query", "JavaScript");
				connection.userAgent("Firefox");
				connection.ignoreContentType(true);
				connection.timeout(10000);
				Document document = connection.get();

				Type configType = new ConfigTypeToken(this).getType();

				Gson gson = new Gson();
				// document.text() gives the text content of the page, which Gson parses as JSON.
				// The outer config field is also set here, from the background thread.
				config = gson.fromJson(document.text(), configType);
				obj = config;
			} catch (Exception e) {
				// String.valueOf turns a null message into the text "null" before logging.
				Log.e("Configuration", String.valueOf(e.getMessage()));
			}
			return obj;
		}

		@Override
		protected void onPostExecute(JsonEntity config) {

			try {
				Gson gson = new Gson();
				// Saves under PREFERENCES for MainActivity.loadConfig. A null config is written as
				// the JSON text null, which loads back as null.
				PreferenceStore.save(LoadingActivity.this, "PREFERENCES", gson.toJson(config));
			} catch (Exception e) {
				e.printStackTrace();
			}

			// A non-empty cross link shows the promo panel and hands the next step to its two
			// click listeners; otherwise applyConfig runs at once. getCrossLink() must return
			// non-null for a parsed config.
			if (config != null && config.getCrossLink().length() > 0) {
				final RelativeLayout frameCross = findViewById(R.id.frameCross);
				frameCross.setVisibility(RelativeLayout.VISIBLE);
				ImageView imgCross = findViewById(R.id.imgCross);
				Picasso.with(LoadingActivity.this).load(config.getCrossImage()).into(imgCross);

				ImageView downloadButton = findViewById(R.id.downloadButton);
				downloadButton.setOnClickListener(new StoreLinkClickListener(this, config));
				Button closeCross = findViewById(R.id.closeCross);
				closeCross.setOnClickListener(new DismissAndLoadClickListener(this, frameCross, config));
			} else {
				applyConfig(config);
			}
		}
	}

	class DelayTask extends AsyncTask<Integer, String, String> {
		final LoadingActivity owner = LoadingActivity.this;

		@Override
		protected String doInBackground(Integer... params) {
			int delayMs = params[0];
			// Hands delayMs to a DelayedShowAdRunnable on a new thread and returns at once, so the
			// task itself does not wait.
			new Thread(new DelayedShowAdRunnable(this, delayMs)).start();
			return null;
		}
	}

	@Override
	public void onLoaded() {
		if (delayPending) {
			delayPending = false;

			// Only the first onLoaded reaches this line and passes the 2000 ms delay to DelayTask.
			new DelayTask().execute(splashDelayMs);
		}
	}

	@Override
	public void onError() {
		try {
			// Tries the next provider pair. With two providers, a second error sets providerIndex
			// to 2, the lookup throws and MainActivity opens.
			providerIndex++;
			loadAd(providerNames[providerIndex], providerIds[providerIndex]);
		} catch (ArrayIndexOutOfBoundsException e) {
			openMainActivity();
			e.printStackTrace();
		}
	}

	@Override
	public void onClosed() {
		// Closing the interstitial ends the splash.
		openMainActivity();
	}

	@Override
	public void onFailed() {
	}

	/**
	 * Collects the names of the network interfaces that are up and tests the list against fixed
	 * names. If enumeration throws, the test runs on whatever names were gathered before the
	 * exception.
	 */
	public static boolean isVpnConnected() {
		List<String> networkList = new ArrayList<String>();
		try {
			for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				if (networkInterface.isUp())
					networkList.add(networkInterface.getName());
			}
		} catch (Exception ex) {
			Log.e("UTIL", "isVPNConnected Network List exception");
		}

		return networkList.contains("") || networkList.contains("");
	}
}
