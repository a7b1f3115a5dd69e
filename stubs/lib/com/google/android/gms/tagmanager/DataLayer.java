/*
 * Stand-in for Google Tag Manager's DataLayer (com.google.android.gms.tagmanager.DataLayer). No
 * Tag Manager artifact is served here, so this plain class keeps what the app pushes instead of
 * sending it anywhere, with only the members the app calls.
 */
package com.google.android.gms.tagmanager;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps every pushed key with its latest value; an event is kept under "event".
 */
public class DataLayer {

    private final Map<String, Object> model = new HashMap<String, Object>();

    DataLayer() {
    }

    /**
     * Pushes the event name under "event" together with the given values.
     */
    public synchronized void pushEvent(String eventName, Map<String, Object> update) {
        model.putAll(update);
        model.put("event", eventName);
    }

    /**
     * Pushes one value under the key.
     */
    public synchronized void push(String key, Object value) {
        model.put(key, value);
    }

    /**
     * A map of alternating keys and values: mapOf("a", 1, "b", 2).
     */
    public static Map<String, Object> mapOf(Object... objects) {
        Map<String, Object> map = new HashMap<String, Object>();
        for (int i = 0; i < objects.length; i += 2) {
            map.put((String) objects[i], objects[i + 1]);
        }
        return map;
    }
}
