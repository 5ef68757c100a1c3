/*
 * A started service that posts one low-importance ongoing status notification each time it is
 * started, replacing the previous one. Tapping the notification restarts the app from
 * SplashActivity in a fresh task, with extras that mark the notification as the source. The
 * connected text names MainActivity's static selected server as it stands when the service is
 * started.
 */
package com.solralor.vpnforamerica;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.solralor.vpnforamerica.activities.MainActivity;
import com.solralor.vpnforamerica.activities.SplashActivity;

/**
 * Keeps an ongoing notification showing whether the VPN is connected; extra "mode" is "on" or
 * "off". Stopping the service removes it.
 */
public class NotificationService extends Service {
    private static final String CHANNEL_ID = "com.solralor.vpnforamerica_status";
    private static final int NOTIFICATION_ID = 2;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A missing intent, or any mode other than "on", is shown as disconnected.
        boolean on = intent != null && "on".equals(intent.getStringExtra("mode"));
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from API 26. Creating an existing channel again changes nothing,
            // so doing it on every start is harmless.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "VPN Status", NotificationManager.IMPORTANCE_LOW));
        }
        Intent open = new Intent(this, SplashActivity.class)
                .putExtra("sent_from_notification", "true")
                .putExtra("sc_name", "home")
                .putExtra("persistent", "true")
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        String text = !on ? "VPN is disconnected. Tap to connect."
                : MainActivity.SelectedServer == null ? "Your connection is secure."
                : "Connected to " + MainActivity.SelectedServer.getHostname();
        // Reusing NOTIFICATION_ID replaces the earlier status instead of adding a second one, and
        // setOnlyAlertOnce keeps those updates silent.
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_baseline_vpn_key_24)
                .setContentTitle(on ? "VPN Connected" : "VPN Disconnected")
                .setContentText(text)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setContentIntent(PendingIntent.getActivity(this, 1, open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .build());
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
