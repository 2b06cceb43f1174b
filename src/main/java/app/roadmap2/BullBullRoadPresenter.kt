/*
 * Turns a table's bull bull road entries into lists of exactly ten cards ready for display, and
 * relays the table's shuffle flag. Both go through BehaviorSubjects that replay their latest
 * value, and bind clears earlier subscriptions before feeding each subject from the io scheduler.
 */
package app.roadmap2

import android.content.Context
import app.game.Card2
import app.room.BagFactory
import app.roadmap.core.GameListener
import app.table.TableState2
import com.rd7.xbb_game.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class BullBullRoadPresenter(val ctx: Context) : GameListener {

    override val bag: CompositeDisposable = BagFactory.primaryBag()

    val entriesSubject: BehaviorSubject<List<Card2>> = BehaviorSubject.create()
    /**
     * Starts at false, so a view that subscribes before any shuffle value arrives still receives a
     * flag.
     */
    val shuffleSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    override fun bind(case: TableState2) {
        bag.clear()
        case.roadMap
            .bullBullEntries
            .subscribeOn(Schedulers.io())
            .subscribeBy { data ->
                entriesSubject.onNext(data.localize().padToTen().reversed().toMutableList())
            }.addTo(bag)

        case.shuffle
            .subscribeOn(Schedulers.io())
            .subscribeBy { shuffle ->
                shuffleSubject.onNext(shuffle)
            }.addTo(bag)

    }

    // Keeps the latest 10 entries, padding with blank entries at the front.
    private fun MutableList<Card2>.padToTen(): List<Card2> {
        val size = this.size
        return when {
            size <= 10 -> {
                val copy = this.toMutableList()
                while (copy.size < 10) {
                    // Inserting at index 0 keeps the real entries last. With exactly 10 entries
                    // the loop does nothing, and with more than 10 the else branch returns a view
                    // of the last 10 without copying.
                    copy.add(0, Card2("", "", false, "", false, "", false))
                }
                copy
            }
            else -> subList(size - 10, size)
        }
    }

    // Replaces the special result codes with their display text.
    private fun ArrayList<Card2>.localize(): MutableList<Card2> {
        // subList(0, size) views the whole list and onEach returns that same view, so each Card2
        // is changed in place. In all four fields only "0", "10" and "11" become string resource
        // text; any other value stays as it is.
        return this.subList(0, this.size).onEach { card ->
            card.first = card.first.let {
                when (it) {
                    "0" -> ctx.getString(R.string.bull_no_bull)
                    "10" -> ctx.getString(R.string.bull_bull_bull)
                    "11" -> ctx.getString(R.string.bull_five_of_jqk)
                    else -> card.first
                }
            }
            card.second = card.second.let {
                when (it) {
                    "0" -> ctx.getString(R.string.bull_no_bull)
                    "10" -> ctx.getString(R.string.bull_bull_bull)
                    "11" -> ctx.getString(R.string.bull_five_of_jqk)
                    else -> card.second
                }
            }
            card.third = card.third.let {
                when (it) {
                    "0" -> ctx.getString(R.string.bull_no_bull)
                    "10" -> ctx.getString(R.string.bull_bull_bull)
                    "11" -> ctx.getString(R.string.bull_five_of_jqk)
                    else -> card.third
                }
            }
            card.fourth = card.fourth.let {
                when (it) {
                    "0" -> ctx.getString(R.string.bull_no_bull)
                    "10" -> ctx.getString(R.string.bull_bull_bull)
                    "11" -> ctx.getString(R.string.bull_five_of_jqk)
                    else -> card.fourth
                }
            }
        }
    }
}
