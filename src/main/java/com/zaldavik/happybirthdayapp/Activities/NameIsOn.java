/*
 * Lets the user compose a birthday greeting over a selectable background frame, style its text,
 * and share the composed layout. onCreate binds the views and calls setCustomActionBar, which
 * wires the toolbar widgets: the two checkboxes feed manageBoldItalic, the colour icon launches
 * FontColorPicker (answered in onActivityResult), the theme icon goes through clickListener to
 * manageThemes, and the send icon shares parentMainLayout. Tapping the message text opens
 * showAddMessagePopupDialog, which stores the text in messageByUser. selectedFrameIs is shared
 * state: manageThemes sets it, adjustTextview places the text for it, and the message dialog picks
 * its animation from it.
 */
package com.zaldavik.happybirthdayapp.Activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.percent.PercentLayoutHelper;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zaldavik.happybirthdayapp.CommonFunctionality.CommonUtility;
import com.zaldavik.happybirthdayapp.MessageClasses.Frames;
import com.zaldavik.happybirthdayapp.R;

public class NameIsOn extends AppCompatActivity {

    /**
     * Supplies the map from frame display names (dialog choices) to drawable resource names.
     */
    Frames frames;
    RelativeLayout parentMainLayout;
    PercentRelativeLayout rLayoutMain;
    TextView txtViewWishMsg;
    /**
     * Request code passed to startActivityForResult and matched in onActivityResult to recognise
     * the colour picker's answer.
     */
    public static final int COLOR_CHOOSE = 222;
    /**
     * Position of the chosen frame in the key array built by manageThemes; 0 at start, so the
     * first entry is preselected.
     */
    int selectedFrameIs = 0;
    /**
     * Empty means no message yet: sharing is refused and the dialog shows its "Add" labels instead
     * of "Change"/"Edit".
     */
    String messageByUser = "";
    /**
     * Both style flags are combined by manageBoldItalic, so each checkbox only updates its own
     * flag.
     */
    boolean isBoldChecked = false;
    boolean isItalicChecked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name_is_on);

        txtViewWishMsg = findViewById(R.id.txtViewWishMsg);
        // Routed through the shared clickListener, which opens the message dialog for this view
        // id.
        txtViewWishMsg.setOnClickListener(clickListener);

        rLayoutMain = findViewById(R.id.rLayoutMain);

        parentMainLayout = findViewById(R.id.parentMainLayout);

        frames = new Frames();
        // Must run after setContentView, because it looks up the banner AdView in the activity
        // layout.
        setCustomActionBar();
    }

    public void setCustomActionBar()
    {
        // The theme must provide a support action bar, as the result is used without a null check.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);

        View customView = getLayoutInflater().inflate(R.layout.design_nameon_actionbar_layout, null);
        actionBar.setCustomView(customView);
        // The custom view's parent is the action bar Toolbar; zeroing its content insets lets the
        // custom view span the full width.
        Toolbar actionBarDesignToolbar = (Toolbar) customView.getParent();
        actionBarDesignToolbar.setContentInsetsAbsolute(0, 0);

        CheckBox chkBoldText = actionBarDesignToolbar.findViewById(R.id.chkBoldText);
        chkBoldText.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the flag is updated here; manageBoldItalic recomputes the style from both
                // flags, so the order of toggling does not matter.
                if (isChecked)
                    isBoldChecked = true;
                else
                    isBoldChecked = false;

                manageBoldItalic();
            }
        });

        CheckBox chkItalicText = actionBarDesignToolbar.findViewById(R.id.chkItalicText);
        chkItalicText.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    isItalicChecked = true;
                else
                    isItalicChecked = false;

                manageBoldItalic();
            }
        });

        ImageView imgTextColor = actionBarDesignToolbar.findViewById(R.id.imgTextColor);
        imgTextColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen colour comes back through onActivityResult under COLOR_CHOOSE.
                startActivityForResult(new Intent(NameIsOn.this, FontColorPicker.class), COLOR_CHOOSE);
            }
        });

        ImageView imgTheme = actionBarDesignToolbar.findViewById(R.id.imgTheme);

        ImageView imgSend = actionBarDesignToolbar.findViewById(R.id.imgSend);
        imgSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the saved message, not the displayed text, so the placeholder text never
                // counts as a message.
                if(messageByUser.equalsIgnoreCase(""))
                    Toast.makeText(NameIsOn.this,"Please write your Happy Birthday greeting message before sharing the Birthday Picture...!",Toast.LENGTH_LONG).show();
                else
                {
                    // Shares the whole parent layout, so the frame background and styled text go
                    // out together.
                    CommonUtility.shareHappyBirthdayMessage(NameIsOn.this, parentMainLayout);
                }
            }
        });

        // Registered after the other listeners but through the shared clickListener, which
        // dispatches imgTheme to manageThemes.
        imgTheme.setOnClickListener(clickListener);

        final AdView mAdView = findViewById(R.id.banner);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Kept hidden until onAdLoaded makes it visible, so a failed load leaves no empty banner
        // space.
        mAdView.setVisibility(View.GONE);
        mAdView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Shows the available frames in a single-choice AlertDialog
     * and applies the selected one as background
     */
    public void manageThemes() {
        // selectedFrameIs is a position in this array, so it refers to the same frame only while
        // the map keeps the same iteration order.
        final String [] theme_name = frames.getFrames().keySet().toArray(new String[0]);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        //set title
        String msg = "Please Select";
        // change the title color
        Spannable ss1=  new SpannableString(msg);
        // The span covers the whole title string, colouring all of it black.
        ss1.setSpan(new ForegroundColorSpan(Color.BLACK), 0, ss1.length(), 0);
        builder.setTitle(ss1);
        builder.setCancelable(true);

        // Passing selectedFrameIs preselects the frame currently in use.
        builder.setSingleChoiceItems(theme_name, selectedFrameIs, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                selectedFrameIs = item;
                // The map value is a drawable name resolved at runtime; getIdentifier returns 0
                // when no drawable of that name exists in the package.
                int resourceId = getResources().getIdentifier(frames.getFrames().get(theme_name[item]), "drawable", getApplicationContext().getPackageName());
                rLayoutMain.setBackgroundResource(resourceId);
                dialog.dismiss();
                // Runs after the index update so the text is repositioned for the newly chosen
                // frame.
                adjustTextview();
            }
        });

        // The return value is not kept; builder.show() below creates and shows its own dialog.
        builder.create();
        // show alert
        builder.show();
    }

    /**
     * Maps the four bold/italic combinations to a style; the null typeface keeps the default
     * family and only changes the style.
     */
    public void manageBoldItalic(){

        if(isBoldChecked && isItalicChecked)
            txtViewWishMsg.setTypeface(null, Typeface.BOLD_ITALIC);
        else if(!isBoldChecked && !isItalicChecked)
            txtViewWishMsg.setTypeface(null, Typeface.NORMAL);
        else if(isBoldChecked && !isItalicChecked)
            txtViewWishMsg.setTypeface(null, Typeface.BOLD);
        else if(!isBoldChecked && isItalicChecked)
            txtViewWishMsg.setTypeface(null, Typeface.ITALIC);

    }

    public void showAddMessagePopupDialog(){
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_wishing_message);
        dialog.setCanceledOnTouchOutside(true);

        // Animation depends on the frame index: even indices (0, 2, 4…) use DialogAnimation, odd
        // multiples of 3 (3, 9) fade, and the rest (1, 5, 7) slide.
        if (selectedFrameIs % 2 == 0)
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        else if(selectedFrameIs % 3 == 0)
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationFade;
        else
            dialog.getWindow().getAttributes().windowAnimations = R.style.CustomAnimations_slide;

        Window window = dialog.getWindow();
        // A full-screen window with a transparent background leaves all visible drawing to the
        // dialog's own layout.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ImageView imgCloseDialog = dialog.findViewById(R.id.imgCloseDialog);
        Button btnAddMsg = dialog.findViewById(R.id.btnAddMsg);
        // Button, field and heading all switch between add and edit wording based on whether a
        // message is already saved.
        btnAddMsg.setText(messageByUser.equalsIgnoreCase("") ? "Add Message" : "Change Message");

        final EditText edtTextMsg = dialog.findViewById(R.id.edtTextMsg);
        edtTextMsg.setText(messageByUser.equalsIgnoreCase("") ? "" : messageByUser);

        TextView txtviewMsg = dialog.findViewById(R.id.txtviewMsg);
        txtviewMsg.setText(messageByUser.equalsIgnoreCase("") ? "Add your Message Here:" : "Edit your Message Here:");

        imgCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnAddMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entered text always replaces the saved message, even when empty, which
                // re-enables the placeholder and blocks sharing again.
                messageByUser = edtTextMsg.getText().toString();
                txtViewWishMsg.setText(messageByUser);
                dialog.dismiss();

                if(messageByUser.length() == 0)
                    txtViewWishMsg.setText("Click here to add your own Happy Birthday Message.");
                else if(messageByUser.length() > 100)
                    Toast.makeText(NameIsOn.this,"The message your wrote seems look too long. It might not be fit to design...",Toast.LENGTH_LONG).show();
            }
        });

        dialog.show();
    }

    /**
     * Shared by the message text and the theme icon; clicks from any other view id do nothing.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch(v.getId())
            {
                case R.id.txtViewWishMsg :
                    showAddMessagePopupDialog();
                break;

                case R.id.imgTheme:
                    manageThemes();
                break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result except RESULT_CANCELED is accepted; if the "choosen_color" extra is absent
        // the default 0 is applied, which is fully transparent.
        if(requestCode == COLOR_CHOOSE && resultCode != RESULT_CANCELED){
            try{
                txtViewWishMsg.setTextColor(data.getIntExtra("choosen_color", 0));
            }
            catch (Exception e)
            {
                // A failure such as a null data intent is only logged, leaving the current text
                // colour unchanged.
                e.printStackTrace();
            }

        }
    }

    public void adjustTextview(){
        // Cases are 1-based, so indices 0–9 map to cases 1–10; any other index leaves the layout
        // parameters unchanged. Example: selectedFrameIs 3 gives case 4, placing the text 5% from
        // the top and 10% from the left, 65% high and 80% wide.
        int frameNo = selectedFrameIs + 1;
        Log.d("Frame No. ", selectedFrameIs+"");
        PercentRelativeLayout.LayoutParams lp= (PercentRelativeLayout.LayoutParams) txtViewWishMsg.getLayoutParams();
        // The percentages are fractions of the parent; they are edited in place on this info
        // object, and requestLayout makes them take effect.
        PercentLayoutHelper.PercentLayoutInfo info = lp.getPercentLayoutInfo();
        switch(frameNo) {
           // case 1- 10(Edit top layer Margin i.e.info.topMarginPercent,info.leftMarginPercent) Left Edit with care/
            case 1:
                info.topMarginPercent = 0.20f;
                info.leftMarginPercent = 0.10f;
                info.heightPercent = 0.5f;
                info.widthPercent = 0.6f;
                txtViewWishMsg.requestLayout();
            break;
            case 2:
                info.topMarginPercent = 0.50f;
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
                info.topMarginPercent = 0.05f;
                info.leftMarginPercent = 0.10f;
                info.heightPercent = 0.65f;
                info.widthPercent = 0.80f;
                txtViewWishMsg.requestLayout();
            break;
            case 5:
                info.topMarginPercent = 0.25f;
                info.leftMarginPercent = 0.20f;
                info.heightPercent = 0.50f;
                info.widthPercent = 0.60f;
                txtViewWishMsg.requestLayout();
            break;
            case 6:
                info.topMarginPercent = 0.18f;
                info.leftMarginPercent = 0.20f;
                info.heightPercent = 0.60f;
                info.widthPercent = 0.55f;
                txtViewWishMsg.requestLayout();
            break;
            case 7:
                info.topMarginPercent = 0.32f;
                info.leftMarginPercent = 0.15f;
                info.heightPercent = 0.48f;
                info.widthPercent = 0.70f;
                txtViewWishMsg.requestLayout();
            break;
            case 8:
                info.topMarginPercent = 0.32f;
                info.leftMarginPercent = 0.2f;
                info.heightPercent = 0.48f;
                info.widthPercent = 0.60f;
                txtViewWishMsg.requestLayout();
            break;
            case 9:
                info.topMarginPercent = 0.20f;
                info.leftMarginPercent = 0.15f;
                info.heightPercent = 0.45f;
                info.widthPercent = 0.70f;
                txtViewWishMsg.requestLayout();
            break;
            case 10:
                info.topMarginPercent = 0.17f;
                info.leftMarginPercent = 0.14f;
                info.heightPercent = 0.55f;
                info.widthPercent = 0.55f;
                txtViewWishMsg.requestLayout();
            break;
        }
    }
}
