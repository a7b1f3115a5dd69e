/*
 * Stand-in for Google Tag Manager (com.google.android.gms.tagmanager.TagManager), the analytics
 * service LoginActivity pushes its launch events to. No Tag Manager artifact is served here, so
 * this plain class takes its place with only the members the app calls.
 */
package com.google.android.gms.tagmanager;

import android.content.Context;

/**
 * Gives the app's one DataLayer.
 */
public class TagManager {

    private static TagManager instance;

    private final DataLayer dataLayer = new DataLayer();

    private TagManager() {
    }

    public static synchronized TagManager getInstance(Context context) {
        if (instance == null) {
            instance = new TagManager();
        }
        return instance;
    }

    public DataLayer getDataLayer() {
        return dataLayer;
    }
}
