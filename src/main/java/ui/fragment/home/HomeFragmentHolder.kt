/*
 * Builds the home screen: a column of category radio buttons paired with a ViewPager of category
 * pages, an image banner and a middle shortcut menu, each rebuilt from HomeViewModel LiveData.
 * When menuOrder emits, the buttons and page fragments are recreated in the same order.
 * setupRadioGroup then makes a button check move the pager, and the pager listener makes a swipe
 * check the matching button, both through selectedPosition. That index is the shared state: it
 * survives recreation through the saved-instance bundle and decides which tab is checked after
 * each rebuild. Lifecycle callbacks start and stop banner auto-play and, for the API hall group,
 * schedule hiding the banner, the lists and the bottom layout.
 */
package ui.fragment.home

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import app.navigation.CoroutineUtils
import app.analytics.AnalyticsTracker
import app.analytics.AwardAdvRoute
import app.banner.GlideBannerLoader
import app.di.AppSettings
import app.common.EventObserver
import app.common.GameCategory
import app.common.ShortcutRoute
import app.home.activitypanel.ActivityPanelAdapter
import app.home.activitypanel.CategoryAdapter
import app.home.activitypanel.CategoryFragment
import app.home.activitypanel.CategoryPageFragment
import app.home.activitypanel.HomePanelFragment
import app.home.ui.RadioBtnTag
import app.password.editor.MainTabBaseFragment
import app.ui.binding.RecyclerBinding
import app.ui.binding.RecyclerListBinding6
import app.ui.binding.RecyclerPanelBaseBinding
import app.ui.pager.FragmentListPagerAdapter
import app.util.getDimen
import bbin.mobile.data.api.home.config.CustomMenuResponse
import bbin.mobile.data.api.login.getEllipsisForLongWords
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarType
import bbin.mobile.extension.utils.AppCtrlUtils
import bbin.mobile.viewmodel.home.HomeViewModel
import com.game6.`in`.r1.R
import com.youth.banner.listener.OnBannerListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class HomeFragmentHolder : BaseFragment() {

    /**
     * Index used when nothing was saved, and the fallback for the restore read in onCreate.
     */
    private var defaultPosition = 0
    /**
     * Shared tab index: written by the pager's onPageSelected and by onCreate's restore, read by
     * setupRadioGroup after each rebuild and by toggleSelectedTab, and saved in
     * onSaveInstanceState.
     */
    private var selectedPosition = defaultPosition
    /**
     * Handle to the delayed hideHomeViews coroutine started in onResume; onPause cancels it, so
     * pausing within the 200 ms delay stops the pending hide.
     */
    private var autoSlideJob: Job? = null

    override fun initListeners() {
        super.initListeners()
        binding.newsButton.setOnClickListener {
            // 未登录时跳转到登录页
            if (mainViewModel.loginResult.value == true) {
                mainViewModel.navigate(R.id.newsFragment)
            } else {
                mainViewModel.navigate(R.id.action_mainTabFragment_to_loginFragment)
            }
        }
    }

    override fun setupToolBar() {
        setToolBar(ToolBarConfig(type = ToolBarType.MAIN))
    }

    override fun observeLoginState() {
        super.observeLoginState()
        // Each emission moves the tab column and the pager to the side that matches the hand
        // setting.
        mainViewModel.rightHand.observe(viewLifecycleOwner) { isRightHand ->
            reorderViews(rightHand = isRightHand)
        }
    }

    private fun updateAccountName() {
        // With domains shown, the plain account is displayed; otherwise the account combined with
        // the hall, both from the view model.
        binding.titleText.text =
            if (AppSettings.isDomainShown) {
                mainViewModel.getAccount()
            } else {
                mainViewModel.getAccountWithHall()
            }
    }

    private fun observeCategories() {
        // Maps a shortcut route key to a tab category and checks that tab; for example
        // CategoryBall.key selects SPORT, and any unknown key falls back to PROMOTE. Checking the
        // radio fires the checked-change listener from setupRadioGroup, which moves the pager.
        mainViewModel.category.observe(
            viewLifecycleOwner,
            EventObserver { gameKind ->
                val tabKey =
                    when (gameKind) {
                        ShortcutRoute.CategoryCasino.key -> GameCategory.CASINO.name
                        ShortcutRoute.CategoryBall.key -> GameCategory.SPORT.name
                        ShortcutRoute.CategoryLive.key -> GameCategory.VIDEO.name
                        ShortcutRoute.CategoryLottery.key -> GameCategory.LOTTERY.name
                        ShortcutRoute.CategoryCard.key -> GameCategory.CHESS.name
                        else -> GameCategory.PROMOTE.name
                    }
                // 找到对应的 checkbox
                val targetCheckBox =
                    binding.tabGroup.children.find {
                        // Every tab child is expected to carry a RadioBtnTag, and the cast relies
                        // on that.
                        val tag = it.tag as RadioBtnTag
                        tag.category == tabKey
                    }
                // When no button has the category, for example PROMOTE filtered out for the API
                // hall group, the event is ignored.
                if (targetCheckBox != null) {
                    val tag = targetCheckBox.tag as RadioBtnTag

                    // The button is looked up again by its own tag; findViewWithTag matches with
                    // equals, so it resolves to a button whose tag equals the one found.
                    val categoryRadio = binding.tabGroup.findViewWithTag<RadioButton>(tag)
                    categoryRadio?.isChecked = true
                }
            }
        )

        (baseViewModel as HomeViewModel).menuOrder.observe(
            viewLifecycleOwner,
            Observer { categories ->
                // 根据 categories 顺序更新 UI
                if (categories != null) {
                    // Buttons are rebuilt from scratch on each emission, so their order follows
                    // the latest category list.
                    binding.tabGroup.removeAllViews()
                    // API hall group accounts get no PROMOTE tab; the remaining order is kept.
                    val filteredCategories =
                        if (mainViewModel.isApiHallGroup()) {
                            categories.filter { it != GameCategory.PROMOTE.name }
                        } else {
                            categories
                        }
                    // Filled in the same order as buttons are added, so page i of the pager
                    // belongs to the button tagged with index i.
                    val fragments = mutableListOf<Fragment>()

                    filteredCategories.forEachIndexed { index, data ->
                        val button = RadioButton(context)
                        // Each button fills the column width, takes its height from dimens with
                        // equal weight, and has a bottom gap of dp_5.
                        val btnParams =
                            LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                requireContext().getDimen(R.dimen.home_category_item_height),
                                1f // equal weight
                            ).apply {
                                setMargins(
                                    0,
                                    0,
                                    0,
                                    requireContext().getDimen(R.dimen.dp_5)
                                )
                            }

                        button.background =
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.home_tab_background
                            )
                        // With the radio circle removed, only the background drawable shows the
                        // checked state.
                        button.buttonDrawable = null
                        button.gravity = Gravity.CENTER
                        button.layoutParams = btnParams
                        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                        button.setPadding(
                            requireContext().getDimen(R.dimen.dp_5),
                            requireContext().getDimen(R.dimen.dp_5),
                            requireContext().getDimen(R.dimen.dp_5),
                            requireContext().getDimen(R.dimen.dp_5)
                        )
                        button.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.white
                            )
                        )
                        // The index is the position in the filtered list and becomes the pager
                        // page that this button selects.
                        button.tag = RadioBtnTag(index, data)

                        // Each branch sets a left icon, a label and a page type: PROMOTE gets
                        // HomePanelFragment, FISHING gets CategoryPageFragment, and the rest get
                        // CategoryFragment, each built with its category ordinal.
                        when (data) {
                            GameCategory.PROMOTE.name -> {
                                button.setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.ic_home_tab_hot_h,
                                    0,
                                    0,
                                    0
                                )
                                button.text = getString(R.string.home_nav_tab_top)
                                fragments.add(HomePanelFragment.newInstance(GameCategory.PROMOTE.ordinal))
                            }

                            GameCategory.FISHING.name -> {
                                button.setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.ic_home_tab_fishing_h,
                                    0,
                                    0,
                                    0
                                )
                                button.text = getString(R.string.home_nav_tab_fishing)
                                fragments.add(
                                    CategoryPageFragment.newInstance(
                                        GameCategory.FISHING.ordinal
                                    )
                                )
                            }

                            GameCategory.CASINO.name -> {
                                button.setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.ic_home_tab_casino_h,
                                    0,
                                    0,
                                    0
                                )
                                button.text = getString(R.string.home_nav_tab_casino)
                                fragments.add(CategoryFragment.newInstance(GameCategory.CASINO.ordinal))
                            }

                            GameCategory.VIDEO.name -> {
                                button.setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.ic_home_tab_live_h,
                                    0,
                                    0,
                                    0
                                )
                                button.text = getString(R.string.home_nav_tab_live)
                                fragments.add(CategoryFragment.newInstance(GameCategory.VIDEO.ordinal))
                            }

                            GameCategory.LOTTERY.name -> {
                                button.setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.ic_home_tab_lottery_h,
                                    0,
                                    0,
                                    0
                                )
                                button.text = getString(R.string.home_nav_tab_lottery)
                                fragments.add(CategoryFragment.newInstance(GameCategory.LOTTERY.ordinal))
                            }

                            GameCategory.SPORT.name -> {
                                button.setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.ic_home_tab_sport_h,
                                    0,
                                    0,
                                    0
                                )
                                button.text = getString(R.string.home_nav_tab_sport)
                                fragments.add(CategoryFragment.newInstance(GameCategory.SPORT.ordinal))
                            }

                            GameCategory.CHESS.name -> {
                                button.setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.ic_home_tab_card_h,
                                    0,
                                    0,
                                    0
                                )
                                button.text = getString(R.string.home_nav_tab_card)
                                fragments.add(CategoryFragment.newInstance(GameCategory.CHESS.ordinal))
                            }
                        }
                        binding.tabGroup.addView(button)
                    }
                    // One off-screen page per tab keeps every page loaded instead of dropping
                    // those far from the current one.
                    binding.pageViewPager.offscreenPageLimit = binding.tabGroup.childCount
                    // A new adapter on each emission replaces the old pages with the new fragment
                    // list.
                    binding.pageViewPager.adapter =
                        FragmentListPagerAdapter(childFragmentManager, fragments)
                    // This must run after all buttons are added and the new adapter is set,
                    // because it searches the new children for selectedPosition.
                    setupRadioGroup()

                    // A swipe records the new page in selectedPosition, and toggleSelectedTab then
                    // checks the matching button, keeping both controls on the same index.
                    binding.pageViewPager.setOnPageChangeListener(
                        object : ViewPager.OnPageChangeListener {
                            override fun onPageScrolled(
                                position: Int,
                                positionOffset: Float,
                                positionOffsetPixels: Int
                            ) {
                            }

                            override fun onPageSelected(position: Int) {
                                selectedPosition = position
                                toggleSelectedTab()
                            }

                            override fun onPageScrollStateChanged(state: Int) {}
                        }
                    )
                    // Simple width mode narrows the tab column and switches the buttons to an
                    // icon-above-short-label form.
                    if (baseViewModel.widthMode == CustomMenuResponse.WidthModeEnum.SIMPLE.mode) {
                        resizeLayouts()
                    }
                }
            }
        )
    }

    private fun setupRadioGroup() {
        // Programmatic checks from observeCategories, toggleSelectedTab and the lines below also
        // fire this listener, so they move the pager and log analytics too.
        binding.tabGroup.setOnCheckedChangeListener { group, checkedId ->
            val checkedRadioButton: RadioButton = group.findViewById(checkedId)
            val tag = checkedRadioButton.tag as RadioBtnTag
            // 切换 Fragment
            binding.pageViewPager.currentItem = tag.index

            AnalyticsTracker.openCategory(tag.index, tag.category)
        }
        val targetCheckBox =
            binding.tabGroup.children.find {
                val tag = it.tag as RadioBtnTag
                tag.index == selectedPosition
            }
        // If no button has selectedPosition, for example 5 after a rebuild with 4 tabs, the
        // fallback is index 0 with PROMOTE; that finds a button only when the first tab is
        // PROMOTE, and otherwise nothing gets checked.
        val tabKey = targetCheckBox?.let { (targetCheckBox.tag as RadioBtnTag).category } ?: GameCategory.PROMOTE.name

        val categoryIndex = targetCheckBox?.let { (targetCheckBox.tag as RadioBtnTag).index } ?: 0
        // The button is found by a tag equal to one built from that index and category.
        val categoryRadio = binding.tabGroup.findViewWithTag<RadioButton>(RadioBtnTag(categoryIndex, tabKey))
        categoryRadio?.isChecked = true
    }

    /**
     * Gives the tab column 18 percent and the pager 80 percent of the constraint width. It moves
     * each button's icon above its text, sets English top padding to dp_15 instead of dp_5, and
     * switches the labels to short names.
     */
    private fun resizeLayouts() {
        val categoryWeight = 0.18f
        val pageWeight = 0.8f

        val tabGroupParams = binding.tabGroup.layoutParams as ConstraintLayout.LayoutParams
        tabGroupParams.matchConstraintPercentWidth = categoryWeight

        val pageViewParams = binding.pageViewPager.layoutParams as ConstraintLayout.LayoutParams
        pageViewParams.matchConstraintPercentWidth = pageWeight

        binding.tabGroup.requestLayout()
        binding.pageViewPager.requestLayout()

        // Asks the view model to post scroll position 4, then a refresh and a reload.
        refreshTabs(4)

        binding.tabGroup.children.forEach { radioBtn ->
            if (radioBtn !is RadioButton) return@forEach
            // compoundDrawables[0] is the left icon set during the rebuild; passing it as the
            // second argument places it on top.
            radioBtn.setCompoundDrawablesWithIntrinsicBounds(
                null,
                radioBtn.compoundDrawables[0],
                null,
                null
            )
            radioBtn.setPadding(
                requireContext().getDimen(R.dimen.dp_5),
                if (AppCtrlUtils.isLanguageEn()) requireContext().getDimen(R.dimen.dp_15) else requireContext().getDimen(R.dimen.dp_5),
                requireContext().getDimen(R.dimen.dp_5),
                requireContext().getDimen(R.dimen.dp_5)
            )
            val tag = radioBtn.tag as RadioBtnTag
            radioBtn.text = getTabShortName(tag.category)
            radioBtn.requestLayout()
        }
    }

    /**
     * Posts the given scroll position, then a refresh, then a reload, in that order, through the
     * view model.
     */
    private fun refreshTabs(i: Int) {
        baseViewModel.postScrollPosition(i)
        baseViewModel.postRefresh()
        baseViewModel.postReload()
    }

    /**
     * Any unknown key gives an empty label.
     */
    private fun getTabShortName(tabKey: String): String = when (tabKey) {
        GameCategory.CASINO.name -> getString(R.string.home_short_casino)
        GameCategory.FISHING.name -> getString(R.string.home_short_fishing)
        GameCategory.PROMOTE.name -> getString(R.string.home_short_top)
        GameCategory.VIDEO.name -> getString(R.string.home_short_live)
        GameCategory.LOTTERY.name -> getString(R.string.home_short_lottery)
        GameCategory.SPORT.name -> getString(R.string.home_short_sport)
        GameCategory.CHESS.name -> getString(R.string.home_short_card)
        else -> ""
    }

    /**
     * Puts the view model in card mode and hides the banner, the bottom layout and both lists. It
     * then stretches the pager to the scroll view height minus the top margins of contentLayout
     * and the pager; for example 1200 − 24 − 16 = 1160 px. A margin whose params are not
     * MarginLayoutParams counts as 0.
     */
    private fun hideHomeViews() {
        baseViewModel.showCardMode()
        binding.bannerView.visibility = View.GONE
        binding.bottomLayout.visibility = View.GONE
        binding.rightList.visibility = View.GONE
        binding.leftList.visibility = View.GONE
        binding.pageViewPager.layoutParams?.height =
            (binding.scrollView.height - ((binding.contentLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)) - (
                (binding.pageViewPager.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
            )
    }


    /**
     * Both views are removed and added back, so their child order in flowLayout decides the side:
     * right hand puts the tabs first and the pager second.
     */
    private fun reorderViews(rightHand: Boolean) {
        // 保存原有的视图顺序
        binding.flowLayout.removeView(binding.tabGroup)
        binding.flowLayout.removeView(binding.pageViewPager)

        // 根据设置重新添加视图
        if (rightHand) {
            binding.flowLayout.addView(binding.tabGroup) // 分类菜单在左侧
            binding.flowLayout.addView(binding.pageViewPager) // 内容在右侧
        } else {
            binding.flowLayout.addView(binding.pageViewPager) // 内容在左侧
            binding.flowLayout.addView(binding.tabGroup) // 分类菜单在右侧
        }
    }

    /**
     * Scrolls the pages around index: the previous page (wrapping) to its last item, the next page
     * (wrapping) to its top, and index itself to its top only when force is set. With 5 tabs and
     * index 0, previous is 4 and next is 1. An index at or past the tab count returns with nothing
     * done.
     */
    private fun scrollToTab(index: Int, force: Boolean) {
        val total = binding.tabGroup.children.count()
        if (index >= total) return
        // Adding total before the modulo keeps the result non-negative at index 0.
        val previousIndex = (index + total - 1) % total
        val nextIndex = (index + total + 1) % total
        val fragments = mutableListOf<Fragment>()
        for (i in 0 until total) {
            // The cast expects the FragmentListPagerAdapter set during the menuOrder rebuild.
            fragments.add((binding.pageViewPager.adapter as FragmentListPagerAdapter).getItem(i))
        }
        scrollFragmentToTop(fragments, previousIndex, false)
        scrollFragmentToTop(fragments, nextIndex, true)
        if (force) {
            scrollFragmentToTop(fragments, index, true)
        }
    }

    /**
     * Reaches each fragment's recycler view by its fragment and binding type. false scrolls to the
     * last item and true to the first; for example 6 items go to position 5, while 1 or 0 items go
     * to 0. Fragments of any other type are left alone.
     */
    private fun scrollFragmentToTop(
        fragments: MutableList<Fragment>,
        position: Int,
        isTopScroll: Boolean
    ) {
        val fragment = fragments[position]
        if (fragment is HomePanelFragment) { // 热门
            val binding = (fragment.viewDataBinding as RecyclerListBinding6)
            if (isTopScroll) {
                binding.recyclerView.smoothScrollToPosition(0)
            } else {
                (binding.recyclerView.adapter as ActivityPanelAdapter).let {
                    binding.recyclerView.smoothScrollToPosition(if (it.panels.size - 1 > 0) it.panels.size - 1 else 0)
                }
            }
        } else if (fragment is CategoryPageFragment) { // 捕鱼
            val binding = (fragment.viewDataBinding as RecyclerPanelBaseBinding)
            if (isTopScroll) {
                binding.listView.smoothScrollToPosition(0)
            } else {
                binding.listView.adapter?.let { adapter ->
                    binding.listView.smoothScrollToPosition(if (adapter.itemCount - 1 > 0) adapter.itemCount - 1 else 0)
                }
            }
        } else if (fragment is CategoryFragment) {
            val binding = (fragment.viewDataBinding as RecyclerBinding)
            if (isTopScroll) {
                binding.list.smoothScrollToPosition(0)
            } else {
                (binding.list.adapter as CategoryAdapter).let {
                    binding.list.smoothScrollToPosition(if (it.defaultDataList!!.size - 1 > 0) it.defaultDataList!!.size - 1 else 0)
                }
            }
        }
    }

    /**
     * Returns early until the first menuOrder emission has set an adapter. A tap checks the button
     * before the pager moves, so force is true and the current page also scrolls to the top. On a
     * swipe the button is not yet checked, so force is false. getChildAt assumes the child order
     * matches the tag indexes.
     */
    private fun toggleSelectedTab() {
        if (binding.pageViewPager.adapter == null) return
        val radioButton = binding.tabGroup.getChildAt(selectedPosition) as RadioButton
        scrollToTab(selectedPosition, radioButton.isChecked)
        val target = binding.tabGroup.getChildAt(selectedPosition) as RadioButton
        target.isChecked = true
        binding.tabGroup.requestLayout()
    }

    /**
     * Restores the tab index saved in onSaveInstanceState; on first creation it keeps
     * defaultPosition.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            selectedPosition = savedInstanceState.getInt("selectedPosition", defaultPosition)
        }
    }

    override fun onDestroyView() {
        // Detaches the banner page listener, whose callbacks read binding, before the view is
        // destroyed.
        binding.bannerView.setOnPageChangeListener(null)
        super.onDestroyView()
    }

    override fun onPause() {
        // Stops the pending hide, the banner auto-play and the drawer together, so none of them
        // continues while paused.
        autoSlideJob?.cancel()
        binding.bannerView.stopAutoPlay() // 停止自动轮播
        bottomDrawerViewModel.closeDrawer()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.bannerView.startAutoPlay()
        // The job is stored so that onPause can cancel the hide if it has not run yet.
        if (mainViewModel.isApiHallGroup()) {
            autoSlideJob =
                CoroutineUtils.launch {
                    delay(200)
                    hideHomeViews()
                }
        }
        // Shows the bottom drawer; the second argument is whether the parent is a
        // MainTabBaseFragment.
        bottomDrawerViewModel.showDrawer(true, parentFragment is MainTabBaseFragment, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("selectedPosition", selectedPosition)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Registered for each new view, because the observers are bound to viewLifecycleOwner.
        observeCategories()
        updateAccountName()
    }

    /**
     * Rebuilds the banner on each emission: it keeps entries with an image, picks one URL per
     * entry for the app language, and wires click routing, per-page delay and tracking.
     */
    override fun observeBanners() {
        (baseViewModel as HomeViewModel).banners.observe(viewLifecycleOwner) { allData ->
            // Entries with no image in any language are dropped so positions match the images.
            val data =
                allData.filter {
                    !it.imgUrlCn.isNullOrEmpty() || !it.imgUrlTw.isNullOrEmpty() || !it.imgUrlUs.isNullOrEmpty()
                }
            // "zh-tw" picks the Tw URL, "en" the Us URL and anything else the Cn URL; if that URL
            // is empty, Cn, then Tw, then Us is tried. For example, an "en" entity with only Cn
            // and Tw gets Cn. The filter guarantees a URL per entry, so mapNotNull drops nothing
            // and imageUrls[i] belongs to data[i].
            val imageUrls =
                data.mapNotNull { entity ->
                    when (AppCtrlUtils.appCtrlGetLanguage()) {
                        "zh-tw" -> { // 繁體中文
                            entity.imgUrlTw
                        }

                        "en" -> { // 英文
                            entity.imgUrlUs
                        }

                        else -> { // zh 为简体中文
                            entity.imgUrlCn
                        }
                    }.let { url ->
                        if (!url.isNullOrEmpty()) {
                            url
                        } else if (entity.imgUrlCn.isNullOrEmpty().not()) { // 简体中文
                            entity.imgUrlCn
                        } else if (entity.imgUrlTw.isNullOrEmpty().not()) { // 繁体中文
                            entity.imgUrlTw
                        } else if (entity.imgUrlUs.isNullOrEmpty().not()) { // 美语(en English)
                            entity.imgUrlUs
                        } else { // 无可用图片，跳过
                            null
                        }
                    }
                }.toMutableList()

            // With no usable banners, one fixed URL is added; the click and page callbacks check
            // data.isEmpty() and do nothing then.
            if (imageUrls.isEmpty()) {
                imageUrls.add("about:blank")
            }
            binding.bannerView
                .setImages(imageUrls as List<Any>?)
                .setImageLoader(GlideBannerLoader())
                .setOnBannerListener(
                    OnBannerListener { position ->
                        if (data.isEmpty()) return@OnBannerListener
                        // position indexes data directly, which relies on imageUrls and data
                        // sharing one order.
                        val bannerData = data[position]
                        // Links containing "/promotion/" open the promotion destination first;
                        // tracking and handleRoute below still run for every click.
                        if (bannerData.openLink?.contains("/promotion/") == true) {
                            AwardAdvRoute.navigator.navigate(
                                requireContext(),
                                AwardAdvRoute.Destination.promotion,
                                null
                            )
                        } // 跳转到活动中心
                        AnalyticsTracker.trackTabPromotion(
                            position,
                            bannerData.title,
                            bannerData.path,
                            bannerData.imgUrlCn
                        )
                        // openType "blank" asks for the route to open in a new page.
                        mainViewModel.handleRoute(
                            item = bannerData.path,
                            link = bannerData.openLink,
                            openBlank = bannerData.openType == "blank",
                            title = bannerData.title,
                            subGameId = bannerData.subGameId
                        )
                    }
                ).setOnPageChangeListener(
                    object : ViewPager.OnPageChangeListener {
                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {
                            if (data.isEmpty()) return
                            // The delay is stored as text in seconds: "3" gives 3000 ms, and a
                            // missing or non-numeric value gives 5000 ms.
                            val delay = data[position].delay?.toIntOrNull() ?: 5
                            binding.bannerView.setDelayTime(delay * 1000) // 设置新的延迟
                        }

                        override fun onPageSelected(position: Int) {
                            // Logs only while the fragment is visible and the position is within
                            // data.
                            if (data.size > position && isVisible) { // 选中页面时
                                data[position].let { _bannerData ->
                                    AnalyticsTracker.trackHomeTab(
                                        position,
                                        _bannerData.title,
                                        _bannerData.path,
                                        _bannerData.imgUrlCn
                                    )
                                }
                            }
                        }

                        override fun onPageScrollStateChanged(state: Int) {}
                    }
                )
            // The list is never empty after the step above, so start runs on every emission.
            if (imageUrls.isNotEmpty()) {
                binding.bannerView.start()
            }
        }
    }

    /**
     * The API hall group never shows the middle menu, and a null or empty list hides it. Otherwise
     * the items are rebuilt as clickable text views that route through the main view model.
     */
    override fun observeMiddleMenu() {
        (baseViewModel as HomeViewModel).middleMenus.observe(viewLifecycleOwner) { menus ->
            if (mainViewModel.isApiHallGroup()) {
                binding.rightList.visibility = View.GONE
            } else {
                (menus ?: emptyList()).let { nodeList ->
                    if (nodeList.isEmpty()) {
                        binding.rightList.visibility = View.GONE
                    } else {
                        binding.rightList.visibility = View.VISIBLE
                        binding.rightList.removeAllViews()
                        nodeList.forEach { node ->
                            val title =
                                if (node.item == ShortcutRoute.MoneySwitch.key ||
                                    node.item == ShortcutRoute.MoneySwitch2.key
                                ) {
                                    // For the money switch items the label depends on
                                    // selectedMenuIndex: -1 keeps the server title, 1 shows the
                                    // recycle-balance string, and any other value, null included,
                                    // shows the transfer string.
                                    when (mainViewModel.selectedMenuIndex.value) {
                                        -1 -> {
                                            node.title
                                        }

                                        1 -> {
                                            getString(R.string.recycle_balance)
                                        }

                                        else -> {
                                            getString(R.string.trans)
                                        }
                                    }
                                } else {
                                    node.title
                                }
                            val budgetTitle = title.getEllipsisForLongWords(4)
                            val textView =
                                TextView(context).apply {
                                    // 设置权重，使其平分空间
                                    layoutParams =
                                        LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.WRAP_CONTENT,
                                            LinearLayout.LayoutParams.WRAP_CONTENT
                                        ).apply {
                                            weight = 1f // 平分权重
                                            gravity = Gravity.CENTER
                                        }
                                    gravity = Gravity.CENTER // 设置文本居中
                                    this.text = budgetTitle
                                    isClickable = true
                                    isFocusable = true
                                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                                    setTextColor(
                                        ContextCompat.getColorStateList(
                                            requireContext(),
                                            R.drawable.selector_middle_tab_text_color
                                        )
                                    )
                                    // A page counts as new only for custom nodes ("Y") whose link
                                    // starts with http.
                                    setOnClickListener {
                                        // 跟随服务器
                                        val isNewPage =
                                            node.isCustom == "Y" &&
                                                node.link?.startsWith(
                                                    "http"
                                                ) == true

                                        mainViewModel.handleRoute(
                                            node.item,
                                            node.link,
                                            isNewPage,
                                            node.title
                                        )
                                        // indexOf returns the first equal node, so duplicate nodes
                                        // all report the first position.
                                        AnalyticsTracker.trackMiddleMenu(nodeList.indexOf(node), node)
                                    }
                                }
                            binding.rightList.addView(textView)
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Takes no arguments; the fragment gets its content from the view models and its tab index
         * from saved state.
         */
        fun newInstance(): HomeFragmentHolder = HomeFragmentHolder()
    }
}
