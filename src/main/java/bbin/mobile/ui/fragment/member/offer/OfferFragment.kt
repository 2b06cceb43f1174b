/*
 * Shows the member offer screen: buttons whose visibility follows site configuration flags, a
 * toolbar chosen by the tab it was opened from, and navigation driven by view model events.
 * onCreate reads the tab key from the arguments. onViewCreated opens a web view if a one-time key
 * was passed, subscribes to loading, game and common-info data, and wires the offer button.
 * onResume refreshes the toolbar and attaches the feedback entry. The offer button sends logged-in
 * users to the promotion screen on its mission tab and everyone else to a separate screen.
 */
package bbin.mobile.ui.fragment.member.offer

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.di.AppConfig
import app.common.AppExtraKey
import app.common.EventObserver
import app.common.NavigationPage
import app.promotion.keys.MissionCategory
import app.ui.hilt.offer.HiltOfferFragment
import app.upload.picker.UploadAttacher
import bbin.mobile.data.model.GameConfig
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarStyle
import bbin.mobile.data.model.ToolBarType
import bbin.mobile.data.source.local.basic.CommonInfoEntity
import bbin.mobile.viewmodel.member.offer.OfferViewModel
import com.game6.`in`.r1.R
import app.ui.binding.OfferBinding

class OfferFragment : HiltOfferFragment<OfferBinding, OfferViewModel>() {
    /**
     * Holds the web view key read from the arguments, or null when none was passed.
     */
    private var webViewKey: String? = null
    private var tabKey: String? = null
    /**
     * Read in onResume, so it must be assigned by then.
     */
    lateinit var feedBack: UploadAttacher
    private val binding get() = viewDataBinding as OfferBinding

    companion object Factory {
        fun newInstance(tabName: String?): OfferFragment = OfferFragment().apply {
            arguments = Bundle().apply {
                putString(AppExtraKey.MainTabKey.name, tabName)
            }
        }
    }

    fun setupClickListeners() {
        binding.btnOffer.setOnClickListener {
            if (AppConfig.instance.isLoggedIn()) {
                // The mission category name picks the tab the promotion screen opens on.
                mainViewModel.navigate(
                    R.id.promotionFragment,
                    bundleOf(
                        AppExtraKey.SelectedTab.name to MissionCategory.MISSION.name
                    )
                )
            } else
                mainViewModel.navigate(R.id.undoneFragment)

        }

    }

    fun observeViewModel() {
        // Forwards each loading change to the main view model's loading state.
        baseViewModel.loadingState.observe(viewLifecycleOwner, EventObserver { isLoading: Boolean -> mainViewModel.setLoading(isLoading) })
        baseViewModel.gameConfig.observe(viewLifecycleOwner, EventObserver { config: GameConfig ->
            val bundle = bundleOf(AppExtraKey.GameConfig.name to config)
            // A game config from the view model becomes a navigation to the game screen, carried
            // in the bundle.
            mainViewModel.navigate(R.id.gameFragment, bundle)
        })

        // Nothing changes when the entity, its common info or its site config is null. Each flag
        // shows its button only when it equals "Y", so "N", an empty value or null hides it.
        baseViewModel.commonInfo.observe(viewLifecycleOwner, Observer<CommonInfoEntity?> { entity ->
            entity?.dataCommonInfo?.site?.also { dataSiteConfig ->

                binding.btnRakeback.isVisible = dataSiteConfig.myRakeback == "Y"
                binding.btnOffer.isVisible = dataSiteConfig.offer == "Y"
                binding.btnInterest.isVisible = dataSiteConfig.interest == "Y"
                // A non-empty loan name replaces the loan button text. An empty or null name
                // leaves the current text in place.
                entity?.dataCommonInfo?.loanName?.takeIf { name -> name.isNotEmpty() }?.also {
                    binding.btnLoan.text = entity?.dataCommonInfo?.loanName
                }
                binding.btnLoan.isVisible = dataSiteConfig.loan == "Y"
            }


        })
    }

    fun updateToolbar() {
        // Both branches show the offer_center title. Opened as the OfferCenter main tab, there is
        // no back button and no explicit style. Otherwise there is a back button with the member
        // style.
        if (tabKey == NavigationPage.OfferCenter.path) {
            setToolbarConfig(
                ToolBarConfig(
                    getString(R.string.offer_center),
                    ToolBarType.ONLY_TITLE
                )
            )
        } else {
            setToolbarConfig(
                ToolBarConfig(
                    getString(R.string.offer_center),
                    ToolBarType.ONLY_BACK,
                    ToolBarStyle.MEMBER
                )
            )
        }
    }


    fun openWebView() {
        // Read from the raw "webviewKey" argument, not from an AppExtraKey. The key is removed once
        // read, so a recreated view does not open the web view again.
        webViewKey = arguments?.getString("webviewKey")
        arguments?.remove("webviewKey")
        // Opens the member web view only when a key was present.
        webViewKey?.also {
            mainViewModel.openMemberWebView(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Read here, before onResume, so that updateToolbar sees it.
            tabKey = it.getString(AppExtraKey.MainTabKey.name)

        }
    }


    override fun onResume() {
        super.onResume()
        updateToolbar()

        feedBack.attach(viewLifecycleOwner, container = binding.clAll) {
            mainViewModel.navigate(R.id.feedBackFragment)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on each created view, before the observers and listeners are set up. After the
        // first run the key is gone, so later runs open nothing.
        openWebView()
        observeViewModel()
        setupClickListeners()

    }

    override val viewModelClass: Class<OfferViewModel> get() = OfferViewModel::class.java

    // Binding variable id used by the base fragment.
    override val bindingVariableId: Int get() = 3

    override val layoutId: Int get() = R.layout.fragment_offer
}
