/*
 * Robolectric tests for the home screen against a LocalBackend rule. They connect and disconnect
 * through a server chosen in ServerActivity, cover an unreachable backend, a premium server and a
 * failing connect, and exercise MainActivity's static rate, update, error and premium popups. The
 * home helper builds MainActivity and waits for its server label. openServerList and choose stand
 * in for the round trip to ServerActivity. Popup tests use a bare host activity that carries the
 * app_download_link preference.
 */
package com.solralor.vpnforamerica.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.solralor.vpnforamerica.LocalBackend;
import com.solralor.vpnforamerica.Preference;
import com.solralor.vpnforamerica.R;
import com.solralor.vpnforamerica.Wait;
import com.solralor.vpnforamerica.models.Server;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Home screen (connect/disconnect through ServerActivity's result), its error paths and its rate and premium popups. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The backend is reached through backend.server(); stopping it before the screen starts makes
     * the server fetch fail.
     */
    @Rule public final LocalBackend backend = new LocalBackend();
    private MainActivity main;

    @After
    public void forgetServer() {
        // SelectedServer is static, so a choice would carry into the next test; clearing it lets
        // each test start from "Select a server".
        MainActivity.SelectedServer = null;
    }

    /** MainActivity as GetStartedActivity starts it, once its server list has arrived. */
    private MainActivity home(String listed) throws Exception {
        main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        // The label changes only once the list has been handled, so this wait is what orders the
        // later clicks after the fetch.
        Wait.until("server list", 10000, () -> listed.equals(text(R.id.selected_server)));
        return main;
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        return main.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private Intent openServerList() {
        main.findViewById(R.id.serverBtn).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        // Every caller relies on the server button starting ServerActivity with the list in
        // "serverList".
        assertEquals(ServerActivity.class.getName(), pick.getComponent().getClassName());
        return pick;
    }

    private void choose(Intent pick, Server server) {
        // Delivers a result as if ServerActivity had returned RESULT_OK with the server under
        // "server", without building that screen.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("server", server));
    }

    /** Dialog buttons post their click to the main looper. */
    private static void click(View button) {
        button.performClick();
        // Without this idle the posted click handler has not run yet, and the dialog state and
        // callbacks would still be unchanged.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String nextScreen(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Returns null rather than throwing when nothing was started, so callers can assert that
        // no screen opened.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void connectsToTheChosenServerAndReportsOnDisconnect() throws Exception {
        Preference preference = new Preference(RuntimeEnvironment.getApplication());
        // Stored before MainActivity is built, so the setting is already present when the screen
        // starts.
        preference.setBooleanpreference("persistant_notification", true);
        home("Select a server");
        Intent pick = openServerList();
        // The local backend lists five servers; the unreachable case below passes an empty list
        // instead.
        assertEquals(5, ((ArrayList<?>) pick.getSerializableExtra("serverList")).size());

        ServerActivity servers = Robolectric.buildActivity(ServerActivity.class, pick).setup().get();
        // Gives ServerActivity three seconds of clock so its rows are bound before a row is looked
        // up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        RecyclerView list = servers.findViewById(R.id.regions_recycler_view);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(servers.isFinishing());
        // Passes on ServerActivity's real result code and intent, so the data MainActivity gets is
        // what the row click produced.
        shadowOf(main).receiveResult(pick, shadowOf(servers).getResultCode(), shadowOf(servers).getResultIntent());
        assertEquals("United States", text(R.id.selected_server));
        assertEquals("Los Angeles", text(R.id.server_details));

        main.findViewById(R.id.btn_connect_vpn).performClick();
        assertTrue(shown(R.id.connecting_ic));
        // The connecting icon shows at once and the connected icon only after the asynchronous
        // connect, so this polls for up to five seconds.
        Wait.until("connected", 5000, () -> shown(R.id.connected_ic));
        assertFalse(shown(R.id.connecting_ic));
        assertTrue(shown(R.id.btn_disconnect_vpn));
        assertTrue(preference.isBooleenPreference("vpnstatus"));
        assertEquals("us", preference.getStringpreference("selected_country"));
        // getNextStartedService removes the service start from the queue, which lets the later
        // call see the "off" start that follows.
        assertEquals("on", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getStringExtra("mode"));
        // 3.5 s of clock shows as 00:00:03 because the timer counts whole seconds; with no traffic
        // the speed reads 0 KB/s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals("00:00:03", text(R.id.connected_time));
        assertEquals("0 KB/s", text(R.id.downloading_speed));

        main.findViewById(R.id.btn_disconnect_vpn).performClick();
        Intent report = shadowOf(main).getNextStartedActivity();
        assertEquals(DisconnectReportActivity.class.getName(), report.getComponent().getClassName());
        // The report gets the same duration the timer showed and the server that was connected.
        assertEquals("00:00:03", report.getStringExtra("duration"));
        assertEquals("Los Angeles", ((Server) report.getSerializableExtra("server")).getCity());
        assertTrue(shown(R.id.disconnected_ic));
        assertFalse(preference.isBooleenPreference("vpnstatus"));
        assertEquals("off", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getStringExtra("mode"));
    }

    @Test
    public void unreachableBackendShowsAnEmptyList() throws Exception {
        // With the backend stopped, the label says no servers, a connect only shows a toast, and
        // the list passed on is empty, not missing.
        backend.server().stop();
        home("No servers available");
        main.findViewById(R.id.btn_connect_vpn).performClick();
        assertEquals("No servers available", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(R.id.disconnected_ic));
        assertEquals(0, ((ArrayList<?>) openServerList().getSerializableExtra("serverList")).size());
    }

    @Test
    public void connectErrorAndPremiumServerStayDisconnected() throws Exception {
        home("Select a server");
        Intent pick = openServerList();
        ArrayList<Server> servers = (ArrayList<Server>) pick.getSerializableExtra("serverList");

        // Position 2 of the backend list is a premium server here: connecting opens
        // GetPremiumActivity and the icon stays disconnected.
        choose(pick, servers.get(2));
        main.findViewById(R.id.btn_connect_vpn).performClick();
        assertEquals(GetPremiumActivity.class.getName(), nextScreen(main));
        assertTrue(shown(R.id.disconnected_ic));

        Server broken = servers.get(0);
        // Position 0 with its password cleared is expected to fail only after the connecting state
        // is shown, which ends in a "Could not connect" toast and vpnstatus false.
        broken.setPassword("");
        choose(pick, broken);
        main.findViewById(R.id.btn_connect_vpn).performClick();
        assertTrue(shown(R.id.connecting_ic));
        Wait.until("connect error", 5000, () -> shown(R.id.disconnected_ic));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Could not connect"));
        assertFalse(new Preference(main).isBooleenPreference("vpnstatus"));
    }

    private Activity host() {
        // The popups are static and take any activity, so a plain AppCompatActivity hosts them
        // without MainActivity's own start-up.
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The rate and update popups open this stored link; the tests compare it with the data of
        // the started intent.
        new Preference(activity).setStringpreference("app_download_link", "https://store.example/vpn");
        return activity;
    }

    /**
     * Picks a star, presses rate and checks that the sheet closes whatever rating was given.
     */
    private void rate(Activity activity, int star) {
        MainActivity.showRateAppPopup(activity);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(star).performClick();
        sheet.findViewById(R.id.rate_app_btn).performClick();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void rateOpensTheStoreOnlyForFourOrFiveStars() {
        Activity activity = host();
        // Three stars only thanks the user and starts nothing; four stars opens the stored link.
        rate(activity, R.id.star3);
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen(activity));
        rate(activity, R.id.star4);
        assertEquals("https://store.example/vpn", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    private AlertDialog update(Activity activity, int min, int latest) {
        Preference preference = new Preference(activity);
        preference.setIntpreference("min_app_version", min);
        preference.setIntpreference("latest_app_version", latest);
        // Clears the dialogs seen so far, so a null result means this call showed no dialog.
        ShadowAlertDialog.reset();
        MainActivity.showUpdateAppPopup(activity);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void updateIsForcedOptionalOrNoneByVersionCode() {
        Activity activity = host();
        // With min 2 the update is forced: the dialog cannot be cancelled, and its positive button
        // opens the link but leaves the dialog showing. With min 1 and latest 2 it is optional and
        // the negative button closes it with nothing started; with 1 and 1 no dialog appears.
        AlertDialog forced = update(activity, 2, 2);
        assertFalse(shadowOf(forced).isCancelable());
        forced.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(forced.isShowing());
        assertEquals("https://store.example/vpn", shadowOf(activity).getNextStartedActivity().getDataString());

        AlertDialog optional = update(activity, 1, 2);
        assertTrue(shadowOf(optional).isCancelable());
        click(optional.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(optional.isShowing());
        assertNull(nextScreen(activity));

        assertNull(update(activity, 1, 1));
    }

    @Test
    public void errorDialogAndPremiumPushRunTheirActions() {
        Activity activity = host();
        // A one-element array lets the lambdas append to a value the test can read afterwards.
        String[] ran = {""};
        MainActivity.showErrorDialog(activity, "Purchase Error", "Card declined", "Back", "Retry", true,
                () -> { ran[0] += "positive"; return null; }, () -> { ran[0] += "negative"; return null; }, false);
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Purchase Error", shadowOf(error).getTitle().toString());
        assertEquals("Card declined", shadowOf(error).getMessage().toString());
        assertEquals("Back", error.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        assertFalse(shadowOf(error).isCancelable());
        click(error.getButton(AlertDialog.BUTTON_POSITIVE));
        // Only the positive action ran; the negative one would also have appended its word.
        assertEquals("positive", ran[0]);

        // With false and null actions, the negative button is hidden and the positive one just
        // closes the dialog.
        MainActivity.showErrorDialog(activity, "Purchase Error", "x", "ok", "OK", false, null, null, false);
        AlertDialog plain = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(View.GONE, plain.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        click(plain.getButton(AlertDialog.BUTTON_POSITIVE));
        assertFalse(plain.isShowing());

        MainActivity.showPremiumPushPopup(activity);
        // The push popup's subscribe button sends the user to GetPremiumActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.subscribe_btn).performClick();
        assertEquals(GetPremiumActivity.class.getName(), nextScreen(activity));
    }
}
