/*
 * Feeds a Spinner from a list of AddressList rows. Both the closed view and the dropdown rows are
 * plain platform text views, and textOf picks the text so a subclass can show another field.
 */
package com.pelsatra.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelsatra.app.Model.AddressList;

import java.util.List;

/**
 * The from-station spinner of a city pass: shows each address's start place.
 */
public class SpinnerAdapter extends BaseAdapter {
    Context context;
    List<AddressList> list;

    public SpinnerAdapter(Context context, List<AddressList> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // list must not be null; it is held by reference, so changes to it show after
        // notifyDataSetChanged.
        return list.size();
    }

    @Override
    public AddressList getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindText(position, convertView, parent, android.R.layout.simple_spinner_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindText(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
    }

    private View bindText(int position, View convertView, ViewGroup parent, int layout) {
        // Inflates only when the spinner has no view to recycle; a recycled view just gets new
        // text, and both platform layouts have a TextView root, so the cast holds.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layout, parent, false);
        }
        ((TextView) convertView).setText(textOf(list.get(position)));
        return convertView;
    }

    /**
     * Package-private hook that SpinnerToAdapter overrides.
     */
    String textOf(AddressList address) {
        return address.getStart_place();
    }
}
