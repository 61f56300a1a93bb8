package com.tormerix.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Stand-in for the Tormerix SDK's Timestamp (not served): the current time as a digit string. */
public class Timestamp {

    /** yyyyMMddHHmmssSSS of now. */
    public static String GetTimesTamp() {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date());
    }
}
