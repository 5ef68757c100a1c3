/*
 * Tests GetPremiumActivity with the subscription plans that SplashActivity fetched from the local
 * BackendServer and stored before each test. It checks the plan rows, the default selection and
 * the slide pages, then wraps the BillingConnector to record which subscribe or purchase call each
 * button or row click makes. A second test reports purchases through BillingConnector and checks
 * that only a matching product sets the premium state, stores the product and time, and moves on
 * to AlreadyPremiumActivity. The splash setup is also reused by AlreadyPremiumActivityTest.
 */
package com.solralor.vpnforamerica.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.solralor.vpnforamerica.LocalBackend;
import com.solralor.vpnforamerica.Preference;
import com.solralor.vpnforamerica.R;
import com.solralor.vpnforamerica.Wait;
import com.solralor.vpnforamerica.adapters.PremiumPlansAdapter;

import games.moisoni.google_iab.BillingConnector;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The plans screen with the subscriptions the splash stored from the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class GetPremiumActivityTest {
    @Rule public final LocalBackend backend = new LocalBackend();

    @Before
    public void storeSettingsFromTheSplash() throws Exception {
        // Cleared first so that no purchase from an earlier test affects the splash.
        BillingConnector.resetForTest();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The test treats the splash starting its next activity as the sign that the fetched
        // settings are stored.
        Wait.until("splash", 10000, () -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @After
    public void resetBilling() {
        BillingConnector.resetForTest();
    }

    static RecyclerView plans(Activity activity) throws Exception {
        RecyclerView plans = activity.findViewById(R.id.all_plans);
        // Waits until the list is visible with at least one row and returns it; null keeps Wait
        // polling.
        return Wait.until("plans", 5000, () -> plans.getVisibility() == View.VISIBLE && plans.getChildCount() > 0 ? plans : null);
    }

    static View row(RecyclerView plans, int position) throws Exception {
        // Polls until the row at that position has a view holder, which requires that row to have
        // been laid out.
        return Wait.until("row", 2000, () -> plans.findViewHolderForAdapterPosition(position)).itemView;
    }

    @Test
    public void listsThePlansAndSubscribesOrPurchasesByPlanType() throws Exception {
        GetPremiumActivity activity = Robolectric.buildActivity(GetPremiumActivity.class).setup().get();
        RecyclerView plans = plans(activity);
        PremiumPlansAdapter adapter = (PremiumPlansAdapter) plans.getAdapter();
        String[][] shown = {{"Weekly", "Try all servers for a week"}, {"Monthly", "Most popular"}, {"Yearly", "Best value"}, {"Lifetime", "Pay once, keep it forever"}};
        assertEquals("the disabled plan is left out", shown.length, adapter.getItemCount());
        for (int i = 0; i < shown.length; i++) {
            assertEquals(shown[i][0], ((TextView) row(plans, i).findViewById(R.id.plan_duration)).getText().toString());
            TextView tagline = row(plans, i).findViewById(R.id.plan_tagline);
            assertEquals(shown[i][1], tagline.getText().toString());
            assertEquals(View.VISIBLE, tagline.getVisibility());
        }
        // Monthly is selected before any click, and its row's duration text uses the text_on_card
        // color.
        assertEquals("Monthly", adapter.getSelectedPlan().getPlanName());
        assertEquals(activity.getColor(R.color.text_on_card), ((TextView) row(plans, 1).findViewById(R.id.plan_duration)).getCurrentTextColor());
        // The slide pager and its page-number dots must have the same count.
        assertEquals(6, ((ViewPager2) activity.findViewById(R.id.viewpager)).getAdapter().getItemCount());
        assertEquals(6, ((LinearLayout) activity.findViewById(R.id.pageNumbers)).getChildCount());

        BillingConnector real = activity.billingConnector;
        List<String> asked = new ArrayList<>();
        // The wrapper records each call and then hands it to the real connector, so billing still
        // responds; the recorded list gives the order of the calls.
        activity.billingConnector = new BillingConnector(activity, "") {
            @Override public void subscribe(Activity a, String id) { asked.add("subscribe " + id); real.subscribe(a, id); }
            @Override public void purchase(Activity a, String id) { asked.add("purchase " + id); real.purchase(a, id); }
        };
        // The subscribe button uses the selected Monthly plan, and the real connector's failure
        // shows the Purchase Error dialog.
        activity.findViewById(R.id.subscribe_btn).performClick();
        AlertDialog error = Wait.until("error dialog", 2000, ShadowAlertDialog::getLatestAlertDialog);
        assertEquals("Purchase Error", shadowOf(error).getTitle().toString());
        assertEquals("Unable to subscribe to VPN Pro Membership. Please try a different payment method or try again later.", shadowOf(error).getMessage().toString());
        // Tapping a row selects it and starts billing at once: the lifetime plan is a one-time
        // purchase and the others are subscriptions.
        row(plans, 3).findViewById(R.id.planBox).performClick();
        assertEquals("Lifetime", adapter.getSelectedPlan().getPlanName());
        // Selecting one plan clears the flag on the previously selected Monthly plan.
        assertFalse(adapter.getSubscription_list().get(1).getIsSelected());
        row(plans, 2).findViewById(R.id.planBox).performClick();
        assertEquals(List.of("subscribe vpn_pro_monthly", "purchase vpn_pro_lifetime", "subscribe vpn_pro_yearly"), asked);

        activity.findViewById(R.id.restore_btn).performClick();
        // Restore with no purchase on record only shows a toast.
        assertEquals("You haven't bought a subscription yet", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.terms_and_conditions_btn).performClick();
        Intent terms = shadowOf(activity).getNextStartedActivity();
        assertEquals(TabSwitcherActivity.class.getName(), terms.getComponent().getClassName());
        // The terms link comes from the settings the splash stored and opens in
        // TabSwitcherActivity.
        assertEquals("https://app.example/p/terms.html", terms.getStringExtra("link"));
        activity.findViewById(R.id.crossBtn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void premiumIsSetOnlyByAMatchingPurchase() throws Exception {
        Preference preference = new Preference(RuntimeEnvironment.getApplication());
        preference.setBooleanpreference("primium_state", true);
        GetPremiumActivity activity = Robolectric.buildActivity(GetPremiumActivity.class).setup().get();
        plans(activity);
        // A stored premium flag is cleared once the plans load without a matching purchase.
        assertFalse(preference.isBooleenPreference("primium_state"));
        BillingConnector.reportPurchaseForTest("plan_of_another_app", "GPA.0", 1L);
        // Runs the report's main-looper work before checking that nothing changed.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(preference.isBooleenPreference("primium_state"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The product preference stays empty for a product that matches no plan.
        assertEquals("", preference.getStringpreference("inappskuunit", ""));

        BillingConnector.reportPurchaseForTest("vpn_pro_yearly", "GPA.1", 1709640000000L);
        // A matching product stores its id and reported time, sets premium, opens
        // AlreadyPremiumActivity and finishes this screen.
        Intent next = Wait.until("already premium", 2000, () -> shadowOf(activity).getNextStartedActivity());
        assertEquals(AlreadyPremiumActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("vpn_pro_yearly", preference.getStringpreference("inappskuunit"));
        assertEquals(1709640000000L, preference.getPreference().getLong("purchasetime", 0));
        assertTrue(preference.isBooleenPreference("primium_state"));
        assertTrue(activity.isFinishing());
    }
}
