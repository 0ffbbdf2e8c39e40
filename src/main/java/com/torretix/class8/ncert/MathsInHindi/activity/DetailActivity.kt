/*
 * Shows the skin picture from the launching intent, plus a banner and a native ad where the shared
 * settings enable them.
 */
package com.torretix.class8.ncert.MathsInHindi.activity

import android.app.Activity
import android.os.Bundle
import com.torretix.class8.ncert.MathsInHindi.R
import com.torretix.class8.ncert.MathsInHindi.ads.*
import com.torretix.class8.ncert.MathsInHindi.helper.*
import com.torretix.class8.ncert.MathsInHindi.model.SkinModel

class DetailActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail)

        // Needs a SkinModel extra under "skin", as the grid's tap handler supplies; without it the
        // cast throws.
        initImageUrl(findViewById(R.id.imageView), (intent.getSerializableExtra("skin") as SkinModel).skin)

        if (ITEM_MODEL.detail_banner) initBanner(this, findViewById(R.id.adViewContainer))
        if (ITEM_MODEL.detail_native) initNative(this, findViewById(R.id.lyNativeAds))
    }
}
