/*
 * Tests PromotionViewModel, built by promotion() with one PromotionService shared by every use
 * case. The first test runs PromotionServiceImpl against a LocalApi that answers one path with
 * canned JSON. It checks the loaded list, the credentials sent with the request, the status filter
 * and the tag filter. The second test uses fakes whose task call fails with an APIException. It
 * checks that only one error code sets accountLocked, and that both errors still reach the rule's
 * error list.
 */
package bbin.mobile.viewmodel.promotion

import androidx.lifecycle.MutableLiveData
import app.LocalApi
import app.balance.BalanceInteractor
import app.balance.BalanceUseCase
import app.common.CurrencyHelper
import app.login.LoginRepository
import app.member.usecase.CommonInfoLiveDataUseCase
import app.member.usecase.MemberUseCase
import app.promotion.keys.MissionCategory
import bbin.mobile.data.api.login.UserData
import bbin.mobile.data.api.retrofit.WrapperResponse
import bbin.mobile.data.model.SessionInfo
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import bbin.mobile.data.source.local.balance.BalanceEntity
import bbin.mobile.extension.exception.APIException
import bbin.mobile.usecase.promotion.*
import bbin.mobile.viewmodel.ViewModelRule
import bbin.mobile.viewmodel.fake
import com.game6.`in`.r1.R
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import promotion.remote.PromotionService
import promotion.remote.PromotionServiceImpl

@RunWith(RobolectricTestRunner::class)
class PromotionViewModelTest {
    @get:Rule val rule = ViewModelRule()

    private val context = RuntimeEnvironment.getApplication()
    /**
     * The session's "u1" and "s1" are what the server is asserted to receive as user id and sid.
     */
    private val user: LoginRepository = fake(
        "getSessionInfo" to Single.just(SessionInfo("u1", "s1", "6")),
        "getUserDataLive" to MutableLiveData<UserData>(),
        "getUserId" to "u1",
    )

    /**
     * Only the service varies between tests. The currency helper reads SharedPreferences named
     * "t", and the member and common-info use cases get empty fakes.
     */
    private fun promotion(service: PromotionService) = PromotionViewModel(
        context, PromotionTaskUseCase(service), PromotionActivityUseCase(service),
        CurrencyHelper(context, SharedPreferenceDataSource(context.getSharedPreferences("t", 0))),
        MemberUseCase(user, fake()), CommonInfoLiveDataUseCase(user, fake()),
        BalanceUseCase(user, fake<BalanceInteractor>("observeBalancesLive" to MutableLiveData<List<BalanceEntity>>())),
        SignListUseCase(service), PromotionRecommendMemberUseCase(service), ApplyRecommendMemberUseCase(service),
        CommitRecommendMemberUseCase(service), ApplyTaskUseCase(service), CommitTaskUseCase(service),
        ApplySignUseCase(service), CommitSignUseCase(service)
    )

    /**
     * Builds one activity's JSON with its status and its single tag as the only varying fields;
     * its title is "t" followed by the id.
     */
    private fun activity(id: String, status: Int, tag: Int) =
        """{"activityType":1,"endDate":"","id":"$id","offerType":1,"originalActivityId":1,"startDate":"","status":$status,"statusCount":0,"statusRewardList":[],"tag":[$tag],"title":"t$id"}"""

    @Test
    fun theMissionListLoadsFromTheServerAndFiltersByStatusAndTag() {
        // Three activities: a (status 7, tag 1), b (status 1, tag 2) and c (status 7, tag 3), with
        // tags 1 to 3 named.
        val answers = mapOf("/elibomApi/WebService/AIO6/OfferManage/Activity/List" to
            """{"activityList":[${activity("a", 7, 1)},${activity("b", 1, 2)},${activity("c", 7, 3)}],
               "tagList":[{"id":1,"name":"new"},{"id":2,"name":"daily"},{"id":3,"name":"vip"}],"unreceivedAmount":"0"}""")
        LocalApi(answers).use { server ->
            val vm = promotion(PromotionServiceImpl(user, server.api()))
            // The tab is chosen before loading, and the reward title asserted below is the one for
            // the MISSION tab.
            vm.selectedTab.value = MissionCategory.MISSION
            vm.loadActivityList()
            assertEquals(listOf("a", "b", "c"), vm.activities.value!!.map { it.id })
            assertEquals(context.getString(R.string.promotion_reward_for_you), vm.rewardTitle.value)
            // single() also checks that the load made exactly one request.
            assertEquals("u1" to "s1", server.requests.single().let { it.userId to it.sid })

            // "apply" keeps status 7; the tags shown are those still used plus the first one
            vm.setSelectedFilter(R.id.btn_mission_progress_apply)
            // The "apply" filter keeps status 7, which drops b.
            assertEquals(listOf("a", "c"), vm.activities.value!!.map { it.id })
            // The tags still used are 1 and 3, and the first tag, 1, is already among them, so tag
            // 2 is dropped and nothing is added.
            assertEquals(listOf(1, 3), vm.tags.value!!.map { it.id })
            // Filtering by tag 3 among a and c leaves c alone.
            vm.filterCopiesByTag(3)
            assertEquals(listOf("c"), vm.activities.value!!.map { it.id })
        }
    }

    @Test
    fun aLockedAccountIsFlaggedAndOtherErrorsOnlyPassOn() {
        // The third WrapperResponse field is the code the view model checks; the message is
        // "locked" in both fakes.
        fun failing(code: String): PromotionService = fake(
            "getPromotionTask" to Single.error<Any>(APIException(WrapperResponse("504", "02", code, "locked", Any(), "1"))))
        val locked = promotion(failing("111034005"))
        locked.loadActivityList()
        // Code 111034005 sets accountLocked to true.
        assertEquals(true, locked.accountLocked.value)

        val other = promotion(failing("1"))
        other.loadActivityList()
        // Any other code sets accountLocked to false, not null.
        assertEquals(false, other.accountLocked.value)
        // Both failures are passed on with their message, including the one that locked the
        // account.
        assertEquals(listOf("locked", "locked"), rule.errors.map { it.message })
    }
}
