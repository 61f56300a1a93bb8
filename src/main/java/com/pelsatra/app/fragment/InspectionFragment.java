/*
 * Lets an inspector pick a boarding place on the current trip, see the ticket count the server
 * holds for it, enter the travellers actually counted and a mobile number, and submit a report. On
 * success it prints a receipt and starts MainActivity. onCreateView may bind a messenger service,
 * then inIt loads the place list, and picking a place triggers getDataApi, which fills
 * totalTicket. Submitting stays blocked while totalTicket is empty. printtingText builds the
 * receipt in four forms (HTML text, a JSON line array, a Page and a flat JSON object), and
 * printtingDevice picks which to use from the device name and Constant.PaymentDevice.
 */
package com.pelsatra.app.fragment;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.tormerix.aidl.OnPrinterListener;
import com.tormerix.models.TextPrintLine;
import com.tormerix.services.ServiceManager;
import com.tormerix.utils.TimerCountTools;
import com.eze.api.EzeAPI;
import com.pelsatra.app.Model.InspectionDataModel;
import com.pelsatra.app.Model.ModelAddressListResponse;
import com.pelsatra.app.R;
import com.pelsatra.app.Retrofit.ApiHelper;
import com.pelsatra.app.Retrofit.WebserviceCallBack;
import com.pelsatra.app.activity.MainActivity;
import com.pelsatra.app.databinding.FragmentInspectionBinding;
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
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InspectionFragment extends Fragment {



    /**
     * Root view from the binding; inIt finds its widgets through it, so it must be set before inIt
     * runs.
     */
    View v;
    TextView txtStationFrom;
    TextView inspectionTXTTotalTravellers;
    EditText inspectionEDTActualTravellers,inspectionEDTMobile;
    Button inspectionBTNSubmit;
    ArrayList<ModelClass> arrayListFrom;
    SearchableDailog stationFrom;
    SharedPreferences sharedPreferences;
    ApiHelper apiHelper;
    /**
     * Stays empty until getDataApi gets a response, becomes "0" on a non-success response, and is
     * otherwise the server's count; the submit click treats empty as no place chosen yet.
     */
    String totalTicket = "";
    /**
     * Created in the printer listener's onStart and stopped in onFinish, so one timer spans one
     * print job.
     */
    private TimerCountTools timeTools1;
    /**
     * Replaced by printtingText for each receipt; the getElement helpers append to whatever page
     * holds, so they must run after it is assigned.
     */
    Page page;
    /**
     * Set in onServiceConnected and cleared on disconnect; callAction sends only while this is
     * non-null and isBound is true.
     */
    Messenger mServerMessenger;
    /**
     * Tracks the live service connection, while isBoundManually records only whether bindService
     * returned true and decides unbinding in onDestroy.
     */
    boolean isBound;
    FragmentInspectionBinding binding;

    boolean isBoundManually = false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding root becomes v, so findViewById lookups and binding fields refer to the same
        // views, including linearTicketPrint, which printBitmap captures.
        binding = FragmentInspectionBinding.inflate(getLayoutInflater());
        v = binding.getRoot();


        // Pine Labs devices print through the Plutus Smart service, so bind to it up front
        if (Constant.getDeviceName().equals("Pax A910")) {
            // isBound survives a recreated view on the same fragment instance, so a connection
            // that is still live is not bound a second time.
            if (!isBound) {
                if (Constant.PaymentDevice.equals("PineLab")) {
                    Intent intent = new Intent();
                    intent.setAction(Constant.PLUTUS_SMART_ACTION);
                    intent.setPackage(Constant.PLUTUS_SMART_PACKAGE);

                    // bindService only starts the connection; mServerMessenger and isBound are
                    // filled later in onServiceConnected, so they are still unset right after this
                    // line.
                    isBoundManually =  getActivity().bindService(intent, connection, Context.BIND_AUTO_CREATE);

                }
            }
        }
        // inIt must run before onClick, because onClick attaches listeners to the widgets inIt
        // looks up; the reverse order would hit null views.
        inIt();
        onClick();
        return v;
    }


    /**
     * Looks up the widgets, then prepares preferences and ApiHelper before requesting the place
     * list, since that request reads both.
     */
    private void inIt() {

        txtStationFrom = v.findViewById(R.id.txtStationFrom);
        inspectionTXTTotalTravellers = v.findViewById(R.id.inspectionTXTTotalTravellers);
        inspectionEDTActualTravellers = v.findViewById(R.id.inspectionEDTActualTravellers);
        inspectionEDTMobile = v.findViewById(R.id.inspectionEDTMobile);
        inspectionBTNSubmit = v.findViewById(R.id.inspectionBTNSubmit);

        sharedPreferences = getActivity().getSharedPreferences(Constant.pref, Context.MODE_PRIVATE);
        apiHelper = new ApiHelper(getActivity());

        getRouteAddressApi();
    }


    /**
     * Wires the submit button to validation and a confirmation dialog, and the place text to the
     * searchable picker.
     */
    private void onClick() {

        inspectionBTNSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in order and only the first failure is reported; with no place chosen
                // and both fields empty, only the toast appears and no field error is set.
                if (totalTicket.equals("")) {
                    Toast.makeText(getContext(), "Something Went Wrong, Please Reopen Report Screen.", Toast.LENGTH_SHORT).show();
                } else if (inspectionEDTActualTravellers.getText().toString().trim().equals("")) {
                    inspectionEDTActualTravellers.setError("Please Enter Actual Travellers Number.");
                } else if (inspectionEDTMobile.getText().toString().trim().equals("")) {
                    inspectionEDTMobile.setError("Please Enter Inspector Mobile Number.");
                } else {
                    // Nothing is sent until the user confirms with Yes.
                    AlertDialog.Builder ab = new AlertDialog.Builder(getContext());
                    ab.setTitle("Report Confirmation");
                    ab.setMessage("Are You Sure To Submit Report ?");

                    ab.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // Passes phone, server total, counted total and place text; addReport
                            // forwards these to the API together with bus and route from
                            // preferences.
                            addReport(inspectionEDTMobile.getText().toString().trim(), totalTicket, inspectionEDTActualTravellers.getText().toString().trim(), txtStationFrom.getText().toString());
                        }
                    });

                    // The empty No handler lets the dialog close without sending anything.
                    ab.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    ab.show();
                }
            }
        });

        txtStationFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // stationFrom stays null until the place list response succeeds, so taps before
                // that, or after a failed response, do nothing.
                if (stationFrom != null) {
                    stationFrom.show_dialog();
                }
            }
        });

    }


    /**
     * Requests the address list for the saved user, current trip, bus and language; a missing
     * preference is sent as an empty string.
     */
    public void getRouteAddressApi() {

        // The list is recreated before each request, so a repeated call does not append to the
        // earlier places.
        arrayListFrom = new ArrayList<>();

        apiHelper.getBusAddressList(
                sharedPreferences.getString(Constant.UserId, ""),
                sharedPreferences.getString(Constant.CurrentTripId, ""),
                sharedPreferences.getString(Constant.BusId, ""),
                sharedPreferences.getString("Locale.Helper.Selected.Language", ""), new WebserviceCallBack() {
                    @Override
                    public void onResponse(Object obj) {

                        // The cast sits outside the try block, so only failures after it reach the
                        // error dialog.
                        ModelAddressListResponse modelAddressList = (ModelAddressListResponse) obj;

                        try {
                            if (modelAddressList.getSuccess().equals("1")) {

                                List<String> set = new ArrayList<>();
                                // Counts distinct places only, so ids run 0..n-1 with no gaps; for
                                // start places A, B, A, C the items are A(0), B(1), C(2).
                                int i_position = 0;

                                // collect each distinct start place once, in order
                                for (int i = 0; i < modelAddressList.getData().size(); i++) {
                                    // A List rather than a Set keeps the places in first-seen
                                    // order, which becomes the order in the picker.
                                    if (!set.contains(modelAddressList.getData().get(i).getStart_place())) {
                                        set.add(modelAddressList.getData().get(i).getStart_place());
                                        ModelClass modelClass = new ModelClass();
                                        modelClass.setImage("");
                                        modelClass.setText(modelAddressList.getData().get(i).getStart_place());
                                        modelClass.setId(String.valueOf(i_position));

                                        arrayListFrom.add(modelClass);
                                        i_position++;
                                    }
                                }

                                // The dialog is built here but only shown from the place click; a
                                // selection sets the place text and fetches that place's ticket
                                // count by name.
                                stationFrom = new SearchableDailog(getActivity(), arrayListFrom, getString(R.string.select_from_place),
                                        new SearchableDailog.OnSelectionCallBack() {
                                            @Override
                                            public void callback(ModelClass model) {
                                                txtStationFrom.setText(model.getText());
                                                getDataApi(model.getText());
                                            }
                                        });


                            } else if (modelAddressList.getSuccess().equals("0") && !modelAddressList.getVersion_code().equals("0")) {
                                Toast.makeText(getActivity(), modelAddressList.getMessage(), Toast.LENGTH_SHORT).show();

                            } else {
                                Toast.makeText(getActivity(), modelAddressList.getMessage(), Toast.LENGTH_SHORT).show();

                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            // Parse or display errors are shown to the user in a dialog rather
                            // than only logged.
                            Constant.ShowDialog(getContext(), "Home RouteAddress Api Ex : " + ex.getMessage());
                        }
                    }
                });
    }


    /**
     * Fetches the ticket count for the saved route and bus at the given place name, for the saved
     * user and language.
     */
    public void getDataApi(String station) {

        apiHelper.getInspectionData(
                sharedPreferences.getString(Constant.RouteId, ""),
                sharedPreferences.getString(Constant.BusId, ""),
                station,
                sharedPreferences.getString(Constant.UserId, ""),
                sharedPreferences.getString("Locale.Helper.Selected.Language", ""), new WebserviceCallBack() {
                    @Override
                    public void onResponse(Object obj) {

                        InspectionDataModel inspectionDataModel = (InspectionDataModel) obj;
                        try {
                            if (inspectionDataModel.getSuccess().equals("1")) {
                                // The count is kept as the server's string and later sent back
                                // unchanged as total_ticket.
                                totalTicket = inspectionDataModel.getTotalTicket();
                                inspectionTXTTotalTravellers.setText(inspectionDataModel.getTotalTicket());
                            } else {
                                // A non-success response sets "0" instead of leaving totalTicket
                                // empty, so the submit check passes and a report with a zero total
                                // can be sent.
                                totalTicket = "0";
                                inspectionTXTTotalTravellers.setText("0");
                                Toast.makeText(getActivity(), inspectionDataModel.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("I_Test", "Error : " + e.getMessage(), e);
                        }
                    }
                });
    }


    /**
     * Sends the report; on a success response it prints the receipt and then opens MainActivity.
     */
    public void addReport(String var_phone, String total_ticket, String actual_ticket, String fk_station) {

        apiHelper.addInspectionReport(var_phone, sharedPreferences.getString(Constant.BusId, ""),
                sharedPreferences.getString(Constant.RouteId, ""), total_ticket, actual_ticket, fk_station, new WebserviceCallBack() {
                    @Override
                    public void onResponse(Object obj) {

                        InspectionDataModel inspectionDataModel = (InspectionDataModel) obj;
                        try {
                            // The server message is shown for both success and failure responses.
                            Toast.makeText(getActivity(), inspectionDataModel.getMessage(), Toast.LENGTH_SHORT).show();

                            if (inspectionDataModel.getSuccess().equals("1")) {

                                // The receipt names the inspector from the server when one is
                                // returned; otherwise the mobile number as entered takes its
                                // place.
                                if(inspectionDataModel.getInspectorName() != null){
                                    printtingText(total_ticket,actual_ticket,inspectionDataModel.getInspectorName());
                                }else{
                                    printtingText(total_ticket,actual_ticket,var_phone);
                                }
                                // Printing is started before MainActivity opens; paths that work
                                // through callbacks or a delay, such as printBitmap's 300 ms wait,
                                // finish after this call.
                                startActivity(new Intent(getContext(), MainActivity.class));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("I_Test", "Error : " + e.getMessage(), e);
                        }
                    }
                });
    }


    /**
     * Reads company, conductor and route from preferences, stamps the current time, and builds
     * every receipt form before handing them to printtingDevice.
     */
    public void printtingText(String totalTraveller, String actualTraveller, String inspectorName) {

        // The quoted words stay literal text, giving output shaped like "on yyyy-MM-dd at
        // HH:mm:ss" in local time.
        SimpleDateFormat dateFormat = new SimpleDateFormat("'on' yyyy-MM-dd 'at' HH:mm:ss");
        String companyName = sharedPreferences.getString(Constant.CompanyName, "");
        String currentDate = dateFormat.format(new Date());
        String conductorName = sharedPreferences.getString(Constant.UserName, "");
        String routeName = sharedPreferences.getString(Constant.RouteName, "");

        // Markup for the generic and Tormerix paths; each of those paths turns it into plain text
        // with Html.fromHtml before printing.
        String strNew = "<center><b>"+companyName+"</b></center><br>" +
                "<center><font size='small'>"+currentDate+"</font></center><br>" +
                "<b> Conductor </b> &nbsp;&nbsp;"+conductorName+"<br>" +
                "<b> Route </b> &nbsp;&nbsp;"+routeName+"<br>" +
                "<center>===========================</center><br>" +
                "<b>Total Traveller </b> &nbsp;&nbsp;"+totalTraveller+"<br>" +
                "<b>Actual Traveller </b> &nbsp;&nbsp;"+actualTraveller+"<br>" +
                "<center>---------------------------</center><br>" +
                "<b>Inspector </b> &nbsp;&nbsp;"+inspectorName+"<br>";

        // Line array for the PineLab path; each entry carries its own width value (24 or 32) and
        // alignment, only the company line is centred, and the trailing blank lines add space
        // after the inspector line.
        JSONArray arryData = new JSONArray();
        try {
            arryData.put(getPrintLine(24, companyName,true));
            arryData.put(getPrintLine(32, currentDate,false));
            arryData.put(getPrintLine(24, "                       ",false));
            arryData.put(getPrintLine(32, "Conductor  :  " + conductorName,false));
            arryData.put(getPrintLine(32, "Route  :  " + routeName,false));
            arryData.put(getPrintLine(24, "========================",false));
            arryData.put(getPrintLine(32, "Total Traveller  :  " + totalTraveller,false));
            arryData.put(getPrintLine(32, "Actual Traveller  :  "+ actualTraveller,false));
            arryData.put(getPrintLine(24, "---------------",false));
            arryData.put(getPrintLine(32, "Inspector  :  " +inspectorName,false));
            arryData.put(getPrintLine(24, "                       ",false));
            arryData.put(getPrintLine(24, "                       ",false));
            arryData.put(getPrintLine(24, "                       ",false));


        } catch (Exception e) {
            e.printStackTrace();
        }

        // A fresh Page drops any earlier receipt; the helper calls below add one row each, in
        // print order, for the Paytm path.
        page = new Page();

        getElementBoldCenter(companyName);
        getElementCenter(currentDate);
        getElement("                          ");
        getElement("Conductor  :  " + conductorName);
        getElement("Route  :  " + routeName);
        getElement("= = = = = = = = = = = = = = = =");
        getElement("Total Traveller  :  " + totalTraveller);
        getElement("Actual Traveller  :  "+ actualTraveller);
        getElement("- - - - - - - - - - - - - - - - -");
        getElement("Inspector  :  " +inspectorName);
        getElement("                                  ");
        getElement("                                  ");
        getElement("                                  ");



        // Flat record for the Razorpay path; printBitmap reads it back with getString, so these
        // key names, including the capitalised "Inspector", must match there.
        JSONObject razorpayPrintData = new JSONObject();

        try{
            razorpayPrintData.put("company_name",companyName);
            razorpayPrintData.put("date",currentDate);
            razorpayPrintData.put("conductor",conductorName);
            razorpayPrintData.put("route",routeName);
            razorpayPrintData.put("totalTraveller",totalTraveller);
            razorpayPrintData.put("actualTraveller",actualTraveller);
            razorpayPrintData.put("Inspector",inspectorName);

        }catch (Exception e){
            // A failure here is only logged, and printing continues with whatever keys were added.
            Constant.log("Error printSetupSingle", e.getMessage(), e);
        }

        printtingDevice(strNew,arryData,companyName,razorpayPrintData);
    }




    /**
     * Always sends three text blocks through MainActivity.getPrintMe first, then runs a
     * device-specific print chosen by exact device name.
     */
    public void printtingDevice(String strNew, JSONArray arryData, String companyName,JSONObject razorpayPrintData) {



        // All three generic calls use font 28; only the closing slogan call passes true as the
        // first boolean.
        float fontParameter = 28;
        // The company name is printed here and again as the first line of strNew.
        MainActivity.getPrintMe().sendTextToPrinter(getActivity(), String.valueOf(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; "+companyName +" <br>")), fontParameter, false, false, 0);
        MainActivity.getPrintMe().sendTextToPrinter(getActivity(), String.valueOf(Html.fromHtml(strNew)) , fontParameter, false, false, 0);
        MainActivity.getPrintMe().sendTextToPrinter(getActivity(), String.valueOf(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; A SMART JOURNEY FOR YOU <br><br><br>")) , fontParameter, true, false, 0);
        try {

            String model = Constant.getDeviceName();

            // Device names are exact string matches; any other model logs a message and gets only
            // the three generic blocks.
            if (model.equals("Tormerix P1000S")) {

                // This branch initialises the service manager with the activity, while the P1000
                // branch uses the application context.
                ServiceManager.getInstence().init(getActivity());
                ServiceManager.getInstence().getPrinter().setPrintTypesettingType(2);
                // Typesetting type and cache are set before lines are added, and the line space is
                // set just before beginPrint.
                ServiceManager.getInstence().getPrinter().cleanCache();

                TextPrintLine textPrintLine = new TextPrintLine(String.valueOf(Html.fromHtml(strNew)));
                textPrintLine.setSize(25);

                ServiceManager.getInstence().getPrinter().addPrintLine(textPrintLine);

                textPrintLine.setContent(String.valueOf(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; A SMART JOURNEY FOR YOU <br><br><br>")));
                textPrintLine.setSize(25);
                ServiceManager.getInstence().getPrinter().addPrintLine(textPrintLine);

                ServiceManager.getInstence().getPrinter().setLineSpace(2);
                // The listener's callbacks arrive from the printer library; the timer exists only
                // between onStart and onFinish.
                ServiceManager.getInstence().getPrinter().beginPrint(new OnPrinterListener() {
                    @Override
                    public void onError(int status, String msg) {

                        // Only these two status codes produce a toast; any other error status
                        // passes without notice.
                        if (status == -40003) {
                            Toast.makeText(getActivity(), "over heat during printing", Toast.LENGTH_SHORT).show();
                        }
                        if (status == -40005) {
                            Toast.makeText(getActivity(), "other error happen during printing", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        timeTools1.stop();

                        PosPrinterInfo info = new PosPrinterInfo();
                        PosPrinter.getPrinterInfo(0, info);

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
            } else if (model.equals("Tormerix P1000")) {


                // Same job as the P1000S branch, but initialised with the application context.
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
                ServiceManager.getInstence().getPrinter().beginPrint(new OnPrinterListener() {
                    @Override
                    public void onError(int status, String msg) {
                        if (status == -40003) {
                            Toast.makeText(getActivity(), "over heat during printing", Toast.LENGTH_SHORT).show();
                        }
                        if (status == -40005) {
                            Toast.makeText(getActivity(), "other error happen during printing", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        timeTools1.stop();

                        PosPrinterInfo info = new PosPrinterInfo();
                        PosPrinter.getPrinterInfo(0, info);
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

            } else if (model.equals("Pax A910")) {

                // PaymentDevice selects one of three Pax A910 paths; any other value prints
                // nothing beyond the generic blocks.
                if(Constant.PaymentDevice.equals("Paytm")) {
                    PrinterKotlin printerKotlin = new PrinterKotlin();
                    printerKotlin.Print(page, getContext());
                }else if(Constant.PaymentDevice.equals("PineLab")){
                    // This path prints only if the service bound in onCreateView is connected;
                    // otherwise callAction sends nothing.
                    printAction(arryData);
                }else if(Constant.PaymentDevice.equals("Razorpay")){
                    printBitmap(razorpayPrintData);

                }
            }else {
                Log.d(Constant.Tag,"Model Not Matched");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(Constant.Tag, "Print Ex : " + e.getMessage());
        }
    }


    /**
     * Wraps the line array in a request with a Header holding application, user, method and
     * version, and a Detail holding a reference, a save flag and the lines.
     */
    public void printAction(JSONArray arryData){

        JSONObject printRequest = new JSONObject();
        JSONObject Header = new JSONObject();
        JSONObject Detail = new JSONObject();



        try {

            Header.put("ApplicationId", Constant.PinelabKey);
            Header.put("UserId", Constant.userID);
            Header.put("MethodId", "1002");
            Header.put("VersionNo", Constant.version);
            printRequest.put("Header", Header);
            // The reference comes from the current millisecond, so two requests built in the same
            // millisecond would share it.
            String printRef = "PRN_" + System.currentTimeMillis();
            Detail.put("PrintRefNo", printRef);
            Detail.put("SavePrintData", true);
            Detail.put("Data", arryData);

            printRequest.put("Detail", Detail);

            callAction(printRequest);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Serialises the command into a bundle under BILLING_REQUEST_TAG and sends it with replyTo
     * set, so the service's answer reaches IncomingHandler.
     */
    public void callAction(JSONObject PlutusCommand)
    {
        if(isBound && mServerMessenger != null) {
            Message message = Message.obtain(null, Constant.MESSAGE_CODE);
            Bundle bundle = new Bundle();
            bundle.putString(Constant.BILLING_REQUEST_TAG, PlutusCommand.toString());
            message.setData(bundle);
            try {
                // A new reply Messenger is created for each request.
                message.replyTo = new Messenger(new IncomingHandler());
                mServerMessenger.send(message);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Unbinds only when bindService returned true; unbinding a connection that was never bound
     * makes Android throw IllegalArgumentException.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(connection != null && isBoundManually)
        {
            getActivity().unbindService(connection);
        }
    }

    /**
     * Keeps mServerMessenger and isBound in step: both are set on connect and both are cleared on
     * disconnect.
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
     * Parses the service reply from BILLING_RESPONSE_TAG; the reply must hold Header and Response
     * objects, or parsing ends in the catch.
     */
    private class IncomingHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {

            Bundle bundle = msg.getData();
            String value = bundle.getString(Constant.BILLING_RESPONSE_TAG);

            try {
                JSONObject response = new JSONObject(value);
                JSONObject objectHeader = response.getJSONObject("Header");
                JSONObject objectResponse = response.getJSONObject("Response");
                // The branch for MethodId "1001" with ResponseCode "0" has an empty body, so no
                // reply changes any state here.
                if (objectHeader.getString("MethodId").equals("1001")) {
                    if (objectResponse.getString("ResponseCode").equals("0")) {

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }




    /**
     * Each helper adds a single-row line with one text element; this one centres normal-size text.
     */
    public void getElementCenter(String text) {
        page.addLine(1, 0, PageColor.WHITE)
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, text, Alignment.CENTER, 0, 0, 0, 20, 0));
    }

    /**
     * Left-aligned normal-size text, with the same spacing values as the centred helper.
     */
    public void getElement(String text) {
        page.addLine(1, 0, PageColor.WHITE)
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, text, Alignment.LEFT, 0, 0, 0, 20, 0));
    }

    /**
     * Centred medium-size text; unlike the other two helpers, every trailing spacing value is
     * zero.
     */
    public void getElementBoldCenter(String text) {
        page.addLine(1, 0, PageColor.WHITE)
                .addElement(new TextElement(false, false, FontSize.FONT_MEDIUM, text, Alignment.CENTER, 0, 0, 0, 0, 0));
    }




    /**
     * Builds one text line (PrintDataType 0) with empty image fields; on JSONException it returns
     * an empty object, so the array still gets an entry for that line.
     */
    public JSONObject getPrintLine(int PrinterWidth,String DataToPrint,boolean IsCenterAligned){
        try {
            JSONObject printLine = new JSONObject();

            printLine.put("PrintDataType", 0);
            printLine.put("PrinterWidth", PrinterWidth);
            printLine.put("DataToPrint", DataToPrint);
            printLine.put("IsCenterAligned", IsCenterAligned);
            printLine.put("ImagePath", "");
            printLine.put("ImageData", "");

            return printLine;
        }catch (JSONException ex){
            ex.printStackTrace();
        }
        return new JSONObject();
    }


    /**
     * Fills the ticket layout views from the record, then after a delay captures linearTicketPrint
     * as a bitmap and sends it Base64-encoded through EzeAPI.printBitmap with
     * REQUEST_CODE_PRINT_BITMAP.
     */
    private void printBitmap(JSONObject razorpayPrintData){
        Constant.log("Data printBitmap",razorpayPrintData.toString());

        JSONObject jsonRequest = new JSONObject();
        JSONObject jsonImageObj = new JSONObject();

        try{
            binding.razoroayPrintDateCompanyName.setText(razorpayPrintData.getString("company_name"));
            binding.razoroayPrintDate.setText(razorpayPrintData.getString("date"));
            binding.razoroayPrintConductorName.setText(razorpayPrintData.getString("conductor"));
            // Only the route value gets a prefix added in code; the other views get the bare
            // values.
            binding.razoroayPrintRoute.setText("Route : "+razorpayPrintData.getString("route"));
            binding.razoroayPrintTotalTraveller.setText(razorpayPrintData.getString("totalTraveller"));
            binding.razoroayPrintActualTraveller.setText(razorpayPrintData.getString("actualTraveller"));
            binding.razoroayPrintInspector.setText(razorpayPrintData.getString("Inspector"));

            Constant.log("Running 1111 printBitmap","Running");

            // give the ticket layout time to render before capturing it as a bitmap
            final Handler handler = new Handler();
            // Capturing 300 ms later gives the newly set texts time to be laid out before the view
            // is drawn into the bitmap.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Constant.log("Running 222 printBitmap","Running");

                    Bitmap bmap = Constant.convertViewToBitmap(binding.linearTicketPrint);

                    String encodedImageData = Constant.getEncoded64ImageStringFromBitmap(bmap);

                    try {

                        Constant.log("Running 333 printBitmap","Running");

                        jsonImageObj.put("imageData", encodedImageData);
                        jsonImageObj.put("imageType","JPEG");
                        // Height and weight are sent as empty strings.
                        jsonImageObj.put("height","");
                        jsonImageObj.put("weight","");

                        jsonRequest.put("image", jsonImageObj);
                        EzeAPI.printBitmap(getContext(), Constant.REQUEST_CODE_PRINT_BITMAP, jsonRequest);

                    } catch (Exception e) {
                        // Encoding or sending errors inside the delayed task are only logged; the
                        // user sees no message.
                        Constant.log("Error 1111 printBitmap", e.getMessage(), e);
                    }
                }
            }, 300);

        }catch (JSONException e) {
            e.printStackTrace();
            Constant.log("Error 2222 printBitmap", e.getMessage(), e);
        }

    }


}
