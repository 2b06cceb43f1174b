/*
 * Checks the promotion use cases against a LocalApi that returns canned JSON for each path and
 * records every request it receives. A PromotionServiceImpl bound to session u1/s1 serves four use
 * cases, called in this order: apply task, commit task, apply recommendation, commit
 * recommendation. Because each call blocks until it completes, the recorded requests 0 to 3 follow
 * that same order. The assertions then check the query string, the JSON body and the session
 * fields of each request.
 */
package bbin.mobile.usecase.promotion

import app.LocalApi
import app.sessionOf
import bbin.mobile.data.api.promotion.CommitRecommendMemberInfo
import bbin.mobile.data.api.promotion.CommitTaskInfo
import bbin.mobile.data.api.promotion.OfferType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import promotion.remote.PromotionServiceImpl

class PromotionUseCasesTest {

    @Test
    fun tasksAndRecommendationsAreAppliedAndCommittedForTheSession() = LocalApi(mapOf(
        "/elibomApi/WebService/AIO6/OfferManage/Activity/Apply" to """["joined"]""",
        "/elibomApi/WebService/AIO6/OfferManage/Activity/Commit" to "{}",
        "/elibomApi/WebService/AIO6/OfferManage/Recommend/Apply" to """["reward sent"]""",
        "/elibomApi/WebService/AIO6/OfferManage/Recommend/Commit" to "{}",
    )).use { server ->
        val service = PromotionServiceImpl(sessionOf("u1", "s1"), server.api())

        // blockingGet makes each Single finish before the next call starts, which fixes the
        // request indices used below.
        assertEquals(listOf("joined"), ApplyTaskUseCase(service).applyTask(31).blockingGet().toList())
        CommitTaskUseCase(service).commitTask(OfferType.AUTO_OFFER, listOf(CommitTaskInfo(31, 4))).blockingGet()
        assertEquals(listOf("reward sent"), ApplyRecommendMemberUseCase(service).applyRecommendMember(8).blockingGet().toList())
        CommitRecommendMemberUseCase(service).commitRecommendMember(listOf(CommitRecommendMemberInfo(8, 2))).blockingGet()

        // The apply calls send the event id as the last query parameter.
        assertTrue(server.requests[0].path.endsWith("eventId=31"))
        // the committed tasks are keyed by the offer type's code
        assertEquals("""{"list":{"2":[{"eventId":31,"id":4}]}}""", server.requests[1].body)
        assertTrue(server.requests[2].path.endsWith("eventId=8"))
        // Recommendations are committed as a flat list, unlike tasks, which are grouped under an
        // offer-type key.
        assertEquals("""{"list":[{"eventId":8,"id":2}]}""", server.requests[3].body)
        // Every request, whether an apply or a commit, carries the session's user id and sid.
        assertTrue(server.requests.all { it.userId == "u1" && it.sid == "s1" })
    }
}
