// Stand-in for the Facebook Audience Network SDK (not served here): serving no real ads, it keeps
// no test devices.
package com.facebook.ads;

public class AdSettings {
    public static void addTestDevice(String deviceId) {
    }
}
