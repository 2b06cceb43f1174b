package game.dice.presenter

import android.os.Build
import androidx.annotation.RequiresApi
import app.roadmap.core.GameListener
import app.room.BagFactory
import app.roadmap.model.DiceRound
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import app.table.TableState2
import app.tabledata.TableEventListener

/**
 * Forwards the dice, the next round count and the shuffle state of a table.
 */
class RoundPresenter : GameListener {

	override val bag : CompositeDisposable = BagFactory.create()
	var locked = false
	var diceSubject = BehaviorSubject.create<DiceRound>()

	var countSubject = BehaviorSubject.create<Int>()
	var shuffleSubject = BehaviorSubject.create<Boolean>()

	/** The table screen's binder binds the round strip's table through onResult. */
	override fun bindTable(case: TableState2) = onResult(case)

	@RequiresApi(Build.VERSION_CODES.N)
	override fun onResult(case: TableState2) {
		// Reset before rebinding, so the first result from the new table can lock again.
		locked = false
		bag.clear()
		TableEventListener.prepare(case.stats, case.tableCode, case.resultNamesSubject, true)

		case.resultNamesSubject.toString()

		// Only the first result emission after onResult passes this filter; it sets locked and
		// later emissions stop here.
		case.result.filter { locked.not() }
			.map { case.fishprawncrabDice.value?.count ?: 0 }
			.subscribeOn(Schedulers.io())
			.subscribeBy(onNext = { locked = true }).addTo(bag)

		case.fishprawncrabDice.subscribeOn(Schedulers.io())
			.subscribeBy {
				diceSubject.onNext(it)
			}.addTo(bag)

		Observables.combineLatest(
			case.result,                       // 0
			case.stats.countStream             // 1
		).filter { it.first }
			.subscribeOn(Schedulers.io())
			.subscribeBy(
				onNext = {
					if (it.second.isNotEmpty()) {
						// The next round count is the latest round's (the first: the latest first) plus one, so 7 gives 8.
						// A latest round with no count yet emits nothing. Empty stats give 0.
						it.second.first().count?.let { count -> countSubject.onNext(count + 1) }
					} else {
						countSubject.onNext(0)
					}
				}
			).addTo(bag)

		case.shuffle
			.subscribeOn(Schedulers.io())
			.subscribeBy(
				onNext = { shuffleSubject.onNext(it) }
			).addTo(bag)
	}
}
