package app.openconnect.network

import com.google.gson.annotations.SerializedName

// Your data model for the JSON
data class ServerData(
    val city: String,
    val country: String,
    val flag: String,
    val ip: String,
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("is_premium") val isPremium: Boolean,
    val password: String,
    @SerializedName("server_id") val serverId: String,
    val username: String
)
