package app.openconnect.network

import com.google.gson.annotations.SerializedName

// Wrapper for the response
data class ServerResponse(
    @SerializedName("data") val serverData: List<ServerData>,
    val message: String,
    val status: Boolean
)
