/*
 * Hand-written view binding whose root is the native-ad RelativeLayout; bind throws
 * ClassCastException for any other view.
 */
package com.torretix.class8.ncert.MathsInHindi.databinding

import android.view.View
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding

class ItemAdsViewBinding(val lyNativeAds: RelativeLayout) : ViewBinding {

    override fun getRoot() = lyNativeAds

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemAdsViewBinding(view as RelativeLayout)
    }
}
