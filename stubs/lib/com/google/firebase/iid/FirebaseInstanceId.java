/*
 * Stand-in for Firebase Instance ID (com.google.firebase.iid.FirebaseInstanceId), the push-token
 * service LoginActivity asks for a device token. The pre-AndroidX artifact is not served here and
 * the served one clashes with the support library, so this plain class takes its place with only
 * the members the app calls.
 */
package com.google.firebase.iid;

import java.util.UUID;

/**
 * Hands out one push token for this run of the app.
 */
public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    private final String token = UUID.randomUUID().toString();

    private FirebaseInstanceId() {
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    /**
     * The token of this install; it stays the same while the app runs.
     */
    public String getToken() {
        return token;
    }
}
