/*
 * Follows the launch path from the manifest's launcher activity, Splash, to MainActivity's grid,
 * plus the shortcut when an ad is closed. InterstitialAd posts its no-fill failure to the main
 * looper, so the progress bar shows until the looper idles. After that, Splash waits about three
 * seconds of real time before finishing and starting MainActivity. The second test calls
 * SplashAdListener.onAdClosed directly and expects the same handover at once.
 */
package com.tencent.pubgwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /** The start: the manifest's launcher activity, through a failed ad, to the grid. */
    @Test
    public void launchOpensGridThreeSecondsAfterTheAdFails() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.tencent.pubgwallpapers");
        assertEquals(Splash.class.getName(), launch.getComponent().getClassName());
        // Only create() runs here, so the ad failure stays queued on the paused looper until it is
        // idled.
        Splash splash = Robolectric.buildActivity(Splash.class, launch).create().get();
        assertEquals(View.VISIBLE, splash.progressBar.getVisibility());

        // Back is ignored while the splash is waiting.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, splash.progressBar.getVisibility());
        assertEquals(View.GONE, splash.rootLayout.getVisibility());
        // Wall-clock sleeps, not looper time, move the delay forward. Nothing has started after 2
        // s, which shows the delay is longer than that.
        Thread.sleep(2000);
        assertNull(shadowOf(splash).peekNextStartedActivity());

        // The loop polls for up to 4 more seconds before the finish is asserted.
        for (int i = 0; i < 40 && !splash.isFinishing(); i++) {
            Thread.sleep(100);
        }
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The intent Splash started is enough to build a working grid with all 76 wallpapers.
        MainActivity grid = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(76, ((GridView) grid.findViewById(R.id.imagesgrid)).getCount());
    }

    @Test
    public void closedAdOpensGridAtOnce() {
        Splash splash = Robolectric.buildActivity(Splash.class).create().get();

        new SplashAdListener(splash).onAdClosed();

        assertEquals(View.GONE, splash.rootLayout.getVisibility());
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
