/*
 * Shows an onboarding carousel of four feature pages with a row of dot indicators, then opens
 * MainActivity when the subscribe button is tapped. onCreate builds the page models and creates
 * one dot ImageView per model. It stores each dot's generated view id back into its model, so the
 * page-scroll callback can recolor dots by page index. The subscribe button stays hidden behind a
 * loader until an interstitial loads or 5000 ms pass, whichever comes first. A self-rescheduling
 * handler advances the pager every 6000 ms, and the timed analytics event started in onCreate is
 * ended in onDestroy.
 */
package com.solralor.vpnforamerica.activities

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.viewpager2.widget.ViewPager2

import com.flurry.android.FlurryAgent
import com.solralor.vpnforamerica.MainApp
import com.solralor.vpnforamerica.R
import com.solralor.vpnforamerica.adapters.premiumFeaturesAdapter
import com.solralor.vpnforamerica.models.premiumFeaturesModel
import com.solralor.vpnforamerica.utils.AdsLimiter
import com.solralor.vpnforamerica.utils.AppUtils
import com.solralor.vpnforamerica.utils.Converter
import com.solralor.vpnforamerica.utils.GoogleAdsManager
import com.solralor.vpnforamerica.utils.Utils

class GetStartedActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before the subscribe click listener that reads it is attached.
     */
    lateinit var ads: GoogleAdsManager
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_get_started)
        FlurryAgent.logEvent("onboarding_screen", true)

        ads = (application as MainApp).getGoogleAdsManager(this, "onboarding_screen")
        // Reveals the button once an interstitial has loaded, so a tap on it can show the ad.
        ads.loadInterstitialAds {
            findViewById<View>(R.id.subscribe_btn).visibility = View.VISIBLE
            findViewById<View>(R.id.loader).visibility = View.GONE
        }

        // Fallback that does the same reveal after 5000 ms in case the load callback never
        // arrives. If both paths run, the second sets views to the states they already have.
        Handler().postDelayed({
            findViewById<View>(R.id.subscribe_btn).visibility = View.VISIBLE
            findViewById<View>(R.id.loader).visibility = View.GONE
        }, 5000)

        val viewPager2: ViewPager2 = findViewById(R.id.viewpager)
        val premiumFeaturesModels = ArrayList<premiumFeaturesModel>()
        premiumFeaturesModels.add(
            premiumFeaturesModel(
                "Superfast Servers \uD83D\uDD13",
                "Access 30+ Vpn servers across the globe in a single click",
                R.raw.premium_features_img1
            )
        )
        premiumFeaturesModels.add(
            premiumFeaturesModel(
                "Multiple Device \uD83D\uDC65",
                "Share your vpn across multiple phones and tablets",
                R.raw.premium_features_img1
            )
        )
        premiumFeaturesModels.add(
            premiumFeaturesModel(
                "Unblock Content \u26A1",
                "Access restricted content at 4k with no buffering",
                R.raw.premium_features_img1
            )
        )
        premiumFeaturesModels.add(
            premiumFeaturesModel(
                "Stay Anonymous \u2705",
                "No Logs. No Tracking. Say goodbye to privacy trackers and remain safe.",
                R.raw.premium_features_img2
            )
        )
        // Adds one dot per model, in model order, so dot i matches page i; the four models give
        // four dots.
        val size = premiumFeaturesModels.size
        for (i in 0 until size) {
            val linearLayout: LinearLayout = findViewById(R.id.pageNumbers)
            val imageView = ImageView(this)
            val layoutParams = LinearLayout.LayoutParams(
                resources.getDimensionPixelSize(R.dimen.circle_dimen),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.setMargins(10, 0, 10, 0)
            // The generated id is saved on the model so onPageScrolled can look this dot up again
            // by page position.
            val id = View.generateViewId()
            imageView.id = id
            premiumFeaturesModels[i].viewId = id
            imageView.layoutParams = layoutParams
            // Dots start gray; the MULTIPLY filter tints the circle drawable.
            imageView.setColorFilter(
                resources.getColor(R.color.gray),
                PorterDuff.Mode.MULTIPLY
            )
            imageView.setImageResource(R.drawable.ic_circle)
            linearLayout.addView(imageView)
        }
        viewPager2.adapter = premiumFeaturesAdapter(
            this@GetStartedActivity,
            premiumFeaturesModels
        )
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // Resets every dot to gray, then tints the dot for position yellow. During a drag,
                // position is the leftmost visible page. For example, when swiping from page 1 to
                // page 2, dot 1 stays yellow until page 2 fully settles.
                val size = premiumFeaturesModels.size
                for (index in 0 until size) {
                    findViewById<ImageView>(premiumFeaturesModels[index].viewId).setColorFilter(
                        resources.getColor(R.color.gray),
                        PorterDuff.Mode.MULTIPLY
                    )
                }
                findViewById<ImageView>(premiumFeaturesModels[position].viewId).setColorFilter(
                    resources.getColor(R.color.yellow),
                    PorterDuff.Mode.MULTIPLY
                )
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Fires on every settled page change, including the automatic ones made by
                // swipeViewPager.
                Utils.startHapticFeedback(findViewById(R.id.viewpager))

            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }
        })
        viewPager2.currentItem = 0
        // Starts the auto-advance loop; its first step runs 6000 ms from now.
        swipeViewPager(viewPager2, premiumFeaturesModels)


        Converter.setTextGradient(this, findViewById<TextView>(R.id.appName))
        AppUtils.showPulseAnimation(this, findViewById<View>(R.id.subscribe_btn))
        findViewById<TextView>(R.id.rateus_btn).setOnClickListener {
            Utils.startHapticFeedback(it)
            MainActivity.showRateAppPopup(this@GetStartedActivity)
            FlurryAgent.logEvent("onboarding_rate_app")
        }
        findViewById<TextView>(R.id.subscribe_btn).setOnClickListener {
            Utils.startHapticFeedback(it)
            FlurryAgent.logEvent("onboarding_get_started")
            // The interstitial is shown only when the ads manager allows it and the limiter
            // approves this placement key. In that case openHome runs as the ad's completion
            // callback; otherwise it runs immediately.
            if (ads.canShowAds() && AdsLimiter.shouldShowAdPlacement(
                    this,
                    "get_started_screen_ad_interval",
                    true
                )
            ) {
                ads.showInterstitialAds { openHome(this) }
            } else {
                openHome(this)
            }
        }
    }

    /**
     * First tries to start MainActivity with a fade transition. If that call throws, it starts
     * MainActivity again without the animation bundle. finish() then removes this screen from the
     * back stack, so pressing back in MainActivity does not return here.
     */
    private fun openHome(activity: GetStartedActivity) {
        val intent = Intent(activity, MainActivity::class.java)
        try {
            activity.startActivity(
                intent, ActivityOptionsCompat.makeCustomAnimation(
                    activity.applicationContext, android.R.anim.fade_in, android.R.anim.fade_out
                ).toBundle()
            )
        } catch(e :Exception) {
            activity.startActivity(intent)
        }
        activity.finish()
    }

    /**
     * The empty override swallows back presses, so this screen can only be left through the
     * subscribe button.
     */
    override fun onBackPressed() {

    }

    /*............Handle Go to next screen automatically..........*/
    private fun swipeViewPager(
        viewPager2: ViewPager2,
        premiumFeaturesModels: ArrayList<premiumFeaturesModel>
    ) {

        // Every 6000 ms advance one page and reschedule, until the screen is destroyed. With four
        // pages the order is 0, 1, 2, 3, then back to 0.
        Handler().postDelayed({
            // A callback already posted still fires once after destruction, but it returns here
            // without touching the pager or rescheduling, which ends the loop.
            if (isDestroyed) return@postDelayed
            var i = viewPager2.currentItem
            i += 1
            if (i >= premiumFeaturesModels.size) {
                i = 0
            }
            viewPager2.currentItem = i
            swipeViewPager(viewPager2, premiumFeaturesModels)
        }, 6000)
    }
    override fun onDestroy() {
        super.onDestroy()
        // Closes the timed event begun by logEvent("onboarding_screen", true) in onCreate.
        FlurryAgent.endTimedEvent("onboarding_screen")
    }
}
