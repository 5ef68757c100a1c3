// Stand-in for Google native ad templates (nativetemplates.TemplateView): an empty frame, since no native ad ever loads.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

public class TemplateView extends FrameLayout {
    public TemplateView(Context context, AttributeSet attrs) { super(context, attrs); }

    /**
     * Both setters ignore their argument; the library's view displays the ad.
     */
    public void setStyles(NativeTemplateStyle styles) {}

    public void setNativeAd(NativeAd nativeAd) {}
}
