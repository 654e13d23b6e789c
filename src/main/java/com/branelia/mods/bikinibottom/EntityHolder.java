package com.branelia.mods.bikinibottom;

import com.google.gson.reflect.TypeToken;
import com.branelia.mods.bikinibottom.entity.JsonEntity;

// Captures the generic type JsonEntity for deserialization
class EntityHolder extends TypeToken<JsonEntity> {
    /**
     * Subclassing TypeToken lets Gson read JsonEntity from the superclass type; the activity field
     * plays no part in that.
     */
    final MainActivity activity;

    EntityHolder(final MainActivity activity) {
        this.activity = activity;
    }
}
