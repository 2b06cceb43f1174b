package app.roadmap.core

import app.audio.SoundEffect
import app.audio.SoundManager
import app.table.TableState2
import io.reactivex.disposables.CompositeDisposable

/**
 * A presenter or view model that follows one table (a "case"). Each one keeps its subscriptions
 * in bag and overrides the callbacks it needs; the others do nothing.
 */
interface GameListener {
    val bag: CompositeDisposable

    /** The id of the table (stage, mode) the listener follows, where it keeps one. */
    var tableId: Int
        get() = 0
        set(value) {}
    var stage: Int
        get() = 0
        set(value) {}
    var mode: Int
        get() = 0
        set(value) {}
    var cardCount: Int
        get() = 0
        set(value) {}

    fun bind(case: TableState2) {}
    fun bindCase(case: TableState2) {}
    fun bindGame(case: TableState2) {}
    fun bindGameEvents(case: TableState2) {}
    fun bindGameState(case: TableState2) {}
    fun bindRound(case: TableState2) {}
    fun bindState(case: TableState2) {}
    /** The table screen's binder calls this; most presenters take their table under bind. */
    fun bindTable(case: TableState2) = bind(case)
    fun applyState(state: TableState2) {}
    fun handleCase(case: TableState2) {}
    fun loadHistory(case: TableState2) {}
    fun loadCase(case: TableState2) {}
    fun onCase(case: TableState2) {}
    fun onCaseChanged(case: TableState2) {}
    fun onGameState(state: TableState2) {}
    fun onGameUpdate(case: TableState2) {}
    fun onGameplayUpdate(case: TableState2) {}
    fun onNewCase(case: TableState2) {}
    fun onResult(case: TableState2) {}
    fun onRoundStart(case: TableState2) {}
    fun onState(case: TableState2) {}
    fun onStateChanged(case: TableState2) {}
    fun onTableState(case: TableState2) {}
    fun start(case: TableState2) {}

    fun onChipIndex(index: Int) {}
    fun onCount(count: Int) {}
    fun onIndexChanged(index: Int) {}
    fun onIndexSelected(index: Int) {}
    fun onPosition(position: Int) {}
    fun onSlot(slot: Int) {}
    fun onStakeChanged(stake: Int) {}
    fun onStatus(index: Int) {}
    fun onTimeTick(timeLeft: Int) {}
    fun setBetIndex(betIndex: Int) {}
    fun setParsePoint(point: Int) {}
    fun streamingFinishLoading() {}
    fun doOnUnbind() {}

    /** Plays the effect through the given manager; nothing when there is none. */
    fun playSound(soundManager: SoundManager?, sound: SoundEffect) {
        soundManager?.playSound(sound)
    }
}
