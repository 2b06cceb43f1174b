/*
 * Converter that maps a null or empty side menu list to a new empty list and returns any other
 * list as the same instance.
 */
package bbin.mobile.viewmodel.activity

import androidx.arch.core.util.Function
import bbin.mobile.data.source.local.config.SideMenuEntity

object SideMenuFallbackFunction : Function<List<SideMenuEntity>, List<SideMenuEntity>> {
    override fun apply(list: List<SideMenuEntity>?): List<SideMenuEntity> {
        return if (list.isNullOrEmpty()) emptyList() else list
    }
}
