/*
 * Robolectric tests for the server list screen, which reads a "serverList" extra and shows one row
 * per server. A free row, or any row for a premium user, finishes the screen with RESULT_OK and
 * the chosen server under "server". A premium row for a free user, like the get pro button, opens
 * GetPremiumActivity and leaves the list open. The premium state is read from the primium_state
 * preference.
 */
package com.solralor.vpnforamerica.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solralor.vpnforamerica.Preference;
import com.solralor.vpnforamerica.R;
import com.solralor.vpnforamerica.models.Server;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Server list: "serverList" rows with free/premium labels; a free row is returned, a premium one upsells. */
@RunWith(RobolectricTestRunner.class)
public class ServerActivityTest {

    /** Servers as AppUtils.fetchAllServers builds them (drawable flag, index by position), as MainActivity passes them. */
    private static ServerActivity open() {
        // Three servers; the third field of each row is its premium flag, so Chicago is the only
        // premium one.
        ArrayList<Server> servers = new ArrayList<>();
        String[][] rows = {{"us-ny", "New York", "false"}, {"us-chi", "Chicago", "true"}, {"us-la", "Los Angeles", "false"}};
        for (String[] row : rows) {
            Server server = new Server(row[0], "United States", row[1], R.drawable.us, "127.0.0.1", "", "demo", "pass", Boolean.parseBoolean(row[2]), true, 0);
            // The index is the list size before adding, giving 0, 1 and 2, which must match the
            // adapter positions; the returned server's index is checked against it.
            server.setIndex(servers.size());
            servers.add(server);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServerActivity.class).putExtra("serverList", servers);
        ServerActivity activity = Robolectric.buildActivity(ServerActivity.class, intent).setup().get();
        // Three seconds of clock lets the list lay out, so all three view holders exist when they
        // are looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return activity;
    }

    private static View row(ServerActivity activity, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, which would
        // throw here.
        return ((RecyclerView) activity.findViewById(R.id.regions_recycler_view)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String label(ServerActivity activity, int position) {
        return ((TextView) row(activity, position).findViewById(R.id.region_subtitle)).getText().toString();
    }

    private static String nextScreen(Activity activity) {
        // Throws if nothing was started, so each call doubles as a check that a screen opened.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void freeRowIsReturnedAndPremiumRowOpensGetPremium() {
        ServerActivity activity = open();
        assertEquals("Free Server", label(activity, 0));
        assertEquals("Premium Server", label(activity, 1));
        assertEquals("Free Server", label(activity, 2));
        // A free user's premium row swaps its select button for the premium button, and the get
        // pro button shows above the list.
        assertEquals(View.VISIBLE, row(activity, 1).findViewById(R.id.premium_server_btn).getVisibility());
        assertEquals(View.GONE, row(activity, 1).findViewById(R.id.selectBtn).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.get_pro_btn).getVisibility());

        activity.findViewById(R.id.get_pro_btn).performClick();
        assertEquals(GetPremiumActivity.class.getName(), nextScreen(activity));
        // Both ways of upselling start GetPremiumActivity, and the list stays open so a free row
        // can still be chosen.
        row(activity, 1).performClick();
        assertEquals(GetPremiumActivity.class.getName(), nextScreen(activity));
        assertFalse(activity.isFinishing());

        row(activity, 2).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Server chosen = (Server) shadowOf(activity).getResultIntent().getSerializableExtra("server");
        assertEquals("Los Angeles", chosen.getCity());
        // The returned server keeps the index given at build time, here 2 for Los Angeles.
        assertEquals(2, chosen.getIndex());
    }

    @Test
    public void premiumUserSeesSuperfastRowsWithoutGetProAndBackFinishes() {
        // Set before the screen is built, so every row is labelled as superfast and the premium
        // row gets a select button.
        new Preference(RuntimeEnvironment.getApplication()).setBooleanpreference("primium_state", true);
        ServerActivity activity = open();
        for (int i = 0; i < 3; i++) assertEquals("Superfast Server", label(activity, i));
        assertEquals(View.VISIBLE, row(activity, 1).findViewById(R.id.selectBtn).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.get_pro_btn).getVisibility());

        // For a premium user the premium row at position 1 is returned like any other row.
        row(activity, 1).performClick();
        assertEquals("Chicago", ((Server) shadowOf(activity).getResultIntent().getSerializableExtra("server")).getCity());

        // A fresh screen is used because the first one is already finishing after its row was
        // chosen.
        ServerActivity other = open();
        other.findViewById(R.id.finish_activity).performClick();
        assertTrue(other.isFinishing());
    }
}
