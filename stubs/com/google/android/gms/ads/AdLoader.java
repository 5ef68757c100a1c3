// Stand-in for Google Mobile Ads SDK (AdLoader): loadAd reports a failed load to the AdListener.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final AdListener listener;

    private AdLoader(AdListener listener) { this.listener = listener; }

    /**
     * Always fails with NO_NETWORK; the SDK requests a native ad instead.
     */
    public void loadAd(AdRequest request) {
        if (listener != null) MobileAds.post(() -> listener.onAdFailedToLoad(LoadAdError.NO_NETWORK));
    }

    public static class Builder {
        private AdListener listener;

        public Builder(Context context, String adUnitId) {}

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onLoaded) { return this; }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() { return new AdLoader(listener); }
    }
}
