/*
 * Shows a company's contact details. onCreateView inflates the layout, finds its text views,
 * creates the ApiHelper and opens the shared preferences, then calls CallCompanyDetail. That
 * method sends the stored company id through ApiHelper. Its callback fills phone, manager number,
 * company name and description when success equals "1", and otherwise shows the returned message
 * as a toast.
 */
package com.pelsatra.app.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.pelsatra.app.Model.ModelContactCompany;
import com.pelsatra.app.R;
import com.pelsatra.app.Retrofit.ApiHelper;
import com.pelsatra.app.Retrofit.WebserviceCallBack;
import com.pelsatra.app.utils.Constant;

public class ContactToCompanyFragment extends Fragment {

    ApiHelper apiHelper;
    View view;
    TextView tv_description,tv_managerphone,tv_phone,tv_companyname,tvCompanyLbl,tvPhoneLbl,tvManagerNoLbl;
    SharedPreferences sharedPreferences;

    /**
     * Needs apiHelper and sharedPreferences to be assigned first, which onCreateView does just
     * before calling it; if no company id is stored, an empty string is sent.
     */
    public void CallCompanyDetail()
    {
        Log.d("CompanyId",sharedPreferences.getString(Constant.CompanyId,""));

        apiHelper.CompanyDetail(sharedPreferences.getString(Constant.CompanyId,""), new WebserviceCallBack() {
            @Override
            public void onResponse(Object object)
            {
                // The cast means a callback object of any other type throws ClassCastException.
                ModelContactCompany model = (ModelContactCompany) object;
                if (model.getSuccess().equals("1"))
                {
                    // Phone, manager number and company name get a ":  " prefix; the description
                    // is set without it.
                    tv_phone.setText(":  "+model.getCompany().getVar_phone());
                    tv_managerphone.setText(":  "+model.getCompany().getVar_manager_no());
                    tv_description.setText(model.getCompany().getTxt_description());
                    tv_companyname.setText(":  "+model.getCompany().getVar_company());
                }else{
                    Toast.makeText(getActivity(), model.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        });

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
       view = inflater.inflate(R.layout.fragment_contact_to_company, container, false);
       tv_description = view.findViewById(R.id.tv_description);
       tv_managerphone = view.findViewById(R.id.tv_managerphone);
       tv_phone = view.findViewById(R.id.tv_phone);
       tv_companyname = view.findViewById(R.id.tv_companyname);
       tvCompanyLbl = view.findViewById(R.id.tv_company_lbl);
       tvPhoneLbl = view.findViewById(R.id.tv_phone_lbl);
       tvManagerNoLbl = view.findViewById(R.id.tv_manager_lbl);

       // Both fields are assigned here, before CallCompanyDetail runs, because that method uses
       // both; getActivity() needs the fragment to be attached.
       apiHelper = new ApiHelper(getActivity());
       sharedPreferences = getActivity().getSharedPreferences(Constant.pref, Context.MODE_PRIVATE);
       CallCompanyDetail();
        return view;
    }
}
