/*
 * Holds app-wide settings: ad network IDs, per-screen ad switches and priorities, ad spacing and
 * an update prompt. Every field is a mutable var with a default, so an instance whose fields are
 * only partly set still yields a value for each one. The home, detail and sub_detail groups repeat
 * the same banner, native, native_view and priority fields.
 */
package com.torretix.class8.ncert.MathsInHindi.model

import com.torretix.class8.ncert.MathsInHindi.DEFAULT_INTERSTITIAL_INTERVAL
import com.torretix.class8.ncert.MathsInHindi.DEFAULT_NATIVE_INTERVAL
import com.torretix.class8.ncert.MathsInHindi.DEFAULT_NATIVE_START
import com.torretix.class8.ncert.MathsInHindi.DEFAULT_PRIORITY

class ItemModel {

    var android_latest_version_code = 0
    var more_app = ""
    var android_version_ads_disable = ""

    var startapp_exit_ad = false
    var startapp_return_ad = false
    var startapp_splash_ad = false
    var startapp_age = 0

    /**
     * These defaults come from package-level constants, so changing a constant changes what every
     * new instance starts with.
     */
    var interstitial_interval = DEFAULT_INTERSTITIAL_INTERVAL
    var native_start = DEFAULT_NATIVE_START
    var native_interval = DEFAULT_NATIVE_INTERVAL
    var interstitial_priority = DEFAULT_PRIORITY

    var home_banner = true
    var home_native = true
    var home_native_view = ""
    var home_priority = DEFAULT_PRIORITY

    var detail_banner = true
    var detail_native = true
    var detail_native_view = ""
    var detail_priority = DEFAULT_PRIORITY

    var sub_detail_banner = true
    var sub_detail_native = true
    var sub_detail_native_view = ""
    var sub_detail_priority = DEFAULT_PRIORITY

    /**
     * Network IDs default to empty strings, while most enable flags default to true.
     */
    var admob_banner = ""
    var admob_interstitial = ""
    var admob_native = ""
    var admob_gdpr = false

    var unity_test_mode = false
    var unity_game_id = ""
    var unity_banner = ""
    var unity_interstitial = ""

    var facebook_banner = ""
    var facebook_interstitial = ""
    var facebook_native = ""

    var startapp_app_id = ""
    var startapp_interstitial = true
    var startapp_banner = true
    var startapp_native = true
    var startapp_gender = ""

    var vungle_app_id = ""
    var vungle_banner = ""
    var vungle_interstitial = ""
    var vungle_native = ""

    /**
     * Prompt texts default to English wording; redirect_image_url and redirect_url start empty.
     */
    var redirect_content = "Please update the application to the latest version to get additional features."
    var redirect_title = "Update"
    var redirect_button = "Update"
    var redirect_image_url = ""
    var redirect_url = ""
    var redirect_cancelable = true
}
