/*
 * Grid screen of bundled birthday pictures inside MainActivity. onCreate takes the host activity,
 * onCreateView inflates the layout, and initializeUI turns every theme name into a drawable id and
 * a decoded bitmap. The bitmaps go to SavedPicturesAdapter and the ids stay in pictureIds in the
 * same order, so a tap passes its position and the matching id to the zoom dialog. onResume sets
 * the action bar title whenever the screen comes back.
 */
package com.zaldavik.happybirthdayapp.Fragments;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.zaldavik.happybirthdayapp.Activities.MainActivity;
import com.zaldavik.happybirthdayapp.AdapterClasses.SavedPicturesAdapter;
import com.zaldavik.happybirthdayapp.MessageClasses.Themes;
import com.zaldavik.happybirthdayapp.R;
import com.zaldavik.happybirthdayapp.Utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the app's birthday pictures, the drawables that Themes names, in its order. Tapping one
 * shows it in the zoom dialog, from where it can be shared.
 */
public class HBDPicturesFragment extends BaseFragment {

    MainActivity homeActivity;
    View parentView;
    GridView gridviewHBDPictures;
    /**
     * Drawable ids in grid order, so a grid position gives its picture.
     */
    int[] pictureIds;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android runs onCreate before onCreateView, so homeActivity is set by the time
        // initializeUI uses it.
        homeActivity = (MainActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_hbd_pictures, container, false);
        initializeUI();
        return parentView;
    }

    void initializeUI() {
        String[] pictureNames = new Themes().getThemes().values().toArray(new String[0]);
        pictureIds = new int[pictureNames.length];
        List<Bitmap> pictures = new ArrayList<Bitmap>();
        for (int i = 0; i < pictureNames.length; i++) {
            // Index i fills both pictureIds and the bitmap list, so the two stay parallel: grid
            // position 2 maps to pictureIds[2].
            pictureIds[i] = getResources().getIdentifier(pictureNames[i], "drawable", homeActivity.getPackageName());
            pictures.add(BitmapFactory.decodeResource(getResources(), pictureIds[i]));
        }

        gridviewHBDPictures = parentView.findViewById(R.id.gridviewHBDPictures);
        gridviewHBDPictures.setAdapter(new SavedPicturesAdapter(homeActivity, pictures));
        gridviewHBDPictures.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DialogUtils.showImageInZoomSizeMode(homeActivity, position, pictureIds[position]);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, so the title comes back when this screen returns to the top.
        homeActivity.setTitleOnActionBarTextview(R.string.title_hbd_pictures);
    }
}
