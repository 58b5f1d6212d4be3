/*
 * Adapts a list of bitmaps to a GridView. getCount and getItem read the shared list, getItemId
 * uses the position, and getView builds square, centre-cropped ImageViews and reuses the ones the
 * grid hands back.
 */
package com.zaldavik.happybirthdayapp.AdapterClasses;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.List;

/**
 * Shows each bitmap of the given list as one grid cell. The list is kept, not copied, so an entry
 * the caller removes goes after notifyDataSetChanged.
 */
public class SavedPicturesAdapter extends BaseAdapter {

    private final Context context;
    private final List<Bitmap> pictures;

    public SavedPicturesAdapter(Context context, List<Bitmap> pictures) {
        this.context = context;
        this.pictures = pictures;
    }

    @Override
    public int getCount() {
        return pictures.size();
    }

    @Override
    public Object getItem(int i) {
        return pictures.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are just positions, so an item's id changes when entries before it are removed.
        return i;
    }

    @Override
    public View getView(int index, View view, ViewGroup viewGroup) {
        // A recycled cell keeps its size and scale type and only gets a new bitmap; the cast holds
        // because getView never returns anything but an ImageView.
        ImageView imageView = (ImageView) view;
        if (imageView == null) {
            // 96 dp converted to pixels, e.g. density 2.0 gives 192 px square cells.
            int size = (int) (96 * context.getResources().getDisplayMetrics().density);
            imageView = new ImageView(context);
            imageView.setLayoutParams(new GridView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        imageView.setImageBitmap(pictures.get(index));
        return imageView;
    }
}
