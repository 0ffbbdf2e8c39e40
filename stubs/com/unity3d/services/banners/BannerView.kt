/* Part of the Unity Ads stand-in. */
package com.unity3d.services.banners

import adstandin.answer
import android.app.Activity
import android.widget.TextView

class UnityBannerSize(width: Int, height: Int)

class BannerErrorInfo(val errorMessage: String)

class BannerView(activity: Activity, placementId: String, size: UnityBannerSize) : TextView(activity) {
    var listener: Listener? = null

    init {
        text = "Unity banner"
    }

    open class Listener {
        open fun onBannerLoaded(bannerAdView: BannerView) {}
        open fun onBannerFailedToLoad(bannerAdView: BannerView, errorInfo: BannerErrorInfo) {}
    }

    /**
     * Requests nothing from Unity; the "fill" property picks the callback.
     */
    fun load() = answer("unity") { if (it) listener?.onBannerLoaded(this) else listener?.onBannerFailedToLoad(this, BannerErrorInfo("No fill")) }
}
