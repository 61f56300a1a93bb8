/*
 * Two package-private strings with no accessors, reachable directly only by same-package code.
 */
package com.pelsatra.app.Model;

public class Paymentresponce {
    String id;
    String payment;
}
