// Stand-in for an AdMob SDK type (not served here) that the first commit's b_2 names; nothing
// else uses it.
package com.google.android.gms.ads.e;

public interface a_2 {
}
