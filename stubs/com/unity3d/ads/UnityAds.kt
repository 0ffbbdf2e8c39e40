/* Stand-in for Unity Ads (an ad service): see the README. */
package com.unity3d.ads

import adstandin.fills
import android.app.Activity

object UnityAds {
    fun initialize(activity: Activity, gameId: String, testMode: Boolean) {}

    fun isReady(placementId: String) = fills("unity")

    fun show(activity: Activity, placementId: String) {}
}
