/*
 * Shows the premium purchase screen. It reads the plan list stored as JSON in preferences, sorts
 * plan IDs into subscription and one-time lists for a BillingConnector, and fills a RecyclerView
 * with enabled plans once product details arrive. Billing callbacks set mSubscribedToDelaroy,
 * mDelaroySku and mAutoRenewEnabled from purchases whose product matches a plan, and store the SKU
 * and purchase time. unlockdata turns the in-memory flag into the stored "primium_state" value; it
 * runs once right after connect and again after every purchase scan. A feature carousel with
 * page-indicator circles advances on its own every six seconds, and billing errors are logged to
 * Flurry and shown as dialogs.
 */
package com.solralor.vpnforamerica.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.flurry.android.FlurryAgent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solralor.vpnforamerica.Preference;
import com.solralor.vpnforamerica.R;
import com.solralor.vpnforamerica.adapters.PremiumPlansAdapter;
import com.solralor.vpnforamerica.adapters.premiumFeaturesAdapter;
import com.solralor.vpnforamerica.models.Subscriptions;
import com.solralor.vpnforamerica.models.premiumFeaturesModel;
import com.solralor.vpnforamerica.utils.AppUtils;
import com.solralor.vpnforamerica.utils.Converter;
import com.solralor.vpnforamerica.utils.Utils;

import games.moisoni.google_iab.BillingConnector;
import games.moisoni.google_iab.BillingEventListener;
import games.moisoni.google_iab.enums.ProductType;
import games.moisoni.google_iab.models.BillingResponse;
import games.moisoni.google_iab.models.ProductInfo;
import games.moisoni.google_iab.models.PurchaseInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public class GetPremiumActivity extends AppCompatActivity {

    private static final String TAG = "PremiumActivity";

    /**
     * Set only when a purchase's product equals a plan ID in subscriptionsList; unlockdata reads
     * it to decide the stored premium flag.
     */
    boolean mSubscribedToDelaroy = false;

    static final int RC_REQUEST = 10001;

    /**
     * Plan ID of the last matching purchase found in a scan, or empty when no scan has matched
     * yet.
     */
    String mDelaroySku = "";

    /**
     * Copied from the matching purchase's auto-renew state; it is written in both purchase
     * callbacks but read nowhere in this class.
     */
    boolean mAutoRenewEnabled = false;

    /**
     * Plan ID that the subscribe button passes to billingConnector.subscribe. It starts as the
     * last plan flagged selected in the stored list and is replaced when a row in the plan list is
     * tapped.
     */
    String mSelectedSubscriptionPeriod = "";

    BillingConnector billingConnector;

    private Preference preference;

    /**
     * Plans decoded from the "pref_subscriptions" preference. The same objects feed the billing ID
     * lists, the adapter and the purchase matching, so product details set on one plan are seen
     * everywhere it is used.
     */
    ArrayList<Subscriptions> subscriptionsList = new ArrayList<>();

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_get_premium_2);

        FlurryAgent.logEvent("premium_screen", true);

        preference = new Preference(this);

        // The default "[]" makes Gson return an empty list when nothing is stored, so every loop
        // over subscriptionsList simply runs zero times.
        subscriptionsList = new Gson().fromJson(preference.getStringpreference("pref_subscriptions", "[]"), new TypeToken<ArrayList<Subscriptions>>() {
        }.getType());

        // Nothing is added to consumableList. Each plan goes into exactly one of the other two
        // lists, chosen by its recurring flag: a recurring plan becomes a subscription ID, and a
        // non-recurring plan becomes a non-consumable ID.
        ArrayList<String> consumableList = new ArrayList<>();
        ArrayList<String> nonConsumableList = new ArrayList<>();
        ArrayList<String> subscriptionList = new ArrayList<>();

        for (Subscriptions subscriptions : subscriptionsList) {
            if (subscriptions.getIsRecurring()) {
                subscriptionList.add(subscriptions.getPlanID());
            } else {
                nonConsumableList.add(subscriptions.getPlanID());
            }
        }

        TextView subscribeBtn = findViewById(R.id.subscribe_btn);

        // The product ID lists are set before connect(). autoAcknowledge and autoConsume hand
        // completion of purchases to the library, so the acknowledge and consume callbacks below
        // do nothing.
        billingConnector = new BillingConnector(this, "YOUR_PLAY_LICENSE_KEY")
                .setConsumableIds(consumableList)
                .setNonConsumableIds(nonConsumableList)
                .setSubscriptionIds(subscriptionList)
                .autoAcknowledge()
                .autoConsume()
                .enableLogging()
                .connect();

        // Runs before any purchase scan, while mSubscribedToDelaroy is still false, so
        // "primium_state" is written false until a scan finds a matching purchase.
        unlockdata();

        initializeLayouts2();

        billingConnector.setBillingEventListener(new BillingEventListener() {
            @Override
            public void onProductsFetched(@NonNull List<ProductInfo> productDetails) {
                // The whole plan-building body runs once per fetched product and installs a new
                // adapter each time, so the last pass's adapter stays on screen. Because plan
                // objects are shared, details attached in earlier passes are still present in that
                // adapter.
                for (int i = 0; i < productDetails.size(); i++) {
                    Log.d("debugTst", "onProductsFetched: " + productDetails.get(i).getProduct() + " " + productDetails.get(i).getSubscriptionOfferPrice(0, 0));

                    ArrayList<Subscriptions> plansToShow = new ArrayList<>();

                    for (Subscriptions subscriptions : subscriptionsList) {

                        //checking whether the plan is enabled or not
                        if (!subscriptions.getIsEnabled()) {
                            continue;
                        }

                        // Only the plan whose ID equals this product gets its details, but every
                        // enabled plan is added to the list, with or without details.
                        if (productDetails.get(i).getProduct().equals(subscriptions.getPlanID())) {
                            subscriptions.setProductDetails(productDetails.get(i));
                        }

                        plansToShow.add(subscriptions);

                    }

                    PremiumPlansAdapter premiumPlansAdapter = new PremiumPlansAdapter(GetPremiumActivity.this, plansToShow);

                    // Runs when a plan row is tapped. It refreshes the list, then acts only if the
                    // adapter's selected plan is still marked selected. A recurring plan starts a
                    // subscription flow and any other plan starts a one-time purchase.
                    premiumPlansAdapter.setOnClicked(new Callable<Unit>() {
                        @Override
                        public Unit call() throws Exception {
                            premiumPlansAdapter.notifyDataSetChanged();

                            Subscriptions selectedPlan = premiumPlansAdapter.getSelectedPlan();

                            if (selectedPlan != null && selectedPlan.getIsSelected()) {
                                mSelectedSubscriptionPeriod = selectedPlan.getPlanID();

                                if (selectedPlan.getIsRecurring()) {
                                    billingConnector.subscribe(GetPremiumActivity.this, selectedPlan.getPlanID());
                                } else {
                                    billingConnector.purchase(GetPremiumActivity.this, selectedPlan.getPlanID());
                                }
                            }

                            return null;
                        }
                    });

                    RecyclerView planRecyclers = findViewById(R.id.all_plans);
                    ProgressBar plansLoader = findViewById(R.id.plansLoader);


                    // The loader is hidden and the list shown only inside this callback, so if no
                    // products are returned the loader stays visible.
                    planRecyclers.setHasFixedSize(true);
                    planRecyclers.setLayoutManager(new LinearLayoutManager(GetPremiumActivity.this));
                    planRecyclers.setAdapter(premiumPlansAdapter);

                    plansLoader.setVisibility(View.GONE);
                    planRecyclers.setVisibility(View.VISIBLE);

                }


            }

            @Override
            public void onPurchasedProductsFetched(@NonNull ProductType productType, @NonNull List<PurchaseInfo> purchases) {

                // The fields are reset first, so a scan with no match leaves the user non-premium.
                // When several purchases match, the last one in the list decides the SKU,
                // auto-renew state and time.
                Long timeStamp = 0L;
                mDelaroySku = "";
                mSubscribedToDelaroy = false;
                mAutoRenewEnabled = false;

                for (int i = 0; i < purchases.size(); i++) {
                    Log.d("debugTst", "onPurchasedProductsFetched: " + purchases.get(i).getProduct());

                    for (Subscriptions subscriptions : subscriptionsList) {

                        if (purchases.get(i).getProduct().equals(subscriptions.getPlanID())) {
                            mDelaroySku = subscriptions.getPlanID();
                            mSubscribedToDelaroy = true;
                            mAutoRenewEnabled = purchases.get(i).isAutoRenewing();
                            timeStamp = purchases.get(i).getPurchaseTime();
                        }

                    }

                }

                // SKU and time are stored only on a match; otherwise the earlier stored values
                // remain, while unlockdata below still writes the premium flag as false.
                if (mSubscribedToDelaroy) {
                    preference.setStringpreference("inappskuunit", mDelaroySku);

                    preference.setLongpreference("purchasetime", timeStamp);
                }

                unlockdata();
            }

            @Override
            public void onProductsPurchased(@NonNull List<PurchaseInfo> purchases) {

                // Unlike the fetch callback, the fields are not reset here, so a flag already set
                // by an earlier scan stays true even if none of these purchases match.
                Long timeStamp = 0L;

                for (int i = 0; i < purchases.size(); i++) {
                    Log.d("debugTst", "onProductsPurchased: " + purchases.get(i).getProduct());

                    for (Subscriptions subscriptions : subscriptionsList) {

                        if (purchases.get(i).getProduct().equals(subscriptions.getPlanID())) {
                            mDelaroySku = subscriptions.getPlanID();
                            mSubscribedToDelaroy = true;
                            mAutoRenewEnabled = purchases.get(i).isAutoRenewing();
                            timeStamp = purchases.get(i).getPurchaseTime();
                        }

                    }

                }

                if (mSubscribedToDelaroy) {
                    preference.setStringpreference("inappskuunit", mDelaroySku);

                    preference.setLongpreference("purchasetime", timeStamp);

                    unlockdata();
                    // The fade transition is tried first and any exception falls back to a plain
                    // start. finish() then closes this screen either way, so the user lands on
                    // AlreadyPremiumActivity.
                    try {
                        ActivityOptionsCompat options;
                        options = ActivityOptionsCompat.makeCustomAnimation(getApplicationContext(),
                                android.R.anim.fade_in,
                                android.R.anim.fade_out);
                        startActivity(new Intent(GetPremiumActivity.this, AlreadyPremiumActivity.class), options.toBundle());
                    } catch (Exception e) {
                        startActivity(new Intent(GetPremiumActivity.this, AlreadyPremiumActivity.class));
                    }
                    finish();
                } else {
                    unlockdata();
                }
            }

            @Override
            public void onPurchaseAcknowledged(@NonNull PurchaseInfo purchase) {

            }

            @Override
            public void onPurchaseConsumed(@NonNull PurchaseInfo purchase) {

            }

            // Every error type is logged to Flurry under "cancellation_reason" before the switch,
            // including types that reach default and show no dialog.
            @Override
            public void onBillingError(@NonNull BillingConnector billingConnector, @NonNull BillingResponse billingResponse) {

                HashMap<String, String> errorParams = new HashMap<>();
                errorParams.put("cancellation_reason", billingResponse.getErrorType().toString());

                FlurryAgent.logEvent("cancellation_reason", errorParams);

                switch (billingResponse.getErrorType()) {
                    case CLIENT_NOT_READY:
                        alert("Unable to subscribe to VPN Pro Membership. Please try again later.");
                        break;
                    case CLIENT_DISCONNECTED:
                        alert("Unable to subscribe to VPN Pro Membership. Please try again later.");
                        break;
                    case SERVICE_UNAVAILABLE:
                        alert("Unable to subscribe to VPN Pro Membership. Please try a different payment method or try again later.");
                        break;
                    case DEVELOPER_ERROR:
                        alert("Unable to subscribe to VPN Pro Membership. Please try again later.");
                        break;
                    case ACKNOWLEDGE_WARNING:
                        alert("Unable to subscribe to VPN Pro Membership. Please try again later.");
                        break;
                    case FETCH_PURCHASED_PRODUCTS_ERROR:
                        alert("Unable to subscribe to VPN Pro Membership. Please try again later.");
                        break;
                    case BILLING_ERROR:
                        alert("Unable to subscribe to VPN Pro Membership. Click on the subscribe button to try again.");
                        break;
                    default:
                        break;
                }

            }
        });

        // Picks the initial plan for the subscribe button. If several plans are flagged selected
        // the last one wins; if none is, the ID stays empty.
        for (Subscriptions subscriptions : subscriptionsList) {
            if (subscriptions.getIsSelected()) {
                mSelectedSubscriptionPeriod = subscriptions.getPlanID();
            }
        }

        AppUtils.Companion.showPulseAnimation(GetPremiumActivity.this, subscribeBtn);

        // Logs the chosen plan ID to Flurry, then starts the subscription flow with
        // mSelectedSubscriptionPeriod as it stands at the moment of the tap.
        subscribeBtn.setOnClickListener(view -> {
            Utils.startHapticFeedback(subscribeBtn);

            HashMap<String, String> params = new HashMap<>();
            params.put("subscribe_plan_name", String.valueOf(mSelectedSubscriptionPeriod));
            FlurryAgent.logEvent("subscribe_btn_click", params);

            if (billingConnector != null) {
                billingConnector.subscribe(GetPremiumActivity.this, mSelectedSubscriptionPeriod);
            } else {
                alert("Unable to connect to billing service. Please try again later.");
            }
        });

        TextView tAndCBtn = findViewById(R.id.terms_and_conditions_btn);

        tAndCBtn.setOnClickListener(view -> {
            Utils.startHapticFeedback(findViewById(R.id.terms_and_conditions_btn));

            FlurryAgent.logEvent("policy_pro_page");

            Intent websiteViewerActivity = new Intent(GetPremiumActivity.this, TabSwitcherActivity.class);
            // The link comes from the "terms_and_contitions_link" preference, so the key must be
            // spelled exactly this way wherever it is written.
            websiteViewerActivity.putExtra("link", preference.getStringpreference("terms_and_contitions_link"));
            startActivity(websiteViewerActivity);

        });

        TextView restoreBtn = findViewById(R.id.restore_btn);

        // Shows the same toast on every tap; no billing query is made here.
        restoreBtn.setOnClickListener(view -> {

            Utils.startHapticFeedback(findViewById(R.id.restore_btn));

            Toast.makeText(GetPremiumActivity.this, "You haven't bought a subscription yet", Toast.LENGTH_SHORT).show();

        });

    }

    /**
     * Prefixes "Error: " and shows the message through the single-argument alert.
     */
    void complain(String message) {
        alert("Error: " + message);
    }

    /**
     * Builds a plain dialog whose OK button runs action when it is not null. Exceptions from
     * action or from building the dialog are printed rather than thrown, so a failure here never
     * crashes the screen.
     */
    void alert(final String message, final Callable<Void> action) {
        try {
            AlertDialog.Builder bld = new AlertDialog.Builder(this);
            bld.setMessage(message);
            bld.setNeutralButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    if (action != null) try {
                        action.call();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            });
            AlertDialog alert = bld.create();
            alert.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * All billing error dialogs in this class go through this overload, which calls
     * MainActivity.showErrorDialog with the title "Purchase Error".
     */
    void alert(String message) {
        MainActivity.showErrorDialog(this, "Purchase Error", message, "ok", "OK", false, null, null, false);
    }

    /**
     * Maps the in-memory flag to the stored "primium_state" value: true through unlock, otherwise
     * false. This means a scan without a match also revokes premium.
     */
    private void unlockdata() {
        if (mSubscribedToDelaroy) {
            unlock();
        } else {
            preference.setBooleanpreference("primium_state", false);
        }
    }

    public void unlock() {
        preference.setBooleanpreference("primium_state", true);
    }


    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * Ends the timed Flurry event begun in onCreate and releases the billing connection before the
     * superclass teardown.
     */
    public void onDestroy() {
        FlurryAgent.endTimedEvent("premium_screen");

        if (billingConnector != null) {
            billingConnector.release();
        }
        super.onDestroy();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Wires the close button, header image, feature carousel, its indicator circles and the title
     * gradient. It runs once from onCreate.
     */
    private void initializeLayouts2() {
        ImageView closeBtn = findViewById(R.id.crossBtn);
        closeBtn.setOnClickListener(view -> {
            Utils.startHapticFeedback(findViewById(R.id.crossBtn));
            finish();
        });
        ImageView headerImg = findViewById(R.id.headerImage);
        Glide.with(this).load(R.raw.onboarding_img).into(headerImg);

        ViewPager2 viewPager2 = findViewById(R.id.viewpager);

        ArrayList<premiumFeaturesModel> premiumFeaturesModels = new ArrayList<>();

        premiumFeaturesModels.add(new premiumFeaturesModel("Unlock All Servers \uD83D\uDD13", "Access 30+ Premium Vpn servers across the globe in a single click",R.raw.premium_features_img1));
        premiumFeaturesModels.add(new premiumFeaturesModel("No More Ads \uD83D\uDEAB", "Browse the web seamlessly.\n" + "No interruptions ever.",R.raw.premium_features_img2));
        premiumFeaturesModels.add(new premiumFeaturesModel("Multiple Device \uD83D\uDC65", "Share your vpn Membership across multiple phones and tablets",R.raw.premium_features_img1));
        premiumFeaturesModels.add(new premiumFeaturesModel("Superfast Speed \u2728", "Enjoy upto 10x faster servers with low latency",R.raw.premium_features_img2));
        premiumFeaturesModels.add(new premiumFeaturesModel("Unblock Content \u26A1", "Access restricted content at 4k with no buffering",R.raw.premium_features_img1));
        premiumFeaturesModels.add(new premiumFeaturesModel("Stay Anonymous \u2705", "No Logs. No Tracking. Say goodbye to privacy trackers and remain safe.",R.raw.premium_features_img2));


        // Adds one indicator circle per feature and stores each circle's generated view ID in its
        // model, so the page callback can find the circle for any page by its index.
        for (int i = 0; i < premiumFeaturesModels.size(); i++) {
            LinearLayout pageNumbers = findViewById(R.id.pageNumbers);
            ImageView circle = new ImageView(this);

            // The width comes from a dimension resource in pixels, but the 10 px side margins
            // below are raw pixels, so the spacing does not scale with screen density.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.circle_dimen), LinearLayout.LayoutParams.WRAP_CONTENT);

            params.setMargins(10, 0, 10, 0);

            int id = View.generateViewId();

            circle.setId(id);

            premiumFeaturesModels.get(i).setViewId(id);

            circle.setLayoutParams(params);

            circle.setColorFilter(getResources().getColor(R.color.gray), android.graphics.PorterDuff.Mode.MULTIPLY);

            circle.setImageResource(R.drawable.ic_circle);

            pageNumbers.addView(circle);
        }

        premiumFeaturesAdapter premiumFeaturesAdapter = new premiumFeaturesAdapter(this, premiumFeaturesModels);

        viewPager2.setAdapter(premiumFeaturesAdapter);

        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);

                //set selected's circle as yellow and rest all as gray

                for (int i = 0; i < premiumFeaturesModels.size(); i++) {
                    ImageView circle = findViewById(premiumFeaturesModels.get(i).getViewId());
                    circle.setColorFilter(getResources().getColor(R.color.gray), android.graphics.PorterDuff.Mode.MULTIPLY);
                }

                ImageView selectedCircle = findViewById(premiumFeaturesModels.get(position).getViewId());
                selectedCircle.setColorFilter(getResources().getColor(R.color.yellow), android.graphics.PorterDuff.Mode.MULTIPLY);

            }

            @Override
            public void onPageSelected(int position) {
                // Haptic feedback fires once per page change, including changes made by the
                // automatic swipe.
                super.onPageSelected(position);
                Utils.startHapticFeedback(findViewById(R.id.viewpager));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

        // Starts on the first feature before the automatic advance begins.
        viewPager2.setCurrentItem(0);

        swipeViewPager(viewPager2, premiumFeaturesModels);

        Converter.setTextGradient(this, findViewById(R.id.title));
    }

    /**
     * Each run schedules the next one 6000 ms later, so the carousel keeps advancing for as long
     * as the Handler's looper (the main thread, where this is first called) keeps running.
     */
    private void swipeViewPager(ViewPager2 viewPager2, ArrayList<premiumFeaturesModel> premiumFeaturesModels) {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int nextItem = viewPager2.getCurrentItem() + 1;
                // Wraps to the first page after the last one: with six features, current item 5
                // gives nextItem 6, which is reset to 0.
                if (nextItem >= premiumFeaturesModels.size()) {
                    nextItem = 0;
                }

                viewPager2.setCurrentItem(nextItem);

                swipeViewPager(viewPager2, premiumFeaturesModels);

            }
        }, 6000);

    }
}
