/*
 * Launch screen that shows a tinted progress spinner while an interstitial loads. SplashAdListener
 * shows the ad once it loads and opens MainActivity when it is closed; if loading fails,
 * SplashDelayThread opens MainActivity after three seconds instead. Back presses are ignored, so
 * the user cannot leave before either path completes.
 */
package com.tencent.pubgwallpapers;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Splash extends Activity {

    private InterstitialAd interstitialAd;
    AdRequest adRequest;

    /**
     * Kept package-visible so SplashAdListener can hide the spinner and layout.
     */
    ProgressBar progressBar;
    RelativeLayout rootLayout;

    public void showInterstitial() {
        // The listener calls this from onAdLoaded. The check stops a show from being attempted
        // before the ad is ready.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public void onBackPressed() {
        // disable back press button
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);


        progressBar = findViewById(R.id.progressbar);
        rootLayout = findViewById(R.id.rell);

        // Tints the indeterminate spinner drawable with a colour resource, keeping the spinner's
        // own shape.
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.background_material_dark), PorterDuff.Mode.SRC_IN);

        adRequest = new AdRequest.Builder()
                .build();
        interstitialAd = new InterstitialAd(Splash.this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstial_ad_unit_id));
        interstitialAd.loadAd(adRequest);


        progressBar.setVisibility(View.VISIBLE);
        rootLayout.setVisibility(View.VISIBLE);
        // This second ad object replaces the earlier one in the field and is the only one given
        // SplashAdListener, so its callbacks alone drive navigation.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstial_ad_unit_id));
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new SplashAdListener(this));

    }

}
