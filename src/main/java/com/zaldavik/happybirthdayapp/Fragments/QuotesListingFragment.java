package com.zaldavik.happybirthdayapp.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zaldavik.happybirthdayapp.Activities.MainActivity;
import com.zaldavik.happybirthdayapp.AdapterClasses.MessageAdapter;
import com.zaldavik.happybirthdayapp.Constants.FragmentConstants;
import com.zaldavik.happybirthdayapp.MessageClasses.HappyBirthdayMessages;
import com.zaldavik.happybirthdayapp.R;
import com.zaldavik.happybirthdayapp.Utils.NavigationUtils;

/**
 *  This fragment lists all the quote messages ( which is used for design purpose). User can customize his quote through QuoteDesign fragment.
 */
public class QuotesListingFragment extends BaseFragment {

    // declaring views
    ListView listMessages;
    MessageAdapter adapter;

    // Initializing required classes
    MainActivity homeActivity;
    
    View parentView ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

       // Initializing all the required objects
        homeActivity = (MainActivity)activity ;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflater view for this fragment
        parentView = inflater.inflate(R.layout.fragment_quotes_listing, container, false);

        initializeUIControls();

        return parentView;
    }

    void initializeUIControls(){
        // Initializing the objects related to this fragment
        final HappyBirthdayMessages objMsg = new HappyBirthdayMessages();

        // fit the happy birthday dummy list into list view using MessageAdapter class. So that each happy birthday message can have separate view in the list.
        listMessages = parentView.findViewById(R.id.list_message);

        // The adapter and the click handler both read objMsg.getMessages(), so a row's position
        // indexes the same array that filled the list.
        adapter = new MessageAdapter(homeActivity, objMsg.getMessages());
        listMessages.setAdapter(adapter);

        listMessages.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                navigateToMenuScreen(FragmentConstants.DESIGN_QUOTES_FRAGMENT, objMsg.getMessages()[position]);
            }

        });
    }

    void navigateToMenuScreen( int fragmentConstant , String msg){
        NavigationUtils.getInstance().navigateToFragment(fragmentConstant, msg);
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume also runs when this screen is shown again, so the title is restored after
        // returning from the design screen.
        homeActivity.setTitleOnActionBarTextview(R.string.title_quote_listing);
    }

}
