/*
 * A static helper that paints a TextView's current text with a white-to-yellow gradient shader.
 */
package com.solralor.vpnforamerica.utils;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solralor.vpnforamerica.R;

public class Converter {
    /** Paints the text with a left-to-right gradient from white to yellow across its width. */
    public static void setTextGradient(Context context, TextView textView) {
        // The width is measured once, from the text at call time. After a later text change the
        // old span stays, and the gradient is clamped to yellow past its end.
        float width = textView.getPaint().measureText(textView.getText().toString());
        textView.getPaint().setShader(new LinearGradient(0, 0, width, textView.getTextSize(),
                new int[]{ContextCompat.getColor(context, R.color.white), ContextCompat.getColor(context, R.color.yellow)},
                null, Shader.TileMode.CLAMP));
        textView.invalidate();
    }
}
