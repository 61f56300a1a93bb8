/*
 * Reacts to print job callbacks from the printer service: it times each job, builds a timing
 * summary, and on finish logs the temperature of printer 0 and the service's print pixel height;
 * errors are only logged.
 */
package com.pelsatra.app.utils.smartpeak_printer;

import android.util.Log;

import com.tormerix.aidl.OnPrinterListener;
import com.tormerix.services.ServiceManager;
import com.tormerix.utils.TimerCountTools;
import com.pos.sdk.printer.PosPrinter;
import com.pos.sdk.printer.PosPrinterInfo;

public class PrinterListener implements OnPrinterListener {

	private final String TAG = "Print";
	/**
	 * str_android grows across jobs because onFinish appends to it and nothing resets it;
	 * str_display is rebuilt from the three strings on each finish.
	 */
	private String str_display = "";
	private String str_c = "C Print: \n";
	private String str_android = "Android Print: \n";
	private String str_layout = "Layout Print: \n";
	private int printType = 1;
	
	private TimerCountTools timeTools;
	private TimerCountTools timeTools1;

	@Override
	public void onStart() {
		Log.e(TAG, "onStart");
		// Fresh timers start with each print job. onFinish stops them and appends their elapsed
		// times, timeTools1's in brackets.
		timeTools = new TimerCountTools();
		timeTools.start();
		timeTools1 = new TimerCountTools();
		timeTools1.start();
	}

	@Override
	public void onFinish() {
		Log.e(TAG, "onFinish");
		
		// Needs onStart to have run on this instance first, otherwise the timers are null and this
		// throws.
		timeTools.stop();
		timeTools1.stop();
		
		str_android += Long.toString(timeTools.getProcessTime()) + "[" + Long.toString(timeTools1.getProcessTime()) + "]  ";
		str_display = str_c + "\n\n" + str_android + "\n\n" + str_layout;
		PosPrinterInfo info = new PosPrinterInfo();
		PosPrinter.getPrinterInfo(0, info);
		Log.e(TAG, "info.mTemperature:" + info.mTemperature);
		try {
			// Any failure reaching the printer service is printed and otherwise ignored.
			int hight= ServiceManager.getInstence().getPrinter().getPrintPixelHeight();
			Log.e(TAG, "hight:" + hight);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	

	@Override
	public void onError(int errorCode, String detail) {
		Log.e(TAG, "print error errorcode = " + errorCode + " detail = " + detail);
	}
	

}
