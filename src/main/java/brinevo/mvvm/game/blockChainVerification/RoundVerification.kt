package brinevo.mvvm.game.blockChainVerification

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.animation.TextUtils2
import app.roadmap.core.GameListener
import app.roadmap.core.GameState
import app.roadmap.core.ViewModelHost
import app.room.BagFactory
import app.table.TableState2
import com.rd7.xbb_game.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

/** A block-chain round (or shoe card) as its verification shows it: its place, hash and seed. */
class VerifiedRound(val index: Int, val hash: String, val seed: String) {
    /** The seed is published only after the round; until then (empty or "null") it stays folded. */
    val folded get() = seed == "" || seed == "null"
}

/**
 * The verification of the chosen round of the current table: its hash and seed and, once verified,
 * the seed encrypted (SHA-512) to compare with the hash.
 */
class RoundVerificationViewModel(rounds: (TableState2) -> Observable<out List<VerifiedRound>>) : GameListener {
    override val bag = BagFactory.newBag()
    val selectedIndex: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)
    val round: BehaviorSubject<VerifiedRound> = BehaviorSubject.create()
    val encryption: BehaviorSubject<String> = BehaviorSubject.createDefault("")

    init {
        // Like the card verification view models, it needs the current table.
        Observables.combineLatest(rounds(GameState.instance.currentTableUseCase.value!!), selectedIndex)
            .subscribeOn(Schedulers.io())
            .subscribeBy { (list, index) ->
                // the chosen round by its number: the history lists the latest round first
                list.firstOrNull { it.index == index }?.let {
                    round.onNext(it)
                    encryption.onNext("")
                }
            }.addTo(bag)
    }

    fun verify() {
        round.value?.takeIf { !it.folded }?.let { encryption.onNext(TextUtils2.toSha512(it.seed)) }
    }
}

/** The verification sheet's content for the games whose rounds (not cards) are verified. */
open class RoundVerification(
    context: Context,
    attrs: AttributeSet?,
    rounds: (TableState2) -> Observable<out List<VerifiedRound>>
) : ConstraintLayout(context, attrs), ViewModelHost {
    override val bag = BagFactory.newBag()
    override val viewModel = RoundVerificationViewModel(rounds)

    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<Button>(R.id.btn_verification).setOnClickListener { viewModel.verify() }
        viewModel.round.observeOn(AndroidSchedulers.mainThread()).subscribeBy {
            findViewById<TextView>(R.id.tv_index).text = (it.index + 1).toString().padStart(2, '0')
            findViewById<TextView>(R.id.tv_hash).text = it.hash
            findViewById<TextView>(R.id.tv_seed).text = if (it.folded) "*******************************" else it.seed
            findViewById<Button>(R.id.btn_verification).isEnabled = !it.folded
        }.addTo(bag)
        viewModel.encryption.observeOn(AndroidSchedulers.mainThread()).subscribeBy {
            findViewById<TextView>(R.id.tv_encryption).text = it
        }.addTo(bag)
    }

    override fun onDestroy() {
        bag.clear()
        viewModel.bag.clear()
    }
}
