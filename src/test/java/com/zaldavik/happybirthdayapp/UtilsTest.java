/*
 * Checks the weekday helpers and the preference flags against a started home activity. The
 * greeting and background are looked up by today's weekday, so the expected arrays are indexed the
 * same way. The preference test reads the defaults first, then sets each flag and reads it back
 * through the same PreferenceUtils instance.
 */
package com.zaldavik.happybirthdayapp;

import android.widget.RelativeLayout;

import com.zaldavik.happybirthdayapp.Activities.MainActivity;
import com.zaldavik.happybirthdayapp.Utils.DateUtils;
import com.zaldavik.happybirthdayapp.Utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The weekday helpers and the preferences. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void greetingAndBackgroundFollowTodaysWeekday() {
        // Gives the Context for the layout built below.
        MainActivity home = HomeAndNavigationTest.startHome();
        // Monday first, as DayOfWeek counts.
        String[] greetings = {"Good Morning, Have a lazy Monday.", "Good Morning, have a nice day.",
                "Good Morning dear, Have a good day.", "Good Morning, have a good Thursday.",
                "Good morning, Good Friday.", "Good Morning, Have a happy Weekend.", "Good morning, Enjoy sleeping Sunday."};
        int[] backgrounds = {R.drawable.theme12, R.drawable.theme17, R.drawable.theme20, R.drawable.theme24,
                R.drawable.theme26, R.drawable.theme8, R.drawable.theme10};
        // getValue runs 1 for Monday to 7 for Sunday, so subtracting 1 indexes the arrays; a
        // Wednesday gives index 2.
        int today = LocalDate.now().getDayOfWeek().getValue() - 1;

        assertEquals(greetings[today], DateUtils.getWeekDaysMorningMessage());
        RelativeLayout layout = new RelativeLayout(home);
        DateUtils.setBackGroundForThisDay(layout);
        // The background must be created from the resource chosen for today.
        assertEquals(backgrounds[today], shadowOf(layout.getBackground()).getCreatedFromResId());
    }

    @Test
    public void preferencesHaveTheirDefaultsAndKeepASetValue() {
        // Its result is unused; only the start-up it runs before getInstance matters.
        HomeAndNavigationTest.startHome();
        PreferenceUtils prefs = PreferenceUtils.getInstance();

        // The defaults are false for the header image, true for the spoken greeting and false for
        // the background change.
        assertFalse(prefs.getPreferenceForChangeHeaderImage());
        assertTrue(prefs.getPreferenceForSpeakGoodMorningGreeting());
        assertFalse(prefs.getPreferenceForScreenBGChange());

        prefs.setPreferenceForChangeHeaderImage(true);
        prefs.setPreferenceForSpeakGoodMorningGreeting(false);
        prefs.setPreferenceForScreenBGChange(true);
        // Each setter's value is then read back from the same instance.
        assertTrue(prefs.getPreferenceForChangeHeaderImage());
        assertFalse(prefs.getPreferenceForSpeakGoodMorningGreeting());
        assertTrue(prefs.getPreferenceForScreenBGChange());
    }
}
