/*
 * Reads the user id from LoginRepository once, at call time, and returns MessageRepository's
 * LiveData of that user's news. If the user changes later, a new call is needed.
 */
package bbin.mobile.usecase.session

import androidx.lifecycle.LiveData
import bbin.mobile.data.source.local.message.UserNewsEntity
import app.message.MessageRepository
import app.login.LoginRepository

class UserNewsLoader(private val userRepo: LoginRepository,
                     private val messageRepository: MessageRepository) {

    fun observeUserNews(): LiveData<List<UserNewsEntity>> {
        val userId = userRepo.userId
        return messageRepository.getNewsLive(userId)
    }
}
