/*
 * After every edit, passes the whole field text to the view model's setAccountNo. Once the text is
 * non-empty, it also hides cryptoMiddle's tvWdPwdMsg and sets etWdPwd's background to transparent.
 */
package bbin.mobile.ui.fragment.withdrawal

import android.text.Editable
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.ui.binding.DispensingSendBinding
import com.game6.`in`.r1.R
import app.core.common.text.TextWatcherAdapter

class PasswordTextWatcher(
    private val binding: DispensingSendBinding,
    private val fragment: DispensingSendFragment
) : TextWatcherAdapter() {
    override fun afterTextChanged(s: Editable?) {
        val pwd = s.toString()
        fragment.baseViewModel.setAccountNo(pwd)
        // An emptied field leaves the message and the background as they were.
        if (pwd.isNotEmpty()) {
            binding.cryptoMiddle.tvWdPwdMsg.isVisible = false
            binding.cryptoMiddle.etWdPwd.background =
                ContextCompat.getDrawable(fragment.requireContext(),
                    R.color.transparent
                )
        }
    }
}
