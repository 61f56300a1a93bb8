/*
 * Reads barcodes and QR codes from the live camera preview with the Sunmi ImageScanner, then acts
 * on the first valid decode according to the "Flag" intent extra: "Booking" sends it to the
 * ticket-booking API, and "Scanning" returns it to the caller as an activity result. onCreate
 * reads the extras and calls initView, which wires the close button, schedules the sweeping
 * scan-line animation and registers this activity for surface events. The surface callbacks open
 * the camera, configure the preview and attach previewCallback, and they release the camera when
 * the surface goes away. The isDialogShow latch stops later frames from repeating the action.
 * printBluetooth and printIt send a formatted receipt to the first paired Bluetooth printer and
 * then restart MainActivity.
 */
package com.pelsatra.app.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tormerix.utils.TimerCountTools;
import com.budiyev.android.codescanner.CodeScanner;
import com.dantsu.escposprinter.EscPosPrinter;
import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.connection.bluetooth.BluetoothPrintersConnections;
import com.dantsu.escposprinter.exceptions.EscPosBarcodeException;
import com.dantsu.escposprinter.exceptions.EscPosConnectionException;
import com.dantsu.escposprinter.exceptions.EscPosEncodingException;
import com.dantsu.escposprinter.exceptions.EscPosParserException;
import com.pelsatra.app.Model.ModelBookTicketResponse;
import com.pelsatra.app.R;
import com.pelsatra.app.Retrofit.ApiHelper;
import com.pelsatra.app.Retrofit.WebserviceCallBack;
import com.pelsatra.app.utils.Constant;
import com.pelsatra.app.utils.CustomizedExceptionHandler;
import com.pelsatra.app.utils.SoundUtils;
import com.sunmi.scan.Image;
import com.sunmi.scan.ImageScanner;
import com.sunmi.scan.Symbol;
import com.sunmi.scan.SymbolSet;

import java.text.SimpleDateFormat;

/**
 * Implementing SurfaceHolder.Callback lets the preview surface's lifecycle drive opening,
 * configuring and releasing the camera.
 */
public class ScannerTwoActivity extends AppCompatActivity implements SurfaceHolder.Callback {
    private static final String TAG = ScannerTwoActivity.class.getSimpleName();

    View scanLayout, viewScan;

    //variables for preview size define
    public static int previewSize_width = 640;
    /**
     * Both sizes are used twice: once to request the camera preview size and once to allocate
     * imgae_data when the field is initialised. Changing them later does not resize that buffer,
     * so the two must stay in step with the frames the camera actually delivers.
     */
    public static int previewSize_height = 480;

    /**
     * Flag selects the mode. The fare fields are passed unchanged to bookTicket. With no extras,
     * the empty defaults match neither mode, so a scan only plays the beep and trips the latch.
     */
    String Flag = "", FromAddress = "", ToAddress = "", NoOfAdult = "", Adultprice = "", AdultAmount = "", NoOfChild = "", Childprice = "", ChildAmount = "";
    String TripAmount = "", tktNo = "", busNo = "";

    //to display android camera preview in surfaceview widget
    private SurfaceView surface_view;

    //to process scanned barcode results with scanner
    private ImageScanner scanner;

    //variables for handling check for auto focus for camera
    public boolean use_auto_focus = true;
    /**
     * Created only when use_auto_focus is set; autoFocusCallback uses it to schedule the next
     * focus attempt.
     */
    private Handler autoFocusHandler;
    public int decode_count = 0;

    //to hold camera and display it
    private Camera mCamera;
    private SurfaceHolder mHolder;

    //image buffer with the preview size, passed to the scanner for each frame
    Image imgae_data = new Image(previewSize_width, previewSize_height, "Y800");

    //variable to hold scanned barcode results
    String result = "";

    ApiHelper apiHelper;

    private TimerCountTools timeTools1;
    private TextView textview;
    ImageView imgClose;
    CodeScanner mCodeScanner;
    ObjectAnimator animator;
    SoundUtils soundUtils;
    /**
     * One-shot latch that is cleared after the first decode passing the length check. Every later
     * frame, including those that arrive before finish takes effect or while a booking request is
     * pending, is then ignored.
     */
    boolean isDialogShow = true;
    int countBookApi = 0;
    boolean isBookApiCall = true,isScanApiCall=true;

    /**
     * Supplies the bus, route, trip and user IDs that BookTicketApi sends with each booking.
     */
    SharedPreferences sharedPreferences;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the process-wide default uncaught exception handler every time this activity is
        // created.
        Thread.setDefaultUncaughtExceptionHandler(new CustomizedExceptionHandler("/mnt/sdcard/"));
        setContentView(R.layout.activity_scanner);

        apiHelper = new ApiHelper(this);

        sharedPreferences = getSharedPreferences(Constant.pref, MODE_PRIVATE);

        // Runs before the extras are read, which is safe because Flag is only consulted later, in
        // the preview callback.
        initView();

        try {
            if (getIntent().getExtras() != null) {
                Flag = getIntent().getExtras().getString("Flag");
                // Only the booking mode needs fare details. Scanning mode reads nothing beyond
                // Flag, and any failure here leaves the defaults in place.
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
    }

    private void initView() {
        surface_view = findViewById(R.id.surface_view);

        scanLayout = findViewById(R.id.llScanner);
        viewScan = findViewById(R.id.viewScan);

        //Close the scan
        imgClose = findViewById(R.id.imgClose);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //******************To animate view scan.......
        try {
            animator = null;
            ViewTreeObserver vto = scanLayout.getViewTreeObserver();
            // Waits for the first layout pass, because getY and getHeight return 0 before the view
            // has been measured and placed.
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Log.d("TAG", "onGlobalLayout: ");
                    // Removing the listener straight away means the animator is built and started
                    // only once, even though layout passes repeat.
                    scanLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        scanLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    } else {
                        scanLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }

                    // For example, if scanLayout sits at y=200 with height 600, viewScan's
                    // translationY runs from 200 to 800 and back in 3000 ms legs, indefinitely.
                    float startValue = scanLayout.getY();
                    float endValue = scanLayout.getY() + scanLayout.getHeight();

                    animator = ObjectAnimator.ofFloat(viewScan, "translationY", startValue, endValue);
                    animator.setRepeatMode(ValueAnimator.REVERSE);
                    animator.setRepeatCount(ValueAnimator.INFINITE);
                    animator.setInterpolator(new AccelerateDecelerateInterpolator());
                    animator.setDuration(3000);
                    animator.start();
                }
            });
            //******************To animate view scan.......

            //hold surface object for camera display
            mHolder = surface_view.getHolder();
            // Android sets this surface type automatically from API 11 onward, so the call matters
            // only on older devices.
            mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            mHolder.addCallback(this);

            //initialize scanner with its params (symbol type, config, value)
            scanner = new ImageScanner();
            scanner.setConfig(0, 512, 0);
            scanner.setConfig(64, 0, 1);
            scanner.setConfig(57, 0, 0);
            scanner.setConfig(70, 0, 0);
            scanner.setConfig(65, 0, 0);

            if (use_auto_focus) {
                autoFocusHandler = new Handler();
            }

            //reset decode count
            decode_count = 0;

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "InitView Ex : " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    //surface create - call when this activity is shown to init and open camera
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        //init camera instance
        try {
            // A failed open leaves mCamera null. surfaceChanged then throws on stopPreview, and
            // its inner catch only logs, so no preview starts and nothing is scanned.
            mCamera = Camera.open();
        } catch (Exception e) {
            mCamera = null;
        }
    }

    //surface destroy - call when app is not in use anymore so that other apps will be able to use the camera.
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The preview callback is cleared before release so that no frame is delivered to a camera
        // that has already been released.
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        try {
            Log.d("TAG", "surfaceChanged: ");

            // With no surface there is nothing to render into, so configuration is skipped until a
            // later surfaceChanged call.
            if (mHolder.getSurface() == null) {
                return;
            }
            try {
                // The preview has to be stopped before preview parameters are changed; initCamera
                // then restarts it with the new settings.
                mCamera.stopPreview();

                // set preview size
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

    //method to start work with camera
    private void initCamera() {
        // Follows a fixed order: parameters first, then orientation, display target and frame
        // callback, and startPreview last, so that frames arrive only once everything is set up.
        try {
            //get camera parameters
            Camera.Parameters parameters = mCamera.getParameters();

            //set camera parameters
            parameters.setPreviewSize(previewSize_width, previewSize_height);

            if (use_auto_focus) {
                //set auto focus mode for camera
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }

            //set camera parameters
            mCamera.setParameters(parameters);
            // Rotates only what is shown on screen for portrait use. The byte arrays passed to
            // onPreviewFrame keep the sensor orientation.
            mCamera.setDisplayOrientation(90);

            //start camera preview display
            mCamera.setPreviewDisplay(mHolder);
            // The camera was opened on the main thread, so callbacks arrive on the main looper.
            // That is why the frame handler can show Toasts and call finish directly.
            mCamera.setPreviewCallback(previewCallback);
            mCamera.startPreview();
        } catch (Exception e) {
            Log.d("DBG", "Error starting camera preview: " + e.getMessage());
            Toast.makeText(this, "Error starting camera preview: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    //preview callback used whenever new viewfinder frame is available
    Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        // Each frame's bytes are loaded into the single shared imgae_data buffer and scanned
        // synchronously, so a slow scan delays the frames that follow.
        public void onPreviewFrame(byte[] data, Camera camera) {
            try {
                Log.d("TAG", "onPreviewFrame: ");

                //pass newly arrived video session image to scanner image data
                imgae_data.setData(data);

                //call scanner scan image to search barcode and get results
                int nsyms = scanner.scanImage(imgae_data);
                int i = 0, count = 0;

                //nsyms returns 0 is not barcode found and returns value greater than 0, if barcode found
                if (nsyms != 0) {
                    // decode code available
                    playBeepSound();

                    // When several symbols are found, the loop keeps only the last one's result,
                    // data length and string length.
                    SymbolSet syms = scanner.getResults();
                    for (Symbol sym : syms) {
                        count = sym.getDataLength();
                        result = sym.getResult();
                        i = sym.getResult().length();
                        Log.d("TAG", "i : " + i);
                    }
                    Log.d("TAG", "Inner i : " + i);
                    Log.d("TAG", "Inner count : " + count);
                }

                // result is a field and keeps its last value across frames. On a frame with no
                // decode, i and count stay 0, so the check below stops the old result from being
                // processed again.
                if (!result.equals("")) {
                    Log.d("TAG", "Not Null i : " + i);
                    Log.d("TAG", "Not Null count : " + count);
                    // Acts only when the decoded string length equals the symbol's reported data
                    // length. For example, 6 and 6 proceeds, while 6 and 5 just logs and waits for
                    // another frame.
                    if (i != 0 && count != 0) {
                        if (i == count) {

                            if (isDialogShow) {
                                if (Flag.equals("Booking")) {
                                    if (isBookApiCall) {
                                        // Starts the booking request and returns immediately. In
                                        // this mode the activity stays open after the decode.
                                        BookTicketApi(result);
                                    }
                                }
                                Log.d(TAG, "Booking: ");

                                if (Flag.equals("Scanning")) {
                                    if (isScanApiCall) {
                                        Log.i("I_test scanner result", "onPreviewFrame: ");

                                        // Hands the decoded text back under "QR_RESULT" with
                                        // RESULT_OK, then closes, so the caller's onActivityResult
                                        // receives it.
                                        Intent returnIntent = new Intent();
                                        returnIntent.putExtra("QR_RESULT", result);
                                        setResult(Activity.RESULT_OK, returnIntent);
                                        finish();
                                    }
                                }

                                // The latch is set whichever mode matched, including when neither
                                // did.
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
                Toast.makeText(ScannerTwoActivity.this, "onPreviewFrame Ex : " + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    };

    //call back for auto focus
    Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        public void onAutoFocus(boolean success, Camera camera) {
            // Each completed focus attempt schedules the next one a second later, forming a loop
            // that runs once it has been started.
            autoFocusHandler.postDelayed(doAutoFocus, 1000);
        }
    };

    //run method to call autofocus
    private Runnable doAutoFocus = new Runnable() {
        public void run() {
            // Guards against the camera having been released by surfaceDestroyed while a delayed
            // run was still queued.
            if (null == mCamera || null == autoFocusCallback) {
                return;
            }
            mCamera.autoFocus(autoFocusCallback);
        }
    };

    /**
     * The null check makes repeated onResume calls reuse one SoundUtils. Until it exists,
     * playBeepSound does nothing.
     */
    private void initBeepSound() {
        if (soundUtils == null) {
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

    private void playBeepSound() {
        if (soundUtils != null) {
            soundUtils.playSound(0, 0);
        }
    }

    /**
     * The camera is not released here; release is handled by surfaceDestroyed.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    //call this method to book tickets
    public void BookTicketApi(String QrCode) {
        Log.d(TAG, "BookTicketApi: " + QrCode);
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
                "", new WebserviceCallBack() {
                    @Override
                    public void onResponse(Object object) {
                        // The callback casts the reply to ModelBookTicketResponse; an object of
                        // any other type would throw ClassCastException here.
                        ModelBookTicketResponse response = (ModelBookTicketResponse) object;
                    }
                });
    }

    /**
     * Without the BLUETOOTH permission this asks for it with request code 1 and returns without
     * printing. Printing happens only on a call made after the permission has been granted.
     */
    public void printBluetooth(String receipt) {
        if (ContextCompat.checkSelfPermission(ScannerTwoActivity.this, Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH}, 1);
        } else {
            printIt(BluetoothPrintersConnections.selectFirstPaired(), receipt);
        }
    }

    public void printIt(DeviceConnection printerConnection, String receipt) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("'on' yyyy-MM-dd 'at' HH:mm:ss");
            // Uses the library's printer settings, in order: dpi 203, a printable width of 48 mm
            // and 32 characters per line. The receipt text has to fit those limits.
            EscPosPrinter printer = new EscPosPrinter(printerConnection, 203, 48f, 32);
            printer.printFormattedText(receipt);

            // Clearing the task means Back cannot return to this scanner once printing has
            // succeeded.
            startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        } catch (EscPosConnectionException e) {
            e.printStackTrace();
            Log.d("TAG", "printIt Con Ex : " + e.getMessage());
            new AlertDialog.Builder(ScannerTwoActivity.this)
                    .setTitle(getString(R.string.broken_connection))
                    .setMessage(e.getMessage())
                    .show();
        } catch (EscPosParserException e) {
            e.printStackTrace();
            Log.d("TAG", "printIt Parse Ex : " + e.getMessage());
            new AlertDialog.Builder(ScannerTwoActivity.this)
                    .setTitle(getString(R.string.invalid_format_text))
                    .setMessage(e.getMessage())
                    .show();
        } catch (EscPosEncodingException e) {
            e.printStackTrace();
            Log.d("TAG", "printIt Encode Ex : " + e.getMessage());
            new AlertDialog.Builder(ScannerTwoActivity.this)
                    .setTitle(getString(R.string.bad_select_encode))
                    .setMessage(e.getMessage())
                    .show();
        } catch (EscPosBarcodeException e) {
            e.printStackTrace();
            Log.d("TAG", "printIt Barcode Ex : " + e.getMessage());
            new AlertDialog.Builder(ScannerTwoActivity.this)
                    .setTitle(getString(R.string.invalid_barcode))
                    .setMessage(e.getMessage())
                    .show();
        }
    }
}
