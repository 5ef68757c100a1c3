/*
 * Checks the rows PremiumPlansAdapter binds. Each plan carries a ProductInfo whose offer price is
 * a fixed string, and the test reads the price, breakup and tagline views of the holder. The first
 * test binds every position into a new holder. The second binds two positions into one holder, as
 * RecyclerView recycles a row, so state left from the first bind would show.
 */
package com.solralor.vpnforamerica.adapters;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.solralor.vpnforamerica.R;
import com.solralor.vpnforamerica.models.Subscriptions;

import games.moisoni.google_iab.models.ProductInfo;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The breakup line: the store price split by the divisor, with the price's currency symbol; a reused row shows only its own plan's lines. */
@RunWith(RobolectricTestRunner.class)
public class PremiumPlansAdapterTest {
    /**
     * Every plan shares the id "p", the "/mo" suffix and the given divisor. The anonymous
     * ProductInfo returns the same price for any offer and phase index, so the test does not
     * depend on which indexes the adapter asks for.
     */
    private static Subscriptions plan(String price, boolean breakup, int divisor) {
        return new Subscriptions("p").setBreakup(breakup, "/mo", divisor).setProductDetails(new ProductInfo("p") {
            @Override public String getSubscriptionOfferPrice(int offer, int phase) { return price; }
        });
    }

    private static Activity activity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        return activity;
    }

    @Test
    public void priceBreakupSplitsTheStorePrice() {
        Activity activity = activity();
        ArrayList<Subscriptions> plans = new ArrayList<>();
        plans.add(plan("$9.99", true, 12));
        plans.add(plan("₹1,299.00", true, 3));
        plans.add(plan("$9.99", false, 12));
        plans.add(plan("Free", true, 12));
        PremiumPlansAdapter adapter = new PremiumPlansAdapter(activity, plans);
        // Worked values: 9.99 / 12 = 0.8325, shown as $0.83/mo, and 1,299.00 / 3 = 433, shown as
        // ₹433/mo with no decimals. Null means the line is hidden, both for a plan with breakup
        // off and for a price like "Free" that holds no number.
        String[] breakups = {"$0.83/mo", "₹433/mo", null, null};
        for (int i = 0; i < breakups.length; i++) {
            // A new holder per position keeps each check to one bind.
            PremiumPlansAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
            adapter.onBindViewHolder(holder, i);
            // The price line shows the store string exactly as the ProductInfo gives it, whether
            // or not a breakup is shown.
            assertEquals(plans.get(i).getProductDetails().getSubscriptionOfferPrice(0, 0), holder.getPlanPrice().getText().toString());
            assertEquals(breakups[i] == null ? View.GONE : View.VISIBLE, holder.getPriceBreakup().getVisibility());
            if (breakups[i] != null) assertEquals(breakups[i], holder.getPriceBreakup().getText().toString());
        }
    }

    @Test
    public void reusedRowDropsTheEarlierPlansTaglineAndBreakup() {
        Activity activity = activity();
        ArrayList<Subscriptions> plans = new ArrayList<>();
        plans.add(plan("$9.99", true, 12).setTagline("Best value"));
        plans.add(plan("$4.99", false, 12).setTagline(" "));
        PremiumPlansAdapter adapter = new PremiumPlansAdapter(activity, plans);
        PremiumPlansAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, holder.getTagline().getVisibility());
        adapter.onBindViewHolder(holder, 1); // as RecyclerView reuses the row
        // A tagline of only a space counts as none and is hidden as INVISIBLE, which keeps its
        // room, while the breakup of a plan without one goes GONE.
        assertEquals(View.INVISIBLE, holder.getTagline().getVisibility());
        assertEquals(View.GONE, holder.getPriceBreakup().getVisibility());
    }
}
