/*
 * Started service that marks itself as running through a static flag, installs a process-wide
 * crash handler when created, and on each start command fetches the Firestore instance and opens
 * the app's preferences file. onBind returns null, so it can only be started, not bound, and
 * START_NOT_STICKY means the system does not recreate it after killing it.
 */
package com.pelsatra.app.service;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.IBinder;

import com.google.firebase.firestore.FirebaseFirestore;
import com.pelsatra.app.utils.Constant;
import com.pelsatra.app.utils.CustomizedExceptionHandler;

public class LocationService extends Service {

    /**
     * Set true on each start command and false in onDestroy, so other code can check whether the
     * service is running.
     */
    public static boolean serviceStatus = false;

    Location currentLocation;
    protected LocationManager locationManager;
    boolean canGetLocation = false;
    boolean isGPSEnabled = false;
    boolean isNetworkEnabled = false;
    double latitude = 0, longitude = 0;
    private long MIN_DISTANCE_CHANGE_FOR_UPDATES = 1;
    private long MIN_TIME_BW_UPDATES = 0;
    SharedPreferences sharedPreferences;
    FirebaseFirestore db;

    public LocationService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Replaces the default handler for every thread in the process, not only this service's.
        Thread.setDefaultUncaughtExceptionHandler(new CustomizedExceptionHandler("/mnt/sdcard/"));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        db = FirebaseFirestore.getInstance();
        serviceStatus = true;
        sharedPreferences = getSharedPreferences(Constant.pref, MODE_PRIVATE);

        return Service.START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        serviceStatus = false;
    }

}
