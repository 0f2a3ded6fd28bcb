/*
 * Full-screen wallpaper browser. onCreate starts loading an interstitial ad, builds a ViewPager
 * over this activity's own wallpaperIds through ImagePagerAdapter, opens it at the "position"
 * extra, and wires the set-wallpaper and share buttons. Both button listeners read the pager's
 * current page index against the same array. On back, a loaded interstitial is shown and
 * ScreenviewAdListener finishes the activity once the ad closes; otherwise the activity finishes
 * at once.
 */
package com.tencent.pubgwallpapers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class ScreenviewActivity extends Activity {
    private InterstitialAd interstitialAd = null;
    /**
     * ImagePagerAdapter, SetWallpaperListener and ShareWallpaperListener all index this array with
     * a pager page number. Because the incoming position is a grid index from MainActivity's list,
     * this array must match that list in order and length.
     */
    int[] wallpaperIds = {
            R.drawable.spidey1,
            R.drawable.spidey2,
            R.drawable.spidey3,
            R.drawable.spidey4,
            R.drawable.spidey5,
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
    /**
     * Marks requests as coming from test devices, namely every emulator plus one listed ID, so
     * those devices get test ads; this request is the one used for the interstitial below.
     */
    final AdRequest adRequest = new AdRequest.Builder()
           .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)      // All emulators
            .addTestDevice("5554")
            .build();

    @Override
    public void onBackPressed() {
        // The ad field is set in onCreate, before any back press can arrive. If the ad is still
        // loading or failed to load, the activity leaves at once. If the ad is shown, the screen
        // stays until the ad is closed and ScreenviewAdListener finishes it.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screenview);

        // Loading starts as the screen opens, giving the ad time to load before the user presses
        // back.
        interstitialAd = new InterstitialAd(getApplicationContext());
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstial_ad_unit_id));
        interstitialAd.loadAd(adRequest);
        // Attaching the listener after loadAd is enough, because its only callback is onAdClosed,
        // and that can only follow a show.
        interstitialAd.setAdListener(new ScreenviewAdListener(this));
        Intent i = getIntent();

        // A missing extra defaults to 0, the first page.
        int position = i.getIntExtra("position", 0);

        ViewPager viewPager = findViewById(R.id.view_pager);
        ImagePagerAdapter adapter = new ImagePagerAdapter(this);

        viewPager.setAdapter(adapter);
        // The index is set after the adapter so the pager knows the page count; ViewPager clamps
        // an out-of-range index to the valid range.
        viewPager.setCurrentItem(position);

        LinearLayout SetWall = findViewById(R.id.SetWall);
        // Both listeners receive the pager rather than a fixed index, so they act on whichever
        // page is visible when clicked.
        SetWall.setOnClickListener(new SetWallpaperListener(this, viewPager));
        LinearLayout ShareWall = findViewById(R.id.DownloadWall);
        ShareWall.setOnClickListener(new ShareWallpaperListener(this, viewPager));


    }


}
