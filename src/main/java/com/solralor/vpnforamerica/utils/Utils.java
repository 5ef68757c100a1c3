/*
 * Small stateless helpers for the current date as text, the current time in milliseconds, and
 * haptic feedback on a view.
 */
package com.solralor.vpnforamerica.utils;

import android.view.HapticFeedbackConstants;
import android.view.View;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Util class with various utility methods
 *
 * */

public class Utils {

    public static String getTodayDate() {
        Calendar cal = Calendar.getInstance();
        // The pattern gives eight digits (two-digit day, two-digit month, four-digit year) with no
        // separators, in the default time zone and locale, and a new formatter is built on each
        // call.
        DateFormat dateFormat = new SimpleDateFormat("ddMMyyyy");
        return dateFormat.format(cal.getTime());
    }

    public static long getTimestamp() {
        return System.currentTimeMillis();
    }

    public static void startHapticFeedback(View view) {
        // Plays the long-press haptic effect, and a null view throws.
        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
    }
}
