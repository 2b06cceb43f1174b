/*
 * Hosts a tab screen whose tab fragments are built lazily by a subclass-supplied factory and
 * swapped inside a child fragment manager, by hiding every tab and then showing or adding one.
 * When the view is created it rebuilds the tab map from saved ids, then attaches LiveData
 * observers for the verify-code dialog, the bind dialog, the push prompt and navigation to the
 * password editor. These dialogs chain: a successful code check closes the verify dialog and calls
 * showPushDialog, which ends by posting a pending-request event. childFragments is shared by
 * showFragment, onSaveInstanceState and onViewCreated; it is keyed by tab id, and each fragment is
 * tagged with the id's string form.
 */
package app.password.editor

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import app.common.AppExtraKey
import app.common.Event
import app.common.EventObserver
import app.common.NavigationPage
import app.common.ObserverWrapper
import app.dialog2.MessageDialog
import app.dialog2.RalletoBindDialog
import app.dialog2.RalletoVerifyDialog
import app.evtetor.dialog.EvteTorHost
import app.ui.base2.ScreenFragment
import app.ui.binding.MainTabBinding
import bbin.mobile.viewmodel.main.MainTabViewModel
import com.game6.`in`.r1.R
import timber.log.Timber
import java.net.URLDecoder

/**
 * Subclasses must supply createFragmentFactory and assign evteTor before the view is created,
 * because onViewCreated, onResume and the rightHand observer all use that lateinit field.
 */
abstract class MainTabBaseFragment : ScreenFragment<MainTabBinding, MainTabViewModel>() {
    override val layoutId: Int = R.layout.fragment_main_tab

    // Data-binding variable id of the view model
    override val bindingVariableId: Int = 139

    /**
     * Set in showVerifyCodeDialog so that the verify-result observer, the code callback and
     * onDestroyView can reach the open dialog.
     */
    private var verifyCodeDialog: RalletoVerifyDialog? = null
    /**
     * Set only when the refresh event carries true; onDestroyView dismisses it.
     */
    private var pushDialog: RalletoBindDialog? = null
    /**
     * Captured from childFragmentManager in onViewCreated; showFragment dereferences it with !!,
     * so it must run only after the view exists.
     */
    private var mainTabChildFragmentManager: FragmentManager? = null
    lateinit var evteTor: EvteTorHost

    override val viewModelClass: Class<MainTabViewModel>
        get() = MainTabViewModel::class.java

    abstract fun createFragmentFactory(): FragmentFactory

    /**
     * Maps tab id to fragment; the fragment tag is the same id as a string, which is how
     * onViewCreated finds each one after a restore.
     */
    val childFragments = mutableMapOf<Int, ScreenFragment<*, *>>()

    /**
     * Called from onViewCreated, so every observer is bound to the view lifecycle. The login state
     * must already hold a value because it is read with !!.
     */
    open fun observeMainState() {
        baseViewModel.apply {
            if (getLoginState().value!!) mainViewModel.refreshBalance()
            loadingState.observe(viewLifecycleOwner, EventObserver { show ->
                this@MainTabBaseFragment.mainViewModel.setLoading(show)
            })

            // True closes the verify dialog, shows a done message and moves on to the push prompt;
            // false only reveals the error line in the open dialog.
            getVerifyResultLiveData().observe(viewLifecycleOwner, EventObserver { success ->
                if (success) {
                    verifyCodeDialog?.dismiss()
                    showMessage(getString(R.string.ubBtnDone))
                    showPushDialog()
                } else verifyCodeDialog?.setErrorVisible(true)
            })

            // True builds a new bind dialog whose two actions open the verify dialog or skip to
            // the push prompt; false goes straight to the push prompt.
            getRefreshEventLiveData().observe(viewLifecycleOwner, EventObserver { isOpen ->
                if (isOpen) {
                    pushDialog = RalletoBindDialog(requireActivity()).apply {
                        setActions({ showVerifyCodeDialog() }, { showPushDialog() })
                    }
                    pushDialog?.create()
                } else showPushDialog()
            })

            mainViewModel.apply {
                rightHand.observe(viewLifecycleOwner, { isRight ->
                    evteTor.setCancelable(isRight)
                })
                // Each time menu index 1 is emitted, the balance is recycled again.
                selectedMenuIndex.observe(viewLifecycleOwner, {
                    if (it == 1) baseViewModel.recycleBalance()
                })
            }
        }
    }

    private fun observeMemberState() {
        baseViewModel.getMemberInfoLiveData().observe(viewLifecycleOwner, { member ->
            member?.let {
                // Only an explicit true personalEdit triggers the password-change check; a null
                // basicData or a null flag does nothing.
                if (member.basicData?.personalEdit == true) {
                    baseViewModel.checkPwdChgState()
                }
            }
        })

        baseViewModel.getSelectedTabIdLiveData().observe(viewLifecycleOwner, {
            // Only a false login state stops navigation; a null state still lets tab ids 2 and 3
            // through.
            if (baseViewModel.getLoginState().value == false) return@observe
            when (it) {
                // Tab 2 opens the editor with forcibly false and tab 3 with forcibly true; any
                // other id is ignored.
                2 -> {
                    val args = bundleOf("forcibly" to false)
                    mainViewModel.navigate(
                        R.id.PasswordEditorFragment, args
                    )
                }

                3 -> {
                    val args = bundleOf("forcibly" to true)
                    mainViewModel.navigate(
                        R.id.PasswordEditorFragment, args
                    )
                }
            }
        })
    }

    /**
     * Either outcome ends by posting a pending-request event; the dialog appears only when the
     * push flag is true. The observer of an earlier call is removed first, so one call answers.
     */
    fun showPushDialog() = baseViewModel.getPushEnabledLiveData().also { it.removeObservers(viewLifecycleOwner) }.observe(viewLifecycleOwner,
        { isSwitch ->
            if (!isSwitch) mainViewModel.pendingRequestMutable.postValue(Event(true)) else {
                // Confirm stores true and dismiss stores false through updatePushSwitch before
                // each posts the event.
                MessageDialog(requireActivity()).apply {
                    setDismissText(getString(R.string.push_after_setting))
                    setConfirmText(getString(R.string.push_setting_active))
                    setTitle(getString(R.string.push_new_function))
                    setContent(getString(R.string.push_dialog_content))
                    setListeners({
                        baseViewModel.updatePushSwitch(true)
                        mainViewModel.pendingRequestMutable.postValue(Event(true))
                    }, {
                        baseViewModel.updatePushSwitch(false)
                        mainViewModel.pendingRequestMutable.postValue(Event(true))
                    })
                }.show()
            }
        })

    /**
     * The download link is URL-decoded as UTF-8 before it is opened, while the bind link is opened
     * as stored.
     */
    private fun showVerifyCodeDialog() {
        RalletoVerifyDialog(requireActivity()).apply {
            setCallbacks(download = {
                openUrl(URLDecoder.decode(baseViewModel.getRalleToDownloadLinkLiveData().value, "UTF-8"))
            }, copyKey2Bind = {
                openUrl(baseViewModel.getRalleToBindLinkLiveData().value)
            }, verify = { code ->
                if (code.length == 6) {
                    // Only a six-character code reaches checkVerifyCode; for example, a
                    // five-character entry just shows the error and sends no request.
                    verifyCodeDialog?.setErrorVisible(false)
                    baseViewModel.checkVerifyCode(code)
                } else verifyCodeDialog?.setErrorVisible(true)
            }, push = {
                showPushDialog()
            })
            // Assigned before createDialog so that the callbacks and the verify-result observer
            // act on this instance.
            verifyCodeDialog = this
            createDialog()
        }
    }

    /**
     * Any exception from building or starting the view intent, such as no activity being able to
     * handle it, is logged rather than thrown.
     */
    fun openUrl(url: String?) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Capping hidden fragments at STARTED keeps their views but stops them from being resumed, so
     * only the shown tab is resumed.
     */
    private fun hideAllFragments(transaction: FragmentTransaction) {
        for (f in childFragments.values) {
            transaction.hide(f)
            transaction.setMaxLifecycle(f, Lifecycle.State.STARTED)
        }
    }


    protected fun showFragment(tabId: Int) {
        // Reselecting the current tab returns before any transaction is created.
        if (baseViewModel.getCurrentSelectItemId() == tabId) return
        val transaction = mainTabChildFragmentManager!!.beginTransaction()
        var fragment = childFragments[tabId]

        // Every tab, the target included, is hidden first; the target is then shown again or added
        // in the same transaction.
        hideAllFragments(transaction)

        if (fragment == null) {
            // Each tab id gets a fragment built only once, using the current login result, and the
            // fragment is tagged with the id string.
            fragment = createFragmentFactory().createFragment(
                tabId,
                mainViewModel.loginResult.value
            )
            childFragments[tabId] = fragment
            transaction.add(R.id.flFragments, fragment, tabId.toString())
        } else {
            transaction.show(fragment)
            transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
        }
        baseViewModel.setCurrentSelectItemId(tabId)
        transaction.commit()
    }

    /**
     * Only the item whose id equals the Home ordinal shows evteTor; any other id dismisses it.
     */
    private fun updateNavigation(itemId: Int) {
        when (itemId) {
            NavigationPage.Home.ordinal -> evteTor.showEvteTor()
            else -> evteTor.dismiss()
        }
    }

    private fun checkForcedPassword() {
        baseViewModel.loadMemberInfo()
    }

    /**
     * Launch info is consumed once: a non-empty gameKind opens that lobby, and the info is cleared
     * in either case.
     */
    private fun showPendingMessage() {
        mainViewModel.getLaunchAppInfo()?.apply {
            if (!gameKind.isNullOrEmpty()) {
                mainViewModel.goLobby(gameKind)
            }
            mainViewModel.clearLaunchAppInfo()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The member load runs only when logged in and isApiHallGroup is false; its result reaches
        // the member observer, which may check the password-change state.
        if (mainViewModel.loginResult.value == true && !baseViewModel.isApiHallGroup()) {
            checkForcedPassword()
        }
    }

    override fun onDestroyView() {
        verifyCodeDialog?.dismiss()
        pushDialog?.dismiss()
        // Posts false so the pending-request value is no longer true once this view is gone.
        mainViewModel.pendingRequestMutable.postValue(Event(false))
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // evteTor visibility is synced to the navigation view's selected item on every resume.
        val itemId = viewDataBinding.navView.selectedItemId
        updateNavigation(itemId)

        val isPasswordEditor =
            arguments?.getBoolean(AppExtraKey.IsFromPasswordEditor.name) == true
        // While that argument stays set, every resume from here on updates the prompt again.
        if (isPasswordEditor) baseViewModel.updateRalleToPrompt()

    }

    override fun onSaveInstanceState(outState: Bundle) {
        Timber.d("onSaveInstanceState")
        // Only the ids are saved; the child fragment manager restores the fragments themselves,
        // and they are matched back by tag.
        val ids = childFragments.keys
        if (ids.isNotEmpty()) {
            outState.putIntArray("fragmentIDs", ids.toIntArray())
        }
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned only the first time; later view creations keep the stored manager.
        if (mainTabChildFragmentManager == null) {
            mainTabChildFragmentManager = childFragmentManager
        }
        if (savedInstanceState != null) {
            // Saved ids such as [0, 2] are looked up again through the tags "0" and "2".
            childFragments.clear()
            // Re-attach the tab fragments restored by the child fragment manager
            val ids = savedInstanceState.getIntArray("fragmentIDs")
            if (ids != null && ids.isNotEmpty()) {
                for (id in ids) {
                    childFragments[id] =
                        (mainTabChildFragmentManager!!.findFragmentByTag(id.toString())
                                as ScreenFragment<*, *>)
                }
            }
        }
        // Runs on every view creation, so the observers bind to the new view lifecycle.
        observeMainState()
        observeMemberState()
        showPendingMessage()
        mainViewModel.sendRefresh()
        viewDataBinding.navView.run {
            // A null tint list leaves the menu icons in their own colors instead of tinting them.
            itemIconTintList = null
        }
        // evteTor is shown only when no countdown is active; its callback passes the list it
        // receives to showAwardAdv.
        if (!mainViewModel.isCountdownActive()) {
            evteTor.show(viewLifecycleOwner, viewDataBinding.bottomLayout, mainViewModel) { list, _ ->
                mainViewModel.showAwardAdv(list, null)
            }
        }
    }
}
