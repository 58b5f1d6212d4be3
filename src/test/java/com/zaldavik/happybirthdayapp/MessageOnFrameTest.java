/*
 * Robolectric tests of the message-on-frame screen, opened from home through the fourth tile.
 * openScreen stores the activity, the fragment's view and the message text view in fields that
 * each test then drives. enterMessage is static so ActivitiesTest can reuse it for NameIsOn, whose
 * popup has the same wording. tapMenu, choiceList, pick, slide, savedFolder, sharedPicture and
 * shareStarted come from QuotesTest.
 */
package com.zaldavik.happybirthdayapp;

import android.app.Dialog;
import android.graphics.Typeface;
import android.support.percent.PercentLayoutHelper;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.github.danielnilsson9.colorpickerview.view.ColorPickerView;
import com.zaldavik.happybirthdayapp.Activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.zaldavik.happybirthdayapp.HomeAndNavigationTest.idle;
import static com.zaldavik.happybirthdayapp.HomeAndNavigationTest.startHome;
import static com.zaldavik.happybirthdayapp.HomeAndNavigationTest.title;
import static com.zaldavik.happybirthdayapp.QuotesTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** A message on a frame, styled, saved and shared. */
@RunWith(RobolectricTestRunner.class)
public class MessageOnFrameTest {

    MainActivity home;
    View screen;
    TextView message;

    void openScreen() {
        home = startHome();
        home.findViewById(R.id.lLayoutMenu4).performClick();
        idle();
        // The view is read from the top fragment, so idle must have run the transaction first.
        screen = HomeAndNavigationTest.top().getView();
        message = screen.findViewById(R.id.txtViewWishMsg);
    }

    /** Taps the message, checks the popup's words and enters text; returns the popup. */
    static Dialog enterMessage(TextView message, String button, String prompt, String shown, String text) {
        // The button and prompt text tell add mode from edit mode, and the field shows the current
        // text, or stays empty while the placeholder shows.
        message.performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals(button, ((Button) popup.findViewById(R.id.btnAddMsg)).getText().toString());
        assertEquals(prompt, ((TextView) popup.findViewById(R.id.txtviewMsg)).getText().toString());
        EditText field = popup.findViewById(R.id.edtTextMsg);
        assertEquals(shown, field.getText().toString());
        field.setText(text);
        popup.findViewById(R.id.btnAddMsg).performClick();
        // Confirming must close the popup, so the next tap opens a fresh one for getLatestDialog
        // to return.
        assertFalse(popup.isShowing());
        return popup;
    }

    @Test
    public void messageOnAFrameIsStyledSavedAndShared() throws Exception {
        openScreen();
        assertEquals(home.getString(R.string.title_style), title(home));
        assertEquals(home.getString(R.string.add_msg_text), message.getText().toString());
        DrawerLayout drawer = screen.findViewById(R.id.drawer_layout);
        // The left icon toggles the drawer, and slide runs after each tap before the drawer state
        // is read.
        home.getLeftIcon().performClick();
        slide(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        home.getLeftIcon().performClick();
        slide(drawer);

        // The first entry shows Add mode with an empty field; the second shows Change mode with
        // the current text filled in, and the new text replaces it.
        enterMessage(message, "Add Message", "Add your Message Here:", "", "Happy birthday, Ann!");
        assertEquals("Happy birthday, Ann!", message.getText().toString());
        enterMessage(message, "Change Message", "Edit your Message Here:", "Happy birthday, Ann!", "Happy birthday, Tom!");
        assertEquals("Happy birthday, Tom!", message.getText().toString());

        tapMenu(screen, R.id.lLayoutMenuThemes);
        ListView frames = choiceList();
        assertEquals(5, frames.getAdapter().getCount());
        // The frame list starts checked at 0. Picking index 3 must set frame6 and place the
        // message at 18% top, 20% left, 60% height and 55% width of the layout.
        assertEquals(0, frames.getCheckedItemPosition());
        pick(frames, 3);
        assertEquals(R.drawable.frame6, shadowOf(screen.findViewById(R.id.rLayoutMain).getBackground()).getCreatedFromResId());
        PercentLayoutHelper.PercentLayoutInfo place =
                ((PercentRelativeLayout.LayoutParams) message.getLayoutParams()).getPercentLayoutInfo();
        assertEquals(0.18f, place.topMarginPercent, 0.001f);
        assertEquals(0.20f, place.leftMarginPercent, 0.001f);
        assertEquals(0.60f, place.heightPercent, 0.001f);
        assertEquals(0.55f, place.widthPercent, 0.001f);

        ((CheckBox) screen.findViewById(R.id.chkBold)).setChecked(true);
        ((CheckBox) screen.findViewById(R.id.chkItalic)).setChecked(true);
        assertEquals(Typeface.BOLD_ITALIC, message.getTypeface().getStyle());
        tapMenu(screen, R.id.lLayoutMenuTextColor);
        Dialog colours = ShadowDialog.getLatestDialog();
        ((ColorPickerView) colours.findViewById(R.id.colorpickerview__color_picker_view)).setColor(0xFF4CAF50, true);
        colours.findViewById(R.id.okButton).performClick();
        assertEquals(0xFF4CAF50, message.getCurrentTextColor());

        tapMenu(screen, R.id.lLayoutMenuSave);
        // Saving must write exactly one file into the saved folder.
        assertEquals(1, savedFolder(home).listFiles().length);
        tapMenu(screen, R.id.lLayoutMenuShare);
        sharedPicture(home);
    }

    @Test
    public void withoutAMessageSaveAndShareRefuse() {
        openScreen();

        // With only the placeholder showing, save must toast err_save_style_pic and not even
        // create the folder.
        tapMenu(screen, R.id.lLayoutMenuSave);
        assertEquals(home.getString(R.string.err_save_style_pic), ShadowToast.getTextOfLatestToast());
        assertFalse(savedFolder(home).exists());

        tapMenu(screen, R.id.lLayoutMenuShare);
        assertEquals(home.getString(R.string.err_sharing_style_pic), ShadowToast.getTextOfLatestToast());
        assertFalse(shareStarted(home));
    }

    @Test
    public void emptyEntryRestoresThePlaceholderAndALongOneWarns() {
        openScreen();
        enterMessage(message, "Add Message", "Add your Message Here:", "", "Hi");

        // Clearing the text restores the placeholder, so the next popup is in Add mode with an
        // empty field.
        enterMessage(message, "Change Message", "Edit your Message Here:", "Hi", "");
        assertEquals(home.getString(R.string.add_msg_text), message.getText().toString());

        // The string is 101 'a' characters built from a char array of that size; it is still shown
        // in full, and the latest toast must mention too long.
        String tooLong = new String(new char[101]).replace('\0', 'a');
        enterMessage(message, "Add Message", "Add your Message Here:", "", tooLong);
        assertEquals(tooLong, message.getText().toString());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("too long"));
    }
}
