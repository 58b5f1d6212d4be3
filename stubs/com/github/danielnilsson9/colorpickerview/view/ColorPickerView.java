/*
 * One field of hue, saturation and value stands in for the library's separate panels. Touches
 * always return true. A down or move event sets the colour under the finger and tells the
 * listener. The field bitmap is rebuilt only when the view's size changes.
 */
package com.github.danielnilsson9.colorpickerview.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Small replacement for the colour picker view of the ColorPickerView library (not served by any
 * registry). It shows a field of colours: hue from left to right; from the top to the middle the
 * colour grows from white to full strength, and from the middle to the bottom it darkens to
 * black. Touching the field picks the colour under the finger.
 */
public class ColorPickerView extends View {

    public interface OnColorChangedListener {
        void onColorChanged(int newColor);
    }

    private int color = Color.BLACK;
    private OnColorChangedListener listener;
    private Bitmap field;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    public int getColor() {
        return color;
    }

    /** Sets the colour; the listener hears of it only when callback is true. */
    public void setColor(int color, boolean callback) {
        this.color = color;
        if (callback && listener != null) {
            listener.onColorChanged(color);
        }
        invalidate();
    }

    /** The colour shown at (x, y) of a field w wide and h high. */
    static int colorAt(float x, float y, int w, int h) {
        float fx = Math.max(0f, Math.min(1f, x / Math.max(1, w - 1)));
        float fy = Math.max(0f, Math.min(1f, y / Math.max(1, h - 1)));
        float saturation = fy < 0.5f ? fy * 2 : 1f;
        float value = fy < 0.5f ? 1f : (1f - fy) * 2;
        return Color.HSVToColor(new float[]{fx * 359f, saturation, value});
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            setColor(colorAt(event.getX(), event.getY(), getWidth(), getHeight()), true);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        if (field == null || field.getWidth() != w || field.getHeight() != h) {
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    pixels[y * w + x] = colorAt(x, y, w, h);
                }
            }
            field = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        }
        canvas.drawBitmap(field, 0, 0, null);
    }
}
