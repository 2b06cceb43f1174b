/*
 * Drives a password-change screen with three fields: old password (inputThree), new password
 * (inputTwo) and confirmation (inputOne). Text watchers and focus listeners call validateInput,
 * which sets or clears each layout's error through validateField and showError, then records a
 * per-field flag in the view model through updateSubmitState. The submit button is enabled only
 * when all three flags are true and every field is non-blank. View-model LiveData drives the rule
 * icons, hint panels, loading state, dialogs and navigation, and the successDialog event
 * re-validates all fields before submitPasswordChange is called. onViewCreated wires arguments,
 * observers and watchers before input arrives, onDestroyView detaches them, and subclasses supply
 * refreshData, which runs on every resume.
 */
package app.password.editor

import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import app.common.AppExtraKey
import app.common.EventObserver
import app.common.PasswordRules
import app.dialog2.WarningDialog
import app.ui.base2.ScreenFragment
import app.ui.binding.PasswordEditorBinding
import app.util.getDimen
import app.core.common.text.TextWatcherAdapter
import bbin.mobile.viewmodel.main.PasswordEditorViewModel
import com.game6.`in`.r1.R
import com.google.android.material.textfield.TextInputLayout
import java.util.Locale

/**
 * The fragment is its own click listener for btnSubmit and btnCancel, so both buttons are routed
 * through onClick.
 */
abstract class PasswordEditorBaseFragment : ScreenFragment<PasswordEditorBinding, PasswordEditorViewModel>(),
    View.OnClickListener {

    override val layoutId: Int
        get() = R.layout.fragment_editor_pwd
    override val bindingVariableId: Int
        get() = 3
    override val viewModelClass: Class<PasswordEditorViewModel>
        get() = PasswordEditorViewModel::class.java

    private var isForced = false//強制變更
    private var hintVisible = false //用來記錄密碼欄位的 Hint 狀態
    /**
     * Filled by isDifferentFromAccount from the view model's one-shot account event and kept
     * afterwards, because that event yields its content only once.
     */
    private var accountName: String? = null

    /**
     * 监听输入框变化，收集用户输入的旧密码
     */
    private val oldPasswordWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            // The text is mirrored into the view model before validating, so anything that reads
            // savedOldPwd during the checks below sees the current value.
            baseViewModel.savedOldPwd = s.toString()
            // validateField has no rule for the old password, so this only clears its error and
            // sets oldPwdErrorVisible to whether the field has text.
            validateInput(s.toString(), viewDataBinding.layoutOldPassword, viewDataBinding.inputThree.id)

            // 如果新密碼已有輸入內容，當舊密碼改變時也需要重新觸發新密碼验证
            if(viewDataBinding.inputTwo.text.toString().isNotEmpty()){
                validateInput(viewDataBinding.inputTwo.text.toString(), viewDataBinding.layoutNewPassword, viewDataBinding.inputTwo.id)
            }
        }
    }

    /**
     * 设置输入框轉換器來校驗用戶輸入，並在用戶輸入改變時更新 ViewModel 中的狀態
     */
    private val newPasswordWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            // savedNewPwd is the copy that updateHintVisibility and the strengthLevel observer
            // test for emptiness.
            baseViewModel.savedNewPwd = s.toString()
            // submitEnabled reflects only the account comparison and is one of the conditions
            // updateHintVisibility needs before it hides the hint panel; with account "Player01",
            // typing "player01" sets it to false.
            baseViewModel.submitEnabled.value = isDifferentFromAccount(viewDataBinding.inputTwo.text.toString())

            validateInput(s.toString(), viewDataBinding.layoutNewPassword, viewDataBinding.inputTwo.id)

            // 如果舊密碼已有輸入内容，重新触发旧密码验证
            if (viewDataBinding.inputThree.text.toString().isNotEmpty()) {
                validateInput(viewDataBinding.inputThree.text.toString(), viewDataBinding.layoutOldPassword, viewDataBinding.inputThree.id)
            }

            // The confirmation check compares against inputTwo. With both fields at "Abc12345",
            // deleting a character here makes the confirm field invalid without the user touching
            // it.
            if(viewDataBinding.inputOne.text.toString().isNotEmpty()){
                validateInput(
                    viewDataBinding.inputOne.text.toString(),
                    viewDataBinding.layoutConfirmPassword,
                    viewDataBinding.inputOne.id
                )
            }

            // Re-registered on every keystroke, this replaces the focus listener set in
            // onViewCreated. From the first edit onward, focus changes on the new field only reset
            // a high strength level and refresh the hint panel, without calling validateInput.
            viewDataBinding.inputTwo.setOnFocusChangeListener { _, hasFocus ->
                //输入框失去焦点，且强度值大于1时，设置为-1
                if(!hasFocus && baseViewModel.strengthLevel.value!! > 1){
                    baseViewModel.strengthLevel.value = -1
                }
                hintVisible = hasFocus
                updateHintVisibility()
            }
        }
    }
    /**
     * 监听输入框变化，收集用户输入的确认新密码
     */
    private val confirmPasswordWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            // Only the confirmation field is checked here; edits to it never re-check the old or
            // new fields.
            validateInput(s.toString(), viewDataBinding.layoutConfirmPassword, viewDataBinding.inputOne.id)
        }
    }

    /**
     * 添加文字監聽器
     */
    fun addTextWatchers() {
        // The watchers are held in fields so that onDestroyView can remove these same instances.
        viewDataBinding.inputThree.addTextChangedListener(oldPasswordWatcher)
        viewDataBinding.inputTwo.addTextChangedListener(newPasswordWatcher)
        viewDataBinding.inputOne.addTextChangedListener(confirmPasswordWatcher)
    }

    /**
     * 更新 Hint 的顯示狀態
     */
    fun updateHintVisibility() {
        // The server error panel, shown by the error observer, is hidden on every call, so it
        // disappears as soon as focus or newPwdValid changes.
        viewDataBinding.clPasswordErrorHintInfo.visibility = View.GONE

        if(hintVisible){
            viewDataBinding.clPasswordHintInfo.visibility = View.VISIBLE
        }else{
            // With no new password typed, the panel is hidden on blur regardless of the rule
            // flags.
            if (baseViewModel.savedNewPwd.isEmpty()) {
                viewDataBinding.clPasswordHintInfo.visibility = View.GONE
                return
            }
            //強度四項皆為 false，且其餘檢查皆為 true 時，隱藏密碼提示欄位
            if (baseViewModel.lengthValid.value == false &&
                baseViewModel.letterValid.value == false &&
                baseViewModel.digitValid.value == false &&
                baseViewModel.specialValid.value == false &&
                baseViewModel.spaceValid.value == true &&
                baseViewModel.lengthOk.value == true &&
                baseViewModel.newPwdValid.value == true &&
                baseViewModel.submitEnabled.value == true) {
                viewDataBinding.clPasswordHintInfo.visibility = View.GONE
            }else{
                viewDataBinding.clPasswordHintInfo.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 密碼與帳號（不分大小寫）不同時回傳 true；相同時顯示提示並將新密碼設為無效
     */
    fun isDifferentFromAccount(password: String): Boolean {
        // Locale.US keeps case folding independent of the device locale; under a Turkish locale,
        // for example, "I" would otherwise lowercase to a dotless i and break the comparison.
        val passwordLower = password.lowercase(Locale.US)
        // The account is kept once read. Until one has been read, account2Lower is null and never
        // equals passwordLower, so the method returns true.
        baseViewModel.account.value?.getContentIfNotHandled()?.let { accountName = it }
        val account2Lower = accountName?.lowercase(Locale.US)

        // Example: account "Player01" and password "PLAYER01" both fold to "player01", so the
        // warning panel shows and newPwdValid becomes false, which also fires the newPwdValid
        // observer and refreshes the hint panel.
        return if (passwordLower == account2Lower) {
            viewDataBinding.clVerifyAccountPasswordSameInfo.visibility = View.VISIBLE
            baseViewModel.newPwdValid.value = false
            false
        } else {
            viewDataBinding.clVerifyAccountPasswordSameInfo.visibility = View.GONE
            true
        }
    }

    override fun onClick(v: View?) {
        // Both buttons only notify the view model; no field values are read here. Validation and
        // submission happen in the successDialog observer.
        when (v?.id) {
            R.id.btnSubmit -> {
                baseViewModel.showSuccessDialog()
            }

            R.id.btnCancel -> {
                baseViewModel.showPwdDialog()
            }
        }
    }

    override fun onDestroyView() {
        // The focus listeners and watchers capture this fragment and its binding, so they are
        // detached before super.onDestroyView runs.
        viewDataBinding.inputThree.onFocusChangeListener = null
        viewDataBinding.inputTwo.onFocusChangeListener = null
        viewDataBinding.inputOne.onFocusChangeListener = null

        // 移除输入框的变化监听器
        viewDataBinding.inputThree.removeTextChangedListener(oldPasswordWatcher)
        viewDataBinding.inputTwo.removeTextChangedListener(newPasswordWatcher)
        viewDataBinding.inputOne.removeTextChangedListener(confirmPasswordWatcher)

        // 取消对 genderGroup 点击监听
        viewDataBinding.genderGroup.setOnCheckedChangeListener(null)

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including the first one after onViewCreated.
        refreshData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setForcibly needs a non-null value, so the fragment must be created with arguments. A
        // missing "forcibly" key inside existing arguments reads as false.
        setForcibly(arguments?.getBoolean("forcibly"))

        // The account is only requested here. isDifferentFromAccount picks it up later, once the
        // account event holds a value.
        baseViewModel.loadAccount()
        observeViewModel()
        setupRadioGroup()
        // Watchers are attached after the observers so that the first edits already have their
        // LiveData consumers in place.
        addTextWatchers()

        viewDataBinding.btnCancel.setOnClickListener(this@PasswordEditorBaseFragment)
        viewDataBinding.btnSubmit.setOnClickListener(this@PasswordEditorBaseFragment)

        // The old and confirm fields validate both when gaining and when losing focus, because the
        // focus state is ignored.
        viewDataBinding.inputThree.setOnFocusChangeListener { _, _ ->
            validateInput(viewDataBinding.inputThree.text.toString(), viewDataBinding.layoutOldPassword, viewDataBinding.inputThree.id)
        }
        viewDataBinding.inputTwo.setOnFocusChangeListener { _, hasFocus ->
            hintVisible = hasFocus
            validateInput(viewDataBinding.inputTwo.text.toString(), viewDataBinding.layoutNewPassword, viewDataBinding.inputTwo.id)
            // Setting VISIBLE here is provisional; updateHintVisibility right after hides the
            // panel again on blur when savedNewPwd is empty.
            viewDataBinding.clPasswordHintInfo.visibility = View.VISIBLE
            updateHintVisibility()
        }
        viewDataBinding.inputOne.setOnFocusChangeListener { _, _ ->
            validateInput(viewDataBinding.inputOne.text.toString(), viewDataBinding.layoutConfirmPassword, viewDataBinding.inputOne.id)
        }
    }

    fun observeViewModel() {
        // EventObserver handles each event once, so a loading change is not replayed when the view
        // is recreated.
        baseViewModel.loadingState.observe(viewLifecycleOwner, EventObserver {
            mainViewModel.setLoading(it)
        })

        baseViewModel.pwdDialog.observe(viewLifecycleOwner, EventObserver {
            mainViewModel.onLogoutClicked()
        })

        baseViewModel.newPwdValid.observe(viewLifecycleOwner, Observer {
            updateHintVisibility()
        })

        // Submission proceeds only when oldPwdErrorVisible, newPwdValid and confirmPwdValid are
        // all true after the three re-checks. oldPwdErrorVisible is true for any non-empty old
        // password, since validateField has no rule for it.
        baseViewModel.successDialog.observe(viewLifecycleOwner, EventObserver {
            // 重新校驗三個輸入框
            validateInput(viewDataBinding.inputThree.text.toString(), viewDataBinding.layoutOldPassword, viewDataBinding.inputThree.id)
            validateInput(viewDataBinding.inputTwo.text.toString(), viewDataBinding.layoutNewPassword, viewDataBinding.inputTwo.id)
            validateInput(viewDataBinding.inputOne.text.toString(), viewDataBinding.layoutConfirmPassword, viewDataBinding.inputOne.id)

            // 旧密码、新密码与确认新密码皆有效时
            if (baseViewModel.oldPwdErrorVisible.value!!
                && baseViewModel.newPwdValid.value!!
                && baseViewModel.confirmPwdValid.value!!
                ) {
                // Loading is switched off again by the editResult, toast or error observers.
                mainViewModel.setLoading(true)

                // 提交密碼修改請求
                baseViewModel.submitPasswordChange(
                    viewDataBinding.inputThree.text.toString(),
                    viewDataBinding.inputTwo.text.toString(),
                    viewDataBinding.inputOne.text.toString()
                )
            } else {
                mainViewModel.showWarningEvent(getString(R.string.editor_submit_check_error))
            }
        })

        baseViewModel.editResult.observe(viewLifecycleOwner, Observer {
            mainViewModel.setLoading(false)
            // status is compared with the literal string "true"; any other value, including null,
            // shows the failure warning.
            if(it.status == "true"){
                val mWarningDialog = WarningDialog(requireActivity()).apply {
                    setContent(this@PasswordEditorBaseFragment.getString(R.string.editor_submit_success))
                    // Navigation waits until the user dismisses the success dialog and passes
                    // IsFromPasswordEditor as true.
                    bindDismissButtonWithCallback {
                        mainViewModel.navigate(
                            R.id.action_passwordEditorFragment_to_mainTabFragment,
                            bundleOf(AppExtraKey.IsFromPasswordEditor.name to true)
                        )
                    }
                }
                mWarningDialog.createDialog()
            }else{
                mainViewModel.showWarningEvent(this@PasswordEditorBaseFragment.getString(R.string.editor_submit_failure))
            }
        })

        baseViewModel.toast.observe(viewLifecycleOwner, EventObserver {
            mainViewModel.setLoading(false)

            // Unlike editResult, a true toast event navigates at once, without a dialog.
            if(it){
                mainViewModel.navigate(R.id.action_passwordEditorFragment_to_mainTabFragment, bundleOf(AppExtraKey.IsFromPasswordEditor.name to true))
            }else{
                Toast.makeText(requireContext(), getString(R.string.editor_submit_failure), Toast.LENGTH_LONG).show()
            }
        })

        // Each rule observer maps true to icon_strength_n and password_edit_hint_n, and false to
        // the _h variants. A null value leaves the icon and label unchanged.
        baseViewModel.lengthValid.observe(viewLifecycleOwner, Observer {
            if(it == true){
                viewDataBinding.iconOne.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.icon_strength_n
                    )
                )
                viewDataBinding.labelThree.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.password_edit_hint_n
                    )
                )
            }else if (it == false){
                viewDataBinding.iconOne.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.icon_strength_h
                    )
                )
                viewDataBinding.labelThree.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.password_edit_hint_h
                    )
                )
            }
        })

        // iconTwo and labelFour follow letterValid with the same mapping.
        baseViewModel.letterValid.observe(viewLifecycleOwner, Observer {
            if(it == true){
                viewDataBinding.iconTwo.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.icon_strength_n
                    )
                )
                viewDataBinding.labelFour.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.password_edit_hint_n
                    )
                )
            }else if(it == false){
                viewDataBinding.iconTwo.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.icon_strength_h
                    )
                )
                viewDataBinding.labelFour.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.password_edit_hint_h
                    )
                )
            }
        })

        // iconThree and labelFive follow digitValid with the same mapping.
        baseViewModel.digitValid.observe(viewLifecycleOwner, Observer {
            if(it == true){
                viewDataBinding.iconThree.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.icon_strength_n
                    )
                )
                viewDataBinding.labelFive.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.password_edit_hint_n
                    )
                )
            }else if(it == false){
                viewDataBinding.iconThree.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.icon_strength_h
                    )
                )
                viewDataBinding.labelFive.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.password_edit_hint_h
                    )
                )
            }
        })

        // iconFour and labelSix follow specialValid with the same mapping.
        baseViewModel.specialValid.observe(viewLifecycleOwner, Observer {
            if(it == true){
                viewDataBinding.iconFour.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.icon_strength_n
                    )
                )
                viewDataBinding.labelSix.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.password_edit_hint_n
                    )
                )
            } else if (it == false){
                viewDataBinding.iconFour.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.icon_strength_h
                    )
                )
                viewDataBinding.labelSix.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.password_edit_hint_h
                    )
                )
            }
        })

        // spaceValid has no icon, and false uses the error color rather than the _h color.
        baseViewModel.spaceValid.observe(viewLifecycleOwner, Observer {
            if(it == true){
                viewDataBinding.labelSeven.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.password_edit_hint_n
                    )
                )
            }else if(it == false){
                viewDataBinding.labelSeven.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.password_edit_hint_error
                    )
                )
            }
        })

        // The mapping is inverted: false shows the symbol info panel and true hides it.
        baseViewModel.lengthOk.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                viewDataBinding.clVerifyPasswordSymbolInfo.visibility = View.GONE
            } else if (it == false) {
                viewDataBinding.clVerifyPasswordSymbolInfo.visibility = View.VISIBLE
            }
        })

        baseViewModel.strengthLevel.observe(viewLifecycleOwner, Observer { level ->

            if (baseViewModel.savedNewPwd.isEmpty()) {
                viewDataBinding.tvEnhanceHint.visibility = View.GONE
                return@Observer
            } else {
                viewDataBinding.tvEnhanceHint.visibility = View.VISIBLE
            }

            // Levels 0 and 1 both read as weak. Any other value, such as the -1 set on blur,
            // leaves the previous text and color in place.
            when (level) {
                0, 1 -> {
                    viewDataBinding.tvEnhanceHint.text = getString(R.string.password_enhance_prefix) + " " +
                            getString(R.string.password_enhance_weak)
                    viewDataBinding.tvEnhanceHint.setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.password_enhance_weak)
                    )
                }

                2 -> {
                    viewDataBinding.tvEnhanceHint.text = getString(R.string.password_enhance_prefix) + " " +
                            getString(R.string.password_enhance_medium)
                    viewDataBinding.tvEnhanceHint.setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.password_enhance_medium)
                    )
                }

                3 -> {
                    viewDataBinding.tvEnhanceHint.text = getString(R.string.password_enhance_prefix) + " " +
                            getString(R.string.password_enhance_strong)
                    viewDataBinding.tvEnhanceHint.setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.password_enhance_strong)
                    )
                }
            }
        })

        baseViewModel.error.observe(viewLifecycleOwner, Observer {
            // Only this code shows the error panel. getContentIfNotHandled consumes the event, so
            // a redelivered error does not show it again, while loading is cleared for every
            // error.
            if(it.getContentIfNotHandled() == "150390006"){
                viewDataBinding.clPasswordErrorHintInfo.visibility = View.VISIBLE
            }

            mainViewModel.setLoading(false)
        })
    }

    fun setupRadioGroup() {
        viewDataBinding.genderGroup.setOnCheckedChangeListener { group, _ ->
            when (group.checkedRadioButtonId) {
                R.id.radioButton1 -> baseViewModel.userId = 7

                R.id.radioButton2 -> baseViewModel.userId = 30

                else -> baseViewModel.userId = 0
            }

            baseViewModel.ignorePwdChange()
        }
    }

    fun setForcibly(isForced: Boolean?) {
        // Throws if called with null.
        this.isForced = isForced!!
        // Nothing changes outside forced mode, so these views keep their layout defaults.
        if (this.isForced) {
            viewDataBinding.layoutDelay.visibility = View.GONE

            viewDataBinding.tvEditorHint.visibility = View.GONE

            viewDataBinding.inputThree.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ContextCompat.getDrawable(requireContext(), R.drawable.star_icon),
                null,
                null,
                null
            )
            viewDataBinding.inputTwo.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ContextCompat.getDrawable(requireContext(), R.drawable.star_icon),
                null,
                null,
                null
            )
            viewDataBinding.inputOne.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ContextCompat.getDrawable(requireContext(), R.drawable.star_icon),
                null,
                null,
                null
            )

            // The second hint panel is shown only outside the hall group.
            if (!mainViewModel.isApiHallGroup()) {
                viewDataBinding.clPasswordHint2Info.visibility = View.VISIBLE
            } else {
                viewDataBinding.clPasswordHint2Info.visibility = View.GONE
            }
        }
    }

    /**
     * 校驗用戶輸入框，更新提交按鈕的狀態，並在有需要時顯示或隱藏某些視圖
     * @param input: String 用戶輸入的內容
     * @param inputLayout: TextInputLayout 用來顯示錯誤提示的輸入框佈局
     * @param viewId: Int 輸入框的資源 ID
     */
    fun validateInput(input: String, inputLayout: TextInputLayout, viewId: Int) {
        // validateEmpty always returns true. The first updateSubmitState therefore records only
        // whether the field has text, and the field rules always run next.
        val isEmpty = validateEmpty(inputLayout)
        updateSubmitState(isEmpty, viewId)

        if (isEmpty) {
            val isValid = validateField(input, viewId, inputLayout)
            // This second call overwrites the flag with the rule result combined with the
            // non-empty check; for example, a confirmation that mismatches ends with
            // confirmPwdValid false.
            updateSubmitState(isValid, viewId)
        }
    }


    /**
     * 校驗用戶的密碼欄位是否符合密碼強度和空白檢查的要求
     * @param input: String 用戶輸入的內容
     * @param viewId: Int 輸入框的資源 ID
     * @param inputLayout: TextInputLayout 用來顯示錯誤提示的輸入框佈局
     * @return: Boolean 返回密碼是否符合對應規則 true 表示有效，false 表示無效
     */
    fun validateField(input: String, viewId: Int, inputLayout: TextInputLayout): Boolean {
        var errorMessage: String? = null
        var isValid = true

        // Only the new and confirm ids have rules. For any other id, including the old password,
        // isValid stays true and errorMessage stays null, so showError just clears the error.
        when (viewId) {
            R.id.etNewPwd -> {
                // The return value is not used. isValid is read from newPwdValid, which the
                // preceding updateSubmitState set to whether the field has text unless something
                // changed it since.
                baseViewModel.validatePassword(
                    input,
                    mainViewModel.isApiHallGroup()
                )

                if (viewDataBinding.inputTwo.text.toString().isNotEmpty()) {
                    isValid = isDifferentFromAccount(input) && baseViewModel.newPwdValid.value!!
                    // A single space is non-empty, so TextInputLayout enters its error state
                    // without visible text. The reasons appear in the hint panels instead.
                    errorMessage = if (isValid) "" else " "
                }
            }

            R.id.etConfirmPwd -> {
                // Example outside the hall group: confirm "abc" failing PasswordRules.check with
                // text present gives invalid plus the hint text; an empty confirm stays valid
                // here.
                val passesRule = PasswordRules.check(input)

                isValid = true

                if (!passesRule && viewDataBinding.inputOne.text.toString().isNotEmpty()) {
                    isValid = false
                    errorMessage = getString(R.string.password_confirm_hint_text).toString()
                }

                if(mainViewModel.isApiHallGroup()){
                    // In the hall group, checkHall replaces the earlier result and message
                    // entirely, including for an empty confirmation.
                    isValid = PasswordRules.checkHall(input)

                    errorMessage = if (!isValid) {
                        getString(R.string.password_confirm_hint_text).toString()
                    } else {
                        null
                    }
                }

                //判斷輸入的確認密碼是否等於密碼
                if(passesRule || (mainViewModel.isApiHallGroup() && isValid)){
                    // The match check fires only once the new field has at least one character.
                    // New "Abc12345" against confirm "Abc1234" is invalid.
                    if (viewDataBinding.inputTwo.text.toString() != input && (viewDataBinding.inputTwo.text?.length ?: 0) >= 1) {
                        isValid = false
                        errorMessage = getString(R.string.password_confirm_hint_text).toString()
                    }
                }

                if(isValid){
                    // A valid field keeps the fixed dp_40 height; an invalid one switches to
                    // WRAP_CONTENT so the layout can grow to fit the error text.
                    val layoutParams = viewDataBinding.layoutConfirmPassword.layoutParams
                    layoutParams.height = requireContext().getDimen(R.dimen.dp_40)
                }else{
                    viewDataBinding.layoutConfirmPassword.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
        }

        showError(inputLayout, isValid, errorMessage)
        return isValid
    }

    /**
     * 強制變更時清除輸入框的錯誤提示。
     * @param inputLayout: TextInputLayout 用來顯示錯誤提示的輸入框佈局
     * @return: Boolean 一律回傳 true
     */
    fun validateEmpty(inputLayout: TextInputLayout): Boolean {
        // The message is fetched but never shown, because showError receives isValid as true and
        // sets the error to null.
        val errorMessage = getString(R.string.rex_empty_error0)

        if(isForced){
            showError(inputLayout, true, errorMessage)
        }

        return true
    }

    /**
     * 顯示輸入框的錯誤訊息。
     * @param inputLayout: TextInputLayout 用來顯示錯誤提示的輸入框佈局
     * @param isValid: Boolean 表示輸入框的內容是否符合要求 true 表示有效，false 表示無效
     * @param errorMessage: String? 錯誤訊息 當輸入無效時顯示的提示訊息
     */
    fun showError(inputLayout: TextInputLayout, isValid: Boolean, errorMessage: String?) {
        // Assigning null to TextInputLayout.error clears the error state.
        inputLayout.error = if (isValid) null else errorMessage
    }

    /**
     * 根據輸入框的校驗結果更新提交按鈕的啟用狀態
     * @param isValid Boolean 輸入框的校驗結果
     * @param viewId Int 要觀察的 輸入框的 ID
     */
    fun updateSubmitState(isValid: Boolean, viewId: Int) {
        when (viewId) {
            // Each flag is true only when the field passes and holds text, so a cleared field
            // always turns its flag off.
            R.id.etOldPwd -> baseViewModel.oldPwdErrorVisible.value = isValid && !viewDataBinding.inputThree.text.isNullOrEmpty()
            R.id.etNewPwd -> baseViewModel.newPwdValid.value = isValid && !viewDataBinding.inputTwo.text.isNullOrEmpty()
            R.id.etConfirmPwd -> baseViewModel.confirmPwdValid.value =
                isValid && !viewDataBinding.inputOne.text.isNullOrEmpty()
        }

        // The !! reads require all three LiveData to hold values before the first call.
        val isSubmitEnabled = baseViewModel.oldPwdErrorVisible.value!!
            && baseViewModel.newPwdValid.value!!
            && baseViewModel.confirmPwdValid.value!!
        // The blank check is stricter than the flags. A field of only spaces can leave its flag
        // true, yet the button stays disabled.
        val areAllFieldsFilled = !viewDataBinding.inputThree.text.isNullOrBlank() &&
                !viewDataBinding.inputTwo.text.isNullOrBlank() &&
                !viewDataBinding.inputOne.text.isNullOrBlank()

        viewDataBinding.btnSubmit.isEnabled = isSubmitEnabled && areAllFieldsFilled

    }

    /**
     * Subclass hook called from onResume each time the screen returns to the foreground.
     */
    abstract fun refreshData()

}
