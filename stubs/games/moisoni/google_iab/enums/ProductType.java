// Stand-in for the billing wrapper games.moisoni.google_iab (Google Play billing): no store here, it answers unpaid.
package games.moisoni.google_iab.enums;

public enum ProductType { INAPP, SUBS, COMBINED }
