/* Stand-in for Google Mobile Ads (an ad service): see the README. */
package com.google.android.gms.ads

import adstandin.answer
import android.content.Context
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd

object MobileAds {
    fun initialize(context: Context) {}
}

class LoadAdError(val message: String)

abstract class AdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
}

class AdRequest {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdView(context: Context) : TextView(context) {
    var adUnitId = ""
    var adListener: AdListener? = null

    init {
        text = "AdMob banner"
    }

    /**
     * Serves no real ad; the "fill" property alone picks the callback, unlike the SDK, which makes
     * a request.
     */
    fun loadAd(request: AdRequest) = answer("admob") { if (it) adListener?.onAdLoaded() else adListener?.onAdFailedToLoad(LoadAdError("No fill")) }
}

class AdLoader private constructor(private val onLoaded: NativeAd.OnNativeAdLoadedListener?, private val adListener: AdListener?) {
    fun loadAd(request: AdRequest) = answer("admob") { if (it) onLoaded?.onNativeAdLoaded(NativeAd()) else adListener?.onAdFailedToLoad(LoadAdError("No fill")) }

    class Builder(context: Context, adUnitId: String) {
        private var onLoaded: NativeAd.OnNativeAdLoadedListener? = null
        private var adListener: AdListener? = null

        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener) = apply { onLoaded = listener }
        fun withAdListener(listener: AdListener) = apply { adListener = listener }
        fun build() = AdLoader(onLoaded, adListener)
    }
}
