/*
 * Static bitmap helpers that decode and scale a file, render a view into a bitmap, and write a
 * bitmap as PNG. ShareUtils and StorageHelperUtils chain the last two.
 */
package com.zaldavik.happybirthdayapp.Utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap helpers for the saved and shared pictures.
 */
public class ImageUtils {

    /**
     * Decodes the picture file at path into a width x height bitmap, or returns null when the file
     * is no picture.
     */
    public static Bitmap resizeBitmap(String path, int width, int height) {
        Bitmap picture = BitmapFactory.decodeFile(path);
        // Both sides are forced to width and height, so the aspect ratio is not kept: a 400x200
        // file asked for at 100x100 comes out squashed.
        return picture == null ? null : Bitmap.createScaledBitmap(picture, width, height, true);
    }

    /**
     * Renders a laid-out view, with its background and children, into a bitmap of its size.
     */
    public static Bitmap getBitmapFromView(View view) {
        // The view must already be laid out; a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Writes the bitmap as a PNG file, creating its folder when missing.
     */
    public static void writePng(Bitmap bitmap, File file) throws IOException {
        File dir = file.getParentFile();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so quality 100 has no effect; try-with-resources closes the stream
            // even when compress throws.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
