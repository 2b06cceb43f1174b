package bbin.mobile.viewmodel.member.news

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.viewmodel.BaseViewModel
import bbin.mobile.data.source.local.message.UserNewsEntity
import bbin.mobile.usecase.session.UserNewsLoader

/**
 * One tab of the member's news: the latest or the history list, as the database holds them for the
 * member (NewsViewModel syncs them from the server).
 */
class NewsTabViewModel(
    private val userNewsLoader: UserNewsLoader
) : BaseViewModel() {

    /** -1 until the list arrives, else the number of news shown (0 shows the no-data state). */
    private val _dataState = MutableLiveData(-1)
    val dataState: LiveData<Int> = _dataState

    fun getNewsList(): LiveData<List<UserNewsEntity>> = observeNews(latest = true)

    fun getHistoryNewsList(): LiveData<List<UserNewsEntity>> = observeNews(latest = false)

    private fun observeNews(latest: Boolean): LiveData<List<UserNewsEntity>> =
        userNewsLoader.observeUserNews().map { news ->
            news.filter { if (latest) it.latest else it.history }
                .also { _dataState.value = it.size }
        }
}
