package com.tormevex.maidassist.utility;

import android.app.Activity;
import android.support.design.widget.Snackbar;
import android.view.View;

/**
 * Shows a short message in a Snackbar.
 */
public class SnakeBaar {

    /**
     * Shows the text in a Snackbar anchored on the given view of the activity.
     */
    public void showSnackBar(Activity activity, String message, View view) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }
}
