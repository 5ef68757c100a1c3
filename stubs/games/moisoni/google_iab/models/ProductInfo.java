// Stand-in for the billing wrapper games.moisoni.google_iab (Google Play billing): no store here, it answers unpaid.
package games.moisoni.google_iab.models;

public class ProductInfo {
    private final String product;

    public ProductInfo(String product) { this.product = product; }

    public String getProduct() { return product; }

    /** No store, so no price: always null. */
    public String getSubscriptionOfferPrice(int offerIndex, int pricingPhaseIndex) { return null; }
}
