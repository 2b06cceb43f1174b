/*
 * Mutable data holder pairing an integer type and a category with a list of lobby entries.
 */
package app.game.layout

import bbin.mobile.data.source.local.defaultData.DefaultDataEntity

data class LayoutHomePanel(
    var type: Int,
    var category :String,
    var lobbys: List<DefaultDataEntity>
){

}
