/*
 * Turns each table's stream of bet limits into an ordered array of named min/max values for
 * display. onGameState receives a new table state and records its id, type and round. It then
 * subscribes to the limit stream, dropping the old subscription first. On every emission it keeps
 * only codes that have a display name for the table type, sorts them by BetCodeMap rank, and
 * publishes the array on resultSubject.
 */
package app.zenlarel.game.enummap

import android.content.Context
import android.content.res.Resources
import android.util.Log
import app.game.GameType
import app.roadmap.core.GameListener
import app.room.BagFactory
import app.table.TableState2 as GameCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class BetPresenter(context: Context, resources: Resources) : GameListener {

    /**
     * Only onGameState assigns this, so it stays null until the first table state arrives.
     */
    var currentRound: GameCase? = null
        private set

    /**
     * Holds the single live limit subscription; onGameState clears it before each new subscribe.
     */
    override val bag: CompositeDisposable = BagFactory.RxBags.createBag()

    private val strings = BetNameResolver(context, resources)

    private val betCodes = BetCodeMap()

    /**
     * Reading this before the first onGameState throws UninitializedPropertyAccessException.
     */
    lateinit var tableType: GameType

    /**
     * Holds the table id of the latest state, despite the name.
     */
    var selectedIndex = 0

    /**
     * New subscribers immediately receive the most recently published array.
     */
    val resultSubject: BehaviorSubject<Array<LimitInfo>> = BehaviorSubject.create()

    override fun onGameState(case: GameCase) {
        // Disposes the previous table's subscription, so an earlier table cannot overwrite results
        // for the new one.
        bag.clear()
        selectedIndex = case.tableId
        tableType = case.tableType
        currentRound = case

        // Limits are processed on the io scheduler and delivered on the main thread. The name and
        // rank maps are looked up again for each emission.
        case.gameplay.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError =  { Log.e("BetPresenter", "Limit stream failed", it) },
                onNext = {
                    val results = arrayListOf<LimitInfo>()

                    val alpha = getBetNames(tableType)
                    val beta = getBetCodes(tableType)

                    val arr = it.filter { e -> alpha.containsKey(e.betCode) }.toTypedArray()

                    if (arr.size > 1) {
                        // compareValues ranks null lowest, so a code that has a name but no rank
                        // is sorted first. Example for Belsator: "331201" has rank 1 and "331252"
                        // has rank 0, so "331252" comes first.
                        arr.sortWith(Comparator { o1, o2 -> compareValues(beta[o1.betCode], beta[o2.betCode]) })
                    }
                    arr.forEach {e ->
                        results.add(LimitInfo(
                            alpha[e.betCode]!!,
                            e.limit?.min ?: 0L,
                            e.limit?.max ?: 0L
                        ))
                    }

                    resultSubject.onNext(results.toTypedArray())
                }
            ).addTo(bag)
    }

    /**
     * Returns the bet code ordering map for the given table type
     */
    private fun getBetCodes(type: GameType): Map<String, Int> {
        // For table types not listed here, getBetNames also returns an empty map, so the filter
        // removes everything and an empty array is published.
        return when (type) {
            GameType.Zenlarel -> betCodes.zenlarelCodes
            GameType.Belsator -> betCodes.belsatorCodes
            GameType.DragonTiger -> betCodes.dragonTigerCodes
            GameType.Roulette -> betCodes.rouletteCodes
            GameType.Sedie -> betCodes.sedieCodes
            GameType.ThreeCard -> betCodes.threeCardCodes
            GameType.BullBull -> betCodes.bullBullCodes
            GameType.ThreeFace -> betCodes.threeFaceCodes
            GameType.ThaiFishPrawnCrab -> betCodes.thaiFishPrawnCrabCodes
            GameType.FishPrawnCrab -> betCodes.fishPrawnCrabCodes
            GameType.Fantan -> betCodes.fantanCodes
            GameType.Fenrevex -> betCodes.fenrevexCodes
            else -> mapOf()
        }
    }

    /**
     * Returns the bet code to bet name map for the given table type
     */
    private fun getBetNames(type: GameType): Map<String, String> {
        return when (type) {
            GameType.Zenlarel -> strings.zenlarelNames
            GameType.Belsator -> strings.belsatorNames
            GameType.DragonTiger -> strings.dragonTigerNames
            GameType.Roulette -> strings.rouletteNames
            GameType.Sedie -> strings.sedieNames
            GameType.ThreeCard -> strings.threeCardPokerNames
            GameType.BullBull -> strings.bullNames
            GameType.ThreeFace -> strings.threeFaceNames
            GameType.ThaiFishPrawnCrab -> strings.thFpcNames
            GameType.FishPrawnCrab -> strings.fishPrawnCrabNames
            GameType.Fantan -> strings.fantanNames
            GameType.Fenrevex -> strings.fenrevexNames
            else -> mapOf()
        }
    }
}
