/*
 * Finishes the full-screen viewer when its exit interstitial is dismissed, completing the back
 * press that showed the ad.
 */
package com.tencent.pubgwallpapers;

import com.google.android.gms.ads.AdListener;

class ScreenviewAdListener extends AdListener {

    final ScreenviewActivity activity;

    ScreenviewAdListener(ScreenviewActivity activity) {

        this.activity=activity;
    }


    @Override
        public void onAdClosed() {

            activity.finish();
        }

    }
