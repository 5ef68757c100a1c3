/*
 * Holds six ad unit IDs, one per ad format.
 */
package app.openconnect.network

import com.google.gson.annotations.SerializedName

/**
 * Gson binds each field by its SerializedName key, not by the Kotlin property name.
 */
data class AdIds(
    @SerializedName("interestitial_ad_id")
    val interstitialAdId: String,
    @SerializedName("banner_ad_id")
    val bannerAdId: String,
    @SerializedName("native_ad_id")
    val nativeAdId: String,
    @SerializedName("rewarded_ad_id")
    val rewardAdId: String,
    @SerializedName("app_open_ad_id")
    val appOpenAdId: String,
    @SerializedName("rectangle_ad_id")
    val rectangleAdId: String
)
