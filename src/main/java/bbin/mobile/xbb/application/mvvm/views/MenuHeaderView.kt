/*
 * Shows the user's credit and account name and copies account details to the clipboard on tap. On
 * attach, bindUserInfo subscribes to UserInfoViewModel.bindInfo. Each emission sets the credit
 * text, reads the account from SessionRepository and rebuilds the toast and clipboard texts in the
 * session language. Tapping the name or the copy icon calls copyUserInfo, which uses the texts
 * left by the latest emission.
 */
package bbin.mobile.xbb.application.mvvm.views

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import app.roadmap.core.ViewModelHost
import app.room.BagFactory
import app.user.UserInfoViewModel
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.table.SessionRepository

class MenuHeaderView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {

    override val viewModel = UserInfoViewModel()
    override val bag = BagFactory.RxBags.create()

    /**
     * These are built in bindUserInfo and read by copyUserInfo, so a tap before the first emission
     * uses these initial values.
     */
    private var clipText = ""
    private var toastText = ""
    private val clipboard = context.getSystemService( Context.CLIPBOARD_SERVICE) as ClipboardManager

    /**
     * Adds nothing to the inherited onDestroy; subscriptions are disposed on detach instead.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bindUserInfo()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Disposes the userCredit subscription made on attach. It is remade on each re-attach.
        bag.clear()
    }

    /**
     * Listeners are set once after inflation, so unlike the bindInfo subscription they survive
     * detach and re-attach.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<TextView>(R.id.userName).setOnClickListener {
            copyUserInfo()
        }

        findViewById<ImageView>(R.id.copy_icon).setOnClickListener {
            copyUserInfo()
        }
    }
    private fun bindUserInfo() {
        viewModel.bindInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                findViewById<TextView>(R.id.userCredit).text = it
                findViewById<TextView>(R.id.userName).text = SessionRepository.instance.prizeInfo.account

                // Toast and clipboard texts follow the session language
                when (SessionRepository.instance.nameText) {
                    "zh_cn" -> {
                        toastText = "已复制"
                        // The clip text has a heading line, then an account line, then the player
                        // ID line, which has no trailing newline.
                        clipText = "帐号资讯\n"
                        clipText += "帐号 : ${SessionRepository.instance.prizeInfo.account}\n"
                        clipText += "游戏商会员ID : ${SessionRepository.instance.prizeInfo.playerID}"
                    }
                    "zh_tw" -> {
                        toastText = "已複製"
                        clipText = "帳號資訊\n"
                        clipText += "帳號 : ${SessionRepository.instance.prizeInfo.account}\n"
                        clipText += "遊戲商會員ID : ${SessionRepository.instance.prizeInfo.playerID}"
                    }
                    else ->{
                        toastText = "Copied"
                        clipText = "Account Info\n"
                        clipText += "Account : ${SessionRepository.instance.prizeInfo.account}\n"
                        clipText += "Gaming UserID : ${SessionRepository.instance.prizeInfo.playerID}"
                    }
                }

            })
            .addTo(bag)
    }

    /**
     * Shows the toast first, then replaces the primary clip with a plain-text clip labelled
     * CopyUserName.
     */
    fun copyUserInfo(){
        Toast.makeText(context, toastText, Toast.LENGTH_SHORT).show()
        val clipData = ClipData.newPlainText("CopyUserName", clipText)
        clipboard.setPrimaryClip(clipData)
    }
}
