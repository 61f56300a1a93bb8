/*
 * Lets a conductor look up a pass or ticket by mobile number or ticket number, choose stations for
 * a city pass when needed, and print a zero-fare receipt. Submit sends the typed values, plus ids
 * read from shared preferences, to the pass-scan API. A successful reply either shows a confirm
 * dialog whose Yes button prints and closes the screen, or reveals the station panel. That panel's
 * spinners are filled by the route-address call started in onCreate. printtingText builds the same
 * receipt in several formats, and printtingDevice hands them to the printer path chosen by the
 * device name and the payment-device setting. One path sends JSON through a Messenger to a service
 * that onCreate binds for only one device and payment combination, so that path can print only
 * after the binding has connected.
 */
package com.pelsatra.app.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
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
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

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
import com.pelsatra.app.Model.AddressList;
import com.pelsatra.app.Model.ModelAddressListResponse;
import com.pelsatra.app.Model.PassScanPhoneModel;
import com.pelsatra.app.R;
import com.pelsatra.app.Retrofit.ApiHelper;
import com.pelsatra.app.Retrofit.WebserviceCallBack;
import com.pelsatra.app.adapter.SpinnerAdapter;
import com.pelsatra.app.adapter.SpinnerToAdapter;
import com.pelsatra.app.databinding.ActivitySelectScanBinding;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectScanActivity extends AppCompatActivity {
    private static final String TAG = SelectScanActivity.class.getSimpleName();
    private ImageView img_back;
    private TextView btnScan, btnSubmit;
    private SharedPreferences sharedPreferences;
    private EditText etMobileNo, etTicketNo;
    private TextView tvOR, tvOR1, tvEnterMobileLbl, tvEnterMobileLbl1;
    private ApiHelper apiHelper;
    private TimerCountTools timeTools1;
    /**
     * View binding that holds the root view and the ticket layout that printBitmap fills and then
     * captures as an image.
     */
    ActivitySelectScanBinding binding;
    LinearLayout linearCityPassSelection;
    TextView txtStationTitle;
    TextView btnStationSubmit;
    Spinner spinner_from;
    Spinner spinner_to;
    /**
     * All route rows from the last successful route-address response; both spinner lists are
     * derived from it.
     */
    ArrayList<AddressList> addressList;
    /**
     * A placeholder row plus one address per distinct start place. It stays null until the
     * route-address call succeeds and is indexed by spinner_from's position.
     */
    private List<AddressList> fromList;
    /**
     * A placeholder row plus every address that shares the chosen start place. It is rebuilt on
     * each from-spinner selection and indexed by spinner_to's position.
     */
    private List<AddressList> toList = new ArrayList<>();
    boolean isDialogShow = true;
    boolean isScanApiCall = true;

    /**
     * Keeps the remote Messenger and the isBound flag in step with the service's connection state.
     * callAction reads both and sends nothing while either shows the service as absent.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mServerMessenger = new Messenger(service);
            isBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mServerMessenger = null;
            isBound = false;
        }
    };
    /**
     * True only when bindService in onCreate returned true. onDestroy unbinds only in that case,
     * because unbinding a connection that was never registered throws IllegalArgumentException.
     */
    boolean isBoundManually = false;
    Messenger mServerMessenger;
    boolean isBound;
    /**
     * Receipt layout built fresh by each printtingText call and filled by getElement and
     * getElementBoldCenter. Both of those dereference it, so neither may run before printtingText
     * has assigned it.
     */
    Page page;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installs a process-wide handler for uncaught exceptions on every thread, replacing any
        // earlier default, each time this activity is created.
        Thread.setDefaultUncaughtExceptionHandler(new CustomizedExceptionHandler("/mnt/sdcard/"));
        Constant.setUpLanguage(this);
        binding = ActivitySelectScanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // This private preferences file supplies the route, trip, bus, user, company, bus-number
        // and user-name values that the API calls and the receipt text read. Each read defaults to
        // an empty string when the key is unset.
        sharedPreferences = getSharedPreferences(Constant.pref, Context.MODE_PRIVATE);
        img_back = findViewById(R.id.img_back);
        btnScan = findViewById(R.id.btnScan);
        btnSubmit = findViewById(R.id.btnSubmit);
        etMobileNo = findViewById(R.id.etMobileNo);
        etTicketNo = findViewById(R.id.etTicketNo);
        tvOR = findViewById(R.id.tvOR);
        tvOR1 = findViewById(R.id.tvOR1);
        tvEnterMobileLbl = findViewById(R.id.tvEnterMobileLbl);
        tvEnterMobileLbl1 = findViewById(R.id.tvEnterMobileLbl1);

        linearCityPassSelection = findViewById(R.id.linearCityPassSelection);
        txtStationTitle = findViewById(R.id.txtStationTitle);
        btnStationSubmit = findViewById(R.id.btnStationSubmit);
        spinner_from = findViewById(R.id.spinner_from);
        spinner_to = findViewById(R.id.spinner_to);

        apiHelper = new ApiHelper(this);
        setListeners();
        // Binds to the external payment service only when both the device name and the
        // payment-device setting match. Binding is asynchronous, so isBound stays false until
        // onServiceConnected runs, and callAction drops any print sent before then.
        if (Constant.getDeviceName().equals("Pax A910") && !isBound && Constant.PaymentDevice.equals("PineLab")) {
            Intent intent = new Intent();
            intent.setAction(Constant.PLUTUS_SMART_ACTION);
            intent.setPackage(Constant.PLUTUS_SMART_PACKAGE);
            isBoundManually = bindService(intent, connection, BIND_AUTO_CREATE);
        }
        // The station list is requested here, before any lookup, and the city-pass spinners stay
        // empty until that response succeeds.
        getRouteAddressApi();
    }

    private void setListeners() {

        btnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 101 links the permission answer back to onRequestPermissionsResult,
                // which opens the scanner for that code.
                if (ContextCompat.checkSelfPermission(SelectScanActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
                    ActivityCompat.requestPermissions(SelectScanActivity.this, new String[]{Manifest.permission.CAMERA}, 101);
                } else {
                    startActivity(new Intent(SelectScanActivity.this, ScannerActivity.class).putExtra("Flag", "Scanning"));
                }
            }
        });
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At least one of the two fields must be filled, and a mobile number, when given,
                // must be exactly 10 characters. For example, an empty mobile with ticket 555 goes
                // straight to the API, a 9-character mobile shows the invalid toast, and two empty
                // fields show the first toast.
                if (etMobileNo.getText().toString().isEmpty() && etTicketNo.getText().toString().isEmpty()) {
                    Toast.makeText(SelectScanActivity.this, "Enter MobileNo/TicketNo", Toast.LENGTH_SHORT).show();
                } else {
                    if (!etMobileNo.getText().toString().isEmpty()) {
                        if (etMobileNo.getText().toString().length() != 10) {
                            Toast.makeText(SelectScanActivity.this, "Please Enter Valid MobileNo", Toast.LENGTH_SHORT).show();
                        } else {
                            getPassTicketApi();
                        }
                    } else {
                        getPassTicketApi();
                    }
                }
            }
        });
    }

    /**
     * Posts the typed mobile and ticket values, either of which may be empty, together with the
     * route, trip, bus, user and company ids from preferences. The callback picks one of three
     * outcomes. A named pass with a fixed route gets a confirm dialog, a named pass without a
     * start place opens the station panel, and an unnamed success is treated as a plain ticket.
     */
    private void getPassTicketApi() {
        apiHelper.PassScanPhone(sharedPreferences.getString(Constant.RouteId, ""), sharedPreferences.getString(Constant.CurrentTripId, ""), sharedPreferences.getString(Constant.BusId, ""), sharedPreferences.getString(Constant.UserId, ""), etMobileNo.getText().toString(), etTicketNo.getText().toString(), sharedPreferences.getString(Constant.CompanyId, ""), new WebserviceCallBack() {
            @Override
            public void onResponse(Object obj) {
                PassScanPhoneModel passScanResponse = (PassScanPhoneModel) obj;
                try {
                    JSONObject jsonObject = passScanResponse.toJSON();
                    Log.e(Constant.Tag, "Response getPassTicketApi: " + jsonObject);
                        // Only the exact string "1" counts as success; any other value returns to
                        // the main screen and shows the server message. A null success field
                        // throws here, and the catch turns that into an error dialog.
                        if (passScanResponse.getSuccess().equals("1")) {
                            isDialogShow = true;
                            isScanApiCall = false;
                            // A non-null username marks the record as a pass, and the username
                            // itself becomes the dialog message.
                            if (passScanResponse.getUsername() != null) {

                                String msg = passScanResponse.getUsername();
                                // An empty start place means the pass has no fixed route, so
                                // stations must be chosen before anything prints. A null start
                                // place throws here and lands in the catch.
                                if (passScanResponse.getStartPlace().length() != 0) {

                                    AlertDialog.Builder builder1 = new AlertDialog.Builder(SelectScanActivity.this);
                                    builder1.setMessage(msg);
                                    builder1.setCancelable(false);
                                    // The dialog cannot be dismissed with back or an outside
                                    // touch. Yes is therefore the only way to close it; it prints
                                    // with empty station arguments and then finishes the screen.
                                    builder1.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            printtingText(passScanResponse, "", "", "Pass");
                                            finish();
                                            dialog.cancel();
                                        }
                                    });

                                    AlertDialog alert11 = builder1.create();
                                    alert11.show();
                                } else {
                                    // Reveals the station panel. From then on onBackPressed
                                    // refuses to close the screen until the city pass is
                                    // confirmed.
                                    linearCityPassSelection.setVisibility(View.VISIBLE);
                                    showCityPassSelection(passScanResponse);

                                }
                            } else {
                                String msg = passScanResponse.getMessage();

                                AlertDialog.Builder builder1 = new AlertDialog.Builder(SelectScanActivity.this);
                                builder1.setMessage(msg);
                                builder1.setCancelable(false);
                                // Same flow as the pass dialog, but labelled Ticket; that label
                                // appears as the payment line in every receipt format.
                                builder1.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        printtingText(passScanResponse, "", "", "Ticket");
                                        finish();
                                        dialog.cancel();
                                    }
                                });

                                AlertDialog alert11 = builder1.create();
                                alert11.show();
                            }
                        } else {
                            // The clear-task flags drop this screen and everything beneath it, so
                            // MainActivity becomes the only activity in the new task.
                            startActivity(new Intent(SelectScanActivity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            Log.d(TAG, "else : ");

                            Toast.makeText(SelectScanActivity.this, passScanResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                }catch (Exception e) {
                    e.printStackTrace();
                    // The failure is reported by both a dialog and a log entry, and the screen
                    // stays open.
                    Constant.ShowDialog(SelectScanActivity.this,"ScanTicket Ex : "+e.getMessage());
                    Log.e(Constant.Tag, "ScanTicket Ex : "+e.getMessage(),e);
                }
            }
        });
    }

    /**
     * Builds the receipt from one response in five shapes: str with column markers, strNew as
     * HTML, arryData as per-line JSON, the shared page field, and a flat JSON map. Every shape
     * prints a fixed count of 0*1 and zero prices. The start_place and end_place arguments are
     * used only when the response has no start place.
     */
    public void printtingText(PassScanPhoneModel passScanResponse, String start_place, String end_place, String ticketType) {

        String strNew = "", str = "", fromTo = "", fromToNew = "";
        String companyName = "";
        JSONArray arryData = new JSONArray();
        String fromToNewForPaxA910 = "";
        String placeForPaxA910 = "";
        String companyNameForPaxA910 = "";
        // Fixed-route passes and tickets take their places and company name from the response.
        // Otherwise the caller's stations are used, the company name is left blank, and the route
        // line is replaced by the ticketType label, with the station pair on an extra line. For
        // example, Pass with stations X and Y gives the lines Pass and X  --->  Y.
        if (passScanResponse.getStartPlace().length() != 0) {

            fromTo = "[L]<b>" + passScanResponse.getStartPlace() + "</b>[C]--->[R]<b>" + passScanResponse.getEndPlace() + "</b>\n";
            fromToNew = "<b>" + passScanResponse.getStartPlace() + "</b><center>--->&nbsp;<b>" + passScanResponse.getEndPlace() + "</b><br>";

            fromToNewForPaxA910 = passScanResponse.getStartPlace() + "  --->  " + passScanResponse.getEndPlace();

            companyName = "<b>" + passScanResponse.getCompanyName() + "</b><br>";
            companyNameForPaxA910 = passScanResponse.getCompanyName();
        } else {
            fromTo = "[L]<b>CITY PASS</b>\n[L]<b>" + start_place + "</b>[C]--->[R]<b>" + end_place + "</b>\n";
            fromToNew = "<b>CITY PASS</b><br><b>" + start_place + "</b><center>--->&nbsp;<b>" + end_place + "</b><br>";

            fromToNewForPaxA910 = ticketType;
            placeForPaxA910 = start_place + "  --->  " + end_place;

            companyName = "<b></b><br>";
        }

        // The quoted words are literals, so the output reads "on", the date, "at", then a 24-hour
        // time. Each format call below reads the clock again, so the formats can differ by a
        // second if printing crosses a tick.
        SimpleDateFormat format = new SimpleDateFormat("'on' yyyy-MM-dd 'at' HH:mm:ss");
        // Uses the formatted-text markup that the ESC/POS library's printFormattedText accepts,
        // where [L], [C] and [R] set the alignment of each column.
        str = "[C]<u><font size='small'>" + companyName + "</font></u>\n"
                + "[C]<font size='small'>" + format.format(new Date()) + "</font>\n"
                + fromTo
                + "[L]TKT No :[L]" + passScanResponse.getTicketId() + "\n"
                + "[L]BUS No :[L]" + sharedPreferences.getString(Constant.BusNumber, "") + "\n"
                + "[L]Conductor :[L]" + sharedPreferences.getString(Constant.UserName, "") + "\n"
                + "[C]================================\n"
                + "[L]<b>Adult</b>[C]0*1[R]0.0\n"
                + "[C]--------------------------------\n"
                + "[R]TOTAL PRICE :[R]0.0\n"
                + "[R]All tax are included\n"
                + "[R]" + ticketType + "\n"
                + "[C]================================\n"
                + "[C]A SMART JOURNEY FOR YOU\n";

        // HTML meant for Html.fromHtml. companyName is left out here because printtingDevice
        // prints it as a separate first block.
        strNew = "<center><font size='small'>" + format.format(new Date()) + "</font></center><br>"
                + fromToNew
                + "<b> TKT No </b> &nbsp;&nbsp;" + passScanResponse.getTicketId() + "<br>"
                + "<b> BUS No </b> &nbsp;&nbsp;" + sharedPreferences.getString(Constant.BusNumber, "") + "<br>"
                + "<b> Conductor </b> &nbsp;&nbsp;" + sharedPreferences.getString(Constant.UserName, "") + "<br>"
                + "<center>===========================</center><br>"
                + "<b>Adult</b> &nbsp;&nbsp;0*1&nbsp;&nbsp;0.0<br>"
                + "<center>---------------------------</center><br>"
                + "TOTAL PRICE : &nbsp;&nbsp;0.0<br>"
                + "All tax are included<br>"
                + ticketType + "<br>"
                + "<center>===========================</center></br><br>";


        // Each getPrintLine call yields one JSON line object, and the blank strings act as spacer
        // lines. The station line is added only for city passes, because placeForPaxA910 stays
        // empty otherwise.
        try {
            arryData.put(getPrintLine(24, companyNameForPaxA910, true));
            arryData.put(getPrintLine(24, format.format(new Date()), false));
            arryData.put(getPrintLine(24, "                       ", false));
            arryData.put(getPrintLine(32, fromToNewForPaxA910, false));
            if(!placeForPaxA910.equals("")) arryData.put(getPrintLine(32, placeForPaxA910, false));
            arryData.put(getPrintLine(32, "TKT No   " + passScanResponse.getTicketId(), false));
            arryData.put(getPrintLine(32, "BUS No   " + sharedPreferences.getString(Constant.BusNumber, ""), false));
            arryData.put(getPrintLine(32, "Conductor  :  " + sharedPreferences.getString(Constant.UserName, ""), false));
            arryData.put(getPrintLine(24, "========================", false));
            arryData.put(getPrintLine(32,"Adult 0*1 0.00",false));
            arryData.put(getPrintLine(24, "---------------", false));
            arryData.put(getPrintLine(32,"TOTAL PRICE : 0.00",false));
            arryData.put(getPrintLine(32,"All tax are included",false));
            arryData.put(getPrintLine(32,ticketType,false));
            arryData.put(getPrintLine(24, "========================", false));
            arryData.put(getPrintLine(24, "                       ", false));
            arryData.put(getPrintLine(24, "A SMART JOURNEY FOR YOU", true));
            arryData.put(getPrintLine(24, "                       ", false));
            arryData.put(getPrintLine(24, "                       ", false));
            arryData.put(getPrintLine(24, "                       ", false));
        } catch (Exception e) {
            e.printStackTrace();
        }



        // A new Page replaces any earlier one, so lines never pile up across calls. The order of
        // the calls below is the print order.
        page = new Page();
        getElementBoldCenter(companyNameForPaxA910);
        getElement(format.format(new Date()));
        getElement("TKT No   " + passScanResponse.getTicketId());
        getElement("BUS No   " + sharedPreferences.getString(Constant.BusNumber, ""));
        getElement("Conductor  :  " + sharedPreferences.getString(Constant.UserName, ""));
        getElement("                          ");
        getElement(fromToNewForPaxA910);
        if(!placeForPaxA910.equals("")) getElement(placeForPaxA910);
        getElement("= = = = = = = = = = = = = = = =");
        getElement("Adult 0*1 0.00");
        getElement("- - - - - - - - - - - - - - - - -");
        getElement("TOTAL PRICE : 0.00");
        getElement("All tax are included");
        getElement(ticketType);
        getElement("= = = = = = = = = = = = = = = =");
        getElement("                                  ");
        getElementBoldCenter("A SMART JOURNY FOR YOU");
        getElement("                                  ");
        getElement("                                  ");

        getElement("                                  ");

        Log.e(Constant.Tag, "onClick Pass str : " + str);
        Log.e(Constant.Tag, "onClick Pass strNew : " + strNew);

        // Flat key map read by printBitmap; its getString calls need every key to be present.
        JSONObject razorpayPrintData = new JSONObject();
        try {
            razorpayPrintData.put("company_name",companyNameForPaxA910);
            razorpayPrintData.put("date",format.format(new Date()));
            razorpayPrintData.put("ticket_no",passScanResponse.getTicketId());
            razorpayPrintData.put("bus_no",sharedPreferences.getString(Constant.BusNumber, ""));
            razorpayPrintData.put("conductor",sharedPreferences.getString(Constant.UserName, ""));
            razorpayPrintData.put("route",fromToNewForPaxA910);
            // JSONObject.put replaces an existing key, so for city passes route holds the station
            // pair instead of the Pass label.
            if(!placeForPaxA910.equals("")) razorpayPrintData.put("route",placeForPaxA910);
            razorpayPrintData.put("payment_type",ticketType);
        }catch (Exception e) {
            Constant.log("Error printSetupSingle",e.getMessage(),e);
        }

        // str and page are not passed; the page path reads the page field directly.
        printtingDevice(strNew, arryData,companyName,razorpayPrintData);

    }

    /**
     * Prints in two layers. The three sendTextToPrinter calls at the top run for every device and
     * sit outside the try. After them, one device path is chosen by an exact match on the device
     * name, and for the third model also by the payment-device setting. Exceptions from the device
     * paths are caught and logged.
     */
    public void printtingDevice(String strNew,JSONArray arryData,String companyName,JSONObject razorpayPrintData) {
        // String.valueOf on Html.fromHtml drops the styling: tags disappear, <br> becomes a
        // newline and &nbsp; a non-breaking space, so the printer receives plain text.
        MainActivity.getPrintMe().sendTextToPrinter(SelectScanActivity.this, String.valueOf(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; " + companyName + " <br>")), 28, false,
                false, 0);

        MainActivity.getPrintMe().sendTextToPrinter(SelectScanActivity.this, String.valueOf(Html.fromHtml(strNew)), 28, false,
                false, 0);

        // Only this last shared block passes true as its fourth argument, and its trailing breaks
        // add blank lines after the slogan.
        MainActivity.getPrintMe().sendTextToPrinter(SelectScanActivity.this, String.valueOf(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; A SMART JOURNEY FOR YOU <br><br><br>")), 28, true,
                false, 0);

        try {
            String model = Constant.getDeviceName();
            // Calls init, sets the typesetting type, clears the cache, queues the lines, then
            // calls beginPrint with callbacks. The next branch runs the same sequence.
            if (model.equals("Tormerix P1000S")) {
                Log.d(TAG, "Model Match");
                ServiceManager.getInstence().init(this);
                ServiceManager.getInstence().getPrinter().setPrintTypesettingType(2);
                ServiceManager.getInstence().getPrinter().cleanCache();
                // The same TextPrintLine object is queued, then its content and size are changed
                // and it is queued again. The second addPrintLine carries the slogan block.
                TextPrintLine textPrintLine = new TextPrintLine(String.valueOf(Html.fromHtml(strNew)));
                textPrintLine.setSize(25);
                ServiceManager.getInstence().getPrinter().addPrintLine(textPrintLine);
                textPrintLine.setContent(String.valueOf(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; A SMART JOURNEY FOR YOU <br><br><br>")));
                textPrintLine.setSize(25);
                ServiceManager.getInstence().getPrinter().addPrintLine(textPrintLine);
                ServiceManager.getInstence().getPrinter().setLineSpace(2);
                // onStart creates timeTools1 and onFinish stops it. onFinish therefore relies on
                // onStart having run first for the same job, since the field is null before any
                // start.
                ServiceManager.getInstence().getPrinter().beginPrint(new OnPrinterListener() {
                    @Override
                    public void onError(int i, String s) {
                        Log.e(TAG, "print error errorcode = " + i + " detail = " + s);
                        // overheating
                        if (i == -40003) {
                            Toast.makeText(SelectScanActivity.this, "over heat during printing", Toast.LENGTH_SHORT).show();
                        }
                        if (i == -40005) {
                            Toast.makeText(SelectScanActivity.this, "other error happen during printing", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        Log.e(TAG, "onFinish");
                        timeTools1.stop();
                        PosPrinterInfo info = new PosPrinterInfo();
                        // Reads the status of printer index 0 only to log its temperature.
                        PosPrinter.getPrinterInfo(0, info);
                        Log.e(TAG, "info.mTemperature:" + info.mTemperature);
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
            }
            else if (model.equals("Tormerix P1000")) {
                // Identical to the branch above, except that init receives the application context
                // instead of this activity.
                ServiceManager.getInstence().init(getApplicationContext());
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
                    public void onError(int i, String s) {
                        Log.e(TAG, "print error errorcode = " + i + " detail = " + s);
                        // overheating
                        if (i == -40003) {
                            Toast.makeText(SelectScanActivity.this, "over heat during printing", Toast.LENGTH_SHORT).show();
                        }
                        if (i == -40005) {
                            Toast.makeText(SelectScanActivity.this, "other error happen during printing", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        Log.e(TAG, "onFinish");
                        timeTools1.stop();
                        PosPrinterInfo info = new PosPrinterInfo();
                        PosPrinter.getPrinterInfo(0, info);
                        Log.e(TAG, "info.mTemperature:" + info.mTemperature);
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
            }
            else if (model.equals("Pax A910")) {
                // The three payment settings select three formats: the page field, the JSON line
                // array sent through the bound service, or a rendered view bitmap. Any other
                // setting prints nothing beyond the shared calls above.
                if (Constant.PaymentDevice.equals("Paytm")) {
                    PrinterKotlin printerKotlin = new PrinterKotlin();
                    // Reads the page field built in printtingText; no page is passed to this
                    // method.
                    printerKotlin.Print(page, this);
                }else if (Constant.PaymentDevice.equals("PineLab")) {
                    printAction(arryData);
                } else if(Constant.PaymentDevice.equals("Razorpay")) {
                    printBitmap(razorpayPrintData);
                }
            } else {
                Log.e(Constant.Tag, "Model Not Matched");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(Constant.Tag, "Print Ex : " + e.getMessage());
        }
    }

    /**
     * Requests the Bluetooth permission when it is missing, and otherwise prints to the first
     * paired Bluetooth printer found by the ESC/POS library. After a permission request nothing
     * prints, because the result handler acts only on code 101.
     */
    public void printBluetooth(String str) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH}, 1);
        } else {
            printIt(BluetoothPrintersConnections.selectFirstPaired(), str);
        }
    }

    public void printIt(DeviceConnection printerConnection, String str) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("'on' yyyy-MM-dd 'at' HH:mm:ss");
            // Following the ESC/POS library's constructor, the arguments are printer dpi, paper
            // width in millimetres and characters per line. Each [L][C][R] line is therefore laid
            // out across 32 characters.
            EscPosPrinter printer = new EscPosPrinter(printerConnection, 203, 48f, 32);
            printer.printFormattedText(str);
            // Only a successful print reaches this line, which restarts the main screen in a
            // cleared task. Each failure type instead shows its own titled dialog and leaves this
            // screen open.
            startActivity(new Intent(SelectScanActivity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        } catch (EscPosConnectionException e) {
            e.printStackTrace();
            Log.d(TAG, "printIt Con Ex : " + e.getMessage());
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.broken_connection))
                    .setMessage(e.getMessage())
                    .show();
        } catch (EscPosParserException e) {
            e.printStackTrace();
            Log.d(TAG, "printIt Parse Ex : " + e.getMessage());
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.invalid_format_text))
                    .setMessage(e.getMessage())
                    .show();
        } catch (EscPosEncodingException e) {
            e.printStackTrace();
            Log.d(TAG, "printIt Encode Ex : " + e.getMessage());
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.bad_select_encode))
                    .setMessage(e.getMessage())
                    .show();
        } catch (EscPosBarcodeException e) {
            e.printStackTrace();
            Log.d(TAG, "printIt Barcode Ex : " + e.getMessage());
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.invalid_barcode))
                    .setMessage(e.getMessage())
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 101 is the camera request from the scan button. Other codes, including the
        // Bluetooth request's 1, fall through with no action.
        if (requestCode == 101) {

            startActivity(new Intent(SelectScanActivity.this, ScannerActivity.class).putExtra("Flag", "Scanning"));
        }
    }

    /**
     * Wraps the line array in a Header and Detail envelope with method id 1002 and a reference
     * made of PRN_ plus the current epoch milliseconds, so two prints in the same millisecond
     * would share a reference. A JSONException is only printed, and nothing is sent.
     */
    public void printAction(JSONArray arryData) {
        JSONObject object = new JSONObject();
        JSONObject Header = new JSONObject();
        JSONObject Detail = new JSONObject();
        try {
            Header.put("ApplicationId", Constant.PinelabKey);
            Header.put("UserId", Constant.userID);
            Header.put("MethodId", "1002");
            Header.put("VersionNo", Constant.version);
            object.put("Header", Header);

            String printRef = "PRN_" + System.currentTimeMillis();
            Detail.put("PrintRefNo", printRef);
            Detail.put("SavePrintData", true);
            Detail.put("Data", arryData);
            object.put("Detail", Detail);
            callAction(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Sends the request to the bound payment service
    public void callAction(JSONObject object) {
        Log.e(Constant.Tag, "Call Action");
        // When the service has not connected yet, or has disconnected, the request is dropped
        // without any message to the user.
        if (isBound && mServerMessenger != null) {
            Message message = Message.obtain(null, Constant.MESSAGE_CODE);
            Bundle bundle = new Bundle();
            bundle.putString(Constant.BILLING_REQUEST_TAG, object.toString());
            message.setData(bundle);
            try {
                // Each call creates a fresh IncomingHandler as replyTo, so the service answers
                // through a Messenger tied to this call's handler.
                message.replyTo = new Messenger(new IncomingHandler());
                mServerMessenger.send(message);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // connection is assigned when the object is built and is never reassigned, so the test
        // depends on isBoundManually.
        if (connection != null && isBoundManually) unbindService(connection);
    }

    /**
     * Receives the service reply. It expects a JSON string under BILLING_RESPONSE_TAG containing
     * Header and Response objects; a malformed or missing part raises JSONException, which is only
     * printed.
     */
    private class IncomingHandler extends Handler {

        @Override
        public void handleMessage(@NonNull Message msg) {
            Bundle bundle = msg.getData();
            String value = bundle.getString(Constant.BILLING_RESPONSE_TAG);
            try {
                JSONObject object = new JSONObject(value);
                JSONObject objectHeader = object.getJSONObject("Header");
                JSONObject objectResponse = object.getJSONObject("Response");
                if (objectHeader.getString("MethodId").equals("1001")) {
                    if (objectResponse.getString("ResponseCode").equals("0")) {
                        // Print Response.
                    } else {
                        // Failed Scenario.
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Appends one line holding a left-aligned, normal-size text element to the page field.
     * getElementBoldCenter differs only in font size, alignment and one numeric argument.
     */
    public void getElement(String text) {
        page.addLine(1, 0, PageColor.WHITE).addElement(new TextElement(
                false, false, FontSize.FONT_NORMAL, text, Alignment.LEFT, 0, 0, 0, 20, 0));

    }

    /**
     * Centered, medium-size variant used for the company name and the closing slogan. Like
     * getElement, it needs page to have been set by printtingText.
     */
    public void getElementBoldCenter(String text) {
        page.addLine(1, 0, PageColor.WHITE).addElement(new TextElement(
                false, false, FontSize.FONT_MEDIUM, text, Alignment.CENTER, 0, 0, 0, 0, 0));

    }

    /**
     * Builds one text line object for the service's Data array, with empty image fields. On a JSON
     * error it returns an empty object, so the array keeps its length instead of skipping the
     * line.
     */
    public JSONObject getPrintLine(int PrinterWidth, String DataToPrint, boolean IsCenterAligned) {
        JSONObject jsonObject;
        try {

            jsonObject = new JSONObject();
            jsonObject.put("PrintDataType", 0);
            jsonObject.put("PrinterWidth", PrinterWidth);
            jsonObject.put("DataToPrint", DataToPrint);
            jsonObject.put("IsCenterAligned", IsCenterAligned);
            jsonObject.put("ImagePath", "");
            jsonObject.put("ImageData", "");
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONObject();
        }

        return jsonObject;
    }

    /**
     * Wires both station controls for one response. Calling it again replaces the listeners, so
     * the latest passScanResponse is the one confirmed. The from-list must already be loaded,
     * since the to-list is built from addressList when a selection is made.
     */
    public void showCityPassSelection(PassScanPhoneModel passScanResponse) {
        spinner_from.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the placeholder, so choosing it leaves the previous to-list and
                // adapter in place. For rows A to B, A to C and D to E, choosing A gives a to-list
                // of the placeholder, the B row and the C row.
                if (i != 0) {
                    toList.clear();
                    toList.add(0, new AddressList("0", "", "", getString(R.string.select_to_place), "", "", "", "", ""));

                    for (int k = 0; k < addressList.size(); k++) {
                        // fromList's index matches the spinner position because the same list
                        // backs the adapter set in getRouteAddressApi.
                        if (fromList.get(spinner_from.getSelectedItemPosition()).getStart_place().equals(addressList.get(k).getStart_place())) {
                            toList.add(addressList.get(k));
                        }
                    }

                    spinner_to.setAdapter(new SpinnerToAdapter(SelectScanActivity.this, toList));
                }
            }

            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        btnStationSubmit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Index 0 is the placeholder in both spinners, and -1 means the station list has
                // not come, so a real choice is required in each.
                if (spinner_from.getSelectedItemPosition() <= 0) {
                    Toast.makeText(SelectScanActivity.this, "Please Select From Station.", Toast.LENGTH_SHORT).show();
                } else if (spinner_to.getSelectedItemPosition() <= 0) {
                    Toast.makeText(SelectScanActivity.this, "Please Select To Station.", Toast.LENGTH_SHORT).show();
                } else {
                    // The from station is the start place of the chosen from row, and the to
                    // station is the end place of the chosen to row.
                    confirmCityPassTicket(fromList.get(spinner_from.getSelectedItemPosition()).getStart_place(), toList.get(spinner_to.getSelectedItemPosition()).getEnd_place(), passScanResponse);
                }
            }
        });
    }

    /**
     * Requests every route row for the current user, trip and bus in the saved language, then
     * fills the from-spinner. Until a success arrives the spinner has no adapter, so the station
     * panel cannot be completed.
     */
    public void getRouteAddressApi() {
        addressList = new ArrayList<>();
        Log.e("I_Test", "getRouteAddressApi: " + sharedPreferences.getString(Constant.CurrentTripId, ""));

        apiHelper.getBusAddressList(
                sharedPreferences.getString(Constant.UserId, ""),
                sharedPreferences.getString(Constant.CurrentTripId, ""),
                sharedPreferences.getString(Constant.BusId, ""),
                sharedPreferences.getString("Locale.Helper.Selected.Language", ""),
                new WebserviceCallBack() {
                    public void onResponse(Object obj) {
                        ModelAddressListResponse modelAddressList = (ModelAddressListResponse) obj;
                        Log.d("TAG", "RouteAddress Res : " + obj.toString());

                        // The old rows are cleared before the success check, so a failed response
                        // leaves addressList empty.
                        addressList.clear();

                        try {
                            if (modelAddressList.getSuccess().equals("1")) {
                                addressList = modelAddressList.getData();
                                fromList = new ArrayList<>();
                                fromList.clear();

                                List<String> list = new ArrayList<>();

                                // The placeholder sits at index 0, which is why both station
                                // checks treat position 0 as no choice.
                                fromList.add(0, new AddressList("0", "0", getString(R.string.select_from_place), "", "", "", "", "", ""));
                                for (int i = 0; i < addressList.size(); i++) {
                                    // Keeps only the first row for each start place, tracking
                                    // names already seen in list. With rows A to B, A to C and D
                                    // to E, the from-spinner shows the placeholder, A and D. A
                                    // null data list throws here and is logged by the catch.
                                    if (!list.contains(addressList.get(i).getStart_place())) {
                                        list.add(addressList.get(i).getStart_place());
                                        fromList.add(addressList.get(i));
                                    }
                                }

                                spinner_from.setAdapter(new SpinnerAdapter(SelectScanActivity.this, fromList));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("I_Test", " Exception Error: " + e.getMessage(), e);
                        }
                    }
                });
    }

    /**
     * Confirms the chosen stations for the pass's ticket id. On success "1" it prints a Pass
     * receipt with those stations and closes the screen. Any other result does nothing and leaves
     * the panel open for another try. A response of an unexpected type throws ClassCastException,
     * which is logged.
     */
    public void confirmCityPassTicket(String start_place, String end_place, PassScanPhoneModel passScanResponse) {

        apiHelper.confirmCityPassTicket(sharedPreferences.getString(Constant.BusId, ""),
                sharedPreferences.getString(Constant.RouteId, ""),
                start_place,
                end_place, passScanResponse.getTicketId(),
                new WebserviceCallBack() {
                    public void onResponse(Object obj) {

                        try {
                            ModelAddressListResponse modelAddressList = (ModelAddressListResponse) obj;
                            if (modelAddressList.getSuccess().equals("1")) {
                                printtingText(passScanResponse, start_place, end_place, "Pass");
                                finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("I_Test", " Exception Error: " + e.getMessage(), e);
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // While the station panel is visible a pass lookup is half done, so back is refused until
        // confirmCityPassTicket succeeds and finishes the screen.
        if (linearCityPassSelection.getVisibility() == View.VISIBLE) {
            Toast.makeText(this, "Please Complete Ticket Booking Process", Toast.LENGTH_SHORT).show();
        } else {
            finish();
        }
    }

    /**
     * Copies the flat receipt map into the ticket layout's views. After a delay it renders that
     * layout to a bitmap and sends it as a base64 JPEG image request through the imported
     * printBitmap call, with a fixed request code. A missing key throws JSONException and stops
     * the method before anything is scheduled.
     */
    private void printBitmap(JSONObject razorpayPrintData) {

        Constant.log("Data printBitmap",razorpayPrintData.toString());
        JSONObject jsonRequest = new JSONObject();
        JSONObject jsonImageObj = new JSONObject();

        try {
            binding.razoroayPrintDateCompanyName.setText(razorpayPrintData.getString("company_name"));
            binding.razoroayPrintDate.setText(razorpayPrintData.getString("date"));
            binding.razoroayPrintTKTNo.setText(""+razorpayPrintData.getString("ticket_no"));
            binding.razoroayPrintBusNo.setText(""+razorpayPrintData.getString("bus_no"));
            binding.razoroayPrintConductorName.setText(""+razorpayPrintData.getString("conductor"));
            binding.razoroayPrintRoute.setText(""+razorpayPrintData.getString("route"));
            // The count and amounts are fixed text, matching the zero-fare values in the other
            // receipt formats.
            binding.razoroayPrintRouteAdultTickets.setText("0*1");
            binding.razoroayPrintRouteAdultTicketsTotal.setText("0.00");
            binding.razoroayPrintTotalPrice.setText("0.00");
            binding.razoroayPrintPayBy.setText(""+razorpayPrintData.getString("payment_type"));

            // Give the ticket layout time to render before capturing it as a bitmap
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The captured view is sent as base64 JPEG with empty height and weight.
                    Bitmap bmap = Constant.convertViewToBitmap(binding.linearTicketPrint);
                    String encodedImageData = Constant.getEncoded64ImageStringFromBitmap(bmap);
                    try {
                        jsonImageObj.put("imageData", encodedImageData);
                        jsonImageObj.put("imageType", "JPEG");
                        jsonImageObj.put("height", "");
                        jsonImageObj.put("weight", "");
                        jsonRequest.put("image", jsonImageObj);

                        EzeAPI.printBitmap(SelectScanActivity.this, Constant.REQUEST_CODE_PRINT_BITMAP, jsonRequest);

                    } catch (Exception e) {

                    }
                }
            }, 300);
        } catch (JSONException e) {
            e.printStackTrace();
            Constant.log("Error printBitmap",e.getMessage(),e);
        }

    }


}
