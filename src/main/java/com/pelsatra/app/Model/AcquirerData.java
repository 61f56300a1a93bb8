/*
 * Holds a single string, rrn, exposed by a getter; the class has no setter.
 */
package com.pelsatra.app.Model;

public class AcquirerData {
    private String rrn;

    public String getRrn() {
        return rrn;
    }
}
