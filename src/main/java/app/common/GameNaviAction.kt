/*
 * Carries an id resource, a GameConfig, an sid string and a Bundle together as one value with
 * data-class equality.
 */
package app.common

import android.os.Bundle
import androidx.annotation.IdRes
import bbin.mobile.data.model.GameConfig

data class GameNaviAction(@IdRes val resId: Int,
                          val gameConfig: GameConfig,
                          val sid: String,
                          val bundle: Bundle
)
