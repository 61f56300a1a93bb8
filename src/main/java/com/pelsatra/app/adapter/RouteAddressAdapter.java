/*
 * Lists route stops as rows of a start place and an end place, and lets the user pick a start stop
 * and then an end stop. The chosen indices arrive through the constructor, with -1 meaning nothing
 * is chosen, and they decide which cells get the selected background. Taps are not applied here.
 * They are reported to OnSelectPlace with the row index and "S" for a start cell or "E" for an end
 * cell. Selection state stays with the caller because the two indices are set only in the
 * constructor.
 */
package com.pelsatra.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsatra.app.Interface.OnSelectPlace;
import com.pelsatra.app.Model.AddressList;
import com.pelsatra.app.R;

import java.util.List;

public class RouteAddressAdapter extends RecyclerView.Adapter<RouteAddressAdapter.Holder> {

    Context context;
    LayoutInflater inflater;
    OnSelectPlace onSelectPlace;
    List<AddressList> addressData;
    /**
     * These are the row indices of the chosen start and end stops, or -1 when none is chosen.
     */
    int selectStartPlace, selectEndPlace;

    public RouteAddressAdapter(Context context, List<AddressList> addressData, OnSelectPlace onSelectPlace, int selectStartPlace, int selectEndPlace) {
        this.context = context;
        this.addressData = addressData;
        this.onSelectPlace = onSelectPlace;
        this.selectStartPlace = selectStartPlace;
        this.selectEndPlace = selectEndPlace;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_address_list, viewGroup, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int i) {
        // With no start chosen (-1), the start cell's background is left as it is, so it keeps
        // whatever the layout or a recycled row set. Otherwise only the row equal to
        // selectStartPlace gets the selected background. For example, start 2 highlights row 2 and
        // resets rows 0, 1, 3 and onward.
        if (selectStartPlace != -1) {
            if (i != selectStartPlace) {
                holder.tvStartAddress.setBackground(context.getResources().getDrawable(R.drawable.bg_square));
            } else {
                holder.tvStartAddress.setBackground(context.getResources().getDrawable(R.drawable.bg_square_selected));
            }

        }
        // The end column follows the same rule. For example, selectEndPlace 4 highlights the end
        // cell of row 4 only.
        if (selectEndPlace != -1) {
            if (i != selectEndPlace) {
                holder.tvEndAddress.setBackground(context.getResources().getDrawable(R.drawable.bg_square));
            } else {
                holder.tvEndAddress.setBackground(context.getResources().getDrawable(R.drawable.bg_square_selected));
            }
        }

        holder.tvStartAddress.setText(addressData.get(i).getStart_place());
        holder.tvEndAddress.setText(addressData.get(i).getEnd_place());

        holder.tvStartAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Start taps are always reported, even on the row that is already chosen.
                onSelectPlace.onPlaceSelect(i, "S");
            }
        });
        holder.tvEndAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An end place can only be picked at or after the chosen start place
                if (selectStartPlace != -1 && selectStartPlace <=i){
                    // With start 3, end taps on rows 3 and 5 are reported while a tap on row 1 is
                    // dropped. With no start chosen (-1), every end tap is ignored.
                    onSelectPlace.onPlaceSelect(i, "E");
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return addressData.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        TextView tvStartAddress, tvEndAddress;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvStartAddress = itemView.findViewById(R.id.edt_start);
            tvEndAddress = itemView.findViewById(R.id.edt_end);
        }
    }
}
