/*
 * The two public entry points differ only in how they get a Bitmap from a view, and both end in
 * sharePicture, which does the whole write, wrap and send sequence. An IOException from writing is
 * caught there and shown as a toast, so callers never see it.
 */
package com.zaldavik.happybirthdayapp.Utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zaldavik.happybirthdayapp.R;

import java.io.File;
import java.io.IOException;

/**
 * Offers a picture to other apps: the picture is written into the app's cache and handed on as a
 * content Uri in an ACTION_SEND chooser.
 */
public class ShareUtils {

    private final Activity activity;

    public ShareUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * Shares the designed layout as it shows on screen: background, styled and placed message.
     */
    public void shareDesignedHBDPicture(RelativeLayout designedLayout) {
        sharePicture(ImageUtils.getBitmapFromView(designedLayout));
    }

    /**
     * Shares the picture an ImageView shows: its image when it has one, else its background.
     */
    public void shareHBDPicture(ImageView imageView) {
        Drawable picture = imageView.getDrawable() != null ? imageView.getDrawable() : imageView.getBackground();
        // A BitmapDrawable hands over its own bitmap at full size; any other drawable, or none at
        // all, means rendering the whole view at its on-screen size.
        sharePicture(picture instanceof BitmapDrawable ? ((BitmapDrawable) picture).getBitmap()
                : ImageUtils.getBitmapFromView(imageView));
    }

    private void sharePicture(Bitmap picture) {
        try {
            // The name is fixed, so each share overwrites the previous file.
            File file = new File(activity.getCacheDir(), "shared" + File.separator + "happy_birthday.png");
            ImageUtils.writePng(picture, file);
            // The authority must match a FileProvider the app declares, with paths covering this
            // cache folder; otherwise getUriForFile throws IllegalArgumentException, which this
            // catch does not handle.
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);

            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("image/*");
            sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(sendIntent, activity.getString(R.string.share_via)));
        } catch (IOException e) {
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
