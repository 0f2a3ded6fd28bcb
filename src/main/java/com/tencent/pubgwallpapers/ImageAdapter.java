/*
 * Supplies the main grid with one tile for each entry of MainActivity's static drawable ID list.
 * Picasso loads each tile's picture asynchronously, scaled to fill the tile and cropped to it.
 */
package com.tencent.pubgwallpapers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

class ImageAdapter extends BaseAdapter {
    final MainActivity activity;
    private Context context;


    public ImageAdapter(MainActivity activity, Context c) {
        this.activity = activity;

        context = c;
    }

    public int getCount() {
        return MainActivity.wallpaperIds.length;
    }

    /**
     * Items are identified only by position: getItem returns null and getItemId returns 0, so
     * callers must use the position, as OpenScreenviewListener does.
     */
    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            imageView = new ImageView(context);

        } else {
            // The cast holds because this adapter only ever creates ImageViews, so any recycled
            // view it gets back is one.
            imageView = (ImageView) convertView;
        }


        // A recycled tile shows the placeholder until the new image arrives, and the error
        // drawable if loading fails. fit() waits for layout so the target size is known.
        Picasso.with(activity).load(MainActivity.wallpaperIds[position]).placeholder(R.raw.place_holder).error(R.raw.error).fit().centerCrop().into(imageView);
        return imageView;
    }
}
