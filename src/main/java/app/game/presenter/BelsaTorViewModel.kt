/*
 * Turns a table's round state into values that a dice view can observe: an image resource id for
 * each die, a time-up flag and a three-part text summary. bind drops any earlier subscriptions,
 * blanks every subject, then subscribes to the table's round-start, remaining-time and result
 * streams. Each subscription goes into bag, so the next bind stops it. Each true on the result
 * stream switches to the table's dice stream, whose updates become drawable ids and a summary
 * built from the faces and localized strings.
 */
package app.game.presenter

import io.reactivex.ObservableSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import android.content.Context
import app.animation.toUpperFirstWord
import app.game.Die
import app.game.Dice
import app.roadmap.core.GameListener
import app.room.BagFactory
import app.table.TableState2
import com.rd7.xbb_game.R

class BelsaTorViewModel(private val context: Context) : GameListener {
    override val bag: CompositeDisposable = BagFactory.create()

    /**
     * Starts as false so observers get a value before any table is bound.
     */
    val timeUp: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    /**
     * Holds a drawable resource id, or 0 when the die is missing or its face is outside 1 to 6.
     */
    val dice1Score: BehaviorSubject<Int> = BehaviorSubject.create()
    val dice2Score: BehaviorSubject<Int> = BehaviorSubject.create()
    val dice3Score: BehaviorSubject<Int> = BehaviorSubject.create()
    val summary: BehaviorSubject<Triple<String, String, String>> = BehaviorSubject.create()

    // 當開獎點數為全部相同
    private val tripleFlag: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /**
     * Pushes blank values into every subject so views drop the previous round; runs on bind and
     * again at each round start.
     */
    private fun reset() {
        timeUp.onNext(false)
        dice1Score.onNext(0)
        dice2Score.onNext(0)
        dice3Score.onNext(0)
        summary.onNext(Triple("", "", ""))
        tripleFlag.onNext(false)
    }

    override fun bind(case: TableState2) {
        // Clearing before reset stops the previous table's streams from writing into the subjects
        // after they are blanked.
        bag.clear()
        reset()

        case.time.beginAt
            .subscribeOn(Schedulers.io())
            .subscribeBy {
                reset()
            }.addTo(bag)

        case.time.remainderTime
            .subscribeOn(Schedulers.io())
            .subscribeBy {
                // For example, a remaining time of 0 or -1 sets timeUp to true, and 5 sets it back
                // to false.
                timeUp.onNext(it <= 0)
            }.addTo(bag)

        // Only true results pass; switchMap then subscribes to the dice stream and drops the
        // earlier dice subscription, so each true restarts the dice feed.
        case.result.filter(ResultFilter)
                .switchMap(ResultFetcher(case))
                .subscribeOn(Schedulers.io())
                .subscribeBy {
                    val dice = it.dice
                    dice1Score.onNext(
                            dice?.first?.let { getDiceDrawable(it) } ?: 0
                    )
                    dice2Score.onNext(
                            dice?.second?.let { getDiceDrawable(it) } ?: 0
                    )
                    dice3Score.onNext(
                            dice?.third?.let { getDiceDrawable(it) } ?: 0
                    )

                    summary.onNext(buildSummary(dice!!))
                    tripleFlag.onNext(isTriple(dice))
                }.addTo(bag)
    }

    private fun getDiceDrawable(dice: Die) =
            when (dice.face) {
                1 -> R.drawable.sic_pic_reddice01_game
                2 -> R.drawable.sic_pic_reddice02_game
                3 -> R.drawable.sic_pic_reddice03_game
                4 -> R.drawable.sic_pic_reddice04_game
                5 -> R.drawable.sic_pic_reddice05_game
                6 -> R.drawable.sic_pic_reddice06_game
                else -> 0
            }

    /**
     * Builds the sum, a size letter and a parity letter: faces 2, 4, 6 give "12", the first letter
     * of belsator_big and of belsator_even, and 1, 2, 4 give "7" with small and odd. A triple
     * gives the sum, the full triple text and an empty third part; a null die gives three empty
     * strings.
     */
    private fun buildSummary(it: Triple<Die?, Die?, Die?>): Triple<String, String, String> {
        val dice1 = it.first
        val dice2 = it.second
        val dice3 = it.third
        return if (dice1 != null && dice2 != null && dice3 != null) {
            val sum = dice1.face + dice2.face + dice3.face
            val sumText = sum.toString()
            // Dice are compared with ==, so what counts as a triple follows Die's equality.
            if (dice1 == dice2 && dice2 == dice3) {
                val activate = context.resources.getString(R.string.belsator_limit_triple_dice)
                       .toUpperFirstWord()
                Triple(sumText, activate, "")
            } else {
                var more3Deed = context.resources.getString(R.string.belsator_small)
                       .toUpperFirstWord().substring(0, 1)

                var doubleAndSingle = context.resources.getString(R.string.belsator_odd)
                       .toUpperFirstWord().substring(0, 1)

                // Sums of 11 and above count as big; 10 and below keep the small default.
                if (sum > 10) {
                    more3Deed = context.resources.getString(R.string.belsator_big)
                           .toUpperFirstWord().substring(0, 1)
                }
                if (sum % 2 == 0) {
                    doubleAndSingle = context.resources.getString(R.string.belsator_even)
                           .toUpperFirstWord().substring(0, 1)
                }
                Triple(sumText, more3Deed, doubleAndSingle)
            }
        } else {
            Triple("", "", "")
        }
    }

    /**
     * Same test as in buildSummary, with null checks so a result that lacks a die is never a
     * triple.
     */
    private fun isTriple(dice: Triple<Die?, Die?, Die?>) = dice.first != null && dice.second != null && dice.third != null && dice.first == dice.second && dice.second == dice.third

    private object ResultFilter : Predicate<Boolean> {
        override fun test(it: Boolean): Boolean = it
    }

    /**
     * Ignores the flag and returns the same table subject each time, so every switch resubscribes
     * to it.
     */
    private class ResultFetcher(val query: TableState2) : Function<Boolean, ObservableSource<out Dice>> {
        override fun apply(it: Boolean): ObservableSource<out Dice> = query.zenlarelStateSubject
    }

}
