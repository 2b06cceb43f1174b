/*
 * Checks that NewsViewModel.loadNews fetches the LatestNews and OldNews pages under the session
 * and stores them in a faked DAO. It also checks that NewsTabViewModel lists either the latest or
 * the history news from that store. The fake keeps one entry per createTime, so a later insert
 * replaces an earlier one. "2" comes in both pages yet ends as one entry, expected in history and
 * still flagged latest. dataState goes from 0 before the load to 2 after it.
 */
package bbin.mobile.viewmodel.member.news

import androidx.lifecycle.MutableLiveData
import app.LocalApi
import app.login.LoginRepository
import app.message.MessageRepositoryImpl
import bbin.mobile.data.model.SessionInfo
import bbin.mobile.data.source.local.message.UserNewsAndMessageDao
import bbin.mobile.data.source.local.message.UserNewsEntity
import bbin.mobile.usecase.session.UserNewsLoader
import bbin.mobile.viewmodel.ViewModelRule
import bbin.mobile.viewmodel.fake
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class NewsTabViewModelTest {
    @get:Rule val rule = ViewModelRule()

    private val user: LoginRepository = fake(
        "getSessionInfo" to Single.just(SessionInfo("u1", "s1", "6")),
        "getUserId" to "u1",
    )

    /** The stored news, kept by createTime as the Room table keeps them. */
    private val stored = MutableLiveData<List<UserNewsEntity>>(emptyList())
    private val dao: UserNewsAndMessageDao = fake(
        "getNewsByUserId" to { _: Any? -> stored },
        "getNewsByCreateTimeDirectly" to { t: Any? -> stored.value!!.firstOrNull { it.createTime == t } },
        "insertNews" to { n: Any? -> n as UserNewsEntity; stored.value = stored.value!!.filter { it.createTime != n.createTime } + n; Single.just(1L) },
        "deleteNewsAllByLatest" to { stored.value = stored.value!!.filter { !it.latest } },
        "deleteNewsAllByHistory" to { stored.value = stored.value!!.filter { !it.history } },
    )

    /**
     * page builds one page (totalPage 1) with one message for each given time.
     */
    private fun page(vararg times: String) =
        """{"pageData":{"totalPage":1},"messageData":[${times.joinToString(",") { """{"createTime":"$it","contents":"c$it"}""" }}]}"""

    @Test
    fun theScreenSyncsBothListsAndEachTabShowsOnlyItsOwnNews() {
        val answers = mapOf(
            "/elibomApi/WebService/AIO6/Message/LatestNews" to page("3", "2"),
            "/elibomApi/WebService/AIO6/Message/OldNews" to page("2", "1"))
        LocalApi(answers).use { server ->
            val repo = MessageRepositoryImpl(server.api(), dao)
            val latestTab = NewsTabViewModel(UserNewsLoader(user, repo))
            // The list is observed at once, so it follows the store as loadNews fills it.
            val latest = latestTab.getNewsList().apply { observeForever { } }
            assertEquals(0, latestTab.dataState.value)

            NewsViewModel(user, repo).loadNews()
            assertEquals(listOf("3", "2"), latest.value!!.map { it.createTime })
            assertEquals(2, latestTab.dataState.value)
            // Exactly two requests go out, one for each news kind, and both carry u1 and s1.
            assertEquals(listOf("u1" to "s1", "u1" to "s1"), server.requests.map { it.userId to it.sid })

            val history = NewsTabViewModel(UserNewsLoader(user, repo)).getHistoryNewsList().apply { observeForever { } }
            // "2" stands in both lists; "3" only in the latest
            assertEquals(setOf("2", "1"), history.value!!.map { it.createTime }.toSet())
            assertEquals(true, stored.value!!.single { it.createTime == "2" }.latest)
        }
    }
}
