/*
 * Interface declaring eight void methods for implementers, one taking an int code.
 */
package com.google.android.gms.ads.e;

public interface b_2 {
	
	public void L(); 
	public void M();
	public void N();
	public void O();
	public void a(a_2 item);
	public void b(int code);
	public void ea();
	public void onRewardedVideoCompleted();
}
