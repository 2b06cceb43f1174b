package app.switchmap

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import bbin.mobile.data.api.register.CheckCGPayResponse
import bbin.mobile.data.api.register.RegisterInitResponse
import bbin.mobile.viewmodel.login.RegisterViewModel
import com.game6.`in`.r1.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Clears the TextInputEditText and its error, and resets the matching field state,
 * when [item] is null or its AG switch is off.
 */
@BindingAdapter(
    value = [
        "clearRegisterInput",
        "registerViewModel"
    ], requireAll = true
)
fun clearRegisterInput(
    textView: TextInputEditText,
    item: RegisterInitResponse.FormItem?,
    registerViewModel: RegisterViewModel,
) {
    // A null item counts as switched off. For any id not listed below, only the text and the error
    // are cleared.
    if (item == null || !item.aGSwitch) {
        // The edit text sits inside a frame within the TextInputLayout, hence parent.parent. The
        // safe cast skips the error reset when the view is in any other layout.
        textView.text?.clear()

        (textView.parent.parent as? TextInputLayout)?.error = null

        // Each cleared field is also marked checked, and verified where it has that flag, so a
        // switched-off field counts as passed rather than failing.
        when (textView.id) {
            R.id.etRealName -> {
                registerViewModel.setSecureCodeValue(null)
                registerViewModel.setRealNameChecked(true)
                registerViewModel.setRealNameAgVerified(true)
            }

            R.id.etEnglishName -> {
                registerViewModel.setEnglishNameValue(null)
                registerViewModel.setEnglishNameChecked(true)
            }

            R.id.etPhone -> {
                registerViewModel.setPhoneCheckValue(null)
                registerViewModel.setTelChecked(true)
                registerViewModel.setPhoneAgVerified(true)
            }

            R.id.etEmail -> {
                registerViewModel.setPhoneValue(null)
                registerViewModel.setEmailChecked(true)
                registerViewModel.setEmailAgVerified(true)
            }

            R.id.etWechat -> {
                registerViewModel.setWechatValue(null)
                registerViewModel.setWechatChecked(true)
                registerViewModel.setWechatAgVerified(true)
            }

            R.id.etQQ -> {
                registerViewModel.setIdCodeCheckValue(null)
                registerViewModel.setQqNumChecked(true)
            }

            R.id.etCountry -> {
                registerViewModel.setCountryValue(null)
                registerViewModel.setCountryChecked(true)
            }

            R.id.tvBirthday -> {
                registerViewModel.setBirthdayValue(null)
                registerViewModel.setBirthdayChecked(true)
            }

            R.id.etNickname -> {
                registerViewModel.setCgPayBindingCurrency(null)
                registerViewModel.setNicknameChecked(true)
                registerViewModel.setNicknameAgVerified(true)
            }

            R.id.etWithdrawalPwd -> {
                registerViewModel.setWithdrawalCheckValue(null)
                registerViewModel.setMultiPwdChecked(true)
            }

            R.id.etIdcode -> {
                registerViewModel.setIdCode(null)
                registerViewModel.setIdCodeKeyValue(null)
                registerViewModel.setIdCodeChecked(true)
                registerViewModel.setIdCodeAgVerified(true)
            }

            R.id.etIntro -> {
                registerViewModel.setIntroductionValue(null)
                registerViewModel.setAccountChecked(true)
                registerViewModel.setIntroAgVerified(true)
            }

            R.id.etCGPayCode -> {
                registerViewModel.setQqNumberValue(null)
                registerViewModel.setCgPayCodeChecked(true)
            }

            R.id.etCGPayMail -> {
                registerViewModel.setWithdrawalPasswordValue(null)
                registerViewModel.setCgPayMailChecked(true)
            }

            R.id.etSecureCode -> {
                registerViewModel.setSecureCodeCheckValue(null)
                registerViewModel.setCaptchaPassed(true)
            }
        }
    }
}

@BindingAdapter("resultCGPayBindingColor")
fun setCgPayBindingTextColor(
    textView: TextView,
    success: Boolean,
) {
    // Any false result, whatever the failure, uses the fail colour; the image and background
    // adapters below follow the same rule.
    textView.setTextColor(
        ContextCompat.getColor(
            textView.context,
            if (success) R.color.register_cgpay_bind_result_success else R.color.register_cgpay_bind_result_fail
        )
    )
}

@BindingAdapter("resultCGPayBindingItemBackgroundColor")
fun setCgPayBindingBackgroundTint(
    linearLayout: LinearLayout,
    success: Boolean,
) {
    linearLayout.backgroundTintList = ColorStateList.valueOf(
        ContextCompat.getColor(
            linearLayout.context,
            if (success) R.color.register_cgpay_bind_result_item_bg_success else R.color.register_cgpay_bind_result_item_bg_fail
        )
    )
}

@BindingAdapter("resultCGPayBindingImage")
fun setCgPayBindingImage(
    imageView: ImageView,
    success: Boolean,
) {
    imageView.setImageDrawable(
        ContextCompat.getDrawable(
            imageView.context,
            if (success) R.drawable.icon_checkmark else R.drawable.icon_material_close
        )
    )
}

@BindingAdapter(
    value = [
        "resultCGPayBindingText",
        "registerViewModel"
    ], requireAll = true
)
fun setCgPayBindingText(
    textView: TextView,
    data: CheckCGPayResponse.Data?,
    registerViewModel: RegisterViewModel,
) {
    // Starts empty so each rebind replaces any earlier failure text.
    var result = ""
    val context = textView.context

    // Text is set only for an invalid item with a known error code. A valid item, a null item or
    // an unknown error code leaves the text empty.
    if (!registerViewModel.isCgPayItemValid(data)) {
        when (data?.error) {
            CheckCGPayResponse.Error.WRONG_FORMAT.strError -> {
                result = context.getString(R.string.registerCGPayFailedFormat)
            }

            CheckCGPayResponse.Error.NOT_UNIQUE.strError -> {
                result = context.getString(R.string.registerCGPayFailedUnique)
            }

            CheckCGPayResponse.Error.HAS_BEEN_BOUND.strError -> {
                result = context.getString(R.string.registerCGPayFailedBind)
            }
        }
    }
    textView.text = result
}
