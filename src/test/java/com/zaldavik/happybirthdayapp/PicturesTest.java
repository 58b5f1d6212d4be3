/*
 * Checks the birthday picture gallery behind the second home tile. zoomPicture opens the grid,
 * taps one picture and returns the zoom dialog, which each test then drives. The share checks use
 * QuotesTest's helpers to inspect the chooser the app started. Whether storage permission was
 * granted decides if sharing starts or the app asks for the permission.
 */
package com.zaldavik.happybirthdayapp;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.widget.GridView;

import com.zaldavik.happybirthdayapp.Activities.MainActivity;
import com.zaldavik.happybirthdayapp.MessageClasses.Themes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.zaldavik.happybirthdayapp.HomeAndNavigationTest.idle;
import static com.zaldavik.happybirthdayapp.HomeAndNavigationTest.startHome;
import static com.zaldavik.happybirthdayapp.HomeAndNavigationTest.title;
import static com.zaldavik.happybirthdayapp.QuotesTest.sharedPicture;
import static com.zaldavik.happybirthdayapp.QuotesTest.shareStarted;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The birthday pictures, zoomed and shared. */
@RunWith(RobolectricTestRunner.class)
public class PicturesTest {

    /**
     * Set by zoomPicture, so a test reads the activity only after calling it.
     */
    MainActivity home;

    /** Opens tile 2 and taps picture n; returns the zoom dialog. */
    Dialog zoomPicture(int n) {
        home = startHome();
        home.findViewById(R.id.lLayoutMenu2).performClick();
        idle();
        GridView grid = home.findViewById(R.id.gridviewHBDPictures);
        // There is one grid cell per entry of Themes, so a count mismatch fails here before any
        // click.
        assertEquals(new Themes().getThemes().size(), grid.getAdapter().getCount());
        // The item view comes from the adapter, and the position and id passed are both n.
        grid.performItemClick(grid.getAdapter().getView(n, null, grid), n, n);
        idle();
        // The dialog opened by the item click is the latest one Robolectric recorded.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aPictureOpensZoomedAndIsShared() throws Exception {
        Dialog zoom = zoomPicture(5);
        assertEquals(home.getString(R.string.title_hbd_pictures), title(home));
        assertEquals(View.GONE, home.getLeftIcon().getVisibility());
        assertTrue(zoom.isShowing());
        // The sixth name in Themes is theme8.
        assertEquals(R.drawable.theme8, shadowOf(zoom.findViewById(R.id.imgGmBig).getBackground()).getCreatedFromResId());

        // Granted on the application before the tap; without it the app asks for the permission
        // instead, as the next test shows.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        zoom.findViewById(R.id.imgShare).performClick();

        // Consumes the chooser the tap started; the dialog closes once sharing begins.
        sharedPicture(home);
        assertFalse(zoom.isShowing());
    }

    @Test
    public void shareWithoutPermissionAsksForItAndCloseCloses() {
        Dialog zoom = zoomPicture(0);

        zoom.findViewById(R.id.imgShare).performClick();
        assertEquals(3, shadowOf(home).getLastRequestedPermission().requestCode);
        // Nothing is started while the permission is missing, and the dialog stays open until it
        // is closed by hand.
        assertFalse(shareStarted(home));
        assertTrue(zoom.isShowing());

        zoom.findViewById(R.id.imgCloseDialog).performClick();
        assertFalse(zoom.isShowing());
    }
}
