/*
 * Opens the full-screen viewer for a tapped grid tile. The tile's position is passed as the
 * "position" extra, which ScreenviewActivity reads to choose its starting page.
 */
package com.tencent.pubgwallpapers;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class OpenScreenviewListener implements AdapterView.OnItemClickListener {


    final MainActivity activity;

    OpenScreenviewListener(MainActivity activity) {

        this.activity=activity;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        Intent i = new Intent(activity, ScreenviewActivity.class);
        i.putExtra("position", position);
        activity.startActivity(i);
    }


}
