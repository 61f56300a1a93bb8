/*
 * Wraps the app's Retrofit service calls so screens can send a request with plain string arguments
 * and receive the parsed reply through a WebserviceCallBack. Most request methods follow one
 * sequence: show the shared progress dialog, check for an active network, build and enqueue the
 * Retrofit call, then, when the asynchronous reply arrives, dismiss the dialog and hand the body
 * to the callback. A helper instance holds one Context, one progress dialog and one
 * SharedPreferences handle, and the methods of that instance share them. Network failures and
 * missing connectivity are reported to the user with a Toast; only the last four methods also
 * answer the callback with a fallback JSON object from sendErrorResponse. Two methods,
 * getBusAddressList and confirmCityPassTicket, also copy values from a successful reply into
 * static fields of Constant.
 */
package com.pelsatra.app.Retrofit;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelsatra.app.Model.BusResponse;
import com.pelsatra.app.Model.DailyRouteResponse;
import com.pelsatra.app.Model.InspectionDataModel;
import com.pelsatra.app.Model.ModelAddressListResponse;
import com.pelsatra.app.Model.ModelAllocatedBusResponse;
import com.pelsatra.app.Model.ModelBookTicketListResponse;
import com.pelsatra.app.Model.ModelBookTicketResponse;
import com.pelsatra.app.Model.ModelContactCompany;
import com.pelsatra.app.Model.ModelLogoutResponse;
import com.pelsatra.app.Model.ModelSettlement;
import com.pelsatra.app.Model.ModelTicketSubmit;
import com.pelsatra.app.Model.ModelUserRegistrationResponse;
import com.pelsatra.app.Model.PassScanPhoneModel;
import com.pelsatra.app.Model.PenaltyLuggageResponse;
import com.pelsatra.app.R;
import com.pelsatra.app.utils.Constant;
import com.pelsatra.app.utils.CustomProgressBar;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each request method returns as soon as its call is enqueued, and results arrive later through
 * the WebserviceCallBack passed in, so a caller cannot expect the reply to exist when the method
 * returns. Retrofit on Android runs these callbacks on the main thread, which is why they can show
 * Toasts and dismiss the dialog directly. Exceptions raised while a request is being prepared are
 * caught inside the method and logged, and a few methods also show a dialog, so no exception
 * reaches the caller.
 */
public class ApiHelper {
    /**
     * Used for Toasts, string resources, the connectivity service and the preferences lookup; when
     * the helper is built from an Activity, this keeps a reference to that Activity for as long as
     * the helper lives.
     */
    Context context;
    /**
     * One dialog is shared by every method of this instance that shows progress. If two requests
     * overlap, the first reply to arrive dismisses it while the other is still pending. The
     * isShowing checks then skip the later dismiss because the dialog is already hidden.
     */
    public CustomProgressBar customProgressBar;
    /**
     * Assigned by a field initializer, so it is ready before either constructor body runs. Every
     * Call in this class comes from this interface, and the parameter order of its methods decides
     * which server field each argument fills.
     */
    public APIInterface apiInterface = APIClient.getUserServices();
    /**
     * The private-mode preferences file named by Constant.pref. bookTicket reads the shift id and
     * bus driver id from it, and CallTicketSubmit reads the shift id; a missing key yields an
     * empty string.
     */
    SharedPreferences sharedPreferences;

    /**
     * Activity constructor: the dialog is made non-cancelable at creation, so a back press cannot
     * hide it even before a request method sets the flag again.
     */
    public ApiHelper(Activity activity) {
        this.context = activity;
        customProgressBar = new CustomProgressBar(activity);
        customProgressBar.setCancelable(false);
        sharedPreferences = context.getSharedPreferences(Constant.pref, Context.MODE_PRIVATE);

    }

    /**
     * Context constructor: it does not set the dialog's cancelable flag here and relies on each
     * request method setting it after show(). Both constructors open the same preferences file.
     */
    public ApiHelper(Context context) {
        this.context = context;
        customProgressBar = new CustomProgressBar(context);
        sharedPreferences = context.getSharedPreferences(Constant.pref, Context.MODE_PRIVATE);
    }

    /**
     * Returns true as soon as ConnectivityManager reports an active NetworkInfo and does not
     * inspect that network's state any further. Callers check it once, before enqueueing, so a
     * connection lost after that point surfaces through Retrofit's onFailure instead. Any
     * exception while querying is logged and leaves the result false, which sends the caller into
     * its offline branch.
     */
    public boolean isInternetAvailable() {
        boolean isAvailable = false;
        try {
            // The cast result is used without a null check; a null service would throw on the next
            // line, the catch below would log it, and the method would return false.
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                // network is available for use
                isAvailable = true;
            }
        } catch (Exception e) {
            // The full throwable is passed so the stack trace reaches logcat; isAvailable keeps
            // its initial false.
            Log.e(Constant.Tag, "Internet Error : " + e.getMessage(), e);
        }
        return isAvailable;
    }

    /**
     * Builds a fallback reply with success "0" and the localized retry message. Callbacks of the
     * methods that use this must accept a Gson JsonObject as well as their normal response type.
     * Any exception thrown by the callback itself is caught and logged here.
     */
    private void sendErrorResponse(final WebserviceCallBack webserviceCallBack) {
        try {
            // The fallback carries success as the string "0", not a number, and its message comes
            // from the app's string resources, so the text follows the locale of the held Context.
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("success", "0");
            jsonObject.addProperty("message", context.getString(R.string.something_went_wrong_please_try_again));
            // The callback receives a JsonObject here, while the same callback gets a model or
            // untyped Object on the success path, so the receiving code must tell the two apart by
            // type.
            webserviceCallBack.onResponse(jsonObject);
        } catch (Exception e) {
            // Catching here stops an exception thrown inside the callback from escaping, both when
            // this runs from a Retrofit callback and when it runs from a request method's own
            // catch block.
            Log.e(Constant.Tag, "sendErrorResponse : " + e.getMessage(), e);
        }
    }

    /**
     * Sends a scanned ticket id together with the route, allocation, bus, driver and company ids;
     * the log labels name the server fields in the order they reach apiInterface. A 2xx reply
     * passes its ModelBookTicketResponse body to the callback. A non-2xx status or a transport
     * failure only closes the dialog and does not call the callback, so the caller gets no reply
     * in those cases.
     */
    public void ScanningTicket(String TicketId, String RouteId, String AllocatedId, String busId, String DriverId, String
            fk_company, final WebserviceCallBack
                                       webserviceCallBack) {
        try {
            // This log runs first, before the dialog appears and before connectivity is checked,
            // so it is written even when no request is sent.
            Log.e(Constant.Tag, "Request ScanningTicket: data : ticket_id:" + TicketId +
                    "\nfk_route:" + RouteId +
                    "\nallocated_id:" + AllocatedId +
                    "\nfk_bus:" + busId +
                    "\nfk_driver:" + DriverId +
                    "\nfk_company:" + fk_company
            );
            // The dialog is shown first and its flags are set right after, on every call, so a
            // back press or an outside touch cannot hide it while the scan is pending, whichever
            // constructor built the helper.
            customProgressBar.show();
            customProgressBar.setCancelable(false);
            customProgressBar.setCanceledOnTouchOutside(false);
            if (isInternetAvailable()) {
                // Creating the Call sends nothing; the HTTP request starts only when enqueue runs
                // it on Retrofit's background executor.
                Call<ModelBookTicketResponse> call = apiInterface.ScanningTicket(TicketId, RouteId,
                        AllocatedId, busId, DriverId, fk_company);
                call.enqueue(new Callback<ModelBookTicketResponse>() {
                    @Override
                    public void onResponse(Call<ModelBookTicketResponse> call, Response<ModelBookTicketResponse> response) {
                        // For non-2xx replies body() is null, so the username is logged only when
                        // a parsed body exists. The check also runs before isSuccessful is tested.
                        if (response.body() != null) {
                            Log.d("+++++", "scan Data :   " + response.body().getUsername());
                        }
                        // The dialog is dismissed before the callback runs, so whatever the
                        // callback shows next is not covered by the progress bar.
                        if (response.isSuccessful()) {
                            if (customProgressBar != null && customProgressBar.isShowing()) {
                                customProgressBar.dismiss();
                            }
                            webserviceCallBack.onResponse(response.body());
                        } else {
                            if (customProgressBar != null && customProgressBar.isShowing()) {
                                customProgressBar.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ModelBookTicketResponse> call, Throwable t) {
                        // onFailure covers transport errors and also replies Retrofit could not
                        // convert into ModelBookTicketResponse; the user sees a Toast and the
                        // dialog closes, but the callback receives nothing.
                        t.printStackTrace();
                        Toast.makeText(context, "Something went wrong from server", Toast.LENGTH_SHORT).show();
                        System.out.println("Login_API" + t.toString());
                        if (customProgressBar != null && customProgressBar.isShowing()) {
                            customProgressBar.dismiss();
                        }
                    }
                });
            } else {
                // Offline branch: no Call is created, so only the Toast and the dismissal happen.
                Toast.makeText(context, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                if (customProgressBar != null && customProgressBar.isShowing()) {
                    customProgressBar.dismiss();
                }
            }
        } catch (Exception e) {
            // This catches exceptions raised while building or enqueueing the call. Besides
            // logging, this method reports the exception message in a dialog through
            // Constant.ShowDialog.
            e.printStackTrace();
            Log.d("+++++", e.getMessage());
            Constant.ShowDialog(context,"ApiHelper ScanTicket Ex : "+ e.getMessage());
        }
    }


    /**
     * Fetches the daily route report for a driver using a PIN, and the reply is a
     * DailyRouteResponse. It follows the same flow as ScanningTicket, except that the request is
     * logged only after connectivity is confirmed and an exception is only logged.
     */
    public void dailyRouteReport(String fk_driver, String pin, final WebserviceCallBack
            webserviceCallBack) {
        try {
            customProgressBar.show();
            customProgressBar.setCancelable(false);
            customProgressBar.setCanceledOnTouchOutside(false);
            if (isInternetAvailable()) {
                // The PIN is written as asterisks, so only the driver id from this request appears
                // in the log.
                Constant.log("dailyRouteReport", "fk_driver:" + fk_driver + " \npin:****");
                Call<DailyRouteResponse> call = apiInterface.dailyRouteReport(fk_driver, pin);
                call.enqueue(new Callback<DailyRouteResponse>() {
                    @Override
                    public void onResponse(Call<DailyRouteResponse> call, Response<DailyRouteResponse> response) {
                        // A 2xx reply hands the parsed DailyRouteResponse to the callback after
                        // the dialog closes; other statuses only close the dialog.
                        if (response.isSuccessful()) {
                            if (customProgressBar != null && customProgressBar.isShowing()) {
                                customProgressBar.dismiss();
                            }
                            webserviceCallBack.onResponse(response.body());
                        } else {
                            if (customProgressBar != null && customProgressBar.isShowing()) {
                                customProgressBar.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<DailyRouteResponse> call, Throwable t) {
                        // A transport or conversion failure gives the user the generic server
                        // Toast; the caller's callback is not reached.
                        t.printStackTrace();
                        Toast.makeText(context, "Something went wrong from server", Toast.LENGTH_SHORT).show();
                        System.out.println("Login_API" + t.toString());
                        if (customProgressBar != null && customProgressBar.isShowing()) {
                            customProgressBar.dismiss();
                        }
                    }
                });
            } else {
                Toast.makeText(context, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                if (customProgressBar != null && customProgressBar.isShowing()) {
                    customProgressBar.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("+++++", e.getMessage());
        }
    }



    /**
     * Registers a user name, password and date string, passed to apiInterface.userRegister in that
     * order, and expects a ModelUserRegistrationResponse. The request is logged before the try
     * block and before any connectivity check, with the password replaced by asterisks.
     */
    public void userRegister(String userName, String Password,String Date, final WebserviceCallBack
            webserviceCallBack) {
        // Only asterisks stand in for the password in this log line; the user name and date are
        // written as given.
        Log.e(Constant.Tag, "Request userRegister \n" +
                "userName : " + userName +
                " \nPassword : ****" +
                " \nDate : " + Date
        );

        try {
            customProgressBar.show();
            customProgressBar.setCancelable(false);
            customProgressBar.setCanceledOnTouchOutside(false);
            if (isInternetAvailable()) {
                // The date travels as an opaque string; no parsing or formatting happens here, so
                // its format must already match what the server expects.
                Call<ModelUserRegistrationResponse> call = apiInterface.userRegister(userName, Password,Date);
                call.enqueue(new Callback<ModelUserRegistrationResponse>() {
                    @Override
                    public void onResponse(Call<ModelUserRegistrationResponse> call, Response<ModelUserRegistrationResponse> response) {
                        if (response.isSuccessful()) {
                            if (customProgressBar != null && customProgressBar.isShowing()) {
                                customProgressBar.dismiss();
                            }
                            webserviceCallBack.onResponse(response.body());
                        } else {
                            if (customProgressBar != null && customProgressBar.isShowing()) {
                                customProgressBar.dismiss();
                            }
                        }
                    }
                    @Override
                    public void onFailure(Call<ModelUserRegistrationResponse> call, Throwable t) {
                        t.printStackTrace();
                        // Unlike most failure paths here, this one logs the throwable under
                        // Constant.Tag so the cause appears with the request tag.
                        Log.e(Constant.Tag, "Response userRegister : " + t.getMessage(), t);
                        Toast.makeText(context, "Something went wrong from server", Toast.LENGTH_SHORT).show();
                        System.out.println("Login_API" + t.toString());
                        if (customProgressBar != null && customProgressBar.isShowing()) {
                            customProgressBar.dismiss();
                        }
                    }
                });
            } else {
                Toast.makeText(context, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                if (customProgressBar != null && customProgressBar.isShowing()) {
                    customProgressBar.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("+++++", e.getMessage());
        }
    }

    /**
     * Loads the address list for an allocated bus. The language value is sent in the var_hindi
     * field, and a fixed version_code string is passed as the fifth argument. A 2xx reply is
     * passed to the callback as ModelAddressListResponse, and it also overwrites
     * Constant.account_id and Constant.commision, static fields shared across the process.
     */
    public void getBusAddressList(String driverId, String allocatedId, String fk_bus, String language, final WebserviceCallBack
            webserviceCallBack) {
        try {
            customProgressBar.show();
            customProgressBar.setCancelable(false);
            customProgressBar.setCanceledOnTouchOutside(false);
            if (isInternetAvailable()) {
                // The request is logged only after connectivity is confirmed; the version code in
                // this text is typed separately from the argument below, so a change to one must
                // be made to both.
                Log.e(Constant.Tag, "Request getBusAddressList " +
                        "fk_driver:" + driverId +
                        "\nallocated_id:" + allocatedId +
                        "\nfk_bus:" + fk_bus +
                        "\nvar_hindi:" + language +
                        "\nversion_code:42"
                );
                // The fifth argument is the same literal printed in the log above, sent as
                // version_code.
                Call<ModelAddressListResponse> call = apiInterface.getBusAddressList(driverId, allocatedId, fk_bus, language, "42");
                call.enqueue(new Callback<ModelAddressListResponse>() {
                    @Override
                    public void onResponse(Call<ModelAddressListResponse> call, Response<ModelAddressListResponse> response) {
                        // The reply is serialized before its status is checked; for a non-2xx
                        // reply body() is null and Gson prints "null".
                        Log.e(Constant.Tag, "Response getBusAddressList : " + new Gson().toJson(response.body()));
                        if (response.isSuccessful()) {
                            if (customProgressBar != null && customProgressBar.isShowing()) {
                                customProgressBar.dismiss();
                            }
                            // The callback runs before account_id and commision are updated, so
                            // code inside the callback still sees the previous values of those
                            // Constant fields.
                            webserviceCallBack.onResponse(response.body());
                            // The statics are written only on a 2xx reply; failed or offline calls
                            // leave the earlier values in place.
                            Constant.account_id = response.body().getAccount_id();
                            Constant.commision = response.body().getCommision();

                        } else {
                            if (customProgressBar != null && customProgressBar.isShowing()) {
                                customProgressBar.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ModelAddressListResponse> call, Throwable t) {
                        t.printStackTrace();
                        Log.e(Constant.Tag, " Error getBusAddressList : " + t.getMessage(), t);
                        Toast.makeText(context, "Something went wrong from server", Toast.LENGTH_SHORT).show();
                        System.out.println("Login_API" + t.toString());
                        if (customProgressBar != null && customProgressBar.isShowing()) {
                            customProgressBar.dismiss();
                        }
                    }
                });
            } else {
                Toast.makeText(context, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                if (customProgressBar != null && customProgressBar.isShowing()) {
                    customProgressBar.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("+++++", e.getMessage());
        }
    }

    /**
     * Confirms a city pass ticket for a bus and route between a start place and an end place. It
     * shares the ModelAddressListResponse reply type and the Constant side effects of
     * getBusAddressList, in the same order: callback first, then the static fields.
     */
    public void confirmCityPassTicket(String fk_bus, String fk_route, String start_place, String end_place, String ticket_id, final WebserviceCallBack
            webserviceCallBack) {

        // Logged before the try block and before any connectivity check, with the ticket id and
        // both places in full.
        Log.e(Constant.Tag, "Request confirmCityPassTicket: \n" +
                "fk_bus:" + fk_bus +
                "\nfk_route:" + fk_route +
                "\nstart_place:" + start_place +
                "\nend_place:" + end_place +
                "\nticket_id:" + ticket_id);
        try {
            customProgressBar.show();
            customProgressBar.setCancelable(false);
            customProgressBar.setCanceledOnTouchOutside(false);
            if (isInternetAvailable()) {
                // Arguments reach the interface in the same order as this method's parameters:
                // fk_bus, fk_route, start_place, end_place, ticket_id.
                Call<ModelAddressListResponse> call = apiInterface.confirmCityPassTicket(fk_bus, fk_route, start_place, end_place, ticket_id);
                call.enqueue(new Callback<ModelAddressListResponse>() {
                    @Override
                    public void onResponse(Call<ModelAddressListResponse> call, Response<ModelAddressListResponse> response) {
                        Log.d("+++++", "" + response.isSuccessful());
                        if (response.isSuccessful()) {
                            if (customProgressBar != null && customProgressBar.isShowing()) {
                                customProgressBar.dismiss();
                            }
                            webserviceCallBack.onResponse(response.body());
                            // These are the same statics getBusAddressList writes, so their value
                            // is whichever of the two methods completed a 2xx reply most recently.
                            Constant.account_id =response.body().getAccount_id();
                            Constant.commision = response.body().getCommision();
                            // Commission and the body's toString output are logged at info level
                            // under their own tag, after the callback has returned.
                            Log.i("I_test Commision", "onResponse: "+response.body().getCommision());
                            Log.i("I_test Commision", "onResponse: "+response.body().toString());

                        } else {
                            if (customProgressBar != null && customProgressBar.isShowing()) {
                                customProgressBar.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ModelAddressListResponse> call, Throwable t) {
                        t.printStackTrace();
                        Toast.makeText(context, "Something went wrong from server", Toast.LENGTH_SHORT).show();
                        System.out.println("Login_API" + t.toString());
                        if (customProgressBar != null && customProgressBar.isShowing()) {
                            customProgressBar.dismiss();
                        }
                    }
                });
            } else {
                Toast.makeText(context, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                if (customProgressBar != null && customProgressBar.isShowing()) {
                    customProgressBar.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("+++++", e.getMessage());
        }
    }

    /**
     * Requests inspection data for a route, bus, station and driver, with a language flag. The
     * arguments reach apiInterface.inspectionData in the same order as this method's parameters.
     * The reply and failure paths log under the "I_Test" tag, and the reply type
     * InspectionDataModel is shared with addInspectionReport and add_penalty_or_luggage.
     */
    public void getInspectionData(String fk_route, String fk_bus, String station, String fk_driver, String var_hindi, final WebserviceCallBack
            webserviceCallBack) {
        Log.e(Constant.Tag, "Request getInspectionData: \n" +
                "fk_route:" + fk_route +
                "\nfk_bus:" + fk_bus +
                "\nstation:" + station +
                "\nfk_driver:" + fk_driver +
                "\nvar_hindi:" + var_hindi);

        try {
            customProgressBar.show();
            customProgressBar.setCancelable(false);
            customProgressBar.setCanceledOnTouchOutside(false);
            if (isInternetAvailable()) {
                Call<InspectionDataModel> call = apiInterface.inspectionData(fk_route,fk_bus,station,fk_driver,var_hindi);
                call.enqueue(new Callback<InspectionDataModel>() {
                    @Override
                    public void onResponse(Call<InspectionDataModel> call, Response<InspectionDataModel> response) {
                        // The success flag is logged before branching, so a non-2xx reply, which
                        // otherwise leaves no trace, still shows up in the log.
                        Log.e("I_Test", " Server Data "+response.isSuccessful());
                        if (response.isSuccessful()) {
                            if (customProgressBar != null && customProgressBar.isShowing()) {
                                customProgressBar.dismiss();
                            }
                            webserviceCallBack.onResponse(response.body());

                        } else {
                            if (customProgressBar != null && customProgressBar.isShowing()) {
                                customProgressBar.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<InspectionDataModel> call, Throwable t) {
                        t.printStackTrace();
                        Log.e("I_Test", " Server Data "+t.getMessage(), t);
                        Toast.makeText(context, "Something went wrong from server", Toast.LENGTH_SHORT).show();
                        System.out.println("Login_API" + t.toString());
                        if (customProgressBar != null && customProgressBar.isShowing()) {
                            customProgressBar.dismiss();
                        }
                    }
                });
            } else {
                Toast.makeText(context, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                if (customProgressBar != null && customProgressBar.isShowing()) {
                    customProgressBar.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The exception is logged with its throwable under "I_Test"; unlike ScanningTicket, no
            // dialog is shown.
            Log.d("I_Test", e.getMessage(), e);
        }
    }

    /**
     * Submits an inspection report made of the inspector's phone, the bus and route ids, a total
     * ticket count, an actual ticket count and the station. The counts are forwarded as strings
     * without parsing, so, for example, "40" and "38" reach the server exactly as typed. A 2xx
     * reply is passed to the callback as InspectionDataModel.
     */
    public void addInspectionReport(String var_phone, String fk_bus, String fk_route, String total_ticket, String actual_ticket, String var_station, final WebserviceCallBack
            webserviceCallBack) {
        Log.e(Constant.Tag, "Request addInspectionReport: \n" +
                "var_phone:" + var_phone +
                "\nfk_bus:" + fk_bus +
                "\nfk_route:" + fk_route +
                "\ntotal_ticket:" + total_ticket +
                "\nactual_ticket:"+ actual_ticket +
                "\nstation:"+ var_station
        );

        try {
            customProgressBar.show();
            customProgressBar.setCancelable(false);
            customProgressBar.setCanceledOnTouchOutside(false);
            if (isInternetAvailable()) {
                // The argument order matches the log labels above: var_phone, fk_bus, fk_route,
                // total_ticket, actual_ticket, then station.
                Call<InspectionDataModel> call = apiInterface.addInspectionReport(var_phone,fk_bus,fk_route,total_ticket,actual_ticket,var_station);
                call.enqueue(new Callback<InspectionDataModel>() {
                    @Override
                    public void onResponse(Call<InspectionDataModel> call, Response<InspectionDataModel> response) {
                        Log.e("I_Test", " Server Data "+response.isSuccessful());
                        if (response.isSuccessful()) {
                            if (customProgressBar != null && customProgressBar.isShowing()) {
                                customProgressBar.dismiss();
                            }
                            webserviceCallBack.onResponse(response.body());

                        } else {
                            if (customProgressBar != null && customProgressBar.isShowing()) {
                                customProgressBar.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<InspectionDataModel> call, Throwable t) {
                        t.printStackTrace();
                        Toast.makeText(context, "Something went wrong from server", Toast.LENGTH_SHORT).show();
                        System.out.println("Login_API" + t.toString());
                        if (customProgressBar != null && customProgressBar.isShowing()) {
                            customProgressBar.dismiss();
                        }
                    }
                });
            } else {
                Toast.makeText(context, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                if (customProgressBar != null && customProgressBar.isShowing()) {
                    customProgressBar.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("+++++", e.getMessage());
        }
    }


    /**
     * Lists the bus allocations for one driver id. The id is logged before the try block, and the
     * ModelAllocatedBusResponse reply reaches the callback only for a 2xx status.
     */
    public void getBusAllocatedList(String driverId, final WebserviceCallBack
            webserviceCallBack) {
        Log.e(Constant.Tag, "Request getBusAllocatedList : " + driverId);

        try {
            customProgressBar.show();
            customProgressBar.setCancelable(false);
            customProgressBar.setCanceledOnTouchOutside(false);
            if (isInternetAvailable()) {
                Call<ModelAllocatedBusResponse> call = apiInterface.getBusAllocatedList(driverId);
                call.enqueue(new Callback<ModelAllocatedBusResponse>() {
                    @Override
                    public void onResponse(Call<ModelAllocatedBusResponse> call, Response<ModelAllocatedBusResponse> response) {
                        // Only the success flag is logged, not the allocation data itself.
                        Log.d("+++++", "" + response.isSuccessful());
                        if (response.isSuccessful()) {
                            if (customProgressBar != null && customProgressBar.isShowing()) {
                                customProgressBar.dismiss();
                            }
                            webserviceCallBack.onResponse(response.body());
                        } else {
                            if (customProgressBar != null && customProgressBar.isShowing()) {
                                customProgressBar.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ModelAllocatedBusResponse> call, Throwable t) {
                        t.printStackTrace();
                        Toast.makeText(context, "Something went wrong from server", Toast.LENGTH_SHORT).show();
                        System.out.println("Login_API" + t.toString());
                        if (customProgressBar != null && customProgressBar.isShowing()) {
                            customProgressBar.dismiss();
                        }
                    }
                });
            } else {
                Toast.makeText(context, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                if (customProgressBar != null && customProgressBar.isShowing()) {
                    customProgressBar.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("+++++", e.getMessage());
        }
    }


    /**
     * Books a ticket from many string fields: ids, QR code, from and to places, adult and child
     * quantities, unit prices and totals, the trip amount, the payment type, payment ids, an SMS
     * number and payment data. No arithmetic happens here: 2 adults at 15 with an adult total of
     * 30 are forwarded as "2", "15" and "30" exactly as given, so the caller must compute the
     * totals. Three more values are added on the way: a payment device string, and the shift and
     * bus driver ids read from preferences.
     */
    public void bookTicket(String busId, String RouteId, String AllocatedId, String DriverId, String QRCode,
                           String FromAddress, String ToAddress, String NoOfAdult, String Adultprice,
                           String AdultAmount, String NoOfChild, String Childprice, String ChildAmount,
                           String TripAmount, String PaymentType, String phone, String payment_id,
                           String sms_mobile,String payment_data, final WebserviceCallBack webserviceCallBack) {
        try {
            // PaymentDevice stays empty unless both conditions below hold. For example, a matching
            // device name with payment_data "" still sends an empty payment device, because
            // isEmpty() is true.
            String PaymentDevice = "";
            // The device name from Constant.getDeviceName() must equal one exact, case-sensitive
            // literal. payment_data must not be null here, or the call throws before the dialog
            // appears and control ends in the catch block.
            if (Constant.getDeviceName().equals("Pax A910") && !payment_data.isEmpty()) {
                PaymentDevice = Constant.PaymentDevice;
            }
            customProgressBar.show();
            customProgressBar.setCancelable(false);
            customProgressBar.setCanceledOnTouchOutside(false);

            if (isInternetAvailable()) {
                // Both ids are read when the request is made, so values saved after this helper
                // was created are still picked up; an absent key is sent as an empty string.
                String ShiftId = sharedPreferences.getString(Constant.ShiftId, "");
                String BusDriverId = sharedPreferences.getString(Constant.BusDriverId, "");

                // The interface takes FromAddress before QRCode, the reverse of this method's
                // parameter order. The log below follows the interface order, so adding or moving
                // a field means updating the signature, this call and the log together.
                Call<ModelBookTicketResponse> call = apiInterface.bookTicket(busId, RouteId, AllocatedId,
                        DriverId, FromAddress, QRCode, ToAddress, NoOfAdult, Adultprice, AdultAmount,
                        NoOfChild, Childprice, ChildAmount, TripAmount, PaymentType, phone, payment_id,
                        sms_mobile,payment_data, PaymentDevice, ShiftId, BusDriverId);

              // The full request, including payment fields and the computed extras, is logged
              // through Constant.log after the call is built and before it is enqueued.
              Constant.log("request bookTicket", "fk_bus:" + busId +
                        "\nfk_route:" + RouteId +
                        "\nallocated_id:" + AllocatedId +
                        "\nfk_driver:" + DriverId +
                        "\nfrom:" + FromAddress +
                        "\nqr_code:" + QRCode +
                        "\nto:" + ToAddress +
                        "\nadult_quantity:" + NoOfAdult +
                        "\nprice_for_adult:" + Adultprice +
                        "\nadult_total:" + AdultAmount +
                        "\nchild_quantity:" + NoOfChild +
                        "\nprice_for_child:" + Childprice +
                        "\nchild_total:" + ChildAmount +
                        "\namount:" + TripAmount +
                        "\npayment_type:" + PaymentType +
                        "\nphone:" + phone +
                        "\ntransaction_id:" + payment_id +
                        "\nsms_mobile:" + sms_mobile +
                        "\npayment_data:" + payment_data +
                        "\npaymentDevice:" + PaymentDevice +
                        "\nshift_id:" + ShiftId +
                        "\nbus_driver_id:" + BusDriverId
                );

                call.enqueue(new Callback<ModelBookTicketResponse>() {
                    @Override
                    public void onResponse(Call<ModelBookTicketResponse> call, Response<ModelBookTicketResponse> response) {
                        if (response.isSuccessful()) {
                            if (customProgressBar != null && customProgressBar.isShowing()) {
                                customProgressBar.dismiss();
                            }
                            webserviceCallBack.onResponse(response.body());
                        } else {
                            if (customProgressBar != null && customProgressBar.isShowing()) {
                                customProgressBar.dismiss();
                            }
                            // Unlike most methods here, a non-2xx reply also shows the server
                            // error Toast; the callback still receives nothing in that case.
                            Toast.makeText(context, "Something went wrong from server", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ModelBookTicketResponse> call, Throwable t) {
                        t.printStackTrace();
                        // The failure is logged through Constant.log with its throwable before the
                        // Toast is shown.
                        Constant.log("onFailure bookTicket", t.getMessage(), t);
                        Toast.makeText(context, "Something went wrong from server", Toast.LENGTH_SHORT).show();
                        System.out.println("Login_API" + t.toString());
                        if (customProgressBar != null && customProgressBar.isShowing()) {
                            customProgressBar.dismiss();
                        }

                    }
                });
            } else {
                Toast.makeText(context, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                if (customProgressBar != null && customProgressBar.isShowing()) {
                    customProgressBar.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("+++++", e.getMessage());
        }
    }


    /**
     * Sends many bookings at once as a single pre-serialized string, bulk_data, and expects one
     * ModelBookTicketResponse in return. This method neither splits nor checks the payload, so its
     * format is whatever apiInterface.bulkBookTicket and the server accept.
     */
    public void bulkBookTicket(String bulk_data, final WebserviceCallBack
            webserviceCallBack) {
        // The anonymous Object's enclosing method is this method, so functionName becomes
        // "ApiHelper bulkBookTicket". getClass() reports the runtime class, so a subclass would
        // change the first word.
        String functionName =  getClass().getSimpleName() + " " + new Object() {}.getClass().getEnclosingMethod().getName();
        try {
            customProgressBar.show();
            customProgressBar.setCancelable(false);
            customProgressBar.setCanceledOnTouchOutside(false);
            if (isInternetAvailable()) {
                Call<ModelBookTicketResponse> call = apiInterface.bulkBookTicket(bulk_data);
                // The whole payload is logged after the Call is created; a large batch produces a
                // correspondingly long log entry.
                Constant.log("Request "+functionName, bulk_data);
                call.enqueue(new Callback<ModelBookTicketResponse>() {
                    @Override
                    public void onResponse(Call<ModelBookTicketResponse> call, Response<ModelBookTicketResponse> response) {
                        if (response.isSuccessful()) {
                            if (customProgressBar != null && customProgressBar.isShowing()) {
                                customProgressBar.dismiss();
                            }
                            // A single response body covers the whole batch; this method does not
                            // relate it back to individual bookings.
                            webserviceCallBack.onResponse(response.body());
                        } else {
                            if (customProgressBar != null && customProgressBar.isShowing()) {
                                customProgressBar.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ModelBookTicketResponse> call, Throwable t) {
                        t.printStackTrace();
                        Toast.makeText(context, "Something went wrong from server", Toast.LENGTH_SHORT).show();
                        System.out.println("Login_API" + t.toString());
                        if (customProgressBar != null && customProgressBar.isShowing()) {
                            customProgressBar.dismiss();
                        }
                    }
                });
            } else {
                Toast.makeText(context, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                if (customProgressBar != null && customProgressBar.isShowing()) {
                    customProgressBar.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("+++++", e.getMessage());
        }
    }

    /**
     * Lists booked tickets for a driver and a bus, in a language, limited to one allocation id.
     * This method takes DriverId before busId, but apiInterface.bookTicketList receives busId
     * first; the log labels fk_bus and fk_driver follow the interface order.
     */
    public void bookTicketList(String DriverId, String busId, String language,String allocated_id, final WebserviceCallBack
            webserviceCallBack) {
        String functionName =  getClass().getSimpleName() + " " + new Object() {}.getClass().getEnclosingMethod().getName();
        try {
            // The request is logged at the top of the try block, before the dialog appears, so it
            // is written even when the device is offline.
            Constant.log("Request "+functionName,"\nfk_bus:" + busId + "\nfk_driver:" + DriverId +
                    "\nvar_hindi:" + language
                    + "\nallocated_id:" + allocated_id);
            customProgressBar.show();
            customProgressBar.setCancelable(false);
            customProgressBar.setCanceledOnTouchOutside(false);
            if (isInternetAvailable()) {
                // busId and DriverId are swapped here relative to the parameter list; the
                // interface order decides which value fills fk_bus.
                Call<ModelBookTicketListResponse> call = apiInterface.bookTicketList(busId, DriverId, language, allocated_id);
                call.enqueue(new Callback<ModelBookTicketListResponse>() {
                    @Override
                    public void onResponse(Call<ModelBookTicketListResponse> call, Response<ModelBookTicketListResponse> response) {
                     // The success flag is logged first, so a non-2xx status leaves a trace even
                     // though the callback is skipped.
                     Log.e(Constant.Tag, "Response bookTicketList" + response.isSuccessful());
                        if (response.isSuccessful()) {
                            if (customProgressBar != null && customProgressBar.isShowing()) {
                                customProgressBar.dismiss();
                            }
                            webserviceCallBack.onResponse(response.body());

                        } else {
                            if (customProgressBar != null && customProgressBar.isShowing()) {
                                customProgressBar.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ModelBookTicketListResponse> call, Throwable t) {
                        t.printStackTrace();
                        Log.e(Constant.Tag, "Failed bookTicketList"+t.getMessage(), t);
                        Toast.makeText(context, "Something went wrong from server", Toast.LENGTH_SHORT).show();
                        System.out.println("Login_API" + t.toString());
                        if (customProgressBar != null && customProgressBar.isShowing()) {
                            customProgressBar.dismiss();
                        }

                    }
                });
            } else {
                Toast.makeText(context, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                if (customProgressBar != null && customProgressBar.isShowing()) {
                    customProgressBar.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("+++++", e.getMessage());
            // An exception also opens a dialog through Constant.ShowDialog, labelled with the
            // booking API name.
            Constant.ShowDialog(context,"ApiHelper BookTicket Api Ex : "+ e.getMessage());
        }
    }

    /**
     * Sends a QR id and passes the raw OkHttp ResponseBody to the callback instead of a parsed
     * model. A ResponseBody is a one-shot stream, so the callback can read it once and is
     * responsible for closing it.
     */
    public void qrByTransfer(String qr_id, final WebserviceCallBack
            webserviceCallBack) {
        try {
            customProgressBar.show();
            customProgressBar.setCancelable(false);
            customProgressBar.setCanceledOnTouchOutside(false);
            if (isInternetAvailable()) {

                Call<ResponseBody> call = apiInterface.qrByTransfer(qr_id);
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        Log.d("+++++", "" + response.isSuccessful());
                        if (response.isSuccessful()) {
                            if (customProgressBar != null && customProgressBar.isShowing()) {
                                customProgressBar.dismiss();
                            }
                            // The body has not been read at this point, so its content is left
                            // entirely to the callback.
                            webserviceCallBack.onResponse(response.body());
                        } else {
                            if (customProgressBar != null && customProgressBar.isShowing()) {
                                customProgressBar.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        t.printStackTrace();
                        Toast.makeText(context, "Something went wrong from server", Toast.LENGTH_SHORT).show();
                        System.out.println("Login_API" + t.toString());
                        if (customProgressBar != null && customProgressBar.isShowing()) {
                            customProgressBar.dismiss();
                        }
                    }
                });
            } else {
                Toast.makeText(context, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                if (customProgressBar != null && customProgressBar.isShowing()) {
                    customProgressBar.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("+++++", e.getMessage());
        }
    }

    /**
     * Checks a pass by phone number and ticket number for a route, allocation, bus, driver and
     * company, and expects a PassScanPhoneModel reply. The arguments reach the interface in the
     * same order as this method's parameters, matching the log labels.
     */
    public void PassScanPhone(String RouteId, String AllocatedId, String busId, String DriverId, String mobileNo, String ticketNo, String fk_company, final WebserviceCallBack webserviceCallBack) {
       try {
            customProgressBar.show();
            customProgressBar.setCancelable(false);
            customProgressBar.setCanceledOnTouchOutside(false);
            if (isInternetAvailable()) {
                Call<PassScanPhoneModel> call = apiInterface.PassScanPhone(RouteId, AllocatedId, busId, DriverId, mobileNo, ticketNo, fk_company);
                // Logged after the Call is built but before enqueue, so no network I/O has
                // happened yet when this line runs.
                Log.e(Constant.Tag, "Request PassScanPhone : " +
                        "   \nfk_route:" + RouteId +
                        " \nallocated_id:" + AllocatedId +
                        " \nfk_bus:" + busId +
                        " \nfk_driver:" + DriverId +
                        " \nphone:" + mobileNo +
                        " \nticket_id:" + ticketNo +
                        " \nfk_company:" + fk_company);

                call.enqueue(new Callback<PassScanPhoneModel>() {
                    @Override
                    public void onResponse(Call<PassScanPhoneModel> call, Response<PassScanPhoneModel> response) {
                        // The body is serialized for the log even on non-2xx replies, where Gson
                        // prints "null".
                        Log.e(Constant.Tag, "Response PassScanPhone Data :   " + new Gson().toJson(response.body()));
                        if (response.isSuccessful()) {
                            if (customProgressBar != null && customProgressBar.isShowing()) {
                                customProgressBar.dismiss();
                            }
                            webserviceCallBack.onResponse(response.body());
                        } else {
                            if (customProgressBar != null && customProgressBar.isShowing()) {
                                customProgressBar.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<PassScanPhoneModel> call, Throwable t) {
                        t.printStackTrace();
                        Toast.makeText(context, "Something went wrong from server", Toast.LENGTH_SHORT).show();
                        // The failure is printed under this method's own label rather than the
                        // shared login label used elsewhere.
                        System.out.println("PassScanPhoneApi" + t.toString());
                        if (customProgressBar != null && customProgressBar.isShowing()) {
                            customProgressBar.dismiss();
                        }
                    }
                });
            } else {
                Toast.makeText(context, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                if (customProgressBar != null && customProgressBar.isShowing()) {
                    customProgressBar.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("+++++", e.getMessage());
            // The dialog reuses the ScanTicket label from ScanningTicket, so only the exception
            // message tells the two methods apart.
            Constant.ShowDialog(context,"ApiHelper ScanTicket Ex : "+ e.getMessage());
        }
    }

    /**
     * Requests settlement figures for one allocation and driver through apiTripSettlement. The
     * ModelSettlement reply goes to the callback only for a 2xx status, and the request is logged
     * only when the device is online.
     */
    public void CallTripSettlement(String AllocatedId, String driverId, final WebserviceCallBack
            webserviceCallBack) {

        try {
            customProgressBar.show();
            customProgressBar.setCancelable(false);
            customProgressBar.setCanceledOnTouchOutside(false);
            if (isInternetAvailable()) {
                Log.e(Constant.Tag, "Request CallTripSettlement allocated_id:" + AllocatedId +
                        "driver_id:" + driverId
                );
                Call<ModelSettlement> call = apiInterface.apiTripSettlement(AllocatedId, driverId);
                call.enqueue(new Callback<ModelSettlement>() {
                    @Override
                    public void onResponse(Call<ModelSettlement> call, Response<ModelSettlement> response) {
                        // The success flag is logged under Constant.Tag before branching.
                        Log.e(Constant.Tag, "Response CallTripSettlement " + response.isSuccessful());
                        if (response.isSuccessful()) {
                            if (customProgressBar != null && customProgressBar.isShowing()) {
                                customProgressBar.dismiss();
                            }
                            webserviceCallBack.onResponse(response.body());
                        } else {
                            if (customProgressBar != null && customProgressBar.isShowing()) {
                                customProgressBar.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ModelSettlement> call, Throwable t) {
                        t.printStackTrace();
                        Toast.makeText(context, "Something went wrong from server", Toast.LENGTH_SHORT).show();
                        // The throwable is logged with the method name, in addition to the printed
                        // stack trace.
                        Log.e(Constant.Tag, "Error CallTripSettlement : " + t.getMessage(), t);
                        System.out.println("Login_API" + t.toString());
                        if (customProgressBar != null && customProgressBar.isShowing()) {
                            customProgressBar.dismiss();
                        }
                    }
                });
            } else {
                Toast.makeText(context, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                if (customProgressBar != null && customProgressBar.isShowing()) {
                    customProgressBar.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("+++++", e.getMessage());
        }
    }

    /**
     * Completes a route by submitting a settlement JSON string together with the allocation and
     * driver ids, a PDF link, two amounts and the stored shift id. Only katchAmount is cleaned
     * before sending; cardAmount is forwarded as received.
     */
    public void CallTicketSubmit(String json, String AllocatedId, String DriverId, String pdfLink, String katchAmount, String cardAmount, final WebserviceCallBack
            webserviceCallBack) {
        try {
            customProgressBar.show();
            customProgressBar.setCancelable(false);
            customProgressBar.setCanceledOnTouchOutside(false);
            if (isInternetAvailable()) {
                // Removes commas, so "1,250.50" becomes "1250.50". This happens only after
                // connectivity is confirmed; a null katchAmount throws here and ends in the catch
                // block.
                katchAmount = katchAmount.replace(",", "");
                // The shift id comes from preferences at request time and is an empty string if it
                // was never stored.
                String shift_id = sharedPreferences.getString(Constant.ShiftId, "");
                // The log shows the cleaned katch amount, so it records exactly what is sent.
                Constant.log("Request CallTicketSubmit", " \nsettlement_arr:" + json +
                        " \nallocated_id:" + AllocatedId +
                        " \ndriver_id:" + DriverId
                        + " \npdflink:" + pdfLink
                        + " \nkatch_amount:" + katchAmount
                        + " \ncard_amount:" + cardAmount
                        + " \nshift_id:" + shift_id);

                // Argument order: json as settlement_arr, then allocated_id, driver_id, pdflink,
                // katch_amount, card_amount and shift_id, matching the log labels above.
                Call<ModelTicketSubmit> call = apiInterface.apiRouteTicketComplete(json, AllocatedId, DriverId, pdfLink, katchAmount,cardAmount,shift_id);
                call.enqueue(new Callback<ModelTicketSubmit>() {
                    @Override
                    public void onResponse(Call<ModelTicketSubmit> call, Response<ModelTicketSubmit> response) {
                        // The reply is serialized before its status is checked, so a non-2xx reply
                        // logs "null".
                        Log.e(Constant.Tag, "CallTicketSubmit_Response: " + new Gson().toJson(response.body()));
                        if (response.isSuccessful()) {
                            if (customProgressBar != null && customProgressBar.isShowing()) {
                                customProgressBar.dismiss();
                            }
                            webserviceCallBack.onResponse(response.body());
                        } else {
                            if (customProgressBar != null && customProgressBar.isShowing()) {
                                customProgressBar.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ModelTicketSubmit> call, Throwable t) {
                        t.printStackTrace();
                        Log.e("I_Test", "CallTicketSubmit: " + t.getMessage(), t);
                        Toast.makeText(context, "Something went wrong from server", Toast.LENGTH_SHORT).show();
                        System.out.println("Login_API" + t.toString());
                        if (customProgressBar != null && customProgressBar.isShowing()) {
                            customProgressBar.dismiss();
                        }
                    }
                });
            } else {
                Toast.makeText(context, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                if (customProgressBar != null && customProgressBar.isShowing()) {
                    customProgressBar.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("+++++", e.getMessage());
        }
    }


    /**
     * Logs a driver out on the server by driver id. The ModelLogoutResponse reply reaches the
     * callback only for a 2xx status, and nothing local, such as preferences, is cleared in this
     * method.
     */
    public void CallApiLogout(String driverId, final WebserviceCallBack webserviceCallBack) {
        try {
            customProgressBar.show();
            customProgressBar.setCancelable(false);
            customProgressBar.setCanceledOnTouchOutside(false);
            if (isInternetAvailable()) {

                Call<ModelLogoutResponse> call = apiInterface.apiLogout(driverId);
                call.enqueue(new Callback<ModelLogoutResponse>() {
                    @Override
                    public void onResponse(Call<ModelLogoutResponse> call, Response<ModelLogoutResponse> response) {
                        // Only the success flag is logged; the logout body is left to the
                        // callback.
                        Log.d("+++++", "" + response.isSuccessful());
                        if (response.isSuccessful()) {
                            if (customProgressBar != null && customProgressBar.isShowing()) {
                                customProgressBar.dismiss();
                            }
                            webserviceCallBack.onResponse(response.body());
                        } else {
                            if (customProgressBar != null && customProgressBar.isShowing()) {
                                customProgressBar.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ModelLogoutResponse> call, Throwable t) {
                        t.printStackTrace();
                        Toast.makeText(context, "Something went wrong from server", Toast.LENGTH_SHORT).show();
                        System.out.println("Login_API" + t.toString());
                        if (customProgressBar != null && customProgressBar.isShowing()) {
                            customProgressBar.dismiss();
                        }
                    }
                });
            } else {
                Toast.makeText(context, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                if (customProgressBar != null && customProgressBar.isShowing()) {
                    customProgressBar.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("+++++", e.getMessage());
        }
    }

    /**
     * Fetches contact details for one company id. The ModelContactCompany reply goes to the
     * callback on a 2xx status, and other outcomes only close the dialog, with a Toast on failure
     * or when offline.
     */
    public void CompanyDetail(String companyId, final WebserviceCallBack webserviceCallBack) {
        try {
            customProgressBar.show();
            customProgressBar.setCancelable(false);
            customProgressBar.setCanceledOnTouchOutside(false);
            if (isInternetAvailable()) {

                Call<ModelContactCompany> call = apiInterface.getCompanyDetail(companyId);
                call.enqueue(new Callback<ModelContactCompany>() {
                    @Override
                    public void onResponse(Call<ModelContactCompany> call, Response<ModelContactCompany> response) {
                        Log.d("+++++", "" + response.isSuccessful());
                        if (response.isSuccessful()) {
                            if (customProgressBar != null && customProgressBar.isShowing()) {
                                customProgressBar.dismiss();
                            }
                            webserviceCallBack.onResponse(response.body());
                        } else {
                            if (customProgressBar != null && customProgressBar.isShowing()) {
                                customProgressBar.dismiss();
                            }
                        }
                    }
                    @Override
                    public void onFailure(Call<ModelContactCompany> call, Throwable t) {
                        t.printStackTrace();
                        Toast.makeText(context, "Something went wrong from server", Toast.LENGTH_SHORT).show();
                        System.out.println("Login_API" + t.toString());
                        if (customProgressBar != null && customProgressBar.isShowing()) {
                            customProgressBar.dismiss();
                        }
                    }
                });
            } else {
                Toast.makeText(context, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                if (customProgressBar != null && customProgressBar.isShowing()) {
                    customProgressBar.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("+++++", e.getMessage());
        }
    }


    /**
     * Records a charge for a driver, route, company, bus and inspector, with a type, an amount, a
     * remark and a trip id, all forwarded unchanged as strings. The reply is parsed as
     * InspectionDataModel, the same type used by the inspection methods.
     */
    public void add_penalty_or_luggage(String fk_driver, String fk_route, String fk_company, String fk_bus, String fk_inspector,
                                       String var_type, String var_amount,String remark, String fk_trip, final WebserviceCallBack webserviceCallBack) {
        try {
            // Only the first seven values are logged; remark and fk_trip are sent but do not
            // appear in this log line.
            Log.e(Constant.Tag, "" +
                            "\nfk_driver:" + fk_driver +
                            "\nfk_route:" + fk_route +
                            "\nfk_company:" + fk_company +
                            "\nfk_bus:" + fk_bus +
                            "\nfk_inspector:" + fk_inspector +
                            "\nvar_type:" + var_type +
                            "\nvar_amount:" + var_amount + ""
            );
            customProgressBar.show();
            customProgressBar.setCancelable(false);
            customProgressBar.setCanceledOnTouchOutside(false);
            if (isInternetAvailable()) {
                // The argument order matches the parameter order, with remark and fk_trip last.
                Call<InspectionDataModel> call = apiInterface.add_penalty_or_luggage(fk_driver, fk_route, fk_company,
                        fk_bus, fk_inspector, var_type, var_amount,remark,fk_trip);
                call.enqueue(new Callback<InspectionDataModel>() {
                    @Override
                    public void onResponse(Call<InspectionDataModel> call, Response<InspectionDataModel> response) {
                        Log.d("+++++", "" + response.isSuccessful());
                        if (response.isSuccessful()) {
                            if (customProgressBar != null && customProgressBar.isShowing()) {
                                customProgressBar.dismiss();
                            }
                            webserviceCallBack.onResponse(response.body());
                        } else {
                            if (customProgressBar != null && customProgressBar.isShowing()) {
                                customProgressBar.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<InspectionDataModel> call, Throwable t) {
                        t.printStackTrace();
                        Toast.makeText(context, "Something went wrong from server", Toast.LENGTH_SHORT).show();
                        System.out.println("Login_API" + t.toString());
                        if (customProgressBar != null && customProgressBar.isShowing()) {
                            customProgressBar.dismiss();
                        }
                    }
                });
            } else {
                Toast.makeText(context, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                if (customProgressBar != null && customProgressBar.isShowing()) {
                    customProgressBar.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("+++++", e.getMessage());
        }
    }

    /**
     * Fetches the inspector list for a company. The reply is parsed as PenaltyLuggageResponse and
     * is logged as JSON before its status is checked.
     */
    public void GetInspectorList(String fk_company, final WebserviceCallBack
            webserviceCallBack) {
        try {
            customProgressBar.show();
            customProgressBar.setCancelable(false);
            customProgressBar.setCanceledOnTouchOutside(false);
            if (isInternetAvailable()) {
                Log.e(Constant.Tag, "Request GetInspectorList fk_company:" + fk_company
                );
                Call<PenaltyLuggageResponse> call = apiInterface.GetInspectorList(fk_company);
                call.enqueue(new Callback<PenaltyLuggageResponse>() {
                    @Override
                    public void onResponse(Call<PenaltyLuggageResponse> call, Response<PenaltyLuggageResponse> response) {
                        // For a non-2xx reply this line logs "null", because body() is empty on
                        // that path.
                        Log.e(Constant.Tag, "Response GetInspectorList : " + new Gson().toJson(response.body()));
                        if (response.isSuccessful()) {
                            if (customProgressBar != null && customProgressBar.isShowing()) {
                                customProgressBar.dismiss();
                            }
                            webserviceCallBack.onResponse(response.body());
                        } else {
                            if (customProgressBar != null && customProgressBar.isShowing()) {
                                customProgressBar.dismiss();
                            }
                        }
                    }
                    @Override
                    public void onFailure(Call<PenaltyLuggageResponse> call, Throwable t) {
                        t.printStackTrace();
                        Toast.makeText(context, "Something went wrong from server", Toast.LENGTH_SHORT).show();
                        System.out.println("Login_API" + t.toString());
                        if (customProgressBar != null && customProgressBar.isShowing()) {
                            customProgressBar.dismiss();
                        }
                    }
                });
            } else {
                Toast.makeText(context, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                if (customProgressBar != null && customProgressBar.isShowing()) {
                    customProgressBar.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("+++++", e.getMessage());
        }
    }


    /**
     * Lists the buses for a company. The reply type BusResponse is also used by updateBus and
     * duplicatePrint, so changes to that model affect all three methods.
     */
    public void getBusList(String fk_company, final WebserviceCallBack webserviceCallBack) {
        try {
            customProgressBar.show();
            customProgressBar.setCancelable(false);
            customProgressBar.setCanceledOnTouchOutside(false);
            if (isInternetAvailable()) {

                Call<BusResponse> call = apiInterface.getBusList(fk_company);
                call.enqueue(new Callback<BusResponse>() {
                    @Override
                    public void onResponse(Call<BusResponse> call, Response<BusResponse> response) {
                        Log.d("+++++", "" + response.isSuccessful());
                        if (response.isSuccessful()) {
                            if (customProgressBar != null && customProgressBar.isShowing()) {
                                customProgressBar.dismiss();
                            }
                            webserviceCallBack.onResponse(response.body());
                        } else {
                            if (customProgressBar != null && customProgressBar.isShowing()) {
                                customProgressBar.dismiss();
                            }
                        }
                    }
                    @Override
                    public void onFailure(Call<BusResponse> call, Throwable t) {
                        t.printStackTrace();
                        Toast.makeText(context, "Something went wrong from server", Toast.LENGTH_SHORT).show();
                        System.out.println("Login_API" + t.toString());
                        if (customProgressBar != null && customProgressBar.isShowing()) {
                            customProgressBar.dismiss();
                        }
                    }
                });
            } else {
                Toast.makeText(context, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                if (customProgressBar != null && customProgressBar.isShowing()) {
                    customProgressBar.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("+++++", e.getMessage());
        }
    }

    /**
     * Sends company, allocation and bus ids through apiInterface.updateBus in that order, and
     * parses the reply as BusResponse as getBusList does. The request is logged before the dialog
     * appears.
     */
    public void updateBus(String fk_company, String allocated_id, String fk_bus, final WebserviceCallBack webserviceCallBack) {
        try {
            Log.e(Constant.Tag, " Request updateBus \nfk_company:" + fk_company + 
                            "\nallocated_id:" + allocated_id + 
                            "\nfk_bus:" + fk_bus
            );
            customProgressBar.show();
            customProgressBar.setCancelable(false);
            customProgressBar.setCanceledOnTouchOutside(false);
            if (isInternetAvailable()) {
                Call<BusResponse> call = apiInterface.updateBus(fk_company, allocated_id, fk_bus);
                call.enqueue(new Callback<BusResponse>() {
                    @Override
                    public void onResponse(Call<BusResponse> call, Response<BusResponse> response) {
                        Log.d("+++++", "" + response.isSuccessful());
                        if (response.isSuccessful()) {
                            if (customProgressBar != null && customProgressBar.isShowing()) {
                                customProgressBar.dismiss();
                            }
                            webserviceCallBack.onResponse(response.body());
                        } else {
                            if (customProgressBar != null && customProgressBar.isShowing()) {
                                customProgressBar.dismiss();
                            }
                        }
                    }
                    @Override
                    public void onFailure(Call<BusResponse> call, Throwable t) {
                        t.printStackTrace();
                        Toast.makeText(context, "Something went wrong from server", Toast.LENGTH_SHORT).show();
                        System.out.println("Login_API" + t.toString());
                        if (customProgressBar != null && customProgressBar.isShowing()) {
                            customProgressBar.dismiss();
                        }
                    }
                });
            } else {
                Toast.makeText(context, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                if (customProgressBar != null && customProgressBar.isShowing()) {
                    customProgressBar.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("+++++", e.getMessage());
        }
    }


    /**
     * Sends one unique code through apiInterface.duplicatePrint and passes the BusResponse reply
     * to the callback on a 2xx status.
     */
    public void duplicatePrint(String unique_code, final WebserviceCallBack webserviceCallBack) {
        try {
            // The code is logged before the dialog appears and before connectivity is checked.
            Log.e(Constant.Tag, " Request duplicatePrint \nunique_code:" + unique_code);

            customProgressBar.show();
            customProgressBar.setCancelable(false);
            customProgressBar.setCanceledOnTouchOutside(false);
            if (isInternetAvailable()) {

                Call<BusResponse> call = apiInterface.duplicatePrint(unique_code);
                call.enqueue(new Callback<BusResponse>() {
                    @Override
                    public void onResponse(Call<BusResponse> call, Response<BusResponse> response) {
                        Log.d("+++++", "" + response.isSuccessful());
                        if (response.isSuccessful()) {
                            if (customProgressBar != null && customProgressBar.isShowing()) {
                                customProgressBar.dismiss();
                            }
                            webserviceCallBack.onResponse(response.body());
                        } else {
                            if (customProgressBar != null && customProgressBar.isShowing()) {
                                customProgressBar.dismiss();
                            }
                        }
                    }
                    @Override
                    public void onFailure(Call<BusResponse> call, Throwable t) {
                        t.printStackTrace();
                        Toast.makeText(context, "Something went wrong from server", Toast.LENGTH_SHORT).show();
                        System.out.println("Login_API" + t.toString());
                        if (customProgressBar != null && customProgressBar.isShowing()) {
                            customProgressBar.dismiss();
                        }
                    }
                });
            } else {
                Toast.makeText(context, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                if (customProgressBar != null && customProgressBar.isShowing()) {
                    customProgressBar.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("+++++", e.getMessage());
        }
    }

    /**
     * Runs without a progress dialog, and the callback is called only for a 2xx reply; a failure
     * or offline state only shows a Toast. The reply is an untyped Object, so the caller must cast
     * it to whatever the converter produced.
     */
    public void getCompanyModuleAccesslist(String fk_company, final WebserviceCallBack webserviceCallBack) {
        try {

            if (isInternetAvailable()) {
                Call<Object> call = apiInterface.getCompanyModuleAccesslist(fk_company);
                call.enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        Log.d("+++++", "" + response.isSuccessful());
                        if (response.isSuccessful()) {
                            // There is no dismissal here because this method never shows the
                            // dialog.
                            webserviceCallBack.onResponse(response.body());
                        }
                    }
                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        t.printStackTrace();
                        Toast.makeText(context, "Something went wrong from server", Toast.LENGTH_SHORT).show();
                        System.out.println("Login_API" + t.toString());
                    }
                });
            } else {
                Toast.makeText(context, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("+++++", e.getMessage());
        }
    }

    /**
     * Takes no arguments and fetches a block of data as an untyped Object; a 2xx reply reaches the
     * callback after the dialog closes.
     */
    public void getOfflineData(final WebserviceCallBack webserviceCallBack) {
        try {
            customProgressBar.show();
            customProgressBar.setCancelable(false);
            customProgressBar.setCanceledOnTouchOutside(false);
            if (isInternetAvailable()) {
                Call<Object> call = apiInterface.getOfflineData();
                call.enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        Log.d("+++++", "" + response.isSuccessful());
                        if (response.isSuccessful()) {
                            if (customProgressBar != null && customProgressBar.isShowing()) {
                                customProgressBar.dismiss();
                            }
                            webserviceCallBack.onResponse(response.body());
                        } else {
                            if (customProgressBar != null && customProgressBar.isShowing()) {
                                customProgressBar.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        t.printStackTrace();
                        Toast.makeText(context, "Something went wrong from server", Toast.LENGTH_SHORT).show();
                        System.out.println("Login_API" + t.toString());
                        if (customProgressBar != null && customProgressBar.isShowing()) {
                            customProgressBar.dismiss();
                        }
                    }
                });
            } else {
                Toast.makeText(context, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                if (customProgressBar != null && customProgressBar.isShowing()) {
                    customProgressBar.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("+++++", e.getMessage());
        }
    }

    /**
     * Fetches a company's shift data as an untyped Object. A transport failure, an offline device
     * and a setup exception each answer the callback with the sendErrorResponse fallback
     * JsonObject, while a non-2xx reply closes the dialog and still produces no callback.
     */
    public void getShiftData(String CompanyId, final WebserviceCallBack webserviceCallBack) {
        // Resolves to "ApiHelper getShiftData" and is captured by the anonymous Callback for its
        // log lines.
        String functionName =  getClass().getSimpleName() + " " + new Object() {}.getClass().getEnclosingMethod().getName();
        try {
            customProgressBar.show();
            customProgressBar.setCancelable(false);
            customProgressBar.setCanceledOnTouchOutside(false);
            if (isInternetAvailable()) {
                Call<Object> call = apiInterface.getShiftData(CompanyId);
                call.enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        Constant.log("onResponse "+functionName, response.isSuccessful()+"");
                        if (response.isSuccessful()) {
                            if (customProgressBar != null && customProgressBar.isShowing()) {
                                customProgressBar.dismiss();
                            }
                            webserviceCallBack.onResponse(response.body());
                        } else {
                            if (customProgressBar != null && customProgressBar.isShowing()) {
                                customProgressBar.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        t.printStackTrace();
                        // The fallback is delivered before the Toast and before the dialog is
                        // dismissed, so the callback runs while the progress dialog is still
                        // showing.
                        sendErrorResponse(webserviceCallBack);
                        Constant.log("onFailure "+functionName, "Running 3333 : ");
                        Toast.makeText(context, "Something went wrong from server", Toast.LENGTH_SHORT).show();
                        System.out.println("Login_API" + t.toString());
                        if (customProgressBar != null && customProgressBar.isShowing()) {
                            customProgressBar.dismiss();
                        }
                    }
                });
            } else {
                // When offline, the callback receives the fallback synchronously, before this
                // method returns; in the online path the reply arrives later.
                sendErrorResponse(webserviceCallBack);
                Toast.makeText(context, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                if (customProgressBar != null && customProgressBar.isShowing()) {
                    customProgressBar.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A setup exception gets the same fallback, so the caller hears back even though the
            // request never started.
            sendErrorResponse(webserviceCallBack);
            Constant.log("Exception "+ functionName, e.getMessage(), e);
        }
    }

    /**
     * Fetches driver data for a company as an untyped Object. Unlike getShiftData, a non-2xx reply
     * also gets the fallback, so every one of the five outcomes reaches the callback: a 2xx reply,
     * a non-2xx reply, a transport failure, an offline device and a setup exception.
     */
    public void getDrivertData(String CompanyId, final WebserviceCallBack webserviceCallBack) {
        String functionName =  getClass().getSimpleName() + " " + new Object() {}.getClass().getEnclosingMethod().getName();
        try {
            customProgressBar.show();
            customProgressBar.setCancelable(false);
            customProgressBar.setCanceledOnTouchOutside(false);
            if (isInternetAvailable()) {
                Call<Object> call = apiInterface.getDrivertData(CompanyId);
                call.enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        Constant.log("onResponse "+functionName, response.isSuccessful()+"");
                        if (response.isSuccessful()) {
                            if (customProgressBar != null && customProgressBar.isShowing()) {
                                customProgressBar.dismiss();
                            }
                            // Only the 2xx path passes the real body; every other path passes the
                            // JsonObject fallback, which always carries success "0".
                            webserviceCallBack.onResponse(response.body());
                        } else {
                            // On a non-2xx reply the fallback is sent before the dismissal,
                            // whereas on a 2xx reply the dialog closes first.
                            sendErrorResponse(webserviceCallBack);
                            if (customProgressBar != null && customProgressBar.isShowing()) {
                                customProgressBar.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        t.printStackTrace();
                        sendErrorResponse(webserviceCallBack);
                        Constant.log("onFailure "+functionName, "Running 3333 : ");
                        Toast.makeText(context, "Something went wrong from server", Toast.LENGTH_SHORT).show();
                        System.out.println("Login_API" + t.toString());
                        if (customProgressBar != null && customProgressBar.isShowing()) {
                            customProgressBar.dismiss();
                        }
                    }
                });
            } else {
                sendErrorResponse(webserviceCallBack);
                Toast.makeText(context, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                if (customProgressBar != null && customProgressBar.isShowing()) {
                    customProgressBar.dismiss();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            sendErrorResponse(webserviceCallBack);
            Constant.log("Exception "+ functionName, e.getMessage(), e);
        }
    }

    /**
     * Fetches a company's ticket-booking limit setting as an untyped Object, with no progress
     * dialog. As in getDrivertData, a non-2xx reply, a failure, an offline device and a setup
     * exception all answer the callback with the fallback JsonObject.
     */
    public void get_limit_on_ticket_booking(String fk_company, final WebserviceCallBack webserviceCallBack) {
        String functionName =  getClass().getSimpleName() + " " + new Object() {}.getClass().getEnclosingMethod().getName();
        try {
            if (isInternetAvailable()) {
                Call<Object> call = apiInterface.get_limit_on_ticket_booking(fk_company);
                call.enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        Constant.log("onResponse "+functionName, response.isSuccessful()+"");
                        if (response.isSuccessful()) {
                            // No dialog is involved, so the body goes straight to the callback.
                            webserviceCallBack.onResponse(response.body());
                        } else {
                            sendErrorResponse(webserviceCallBack);
                        }
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        t.printStackTrace();
                        sendErrorResponse(webserviceCallBack);
                        Constant.log("onFailure "+functionName, "Running 3333 : ");
                        Toast.makeText(context, "Something went wrong from server", Toast.LENGTH_SHORT).show();
                        System.out.println("Login_API" + t.toString());
                    }
                });
            } else {
                // The offline fallback reaches the callback before the Toast and before this
                // method returns.
                sendErrorResponse(webserviceCallBack);
                Toast.makeText(context, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
            sendErrorResponse(webserviceCallBack);
            Constant.log("Exception "+ functionName, e.getMessage(), e);
        }
    }

    /**
     * Fetches a company-level setting as an untyped Object, with the progress dialog shown. Every
     * path that does not yield a 2xx reply answers the callback with the fallback JsonObject, as
     * in getDrivertData.
     */
    public void get_pin_for_conductor_to_see_transaction(String fk_company, final WebserviceCallBack webserviceCallBack) {
        String functionName =  getClass().getSimpleName() + " " + new Object() {}.getClass().getEnclosingMethod().getName();
        try {
            customProgressBar.show();
            customProgressBar.setCancelable(false);
            customProgressBar.setCanceledOnTouchOutside(false);
            if (isInternetAvailable()) {
                Call<Object> call = apiInterface.get_pin_for_conductor_to_see_transaction(fk_company);
                call.enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        Constant.log("onResponse "+functionName, response.isSuccessful()+"");
                        if (response.isSuccessful()) {
                            if (customProgressBar != null && customProgressBar.isShowing()) {
                                customProgressBar.dismiss();
                            }
                            webserviceCallBack.onResponse(response.body());
                        } else {
                            // The fallback goes out before the dialog closes, so the callback runs
                            // while the progress dialog is still visible.
                            sendErrorResponse(webserviceCallBack);
                            if (customProgressBar != null && customProgressBar.isShowing()) {
                                customProgressBar.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        t.printStackTrace();
                        sendErrorResponse(webserviceCallBack);
                        Constant.log("onFailure "+functionName, "Running 3333 : ");
                        Toast.makeText(context, "Something went wrong from server", Toast.LENGTH_SHORT).show();
                        System.out.println("Login_API" + t.toString());
                        if (customProgressBar != null && customProgressBar.isShowing()) {
                            customProgressBar.dismiss();
                        }
                    }
                });
            } else {
                sendErrorResponse(webserviceCallBack);
                Toast.makeText(context, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                if (customProgressBar != null && customProgressBar.isShowing()) {
                    customProgressBar.dismiss();
                }
            }

        } catch (Exception e) {
            // The stack trace is printed and the fallback is sent from the same line; the fallback
            // comes before the log call that follows.
            e.printStackTrace();sendErrorResponse(webserviceCallBack);
            Constant.log("Exception "+ functionName, e.getMessage(), e);
        }
    }
}
