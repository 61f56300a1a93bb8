/*
 * Stand-in for the Razorpay Java SDK's RazorpayClient (not served): UPI QR codes and transfers,
 * kept in memory for the life of the process. A billing service: nobody pays a QR code, so every
 * fetch finds it active (or closed on demand) until a test's own markPaid call pays it. Only
 * payments made that way are listed (paymentsOf, which the backend stand-in serves as the
 * gateway's QR payments) and can be transferred.
 */
package com.razorpay;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Base64;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class RazorpayClient {
    private static final Map<String, JSONObject> QR_CODES = new HashMap<>();
    /** Paid payment id -> id of the QR code it paid. */
    private static final Map<String, String> PAID = new HashMap<>();
    private static final List<Transfer> TRANSFERS = new ArrayList<>();
    private static String lastQrCodeId;

    public final QrCodeClient qrCode = new QrCodeClient();
    public final PaymentClient payments = new PaymentClient();

    public RazorpayClient(String key, String secret) throws RazorpayException {
    }

    /** Test hook: the id of the QR code created last, or null. */
    public static synchronized String lastQrCodeId() {
        return lastQrCodeId;
    }

    /**
     * Test hook: the customer pays the QR code in full. It closes with close_reason "paid";
     * returns the new payment's id.
     */
    public static synchronized String markPaid(String qrId) {
        JSONObject qr = QR_CODES.get(qrId);
        String paymentId = newId("pay_");
        try {
            qr.put("status", "closed");
            qr.put("close_reason", "paid");
            qr.put("closed_at", System.currentTimeMillis() / 1000);
            qr.put("payments_amount_received", qr.opt("payment_amount"));
            qr.put("payments_count_received", 1);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        PAID.put(paymentId, qrId);
        return paymentId;
    }

    /** Test hook: every transfer made, oldest first. */
    public static synchronized List<Transfer> transfers() {
        return new ArrayList<>(TRANSFERS);
    }

    /** The payments of a QR code (none until markPaid paid it), as the gateway lists them. */
    public static synchronized List<Map<String, Object>> paymentsOf(String qrId) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map.Entry<String, String> paid : PAID.entrySet()) {
            if (paid.getValue().equals(qrId)) {
                Map<String, Object> payment = new HashMap<>();
                payment.put("id", paid.getKey());
                payment.put("entity", "payment");
                payment.put("amount", QR_CODES.get(qrId).opt("payment_amount"));
                payment.put("status", "captured");
                items.add(payment);
            }
        }
        return items;
    }

    private static String newId(String prefix) {
        return prefix + UUID.randomUUID().toString().replace("-", "").substring(0, 14);
    }

    private static JSONObject find(String qrId) throws RazorpayException {
        JSONObject qr = QR_CODES.get(qrId);
        if (qr == null) {
            throw new RazorpayException("BAD_REQUEST_ERROR: The id provided does not exist");
        }
        return qr;
    }

    private static QrCode copyOf(JSONObject qr) {
        try {
            return new QrCode(new JSONObject(qr.toString()));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A PNG data URL of a QR code holding text. */
    private static String qrImage(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
            Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            return "data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
        } catch (WriterException e) {
            throw new IllegalStateException(e);
        }
    }

    public static class QrCodeClient {

        /**
         * Accepts any options: none of the fields the Razorpay API requires, such as type and
         * usage, is checked here.
         */
        public QrCode create(JSONObject options) throws RazorpayException {
            synchronized (RazorpayClient.class) {
                try {
                    JSONObject qr = new JSONObject(options.toString());
                    String id = newId("qr_");
                    qr.put("id", id);
                    qr.put("entity", "qr_code");
                    qr.put("created_at", System.currentTimeMillis() / 1000);
                    qr.put("status", "active");
                    qr.put("payments_amount_received", 0);
                    qr.put("payments_count_received", 0);
                    qr.put("image_url", qrImage("upi://pay?tr=" + id + "&cu=INR"));
                    QR_CODES.put(id, qr);
                    lastQrCodeId = id;
                    return copyOf(qr);
                } catch (JSONException e) {
                    throw new RazorpayException("BAD_REQUEST_ERROR: " + e.getMessage());
                }
            }
        }

        public QrCode fetch(String qrId) throws RazorpayException {
            synchronized (RazorpayClient.class) {
                return copyOf(find(qrId));
            }
        }

        public QrCode close(String qrId) throws RazorpayException {
            synchronized (RazorpayClient.class) {
                JSONObject qr = find(qrId);
                if (!"closed".equals(qr.optString("status"))) {
                    try {
                        qr.put("status", "closed");
                        qr.put("close_reason", "on_demand");
                        qr.put("closed_at", System.currentTimeMillis() / 1000);
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
                }
                return copyOf(qr);
            }
        }
    }

    public static class PaymentClient {

        /**
         * Creates whatever transfers are asked for without checking their total against the
         * payment's amount, which the Razorpay API refuses when the total exceeds it.
         */
        public List<Transfer> transfer(String paymentId, JSONObject request) throws RazorpayException {
            synchronized (RazorpayClient.class) {
                if (!PAID.containsKey(paymentId)) {
                    throw new RazorpayException("BAD_REQUEST_ERROR: The id provided does not exist");
                }
                List<Transfer> transfers = new ArrayList<>();
                try {
                    JSONArray items = request.getJSONArray("transfers");
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject item = items.getJSONObject(i);
                        JSONObject transfer = new JSONObject();
                        transfer.put("id", newId("trf_"));
                        transfer.put("entity", "transfer");
                        transfer.put("source", paymentId);
                        transfer.put("recipient", item.opt("account"));
                        transfer.put("amount", item.opt("amount"));
                        transfer.put("currency", item.opt("currency"));
                        transfers.add(new Transfer(transfer));
                    }
                } catch (JSONException e) {
                    throw new RazorpayException("BAD_REQUEST_ERROR: " + e.getMessage());
                }
                TRANSFERS.addAll(transfers);
                return transfers;
            }
        }
    }
}
