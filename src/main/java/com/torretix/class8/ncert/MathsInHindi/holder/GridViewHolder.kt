/*
 * Supplies a Groupie grid cell showing one SkinModel's thumbnail: getLayout names item_grid_views,
 * initializeViewBinding wraps the inflated view, and bind passes thumb to initImageUrl for the
 * cell's image view.
 */
package com.torretix.class8.ncert.MathsInHindi.holder

import android.view.View
import com.torretix.class8.ncert.MathsInHindi.R
import com.torretix.class8.ncert.MathsInHindi.databinding.ItemGridViewsBinding
import com.torretix.class8.ncert.MathsInHindi.helper.initImageUrl
import com.torretix.class8.ncert.MathsInHindi.model.SkinModel
import com.xwray.groupie.viewbinding.BindableItem

class GridViewHolder(var skinModel: SkinModel) : BindableItem<ItemGridViewsBinding>() {

    override fun initializeViewBinding(view: View) = ItemGridViewsBinding.bind(view)

    override fun bind(viewHolder: ItemGridViewsBinding, position: Int) {
        // thumb is nullable and is passed through without a check.
        initImageUrl(viewHolder.imageView, skinModel.thumb)
    }

    override fun getLayout(): Int {
        return R.layout.item_grid_views
    }

}
