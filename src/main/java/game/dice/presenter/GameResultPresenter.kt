/*
 * On each bound table, clears bag to drop the previous table's streams and starts two
 * subscriptions. One sets resolved once result emits true after the session count stream has
 * emitted. The other pushes the newest stats round, paired with the resolved flag, into
 * resultSubject. resolved starts from whether sedieState is past Waiting.
 */
package game.dice.presenter

import android.os.Build
import androidx.annotation.RequiresApi
import app.roadmap.core.GameListener
import app.room.BagFactory
import app.roadmap.model.DiceRound
import app.game.GameState
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.table.TableState2

/**
 * Publishes the last round of the table together with whether a result has already been seen.
 */
class GameResultPresenter : GameListener {

	override val bag : CompositeDisposable = BagFactory.create()
	val resultSubject = PublishSubject.create<Pair<DiceRound, Boolean>>()
	private val resolvedSubject = BehaviorSubject.create<Boolean>()
	private var resolved = false

	@RequiresApi(Build.VERSION_CODES.N)
	override fun onResult(case: TableState2) {
		this.bag.clear()
		this.resolved = false

		// A missing sedieState counts as Waiting, so resolved starts false.
		resolved = (case.sedieState.value?.state ?: GameState.Waiting.value) != GameState.Waiting.value
		Observables.combineLatest(
			case.result,
			case.session.countStream
		).filter { it.first }.subscribeOn(Schedulers.io()).subscribeBy {
			resolved = true
			resolvedSubject.onNext(true)
		}.addTo(bag)

		// Emits only while result is true, stats is non-empty and its last round has a count;
		// resolved is read at emission time.
		Observables.combineLatest(
			case.stats.countStream,            // 0
			case.result                        // 1
		)
			.filter { it.first.isNotEmpty() }
			.filter { it.second }
			.filter { it.first.last().count != null }
			.subscribeOn(Schedulers.io())
			.subscribeBy(
				onNext = {
					val last = it.first.last()
					resultSubject.onNext(Pair(last, this.resolved))
				}
			).addTo(bag)
	}
}
