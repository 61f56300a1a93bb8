/*
 * Runs a ticket-sale screen: it loads route rows from the network or the local Room cache, lets
 * the user pick a boarding stop and a destination, counts adults and children and shows the fare.
 * Submitting branches on the checked payment option and, for UPI or card, on
 * Constant.getDeviceName() and Constant.PaymentDevice. That leads to cash or wallet booking, a
 * Razorpay QR poll, a bound PineLab service, a Paytm EDC deep link, EzeAPI or an external card
 * app. Each successful path ends in BookTicketApi or BookTicketApiOffline, which reset the
 * counters and call printSetupSingle. Counters, fares and selected indices are shared fields, read
 * whenever a late callback arrives.
 */
package com.pelsatra.app.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.tormerix.aidl.OnPrinterListener;
import com.tormerix.models.TextPrintLine;
import com.tormerix.services.ServiceManager;
import com.tormerix.utils.TimerCountTools;
import com.bumptech.glide.Glide;
import com.dantsu.escposprinter.EscPosPrinter;
import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.connection.bluetooth.BluetoothPrintersConnections;
import com.dantsu.escposprinter.exceptions.EscPosBarcodeException;
import com.dantsu.escposprinter.exceptions.EscPosConnectionException;
import com.dantsu.escposprinter.exceptions.EscPosEncodingException;
import com.dantsu.escposprinter.exceptions.EscPosParserException;
import com.eze.api.EzeAPI;
import com.google.gson.Gson;
import com.pelsatra.app.Interface.OnSelectPlace;
import com.pelsatra.app.Model.AddressList;
import com.pelsatra.app.Model.ModelAddressListResponse;
import com.pelsatra.app.Model.ModelBookTicketResponse;
import com.pelsatra.app.R;
import com.pelsatra.app.Retrofit.ApiHelper;
import com.pelsatra.app.Retrofit.WebserviceCallBack;
import com.pelsatra.app.activity.MainActivity;
import com.pelsatra.app.activity.ScannerTwoActivity;
import com.pelsatra.app.adapter.RouteAddressAdapter;
import com.pelsatra.app.customviews.TextviewMedium;
import com.pelsatra.app.databinding.FragmentHomeBinding;
import com.pelsatra.app.fetchpayment.API;
import com.pelsatra.app.fetchpayment.ServiceGenerator;
import com.pelsatra.app.roomDataBase.BlockedUserModel;
import com.pelsatra.app.roomDataBase.TicketRoomModul;
import com.pelsatra.app.roomDataBase.ViewModal;
import com.pelsatra.app.searchable.ModelClass;
import com.pelsatra.app.searchable.SearchableDailog;
import com.pelsatra.app.utils.Constant;
import com.pelsatra.app.utils.PrinterKotlin;
import com.paytm.printgenerator.Alignment;
import com.paytm.printgenerator.FontSize;
import com.paytm.printgenerator.PageColor;
import com.paytm.printgenerator.page.Page;
import com.paytm.printgenerator.page.TextElement;
import com.pos.sdk.printer.PosPrinter;
import com.pos.sdk.printer.PosPrinterInfo;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.razorpay.QrCode;
import com.razorpay.RazorpayClient;
import com.razorpay.RazorpayException;
import com.razorpay.Transfer;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class HomeFragment extends Fragment implements PaymentResultWithDataListener {
    /**
     * Log tag used by the printer callbacks in printDevice.
     */
    private static final String TAG = HomeFragment.class.getSimpleName();
    FragmentHomeBinding binding;
    /**
     * Matches only the RESPONCE_BRODCAST action; it is registered together with receiver in init.
     */
    IntentFilter filter;
    /**
     * Created and registered in init, unregistered in onDestroyView.
     */
    MyBroadcastReceiver receiver;

    /**
     * Dialog items for the distinct start places; each item's id is the index of the matching row
     * in fromList, which is how a pick becomes selectStartPlace.
     */
    ArrayList<ModelClass> arrayListFrom;
    /**
     * Dialog items for the destinations of the chosen start; each id is an index into toList and
     * becomes selectEndPlace.
     */
    ArrayList<ModelClass> arrayListTo;
    /**
     * All route rows as loaded; each row carries a start place, end place, adult price and child
     * price, and both the adapter and the station dialogs read from it.
     */
    List<AddressList> addressList;
    /**
     * Both stay null until the route list loads and a start is picked, which is why their click
     * handlers check for null first.
     */
    SearchableDailog stationFrom, stationTo;
    /**
     * Rebuilt from scratch on every load and row selection, so it always receives the current
     * selected indices.
     */
    RouteAddressAdapter routeAddressAdapter;
    /**
     * Adult count for the booking being prepared, kept between 0 and ticket_limit by the plus and
     * minus handlers and reset to 0 after each booking.
     */
    int A_count = 0;
    /**
     * Child count, with the same range and reset rules as A_count; the wallet limit applies to the
     * sum of both.
     */
    int C_count = 0;
    /**
     * Used for connectivity checks and for the route and booking calls; it must exist before init
     * runs, because init already tests connectivity.
     */
    ApiHelper apiHelper;
    /**
     * Room access for stations, offline tickets and blocked-card lookups.
     */
    ViewModal viewModal;
    /**
     * App preferences holding the bus, route, trip, user and limit values that every booking and
     * printout reads.
     */
    SharedPreferences sharedPreferences;
    /**
     * Created in the printer onStart callback and stopped in onFinish, so onFinish relies on
     * onStart having run first.
     */
    private TimerCountTools timeTools1;
    RecyclerView rvRouteList;
    ImageView ivAdultPlus, ivAdultminus, ivchildPlus, ivchildminus;
    /**
     * error_msg is shown in place of linView whenever the route list cannot be loaded.
     */
    TextView tvAdultCounter, error_msg;
    TextView tvChildCounter, tvAdultLbl, tvChildLbl;
    /**
     * Container of the booking controls; visible only after route rows load successfully.
     */
    LinearLayout linView;
    Button btnSubmit;
    /**
     * -1 means nothing chosen. The station dialogs store indices into fromList and toList, while
     * onSelectPlace stores adapter positions into addressList. BookTicketApi and printSetupSingle
     * always index fromList and toList with them.
     */
    int selectStartPlace = -1, selectEndPlace = -1;
    /**
     * Per-person adult fare as an integer, 0 until a start and destination pair is priced, and
     * reset to 0 whenever a new start is picked.
     */
    int tripAmountAdult = 0;
    /**
     * Per-person child fare, always set together with tripAmountAdult.
     */
    int tripAmountChild = 0;
    /**
     * 0 while the QR status poll started in showQRImage keeps rescheduling itself;
     * checkQrCodeStatus sets it to 1 once the QR code reports closed.
     */
    Integer isClose = 0;
    /**
     * Set when fetchpaymentQrCode finds a payment id, which stops the five-second payment poll
     * from calling it again.
     */
    Boolean isPaymentId = false;
    /**
     * Id of the QR code in the most recent dialog; a payment poll started for an older code stops
     * once this no longer matches.
     */
    String shownQrId;
    //paymentMEthod
    RazorpayClient razorpay;
    /**
     * Short payment code sent with a booking: C for cash, K for wallet, O for UPI, CC for card, or
     * the raw type string for anything else.
     */
    String paymentType;
    //print
    Page page;
    //for qr code
    private static final int REQUEST_CODE_QR_SCAN = 102;
    /**
     * Last card code returned by the scanner; the offline observer in onActivityResult reads it
     * when the blocked-user query answers.
     */
    String qrStr;
    /**
     * One row per distinct start place, in first-seen order; rebuilt on every route load.
     */
    private List<AddressList> fromList;
    /**
     * Rows whose start place equals the chosen start; cleared and refilled on each start pick.
     */
    private List<AddressList> toList = new ArrayList<>();
    /**
     * Reference and amount of the latest UPI request built by payUPIAction; being static, they
     * hold the last values across fragment instances.
     */
    public static String upiBillRef = "", upiamount = "";
    /**
     * Copies of the counters taken at submit. removeSelectionAfterBooking zeroes A_count and
     * C_count before printSetupSingle runs, so the receipt must read these.
     */
    int A_count_print = 0;
    int C_count_print = 0;
    /**
     * Upper bound for each counter separately, so one booking holds at most 20 adults and 20
     * children.
     */
    int ticket_limit = 20;


    /**
     * Builds the view, resets the counters, loads preferences and ApiHelper, then runs init,
     * clicks and checkStatus in that order; init needs apiHelper, and clicks needs the views that
     * init binds.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentHomeBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        // The counters are fields, so they are cleared whenever the fragment builds a new view.
        A_count = 0;
        C_count = 0;
        addressList = new ArrayList<>();
        sharedPreferences = getActivity().getSharedPreferences(Constant.pref, Context.MODE_PRIVATE);
        apiHelper = new ApiHelper(getActivity());
        Constant.log("sharedPreferences", sharedPreferences.getString(Constant.BusId, "") + " == " + sharedPreferences.getString(Constant.BusNumber, ""));
        init(view);
        clicks();
        checkStatus();
        return view;
    }

    /**
     * Binds the booking views and starts loading the route, from the network when online or from
     * Room when offline. It shows only the payment options the user's rights allow, then registers
     * the payment broadcast receiver.
     */
    private void init(View view) {
        viewModal = new ViewModal(getActivity().getApplication());
        rvRouteList = view.findViewById(R.id.rv_route_list);
        ivAdultPlus = view.findViewById(R.id.iv_adult_increase);
        ivAdultminus = view.findViewById(R.id.iv_adult_decrease);
        ivchildPlus = view.findViewById(R.id.iv_child_increase);
        ivchildminus = view.findViewById(R.id.iv_child_decrease);
        btnSubmit = view.findViewById(R.id.btn_submit);
        linView = view.findViewById(R.id.lin_view);
        error_msg = view.findViewById(R.id.error_msg);
        tvAdultCounter = view.findViewById(R.id.tv_adult_count);
        tvChildCounter = view.findViewById(R.id.tv_child_count);
        tvAdultLbl = view.findViewById(R.id.tv_adult_lbl);
        tvChildLbl = view.findViewById(R.id.tv_child_lbl);

        rvRouteList.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The connectivity check picks the source once, at view creation; a connection returning
        // later does not reload the route.
        if (apiHelper.isInternetAvailable()) {
            getRouteAddressApi();
        } else {
            getRouteAddressApiOffline();
        }

        // Options are only made visible here, never hidden, so each option's starting visibility
        // comes from the layout.
        if (Constant.checkRights("cash", getActivity())) {
            binding.rbCash.setVisibility(View.VISIBLE);
        }
        if (Constant.checkRights("upi", getActivity())) {
            binding.rbUPI.setVisibility(View.VISIBLE);
        }
        if (Constant.checkRights("katch_wallet", getActivity())) {
            binding.rbKatchWallet.setVisibility(View.VISIBLE);
        }
        if (Constant.checkRights("card", getActivity())) {
            binding.rbCard.setVisibility(View.VISIBLE);
        }

        // RECEIVER_NOT_EXPORTED means only this app can deliver broadcasts to it.
        receiver = new MyBroadcastReceiver();
        filter = new IntentFilter("RESPONCE_BRODCAST");
        ContextCompat.registerReceiver(getActivity(), receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Wires every button and, on a Pax A910 set to PineLab, binds the payment service that
     * callAction uses.
     */
    private void clicks() {

        // Binds only while not yet bound; isBoundManually keeps bindService's result so
        // onDestroyView unbinds only what was bound here. The Messenger itself becomes usable
        // later, in connection.onServiceConnected.
        if (Constant.getDeviceName().equals("Pax A910") && !isBound) {
            if (Constant.PaymentDevice.equals("PineLab")) {
                Intent intent = new Intent();
                intent.setAction(Constant.PLUTUS_SMART_ACTION);
                intent.setPackage(Constant.PLUTUS_SMART_PACKAGE);
                isBoundManually = getContext().bindService(intent, connection, Context.BIND_AUTO_CREATE);
            }
        }

        // The dialog is built by fromStationSetup after the route rows load, so earlier taps do
        // nothing.
        binding.txtStationFrom.setOnClickListener(v -> {
            if (stationFrom != null) {
                stationFrom.show_dialog();
            }
        });

        // stationTo only exists after a start was picked, because toStationSetup is called from
        // the start dialog's callback.
        binding.txtStationTo.setOnClickListener(v -> {
            if (stationTo != null) {
                stationTo.show_dialog();
            }
        });

        // Adds one adult. With the wallet checked, the limit right on and a stored limit other
        // than Unlimited, the adult-plus-child sum may not grow past it. For example, with a limit
        // of 3, 2 adults and 1 child, 3 <= 3 holds, so the toast shows and nothing is added.
        ivAdultPlus.setOnClickListener(view -> {

            Constant.log("ivAdultPlus", Constant.checkRights("limit_on_ticket_booking", getActivity()) + "  =  " + sharedPreferences.getString(Constant.KatchWalletLimit, "0"));
            if (binding.rbKatchWallet.isChecked()) {
                if (Constant.checkRights("limit_on_ticket_booking", getActivity())
                        && !sharedPreferences.getString(Constant.KatchWalletLimit, "Unlimited").equals("Unlimited")) {

                    Integer pref_value = Integer.parseInt(sharedPreferences.getString(Constant.KatchWalletLimit, "0"));
                    Integer cnt = A_count + C_count;
                    if (pref_value <= cnt) {
                        String msg_ = getString(R.string.you_can_not_select_ticket_more_than_xxxx).replace("xxxx", pref_value + "");
                        Toast.makeText(getActivity(), msg_, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }
            // Separate from the wallet check: even with no limit, the counter stops at
            // ticket_limit.
            if (A_count != ticket_limit) {
                A_count += 1;
                tvAdultCounter.setText(String.valueOf(A_count));
                setSummary();
            }
        });

        // Never drops below zero; every change refreshes the fare summary.
        ivAdultminus.setOnClickListener(view -> {
            if (A_count > 0) {
                A_count -= 1;
                tvAdultCounter.setText(String.valueOf(A_count));
                setSummary();
            }
        });

        // Same wallet rule as for adults, tested on the combined total, before the per-counter
        // ticket_limit cap.
        ivchildPlus.setOnClickListener(view -> {
            if (binding.rbKatchWallet.isChecked()) {
                if (Constant.checkRights("limit_on_ticket_booking", getActivity())
                        && !sharedPreferences.getString(Constant.KatchWalletLimit, "Unlimited").equals("Unlimited")) {

                    Integer pref_value = Integer.parseInt(sharedPreferences.getString(Constant.KatchWalletLimit, "0"));
                    Integer cnt = A_count + C_count;
                    if (pref_value <= cnt) {
                        String msg_ = getString(R.string.you_can_not_select_ticket_more_than_xxxx).replace("xxxx", pref_value + "");
                        Toast.makeText(getActivity(), msg_, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }
            if (C_count != ticket_limit) {
                C_count += 1;
                tvChildCounter.setText(String.valueOf(C_count));
                setSummary();
            }
        });

        ivchildminus.setOnClickListener(view -> {
            if (C_count > 0) {
                C_count -= 1;
                tvChildCounter.setText(String.valueOf(C_count));
                setSummary();
            }
        });

        // Submit needs both a start and a destination index and at least one passenger before any
        // payment path starts.
        btnSubmit.setOnClickListener(view -> {

            if (selectStartPlace < 0 || selectEndPlace < 0) {
                Toast.makeText(getActivity(), "Please select Source And Destination", Toast.LENGTH_SHORT).show();
            } else if (A_count == 0 && C_count == 0) {
                Toast.makeText(getActivity(), "Please Add Atleast One person", Toast.LENGTH_SHORT).show();
            } else {
                //for print purpose
                A_count_print = A_count;
                // The snapshot is taken before ticketBookClick, because a successful booking
                // zeroes the live counters before printing.
                C_count_print = C_count;
                ticketBookClick();
            }
        });

        // Each payment option unchecks the other three by hand, so exactly one stays checked after
        // a tap, and each refreshes the offline notice.
        binding.rbCash.setOnClickListener(v -> {
            binding.rbKatchWallet.setChecked(false);
            binding.rbUPI.setChecked(false);
            binding.rbCard.setChecked(false);
            setOfflineText();
        });
        // Switching to the wallet re-checks the limit against the counts already chosen, and here
        // the test is strict. A limit of 2 with 2 passengers is kept, but a limit of 2 with 3
        // passengers resets both counters to zero so the user picks again.
        binding.rbKatchWallet.setOnClickListener(v -> {
            if (Constant.checkRights("limit_on_ticket_booking", getActivity())
                    && !sharedPreferences.getString(Constant.KatchWalletLimit, "Unlimited").equals("Unlimited")) {

                Integer pref_value = Integer.parseInt(sharedPreferences.getString(Constant.KatchWalletLimit, "0"));
                Integer cnt = A_count + C_count;
                if (pref_value < cnt) {
                    String msg_ = getString(R.string.select_ticket_again_you_can_not_select_ticket_more_than_xxxx).replace("xxxx", pref_value + "");
                    Toast.makeText(getActivity(), msg_, Toast.LENGTH_SHORT).show();
                    A_count = 0;
                    C_count = 0;
                    tvAdultCounter.setText(String.valueOf(A_count));
                    tvChildCounter.setText(String.valueOf(C_count));
                    setSummary();
                }
            }
            binding.rbCash.setChecked(false);
            binding.rbUPI.setChecked(false);
            binding.rbCard.setChecked(false);
            setOfflineText();
        });
        binding.rbUPI.setOnClickListener(v -> {
            binding.rbCash.setChecked(false);
            binding.rbKatchWallet.setChecked(false);
            binding.rbCard.setChecked(false);
            setOfflineText();
        });
        binding.rbCard.setOnClickListener(v -> {
            binding.rbCash.setChecked(false);
            binding.rbKatchWallet.setChecked(false);
            binding.rbUPI.setChecked(false);
            setOfflineText();
        });
    }

    /**
     * The scanner icon lives on MainActivity and is visible only while this fragment is resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        MainActivity.img_scanner.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        MainActivity.img_scanner.setVisibility(View.GONE);
    }

    /**
     * Shows tvOfflineMSG only when ApiHelper reports no connection; it runs whenever a payment
     * option or a destination is picked.
     */
    private void setOfflineText() {
        if (apiHelper.isInternetAvailable()) {
            binding.tvOfflineMSG.setVisibility(View.GONE);
        } else {
            binding.tvOfflineMSG.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the fare breakdown only when some category has both a count and a price. For example,
     * 2 adults at 15 and 1 child at 8 show 2 X 15 = 30, 1 X 8 = 8 and a total of 38. That total is
     * also stored in total for the payment calls.
     */
    private void setSummary() {
        if ((A_count > 0 && tripAmountAdult > 0) || (C_count > 0 && tripAmountChild > 0)) {
            binding.linearSummary.setVisibility(View.VISIBLE);
            binding.tvNumOfAdult.setText(getString(R.string.adults) + " ( " + A_count + " X " + tripAmountAdult + " )");
            binding.tvNumOfChild.setText(getString(R.string.childes) + " ( " + C_count + " X " + tripAmountChild + " )");
            binding.tvAdultPrice.setText("₹ " + String.valueOf(A_count * tripAmountAdult));
            binding.tvChildPrice.setText("₹ " + String.valueOf(C_count * tripAmountChild));

            total = (A_count * tripAmountAdult) + (C_count * tripAmountChild);
            binding.tvTotalAmount.setText("₹ " + String.valueOf(total));
        } else {
            // total is not assigned on this branch, so it keeps the last amount that was shown.
            binding.linearSummary.setVisibility(View.GONE);
        }
    }

    /**
     * Dispatches the submitted booking by the checked payment option. Cash and wallet can book
     * directly. UPI and card need a connection: on a Pax A910 they use the provider named by
     * Constant.PaymentDevice, otherwise a Razorpay QR for UPI or the external card app for card.
     * If PaymentDevice matches no branch, nothing happens.
     */
    public void ticketBookClick() {

        String model = Constant.getDeviceName();
        if (binding.rbCash.isChecked()) {
            // A mobile number is optional for cash: an empty field passes, but any length other
            // than 10 shows an error.
            if (!binding.edtMobileHome.getText().toString().isEmpty() && binding.edtMobileHome.getText().toString().length() != 10) {
                binding.edtMobileHome.setError("Please Enter Valid MobileNo");
                binding.edtMobileHome.requestFocus();
            } else {
                // Online cash goes to the server; offline cash is saved in Room and printed with a
                // local ticket id.
                if (apiHelper.isInternetAvailable()) {
                    BookTicketApi(binding.edtMobileHome.getText().toString(), "", "cash", "", "");
                } else {
                    BookTicketApiOffline(binding.edtMobileHome.getText().toString(), "", "cash", "");
                }
            }
            // Cleared after either branch, so an invalid number is also wiped after its error is
            // set.
            binding.edtMobileHome.setText("");
        } else if (binding.rbKatchWallet.isChecked()) {
            if (apiHelper.isInternetAvailable()) {
                // Online wallet: an empty number opens the card dialog for typing or scanning,
                // exactly 10 characters books at once, and any other length only toasts.
                if (binding.edtMobileHome.getText().toString().trim().isEmpty()) {
                    KatchCardPaymentDailog();
                } else if (binding.edtMobileHome.getText().toString().trim().length() == 10) {
                    BookTicketApi(binding.edtMobileHome.getText().toString(), "", "Katchcard", "", "");
                } else {
                    Toast.makeText(getContext(), "Please Enter Valid Mobile Number.", Toast.LENGTH_SHORT).show();
                }
            } else {
                Constant.log("rbKatchWallet", Constant.checkRights("offline_katch_wallet_ticket", getActivity()) + "");
                // Offline wallet bookings need their own right; with it, the dialog offers typing
                // or scanning, and scanned cards are checked against the local blocked list.
                if (Constant.checkRights("offline_katch_wallet_ticket", getActivity())) {
                    KatchCardPaymentDailog();
                } else {
                    Toast.makeText(getContext(), "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                }
            }
            if (!binding.edtMobileHome.getText().toString().isEmpty()) {
                binding.edtMobileHome.setText("");
            }
        } else if (binding.rbUPI.isChecked()) {
            if (apiHelper.isInternetAvailable()) {
                // Pax A910 devices pay through the configured terminal provider; other devices
                // create a Razorpay QR code and poll it.
                if (model.equals("Pax A910")) {
                    if (Constant.PaymentDevice.equals("Paytm")) {
                        payUsingPaytm(total, "qr");
                    } else if (Constant.PaymentDevice.equals("PineLab")) {
                        payUPIAction(total);
                    } else if (Constant.PaymentDevice.equals("Razorpay")) {
                        // The request code picks which EzeAPI call doPayment makes, so it must be
                        // set before openPaymentPayloadPopup.
                        requestCodeSaleTxn = Constant.REQUEST_CODE_UPI;
                        openPaymentPayloadPopup();
                    }
                } else {
                    generateQRAPI();
                }
            } else {
                Toast.makeText(getContext(), "Please Check your internet connection", Toast.LENGTH_SHORT).show();
            }
        } else if (binding.rbCard.isChecked()) {
            if (apiHelper.isInternetAvailable()) {
                if (model.equals("Pax A910")) {
                    if (Constant.PaymentDevice.equals("Paytm")) {
                        payUsingPaytm(total, "card");
                    } else if (Constant.PaymentDevice.equals("PineLab")) {
                        payAction(total);
                    } else if (Constant.PaymentDevice.equals("Razorpay")) {
                        requestCodeSaleTxn = Constant.REQUEST_CODE_SALE_TXN;
                        openPaymentPayloadPopup();
                    }
                } else {
                    // Non-Pax devices hand card payments to a separate app, whose result comes
                    // back in someActivityResultLauncher.
                    doPaymentPineTree((float) total);
                }
            } else {
                Toast.makeText(getContext(), "Please Check your internet connection", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Starts the external card app with a sale request. The amount is formatted to two decimals,
     * so 38 becomes 38.00, and both references use the current milliseconds. If the app is not
     * installed, the user gets a toast and no result comes back.
     */
    private void doPaymentPineTree(float float_amount) {
        Log.d("test", "float_amount >> " + float_amount);
        DecimalFormat df = new DecimalFormat("0.00");
        df.setMaximumFractionDigits(2);
        String dec = df.format(float_amount);

        final String TXN_REF_NO = "TXN_" + System.currentTimeMillis();
        final String TXN_REF_ALISE = "TXN_AL_" + System.currentTimeMillis();

        Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage("com.pinetree");
        if (intent == null) {
            Toast.makeText(getContext(), "Card payment app is not installed", Toast.LENGTH_SHORT).show();
            return;
        }
        // A launcher intent carries FLAG_ACTIVITY_NEW_TASK, which makes a result-returning launch
        // report cancellation at once; clearing the flags lets the result come back.
        intent.setFlags(0);
        intent.putExtra("TXN_TYPE", "TXN_SALE");
        intent.putExtra("TXN_AMOUNT", dec);
        intent.putExtra("TXN_REF_NO", TXN_REF_NO);
        intent.putExtra("TXN_REF_ALISE", TXN_REF_ALISE);
        intent.putExtra("GRN", "G_TEST");
        intent.putExtra("TXN_EXTRA1", "E_Test1");
        intent.putExtra("TXN_EXTRA2", "E_Test2");
        intent.putExtra("TXN_EXTRA3", "E_Test3");

        someActivityResultLauncher.launch(intent);
    }

    /**
     * Creates a single-use, fixed-amount UPI QR code through the Razorpay client on a background
     * thread, because the client makes blocking network calls, then shows it on the UI thread. The
     * amount is in the smallest currency unit: 2 adults at 15 and 1 child at 8 give 38, sent as
     * 3800. Failures are only logged, so no dialog appears.
     */
    private void generateQRAPI() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    RazorpayClient razorpay = new RazorpayClient(Constant.rezorpay_key, Constant.secrate_key);
                    Log.e(Constant.Tag, "generateQRAPI 11 : " + ((A_count * tripAmountAdult) + (C_count * tripAmountChild)) * 100);
                    JSONObject options = new JSONObject();
                    options.put("type", "upi_qr");
                    options.put("name", "Store Front Display");
                    options.put("usage", "single_use");
                    options.put("fixed_amount", true);
                    options.put("payment_amount", "" + ((A_count * tripAmountAdult) + (C_count * tripAmountChild)) * 100); // amount in the smallest currency unit
                    options.put("description", "For Store 1");
                    long closeBy = (System.currentTimeMillis() / 1000) + 120000;
                    options.put("close_by", closeBy);

                    JSONObject notes = new JSONObject();
                    notes.put("notes_key_1", "Tea, Earl Grey, Hot");
                    notes.put("notes_key_2", "Tea, Earl Grey… decaf.");
                    options.put("notes", notes);

                    QrCode qrcode = razorpay.qrCode.create(options);
                    Log.e(Constant.Tag, "qr: " + qrcode);
                    String imgUrl = (String) qrcode.get("image_url");
                    Log.e(Constant.Tag, "qr: " + imgUrl);
                    String qrId = (String) qrcode.get("id");

                    // The dialog has to be built on the UI thread, so the QR image URL and id are
                    // handed over from the worker.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showQRImage(imgUrl, qrId);
                        }
                    });

                } catch (JSONException | RazorpayException e) {
                    e.printStackTrace();
                    Log.e(Constant.Tag, "generateQRAPI Error: " + e.getMessage(), e);
                }
            }
        });
        thread.start();
    }

    /**
     * Shows the QR image in a dialog 95% of the screen wide and polls its status every second. The
     * flags are reset first, so a previous QR's state cannot stop the new poll. The poll keeps
     * running after the dialog closes, until the server reports the code closed.
     */
    private void showQRImage(String data, String qrId) {
        isClose = 0;
        isPaymentId = false;
        shownQrId = qrId;
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        dialog.setContentView(R.layout.dialog_qr_image);
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        int width = (int) (metrics.widthPixels * 0.95);
        lp.width = width;
        dialog.getWindow().setAttributes(lp);

        ImageView ivQrImage = dialog.findViewById(R.id.ivQrImage);

        dialog.show();

        // Glide loads the image from the URL asynchronously after the dialog is already shown.
        Glide.with(requireActivity()).load(data).into(ivQrImage);

        // The close icon asks the server to close the code; the dialog goes away only once the
        // server answers closed, and that status also ends the poll at its next check.
        dialog.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closQrCodeApi(qrId, dialog);
            }
        });

        // The Handler is tied to the main looper; each run starts one status fetch and schedules
        // the next one a second later while isClose stays 0.
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (isClose == 0) {
                    checkQrCodeStatus(qrId);
                    handler.postDelayed(this, 1000);
                }
            }
        };
        handler.postDelayed(runnable, 1000);
    }

    /**
     * Closes the QR code on the server from a background thread and dismisses the dialog only when
     * the returned status is closed; a failure is only printed and the dialog stays open.
     */
    private void closQrCodeApi(String qrCodeId, Dialog dialog) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    RazorpayClient razorpay = new RazorpayClient(Constant.rezorpay_key, Constant.secrate_key);
                    QrCode qrcode = razorpay.qrCode.close(qrCodeId);
                    Log.i("I_Test close_qr", "closQrCodeApi: " + qrcode);
                    Log.i("I_Test close_qr", "closQrCodeApi: " + qrcode.get("status"));
                    if (((String) qrcode.get("status")).equals("closed")) {
                        dialog.dismiss();
                    }

                } catch (RazorpayException e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
    }

    /**
     * Fetches one QR code's state on a new thread and applies it on the UI thread. A closed code
     * sets isClose, which stops the one-second poll. If it closed because it was paid, a
     * five-second poll calls fetchpaymentQrCode until a payment id is found or a newer QR is
     * shown.
     */
    public void checkQrCodeStatus(String qrId) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    razorpay = new RazorpayClient(Constant.rezorpay_key, Constant.secrate_key);
                    QrCode qrcode = razorpay.qrCode.fetch(qrId);
                    Log.i("I_test TEST_QR_CLOSE", "run: " + qrcode);
                    String status = (String) qrcode.get("status");
                    String qrCodeId = (String) qrcode.get("id");

                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Any close reason ends status polling; only a close reason of paid
                            // leads on to booking.
                            if (status.equals("closed")) {
                                isClose = 1;
                                if (qrcode.get("close_reason") != null && ((String) qrcode.get("close_reason")).equals("paid")) {
                                    Handler handler = new Handler();
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            // Either guard ends this loop: isPaymentId after a
                                            // payment is found, and shownQrId once another QR
                                            // dialog has replaced this one.
                                            if (!isPaymentId && qrCodeId.equals(shownQrId)) {
                                                fetchpaymentQrCode(qrCodeId);
                                                handler.postDelayed(this, 5000);
                                            }
                                        }
                                    };
                                    handler.postDelayed(runnable, 5000);
                                    isClose = 1;
                                }
                            }
                        }
                    });
                } catch (RazorpayException e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
    }

    /**
     * Lists payments made against the QR code through the Retrofit payment API and takes the id of
     * the first item. A found id sets isPaymentId, ending the poll, and starts the transfer. An
     * empty items array makes getJSONObject(0) throw; that is caught, so the poll simply tries
     * again five seconds later.
     */
    private void fetchpaymentQrCode(String qrId) {
        Log.i("I_test QR_ID", "fetchpaymentQrCode: " + qrId);
        API paymentService = ServiceGenerator.createService(API.class,
                Constant.rezorpay_key,
                Constant.secrate_key);

        Call<ResponseBody> call = paymentService.getQrCodePayments(qrId);
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    Log.i("base url", response.toString());
                    String responseStr = response.body().string();
                    Log.i("I_test payment postman", "onResponse: " + responseStr);
                    JSONObject jsonRootObject = new JSONObject(responseStr);
                    // Get the instance of JSONArray that contains JSONObjects
                    JSONArray jsonArray = jsonRootObject.getJSONArray("items");
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    String paymentId = jsonObject.getString("id");

                    if (!paymentId.isEmpty()) {
                        isPaymentId = true;
                        Log.i("I_test paymentId", "onResponse: " + paymentId);
                        createtransferfromPayment(paymentId);
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    Log.i("I_test payment postman", "onResponse: " + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.i("I_test payment postman", "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Splits the paid amount on a background thread: Constant.commision is a whole percent kept
     * back, and the rest goes to Constant.account_id in the smallest unit. For example, a total of
     * 38 at commission 10 keeps 3.8 and leaves 34.2, sent as 3420. The ticket is booked as UPI
     * only after the transfer returns; a failure logs and books nothing.
     */
    private void createtransferfromPayment(String paymentId) {
        Log.i("I_test amount", "run: createtransferfromPayment");

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The fare is recomputed from the live counters at the moment the payment is
                    // confirmed.
                    Integer total_amount = ((A_count * tripAmountAdult) + (C_count * tripAmountChild));
                    Float after_amount = (Float.parseFloat(String.valueOf(total_amount)) * Integer.parseInt(Constant.commision)) / 100;
                    Float last_amount = Float.parseFloat(String.valueOf(total_amount)) - Float.parseFloat(String.valueOf(after_amount));
                    Log.i("I_test amount", "run: " + total_amount + "=====" + after_amount + "======" + Integer.parseInt(Constant.commision) + "lat valuew" + last_amount);
                    RazorpayClient razorpay = new RazorpayClient(Constant.rezorpay_key, Constant.secrate_key);

                    JSONObject request = new JSONObject();

                    JSONArray transfers = new JSONArray();

                    JSONObject transfer1 = new JSONObject();
                    transfer1.put("account", Constant.account_id);
                    transfer1.put("amount", last_amount * 100);
                    transfer1.put("currency", "INR");

                    transfers.put(transfer1);

                    request.put("transfers", transfers);

                    List<Transfer> transfer = razorpay.payments.transfer(paymentId, request);
                    Log.i("I_test transfer", "run: " + transfer);

                    // Booking goes back to the UI thread, because BookTicketApi reads and updates
                    // views.
                    HomeFragment.this.requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            BookTicketApi("", "", "UPI", paymentId, "");
                        }
                    });
                } catch (RazorpayException | JSONException e) {
                    e.printStackTrace();
                    Log.i("I_test transfer error", "run: " + e.getMessage());
                }
            }
        });
        thread.start();

    }

    /**
     * Sends a booking to the server. type becomes paymentType (cash C, Katchcard K, UPI O, Card
     * CC); any other value, such as a provider's card type or pay method, is sent as given and
     * labelled Pay by Card. Counts come from the live fields and stations from fromList and
     * toList, so these must still be valid when a late payment result calls this.
     */
    public void BookTicketApi(String mobileNo, String qrNumber, String type, String paymentId, String payment_data) {

        // Cash and wallet send no SMS number; UPI, card and other types send whatever is still
        // typed in the home field.
        String sms_mobile = binding.edtMobileHome.getText().toString();

        String msgPayment = "";
        if (type.equals("cash")) {
            sms_mobile = "";
            paymentType = "C";
            msgPayment = "Pay by cash";
        } else if (type.equals("Katchcard")) {
            sms_mobile = "";
            paymentType = "K";
            msgPayment = "Pay by Katch Wallet";
        } else if (type.equals("UPI")) {
            paymentType = "O";
            msgPayment = "Pay by UPI";
        } else if (type.equals("Card")) {
            paymentType = "CC";
            msgPayment = "Pay by Card";
        } else {
            paymentType = type;
            msgPayment = "Pay by Card";
        }

        // The server receives 0 when no mobile number was given.
        if (mobileNo.equals("")) {
            mobileNo = "0";
        }
        if (qrNumber.equals("")) {
            qrNumber = "";
        }
        // Copied into a final local so that the callback can put it on the receipt.
        String finalMsgPayment = msgPayment;
        apiHelper.bookTicket(sharedPreferences.getString(Constant.BusId, ""),
                sharedPreferences.getString(Constant.RouteId, ""),
                sharedPreferences.getString(Constant.CurrentTripId, ""),
                sharedPreferences.getString(Constant.UserId, ""),
                qrNumber,
                fromList.get(selectStartPlace).getStart_place(),
                toList.get(selectEndPlace).getEnd_place(),
                String.valueOf(A_count),
                String.valueOf(tripAmountAdult),
                String.valueOf(A_count * tripAmountAdult),
                String.valueOf(C_count),
                String.valueOf(tripAmountChild),
                String.valueOf(C_count * tripAmountChild),
                String.valueOf((A_count * tripAmountAdult) + (C_count * tripAmountChild)),
                paymentType,
                mobileNo,
                paymentId,
                sms_mobile,
                payment_data,
                new WebserviceCallBack() {
                    @Override
                    public void onResponse(Object obj) {
                        try {

                            Log.e(Constant.Tag, "onResponse: " + new Gson().toJson(obj));
                            ModelBookTicketResponse modelBookTicketResponse;
                            modelBookTicketResponse = (ModelBookTicketResponse) obj;
                            // On success the form is reset, the boarding stop is saved as
                            // LastStation and the receipt is printed; otherwise the server message
                            // is shown and nothing prints.
                            if (modelBookTicketResponse.getSuccess().equals("1")) {
                                binding.edtMobileHome.setText("");
                                // Runs before printing, which is why printSetupSingle reads the
                                // A_count_print and C_count_print snapshots.
                                removeSelectionAfterBooking();
                                SharedPreferences.Editor se = sharedPreferences.edit();
                                se.putString(Constant.LastStation, binding.txtStationFrom.getText().toString());
                                se.apply();
                                // apply already queued the write; commit writes the same edits
                                // again synchronously.
                                se.commit();
                                printSetupSingle(modelBookTicketResponse, finalMsgPayment);
                            } else {
                                Log.i("I_test error", "onResponse: " + modelBookTicketResponse.getSuccess());
                                Toast.makeText(getActivity(), modelBookTicketResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.i("I_test error", "onResponse: ");
                        }
                    }
                });
    }

    /**
     * Stores the booking as a TicketRoomModul row instead of calling the server, using the same
     * payment codes as BookTicketApi. It then prints from a locally built response. It serves cash
     * and wallet bookings made without a connection.
     */
    public void BookTicketApiOffline(String mobileNo, String qrNumber, String type, String paymentId) {

        String msgPayment = "";
        if (type.equals("cash")) {
            paymentType = "C";
            msgPayment = "Pay by cash";
        } else if (type.equals("Katchcard")) {
            paymentType = "K";
            msgPayment = "Pay by Katch Wallet";
        } else if (type.equals("UPI")) {
            paymentType = "O";
            msgPayment = "Pay by UPI";
        } else if (type.equals("Card")) {
            paymentType = "CC";
            msgPayment = "Pay by Card";
        } else {
            paymentType = type;
            msgPayment = "Pay by Card";
        }

        if (mobileNo.equals("")) {
            mobileNo = "0";
        }
        if (qrNumber.equals("")) {
            qrNumber = "";
        }
        TicketRoomModul orderRoomModul = new TicketRoomModul();

        orderRoomModul.setFk_bus(sharedPreferences.getString(Constant.BusId, ""));
        orderRoomModul.setFk_route(sharedPreferences.getString(Constant.RouteId, ""));
        orderRoomModul.setAllocated_id(sharedPreferences.getString(Constant.CurrentTripId, ""));
        orderRoomModul.setFk_driver(sharedPreferences.getString(Constant.UserId, ""));
        orderRoomModul.setFrom(fromList.get(selectStartPlace).getStart_place());
        orderRoomModul.setQr_code(qrNumber);
        orderRoomModul.setTo(toList.get(selectEndPlace).getEnd_place());
        orderRoomModul.setAdult_quantity(String.valueOf(A_count));
        orderRoomModul.setPrice_for_adult(String.valueOf(tripAmountAdult));
        orderRoomModul.setAdult_total(String.valueOf(A_count * tripAmountAdult));
        orderRoomModul.setChild_quantity(String.valueOf(C_count));
        orderRoomModul.setPrice_for_child(String.valueOf(tripAmountChild));
        orderRoomModul.setChild_total(String.valueOf(C_count * tripAmountChild));
        orderRoomModul.setAmount(String.valueOf((A_count * tripAmountAdult) + (C_count * tripAmountChild)));
        orderRoomModul.setPayment_type(paymentType);
        orderRoomModul.setPhone(mobileNo);
        orderRoomModul.setTransaction_id(paymentId);
        // The local ticket id joins KATF, epoch seconds, user id and route id; for example, second
        // 1000, user 5 and route 12 give KATF1000512.
        String ticket_id = "KATF" + (System.currentTimeMillis() / 1000) + sharedPreferences.getString(Constant.UserId, "") + sharedPreferences.getString(Constant.RouteId, "");
        orderRoomModul.setTicket_id(ticket_id);
        viewModal.insert(orderRoomModul);
        SharedPreferences.Editor se = sharedPreferences.edit();
        se.putString(Constant.LastStation, binding.txtStationFrom.getText().toString());
        se.apply();
        se.commit();
        removeSelectionAfterBooking();
        //get print data
        ModelBookTicketResponse modelBookTicketResponse = new ModelBookTicketResponse();
        modelBookTicketResponse.setSuccess("1");
        modelBookTicketResponse.setMessage("Ticket Booking Successfully");
        modelBookTicketResponse.setTicket_id(ticket_id);
        modelBookTicketResponse.setCompany_name(sharedPreferences.getString(Constant.CompanyName, ""));
        printSetupSingle(modelBookTicketResponse, msgPayment);
    }

    /**
     * Resets the payment option to cash and both counters to zero, then hides the summary.
     * Stations, selected indices and fares stay, so the next booking on the same pair only needs
     * new counts.
     */
    private void removeSelectionAfterBooking() {
        binding.rbCash.setChecked(true);
        binding.rbKatchWallet.setChecked(false);
        binding.rbUPI.setChecked(false);
        binding.rbCard.setChecked(false);

        binding.tvChildCount.setText("0");
        binding.tvAdultCount.setText("0");

        A_count = 0;
        C_count = 0;
        setSummary();
    }

    /**
     * Builds one receipt in four forms from the same values: an HTML string for text printers,
     * PineLab JSON print lines, a Paytm Page, and a JSON object for the bitmap ticket. The HTML
     * always goes through MainActivity's printer helper, then the device-specific path prints.
     * Counts come from the print snapshots; stations come from fromList and toList at the selected
     * indices.
     */
    public void printSetupSingle(ModelBookTicketResponse modelBookTicketResponse, String msgPayment) {
        // The quoted parts are literal text, so the line reads "on", the date, "at" and the time.
        SimpleDateFormat dateFormat = new SimpleDateFormat("'on' yyyy-MM-dd 'at' HH:mm:ss");
        String model = Constant.getDeviceName();
        //for PineLab print
        JSONArray arryData = new JSONArray();
        String strNew = "<u>" + modelBookTicketResponse.getCompany_name() + "</u>" + "<br><br>" +
                "<center>" + "<font size='small'>" + dateFormat.format(new Date()) + "</font></center>" + "<br>" +
                "<b> TKT No </b> " + "&nbsp;&nbsp;" + modelBookTicketResponse.getTicket_id() + "<br>" +
                "<b> BUS No </b> " + "&nbsp;&nbsp;" + sharedPreferences.getString(Constant.BusNumber, "") + "<br>" +
                "<b> Conductor </b> " + "&nbsp;&nbsp;" + sharedPreferences.getString(Constant.UserName, "") + "<br>" +
                "<b>" + fromList.get(selectStartPlace).getStart_place() + "</b>" + "&nbsp;&nbsp;" + "--->" + "&nbsp;&nbsp;" + "<b>" + toList.get(selectEndPlace).getEnd_place() + "</b>" + "<br>" +
                "<center>" + "===========================" + "</center>" + "<br>" +
                "<b>Adult</b>" + " " + "&nbsp;&nbsp;" + tripAmountAdult + "*" + A_count_print + "&nbsp;&nbsp;" + String.valueOf(A_count_print * tripAmountAdult) + "<br>";
        // The child line appears only when children were booked; the adult line always prints,
        // even at zero.
        if (C_count_print > 0) {
            strNew += "<b>Child</b>" + "&nbsp;&nbsp;" + "<center>" + tripAmountChild + "*" + C_count_print + "&nbsp;&nbsp;" + String.valueOf(C_count_print * tripAmountChild) + "<br>";
        }
        strNew += "<center>" + "---------------------------" + "</center>" + "<br>" +
                "TOTAL PRICE : " + "&nbsp;&nbsp;" + String.valueOf((A_count_print * tripAmountAdult) + (C_count_print * tripAmountChild)) + "<br>" +
                "All tax are included" + "<br>" +
                msgPayment + "<br>" +
                "<center>" + "===========================" + "</center></br>" +
                "<br>";

        // For PineLab lines the first argument is the PrinterWidth value: 24 for headings and
        // rules, 32 for details. The trailing blank lines add space at the end of the slip.
        try {
            arryData.put(getPrintLine(24, modelBookTicketResponse.getCompany_name(), true));
            arryData.put(getPrintLine(24, "                       ", false));
            arryData.put(getPrintLine(32, dateFormat.format(new Date()), false));
            arryData.put(getPrintLine(32, "TKT No   " + modelBookTicketResponse.getTicket_id(), false));
            arryData.put(getPrintLine(32, "BUS No   " + sharedPreferences.getString(Constant.BusNumber, ""), false));
            arryData.put(getPrintLine(32, "Conductor  :  " + sharedPreferences.getString(Constant.UserName, ""), false));
            arryData.put(getPrintLine(32, fromList.get(selectStartPlace).getStart_place() + "  --->  " + toList.get(selectEndPlace).getEnd_place(), false));
            arryData.put(getPrintLine(24, "========================", false));
            arryData.put(getPrintLine(32, "Adult " + tripAmountAdult + "*" + A_count_print + " " + String.valueOf(A_count_print * tripAmountAdult), false));
            if (C_count_print > 0) {
                arryData.put(getPrintLine(32, "Child " + tripAmountChild + "*" + C_count_print + " " + String.valueOf(C_count_print * tripAmountChild), false));
            }
            arryData.put(getPrintLine(24, "---------------", false));
            arryData.put(getPrintLine(32, "TOTAL PRICE : " + ((A_count_print * tripAmountAdult) + (C_count_print * tripAmountChild)), false));
            arryData.put(getPrintLine(32, "All tax are included", false));
            arryData.put(getPrintLine(32, msgPayment, false));
            arryData.put(getPrintLine(24, "========================", false));
            arryData.put(getPrintLine(24, "                       ", false));
            arryData.put(getPrintLine(24, "A SMART JOURNEY FOR YOU", true));
            arryData.put(getPrintLine(24, "                       ", false));
            arryData.put(getPrintLine(24, "                       ", false));
            arryData.put(getPrintLine(24, "                       ", false));
        } catch (Exception e) {
            e.printStackTrace();
        }

        //for paytm Print
        page = new Page();
        Constant.log("callAction", sharedPreferences.getString(Constant.BusNumber, ""));
        getElementBoldCenter(modelBookTicketResponse.getCompany_name());
        getElement("                          ");
        getElement(dateFormat.format(new Date()));
        getElement("TKT No   " + modelBookTicketResponse.getTicket_id());
        getElement("BUS No   " + sharedPreferences.getString(Constant.BusNumber, ""));
        getElement("Conductor  :  " + sharedPreferences.getString(Constant.UserName, ""));
        getElement(fromList.get(selectStartPlace).getStart_place() + "  --->  " + toList.get(selectEndPlace).getEnd_place());
        getElement("= = = = = = = = = = = = = = = =");
        getElement("Adult " + tripAmountAdult + "*" + A_count_print + " " + String.valueOf(A_count_print * tripAmountAdult));
        if (C_count_print > 0) {
            getElement("Child " + tripAmountChild + "*" + C_count_print + " " + String.valueOf(C_count_print * tripAmountChild));
        }
        getElement("- - - - - - - - - - - - - - - - -");
        getElement("TOTAL PRICE : " + ((A_count_print * tripAmountAdult) + (C_count_print * tripAmountChild)));
        getElement("All tax are included");
        getElement(msgPayment);
        getElement("= = = = = = = = = = = = = = = =");
        getElement("                                  ");
        getElementBoldCenter("A SMART JOURNY FOR YOU");
        getElement("                                  ");
        getElement("                                  ");
        getElement("                                  ");

        //for Razorpay
        JSONObject dataJson = new JSONObject();
        // Child keys are added only when children were booked, and printBitmap uses the presence
        // of C_count_print to show or hide the child row.
        try {
            dataJson.put("company_name", modelBookTicketResponse.getCompany_name());
            dataJson.put("date", dateFormat.format(new Date()));
            dataJson.put("ticket_no", modelBookTicketResponse.getTicket_id());
            dataJson.put("bus_no", sharedPreferences.getString(Constant.BusNumber, ""));
            dataJson.put("conductor", sharedPreferences.getString(Constant.UserName, ""));
            dataJson.put("route", (fromList.get(selectStartPlace).getStart_place() + "  --->  " + toList.get(selectEndPlace).getEnd_place()));
            dataJson.put("tripAmountAdult", tripAmountAdult);
            dataJson.put("A_count_print", A_count_print);
            if (C_count_print > 0) {
                dataJson.put("tripAmountChild", tripAmountChild);
                dataJson.put("C_count_print", C_count_print);
            }
            dataJson.put("payment_type", msgPayment);
        } catch (Exception e) {
            Constant.log("Error printSetupSingle", e.getMessage(), e);
        }

        // Html.fromHtml flattens the markup to plain text before sending; this runs on every
        // device, in addition to the device-specific path below.
        MainActivity.getPrintMe().sendTextToPrinter(getContext(), String.valueOf(Html.fromHtml(strNew)), 26, false, false, 0);
        MainActivity.getPrintMe().sendTextToPrinter(getContext(), String.valueOf(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; A SMART JOURNEY FOR YOU <br><br>")), 26, true, false, 0);

        // On a Pax A910 the provider print waits 2 seconds, and it is skipped if the activity is
        // gone or finishing by then.
        if (model.equals("Pax A910")) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        if (Constant.PaymentDevice.equals("Paytm")) {
                            PrinterKotlin object = new PrinterKotlin();
                            object.Print(page, getContext());
                        } else if (Constant.PaymentDevice.equals("PineLab")) {
                            printAction(arryData);
                        } else if (Constant.PaymentDevice.equals("Razorpay")) {
                            printBitmap(dataJson);
                        }
                    }
                }
            }, 2000);
        } else {
            // Other models print through printDevice, which handles the two Tormerix models and
            // repeats the Pax switch without a delay.
            printDevice(strNew, getActivity(), arryData, dataJson);
        }
        Toast.makeText(getActivity(), modelBookTicketResponse.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Prints on the detected terminal. On the two Tormerix models the ServiceManager printer
     * clears its cache, adds the receipt text and a closing line at size 25, sets line spacing,
     * then starts printing. A Pax A910 picks Paytm, PineLab or Razorpay printing, and any other
     * model only logs. Exceptions are logged and never shown.
     */
    public void printDevice(String strNew, Activity activity, JSONArray arryData, JSONObject dataJson) {
        try {
            String model = Constant.getDeviceName();
            if (model.equals("Tormerix P1000S")) {
                ServiceManager.getInstence().init(getContext());
                ServiceManager.getInstence().getPrinter().setPrintTypesettingType(2);
                ServiceManager.getInstence().getPrinter().cleanCache();
                TextPrintLine textPrintLine = new TextPrintLine(String.valueOf(Html.fromHtml(strNew)));
                textPrintLine.setSize(25);
                ServiceManager.getInstence().getPrinter().addPrintLine(textPrintLine);
                textPrintLine.setContent(String.valueOf(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; A SMART JOURNEY FOR YOU <br><br><br>")));
                textPrintLine.setSize(25);
                ServiceManager.getInstence().getPrinter().addPrintLine(textPrintLine);
                ServiceManager.getInstence().getPrinter().setLineSpace(2);
                // onStart creates the timer that onFinish stops; only codes -40003 and -40005
                // produce a toast, and other errors are only logged.
                ServiceManager.getInstence().getPrinter().beginPrint(new OnPrinterListener() {
                    @Override
                    public void onError(int errorCode, String detail) {
                        Log.e(TAG, "print error errorcode = " + errorCode + " detail = " + detail);

                        if (errorCode == -40003) {
                            Toast.makeText(getContext(), "over heat during printing", Toast.LENGTH_SHORT).show();

                        }
                        if (errorCode == -40005) {
                            Toast.makeText(getContext(), "other error happen during printing", Toast.LENGTH_SHORT).show();

                        }
                    }

                    @Override
                    public void onFinish() {
                        Log.e(TAG, "onFinish");
                        // timeTools1 is set in onStart, so this relies on the printer calling
                        // onStart before onFinish.
                        timeTools1.stop();
                        PosPrinterInfo mPosPrinterInfo = new PosPrinterInfo();
                        // Reads printer 0's status into the info object only to log its
                        // temperature.
                        PosPrinter.getPrinterInfo(0, mPosPrinterInfo);

                        Log.e(TAG, "info.mTemperature:" + mPosPrinterInfo.mTemperature);
                        try {
                            int hight = ServiceManager.getInstence().getPrinter().getPrintPixelHeight();
                            Log.e(TAG, "hight:" + hight);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onStart() {
                        Log.e(TAG, "onStart");
                        timeTools1 = new TimerCountTools();
                        timeTools1.start();

                    }
                });
            } else if (model.equals("Tormerix P1000")) {
                // Same sequence as the P1000S branch, except that ServiceManager is initialised
                // with the application context of the passed activity.
                ServiceManager.getInstence().init(activity.getApplicationContext());
                ServiceManager.getInstence().getPrinter().setPrintTypesettingType(2);
                ServiceManager.getInstence().getPrinter().cleanCache();
                TextPrintLine textPrintLine = new TextPrintLine(String.valueOf(Html.fromHtml(strNew)));
                textPrintLine.setSize(25);
                ServiceManager.getInstence().getPrinter().addPrintLine(textPrintLine);
                textPrintLine.setContent(String.valueOf(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; A SMART JOURNEY FOR YOU <br><br><br>")));
                textPrintLine.setSize(25);
                ServiceManager.getInstence().getPrinter().addPrintLine(textPrintLine);
                ServiceManager.getInstence().getPrinter().setLineSpace(2);
                ServiceManager.getInstence().getPrinter().beginPrint(new OnPrinterListener() {
                    @Override
                    public void onError(int errorCode, String detail) {
                        Log.e(TAG, "print error errorcode = " + errorCode + " detail = " + detail);

                        if (errorCode == -40003) {
                            Toast.makeText(getContext(), "over heat during printing", Toast.LENGTH_SHORT).show();

                        }
                        if (errorCode == -40005) {
                            Toast.makeText(getContext(), "other error happen during printing", Toast.LENGTH_SHORT).show();

                        }
                    }

                    @Override
                    public void onFinish() {
                        Log.e(TAG, "onFinish");
                        timeTools1.stop();
                        PosPrinterInfo mPosPrinterInfo = new PosPrinterInfo();
                        PosPrinter.getPrinterInfo(0, mPosPrinterInfo);

                        Log.e(TAG, "info.mTemperature:" + mPosPrinterInfo.mTemperature);
                        try {
                            int hight = ServiceManager.getInstence().getPrinter().getPrintPixelHeight();
                            Log.e(TAG, "hight:" + hight);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onStart() {
                        Log.e(TAG, "onStart");
                        timeTools1 = new TimerCountTools();
                        timeTools1.start();

                    }
                });
            } else if (model.equals("Pax A910")) {
                // Same provider switch as in printSetupSingle but immediate; the Pax path there
                // does not come through this method.
                if (Constant.PaymentDevice.equals("Paytm")) {
                    PrinterKotlin object = new PrinterKotlin();
                    object.Print(page, getContext());
                } else if (Constant.PaymentDevice.equals("PineLab")) {
                    printAction(arryData);
                } else if (Constant.PaymentDevice.equals("Razorpay")) {
                    printBitmap(dataJson);
                }
            } else {
                Log.d(TAG, "Model Not Matched");
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("I_Test", "Print Ex : " + e.getMessage());
        }
    }

    /**
     * Asks for the wallet card, either as a typed mobile number or a scanned card code. The number
     * is prefilled from the home field. Submit books online or offline with whatever was typed,
     * without the length check used on the main form. Scan closes the dialog and starts the camera
     * flow.
     */
    private void KatchCardPaymentDailog() {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        dialog.setContentView(R.layout.dialog_katchcard_payment);
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        int width = (int) (metrics.widthPixels * 0.95);
        lp.width = width;
        dialog.getWindow().setAttributes(lp);
        final EditText etMobileNo = dialog.findViewById(R.id.etMobileNo);
        final TextView btnSubmit = dialog.findViewById(R.id.btnSubmit);
        final TextView tvEnterMobileLabel = dialog.findViewById(R.id.tvEnterMobileLbl);
        final TextviewMedium btnScanQR = dialog.findViewById(R.id.btnScanQR);

        if (!binding.edtMobileHome.getText().toString().isEmpty()) {
            etMobileNo.setText(binding.edtMobileHome.getText().toString());
        }

        btnScanQR.setOnClickListener(view -> {
            dialog.dismiss();
            givePermission();
        });

        // The dialog closes before booking, and the home mobile field is cleared afterwards.
        btnSubmit.setOnClickListener(v -> {
            dialog.dismiss();
            if (apiHelper.isInternetAvailable()) {
                BookTicketApi(etMobileNo.getText().toString(), "", "Katchcard", "", "");
            } else {
                BookTicketApiOffline(etMobileNo.getText().toString(), "", "Katchcard", "");
            }
            if (!binding.edtMobileHome.getText().toString().isEmpty()) {
                binding.edtMobileHome.setText("");
            }
        });
        dialog.show();
    }

    //check QRCode and Permission
    public void givePermission() {
        ScanQRCode();
    }

    //scan qr code function
    private void ScanQRCode() {
        Log.i("QR_RESULT", "ScanQRCode:");
        // Without camera permission this only requests it with code 101, and
        // onRequestPermissionsResult then opens the scanner; with permission, the scanner starts
        // at once under request code 2, which onActivityResult handles.
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            requestPermissions(
                    new String[]{Manifest.permission.CAMERA},
                    101);
        } else {
            Intent scanIntent = new Intent(requireActivity(), ScannerTwoActivity.class).putExtra("Flag", "Scanning");
            startActivityForResult(scanIntent, 2);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode,
                permissions,
                grantResults
        );

        // Only a grant on request 101 opens the scanner; a denial leaves the user on this screen
        // with no message.
        if (requestCode == 101 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivityForResult(new Intent(requireActivity(), ScannerTwoActivity.class)
                    .putExtra("Flag", "Scanning"), 2);
        }
    }

    /**
     * Handles the scanner result under request code 2. Online, the card code is booked directly as
     * a wallet ticket. Offline, the code is first looked up in the local blocked-user table.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_CODE_QR_SCAN (102) is accepted but does nothing; the scanner is started with
        // request code 2.
        if (requestCode == REQUEST_CODE_QR_SCAN) {

        } else if (requestCode == 2 && data != null) {
            qrStr = data.getStringExtra("QR_RESULT");
            if (apiHelper.isInternetAvailable()) {
                BookTicketApi("", qrStr, "Katchcard", "", "");
            } else {
                // This ViewModal is built with the scanned code, and the observer below treats any
                // row it returns as a block on this card.
                ViewModal viewModalSub = new ViewModal(getActivity().getApplication(), qrStr);
                // The LiveData observer runs each time the query emits while the fragment is
                // active: a non-empty list shows the blocked dialog, and an empty list books
                // offline.
                viewModalSub.getAllUser().observe(this, new Observer<List<BlockedUserModel>>() {
                    @Override
                    public void onChanged(List<BlockedUserModel> blockedUserModels) {
                        Constant.log("blockedUserModels Size ", blockedUserModels.size() + "");
                        if (blockedUserModels.size() > 0) {
                            Constant.log("blockedUserModels", blockedUserModels.get(0).getUniqueCode() + " = " + blockedUserModels.get(0).getChrBlockcard());
                            showCardBlockedDialog(blockedUserModels.get(0).getChrBlockcard());
                        } else {
                            Constant.log("blockedUserModels", qrStr);
                            BookTicketApiOffline("", qrStr, "Katchcard", "");
                        }
                    }
                });
            }
        }
    }

    /**
     * Reuses the logout layout as a message box: Y shows the card-blocked text, any other value
     * shows the second message, and both buttons only dismiss.
     */
    private void showCardBlockedDialog(String chrBlockcard) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_logout);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        int width = (int) (displaymetrics.widthPixels * 0.95);
        lp.width = width;
        dialog.getWindow().setAttributes(lp);
        final TextView btnCancel = dialog.findViewById(R.id.btn_cancel);
        final TextView btnOK = dialog.findViewById(R.id.btn_ok);
        final TextView tv_msg = dialog.findViewById(R.id.tv_msg);
        if (chrBlockcard.equals("Y")) {
            tv_msg.setText(getActivity().getResources().getString(R.string.this_card_is_blocked));
        } else {
            tv_msg.setText(getActivity().getResources().getString(R.string.this_card_don_not_have));
        }
        btnCancel.setOnClickListener(view -> {
            dialog.dismiss();
        });

        btnOK.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Loads route rows for the user, current trip and bus, in the selected app language. On
     * success it replaces addressList, rebuilds the adapter, mirrors the rows into the local
     * station table and derives the start-place list. Success 0 with a non-zero version code opens
     * the update popup; any other failure hides the booking controls.
     */
    public void getRouteAddressApi() {
        arrayListFrom = new ArrayList<>();
        apiHelper.getBusAddressList(sharedPreferences.getString(Constant.UserId, ""),
                sharedPreferences.getString(Constant.CurrentTripId, ""),
                sharedPreferences.getString(Constant.BusId, ""),
                sharedPreferences.getString("Locale.Helper.Selected.Language", ""),
                new WebserviceCallBack() {
                    @Override
                    public void onResponse(Object obj) {
                        ModelAddressListResponse modelAddressList;
                        modelAddressList = (ModelAddressListResponse) obj;
                        Log.e(Constant.Tag, "RouteAddress Res : " + new Gson().toJson(modelAddressList));
                        // Cleared before the success check, so a failure also empties the list the
                        // old adapter holds.
                        addressList.clear();
                        try {
                            if (modelAddressList.getSuccess().equals("1")) {
                                addressList = modelAddressList.getData();
                                routeAddressAdapter = new RouteAddressAdapter(getContext(), addressList, onSelectPlace, selectStartPlace, selectEndPlace);
                                rvRouteList.setAdapter(routeAddressAdapter);
                                routeAddressAdapter.notifyDataSetChanged();
                                linView.setVisibility(View.VISIBLE);
                                error_msg.setVisibility(View.GONE);
                                fromList = new ArrayList<>();
                                fromList.clear();
                                List<String> set = new ArrayList<>();
                                int position = 0;
                                // The station table is wiped and refilled on each successful load,
                                // so offline mode sees exactly the last route loaded online.
                                viewModal.deleteAllStations();
                                for (int i = 0; i < addressList.size(); i++) {
                                    viewModal.insertStation(addressList.get(i));
                                    // Distinct start places are kept in first-seen order. Rows A
                                    // to B, A to C and B to C give fromList [A to B, B to C] and
                                    // dialog items A with id 0 and B with id 1.
                                    if (!set.contains(addressList.get(i).getStart_place())) {
                                        set.add(addressList.get(i).getStart_place());
                                        AddressList model = addressList.get(i);
                                        fromList.add(model);
                                        ModelClass modelClass = new ModelClass();
                                        modelClass.setImage("");
                                        modelClass.setText(addressList.get(i).getStart_place());
                                        modelClass.setId(String.valueOf(position));
                                        arrayListFrom.add(modelClass);
                                        position++;
                                    }
                                }
                                fromStationSetup(arrayListFrom);
                            } else if (modelAddressList.getSuccess().equals("0") && !modelAddressList.getVersion_code().equals("0")) {
                                // The version code is parsed as an int, and the popup cannot be
                                // dismissed, so the screen stays behind it.
                                appUpdatePopUp(Integer.parseInt(modelAddressList.getVersion_code()), "https://download.example/public/conductor.apk");
                                linView.setVisibility(View.GONE);
                                error_msg.setVisibility(View.VISIBLE);
                                Toast.makeText(getActivity(), modelAddressList.getMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                linView.setVisibility(View.GONE);
                                error_msg.setVisibility(View.VISIBLE);
                                Toast.makeText(getActivity(), modelAddressList.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.i("I_test home error show", "onResponse: ");
                            Constant.ShowDialog(getContext(), "Home RouteAddress Api Ex : " + e.getMessage());
                        }
                    }
                });
    }

    /**
     * Builds the same state from the Room station table instead of the server. The observer runs
     * again whenever the table changes, rebuilding the adapter and the start list each time, and
     * never writes stations back.
     */
    public void getRouteAddressApiOffline() {
        arrayListFrom = new ArrayList<>();
        viewModal.getAllStations().observe(this, new Observer<List<AddressList>>() {
            @Override
            public void onChanged(List<AddressList> addressLists) {
                addressList.clear();
                try {
                    addressList = addressLists;
                    routeAddressAdapter = new RouteAddressAdapter(getContext(), addressList, onSelectPlace, selectStartPlace, selectEndPlace);
                    rvRouteList.setAdapter(routeAddressAdapter);
                    routeAddressAdapter.notifyDataSetChanged();
                    linView.setVisibility(View.VISIBLE);
                    error_msg.setVisibility(View.GONE);
                    fromList = new ArrayList<>();
                    fromList.clear();
                    List<String> set = new ArrayList<>();
                    int position = 0;
                    for (int i = 0; i < addressList.size(); i++) {
                        if (!set.contains(addressList.get(i).getStart_place())) {
                            set.add(addressList.get(i).getStart_place());
                            AddressList model = addressList.get(i);
                            fromList.add(model);
                            ModelClass modelClass = new ModelClass();
                            modelClass.setImage("");
                            modelClass.setText(addressList.get(i).getStart_place());
                            modelClass.setId(String.valueOf(position));
                            arrayListFrom.add(modelClass);
                            position++;
                        }
                    }

                    fromStationSetup(arrayListFrom);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i("I_test home error show", "onResponse: ");
                    Constant.ShowDialog(getContext(), "Home RouteAddress Api Ex : " + e.getMessage());

                }
            }
        });
    }

    /**
     * Builds the start-place dialog. Picking a start stores its index in fromList, clears the
     * destination and fares, and collects every row with that start into toList and arrayListTo.
     * For example, picking A from rows A to B, A to C and B to C gives toList [A to B, A to C]
     * with ids 0 and 1.
     */
    public void fromStationSetup(ArrayList<ModelClass> arrayListFrom) {
        stationFrom = new SearchableDailog(getActivity(), arrayListFrom, getString(R.string.select_from_place), new SearchableDailog.OnSelectionCallBack() {
            @Override
            public void callback(ModelClass modelClass) {
                binding.txtStationFrom.setText(modelClass.getText());
                arrayListTo = new ArrayList<>();
                selectStartPlace = Integer.parseInt(modelClass.getId());
                selectEndPlace = -1;
                tripAmountAdult = 0;
                tripAmountChild = 0;
                toList.clear();
                int position = 0;
                for (int i = 0; i < addressList.size(); i++) {
                    if (modelClass.getText().equals(addressList.get(i).getStart_place())) {
                        toList.add(addressList.get(i));
                        ModelClass subModelClass = new ModelClass();
                        subModelClass.setImage("");
                        subModelClass.setText(addressList.get(i).getEnd_place());
                        subModelClass.setId(String.valueOf(position));
                        arrayListTo.add(subModelClass);
                        position++;
                    }
                }

                toStationSetup(arrayListTo);
            }
        });
    }

    /**
     * Resets the destination label and builds its dialog. A pick stores the destination index and
     * prices the trip: when a toList row matches both shown labels, the fares are read from toList
     * at the picked index. Prices are strings parsed with Integer.valueOf, and with no match the
     * fares stay 0, so the summary stays hidden.
     */
    public void toStationSetup(ArrayList<ModelClass> arrayListTo) {
        binding.txtStationTo.setText(getString(R.string.select_to_place));
        stationTo = new SearchableDailog(getActivity(), arrayListTo, getString(R.string.select_to_place), new SearchableDailog.OnSelectionCallBack() {
            @Override
            public void callback(ModelClass modelClass) {
                binding.txtStationTo.setText(modelClass.getText());

                Constant.log("toStationSetup Size ", " == " + toList.size());
                selectEndPlace = Integer.parseInt(modelClass.getId());

                for (int i = 0; i < toList.size(); i++) {
                    Constant.log("toStationSetup 111 ", binding.txtStationFrom.getText().toString() + " = " + toList.get(i).getStart_place() + "\n" + binding.txtStationTo.getText().toString() + " == " + toList.get(i).getEnd_place());
                    if (binding.txtStationFrom.getText().toString().equals(toList.get(i).getStart_place())
                            && binding.txtStationTo.getText().toString().equals(toList.get(i).getEnd_place())) {
                        tripAmountAdult = Integer.valueOf(toList.get(Integer.parseInt(modelClass.getId())).getRoute_price());
                        tripAmountChild = Integer.valueOf(toList.get(Integer.parseInt(modelClass.getId())).getChildren_price());
                    }
                }

                Constant.log("toStationSetup", tripAmountAdult + " == " + tripAmountChild);

                // The summary and the offline notice refresh only after the fares are known.
                setSummary();
                setOfflineText();

            }
        });
    }

    /**
     * Shows a non-cancellable notice naming the new version code in two languages; tapping
     * download opens the given link with ACTION_VIEW, and the dialog stays up afterwards.
     */
    private void appUpdatePopUp(int vesionCode, String link) {
        final Dialog dialog = new Dialog(requireActivity());

        dialog.setContentView(R.layout.dialog_app_update);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        TextView tvDownload = dialog.findViewById(R.id.tvDownload);

        tvTitle.setText("New Version (" + vesionCode
                + ") Available, Please Download It From Here (Uninstall Old App Than Install New App)\n\n \u0928\u092f\u093e \u0910\u092a ("
                + vesionCode
                + ") \u0909\u092a\u0932\u092c\u094d\u0927 \u0939\u0948, \u0915\u0943\u092a\u092f\u093e \u0907\u0938\u0947 \u092f\u0939\u093e\u0902 \u0938\u0947 \u0921\u093e\u0909\u0928\u0932\u094b\u0921 \u0915\u0930\u0947\u0902 (\u0928\u092f\u093e \u0910\u092a \u0907\u0902\u0938\u094d\u091f\u0949\u0932 \u0915\u0930\u0928\u0947 \u0915\u0947 \u092a\u0939\u0932\u0947 \u092a\u0941\u0930\u093e\u0928\u0947 \u0910\u092a \u0915\u094b \u0905\u0928\u0907\u0902\u0938\u094d\u091f\u0949\u0932 \u0915\u0930\u0947\u0902)");

        tvDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                startActivity(viewIntent);
            }
        });
        dialog.show();
    }

    /**
     * Decodes Base64 text into a Bitmap; any decoding failure returns null, and BitmapFactory also
     * returns null when the bytes are not an image.
     */
    public Bitmap stringToBitmap(String encodedString) {
        try {
            byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Prints on the first paired Bluetooth printer once the BLUETOOTH permission is held; without
     * it, this only requests the permission under code 1 and prints nothing.
     */
    public void printBluetooth(String strNew) {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.BLUETOOTH}, 1);
        } else {
            this.printIt(BluetoothPrintersConnections.selectFirstPaired(), strNew);
        }
    }

    /**
     * Prints ESC/POS formatted text at 203 dpi on 48 mm paper with 32 characters per line, then
     * restarts MainActivity in a fresh task. Each printer library exception is shown in an alert
     * titled after its kind.
     */
    public void printIt(DeviceConnection printerConnection, String strNew) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("'on' yyyy-MM-dd 'at' HH:mm:ss");
            EscPosPrinter printer = new EscPosPrinter(printerConnection, 203, 48f, 32);

            printer.printFormattedText(strNew);
            startActivity(new Intent(getActivity(), MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));

        } catch (EscPosConnectionException e) {
            e.printStackTrace();
            new AlertDialog.Builder(getContext())
                    .setTitle("Broken connection")
                    .setMessage(e.getMessage())
                    .show();
        } catch (EscPosParserException e) {
            e.printStackTrace();
            new AlertDialog.Builder(getContext())
                    .setTitle("Invalid formatted text")
                    .setMessage(e.getMessage())
                    .show();
        } catch (EscPosEncodingException e) {
            e.printStackTrace();
            new AlertDialog.Builder(getContext())
                    .setTitle("Bad selected encoding")
                    .setMessage(e.getMessage())
                    .show();
        } catch (EscPosBarcodeException e) {
            e.printStackTrace();
            new AlertDialog.Builder(getContext())
                    .setTitle("Invalid barcode")
                    .setMessage(e.getMessage())
                    .show();
        }
    }

    /**
     * Razorpay checkout success callback; it only logs, so UPI bookings come from the QR polling
     * path instead.
     */
    @Override
    public void onPaymentSuccess(String s, PaymentData paymentData) {
        //success

        Log.i("I_test payment", "onPaymentSuccess: " + s + "=========" + paymentData);
    }

    /**
     * Checkout errors are ignored.
     */
    @Override
    public void onPaymentError(int i, String s, PaymentData paymentData) {

    }

    /**
     * Receives payment results sent within the app on RESPONCE_BRODCAST. A PAYMENT_MODE with a
     * TRANSACTION_ID books a ticket, using the mode as the payment type. Any exception, such as an
     * absent TRANSACTION_ID extra, is caught and logged.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Constant.log("MyBroadcastReceiver", "INTENT:\n" + String.valueOf(intent.getExtras()));

            try {
                if (intent.getExtras() != null) {
                    if (intent.hasExtra("PAYMENT_MODE") && intent.getExtras().get("PAYMENT_MODE").toString() != null) {
                        String pay_method = intent.getExtras().get("PAYMENT_MODE").toString();
                        String trn_id = intent.getExtras().get("TRANSACTION_ID").toString();
                        if (trn_id != null) {
                            BookTicketApi("", "", pay_method, trn_id, "");
                        }
                    } else if (intent.hasExtra("METHOD_CALL") && intent.getExtras().get("METHOD_CALL").toString() != null) {
                        if (intent.getExtras().get("METHOD_CALL").toString().equalsIgnoreCase("doPrepareDeviceEzeTap")) {

                        } else if (intent.getExtras().get("METHOD_CALL").toString().equalsIgnoreCase("openPaymentPayloadPopup")) {

                        }
                    }
                }
            } catch (Exception e) {
                Constant.log("MyBroadcastReceiver", e.getMessage(), e);
            }
        }
    }

    /**
     * Builds a PineLab card sale request: a header with MethodId 1001, and a detail with
     * TransactionType 4001, a BRN_ reference from the current milliseconds and the amount ×100 as
     * text. For example, a total of 38.0 is sent as 3800.0. The result arrives in IncomingHandler.
     */
    public void payAction(double total) {
        JSONObject object = new JSONObject();
        JSONObject Header = new JSONObject();
        JSONObject Detail = new JSONObject();
        try {
            Header.put("ApplicationId", Constant.PinelabKey);
            Header.put("UserId", Constant.userID);
            Header.put("MethodId", "1001");
            Header.put("VersionNo", Constant.version);
            object.put("Header", Header);

            String BillingRefNo = "BRN_" + System.currentTimeMillis();
            Detail.put("TransactionType", "4001");
            Detail.put("BillingRefNo", BillingRefNo);
            Detail.put("PaymentAmount", "" + 100 * total);
            Detail.put("MobileNumberForEChargeSlip", "9876543210");

            JSONObject AdditionalInfo = new JSONObject();
            AdditionalInfo.put("Split1", "99991");
            AdditionalInfo.put("Split2", "99992");
            AdditionalInfo.put("Split3", "99993");
            Detail.put("AdditionalInfo", AdditionalInfo);
            object.put("Detail", Detail);
            callAction(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Same header as payAction, but with TransactionType 5120 and the amount ×100 as a number; the
     * reference and amount are also kept in the static upiBillRef and upiamount.
     */
    public void payUPIAction(double total) {
        JSONObject obj = new JSONObject();
        JSONObject header = new JSONObject();
        JSONObject detailObj = new JSONObject();

        try {
            header.put("ApplicationId", Constant.PinelabKey);
            header.put("UserId", Constant.userID);
            header.put("MethodId", "1001");
            header.put("VersionNo", Constant.version);

            obj.put("Header", header);

            upiBillRef = "BRN_" + System.currentTimeMillis();
            upiamount = String.valueOf(100 * total);

            detailObj.put("TransactionType", "5120");
            detailObj.put("BillingRefNo", upiBillRef);
            detailObj.put("PaymentAmount", 100 * total);

            obj.put("Detail", detailObj);
            callAction(obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Asks the PineLab service to print the given lines with MethodId 1002; its reply reaches
     * IncomingHandler, which acts only on MethodId 1001, so print replies change nothing.
     */
    public void printAction(JSONArray arryData) {

        JSONObject obj = new JSONObject();
        JSONObject header = new JSONObject();
        JSONObject detailObj = new JSONObject();

        try {
            header.put("ApplicationId", Constant.PinelabKey);
            header.put("UserId", Constant.userID);
            header.put("MethodId", "1002");
            header.put("VersionNo", Constant.version);

            obj.put("Header", header);

            String printRef = "PRN_" + System.currentTimeMillis();
            detailObj.put("PrintRefNo", printRef);
            detailObj.put("SavePrintData", true);
            detailObj.put("Data", arryData);

            obj.put("Detail", detailObj);
            callAction(obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends a request over the bound Messenger, with the JSON under BILLING_REQUEST_TAG and a
     * reply Messenger on IncomingHandler. Before onServiceConnected, or after a disconnect, the
     * request is dropped silently.
     */
    public void callAction(JSONObject request) {
        if (isBound && mServerMessenger != null) {
            Message msg = Message.obtain(null, Constant.MESSAGE_CODE);
            Bundle bundle = new Bundle();
            bundle.putString(Constant.BILLING_REQUEST_TAG, request.toString());
            msg.setData(bundle);
            try {
                msg.replyTo = new Messenger(new IncomingHandler());
                mServerMessenger.send(msg);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Parses service replies. Only a MethodId 1001 reply with ResponseCode 0 books, using the card
     * type as payment type, BillingRefNo as payment id and the raw reply as payment data.
     */
    private class IncomingHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            String response = bundle.getString(Constant.BILLING_RESPONSE_TAG);
            Log.e(Constant.Tag, "Response IncomingHandler" + response);

            try {
                JSONObject jsonObject = new JSONObject(response);
                JSONObject objHeader = jsonObject.getJSONObject("Header");
                JSONObject objResp = jsonObject.getJSONObject("Response");

                if (objHeader.getString("MethodId").equals("1001") && objResp.getString("ResponseCode").equals("0")) {
                    JSONObject objDetail = jsonObject.getJSONObject("Detail");

                    BookTicketApi("", "", objDetail.getString("CardType"), objDetail.getString("BillingRefNo"), response);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    //Paytm EDC Deeplink Interface
    public interface PaytmResponse {
        /**
         * Receives the callback deep link from the Paytm terminal app once a payment ends.
         */
        public void onResponsePaytm(String deeplink);
    }

    /**
     * Chooses which EzeAPI call doPayment makes; UPI and card set it just before
     * openPaymentPayloadPopup, and it keeps the last value afterwards.
     */
    int requestCodeSaleTxn = Constant.REQUEST_CODE_PAY;
    /**
     * Registered at field initialisation, since registerForActivityResult must run before the
     * fragment is created. Only result code 111 is read. A non-empty SucessResponce JSON books a
     * Card ticket (code CC) with TXN_RRN as the payment id, while FailResponce is only logged.
     */
    ActivityResultLauncher<Intent> someActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // There are no request codes
                    Log.e("I_Test", "-1 == Running = " + result.getResultCode());
                    Log.e("MainActivity ", "response >> " + result.getResultCode());
                    if (result.getResultCode() == 111) {
                        // Handle the Intent
                        Intent data = result.getData();
                        if (data != null) {

                            Log.e("RSP", "JSON RSP : data : " + data);

                            String rsp_Sucess = data.getStringExtra("SucessResponce");
                            String rsp_failed = data.getStringExtra("FailResponce");

                            if (rsp_Sucess != null && rsp_Sucess.length() != 0) {
                                JSONObject objResult = null;
                                try {
                                    objResult = new JSONObject(rsp_Sucess);
                                    Log.e("RSP", "JSON RSP : Data " + rsp_Sucess);
                                    BookTicketApi("", "", "Card", objResult.getString("TXN_RRN"), "");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Log.e("RSP", "JSON RSP : Error " + e.getMessage(), e);
                                }
                                Log.e("RSP", "JSON RSP : SucessResponce : " + objResult.toString());
                            } else if (rsp_failed != null && rsp_failed.length() != 0) {
                                Log.e("RSP", "JSON RSP : FailResponce : " + rsp_failed);
                            }

                        } else {
                            Log.e("RSP", "JSON RSP : FailResponce ");
                        }
                    }
                }
            });

    /**
     * Adapter callback for a tapped row: flag S sets the start and clears the end, and anything
     * else sets the end. If start and end are the same row, that row's prices apply; if start is
     * before end, the prices of every row from start to end are summed. For example, prices 10, 12
     * and 15 from 0 to 2 give 37. If start is after end, the fares are left unchanged.
     */
    OnSelectPlace onSelectPlace = new OnSelectPlace() {
        @Override
        public void onPlaceSelect(int position, String placeFlag) {
            if (placeFlag.equals("S")) {
                selectStartPlace = position;
                selectEndPlace = -1;
            } else {
                selectEndPlace = position;
            }
            // The adapter is rebuilt so it receives the new indices.
            routeAddressAdapter = new RouteAddressAdapter(getActivity(), addressList, onSelectPlace, selectStartPlace, selectEndPlace);
            rvRouteList.setAdapter(routeAddressAdapter);
            routeAddressAdapter.notifyDataSetChanged();

            if (selectStartPlace == -1 || selectEndPlace == -1) {
                return;
            }

            if (selectStartPlace == selectEndPlace) {
                tripAmountAdult = Integer.valueOf(addressList.get(position).getRoute_price());
                tripAmountChild = Integer.valueOf(addressList.get(position).getChildren_price());
            }

            if (selectStartPlace < selectEndPlace) {
                tripAmountAdult = 0;
                tripAmountChild = 0;
                for (int i = selectStartPlace; i <= selectEndPlace; i++) {
                    tripAmountAdult += Integer.valueOf(addressList.get(i).getRoute_price());
                    tripAmountChild += Integer.valueOf(addressList.get(i).getChildren_price());
                }
            }
            setSummary();
        }
    };


    /**
     * Messenger to the PineLab service; set in onServiceConnected and cleared on disconnect.
     */
    Messenger mServerMessenger;
    /**
     * True only between onServiceConnected and a disconnect or onDestroyView; callAction checks it
     * before sending.
     */
    boolean isBound = false;
    /**
     * Result of bindService in clicks; onDestroyView unbinds only when it is true.
     */
    boolean isBoundManually = false;


    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // This is called when the connection with the service has been
            // established, giving us the service object we can use to
            // interact with the service.  We are communicating with the
            // service using a Messenger, so here we get a client-side
            // representation of that from the raw IBinder object.
            mServerMessenger = new Messenger(service);
            isBound = true;
            Log.e("I_Test", "Connected");
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            // This is called when the connection with the service has been
            // unexpectedly disconnected -- that is, its process crashed.
            mServerMessenger = null;
            isBound = false;
            Log.e("I_Test", "Disconnected");
        }
    };

    /**
     * Reads the status query parameter of the returned deep link. SUCCESS books with payMethod as
     * the payment type, txnId as the payment id and the whole link as payment data; FAIL only
     * reads the error message.
     */
    PaytmResponse paytmResponse = new PaytmResponse() {
        @Override
        public void onResponsePaytm(String deeplink) {
            Log.e(Constant.Tag, "SampleDeeplink Home FragMent Response Deeplink : " + deeplink);
            Uri uri = Uri.parse(deeplink);
            String status = uri.getQueryParameter("status");
            if (status.equals("SUCCESS")) {
                String amount = uri.getQueryParameter("amount");
                String orderId = uri.getQueryParameter("orderId");
                String payMethod = uri.getQueryParameter("payMethod");
                String txnId = uri.getQueryParameter("txnId");
                BookTicketApi("", "", payMethod, txnId, deeplink);
            } else if (status.equals("FAIL")) {
                String msg = uri.getQueryParameter("errorMsg");
            }
        }
    };

    /**
     * Unregisters the receiver, and unbinds the service only if this fragment bound it; any
     * exception during this cleanup is ignored.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            getActivity().unregisterReceiver(receiver);
            if (connection != null && isBoundManually) {
                getActivity().unbindService(connection);
                isBound = false;
        }
    }catch (Exception e){}
    }

    /**
     * Appends one left-aligned, normal-size text line to page; page must already be set, which
     * printSetupSingle does first.
     */
    public void getElement(String str){
        page.addLine(1,0, PageColor.WHITE).addElement(new TextElement(
                false,false,
                FontSize.FONT_NORMAL,
                str,
                Alignment.LEFT,
                0,
                0,
                0,
                20,
                0
        ));
    }

    /**
     * Appends a centred, medium-size line, used for the company name and the closing line.
     */
    public void getElementBoldCenter(String str){
        page.addLine(1,0, PageColor.WHITE).addElement(new TextElement(
                false,false,
                FontSize.FONT_MEDIUM,
                str,
                Alignment.CENTER,
                0,
                0,
                0,
                0,
                0
        ));
    }

    /**
     * Builds one PineLab print line of type 0 with the given width, text and centring, plus empty
     * image fields; on a JSON error it returns an empty object instead.
     */
    public  JSONObject getPrintLine(int PrinterWidth, String DataToPrint,boolean IsCenterAligned){
        try {
            JSONObject printData = new JSONObject();
            printData.put("PrintDataType",0);
            printData.put("PrinterWidth",PrinterWidth);
            printData.put("DataToPrint",DataToPrint);
            printData.put("IsCenterAligned",IsCenterAligned);
            printData.put("ImagePath","");
            printData.put("ImageData","");

            return printData;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }

    /**
     * Gives the root view focus and consumes Back key presses, so Back does nothing while this
     * view holds focus; other keys pass through.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // It will be used to intercept key event
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Fare total used by the payment calls; setSummary sets it only while the summary shows, so it
     * keeps the last value after the counts return to zero.
     */
    double total = 0.0;

    /**
     * Launches the Paytm terminal app with a payment deep link. The order id, BRN_ plus
     * milliseconds, is saved as Paytm_last_orderId. The amount is cut to an integer and multiplied
     * by 100, so 38.0 becomes 3800. The payMode value qr or card is added as requestPayMode, and
     * empty params are left out.
     */
    public void payUsingPaytm(double total_price, String payMode) {
        String orderId = "BRN_" + System.currentTimeMillis();
        SharedPreferences.Editor se = sharedPreferences.edit();
        se.putString("Paytm_last_orderId", orderId);
        se.apply();
        se.commit();

        int ticket_amount = (int) total_price;
        String amount = String.valueOf(ticket_amount * 100);
        String param1 = "";
        String param2 = "";
        String packageName = getActivity().getPackageName();
        String callBackAction = "com.paytm.pos.payment.CALL_BACK_RESULT";


        if (TextUtils.isEmpty(orderId)) {
            Toast.makeText(getContext(), "Please enter valid order Id", Toast.LENGTH_SHORT).show();
        }
        if (TextUtils.isEmpty(amount) || amount.length() < 3) {
            Toast.makeText(getContext(), "Please enter valid amount", Toast.LENGTH_SHORT).show();
        }
        // The callback action, package and link tell the terminal app where to return its result.
        String deepLink = "paytmedc://paymentV2?callbackAction=" + callBackAction + "&stackClear=false" +
                "&callbackPkg=" + packageName + "&callbackDl=sampledeeplink://payment";

        deepLink += "&amount=" + amount;
        deepLink += "&orderId=" + orderId;
        if (!TextUtils.isEmpty(payMode))
            deepLink += "&requestPayMode=" + payMode;
        if (!TextUtils.isEmpty(param1)) deepLink += "&param1=" + param1;
        if (!TextUtils.isEmpty(param2)) deepLink += "&param2=" + param2;

        startEDCApp(deepLink);
    }

    /**
     * Passes the deep link as an extra on the launch intent of Constant.Paytm_EDC_PACKAGE; if that
     * app is not installed, nothing starts and no message appears.
     */
    private void startEDCApp(String deepLink) {
        Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage(Constant.Paytm_EDC_PACKAGE);
        Log.e(Constant.Tag, "SampleDeeplink : " + deepLink);
        if (intent != null) {
            intent.putExtra("deeplink", deepLink);
            startActivity(intent);
        }
    }

    /**
     * Returns the Paytm deep-link handler held by this fragment.
     */
    public HomeFragment.PaytmResponse getPaytmResponse() {
        return paytmResponse;
    }

    //check dialy status

    public void checkStatus() {
        // Posts fk_company to the inspector list endpoint with Volley and only logs the response
        // or error, so nothing on screen depends on it; the timeout is 60 seconds with one retry.
        RequestQueue MyRequestQueue = Volley.newRequestQueue(getContext());
        String a_url = "https://api.example/bus/api/driver/GetInspectorList";
        StringRequest myReq = new StringRequest(Request.Method.POST,
                a_url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            Log.e(Constant.Tag, "CheckStatusMain Response" + response);
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e(Constant.Tag, "CheckStatusMain Volley Error" + error.getMessage(), error);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("fk_company", "22");
                Log.e(Constant.Tag, "CheckStatusMain Request" + params.toString());
                return params;
            }
        };
        int socketTimeout = 60000; // 60 seconds
        myReq.setRetryPolicy(new DefaultRetryPolicy(socketTimeout,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyRequestQueue.add(myReq);

    }

    //EzeTap
    public void doPrepareDeviceEzeTap() {
        // Asks EzeAPI to prepare the terminal under REQUEST_CODE_PREPARE.
        EzeAPI.prepareDevice(getContext(), Constant.REQUEST_CODE_PREPARE);
    }

    public void openPaymentPayloadPopup() {
        // Builds the EzeAPI payload: merchant and customer numbers from the stored user phone, a
        // ref_ reference from the current milliseconds, zero tip, the fare total and fixed extra
        // data. It then passes the payload to doPayment.
        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject jsonObject_option = new JSONObject();
            JSONObject jsonReferences = new JSONObject();
            JSONObject jsonCustomer = new JSONObject();

            jsonObject.put("merchant_phone_number", sharedPreferences.getString(Constant.UserPhone, ""));
            jsonCustomer.put("name", sharedPreferences.getString(Constant.UserPhone, ""));
            jsonCustomer.put("mobileNo", sharedPreferences.getString(Constant.UserPhone, ""));

            String ref = "ref_" + System.currentTimeMillis();
            jsonReferences.put("additionalReferences", ref);

            jsonObject_option.put("amountTip", 0.0);
            jsonObject_option.put("references", jsonReferences);
            jsonObject_option.put("customer", jsonCustomer);

            JSONObject jsonObject_option_addl = new JSONObject();
            jsonObject_option_addl.put("addl1", "addl1");
            jsonObject_option_addl.put("addl2", "addl2");
            jsonObject_option_addl.put("addl3", "addl3");

            jsonObject_option.put("addlData", jsonObject_option_addl);

            JSONObject jsonObject_option_appdata = new JSONObject();
            jsonObject_option_appdata.put("app1", "app1");
            jsonObject_option_appdata.put("app2", "app2");
            jsonObject_option_appdata.put("app3", "app3");

            jsonObject_option.put("appData", jsonObject_option_appdata);
            jsonObject.put("amount", total);
            jsonObject.put("options", jsonObject_option);
            doPayment(jsonObject);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void doPayment(JSONObject jsonObject) {
        // Picks the EzeAPI call from requestCodeSaleTxn: plain pay, a card sale with mode SALE
        // added, or UPI. Any exception is swallowed, so a failed start shows nothing.
        try {
            Constant.log("doPayment", requestCodeSaleTxn + " == " + jsonObject.toString());
            if (requestCodeSaleTxn == Constant.REQUEST_CODE_PAY) {
                EzeAPI.pay(getContext(), Constant.REQUEST_CODE_PAY, jsonObject);
            } else if (requestCodeSaleTxn == Constant.REQUEST_CODE_SALE_TXN) {
                jsonObject.put("mode", "SALE");
                EzeAPI.cardTransaction(getContext(), Constant.REQUEST_CODE_SALE_TXN, jsonObject);
            } else if (requestCodeSaleTxn == Constant.REQUEST_CODE_UPI) {
                EzeAPI.upiTransaction(getContext(), Constant.REQUEST_CODE_UPI, jsonObject);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Prints the ticket as an image. It fills the ticket layout inside this fragment from
     * dataJson, showing the child row only when C_count_print is present. It then renders the
     * layout to a bitmap, Base64-encodes it and sends it to EzeAPI as JPEG. For example, adults 15
     * × 2 and a child 8 × 1 show 30, 8 and a total of 38.
     */
    private void printBitmap(JSONObject dataJson) {

        Constant.log("Data printBitmap", dataJson.toString());
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject_image = new JSONObject();
        try {
            binding.razoroayPrintDateCompanyName.setText(dataJson.getString("company_name"));
            binding.razoroayPrintDate.setText(dataJson.getString("date"));
            binding.razoroayPrintTKTNo.setText(dataJson.getString("ticket_no"));
            binding.razoroayPrintBusNo.setText(dataJson.getString("bus_no"));
            binding.razoroayPrintConductorName.setText(dataJson.getString("conductor"));
            binding.razoroayPrintRoute.setText(dataJson.getString("route"));
            int tripAmountAdult_ = Integer.parseInt(dataJson.getString("tripAmountAdult"));
            int A_count_print_ = Integer.parseInt(dataJson.getString("A_count_print"));
            int tripAmountChild_ = 0;
            int C_count_print_ = 0;
            int adultTotal = tripAmountAdult_ * A_count_print_;
            binding.razoroayPrintRouteAdultTickets.setText(tripAmountAdult_ + "*" + A_count_print_);
            binding.razoroayPrintRouteAdultTicketsTotal.setText("" + adultTotal);
            if (dataJson.has("C_count_print")) {
                tripAmountChild_ = Integer.parseInt(dataJson.getString("tripAmountChild"));
                C_count_print_ = Integer.parseInt(dataJson.getString("C_count_print"));
                binding.LAYOUTPAYMENTLLCHILD.setVisibility(View.VISIBLE);
                binding.razoroayPrintRouteChildTickets.setText(tripAmountChild_ + "*" + C_count_print_);
                binding.razoroayPrintRouteChildTicketsTotal.setText("" + C_count_print_ * tripAmountChild_);
            } else {
                binding.LAYOUTPAYMENTLLCHILD.setVisibility(View.GONE);
            }
            binding.razoroayPrintTotalPrice.setText("" + ((A_count_print_ * tripAmountAdult_) + (C_count_print_ * tripAmountChild_)));
            binding.razoroayPrintPayBy.setText(dataJson.getString("payment_type"));
            // The capture is posted 300 ms after the text changes above instead of running at
            // once, and any failure inside it is swallowed.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Bitmap bmap = Constant.convertViewToBitmap(binding.linearTicketPrint);
                    String encodedImageData = Constant.getEncoded64ImageStringFromBitmap(bmap);
                    try {
                        jsonObject_image.put("imageData", encodedImageData);
                        jsonObject_image.put("imageType", "JPEG");
                        jsonObject_image.put("height", "");
                        jsonObject_image.put("weight", "");
                        jsonObject.put("image", jsonObject_image);
                        EzeAPI.printBitmap(getContext(), Constant.REQUEST_CODE_PRINT_BITMAP, jsonObject);
                    } catch (Exception e) {
                    }
                }
            }, 300);

        } catch (JSONException e) {
            e.printStackTrace();
            Constant.log("Error printBitmap", e.getMessage(), e);
        }
    }
}
