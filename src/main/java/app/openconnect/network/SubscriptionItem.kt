/*
 * Holds one plan as an immutable value, with a nested Breakup and three Boolean flags.
 */
package app.openconnect.network

data class SubscriptionItem(
    val breakup: Breakup,
    val is_default: Boolean,
    val is_enabled: Boolean,
    val is_recurring: Boolean,
    val plan_id: String,
    val plan_name: String,
    val platform: String,
    val price_postfix: String,
    val tagline: String
)
