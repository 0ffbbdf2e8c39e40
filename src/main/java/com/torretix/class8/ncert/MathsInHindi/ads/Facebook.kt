/*
 * Loads Audience Network banner, native and interstitial ads into caller-supplied containers using
 * the IDs held in ITEM_MODEL, and falls back to the mediation chain in InitMobileAds when a
 * Facebook ad cannot be shown. Each load function takes index, the position in the priority list
 * to try next. On error or a missing ID it passes that index to initBanner, initNative or
 * showInterstitial, so the next network gets its turn. The interstitial lives in the shared
 * facebookInterstitial and is created only after the SDK finishes initializing. After each
 * dismissal it is reloaded, so initFacebookAds must run before showInterstitialFacebook can
 * display anything.
 */
package com.torretix.class8.ncert.MathsInHindi.ads

import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.AudienceNetworkAds
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdListener
import com.facebook.ads.NativeBannerAd
import com.facebook.ads.NativeBannerAdView
import com.torretix.class8.ncert.MathsInHindi.R
import com.torretix.class8.ncert.MathsInHindi.activity.DetailActivity
import com.torretix.class8.ncert.MathsInHindi.activity.SubMainActivity
import com.torretix.class8.ncert.MathsInHindi.helper.ITEM_MODEL

/**
 * Null until initFacebookInterstitial runs with a non-empty ID, and replaced by a fresh instance
 * each time that function runs.
 */
var facebookInterstitial: InterstitialAd? = null

/**
 * SDK initialization is skipped only when all three IDs are empty. The interstitial is created
 * inside the init listener, so its load starts after the SDK reports ready.
 */
fun initFacebookAds(activity: Activity) {
    if (ITEM_MODEL.facebook_banner.isEmpty() && ITEM_MODEL.facebook_interstitial.isEmpty() && ITEM_MODEL.facebook_native.isEmpty()) {
        Log.d("LOG", "Facebook ads disable")
        return
    }

    Log.d("LOG", "Init Facebook Ads")
    AudienceNetworkAds.buildInitSettings(activity)
            .withInitListener {
                Log.d("LOG", "Facebook Ads Initialized")
                initFacebookInterstitial(activity)
            }
            .initialize()
}

/**
 * With an empty ID the same index goes straight to initBanner, so the next network in the priority
 * list is tried at once without any Facebook request.
 */
fun initFacebookBanner(activity: Activity, ad_view_container: RelativeLayout, index: Int) {
    if (ITEM_MODEL.facebook_banner.isNullOrEmpty()) {
        Log.d("LOG", "Facebook Banner ID Not Set")
        initBanner(activity, ad_view_container, index)
    } else {
        Log.d("LOG", "Facebook Banner Init")
        // The container is cleared first and the new view is added only in onAdLoaded, so it stays
        // empty while loading and after an error.
        ad_view_container.removeAllViews()
        val adView = AdView(activity, ITEM_MODEL.facebook_banner, AdSize.BANNER_HEIGHT_50)
        adView.loadAd(adView.buildLoadAdConfig()
                .withAdListener(object : AdListener {
                    override fun onAdClicked(ad: Ad?) {
                        Log.d("LOG", " Facebook Banner onAdClicked")
                    }

                    override fun onError(ad: Ad?, adError: AdError?) {
                        Log.d("LOG", " Facebook Banner onError" + adError?.errorMessage)
                        // Hands off to the next priority entry; the fallback starts from the
                        // container that was already emptied above.
                        initBanner(activity, ad_view_container, index)

                    }

                    override fun onAdLoaded(ad: Ad?) {
                        Log.d("LOG", " Facebook Banner onAdLoaded")
                        ad_view_container.addView(adView)
                    }

                    override fun onLoggingImpression(ad: Ad?) {
                        Log.d("LOG", "Facebook Banner onLoggingImpression")
                    }
                }).build())
    }
}

fun initFacebookNativeBanner(activity: Activity, ad_view_container: RelativeLayout, index: Int) {
    Log.d("LOG", "Facebook Native Banner Init")

    ad_view_container.removeAllViews()
    // facebook_native is used without a check here; initFacebookNative tests it before routing to
    // this function.
    val mNativeBannerAd = NativeBannerAd(activity, ITEM_MODEL.facebook_native)
    mNativeBannerAd.loadAd(mNativeBannerAd.buildLoadAdConfig()
            .withAdListener(object : NativeAdListener {
                override fun onAdClicked(ad: Ad?) {
                    Log.d("LOG", "Facebook Native Banner onAdClicked")
                }

                override fun onMediaDownloaded(ad: Ad?) {
                    Log.d("LOG", "Facebook Native Banner onMediaDownloaded")
                }

                override fun onError(ad: Ad?, adError: AdError?) {
                    Log.d("LOG", "Facebook Native Banner onError" + adError?.errorMessage)
                    initNative(activity, ad_view_container, index)

                }

                override fun onAdLoaded(ad: Ad?) {
                    Log.d("LOG", "Facebook Native Banner onAdLoaded")
                    // Uses the SDK's own template at HEIGHT_100, so unlike the medium variant no
                    // app layout is inflated.
                    val adView = NativeBannerAdView.render(activity, mNativeBannerAd, NativeBannerAdView.Type.HEIGHT_100)
                    ad_view_container.addView(adView)
                }

                override fun onLoggingImpression(ad: Ad?) {
                    Log.d("LOG", "Facebook Native Banner onLoggingImpression")
                }
            }).build())
}

fun initFacebookNative(activity: Activity, lyNativeAds: RelativeLayout, index: Int = 0) {
    if (ITEM_MODEL.facebook_native.isNullOrEmpty()) {
        Log.d("LOG", "Facebook Native ID not set ")
        initNative(activity, lyNativeAds, index)
    } else {
        // SubMainActivity reads home_native_view and DetailActivity reads detail_native_view. Any
        // other activity keeps "", which, like every value other than "small", selects the medium
        // layout.
        var viewLayout = ""
        if (activity is SubMainActivity) {
            viewLayout = ITEM_MODEL.home_native_view
        }
        if (activity is DetailActivity) {
            viewLayout = ITEM_MODEL.detail_native_view
        }
        when (viewLayout) {
            "small" -> initFacebookNativeBanner(activity, lyNativeAds, index)
            else -> initFacebookNativeMedium(activity, lyNativeAds, index)
        }
    }
}

fun initFacebookNativeMedium(activity: Activity, ad_view_container: RelativeLayout, index: Int) {
    Log.d("LOG", "Facebook Native Medium  Init")

    ad_view_container.removeAllViews()
    // attachToRoot is false, so the inflated view joins the container only after the ad has
    // loaded.
    val mAdView = activity.layoutInflater.inflate(R.layout.native_ads_layout_facebook, ad_view_container, false)
    val nativeAd = NativeAd(activity, ITEM_MODEL.facebook_native)
    nativeAd.loadAd(nativeAd.buildLoadAdConfig()
            .withAdListener(object : NativeAdListener {
                override fun onAdClicked(ad: Ad?) {
                    Log.d("LOG", "Facebook Native Medium onAdClicked")
                }

                override fun onMediaDownloaded(ad: Ad?) {
                    Log.d("LOG", "Facebook Native Medium onMediaDownloaded")
                }

                override fun onError(ad: Ad?, adError: AdError?) {
                    Log.d("LOG", "Facebook Native Medium onError" + adError?.errorMessage)
                    initNative(activity, ad_view_container, index)

                }

                override fun onAdLoaded(ad: Ad?) {
                    Log.d("LOG", "Facebook Native Medium onAdLoaded")
                    // Ignores callbacks for any ad object other than the one this call created.
                    if (nativeAd !== ad) {
                        return
                    }

                    if (mAdView == null) {
                        return
                    }

                    // Drops any earlier registration before populateFacebookNative registers
                    // mAdView for clicks.
                    nativeAd.unregisterView()
                    populateFacebookNative(nativeAd, mAdView)
                    ad_view_container.addView(mAdView)
                }

                override fun onLoggingImpression(ad: Ad?) {
                    Log.d("LOG", "Facebook Native Medium onLoggingImpression")
                }
            }).build())
}

fun initFacebookInterstitial(activity: Activity) {
    if (ITEM_MODEL.facebook_interstitial.isNullOrEmpty()) {
        Log.d("LOG", "Facebook Interstitial ID Not Set")
    } else {
        Log.d("LOG", "Init Facebook Interstitial ")
        facebookInterstitial = InterstitialAd(activity, ITEM_MODEL.facebook_interstitial)

        // Both the config and the load are null-safe on facebookInterstitial, although it was
        // assigned one line earlier.
        val config = facebookInterstitial?.buildLoadAdConfig()
                ?.withAdListener(object : InterstitialAdListener {
                    override fun onInterstitialDisplayed(ad: Ad?) {
                        Log.d("LOG", "Facebook Interstitial onInterstitialDisplayed")
                    }

                    override fun onAdClicked(ad: Ad?) {
                        Log.d("LOG", "Facebook Interstitial onAdClicked")
                    }

                    override fun onInterstitialDismissed(ad: Ad?) {
                        Log.d("LOG", "Facebook Interstitial onInterstitialDismissed")
                        // Starts the next load as soon as the ad closes, so a later show call can
                        // find isAdLoaded true.
                        facebookInterstitial?.loadAd()
                    }

                    override fun onError(ad: Ad?, adError: AdError?) {
                        // No retry happens here; the ad stays unloaded and
                        // showInterstitialFacebook falls back to the next network.
                        Log.d("LOG", "Facebook Interstitial onError " + adError?.errorMessage)
                    }

                    override fun onAdLoaded(ad: Ad?) {
                        Log.d("LOG", "Facebook Interstitial onAdLoaded")
                    }

                    override fun onLoggingImpression(ad: Ad?) {
                        Log.d("LOG", "Facebook Interstitial onLoggingImpression")
                    }
                })?.build()
        facebookInterstitial?.loadAd(config)
    }
}

fun showInterstitialFacebook(activity: Activity, index: Int = 0) {
    // Shows only an ad that has finished loading; otherwise index, which is already the next
    // priority position, goes to showInterstitial.
    if (facebookInterstitial != null && facebookInterstitial!!.isAdLoaded) {
        facebookInterstitial?.show()
        // Starts the cooldown. With interstitial_interval = 2, the next two showInterstitial calls
        // only count down, and the third can show again.
        intervalCounter = ITEM_MODEL.interstitial_interval
        Log.d("LOG", "Interstitial Facebook Show")
    } else {
        Log.d("LOG", "Interstitial Facebook not loaded")
        showInterstitial(activity, index)
    }
}

/**
 * The view must contain the native_ad_title and native_ad_body TextViews. Registering the whole
 * view makes all of it clickable for the ad.
 */
fun populateFacebookNative(nativeAd: NativeAd, view: View) {
    view.findViewById<TextView>(R.id.native_ad_title).text = nativeAd.advertiserName
    view.findViewById<TextView>(R.id.native_ad_body).text = nativeAd.adBodyText
    nativeAd.registerViewForInteraction(view)
}
