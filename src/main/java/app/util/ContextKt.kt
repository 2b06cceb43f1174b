/*
 * Context helpers that look up resources by name, turn a color resource into a hex string, and
 * convert dp to pixels.
 */
package app.util

import android.content.Context
import android.content.res.Resources
import androidx.core.content.ContextCompat

@Throws(Resources.NotFoundException::class)
fun Context.resIdByName(resName: String?, resType: String): Int {
    if (resName == null) {
        throw Resources.NotFoundException()
    } else {
        return this.resources.getIdentifier(resName, resType, this.packageName)
    }
}

fun Context.getHexStringColor(colorID: Int): String{
   // "%08x" gives AARRGGBB, so opaque red "ffff0000" becomes "ff0000" once the alpha pair is
   // dropped.
   val hex_color = String.format("%08x", ContextCompat.getColor(this,colorID))
    return hex_color.substring(2)
}

fun Context.dp2px(dp: Float): Int {
    val density = resources.displayMetrics.density
    // Adding 0.5 before truncation rounds to the nearest pixel, e.g. 3dp at density 1.5 gives 5.
    return (dp * density + 0.5f).toInt()
}
fun Context.getDimen(id: Int): Int {
    return resources.getDimensionPixelSize(id)
}
