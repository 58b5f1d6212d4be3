/*
 * Hosts the home screen: it starts the StartApp SDK, creates the NavigationUtils and
 * PreferenceUtils instances, and sets up the top toolbar before navigating to the home dashboard
 * fragment. Callers then change the toolbar title through setTitleOnActionBarTextview, which also
 * decides whether the left icon is shown.
 */
package com.zaldavik.happybirthdayapp.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldavik.happybirthdayapp.Constants.FragmentConstants;
import com.zaldavik.happybirthdayapp.R;
import com.zaldavik.happybirthdayapp.Utils.NavigationUtils;
import com.zaldavik.happybirthdayapp.Utils.PreferenceUtils;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class MainActivity extends AppCompatActivity {


    /*
     Toolbar
     */
    Toolbar toolbarTop;
    ImageView imgLeftIcon;
    TextView mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK is started before the layout is inflated.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        setContentView(R.layout.activity_main);
        initActivity();
    }

    /* Initialize the instances*/
    private void initActivity() {
        // Both instances are created here, before setToolbarUI, which calls
        // NavigationUtils.getInstance().
        NavigationUtils.createInstance(this);
        PreferenceUtils.createInstance(this);
        setToolbarUI();
    }

    /* Initialize the Actionbar*/
    void setToolbarUI() {
        toolbarTop = findViewById(R.id.toolbar);
        mTitle = toolbarTop.findViewById(R.id.toolbar_title);
        mTitle.setText(getResources().getString(R.string.title_homescreen));
        imgLeftIcon = toolbarTop.findViewById(R.id.imgLeftIcon);
        // Hidden on the home screen; setTitleOnActionBarTextview shows it again for the design and
        // style titles.
        imgLeftIcon.setVisibility(View.GONE);
        NavigationUtils.getInstance().navigateToFragment(FragmentConstants.HOME_DASHBOARD_FRAGMENT);
    }

    public void setTitleOnActionBarTextview(int titleTextResId) {
        mTitle.setText(titleTextResId);
        // Only the quote-design and style titles show the left icon; any other title hides it.
        if (titleTextResId == R.string.title_quote_design || titleTextResId == R.string.title_style) {
            imgLeftIcon.setVisibility(View.VISIBLE);
        } else {
            imgLeftIcon.setVisibility(View.GONE);
        }
    }


    /**
     * Looks the icon up again from the toolbar, so setToolbarUI must have run first; it finds the
     * same view held in imgLeftIcon.
     */
    public ImageView getLeftIcon() {
        return toolbarTop.findViewById(R.id.imgLeftIcon);
    }
}
