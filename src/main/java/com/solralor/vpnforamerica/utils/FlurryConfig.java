/*
 * Holds string constants that name analytics events, screens and ad placements, grouped into
 * nested static classes by ad format. The class has no methods or state, and callers pass these
 * values as event names or keys. Each constant is a compile-time constant, so Java copies its
 * value into every class that reads it, and a changed value only takes effect once those callers
 * are recompiled. A few placement names are defined by reference to top-level names, so their
 * strings stay equal.
 */
package com.solralor.vpnforamerica.utils;

/**
 * Only static constants live here, so nothing needs an instance.
 */
public class FlurryConfig {

    public static final String FLURRY_API_KEY = "YOUR_FLURRY_API_KEY";

    /**
     * Screen and error event names: every value at this top level is distinct, so events can be
     * told apart by their string alone.
     */
    public static final String SPLASH_SCREEN = "splash_screen";
    public static final String NO_INTERNET_ERROR = "no_internet_error";
    public static final String NON_PLAYSTORE_ERROR = "non_playstore_error";
    public static final String MAINTENANCE_ERROR = "maintenance_error";

    public static final String POLICY_PRO_PAGE = "policy_pro_page";

    public static final String ONBOARDING_SCREEN = "onboarding_screen";
    public static final String ONBOARDING_GET_STARTED = "onboarding_get_started";

    public static final String HOME_SCREEN = "home_screen";
    public static final String VPN_OFF_BTN = "vpn_off_btn";
    public static final String VPN_ON_BTN = "vpn_on_btn";

    public static final String FREE_SERVER_CLICK = "free_server_click";
    public static final String PREMIUM_SERVER_CLICK = "premium_server_click";

    public static final String CHOOSE_SERVER_CLICK = "choose_server_click";
    /**
     * The value is all_servers_page, which does not match the constant name's servers_page
     * wording.
     */
    public static final String SERVERS_PAGE = "all_servers_page";

    public static final String PREMIUM_BUTTON_HOME_SCREEN = "premium_button_home_screen";

    public static final String LOADED_DEFAULT_PREFS = "loaded_default_prefs";
    public static final String LOADED_DEFAULT_PREFS_AGAIN = "loaded_default_prefs_again";

    public static final String ALREADY_PREMIUM_SCREEN = "already_premium_screen";
    public static final String PREMIUM_SCREEN = "premium_screen";
    public static final String SUBSCRIBE_BTN_CLICK = "subscribe_btn_click";
    public static final String SUBSCRIBE_PLAN_NAME = "subscribe_plan_name";

    public static final String NO_ADS_BUTTON = "no_ads_button";
    public static final String NO_ADS_POPUP_SEE_PLANS = "no_ads_popup_see_plans";

    public static final String CANCELLATION_REASON = "cancellation_reason";

    public static final String DISCONNECT_REPORT_PAGE = "disconnect_report_page";

    public static final String VPN_WIDGETS = "vpn_widgets";

    public static final String NOTIFICATION_BTN_BROWSER = "notification_btn_browser";
    public static final String NOTIFICATION_BTN_VPN = "notification_btn_vpn";

    public static final String BROWSER_BUTTON_NAV = "browser_button_nav";
    public static final String HOME_BUTTON_NAV = "home_button_nav";
    public static final String PREMIUM_BUTTON_NAV = "premium_button_nav";

    public static final String BROWSER_BUTTON_DRAWER = "browser_button_drawer";
    public static final String PREMIUM_BUTTON_DRAWER = "premium_button_drawer";
    /**
     * The value is privacy_policy with no drawer suffix, unlike the other drawer names beside it.
     */
    public static final String PRIVACY_POLICY_DRAWER = "privacy_policy";
    public static final String MORE_APPS = "more_apps";

    public static final String RATE_APP = "rate_app";
    public static final String SHARE_APP = "share_app";
    public static final String RATE_APP_REPORT_PAGE = "rate_app_report_page";

    public static final String ONBOARDING_RATE_APP = "onboarding_rate_app";

    public static final String BROWSER_SCREEN = "browser_screen";
    public static final String BROWSER_DOMAIN = "browser_domain";

    /**
     * Ad-related names: the nested classes let each ad format reuse member names such as
     * ADS_LOADED while keeping different string values.
     */
    public static class Ads {

        public static final String PLACEMENT_SCREEN = "placement_screen";
        /**
         * These share the ads_ prefix with the interstitial names below, but no value collides
         * with them.
         */
        public static final String INIT_FAILED = "ads_init_failed";

        //Interstitial Ads
        public static class Interstitial {
            /**
             * Interstitial values carry no format prefix, unlike the rewarded, app-open, banner
             * and native sets, so the bare ads_ strings are the interstitial events.
             */
            public static final String ADS_REQUESTED = "ads_requested";
            /**
             * The load-failure constant has the value ads_failed, while a failed open is the
             * separate ads_failed_open.
             */
            public static final String ADS_FAILED_LOAD = "ads_failed";
            public static final String ADS_FAILED_OPEN = "ads_failed_open";
            public static final String ADS_LOADED = "ads_loaded";
            public static final String ADS_CLICKED = "ads_clicked";
            public static final String ADS_SHOWN = "ads_shown";
            public static final String ADS_DISMISSED = "ads_dismissed";
        }

        //Rewarded Ads
        public static class Rewarded {
            public static final String ADS_REQUESTED = "rewardedads_requested";
            public static final String ADS_FAILED_LOAD = "rewardedads_failed_load";
            public static final String ADS_FAILED_SHOW = "rewardedads_failed_show";
            public static final String ADS_LOADED = "rewardedads_loaded";
            public static final String ADS_CLICKED = "rewardedads_clicked";
            public static final String ADS_SHOWN = "rewardedads_shown";
            public static final String ADS_DISMISSED = "rewardedads_dismissed";
            /**
             * Rewarded keeps three failure names with distinct values: failed load, failed show
             * and a general rewardedads_failed.
             */
            public static final String ADS_FAILED = "rewardedads_failed";
            public static final String ADS_REWARD_EARNED = "rewardedads_reward_earned";
            public static final String ADS_IMPRESSION = "rewardedads_impression";
        }

        public static class AppOpen {
            public static final String ADS_REQUESTED = "appopenads_requested";
            public static final String ADS_FAILED_LOAD = "appopenads_failed_load";
            public static final String ADS_FAILED_SHOW = "appopenads_failed_show";
            public static final String ADS_LOADED = "appopenads_loaded";
            public static final String ADS_SHOWN = "appopenads_shown";
            public static final String ADS_DISMISSED = "appopenads_dismissed";
            /**
             * Unlike its siblings this is not an event name: it ends in an underscore, so any text
             * appended to it stays separated from the prefix.
             */
            public static final String PREF_APPOPENADS_COUNTER = "appopenads_counter_";
        }

        //Banner Ads
        public static class Banner {
            public static final String ADS_REQUESTED = "bannerads_requested";
            public static final String ADS_LOADED = "bannerads_loaded";
            public static final String ADS_FAILED = "bannerads_failed";
            public static final String ADS_SHOWN = "bannerads_shown";
            public static final String ADS_DISMISSED = "bannerads_dismissed";
        }

        public static class Native {
            public static final String ADS_REQUESTED = "nativeads_requested";
            public static final String ADS_LOADED = "nativeads_loaded";
            public static final String ADS_FAILED_LOAD = "nativeads_failed_load";
            public static final String ADS_CLICKED = "nativeads_clicked";
            public static final String ADS_SHOWN = "nativeads_shown";
            public static final String ADS_FAILED = "nativeads_failed";
            public static final String ADS_DISMISSED = "nativeads_dismissed";
            public static final String ADS_IMPRESSION = "nativeads_impression";
        }

        //Ads placements
        public static class Placements {
            /**
             * The splash, browser and home placements alias SPLASH_SCREEN, BROWSER_SCREEN and
             * HOME_SCREEN, so their strings equal those event names and change with them.
             */
            public static final String SPLASH = SPLASH_SCREEN;
            /**
             * These differ from the top-level VPN_ON_BTN and VPN_OFF_BTN values (vpn_btn_on versus
             * vpn_on_btn), so the two sets are not interchangeable.
             */
            public static final String VPN_BTN_ON = "vpn_btn_on";
            public static final String VPN_BTN_OFF = "vpn_btn_off";
            public static final String SERVERS = "servers";
            public static final String BROWSER = BROWSER_SCREEN;

            public static final String HOME = HOME_SCREEN;
            public static final String FREE_SERVERS_SELECT = "free_servers_select";
            public static final String HOME_CHOOSE_SERVERS = "home_choose_servers";
        }
    }
}
