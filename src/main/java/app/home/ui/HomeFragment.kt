/*
 * Base home screen that ties HomeViewModel to the shared mainViewModel. onResume refreshes content
 * and starts the news refresh. Outside the API hall group, it loads a notice when the session flag
 * is set and shows an empty one otherwise. onPause stops the refresh and clears the notice.
 * onViewCreated wires the event observers, the subclass views, the announcement text and the
 * in-app push, and several observers copy values between the two view models.
 */
package app.home.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.common.EventObserver
import app.dialog2.NoticeDialog
import app.dialog2.WarningDialog
import app.ui.binding.HomeFragmentBinding
import bbin.mobile.ui.view.pushInner.PushInner5s
import bbin.mobile.viewmodel.home.HomeViewModel
import com.game6.`in`.r1.R

abstract class HomeFragment : HiltScreenFragment<HomeFragmentBinding, HomeViewModel>(){
    override val layoutId = R.layout.fragment_home
    override val bindingVariableId = 44
    override val viewModelClass = HomeViewModel::class.java


    override fun onPause() {
        // Stopped before super.onPause, mirroring onResume, which starts it after super.onResume.
        baseViewModel.run {
            stopRefreshNews()
            clearNotice()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        refreshContent()
        baseViewModel.startRefreshNews()
        if(!mainViewModel.isApiHallGroup()){
            if (mainViewModel.isSessionFlag()) baseViewModel.loadNotice()
            else baseViewModel.showEmptyNotice()
        }
    }

    abstract fun refreshContent()
    abstract fun setupViews()
    abstract fun setupPushInner()
    /**
     * setupPushInner must assign this before onViewCreated calls setup on it, or the access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pushInner: PushInner5s

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvents()
        setupViews()
        observeAnnouncement()
        //app內推
        setupPushInner()
        pushInner.setup(viewLifecycleOwner, viewDataBinding.clAll, mainViewModel)
    }

    open fun observeAnnouncement() {
        viewDataBinding.tvAnnounce.isSelected = true
        baseViewModel.news.observe(viewLifecycleOwner, Observer { newsList ->
            if(mainViewModel.isApiHallGroup()) return@Observer
            // API hall group sessions skip this. A single message is shown as is. Otherwise each
            // message, the last one included, is followed by an 80-space gap, so A and B give A,
            // 80 spaces, B, 80 spaces. An empty list gives empty text.
            var newsContent = ""
            var brBlank = ""
            for (i in 1..80) {
                brBlank += " "
            }
            if (newsList.size == 1) {
                newsContent = newsList[0].message
            } else {
                newsList.forEach {
                    newsContent += it.message + brBlank
                }
            }
            viewDataBinding.tvAnnounce.text = newsContent
        })
        baseViewModel.marqueeSpeedLive.observe(viewLifecycleOwner, EventObserver { speed ->
            val metrics = requireContext().resources.displayMetrics
            // Speed is divided by screen density and truncated, e.g. 300 at density 2.0 gives 150,
            // and this is set before scrolling starts.
            val speedDp = (speed / metrics.density).toInt()
            viewDataBinding.tvAnnounce.setDurationPerDp(speedDp)
            viewDataBinding.tvAnnounce.startScroll()
        })
    }

    open fun observeEvents() {
        baseViewModel.loginRequest.observe(viewLifecycleOwner, EventObserver {
            mainViewModel.refreshBalance()
            mainViewModel.checkPayWay()
        })
        mainViewModel.specialLobby.observe(viewLifecycleOwner, EventObserver { gameKind ->
            val context = requireActivity()
            val finalGameCode: String
            // Each of the three gameKind values shows a WarningDialog with its own text and calls
            // goLobby with a different code once it is dismissed; any other value does nothing.
            when (gameKind) {
                "23" -> {
                    val warningDialog = WarningDialog(context)
                    warningDialog.setContent(getString(R.string.toNewMG))
                    finalGameCode = "82"
                    warningDialog.bindDismissButtonWithCallback {
                        mainViewModel.goLobby(finalGameCode)
                    }
                    warningDialog.createDialog()
                }
                "4" -> {
                    val warningDialog = WarningDialog(context)
                    warningDialog.setContent(getString(R.string.toNewSP))
                    finalGameCode = "106"
                    warningDialog.bindDismissButtonWithCallback {
                        mainViewModel.goLobby(finalGameCode)
                    }
                    warningDialog.createDialog()
                }
                "48" -> {
                    val warningDialog = WarningDialog(context)
                    warningDialog.setContent(getString(R.string.toNewBNG))
                    finalGameCode = "95"
                    warningDialog.bindDismissButtonWithCallback {
                        mainViewModel.goLobby(finalGameCode)
                    }
                    warningDialog.createDialog()
                }
            }
        })
        baseViewModel.noticeEvent.observe(viewLifecycleOwner, EventObserver {
            val context = requireActivity()
            NoticeDialog(context, mainViewModel).apply {
                bindResponse(it) {
                    baseViewModel.vipCountdownVisible.value = true
                }
                show()
            }
        })
        baseViewModel.noticeDismissedLive.observe(viewLifecycleOwner, EventObserver {
            // The session flag stored here is what onResume checks to choose between loadNotice
            // and showEmptyNotice.
            mainViewModel.setSessionFlag(it)
        })
        mainViewModel.pendingRequestMutable.observe(viewLifecycleOwner, EventObserver {
            // postValue hands the value to the main thread instead of setting it immediately.
            baseViewModel.noticeEnabled.postValue(it)
        })
        mainViewModel.vipCountdown.observe(viewLifecycleOwner, Observer {
            baseViewModel.vipCountdown.value = it
        })
        baseViewModel.vipCountdownEvent.observe(viewLifecycleOwner, EventObserver {
            // The flag is set before showCountdown, so later events show nothing while it stays
            // true.
            if (!mainViewModel.isVipCountdownShownOnce()) {
                mainViewModel.setVipCountdownShownOnce(true)
                mainViewModel.showCountdown()
            }
        })
    }
}
