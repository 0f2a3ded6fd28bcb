/*
 * Drives the splash exit from ad events. A loaded ad is shown at once; a failed load hides the
 * spinner and starts a three-second delay thread; closing the ad hides the spinner, opens
 * MainActivity and finishes the splash.
 */
package com.tencent.pubgwallpapers;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.AdListener;

class SplashAdListener extends AdListener {
    final Splash splash;

    SplashAdListener(Splash splash) {

        this.splash=splash;
    }


    @Override
    public void onAdLoaded() {
        splash.showInterstitial();
    }

    @Override
    public void onAdFailedToLoad(int errorCode)  {
        splash.progressBar.setVisibility(View.GONE);
        splash.rootLayout.setVisibility(View.GONE);
        new SplashDelayThread(this).start();
        super.onAdFailedToLoad(errorCode);
    }


    @Override
    public void onAdClosed() {
        splash.progressBar.setVisibility(View.GONE);
        splash.rootLayout.setVisibility(View.GONE);
        splash.startActivity(new Intent(splash, MainActivity.class));
        splash.finish();
        super.onAdClosed();
    }
}
