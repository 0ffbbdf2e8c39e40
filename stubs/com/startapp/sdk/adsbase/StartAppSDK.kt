/* Stand-in for the StartApp SDK (an ad service): see the README. */
package com.startapp.sdk.adsbase

import adstandin.answer
import android.content.Context
import com.startapp.sdk.adsbase.adlisteners.AdEventListener

object StartAppSDK {
    fun init(context: Context, appId: String, returnAdsEnabled: Boolean) {}
}

open class Ad {
    var isReady = false

    protected fun load(listener: AdEventListener?) = answer("startapp") {
        isReady = it
        if (it) listener?.onReceiveAd(this) else listener?.onFailedToReceiveAd(this)
    }
}

class StartAppAd(context: Context) : Ad() {
    enum class AdMode { AUTOMATIC }

    fun loadAd(mode: AdMode) = load(null)

    fun showAd() {
        // Displays nothing here, unlike the SDK's full-screen ad.
        isReady = false
    }
}
