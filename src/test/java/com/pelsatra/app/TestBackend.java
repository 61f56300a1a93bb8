package com.pelsatra.app;

import com.pelsatra.app.fetchpayment.ServiceGenerator;
import com.pelsatra.app.utils.Constant;
import com.pelsatra.stub.backend.BackendServer;

/**
 * Starts a fresh backend stand-in on a free loopback port and points the app at it: through the
 * native library's BaseURLLive setting before Constant is first loaded, and through
 * Constant.BASE_URL afterwards; the payment gateway's ServiceGenerator.API_BASE_URL too, which
 * the stand-in serves from RazorpayClient's records. Retrofit picks its platform from
 * java.vm.name once: it is told it runs on Android, as the app does, so that its callbacks come
 * on the main looper.
 */
public final class TestBackend {

    private TestBackend() {
    }

    public static BackendServer start() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, TestBackend.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        BackendServer server = BackendServer.start(0);
        System.setProperty("BaseURLLive", server.baseUrl());
        Constant.BASE_URL = server.baseUrl();
        ServiceGenerator.API_BASE_URL = server.baseUrl();
        return server;
    }
}
