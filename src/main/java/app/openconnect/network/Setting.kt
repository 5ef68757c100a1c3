/*
 * Groups thirteen integer intervals and limits with two Boolean flags into one immutable value,
 * with generated equality and copy.
 */
package app.openconnect.network

data class Setting(
    val browser_activity_ads_interval: Int,
    val choose_server_btn_interval: Int,
    val get_started_screen_ad_interval: Int,
    val max_ad_clicks: Int,
    val max_appopenad_impressions: Int,
    val max_intad_impressions: Int,
    val max_nativead_impressions: Int,
    val min_intad_interval: Int,
    val notifications_interval: Int,
    val persistant_notification: Boolean,
    val remove_ads_interval: Int,
    val server_name_click_interval: Int,
    val show_ads_when_vpn_on: Boolean,
    val vpn_off_btn_interval: Int,
    val vpn_on_btn_interval: Int
)
