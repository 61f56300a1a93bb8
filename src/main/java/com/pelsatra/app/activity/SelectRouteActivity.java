/*
 * Lets a logged-in user pick an allocated route, a bus and, when their rights allow, a shift and a
 * driver, then settles the previous trip's collections before the new trip starts. onCreate starts
 * the list requests, and their callbacks fill fields that the picker dialogs and the submit check
 * read later. Submit runs a chain: confirmation dialog, trip settlement request, an optional
 * settlement dialog that prints and submits the totals, the blocked-card download, and finally the
 * bus update, which saves the trip to preferences and opens MainActivity. A PIN-protected daily
 * report and the settlement receipt go to whichever printer path the device model and
 * payment-device setting select.
 */
package com.pelsatra.app.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ahmedelsayed.sunmiprinterutill.PrintMe;
import com.tormerix.aidl.OnPrinterListener;
import com.tormerix.models.TextPrintLine;
import com.tormerix.services.ServiceManager;
import com.tormerix.utils.TimerCountTools;
import com.dantsu.escposprinter.EscPosPrinter;
import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.connection.bluetooth.BluetoothPrintersConnections;
import com.dantsu.escposprinter.exceptions.EscPosBarcodeException;
import com.dantsu.escposprinter.exceptions.EscPosConnectionException;
import com.dantsu.escposprinter.exceptions.EscPosEncodingException;
import com.dantsu.escposprinter.exceptions.EscPosParserException;
import com.eze.api.EzeAPI;
import com.google.gson.Gson;
import com.pelsatra.app.Interface.OnAdapterClick;
import com.pelsatra.app.PelsaTra;
import com.pelsatra.app.Model.AllocatedBusList;
import com.pelsatra.app.Model.BusResponse;
import com.pelsatra.app.Model.DailyRouteResponse;
import com.pelsatra.app.Model.ModelAllocatedBusResponse;
import com.pelsatra.app.Model.ModelLogoutResponse;
import com.pelsatra.app.Model.ModelSettlement;
import com.pelsatra.app.Model.ModelTicketSubmit;
import com.pelsatra.app.Model.SettlementArrayModel;
import com.pelsatra.app.R;
import com.pelsatra.app.Retrofit.ApiHelper;
import com.pelsatra.app.Retrofit.WebserviceCallBack;
import com.pelsatra.app.adapter.AllocatedBusAdapter;
import com.pelsatra.app.adapter.RecyclerBusListAdapter;
import com.pelsatra.app.databinding.ActivitySelectRouteBinding;
import com.pelsatra.app.databinding.DialogBusSelectionSingleBinding;
import com.pelsatra.app.databinding.DialogPinSingleBinding;
import com.pelsatra.app.roomDataBase.BlockedUserModel;
import com.pelsatra.app.roomDataBase.ViewModal;
import com.pelsatra.app.searchable.ModelClass;
import com.pelsatra.app.searchable.SearchableDailog;
import com.pelsatra.app.utils.Constant;
import com.pelsatra.app.utils.CustomizedExceptionHandler;
import com.pelsatra.app.utils.PrinterKotlin;
import com.paytm.printgenerator.Alignment;
import com.paytm.printgenerator.FontSize;
import com.paytm.printgenerator.PageColor;
import com.paytm.printgenerator.page.Page;
import com.paytm.printgenerator.page.TextElement;
import com.pos.sdk.printer.PosPrinter;
import com.pos.sdk.printer.PosPrinterInfo;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Click handlers and network callbacks share the fields below. Callbacks replace lists and set
 * flags, and handlers read whatever is there when the click happens. A picker opened before its
 * response arrives therefore shows the empty list that was created when the request was sent.
 */
public class SelectRouteActivity extends AppCompatActivity {

    //Shared Preference
    SharedPreferences sharedPreferences;
    /**
     * Created in init before any request goes out. Every Call* and get* method here goes through
     * it, so none of them may run before init.
     */
    ApiHelper apiHelper;

    String TAG = "BusRegisterActivity";
    ActivitySelectRouteBinding binding;
    Button btnSubmit;
    TextView txtRouteSelection, txtBusSelection, txtDriverSelection, txtDriverSelectionTitle, txtShiftSelection, txtShiftSelectionTitle;
    ImageView icBack, ic_daily_print;
    /**
     * Both dialogs are rebuilt each time their picker opens. The adapter callbacks dismiss
     * whichever instance the field holds at that moment, which is the one just shown.
     */
    Dialog dialogRouteSelect, dialogBusSelect;
    /**
     * arrayAllocatedBus starts as an empty list and is replaced by the server's list on success.
     * arrayAllocatedBusFiltered is rebuilt on every search keystroke and handed to the adapter.
     */
    ArrayList<AllocatedBusList> arrayAllocatedBus, arrayAllocatedBusFiltered;
    /**
     * getShiftData and getDrivertData fill these from the response "data" arrays as id/text pairs.
     * They are then given to the SearchableDailog pickers.
     */
    ArrayList<ModelClass> arrayListShift, arrayListDriver;
    AllocatedBusAdapter allocatedBusAdapter;
    SearchableDailog searchableDriver, searchableShift;
    /**
     * Read once in onCreate from the "settlement_amount" right. When it is false, the cash amount
     * is left out of the settlement dialog and printed as "0.00". Ticket counts and all other
     * amounts are shown either way.
     */
    boolean settlement_amount_status = false;
    /**
     * Null until a route is tapped in the route picker. The submit handler will not continue while
     * it is null, and the settlement, print and bus-update steps rely on that check having passed.
     */
    AllocatedBusList allocatedBusList = null;
    TextView toolbar_title;
    /**
     * AllocatedBusAdapter calls this with the tapped item. The object is cast to AllocatedBusList,
     * so the adapter must pass that type. The choice is kept only in this field and the text view,
     * not in preferences, until updateBus succeeds.
     */
    OnAdapterClick onClick = new OnAdapterClick() {
        @Override
        public void onResponse(int pos, Object object) {
            allocatedBusList = (AllocatedBusList) object;
            txtRouteSelection.setText(allocatedBusList.getVar_title());
            dialogRouteSelect.dismiss();
        }
    };
    /**
     * Holds the confirmation dialog from showConfirmation so that onDestroy can dismiss it.
     * showCompleteRouteDialog, showLogoutDialog and showDialog each keep their own local dialog
     * instead.
     */
    Dialog dialog;
    /**
     * Cash amount from the latest settlement response, after a null value has been replaced with
     * "0.00".
     */
    String cashAmount = "";
    /**
     * Print page for the PrinterKotlin path. printSattlement and printText each assign a new Page
     * before calling the getElement helpers, which append lines to whatever page this field holds
     * at the time.
     */
    Page page;
    ViewModal viewModal;
    /**
     * Bus list from getBusList and the search result for the bus picker. They are handled the same
     * way as the route lists above.
     */
    List<BusResponse.DataItem> arrayListBus, arrayListBusFiltered;
    RecyclerBusListAdapter adapter;


    /**
     * Report link from the settlement response. The share button sends it as plain text, and
     * CallTickeSubmitApi sends it back to the server with the totals. Each new settlement response
     * overwrites it.
     */
    private String pdfLink = "";
    /**
     * Created in a ServiceManager print listener's onStart and stopped in its onFinish. Each print
     * job replaces it with a new timer.
     */
    private TimerCountTools timeTools1;

    /**
     * isBound and mServerMessenger are set together by the ServiceConnection callbacks below.
     * isBoundManually keeps the result of bindService and decides whether onDestroy unbinds.
     */
    boolean isBound;
    Messenger mServerMessenger;
    boolean isBoundManually = false;



    /**
     * Receives the binding made in onCreate. callAction sends only while isBound is true and
     * mServerMessenger is non-null, so a print request made before onServiceConnected runs, or
     * after a disconnect, is dropped.
     */
    private final ServiceConnection connection
            = new ServiceConnection() {

        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            // This is called when the connection with the service has been
            // established, giving us the service object we can use to
            // interact with the service.  We are communicating with the
            // service using a Messenger, so here we get a client-side
            // representation of that from the raw IBinder object.
            mServerMessenger = new Messenger(service);
            isBound = true;
        }

        public void onServiceDisconnected(ComponentName className) {
            // This is called when the connection with the service has been
            // unexpectedly disconnected -- that is, its process crashed.
            mServerMessenger = null;
            isBound = false;
        }
    };


    @SuppressLint("ResourceAsColor")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installed before anything else, so a crash during the rest of setup also reaches
        // CustomizedExceptionHandler. It becomes the handler for every thread in the process that
        // has no handler of its own.
        Thread.setDefaultUncaughtExceptionHandler(new CustomizedExceptionHandler("/mnt/sdcard/"));
        // The language is set up before the layout is inflated, so the inflated views and the
        // later getString calls all come after it.
        Constant.setUpLanguage(SelectRouteActivity.this);
        binding = ActivitySelectRouteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        sharedPreferences = getSharedPreferences(Constant.pref, MODE_PRIVATE);

        // The device model string chooses the payment and printer integration for the whole
        // screen. printSattlement and printtingDevice read it again when they print.
        String model=Constant.getDeviceName();

        // Only this model binds a service, and only when the payment-device setting matches.
        // BIND_AUTO_CREATE starts the service if it is not running. bindService's boolean result
        // is kept so that onDestroy unbinds only a binding the system accepted.
        if(model.equals("Pax A910") && !isBound && Constant.PaymentDevice.equals("PineLab")){
            Intent intent = new Intent();
            intent.setAction(Constant.PLUTUS_SMART_ACTION);
            intent.setPackage(Constant.PLUTUS_SMART_PACKAGE);
            isBoundManually=  bindService(intent, connection, Context.BIND_AUTO_CREATE);
        }else if (model.equals("Pax A910") && Constant.PaymentDevice.equals("Razorpay")){
            // On the same model with the other payment setting, the EzeAPI SDK is initialised
            // instead. Settlement and report prints then go through printBitmap and
            // printBitmapDaily.
            doInitializeRazorPay();
        }

        // Rights are checked once here, so a change to them is seen only after the activity is
        // created again.
        settlement_amount_status = Constant.checkRights("settlement_amount", SelectRouteActivity.this);

        // The order matters. init creates apiHelper and finds the views that clicks attaches
        // listeners to, and CallBusAllocatedListApi needs apiHelper.
        init();
        clicks();
        CallBusAllocatedListApi();
    }

    /**
     * Finds the views and starts the bus-list request. For each of the shift and driver rights, it
     * decides whether that row is shown and loaded or hidden with its stored id blanked.
     */
    private void init() {
        apiHelper = new ApiHelper(this);
        btnSubmit = findViewById(R.id.btnSubmit);
        txtRouteSelection = findViewById(R.id.txtRouteSelection);
        txtBusSelection = findViewById(R.id.txtBusSelection);
        txtDriverSelectionTitle = findViewById(R.id.txtDriverSelectionTitle);
        txtDriverSelection = findViewById(R.id.txtDriverSelection);
        txtShiftSelectionTitle = findViewById(R.id.txtShiftSelectionTitle);
        txtShiftSelection = findViewById(R.id.txtShiftSelection);
        icBack = findViewById(R.id.ic_back);
        ic_daily_print = findViewById(R.id.ic_daily_print);
        toolbar_title = findViewById(R.id.toolbar_title);
        // Started here rather than when the bus picker opens, so the list is usually in place by
        // the time the user taps the bus field.
        getBusList();


        // Shift Data
        if(Constant.checkRights("shift_module",SelectRouteActivity.this)) {
            // With the shift right, the row is shown and getShiftData fills the picker. Without
            // it, the row is hidden and the stored ShiftId is overwritten with "", so no earlier
            // shift id stays in preferences.
            txtShiftSelectionTitle.setVisibility(View.VISIBLE);
            txtShiftSelection.setVisibility(View.VISIBLE);
            getShiftData();
        }else{
            txtShiftSelectionTitle.setVisibility(View.GONE);
            txtShiftSelection.setVisibility(View.GONE);
            SharedPreferences.Editor se = sharedPreferences.edit();
            se.putString(Constant.ShiftId, "");
            se.apply();
            se.commit();
        }

        // Driver Data
        if(Constant.checkRights("bus_driver_management",SelectRouteActivity.this)) {
            // Same pattern for the driver row, with getDrivertData filling the picker and
            // BusDriverId as the preference that is blanked.
            txtDriverSelectionTitle.setVisibility(View.VISIBLE);
            txtDriverSelection.setVisibility(View.VISIBLE);
            getDrivertData();
        }else{
            txtDriverSelectionTitle.setVisibility(View.GONE);
            txtDriverSelection.setVisibility(View.GONE);
            SharedPreferences.Editor se = sharedPreferences.edit();
            se.putString(Constant.BusDriverId, "");
            se.apply();
            se.commit();
        }


    }

    private void clicks() {
        // The back icon never leaves the screen directly. It asks for logout confirmation through
        // showLogoutDialog, and the screen closes only after the server accepts the logout.
        icBack.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        showLogoutDialog();
                    }

                });

        // The print icon opens the PIN dialog for the daily route report. It does not depend on
        // any route or bus having been chosen.
        ic_daily_print.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        showDialog();
                    }

                });

        txtRouteSelection.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        showRouteSelectionDialog();
                    }

                });

        txtBusSelection.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        showBusSelectionDialog();
                    }

                });


        txtDriverSelection.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        // searchableDriver stays null until a successful driver response has been
                        // parsed. Taps before that, or after a failed response, do nothing.
                        if (searchableDriver != null) {
                            searchableDriver.show_dialog();
                        }
                    }

                });


        txtShiftSelection.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        // Same guard for the shift picker, which exists only after getShiftData
                        // succeeds.
                        if (searchableShift != null) {
                            searchableShift.show_dialog();
                        }
                    }

                });

        btnSubmit.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        // Checks run in order and stop at the first failure: route, bus, shift,
                        // then driver. A shift is required only when the right is granted and
                        // getShiftData has set shiftData. For example, with the right on and a
                        // failed shift response, shiftData is "" and submit goes ahead without a
                        // shift. The driver check works the same way with driverData.
                        if (allocatedBusList == null) {
                            Toast.makeText(SelectRouteActivity.this, R.string.please_select_route_first, Toast.LENGTH_SHORT).show();
                        } else if (selectedBusPojo == null) {
                            Toast.makeText(SelectRouteActivity.this, R.string.please_select_bus_first, Toast.LENGTH_SHORT).show();
                        }else if(Constant.checkRights("shift_module",SelectRouteActivity.this) && !shiftData.isEmpty() && shiftId.equals("")){
                            Toast.makeText(SelectRouteActivity.this, R.string.please_select_shift_first, Toast.LENGTH_SHORT).show();
                        }else if(Constant.checkRights("bus_driver_management",SelectRouteActivity.this) && !driverData.isEmpty() && driverId.equals("")){
                            Toast.makeText(SelectRouteActivity.this, R.string.please_select_driver_first, Toast.LENGTH_SHORT).show();
                        } else {
                            // Passing every check only opens the confirmation. Nothing is sent to
                            // the server until its OK button is pressed.
                            showConfirmation();
                        }
                    }

                });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //----------------------------- API CALL -----------------------------------------
    public void CallBusAllocatedListApi() {
        // The field is reset to an empty list before the request, so opening the route picker
        // while the request is pending shows no routes. On success the whole field is replaced
        // with the response list. On failure it stays empty and the server message is shown in a
        // toast.
        arrayAllocatedBus = new ArrayList<AllocatedBusList>();
        apiHelper.getBusAllocatedList(sharedPreferences.getString(Constant.UserId, ""), new WebserviceCallBack() {
            @Override
            public void onResponse(Object obj) {
                ModelAllocatedBusResponse allocatedBusResponse = (ModelAllocatedBusResponse) obj;
                Constant.log("CallBusAllocatedListApi", new Gson().toJson(allocatedBusResponse));
                if (allocatedBusResponse.getSuccess().equals("1")) {
                    arrayAllocatedBus = allocatedBusResponse.getData();
                } else {
                    Toast.makeText(getApplicationContext(), allocatedBusResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //----------------------------- API CALL -----------------------------------------

    //----------------------------- DIALOG SHOW -----------------------------------------
    public void showRouteSelectionDialog() {
        // A new dialog and adapter are built on every open, around the list arrayAllocatedBus
        // points to at that moment. A response that arrives while the dialog is open replaces the
        // field but not the list this adapter already holds.
        dialogRouteSelect = new Dialog(this);
        DialogBusSelectionSingleBinding binding = DialogBusSelectionSingleBinding.inflate(LayoutInflater.from(this));
        dialogRouteSelect.setContentView(binding.getRoot());
        dialogRouteSelect.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        binding.txtTitle.setText(R.string.select_route);
        binding.recyclerBusList.setLayoutManager(new GridLayoutManager(this, 1));
        allocatedBusAdapter = new AllocatedBusAdapter(this, arrayAllocatedBus, onClick);
        binding.recyclerBusList.setAdapter(allocatedBusAdapter);

        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Text made only of whitespace restores the full list. Any other text goes to
                // filterRoute untrimmed, so the leading space in " ab" is part of the search.
                if (editable.toString().trim().equals("")) {
                    allocatedBusAdapter.setFilter(arrayAllocatedBus);
                } else {
                    filterRoute(editable.toString());
                }
            }
        });
        dialogRouteSelect.show();
    }

    /**
     * Matches when the lower-cased title contains the lower-cased query; for example, "ab" matches
     * "Route AB-12". Locale.ROOT keeps the lower-casing independent of the device language. The
     * adapter null check skips filtering when no route picker has been built yet.
     */
    public void filterRoute(String query) {
        arrayAllocatedBusFiltered = new ArrayList<>();
        if (allocatedBusAdapter != null) {
            for (AllocatedBusList obj : arrayAllocatedBus) {
                String title = obj.getVar_title().toLowerCase(Locale.ROOT);
                if (title.contains(query.toLowerCase(Locale.ROOT))) {
                    arrayAllocatedBusFiltered.add(obj);
                }
            }
            Log.e(Constant.Tag, arrayAllocatedBusFiltered.size() + " == " + query);
            allocatedBusAdapter.setFilter(arrayAllocatedBusFiltered);
        }
    }

    /**
     * Sized to 95% of the screen width. On a 720-pixel-wide display, lp.width is (int)(720 * 0.95)
     * = 684.
     */
    private void showLogoutDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_logout);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = (int) (displaymetrics.widthPixels * 0.95);
        dialog.getWindow().setAttributes(lp);

        TextView btnCancel = dialog.findViewById(R.id.btn_cancel);
        TextView btnOK = dialog.findViewById(R.id.btn_ok);
        TextView tvMsg = dialog.findViewById(R.id.tv_msg);

        btnCancel.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

        btnOK.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        // The dialog is passed on, so it closes only after the server confirms the
                        // logout. On failure it stays open and the message appears as a toast.
                        CallLogoutApi(dialog);
                    }
                });

        dialog.show();
    }

    /**
     * Sends the stored UserId. On success, every preference is cleared with commit, and then
     * LoginActivity starts in a new task that replaces this one. Nothing kept in these preferences
     * outlives the logout.
     */
    public void CallLogoutApi(Dialog dialog) {
        apiHelper.CallApiLogout(sharedPreferences.getString(Constant.UserId, ""), new WebserviceCallBack() {
            @Override
            public void onResponse(Object obj) {
                ModelLogoutResponse logoutResponse = (ModelLogoutResponse) obj;

                if (logoutResponse.getSuccess().equals("1")) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.clear();
                    editor.commit();
                    dialog.dismiss();
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), logoutResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    //----------------------------- DIALOG SHOW -----------------------------------------


    //----------------------------- COMPLETE TRIP -----------------------------------------
    private void showConfirmation() {

        // Shows a summary of the choices. The request starts only from this dialog's OK button.
        try {
            dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_start_trip_confirmation);
            DisplayMetrics displaymetrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(displaymetrics);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = (int) (displaymetrics.widthPixels * 0.95);
            dialog.getWindow().setAttributes(lp);

            TextView btnCancel = dialog.findViewById(R.id.btn_cancel);
            TextView btnOK = dialog.findViewById(R.id.btn_ok);
            TextView tvDialogTitle = dialog.findViewById(R.id.tv_dialog_title);
            TextView tvDiscription = dialog.findViewById(R.id.tvDiscription);

            // The summary always has the route and bus lines. Driver and shift lines are added
            // only when a name was picked, so route "R1", bus "B7", shift "Morning" and no driver
            // give three lines.
            String msg = getString(R.string.route)+" : " + allocatedBusList.getVar_title();
            msg = msg + "\n" + getString(R.string.bus_no)+" " + selectedBusPojo.getBusNumber();
            if(!driverName.isEmpty()) {
                msg = msg + "\n" + getString(R.string.driver) + " : " + driverName;
            }
            if(!shiftName.isEmpty()) {
                msg = msg + "\n" + getString(R.string.shift) + " : " + shiftName;
            }
            tvDiscription.setText(msg);

            btnCancel.setOnClickListener(
                    new View.OnClickListener() {
                        public void onClick(View view) {
                            dialog.dismiss();
                        }

                    });

            btnOK.setOnClickListener(
                    new View.OnClickListener() {
                        public void onClick(View view) {
                            // OK leaves this dialog open while the settlement request runs. It is
                            // the field dialog, so onDestroy dismisses it once the chain finishes
                            // the activity.
                            CallTripSettlementApi();
                        }

                    });

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Asks the server for the totals collected on the selected allocation, identified by its
     * int_glcode, for the stored user. The response decides whether a settlement dialog is needed
     * or the trip can go straight on to setCompleteFinal.
     */
    public void CallTripSettlementApi() {
        apiHelper.CallTripSettlement(allocatedBusList.getInt_glcode(), sharedPreferences.getString(Constant.UserId, ""), new WebserviceCallBack() {
            @Override
            public void onResponse(Object obj) {
                Log.e("I_Test call trip", allocatedBusList.getInt_glcode() + "   =   " + sharedPreferences.getString(Constant.UserId, "") + "  = onResponse 123 : " + new Gson().toJson(obj));
                ModelSettlement modelSettlement = (ModelSettlement) obj;

                if (modelSettlement.getSuccess().equals("1")) {
                    // A settlement dialog is needed only if at least one of the eight amounts is
                    // something other than null, "" or "0.00". Cash "0.00" with UPI "15.00" opens
                    // the dialog, while all eight at "0.00" go straight to setCompleteFinal. The
                    // comparison is on text, so "0" or "0.0" counts as non-zero.
                    if ((modelSettlement.getKatch_amount() != null && !modelSettlement.getKatch_amount().equals("0.00") && !modelSettlement.getKatch_amount().equals("")) ||
                            (modelSettlement.getCard_amount() != null && !modelSettlement.getCard_amount().equals("0.00") && !modelSettlement.getCard_amount().equals("")) ||
                            (modelSettlement.getUpi_amount() != null && !modelSettlement.getUpi_amount().equals("0.00") && !modelSettlement.getUpi_amount().equals("")) ||
                            (modelSettlement.getCash_amount() != null && !modelSettlement.getCash_amount().equals("0.00") && !modelSettlement.getCash_amount().equals("")) ||
                            (modelSettlement.getOnline_amount() != null && !modelSettlement.getOnline_amount().equals("0.00") && !modelSettlement.getOnline_amount().equals("")) ||
                            (modelSettlement.getPass_amount() != null && !modelSettlement.getPass_amount().equals("0.00") && !modelSettlement.getPass_amount().equals("")) ||
                            (modelSettlement.getPenalty_amount() != null && !modelSettlement.getPenalty_amount().equals("0.00") && !modelSettlement.getPenalty_amount().equals("")) ||
                            (modelSettlement.getLuggage_amount() != null && !modelSettlement.getLuggage_amount().equals("0.00") && !modelSettlement.getLuggage_amount().equals(""))) {
                        // Count fields default to "0" and amount fields to "0.00" when the server
                        // left them null. The dialog, the receipt and createText then get a string
                        // for every one of these fields. Empty strings are kept as they are.
                        modelSettlement.setTotal_ticket(redefineSattleMentValue("0", modelSettlement.getTotal_ticket()));
                        modelSettlement.setCash_ticket(redefineSattleMentValue("0", modelSettlement.getCash_ticket()));
                        modelSettlement.setKatch_ticket(redefineSattleMentValue("0", modelSettlement.getKatch_ticket()));
                        modelSettlement.setOnline_ticket(redefineSattleMentValue("0", modelSettlement.getOnline_ticket()));
                        modelSettlement.setPass_trip(redefineSattleMentValue("0", modelSettlement.getPass_trip()));
                        modelSettlement.setTotal_recharge(redefineSattleMentValue("0", modelSettlement.getTotal_recharge()));
                        modelSettlement.setUpi_ticket(redefineSattleMentValue("0", modelSettlement.getUpi_ticket()));
                        modelSettlement.setCard_ticket(redefineSattleMentValue("0", modelSettlement.getCard_ticket()));
                        modelSettlement.setLuggage_trip(redefineSattleMentValue("0", modelSettlement.getLuggage_trip()));
                        modelSettlement.setPenalty_trip(redefineSattleMentValue("0", modelSettlement.getPenalty_trip()));

                        modelSettlement.setCash_amount(redefineSattleMentValue("0.00", modelSettlement.getCash_amount()));
                        modelSettlement.setKatch_amount(redefineSattleMentValue("0.00", modelSettlement.getKatch_amount()));
                        modelSettlement.setOnline_amount(redefineSattleMentValue("0.00", modelSettlement.getOnline_amount()));
                        modelSettlement.setPass_amount(redefineSattleMentValue("0.00", modelSettlement.getPass_amount()));
                        modelSettlement.setUpi_amount(redefineSattleMentValue("0.00", modelSettlement.getUpi_amount()));
                        modelSettlement.setCard_amount(redefineSattleMentValue("0.00", modelSettlement.getCard_amount()));
                        modelSettlement.setLuggage_amount(redefineSattleMentValue("0.00", modelSettlement.getLuggage_amount()));
                        modelSettlement.setPenalty_amount(redefineSattleMentValue("0.00", modelSettlement.getPenalty_amount()));

                        // The total tickets, cash and recharge arguments are read after the
                        // defaults above, so a null total reaches the dialog as "0".
                        showCompleteRouteDialog(modelSettlement.getTotal_ticket(), modelSettlement.getCash_amount(), modelSettlement.getTotal_recharge(), modelSettlement);
                    } else {
                        setCompleteFinal();
                    }


                } else {
                    Toast.makeText(SelectRouteActivity.this, modelSettlement.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Returns the server value unless it is null, in which case the fallback is used. ("0.00",
     * null) gives "0.00", while ("0.00", "") gives "".
     */
    private String redefineSattleMentValue(String value, String jsonValue) {
        return jsonValue != null ? jsonValue : value;
    }

    /**
     * Shows every count and amount from the settlement and lets the user print the receipt or
     * share the report link. OK prints the receipt and submits the totals. It builds its own local
     * dialog, so the dialog field still holds the confirmation.
     */
    @SuppressLint("SetTextI18n")
    private void showCompleteRouteDialog(String totle_No_ticket, String totle_Cash, final String totle_recharge, final ModelSettlement modelSettlement) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_settelment);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = (int) (displaymetrics.widthPixels * 0.95);

        dialog.getWindow().setAttributes(lp);

        // The close icon only dismisses. Nothing is submitted, and the user stays on this screen
        // with the selections kept, so submit can be tried again.
        dialog.findViewById(R.id.ivClose).setOnClickListener(v -> dialog.dismiss());

        TextView tv_totle_cashcollect = dialog.findViewById(R.id.tv_totle_cashcollect);
        TextView tv_totle_katchcard = dialog.findViewById(R.id.tv_totle_katchcard);
        TextView tv_totle_appTicket = dialog.findViewById(R.id.tv_totle_appTicket);
        TextView tv_totle_appPass = dialog.findViewById(R.id.tv_totle_appPass);
        TextView tv_totle_online = dialog.findViewById(R.id.tv_totle_online);
        TextView tv_totle_online_amount = dialog.findViewById(R.id.tv_totle_online_amount);
        TextView tv_totle_card = dialog.findViewById(R.id.tv_totle_card);
        TextView tv_totle_card_amount = dialog.findViewById(R.id.tv_totle_card_amount);

        TextView tv_totle_Penalty = dialog.findViewById(R.id.tv_totle_Penalty);
        TextView tv_totle_PenaltyAmount = dialog.findViewById(R.id.tv_totle_PenaltyAmount);

        TextView tv_totle_Luggage = dialog.findViewById(R.id.tv_totle_Luggage);
        TextView tv_totle_LuggageAmount = dialog.findViewById(R.id.tv_totle_LuggageAmount);


        TextView tv_totle_cashcollectamount = dialog.findViewById(R.id.tv_totle_cashcollectamount);
        TextView tv_totle_katchcardamount = dialog.findViewById(R.id.tv_totle_katchcardamount);
        TextView tv_totle_appTicketamount = dialog.findViewById(R.id.tv_totle_appTicketamount);
        TextView tv_totle_appPassamount = dialog.findViewById(R.id.tv_totle_appPassamount);
        TextView tvRechargeLbl = dialog.findViewById(R.id.tvRechargeLbl);

        // cashAmount is stored whether or not the user may see it. Only the views and the receipt
        // depend on settlement_amount_status.
        cashAmount = modelSettlement.getCash_amount();

        // Without the settlement_amount right, the cash amount view keeps the text the layout
        // gives it. That text is also what the settlement list below records for the cash row.
        if(settlement_amount_status){
            tv_totle_cashcollectamount.setText(cashAmount);
        }
        tv_totle_cashcollect.setText(modelSettlement.getCash_ticket());
        tv_totle_katchcard.setText(modelSettlement.getKatch_ticket());
        tv_totle_appTicket.setText(modelSettlement.getOnline_ticket());
        tv_totle_appPass.setText(modelSettlement.getPass_trip());
        tv_totle_online.setText(modelSettlement.getUpi_ticket());

        tv_totle_online_amount.setText(modelSettlement.getUpi_amount());
        tv_totle_card.setText(modelSettlement.getCard_ticket());
        tv_totle_card_amount.setText(modelSettlement.getCard_amount());
        tv_totle_katchcardamount.setText(modelSettlement.getKatch_amount());
        tv_totle_appTicketamount.setText(modelSettlement.getOnline_amount());
        tv_totle_appPassamount.setText(modelSettlement.getPass_amount());
        tv_totle_Penalty.setText(modelSettlement.getPenalty_trip());
        tv_totle_PenaltyAmount.setText(modelSettlement.getPenalty_amount());
        tv_totle_Luggage.setText(modelSettlement.getLuggage_trip());
        tv_totle_LuggageAmount.setText(modelSettlement.getLuggage_amount());


        TextView tvTitalTicket = dialog.findViewById(R.id.tv_totle_ticket);
        TextView tvTitalCash = dialog.findViewById(R.id.tv_totle_cash);
        TextView btnCancel = dialog.findViewById(R.id.btn_cancel);
        TextView btnOK = dialog.findViewById(R.id.btn_ok);
        TextView btnPrint = dialog.findViewById(R.id.btn_print);
        TextView tvMsg = dialog.findViewById(R.id.tv_msg);
        TextView tvNoTicketLbl = dialog.findViewById(R.id.tv_noTicketLbl);
        TextView tvAmountLbl = dialog.findViewById(R.id.tvAmountLbl);
        TextView tvCashLbl = dialog.findViewById(R.id.tvCashLbl);
        TextView tvKatchCardLbl = dialog.findViewById(R.id.tvKatchCardLbl);
        TextView tvScanTicketLbl = dialog.findViewById(R.id.tvScanTicketLbl);
        TextView tvScanPassLbl = dialog.findViewById(R.id.tvScanPassLbl);
        TextView tvPenaltyLbl = dialog.findViewById(R.id.tvPenaltyLbl);
        TextView tvLuggageLbl = dialog.findViewById(R.id.tvLuggageLbl);
        TextView tv_totle_rechargeamount = dialog.findViewById(R.id.tv_totle_rechargeamount);
        TextView tv_total_recharge = dialog.findViewById(R.id.tv_total_recharge);

        TextView btnShare = dialog.findViewById(R.id.btnShare);

        // Taken from this response and read when share is pressed, and again by CallTickeSubmitApi
        // on OK.
        pdfLink = modelSettlement.getPdflink();

        btnShare.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Shares the link as plain text through the system chooser. Any
                            // exception from starting it is logged, and the dialog stays as it is.
                            Intent shareIntent = new Intent(Intent.ACTION_SEND);
                            shareIntent.setType("text/plain");
                            shareIntent.putExtra(Intent.EXTRA_TEXT,pdfLink);
                            startActivity(Intent.createChooser(shareIntent, "choose one"));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            Log.d("TAG", "Share Ex : " + ex.getMessage());
                        }
                    }
                });

        if(settlement_amount_status){
            tvTitalCash.setText(totle_Cash);
        }

        tv_totle_rechargeamount.setText(totle_recharge);
        tvTitalTicket.setText(totle_No_ticket);

        // Built once, from the views' text as it stands when the dialog is created, and turned
        // into JSON on OK. It has five rows (cash, Katch card, app ticket, pass and recharge),
        // each holding label, count and amount. Card and UPI reach the server as a combined total
        // instead, and penalty and luggage are not in this list.
        List<SettlementArrayModel> listSettlement = new ArrayList<>();
        listSettlement.clear();

        SettlementArrayModel settlementArrayModel = new SettlementArrayModel(tvCashLbl.getText().toString(), tv_totle_cashcollect.getText().toString(), tv_totle_cashcollectamount.getText().toString());
        listSettlement.add(settlementArrayModel);
        listSettlement.add(new SettlementArrayModel(tvKatchCardLbl.getText().toString(), tv_totle_katchcard.getText().toString(), tv_totle_katchcardamount.getText().toString()));
        listSettlement.add(new SettlementArrayModel(tvScanTicketLbl.getText().toString(), tv_totle_appTicket.getText().toString(), tv_totle_appTicketamount.getText().toString()));
        listSettlement.add(new SettlementArrayModel(tvScanPassLbl.getText().toString(), tv_totle_appPass.getText().toString(), tv_totle_appPassamount.getText().toString()));
        listSettlement.add(new SettlementArrayModel(tvRechargeLbl.getText().toString(), tv_total_recharge.getText().toString(), tv_totle_rechargeamount.getText().toString()));

        btnCancel.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        dialog.dismiss();
                    }

                });

        // OK repeats the eight-amount test from CallTripSettlementApi. When the test passes, the
        // receipt is printed first and the totals are submitted after it. Otherwise the trip goes
        // on to setCompleteFinal without a submit.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            public void onClick(View view) {
                Gson gson = new Gson();
                String modeSattlementList = gson.toJson(listSettlement);

                if ((modelSettlement.getKatch_amount() != null && !modelSettlement.getKatch_amount().equals("0.00") && !modelSettlement.getKatch_amount().equals(""))
                        || (modelSettlement.getCard_amount() != null && !modelSettlement.getCard_amount().equals("0.00") && !modelSettlement.getCard_amount().equals(""))
                        || (modelSettlement.getUpi_amount() != null && !modelSettlement.getUpi_amount().equals("0.00") && !modelSettlement.getUpi_amount().equals(""))
                        || (modelSettlement.getCash_amount() != null && !modelSettlement.getCash_amount().equals("0.00") && !modelSettlement.getCash_amount().equals(""))
                        || (modelSettlement.getOnline_amount() != null && !modelSettlement.getOnline_amount().equals("0.00") && !modelSettlement.getOnline_amount().equals(""))
                        || (modelSettlement.getPass_amount() != null && !modelSettlement.getPass_amount().equals("0.00") && !modelSettlement.getPass_amount().equals(""))
                        || (modelSettlement.getPenalty_amount() != null && !modelSettlement.getPenalty_amount().equals("0.00") && !modelSettlement.getPenalty_amount().equals(""))
                        || (modelSettlement.getLuggage_amount() != null && !modelSettlement.getLuggage_amount().equals("0.00") && !modelSettlement.getLuggage_amount().equals(""))) {
                    printSattlement(modelSettlement);

                    // Card and UPI are added into one figure, with commas removed before parsing.
                    // Card "1,250.00" and UPI "50.00" give 1250.0 + 50.0 = 1300.0, sent as
                    // "1300.0". An empty string counts as 0, and any other text that is not a
                    // number makes parseFloat throw.
                    float cardTotal = 0f;
                    float upiTotal = 0f;
                    if (!modelSettlement.getCard_amount().equals("")) {
                        cardTotal = Float.parseFloat(modelSettlement.getCard_amount().replace(",", ""));
                    }
                    if (!modelSettlement.getUpi_amount().equals("")) {
                        upiTotal = Float.parseFloat(modelSettlement.getUpi_amount().replace(",", ""));
                    }

                    float cardAndUpiTotal = cardTotal + upiTotal;

                    // The Katch amount is passed through as text. The dialog is handed over so
                    // that it closes only after the server accepts the submit.
                    CallTickeSubmitApi(dialog, modeSattlementList, modelSettlement.getKatch_amount(), String.valueOf(cardAndUpiTotal));
                } else {
                    setCompleteFinal();
                }
            }
        };

        btnOK.setOnClickListener(onClickListener);

        btnPrint.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        // Print only prints. It can be pressed any number of times and submits
                        // nothing.
                        printSattlement(modelSettlement);
                    }

                });

        dialog.show();
    }

    /**
     * Appends one left-aligned text line to page. Callers must have set page to a new Page first,
     * or the line joins the previous receipt.
     */
    public void getElement(String headerText) {
        page.addLine(1, 0, PageColor.WHITE)
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, headerText, Alignment.LEFT, 0, 0, 0, 20, 0));
    }

    /**
     * Same as getElement, but the text is centred. printText uses it for the report date.
     */
    public void getElementCenter(String headerText) {
        page.addLine(1, 0, PageColor.WHITE)
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, headerText, Alignment.CENTER, 0, 0, 0, 20, 0));
    }

    /**
     * Puts label, count and amount on one page line, with the label aligned left and the two
     * figures aligned right.
     */
    public void getElementMulti(String headerText, String noText, String cashText) {
        page.addLine(1, 0, PageColor.WHITE)
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, headerText, Alignment.LEFT, 0, 4, 0, 0, 0))
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, noText, Alignment.RIGHT, 0, 1, 0, 0, 0))
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, cashText, Alignment.RIGHT, 0, 2, 0, 0, 0));
    }

    /**
     * One centred line in the medium font, used for the company name heading.
     */
    public void getElementBoldCenter(String headerText) {
        page.addLine(1, 0, PageColor.WHITE)
                .addElement(new TextElement(false, false, FontSize.FONT_MEDIUM, headerText, Alignment.CENTER, 0, 0, 0, 0, 0));
    }

    /**
     * Builds one text entry in the shape the request in printAction carries, with the image fields
     * left empty. If a put fails, the entry is an empty object, so the array still gains one
     * element per call.
     */
    public JSONObject getPrintLine(int PrinterWidth, String DataToPrint, boolean IsCenterAligned) {
        try {
            JSONObject Line = new JSONObject();
            Line.put("PrintDataType", 0);
            Line.put("PrinterWidth", PrinterWidth);
            Line.put("DataToPrint", DataToPrint);
            Line.put("IsCenterAligned", IsCenterAligned);
            Line.put("ImagePath", "");
            Line.put("ImageData", "");
            return Line;
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }

    // Pads the name to 19 columns and right-aligns count and amount in the remaining 13
    public String createText(String name, String countAmount, String Amount) {
        // For "Cash" with count "3" and amount "120.00", the name gets 15 spaces to reach 19
        // characters. RemainAmount is 13 − 6 − 1 = 6, so six spaces go before the amount. The line
        // is 19 + 1 + 12 = 32 characters, the width callers pass with it. A name over 19
        // characters, or figures longer than 13, get no padding, and the line runs longer.
        String newName = name;
        int RemainName = 19 - name.length();
        for (int i = 0; i < RemainName; i++) {
            newName = (newName + " ");
        }
        String newAmount = Amount;
        int RemainAmount = 13 - Amount.length() - countAmount.length();
        for (int i = 0; i < RemainAmount; i++) {
            newAmount = (" " + newAmount);
        }
        return newName + countAmount + newAmount;
    }

    /**
     * Wraps the lines in a Header and Detail request. PrintRefNo is "PRN_" plus the current time
     * in milliseconds, so successive prints get different references unless they fall in the same
     * millisecond.
     */
    public void printAction(JSONArray arr) {
        JSONObject Header = new JSONObject();
        JSONObject Detail = new JSONObject();
        JSONObject objRequest = new JSONObject();
        try {
            Header.put("ApplicationId", Constant.PinelabKey);
            Header.put("UserId", Constant.userID);
            Header.put("MethodId", "1002");
            Header.put("VersionNo", Constant.version);
            objRequest.put("Header", Header);

            String PrintRefNo = "PRN_" + System.currentTimeMillis();
            Detail.put("PrintRefNo", PrintRefNo);
            Detail.put("SavePrintData", true);
            Detail.put("Data", arr);
            objRequest.put("Detail", Detail);
            callAction(objRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void callAction(JSONObject Header) {

        // Nothing is sent, and nothing is reported, when no service is bound. This is always the
        // case on models where onCreate did not bind.
        if (!isBound) return;

        if (mServerMessenger != null) {
            // CALL THE MESSENGER

            Message msg = Message.obtain(null, Constant.MESSAGE_CODE);
            Bundle b = new Bundle();

            Log.e("I_Test","Header : " + Header);
            b.putString(Constant.BILLING_REQUEST_TAG, Header.toString());
            msg.setData(b);
            try {
                // replyTo gives the service a Messenger to answer on, and each call creates a new
                // IncomingHandler for it. The request JSON travels as a string under
                // BILLING_REQUEST_TAG in the message's Bundle.
                msg.replyTo = new Messenger(new IncomingHandler());
                mServerMessenger.send(msg);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Without the BLUETOOTH permission, this call only requests it (request code 1) and prints
     * nothing; printing happens on a later call once the permission is granted. With the
     * permission, it prints to the first paired printer that selectFirstPaired returns.
     */
    public void printBluetooth(String textPrint) {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.BLUETOOTH}, 1);
        } else {
            printIt(BluetoothPrintersConnections.selectFirstPaired(), textPrint);
        }
    }

    public void printIt(DeviceConnection printerConnection, String textPrint) {

        try {
            SimpleDateFormat format = new SimpleDateFormat("'on' yyyy-MM-dd 'at' HH:mm:ss");
            // EscPosPrinter takes the printer resolution in dpi (203), the paper width in
            // millimetres (48f) and the number of characters per line (32). textPrint is parsed as
            // that library's formatted-text markup.
            EscPosPrinter printer = new EscPosPrinter(printerConnection, 203, 48f, 32);
            printer.printFormattedText(textPrint);

        } catch (EscPosConnectionException e) {
            e.printStackTrace();
            new AlertDialog.Builder(PelsaTra.getContext())
                    .setTitle(getString(R.string.broken_connection))
                    .setMessage(e.getMessage())
                    .show();
            Log.d("TAG", "printIt: " + e.getMessage());
        } catch (EscPosParserException e) {
            e.printStackTrace();
            new AlertDialog.Builder(PelsaTra.getContext())
                    .setTitle(getString(R.string.invalid_format_text))
                    .setMessage(e.getMessage())
                    .show();
            Log.d("TAG", "printIt: " + e.getMessage());
        } catch (EscPosEncodingException e) {
            e.printStackTrace();
            new AlertDialog.Builder(PelsaTra.getContext())
                    .setTitle(getString(R.string.bad_select_encode))
                    .setMessage(e.getMessage())
                    .show();
        } catch (EscPosBarcodeException e) {
            e.printStackTrace();
            new AlertDialog.Builder(PelsaTra.getContext())
                    .setTitle(getString(R.string.invalid_barcode))
                    .setMessage(e.getMessage())
                    .show();
        }
    }


    /**
     * Receives replies from the bound service and reads the response string under
     * BILLING_RESPONSE_TAG from the message Bundle. Its no-argument Handler constructor ties it to
     * the Looper of the thread that creates it in callAction.
     */
    private class IncomingHandler extends Handler {
        // Allow Activity to receive data from Service

        @Override
        public void handleMessage(Message msg) {
            Bundle data = msg.getData();
            String messageString = data.getString(Constant.BILLING_RESPONSE_TAG);
        }
    }


    /**
     * Sends the settlement rows as JSON, together with the allocation id, the user, pdfLink, the
     * Katch amount and the card-plus-UPI total. On success it closes the settlement dialog and
     * continues with setCompleteFinal. On failure it shows a toast, and the dialog stays open for
     * another try.
     */
    public void CallTickeSubmitApi(Dialog senderDialog, String modelString, String katchAmount, String cardAmount) {
        apiHelper.CallTicketSubmit(modelString, allocatedBusList.getInt_glcode(), sharedPreferences.getString(Constant.UserId, ""), pdfLink, katchAmount, cardAmount, new WebserviceCallBack() {
            @Override
            public void onResponse(Object obj) {
                ModelTicketSubmit modelTicketSubmit = (ModelTicketSubmit) obj;
                Log.i("TAG", "CallTickeSubmitApi response: " + modelTicketSubmit.getSuccess());
                Log.i("TAG", "CallTickeSubmitApi response: " + modelTicketSubmit.getMessage());

                if (modelTicketSubmit.getSuccess().equals("1")) {
                    senderDialog.dismiss();
                    setCompleteFinal();
                } else {
                    Toast.makeText(SelectRouteActivity.this, modelTicketSubmit.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    /**
     * Every path that completes a settlement ends here. getOfflineData refreshes the blocked-card
     * table and then calls updateBus, which starts the trip.
     */
    private void setCompleteFinal() {
        getOfflineData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds only when bindService returned true in onCreate. No other method here binds.
        if(connection != null && isBoundManually){
            unbindService(connection);
        }
        // Dialogs still showing when the activity is destroyed are dismissed here, so their
        // windows do not outlive the activity.
        if (dialog != null) {
            dialog.dismiss();
        }
        if (dialogBusSelect != null) {
            dialogBusSelect.dismiss();
        }
    }


    /**
     * Builds the same receipt in four forms: HTML for PrintMe and ServiceManager, a JSON line
     * array for printAction, a Page for PrinterKotlin, and a JSON object for printBitmap. PrintMe
     * gets it on every model, and one more printer path is then picked by device model and
     * payment-device setting.
     */
    private void printSattlement(ModelSettlement modelSettlement) {
        SimpleDateFormat format = new SimpleDateFormat("'on' yyyy-MM-dd 'at' HH:mm:ss");
        // Without the settlement_amount right, the cash amount is printed as "0.00" in all four
        // forms, while the cash ticket count is still printed.
        String cashamount = "0.00";
        if(settlement_amount_status){
            cashamount = modelSettlement.getCash_amount();
        }else {
            cashamount = "0.00";
        }
        // strNew is HTML; Html.fromHtml turns it into plain text for PrintMe and the
        // ServiceManager printer. Runs of &nbsp; set the column spacing, because HTML collapses
        // ordinary spaces.
        String strNew = "<u>" + modelSettlement.getCompany_name() + "</u>" +
                "<br>" +
                "<font size='small'>" + format.format(new Date()) + "</font>" +
                "<br>" +
                "===========================" +
                "<br>" +
                "<b>Driver Name:</b>" + sharedPreferences.getString(Constant.UserName, "") +
                "<br>" +
                "<b>Bus No:</b>" + allocatedBusList.getBus_number() +
                "<br>" +
                "<b>Route :</b>" + allocatedBusList.getVar_title() +
                "<br>" +
                "---------------------------" +
                "<br>" +
                "&nbsp; &nbsp; No of Ticket Amount" +
                "<br>" +
                "Cash &nbsp;&nbsp;&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;" +
                modelSettlement.getCash_ticket() + " &nbsp;" +
                cashamount +
                "<br>" +
                "Katch Card &nbsp; &nbsp; &nbsp; &nbsp;&nbsp;&nbsp;" +
                modelSettlement.getKatch_ticket() +
                "&nbsp; &nbsp;" +
                modelSettlement.getKatch_amount() +
                "<br>" +
                "Online &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;&nbsp;&nbsp;" +
                modelSettlement.getUpi_ticket() +
                "&nbsp; &nbsp;" +
                modelSettlement.getUpi_amount() +
                "<br>" +
                "Card &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;&nbsp;&nbsp;" +
                modelSettlement.getCard_ticket() +
                "&nbsp; &nbsp;" +
                modelSettlement.getCard_amount() +
                "<br>" +
                "Scan(App Ticket) &nbsp;&nbsp;" +
                modelSettlement.getOnline_ticket() +
                " &nbsp; &nbsp;0.00" +
                "<br>" +
                "Scan(Pass Ticket) &nbsp;" +
                modelSettlement.getPass_trip() +
                " &nbsp; &nbsp;0.00" +
                "<br>" +
                "Penalty &nbsp;" +
                modelSettlement.getPenalty_trip() +
                " &nbsp; &nbsp;" +
                modelSettlement.getPenalty_amount() +
                "<br>" +
                "Luggage &nbsp;" +
                modelSettlement.getLuggage_trip() +
                " &nbsp; &nbsp;" +
                modelSettlement.getLuggage_amount() +
                "<br>";

        // The same rows go into arr as fixed-width text from createText. The app-ticket and pass
        // rows always print amount "0.00", whatever the settlement holds for them.
        JSONArray arr = new JSONArray();


        try {
            arr.put(getPrintLine(24, modelSettlement.getCompany_name(), true));
            arr.put(getPrintLine(32, format.format(new Date()), false));
            arr.put(getPrintLine(24, "========================", false));
            arr.put(getPrintLine(32, "Driver Name : " + sharedPreferences.getString(Constant.UserName, ""), false));
            arr.put(getPrintLine(32, "BUS No : " + allocatedBusList.getBus_number(), false));
            arr.put(getPrintLine(32, "Route : " + allocatedBusList.getVar_title(), false));
            arr.put(getPrintLine(24, "------------------------", false));
            arr.put(getPrintLine(32, "           No of Ticket   Amount", false));
            arr.put(getPrintLine(32, createText("Cash", modelSettlement.getCash_ticket(), cashamount), false));
            arr.put(getPrintLine(32, createText("Katch Card", modelSettlement.getKatch_ticket(), modelSettlement.getKatch_amount()), false));
            arr.put(getPrintLine(32, createText("Online", modelSettlement.getUpi_ticket(), modelSettlement.getUpi_amount()), false));
            arr.put(getPrintLine(32, createText("Card", modelSettlement.getCard_ticket(), modelSettlement.getCard_amount()), false));
            arr.put(getPrintLine(32, createText("Scan(App Ticket)", modelSettlement.getOnline_ticket(), "0.00"), false));
            arr.put(getPrintLine(32, createText("Scan(Pass Ticket)", modelSettlement.getPass_trip(), "0.00"), false));
            arr.put(getPrintLine(32, createText("Penalty", modelSettlement.getPenalty_trip(), modelSettlement.getPenalty_amount()), false));
            arr.put(getPrintLine(32, createText("Luggage", modelSettlement.getLuggage_trip(), modelSettlement.getLuggage_amount()), false));
            arr.put(getPrintLine(24, "                       ", false));
            arr.put(getPrintLine(32, "A SMART JOURNEY FOR YOU", true));
            arr.put(getPrintLine(24, "                       ", false));
            arr.put(getPrintLine(24, "                       ", false));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A new Page replaces any earlier one, so the getElement calls below start from a blank
        // page.
        page = new Page();
        getElementBoldCenter(modelSettlement.getCompany_name());
        getElement(format.format(new Date()));
        getElement("= = = = = = = = = = = = = = = =");
        getElement("Driver Name : " + sharedPreferences.getString(Constant.UserName, ""));
        getElement("BUS No   " + allocatedBusList.getBus_number());
        getElement("Route : " + allocatedBusList.getVar_title());
        getElement("- - - - - - - - - - - - - - - - -");
        getElement("No of Ticket   Amount");
        getElement("= = = = = = = = = = = = = = = =");
        getElementMulti("Cash", modelSettlement.getCash_ticket(), cashamount);
        getElementMulti("Katch Card", modelSettlement.getKatch_ticket(), modelSettlement.getKatch_amount());
        getElementMulti("Online", modelSettlement.getUpi_ticket(), modelSettlement.getUpi_amount());
        getElementMulti("Card", modelSettlement.getCard_ticket(), modelSettlement.getCard_amount());
        getElementMulti("Scan(App Ticket)", modelSettlement.getOnline_ticket(), "0.00");
        getElementMulti("Scan(Pass Ticket)", modelSettlement.getPass_trip(), "0.00");
        getElementMulti("Penalty", modelSettlement.getPenalty_trip(), modelSettlement.getPenalty_amount());
        getElementMulti("Luggage", modelSettlement.getLuggage_trip(), modelSettlement.getLuggage_amount());
        getElement("                                  ");
        getElementBoldCenter("A SMART JOURNY FOR YOU");
        getElement("                                  ");
        getElement("                                  ");
        getElement("                                  ");

        // The keys put here are the ones printBitmap reads back with getString. A key renamed on
        // only one side makes printBitmap throw before anything is rendered.
        JSONObject razorpayPrintData = new JSONObject();
        try {
            razorpayPrintData.put("company_name", modelSettlement.getCompany_name());
            razorpayPrintData.put("date",  format.format(new Date()));
            razorpayPrintData.put("bus_no", allocatedBusList.getBus_number());
            razorpayPrintData.put("conductor", sharedPreferences.getString(Constant.UserName, ""));
            razorpayPrintData.put("route", allocatedBusList.getVar_title());
            razorpayPrintData.put("cash_count", modelSettlement.getCash_ticket());
            razorpayPrintData.put("cash_amount", cashamount);

            razorpayPrintData.put("katch_card_count", modelSettlement.getKatch_ticket());
            razorpayPrintData.put("katch_card_amount", modelSettlement.getKatch_amount());

            razorpayPrintData.put("online_count", modelSettlement.getUpi_ticket());
            razorpayPrintData.put("online_amount", modelSettlement.getUpi_amount());

            razorpayPrintData.put("card_count", modelSettlement.getCard_ticket());
            razorpayPrintData.put("card_amount", modelSettlement.getCard_amount());

            razorpayPrintData.put("scan_app_ticket_count", modelSettlement.getOnline_ticket());
            razorpayPrintData.put("scan_app_ticket_amount", "0.00");

            razorpayPrintData.put("scan_pass_ticket_count", modelSettlement.getPass_trip());
            razorpayPrintData.put("scan_pass_ticket_amount", "0.00");

            razorpayPrintData.put("penalty_count", modelSettlement.getPenalty_trip());
            razorpayPrintData.put("penalty_amount", modelSettlement.getPenalty_amount());

            razorpayPrintData.put("luggage_count", modelSettlement.getLuggage_trip());
            razorpayPrintData.put("luggage_amount", modelSettlement.getLuggage_amount());
        } catch (Exception ex) {
            Constant.log("Error printSetupSingle", ex.getMessage(), ex);
        }


        // PrintMe runs before the model checks, on every model. It sends the title as one part and
        // the HTML body, converted to plain text, as a second part.
        PrintMe printMe = new PrintMe(SelectRouteActivity.this);
        printMe.sendTextToPrinter(PelsaTra.getContext(),
                String.valueOf(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;Trip Settlement<br>")),
                28, true, false, 0);
        printMe.sendTextToPrinter(PelsaTra.getContext(),
                String.valueOf(Html.fromHtml(strNew)),
                28, false, false, 0);

        try {
            // Any exception from the printer paths below is caught at the end of the method and
            // only logged. The settlement flow continues regardless.
            String model = Constant.getDeviceName();
            if (model.equals("Tormerix P1000S")) {
                // Each ServiceManager branch uses the same order: init, typesetting type,
                // cleanCache, addPrintLine, setLineSpace, then beginPrint, which starts the job
                // with this listener.
                ServiceManager.getInstence().init(PelsaTra.getContext());
                ServiceManager.getInstence().getPrinter().setPrintTypesettingType(2);
                ServiceManager.getInstence().getPrinter().cleanCache();
                TextPrintLine printLine = new TextPrintLine(String.valueOf(Html.fromHtml(strNew)));
                printLine.setSize(25);
                ServiceManager.getInstence().getPrinter().addPrintLine(printLine);

                // On this model, the title line is added after the body.
                printLine.setContent(String.valueOf(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;Trip Settlement<br>")));
                printLine.setSize(25);
                ServiceManager.getInstence().getPrinter().addPrintLine(printLine);

                ServiceManager.getInstence().getPrinter().setLineSpace(2);
                ServiceManager.getInstence().getPrinter().beginPrint(new OnPrinterListener() {
                    @Override
                    public void onError(int errorCode, String detail) {
                        Log.e(Constant.Tag, "print error errorcode = " + errorCode + " detail = " + detail);
                        // Every error is logged, but only two error codes also produce a toast.
                        if (errorCode == -40003) {
                            Toast.makeText(PelsaTra.getContext(), "over heat during printing", Toast.LENGTH_SHORT).show();
                        }
                        if (errorCode == -40005) {
                            Toast.makeText(PelsaTra.getContext(), "other error happen during printing", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        Log.e(Constant.Tag, "onFinish");
                        // Stops the timer started in onStart. The printer temperature and print
                        // height are read only so they can be written to the log.
                        timeTools1.stop();
                        PosPrinterInfo info = new PosPrinterInfo();
                        PosPrinter.getPrinterInfo(0, info);
                        Log.e(Constant.Tag, "info.mTemperature:" + info.mTemperature);
                        try {
                            int hight = ServiceManager.getInstence().getPrinter().getPrintPixelHeight();
                            Log.e(Constant.Tag, "hight:" + hight);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onStart() {
                        Log.e(Constant.Tag, "onStart");
                        timeTools1 = new TimerCountTools();
                        timeTools1.start();
                    }
                });
            } else if (model.equals("Tormerix P1000")) {
                ServiceManager.getInstence().init(SelectRouteActivity.this);
                ServiceManager.getInstence().getPrinter().setPrintTypesettingType(2);
                ServiceManager.getInstence().getPrinter().cleanCache();

                TextPrintLine printLine = new TextPrintLine(String.valueOf(Html.fromHtml(strNew)));
                printLine.setSize(25);
                ServiceManager.getInstence().getPrinter().addPrintLine(printLine);


                // On the other ServiceManager model, the footer line is added after the body
                // instead of the title.
                printLine.setContent(String.valueOf(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; " + "A SMART JOURNEY FOR YOU" + " <br><br><br>")));
                printLine.setSize(25);
                ServiceManager.getInstence().getPrinter().addPrintLine(printLine);

                ServiceManager.getInstence().getPrinter().setLineSpace(2);

                ServiceManager.getInstence().getPrinter().beginPrint(new OnPrinterListener() {
                    @Override
                    public void onError(int errorCode, String detail) {
                        Log.e("TAG", "print error errorcode = " + errorCode + " detail = " + detail);
                        if (errorCode == -40003) {
                            Toast.makeText(SelectRouteActivity.this, "over heat during printing", Toast.LENGTH_SHORT).show();
                        }
                        if (errorCode == -40005) {
                            Toast.makeText(SelectRouteActivity.this, "other error happen during printing", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        Log.e("TAG", "onFinish");
                        timeTools1.stop();
                        PosPrinterInfo info = new PosPrinterInfo();
                        PosPrinter.getPrinterInfo(0, info);
                        Log.e("TAG", "info.mTemperature:" + info.mTemperature);

                        try {
                            int hight = ServiceManager.getInstence().getPrinter().getPrintPixelHeight();
                            Log.e("TAG", "hight:" + hight);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onStart() {
                        Log.e("TAG", "onStart");
                        timeTools1 = new TimerCountTools();
                        timeTools1.start();
                    }
                });


            } else if (model.equals("Pax A910")) {
                // On this model, the payment-device setting chooses the path: the Page through
                // PrinterKotlin, the JSON lines through the bound service, or the bitmap through
                // EzeAPI. Any other setting prints nothing more.
                if (Constant.PaymentDevice.equals("Paytm")) {
                    PrinterKotlin printerKotlin = new PrinterKotlin();
                    printerKotlin.Print(page, PelsaTra.getContext());
                } else if (Constant.PaymentDevice.equals("PineLab")) {
                    printAction(arr);
                } else if (Constant.PaymentDevice.equals("Razorpay")) {
                    printBitmap(razorpayPrintData);
                }
            } else {
                // On any other model, only the PrintMe output above is attempted.
                Log.d(Constant.Tag, "Model Not Matched");
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.d(Constant.Tag, "Print Ex : " + e.getMessage());
        }
    }


    /*----------------------------- COMPLETE TRIP -----------------------------------------*/


    //----------------------------- BUS SELECTION -----------------------------------------
    public void getBusList() {
        // Works like the route list: reset to empty before the request, replaced on success, and
        // left empty with a toast on failure. The request is scoped by the stored CompanyId.
        arrayListBus = new ArrayList<BusResponse.DataItem>();
        apiHelper.getBusList(sharedPreferences.getString(Constant.CompanyId, ""), new WebserviceCallBack() {
            @Override
            public void onResponse(Object obj) {
                BusResponse busResponse = (BusResponse) obj;
                if (busResponse.getSuccess().equals("1")) {
                    arrayListBus = busResponse.getData();

                } else {
                    Toast.makeText(getApplicationContext(), busResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Null until a bus is tapped. The submit check and updateBus rely on it having been set.
     */
    BusResponse.DataItem selectedBusPojo = null;

    /**
     * RecyclerBusListAdapter calls this with the tapped item. The cast means it must be a
     * BusResponse.DataItem.
     */
    OnAdapterClick onClickBusList = new OnAdapterClick() {
        @Override
        public void onResponse(int pos, Object object) {
            selectedBusPojo = (BusResponse.DataItem) object;
            txtBusSelection.setText(selectedBusPojo.getBusNumber());
            dialogBusSelect.dismiss();
        }
    };


    /**
     * shiftId and driverId are set by the pickers. shiftData and driverData stay "" until a
     * successful list response and mark, for the submit check, that a list exists. The names are
     * used only in the confirmation text.
     */
    String shiftId = "";
    String shiftName = "";
    String shiftData = "";
    String driverId = "";
    String driverName = "";
    String driverData = "";

    /**
     * Same build as showRouteSelectionDialog, over arrayListBus, with its own adapter and search
     * box.
     */
    public void showBusSelectionDialog() {
        dialogBusSelect = new Dialog(this);
        DialogBusSelectionSingleBinding binding = DialogBusSelectionSingleBinding.inflate(LayoutInflater.from(this));
        dialogBusSelect.setContentView(binding.getRoot());
        dialogBusSelect.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        binding.recyclerBusList.setLayoutManager(new GridLayoutManager(this, 1));
        adapter = new RecyclerBusListAdapter(arrayListBus, onClickBusList);
        binding.recyclerBusList.setAdapter(adapter);

        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().trim().equals("")) {
                    adapter.setFilter(arrayListBus);
                } else {
                    filter(editable.toString());
                }
            }
        });
        dialogBusSelect.show();
    }

    /**
     * Case-insensitive substring match on the bus number. It is called only from the picker's text
     * watcher, after the adapter has been set.
     */
    public void filter(String query) {
        arrayListBusFiltered = new ArrayList<>();
        for (BusResponse.DataItem obj : arrayListBus) {
            String name = obj.getBusNumber().toLowerCase(Locale.ROOT);
            if (name.contains(query.toLowerCase(Locale.ROOT))) {
                arrayListBusFiltered.add(obj);
            }
        }
        Log.e(Constant.Tag, (arrayListBusFiltered.size() + " == " + query));
        adapter.setFilter(arrayListBusFiltered);
    }

    /**
     * Sends the company, the allocation id and the chosen bus id. On success, it stores trip,
     * route and bus in preferences, then opens MainActivity in a new task that replaces this one,
     * and finish closes this screen. Only success and message are read from the response.
     */
    public void updateBus() {
        apiHelper.updateBus(sharedPreferences.getString(Constant.CompanyId, ""), allocatedBusList.getInt_glcode(), selectedBusPojo.getIntGlcode(), new WebserviceCallBack() {
            @Override
            public void onResponse(Object obj) {
                BusResponse busResponse = (BusResponse) obj;
                if (busResponse.getSuccess().equals("1")) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString(Constant.CurrentTripId, allocatedBusList.getInt_glcode());
                    editor.putString(Constant.RouteId, allocatedBusList.getFk_route());
                    editor.putString(Constant.RouteName, allocatedBusList.getVar_title());
                    editor.putString(Constant.BusId, selectedBusPojo.getIntGlcode());
                    editor.putString(Constant.BusNumber, selectedBusPojo.getBusNumber());
                    editor.commit();



                    startActivity(new Intent(SelectRouteActivity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), busResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /*----------------------------- BUS SELECTION -----------------------------------------*/


    /* --------------------------------Daily Route Report------------------------------- */


    public void showDialog() {
        // An empty PIN shows a field error and sends nothing. The dialog stays open until
        // dailyRouteReport gets a successful response.
        final Dialog dialog = new Dialog(this);
        final DialogPinSingleBinding binding = DialogPinSingleBinding.inflate(getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        binding.btnSubmit.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        if (binding.edtPin.getText().toString().isEmpty()) {
                            binding.edtPin.setError(getString(R.string.please_pin_first));
                        } else {
                            dailyRouteReport(binding.edtPin.getText().toString(), dialog);
                        }
                    }

                });

        dialog.show();
    }

    public void dailyRouteReport(String pin, Dialog dialog) {
        // Logs the user id with the PIN masked as "****".
        Constant.log("Request dailyRouteReport", sharedPreferences.getString(Constant.UserId, "") + " : ****");
        apiHelper.dailyRouteReport(sharedPreferences.getString(Constant.UserId, ""), pin, new WebserviceCallBack() {
            @Override
            public void onResponse(Object obj) {

                try {
                    DailyRouteResponse dailyRouteResponse = (DailyRouteResponse) obj;

                    Log.e(Constant.Tag, "Response dailyRouteReport : " + new Gson().toJson(dailyRouteResponse));
                    // On success, the dialog is dismissed unless the activity is finishing, and
                    // then the report is printed. Any exception in printing, including one from an
                    // empty data list, is caught below and shown as a toast.
                    if (dailyRouteResponse.getSuccess().equals("1")) {
                        if (!isFinishing()) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }

                        printText(dailyRouteResponse.getData());
                    } else if (dailyRouteResponse.getMessage().equals("Invalid Pin")) {
                        Toast.makeText(SelectRouteActivity.this, dailyRouteResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(SelectRouteActivity.this, "Route History Not Available", Toast.LENGTH_SHORT).show();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(SelectRouteActivity.this, "ScanTicket Ex : " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    Log.e(Constant.Tag, "Error dailyRouteReport : " + e.getMessage(), e);
                }
            }
        });
    }

    /**
     * Builds the daily report in the same four forms as printSattlement. The header takes the
     * first item's user_name and its creation date, reformatted from "yyyy-MM-dd HH:mm:ss" to
     * "dd-MM-yyyy", so data must hold at least one item.
     */
    private void printText(List<DailyRouteResponse.DataItem> data) {

        Calendar c = Calendar.getInstance();
        c.getTime();
        JSONArray arr = new JSONArray();

        JSONObject razorpayPrintData = new JSONObject();
        String companyName = data.get(0).getUser_name();
        String date = Constant.convertDateFormat(data.get(0).getDtCreateddate(), "yyyy-MM-dd HH:mm:ss", "dd-MM-yyyy");
        String strNew = "<center><b>" + companyName + "</b></center>" +
                "<br>" +
                "<center><font size='small'>" + date + "</font></center>" +
                "<br>" +
                "<b> Conductor Name : </b> &nbsp;&nbsp;" + sharedPreferences.getString(Constant.UserName, "") +
                "<br>" +
                "========================" +
                "<br>";

        arr.put(getPrintLine(24, companyName, true));
        arr.put(getPrintLine(32, date, false));
        arr.put(getPrintLine(32, "Conductor Name : " + sharedPreferences.getString(Constant.UserName, ""), false));
        arr.put(getPrintLine(24, "========================", false));

        page = new Page();
        getElementBoldCenter(companyName);
        getElementCenter(date);
        getElement("Conductor Name : " + sharedPreferences.getString(Constant.UserName, ""));
        getElement("= = = = = = = = = = = = = = = =");

        try {
            razorpayPrintData.put("company_name", companyName);
            razorpayPrintData.put("date", date);
            razorpayPrintData.put("conductor", sharedPreferences.getString(Constant.UserName, ""));
        } catch (Exception ex) { }


        String route = "";

        double totalAmount = 0;
        DecimalFormat df = new DecimalFormat("######.##", DecimalFormatSymbols.getInstance(Locale.US));


        for (int i = 0; i < data.size(); i++) {
            DailyRouteResponse.DataItem obj = data.get(i);

            // Each amount is rounded through df before it is added, so the total is the sum of
            // rounded values. The text df produces is read back with Double.parseDouble, which
            // only accepts '.' as the decimal separator, so df uses US symbols whatever the
            // default locale. Example: amounts "40" and "12.5" print as "Amount : 40.0" and
            // "Amount : 12.5", because a double joined to a string keeps one decimal, and the
            // total prints as "52.5".
            double amount = Double.parseDouble(df.format(Double.parseDouble(obj.getAmount())));

            totalAmount = totalAmount + amount;
            String shiftName = "";
            // A shift name that is null or the literal text "null" is left out. Otherwise it is
            // added in parentheses: route "City Loop" with shift "Morning" becomes "(1) City Loop
            // (Morning)".
            if (obj.getShift_name() != null && !obj.getShift_name().equals("null")) {
                shiftName = " ("+obj.getShift_name()+")";
            }

            String RouteDetail = "<b> (" + (i + 1) + ")  </b>" + " &nbsp;&nbsp;(" + (i + 1) + ") " + obj.getVarTitle() + shiftName + "<br>" +
                    "<b> Amount </b>" + " &nbsp;&nbsp;" + amount + "<br>&nbsp;&nbsp;                       &nbsp;<br>";

            strNew += RouteDetail;
            try {
                arr.put(getPrintLine(32, "(" + (i + 1) + ") " + obj.getVarTitle() + shiftName, false));
                arr.put(getPrintLine(32, "Amount : " + amount, false));
                arr.put(getPrintLine(24, "                       ", false));
            } catch (Exception e) {
                e.printStackTrace();
            }

            getElement("(" + (i + 1) + ") " + obj.getVarTitle() + shiftName);
            getElement("Amount : " + amount);
            getElement("                                  ");

            // route collects the entries for the bitmap, separated by a blank line. Two entries
            // give "(1) A\nAmount : 40.0\n\n(2) B\nAmount : 12.5".
            if(!route.equals("")) {
                route = route + "\n\n";
            }
            route = route + "(" + (i + 1) + ") " + obj.getVarTitle() + shiftName + "\n" + "Amount : " + amount;
        }

        // The total goes through df.format directly, so a whole number loses its decimal. Entries
        // 40 and 60 print as "40.0" and "60.0", but the total prints as "100".
        String totalStr = "<b> Total Amount" + " </b> &nbsp;&nbsp;" + df.format(totalAmount) + "<br>" +
                "&nbsp;&nbsp;                       &nbsp;" +
                "<br>" +
                "&nbsp;&nbsp;                       &nbsp;" +
                "<br>" +
                "&nbsp;&nbsp;                       &nbsp;" +
                "<br>";

        strNew += totalStr;

        arr.put(getPrintLine(24, "Total Amount : " + df.format(totalAmount), false));
        arr.put(getPrintLine(24, "                       ", false));
        arr.put(getPrintLine(24, "                       ", false));
        arr.put(getPrintLine(24, "                       ", false));

        getElement("Total Amount : " + df.format(totalAmount));
        getElement("                                  ");
        getElement("                                  ");
        getElement("                                  ");

        try {
            razorpayPrintData.put("route", route);
            razorpayPrintData.put("totalAmount", df.format(totalAmount));

        } catch (Exception ex) {
            Constant.log("Error printSetupSingle", ex.getMessage(), ex);
        }


        // The page field now holds this report, so the PrinterKotlin path prints it and not an
        // earlier receipt.
        printtingDevice(strNew, arr, companyName, razorpayPrintData );
    }

    /**
     * Same dispatch as at the end of printSattlement. Here PrintMe is reached through
     * MainActivity.getPrintMe() and gets three parts: company name, body and footer. The EzeAPI
     * path uses printBitmapDaily.
     */
    public void printtingDevice(String strNew, JSONArray arr, String companyName, JSONObject razorpayPrintData) {

        MainActivity.getPrintMe().sendTextToPrinter(this, String.valueOf(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; " + companyName + " <br>")),
                28, false, false, 0);
        MainActivity.getPrintMe().sendTextToPrinter(this, String.valueOf(Html.fromHtml(strNew)), 28, false, false, 0);
        MainActivity.getPrintMe().sendTextToPrinter(this, String.valueOf(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; " + "A SMART JOURNEY FOR YOU" + " <br><br><br>")),
                28, true, false, 0);
        try {
            String model = Constant.getDeviceName();
            // Both ServiceManager models add the body first and the footer second. Errors are not
            // logged here, and only two error codes produce a toast.
            if (model.equals("Tormerix P1000S")) {
                ServiceManager.getInstence().init(SelectRouteActivity.this);
                ServiceManager.getInstence().getPrinter().setPrintTypesettingType(2);
                ServiceManager.getInstence().getPrinter().cleanCache();
                TextPrintLine printLine = new TextPrintLine(String.valueOf(Html.fromHtml(strNew)));
                printLine.setSize(25);
                ServiceManager.getInstence().getPrinter().addPrintLine(printLine);

                printLine.setContent(String.valueOf(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; " + "A SMART JOURNEY FOR YOU" + " <br><br><br>")));
                printLine.setSize(25);
                ServiceManager.getInstence().getPrinter().addPrintLine(printLine);

                ServiceManager.getInstence().getPrinter().setLineSpace(2);
                ServiceManager.getInstence().getPrinter().beginPrint(new OnPrinterListener() {
                    @Override
                    public void onError(int errorCode, String detail) {
                        if (errorCode == -40003) {
                            Toast.makeText(SelectRouteActivity.this, "over heat during printing", Toast.LENGTH_SHORT).show();
                        }
                        if (errorCode == -40005) {
                            Toast.makeText(SelectRouteActivity.this, "other error happen during printing", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        timeTools1.stop();
                        PosPrinterInfo info = new PosPrinterInfo();
                        PosPrinter.getPrinterInfo(0, info);
                        try {
                            int hight = ServiceManager.getInstence().getPrinter().getPrintPixelHeight();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onStart() {
                        timeTools1 = new TimerCountTools();
                        timeTools1.start();
                    }
                });
            } else if (model.equals("Tormerix P1000")) {
                ServiceManager.getInstence().init(getApplicationContext());
                ServiceManager.getInstence().getPrinter().setPrintTypesettingType(2);
                ServiceManager.getInstence().getPrinter().cleanCache();
                TextPrintLine printLine = new TextPrintLine(String.valueOf(Html.fromHtml(strNew)));
                printLine.setSize(25);
                ServiceManager.getInstence().getPrinter().addPrintLine(printLine);

                printLine.setContent(String.valueOf(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; " + "A SMART JOURNEY FOR YOU" + " <br><br><br>")));
                printLine.setSize(25);
                ServiceManager.getInstence().getPrinter().addPrintLine(printLine);

                ServiceManager.getInstence().getPrinter().setLineSpace(2);
                ServiceManager.getInstence().getPrinter().beginPrint(new OnPrinterListener() {
                    @Override
                    public void onError(int errorCode, String detail) {
                        if (errorCode == -40003) {
                            Toast.makeText(SelectRouteActivity.this, "over heat during printing", Toast.LENGTH_SHORT).show();
                        }
                        if (errorCode == -40005) {
                            Toast.makeText(SelectRouteActivity.this, "other error happen during printing", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        timeTools1.stop();
                        PosPrinterInfo info = new PosPrinterInfo();
                        PosPrinter.getPrinterInfo(0, info);
                        try {
                            int hight = ServiceManager.getInstence().getPrinter().getPrintPixelHeight();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onStart() {
                        timeTools1 = new TimerCountTools();
                        timeTools1.start();
                    }
                });
            } else if (model.equals("Pax A910")) {
                if (Constant.PaymentDevice.equals("Paytm")) {
                    PrinterKotlin printerKotlin = new PrinterKotlin();
                    printerKotlin.Print(page, PelsaTra.getContext());
                } else if (Constant.PaymentDevice.equals("PineLab")) {
                    printAction(arr);
                }else if (Constant.PaymentDevice.equals("Razorpay")) {
                    printBitmapDaily(razorpayPrintData);
                }
            } else {
                Log.d(Constant.Tag, "Model Not Matched");
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.d(Constant.Tag, "Print Ex : " + e.getMessage());
        }
    }

    /* --------------------------------Daily Route Report------------------------------- */

    /*--------------------get Offline Data---------------*/

    public void getOfflineData() {
        // The response object is turned back into JSON text with Gson and parsed as an array, so
        // obj must serialise to a JSON array. Anything else throws and goes to the catch.
        viewModal = new ViewModal(getApplication());
        apiHelper.getOfflineData(new WebserviceCallBack() {
            @Override
            public void onResponse(Object obj) {
                try {
                    JSONArray responseArray = new JSONArray(new Gson().toJson(obj));
                    Constant.log("Response getOfflineData", "Running");
                    // The local table is emptied before the inserts, so after a full run it holds
                    // exactly the downloaded rows. If an item lacks chr_blockcard or unique_code,
                    // getString throws, and the rows inserted before it remain.
                    viewModal.deleteAllUser();
                    for(int i = 0; i <  responseArray.length(); i++) {
                        BlockedUserModel throughChildArray = new BlockedUserModel();
                        JSONObject jsonItemData = responseArray.getJSONObject(i);
                        throughChildArray.setChrBlockcard(jsonItemData.getString("chr_blockcard"));
                        throughChildArray.setUniqueCode(jsonItemData.getString("unique_code"));
                        viewModal.insertUser(throughChildArray);

                        if(i == (responseArray.length()-1)) {
                            Constant.log("Response getOfflineData", "Running");
                        }
                    }
                    // updateBus runs after a successful download and also from the catch, so a
                    // failed download never stops the trip from being started.
                    updateBus();
                } catch (Exception e) {
                    Constant.log("Error getOfflineData", e.getMessage(), e);
                    updateBus();
                }
            }
        });
    }

    /*--------------------get Offline Data---------------*/


    /*-----------------------Shift Data-------------------*/
    public void getShiftData() {
        // The anonymous class's enclosing method gives "SelectRouteActivity getShiftData". That
        // text is used as the log prefix in the callback.
        String functionName =  this.getClass().getSimpleName() + " " + new Object() { }.getClass().getEnclosingMethod().getName();
        arrayListShift = new ArrayList<>();
        apiHelper.getShiftData(sharedPreferences.getString(Constant.CompanyId, ""), new WebserviceCallBack() {
            @Override
            public void onResponse(Object obj) {
                try {
                    JSONObject responseObj = new JSONObject(new Gson().toJson(obj));
                    Constant.log("Response "+functionName, "Running : "+responseObj.toString());
                    // Success requires "success" to equal "1", and each data item must have
                    // int_glcode and var_title. A missing key throws, and the catch clears
                    // shiftData and ShiftId.
                    if (responseObj.getString("success").equals("1")) {
                        // Set before the items are parsed. If parsing fails partway, the catch
                        // resets it to "", so the submit check does not demand a shift.
                        shiftData = "yes";

                        txtShiftSelectionTitle.setVisibility(View.VISIBLE);
                        txtShiftSelection.setVisibility(View.VISIBLE);
                        JSONArray arrayData = responseObj.getJSONArray("data");
                        for (int i = 0; i < arrayData.length(); i++) {
                            JSONObject object = arrayData.getJSONObject(i);
                            ModelClass modelClass = new ModelClass();
                            modelClass.setId(object.getString("int_glcode"));
                            modelClass.setText(object.getString("var_title"));
                            arrayListShift.add(modelClass);
                        }
                        // The picker exists only after a successful response. A selection stores
                        // the id and name, shows the name, and saves ShiftId to preferences.
                        searchableShift = new SearchableDailog(SelectRouteActivity.this, arrayListShift, "Select Shift", new SearchableDailog.OnSelectionCallBack() {
                            @Override
                            public void callback(ModelClass callBackValue) {
                                shiftId = callBackValue.getId();
                                shiftName = callBackValue.getText();
                                txtShiftSelection.setText(callBackValue.getText());

                                SharedPreferences.Editor se = sharedPreferences.edit();
                                se.putString(Constant.ShiftId, callBackValue.getId());
                                se.apply();
                                se.commit();
                            }
                        });
                    } else {
                        // On failure, the flag is cleared and ShiftId is blanked. The row keeps
                        // the visibility init gave it.
                        shiftData = "";
                        SharedPreferences.Editor se = sharedPreferences.edit();
                        se.putString(Constant.ShiftId, "");
                        se.apply();
                        se.commit();
                    }
                } catch (Exception e) {
                    Constant.log("Error "+functionName, e.getMessage(), e);
                    shiftData = "";

                    SharedPreferences.Editor se = sharedPreferences.edit();
                    se.putString(Constant.ShiftId, "");
                    se.apply();
                    se.commit();
                }
            }
        });

    }

    /*-----------------------Shift Data-------------------*/

    /*-----------Driver Data-------*/
    public void getDrivertData() {
        // Same as getShiftData, but labels come from var_name and the preference is BusDriverId.
        // Unlike the shift row, the driver row is hidden on both failure and error.
        String functionName =  this.getClass().getSimpleName() + " " + new Object() { }.getClass().getEnclosingMethod().getName();
        arrayListDriver = new ArrayList<>();
        apiHelper.getDrivertData(sharedPreferences.getString(Constant.CompanyId, ""), new WebserviceCallBack() {
            @Override
            public void onResponse(Object obj) {
                try {
                    JSONObject responseObj = new JSONObject(new Gson().toJson(obj));
                    Constant.log("Response "+functionName, responseObj.toString());
                    if (responseObj.getString("success").equals("1")) {
                        txtDriverSelectionTitle.setVisibility(View.VISIBLE);
                        txtDriverSelection.setVisibility(View.VISIBLE);
                        // Marks that a driver list exists, so submit requires a driver to be
                        // chosen.
                        driverData = "Yes";
                        JSONArray arrayData = responseObj.getJSONArray("data");
                        for (int i = 0; i < arrayData.length(); i++) {
                            JSONObject object = arrayData.getJSONObject(i);
                            ModelClass modelClass = new ModelClass();
                            modelClass.setId(object.getString("int_glcode"));
                            modelClass.setText(object.getString("var_name"));
                            arrayListDriver.add(modelClass);
                        }
                        searchableDriver = new SearchableDailog(SelectRouteActivity.this, arrayListDriver, "Select Driver", new SearchableDailog.OnSelectionCallBack() {
                            @Override
                            public void callback(ModelClass callBackValue) {
                                driverId = callBackValue.getId();
                                driverName = callBackValue.getText();
                                txtDriverSelection.setText(callBackValue.getText());

                                SharedPreferences.Editor se = sharedPreferences.edit();
                                se.putString(Constant.BusDriverId, callBackValue.getId());
                                se.apply();
                                se.commit();
                            }
                        });
                    } else {
                        txtDriverSelectionTitle.setVisibility(View.GONE);
                        txtDriverSelection.setVisibility(View.GONE);

                        SharedPreferences.Editor se = sharedPreferences.edit();
                        se.putString(Constant.BusDriverId, "");
                        se.apply();
                        se.commit();
                    }
                } catch (Exception e) {
                    Constant.log("Error "+functionName, e.getMessage(), e);
                    txtDriverSelectionTitle.setVisibility(View.GONE);
                    txtDriverSelection.setVisibility(View.GONE);

                    SharedPreferences.Editor se = sharedPreferences.edit();
                    se.putString(Constant.BusDriverId, "");
                    se.apply();
                    se.commit();
                }
            }
        });
    }

    /*-----------Driver Data-------*/

    private void doInitializeRazorPay() {
        // Builds the EzeAPI configuration: demo app mode, INR currency, and the stored phone
        // number as userName. A JSONException is logged, and initialize is still called with
        // whatever keys were put before it. Constant.REQUEST_CODE_INITIALIZE is the request code
        // passed with the call.
        Constant.log("Data doInitializeRazorPay", "doInitializeRazorPay");

        JSONObject jsonRequest = new JSONObject();

        try {
            jsonRequest.put("demoAppKey", "YOUR_RAZORPAY_APP_KEY");
            jsonRequest.put("prodAppKey", "YOUR_RAZORPAY_APP_KEY");
            jsonRequest.put("merchantName", "YOUR_MERCHANT_NAME");
            jsonRequest.put("userName", sharedPreferences.getString(Constant.UserPhone, ""));
            jsonRequest.put("currencyCode", "INR");
            jsonRequest.put("appMode", "DEMO");

            jsonRequest.put("captureSignature", "true");
            jsonRequest.put("prepareDevice", "false");
            jsonRequest.put("captureReceipt", "false");

        } catch (JSONException e) {
            e.printStackTrace();
            Constant.log("Error doInitializeRazorPay", e.getMessage(), e);
        }
        EzeAPI.initialize(SelectRouteActivity.this, Constant.REQUEST_CODE_INITIALIZE, jsonRequest);
    }

    // Fills the hidden settlement layout, renders it to a bitmap and sends it to the Razorpay printer
    private void printBitmap(JSONObject razorpayPrintData) {
        // Reads the keys printSattlement put into razorpayPrintData. A missing key throws
        // JSONException, which is logged, and no print is posted, because the delayed capture is
        // set up only after every view has been filled.
        Constant.log("Data printBitmap", razorpayPrintData.toString());
        JSONObject jsonRequest = new JSONObject();
        JSONObject jsonImageObj = new JSONObject();

        try {
            binding.razoroayPrintDateCompanyName.setText(razorpayPrintData.getString("company_name"));
            binding.razoroayPrintDate.setText(razorpayPrintData.getString("date"));
            binding.razoroayPrintBusNo.setText(razorpayPrintData.getString("bus_no"));
            binding.razoroayPrintConductorName.setText(razorpayPrintData.getString("conductor"));
            binding.razoroayPrintRoute.setText("Route : "+razorpayPrintData.getString("route"));

            binding.razoroayPrintRoute.setText("Route : "+razorpayPrintData.getString("route"));
            binding.razoroayPrintRoute.setText("Route : "+razorpayPrintData.getString("route"));

            binding.cashCount.setText(razorpayPrintData.getString("cash_count"));
            binding.cashAmount.setText(razorpayPrintData.getString("cash_amount"));

            binding.katchCardCount.setText(razorpayPrintData.getString("katch_card_count"));
            binding.katchCardAmount.setText(razorpayPrintData.getString("katch_card_amount"));

            binding.onlineCount.setText(razorpayPrintData.getString("online_count"));
            binding.onlineAmount.setText(razorpayPrintData.getString("online_amount"));

            binding.cardCount.setText(razorpayPrintData.getString("card_count"));
            binding.cardAmount.setText(razorpayPrintData.getString("card_amount"));

            binding.scanAppTicketCount.setText(razorpayPrintData.getString("scan_app_ticket_count"));
            binding.scanAppTicketAmount.setText(razorpayPrintData.getString("scan_app_ticket_amount"));

            binding.scanPassTicketCount.setText(razorpayPrintData.getString("scan_pass_ticket_count"));
            binding.scanPassTicketAmount.setText(razorpayPrintData.getString("scan_pass_ticket_amount"));

            binding.penaltyCount.setText(razorpayPrintData.getString("penalty_count"));
            binding.penaltyAmount.setText(razorpayPrintData.getString("penalty_amount"));

            binding.luggageCount.setText(razorpayPrintData.getString("luggage_count"));
            binding.luggageAmount.setText(razorpayPrintData.getString("luggage_amount"));

            // The 300 ms delay runs the capture after the text changes, which gives the layout
            // pass triggered by setText time to run before linearTicketPrint is drawn into the
            // bitmap.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    // The bitmap is Base64-encoded and sent as a JPEG image with empty height and
                    // weight, under Constant.REQUEST_CODE_PRINT_BITMAP.
                    Bitmap bmap = Constant.convertViewToBitmap(binding.linearTicketPrint);
                    String encodedImageData = Constant.getEncoded64ImageStringFromBitmap(bmap);
                    try {
                        jsonImageObj.put("imageData", encodedImageData);
                        jsonImageObj.put("imageType", "JPEG");
                        jsonImageObj.put("height", "");
                        jsonImageObj.put("weight", "");
                        jsonRequest.put("image", jsonImageObj);
                        EzeAPI.printBitmap(SelectRouteActivity.this, Constant.REQUEST_CODE_PRINT_BITMAP, jsonRequest);
                    } catch (Exception ex) {
                        Constant.log("Error 1111 printBitmap", ex.getMessage(), ex);
                    }
                }
            }, 300);
        } catch (JSONException e) {
            e.printStackTrace();
            Constant.log("Error 1111 printBitmap", e.getMessage(), e);
        }
    }

    // Fills the hidden daily report layout, renders it to a bitmap and sends it to the Razorpay printer
    private void printBitmapDaily(JSONObject razorpayPrintData) {
        // Same flow as printBitmap, using the keys printText put. The route entries and the total
        // fill the daily layout, and linearTicketDailyReportPrint is rendered after the same 300
        // ms delay.
        Constant.log("Data printBitmap", razorpayPrintData.toString());
        JSONObject jsonRequest = new JSONObject();
        JSONObject jsonImageObj = new JSONObject();
        try {
            binding.razoroayDailyPrintDateCompanyName.setText(razorpayPrintData.getString("company_name"));
            binding.razoroayDailyPrintDate.setText(razorpayPrintData.getString("date"));
            binding.razoroayDailyPrintConductorName.setText(razorpayPrintData.getString("conductor"));

            binding.razoroayDailyPrintRoute.setText(razorpayPrintData.getString("route"));
            binding.razoroayDailyPrintTotalAmount.setText("Total Amount : "+razorpayPrintData.getString("totalAmount"));

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    Bitmap bmap = Constant.convertViewToBitmap(binding.linearTicketDailyReportPrint);
                    String encodedImageData = Constant.getEncoded64ImageStringFromBitmap(bmap);
                    try {
                        jsonImageObj.put("imageData", encodedImageData);
                        jsonImageObj.put("imageType", "JPEG");
                        jsonImageObj.put("height", "");
                        jsonImageObj.put("weight", "");
                        jsonRequest.put("image", jsonImageObj);
                        EzeAPI.printBitmap(SelectRouteActivity.this, Constant.REQUEST_CODE_PRINT_BITMAP, jsonRequest);
                    } catch (Exception ex) {
                        Constant.log("Error 1111 printBitmap", ex.getMessage(), ex);
                    }
                }
            }, 300);
        } catch (JSONException e) {
            e.printStackTrace();
            Constant.log("Error 1111 printBitmap", e.getMessage(), e);
        }
    }

}
