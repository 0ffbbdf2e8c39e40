/* Shared by the ad stand-ins (see the README): a network fills only where the property "fill" names it. */
package adstandin

import android.os.Handler
import android.os.Looper

fun fills(network: String) = network in System.getProperty("fill", "").split(",")

fun answer(network: String, filled: (Boolean) -> Unit) {
    Handler(Looper.getMainLooper()).post { filled(fills(network)) }
}
