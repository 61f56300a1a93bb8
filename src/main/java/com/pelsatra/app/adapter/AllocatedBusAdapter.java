/*
 * Shows allocated bus trips in a RecyclerView, one row per AllocatedBusList item with its title,
 * date and start and end times. The caller supplies the list and an OnAdapterClick callback.
 * Tapping a row's start button passes that row's index and item back through onResponse. setFilter
 * swaps in another list and redraws every row, so the caller does the filtering and the adapter
 * renders whatever list it currently holds.
 */
package com.pelsatra.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsatra.app.Interface.OnAdapterClick;
import com.pelsatra.app.Model.AllocatedBusList;
import com.pelsatra.app.R;
import com.pelsatra.app.utils.Constant;

import java.util.ArrayList;

public class AllocatedBusAdapter extends RecyclerView.Adapter<AllocatedBusAdapter.Holder> {
    Activity context;
    LayoutInflater inflater;
    ArrayList<AllocatedBusList> arrayAllocatedBus;

    SharedPreferences sharedPreferences;

    private OnAdapterClick onClick;

    public AllocatedBusAdapter(Activity context, ArrayList<AllocatedBusList> arrayAllocatedBus, OnAdapterClick onClick) {
        this.context = context;
        this.arrayAllocatedBus = arrayAllocatedBus;
this.onClick=onClick;

        sharedPreferences = context.getSharedPreferences(Constant.pref, Context.MODE_PRIVATE);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The inflater is fetched from the Activity on every call. Inflating with attach false
        // lets RecyclerView add the row itself while the parent still supplies layout params.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.row_allocated_layout, viewGroup, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int i) {
        // The title is parsed as HTML, so markup in var_title is rendered as styled text instead
        // of being shown literally.
        holder.tvAddress.setText(Html.fromHtml(arrayAllocatedBus.get(i).getVar_title()));
        holder.tvDate.setText(arrayAllocatedBus.get(i).getDate());
        holder.tvPickupTime.setText(arrayAllocatedBus.get(i).getStart_time());
        holder.tvDropTime.setText(arrayAllocatedBus.get(i).getEnd_time());

        holder.btnStartNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // i is the position captured when the row was bound, and the item is looked up in
                // whichever list is current at the moment of the tap.
                onClick.onResponse(i, arrayAllocatedBus.get(i));
            }
        });

    }

    @Override
    public int getItemCount() {
        return arrayAllocatedBus.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        TextView tvAddress, tvDate, tvPickupTime, tvDropTime,btnStartNow,tvPickUpLbl,tvDropLbl;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvAddress = itemView.findViewById(R.id.tv_source_destination);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvPickupTime = itemView.findViewById(R.id.tv_pick);
            tvDropTime = itemView.findViewById(R.id.tv_drop);

            btnStartNow = itemView.findViewById(R.id.tv_start_now);

            tvPickUpLbl = itemView.findViewById(R.id.tv_pick_time_lbl);
            tvDropLbl = itemView.findViewById(R.id.tv_drop_time_lbl);

        }
    }

    public void setFilter(ArrayList<AllocatedBusList> filteredList) {
        // This stores the caller's list reference without copying it, so later changes the caller
        // makes to filteredList show up here after the next refresh.
        this.arrayAllocatedBus = filteredList;
        notifyDataSetChanged();
    }
}
