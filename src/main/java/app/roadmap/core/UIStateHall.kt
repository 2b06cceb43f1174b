package app.roadmap.core

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.game.GameState
import app.table.TableGroupManager
import app.table.TableState2
import app.tables.model.TableUseCaseAdapter.LayoutMode

class UIStateHall {
    val panelVisible: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)
    val processing: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    /** Whether the roulette bet map shrinks while betting is closed (the same setting). */
    val autoShrink get() = processing
    /** Whether the table's video plays (the side menu's Video), as the dice reveal reads it. */
    val videoId get() = processing
    val pageState: BehaviorSubject<Pair<GameState?, GameState?>> = BehaviorSubject.create<Pair<GameState?, GameState?>>()
    val messageMap: BehaviorSubject<MutableMap<String, Pair<Boolean, String>>> = BehaviorSubject.create<MutableMap<String, Pair<Boolean, String>>>()
    /**
     * The all-group id is read once, when the instance is built, so later group changes do not
     * alter this default.
     */
    val groupSelection: BehaviorSubject<Int?> = BehaviorSubject.createDefault(TableGroupManager.getInstance().allGroupId)

    init {
        // Further all-group subjects that nothing keeps; only their group lookups take effect.
        repeat(11) {
            BehaviorSubject.createDefault(TableGroupManager.getInstance().allGroupId)
        }
    }

    val listMode: BehaviorSubject<LayoutMode> = BehaviorSubject.createDefault(LayoutMode.Grid)
    val enabled: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)
    /** Whether the player lets the tables play their video. */
    val videoEnabled: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)
    val timestamp: BehaviorSubject<Long> = BehaviorSubject.createDefault(-1L)
    val pageEvents: BehaviorSubject<TableState2> = BehaviorSubject.create<TableState2>()
    fun getAutoState() = pageEvents
    /**
     * Publish subjects replay nothing: only subscribers present at onNext receive the value.
     */
    val tableIdEvents: PublishSubject<Int> = PublishSubject.create<Int>()
    /** Asks the open dialogs to close; some senders pass the amount that closed them. */
    val closeEvents: PublishSubject<Any> = PublishSubject.create<Any>()
    val pageIndex: BehaviorSubject<Int> = BehaviorSubject.create<Int>()
    val pageCount: BehaviorSubject<Int> = BehaviorSubject.create<Int>()
    val groupFilter: BehaviorSubject<Int?> = BehaviorSubject.createDefault(TableGroupManager.getInstance().allGroupId)
    val messageEvents: PublishSubject<String> = PublishSubject.create<String>()
    /** The value of the chip the player last had chosen for them. */
    val selectedChipValue: BehaviorSubject<Long> = BehaviorSubject.create<Long>()

    companion object {
        // Null until the first getOrCreateInstance call, and again after clearInstance.
        private var holder: UIStateHall? = null

        fun getOrCreateInstance(): UIStateHall {
            if (holder == null) {
                holder = UIStateHall()
            }
            return holder!!
        }

        @get:JvmName("instance")
        val instance: UIStateHall
            get() = getOrCreateInstance()

        fun getInstance() = getOrCreateInstance()

        // The next getOrCreateInstance builds fresh subjects, and subscribers still holding the
        // old ones receive nothing sent to the new instance.
        fun clearInstance() {
            holder = null
        }
    }
}
