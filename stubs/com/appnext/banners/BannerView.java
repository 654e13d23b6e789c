// Stand-in for the Appnext SDK (not served here): the standard banner.
package com.appnext.banners;

import android.content.Context;

public class BannerView extends BaseBannerView {
    public BannerView(Context context) {
        super(context);
    }
}
