/*
 * Pairs an @IdRes id with an optional Bundle, null by default.
 */
package app.common

import android.os.Bundle
import androidx.annotation.IdRes

data class NaviAction(
    @IdRes var resId: Int,
    var bundle: Bundle? = null,
)
