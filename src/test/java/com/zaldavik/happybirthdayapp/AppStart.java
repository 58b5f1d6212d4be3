/*
 * Runs MainActivity through its full start with Robolectric, drains the main looper, and prints
 * the toolbar title and the first child's text of each of the four menu tiles. It asserts nothing
 * and only reports what the home screen shows.
 */
package com.zaldavik.happybirthdayapp;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldavik.happybirthdayapp.Activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

/**
 * Starts the app as Android starts its launcher and prints what the home screen shows. Not part
 * of the test run (its name is no test's); the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Title: " + ((TextView) home.findViewById(R.id.toolbar_title)).getText());
        int[] tiles = {R.id.lLayoutMenu1, R.id.lLayoutMenu2, R.id.lLayoutMenu3, R.id.lLayoutMenu4};
        for (int i = 0; i < tiles.length; i++) {
            LinearLayout tile = home.findViewById(tiles[i]);
            // Each tile's first child is assumed to be a TextView holding its label; any other
            // layout fails the cast.
            System.out.println("Tile " + (i + 1) + ": " + ((TextView) tile.getChildAt(0)).getText());
        }
    }
}
