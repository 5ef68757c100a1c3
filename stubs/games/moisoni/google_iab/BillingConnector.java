// Stand-in for the billing wrapper games.moisoni.google_iab (Google Play billing): no store here, it answers unpaid.
// connect() reports (main thread) one ProductInfo per configured id, then the owned purchases (none
// unless a test called reportPurchaseForTest); subscribe/purchase report SERVICE_UNAVAILABLE.
package games.moisoni.google_iab;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import games.moisoni.google_iab.enums.ErrorType;
import games.moisoni.google_iab.enums.ProductType;
import games.moisoni.google_iab.models.BillingResponse;
import games.moisoni.google_iab.models.ProductInfo;
import games.moisoni.google_iab.models.PurchaseInfo;

public class BillingConnector {
    private static final List<PurchaseInfo> OWNED = new ArrayList<>();
    private static final List<BillingConnector> CONNECTED = new ArrayList<>();

    private final List<String> productIds = new ArrayList<>();
    private List<String> subscriptionIds = Collections.emptyList();
    private BillingEventListener listener;

    /**
     * Both arguments are ignored, unlike the library, which builds a Play billing client from the
     * context.
     */
    public BillingConnector(Context context, String licenseKey) {}

    public BillingConnector setConsumableIds(List<String> ids) { productIds.addAll(ids); return this; }

    public BillingConnector setNonConsumableIds(List<String> ids) { productIds.addAll(ids); return this; }

    public BillingConnector setSubscriptionIds(List<String> ids) {
        productIds.addAll(ids);
        subscriptionIds = ids;
        return this;
    }

    /**
     * Like autoConsume below, a no-op here, so onPurchaseAcknowledged and onPurchaseConsumed never
     * fire, whereas the library acknowledges or consumes purchases itself.
     */
    public BillingConnector autoAcknowledge() { return this; }

    public BillingConnector autoConsume() { return this; }

    public BillingConnector enableLogging() { return this; }

    public BillingConnector connect() {
        CONNECTED.add(this);
        post(() -> {
            List<ProductInfo> products = new ArrayList<>();
            for (String id : productIds) products.add(new ProductInfo(id));
            listener.onProductsFetched(products);
            listener.onPurchasedProductsFetched(ProductType.COMBINED, purchases(OWNED));
        });
        return this;
    }

    public void setBillingEventListener(BillingEventListener listener) { this.listener = listener; }

    public void subscribe(Activity activity, String productId) { purchase(activity, productId); }

    public void purchase(Activity activity, String productId) {
        post(() -> listener.onBillingError(this, new BillingResponse(ErrorType.SERVICE_UNAVAILABLE)));
    }

    public void release() { CONNECTED.remove(this); }

    /**
     * Tests only: the store now owns this product. Connected connectors report it through
     * onProductsPurchased, later ones through onPurchasedProductsFetched.
     */
    public static void reportPurchaseForTest(String productId, String orderId, long purchaseTime) {
        PurchaseInfo p = new PurchaseInfo(productId, orderId, purchaseTime, false);
        OWNED.add(p);
        for (BillingConnector c : new ArrayList<>(CONNECTED))
            c.post(() -> c.listener.onProductsPurchased(c.purchases(Collections.singletonList(p))));
    }

    /** Tests only: forget reported purchases and connectors. */
    public static void resetForTest() {
        OWNED.clear();
        CONNECTED.clear();
    }

    private List<PurchaseInfo> purchases(List<PurchaseInfo> owned) {
        List<PurchaseInfo> list = new ArrayList<>();
        for (PurchaseInfo p : owned)
            list.add(new PurchaseInfo(p.getProduct(), p.getOrderId(), p.getPurchaseTime(), subscriptionIds.contains(p.getProduct())));
        return list;
    }

    private void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null && CONNECTED.contains(this)) r.run();
        });
    }
}
