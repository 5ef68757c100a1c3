// Stand-in for Google Mobile Ads SDK (MobileAds): initialize calls its listener on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Only posts completion with an empty status; the SDK initializes itself first.
        post(() -> listener.onInitializationComplete(new InitializationStatus() {}));
    }

    static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }
}
