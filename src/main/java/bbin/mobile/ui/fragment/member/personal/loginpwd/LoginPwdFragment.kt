/*
 * Drives a change-login-password form with old, new and confirm fields. Text watchers and focus
 * listeners call updateFieldState, which writes flags such as hasLength, hasLetter, hasNumber and
 * submitEnabled into the view model, and LiveData observers turn those flags back into field
 * borders, rule colours, a strength label and the submit button's look. Submitting takes two
 * events: codeSendResultData revalidates every field and calls submitEditPwd only when hasLength,
 * hasLetter and hasNumber are all true, and editPwdResultData then hides loading, shows the
 * outcome and clears the form. onResume rebuilds the toolbar, shows the bottom drawer and attaches
 * the feedback helper, and onPause closes the drawer again.
 */
package bbin.mobile.ui.fragment.member.personal.loginpwd

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import app.common.EventObserver
import app.core.common.text.TextWatcherAdapter
import app.password.editor.MainTabBaseFragment
import app.ui.binding.LoginPwdEditBinding
import app.ui.loginpwd.hilt.LoginPwdHiltFragment
import app.upload.picker.UploadAttacher
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarStyle
import bbin.mobile.data.model.ToolBarType
import bbin.mobile.viewmodel.member.personal.LoginPwdViewModel
import com.game6.`in`.r1.R
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Uses viewDataBinding, viewModel, mainViewModel and bottomDrawerViewModel from the base class
 * without creating any of them here.
 */
class LoginPwdFragment : LoginPwdHiltFragment<LoginPwdEditBinding, LoginPwdViewModel>() {

    /**
     * Set only by the new-password focus listener and read by updateNewPwdHint, where true keeps
     * the rule hint panel open with a blue border whatever the rule flags say.
     */
    private var newPwdFocused = false
    /**
     * Must be assigned before onResume calls attach on it, because reading an unassigned lateinit
     * property throws UninitializedPropertyAccessException.
     */
    lateinit var feedBackHelper: UploadAttacher
    override val layoutId: Int = R.layout.fragment_login_pwd_edit
    override val bindingVariableId: Int = 65
    private var cachedViews: HashMap<Int, View>? = null

    override val viewModelClass: Class<LoginPwdViewModel> = LoginPwdViewModel::class.java

    /**
     * Starts the account and last-change-time loads, then registers observers, text watchers and
     * focus listeners. The loaded account is what checkNotSameAsAccount later compares the new
     * password against.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadAccount()
        viewModel.loadPwdModTime()
        observeViewModel()
        addTextWatchers()
        setupFocusListeners()
    }

    /**
     * Refreshes the flags from the current text in a fixed order: old (hasLength), new (rule flags
     * and submitEnabled), confirm (hasNumber). It runs on focus loss and just before submitting.
     */
    private fun validateAllFields() {
        updateFieldState(viewDataBinding.etOldPwd)
        updateFieldState(viewDataBinding.etNewPwd)
        updateFieldState(viewDataBinding.etConfirmPwd)
    }

    @SuppressLint("SimpleDateFormat")
    private fun observeViewModel() {

        // Clears the form whenever a submit result event arrives, whatever that event contains.
        viewModel.submitResultData.observe(viewLifecycleOwner,EventObserver{
            resetForm()
        })

        // Acts as the gate before the edit request. Fields are revalidated first so the three
        // flags match the current text rather than the last keystroke. Only then is loading
        // switched on and submitEditPwd called; otherwise a warning is shown and nothing is sent.
        viewModel.codeSendResultData.observe(viewLifecycleOwner,EventObserver{
            validateAllFields()
            if (viewModel.hasLength.value == true && viewModel.hasLetter.value == true && viewModel.hasNumber.value == true){
                mainViewModel.setLoading(true)
                viewModel.submitEditPwd()
            } else {
                mainViewModel.showWarningEvent(getString(R.string.editor_submit_check_error))
            }
        })

        viewModel.editPwdResultData.observe(viewLifecycleOwner) { response ->
            mainViewModel.setLoading(false)
            // parseBoolean returns true only for the text "true" in any letter case. A null, empty
            // or other status therefore counts as failure. Both branches clear the form.
            if (java.lang.Boolean.parseBoolean(response.status)){
                mainViewModel.showWarningEvent(getString(R.string.editor_submit_success))
                resetForm()
            } else {
                mainViewModel.showWarningEvent(getString(R.string.editor_submit_failure))
                resetForm()
            }
        }

        // hasLetter feeds both the new-password hint and the submit button. The button becomes
        // clickable with white text on blue only when hasLength and hasNumber are also true. The
        // hasNumber observer below repeats this three-way check, so whichever of the two flags
        // changed last decides the button's state.
        viewModel.hasLetter.observe(viewLifecycleOwner){

            updateNewPwdHint()

            if (viewModel.hasLength.value == true && it && viewModel.hasNumber.value == true ) {
                viewDataBinding.btnSubmit.isClickable = true
                viewDataBinding.btnSubmit.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                viewDataBinding.btnSubmit.background = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_button_blue_radius4)

            } else {
                viewDataBinding.btnSubmit.isClickable = false
                viewDataBinding.btnSubmit.setTextColor(ContextCompat.getColor(requireContext(), R.color.grayB6))
                viewDataBinding.btnSubmit.background = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_button_gray_radius4)
            }
        }

        // hasNumber is written by updateFieldState for the confirm field. True gives a blue or
        // gray border depending on focus, and false gives red. A null value skips both branches.
        viewModel.hasNumber.observe(viewLifecycleOwner){
            if (it == true){
                if (viewDataBinding.etConfirmPwd.hasFocus()) {
                    viewDataBinding.clConfirmPwd.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_white_border_blue)
                } else {
                    viewDataBinding.clConfirmPwd.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_white_border_gray)
                }
            }  else if (it == false) {
                viewDataBinding.clConfirmPwd.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_white_border_red)
            }
            // Checked after the branches so that it wins. An empty confirm field never shows red,
            // for example right after resetForm, even though hasNumber may be false.
            if (viewModel.confirmPassword.isBlank()){
                viewDataBinding.clConfirmPwd.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_white_border_gray)
            }

            //submit button
            if (viewModel.hasLength.value == true && viewModel.hasLetter.value == true && it) {
                viewDataBinding.btnSubmit.isClickable = true
                viewDataBinding.btnSubmit.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                viewDataBinding.btnSubmit.background = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_button_blue_radius4)
            } else {
                viewDataBinding.btnSubmit.isClickable = false
                viewDataBinding.btnSubmit.setTextColor(ContextCompat.getColor(requireContext(), R.color.grayB6))
                viewDataBinding.btnSubmit.background = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_button_gray_radius4)
            }
        }

        // Rule flags one to four each switch one icon between icon_strength_n and icon_strength_h
        // and one label between the matching hint colours. A null value leaves that pair as it
        // was.
        viewModel.ruleOneValid.observe(viewLifecycleOwner){
            if (it == true){
                viewDataBinding.clearPasswordIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.icon_strength_n))
                viewDataBinding.passwordLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.password_edit_hint_n))
            } else if (it == false) {
                viewDataBinding.clearPasswordIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.icon_strength_h))
                viewDataBinding.passwordLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.password_edit_hint_h))
            }
        }

        viewModel.ruleTwoValid.observe(viewLifecycleOwner){
            if (it == true){
                viewDataBinding.showPasswordIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.icon_strength_n))
                viewDataBinding.captchaLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.password_edit_hint_n))
            } else if (it == false) {
                viewDataBinding.showPasswordIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.icon_strength_h))
                viewDataBinding.captchaLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.password_edit_hint_h))
            }
        }

        viewModel.ruleThreeValid.observe(viewLifecycleOwner){
            if (it == true){
                viewDataBinding.logoIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.icon_strength_n))
                viewDataBinding.registerText.setTextColor(ContextCompat.getColor(requireContext(), R.color.password_edit_hint_n))
            } else if (it == false) {
                viewDataBinding.logoIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.icon_strength_h))
                viewDataBinding.registerText.setTextColor(ContextCompat.getColor(requireContext(), R.color.password_edit_hint_h))            }
        }

        viewModel.ruleFourValid.observe(viewLifecycleOwner){
            if (it == true){
                viewDataBinding.captchaImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.icon_strength_n))
                viewDataBinding.hintText.setTextColor(ContextCompat.getColor(requireContext(), R.color.password_edit_hint_n))
            } else if (it == false) {
                viewDataBinding.captchaImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.icon_strength_h))
                viewDataBinding.hintText.setTextColor(ContextCompat.getColor(requireContext(), R.color.password_edit_hint_h))
            }
        }

        // Rule five only recolours tipText, using the error colour when the flag is false.
        viewModel.ruleFiveValid.observe(viewLifecycleOwner){
            if (it == true){
                viewDataBinding.tipText.setTextColor(ContextCompat.getColor(requireContext(), R.color.password_edit_hint_n))
            } else if (it == false) {
                viewDataBinding.tipText.setTextColor(ContextCompat.getColor(requireContext(), R.color.password_edit_hint_error))
            }
        }

        // Rule six controls the symbol info block, which is shown while the flag is false and
        // hidden once it is true.
        viewModel.ruleSixValid.observe(viewLifecycleOwner){
            if (it == true){
                viewDataBinding.clVerifyPasswordSymbolInfo.visibility = View.GONE
            } else if (it == false) {
                viewDataBinding.clVerifyPasswordSymbolInfo.visibility = View.VISIBLE
            }
        }

        // Hidden while the new password is empty, so a level left over from earlier text never
        // shows. Levels 0 and 1 both show the weak label, 2 shows medium and 3 shows strong. Any
        // other value, such as 4 or -1, hides the hint.
        viewModel.strengthLevel.observe(viewLifecycleOwner) { level ->

            if (viewModel.newPassword.isEmpty()) {
                viewDataBinding.tvEnhanceHint.visibility = View.GONE
                return@observe
            }
            when (level) {
                0 -> {
                    val label = getString(R.string.password_enhance_prefix) + " " + getString(R.string.password_enhance_weak)
                    viewDataBinding.tvEnhanceHint.text = label
                    viewDataBinding.tvEnhanceHint.setTextColor(ContextCompat.getColor(requireContext(), R.color.password_enhance_weak))
                    viewDataBinding.tvEnhanceHint.visibility = View.VISIBLE
                }
                1 -> {
                    val label = getString(R.string.password_enhance_prefix) + " " + getString(R.string.password_enhance_weak)
                    viewDataBinding.tvEnhanceHint.text = label
                    viewDataBinding.tvEnhanceHint.setTextColor(ContextCompat.getColor(requireContext(), R.color.password_enhance_weak))
                    viewDataBinding.tvEnhanceHint.visibility = View.VISIBLE
                }
                2 -> {
                    val label = getString(R.string.password_enhance_prefix) + " " + getString(R.string.password_enhance_medium)
                    viewDataBinding.tvEnhanceHint.text = label
                    viewDataBinding.tvEnhanceHint.setTextColor(ContextCompat.getColor(requireContext(), R.color.password_enhance_medium))
                    viewDataBinding.tvEnhanceHint.visibility = View.VISIBLE
                }
                3 -> {
                    val label = getString(R.string.password_enhance_prefix) + " " + getString(R.string.password_enhance_strong)
                    viewDataBinding.tvEnhanceHint.text = label
                    viewDataBinding.tvEnhanceHint.setTextColor(ContextCompat.getColor(requireContext(), R.color.password_enhance_strong))
                    viewDataBinding.tvEnhanceHint.visibility = View.VISIBLE
                }
                else -> {
                    viewDataBinding.tvEnhanceHint.visibility = View.GONE
                }
            }
        }

        // Every error event turns loading off. Only this one code also reveals the password error
        // block, which updateNewPwdHint hides again on its next run.
        viewModel.errorMessageData.observe(viewLifecycleOwner) { event ->
            if (event.peekContent() == "150390006"){
                viewDataBinding.clPasswordErrorHintInfo.visibility = View.VISIBLE
            }

            mainViewModel.setLoading(false)
        }

        // The input pattern expects a numeric zone offset such as +0800 right after the seconds,
        // and parse throws ParseException on text that does not fit. Both formats use the device's
        // default time zone, so the shown day can differ from the day written in the string.
        viewModel.pwdModTimeData.observe(viewLifecycleOwner){ it ->
            val dateIn = it.pwdModifiedTime
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
            val date = inputFormat.parse(dateIn)
            val outputFormat = SimpleDateFormat("yyyy/MM/dd")
            val dateOut = outputFormat.format(date!!)
            val tip = getString(R.string.editor_lastModTime) + dateOut
            viewDataBinding.tvPwdModified.text = tip
        }
    }

    /**
     * The old and new fields use the nested watcher classes below, which also revalidate the other
     * fields. The confirm field's inline watcher revalidates only itself.
     */
    private fun addTextWatchers() {
        viewDataBinding.etOldPwd.addTextChangedListener(OldPwdWatcher(viewDataBinding, this))
        viewDataBinding.etNewPwd.addTextChangedListener(AllFieldsWatcher(viewDataBinding, this))
        viewDataBinding.etConfirmPwd.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable?) {
                updateFieldState(viewDataBinding.etConfirmPwd)
                // While the confirm field is focused, the check icon is shown exactly when
                // hasNumber is true. A null hasNumber leaves the icon as updateFieldState set it.
                if (viewDataBinding.etConfirmPwd.hasFocus()) {
                    viewModel.hasNumber.value?.let {
                        viewDataBinding.ivConfirmPwdState.visibility = when (it) {
                            true -> View.VISIBLE
                            false -> View.GONE
                        }
                    }
                }
            }
        })
    }

    /**
     * The drawer is closed before the base class's own pause handling runs.
     */
    override fun onPause() {
        bottomDrawerViewModel.closeDrawer()
        super.onPause()
    }

    /**
     * Runs on every resume, not once. Coming back from the feedback screen, which the helper's
     * callback navigates to, therefore reapplies the toolbar, the drawer and the feedback
     * attachment on clAll.
     */
    override fun onResume() {
        super.onResume()
        setupToolbar()
        // The drawer menu is shown only when this screen sits inside MainTabBaseFragment.
        val shouldShowMenu = parentFragment is MainTabBaseFragment
        bottomDrawerViewModel.showDrawer(true, shouldShowMenu)
        feedBackHelper.attach(
            owner = viewLifecycleOwner,
            container = viewDataBinding.clAll,
            onStateChanged = {
                mainViewModel.navigate(R.id.feedBackFragment)
            },
        )
    }

    /**
     * Sets a back-only toolbar in the member style, titled with the personal login password
     * string.
     */
    private fun setupToolbar(){
        setToolbarConfig(
            ToolBarConfig(
                getString(R.string.personal_login_password),
                ToolBarType.ONLY_BACK,
                ToolBarStyle.MEMBER
            )
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupFocusListeners() {

        // The new-password hint panel starts hidden. updateNewPwdHint shows it once that field
        // gains focus.
        viewDataBinding.clNewPwdHint.visibility = View.GONE

        // The old field gets a blue border while focused. When it loses focus the border turns
        // gray and all fields are revalidated.
        viewDataBinding.etOldPwd.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewDataBinding.clOldPwd.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_white_border_blue)
            } else {
                viewDataBinding.clOldPwd.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_white_border_gray)
                validateAllFields()
            }
        }

        // Focus is recorded before updateNewPwdHint, which reads newPwdFocused. On focus loss, a
        // full revalidation happens only when rules one to three are all false; otherwise the
        // flags keep the values the watchers last wrote.
        viewDataBinding.etNewPwd.setOnFocusChangeListener { _, hasFocus ->
            newPwdFocused = hasFocus
            if (!newPwdFocused) {
                if (
                    viewModel.ruleOneValid.value == false &&
                    viewModel.ruleTwoValid.value == false &&
                    viewModel.ruleThreeValid.value == false
                ){
                    validateAllFields()
                }
            }
            updateNewPwdHint()
        }

        // On gaining focus, an empty or matching confirm field just turns blue. A non-matching one
        // is set gray and revalidated, and updateFieldState's focused branches then pick the final
        // border and hint. On losing focus, the icon is hidden and revalidation picks gray or red.
        viewDataBinding.etConfirmPwd.setOnFocusChangeListener { _, hasFocus ->

            if (hasFocus) {
                if (viewDataBinding.etConfirmPwd.text.isNullOrBlank() || viewModel.hasNumber.value == true){
                    viewDataBinding.clConfirmPwd.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_white_border_blue)

                } else {
                    viewDataBinding.ivConfirmPwdState.visibility = View.GONE
                    viewDataBinding.clConfirmPwd.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_white_border_gray)
                    validateAllFields()
                }
            } else {
                viewDataBinding.ivConfirmPwdState.visibility = View.GONE
                viewDataBinding.clConfirmPwd.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_white_border_gray)
                validateAllFields()
            }

            // Applied last, so it overrides the icon visibility set above: the icon shows only
            // when the field is focused and hasNumber is true.
            viewModel.hasNumber.value?.let {
                viewDataBinding.ivConfirmPwdState.visibility = when (it && hasFocus) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
            }
        }

        // A touch-down on the root view, outside the fields, resets the confirm box. The icon is
        // hidden, and the border turns gray unless the mismatch hint is showing. clearFocus on the
        // container drops focus from the focused field inside it. Returning the view's own
        // onTouchEvent result keeps its normal touch handling.
        view?.setOnTouchListener { touchedView, event ->

            if (event?.action == MotionEvent.ACTION_DOWN) {
                if (viewDataBinding.tvConfirmPwdHint.visibility == View.GONE) {
                    viewDataBinding.clConfirmPwd.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_white_border_gray)
                }
                viewDataBinding.ivConfirmPwdState.visibility = View.GONE
                viewDataBinding.clConfirmPwd.clearFocus()
            }
            touchedView?.onTouchEvent(event) ?: true
        }
    }

    /**
     * setText fires the text watchers, which run updateFieldState on the emptied fields.
     * viewModel.reset runs after them, and the explicit styling below comes last, so the form ends
     * gray and idle with focus on the old field whatever those callbacks set.
     */
    private fun resetForm(){
        viewDataBinding.etOldPwd.setText("")
        viewDataBinding.etNewPwd.setText("")
        viewDataBinding.etConfirmPwd.setText("")
        viewModel.reset()
        viewDataBinding.etOldPwd.requestFocus()
        viewDataBinding.btnSubmit.isClickable = false
        viewDataBinding.btnSubmit.setTextColor(ContextCompat.getColor(requireContext(), R.color.grayB6))
        viewDataBinding.btnSubmit.background = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_button_gray_radius4)
        viewDataBinding.clOldPwd.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_white_border_gray)
        viewDataBinding.clNewPwd.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_white_border_gray)
        viewDataBinding.clNewPwdHint.visibility = View.GONE
        viewDataBinding.clConfirmPwd.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_white_border_gray)
        viewDataBinding.ivConfirmPwdState.visibility = View.GONE
        viewDataBinding.tvConfirmPwdHint.visibility = View.GONE
    }

    /**
     * First resets to neutral (error block hidden, gray border), then picks one case. Focused
     * shows the panel with a blue border. Empty and unfocused hides the panel. The one flag
     * combination below hides the panel and colours the border by strength. Anything else shows
     * the panel with a red border.
     */
    private fun updateNewPwdHint() {
        viewDataBinding.clPasswordErrorHintInfo.visibility = View.GONE
        viewDataBinding.clNewPwd.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_white_border_gray)
        if (newPwdFocused) {
            viewDataBinding.clNewPwdHint.visibility = View.VISIBLE
            viewDataBinding.clNewPwd.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_white_border_blue)

        } else if (viewModel.newPassword.isEmpty()) {
            viewDataBinding.clNewPwdHint.visibility = View.GONE

        } else if (
            viewModel.ruleOneValid.value == false &&
            viewModel.ruleTwoValid.value == false &&
            viewModel.ruleThreeValid.value == false &&
            viewModel.ruleFourValid.value == false &&
            viewModel.ruleFiveValid.value == true &&
            viewModel.ruleSixValid.value == true &&
            viewModel.submitEnabled.value == true
        ){
            viewDataBinding.clNewPwdHint.visibility = View.GONE
            // strengthLevel must hold a value here, or !! throws. For example, level 1 with text
            // abc gives red and level 2 gives gray. isBlank also covers a whitespace-only
            // password, which the isEmpty check above lets through.
            if ((viewModel.strengthLevel.value!! >=2 || viewModel.newPassword.isBlank())){
                viewDataBinding.clNewPwd.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_white_border_gray)
            } else {
                viewDataBinding.clNewPwd.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_white_border_red)
            }
        } else {
            viewDataBinding.clNewPwdHint.visibility = View.VISIBLE
            viewDataBinding.clNewPwd.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_white_border_red)
        }
    }

    /**
     * Compares case-insensitively under Locale.US with the loaded account, so User1 matches an
     * account named user1. On a match it shows the same-as-account block and forces hasLetter
     * false, which greys out the submit button through its observer. It returns true only when the
     * two values differ.
     */
    private fun checkNotSameAsAccount(it:String): Boolean {

        if (it.lowercase(Locale.US) == viewModel.accountData.value?.peekContent().toString().lowercase(Locale.US)) {
            viewDataBinding.clVerifyAccountPasswordSameInfo.visibility = View.VISIBLE
            viewModel.hasLetter.value = false

            return false
        } else {
            viewDataBinding.clVerifyAccountPasswordSameInfo.visibility = View.GONE

            return true
        }
    }

    /**
     * Dispatches on the field's view id. The old field sets hasLength from the view model's
     * oldPassword not being blank. The new field runs validatePassword on the view model's
     * newPassword, then sets submitEnabled from the account check on the field's text.
     */
    private fun updateFieldState(text: EditText) {
        when (text.id) {
            R.id.etOldPwd -> {
                viewModel.hasLength.value = !viewModel.oldPassword.isBlank()
            }
            R.id.etNewPwd -> {
                viewModel.validatePassword(viewModel.newPassword)
                viewModel.submitEnabled.value = checkNotSameAsAccount(viewDataBinding.etNewPwd.text.toString())
            }
            // Splits first on focus. While focused: empty or a partial match (confirm is a
            // substring of new, e.g. new abc123 and confirm abc) stays blue without the hint, an
            // exact match adds the check icon, and anything else turns red with the hint. While
            // unfocused: empty is gray, an exact match is gray with hasNumber true, and any
            // mismatch, partial or not, turns red with the hint.
            R.id.etConfirmPwd -> {
                viewDataBinding.ivConfirmPwdState.visibility = View.GONE
                // Empty text must be tested before contains, because every string contains the
                // empty string and would otherwise fall into the partial-match branch.
                if (text.hasFocus() && viewDataBinding.etConfirmPwd.text.toString().isEmpty() ){
                    viewDataBinding.tvConfirmPwdHint.visibility = View.GONE
                    viewModel.hasNumber.value = false
                    viewDataBinding.clConfirmPwd.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_white_border_blue)

                } else if (text.hasFocus() && viewDataBinding.etNewPwd.text.toString() == viewDataBinding.etConfirmPwd.text.toString()) {
                    viewDataBinding.tvConfirmPwdHint.visibility = View.GONE
                    viewModel.hasNumber.value = true
                    viewDataBinding.clConfirmPwd.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_white_border_blue)
                    viewDataBinding.ivConfirmPwdState.visibility = View.VISIBLE
                } else if (text.hasFocus() && viewDataBinding.etNewPwd.text.toString().contains(viewDataBinding.etConfirmPwd.text.toString())) {
                    viewDataBinding.tvConfirmPwdHint.visibility = View.GONE
                    viewModel.hasNumber.value = false
                    viewDataBinding.clConfirmPwd.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_white_border_blue)
                } else if (text.hasFocus()) {
                    viewDataBinding.tvConfirmPwdHint.visibility = View.VISIBLE
                    viewModel.hasNumber.value = false
                    viewDataBinding.clConfirmPwd.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_white_border_red)
                } else if (!text.hasFocus() && viewDataBinding.etConfirmPwd.text.toString().isEmpty() ){
                    viewDataBinding.tvConfirmPwdHint.visibility = View.GONE
                    viewDataBinding.clConfirmPwd.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_white_border_gray)
                    viewModel.hasNumber.value = false
                } else if (!text.hasFocus() && viewDataBinding.etNewPwd.text.toString() == viewDataBinding.etConfirmPwd.text.toString()) {
                    viewDataBinding.tvConfirmPwdHint.visibility = View.GONE
                    viewDataBinding.clConfirmPwd.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_white_border_gray)
                    viewModel.hasNumber.value = true

                } else if (!text.hasFocus() && viewDataBinding.etNewPwd.text.toString().contains(viewDataBinding.etConfirmPwd.text.toString())) {
                    viewDataBinding.tvConfirmPwdHint.visibility = View.VISIBLE
                    viewModel.hasNumber.value = false
                    viewDataBinding.clConfirmPwd.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_white_border_red)
                } else {
                    viewDataBinding.tvConfirmPwdHint.visibility = View.VISIBLE
                    viewModel.hasNumber.value = false
                    viewDataBinding.clConfirmPwd.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_white_border_red)
                }
            }
        }
    }

    /**
     * Watches the old field. It revalidates the old field on every change and the new field only
     * when that field already has text.
     */
    private class OldPwdWatcher(
        private val binding: LoginPwdEditBinding,
        private val fragment: LoginPwdFragment
    ) : TextWatcherAdapter() {
        override fun afterTextChanged(editable: Editable?) {
            fragment.updateFieldState(fragment.viewDataBinding.etOldPwd)
            if (binding.etNewPwd.text.toString().isNotEmpty()) {
                fragment.updateFieldState(fragment.viewDataBinding.etNewPwd)
            }
        }
    }

    /**
     * Watches the new field. It always revalidates the new field, and the old and confirm fields
     * only when they have text. Editing the new password therefore re-checks the confirm match at
     * once: changing new from abc1 to abc12 turns a matching confirm of abc1 into a partial match.
     */
    private class AllFieldsWatcher(
        private val binding: LoginPwdEditBinding,
        private val fragment: LoginPwdFragment
    ) : TextWatcherAdapter() {
        override fun afterTextChanged(editable: Editable?) {
            if (binding.etOldPwd.text.toString().isNotEmpty()) {
                fragment.updateFieldState(fragment.viewDataBinding.etOldPwd)
            }
            fragment.updateFieldState(fragment.viewDataBinding.etNewPwd)
            if (binding.etConfirmPwd.text.toString().isNotEmpty()) {
                fragment.updateFieldState(fragment.viewDataBinding.etConfirmPwd)
            }
        }
    }

    override fun clearViewCache() {
        cachedViews?.clear()
    }

    /**
     * The view cache is cleared after the base class's view teardown has run.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
