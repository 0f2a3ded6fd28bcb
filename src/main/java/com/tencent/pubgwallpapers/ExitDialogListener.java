/*
 * Handles the exit dialog's positive button: it dismisses the dialog, then closes the main screen
 * together with every activity below it in the same task.
 */
package com.tencent.pubgwallpapers;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ExitDialogListener(MainActivity activity) {

        this.activity=activity;
    }


        @Override
        public void onClick(DialogInterface dialog, int id) {
            dialog.cancel();
            activity.finishAffinity();
        }
    }
