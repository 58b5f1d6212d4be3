/*
 * Lets the user restyle one birthday message and export it as an image. The message sits in a
 * draggable text view over a background layout, and a slide-out drawer offers size, bold/italic,
 * font, color, theme, save and share actions. View setup runs as a chain started in onCreateView,
 * each init method calling the next, and ends with drag-and-drop and a full-screen ad. Dialog
 * choices come back through getDialogUtilsCallback, while the current typeface and the bold and
 * italic flags are shared state that fontDesignOnTextQuote combines on every change.
 */
package com.zaldavik.happybirthdayapp.Fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.zaldavik.happybirthdayapp.Activities.MainActivity;
import com.zaldavik.happybirthdayapp.Constants.FragmentConstants;
import com.zaldavik.happybirthdayapp.MessageClasses.GlobalApp;
import com.zaldavik.happybirthdayapp.MessageClasses.Themes;
import com.zaldavik.happybirthdayapp.R;
import com.zaldavik.happybirthdayapp.Utils.DialogUtils;
import com.zaldavik.happybirthdayapp.Utils.LogUtils;
import com.zaldavik.happybirthdayapp.Utils.ShareUtils;
import com.zaldavik.happybirthdayapp.Utils.StartAppAdUtils;
import com.zaldavik.happybirthdayapp.Utils.StorageHelperUtils;

import java.util.HashMap;

/**
 * Fragment for design the quote with different themes, text color, font size etc...
 */

public class QuoteDesignFragment extends BaseFragment implements DialogUtils.DialogListener {

    // Initializing required objects
    MainActivity homeActivity;
    /**
     * The message view; every control here styles it, and it is also the view moved by
     * drag-and-drop.
     */
    TextView txtviewGMMsg;

    /**
     * Read only once, in initializeSideMenu, so setHbdMsg must be called before the view is
     * created; later calls do not change the shown text.
     */
    String hbdMsg = "" ;

    // Initializing required controls
    CheckBox chkBold, chkItalic;

    // Initializing layout
    LinearLayout lLayoutMenuTextSize, lLayoutMenuTextStyle, lLayoutMenuTextColor, lLayoutMenuThemes, lLayoutMenuSave, lLayoutMenuShare;

    // Initializing required boolean variables
    boolean isFontBoldChecked = false, isFontItalicChecked = false;

    // Initializing required objects
    StartAppAdUtils appAdUtils ;

    // Initializing required classes
    Themes themes;
    Resources res;

    /**
     * Font family from the font dialog; bold and italic are applied on top of it in
     * fontDesignOnTextQuote rather than stored in it.
     */
    Typeface tf;
    /**
     * Layout holding the message; clicks on it hide the size bar, themes set its background, and
     * save and share capture it.
     */
    RelativeLayout rLayout;
    SeekBar sb_fontsize;
    DrawerLayout drawer_layout;
    RelativeLayout mainView;
    View parentView ;

    @SuppressWarnings("deprecation")
    DisplayMetrics metrics;

    ActionBarDrawerToggle mDrawerToggle;
    ImageView imgLeftIcon ;

    /**
     * Theme names in the key-set order of the theme map; a dialog index maps back to a name, then
     * to a drawable name.
     */
    String theme_name[];
    String fonts_path[];
    String fonts[];

    /**
     * Offset from the finger's raw screen position to the view's position, captured on touch down
     * and reused on every move.
     */
    float dX,dY;

    /**
     * Last chosen text color, handed to the color dialog as its starting value.
     */
    private int selectedColor = 0 ;
    /**
     * Indexes of the last theme and font choices, passed back to the choice dialogs as the current
     * selection.
     */
    private int selectedThemeIndex = 0 ;
    private int selectedFontIndex = 0 ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The host must be a MainActivity or this cast throws; the ad helper is created here
        // because the init chain ends in loadFullScreenAd.
        homeActivity = (MainActivity)activity ;
        appAdUtils = new StartAppAdUtils(homeActivity) ;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated before initializeSideMenu, because every init method looks up its views inside
        // parentView.
        parentView = inflater.inflate(R.layout.fragment_quote_design, container, false);

        initializeSideMenu();

        return parentView;
    }

    void initializeSideMenu(){
        txtviewGMMsg = parentView.findViewById(R.id.txtviewGMMsg);
        drawer_layout = parentView.findViewById(R.id.drawer_layout);
        mainView = parentView.findViewById(R.id.mainView);

        /**
         * When drawer is opened, move the main content along with it. This is synchronized with drawer movement.
         */
        mDrawerToggle = new ActionBarDrawerToggle(homeActivity, drawer_layout, null, R.string.app_name, R.string.app_name) {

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
                // Keeps the content beside the drawer by shifting it the drawer's visible width:
                // offset 0.5 on a 300 px drawer moves the content 150 px.
                mainView.setTranslationX(slideOffset * drawerView.getWidth());
            }
        };

        drawer_layout.setDrawerListener(mDrawerToggle);

        // Set the happy birthday message passed from quote listing screen on text view
        txtviewGMMsg.setText(getHbdMsg());

        initializeSideMenuUI();
    }

    /**
     * Find all the menu controls from the side menu layout
     */
    void initializeSideMenuUI(){
        chkBold = parentView.findViewById(R.id.chkBold);
        chkItalic = parentView.findViewById(R.id.chkItalic);

        lLayoutMenuTextSize = parentView.findViewById(R.id.lLayoutMenuTextSize);
        lLayoutMenuTextStyle = parentView.findViewById(R.id.lLayoutMenuTextStyle);
        lLayoutMenuTextColor = parentView.findViewById(R.id.lLayoutMenuTextColor);
        lLayoutMenuThemes = parentView.findViewById(R.id.lLayoutMenuThemes);
        lLayoutMenuSave = parentView.findViewById(R.id.lLayoutMenuSave);
        lLayoutMenuShare = parentView.findViewById(R.id.lLayoutMenuShare);

        // All six drawer items share one listener that switches on the clicked view's id.
        lLayoutMenuTextSize.setOnClickListener(clickEventListener);
        lLayoutMenuTextStyle.setOnClickListener(clickEventListener);
        lLayoutMenuTextColor.setOnClickListener(clickEventListener);
        lLayoutMenuThemes.setOnClickListener(clickEventListener);
        lLayoutMenuSave.setOnClickListener(clickEventListener);
        lLayoutMenuShare.setOnClickListener(clickEventListener);

        chkBold.setOnCheckedChangeListener(checkboxCheckEventListener);
        chkItalic.setOnCheckedChangeListener(checkboxCheckEventListener);

        // Initialize other UI elements not mentioned on side menu
        initializeOtherUI();
    }

    void initializeOtherUI(){

        // Initialize font size seekbar
        sb_fontsize = parentView.findViewById(R.id.sb_font);
        // Progress runs 0 to 13 and is mapped to 18 to 31 sp in seekbarChangeListener.
        sb_fontsize.setMax(13);
        sb_fontsize.setOnSeekBarChangeListener(seekbarChangeListener);

        // Default family until a font is picked in the font dialog.
        tf = Typeface.DEFAULT;
        metrics = homeActivity.getResources().getDisplayMetrics();

        /**
         * Intialize main layout which contains quote textview and set click event listener on it to hide unwanted controls (for example : seekbar)
         */
        rLayout = parentView.findViewById(R.id.rl_message);
        // Its id matches no case in the listener's switch, so a click here only hides the size
        // bar.
        rLayout.setOnClickListener(clickEventListener);

        res = getResources();

        initializeResources();
    }

    void initializeResources(){

        // Set themes to the design section
        themes = new Themes();

        // toArray with an empty array returns a new array sized to the number of keys.
        theme_name = themes.getThemes().keySet().toArray(new String[0]);

        // Font asset paths, and the font names shown on the dialog
        fonts_path = new String[]{"fonts/font1.ttf", "fonts/font2.ttf", "fonts/font3.ttf", "fonts/font4.ttf",
                "fonts/font5.ttf", "fonts/font6.ttf", "fonts/font8.ttf", "fonts/font11.ttf", "fonts/font12.ttf",
                "fonts/font13.ttf"};

        // Eleven names against ten paths: name 0 is the default typeface and name i uses
        // fonts_path[i-1], so "Style - 10" (index 10) loads fonts_path[9].
        fonts = new String[]{"Default", "Style - 1", "Style - 2", "Style - 3", "Style - 4", "Style - 5", "Style - 6", "Style - 7", "Style - 8", "Style - 9", "Style - 10"};

        showLeftSideMenuNavIcon();
    }

    /**
     * Setting the left icon on the action bar, that will show the side menu layout with different controls
     */
    void showLeftSideMenuNavIcon(){
        imgLeftIcon = homeActivity.getLeftIcon();
        // The icon belongs to the activity; routing it to the shared listener lets its case toggle
        // the drawer.
        imgLeftIcon.setOnClickListener(clickEventListener);

        // Incremented each time this fragment's view is set up.
        GlobalApp.AdDisplayCounter++;

        applyDragAndDrop();
    }

    /**
     * Opens the side menu if it is closed, otherwise closes it
     */
    void toggleSideMenu(){
        // START is the leading edge, the left side in left-to-right layouts.
        if(!drawer_layout.isDrawerOpen(GravityCompat.START)) {
            drawer_layout.openDrawer(GravityCompat.START);
        } else {
            drawer_layout.closeDrawer(GravityCompat.START);
        }
    }

    /**
     * This event listener is associated with side menu controls and perform task on click event
     */
    View.OnClickListener clickEventListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Any click other than the text-size item hides the size bar first, including clicks
            // on the message layout and the action-bar icon.
            if(v.getId() != R.id.lLayoutMenuTextSize)
                hideTextSizeSeekBar();

            switch (v.getId())
            {
                case R.id.lLayoutMenuTextSize :
                    toggleSideMenu();
                   // Shown at once with no delay, since it is a view on this screen and not a
                   // dialog.
                   sb_fontsize.setVisibility(View.VISIBLE);
                    break ;

                case R.id.lLayoutMenuTextStyle:
                    toggleSideMenu();
                    // Each dialog or export action runs 450 ms after the drawer toggles, so it
                    // starts after the drawer has moved.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            openTextStyleDialog();
                        }
                    }, 450);
                    break ;

                case R.id.lLayoutMenuTextColor:
                    toggleSideMenu();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            openColorChooserDialog();
                        }
                    }, 450);
                    break ;

                case R.id.lLayoutMenuThemes:
                    toggleSideMenu();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            openThemeDialog();
                        }
                    }, 450);
                    break ;

                case R.id.lLayoutMenuSave:
                    toggleSideMenu();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            savePicLocally();
                        }
                    }, 450);
                    break ;

                case R.id.lLayoutMenuShare:
                    toggleSideMenu();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            shareDesignedPic();
                        }
                    }, 450);

                    break ;


                // The action-bar icon only toggles the drawer.
                case R.id.imgLeftIcon:
                    toggleSideMenu();
                    break;
            }
        }
    };

    void openTextStyleDialog(){
        // The list shown is fonts, so the returned index counts the Default entry.
        DialogUtils.showChoiceList(homeActivity, QuoteDesignFragment.this, fonts, FragmentConstants.REQ_DIALOG_FONT_STYLE, selectedFontIndex);
    }

    void openThemeDialog(){
        DialogUtils.showChoiceList(homeActivity, QuoteDesignFragment.this, theme_name, FragmentConstants.REQ_DIALOG_THEME, selectedThemeIndex);
    }

    void openColorChooserDialog(){
        DialogUtils.showColorChooserDialog(homeActivity, selectedColor, QuoteDesignFragment.this, FragmentConstants.REQ_FONT_COLOR_DIALOG);
    }

    /**
     * This method help to hide text size seekbar if any other layout clicked by user
     */
    void hideTextSizeSeekBar(){
        sb_fontsize.setVisibility(View.GONE);
    }

    /**
     * Change the message style on the basis of checkbox checkbox( bold and italic)
     */
    void fontDesignOnTextQuote(){
        // The four branches cover each bold/italic pair; setTypeface with a style can synthesize
        // bold or italic when the family lacks that face.
        if(isFontBoldChecked && isFontItalicChecked)
            txtviewGMMsg.setTypeface(tf, Typeface.BOLD_ITALIC);
        else if(!isFontBoldChecked && !isFontItalicChecked)
            txtviewGMMsg.setTypeface(tf, Typeface.NORMAL);
        else if(isFontBoldChecked && !isFontItalicChecked)
            txtviewGMMsg.setTypeface(tf, Typeface.BOLD);
        else if(!isFontBoldChecked && isFontItalicChecked)
            txtviewGMMsg.setTypeface(tf, Typeface.ITALIC);
    }

    void savePicLocally(){
        // The runtime check applies only from API 23; without the grant the method requests it
        // with request code 3 and does not save on this call.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1 &&
                homeActivity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
            homeActivity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
        } else {

            try {
                // Looks up rl_message again, which yields the same layout already held in rLayout.
                rLayout = parentView.findViewById(R.id.rl_message);
                StorageHelperUtils.saveDesignedPhoto(homeActivity,rLayout);
            } catch (Exception e) {
                // A failed save is printed as a stack trace and told to the user.
                e.printStackTrace();
                Toast.makeText(homeActivity, R.string.err_save_failed, Toast.LENGTH_LONG).show();
            }
        }
    }

    void shareDesignedPic(){
        // Same check and request code as savePicLocally; sharing does not run on this call while
        // the grant is missing.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1 &&
                homeActivity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
            homeActivity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
        } else {
            rLayout = parentView.findViewById(R.id.rl_message);
            new ShareUtils(homeActivity).shareDesignedHBDPicture(rLayout);
        }
    }

    // Font size seekbar change event listener.
    SeekBar.OnSeekBarChangeListener seekbarChangeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Size is progress plus 18 sp, so progress 0 gives 18 sp and the maximum 13 gives 31
            // sp; fromUser is not checked, so programmatic changes also resize.
            txtviewGMMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, progress + 18);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    /**
     * Checkbox check event listener ( for checkbox-bold and italic). Change the font style according to that.
     */
    CompoundButton.OnCheckedChangeListener checkboxCheckEventListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switch (buttonView.getId())
            {
                case R.id.chkBold :
                    if (isChecked) {
                        isFontBoldChecked = true;
                    } else {
                        isFontBoldChecked = false;
                    }
                    // The style is rebuilt from both flags, so toggling one box keeps the other's
                    // effect.
                    fontDesignOnTextQuote();
                    break ;

                case R.id.chkItalic:
                    if(isChecked){
                        isFontItalicChecked = true;
                    }
                    else{
                        isFontItalicChecked = false;
                    }
                    fontDesignOnTextQuote();
                    break ;

            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Set in onResume so the title is restored whenever this fragment returns to the
        // foreground.
        homeActivity.setTitleOnActionBarTextview(R.string.title_quote_design);
    }

    public String getHbdMsg() {
        return hbdMsg;
    }

    public void setHbdMsg(String hbdMsg) {
        this.hbdMsg = hbdMsg;
    }

    @Override
    public void getDialogUtilsCallback(HashMap<String, Object> objectHashMap) {

        // Every callback map must hold "req_code"; the cast unboxes it, so a missing key throws.
        int reqCode = (int)objectHashMap.get("req_code") ;

        if(reqCode == FragmentConstants.REQ_DIALOG_FONT_STYLE){
            selectedFontIndex = (int)objectHashMap.get("index") ;
            // Index 0 is the Default entry, which has no asset path.
            if(selectedFontIndex == 0)
                tf = Typeface.DEFAULT;
            else{
                // Typeface must be at index - 1, because at 0 index, default fond is set
                tf = Typeface.createFromAsset(homeActivity.getAssets(), fonts_path[selectedFontIndex-1]);
            }

            // Changing tf alone does not touch the view; this reapplies it with the current bold
            // and italic flags.
            fontDesignOnTextQuote();
        }
        else if(reqCode == FragmentConstants.REQ_DIALOG_THEME){
            selectedThemeIndex = (int)objectHashMap.get("index") ;
            // The theme map yields a drawable's name; getIdentifier turns it into a resource id
            // and returns 0 when no drawable has that name.
            final int resourceId = homeActivity.getResources().getIdentifier(themes.getThemes().get(theme_name[selectedThemeIndex]), "drawable",
                    homeActivity.getPackageName());

            rLayout.setBackgroundResource(resourceId);

        }else if(reqCode == FragmentConstants.REQ_FONT_COLOR_DIALOG){
            // The dialog sends the chosen color as an int under "color_val".
            selectedColor = (int)objectHashMap.get("color_val") ;
            txtviewGMMsg.setTextColor(selectedColor);
        }
    }

    /**
     * Applying drag and drop to happy birthday message whole view
     */

    void applyDragAndDrop(){
        txtviewGMMsg.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        LogUtils.logError("Touch", "Down");
                        // Example: a view at x 100 touched at raw x 250 gives dX -150; moving the
                        // finger to raw x 300 places the view at 150, keeping the grab point under
                        // the finger.
                        dX = v.getX() - event.getRawX();
                        dY = v.getY() - event.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        LogUtils.logError("Touch", "Up");
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        LogUtils.logError("Touch", "Cancel");
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float stopX = event.getRawX() + dX ;
                        float stopY = event.getRawY() + dY ;

                        LogUtils.logError("Touch", "Move: X:" + stopX +"    Y: " + stopY);
                        int nowStopX = (int)stopX;
                        int nowStopY = (int)stopY;

                        // Moves only when both truncated positions are above 0, so the view cannot
                        // reach or pass the parent's left or top edge; such move events are
                        // ignored.
                        if (nowStopX > 0 && nowStopY > 0) {
                            // Duration 0 makes each move take effect immediately.
                            v.animate().x(event.getRawX() + dX).y(event.getRawY() + dY).setDuration(0
                            ).start();
                        }
                        break;

                    default:
                        LogUtils.logError("Touch", "DEfault");
                        break;
                }
                // Returning true for every action, down included, keeps later move events coming
                // to this listener.
                return true;
            }
        });


        // Last step of the init chain, so an ad is shown each time the view is set up.
        loadFullScreenAd();
    }

    void loadFullScreenAd(){
        appAdUtils.showFullScreenAd();
    }
}
