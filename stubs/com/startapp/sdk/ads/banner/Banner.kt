/* Part of the StartApp stand-in. */
package com.startapp.sdk.ads.banner

import adstandin.answer
import android.app.Activity
import android.view.View
import android.widget.TextView

interface BannerListener {
    fun onReceiveAd(view: View)
    fun onFailedToReceiveAd(view: View?)
}

class Banner(activity: Activity, private val listener: BannerListener) : TextView(activity) {
    init {
        text = "StartApp banner"
    }

    /**
     * Size is ignored; fill follows the "fill" property.
     */
    fun loadAd(width: Int, height: Int) = answer("startapp") { if (it) listener.onReceiveAd(this) else listener.onFailedToReceiveAd(this) }
}
