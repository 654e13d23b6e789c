// Stand-in for the Appnext SDK (not served here): the banner size its callers name.
package com.appnext.banners;

public enum BannerSize {
    BANNER
}
