/*
 * Opens ScreenviewActivity with or without a "position" extra. It checks the pager, setting the
 * wallpaper, downloading and sharing, a save that fails, and back. Every case builds its own
 * activity through open and reads images by first pixel with MainActivityTest's helpers. Position
 * n shows drawable number n+1, so position 3 gives spidey4 and position 12 gives spidey13.
 */
package com.tencent.pubgwallpapers;

import static com.tencent.pubgwallpapers.MainActivityTest.colorOf;
import static com.tencent.pubgwallpapers.MainActivityTest.pixel;
import static com.tencent.pubgwallpapers.MainActivityTest.waitForPicasso;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ScreenviewActivityTest {

    private static ScreenviewActivity open(Integer position) {
        Intent intent = new Intent();
        // A null position leaves the extra out entirely, which the last check of the first test
        // shows makes the pager start at item 0.
        if (position != null) {
            intent.putExtra("position", position);
        }
        return Robolectric.buildActivity(ScreenviewActivity.class, intent).setup().get();
    }

    private static ViewPager pager(ScreenviewActivity activity) {
        return activity.findViewById(R.id.view_pager);
    }

    @Test
    public void pagerShowsEveryWallpaperFromThePositionGiven() throws Exception {
        ScreenviewActivity activity = open(9);
        ViewPager pager = pager(activity);
        assertEquals(76, pager.getAdapter().getCount());
        assertEquals(9, pager.getCurrentItem());

        // instantiateItem adds each page at index 0, and the current page is made first.
        ImageView page = (ImageView) pager.getChildAt(pager.getChildCount() - 1);
        // Pager pages use their own placeholder, with first pixel 0xFF808080, not the grid's
        // 0xFFC0C0C0.
        assertEquals(0xFF808080, pixel(page));
        waitForPicasso(page);
        assertEquals(colorOf(activity, R.drawable.spidey10), pixel(page));

        assertEquals(0, pager(open(null)).getCurrentItem());
    }

    @Test
    public void setWallSetsTheCurrentPageAsWallpaper() {
        ScreenviewActivity activity = open(3);

        // The click handler sets the wallpaper and shows the toast before performClick returns,
        // because both are checked with no looper idling.
        activity.findViewById(R.id.SetWall).performClick();

        // The wallpaper shadow keeps the bitmap set for FLAG_SYSTEM, and its first pixel must
        // match position 3's drawable.
        assertEquals(colorOf(activity, R.drawable.spidey4),
                shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(0, 0));
        assertEquals("Wallpaper Set", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadWallSavesThePngAndSharesIt() throws Exception {
        ScreenviewActivity activity = open(12);

        activity.findViewById(R.id.DownloadWall).performClick();

        File[] saved = new File(Environment.getExternalStorageDirectory(), "FolderImages").listFiles();
        // Exactly one file is expected, and its name is FolderImages_ followed by digits and .png.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("FolderImages_\\d+\\.png"));
        // The bytes are decoded back into a bitmap, so the check covers what was actually written
        // to disk, not only that a file exists.
        byte[] png = Files.readAllBytes(saved[0].toPath());
        assertEquals(colorOf(activity, R.drawable.spidey13),
                BitmapFactory.decodeByteArray(png, 0, png.length).getPixel(0, 0));
        // The saved file's absolute path is registered with the media store through an insert into
        // the external images table, using the DATA column.
        ShadowContentResolver.InsertStatement row =
                shadowOf(activity.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.getUri());
        assertEquals(saved[0].getAbsolutePath(),
                row.getContentValues().getAsString(MediaStore.Images.Media.DATA));

        // The send intent is wrapped in a chooser, so the chooser is what gets started and the
        // real share travels in EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Image Using...", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        // Without the read grant, the app that receives the share could not open the content URI.
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI under the app's fileprovider authority, with FolderImages as
        // the path segment, not the raw file path.
        assertEquals("content://com.tencent.pubgwallpapers.fileprovider/FolderImages/"
                + saved[0].getName(), stream.toString());
        assertEquals("Download Our APP for Amazing WallPapers",
                share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("https://play.google.com/store/apps/details?id=com.tencent.pubgwallpapers",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void downloadWallReportsAnImageThatCannotBeSaved() throws Exception {
        ScreenviewActivity activity = open(12);
        // A plain file where the folder should be, so the image file can't be opened.
        File folder = new File(Environment.getExternalStorageDirectory(), "FolderImages");
        folder.getParentFile().mkdirs();
        // createNewFile returns false if the name already exists, so this assertion guarantees a
        // plain file now blocks the folder.
        assertTrue(folder.createNewFile());

        activity.findViewById(R.id.DownloadWall).performClick();

        // On failure only the toast appears: nothing is inserted into the media store and no
        // chooser starts.
        assertEquals("Saving Image Failed!!", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(activity.getContentResolver()).getInsertStatements().isEmpty());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backFinishesWhenNoAdIsLoaded() {
        ScreenviewActivity activity = open(0);

        // InterstitialAd never reports being loaded, so back skips showing an ad and finishes
        // straight away.
        activity.onBackPressed();

        assertTrue(activity.isFinishing());
    }
}
