/*
 * Holds app-wide constants and small static helpers shared across screens. Server URLs, payment
 * keys and a package name are read from the native library when the class loads, while preference
 * key names, request codes and language codes are plain fields. The helpers apply a saved
 * language, show a message dialog, reformat date strings, log at error level, check stored user
 * rights, and turn a measured view into a Base64 JPEG string.
 */
package com.pelsatra.app.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelsatra.app.databinding.DialogDefaultSingleBinding;

import io.sentry.util.StringUtils;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class Constant {

    public static String Tag = "Katch_Test";

    public static final String APP_MODE = "DEMO";

    static {
        System.loadLibrary("native-lib");
    }

    public static final String API_KEY = "YOUR_API_KEY";
    public static final String USER_NAME = "YOUR_USER_NAME";
    public static final String ORG_CODE = "YOUR_ORG_CODE";


    public static final String MERCHANT_NAME = "YOUR_MERCHANT_NAME";

    public static String PaymentDevice = "Paytm";

    public static final int REQUEST_CODE_INITIALIZE = 10001;
    public static final int REQUEST_CODE_PREPARE = 10002;
    public static final int REQUEST_CODE_WALLET_TXN = 10003;
    public static final int REQUEST_CODE_SALE_TXN = 10005;
    public static final int REQUEST_CODE_CASH_BACK_TXN = 10006;
    public static final int REQUEST_CODE_CASH_AT_POS_TXN = 10007;
    public static final int REQUEST_CODE_CASH_TXN = 10008;
    public static final int REQUEST_CODE_PAY = 10016;
    public static final int REQUEST_CODE_UPI = 10017;

    public static final int REQUEST_CODE_PRINT_BITMAP = 10023;


    /**
     * Each of these fields is fixed once at class load from its Live native method; the private
     * Local, Beta and Test variants are called nowhere in this class.
     */
    public static String BASE_URL = BaseURLLive();
    private static native String BaseURLLocal();  //BASE URL Local
    private static native String BaseURLBeta();  //BASE URL Beta
    private static native String BaseURLLive();  //BASE URL Live

    public static String rezorpay_key = rezorpayKeyLive();
    private static native String rezorpayKeyTest();  //Test Key
    private static native String rezorpayKeyLive();  //Live Key

    public static String secrate_key = secrateKeylive();
    private static native String secrateKeyTest();
    private static native String secrateKeylive();

    public static String Paytm_EDC_PACKAGE = Paytm_EDC_PACKAGELive();
    private static native String Paytm_EDC_PACKAGETest();
    private static native String Paytm_EDC_PACKAGELive();

    // Pinelab
    public static String PinelabKey = PineLabKeyLive();
    private static native String PineLabKeyTest();  //Test Key
    private static native String PineLabKeyLive();  //Live Key

    public static String PLUTUS_SMART_PACKAGE = "com.pinelabs.masterapp";
    public static String PLUTUS_SMART_ACTION = "com.pinelabs.masterapp.SERVER";
    public static int MESSAGE_CODE = 1001;
    public static String BILLING_REQUEST_TAG = "MASTERAPPREQUEST";
    public static String BILLING_RESPONSE_TAG = "MASTERAPPRESPONSE";

    //Shared Prefrence
    public static String userID = "userId";
    public static String version = "1.0";
    public static String account_id = "";
    public static String commision = "";

    /**
     * Name of the preferences file read by setUpLanguage and checkRights and opened by
     * LocationService; RightsList is a key inside it.
     */
    public static String pref = "Pre";
    public static String UserId = "UserId";
    public static String UserName = "UserName";
    public static String UserPhone = "UserPhone";
    public static String UserEmail = "UserEmail";
    public static String UserImageUrl = "UserImageUrl";
    public static String BusId = "UserBusId";
    public static String BusNumber = "BusNum";
    public static String CompanyId = "companyid";
    public static String CityId = "cityid";
    public static String CompanyName = "companyname";
    public static String RouteId = "routeid";
    public static String RouteName = "route_name";
    public static String CurrentTripId = "currenttripid";
    public static String LastStation = "LastStation";
    public static String RightsList = "RightsList";
    public static String ShiftId = "ShiftId";
    public static String BusDriverId = "BusDriverId";
    public static String KatchWalletLimit = "KatchWalletLimit";
    public static String LastDataFetchTime = "LastDataFetchTime";



    public static String BLUETOOTH = "blueooth_list";
    public static String BLUETOOTH_NAME = "blueooth_list_NAME";


    public static String ENGLISH_CODE = "en";
    public static String HINDI_CODE = "hi";

    /**
     * Does nothing unless a language was saved under the selector key. Only resources loaded after
     * updateConfiguration use the new locale, so this has to run before the activity inflates its
     * views.
     */
    public static void setUpLanguage(Activity mActivity) {
        SharedPreferences preferences = mActivity.getSharedPreferences(pref, Context.MODE_PRIVATE);

        if (preferences.contains("Locale.Helper.Selected.Language")) {
            Locale myLocale = new Locale(preferences.getString("Locale.Helper.Selected.Language", ENGLISH_CODE));
            Resources res = mActivity.getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            Configuration conf = res.getConfiguration();
            conf.locale = myLocale;
            res.updateConfiguration(conf, dm);
        }
    }

    /**
     * Skips repeating the maker when the model already starts with it, and the check is
     * case-sensitive: maker "acme" with model "acme X1" gives "Acme X1", and with model "X1" also
     * gives "Acme X1".
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return StringUtils.capitalize(model);
        } else {
            return StringUtils.capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Does nothing for a null context. Back press and outside touches cannot close the dialog, so
     * the two buttons, which both only dismiss it, are the way out; the transparent window
     * background lets the layout's own background show at full width.
     */
    public static void ShowDialog(final Context c, String msg) {

        if (c != null) {
            Dialog dialog = new Dialog(c);
            DialogDefaultSingleBinding dialogDefaultSingleBinding = DialogDefaultSingleBinding.inflate(LayoutInflater.from(c));
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(dialogDefaultSingleBinding.getRoot());
            dialog.setCancelable(false);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


            dialogDefaultSingleBinding.txtMsg.setText(msg);


            dialog.show();

            dialogDefaultSingleBinding.btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialogDefaultSingleBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Any failure, such as unparsable input, a bad pattern or a null argument, is printed and
     * yields an empty string, so callers must treat "" as failure. Both formats use the default
     * locale and time zone; in an English locale "14:30" from "HH:mm" to "hh:mm a" gives "02:30
     * PM".
     */
    public static String convertDateFormat(String date, String FromDateFromat, String ToDateFormat) {

        String convertedDate = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(FromDateFromat);
            SimpleDateFormat formatter = new SimpleDateFormat(ToDateFormat);
            Date date1 = sdf.parse(date);
            convertedDate = formatter.format(date1);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertedDate;
    }

    /**
     * Every overload logs at error level under the fixed Tag and repeats it in the message, so
     * log("Pay", "done") writes "Katch_Test Pay : done".
     */
    public static void log(String tag, String msg, Throwable tr) {
        Log.e(Tag, Tag + " " + tag + " : " + msg, tr);
    }

    public static void log(String tag, String msg) {
        Log.e(Tag, Tag + " " + tag + " : " + msg);
    }

    /**
     * Puts each entry on its own line after the prefix, in the map's iteration order; an empty map
     * leaves just the prefix.
     */
    public static void log(String tag, Map<String, String> map) {

        String msgs = "";
        for (Map.Entry<String, String> entry : map.entrySet()) {
            msgs = msgs + "\n" + entry.getKey() + ":" + entry.getValue();
        }

        Log.e(Tag, Tag + " " + tag + " : " + msgs);
    }

    /**
     * Returns false when no rights set was saved, and a null rightId throws. Only the requested id
     * is trimmed, not the stored entries: with saved {"5", "7"}, " 7 " matches.
     */
    public static boolean checkRights(String rightId, Activity activity) {

        SharedPreferences preferences = activity.getSharedPreferences(pref, Context.MODE_PRIVATE);

        if (preferences.contains(RightsList)) {
            Set<String> mSet = preferences.getStringSet(RightsList, null);
            return mSet.contains(rightId.trim());
        } else {
            return false;
        }
    }

    /**
     * The view must already be measured: its measured size sets the bitmap size, and a zero width
     * or height makes createBitmap throw. Calling layout at the origin gives an unattached view
     * bounds so draw paints its content.
     */
    public static Bitmap convertViewToBitmap(final View mView) {
        Bitmap b = Bitmap.createBitmap(mView.getMeasuredWidth(), mView.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        mView.layout(0, 0, mView.getMeasuredWidth(), mView.getMeasuredHeight());
        mView.draw(c);

        return b;
    }

    /**
     * Compresses a same-size copy as JPEG at quality 50, which drops transparency; NO_WRAP keeps
     * the Base64 output on one line.
     */
    public static String getEncoded64ImageStringFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), false).compress(Bitmap.CompressFormat.JPEG, 50, stream);
        return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP);
    }
}
