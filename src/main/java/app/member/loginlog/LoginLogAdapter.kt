/*
 * Fills each login-history row from a LoginLogResponse.Ret. The timestamp is parsed, moved back
 * twelve hours and reformatted, the numeric ingress code is mapped to a source label, and device
 * brand and name get fallbacks. The results go into a LoginRecordItem set on the binding, and the
 * status label gains a suffix when isSlide is true.
 */
package app.member.loginlog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.formatTo
import app.common.toDate
import app.ui.binding.LoginRecordItemBinding
import bbin.mobile.data.api.member.user.LoginLogResponse
import com.game6.`in`.r1.R
import java.util.Date

class LoginLogAdapter(private val loginLogList: ArrayList<LoginLogResponse.Ret>) :
   RecyclerView.Adapter<LoginLogAdapter.LoginLogViewHolder>() {
    override fun onBindViewHolder(holder: LoginLogViewHolder, position: Int) {
        holder.bind(loginLogList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoginLogViewHolder {
        return LoginLogViewHolder.create(parent)
    }

    override fun getItemCount(): Int = loginLogList.size

    class LoginLogViewHolder(private val binding: LoginRecordItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun create(parent: ViewGroup): LoginLogViewHolder {
                val binding =
                    LoginRecordItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                return LoginLogViewHolder(binding)
            }
        }

        fun bind(data: LoginLogResponse.Ret) {
            val context = binding.root.context
            val loginAt = (data.at).toDate("yyyy-MM-dd'T'HH:mm:ss", "")
            // shift back by 12 hours (43200000 ms)
            val loginAtAddGMT = Date(loginAt.time - 43200000)
            // The output drops the 'T' separator; for example, an at of 01:30:00 becomes 13:30:00
            // on the previous day.
            val loginStrDate = loginAtAddGMT.formatTo("yyyy-MM-dd HH:mm:ss", "")
            val loginSource: String =
                when (data.ingress) {
                    1 -> context.getString(R.string.record_source_1)
                    2 -> context.getString(R.string.record_source_2)
                    3 -> context.getString(R.string.record_source_3)
                    4, 11, 12, 13, 14, 15, 16 -> context.getString(R.string.record_source_4)
                    5 -> context.getString(R.string.record_source_5)
                    6 -> context.getString(R.string.record_source_6)
                    7, 8 -> context.getString(R.string.record_source_7)
                    9 -> context.getString(R.string.record_source_9)
                    10 -> "SDK"
                    else -> ""
                }
            // When mobile is null, brand falls back to record_nothing and name then copies that
            // same text; when only name is null it copies the brand.
            val loginBrand = data.mobile?.brand ?: context.getString(R.string.record_nothing)
            val loginName = data.mobile?.name ?: loginBrand
            val loginRecord = LoginRecordItem(loginStrDate, loginSource, loginBrand, loginName)
            binding.setLoginRecord(loginRecord)
            // Any value other than true, including false, shows the plain label.
            when(data.isSlide){
                true -> {
                    // The suffix wraps the gesture string in full-width parentheses.
                    binding.statusText.text = context.getString(R.string.login_source) + "（" + context.getString(R.string.gesture) + "）"

                }
                else -> {
                    binding.statusText.text = context.getString(R.string.login_source)
                }
            }
        }
    }
}
