/*
 * Keeps the current table's name and group name up to date for the UI. On construction it
 * subscribes to the shared game state stream, reading it on an IO thread and delivering it on the
 * main thread. Each new state goes through applyState, which pushes the name and the group name
 * into two BehaviorSubjects that late subscribers can still read. The subscription lives in bag,
 * so disposing the bag stops updates.
 */
package app.gamestate

import app.roadmap.core.GameListener
import app.roadmap.core.UIState_game
import app.room.BagFactory.RxBags
import app.table.SessionRepository
import app.table.TableGroupManager
import app.table.TableState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class GameStatePresenter : GameListener {

    override val bag: CompositeDisposable = RxBags.create()

    /**
     * Holds no value until the first state arrives, and then replays the latest one to each new
     * subscriber.
     */
    private val nameSubject: BehaviorSubject<String> = BehaviorSubject.create()
    /**
     * Despite its name, this carries the group name that applyState resolves, not an amount.
     */
    private val amountSubject: BehaviorSubject<String> = BehaviorSubject.create()

    init {
        bag.clear()
        UIState_game.instance.currentState()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .subscribeBy(onNext = {
                    applyState(it)
                }).addTo(bag)
    }

    fun getAmountSubject(): BehaviorSubject<String> = amountSubject
    fun getNameSubject(): BehaviorSubject<String> = nameSubject
    /** The table's name, as the watermark shows it, and the group name for the site. */
    val tableMark: BehaviorSubject<String> get() = nameSubject
    val siteName: BehaviorSubject<String> get() = amountSubject

    fun extractName(state: TableState): String {
        // A null name becomes an empty string, so the subject never receives null.
        return state.nameSource.value ?: ""
    }

    override fun applyState(state: TableState) {
        val nameText = SessionRepository.instance.nameText
        // The group name is looked up from the state's groupId together with the session's
        // nameText.
        val amountText = TableGroupManager.instance.getGroupName(state.groupId,nameText)

        nameSubject.onNext(extractName(state))
        amountSubject.onNext(amountText)
    }

}
