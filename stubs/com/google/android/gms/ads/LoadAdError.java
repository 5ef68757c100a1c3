// Stand-in for Google Mobile Ads SDK (LoadAdError): every load fails with NO_NETWORK.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /**
     * Not an SDK constant.
     */
    public static final LoadAdError NO_NETWORK = new LoadAdError(2, "No ad network here");

    public LoadAdError(int code, String message) { super(code, message); }
}
