/*
 * Checks the scanner that returns its code to the caller: a frame holding no code leaves it open,
 * and the first frame with a QR code finishes it with RESULT_OK and the decoded text under
 * QR_RESULT.
 */
package com.pelsatra.app.activity;

import android.app.Activity;
import android.content.Intent;

import com.pelsatra.app.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScannerTwoActivityTest extends AppTest {

    @Test
    public void scannedCardCodeReturnsToTheCaller() {
        tripRunning();
        // Started as HomeFragment's Katch card payment starts it, for a result.
        ScannerTwoActivity scanner = Robolectric.buildActivity(ScannerTwoActivity.class,
                new Intent(context(), ScannerTwoActivity.class).putExtra("Flag", "Scanning")).setup().get();

        // An all-zero frame has no code to find, so the activity must keep running.
        scanner.previewCallback.onPreviewFrame(new byte[640 * 480], null);
        assertFalse(scanner.isFinishing());

        // The same helper that feeds ScannerActivity builds this frame, so both scanners are
        // tested on the same centred code.
        scanner.previewCallback.onPreviewFrame(ScannerActivityTest.qrFrame("KC1001"), null);
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        assertEquals("KC1001", shadowOf(scanner).getResultIntent().getStringExtra("QR_RESULT"));
    }
}
