/*
 * Lets the user lay a typed message over a chosen frame, make it bold, italic and colored, then
 * save or share the finished layout. onCreateView inflates the screen and chains
 * initializeSideMenu, initializeUI, addListenersToControls and showLeftSideMenuNavIcon, so later
 * steps use views found by earlier ones. Side menu entries close the drawer and act after a short
 * delay, either opening a dialog or running the save or share. Dialog results return through
 * getDialogUtilsCallback by request code and change the text color or the frame index, which also
 * sets the message's placement and the message popup's animation.
 */
package com.zaldavik.happybirthdayapp.Fragments;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.percent.PercentLayoutHelper;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zaldavik.happybirthdayapp.Activities.MainActivity;
import com.zaldavik.happybirthdayapp.CommonFunctionality.CommonUtility;
import com.zaldavik.happybirthdayapp.Constants.FragmentConstants;
import com.zaldavik.happybirthdayapp.MessageClasses.Frames;
import com.zaldavik.happybirthdayapp.R;
import com.zaldavik.happybirthdayapp.Utils.DialogUtils;
import com.zaldavik.happybirthdayapp.Utils.LogUtils;
import com.zaldavik.happybirthdayapp.Utils.StorageHelperUtils;

import java.util.HashMap;

public class MessageOnCakeFragment extends BaseFragment implements DialogUtils.DialogListener {

    RelativeLayout parentMainLayout;
    CheckBox chkBold, chkItalic;
    Frames frames;
    /**
     * Frame names in the order returned by the frames map's key set; the index chosen in the theme
     * dialog points into this array.
     */
    String theme_name[];
    LinearLayout lLayoutMenuTextColor, lLayoutMenuThemes, lLayoutMenuSave, lLayoutMenuShare;
    TextView txtViewWishMsg;
    PercentRelativeLayout rLayoutMain;
    MainActivity homeActivity;
    ActionBarDrawerToggle mDrawerToggle;
    DrawerLayout drawer_layout;
    ImageView imgLeftIcon;
    /**
     * Index of the current frame in theme_name, starting at the first one; it also picks the
     * message popup's animation and where the text box is placed.
     */
    int selectedFrameIs = 0;
    View parentView;
    /**
     * Empty until the user confirms a message in the popup; while it is empty the popup shows its
     * add wording instead of its edit wording.
     */
    String messageByUser = "";
    /**
     * The last color picked, handed back to the color chooser as its starting value.
     */
    private int selectedColor = 0;
    /**
     * These mirror the two checkboxes so manageBoldItalic can pick a single typeface style from
     * both.
     */
    boolean isBoldChecked = false, isItalicChecked = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialize Main Activity
        homeActivity = (MainActivity) activity;

        // Initialize Class which will provide frames logic
        frames = new Frames();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        parentView = inflater.inflate(R.layout.fragment_message_on_cake, container, false);

        // Initialize Side Menu
        initializeSideMenu();

        return parentView;
    }

    // Will perform initialization for side menu

    void initializeSideMenu() {
        // Initialize DrawerLayout object
        drawer_layout = parentView.findViewById(R.id.drawer_layout);

        // Besides refreshing the options menu on open and close, the toggle slides the main
        // content along with the drawer.
        mDrawerToggle = new ActionBarDrawerToggle(homeActivity, drawer_layout,
                null, R.string.app_name, R.string.app_name) {

            @Override
            public void onDrawerClosed(View view) {
                homeActivity.supportInvalidateOptionsMenu();
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                homeActivity.supportInvalidateOptionsMenu();
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // Shifts the content by the visible part of the drawer; with a 600 px drawer half
                // open (offset 0.5) the content moves 300 px. parentMainLayout is assigned in
                // initializeUI, which runs before any slide can happen.
                parentMainLayout.setTranslationX(slideOffset * drawerView.getWidth());
            }
        };
        // Registering side menu
        drawer_layout.setDrawerListener(mDrawerToggle);

        initializeUI();
    }

    // This will initialize all UI Components present in the fragment
    void initializeUI() {

        // Get Themes/Frame Names, the keys of the frames map
        // whose values are the frames' drawable names
        theme_name = frames.getFrames().keySet().toArray(new String[0]);

        txtViewWishMsg = parentView.findViewById(R.id.txtViewWishMsg);
        rLayoutMain = parentView.findViewById(R.id.rLayoutMain);
        parentMainLayout = parentView.findViewById(R.id.parentMainLayout);

        chkBold = parentView.findViewById(R.id.chkBold);
        chkItalic = parentView.findViewById(R.id.chkItalic);
        lLayoutMenuTextColor = parentView.findViewById(R.id.lLayoutMenuTextColor);
        lLayoutMenuThemes = parentView.findViewById(R.id.lLayoutMenuThemes);
        lLayoutMenuSave = parentView.findViewById(R.id.lLayoutMenuSave);
        lLayoutMenuShare = parentView.findViewById(R.id.lLayoutMenuShare);


        // Add listeners to controls present on layout

        addListenersToControls();

    }

    // This method bind listener to controls

    void addListenersToControls() {

        // Adding click listener to message textview

        txtViewWishMsg.setOnClickListener(clickListener);

        // Adding listener to bold and italic checkboxes

        chkBold.setOnCheckedChangeListener(checkboxListener);
        // Both boxes share one listener, which tells them apart by view id.
        chkItalic.setOnCheckedChangeListener(checkboxListener);

        // Adding listener to side menu option

        lLayoutMenuTextColor.setOnClickListener(clickListener);
        lLayoutMenuThemes.setOnClickListener(clickListener);
        lLayoutMenuSave.setOnClickListener(clickListener);
        lLayoutMenuShare.setOnClickListener(clickListener);

        showLeftSideMenuNavIcon();
    }

    // Bind the action bar's left icon so it
    // toggles the side menu

    void showLeftSideMenuNavIcon() {
        // The left icon belongs to the activity's action bar, so this screen takes over its click
        // handling while it is shown.
        imgLeftIcon = homeActivity.getLeftIcon();
        imgLeftIcon.setOnClickListener(clickListener);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Set title on action bar textview
        homeActivity.setTitleOnActionBarTextview(R.string.title_style);

    }

    // Open or close side menu

    void toggleSideMenu() {

        // Closes the drawer if it is open and opens it otherwise; the menu entries call this while
        // the drawer is open, so for them it closes.
        if (!drawer_layout.isDrawerOpen(Gravity.START)) {
            drawer_layout.openDrawer(Gravity.START);
        } else {
            drawer_layout.closeDrawer(Gravity.START);
        }

    }


    CompoundButton.OnCheckedChangeListener checkboxListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switch (buttonView.getId()) {

                case R.id.chkBold:
                    if (isChecked) {
                        isBoldChecked = true;
                    } else {
                        isBoldChecked = false;
                    }
                    // The style is re-applied on every change so the text matches both checkboxes
                    // together.
                    manageBoldItalic();
                    break;

                case R.id.chkItalic:
                    if (isChecked) {
                        isItalicChecked = true;
                    } else {
                        isItalicChecked = false;
                    }
                    manageBoldItalic();
                    break;

            }
        }
    };
    /**
     * One listener serves the message text, the action bar icon and the four side menu entries,
     * which all follow the same steps: close the drawer, wait 450 ms, then act.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.lLayoutMenuTextColor:
                    toggleSideMenu();
                    // The same 450 ms wait as the other entries lets the drawer close before the
                    // color dialog appears.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            openColorChooserDialog();
                        }
                    }, 450);
                    break;

                case R.id.lLayoutMenuThemes:

                    toggleSideMenu();
                    // Add Delay of 450ms so swipe of side menu won't jerk before opening dialog
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            openThemeChooserDialog();
                        }
                    }, 450);
                    break;

                case R.id.lLayoutMenuSave:
                    toggleSideMenu();
                    // Add Delay of 450ms so swipe of side menu won't jerk before opening dialog
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            savePicLocally();
                        }
                    }, 450);
                    break;

                case R.id.lLayoutMenuShare:
                    toggleSideMenu();
                    // Add Delay of 450ms so swipe of side menu won't jerk before opening dialog
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            shareDesignedPic();
                        }
                    }, 450);
                    break;

                case R.id.imgLeftIcon:
                    toggleSideMenu();
                    break;

                // Tapping the message itself opens the editor popup.
                case R.id.txtViewWishMsg:
                    showAddMessagePopupDialog();
                    break;
            }
        }
    };

    void openColorChooserDialog() {
        // Sends the current color as the starting choice, with REQ_FONT_COLOR_DIALOG so
        // getDialogUtilsCallback can tell the result apart.
        DialogUtils.showColorChooserDialog(homeActivity, selectedColor, this, FragmentConstants.REQ_FONT_COLOR_DIALOG);
    }

    void openThemeChooserDialog() {
        // Passes the current frame index as the preselected choice; the picked index comes back
        // under REQ_DIALOG_THEME.
        DialogUtils.showChoiceList(homeActivity, this, theme_name, FragmentConstants.REQ_DIALOG_THEME, selectedFrameIs);
    }


    public void showAddMessagePopupDialog() {
        final Dialog dialog = new Dialog(homeActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_wishing_message);
        dialog.setCanceledOnTouchOutside(true);

        // The animation depends on the frame index: even indices use DialogAnimation, odd
        // multiples of three fade, and all others slide. For example, index 0 or 4 uses
        // DialogAnimation, 3 or 9 fades, and 1 or 5 slides.
        if (selectedFrameIs % 2 == 0)
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        else if (selectedFrameIs % 3 == 0)
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationFade;
        else
            dialog.getWindow().getAttributes().windowAnimations = R.style.CustomAnimations_slide;

        Window window = dialog.getWindow();
        // A full-screen window with a transparent background, so only the layout's own content is
        // drawn over the design; clearing FLAG_NOT_TOUCHABLE keeps the window receiving touches.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ImageView imgCloseDialog = dialog.findViewById(R.id.imgCloseDialog);
        Button btnAddMsg = dialog.findViewById(R.id.btnAddMsg);
        // The button, field and prompt wording depend on whether a message was already confirmed,
        // and an earlier message is preloaded for editing.
        btnAddMsg.setText(messageByUser.equalsIgnoreCase("") ? "Add Message" : "Change Message");
        final EditText edtTextMsg = dialog.findViewById(R.id.edtTextMsg);
        edtTextMsg.setText(messageByUser.equalsIgnoreCase("") ? "" : messageByUser);

        TextView txtviewMsg = dialog.findViewById(R.id.txtviewMsg);
        txtviewMsg.setText(messageByUser.equalsIgnoreCase("") ? "Add your Message Here:" : "Edit your Message Here:");

        imgCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btnAddMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whatever was typed is stored and shown before it is checked, so a long message
                // is still applied.
                messageByUser = edtTextMsg.getText().toString();
                txtViewWishMsg.setText(messageByUser);
                dialog.dismiss();
                // An empty entry restores the placeholder text, which isMessageAddedByUser treats
                // as no message. Above 100 characters, for example 120, the text is kept and only
                // a warning toast appears.
                if (messageByUser.length() == 0) {
                    txtViewWishMsg.setText(homeActivity.getResources().getString(R.string.add_msg_text));
                } else if (messageByUser.length() > 100) {
                    Toast.makeText(homeActivity, "The message your wrote seems look too long. It might not be fit to design...", Toast.LENGTH_LONG).show();
                }

            }
        });
        dialog.show();
    }

    public void manageBoldItalic() {
        // The four branches cover every pairing of the two flags; passing null uses the default
        // typeface with the chosen style.
        if (isBoldChecked && isItalicChecked)
            txtViewWishMsg.setTypeface(null, Typeface.BOLD_ITALIC);
        else if (!isBoldChecked && !isItalicChecked)
            txtViewWishMsg.setTypeface(null, Typeface.NORMAL);
        else if (isBoldChecked && !isItalicChecked)
            txtViewWishMsg.setTypeface(null, Typeface.BOLD);
        else if (!isBoldChecked && isItalicChecked)
            txtViewWishMsg.setTypeface(null, Typeface.ITALIC);
    }

    void savePicLocally() {

        try {
            // Nothing is saved while the placeholder is still showing, and the check itself tells
            // the user why.
            if (isMessageAddedByUser("save")) {
                // Get Parent layout
                parentMainLayout = parentView.findViewById(R.id.parentMainLayout);

                // Save desinged stlye pic in local storage
                StorageHelperUtils.saveDesignedPhoto(homeActivity, parentMainLayout);
            }

        } catch (Exception e) {
            // Failures are logged and told to the user.
            e.printStackTrace();
            // Any exception from the save shows err_save_failed to the user.
            Toast.makeText(homeActivity, R.string.err_save_failed, Toast.LENGTH_LONG).show();
        }
    }

    boolean isMessageAddedByUser(String byOperation) {
        boolean isAdded = true;
        // A message counts as missing when the shown text equals the placeholder string, ignoring
        // case; the operation name only picks which error toast appears.
        if (txtViewWishMsg.getText().toString().equalsIgnoreCase(homeActivity.getResources().getString(R.string.add_msg_text))) {
            // If not added
            isAdded = false;

            String s;
            // Any value other than "share" falls back to the save error message.
            if (byOperation.equalsIgnoreCase("share"))
                s = homeActivity.getResources().getString(R.string.err_sharing_style_pic);
            else
                s = homeActivity.getResources().getString(R.string.err_save_style_pic);


            Toast.makeText(homeActivity, s, Toast.LENGTH_LONG).show();
        }

        return isAdded;

    }

    // Shares the designed pic if the user has added a message
    void shareDesignedPic() {
        try {
            if (isMessageAddedByUser("share")) {
                // Get Parent layout
                parentMainLayout = parentView.findViewById(R.id.parentMainLayout);

                // Share desinged stlye pic
                CommonUtility.shareHappyBirthdayMessage(homeActivity, parentMainLayout);
            }

        } catch (Exception e) {
            // Unlike saving, a share failure is only printed and no toast is shown.
            e.printStackTrace();
        }

    }

    public void adjustTextview() {

        LogUtils.logError("Frame No. ", "" + selectedFrameIs);

        // Frame indices start at zero, so index 0 maps to case 1; indices above 4 match no case
        // and leave the previous placement as it was.
        int frameNo = selectedFrameIs + 1;

        PercentRelativeLayout.LayoutParams params = (PercentRelativeLayout.LayoutParams) txtViewWishMsg.getLayoutParams();
        // The percent values are fractions of the parent: case 1 puts the text 20% down and 10%
        // in, at 50% of the parent's height and 60% of its width.
        PercentLayoutHelper.PercentLayoutInfo info = params.getPercentLayoutInfo();

        switch (
                frameNo
                )

        {
            case 1:
                info.topMarginPercent = 0.2f;
                info.leftMarginPercent = 0.1f;
                info.heightPercent = 0.5f;
                info.widthPercent = 0.6f;
                // Changing the percent info alone does not re-measure the view, so each case
                // requests a new layout.
                txtViewWishMsg.requestLayout();
                break;

            case 2:
                info.topMarginPercent = 0.5f;
                info.leftMarginPercent = 0.12f;
                info.heightPercent = 0.35f;
                info.widthPercent = 0.75f;
                txtViewWishMsg.requestLayout();
                break;

            case 3:
                info.topMarginPercent = 0.28f;
                info.leftMarginPercent = 0.15f;
                info.heightPercent = 0.45f;
                info.widthPercent = 0.65f;
                txtViewWishMsg.requestLayout();
                break;

            case 4:
                info.topMarginPercent = 0.18f;
                info.leftMarginPercent = 0.20f;
                info.heightPercent = 0.60f;
                info.widthPercent = 0.55f;
                txtViewWishMsg.requestLayout();
                break;

            case 5:
                info.topMarginPercent = 0.2f;
                info.leftMarginPercent = 0.15f;
                info.heightPercent = 0.45f;
                info.widthPercent = 0.7f;
                txtViewWishMsg.requestLayout();
                break;
        }
    }


    @Override
    public void getDialogUtilsCallback(HashMap<String, Object> objectHashMap) {

        // The map must hold req_code as an Integer; it decides which of the two results the
        // callback reads.
        int reqCode = (int) objectHashMap.get("req_code");

        // Check whether user selects color for font
        if (reqCode == FragmentConstants.REQ_FONT_COLOR_DIALOG) {

            selectedColor = (int) objectHashMap.get("color_val");
            txtViewWishMsg.setTextColor(selectedColor);

        }

        // Check whether user selects frame
        else if (reqCode == FragmentConstants.REQ_DIALOG_THEME) {

            // Set New Frame
            selectedFrameIs = (int) objectHashMap.get("index");

            // Get drawable name by using selected Index

            String resourceName = frames.getFrames().get(theme_name[selectedFrameIs]);

            // The frame's drawable name from the map is turned into a resource id at run time, so
            // the map must name drawables in this package.
            int resourceId = homeActivity.getResources().getIdentifier(resourceName, "drawable", homeActivity.getPackageName());

            rLayoutMain.setBackgroundResource(resourceId);

            // The message is re-placed after each frame change so it sits inside the new frame's
            // text area.
            adjustTextview();
        }
    }
}
