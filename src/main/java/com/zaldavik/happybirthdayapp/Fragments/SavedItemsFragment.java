/*
 * Shows the pictures stored in one external-storage folder as a grid of thumbnails and lets the
 * user delete one through a zoom dialog. Loading starts from onCreateView, which shows a loader
 * dialog and runs an AsyncTask. The task lists the folder on the UI thread, builds 50x50 bitmaps
 * in the background, then binds the grid and hides the loader. savedImages holds full paths and
 * resizedImage holds thumbnails, index-aligned; selectedIndex, the tapped position, ties a later
 * delete request back to both lists. The dialog replies through getDialogUtilsCallback, which
 * schedules the file deletion and list update.
 */
package com.zaldavik.happybirthdayapp.Fragments;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zaldavik.happybirthdayapp.Activities.MainActivity;
import com.zaldavik.happybirthdayapp.AdapterClasses.SavedPicturesAdapter;
import com.zaldavik.happybirthdayapp.Constants.FragmentConstants;
import com.zaldavik.happybirthdayapp.Custom_Lib.CustomTextView;
import com.zaldavik.happybirthdayapp.R;
import com.zaldavik.happybirthdayapp.Utils.DialogUtils;
import com.zaldavik.happybirthdayapp.Utils.ImageUtils;
import com.zaldavik.happybirthdayapp.Utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements DialogUtils.DialogListener so the zoom dialog can call back into
 * getDialogUtilsCallback with a request code and the picture path.
 */
public class SavedItemsFragment extends BaseFragment implements DialogUtils.DialogListener {
    MainActivity homeActivity;
    View parentView;
    DialogUtils dialogUtils;
    RelativeLayout rLayoutMain;
    GridView gridviewSavedPictures;
    CustomTextView txtviewNoPic;

    /**
     * Both lists must keep the same order and length, because a grid position is used as an index
     * into each of them.
     */
    List<String> savedImages;
    List<Bitmap> resizedImage;
    SavedPicturesAdapter savedPicturesAdapter;
    int occurrence = 0;
    /**
     * Set on every grid tap and read later by doDeleteOperation, so it must still point at the
     * picture shown in the dialog when the delete runs.
     */
    int selectedIndex = 0;

    /**
     * @param savedInstanceState If the fragment is being re-created from
     *                           a previous saved state, this is the state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Casts the inherited activity reference; a host that is not a MainActivity throws
        // ClassCastException here.
        homeActivity = (MainActivity) activity;
        dialogUtils = new DialogUtils();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_saved_items, container, false);
        // The loader stays up until bindGridView reaches hideLoader at the end of the async load.
        dialogUtils.showLoader(homeActivity);
        initializeUI();
        return parentView;
    }

    void initializeUI() {
        rLayoutMain = parentView.findViewById(R.id.rLayoutMain);
        gridviewSavedPictures = parentView.findViewById(R.id.gridviewSavedPictures);
        txtviewNoPic = parentView.findViewById(R.id.txtviewNoPic);

        syncStoredImages();
    }

    void syncStoredImages() {
        // Each call starts a new task that rebuilds both lists from the folder's contents.
        new GetAllSavedImages().execute();
    }

    void getAllSavedImages() {
        try {
            savedImages = new ArrayList<String>();
            String dirSubPath = homeActivity.getResources().getString(R.string.directory_subpath);
            // The folder is the directory_subpath string resource resolved under the external
            // storage root.
            File dir = new File(Environment.getExternalStorageDirectory() + File.separator + dirSubPath);

            // A missing folder leaves savedImages empty, so bindGridView later shows the
            // empty-state text.
            if (!dir.exists())
                Toast.makeText(homeActivity, "No Saved Items found...!", Toast.LENGTH_SHORT).show();
            else {
                File file[] = dir.listFiles();
                LogUtils.logError("Total Images: ", "" + file.length);

                // An existing but empty folder shows the empty-state text at once, before any
                // bitmaps are built.
                if (file.length == 0)
                    txtviewNoPic.setVisibility(View.VISIBLE);
                else {
                    txtviewNoPic.setVisibility(View.GONE);
                    for (File eachFile : file) {
                        LogUtils.logError("Path: ", "" + eachFile);
                        savedImages.add(eachFile.getAbsolutePath());
                    }
                }
            }

            LogUtils.logError("Image Array Length: ", "" + savedImages.size());
        } catch (Exception e) {
            txtviewNoPic.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on the background thread and appends one 50x50 bitmap per path in the same order, so
     * index i in both lists names the same file.
     */
    void resizeImages() {
        resizedImage = new ArrayList<Bitmap>();

        for (int i = 0; i < savedImages.size(); i++)
            resizedImage.add(ImageUtils.resizeBitmap(savedImages.get(i), 50, 50));
    }

    /**
     * AsyncTask runs onPreExecute and onPostExecute on the UI thread and doInBackground off it, so
     * view updates stay in the first and last steps.
     */
    public class GetAllSavedImages extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            getAllSavedImages();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            resizeImages();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            bindGridView();
        }
    }

    void bindGridView() {
        // For example, a folder with three files gives three paths and three thumbnails, so the
        // grid is bound; with none, only the empty-state text shows.
        if (isSavedItemAvailable()) {
            savedPicturesAdapter = new SavedPicturesAdapter(homeActivity, resizedImage);
            gridviewSavedPictures.setAdapter(savedPicturesAdapter);
            gridviewSavedPictures.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    occurrence++;
                    // The position is stored before the dialog opens because the delete callback
                    // does not carry it back.
                    selectedIndex = position;
                    showPicInZoomInDialog(position);
                }
            });
        } else
            txtviewNoPic.setVisibility(View.VISIBLE);

        // Reached in both branches, so the loader from onCreateView is dismissed whether or not
        // pictures were found.
        dialogUtils.hideLoader();
    }

    void showPicInZoomInDialog(int position) {
        // Passes this fragment as the listener and REQ_DELETE_PIC so the reply can be told apart
        // in getDialogUtilsCallback.
        DialogUtils.showSavedPicInZoom(homeActivity, savedImages.get(position), position, this, FragmentConstants.REQ_DELETE_PIC);
    }

    /**
     * Rebuilds the full path from the bare file name. A file that no longer exists, or that cannot
     * be deleted, leaves both lists unchanged.
     */
    void doDeleteOperation(String imgNmToDelete) {
        String dirSubPath = homeActivity.getResources().getString(R.string.directory_subpath);
        File fileToDelete = new File(Environment.getExternalStorageDirectory() + File.separator + dirSubPath + "/" + imgNmToDelete);

        if (fileToDelete.exists()) {
            LogUtils.logError("IMG-FOUND", "Image found to delete");

            boolean isDeleted = fileToDelete.delete();

            if (isDeleted)
                Toast.makeText(homeActivity, "Selected photo has been deleted.", Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(homeActivity, "Some error occured to delete.", Toast.LENGTH_SHORT).show();

            // Removal uses selectedIndex, not the deleted file name, then refreshes the adapter
            // and the empty-state text.
            if (isDeleted) {
                savedImages.remove(selectedIndex);
                resizedImage.remove(selectedIndex);
                savedPicturesAdapter.notifyDataSetChanged();
                checkForPhotoAvailability();
            }
        }
    }

    void checkForPhotoAvailability() {
        // After the last picture is deleted both sizes are 0, so the empty-state text becomes
        // visible again.
        if (savedImages.size() == 0 && resizedImage.size() == 0)
            txtviewNoPic.setVisibility(View.VISIBLE);
        else
            txtviewNoPic.setVisibility(View.GONE);
    }

    boolean isSavedItemAvailable() {
        // True whenever either list has an entry; with aligned lists this means the folder yielded
        // at least one picture.
        return !(savedImages.size() == 0 && resizedImage.size() == 0);
    }

    @Override
    public void getDialogUtilsCallback(HashMap<String, Object> map) {
        try {

            // Unboxing the request code throws if the key is absent; the catch below only prints
            // the stack trace, so nothing is deleted.
            if ((int) map.get("req_code") == FragmentConstants.REQ_DELETE_PIC) {
                String selectedSavedPicToDelete = map.get("pic_path").toString();
                LogUtils.logError("Pic 2 Del: ", selectedSavedPicToDelete);
                // Keeps only the text after the last slash, e.g. a path ending in
                // "/cards/pic_3.png" gives "pic_3.png".
                String nmOfPic = selectedSavedPicToDelete.substring(selectedSavedPicToDelete.lastIndexOf("/") + 1, selectedSavedPicToDelete.length());
                LogUtils.logError("Image Nm 2 Delete: ", nmOfPic);

                // A Handler created without arguments posts to the calling thread's looper, so
                // deletion runs there 450 ms later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doDeleteOperation(nmOfPic);
                    }
                }, 450);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Sets the action bar title on each resume, including when returning from another screen.
        homeActivity.setTitleOnActionBarTextview(R.string.title_saved_items);
    }
}
