/*
 * Runs the recommend page from a local API through PromotionViewModel and RecommendMemberAdapter
 * down to a row's clicks and touches. The view model loads two members: one with status 7 and one
 * reward, and one with status 1 and two rewards. Binding a row and clicking its views sends Apply
 * or Commit, and a tap in the row's detail area asks for Detail. Requests are indexed in send
 * order after the list fetch, so the steps must run in this order.
 */
package app.promotion

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.lifecycle.MutableLiveData
import app.LocalApi
import app.balance.BalanceInteractor
import app.balance.BalanceUseCase
import app.common.CurrencyHelper
import app.login.LoginRepository
import app.member.usecase.CommonInfoLiveDataUseCase
import app.member.usecase.MemberUseCase
import app.ui.binding.RecommendMemberBinding
import bbin.mobile.data.api.login.UserData
import bbin.mobile.data.model.SessionInfo
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import bbin.mobile.data.source.local.balance.BalanceEntity
import bbin.mobile.usecase.promotion.*
import bbin.mobile.viewmodel.ViewModelRule
import bbin.mobile.viewmodel.fake
import bbin.mobile.viewmodel.promotion.PromotionViewModel
import com.game6.`in`.r1.R
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import promotion.remote.PromotionServiceImpl
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RecommendMemberAdapterTest {
    @get:Rule val rule = ViewModelRule()

    private val context = RuntimeEnvironment.getApplication()
    private val user: LoginRepository = fake(
        "getSessionInfo" to Single.just(SessionInfo("u1", "s1", "6")),
        "getUserDataLive" to MutableLiveData<UserData>(),
        "getUserId" to "u1",
    )

    /**
     * Builds one member's JSON with both id and originalActivityId set to id, so member 2's detail
     * request carries originalActivityId=2. The rewards argument is the inner text of
     * statusRewardList.
     */
    private fun member(id: Int, status: Int, rewards: String) =
        """{"id":$id,"originalActivityId":$id,"status":$status,"offerType":1,"activityType":2,"title":"m$id","startDate":"",
            "endDate":"","statusCount":1,"statusRewardList":[$rewards]}"""

    @Test
    fun theRecommendPageListsItsMembersAndAppliesOrClaimsTheirRewards() = LocalApi(mapOf(
        "/elibomApi/WebService/AIO6/OfferManage/Recommend/List" to """{"redPoint":"N","activityList":[
            ${member(1, 7, """{"eventId":11,"id":1}""")},${member(2, 1, """{"eventId":21,"id":2},{"eventId":22,"id":3}""")}]}""",
        "/elibomApi/WebService/AIO6/OfferManage/Recommend/Apply" to "{}",
        "/elibomApi/WebService/AIO6/OfferManage/Recommend/Commit" to "{}",
    )).use { server ->
        val service = PromotionServiceImpl(user, server.api())
        // Only the promotion service reaches the local server; the other helpers take fakes or an
        // empty balance LiveData.
        val vm = PromotionViewModel(
            context, PromotionTaskUseCase(service), PromotionActivityUseCase(service),
            CurrencyHelper(context, SharedPreferenceDataSource(context.getSharedPreferences("t", 0))),
            MemberUseCase(user, fake()), CommonInfoLiveDataUseCase(user, fake()),
            BalanceUseCase(user, fake<BalanceInteractor>("observeBalancesLive" to MutableLiveData<List<BalanceEntity>>())),
            SignListUseCase(service), PromotionRecommendMemberUseCase(service), ApplyRecommendMemberUseCase(service),
            CommitRecommendMemberUseCase(service), ApplyTaskUseCase(service), CommitTaskUseCase(service),
            ApplySignUseCase(service), CommitSignUseCase(service)
        )
        val adapter = RecommendMemberAdapter(vm)
        // value!! below fails the test if loading left recommendMembers without a value.
        vm.loadRecommendMembers()
        adapter.submitList(vm.recommendMembers.value!!)
        assertEquals(2, adapter.itemCount)

        // The row layout is inflated with an AppCompat light theme instead of the bare application
        // context.
        val themed = ContextThemeWrapper(context, androidx.appcompat.R.style.Theme_AppCompat_Light)
        val binding = RecommendMemberBinding(null, LayoutInflater.from(themed).inflate(R.layout.item_promotion_recommend_member, null, false))
        // The view holder is built directly, so bind can be called for each member in turn on the
        // same binding.
        val row = RecommendMemberAdapter.RecommendViewHolder(binding)
        // a member waiting to apply applies with its first reward's event
        row.bind(vm, vm.recommendMembers.value!![0])
        // Member 1 applies with eventId 11, which is sent as request 1.
        binding.rewardText.performClick()
        // a member with rewards ready claims each reward of its event
        row.bind(vm, vm.recommendMembers.value!![1])
        binding.rewardPanel.performClick()

        assertEquals("/elibomApi/WebService/AIO6/OfferManage/Recommend/Apply?eventId=11", server.requests[1].path)
        // The Commit body lists both of member 2's rewards, with eventIds 21 and 22, in their list
        // order.
        assertEquals("""{"list":[{"eventId":21,"id":2},{"eventId":22,"id":3}]}""", server.requests[2].body)

        // in a row of the list's width, a finger on the detail area, beside the reward, asks for the member's detail
        binding.root.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        binding.root.layout(0, 0, 320, binding.root.measuredHeight)
        // infoPanel's bounds are moved into the root's coordinates, so the touch can be dispatched
        // through the root.
        val at = Rect().also { binding.infoPanel.getDrawingRect(it); (binding.root as ViewGroup).offsetDescendantRectToMyCoords(binding.infoPanel, it) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // past the row's one-second guard, counted from the clock's start
        val time = SystemClock.uptimeMillis()
        // The touch lands 10 pixels in from the panel's bottom-right corner; a down and an up at
        // the same time form a tap.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { binding.root.dispatchTouchEvent(MotionEvent.obtain(time, time, it, at.right - 10f, at.bottom - 10f, 0)) }
        // The path is given as the failure message, and only its start is checked.
        assertTrue(server.requests.last().path, server.requests.last().path.startsWith("/elibomApi/WebService/AIO6/OfferManage/Recommend/Detail?originalActivityId=2"))
    }
}
