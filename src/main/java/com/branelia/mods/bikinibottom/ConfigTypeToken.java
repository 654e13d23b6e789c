package com.branelia.mods.bikinibottom;

import com.branelia.mods.bikinibottom.entity.JsonEntity;

class ConfigTypeToken extends c.c.b.c.a_2<JsonEntity> {
	final LoadingActivity.ConfigFetchTask fetchTask;

	ConfigTypeToken(LoadingActivity.ConfigFetchTask loadingActivity) {
		fetchTask = loadingActivity;
	}
}
