/*
 * Shows each ModelClass as a row of text with an optional image inside the searchable dialog. A
 * tap passes that row's item to the selection callback and then dismisses the dialog. update_array
 * swaps the backing list and redraws every row, which is how the dialog's search changes what is
 * shown.
 */
package com.pelsatra.app.searchable;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelsatra.app.R;

import java.util.ArrayList;

public class RecyclerSearchableDialogAdapter extends RecyclerView.Adapter<RecyclerSearchableDialogAdapter.ViewHolder> {
    Context context;
    ArrayList<ModelClass> arrayList;
    SearchableDailog.OnSelectionCallBack onSelectionCallBack;
    Dialog dialog;


    public RecyclerSearchableDialogAdapter(Context context, ArrayList<ModelClass> arrayList, SearchableDailog.OnSelectionCallBack onSelectionCallBack, Dialog dialog) {
        this.context = context;
        this.arrayList = arrayList;
        this.onSelectionCallBack = onSelectionCallBack;
        this.dialog = dialog;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater
                .from(context)
                .inflate(R.layout.recycler_single, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // modelClass is final so the click listener below keeps the item bound at this moment.
        final ModelClass modelClass = arrayList.get(holder.getAdapterPosition());
        holder.txt_text.setText(modelClass.getText());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSelectionCallBack.callback(modelClass);
                dialog.dismiss();
            }
        });

        // Visibility is set on both branches; an empty image string hides the card, and any other
        // string is loaded by Glide into the image view.
        if (!modelClass.getImage().equals("")){
            holder.card_dialog_image.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(modelClass.getImage())
                    .into(holder.img_dialog_image);
        }else {
            holder.card_dialog_image.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    /**
     * Returning the position gives every row its own view type, so RecyclerView reuses a holder
     * only for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }



    class ViewHolder extends RecyclerView.ViewHolder{
        //initialize the element
        TextView txt_text;
        CardView card_dialog_image;
        ImageView img_dialog_image;
        public ViewHolder(View itemView) {
            super(itemView);
            //inflate the element from xml to java
            txt_text = itemView.findViewById(R.id.txt_text);
            card_dialog_image = itemView.findViewById(R.id.card_dialog_image);
            img_dialog_image = itemView.findViewById(R.id.img_dialog_image);
        }
    }

    /**
     * Keeps the given list itself rather than a copy, then rebinds every row.
     */
    public void update_array(ArrayList<ModelClass> new_arrayList){
        arrayList = new_arrayList;
        notifyDataSetChanged();
    }
}
