package com.solralor.vpnforamerica.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.openconnect.network.ApiClient;
import backend.BackendServer;

import com.solralor.vpnforamerica.R;
import com.solralor.vpnforamerica.Wait;
import com.solralor.vpnforamerica.models.Server;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** AppUtils.fetchAllServers against the stand-in backend: decoded fields, flags and indexes. */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    @Test
    public void fetchesAndDecodesTheServerList() throws Exception {
        BackendServer backend = BackendServer.start(0);
        System.setProperty(ApiClient.BASE_URL_PROPERTY, backend.getBaseUrl());
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            AtomicReference<ArrayList<Server>> fetched = new AtomicReference<>();
            AppUtils.Companion.fetchAllServers(activity, fetched::set);
            ArrayList<Server> servers = Wait.until("servers", 10000, fetched::get);

            assertEquals(5, servers.size());
            Server first = servers.get(0);
            assertEquals("127.0.0.1", first.getIp());
            assertEquals("demo-ny", first.getUsername());
            assertEquals("ny-pass-1", first.getPassword());
            assertEquals(R.drawable.us, first.getFlag());
            assertFalse(first.getIsPremium());
            Server last = servers.get(4);
            assertEquals("https://app.example/flags/ca.png", last.getFlag());
            assertTrue(last.getIsPremium());
            for (int i = 0; i < servers.size(); i++) assertEquals(i, servers.get(i).getIndex());
        } finally {
            backend.stop();
            System.clearProperty(ApiClient.BASE_URL_PROPERTY);
        }
    }

    @Test
    public void unreachableBackendGivesAnEmptyList() throws Exception {
        BackendServer backend = BackendServer.start(0);
        backend.stop();
        System.setProperty(ApiClient.BASE_URL_PROPERTY, backend.getBaseUrl());
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            AtomicReference<ArrayList<Server>> fetched = new AtomicReference<>();
            AppUtils.Companion.fetchAllServers(activity, fetched::set);
            assertTrue(Wait.until("servers", 10000, fetched::get).isEmpty());
        } finally {
            System.clearProperty(ApiClient.BASE_URL_PROPERTY);
        }
    }
}
