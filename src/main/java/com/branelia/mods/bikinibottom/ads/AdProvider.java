/*
 * Base for ad networks; subclasses call the public listener from SDK callbacks, so set it first.
 */
package com.branelia.mods.bikinibottom.ads;

import android.app.Activity;

public abstract class AdProvider {
    public AdStateListener listener = null;
    public abstract void load(Activity activity, String placementId);
    public abstract void show();
}
