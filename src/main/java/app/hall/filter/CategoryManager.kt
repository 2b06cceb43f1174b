/*
 * Builds a synthetic "all" tier and keeps the hall's selected category, `UIStateHall.pageCount`,
 * consistent with the tiers on offer. `buildAllCategory` merges every tier's children into one
 * `TierInfo` with id -1. `subscribeAll` wires three streams on the shared singletons
 * `TableTierManager`, `TableManager` and `UIStateHall`. Each stream either resets `pageCount` to
 * -1 or re-emits it after checking it against the tiers available for the current `pageIndex`.
 * Every subscription goes into `bag`, so disposing the bag stops them all.
 */
package app.hall.filter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import android.content.Context
import app.roadmap.core.Presenter
import app.roadmap.core.UIStateHall
import app.di.live.model.TierInfo
import app.di.live.model.TierName
import app.room.BagFactory
import app.table.TableManager
import app.tier.TableTierManager
import com.rd7.xbb_game.R

class CategoryManager constructor(private var ctx: Context) : Presenter {

    init {
        PublishSubject.create<TierName>()
    }

    /**
     * Children are merged in first-seen order without duplicates, so tiers with children [1,2] and
     * [2,3] give [1,2,3]. If the new `TierInfo` has no children list, the `?.` calls skip every
     * add and the result has no children.
     */
    fun buildAllCategory(dataList: ArrayList<TierInfo>): TierInfo {
        val allCategory = TierInfo(
            id = -1
        )
        // The loop bound falls back to 0 when `children` is null, so the `!!` below is only
        // reached for a non-null list.
        dataList.forEach { tier ->
            for (index in 0 until (tier.children?.size ?: 0)) {
                val structChildId = tier.children!![index]
                if (allCategory.children?.indexOf(structChildId) == -1) {
                    allCategory.children?.add(structChildId)
                }
            }
        }
        // The same localized "all" string goes into each of the five language fields; if
        // `tierName` is null, none are set.
        allCategory.tierName?.cn = ctx.getString(R.string.video_lobby_all)
        allCategory.tierName?.tw = ctx.getString(R.string.video_lobby_all)
        allCategory.tierName?.en = ctx.getString(R.string.video_lobby_all)
        allCategory.tierName?.th = ctx.getString(R.string.video_lobby_all)
        allCategory.tierName?.vi = ctx.getString(R.string.video_lobby_all)
        return allCategory
    }

    fun subscribeAll() {
        // `combineLatest` pairs the latest selection flag with the latest `pageIndex` once both
        // have emitted. Only pairs whose flag is true pass, and a repeat of the same pair is
        // dropped. Each surviving pair resets `pageCount` to -1, the id used by
        // `buildAllCategory`.
        Observables.combineLatest(
                TableTierManager.instance.selectionSubject,
                UIStateHall.instance.pageIndex
        ).filter { it.first }.distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = { UIStateHall.instance.pageCount.onNext(-1) })
                .addTo(bag)

        // keep the selected category only if it still belongs to the current tier
        TableManager.instance.hasLoaded.flatMap { UIStateHall.instance.pageIndex.take(1) }
                .subscribeOn(Schedulers.io()).subscribeBy(onNext = {
                    val tierIds: MutableList<Int> = ArrayList()
                    val availableTiers = TableTierManager.instance.getAvailableTiers(it)
                    for (tier in availableTiers) {
                        // Collects the ids of the tiers available for the `pageIndex` read just
                        // after the load event.
                        tierIds.add(tier.id)
                    }

                    val value = UIStateHall.instance.pageCount.value
                    if (value != null) {
                        // With available ids [3,5], a `pageCount` of 5 is emitted again so its
                        // subscribers refresh, while 7 is replaced by -1.
                        if (tierIds.contains(value)) {
                            UIStateHall.instance.pageCount.onNext(value)
                        } else {
                            UIStateHall.instance.pageCount.onNext(-1)
                        }
                    } else {
                        // When `pageCount` has no value yet, it starts at -1.
                        UIStateHall.instance.pageCount.onNext(-1)
                    }
                }).addTo(bag)
        // This is the same check as the load handler, run on each reset event; the two blocks must
        // be changed together.
        TableManager.instance.hasReset.flatMap { UIStateHall.instance.pageIndex.take(1) }
                .subscribeOn(Schedulers.io())
                .subscribeBy(onNext = {
                    val tierIds: MutableList<Int> = ArrayList()
                    val availableTiers = TableTierManager.instance.getAvailableTiers(it)
                    for (tier in availableTiers) {
                        tierIds.add(tier.id)
                    }

                    val value = UIStateHall.instance.pageCount.value
                    if (value != null) {
                        if (tierIds.contains(value)) {
                            UIStateHall.instance.pageCount.onNext(value)
                        } else {
                            UIStateHall.instance.pageCount.onNext(-1)
                        }
                    } else {
                        UIStateHall.instance.pageCount.onNext(-1)
                    }
                }).addTo(bag)
    }

    /**
     * Required by `Presenter`; it holds every subscription made in `subscribeAll`.
     */
    override val bag: CompositeDisposable = BagFactory.create()

}
