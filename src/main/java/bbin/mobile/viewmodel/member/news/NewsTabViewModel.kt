package bbin.mobile.viewmodel.member.news

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.login.LoginRepository
import app.message.MessageRepository
import app.viewmodel.BaseViewModel
import bbin.mobile.data.source.local.message.UserNewsEntity
import bbin.mobile.usecase.session.UserNewsLoader
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * One tab of the member's news: the latest or the history list. Each list syncs from the server
 * into the database and shows what the database holds for the member.
 */
class NewsTabViewModel(
    private val userNewsLoader: UserNewsLoader,
    private val userRepo: LoginRepository,
    private val messageRepository: MessageRepository
) : BaseViewModel() {

    /** -1 while loading, else the number of news shown (0 shows the no-data state). */
    private val _dataState = MutableLiveData(-1)
    val dataState: LiveData<Int> = _dataState

    fun getNewsList(): LiveData<List<UserNewsEntity>> = loadNews(latest = true)

    fun getHistoryNewsList(): LiveData<List<UserNewsEntity>> = loadNews(latest = false)

    private fun loadNews(latest: Boolean): LiveData<List<UserNewsEntity>> {
        _dataState.value = -1
        addDisposable(
            userRepo.getSessionInfo().flatMap<MutableList<Long>> {
                if (latest) messageRepository.syncLatestNews(it.userID, it.sid)
                else messageRepository.syncOldNews(it.userID, it.sid)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, {})
        )
        return userNewsLoader.observeUserNews().map { news ->
            news.filter { if (latest) it.latest else it.history }
                .also { _dataState.value = it.size }
        }
    }
}
