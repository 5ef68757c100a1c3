// Stand-in for the billing wrapper games.moisoni.google_iab (Google Play billing): no store here, it answers unpaid.
package games.moisoni.google_iab.models;

import games.moisoni.google_iab.enums.ErrorType;

public class BillingResponse {
    private final ErrorType errorType;

    public BillingResponse(ErrorType errorType) { this.errorType = errorType; }

    public ErrorType getErrorType() { return errorType; }
}
