/*
 * Stateless helpers for form inputs: icons chosen by view id and focus, TextInputLayout error
 * text, and rewriting href attributes inside HTML strings.
 */
package app.binding

import android.view.View
import android.widget.TextView
import com.game6.`in`.r1.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class InputFieldStyler {

    companion object Styler {

        // 顯示星星與輸入狀態圖示
        fun applyIconDrawables(editText: TextInputEditText, hasFocus: Boolean, showStar: Boolean?) {
            // The withdrawal password field uses lock icons, the listed ids return early with
            // their drawables untouched, and every other field uses the complete icons.
            val checkIcon: Int
            val normalIcon: Int
            if (editText.id == R.id.etWithdrawalPwd) {
                checkIcon = R.drawable.ic_lock_h
                normalIcon = R.drawable.ic_lock_n
            } else {
                if (editText.id == R.id.etSecureCode || editText.id == R.id.etIdcode
                    || editText.id == R.id.etPhone || editText.id == R.id.etWechat
                    || editText.id == R.id.etEmail
                ) {
                    return
                }
                checkIcon = R.drawable.icon_complete_h
                normalIcon = R.drawable.icon_complete_n
            }
            // The star shows unless showStar is exactly false, so null still shows it; focus picks
            // the highlighted end icon.
            val starIcon = if (showStar == false) 0 else R.drawable.star_icon
            if (hasFocus) {
                editText.setCompoundDrawablesRelativeWithIntrinsicBounds(starIcon, 0, checkIcon, 0)
            } else {
                editText.setCompoundDrawablesRelativeWithIntrinsicBounds(starIcon, 0, normalIcon, 0)
            }
        }

        // 設置輸入框錯誤狀態
        fun setLayoutError(layout: TextInputLayout, isValid: Boolean, tipString: String? = null) {
            layout.error = if (isValid) null else tipString
        }

        // 設置輸入框錯誤提示並隱藏指定的 View
        fun setLayoutErrorWithView(layout: TextInputLayout, tipString: String? = null, view: TextView? = null) {
            // The error is always replaced, so a null tipString clears it, and the given view is
            // hidden.
            layout.error = tipString
            view?.visibility = View.GONE
        }

        // 將 a 標籤內的 javascript 內容移除
        fun stripAnchorTags(str: String): String {
            // The pattern is greedy, so a match runs to the last > in the rest of the string; the
            // tag is then cut at the first > after the match start and cleaned on its own.
            val hrefRegex = Regex(" href *=[\\s\\S]*>", RegexOption.IGNORE_CASE)
            var result = ""
            var end = 0
            while (hrefRegex.containsMatchIn(str.substring(end))) {
                val value = hrefRegex.find(str, end)?.value ?: continue
                val subStringStart = str.indexOf(value, end)
                result += str.substring(end, subStringStart)
                end = str.indexOf(">", subStringStart) + 1
                val tag = str.substring(subStringStart, end)
                // Example: href="javascript:ckEditorLink('abc')"> loses the prefix, quotes and
                // parentheses to href=abc>, then becomes href="abc">; quotes and parentheses
                // elsewhere in the tag are removed too.
                result += hrefRegex.replace(tag) {
                    var group = it.value
                    group = group.replace("javascript:ckEditorLink", "")
                    group = group.replace("\"", "")
                    group = group.replace("'", "")
                    group = group.replace("(", "")
                    group = group.replace(")", "")
                    group = group.replace(" href *= *".toRegex(), " href=\"")
                    group.replace(" *>".toRegex(), "\">")
                }
            }
            return result + str.substring(end)
        }
    }
}
