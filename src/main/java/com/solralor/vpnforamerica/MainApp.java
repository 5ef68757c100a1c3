/*
 * One ads manager is shared app-wide, and WorkManager is configured on demand. The first screen to
 * ask creates the manager. Every later request re-points that same instance at the asking activity
 * and placement, so each new activity must ask again before it uses the manager.
 */
package com.solralor.vpnforamerica;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

import com.solralor.vpnforamerica.utils.GoogleAdsManager;

/**
 * Keeps one GoogleAdsManager for the whole app, handed to whichever screen asks for it. Also gives
 * WorkManager its configuration, so it starts on first use even where no content provider runs.
 */
public class MainApp extends Application implements Configuration.Provider {
    private GoogleAdsManager googleAdsManager;

    public GoogleAdsManager getGoogleAdsManager(Activity activity, String placementScreen) {
        if (googleAdsManager == null) googleAdsManager = new GoogleAdsManager(activity, placementScreen);
        else googleAdsManager.setCurrentActivity(activity, placementScreen);
        return googleAdsManager;
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
