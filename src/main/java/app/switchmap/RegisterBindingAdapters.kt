/*
 * Binding adapters for the register screen. clearRegisterInput empties an input whose form item is
 * missing or switched off, clears its error, and resets the matching RegisterViewModel field to
 * null while setting its flags to true. Three adapters set the text colour, background tint and
 * icon of a CGPay binding result from one success flag. setCgPayBindingText first asks the view
 * model to check the response, then picks an error message from the response's error code.
 */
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
    if (item == null || !item.aGSwitch) {
        // This runs on every bind while the item is null or switched off, so text typed into such
        // a field is dropped. The error is cleared on the grandparent through an as? cast, which
        // skips that step when the grandparent is not a TextInputLayout.
        textView.text?.clear()

        (textView.parent.parent as? TextInputLayout)?.error = null

        // Fields are matched by view id. Each known field's value is set to null, and its checked
        // flag, plus its AG-verified flag where the view model has one, is set to true. Any id not
        // listed here only loses its text and error.
        when (textView.id) {
            R.id.etRealName -> {
                registerViewModel.realName = null
                registerViewModel.realNameChecked = true
                registerViewModel.realNameAgVerified = true
            }

            R.id.etEnglishName -> {
                registerViewModel.englishName = null
                registerViewModel.englishNameChecked = true
            }

            R.id.etPhone -> {
                registerViewModel.phone = null
                registerViewModel.telChecked = true
                registerViewModel.phoneAgVerified = true
            }

            R.id.etEmail -> {
                registerViewModel.email = null
                registerViewModel.emailChecked = true
                registerViewModel.emailAgVerified = true
            }

            R.id.etWechat -> {
                registerViewModel.wechat = null
                registerViewModel.wechatChecked = true
                registerViewModel.wechatAgVerified = true
            }

            R.id.etQQ -> {
                registerViewModel.qqNumber = null
                registerViewModel.qqNumChecked = true
            }

            R.id.etCountry -> {
                registerViewModel.country = null
                registerViewModel.countryChecked = true
            }

            R.id.tvBirthday -> {
                registerViewModel.birthday = null
                registerViewModel.birthdayChecked = true
            }

            R.id.etNickname -> {
                registerViewModel.nickname = null
                registerViewModel.nicknameChecked = true
                registerViewModel.nicknameAgVerified = true
            }

            R.id.etWithdrawalPwd -> {
                registerViewModel.withdrawalPassword = null
                registerViewModel.multiPwdChecked = true
            }

            // The id-code branch also clears idCodeKey along with the code itself.
            R.id.etIdcode -> {
                registerViewModel.idCode = null
                registerViewModel.idCodeKey = null
                registerViewModel.idCodeChecked = true
                registerViewModel.idCodeAgVerified = true
            }

            R.id.etIntro -> {
                registerViewModel.introduction = null
                registerViewModel.intrChecked = true
                registerViewModel.introAgVerified = true
            }

            R.id.etCGPayCode -> {
                registerViewModel.cgPayCode = null
                registerViewModel.cgPayCodeChecked = true
            }

            R.id.etCGPayMail -> {
                registerViewModel.cgPayMail = null
                registerViewModel.cgPayMailChecked = true
            }

            // The secure code sets captchaPassed instead of a flag named like the other checked
            // flags.
            R.id.etSecureCode -> {
                registerViewModel.secureCode = null
                registerViewModel.captchaPassed = true
            }
        }
    }
}

@BindingAdapter("resultCGPayBindingColor")
fun setCgPayBindingTextColor(
    textView: TextView,
    success: Boolean,
) {
    // Success and failure each map to their own colour resource; there is no third, neutral
    // colour.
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
    // ColorStateList.valueOf applies one tint to every view state, so pressed or disabled states
    // look the same.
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
    // The icon depends only on the success flag: a checkmark when true, a close icon when false.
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
/**
 * The text stays empty unless checkCgPayItem on the view model returns false for data; only then
 * is the error string matched against three known codes. A null data, a null error or any other
 * code leaves "". The text is set on every call, so an earlier message is cleared.
 */
fun setCgPayBindingText(
    textView: TextView,
    data: CheckCGPayResponse.Data?,
    registerViewModel: RegisterViewModel,
) {
    var result = ""
    val context = textView.context

    if (!registerViewModel.checkCgPayItem(data)) {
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
