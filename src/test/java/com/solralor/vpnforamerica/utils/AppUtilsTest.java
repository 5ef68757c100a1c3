/*
 * Runs AppUtils.fetchAllServers from a test activity against the backend the LocalBackend rule
 * serves. It checks the list the callback delivers: decoded credentials, the flag chosen per
 * server, the premium flag and each index.
 */
package com.solralor.vpnforamerica.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.solralor.vpnforamerica.LocalBackend;
import com.solralor.vpnforamerica.R;
import com.solralor.vpnforamerica.Wait;
import com.solralor.vpnforamerica.models.Server;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** AppUtils.fetchAllServers against the stand-in backend: decoded fields, flags and indexes. */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    @Rule public final LocalBackend backend = new LocalBackend();

    private static ArrayList<Server> fetch() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<ArrayList<Server>> fetched = new AtomicReference<>();
        // The AtomicReference makes the callback's list visible to this thread whichever thread
        // calls back, and Wait.until waits for it with a limit of 10000.
        AppUtils.Companion.fetchAllServers(activity, fetched::set);
        return Wait.until("servers", 10000, fetched::get);
    }

    @Test
    public void fetchesAndDecodesTheServerList() throws Exception {
        ArrayList<Server> servers = fetch();
        assertEquals(5, servers.size());
        Server first = servers.get(0);
        assertEquals("127.0.0.1", first.getIp());
        assertEquals("demo-ny", first.getUsername());
        assertEquals("ny-pass-1", first.getPassword());
        // The first server's flag is a drawable resource id, while the last one's is a URL string,
        // so a flag may be either kind.
        assertEquals(R.drawable.us, first.getFlag());
        assertFalse(first.getIsPremium());
        Server last = servers.get(4);
        assertEquals("https://app.example/flags/ca.png", last.getFlag());
        assertTrue(last.getIsPremium());
        // Each server's index matches its position in the list.
        for (int i = 0; i < servers.size(); i++) assertEquals(i, servers.get(i).getIndex());
    }

    @Test
    public void unreachableBackendGivesAnEmptyList() throws Exception {
        // With the server stopped, the callback still arrives, carrying an empty list instead of
        // an error.
        backend.server().stop();
        assertTrue(fetch().isEmpty());
    }
}
