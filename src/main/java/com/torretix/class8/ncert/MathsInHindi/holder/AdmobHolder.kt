/*
 * Supplies a Groupie list row for a native ad slot: getLayout names item_ads_view,
 * initializeViewBinding wraps the inflated view, and bind hands the row's lyNativeAds container
 * and the held activity to initNative.
 */
package com.torretix.class8.ncert.MathsInHindi.holder

import android.app.Activity
import android.view.View
import com.torretix.class8.ncert.MathsInHindi.R
import com.torretix.class8.ncert.MathsInHindi.ads.initNative
import com.torretix.class8.ncert.MathsInHindi.databinding.ItemAdsViewBinding
import com.xwray.groupie.viewbinding.BindableItem

class AdmobHolder(var activity: Activity) : BindableItem<ItemAdsViewBinding>() {

    override fun initializeViewBinding(view: View) = ItemAdsViewBinding.bind(view)

    override fun bind(viewHolder: ItemAdsViewBinding, position: Int) {
        // Runs on every bind, including when Groupie rebinds a recycled row.
        initNative(activity, viewHolder.lyNativeAds)
    }

    override fun getLayout(): Int {
        return R.layout.item_ads_view
    }

}
