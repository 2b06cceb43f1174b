/*
 * Builds the footer, middle and side menu lists from the menu entities stored in HomeInteractor,
 * drops items by login state and pattern setting, then rewrites titles with localized strings.
 * Each getter follows the same path: fetch from the repository, turn null or empty into an empty
 * list, remove both Interest routes when logged out, remove OtherAccount when the stored login has
 * no pattern, then localize. userLogin is read once when the provider is built, so later login
 * changes do not affect the OtherAccount filter. The side menu also appends push and clear cache
 * entries, or becomes a single profile entry for API hall groups.
 */
package app.home.menu

import android.content.Context
import app.common.NavigationPage
import app.common.ShortcutRoute
import app.di.AppConfig
import app.home.repository.HomeInteractor
import app.login.LoginRepository
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import bbin.mobile.data.source.local.config.FooterMenuEntity
import bbin.mobile.data.source.local.config.MiddleMenuEntity
import bbin.mobile.data.source.local.config.SideMenuEntity
import com.game6.`in`.r1.BuildConfig
import com.game6.`in`.r1.R

class MenuProvider(
    private val context: Context,
    private val repo: HomeInteractor,
    private val loginRepo: LoginRepository,
    private val sharedSource: SharedPreferenceDataSource
) {
    /**
     * Looked up once at construction and may be null; when it is null, every getter keeps
     * OtherAccount items.
     */
    private val userLogin = loginRepo.getUserLoginInfoByIDDirectly(loginRepo.userId)

    fun getFooterMenu(): List<FooterMenuEntity>? {
        var menus = repo.getFooterMenus()
        // Null from the repository becomes an empty list, so this getter never actually returns
        // null despite its nullable type.
        if (menus.isNullOrEmpty()) {
            menus = emptyList()
        } else {
            // Logged-out users lose both Interest route variants; each filter builds a new list
            // and leaves the repository's list as it was.
            if (!loginRepo.isLoggedIn()) {
                menus = menus.filter { it.item != ShortcutRoute.Interest.key }
                menus = menus.filter { it.item != ShortcutRoute.Interest2.key }
            }
            // Filters only when a stored login exists and has no pattern.
            if (userLogin != null && !userLogin!!.hasPattern)
                menus = menus.filter { it.item != ShortcutRoute.OtherAccount.key }
            // Titles are set on the same entity instances returned by getFooterMenus(), because
            // filter copies only references.
            localizeFooter(menus)
        }
        return menus
    }

    fun getMiddleMenu(): List<MiddleMenuEntity>? {
        var menus = repo.getMiddleMenus()
        if (menus.isNullOrEmpty()) {
            menus = emptyList()
        } else {
            if (!loginRepo.isLoggedIn()) {
                menus = menus.filter { it.item != ShortcutRoute.Interest.key }
                menus = menus.filter { it.item != ShortcutRoute.Interest2.key }
            }
            if (userLogin != null && !userLogin!!.hasPattern)
                menus = menus.filter { it.item != ShortcutRoute.OtherAccount.key }
            localizeMiddle(menus)
        }
        return menus
    }

    fun getSideMenu(): List<SideMenuEntity> {
        val menus = repo.getSideMenus()
        val sideMenus: List<SideMenuEntity> = if (menus.isNullOrEmpty()) {
            emptyList()
        } else {
            // API hall groups get one entry, the profile route titled from member_center_tilte,
            // and no stored items at all.
            if (sharedSource.isApiHallGroup()) {
                // No need side menu other, then return just profile button
                listOf(
                    SideMenuEntity(
                        AppConfig.separator,
                        AppConfig.separator,
                        "N",
                        ShortcutRoute.Profile.key,
                        "",
                        context.getString(R.string.member_center_tilte)
                    )
                )
            } else {
                // OldApp is always dropped here, and any stored PushNotify entry is removed so
                // that push appears only under the loadingState check below.
                var temp = menus.filter { it.item != ShortcutRoute.OldApp.key }
                temp = (temp.filter { it.item != ShortcutRoute.PushNotify.key } as MutableList<SideMenuEntity>).apply {
                    // A null loadingState value counts as false, so the push entry is left out
                    // until the LiveData holds true.
                    val canDisplayPush = loginRepo.loadingState.value ?: false
                    if (canDisplayPush) {
                        add(
                            SideMenuEntity(
                                AppConfig.separator,
                                AppConfig.separator,
                                "N",
                                ShortcutRoute.PushNotify.key,
                                "",
                                context.getString(R.string.push_appsetting_title)
                            )
                        )
                    }
                    // ClearCache is appended after the optional push entry, so in this branch the
                    // list ends with push (when shown) followed by clear cache.
                    add(
                        SideMenuEntity(
                            AppConfig.separator,
                            AppConfig.separator,
                            "N",
                            ShortcutRoute.ClearCache.key,
                            "",
                            context.getString(R.string.clear_cache)
                        )
                    )
                }

                // These filters run after the appended entries and remove only Interest and
                // OtherAccount items, so push and clear cache stay at the end.
                if (!loginRepo.isLoggedIn()) {
                    temp = temp.filter { it.item != ShortcutRoute.Interest.key }
                    temp = temp.filter { it.item != ShortcutRoute.Interest2.key }
                }
                if (userLogin != null && !userLogin!!.hasPattern)
                    temp = temp.filter { it.item != ShortcutRoute.OtherAccount.key }
                localizeSide(temp)
                temp
            }
        }
        return sideMenus
    }

    /**
     * Sets each title in place through promotionTitle, so anyone else holding these same entity
     * instances sees the new titles.
     */
    fun localizeFooter(menus: List<FooterMenuEntity>) {
        menus.forEach { menu ->
            menu.title = promotionTitle(menu.item, menu.title)
        }
    }

    fun localizeMiddle(menus: List<MiddleMenuEntity>) {
    }

    fun localizeSide(menus: List<SideMenuEntity>) {
        // Only the v5 and v8 flavors relabel deposit and withdrawal items
        if (BuildConfig.FLAVOR == "v5" || BuildConfig.FLAVOR == "v8") {
            // Other flavors keep the stored titles; only items matched by transactionTitle change.
            menus.forEach { menu ->
                menu.title = transactionTitle(menu.item, menu.title)
            }
        }
    }

    /**
     * Deposit maps to the deposit string and all three withdraw keys map to a single withdrawal
     * string; for example Withdraw3 gets R.string.withdrawal, and any other item returns the given
     * title.
     */
    fun transactionTitle(
        item: String,
        title: String
    ) = when {
        item == ShortcutRoute.Deposit.key -> context.getString(R.string.deposit)
        item == ShortcutRoute.Withdraw.key
                || item == ShortcutRoute.Withdraw2.key
                || item == ShortcutRoute.Withdraw3.key -> context.getString(R.string.withdrawal)
        else -> title
    }

    /**
     * Matches six values, ShortcutRoute keys or NavigationPage paths, and gives each one the
     * footer_menu_promotion string; everything else keeps its title.
     */
    fun promotionTitle(
        item: String,
        title: String
    ) = when {
        item == ShortcutRoute.Promotion.key || item == ShortcutRoute.Promotion2.key
                || item == NavigationPage.Promotion.path || item == ShortcutRoute.PromotionMain.key
                || item == ShortcutRoute.PromotionMain2.key || item == NavigationPage.PromotionMain.path -> {
            context.getString(R.string.footer_menu_promotion)
        }
        else -> title
    }
}
