/*
 * Google Mobile Ads side of the ad waterfall. Each banner or native function either places an
 * AdMob ad in the given container or, when the ID is blank or the load fails, hands the same
 * container and index back to initBanner or initNative. One interstitial is kept preloaded in
 * admobInterstitial. Showing it resets intervalCounter and loads the next one, while a missing one
 * passes the request back to showInterstitial.
 */
package com.torretix.class8.ncert.MathsInHindi.ads

import android.app.Activity
import android.util.Log
import android.widget.RelativeLayout
import com.google.android.gms.ads.*
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAdView
import com.torretix.class8.ncert.MathsInHindi.helper.ITEM_MODEL

/**
 * Holds the preloaded interstitial; null until a load succeeds, and null again after each show.
 */
var admobInterstitial: InterstitialAd? = null

fun initAdmobAds(activity: Activity) {
    Log.d("LOG", "Init Admob Ads")
    MobileAds.initialize(activity)
    initAdmobInterstitial(activity)
}

fun initAdmobBanner(activity: Activity, ad_view_container: RelativeLayout, index: Int) {
    if (ITEM_MODEL.admob_banner.isEmpty()) {
        Log.d("LOG", "Admob Banner ID Not Set")
        initBanner(activity, ad_view_container, index)
    } else {
        Log.d("LOG", "Admob Banner Init")
        // Clears what an earlier network may have left; the new view is added only in onAdLoaded,
        // so the slot stays empty while loading and after a failure.
        ad_view_container.removeAllViews()
        val adView = AdView(activity)
        adView.adUnitId = ITEM_MODEL.admob_banner
        adView.adListener = object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                Log.d("LOG", "Admob Banner onAdFailedToLoad " + error.message)
                initBanner(activity, ad_view_container, index)
            }

            override fun onAdLoaded() {
                Log.d("LOG", "Admob Banner onAdLoaded")
                ad_view_container.addView(adView)
            }
        }
        adView.loadAd(AdRequest.Builder().build())
    }
}

fun initAdmobNative(activity: Activity, lyNativeAds: RelativeLayout, index: Int) {
    if (ITEM_MODEL.admob_native.isEmpty()) {
        Log.d("LOG", "Admob Native ID Not Set")
        initNative(activity, lyNativeAds, index)
    } else {
        Log.d("LOG", "Admob Native Init")
        lyNativeAds.removeAllViews()
        AdLoader.Builder(activity, ITEM_MODEL.admob_native)
                .forNativeAd { nativeAd ->
                    Log.d("LOG", "Admob Native onNativeAdLoaded")
                    lyNativeAds.addView(NativeAdView(activity).apply { setNativeAd(nativeAd) })
                }
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        Log.d("LOG", "Admob Native onAdFailedToLoad " + error.message)
                        initNative(activity, lyNativeAds, index)
                    }
                })
                .build().loadAd(AdRequest.Builder().build())
    }
}

fun initAdmobInterstitial(activity: Activity) {
    // With no ID nothing loads, so showInterstitialAdmob finds null and passes the request on.
    if (ITEM_MODEL.admob_interstitial.isEmpty()) return
    InterstitialAd.load(activity, ITEM_MODEL.admob_interstitial, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
        override fun onAdLoaded(interstitialAd: InterstitialAd) {
            Log.d("LOG", "Admob Interstitial onAdLoaded")
            admobInterstitial = interstitialAd
        }

        override fun onAdFailedToLoad(error: LoadAdError) {
            // A failure only logs; admobInterstitial stays null.
            Log.d("LOG", "Admob Interstitial onAdFailedToLoad " + error.message)
        }
    })
}

fun showInterstitialAdmob(activity: Activity, index: Int) {
    if (admobInterstitial != null) {
        admobInterstitial?.show(activity)
        // Cleared before the reload, so each loaded ad is shown at most once and an ad delivered
        // by the reload's callback is not wiped.
        admobInterstitial = null
        intervalCounter = ITEM_MODEL.interstitial_interval
        Log.d("LOG", "Interstitial Admob Show")
        initAdmobInterstitial(activity)
    } else {
        Log.d("LOG", "Interstitial Admob not loaded")
        showInterstitial(activity, index)
    }
}
