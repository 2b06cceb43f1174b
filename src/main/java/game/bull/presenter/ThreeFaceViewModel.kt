/*
 * Turns one table's round streams into subjects the UI can observe, for a three-face card game.
 * Each bindRound call first clears the shared bag, which disposes the previous round's
 * subscriptions. It then subscribes to the round's poker, error, road-map, timer and result
 * streams on the io scheduler and republishes their values on the main thread. Poker hands are
 * copied and labelled by describeFace and formatFace before they are emitted, and the road map is
 * cut by trimRoadMap down to its newest entry. Observers read the BehaviorSubjects, which give the
 * latest value to subscribers that arrive late.
 */
package game.bull.presenter

import android.content.Context
import app.audio.SoundEffect
import app.audio.SoundManager
import app.game.BlockChainThreeFaceCard
import app.game.Poker
import app.game.RoadMapItem
import app.game.ThreeFaceHand
import app.game.ThreeFacePokers
import app.room.BagFactory.RxBags
import app.roadmap.core.GameListener
import app.table.TableState2
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class ThreeFaceViewModel(private val appContext: Context) : GameListener {

    /**
     * Backs the GameListener bag. bindRound clears it, so anything added here lives only until the
     * next round is bound.
     */
    private val disposables: CompositeDisposable = RxBags.newBag()
    override val bag: CompositeDisposable
        get() = disposables

    /**
     * Holds the latest labelled hands, paired with the table id as text. bindRound also stores
     * that id in cardCount.
     */
    val pokersSubject: BehaviorSubject<Pair<ThreeFacePokers, String>> = BehaviorSubject.create()

    val resultSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    override var cardCount: Int = 0

    val rankedCardsSubject: BehaviorSubject<Triple<Poker, Poker, Poker>> =
        BehaviorSubject.create()

    val timerActiveSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    val countdownEndSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    val remainderTimeSubject: BehaviorSubject<Int> = BehaviorSubject.create()

    /**
     * False when the latest error-stream entry's code equals the current table code, true
     * otherwise. Only the combineLatest subscription in bindRound sets it.
     */
    var busy: Boolean = false

    val selectedCardSubject: BehaviorSubject<BlockChainThreeFaceCard> = BehaviorSubject.createDefault(
        BlockChainThreeFaceCard()
    )

    override fun bindRound(case: TableState2) {
        cardCount = case.tableId

        // Disposes the previous round's subscriptions before new ones are made. Without this,
        // streams from an older table would keep writing into the shared subjects.
        bag.clear()
        // Resets the end flag so observers do not keep the previous round's true until this
        // round's beginAt fires.
        countdownEndSubject.onNext(false)

        // Each emitted set is copied. Each of the four hands then gets a description from its
        // typeCode and has its pairCode rewritten by formatFace, e.g. "1P3" becomes "P3". The
        // result is pushed with the table id, and refreshSubject fires.
        case.pokers.threeFacePokers
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    val baseHandDeal = it.copy()
                    baseHandDeal.hand1.description = describeFace(baseHandDeal.hand1)
                    baseHandDeal.hand1.pairCode = formatFace(baseHandDeal.hand1)
                    baseHandDeal.hand2.description = describeFace(baseHandDeal.hand2)
                    baseHandDeal.hand2.pairCode = formatFace(baseHandDeal.hand2)
                    baseHandDeal.hand3.description = describeFace(baseHandDeal.hand3)
                    baseHandDeal.hand3.pairCode = formatFace(baseHandDeal.hand3)
                    baseHandDeal.hand4.description = describeFace(baseHandDeal.hand4)
                    baseHandDeal.hand4.pairCode = formatFace(baseHandDeal.hand4)
                    pokersSubject.onNext(
                        Pair(
                            baseHandDeal,
                            case.tableId.toString()
                        )
                    )
                    refreshSubject.onNext(it != null);
                }
            ).addTo(bag)

        // combineLatest fires again whenever either stream changes. The second part of it.first is
        // compared with the current table code, and only a match forwards the first part as the
        // selected card.
        Observables.combineLatest(case.dataSource.errorStream, case.tableCodeSubject)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                if (it.first.second == it.second) {
                    this.busy = false
                    selectedCardSubject.onNext(it.first.first)
                } else {
                    this.busy = true
                }
            }).addTo(bag)

        case.roadMap.threeFaceRoadMap
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { items ->
                val trimmed = trimRoadMap(items)
                // Reversing puts the newest item first, so index 0 is the last entry of the
                // trimmed list. For example, 150 items are trimmed to original indices 50 to 149,
                // and item 149 is used.
                val listD = trimmed.reversed()
                // An empty road map leaves rankedCardsSubject holding its previous value.
                if (listD.isNotEmpty()) {
                    val model = listD.toList()[0]
                    rankedCardsSubject.onNext(
                        Triple(
                            model.poker1,
                            model.poker2,
                            model.poker3
                        )
                    )
                }
            }.addTo(bag)

        // Each beginAt emission marks the timer active and passes onTimeTick the countdown's
        // current value, or 0 when it has none. onTimeTick has an empty body here.
        case.time.beginAt.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = {
            timerActiveSubject.onNext(true)
            onTimeTick(case.time.countdown.value ?: 0)
        }).addTo(bag)
        // A second subscription to the same beginAt stream, so countdownEndSubject also turns true
        // on each start signal.
        case.time.beginAt.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = {
            countdownEndSubject.onNext(true)
        }).addTo(bag)

        case.time.remainderTime.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = {
            remainderTimeSubject.onNext(it)
        }).addTo(bag)

        case.result.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = {
            resultSubject.onNext(it)
        }).addTo(bag)
    }

    /**
     * Fires after each labelled poker set is published. Being a PublishSubject, it gives late
     * subscribers no earlier value.
     */
    val refreshSubject: PublishSubject<Boolean> = PublishSubject.create()

    override fun onTimeTick(remain: Int) {
    }

    fun describeFace(stat: ThreeFaceHand): String {
        // Type codes "0" to "5" map to localized names, with "0" giving empty text. Any other
        // code, e.g. "9", is shown as it is.
        return when (stat.typeCode) {
            "0" -> ""
            "1" -> appContext.getString(R.string.three_face_description_onePair)
            "2" -> appContext.getString(R.string.three_face_description_flush)
            "3" -> appContext.getString(R.string.three_face_description_str)
            "4" -> appContext.getString(R.string.three_face_description_threeKind)
            "5" -> appContext.getString(R.string.three_face_description_strFlush)
            else -> stat.typeCode
        }
    }

    /**
     * Delegates to the GameListener default playSound.
     */
    override fun playSound(soundManager: SoundManager?, sound: SoundEffect) {
        super.playSound(soundManager, sound)
    }

    // Turns a pair code like "1P0" or "0P3" into its short display form.
    fun formatFace(stat: ThreeFaceHand): String {
        var point = ""
        // An empty pairCode gives an empty result.
        if (stat.pairCode != "") {
            // Fewer than two parts means the code has no "P". Then "0" becomes "0" only when the
            // hand's type code is non-empty, and any other code is returned unchanged.
            if (stat.pairCode.split("P").size < 2) {
                if (stat.pairCode == "0" && stat.typeCode != "") {
                    point = "0"
                } else {
                    point = if (stat.pairCode == "0") {
                        ""
                    } else {
                        stat.pairCode
                    }
                }
            }
            else {
                // Only the first two "P"-separated parts are read. For example, "1P0" gives "P",
                // "1P3" gives "P3", "2P0" gives "2P", "0P0" gives "0", and "2P3" stays "2P3".
                val card1 = stat.pairCode.split("P")[0]
                val card2 = stat.pairCode.split("P")[1]
                if (card1 == "0" && card2 == "0") {
                    point = "0"
                } else if (card1 == "0" && card2 != "0") {
                    point = card2
                }
                else if (card1 == "1" && card2 == "0") {
                    point = "P"
                } else if (card1 == "1" && card2 != "0") {
                    point = "P" + card2
                }
                else if (card1 != "0" && card2 == "0") {
                    point = card1 + "P"
                }
                else {
                    point = stat.pairCode
                }
            }
        }
        return point
    }

    private val LIMIT_NO = 100

    // Keeps only the most recent LIMIT_NO road map entries.
    fun trimRoadMap(original: List<RoadMapItem>): List<RoadMapItem> {
        val totalSize = original.size
        return if (totalSize > LIMIT_NO) {
            // subList returns a view over the last LIMIT_NO items. For example, 130 items keep
            // indices 30 to 129.
            original.subList(totalSize - LIMIT_NO, totalSize)
        } else {
            original
        }
    }
}
