/*
 * Shows the details of the user's current plan. It loads the stored plan list from preferences as
 * JSON, registers each plan ID with a billing connector, and fills in the plan name, order ID and
 * purchase date once the connector reports purchases that match a known plan. The plan list parsed
 * in onCreate is shared with the asynchronous purchase callback, which reads it to find matches
 * and writes the subscription fields. Tapping the order ID row copies the ID to the clipboard, and
 * a timed analytics event runs from onCreate until onDestroy.
 */
package com.solralor.vpnforamerica.activities;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.flurry.android.FlurryAgent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solralor.vpnforamerica.Preference;
import com.solralor.vpnforamerica.R;
import com.solralor.vpnforamerica.models.Subscriptions;
import com.solralor.vpnforamerica.utils.Utils;

import games.moisoni.google_iab.BillingConnector;
import games.moisoni.google_iab.BillingEventListener;
import games.moisoni.google_iab.enums.ProductType;
import games.moisoni.google_iab.models.BillingResponse;
import games.moisoni.google_iab.models.ProductInfo;
import games.moisoni.google_iab.models.PurchaseInfo;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AlreadyPremiumActivity extends AppCompatActivity {

    /**
     * Set true by the purchase callback when any fetched purchase's product ID matches a plan ID
     * from the stored list, and reset to false at the start of each callback.
     */
    boolean mSubscribedToDelaroy = false;

    /**
     * Plan ID of the last matching purchase, or empty when none matched.
     */
    String mDelaroySku = "";

    boolean mAutoRenewEnabled = false;

    Date purchaseDate;

    /**
     * The pattern gives an abbreviated month name, a two-digit day and a four-digit year. No
     * Locale is passed, so month names follow the device's default locale.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy");

    Preference preference;
    /**
     * Replaced in onCreate by the list parsed from stored JSON. Each entry's plan ID is matched
     * against purchased product IDs.
     */
    ArrayList<Subscriptions> subscriptionsList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_already_premium);
        FlurryAgent.logEvent("already_premium_screen", true);

        LinearLayout appNameBox = findViewById(R.id.appNameBox);
        appNameBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.startHapticFeedback(findViewById(R.id.appNameBox));
            }
        });

        ImageView backBtn = findViewById(R.id.backBtn);
        backBtn.setOnClickListener(view -> {
            Utils.startHapticFeedback(findViewById(R.id.backBtn));
            finish();
        });


        // loading subscription plans in the list
        preference = new Preference(this);
        Gson gson = new Gson();
        // Defaults to an empty JSON array, so with nothing stored the list is empty, no IDs are
        // registered and no purchase can match.
        String json = preference.getStringpreference("pref_subscriptions","[]");

        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // Subscriptions objects rather than plain maps.
        Type type = new TypeToken<ArrayList<Subscriptions>>() {
        }.getType();
        subscriptionsList = gson.fromJson(json, type);

        //init lists of skus
        ArrayList<String> nonConsumableIds = new ArrayList<>();
        ArrayList<String> consumableIds = new ArrayList<>();
        ArrayList<String> subscriptionIds = new ArrayList<>();

        // Recurring plans go to the subscription IDs and all others to the non-consumable IDs.
        // Nothing is added to the consumable list, so it is passed empty.
        for(Subscriptions subs: subscriptionsList){
            if(subs.getIsRecurring()){
                subscriptionIds.add(subs.getPlanID());
            }
            else {
                nonConsumableIds.add(subs.getPlanID());
            }
        }

        // The ID lists are set before connect() so the connector knows which products to query.
        // Purchases are acknowledged and consumed automatically.
        BillingConnector billingConnector = new BillingConnector(this, "YOUR_BILLING_LICENSE_KEY")
                .setConsumableIds(consumableIds)
                .setNonConsumableIds(nonConsumableIds)
                .setSubscriptionIds(subscriptionIds)
                .autoAcknowledge()
                .autoConsume()
                .enableLogging()
                .connect();


        // The listener is attached after connect() is called. Only the purchased-products callback
        // updates the screen.
        billingConnector.setBillingEventListener(new BillingEventListener() {
            @Override
            public void onProductsFetched(@NonNull List<ProductInfo> list) {

            }

            @Override
            public void onPurchasedProductsFetched(@NonNull ProductType productType, @NonNull List<PurchaseInfo> purchases) {

                // State is recomputed from scratch on each call. Since the method receives a
                // productType, it may run once per product type. A call with no match clears the
                // flags but leaves the labels from an earlier call.
                mDelaroySku = "";
                mSubscribedToDelaroy = false;
                mAutoRenewEnabled = false;
                Long purchaseTime = 0L;
                String orderId = "", planName="";

                for (int i = 0; i < purchases.size(); i++) {
                    Log.d("debugTst","onPurchasedProductsFetched: "+purchases.get(i).getProduct());
                    // Every purchase is compared with every plan, so when several purchases match,
                    // the last one in purchase order wins. With purchases A then B both known
                    // plans, the fields end up holding B's name, order ID and time.
                    for (Subscriptions subscriptions: subscriptionsList) {
                        if (subscriptions.getPlanID().equals(purchases.get(i).getProduct())) {
                            mDelaroySku = subscriptions.getPlanID();
                            mAutoRenewEnabled = true;
                            mSubscribedToDelaroy = true;
                            purchaseTime = purchases.get(i).getPurchaseTime();
                            planName = subscriptions.getPlanName();
                            orderId = purchases.get(i).getOrderId();
                        }
                    }
                }

                 if (mSubscribedToDelaroy) {
                     // The purchase time is treated as milliseconds since the epoch, as the Date
                     // constructor expects.
                     purchaseDate = new Date(purchaseTime);

                     ((TextView)findViewById(R.id.planName)).setText(planName);
                     ((TextView)findViewById(R.id.orderId)).setText(orderId);
                     ((TextView)findViewById(R.id.purchaseDate)).setText(dateFormat.format(purchaseDate));

                }
            }

            @Override
            public void onProductsPurchased(@NonNull List<PurchaseInfo> list) {

            }

            @Override
            public void onPurchaseAcknowledged(@NonNull PurchaseInfo purchaseInfo) {

            }

            @Override
            public void onPurchaseConsumed(@NonNull PurchaseInfo purchaseInfo) {

            }

            @Override
            public void onBillingError(@NonNull BillingConnector billingConnector, @NonNull BillingResponse billingResponse) {
                // billing errors are not acted on in this screen
                switch (billingResponse.getErrorType()) {
                    case CLIENT_NOT_READY:
                    case CLIENT_DISCONNECTED:
                    case PRODUCT_NOT_EXIST:
                    case CONSUME_ERROR:
                    case CONSUME_WARNING:
                    case ACKNOWLEDGE_ERROR:
                    case ACKNOWLEDGE_WARNING:
                    case FETCH_PURCHASED_PRODUCTS_ERROR:
                    case BILLING_ERROR:
                    case USER_CANCELED:
                    case SERVICE_UNAVAILABLE:
                    case BILLING_UNAVAILABLE:
                    case ITEM_UNAVAILABLE:
                    case DEVELOPER_ERROR:
                    case ERROR:
                    case ITEM_ALREADY_OWNED:
                    case ITEM_NOT_OWNED:
                        break;
                }
            }
        });

        // Tapping the order ID row copies whatever the order ID label currently shows, which is
        // the layout's own text until a matching purchase has been found.
        LinearLayout orderIdBox = findViewById(R.id.orderIdBox);
        orderIdBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.startHapticFeedback(findViewById(R.id.orderIdBox));
                copyToClipboard(((TextView)findViewById(R.id.orderId)).getText().toString());
            }
        });

    }

    /**
     * Picks the clipboard API by platform level: before Honeycomb it uses the older text-only
     * manager, otherwise a plain-text ClipData labelled "Order ID". The toast is shown on both
     * paths.
     */
    public void copyToClipboard(String text){
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(text);
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            android.content.ClipData clip = android.content.ClipData.newPlainText("Order ID", text);
            clipboard.setPrimaryClip(clip);
        }
        
        Toast.makeText(getApplicationContext(), "Order ID Copied to Clipboard", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // Closes the timed event opened in onCreate, so the analytics duration covers the whole
        // time the screen existed.
        FlurryAgent.endTimedEvent("already_premium_screen");
        super.onDestroy();
    }
}
