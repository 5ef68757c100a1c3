// Stand-in for Google Mobile Ads SDK (AdLoadCallback): base of the full-screen load callbacks.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<T> {
    public void onAdLoaded(T ad) {}

    public void onAdFailedToLoad(LoadAdError error) {}

    /**
     * Not in the SDK; it posts a NO_NETWORK failure.
     */
    public void failLater() {
        MobileAds.post(() -> onAdFailedToLoad(LoadAdError.NO_NETWORK));
    }
}
