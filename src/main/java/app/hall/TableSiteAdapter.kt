/*
 * Shows sites as a list of vertical pagers, one pager per site and one page per table of that
 * site, and moves a single shared game view onto whichever page is current. onCreateViewHolder
 * builds each pager and subscribes its holder to several TableManager streams through one bag,
 * which onDetachedFromRecyclerView clears. onBindViewHolder fills the pager, jumps to the page
 * chosen by findSiteIndex, and adds a callback that fades page masks while dragging and calls
 * showTableView once the pager is idle. The current page index is kept as a string in the
 * controller's tag: onBindViewHolder and onPageSelected write it, and showTableView and the scroll
 * handlers read it. showTableView detaches the shared view, inflates a new layout only when the
 * table type changes, binds the table and attaches the view to the current page.
 */
package app.hall

import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import activity.XBBActivity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.game.GameType
import app.roadmap.core.GameState
import app.roadmap.core.TableManager
import app.roadmap.core.ViewModelHost
import app.room.BagFactory
import app.table.bet.ToolTab
import app.tabledata.TableData as ITableData
import app.ui.PageChangeListener
import app.ui.ViewPagerController
import com.rd7.xbb_game.R
import platformUsecase.TableUseCase
import brinevo.mvvm.game.quickTableChange.QuickTableChangeSmallRV.VisibilityMode

/**
 * siteList holds one list of tables per site, and the adapter position indexes it; siteId is the
 * table id looked up on each bind to pick the starting page, and tableType is handed to every
 * GameAdapter.
 */
class TableSiteAdapter(private val activity: XBBActivity, private val context: Context, private val siteList: ArrayList<ArrayList<ITableData>>,  private var siteId :Int, private var tableType: GameType)
    : RecyclerView.Adapter<SiteViewHolder>() {
    /**
     * Page index for which showTableView last ran. This one field serves every site pager, so an
     * index from one site is compared against pages of another. onPageSelected sets it to -1 when
     * the same page is picked again.
     */
    private var lastPosition = 0
    /**
     * Holds the subscriptions of every holder created so far; none is disposed per holder, all are
     * disposed together on detach.
     */
    private val bag = BagFactory.create()
    override fun getItemCount(): Int {
        return this.siteList.size
    }

    /**
     * Disposes every holder's stream subscriptions at once, so no holder made earlier receives
     * further updates.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        bag.clear()
    }

    /**
     * Draws the background drawable first, or plain white when the view has none, then the view
     * itself, into a new ARGB_8888 bitmap of the view's current size. Bitmap.createBitmap throws
     * for a zero width or height, so the view must already be laid out; showTableView calls this
     * from a post.
     */
    fun captureView(view: View): Bitmap {
        val b = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val c = Canvas(b)
        val bgDrawable = view.background
        if (bgDrawable != null) {
            bgDrawable.draw(c)
        } else {
            c.drawColor(Color.WHITE)
        }
        view.draw(c)
        return b
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SiteViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.xbb_game_vertical_view_pager, parent, false)
        val viewPagerController = ViewPagerController(parent, view as ViewPager2)
        val siteViewHolder = SiteViewHolder(viewPagerController.getPager())
        viewPagerController.setOrientation(ViewPager2.ORIENTATION_VERTICAL)
        // onBindViewHolder reads this with !!, so it must be set before the holder is returned.
        siteViewHolder.controller = viewPagerController
        // skip(1) drops the first item each of these streams sends to this subscription, so the
        // consumer reacts only to later items; bonusOpen is not skipped, so its first item reaches
        // BonusOpenConsumer. Each new holder adds four subscriptions to the shared bag.
        TableManager.instance.lobbyOpen.skip(1L).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = LobbyOpenConsumer(siteViewHolder)).addTo(bag)
        TableManager.instance.bonusOpen.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = BonusOpenConsumer(siteViewHolder)).addTo(bag)
        TableManager.instance.soundEffects.skip(1L).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = SoundEffectsConsumer(siteViewHolder)).addTo(bag)
        TableManager.instance.hintsOn.skip(1L).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = HintsOnConsumer(siteViewHolder)).addTo(bag)
        return siteViewHolder
    }

    override fun onBindViewHolder(holder: SiteViewHolder, position: Int) {
        val controller = holder.controller!!
        var sites = siteList[position]
        val data = ArrayList<FragmentComponent>()

        for (table in sites){
            data.add(FragmentComponent(table))
        }
        // One page per table, in list order, so a page index equals the table's index in sites.
        val gameAdapter = GameAdapter(data, context,  tableType)
        controller.setAdapter(gameAdapter)
        // Asks the pager to keep as many off-screen pages as the site has tables.
        controller.setOffscreenPageLimit(sites.size)

        // Deferred until the current pass ends. By then the tag set below already holds the start
        // index, which showTableView reads.
        holder.itemView.post{
            var index = findSiteIndex(siteId, siteList[position])
            controller.setCurrentPage(index,false)
            // A jump without animation brings no idle state, so the page's table and the strip of tables are shown
            // here, and the table made the current one on the site shown (the pager tells no selection of a page it
            // was sent to before).
            TableManager.instance.quickTableState.onNext(VisibilityMode.Visable)
            showTableView(sites, controller)
            // Only the site whose position equals TableManager's level publishes its table, and
            // only when that exact object is not already current (!== compares references).
            if (TableManager.instance.level.value == position && GameState.instance.currentCase.value !== sites[index]) GameState.instance.currentState().onNext(sites[index] as TableUseCase)
        }

        // Sets the start index as the tag before the listener is attached. It uses the same inputs
        // as the posted block, so both get the same index.
        controller.setTag(findSiteIndex(siteId, sites).toString())
        // Run before addCallback so that a reused holder is not left with the listener of the site
        // it showed before.
        controller.clearCallbacks()
        controller.addCallback(object : PageChangeListener() {
            // Adapter position captured at bind time and compared with TableManager's level in
            // onPageSelected.
            val sitePosition = position
            // Read from controller.tag on each scroll, so it follows the page set in
            // onPageSelected.
            val pageIndex: Int get() = controller.getTag().toInt()
            // Example: pageIndex 2 and position 2 with offset 0.25 give the current mask 0.25 and
            // its neighbours (1-0.25)*0.8 = 0.6. A position other than pageIndex, such as 1 at
            // offset 0.25, gives 0.75 and 0.2. Pages are found by the tag "V" followed by their
            // index, and missing ones are skipped through ?.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Fade the masks of the current page and its two neighbours while scrolling
                val pagerChildView = (controller.getPager().getChildAt(0))
                val currentView = pagerChildView.findViewWithTag<ConstraintLayout>("V${pageIndex}")
                val preView = pagerChildView.findViewWithTag<ConstraintLayout>("V${pageIndex-1}")
                val nextView = pagerChildView.findViewWithTag<ConstraintLayout>("V${pageIndex+1}")
                if (pageIndex == position) {
                    //当前选择页 透明度地滑动页 透明度自增
                    currentView?.findViewById<ImageView>(R.id.mask)?.alpha = positionOffset
                    preView?.findViewById<ImageView>(R.id.mask)?.alpha = (1-positionOffset) * 0.8.toFloat()
                    nextView?.findViewById<ImageView>(R.id.mask)?.alpha = (1-positionOffset) * 0.8.toFloat()
                }else {
                    //当前选择页 透明度地滑动页 透明度自减
                    currentView?.findViewById<ImageView>(R.id.mask)?.alpha = 1-positionOffset
                    preView?.findViewById<ImageView>(R.id.mask)?.alpha = positionOffset * 0.8.toFloat()
                    nextView?.findViewById<ImageView>(R.id.mask)?.alpha = positionOffset * 0.8.toFloat()
                }
                // With a single table there is nothing to swipe to, so the table strip stays as it
                // is.
                if(sites.size > 1){
                    TableManager.instance.quickTableState.onNext(
                        VisibilityMode.Invisiable)
                }
            }

            // Position of the newly selected page
            override fun onPageSelected(position: Int) {
                // Example: lastPosition 2 and page 2 picked again set it to -1. At idle, -1
                // differs from the tag 2, so showTableView runs again.
                if(position == lastPosition) {
                    lastPosition = -1
                }
                // Pages of sites other than the one at TableManager's level only move their tag.
                // The active site publishes the table and a Finger payout change stamped with the
                // current time.
                if(TableManager.instance.level.value==sitePosition) {
                    val table = sites[position] as TableUseCase
                    GameState.instance.currentState().onNext(table)
                    TableManager.instance.payoutChanges.onNext(Pair(ToolTab.Finger, System.currentTimeMillis()))
                }
                    // Written whatever the level is, so the next idle check and showTableView use
                    // the page just selected.
                    controller.setTag(position.toString())
            }

            override fun onPageScrollStateChanged(state: Int) {
                // 0: the pager is idle
                if(state == 0) {
                    TableManager.instance.quickTableState.onNext(VisibilityMode.Visable)
                }
                if(state == 0) {
                    // Example: lastPosition 1, tag 1 and 5 tables skip the rebuild. A site with 3
                    // or fewer tables rebuilds on every idle, even when the page has not changed.
                    if(lastPosition != controller.getTag().toInt() || sites.size <= 3) {
                        showTableView(sites, controller)
                        lastPosition = controller.getTag().toInt()
                    }

                }
            }
        })
    }

     /**
      * Returns 0 for a one-item list; otherwise the default is 1. Only indexes 1 to size-2 are
      * searched, so the first and last items never match. The ids are compared as strings, and
      * with duplicates the last match wins. Example: ids [7,8,9,10,11] with siteId 10 give 3; with
      * siteId 7 or 11 they give 1. An empty list or a two-item list also gives 1.
      */
     private fun findSiteIndex(siteId: Int, list: ArrayList<ITableData>): Int{
        var result = if(list.size==1) 0 else 1 //如果只有一个数默认指向 第一个处理后
         for(i in 1 until list.size-1){
             if( list[i].tableId.toString()==siteId.toString()){
                 result = i
             }
         }
        return result
    }

    /**
     * The page index comes from the controller's tag, so the tag must be set before this runs. The
     * shared gameView is hidden and detached, replaced only if the table type differs from the one
     * it was built for, then bound and re-attached at the new page.
     */
    private fun showTableView(list: ArrayList<ITableData>, controller: ViewPagerController){
        val itemIndex = controller.getTag().toInt()
        val table: TableUseCase = list.get(itemIndex) as TableUseCase
        // A view can have only one parent, so it is removed from its previous page first; that
        // parent must be a ConstraintLayout, or the cast throws.
        if(XBBActivity.gameModel.gameView!=null && XBBActivity.gameModel.gameView!!.parent!=null)
            (XBBActivity.gameModel.gameView!!.parent as ConstraintLayout).removeView(XBBActivity.gameModel.gameView)
        // Child 0 of the pager is its internal RecyclerView. The page holder may be null if not
        // built yet; then inflation gets no parent and addView below is skipped.
        val itemView = ((controller.getPager().getChildAt(0) as RecyclerView)).findViewWithTag<ConstraintLayout>("V${itemIndex}")
        XBBActivity.gameModel.gameView?.visibility  = View.INVISIBLE
        // With the same table type the existing layout is reused and only rebound. The stored type
        // is rebuilt through GameType.fromCode from the table type's code.
        if(table.tableType != XBBActivity.gameModel.currentTableType) {
            // Clears the subscriptions of the old layout's view-model hosts before it is replaced.
            destroyView(XBBActivity.gameModel.gameView)
            XBBActivity.gameModel.currentTableType = GameType.fromCode(table.tableType.code)
            // Zenlarel picks its layout by tableType. The other games pick only between a
            // blockchain layout and a regular one. A gameType not listed here keeps the old,
            // already destroyed view.
            when(table.gameType) {
                GameType.Zenlarel -> {

                    when(table.tableType) {
                   GameType.BlockchainZenlarel->{
                       XBBActivity.gameModel.gameView = LayoutInflater.from(context).inflate(R.layout.activity_lglive_bc_zenlarel,
                           itemView, false)
                   }
                    GameType.InsuranceZenlarel ->{
                        XBBActivity.gameModel.gameView = LayoutInflater.from(context).inflate(R.layout.activity_lglive_insurance_zenlarel,
                            itemView, false)

                    }
                    GameType.BcInsuranceZenlarel->{

                        XBBActivity.gameModel.gameView = LayoutInflater.from(context).inflate(R.layout.activity_lglive_bc_insurance_zenlarel,
                            itemView, false)

                    }
                    GameType.SuperPairZenlarel ->{
                        XBBActivity.gameModel.gameView = LayoutInflater.from(context).inflate(R.layout.activity_lglive_super_pair_zenlarel,
                            itemView, false)

                    }
                    GameType.SuperPairBlockchainZenlarel ->{
                        XBBActivity.gameModel.gameView = LayoutInflater.from(context).inflate(R.layout.activity_lglive_bc_super_pair_zenlarel,
                            itemView, false)
                    }
                        GameType.MultiplePairZenlarel ->{
                            XBBActivity.gameModel.gameView = LayoutInflater.from(context).inflate(R.layout.activity_lglive_multiple_pair_zenlarel,
                                itemView, false)
                        }
                        GameType.MultiplePairBlockchainZenlarel ->{
                            XBBActivity.gameModel.gameView = LayoutInflater.from(context).inflate(R.layout.activity_lglive_bc_multiple_pair_zenlarel,
                                itemView, false)
                        }
                        GameType.DragonBaoZenlarel ->{
                            XBBActivity.gameModel.gameView = LayoutInflater.from(context).inflate(R.layout.activity_lglive_dragonbao_zenlarel,
                                itemView, false)
                        }
                        GameType.DragonBaoBlockchainZenlarel ->{
                            XBBActivity.gameModel.gameView = LayoutInflater.from(context).inflate(R.layout.activity_lglive_bc_dragonbao_zenlarel,
                                itemView, false)
                        }
                        GameType.OddEvenZenlarel ->{
                            XBBActivity.gameModel.gameView = LayoutInflater.from(context).inflate(R.layout.activity_lglive_oddeven_zenlarel,
                                itemView, false)
                        }
                        GameType.OddEvenBlockchainZenlarel ->{
                            XBBActivity.gameModel.gameView = LayoutInflater.from(context).inflate(R.layout.activity_lglive_bc_oddeven_zenlarel,
                                itemView, false)
                        }

                        GameType.SuitsZenlarel ->{
                            XBBActivity.gameModel.gameView = LayoutInflater.from(context).inflate(R.layout.activity_lglive_suits_zenlarel,
                                itemView, false)
                        }
                        GameType.SuitsBlockchainZenlarel ->{
                            XBBActivity.gameModel.gameView = LayoutInflater.from(context).inflate(R.layout.activity_lglive_bc_suits_zenlarel,
                                itemView, false)
                        }


                        else ->{XBBActivity.gameModel.gameView = LayoutInflater.from(context).inflate(R.layout.activity_lglive_main,
                            itemView, false) }
                    }
                }
                GameType.DragonTiger -> {
                    if(table.isBlockchain()) XBBActivity.gameModel.gameView = LayoutInflater.from(context).inflate(R.layout.activity_lglive_bc_dragontiger,
                        itemView, false)
                    else XBBActivity.gameModel.gameView = LayoutInflater.from(context).inflate(R.layout.activity_lglive_main_dt,
                        itemView, false)}
                GameType.Belsator -> {
                    if(table.isBlockchain()) XBBActivity.gameModel.gameView = LayoutInflater.from(context).inflate(R.layout.activity_lglive_bc_sb,
                        itemView, false)
                    else XBBActivity.gameModel.gameView = LayoutInflater.from(context).inflate(R.layout.activity_lglive_main_sb,
                        itemView, false)}
                GameType.Roulette -> {
                    if(table.isBlockchain()) XBBActivity.gameModel.gameView = LayoutInflater.from(context).inflate(R.layout.activity_lglive_bc_roulette,
                        itemView, false)
                    else XBBActivity.gameModel.gameView = LayoutInflater.from(context).inflate(R.layout.activity_lglive_main_roulette,
                        itemView, false)}
                GameType.Sedie -> {
                    if(table.isBlockchain()) XBBActivity.gameModel.gameView = LayoutInflater.from(context).inflate(R.layout.activity_lglive_bc_sedie,
                        itemView, false)
                    else XBBActivity.gameModel.gameView = LayoutInflater.from(context).inflate(R.layout.activity_lglive_main_sedie,
                        itemView, false)}
                GameType.BullBull -> {
                    if(table.isBlockchain()) XBBActivity.gameModel.gameView = LayoutInflater.from(context).inflate(R.layout.activity_lglive_bc_bullbull,
                        itemView, false)
                    else XBBActivity.gameModel.gameView = LayoutInflater.from(context).inflate(R.layout.activity_lglive_main_bullbull,
                        itemView, false)}
                GameType.Fantan -> {
                    if(table.isBlockchain()) XBBActivity.gameModel.gameView = LayoutInflater.from(context).inflate(R.layout.activity_lglive_bc_fantan,
                        itemView, false)
                    else XBBActivity.gameModel.gameView = LayoutInflater.from(context).inflate(R.layout.activity_lglive_main_fantan,
                        itemView, false)}
                GameType.FishPrawnCrab -> {
                    if(table.isBlockchain()) XBBActivity.gameModel.gameView = LayoutInflater.from(context).inflate(R.layout.activity_lglive_bc_fishprawncrab,
                        itemView, false)
                    else XBBActivity.gameModel.gameView = LayoutInflater.from(context).inflate(R.layout.activity_lglive_main_fishprawncrab,
                        itemView, false)}
                GameType.ThaiFishPrawnCrab -> {
                    if(table.isBlockchain()) XBBActivity.gameModel.gameView = LayoutInflater.from(context).inflate(R.layout.activity_lglive_bc_thai_fishprawncrab,
                        itemView, false)
                    else XBBActivity.gameModel.gameView = LayoutInflater.from(context).inflate(R.layout.activity_lglive_main_thai_fishprawncrab,
                        itemView, false)}
                GameType.ThreeCard -> {
                    if(table.isBlockchain()) XBBActivity.gameModel.gameView = LayoutInflater.from(context).inflate(R.layout.activity_lglive_bc_three_card,
                        itemView, false)
                    else XBBActivity.gameModel.gameView = LayoutInflater.from(context).inflate(R.layout.activity_lglive_main_three_card,
                        itemView, false)}
                GameType.ThreeFace -> {
                    if(table.isBlockchain()) XBBActivity.gameModel.gameView = LayoutInflater.from(context).inflate(R.layout.activity_lglive_bc_threeface,
                        itemView, false)
                    else XBBActivity.gameModel.gameView = LayoutInflater.from(context).inflate(R.layout.activity_lglive_main_threeface,
                        itemView, false)}
                GameType.Fenrevex -> {
                    if(table.isBlockchain()) XBBActivity.gameModel.gameView = LayoutInflater.from(context).inflate(R.layout.activity_lglive_bc_fenrevex,
                        itemView, false)
                    else XBBActivity.gameModel.gameView = LayoutInflater.from(context).inflate(R.layout.activity_lglive_main_fenrevex,
                        itemView, false)}
                else -> {}
            }
            // Posted on gameView, which is only attached at the end of this method, so the
            // snapshot is taken after the new layout sits on the page. Blockchain is tested first:
            // a table that is both blockchain and special feeds blockchainBackground only.
            XBBActivity.gameModel.gameView!!.apply {
                post {
                        if (table.isBlockchain()) {
                            XBBActivity.gameModel.blockchainBackground
                                .onNext(BitmapDrawable(captureView(itemView!!)))
                        } else if(table.isSpecial()){
                            XBBActivity.gameModel.specialBackground.
                            onNext(BitmapDrawable(captureView(itemView!!)))
                        }else {
                            XBBActivity.gameModel.defaultBackground
                                .onNext(BitmapDrawable(captureView(itemView!!)))
                        }

                }
            }
        }
        //这里设置table数据
        activity.gameViewBinder.bindTable(table,XBBActivity.gameModel.gameView)
        // Index 0 makes the game view the page's first child, drawn before the children already
        // there.
        itemView?.addView(XBBActivity.gameModel.gameView, 0)
        // The current page shows no mask; onPageScrolled raises it again when a drag starts.
        itemView?.findViewById<ImageView>(R.id.mask)?.alpha = 0f
    }


    /**
     * A null view is ignored; any other view must be a ViewGroup.
     */
    private fun destroyView(view: View?) {
        if (view != null) {
           destroyChildren(view as ViewGroup)
        }
    }

    // 删除的方法
    private fun destroyChildren(viewParent: ViewGroup) {
        // Only direct children that are ViewModelHost are cleared and destroyed. A host nested
        // under a plain ViewGroup is never reached, because only hosts are descended into.
        for(child in viewParent.children){
            if (child is ViewModelHost){
                if((child as ViewGroup).childCount > 0){
                    (child as ViewModelHost).bag.clear()
                    (child as ViewModelHost).viewModel.bag.clear()
                    (child as ViewModelHost).onDestroy()
                    // Descends after the parent's onDestroy, so a host is torn down before its own
                    // child hosts.
                    destroyChildren(child)
                }else{
                    (child as ViewModelHost).bag.clear()
                    (child as ViewModelHost).viewModel.bag.clear()
                    (child as ViewModelHost).onDestroy()
                }
            }
        }
    }
}
