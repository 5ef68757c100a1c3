/*
 * Reports whether the device has an active network, querying it through the API that the running
 * Android version supports.
 */
package com.solralor.vpnforamerica.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

public class NetworkStateUtility {

    public static boolean isOnline(Context context) {
        // A null context yields false instead of failing on the service lookup.
        if(context == null) return false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Below Android 10 it relies on the legacy NetworkInfo connected flag, and having no
        // active network gives null and therefore false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isConnected()) return true;
            return false;
        }

        NetworkCapabilities networkCapabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        // Having no active network, or one whose capabilities are unavailable, counts as offline.
        if (networkCapabilities == null) return false;

        // Only cellular, Wi-Fi and Ethernet count, and any other transport on its own returns
        // false; it checks the transport type, not whether internet access works.
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return true;
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return true;
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) return true;

        return false;
    }
}
