/* Part of the Google Mobile Ads stand-in. */
package com.google.android.gms.ads.interstitial

import adstandin.answer
import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError

abstract class InterstitialAdLoadCallback {
    open fun onAdLoaded(interstitialAd: InterstitialAd) {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
}

class InterstitialAd private constructor() {
    /**
     * Shows nothing here, unlike the SDK's full-screen ad.
     */
    fun show(activity: Activity) {}

    companion object {
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) =
                answer("admob") { if (it) callback.onAdLoaded(InterstitialAd()) else callback.onAdFailedToLoad(LoadAdError("No fill")) }
    }
}
