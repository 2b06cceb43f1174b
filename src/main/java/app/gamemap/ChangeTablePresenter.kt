/*
 * Presenter that asks RoomManager for a refresh as soon as it is constructed and hands its
 * disposable bag to the Presenter contract. A view can use its two Int subjects and its adapter
 * slot.
 */
package app.gamemap

import android.content.Context
import app.room.BagFactory
import app.room.RoomManager
import app.roadmap.core.Presenter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class ChangeTablePresenter(ctx: Context) : Presenter {
    private val disposables: CompositeDisposable = BagFactory.create()

    val selectSubject = PublishSubject.create<Int>()
    val resultSubject = PublishSubject.create<Int>()
    var adapter = null as TableListAdapter?
    init {
        RoomManager.getInstance().refresh()
    }

    override val bag: CompositeDisposable
        get() = disposables

    override fun clear() {
    }

    override fun release() {
        super.release()
    }
}
