/*
 * Shows the table's game messages: maintenance and change-shoe notices, general status text, a win
 * payoff overlay and two kinds of alert dialogs. The init block subscribes to the presenter's
 * streams, moves each emission to the main thread and adds every subscription to bag, so clearing
 * the bag ends them all. Win hiding and bet-fail dismissal are delayed through one shared Handler,
 * and onDestroy removes whatever is still pending. After inflation, the win picture is picked from
 * the session's language text.
 */
package bbin.mobile.xbb.application.mvvm.views.message

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.animation.toUpperFirstWord
import app.animation.gameMsgFadeInAndOutAnimation
import app.animation.playAnimation
import app.roadmap.core.ViewModelHost
import app.room.BagFactory
import app.game.betting.round.BetStatusPresenter
import com.rd7.xbb_game.R
import app.game.GameType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.table.SessionRepository
import android.widget.TextView
import android.widget.ImageView
import app.animation.toUpperFirstWord

class ZenlarelSedieGameMsgView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {
    override val bag: CompositeDisposable = BagFactory.newBag()
    override val viewModel = BetStatusPresenter(context)
    /**
     * Seconds of game time, 25 until timeLeftSubject emits; countdown keeps the same value in
     * milliseconds, so an emission of 20 gives 20000.
     */
    private var gameTime = 25
    // Last game time in milliseconds
    private var countdown : Long = 0L
    /**
     * This one handler serves both the bet-fail dismissal and the win-message hiding.
     * removeCallbacksAndMessages(null) in the win-message paths also cancels a pending dialog dismissal.
     */
    private val handler = Handler()
    /**
     * Built once and reused for every bet failure, with only the title changing. Since it is not
     * cancelable, only its OK button or dismissDialog closes it.
     */
    private val dialog = AlertDialog.Builder(context).run {
        setPositiveButton(R.string.common_ok) { _, _ -> }
        setCancelable(false)
        create()
    }
    /**
     * Held as one Runnable instance so that handler.removeCallbacks can find and cancel an earlier
     * scheduled dismissal.
     */
    private val dismissDialog = Runnable { dialog.dismiss() }

    /**
     * The ViewModelHost implementation is named explicitly. Clearing the handler afterwards stops
     * any pending win-hide or dialog dismissal from running on a destroyed view.
     */
    override fun onDestroy() {
        super<ViewModelHost>.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Unlike the shared bet-fail dialog, each call builds and shows a new dialog, so several
     * cancel messages can stack on screen.
     */
    private fun showAlert(message: String) {
        val alert = AlertDialog.Builder(context)
        alert.setMessage(message)
        alert.setCancelable(false)
        alert.setPositiveButton("OK") { _, _ -> }.create().show()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
                                                                // why: set congratulations image based on the current lang
        setWinPicForLocale()
    }

    /**
     * Kotlin runs this block after the properties above are set, so bag, handler and the dialog
     * already exist when the subscriptions are made.
     */
    init {
        // Only true acts; a false emission leaves any shown maintenance status in place.
        viewModel.isMaintain.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                onNext = {
                    if (it) {
                        showStatus(resources.getString(R.string.message_maintain).toUpperFirstWord())
                    }
                }
        ).addTo(bag)

        // The filter lets only true emissions through.
        viewModel.isShuffle.subscribeOn(Schedulers.io()).filter { it }.observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                onNext = {
                    when (viewModel.tableType) {
                        // Only Zenlarel and DragonTiger tables show the change-shoe message. Other
                        // table types ignore the emission.
                        GameType.Zenlarel, GameType.DragonTiger
                        -> showGameStatus(resources.getString(R.string.message_change_shoe).toUpperFirstWord())
                        else -> {}
                    }
                }
        ).addTo(bag)

        viewModel.timeLeftSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                onNext = {
                    gameTime = it
                    countdown = (gameTime * 1000).toLong()
                }
        ).addTo(bag)

        viewModel.messageSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                onNext = {
                    showGameStatus(it)
                }
        ).addTo(bag)

        // Each pair holds a win flag first and the payoff text second.
        viewModel.resultSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                onNext = {
                    if (it.first) {
                        showWinMessage(it.second)
                    } else {
                        hideWinMessage()
                    }
                }
        ).addTo(bag)

        viewModel.cancelMessageSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                onNext = {
                    showAlert(it)
                }
        ).addTo(bag)

        // Cancelling the earlier dismissal first keeps a repeated failure from being closed early
        // by the previous timer. The title appends the emitted value in parentheses, and the
        // dialog closes after 4500 ms.
        viewModel.betFailSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                onNext = {
                    handler.removeCallbacks(dismissDialog)
                    dialog.setTitle("${context.getString(R.string.message_bet_fail)}($it)")
                    dialog.show()
                    handler.postDelayed(dismissDialog, 4500)
                }
        ).addTo(bag)
    }

    /**
     * Sets alpha and visibility directly with no animation, so the text stays until another
     * message changes it.
     */
    private fun showStatus(s: String) {
        gameStatusMsg.text = s
        gameStatusMsg.alpha = 1F
        gameStatusMsg.visibility = View.VISIBLE
        gameMsgBg.visibility = View.VISIBLE
        gameMsgBg.alpha = 1F
    }

    private fun showGameStatus(s: String) {
        gameStatusMsg.text = s
        gameStatusMsg.gameMsgFadeInAndOutAnimation()
        gameMsgBg.gameMsgFadeInAndOutAnimation()
    }

    /**
     * removeCallbacksAndMessages(null) drops any earlier hide and also a pending bet-fail
     * dismissal. After 4000 ms the payoff text is hidden and the background plays its disappear
     * animation, but win_message itself stays VISIBLE.
     */
    private fun showWinMessage(s: String) {
        handler.removeCallbacksAndMessages(null)
        win_message.visibility = View.VISIBLE
        win_message.playAnimation(R.anim.winpic_bg_appear)
        payoffMsg.visibility = View.VISIBLE
        payoffMsg.text = s
        payoffMsg.setTextColor(Color.parseColor("#F6CB45"))
        payoffMsg.playAnimation(R.anim.wintext_appear)
        handler.postDelayed({
            payoffMsg.visibility = View.INVISIBLE
            win_message.playAnimation(R.anim.winpic_bg_disappear)
        }, 4000)
    }

    /**
     * Cancels the pending hide and stops running animations on both views after hiding them.
     */
    private fun hideWinMessage() {
        handler.removeCallbacksAndMessages(null)
        payoffMsg.visibility = View.INVISIBLE
        win_message.visibility = View.INVISIBLE
        payoffMsg.clearAnimation()
        win_message.clearAnimation()
    }

    /**
     * Public and also called from onFinishInflate. Any language text other than the five listed,
     * including null, falls to the same image as "en".
     */
    fun setWinPicForLocale() {
        when (SessionRepository.getInstance().nameText) {
            "vi"
            -> winpic.setImageResource(R.drawable.tx_congrats_game_vi)
            "zh_cn"
            -> winpic.setImageResource(R.drawable.tx_congrats_game_cn)
            "zh_tw"
            -> winpic.setImageResource(R.drawable.tx_congrats_game_tw)
            "en"
            -> winpic.setImageResource(R.drawable.tx_congrats_game_us)
            "th"
            -> winpic.setImageResource(R.drawable.tx_congrats_game_th)
            else
            -> winpic.setImageResource(R.drawable.tx_congrats_game_us)
        }
    }
}

// Views of view_game_msg, looked up by id.
private val View.gameMsgBg: View get() = findViewById(R.id.gameMsgBg)
/**
 * Each access calls findViewById again on the receiver; nothing is cached.
 */
private val View.gameStatusMsg: TextView get() = findViewById(R.id.gameStatusMsg)
private val View.payoffMsg: TextView get() = findViewById(R.id.payoffMsg)
private val View.win_message: View get() = findViewById(R.id.win_message)
private val View.winpic: ImageView get() = findViewById(R.id.winpic)
