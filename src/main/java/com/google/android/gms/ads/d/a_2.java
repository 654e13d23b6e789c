/*
 * Holds seven public int constants, s1 to s7, with consecutive values, each one more than the one
 * before.
 */
package com.google.android.gms.ads.d;

public final class a_2 {
	public static final int s1 = 2131558462;
	
	public static final int s2 = 2131558463;
	
	public static final int s3 = 2131558464;
	
	public static final int s4 = 2131558465;
	
	public static final int s5 = 2131558466;
	
	public static final int s6 = 2131558467;
	
	public static final int s7 = 2131558468;
}
