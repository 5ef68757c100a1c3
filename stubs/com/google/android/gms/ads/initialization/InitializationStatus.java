// Stand-in for Google Mobile Ads SDK (initialization.InitializationStatus).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {}
