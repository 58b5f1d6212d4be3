/*
 * Static save step: render the layout with ImageUtils.getBitmapFromView, write it with
 * ImageUtils.writePng into a folder under external storage, then toast that folder's path.
 */
package com.zaldavik.happybirthdayapp.Utils;

import android.app.Activity;
import android.os.Environment;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zaldavik.happybirthdayapp.R;

import java.io.File;
import java.io.IOException;

/**
 * Saves designed pictures into the folder that the saved items screen lists.
 */
public class StorageHelperUtils {

    /**
     * Writes the layout, as it shows on screen, as a new PNG file into external storage /
     * directory_subpath, and tells the user where it went.
     */
    public static void saveDesignedPhoto(Activity activity, RelativeLayout designedLayout) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory() + File.separator
                + activity.getResources().getString(R.string.directory_subpath));
        // The name carries the current time in milliseconds, so repeated saves add files instead
        // of replacing one.
        File file = new File(dir, "HBD_" + System.currentTimeMillis() + ".png");
        ImageUtils.writePng(ImageUtils.getBitmapFromView(designedLayout), file);
        // Reached only after a successful write; an IOException skips the toast and propagates to
        // the caller.
        Toast.makeText(activity, activity.getString(R.string.picture_saved, dir.getAbsolutePath()), Toast.LENGTH_LONG).show();
    }
}
