/*
 * Runs the withdrawal page: it turns view-model live data into button visibility, loading states
 * and navigation to the payout, binding and game screens. The view model's loading and switch
 * flags drive the views. Tapping the withdraw button calls checkBankSet. Its result either calls
 * selectBank or shows a dialog that points to bank setup. The chosen withdraw type then opens
 * dispensing at once, or first loads a CGPay or EPoints account whose bind status picks the next
 * screen. On each resume the toolbar is rebuilt, page info is reloaded and feedBack is attached.
 * feedBack must be assigned before onResume runs.
 */
package bbin.mobile.ui.fragment.withdrawal

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import app.common.AppExtraKey
import app.common.EventObserver
import app.common.NavTarget
import app.common.NavigationPage
import app.common.RecordType
import app.orientation.Orientation
import app.orientation.OrientationLock
import app.dialog2.MessageDialog
import app.dispensing.dialog.PaymentMethod
import app.dispensing.dialog.WithdrawalHiltFragment
import app.upload.picker.UploadAttacher
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarStyle
import bbin.mobile.data.model.ToolBarType
import bbin.mobile.viewmodel.member.withdrawal.WithdrawalViewModel
import com.game6.`in`.r1.BuildConfig
import com.game6.`in`.r1.R
import app.ui.binding.WithdrawalBinding

/**
 * 取款頁面
 */
@OrientationLock(option = [Orientation.V4_LANDSCAPE])
class WithdrawalFragment : WithdrawalHiltFragment<WithdrawalBinding, WithdrawalViewModel>() {

    /**
     * Holds the NavigationPage path passed to newInstance. It stays null when no argument is
     * present, which sends updateToolBar to the member-style branch.
     */
    private var mainTab: String? = null
    lateinit var feedBack: UploadAttacher

    companion object {
        /**
         * Only the page's path string is stored, under the MainTabKey name, and onCreate reads it
         * back under the same key.
         */
        fun newInstance(mainTabKey: NavigationPage): WithdrawalFragment {
            val fragment = WithdrawalFragment()
            val bundle = Bundle().apply {
                putString(AppExtraKey.MainTabKey.name, mainTabKey.path)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun observeViewModel() {
        // loadingState drives the loading state shared through mainViewModel. loading swaps this
        // page's own progress bar and content, so exactly one of the two is visible.
        baseViewModel.loadingState.observe(viewLifecycleOwner, EventObserver {
            mainViewModel.setLoading(it)
        })
        baseViewModel.loading.observe(viewLifecycleOwner, EventObserver {
            viewDataBinding.apply {
                if (it) {
                    progressBar.clAll.visibility = View.VISIBLE
                    clContent.visibility = View.GONE
                } else {
                    progressBar.clAll.visibility = View.GONE
                    clContent.visibility = View.VISIBLE
                }
            }
        })
        baseViewModel.gameConfigLive.observe(viewLifecycleOwner, EventObserver {
            val bundle = bundleOf(AppExtraKey.GameConfig.name to it)
            mainViewModel.navigate(
                R.id.gameFragment,
                bundle,
            )
        })
        // Each payment switch maps true to VISIBLE and false to GONE, so a disabled method takes
        // no layout space.
        baseViewModel.cryptoSwitchLive.observe(viewLifecycleOwner, Observer {
            viewDataBinding.btnCrypto.visibility = if (it) View.VISIBLE else View.GONE
        })
        baseViewModel.cgPaySwitchLive.observe(viewLifecycleOwner, Observer {
            viewDataBinding.btnCGPay.visibility = if (it) View.VISIBLE else View.GONE
        })
        baseViewModel.gouBauPaySwitchLive.observe(viewLifecycleOwner, Observer {
            viewDataBinding.btnGouBauPay.visibility = if (it) View.VISIBLE else View.GONE
        })
        baseViewModel.withdrawSwitchLive.observe(viewLifecycleOwner, Observer {
            viewDataBinding.btnWithdraw.visibility = if (it) View.VISIBLE else View.GONE
        })
        baseViewModel.epointsSwitchLive.observe(viewLifecycleOwner, Observer {
            viewDataBinding.btnEpoint.visibility = if (it) View.VISIBLE else View.GONE
        })
        // This writes the same clContent view as the loading observer, so whichever event arrives
        // last decides its visibility.
        baseViewModel.pageLoadedLive.observe(viewLifecycleOwner, EventObserver {
            viewDataBinding.clContent.visibility = if (it) View.VISIBLE else View.GONE
        })
        // A true status goes on to bank selection. A false status shows a dialog whose confirm
        // button opens the member web view at the BankFirst target.
        baseViewModel.bankSetStatusLive.observe(viewLifecycleOwner, EventObserver {
            if (it) {
                baseViewModel.selectBank()
            } else {
                MessageDialog(requireActivity()).apply {
                    setTitle(getString(R.string.withdraw_hint_title))
                    setContent(getString(R.string.withdraw_hint_content))
                    setDismissVisible(true)
                    setConfirmText(getString(R.string.confirm))
                    setConfirmListener {
                        mainViewModel.openMemberWebView(NavTarget.BankFirst.name)
                    }
                    show()
                }
            }
        })
        // Only CGPay and EPoints need an account lookup first; their answer returns through the
        // two detail observers below. Any other method opens dispensing directly, with the method
        // stored under the DispensingType key.
        baseViewModel.withdrawTypeLive.observe(viewLifecycleOwner, EventObserver {
            val bundle = bundleOf(AppExtraKey.DispensingType.name to it)
            when (it) {
                PaymentMethod.CGPay -> baseViewModel.loadCgPayAccount(bundle)
                PaymentMethod.EPoints -> baseViewModel.loadEPointsAccount(bundle)
                else -> {
                    openDispensing(bundle)
                }
            }
        })
        // When bound, the binding data goes straight to dispensing. When not bound, the CGPay
        // login screen gets the payment type and whether binding is allowed.
        baseViewModel.cgBindingDetailLive.observe(viewLifecycleOwner, EventObserver {
            val bindStatus = it.bindStatus
            if (bindStatus) {
                openDispensing(it.bindingData)
            } else if (!bindStatus) {
                val bundle = Bundle().apply {
                    putString("CGPayType", PaymentMethod.CGPay.name)
                    putBoolean("canBinding", it.canBinding)
                }
                openCgpayLogin(bundle)
            }
        })
        // An unbound EPoints account opens the bind screen, tagged with the Dispensing record type
        // so the bind screen knows the flow it came from.
        baseViewModel.ePointDetailLive.observe(viewLifecycleOwner, EventObserver {
            val bindStatus = it.ePointsAccountResponse.bindStatus()
            if (bindStatus) {
                openDispensing(it.bindingData)
            } else if (!bindStatus) {
                val bundle = Bundle().apply {
                    putString(AppExtraKey.EPointBindingType.name, RecordType.Dispensing.name)
                }
                openEPointBind(bundle)
            }
        })
        // Set here rather than in onResume, so each newly created view gets exactly one listener.
        viewDataBinding.btnWithdraw.setOnClickListener {
            baseViewModel.checkBankSet()
        }
    }

    /**
     * Both branches choose the same title: R.string.withdrawal when LOBBY is v5 or v8,
     * R.string.withdraw otherwise. Only the toolbar type and style depend on whether the page was
     * opened as the Withdrawal tab.
     */
    private fun updateToolBar() {
        // 取款 - Fragment 或 Tab
        if (mainTab == NavigationPage.Withdrawal.path) {
            val title = getString(if (BuildConfig.LOBBY == "v5" || BuildConfig.LOBBY == "v8") R.string.withdrawal else R.string.withdraw)
            setToolbarConfig(ToolBarConfig(title, ToolBarType.TITLE_BALANCE, ToolBarStyle.COMMON))
        } else {
            val title = getString(if (BuildConfig.LOBBY == "v5" || BuildConfig.LOBBY == "v8") R.string.withdrawal else R.string.withdraw)
            setToolbarConfig(
                ToolBarConfig(
                    title,
                    ToolBarType.MEMBER_BACK_HOME_BALANCE,
                    ToolBarStyle.MEMBER
                )
            )
        }
    }

    /**
     * All three open helpers pass the bundle through unchanged to mainViewModel.navigate.
     */
    private fun openDispensing(bundle: Bundle) {
        mainViewModel.navigate(R.id.dispensingSendFragment, bundle)
    }

    private fun openEPointBind(bundle: Bundle) {
        mainViewModel.navigate(R.id.ePointBindFragment, bundle)
    }

    private fun openCgpayLogin(bundle: Bundle) {
        mainViewModel.navigate(R.id.cgpayLoginFragment, bundle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the argument is missing, mainTab keeps its previous value, which is null on first
        // creation.
        arguments?.getString(AppExtraKey.MainTabKey.name)?.let {
            mainTab = it
        }
    }

    /**
     * Runs on every resume, so the toolbar and the page's switches are refreshed after coming back
     * from dispensing, binding or the web view.
     */
    override fun onResume() {
        super.onResume()
        updateToolBar()
        baseViewModel.loadPageInfo()
        // The attacher is bound to the view lifecycle and navigates to the feedback screen when it
        // is triggered.
        feedBack.attach(viewLifecycleOwner, viewDataBinding.clAll) {
            mainViewModel.navigate(R.id.feedBackFragment)
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // registered again when the view is recreated.
        observeViewModel()
    }

    // 資料綁定變數 ID
    override val bindingVariableId: Int = 141

    override val viewModelClass: Class<WithdrawalViewModel> = WithdrawalViewModel::class.java

    /**
     * Only delegates to super. LiveData drops observers tied to viewLifecycleOwner by itself.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override val layoutId: Int = R.layout.fragment_withdrawal

}
