package ui.fragment.home

import app.home.ui.HomeFragment
import app.ui.binding.HomeFragmentBinding
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.ui.view.pushInner.PushInner5s

/**
 * The home screen's hooks: the views are set up once (listeners, login state, banners, middle
 * menu) and the tool bar and middle menu are set again on every resume.
 */
abstract class BaseFragment : HomeFragment() {

    @get:JvmName("getHomeBinding")
    val binding: HomeFragmentBinding get() = viewDataBinding

    open fun initListeners() {}

    open fun setupToolBar() {}

    /** The middle menu depends on the login (a guest sees fewer entries), so it is read again. */
    open fun observeLoginState() {
        mainViewModel.loginResult.observe(viewLifecycleOwner) { baseViewModel.postRefresh() }
    }

    abstract fun observeBanners()

    abstract fun observeMiddleMenu()

    protected fun setToolBar(config: ToolBarConfig) = setToolbarConfig(config)

    override fun setupViews() {
        initListeners()
        observeLoginState()
        observeBanners()
        observeMiddleMenu()
    }

    override fun setupPushInner() {
        pushInner = PushInner5s()
    }

    override fun refreshContent() {
        setupToolBar()
        baseViewModel.postRefresh()
    }
}
