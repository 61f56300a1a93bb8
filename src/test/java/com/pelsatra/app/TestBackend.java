package com.pelsatra.app;

import com.pelsatra.app.utils.Constant;
import com.pelsatra.stub.backend.BackendServer;

/**
 * Starts a fresh backend stand-in on a free loopback port and points the app at it: through the
 * native library's BaseURLLive setting before Constant is first loaded, and through
 * Constant.BASE_URL afterwards.
 */
public final class TestBackend {

    private TestBackend() {
    }

    public static BackendServer start() {
        BackendServer server = BackendServer.start(0);
        System.setProperty("BaseURLLive", server.baseUrl());
        Constant.BASE_URL = server.baseUrl();
        return server;
    }
}
