/* Stand-in for the Audience Network SDK (an ad service): see the README. */
package com.facebook.ads

import adstandin.answer
import android.content.Context
import android.view.View
import android.widget.TextView

interface Ad

class AdError(val errorMessage: String)

interface AdListener {
    fun onError(ad: Ad?, adError: AdError?)
    fun onAdLoaded(ad: Ad?)
    fun onAdClicked(ad: Ad?)
    fun onLoggingImpression(ad: Ad?)
}

interface NativeAdListener : AdListener {
    fun onMediaDownloaded(ad: Ad?)
}

interface InterstitialAdListener : AdListener {
    fun onInterstitialDisplayed(ad: Ad?)
    fun onInterstitialDismissed(ad: Ad?)
}

object AudienceNetworkAds {
    class InitSettings {
        private var listener = {}
        fun withInitListener(listener: () -> Unit) = apply { this.listener = listener }
        fun initialize() = listener()
    }

    fun buildInitSettings(context: Context) = InitSettings()
}

/** Keeps its load config's listener, so that a later loadAd() reports to it too. */
open class LoadableAd<L : AdListener>(private val placementId: String) : Ad {
    protected var listener: L? = null
    var isAdLoaded = false

    inner class LoadConfig {
        fun withAdListener(listener: L) = apply { this@LoadableAd.listener = listener }
        fun build() = this
    }

    fun buildLoadAdConfig() = LoadConfig()

    fun loadAd(config: LoadConfig? = null) = answer("facebook") {
        // Nothing is requested from a server; the "fill" property and a non-empty placement ID
        // decide the callback.
        isAdLoaded = it && placementId.isNotEmpty()
        if (isAdLoaded) listener?.onAdLoaded(this) else listener?.onError(this, AdError("No fill"))
    }
}

enum class AdSize { BANNER_HEIGHT_50 }

class AdView(context: Context, placementId: String, adSize: AdSize) : TextView(context) {
    private val ad = LoadableAd<AdListener>(placementId)

    init {
        text = "Audience Network banner"
    }

    fun buildLoadAdConfig() = ad.buildLoadAdConfig()

    fun loadAd(config: LoadableAd<AdListener>.LoadConfig) = ad.loadAd(config)
}

class InterstitialAd(context: Context, placementId: String) : LoadableAd<InterstitialAdListener>(placementId) {
    /** Nothing is drawn, so the ad is dismissed at once. */
    fun show() {
        isAdLoaded = false
        listener?.onInterstitialDisplayed(this)
        listener?.onInterstitialDismissed(this)
    }
}

class NativeBannerAd(context: Context, placementId: String) : LoadableAd<NativeAdListener>(placementId)

class NativeAd(context: Context, placementId: String) : LoadableAd<NativeAdListener>(placementId) {
    /**
     * Fixed texts whether or not an ad loaded; in the SDK they come from the loaded ad.
     */
    val advertiserName = "Audience Network"
    val adBodyText = "Native ad"

    fun registerViewForInteraction(view: View) {}

    fun unregisterView() {}
}

object NativeBannerAdView {
    enum class Type { HEIGHT_100 }

    fun render(context: Context, ad: NativeBannerAd, type: Type): View =
            TextView(context).apply { text = "Audience Network native banner" }
}
