/*
 * Turns a table's streams into subjects for the card panel: dealt hands with display hand names,
 * and the road map's three flags. bindCase takes the table id as index, clears old subscriptions,
 * seeds a default hand set for that id, asks the game manager for the last round and resets
 * active. Dealt hands that pass the filter are stored per table id. When a new game begins after
 * the first status emission, the stored hands are republished together with the index. Road-map
 * flags come from the newest entry, or from the one before it when result is true.
 */
package app.fenrevex.model

import android.content.Context
import app.roadmap.core.GameListener
import app.room.BagFactory
import com.rd7.xbb_game.R
import app.game.DealtHands
import app.game.DoubleHand
import app.game.RoadEntry
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import app.protocol.BetState
import app.protocol.GameManager
import app.table.TableState2

class FenreVexModel(private val context: Context) : GameListener {

    override val bag = BagFactory.create()

    val tableSubject = BehaviorSubject.create<Pair<DealtHands, Int>>()
    // 牌路
    val roadMapSubject = BehaviorSubject.create<Triple<Boolean, Boolean, Boolean>>()

    val result = BehaviorSubject.createDefault(false)
    val beginAt = BehaviorSubject.createDefault(false)
    val remainder = BehaviorSubject.create<Int>()
    val betLocked = BehaviorSubject.createDefault(false)

    /**
     * Set true on each bind and set false by the first status emission. After that, only
     * NewGameBegin statuses republish the stored hands.
     */
    var active = true

    /**
     * The last dealt hands per table id that passed the filter, keyed by the id as a string.
     */
    private var tableHistory = mutableMapOf<String, DealtHands>()

    /**
     * Holds the table id, because bindCase passes case.tableId to onStakeChanged. It keys
     * tableHistory and tags every tableSubject emission.
     */
    var index = 0
        private set

    override fun onStakeChanged(stake: Int) {
        index = stake
    }

    /** The table screen's binder binds the card panel's model through bindTable. */
    override fun bindTable(case: TableState2) = bindCase(case)

    override fun bindCase(case: TableState2) {
        onStakeChanged(case.tableId)

        bag.clear()
        // Resets this table's entry to a default DealtHands, so a NewGameBegin that comes before
        // any cards republishes that default set.
        tableHistory[index.toString()] = DealtHands()
        logIndex()
        // and its shoe, as the other card games' round presenters ask for theirs
        case.stats.update(case.tableCode, case.gameType, true, 2)
        active = true

        case.status.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    if (!active && it == BetState.NewGameBegin) {
                        tableSubject.onNext(Pair(tableHistory[index.toString()] ?: DealtHands(), index))
                    } else {
                        active = false
                    }

                }).addTo(bag)

        case.tableHistoryUseCase.tableHistory
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = {
                            val handTemp = it.copy()
                            handTemp.firstHand.name = handName(handTemp.firstHand)
                            handTemp.secondHand.name = handName(handTemp.secondHand)
                            handTemp.thirdHand.name = handName(handTemp.thirdHand)
                            handTemp.fourthHand.name = handName(handTemp.fourthHand)
                            tableSubject.onNext(Pair(handTemp, index))
                        }
                ).addTo(bag)

        case.pokers
                .fenrevexPoker
                .filter(FenreVexTableFilter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = {
                            tableHistory[index.toString()] = it.copy()
                        }
                ).addTo(bag)

        Observables.combineLatest(case.roadMap.fenrevexRoadMap, case.result)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = {
                            val roadMap = limitHistory(it.first).reversed().toMutableList()
                            if (!roadMap.isEmpty()) {
                                // Take entries A, B, C, oldest first, which reverse to C, B, A. A
                                // true result publishes B's flags, otherwise C's. With a single
                                // entry, its flags are published either way.
                                if (it.second && roadMap.size > 1) {
                                    roadMapSubject.onNext(Triple(roadMap[1].flagFirst, roadMap[1].flagSecond, roadMap[1].flagThird))
                                } else {
                                    roadMapSubject.onNext(Triple(roadMap.first().flagFirst, roadMap.first().flagSecond, roadMap.first().flagThird))
                                }
                            }
                        }
                ).addTo(bag)
    }

    private fun logIndex() {
        GameManager.instance.sendGetLastRound(index.toString())
    }

    private fun limitHistory(list: List<RoadEntry>): List<RoadEntry> {
        val size = list.size

        return if (size > 100) {
            // With 130 entries this is subList(30, 130), the newest 100. Lists of 100 or fewer
            // entries are returned as they are.
            list.subList(size - 100, size)
        } else {
            list
        }
    }

    // 將牌型代碼轉為顯示文字，未知代碼原樣回傳
    private fun handName(hand: DoubleHand): String {
        // Matching is on the exact string, so a code such as "01" falls through to else.
        return when (hand.name) {
            "1" -> context.getString(R.string.fenrevex_poker_day_high_nine)
            "2" -> context.getString(R.string.fenrevex_poker_teen_high_nine)
            "3" -> context.getString(R.string.fenrevex_poker_day_gong)
            "4" -> context.getString(R.string.fenrevex_poker_teen_gong)
            "5" -> context.getString(R.string.fenrevex_poker_teen_wang)
            "6" -> context.getString(R.string.fenrevex_poker_paired_chop_ng)
            "7" -> context.getString(R.string.fenrevex_poker_paired_chop_chit)
            "8" -> context.getString(R.string.fenrevex_poker_paired_chop_bot)
            "9" -> context.getString(R.string.fenrevex_poker_paired_chop_gow)
            "10" -> context.getString(R.string.fenrevex_poker_paired_look)
            "11" -> context.getString(R.string.fenrevex_poker_paired_tit)
            "12" -> context.getString(R.string.fenrevex_poker_paired_ping)
            "13" -> context.getString(R.string.fenrevex_poker_paired_foo)
            "14" -> context.getString(R.string.fenrevex_poker_paired_bon)
            "15" -> context.getString(R.string.fenrevex_poker_paired_chong)
            "16" -> context.getString(R.string.fenrevex_poker_paired_mooy)
            "17" -> context.getString(R.string.fenrevex_poker_paired_gor)
            "18" -> context.getString(R.string.fenrevex_poker_paired_yun)
            "19" -> context.getString(R.string.fenrevex_poker_gee_joon)
            "20" -> context.getString(R.string.fenrevex_poker_paired_day)
            "21" -> context.getString(R.string.fenrevex_poker_paired_teen)
            else -> hand.name
        }
    }
}
