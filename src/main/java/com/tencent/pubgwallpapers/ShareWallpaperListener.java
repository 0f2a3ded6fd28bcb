/*
 * Saves the current page's picture as a PNG in a FolderImages directory at the external storage
 * root and registers the file with the MediaStore. It then opens a share chooser carrying the
 * file's FileProvider URI, a subject line and the app's store-listing address. Writing there
 * relies on the storage permission that MainActivity requests.
 */
package com.tencent.pubgwallpapers;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Random;

class ShareWallpaperListener implements View.OnClickListener {


    final ScreenviewActivity activity;

    ShareWallpaperListener(ScreenviewActivity activity, ViewPager viewPager) {

        this.activity = activity;
        this.viewPager = viewPager;
    }

    private final ViewPager viewPager;

    @Override
    public void onClick(View v) {
        Bitmap btmp = BitmapFactory.decodeResource(activity.getResources(), activity.wallpaperIds[viewPager
                .getCurrentItem()]);
        OutputStream outstream = null;
        File mAppContentDirectory = new File(Environment
                .getExternalStorageDirectory()
                + "/" + "FolderImages");
        ContentValues values;
        // The result of mkdirs is not checked. If the folder cannot be created, opening the stream
        // below throws, and the failure toast is shown instead.
        if (!mAppContentDirectory.exists()) {
            mAppContentDirectory.mkdirs();
        }
        Random random = new Random();
        // The name is FolderImages_N.png with N from 0 to 999; for example, 42 gives
        // FolderImages_42.png. A later save can therefore reuse an earlier name, replacing that
        // file.
        int number = random.nextInt(1000);
        String name = String.format("%s_%d.png", "FolderImages",
                number);
        File fullpath = new File(mAppContentDirectory, name);
        // If deletion fails, FileOutputStream still truncates the old file, so the new image
        // replaces it either way.
        if (fullpath.exists()) {
            if (fullpath.delete()) {
                try {

                    fullpath.createNewFile();
                } catch (IOException e) {

                    e.printStackTrace();
                }
            }
        }
        try {


            outstream = new FileOutputStream(fullpath);

            try {
                // For PNG the quality value is ignored, because the format is lossless.
                btmp.compress(Bitmap.CompressFormat.PNG, 100, outstream);
            } catch (Exception e) {

                values = new ContentValues(3);
                values.put(MediaStore.Images.Media.TITLE, "FolderImages");
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/*");
                values.put(MediaStore.Images.Media.DATA, fullpath.getAbsolutePath());
                FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider",
                        fullpath);
                activity.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            }
            outstream.close();
        } catch (Exception e) {

            // The file could not be opened or written, so nothing is registered or shared.
            Toast.makeText(activity, "Saving Image Failed!!", Toast.LENGTH_SHORT).show();
            return;
        }

        // Reached only after the file has been written and closed. The DATA column holds the
        // absolute path, so the MediaStore entry points at that file.
        values = new ContentValues(3);
        values.put(MediaStore.Images.Media.TITLE, "FolderImages");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/*");
        values.put(MediaStore.Images.Media.DATA, fullpath.getAbsolutePath());


        // The authority, package name plus ".fileprovider", must match the provider declared for
        // the app; getUriForFile throws if it does not, or if the path is outside that provider's
        // configured paths.
        Uri URI = FileProvider.getUriForFile(activity,
                activity.getPackageName() + ".fileprovider", fullpath);
        activity.getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        Intent share = new Intent(Intent.ACTION_SEND);
        // The read grant lets the receiving app open the content URI without holding a storage
        // permission of its own.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, URI);
        // A store-listing address is built from the package name and sent as the text that
        // accompanies the image.
        String url = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        share.putExtra(Intent.EXTRA_SUBJECT,
                "Download Our APP for Amazing WallPapers");
        share.putExtra(Intent.EXTRA_TEXT, url);


        // The chooser makes the user pick a target app every time instead of using a remembered
        // default.
        activity.startActivity(Intent.createChooser(share,
                "Share Image Using..."));

    }

}
