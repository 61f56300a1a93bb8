package com.tormerix.utils;

/**
 * Stand-in for the Tormerix SDK's AppTools (not served): checks that the SDK on the device is
 * recent enough and that an API the caller needs is present.
 */
public class AppTools {
    /** Version of this stand-in SDK, in the SDK's "major.minor.patch_yyyyMMdd" form. */
    private static final String SDK_VERSION = "2.0.17_20161222";

    public static void validateSdkVersion(String required) throws Exception {
        if (compareVersions(SDK_VERSION, required) < 0) {
            throw new Exception("SDK version " + SDK_VERSION + " is older than " + required);
        }
    }

    public static void validateApiIsExist(boolean exists) throws Exception {
        if (!exists) {
            throw new Exception("API not supported by this SDK");
        }
    }

    private static int compareVersions(String a, String b) {
        String[] pa = a.split("[._]");
        String[] pb = b.split("[._]");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            long va = i < pa.length ? Long.parseLong(pa[i]) : 0;
            long vb = i < pb.length ? Long.parseLong(pb[i]) : 0;
            if (va != vb) {
                return va < vb ? -1 : 1;
            }
        }
        return 0;
    }
}
