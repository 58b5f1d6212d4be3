/*
 * Static helper for the design screens: each call builds a new ShareUtils around the activity and
 * passes it the layout, which is rendered as currently shown.
 */
package com.zaldavik.happybirthdayapp.CommonFunctionality;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.zaldavik.happybirthdayapp.Utils.ShareUtils;

/**
 * Functions shared by the design screens.
 */
public class CommonUtility {

    /**
     * Shares the composed message layout as a picture, as ShareUtils does for the quote designer.
     */
    public static void shareHappyBirthdayMessage(Activity activity, RelativeLayout messageLayout) {
        new ShareUtils(activity).shareDesignedHBDPicture(messageLayout);
    }
}
