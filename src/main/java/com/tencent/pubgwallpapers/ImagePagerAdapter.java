/*
 * Feeds the full-screen ViewPager. Each page is a fresh ImageView that Picasso fills from the
 * screen's wallpaperIds entry at that position; it is added to the container when created and
 * removed when the pager discards it.
 */
package com.tencent.pubgwallpapers;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

class ImagePagerAdapter extends PagerAdapter {

    final ScreenviewActivity activity;

    ImagePagerAdapter(ScreenviewActivity activity) {

        this.activity=activity;
    }



    @Override
    public int getCount() {
        return activity.wallpaperIds.length;
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(activity.getApplicationContext());

        Picasso.with(activity.getApplicationContext()).load(activity.wallpaperIds[position]).placeholder(R.raw.loading_large).error(R.raw.error).fit().into(imageView);

        // Child order in the container does not matter, because pages are matched by identity in
        // isViewFromObject rather than by index.
        container.addView(imageView, 0);

        return imageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object returned by instantiateItem is the view itself, so identity comparison
        // is enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((ImageView) object);
    }
}
