/*
 * The home screen drives one VPN tunnel. It loads the server list and lets the user pick a server
 * or take the first free one. It then connects, shows the elapsed time and speeds every second,
 * and disconnects. Connect, disconnect and server picking all pass through withAd, which may show
 * an interstitial first. Connection status is mirrored into the "vpnstatus" preference and the
 * status notification. The static dialogs at the end are called by other screens with their own
 * activity.
 */
package com.solralor.vpnforamerica.activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.pm.PackageInfoCompat;

import app.openconnect.VpnTunnel;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.solralor.vpnforamerica.MainApp;
import com.solralor.vpnforamerica.Preference;
import com.solralor.vpnforamerica.R;
import com.solralor.vpnforamerica.databinding.ActivityMainBinding;
import com.solralor.vpnforamerica.databinding.CloseAppBottomsheetBinding;
import com.solralor.vpnforamerica.databinding.PremiumPushBottomsheetBinding;
import com.solralor.vpnforamerica.databinding.RateAppBottomsheetBinding;
import com.solralor.vpnforamerica.databinding.SidebarHeaderBinding;
import com.solralor.vpnforamerica.models.Server;
import com.solralor.vpnforamerica.utils.AdsLimiter;
import com.solralor.vpnforamerica.utils.AppUtils;
import com.solralor.vpnforamerica.utils.GoogleAdsManager;
import com.solralor.vpnforamerica.utils.Utils;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.Callable;

/**
 * Home screen: picks a server, connects and disconnects the VPN tunnel and shows the connection
 * time and speeds. The tunnel and its start time are static so a new instance shows the same state.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * These are the three looks showState can give the screen. Connecting is shown between a tap
     * and the tunnel's CONNECTED or ERROR callback.
     */
    private static final int STATE_DISCONNECTED = 0, STATE_CONNECTING = 1, STATE_CONNECTED = 2;
    private static final int REQUEST_SERVER = 1;

    /**
     * NotificationService reads this too. It is null until a server is chosen, and it outlives
     * this activity.
     */
    public static Server SelectedServer;
    /**
     * Non-null from connect() until disconnect() or an ERROR callback; the connect button does
     * nothing while it is set.
     */
    private static VpnTunnel tunnel;
    /** SystemClock.elapsedRealtime() when the tunnel connected, 0 while not connected. */
    private static long connectedSince;

    private ActivityMainBinding binding;
    private SidebarHeaderBinding sidebar;
    private Preference preference;
    private GoogleAdsManager ads;
    private ArrayList<Server> servers;
    /**
     * Byte totals at the previous tick, used to turn the tunnel's running totals into per-second
     * rates.
     */
    private long lastReceived, lastSent;
    private final Handler ticker = new Handler(Looper.getMainLooper());
    /**
     * Runs once a second on the main thread while connected. It is started from onCreate or the
     * CONNECTED callback, and stopped by disconnect() and onDestroy().
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Example: 3725 seconds since connecting gives 3725/3600 = 1 hour, 3725/60 % 60 = 2
            // minutes and 3725 % 60 = 5 seconds, shown as 01:02:05.
            long s = (SystemClock.elapsedRealtime() - connectedSince) / 1000;
            binding.connectedTime.setText(String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60));
            if (tunnel != null) {
                long received = tunnel.getReceivedBytes(), sent = tunnel.getSentBytes();
                // The difference over one tick is bytes per second. A total of 30720 after 10240
                // shows (30720 - 10240) / 1024 = 20 KB/s, and integer division drops any fraction.
                binding.downloadingSpeed.setText((received - lastReceived) / 1024 + " KB/s");
                binding.uploadingSpeed.setText((sent - lastSent) / 1024 + " KB/s");
                lastReceived = received;
                lastSent = sent;
            }
            ticker.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        preference = new Preference(this);
        // Asking the application again re-points the shared ads manager at this instance and the
        // home placement.
        ads = ((MainApp) getApplication()).getGoogleAdsManager(this, "home_screen");
        sidebar = SidebarHeaderBinding.bind(binding.navigationView.getHeaderView(0));

        // Posting notifications needs a runtime permission from Android 13, so it is asked for
        // here when not yet granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
        }

        // A connect time left by an earlier instance means the tunnel is up, so the screen shows
        // connected and restarts the clock at once.
        if (connectedSince > 0) {
            showState(STATE_CONNECTED);
            ticker.post(tick);
        } else {
            // A tunnel without a connect time is still waiting for its callback.
            showState(tunnel != null ? STATE_CONNECTING : STATE_DISCONNECTED);
            // A status left from an earlier run whose tunnel is gone is cleared.
            if (tunnel == null && preference.isBooleenPreference("vpnstatus")) {
                preference.setBooleanpreference("vpnstatus", false);
                SplashActivity.setVPNNotification(this);
            }
        }

        // A server chosen before this instance is shown straight away; otherwise the labels show
        // loading until the list arrives.
        if (SelectedServer != null) {
            showServer();
        } else {
            binding.selectedServer.setText("Loading servers...");
            binding.serverDetails.setText("Please wait");
        }
        // The callback stores the list for the picker and the optimal button. It rewrites the
        // labels only while no server is selected, so it never overwrites a choice.
        AppUtils.Companion.fetchAllServers(this, allServers -> {
            servers = allServers;
            if (SelectedServer != null) return;
            if (allServers.isEmpty()) {
                binding.selectedServer.setText("No servers available");
                binding.serverDetails.setText("Could not load the server list");
            } else {
                binding.selectedServer.setText("Select a server");
                binding.serverDetails.setText(allServers.size() + " locations available");
            }
        });

        binding.serverBtn.setOnClickListener(v -> {
            Utils.startHapticFeedback(v);
            // servers stays null until the fetch callback runs, so the picker is blocked rather
            // than opened with nothing.
            if (servers == null) {
                Toast.makeText(this, "Servers are still loading", Toast.LENGTH_SHORT).show();
                return;
            }
            // The whole list goes to ServerActivity as an extra, and the pick comes back through
            // onActivityResult.
            withAd("choose_server_btn_interval", () -> startActivityForResult(new Intent(this, ServerActivity.class).putExtra("serverList", servers), REQUEST_SERVER));
        });
        binding.optimalServerBtn.setOnClickListener(v -> {
            Utils.startHapticFeedback(v);
            pickOptimalServer();
        });
        binding.btnConnectVpn.setOnClickListener(v -> {
            Utils.startHapticFeedback(v);
            // Taps while a tunnel exists are ignored, so a second tap cannot start a second
            // tunnel.
            if (tunnel == null) withAd("vpn_on_btn_interval", this::connect);
        });
        binding.btnDisconnectVpn.setOnClickListener(v -> {
            Utils.startHapticFeedback(v);
            withAd("vpn_off_btn_interval", this::disconnect);
        });

        binding.getPremiumBox.setOnClickListener(v -> open(this, GetPremiumActivity.class));
        binding.alreadyPremiumBox.setOnClickListener(v -> open(this, AlreadyPremiumActivity.class));
        sidebar.getPremiumBoxDw.setOnClickListener(v -> {
            binding.drawerLayout.closeDrawer(binding.navigationView);
            open(this, GetPremiumActivity.class);
        });
        binding.noAdsBtn.setOnClickListener(v -> showPremiumPushPopup(this));
        binding.imgrate.setOnClickListener(v -> showRateAppPopup(this));
        binding.menuBtn.setOnClickListener(v -> binding.drawerLayout.openDrawer(binding.navigationView));

        // When the launching intent asks for the browser screen, it opens on top of home, so going
        // back returns here.
        if ("browser".equals(getIntent().getStringExtra("sc_name"))) {
            startActivity(new Intent(this, TabSwitcherActivity.class).putExtra("firstscreen", "true"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so the premium boxes switch as soon as the user returns from a
        // purchase screen.
        boolean premium = preference.isBooleenPreference("primium_state");
        binding.getPremiumBox.setVisibility(premium ? View.GONE : View.VISIBLE);
        binding.alreadyPremiumBox.setVisibility(premium ? View.VISIBLE : View.GONE);
        sidebar.getPremiumBoxDw.setVisibility(premium ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Stops the clock from touching this instance's views. The static tunnel is not stopped.
        ticker.removeCallbacks(tick);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick carrying a server extra replaces the selection; backing out of
        // the picker keeps the old one.
        if (requestCode == REQUEST_SERVER && resultCode == RESULT_OK && data != null && data.getSerializableExtra("server") != null) {
            SelectedServer = (Server) data.getSerializableExtra("server");
            showServer();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Otherwise a sheet asks whether to leave, rate or stay.
        if (binding.drawerLayout.isDrawerOpen(binding.navigationView)) {
            binding.drawerLayout.closeDrawer(binding.navigationView);
            return;
        }
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.SheetDialog);
        CloseAppBottomsheetBinding sheet = CloseAppBottomsheetBinding.inflate(getLayoutInflater());
        dialog.setContentView(sheet.getRoot());
        sheet.closeAppBtn.setOnClickListener(v -> {
            dialog.dismiss();
            // finishAffinity closes every activity of this task, not only home.
            finishAffinity();
        });
        sheet.rateAppBtn.setOnClickListener(v -> {
            dialog.dismiss();
            showRateAppPopup(this);
        });
        sheet.cancelBtn.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /** Shows an interstitial first when the ads manager and the placement's limiter allow it. */
    private void withAd(String placement, Runnable next) {
        // The action is handed to the ad as its completion, or run at once when either check
        // refuses. Callers therefore must not also run it themselves.
        if (ads.canShowAds() && AdsLimiter.Companion.shouldShowAdPlacement(this, placement, true)) {
            ads.showInterstitialAds(() -> {
                next.run();
                // The ad callback expects a value back; null stands for no result.
                return null;
            });
        } else {
            next.run();
        }
    }

    /** Selects the first free server; false (with a message) when there is none. */
    private boolean pickOptimalServer() {
        // Free means getIsPremium() is false. List order decides which free server wins, and
        // premium users get the same pick.
        if (servers != null) {
            for (Server server : servers) {
                if (!server.getIsPremium()) {
                    SelectedServer = server;
                    showServer();
                    return true;
                }
            }
        }
        // A null list means the fetch has not finished. A loaded list with no free server reports
        // that no servers are available.
        Toast.makeText(this, servers == null ? "Servers are still loading" : "No servers available", Toast.LENGTH_SHORT).show();
        return false;
    }

    private void showServer() {
        binding.selectedServer.setText(SelectedServer.getHostname());
        binding.serverDetails.setText(SelectedServer.getCity());
        // getFlag() is a drawable resource id when isFlagDrawable() is true. Otherwise it is
        // handed to Glide, which shows the lightning icon if the load fails.
        if (SelectedServer.isFlagDrawable()) {
            binding.countryFlag.setImageResource((Integer) SelectedServer.getFlag());
        } else {
            Glide.with(this).load(SelectedServer.getFlag()).error(R.drawable.lightning).into(binding.countryFlag);
        }
    }

    /**
     * Only the connected state shows the disconnect button, the clock and the speeds. Connecting
     * keeps the connect button visible, but its taps are ignored while a tunnel exists.
     */
    private void showState(int state) {
        binding.disconnectedIc.setVisibility(state == STATE_DISCONNECTED ? View.VISIBLE : View.GONE);
        binding.connectingIc.setVisibility(state == STATE_CONNECTING ? View.VISIBLE : View.GONE);
        binding.connectedIc.setVisibility(state == STATE_CONNECTED ? View.VISIBLE : View.GONE);
        binding.btnConnectVpn.setVisibility(state == STATE_CONNECTED ? View.GONE : View.VISIBLE);
        binding.btnDisconnectVpn.setVisibility(state == STATE_CONNECTED ? View.VISIBLE : View.GONE);
        binding.connectedTime.setVisibility(state == STATE_CONNECTED ? View.VISIBLE : View.GONE);
        binding.speedCounterBox.setVisibility(state == STATE_CONNECTED ? View.VISIBLE : View.GONE);
    }

    private void connect() {
        // With nothing selected, the first free server is taken. If there is none,
        // pickOptimalServer has already shown why and nothing starts.
        if (SelectedServer == null && !pickOptimalServer()) return;
        // A premium server without premium status sends the user to the purchase screen instead of
        // connecting.
        if (SelectedServer.getIsPremium() && !preference.isBooleenPreference("primium_state")) {
            open(this, GetPremiumActivity.class);
            return;
        }
        showState(STATE_CONNECTING);
        // The tunnel is stored before connecting. Further taps are then ignored, and disconnect
        // can stop the tunnel even before it reports CONNECTED.
        tunnel = new VpnTunnel();
        tunnel.connect(SelectedServer.getIp(), SelectedServer.getUsername(), SelectedServer.getPassword(), this::onTunnelState);
    }

    /**
     * Applies tunnel state changes to the screen. It touches views, so it has to run on the main
     * thread.
     */
    private void onTunnelState(VpnTunnel.State state, String error) {
        switch (state) {
            case CONNECTING:
                showState(STATE_CONNECTING);
                break;
            case CONNECTED:
                // Starting the clock here rather than at the tap keeps setup time out of the shown
                // duration. Zeroing the previous totals makes the first tick measure from zero.
                connectedSince = SystemClock.elapsedRealtime();
                lastReceived = lastSent = 0;
                preference.setBooleanpreference("vpnstatus", true);
                // A zero resource id counts as no flag. Only a real drawable's entry name is saved
                // as selected_country; any other flag saves an empty value.
                boolean drawable = SelectedServer.isFlagDrawable() && (Integer) SelectedServer.getFlag() != 0;
                preference.setStringpreference("selected_country", drawable ? getResources().getResourceEntryName((Integer) SelectedServer.getFlag()) : "");
                SplashActivity.setVPNNotification(this);
                showState(STATE_CONNECTED);
                // Removing before posting keeps exactly one tick loop, even when the screen was
                // already ticking.
                ticker.removeCallbacks(tick);
                ticker.post(tick);
                break;
            case ERROR:
                // Clearing the tunnel re-enables the connect button for another try.
                tunnel = null;
                showState(STATE_DISCONNECTED);
                Toast.makeText(this, "Could not connect: " + error, Toast.LENGTH_LONG).show();
                break;
            case DISCONNECTED:
                // A disconnect reported while a tunnel is still set leaves the screen as it is.
                // After disconnect() or an error, the tunnel is null and the screen shows
                // disconnected.
                if (tunnel == null) showState(STATE_DISCONNECTED);
                break;
        }
    }

    private void disconnect() {
        // The clock text is read before the reset, so the report screen gets the length of the
        // session that just ended.
        String duration = binding.connectedTime.getText().toString();
        if (tunnel != null) tunnel.disconnect();
        tunnel = null;
        // Resetting it here lets a later onCreate show disconnected instead of restarting the
        // clock.
        connectedSince = 0;
        ticker.removeCallbacks(tick);
        showState(STATE_DISCONNECTED);
        preference.setBooleanpreference("vpnstatus", false);
        SplashActivity.setVPNNotification(this);
        startActivity(new Intent(this, DisconnectReportActivity.class).putExtra("duration", duration).putExtra("server", SelectedServer));
    }

    /**
     * Starts a screen with a fade in and out instead of the default transition.
     */
    private static void open(Activity activity, Class<?> screen) {
        activity.startActivity(new Intent(activity, screen), ActivityOptionsCompat.makeCustomAnimation(activity, android.R.anim.fade_in, android.R.anim.fade_out).toBundle());
    }

    private static void openDownloadLink(Activity activity) {
        // A saved download link wins; the built-in store address is used only when none was saved.
        String link = new Preference(activity).getStringpreference("app_download_link", "https://play.google.com/store/apps/details?id=com.solralor.vpnforamerica");
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    /** Stars pick a rating; the rate button thanks for 1-3 stars and opens the store for 4-5. */
    public static void showRateAppPopup(Activity activity) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.SheetDialog);
        RateAppBottomsheetBinding sheet = RateAppBottomsheetBinding.inflate(activity.getLayoutInflater());
        dialog.setContentView(sheet.getRoot());
        ImageView[] stars = {sheet.star1, sheet.star2, sheet.star3, sheet.star4, sheet.star5};
        int[] icons = {R.drawable.ic_rate1_icon, R.drawable.ic_rate2_icon, R.drawable.ic_rate3_icon, R.drawable.ic_rate4_icon, R.drawable.ic_rate5_icon};
        // A one-element array lets the click lambdas change the rating, since captured locals must
        // be effectively final.
        int[] rating = {0};
        for (int i = 0; i < stars.length; i++) {
            // Each star captures its own 1-based value. Tapping the third star sets the rating to
            // 3, shows the third face icon and fills stars one to three.
            int value = i + 1;
            stars[i].setOnClickListener(v -> {
                Utils.startHapticFeedback(v);
                rating[0] = value;
                sheet.rateIcon.setImageResource(icons[value - 1]);
                for (int j = 0; j < stars.length; j++) {
                    stars[j].setImageResource(j < value ? R.drawable.star_icon : R.drawable.star_icon_border);
                }
            });
        }
        sheet.rateAppBtn.setOnClickListener(v -> {
            // Zero means no star has been tapped yet, so the sheet stays open.
            if (rating[0] == 0) {
                Toast.makeText(activity, "Please select a rating", Toast.LENGTH_SHORT).show();
                return;
            }
            dialog.dismiss();
            if (rating[0] <= 3) Toast.makeText(activity, "Thank you for your feedback", Toast.LENGTH_SHORT).show();
            else openDownloadLink(activity);
        });
        sheet.remindLaterBtn.setOnClickListener(v -> dialog.dismiss());
        sheet.cancelBtn.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    public static void showPremiumPushPopup(Activity activity) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.SheetDialog);
        PremiumPushBottomsheetBinding sheet = PremiumPushBottomsheetBinding.inflate(activity.getLayoutInflater());
        dialog.setContentView(sheet.getRoot());
        sheet.subscribeBtn.setOnClickListener(v -> {
            dialog.dismiss();
            open(activity, GetPremiumActivity.class);
        });
        sheet.cancelBtn.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Below "min_app_version" the dialog can't be dismissed and its button keeps sending the user
     * to "app_download_link"; below "latest_app_version" it can be dismissed.
     */
    public static void showUpdateAppPopup(Activity activity) {
        Preference preference = new Preference(activity);
        long version;
        try {
            version = PackageInfoCompat.getLongVersionCode(activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package cannot be read, no dialog is shown.
            return;
        }
        // Missing limits default to 0, and no version is below 0, so nothing shows until the
        // limits are saved. Example: version 5 with a minimum of 6 is forced. With a minimum of 4
        // and a latest of 7 it is optional. With a latest of 5 it returns quietly.
        boolean forced = version < preference.getIntpreference("min_app_version", 0);
        if (!forced && version >= preference.getIntpreference("latest_app_version", 0)) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(forced ? "Update Required" : "Update Available")
                .setMessage(forced ? "This version is no longer supported. Please update the app to continue." : "A new version of the app is available.")
                .setCancelable(!forced)
                .setPositiveButton("Update", null);
        if (!forced) builder.setNegativeButton("Later", null);
        AlertDialog dialog = builder.show();
        // The listener is replaced after show(), so the button no longer dismisses the dialog by
        // itself. A forced dialog therefore stays open, and its only way forward is the download
        // link.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (!forced) dialog.dismiss();
            openDownloadLink(activity);
        });
    }

    /** The negative button shows only when showNegative is set; callbacks run when not null. */
    public static void showErrorDialog(Activity activity, String title, String message, String negativeText, String positiveText, boolean showNegative, Callable<Void> onPositive, Callable<Void> onNegative, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positiveText, (d, which) -> call(onPositive));
        // Without showNegative, negativeText and onNegative are ignored.
        if (showNegative) builder.setNegativeButton(negativeText, (d, which) -> call(onNegative));
        builder.show();
    }

    /**
     * Runs an optional callback, printing and swallowing any exception, so a failing callback
     * cannot crash the dialog click.
     */
    private static void call(Callable<Void> callback) {
        if (callback == null) return;
        try {
            callback.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
