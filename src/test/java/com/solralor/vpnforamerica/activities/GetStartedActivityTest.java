/*
 * Robolectric tests for the onboarding screen: a pager of four pages that turns by itself every
 * six seconds, a row of four dots that follows it, and a subscribe button that opens MainActivity
 * and finishes the screen. The looper clock is moved forward by hand so that the timed page turns
 * happen on demand. The second test closes the screen and checks that its repeating tasks stop.
 */
package com.solralor.vpnforamerica.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.solralor.vpnforamerica.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** GetStartedActivity: four feature pages with one dot each (current highlighted); subscribe opens MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class GetStartedActivityTest {

    /** Index of the one yellow dot; every other dot must be gray. */
    private static int highlightedDot(GetStartedActivity screen) {
        // The dots are the ImageView children of the pageNumbers layout, one per page, in page
        // order.
        LinearLayout dots = screen.findViewById(R.id.pageNumbers);
        // The filters are compared with equals, so a dot matches when its filter has the same
        // color and MULTIPLY mode, even though it is a different object.
        PorterDuffColorFilter yellow = new PorterDuffColorFilter(screen.getResources().getColor(R.color.yellow), PorterDuff.Mode.MULTIPLY);
        PorterDuffColorFilter gray = new PorterDuffColorFilter(screen.getResources().getColor(R.color.gray), PorterDuff.Mode.MULTIPLY);
        // This stays -1 if no dot is yellow, which never equals a page index and so fails the
        // caller's check.
        int highlighted = -1;
        for (int i = 0; i < dots.getChildCount(); i++) {
            Object filter = ((ImageView) dots.getChildAt(i)).getColorFilter();
            if (yellow.equals(filter)) highlighted = i;
            else assertEquals("dot " + i, gray, filter);
        }
        return highlighted;
    }

    @Test
    public void pagesAndDotsAdvanceAndSubscribeOpensHome() {
        GetStartedActivity screen = Robolectric.buildActivity(GetStartedActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GetStartedActivity.class)).setup().get();
        // Runs the work posted during setup, so the first page and its dot are in place before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager2 pager = screen.findViewById(R.id.viewpager);
        assertEquals(4, pager.getAdapter().getItemCount());
        assertEquals(4, ((LinearLayout) screen.findViewById(R.id.pageNumbers)).getChildCount());
        assertEquals(0, highlightedDot(screen));

        StringBuilder pages = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            // Each step moves the clock by one page period. From page 0 the steps give pages 1, 2,
            // 3 and then 0 again, and each page is appended next to its dot, which builds
            // "11223300".
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            pages.append(pager.getCurrentItem()).append(highlightedDot(screen));
        }
        assertEquals("page and dot every 6 s, wrapping to the first", "11223300", pages.toString());

        View subscribe = screen.findViewById(R.id.subscribe_btn);
        assertEquals(View.VISIBLE, subscribe.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.loader).getVisibility());
        subscribe.performClick();
        // The next started activity is taken from this screen's shadow, so it must be the launch
        // caused by the click.
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void closedOnboardingStopsTurningPagesAndPulsing() {
        ActivityController<GetStartedActivity> controller = Robolectric.buildActivity(GetStartedActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GetStartedActivity.class)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        View subscribe = controller.get().findViewById(R.id.subscribe_btn);
        subscribe.performClick();
        // The screen is taken through its whole shutdown after the click. The animation count is
        // read only after that, so any pulse started before the shutdown is already counted.
        controller.pause().stop().destroy();
        int pulses = shadowOf(subscribe).getAnimations().size();
        // Twelve seconds is two page periods: a running timer would have moved the pager off page
        // 0 and added pulses.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertEquals(0, ((ViewPager2) controller.get().findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals(pulses, shadowOf(subscribe).getAnimations().size());
    }
}
