package bbin.mobile.viewmodel.member.news

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.login.LoginRepository
import app.message.MessageRepository
import app.viewmodel.BaseViewModel

/** The member's news screen: syncs the latest and the history news into the database, which its two tabs show. */
class NewsViewModel(
    private val userRepo: LoginRepository,
    private val messageRepository: MessageRepository
) : BaseViewModel() {

    fun loadNews() {
        addDisposable(
            userRepo.getSessionInfo()
                .flatMap { session ->
                    messageRepository.syncLatestNews(session.userID, session.sid)
                        .flatMap { messageRepository.syncOldNews(session.userID, session.sid) }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, {})
        )
    }
}
