// Stand-in for the Appnext SDK (not served here): the kind of a loaded creative; the stand-in loads one kind.
package com.appnext.core;

public enum AppnextAdCreativeType {
    STATIC
}
