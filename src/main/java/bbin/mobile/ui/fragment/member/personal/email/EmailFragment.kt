/*
 * Drives the screen for viewing, entering and confirming an email address and sending a
 * verification mail, as a binding-based fragment backed by EmailViewModel. Almost all view state
 * (visibility, texts, colours, input mode, button margin) comes from the view model's LiveData
 * streams, which observeViewModel maps onto the binding views. Local checks on the two email
 * fields run through focus and text listeners, which colour the field borders, show error texts
 * and toggle the send button via updateSendButton. A tap on the button stores the typed address on
 * the view model and asks it to resend the mail.
 */
package bbin.mobile.ui.fragment.member.personal.email

import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.password.editor.MainTabBaseFragment
import app.ui.email.hilt.EmailHiltFragment
import app.upload.picker.UploadAttacher
import app.common.EventObserver
import app.common.PasswordRules
import app.core.common.text.TextWatcherAdapter
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarStyle
import bbin.mobile.data.model.ToolBarType
import bbin.mobile.viewmodel.member.personal.EmailViewModel
import com.game6.`in`.r1.R
import app.ui.binding.EmailVerifyBinding

class EmailFragment : EmailHiltFragment<EmailVerifyBinding, EmailViewModel>() {

    override val layoutId: Int get() = R.layout.fragment_email

    override val viewModelClass get() = EmailViewModel::class.java

    // data binding variable id
    override val bindingVariableId get() = 31

    /**
     * Reads viewDataBinding on every access rather than caching it, so each use gets whatever
     * binding the base class holds at that moment.
     */
    private val binding get() = viewDataBinding

    /**
     * Must be assigned before onResume runs, because onResume calls attach on it; being lateinit,
     * reading it unset throws.
     */
    lateinit var feedBack: UploadAttacher

    private fun observeViewModel() {
        baseViewModel.apply {
            // Loading changes arrive as one-shot events and are forwarded to the shared main view
            // model rather than shown here.
            loadingState.observe(viewLifecycleOwner, EventObserver { enabled ->
                mainViewModel.setLoading(enabled)
            })
            // A null value matches neither branch, so the close icon keeps whatever image it
            // already had.
            emailVerified.observe(viewLifecycleOwner, Observer { res ->
                if (res == true) {
                    binding.ibClose.setImageResource(R.drawable.icon_approved)
                } else if (res == false) {
                    binding.ibClose.setImageResource(R.drawable.icon_noapproved)
                }
            })
            sendEnabled.observe(viewLifecycleOwner, Observer { updateSendButton(it) })
            verifyEnabled.observe(viewLifecycleOwner, Observer { enabled ->
                binding.btnSubmit.visibility = when (enabled) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
            })
            // The text is first formatted into the CanReSend string; if the whole text also parses
            // as an Int, that number is used as a string resource id and its string replaces the
            // formatted one.
            sendButtonText.observe(viewLifecycleOwner, Observer { text ->
                binding.btnSubmit.text = getString(R.string.CanReSend, text)
                text.toIntOrNull()?.let { resId ->
                    binding.btnSubmit.text = getString(resId)
                }
            })
            // The emitted value is treated as a top margin in dp and converted to pixels with
            // rounding, for example 16 at density 2.0 gives 16 * 2.0 + 0.5 = 32.5, truncated to 32
            // px.
            getStatusCode.observe(viewLifecycleOwner, Observer { topMargin ->
                val params =
                    binding.btnSubmit.layoutParams as ConstraintLayout.LayoutParams
                val scale = resources.displayMetrics.density
                val newTopMarginPx = (topMargin * scale + 0.5f).toInt()
                params.setMargins(params.leftMargin, newTopMarginPx, params.rightMargin, params.bottomMargin)
                // The params object is assigned back so the new margin is applied to the button.
                binding.btnSubmit.layoutParams = params
            })
            editable.observe(viewLifecycleOwner, Observer { editable ->
                if (editable) {
                    // When not editable, TYPE_NULL is used so the field takes no keyboard input.
                    binding.etEmail.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                } else { binding.etEmail.inputType = InputType.TYPE_NULL }
            })
            emailFieldText.observe(viewLifecycleOwner, Observer { text -> binding.etEmail.setText(text) })
            sendVisible.observe(viewLifecycleOwner, Observer { visible ->
                binding.textErrorMsg.visibility = when (visible) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
            })
            statusTextRes.observe(viewLifecycleOwner, Observer { res -> binding.textErrorMsg.text = getString(res) })
            countdownTextRes.observe(viewLifecycleOwner, Observer { text ->
                binding.etEmail2.setText(text)
            })
            changeVisible.observe(viewLifecycleOwner, Observer { visible ->
                binding.etEmail2.visibility = when (visible) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
                // Visibility is set before this call, so setupEmailListeners sees GONE and swaps
                // the primary field's focus listener for a no-op.
                if (!visible) { setupEmailListeners() }
            })
            resendVisible.observe(viewLifecycleOwner, Observer { visible ->
                binding.textErrorMsg2.visibility = when (visible) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
            })
            hintTextRes.observe(viewLifecycleOwner, Observer { text -> binding.textErrorMsg2.text = getString(text) })
            errorVisible.observe(viewLifecycleOwner, Observer { visible ->
                binding.textSent.visibility = when (visible) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
            })
            hasSentTextRes.observe(viewLifecycleOwner, Observer { add -> binding.textSent.text = getString(add) })
            noticeVisible.observe(viewLifecycleOwner, Observer { visible ->
                binding.textSent2.visibility = when (visible) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
            })
            activateTextRes.observe(viewLifecycleOwner, Observer { text ->
                binding.textSent2.text = getString(text, email)
            })
            verifiedVisible.observe(viewLifecycleOwner, Observer { visible ->
                binding.textMsg.visibility = when (visible) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
                binding.textMsgDot.visibility = when (visible) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
            })
            needModifiedTextRes.observe(viewLifecycleOwner, Observer { text -> binding.textMsg.text = getString(text) })
            errorColorRes.observe(
                viewLifecycleOwner,
                Observer { colorRes ->
                    context?.let {
                        // Runs only while the fragment has a context; the same colour is applied
                        // to the first hint and its dot so they stay matched.
                        val color = ContextCompat.getColor(it, colorRes)
                        binding.textHint0.setTextColor(color)
                        binding.textHint0Dot.setTextColor(color)
                    }
                }
            )
            formEnabled.observe(viewLifecycleOwner, Observer { visible ->
                binding.textHint0.visibility = when (visible) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
            })
            notice0TextRes.observe(viewLifecycleOwner, Observer { text -> binding.textHint0.text = getString(text) })
            codeEnabled.observe(viewLifecycleOwner, Observer { visible ->
                binding.textHint1.visibility = when (visible) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
            })
            notice1TextRes.observe(viewLifecycleOwner, Observer { text -> binding.textHint1.text = getString(text) })
            submitEnabled.observe(viewLifecycleOwner, Observer { visible ->
                binding.textHint2.visibility = when (visible) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
            })
            notice2TextRes.observe(viewLifecycleOwner, Observer { text -> binding.textHint2.text = getString(text) })
            clearEnabled.observe(viewLifecycleOwner, Observer { visible ->
                binding.textHint0Dot.visibility = when (visible) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
            })
            emailEnabled.observe(viewLifecycleOwner, Observer { visible ->
                binding.textHint1Dot.visibility = when (visible) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
            })
            inputsEnabled.observe(viewLifecycleOwner, Observer { visible ->
                binding.textHint2Dot.visibility = when (visible) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
            })
            verifiedFlag.observe(viewLifecycleOwner, Observer { visible ->
                binding.constraintBottomLayout.visibility = when (visible) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
            })
            verifyStatusTextRes.observe(viewLifecycleOwner, Observer { text -> binding.textHint.text = getString(text) })
            // the close icon and Cancel (the binding's close) leave the page
            closeEvent.observe(viewLifecycleOwner, EventObserver { navController?.popBackStack() })
        }
    }

    /**
     * Behaviour depends on the confirm field's current visibility: with it GONE the primary field
     * gets a do-nothing focus listener and no text watcher, otherwise it gets full validation on
     * focus and on every text change.
     */
    private fun setupEmailListeners() {
        if (binding.etEmail2.visibility == View.GONE) {
            binding.etEmail.onFocusChangeListener = View.OnFocusChangeListener { _, _ -> }
        } else {
            binding.etEmail.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) { // 獲取輸入框焦點
                    context?.let { context ->
                        binding.etEmail.background = ContextCompat.getDrawable(
                            context,
                            R.drawable.bg_btn_border_mail_blue
                        )
                        // Entering the field clears the status message and greys out the send
                        // button until the input is checked again on blur.
                        binding.textErrorMsg.setText(R.string.Null)
                        updateSendButton(false)
                    }
                } else { // 失去輸入焦點
                    // On blur there are three cases: empty gives a red border and the empty error;
                    // a valid format gives a grey border and then a comparison with the confirm
                    // field; anything else gives a red border and the wrong-format error.
                    val emailInput = binding.etEmail.text.toString()
                    val confirmInput = binding.etEmail2.text.toString()
                    if (emailInput.isEmpty()) {
                        context?.let { context ->
                            binding.etEmail.background = ContextCompat.getDrawable(
                                context,
                                R.drawable.bg_btn_border_mail_red
                            )
                        }
                        binding.textErrorMsg.isVisible = true
                        binding.textErrorMsg.setText(R.string.rex_empty_error)
                    } else if (isEmailFormatValid()) {
                        context?.let { context ->
                            binding.etEmail.background = ContextCompat.getDrawable(
                                context,
                                R.drawable.bg_btn_border_grayb6
                            )
                        }
                        if (confirmInput.isNotEmpty()) {
                            if (emailInput != confirmInput) {
                                context?.let { context ->
                                    binding.etEmail2.background =
                                        ContextCompat.getDrawable(context, R.drawable.bg_btn_border_mail_red)
                                }
                                binding.textErrorMsg2.isVisible = true
                                binding.textErrorMsg2.setText(R.string.Different)
                            } else {
                                updateSendButton(true)
                            }
                        }
                    } else {
                        context?.let { context ->
                            binding.etEmail.background = ContextCompat.getDrawable(
                                context,
                                R.drawable.bg_btn_border_mail_red
                            )
                        }
                        binding.textErrorMsg.isVisible = true
                        binding.textErrorMsg.setText(R.string.WrongFormat)
                    }
                }
            }
            // Fires on each keystroke in the primary field but acts only when the confirm field
            // already has text, so typing with an empty confirm field changes nothing.
            binding.etEmail.addTextChangedListener(object : TextWatcherAdapter() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val emailInput = s.toString()
                    val confirmInput = binding.etEmail2.text.toString()
                    if (confirmInput.isNotEmpty()) {
                        // A mismatch disables send here.
                        if (emailInput != confirmInput) {
                            updateSendButton(false)
                            binding.textErrorMsg2.isVisible = true
                            binding.textErrorMsg2.setText(R.string.Different)
                            context?.let { context ->
                                binding.etEmail2.background = ContextCompat.getDrawable(
                                    context,
                                    R.drawable.bg_btn_border_mail_red
                                )
                            }
                        } else {
                            // A match clears the mismatch text and greys the confirm border, yet
                            // the button is enabled only if the primary field also passes the
                            // format check.
                            binding.textErrorMsg2.setText(R.string.Null)
                            context?.let { context ->
                                binding.etEmail2.background = ContextCompat.getDrawable(
                                    context,
                                    R.drawable.bg_btn_border_grayb6
                                )
                            }
                            if (isEmailFormatValid()) {
                                updateSendButton(true)
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Mirrors the primary field's focus logic for the confirm field; it has no text watcher, so
     * edits here are rechecked only when it loses focus.
     */
    private fun setupConfirmListeners() {
        binding.etEmail2.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                context?.let { context ->
                    binding.etEmail2.background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.bg_btn_border_mail_blue
                        )
                    binding.textErrorMsg2.setText(R.string.Null)
                    updateSendButton(false)
                }
            } else {
                // The border is reset to grey first and is overwritten with red below when the
                // field is empty or does not match.
                context?.let { context ->
                    binding.etEmail2.background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.bg_btn_border_grayb6
                        )
                }
                val confirmInput = binding.etEmail2.text.toString()
                if (confirmInput.isEmpty()) {
                    context?.let { context ->
                        binding.etEmail2.background = ContextCompat.getDrawable(
                            context,
                            R.drawable.bg_btn_border_mail_red
                        )
                    }
                    binding.textErrorMsg2.setText(R.string.rex_empty_error)
                    binding.textErrorMsg2.isVisible = true
                } else {
                    val emailInput = binding.etEmail.text.toString()
                    if (emailInput != confirmInput) {
                        context?.let { context ->
                            binding.etEmail2.background = ContextCompat.getDrawable(
                                context,
                                R.drawable.bg_btn_border_mail_red
                            )
                        }
                        binding.textErrorMsg2.isVisible = true
                        binding.textErrorMsg2.setText(R.string.Different)
                    } else {
                        // Equal texts still need the primary field to pass the format check before
                        // the button is enabled.
                        if (isEmailFormatValid()) {
                            updateSendButton(true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the primary field is validated; the confirm field is covered by the equality checks
     * done by callers.
     */
    private fun isEmailFormatValid(): Boolean {
        return PasswordRules.isEmail(binding.etEmail.text.toString())
    }

    /**
     * Sets a back-only toolbar in the member style titled with the personal email string; called
     * on every resume so it returns whenever the screen comes back.
     */
    private fun setupToolbar() {
        setToolbarConfig(
            ToolBarConfig(
                getString(R.string.personal_email),
                ToolBarType.ONLY_BACK,
                ToolBarStyle.MEMBER
            )
        )
    }

    /**
     * Colours change only while a context exists, but clickability is set in every case, so a
     * detached call still blocks or allows taps.
     */
    private fun updateSendButton(enabled: Boolean) {
        context?.let {
            if (enabled) {
                binding.btnSubmit.setBackgroundColor(ContextCompat.getColor(it, R.color.mail_btn_blue))
                binding.btnSubmit.setTextColor(ContextCompat.getColor(it, R.color.white))
            } else if (!enabled) {
                binding.btnSubmit.setBackgroundColor(ContextCompat.getColor(it, R.color.grayD8))
                binding.btnSubmit.setTextColor(ContextCompat.getColor(it, R.color.grayB6))
            }
        }
        binding.btnSubmit.isClickable = enabled
    }

    /**
     * The bottom drawer is closed before the base class pauses.
     */
    override fun onPause() {
        this@EmailFragment.bottomDrawerViewModel.closeDrawer()
        super.onPause()
    }

    /**
     * Each resume re-applies the toolbar, reopens the bottom drawer and re-attaches the feedback
     * uploader to the root layout, whose action navigates to the feedback screen.
     */
    override fun onResume() {
        super.onResume()
        setupToolbar()
        // The second argument tells the drawer whether this fragment is hosted inside
        // MainTabBaseFragment.
        bottomDrawerViewModel.showDrawer(
            true,
            parentFragment is MainTabBaseFragment
        )
        feedBack.attach(viewLifecycleOwner, binding.layoutRoot) {
            mainViewModel.navigate(R.id.feedBackFragment)
        }
    }

    /**
     * Observers are registered before the listeners, and setupEmailListeners here reads the
     * confirm field's visibility from the layout, to run again when changeVisible turns false.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupEmailListeners()
        setupConfirmListeners()
        // Setting a click listener also makes the button clickable, so it accepts taps until
        // updateSendButton(false) runs.
        binding.btnSubmit.setOnClickListener {
            val inputEmailText = binding.etEmail.text.toString()
            // An empty primary field makes the click do nothing; otherwise the address is stored
            // on the view model before resendMail is called.
            if (inputEmailText.isNotEmpty()) {
                baseViewModel.email = inputEmailText
                baseViewModel.resendMail()
            }
        }
    }

}
