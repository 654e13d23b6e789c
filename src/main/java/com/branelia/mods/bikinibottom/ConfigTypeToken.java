/*
 * Subclasses Gson's TypeToken so that getType() gives JsonEntity for parsing config JSON, and
 * keeps the fetch task that created it.
 */
package com.branelia.mods.bikinibottom;

import com.google.gson.reflect.TypeToken;
import com.branelia.mods.bikinibottom.entity.JsonEntity;

class ConfigTypeToken extends TypeToken<JsonEntity> {
	final LoadingActivity.ConfigFetchTask fetchTask;

	ConfigTypeToken(LoadingActivity.ConfigFetchTask fetchTask) {
		this.fetchTask = fetchTask;
	}
}
