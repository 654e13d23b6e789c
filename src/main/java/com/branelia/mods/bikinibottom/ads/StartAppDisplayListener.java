/*
 * Forwards only the ad being hidden, as onClosed on the shared listener; display, click and
 * not-displayed events are dropped.
 */
package com.branelia.mods.bikinibottom.ads;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

class StartAppDisplayListener implements AdDisplayListener {
    final StartAppProvider owner;

    StartAppDisplayListener(StartAppProvider owner) {
        this.owner = owner;
    }

    @Override
    public void adHidden(Ad ad) {
        owner.listener.onClosed();
    }

    @Override
    public void adDisplayed(Ad ad) {

    }

    @Override
    public void adClicked(Ad ad) {

    }

    /**
     * A failed display therefore produces no callback at all.
     */
    @Override
    public void adNotDisplayed(Ad ad) {

    }
}
