/*
 * Checks the AdsLimiter interval counter and daily caps. The Preference writes here set the
 * interval and the caps it reads, and Robolectric gives each test a fresh application, so every
 * count starts from zero.
 */
package com.solralor.vpnforamerica.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.solralor.vpnforamerica.Preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** AdsLimiter: the daily click and impression caps, and the placement interval counter. */
@RunWith(RobolectricTestRunner.class)
public class AdsLimiterTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void placementShowsOnEveryNthCallThenStartsOver() {
        new Preference(context).setIntpreference("vpn_on_btn_interval", 3);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            shown.append(AdsLimiter.Companion.shouldShowAdPlacement(context, "vpn_on_btn_interval", true) ? 'x' : '-');
        }
        // With an interval of 3, the third and sixth calls show, so the count starts over after
        // each show.
        assertEquals("--x--x", shown.toString());
    }

    @Test
    public void dailyCapsStopAdsOnceReached() {
        Preference preference = new Preference(context);
        preference.setIntpreference("max_intad_impressions", 1);
        preference.setIntpreference("max_ad_clicks", 1);
        // With a cap of 1, ads show before any impression and stop after the first counted one.
        assertTrue(AdsLimiter.Companion.shouldShowAds(context));
        AdsLimiter.Companion.countAdImpressions(context);
        assertFalse(AdsLimiter.Companion.shouldShowAds(context));

        preference.setIntpreference("max_intad_impressions", 0);
        // One click reaches the click cap of 1, and ads stay off.
        AdsLimiter.Companion.countAdClicks(context);
        assertFalse(AdsLimiter.Companion.shouldShowAds(context));
    }
}
