/*
 * Chooses a random promotional reminder and schedules it as delayed one-time WorkManager work,
 * which ReminderWorker later turns into a notification. NotificationHelper calls the argument-less
 * scheduleNotification after a post. It skips scheduling while the vpnstatus preference is true
 * and throttles by the stored pref_notifications_last_time. It then stamps the current time and
 * passes a random NotificationModel and the interval to the three-argument overload. That overload
 * stores title, message and action in input data under the keys ReminderWorker reads, so those key
 * names must match on both sides.
 */
package com.solralor.vpnforamerica.utils.Notifications

import android.content.Context
import android.util.Log

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf

import com.solralor.vpnforamerica.Preference

import java.util.concurrent.TimeUnit

import kotlin.math.abs

class NotificationUtils {
    /**
     * Everything lives in the companion object, so callers such as NotificationHelper invoke
     * NotificationUtils.scheduleNotification without an instance.
     */
    companion object {

        /**
         * Builds a fresh list of 43 NotificationModel entries on every call and returns one chosen
         * uniformly. The first 30 entries give only a title and message, so their action comes
         * from NotificationModel's default. The last 13 set action to browser, which ends up in
         * the sc_name extra of the tap intent.
         */
        private fun getRandomNotification(context: Context): NotificationModel {
            val notifications = ArrayList<NotificationModel>()
            // Each entry is a title followed by a message; list order does not affect the outcome
            // because the pick is uniform.
            notifications.add(
                NotificationModel(
                    "Unlock the Secret to Online Freedom!",
                    "Connect to our VPN app now and experience a world without borders. Access blocked content and browse with confidence."
                )
            )

            notifications.add(
                NotificationModel(
                    "Shield Your Digital Life Today!",
                    "Open our VPN app and connect to secure your internet connection. Safeguard your data from prying eyes and surf worry-free."
                )
            )

            notifications.add(
                NotificationModel(
                    "Surf Like a Ghost! Connect to VPN Now",
                    "Disappear from the digital radar. Tap here to connect to our VPN and browse anonymously, leaving no trace behind."
                )
            )

            notifications.add(
                NotificationModel(
                    "Ignite Your Internet Speeds!",
                    "Unlock blazing-fast browsing and streaming. Open our VPN app and connect to experience the true power of lightning-fast speeds."
                )
            )

            notifications.add(
                NotificationModel(
                    "Unleash the Power of Anonymity!",
                    "Tap here to connect to our VPN app and enjoy online activities with complete privacy. Browse, stream, and communicate incognito."
                )
            )

            notifications.add(
                NotificationModel(
                    "Stay One Step Ahead of Hackers!",
                    "Open our VPN app now and connect to shield yourself from cyber threats. Don't let hackers compromise your sensitive information."
                )
            )

            notifications.add(
                NotificationModel(
                    "Experience the World at Your Fingertips!",
                    "Connect to our VPN app and unlock global content. Enjoy streaming, gaming, and accessing websites from anywhere in the world."
                )
            )

            notifications.add(
                NotificationModel(
                    "Secure Your Digital Footprint Today!",
                    "Tap here to connect to our VPN and protect your online identity. Leave no trace behind and enjoy a secure browsing experience."
                )
            )

            notifications.add(
                NotificationModel(
                    "Escape the Chains of Geographical Restrictions!",
                    "Connect to our VPN app and break free from location-based limitations. Access your favorite content from anywhere in the world."
                )
            )

            notifications.add(
                NotificationModel(
                    "Lockdown Your Privacy Now!",
                    "Open our VPN app and connect to safeguard your personal information. Take control of your privacy and browse without worries."
                )
            )

            notifications.add(
                NotificationModel(
                    "Supercharge Your Online Security!",
                    "Tap here to connect to our VPN and fortify your digital defenses. Stay safe from cyber threats and surf with confidence."
                )
            )

            notifications.add(
                NotificationModel(
                    "Unblock Your Digital Potential!",
                    "Open our VPN app and connect to access unlimited opportunities. Unlock blocked websites and explore the vast online world."
                )
            )

            notifications.add(
                NotificationModel(
                    "Don't Settle for Less! Connect to VPN",
                    "Experience the internet at its best. Tap here to connect to our VPN and enjoy secure, fast, and unrestricted browsing."
                )
            )

            notifications.add(
                NotificationModel(
                    "Reclaim Your Online Freedom!",
                    "Connect to our VPN app and regain control of your online experience. Say goodbye to censorship and hello to limitless possibilities."
                )
            )

            notifications.add(
                NotificationModel(
                    "Browse Securely on Public Wi-Fi!",
                    "Open our VPN app and connect to protect your data on public networks. Stay secure wherever you go and browse with confidence."
                )
            )

            notifications.add(
                NotificationModel(
                    "Connect, Protect, Conquer!",
                    "Tap here to connect to our VPN and conquer the digital world with enhanced privacy, security, and unrestricted access."
                )
            )

            notifications.add(
                NotificationModel(
                    "Unlock Your True Potential with VPN!",
                    "Open our VPN app and connect to unleash your online potential. Experience the internet without limitations and embrace true freedom."
                )
            )

            notifications.add(
                NotificationModel(
                    "Become the Guardian of Your Privacy!",
                    "Connect to our VPN app now and become the guardian of your digital life. Safeguard your privacy and enjoy online peace of mind."
                )
            )

            notifications.add(
                NotificationModel(
                    "Experience the VPN Difference!",
                    "Tap here to connect to our VPN and experience a new level of online privacy, security, and limitless possibilities."
                )
            )

            notifications.add(
                NotificationModel(
                    "Don't Compromise on Privacy! Connect Now",
                    "Open our VPN app and connect to protect your sensitive information. Don't let anyone pry into your online activities."
                )
            )

            notifications.add(
                NotificationModel(
                    "Break Free from Digital Borders!",
                    "Connect to our VPN app and break free from restrictions. Enjoy a world without limitations and explore the internet on your terms."
                )
            )

            notifications.add(
                NotificationModel(
                    "Surf Safely, Surf Freely!",
                    "Tap here to connect to our VPN and surf the internet safely and freely. Enjoy a worry-free online experience."
                )
            )

            notifications.add(
                NotificationModel(
                    "Secure Your Online Presence Today!",
                    "Open our VPN app and connect to secure your online presence. Protect your personal information and stay one step ahead of threats."
                )
            )

            notifications.add(
                NotificationModel(
                    "Connect and Discover the Hidden Web!",
                    "Tap here to connect to our VPN and uncover the hidden corners of the internet. Explore the web like never before."
                )
            )

            notifications.add(
                NotificationModel(
                    "Take Control of Your Online Destiny!",
                    "Open our VPN app and connect to take control of your online destiny. Safeguard your data and browse with confidence."
                )
            )

            notifications.add(
                NotificationModel(
                    "Experience Privacy in the Digital Age!",
                    "Connect to our VPN app and experience privacy in the modern era. Protect your online identity and enjoy true freedom."
                )
            )

            notifications.add(
                NotificationModel(
                    "Unleash Your Online Superpowers!",
                    "Tap here to connect to our VPN and unleash your online superpowers. Enjoy secure browsing, access to global content, and more."
                )
            )

            notifications.add(
                NotificationModel(
                    "Secure Your Internet, Secure Your Future!",
                    "Open our VPN app and connect to secure your internet connection. Safeguard your future and enjoy a safer online experience."
                )
            )

            notifications.add(
                NotificationModel(
                    "Experience Online Peace of Mind!",
                    "Connect to our VPN app and experience peace of mind while browsing. Protect your privacy and enjoy a worry-free digital journey."
                )
            )

            // This is the last of the 30 entries without an explicit action.
            notifications.add(
                NotificationModel(
                    "Step into the World of Online Privacy!",
                    "Tap here to connect to our VPN and step into a world where your privacy is respected. Browse the internet with confidence."
                )
            )

            // From here on every entry names browser as its action, so tapping it passes browser
            // to SplashActivity as sc_name; with 13 of 43 entries, such a reminder is picked about
            // 30 percent of the time.
            notifications.add(
                NotificationModel(
                    "Unlock the Web's Secrets!",
                    "Browse privately and unblock restricted sites with our VPN app's incognito browser. Discover a whole new world of online content!",
                    action = "browser"
                )
            )
            notifications.add(
                NotificationModel(
                    "Surf Anonymously Like a Pro!",
                    "Protect your privacy and browse the web incognito. Tap to access our VPN's incognito browser for anonymous and unrestricted browsing.",
                    action = "browser"
                )
            )

            notifications.add(
                NotificationModel(
                    "Access Blocked Sites with Ease!",
                    "Break free from online restrictions. Our VPN's incognito browser helps you unblock blocked websites instantly. Tap to explore!",
                    action = "browser"
                )
            )

            notifications.add(
                NotificationModel(
                    "Your Gateway to Online Freedom!",
                    "Experience the power of our VPN's incognito browser. Browse anonymously, bypass filters, and access private sites with just a tap.",
                    action = "browser"
                )
            )

            notifications.add(
                NotificationModel(
                    "Browse Privately and Securely!",
                    "Protect your online privacy with our VPN's inbuilt incognito browser. Enjoy safe and anonymous browsing without leaving a trace.",
                    action = "browser"
                )
            )

            notifications.add(
                NotificationModel(
                    "Discover Exclusive Private Sites!",
                    "Explore a curated collection of private sites with our VPN's incognito browser. Access hidden gems and exclusive content with ease.",
                    action = "browser"
                )
            )

            notifications.add(
                NotificationModel(
                    "Stay Anonymous, Unleash the Web!",
                    "Tap to browse the web incognito with our VPN app. Enjoy anonymous browsing and unlock a world of possibilities.",
                    action = "browser"
                )
            )

            notifications.add(
                NotificationModel(
                    "Break Barriers, Unlock Websites!",
                    "Say goodbye to blocked sites. Our VPN's incognito browser helps you access restricted content and explore the web freely.",
                    action = "browser"
                )
            )

            notifications.add(
                NotificationModel(
                    "Browse with Utmost Privacy!",
                    "Tap to browse privately and securely using our VPN's incognito browser. Safeguard your personal information and enjoy online freedom.",
                    action = "browser"
                )
            )

            notifications.add(
                NotificationModel(
                    "Access Private Content Anywhere!",
                    "Explore exclusive content from around the globe. Our VPN's incognito browser lets you access private sites from anywhere.",
                    action = "browser"
                )
            )

            notifications.add(
                NotificationModel(
                    "Browse Privately, Browse Fearlessly!",
                    "Connect to our VPN's incognito browser and browse the web without fear. Enjoy anonymous browsing with enhanced security.",
                    action = "browser"
                )
            )

            notifications.add(
                NotificationModel(
                    "Unblock Websites in a Click!",
                    "Open our VPN's incognito browser to instantly unblock restricted websites. Explore the web freely and without limitations.",
                    action = "browser"
                )
            )

            notifications.add(
                NotificationModel(
                    "Private Browsing Made Effortless!",
                    "Protect your privacy effortlessly with our VPN's incognito browser. Stay incognito while accessing your favorite sites.",
                    action = "browser"
                )
            )

            // Both ends of the range are inclusive, so the bounds 0 and size - 1 (0 to 42 here)
            // cover every index; passing 0 explicitly overrides getRandomNumber's default minimum.
            return notifications[getRandomNumber(0, notifications.size - 1)]
        }

        /**
         * Returns a uniform value from the closed range min..max. If min exceeds max the range is
         * empty and random() throws NoSuchElementException, so a caller relying on the default min
         * of 3 must pass a max of at least 3.
         */
        private fun getRandomNumber(min:Int = 3, max:Int): Int {
            return (min..max).random()
        }


        /**
         * Enqueues a plain, non-unique one-time request, so each call adds independent work rather
         * than replacing pending work. time is in seconds; for example, 86400 runs the worker no
         * earlier than one day after enqueueing.
         */
        fun scheduleNotification(context: Context, notification: NotificationModel, time: Long) {
            // The builder is typed on ReminderWorker, so that is the class WorkManager
            // instantiates once the delay expires.
            val workRequest = OneTimeWorkRequestBuilder<ReminderWorker>()
                .setInitialDelay(time, TimeUnit.SECONDS)
                .setInputData(workDataOf(
                    "title" to notification.title,
                    "message" to notification.message,
                    "action" to notification.action
                ))
                .build()

            // enqueue returns at once; WorkManager persists the request, so it can still run after
            // the app process has ended.
            WorkManager.getInstance(context)
                .enqueue(workRequest)
        }
        /**
         * Schedules at most one reminder per interval. It returns without scheduling while
         * vpnstatus is true, and also when less time than the interval has passed since the last
         * stored schedule time.
         */
        fun scheduleNotification(context: Context) {
            if (Preference(context).isBooleenPreference("vpnstatus", false)) {
                return
            }
            // The interval preference is in minutes and is converted to seconds; when absent, the
            // default 1440 minutes gives 86400 seconds, and a stored 0 gives 0.
            val time = Preference(context).getIntpreference("notifications_interval", 1440 ) * 60
            // Elapsed seconds since the last scheduling. If the timestamp was never stored, the
            // default 0 makes this the whole Unix time in seconds, far above a normal interval, so
            // the first call passes the throttle.
            val last_time = System.currentTimeMillis() / 1000 - Preference(context).getPreference().getLong("pref_notifications_last_time", 0)
            Log.d("NotificationUtils", "Notification scheduled in $last_time seconds")
            // abs makes a stored time in the future, such as after the clock moved back, count by
            // its distance. Example: an interval of 60 minutes gives 3600 seconds, and a last time
            // 1000 seconds ago gives 1000 < 3600, so nothing is scheduled. With an interval of 0
            // this test is never true.
            if(abs(last_time) < time) {
                return
            }
            // The timestamp is saved when the work is scheduled, not when it fires, so a second
            // call within the interval is throttled. When the worker fires after the delay and
            // NotificationHelper calls back here, about one interval has passed since this stamp,
            // which lets the next reminder be chained.
            Preference(context).getPreferenceEditor().putLong("pref_notifications_last_time", System.currentTimeMillis() / 1000).apply()
            // The delay equals the interval, so reminders arrive roughly one interval apart as
            // long as each posted notification calls back into this method.
            scheduleNotification(context, getRandomNotification(context), time.toLong() )
        }
    }
}
