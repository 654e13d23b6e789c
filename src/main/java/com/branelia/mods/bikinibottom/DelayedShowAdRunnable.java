/*
 * Sleeps off a delay on the calling thread, then hands a ShowAdRunnable to the loading activity's
 * UI thread to show an ad.
 */
package com.branelia.mods.bikinibottom;

class DelayedShowAdRunnable implements Runnable {
    final LoadingActivity.DelayTask owner;
    final int delayMillis;

    DelayedShowAdRunnable(LoadingActivity.DelayTask owner, final int delayMillis) {
        this.owner = owner;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(delayMillis);
        } catch (Exception ex) {
            // An interruption is only logged; the ad is still posted afterwards.
            ex.printStackTrace();
        }
        owner.owner.runOnUiThread(new ShowAdRunnable(this));
    }
}
