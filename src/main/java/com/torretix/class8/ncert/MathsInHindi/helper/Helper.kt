/*
 * Holds the app-wide ad settings, which may be replaced whole, and loads image URLs through
 * Picasso.
 */
package com.torretix.class8.ncert.MathsInHindi.helper

import android.widget.ImageView
import com.squareup.picasso.Picasso
import com.torretix.class8.ncert.MathsInHindi.model.ItemModel

var ITEM_MODEL = ItemModel()

fun initImageUrl(imageView: ImageView, url: String?) {
    Picasso.get().load(url).into(imageView)
}
