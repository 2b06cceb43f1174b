/*
 * Tracks whether a table is shuffling. It follows TableManager's state stream for the table id and
 * pushes each Boolean into shufflingSubject on the main thread. onCase records the id through
 * onPosition, clears earlier subscriptions, resets the flag and then subscribes.
 */
package app.cards

import app.room.BagFactory.RxBags
import app.roadmap.core.GameListener
import app.table.TableState2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import app.table.TableManager

class ShufflePresenter : GameListener {
  private val disposables: CompositeDisposable = RxBags.create()
  var position = 0
    private set
  val shufflingSubject: BehaviorSubject<Boolean> =
    BehaviorSubject.createDefault(false)

  override val bag: CompositeDisposable
        get() = disposables

  override fun onPosition(position: Int) {
    this.position = position
  }

  /** The table screen's binder binds the commission switch's presenter to its table. */
  override fun bindTable(case: TableState2) = onCase(case)

  override fun onCase(case: TableState2) {
    onPosition(case.tableId)
    bag.clear()

    // Resetting to false keeps the previous table's flag from showing until the new stream emits.
    shufflingSubject.onNext(false)

    TableManager
      .instance
      .getTableState(position.toString())
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeBy(onNext =
      {

        shufflingSubject.onNext(it)

      }).addTo(bag)
  }
}
