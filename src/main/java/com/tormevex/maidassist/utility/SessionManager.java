package com.tormevex.maidassist.utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the signed-in user in the LOGIN_INFO preferences, which every screen reads for USERID.
 */
public class SessionManager {

    SharedPreferences pref;

    public SessionManager(Context context) {
        pref = context.getSharedPreferences("LOGIN_INFO", Context.MODE_PRIVATE);
    }

    /**
     * Stores the user's name, email and id; the id is kept as its decimal string under USERID.
     * Written with commit, so the next screen already reads the new values.
     */
    public void createLoginSession(String name, String email, String id) {
        pref.edit()
                .putString("NAME", name)
                .putString("EMAIL", email)
                .putString("USERID", id)
                .commit();
    }
}
