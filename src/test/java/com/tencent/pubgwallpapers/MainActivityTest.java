/*
 * Drives MainActivity under Robolectric and checks the wallpaper grid, the storage-permission
 * gate, tapping a cell and the back-button exit dialog. Each test gets a fresh activity from
 * openGrid, so nothing carries over between tests. The static helpers colorOf, pixel and
 * waitForPicasso identify an image by its first pixel and wait out Picasso's asynchronous loads.
 * ScreenviewActivityTest reuses these helpers through static imports.
 */
package com.tencent.pubgwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private GridView grid;

    @Before
    public void openGrid() {
        // setup() takes the activity through create, start, resume and visible, so the grid's
        // cells exist when getChildAt is called.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        grid = activity.findViewById(R.id.imagesgrid);
    }

    @Test
    public void gridShowsEveryWallpaperWithItsBanner() throws Exception {
        assertEquals(76, grid.getCount());
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);

        ImageView cell = (ImageView) grid.getChildAt(5);
        // Before Picasso delivers, the cell shows the placeholder whose first pixel is 0xFFC0C0C0.
        // Afterwards it shows spidey6, so grid position n maps to drawable number n+1.
        assertEquals(0xFFC0C0C0, pixel(cell));
        waitForPicasso(cell);
        assertEquals(colorOf(activity, R.drawable.spidey6), pixel(cell));
    }

    @Test
    public void storagePermissionDecidesWhetherTheGridStays() {
        // Creating the activity has already asked for the permission, and the shadow keeps the
        // last request so its code and permission can be checked.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(786, request.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        String[] permissions = request.requestedPermissions;

        activity.onRequestPermissionsResult(786, permissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertFalse(activity.isFinishing());
        // An empty result array is not a grant, so the same activity that stayed open after the
        // grant now finishes.
        activity.onRequestPermissionsResult(786, permissions, new int[0]);
        assertTrue(activity.isFinishing());

        // A second activity is needed because the first is already finishing, so it could not show
        // that an explicit denial also finishes.
        MainActivity denied = Robolectric.buildActivity(MainActivity.class).setup().get();
        denied.onRequestPermissionsResult(786, permissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(denied.isFinishing());
    }

    @Test
    public void tappingACellOpensTheFullScreenAtIt() {
        // The shadow calls the grid's item click listener for position 7 as a real tap would.
        shadowOf(grid).performItemClick(7);

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScreenviewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(7, opened.getIntExtra("position", -1));
    }

    @Test
    public void backOpensTheExitDialog() {
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to Exit?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertFalse(shadowOf(dialog).isCancelable());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Dialog button clicks reach their listener through a message on the main looper, so the
        // looper must idle before any started activity is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.tencent.pubgwallpapers"),
                rate.getData());

        // The positive button exits, so the activity finishes once the posted click has run.
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE)
                .performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    static int colorOf(Context context, int drawable) {
        // The resource is decoded and only pixel (0, 0) is kept, as an ARGB int, to compare with
        // what a view shows.
        return BitmapFactory.decodeResource(context.getResources(), drawable).getPixel(0, 0);
    }

    static int pixel(ImageView view) {
        // The view's drawable must be a BitmapDrawable here; any other drawable throws
        // ClassCastException.
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0);
    }

    /** Picasso loads on its own threads and hands over through the main looper's paused clock. */
    static void waitForPicasso(ImageView view) throws InterruptedException {
        // Each round sleeps 50 ms of real time for Picasso's threads, then advances the paused
        // main looper 100 ms so the handover runs. After 100 rounds, about 5 s, it returns quietly
        // and leaves the following assertion to fail.
        Object placeholder = view.getDrawable();
        for (int i = 0; i < 100 && view.getDrawable() == placeholder; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
    }
}
