/*
 * Drives NotificationUtils.scheduleNotification and the ReminderWorker it queues through a new
 * WorkManager per test. The test reads the queue by tag and the posted notifications from the
 * NotificationManager shadow. Each call is gated by the stored last-queued time, in epoch seconds,
 * and by notifications_interval, in minutes, as the idleFor steps show.
 */
package com.solralor.vpnforamerica.utils.Notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.solralor.vpnforamerica.Preference;
import com.solralor.vpnforamerica.Wait;
import com.solralor.vpnforamerica.activities.SplashActivity;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Reminders: scheduleNotification queues a ReminderWorker that WorkManager runs; it posts a
 * reminder whose tap opens SplashActivity with its sc_name. androidx.work is instrumented so that
 * WorkManager reads Robolectric's clock and idleFor lets the reminder's delay pass.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "androidx.work")
public class ReminderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Preference preference = new Preference(app);

    /** A fresh WorkManager with the app's own configuration for each test (its singleton outlives a test). */
    @Before
    public void freshWorkManager() {
        // The application must implement Configuration.Provider, or this cast throws before every
        // test.
        Configuration config = ((Configuration.Provider) app).getWorkManagerConfiguration();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, config, new WorkManagerTaskExecutor(config.getTaskExecutor()), true));
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    @After
    public void dropWorkManager() {
        WorkManagerImpl.setDelegate(null);
    }

    private List<WorkInfo> reminders() throws Exception {
        // WorkManager tags each request with its worker's class name, so this lists every queued
        // ReminderWorker, whatever its state.
        return WorkManager.getInstance(app).getWorkInfosByTag(ReminderWorker.class.getName()).get();
    }

    /** Moves the stored "last queued" time back, as if that many seconds of wall clock had passed. */
    private void lastQueuedSecondsAgo(long seconds) {
        // Seconds since the epoch go under the key the app reads. apply updates the in-memory
        // value at once, so the next call sees it.
        preference.getPreferenceEditor().putLong("pref_notifications_last_time", System.currentTimeMillis() / 1000 - seconds).apply();
    }

    private NotificationManager notifications() {
        return app.getSystemService(NotificationManager.class);
    }

    @Test
    public void queuedReminderRunsPostsNotificationAndReArms() throws Exception {
        // 1440 minutes is one day, the same 86400 seconds the stored time is moved back by below.
        preference.setIntpreference("notifications_interval", 1440);
        NotificationUtils.Companion.scheduleNotification(app);
        // A second call inside the interval queues nothing.
        NotificationUtils.Companion.scheduleNotification(app);
        assertEquals("throttled to one per interval", 1, reminders().size());
        preference.setBooleanpreference("vpnstatus", true);
        lastQueuedSecondsAgo(86400); // the app reads the wall clock: a day has passed for the guard and the re-arm
        NotificationUtils.Companion.scheduleNotification(app);
        assertEquals("nothing while the VPN is on", 1, reminders().size());
        preference.setBooleanpreference("vpnstatus", false);

        // The reminder's delay equals the interval. After 1439 of 1440 minutes it is still
        // ENQUEUED, and the next minute lets it run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1439));
        assertEquals(WorkInfo.State.ENQUEUED, reminders().get(0).getState());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        Notification posted = Wait.until("reminder", 10000, () -> shadowOf(notifications()).getAllNotifications().stream().findFirst().orElse(null));
        assertTrue(shadowOf(posted).getContentTitle().length() > 0);
        // The shadow of the content PendingIntent keeps the Intent it was made from, so the tap's
        // target and extras can be read.
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(tap.getStringExtra("sc_name"), List.of("home", "browser").contains(tap.getStringExtra("sc_name")));
        // The flag travels as the String "true", not as a boolean extra.
        assertEquals("true", tap.getStringExtra("sent_from_notification"));
        // After posting, the worker's re-arm adds a second ReminderWorker to the queue.
        Wait.until("next reminder queued", 10000, () -> reminders().size() == 2);
    }

    @Test
    public void intervalCheckLetsOneThroughPerIntervalAndZeroPostsNothing() throws Exception {
        preference.setIntpreference("notifications_interval", 60);
        // An interval of 60 minutes is 3600 seconds. 1800 seconds back is half an interval and
        // queues nothing, while 3600 back is exactly one interval and goes through, so the check
        // includes the boundary.
        lastQueuedSecondsAgo(1800);
        NotificationUtils.Companion.scheduleNotification(app);
        assertEquals(0, reminders().size());
        lastQueuedSecondsAgo(3600);
        NotificationUtils.Companion.scheduleNotification(app);
        assertEquals(1, reminders().size());

        // With an interval of 0, the reminder runs at once to SUCCEEDED yet posts nothing, and the
        // queue then holds this test's two requests.
        preference.setIntpreference("notifications_interval", 0);
        NotificationUtils.Companion.scheduleNotification(app);
        Wait.until("zero-delay reminder ran", 10000, () -> reminders().stream().anyMatch(w -> w.getState() == WorkInfo.State.SUCCEEDED));
        assertEquals("an interval of 0 posts nothing", 0, shadowOf(notifications()).size());
        assertEquals(2, reminders().size());
    }
}
