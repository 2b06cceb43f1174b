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
    /**
     * Start, cell-added and cleared callbacks go to this; detection is handled by this fragment.
     */
    private val patternState = PatternListener()

    override fun getLayoutId(): Int = R.layout.fragment_login_gesture
    // data binding variable id
    override fun getBindingVariableId(): Int = 43
    override fun getViewModelClass2(): Class<LoginGestureViewModel> = LoginGestureViewModel::class.java

    @ColorRes
    abstract fun getPathColorResId(): Int?

    @ColorRes
    abstract fun getWarningColorResId(): Int

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding

        setupPatternView(b)

        observeViewModel(b)


        setupForgotButton(b)
    }
    open fun setupForgotButton(b: LockPatternBinding) {
        // Does nothing when the parent fragment is not a LoginBaseFragment.
        b.btnForgotGesture.setSafeOnClickListener {
            (parentFragment as? LoginBaseFragment)?.switchToGestureReset()
        }
    }
    fun setupPatternView(b: LockPatternBinding) {
        b.patternView.setOnPatternListener(this)
        // A null colour keeps the pattern view's own path colour.
        getPathColorResId()?.let {
            b.patternView.setPathColor(ContextCompat.getColor(requireContext(), it))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    fun observeViewModel(b: LockPatternBinding) {
        // Every message is shown as a failure, in the error colour with the pattern in Wrong mode.
        // Observers use viewLifecycleOwner, so they detach when the view is destroyed.
        viewModel.message.observe(viewLifecycleOwner, Observer { msg ->
            b.descriptionText.text = msg
            binding.descriptionText.setTextColor(ContextCompat.getColor(requireContext(), R.color.login_gesture_verify_error))
            b.patternView.displayMode = LockPatternView.DisplayMode.Wrong
        })

        viewModel.loginSuccess.observe(viewLifecycleOwner, EventObserver { _ ->
            (parentFragment as? LoginBaseFragment)?.resetState()
        })

        viewModel.patternVerified.observe(viewLifecycleOwner, EventObserver {
            mainViewModel.navigateFragment(R.id.action_loginFragment_to_loginSelectFragment)
        })

        // The app info is passed on to the main view model as a new Event.
        viewModel.appInfo.observe(viewLifecycleOwner, EventObserver {
            mainViewModel.appInfoMutable.value = Event(it)
        })


    }
    /**
     * At least three cells are needed; null, empty, one or two cells are rejected.
     */
    fun isValidPattern(pattern: List<LockPatternView.Cell?>?) = !pattern.isNullOrEmpty() && pattern.size > 2

    override fun onPatternStart() = patternState.onPatternStart()
    override fun onPatternDetected(pattern: List<LockPatternView.Cell?>?) {
        if (isValidPattern(pattern)) {
            viewModel.verifyPattern(LockPatternView.patternToString(pattern))
        } else {
            // Short patterns never reach the view model; the warning is shown here in the
            // subclass's warning colour.
            binding.descriptionText.text = getString(R.string.gesture_lock_len_warning)
            binding.descriptionText.setTextColor(ContextCompat.getColor(requireContext(), getWarningColorResId()))
            binding.patternView.displayMode = LockPatternView.DisplayMode.Wrong
        }
    }
    override fun onPatternCellAdded(pattern: List<LockPatternView.Cell?>?) = patternState.onPatternCellAdded(pattern)
    override fun onPatternCleared() = patternState.onPatternCleared()

}
