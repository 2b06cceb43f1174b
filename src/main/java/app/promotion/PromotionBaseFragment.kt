/*
 * Runs a promotion screen with two tabs, a task list and an activity grid, driven by LiveData from
 * PromotionViewModel. onCreateView wires the two tab buttons, onViewCreated registers observers
 * and builds both lists, and onResume reloads data and re-selects the current tab. The private
 * selectedTab string is set from the view model, the fragment arguments or the account-lock state,
 * and clickCurrentTab turns it into a click on a tab. Subclasses supply bindPage, which runs first
 * in each onResume, and the VIP dialog through setupDialog.
 */
package app.promotion

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Observer
import bbin.mobile.data.api.promotion.ActivityListResponse
import bbin.mobile.data.api.promotion.TaskDetail
import bbin.mobile.data.model.promotion.PromotionActivityDetail
import bbin.mobile.data.model.promotion.RecommendMemberInfo
import bbin.mobile.data.source.local.basic.MemberEntity
import bbin.mobile.extension.utils.FixedGridLayoutManager
import bbin.mobile.extension.utils.FixedLinearLayoutManager
import bbin.mobile.ui.view.promotion.PromotionRecordBtn
import bbin.mobile.viewmodel.promotion.PromotionViewModel
import com.game6.`in`.r1.R
import com.google.android.material.tabs.TabLayout
import app.common.AppExtraKey
import app.common.EventObserver
import app.common.Event
import app.common.NavTarget
import app.di.AppConfig
import app.dialog2.PromotionActivityExplainDialog
import app.dialog2.VipLevelDialogBase
import app.promotion.keys.MissionCategory
import app.promotion.reward.AutoPromotionDialog
import app.promotion.sign.reward.SignPromotionFragment
import app.ui.base2.ScreenFragment
import app.ui.binding.PromotionMainBinding
import app.ui.ids.ViewIds
import app.upload.picker.UploadAttacher
import app.util.setSafeOnClickListener

abstract class PromotionBaseFragment : ScreenFragment<PromotionMainBinding, PromotionViewModel>() {
    /**
     * Grid adapter for the tag chips; it is created in setupTagList and cleared in onDestroyView,
     * so callers use `?.`.
     */
    private var tagAdapter: PromotionTagAdapter? = null
    /**
     * Rebuilt on every activityEvents event, because the column count and spacing come from that
     * payload.
     */
    private var activityAdapter: PromotionActivityAdapter? = null
    /**
     * Must be assigned before onResume, which uses it when the user is logged in; otherwise
     * reading it throws UninitializedPropertyAccessException.
     */
    lateinit var feedBack: UploadAttacher
    /**
     * Must be assigned before onResume, which attaches it on every resume whatever the login
     * state.
     */
    lateinit var promotionRecordBtn: PromotionRecordBtn

    override val viewModelClass: Class<PromotionViewModel>
        get() = PromotionViewModel::class.java

    val screenId: Int
        get() = 102

    override val layoutId: Int
        get() = R.layout.fragment_promotion

    companion object
    /**
     * Name of a MissionCategory; clickCurrentTab clicks the activity tab only when this equals
     * ACTIVITY.name, and the mission tab for any other value.
     */
    private var selectedTab: String = MissionCategory.MISSION.name
    private fun setupTagList() {
        // Three tag chips per row.
        val tagLayoutManager = FixedGridLayoutManager(context, 3)
        tagAdapter = PromotionTagAdapter(viewModel)
        viewDataBinding.rvLabels.apply {
            itemAnimator = null
            adapter = tagAdapter
            layoutManager = tagLayoutManager
        }
    }

    private fun setupTaskList() {
        val activityListAdapter = TaskAdapter(viewModel)
        val layoutManager = FixedLinearLayoutManager(context)
        viewDataBinding.rvTask.apply {
            adapter = activityListAdapter
            this.layoutManager = layoutManager
        }

        // Each new activities list is handed to the task adapter through ActivityListObserver.
        viewModel.activities.observe(viewLifecycleOwner, ActivityListObserver(activityListAdapter))
    }

    private fun unregisterResultListener() {
        // Called from onPause, so reload requests from child dialogs are handled only while this
        // fragment is resumed; the Fragment result API keeps a result sent with no listener and
        // delivers it once onResume registers again.
        childFragmentManager.clearFragmentResultListener("RELOAD_TASK_LIST_KEY")
    }

    private fun registerResultListener() {
        childFragmentManager.setFragmentResultListener(
            "RELOAD_TASK_LIST_KEY",
            viewLifecycleOwner,
            FragmentResultListener { _, bundle: Bundle ->
                val type =
                    bundle.getSerializable(AppExtraKey.AutoPromotionType.name) as PromotionTaskType
                // TASK reloads the task list and RECOMMEND_MEMBER reloads the recommended members;
                // every other type is ignored.
                when (type) {
                    PromotionTaskType.TASK -> viewModel.loadActivityList()
                    PromotionTaskType.RECOMMEND_MEMBER -> viewModel.loadRecommendMembers()
                    else -> {}
                }
            })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        viewDataBinding.promotionViewModel = viewModel
        viewDataBinding.mainViewModel = mainViewModel
        viewDataBinding.lifecycleOwner = viewLifecycleOwner
        // Sets up the mission tab: it stores the choice in the view model, swaps the visible list,
        // resets the progress filter to "all" and reloads tasks. clickCurrentTab also reaches this
        // through performClick.
        viewDataBinding.tabMission.setSafeOnClickListener {
            viewModel.selectedTab.value = MissionCategory.MISSION
            viewDataBinding.rvTask.visibility = View.VISIBLE
            viewDataBinding.rvActivity.visibility = View.GONE
            viewDataBinding.radioGroup.check(R.id.btn_mission_progress_all)
            viewModel.loadActivityList()
        }

        // Shows the activity grid and reloads activities; unlike the mission tab, it leaves the
        // radio filter as it is.
        viewDataBinding.tabActivity.setSafeOnClickListener {
            viewModel.selectedTab.value = MissionCategory.ACTIVITY
            viewDataBinding.rvTask.visibility = View.GONE
            viewDataBinding.rvActivity.visibility = View.VISIBLE
            viewModel.loadActivity()
        }

        viewDataBinding.tvAmount.setOnClickListener {
            mainViewModel.navigate(R.id.yourRewardFragment)
        }

        return viewDataBinding.root
    }

    override fun onDestroyView() {
        tagAdapter = null
        activityAdapter = null
        super.onDestroyView()
    }

    override fun onPause() {
        unregisterResultListener()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Subclass hook first, then the listener, so reloads from dialogs are handled while the
        // data below loads.
        bindPage()
        registerResultListener()
        // Syncs from the view model; if no tab has been chosen yet, the mission tab is used.
        selectedTab = viewModel.selectedTab.value?.name ?: MissionCategory.MISSION.name
        viewModel.loadActivity()
        if (mainViewModel.loginResult.value == true) {
            // Setting this to false fires the accountLocked observer, which shows the mission tab
            // again and clicks the current tab, causing one more load for that tab.
            viewModel.accountLocked.value = false
            viewModel.loadRecommendMembers()
            viewModel.loadActivityList()
            viewModel.loadSignList()
            // The feedback entry is attached only for logged-in users.
            feedBack.attach(viewLifecycleOwner, viewDataBinding.clAll) {
                mainViewModel.navigate(R.id.feedBackFragment)
            }
        }

        promotionRecordBtn.attach(viewLifecycleOwner, viewDataBinding.clAll) {
            mainViewModel.navigate(R.id.promotionRecordFragment)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are registered before the adapters exist, but LiveData delivers values only
        // once the view lifecycle is started, which is after this method returns.
        observeViewModel()
        setupTagList()
        setupTaskList()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        viewDataBinding.tvLogin.setSafeOnClickListener {
            mainViewModel.onLogoutClicked()
        }

        viewDataBinding.btnUnfold.setSafeOnClickListener {
            viewDataBinding.clUnFold.visibility = View.VISIBLE
        }

        viewDataBinding.btnFold.setSafeOnClickListener {
            viewDataBinding.clUnFold.visibility = View.GONE
        }

        viewDataBinding.clUnFold.setOnClickListener {
            viewDataBinding.clUnFold.visibility = View.GONE
        }

        // Each checked radio id goes straight to the view model as the task filter; the mission
        // tab's check() call also goes through here.
        viewDataBinding.radioGroup.setOnCheckedChangeListener { _, id ->
            viewModel.setSelectedFilter(id)
        }

        viewDataBinding.tvCount.setOnClickListener {
            // With exactly one sign activity its dialog opens directly; with zero or several, the
            // sign list screen opens instead. A null list does nothing.
            viewModel.signActivities.value?.let { activities ->
                if (activities.size == 1) {
                    val id = activities[0].originalActivityId
                    // The CDN domain comes from the loaded activity data and falls back to
                    // AppConfig.webUrl() when none is loaded; the same rule recurs below.
                    val domain = viewModel.activity.value?.cdnDomain ?: AppConfig.webUrl()
                    SignPromotionFragment.newInstance(id.toString(), cdnDomain = domain)
                        .show(childFragmentManager, "SignPromotionDialog")
                } else {
                    val domain = viewModel.activity.value?.cdnDomain ?: AppConfig.webUrl()
                    mainViewModel.navigate(
                        R.id.promotionSignFragment,
                        bundleOf(AppExtraKey.PromotionCdnDomain.name to domain)
                    )
                }
            }
        }

        viewDataBinding.tvRecommendMember.setSafeOnClickListener {
            val members = viewModel.recommendMembers.value.orEmpty()
            // With two or more members the list screen opens; with one, its detail is loaded, and
            // the result arrives through taskDetail or activityDetail; with none, nothing happens.
            if (members.size > 1) {
                val domain = viewModel.activity.value?.cdnDomain ?: AppConfig.webUrl()
                mainViewModel.navigate(
                    R.id.promotionRecommendMemberFragment,
                    bundleOf(AppExtraKey.PromotionCdnDomain.name to domain)
                )
            } else {
                members.firstOrNull()?.let { viewModel.loadRecommendDetail(it.originalActivityId) }
            }
        }
    }

    private fun observeViewModel() {
        viewModel.activity.observe(viewLifecycleOwner) {
            // When a logged-in user has no activity copies, the screen switches to the mission
            // tab.
            if (mainViewModel.loginResult.value == true && it.copyList.isNullOrEmpty()) {
                viewDataBinding.tabMission.performClick()
            }
        }

        viewModel.tags.observe(viewLifecycleOwner) {
            viewDataBinding.clUnFold.visibility = View.GONE
            // An empty tag list gives page index 0; otherwise the first tag's id is used, matching
            // the tab that setupTabs selects first.
            val int = it.firstOrNull()?.id ?: 0
            viewModel.pageIndex = int
            tagAdapter?.submitTags(it)
            setupTabs(it)
        }

        viewModel.selectedPage.observe(viewLifecycleOwner, EventObserver { pageId: Int ->
            selectTag(pageId)
            // Picking a page from the unfolded tag grid also closes that panel.
            viewDataBinding.clUnFold.visibility = View.GONE
        })

        viewModel.activityDetail.observe(viewLifecycleOwner, EventObserver { detail: PromotionActivityDetail ->
            showDetail(detail)
        })

        viewModel.taskDetail.observe(viewLifecycleOwner, EventObserver { (detail, autoSign): Pair<TaskDetail, Boolean> ->
            showAutoPromotionDialog(detail, autoSign)
        })

        viewModel.member.observe(viewLifecycleOwner) {
            // vip info
            showVipInfo(it)
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            mainViewModel.loadingState.value = Event(it)
        }

        viewModel.recommendMembers.observe(viewLifecycleOwner, EmptyRecommendObserver)

        viewModel.activityEvents.observe(viewLifecycleOwner, EventObserver { data ->
            activityAdapter = PromotionActivityAdapter(viewModel).apply {
                setHorizontalSpacing(data.layout.other.position)
                setVerticalSpacing(data.layout.other.interval)
                setHighlight(data.layout.setting.layout == "pc")
            }
            // Column count is taken from the server layout setting.
            val layoutManager = FixedGridLayoutManager(context, data.layout.setting.column)

            viewDataBinding.rvActivity.apply {
                this.layoutManager = layoutManager
                adapter = activityAdapter
            }
            // postValue defers delivery to a later main-thread pass, so the new adapter is already
            // attached when the activityCopies observer submits the list.
            viewModel.activityCopies.postValue(data.copyList.orEmpty())
        })

        viewModel.activityCopies.observe(viewLifecycleOwner) { copies ->
            activityAdapter?.submitList(copies)
        }

        viewModel.copyEvents.observe(viewLifecycleOwner, EventObserver { id: String ->
            val domain = viewModel.activity.value?.cdnDomain ?: AppConfig.webUrl()
            val dialog =
                SignPromotionFragment.newInstance(signDetailId = id, isFirstTabExplanation = true, cdnDomain = domain)
            dialog.show(childFragmentManager, "SignPromotionDialog")
        })

        viewModel.accountLocked.observe(viewLifecycleOwner) { needHide ->
            if (needHide) {
                viewDataBinding.tabMission.visibility = View.GONE
                selectedTab = MissionCategory.ACTIVITY.name
            } else {
                viewDataBinding.tabMission.visibility = View.VISIBLE
                // Example: with no tab in the view model and a SelectedTab argument of "ACTIVITY",
                // the activity tab is clicked; with neither set, MISSION is used.
                selectedTab = if (viewModel.selectedTab.value?.name.isNullOrBlank()) {
                    arguments?.getString(AppExtraKey.SelectedTab.name)
                        ?: MissionCategory.MISSION.name
                } else {
                    viewModel.selectedTab.value?.name ?: MissionCategory.MISSION.name
                }
            }

            // The tab is clicked in both branches, so the visible list always matches selectedTab
            // after this observer runs.
            clickCurrentTab()
        }

        viewModel.messageEvent.observe(viewLifecycleOwner, EventObserver { msg: String ->
            Toast.makeText(requireContext(), msg, Toast.LENGTH_LONG).apply {
                setGravity(Gravity.CENTER_VERTICAL, 0, 0)
                // The parent is passed only so the toast layout's layout params can be resolved;
                // attachToRoot is false, so the view is never added to the fragment.
                val layout: View =
                    layoutInflater.inflate(
                        R.layout.view_promotion_toast,
                        this@PromotionBaseFragment.view?.findViewById<LinearLayout>(ViewIds.toast_root),
                        false
                    )
                val textView = layout.findViewById<AppCompatTextView>(ViewIds.text_view)
                textView.text = msg
                view = layout
                show()
            }
        })

        // Only a true payload triggers a task-list reload.
        viewModel.errorEvent.observe(viewLifecycleOwner, EventObserver { reload: Boolean ->
            if (reload) viewModel.loadActivityList()
        })
    }

    private fun clickCurrentTab() {
        if (selectedTab == MissionCategory.ACTIVITY.name) {
            viewDataBinding.tabActivity.performClick()
        } else {
            viewDataBinding.tabMission.performClick()
        }
    }

    private fun setupTabs(tags: List<ActivityListResponse.Tag>) {
        val tabLayout = viewDataBinding.tlLabelTabs
        // Tabs are rebuilt from scratch on every tags update.
        tabLayout.removeAllTabs()

        tags.forEachIndexed { index, item ->
            val tab = tabLayout.newTab()
            tab.text = item.name
            tab.tag = item
            // Only the first tab is added as selected.
            tabLayout.addTab(tab, index, index == 0)
        }
        // The listener is replaced after the tabs are added, so exactly one listener stays
        // attached. On the first build no listener exists yet, which is why the tags observer sets
        // pageIndex itself.
        tabLayout.clearOnTabSelectedListeners()
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                onTabChanged(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    private fun onTabChanged(tab: TabLayout.Tab?) {
        // Resubmits the current tags to the chip grid on every tab change.
        viewModel.tags.value?.let {
            tagAdapter?.submitTags(it)
        }
        val tag = tab?.tag as? ActivityListResponse.Tag
        // A tab without a Tag object maps to page 0 and filters copies for id 0.
        val tagId = tag?.id ?: 0
        viewModel.pageIndex = tagId
        viewModel.filterCopiesByTag(tagId)
    }

    /**
     * Selects every tab whose tag id matches pageId, so with duplicate ids the last match ends up
     * selected. Each selection runs onTabChanged; an unknown id changes nothing.
     */
    private fun selectTag(pageId: Int) {
        viewModel.tags.value?.let { data ->
            data.forEachIndexed { index, item ->
                if (item.id == pageId) {
                    val tab = viewDataBinding.tlLabelTabs.getTabAt(index)
                    tab?.select()
                }
            }
        }
    }

    private fun showDetail(detail: PromotionActivityDetail) {
        val domain = viewModel.activity.value?.cdnDomain ?: AppConfig.webUrl()
        PromotionActivityExplainDialog(requireActivity(), mainViewModel, detail, domain).show()
    }

    private fun showAutoPromotionDialog(detail: TaskDetail, autoSign: Boolean) {
        val domain = viewModel.activity.value?.cdnDomain ?: AppConfig.webUrl()
        AutoPromotionDialog.newInstance(detail, autoSign, domain)
            .show(childFragmentManager, "AutoPromotionDialog")
    }

    private fun showVipInfo(f: MemberEntity?) {
        val vipData = f?.basicData?.vipData
        val vipInfo = vipData?.vipInfo?.firstOrNull()
        // VIP info counts as present only when the first vipInfo entry has a non-empty list; that
        // flag is also posted as hideBalance.
        val hasVipInfo = (vipInfo?.list?.size ?: 0) > 0
        viewModel.hideBalance.postValue(hasVipInfo)

        // Without VIP info the click listener is not set here.
        if (!hasVipInfo) return

        viewDataBinding.imVip.setSafeOnClickListener {
            // Falls back to "N" when common info carries no offer value.
            val jackpotPoint = viewModel.commonInfo.value?.dataCommonInfo?.site?.offer ?: "N"
            // hasVipInfo was true, which requires both f and vipData to be non-null, so the `!!`
            // here and below rely on that.
            val currency = f!!.basicData.currency
            setupDialog(requireActivity()).apply {
                // The dialog's listener opens the member web view at the OfferVip target.
                setListener({
                    mainViewModel.openMemberWebView(NavTarget.OfferVip.name)
                })
                setShortTermButtonStyle(
                    R.drawable.btn_promotion_vip_term,
                    R.color.selector_promotion_vip_btn_term_text
                )
                setLongTermButtonStyle(
                    R.drawable.btn_promotion_vip_term,
                    R.color.selector_promotion_vip_btn_term_text
                )
                bindVipData(vipData = vipData!!, offerSwitch = jackpotPoint, currency = currency)
                show()
            }
        }
    }

    /**
     * Builds the VIP level dialog for the given activity; showVipInfo styles it, binds data and
     * shows it.
     */
    abstract fun setupDialog(activity: Activity): VipLevelDialogBase
    /**
     * Called at the start of every onResume.
     */
    abstract fun bindPage()

    /**
     * Does nothing with the list; its only effect is that recommendMembers has an active observer
     * while the view is started.
     */
    object EmptyRecommendObserver : Observer<List<RecommendMemberInfo>> {
        override fun onChanged(value: List<RecommendMemberInfo>) {
        }
    }

    /**
     * Passes each task list to the TaskAdapter it was built with.
     */
    class ActivityListObserver(private val adapter: TaskAdapter) :
        Observer<List<ActivityListResponse.Activity>> {
        override fun onChanged(data: List<ActivityListResponse.Activity>) {
            adapter.submitList(data)
        }
    }
}
