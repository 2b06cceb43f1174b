package app.login2

import a0.b.o_2
import app.login.LoginRepository
import bbin.mobile.data.source.local.login.UserLoginEntity

class UserLoginListLoader(private val userRepository: LoginRepository) {

    /**
     * appId is used as the user name lookup key.
     */
    fun getUserLoginList(appId: String): o_2<List<UserLoginEntity>> = userRepository.getUserLoginsByName(userName = appId)
}
