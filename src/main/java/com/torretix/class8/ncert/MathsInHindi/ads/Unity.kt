/*
 * Unity Ads side of the waterfall, active only with a non-blank unity_game_id. The banner is a 320
 * by 50 BannerView that is added only once it loads; otherwise the slot goes back to initBanner.
 * The interstitial is not preloaded here. Its readiness is checked at show time, and the request
 * falls back to showInterstitial when it is not ready.
 */
package com.torretix.class8.ncert.MathsInHindi.ads

import android.app.Activity
import android.util.Log
import android.widget.RelativeLayout
import com.torretix.class8.ncert.MathsInHindi.helper.ITEM_MODEL
import com.unity3d.ads.UnityAds
import com.unity3d.services.banners.*

fun initUnityAds(activity: Activity) {
    if (ITEM_MODEL.unity_game_id.isEmpty()) {
        Log.d("LOG", "Unity ads disable")
        return
    }

    Log.d("LOG", "Init Unity Ads")
    UnityAds.initialize(activity, ITEM_MODEL.unity_game_id, ITEM_MODEL.unity_test_mode)
}

fun initUnityBanner(activity: Activity, ad_view_container: RelativeLayout, index: Int) {
    if (ITEM_MODEL.unity_banner.isEmpty()) {
        Log.d("LOG", "Unity Banner ID Not Set")
        initBanner(activity, ad_view_container, index)
    } else {
        Log.d("LOG", "Unity Banner Init")
        // Clears the slot before loading, so a failed load leaves it empty for the next network.
        ad_view_container.removeAllViews()
        val bannerView = BannerView(activity, ITEM_MODEL.unity_banner, UnityBannerSize(320, 50))
        bannerView.listener = object : BannerView.Listener() {
            override fun onBannerLoaded(bannerAdView: BannerView) {
                Log.d("LOG", "Unity Banner onBannerLoaded")
                ad_view_container.addView(bannerAdView)
            }

            override fun onBannerFailedToLoad(bannerAdView: BannerView, errorInfo: BannerErrorInfo) {
                Log.d("LOG", "Unity Banner onBannerFailedToLoad " + errorInfo.errorMessage)
                initBanner(activity, ad_view_container, index)
            }
        }
        bannerView.load()
    }
}

fun showInterstitialUnity(activity: Activity, index: Int) {
    // Both a set placement ID and readiness are needed; a blank ID skips the isReady call.
    if (ITEM_MODEL.unity_interstitial.isNotEmpty() && UnityAds.isReady(ITEM_MODEL.unity_interstitial)) {
        UnityAds.show(activity, ITEM_MODEL.unity_interstitial)
        // As with the other networks, a show resets the shared counter to interstitial_interval.
        intervalCounter = ITEM_MODEL.interstitial_interval
        Log.d("LOG", "Interstitial Unity Show")
    } else {
        Log.d("LOG", "Interstitial Unity not loaded")
        showInterstitial(activity, index)
    }
}
