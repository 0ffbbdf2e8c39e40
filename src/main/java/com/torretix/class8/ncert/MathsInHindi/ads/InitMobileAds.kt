/*
 * Runs ad mediation across several networks. Comma-separated priority strings from ITEM_MODEL are
 * parsed into lists of network codes, and each banner, native or interstitial request walks its
 * list starting from index. Each network's loader gets index + 1 and calls back into this file
 * with it when it fails, so one request moves down the list until an ad loads or the list ends.
 * cekVersionEnable gates every entry point. intervalCounter holds an interstitial cooldown that is
 * set by the network show functions and counted down by showInterstitial.
 */
package com.torretix.class8.ncert.MathsInHindi.ads

import android.app.Activity
import android.util.Log
import android.widget.RelativeLayout
import com.torretix.class8.ncert.MathsInHindi.DEFAULT_PRIORITY
import com.torretix.class8.ncert.MathsInHindi.ORDER_ADMOB
import com.torretix.class8.ncert.MathsInHindi.ORDER_FACEBOOK
import com.torretix.class8.ncert.MathsInHindi.ORDER_STARTAPP
import com.torretix.class8.ncert.MathsInHindi.ORDER_UNITY
import com.torretix.class8.ncert.MathsInHindi.activity.DetailActivity
import com.torretix.class8.ncert.MathsInHindi.activity.SubMainActivity
import com.torretix.class8.ncert.MathsInHindi.helper.ITEM_MODEL

/**
 * Number of showInterstitial calls still to skip before another interstitial may be tried.
 */
var intervalCounter = 0

/**
 * android_version_ads_disable is a comma-separated list of integers: "2,3" or "2, 3" disables ads
 * and "" keeps them on. Spaces around an entry are trimmed; "a" still makes toInt throw
 * NumberFormatException.
 */
fun cekVersionEnable(): Boolean {
    var cekVersion = ITEM_MODEL.android_version_ads_disable
    var enable = true
    if (cekVersion.isNotEmpty()) {
        cekVersion.split(",").map {
            it.trim().toInt()
        }.forEach {
            // ads are disabled when the server lists this app version (3)
            if (it == 3) {
                enable = false
            }
        }
    }
    if (!enable) {
        Log.d("LOG", "Version ${ITEM_MODEL.android_version_ads_disable} disable by server ")

    }
    return enable
}

fun initMobileAds(activity: Activity) {
    // Returns before any SDK is initialized when the server disables this version.
    if (!cekVersionEnable()) return

    initAdmobAds(activity)
    initUnityAds(activity)
    initFacebookAds(activity)
    initStartAppAds(activity)

}

/**
 * With home_priority "2, 4" on SubMainActivity and index 0, the handler for code 2 receives index
 * 1. If that handler fails, initBanner(…, 1) tries code 4, and index 2 ends the chain.
 */
fun initBanner(activity: Activity, ad_view_container: RelativeLayout, index: Int = 0) {
    Log.d("LOG", "initBanner $index")

    if (!cekVersionEnable()) return

    var priority = DEFAULT_PRIORITY

    if (activity is SubMainActivity) {
        priority = ITEM_MODEL.home_priority
    }
    if (activity is DetailActivity) {
        priority = ITEM_MODEL.detail_priority
    }

    // Every entry must be an integer. "2, 4" parses to [2, 4], while an empty or non-numeric entry
    // makes toInt throw NumberFormatException.
    var list = priority.split(",").map {
        it.trim().toInt()
    }

    // Once index reaches the list size nothing more is loaded, and the container keeps whatever
    // the last attempt left in it.
    if (index < list.size) {
        if (list[index] == ORDER_ADMOB) {
            initAdmobBanner(activity, ad_view_container, index + 1)
        } else if (list[index] == ORDER_UNITY) {
            initUnityBanner(activity, ad_view_container, index + 1)
        } else if (list[index] == ORDER_FACEBOOK) {
            initFacebookBanner(activity, ad_view_container, index + 1)
        } else if (list[index] == ORDER_STARTAPP) {
            initStartAppBanner(activity, ad_view_container, index + 1)
        } else {
            // Unrecognised codes are passed over by moving on to the next entry.
            initBanner(activity, ad_view_container, index + 1)
        }
    }


}

fun initNative(activity: Activity, lyNativeAds: RelativeLayout, index: Int = 0) {

    Log.d("LOG", "initNative $index")

    if (!cekVersionEnable()) return


    var priority = DEFAULT_PRIORITY


    if (activity is SubMainActivity) {
        priority = ITEM_MODEL.home_priority
    }
    if (activity is DetailActivity) {
        priority = ITEM_MODEL.detail_priority
    }

    var list = priority.split(",").map {
        it.trim().toInt()
    }

    if (index < list.size) {
        if (list[index] == ORDER_ADMOB) {
            initAdmobNative(activity, lyNativeAds, index + 1)
        } else if (list[index] == ORDER_UNITY) {
            // Unity gets no native request here; its entry is passed over like an unrecognised
            // code.
            initNative(activity, lyNativeAds, index + 1)
        } else if (list[index] == ORDER_FACEBOOK) {
            initFacebookNative(activity, lyNativeAds, index + 1)
        } else if (list[index] == ORDER_STARTAPP) {
            initStartAppNative(activity, lyNativeAds, index + 1)
        } else {
            initNative(activity, lyNativeAds, index + 1)
        }
    }


}

fun showInterstitial(activity: Activity, index: Int = 0) {

    if (!cekVersionEnable()) return

    // Only a call made while the counter is at zero or below walks the priority list. Other calls
    // just decrement the counter, e.g. 2 → 1 → 0.
    if (intervalCounter <= 0) {

        Log.d("LOG", "Show  Interstitial $index")

        // Interstitials use one priority list for every activity, unlike banners and natives,
        // which choose one by activity type.
        var list = ITEM_MODEL.interstitial_priority.split(",").map {
            it.trim().toInt()
        }

        if (index < list.size) {
            if (list[index] == ORDER_ADMOB) {
                showInterstitialAdmob(activity, index + 1)
            } else if (list[index] == ORDER_UNITY) {
                showInterstitialUnity(activity, index + 1)
            } else if (list[index] == ORDER_FACEBOOK) {
                showInterstitialFacebook(activity, index + 1)
            } else if (list[index] == ORDER_STARTAPP) {
                showInterstitialStartApp(activity, index + 1)
            } else {
                showInterstitial(activity, index + 1)
            }
        }
    }else{
        intervalCounter --
    }
}
