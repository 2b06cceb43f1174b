/*
 * A side menu layout that turns taps on its buttons into emissions on shared TableStateHolder and
 * UIStateHall subjects, and redraws those same buttons from subscriptions to those subjects.
 * Button listeners are set in onFinishInflate and onAttachedToWindow, and onAttachedToWindow also
 * opens every subscription and adds each one to bag. Many clicks reach the screen only after a
 * round trip through a subject. For example, fancy_bets emits on dealerChanges, and the
 * dealerChanges subscription then shows or hides the combo panel and its mask. The countdown text
 * is driven by viewModel.selectionSubject and drawn by showSeconds.
 */
package brinevo.mvvm.game.newSIdeMenu

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.animation.fadeInAnimationHallRv
import app.animation.setViewVisible
import app.audio.SoundEffect
import app.audio.SoundManager
import app.commission.history.CompleteHistoryDialog
import app.commission.history.GameRuleDialog
import app.gamemap.TableTouchListener
import app.roadmap.core.TableStateHolder
import app.roadmap.core.UIStateHall
import app.roadmap.core.UIState_game
import app.roadmap.core.ViewModelHost
import app.room.BagFactory
import app.table.SessionRepository
import app.table.TableManager
import app.tier.TableTierManager
import app.uimap.ChipSelectorPresenter
import com.iambedant.text.OutlineTextView
import com.rd7.xbb_game.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class NewSideMenuBelsator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),ViewModelHost {
    /**
     * Holds every subscription made in onAttachedToWindow. clear() disposes them but leaves the
     * bag usable, so a later re-attach can subscribe again.
     */
    override val bag: CompositeDisposable = BagFactory.create()
    /**
     * Starts 100 ms in the past so the very first click passes the time check in clickListener.
     */
    private var lastClickTime: Long = SystemClock.elapsedRealtime() - 100

    /**
     * Supplies limitSubject, findLimit, enabledSubject, selectionSubject and playSound to the
     * subscriptions below. Its own bag is cleared only in onDestroy.
     */
    override val viewModel: ChipSelectorPresenter = ChipSelectorPresenter(context)

    /**
     * Shared by seven views and dispatched by comparing v.id with each view's id. seatOpen
     * receives false on every click, even one that the time check then drops.
     */
    private var clickListener = View.OnClickListener { v ->
        TableStateHolder.instance.seatOpen.onNext(false)
        // Ignore clicks within 100 ms of the previous one, except on double bet
        if (SystemClock.elapsedRealtime() - lastClickTime < 100 && v.id != findViewById<TextView>(R.id.double_bet).id) {
            return@OnClickListener
        }
        lastClickTime = SystemClock.elapsedRealtime()
        if (v.id == findViewById<OutlineTextView>(R.id.selectChipIV).id) {
            TableStateHolder.instance.bonusOpen.onNext(true)
        } else if (v.id == findViewById<ImageButton>(R.id.complete_history).id) {
            // The table is locked before the dialog opens, and the tableLocked subscription then
            // emits false on chipsVisible, dealerChanges and resultChanges. The cast requires this
            // view to live in an AppCompatActivity. Both dialogs use the same tag.
            TableStateHolder.instance.tableLocked.onNext(true)
            val xbbCompleteShoeBottomSheetDialog = CompleteHistoryDialog.newInstance()
            xbbCompleteShoeBottomSheetDialog.show((context as AppCompatActivity).supportFragmentManager, "XbbCompleteShoeBottomSheetDialog")
        } else if (v.id == findViewById<ImageButton>(R.id.gameplay_information).id) {
            TableStateHolder.instance.tableLocked.onNext(true)
            val xbbCompleteShoeBottomSheetDialog = GameRuleDialog.newInstance()
            xbbCompleteShoeBottomSheetDialog.show((context as AppCompatActivity).supportFragmentManager, "XbbCompleteShoeBottomSheetDialog")
        } else if (v.id == findViewById<ImageButton>(R.id.videoSwitchCam).id) {
            // processing receives the inverse of the new selection. The enabledSubject
            // subscription later sets isSelected to !processing, which agrees with this.
            v.isSelected = !v.isSelected
            if (v.isSelected) {
                UIStateHall.instance.processing.onNext(false)
            } else {
                UIStateHall.instance.processing.onNext(true)
            }
        } else if (v.id == findViewById<TextView>(R.id.fancy_bets).id) {
            // The dealerChanges subscription sets the same selection again and shows or hides the
            // combo panel.
            v.isSelected = !v.isSelected
            TableStateHolder.instance.dealerChanges.onNext(v.isSelected)
        } else if (v.id == findViewById<TextView>(R.id.double_bet).id) {
            // double_bet and repeat_bet both lock the table first, so chipsVisible, dealerChanges
            // and resultChanges are reset before the request goes out.
            TableStateHolder.instance.tableLocked.onNext(true)
            TableStateHolder.instance.undoAvailable.onNext(true)
        } else if (v.id == findViewById<TextView>(R.id.repeat_bet).id) {
            TableStateHolder.instance.tableLocked.onNext(true)
            TableStateHolder.instance.rebetRequested.onNext(true)
        }
    }

    /**
     * A single shared object. It publishes the flipped selection on muted, which the muted
     * subscription writes back to btn_roadmap, and it emits false on hintsOn on every tap.
     */
    object RoadmapClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            v.isSelected = !v.isSelected
            TableStateHolder.instance.muted.onNext(v.isSelected)
            TableStateHolder.instance.hintsOn.onNext(false)

        }
    }


    /**
     * Runs on each attach. Listeners are set again, and fresh subscriptions replace those that
     * onDetachedFromWindow disposed. Each subscription except tableLocked observes on the main
     * thread before touching views.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        findViewById<OutlineTextView>(R.id.selectChipIV).setOnClickListener(clickListener)
        findViewById<ImageButton>(R.id.complete_history).setOnClickListener(clickListener)
        findViewById<ImageButton>(R.id.gameplay_information).setOnClickListener(clickListener)
        findViewById<ImageButton>(R.id.videoSwitchCam).setOnClickListener(clickListener)
        findViewById<TextView>(R.id.fancy_bets).setOnClickListener(clickListener)
        findViewById<TextView>(R.id.double_bet).setOnClickListener(clickListener)
        findViewById<TextView>(R.id.repeat_bet).setOnClickListener(clickListener)
        findViewById<ImageButton>(R.id.btn_roadmap).setOnClickListener(RoadmapClickListener)
        TableStateHolder.instance.zoomed
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                findViewById<TextView>(R.id.fancy_bets).isEnabled = it
                if (!it) {
                    // When zoomed turns false, the selection is cleared and dealerChanges gets
                    // false so that the combo panel closes too.
                    findViewById<TextView>(R.id.fancy_bets).isSelected = false
                    TableStateHolder.instance.dealerChanges.onNext(false)
                }
            }).addTo(bag)
        // combineLatest waits until both timestamp and limitSubject have emitted, then calls
        // findLimit again for every new pair. A null result leaves the chip's sprite and label as
        // they were.
        Observables.combineLatest(UIStateHall.instance.timestamp, viewModel.limitSubject).subscribeOn(
                Schedulers.io()
            ).observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = {
                viewModel.findLimit(it.first, it.second)?.let {
                    findViewById<OutlineTextView>(R.id.selectChipIV).setBackgroundResource(it.sprite)
                    findViewById<OutlineTextView>(R.id.selectChipIV).text = it.label
                }
            }).addTo(bag)
        TableStateHolder.instance.muted
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                findViewById<ImageButton>(R.id.btn_roadmap).isSelected = it
            }).addTo(bag)
        TableStateHolder.instance.dealerChanges
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                findViewById<TextView>(R.id.fancy_bets).isSelected = it
                findViewById<TextView>(R.id.belsator_combo_mask).visibility = if (it) View.VISIBLE
                else View.GONE

                if (it) {
                    // On true, the panel is shown through fadeInAnimationHallRv. On false, it is
                    // hidden at once with no animation.
                    findViewById<View>(R.id.belsator_combo).fadeInAnimationHallRv()
                } else {
                    findViewById<View>(R.id.belsator_combo).visibility = View.GONE

                }
            }).addTo(bag)

        // This runs only for true values and shows history and rules in place of the CDN and
        // camera buttons.
        viewModel.enabledSubject
            .filter { it }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                findViewById<ImageButton>(R.id.roulette_cdnSelect).visibility = View.INVISIBLE
                findViewById<ImageButton>(R.id.videoSwitchCam).visibility = View.INVISIBLE
                findViewById<ImageButton>(R.id.complete_history).visibility = View.VISIBLE
                findViewById<ImageButton>(R.id.gameplay_information).visibility = View.VISIBLE
            }.addTo(bag)
        viewModel.enabledSubject
            .switchMap {
                // switchMap drops the combined stream whenever enabledSubject emits true, so
                // bettingOpen and processing then stop driving these views. On false, every new
                // pair redraws them.
                return@switchMap if (it) Observable.empty() else Observables.combineLatest(
                    TableStateHolder.instance.bettingOpen,
                    UIStateHall.instance.processing
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // Example: bettingOpen true and processing false gives setViewVisible false for
                // the CDN button, and the camera button is visible and selected.
                setViewVisible(findViewById<ImageButton>(R.id.roulette_cdnSelect), it.first && it.second)
                setViewVisible(findViewById<ImageButton>(R.id.videoSwitchCam), true)
                findViewById<ImageButton>(R.id.videoSwitchCam).isSelected = !it.second
                findViewById<ImageButton>(R.id.complete_history).visibility = View.INVISIBLE
                findViewById<ImageButton>(R.id.gameplay_information).visibility = View.INVISIBLE
            }.addTo(bag)


        // Deferred with post until the current message is handled. secText is blanked before the
        // first count arrives.
        post {
            findViewById<TextView>(R.id.secText).text = ""
            viewModel.selectionSubject.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // it.first is the count and it.second the flag. For (0,false) 0 is shown at
                    // once. For (0,true) 0 is shown after 1000 ms. For a negative count with true,
                    // 0 is shown. Any other pair shows first minus 1: (5,false) gives 4 and plays
                    // the warning. (-2,false) gives -3, which also plays the warning.
                    val sec = it.first - 1
                    if (it.first == 0 && !it.second) {
                        showSeconds(0)
                    } else if (it.first == 0 && it.second) {
                        // Handler() binds to the current thread's looper, which is the main one
                        // here because of observeOn.
                        Handler().postDelayed({
                            showSeconds(0)
                        }, 1000)
                    } else if (it.first < 0 && it.second) {
                        showSeconds(0)
                    } else {
                        findViewById<TextView>(R.id.secText).textSize = 30f
                        if (sec < 6) {
                            viewModel.playSound(SoundManager.init(context), SoundEffect.CountDownWarning)
                        }
                        showSeconds(sec)
                    }
                }.addTo(bag)
        }
        // Writes the emitted state back to the button, completing the click set in
        // onFinishInflate.
        TableStateHolder.instance.IsCdnSelected
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                findViewById<ImageButton>(R.id.roulette_cdnSelect).isSelected = it
            }.addTo(bag)

        TableStateHolder.instance.statsOpen
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // double_bet stays disabled from onFinishInflate until statsOpen emits true.
                findViewById<TextView>(R.id.double_bet).isEnabled = it

            }.addTo(bag)

        TableStateHolder.instance.rulesOpen
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {

                // repeat_bet is enabled and shown together, or disabled and hidden together.
                findViewById<TextView>(R.id.repeat_bet).isEnabled = it
                setViewVisible(findViewById<TextView>(R.id.repeat_bet), it)
            }.addTo(bag)


        // No observeOn, so this runs on the emitting thread. Every emission, true or false, resets
        // the three subjects.
        TableStateHolder.instance.tableLocked.subscribeOn(
                Schedulers.io()
            ).subscribeBy{
                TableStateHolder.instance.chipsVisible.onNext(false)
                TableStateHolder.instance.dealerChanges.onNext(false)
                TableStateHolder.instance.resultChanges.onNext(false)

            }.addTo(bag)



        // observeOn comes before map, so the table lookups run on the main thread.
        UIState_game.instance.currentTableUseCase
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // A null tier becomes -1, which is passed straight to getTableIdsForTier. The same
                // fallback applies to crabTier.
                val tierValue =
                    TableTierManager.instance.getTierValue(it.tableId) ?: -1
                val tableIds = TableTierManager.instance
                    .getTableIdsForTier(tierValue)
                val list = TableManager.instance.findTablesByIds(tableIds)
                val crabTier = TableManager.instance.findFishPrawnCrabTableId() ?: -1
                val crabIds = TableTierManager.instance
                    .getTableIdsForTier(crabTier)
                val crabList = TableManager.instance
                    .findTablesByIds(crabIds)
                // addAll requires findTablesByIds to return a mutable list. The result is the
                // current tier's tables followed by those of the tier from
                // findFishPrawnCrabTableId.
                list.addAll(crabList)
                list
            }
            .subscribeBy(onNext = {
                val s = "Size : " + it.size
                findViewById<ImageButton>(R.id.change_table)
                    .setOnTouchListener { button, event ->
                        // made anew for each of the finger's events, from the button's place then: a layout may move the menu after the table's state came
                        TableTouchListener(
                            (parent as View).height,
                            getRelative2Top(),
                            getStatusBarHeight(),
                            handler,
                            it.size
                        ).onTouch(button, event)
                    }
            }
            ).addTo(bag)
    }
    private fun getRelative2Top(): Int {
        // Top of the change-table button in the table's view, minus the status bar height.
        return getViewTop(findViewById<ImageButton>(R.id.change_table)) - getStatusBarHeight()
    }
    /**
     * Reads the platform dimen status_bar_height. If getIdentifier finds nothing it returns 0, and
     * getDimensionPixelSize then throws Resources.NotFoundException.
     */
    private fun getStatusBarHeight(): Int {
        val resourceId =
            resources.getIdentifier("status_bar_height", "dimen", "android")
        return resources.getDimensionPixelSize(resourceId)
    }

    /**
     * Clears both this view's bag and the view model's bag, while detaching clears only this
     * view's.
     */
    override fun onDestroy() {
        super.onDestroy()
        bag.clear()
        viewModel.bag.clear()
    }

    /**
     * Only this view's subscriptions end here. The view model's bag survives, so a re-attach can
     * reuse the same viewModel.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        bag.clear()
    }


    /**
     * Runs once after inflation, before any attach, so these listeners and backgrounds are set
     * only once.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<TextView>(R.id.double_bet).isEnabled  = false
        // With nameText equal to "zh_cn", five buttons take the _cn variants of their selector
        // backgrounds.
        if(SessionRepository.instance.nameText == "zh_cn"){
            findViewById<ImageButton>(R.id.change_table).setBackgroundResource(R.drawable.roulette_change_table_seletor_cn)
            findViewById<ImageButton>(R.id.complete_history).setBackgroundResource(R.drawable.roulette_history_game_seletor_cn)
            findViewById<TextView>(R.id.double_bet).setBackgroundResource(R.drawable.roulette_doublebet_seletor_cn)
            findViewById<TextView>(R.id.fancy_bets).setBackgroundResource(R.drawable.roulette_special_bets_seletor_cn)
            findViewById<ImageButton>(R.id.btn_roadmap).setBackgroundResource(R.drawable.fantan_roadmap_game_seletor_cn)
        }
        // The click only emits the opposite of the current selection; the selection itself changes
        // when the IsCdnSelected subscription runs.
        findViewById<ImageButton>(R.id.roulette_cdnSelect).setOnClickListener {
            if (findViewById<ImageButton>(R.id.roulette_cdnSelect).isSelected) {
                TableStateHolder.instance.IsCdnSelected.onNext(false)
            } else {
                TableStateHolder.instance.IsCdnSelected.onNext(true)
            }
        }

        // Tapping the mask closes the combo panel.
        findViewById<TextView>(R.id.belsator_combo_mask).setOnClickListener(ComboMaskClickListener)
        findViewById<View>(R.id.belsator_combo).setOnClickListener {
            Toast.makeText(context, "belsator_combo", Toast.LENGTH_SHORT).show()

        }
        // Ids combo_bet_dice1 to combo_bet_dice6 are looked up by name inside belsator_combo. A
        // missing one yields null, and setOnClickListener then fails.
        for (i in 1..6) {
            val resourceId = context.resources.getIdentifier("combo_bet_dice$i", "id", context.packageName)
            findViewById<View>(R.id.belsator_combo)
                .findViewById<ImageView>(resourceId)
                .setOnClickListener(DiceClickListener(i))
        }
    }


    /**
     * Emitting false makes the dealerChanges subscription hide both the panel and this mask.
     */
    object ComboMaskClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            TableStateHolder.instance.dealerChanges.onNext(false)

        }
    }

    /**
     * The number is padded with a space on each side. The colour bands are 0 to 6, 7 to 10, 11 and
     * up, and a fourth colour for negatives. The selectionSubject path never passes a negative for
     * a (0,*) pair, but a pair like (-2,false) reaches showSeconds as -3.
     */
    @SuppressLint("SetTextI18n")
    fun showSeconds(sec: Int) {
        this.findViewById<TextView>(R.id.secText).text = " $sec "
        if (sec in 0..6) {
            this.findViewById<TextView>(R.id.secText).setTextColor(0xFFFF0000.toInt())
        } else if (sec in 7..10) {
            this.findViewById<TextView>(R.id.secText).setTextColor(0xFFF5C86E.toInt())
        } else if (sec >= 11) {
            this.findViewById<TextView>(R.id.secText).setTextColor(0xFF57E73D.toInt())
        } else {
            this.findViewById<TextView>(R.id.secText).setTextColor(0xFFFFFFFF.toInt())
        }
    }

    /**
     * One instance per die, holding its number 1 to 6 from the loop in onFinishInflate.
     */
    class DiceClickListener(private val dice: Int) : View.OnClickListener {
        override fun onClick(v: View) {
            // seatChanges gets the die number before dealerChanges false closes the panel.
            TableStateHolder.instance.seatChanges.onNext(dice)
            TableStateHolder.instance.dealerChanges.onNext(false)
        }
    }



    /**
     * Gives the view's y in window coordinates minus the parent's y. Example: view at 900 and
     * parent at 200 gives 700. The parent must be a View, or the cast throws.
     */
    fun getViewTop (view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1] - IntArray(2).also { (parent as View).getLocationInWindow(it) }[1]
}
