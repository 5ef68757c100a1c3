/*
 * Tests errorActivity in each mode: no network (reached from an offline SplashActivity), not
 * installed from the store, and maintenance as the fallback for a missing or unknown mode. A
 * SecurityManager installed before each test turns System.exit into an Exited exception, so exits
 * can be asserted without ending the JVM, and it is removed afterwards. Network state comes from
 * Robolectric's ConnectivityManager shadow and is set through setOnline.
 */
package com.solralor.vpnforamerica.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.solralor.vpnforamerica.Preference;
import com.solralor.vpnforamerica.R;

import java.security.Permission;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

/** errorActivity: each mode's texts and button, reached from SplashActivity offline; System.exit is trapped. */
@RunWith(RobolectricTestRunner.class)
public class ErrorActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Thrown instead of ending the JVM when the app calls System.exit. */
    private static class Exited extends SecurityException {}

    @Before
    public void trapExit() {
        // The permission checks are left empty so that everything except exit stays allowed;
        // without them, the manager's default checks could deny ordinary actions.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission perm) {}
            @Override public void checkPermission(Permission perm, Object context) {}
            @Override public void checkExit(int status) { throw new Exited(); }
        });
    }

    @After
    public void releaseExit() {
        // Removing the manager restores normal exits for later tests.
        System.setSecurityManager(null);
    }

    /**
     * fail throws an AssertionError, which the catch does not take, so an action that returns
     * normally fails the test.
     */
    private static void assertExits(Runnable action) {
        try {
            action.run();
            fail("expected System.exit");
        } catch (Exited expected) {
        }
    }

    private void setOnline(boolean online) {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // Empty capabilities read as offline; adding the Wi-Fi transport makes them read as online
        // for the active network.
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (online) shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    private errorActivity open(Intent intent) {
        // setClass replaces any component, so an intent captured from SplashActivity can be
        // replayed here.
        return Robolectric.buildActivity(errorActivity.class, intent.setClass(app, errorActivity.class)).setup().get();
    }

    private static String text(errorActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static int image(errorActivity screen) {
        return shadowOf(((ImageView) screen.findViewById(R.id.mainImg)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void offlineSplashShowsNoInternetAndRestartsOnceOnline() {
        setOnline(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(errorActivity.class.getName(), next.getComponent().getClassName());
        // Offline, the splash starts the error screen and finishes itself.
        assertTrue(splash.isFinishing());

        errorActivity screen = open(next);
        assertEquals("No Network Connection", text(screen, R.id.heading));
        assertEquals(R.drawable.no_internet, image(screen));
        assertEquals("Exit App", text(screen, R.id.close_app_btn));
        // While still offline, the retry button only shows a toast.
        screen.findViewById(R.id.cta_btn).performClick();
        assertEquals("Internet Connectivity is  still unavailable", ShadowToast.getTextOfLatestToast());

        setOnline(true);
        // Once online, the screen's own check restarts the splash and then exits within two
        // seconds of looper time; the exit surfaces as Exited from inside idleFor.
        assertExits(() -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)));
        // The restart is recorded before the exit, so it is still queued.
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void playStoreModeOpensTheDownloadLinkAndOtherModesShowMaintenance() {
        new Preference(app).setStringpreference("app_download_link", "https://store.example/vpn");
        errorActivity store = open(new Intent().putExtra("mode", "non_playstore_screen"));
        assertEquals("App Not Downloaded \nfrom Playstore", text(store, R.id.heading));
        assertEquals("Open App in Playstore", text(store, R.id.cta_btn));
        // The call-to-action button opens the stored download link in a VIEW intent.
        store.findViewById(R.id.cta_btn).performClick();
        Intent view = shadowOf(store).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://store.example/vpn", view.getDataString());

        // No mode and an unknown mode both fall back to maintenance, whose button restarts the
        // splash before exiting.
        for (Intent intent : new Intent[] {new Intent(), new Intent().putExtra("mode", "something_else")}) {
            errorActivity maintenance = open(intent);
            assertEquals("We're under Maintenance", text(maintenance, R.id.heading));
            assertEquals(R.drawable.maintainance, image(maintenance));
            assertExits(() -> maintenance.findViewById(R.id.cta_btn).performClick());
            assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void closeButtonGoesBackOnlyWhenAsked() {
        // go_back is compared as a string; with true, the close button reads Go Back and only
        // finishes.
        errorActivity back = open(new Intent().putExtra("mode", "maintenance_mode").putExtra("go_back", "true"));
        assertEquals("Go Back", text(back, R.id.close_app_btn));
        back.findViewById(R.id.close_app_btn).performClick();
        assertTrue(back.isFinishing());

        errorActivity exit = open(new Intent().putExtra("mode", "maintenance_mode").putExtra("go_back", "false"));
        assertEquals("Exit App", text(exit, R.id.close_app_btn));
        // With false it exits the app, and the activity is finishing too, so finish is called
        // before the exit throws.
        assertExits(() -> exit.findViewById(R.id.close_app_btn).performClick());
        assertTrue(exit.isFinishing());
    }

    @Test
    public void goingBackWhileOfflineStopsWaitingForTheNetwork() {
        setOnline(false);
        errorActivity screen = open(new Intent().putExtra("mode", "no_internet").putExtra("go_back", "true"));
        // Going back while offline must also stop the network wait; otherwise coming online within
        // four seconds of looper time would restart the splash.
        screen.findViewById(R.id.close_app_btn).performClick();
        setOnline(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull("no restart of the app the user went back to", shadowOf(app).getNextStartedActivity());
    }
}
