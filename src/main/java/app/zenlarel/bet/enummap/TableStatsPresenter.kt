/*
 * Turns a bound table's statistic into three display strings, choosing the road-map stream by the
 * table's current game type. bind stores the table and calls refresh, which clears earlier
 * subscriptions and subscribes to exactly one stream on the io scheduler, delivering on the
 * Android main thread. Every stream is mapped to a Triple of strings pushed into resultSubject,
 * which starts as three zeros. refresh reads the game type each time it runs, so calling it again
 * resubscribes to whatever stream fits the stored table now.
 */
package app.zenlarel.bet.enummap

import app.game.GameType
import app.room.BagFactory
import app.roadmap.core.GameListener
import app.table.TableState2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class TableStatsPresenter : GameListener {
    private val disposables = BagFactory.newTableBag()
    override val bag: CompositeDisposable get() = disposables

    /** 對外主要輸出：三個字串 */
    val resultSubject = BehaviorSubject.createDefault(Triple("0", "0", "0"))

    var table: TableState2? = null
        private set

    /** 重新訂閱目前桌台的統計 */
    fun refresh() {
        // Before any bind the table is null and refresh does nothing, so resultSubject keeps its
        // last value.
        val t = table ?: return
        // Drops the previous stream so only one statistic writes into resultSubject at a time.
        bag.clear()

        // 依目前遊戲類型訂閱對應統計；其他類型使用百家樂統計
        when (t.currentGameType) {
            GameType.BullBull -> {
                // The statistic's first, second and third values fill the three slots in that
                // order.
                t.roadMap.bullBullStatistic
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy { d ->
                        resultSubject.onNext(
                            Triple(
                                d.first.toString(), d.second.toString(), d.third.toString()
                            )
                        )
                    }
                    .addTo(bag)
                // Without this return the general statistic below would also subscribe and
                // overwrite the same subject.
                return
            }

            GameType.ThreeFace -> {
                t.roadMap.threeFaceStatistic
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy { d ->
                        resultSubject.onNext(
                            Triple(
                                d.first.toString(), d.second.toString(), d.third.toString()
                            )
                        )
                    }
                    .addTo(bag)
                return
            }

            GameType.Roulette -> {
                t.roadMap.rouletteStatistic
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy { d ->
                        resultSubject.onNext(
                            Triple(
                                d.first.toString(), d.second.toString(), d.third.toString()
                            )
                        )
                    }
                    .addTo(bag)
                return
            }

            // Belsator always shows "0" in the middle slot. Its second value is ignored.
            GameType.Belsator -> {
                t.roadMap.belsatorStatistic
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy { d ->
                        resultSubject.onNext(
                            Triple(
                                d.first.toString(), "0", d.third.toString()
                            )
                        )
                    }
                    .addTo(bag)
                return
            }

            // Same as Belsator: the middle slot is fixed at "0".
            GameType.FishPrawnCrab -> {
                t.roadMap.fishPrawnCrabStatistic
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy { d ->
                        resultSubject.onNext(
                            Triple(
                                d.first.toString(), "0", d.third.toString()
                            )
                        )
                    }
                    .addTo(bag)
                return
            }


            else -> Unit
        }


        // Slot order here is player, tie, banker, so player 12, tie 3, banker 15 yields ("12",
        // "3", "15").
        t.roadMap.statistic
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { d ->
                resultSubject.onNext(
                    Triple(
                        d.player.toString(), d.tie.toString(), d.banker.toString()
                    )
                )
            }
            .addTo(bag)
    }

    /** 提供外部手動取消 */
    fun dispose() = bag.clear()

    /**
     * The table must be stored before refresh, since refresh returns early while table is null.
     */
    override fun bind(case: TableState2) {
        table = case
        refresh()
    }
}
