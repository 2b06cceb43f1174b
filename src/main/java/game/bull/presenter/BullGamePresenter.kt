/*
 * Presents a bull-bull table to a view through subjects fed by `bind(TableState2)`. `bind` records
 * the table id, clears earlier subscriptions, resets betting state and subscribes to card,
 * table-code, road-map, timing and result streams. Player and banker hand names are mapped from
 * result codes to localized strings. `canBet`, `isFinished` and `maxSize` are mutable state
 * written by those subscriptions.
 */
package game.bull.presenter

import android.content.Context
import app.roadmap.core.GameListener
import app.room.BagFactory
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.game.BlockChainBullCard
import app.game.BullBullTable
import app.game.BullResult2
import app.game.Card2
import app.table.TableState2

class BullGamePresenter(private val context: Context) : GameListener {


    private val disposables = BagFactory.create()


    override val bag: CompositeDisposable get() = disposables
    var cardIndex: Int = 0
    override fun onStatus(index: Int) {
        cardIndex = index
    }

    val pokerSubject = BehaviorSubject.create<Pair<BullBullTable, String>>()
    val bullCardSubject = BehaviorSubject.createDefault(BlockChainBullCard())
    val resultSubject = BehaviorSubject.create<Boolean>()
    val winSubject = BehaviorSubject.create<Triple<Boolean, Boolean, Boolean>>()
    val shouldShowSubject = BehaviorSubject.createDefault(false)
    val remainderSubject = BehaviorSubject.create<Int>()
    val clickSubject = PublishSubject.create<Boolean>()
    val resetSubject = BehaviorSubject.create<Boolean>()

    var isFinished = false
        set(value) {
            field = value
        }
    var canBet = true


    /**
     * Subjects are not cleared here, so BehaviorSubjects keep their last value across tables until
     * new data replaces it.
     */
    override fun bind(state: TableState2) {
        onStatus(state.tableId)
        bag.clear()
        resetSubject.onNext(false)
        canBet = true
        state.stats.update(state.gameNumber, state.resultNames, true, 2)
        state.pokers.bullPokers.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { data ->
                val copy = data.copy()
                copy.apply {
                    banker.name = this.banker.resolveName()
                    player1.name = this.player1.resolveName()
                    player2.name = this.player2.resolveName()
                    player3.name = this.player3.resolveName()
                }
                pokerSubject.onNext(copy to state.tableId.toString())
                clickSubject.onNext(data != null)
            }
            .addTo(bag)

        bag.add(Observables.combineLatest(state.dataSource.tableStream, state.tableCodeSubject)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // The stream's pair carries a card and a table code; the card is published only
                // when its code matches the current table code, and any mismatch marks the table
                // finished without publishing.
                if (it.first.second == it.second) {
                    isFinished = false
                    bullCardSubject.onNext(it.first.first)

                } else {
                    isFinished = true
                }
            })
        bag.add(state.roadMap.bullBullRoadMap.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // last record first
                val result = it.limitRecords().reversed().toMutableList()
                if (result.isNotEmpty()) {
                    winSubject.onNext(Triple(result[0].flagFirst, result[0].flagSecond, result[0].flagThird))
                }

            })
        state.time.beginAt
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                shouldShowSubject.onNext(true)
                // `maxSize` is re-read from the table's timing state each time a round begins; 8
                // is only its value before the first round.
                maxSize = state.time.maxSize
            }.addTo(
                bag
            )

        state.time.beginAt
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // The first round start after `bind` only consumes the `canBet` flag; every later
                // round start signals a reset.
                if (canBet) {
                    canBet = false
                } else {
                    resetSubject.onNext(true)
                }
            }.addTo(
                bag
            )
        
        state.time.remainderTime
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                remainderSubject.onNext(it)
            }.addTo(bag)
        state.result.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                resultSubject.onNext(it)
            }.addTo(bag)
    }

    var maxSize = 8

    /**
     * Keeps at most the last 100 records, returning the list unchanged when it has 100 or fewer.
     */
    private fun List<Card2>.limitRecords(): List<Card2> {
        val size = this.size
        return if (size > 100) {
            this.subList(size - 100, size)
        } else this
    }

    /**
     * Codes "10", "0" and "11" map to localized names; any other code, such as "7", is returned as
     * is.
     */
    private fun BullResult2.resolveName(): String {
        return when (code) {
            "10" -> context.getString(R.string.bull_bull_bull)
            "0" -> context.getString(R.string.bull_no_bull)
            "11" -> context.getString(R.string.bull_five_of_jqk)
            else -> code
        }
    }
}
