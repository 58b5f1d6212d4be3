/*
 * Shows a color picker seeded with the last confirmed color and returns the user's choice to the
 * caller as an activity result. The default shared-preferences key color_3 links sessions:
 * initializeComponent reads it to fill the picker and the old-color panel, and the OK handler
 * writes the new color back. While the user drags, the new-color panel and a preview text follow
 * the picker. OK returns RESULT_OK with the color in the choosen_color extra; Cancel and the up
 * button finish without it.
 */
package com.zaldavik.happybirthdayapp.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.github.danielnilsson9.colorpickerview.view.ColorPanelView;
import com.github.danielnilsson9.colorpickerview.view.ColorPickerView;
import com.zaldavik.happybirthdayapp.R;

/**
 * This activity lets the user pick the font color for the message design screen.
 */
public class FontColorPicker extends AppCompatActivity {


    /**
     * The color source that both the change listener and the OK handler read directly, rather than
     * reading a panel.
     */
    private ColorPickerView mColorPickerView;
    private ColorPanelView mNewColorPanelView;
    private TextView txtviewPreviewColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_font_color_picker);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("Choose Your Color");
        BitmapDrawable background = new BitmapDrawable(BitmapFactory.decodeResource(
                getResources(), R.drawable.ic_titlebar));
        actionBar.setBackgroundDrawable(background);

        initializeComponent();
    }

    /**
     * Initialise All Component
     */
    private void initializeComponent() {

        mColorPickerView = findViewById(R.id.colorpickerview__color_picker_view);
        ColorPanelView mOldColorPanelView = findViewById(R.id.colorpickerview__color_panel_old);
        mNewColorPanelView = findViewById(R.id.colorpickerview__color_panel_new);
        txtviewPreviewColor = findViewById(R.id.txtviewPreviewColor);

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);

        // Holds the last confirmed color. The default is opaque black.
        int color = pref.getInt("color_3", Color.BLACK);

        // The listener is attached before the initial color is set; after that, every change keeps
        // the new panel and the preview text in step with the picker.
        mColorPickerView
                .setOnColorChangedListener(new ColorPickerView.OnColorChangedListener() {

                    /**
                     * For handle color change
                     */
                    @Override
                    public void onColorChanged(int newColor) {
                        // Reads the color back from the picker instead of using newColor, so the
                        // panel and the preview get the same value.
                        mNewColorPanelView.setColor(mColorPickerView.getColor());
                        txtviewPreviewColor.setTextColor(mColorPickerView.getColor());

                    }
                });

        mColorPickerView.setColor(color, true);
        // The old panel keeps showing the color in place on entry, for comparison with the new
        // one.
        mOldColorPanelView.setColor(color);
    }

    /**
     * Click Event on Done button for handle setting color
     *
     * @param view
     */
    public void onClickedOKColorSelection(View view) {

        SharedPreferences.Editor ed = PreferenceManager
                .getDefaultSharedPreferences(FontColorPicker.this).edit();
        // Saved before returning, so the next time this picker opens it starts from this color.
        ed.putInt("color_3", mColorPickerView.getColor());
        ed.apply();
        // Reuses the launching intent as the result and adds the color extra that DesignMessage
        // reads.
        Intent returnIntentWithColor = getIntent();
        returnIntentWithColor.putExtra("choosen_color", mColorPickerView.getColor());
        setResult(RESULT_OK,
                returnIntentWithColor);
        finish();

    }

    /**
     * Click Event on Cancel button.Cancel The Color Selction Activity
     *
     * @param view
     */
    public void onClickedCancelColorSelection(View view) {
        Intent returnIntentWithColor = new Intent();
        // DesignMessage ignores RESULT_CANCELED, so the text color stays as it was.
        setResult(RESULT_CANCELED,
                returnIntentWithColor);
        finish();
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * android.support.v4.app.FragmentActivity#onOptionsItemSelected(android.view.MenuItem
     * )
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Up just finishes; with no result set, the caller receives RESULT_CANCELED.
            case android.R.id.home:
                finish();
                break;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
