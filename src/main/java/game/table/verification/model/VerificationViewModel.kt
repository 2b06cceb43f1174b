package game.table.verification.model

import app.animation.TextUtils2
import app.game.BlockChainFenrevexCard
import app.game.Suit
import app.roadmap.core.GameListener
import app.roadmap.core.TableManager
import app.roadmap.core.UIState_game
import app.room.BagFactory
import game.bull.presenter.ParsePoker
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

/**
 * The block-chain verification of one entry of a Pai Gow (fenrevex) shoe: its hash, seed and, once
 * verified, the seed encrypted. A shoe holds four rounds of nine entries, each round's dice roll
 * first and then its eight tiles; the entry shows as dice or as a tile accordingly.
 */
class VerificationViewModel : GameListener {
    override val bag = BagFactory.newBag()

    enum class VerificationState {
        Fold, Open, Verified
    }

    val verificationState: BehaviorSubject<VerificationState> = BehaviorSubject.createDefault(VerificationState.Fold)
    val selectedIndex: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)
    val index get() = selectedIndex
    val hash: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    val seed: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    val encryption: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    val showFenrevex: BehaviorSubject<ParsePoker> = BehaviorSubject.create()
    val showFenrevexDice: BehaviorSubject<ParsePoker> = BehaviorSubject.create()

    init {
        // Like the other verification view models: the current table must be set, a new round
        // closes the sheets, and a verified entry stays as it is.
        val table = UIState_game.instance.currentTableUseCase.value!!
        table.time.beginAt.subscribeOn(Schedulers.io())
            .subscribeBy { TableManager.instance.resultChanges.onNext(true) }.addTo(bag)
        Observables.combineLatest(table.stats.handler.fenrevexCardsCurrent, selectedIndex)
            .filter { verificationState.value != VerificationState.Verified }
            .subscribeOn(Schedulers.io())
            .subscribeBy { (cards, index) -> show(cards[index], index % 9 == 0) }
            .addTo(bag)
    }

    private fun show(card: BlockChainFenrevexCard, isDice: Boolean) {
        hash.onNext(card.hash)
        val known = card.seed != "" && card.seed != "null"
        seed.onNext(if (known) card.seed else "")
        verificationState.onNext(if (known) VerificationState.Open else VerificationState.Fold)
        val face = if (known) card.poker else ParsePoker(suit = Suit.Unknown.value)
        if (isDice) showFenrevexDice.onNext(face) else showFenrevex.onNext(face)
    }

    /** Shows the seed encrypted, to be compared with the hash; nothing while the seed is hidden. */
    fun verify() {
        if (seed.value != "") encryption.onNext(TextUtils2.toSha512(seed.value!!))
    }
}
