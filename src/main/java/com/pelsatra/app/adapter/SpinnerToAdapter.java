/*
 * Same spinner adapter, except that each row shows the end place; positions, ids and layouts match
 * SpinnerAdapter, so one list can drive both spinners.
 */
package com.pelsatra.app.adapter;

import android.content.Context;

import com.pelsatra.app.Model.AddressList;

import java.util.List;

/**
 * The to-station spinner of a city pass: shows each address's end place.
 */
public class SpinnerToAdapter extends SpinnerAdapter {

    public SpinnerToAdapter(Context context, List<AddressList> list) {
        super(context, list);
    }

    @Override
    String textOf(AddressList address) {
        return address.getEnd_place();
    }
}
