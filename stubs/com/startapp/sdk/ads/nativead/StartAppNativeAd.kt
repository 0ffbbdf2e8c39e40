/* Part of the StartApp stand-in. */
package com.startapp.sdk.ads.nativead

import android.content.Context
import com.startapp.sdk.adsbase.Ad
import com.startapp.sdk.adsbase.adlisteners.AdEventListener

class NativeAdPreferences

class NativeAdDetails(val title: String)

class StartAppNativeAd(context: Context) : Ad() {
    val nativeAds get() = if (isReady) listOf(NativeAdDetails("StartApp native ad")) else emptyList()

    /**
     * Preferences are ignored here.
     */
    fun loadAd(preferences: NativeAdPreferences, listener: AdEventListener) = load(listener)
}
