/*
 * Turns each easy-link string from the API into a LinkEntity keyed by AppConfig.separator.
 */
package app.home.repository

import app.di.AppConfig
import bbin.mobile.data.source.local.link.LinkEntity
import io.reactivex.functions.Function

object EasyLinkMapper : Function<String, LinkEntity> {

    override fun apply(t: String): LinkEntity {
        return LinkEntity(AppConfig.separator, t)
    }
}
