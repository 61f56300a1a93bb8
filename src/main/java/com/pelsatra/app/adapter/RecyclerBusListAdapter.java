/*
 * Lists buses by number in a RecyclerView built on view binding, and hides the divider above the
 * first row. Tapping a row sends its current adapter position and its DataItem to the
 * OnAdapterClick callback. setFilter swaps the backing list and redraws all rows.
 */
package com.pelsatra.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsatra.app.Interface.OnAdapterClick;
import com.pelsatra.app.Model.BusResponse;
import com.pelsatra.app.databinding.RecyclerBusListSingleBinding;

import java.util.List;

public class RecyclerBusListAdapter extends RecyclerView.Adapter<RecyclerBusListAdapter.ViewHolder> {
    Context context;
    List<BusResponse.DataItem> list;
    OnAdapterClick onClickBusList;

    public RecyclerBusListAdapter(List<BusResponse.DataItem> list, OnAdapterClick onClickBusList) {
        this.list = list;
        this.onClickBusList = onClickBusList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        RecyclerBusListSingleBinding bindingMain = RecyclerBusListSingleBinding
                .inflate(LayoutInflater.from(parent.getContext()));
        return new ViewHolder(bindingMain.getRoot(), bindingMain);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The item, the divider and the click handler all use getAdapterPosition, so each reads
        // the holder's current position.
        BusResponse.DataItem pojo = list.get(holder.getAdapterPosition());
        // Only row 0 hides its divider, so the list starts without a line above the first bus and
        // every other row shows one.
        if (holder.getAdapterPosition() == 0) {
            holder.bindingMain.viewDevider.setVisibility(View.GONE);
        } else {
            holder.bindingMain.viewDevider.setVisibility(View.VISIBLE);
        }
        holder.bindingMain.txtBusNo.setText(pojo.getBusNumber());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read again at tap time, while pojo is the item captured when the
                // row was bound.
                onClickBusList.onResponse(holder.getAdapterPosition(), pojo);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView reuses a
        // holder only for the same position. For example, a holder made for row 3 is never rebound
        // to row 5.
        return position;
    }

    public void setFilter(List<BusResponse.DataItem> filteredList) {
        this.list = filteredList;
        notifyDataSetChanged();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        RecyclerBusListSingleBinding bindingMain;

        public ViewHolder(@NonNull View itemView, RecyclerBusListSingleBinding bindingMain) {
            super(itemView);
            this.bindingMain = bindingMain;
        }
    }
}
