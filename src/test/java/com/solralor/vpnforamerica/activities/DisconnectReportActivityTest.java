/*
 * Opens DisconnectReportActivity with a duration string and a Server extra, then checks the header
 * texts, the flag, the star ratings and the premium box. Four or five stars send a VIEW intent to
 * the stored download link. One to three stars swap the rate icon and thank the user without
 * leaving the screen. The controller is kept so one test can run the lifecycle to destroy and
 * check that the stars stop pulsing.
 */
package com.solralor.vpnforamerica.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solralor.vpnforamerica.Preference;
import com.solralor.vpnforamerica.R;
import com.solralor.vpnforamerica.Wait;
import com.solralor.vpnforamerica.models.Server;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Connection report: server, flag and duration from MainActivity's extras; stars rate or open the store. */
@RunWith(RobolectricTestRunner.class)
public class DisconnectReportActivityTest {

    /** Started the way MainActivity.disconnect starts it, with the server as fetchAllServers builds it. */
    private ActivityController<DisconnectReportActivity> controller;

    private DisconnectReportActivity report(String duration) {
        // The flag field holds R.drawable.us, which the screen loads into server_flag.
        Server server = new Server("us-la", "United States", "Los Angeles", R.drawable.us, "127.0.0.1", "", "demo", "pass", false, true, 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisconnectReportActivity.class)
                .putExtra("duration", duration).putExtra("server", server);
        controller = Robolectric.buildActivity(DisconnectReportActivity.class, intent).setup();
        // Runs the work the activity posted while starting, so texts and listeners are in place
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static String text(DisconnectReportActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheServerAndDurationAndHighStarsOpenTheStore() throws Exception {
        // Stored before the activity opens, so the high-star clicks have a link to open.
        new Preference(RuntimeEnvironment.getApplication()).setStringpreference("app_download_link", "https://store.example/vpn");
        DisconnectReportActivity activity = report("00:12:34");
        assertEquals("Connection Report", text(activity, R.id.activity_name));
        assertEquals("United States", text(activity, R.id.server_location));
        assertEquals("00:12:34", text(activity, R.id.server_duration));
        ImageView flag = activity.findViewById(R.id.server_flag);
        assertEquals(View.VISIBLE, flag.getVisibility());
        // Glide clears the layout's square lightning, then sets the 48x32 us flag (lightning fitted would be 32x32).
        Wait.until("flag", 5000, () -> flag.getDrawable() != null && flag.getDrawable().getIntrinsicWidth() == 48 && flag.getDrawable().getIntrinsicHeight() == 32);

        // getNextStartedActivity consumes each intent, so every star is checked against its own.
        for (int star : new int[] {R.id.star4, R.id.star5}) {
            activity.findViewById(star).performClick();
            Intent store = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("https://store.example/vpn", store.getDataString());
        }
        // High ratings open the store without a thank-you toast.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void emptyDurationLowStarsAndPremiumBox() {
        // With an empty duration the server extra is not shown: the location falls back to a
        // generic text, the duration reads zero and the flag is hidden.
        DisconnectReportActivity activity = report("");
        assertEquals("Superfast VPN Server", text(activity, R.id.server_location));
        assertEquals("00:00:00", text(activity, R.id.server_duration));
        assertEquals(View.GONE, activity.findViewById(R.id.server_flag).getVisibility());

        int[] stars = {R.id.star1, R.id.star2, R.id.star3};
        int[] icons = {R.drawable.ic_rate1_icon, R.drawable.ic_rate2_icon, R.drawable.ic_rate3_icon};
        for (int i = 0; i < stars.length; i++) {
            // Reset so that each star's toast is checked on its own rather than a leftover from
            // the previous click.
            ShadowToast.reset();
            activity.findViewById(stars[i]).performClick();
            ImageView rateIcon = activity.findViewById(R.id.rate_icon);
            // Each of the first three stars sets the rate icon to the drawable for that count.
            assertEquals(icons[i], shadowOf(rateIcon.getDrawable()).getCreatedFromResId());
            assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
        }
        // Low ratings start no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        View premiumBox = activity.findViewById(R.id.get_premium_box);
        assertEquals(View.VISIBLE, premiumBox.getVisibility());
        premiumBox.performClick();
        assertEquals(GetPremiumActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The key is spelled as the app stores it; with premium on, a new report hides the box.
        new Preference(activity).setBooleanpreference("primium_state", true);
        assertEquals(View.GONE, report("00:00:01").findViewById(R.id.get_premium_box).getVisibility());
    }

    @Test
    public void closedWithoutRatingStopsPulsingTheStars() {
        View stars = report("00:00:05").findViewById(R.id.starsBox);
        controller.pause().stop().destroy();
        // Four seconds past destroy lets any pulse already scheduled run; the count taken then
        // must not grow over six more seconds, which shows no new pulses were scheduled after the
        // screen closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        int pulses = shadowOf(stars).getAnimations().size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(pulses, shadowOf(stars).getAnimations().size());
    }
}
