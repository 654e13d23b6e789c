// Stand-in for the Appnext SDK (not served here): a failed banner load.
package com.appnext.core;

public class AppnextError {
}
