/*
 * Opens AlreadyPremiumActivity after reporting two purchases, one for a stored plan and one for an
 * unknown product. It checks that only the stored plan's name, order id and purchase time are
 * shown, and that tapping the order id box copies the id.
 */
package com.solralor.vpnforamerica.activities;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.solralor.vpnforamerica.LocalBackend;
import com.solralor.vpnforamerica.R;
import com.solralor.vpnforamerica.Wait;

import games.moisoni.google_iab.BillingConnector;

import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The owned plan that matches a stored plan, and copying its order id. */
@RunWith(RobolectricTestRunner.class)
public class AlreadyPremiumActivityTest {
    @Rule public final LocalBackend backend = new LocalBackend();

    @Before
    public void storeSettingsFromTheSplash() throws Exception {
        // Reuses GetPremiumActivityTest's setup, which runs the splash against this class's
        // backend; that other instance's rule never runs, so it uses the system property set by
        // this class's rule.
        new GetPremiumActivityTest().storeSettingsFromTheSplash();
    }

    @After
    public void resetBilling() {
        // Clears the purchases reported through BillingConnector so they do not reach other tests.
        BillingConnector.resetForTest();
    }

    @Test
    public void showsTheOwnedPlanAndCopiesItsOrderId() throws Exception {
        Calendar bought = Calendar.getInstance();
        bought.set(2024, Calendar.MARCH, 5, 12, 0);
        BillingConnector.reportPurchaseForTest("vpn_pro_lifetime", "GPA.1234-5678", bought.getTimeInMillis());
        BillingConnector.reportPurchaseForTest("plan_of_another_app", "GPA.9", 1L);
        AlreadyPremiumActivity activity = Robolectric.buildActivity(AlreadyPremiumActivity.class).setup().get();
        TextView orderId = activity.findViewById(R.id.orderId);
        // The fields fill in after setup returns, so the test waits until the order id text
        // carries the reported id's prefix.
        Wait.until("order id", 2000, () -> orderId.getText().toString().startsWith("GPA"));
        assertEquals("Lifetime", ((TextView) activity.findViewById(R.id.planName)).getText().toString());
        assertEquals("GPA.1234-5678", orderId.getText().toString());
        // The purchase time is shown as an abbreviated month, a two-digit day and a four-digit
        // year.
        assertEquals("Mar 05, 2024", ((TextView) activity.findViewById(R.id.purchaseDate)).getText().toString());

        activity.findViewById(R.id.orderIdBox).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("GPA.1234-5678", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Order ID Copied to Clipboard", ShadowToast.getTextOfLatestToast());
    }
}
