/*
 * Loads the current trip's settlement totals from the server, shows them in this screen, and lets
 * the conductor share the report link, print a settlement slip or close the trip. onCreateView
 * runs inIt, which may bind a print service, sets up preferences and the API helper, and then
 * calls CallTripSettlementApi; its reply fills the views and attaches the button listeners. The OK
 * button prints and submits the totals when any amount is non-zero, and setCompleteFinal then
 * clears the trip state and returns to route selection. printSattlement builds the slip in several
 * formats and picks a printer path from the device model and Constant.PaymentDevice.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ahmedelsayed.sunmiprinterutill.PrintMe;
import com.tormerix.aidl.OnPrinterListener;
import com.tormerix.models.TextPrintLine;
import com.tormerix.services.ServiceManager;
import com.tormerix.utils.TimerCountTools;
import com.eze.api.EzeAPI;
import com.google.gson.Gson;
import com.pelsatra.app.Model.ModelSettlement;
import com.pelsatra.app.Model.ModelTicketSubmit;
import com.pelsatra.app.Model.SettlementArrayModel;
import com.pelsatra.app.Retrofit.ApiHelper;
import com.pelsatra.app.Retrofit.WebserviceCallBack;
import com.pelsatra.app.activity.SelectRouteActivity;
import com.pelsatra.app.databinding.FragmentCompleteRouteBinding;
import com.pelsatra.app.roomDataBase.ViewModal;
import com.pelsatra.app.service.LocationService;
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

/**
 * Holds the settlement screen state. The static binding fields further down are shared by every
 * instance, while the other fields belong to one instance and are set during onCreateView or by
 * the settlement reply.
 */
public class CompleteRouteFragment extends Fragment {
    FragmentCompleteRouteBinding binding;
    SharedPreferences sharedPreferences;
    ApiHelper apiHelper;
    /**
     * Set from the settlement reply. Both the share button and the ticket submit request read it,
     * so it stays empty until the first successful reply.
     */
    private String pdfLink = "";
    /**
     * Rebuilt at the start of each printSattlement call. The getElement helpers append to it, so
     * it must be non-null before any of them runs.
     */
    Page page;
    /**
     * Read once in onCreateView from the user's rights. When false, the cash amount is neither
     * shown on screen nor printed, and the slip prints "0.00" in its place.
     */
    boolean settlement_amount_status = false;
    /**
     * Keeps the real cash amount even when it is hidden, so the submitted settlement row for cash
     * always carries the server value.
     */
    String cashAmount = "";
    /**
     * Created in a printer's onStart callback and stopped in onFinish, so it only holds a value
     * once a print job has started.
     */
    private TimerCountTools timeTools1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is inflated before inIt runs, because the settlement reply later writes into
        // these views and attaches the button listeners.
        binding = FragmentCompleteRouteBinding.inflate(getLayoutInflater());
        // This must be read before the settlement reply arrives, because showCompleteRouteDialog
        // uses it to decide whether cash amounts are displayed.
        settlement_amount_status = Constant.checkRights("settlement_amount", getActivity());

        // inIt ends by firing the settlement request, and setClick currently attaches nothing, so
        // all button listeners come from the reply handler.
        inIt();
        setClick();
        return binding.getRoot();
    }

    /**
     * Prepares the screen's dependencies and starts loading data. The order matters:
     * sharedPreferences and apiHelper are assigned before CallTripSettlementApi, which reads both.
     */
    private void inIt() {
        String model = Constant.getDeviceName();
        Log.e(Constant.Tag, "model = " + model);
        // Binds the external print service only for this device model and payment setting, and
        // only when no earlier binding is marked live in the static isBound flag.
        if (model.equals("Pax A910") && !isBound && Constant.PaymentDevice.equals("PineLab")) {
            Intent intent = new Intent();
            intent.setAction(Constant.PLUTUS_SMART_ACTION);
            intent.setPackage(Constant.PLUTUS_SMART_PACKAGE);
            // bindService returns whether the bind was requested. Recording that here lets
            // onDestroy unbind only the connections this instance opened.
            isBoundManually = getActivity().bindService(intent, connection, Context.BIND_AUTO_CREATE);
        }

        sharedPreferences = getActivity().getSharedPreferences(Constant.pref, Context.MODE_PRIVATE);
        apiHelper = new ApiHelper(getActivity());
        CallTripSettlementApi();
    }

    private void setClick() {

    }

    /**
     * Requests the settlement for the trip and user ids stored in preferences; a missing key is
     * sent as an empty string. The reply arrives through WebserviceCallBack.
     */
    public void CallTripSettlementApi() {
        apiHelper.CallTripSettlement(sharedPreferences.getString(Constant.CurrentTripId, ""), sharedPreferences.getString(Constant.UserId, ""),
                new WebserviceCallBack() {
                    @Override
                    public void onResponse(Object obj) {
                        // The log line includes the stored ids and the whole reply serialised with
                        // Gson.
                        Log.e("I_Test call trip", sharedPreferences.getString(Constant.CurrentTripId, "") + "   =   " + sharedPreferences.getString(Constant.UserId, "") + "  = onResponse 123 : " + new Gson().toJson(obj));
                        // The callback hands back a plain Object, and this cast assumes the helper
                        // returns a ModelSettlement for this request.
                        ModelSettlement modelSettlement = (ModelSettlement) obj;
                        // Only the literal "1" counts as success. Any other value shows the server
                        // message and leaves the views empty.
                        if (modelSettlement.getSuccess().equals("1")) {
                            // Each null count is replaced with "0" and each null amount with
                            // "0.00", so the views, the print layouts and the submit check below
                            // never see null. An empty string is not replaced:
                            // redefineSattleMentValue only substitutes null.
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
                            // Amounts default to the two-decimal text "0.00", which is the exact
                            // string the OK-button check compares against to treat a method as
                            // having no money.
                            modelSettlement.setCash_amount(redefineSattleMentValue("0.00", modelSettlement.getCash_amount()));
                            modelSettlement.setKatch_amount(redefineSattleMentValue("0.00", modelSettlement.getKatch_amount()));
                            modelSettlement.setOnline_amount(redefineSattleMentValue("0.00", modelSettlement.getOnline_amount()));
                            modelSettlement.setPass_amount(redefineSattleMentValue("0.00", modelSettlement.getPass_amount()));
                            modelSettlement.setUpi_amount(redefineSattleMentValue("0.00", modelSettlement.getUpi_amount()));
                            modelSettlement.setCard_amount(redefineSattleMentValue("0.00", modelSettlement.getCard_amount()));
                            modelSettlement.setLuggage_amount(redefineSattleMentValue("0.00", modelSettlement.getLuggage_amount()));
                            modelSettlement.setPenalty_amount(redefineSattleMentValue("0.00", modelSettlement.getPenalty_amount()));

                            // The totals passed here are taken after the null defaults, so a
                            // missing total ticket count shows as "0".
                            showCompleteRouteDialog(modelSettlement.getTotal_ticket(), modelSettlement.getCash_amount(), modelSettlement.getTotal_recharge(), modelSettlement);
                        } else {
                            Toast.makeText(getActivity(), modelSettlement.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Fills the summary views from the settlement model and attaches the share, OK and print
     * listeners. Each listener captures this particular modelSettlement, so a later reply would
     * reattach them with the new values.
     */
    private void showCompleteRouteDialog(String totalTicket, String totalCash, String totalRecharge, ModelSettlement modelSettlement) {
        Log.e(Constant.Tag, "Dialog_Running 111");

        binding.tvTotleCashcollect.setText(modelSettlement.getCash_ticket());
        binding.tvTotleKatchcard.setText(modelSettlement.getKatch_ticket());
        binding.tvTotleAppTicket.setText(modelSettlement.getOnline_ticket());
        binding.tvTotleAppPass.setText(modelSettlement.getPass_trip());
        binding.tvTotleOnline.setText(modelSettlement.getUpi_ticket());
        binding.tvTotleOnlineAmount.setText(modelSettlement.getUpi_amount());
        binding.tvTotleCard.setText(modelSettlement.getCard_ticket());
        binding.tvTotleCardAmount.setText(modelSettlement.getCard_amount());

        // cashAmount is stored even when the cash view stays hidden, because the submitted list
        // below uses this field for its cash row.
        cashAmount = modelSettlement.getCash_amount();
        if (settlement_amount_status) {
            binding.tvTotleCashcollectamount.setText(modelSettlement.getCash_amount());
        }
        binding.tvTotleKatchcardamount.setText(modelSettlement.getKatch_amount());
        binding.tvTotleAppTicketamount.setText(modelSettlement.getOnline_amount());
        binding.tvTotleAppPassamount.setText(modelSettlement.getPass_amount());
        binding.tvTotlePenalty.setText(modelSettlement.getPenalty_trip());
        binding.tvTotlePenaltyAmount.setText(modelSettlement.getPenalty_amount());
        binding.tvTotleLuggage.setText(modelSettlement.getLuggage_trip());
        binding.tvTotleLuggageAmount.setText(modelSettlement.getLuggage_amount());

        // The share listener reads the pdfLink field when clicked rather than capturing it here,
        // so it always sends the latest link.
        pdfLink = modelSettlement.getPdflink();
        binding.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, pdfLink);
                    sendIntent.setType("text/plain");
                    // Opens a chooser with the link as plain text. Any failure to start an
                    // activity is caught and logged instead of crashing the screen.
                    startActivity(Intent.createChooser(sendIntent, "choose one"));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Log.d(Constant.Tag, "Share Ex : " + ex.getMessage());
                }
            }
        });

        if (settlement_amount_status) {
            binding.tvTotleCash.setText(totalCash);
        }
        binding.tvTotleRechargeamount.setText(totalRecharge);
        binding.tvTotleTicket.setText(totalTicket);


        // Builds the rows sent to the server on submit. Each row pairs a label view's text with
        // the count and amount texts already displayed, so these lines must run after the setText
        // calls above.
        List<SettlementArrayModel> listSettlement = new ArrayList<>();
        listSettlement.clear();

        // The cash row takes cashAmount instead of the cash amount view, because that view stays
        // blank when settlement_amount_status is false.
        listSettlement.add(new SettlementArrayModel(binding.tvCashLbl.getText().toString(), binding.tvTotleCashcollect.getText().toString(), cashAmount));
        listSettlement.add(new SettlementArrayModel(binding.tvKatchCardLbl.getText().toString(), binding.tvTotleKatchcard.getText().toString(), binding.tvTotleKatchcardamount.getText().toString()));
        listSettlement.add(new SettlementArrayModel(binding.tvScanTicketLbl.getText().toString(), binding.tvTotleAppTicket.getText().toString(), binding.tvTotleAppTicketamount.getText().toString()));
        listSettlement.add(new SettlementArrayModel(binding.tvScanPassLbl.getText().toString(), binding.tvTotleAppPass.getText().toString(), binding.tvTotleAppPassamount.getText().toString()));
        listSettlement.add(new SettlementArrayModel(binding.tvRechargeLbl.getText().toString(), binding.tvTotalRecharge.getText().toString(), binding.tvTotleRechargeamount.getText().toString()));
        // Decides between submit-and-close and direct close, depending on whether any payment
        // method recorded money.
        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled straight away so repeated taps cannot send duplicate submissions. Only
                // a failed submit response enables it again.
                binding.btnOk.setClickable(false);
                Gson gson = new Gson();
                String json = gson.toJson(listSettlement);
                // A method counts as having money when its amount is non-null and is neither
                // "0.00" nor empty. For example, card "150.00" with every other amount "0.00"
                // takes the print-and-submit path. With all amounts "0.00", the trip closes
                // without printing or submitting.
                if ((modelSettlement.getKatch_amount() != null && !modelSettlement.getKatch_amount().equals("0.00") && !modelSettlement.getKatch_amount().equals("")) ||
                        (modelSettlement.getCard_amount() != null && !modelSettlement.getCard_amount().equals("0.00") && !modelSettlement.getCard_amount().equals("")) ||
                        (modelSettlement.getUpi_amount() != null && !modelSettlement.getUpi_amount().equals("0.00") && !modelSettlement.getUpi_amount().equals("")) ||
                        (modelSettlement.getCash_amount() != null && !modelSettlement.getCash_amount().equals("0.00") && !modelSettlement.getCash_amount().equals("")) ||
                        (modelSettlement.getOnline_amount() != null && !modelSettlement.getOnline_amount().equals("0.00") && !modelSettlement.getOnline_amount().equals("")) ||
                        (modelSettlement.getPass_amount() != null && !modelSettlement.getPass_amount().equals("0.00") && !modelSettlement.getPass_amount().equals("")) ||
                        (modelSettlement.getPenalty_amount() != null && !modelSettlement.getPenalty_amount().equals("0.00") && !modelSettlement.getPenalty_amount().equals("")) ||
                        (modelSettlement.getLuggage_amount() != null && !modelSettlement.getLuggage_amount().equals("0.00") && !modelSettlement.getLuggage_amount().equals("")))
                {
                    // The slip is printed before the submit request is sent, so it prints even if
                    // the server rejects the submission.
                    printSattlement(modelSettlement);

                    // Card and UPI amounts are added into one figure. Commas are removed before
                    // parsing, so "1,200.50" becomes 1200.5, and an empty amount counts as 0.
                    float card = 0.0F, online = 0.0F;
                    if (!modelSettlement.getCard_amount().equals("")) {
                        card = Float.parseFloat(modelSettlement.getCard_amount().replace(",", ""));
                    }
                    if (!modelSettlement.getUpi_amount().equals("")) {
                        online = Float.parseFloat(modelSettlement.getUpi_amount().replace(",", ""));
                    }
                    float result = card + online;

                    // Sends the row JSON, the katch amount unchanged and the card-plus-UPI sum as
                    // a float string. For example, 1200.5 plus 0.0 is sent as "1200.5".
                    CallTickeSubmitApi(json, modelSettlement.getKatch_amount(), String.valueOf(result));
                } else {
                    setCompleteFinal();
                }
            }
        });
        // Reprints the same slip without submitting or closing the trip.
        binding.btnPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                printSattlement(modelSettlement);

            }
        });
    }

    /**
     * Ends the trip on this device. It stops LocationService, then after 200 ms clears the stored
     * Room data and the trip keys and restarts route selection in a fresh task.
     */
    private void setCompleteFinal() {

        getActivity().stopService(new Intent(getContext(), LocationService.class));
        // The delay runs on a Handler created on the calling thread, so the cleanup happens after
        // the stopService request has been handed off.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewModal viewModal = new ViewModal(getActivity().getApplication());
                // deleteAllUser is called through a new ViewModal built on the application, not on
                // the fragment.
                viewModal.deleteAllUser();

                // Only the trip, route and bus keys are cleared. The user id and name stay, so the
                // next trip is recorded against the same user.
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString(Constant.CurrentTripId, "");
                editor.putString(Constant.RouteId, "");
                editor.putString(Constant.RouteName, "");
                editor.putString(Constant.BusId, "");
                // commit writes synchronously, so the cleared keys are on disk before the next
                // activity starts reading them.
                editor.commit();
                // NEW_TASK together with CLEAR_TASK removes the current back stack, so Back cannot
                // return to the finished trip.
                startActivity(new Intent(getActivity(), SelectRouteActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                getActivity().finish();
            }
        }, 200);
    }

    /**
     * Submits the settlement rows with the trip, user, pdf link and the two amounts. Only a reply
     * whose success is "1" closes the trip; any other reply re-enables OK and shows the server
     * message.
     */
    public void CallTickeSubmitApi(String json, String katchamount, String cardamount) {
        apiHelper.CallTicketSubmit(json, sharedPreferences.getString(Constant.CurrentTripId, ""), sharedPreferences.getString(Constant.UserId, ""), pdfLink, katchamount, cardamount,
                new WebserviceCallBack() {
                    @Override
                    public void onResponse(Object obj) {
                        ModelTicketSubmit modelTicketSubmit = (ModelTicketSubmit) obj;
                        if (modelTicketSubmit.getSuccess().equals("1")) {
                            setCompleteFinal();

                        } else {
                            binding.btnOk.setClickable(true);
                            Toast.makeText(getActivity(), modelTicketSubmit.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Adds one centred normal-size line to page. page must already be set, which printSattlement
     * ensures by creating it first.
     */
    public void getElement(String text) {
        page.addLine(1, 0, PageColor.WHITE).addElement(new TextElement(false, false, FontSize.FONT_NORMAL, text, Alignment.CENTER, 0, 0, 0, 20, 0));
    }

    /**
     * Adds one line with three elements: the label left-aligned, then the count and the amount
     * right-aligned.
     */
    public void getElementMulti(String text, String text1, String text2) {
        page.addLine(1, 0, PageColor.WHITE).addElement(new TextElement(false, false, FontSize.FONT_NORMAL, text, Alignment.LEFT, 0, 4, 0, 0, 0))
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, text1, Alignment.RIGHT, 0, 1, 0, 0, 0))
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, text2, Alignment.RIGHT, 0, 2, 0, 0, 0));
    }

    /**
     * Adds a centred medium-size line, used for the company name and the closing message.
     */
    public void getElementBoldCenter(String text_) {
        page.addLine(1, 0, PageColor.WHITE).addElement(new TextElement(false, false, FontSize.FONT_MEDIUM, text_, Alignment.CENTER, 0, 0, 0, 0, 0));

    }

    /**
     * Builds one text line object for the external print service request, giving the printer width
     * and whether the text is centred. If put throws, it returns an empty JSONObject, so the array
     * still gets an entry at that position.
     */
    public JSONObject getPrintLine(int PrinterWidth, String DataToPrint, boolean IsCenterAligned) {
        try {
            JSONObject jPrintObject = new JSONObject();
            jPrintObject.put("PrintDataType", 0);
            jPrintObject.put("PrinterWidth", PrinterWidth);
            jPrintObject.put("DataToPrint", DataToPrint);
            jPrintObject.put("IsCenterAligned", IsCenterAligned);
            jPrintObject.put("ImagePath", "");
            jPrintObject.put("ImageData", "");
            return jPrintObject;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }

    /**
     * Returns value whenever it is non-null, including an empty string, and returns defaultValue
     * only for null.
     */
    private String redefineSattleMentValue(String defaultValue, String value) {
        if (value != null)
            return value;
        else
            return defaultValue;
    }

    /**
     * Lays out a fixed-width row. The label is padded on the right to 19 characters, and the
     * amount is padded on the left so that count plus amount fill 13. Example: "Cash", "12",
     * "150.00" gives 15 trailing spaces, then "12", then 5 leading spaces before "150.00", which
     * makes 32 characters.
     */
    public String createText(String label, String count, String amount) {
        String paddedLabel = label;
        int labelWidth = 19;

        // When the label is longer than 19 characters the padding is negative, the loop does not
        // run, and the label is kept whole, which pushes the rest of the row right.
        int labelPadding = (labelWidth - label.length());
        for (int i = 0; i < labelPadding; i++) {
            paddedLabel = paddedLabel + " ";
        }
        String paddedAmount = amount;
        int countAndAmountWidth = 13;
        // A long count or amount also makes this negative. Nothing is cut off, so the row simply
        // grows past 32 characters.
        int amountPadding = (countAndAmountWidth - amount.length()) - count.length();
        for (int i = 0; i < amountPadding; i++) {
            paddedAmount = " " + paddedAmount;
        }

        return paddedLabel + count + paddedAmount;
    }

    /**
     * Builds the same settlement in several forms, a markup string, HTML, JSON print lines, a Page
     * and a flat JSON object, then sends it to the printer that matches the device model and
     * payment setting.
     */
    private void printSattlement(ModelSettlement modelSettlement) {
        // The quoted words are literal text, so the date reads as "on yyyy-MM-dd at HH:mm:ss".
        // sdf.format(new Date()) is called separately for each format, so the timestamps can
        // differ by the time the building takes.
        SimpleDateFormat sdf = new SimpleDateFormat("'on' yyyy-MM-dd 'at' HH:mm:ss");
        // Without the settlement_amount right the cash amount prints as "0.00" in every format
        // built below.
        String amountCash = "0.00";
        if (settlement_amount_status) {
            amountCash = modelSettlement.getCash_amount();
        }
        String strNew = "[C]<u><font size='medium'>Trip Settlement</font></u>\n" +
                "[L]<u>" + modelSettlement.getCompany_name() + "</u>\n" +
                "[C]<font size='small'>" + sdf.format(new Date()) + "</font>\n" +
                "[C]================================\n" +
                "[L]<b>Conductor Name:</b>[C]" + sharedPreferences.getString(Constant.UserName, "") + "\n" +
                "[L]<b>Bus No:</b>[C]" + sharedPreferences.getString(Constant.BusNumber, "") + "\n" +
                "[L]<b>Route :</b>[C]" + sharedPreferences.getString(Constant.RouteName, "") + "\n" +
                "[C]--------------------------------\n" +
                "[L][C]No of Ticket[R]Amount\n" +
                "[L]Cash[C]" + modelSettlement.getCash_ticket() + "[R]" + amountCash + "\n" +
                "[L]Kacth Card[C]" + modelSettlement.getKatch_ticket() + "[R]" + modelSettlement.getKatch_amount() + "\n" +
                "[L]Online[C]" + modelSettlement.getUpi_ticket() + "[R]" + modelSettlement.getUpi_amount() + "\n" +
                "[L]Card[C]" + modelSettlement.getCard_ticket() + "[R]" + modelSettlement.getCard_amount() + "\n" +
                "[L]Scan(App Ticket)[C]" + modelSettlement.getOnline_ticket() + "[R]" + "0.00\n" +
                "[L]Scan(Pass Ticket)[C]" + modelSettlement.getPass_trip() + "[R]" + "0.00\n" +
                "[L]Penalty" + modelSettlement.getPenalty_trip() + "[R]" + modelSettlement.getPenalty_amount() + "\n" +
                "[L]Luggage" + modelSettlement.getLuggage_trip() + "[R]" + modelSettlement.getLuggage_amount() + "\n";
        // This HTML version is what PrintMe and both Tormerix printers use; Html.fromHtml turns the
        // &nbsp; runs into the spaces that line up the columns.
        String settlementHtml =
                "<u>" + modelSettlement.getCompany_name() +
                        "</u><br><font size='small'>" + sdf.format(new Date()) +
                        "</font><br>===========================<br><b>Conductor Name:</b>" + sharedPreferences.getString(Constant.UserName, "") +
                        "<br><b>Bus No:</b>" + sharedPreferences.getString(Constant.BusNumber, "") +
                        "<br><b>Route :</b>" + sharedPreferences.getString(Constant.RouteName, "") +
                        "<br>---------------------------<br>" +
                        "&nbsp; &nbsp; No of Ticket Amount<br>" +
                        "Cash &nbsp;&nbsp;&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;" + modelSettlement.getCash_ticket() + " &nbsp;" + amountCash + "<br>" +
                        "Katch Card &nbsp; &nbsp; &nbsp; &nbsp;&nbsp;&nbsp;" + modelSettlement.getKatch_ticket() + "&nbsp; &nbsp;" + modelSettlement.getKatch_amount() + "<br>" +
                        "Online &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;&nbsp;&nbsp;" + modelSettlement.getUpi_ticket() + "&nbsp; &nbsp;" + modelSettlement.getUpi_amount() + "<br>" +
                        "Card &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;&nbsp;&nbsp;" + modelSettlement.getCard_ticket() + "&nbsp; &nbsp;" + modelSettlement.getCard_amount() + "<br>" +
                        "Scan(App Ticket) &nbsp;&nbsp;" + modelSettlement.getOnline_ticket() + " &nbsp; &nbsp;0.00<br>" +
                        "Scan(Pass Ticket) &nbsp;" + modelSettlement.getPass_trip() + " &nbsp; &nbsp;0.00<br>" +
                        "<br>Penalty &nbsp;" + modelSettlement.getPenalty_trip() + " &nbsp; &nbsp;" + modelSettlement.getPenalty_amount() + "<br>" +
                        "Luggage &nbsp;" + modelSettlement.getLuggage_trip() + " &nbsp; &nbsp;" + modelSettlement.getLuggage_amount() + "<br>";


        // JSON lines for the external print service, using widths of 24 or 32 characters. Each
        // amount row goes through createText so the columns line up in a monospaced layout.
        JSONArray arryData = new JSONArray();
        try {
            arryData.put(getPrintLine(24, modelSettlement.getCompany_name(), true));
            arryData.put(getPrintLine(32, sdf.format(new Date()), false));
            arryData.put(getPrintLine(24, "========================", false));
            arryData.put(getPrintLine(32, "Conductor Name : " + sharedPreferences.getString(Constant.UserName, ""), false));
            arryData.put(getPrintLine(32, "BUS No : " + sharedPreferences.getString(Constant.BusNumber, ""), false));
            arryData.put(getPrintLine(32, "Route : " + sharedPreferences.getString(Constant.RouteName, ""), false));
            arryData.put(getPrintLine(24, "------------------------", false));
            arryData.put(getPrintLine(32, "           No of Ticket   Amount", false));
            arryData.put(getPrintLine(32, createText("Cash", modelSettlement.getCash_ticket(), amountCash), false));
            arryData.put(getPrintLine(32, createText("Katch Card", modelSettlement.getKatch_ticket(), modelSettlement.getKatch_amount()), false));
            arryData.put(getPrintLine(32, createText("Online", modelSettlement.getUpi_ticket(), modelSettlement.getUpi_amount()), false));
            arryData.put(getPrintLine(32, createText("Card", modelSettlement.getCard_ticket(), modelSettlement.getCard_amount()), false));
            arryData.put(getPrintLine(32, createText("Scan(App Ticket)", modelSettlement.getOnline_ticket(), "0.00"), false));
            arryData.put(getPrintLine(32, createText("Scan(Pass Ticket)", modelSettlement.getPass_trip(), "0.00"), false));
            arryData.put(getPrintLine(32, createText("Penalty", modelSettlement.getPenalty_trip(), modelSettlement.getPenalty_amount()), false));
            arryData.put(getPrintLine(32, createText("Luggage", modelSettlement.getLuggage_trip(), modelSettlement.getLuggage_amount()), false));
            arryData.put(getPrintLine(24, "                       ", false));
            arryData.put(getPrintLine(32, "A SMART JOURNEY FOR YOU", true));
            arryData.put(getPrintLine(24, "                       ", false));
            arryData.put(getPrintLine(24, "                       ", false));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A new Page is created on each print so that lines from an earlier print are not appended
        // again.
        page = new Page();
        getElementBoldCenter(modelSettlement.getCompany_name());
        getElement(sdf.format(new Date()));
        getElement("= = = = = = = = = = = = = = = =");
        getElement("Conductor Name : " + sharedPreferences.getString(Constant.UserName, ""));
        getElement("BUS No   " + sharedPreferences.getString(Constant.BusNumber, ""));
        getElement("Route : " + sharedPreferences.getString(Constant.RouteName, ""));
        getElement("- - - - - - - - - - - - - - - - -");
        getElement("No of Ticket   Amount");
        getElement("= = = = = = = = = = = = = = = =");
        getElementMulti("Cash", modelSettlement.getCash_ticket(), amountCash);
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

        // Flat key-value data that printBitmap later copies into the hidden print layout. Every
        // key set here is read back by name there.
        JSONObject razorpayPrintData = new JSONObject();
        try {
            razorpayPrintData.put("company_name", modelSettlement.getCompany_name());
            razorpayPrintData.put("date", sdf.format(new Date()));
            razorpayPrintData.put("bus_no", sharedPreferences.getString(Constant.BusNumber, ""));
            razorpayPrintData.put("conductor", sharedPreferences.getString(Constant.UserName, ""));
            razorpayPrintData.put("route", sharedPreferences.getString(Constant.RouteName, ""));
            razorpayPrintData.put("cash_count", modelSettlement.getCash_ticket());
            razorpayPrintData.put("cash_amount", amountCash);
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


        // PrintMe receives the title and the HTML body before any model check, so this send
        // happens on every device model.
        final PrintMe printer = new PrintMe(getContext());
        // Html.fromHtml turns the &nbsp; entities into spaces and the br tags into line breaks,
        // and the resulting text is passed with size 28.
        printer.sendTextToPrinter(getContext(), String.valueOf(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;Trip Settlement<br>")), 28, true, false, 0);
        printer.sendTextToPrinter(getContext(), String.valueOf(Html.fromHtml(settlementHtml)), 28, false, false, 0);
        try {
            // Only three model strings are handled. Any other model logs "Model Not Matched" and
            // gets only the PrintMe output above.
            String model = Constant.getDeviceName();
            if (model.equals("Tormerix P1000S")) {
                // The print service is initialised with the current context before each job, and
                // cleanCache runs before lines are added.
                ServiceManager.getInstence().init(getContext());
                ServiceManager.getInstence().getPrinter().setPrintTypesettingType(2);
                ServiceManager.getInstence().getPrinter().cleanCache();

                TextPrintLine textPrintLine = new TextPrintLine(String.valueOf(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;Trip Settlement<br>")));
                textPrintLine.setSize(25);
                ServiceManager.getInstence().getPrinter().addPrintLine(textPrintLine);

                // The same TextPrintLine object is given new content and added a second time for
                // the body.
                textPrintLine.setContent(String.valueOf(Html.fromHtml(settlementHtml)));
                textPrintLine.setSize(25);
                ServiceManager.getInstence().getPrinter().addPrintLine(textPrintLine);

                ServiceManager.getInstence().getPrinter().setLineSpace(2);
                // The listener shows toasts for two error codes. onStart starts timeTools1, and
                // onFinish stops it and then queries the printer info and pixel height.
                ServiceManager.getInstence().getPrinter().beginPrint(new OnPrinterListener() {
                    @Override
                    public void onError(int error, String msg) {
                        if (error == -40003) {
                            Toast.makeText(getContext(), "over heat during printing", Toast.LENGTH_SHORT).show();
                        }

                        if (error == -40005) {
                            Toast.makeText(getContext(), "other error happen during printing", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        timeTools1.stop();
                        PosPrinterInfo posPrinterInfo = new PosPrinterInfo();
                        PosPrinter.getPrinterInfo(0, posPrinterInfo);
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
                // This model prints the HTML body followed by a closing line with trailing breaks,
                // and has no separate title line.
                ServiceManager.getInstence().init(getContext());
                ServiceManager.getInstence().getPrinter().setPrintTypesettingType(2);
                ServiceManager.getInstence().getPrinter().cleanCache();

                TextPrintLine textPrintLine = new TextPrintLine(String.valueOf(Html.fromHtml(settlementHtml)));
                textPrintLine.setSize(25);
                ServiceManager.getInstence().getPrinter().addPrintLine(textPrintLine);

                textPrintLine.setContent(String.valueOf(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; A SMART JOURNEY FOR YOU <br><br><br>")));
                textPrintLine.setSize(25);

                ServiceManager.getInstence().getPrinter().addPrintLine(textPrintLine);

                ServiceManager.getInstence().getPrinter().setLineSpace(2);
                ServiceManager.getInstence().getPrinter().beginPrint(new OnPrinterListener() {
                    @Override
                    public void onError(int error, String msg) {
                        if (error == -40003) {
                            Toast.makeText(getContext(), "over heat during printing", Toast.LENGTH_SHORT).show();
                        }

                        if (error == -40005) {
                            Toast.makeText(getContext(), "other error happen during printing", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        timeTools1.stop();
                        PosPrinterInfo posPrinterInfo = new PosPrinterInfo();
                        PosPrinter.getPrinterInfo(0, posPrinterInfo);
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


                // On this model the printer depends on Constant.PaymentDevice: the Page through
                // PrinterKotlin, the JSON lines through the bound service, or a bitmap through
                // printBitmap. Any other value prints nothing here.
                if (Constant.PaymentDevice.equals("Paytm")) {
                    PrinterKotlin printerKotlin = new PrinterKotlin();
                    printerKotlin.Print(page, getContext());
                } else if (Constant.PaymentDevice.equals("PineLab")) {
                    // This only prints if the earlier bindService in inIt has connected. Otherwise
                    // callAction does nothing.
                    printAction(arryData);
                } else if (Constant.PaymentDevice.equals("Razorpay")) {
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

    //PineLab Method

    static Messenger mServerMessenger;
    /**
     * Static, so the connection state outlives one fragment instance. inIt reads it to avoid
     * binding again, and callAction reads it to decide whether to send.
     */
    static boolean isBound;
    /**
     * True only when this instance's own bindService call was accepted, which limits unbinding in
     * onDestroy to this instance.
     */
    boolean isBoundManually = false;

    /**
     * Publishes the service's Messenger into the static fields when the service connects and
     * clears them when it disconnects. callAction is the only code that reads them.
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
     * Wraps the print lines in a Header and Detail request. The header carries the application
     * key, user, method id and version from Constant, and the request is handed to callAction.
     */
    public void printAction(JSONArray arryData) {
        JSONObject requestObject = new JSONObject();
        JSONObject Header = new JSONObject();
        JSONObject Detail = new JSONObject();

        try {
            Header.put("ApplicationId", Constant.PinelabKey);
            Header.put("UserId", Constant.userID);
            Header.put("MethodId", "1002");
            Header.put("VersionNo", Constant.version);
            requestObject.put("Header", Header);

            // The print reference is built from the current time in milliseconds, so requests made
            // in different milliseconds get different references.
            String printRefNo = "PRN_" + System.currentTimeMillis();
            Detail.put("PrintRefNo", printRefNo);
            Detail.put("SavePrintData", true);
            Detail.put("Data", arryData);

            requestObject.put("Detail", Detail);
            callAction(requestObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the request JSON as a string in a Message bundle. If the service is not bound, or the
     * messenger has been cleared, it returns without sending and without signalling failure.
     */
    public static void callAction(JSONObject inputParam) {
        if (isBound && mServerMessenger != null) {
            // The message's what code comes from Constant.MESSAGE_CODE, and the request string is
            // stored under Constant.BILLING_REQUEST_TAG.
            Message msg = Message.obtain(null, Constant.MESSAGE_CODE);
            Bundle data = new Bundle();
            // The request carries the application key, so it is not logged
            Log.e("I_Test", "Sending print request");
            data.putString(Constant.BILLING_REQUEST_TAG, inputParam.toString());
            msg.setData(data);
            try {
                // replyTo points to a new IncomingHandler so the service can send its answer back.
                // Handler's no-argument constructor uses the calling thread's Looper, so this call
                // must come from a thread that has one.
                msg.replyTo = new Messenger(new IncomingHandler());
                mServerMessenger.send(msg);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Static nested handler, so it holds no reference to the fragment. It reads the response
     * string under Constant.BILLING_RESPONSE_TAG from the reply bundle.
     */
    private static class IncomingHandler extends Handler {

        public IncomingHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            Bundle resData = msg.getData();
            resData.getString(Constant.BILLING_RESPONSE_TAG);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinds only when this instance made the bind call, so a binding made by another
        // instance is left alone. The static state is cleared with it, so the next instance binds
        // again.
        if (connection != null && isBoundManually) {
            getActivity().unbindService(connection);
            mServerMessenger = null;
            isBound = false;
        }
    }


    //Razorpay Method

    private void printBitmap(JSONObject razorpayPrintData) {
        // Fills the hidden print layout from razorpayPrintData and, after a delay, captures it as
        // a JPEG bitmap and sends it with EzeAPI.printBitmap. A key missing from the JSON throws a
        // JSONException, which is logged, and nothing is printed.
        Constant.log("Data printBitmap", razorpayPrintData.toString());
        JSONObject jsonRequest = new JSONObject();
        JSONObject jsonImageObj = new JSONObject();

        try {

            binding.razoroayPrintDateCompanyName.setText(razorpayPrintData.getString("company_name"));
            binding.razoroayPrintDate.setText(razorpayPrintData.getString("date"));
            binding.razoroayPrintBusNo.setText(razorpayPrintData.getString("bus_no"));
            binding.razoroayPrintConductorName.setText(razorpayPrintData.getString("conductor"));
            binding.razoroayPrintRoute.setText("Route : " + razorpayPrintData.getString("route"));
            binding.razoroayPrintRoute.setText("Route : " + razorpayPrintData.getString("route"));
            binding.razoroayPrintRoute.setText("Route : " + razorpayPrintData.getString("route"));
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

            // The capture runs 300 ms later on the main looper, giving the views time to measure
            // and draw the text set above before linearTicketPrint is turned into a bitmap.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Bitmap bmap = Constant.convertViewToBitmap((binding.linearTicketPrint));
                    // The bitmap is base64-encoded and sent as imageData, with an empty height and
                    // width and imageType JPEG.
                    String encodedImageData = Constant.getEncoded64ImageStringFromBitmap(bmap);
                    try {
                        jsonImageObj.put("imageData", encodedImageData);
                        jsonImageObj.put("imageType", "JPEG");
                        jsonImageObj.put("height", "");
                        jsonImageObj.put("weight", "");

                        jsonRequest.put("image", jsonImageObj);
                        // The print request uses Constant.REQUEST_CODE_PRINT_BITMAP. Any exception
                        // in this block is caught and dropped without logging.
                        EzeAPI.printBitmap(getContext(), Constant.REQUEST_CODE_PRINT_BITMAP, jsonRequest);
                    } catch (Exception ex) {
                    }
                }
            }, 300);

        } catch (JSONException ex) {
            ex.printStackTrace();
            Constant.log("Error printBitmap", ex.getMessage(), ex);
        }
    }

}
