/*
 * Provider callbacks: onFailed for banners; onLoaded, onError and onClosed for interstitials.
 */
package com.branelia.mods.bikinibottom.ads;

public interface AdStateListener {
    void onLoaded();
    void onFailed();
    void onError();
    void onClosed();
}
