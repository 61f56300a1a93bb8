/*
 * Records a penalty against an inspector chosen from a server-loaded list, then prints a receipt
 * on whichever terminal the app is running on. On creation it may bind to a payment-app service,
 * loads shared preferences and the inspector list, and wires the submit button, which validates
 * input before posting the penalty. On a successful post, printtingText builds the same receipt in
 * four forms: HTML, a JSON line array, a print-generator Page and a JSON object. printtingDevice
 * then sends the HTML to the shared printer and picks one device-specific path by device name and
 * Constant.PaymentDevice. Shared state includes inspectorId (set by the dialog, cleared after
 * success), the page field, and isBound/mServerMessenger, which the ServiceConnection sets.
 */
package com.pelsatra.app.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.tormerix.aidl.OnPrinterListener;
import com.tormerix.models.TextPrintLine;
import com.tormerix.services.ServiceManager;
import com.tormerix.utils.TimerCountTools;
import com.eze.api.EzeAPI;
import com.pelsatra.app.Model.InspectionDataModel;
import com.pelsatra.app.Model.PenaltyLuggageResponse;
import com.pelsatra.app.R;
import com.pelsatra.app.Retrofit.ApiHelper;
import com.pelsatra.app.Retrofit.WebserviceCallBack;
import com.pelsatra.app.activity.MainActivity;
import com.pelsatra.app.databinding.FragmentPenaltyBinding;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the view binding for the whole fragment lifetime, because network and printer callbacks
 * write to its views after onCreateView returns.
 */
public class PenaltyFragment extends Fragment {
    FragmentPenaltyBinding binding;
    SharedPreferences sharedPreferences;
    ApiHelper apiHelper;
    SearchableDailog searchableDailogInspector;
    /**
     * Backing list for the inspector dialog, rebuilt from scratch on every GetInspectorList call.
     */
    ArrayList<ModelClass> arrayListInspector;
    /**
     * Empty means no inspector is selected, which blocks submission. The dialog callback sets it,
     * and it is reset to empty after a successful penalty post.
     */
    String inspectorId = "";

    // Pinelab

    boolean isBound, isBoundManually = false;
    /**
     * Non-null only between onServiceConnected and onServiceDisconnected; callAction sends nothing
     * while it is null.
     */
    Messenger mServerMessenger;
    /**
     * Created in the printer's onStart and stopped in onFinish, so onFinish relies on onStart
     * having run first.
     */
    private TimerCountTools timeTools1;

    /**
     * Replaced with a fresh Page on every receipt so lines from an earlier print are not repeated;
     * the getElement helpers append to it.
     */
    Page page;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentPenaltyBinding.inflate(getLayoutInflater());

        // The service is bound only on a Pax A910 whose PaymentDevice is "PineLab", because the
        // "PineLab" print path is the only user of the Messenger.
        if (Constant.getDeviceName().equals("Pax A910")) {
            if (!isBound && Constant.PaymentDevice.equals("PineLab")) {
                Intent intent = new Intent();
                intent.setAction(Constant.PLUTUS_SMART_ACTION);
                intent.setPackage(Constant.PLUTUS_SMART_PACKAGE);

                // isBoundManually keeps bindService's return value so onDestroy unbinds only a
                // binding that was actually requested. isBound itself becomes true later, in
                // onServiceConnected, so a print requested before then is dropped by callAction.
                isBoundManually = getActivity().bindService(intent, connection, Context.BIND_AUTO_CREATE);
            }
        }

        // inIt must run before any click can reach addPenalty, since addPenalty uses the
        // preferences and ApiHelper that inIt creates.
        inIt();
        setClick();
        return binding.getRoot();
    }

    /**
     * Preferences and apiHelper have to exist before GetInspectorList, which reads CompanyId and
     * calls apiHelper immediately.
     */
    private void inIt() {
        sharedPreferences = getActivity().getSharedPreferences(Constant.pref, Context.MODE_PRIVATE);
        apiHelper = new ApiHelper(getActivity());

        GetInspectorList();
    }

    private void setClick() {
        binding.btnSubmitPenalty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The inspector is checked before the amount, so only one problem is reported per
                // tap. The amount check rejects only empty or whitespace-only text; anything else
                // is sent as typed.
                if (inspectorId.isEmpty()) {
                    Toast.makeText(getContext(), "Please Select Inspector First.", Toast.LENGTH_SHORT).show();
                } else if (binding.txtTotalTravellersPenalty.getText().toString().trim().equals("")) {
                    binding.txtTotalTravellersPenalty.setError("Please Add Amount First");
                } else {
                    addPenalty();
                }
            }
        });
        binding.txtInspectionPenalty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog stays null until the inspector list loads with success "1", so a tap
                // before then, or after a failed load, does nothing.
                if (searchableDailogInspector != null) {
                    searchableDailogInspector.show_dialog();
                }
            }
        });
    }

    public void GetInspectorList() {
        arrayListInspector = new ArrayList<>();
        // The request is scoped by the stored CompanyId; if none is stored, an empty string is
        // sent.
        apiHelper.GetInspectorList(sharedPreferences.getString(Constant.CompanyId, ""), new WebserviceCallBack() {
            @Override
            public void onResponse(Object object) {
                PenaltyLuggageResponse response = (PenaltyLuggageResponse) object;
                try {
                    // Success is a string comparison against "1". Any other value shows the
                    // server's message, and no dialog is created.
                    if (response.getSuccess().equals("1")) {
                        for (PenaltyLuggageResponse.DataItem dataItem : response.getData()) {
                            ModelClass modelClass = new ModelClass();
                            modelClass.setImage("");
                            modelClass.setText(dataItem.getVarName());
                            // The server's id travels with the display text so the selection
                            // callback can hand it back to inspectorId.
                            modelClass.setId(dataItem.getIntGlcode());
                            arrayListInspector.add(modelClass);
                        }
                        // The dialog is built only after the loop, so it always holds the complete
                        // list from this response.
                        searchableDailogInspector = new SearchableDailog(getActivity(), arrayListInspector, getString(R.string.select_inspector), new SearchableDailog.OnSelectionCallBack() {
                            @Override
                            public void callback(ModelClass modelClass) {
                                binding.txtInspectionPenalty.setText(modelClass.getText());
                                inspectorId = modelClass.getId();
                            }
                        });
                    } else {
                        Toast.makeText(getActivity(), response.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("I_Test", "Error : " + e.getMessage(), e);
                }
            }
        });
    }

    public void addPenalty() {
        // User, route, company, bus and current-trip ids all come from preferences, with empty
        // strings when missing. The literal "P" and the empty string after the amount are passed
        // as they stand.
        apiHelper.add_penalty_or_luggage(sharedPreferences.getString(Constant.UserId, ""), sharedPreferences.getString(Constant.RouteId, "")
                , sharedPreferences.getString(Constant.CompanyId, ""), sharedPreferences.getString(Constant.BusId, "")
                , inspectorId, "P"
                , binding.txtTotalTravellersPenalty.getText().toString().trim(), "", sharedPreferences.getString(Constant.CurrentTripId, ""), new WebserviceCallBack() {
                    @Override
                    public void onResponse(Object object) {
                        InspectionDataModel inspectionDataModel = (InspectionDataModel) object;
                        try {
                            // The server message is shown whether or not the post succeeded;
                            // printing and form reset happen only when success equals "1".
                            Toast.makeText(getActivity(), inspectionDataModel.getMessage(), Toast.LENGTH_SHORT).show();
                            if (inspectionDataModel.getSuccess().equals("1")) {

                                // The amount is read for printing before the field is cleared
                                // below. Reversing these steps would print an empty amount.
                                printtingText(binding.txtTotalTravellersPenalty.getText().toString());

                                binding.txtInspectionPenalty.setText(getString(R.string.select_inspector));
                                inspectorId = "";
                                binding.txtTotalTravellersPenalty.setText("");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("I_Test", "Error : " + e.getMessage(), e);
                        }
                    }
                });
    }

    public void printtingText(String Amount) {
        String strNew = "";

        // The quoted words 'on' and 'at' are emitted literally, so the result reads "on" followed
        // by the date, then "at" followed by the time.
        SimpleDateFormat dateFormat = new SimpleDateFormat("'on' yyyy-MM-dd 'at' HH:mm:ss");
        String companyName = sharedPreferences.getString(Constant.CompanyName, "");
        String date = dateFormat.format(new Date());
        String conductorName = sharedPreferences.getString(Constant.UserName, "");
        // This HTML string feeds both the shared printer and the "Tormerix" devices; Html.fromHtml
        // in printtingDevice turns it into plain text.
        strNew += "<center><b>Penalty</b></center>" +
                "<br><br>" +
                "<center><b>" + companyName + "</b></center>" +
                "<br><center><font size='small'>" + date + "</font></center>" +
                "<br><b> BUS No </b> &nbsp;&nbsp;" + sharedPreferences.getString(Constant.BusNumber, "") +
                "<br><b> Conductor </b> &nbsp;&nbsp;" + conductorName +
                "<br><b> Amount </b> &nbsp;&nbsp;" + Amount + "<br>";

        //For Pinelab
        JSONArray arryData = new JSONArray();
        // Line array for the "PineLab" path. Width 24 is used for the heading, company name and
        // blank spacer lines, and 32 for the date and detail lines.
        try {
            arryData.put(getPrintLine(24, "Penalty", true));
            arryData.put(getPrintLine(24, "                       ", false));
            arryData.put(getPrintLine(24, companyName, true));
            arryData.put(getPrintLine(32, date, false));
            arryData.put(getPrintLine(24, "                       ", false));
            arryData.put(getPrintLine(32, "BUS No : " + sharedPreferences.getString(Constant.BusNumber, ""), false));
            arryData.put(getPrintLine(32, "Conductor  :  " + conductorName, false));
            arryData.put(getPrintLine(32, "Amount  :  " + Amount, false));
            arryData.put(getPrintLine(24, "                       ", false));
            arryData.put(getPrintLine(24, "                       ", false));
            // Three trailing blank entries add empty space below the amount line.
            arryData.put(getPrintLine(24, "                       ", false));

        } catch (Exception e) {
            e.printStackTrace();
        }

        //For Paytm

        page = new Page();

        // Only the heading goes through the centred, medium-font helper; every other row uses the
        // left-aligned normal-font helper.
        getElementBoldCenter("Penalty");
        getElement("                          ");
        getElement(companyName);
        getElement(date);
        getElement("                          ");
        getElement("BUS No   " + sharedPreferences.getString(Constant.BusNumber, ""));
        getElement("Conductor  :  " + conductorName);
        getElement("Amount  :  " + Amount);
        getElement("                                  ");
        getElement("                                  ");
        getElement("                                  ");

        //For Razorpay
        JSONObject razorpayPrintData = new JSONObject();
        // These key names must match the getString calls in printBitmap; a missing key there
        // throws JSONException and that print is abandoned.
        try {
            razorpayPrintData.put("company_name", companyName);
            razorpayPrintData.put("date", date);
            razorpayPrintData.put("bus_no", sharedPreferences.getString(Constant.BusNumber, ""));
            razorpayPrintData.put("conductor", conductorName);
            razorpayPrintData.put("Amount", Amount);

        } catch (Exception e) {
            Constant.log("Error printSetupSingle", e.getMessage(), e);
        }


        // All four receipt forms are handed over together, and printtingDevice picks which one to
        // use.
        printtingDevice(strNew, arryData, companyName, razorpayPrintData);
    }

    /**
     * The three printMe calls run for every device before the device branch, so the shared printer
     * receives company header, body and footer even when the branch below prints again or fails.
     */
    public void printtingDevice(String strNew, JSONArray arryData, String companyName, JSONObject razorpayPrintData) {

        // Print Header and Footer Text
        MainActivity.getPrintMe().sendTextToPrinter(getActivity(), String.valueOf(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; " + companyName + " <br>")), 28, false, false, 0);

        // Size 28 is passed for all three shared-printer calls; only the footer call passes true
        // as its first boolean flag.
        MainActivity.getPrintMe().sendTextToPrinter(getActivity(), String.valueOf(Html.fromHtml(strNew)), 28, false, false, 0);

        MainActivity.getPrintMe().sendTextToPrinter(getActivity(), String.valueOf(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; A SMART JOURNEY FOR YOU <br><br><br>")), 28, true, false, 0);

        try {
            if (Constant.getDeviceName().equals("Tormerix P1000S")) {
                // The P1000S branch initialises the service manager with the activity, while the
                // P1000 branch uses the application context; both otherwise queue identical lines.
                ServiceManager.getInstence().init(getActivity());
                ServiceManager.getInstence().getPrinter().setPrintTypesettingType(2);
                // The cache is cleared before lines are added so only this receipt's lines are
                // queued for beginPrint.
                ServiceManager.getInstence().getPrinter().cleanCache();

                // One TextPrintLine object is used for both the body and, after setContent, the
                // footer; both use size 25.
                TextPrintLine textPrintLine = new TextPrintLine(String.valueOf(Html.fromHtml(strNew)));
                textPrintLine.setSize(25);
                ServiceManager.getInstence().getPrinter().addPrintLine(textPrintLine);
                textPrintLine.setContent(String.valueOf(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; A SMART JOURNEY FOR YOU <br><br><br>")));
                textPrintLine.setSize(25);
                ServiceManager.getInstence().getPrinter().addPrintLine(textPrintLine);


                ServiceManager.getInstence().getPrinter().setLineSpace(2);

                // Start printing; listen for possible exceptions
                ServiceManager.getInstence().getPrinter().beginPrint(new OnPrinterListener() {
                    @Override
                    public void onError(int errorCode, String msg) {
                        // Only the two listed error codes produce a toast; any other code passed
                        // to onError is ignored.
                        if (errorCode == -40003) {
                            Toast.makeText(getActivity(), "over heat during printing", Toast.LENGTH_SHORT).show();
                        }
                        if (errorCode == -40005) {
                            Toast.makeText(getActivity(), "other error happen during printing", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Stops the timer started in onStart, then queries printer info and pixel
                        // height; a failure in the height query is caught and printed.
                        timeTools1.stop();
                        PosPrinterInfo printerInfo = new PosPrinterInfo();
                        PosPrinter.getPrinterInfo(0, printerInfo);
                        try {
                            ServiceManager.getInstence().getPrinter().getPrintPixelHeight();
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

            } else if (Constant.getDeviceName().equals("Tormerix P1000")) {

                // Unlike the P1000S branch, the service manager is initialised with the
                // application context here.
                ServiceManager.getInstence().init(getActivity().getApplicationContext());
                ServiceManager.getInstence().getPrinter().setPrintTypesettingType(2);
                ServiceManager.getInstence().getPrinter().cleanCache();


                TextPrintLine textPrintLine = new TextPrintLine(String.valueOf(Html.fromHtml(strNew)));
                textPrintLine.setSize(25);
                ServiceManager.getInstence().getPrinter().addPrintLine(textPrintLine);
                textPrintLine.setContent(String.valueOf(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; A SMART JOURNEY FOR YOU <br><br><br>")));
                textPrintLine.setSize(25);
                ServiceManager.getInstence().getPrinter().addPrintLine(textPrintLine);


                ServiceManager.getInstence().getPrinter().setLineSpace(2);

                // Start printing; listen for possible exceptions
                ServiceManager.getInstence().getPrinter().beginPrint(new OnPrinterListener() {
                    @Override
                    public void onError(int errorCode, String msg) {
                        // As in the P1000S listener, only these two codes produce a toast.
                        if (errorCode == -40003) {
                            Toast.makeText(getActivity(), "over heat during printing", Toast.LENGTH_SHORT).show();
                        }
                        if (errorCode == -40005) {
                            Toast.makeText(getActivity(), "other error happen during printing", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        timeTools1.stop();
                        PosPrinterInfo printerInfo = new PosPrinterInfo();
                        PosPrinter.getPrinterInfo(0, printerInfo);
                        try {
                            ServiceManager.getInstence().getPrinter().getPrintPixelHeight();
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
            } else if (Constant.getDeviceName().equals("Pax A910")) {
                // Exactly one receipt form is chosen by PaymentDevice. Any other value prints
                // nothing beyond the shared-printer output above.
                if (Constant.PaymentDevice.equals("Paytm")) {
                    PrinterKotlin printerKotlin = new PrinterKotlin();
                    printerKotlin.Print(page, getContext());
                } else if (Constant.PaymentDevice.equals("PineLab")) {
                    printAction(arryData);
                } else if (Constant.PaymentDevice.equals("Razorpay")) {
                    printBitmap(razorpayPrintData);
                }
            } else {
                // An unrecognised model gets only the shared-printer output sent at the start of
                // this method.
                Log.d(Constant.Tag, "Model Not Matched");
            }

        } catch (Exception e) {
            // SDK exceptions from any branch are caught here, so a printer failure does not crash
            // the fragment, although the shared-printer lines have already been sent.
            e.printStackTrace();
            Log.d(Constant.Tag, "Print Ex : " + e.getMessage());
        }
    }

    /**
     * Wraps the line array in the envelope the bound service expects: a Header with application,
     * user, method "1002" and version, and a Detail with a reference, a save flag and the data.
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

            // The reference is "PRN_" plus the current epoch milliseconds, so two prints in
            // different milliseconds get different references.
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

    /**
     * Drops the request silently when the service is not bound or the Messenger is gone; no error
     * is shown to the user.
     */
    public void callAction(JSONObject object) {
        if (isBound) {
            if (mServerMessenger != null) {
                Message message = Message.obtain(null, Constant.MESSAGE_CODE);
                Bundle bundle = new Bundle();
                //Put the request here
                bundle.putString(Constant.BILLING_REQUEST_TAG, object.toString());
                message.setData(bundle);
                try {
                    //Send the request to the bound service; the reply arrives at IncomingHandler
                    message.replyTo = new Messenger(new IncomingHandler());
                    mServerMessenger.send(message);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Parses the service's reply, which must contain "Header" and "Response" objects; a missing
     * key raises JSONException, which is caught and printed. Only replies whose MethodId is "1001"
     * have their ResponseCode read.
     */
    private class IncomingHandler extends Handler {
        @Override
        public void handleMessage(Message message) {
            Bundle bundle = message.getData();

            //Fetch the response here
            String response = bundle.getString(Constant.BILLING_RESPONSE_TAG);

            try {
                JSONObject responseObject = new JSONObject(response);
                JSONObject resHeader = responseObject.getJSONObject("Header");
                JSONObject resResponse = responseObject.getJSONObject("Response");
                String methodID = resHeader.getString("MethodId");

                if (methodID.equals("1001")) {
                    String responseCode = resResponse.getString("ResponseCode");
                    if (responseCode.equals("0")) {

                    } else {
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Connection callbacks are the only place isBound and mServerMessenger change, so a service
     * disconnect stops further sends through callAction.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            mServerMessenger = new Messenger(iBinder);
            isBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            mServerMessenger = null;
            isBound = false;
        }
    };

    /**
     * Unbinding is skipped when bindService was never called or returned false, since then nothing
     * is bound.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (connection != null) {
            if (isBoundManually) {
                getActivity().unbindService(connection);
            }
        }
    }

    /**
     * Adds one left-aligned, normal-font row to the current page. It differs from the centred
     * helper in font, alignment and one trailing numeric argument (20 here, 0 there).
     */
    public void getElement(String message) {
        page.addLine(1, 0, PageColor.WHITE)
                .addElement(new TextElement(false,
                        false,
                        FontSize.FONT_NORMAL,
                        message,
                        Alignment.LEFT, 0, 0, 0, 20, 0));
    }

    /**
     * Adds one centred, medium-font row to the current page; page must already hold a Page, as
     * printtingText ensures.
     */
    public void getElementBoldCenter(String message) {
        page.addLine(1, 0, PageColor.WHITE)
                .addElement(new TextElement(false,
                        false,
                        FontSize.FONT_MEDIUM,
                        message,
                        Alignment.CENTER, 0, 0, 0, 0, 0));
    }

    /**
     * Builds one text-line entry with blank image fields. If the JSON build fails it returns an
     * empty object, so the caller's array still gets an entry in that position.
     */
    public JSONObject getPrintLine(int PrinterWidth, String DataToPrint, boolean IsCenterAligned) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("PrintDataType", 0);
            obj.put("PrinterWidth", PrinterWidth);
            obj.put("DataToPrint", DataToPrint);
            obj.put("IsCenterAligned", IsCenterAligned);
            obj.put("ImagePath", "");
            obj.put("ImageData", "");
            return obj;
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }

    /**
     * Copies the five receipt values into the on-screen ticket layout, then captures that layout
     * as a JPEG bitmap encoded in Base64 and hands it to EzeAPI.printBitmap.
     */
    private void printBitmap(JSONObject razorpayPrintData) {
        Constant.log("Data printBitmap", razorpayPrintData.toString());
        JSONObject jsonRequest = new JSONObject();
        JSONObject jsonImageObj = new JSONObject();


        try {
            // Any missing key throws here, before the delayed capture is scheduled, so nothing is
            // printed for that receipt.
            binding.razoroayPrintDateCompanyName.setText(razorpayPrintData.getString("company_name"));
            binding.razoroayPrintDate.setText(razorpayPrintData.getString("date"));
            binding.razoroayPrintBusNo.setText(razorpayPrintData.getString("bus_no"));
            binding.razoroayPrintConductorName.setText(razorpayPrintData.getString("conductor"));
            binding.razoroayPrintAmount.setText(razorpayPrintData.getString("Amount"));

            // Give the layout time to render before capturing it as a bitmap
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Bitmap bmap = Constant.convertViewToBitmap(binding.linearTicketPrint);
                    String encodedImageData = Constant.getEncoded64ImageStringFromBitmap(bmap);

                    try {
                        jsonImageObj.put("imageData", encodedImageData);
                        jsonImageObj.put("imageType", "JPEG");
                        jsonImageObj.put("height", "");
                        jsonImageObj.put("weight", "");
                        // Height and weight are sent as empty strings inside the "image" object;
                        // any exception while building or sending the request is swallowed without
                        // a message.
                        jsonRequest.put("image", jsonImageObj);

                        EzeAPI.printBitmap(getContext(), Constant.REQUEST_CODE_PRINT_BITMAP, jsonRequest);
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
