/*
 * Checks that SplashActivity.setVPNNotification starts NotificationService while the
 * persistent-notification preference is on and stops it once that preference is off, and that the
 * notification's text and tap intent follow the vpnstatus preference. Robolectric only records
 * service starts, so post hands each recorded start intent to a ServiceController by hand. The
 * preferences and MainActivity.SelectedServer are the state the test and the service share.
 */
package com.solralor.vpnforamerica;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.solralor.vpnforamerica.activities.MainActivity;
import com.solralor.vpnforamerica.activities.SplashActivity;
import com.solralor.vpnforamerica.models.Server;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** SplashActivity.setVPNNotification drives NotificationService's ongoing status notification. */
@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Preference preference = new Preference(app);
    private final NotificationManager manager = app.getSystemService(NotificationManager.class);

    @After
    public void clearServer() {
        // SelectedServer is static, so a server left here would carry into other tests.
        MainActivity.SelectedServer = null;
    }

    /**
     * Delivers the start that setVPNNotification queued and returns the one notification shown;
     * asserting size 1 also proves that a second post replaces the first instead of adding
     * another.
     */
    private Notification post(ServiceController<NotificationService> service) {
        SplashActivity.setVPNNotification(app);
        Intent started = shadowOf(app).getNextStartedService();
        service.withIntent(started).startCommand(0, 1);
        assertEquals(1, shadowOf(manager).size());
        return shadowOf(manager).getAllNotifications().get(0);
    }

    @Test
    public void notificationFollowsTheVpnStatus() {
        preference.setBooleanpreference("persistant_notification", true);
        preference.setBooleanpreference("vpnstatus", true);
        MainActivity.SelectedServer = new Server("us-la", "United States", "Los Angeles", 0, "127.0.0.1", "", "u", "p", false, true, 0);
        // Only created here; each post sends its own start command to this same instance.
        ServiceController<NotificationService> service = Robolectric.buildService(NotificationService.class).create();

        Notification on = post(service);
        assertEquals("Connected to United States", shadowOf(on).getContentText().toString());
        assertEquals(Notification.FLAG_ONGOING_EVENT, on.flags & Notification.FLAG_ONGOING_EVENT);
        // getSavedIntent unwraps the PendingIntent so its target and string extras can be checked.
        Intent tap = shadowOf(on.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("true", tap.getStringExtra("sent_from_notification"));
        assertEquals("home", tap.getStringExtra("sc_name"));
        assertEquals("true", tap.getStringExtra("persistent"));

        preference.setBooleanpreference("vpnstatus", false);
        assertEquals("VPN is disconnected. Tap to connect.", shadowOf(post(service)).getContentText().toString());

        // With the persistent preference off, setVPNNotification asks for a stop instead of a
        // start; destroying the controller plays the system's part, and the notification must go
        // with it.
        preference.setBooleanpreference("persistant_notification", false);
        SplashActivity.setVPNNotification(app);
        assertEquals(NotificationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        assertEquals(0, shadowOf(manager).size());
        assertNull(shadowOf(app).getNextStartedService());
    }
}
