/*
 * Sets the system wallpaper to the picture on the pager's current page. It decodes that drawable
 * at full resource resolution, hands the bitmap to WallpaperManager, and reports success or
 * failure in a short toast.
 */
package com.tencent.pubgwallpapers;

import android.app.WallpaperManager;
import android.graphics.BitmapFactory;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Toast;

import java.io.IOException;

class SetWallpaperListener implements View.OnClickListener {

        final ScreenviewActivity activity;


    private final ViewPager viewPager;

    SetWallpaperListener(ScreenviewActivity activity, ViewPager viewPager) {

        this.activity = activity;
        this.viewPager = viewPager;
    }



        @Override
        public void onClick(View v) {

            WallpaperManager wallpaperManager = WallpaperManager
                    .getInstance(activity.getApplicationContext());

            try {

                // The page index is read at click time. Decoding and setting the wallpaper both
                // run synchronously on the click thread, so the toast appears only after they
                // finish.
                wallpaperManager.setBitmap(BitmapFactory.decodeResource(
                        activity.getResources(), activity.wallpaperIds[viewPager
                                .getCurrentItem()]));
                Toast.makeText(activity, "Wallpaper Set", Toast.LENGTH_SHORT)
                        .show();
            } catch (IOException e) {

                Toast.makeText(activity, "Setting WallPaper Failed!!",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }
