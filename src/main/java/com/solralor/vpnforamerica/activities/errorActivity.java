/*
 * Shows a full-screen error page for one of three modes taken from the launching intent's "mode"
 * extra: no internet, app not installed from the Play Store, or maintenance for any other or
 * missing value. Each mode sets the heading, text, image and call-to-action button, and logs a
 * Flurry event. A "go_back" extra of "true" makes the second button and the back key close only
 * this screen; otherwise they end the app. In no-internet mode, restoreInternet polls connectivity
 * and restarts the app once the device is online.
 */
package com.solralor.vpnforamerica.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;

import com.flurry.android.FlurryAgent;
import com.solralor.vpnforamerica.Preference;
import com.solralor.vpnforamerica.R;
import com.solralor.vpnforamerica.utils.NetworkStateUtility;
import com.solralor.vpnforamerica.utils.Utils;

import java.util.HashMap;

public class errorActivity extends AppCompatActivity {

    /**
     * Set in onCreate before any listener is attached; the close button and onBackPressed both
     * read it to choose between finish and exitApp.
     */
    boolean canGoBack = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error);
        ImageView flag = findViewById(R.id.flag);
        flag.setImageResource(R.drawable.us);

        //Handle Haptic feedback
        LinearLayout appNameBox = findViewById(R.id.appNameBox);
        appNameBox.setOnClickListener(v -> {Utils.startHapticFeedback(findViewById(R.id.appNameBox));});

        Intent intent = getIntent();
        String mode = "maintenance_mode";
        try {
            mode = intent.getStringExtra("mode");
        } catch (Exception ignored) {
        }
        Preference preference = new Preference(this);
        // Check If intent Contains Go Back key  true
        if (intent.getStringExtra("go_back") != null && intent.getStringExtra("go_back").trim().equals("true")) {
            canGoBack = true;
        }
        if (mode == null) {
            mode = "maintenance_mode";
        }
        // Comparisons are exact and case-sensitive, so an unknown value such as "No_Internet"
        // shows the maintenance page.
        if (mode.equals("no_internet")) {
            //Setting Content for No Internet Conditions
            TextView heading = findViewById(R.id.heading);
            heading.setText("No Network Connection");
            TextView subheading = findViewById(R.id.subheading);
            subheading.setText("Internet Connection is unavailable. Please turn on data or WIFI and try again.");
            ImageView mainImg = findViewById(R.id.mainImg);
            mainImg.setImageResource(R.drawable.no_internet);
            TextView ctaBtn = findViewById(R.id.cta_btn);
            // Retrying passes showToast true, so a user who is still offline gets feedback, and it
            // starts another polling chain next to the one begun below.
            ctaBtn.setOnClickListener(v -> {Utils.startHapticFeedback(findViewById(R.id.cta_btn)); restoreInternet(true); });
            FlurryAgent.logEvent("no_internet_error");
            // Starts polling at once without a toast; if the device is already online, the app
            // restarts immediately.
            restoreInternet(false);
        } else if(mode.equals("non_playstore_screen")) {
            //Setting Content for Non Playstore screen conditions
            TextView heading = findViewById(R.id.heading);
            heading.setText("App Not Downloaded " + "\nfrom Playstore");
            TextView subheading = findViewById(R.id.subheading);
            subheading.setText("Please uninstall this app and re-download from Playstore to continue.");
            ImageView mainImg = findViewById(R.id.mainImg);
            mainImg.setImageResource(R.drawable.maintainance);
            TextView ctaBtn = findViewById(R.id.cta_btn);
            ctaBtn.setText("Open App in Playstore");
            ctaBtn.setOnClickListener(v -> {
                Utils.startHapticFeedback(findViewById(R.id.cta_btn));
                // The target URL comes from the stored "app_download_link" preference, with the
                // Play Store listing as its default.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(preference.getStringpreference("app_download_link","https://play.google.com/store/apps/details?id=com.solralor.vpnforamerica"))));
            });
            FlurryAgent.logEvent("non_playstore_error");
        } else{
            //Setting Content for Maintenance Mode
            TextView heading = findViewById(R.id.heading);
            heading.setText("We're under Maintenance");
            TextView subheading = findViewById(R.id.subheading);
            subheading.setText("This app is currently under maintenance. Don't worry, our developers are working on it. Please retry after sometime.\nThank you for your cooperation.");
            ImageView mainImg = findViewById(R.id.mainImg);
            mainImg.setImageResource(R.drawable.maintainance);
            TextView ctaBtn = findViewById(R.id.cta_btn);
            ctaBtn.setOnClickListener(v -> {Utils.startHapticFeedback(findViewById(R.id.cta_btn)); restartApp();});

            // The optional "mssg" extra is attached as an event parameter only when it is
            // non-blank.
            String mssg = intent.getStringExtra("mssg");
            if (mssg != null && !mssg.trim().equals("")) {
                HashMap<String,String> eventParams = new HashMap<>();
                eventParams.put("maintenance_error", mssg);
                FlurryAgent.logEvent("maintenance_error",eventParams);
            } else {
                FlurryAgent.logEvent("maintenance_error");
            }
        }
        // The label matches what the click listener below and onBackPressed will do.
        TextView close_app_btn = findViewById(R.id.close_app_btn);
        if (canGoBack) {
            close_app_btn.setText("Go Back");
        } else {
            close_app_btn.setText("Exit App");
        }
        close_app_btn.setOnClickListener(v -> {
            Utils.startHapticFeedback(findViewById(R.id.close_app_btn));
            if (canGoBack) {
                finish();
            }else{
                exitApp();
            }

        });
    }

    /**
     * Reruns itself every 2000 ms until the device is online, then restarts the app, or until this
     * screen finishes. Because restartApp ends the process, the "still unavailable" toast only ever
     * appears while offline.
     */
    public void restoreInternet(boolean showToast) {
        // Check Internet after 2 seconds and restart app automatically
        // to continue normal usage
        if (NetworkStateUtility.isOnline(this)) {
            Toast.makeText(this, "Internet Connectivity Restored", Toast.LENGTH_SHORT).show();
            // restartApp ends the process, so nothing below runs once the device is online.
            restartApp();
        }
       if (showToast) {
           Toast.makeText(this, "Internet Connectivity is  still unavailable", Toast.LENGTH_SHORT).show();
       }
       // The Handler is created on the thread running this method, which is the main thread here.
       // The isFinishing check stops the chain once this screen is closing.
       new Handler().postDelayed(() -> {
            if (!isFinishing()) restoreInternet(false);
        }, 2000);

    }


    /**
     * Gets this package's launch intent and finishes every activity in the task. It then starts
     * the launch intent with a fade animation, or without one if that call throws. Finally
     * System.exit ends the process, so the caller's remaining code never runs.
     */
    private void restartApp() {
        PackageManager packageManager = this.getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(this.getPackageName());
        finishAffinity();
        try {
            this.startActivity(intent,
                    ActivityOptionsCompat.makeCustomAnimation(getApplicationContext(), android.R.anim.fade_in, android.R.anim.fade_out).toBundle());
        } catch (Exception ignored) {
            this.startActivity(intent);
        }
        System.exit(0);
    }

    /**
     * Finishes all activities in this task, then ends the process.
     */
    private void exitApp() {
        finishAffinity();
        System.exit(0);
    }

    /**
     * The back key follows the same rule as the close button.
     */
    @Override
    public void onBackPressed() {
        if (canGoBack) {
            finish();
        }else{
            exitApp();
        }
    }


}
