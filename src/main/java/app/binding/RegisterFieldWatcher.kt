/*
 * Checks one registration form field each time its text changes, and records the outcome in three
 * places: error text on its TextInputLayout, icon drawables set through InputFieldStyler, and
 * per-field flags on the shared RegisterViewModel. afterTextChanged runs the checks in order. It
 * first runs a required-but-empty check driven by the view model's form info, then a local format
 * check, and only when both pass it installs a focus listener that requests a remote check. Every
 * branch keys off editText.id, so one class serves every field on the form. The view model's
 * checked and verified flags are the state it shares with the rest of the form.
 */
package app.binding

import android.text.Editable
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import app.common.IdCardValidator
import app.common.PasswordRules
import app.core.common.text.TextWatcherAdapter
import app.register.check.RegisterField
import bbin.mobile.viewmodel.login.RegisterViewModel
import com.game6.`in`.r1.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.Locale

/**
 * Watches a single input field. compareEditText supplies the other text that the etCheckPassword,
 * etNickname and etPassword rules compare against; spinner is re-enabled by etIntro edits;
 * description is hidden by edits to the fields listed in hideDescription.
 */
class RegisterFieldWatcher(
    private var layout: TextInputLayout,
    private var editText: TextInputEditText,
    private var viewModel: RegisterViewModel,
    private var compareEditText: TextInputEditText? = null,
    private var spinner: Spinner? = null,
    private var description: TextView? = null
) : TextWatcherAdapter() {

    /**
     * Set by validateNotEmpty from the form info and used to decide whether the required star icon
     * is drawn. It starts false and keeps its last value when the form info is absent or has no
     * entry for this field.
     */
    private var required = false

    /**
     * Per keystroke, the empty check runs first and the format check only runs for non-empty text
     * that passed it. The remote check is deferred to a focus change, so typing never sends a
     * request directly.
     */
    override fun afterTextChanged(editable: Editable?) {
        // Any edit to etIntro unlocks a spinner that was disabled; an already enabled spinner is
        // left alone.
        if (editText.id == R.id.etIntro && spinner?.isEnabled == false) {
            spinner?.run { isEnabled = true }
        }

        hideDescription(editText.id)

        // validateNotEmpty and validateFormat repeat these calls, so one etAccount keystroke can
        // request each of the NICKNAME and PASSWORD checks up to three times.
        if (editText.id == R.id.etAccount) {
            viewModel.checkInputField(RegisterField.NICKNAME,editable.toString())

            viewModel.checkInputField(RegisterField.PASSWORD,editable.toString())
        }
        if (editText.id == R.id.etPassword) {
            viewModel.checkInputField(RegisterField.CKPASSWORD,editable.toString())
        }

        // The empty result is stored first. For non-empty text, updateEmptyState is called again
        // with the format result, so the stored flag always reflects the last check that ran.
        val emptyOk = validateNotEmpty(editable.toString())
        updateEmptyState(emptyOk)

        if (emptyOk) {
            // Text can be empty and still pass when the field is not required, or when
            // formInfoLive holds no value.
            if (editable.toString() == "") {
                InputFieldStyler.applyIconDrawables(editText, hasFocus = false, showStar = required)
                // This second call overrides the first, so etIdcode is always drawn without the
                // star.
                if (editText.id == R.id.etIdcode) {
                    InputFieldStyler.applyIconDrawables(editText, hasFocus = false, showStar = false)
                }
            } else {
                // Only reached for non-empty text that passed the empty check; a failing format
                // check leaves the error set by validateFormat on the layout.
                val formatOk = validateFormat(editable.toString())
                updateEmptyState(formatOk)
                if (!formatOk) {
                    InputFieldStyler.applyIconDrawables(
                        editText,
                        hasFocus = false,
                        showStar = required
                    )
                    if (editText.id == R.id.etIdcode) {
                        InputFieldStyler.applyIconDrawables(editText, hasFocus = false, showStar = false)
                    }

                } else {
                   // Each edit that passes both checks replaces the previous focus listener. The
                   // listener captures this edit's editable, and its checks run on the next focus
                   // change rather than on each keystroke.
                   editText.onFocusChangeListener =
                        View.OnFocusChangeListener { view, hasFocus ->
                            // 在判断 isAllowed 之前，先去掉国家字段的首尾空白
                            if (editText.id == R.id.etCountry) {
                                // setText on a watched field runs the TextWatcher again, so the
                                // trimmed country text goes through afterTextChanged once more.
                                editText.setText(editable.toString().trim())
                            }


                            // isAllowed reads the flag that updateEmptyState stored for this
                            // field, so a field whose last check failed skips the remote check.
                            if (isAllowed()) {
                                // The verified flag is cleared before any request, so it never
                                // stays true from an earlier value while a new one is checked.
                                updateInvalidState(false)
                                if (editable.toString().isNotEmpty()) {
                                    // checkAgVerify returns true when no remote check applies and
                                    // false after it requests one. For example, etEmail with
                                    // aGVerify off stores true and gets the focused icon, while
                                    // etNickname always stores false here.
                                    val valid = checkAgVerify(editable.toString())
                                    updateInvalidState(valid)
                                    if (valid) {
                                        InputFieldStyler.applyIconDrawables(
                                            editText,
                                            hasFocus = true,
                                            showStar = required
                                        )
                                        if (editText.id == R.id.etIdcode) {
                                            InputFieldStyler.applyIconDrawables(
                                                editText,
                                                hasFocus = true,
                                                showStar = false
                                            )
                                        }
                                    }
                                    // Leaving the field while the password strength is above 1
                                    // hides the captcha. The !! means passwordStrengthLive must
                                    // already hold a value by then.
                                    if (!hasFocus) {
                                        if (viewModel.passwordStrengthLive.value!! > 1) {
                                            viewModel.captchaVisibleLive.value = false
                                        }
                                    }
                                }
                            }

                        }
                }
            }
        } else {
            InputFieldStyler.applyIconDrawables(editText, hasFocus = false, showStar = required)
            if (editText.id == R.id.etIdcode) {
                InputFieldStyler.applyIconDrawables(editText, hasFocus = false, showStar = false)
            }
        }
    }

    /**
     * Only these six fields hide the description; edits to any other field leave it as it is.
     */
    private fun hideDescription(resId: Int) {
        when (resId) {
            R.id.etAccount, R.id.etEmail, R.id.etNickname, R.id.etPassword, R.id.etPhone, R.id.etRealName -> description?.visibility = View.GONE
        }
    }

    /**
     * Returns false only when the field is required and the text is exactly empty, so
     * whitespace-only text passes. With no form info, the result is true and required keeps its
     * old value.
     */
    private fun validateNotEmpty(s: String): Boolean {
        var result = true

        val emptyError = editText.context.getString(R.string.rex_empty_error)

        viewModel.formInfoLive.value?.let { info ->
            when (editText.id) {
                R.id.etAccount -> {
                    // userName and password are read without a null check, while the optional
                    // entries use let, which leaves required unchanged when the entry is missing.
                    required = info.userName.required
                    if (required && s == "") result = false

                    // Repeats the account-driven checks from afterTextChanged whenever form info
                    // is present.
                    viewModel.checkInputField(RegisterField.NICKNAME,s)

                    viewModel.checkInputField(RegisterField.PASSWORD,s)
                }
                R.id.etCGPayCode -> {
                    info.cgPayCode?.let { required = it.required }
                    if (required && s == "") result = false
                }
                R.id.etCGPayMail -> {
                    info.cgPayMail?.let { required = it.required }
                    if (required && s == "") result = false
                }
                R.id.etCheckPassword -> {
                    required = info.password.required
                    if (required && s == "") result = false
                }
                R.id.etCountry -> {
                    info.country?.let { required = it.required }
                    if (required && s == "") result = false
                }
                R.id.etEmail -> {
                    info.email?.let { required = it.required }
                    if (required && s == "") result = false
                }
                R.id.etEnglishName -> {
                    info.englishName?.let { required = it.required }
                    if (required && s == "") result = false
                }
                R.id.etIdcode -> {
                    info.idCode?.let { required = it.required }
                    if (required && s == "") result = false
                }
                R.id.etIntro -> {
                    info.intr?.let { required = it.required }
                    if (required && s == "") result = false
                }
                R.id.etNickname -> {
                    info.nickname?.let { required = it.required }
                    if (required && s == "") result = false
                }
                R.id.etPassword -> {
                    required = info.password.required
                    if (required && s == "") result = false

                    // Re-checks the confirmation field whenever the password changes, so a
                    // mismatch there is re-evaluated.
                    viewModel.checkInputField(RegisterField.CKPASSWORD,s)

                }
                R.id.etPhone -> {
                    info.tel?.let { required = it.required }
                    if (required && s == "") result = false
                }
                R.id.etQQ -> {
                    info.qqNum?.let { required = it.required }
                    if (required && s == "") result = false
                }
                R.id.etRealName -> {
                    info.realName?.let { required = it.required }
                    if (required && s == "") result = false
                }
                R.id.etSecureCode -> {
                    // rmNum is forced non-null here, so a form info without rmNum throws as soon
                    // as etSecureCode is edited.
                    required = info.rmNum?.required!!
                    if (required && s == "") result = false
                }
                R.id.etWechat -> {
                    info.wechat?.let { required = it.required }
                    if (required && s == "") result = false
                }
                R.id.etWithdrawalPwd -> {
                    info.multiPwd?.let { required = it.required }
                    if (required && s == "") result = false
                }
            }
        }

        // The same empty-field message is passed whatever the result; how it is shown or cleared
        // is left to setLayoutError.
        InputFieldStyler.setLayoutError(layout, result, emptyError)
        return result
    }

    /**
     * Applies the field's local rule and picks the message for the first failure. etNickname is
     * the exception: its later check overwrites the message. Fields with no branch here, such as
     * etCGPayCode or etSecureCode, pass with a null error.
     */
    private fun validateFormat(s: String): Boolean {
        var result = true
        val controller = editText.context
        var error: String? = null

        when (editText.id) {
            R.id.etAccount -> {
                if (!PasswordRules.isValidAccount(s)) {
                    result = false
                    error = controller.getString(R.string.rex_account_error)
                }

                viewModel.checkInputField(RegisterField.NICKNAME,s)

                viewModel.checkInputField(RegisterField.PASSWORD,s)
            }

            // The password rule only applies while the compared field is empty; otherwise only
            // equality is tested. For example, s "abc" against s1 "abc" passes even if "abc"
            // breaks the password rule.
            R.id.etCheckPassword -> {
                val s1 = compareEditText?.text.toString()
                if (PasswordRules.isValidPassword(s).not() && s1.isEmpty()) {
                    result = false
                    error = controller.getString(R.string.rex_password_error)
                } else {
                    if (s != s1) {
                        result = false
                        error = controller.getString(R.string.rex_check_password_error)
                    }
                }
            }

            R.id.etCountry -> {
                if (!PasswordRules.validateCountry(s)) {
                    result = false
                    error = controller.getString(R.string.rex_country_error)
                }
            }

            R.id.etEmail -> {
                if (!PasswordRules.validateEmail(s)) {
                    result = false
                    error = controller.getString(R.string.rex_email_error)
                }
            }

            R.id.etEnglishName -> {
                // The currency picks the rule. Inside each branch the message test repeats the
                // same comparison, so the RMB rule always yields the RMB message and every other
                // currency yields the generic one.
                if (viewModel.currency.toString() == "RMB" ) {
                    if (PasswordRules.validateEnglishNameRmb(s).not()) {
                        result = false
                        error = if (viewModel.currency.toString() == "RMB") {
                            controller.getString(R.string.rex_englishnameRMB_error)
                        } else {
                            controller.getString(R.string.rex_englishname_error)
                        }
                    }
                } else {
                    if (PasswordRules.validateEnglishName(s).not()) {
                        result = false
                        error = if (viewModel.currency.toString() == "RMB") {
                            controller.getString(R.string.rex_englishnameRMB_error)
                        } else {
                            controller.getString(R.string.rex_englishname_error)
                        }
                    }
                }
            }

            R.id.etIdcode -> {
                // With idCodeKey "id", the currency picks among the VND, RMB (IdCardValidator),
                // KRW and generic rules. Any other key uses only the VND rule or the generic rule.
                if (viewModel.idCodeKey.toString() == "id") {
                    when (viewModel.currency.toString()){
                        "VND" -> {
                            if (PasswordRules.validateIdCodeVnd(s).not()) {
                                result = false
                                error = controller.getString(R.string.rex_idcode_vnd_error)
                            }
                        }
                        "RMB" -> {
                            if (IdCardValidator().isValidIdNumber(s).not()) {
                                result = false
                                error = controller.getString(R.string.rex_idcode_rmb_error)
                            }
                        }
                        "KRW" -> {
                            if (PasswordRules.validateIdCodeKrw(s).not()) {
                                result = false
                                error = controller.getString(R.string.rex_idcode_krw_error)
                            }
                        }
                        else -> {
                            if (PasswordRules.validateIdCode(s).not()) {
                                result = false
                                error = controller.getString(R.string.rex_idcode_error)
                            }
                        }
                    }
                } else {
                    if (viewModel.currency.toString() == "VND") {
                        if (PasswordRules.validateIdCodeVnd(s)) {
                        } else {
                            result = false
                            error = controller.getString(R.string.rex_idcode_vnd_error)
                        }
                    } else {
                        if (PasswordRules.validateIdCode(s).not()) {
                            result = false
                            error = controller.getString(R.string.rex_idcode_error)
                        }
                    }
                }
            }

            R.id.etIntro -> {
                if (PasswordRules.validateIntro(s).not()) {
                    result = false
                    error = controller.getString(R.string.rex_intro_error)
                }
            }

            R.id.etNickname -> {
                // The equality test runs second, so text that both breaks the nickname rule and
                // equals the compared text shows the "same" message.
                val weChatObserved = (PasswordRules.isValidNickname(s))
                val s1 = compareEditText?.text.toString()
                if (!weChatObserved) {
                    result = false
                    error = controller.getString(R.string.rex_nickname_error)
                }
                if (s==s1) {
                    result = false
                    error = controller.getString(R.string.verify_account_nickname_same)
                }
            }

            R.id.etPassword -> {
                val passwordObserved = (PasswordRules.isValidPassword(s))
                // The strength is requested before it is read on the next lines, so this branch
                // relies on checkPasswordStrength updating passwordStrengthLive before returning.
                viewModel.checkPasswordStrength(s)
                val s1 = compareEditText?.text.toString()
                if (passwordObserved) {
                    // A valid password with strength 0 or 1 fails with a single-space error, so
                    // the layout gets no readable message for it.
                    if (viewModel.passwordStrengthLive.value!! < 2) {
                        result = false
                        error = " "
                    } else {
                        // The comparison ignores case under Locale.US, so "Abc123" against
                        // "abc123" counts as the same and resets the strength to -1.
                        if (s.lowercase(Locale.US) == s1.lowercase(Locale.US)) {
                            result = false
                            error = controller.getString(R.string.verify_account_password_same)
                            viewModel.passwordStrengthLive.value =-1
                        }
                    }

                } else {
                    result = false
                    error = controller.getString(R.string.rex_password_error)
                    // An invalid password also resets the strength to -1, which keeps the
                    // captcha-hiding test in the focus listener (strength > 1) false.
                    viewModel.passwordStrengthLive.value =-1
                }
                // The confirmation field is re-checked whether or not the password passed.
                viewModel.checkInputField(RegisterField.CKPASSWORD,s)
            }

            R.id.etPhone -> {
                if (PasswordRules.validatePhone(s).not()) {
                    result = false
                    error = controller.getString(R.string.rex_phone_error)
                }
            }

            R.id.etQQ -> {
                if (PasswordRules.validateQq(s).not()) {
                    result = false
                    error = controller.getString(R.string.rex_qq_error)
                }
            }

            R.id.etRealName -> {
                // The currency picks the name rule; RMB, VND and THB have their own, and anything
                // else uses the generic rule.
                val realNameObserved = when (viewModel.currency.toString()) {
                    "RMB" -> PasswordRules.validateRealNameRmb(s)
                    "VND" -> PasswordRules.validateRealNameVnd(s)
                    "THB" -> PasswordRules.validateRealNameThb(s)
                    else -> PasswordRules.validateRealName(s)
                }

                if (!realNameObserved) {
                    result = false
                    // The message follows the same currency split as the rule above.
                    error = when (viewModel.currency.toString()) {
                        "RMB" -> controller.getString(R.string.rex_realnameRMB_error)
                        "THB" -> controller.getString(R.string.rex_realnameTHB_error)
                        "VND" -> controller.getString(R.string.rex_realnameVDN_error)
                        else -> controller.getString(R.string.rex_realname_error)
                    }
                }
            }

            R.id.etWechat -> {
                if (PasswordRules.validateWechat(s).not()) {
                    result = false
                    error = controller.getString(R.string.rex_wechat_error)
                }
            }

            R.id.etWithdrawalPwd -> {
                if (PasswordRules.isValidWithdrawalPwd(s).not()) {
                    result = false
                    error = controller.getString(R.string.rex_whithdrawal_error)
                }
            }
        }

        InputFieldStyler.setLayoutError(layout, result, error)
        return result
    }

    /**
     * Writes the field's checked flag, which isAllowed later reads. Ids not listed here leave the
     * view model unchanged.
     */
    private fun updateEmptyState(ok: Boolean) {
        when (editText.id) {
            R.id.etAccount -> viewModel.accountChecked = ok
            R.id.etCGPayCode -> viewModel.cgPayCodeChecked = ok
            R.id.etCGPayMail -> viewModel.cgPayMailChecked = ok
            R.id.etCheckPassword -> viewModel.checkPasswordChecked = ok
            R.id.etCountry -> viewModel.countryChecked = ok
            R.id.etEmail -> viewModel.emailChecked = ok
            R.id.etEnglishName -> viewModel.englishNameChecked = ok
            R.id.etIdcode -> viewModel.idCodeChecked = ok
            R.id.etIntro -> viewModel.intrChecked = ok
            R.id.etNickname -> viewModel.nicknameChecked = ok
            R.id.etPassword -> viewModel.passwordChecked = ok
            R.id.etPhone -> viewModel.telChecked = ok
            R.id.etQQ -> viewModel.qqNumChecked = ok
            R.id.etRealName -> viewModel.realNameChecked = ok
            // When aliyunSwitch is "Y", the captcha counts as passed whatever the text; otherwise
            // it follows the check result.
            R.id.etSecureCode -> viewModel.captchaPassed = if (viewModel.safeLobbyLive.value?.aliyunSwitch == "Y") true else ok
            R.id.etWechat -> viewModel.wechatChecked = ok
            R.id.etWithdrawalPwd -> viewModel.multiPwdChecked = ok
        }
    }

    /**
     * Returns true when this field needs no remote check, and false once a request has been made.
     * etAccount, etIntro and etNickname always request a check; etEmail, etIdcode, etPhone,
     * etRealName and etWechat do so only when their form entry has aGVerify on.
     */
    private fun checkAgVerify(field: String): Boolean{
        // A null form info makes every aGVerify test false, so those fields return true without a
        // request.
        val value = viewModel.formInfoLive.value
        when (editText.id) {
            R.id.etAccount -> {
                viewModel.checkAccount(field)
            }

            R.id.etEmail ->{
                if (value?.email?.aGVerify == true){
                    viewModel.checkRegisterData(RegisterField.EMAIL, field)
                }else{
                    return true
                }
            }
            R.id.etIdcode -> {
                if (value?.idCode?.aGVerify == true){
                    // The id code kind picks the remote field: ic, id, hc, dl and pp each map to
                    // one RegisterField. Any other key skips the request and passes.
                    when (viewModel.idCodeKey.toString()) {
                        "ic" -> {
                            viewModel.checkRegisterData(RegisterField.INSURANCE, field)
                        }

                        "id" -> {
                            viewModel.checkRegisterData(RegisterField.ID_CODE, field)
                        }

                        "hc" -> {
                            viewModel.checkRegisterData(RegisterField.HEALTH, field)
                        }

                        "dl" -> {
                            viewModel.checkRegisterData(RegisterField.DRIVER, field)
                        }

                        "pp" -> {
                            viewModel.checkRegisterData(RegisterField.PASSPORT, field)
                        }
                        else -> {
                            return true
                        }
                    }
                }else{
                    return true
                }
            }
            R.id.etIntro -> {
                viewModel.checkIntro(field)
            }

            R.id.etNickname -> {
                viewModel.checkNickname(field)
            }

            R.id.etPhone ->{
                if (value?.tel?.aGVerify == true){
                    viewModel.checkRegisterData(RegisterField.PHONE, field)
                }else{
                    return true
                }
            }

            R.id.etRealName -> {
                if (value?.realName?.aGVerify == true){
                    viewModel.checkRegisterData(RegisterField.REAL_NAME, field)
                }else{
                    return true
                }
            }

            R.id.etWechat ->{
                if (value?.wechat?.aGVerify == true){
                    viewModel.checkRegisterData(RegisterField.WECHAT, field)
                }else{
                    return true
                }
            }
            else ->{
                return true
            }
        }
        // Reached only after a request was made, so the caller stores false for the verified flag.
        return false
    }

    /**
     * Only the eight fields that can reach a remote check in checkAgVerify have a verified flag;
     * the other ids are ignored.
     */
    private fun updateInvalidState(ok: Boolean) {
        when (editText.id) {
            R.id.etAccount -> viewModel.accountAgVerified = ok
            R.id.etEmail -> viewModel.emailAgVerified = ok
            R.id.etIdcode -> viewModel.idCodeAgVerified = ok
            R.id.etIntro -> viewModel.introAgVerified = ok
            R.id.etNickname -> viewModel.nicknameAgVerified = ok
            R.id.etPhone -> viewModel.phoneAgVerified = ok
            R.id.etRealName -> viewModel.realNameAgVerified = ok
            R.id.etWechat -> viewModel.wechatAgVerified = ok
        }
    }

    /**
     * Each field is gated on its own check flag, set by updateEmptyState, before its remote check.
     * The result starts true and only the matching line can clear it.
     */
    private fun isAllowed(): Boolean {
        var result = true
        // The ids tested here are the same 17 that updateEmptyState writes, so each field reads
        // exactly the flag it set. Any other id returns true.
        if (editText.id == R.id.etIntro) result = result and viewModel.intrChecked
        if (editText.id == R.id.etAccount) result = result and viewModel.accountChecked
        if (editText.id == R.id.etNickname) result = result and viewModel.nicknameChecked
        if (editText.id == R.id.etPassword) result = result and viewModel.passwordChecked
        if (editText.id == R.id.etCheckPassword) result = result and viewModel.checkPasswordChecked
        if (editText.id == R.id.etRealName) result = result and viewModel.realNameChecked
        if (editText.id == R.id.etEnglishName) result = result and viewModel.englishNameChecked
        if (editText.id == R.id.etCountry) result = result and viewModel.countryChecked
        if (editText.id == R.id.etIdcode) result = result and viewModel.idCodeChecked
        if (editText.id == R.id.etPhone) result = result and viewModel.telChecked
        if (editText.id == R.id.etWithdrawalPwd) result = result and viewModel.multiPwdChecked
        if (editText.id == R.id.etQQ) result = result and viewModel.qqNumChecked
        if (editText.id == R.id.etWechat) result = result and viewModel.wechatChecked
        if (editText.id == R.id.etEmail) result = result and viewModel.emailChecked
        if (editText.id == R.id.etSecureCode) result = result and viewModel.captchaPassed
        if (editText.id == R.id.etCGPayMail) result = result and viewModel.cgPayMailChecked
        if (editText.id == R.id.etCGPayCode) result = result and viewModel.cgPayCodeChecked
        return result

    }
}
