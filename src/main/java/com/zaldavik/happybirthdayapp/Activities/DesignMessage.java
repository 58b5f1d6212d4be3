/*
 * Lets the user style a birthday message, taken from the launching intent's "message" extra, and
 * then share the styled picture. onCreate loads a banner ad, wires the custom action bar's
 * checkboxes and icons to this activity as their listener, and may load a full-screen ad. The bold
 * and italic flags and the chosen typeface tf are shared state, and every change to any of them
 * goes through fontDesignOnTextQuote, which combines them again. Text color comes back from
 * FontColorPicker through onActivityResult, a theme swaps the background of rLayoutHBDPicture, and
 * the send icon hands that layout to CommonUtility for sharing. Most actions first hide the size
 * seek bar.
 */
package com.zaldavik.happybirthdayapp.Activities;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.zaldavik.happybirthdayapp.CommonFunctionality.CommonUtility;
import com.zaldavik.happybirthdayapp.MessageClasses.GlobalApp;
import com.zaldavik.happybirthdayapp.MessageClasses.Themes;
import com.zaldavik.happybirthdayapp.R;

/**
 * Acts as the single check-change and click listener for the action bar controls, and tells them
 * apart by view id.
 */
public class DesignMessage extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    RelativeLayout rLayoutHBDPicture;
    TextView txtViewHappyBdayMsg;
    SeekBar seekBarTextSize;
    /**
     * Request code for the color picker; onActivityResult only acts on results that carry this
     * code.
     */
    public static final int COLOR_CHOOSE = 222;
    Themes themes;
    /**
     * Index of the last chosen theme, used to pre-select that row when the theme dialog opens
     * again; starts at 0.
     */
    private int selected_theme = 0;
    /**
     * Index of the last chosen font row, where 0 is the "Default" entry; used to pre-select that
     * row in the font dialog.
     */
    private int selected_font = 0;
    ProgressDialog dialog;
    boolean isFontBoldChecked = false;
    boolean isFontItalicChecked = false;
    /**
     * Typeface currently in use, kept apart from the bold and italic flags because
     * fontDesignOnTextQuote applies those as a style on top of it.
     */
    Typeface tf;
    Uri sharingURI;
    /**
     * Created only when loadFullScreenAd decides an ad is due; otherwise it stays null.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_design_message);
        AdView mAdView = findViewById(R.id.banner);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The banner stays hidden until the listener below reports a loaded ad, so a failed load
        // leaves no empty banner area.
        mAdView.setVisibility(View.GONE);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdView.setVisibility(View.VISIBLE);
            }
        });
        // Must run before any handler fires, since it binds the views and the Themes instance that
        // every handler uses.
        setCustomActionBarAndControlsEvent();
        // The shared counter goes up on each visit to this screen, and loadFullScreenAd reads it
        // right after; for example, a value of 3 or 6 leads to an interstitial.
        GlobalApp.AdDisplayCounter++;
        loadFullScreenAd();
    }


    public void setCustomActionBarAndControlsEvent() {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);//hide the icon
        actionBar.setDisplayShowCustomEnabled(true);//enable the custom view
        actionBar.setDisplayShowTitleEnabled(false);//hide the title

        // Inflated with a null parent; setCustomView attaches it to the support toolbar, which is
        // why getParent below yields a Toolbar.
        View customView = getLayoutInflater().inflate(R.layout.design_message_actionbar_layout, null);
        actionBar.setCustomView(customView);

        Toolbar actionBarDesignToolbar = (Toolbar) customView.getParent();
        // Removes the toolbar's default start and end insets so the custom view spans the full
        // width.
        actionBarDesignToolbar.setContentInsetsAbsolute(0, 0);
        CheckBox chkBoldText = actionBarDesignToolbar.findViewById(R.id.chkBoldText);
        CheckBox chkItalicText = actionBarDesignToolbar.findViewById(R.id.chkItalicText);
        ImageView imgTextColor = actionBarDesignToolbar.findViewById(R.id.imgTextColor);
        ImageView imgTextStyle = actionBarDesignToolbar.findViewById(R.id.imgTextStyle);
        ImageView imgTextSize = actionBarDesignToolbar.findViewById(R.id.imgTextSize);
        ImageView imgTheme = actionBarDesignToolbar.findViewById(R.id.imgTheme);
        ImageView imgSend = actionBarDesignToolbar.findViewById(R.id.imgSend);

        txtViewHappyBdayMsg = findViewById(R.id.txtViewHappyBdayMsg);
        seekBarTextSize = findViewById(R.id.sb_font);
        rLayoutHBDPicture = findViewById(R.id.rLayoutHBDPicture);
        themes = new Themes();


        chkBoldText.setOnCheckedChangeListener(this);
        chkItalicText.setOnCheckedChangeListener(this);
        imgTextColor.setOnClickListener(this);
        imgTextStyle.setOnClickListener(this);
        imgTextSize.setOnClickListener(this);
        imgTheme.setOnClickListener(this);
        imgSend.setOnClickListener(this);

        // Progress 0..13 maps to 18..31 sp in onProgressChanged; for example, progress 5 gives 23
        // sp.
        seekBarTextSize.setMax(13);
        seekBarTextSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                txtViewHappyBdayMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, progress + 18);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        checkPermission();
        // The starting typeface matches the "Default" font entry at index 0.
        tf = Typeface.DEFAULT;


        // Needs the launching intent to carry a "message" string extra.
        Bundle bundle = getIntent().getExtras();
        String msg = bundle.getString("message");
        SpannableString strMsg = new SpannableString(msg);
        txtViewHappyBdayMsg.setText(strMsg);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Any bold or italic toggle closes the size slider.
        seekBarTextSize.setVisibility(View.GONE);
        if (compoundButton.getId() == R.id.chkBoldText) {
            if (isChecked) {
                isFontBoldChecked = true;
            } else {
                isFontBoldChecked = false;
            }
            fontDesignOnTextQuote();

        } else {
            if (isChecked) {
                isFontItalicChecked = true;
            } else {
                isFontItalicChecked = false;
            }
            fontDesignOnTextQuote();
        }
    }

    /**
     * Maps the two flags to one of four Typeface styles on the current tf; for example, bold on
     * and italic off gives BOLD. The four branches cover every combination.
     */
    public void fontDesignOnTextQuote() {
        if (isFontBoldChecked && isFontItalicChecked) {
            txtViewHappyBdayMsg.setTypeface(tf, Typeface.BOLD_ITALIC);
        } else if (!isFontBoldChecked && !isFontItalicChecked) {
            txtViewHappyBdayMsg.setTypeface(tf, Typeface.NORMAL);
        } else if (isFontBoldChecked && !isFontItalicChecked) {
            txtViewHappyBdayMsg.setTypeface(tf, Typeface.BOLD);
        } else if (!isFontBoldChecked && isFontItalicChecked) {
            txtViewHappyBdayMsg.setTypeface(tf, Typeface.ITALIC);
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches by id to the toolbar icons registered in setCustomActionBarAndControlsEvent;
        // any other id does nothing.
        switch (view.getId()) {

            case R.id.imgTextColor: {
                openColorChooser();
                break;
            }

            case R.id.imgTextStyle: {
                manageTextStyle();
                break;
            }

            case R.id.imgTextSize:
                toggleSeekBar();
                break;

            case R.id.imgTheme:
                manageThemes();
                break;

            case R.id.imgSend:

                // The slider is made INVISIBLE, which keeps its layout space, before the picture
                // layout goes to CommonUtility for sharing.
                seekBarTextSize.setVisibility(View.INVISIBLE);
                CommonUtility.shareHappyBirthdayMessage(DesignMessage.this, rLayoutHBDPicture);
                break;

            default:
                break;
        }

    }

    /**
     * Shows the size slider if it is GONE or INVISIBLE, and hides it with GONE if it is visible.
     */
    public void toggleSeekBar() {


        if (seekBarTextSize.getVisibility() == View.VISIBLE)
            seekBarTextSize.setVisibility(View.GONE);
        else
            seekBarTextSize.setVisibility(View.VISIBLE);
    }

    public void manageTextStyle() {
        seekBarTextSize.setVisibility(View.GONE);

        // Asset paths for the styled fonts; entry i here backs row i + 1 of fonts, because row 0
        // is the default typeface.
        final String[] fonts_path = {
                "fonts/font1.ttf", "fonts/font2.ttf", "fonts/font3.ttf", "fonts/font4.ttf", "fonts/font5.ttf", "fonts/font6.ttf", "fonts/font8.ttf", "fonts/font11.ttf", "fonts/font12.ttf", "fonts/font13.ttf"
        };

        final String[] fonts = {
                "Default", "Style - 1", "Style - 2", "Style - 3", "Style - 4", "Style - 5", "Style - 6", "Style - 7", "Style - 8", "Style - 9", "Style - 10"
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String msg = "Please Select Font";
        SpannableString ss1 = new SpannableString(msg);
        ss1.setSpan(new ForegroundColorSpan(Color.BLACK), 0, ss1.length(), 0);
        builder.setTitle(ss1);

        builder.setCancelable(true);
        // Pre-selects the previous choice. Picking a row stores it, loads its typeface, closes the
        // dialog and applies the bold and italic flags again; for example, row 3 loads
        // fonts/font3.ttf.
        builder.setSingleChoiceItems(fonts, selected_font, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                selected_font = item;

                if (item == 0) {
                    tf = Typeface.DEFAULT;
                } else {
                    tf = Typeface.createFromAsset(getAssets(), fonts_path[item - 1]);
                }
                dialog.dismiss();

                fontDesignOnTextQuote();

            }
        });
        builder.create();
        builder.show();


    }

    public void manageThemes() {
        seekBarTextSize.setVisibility(View.GONE);
        // Theme names come from the map's key set, and the index picked in the dialog is turned
        // back into a name through this same array, so the lookup below matches what the dialog
        // showed.
        final String[] theme_name = themes.getThemes().keySet().toArray(new String[0]);

        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);

        String msg = "Please Select Theme";
        SpannableString ss1 = new SpannableString(msg);
        ss1.setSpan(new ForegroundColorSpan(Color.BLACK), 0, ss1.length(), 0);

        builder.setTitle(ss1);
        builder.setCancelable(true);
        builder.setSingleChoiceItems(theme_name, selected_theme, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                selected_theme = item;
                // The map value is a drawable resource name, resolved to an id at runtime within
                // this app's package; getIdentifier returns 0 when no such drawable exists.
                int resourceId = getResources().getIdentifier(themes.getThemes().get(theme_name[item]), "drawable", getApplicationContext().getPackageName());
                rLayoutHBDPicture.setBackgroundResource(resourceId);

                dialog.dismiss();


            }
        });
        builder.create();
        builder.show();


    }


    public void openColorChooser() {
        seekBarTextSize.setVisibility(View.GONE);
        // The picker's answer arrives in onActivityResult under COLOR_CHOOSE.
        startActivityForResult(new Intent(DesignMessage.this,
                FontColorPicker.class), COLOR_CHOOSE);

    }

    @Override
    protected void onActivityResult(int reqCode, int resCode, Intent data) {
        // Any result code other than RESULT_CANCELED applies the color, including RESULT_OK.
        if (reqCode == COLOR_CHOOSE) {
            if (resCode != RESULT_CANCELED) {
                try {
                    // Reads the "choosen_color" extra written by FontColorPicker, falling back to
                    // 0 if it is absent; a null intent throws, is caught below, and leaves the
                    // color unchanged.
                    txtViewHappyBdayMsg.setTextColor(data.getIntExtra("choosen_color",
                            0));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Only hides the size slider; the View argument is not used.
     */
    public void mainRLayoutClick(View v) {
        seekBarTextSize.setVisibility(View.GONE);
    }

    public void checkPermission() {
        // Runtime permissions apply only above API 22, so on older versions nothing is requested
        // here.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Request code 3 identifies this request in the permission result callback.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
            } else {
                Log.d("HBD", "Permission already given");
            }
        }

    }

    public void loadFullScreenAd() {
        try {
            // Only a counter value that is a multiple of three builds an ad; for example, 3 or 6
            // loads one, while 4 or 5 logs and skips.
            if (GlobalApp.AdDisplayCounter % 3 == 0) {
                mInterstitialAd = new InterstitialAd(this);
                mInterstitialAd.setAdUnitId(getString(R.string.fullscreen_ad_unit_id));

                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {

                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        super.onAdFailedToLoad(errorCode);

                    }

                    @Override
                    public void onAdLeftApplication() {
                        super.onAdLeftApplication();
                    }


                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();

                        // The ad is shown as soon as it finishes loading, so it appears over this
                        // screen without any user action.
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }

                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                    }

                    @Override
                    protected Object clone() throws CloneNotSupportedException {
                        return super.clone();
                    }
                });

                AdRequest adRequestFullScreenAd = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequestFullScreenAd);
            } else {
                Log.d("Ad", "No need to show");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
