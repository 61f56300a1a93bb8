/*
 * Lists booked tickets in a RecyclerView and lets the user print a duplicate of a recent ticket.
 * The constructor may bind to an external service through a Messenger; callAction later uses that
 * Messenger to send print packets. A print click builds several renderings of the same ticket: an
 * HTML string, a JSON array of lines, a Page of text elements and a JSON object of fields. It then
 * records the duplicate on the server, prints text through MainActivity's helper, and lets
 * printDevice pick the rendering that the device model and payment setting accept. The page field
 * is shared state: the click handler fills it before printDevice reads it.
 */
package com.pelsatra.app.adapter;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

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
import com.pelsatra.app.PelsaTra;
import com.pelsatra.app.Model.TicketBookList;
import com.pelsatra.app.R;
import com.pelsatra.app.Retrofit.ApiHelper;
import com.pelsatra.app.Retrofit.WebserviceCallBack;
import com.pelsatra.app.activity.MainActivity;
import com.pelsatra.app.fragment.TransactionFragment;
import com.pelsatra.app.utils.Constant;
import com.pelsatra.app.utils.PrinterKotlin;
import com.paytm.printgenerator.Alignment;
import com.paytm.printgenerator.FontSize;
import com.paytm.printgenerator.PageColor;
import com.paytm.printgenerator.page.Page;
import com.paytm.printgenerator.page.TextElement;
import com.pos.sdk.printer.PosPrinter;
import com.pos.sdk.printer.PosPrinterInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter over a caller-owned list of TicketBookList items; getItemCount reads the list directly,
 * so the caller must notify the adapter after changing it.
 */
public class TranscationAdapter extends RecyclerView.Adapter<TranscationAdapter.Holder> {
    Context context;
    ArrayList<TicketBookList> arrayTicketList;
    LayoutInflater inflater;
    Page page;
    /**
     * Created in the print listener's onStart and stopped in its onFinish, so one timer spans one
     * print job.
     */
    private TimerCountTools timeTools1;
    /**
     * Non-null only between onServiceConnected and onServiceDisconnected; callAction checks it
     * before sending.
     */
    Messenger mServerMessenger;
    boolean isBound;
    /**
     * Holds the bindService result, which is true when the system found a matching service;
     * isBound becomes true only later, when the connection callback runs.
     */
    boolean isBoundManually = false;
    /**
     * Binding is asynchronous: these callbacks set the Messenger and isBound flag that callAction
     * reads, so a print before onServiceConnected is not sent.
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
     * Binds only when both the device name and the payment-device setting match; on any other
     * device the Messenger stays null and the JSON-packet print path sends nothing.
     */
    public TranscationAdapter(Context context, ArrayList<TicketBookList> arrayTicketList) {
        this.context = context;
        this.arrayTicketList = arrayTicketList;

        if (Constant.getDeviceName().equals("Pax A910")) {
            // isBound is always false on a fresh adapter, so this check reduces to the
            // payment-device setting.
            if (!isBound && Constant.PaymentDevice.equals("PineLab")) {
                Intent intent = new Intent();
                intent.setAction(Constant.PLUTUS_SMART_ACTION);
                intent.setPackage(Constant.PLUTUS_SMART_PACKAGE);
                // BIND_AUTO_CREATE asks the system to start the target service if it is not
                // running; the intent is made explicit by action plus package.
                isBoundManually = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            }
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing false to inflate uses the parent only for layout params; RecyclerView attaches
        // the row itself.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.row_transcation_layout, viewGroup, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i) {
        // The item is captured here and reused by the click listener below, so a click prints the
        // ticket that was bound to this row.
        TicketBookList pojo = arrayTicketList.get(holder.getAdapterPosition());

        String adults = context.getString(R.string.adults);
        String child = context.getString(R.string.childes);

        // Pass bookings show the word Pass and a zero amount instead of the route; a later
        // var_type check can still overwrite both fields.
        if (pojo.getPayment_type().equals("Pass")){
            holder.tvAddress.setText("Pass");
            holder.tvTotalAmount.setText("₹ 0");
        } else {
            holder.tvTotalAmount.setText("₹ " + pojo.getAmount());
            holder.tvAddress.setText(Html.fromHtml(pojo.getFrom() + "  --->  " + pojo.getTo()));

        }

        holder.tv_payment_type.setText(pojo.getPayment_type());
        try {
            // A duplicate print is offered only within one minute of booking
            if (pojo.getDuplicate_print().equals("0")) {
                // 12-hour pattern with an AM/PM marker; a date string in any other shape throws
                // ParseException, and the catch leaves the print button's visibility as the
                // recycled view had it.
                SimpleDateFormat dates = new SimpleDateFormat("dd/MM/yyyy hh:mm a");
                Date date = dates.parse(pojo.getDate());
                // Adds 60000 ms to the parsed time. Minutes are the finest unit, so a booking
                // stamped 10:15 AM stays printable only while the clock is before 10:16 AM.
                // Visibility is decided at bind time and does not change until the row is rebound.
                if (date.getTime() + (1 * 60 * 1000) > System.currentTimeMillis()) {
                    holder.tvPrint.setVisibility(View.VISIBLE);
                } else {
                    holder.tvPrint.setVisibility(View.GONE);
                }
            } else {
                holder.tvPrint.setVisibility(View.GONE);
            }

        } catch (ParseException e) {
            e.printStackTrace();
            Log.e(Constant.Tag, e.getMessage(), e);
        }




        holder.tvPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The printed flag lives on the model object, and it is set before any printing
                // starts, so repeated taps on the same item are ignored even if the print later
                // fails.
                if (!pojo.isPrinted()) {

                    pojo.setPrinted(true);

                    // Reports the duplicate to the server by ticket id; the callback ignores the
                    // response, so printing goes ahead whatever the server answers.
                    duplicatePrint(pojo.getTicket_id());

                    // ESC/POS formatted text in the library's markup: [L], [C] and [R] set
                    // alignment per column, and <u> and <b> set underline and bold. This is the
                    // form printIt passes to printFormattedText.
                    String bluetoothStringRaw = "[L]<u>Duplicate Print</u>\n" +
                            "[L]<u>" + Html.fromHtml(pojo.getFrom() + "  --->  " + pojo.getTo()) + "</u>\n" +
                            "[L]Tiket Id :[L]" + pojo.getTicket_id() + "\n" +
                            "[L]Person :[L]" + pojo.getAdult() + " " + adults + " , " + pojo.getChildren() + " " + child + "\n" +
                            "[C]================================\n" +
                            "[L]<b>Total Amount</b>[C]" + pojo.getAmount() + "\n" +
                            "[C]--------------------------------\n" +
                            "[R]All tax are included\n" +
                            "[R]Payment By " + pojo.getPayment_type() + "\n" +
                            "[C]================================\n" +
                            "[C]A SMART JOURNEY FOR YOU\n";

                    // HTML markup that Html.fromHtml turns into plain text. It feeds
                    // MainActivity's helper and the first two model branches in printDevice.
                    String printText = "<u>Duplicate Print</u><br>" +
                            "<u>" + Html.fromHtml(pojo.getFrom() + "  --->  " + pojo.getTo()) + "</u><br><br>" +
                            "<b> Tiket Id </b> &nbsp;&nbsp;" + pojo.getTicket_id() + "<br>" +
                            "<b> Person </b> &nbsp;&nbsp;" + pojo.getAdult() + " " + adults + " , " + pojo.getChildren() + " " + child + "<br>" +
                            "<center>===========================</center><br>" +
                            "<center>---------------------------</center><br>" +
                            "Total Amount : &nbsp;&nbsp;" + pojo.getAmount() + "<br>" +
                            "All tax are included<br>" +
                            "Payment by " + pojo.getPayment_type() + "<br>" +
                            "<center>===========================</center></br><br>";

                    // Each entry is one line object from getPrintLine. The heading uses width 24
                    // and every other line uses 32, and the trailing blank lines feed paper past
                    // the tear bar.
                    JSONArray arryData = new JSONArray();
                    try {
                        arryData.put(getPrintLine(24, "Duplicate Print", true));
                        arryData.put(getPrintLine(32, pojo.getFrom() + "  --->  " + pojo.getTo(), false));
                        arryData.put(getPrintLine(32, "                       ", false));
                        arryData.put(getPrintLine(32, "Tiket Id   " + pojo.getTicket_id(), false));
                        arryData.put(getPrintLine(32, "Person " + pojo.getAdult() + " " + adults + " , " + pojo.getChildren() + " " + child, false));
                        arryData.put(getPrintLine(32, "                       ", false));
                        arryData.put(getPrintLine(32, "========================", false));
                        arryData.put(getPrintLine(32, "Total Amount : " + pojo.getAmount(), false));
                        arryData.put(getPrintLine(32, "All tax are included", false));
                        arryData.put(getPrintLine(32, "Payment by " + pojo.getPayment_type(), false));
                        arryData.put(getPrintLine(32, "========================", false));
                        arryData.put(getPrintLine(32, "                       ", false));
                        arryData.put(getPrintLine(32, "                       ", false));
                        arryData.put(getPrintLine(32, "                       ", false));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // A new Page replaces the shared field, so each click starts from an empty
                    // page. getElement and getElementBoldCenter append to this field, so it must
                    // be assigned before they run.
                    page = new Page();
                    getElementBoldCenter("Duplicate Print");
                    getElement(pojo.getFrom() + "  --->  " + pojo.getTo());
                    getElement("                          ");
                    getElement("Tiket Id   " + pojo.getTicket_id());
                    getElement("Person   " + pojo.getAdult() + " " + adults + " , " + pojo.getChildren() + " " + child);
                    getElement("                          ");
                    getElement("= = = = = = = = = = = = = = = =");
                    getElement("TOTAL PRICE : " + pojo.getAmount());
                    getElement("All tax are included");
                    getElement("Payment by " + pojo.getPayment_type());
                    getElement("= = = = = = = = = = = = = = = =");
                    getElement("                                  ");
                    getElementBoldCenter("A SMART JOURNY FOR YOU");
                    getElement("                                  ");
                    getElement("                                  ");
                    getElement("                                  ");



                    // These keys are read back by printBitmap with getString. If a put fails here,
                    // the later lookups throw and printBitmap prints nothing.
                    JSONObject razorpayPrintData = new JSONObject();
                    try {
                        razorpayPrintData.put("company_name","Duplicate Print");
                        razorpayPrintData.put("ticket_no",pojo.getTicket_id());
                        razorpayPrintData.put("route",pojo.getFrom() + "  --->  " + pojo.getTo());
                        razorpayPrintData.put("A_count_print",pojo.getAdult());
                        razorpayPrintData.put("C_count_print",pojo.getChildren());

                        razorpayPrintData.put("total_amount",pojo.getAmount());
                        razorpayPrintData.put("payment_type","Payment by " + pojo.getPayment_type());
                    } catch (Exception e){
                        Constant.log("Error printSetupSingle", e.getMessage(), e);
                    }

                    // Runs for every device model, before printDevice. The two calls differ only
                    // in their text and fourth argument.
                    MainActivity.getPrintMe().sendTextToPrinter(context, String.valueOf(Html.fromHtml(printText)), 26, false, false, 0);
                    MainActivity.getPrintMe().sendTextToPrinter(context, String.valueOf(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; A SMART JOURNEY FOR YOU <br><br>")), 26, true, false, 0);

                    printDevice(printText, arryData, razorpayPrintData);

                }
            }
        });

        holder.tvPerson.setText(pojo.getAdult() + " " + adults + " , " + pojo.getChildren() + " " + child);
        holder.tvDate.setText(pojo.getDate());
        holder.tvTicketId.setText(pojo.getTicket_id());

        // Runs after the print-button logic, so luggage (L) and penalty (P) rows always hide the
        // button and show the variable amount. Any other var_type keeps the values set above.
        if (pojo.getVar_type().equals("L")) {
            holder.tvTotalAmount.setText("₹ " + pojo.getVar_amount());
            holder.tvAddress.setText(context.getResources().getString(R.string.luggage));
            holder.tvPrint.setVisibility(View.GONE);
            holder.linearTRNTicket.setVisibility(View.GONE);
            holder.linearTRNPerson.setVisibility(View.GONE);
            holder.linearTRNPaymentType.setVisibility(View.GONE);
        } else if (pojo.getVar_type().equals("P")) {
            holder.tvTotalAmount.setText("₹ " + pojo.getVar_amount());
            holder.tvAddress.setText(context.getResources().getString(R.string.penalty));
            holder.tvPrint.setVisibility(View.GONE);
            holder.linearTRNTicket.setVisibility(View.GONE);
            holder.linearTRNPerson.setVisibility(View.GONE);
            holder.linearTRNPaymentType.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return arrayTicketList.size();
    }

    /**
     * Chooses a print path by exact device-name match. The first two model branches are identical,
     * and any exception from the printer calls is caught and logged so the click handler never
     * throws. An unknown model only logs.
     */
    public void printDevice(String printText, JSONArray arryData, JSONObject razorpayPrintData) {
        try {
            String model = Constant.getDeviceName();
            if (model.equals("Tormerix P1000S")) {
                // The service manager is initialised before the printer is fetched. cleanCache
                // empties lines left in the printer's queue so they are not printed again with
                // this ticket.
                ServiceManager.getInstence().init(context);

                ServiceManager.getInstence().getPrinter().setPrintTypesettingType(2);
                ServiceManager.getInstence().getPrinter().cleanCache();

                // Html.fromHtml strips the markup, so the printer gets plain text. The same
                // TextPrintLine object is then given new content and added a second time.
                TextPrintLine line = new TextPrintLine(String.valueOf(Html.fromHtml(printText)));
                line.setSize(25);
                ServiceManager.getInstence().getPrinter().addPrintLine(line);

                line.setContent(String.valueOf(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; A SMART JOURNEY FOR YOU <br><br><br>")));
                line.setSize(25);
                ServiceManager.getInstence().getPrinter().addPrintLine(line);

                ServiceManager.getInstence().getPrinter().setLineSpace(2);

                // Printing starts asynchronously. onStart creates the timer and onFinish stops it
                // and logs the printer temperature and printed pixel height, so onFinish depends
                // on onStart having run first.
                ServiceManager.getInstence().getPrinter().beginPrint(new OnPrinterListener() {
                    @Override
                    public void onError(int errorcode, String detail) {
                        Log.e("TAG", "print error errorcode = " + errorcode + " detail = " + detail);
                        // Only these two error codes show a toast; every other code is only
                        // logged.
                        if (errorcode == -40003) {
                            Toast.makeText(context, "over heat during printing", Toast.LENGTH_SHORT).show();
                        }
                        if (errorcode == -40005) {
                            Toast.makeText(context, "other error happen during printing", Toast.LENGTH_SHORT).show();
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
            } else if (model.equals("Tormerix P1000")) {
                ServiceManager.getInstence().init(context);

                ServiceManager.getInstence().getPrinter().setPrintTypesettingType(2);
                ServiceManager.getInstence().getPrinter().cleanCache();
                TextPrintLine line = new TextPrintLine(String.valueOf(Html.fromHtml(printText)));
                line.setSize(25);
                ServiceManager.getInstence().getPrinter().addPrintLine(line);

                line.setContent(String.valueOf(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; A SMART JOURNEY FOR YOU <br><br><br>")));
                line.setSize(25);
                ServiceManager.getInstence().getPrinter().addPrintLine(line);

                ServiceManager.getInstence().getPrinter().setLineSpace(2);

                ServiceManager.getInstence().getPrinter().beginPrint(new OnPrinterListener() {
                    @Override
                    public void onError(int errorcode, String detail) {
                        Log.e("TAG", "print error errorcode = " + errorcode + " detail = " + detail);
                        if (errorcode == -40003) {
                            Toast.makeText(context, "over heat during printing", Toast.LENGTH_SHORT).show();
                        }
                        if (errorcode == -40005) {
                            Toast.makeText(context, "other error happen during printing", Toast.LENGTH_SHORT).show();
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
                // For this model the payment-device setting picks the rendering. One value prints
                // the Page, one sends the JSON line array through the bound service, and one
                // renders the bitmap. Any other value prints nothing here.
                if (Constant.PaymentDevice.equals("Paytm")) {
                    new PrinterKotlin().Print(page, PelsaTra.getContext());
                } else if (Constant.PaymentDevice.equals("PineLab")) {
                    printAction(arryData);
                } else if (Constant.PaymentDevice.equals("Razorpay")) {
                    printBitmap(razorpayPrintData);
                }
            } else {
                Log.d("TAG", "Model Not Matched");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("TAG", "Print Ex : " + e.getMessage());
        }
    }

    /**
     * If the permission is not granted, it requests it and returns without printing, so the caller
     * must call again after the user grants it. The cast requires the context to be an Activity.
     */
    public void printBluetooth(String printString) {
        int PERMISSION_ALL = 1;
        String[] PERMISSIONS = {
                Manifest.permission.BLUETOOTH
        };
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context, PERMISSIONS, PERMISSION_ALL);
        } else {
            // Uses the first paired Bluetooth printer the library finds.
            printIt(BluetoothPrintersConnections.selectFirstPaired(), printString);

        }
    }

    /*
     * Prints formatted text on the given ESC/POS printer connection
     * */
    public void printIt(DeviceConnection printerConnection, String printString) {

        try {
            SimpleDateFormat format = new SimpleDateFormat("'on' yyyy-MM-dd 'at' HH:mm:ss");
            // Library parameters: 203 dpi, a 48 mm printable width and 32 characters per line,
            // which matches the 32-character rules in the ESC/POS string.
            EscPosPrinter printer = new EscPosPrinter(printerConnection, 203, 48f, 32);

            printer
                    .printFormattedText(printString);

        } catch (EscPosConnectionException e) {
            e.printStackTrace();
            new AlertDialog.Builder(context)
                    .setTitle("Broken connection")
                    .setMessage(e.getMessage())
                    .show();
        } catch (EscPosParserException e) {
            e.printStackTrace();
            new AlertDialog.Builder(context)
                    .setTitle("Invalid formatted text")
                    .setMessage(e.getMessage())
                    .show();
        } catch (EscPosEncodingException e) {
            e.printStackTrace();
            new AlertDialog.Builder(context)
                    .setTitle("Bad selected encoding")
                    .setMessage(e.getMessage())
                    .show();
        } catch (EscPosBarcodeException e) {
            e.printStackTrace();
            new AlertDialog.Builder(context)
                    .setTitle("Invalid barcode")
                    .setMessage(e.getMessage())
                    .show();
        }
    }

    /**
     * Builds the packet the bound service expects: a Header identifying the app, user, method and
     * version, and a Detail carrying the line array. A JSONException only prints a stack trace,
     * and nothing is sent.
     */
    public void printAction(JSONArray arryData) {
        JSONObject printPacket = new JSONObject();
        JSONObject Header = new JSONObject();
        JSONObject Detail = new JSONObject();
        try {
            Header.put("ApplicationId", Constant.PinelabKey);
            Header.put("UserId", Constant.userID);
            Header.put("MethodId", "1002");
            Header.put("VersionNo", Constant.version);

            printPacket.put("Header", Header);

            // The reference number is the current time in milliseconds, so two packets built in
            // the same millisecond share it.
            long unique_int = System.currentTimeMillis();
            String printRef = "PRN_" + unique_int;

            Detail.put("PrintRefNo", printRef);
            Detail.put("SavePrintData", true);
            Detail.put("Data", arryData);

            printPacket.put("Detail", Detail);

            callAction(printPacket);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends only when the service is bound and the Messenger is set; otherwise the packet is
     * dropped without any message to the user.
     */
    public void callAction(JSONObject printPacket) {

        if (isBound) {
            if (mServerMessenger != null) {
                Message message = Message.obtain(null, Constant.MESSAGE_CODE);
                Bundle bundle = new Bundle();
                Log.e("I_Test", "Detail : " + printPacket.optJSONObject("Detail"));
                bundle.putString(Constant.BILLING_REQUEST_TAG, printPacket.toString());
                message.setData(bundle);
                try {
                    // Each send gets a new reply Messenger, so the service's answer arrives at
                    // IncomingHandler on the thread that made the call.
                    message.replyTo = new Messenger(new IncomingHandler());
                    mServerMessenger.send(message);

                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Receives the service's reply. It pulls the response string from the bundle under the
     * response key.
     */
    private class IncomingHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            Bundle responseBundle = msg.getData();
            String response = responseBundle.getString(Constant.BILLING_RESPONSE_TAG);

        }
    }

    /**
     * Appends one left-aligned, normal-size text line to the shared page; page must be non-null,
     * which the click handler ensures by creating it first.
     */
    public void getElement(String textData) {
        page.addLine(1, 0, PageColor.WHITE).addElement(new TextElement(false, false, FontSize.FONT_NORMAL, textData, Alignment.LEFT, 0, 0, 0, 20, 0));
    }

    /**
     * Same as getElement but with medium font and centre alignment, and with a zero value in the
     * argument where getElement passes 20.
     */
    public void getElementBoldCenter(String textData) {
        page.addLine(1, 0, PageColor.WHITE).addElement(new TextElement(false, false, FontSize.FONT_MEDIUM, textData, Alignment.CENTER, 0, 0, 0, 0, 0));
    }

    /**
     * Caches the row's views once per ViewHolder so onBindViewHolder avoids repeated findViewById
     * lookups.
     */
    public class Holder extends RecyclerView.ViewHolder {

        TextView tvAddress, tvTotalAmount, tvPrint, tvPerson, tvDate, tvTicketId,
                tvTicketIdLbl, tvPersonLbl, tvTotalAmtLbl, tv_payment_type_lbl, tv_payment_type;
        LinearLayout linearTRNTicket, linearTRNPerson, linearTRNPaymentType;

        public Holder(@NonNull View itemView) {
            super(itemView);

            linearTRNTicket = itemView.findViewById(R.id.linearTRNTicket);
            linearTRNPerson = itemView.findViewById(R.id.linearTRNPerson);
            linearTRNPaymentType = itemView.findViewById(R.id.linearTRNPaymentType);

            tvAddress = itemView.findViewById(R.id.tv_source_destination);
            tvPerson = itemView.findViewById(R.id.tv_person);
            tvTotalAmount = itemView.findViewById(R.id.tv_total_amount);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvTicketId = itemView.findViewById(R.id.tv_ticket_id);
            tvTicketIdLbl = itemView.findViewById(R.id.tv_ticketid_lbl);
            tvPersonLbl = itemView.findViewById(R.id.tv_person_lbl);
            tvTotalAmtLbl = itemView.findViewById(R.id.tv_totalamt_lbl);
            tv_payment_type_lbl = itemView.findViewById(R.id.tv_payment_type_lbl);
            tv_payment_type = itemView.findViewById(R.id.tv_payment_type);
            tvPrint = itemView.findViewById(R.id.tvPrint);
        }
    }

    /**
     * Builds one text line for the service packet, with data type 0 and empty image fields. If a
     * put fails, it returns an empty object, which still gets added to the array.
     */
    public JSONObject getPrintLine(int PrinterWidth, String DataToPrint, boolean IsCenterAligned) {
        try {
            JSONObject printingObj = new JSONObject();
            printingObj.put("PrintDataType", 0);
            printingObj.put("PrinterWidth", PrinterWidth);
            printingObj.put("DataToPrint", DataToPrint);
            printingObj.put("IsCenterAligned", IsCenterAligned);
            printingObj.put("ImagePath", "");
            printingObj.put("ImageData", "");
            return printingObj;
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }

    /**
     * The cast means the adapter must be built with an AppCompatActivity context. The server's
     * response is ignored.
     */
    public void duplicatePrint(String unique_code) {
        ApiHelper apiHelper = new ApiHelper((AppCompatActivity) context);
        apiHelper.duplicatePrint(unique_code, new WebserviceCallBack() {
            @Override
            public void onResponse(Object object) {

            }
        });
    }

    /**
     * Fills the ticket layout held in TransactionFragment's static binding, so that fragment's
     * view must exist. It then captures the layout as a JPEG, encodes it as Base64 and passes the
     * request to TransactionFragment.printRazorPay. A missing key throws JSONException before the
     * delay is scheduled, so nothing is printed.
     */
    private void printBitmap(JSONObject jsonPrintData) {
        Constant.log("Data printBitmap", jsonPrintData.toString());
        JSONObject jsonRequest = new JSONObject();
        JSONObject jsonImageObj = new JSONObject();
        try {
            TransactionFragment.binding.razoroayPrintDateCompanyName.setText(jsonPrintData.getString("company_name"));
            TransactionFragment.binding.razoroayPrintTKTNo.setText(jsonPrintData.getString("ticket_no"));
            TransactionFragment.binding.razoroayPrintRoute.setText(jsonPrintData.getString("route"));
            TransactionFragment.binding.razoroayPrintRouteAdultTickets.setText("Person " + jsonPrintData.getString("A_count_print") + " Adults, " + jsonPrintData.getString("C_count_print") + " Child");
            TransactionFragment.binding.razoroayPrintTotalPrice.setText(jsonPrintData.getString("total_amount"));
            TransactionFragment.binding.razoroayPrintPayBy.setText(jsonPrintData.getString("payment_type"));

            // Give the ticket layout time to render before capturing it as a bitmap
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Bitmap bmap = Constant.convertViewToBitmap(TransactionFragment.binding.linearTicketPrint);
                    String encodedImageData = Constant.getEncoded64ImageStringFromBitmap(bmap);
                    try {
                        jsonImageObj.put("imageData", encodedImageData);
                        jsonImageObj.put("imageType", "JPEG");
                        // Height and width-like fields are sent as empty strings.
                        jsonImageObj.put("height", "");
                        jsonImageObj.put("weight", "");
                        jsonRequest.put("image", jsonImageObj);
                        TransactionFragment.printRazorPay(jsonRequest, context);
                    } catch (Exception e) {
                        Constant.log("Error 1 printBitmap", e.getMessage(), e);
                    }
                }
            }, 300);


        } catch (JSONException e) {
            e.printStackTrace();
            Constant.log("Error 2 printBitmap", e.getMessage(), e);
        }
    }
}
