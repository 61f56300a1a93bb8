package com.budiyev.android.codescanner;

/**
 * Stand-in for budiyev code-scanner's CodeScanner (not served): the scanner screens only declare
 * a field of this type and scan through com.sunmi.scan instead.
 */
public class CodeScanner {
}
