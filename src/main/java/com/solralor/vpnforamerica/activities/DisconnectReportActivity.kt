/*
 * Shows a summary after a VPN session ends: the server name, its flag and the session duration
 * taken from the intent extras, plus a premium upsell box and a five-star rating row. onCreate
 * wires every view once. Each star tap repaints the stars up to and including itself, logs the
 * rating through sendFeedback and clears showRateAnim. That flag is the state shared by the tap
 * handlers, showRateAnimation and onDestroy, and the pulse loop keeps rescheduling itself only
 * while the flag stays true. The timed Flurry event opened in onCreate is closed in onDestroy.
 */
package com.solralor.vpnforamerica.activities

import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.flurry.android.FlurryAgent
import com.solralor.vpnforamerica.Preference
import com.solralor.vpnforamerica.R
import com.solralor.vpnforamerica.models.Server
import com.solralor.vpnforamerica.utils.AppUtils
import com.solralor.vpnforamerica.utils.Utils

import java.util.HashMap

class DisconnectReportActivity : AppCompatActivity() {

    /**
     * Gates the self-rescheduling pulse loop in showRateAnimation. It starts true so the first
     * call from onCreate runs, and a star tap or onDestroy turns it off so the next scheduled call
     * does nothing.
     */
    var showRateAnim = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_disconnect_report)
        val activityName = findViewById<TextView>(R.id.activity_name)
        activityName.text = "Connection Report"
        val closeAcBtn = findViewById<View>(R.id.finish_activity)
        closeAcBtn.setOnClickListener {
            Utils.startHapticFeedback(it)
            finish()
        }

        val preference = Preference(this)
        // A stored premium flag hides the upsell box. Its click listener below is still attached,
        // but a view set to GONE receives no taps.
        if (preference.isBooleenPreference("primium_state")) {
            findViewById<View>(R.id.get_premium_box).visibility = View.GONE
        }

        // Passing true starts a timed event, so its duration keeps running until endTimedEvent in
        // onDestroy.
        FlurryAgent.logEvent("disconnect_report_page", true)

        // The caller supplies a "duration" string and a serialized Server, and both are read
        // before the branch below chooses what to show.
        val extras = intent.extras
        val duration = extras?.getString("duration")!!
        val server = extras?.getSerializable("server") as Server
        // An empty duration gets generic text, a hidden flag and a zeroed timer instead of the
        // server's hostname and session time.
        if (duration == "") {
            findViewById<TextView>(R.id.server_location).text = "Superfast VPN Server"
            findViewById<ImageView>(R.id.server_flag).visibility = View.GONE
            findViewById<TextView>(R.id.server_duration).text = "00:00:00"
        } else {
            findViewById<TextView>(R.id.server_location).text = server.hostname
            findViewById<TextView>(R.id.server_duration).text = duration

            // The flag loads asynchronously from server.flag. The listener acts only on failure,
            // and both callbacks return false, so Glide still does its own handling of the target
            // afterwards.
            Glide.with(this)
                .load(server.flag)
                .addListener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // getIdentifier resolves the drawable by name at runtime and returns 0
                        // when no such resource exists.
                        findViewById<ImageView>(R.id.country_flag).setImageResource(
                            resources.getIdentifier(
                                "drawable/lightning",
                                null,
                                packageName
                            )
                        )
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }
                })
                .into(findViewById<ImageView>(R.id.server_flag))
        }

        val premiumBox = findViewById<View>(R.id.get_premium_box)
        premiumBox.setOnClickListener {
            Utils.startHapticFeedback(it)
            // The fade animation bundle is tried first. Any exception while building it or
            // starting with it falls back to a plain start of the same screen.
            try {
                val options =
                    ActivityOptionsCompat.makeCustomAnimation(
                        this,
                        android.R.anim.fade_in,
                        android.R.anim.fade_out
                    )
                        .toBundle()
                startActivity(Intent(this, GetPremiumActivity::class.java), options)
            } catch (e: Exception) {
                startActivity(Intent(this, GetPremiumActivity::class.java))
            }
        }

        // Each of the five star listeners repeats one pattern: rating N fills stars 1 to N,
        // borders stars N+1 to 5 and shows the matching rate icon. For example, tapping star3
        // fills star1 to star3 and borders star4 and star5.
        val star1Btn = findViewById<ImageView>(R.id.star1)
        val star2Btn = findViewById<ImageView>(R.id.star2)
        val star3Btn = findViewById<ImageView>(R.id.star3)
        val star4Btn = findViewById<ImageView>(R.id.star4)
        val star5Btn = findViewById<ImageView>(R.id.star5)
        val rateIcon = findViewById<ImageView>(R.id.rate_icon)
        star1Btn.setOnClickListener {
            Utils.startHapticFeedback(star1Btn)
            rateIcon.setImageResource(R.drawable.ic_rate1_icon)
            star1Btn.setImageResource(R.drawable.star_icon)
            star2Btn.setImageResource(R.drawable.star_icon_border)
            star3Btn.setImageResource(R.drawable.star_icon_border)
            star4Btn.setImageResource(R.drawable.star_icon_border)
            star5Btn.setImageResource(R.drawable.star_icon_border)
            sendFeedback(1)
            showRateAnim = false
            // Ratings of 1 to 3 keep the user on this screen with a thank-you toast.
            Toast.makeText(this, "Thank you for your feedback", Toast.LENGTH_SHORT).show()
        }
        star2Btn.setOnClickListener {
            Utils.startHapticFeedback(star2Btn)
            rateIcon.setImageResource(R.drawable.ic_rate2_icon)
            star1Btn.setImageResource(R.drawable.star_icon)
            star2Btn.setImageResource(R.drawable.star_icon)
            star3Btn.setImageResource(R.drawable.star_icon_border)
            star4Btn.setImageResource(R.drawable.star_icon_border)
            star5Btn.setImageResource(R.drawable.star_icon_border)
            sendFeedback(2)
            showRateAnim = false
            Toast.makeText(this, "Thank you for your feedback", Toast.LENGTH_SHORT).show()
        }
        star3Btn.setOnClickListener {
            Utils.startHapticFeedback(star3Btn)
            rateIcon.setImageResource(R.drawable.ic_rate3_icon)
            star1Btn.setImageResource(R.drawable.star_icon)
            star2Btn.setImageResource(R.drawable.star_icon)
            star3Btn.setImageResource(R.drawable.star_icon)
            star4Btn.setImageResource(R.drawable.star_icon_border)
            star5Btn.setImageResource(R.drawable.star_icon_border)
            sendFeedback(3)
            showRateAnim = false
            Toast.makeText(this, "Thank you for your feedback", Toast.LENGTH_SHORT).show()
        }
        star4Btn.setOnClickListener {
            Utils.startHapticFeedback(star4Btn)
            rateIcon.setImageResource(R.drawable.ic_rate4_icon)
            star1Btn.setImageResource(R.drawable.star_icon)
            star2Btn.setImageResource(R.drawable.star_icon)
            star3Btn.setImageResource(R.drawable.star_icon)
            star4Btn.setImageResource(R.drawable.star_icon)
            star5Btn.setImageResource(R.drawable.star_icon_border)
            showRateAnim = false
            sendFeedback(4)
            // Ratings of 4 and 5 show no toast and open the store page instead. The address comes
            // from the "app_download_link" preference, and the built-in listing is used when that
            // preference is unset.
            val appDownloadLink = preference.getStringpreference(
                "app_download_link",
                "https://play.google.com/store/apps/details?id=com.solralor.vpnforamerica"
            )
            // ACTION_VIEW hands the URI to whichever app handles it, and this screen stays
            // underneath.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(appDownloadLink)
                )
            )
        }
        star5Btn.setOnClickListener {
            Utils.startHapticFeedback(star5Btn)
            rateIcon.setImageResource(R.drawable.ic_rate5_icon)
            star1Btn.setImageResource(R.drawable.star_icon)
            star2Btn.setImageResource(R.drawable.star_icon)
            star3Btn.setImageResource(R.drawable.star_icon)
            star4Btn.setImageResource(R.drawable.star_icon)
            star5Btn.setImageResource(R.drawable.star_icon)
            showRateAnim = false
            sendFeedback(5)
            val appDownloadLink = preference.getStringpreference(
                "app_download_link",
                "https://play.google.com/store/apps/details?id=com.solralor.vpnforamerica"
            )
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(appDownloadLink)
                )
            )
        }

        // Starts the pulse loop once. Each later iteration is scheduled by the method itself.
        showRateAnimation()
    }

    /**
     * Sends the rating as a string under "rate_app", so each tap becomes one untimed Flurry event
     * and repeated taps log again.
     */
    private fun sendFeedback(rating: Int) {
        val params = HashMap<String, String?>()
        params.put("rate_app", rating.toString())
        FlurryAgent.logEvent("rate_app_report_page", params)
    }

    /**
     * Each call pulses starsBox once and posts itself again after the same delay. The chain ends
     * at the first call that finds showRateAnim false, so a tap stops it within one interval.
     */
    private fun showRateAnimation() {
        // Pulses the stars every 2 seconds until the user picks a rating
        if (showRateAnim) {
            AppUtils.showPulseAnimation(this, findViewById<View>(R.id.starsBox), 2000, 1)
            Handler().postDelayed({ showRateAnimation() }, 2000)
        }
    }

    override fun onDestroy() {
        // Closes the timed event opened in onCreate, so it records the time spent on this screen.
        FlurryAgent.endTimedEvent("disconnect_report_page")
        // A screen closed without a rating stops its star pulse loop too.
        showRateAnim = false
        super.onDestroy()
    }
}
