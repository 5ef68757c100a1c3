/*
 * Gathers links, ad IDs, settings, subscriptions and app-version limits into one payload.
 */
package app.openconnect.network

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Field names differ from their JSON keys, so each SerializedName decides the binding;
 * subscriptions is a mutable java.util.ArrayList.
 */
data class CarrierData(
    @SerializedName("app_links")
    val applinks: AppLinks,

    @SerializedName("ad_ids")
    val adIds: AdIds,

    @SerializedName("setting")
    val setting: Setting,

    @SerializedName("subscriptions")
    val subscriptions: ArrayList<SubscriptionItem>,

    @SerializedName("maintenance_mode")
    val maintenanceMode: Boolean,

    @SerializedName("latest_app_version")
    val appVersion: Int,

    @SerializedName("min_app_version")
    val minAppVersion: Int,

    @SerializedName("free_servers_perc")
    val freeServersPerc: Int,
)
