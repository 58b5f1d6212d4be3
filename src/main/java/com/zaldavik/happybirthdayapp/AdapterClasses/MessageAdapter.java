/*
 * Adapts an array of message strings for a list view: each row inflates message_list_item, shows
 * one string in txtMSG and plays a quick scale-up animation each time it is bound.
 */
package com.zaldavik.happybirthdayapp.AdapterClasses;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaldavik.happybirthdayapp.R;

public class MessageAdapter extends BaseAdapter {

    LayoutInflater layoutInflater;
    private Context context;
    private String[] msg;

    public MessageAdapter(final Context con, final String[] msgs)
    {
        layoutInflater = (LayoutInflater) con
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.msg=msgs;
        this.context=con;
    }

    @Override
    public int getCount() {
        return msg.length;
    }

    @Override
    public Object getItem(int i) {
        return msg[i];
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so the row at index 3 has id 3.
        return i;
    }

    @Override
    public View getView(int index, View view, ViewGroup viewGroup) {

        // Recycled rows skip inflation and only get their text replaced, which keeps scrolling
        // cheap.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.message_list_item, null);

        }
        TextView tv = view.findViewById(R.id.txtMSG);

        tv.setText(getItem(index).toString());

        // This also runs on reused rows, so a row animates again whenever it scrolls back into
        // view.
        view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.scale_up_fast));

        return view;


    }
}
