package com.solralor.vpnforamerica.utils.Notifications

/** A reminder's text; action is the screen its tap opens ("home" or "browser"). */
data class NotificationModel(val title: String, val message: String, val action: String = "home")
