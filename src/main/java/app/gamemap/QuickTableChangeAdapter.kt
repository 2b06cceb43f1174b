/*
 * Lists tables in a RecyclerView so the player can switch to another table, with one row layout
 * per family of game types. The init block turns each TableData into a TableItem whose
 * TableItemType value serves as the view type, and onCreateViewHolder inflates the matching layout
 * and wires a tap gate that calls selectTable, which pushes the chosen table's rank and id into
 * TableStateHolder. onBindViewHolder hands each item to its holder's bind, which fills the title,
 * road map, logo and countdown and marks the table that GameState currently holds. Each bound row
 * also subscribes to rv.viewModel.selectedIndexSubject so it can slide 30 dp left when its own
 * index is emitted, and all those subscriptions live in the shared disposables bag until the
 * adapter is detached.
 */
package app.gamemap

import android.annotation.TargetApi
import io.reactivex.schedulers.Schedulers
import android.content.Context
import android.os.Build
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.RecyclerView
import app.animation.ClickBinder
import app.animation.Dimens
import app.game.GameType.*
import app.room.BagFactory
import app.roadmap.core.GameState
import app.roadmap.core.TableStateHolder
import app.table.bet.ToolTab
import app.tabledata.TableData
import bbin.mobile.xbb.application.mvvm.views.hallcountdown.QuicklyChangeTableCountDownView
import bbin.mobile.xbb.application.mvvm.views.roadmap.FishPrawnCrabSmallHallRoadMapView
import bbin.mobile.xbb.application.mvvm.views.roadmap.HallNewSmallRouletteRoadMapView
import bbin.mobile.xbb.application.mvvm.views.roadmap.HallSmallBullBullRoadMapView
import bbin.mobile.xbb.application.mvvm.views.roadmap.HallSmallFenrevexRoadMapView
import bbin.mobile.xbb.application.mvvm.views.roadmap.BelsatorHallRoadMapView
import bbin.mobile.xbb.application.mvvm.views.roadmap.ThaiFishPrawnCrabSmallHallRoadMapView
import bbin.mobile.xbb.application.mvvm.views.roadmap_fantan.FantanSmallRoadMapQCView
import bbin.mobile.xbb.application.mvvm.views.roadmap_sedie.SedieSmallRoadMapQCView
import bbin.mobile.xbb.application.mvvm.views.roadmap_threeface.HallSmallThreeFaceRoadMapView
import com.rd7.xbb_game.R
import com.bumptech.glide.Glide
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import app.table.SessionRepository
import app.table.TableGroupManager
import platformUsecase.TableUseCase
import brinevo.mvvm.game.quickTableChange.QuickTableChangeRV
import brinevo.mvvm.game.quickTableChange.QuickTableChangeRoadMapView

/**
 * context and rv are read by every inner holder. tableList is read only by init, which copies each
 * entry into tableItems, so adding to or removing from tableList later does not change the rows,
 * though the TableData objects themselves are shared.
 */
class QuickTableChangeAdapter(
    var context: Context,
    val rv: QuickTableChangeRV,
    tableList : ArrayList<TableData>
) :RecyclerView.Adapter<QuickTableChangeAdapter.BaseTableViewHolder<*>>() {

    /**
     * RecyclerView positions index straight into this list, so getItemCount, getItemViewType,
     * selectTable and onBindViewHolder all read it. Within this class it is filled once, in init.
     */
    var tableItems = ArrayList<TableItem>()
    /**
     * One bag serves the whole adapter. Each row holder adds its selectedIndexSubject subscription
     * here through addTo and removes its previous one on rebind, and onDetachedFromRecyclerView
     * clears it.
     */
    val disposables = BagFactory.createBag()
    /**
     * elapsedRealtime is monotonic and is not moved by wall-clock changes, so the 1000 ms gap
     * check holds. The value starts at construction time, so a tap within the first second after
     * the adapter is built is also ignored. It is shared by every row, so an accepted tap on one
     * row blocks taps on all rows for a second.
     */
    var lastClickTime = SystemClock.elapsedRealtime()

    /**
     * The when below is an expression with no else branch, so it must list every GameType
     * constant, and a new game type will not compile until it gets a case here. Example: a third
     * table with currentType BlockchainRoulette becomes TableItem(ROULETTE_TYPE, 2, table), and
     * getItemViewType(2) then returns 8.
     */
    init {
        tableList.forEachIndexed {
                index, table  ->  tableItems.add(
            TableItem(when (table.currentType) {
                // Each game's live and blockchain variants map to the same row type, so both use
                // one layout and one holder class.
                Belsator, BlockchainBelsator -> TableItemType.BELSATOR_TYPE
                Fantan, BlockChainFantan -> TableItemType.FANTAN_TYPE
                FishPrawnCrab, BlockChainFishPrawnCrab -> TableItemType.FishPrawnCrab_TYPE
                BullBull, BlockChainBullBull -> TableItemType.BullBull_TYPE
                ThaiFishPrawnCrab, BlockChainThaiFishPrawnCrab -> TableItemType.THAI_FishPrawnCrab_TYPE
                Roulette, BlockchainRoulette -> TableItemType.ROULETTE_TYPE
                ThreeFace, BlockchainThreeFace -> TableItemType.THREEFACE_TYPE
                DragonTiger, BlockchainDragonTiger -> TableItemType.DRAGON_TIGER_TYPE
                Sedie, BlockchainSedie -> TableItemType.SEDIE_TYPE
                Fenrevex, BlockchainFenrevex -> TableItemType.FENREVEX_TYPE
                ThreeCard, BlockChainThreeCard -> TableItemType.ThreeCard_TYPE
                // Every zenlarel variant shares one row type. It has no case in
                // onCreateViewHolder, so it gets the classic row.
                InsuranceZenlarel,
                BcInsuranceZenlarel,
                Zenlarel,
                BlockchainZenlarel,
               SuitsZenlarel,
                SuitsBlockchainZenlarel,
                SuperPairZenlarel,
                SuperPairBlockchainZenlarel,
                OddEvenZenlarel,
                OddEvenBlockchainZenlarel,
                DragonBaoZenlarel,
                DragonBaoBlockchainZenlarel,
                MultiplePairZenlarel,
                MultiplePairBlockchainZenlarel-> TableItemType.ZENLAREL_TYPE
                // The plain BlockChain game type is grouped with Unknown, so both get UNKNOW,
                // whose value is 0.
                BlockChain, Unknown -> TableItemType.UNKNOW
            },
            index,table)
        )
        }
    }

    /**
     * viewType is the Int that getItemViewType returned, so it is always one of the TableItemType
     * values. Each branch compares it with an entry's value: 9 builds the dice-style holder, 8 the
     * roulette holder, and 0, 3 or 4 reach else.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseTableViewHolder<*> =
        when (viewType) {
            // SedieTableViewHolder looks up its views as soon as it is constructed here, so the
            // sedie layout must hold a SedieSmallRoadMapQCView under R.id.roadmap.
            TableItemType.SEDIE_TYPE.value -> createSedieViewHolder(parent)
            // Belsator, fish-prawn-crab and Thai fish-prawn-crab all use the dice-style layout and
            // DiceTableViewHolder. That holder picks the road map to show from the table's
            // currentType.
            TableItemType.BELSATOR_TYPE.value -> createDiceStyleViewHolder(parent)
            // The fantan layout must provide a FantanSmallRoadMapQCView under R.id.roadmap for
            // FantanTableViewHolder.
            TableItemType.FANTAN_TYPE.value -> createFantanViewHolder(parent)
            // The bullbull layout must provide a HallSmallBullBullRoadMapView under R.id.roadmap.
            TableItemType.BullBull_TYPE.value -> createBullBullViewHolder(parent)
            // The threeface layout must provide a HallSmallThreeFaceRoadMapView under
            // R.id.roadmap.
            TableItemType.THREEFACE_TYPE.value -> createThreeFaceViewHolder(parent)
            // The roulette layout must provide a HallNewSmallRouletteRoadMapView under
            // R.id.roadmap.
            TableItemType.ROULETTE_TYPE.value -> createRouletteViewHolder(parent)
            TableItemType.FENREVEX_TYPE.value -> createFenrevexViewHolder(parent)
            // Same layout and holder as Belsator. The fish road map is chosen later, in
            // DiceTableViewHolder.bind.
            TableItemType.FishPrawnCrab_TYPE.value -> createFishPrawnCrabViewHolder(parent)
            // Same layout and holder as Belsator. The Thai road map is chosen later, in
            // DiceTableViewHolder.bind.
            TableItemType.THAI_FishPrawnCrab_TYPE.value -> createThaiFishPrawnCrabViewHolder(parent)
            // The threecard layout uses QuickTableChangeRoadMapView, the same road map class as
            // the classic row.
            TableItemType.ThreeCard_TYPE.value -> createThreeCardViewHolder(parent)
            else -> createDefaultViewHolder(parent)
        }

    /**
     * Classic row, used for zenlarel, dragon tiger and unknown types. The click handling here is
     * repeated unchanged in every create method below.
     */
    private fun createDefaultViewHolder(parent: ViewGroup): ClassicTableViewHolder {
        // Inflating with the parent but with attachToRoot false gives the view the parent's layout
        // params and leaves attaching it to RecyclerView. RecyclerView throws if an item view
        // already has a parent.
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.quick_chang_table_item, parent, false)
        val vh = ClassicTableViewHolder(itemView)
        // The pos given to this lambda is checked against NO_POSITION (-1). Without the check,
        // selectTable would index tableItems with -1.
        ClickBinder.bind(vh) { pos: Int, _ ->
            if (pos == RecyclerView.NO_POSITION || SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return@bind
            }
            // The time is stored only for taps that pass, so a burst of rapid taps is measured
            // from the last accepted tap, not from the latest one.
            lastClickTime = SystemClock.elapsedRealtime()
            selectTable(pos)
        }
        return vh
    }



    private fun createSedieViewHolder(parent: ViewGroup): SedieTableViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.quick_chang_table_item_sedie, parent, false)
        val vh = SedieTableViewHolder(itemView)
        ClickBinder.bind(vh) { pos: Int, _ ->
            if (pos == RecyclerView.NO_POSITION || SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return@bind
            }
            lastClickTime = SystemClock.elapsedRealtime()
            selectTable(pos)
        }
        return vh
    }

    private fun createRouletteViewHolder(parent: ViewGroup): RouletteTableViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.quick_chang_table_item_roulette, parent, false)
        val vh = RouletteTableViewHolder(itemView)
        ClickBinder.bind(vh) { pos: Int, _ ->
            if (pos == RecyclerView.NO_POSITION || SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return@bind
            }
            lastClickTime = SystemClock.elapsedRealtime()
            selectTable(pos)
        }
        return vh
    }

    private fun createDiceStyleViewHolder(parent: ViewGroup): DiceTableViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.quick_chang_table_item_dicestyle, parent, false)
        val vh = DiceTableViewHolder(itemView)
        ClickBinder.bind(vh) { pos: Int, _ ->
            if (pos == RecyclerView.NO_POSITION || SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return@bind
            }
            lastClickTime = SystemClock.elapsedRealtime()
            selectTable(pos)
        }
        return vh
    }



    private fun createFantanViewHolder(parent: ViewGroup): FantanTableViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.quick_chang_table_item_fantan, parent, false)
        val vh = FantanTableViewHolder(itemView)
        ClickBinder.bind(vh) { pos: Int, _ ->
            if (pos == RecyclerView.NO_POSITION || SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return@bind
            }
            lastClickTime = SystemClock.elapsedRealtime()
            selectTable(pos)
        }
        return vh
    }

    private fun createBullBullViewHolder(parent: ViewGroup): BullBullTableViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.quick_chang_table_item_bullbull, parent, false)
        val vh = BullBullTableViewHolder(itemView)
        ClickBinder.bind(vh) { pos: Int, _ ->
            if (pos == RecyclerView.NO_POSITION || SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return@bind
            }
            lastClickTime = SystemClock.elapsedRealtime()
            selectTable(pos)
        }
        return vh
    }

    private fun createFishPrawnCrabViewHolder(parent: ViewGroup): DiceTableViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.quick_chang_table_item_dicestyle, parent, false)
        val vh = DiceTableViewHolder(itemView)
        ClickBinder.bind(vh) { pos: Int, _ ->
            if (pos == RecyclerView.NO_POSITION || SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return@bind
            }
            lastClickTime = SystemClock.elapsedRealtime()
            selectTable(pos)
        }
        return vh
    }

    private fun createThaiFishPrawnCrabViewHolder(parent: ViewGroup): DiceTableViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.quick_chang_table_item_dicestyle, parent, false)
        val vh = DiceTableViewHolder(itemView)
        ClickBinder.bind(vh) { pos: Int, _ ->
            if (pos == RecyclerView.NO_POSITION || SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return@bind
            }
            lastClickTime = SystemClock.elapsedRealtime()
            selectTable(pos)
        }
        return vh
    }


    private fun createThreeCardViewHolder(parent: ViewGroup): ThreeCardTableViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.quick_chang_table_item_threecard, parent, false)
        val vh = ThreeCardTableViewHolder(itemView)
        ClickBinder.bind(vh) { pos: Int, _ ->
            if (pos == RecyclerView.NO_POSITION || SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return@bind
            }
            lastClickTime = SystemClock.elapsedRealtime()
            selectTable(pos)
        }
        return vh
    }

    private fun createThreeFaceViewHolder(parent: ViewGroup): ThreeFaceTableViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.quick_chang_table_item_threeface, parent, false)
        val vh = ThreeFaceTableViewHolder(itemView)
        ClickBinder.bind(vh) { pos: Int, _ ->
            if (pos == RecyclerView.NO_POSITION || SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return@bind
            }
            lastClickTime = SystemClock.elapsedRealtime()
            selectTable(pos)
        }
        return vh
    }

    private fun createFenrevexViewHolder(parent: ViewGroup): FenrevexTableViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.quick_chang_table_item_fenrevex, parent, false)
        val vh = FenrevexTableViewHolder(itemView)
        ClickBinder.bind(vh) { pos: Int, _ ->
            if (pos == RecyclerView.NO_POSITION || SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return@bind
            }
            lastClickTime = SystemClock.elapsedRealtime()
            selectTable(pos)
        }
        return vh
    }




    /**
     * The row count is the size of tableItems.
     */
    override fun getItemCount(): Int = tableItems.size

    /**
     * Returns the stored type's value, so an item built from Zenlarel gives 3 and one built from
     * Sedie gives 5. onCreateViewHolder receives this Int back, and RecyclerView reuses a holder
     * only between positions with equal values.
     */
    override fun getItemViewType(position: Int): Int {
        return tableItems[position].itemType.value
    }

    /**
     * Emits in a fixed order: the rank paired with tableId to betLimitChanges, then false to
     * lobbyOpen, then ToolTab.largeQC paired with the wall-clock time to payoutChanges. The time
     * comes from System.currentTimeMillis, not elapsedRealtime, so the payoutChanges pair differs
     * between calls even when the same table is picked twice.
     */
    private fun selectTable(pos: Int) {
        // pos has already passed the NO_POSITION check in the click lambda, so it indexes
        // tableItems directly.
        val tableUseCase = tableItems[pos].tableUseCase
        val rank = tableUseCase.rank
        TableStateHolder.instance.betLimitChanges.onNext(rank to tableUseCase.tableId)
        TableStateHolder.instance.lobbyOpen.onNext(false)
        TableStateHolder.instance.payoutChanges.onNext(ToolTab.largeQC to System.currentTimeMillis())
    }


    /**
     * RecyclerView calls this for new and recycled holders alike, so everything set here and in
     * each bind must overwrite whatever the previous item left on the views.
     */
    override fun onBindViewHolder(holder: BaseTableViewHolder<*>, position: Int) {
        // LongClickConsumer returns true, so a long press on the row counts as handled and goes no
        // further. In particular, no context menu opens from it.
        holder.itemView.setOnLongClickListener(
            LongClickConsumer
        )
        val item = tableItems[position]
        // This when is a statement with no else, so a holder of an unlisted class would stay
        // unbound. Each of the nine holder classes that onCreateViewHolder can return has a branch
        // here.
        when (holder) {
            is ClassicTableViewHolder -> holder.bind(item,position)
            is RouletteTableViewHolder -> holder.bind(item,position)
            is DiceTableViewHolder -> holder.bind(item,position)
            is FantanTableViewHolder -> holder.bind(item,position)
            is SedieTableViewHolder -> holder.bind(item,position)
            is BullBullTableViewHolder -> holder.bind(item,position)
            is FishPrawnCrabTableViewHolder -> holder.bind(item,position)
            is ThaiFishPrawnCrabTableViewHolder -> holder.bind(item,position)
            is ThreeCardTableViewHolder -> holder.bind(item,position)
            is ThreeFaceTableViewHolder -> holder.bind(item, position)
            is FenrevexTableViewHolder -> holder.bind(item, position)
        }
    }

    /**
     * clear disposes every row subscription but keeps the bag usable, so holders bound after a
     * later re-attach can add to it again. Rows still on screen stop reacting to
     * selectedIndexSubject until they are bound again.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        disposables.clear()
        super.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * Holds one row's data. itemType fixes the view type. i is a plain constructor parameter
     * without val, so the object does not keep it.
     */
    class TableItem(
        val itemType : TableItemType,
        i : Int,
        val tableUseCase : TableData
    )

    /**
     * value is the RecyclerView view type. The numbers must stay distinct, or two layouts would
     * share one recycled-holder pool and onBindViewHolder could receive a holder built from the
     * wrong layout.
     */
    enum class TableItemType(var value: Int) {
        UNKNOW(0),
        FishPrawnCrab_TYPE(1),
        BullBull_TYPE(2),
        ZENLAREL_TYPE(3),
        DRAGON_TIGER_TYPE(4),
        SEDIE_TYPE(5),
        FANTAN_TYPE(6),
        ThreeCard_TYPE(7),
        ROULETTE_TYPE(8),
        BELSATOR_TYPE(9),
        THREEFACE_TYPE(10),
        FENREVEX_TYPE(11),
        THAI_FishPrawnCrab_TYPE(12)
        /**
         * The semicolon ends the entry list, which Kotlin requires before any member such as the
         * companion object that follows.
         */
        ;

        companion object

    }


    /**
     * The common return type of onCreateViewHolder and parameter type of onBindViewHolder.
     * onBindViewHolder checks the concrete subclass before calling that class's own bind.
     */
    abstract class BaseTableViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    /**
     * As an inner class, this holder's bind reads context, rv and disposables straight from the
     * enclosing adapter.
     */
    inner class ClassicTableViewHolder(val view: View) :
        BaseTableViewHolder<TableItem>(view) {
        /**
         * True while this row is slid left after its index was emitted. The next emission seen
         * while it is true slides the row back.
         */
        var selected = false
        /**
         * Holds the subscription made by the latest bind, kept so that the next bind can take it
         * out of disposables before subscribing again.
         */
        private var selection: Disposable? = null
        /**
         * These lookups run once, when the holder is built, and bind reuses the same views for
         * every item the holder shows later. The inflated layout must hold each of these ids.
         */
        private val siteText = itemView.findViewById<TextView>(R.id.tv_site)
        private val backgroundImage = itemView.findViewById<ImageView>(R.id.iv_bg)
        /**
         * This road map is filled with loadCase, where most other row types call bind on their
         * road map's viewModel.
         */
        private val roadMap = itemView.findViewById<QuickTableChangeRoadMapView>(R.id.roadmap)
        private val logoImage = itemView.findViewById<ImageView>(R.id.iv_bc_logo)

        private var countDown = itemView.findViewById<QuicklyChangeTableCountDownView>(R.id.countDown)

        /**
         * Each call runs in this order: snap the row back, fill the text and road map, pick the
         * background, load the logo, point the countdown at this table, then replace the selection
         * subscription.
         */
        fun bind(item:TableItem,position:Int) {
            // animate().x sets an absolute x within the parent. With duration 0 the row jumps back
            // to its resting place, undoing a slide left over from the item this recycled holder
            // showed before.
            itemView.animate().x(Dimens.dpToPx(0).toFloat()).setDuration(0)

            val rankName = item.tableUseCase.rank
            val spinnerName = SessionRepository.instance.nameText
            TableGroupManager.getInstance().getGroupName(rankName, spinnerName)

            // The title and site name are joined by two spaces. The casts require every TableData
            // passed to the adapter to be a TableUseCase; any other subclass throws
            // ClassCastException here.
            siteText.text = "${item.tableUseCase.title}  ${(item.tableUseCase as TableUseCase).info.siteName}"
            roadMap.viewModel.loadCase(item.tableUseCase as TableUseCase)
            // The table GameState currently holds gets the _down drawable and every other table
            // gets _up. The !! throws if GameState's subject has no value yet, so a TableUseCase
            // must be set there before any row is bound.
            if (item.tableUseCase.tableId == (GameState.getInstance().subject.value!! as TableUseCase).tableId) {
                backgroundImage.background =
                    context.getDrawable(R.drawable.quick_chang_btn_tableexpand_game_down)
            } else {
                backgroundImage.background =
                    context.getDrawable(R.drawable.quick_chang_btn_tableexpand_game_up)
            }
            // The logo is loaded from the table's code. Glide.with(itemView.context) ties the
            // request to that context, and loading into the same ImageView again replaces any
            // request a recycled row started earlier.
            Glide.with(itemView.context).load(item.tableUseCase.code).into(logoImage)
            // Points this row's countdown view at the same table.
            countDown.getViewModel().selectCase(item.tableUseCase as TableUseCase)


            // Each bind replaces this holder's previous subscription in the adapter-wide
            // disposables. The position used inside is the one captured when this bind ran.
            selection?.let { disposables.remove(it) }
            // The subscription runs on the io scheduler, but results are observed on the main
            // thread because the handler moves views. Example for the row at position 3, starting
            // unselected: emitting 3 publishes its table and slides it to -30 dp over 100 ms.
            // Emitting 3 again finds selected true and slides it back. Emitting 5 instead also
            // slides it back if it was out, and otherwise leaves it still.
            selection = rv.viewModel.selectedIndexSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy {
                    if (position != it || selected) {
                        if (selected) {
                            itemView.animate().x(Dimens.dpToPx(0).toFloat()).setDuration(100)
                            selected =false
                        }
                        else selected = false
                    } else {
                        // The table is handed to QuickTableChangeRV.publishCase before the row
                        // moves, and only when the row goes from unselected to selected. A second
                        // emission of the same index therefore does not publish the table again.
                        QuickTableChangeRV.publishCase(item.tableUseCase)
                        selected = true
                        itemView.animate().x(-Dimens.dpToPx(30).toFloat()).setDuration(100)
                    }

                }
                .addTo(disposables)
        }
    }

    /**
     * Roulette row. Apart from the road map view type, it works like the classic row, and bind
     * also resets x and the selected flag first.
     */
    inner class RouletteTableViewHolder(val view: View) :
        BaseTableViewHolder<TableItem>(view) {
        var selected = false
        private var selection: Disposable? = null
        private val siteText = itemView.findViewById<TextView>(R.id.tv_site)
        private val backgroundImage = itemView.findViewById<ImageView>(R.id.iv_bg)
        private val roadMap = itemView.findViewById<HallNewSmallRouletteRoadMapView>(R.id.roadmap)
        private val logoImage = itemView.findViewById<ImageView>(R.id.iv_bc_logo)

        private var countDown = itemView.findViewById<QuicklyChangeTableCountDownView>(R.id.countDown)

        fun bind(item:TableItem,position:Int) {
            itemView.animate().x(Dimens.dpToPx(0).toFloat()).setDuration(0)
            selected = false

            val rankName = item.tableUseCase.rank
            val spinnerName = SessionRepository.instance.nameText
            TableGroupManager.getInstance().getGroupName(rankName, spinnerName)

            siteText.text = "${item.tableUseCase.title}  ${(item.tableUseCase as TableUseCase).info.siteName}"
            // The roulette road map is filled through its viewModel's bind, with the same
            // TableUseCase cast as the title line above.
            roadMap.viewModel.bind(item.tableUseCase as TableUseCase)
            if (item.tableUseCase.tableId == (GameState.getInstance().subject.value!! as TableUseCase).tableId) {
                backgroundImage.background =
                    context.getDrawable(R.drawable.quick_chang_btn_tableexpand_game_down)
            } else {
                backgroundImage.background =
                    context.getDrawable(R.drawable.quick_chang_btn_tableexpand_game_up)
            }
            Glide.with(itemView.context).load(item.tableUseCase.code).into(logoImage)
            countDown.getViewModel().selectCase(item.tableUseCase as TableUseCase)


            // Removing the old subscription first keeps at most one live subscription per holder
            // in disposables. A holder reused for many positions therefore does not react to
            // emissions meant for positions it no longer shows.
            selection?.let { disposables.remove(it) }
            selection = rv.viewModel.selectedIndexSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy {
                    if (position != it || selected) {
                        if (selected) {
                            itemView.animate().x(Dimens.dpToPx(0).toFloat()).setDuration(100)
                            selected =false
                        }
                        else selected = false
                    } else {
                        QuickTableChangeRV.publishCase(item.tableUseCase)
                        selected = true
                        itemView.animate().x(-Dimens.dpToPx(30).toFloat()).setDuration(100)
                    }

                }
                .addTo(disposables)
        }
    }

    /**
     * This row follows the roulette row's flow, with a HallSmallThreeFaceRoadMapView bound through
     * its viewModel.
     */
    inner class ThreeFaceTableViewHolder(val view: View) :
        BaseTableViewHolder<TableItem>(view) {
        var selected = false
        private var selection: Disposable? = null
        private val siteText = itemView.findViewById<TextView>(R.id.tv_site)
        private val backgroundImage = itemView.findViewById<ImageView>(R.id.iv_bg)
        private val roadMap = itemView.findViewById<HallSmallThreeFaceRoadMapView>(R.id.roadmap)
        private val logoImage = itemView.findViewById<ImageView>(R.id.iv_bc_logo)

        private var countDown = itemView.findViewById<QuicklyChangeTableCountDownView>(R.id.countDown)

        fun bind(item:TableItem,position:Int) {
            itemView.animate().x(Dimens.dpToPx(0).toFloat()).setDuration(0)
            // Clearing selected here means the first emission after a rebind is judged by position
            // alone, never by a slide state left from an earlier item.
            selected = false

            val rankName = item.tableUseCase.rank
            val spinnerName = SessionRepository.instance.nameText
            TableGroupManager.getInstance().getGroupName(rankName, spinnerName)

            siteText.text = "${item.tableUseCase.title}  ${(item.tableUseCase as TableUseCase).info.siteName}"
            roadMap.viewModel.bind(item.tableUseCase as TableUseCase)
            if (item.tableUseCase.tableId == (GameState.getInstance().subject.value!! as TableUseCase).tableId) {
                backgroundImage.background =
                    context.getDrawable(R.drawable.quick_chang_btn_tableexpand_game_down)
            } else {
                backgroundImage.background =
                    context.getDrawable(R.drawable.quick_chang_btn_tableexpand_game_up)
            }
            Glide.with(itemView.context).load(item.tableUseCase.code).into(logoImage)
            countDown.getViewModel().selectCase(item.tableUseCase as TableUseCase)


            selection?.let { disposables.remove(it) }
            // Same toggle as the other rows: only an emission equal to the captured position can
            // slide this row out, and any emission seen while it is out brings it back.
            selection = rv.viewModel.selectedIndexSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy {
                    if (position != it || selected) {
                        if (selected) {
                            itemView.animate().x(Dimens.dpToPx(0).toFloat()).setDuration(100)
                            selected =false
                        }
                        else selected = false
                    } else {
                        QuickTableChangeRV.publishCase(item.tableUseCase)
                        selected = true
                        itemView.animate().x(-Dimens.dpToPx(30).toFloat()).setDuration(100)
                    }

                }
                .addTo(disposables)
        }
    }

    /**
     * Fenrevex row. Unlike the other rows, its road map is looked up by R.id.roadmap_fenrevex, so the
     * layout must use that id.
     */
    inner class FenrevexTableViewHolder(val view: View) :
        BaseTableViewHolder<TableItem>(view) {
        var selected = false
        private var selection: Disposable? = null
        private val siteText = itemView.findViewById<TextView>(R.id.tv_site)
        private val backgroundImage = itemView.findViewById<ImageView>(R.id.iv_bg)
        private val roadMap = itemView.findViewById<HallSmallFenrevexRoadMapView>(R.id.roadmap_fenrevex)
        private val logoImage = itemView.findViewById<ImageView>(R.id.iv_bc_logo)

        private var countDown = itemView.findViewById<QuicklyChangeTableCountDownView>(R.id.countDown)

        /**
         * Same steps as the three-face bind. Only the road map class and its lookup id differ.
         */
        fun bind(item:TableItem,position:Int) {
            itemView.animate().x(Dimens.dpToPx(0).toFloat()).setDuration(0)
            selected = false

            val rankName = item.tableUseCase.rank
            val spinnerName = SessionRepository.instance.nameText
            TableGroupManager.getInstance().getGroupName(rankName, spinnerName)

            siteText.text = "${item.tableUseCase.title}  ${(item.tableUseCase as TableUseCase).info.siteName}"
            roadMap.viewModel.bind(item.tableUseCase as TableUseCase)
            if (item.tableUseCase.tableId == (GameState.getInstance().subject.value!! as TableUseCase).tableId) {
                backgroundImage.background =
                    context.getDrawable(R.drawable.quick_chang_btn_tableexpand_game_down)
            } else {
                backgroundImage.background =
                    context.getDrawable(R.drawable.quick_chang_btn_tableexpand_game_up)
            }
            Glide.with(itemView.context).load(item.tableUseCase.code).into(logoImage)
            countDown.getViewModel().selectCase(item.tableUseCase as TableUseCase)


            selection?.let { disposables.remove(it) }
            // Example for a fenrevex row at position 0: an emission of 0 slides it 30 dp left, and
            // any later emission, 0 or not, returns it to x 0.
            selection = rv.viewModel.selectedIndexSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy {
                    if (position != it || selected) {
                        if (selected) {
                            itemView.animate().x(Dimens.dpToPx(0).toFloat()).setDuration(100)
                            selected =false
                        }
                        else selected = false
                    } else {
                        QuickTableChangeRV.publishCase(item.tableUseCase)
                        selected = true
                        itemView.animate().x(-Dimens.dpToPx(30).toFloat()).setDuration(100)
                    }

                }
                .addTo(disposables)
        }
    }

    /**
     * Uses the classic row's QuickTableChangeRoadMapView and loadCase but its own layout, and it
     * clears selected on each bind.
     */
    inner class ThreeCardTableViewHolder(val view: View) :
        BaseTableViewHolder<TableItem>(view) {
        var selected = false
        private var selection: Disposable? = null
        private val siteText = itemView.findViewById<TextView>(R.id.tv_site)
        private val backgroundImage = itemView.findViewById<ImageView>(R.id.iv_bg)
        private val roadMap = itemView.findViewById<QuickTableChangeRoadMapView>(R.id.roadmap)
        private val logoImage = itemView.findViewById<ImageView>(R.id.iv_bc_logo)

        private var countDown = itemView.findViewById<QuicklyChangeTableCountDownView>(R.id.countDown)

        fun bind(item:TableItem,position:Int) {
            itemView.animate().x(Dimens.dpToPx(0).toFloat()).setDuration(0)
            selected = false

            val rankName = item.tableUseCase.rank
            val spinnerName = SessionRepository.instance.nameText
            TableGroupManager.getInstance().getGroupName(rankName, spinnerName)

            siteText.text = "${item.tableUseCase.title}  ${(item.tableUseCase as TableUseCase).info.siteName}"
            // loadCase, not bind, fills this road map, matching the classic row.
            roadMap.viewModel.loadCase(item.tableUseCase as TableUseCase)
            if (item.tableUseCase.tableId == (GameState.getInstance().subject.value!! as TableUseCase).tableId) {
                backgroundImage.background =
                    context.getDrawable(R.drawable.quick_chang_btn_tableexpand_game_down)
            } else {
                backgroundImage.background =
                    context.getDrawable(R.drawable.quick_chang_btn_tableexpand_game_up)
            }
            Glide.with(itemView.context).load(item.tableUseCase.code).into(logoImage)
            countDown.getViewModel().selectCase(item.tableUseCase as TableUseCase)


            selection?.let { disposables.remove(it) }
            selection = rv.viewModel.selectedIndexSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy {
                    if (position != it || selected) {
                        if (selected) {
                            itemView.animate().x(Dimens.dpToPx(0).toFloat()).setDuration(100)
                            selected =false
                        }
                        else selected = false
                    } else {
                        QuickTableChangeRV.publishCase(item.tableUseCase)
                        selected = true
                        itemView.animate().x(-Dimens.dpToPx(30).toFloat()).setDuration(100)
                    }

                }
                .addTo(disposables)
        }
    }

    /**
     * This holder is built by createSedieViewHolder for value 5 rows, and its road map is a
     * SedieSmallRoadMapQCView.
     */
    inner class SedieTableViewHolder(val view: View) :
        BaseTableViewHolder<TableItem>(view) {
        var selected = false
        private var selection: Disposable? = null
        private val siteText = itemView.findViewById<TextView>(R.id.tv_site)
        private val backgroundImage = itemView.findViewById<ImageView>(R.id.iv_bg)
        private val roadMap = itemView.findViewById<SedieSmallRoadMapQCView>(R.id.roadmap)
        private val logoImage = itemView.findViewById<ImageView>(R.id.iv_bc_logo)

        private var countDown = itemView.findViewById<QuicklyChangeTableCountDownView>(R.id.countDown)

        fun bind(item:TableItem,position:Int) {
            itemView.animate().x(Dimens.dpToPx(0).toFloat()).setDuration(0)
            selected = false

            val rankName = item.tableUseCase.rank
            val spinnerName = SessionRepository.instance.nameText
            TableGroupManager.getInstance().getGroupName(rankName, spinnerName)

            siteText.text = "${item.tableUseCase.title}  ${(item.tableUseCase as TableUseCase).info.siteName}"
           // The sedie road map viewModel receives the table through bind.
           roadMap.viewModel.bind(item.tableUseCase as TableUseCase)
            if (item.tableUseCase.tableId == (GameState.getInstance().subject.value!! as TableUseCase).tableId) {
                backgroundImage.background =
                    context.getDrawable(R.drawable.quick_chang_btn_tableexpand_game_down)
            } else {
                backgroundImage.background =
                    context.getDrawable(R.drawable.quick_chang_btn_tableexpand_game_up)
            }
            Glide.with(itemView.context).load(item.tableUseCase.code).into(logoImage)
            countDown.getViewModel().selectCase(item.tableUseCase as TableUseCase)


            selection?.let { disposables.remove(it) }
            selection = rv.viewModel.selectedIndexSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy {
                    if (position != it || selected) {
                        if (selected) {
                            itemView.animate().x(Dimens.dpToPx(0).toFloat()).setDuration(100)
                            selected =false
                        }
                        else selected = false
                    } else {
                        QuickTableChangeRV.publishCase(item.tableUseCase)
                        selected = true
                        itemView.animate().x(-Dimens.dpToPx(30).toFloat()).setDuration(100)
                    }

                }
                .addTo(disposables)
        }
    }

    /**
     * This holder is built by createFantanViewHolder for value 6 rows, and its road map is a
     * FantanSmallRoadMapQCView.
     */
    inner class FantanTableViewHolder(val view: View) :
        BaseTableViewHolder<TableItem>(view) {
        var selected = false
        private var selection: Disposable? = null
        private val siteText = itemView.findViewById<TextView>(R.id.tv_site)
        private val backgroundImage = itemView.findViewById<ImageView>(R.id.iv_bg)
        private val roadMap = itemView.findViewById<FantanSmallRoadMapQCView>(R.id.roadmap)
        private val logoImage = itemView.findViewById<ImageView>(R.id.iv_bc_logo)

        private var countDown = itemView.findViewById<QuicklyChangeTableCountDownView>(R.id.countDown)

        fun bind(item:TableItem,position:Int) {
            itemView.animate().x(Dimens.dpToPx(0).toFloat()).setDuration(0)
            selected = false

            val rankName = item.tableUseCase.rank
            val spinnerName = SessionRepository.instance.nameText
            TableGroupManager.getInstance().getGroupName(rankName, spinnerName)

            siteText.text = "${item.tableUseCase.title}  ${(item.tableUseCase as TableUseCase).info.siteName}"
            roadMap.viewModel.bind(item.tableUseCase as TableUseCase)
            if (item.tableUseCase.tableId == (GameState.getInstance().subject.value!! as TableUseCase).tableId) {
                backgroundImage.background =
                    context.getDrawable(R.drawable.quick_chang_btn_tableexpand_game_down)
            } else {
                backgroundImage.background =
                    context.getDrawable(R.drawable.quick_chang_btn_tableexpand_game_up)
            }
            Glide.with(itemView.context).load(item.tableUseCase.code).into(logoImage)
            countDown.getViewModel().selectCase(item.tableUseCase as TableUseCase)


            selection?.let { disposables.remove(it) }
            // The position checked inside is bind's parameter. When RecyclerView rebinds this
            // holder to another position, this subscription is removed and a new one captures the
            // new value.
            selection = rv.viewModel.selectedIndexSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy {
                    if (position != it || selected) {
                        if (selected) {
                            itemView.animate().x(Dimens.dpToPx(0).toFloat()).setDuration(100)
                            selected =false
                        }
                        else selected = false
                    } else {
                        QuickTableChangeRV.publishCase(item.tableUseCase)
                        selected = true
                        itemView.animate().x(-Dimens.dpToPx(30).toFloat()).setDuration(100)
                    }

                }
                .addTo(disposables)
        }
    }

    /**
     * This holder is built by createBullBullViewHolder for value 2 rows, and its road map is a
     * HallSmallBullBullRoadMapView.
     */
    inner class BullBullTableViewHolder(val view: View) :
        BaseTableViewHolder<TableItem>(view) {
        var selected = false
        private var selection: Disposable? = null
        private val siteText = itemView.findViewById<TextView>(R.id.tv_site)
        private val backgroundImage = itemView.findViewById<ImageView>(R.id.iv_bg)
        private val roadMap = itemView.findViewById<HallSmallBullBullRoadMapView>(R.id.roadmap)
        private val logoImage = itemView.findViewById<ImageView>(R.id.iv_bc_logo)

        private var countDown = itemView.findViewById<QuicklyChangeTableCountDownView>(R.id.countDown)

        fun bind(item: TableItem,position:Int) {
            itemView.animate().x(Dimens.dpToPx(0).toFloat()).setDuration(0)
            selected = false

            val rankName = item.tableUseCase.rank
            val spinnerName = SessionRepository.instance.nameText
            TableGroupManager.getInstance().getGroupName(rankName, spinnerName)

            siteText.text = "${item.tableUseCase.title}  ${(item.tableUseCase as TableUseCase).info.siteName}"
            // The bull bull road map viewModel receives the table through bind.
            roadMap.viewModel.bind(item.tableUseCase as TableUseCase)
            if (item.tableUseCase.tableId == (GameState.getInstance().subject.value!! as TableUseCase).tableId) {
                backgroundImage.background =
                    context.getDrawable(R.drawable.quick_chang_btn_tableexpand_game_down)
            } else {
                backgroundImage.background =
                    context.getDrawable(R.drawable.quick_chang_btn_tableexpand_game_up)
            }
            Glide.with(itemView.context).load(item.tableUseCase.code).into(logoImage)
            countDown.getViewModel().selectCase(item.tableUseCase as TableUseCase)


            selection?.let { disposables.remove(it) }
            selection = rv.viewModel.selectedIndexSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy {
                    if (position != it || selected) {
                        if (selected) {
                            itemView.animate().x(Dimens.dpToPx(0).toFloat()).setDuration(100)
                            selected =false
                        }
                        else selected = false
                    } else {
                        QuickTableChangeRV.publishCase(item.tableUseCase)
                        selected = true
                        itemView.animate().x(-Dimens.dpToPx(30).toFloat()).setDuration(100)
                    }

                }
                .addTo(disposables)
        }
    }

    inner class FishPrawnCrabTableViewHolder protected constructor() :
        BaseTableViewHolder<TableItem>(null!!) {
        var selected = false
        /**
         * These lateinit fields must be assigned before bind runs. Reading one that is still unset
         * throws UninitializedPropertyAccessException.
         */
        private lateinit var siteText: TextView
        private lateinit var backgroundImage: ImageView
        private lateinit var roadMap: FishPrawnCrabSmallHallRoadMapView
        private lateinit var logoImage: ImageView
        private lateinit var countDown: QuicklyChangeTableCountDownView
        lateinit var view: View
        /**
         * Through this field, bind reaches the context, rv and disposables that the other holders
         * read from the enclosing adapter.
         */
        lateinit var adapter: QuickTableChangeAdapter

        fun bind(item: TableItem, position: Int) {
            val rankName = item.tableUseCase.rank

            val spinnerName = SessionRepository.instance.nameText
            TableGroupManager.getInstance().getGroupName(rankName, spinnerName)
            siteText.text = "${item.tableUseCase.title}  ${(item.tableUseCase as TableUseCase).info.siteName}"
            roadMap.viewModel.bind(item.tableUseCase as TableUseCase)
            if (item.tableUseCase.tableId == (GameState.getInstance().subject.value!! as TableUseCase).tableId) {
                backgroundImage.background =
                    adapter.context.getDrawable(R.drawable.quick_chang_btn_tableexpand_game_down)
            } else {
                backgroundImage.background =
                    adapter.context.getDrawable(R.drawable.quick_chang_btn_tableexpand_game_up)
            }
            Glide.with(view.context).load(item.tableUseCase.code).into(logoImage)
            countDown.getViewModel().selectCase(item.tableUseCase as TableUseCase)
            // Same toggle as the other rows. Because it is added to adapter.disposables,
            // onDetachedFromRecyclerView clears it with the rest.
            adapter.rv.viewModel.selectedIndexSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy {
                    if (position != it || selected) {
                        if (selected) {
                            view.animate()
                                .x(Dimens.dpToPx(0).toFloat())
                                .setDuration(100)
                            selected = false
                        } else selected = false
                    } else {
                        QuickTableChangeRV.publishCase(item.tableUseCase)
                        selected = true
                        view.animate()
                            .x(-Dimens.dpToPx(30).toFloat())
                            .setDuration(100)
                    }
                }
                .addTo(adapter.disposables)
        }
    }

    /**
     * One dice-style layout serves Belsator, fish-prawn-crab and Thai fish-prawn-crab tables. It
     * holds all three road maps, and only one of them is bound and shown per row.
     */
    inner class DiceTableViewHolder(val view: View) :
        BaseTableViewHolder<TableItem>(view) {
        var selected = false
        private var selection: Disposable? = null
        private val siteText = itemView.findViewById<TextView>(R.id.tv_site)
        private val backgroundImage = itemView.findViewById<ImageView>(R.id.iv_bg)
        /**
         * All three road maps are looked up at construction, so the dicestyle layout needs
         * R.id.roadmap, R.id.roadmap_fish and R.id.roadmap_thai_fish.
         */
        private val belsatorRoadMap = itemView.findViewById<BelsatorHallRoadMapView>(R.id.roadmap)
        private val fishRoadMap = itemView.findViewById<FishPrawnCrabSmallHallRoadMapView>(R.id.roadmap_fish)
        private val thaiFishRoadMap = itemView.findViewById<ThaiFishPrawnCrabSmallHallRoadMapView>(R.id.roadmap_thai_fish)

        private val logoImage = itemView.findViewById<ImageView>(R.id.iv_bc_logo)

        private var countDown = itemView.findViewById<QuicklyChangeTableCountDownView>(R.id.countDown)

        fun bind(item:TableItem,position:Int) {
            // The x and selected resets come before the road map choice, so a holder recycled from
            // a selected row starts unslid whichever map it shows next.
            itemView.animate().x(Dimens.dpToPx(0).toFloat()).setDuration(0)
            selected = false

            // Only the road map matching the game type is shown
            if (item.tableUseCase.currentType == Belsator || item.tableUseCase.currentType == BlockchainBelsator) {
                belsatorRoadMap.viewModel.bind(item.tableUseCase as TableUseCase)
                belsatorRoadMap.visibility = View.VISIBLE
                // INVISIBLE, unlike GONE, keeps the hidden views' space in the layout. Each branch
                // sets all three visibilities because a recycled holder may have shown a different
                // map before.
                fishRoadMap.visibility = View.INVISIBLE

                thaiFishRoadMap.visibility = View.INVISIBLE


            } else {
                // Any type other than the Belsator and Thai fish-prawn-crab variants falls
                // through to the fish road map.
                if (item.tableUseCase.currentType == ThaiFishPrawnCrab || item.tableUseCase.currentType == BlockChainThaiFishPrawnCrab) {

                    // Thai tables, live or blockchain, bind only thaiFishRoadMap and hide the
                    // other two maps.
                    thaiFishRoadMap.viewModel.bind(item.tableUseCase as TableUseCase)
                    thaiFishRoadMap.visibility = View.VISIBLE
                    belsatorRoadMap.visibility = View.INVISIBLE
                    fishRoadMap.visibility = View.INVISIBLE

                }
                else{
                    // For example, currentType FishPrawnCrab or BlockChainFishPrawnCrab lands
                    // here. Only the chosen map's viewModel receives the new table; the hidden
                    // maps keep whatever table they were last bound to.
                    fishRoadMap.viewModel.bind(item.tableUseCase as TableUseCase)
                    fishRoadMap.visibility = View.VISIBLE
                    belsatorRoadMap.visibility = View.INVISIBLE
                    thaiFishRoadMap.visibility = View.INVISIBLE
                }
            }

            // Title, background, logo and countdown are filled the same way as in the other rows,
            // after the road map choice.
            siteText.text = "${item.tableUseCase.title}  ${(item.tableUseCase as TableUseCase).info.siteName}"
            if (item.tableUseCase.tableId == (GameState.getInstance().subject.value!! as TableUseCase).tableId) {
                backgroundImage.background =
                    context.getDrawable(R.drawable.quick_chang_btn_tableexpand_game_down)
            } else {
                backgroundImage.background =
                    context.getDrawable(R.drawable.quick_chang_btn_tableexpand_game_up)
            }
            Glide.with(itemView.context).load(item.tableUseCase.code).into(logoImage)
            countDown.getViewModel().selectCase(item.tableUseCase as TableUseCase)


            selection?.let { disposables.remove(it) }
            // This is the same selection toggle, observed on the main thread because it animates
            // itemView.
            selection = rv.viewModel.selectedIndexSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy {
                    if (position != it || selected) {
                        if (selected) {
                            itemView.animate().x(Dimens.dpToPx(0).toFloat()).setDuration(100)
                            selected =false
                        }
                        else selected = false
                    } else {
                        QuickTableChangeRV.publishCase(item.tableUseCase)
                        selected = true
                        itemView.animate().x(-Dimens.dpToPx(30).toFloat()).setDuration(100)
                    }

                }
                .addTo(disposables)
        }
    }

    inner class ThaiFishPrawnCrabTableViewHolder protected constructor() :
        BaseTableViewHolder<TableItem>(null!!) {
        var selected = false
        private lateinit var siteText: TextView
        private lateinit var backgroundImage: ImageView
        private lateinit var roadMap: FishPrawnCrabSmallHallRoadMapView
        private lateinit var logoImage: ImageView
        private lateinit var countDown: QuicklyChangeTableCountDownView
        lateinit var view: View
        /**
         * As in the fish-prawn-crab holder above, bind reaches context, rv and disposables through
         * this field, and every lateinit field must be set before bind.
         */
        lateinit var adapter: QuickTableChangeAdapter

        fun bind(item: TableItem, position: Int) {
            val rankName = item.tableUseCase.rank

            val spinnerName = SessionRepository.instance.nameText
            TableGroupManager.getInstance().getGroupName(rankName, spinnerName)
            siteText.text = "${item.tableUseCase.title}  ${(item.tableUseCase as TableUseCase).info.siteName}"
            roadMap.viewModel.bind(item.tableUseCase as TableUseCase)
            if (item.tableUseCase.tableId == (GameState.getInstance().subject.value!! as TableUseCase).tableId) {
                backgroundImage.background =
                    adapter.context.getDrawable(R.drawable.quick_chang_btn_tableexpand_game_down)
            } else {
                backgroundImage.background =
                    adapter.context.getDrawable(R.drawable.quick_chang_btn_tableexpand_game_up)
            }
            Glide.with(view.context).load(item.tableUseCase.code).into(logoImage)
            countDown.getViewModel().selectCase(item.tableUseCase as TableUseCase)
            // This subscription is added to adapter.disposables, so it is cleared together with
            // all the other row subscriptions when the adapter is detached.
            adapter.rv.viewModel.selectedIndexSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy {
                    if (position != it || selected) {
                        if (selected) {
                            view.animate()
                                .x(Dimens.dpToPx(0).toFloat())
                                .setDuration(100)
                            selected = false
                        } else selected = false
                    } else {
                        QuickTableChangeRV.publishCase(item.tableUseCase)
                        selected = true
                        view.animate()
                            .x(-Dimens.dpToPx(30).toFloat())
                            .setDuration(100)
                    }
                }
                .addTo(adapter.disposables)
        }
    }

}
