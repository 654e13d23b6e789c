// Stand-in for the Appnext SDK (not served here): the banner events that its callers override.
package com.appnext.banners;

import com.appnext.core.AppnextError;

public class BannerListener {
    public void onError(AppnextError error) {
    }
}
