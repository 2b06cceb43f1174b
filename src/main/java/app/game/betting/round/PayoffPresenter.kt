/*
 * Turns the table's payoff stream into a win banner for a win view. On each bind or round start it
 * clears its bag and subscribes to the new table's payoff. For every positive win it plays the
 * winning sound and pushes a formatted message. Any other payoff pushes a hide signal.
 */
package app.game.betting.round

import android.content.Context
import app.audio.SoundEffect
import app.audio.SoundManager
import com.rd7.xbb_game.R
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import app.roadmap.core.GameListener
import app.room.BagFactory
import app.table.TableState
import app.animation.NumberFormatUtils
import app.animation.toUpperFirstWord

class PayoffPresenter(val ctx: Context) : GameListener {

    override val bag = BagFactory.create()

    /**
     * The first value is the show flag and the second the banner text; (false, "") tells the view
     * to hide.
     */
    val payoffSubject : BehaviorSubject<Pair<Boolean, String>> = BehaviorSubject.create()

    /** The table screen's binder binds the win view's presenter through bindTable. */
    override fun bindTable(case: TableState) = onRoundStart(case)

    override fun onRoundStart(case: TableState) {

        this.onTimeTick(case.tableId)

        val gameType = case.gameType

        // Drops the previous table's payoff subscription so one win isn't announced twice.
        bag.clear()

        //Bind payoff
        case.payoff.subscribeOn(Schedulers.io()).subscribeBy(onNext = {
            if(it.first && it.second > 0) {
                playSound(SoundManager.init(ctx), SoundEffect.Winning)

                val amount = NumberFormatUtils.formatAbbreviated(it.second, true)

                val message =  ctx.resources.getString(R.string.common_win).toUpperFirstWord() + amount

                payoffSubject.onNext(Pair(true, message))

            }else {
                // A zero amount with the flag true also lands here, so no win banner or sound
                // appears for it.
                payoffSubject.onNext(Pair(false, ""))
            }
        }).addTo(bag)
    }

    override fun onTimeTick(timeLeft: Int) {

    }

}
