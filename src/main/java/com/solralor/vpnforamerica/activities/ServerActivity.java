/*
 * Lets the user pick a server from the list passed in through the "serverList" extra, and returns
 * the choice to the calling activity as a result. A tap on a server that is not premium, or on any
 * server once the "primium_state" flag is set, may first show an interstitial ad and then sends
 * back RESULT_OK with the server under "server". A premium server tapped without that flag opens
 * GetPremiumActivity instead. For 2000 ms after creation a progress bar covers the list; after
 * that the list appears and a scroll listener starts hiding and revealing the get-pro button. A
 * timed analytics event opened in onCreate is closed in onDestroy under the same name.
 */
package com.solralor.vpnforamerica.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flurry.android.FlurryAgent;
import com.solralor.vpnforamerica.MainApp;
import com.solralor.vpnforamerica.Preference;
import com.solralor.vpnforamerica.R;
import com.solralor.vpnforamerica.adapters.LocationListAdapter;
import com.solralor.vpnforamerica.models.Server;
import com.solralor.vpnforamerica.utils.AdsLimiter;
import com.solralor.vpnforamerica.utils.GoogleAdsManager;
import com.solralor.vpnforamerica.utils.Utils;

import java.util.ArrayList;

public class ServerActivity extends AppCompatActivity {
    ProgressBar regionsProgressBar;
    RecyclerView regionsRecyclerView;

    private LocationListAdapter regionAdapter;
    TextView activity_name;
    ImageView backToActivity;
    LinearLayout get_pro_btn;
    Preference preference;
    private GoogleAdsManager ads;

    /**
     * Replaced by the deserialized extra when the intent carries extras; otherwise it stays an
     * empty list.
     */
    ArrayList<Server> allServers;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server);

        allServers = new ArrayList<>();
        FlurryAgent.logEvent("all_servers_page", true);
        regionsRecyclerView = findViewById(R.id.regions_recycler_view);
        regionsProgressBar = findViewById(R.id.regions_progress);
        get_pro_btn = findViewById(R.id.get_pro_btn);

        // May come back null, which is why every use of the ad manager below checks it first.
        ads = ((MainApp) this.getApplication()).getGoogleAdsManager(this, "all_servers_page");
        preference = new Preference(ServerActivity.this);
        // Runs before any listener is attached, so the button starts hidden even for users who are
        // not premium; hideProgress reveals it later.
        showProgress();

        onServerSelectedListener onServerSelected = new onServerSelectedListener() {
            @Override
            public void onServerSelected(Server server) {
                // Falls through to selection unless the server is premium and the flag is false.
                // For example, a premium server with the flag true is selected normally, while the
                // same server with the flag false opens the premium screen.
                if (!(server.getIsPremium() && !preference.isBooleenPreference("primium_state"))) {
                    FlurryAgent.logEvent("free_server_click");
                    // Every gate must pass, the limiter included under the
                    // "server_name_click_interval" key, before an ad shows. In that case the
                    // result is returned from the ad's completion callback, so the activity closes
                    // only after the ad; otherwise the choice is returned at once.
                    if (ads != null && ads.canShowAds() && AdsLimiter.Companion.shouldShowAdPlacement(ServerActivity.this, "server_name_click_interval", true)) ads.showInterstitialAds(() -> {
                        onServerChosen(server);
                        return null;
                    });
                    else { onServerChosen(server); }
                } else {
                    FlurryAgent.logEvent("premium_server_click");
                    // If the fade transition options cannot be built or applied, the catch starts
                    // the same screen without the animation.
                    try {
                        startActivity(new Intent(ServerActivity.this, GetPremiumActivity.class),ActivityOptionsCompat.makeCustomAnimation(getApplicationContext(), android.R.anim.fade_in, android.R.anim.fade_out).toBundle());
                    }catch (Exception e){
                        startActivity(new Intent(ServerActivity.this, GetPremiumActivity.class));
                    }
                }
            }
        };

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            allServers = (ArrayList<Server>) bundle.getSerializable("serverList");
            // The adapter is built only when extras exist, and it gets the listener so that row
            // taps come back to the code above.
            regionAdapter = new LocationListAdapter(this,allServers,onServerSelected);
        }

        // Premium users have the button removed from the start.
        if (preference.isBooleenPreference("primium_state")) get_pro_btn.setVisibility(View.GONE);

        get_pro_btn.setOnClickListener(view -> {
            Utils.startHapticFeedback(view);
            Intent startPremiumIntent = new Intent(this, GetPremiumActivity.class);
            try{
                startActivity(startPremiumIntent,ActivityOptionsCompat.makeCustomAnimation(getApplicationContext(), android.R.anim.fade_in, android.R.anim.fade_out).toBundle());
            }catch (Exception e){
                startActivity(startPremiumIntent);
            }
        });
        activity_name = findViewById(R.id.activity_name);
        backToActivity = findViewById(R.id.finish_activity);
        activity_name.setText("Select Server");
        backToActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.startHapticFeedback(backToActivity);
                finish();
            }
        });


        Preference preference = new Preference(this);
        regionsRecyclerView.setHasFixedSize(true);
        regionsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        regionsRecyclerView.setAdapter(regionAdapter);

        Animation slide_down = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down_servers);
        Animation slide_up = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up_servers);
        // After 2000 ms the progress view is swapped for the list and the scroll listener is
        // attached. Any scrolling before then cannot toggle the button.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideProgress();
                regionsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // Hide the premium button once scrolled down past the top or for premium users
                        if ((regionsRecyclerView.computeVerticalScrollOffset() > 500 && (dy >=0)) || preference.isBooleenPreference("primium_state")){
                            // The slide is played only on a real change of visibility, so the
                            // frequent onScrolled calls do not restart the animation.
                            if (get_pro_btn.getVisibility() != View.GONE){
                                get_pro_btn.startAnimation(slide_down);
                            }
                            get_pro_btn.setVisibility(View.GONE);
                        } else {
                            if (get_pro_btn.getVisibility() != View.VISIBLE){
                                get_pro_btn.startAnimation(slide_up);
                            }
                            get_pro_btn.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }, 2000);
    }


    /**
     * Puts the server into the result bundle under "server" and closes, so the caller receives it
     * in its activity-result handling.
     */
    private void onServerChosen(Server server) {
        Intent resultIntent = new Intent();
        Bundle extras = new Bundle();
        extras.putSerializable("server", server);
        resultIntent.putExtras(extras);
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    private void showProgress() {
        regionsProgressBar.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the list's layout space while it loads.
        regionsRecyclerView.setVisibility(View.INVISIBLE);
        get_pro_btn.setVisibility(View.GONE);
    }

    private void hideProgress() {
        regionsProgressBar.setVisibility(View.GONE);
        regionsRecyclerView.setVisibility(View.VISIBLE);
        if (!preference.isBooleenPreference("primium_state")) {
            get_pro_btn.setVisibility(View.VISIBLE);
            get_pro_btn.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up_servers));
        }
    }

    /**
     * The callback the adapter calls with the tapped row's server.
     */
    public interface onServerSelectedListener{
        public void onServerSelected(Server server);
    }
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onDestroy() {
        FlurryAgent.endTimedEvent("all_servers_page");
        super.onDestroy();
    }
}
