/*
 * Runs a gesture-pattern screen that is used either right after login or from member settings.
 * onCreate turns the arguments into a PatternMode. That mode then picks the toolbar, the
 * description texts, the cancel button, the colours, and whether PatternLockController verifies an
 * existing pattern or creates a new one. The controller reports each step back through
 * onStepChanged, which updates the texts and the sub view and, on success, hands the drawn
 * password to the view model. View-model events then drive loading, navigation, the secure-code
 * dialogs and resets. A reset changes mode and rebuilds the controller. onCreate must finish
 * before onViewCreated, because mode and colours are read there.
 */
package bbin.mobile.ui.fragment.member.personal.patternsetting

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.common.AppExtraKey
import app.common.EventObserver
import app.common.PatternMode
import app.dialog2.MessageDialog
import app.dialog2.RalleToLoginDialog
import app.dialog2.WarningDialog
import app.pattern.lock.PatternLockController
import app.pattern.lock.PatternLockController.PatternStep
import app.pattern.lock.PatternStepListener
import app.pattern.settings.HiltPatternSettingFragment
import app.pattern.settings.PatternViewSettings
import app.ui.binding.LockPatternBinding2
import bbin.mobile.data.api.login.AfterLoginEvent
import bbin.mobile.data.api.ubauth.WsUBAuthEvent
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarStyle
import bbin.mobile.data.model.ToolBarType
import bbin.mobile.extension.view.LockPatternView
import bbin.mobile.viewmodel.member.personal.PatternSettingViewModel
import com.game6.`in`.r1.R

/**
 * The fragment is its own PatternStepListener, so every controller step lands in onStepChanged
 * below.
 */
class PatternSettingFragment : HiltPatternSettingFragment<LockPatternBinding2, PatternSettingViewModel>(), PatternStepListener {

    /**
     * Assigned in setupPatternView, which runs last in onViewCreated and again after each reset,
     * so each reset replaces it with a fresh controller.
     */
    private lateinit var patternController: PatternLockController
    /**
     * Holds the secure-code dialog so that later events can flag or dismiss it; it stays null
     * until the view model first asks to show it.
     */
    private var loadingDialog: RalleToLoginDialog? = null
    /**
     * Every branch in this class keys off mode. Only onCreate and the resetPatternView observer
     * change it.
     */
    private var mode = PatternMode.UNSET
    private var showCancelButton = true
    /**
     * These colour fields hold resource ids, not colour ints; each use resolves them through
     * ContextCompat.getColor. applyMemberStyle overwrites the description, fail and
     * sub-description ids.
     */
    private var descriptionColor = R.color.pattern_description_text_color
    private var failColor = R.color.pattern_lock_fail
    private var subDescriptionColor = R.color.white
    private var pathColor = R.color.white

    /**
     * Mode is resolved in two passes: the AfterLoginEvent argument first, then MemberBindingEvent
     * only if the first pass left UNSET. For example, with no AfterLoginEvent and
     * MemberBindingEvent "MEMBER_RESET", mode becomes MEMBER_RESET. With no arguments at all, mode
     * stays UNSET and the cancel button stays shown unless the view model hides it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->

            val justLogin = bundle.getString("AfterLoginEvent", "")
            justLogin.let {
                when (it) {
                    AfterLoginEvent.BindPattern.name -> {
                        mode = PatternMode.BIND_PATTERN
                    }
                    AfterLoginEvent.BindWithExistPattern.name -> {
                        mode = PatternMode.BIND_EXIST_PATTERN
                    }
                    else -> {
                        mode = PatternMode.UNSET
                    }
                }
            }
            if (mode == PatternMode.UNSET) {
                // No default is given here, so a missing key gives null, which matches no enum
                // name and leaves mode at UNSET.
                val memberAction = bundle.getString("MemberBindingEvent")
                memberAction.let {
                    when (it) {
                        PatternMode.MEMBER_BIND_PATTERN.name -> {
                            mode = PatternMode.MEMBER_BIND_PATTERN
                        }
                        PatternMode.MEMBER_BIND_EXIST_PATTERN.name -> {
                            mode = PatternMode.MEMBER_BIND_EXIST_PATTERN
                        }
                        PatternMode.MEMBER_RESET.name -> {
                            mode = PatternMode.MEMBER_RESET
                        }
                        else -> {
                            mode = PatternMode.UNSET
                        }
                    }
                }
            }
            // A missing flag reads as false before it is passed to the view model.
            val isFromQRScan = bundle.getBoolean("isFromQRScan")
            viewModel.setFromQRScan(isFromQRScan)

            // A missing key keeps the cancel button shown.
            showCancelButton = bundle.getBoolean("ShowCancelBtn", true)
        }

        // The view model can only switch the button off here, never back on.
        if (viewModel.shouldHideCancel()) {
            showCancelButton = false
        }
        // These settings are read outside the arguments block. A missing or differently typed
        // value makes the cast yield null, so each colour keeps its default. failColor is not
        // taken from these settings.
        val patternViewSettings =
            arguments?.getSerializable(AppExtraKey.PatternViewSettings.name) as? PatternViewSettings
        descriptionColor = patternViewSettings?.desTextColor ?: R.color.pattern_description_text_color
        subDescriptionColor = patternViewSettings?.subDesTextColor ?: R.color.white
        pathColor = patternViewSettings?.pathColor ?: R.color.white
    }

    /**
     * The toolbar is reapplied on every resume, so coming back from another destination restores
     * this mode's title and buttons.
     */
    override fun onResume() {
        super.onResume()
        updateToolBar()
    }

    /**
     * The cancel button and description need mode, so they come first. Observers are registered
     * before setupPatternView creates patternController.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCancelButton(showCancelButton)
        updateDescription()
        viewModel.initialize()
        observeViewModel(viewDataBinding)
        setupPatternView(viewDataBinding)
    }

    /**
     * Empties viewCache when the view goes away; a null cache is skipped.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * Maps controller steps to UI. Only SUCCESS and VERIFY_SUCCESS submit anything, and only
     * VERIFY_ERROR reveals the reset button.
     */
    override fun onStepChanged(state: PatternStep) {
        when (state) {
            PatternStep.FAIL -> {
                // A failed confirmation keeps the sub view visible in create modes and hides it in
                // verify modes and UNSET.
                when (mode) {
                    PatternMode.BIND_EXIST_PATTERN,
                    PatternMode.MEMBER_BIND_EXIST_PATTERN -> {
                        setSubPatternVisible(View.INVISIBLE)
                    }

                    PatternMode.BIND_PATTERN,
                    PatternMode.MEMBER_BIND_PATTERN,
                    PatternMode.MEMBER_RESET -> {
                        setSubPatternVisible(View.VISIBLE)
                    }

                    else -> {
                        setSubPatternVisible(View.INVISIBLE)
                    }
                }

                // The failure text uses descriptionColor, not failColor; the sub line gets the
                // Null string resource.
                setDescription(getString(R.string.gesture_lock_confirm_fail))
                setSubDescription(R.string.Null)
                // Only BIND_PATTERN and the member modes change the toolbar here.
                // BIND_EXIST_PATTERN and UNSET keep whatever toolbar is current.
                when (mode) {
                    PatternMode.BIND_PATTERN -> {
                        setToolbarConfig(
                            ToolBarConfig(
                                title = getString(R.string.gesture_setting),
                                type = ToolBarType.ONLY_TITLE
                            )
                        )
                    }

                    PatternMode.MEMBER_BIND_PATTERN,
                    PatternMode.MEMBER_BIND_EXIST_PATTERN,
                    PatternMode.MEMBER_RESET,
                    PatternMode.MEMBER_REMOVE,
                    -> {
                        setToolbarConfig(
                            ToolBarConfig(
                                title = getString(R.string.gesture_setting),
                                type = ToolBarType.ONLY_BACK,
                                style = ToolBarStyle.MEMBER
                            )
                        )
                    }

                    else -> {
                        // do nothing
                    }
                }
            }

            // A too-short pattern in BIND_PATTERN or MEMBER_BIND_PATTERN just restarts the
            // controller, with no message. Every other mode shows the length warning in failColor
            // and marks the main pad Wrong.
            PatternStep.LEN_ERROR -> {
                when (mode) {
                    PatternMode.BIND_PATTERN,
                    PatternMode.MEMBER_BIND_PATTERN,
                    -> {
                        setSubPatternVisible(View.VISIBLE)
                        patternController.resetView()
                    }

                    else -> {
                        // Within that branch, MEMBER_RESET keeps the sub view visible and every
                        // other mode hides it.
                        when (mode) {
                            PatternMode.MEMBER_RESET -> {
                                setSubPatternVisible(View.VISIBLE)
                            }

                            else -> {
                                setSubPatternVisible(View.INVISIBLE)
                            }
                        }
                        setErrorDescription(getString(R.string.gesture_lock_len_warning))
                        setSubDescription(R.string.Null)
                        viewDataBinding.pvMain.displayMode = LockPatternView.DisplayMode.Wrong
                    }
                }
            }

            // Both success steps go through submitPattern, which chooses reset or bind by mode.
            PatternStep.SUCCESS -> {
                submitPattern()
            }

            PatternStep.VERIFY_SUCCESS -> {
                submitPattern()
            }

            // After a failed verification the reset button is shown. Nothing in this class hides
            // it again.
            PatternStep.VERIFY_ERROR -> {
                viewModel.onVerifyError()
                viewDataBinding.btnResetGesture.visibility = View.VISIBLE
            }

            PatternStep.FIRST -> {
                setSubPatternVisible(View.VISIBLE)
            }

            // SECOND prompts for a redraw and renames the toolbar to verify_gesture. Non-member
            // and UNSET modes other than BIND_PATTERN keep the current toolbar.
            PatternStep.SECOND -> {
                setSubPatternVisible(View.VISIBLE)
                setDescriptionRes(R.string.please_input_gesture_lock_again)
                setSubDescription(R.string.Null)
                when (mode) {
                    PatternMode.BIND_PATTERN -> {
                        setToolbarConfig(
                            ToolBarConfig(
                                title = getString(R.string.verify_gesture),
                                type = ToolBarType.ONLY_TITLE
                            )
                        )
                    }

                    PatternMode.MEMBER_BIND_PATTERN,
                    PatternMode.MEMBER_BIND_EXIST_PATTERN,
                    PatternMode.MEMBER_RESET,
                    PatternMode.MEMBER_REMOVE,
                    -> {
                        setToolbarConfig(
                            ToolBarConfig(
                                title = getString(R.string.verify_gesture),
                                type = ToolBarType.ONLY_BACK,
                                style = ToolBarStyle.MEMBER
                            )
                        )
                    }

                    else -> {
                        // do nothing
                    }
                }
            }

            // START needs no UI change.
            PatternStep.START -> {}
        }
    }

    /**
     * This hint always uses the default description colour resource, so a colour from
     * PatternViewSettings or the member style does not apply to it.
     */
    private fun showDrawHint() {
        viewDataBinding.descriptionText.run {
            setTextColor(ContextCompat.getColor(requireContext(), R.color.pattern_description_text_color))
            setText(R.string.please_draw_gesture_lock)
        }
    }

    /**
     * Picks the toolbar per mode. Login modes get a title-only common bar, and member modes get a
     * back button with member style. UNSET falls to the else branch with the
     * personal_pattern_login title. MEMBER_BIND_PATTERN, MEMBER_RESET and MEMBER_REMOVE produce
     * identical configs.
     */
    private fun updateToolBar() {
        when (mode) {
            PatternMode.BIND_PATTERN -> {
                setToolbarConfig(
                    ToolBarConfig(
                        title = getString(R.string.gesture_setting),
                        type = ToolBarType.ONLY_TITLE,
                        style = ToolBarStyle.COMMON
                    )
                )
            }

            PatternMode.MEMBER_BIND_PATTERN,
            PatternMode.MEMBER_RESET,
            -> {
                setToolbarConfig(
                    ToolBarConfig(
                        title = getString(R.string.gesture_setting),
                        type = ToolBarType.ONLY_BACK,
                        style = ToolBarStyle.MEMBER
                    )
                )
            }

            PatternMode.MEMBER_REMOVE -> {
                setToolbarConfig(
                    ToolBarConfig(
                        title = getString(R.string.gesture_setting),
                        type = ToolBarType.ONLY_BACK,
                        style = ToolBarStyle.MEMBER
                    )
                )
            }

            PatternMode.BIND_EXIST_PATTERN -> {
                setToolbarConfig(
                    ToolBarConfig(
                        title = getString(R.string.please_input_gesture_lock),
                        type = ToolBarType.ONLY_TITLE,
                        style = ToolBarStyle.COMMON
                    )
                )
            }

            PatternMode.MEMBER_BIND_EXIST_PATTERN -> {
                setToolbarConfig(
                    ToolBarConfig(
                        title = getString(R.string.please_input_gesture_lock),
                        type = ToolBarType.ONLY_BACK,
                        style = ToolBarStyle.MEMBER
                    )
                )
            }

            else -> {
                setToolbarConfig(
                    ToolBarConfig(
                        title = getString(R.string.personal_pattern_login),
                        type = ToolBarType.ONLY_BACK,
                        style = ToolBarStyle.MEMBER
                    )
                )
            }
        }
    }

    /**
     * Changing these colour fields affects every later description call, not just the views
     * recoloured here. The recolouring is skipped when context is null, but enableMemberMode still
     * runs. pathColor is left unchanged.
     */
    private fun applyMemberStyle() {
        context?.let {
            descriptionColor = R.color.gray_333
            failColor = R.color.gray_333
            subDescriptionColor = R.color.gray_333

            viewDataBinding.layoutPattern.background = ContextCompat.getDrawable(it, R.color.login_background)
            viewDataBinding.descriptionText.setTextColor(ContextCompat.getColor(it, R.color.gray_333))
            viewDataBinding.subDescriptionText.setTextColor(ContextCompat.getColor(it, R.color.gray_333))
            viewDataBinding.btnCancel.background = ContextCompat.getDrawable(it, R.drawable.btn_cancel)
        }
        patternController.enableMemberMode()
    }

    /**
     * Builds a new controller on every call. Both exist modes verify against the stored pattern;
     * all other modes, UNSET included, create one.
     */
    private fun setupPatternView(binding: LockPatternBinding2) {
        patternController = PatternLockController(requireContext())
        // The path colour comes from pathColor, which is set in onCreate from PatternViewSettings
        // or white.
        binding.pvMain.pathColor = ContextCompat.getColor(requireContext(), pathColor)
        when (mode) {
            PatternMode.BIND_EXIST_PATTERN,
            PatternMode.MEMBER_BIND_EXIST_PATTERN,
            -> {
                patternController.setVerifyMode()
            }

            PatternMode.BIND_PATTERN,
            PatternMode.MEMBER_BIND_PATTERN,
            PatternMode.MEMBER_RESET,
            PatternMode.MEMBER_REMOVE,
            -> {
                patternController.setCreateMode()
            }

            else -> {
                patternController.setCreateMode()
            }
        }

        // The listener and both views are wired before start(); attachSubView takes pvSub and
        // attachView takes pvMain.
        patternController.run {
            setListener(this@PatternSettingFragment)
            attachSubView(binding.pvSub)
            attachView(binding.pvMain)
            start()
        }
        // member modes use the member style
        when (mode) {
            // MEMBER_REMOVE is set only by the resetPatternView observer, when it leaves
            // MEMBER_BIND_EXIST_PATTERN. Login modes and UNSET keep the default colours.
            PatternMode.MEMBER_BIND_PATTERN,
            PatternMode.MEMBER_BIND_EXIST_PATTERN,
            PatternMode.MEMBER_RESET,
            -> {
                applyMemberStyle()
            }

            PatternMode.MEMBER_REMOVE -> {
                applyMemberStyle()
            }

            else -> {}
        }
    }

    /**
     * Each visibility change also calls reseatView on pvSub, even when the visibility stays the
     * same.
     */
    private fun setSubPatternVisible(visibility: Int) {
        viewDataBinding.pvSub.run {
            this.visibility = visibility
            reseatView()
        }
    }

    /**
     * The error style differs from setDescription only in using failColor. Both force the text
     * visible, unlike setDescriptionRes.
     */
    private fun setErrorDescription(msg: String) {
        viewDataBinding.descriptionText.run {
            this.visibility = View.VISIBLE
            setTextColor(ContextCompat.getColor(requireContext(), failColor))
            text = msg
        }
    }

    private fun setDescription(msg: String) {
        viewDataBinding.descriptionText.run {
            this.visibility = View.VISIBLE
            setTextColor(ContextCompat.getColor(requireContext(), descriptionColor))
            text = msg
        }
    }

    /**
     * This does not touch visibility, so it relies on the text view already being visible.
     */
    private fun setDescriptionRes(resource: Int) {
        viewDataBinding.descriptionText.run {
            setTextColor(ContextCompat.getColor(requireContext(), descriptionColor))
            setText(resource)
        }
    }

    /**
     * Always makes the sub line visible, whatever resource is passed.
     */
    private fun setSubDescription(resource: Int) {
        viewDataBinding.subDescriptionText.run {
            this.visibility = View.VISIBLE
            setTextColor(ContextCompat.getColor(requireContext(), subDescriptionColor))
            text = getString(resource)
        }
    }

    /**
     * BIND_PATTERN and MEMBER_REMOVE show the draw hint plus the login explanation, and both exist
     * modes say a pattern already exists. MEMBER_BIND_PATTERN, MEMBER_RESET and UNSET only set the
     * sub line, leaving the main description as it was.
     */
    private fun updateDescription() {
        when (mode) {
            PatternMode.BIND_PATTERN,
            PatternMode.MEMBER_REMOVE,
            -> {
                showDrawHint()
                setSubDescription(R.string.complete_gesture_setting_then_you_can_use_gesture_to_login)
            }

            PatternMode.BIND_EXIST_PATTERN,
            PatternMode.MEMBER_BIND_EXIST_PATTERN,
            -> {
                setDescriptionRes(R.string.pattern_has_exist)
                setSubDescription(R.string.Null)
            }

            else -> {
                setSubDescription(R.string.Null)
            }
        }
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so registrations end with the view. Navigation
     * to the main tab happens only in the vipCountdownTriggerLive observer at the end.
     */
    private fun observeViewModel(binding: LockPatternBinding2) {
        viewModel.run {
            patternDoneEvent.observe(
                viewLifecycleOwner,
                EventObserver {
                    // Login flows move on to the VIP countdown or continue the login; member flows
                    // clear loading and pop back to the previous screen.
                    when (mode) {
                        PatternMode.BIND_PATTERN,
                        PatternMode.BIND_EXIST_PATTERN,
                        -> {
                            // canEnterMain decides between the countdown path and continueLogin.
                            // The same choice appears in continueLoginEvent and in the cancel
                            // dialog.
                            if (viewModel.canEnterMain()) {
                                mainViewModel.triggerVipCountdown()
                            } else {
                                viewModel.continueLogin()
                            }
                        }
                        else -> {
                            mainViewModel.setLoading(false)
                            navController?.popBackStack()
                        }
                    }
                }
            )
            // A server-side error hides the sub view, shows the message in failColor and marks the
            // main pad Wrong.
            errorMessage.observe(
                viewLifecycleOwner,
                Observer {
                    setSubPatternVisible(View.INVISIBLE)
                    setErrorDescription(it)
                    setSubDescription(R.string.Null)
                    binding.pvMain.displayMode = LockPatternView.DisplayMode.Wrong
                }
            )
            navigateLogin.observe(
                viewLifecycleOwner,
                Observer {
                    mainViewModel.navigate(R.id.action_patternSettingFragment_to_loginFragment)
                }
            )
            loadingEvent.observe(
                viewLifecycleOwner,
                EventObserver {
                    mainViewModel.setLoading(it)
                }
            )
            // Sends the controller's current password to bindPattern again.
            rebindPattern.observe(
                viewLifecycleOwner,
                Observer {
                    viewModel.bindPattern(patternController.password)
                }
            )

            // A reset moves MEMBER_BIND_EXIST_PATTERN to MEMBER_REMOVE and every other mode to
            // BIND_PATTERN, including member modes such as MEMBER_RESET. For example,
            // BIND_EXIST_PATTERN becomes BIND_PATTERN, which shows the draw hint and rebuilds the
            // controller in create mode. The toolbar is not refreshed here.
            resetPatternView.observe(
                viewLifecycleOwner,
                Observer {
                    patternController.resetView()
                    mode = when (mode) {
                        PatternMode.MEMBER_BIND_EXIST_PATTERN -> {
                            PatternMode.MEMBER_REMOVE
                        }
                        else -> {
                            PatternMode.BIND_PATTERN
                        }
                    }
                    updateDescription()
                    setupPatternView(viewDataBinding)
                }
            )

            continueLoginEvent.observe(
                viewLifecycleOwner,
                EventObserver {
                    if (viewModel.canEnterMain()) {
                        mainViewModel.triggerVipCountdown()
                    } else {
                        viewModel.continueLogin()
                    }
                }
            )

            backToLoginEvent.observe(
                viewLifecycleOwner,
                EventObserver {
                    mainViewModel.navigate(R.id.action_patternSettingFragment_to_loginFragment)
                }
            )

            // false dismisses the current dialog. true builds a new dialog and replaces the stored
            // reference. An input shorter than 6 characters gets a warning and is never sent to
            // verifySecureCode; the second listener does nothing.
            secureCodeDialogEvent.observe(
                viewLifecycleOwner,
                EventObserver {
                    if (!it) {
                        loadingDialog?.dismiss()
                    } else {
                        loadingDialog = RalleToLoginDialog(requireActivity()).apply {
                            setListeners(
                                { input ->
                                    if (input.length < 6 || input.isEmpty()) {
                                        WarningDialog(requireActivity()).run {
                                            setContent(getString(R.string.secure_code_err2))
                                            bindDismissButton()
                                            createDialog()
                                        }
                                    } else {
                                        viewModel.verifySecureCode(input)
                                    }
                                },
                                {}
                            )
                        }
                        loadingDialog?.show()
                    }
                }
            )
            // On success the dialog clears its error and closes. On failure it stays open, flags
            // the error and shows a warning on top.
            secureCodeResultEvent.observe(
                viewLifecycleOwner,
                EventObserver {
                    if (it) {
                        loadingDialog?.run {
                            setErrorVisible(false)
                            dismiss()
                        }
                    } else {
                        loadingDialog?.setErrorVisible(true)
                        WarningDialog(requireActivity()).run {
                            setContent(getString(R.string.secure_code_err2))
                            bindDismissButton()
                            createDialog()
                        }
                    }
                }
            )

            // An approval from the push service is verified through the same verifySecureCode path
            // as a typed code. A rejection shows a warning, and other events are ignored.
            ralleToEvent.observe(
                viewLifecycleOwner,
                EventObserver {
                    when (it.event) {
                        WsUBAuthEvent.OnAuth -> {
                            viewModel.verifySecureCode(it.code)
                        }
                        WsUBAuthEvent.OnReject -> {
                            WarningDialog(requireActivity()).run {
                                setContent(getString(R.string.ralleto_verify_reject))
                                bindDismissButton()
                                createDialog()
                            }
                        }
                        else -> {}
                    }
                }
            )

            esbPlusUrlsEvent.observe(
                viewLifecycleOwner,
                EventObserver {
                    mainViewModel.openEsbPlus(it)
                }
            )
            // The only route to the main tab in this class: push is connected first, then
            // navigation happens.
            mainViewModel.vipCountdownTriggerLive
                .observe(
                    viewLifecycleOwner,
                    EventObserver {
                        mainViewModel.connectPushInner()
                        mainViewModel.navigate(R.id.action_patternSettingFragment_to_mainTabFragment)
                    }
                )
        }
    }

    /**
     * MEMBER_RESET calls resetPattern with no password; every other mode, UNSET included, binds
     * the drawn one.
     */
    private fun submitPattern() {
        when (mode) {
            PatternMode.MEMBER_RESET -> {
                viewModel.resetPattern()
            }
            else -> {
                viewModel.bindPattern(patternController.password)
            }
        }
    }

    /**
     * Visibility is first set by mode, then set again from showCancel, so the final state follows
     * showCancel alone.
     */
    private fun setupCancelButton(showCancel: Boolean) {
        viewDataBinding.run {
            when (mode) {
                PatternMode.BIND_PATTERN,
                PatternMode.BIND_EXIST_PATTERN,
                -> {
                    btnCancel.visibility = View.VISIBLE
                }
                else -> {
                    btnCancel.visibility = View.GONE
                }
            }
            if (showCancel) {
                btnCancel.visibility = View.VISIBLE
            } else {
                btnCancel.visibility = View.GONE
            }

            // In login modes, cancelling opens a dialog whose confirm continues the login exactly
            // as patternDoneEvent does. Other modes simply pop back.
            btnCancel.setOnClickListener {
                when (mode) {
                    PatternMode.BIND_PATTERN,
                    PatternMode.BIND_EXIST_PATTERN,
                    -> {
                        MessageDialog(requireActivity()).run {
                            setTitle(getString(R.string.SystemMsg))
                            setContent(getString(R.string.GestureLoginHint))
                            setDismissVisible(true)
                            setConfirmText(getString(R.string.IKnow))
                            setConfirmListener {
                                if (viewModel.canEnterMain()) {
                                    mainViewModel.triggerVipCountdown()
                                } else {
                                    viewModel.continueLogin()
                                }
                            }
                            show()
                        }
                    }

                    else -> navController?.popBackStack()
                }
            }

            // BIND_EXIST_PATTERN retitles the toolbar before requesting the reset.
            // MEMBER_BIND_EXIST_PATTERN asks for confirmation first. Any other mode requests the
            // reset and then refreshes the toolbar from the mode in effect when updateToolBar
            // runs.
            btnResetGesture.setOnClickListener {
                when (mode) {
                    PatternMode.BIND_EXIST_PATTERN -> {
                        setToolbarConfig(
                            ToolBarConfig(
                                getString(R.string.gesture_setting),
                                type = ToolBarType.ONLY_TITLE
                            )
                        )
                        viewModel.requestResetPattern()
                    }
                    PatternMode.MEMBER_BIND_EXIST_PATTERN -> {
                        MessageDialog(requireActivity()).run {
                            setTitle(getString(R.string.SystemMsg))
                            setContent(getString(R.string.member_caution_reset_gesture))
                            setConfirmText(getString(R.string.member_yes_to_reset_gesture))
                            setConfirmListener {
                                viewModel.requestResetPattern()
                            }
                            show()
                        }
                    }

                    else -> {
                        viewModel.requestResetPattern()
                        updateToolBar()
                    }
                }
            }
        }
    }

    /**
     * Tells the base class which view model type to create.
     */
    override val viewModelClass: Class<PatternSettingViewModel> get() = PatternSettingViewModel::class.java

    /**
     * The binding variable id the base class uses for the layout binding.
     */
    override val bindingVariableId get() = 87

    /**
     * The layout the base class inflates into viewDataBinding.
     */
    override val layoutId: Int = R.layout.fragment_pattern_setting

    override fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Starts as null and is emptied by clearViewCache; nothing in this class fills it.
     */
    var viewCache: HashMap<*, *>? = null
}
