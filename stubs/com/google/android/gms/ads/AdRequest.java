// Stand-in for Google Mobile Ads SDK (AdRequest).
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() { return new AdRequest(); }
    }
}
