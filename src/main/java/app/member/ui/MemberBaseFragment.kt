package app.member.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import bbin.mobile.data.api.member.user.CommonInfoResponse
import bbin.mobile.data.api.member.user.MemberResponse
import bbin.mobile.data.source.local.basic.MemberEntity
import bbin.mobile.viewmodel.member.MemberViewModel
import app.dialog2.VipLevelDialogBase
import app.ui.base2.ScreenFragment
import app.password.editor.MainTabBaseFragment
import app.upload.picker.UploadAttacher
import app.common.AppExtraKey
import app.common.EventObserver
import app.common.toApiBoolean
import app.game.vip.VipLevelHint
import app.util.setVipLevelThumbWithProgress
import app.ui.binding.MemberBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.game6.`in`.r1.R

/**
 * Abstract base for the member screen, with MemberViewModel and the fragment_member layout.
 * Subclasses supply the member and push observers, view setup, data refresh, the VIP dialog, tab
 * navigation and site-specific binding; this class registers the observers in onViewCreated and
 * refetches data in onResume.
 */
abstract class MemberBaseFragment : ScreenFragment<MemberBinding, MemberViewModel>() {

    override val viewModelClass: Class<MemberViewModel>
        get() = MemberViewModel::class.java

    override val bindingVariableId: Int get() = 72

    override val layoutId: Int get() = R.layout.fragment_member

    /**
     * Must be assigned before the first onResume, which calls attach on it; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var feedBack: UploadAttacher

    /**
     * Filled in onCreate from the fragment arguments; it stays null when there are no arguments or
     * the key is absent.
     */
    var tabKey: String? = null

    abstract val memberObserver: Observer<MemberEntity?>

    abstract fun setupViews()

    /**
     * Runs from onViewCreated before setupViews. Every observer is bound to viewLifecycleOwner, so
     * each is removed when the view is destroyed and added again on the next onViewCreated.
     */
    open fun observeViewModel() {
        // The tab id arrives as a one-shot event. Logged-in users go to that tab and others go to
        // the login screen.
        viewModel.userLevelLive.observe(viewLifecycleOwner, EventObserver { id ->
            mainViewModel.checkLogin(
                loginEvent = { navigateToTab(tabId = id) },
                notLoginEvent = { mainViewModel.navigate(R.id.action_mainTabFragment_to_loginFragment) }
            )

        })

        // Both buttons are cleared first so at most one stays selected. ShortTerm draws
        // currentVipInfo, LongTerm draws pendingVipInfo, and any other title calls
        // setUserLevelView with null, which clears vipInfoLive and draws nothing.
        viewModel.userLevelTitleLive.observe(viewLifecycleOwner, Observer {
            viewDataBinding.headerBinding.shortTermButton.isSelected = false
            viewDataBinding.headerBinding.longTermButton.isSelected = false
            when (it) {
                MemberViewModel.UserLevelTitle.ShortTerm -> {
                    viewDataBinding.headerBinding.shortTermButton.isSelected = true
                    setUserLevelView(viewModel.currentVipInfo)
                }
                MemberViewModel.UserLevelTitle.LongTerm -> {
                    viewDataBinding.headerBinding.longTermButton.isSelected = true
                    setUserLevelView(viewModel.pendingVipInfo)
                }
                else -> {
                    setUserLevelView()
                }
            }
        })

        viewModel.profileEventLive.observe(viewLifecycleOwner, EventObserver {
            if (it) showVipDialog()
        })

        // Level state changes are handled by the observer the subclass provides.
        viewModel.levelStateLive.observe(viewLifecycleOwner, pushNotificationObserver)

        viewModel.memberEntity.observe(viewLifecycleOwner, memberObserver)

        // A null value is ignored. Otherwise each row or button is shown only when its own site
        // flag passes toApiBoolean.
        viewModel.commonInfo.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            val site = it.dataCommonInfo.site
            viewDataBinding.apply {
                // The offer button reads commonInfo.value, which already holds the value being
                // delivered to this observer.
                updateGetOfferVisibility()
                buttonRow.visibility = if (site.deposit.toApiBoolean()) View.VISIBLE else View.GONE
                infoRow.visibility = if (site.withdraw.toApiBoolean()) View.VISIBLE else View.GONE
                actionRow.visibility = if (site.moneySwitch.toApiBoolean()) View.VISIBLE else View.GONE
                detailRow.visibility =
                    if (site.offer.toApiBoolean() || site.myRakeback.toApiBoolean() || site.interest.toApiBoolean()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                copyButton.visibility = if (site.processingOrder.toApiBoolean()) View.VISIBLE else View.GONE
                resetButton.visibility = if (site.news.toApiBoolean()) View.VISIBLE else View.GONE
                editButton.visibility = if (site.userMsg.toApiBoolean()) View.VISIBLE else View.GONE
                refreshButton.visibility = if (site.gameNews.toApiBoolean()) View.VISIBLE else View.GONE
                cancelButton.visibility = if (site.feedback.toApiBoolean()) View.VISIBLE else View.GONE


                // This must come after the individual assignments above. A false message flag
                // hides the reset, edit and refresh buttons even when their own flags are on.
                if (site.message.toApiBoolean()) {
                    tvMessageBulletin.visibility = View.VISIBLE
                } else {
                    tvMessageBulletin.visibility = View.GONE
                    resetButton.visibility = View.GONE
                    editButton.visibility = View.GONE
                    refreshButton.visibility = View.GONE
                }

                cancelButton.visibility = if (site.feedback.toApiBoolean()) View.VISIBLE else View.GONE

                // Runs last, so the subclass's binding can override any visibility set above.
                bindSiteConfig(binding = this, site)
            }
        })

        // A false monitor_status navigates to transFragment. Otherwise monitor_msg is shown as a
        // warning, or an empty string when it is null.
        viewModel.emergencyMaintainLive.observe(viewLifecycleOwner, EventObserver {
            if (!it.monitor_status.toApiBoolean()) {
                mainViewModel.navigate(R.id.transFragment)
            } else {
                mainViewModel.showWarningEvent(it.monitor_msg ?: "")
            }
        })

        viewModel.pushSwitchLive.observe(viewLifecycleOwner, pushNotificationState)
    }


    abstract val pushNotificationObserver: EventObserver<Boolean>

    /**
     * The share button is visible only when the event carries true and the view model is not a
     * hall group. The property is read when observeViewModel registers it, so an override must be
     * ready by then.
     */
    open val pushNotificationState = EventObserver<Boolean> {
        viewDataBinding.shareButton.apply {
            visibility = if (it && !viewModel.isHallGroup()) View.VISIBLE else View.GONE
        }
    }

    /**
     * The dialog is shown only when the member has vipData and vipInfoLive is non-null.
     * vipInfoLive is set only through setUserLevelView, so before a title has been drawn the
     * dialog is created but never shown. Its offer action opens the btnGetOffer tab, and closing
     * it calls onProfileClick.
     */
    fun showVipDialog() {
        val activity = requireActivity()
        val vipLevelDialog = createVipDialog(activity)
        vipLevelDialog.setListener(
            goOffer = { navigateToTab(R.id.btnGetOffer) },
            onClose = { viewModel.onProfileClick() }
        )
        viewModel.memberEntity.value?.basicData?.vipData?.let {
            // Falls back to "N" when the common info has not loaded yet, and the currency falls
            // back to an empty string.
            val offer = viewModel.commonInfo.value?.dataCommonInfo?.site?.offer ?: "N"
            val currency = viewModel.memberEntity.value?.basicData?.currency ?: ""
            // Nothing is shown if no VIP info is selected. The block runs only when the member has vipData.
            val vipInfo = viewModel.vipInfoLive.value ?: return
            vipLevelDialog.bindSingleVipInfo(it, vipInfo, offer, currency)
            vipLevelDialog.show()
        }
    }

    abstract fun refreshData()

    abstract fun createVipDialog(activity: Activity): VipLevelDialogBase

    abstract fun navigateToTab(tabId: Int)


    /**
     * Hides itemButton when offerTotal is null, empty or exactly the string "0", or when the site
     * offer flag is off. The offer flag defaults to "N" if common info is missing. For example,
     * offerTotal "120" with offer on is VISIBLE, and offerTotal "0" is GONE.
     */
    fun updateGetOfferVisibility() {
        val vipData = viewModel.memberEntity.value?.basicData?.vipData
        val offerTotal = vipData?.offerTotal
        val offer: String = viewModel.commonInfo.value?.dataCommonInfo?.site?.offer ?: "N"
        // 如果offerTotal為空、null或0，設置為GONE
        val isVisible =
            if (offerTotal.isNullOrEmpty() || offerTotal == "0" || !offer.toApiBoolean()) View.GONE else View.VISIBLE

        viewDataBinding.headerBinding.itemButton.visibility = isVisible
    }


    abstract fun bindSiteConfig(
        binding: MemberBinding,
        site: CommonInfoResponse.Site
    )

    /**
     * Resets the three tip flags, then scans the list and skips entries whose level list is empty.
     * A short-term entry sets its flag, button text and currentVipInfo; any other entry fills the
     * long-term side. A later entry of the same kind overwrites an earlier one, and a null list
     * leaves both flags false.
     */
    fun updateVipButtons(list: List<MemberResponse.VipInfo>?) {
        viewModel.levelTipVisible.value = false
        viewModel.vipTipVisible.value = false
        viewModel.pushTipVisible.value = false

        list?.forEach {
            if (it.list.isEmpty()) return@forEach

            if (it.isShortTermVip) {
                viewModel.levelTipVisible.value = true
                viewDataBinding.headerBinding.shortTermButton.text = it.title
                viewModel.currentVipInfo = it
            } else {
                viewModel.vipTipVisible.value = true
                viewDataBinding.headerBinding.longTermButton.text = it.title
                viewModel.pendingVipInfo = it
            }
        }

        // True only when both kinds are present. The non-null assertions here and below rely on
        // the three values being set at the start of this method.
        viewModel.pushTipVisible.value = viewModel.levelTipVisible.value!! && viewModel.vipTipVisible.value!!

        // Keeps the current title if its kind is still present, else prefers ShortTerm, then
        // LongTerm, else None. For example, if LongTerm was selected but only a short-term entry
        // arrives, the title becomes ShortTerm.
        when {
            viewModel.userLevelTitleLive.value == MemberViewModel.UserLevelTitle.ShortTerm && viewModel.levelTipVisible.value!! -> {
                viewModel.setUserLevelTitle(MemberViewModel.UserLevelTitle.ShortTerm)
            }
            viewModel.userLevelTitleLive.value == MemberViewModel.UserLevelTitle.LongTerm && viewModel.vipTipVisible.value!! -> {
                viewModel.setUserLevelTitle(MemberViewModel.UserLevelTitle.LongTerm)
            }
            viewModel.levelTipVisible.value!! -> {
                viewModel.setUserLevelTitle(MemberViewModel.UserLevelTitle.ShortTerm)
            }
            viewModel.vipTipVisible.value!! -> {
                viewModel.setUserLevelTitle(MemberViewModel.UserLevelTitle.LongTerm)
            }
            else -> {
                viewModel.setUserLevelTitle(MemberViewModel.UserLevelTitle.None)
            }
        }
    }

    /**
     * vipInfoLive is updated even for null or empty input. An empty or missing list returns
     * without touching the header; one level uses the single layout and two or more use the
     * multiple layout.
     */
    fun setUserLevelView(vipInfo: MemberResponse.VipInfo? = null) {
        viewModel.vipInfoLive.value = vipInfo
        when (vipInfo?.list?.size ?: 0) {
            0 -> return
            1 -> showUserLevel(vipInfo!!)
            else -> showMultipleLevels(vipInfo!!)
        }
    }

    @SuppressLint("SetTextI18n")
    fun showMultipleLevels(vipInfo: MemberResponse.VipInfo) {
        // 多等級模式
        setUserLevelIcon(viewDataBinding.headerBinding.ibUserMultipleLevelIcon, vipInfo.icon, true)
        // The arrow appears only with three or more levels.
        viewDataBinding.headerBinding.ibArrow.isVisible = vipInfo.list.size >= 3
        // Cleared on every call so repeated redraws do not pile up buttons.
        viewDataBinding.headerBinding.llContent.removeAllViews()

        // Adds one button per level, dp_20 high with a dp_5 right margin and dp_10 side padding.
        // Each label joins the level name and category name with the escaped separator character,
        // and tapping the button opens the VIP dialog.
        vipInfo.list.forEach { level ->
            val customButton = Button(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    requireContext().resources.getDimensionPixelSize(R.dimen.dp_20)
                ).apply {
                    setMargins(0, 0, requireContext().resources.getDimensionPixelSize(R.dimen.dp_5), 0)
                }

                setPadding(
                    requireContext().resources.getDimensionPixelSize(R.dimen.dp_10),
                    0,
                    requireContext().resources.getDimensionPixelSize(R.dimen.dp_10),
                    0
                )
                background = ContextCompat.getDrawable(requireContext(), R.drawable.selector_user_level)
                setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.selector_user_level_txt_color))
                text = "${level.name} \uff0d ${level.categoryName}"

                setOnClickListener { showVipDialog() }
            }
            viewDataBinding.headerBinding.llContent.addView(customButton)
        }
        viewDataBinding.headerBinding.tvUserMultipleLevelTitle.text = getLevelTitle(vipInfo)
    }

    /**
     * The crown drawable is both the placeholder and the error image, so a failed load leaves the
     * crown showing. The multiple-level crown is used when isMultiple is true.
     */
    fun setUserLevelIcon(imageView: ImageView, url: String?, isMultiple: Boolean = false) {
        val crownRes = if (isMultiple) R.drawable.icon_level_multiple_crown else R.drawable.icon_crown
        Glide.with(imageView.context)
            .load(url)
            .transition(
                DrawableTransitionOptions.withCrossFade(
                    DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
                )
            )
            .placeholder(crownRes)
            .error(crownRes)
            .into(imageView)
    }

    /**
     * Only the first level is used, so the list must not be empty; setUserLevelView calls this
     * only when it has exactly one entry.
     */
    @SuppressLint("SetTextI18n")
    fun showUserLevel(vipInfo: MemberResponse.VipInfo) {
        //單一等級模式
        val levelInfo = vipInfo.list[0]
        viewDataBinding.headerBinding.tvUserLevelTitle.text = getLevelTitle(vipInfo)
        updateGetOfferVisibility()
        // 設置基本屬性
        setUserLevelIcon(viewDataBinding.headerBinding.ibUserLevelIcon, levelInfo.icon)
        viewDataBinding.headerBinding.tvVipLevelNow.text = vipInfo.list[0].name
        viewDataBinding.headerBinding.tvVipLevelNext.text = vipInfo.list[0].nextName

        // 進度條計算
        val progress = VipLevelHint.calculateProgressPercent(levelInfo)
        viewDataBinding.headerBinding.sbVip.progress = progress
        // 等級提示顯示
        val hintShown = VipLevelHint.applyLevelHint(viewDataBinding.headerBinding.tvVipLevelHint, levelInfo, highlight = true)
        if (hintShown) {
            viewDataBinding.headerBinding.sbVip.thumb = null
            viewDataBinding.headerBinding.clVIPSeekBarInfo.visibility = View.GONE
            viewDataBinding.headerBinding.tvVipLevelHint.visibility = View.VISIBLE
        } else {
            viewDataBinding.headerBinding.clVIPSeekBarInfo.visibility = View.VISIBLE
            viewDataBinding.headerBinding.sbVip.setVipLevelThumbWithProgress(progress)
            viewDataBinding.headerBinding.tvVipLevelHint.visibility = View.GONE
        }
        // 超越標籤顯示
        viewDataBinding.headerBinding.ivUserLevelOver.visibility = if (levelInfo.isEndLevel) View.VISIBLE else View.GONE
    }

    /**
     * A single level returns its name, which is asserted non-null. Several levels return an empty
     * string when both short- and long-term entries exist, and the VipInfo title otherwise. For
     * example, two levels with only a short-term entry returns the title.
     */
    fun getLevelTitle(vipInfo: MemberResponse.VipInfo): String {
        return when {
            vipInfo.list.size == 1 -> vipInfo.list[0].name!!
            viewModel.pushTipVisible.value == true && vipInfo.list.size > 1 -> ""
            else -> vipInfo.title
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { tabKey = it.getString(AppExtraKey.MainTabKey.name) }
    }

    override fun onPause() {
        // The drawer is closed on pause and shown again in onResume. Its second flag is true only
        // when the parent fragment is MainTabBaseFragment.
        bottomDrawerViewModel.closeDrawer()
        super.onPause()
    }

    /**
     * The subclass refresh runs first, then member info, common info and the push switch are
     * fetched again on every resume. Their LiveData updates then reach the observers registered in
     * observeViewModel.
     */
    override fun onResume() {
        super.onResume()
        refreshData()

        viewModel.fetchMemberInfo()
        viewModel.fetchCommonInfo()
        viewModel.fetchPushSwitchStatus()
        bottomDrawerViewModel.showDrawer(true, this.parentFragment is MainTabBaseFragment)
        // Re-attached on each resume to bottomLayout with the current view lifecycle. Its callback
        // opens the feedback screen.
        feedBack.attach(viewLifecycleOwner, viewDataBinding.bottomLayout) {
            mainViewModel.navigate(R.id.feedBackFragment)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before the subclass sets up its views, and both happen after
        // super.onViewCreated has run.
        observeViewModel()
        setupViews()   // 子類必須實作
    }
}
