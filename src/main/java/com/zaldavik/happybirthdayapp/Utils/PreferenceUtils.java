/*
 * Reads and writes three boolean settings in the private SharedPreferences file "HBD":
 * "header_img" (false when unset), "spk_msg" (true when unset) and "screen_bg" (false when unset).
 * createInstance must be called with an activity before getInstance, which throws otherwise. Every
 * getter and setter fetches the preferences again from the stored activity and reassigns prefs.
 * Setters use apply(), which changes the in-memory values at once and writes the file in the
 * background, so a getter called right after already sees the new value.
 */
package com.zaldavik.happybirthdayapp.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {

    public static final String SHARED_PREF_NAME = "HBD";

    Activity mainActivity;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefEdit;

    /**
     * Replaced on every createInstance call, so the last activity passed is the one kept.
     */
    private static PreferenceUtils mInstance = null;

    public static void createInstance(Activity activity)
    {
        mInstance = new PreferenceUtils(activity);
    }
    public static PreferenceUtils getInstance()
    {
        if(mInstance==null)
        {
            throw new RuntimeException("Object has not been initialize for Preference Utils");
        }
        return mInstance;
    }

    private PreferenceUtils(Activity act) {
        mainActivity = act;
        prefs = mainActivity.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        prefEdit = prefs.edit();
    }

    public boolean getPreferenceForChangeHeaderImage()
    {
        prefs = mainActivity.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return prefs.getBoolean("header_img", false);
    }

    public void setPreferenceForChangeHeaderImage(boolean status)
    {
        prefs = mainActivity.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("header_img", status);
        editor.apply();
    }

    public boolean getPreferenceForSpeakGoodMorningGreeting()
    {
        prefs = mainActivity.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        // Unlike the other two settings, an unset value here reads as true.
        return prefs.getBoolean("spk_msg", true);
    }

    public void setPreferenceForSpeakGoodMorningGreeting(boolean status)
    {
        prefs = mainActivity.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("spk_msg", status);
        editor.apply();
    }

    public boolean getPreferenceForScreenBGChange()
    {
        prefs = mainActivity.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return prefs.getBoolean("screen_bg", false);
    }

    public void setPreferenceForScreenBGChange(boolean status)
    {
        prefs = mainActivity.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("screen_bg", status);
        editor.apply();
    }



}
