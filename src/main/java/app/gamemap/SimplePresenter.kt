package app.gamemap

import android.content.Context
import app.room.BagFactory
import app.room.RoomManager
import app.roadmap.core.GameListener
import app.roadmap.core.Presenter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

/**
 * Same as ChangeTablePresenter without an adapter reference. Each instance refreshes RoomManager
 * on creation.
 */
class SimplePresenter(ctx: Context) : Presenter, GameListener {
    private val disposables: CompositeDisposable = BagFactory.create()

    val selectSubject = PublishSubject.create<Int>()
    val resultSubject = PublishSubject.create<Int>()

    init {
        RoomManager.getInstance().refresh()
    }

    override val bag: CompositeDisposable
        get() = disposables

    override fun clear() {
    }

    /** Brings the presenter in when its view is attached. */
    fun attach() = init()

    /** Drops the presenter's subscriptions when its view is detached. */
    fun detach() = release()

    override fun release() {
        super.release()
    }
}
