package com.tencent.pubgwallpapers;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Handler for the exit dialog's Rate button: opens the app's store page.
 */
class RateDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    RateDialogListener(MainActivity activity) {

        this.activity=activity;
    }


        @Override
        public void onClick(DialogInterface dialog, int id) {
            // The same store URL that ShareWallpaperListener puts in its share text.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                    "https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }
