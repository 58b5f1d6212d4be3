/*
 * Keeps the FragmentActivity that hosts the screens and swaps fragments into R.id.container_body.
 * createInstance must run before getInstance, which throws otherwise. navigateToFragment turns an
 * int type code into a new fragment. pushFragmentAction then replaces it in and adds a back-stack
 * entry named by the fragment's class string for every screen except home. That entry name is
 * later compared with the same string to skip pushing a screen already on top, and an empty back
 * stack counts as home.
 */
package com.zaldavik.happybirthdayapp.Utils;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.zaldavik.happybirthdayapp.Constants.FragmentConstants;
import com.zaldavik.happybirthdayapp.Fragments.HBDPicturesFragment;
import com.zaldavik.happybirthdayapp.Fragments.HomeFragment;
import com.zaldavik.happybirthdayapp.Fragments.MessageOnCakeFragment;
import com.zaldavik.happybirthdayapp.Fragments.QuoteDesignFragment;
import com.zaldavik.happybirthdayapp.Fragments.QuotesListingFragment;
import com.zaldavik.happybirthdayapp.Fragments.SavedItemsFragment;
import com.zaldavik.happybirthdayapp.R;

import java.util.List;

public class NavigationUtils {
    /**
     * createInstance overwrites this on every call, so the most recently passed activity is the
     * one used.
     */
    private static NavigationUtils navUtils;
    private FragmentActivity activity;


    public static void createInstance(FragmentActivity activity)
    {
        navUtils = new NavigationUtils(activity);
    }
    public static NavigationUtils getInstance()
    {
        if(navUtils==null)
        {
            throw new RuntimeException("Init Frag");
        }
        return navUtils;
    }

    private NavigationUtils(FragmentActivity homeActivity)
    {
        activity = homeActivity;
    }

    /**
     * Returns the last fragment the manager lists, or null when the list is null or empty.
     */
    public Fragment getTopFragment()
    {
        FragmentManager fmManager = activity.getSupportFragmentManager();
        List<Fragment> listFragment = fmManager.getFragments();
        return listFragment==null || listFragment.size()==0?null:listFragment.get(listFragment.size()-1);
    }

    /**
     * True whenever the back stack is empty, since home is never given an entry.
     */
    public boolean isHomeFragment()
    {
        FragmentManager fmManager = activity.getSupportFragmentManager();
        return fmManager.getBackStackEntryCount()==0;
    }

    /**
     * fName must use the getClass().toString() form, such as "class " followed by the full class
     * name, because that is how pushFragmentAction names entries. A simple class name never
     * matches. A null fName throws when the stack is not empty.
     */
    public boolean isSameFragmentOnTop(String fName)
    {
        String fragName = getTopFragmentName();
        if(fragName == null)
            return false;

        return fName.equals(fragName);
    }

    /**
     * Returns the name of the newest back-stack entry, or null when the stack is empty.
     */
    public String getTopFragmentName()
    {
        String s =null;
        FragmentManager fmManager = activity.getSupportFragmentManager();
        if(fmManager.getBackStackEntryCount() !=0) {
            FragmentManager.BackStackEntry topEntry = fmManager.getBackStackEntryAt(fmManager.getBackStackEntryCount() - 1);
            if (topEntry != null) {
                s = topEntry.getName();
            }
        }

        return s;
    }

    private void preNavigationAction(int type, Object obj, Intent intent)
    {

    }

    public void resetToHomeScreen()
    {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry; popBackStack is
        // asynchronous, so the pop runs with the fragment manager's pending work.
        activity.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
    public void navigateToFragment(int type)
    {
        navigateToFragment(type,null,null);
    }

    public void navigateToFragment(int type, Object obj)
    {
        navigateToFragment(type,obj,null);
    }

    public void navigateToFragment(int type, Object obj, Intent intent)
    {
        preNavigationAction(type, obj, intent);
        // Goes through getInstance rather than this, so the push lands on the most recently
        // created instance.
        NavigationUtils.getInstance().pushFragment(type,obj,intent);
    }
    /**
     * Type codes: 1 home (clears the back stack), 2 quotes list, 3 quote design, 4 pictures,
     * 5 saved items, 12 message on cake. Type 3 needs a non-null obj, whose toString() becomes the
     * message. Other codes are only logged.
     */
    private void pushFragment(int type, Object obj, Intent intent)
    {
        if(type == FragmentConstants.HOME_DASHBOARD_FRAGMENT) {
            // Home has no back stack entry, so the entries above it go first.
            resetToHomeScreen();
            HomeFragment fHome = new HomeFragment();
            pushFragmentAction(fHome,true);
        }
        else if(type == FragmentConstants.QUOTES_LISTING_FRAGMENT)
        {
            QuotesListingFragment qFrag = new QuotesListingFragment();
            pushFragmentAction(qFrag,true);
        }
        else if(type == FragmentConstants.DESIGN_QUOTES_FRAGMENT)
        {
            QuoteDesignFragment qDesignFrag = new QuoteDesignFragment();
            qDesignFrag.setHbdMsg(obj.toString());
            pushFragmentAction(qDesignFrag,true);
        }
        else if(type == FragmentConstants.HBD_PICTURES_FRAGMENT)
        {
            HBDPicturesFragment hbdFragment = new HBDPicturesFragment();
            pushFragmentAction(hbdFragment,true);
        }
        else if(type == FragmentConstants.SAVED_ITEM_FRAGMENT)
        {
            SavedItemsFragment savItmFrag = new SavedItemsFragment();
            pushFragmentAction(savItmFrag,true);
        }
        else if(type == FragmentConstants.NAME_ON_CAKE)
        {
            MessageOnCakeFragment msgOnCkFragment = new MessageOnCakeFragment();
            pushFragmentAction(msgOnCkFragment,true);
        }
        else
        {
            LogUtils.logError("Invalid Fragment Try to push,No Such Fragment Found");
        }
    }

    /**
     * state false would skip the back-stack entry; every call here passes true.
     */
    private void pushFragmentAction(Fragment frag,boolean state)
    {
        if(frag!=null) {
            // Pushing a screen whose class string matches the top entry's name does nothing. Home
            // is never caught by this check because it has no entry.
            if(isSameFragmentOnTop(frag.getClass().toString()))
            {
                LogUtils.logError("HomeActivity","Fragment On top:"+frag.getClass().toString());
            }
            else
            {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.container_body, frag);
                if (!(frag instanceof HomeFragment) && state)
                {
                    // The entry is named with the class string so that isSameFragmentOnTop can
                    // match it later.
                    fragmentTransaction.addToBackStack(frag.getClass().toString());
                }
                try
                {
                    // commit throws IllegalStateException once the activity has saved its state;
                    // that is caught here, and the current screen stays.
                    fragmentTransaction.commit();
                }catch (Exception ex)
                {
                    LogUtils.logError("Ex","Exceptiob Happens");
                }

            }
        }
    }




}
