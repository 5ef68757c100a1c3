// Stand-in for the billing wrapper games.moisoni.google_iab (Google Play billing): no store here, it answers unpaid.
package games.moisoni.google_iab.models;

public class PurchaseInfo {
    private final String product;
    private final String orderId;
    private final long purchaseTime;
    private final boolean autoRenewing;

    public PurchaseInfo(String product, String orderId, long purchaseTime, boolean autoRenewing) {
        this.product = product;
        this.orderId = orderId;
        this.purchaseTime = purchaseTime;
        this.autoRenewing = autoRenewing;
    }

    public String getProduct() { return product; }

    public String getOrderId() { return orderId; }

    public long getPurchaseTime() { return purchaseTime; }

    public boolean isAutoRenewing() { return autoRenewing; }
}
