/*
 * Builds the home grid. It starts the ad SDKs, reads the skin list from the bundled skins.json in
 * file order, places native-ad rows among the thumbnails as the shared settings direct, and shows
 * them in two columns. A thumbnail tap asks for an interstitial and then opens the detail screen
 * with that skin.
 */
package com.torretix.class8.ncert.MathsInHindi.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.torretix.class8.ncert.MathsInHindi.R
import com.torretix.class8.ncert.MathsInHindi.ads.*
import com.torretix.class8.ncert.MathsInHindi.helper.ITEM_MODEL
import com.torretix.class8.ncert.MathsInHindi.holder.*
import com.torretix.class8.ncert.MathsInHindi.model.SkinModel
import com.xwray.groupie.*

class SubMainActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sub_main)
        initMobileAds(this)

        val adapter = GroupAdapter<GroupieViewHolder>()
        // A native row goes before skin i when i - native_start is a multiple of native_interval;
        // with start 2 and interval 6, that is before skins 2, 8 and 14. The i >= native_start
        // test is needed because a negative difference can also leave remainder 0.
        Gson().fromJson(assets.open("skins.json").reader(), Array<SkinModel>::class.java).forEachIndexed { i, skin ->
            if (ITEM_MODEL.home_native && i >= ITEM_MODEL.native_start && (i - ITEM_MODEL.native_start) % ITEM_MODEL.native_interval == 0) {
                adapter.add(AdmobHolder(this))
            }
            adapter.add(GridViewHolder(skin))
        }
        // Ad rows are ignored; only thumbnails open the detail screen.
        adapter.setOnItemClickListener { item, _ ->
            if (item is GridViewHolder) {
                showInterstitial(this)
                startActivity(Intent(this, DetailActivity::class.java).putExtra("skin", item.skinModel))
            }
        }

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = GridLayoutManager(this, 2)
        recyclerView.adapter = adapter

        if (ITEM_MODEL.home_banner) initBanner(this, findViewById(R.id.adViewContainer))
    }
}
