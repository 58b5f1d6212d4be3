/*
 * Shows the home dashboard: four menu tiles that animate in one after another, each opening a
 * different screen. onCreate takes the host MainActivity stored by the base class on attach.
 * onCreateView inflates the layout and then chains initializeUI, bindListenersToMenus and
 * animateAllMenus, so every view lookup happens after inflation. One shared click listener maps
 * each tile's id to a FragmentConstants code and hands it to NavigationUtils. On each resume the
 * action bar title is set to the home title.
 */
package com.zaldavik.happybirthdayapp.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zaldavik.happybirthdayapp.Activities.MainActivity;
import com.zaldavik.happybirthdayapp.Constants.FragmentConstants;
import com.zaldavik.happybirthdayapp.R;
import com.zaldavik.happybirthdayapp.Utils.LogUtils;
import com.zaldavik.happybirthdayapp.Utils.NavigationUtils;

public class HomeFragment extends BaseFragment {


    RelativeLayout rLayoutHeaderImage;
    LinearLayout lLayoutMenu1, lLayoutMenu2, lLayoutMenu3, lLayoutMenu4;
    View parentView;
    /**
     * Cast from the activity captured in onAttach; this works only while the fragment is hosted by
     * MainActivity.
     */
    MainActivity homeActivity;

    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onAttach runs before onCreate, so activity is already set here.
        homeActivity = (MainActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        parentView = inflater.inflate(R.layout.fragment_home, container, false);

        // Must come after the inflate, since every lookup goes through parentView.
        initializeUI();

        return parentView;
    }

    // This will initilize all the UI componenets used in the screen

    void initializeUI() {

        rLayoutHeaderImage = parentView.findViewById(R.id.rLayoutHeaderImage);
        lLayoutMenu1 = parentView.findViewById(R.id.lLayoutMenu1);
        lLayoutMenu2 = parentView.findViewById(R.id.lLayoutMenu2);
        lLayoutMenu3 = parentView.findViewById(R.id.lLayoutMenu3);
        lLayoutMenu4 = parentView.findViewById(R.id.lLayoutMenu4);

        // Listeners are bound right after the lookups because they need the menu fields to be
        // non-null.
        bindListenersToMenus();
    }


    // This will bind listeners to all the menus

    void bindListenersToMenus() {

        lLayoutMenu1.setOnClickListener(clickEventListener);
        lLayoutMenu2.setOnClickListener(clickEventListener);
        lLayoutMenu3.setOnClickListener(clickEventListener);
        lLayoutMenu4.setOnClickListener(clickEventListener);

        animateAllMenus();
    }

    // This will animate all menus one after another
    void animateAllMenus() {

        lLayoutMenu1.setVisibility(View.GONE);
        lLayoutMenu2.setVisibility(View.GONE);
        lLayoutMenu3.setVisibility(View.GONE);
        lLayoutMenu4.setVisibility(View.GONE);

        // Base stagger in milliseconds; the offsets are multiples of it, giving 0, 250, 500 and
        // 750 ms to tiles 1, 2, 4 and 3 in that order.
        int animStartDelay = 250;

        // Four separate Animation objects are loaded because each carries its own start offset,
        // and one shared instance could hold only one offset.
        Animation togetherAnimation1 = AnimationUtils.loadAnimation(homeActivity, R.anim.dash_menu_anim);
        Animation togetherAnimation2 = AnimationUtils.loadAnimation(homeActivity, R.anim.dash_menu_anim);
        Animation togetherAnimation3 = AnimationUtils.loadAnimation(homeActivity, R.anim.dash_menu_anim);
        Animation togetherAnimation4 = AnimationUtils.loadAnimation(homeActivity, R.anim.dash_menu_anim);

        lLayoutMenu1.startAnimation(togetherAnimation1);
        lLayoutMenu1.setVisibility(View.VISIBLE);

        // Second button starts 250 ms after the first one
        togetherAnimation2.setStartOffset(animStartDelay);
        // start second button animation
        lLayoutMenu2.startAnimation(togetherAnimation2);
        lLayoutMenu2.setVisibility(View.VISIBLE);

        // Third button starts 500 ms after the first one
        togetherAnimation4.setStartOffset(2 * animStartDelay);
        // start third button animation
        lLayoutMenu4.startAnimation(togetherAnimation4);
        lLayoutMenu4.setVisibility(View.VISIBLE);

        // Fourth button starts 750 ms after the first one
        togetherAnimation3.setStartOffset(3 * animStartDelay);
        // lLayoutMenu3 gets the largest offset, 750 ms, so it appears last even though it is the
        // third tile by id.
        lLayoutMenu3.startAnimation(togetherAnimation3);
        lLayoutMenu3.setVisibility(View.VISIBLE);

    }

    /**
     * The title is set here rather than in onCreateView so it is applied every time the fragment
     * resumes, not only when its view is first built.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Set title on action bar textview
        homeActivity.setTitleOnActionBarTextview(R.string.title_homescreen);

    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * Shared by all four tiles, and the clicked view's id picks the target: menu1 opens the quotes
     * list, menu2 pictures, menu3 saved items and menu4 name on cake.
     */
    View.OnClickListener clickEventListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.lLayoutMenu1:
                    navigateToMenuScreen(FragmentConstants.QUOTES_LISTING_FRAGMENT);
                    break;

                case R.id.lLayoutMenu2:
                    navigateToMenuScreen(FragmentConstants.HBD_PICTURES_FRAGMENT);
                    break;

                case R.id.lLayoutMenu3:
                    navigateToMenuScreen(FragmentConstants.SAVED_ITEM_FRAGMENT);
                    break;

                case R.id.lLayoutMenu4:
                    navigateToMenuScreen(FragmentConstants.NAME_ON_CAKE);
                    break;

                default:
                    LogUtils.logError("No Such menu.");
                    break;
            }
        }
    };

    // Will navigate to screen
    void navigateToMenuScreen(int fragmentConstant) {


        // Navigation itself is delegated to the NavigationUtils singleton; this fragment only
        // picks the code.
        NavigationUtils.getInstance().navigateToFragment(fragmentConstant);

    }
}
