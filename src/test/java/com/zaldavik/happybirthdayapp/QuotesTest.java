/*
 * Drives the quotes list behind the first home tile and the designer it opens for a chosen quote.
 * openDesigner starts the home activity and keeps it in the home field. The static helpers take
 * the activity or view as an argument, so PicturesTest and SavedItemsTest reuse them. Designer
 * menu actions run after a delay, and the drawer slides without drawn frames, so tapMenu and slide
 * push the main looper forward before anything is checked. Save and Share write or offer a picture
 * only after storage permission is granted.
 */
package com.zaldavik.happybirthdayapp;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.DrawerLayout;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.github.danielnilsson9.colorpickerview.view.ColorPickerView;
import com.zaldavik.happybirthdayapp.Activities.MainActivity;
import com.zaldavik.happybirthdayapp.Fragments.QuoteDesignFragment;
import com.zaldavik.happybirthdayapp.Fragments.QuotesListingFragment;
import com.zaldavik.happybirthdayapp.MessageClasses.GlobalApp;
import com.zaldavik.happybirthdayapp.MessageClasses.HappyBirthdayMessages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.time.Duration;

import static com.zaldavik.happybirthdayapp.HomeAndNavigationTest.idle;
import static com.zaldavik.happybirthdayapp.HomeAndNavigationTest.startHome;
import static com.zaldavik.happybirthdayapp.HomeAndNavigationTest.title;
import static com.zaldavik.happybirthdayapp.HomeAndNavigationTest.top;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The quotes list, the quote designer, and its Save and Share. */
@RunWith(RobolectricTestRunner.class)
public class QuotesTest {

    /**
     * Built once for the class and compared against both the list rows and the designer's text.
     */
    static final String[] MESSAGES = new HappyBirthdayMessages().getMessages();

    /**
     * Set by openDesigner; every test calls that first.
     */
    MainActivity home;

    /** Opens tile 1, then the quote at row. */
    View openDesigner(int row) {
        home = startHome();
        home.findViewById(R.id.lLayoutMenu1).performClick();
        idle();
        ListView list = home.findViewById(R.id.list_message);
        // Builds the row's view from the adapter and clicks it with position and id both equal to
        // row, e.g. 4 for the fifth quote.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        idle();
        // After the click, top() gives the designer fragment, so its root view is returned for
        // findViewById lookups.
        return top().getView();
    }

    /** Runs the main looper on for a second: drawer slides and delayed menu actions are done. */
    static void settle() {
        // Runs every main-looper task due within the next second, including ones posted with a
        // delay, and moves the clock on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Lets the drawer's slide run to its end; Robolectric draws no frames to step it. */
    static void slide(DrawerLayout drawer) {
        settle();
        // Steps the drawer's scroller to its end once time has advanced; idle() then runs what
        // that step posted.
        drawer.computeScroll();
        idle();
    }

    /** Taps a side menu item and waits out the delay before its action. */
    static void tapMenu(View designer, int id) {
        designer.findViewById(id).performClick();
        settle();
    }

    /** Whether a share chooser was started since the last look. */
    static boolean shareStarted(Activity activity) {
        // Each call to getNextStartedActivity removes one intent from the queue, so started
        // activities seen here are gone for later checks; the loop stops at the first chooser.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_CHOOSER.equals(i.getAction())) {
                return true;
            }
        }
        return false;
    }

    static ListView choiceList() {
        // The choice dialogs opened by the Themes and Text Style menu items both show their
        // options in this list.
        return ShadowDialog.getLatestDialog().findViewById(R.id.listview);
    }

    static void pick(ListView list, int index) {
        // Uses the list's laid-out child, so index counts from the first visible row and must be
        // on screen.
        list.performItemClick(list.getChildAt(index), index, index);
        idle();
    }

    static File savedFolder(MainActivity home) {
        // Save writes here and SavedItemsTest reads here, so both must agree on this path.
        return new File(Environment.getExternalStorageDirectory(), home.getString(R.string.directory_subpath));
    }

    void grantStorage() {
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Checks the share chooser the app started and that the offered picture can be read. */
    static void sharedPicture(Activity activity) throws Exception {
        // Expects the chooser to be the next unread started activity, so nothing may drain the
        // queue first.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // read() gives -1 on an empty stream, so this proves the content URI resolves to at least
        // one byte.
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            assertTrue(in.read() >= 0);
        }
    }

    @Test
    public void listShowsEveryQuoteAndARowOpensTheDesignerWithIt() {
        View designer = openDesigner(4);

        assertTrue(top() instanceof QuoteDesignFragment);
        // The designer shows the quote from the clicked row, here the fifth message.
        assertEquals(MESSAGES[4], ((TextView) designer.findViewById(R.id.txtviewGMMsg)).getText().toString());
        assertEquals(home.getString(R.string.title_quote_design), title(home));

        // Back pops the designer and returns to the listing, whose title and rows are checked
        // next.
        home.onBackPressed();
        idle();
        assertTrue(top() instanceof QuotesListingFragment);
        assertEquals(home.getString(R.string.title_quote_listing), title(home));
        ListView list = home.findViewById(R.id.list_message);
        assertEquals(MESSAGES.length, list.getAdapter().getCount());
        for (int i = 0; i < MESSAGES.length; i++) {
            // Each row is built fresh from the adapter, so every quote is checked, not only the
            // ones on screen.
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(MESSAGES[i], ((TextView) row.findViewById(R.id.txtMSG)).getText().toString());
        }
    }

    @Test
    public void designerStylesTheQuote() {
        View designer = openDesigner(0);
        TextView message = designer.findViewById(R.id.txtviewGMMsg);
        DrawerLayout drawer = designer.findViewById(R.id.drawer_layout);

        View leftIcon = home.getLeftIcon();
        assertEquals(View.VISIBLE, leftIcon.getVisibility());
        // The same icon toggles the drawer; slide() runs each animation to its end before the
        // state is read.
        leftIcon.performClick();
        slide(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        leftIcon.performClick();
        slide(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));

        tapMenu(designer, R.id.lLayoutMenuTextSize);
        SeekBar size = designer.findViewById(R.id.sb_font);
        assertEquals(View.VISIBLE, size.getVisibility());
        size.setProgress(13);
        // The expected size is 31 sp converted to pixels with the display metrics, compared within
        // 0.01.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 31, home.getResources().getDisplayMetrics()),
                message.getTextSize(), 0.01f);

        ((CheckBox) designer.findViewById(R.id.chkBold)).setChecked(true);
        // Both checkboxes feed one typeface style: bold plus italic gives BOLD_ITALIC, and
        // clearing bold leaves ITALIC.
        assertEquals(Typeface.BOLD, message.getTypeface().getStyle());
        ((CheckBox) designer.findViewById(R.id.chkItalic)).setChecked(true);
        assertEquals(Typeface.BOLD_ITALIC, message.getTypeface().getStyle());
        ((CheckBox) designer.findViewById(R.id.chkBold)).setChecked(false);
        assertEquals(Typeface.ITALIC, message.getTypeface().getStyle());

        tapMenu(designer, R.id.lLayoutMenuThemes);
        // Opening another menu item hides the size bar again.
        assertEquals(View.GONE, size.getVisibility());
        ListView themes = choiceList();
        assertEquals(27, themes.getAdapter().getCount());
        // The fourth row applies theme5 as the message background.
        pick(themes, 3);
        assertEquals(R.drawable.theme5,
                shadowOf(designer.findViewById(R.id.rl_message).getBackground()).getCreatedFromResId());

        tapMenu(designer, R.id.lLayoutMenuTextColor);
        Dialog colours = ShadowDialog.getLatestDialog();
        ColorPickerView picker = colours.findViewById(R.id.colorpickerview__color_picker_view);
        long now = SystemClock.uptimeMillis();
        // The touch is a third of the way across and halfway down. By the picker stub's colorAt,
        // fy is then 0.5 or a little over, so saturation is 1 and value is near 1, at a hue of
        // about 120. Even a zero-size view gives white at (0,0), so the result is never black.
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, picker.getWidth() / 3f,
                picker.getHeight() / 2f, 0));
        assertNotEquals(Color.BLACK, picker.getColor());
        // OK copies the picker's current colour onto the message.
        colours.findViewById(R.id.okButton).performClick();
        assertEquals(picker.getColor(), message.getCurrentTextColor());
    }

    @Test
    public void textStyleDefaultAndAssetFontsAndCancelledColour() {
        View designer = openDesigner(0);
        TextView message = designer.findViewById(R.id.txtviewGMMsg);

        tapMenu(designer, R.id.lLayoutMenuTextStyle);
        ListView styles = choiceList();
        // The style list has eleven rows, and the default row 0 is checked before any choice.
        assertEquals(11, styles.getAdapter().getCount());
        assertEquals("Style - 3", styles.getAdapter().getItem(3));
        assertEquals(0, styles.getCheckedItemPosition());
        pick(styles, 3);
        // Row 3 loads the asset font fonts/font3.ttf.
        assertEquals("fonts/font3.ttf", shadowOf(message.getTypeface()).getFontDescription().getFamilyName());

        tapMenu(designer, R.id.lLayoutMenuTextStyle);
        styles = choiceList();
        // Reopening the dialog marks the last choice, and row 0 goes back to a font other than
        // that asset.
        assertEquals(3, styles.getCheckedItemPosition());
        pick(styles, 0);
        assertNotEquals("fonts/font3.ttf", shadowOf(message.getTypeface()).getFontDescription().getFamilyName());

        int before = message.getCurrentTextColor();
        tapMenu(designer, R.id.lLayoutMenuTextColor);
        Dialog colours = ShadowDialog.getLatestDialog();
        ((ColorPickerView) colours.findViewById(R.id.colorpickerview__color_picker_view)).setColor(0xFFFF0000, true);
        colours.findViewById(R.id.cancelButton).performClick();
        assertEquals(before, message.getCurrentTextColor());
    }

    @Test
    public void messageCanBeDraggedAndEveryThirdOpeningAsksForAnAd() {
        // Starts the counter at 1. Opening the designer takes it to 2 with no ad, and the next
        // opening takes it to 3 and asks for one ad.
        GlobalApp.AdDisplayCounter = 1;
        // Clears earlier logs so only this test's StartAppAd lines are counted; that stub's showAd
        // logs one line per request.
        ShadowLog.clear();
        View designer = openDesigner(0);
        assertEquals(2, GlobalApp.AdDisplayCounter);
        assertTrue(ShadowLog.getLogsForTag("StartAppAd").isEmpty());

        TextView message = designer.findViewById(R.id.txtviewGMMsg);
        float x = message.getX(), y = message.getY();
        long now = SystemClock.uptimeMillis();
        message.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // Moving the finger from (100,100) to (130,150) must move the message by 30 across and 50
        // down.
        message.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 130, 150, 0));
        idle();
        assertEquals(x + 30, message.getX(), 0.5f);
        assertEquals(y + 50, message.getY(), 0.5f);

        home.onBackPressed();
        idle();
        ListView list = home.findViewById(R.id.list_message);
        // The listing is back after the press, so the second quote is opened straight from it.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        idle();
        assertEquals(3, GlobalApp.AdDisplayCounter);
        assertEquals(1, ShadowLog.getLogsForTag("StartAppAd").size());
    }

    @Test
    public void saveWritesThePictureIntoTheSavedItemsFolder() {
        View designer = openDesigner(2);
        grantStorage();

        tapMenu(designer, R.id.lLayoutMenuSave);

        File[] saved = savedFolder(home).listFiles();
        // Exactly one non-empty file is expected in the folder after one save.
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
        // The toast reports the folder's full path.
        assertTrue(ShadowToast.getTextOfLatestToast().contains(savedFolder(home).getAbsolutePath()));
    }

    @Test
    public void saveAndShareWithoutPermissionAskForItAndDoNothing() {
        View designer = openDesigner(2);

        tapMenu(designer, R.id.lLayoutMenuSave);
        // Without the permission, Save asks for it and creates no folder.
        assertEquals(3, shadowOf(home).getLastRequestedPermission().requestCode);
        assertFalse(savedFolder(home).exists());

        tapMenu(designer, R.id.lLayoutMenuShare);
        // Share likewise starts no chooser.
        assertFalse(shareStarted(home));
    }

    @Test
    public void shareOffersTheDesignedPictureToOtherApps() throws Exception {
        View designer = openDesigner(2);
        grantStorage();

        tapMenu(designer, R.id.lLayoutMenuShare);

        sharedPicture(home);
    }
}
