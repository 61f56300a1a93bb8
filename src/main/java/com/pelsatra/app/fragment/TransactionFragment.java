/*
 * Shows the booked tickets and payment totals for the current trip. On view creation it binds the
 * layout, looks up the list and total views, and reads the user, bus, language and trip ids from
 * shared preferences. It then sends those ids to ApiHelper.bookTicketList. The callback either
 * fills a new RecyclerView adapter and seven total fields, or shows the server's message as a
 * toast. A static helper passes a JSON print request straight to EzeAPI.printBitmap.
 */
package com.pelsatra.app.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eze.api.EzeAPI;
import com.pelsatra.app.Model.ModelBookTicketListResponse;
import com.pelsatra.app.Model.TicketBookList;
import com.pelsatra.app.R;
import com.pelsatra.app.Retrofit.ApiHelper;
import com.pelsatra.app.Retrofit.WebserviceCallBack;
import com.pelsatra.app.adapter.TranscationAdapter;
import com.pelsatra.app.databinding.FragmentTransactionBinding;
import com.pelsatra.app.utils.Constant;

import java.util.ArrayList;

import org.json.JSONObject;

public class TransactionFragment extends Fragment {


    RecyclerView rv_transcation;
    ArrayList<TicketBookList> arrayTicketList;
    SharedPreferences sharedPreferences;
    ApiHelper apiHelper;
    TextView tvTotalCash,tvTotalCard,tvTotalPass,tvTotalOnline,tvTotalCardCC,tvTotalLuggaeg,tvTotalPenalty;

    /**
     * Static, so every onCreateView of any instance replaces the binding that other code reads
     * through this class.
     */
    public static FragmentTransactionBinding binding;

    private TextView tvTotalCashLbl,tvTotalKatchCardLbl,tvTotalPassLbl,tvTotalOnlineLbl,tvTotalCardLbl,tvTotalLuggageLbl,tvTotalPenaltyLbl;

    public TransactionFragment() {
        // Required empty public constructor
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without a parent, so the layout params from the container are not applied at
        // inflate time.
        binding = FragmentTransactionBinding.inflate(getLayoutInflater());
        // Runs before the root is returned, so the views are found and the request is started
        // while the view is being created.
        init(binding.getRoot());
        // Inflate the layout for this fragment
        return binding.getRoot();
    }

    private void init(View v) {
        rv_transcation=v.findViewById(R.id.rv_transcation);
        tvTotalCash=v.findViewById(R.id.tvTotalCash);
        tvTotalCard=v.findViewById(R.id.tvTotalCard);
        tvTotalPass=v.findViewById(R.id.tvTotalPass);
        tvTotalOnline=v.findViewById(R.id.tvTotalOnline);
        tvTotalCardCC=v.findViewById(R.id.tvTotalCardCC);
        tvTotalLuggaeg=v.findViewById(R.id.tvTotalLuggaeg);
        tvTotalPenalty=v.findViewById(R.id.tvTotalPenalty);

        tvTotalCashLbl=v.findViewById(R.id.tvTotalCashLbl);
        tvTotalKatchCardLbl=v.findViewById(R.id.tvTotalKatchCardLbl);
        tvTotalPassLbl=v.findViewById(R.id.tvTotalPassLbl);
        tvTotalOnlineLbl=v.findViewById(R.id.tvTotalOnlineLbl);
        tvTotalCardLbl=v.findViewById(R.id.tvTotalCardLbl);
        tvTotalLuggageLbl=v.findViewById(R.id.tvTotalLuggageLbl);
        tvTotalPenaltyLbl=v.findViewById(R.id.tvTotalPenaltyLbl);

        // Everything the response callback touches is created here before getBookTicketListApi is
        // called: the layout manager, the helper, the list and the preferences.
        rv_transcation.setLayoutManager(new LinearLayoutManager(getActivity()));
        apiHelper = new ApiHelper(getActivity());
        arrayTicketList = new ArrayList<>();
        // Relies on the fragment being attached to an activity, which is the case inside
        // onCreateView.
        sharedPreferences=getActivity().getSharedPreferences(Constant.pref, Context.MODE_PRIVATE);
        getBookTicketListApi();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void getBookTicketListApi() {
        // A preference key that was never stored is sent as an empty string. The language key is a
        // literal string, not a Constant.
        apiHelper.bookTicketList(sharedPreferences.getString(Constant.UserId, "")
                ,sharedPreferences.getString(Constant.BusId, "")
                ,sharedPreferences.getString("Locale.Helper.Selected.Language", ""),
                sharedPreferences.getString(Constant.CurrentTripId, ""),
                new WebserviceCallBack() {
            @Override
            public void onResponse(Object response) {
                // The screen may have been left before the answer came.
                if (!isAdded()) {
                    return;
                }
                ModelBookTicketListResponse modelBookTicketListResponse;
                // The cast assumes ApiHelper hands this callback a ModelBookTicketListResponse for
                // this request.
                modelBookTicketListResponse = (ModelBookTicketListResponse) response;
                // On success the field is then replaced by the response's own list rather than
                // refilled, so this clear matters mostly when the request reports failure.
                arrayTicketList.clear();
                // Only the exact string "1" counts as success; any other value goes to the toast
                // branch.
                if (modelBookTicketListResponse.getSuccess().equals("1")) {

                    arrayTicketList = modelBookTicketListResponse.getData();
                    // A new adapter is built on every successful response and replaces whatever
                    // the RecyclerView held before.
                    TranscationAdapter transcationAdapter=new TranscationAdapter(getActivity(),arrayTicketList);
                    rv_transcation.setAdapter(transcationAdapter);
                    transcationAdapter.notifyDataSetChanged();
                    tvTotalCash.setText(modelBookTicketListResponse.getTotalcash());
                    // The pairing here is not by name: tvTotalCard shows the katch-card total,
                    // while tvTotalCardCC below shows the card total.
                    tvTotalCard.setText(modelBookTicketListResponse.getTotalkatchcard());
                    tvTotalPass.setText(modelBookTicketListResponse.getTotalpass());
                    tvTotalOnline.setText(modelBookTicketListResponse.getTotalonline());
                    tvTotalCardCC.setText(modelBookTicketListResponse.getTotalcard());
                    tvTotalLuggaeg.setText(modelBookTicketListResponse.getTotalLuggage());
                    tvTotalPenalty.setText(modelBookTicketListResponse.getTotalPenalty());

                } else {
                    // The list shown on screen is left as it was; only the server message appears.
                    Toast.makeText(getActivity(), modelBookTicketListResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Forwards the JSON and context to EzeAPI.printBitmap, with the fixed request code
     * Constant.REQUEST_CODE_PRINT_BITMAP.
     */
    public static void printRazorPay(JSONObject jsonRequest,Context context) {
        EzeAPI.printBitmap(context, Constant.REQUEST_CODE_PRINT_BITMAP, jsonRequest);
    }

}
