/*
 * Keeps an interstitial-open flag and per-day ad counters in the "ads" SharedPreferences file, and
 * decides from them whether an ad may be shown. Counter keys end with the string from
 * Utils.getTodayDate(), so a new date string gives fresh keys that start at 0 and nothing needs to
 * be cleared. Earlier days' keys are left in the file. shouldShowAds checks today's impression and
 * click counts against limits read through Preference, and shouldShowAdPlacement keeps a separate
 * counter for each placement.
 */
package com.solralor.vpnforamerica.utils

import android.content.Context
import android.content.SharedPreferences
import com.solralor.vpnforamerica.Preference

class AdsLimiter {
    companion object {
        /**
         * Returns false when the flag has never been written.
         */
        fun isAdOpen(context: Context): Boolean {
            val sharedPref: SharedPreferences = context.getSharedPreferences("ads", Context.MODE_PRIVATE)

            return sharedPref.getBoolean("isInterstitialAdOpen", false)
        }

        fun setAdOpenStatus(context: Context, status: Boolean){
            val sharedPref: SharedPreferences = context.getSharedPreferences("ads", Context.MODE_PRIVATE)
            val editor = sharedPref.edit()
            editor.putBoolean("isInterstitialAdOpen", status)
            // apply() changes the in-memory map at once and writes to disk in the background, so a
            // later isAdOpen call already sees the new value.
            editor.apply()
        }

        fun countAdClicks(context: Context) {
            // The count is per date string: the first call on a new date reads 0 and stores 1.
            val key = "ad_clicks_${Utils.getTodayDate()}"
            val sharedPref: SharedPreferences = context.getSharedPreferences("ads", Context.MODE_PRIVATE)
            val editor = sharedPref.edit()
            val currentCount = sharedPref.getInt(key, 0)
            editor.putInt(key, currentCount + 1)
            editor.apply()
        }

        fun countAdImpressions(context: Context) {
            val key = "ad_impressions_${Utils.getTodayDate()}"
            val sharedPref: SharedPreferences = context.getSharedPreferences("ads", Context.MODE_PRIVATE)
            val editor = sharedPref.edit()
            val currentCount = sharedPref.getInt(key, 0)
            editor.putInt(key, currentCount + 1)
            editor.apply()
        }

        fun shouldShowAds(context: Context): Boolean {
            val clickKey = "ad_clicks_${Utils.getTodayDate()}"
            val impressionKey = "ad_impressions_${Utils.getTodayDate()}"
            val sharedPref: SharedPreferences = context.getSharedPreferences("ads", Context.MODE_PRIVATE)
            val preference = Preference(context)

            // A limit of 0 or below turns this check off. With the default 13, ads stop once 13
            // impressions are recorded for today.
            if(preference.getIntpreference("max_intad_impressions",13 ) > 0) {
                val impressionCount = sharedPref.getInt(impressionKey, 0) // Default to 0 if not set
                if (impressionCount >= preference.getIntpreference("max_intad_impressions",13)) {
                    return false
                }
            }
            // Uses the same rule with a default of 3: a fourth ad click today is never reached,
            // because the third one already makes this return false.
            if (preference.getIntpreference("max_ad_clicks",3 ) > 0) {
                val clickCount = sharedPref.getInt(clickKey, 0) // Default to 0 if not set
                if (clickCount >= preference.getIntpreference("max_ad_clicks",3 )) {
                    return false
                }
            }
            return true
        }


        /**
         * Reads and optionally advances a daily counter for the placement. The interval is read
         * under the placement name itself, with a default of 5. With increment set and an interval
         * of 5, calls 1 to 4 return false, call 5 returns true and resets the counter to 0, and
         * call 6 starts again at 1. Without increment it only looks at the stored value, which is
         * reset at the interval, and never changes it.
         */
        fun shouldShowAdPlacement(context: Context, placement:String, increment:Boolean = false): Boolean {
            val sharedPref: SharedPreferences = context.getSharedPreferences("ads", Context.MODE_PRIVATE)
            val preference = Preference(context)
            var currentCount = sharedPref.getInt("${placement}_${Utils.getTodayDate()}", 0)
            val maxAdsInterval = preference.getIntpreference(placement, 5)
            if (maxAdsInterval > 0) {
                if(increment) {
                    val newIndex = currentCount + 1
                    currentCount = newIndex
                    sharedPref.edit().putInt("${placement}_${Utils.getTodayDate()}", newIndex).apply()
                }

                // If the interval was lowered below the stored count (stored 7, interval 5), the
                // counter is past it. The call returns false, and an incrementing call also resets
                // the counter to 0.
                if (currentCount >= maxAdsInterval) {
                    if(increment){
                        sharedPref.edit().putInt("${placement}_${Utils.getTodayDate()}", 0).apply()
                    }
                    return  currentCount == maxAdsInterval//show ad only on set placement...reset afterwards
                }
            }
            else return false ///return false no ad placement...failsafe if not set then don't show
            return false
        }
    }
}
