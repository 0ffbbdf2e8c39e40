/*
 * StartApp side of the waterfall, active only with a non-blank startapp_app_id. Banner and native
 * slots are filled from StartApp when their flags are also on; otherwise, or on failure, the slot
 * goes back to initBanner or initNative with the same index. The interstitial is a single
 * StartAppAd created at init and reloaded after each show. When it is not ready, the request goes
 * back to showInterstitial.
 */
package com.torretix.class8.ncert.MathsInHindi.ads

import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.startapp.sdk.ads.banner.*
import com.startapp.sdk.ads.nativead.*
import com.startapp.sdk.adsbase.*
import com.startapp.sdk.adsbase.adlisteners.AdEventListener
import com.torretix.class8.ncert.MathsInHindi.helper.ITEM_MODEL

/**
 * Stays null unless init ran with an app ID and startapp_interstitial set.
 */
var startAppAd: StartAppAd? = null

fun initStartAppAds(activity: Activity) {
    if (ITEM_MODEL.startapp_app_id.isEmpty()) {
        Log.d("LOG", "StartApp ads disable")
        return
    }

    Log.d("LOG", "Init StartApp Ads")
    StartAppSDK.init(activity, ITEM_MODEL.startapp_app_id, false)
    if (ITEM_MODEL.startapp_interstitial) {
        startAppAd = StartAppAd(activity)
        startAppAd?.loadAd(StartAppAd.AdMode.AUTOMATIC)
    }
}

fun initStartAppBanner(activity: Activity, ad_view_container: RelativeLayout, index: Int) {
    // Either a blank app ID or a cleared flag passes the slot on.
    if (ITEM_MODEL.startapp_app_id.isEmpty() || !ITEM_MODEL.startapp_banner) {
        Log.d("LOG", "StartApp Banner disable")
        initBanner(activity, ad_view_container, index)
    } else {
        Log.d("LOG", "StartApp Banner Init")
        ad_view_container.removeAllViews()
        Banner(activity, object : BannerListener {
            override fun onReceiveAd(view: View) {
                Log.d("LOG", "StartApp Banner onReceiveAd")
                ad_view_container.addView(view)
            }

            override fun onFailedToReceiveAd(view: View?) {
                Log.d("LOG", "StartApp Banner onFailedToReceiveAd")
                initBanner(activity, ad_view_container, index)
            }
        }).loadAd(320, 50)
    }
}

fun initStartAppNative(activity: Activity, lyNativeAds: RelativeLayout, index: Int) {
    if (ITEM_MODEL.startapp_app_id.isEmpty() || !ITEM_MODEL.startapp_native) {
        Log.d("LOG", "StartApp Native disable")
        initNative(activity, lyNativeAds, index)
    } else {
        Log.d("LOG", "StartApp Native Init")
        lyNativeAds.removeAllViews()
        val nativeAd = StartAppNativeAd(activity)
        nativeAd.loadAd(NativeAdPreferences(), object : AdEventListener {
            override fun onReceiveAd(ad: Ad) {
                Log.d("LOG", "StartApp Native onReceiveAd")
                // Only the first ad's title is shown, as plain text.
                lyNativeAds.addView(TextView(activity).apply { text = nativeAd.nativeAds[0].title })
            }

            override fun onFailedToReceiveAd(ad: Ad?) {
                Log.d("LOG", "StartApp Native onFailedToReceiveAd")
                initNative(activity, lyNativeAds, index)
            }
        })
    }
}

fun showInterstitialStartApp(activity: Activity, index: Int) {
    // Comparing with true also covers a null startAppAd, which counts as not loaded.
    if (startAppAd?.isReady == true) {
        startAppAd?.showAd()
        intervalCounter = ITEM_MODEL.interstitial_interval
        Log.d("LOG", "Interstitial StartApp Show")
        // Reloads right after showing, so a later call may find an ad ready.
        startAppAd?.loadAd(StartAppAd.AdMode.AUTOMATIC)
    } else {
        Log.d("LOG", "Interstitial StartApp not loaded")
        showInterstitial(activity, index)
    }
}
