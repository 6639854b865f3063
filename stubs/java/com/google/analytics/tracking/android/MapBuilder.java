package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Analytics v3's hit builder.
 */
public final class MapBuilder {

    private final Map<String, String> mMap = new HashMap<>();

    public static MapBuilder createAppView() {
        MapBuilder builder = new MapBuilder();
        builder.mMap.put("&t", "appview");
        return builder;
    }

    public Map<String, String> build() {
        return new HashMap<>(mMap);
    }
}
