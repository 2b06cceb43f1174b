/*
 * Base screen for logging in with a drawn lock pattern; subclasses supply the path and warning
 * colours. onViewCreated wires the pattern view to this fragment as its listener, subscribes to
 * LoginGestureViewModel results, then sets up the forgot button. A finished pattern with more than
 * two cells is serialized with LockPatternView.patternToString and passed to verifyPattern.
 * Results return through LiveData as an error message, a login success, a verified pattern that
 * navigates to the login select screen, or app info forwarded to MainViewModel.
 */
package app.ui.login

import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.common.Event
import app.common.EventObserver
import app.ui.base2.ScreenFragment
import app.ui.binding.LockPatternBinding
import app.util.setSafeOnClickListener
import bbin.mobile.extension.view.LockPatternView
import bbin.mobile.viewmodel.login.LoginGestureViewModel
import com.game6.`in`.r1.R

abstract class GestureLoginFragment : ScreenFragment<LockPatternBinding, LoginGestureViewModel>(), LockPatternView.OnPatternListener {
    private val patternState = PatternListener()

    override val layoutId: Int get() = R.layout.fragment_login_gesture
    // data binding variable id
    override val bindingVariableId: Int get() = 43
    override val viewModelClass: Class<LoginGestureViewModel> get() = LoginGestureViewModel::class.java

    /**
     * Returning null keeps the pattern view's own path colour, because setupPatternView applies
     * only a non-null id.
     */
    @ColorRes
    abstract fun getPathColorResId(): Int?

    @ColorRes
    abstract fun getWarningColorResId(): Int

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = viewDataBinding

        setupPatternView(b)

        observeViewModel(b)


        setupForgotButton(b)
    }
    /**
     * Open so a subclass can replace the forgot action. The default asks a parent
     * LoginBaseFragment to switch to gesture reset, and does nothing under any other parent.
     */
    open fun setupForgotButton(b: LockPatternBinding) {
        b.confirmButton.setSafeOnClickListener {
            (parentFragment as? LoginBaseFragment)?.switchToGestureReset()
        }
    }
    fun setupPatternView(b: LockPatternBinding) {
        b.patternView.setOnPatternListener(this)
        getPathColorResId()?.let {
            b.patternView.setPathColor(ContextCompat.getColor(requireContext(), it))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    fun observeViewModel(b: LockPatternBinding) {
        // Each failure shows the message in the error colour and switches the pattern to the Wrong
        // display mode.
        viewModel.failureMessageData.observe(viewLifecycleOwner, Observer { msg ->
            b.messageText.text = msg
            viewDataBinding.messageText.setTextColor(ContextCompat.getColor(requireContext(), R.color.login_gesture_verify_error))
            b.patternView.displayMode = LockPatternView.DisplayMode.Wrong
        })

        // On success this fragment only clears the parent's loading state.
        viewModel.loginSuccessData.observe(viewLifecycleOwner, EventObserver { _ ->
            (parentFragment as? LoginBaseFragment)?.resetLoading()
        })

        viewModel.patternVerifiedData.observe(viewLifecycleOwner, EventObserver {
            mainViewModel.navigate(R.id.action_loginFragment_to_loginSelectFragment)
        })

        viewModel.appInfoData.observe(viewLifecycleOwner, EventObserver {
            mainViewModel.appInfoResult.value = Event(it)
        })


    }
    /**
     * At least three cells are required: a two-cell pattern has size 2, fails size > 2, and shows
     * the length warning instead of being verified.
     */
    fun isValidPattern(pattern: List<LockPatternView.Cell?>?) = !pattern.isNullOrEmpty() && pattern.size > 2

    override fun onPatternStart() = patternState.onPatternStart()
    override fun onPatternDetected(pattern: List<LockPatternView.Cell?>?) {
        if (isValidPattern(pattern)) {
            viewModel.verifyPattern(LockPatternView.patternToString(pattern))
        } else {
            viewDataBinding.messageText.text = getString(R.string.gesture_lock_len_warning)
            viewDataBinding.messageText.setTextColor(ContextCompat.getColor(requireContext(), getWarningColorResId()))
            viewDataBinding.patternView.displayMode = LockPatternView.DisplayMode.Wrong
        }
    }
    override fun onPatternCellAdded(pattern: List<LockPatternView.Cell?>?) = patternState.onPatternCellAdded(pattern)
    override fun onPatternCleared() = patternState.onPatternCleared()

}
