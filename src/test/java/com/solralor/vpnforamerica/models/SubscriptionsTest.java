/*
 * Checks that Subscriptions equality and hashCode depend on the plan id alone, so a HashSet keeps
 * one entry per id.
 */
package com.solralor.vpnforamerica.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.HashSet;
import java.util.List;

import org.junit.Test;

/** A plan is one plan id: name, selection and details don't make two plans. */
public class SubscriptionsTest {
    @Test
    public void equalityFollowsThePlanIdOnly() {
        Subscriptions monthly = new Subscriptions("vpn_pro_monthly").setPlanName("Monthly").setIsSelected(true);
        // This is the same id through the long constructor, with a different name and flags, so
        // only the id matches monthly.
        Subscriptions same = new Subscriptions("vpn_pro_monthly", "Month", "/month", "", false, false, true, "android", true, "/mo", 1);
        Subscriptions yearly = new Subscriptions("vpn_pro_yearly").setPlanName("Monthly").setIsSelected(true);
        assertEquals(monthly, same);
        assertEquals(monthly.hashCode(), same.hashCode());
        assertNotEquals(monthly, yearly);
        // A String holding the id is not a plan.
        assertNotEquals(monthly, "vpn_pro_monthly");
        assertEquals(2, new HashSet<>(List.of(monthly, same, yearly)).size());
    }
}
