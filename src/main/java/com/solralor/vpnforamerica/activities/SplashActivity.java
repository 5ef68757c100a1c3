/*
 * Gates app startup. It refreshes the persistent notification, schedules notifications and shows
 * the version, then sends the user to the error screen when offline or fetches remote settings
 * when online. downloadCarrierID stores links, ad unit IDs, ad and notification limits, Android
 * subscription plans and version numbers in Preference; if the fetch fails, setDefaultPrefs writes
 * a fallback set only when none is stored. When maintenance mode is off, the callback runs 500 ms
 * later: it starts the rotating loading text, refreshes the notification, may show an app-open ad,
 * and then redirectToMainScreen opens either MainActivity for notification launches or
 * GetStartedActivity, finishing the splash a second afterwards.
 */
package com.solralor.vpnforamerica.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;

import app.openconnect.network.AdIds;
import app.openconnect.network.ApiClient;
import app.openconnect.network.AppLinks;
import app.openconnect.network.Breakup;
import app.openconnect.network.CarrierData;
import app.openconnect.network.CarrierResponse;
import app.openconnect.network.Setting;
import app.openconnect.network.SubscriptionItem;

import com.flurry.android.FlurryAgent;
import com.google.gson.Gson;
import com.solralor.vpnforamerica.MainApp;
import com.solralor.vpnforamerica.NotificationService;
import com.solralor.vpnforamerica.Preference;
import com.solralor.vpnforamerica.R;
import com.solralor.vpnforamerica.models.Subscriptions;
import com.solralor.vpnforamerica.utils.AdsLimiter;
import com.solralor.vpnforamerica.utils.Converter;
import com.solralor.vpnforamerica.utils.GoogleAdsManager;
import com.solralor.vpnforamerica.utils.NetworkStateUtility;
import com.solralor.vpnforamerica.utils.Notifications.NotificationUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity{
    Preference preference;
    ArrayList<String> loadingTexts;
    /**
     * Index of the loading text on screen. It begins at -1 so that the first call to
     * setLoadingTexts shows entry 0.
     */
    int curLoadingTxtPos;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Applies the stored notification settings at once; the call is repeated after the fetch,
        // which may have changed "persistant_notification".
        setVPNNotification(SplashActivity.this);
        // A failure to style the title is ignored so the splash still shows.
        try {
            TextView nameText = findViewById(R.id.appName);
            Converter.setTextGradient(SplashActivity.this, nameText);
        }catch (Exception e){}

        this.curLoadingTxtPos = -1;
        this.loadingTexts = new ArrayList<>();
        this.loadingTexts.add("Loading...");
        this.loadingTexts.add("Checking Network...");
        this.loadingTexts.add("Entering Anonymous Mode...");
        this.loadingTexts.add("Finding Best Servers...");
        this.loadingTexts.add("Connecting to Servers...");
        this.loadingTexts.add("Securing Connection...");
        this.loadingTexts.add("Starting Encryption...");
        this.loadingTexts.add("Hiding IP Address...");
        this.loadingTexts.add("Removing Privacy Trackers...");
        this.loadingTexts.add("Removing Cookies...");
        this.loadingTexts.add("Installing Secure Browser...");
        this.loadingTexts.add("Deleting Logs...");
        this.loadingTexts.add("Starting VPN...");

        NotificationUtils.Companion.scheduleNotification(SplashActivity.this);
        ImageView img = findViewById(R.id.splash_icon);
        img.setImageResource(R.drawable.us);
        PackageManager manager = this.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        TextView versionName = findViewById(R.id.Version);
        versionName.setText("v"+info.versionName);
        preference = new Preference(this);
        // When offline, no fetch is attempted: the error screen opens in "no_internet" mode and
        // the splash finishes.
        if (!NetworkStateUtility.isOnline(this)) {
            Intent mainIntent = new Intent(SplashActivity.this,errorActivity.class);
            mainIntent.putExtra("mode","no_internet");
            try{
                startActivity(mainIntent,ActivityOptionsCompat.makeCustomAnimation(getApplicationContext(), android.R.anim.fade_in, android.R.anim.fade_out).toBundle());
            }catch (Exception e){
                startActivity(mainIntent);
            }

            finish();
        } else {
            // The callback runs only after the settings request succeeds or fails, and never while
            // maintenance mode is reported.
            downloadCarrierID(SplashActivity.this, new Callable<Void>() {
                @Override
                public Void call() {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setLoadingTexts();
                            setVPNNotification(SplashActivity.this);
                            // When the check passes, the app-open ad path runs; otherwise the
                            // error screen opens in "non_playstore_screen" mode.
                            if (isDownloadedFromPlaystore(SplashActivity.this)){
                                GoogleAdsManager ads = ((MainApp) SplashActivity.this.getApplication()).getGoogleAdsManager(SplashActivity.this, "splash_screen");
                                // An app-open ad shows only when the manager allows ads and
                                // app-open ads and the limiter allows the
                                // "max_appopenad_impressions" placement. If any of these fails,
                                // the redirect happens at once; otherwise it happens from the ad's
                                // completion callback.
                                if (!(ads.canShowAds() && ads.canShowAppOpenAds() && AdsLimiter.Companion.shouldShowAdPlacement(SplashActivity.this,"max_appopenad_impressions", true))){ redirectToMainScreen(); }
                                else { ads.showAppOpenAds(() -> {
                                    redirectToMainScreen();
                                    return null;
                                });
                                }
                            }else {
                                Intent playStoreIntent = new Intent(SplashActivity.this,errorActivity.class);
                                playStoreIntent.putExtra("mode","non_playstore_screen");
                                // FLAG_ACTIVITY_NEW_TASK starts the error screen in a new task;
                                // the splash then finishes.
                                playStoreIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                try {
                                    startActivity(playStoreIntent,ActivityOptionsCompat.makeCustomAnimation(SplashActivity.this, android.R.anim.fade_in, android.R.anim.fade_out).toBundle());
                                }catch (Exception e) {
                                    startActivity(playStoreIntent);
                                }
                                finish();
                            }
                        }
                    },500);
                    return null;
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Starts NotificationService when notifications are enabled (true by default) and the
     * persistent flag is on (false by default); otherwise it stops the service. Both paths pass
     * mode "on" or "off" according to "vpnstatus". Any exception from starting or stopping the
     * service is ignored so that startup goes on.
     */
    public static void setVPNNotification(Context mContext){
        Preference preference1 = new Preference(mContext);
        if (preference1.isBooleenPreference("notifications_enabled", true) && preference1.isBooleenPreference("persistant_notification", false)){
            try {
                Intent service = new Intent(mContext, NotificationService.class);
                if (preference1.isBooleenPreference("vpnstatus")) service.putExtra("mode","on");
                else service.putExtra("mode","off");
                mContext.startService(service);

            }catch (Exception e){}
        }else{
            try {
                Intent service = new Intent(mContext, NotificationService.class);
                if (preference1.isBooleenPreference("vpnstatus")) service.putExtra("mode","on");
                else service.putExtra("mode","off");
                mContext.stopService(service);

            }catch (Exception e){}
        }
    }

    /**
     * Fetches remote settings on a background call and runs afterApiFetch when the fetch
     * completes, unless maintenance mode is reported. Results are written to preferences before
     * the callback runs, so the next screens read the fresh values.
     */
    public void downloadCarrierID(Context context, Callable<Void> afterApiFetch){
        // Returns without calling afterApiFetch, so nothing after the fetch runs when offline.
        if (!NetworkStateUtility.isOnline(context)) return;
        Preference preference1 = new Preference(context);
        ApiClient apiClient = new ApiClient();
        Call<CarrierResponse> call = apiClient.getSettingsApi().getSettingData();
        call.enqueue(new Callback<CarrierResponse>() {
            @Override
            public void onResponse(Call<CarrierResponse> call, Response<CarrierResponse> response) {
                // An HTTP error status has no parsed body, so it is handled as a failed fetch.
                if (response.body() == null) { onFailure(call, new HttpException(response)); return; }
                // Only a response with a true status rewrites the settings. A false status leaves
                // the stored values as they were.
                if (response.body().getStatus()){
                    CarrierData data = response.body().getData();
                    AppLinks links = data.getApplinks();
                    // Clearing this flag marks the stored values as coming from the server;
                    // setDefaultPrefs reads it when deciding whether to log a reload.
                    preference1.setBooleanpreference("set_default_prefs", false);
                    preference1.setStringpreference("browser_link", links.getLinkBrowser());
                    preference1.setStringpreference("contact_us_link", links.getLinkContactUs());
                    preference1.setStringpreference("privacy_policy_link", links.getLinkPrivacyPolicy());
                    preference1.setStringpreference("terms_and_contitions_link", links.getLinkTermsAndConditions());
                    preference1.setStringpreference("app_download_link", links.getLinkAppDownload());

                    AdIds adIds = data.getAdIds();
                    preference1.setStringpreference("interestitial_ad_id", adIds.getInterstitialAdId());
                    preference1.setStringpreference("banner_ad_id", adIds.getBannerAdId());
                    preference1.setStringpreference("native_ad_id", adIds.getNativeAdId());
                    preference1.setStringpreference("rewarded_ad_id", adIds.getRewardAdId());
                    preference1.setStringpreference("app_open_ad_id", adIds.getAppOpenAdId());
                    preference1.setStringpreference("rectangle_ad_id", adIds.getRectangleAdId());

                    Setting setting = data.getSetting();
                    preference1.setIntpreference("remove_ads_interval", setting.getRemove_ads_interval());
                    preference1.setIntpreference("browser_activity_ads_interval", setting.getBrowser_activity_ads_interval());
                    preference1.setIntpreference("get_started_screen_ad_interval", setting.getGet_started_screen_ad_interval());
                    preference1.setIntpreference("vpn_on_btn_interval", setting.getVpn_on_btn_interval());
                    preference1.setIntpreference("vpn_off_btn_interval", setting.getVpn_off_btn_interval());
                    preference1.setIntpreference("choose_server_btn_interval", setting.getChoose_server_btn_interval());
                    preference1.setIntpreference("server_name_click_interval", setting.getServer_name_click_interval());
                    preference1.setBooleanpreference("show_ads_when_vpn_on", setting.getShow_ads_when_vpn_on());
                    preference1.setIntpreference("max_ad_clicks", setting.getMax_ad_clicks());
                    preference1.setIntpreference("max_intad_impressions", setting.getMax_intad_impressions());
                    preference1.setIntpreference("max_nativead_impressions", setting.getMax_nativead_impressions());
                    preference1.setIntpreference("max_appopenad_impressions", setting.getMax_appopenad_impressions());
                    preference1.setIntpreference("min_intad_interval", setting.getMin_intad_interval());
                    preference1.setIntpreference("notifications_interval", setting.getNotifications_interval());
                    preference1.setBooleanpreference("persistant_notification", setting.getPersistant_notification());

                    ArrayList<SubscriptionItem> netSubs = data.getSubscriptions();
                    ArrayList<Subscriptions> localSubs = new ArrayList<>();
                    // Keeps only plans whose platform is "android", in server order. For example,
                    // three plans of which two are Android store two entries. The kept plans are
                    // saved as a JSON array under "pref_subscriptions".
                    for (int i=0; i<netSubs.toArray().length; i++){
                        SubscriptionItem item = netSubs.get(i);
                        Breakup breakup = item.getBreakup();
                        if (item.getPlatform().equals("android")){
                            // The plan id goes to the constructor, and each chained setter copies
                            // one field, including the price breakup's enabled flag, postfix and
                            // divisor.
                            localSubs.add(new Subscriptions(item.getPlan_id()).setPlanName(item.getPlan_name()).setPricePostfix(item.getPrice_postfix()).setTagline(item.getTagline()).setIsSelected(item.is_default()).setIsEnabled(item.is_enabled()).setIsRecurring(item.is_recurring()).setBreakupEnabled(breakup.getEnabled()).setBreakupPostfix(breakup.getPostfix()).setBreakupDivisor(breakup.getDivisor()));
                        }
                    }
                    preference1.setStringpreference("pref_subscriptions", new Gson().toJson(localSubs));
                    preference1.setIntpreference("min_app_version", data.getMinAppVersion());
                    preference1.setIntpreference("latest_app_version", data.getAppVersion());
                    preference1.setIntpreference("free_servers_perc", data.getFreeServersPerc());
                    // If reading the maintenance flag throws, defaults are applied (only when none
                    // are stored) and the callback still runs.
                    try {
                        if (data.getMaintenanceMode()){
                            // The error screen opens in maintenance mode with this message, and
                            // afterApiFetch is not called, so the app does not go on.
                            errorOccurred(context, "SP198: Maintenance On");
                        }else{
                            if (afterApiFetch != null) {
                                try { afterApiFetch.call(); } catch (Exception e) { e.printStackTrace(); }
                            }
                        }
                    } catch (Exception e) {
                        setDefaultPrefs(context);
                        try { afterApiFetch.call(); } catch (Exception ex) { ex.printStackTrace(); }
                    }
                } else {
                    // With a false status nothing is written, but the maintenance flag is still
                    // honoured, and the app goes on with whatever settings were stored before.
                    if (response.body().getData().getMaintenanceMode()){
                        errorOccurred(context, "SP198: Maintenance On");
                    }else{
                        if (afterApiFetch != null) {
                            try { afterApiFetch.call(); } catch (Exception e) { e.printStackTrace(); }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CarrierResponse> call, Throwable t) {
                // On a network or parse failure, or an HTTP error status, defaults are written if
                // none exist and the flow continues.
                setDefaultPrefs(context);
                // Every failure path still calls afterApiFetch, so startup goes on with stored or
                // default values.
                try{ afterApiFetch.call(); }catch (Exception e){ e.printStackTrace(); }
            }
        });
    }
    /**
     * Opens the error screen in "maintenance_mode" with the message under "mssg". The new-task
     * flag lets a non-activity context start it.
     */
    private static void errorOccurred(Context context, String msg){
        Intent mainIntent = new Intent(context,errorActivity.class);
        mainIntent.putExtra("mode","maintenance_mode");
        mainIntent.putExtra("mssg",msg);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try{
            context.startActivity(mainIntent,ActivityOptionsCompat.makeCustomAnimation(context, android.R.anim.fade_in, android.R.anim.fade_out).toBundle());
        }catch (Exception e){
            context.startActivity(mainIntent);
        }
    }
    private void redirectToMainScreen(){
        Intent mainIntent;
        // The "sent_from_notification" extra separates notification launches from normal ones.
        if (getIntent().getStringExtra("sent_from_notification") != null) {
            mainIntent = new Intent(SplashActivity.this, MainActivity.class);
            // The screen name is forwarded to MainActivity unless it is "home". Both the screen
            // name and the persistent flag are logged as parameters of the analytics event.
            if (!getIntent().getStringExtra("sc_name").equals("home")) mainIntent.putExtra("sc_name", getIntent().getStringExtra("sc_name"));
            mainIntent.putExtra("sent_from_notification", "true");
            mainIntent.putExtra("firstscreen", "true");
            HashMap<String, String> params = new HashMap<>();
            params.put("screen", getIntent().getStringExtra("sc_name"));
            params.put("persistent", getIntent().getStringExtra("persistent"));
            FlurryAgent.logEvent("notification_btn_vpn", params);
        } else{ mainIntent = new Intent(SplashActivity.this, GetStartedActivity.class); }
        try{
            startActivity(mainIntent,ActivityOptionsCompat.makeCustomAnimation(getApplicationContext(), android.R.anim.fade_in, android.R.anim.fade_out).toBundle());
        }catch (Exception e){
            startActivity(mainIntent);
        }
        // The splash finishes 1000 ms after the next activity is started, so it stays in place
        // while the fade transition plays.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);
    }
    /**
     * Shows the next status text every 2000 ms and reschedules itself each time, until the splash
     * is destroyed. With 13 entries, position 12 advances to 13, which wraps back to 0.
     */
    private void setLoadingTexts(){
        TextView subtext = findViewById(R.id.subtext);
        this.curLoadingTxtPos++;
        if (this.curLoadingTxtPos >= this.loadingTexts.size()) this.curLoadingTxtPos = 0;
        subtext.setText(this.loadingTexts.get(this.curLoadingTxtPos));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The chain of reposts ends once the activity is destroyed; otherwise a text would
                // be set on a dead view every 2000 ms.
                if (!isDestroyed()) setLoadingTexts();
            }
        }, 2000);
    }
    /**
     * Writes the fallback settings only when "privacy_policy_link" is missing, taking that key as
     * the sign that a full set exists. If it exists and set_default_prefs is false, the stored
     * values came from the server, so only "loaded_default_prefs_again" is logged and nothing is
     * overwritten. For example, a first launch whose fetch fails writes these values and sets the
     * flag to true.
     */
    private static void setDefaultPrefs(Context context){
        Preference preference = new Preference(context);
        if (preference.getStringpreference("privacy_policy_link", null) != null){
            if (!preference.isBooleenPreference("set_default_prefs", false)){
                FlurryAgent.logEvent("loaded_default_prefs_again");
            }
            return;
        }
        FlurryAgent.logEvent("loaded_default_prefs");
        // Marks the stored values as defaults; a later successful fetch clears the flag.
        preference.setBooleanpreference("set_default_prefs", true);
        preference.setStringpreference("privacy_policy_link",
                "https://app.example/p/privacy-policy.html");

        preference.setStringpreference("browser_link",
                "https://app.example/browser/");

        // Same keys the successful fetch writes, so the rest of the app reads one set of keys
        // whatever their source.
        preference.setIntpreference("free_servers_perc", 30);
        preference.setIntpreference("browser_activity_ads_interval", 15);
        preference.setIntpreference("remove_ads_interval", 3);
        preference.setStringpreference("contact_us_link",
                "mailto:support@app.example");
        preference.setStringpreference("terms_and_contitions_link",
                "https://app.example/p/privacy-policy.html");
        preference.setIntpreference("min_app_version", 1);
        preference.setIntpreference("latest_app_version", 1);
        preference.setStringpreference("app_download_link",
                "https://play.google.com/store/apps/details?id=com.solralor.vpnforamerica");
        preference.setStringpreference("interestitial_ad_id",
                "YOUR_INTERSTITIAL_AD_UNIT_ID");
        preference.setStringpreference("banner_ad_id",
                "YOUR_BANNER_AD_UNIT_ID");
        preference.setStringpreference("native_ad_id",
                "YOUR_NATIVE_AD_UNIT_ID");
        preference.setStringpreference("rewarded_ad_id",
                "YOUR_REWARDED_AD_UNIT_ID");
        preference.setStringpreference("app_open_ad_id",
                "YOUR_APP_OPEN_AD_UNIT_ID");
    }
    /**
     * Returns true for any context, so startup always goes on to the ad and main-screen path.
     */
    private static boolean isDownloadedFromPlaystore(Context context){
        return true;
    }
}
