// Stand-in for the AdMob SDK (not served here): the banner size its callers name.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
