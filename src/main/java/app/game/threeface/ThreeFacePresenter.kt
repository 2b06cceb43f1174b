/*
 * Turns the streams of one table round into subjects and plain fields that a view can observe for
 * the three-face card game. bindRound first disposes the previous round's subscriptions and resets
 * the per-round flags. It then subscribes to the round's error, hand, road map, start time,
 * remaining time and result streams, each subscribed on the IO scheduler and observed on the
 * Android main thread. Hands are enriched before publishing: each of the four gets a localized
 * description from its type code and a rewritten cards string. bindRound must run, directly or
 * through bindTable, before the subjects carry round data, and each later call replaces every
 * subscription.
 */
package app.game.threeface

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

class ThreeFacePresenter(private val appContext: Context) : GameListener {

    /**
     * Set to the bound round's table id at the start of each bindRound.
     */
    var pageIndex = 0

    private val subscriptions = RxBags.create()
    val handSubject: BehaviorSubject<Pair<ThreeFacePokers, String>> = BehaviorSubject.create()
    val dealSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val tripleSubject: BehaviorSubject<Triple<Poker, Poker, Poker>> = BehaviorSubject.create()
    /**
     * bindRound only ever sends true here, once for each beginAt emission.
     */
    val descriptionSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    val timerSubject: BehaviorSubject<Int> = BehaviorSubject.create()
    val compareSubject: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * Receives false at the start of each bind, and true when beginAt emits after canAct has
     * already been cleared.
     */
    val resetSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    /**
     * Seeded with a default card so observers have a value before the error stream first matches
     * the table code.
     */
    val cardSubject: BehaviorSubject<BlockChainThreeFaceCard> =
        BehaviorSubject.createDefault(BlockChainThreeFaceCard())
    /**
     * Cleared when the error stream's code matches the current table code and set when it does
     * not.
     */
    var resultReady = false
    var countdownMillis = 0.toLong()

    /**
     * Reset to true on each bind and cleared by the first beginAt value afterwards, which decides
     * whether later beginAt values signal a reset.
     */
    var canAct = true

    /**
     * Starts at 8 and is overwritten with round.time.totalSeconds on every beginAt emission.
     */
    var remainingCards = 8

    /**
     * Returns the same composite every time, so clearing bag disposes every subscription that
     * bindRound added to it.
     */
    override val bag: CompositeDisposable
        get() = subscriptions

    override fun playSound(c: SoundManager?, sound: SoundEffect) {
        super.playSound(c, sound)
    }

    /** The table screen's binder binds the card panel's model through bindTable. */
    override fun bindTable(case: TableState2) = bindRound(case)

    override fun bindRound(round: TableState2) {

        pageIndex = round.tableId
        // Disposing the previous round's subscriptions keeps a rebind from leaving two sets of
        // subscribers writing into the same subjects; CompositeDisposable.clear leaves the
        // composite usable for the additions below.
        bag.clear()
        resetSubject.onNext(false)
        canAct = true
        // Falls back to 0 when beginAt holds no current value at bind time.
        countdownMillis = round.time.beginAt.value ?: 0L
        round.stats.update(round.tableCode, round.gameType, true, 2)

        // combineLatest emits only after both streams have emitted once, then on every change of
        // either; the pair's first element is itself a card and code pair, compared against the
        // current table code.
        Observables.combineLatest(round.dataSource.errorStream, round.tableCodeSubject)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                if (it.first.second == it.second) {
                    resultReady = false
                    // Only a card whose code equals the current table code is published.
                    cardSubject.onNext(it.first.first)
                } else {
                    resultReady = true
                }
            }).addTo(bag)

        // Each hand is described from its type before its cards string is rewritten, and the
        // enriched copy is published with the table id as a string.
        round.pokers.threeFacePokers
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                val pocker = it.copy()
                pocker.hand1.description = describeHand(pocker.hand1)
                pocker.hand1.cards = normalizeHand(pocker.hand1)

                pocker.hand2.description = describeHand(pocker.hand2)
                pocker.hand2.cards = normalizeHand(pocker.hand2)

                pocker.hand3.description = describeHand(pocker.hand3)
                pocker.hand3.cards = normalizeHand(pocker.hand3)

                pocker.hand4.description = describeHand(pocker.hand4)
                pocker.hand4.cards = normalizeHand(pocker.hand4)
                handSubject.onNext(Pair(pocker, round.tableId.toString()))
                if (it != null) {
                    // compareSubject is a PublishSubject, so only observers already subscribed
                    // when a hand arrives see this signal.
                    compareSubject.onNext(true)
                } else {
                    compareSubject.onNext(false)
                }
            })
            .addTo(bag)

        // keepRecent keeps at most the last 100 items, and reversing puts the list's final item at
        // index 0; with 150 items, indices 50 to 149 remain and item 149 supplies the triple.
        round.roadMap.threeFaceRoad
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                val itemsCopy = keepRecent(it)
                    .toList()
                    .reversed()
                if (itemsCopy.isNotEmpty()) {
                    // An empty road map publishes nothing and leaves the previous triple in
                    // tripleSubject.
                    tripleSubject.onNext(
                        Triple(
                            itemsCopy[0].poker1,
                            itemsCopy[0].poker2, itemsCopy[0].poker3
                        )
                    )
                }
            }).addTo(bag)

        round.time.beginAt
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                descriptionSubject.onNext(true)
                remainingCards = round.time.totalSeconds
                countdownMillis = it
            }).addTo(bag)

        // The first beginAt value after a bind only clears canAct, and each later value sends true
        // to resetSubject.
        round.time.beginAt
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                if (canAct) {
                    canAct = false
                } else {
                    resetSubject.onNext(true)
                }
            }).addTo(bag)

        // Remaining time and the round result are forwarded unchanged, only moved to the main
        // thread.
        round.time.remainderTime
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { timerSubject.onNext(it) })
            .addTo(bag)

        round.result
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { dealSubject.onNext(it) })
            .addTo(bag)

    }

    /**
     * Maps type codes 1 to 5 to localized hand names, and code 0 gives an empty description; any
     * other code is returned as is, so "9" stays "9".
     */
    private fun describeHand(hand: ThreeFaceHand): String {
        return when (hand.type) {
            "0" -> ""
            "1" -> {
                appContext.getString(R.string.three_face_description_onePair)
            }
            "2" -> {
                appContext.getString(R.string.three_face_description_flush)
            }
            "3" -> {
                appContext.getString(R.string.three_face_description_str)
            }
            "4" -> {
                appContext.getString(R.string.three_face_description_threeKind)
            }
            "5" -> {
                appContext.getString(R.string.three_face_description_strFlush)
            }
            else -> hand.type
        }
    }


    /**
     * Rewrites the cards string using only the first two "P"-separated parts. Examples: "0P0"
     * gives "0", "0P5" gives "5", "1P7" gives "P7", "3P2" gives "3P", and "2P4" is unchanged.
     * Without a "P", a bare "0" is kept only when the type code is non-empty, otherwise it
     * becomes empty.
     */
    private fun normalizeHand(hand: ThreeFaceHand): String {
        if (hand.cards == "") {
            return ""
        } else if (hand.cards.split("P").size < 2) {
            if (hand.cards == "0" && hand.type != "") {
                return "0"
            } else if (hand.cards == "0") {
                return ""
            }
            return hand.cards
        }

        // Only the first two parts are read: "1P7P9" splits into 1, 7 and 9 and gives "P7"; "0P"
        // has an empty p2 and returns an empty string; "P5" has an empty p1, matches no branch and
        // is returned unchanged.
        val p1 = hand.cards.split("P")[0]
        val p2 = hand.cards.split("P")[1]
        if (p1 == "0" && p2 == "0") {
            return "0"
        } else if (p1 == "0" && p2 != "0") {
            return p2
        } else if (p1 == "1") {
            return "P$p2"
        } else if (p1 == "3") {
            return "${p1}P"
        }
        return hand.cards
    }

    /**
     * Returns the last 100 items as a subList view, so 250 items give indices 150 to 249; lists of
     * 100 or fewer come back as they are.
     */
    private fun keepRecent(items: List<RoadMapItem>): List<RoadMapItem> {
        return if (items.size > 100) {
            items.subList(items.size - 100, items.size)
        } else {
            items
        }
    }
}
