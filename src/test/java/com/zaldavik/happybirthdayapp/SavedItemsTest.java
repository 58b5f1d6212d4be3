/*
 * Checks the saved-pictures screen behind the third home tile: listing, zooming, sharing and
 * deleting what lies in the saved folder. The loader runs as an AsyncTask, and the Before method
 * makes its background part run at once. openSavedItems then asserts that the loader dialog is
 * shown until the main looper delivers the result and binds the grid. The folder path and share
 * checks come from QuotesTest, so files saved by the quote designer appear here as well.
 */
package com.zaldavik.happybirthdayapp;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.zaldavik.happybirthdayapp.Activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

import javax.imageio.ImageIO;

import static com.zaldavik.happybirthdayapp.HomeAndNavigationTest.idle;
import static com.zaldavik.happybirthdayapp.HomeAndNavigationTest.startHome;
import static com.zaldavik.happybirthdayapp.QuotesTest.savedFolder;
import static com.zaldavik.happybirthdayapp.QuotesTest.settle;
import static com.zaldavik.happybirthdayapp.QuotesTest.sharedPicture;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The saved items, listed, zoomed, shared and deleted. */
@RunWith(RobolectricTestRunner.class)
public class SavedItemsTest {

    /**
     * Set by each test before openSavedItems, which reads it.
     */
    MainActivity home;

    @Before
    public void runLoadingInline() {
        // The background work runs inline on the calling thread. The result still posts to the
        // main looper, which is why the loader stays visible until idle().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Opens tile 3 and checks that the loader shows until the grid is bound. */
    GridView openSavedItems() {
        home.findViewById(R.id.lLayoutMenu3).performClick();
        // Commits the fragment now so its loader dialog is already showing when the test looks.
        home.getSupportFragmentManager().executePendingTransactions();
        Dialog loader = ShadowDialog.getLatestDialog();
        assertTrue(loader.isShowing());
        idle();
        assertFalse(loader.isShowing());
        return home.findViewById(R.id.gridviewSavedPictures);
    }

    int noPictureText() {
        return home.findViewById(R.id.txtviewNoPic).getVisibility();
    }

    @Test
    public void savedPicturesAreListedZoomedSharedAndDeleted() throws Exception {
        home = startHome();
        File folder = savedFolder(home);
        folder.mkdirs();
        // Two real PNGs of different sizes, 120x80 and 90x60.
        ImageIO.write(new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB), "png", new File(folder, "a.png"));
        ImageIO.write(new BufferedImage(90, 60, BufferedImage.TYPE_INT_RGB), "png", new File(folder, "b.png"));
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        GridView grid = openSavedItems();
        assertEquals(View.GONE, noPictureText());
        assertEquals(2, grid.getAdapter().getCount());
        Bitmap thumbnail = (Bitmap) grid.getAdapter().getItem(0);
        // Thumbnails are 50x50 whatever the source size.
        assertEquals(50, thumbnail.getWidth());
        assertEquals(50, thumbnail.getHeight());

        // The files are listed before the click, and grid position 1 is expected to be files[1],
        // so the grid must keep listFiles order.
        File[] files = folder.listFiles();
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        idle();
        Dialog zoom = ShadowDialog.getLatestDialog();
        Bitmap shown = ((BitmapDrawable) ((ImageView) zoom.findViewById(R.id.imgGmBig)).getDrawable()).getBitmap();
        // The zoom shows the full picture, so its width matches the file's.
        assertEquals(ImageIO.read(files[1]).getWidth(), shown.getWidth());
        zoom.findViewById(R.id.lLayoutShare).performClick();
        sharedPicture(home);
        assertFalse(zoom.isShowing());

        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        idle();
        // Delete acts after a delay, so settle() runs the looper a second on before the file,
        // toast and grid are checked.
        ShadowDialog.getLatestDialog().findViewById(R.id.lLayoutDelete).performClick();
        settle();
        assertEquals("Selected photo has been deleted.", ShadowToast.getTextOfLatestToast());
        // Only the first file remains, and the grid shrinks to one cell with the no-picture text
        // still hidden.
        assertEquals(Arrays.asList(files[0]), Arrays.asList(folder.listFiles()));
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(View.GONE, noPictureText());

        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.lLayoutDelete).performClick();
        settle();
        assertEquals(0, folder.listFiles().length);
        // Deleting the last picture shows the no-picture text.
        assertEquals(View.VISIBLE, noPictureText());
    }

    @Test
    public void noFolderAndEmptyFolderShowTheNoPictureText() {
        home = startHome();
        openSavedItems();
        // With no folder at all the screen shows a toast as well as the text.
        assertEquals("No Saved Items found...!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, noPictureText());

        home.onBackPressed();
        idle();
        savedFolder(home).mkdirs();
        // Clears the first toast so the next check sees only what the second opening shows.
        ShadowToast.reset();
        openSavedItems();
        // An existing but empty folder shows the text without a toast.
        assertNull(ShadowToast.getLatestToast());
        assertEquals(View.VISIBLE, noPictureText());
    }

    @Test
    public void aPictureSavedInTheQuoteDesignerShowsHere() {
        QuotesTest quotes = new QuotesTest();
        // openDesigner starts its own home activity, so that instance is taken from the QuotesTest
        // object.
        View designer = quotes.openDesigner(0);
        home = quotes.home;
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        QuotesTest.tapMenu(designer, R.id.lLayoutMenuSave);
        home.onBackPressed();
        // Two presses go from the designer to the listing and then to home, where the third tile
        // can be opened.
        home.onBackPressed();
        idle();

        assertEquals(1, openSavedItems().getAdapter().getCount());
    }
}
