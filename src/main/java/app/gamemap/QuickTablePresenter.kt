/*
 * Builds a presenter that normalizes RoomManager.types once at construction and exposes one
 * disposable bag, a nullable selected case and a selected-index subject; clear does nothing and
 * bindLifecycle only defers to the base Presenter.
 */
package app.gamemap

import android.content.Context
import app.room.RoomManager
import app.room.normalize
import app.room.BagFactory
import app.roadmap.core.Presenter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class QuickTablePresenter(ctx: Context) : Presenter {
	override fun clear() {
	}

	private val disposables: CompositeDisposable = BagFactory.create()
	var selectedCase: QuickTableChangeAdapter? = null
	/**
	 * Starts at -1, so subscribers get -1 until an index is chosen.
	 */
	val selectedIndexSubject: BehaviorSubject<Int> = BehaviorSubject.createDefault(-1)
	private val scrollSubject: PublishSubject<Pair<Int, Int>> = PublishSubject.create()
	private val quake: PublishSubject<Any?> = PublishSubject.create()


	init {
		RoomManager.types.normalize()
	}

	override val bag: CompositeDisposable
		get() = disposables


	override fun bindLifecycle() {
		super.bindLifecycle()
	}
}
