/*
 * Builds the Retrofit client for the two backend GET endpoints, settings and servers, and Gson
 * maps their JSON to CarrierResponse and ServerResponse. The base URL is read each time an
 * interface is built, so setting the property before a call points every later call at another
 * backend.
 */
package app.openconnect.network

import android.os.Handler
import android.os.Looper
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

/**
 * The app's backend: settings and server list. The base URL comes from the system property
 * "vpnforamerica.api.url" (a local stand-in backend, see stubs/), else the placeholder below.
 */
class ApiClient {
    fun getSettingsApi(): ApiInterface {
        // The !! only satisfies Kotlin's platform type: getProperty with a default returns that
        // default when the property is absent.
        return Retrofit.Builder()
            .baseUrl(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL)!!)
            .addConverterFactory(GsonConverterFactory.create())
            // callers touch views and Handlers: answer on the main thread wherever this runs
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
            .create(ApiInterface::class.java)
    }

    companion object {
        const val BASE_URL_PROPERTY = "vpnforamerica.api.url"
        const val DEFAULT_BASE_URL = "https://api.app.example/"
    }
}

interface ApiInterface {
    @GET("settings")
    fun getSettingData(): Call<CarrierResponse>

    @GET("servers")
    fun getServerData(): Call<ServerResponse>
}
