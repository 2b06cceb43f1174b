/*
 * Turns a table's round result into three dice picture resource ids and a sum, size and parity
 * summary, exposed with an open flag through BehaviorSubjects. onCaseChanged drops earlier
 * subscriptions, resets every subject, then listens to the table's start time, remaining time and
 * results. Each round start resets the subjects again. A remaining time at or below zero sets the
 * open flag. Each result passing DiceResultSelector switches to the table's dice round stream,
 * whose dice go through dicePicture and buildSummary.
 */
package app.belsator.dice

import android.content.Context
import app.animation.TextUtils2
import app.game.Die as Dice
import app.roadmap.model.DiceRound
import app.roadmap.core.GameListener
import app.room.BagFactory
import app.table.TableState2
import com.rd7.xbb_game.R
import io.reactivex.ObservableSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class BelsatorPanelPresenter(private val context: Context) : GameListener {
    override val bag: CompositeDisposable = BagFactory.newBag()
    /**
     * Starts at false so observers see a closed panel before any time value arrives.
     */
    val openSubject = BehaviorSubject.createDefault(false)
    val dice1Subject = BehaviorSubject.create<Int>()
    val dice2Subject = BehaviorSubject.create<Int>()
    val dice3Subject = BehaviorSubject.create<Int>()
    val summarySubject = BehaviorSubject.create<Triple<String, String, String>>()
    private val tripleSubject = BehaviorSubject.createDefault(false)

    /**
     * Puts every subject back to its blank value: 0 means no picture, and empty strings mean an
     * empty summary.
     */
    private fun reset() {
        openSubject.onNext(false)
        dice1Subject.onNext(0)
        dice2Subject.onNext(0)
        dice3Subject.onNext(0)
        summarySubject.onNext(Triple("", "", ""))
        tripleSubject.onNext(false)
    }

    /**
     * Maps face values 1 to 6 to drawables; any other value yields 0, the same id reset uses for
     * no picture.
     */
    private fun dicePicture(dice: Dice): Int =
            when (dice.value) {
                1 -> R.drawable.pic_dicefish
                2 -> R.drawable.pic_diceprawn
                3 -> R.drawable.pic_dicegourd
                4 -> R.drawable.pic_dicetiger
                5 -> R.drawable.pic_dicecrab
                6 -> R.drawable.pic_dicerooster
                else -> 0
            }

    /**
     * True only when all three dice are present and equal by ==; a missing die gives false.
     */
    private fun isTriple(dices: Triple<Dice?, Dice?, Dice?>): Boolean =
            dices.let {
                val first = dices.first
                val second = dices.second
                val third = dices.third
                if (first != null && second != null && third != null) {
                    first == second && second == third
                } else {
                    false
                }
            }


    /**
     * Gives the sum, then either the triple label and an empty third part, or the first letters of
     * the size and parity words. A sum above 10 is big, so 2, 4, 5 gives "11" with the big and odd
     * initials, and 1, 2, 3 gives "6" with the small and even initials. 3, 3, 3 gives "9", the
     * triple label and "" because the triple check comes first. Any missing die gives three empty
     * strings.
     */
    private fun buildSummary(dices: Triple<Dice?, Dice?, Dice?>): Triple<String, String, String> =

            dices.let {
                val first = dices.first
                val second = dices.second
                val third = dices.third
                if (first != null && second != null && third != null) {
                    val sum = first.value + second.value + third.value
                    if (first == second && second == third) {
                        Triple(
                                sum.toString(),
                                TextUtils2.toUpperFirstWord(context.resources.getString(R.string.belsator_limit_triple_dice)),
                                "")
                    } else {
                        // Initial letter of small/big and odd/even
                        var size = TextUtils2.toUpperFirstWord(context.resources.getString(R.string.belsator_small)).substring(0, 1)
                        var parity = TextUtils2.toUpperFirstWord(context.resources.getString(R.string.belsator_odd)).substring(0, 1)
                        if (sum > 10)
                            size = TextUtils2.toUpperFirstWord(context.resources.getString(R.string.belsator_big)).substring(0, 1)
                        if (sum % 2 == 0)
                            parity = TextUtils2.toUpperFirstWord(context.resources.getString(R.string.belsator_even)).substring(0, 1)
                        Triple(sum.toString(), size, parity)
                    }
                } else {
                    Triple("", "", "")
                }
            }

    override fun onCaseChanged(case: TableState2) {
        // Disposes the previous table's subscriptions so only this table's streams update the
        // subjects.
        bag.clear()
        reset()
        // Each new round start blanks the panel left from the previous result.
        case.time.beginAt
                .subscribeOn(Schedulers.io())
                .subscribeBy {
                    reset()
                }
                .addTo(bag)

        case.time.remainderTime
                .subscribeOn(Schedulers.io())
                .subscribeBy {
                    openSubject.onNext(it <= 0)
                }.addTo(bag)

        // switchMap drops the previous inner subscription whenever a new result passes, so only
        // one subscription to the dice round stream stays live.
        case.result
                .filter(DiceResultSelector)
                .switchMap(CaseResultMapper(case))
                .subscribeOn(Schedulers.io())
                .subscribeBy {
                    // A null die shows picture 0.
                    it.dices.let {
                        val first = it?.first
                        val second = it?.second
                        val third = it?.third
                        val dice1Picture = first?.let { it1 ->
                            dicePicture(it1)
                        } ?: 0
                        val dice2Picture = second?.let { it1 ->
                            dicePicture(it1)
                        } ?: 0
                        val dice3Picture = third?.let { it1 ->
                            dicePicture(it1)
                        } ?: 0
                        dice1Subject.onNext(dice1Picture)
                        dice2Subject.onNext(dice2Picture)
                        dice3Subject.onNext(dice3Picture)
                        summarySubject.onNext(buildSummary(it!!))
                        tripleSubject.onNext(isTriple(it))
                    }
                }
                .addTo(bag)
    }

    /**
     * Ignores the Boolean and returns the same table's dice round subject every time, so each
     * switch only restarts that subscription.
     */
    private class CaseResultMapper(private val case: TableState2) : Function<Boolean, ObservableSource<out DiceRound>> {
        override fun apply(it: Boolean): ObservableSource<out DiceRound> {
            return case.fishPrawnCrabSubject
        }
    }
}
