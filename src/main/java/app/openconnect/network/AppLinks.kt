/*
 * Holds five app-related web links read from JSON.
 */
package app.openconnect.network

import com.google.gson.annotations.SerializedName

/**
 * Gson binds each field through its SerializedName key, which must match the incoming JSON
 * exactly.
 */
data class AppLinks(
    @SerializedName("browser_link")
    val linkBrowser: String,
    @SerializedName("contact_us_link")
    val linkContactUs: String,
    @SerializedName("privacy_policy_link")
    val linkPrivacyPolicy: String,
    @SerializedName("terms_and_contitions_link")
    val linkTermsAndConditions: String,
    @SerializedName("app_download_link")
    val linkAppDownload: String,
)
