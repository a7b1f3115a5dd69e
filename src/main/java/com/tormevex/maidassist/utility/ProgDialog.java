package com.tormevex.maidassist.utility;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * Modal progress dialog shown while a request runs.
 */
public class ProgDialog {

    ProgressDialog progress;

    /**
     * Shows the dialog on the activity. A dialog this object still shows is dismissed first, so
     * two shows in a row leave only one on screen, which the next hideProg removes.
     */
    public void progDialog(Activity activity) {
        hideProg();
        progress = new ProgressDialog(activity);
        progress.setMessage("Please wait...");
        progress.setIndeterminate(true);
        progress.setCancelable(false);
        progress.show();
    }

    /**
     * Dismisses the dialog if one is showing; does nothing otherwise.
     */
    public void hideProg() {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
        progress = null;
    }
}
