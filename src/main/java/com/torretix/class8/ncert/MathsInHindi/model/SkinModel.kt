package com.torretix.class8.ncert.MathsInHindi.model

import java.io.Serializable

/**
 * Two nullable strings, skin and thumb, in a Java-Serializable holder.
 */
class SkinModel : Serializable {
    var skin: String? = null
    var thumb: String? = null
}
