/*
 * Robolectric tests of MainActivity's home screen and of NavigationUtils' fragment switching,
 * checking the top fragment, the toolbar title and the back stack after each step. The static
 * helpers startHome, forgetSharedFolders, idle, title and top are shared with the other test
 * classes. Every action that commits or pops fragments is followed by idle, because that work runs
 * on the main looper and the checks would otherwise see the old screen.
 */
package com.zaldavik.happybirthdayapp;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.TextView;

import com.zaldavik.happybirthdayapp.Activities.MainActivity;
import com.zaldavik.happybirthdayapp.Fragments.HBDPicturesFragment;
import com.zaldavik.happybirthdayapp.Fragments.HomeFragment;
import com.zaldavik.happybirthdayapp.Fragments.MessageOnCakeFragment;
import com.zaldavik.happybirthdayapp.Fragments.QuotesListingFragment;
import com.zaldavik.happybirthdayapp.Fragments.SavedItemsFragment;
import com.zaldavik.happybirthdayapp.Utils.NavigationUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen and the navigation between screens. */
@RunWith(RobolectricTestRunner.class)
public class HomeAndNavigationTest {

    /**
     * Clears FileProvider's cache before building the activity, so any share in the test sees this
     * run's folders, then drains posted work.
     */
    static MainActivity startHome() {
        forgetSharedFolders();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return home;
    }

    /**
     * FileProvider keeps the folders it saw first in a static cache, and each test has new ones:
     * clears it, as a new process of the app would start.
     */
    static void forgetSharedFolders() {
        try {
            // sCache is a private static field of the support FileProvider, reached by reflection;
            // a missing field fails the test with an AssertionError instead of being skipped.
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String title(MainActivity home) {
        return ((TextView) home.findViewById(R.id.toolbar_title)).getText().toString();
    }

    static Fragment top() {
        return NavigationUtils.getInstance().getTopFragment();
    }

    @Test
    public void startShowsTitleHiddenLeftIconAndFourAnimatedTiles() {
        // Only create and start run here, so the tiles' entrance animations are still attached;
        // postCreate, resume and visible follow after that check.
        ActivityController<MainActivity> launch = Robolectric.buildActivity(MainActivity.class).create().start();
        MainActivity home = launch.get();
        int[] tiles = {R.id.lLayoutMenu1, R.id.lLayoutMenu2, R.id.lLayoutMenu3, R.id.lLayoutMenu4};
        // The entrance animations run until the first frames are drawn.
        for (int id : tiles) {
            assertNotNull(home.findViewById(id).getAnimation());
        }
        launch.postCreate(null).resume().visible();

        assertEquals(home.getString(R.string.title_homescreen), title(home));
        assertEquals(View.GONE, home.findViewById(R.id.imgLeftIcon).getVisibility());
        assertTrue(top() instanceof HomeFragment);
        for (int id : tiles) {
            assertEquals(View.VISIBLE, home.findViewById(id).getVisibility());
        }
    }

    @Test
    public void eachTileOpensItsScreenAndBackReturnsHome() {
        MainActivity home = startHome();
        int[] tiles = {R.id.lLayoutMenu1, R.id.lLayoutMenu2, R.id.lLayoutMenu3, R.id.lLayoutMenu4};
        // tiles, screens and titles are parallel arrays: tile i must open screens[i] with
        // titles[i]. Back must then restore the home fragment and title before the next tile is
        // tried.
        Class<?>[] screens = {QuotesListingFragment.class, HBDPicturesFragment.class, SavedItemsFragment.class,
                MessageOnCakeFragment.class};
        int[] titles = {R.string.title_quote_listing, R.string.title_hbd_pictures, R.string.title_saved_items,
                R.string.title_style};

        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            idle();
            assertTrue(screens[i].isInstance(top()));
            assertEquals(home.getString(titles[i]), title(home));

            // The back stack pop is also posted, so idle runs before the check.
            home.onBackPressed();
            idle();
            assertTrue(top() instanceof HomeFragment);
            assertEquals(home.getString(R.string.title_homescreen), title(home));
        }
    }

    @Test
    public void homeCodeLeavesNoScreenToGoBackTo() {
        MainActivity home = startHome();
        // Code 2 pushes a screen, then code 1 must return home and leave an empty back stack
        // instead of pushing home on top.
        NavigationUtils.getInstance().navigateToFragment(2);
        idle();
        NavigationUtils.getInstance().navigateToFragment(1);
        idle();
        assertTrue(NavigationUtils.getInstance().isHomeFragment());
        assertTrue(top() instanceof HomeFragment);
        assertEquals(0, home.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void sameScreenIsNotPushedTwiceAndUnknownCodeChangesNothing() {
        MainActivity home = startHome();
        // Asking twice for the screen already on top must leave one back stack entry. Unknown code
        // 99 must change neither the stack nor the top, which stays QuotesListingFragment, the
        // screen code 2 opens.
        NavigationUtils.getInstance().navigateToFragment(2);
        idle();
        NavigationUtils.getInstance().navigateToFragment(2);
        idle();
        assertEquals(1, home.getSupportFragmentManager().getBackStackEntryCount());

        NavigationUtils.getInstance().navigateToFragment(99);
        idle();
        assertEquals(1, home.getSupportFragmentManager().getBackStackEntryCount());
        assertTrue(top() instanceof QuotesListingFragment);
    }
}
