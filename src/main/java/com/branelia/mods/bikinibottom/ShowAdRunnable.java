/*
 * Shows the ad named by providerNames[providerIndex] of the loading activity, reading the index
 * when run, not when queued.
 */
package com.branelia.mods.bikinibottom;

class ShowAdRunnable implements Runnable {
    final DelayedShowAdRunnable owner;

    ShowAdRunnable(DelayedShowAdRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.owner.showAd(
                owner.owner.owner.providerNames[owner.owner.owner.providerIndex]);
    }
}
