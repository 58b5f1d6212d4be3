/*
 * Integer codes shared across the app that name screens for navigation and tag which dialog a
 * callback answers.
 */
package com.zaldavik.happybirthdayapp.Constants;

public interface FragmentConstants {

    int HOME_DASHBOARD_FRAGMENT=1;
    int QUOTES_LISTING_FRAGMENT=2;
    int DESIGN_QUOTES_FRAGMENT=3;
    int HBD_PICTURES_FRAGMENT=4;
    int SAVED_ITEM_FRAGMENT=5;
    int SETTING_FRAGMENT=6;
    int ABOUTAPP_FRAGMENT=7;
    int REQ_DIALOG_FONT_STYLE=8;
    int REQ_DIALOG_THEME=9;
    int REQ_FONT_COLOR_DIALOG=10;
    int REQ_DELETE_PIC=11;
    int NAME_ON_CAKE=12;
}
