/*
 * Base for the app's fragments that stores the host activity on attach, so subclasses can use it
 * from onCreate onward.
 */
package com.zaldavik.happybirthdayapp.Fragments;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {

    protected Activity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }
}
