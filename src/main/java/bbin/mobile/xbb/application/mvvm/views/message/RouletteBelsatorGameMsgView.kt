/*
 * Turns the betting view model's event streams into on-screen messages: short status text, a
 * bet-failure dialog, a win banner and a round-cancelled alert. Each stream is subscribed once at
 * construction, on the io scheduler, and handled on the main thread, and every subscription goes
 * into one bag. One Handler holds the delayed work, which is the win banner's hide and the failure
 * dialog's dismiss, and both showWinMessage and hideMessages clear all of it. The win image is
 * chosen only after inflation. onDestroy disposes both bags and drops any pending callbacks.
 */
package bbin.mobile.xbb.application.mvvm.views.message

import CustomClass.XbbTextView
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import app.animation.gameMsgFadeInAndOutAnimation
import app.animation.playAnimation
import app.animation.toUpperFirstWord
import app.audio.SoundEffect
import app.audio.SoundManager
import app.game.betting.round.BettingViewModel
import app.roadmap.core.ViewModelHost
import app.room.BagFactory
import app.table.SessionRepository
import com.rd7.xbb_game.R

class RouletteBelsatorGameMsgView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {

    /**
     * Holds every subscription made in init, so disposing bag in onDestroy ends them all together.
     */
    private val disposables = BagFactory.create()
    override val bag: CompositeDisposable
        get() = disposables
    override val viewModel = BettingViewModel(context)

    private var gameTime = 25
    private var remainingMillis: Long = 0

    /**
     * A no-argument Handler binds to the looper of the thread that builds the view, so the posted
     * hides and dismisses run on that thread.
     */
    private var handler: Handler = Handler()

    /**
     * Built once and reused for every bet failure, with only the title changing each time; because
     * it is not cancelable, only the OK button or betFailDismiss closes it.
     */
    private val betFailDialog = AlertDialog.Builder(context).setPositiveButton(R.string.common_ok,
            { dialog, _ -> dialog.dismiss() })
        .setCancelable(false).create()

    /**
     * Posted 4500 ms after each bet failure.
     */
    private val betFailDismiss = Runnable {
        betFailDialog.dismiss()
    }

    /**
     * The handler is cleared as well, so no delayed hide or dismiss runs once the subscriptions
     * are gone.
     */
    override fun onDestroy() {
        super<ViewModelHost>.onDestroy()
        bag.dispose()
        viewModel.bag.dispose()
        handler.removeCallbacksAndMessages(null)
    }

    init {
        // Each emitted game time is in seconds, and remainingMillis takes it in milliseconds; for
        // example, 25 gives 25000.
        viewModel.gameTimeSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(
            onNext = {
                gameTime = it
                remainingMillis = (gameTime * 1000).toLong()
            }).addTo(disposables)

        // Only a count of 0 does anything here, and every other count is ignored.
        viewModel.betCountSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                if (it == 0) {
                    // Plays the betting-stop sound only when roundResultSubject holds false.
                    // roundResultSubject must already hold a value here, or the !! throws.
                    if (!viewModel.roundResultSubject.value!!) {
                        viewModel.playSound(SoundManager.init(context!!), SoundEffect.BettingStop)
                    }
                }
            }).addTo(disposables)

        // Only true emissions show the betting text, with its first word upper-cased, and false
        // emissions are ignored.
        viewModel.countingDownSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(
            onNext = {
                if (it) showGameStatus(
                    resources.getString(R.string.message_betting).toUpperFirstWord()
                )
            }).addTo(disposables)

        // The same handler carries the win banner's hide. A bet failure cancels only its own
        // pending dismiss, and a later win message cancels this dismiss. The emitted value is
        // appended in parentheses, so 3 adds "(3)".
        viewModel.betFailSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(
            onNext = {
                handler.removeCallbacks(betFailDismiss)
                betFailDialog.setTitle(context.getString(R.string.message_bet_fail) + "(" + it + ")")
                betFailDialog.show()
                handler.postDelayed(betFailDismiss, 4500)
            }).addTo(disposables)

        // The emitted text is shown exactly as it arrives.
        viewModel.message2Subject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                showGameStatus(it)
            }).addTo(disposables)

        // The pair's first value picks the case: true shows the banner with the second value as
        // its text, and false hides the banner and drops pending callbacks.
        viewModel.resultSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                if (it.first) {
                    showWinMessage(it.second)
                } else {
                    hideMessages()
                }
            }).addTo(disposables)

        // A new dialog is built for each cancellation, so several cancellations stack several
        // dialogs.
        viewModel.roundCanceledSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(
            onNext = {
                showAlertDialog(it)
            }).addTo(disposables)

    }

    /**
     * Runs here and not in init because child views such as winpic exist only once inflation has
     * finished.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        updateWinImage()
    }

    private fun updateWinImage() {
        // Maps the session's language code to a congratulations image, and any code not listed
        // falls back to the same image as "en".
        val code = SessionRepository.instance.nameText
        when (code) {
            "en" -> {
                winpic.setImageResource(R.drawable.tx_congrats_game_us)
            }
            "zh_tw" -> {
                winpic.setImageResource(R.drawable.tx_congrats_game_tw)
            }
            "zh_cn" -> {
                winpic.setImageResource(R.drawable.tx_congrats_game_cn)
            }
            "vi" -> {
                winpic.setImageResource(R.drawable.tx_congrats_game_vi)
            }
            "th" -> {
                winpic.setImageResource(R.drawable.tx_congrats_game_th)
            }
            else -> {
                winpic.setImageResource(R.drawable.tx_congrats_game_us)
            }
        }
    }


    /**
     * removeCallbacksAndMessages(null) also removes a pending betFailDismiss, so a failure dialog
     * that is already open then stays until OK is pressed.
     */
    private fun hideMessages() {
        handler.removeCallbacksAndMessages(null)
        payoffMsg.visibility = View.INVISIBLE
        win_message.visibility = View.INVISIBLE
        payoffMsg.clearAnimation()
        win_message.clearAnimation()
    }

    private fun showGameStatus(message: String) {
        gameStatusMsg.text = message
        gameStatusMsg_long.text = message
        // Both views are given the text, but only one of them animates: an 11-character message
        // uses gameStatusMsg_long, while a 10-character message uses gameStatusMsg.
        if (message.length > 10) {
            gameStatusMsg_long.gameMsgFadeInAndOutAnimation()
        } else {
            gameStatusMsg.gameMsgFadeInAndOutAnimation()
        }

    }

    private fun showWinMessage(message: String) {

        // Clearing first means that a second win within 4000 ms restarts the timer, and only the
        // newest hide runs.
        handler.removeCallbacksAndMessages(null)
        win_message.visibility = View.VISIBLE;
        win_message.playAnimation(R.anim.winpic_bg_appear)
        payoffMsg.visibility = View.VISIBLE
        payoffMsg.text = message
        payoffMsg.setTextColor(Color.parseColor("#F6CB45"))
        payoffMsg.playAnimation(R.anim.wintext_appear)
        // After 4000 ms the payoff text disappears at once while the banner plays its disappear
        // animation, and the banner's visibility is not changed here.
        handler.postDelayed({
            payoffMsg.visibility = View.INVISIBLE;
            win_message.playAnimation(R.anim.winpic_bg_disappear)
        }, 4000)


    }

    /**
     * The button label is the literal "OK", while betFailDialog uses the string resource for its
     * button.
     */
    private fun showAlertDialog(message: String) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        builder.setMessage(message)
        builder.setCancelable(false)
        builder.setPositiveButton("OK", { dialog, _ -> dialog.dismiss() }).create().show()
    }

    /**
     * Each read goes through findCachedViewById and then casts the result, so an id that is not
     * found makes the cast throw.
     */
    private val winpic: ImageView
        get() = findCachedViewById(R.id.winpic) as ImageView

    private val payoffMsg: TextView
        get() = findCachedViewById(R.id.payoffMsg) as TextView

    private val win_message: ConstraintLayout
        get() = findCachedViewById(R.id.win_message) as ConstraintLayout

    private val gameStatusMsg: XbbTextView
        get() = findCachedViewById(R.id.gameStatusMsg) as XbbTextView

    private val gameStatusMsg_long: TextView
        get() = findCachedViewById(R.id.gameStatusMsg_long) as TextView

    /**
     * Created lazily on the first lookup.
     */
    private var viewCache: HashMap<Int, View?>? = null

    // Looks views up by id once and keeps them for later calls.
    fun findCachedViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        // A null result is stored but still reads back as null, so a view that is not found is
        // searched for again on every call.
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }
}
