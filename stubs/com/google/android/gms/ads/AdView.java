// Stand-in for the mobile ads SDK's banner AdView: a plain view that a layout inflates; with no
// ad server here, it stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** There is no ad server here, so the banner has nothing to show. */
    public void loadAd(AdRequest adRequest) {
    }
}
