/*
 * Gives each test its own BackendServer and routes ApiClient to it through a system property that
 * is set after the server starts and cleared after it stops.
 */
package com.solralor.vpnforamerica;

import app.openconnect.network.ApiClient;
import backend.BackendServer;

import org.junit.rules.ExternalResource;

/** Runs the stand-in backend on a free port for each test and points the app's ApiClient at it. */
public class LocalBackend extends ExternalResource {
    private BackendServer server;

    public BackendServer server() {
        return server;
    }

    @Override
    protected void before() throws Exception {
        // Port 0 leaves the choice of port to the system, so the URL must be read back from
        // getBaseUrl().
        server = BackendServer.start(0);
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.getBaseUrl());
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
    }
}
