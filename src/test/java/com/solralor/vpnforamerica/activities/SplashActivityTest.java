/*
 * Robolectric tests for the splash screen against a LocalBackend rule. The splash shows the
 * version, cycles loading texts every two seconds, fetches settings and stores them in Preference,
 * then opens GetStartedActivity, or errorActivity when the backend reports maintenance. When the
 * fetch fails, by an unreachable backend or an error status, defaults are stored and the splash
 * still moves on. The last test checks that closing the splash stops the text timer.
 */
package com.solralor.vpnforamerica.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.solralor.vpnforamerica.LocalBackend;
import com.solralor.vpnforamerica.Preference;
import com.solralor.vpnforamerica.R;
import com.solralor.vpnforamerica.Wait;

import app.openconnect.network.ApiClient;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The splash fetches the settings from the backend, stores them and moves on. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * The rule supplies the local backend; tests stop it, switch on maintenance or point the base
     * URL elsewhere before the splash is built.
     */
    @Rule public final LocalBackend backend = new LocalBackend();

    private Intent nextScreen(SplashActivity splash) throws Exception {
        // The next screen is started after an asynchronous fetch, so this polls the application's
        // started activities for up to ten seconds and returns the first one.
        return Wait.until("next screen", 10000, () -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void storesFetchedSettingsAndOpensGetStarted() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("v1.0", ((TextView) splash.findViewById(R.id.Version)).getText().toString());

        assertEquals(GetStartedActivity.class.getName(), nextScreen(splash).getComponent().getClassName());
        Preference preference = new Preference(splash);
        assertEquals("https://app.example/p/terms.html", preference.getStringpreference("terms_and_contitions_link"));
        assertEquals(1440, preference.getIntpreference("notifications_interval"));
        assertTrue(preference.isBooleenPreference("persistant_notification"));
        String subscriptions = preference.getStringpreference("pref_subscriptions");
        // The closing quote makes this match the plan id as a whole JSON string, so a longer id
        // such as the iOS one does not satisfy it.
        assertTrue(subscriptions, subscriptions.contains("vpn_pro_monthly\""));
        // The fetched plans include iOS ones, and only the Android plans may be stored.
        assertFalse("only android plans are stored", subscriptions.contains("vpn_pro_monthly_ios"));
        assertEquals("Loading...", ((TextView) splash.findViewById(R.id.subtext)).getText().toString());
    }

    @Test
    public void loadingTextsCycleAndWrapToTheFirst() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        nextScreen(splash);
        TextView subtext = splash.findViewById(R.id.subtext);
        StringBuilder shown = new StringBuilder(subtext.getText());
        // Thirteen two-second steps give fourteen texts. The first two differ and the fourteenth
        // equals the first, so if the texts repeat with a fixed period, that period is thirteen,
        // with "Starting VPN..." as the last text.
        for (int i = 0; i < 13; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            shown.append('|').append(subtext.getText());
        }
        assertTrue(shown.toString(), shown.toString().startsWith("Loading...|Checking Network...|"));
        assertTrue(shown.toString(), shown.toString().endsWith("|Starting VPN...|Loading..."));
    }

    @Test
    public void maintenanceModeOpensTheErrorScreen() throws Exception {
        // Maintenance mode sends the user to errorActivity with "maintenance_mode" in its "mode"
        // extra instead of to onboarding.
        backend.server().setMaintenanceMode(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextScreen(splash);
        assertEquals(errorActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("maintenance_mode", next.getStringExtra("mode"));
    }

    @Test
    public void unreachableBackendStoresDefaultsAndGoesOn() throws Exception {
        // A stopped backend leads to the defaults: set_default_prefs is true and the terms link
        // holds the default value, not the fetched one.
        backend.server().stop();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(GetStartedActivity.class.getName(), nextScreen(splash).getComponent().getClassName());
        Preference preference = new Preference(splash);
        assertTrue(preference.isBooleenPreference("set_default_prefs"));
        assertEquals("https://app.example/p/privacy-policy.html", preference.getStringpreference("terms_and_contitions_link"));
    }

    @Test
    public void errorStatusStoresDefaultsAndGoesOn() throws Exception {
        // The base URL is pointed at a path the backend does not serve, so the request gets an
        // error status and not a connection failure; the outcome is the same defaults.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, backend.server().getBaseUrl() + "missing/");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(GetStartedActivity.class.getName(), nextScreen(splash).getComponent().getClassName());
        assertTrue(new Preference(splash).isBooleenPreference("set_default_prefs"));
    }

    @Test
    public void closedSplashStopsCyclingTexts() throws Exception {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        nextScreen(controller.get());
        // After shutdown, four seconds covers two text periods; an unchanged text shows that the
        // timer was removed.
        controller.pause().stop().destroy();
        TextView subtext = controller.get().findViewById(R.id.subtext);
        String shown = subtext.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(shown, subtext.getText().toString());
    }
}
