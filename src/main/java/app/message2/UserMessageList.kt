/*
 * Exposes the user's stored messages as LiveData, keyed by userRepo.userId read once at call time
 * instead of through the asynchronous session lookup.
 */
package app.message2

import androidx.lifecycle.LiveData
import app.login.LoginRepository
import app.message.MessageRepository
import bbin.mobile.data.source.local.message.UserMsgEntity

class UserMessageList (
    private val userRepo: LoginRepository,
    private val msgRepo: MessageRepository
) {
    fun getUserMessages(): LiveData<List<UserMsgEntity>> {
        return msgRepo.getUserMsgLive(userRepo.userId)
    }

}
