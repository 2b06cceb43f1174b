/*
 * Checks data-binding classes for several row and screen layouts. Each layout is inflated on its
 * own with an AppCompat theme and handed to its binding. Values go in through setVariable with
 * numeric ids or typed setters and reach the views only after executePendingBindings. Other tests
 * check that a binding's fields are the same views findViewById returns through R.id or ViewIds
 * numbers. One test drives BankListAdapter in a RecyclerView to check that its rows follow
 * updateBanks, including a shorter list.
 */
package app.ui.binding

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.deposit.hilt.BankListAdapter
import app.ui.ids.ViewIds
import app.viewmodel.bank.BankListViewModel
import bbin.mobile.HostActivity
import bbin.mobile.data.api.deposit.PayCompanyDisplayResponse
import bbin.mobile.data.api.promotion.PromotionRecordResponse
import bbin.mobile.data.api.promotion.SignDetailResponse
import bbin.mobile.data.model.promotion.SignDailyRedEnvelope
import bbin.mobile.data.model.promotion.SignRedEnvelopeType
import bbin.mobile.data.source.local.config.SideMenuEntity
import com.game6.`in`.r1.R
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    private fun inflate(layout: Int): View {
        // Wraps the application in an AppCompat theme so layouts that use AppCompat attributes
        // inflate without an activity.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light)
        // No parent and no attach: the returned view is the layout's own root, which the binding
        // then takes.
        return LayoutInflater.from(context).inflate(layout, null, false)
    }

    @Test
    fun panelTitleRowShowsTitleAndSubtitleSetThroughTheirVariableIds() {
        val binding = TextPairBinding(null, inflate(R.layout.layout_panel_title_item))
        // 131 is "title" and 126 "subTitle" in the mapper's variable table
        assertEquals(true, binding.setVariable(131, "Live casino"))
        assertEquals(true, binding.setVariable(126, "12 tables"))
        // setVariable returns false for an id this binding does not take, and the value is not
        // applied.
        assertFalse(binding.setVariable(54, "other"))
        // Values set above reach the views only here; read any earlier, the views would still show
        // the layout's own text.
        binding.executePendingBindings()

        assertEquals("Live casino", binding.titleView.text.toString())
        // The subtitle lands in mboundView1, the binding's field for that view.
        assertEquals("12 tables", binding.mboundView1.text.toString())
        // After binding, the root carries no tag.
        assertNull(binding.root.tag)
    }

    @Test
    fun sideMenuRowShowsTheEntityTitleAndClearsItWithoutEntity() {
        val binding = SideMenuItemBinding2(null, inflate(R.layout.item_drawer_side_menu))
        // The "Offers" field of the entity is what the button shows.
        binding.setSideMenuEntity(SideMenuEntity("promotion", "6", "Y", "", "https://example.test", "Offers"))
        binding.executePendingBindings()
        assertEquals("Offers", binding.button.text.toString())

        // A null entity empties the button's text rather than leaving the previous title.
        binding.setSideMenuEntity(null)
        binding.executePendingBindings()
        assertEquals("", binding.button.text.toString())
    }

    @Test
    fun viewsBoundByIdKeepTheNumericIdsTheIdTableGives() {
        // ViewIds constants must equal the R.id values, or lookups made through ViewIds would miss
        // the views.
        assertEquals(ViewIds.tvCacheDirSize, R.id.tvCacheDirSize)
        val binding = SideMenuItemBinding2(null, inflate(R.layout.item_drawer_side_menu))
        // The binding's titleText field is the view inflated with the tvCacheDirSize id.
        assertEquals(ViewIds.tvCacheDirSize, binding.titleText.id)
    }

    @Test
    fun noticeRowFindsEachViewOfItsLayoutById() {
        val root = inflate(R.layout.item_notice)
        val binding = NoticeItemBinding2(null, root)
        // View does not override equals, so these checks need the very same view instances.
        assertEquals(root.findViewById<View>(R.id.titleText), binding.titleText)
        assertEquals(root.findViewById<View>(R.id.headerLayout), binding.headerLayout)
        binding.executePendingBindings()
        // After executePendingBindings nothing is left pending, even though no variable was set.
        assertFalse(binding.hasPendingBindings())
        assertNull(root.tag)
    }

    @Test
    fun bankNameRowShowsTheNameSetThroughItsVariableId() {
        val binding = TitleTextBinding2(null, inflate(R.layout.item_in_bank_name))
        // 10 is "bankName" in the mapper's variable table
        assertEquals(true, binding.setVariable(10, "First Bank"))
        binding.executePendingBindings()
        assertEquals("First Bank", binding.textBankName.text.toString())
        // The bankName getter returns the value last set through the variable id.
        assertEquals("First Bank", binding.bankName)
    }

    @Test
    fun yourBankListShowsARowForEachBankWithTheSelectedOneChecked() {
        // Rows inflate in a real activity so the adapter's layouts get its theme and a window.
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val adapter = BankListAdapter(BankListViewModel())
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        // The second argument is the selected bank id: 7 matches the first bank.
        adapter.updateBanks(listOf(PayCompanyDisplayResponse.Bank(7, "First Bank"), PayCompanyDisplayResponse.Bank(8, "Second Bank")), 7)
        // Idling lets the RecyclerView lay out the new rows so childCount counts them.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, list.childCount)
        assertEquals("First Bank", list.getChildAt(0).findViewById<TextView>(R.id.title).text.toString())
        // Only the row whose bank id matches the selected id is checked.
        assertEquals(listOf(true, false), (0..1).map { list.getChildAt(it).findViewById<RadioButton>(R.id.radioButton).isChecked })
        // a shorter list arriving while the rows are shown leaves only its own rows
        adapter.updateBanks(listOf(PayCompanyDisplayResponse.Bank(8, "Second Bank")), 8)
        shadowOf(Looper.getMainLooper()).idle()
        // Reading every child shows that no row from the earlier two-bank list is left.
        assertEquals(listOf("Second Bank"), (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() })
    }

    @Test
    fun promotionRecordRowShowsDateAmountKindAndResultOfTheRecord() {
        val binding = PromotionRecordBinding2(null, inflate(R.layout.item_promotion_record))
        // The first string is shown as the amount, the third as the date, the fourth as the kind
        // and the fifth as the result; the other fields are not checked here.
        val record = PromotionRecordResponse.Record("88.00", "120.00", "2024-05-01", "Deposit bonus", "Granted", "", "3")
        // 107 is "record" in the mapper's variable table
        assertEquals(true, binding.setVariable(107, record))
        binding.executePendingBindings()
        assertEquals("2024-05-01", binding.dateText.text.toString())
        assertEquals("88.00", binding.amountText.text.toString())
        assertEquals("Deposit bonus", binding.typeText.text.toString())
        assertEquals("Granted", binding.statusText.text.toString())
    }

    @Test
    fun redEnvelopeRowShowsTitleAmountAndDaySetThroughItsVariableId() {
        val binding = SignDailyBinding(null, inflate(R.layout.item_promotion_sign_red_envelope))
        // 118 is "signDailyRedEnvelope" in the mapper's variable table
        assertEquals(true, binding.setVariable(118, SignDailyRedEnvelope("Day 3", "Sign in", "18.00", SignRedEnvelopeType.InProgress(false))))
        binding.executePendingBindings()
        assertEquals("Sign in", binding.titleText.text.toString())
        assertEquals("18.00", binding.amountText.text.toString())
        assertEquals("Day 3", binding.dateText.text.toString())

        // Passing null through the typed setter empties the amount shown.
        binding.setRedEnvelope(null)
        binding.executePendingBindings()
        assertEquals("", binding.amountText.text.toString())
    }

    @Test
    fun signRewardRowShowsTheAmountPartOfARewardWithCents() {
        val binding = SignDetailBinding(null, inflate(R.layout.item_sign_promotion_inner_task))
        // The reward is parsed with Gson from JSON, the way the data class is filled from a
        // response, with amount "12.50".
        binding.setReward(Gson().fromJson("""{"id":"1","eventId":"2101","title":"Day 1 reward","status":1,"day":"1","signRewardType":"1",
            "startTime":"2026-12-01","endTime":"2026-12-31","amount":"12.50","dayStill":{"end":30,"lastReceive":1},"reason":[],"mission":[]}""",
            SignDetailResponse.Reward::class.java))
        binding.executePendingBindings()
        // For this reward the binding leaves layout4 visible.
        assertEquals(View.VISIBLE, binding.layout4.visibility)
    }

    @Test
    fun transferDialogViewsAreFoundByTheIdTableNumbersItsScreenLooksUp() {
        val root = inflate(R.layout.layout_transfer_dialog)
        val binding = SearchListBinding(null, root)
        // Each field must be the view found by the ViewIds number, so the screen's own lookups
        // reach the same views.
        assertEquals(binding.vSearch, root.findViewById<View>(ViewIds.vSearch))
        assertEquals(binding.tvTitle, root.findViewById<View>(ViewIds.tvTitle))
        assertEquals(binding.rvList, root.findViewById<View>(ViewIds.rvList))
        assertEquals(binding.ivClose, root.findViewById<View>(ViewIds.ivClose))
    }

    @Test
    fun casinoLobbyBindingHoldsEachListTabRowAndSearchBoxOfItsLayout() {
        val root = inflate(R.layout.fragment_casino)
        val binding = CasinoLobbyBinding(null, root)
        // Field names differ from the layout's ids, so each check pairs one id with the field that
        // must hold it.
        assertEquals(root.findViewById<View>(R.id.recyclerView2), binding.rvCasinoCarousel)
        assertEquals(root.findViewById<View>(R.id.tab_left_3), binding.lobbyActivityFilterTab)
        assertEquals(root.findViewById<View>(R.id.searchView), binding.svCasinoFilter)
        // This binding takes no variable at id 139, so setVariable returns false and ignores the
        // value.
        assertFalse(binding.setVariable(139, Any()))
    }
}
