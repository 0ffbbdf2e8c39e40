/* Part of the Google Mobile Ads stand-in. */
package com.google.android.gms.ads.nativead

import android.content.Context
import android.widget.TextView

class NativeAd {
    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }
}

class NativeAdView(context: Context) : TextView(context) {
    init {
        text = "AdMob native ad"
    }

    /**
     * Ignores the ad, unlike the SDK.
     */
    fun setNativeAd(nativeAd: NativeAd) {}
}
