/*
 * Holds two helpers. The first replays a pulse animation on a view through delayed Handler posts.
 * The second fetches the server list through Retrofit and turns each entry into a Server with a
 * flag resource and decrypted address and credentials. The result is handed to an AllServers
 * callback, and every path calls it exactly once: with the built list on success, or with an empty
 * list on a null body, a JSONException or a network failure.
 */
package com.solralor.vpnforamerica.utils

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import app.openconnect.network.ApiClient
import app.openconnect.network.ServerResponse
import com.solralor.vpnforamerica.R
import com.solralor.vpnforamerica.models.Server
import org.json.JSONException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList
import java.util.Locale

class AppUtils {
    companion object{
        fun showPulseAnimation(context: Context?, view: View) {
            // Passing count 1000 picks the endless mode of the overload below.
            showPulseAnimation(context, view, 2000, 1000)
        }

        fun showPulseAnimation(context: Context?, view: View, delay: Long = 2000, count:Int = 1000) {
            val animation = AnimationUtils.loadAnimation(context, R.anim.pulse_anim)
            view.startAnimation(animation)

            // A count of 1000 or more means repeat forever. Each repeat calls the two-argument
            // overload, so the count stays at 1000, and the chain ends only when the context is an
            // Activity that has been destroyed. A smaller count goes down by one on each repeat.
            // For example, count 2 plays the animation 3 times and then stops at 0.
            if(count >= 1000) { //keep recursing until the activity is destroyed
                Handler().postDelayed({
                    if ((context as? Activity)?.isDestroyed != true) showPulseAnimation(context, view)
                }, delay)
            }else if (count>0){
                Handler().postDelayed({
                    showPulseAnimation(context, view, count = count-1)
                }, delay)
            }
        }

        /**
         * As an extension on Activity, it takes resources, packageName and the Toast context from
         * the calling activity.
         */
        fun Activity.fetchAllServers(onServersFetched: AllServers) {


            val apiService = ApiClient().getSettingsApi()
            val call = apiService.getServerData()
           val all_servers = arrayListOf<Server>()
            call.enqueue(object : Callback<ServerResponse> {
                override fun onResponse(
                    call: Call<ServerResponse>,
                    response: Response<ServerResponse>
                ) {
                    try {
                        // A null body, such as on an unsuccessful HTTP status, skips the loop, so
                        // the callback receives an empty list.
                        response.body()?.serverData?.let { data ->
                            for (server in data) {
                                val name = server.country
                                val location = server.city
                                val ip = server.ip
                                val icon = server.flag
                                val username = server.username
                                val password = server.password
                                val premium = server.isPremium
                                val id = server.serverId

                                // A flag that starts with http or https is kept as the URL string.
                                // Any other flag becomes a drawable id found by its lowercased
                                // name, and getIdentifier returns 0 when there is no such
                                // drawable.
                                val flag = if (icon.lowercase(Locale.ROOT).startsWith("https://") || icon.lowercase(Locale.ROOT).startsWith("http://")){
                                    icon
                                } else {
                                    resources.getIdentifier(
                                        "drawable/" + icon.lowercase(Locale.ROOT),
                                        null,
                                        packageName
                                    )
                                }

                                // ip, username and password go through Crypter.decrypt, which
                                // gives an empty string for input it can't decode.
                                all_servers.add(
                                    Server(
                                        id,
                                        name,
                                        location,
                                        flag,
                                        Crypter.decrypt(ip),
                                        "",
                                        Crypter.decrypt(username),
                                        Crypter.decrypt(password),
                                        premium,
                                        true
                                    )
                                )
                            }
                        }

                        // Assign index based on the order in the all_servers array
                        all_servers.forEachIndexed { index, server ->
                            server.index = index // Set the index to the server's position in the list
                        }
                        // At this point the indices 0..n-1 follow the order of the response.
                        onServersFetched.onAllServersFetched(all_servers)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        // Only a JSONException thrown while building the list gets this toast and
                        // the empty list.
                        Toast.makeText(this@fetchAllServers, "Unable to fetch servers", Toast.LENGTH_SHORT)
                            .show()
                        onServersFetched.onAllServersFetched(arrayListOf())
                    }
                }

                // A transport failure sends an empty list and shows no toast.
                override fun onFailure(call: Call<ServerResponse>, t: Throwable) {
                    onServersFetched.onAllServersFetched(arrayListOf())
                }
            })
        }

        /**
         * The single callback through which fetchAllServers returns its result.
         */
        interface AllServers {
            fun onAllServersFetched(all_servers: ArrayList<Server>)
        }
    }
}
