/*
 * Signs a driver in: once both fields are filled, the contact, password and a date string go to
 * the login endpoint, and a reply with success "1" has its user, bus and company fields committed
 * to the app preferences. It then requests the company's module rights, which, depending on one
 * right, fetches a ticket-booking limit or sets it to "Unlimited", and restarts the task on
 * LanguageActivity. All these steps share sharedPreferences and its editor. The rights request
 * reads the company id back from preferences, so the login values must be committed before it
 * starts.
 */
package com.pelsatra.app.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.pelsatra.app.Model.ModelUserRegistrationResponse;
import com.pelsatra.app.R;
import com.pelsatra.app.Retrofit.ApiHelper;
import com.pelsatra.app.Retrofit.WebserviceCallBack;
import com.pelsatra.app.utils.Constant;
import com.pelsatra.app.utils.CustomizedExceptionHandler;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {


    ApiHelper apiHelper;
    /**
     * Filled once by GetDate in onCreate, so the date sent with a login is the day this screen was
     * created, not the day the button is pressed.
     */
    String formattedDate = "";
    EditText edContact, edtPassword;
    Button btnLogin;
    TextView txt_title;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Thread.setDefaultUncaughtExceptionHandler(new CustomizedExceptionHandler("/mnt/sdcard/"));
        Constant.setUpLanguage(LoginActivity.this);
        setContentView(R.layout.activity_login);
        sharedPreferences = getSharedPreferences(Constant.pref, MODE_PRIVATE);
        editor = sharedPreferences.edit();
        init();
        Clicks();
        GetDate();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void Clicks() {
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks the contact first and stops there, so only one error shows at a time; the
                // test is against an exact empty string, so spaces alone pass through to the
                // request.
                if (edContact.getText().toString().equals("")) {
                    edContact.setError("Please enter register contact");
                    edContact.requestFocus();
                } else if (edtPassword.getText().toString().equals("")) {
                    edtPassword.setError("Please enter password");
                    edtPassword.requestFocus();
                } else {
                    CallRegisterApi();
                }
            }
        });
    }

    private void init() {
        apiHelper = new ApiHelper(this);
        edContact = findViewById(R.id.ed_username);
        edtPassword = findViewById(R.id.ed_password);
        btnLogin = findViewById(R.id.btn_login);
        txt_title = findViewById(R.id.txt_title);
        // Caps the contact at 10 characters; typed or pasted text beyond that is cut off.
        edContact.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});

    }

    /**
     * Formats with pattern yyyy-MM-dd: four-digit year, then two-digit month and day, separated by
     * dashes.
     */
    private void GetDate() {
        Date c = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        formattedDate = df.format(c);

    }

    public void CallRegisterApi() {
        apiHelper.userRegister(edContact.getText().toString(), edtPassword.getText().toString(), formattedDate, new WebserviceCallBack() {
            @Override
            public void onResponse(Object object) {
                ModelUserRegistrationResponse registerResponse = (ModelUserRegistrationResponse) object;
                // Only the string "1" counts as success; anything else keeps the fields filled and
                // shows the server's message.
                if (registerResponse.getSuccess().equals("1")) {
                    edContact.setText("");
                    edtPassword.setText("");
                    editor.putString(Constant.UserId, registerResponse.getUserData().getInt_glcode());
                    editor.putString(Constant.UserName, registerResponse.getUserData().getVar_name());
                    editor.putString(Constant.UserPhone, registerResponse.getUserData().getVar_phone());
                    editor.putString(Constant.UserEmail, registerResponse.getUserData().getVar_email());
                    editor.putString(Constant.UserImageUrl, registerResponse.getUserData().getDriver_image());
                    editor.putString(Constant.BusId, registerResponse.getUserData().getBus_id());
                    editor.putString(Constant.BusNumber, registerResponse.getUserData().getBus_number());
                    editor.putString(Constant.CompanyId, registerResponse.getUserData().getFk_company());
                    editor.putString(Constant.CityId, registerResponse.getUserData().getFk_city());
                    editor.putString(Constant.CompanyName, registerResponse.getUserData().getVar_company());
                    // commit writes synchronously, so CompanyId is readable when
                    // getCompanyModuleAccesslist reads it on the next line.
                    editor.commit();
                    getCompanyModuleAccesslist();
                    Intent intent = new Intent(getApplicationContext(), LanguageActivity.class);
                    // CLEAR_TASK with NEW_TASK drops every activity in the task, leaving
                    // LanguageActivity as its root; finish() then closes this screen too.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), registerResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back leaves the app: after the default handling, finishAffinity also closes the
        // activities below this one in the task.
        finishAffinity();
    }

    /**
     * If success is not "1" nothing is stored, so RightsList keeps its earlier value and no wallet
     * limit is written; a thrown exception is only logged.
     */
    public void getCompanyModuleAccesslist() {
        Constant.log("Request getCompanyModuleAccesslist", sharedPreferences.getString(Constant.CompanyId, ""));
        apiHelper.getCompanyModuleAccesslist(sharedPreferences.getString(Constant.CompanyId, ""), new WebserviceCallBack() {
            @Override
            public void onResponse(Object object) {
                try {
                    // The untyped body is turned back into JSON text with Gson and reparsed as a
                    // JSONObject so fields can be read by name; a missing success key or data
                    // array throws into the catch below.
                    JSONObject jsonObject = new JSONObject(new Gson().toJson(object));
                    Constant.log("Response getCompanyModuleAccesslist", jsonObject.toString());
                    if (jsonObject.getString("success").equals("1")) {
                        // A set stores each right once; for example a data array of ["a","b","a"]
                        // is saved as two entries, and putStringSet replaces the whole stored set.
                        Set<String> set = new HashSet<String>();
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            set.add(jsonArray.get(i).toString());
                        }
                        editor.putStringSet(Constant.RightsList, set);
                        editor.commit();
                        // Checked only after the new set is committed; with the right present the
                        // limit is fetched, otherwise the limit is set to the literal "Unlimited".
                        if (Constant.checkRights("limit_on_ticket_booking", LoginActivity.this))
                            get_limit_on_ticket_booking();
                        else {
                            SharedPreferences.Editor se = sharedPreferences.edit();
                            se.putString(Constant.KatchWalletLimit, "Unlimited");
                            se.apply();
                            se.commit();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Constant.log("Error getCompanyModuleAccesslist", e.getMessage(), e);
                }


            }
        });
    }

    /**
     * Once a response reaches the callback, KatchWalletLimit is always written: the server's data
     * value when success is "1", otherwise "Unlimited", including when parsing throws.
     */
    public void get_limit_on_ticket_booking() {
        Constant.log("Request get_limit_on_ticket_booking", sharedPreferences.getString(Constant.CompanyId, ""));
        // The anonymous class's enclosing method supplies the name, so functionName reads
        // "LoginActivity get_limit_on_ticket_booking" for the log tags, using the runtime class
        // name.
        String functionName = getClass().getSimpleName() + " " + new Object() {
        }.getClass().getEnclosingMethod().getName();

        apiHelper.get_limit_on_ticket_booking(sharedPreferences.getString(Constant.CompanyId, ""), new WebserviceCallBack() {
            @Override
            public void onResponse(Object object) {
                try {
                    JSONObject jsonObject = new JSONObject(new Gson().toJson(object));
                    Constant.log("Response " + functionName, jsonObject.toString());
                    if (jsonObject.getString("success").equals("1")) {
                        Constant.log("Result get_limit_on_ticket_booking", sharedPreferences.getString(Constant.CompanyId, ""));
                        SharedPreferences.Editor se = sharedPreferences.edit();
                        // The limit is stored as whatever text data holds, so it shares this key
                        // with the "Unlimited" marker.
                        se.putString(Constant.KatchWalletLimit, jsonObject.getString("data"));
                        se.apply();
                        se.commit();
                    } else {
                        SharedPreferences.Editor se = sharedPreferences.edit();
                        se.putString(Constant.KatchWalletLimit, "Unlimited");
                        se.apply();
                        se.commit();
                    }
                } catch (Exception e) {
                    Constant.log("Error " + functionName, e.getMessage(), e);
                    SharedPreferences.Editor se = sharedPreferences.edit();
                    se.putString(Constant.KatchWalletLimit, "Unlimited");
                    se.apply();
                    se.commit();
                }


            }
        });
    }
}
