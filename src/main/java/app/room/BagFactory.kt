package app.room

import io.reactivex.disposables.CompositeDisposable

/**
 * Makes the disposable bags that presenters, views and listeners keep their subscriptions in.
 * Every named bag is a fresh, empty CompositeDisposable; the names only say who holds it.
 */
object BagFactory {
    fun create(): CompositeDisposable = CompositeDisposable()
    fun newBag() = create()
    fun createBag() = create()
    fun createDefault() = create()
    fun createCompositeDisposable() = create()
    fun obtainBag() = create()
    fun rxBags() = create()
    fun listenerBag() = create()
    fun presenterBag() = create()
    fun primaryBag() = create()
    fun secondaryBag() = create()
    fun gameBag() = create()
    fun bullBullBag() = create()
    fun hallBag() = create()
    fun smallHallBag() = create()
    fun createHallBag() = create()
    fun createHallListBag() = create()
    fun tableBag() = create()
    fun newTableBag() = create()
    fun roadMapBag() = create()
    fun rouletteBigBag() = create()
    fun commonBag() = create()
    fun RxBags2() = create()

    object RxBags {
        operator fun invoke() = create()
        fun create(): CompositeDisposable = CompositeDisposable()
        fun newBag() = create()
        fun createBag() = create()
        fun createForList() = create()
    }
}
