/*
 * Main grid screen. On creation it asks for storage write permission on API 23 and later, loads a
 * banner ad, and binds the grid to ImageAdapter; tapping a tile opens ScreenviewActivity at that
 * position through OpenScreenviewListener. The static wallpaperIds list is the grid's data source,
 * while the full-screen screen indexes its own separate array with the same position, so both
 * lists must match in order and length. Back asks for confirmation in a non-cancelable dialog. A
 * refused permission finishes the activity.
 */
package com.tencent.pubgwallpapers;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {
    /**
     * A grid position is passed unchanged to ScreenviewActivity, which looks it up in its own
     * array. For example, tapping the third tile sends position 2, and the same picture appears
     * only if both arrays list identical entries in identical order.
     */
    static Integer[] wallpaperIds = {
            R.drawable.spidey1,
            R.drawable.spidey2,
            R.drawable.spidey3,
            R.drawable.spidey4, R.drawable.spidey5,
            R.drawable.spidey6,
            R.drawable.spidey7,
            R.drawable.spidey8,
            R.drawable.spidey9,
            R.drawable.spidey10,
            R.drawable.spidey11,
            R.drawable.spidey12,
            R.drawable.spidey13,
            R.drawable.spidey14,
            R.drawable.spidey15,
            R.drawable.spidey16,
            R.drawable.spidey17,
            R.drawable.spidey18,
            R.drawable.spidey19,
            R.drawable.spidey20,
            R.drawable.spidey21,
            R.drawable.spidey22,
            R.drawable.spidey23,
            R.drawable.spidey24,
            R.drawable.spidey25,
            R.drawable.spidey26,
            R.drawable.spidey27,
            R.drawable.spidey28,
            R.drawable.spidey29,
            R.drawable.spidey30,
            R.drawable.spidey31,
            R.drawable.spidey32,
            R.drawable.spidey33,
            R.drawable.spidey34,
            R.drawable.spidey35,
            R.drawable.spidey36,
            R.drawable.spidey37,
            R.drawable.spidey38,
            R.drawable.spidey39,
            R.drawable.spidey40,
            R.drawable.spidey41,
            R.drawable.spidey42,
            R.drawable.spidey43,
            R.drawable.spidey44,
            R.drawable.spidey45,
            R.drawable.spidey46,
            R.drawable.spidey47,
            R.drawable.spidey48,
            R.drawable.spidey49,
            R.drawable.spidey50,
            R.drawable.spidey51,
            R.drawable.spidey52,
            R.drawable.spidey53,
            R.drawable.spidey54,
            R.drawable.spidey55,
            R.drawable.spidey56,
            R.drawable.spidey57,
            R.drawable.spidey58,
            R.drawable.spidey59,
            R.drawable.spidey60,
            R.drawable.spidey61,
            R.drawable.spidey62,
            R.drawable.spidey63,
            R.drawable.spidey64,
            R.drawable.spidey65,
            R.drawable.spidey66,
            R.drawable.spidey67,
            R.drawable.spidey68,
            R.drawable.spidey69,
            R.drawable.spidey70,
            R.drawable.spidey71,
            R.drawable.spidey72,
            R.drawable.spidey73,
            R.drawable.spidey74,
            R.drawable.spidey75,
            R.drawable.spidey76,

    };
    private InterstitialAd interstitialAd = null;

    /**
     * Requests built from this builder are marked as coming from test devices, namely all
     * emulators plus the one listed ID, so those devices receive test ads.
     */
    final AdRequest adRequest = new AdRequest.Builder()
            .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)      // All emulators
            .addTestDevice("5554")
            .build();

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onBackPressed() {


        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        // Because the dialog is not cancelable, back presses and outside taps cannot dismiss it;
        // the user must choose one of the two buttons.
        alert.setCancelable(false);
        alert.setMessage("Do you want to Exit?");

        // "Yes" closes the whole task through ExitDialogListener; the negative button is labelled
        // for rating and is handled by RateDialogListener.
        alert.setPositiveButton("Yes", new ExitDialogListener(this));
        alert.setNegativeButton("Rate", new RateDialogListener(this));
        alert.create().show();


    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Runtime permissions only exist from API 23; on earlier versions the manifest grants the
        // permission at install, so no request is made and the result callback never runs. The
        // answer arrives in onRequestPermissionsResult under the same request code, 786.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 786);
        }
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();


        mAdView.loadAd(adRequest);
        GridView gridView = findViewById(R.id.imagesgrid);

        // The activity is passed twice: once as the owner Picasso loads against, and once as the
        // Context that new tiles are created with.
        gridView.setAdapter(new ImageAdapter(this, this));
        gridView.setOnItemClickListener(new OpenScreenviewListener(this));
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without the storage permission the app cannot work, so it closes
        if (requestCode != 786 || grantResults.length == 0
                || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            finish();
        }
    }


}
