/*
 * Holds a fixed web game URL and DisplayMode plus mutable flags for ads, hall, hall action bar,
 * grouping and opening all games. It also carries an optional direct-play target given as a
 * GameType or an id.
 */
package app.game

import app.table.bet.DisplayMode

data class GameVendorConfig(

    val webGameURL : String,

    val portal : DisplayMode,

    var ads : Boolean,

    var hall : Boolean,

    var hallActionBar : Boolean,

    var dirPlay : GameType?,

    var dirPlayById : Int?,

    var group : Boolean,

    var isOpenAllGame : Boolean
) {

    /** Whether the hall's tab bar hides while the table list is scrolled to its top. */
    var hideTabBarOnTop = true

    /**
     * With only a URL and portal given, the defaults are: ads on, hall on, hall action bar off, no
     * direct-play target, group on and isOpenAllGame off.
     */
    constructor(webGameURL : String, portal : DisplayMode) : this(
        webGameURL, portal, true, true, false, null, null,true, false
    )

    /**
     * Only constructor properties are listed, under the name "VendorCustomizedConfig".
     * hideTabBarOnTop sits in the body, so it is left out here and is also ignored by the
     * generated equals, hashCode and copy.
     */
    override fun toString () = "VendorCustomizedConfig" +
            "(webGameURL=$webGameURL, portal=$portal, ads=$ads, hall=$hall, hallActionBar=$hallActionBar, dirPlay=$dirPlay, dirPlayById=$dirPlayById, group=$group, isOpenAllGame=$isOpenAllGame)"
}
