/*
 * Revalidates the email field on every edit by passing its text, layout and view id to
 * ResentEmailFragment.validateAndUpdate.
 */
package bbin.mobile.ui.fragment.login.register

import android.text.Editable
import app.core.common.text.TextWatcherAdapter
import app.ui.binding.ResendEmailBinding

class EmailTextWatcher(private val binding: ResendEmailBinding, private val fragment: ResentEmailFragment) : TextWatcherAdapter() {
    // 验证邮箱输入
    override fun afterTextChanged(s: Editable?) {
        fragment.apply {
            validateAndUpdate(s.toString(), binding.layoutEmail, binding.etEmail.id)
        }
    }
}
