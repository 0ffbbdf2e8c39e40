/*
 * Hand-written view binding whose root is the thumbnail ImageView; bind throws ClassCastException
 * for any other view.
 */
package com.torretix.class8.ncert.MathsInHindi.databinding

import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBinding

class ItemGridViewsBinding(val imageView: ImageView) : ViewBinding {

    override fun getRoot() = imageView

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemGridViewsBinding(view as ImageView)
    }
}
