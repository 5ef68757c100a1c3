// Stand-in for Google native ad templates (nativetemplates.NativeTemplateStyle).
package com.google.android.ads.nativetemplates;

public class NativeTemplateStyle {
    public static class Builder {
        /**
         * This builder has none of the library's styling setters.
         */
        public NativeTemplateStyle build() { return new NativeTemplateStyle(); }
    }
}
