package com.branelia.mods.bikinibottom.entity;

/**
 * The remote config as Gson reads and writes it. Names and ids are comma lists, tried in order.
 */
public class JsonEntity {
	private boolean adsEnabled;
	/**
	 * Gson builds the object through the implicit no-argument constructor, so a key absent from
	 * the body keeps this empty string; an explicit null still gives null.
	 */
	private String interstitialNames = "";
	private String interstitialIds = "";
	private String bannerNames = "";
	private String bannerIds = "";
	// Package id of the promoted app; blank when there is no cross-promotion.
	private String crossLink = "";
	private String crossImage = "";

	public boolean isAdsEnabled() {
		return adsEnabled;
	}

	public String getInterstitialNames() {
		return interstitialNames;
	}

	public String getInterstitialIds() {
		return interstitialIds;
	}

	public String getBannerNames() {
		return bannerNames;
	}

	public String getBannerIds() {
		return bannerIds;
	}

	public String getCrossLink() {
		return crossLink;
	}

	public String getCrossImage() {
		return crossImage;
	}
}
