/*
 * Records a luggage charge for the current trip and prints a receipt for it. onCreateView may bind
 * a messenger service, but only on one device model with one payment setting. It also wires the
 * submit button, whose handler posts the amount and remark along with IDs read from
 * SharedPreferences. On a success response the amount goes to printtingText, which builds the same
 * receipt in four forms: an HTML string, a JSON array of print lines, a Page of text elements and
 * a JSON object of fields. printtingDevice always sends text through MainActivity's printer, then
 * picks one of the other forms by device name and payment setting; the service binding is shared
 * state that callAction needs connected and onDestroy releases.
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
import com.pelsatra.app.Retrofit.ApiHelper;
import com.pelsatra.app.Retrofit.WebserviceCallBack;
import com.pelsatra.app.activity.MainActivity;
import com.pelsatra.app.databinding.FragmentLuggageBinding;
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
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LuggageFragment extends Fragment {

    /**
     * Set in onServiceConnected and cleared on disconnect; callAction sends only while this is
     * non-null.
     */
    Messenger mServerMessenger;
    /**
     * True only between onServiceConnected and onServiceDisconnected, so it stays false for a
     * while after bindService returns.
     */
    boolean isBound;
    FragmentLuggageBinding binding;
    ApiHelper apiHelper;
    SharedPreferences sharedPreferences;
    /**
     * Created in the printer listener's onStart and stopped in its onFinish, so onFinish relies on
     * onStart having run for the same job.
     */
    private TimerCountTools timeTools1;
    /**
     * Rebuilt by printtingText for each receipt; getElement and getElementBoldCenter append to it,
     * so it must exist before they are called.
     */
    Page page;
    /**
     * Holds what bindService returned; onDestroy unbinds only when this is true.
     */
    boolean isBoundManually = false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The root is returned by this method, so the layout is not attached to the container
        // here.
        binding = FragmentLuggageBinding.inflate(getLayoutInflater());

        // The service is bound only when the device name is "Pax A910" and PaymentDevice is
        // "PineLab", the same case in which printtingDevice reaches printAction and sends through
        // mServerMessenger.
        if(Constant.getDeviceName().equals("Pax A910")){
            if(!isBound) {
                if (Constant.PaymentDevice.equals("PineLab")) {
                    Intent i = new Intent();
                    i.setAction(Constant.PLUTUS_SMART_ACTION);
                    i.setPackage(Constant.PLUTUS_SMART_PACKAGE);
                    isBoundManually = getActivity().bindService(i, connection, Context.BIND_AUTO_CREATE);
                }
            }
        }
        // inIt must run before the click handler can fire, because addLuggage reads
        // sharedPreferences and apiHelper.
        inIt();
        setClick();
        return binding.getRoot();
    }
    /**
     * Callbacks arrive after bindService returns; until onServiceConnected runs, isBound is false
     * and callAction drops requests.
     */
    private ServiceConnection connection = new ServiceConnection() {
        // Called when the connection with the service is established
        public void onServiceConnected(ComponentName className, IBinder service) {
            mServerMessenger = new Messenger(service);
            isBound = true;
        }

        // Called when the connection with the service disconnects unexpectedly
        public void onServiceDisconnected(ComponentName className) {
            mServerMessenger = null;
            isBound = false;
        }
    };
    private void inIt() {

        // Holds the user, route, company, bus and trip IDs and the names shown on the receipt.
        sharedPreferences = getActivity().getSharedPreferences(Constant.pref, Context.MODE_PRIVATE);
        apiHelper = new ApiHelper(getActivity());
    }

    private void setClick() {

        binding.btnSubmitLuggage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only an empty or all-space amount is rejected; for example "  " trims to "" and
                // shows the error, while any other text is sent to the server as typed.
                if (binding.txtTotalTravellersLuggage.getText().toString().trim().equals("")) {
                    binding.txtTotalTravellersLuggage.setError("Please Add Amount First");
                } else {
                    addLuggage();
                }
            }
        });
    }

    public void addLuggage() {

        // Arguments go as user, route, company and bus IDs, then "0", type "L", amount, remark and
        // current trip ID; a missing preference is sent as "".
        apiHelper.add_penalty_or_luggage(sharedPreferences.getString(Constant.UserId, ""), sharedPreferences.getString(Constant.RouteId, ""), sharedPreferences.getString(Constant.CompanyId, ""),
                sharedPreferences.getString(Constant.BusId, ""), "0", "L", binding.txtTotalTravellersLuggage.getText().toString().trim(), binding.txtTotalTravellersRemark.getText().toString().trim(),
                sharedPreferences.getString(Constant.CurrentTripId, ""),new WebserviceCallBack() {
                    @Override
                    public void onResponse(Object obj) {

                        // The cast sits before the try, so it is not covered by the catch below.
                        InspectionDataModel inspectionDataModel = (InspectionDataModel) obj;
                        try {

                            // The server message is shown whether or not the request succeeded.
                            Toast.makeText(getActivity(), inspectionDataModel.getMessage(), Toast.LENGTH_SHORT).show();
                            // Success is the string "1"; anything else shows the toast and leaves
                            // the fields as they are.
                            if (inspectionDataModel.getSuccess().equals("1")) {

                                // The amount is read from the field before the next line clears
                                // it; swapping these steps would print an empty amount.
                                printtingText(binding.txtTotalTravellersLuggage.getText().toString());
                                binding.txtTotalTravellersLuggage.setText("");
                                binding.txtTotalTravellersRemark.setText("");

                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            Log.e("I_Test", "Error : " + ex.getMessage(), ex);

                        }

                    }
                });
    }


    public void printtingText(String Amount) {
        //  Printing
        SimpleDateFormat sd = new SimpleDateFormat("'on' yyyy-MM-dd 'at' HH:mm:ss");
        // Company, date and conductor are read once and reused in all four receipt forms, so every
        // form shows the same values.
        String companyName = sharedPreferences.getString(Constant.CompanyName, "");
        String date = sd.format(new Date());
        String conductorName = sharedPreferences.getString(Constant.UserName, "");
        //   Html String Printing
        String strNew = "<center><b>Luggage</b></center>" +
                "<br>" +
                "<br>" +
                "<center><b>" + companyName + "</b></center>" +
                "<br>" +
                "<center><font size='small'>" + date + "</font></center>" +
                "<br>" +
                "<b> BUS No </b> &nbsp;&nbsp;" + sharedPreferences.getString(Constant.BusNumber, "") +
                "<br>" +
                "<b> Conductor </b> &nbsp;&nbsp;" + conductorName +
                "<br>" +
                "<b> Amount </b> &nbsp;&nbsp;" + Amount +
                "<br>";
        // Print lines for the service request: width 24 is used for the heading, company and
        // spacer lines, and 32 for the date and detail lines; entries of spaces add blank lines,
        // three of them after the amount.
        JSONArray arryData = new JSONArray();
        try {

            arryData.put(getPrintLine(24, "Luggage", true));

            arryData.put(getPrintLine(24, "                       ", false));

            arryData.put(getPrintLine(24, companyName, true));
            arryData.put(getPrintLine(32, date, false));
            arryData.put(getPrintLine(24, "                       ", false));

            arryData.put(getPrintLine(32, "BUS No : " + sharedPreferences.getString(Constant.BusNumber, ""), false));
            arryData.put(getPrintLine(32, "Conductor  :  " + conductorName, false));
            arryData.put(getPrintLine(32, "Amount  :  " + Amount, false));

            arryData.put(getPrintLine(24, "                       ", false));

            arryData.put(getPrintLine(24, "                       ", false));

            arryData.put(getPrintLine(24, "                       ", false));

        } catch (Exception e) {
            e.printStackTrace();
        }

        // A new Page on each call keeps lines from an earlier receipt out of this one; only the
        // Pax A910 branch with PaymentDevice "Paytm" prints it.
        page = new Page();
        getElementBoldCenter("Luggage");

        getElement("                          ");

        getElement(companyName);
        getElement(date);
        getElement("                          ");

        // Labels differ slightly between forms, as with "BUS No   " here and "BUS No : " in the
        // JSON lines.
        getElement("BUS No   " + sharedPreferences.getString(Constant.BusNumber, ""));
        getElement("Conductor  :  " + conductorName);
        getElement("Amount  :  " + Amount);

        getElement("                                  ");
        getElement("                                  ");
        getElement("                                  ");


        // These keys must match the ones printBitmap reads: company_name, date, bus_no, conductor
        // and Amount with a capital A.
        JSONObject razorpayPrintData = new JSONObject();
        try {

            razorpayPrintData.put("company_name", companyName);
            razorpayPrintData.put("date", date);
            razorpayPrintData.put("bus_no", sharedPreferences.getString(Constant.BusNumber, ""));
            razorpayPrintData.put("conductor", conductorName);
            razorpayPrintData.put("Amount", Amount);
        } catch (Exception ex) {
            Constant.log("Error printSetupSingle", ex.getMessage(), ex);
        }

        // All four forms are passed on, and printtingDevice decides which to print.
        printtingDevice(strNew, arryData, companyName,razorpayPrintData);
    }

    public void printtingDevice(String strNew, JSONArray arryData, String companyName, JSONObject razorpayPrintData) {



        // These three calls run for every device before the device-name branch and sit outside the
        // try below, so an exception here skips the device-specific printing.
        MainActivity.getPrintMe().sendTextToPrinter(getActivity(), String.valueOf(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; " + companyName +
                " <br>")), 28, false, false, 0);

        MainActivity.getPrintMe().sendTextToPrinter(getActivity(), String.valueOf(Html.fromHtml(strNew)), 28, false, false, 0);

        MainActivity.getPrintMe().sendTextToPrinter(getActivity(), String.valueOf(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; A SMART JOURNEY FOR YOU " +
                "<br>" +
                "<br>" +
                "<br>")), 28, true, false, 0);

        try {
            // Exact match on the device name; any other model only logs "Model Not Matched" after
            // the text above has been sent.
            String Device = Constant.getDeviceName();
            if (Device.equals("Tormerix P1000S")) {
                // Steps run in order: init, set typesetting, clear the cache so earlier lines are
                // not printed again, add lines, set line spacing, then beginPrint.
                ServiceManager.getInstence().init(getActivity());
                // Set The Type Setting For The Print
                ServiceManager.getInstence().getPrinter().setPrintTypesettingType(2);
                // Clean The Print Cache
                ServiceManager.getInstence().getPrinter().cleanCache();

                TextPrintLine textPrintLine = new TextPrintLine(String.valueOf(Html.fromHtml(strNew)));
                textPrintLine.setSize(25);
                ServiceManager.getInstence().getPrinter().addPrintLine(textPrintLine);

                // The footer is added as a second line, also at size 25.
                textPrintLine.setContent(String.valueOf(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; A SMART JOURNEY FOR YOU " +
                        "<br>" +
                        "<br>" +
                        "<br>")));
                textPrintLine.setSize(25);
                ServiceManager.getInstence().getPrinter().addPrintLine(textPrintLine);

                // For Line Height
                ServiceManager.getInstence().getPrinter().setLineSpace(2);
                // Begin To Print

                ServiceManager.getInstence().getPrinter().beginPrint(new OnPrinterListener() {
                    @Override
                    public void onError(int error, String detail) {

                        // Only these two codes show a toast; any other error code is ignored.
                        if (error == -40003) {
                            Toast.makeText(getActivity(), "over heat during printing", Toast.LENGTH_SHORT).show();
                        }
                        if (error == -40005) {
                            Toast.makeText(getActivity(), "other error happen during printing", Toast.LENGTH_SHORT).show();
                            //some error happen during printing
                        }

                    }

                    @Override
                    public void onFinish() {

                        // Stops the timer from onStart; a failure in the pixel-height call is
                        // caught and only logged.
                        timeTools1.stop();
                        PosPrinterInfo pi = new PosPrinterInfo();
                        PosPrinter.getPrinterInfo(0, pi);
                        try {
                            ServiceManager.getInstence().getPrinter().getPrintPixelHeight();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onStart() {
                        // A new timer is started for each print job.
                        timeTools1 = new TimerCountTools();
                        timeTools1.start();
                    }
                });

            } else if (Device.equals("Tormerix P1000")) {
                // Same sequence as the branch above, but init receives the application context
                // instead of the activity.
                ServiceManager.getInstence().init(getActivity().getApplicationContext());
                // Set The Type Setting For The Print
                ServiceManager.getInstence().getPrinter().setPrintTypesettingType(2);
                // Clean The Print Cache
                ServiceManager.getInstence().getPrinter().cleanCache();

                TextPrintLine textPrintLine = new TextPrintLine(String.valueOf(Html.fromHtml(strNew)));
                textPrintLine.setSize(25);
                ServiceManager.getInstence().getPrinter().addPrintLine(textPrintLine);

                textPrintLine.setContent(String.valueOf(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; A SMART JOURNEY FOR YOU " +
                        "<br>" +
                        "<br>" +
                        "<br>")));
                textPrintLine.setSize(25);
                ServiceManager.getInstence().getPrinter().addPrintLine(textPrintLine);

                // For Line Height
                ServiceManager.getInstence().getPrinter().setLineSpace(2);
                // Begin To Print
                ServiceManager.getInstence().getPrinter().beginPrint(new OnPrinterListener() {
                    @Override
                    public void onError(int error, String detail) {

                        if (error == -40003) {
                            Toast.makeText(getActivity(), "over heat during printing", Toast.LENGTH_SHORT).show();
                        }
                        if (error == -40005) {
                            Toast.makeText(getActivity(), "other error happen during printing", Toast.LENGTH_SHORT).show();
                            //some error happen during printing
                        }

                    }

                    @Override
                    public void onFinish() {

                        timeTools1.stop();

                        PosPrinterInfo pi = new PosPrinterInfo();
                        PosPrinter.getPrinterInfo(0, pi);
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
            } else if (Device.equals("Pax A910")) {

                // Dispatch by Constant.PaymentDevice: "Paytm" prints the Page, "PineLab" sends the
                // JSON lines to the bound service, "Razorpay" prints a bitmap of the layout, and
                // any other value prints nothing more.
                if(Constant.PaymentDevice.equals("Paytm")){
                    //  Paytm Device Printing
                    PrinterKotlin printerKotlin = new PrinterKotlin();
                    printerKotlin.Print(page, getContext());
                }else if (Constant.PaymentDevice.equals("PineLab")) {
                    printAction(arryData);
                }else if (Constant.PaymentDevice.equals("Razorpay")) {
                    //  Razorpay Device Printing
                    printBitmap(razorpayPrintData);
                }
            } else {
                Log.d(Constant.Tag, "Model Not Matched");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.d(Constant.Tag, "Print Ex : " + ex.getMessage());
        }
    }

    /**
     * Builds the request envelope: Header carries the application key, user ID, MethodId "1002"
     * and version, and Detail carries a reference, SavePrintData true and the line array.
     */
    public void printAction(JSONArray arryData) {

        JSONObject printRequest = new JSONObject();
        JSONObject Header = new JSONObject();
        JSONObject Detail = new JSONObject();

        try {

            Header.put("ApplicationId", Constant.PinelabKey);
            Header.put("UserId", Constant.userID);
            Header.put("MethodId", "1002");
            Header.put("VersionNo", Constant.version);
            printRequest.put("Header", Header);

            // The reference is "PRN_" followed by the current milliseconds, so two requests in the
            // same millisecond get the same value.
            String printRefNo =  "PRN_" + System.currentTimeMillis();
            Detail.put("PrintRefNo", printRefNo);
            Detail.put("SavePrintData", true);
            Detail.put("Data", arryData);
            printRequest.put("Detail", Detail);

            callAction(printRequest);


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void callAction(JSONObject printRequest) {

        // If the service is not yet connected, the request is dropped with no retry or message to
        // the user.
        if (isBound && mServerMessenger != null) {
            // after establishing service, servicemessenger will receive by below handler.
            Message msg = Message.obtain(null, Constant.MESSAGE_CODE);
            Bundle bundle = new Bundle();
            bundle.putString(Constant.BILLING_REQUEST_TAG,  printRequest.toString());
            msg.setData(bundle);
            try {
                // A new reply Messenger is made for each request, so the service's answer goes to
                // a fresh IncomingHandler.
                msg.replyTo = new Messenger(new IncomingHandler());
                //mServerMessenger have both details of service which it is lunching and message information.
                mServerMessenger.send(msg);
            } catch (RemoteException e) {
                e.printStackTrace();
            }


        }

    }

    /**
     * Parses the service reply; only MethodId "1001" with ResponseCode "0" reaches the inner
     * branch, and every other reply is parsed and dropped.
     */
    private class IncomingHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            //callback will come here
            Bundle bundle = msg.getData();
            String response = bundle.getString(Constant.BILLING_RESPONSE_TAG);
            try {
                // A missing Header or Response, or text that is not JSON, throws JSONException,
                // which is only logged.
                JSONObject jsonObject = new JSONObject(response);

                JSONObject Header = jsonObject.getJSONObject("Header");

                JSONObject Response = jsonObject.getJSONObject("Response");
                if(Header.getString("MethodId").equals("1001")){
                    if(Response.getString("ResponseCode").equals("0")){
                        //  Trans is Success Full
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        // unbindService throws IllegalArgumentException for a connection that was never bound, so
        // it is called only when bindService reported true.
        super.onDestroy();

        if (connection!=null && isBoundManually){
            // Unbind the service
            getActivity().unbindService(connection);
        }
    }


    /**
     * Each call adds one line holding a single left-aligned normal-size element; the numeric
     * arguments are passed to TextElement as given.
     */
    public void getElement(String str) {
        page.addLine(1, 0, PageColor.WHITE)
                .addElement(new TextElement(false,false, FontSize.FONT_NORMAL, str, Alignment.LEFT, 0, 0, 0, 20, 0));

    }
    /**
     * Same as getElement but with medium font and centre alignment, used for the receipt heading.
     */
    public void getElementBoldCenter(String str) {
        page.addLine(1, 0, PageColor.WHITE)
                .addElement(new TextElement(false,false, FontSize.FONT_MEDIUM, str, Alignment.CENTER, 0, 0, 0, 0, 0));

    }

    /**
     * Builds one text entry for the service's line list, for example width 32 with "Amount  :  50"
     * and no centring; image fields are empty strings.
     */
    public JSONObject getPrintLine(int iPrinterWidth, String sDataToPrint, boolean bIsCenterAligned) {
        try {

            JSONObject printObject = new JSONObject();

            printObject.put("PrintDataType", 0);
            printObject.put("PrinterWidth", iPrinterWidth);
            printObject.put("DataToPrint", sDataToPrint);
            printObject.put("IsCenterAligned", bIsCenterAligned);
            printObject.put("ImagePath", "");
            printObject.put("ImageData", "");
            return printObject;
        } catch (JSONException ex) {
            ex.printStackTrace();
            // On failure an empty object is returned, and the caller still appends it to the
            // array.
            return new JSONObject();
        }
    }

    /**
     * Fills the receipt layout with the field values, waits 300 ms, draws the layout into a
     * bitmap, base64-encodes it and sends it through EzeAPI.printBitmap.
     */
    private void printBitmap(JSONObject razorpayPrintData) {
        Constant.log("Data printBitmap",razorpayPrintData.toString());

        JSONObject jsonRequest = new JSONObject();
        JSONObject jsonImageObj = new JSONObject();

        try {

            //   Store Html Value In binding Html View

            binding.razoroayPrintDateCompanyName.setText(razorpayPrintData.getString("company_name"));
            // getString throws JSONException for a missing key, which skips the delayed print
            // entirely.
            binding.razoroayPrintDate.setText(razorpayPrintData.getString("date"));
            binding.razoroayPrintBusNo.setText(razorpayPrintData.getString("bus_no"));
            binding.razoroayPrintConductorName.setText(razorpayPrintData.getString("conductor"));
            binding.razoroayPrintAmount.setText(razorpayPrintData.getString("Amount"));

            //  First Created Bitmap Of Html View

            Handler handler = new Handler();
            // The 300 ms delay lets the layout take in the new text before it is drawn into the
            // bitmap; the handler posts to the thread that called this method.
            handler.postDelayed(new Runnable() {
                public void run() {

                    //   Convert Html View To Bitmap
                    Bitmap bmap = Constant.convertViewToBitmap(binding.linearTicketPrint);
                    // The encoded bitmap is sent with image type "JPEG".
                    String encodedImageData = Constant.getEncoded64ImageStringFromBitmap(bmap);

                    //  Create JSONObject Using Bitmap Of Html

                    try {
                        // Failures from here on are caught and logged.
                        jsonImageObj.put("imageData", encodedImageData);
                        jsonImageObj.put("imageType", "JPEG");
                        // Height and weight are sent as empty strings.
                        jsonImageObj.put("height", "");
                        jsonImageObj.put("weight", "");

                        // The request has the shape {"image": {imageData, imageType, height,
                        // weight}}.
                        jsonRequest.put("image", jsonImageObj);
                        //  Razorpay Printing Integration
                        EzeAPI.printBitmap(getContext(), Constant.REQUEST_CODE_PRINT_BITMAP, jsonRequest);
                    } catch (Exception ex) {
                        // The runnable runs after the outer try has finished, so failures here are
                        // caught and logged by this inner catch.
                        Constant.log("Error printBitmap", ex.getMessage(), ex);
                    }
                }
            }, 300);

        } catch (JSONException ex) {
            ex.printStackTrace();
            Constant.log("Error printBitmap",ex.getMessage(),ex);
        }
    }



}
