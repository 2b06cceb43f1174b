/*
 * Connects the password-login screen to its view model and to the shared main view model.
 * observeViewModel subscribes to the screen's one-shot events and routes each one to a dialog, a
 * verification helper or a call on mainViewModel. Each captcha type opens its own dialog. The
 * secure-code flow keeps a single dialog in a field so that later events can mark it as failed or
 * close it. Subclasses supply the observers for login state and for notices. Every subscription is
 * bound to viewLifecycleOwner, so observeViewModel needs the view to exist.
 */
package app.ui.login

import androidx.lifecycle.Observer
import app.ui.base.CaptchaVerifier
import app.common.Event
import app.common.EventObserver
import app.common.PatternBindResult
import app.dialog2.DrawCaptchaDialog
import app.dialog2.MessageDialog
import app.dialog2.PuzzleVerifyDialog
import app.dialog2.SlideCaptchaDialog
import app.dialog2.RalleToLoginDialog
import app.dialog2.WarningDialog
import app.ui.base2.ScreenFragment
import bbin.mobile.data.api.ubauth.WsUBAuthEvent
import bbin.mobile.viewmodel.login.LoginPasswordTabViewModel
import com.game6.`in`.r1.R
import app.ui.binding.LoginPasswordTabBinding

abstract class LoginPasswordTabFragment : ScreenFragment<LoginPasswordTabBinding, LoginPasswordTabViewModel>() {

    /**
     * Reassigned on every slideVerifyType event, so it only ever refers to the newest slide
     * dialog.
     */
    private var verifyTypeDialog: SlideCaptchaDialog? = null
    private var secureCodeDialog: RalleToLoginDialog? = null
    /**
     * The last dialogContent value already displayed. It is compared by identity, so an equal but
     * newly created map still opens a dialog.
     */
    private var shownDialogContent: Any? = null

    override val layoutId: Int get() = R.layout.fragment_login_password
    override val viewModelClass: Class<LoginPasswordTabViewModel> get() = LoginPasswordTabViewModel::class.java
    override val bindingVariableId: Int get() = 64

    /**
     * Subclasses decide how stateEvent results and login notices are handled; observeViewModel
     * attaches both.
     */
    abstract fun getLoginStateObserver(): EventObserver<PatternBindResult>
    abstract fun getErrorObserver(): EventObserver<String>

    fun observeViewModel() {
        baseViewModel.loadingState
            .observe(viewLifecycleOwner, EventObserver {
                // Loading is shown by the main view model, so the indicator covers the whole
                // activity rather than just this tab.
                mainViewModel.setLoading(it)
            })

        baseViewModel.stateEvent.observe(viewLifecycleOwner, getLoginStateObserver())

        baseViewModel.slideVerifyType.observe(viewLifecycleOwner, EventObserver {
            //滑动拼图弹窗
            verifyTypeDialog = SlideCaptchaDialog(requireActivity(), baseViewModel).apply {
                setupVerify(it)
            }
            verifyTypeDialog?.show()
        })

        baseViewModel.puzzleVerifyType.observe(viewLifecycleOwner, EventObserver {
            //滑块或拼图验证
            PuzzleVerifyDialog(requireActivity(), baseViewModel, null)
                .apply {
                    buildPuzzleDialog(it)
                    show()
                }
        })

        baseViewModel.drawVerifyType.observe(viewLifecycleOwner, EventObserver {
            //绘图验证弹窗
            val captchaDialog = DrawCaptchaDialog(requireActivity(), baseViewModel, null)
            captchaDialog.open(it, it.vId)
            captchaDialog.show()
        })

        baseViewModel.intelligentVerifyType.observe(viewLifecycleOwner, EventObserver {
            //智能验证
            val captchaHelper = CaptchaVerifier(requireActivity(), baseViewModel, null)
            captchaHelper.configure(it, it.captchaId)
            captchaHelper.startValidate()
        })

        baseViewModel.ralleToFinished.observe(viewLifecycleOwner, EventObserver {
            if (it)
            {
                // The dialog is kept in a field so a later false ralleToFinished, or the
                // loginSucceeded result, can reach it. Each true event builds a new dialog and
                // replaces the reference.
                secureCodeDialog = RalleToLoginDialog(requireActivity()).apply {
                    setListeners({ code ->
                         if (code.length < 6 || code.isNullOrEmpty()) WarningDialog(requireActivity()).apply {
                            setContent(getString(R.string.secure_code_err2))
                            bindDismissButton()
                            createDialog()
                        } else {
                            baseViewModel.loginWithCode(code)
                         }
                    }, {
                    })
                }
                secureCodeDialog?.show()
            }else{
                // A false event closes whichever dialog was built last. If none was ever shown,
                // the null-safe call makes this do nothing.
                secureCodeDialog?.dismiss()
            }
        })

        baseViewModel.loginSucceeded.observe(viewLifecycleOwner, EventObserver {
            if (it) {
                // On success the error is hidden and the dialog closed. On failure the dialog
                // stays open with its error visible, and a separate warning is shown on top.
                secureCodeDialog?.setErrorVisible(false)
                secureCodeDialog?.dismiss()
            }else {
                secureCodeDialog?.setErrorVisible(true)
                WarningDialog(requireActivity()).apply {
                    setContent(getString(R.string.secure_code_err2))
                    bindDismissButton()
                    createDialog()
                }
            }
        })

        baseViewModel.webSocketEvent.observe(viewLifecycleOwner, EventObserver {
             // A pushed OnAuth event logs in with the code it carries, without the length check
             // used for typed codes. Events other than OnAuth and OnReject are ignored.
             if (it.event == WsUBAuthEvent.OnAuth){
                 baseViewModel.loginWithCode(it.code)
             } else  if (it.event == WsUBAuthEvent.OnReject){
                 WarningDialog(requireActivity()).apply {
                     setContent(getString(R.string.ralleto_verify_reject))
                     bindDismissButton()
                     createDialog()
                 }
             }
        })

        baseViewModel.getLoginNotice().observe(viewLifecycleOwner, getErrorObserver())

        baseViewModel.appInfo.observe(viewLifecycleOwner, EventObserver {
            // The value is wrapped in a fresh Event so the main screen consumes it once,
            // independently of this tab.
            mainViewModel.appInfoResult.value = Event(it)
        })

        baseViewModel.errorMessage.observe(viewLifecycleOwner, EventObserver {
            mainViewModel.handleRoute(null, it, true, null)
        })

        baseViewModel.verifyRequired.observe(viewLifecycleOwner, EventObserver {
            // A required verification is handed to the main view model's countdown, whose
            // completion is observed just below.
            mainViewModel.triggerVipCountdown()
        })

        baseViewModel.errorDialog.observe(viewLifecycleOwner, EventObserver {
            mainViewModel.postError(it)
        })

        mainViewModel.vipCountdownTriggerLive.observe(viewLifecycleOwner, EventObserver {
            // The push connection is opened before navigating to the main tabs.
            mainViewModel.connectPushInner()
            mainViewModel.navigate(R.id.action_loginFragment_to_mainTabFragment)
        })

        // This uses a plain Observer, so the current value is delivered again whenever a new view
        // starts observing; a value already shown is skipped.
        baseViewModel.dialogContent.observe(viewLifecycleOwner, Observer {
            if (it === shownDialogContent) return@Observer
            shownDialogContent = it
            MessageDialog(requireActivity()).apply {
                setTitle(getString(R.string.SystemMsg))
                // A map with no "content" key shows an empty message.
                setContent(it["content"] ?: "")
                setDismissVisible(false)
                setDismissText(getString(R.string.forgot_password_txt))
                setListeners(callback2 = {}, callback = {
                    navController?.navigate(R.id.action_loginFragment_to_forgetPwdFragment)
                })
                show()
            }
        })


    }

    /**
     * Adds nothing beyond the base class teardown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
