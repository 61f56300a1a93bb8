/*
 * Builds and shows a dialog listing ModelClass items with a search box that narrows the list as
 * the user types. show_dialog creates the dialog and a new adapter on each call. Every text change
 * either restores the full list or calls filter, which passes the matching items to the adapter. A
 * tapped row goes to the OnSelectionCallBack given at construction, and getById looks up an item's
 * text by id in the full list without needing the dialog.
 */
package com.pelsatra.app.searchable;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsatra.app.R;

import java.util.ArrayList;
import java.util.Locale;

public class SearchableDailog {
    Context context;
    ArrayList<ModelClass> arrayList;
    String title;
    OnSelectionCallBack onSelectionCallBack;
    RecyclerSearchableDialogAdapter adapter;
    /**
     * Holds the most recent filter result; filtering never changes the full list in arrayList.
     */
    ArrayList<ModelClass> new_arrayList;

    public SearchableDailog(Context context, ArrayList<ModelClass> arrayList, String title, OnSelectionCallBack onSelectionCallBack) {
        this.onSelectionCallBack = onSelectionCallBack;
        this.context = context;
        this.arrayList = arrayList;
        this.title = title;
    }

    public void show_dialog(){
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_single);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView txt_dialog_title;
        TextView txt_dialog_close;

        txt_dialog_title = dialog.findViewById(R.id.txt_dialog_title);
        txt_dialog_close = dialog.findViewById(R.id.txt_dialog_close);
        txt_dialog_title.setText(title);

        EditText edt_search = dialog.findViewById(R.id.edt_search);
        RecyclerView recyclerView = dialog.findViewById(R.id.dialog_recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 1));
        // The adapter field is only assigned here, so filter needs show_dialog to have run first.
        recyclerView.setAdapter(adapter = new RecyclerSearchableDialogAdapter(context, arrayList, onSelectionCallBack,dialog));
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Blank or whitespace-only input restores the full list; any other input goes to
                // filter untrimmed, so " kh" matches only texts containing a space before kh.
                if (editable.toString().trim().equals("")){
                    adapter.update_array(arrayList);
                }else {
                    filter(editable.toString());
                }
            }
        });

        txt_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    public void ShowDialog(){
        show_dialog();
    }

    /**
     * Returns the text of the first item whose id equals the argument, or null if none matches; a
     * null argument becomes the string "null" through the concatenation.
     */
    public String getById(String id){
        for (ModelClass modelClass: arrayList){
            if (modelClass.getId().equals(""+id)){
                return modelClass.getText();
            }
        }
        return null;
    }

    public void filter(String text){
        new_arrayList = new ArrayList<>();
        // Matching is a case-insensitive substring test using Locale.ROOT, so results do not
        // depend on the device language: for "KH", "Khulna" matches and "Dhaka" does not. Items
        // with null text are skipped.
        for (ModelClass modelClass : arrayList){
            if (modelClass.getText() != null) {
                if (modelClass.getText().toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT))) {
                    new_arrayList.add(modelClass);
                }
            }
        }
        adapter.update_array(new_arrayList);
    }

    /**
     * Called by the adapter with the tapped item just before it dismisses the dialog.
     */
    public interface OnSelectionCallBack{
        void callback(ModelClass modelClass);
    }
}
