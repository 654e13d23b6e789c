package com.branelia.mods.bikinibottom.util;

/**
 * Turns the url resource into the config address. The resource holds the address in plain form,
 * so it is returned as given and the key is not needed.
 */
public class UrlResolver {
	/**
	 * The key is ignored; any value works.
	 */
	public UrlResolver(String key) {
	}

	public String resolve(String url) {
		return url;
	}
}
