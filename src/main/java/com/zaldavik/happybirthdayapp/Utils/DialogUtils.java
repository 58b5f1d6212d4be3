/*
 * Builds and shows the app's dialogs: a loading spinner, zoomed views of a bundled picture or a
 * saved image file, a colour picker, and a bottom-sheet single-choice list. Results go back
 * through DialogListener as a HashMap. Its "req_code" entry echoes the caller's requestCode, so
 * one listener can tell the dialogs apart. The other key is "pic_path", "color_val" or "index",
 * depending on the dialog. The static methods create a new Dialog on every call; only the loader
 * is kept on the instance and reused.
 */
package com.zaldavik.happybirthdayapp.Utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.github.danielnilsson9.colorpickerview.view.ColorPanelView;
import com.github.danielnilsson9.colorpickerview.view.ColorPickerView;
import com.zaldavik.happybirthdayapp.R;

import java.util.HashMap;

public class DialogUtils {

    /**
     * Built on the first showLoader call and reused afterwards, so the Context passed to later
     * calls is ignored. The loader belongs to this DialogUtils object, so showLoader and
     * hideLoader must be called on the same instance.
     */
    Dialog dialogLoader = null;
    public  void showLoader(Context mContext)
    {
        if(dialogLoader ==null) {
            dialogLoader = new Dialog(mContext);
            dialogLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogLoader.setContentView(R.layout.custom_loader_dialog_layout);
            // Neither back nor an outside touch closes the loader; only hideLoader does.
            dialogLoader.setCancelable(false);
            dialogLoader.getWindow().getAttributes().windowAnimations = R.style.Anim_drop_in_out;
            dialogLoader.setCanceledOnTouchOutside(false);
            dialogLoader.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialogLoader.show();
    }

    public void hideLoader()
    {
        if (dialogLoader!=null && dialogLoader.isShowing())
        {
            // hide() keeps the dialog object, so the next showLoader shows the same dialog again
            // without rebuilding it.
            dialogLoader.hide();
        }
    }

    public static void showImageInZoomSizeMode(final Activity mContext, int animCounter, int imgResId)
    {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.hbd_picture_zoom);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The window animation follows animCounter: even values use DialogAnimation, odd multiples
        // of 3 use DialogAnimationFade, and other odd values use CustomAnimations_slide. For
        // example, 4 gives DialogAnimation, 9 gives DialogAnimationFade and 7 gives
        // CustomAnimations_slide.
        if(animCounter%2==0) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }else
            if(animCounter%3==0)
            {
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationFade;
            } else
            {
                dialog.getWindow().getAttributes().windowAnimations = R.style.CustomAnimations_slide;
            }
        final ImageView imgGMPictureInZoom = dialog.findViewById(R.id.imgGmBig);
        ImageView imgCloseDialog = dialog.findViewById(R.id.imgCloseDialog);
        ImageView imgShare = dialog.findViewById(R.id.imgShare);

        imgCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // On API 23 and above without storage write permission, this only requests it
                    // with request code 3 and leaves the dialog open. The result goes to the
                    // activity, and nothing here resumes the share, so the user has to tap share
                    // again.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1 && mContext.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                    {
                        mContext.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},3);
                    }
                    else {
                        // ShareUtils is handed the ImageView itself, not imgResId.
                        new ShareUtils(mContext).shareHBDPicture(imgGMPictureInZoom);
                        dialog.dismiss();
                    }
            }
        });

        imgGMPictureInZoom.setBackgroundResource(imgResId);
        dialog.show();
    }

    /**
     * Delete does not touch the file here. It only passes "req_code" and "pic_path" to
     * mDialogListener and closes.
     */
    public static void showSavedPicInZoom(final Activity activity, final String savedPicDirPath,
                                          int animCounter, final DialogListener mDialogListener, final int requestCode)
    {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.saved_item_pic_in_zoom);
        dialog.setCanceledOnTouchOutside(true);
        // Same animCounter rule as in showImageInZoomSizeMode.
        if(animCounter%2==0) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }else
        if(animCounter%3==0)
        {
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationFade;
        } else
        {
            dialog.getWindow().getAttributes().windowAnimations = R.style.CustomAnimations_slide;
        }
        Window window = dialog.getWindow();
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The window is made full screen with a transparent background, and FLAG_NOT_TOUCHABLE is
        // cleared so the window receives the taps for close, share and delete.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));



        final ImageView imgGMPictureInZoom = dialog.findViewById(R.id.imgGmBig);
        ImageView imgCloseDialog = dialog.findViewById(R.id.imgCloseDialog);
        final LinearLayout lLayoutShare = dialog.findViewById(R.id.lLayoutShare);
        LinearLayout lLayoutDelete = dialog.findViewById(R.id.lLayoutDelete);

        imgCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        lLayoutShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike showImageInZoomSizeMode, sharing here runs without a storage permission
                // check.
                new ShareUtils(activity).shareHBDPicture(imgGMPictureInZoom);
                dialog.dismiss();
            }
        });

        lLayoutDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mDialogListener is called without a null check, so a null listener throws when
                // Delete is tapped.
                HashMap<String,Object> hMap = new HashMap<>();
                hMap.put("req_code",requestCode);
                hMap.put("pic_path",savedPicDirPath);
                mDialogListener.getDialogUtilsCallback(hMap);
                dialog.dismiss();
            }
        });
        // BitmapFactory.decodeFile returns null when the path cannot be decoded, and the image
        // view is then left empty.
        imgGMPictureInZoom.setImageBitmap(BitmapFactory.decodeFile(savedPicDirPath));
        dialog.show();
    }

    /**
     * The picker's colour is copied to the new-colour panel and the preview text on every change.
     * OK sends the current colour as "color_val", an ARGB int, together with "req_code"; Cancel
     * sends nothing.
     */
    public static void showColorChooserDialog(final Activity activity, int selectedColor,
                                              final DialogListener mDialogListener, final int requestCode)
    {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.color_picker);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationFade;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        final ColorPickerView mColorPickerView = dialog.findViewById(R.id.colorpickerview__color_picker_view);
        final ColorPanelView mOldColorPanelView = dialog.findViewById(R.id.colorpickerview__color_panel_old);
        final ColorPanelView mNewColorPanelView = dialog.findViewById(R.id.colorpickerview__color_panel_new);
        final TextView txtviewPreviewColor = dialog.findViewById(R.id.txtviewPreviewColor);

        mColorPickerView.setOnColorChangedListener(new ColorPickerView.OnColorChangedListener() {
            @Override
            public void onColorChanged(int newColor) {
                mNewColorPanelView.setColor(mColorPickerView.getColor());
                txtviewPreviewColor.setTextColor(mColorPickerView.getColor());

            }
        });

        Button cancelButton = dialog.findViewById(R.id.cancelButton);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Button okButton = dialog.findViewById(R.id.okButton);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed here; OK then just closes the dialog.
                if(mDialogListener!=null)
                {
                    HashMap<String,Object> hMap = new HashMap<>();
                    hMap.put("req_code",requestCode);
                    hMap.put("color_val",mColorPickerView.getColor());
                    mDialogListener.getDialogUtilsCallback(hMap);
                }
                dialog.dismiss();
            }
        });

        dialog.show();
        // A selectedColor of 0 is treated as no preset, and the picker and old panel keep their
        // layout defaults. Because of this, fully transparent black cannot be preset. The true
        // flag asks the picker to report the change to its listener.
        if(selectedColor!=0) {
            mColorPickerView.setColor(selectedColor, true);
            mOldColorPanelView.setColor(selectedColor);
        }


    }

    /**
     * Shows listData as a single-choice list in a bottom sheet, with selIndex already checked.
     * Tapping a row sends its 0-based position as "index" with "req_code" and closes the dialog.
     * Cancel or back sends nothing.
     */
    public static void showChoiceList(Activity activity,
                                      final DialogListener dialogCallback,
                                      String[] listData, final int requestCode, int selIndex) {

        int height;
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The sheet is 60% of the display height, truncated to an int; for example, 1920 px gives
        // 1152 px.
        height = (int) (metrics.heightPixels * 0.6);
        final Dialog dialog = new Dialog(activity,R.style.DialogSheet);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_listview);
        dialog.setCancelable(true);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, height);
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        ListView lstviewItems = dialog.findViewById(R.id.listview);

        final ArrayAdapter<String> arrayAdapter =
                new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_single_choice, listData);
        lstviewItems.setAdapter(arrayAdapter);

        lstviewItems.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Choice mode must be set before setItemChecked, because ListView ignores checked states
        // while the mode is CHOICE_MODE_NONE.
        lstviewItems.setItemChecked(selIndex,true);

        lstviewItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                HashMap<String,Object> hmData = new HashMap<>();
                hmData.put("req_code",requestCode);
                hmData.put("index",position);
                dialogCallback.getDialogUtilsCallback(hmData);
                dialog.dismiss();
            }
        });

        TextView cancelBtn = dialog.findViewById(R.id.cancelBtn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * A single callback serves every dialog here. Implementers read data.get("req_code"), an
     * Integer, to learn which dialog answered and which other key to expect.
     */
    public interface  DialogListener
    {
        void getDialogUtilsCallback(HashMap<String,Object> data);
    }
}
