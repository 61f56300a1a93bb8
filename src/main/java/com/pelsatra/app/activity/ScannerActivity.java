/*
 * Runs the conductor's QR scanning screen. A camera preview feeds each frame to an ImageScanner,
 * and the first accepted code goes to the server either to book a fare (Flag "Booking") or to
 * check an existing ticket or pass (Flag "Scanning"). A successful reply is turned into the same
 * ticket in several layouts at once, because the print path is only chosen at run time from the
 * device name and Constant.PaymentDevice: a shared printer helper, a Tormerix printer service, a
 * Page for PrinterKotlin, JSON lines sent to a bound service over a Messenger, or a bitmap handed
 * to EzeAPI. The preview callback closes the gate fields isDialogShow and the two per-mode call
 * flags, and the server callbacks reset them. A city pass without a route first needs a from and a
 * to station, picked from lists loaded at start-up and confirmed with the server, before it is
 * printed.
 */
package com.pelsatra.app.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.Html;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tormerix.aidl.OnPrinterListener;
import com.tormerix.models.TextPrintLine;
import com.tormerix.services.ServiceManager;
import com.tormerix.utils.TimerCountTools;
import com.budiyev.android.codescanner.CodeScanner;
import com.dantsu.escposprinter.EscPosPrinter;
import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.connection.bluetooth.BluetoothPrintersConnections;
import com.dantsu.escposprinter.exceptions.EscPosBarcodeException;
import com.dantsu.escposprinter.exceptions.EscPosConnectionException;
import com.dantsu.escposprinter.exceptions.EscPosEncodingException;
import com.dantsu.escposprinter.exceptions.EscPosParserException;
import com.eze.api.EzeAPI;
import com.google.gson.Gson;
import com.pelsatra.app.Model.AddressList;
import com.pelsatra.app.Model.ModelAddressListResponse;
import com.pelsatra.app.Model.ModelBookTicketResponse;
import com.pelsatra.app.R;
import com.pelsatra.app.Retrofit.ApiHelper;
import com.pelsatra.app.Retrofit.WebserviceCallBack;
import com.pelsatra.app.adapter.SpinnerAdapter;
import com.pelsatra.app.adapter.SpinnerToAdapter;
import com.pelsatra.app.databinding.ActivityScannerBinding;
import com.pelsatra.app.utils.Constant;
import com.pelsatra.app.utils.CustomizedExceptionHandler;
import com.pelsatra.app.utils.PrinterKotlin;
import com.pelsatra.app.utils.SoundUtils;
import com.paytm.printgenerator.Alignment;
import com.paytm.printgenerator.FontSize;
import com.paytm.printgenerator.PageColor;
import com.paytm.printgenerator.page.Page;
import com.paytm.printgenerator.page.TextElement;
import com.pos.sdk.printer.PosPrinter;
import com.pos.sdk.printer.PosPrinterInfo;
import com.sunmi.scan.Image;
import com.sunmi.scan.ImageScanner;
import com.sunmi.scan.Symbol;
import com.sunmi.scan.SymbolSet;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements SurfaceHolder.Callback so the surface lifecycle drives the camera. surfaceCreated
 * opens it, surfaceChanged configures it and starts the preview, and surfaceDestroyed releases it.
 * Nothing else in the class opens or closes the camera.
 */
public class ScannerActivity extends AppCompatActivity implements SurfaceHolder.Callback {

    private final static String TAG = ScannerActivity.class.getSimpleName();

    /**
     * Stays null until the scan area has been laid out, because it is only created inside
     * initView's layout listener.
     */
    ObjectAnimator animator;
    View scanLayout;
    View viewScan;
    ImageView imgClose;

    ApiHelper apiHelper;
    SharedPreferences sharedPreferences;
    LinearLayout linearCityPassSelection;
    TextView txtStationTitle, btnStationSubmit;
    Spinner spinner_from, spinner_to;
    /**
     * fromList is first assigned in getRouteAddressApi's success callback. toList starts empty and
     * is rebuilt by the from-spinner listener. In both lists index 0 holds a placeholder entry, so
     * a spinner position maps straight to a list index and position 0 means nothing chosen.
     */
    private List<AddressList> fromList, toList = new ArrayList<>();
    /**
     * Holds every route record returned by the server. It is the source that both the from list
     * (deduplicated) and the to list (filtered) are built from.
     */
    ArrayList<AddressList> addressList;
    /**
     * Rebuilt by BookTicketApi and printtingText just before printing. It is read by
     * printtingDevice and filled by the getElement helpers, which append to whatever Page the
     * field holds at that moment.
     */
    Page page;


    //    Messeger Printing Process
    boolean isBound;
    /**
     * mServerMessenger and isBound are set and cleared together by connection and read by
     * callAction. A request is sent only while both show the service as connected.
     */
    Messenger mServerMessenger;

    //    Required Field
    String Flag = "";
    /**
     * The fare values arrive as strings in the launching Intent and are passed to bookTicket and
     * printed as they are. Only NoOfChild is ever parsed, and only when the ticket text is built.
     */
    String FromAddress = "", ToAddress = "", NoOfAdult = "", Adultprice = "";
    String AdultAmount = "", NoOfChild = "", Childprice = "", ChildAmount = "";
    String TripAmount = "";
    String tktNo = "", busNo = "";

    //    For Scan
    CodeScanner mCodeScanner;
    /**
     * Created once, in initBeepSound, from onResume. It stays null before that.
     */
    SoundUtils soundUtils;

    private SurfaceView surface_view;
    private ImageScanner scanner;
    private Camera mCamera;
    private TextView textview;
    private SurfaceHolder mHolder;
    private Handler autoFocusHandler;
    /**
     * Read in initView and initCamera. When it is false, continuous focus is not requested and
     * autoFocusHandler is never created.
     */
    public boolean use_auto_focus = true;
    public int decode_count = 0;

    /**
     * These sizes are requested from the camera in initCamera and also size imgae_data, so the two
     * must change together. At 640 by 480 a frame covers 307,200 pixels.
     */
    public static int previewSize_width  = 640;
    public static int previewSize_height = 480;

    /**
     * A single Image object serves every frame: onPreviewFrame calls setData on it with each new
     * frame instead of creating a new Image.
     */
    Image imgae_data = new Image(previewSize_width, previewSize_height,"Y800");

    /**
     * Keeps the last decoded text across frames and is never cleared. The i and count checks in
     * onPreviewFrame stop an old value being sent again on frames that decode nothing.
     */
    String result = "";

    /**
     * The scan gate. While it is true, the next matching frame may start a server call. The
     * preview callback sets it false, and only the success branches of BookTicketApi and
     * ScanningTicket set it true again.
     */
    boolean isDialogShow = true;

    Handler handler;
    /**
     * Counts successful booking replies during this screen's life. The value is only logged.
     */
    int countBookApi = 0;

    /**
     * Each flag is cleared after its first successful reply. A second code scanned on the same
     * screen therefore passes the gate but starts no further booking or check call.
     */
    boolean isBookApiCall = true, isScanApiCall = true;

    ActivityScannerBinding binding;

    /**
     * Inflates the layout, creates the API helper and opens the preferences before anything reads
     * them. Then it reads the mode and fare extras, binds the payment service where the device
     * needs it, and starts loading route stations. initView runs before the extras are read, but
     * the camera only starts later, when the surface callbacks fire.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the default uncaught-exception handler for every thread of the process, not
        // only this screen. The handler is given a directory path.
        Thread.setDefaultUncaughtExceptionHandler(new CustomizedExceptionHandler("/mnt/sdcard/"));
        binding = ActivityScannerBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        apiHelper = new ApiHelper(this);
        sharedPreferences = getSharedPreferences(Constant.pref, Context.MODE_PRIVATE);

        // These lookups search the hierarchy set by setContentView, which is the one binding
        // inflated. They therefore reach the same views as binding.
        linearCityPassSelection = findViewById(R.id.linearCityPassSelection);
        txtStationTitle = findViewById(R.id.txtStationTitle);
        btnStationSubmit = findViewById(R.id.btnStationSubmit);
        spinner_from = findViewById(R.id.spinner_from);
        spinner_to = findViewById(R.id.spinner_to);

        initView();

        // When extras exist but hold no "Flag", getString returns null and the equals call throws
        // into the catch, so no fare field is read. Without extras at all, Flag keeps its initial
        // "".
        try {
            if (getIntent().getExtras() != null) {
                Flag = getIntent().getExtras().getString("Flag");
                if (Flag.equals("Booking")) {
                    FromAddress = getIntent().getExtras().getString("FromAddress");
                    ToAddress = getIntent().getExtras().getString("ToAddress");
                    NoOfAdult = getIntent().getExtras().getString("NoOfAdult");
                    Adultprice = getIntent().getExtras().getString("Adultprice");
                    AdultAmount = getIntent().getExtras().getString("AdultAmount");
                    NoOfChild = getIntent().getExtras().getString("NoOfChild");
                    Childprice = getIntent().getExtras().getString("Childprice");
                    ChildAmount = getIntent().getExtras().getString("ChildAmount");
                    TripAmount = getIntent().getExtras().getString("TripAmount");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Binds only on a "Pax A910" whose PaymentDevice is "PineLab", the same pairing for which
        // the print code calls printAction. On any other device callAction finds isBound false and
        // sends nothing.
        if (Constant.getDeviceName().equals("Pax A910") && !isBound && Constant.PaymentDevice.equals("PineLab")) {
            Intent intent = new Intent();
            intent.setAction(Constant.PLUTUS_SMART_ACTION);
            intent.setPackage(Constant.PLUTUS_SMART_PACKAGE);

            // Keeps bindService's return value so onDestroy unbinds only when a binding was
            // actually made. isBound itself changes only in the connection callbacks, once the
            // service answers.
            isBoundManually = bindService(intent, connection, Context.BIND_AUTO_CREATE);
        }

        // The station list is requested in every mode, although only the city-pass panel reached
        // from ScanningTicket uses it.
        getRouteAddressApi();

    }

    /**
     * Wires the close button, schedules the scan-line animation for after the first layout,
     * registers this activity for surface events and sets up the scanner. Any exception shows a
     * toast and skips the remaining steps. If it happens before addCallback, no surface callback
     * arrives and the camera never opens.
     */
    private void initView() {

        surface_view = findViewById(R.id.surface_view);
        scanLayout = findViewById(R.id.llScanner);
        viewScan = findViewById(R.id.viewScan);
        imgClose = findViewById(R.id.imgClose);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        try {

            animator = null;
            ViewTreeObserver vto = scanLayout.getViewTreeObserver();
            // Waits for layout because getY and getHeight return 0 before the view is measured.
            // The listener removes itself on its first call, so the animator is built only once
            // even when the layout changes later.
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Log.d("TAG", "onGlobalLayout: ");
                    scanLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    // Layout has happened here.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        scanLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    } else {
                        scanLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }

                    // Worked example: with scanLayout at y 200 and height 600, the line view moves
                    // between translationY 200 and 800. Each pass takes 3000 ms with easing at
                    // both ends, and the motion reverses without end.
                    float destination = scanLayout.getY() + scanLayout.getHeight();

                    animator = ObjectAnimator.ofFloat(viewScan, "translationY", scanLayout.getY(), destination);
                    animator.setRepeatMode(ObjectAnimator.REVERSE);
                    animator.setRepeatCount(ObjectAnimator.INFINITE);
                    animator.setInterpolator(new AccelerateDecelerateInterpolator());
                    animator.setDuration(3000);
                    animator.start();

                }
            });

            mHolder = surface_view.getHolder();

            mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            // Registering the callback is what starts the camera: the holder calls surfaceCreated
            // and then surfaceChanged once the surface exists.
            mHolder.addCallback(this);

            // symbology settings of the scanner
            scanner = new ImageScanner();
            scanner.setConfig(0, 512, 0);
            scanner.setConfig(64, 0, 1);
            scanner.setConfig(57, 0, 0);
            scanner.setConfig(70, 0, 0);
            scanner.setConfig(65, 0, 0);

            if (use_auto_focus) {
                // autoFocusCallback posts to this handler, so the focus loop depends on the
                // handler existing, which is only the case with use_auto_focus true.
                autoFocusHandler = new Handler();
            }
            decode_count = 0;
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "InitView Ex : " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Restarts the preview whenever the surface size or format changes: it stops the preview, then
     * initCamera sets the parameters and starts it again. If surfaceCreated could not open a
     * camera, mCamera is null, the inner catch only logs, and no preview runs.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        try {
            Log.d("TAG", "surfaceChanged: ");
            if (mHolder.getSurface() == null) {
                return;
            }

            try {
                mCamera.stopPreview();
                initCamera();
            } catch (Exception e) {
                Log.d(TAG, "surfaceChanged Ex : " + e.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "surfaceChanged Ex : " + e.getMessage());
            Toast.makeText(this, "SurfaceChange Ex : " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The camera calls this for each preview frame once initCamera has registered it. It scans the
     * frame, keeps the text and lengths of the last symbol found, and starts at most one server
     * call while isDialogShow is true.
     */
    Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {

            try {
                Log.d("TAG", "onPreviewFrame: ");

                imgae_data.setData(data);

                int i = 0;
                int count = 0;
                // scanImage returns how many symbols the frame holds. With 0 there is no beep and
                // the loop below is skipped, so i and count stay 0 for this frame.
                int nsyms = scanner.scanImage(imgae_data);
                if (nsyms != 0) {
                    playBeepSound();
                    SymbolSet syms = scanner.getResults();
                    // When several symbols appear in one frame, only the last symbol's result and
                    // lengths survive the loop.
                    for (Symbol sym : syms) {

                        count = sym.getDataLength();
                        result = sym.getResult();

                        i = sym.getResult().length();

                        Log.d("TAG", "i : " + i);

                    }

                    Log.d("TAG", "Inner i : " + i);
                    Log.d("TAG", "Inner count : " + count);
                }

                if (!result.equals("")) {

                    Log.d("TAG", "Not Null i : " + i);
                    Log.d("TAG", "Not Null count : " + count);

                    // On a frame with no symbol, i and count are 0. So even though result still
                    // holds an earlier code, the call below is not repeated from an empty frame.
                    if (i != 0 && count != 0) {

                        // Goes on only when the result's string length equals the data length the
                        // scanner reports, for example 12 and 12. A mismatch only logs and waits
                        // for a later frame.
                        if (i == count) {

                            if (isDialogShow) {

                                // Flag picks the action. Any other value, including "", reaches
                                // neither call but still closes the gate below.
                                if (Flag.equals("Booking")) {

                                    if (isBookApiCall) {

                                        BookTicketApi(result);

                                    }
                                }

                                Log.d(TAG, "Booking: ");

                                if (Flag.equals("Scanning")) {

                                    if (isScanApiCall) {

                                        ScanningTicket(result);
                                    }
                                }

                                // Closing the gate here stops the following frames, which can
                                // decode the same code many times a second, from sending duplicate
                                // requests. It stays closed until a success callback opens it
                                // again.
                                isDialogShow = false;

                            }

                        } else {
                            Log.d("TAG", "Else Not Equal i and count ");
                        }

                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
                Log.d(TAG, "onPreviewFrame Ex : " + e.getMessage());
                Toast.makeText(ScannerActivity.this, "onPreviewFrame Ex : " + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Camera.open() with no id opens the first back-facing camera and returns null when there is
     * none. An exception also leaves mCamera null, which surfaceChanged and doAutoFocus both have
     * to handle.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        try {
            mCamera = Camera.open();
        } catch (Exception e) {
            mCamera = null;
        }
    }

    /**
     * Applies the preview size, continuous focus and the display rotation, then attaches the
     * surface and the frame callback and starts the preview. Any failure, such as a preview size
     * the camera refuses in setParameters, shows a toast and leaves the preview stopped.
     */
    private void initCamera() {

        try {
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setPreviewSize(previewSize_width, previewSize_height);
            if (use_auto_focus) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            mCamera.setParameters(parameters);
            // The 90 degree rotation only affects the on-screen preview. The frame bytes passed to
            // previewCallback keep the camera's own orientation, which is what the scanner reads.
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(mHolder);
            mCamera.setPreviewCallback(previewCallback);
            mCamera.startPreview();
        } catch (Exception e) {
            Log.d("DBG", "Error starting camera preview: " + e.getMessage());
            Toast.makeText(this, "Error starting camera preview: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The frame callback is cleared before release so that no frame is delivered for a released
     * camera. mCamera is set to null, which also ends the doAutoFocus loop.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.release();
            mCamera = null;
        }

    }

    /**
     * Asks for one focus pass. Its callback posts this runnable again after a delay, which forms a
     * loop that stops once mCamera is null.
     */
    private Runnable doAutoFocus = new Runnable() {
        @Override
        public void run() {

            if (mCamera == null || autoFocusCallback == null) {
                return;
            }
            mCamera.autoFocus(autoFocusCallback);
        }
    };

    /**
     * The success flag is ignored: the next pass is scheduled whether focusing worked or not.
     */
    Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {

            // 设置1秒后重新自动对焦
            autoFocusHandler.postDelayed(doAutoFocus, 1000);
        }
    };

    private void initBeepSound() {
        if (soundUtils == null) {
            // Created once and kept across onResume calls. Slot 0 holds the beep that
            // playBeepSound plays.
            soundUtils = new SoundUtils(this, 2);
            soundUtils.putSound(0, R.raw.beep);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        try {
            initBeepSound();
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "onResume Ex : " + e.getMessage());
            Toast.makeText(this, "onResume Ex : " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Does nothing until initBeepSound has run in onResume, so a code decoded before that is
     * silent.
     */
    private void playBeepSound() {
        if (soundUtils != null) {
            soundUtils.playSound(0, 0);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * Sends a booking built from session ids in preferences, the scanned code and the fare fields
     * from the Intent. On success it reopens the gate, blocks further bookings, builds the ticket
     * in every layout the print paths need, prints for the current device and returns to
     * MainActivity. On failure it only shows the server's message.
     */
    public void BookTicketApi(String QrCode) {

        Log.d(TAG, "BookTicketApi: " + QrCode);

        // The argument order is set by ApiHelper.bookTicket: bus, route, trip and user ids, then
        // the code, the two stations and the fares. The trailing "K" and empty strings are passed
        // as they stand.
        apiHelper.bookTicket(sharedPreferences.getString(Constant.BusId, ""),
                sharedPreferences.getString(Constant.RouteId, ""),
                sharedPreferences.getString(Constant.CurrentTripId, ""),
                sharedPreferences.getString(Constant.UserId, ""),
                QrCode,
                FromAddress,
                ToAddress,
                NoOfAdult,
                Adultprice,
                AdultAmount,
                NoOfChild,
                Childprice,
                ChildAmount,
                TripAmount,
                "K",
                "",
                "",
                "",
                "",
                new WebserviceCallBack() {
                    @Override
                    public void onResponse(Object obj) {
                        ModelBookTicketResponse modelBookTicketResponse = (ModelBookTicketResponse) obj;

                        // Only the string "1" counts as success. The failure branch only shows a
                        // toast and leaves isDialogShow false, so later frames start no new call
                        // on this screen.
                        if (modelBookTicketResponse.getSuccess().equals("1")) {
                            Log.d(TAG, "TicketId : " + modelBookTicketResponse.getTicket_id());

                            String child = "", childNew ="";

                            ++countBookApi;
                            Log.d(TAG, "countBookApi : " + countBookApi);

                            isDialogShow = true;
                            isBookApiCall = false;
                            try {

                                // NoOfChild must parse as an integer. An empty or non-numeric
                                // value throws into the catch below, so nothing is printed and the
                                // screen stays open. The child line goes into str, strNew, arryData
                                // and page; razorpayPrintData carries only the adult line, as the
                                // bitmap layout has no child row.
                                if (Integer.parseInt(NoOfChild) != 0) {
                                    // Worked example: Childprice "10", NoOfChild "2" and
                                    // ChildAmount "20" give "[L]<b>Child</b>[C]10*2[R]20" in str
                                    // and "Child 10*2 20" in the JSON and page lines. With zero
                                    // children, child stays empty and the child row is left out of
                                    // every layout.
                                    child = "[L]<b>Child</b>[C]" + Childprice + "*" + NoOfChild + "[R]" + ChildAmount + "\n";
                                    childNew = "<b>Child</b>&nbsp;&nbsp;<center>" + Childprice + "*" + NoOfChild + "&nbsp;&nbsp;" + ChildAmount + "<br>";
                                }

                                // The quoted words are printed literally, so the output reads "on
                                // <date> at <time>". Each format(new Date()) call below reads the
                                // clock again, so the layouts of one ticket can show times a
                                // second apart.
                                SimpleDateFormat format = new SimpleDateFormat("'on' yyyy-MM-dd 'at' HH:mm:ss");

                                // Written in the EscPosPrinter formatted-text syntax: [L], [C] and
                                // [R] place text in left, centre and right columns, and <b> and
                                // <font size='small'> set the style. This is the text
                                // printBluetooth sends.
                                final String str = "[L]<font size='small'>" + modelBookTicketResponse.getCompany_name() + "</font>\n" +
                                        "[C]<font size='small'>" + format.format(new Date()) + "</font>\n" +
                                        "[L]TKT No :[L]" + modelBookTicketResponse.getTicket_id() + "\n" +
                                        "[L]BUS No :[L]" + sharedPreferences.getString(Constant.BusNumber, "") + "\n" +
                                        "[L]Conductor :[L]" + sharedPreferences.getString(Constant.UserName, "") + "\n" +
                                        "[L]<b>" + FromAddress + "</b>[C]--->[R]<b>" + ToAddress + "</b>\n" +
                                        "[C]================================\n" +
                                        "[L]<b>Adult</b>[C]" + Adultprice + "*" + NoOfAdult + "[R]" + AdultAmount + "\n" +
                                        child +
                                        "[C]--------------------------------\n" +
                                        "[R]TOTAL PRICE :[R]" + TripAmount + "\n" +
                                        "[R]All tax are included\n" +
                                        "[R]Pay By Katchcard\n" +
                                        "[C]================================\n" +
                                        "[C]A SMART JOURNEY FOR YOU\n";


                                // HTML for the printer helper and the Tormerix SDK. It is flattened
                                // by Html.fromHtml and String.valueOf into plain text, so the tags
                                // only produce line breaks and spaces, not printed bold or
                                // centring.
                                final String strNew = "<font size='small'>" + modelBookTicketResponse.getCompany_name() + "</font><br><center><font size='small'>" + format.format(new Date()) + "</font></center>" + "<br>" +
                                        "<b> TKT No </b> &nbsp;&nbsp;" + modelBookTicketResponse.getTicket_id() + "<br>" +
                                        "<b> BUS No </b> &nbsp;&nbsp;" + sharedPreferences.getString(Constant.BusNumber, "") + "<br>" +
                                        "<b> Conductor </b> &nbsp;&nbsp;" + sharedPreferences.getString(Constant.UserName, "") + "<br>" +
                                        "<b>" + FromAddress + "</b>&nbsp;&nbsp;--->&nbsp;&nbsp;<b>" + ToAddress + "</b>" +
                                        "<br><center>===========================</center>" + "<br>" +
                                        "<b>Adult</b> &nbsp;&nbsp;" + Adultprice + "*" + NoOfAdult + "&nbsp;&nbsp;" + AdultAmount + "<br>" +
                                        childNew +
                                        "<center>---------------------------</center>" + "<br>" +
                                        "TOTAL PRICE : &nbsp;&nbsp;" + TripAmount + "<br>" +
                                        "All tax are included<br>" +
                                        "Pay By Katchcard<br>" +
                                        "<center>===========================</center></br><br>";

                                // The line list that printAction sends for "PineLab". Each entry
                                // comes from getPrintLine, with width 24 for the heading, the
                                // rules, the slogan and the blank padding lines, and 32 for the
                                // data rows.
                                JSONArray arryData = new JSONArray();

                                try {

                                    arryData.put(getPrintLine(24, modelBookTicketResponse.getCompany_name(), true));
                                    arryData.put(getPrintLine(24, "                       ", false));
                                    arryData.put(getPrintLine(32, format.format(new Date()), false));
                                    arryData.put(getPrintLine(32, "TKT No   " + modelBookTicketResponse.getTicket_id(), false));
                                    arryData.put(getPrintLine(32, "BUS No   " + sharedPreferences.getString(Constant.BusNumber, ""), false));
                                    arryData.put(getPrintLine(32, "Conductor  :  " + sharedPreferences.getString(Constant.UserName, ""), false));
                                    arryData.put(getPrintLine(32, FromAddress + "  --->  " + ToAddress, false));
                                    arryData.put(getPrintLine(24, "========================", false));
                                    arryData.put(getPrintLine(32, "Adult " + Adultprice + "*" + NoOfAdult + " " + AdultAmount, false));
                                    if (!child.isEmpty()) {
                                        arryData.put(getPrintLine(32, "Child " + Childprice + "*" + NoOfChild + " " + ChildAmount, false));
                                    }
                                    arryData.put(getPrintLine(24, "---------------", false));
                                    arryData.put(getPrintLine(32, "TOTAL PRICE : " + TripAmount, false));
                                    arryData.put(getPrintLine(32, "All tax are included", false));
                                    arryData.put(getPrintLine(32, "Pay By Katchcard", false));
                                    arryData.put(getPrintLine(24, "========================", false));
                                    arryData.put(getPrintLine(24, "                       ", false));
                                    arryData.put(getPrintLine(24, "A SMART JOURNEY FOR YOU", true));
                                    arryData.put(getPrintLine(24, "                       ", false));
                                    arryData.put(getPrintLine(24, "                       ", false));
                                    arryData.put(getPrintLine(24, "                       ", false));

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // A fresh Page is needed for each ticket because the getElement
                                // helpers only append. Without it, this ticket's lines would be
                                // added to the previous ticket's page.
                                page = new Page();

                                getElementBoldCenter(modelBookTicketResponse.getCompany_name());
                                getElement("                          ");
                                getElement(format.format(new Date()));
                                getElement("TKT No   " + modelBookTicketResponse.getTicket_id());
                                getElement("BUS No   " + sharedPreferences.getString(Constant.BusNumber, ""));
                                getElement("Conductor  :  " + sharedPreferences.getString(Constant.UserName, ""));
                                getElement(FromAddress + "  --->  " + ToAddress);
                                getElement("= = = = = = = = = = = = = = = =");
                                getElement("Adult " + Adultprice + "*" + NoOfAdult + " " + AdultAmount);
                                if (!child.isEmpty()) {
                                    getElement("Child " + Childprice + "*" + NoOfChild + " " + ChildAmount);
                                }
                                getElement("- - - - - - - - - - - - - - - - -");
                                getElement("TOTAL PRICE : " + TripAmount);
                                getElement("All tax are included");
                                getElement("Pay By Katchcard");
                                getElement("= = = = = = = = = = = = = = = =");
                                getElement("                                  ");
                                getElementBoldCenter("A SMART JOURNY FOR YOU");
                                getElement("                                  ");
                                getElement("                                  ");
                                getElement("                                  ");

                                Log.d(TAG, "Scan str : " + str);
                                Log.d(TAG, "Scan strNew : " + strNew);

                                // The keys must match the ones printBitmap reads with getString. A
                                // missing key throws a JSONException there, and the bitmap is not
                                // printed.
                                JSONObject razorpayPrintData = new JSONObject();
                                try {
                                    razorpayPrintData.put("company_name", modelBookTicketResponse.getCompany_name());
                                    razorpayPrintData.put("date", format.format(new Date()));
                                    razorpayPrintData.put("ticket_no", modelBookTicketResponse.getTicket_id());
                                    razorpayPrintData.put("bus_no", sharedPreferences.getString(Constant.BusNumber, ""));
                                    razorpayPrintData.put("conductor",  sharedPreferences.getString(Constant.UserName, ""));
                                    razorpayPrintData.put("route",  FromAddress + "  --->  " + ToAddress);
                                    razorpayPrintData.put("A_count_print",  NoOfAdult);
                                    razorpayPrintData.put("tripAmountAdult",  Adultprice);
                                    razorpayPrintData.put("TotalAmountAdult",  AdultAmount);
                                    razorpayPrintData.put("total_amount",  TripAmount);
                                    razorpayPrintData.put("payment_type",  "Pay By Katchcard");

                                } catch (Exception e) {
                                    Constant.log("Error printSetupSingle", e.getMessage(), e);
                                }

                                BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

                                boolean bluetoothWork = false;

                                if (mBluetoothAdapter.isEnabled() && bluetoothWork) {

                                    printBluetooth(str);

                                } else {

                                    // The shared helper from MainActivity is called first,
                                    // whatever the device model, with the HTML flattened by
                                    // Html.fromHtml. The model-specific print below runs in
                                    // addition to it.
                                    MainActivity.getPrintMe().sendTextToPrinter(ScannerActivity.this, String.valueOf(Html.fromHtml(strNew)), 28.0f, false, false, 0);
                                    MainActivity.getPrintMe().sendTextToPrinter(ScannerActivity.this, String.valueOf(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; A SMART JOURNEY FOR YOU <br><br><br>")), 35.0f, true, false, 0);

                                    try {

                                        String model = Constant.getDeviceName();

                                        // Device names are matched exactly. Any other name prints
                                        // only through the helper above and logs "Model Not
                                        // Matched".
                                        if (model.equals("Tormerix P1000S")) { /*PRINTING CODE*/

                                            // The P1000S branch initialises the service with this
                                            // activity and the P1000 branch with the application
                                            // context. Apart from that, both clear the cache and
                                            // queue the same two text lines at size 25.
                                            ServiceManager.getInstence().init(ScannerActivity.this);

                                            ServiceManager.getInstence().getPrinter().setPrintTypesettingType(2);
                                            ServiceManager.getInstence().getPrinter().cleanCache();
                                            TextPrintLine line = new TextPrintLine(String.valueOf(Html.fromHtml(strNew)));
                                            line.setSize(25);
                                            ServiceManager.getInstence().getPrinter().addPrintLine(line);
                                            line.setContent(String.valueOf(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; A SMART JOURNEY FOR YOU <br><br><br>")));
                                            line.setSize(25);
                                            ServiceManager.getInstence().getPrinter().addPrintLine(line);
                                            ServiceManager.getInstence().getPrinter().setLineSpace(2);
                                            // onStart creates timeTools1 and onFinish stops it, so
                                            // onFinish relies on onStart having run first for the
                                            // same print. Only the two error codes checked below
                                            // produce a toast; others are only logged.
                                            ServiceManager.getInstence().getPrinter().beginPrint(new OnPrinterListener() {
                                                @Override
                                                public void onError(int errorcode, String detail) {
                                                    Log.e(TAG, "print error errorcode = " + errorcode + " detail = " + detail);
                                                    if (errorcode == -40003) {
                                                        Toast.makeText(ScannerActivity.this, "over heat during printing", Toast.LENGTH_SHORT).show();
                                                    }

                                                    if (errorcode == -40005) {
                                                        Toast.makeText(ScannerActivity.this, "other error happen during printing", Toast.LENGTH_SHORT).show();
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

                                        } else if (model.equals("Tormerix P1000")) {

                                            ServiceManager.getInstence().init(getApplicationContext());
                                            ServiceManager.getInstence().getPrinter().setPrintTypesettingType(2);
                                            ServiceManager.getInstence().getPrinter().cleanCache();
                                            TextPrintLine line = new TextPrintLine(String.valueOf(Html.fromHtml(strNew)));
                                            line.setSize(25);
                                            ServiceManager.getInstence().getPrinter().addPrintLine(line);
                                            line.setContent(String.valueOf(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; A SMART JOURNEY FOR YOU <br><br><br>")));
                                            line.setSize(25);
                                            ServiceManager.getInstence().getPrinter().addPrintLine(line);
                                            ServiceManager.getInstence().getPrinter().setLineSpace(2);
                                            ServiceManager.getInstence().getPrinter().beginPrint(new OnPrinterListener() {
                                                @Override
                                                public void onError(int errorcode, String detail) {
                                                    Log.e(TAG, "print error errorcode = " + errorcode + " detail = " + detail);
                                                    if (errorcode == -40003) {
                                                        Toast.makeText(ScannerActivity.this, "over heat during printing", Toast.LENGTH_SHORT).show();
                                                    }

                                                    if (errorcode == -40005) {
                                                        Toast.makeText(ScannerActivity.this, "other error happen during printing", Toast.LENGTH_SHORT).show();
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

                                        } else if (model.equals("Pax A910")) {

                                            // On the "Pax A910" the layout depends on
                                            // PaymentDevice: "Paytm" prints page, "PineLab" sends
                                            // arryData to the bound service, and "Razorpay" draws
                                            // razorpayPrintData into a bitmap. Any other value
                                            // prints nothing more.
                                            if (Constant.PaymentDevice.equals("Paytm")) {

                                                PrinterKotlin printerKotlin = new PrinterKotlin();
                                                printerKotlin.Print(page, ScannerActivity.this);
                                            }  else if (Constant.PaymentDevice.equals("PineLab")) {
                                                printAction(arryData);
                                            } else if (Constant.PaymentDevice.equals("Razorpay")) {

                                                printBitmap(razorpayPrintData);
                                            }

                                        } else {
                                            Log.d(TAG, "Model Not Matched");
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Log.d(TAG, "Print Ex : " + e.getMessage());
                                    }
                                }

                                // NEW_TASK together with CLEAR_TASK replaces the whole task with a
                                // fresh MainActivity, so back cannot return to this screen. It
                                // starts as soon as the print calls have been issued, without
                                // waiting for their callbacks.
                                startActivity(new Intent(ScannerActivity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                Toast.makeText(ScannerActivity.this,
                                        modelBookTicketResponse.getMessage(),
                                        Toast.LENGTH_SHORT).show();

                            } catch (Exception e) {
                                // Reached by any exception after the success check. isDialogShow
                                // is already true again but isBookApiCall is false, so the screen
                                // stays open without booking again.
                                e.printStackTrace();
                                Log.d(TAG, "Exception Book Ticket : " + e.getMessage());
                                Toast.makeText(ScannerActivity.this, "BookTicketApi Ex : " + e.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                        } else {

                            Toast.makeText(ScannerActivity.this,
                                    modelBookTicketResponse.getMessage(),
                                    Toast.LENGTH_SHORT).show();

                        }

                    }
                });

    }

    /**
     * Checks a scanned ticket or pass with the server. Success reopens the gate, blocks further
     * checks and takes one of three paths. A named pass with a route asks before printing. A named
     * pass with an empty from-address opens the city-pass station panel. A reply without a
     * username shows its message and prints as a ticket. Failure returns to a fresh MainActivity
     * with the message.
     */
    public void ScanningTicket(String QrCode) {

        Log.d(TAG, "ScanningTicket: data : "
                + sharedPreferences.getString(Constant.RouteId, "") + "    "
                + sharedPreferences.getString(Constant.CurrentTripId, "") + "    "
                + sharedPreferences.getString(Constant.BusId, "") + "    "
                + sharedPreferences.getString(Constant.UserId, "") + "     "
        );

        // The argument order differs from bookTicket: the code comes first, then route, trip, bus
        // and user ids, then the company id.
        apiHelper.ScanningTicket(QrCode,
                sharedPreferences.getString(Constant.RouteId, ""),
                sharedPreferences.getString(Constant.CurrentTripId, ""),
                sharedPreferences.getString(Constant.BusId, ""),
                sharedPreferences.getString(Constant.UserId, ""),
                sharedPreferences.getString(Constant.CompanyId, ""),
                new WebserviceCallBack() {
                    @Override
                    public void onResponse(Object obj) {
                        ModelBookTicketResponse modelBookTicketResponse = (ModelBookTicketResponse) obj;
                        try {
                            Log.e(Constant.Tag, "Response ScanningTicket : " + new Gson().toJson(obj));
                            if (modelBookTicketResponse.getSuccess().equals("1")) {

                                isDialogShow = true;
                                isScanApiCall = false;

                                final String msg;
                                // A non-null username leads to the "Pass" print. Within that case,
                                // an empty from-address means a city pass, which needs stations
                                // chosen before anything is printed.
                                if (modelBookTicketResponse.getUsername() != null) {
                                    msg = modelBookTicketResponse.getUsername();
                                    if (modelBookTicketResponse.getFromaddress().length() != 0) {
                                        AlertDialog.Builder builder1 = new AlertDialog.Builder(ScannerActivity.this);
                                        builder1.setMessage(msg);
                                        // The dialog cannot be cancelled, so only "Yes" closes it.
                                        // That prints the slip and then finishes the activity.
                                        builder1.setCancelable(false);
                                        builder1.setPositiveButton(
                                                "Yes",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        printtingText(modelBookTicketResponse, "", "", "Pass");
                                                        finish();
                                                        dialog.cancel();
                                                    }
                                                });

                                        AlertDialog alert11 = builder1.create();
                                        alert11.show();
                                    }else{
                                        // The panel stays open until confirmCityPassTicket gets a
                                        // success reply. While it is visible, onBackPressed
                                        // refuses to leave.
                                        linearCityPassSelection.setVisibility(View.VISIBLE);
                                        showCityPassSelection(modelBookTicketResponse);
                                    }
                                } else {
                                    msg = modelBookTicketResponse.getMessage();

                                    AlertDialog.Builder builder1 = new AlertDialog.Builder(ScannerActivity.this);
                                    builder1.setMessage(msg);
                                    builder1.setCancelable(false);
                                    builder1.setPositiveButton(
                                            "Yes",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    printtingText(modelBookTicketResponse, "", "", "Ticket");
                                                    finish();
                                                    dialog.cancel();
                                                }
                                            });

                                    AlertDialog alert11 = builder1.create();
                                    alert11.show();
                                }

                            } else {

                                // A failed check clears the task back to MainActivity, while a
                                // failed booking stays on this screen.
                                startActivity(new Intent(ScannerActivity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));

                                Log.d(TAG, "else : ");
                                Toast.makeText(ScannerActivity.this,
                                        modelBookTicketResponse.getMessage(),
                                        Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(ScannerActivity.this, "ScanTicket Ex : " + e.getMessage(), Toast.LENGTH_SHORT).show();
                            Log.e(Constant.Tag, "Error ScanTicket Ex : " + e.getMessage(), e);
                        }
                    }
                });
    }

    /**
     * Builds the zero-fare slip for a checked ticket or pass and hands it to printtingDevice.
     * start_place and end_place are used only when the response has an empty from-address (city
     * pass). ticketType is the label printed in the payment line, "Pass" or "Ticket" from the callers
     * here.
     */
    public void printtingText(ModelBookTicketResponse modelBookTicketResponse, String start_place, String end_place, String ticketType) {

        String fromTo, fromToNew, fromToNewForPaxA910,place= "",companyName, companyNameForPaxA910;
        // Worked example for a city pass: start_place "A" and end_place "B" make place "A  --->
        // B". The JSON and page layouts then print ticketType where the route would be and add
        // place as an extra line, and razorpayPrintData's route becomes place.
        if (modelBookTicketResponse.getFromaddress().length() != 0) {
            fromTo = "[L]<b>" + modelBookTicketResponse.getFromaddress() + "</b>[C]--->[R]<b>" + modelBookTicketResponse.getToaddress() + "</b>\n";
            fromToNew = "<b>" + modelBookTicketResponse.getFromaddress() + "</b><center>--->&nbsp;<b>" + modelBookTicketResponse.getToaddress() + "</b><br>";
            companyName = "<b>" + modelBookTicketResponse.getCompany_name();
            fromToNewForPaxA910 = modelBookTicketResponse.getFromaddress() + "  --->  " + modelBookTicketResponse.getToaddress();
            companyNameForPaxA910 = modelBookTicketResponse.getCompany_name();
        } else {
            fromTo = "[L]<b>CITY PASS</b>\n" + start_place + "</b>[C]--->[R]<b>" + end_place + "</b>\n";
            fromToNew = "<b>CITY PASS</b><br>" + start_place + "</b><center>--->&nbsp;<b>" + end_place + "</b><br>";
            fromToNewForPaxA910 = ticketType;
            place = start_place + "  --->  " + end_place;
            // For a city pass, companyName is an empty bold pair plus a break, so the helper's
            // first line prints blank. companyNameForPaxA910 is empty for the other layouts.
            companyName = "<b></b><br>";
            companyNameForPaxA910 = "";
        }

        SimpleDateFormat format = new SimpleDateFormat("'on' yyyy-MM-dd 'at' HH:mm:ss");

        // These two slips print the fare as "0.0", while the JSON, page and bitmap layouts print
        // "0.00".
        final String str = "[C]<u><font size='small'>" + companyName + "</font></u>\n" +
                "[C]<font size='small'>" + format.format(new Date()) + "</font>\n" +
                fromTo +
                "[L]TKT No :[L]" + modelBookTicketResponse.getTicket_id() + "\n" +
                "[L]BUS No :[L]" + sharedPreferences.getString(Constant.BusNumber, "") + "\n" +
                "[L]Conductor :[L]" + sharedPreferences.getString(Constant.UserName, "") + "\n" +
                "[C]================================\n" +
                "[L]<b>Adult</b>[C]0*1[R]0.0\n" +
                "[C]--------------------------------\n" +
                "[R]TOTAL PRICE :[R]0.0\n" +
                "[R]All tax are included\n" +
                "[R]" + ticketType + "\n" +
                "[C]================================\n" +
                "[C]A SMART JOURNEY FOR YOU\n";


        // Starts at the date. The company name is passed to printtingDevice separately, as
        // companyName, and printed there as its own helper line.
        final String strNew = "<center><font size='small'>" + format.format(new Date()) + "</font></center>" + "<br>" + fromToNew +
                "<b> TKT No </b> &nbsp;&nbsp;" + modelBookTicketResponse.getTicket_id() + "<br>" +
                "<b> BUS No </b> &nbsp;&nbsp;" + sharedPreferences.getString(Constant.BusNumber, "") + "<br>" +
                "<b> Conductor </b> &nbsp;&nbsp;" + sharedPreferences.getString(Constant.UserName, "") + "<br>" +
                "<center>===========================</center>" + "<br>" +
                "<b>Adult</b> &nbsp;&nbsp;0*1&nbsp;&nbsp;0.0<br>" +
                "<center>---------------------------</center>" + "<br>" +
                "TOTAL PRICE : &nbsp;&nbsp;0.0<br>" +
                "All tax are included<br>" +
                ticketType + "<br>" +
                "<center>===========================</center></br><br>";

        // Follows the same line layout as BookTicketApi's arryData, but with fixed zero fares and
        // the ticketType label in the payment row. The optional place line comes right after the
        // route label.
        JSONArray array = new JSONArray();

        try {
            array.put(getPrintLine(24, companyNameForPaxA910, true));
            array.put(getPrintLine(24, format.format(new Date()), false));
            array.put(getPrintLine(24, "                       ", false));
            array.put(getPrintLine(32, fromToNewForPaxA910, false));
            if (!place.equals("")){
                array.put(getPrintLine(32, place, false));
            }
            array.put(getPrintLine(32, "TKT No   " + modelBookTicketResponse.getTicket_id(), false));
            array.put(getPrintLine(32, "BUS No   " + sharedPreferences.getString(Constant.BusNumber, ""), false));
            array.put(getPrintLine(32, "Conductor  :  " + sharedPreferences.getString(Constant.UserName, ""), false));
            array.put(getPrintLine(24, "========================", false));
            array.put(getPrintLine(32, "Adult 0*1  0.00", false));
            array.put(getPrintLine(24, "---------------", false));
            array.put(getPrintLine(32, "TOTAL PRICE : 0.00", false));
            array.put(getPrintLine(32, "All tax are included", false));
            array.put(getPrintLine(32, ticketType, false));
            array.put(getPrintLine(24, "========================", false));
            array.put(getPrintLine(24, "                       ", false));
            array.put(getPrintLine(24, "A SMART JOURNEY FOR YOU", true));
            array.put(getPrintLine(24, "                       ", false));
            array.put(getPrintLine(24, "                       ", false));
            array.put(getPrintLine(24, "                       ", false));

        } catch (Exception e) {
            e.printStackTrace();
        }

        // page has to be built here before printtingDevice runs, because that method prints the
        // page field rather than a parameter.
        page = new Page();

        getElementBoldCenter(companyNameForPaxA910);
        getElementCenter(format.format(new Date()));
        getElement("                          ");
        getElement(fromToNewForPaxA910);

        if (!place.equals("")){
            getElement(place);
        }

        getElement("TKT No   " + modelBookTicketResponse.getTicket_id());
        getElement("BUS No   " + sharedPreferences.getString(Constant.BusNumber, ""));
        getElement("Conductor  :  " + sharedPreferences.getString(Constant.UserName, ""));
        getElement("= = = = = = = = = = = = = = = =");
        getElement("Adult 0*1 0.00");
        getElement("- - - - - - - - - - - - - - - - -");
        getElement("TOTAL PRICE : 0.00");
        getElement("All tax are included");
        getElement( ticketType);
        getElement("= = = = = = = = = = = = = = = =");
        getElement("                                  ");
        getElementBoldCenter("A SMART JOURNY FOR YOU");
        getElement("                                  ");
        getElement("                                  ");
        getElement("                                  ");

        JSONObject razorpayPrintData = new JSONObject();
        try {
            razorpayPrintData.put("company_name", companyNameForPaxA910);
            razorpayPrintData.put("date", format.format(new Date()));
            razorpayPrintData.put("ticket_no", modelBookTicketResponse.getTicket_id());
            razorpayPrintData.put("bus_no", sharedPreferences.getString(Constant.BusNumber, ""));
            razorpayPrintData.put("conductor",  sharedPreferences.getString(Constant.UserName, ""));
            razorpayPrintData.put("route",  fromToNewForPaxA910);
            // printBitmap joins tripAmountAdult and A_count_print as "0*1" and shows "0.00" for
            // both totals.
            razorpayPrintData.put("A_count_print",  "1");
            razorpayPrintData.put("tripAmountAdult",  "0");
            razorpayPrintData.put("TotalAmountAdult",  "0.00");
            razorpayPrintData.put("total_amount",  "0.00");
            razorpayPrintData.put("payment_type",  "Pay By Katchcard");
            if (!place.equals("")){
                // put replaces an existing key. For a city pass, route becomes the station pair,
                // and payment_type is always replaced by ticketType.
                razorpayPrintData.put("route",  place);
            }
            razorpayPrintData.put("payment_type",  ticketType);

        } catch (Exception e) {
            Constant.log("Error printSetupSingle", e.getMessage(), e);
        }

        Log.e(Constant.Tag, "onClick Pass str : " + str);
        Log.e(Constant.Tag, "onClick Pass strNew : " + strNew);

        printtingDevice(strNew, array, companyName, razorpayPrintData);
    }

    /**
     * Prints a checked ticket or pass. It makes three helper calls for the company line, the body
     * and the slogan, then runs the same device dispatch as BookTicketApi. It prints the page
     * field instead of taking a Page, so a caller must rebuild page just before calling it, as
     * printtingText does.
     */
    public void printtingDevice(String strNew, JSONArray array,String companyName,  JSONObject razorpayPrintData) {

        // The slogan line here is sent at 28.0f, where the booking slip uses 35.0f. The boolean
        // and int arguments are passed unchanged.
        MainActivity.getPrintMe().sendTextToPrinter(this, String.valueOf(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; "+ companyName+" <br>")), 28.0f, false, false, 0);
        MainActivity.getPrintMe().sendTextToPrinter(this, String.valueOf(Html.fromHtml(strNew)), 28.0f, false, false, 0);
        MainActivity.getPrintMe().sendTextToPrinter(this, String.valueOf(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; A SMART JOURNEY FOR YOU <br><br><br>")), 28.0f, true, false, 0);

        try {

            String model = Constant.getDeviceName();

            if (model.equals("Tormerix P1000S")) { /*PRINTING CODE*/

                ServiceManager.getInstence().init(this);

                ServiceManager.getInstence().getPrinter().setPrintTypesettingType(2);
                ServiceManager.getInstence().getPrinter().cleanCache();
                TextPrintLine line = new TextPrintLine(String.valueOf(Html.fromHtml(strNew)));
                line.setSize(25);
                ServiceManager.getInstence().getPrinter().addPrintLine(line);
                line.setContent(String.valueOf(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; A SMART JOURNEY FOR YOU <br><br><br>")));
                line.setSize(25);
                ServiceManager.getInstence().getPrinter().addPrintLine(line);
                ServiceManager.getInstence().getPrinter().setLineSpace(2);
                ServiceManager.getInstence().getPrinter().beginPrint(new OnPrinterListener() {
                    @Override
                    public void onError(int errorcode, String detail) {
                        Log.e(TAG, "print error errorcode = " + errorcode + " detail = " + detail);
                        if (errorcode == -40003) {
                            Toast.makeText(ScannerActivity.this, "over heat during printing", Toast.LENGTH_SHORT).show();
                        }

                        if (errorcode == -40005) {
                            Toast.makeText(ScannerActivity.this, "other error happen during printing", Toast.LENGTH_SHORT).show();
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

            } else if (model.equals("Tormerix P1000")) {

                ServiceManager.getInstence().init(getApplicationContext());
                ServiceManager.getInstence().getPrinter().setPrintTypesettingType(2);
                ServiceManager.getInstence().getPrinter().cleanCache();
                TextPrintLine line = new TextPrintLine(String.valueOf(Html.fromHtml(strNew)));
                line.setSize(25);
                ServiceManager.getInstence().getPrinter().addPrintLine(line);
                line.setContent(String.valueOf(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; A SMART JOURNEY FOR YOU <br><br><br>")));
                line.setSize(25);
                ServiceManager.getInstence().getPrinter().addPrintLine(line);
                ServiceManager.getInstence().getPrinter().setLineSpace(2);
                ServiceManager.getInstence().getPrinter().beginPrint(new OnPrinterListener() {
                    @Override
                    public void onError(int errorcode, String detail) {
                        Log.e(TAG, "print error errorcode = " + errorcode + " detail = " + detail);
                        if (errorcode == -40003) {
                            Toast.makeText(ScannerActivity.this, "over heat during printing", Toast.LENGTH_SHORT).show();
                        }

                        if (errorcode == -40005) {
                            Toast.makeText(ScannerActivity.this, "other error happen during printing", Toast.LENGTH_SHORT).show();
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

            } else if (model.equals("Pax A910")) {

                // Same PaymentDevice dispatch as the booking slip, but with the zero-fare array,
                // the page and razorpayPrintData built by printtingText.
                if (Constant.PaymentDevice.equals("Paytm")) {

                    PrinterKotlin printerKotlin = new PrinterKotlin();
                    printerKotlin.Print(page, ScannerActivity.this);

                }  else if (Constant.PaymentDevice.equals("PineLab")) {
                    printAction(array);
                } else if (Constant.PaymentDevice.equals("Razorpay")) {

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
     * Wraps the print lines in the request the bound payment service takes. The Header carries the
     * application id, user id, method "1002" and version; the Detail carries a print reference,
     * the save flag and the lines. The reference is "PRN_" plus the current epoch milliseconds, so
     * two prints in the same millisecond share one reference. A JSONException drops the request
     * without sending it.
     */
    public void printAction(JSONArray arryData) {

        JSONObject jsonRequest = new JSONObject();
        JSONObject header = new JSONObject();
        JSONObject Detail = new JSONObject();

        try {

            header.put("ApplicationId", Constant.PinelabKey);
            header.put("UserId", Constant.userID);
            header.put("MethodId", "1002");
            header.put("VersionNo", Constant.version);

            jsonRequest.put("Header", header);

            String printRef = "PRN_" + System.currentTimeMillis();
            Detail.put("PrintRefNo", printRef);
            Detail.put("SavePrintData", true);
            Detail.put("Data", arryData);

            jsonRequest.put("Detail", Detail);

            callAction(jsonRequest);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Shared by every print listener: created in onStart and stopped in onFinish. A second print
     * that starts before the first finishes therefore replaces the timer that the first print's
     * onFinish stops.
     */
    private TimerCountTools timeTools1;

    //    Pinelab Printing
    private ServiceConnection connection = new ServiceConnection() {

        // Keeps mServerMessenger and isBound in step: both are set on connect and both cleared on
        // disconnect, so callAction stops sending while the service is gone.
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

    boolean isBoundManually = false;

    /**
     * Puts the request string in the message bundle under BILLING_REQUEST_TAG, with the message
     * code set to MESSAGE_CODE. When the service is not bound, the request is dropped without
     * notice and nothing is queued for later.
     */
    public void callAction(JSONObject json) {

        Log.e(Constant.Tag, "Call Action");

        if (isBound && mServerMessenger != null) {

            Message message = Message.obtain(null, Constant.MESSAGE_CODE);
            Bundle bundle = new Bundle();
            bundle.putString(Constant.BILLING_REQUEST_TAG, json.toString());
            message.setData(bundle);
            try {
                // A Handler made without a Looper uses the calling thread's Looper, so callAction
                // must run on a thread that has one, such as the main thread. The service's reply
                // arrives in IncomingHandler on that thread.
                message.replyTo = new Messenger(new IncomingHandler());
                mServerMessenger.send(message);
            } catch (RemoteException e1) {
                e1.printStackTrace();
            }

        }
    }

    /**
     * Parses the reply stored under BILLING_RESPONSE_TAG. Both a Header and a Response object must
     * be present; otherwise the JSONException is only printed.
     */
    private class IncomingHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            String response = bundle.getString(Constant.BILLING_RESPONSE_TAG);

            try {
                JSONObject jsonResponse = new JSONObject(response);
                JSONObject objectHeader = jsonResponse.getJSONObject("Header");
                JSONObject objectResponse = jsonResponse.getJSONObject("Response");

                if (objectHeader.getString("MethodId").equals("1001")) {
                    // the response code is read but not acted upon
                    objectResponse.getString("ResponseCode").equals("0");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unbinds only when bindService succeeded in onCreate. The camera is released in
     * surfaceDestroyed, not here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (connection != null && isBoundManually) {
            unbindService(connection);
        }
    }

    /**
     * Each helper appends one line with one TextElement to the current page field, so a new Page
     * must be assigned first. This one and getElement use FONT_NORMAL; this one centres the text.
     */
    public void getElementCenter(String text) {
        page.addLine(1, 0, PageColor.WHITE)
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, text, Alignment.CENTER, 0, 0, 0, 20, 0));
    }

    /**
     * Left-aligned FONT_NORMAL line, used for most ticket rows and for the blank padding lines.
     */
    public void getElement(String text) {
        page.addLine(1, 0, PageColor.WHITE)
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, text, Alignment.LEFT, 0, 0, 0, 20, 0));
    }

    /**
     * Centred FONT_MEDIUM line, used for the company name and the closing slogan. Its two leading
     * flags are false like those of the other helpers, and its ninth argument is 0 where the
     * others pass 20.
     */
    public void getElementBoldCenter(String text) {
        page.addLine(1, 0, PageColor.WHITE)
                .addElement(new TextElement(false, false, FontSize.FONT_MEDIUM, text, Alignment.CENTER, 0, 0, 0, 0, 0));
    }

    /**
     * Builds one text entry for the Data array that printAction sends: data type 0, the given
     * width, the text, the centring flag and empty image fields. On a JSONException it returns an
     * empty object, so the array still gets one entry per call and the line count stays the same.
     */
    public JSONObject getPrintLine(int printerWidth, String DataToPrint, boolean IsCenterAligned) {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("PrintDataType", 0);
            jsonObject.put("PrinterWidth", printerWidth);
            jsonObject.put("DataToPrint", DataToPrint);
            jsonObject.put("IsCenterAligned", IsCenterAligned);
            jsonObject.put("ImagePath", "");
            jsonObject.put("ImageData", "");

            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return new JSONObject();
    }

    /**
     * Wires both spinners for choosing a city-pass route. Picking a from station rebuilds toList
     * from addressList, and submit confirms the chosen pair with the server. The response is
     * captured for confirmCityPassTicket, and each call replaces the earlier listeners.
     */
    public void showCityPassSelection(ModelBookTicketResponse modelBookTicketResponse) {

        spinner_from.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder, so choosing it leaves the previous to list in
                // place. Worked example: with routes A to B, A to C and B to C, choosing A gives
                // [placeholder, A to B, A to C].
                if (position != 0) {
                    toList.clear();
                    toList.add(0, new AddressList("0", "", "", getString(R.string.select_to_place), "", "", "", "", ""));

                    for (int i = 0; i < addressList.size(); i++) {

                        // Matching compares the start_place text of the chosen from entry with
                        // each route's start_place, so every route leaving that station is
                        // offered.
                        if (fromList.get(spinner_from.getSelectedItemPosition()).getStart_place().equals(addressList.get(i).getStart_place())) {

                            toList.add((addressList.get(i)));
                        }

                    }

                    spinner_to.setAdapter(new SpinnerToAdapter(ScannerActivity.this, toList));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        btnStationSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submitting needs a real choice in both spinners, because position 0 is the
                // placeholder and -1 means the station list has not come.
                if (spinner_from.getSelectedItemPosition()<=0){
                    Toast.makeText(ScannerActivity.this, "Please Select From Station.", Toast.LENGTH_SHORT).show();
                }else if (spinner_to.getSelectedItemPosition()<=0){
                    Toast.makeText(ScannerActivity.this, "Please Select To Station.", Toast.LENGTH_SHORT).show();
                }else {
                    // Sends the from entry's start_place and the to entry's end_place. By
                    // construction, the to entry's own start_place is the same from station.
                    confirmCityPassTicket(fromList.get(spinner_from.getSelectedItemPosition()).getStart_place(),
                            toList.get(spinner_to.getSelectedItemPosition()).getEnd_place(),
                            modelBookTicketResponse);
                }
            }
        });
    }

    /**
     * Loads every route record for the current user, trip and bus, in the language stored in
     * preferences, and fills the from spinner. addressList is replaced with an empty list before
     * the call and with the server's list on success.
     */
    public void getRouteAddressApi() {

        addressList = new ArrayList<>();

        Log.e("I_Test", "getRouteAddressApi: " + sharedPreferences.getString(Constant.CurrentTripId, ""));
        apiHelper.getBusAddressList(sharedPreferences.getString(Constant.UserId, ""),
                sharedPreferences.getString(Constant.CurrentTripId, ""),
                sharedPreferences.getString(Constant.BusId, ""),
                sharedPreferences.getString("Locale.Helper.Selected.Language", ""),
                new WebserviceCallBack() {
                    @Override
                    public void onResponse(Object obj) {
                        ModelAddressListResponse modelAddressList = (ModelAddressListResponse) obj;

                        Log.d("TAG", "RouteAddress Res : " + obj.toString());

                        // Cleared before the success check, so a failed reply leaves addressList
                        // empty and the to list can offer nothing.
                        addressList.clear();

                        try {

                            if (modelAddressList.getSuccess().equals("1")) {

                                addressList = modelAddressList.getData();

                                fromList = new ArrayList<>();
                                fromList.clear();

                                List<String> myList = new ArrayList<>();

                                fromList.add(0, new AddressList("0", "0", getString(R.string.select_from_place), "", "", "", "", "", ""));

                                // myList removes duplicate start stations and keeps the first
                                // record seen for each. Worked example: records starting at A, A
                                // and B give [placeholder, first A record, B record].
                                for (int i = 0; i < addressList.size(); i++) {

                                    if (!myList.contains(addressList.get(i).getStart_place())) {

                                        myList.add(addressList.get(i).getStart_place());

                                        fromList.add(addressList.get(i));
                                    }

                                }

                                // The adapter is set only on a "1" reply. Otherwise the from
                                // spinner has no items and submit's position check refuses to go
                                // on.
                                spinner_from.setAdapter(new SpinnerAdapter(ScannerActivity.this, fromList));

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("I_Test", " Exception Error: " + e.getMessage(), e);
                        }

                    }
                });


    }

    /**
     * Registers the chosen stations against the pass's ticket id. On a "1" reply it prints the
     * pass as "Pass" with those stations and closes the screen. Any other reply, or a parse
     * failure, leaves the panel open so the conductor can submit again.
     */
    public void confirmCityPassTicket(String start_place, String end_place, ModelBookTicketResponse modelBookTicketResponse) {
        apiHelper.confirmCityPassTicket(sharedPreferences.getString(Constant.BusId, ""),
                sharedPreferences.getString(Constant.RouteId, ""),
                start_place,
                end_place,
                modelBookTicketResponse.getTicket_id(),
                new WebserviceCallBack() {
                    @Override
                    public void onResponse(Object obj) {
                        try {
                            ModelAddressListResponse modelAddressList = (ModelAddressListResponse) obj;
                            if (modelAddressList.getSuccess().equals("1")) {

                                // Here printtingText gets the real stations, unlike the dialog
                                // paths, which pass empty strings because their response already
                                // carries a route.
                                printtingText(modelBookTicketResponse,start_place,end_place,"Pass");
                                finish();

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("I_Test", " Exception Error: " + e.getMessage(), e);
                        }
                    }
                });
    }

    /**
     * While the city-pass panel is showing, back only shows a toast; otherwise it finishes this
     * screen.
     */
    @Override
    public void onBackPressed() {
        if (linearCityPassSelection.getVisibility()==View.VISIBLE){
            Toast.makeText(this, "Please Complete Ticket Booking Process", Toast.LENGTH_SHORT).show();
        }else {
            finish();
        }
    }

    /**
     * Without the BLUETOOTH permission it asks for it with request code 1 and prints nothing on
     * this call. With the permission, it prints to the first paired printer that the library
     * finds.
     */
    public void printBluetooth(String str) {

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH}, 1);

        } else {
            DeviceConnection printerConnection = BluetoothPrintersConnections.selectFirstPaired();
            printIt(printerConnection, str);
        }
    }

    public void printIt(DeviceConnection printerConnection, String str) {

        try {

            SimpleDateFormat format = new SimpleDateFormat("'on' yyyy-MM-dd 'at' HH:mm:ss");

            // The EscPosPrinter arguments are a printer resolution of 203 dpi, a paper width of 48
            // mm and 32 characters per line. The [L], [C] and [R] columns in str are laid out
            // against that line width.
            EscPosPrinter printer = new EscPosPrinter(printerConnection, 203, 48f, 32);

            printer
                    .printFormattedText(str);

            // Only a print that raised none of the library exceptions leaves for MainActivity.
            // Each exception type below shows its own titled dialog and keeps this screen open.
            startActivity(new Intent(ScannerActivity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));

        } catch (EscPosConnectionException e) {
            e.printStackTrace();
            Log.d("TAG", "printIt Con Ex : " + e.getMessage());
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.broken_connection))
                    .setMessage(e.getMessage())
                    .show();
        } catch (EscPosParserException e) {
            e.printStackTrace();
            Log.d("TAG", "printIt Parse Ex : " + e.getMessage());
            new AlertDialog.Builder(this).setTitle(getString(R.string.invalid_format_text)).setMessage(e.getMessage()).show();
        } catch (EscPosEncodingException e) {
            e.printStackTrace();
            Log.d("TAG", "printIt Encode Ex : " + e.getMessage());
            new AlertDialog.Builder(this).setTitle(getString(R.string.bad_select_encode)).setMessage(e.getMessage()).show();
        } catch (EscPosBarcodeException e) {
            e.printStackTrace();
            Log.d("TAG", "printIt Barcode Ex : " + e.getMessage());
            new AlertDialog.Builder(this).setTitle(getString(R.string.invalid_barcode)).setMessage(e.getMessage()).show();
        }
    }

    /**
     * Fills the ticket layout views from the eleven JSON fields, then after 300 ms draws
     * linearTicketPrint into a bitmap, base64-encodes it and hands it to EzeAPI.printBitmap with
     * REQUEST_CODE_PRINT_BITMAP. Each key must be present, because getString throws on a missing
     * one and the catch below only logs.
     */
    private void printBitmap(JSONObject razorpayPrintData) {

        Constant.log("Data printBitmap", razorpayPrintData.toString());

        JSONObject jsonRequest = new JSONObject();
        JSONObject jsonImageObj = new JSONObject();
        try {

            binding.razoroayPrintDateCompanyName.setText(razorpayPrintData.getString("company_name"));
            binding.razoroayPrintDate.setText(razorpayPrintData.getString("date"));
            binding.razoroayPrintTKTNo.setText(razorpayPrintData.getString("ticket_no"));
            binding.razoroayPrintBusNo.setText(razorpayPrintData.getString("bus_no"));
            binding.razoroayPrintConductorName.setText(razorpayPrintData.getString("conductor"));
            binding.razoroayPrintRoute.setText(razorpayPrintData.getString("route"));
            // Joins price and count as "price*count", for example "10*2" for two adults at 10, or
            // "0*1" for a checked pass.
            binding.razoroayPrintRouteAdultTickets.setText(razorpayPrintData.getString("tripAmountAdult") +"*"+ razorpayPrintData.getString("A_count_print") );
            binding.razoroayPrintRouteAdultTicketsTotal.setText(razorpayPrintData.getString("TotalAmountAdult"));
            binding.razoroayPrintTotalPrice.setText(razorpayPrintData.getString("total_amount"));
            binding.razoroayPrintPayBy.setText(razorpayPrintData.getString("payment_type"));

            // The 300 ms delay gives the views time to lay out their new text before they are
            // drawn into the bitmap. Drawing straight away could capture the old values.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Bitmap bmap = Constant.convertViewToBitmap(binding.linearTicketPrint);
                        String encodedImageData = Constant.getEncoded64ImageStringFromBitmap(bmap);
                        try {
                            jsonImageObj.put("imageData", encodedImageData);  //base64 image data
                            jsonImageObj.put("imageType", "JPEG");    //type of image
                            jsonImageObj.put("height", "");       //height of image for printing
                            jsonImageObj.put("weight", "");  //weight of image for printing
                            jsonRequest.put("image", jsonImageObj);

                            EzeAPI.printBitmap(ScannerActivity.this, Constant.REQUEST_CODE_PRINT_BITMAP, jsonRequest);
                        }
                        catch (Exception ignored) {

                        }
                }
            }, 300);


        } catch (JSONException e) {
            e.printStackTrace();
            Constant.log("Error printBitmap", e.getMessage(), e);
        }
    }
}
