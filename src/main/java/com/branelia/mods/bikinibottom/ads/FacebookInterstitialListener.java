/*
 * Maps interstitial events to the shared listener: load to onLoaded, error to onError, dismissal
 * to onClosed; display, click and impression do nothing.
 */
package com.branelia.mods.bikinibottom.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class FacebookInterstitialListener implements InterstitialAdListener {
    final FacebookProvider owner;

    FacebookInterstitialListener(FacebookProvider owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        owner.listener.onLoaded();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Any exception from the error callback, including a NullPointerException when no listener
        // is set, is caught and logged instead of propagating back to the SDK.
        try {
            owner.listener.onError();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        owner.listener.onClosed();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
