/*
 * Base screen for recommend pages, leaving view setup, listeners, the empty state and the toolbar
 * type to subclasses. onViewCreated runs initViews, observes the pre-activity result and binds
 * listeners, then starts every load on baseViewModel. Each result event switches the empty state
 * by whether the list is empty. onResume sets the toolbar and shows the bottom drawer, and onPause
 * closes it again.
 */
package app.lobby.recommend.preactivity

import android.os.Bundle
import android.view.View
import app.common.EventObserver
import app.password.editor.MainTabBaseFragment
import app.ui.base2.ScreenFragment
import app.ui.binding.TabPagerBinding3
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarType
import bbin.mobile.viewmodel.recommend.RecommendViewModel
import com.game6.`in`.r1.R

abstract class RecommendBaseFragment :
    ScreenFragment<TabPagerBinding3, RecommendViewModel>() {
    override val layoutId: Int = R.layout.fragment_recommend
    override val bindingVariableId: Int = 106
    override val viewModelClass: Class<RecommendViewModel> =
        RecommendViewModel::class.java

    abstract fun initViews()
    abstract fun bindListeners()
    abstract fun setEmptyState(hasData: Boolean)
    abstract fun getToolBarType(): ToolBarType

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // Observing starts before the loads below, so the result of loadPreActivityResult reaches
        // setEmptyState.
        observePreActivities()
        bindListeners()
        baseViewModel.apply {
            loadPreActivityResult()
            loadRecommendList()
            loadAllActivityList()
            loadBbActivity()
            loadPreActivityList()
        }
    }

    fun observePreActivities() {
        // An empty result calls setEmptyState(false), and a non-empty one calls
        // setEmptyState(true).
        baseViewModel.preActivityResult.observe(viewLifecycleOwner, EventObserver { result ->
            if (result.isEmpty()) {
                setEmptyState(false)
            } else {
                setEmptyState(true)
            }
        })
    }

    override fun onPause() {
        // Closes the drawer before the superclass pause so it is not left open while another
        // screen takes over.
        bottomDrawerViewModel.closeDrawer()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        setupToolBar()
        // The drawer arguments depend on whether this screen is hosted directly inside
        // MainTabBaseFragment.
        val bottomMain = parentFragment is MainTabBaseFragment
        bottomDrawerViewModel.showDrawer(true, bottomMain, false)
    }

    fun setupToolBar() {
        setToolbarConfig(ToolBarConfig(getString(R.string.lobby_recommend), getToolBarType()))
    }

}
