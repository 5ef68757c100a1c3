/*
 * Serializable record of one server's address, credentials and status flags.
 */
package com.solralor.vpnforamerica.models

import java.io.Serializable

class Server(var id: String, var hostname: String, var city: String, var flag: Any, var ip: String, var certificate: String, var username: String, var password: String, @get:JvmName("getIsPremium") @set:JvmName("setIsPremium") var isPremium: Boolean = false, var status: Boolean = true, var index: Int = 0): Serializable {

    /**
     * True only when flag holds an Int; any other value gives false.
     */
    val isFlagDrawable: Boolean get() {
        return flag is Int
    }

}
