/*
 * Builds a side menu for a game table whose buttons push values into shared Rx subjects on
 * TableStateHolder and UIStateHall, and whose views are updated by subscribing to those same
 * subjects. onAttachedToWindow makes every subscription and adds it to bag, and
 * onDetachedFromWindow clears bag, so each attach subscribes afresh. Several buttons change state
 * only through a round trip: the click publishes a value, and a subscriber sets the selected or
 * visible state. onFinishInflate sets locale drawables and two listeners that stay in place across
 * detach.
 */
package brinevo.mvvm.game.newSIdeMenu

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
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
import app.room.BagFactory.newBag
import app.table.SessionRepository
import app.uimap.ChipSelectorPresenter
import com.iambedant.text.OutlineTextView
import com.rd7.xbb_game.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class NewSideMenuThaiFishprawncrab : ConstraintLayout, ViewModelHost {

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)

    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attr,
        defStyleAttr
    )

    /**
     * Holds every subscription made in onAttachedToWindow; it is cleared on detach and on destroy.
     */
    override val bag = newBag()
    /**
     * Supplies limitSubject, enabledSubject and selectionSubject, plus the findLimit and playSound
     * calls used by the subscribers below.
     */
    override val viewModel = ChipSelectorPresenter(context)
    /**
     * Starts 100 ms in the past, so the first tap is never dropped by the 100 ms check in
     * clickListener.
     */
    private var lastClickTime = SystemClock.elapsedRealtime() - 100


    /**
     * Uses change_table's top in the table's view, minus the status bar height.
     */
    private fun getRelative2Top(): Int {
        val parent = findViewById<ImageButton>(R.id.change_table)
        return getViewTop(parent) - getStatusBarHeight()
    }

    /**
     * Looks up the platform's status_bar_height dimension by name in the android package and
     * returns it in pixels.
     */
    private fun getStatusBarHeight(): Int {
        val resourceId =
            resources.getIdentifier("status_bar_height", "dimen", "android")
        return resources.getDimensionPixelSize(resourceId)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // These six views share clickListener, which dispatches on the tapped view's id; the
        // roadmap button has its own listener.
        findViewById<OutlineTextView>(R.id.selectChipIV).setOnClickListener(clickListener)
        findViewById<ImageButton>(R.id.complete_history).setOnClickListener(clickListener)
        findViewById<ImageButton>(R.id.gameplay_information).setOnClickListener(clickListener)
        findViewById<ImageButton>(R.id.videoSwitchCam).setOnClickListener(clickListener)
        findViewById<TextView>(R.id.double_bet).setOnClickListener(clickListener)
        findViewById<TextView>(R.id.repeat_bet).setOnClickListener(clickListener)
        findViewById<ImageButton>(R.id.btn_roadmap).setOnClickListener(RoadmapClickListener)

        // Emits once both timestamp and limitSubject have a value, then again on each change of
        // either; when findLimit returns null the chip view is left unchanged.
        Observables.combineLatest(UIStateHall.instance.timestamp, viewModel.limitSubject)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                val chip = viewModel.findLimit(it.first, it.second)
                chip?.let {
                    findViewById<OutlineTextView>(R.id.selectChipIV).setBackgroundResource(
                        it.sprite
                    )
                    findViewById<TextView>(R.id.selectChipIV).text = chip.name
                }
            }).addTo(bag)
        // Mirrors vibrationOn into the roadmap button's selected state, which RoadmapClickListener
        // toggles and republishes.
        TableStateHolder.instance.vibrationOn.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = {
                findViewById<ImageButton>(R.id.btn_roadmap).isSelected = it
            }).addTo(bag)
        // When enabledSubject (a block-chain table) is true, the history and rules buttons are shown, and the camera and
        // cdnSelect buttons are hidden.
        viewModel.enabledSubject.filter(IsTrueFilter).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = {
                findViewById<ImageButton>(R.id.roulette_cdnSelect).visibility =
                    View.INVISIBLE
                findViewById<ImageButton>(R.id.videoSwitchCam).visibility = View.INVISIBLE
                findViewById<ImageButton>(R.id.complete_history).visibility = View.VISIBLE
                findViewById<ImageButton>(R.id.gameplay_information).visibility =
                    View.VISIBLE
            }).addTo(bag)

        // switchMap drops the previous inner stream on each enabledSubject value: true switches to
        // an empty stream, so no flag pairs arrive, and false subscribes to the bettingOpen and
        // processing pair. For the pair (true, false), cdnSelect is hidden and the camera button
        // is shown selected.
        viewModel.enabledSubject
            .switchMap { if (it) Observable.empty() else CombineFlagsMapper.apply(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                findViewById<ImageButton>(R.id.roulette_cdnSelect)
                    .setViewVisible(it.first && it.second)
                findViewById<ImageButton>(R.id.videoSwitchCam).setViewVisible(true)
                findViewById<ImageButton>(R.id.videoSwitchCam).isSelected = !it.second
                findViewById<ImageButton>(R.id.complete_history).visibility = View.INVISIBLE
                findViewById<ImageButton>(R.id.gameplay_information).visibility = View.INVISIBLE
            }).addTo(bag)
        // Posted, so selectionSubject is subscribed on a later main-thread message rather than
        // during this attach call.
        post {
            findViewById<TextView>(R.id.secText).let {
                it.text = ""
                viewModel.selectionSubject
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // The shown number is one less than the first value; a zero, or a negative
                        // with the flag set, shows 0. For example (7, false) shows 6 without
                        // sound, and (6, false) shows 5 and plays the warning.
                        val text = it.first - 1
                        when {
                            it.first == 0 && !it.second -> updateCountdownView(0)
                            // With the flag set, zero is shown after a 1000 ms delay; Handler()
                            // binds to this thread's looper, the main one because of observeOn.
                            it.first == 0 && it.second -> Handler().postDelayed(
                                { updateCountdownView(0) },
                                1000
                            )
                            it.first < 0 && it.second -> updateCountdownView(0)
                            else -> {
                                findViewById<TextView>(R.id.secText).textSize = 30F
                                if (text < 6) viewModel.playSound(
                                    SoundManager.init(context),
                                    SoundEffect.CountDownWarning
                                )
                                updateCountdownView(text)
                            }
                        }
                    }.addTo(bag)
            }
        }
        // Mirrors IsCdnSelected into the button; the button's own click listener only publishes
        // the inverse.
        TableStateHolder.instance.IsCdnSelected
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                findViewById<ImageButton>(R.id.roulette_cdnSelect).isSelected = it
            }).addTo(bag)
        // double_bet is enabled only while statsOpen is true; onFinishInflate starts it disabled.
        TableStateHolder.instance.statsOpen
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                findViewById<TextView>(R.id.double_bet).isEnabled = it
            }).addTo(bag)
        // rulesOpen controls both whether repeat_bet is enabled and whether it is visible.
        TableStateHolder.instance.rulesOpen
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                findViewById<TextView>(R.id.repeat_bet).isEnabled = it
                findViewById<TextView>(R.id.repeat_bet).setViewVisible(it)
            }).addTo(bag)

        // No observeOn: ResetBetStates runs on the thread that calls tableLocked.onNext, so the
        // history, rules, double and repeat clicks each reset those three subjects inside the
        // click itself.
        TableStateHolder.instance.tableLocked.subscribeOn(Schedulers.io())
            .subscribeBy(onNext = ResetBetStates).addTo(bag)
        // Each table state is mapped on the main thread to the tier's tables plus the belsator
        // tier's tables; only the list's size is used, as the last argument of TableTouchListener.
        // Every emission replaces change_table's touch listener, so the newest size applies.
        UIState_game.instance.currentState().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(BetChipListMapper)
            .subscribeBy(onNext = {
                val sizeText = "Size : " + it.size
                findViewById<ImageButton>(R.id.change_table).setOnTouchListener { button, event ->
                    // made anew for each of the finger's events, from the button's place then: a layout may move the menu after the table's state came
                    TableTouchListener(
                        (parent as View).height,
                        getRelative2Top(),
                        getStatusBarHeight(),
                        handler,
                        it.size
                    ).onTouch(button, event)
                }
            }).addTo(bag)
    }

    /**
     * Writes the value padded by one space on each side and colours it by band: 0 to 6 red, 7 to
     * 10 orange, 11 and up green, negatives white. For example 8 shows as " 8 " in orange.
     */
    @SuppressLint("SetTextI18n")
    fun updateCountdownView(value: Int) {
        findViewById<TextView>(R.id.secText).text = " $value "
        if (value in 0..6) {
            findViewById<TextView>(R.id.secText).setTextColor(0xFFFF0000.toInt()) //red
        } else if (7 <= value && 10 >= value) {
            findViewById<TextView>(R.id.secText).setTextColor(0xFFF5C86E.toInt()) // orange
        } else if (value >= 11) {
            findViewById<TextView>(R.id.secText).setTextColor(0xFF57E73D.toInt())
        } else {
            findViewById<TextView>(R.id.secText).setTextColor(0xFFFFFFFF.toInt()) // white
        }
    }

    /**
     * Clears both this view's subscriptions and the view model's own bag; detaching clears only
     * the first.
     */
    override fun onDestroy() {
        super.onDestroy()
        bag.clear()
        viewModel.bag.clear()
    }

    /**
     * Dropping the subscriptions here keeps a later attach from adding a second copy of each.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        bag.clear()
    }

    /**
     * Runs once after inflation; the listeners set here are plain view listeners, so detaching
     * does not remove them, unlike the Rx subscriptions.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<TextView>(R.id.double_bet).isEnabled = false
        // For the zh_cn name, four buttons switch to their _cn selector drawables; other values
        // keep the layout's backgrounds.
        if (SessionRepository.instance.nameText == "zh_cn") {
            findViewById<ImageButton>(R.id.change_table).setBackgroundResource(
                R.drawable.roulette_change_table_seletor_cn
            )
            findViewById<ImageButton>(R.id.complete_history).setBackgroundResource(
                R.drawable.roulette_history_game_seletor_cn
            )
            findViewById<TextView>(R.id.double_bet).setBackgroundResource(
                R.drawable.roulette_doublebet_seletor_cn
            )
            findViewById<ImageButton>(R.id.btn_roadmap).setBackgroundResource(
                R.drawable.fantan_roadmap_game_seletor_cn
            )
        }
        findViewById<ImageButton>(R.id.roulette_cdnSelect).setOnClickListener {

            // Only pushes the opposite value. The selected state itself is set by the
            // IsCdnSelected subscriber.
            if (findViewById<ImageButton>(R.id.roulette_cdnSelect).isSelected) {
                TableStateHolder.instance.IsCdnSelected.onNext(false)
            } else {
                TableStateHolder.instance.IsCdnSelected.onNext(true)
            }
        }
        findViewById<TextView>(R.id.belsator_combo_mask).setOnClickListener(ComboMaskClickListener)
    }

    /**
     * Every click first pushes false into seatOpen, even one the check then drops. A tap 50 ms
     * after the last accepted one is dropped unless it is on double_bet; lastClickTime moves only
     * for accepted taps.
     */
    private val clickListener = OnClickListener { v ->
        TableStateHolder.instance.seatOpen.onNext(false)
        // Taps within 100 ms of the previous one are ignored, except on double bet
        if (SystemClock.elapsedRealtime() - lastClickTime < 100) {
            if (v.id != findViewById<TextView>(R.id.double_bet).id) {
                return@OnClickListener
            }
        }
        lastClickTime = SystemClock.elapsedRealtime()
        // Matches the tapped view's id against the ids of this menu's child views.
        when (v.id) {
            findViewById<OutlineTextView>(R.id.selectChipIV).id -> {
                TableStateHolder.instance.bonusOpen.onNext(true)
            }
            // History and rules lock the table, then show a dialog through the context's fragment
            // manager; the context must be an AppCompatActivity or the cast throws.
            findViewById<ImageButton>(R.id.complete_history).id -> {
                TableStateHolder.instance.tableLocked.onNext(true)
                CompleteHistoryDialog.newInstance()
                    .show((context as AppCompatActivity).supportFragmentManager, "XbbCompleteShoeBottomSheetDialog")
            }
            findViewById<ImageButton>(R.id.gameplay_information).id -> {
                TableStateHolder.instance.tableLocked.onNext(true)
                GameRuleDialog.newInstance()
                    .show((context as AppCompatActivity).supportFragmentManager, "XbbCompleteShoeBottomSheetDialog")
            }
            // Toggles the camera button and publishes the inverse to processing; the
            // enabledSubject false subscriber then sets selected to the inverse of processing,
            // matching the toggle.
            findViewById<ImageButton>(R.id.videoSwitchCam).id -> {
                v.isSelected = !v.isSelected
                if (v.isSelected) {
                    UIStateHall.instance.processing.onNext(false)
                } else {
                    UIStateHall.instance.processing.onNext(true)
                }

            }
            // Double and repeat both lock the table first, then publish undoAvailable or
            // rebetRequested respectively.
            findViewById<TextView>(R.id.double_bet).id -> {
                TableStateHolder.instance.tableLocked.onNext(true)
                TableStateHolder.instance.undoAvailable.onNext(true)

            }
            findViewById<TextView>(R.id.repeat_bet).id -> {
                TableStateHolder.instance.tableLocked.onNext(true)
                TableStateHolder.instance.rebetRequested.onNext(true)

            }
        }
    }

    /**
     * Returns the position in the table's view (this menu's parent).
     */
    fun getViewTop(view: View): Int {
        // Subtracts the parent's window y from the view's. For example a view at y 900 in a parent
        // at y 200 returns 700; getRelative2Top then subtracts the status bar height.
        return IntArray(2).also { view.getLocationInWindow(it) }[1] - IntArray(2).also { (parent as View).getLocationInWindow(it) }[1]
    }
}
