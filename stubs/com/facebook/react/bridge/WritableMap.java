// Stand-in for React Native's WritableMap: a plain map whose text is what an event carries.
package com.facebook.react.bridge;

import java.util.LinkedHashMap;

/**
 * A class here, while React Native's WritableMap is an interface.
 */
public class WritableMap extends LinkedHashMap<String, Object> {
    public void putString(String key, String value) {
        put(key, value);
    }

    public void putDouble(String key, double value) {
        put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        put(key, value);
    }
}
