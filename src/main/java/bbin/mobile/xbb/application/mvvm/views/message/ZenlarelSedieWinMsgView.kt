/*
 * Shows a win banner driven by the payoff presenter's payoffSubject. A true flag shows the text
 * with appear animations and schedules a hide after 4000 ms, and a false flag hides everything at
 * once. The single Handler holds only that pending hide, and both paths clear it first, so only
 * the newest schedule survives. The banner image is picked after inflation from the session's
 * language code, and onDestroy disposes the subscriptions and any pending hide.
 */
package bbin.mobile.xbb.application.mvvm.views.message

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
import app.animation.playAnimation
import app.game.betting.round.PayoffPresenter
import app.roadmap.core.ViewModelHost
import app.room.BagFactory
import app.table.SessionRepository
import com.rd7.xbb_game.R

class ZenlarelSedieWinMsgView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {

    private val disposables = BagFactory.create()
    override val bag: CompositeDisposable
        get() = disposables
    override val viewModel = PayoffPresenter(context)

    /**
     * Bound to the looper of the thread that constructs the view, which is where the delayed hide
     * runs.
     */
    private var handler: Handler = Handler()

    /**
     * Clearing the handler here stops a scheduled hide from touching views after teardown.
     */
    override fun onDestroy() {
        super<ViewModelHost>.onDestroy()
        bag.dispose()
        viewModel.bag.dispose()
        handler.removeCallbacksAndMessages(null)
    }

    init {

        // The pair's first value chooses between showing the banner with the second value as its
        // text and hiding the banner.
        viewModel.payoffSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                if (it.first) {
                    showWinMessage(it.second)
                } else {
                    hideMessages()
                }
            }).addTo(disposables)

    }

    /**
     * winpic can only be found once inflation has added the child views.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        updateWinImage()

    }

    private fun updateWinImage() {
        // Unlisted language codes use the same image as "en".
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
     * Also cancels a pending hide, so a stale timer cannot act on a banner shown later.
     */
    private fun hideMessages() {
        handler.removeCallbacksAndMessages(null)
        payoffMsg.visibility = View.INVISIBLE
        win_message.visibility = View.INVISIBLE
        payoffMsg.clearAnimation()
        win_message.clearAnimation()
    }

    private fun showWinMessage(message: String) {
        // A win arriving within 4000 ms of the previous one restarts the hide timer.
        handler.removeCallbacksAndMessages(null)
        win_message.visibility = View.VISIBLE;
        win_message.playAnimation(R.anim.winpic_bg_appear)
        payoffMsg.visibility = View.VISIBLE
        payoffMsg.text = message
        payoffMsg.setTextColor(Color.parseColor("#F6CB45"))
        payoffMsg.playAnimation(R.anim.wintext_appear)
        // Hides the text immediately but leaves the banner to its disappear animation without
        // changing its visibility.
        handler.postDelayed({
            payoffMsg.visibility = View.INVISIBLE;
            win_message.playAnimation(R.anim.winpic_bg_disappear)
        }, 4000)


    }

    /**
     * Each read looks the view up through the cache and then casts it, and an id that is not found
     * makes the cast throw.
     */
    private val winpic: ImageView
        get() = findCachedViewById(R.id.winpic) as ImageView

    private val payoffMsg: TextView
        get() = findCachedViewById(R.id.payoffMsg) as TextView

    private val win_message: ConstraintLayout
        get() = findCachedViewById(R.id.win_message) as ConstraintLayout

    private var viewCache: HashMap<Int, View?>? = null

    // Looks views up by id once and keeps them for later calls.
    fun findCachedViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        // A stored null reads back as null, so a view that is not found is searched for again on
        // every call.
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }
}
