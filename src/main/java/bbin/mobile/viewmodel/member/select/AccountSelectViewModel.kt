package bbin.mobile.viewmodel.member.select

import bbin.mobile.data.source.local.login.UserLoginEntity

/** What the account-select list and its layout call on their view model; LoginSelectViewModel answers it. */
interface AccountSelectViewModel {
    fun selectAccount(item: UserLoginEntity, position: Int)

    fun pingAccount(user: UserLoginEntity)

    fun onActionButtonClick()

    fun onContentLayoutClick()
}
