/*
 * Provides a screen of extra menu actions: checking the last UPI payment status on one supported
 * terminal model, syncing locally stored tickets to the server before opening inspection, and
 * opening the penalty, luggage, contact, language and about screens, some of them gated by a
 * rights check. Setup in onCreateView may bind to a billing service and starts observing the local
 * ticket store, so the cached list is ready when a sync is requested. A status check either
 * launches an external EDC app through a deep link or sends a JSON request over a Messenger to the
 * bound service, depending on the configured payment device. A sync runs checkBulkTicket, then
 * showSyncDialog, then BulkBookTicketApi, and local tickets are cleared only on a success
 * response.
 */
package com.pelsatra.app.fragment;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.pelsatra.app.Model.ModelBookTicketResponse;
import com.pelsatra.app.R;
import com.pelsatra.app.Retrofit.ApiHelper;
import com.pelsatra.app.Retrofit.WebserviceCallBack;
import com.pelsatra.app.activity.AboutusActivity;
import com.pelsatra.app.activity.LanguageActivity;
import com.pelsatra.app.activity.MainActivity;
import com.pelsatra.app.databinding.DialogSyncSingleBinding;
import com.pelsatra.app.databinding.FragmentMoreOptionBinding;
import com.pelsatra.app.roomDataBase.TicketRoomModul;
import com.pelsatra.app.roomDataBase.ViewModal;
import com.pelsatra.app.utils.Constant;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreOptionFragment extends Fragment {
    FragmentMoreOptionBinding binding;
    SharedPreferences sharedPreferences;
    /**
     * Latest snapshot from the ticket observer; it is null until the first emission and is read by
     * checkBulkTicket to decide whether a sync is needed.
     */
    List<TicketRoomModul> ticketRoomModulList;
    ViewModal viewModal;
    ApiHelper apiHelper;
    /**
     * These are static so the static request helpers and every instance share one connection
     * state; the connection callbacks set them and onDestroy clears them.
     */
    static boolean isBound;
    static Messenger mServerMessenger;
    /**
     * On connect, the binder from the billing service is wrapped in a Messenger. On disconnect, it
     * is dropped again, and callAction sends only while both isBound and mServerMessenger are set.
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
    String model;
    /**
     * True only when this instance's own bindService call succeeded, so onDestroy unbinds just the
     * binding this instance made.
     */
    boolean isBoundManually = false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMoreOptionBinding.inflate(getLayoutInflater());
        inIt();
        setClick();
        return binding.getRoot();
    }

    private void inIt() {
        model = Constant.getDeviceName();

        // Binding happens only on the one supported model, only for the payment device that uses
        // the bound service, and only when isBound is not already set by an earlier connection.
        if(model.equals("Pax A910")) {
            if (!isBound) {
                if (Constant.PaymentDevice.equals("PineLab")) {
                    Intent intent = new Intent();
                    intent.setAction(Constant.PLUTUS_SMART_ACTION);
                    intent.setPackage(Constant.PLUTUS_SMART_PACKAGE);

                    // bindService returns true when the service is being brought up, but isBound
                    // stays false until onServiceConnected runs, so a status request sent before
                    // then is dropped by callAction.
                    isBoundManually =  getActivity().bindService(intent, connection, Context.BIND_AUTO_CREATE);
                }
            }
        }


        apiHelper = new ApiHelper(getActivity());
        viewModal = new ViewModal(getActivity().getApplication());
        // The observer is tied to this fragment's lifecycle, so it ends with the fragment. The
        // list stays null until the first load arrives.
        viewModal.getAllTicket().observe(this, new Observer<List<TicketRoomModul>>() {
            @Override
            public void onChanged(List<TicketRoomModul> ticketRoomModuls) {
                ticketRoomModulList = ticketRoomModuls;
            }
        });

        // For the deep-link payment device, the status row is relabelled, because that path shows
        // a transaction status in the external app.
        if(Constant.PaymentDevice.equals("Paytm")){
            binding.txtUPIStatus.setText(getString(R.string.show_trn_status));
        }

    }

    private void setClick() {
        binding.linearLastUPIStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Status checks work only on the one supported model. The deep-link path needs a
                // saved last order id, while the service path needs both the bill reference and
                // the amount that HomeFragment holds statically to be non-empty.
                if(model.equals("Pax A910")) {
                    // Loaded here as well as in checkBulkTicket, because this click is one of only
                    // two places that set the field.
                    sharedPreferences = getActivity().getSharedPreferences(Constant.pref, Context.MODE_PRIVATE);
                    if (Constant.PaymentDevice.equals("Paytm")) {
                        if (sharedPreferences.contains("Paytm_last_orderId")) {
                            checkPaytmTrn(sharedPreferences.getString("Paytm_last_orderId", ""));
                        }else{
                            Toast.makeText(getContext(), "No Last Transaction Available.", Toast.LENGTH_SHORT).show();
                        }
                    } else if (Constant.PaymentDevice.equals("PineLab")) {
                        if(!HomeFragment.upiBillRef.equals("")&&!HomeFragment.upiamount.equals("")) {
                            statusUPIAction(HomeFragment.upiBillRef, HomeFragment.upiamount);
                        }else{
                            Toast.makeText(getContext(), "No UPI Transaction Available.", Toast.LENGTH_SHORT).show();
                        }
                    }
                }else{
                    Toast.makeText(getContext(), "This Option Not Available.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        binding.linearInspection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Inspection first pushes any unsynced local tickets; when none are cached,
                // checkBulkTicket opens inspection directly.
                if (Constant.checkRights("inspection",getActivity()))
                    checkBulkTicket("Inspection");
                else
                    Constant.ShowDialog(getContext(), "This Feature Is Not Available, Please Contact To Admin.");
            }
        });

        binding.linearContactToCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.loadFragment(new ContactToCompanyFragment(), getString(R.string.menu_contact_to_company), getActivity().getSupportFragmentManager());

            }
        });

        binding.linearLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), LanguageActivity.class));
                // Finishing the current activity means the back action from the language screen
                // does not return to it.
                getActivity().finish();
            }
        });
        binding.linearAboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), AboutusActivity.class));
            }
        });

        binding.linearPenalty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Constant.checkRights("penalty",getActivity()))
                    MainActivity.loadFragment(new PenaltyFragment(), getString(R.string.penalty), getActivity().getSupportFragmentManager());
                else
                    Constant.ShowDialog(getContext(), "This Feature Is Not Available, Please Contact To Admin.");
            }
        });

        binding.linearLuggage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Constant.checkRights("luggage",getActivity()))
                    MainActivity.loadFragment(new LuggageFragment(), getString(R.string.luggage), getActivity().getSupportFragmentManager());
                else
                    Constant.ShowDialog(getContext(), "This Feature Is Not Available, Please Contact To Admin.");
            }
        });
    }

    /**
     * With a connection and at least one cached ticket, a JSON array is built and the sync dialog
     * opens. With a connection and no cached tickets, inspection opens at once. Without a
     * connection, only a toast appears. For example, three cached tickets give an array of three
     * objects, each the Gson form of a ticket plus shift_id and bus_driver_id from preferences,
     * which are empty strings when unset.
     */
    public void checkBulkTicket(String from) {
        Log.e(Constant.Tag, " From : " + from);
        if (apiHelper.isInternetAvailable()) {
            if (ticketRoomModulList != null && ticketRoomModulList.size() > 0) {
                Log.e(Constant.Tag, "Total Ticket In Local" + ticketRoomModulList.size());
                try {
                    // sharedPreferences may still be null here, because otherwise only the status
                    // click handler assigns it.
                    if (sharedPreferences == null)
                        sharedPreferences = getActivity().getSharedPreferences(Constant.pref, Context.MODE_PRIVATE);
                    JSONArray jsonArray = new JSONArray();
                    for (TicketRoomModul item : ticketRoomModulList) {
                        // Round-tripping each entity through Gson into a JSONObject allows the
                        // extra keys to be added. A JSONException here falls into the catch and
                        // shows an error dialog instead of the sync dialog.
                        JSONObject jsonObject = new JSONObject(new Gson().toJson(item));
                        jsonObject.put("shift_id", sharedPreferences.getString(Constant.ShiftId, ""));
                        jsonObject.put("bus_driver_id", sharedPreferences.getString(Constant.BusDriverId, ""));
                        jsonArray.put(jsonObject);
                    }
                    showSyncDialog(jsonArray.toString(), from);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Log.e(Constant.Tag, " Error: " + ex.getMessage(), ex);
                    Constant.ShowDialog(getContext(), "Home RouteAddress Api Ex : " + ex.getMessage());
                }
            } else {
                if (from.equals("Inspection"))
                    MainActivity.loadFragment(new InspectionFragment(), getString(R.string.menu_inspection), getActivity().getSupportFragmentManager());

            }
        } else {
            Toast.makeText(getContext(), "Please Check Internet Connection.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The dialog starts with the sync button shown and the progress bar hidden. Taps while offline
     * are ignored, so the user can retry once connected.
     */
    public void showSyncDialog(String bulk_data, String from) {
        Dialog dialog = new Dialog(getContext());
        DialogSyncSingleBinding dialogSyncSingleBinding = DialogSyncSingleBinding.inflate(LayoutInflater.from(getContext()));
        dialog.setContentView(dialogSyncSingleBinding.getRoot());
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogSyncSingleBinding.btnSync.setVisibility(View.VISIBLE);
        dialogSyncSingleBinding.progressSync.setVisibility(View.GONE);
        dialogSyncSingleBinding.btnSync.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (apiHelper.isInternetAvailable())
                    BulkBookTicketApi(bulk_data, from, dialogSyncSingleBinding, dialog);
            }
        });
        dialog.show();
    }

    /**
     * While the request runs, the dialog cannot be cancelled and the button is swapped for the
     * progress bar. On success, local tickets are deleted, inspection opens if the sync came from
     * there, and the dialog closes. Otherwise the button and cancellability come back, so the user
     * can retry.
     */
    public void BulkBookTicketApi(String bulk_data, String from, DialogSyncSingleBinding
            dialogSyncSingleBinding, Dialog dialog) {
        dialog.setCancelable(false);
        dialogSyncSingleBinding.btnSync.setVisibility(View.GONE);
        dialogSyncSingleBinding.progressSync.setVisibility(View.VISIBLE);
        apiHelper.bulkBookTicket(bulk_data, new WebserviceCallBack() {
            @Override
            public void onResponse(Object obj) {
                try {
                    Log.e(Constant.Tag, "onResponse: " + new Gson().toJson(obj));
                    // A response of another type throws ClassCastException here, and the catch
                    // restores the retry state.
                    ModelBookTicketResponse res = (ModelBookTicketResponse) obj;
                    dialogSyncSingleBinding.progressSync.setVisibility(View.GONE);
                    // Success is the string "1". A null success value throws inside the try and
                    // also restores the retry button.
                    if (res.getSuccess().equals("1")) {
                        viewModal.deleteAllTicket();
                        if (from.equals("Inspection"))
                            MainActivity.loadFragment(new InspectionFragment(), getString(R.string.menu_inspection), getActivity().getSupportFragmentManager());
                        dialog.dismiss();
                    } else {
                        dialog.setCancelable(true);
                        dialogSyncSingleBinding.btnSync.setVisibility(View.VISIBLE);
                        Toast.makeText(getContext(), res.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.setCancelable(true);
                    dialogSyncSingleBinding.btnSync.setVisibility(View.VISIBLE);
                    dialogSyncSingleBinding.progressSync.setVisibility(View.GONE);
                    Log.e(Constant.Tag, " Error: " + e.getMessage(), e);
                }
            }
        });
    }

    /**
     * Builds the status deep link for the external EDC app. For package com.x and order id A1, the
     * link carries callbackPkg=com.x and ends with &orderId=A1, after the callback action, the
     * stackClear flag and the callback deep link.
     */
    public void checkPaytmTrn(String orderId) {
        String appFrontName = getActivity().getPackageName();
        String callBackAction = "com.paytm.pos.payment.CALL_BACK_RESULT";

        // A null or empty order id stops here with a toast, and no app is launched.
        if (TextUtils.isEmpty(orderId)) {
            Toast.makeText(getContext(), "Please enter valid order Id", Toast.LENGTH_SHORT).show();
            return;
        }

        String basePath = "paytmedc://txnStatusV2?callbackAction=";
        String extra = "stackClear=false";
        String callbackPkg = "callbackPkg=";
        String callbackDl = "callbackDl=sampledeeplink://txnStatus";


        String sampleDeeplink = basePath + callBackAction + "&" + extra + "&" + callbackPkg + "" + appFrontName + "&" + callbackDl;
        String deeplinkFinal = sampleDeeplink + "&" + "orderId=" + orderId;

        startEDCApp(deeplinkFinal);
    }

    private void startEDCApp(String deeplinkFinal) {
        // getLaunchIntentForPackage returns null when the EDC package is not installed or has no
        // launcher activity; in that case nothing is started and no message is shown.
        Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage(Constant.Paytm_EDC_PACKAGE);
        Log.e(Constant.Tag, "SampleDeeplink : " + deeplinkFinal);
        if (intent != null) {
            intent.putExtra("deeplink", deeplinkFinal);
            startActivity(intent);
        }
    }

    /**
     * Builds a request with a Header (application id, user id, method id, version) and a Detail
     * (transaction type, billing reference, amount), then passes it to callAction. A JSONException
     * is only printed, and nothing is sent.
     */
    public static void statusUPIAction(String upiBillRef,String upiamount){
            JSONObject jreq = new JSONObject();
            JSONObject Header = new JSONObject();
            JSONObject Detail = new JSONObject();
            try {
                Header.put("ApplicationId", Constant.PinelabKey);
                Header.put("UserId", Constant.userID);
                Header.put("MethodId", "1001");
                Header.put("VersionNo", Constant.version);
                jreq.put("Header", Header);
                Detail.put("TransactionType", "5122");
                Detail.put("BillingRefNo", upiBillRef);
                Detail.put("PaymentAmount", upiamount);
                jreq.put("Detail", Detail);
                callAction(jreq);
            } catch (JSONException e) {
                e.printStackTrace();
            }
    }

    /**
     * Requests are dropped silently unless the service is bound and its Messenger is present.
     */
    public static void callAction(JSONObject request){
        if (isBound && mServerMessenger != null) {
            Message message = Message.obtain(null, Constant.MESSAGE_CODE);
            Bundle bundle = new Bundle();
            Log.e("I_Test", "Header : " + request);
            bundle.putString(Constant.BILLING_REQUEST_TAG, request.toString());
            message.setData(bundle);
            try {
                // replyTo points the service's reply at a new IncomingHandler, so each request
                // gets its own reply target.
                message.replyTo = new Messenger(new IncomingHandler());
                mServerMessenger.send(message);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Created without a Looper argument, so it handles replies on the thread that built it, which
     * is the main thread when callAction runs from the click handler.
     */
    private static class IncomingHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            bundle.getString(Constant.BILLING_RESPONSE_TAG);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (connection != null) {
            // Unbinding only when this instance made the binding avoids unbinding a connection it
            // never opened. Clearing the static state afterwards stops callAction from sending to
            // the released service.
            if(isBoundManually) {
                getActivity().unbindService(connection);
                mServerMessenger = null;
                isBound = false;
            }
        }
    }
}
