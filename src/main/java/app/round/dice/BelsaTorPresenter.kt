/*
 * Turns a dice round's table state into UI values: a betting flag, three drawable ids for the dice
 * faces and a text summary of the throw. bindRound clears earlier subscriptions and resets every
 * subject. The state resets again on each beginAt emission, so a new round starts blank. The timer
 * stream sets bettingOpen to true once remaining time reaches zero or less. When result emits
 * true, the presenter switches to the latest dice from fishPrawnCrabSubject and maps each face to
 * an image and all three dice to a summary.
 */
package app.round.dice

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import android.content.Context
import app.animation.toUpperFirstWord as uppercaseFirstWord
import app.roadmap.core.GameListener
import app.room.BagFactory
import app.table.TableState2
import com.rd7.xbb_game.R
import app.game.Die

class BelsaTorPresenter(private val context: Context) : GameListener {

    override val bag: CompositeDisposable = BagFactory.RxBags2()

    /**
     * createDefault gives subscribers false even before bindRound has run.
     */
    val bettingOpen: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    val firstDice: BehaviorSubject<Int> = BehaviorSubject.create()

    val secondDice: BehaviorSubject<Int> = BehaviorSubject.create()

    val thirdDice: BehaviorSubject<Int> = BehaviorSubject.create()

    val resultSummary: BehaviorSubject<Triple<String, String, String>> = BehaviorSubject.create()

    private val tripleWinning: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /**
     * Uses 0 as "no image" and empty strings as "no summary", the same values the result stream
     * emits for missing dice.
     */
    private fun resetState() {
        bettingOpen.onNext(false)
        firstDice.onNext(0)
        secondDice.onNext(0)
        thirdDice.onNext(0)
        resultSummary.onNext(Triple("", "", ""))
        tripleWinning.onNext(false)
    }

    override fun bindRound(state: TableState2) {
        bag.clear()
        resetState()

        state.time.beginAt
            .subscribeOn(Schedulers.io())
            .subscribeBy { resetState() }
            .addTo(bag)

        state.time.remainderTime
            .subscribeOn(Schedulers.io())
            .subscribeBy {
                bettingOpen.onNext((it <= 0))
            }.addTo(bag)

        state.result
            .filter { it }
            .switchMap { state.fishPrawnCrabSubject }
            .subscribeOn(Schedulers.io())
            .subscribeBy {
                // A null dices value is treated as three missing dice, so each image id becomes 0.
                val (dice1, dice2, dice3) = it.dices ?: Triple(null, null, null)

                firstDice.onNext(dice1?.let { dice -> diceImageRes(dice) } ?: 0)
                secondDice.onNext(dice2?.let { dice -> diceImageRes(dice) } ?: 0)
                thirdDice.onNext(dice3?.let { dice -> diceImageRes(dice) } ?: 0)

                resultSummary.onNext(summarizeResult(it.dices ?: Triple(null, null, null)))
                tripleWinning.onNext(isTriple(it.dices ?: Triple(null, null, null)))

            }.addTo(bag)
    }

    // Face sum plus the first letters of big/small and odd/even; a triple shows its label instead.
    private fun summarizeResult(result: Triple<Die?, Die?, Die?>) : Triple<String, String, String> {
        val (dice1, dice2, dice3) = result
        // Any missing die yields an empty summary, matching resetState.
        if (dice1 == null || dice2 == null || dice3 == null) return Triple("", "", "")

        // With faces 1 to 6 the sum ranges from 3 to 18.
        val sum = dice1.face + dice2.face + dice3.face
        val faceSum = sum.toString()

        // Triples are checked before big/small, so 4, 4, 4 gives ("12", the triple label, "")
        // rather than a big/even summary.
        val triple = (dice1 == dice2) && (dice2 == dice3)
        if (triple) {
            val triple = context.resources.getString(R.string.belsator_limit_triple_dice)
                .uppercaseFirstWord()
            return Triple(faceSum, triple, "")
        }

        // Small and odd are the defaults, and the checks below overwrite them. Only the first
        // character of each capitalised label is kept.
        var bigOrSmall = context.resources.getString(R.string.belsator_small)
            .uppercaseFirstWord()
            .substring(0, 1)

        var oddOrEven = context.resources.getString(R.string.belsator_odd)
            .uppercaseFirstWord()
            .substring(0, 1)

        // The threshold is strict: a sum of 10 stays small and 11 becomes big. Example: 2, 5, 6
        // sums to 13, giving ("13", the first letter of big, the first letter of odd).
        if (sum > 10) {
            bigOrSmall = context.resources.getString(R.string.belsator_big)
                .uppercaseFirstWord()
                .substring(0, 1)
        }

        if (sum % 2 == 0) {
            oddOrEven = context.resources.getString(R.string.belsator_even)
                .uppercaseFirstWord()
                .substring(0, 1)
        }

        return Triple(faceSum, bigOrSmall, oddOrEven)
    }

    private fun isTriple(result: Triple<Die?, Die?, Die?>) : Boolean {
        val (dice1, dice2, dice3) = result
        if (dice1 == null || dice2 == null || dice3 == null) return false

        return (dice1 == dice2) && (dice2 == dice3)
    }

    /**
     * Faces outside 1 to 6 map to 0, the same value used for a missing die.
     */
    private fun diceImageRes(dice: Die) : Int {
        return when(dice.face) {
            1 -> R.drawable.pic_dicefish
            2 -> R.drawable.pic_diceprawn
            3 -> R.drawable.pic_dicegourd
            4 -> R.drawable.pic_dicecoin
            5 -> R.drawable.pic_dicecrab
            6 -> R.drawable.pic_dicerooster
            else -> 0
        }
    }
}
