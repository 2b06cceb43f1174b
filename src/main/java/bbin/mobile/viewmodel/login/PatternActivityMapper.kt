/*
 * Reports true when at least one login entry has both `hasPattern` and `usePattern` set, and false
 * for an empty list.
 */
package bbin.mobile.viewmodel.login

import bbin.mobile.data.source.local.login.UserLoginEntity
import io.reactivex.functions.Function

object PatternActivityMapper :
    Function<List<UserLoginEntity>, Boolean> {
    override fun apply(t: List<UserLoginEntity>) =
        t.filter {
            it.hasPattern && it.usePattern
        }.isNotEmpty()
}
