/*
 * Robolectric tests that start DesignMessage, NameIsOn, FontColorPicker and OtherApps directly
 * from intents and drive their controls. The static helpers start, bar, pickInLatestList and
 * chooseColour clear the FileProvider cache before building an activity, find the action bar's
 * custom view, tap list dialogs and fake FontColorPicker's result. QuotesTest and
 * MessageOnFrameTest supply the share and message-entry checks. GlobalApp.AdDisplayCounter is set
 * before each DesignMessage start because the interstitial request depends on it.
 */
package com.zaldavik.happybirthdayapp;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.github.danielnilsson9.colorpickerview.view.ColorPanelView;
import com.github.danielnilsson9.colorpickerview.view.ColorPickerView;
import com.zaldavik.happybirthdayapp.Activities.DesignMessage;
import com.zaldavik.happybirthdayapp.Activities.FontColorPicker;
import com.zaldavik.happybirthdayapp.Activities.NameIsOn;
import com.zaldavik.happybirthdayapp.Activities.OtherApps;
import com.zaldavik.happybirthdayapp.MessageClasses.GlobalApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static com.zaldavik.happybirthdayapp.HomeAndNavigationTest.idle;
import static com.zaldavik.happybirthdayapp.MessageOnFrameTest.enterMessage;
import static com.zaldavik.happybirthdayapp.QuotesTest.sharedPicture;
import static com.zaldavik.happybirthdayapp.QuotesTest.shareStarted;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The activities that Android starts by intent. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {

    /**
     * Clears FileProvider's cached folders so this test's cache folder is seen, points the intent
     * at the activity class, and runs the activity up to visible through setup. It then drains the
     * main looper so posted work has run before any check.
     */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        HomeAndNavigationTest.forgetSharedFolders();
        T activity = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
        idle();
        return activity;
    }

    /** The action bar's custom view, where the screen's controls are. */
    static View bar(AppCompatActivity activity) {
        return activity.getSupportActionBar().getCustomView();
    }

    /** Picks an item of the single-choice list dialog showing last. */
    static void pickInLatestList(int index) {
        // The latest dialog is cast to the support AlertDialog, so this helper works only for list
        // dialogs built with that class.
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // performItemClick needs a row view, so one is built from the adapter; index serves as
        // both position and id.
        list.performItemClick(list.getAdapter().getView(index, null, list), index, index);
        idle();
    }

    /** Taps the colour icon and answers FontColorPicker's request with the given result. */
    static void chooseColour(Activity activity, View bar, int resultCode, int colour) {
        bar.findViewById(R.id.imgTextColor).performClick();
        // The colour icon must start FontColorPicker for a result; the next recorded request is
        // checked and then answered.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(FontColorPicker.class.getName(), request.intent.getComponent().getClassName());
        // The colour travels under choosen_color, the key FontColorPicker returns it under. It is
        // sent even with RESULT_CANCELED, so a test can show that the screen ignores it.
        shadowOf(activity).receiveResult(request.intent, resultCode, new Intent().putExtra("choosen_color", colour));
    }

    @Test
    public void designMessageStylesAndSendsTheMessage() throws Exception {
        // With the counter at 2, one InterstitialAd log line is expected below, while the next
        // test's value 0 expects none.
        GlobalApp.AdDisplayCounter = 2;
        // Clears earlier log lines so only this start's interstitial request is counted.
        ShadowLog.clear();
        DesignMessage screen = start(DesignMessage.class, new Intent().putExtra("message", "Happy Birthday, Sam"));
        View bar = bar(screen);
        TextView message = screen.findViewById(R.id.txtViewHappyBdayMsg);
        assertEquals("Happy Birthday, Sam", message.getText().toString());
        assertNotNull(bar.findViewById(R.id.imgSend));
        assertEquals(View.GONE, screen.findViewById(R.id.banner).getVisibility());
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());

        ((CheckBox) bar.findViewById(R.id.chkBoldText)).setChecked(true);
        ((CheckBox) bar.findViewById(R.id.chkItalicText)).setChecked(true);
        assertEquals(Typeface.BOLD_ITALIC, message.getTypeface().getStyle());

        SeekBar size = screen.findViewById(R.id.sb_font);
        bar.findViewById(R.id.imgTextSize).performClick();
        assertEquals(View.VISIBLE, size.getVisibility());
        // Progress 4 is expected to give a 22 sp text size, compared in pixels through the
        // screen's display metrics.
        size.setProgress(4);
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22, screen.getResources().getDisplayMetrics()),
                message.getTextSize(), 0.01f);
        // Any tap on the picture area is expected to hide the size bar.
        screen.findViewById(R.id.rLayoutHBDPicture).performClick();
        assertEquals(View.GONE, size.getVisibility());

        bar.findViewById(R.id.imgTextStyle).performClick();
        android.app.AlertDialog styles = ShadowAlertDialog.getLatestAlertDialog();
        // The style dialog lists 11 fonts. Picking item 2 must load fonts/font2.ttf and keep bold
        // italic, so a font change does not reset the style.
        assertEquals(11, styles.getListView().getAdapter().getCount());
        shadowOf(styles).clickOnItem(2);
        assertEquals("fonts/font2.ttf", shadowOf(message.getTypeface()).getFontDescription().getFamilyName());
        assertEquals(Typeface.BOLD_ITALIC, message.getTypeface().getStyle());

        bar.findViewById(R.id.imgTheme).performClick();
        // 27 themes are offered; the last one, index 26, must set theme32 as the picture
        // background, so list index and drawable number differ.
        assertEquals(27, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCount());
        pickInLatestList(26);
        assertEquals(R.drawable.theme32,
                shadowOf(screen.findViewById(R.id.rLayoutHBDPicture).getBackground()).getCreatedFromResId());

        // An OK result recolours the text; the cancelled result after it carries a different
        // colour that must leave the text unchanged.
        chooseColour(screen, bar, Activity.RESULT_OK, 0xFFE91E63);
        assertEquals(0xFFE91E63, message.getCurrentTextColor());
        chooseColour(screen, bar, Activity.RESULT_CANCELED, 0xFF00FF00);
        assertEquals(0xFFE91E63, message.getCurrentTextColor());

        bar.findViewById(R.id.imgSend).performClick();
        sharedPicture(screen);
    }

    @Test
    public void designMessageAsksForNoInterstitialOffTheThirdOpening() {
        // Counter 0 means no InterstitialAd log line is expected, unlike the value 2 in the test
        // above.
        GlobalApp.AdDisplayCounter = 0;
        ShadowLog.clear();
        start(DesignMessage.class, new Intent().putExtra("message", "Hi"));
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
    }

    @Test
    public void nameIsOnPutsAStyledMessageOnAFrameAndSendsIt() throws Exception {
        NameIsOn screen = start(NameIsOn.class, new Intent());
        View bar = bar(screen);
        TextView message = screen.findViewById(R.id.txtViewWishMsg);

        // Sending before any message is entered must show a toast asking for one and start no
        // share.
        bar.findViewById(R.id.imgSend).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Please write your Happy Birthday greeting"));
        assertFalse(shareStarted(screen));

        // The popup wording follows the text: Add with an empty field at first, and Change with
        // the current text once a message is set. Clearing the message restores the placeholder,
        // so the second Add shows an empty field again.
        enterMessage(message, "Add Message", "Add your Message Here:", "", "Many happy returns");
        enterMessage(message, "Change Message", "Edit your Message Here:", "Many happy returns", "");
        assertEquals(screen.getString(R.string.add_msg_text), message.getText().toString());
        enterMessage(message, "Add Message", "Add your Message Here:", "", "Many happy returns");

        bar.findViewById(R.id.imgTheme).performClick();
        // This screen offers 5 frames; index 1 must show frame2 and move the message's top margin
        // to 50% of the layout.
        assertEquals(5, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCount());
        pickInLatestList(1);
        assertEquals(R.drawable.frame2, shadowOf(screen.findViewById(R.id.rLayoutMain).getBackground()).getCreatedFromResId());
        assertEquals(0.5f, ((PercentRelativeLayout.LayoutParams) message.getLayoutParams())
                .getPercentLayoutInfo().topMarginPercent, 0.001f);

        ((CheckBox) bar.findViewById(R.id.chkItalicText)).setChecked(true);
        // Only italic is checked here, so the style is ITALIC rather than bold italic.
        assertEquals(Typeface.ITALIC, message.getTypeface().getStyle());
        chooseColour(screen, bar, Activity.RESULT_OK, 0xFF3F51B5);
        assertEquals(0xFF3F51B5, message.getCurrentTextColor());

        bar.findViewById(R.id.imgSend).performClick();
        sharedPicture(screen);
    }

    @Test
    public void fontColorPickerReturnsAndKeepsTheConfirmedColour() {
        FontColorPicker picker = start(FontColorPicker.class, new Intent());
        ColorPickerView field = picker.findViewById(R.id.colorpickerview__color_picker_view);
        // A fresh test has no stored colour, so both panels start black.
        assertEquals(Color.BLACK, ((ColorPanelView) picker.findViewById(R.id.colorpickerview__color_panel_old)).getColor());
        assertEquals(Color.BLACK, ((ColorPanelView) picker.findViewById(R.id.colorpickerview__color_panel_new)).getColor());

        long now = SystemClock.uptimeMillis();
        // A touch halfway across and a quarter down the field picks some non-black colour. Which
        // colour does not matter, only that the field, the new panel and the preview text agree.
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, field.getWidth() / 2f, field.getHeight() / 4f, 0));
        int picked = field.getColor();
        assertNotEquals(Color.BLACK, picked);
        assertEquals(picked, ((ColorPanelView) picker.findViewById(R.id.colorpickerview__color_panel_new)).getColor());
        assertEquals(picked, ((TextView) picker.findViewById(R.id.txtviewPreviewColor)).getCurrentTextColor());

        // OK must finish with RESULT_OK, return the colour under choosen_color and store it in the
        // default preferences under color_3.
        picker.findViewById(R.id.okButton).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(picked, shadowOf(picker).getResultIntent().getIntExtra("choosen_color", 0));
        assertEquals(picked, PreferenceManager.getDefaultSharedPreferences(picker).getInt("color_3", 0));

        // A second start shows the stored colour in the old panel, so the last confirmed colour
        // carries over.
        FontColorPicker again = start(FontColorPicker.class, new Intent());
        assertEquals(picked, ((ColorPanelView) again.findViewById(R.id.colorpickerview__color_panel_old)).getColor());
    }

    @Test
    public void fontColorPickerCancelAndUpReturnCancelled() {
        FontColorPicker picker = start(FontColorPicker.class, new Intent());
        // Cancel and Up must both finish with RESULT_CANCELED.
        picker.findViewById(R.id.cancelButton).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());

        FontColorPicker viaUp = start(FontColorPicker.class, new Intent());
        // Up arrives at onOptionsItemSelected as the android.R.id.home item id.
        viaUp.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(viaUp.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(viaUp).getResultCode());
    }

    @Test
    public void otherAppsOpensEachStorePage() {
        OtherApps screen = start(OtherApps.class, new Intent());
        assertEquals("Explore Our Other Apps", screen.getSupportActionBar().getTitle().toString());
        // Buttons and store id strings are parallel arrays: button i must open a view intent for
        // the store details page of id i.
        int[] buttons = {R.id.btnDownloadGMApp, R.id.btnDownloadLoveQuotesPaidApp, R.id.btnDownloadLoveQuoteFreeApp,
                R.id.btnDownloadDreamNightApp, R.id.btnDownloadHoliApp, R.id.btnDownloadChristmasApp, R.id.btnDownloadDiwaliApp};
        int[] ids = {R.string.goodmorning_app_store_id, R.string.lovequotes_full_app_store_id, R.string.lovequotes_app_store_id,
                R.string.dreamnight_app_store_id, R.string.holi_app_store_id, R.string.christmas_app_store_id,
                R.string.diwali_app_store_id};
        for (int i = 0; i < buttons.length; i++) {
            screen.findViewById(buttons[i]).performClick();
            Intent opened = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals("market://details?id=" + screen.getString(ids[i]), opened.getDataString());
        }
    }

    @Test
    public void otherAppsFallsBackToTheWebPageWithoutAStoreApp() {
        OtherApps screen = start(OtherApps.class, new Intent());
        String web = "https://play.google.com/store/apps/details?id=" + screen.getString(R.string.holi_app_store_id);
        // A resolver entry is registered only for the web page intent, and checkActivities makes a
        // start fail when nothing resolves its intent. The store intent therefore cannot start,
        // and the screen must fall back to the web address.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(screen.getApplication()).checkActivities(true);

        screen.findViewById(R.id.btnDownloadHoliApp).performClick();

        assertEquals(web, shadowOf(screen).getNextStartedActivity().getDataString());
    }
}
