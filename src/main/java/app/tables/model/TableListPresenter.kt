/*
 * Builds the hall's table list. For the current page index and page count it looks up the
 * available table ids, resolves them to table data, and wraps them as typed items after a banner
 * and a header. It then publishes a new TableUseCaseAdapter with those items on tierPairSubject.
 * The rebuild runs when the page pair changes and on every loading or reset event from
 * TableManager, and all three pipelines are held in bag.
 */
package app.tables.model

import android.content.Context
import app.banner.BannerData
import app.game.GameType
import app.roadmap.core.Presenter
import app.roadmap.core.UIStateHall
import app.room.RoomManager
import app.room.isLobbyLoaded
import app.room.BagFactory
import app.table.TableManager
import app.table.SessionRepository
import app.tabledata.TableData
import app.tier.TableTierManager
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class TableListPresenter(ctx: Context) : Presenter {
    // Tracks Disposables
    override val bag = BagFactory.hallBag()

    /**
     * Replays the latest adapter and its item list to each new subscriber; the adapter is built
     * from the same items list that travels beside it.
     */
    lateinit var tierPairSubject: BehaviorSubject<Pair<TableUseCaseAdapter, ArrayList<ListItem>>>
    lateinit var selectionSubject: PublishSubject<Int>
    lateinit var tableIdSubject: PublishSubject<Int>

    init {
        this.tierPairSubject = BehaviorSubject.create()
        this.selectionSubject = PublishSubject.create()
        this.tableIdSubject = PublishSubject.create()

        RoomManager.types.isLobbyLoaded()
    }

    /**
     * Keeps input order and drops any id that findTableById cannot resolve, so ids [3, 9, 5] with
     * no table 9 give data for 3 and 5 only.
     */
    fun toUseCases(tableIDList: List<Int>): java.util.ArrayList<TableData> {

        val result = arrayListOf<TableData>()

        tableIDList.forEach { id ->
            val useCase = TableManager.instance
                    .findTableById(id)
            if (useCase != null) {
                result.add(useCase)
            }
        }

        return result
    }

    /**
     * Each call adds three more subscriptions to bag without clearing it, so calling it twice
     * makes every change publish two adapters.
     */
    fun bindTableStreams() {

        // combineLatest emits only after both page streams have produced a value, and
        // distinctUntilChanged skips a pair equal to the last one, so (2, 10) arriving twice
        // rebuilds once.
        val tableRefreshObs = Observables
                .combineLatest(UIStateHall.instance.pageIndex,
                        UIStateHall.instance.pageCount)
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
        tableRefreshObs.subscribeBy(onNext = {
            val tableList = TableTierManager.instance
                    .getAvailableTableIds(it.first, it.second)
            val items = buildItems(toUseCases(tableList))
            val arrayAdapter = TableUseCaseAdapter(items)

            tierPairSubject.onNext(Pair(arrayAdapter,items))

        }).addTo(bag)


        // The Boolean from loadingEvents is not inspected: each event, true or false, fetches the
        // current page pair once and rebuilds, and switchMap drops a lookup still pending when the
        // next event arrives.
        TableManager.instance
                .loadingEvents
                .switchMap(TierPairSource)
                .subscribeOn(Schedulers.io())
                .subscribeBy(onNext = {

                    val tableList = TableTierManager.instance
                            .getAvailableTableIds(it.first, it.second)
                    val items = buildItems(toUseCases(tableList))
                    val arrayAdapter = TableUseCaseAdapter(items)

                    tierPairSubject.onNext(Pair(arrayAdapter,items))

                }).addTo(bag)

        // Same rebuild as above, triggered by reset events.
        TableManager.instance
                .resetEvents
                .switchMap(TablePairSource)
                .subscribeOn(Schedulers.io())
                .subscribeBy(onNext = {
                    val tableList = TableTierManager.instance
                            .getAvailableTableIds(it.first, it.second)
                    val items = buildItems(toUseCases(tableList))
                    val arrayAdapter = TableUseCaseAdapter(items)

                    tierPairSubject.onNext(Pair(arrayAdapter,items))
                }).addTo(bag)

    }

    override fun initialize() {
        super.initialize()
    }

    /**
     * take(1) makes each triggered lookup finish after one pair, so later page changes reach only
     * the combineLatest subscription, not these event pipelines.
     */
    private object TierPairSource : Function<Boolean, ObservableSource<Pair<Int, Int>>> {
        override fun apply(ready: Boolean): ObservableSource<Pair<Int, Int>> {
            return Observables.combineLatest(UIStateHall.instance.pageIndex,
                    UIStateHall.instance.pageCount)
                    .take(1)
        }
    }

    private object TablePairSource : Function<Boolean, ObservableSource<Pair<Int, Int>>> {
        override fun apply(ready: Boolean): ObservableSource<Pair<Int, Int>> {
            return Observables.combineLatest(UIStateHall.instance.pageIndex,
                    UIStateHall.instance.pageCount)
                    .take(1)
        }
    }

    /**
     * Output order is fixed: exactly one banner item, then one header item, then one item per
     * table in input order, so three tables give five items.
     */
    fun buildItems(tableUseCaseList: java.util.ArrayList<TableData>): java.util.ArrayList<ListItem> {
        val result = arrayListOf<ListItem>()

        val isLobbyLoadSuccess = RoomManager.types.isLobbyLoaded()

        // When the lobby is not loaded the banner item still appears with an empty banner list,
        // which keeps the header at index 1.
        if (isLobbyLoadSuccess) {

            val ads = loadBanners()

            val item = ListItem(TableUseCaseAdapter.GameType.AD_BANNER_TYPE, BannerList(ads))
            result.add(item)
        } else {

            val ads = arrayListOf<BannerData>()
            val item = ListItem(TableUseCaseAdapter.GameType.AD_BANNER_TYPE, BannerList(ads))
            result.add(item)
        }

        result.add(ListItem(TableUseCaseAdapter.GameType.HEADER_ITEM_TYPE, HeaderItem()))

        // Game types with no case below fall back to ZENLAREL_TYPE rather than being skipped.
        tableUseCaseList.forEach { tableUseCase ->
            val itemType = when (tableUseCase.currentType) {
                GameType.Zenlarel -> TableUseCaseAdapter.GameType.ZENLAREL_TYPE
                GameType.DragonTiger -> TableUseCaseAdapter.GameType.DRAGON_TIGER_TYPE
                GameType.FishPrawnCrab -> TableUseCaseAdapter.GameType.FishPrawnCrab_TYPE
                GameType.BullBull -> TableUseCaseAdapter.GameType.BullBull_TYPE
                GameType.Sedie -> TableUseCaseAdapter.GameType.SEDIE_TYPE
                GameType.Fantan -> TableUseCaseAdapter.GameType.FANTAN_TYPE
                GameType.ThreeCard -> TableUseCaseAdapter.GameType.ThreeCard_TYPE
                GameType.Roulette -> TableUseCaseAdapter.GameType.ROULETTE_TYPE
                GameType.Belsator -> TableUseCaseAdapter.GameType.BELSATOR_TYPE
                GameType.ThreeFace -> TableUseCaseAdapter.GameType.THREEFACE_TYPE
                GameType.Fenrevex -> TableUseCaseAdapter.GameType.FENREVEX_TYPE
                GameType.ThaiFishPrawnCrab -> TableUseCaseAdapter.GameType.THAI_FishPrawnCrab_TYPE
                else -> TableUseCaseAdapter.GameType.ZENLAREL_TYPE
            }
            result.add(ListItem(itemType, TableItem(tableUseCase)))

        }
        return result
    }

    /**
     * Builds one BannerData per entry of SessionRepository.instance.cards, in the same order, each
     * with false as its first argument.
     */
    private fun loadBanners():ArrayList<BannerData>{
        val result = arrayListOf<BannerData>()

        //load ads data
        for (i in 0 until SessionRepository.instance.cards.size step 1) {
            result.add(BannerData(false, SessionRepository.instance.cards[i]))
        }

        return result
    }
}
