/*
 * Builds a one-line caption from the session currency's name and a formatted count stream, and
 * publishes it through infoSubject. Everything is wired once in init, and bind adds nothing beyond
 * the interface's own behaviour.
 */
package app.user

import app.animation.NumberFormatUtils
import app.roadmap.core.GameListener
import app.room.BagFactory
import app.table.SessionRepository
import app.table.TableState2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class UserInfoViewModel : GameListener{
    override val bag: CompositeDisposable = BagFactory.listenerBag()
    private val userName: String
    private val infoSubject = BehaviorSubject.createDefault<String>("")


    fun bindInfo() = infoSubject

    init {
        // The current user's currency must be a key in the map, or the !! throws during
        // construction.
        val currency = SessionRepository.instance.map[SessionRepository.instance.currentUser.currency]
        userName = currency!!.name
        SessionRepository.instance.getCountStream()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // Each count replaces the whole text, with a leading space. The text is empty
                // until the first count arrives.
                infoSubject.onNext(" $userName ${NumberFormatUtils.formatCurrency(it)}")}.addTo(bag)
    }

    override fun bind(case: TableState2) {
        super.bind(case)

    }

}
