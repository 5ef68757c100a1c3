/*
 * Wraps Google Mobile Ads for one host activity: it loads and shows interstitial, rewarded, native
 * and app-open ads, reports each lifecycle step to Flurry tagged with the current placement
 * screen, and feeds clicks and impressions to AdsLimiter. Ad unit ids are read from Preference
 * once at construction, and the activity and placement can be swapped later through
 * setCurrentActivity so one instance can follow the user between screens. Interstitial and
 * rewarded ads are loaded ahead, cached in fields and guarded by a loading flag per type; showing
 * consumes the cached ad, and a closed interstitial starts the next load. Shows are gated by
 * canShowAds, AdsLimiter and a minimum interstitial interval, and each gated-out path still calls
 * the caller's callback, except in loadRewardedAds. Each interstitial shown raises a stored
 * counter that showPremiumPushDialog reads and resets.
 */
package com.solralor.vpnforamerica.utils

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.util.Log
import android.view.View
import com.flurry.android.FlurryAgent
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.solralor.vpnforamerica.Preference
import com.solralor.vpnforamerica.activities.MainActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Construction starts MobileAds initialization and fixes the ad unit ids; the activity passed here
 * is used to show ads until setCurrentActivity replaces it.
 */
class GoogleAdsManager(activity: Activity, placementScreen: String) {


    /**
     * Used for show() calls, the native AdLoader, the rewarded load and the premium popup, so it
     * must be a live, foreground activity when those run.
     */
    private var activity: Activity
    private var placementScreen: String = "default"
    var preference: Preference
    var interstitialAdId: String
    var bannerAdId: String
    var nativeAdId: String
    var appOpenAdId: String
    var rewardedAdId: String
    /**
     * Always the application context of the current activity; interstitial loads, MobileAds init
     * and AdsLimiter counters use it.
     */
    var context: Context
    /**
     * Holds at most one ready interstitial; null means none is ready. It is set by the load
     * callback and cleared when the ad is dismissed or fails to show.
     */
    private var mAdManagerInterstitialAd: AdManagerInterstitialAd? = null
    /**
     * True from the moment a request is issued until its load callback runs, so a second
     * loadInterstitialAds call in that window does not start another request.
     */
    private var loading_interstitialAd: Boolean = false
    private var loading_rewardedAd: Boolean = false
    /**
     * Timestamp of the last interstitial impression; starting at 0 lets the first show pass the
     * interval check.
     */
    var lastShownIntAd: Long = 0
    /**
     * Ready rewarded ad, or null; cleared after it is dismissed or fails to show, so each loaded
     * ad is shown at most once.
     */
    private var rewardedAd: RewardedAd? = null

    init {
        this.activity = activity
        this.placementScreen = placementScreen
        context = activity.applicationContext
        preference = Preference(context)
        // Ids are read once here; nothing in this class reads them again, so later preference
        // changes take effect only on a new instance or by assigning the public fields.
        interstitialAdId = preference.getStringpreference("interestitial_ad_id", "")
        bannerAdId = preference.getStringpreference("banner_ad_id", "")
        nativeAdId = preference.getStringpreference("native_ad_id", "")
        rewardedAdId = preference.getStringpreference("rewarded_ad_id", "")
        appOpenAdId = preference.getStringpreference("app_open_ad_id", "")

        // Initialization is not awaited, so a load requested right after construction may be
        // issued before MobileAds has finished starting.
        initAds()
    }

    fun setCurrentActivity(activity: Activity) {
        this.activity = activity
        // The placement becomes the activity's simple class name, e.g. MainActivity gives
        // "MainActivity", and is attached to every later Flurry event.
        placementScreen = activity::class.java.simpleName
        this.context = activity.applicationContext
    }

    fun setCurrentActivity(activity: Activity, placementScreen: String) {
        this.activity = activity
        this.placementScreen = placementScreen
        this.context = activity.applicationContext
    }

    fun setPlacementScreen(placementScreen: String) {
        this.placementScreen = placementScreen
    }

    private fun getTodayDate(): String {
        val calendar = Calendar.getInstance()
        // The ddMMyyyy pattern in the default time zone gives one string per calendar day, so
        // per-day keys built from it roll over at local midnight.
        val simpleDateFormat = SimpleDateFormat("ddMMyyyy")
        return simpleDateFormat.format(calendar.time)
    }

    /**
     * Sends the event to Flurry with the current placement_screen as its only parameter.
     */
    private fun logAdEvent(eventType: String) {
        val parameters = HashMap<String, String>()
        parameters["placement_screen"] = placementScreen
        FlurryAgent.logEvent(eventType, parameters)
        // Logs the interstitial ad id for every event type, including rewarded and native ones.
        Log.d("GoogleAdsManager", "AdId: ${interstitialAdId}")
    }

    private fun initAds() {
        // The completion callback ignores the initialization status.
        MobileAds.initialize(context) { initializationStatus ->
        }
    }

    /**
     * True only when the package manager reports one of the two listed installer packages; a
     * sideloaded install has a null installer and gives false.
     */
    private fun isDownloadedFromPlaystore(context: Context): Boolean {
        val validInstallers: MutableList<String?> = ArrayList<String?>(
            listOf<String?>(
                "com.android.vending",
                "com.google.android.feedback"
            )
        )
        val installer = context.packageManager
            .getInstallerPackageName(context.packageName)
        return installer != null && validInstallers.contains(installer)
    }


    /* ====================================Implementation of Admob Interstitial Ads */

    @JvmOverloads
    fun loadInterstitialAds(
        onAdsLoaded: () -> Unit = {},
        onAdsLoadedCompulsory: () -> Unit = {},
    ) {

        val adManagerAdRequest: AdManagerAdRequest =
            AdManagerAdRequest.Builder().build()

        // Every branch that does not start a request calls onAdsLoaded at once, so callers waiting
        // on it are never left hanging when an ad is cached, ads are disallowed or a load is
        // already in flight.
        if (mAdManagerInterstitialAd == null) {
            if (canShowAds()) {
                if (!loading_interstitialAd) {
                    AdManagerInterstitialAd.load(
                        context,
                        interstitialAdId,
                        adManagerAdRequest,
                        object : AdManagerInterstitialAdLoadCallback() {
                            // On failure only onAdsLoaded runs; onAdsLoadedCompulsory is reserved
                            // for a real loaded ad.
                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                mAdManagerInterstitialAd = null

                                logAdEvent("ads_failed")
                                onAdsLoaded()

                                // Clearing the flag after the callbacks means a callback that
                                // calls loadInterstitialAds again sees the flag still set and gets
                                // an immediate onAdsLoaded instead of a new request.
                                loading_interstitialAd = false
                            }

                            override fun onAdLoaded(interstitialAd: AdManagerInterstitialAd) {
                                mAdManagerInterstitialAd = interstitialAd

                                logAdEvent("ads_loaded")
                                onAdsLoaded()
                                onAdsLoadedCompulsory()

                                loading_interstitialAd = false
                            }
                        })

                    // The requested event and the flag are set after load() returns; the result
                    // arrives later through the callback.
                    logAdEvent("ads_requested")

                    loading_interstitialAd = true
                } else {
                    onAdsLoaded()
                }
            } else {
                onAdsLoaded()
            }
        } else {
            onAdsLoaded()
        }
    }

    @JvmOverloads
    fun showInterstitialAds(
        onAdsShown: () -> Unit = {},
        onCompulsoryAdsShown: () -> Unit = {}
    ) {
        // Skipped shows still call onAdsShown, so the caller's flow continues, but
        // onCompulsoryAdsShown does not run.
        if (!canShowAds() || !AdsLimiter.shouldShowAds(context)) {
            onAdsShown()
            return
        }


        // The stored interval is multiplied by 1000; with the default 10, a show within 10000
        // units of Utils.getTimestamp after the last impression is skipped.
        if (Utils.getTimestamp() - lastShownIntAd < preference.getIntpreference(
                "min_intad_interval",
                10
            ) * 1000
        ) {
            onAdsShown()
            return
        }

        if (mAdManagerInterstitialAd != null) {

            if (mAdManagerInterstitialAd != null) {
                // A new callback is attached on every show, so onAdsShown and onCompulsoryAdsShown
                // refer to this call's lambdas.
                mAdManagerInterstitialAd!!.fullScreenContentCallback =
                    object : FullScreenContentCallback() {

                        override fun onAdClicked() {
                            AdsLimiter.countAdClicks(context)
                            logAdEvent("ads_clicked")
                        }

                        // Dropping the ad before reloading lets loadInterstitialAds pass its null
                        // check and fetch a replacement while the caller continues.
                        override fun onAdDismissedFullScreenContent() {
                            mAdManagerInterstitialAd = null

                            logAdEvent("ads_dismissed")

                            loadInterstitialAds()

                            onAdsShown()
                            onCompulsoryAdsShown()
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            // The broken ad is dropped and replaced, and the caller goes on.
                            mAdManagerInterstitialAd = null
                            loadInterstitialAds()
                            onAdsShown()
                        }

                        // The interval clock starts at impression, not at the show call, so a show
                        // that never produces an impression does not block the next one.
                        override fun onAdImpression() {
                            AdsLimiter.countAdImpressions(context)
                            lastShownIntAd = Utils.getTimestamp()
                        }

                        // Counts shown interstitials in storage; showPremiumPushDialog compares
                        // this count to remove_ads_interval.
                        override fun onAdShowedFullScreenContent() {
                            preference.setIntpreference(
                                "interstitial_ad_counter",
                                preference.getIntpreference("interstitial_ad_counter", 0) + 1
                            )

                        }
                    }
            }

            if (mAdManagerInterstitialAd != null)
                mAdManagerInterstitialAd?.show(activity)
        } else {
            // No ad is cached, so a load is started for next time and the caller continues without
            // an ad.
            loadInterstitialAds()
            onAdsShown()
        }
    }
    /* ====================================Ends of Admob Interstitial Ads */


    /* ====================================Implementation of Admob Appopen Ads */

    private class AppOpenAdManager(activity: Activity) {

        private var appOpenAd: AppOpenAd? = null
        private var isLoadingAd = false
        private var isShowingAd = false

        private var loadTime: Long = 0

        /**
         * Activity used to show the ad once the load completes, fixed at construction.
         */
        var currentActivity: Activity

        /** Check if ad was loaded less than n hours ago. */
        private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
            // With numHours 4 the limit is 3600000 × 4 = 14400000 ms, so an ad loaded five hours
            // ago counts as expired.
            val dateDifference: Long = Date().time - loadTime
            val numMilliSecondsPerHour: Long = 3600000
            return dateDifference < numMilliSecondsPerHour * numHours
        }

        /** Check if ad exists and can be shown.  */
        private fun isAdAvailable(): Boolean {
            // An ad counts as available only if it exists and is under four hours old; loadTime
            // stays 0 until a load succeeds.
            return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)
        }

        fun loadAd(
            context: Activity,
            showAdCompleteListener: OnShowAdCompleteListener,
            AD_UNIT_ID: String
        ) {
            // Do not load ad if there is an unused ad or one is already loading.
            if (isLoadingAd || isAdAvailable()) {
                return
            }

            // Set before the request so overlapping loadAd calls on the same instance return
            // early.
            isLoadingAd = true
            val request: AdRequest = AdRequest.Builder().build()
            AppOpenAd.load(
                context.applicationContext,
                AD_UNIT_ID,
                request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                object : AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdLoaded(ad: AppOpenAd) {
                        appOpenAd = ad
                        isLoadingAd = false
                        loadTime = Date().time

                        // The ad is shown as soon as it loads, so the listener runs only after it
                        // is dismissed or fails to show.
                        showAdIfAvailable(currentActivity, showAdCompleteListener, AD_UNIT_ID)

                        FlurryAgent.logEvent("appopenads_loaded")
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {

                        // A failed load still completes the listener so the caller can move on.
                        showAdCompleteListener.onShowAdComplete()

                        isLoadingAd = false

                        FlurryAgent.logEvent("appopenads_failed_load")
                    }
                }
            )

            FlurryAgent.logEvent("appopenads_requested")
        }


        fun showAdIfAvailable(
            activity: Activity,
            onShowAdCompleteListener: OnShowAdCompleteListener, AD_UNIT_ID: String
        ) {
            if (isShowingAd) {
                return
            }

            // If no fresh ad exists, the listener is completed first and a load is then started.
            if (!isAdAvailable()) {
                onShowAdCompleteListener.onShowAdComplete()
                loadAd(activity, onShowAdCompleteListener, AD_UNIT_ID)
                return
            }


            appOpenAd!!.setFullScreenContentCallback(
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {

                        appOpenAd = null
                        isShowingAd = false
                        onShowAdCompleteListener.onShowAdComplete()

                        FlurryAgent.logEvent("appopenads_dismissed")
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        appOpenAd = null
                        isShowingAd = false
                        onShowAdCompleteListener.onShowAdComplete()

                        FlurryAgent.logEvent("appopenads_failed_show")
                    }

                    override fun onAdShowedFullScreenContent() {
                    }
                }
            )
            // Set before show() so any reentrant showAdIfAvailable call returns early while the ad
            // is on screen.
            isShowingAd = true

            appOpenAd!!.show(activity)
        }

        init {
            currentActivity = activity
        }
    }


    /**
     * Checking also spends one of the day's slots: calls 1 to 10 find counters 0 to 9, store 1 to
     * 10 and return true; call 11 finds 10 and returns false until the date key changes.
     */
    fun canShowAppOpenAds(): Boolean {
        val sharedPreferences = activity.getSharedPreferences("ads", Context.MODE_PRIVATE)
        val counter = sharedPreferences.getInt("appopenads_counter_${getTodayDate()}", 0)
        if (counter >= 10) {
            return false
        }
        sharedPreferences.edit().putInt("appopenads_counter_${getTodayDate()}", counter + 1)
            .apply()
        return true
    }

    /**
     * When ads are disallowed or a load is already running, neither onAdsLoaded nor onAdsFailed is
     * called.
     */
    fun loadRewardedAds(onAdsLoaded: () -> Unit, onAdsFailed: () -> Unit) {
        if (!canShowAds()) {
            return
        }
        if (loading_rewardedAd) {
            return
        }

        loading_rewardedAd = true

        logAdEvent("rewardedads_requested")
        val adRequest = AdRequest.Builder().build()
        // Rewarded loads use the activity, unlike interstitial loads, which use the application
        // context.
        RewardedAd.load(activity, rewardedAdId, adRequest, object : RewardedAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {

                rewardedAd = null
                loading_rewardedAd = false
                onAdsFailed()

                logAdEvent("rewardedads_failed_load")
            }

            override fun onAdLoaded(ad: RewardedAd) {

                rewardedAd = ad
                loading_rewardedAd = false
                onAdsLoaded()

                logAdEvent("rewardedads_loaded")
            }
        })
    }

    fun showRewardedAds(onRewardedGranted: () -> Unit, ifNotRewarded: () -> Unit) {
        // A missing ad reports ifNotRewarded at once and does not start a load; the caller must
        // call loadRewardedAds first.
        if (!canShowAds() || rewardedAd == null || !AdsLimiter.shouldShowAds(context)) {
            ifNotRewarded()
            return
        }

        // The reward listener runs before dismissal. The outcome is reported only when the ad
        // closes or fails to show, as exactly one of the two callbacks.
        var isRewardedGranted = false

        rewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdClicked() {
                logAdEvent("rewardedads_clicked")
                AdsLimiter.countAdClicks(context)
            }

            // Clearing the ad means each loaded rewarded ad can be shown only once.
            override fun onAdDismissedFullScreenContent() {
                rewardedAd = null
                logAdEvent("rewardedads_dismissed")

                if (isRewardedGranted) {
                    onRewardedGranted()
                } else {
                    ifNotRewarded()
                }
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {

                rewardedAd = null

                logAdEvent("rewardedads_failed_show")
                ifNotRewarded()
            }

            override fun onAdImpression() {
                logAdEvent("rewardedads_impression")
                AdsLimiter.countAdImpressions(context)
            }

            override fun onAdShowedFullScreenContent() {
                logAdEvent("rewardedads_shown")
            }
        }

        rewardedAd?.let { ad ->
            ad.show(activity, OnUserEarnedRewardListener { rewardItem ->
                isRewardedGranted = true

                logAdEvent("rewardedads_reward_earned")

            })
        } ?: run {
            ifNotRewarded()
        }
    }


    /* ====================================Implementation of Admob Native Ads */
    fun showNativeAd(view: TemplateView) {

        // Native ads are not gated by canShowAds or AdsLimiter, so a request is always made.
        val builder = AdLoader.Builder(activity, nativeAdId)

        // The default template style is applied, then the ad is bound to the given TemplateView.
        builder.forNativeAd { nativeAd ->
            val styles = NativeTemplateStyle.Builder().build()
            view.setStyles(styles)
            view.setNativeAd(nativeAd)
        }

        val adLoader = builder.withAdListener(object : AdListener() {
            override fun onAdClicked() {
                super.onAdClicked()
                logAdEvent("nativeads_clicked")
                AdsLimiter.countAdClicks(context)
            }

            override fun onAdClosed() {
                super.onAdClosed()
                logAdEvent("nativeads_dismissed")
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                logAdEvent("nativeads_failed_load")
            }

            override fun onAdImpression() {
                super.onAdImpression()
                logAdEvent("nativeads_impression")
                AdsLimiter.countAdImpressions(context)
            }

            // The view is made visible only once an ad loads; on failure its visibility is left
            // unchanged.
            override fun onAdLoaded() {
                super.onAdLoaded()
                logAdEvent("nativeads_loaded")
                view.visibility = View.VISIBLE

            }

            override fun onAdOpened() {
                super.onAdOpened()
                logAdEvent("nativeads_shown")
            }

            override fun onAdSwipeGestureClicked() {
                super.onAdSwipeGestureClicked()
            }
        }
        ).build()

        val adRequest = AdManagerAdRequest.Builder().build()
        adLoader.loadAd(adRequest)

        logAdEvent("nativeads_requested")
    }

    fun showAppOpenAds(onAdsShown: () -> Unit) {

        // A fresh manager per call means an app-open ad is always requested anew, never reused
        // from an earlier call.
        val appOpenAdManager = AppOpenAdManager(activity)

        appOpenAdManager.loadAd(activity, object : OnShowAdCompleteListener {
            override fun onShowAdComplete() {
                onAdsShown()
            }
        }, appOpenAdId)
    }


    /**
     * Completion hook for the app-open flow, called once the ad closes, fails to show or fails to
     * load.
     */
    interface OnShowAdCompleteListener {
        fun onShowAdComplete()
    }


    /**
     * Premium users never see the popup; preference isBooleenPreference decides this.
     */
    fun showPremiumPushDialog() {
        if (preference.isBooleenPreference("primium_state")) {
            return
        }

        // With the default remove_ads_interval of 10, the popup is due once ten interstitials have
        // been shown since the last reset.
        if (preference.getIntpreference(
                "interstitial_ad_counter",
                0
            ) >= preference.getIntpreference(
                "remove_ads_interval",
                10
            )
        ) {
            // The counter is reset before posting, so the popup is scheduled once per interval.
            preference.setIntpreference("interstitial_ad_counter", 0)

            // Handler() binds to the calling thread's looper, so this must run on a thread that
            // has one, normally the main thread; the popup appears 500 ms later.
            Handler().postDelayed(
                { MainActivity.showPremiumPushPopup(activity) },
                500
            )
        }
    }

    /**
     * Gate read by the interstitial and rewarded load and show paths.
     */
    fun canShowAds(): Boolean {
        return false
    }


}
