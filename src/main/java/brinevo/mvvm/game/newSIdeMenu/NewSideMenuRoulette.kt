/*
 * Roulette side-menu view that connects its buttons to shared Rx state in TableStateHolder,
 * UIStateHall, GameState and its ChipSelector view model. onFinishInflate sets locale-specific
 * backgrounds and the CDN toggle. onAttachedToWindow then subscribes each button's enabled,
 * selected and visible flags to that state and routes most clicks through one debounced listener.
 * Clicks write back into the same subjects, often closing open panels first, or open dialogs
 * through the hosting AppCompatActivity's fragment manager. The subscriptions feed into bag, which
 * detach and destroy clear. The view model's countdown stream drives the seconds text and its
 * colour through showCountdown.
 */
package brinevo.mvvm.game.newSIdeMenu

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.animation.setViewVisible
import app.animation.toUpperFirstWord
import app.audio.SoundEffect
import app.audio.SoundManager
import app.commission.history.CompleteHistoryDialog
import app.commission.history.FancyBettingDialog
import app.commission.history.GameRuleDialog
import app.commission.history.StatisticsDialog
import app.room.BagFactory
import app.roadmap.core.GameState
import app.roadmap.core.TableStateHolder
import app.roadmap.core.UIStateHall
import app.roadmap.core.ViewModelHost
import app.table.SessionRepository
import app.table.TableManager
import app.tier.TableTierManager
import app.uimap.ChipSelector
import app.gamemap.TableTouchListener
import com.rd7.xbb_game.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class NewSideMenuRoulette @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr),ViewModelHost {

    /**
     * Holds every subscription made in onAttachedToWindow. Clearing it on detach disposes them, so
     * a later re-attach starts from an empty set instead of adding duplicate subscribers.
     */
    override val bag: CompositeDisposable = BagFactory.create()

    /**
     * Supplies autoBetBtnState, limitSubject, pairSubject, enabledSubject, findChip and playSound.
     * Its own bag is cleared only in onDestroy, not on detach.
     */
    override val viewModel: ChipSelector = ChipSelector(context)

    /**
     * Each getter calls findViewById on every access, so these are usable only once the layout
     * children exist, from onFinishInflate on.
     */
    private val selectChipIV get() = findViewById<TextView>(R.id.selectChipIV)
    private val complete_history get() = findViewById<View>(R.id.complete_history)
    private val gameplay_information get() = findViewById<View>(R.id.gameplay_information)
    private val auto_bet get() = findViewById<View>(R.id.auto_bet)
    private val auto_bet_count get() = findViewById<TextView>(R.id.auto_bet_count)
    private val videoSwitchCam get() = findViewById<View>(R.id.videoSwitchCam)
    private val videoFloatingButton get() = findViewById<View>(R.id.videoFloatingButton)
    private val roulette_cdnSelect get() = findViewById<View>(R.id.roulette_cdnSelect)
    private val fancy_bets get() = findViewById<View>(R.id.fancy_bets)
    private val double_bet get() = findViewById<View>(R.id.double_bet)
    private val repeat_bet get() = findViewById<View>(R.id.repeat_bet)
    private val remove_betchips get() = findViewById<View>(R.id.remove_betchips)
    private val removeModeMask get() = findViewById<View>(R.id.removeModeMask)
    private val btn_statistic get() = findViewById<View>(R.id.btn_statistic)
    private val change_table get() = findViewById<View>(R.id.change_table)
    private val changeBetView get() = findViewById<CompoundButton>(R.id.changeBetView)
    private val tvBetType get() = findViewById<TextView>(R.id.tvBetType)
    private val secText get() = findViewById<TextView>(R.id.secText)

    /**
     * Starts 800 ms in the past so the very first click already passes the 800 ms check in
     * clickListener.
     */
    private var lastClickTime = SystemClock.elapsedRealtime() - 800


    /**
     * Subtracts the parent's window y from the view's window y, giving the view's vertical offset
     * inside the parent. For example, a view at window y 500 in a parent at y 120 gives 380. The
     * parent must be a View.
     */
    fun getViewTop(view: View): Int {
        return IntArray(2).also { view.getLocationInWindow(it) }[1] - IntArray(2).also { (parent as View).getLocationInWindow(it) }[1]
    }

    /**
     * Offset of change_table from the parent's top, less the status bar height. For example, 380 −
     * 60 = 320.
     */
    private fun getRelative2Top(): Int {
        return getViewTop(change_table) - getStatusBarHeight()
    }
    /**
     * Looks up the platform dimension "status_bar_height" by name and returns it in pixels.
     */
    private fun getStatusBarHeight(): Int {
        val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")

        return resources.getDimensionPixelSize(resourceId)
    }

    /**
     * Every subscription below is added to bag. onDetachedFromWindow clears it, so each attach
     * builds a fresh set.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // All these buttons share clickListener, which picks the action by view id.
        selectChipIV.setOnClickListener(clickListener)
        complete_history.setOnClickListener(clickListener)
        gameplay_information.setOnClickListener(clickListener)
        auto_bet.setOnClickListener(clickListener)
        videoSwitchCam.setOnClickListener(clickListener)
        fancy_bets.setOnClickListener(clickListener)
        videoFloatingButton.setOnClickListener(clickListener)
        double_bet.setOnClickListener(clickListener)
        repeat_bet.setOnClickListener(clickListener)
        remove_betchips.setOnClickListener(clickListener)
        btn_statistic.setOnClickListener(clickListener)

        // Chooses one of four autoplay backgrounds. The locale ("zh_cn" or any other) picks the
        // drawable set and the boolean picks the enable or normal drawable. This overrides the
        // background set in onFinishInflate.
        viewModel.autoBetBtnState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { different ->
                if (SessionRepository.instance.nameText == "zh_cn") {
                    if (different) {
                        auto_bet.setBackgroundResource(R.drawable.roulette_autoplay_game_selector_cn_enable)
                    } else {
                        auto_bet.setBackgroundResource(R.drawable.roulette_autoplay_game_selector_cn_normal)
                    }
                } else {
                    if (different) {
                        auto_bet.setBackgroundResource(R.drawable.roulette_autoplay_game_selector_enable)
                    } else {
                        auto_bet.setBackgroundResource(R.drawable.roulette_autoplay_game_selector_normal)
                    }
                }

            }
            .addTo(bag)

        TableStateHolder.instance.removeBetChipsEnabled
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                remove_betchips.isEnabled = it

                // When removing chips becomes unavailable, remove mode is also forced off. The
                // removeChipsMode subscribers below then unselect the button and hide the mask.
                if(it.not()){
                    TableStateHolder.instance.removeChipsMode.onNext(false)
                }
            }
            .addTo(bag)

        TableStateHolder.instance.doubleBetEnabled
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                double_bet.isEnabled = it
            }
            .addTo(bag)

        TableStateHolder.instance.repeatBetEnabled
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // The button is shown and enabled only when repeatBetEnabled is true and
                // repeatBetLocked's current value is false. A change to repeatBetLocked alone does
                // not re-run this; only a repeatBetEnabled emission does. The !! throws if
                // repeatBetLocked has no value.
                if (it.not() || TableStateHolder.instance.repeatBetLocked.value!!) {
                    repeat_bet.isEnabled = false
                    repeat_bet.setViewVisible(false)
                } else {
                    repeat_bet.isEnabled = true
                    repeat_bet.setViewVisible(true)
                }
            }
            .addTo(bag)

        // Waits until both timestamp and limitSubject have emitted, then re-renders on each
        // change. The pair is destructured as (chipIndex, chip). If findChip returns null, the
        // chip button keeps its previous background and text.
        Observables.combineLatest(UIStateHall.instance.timestamp,viewModel.limitSubject)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { (chipIndex,chip) ->

                viewModel.findChip(chipIndex,chip)?.let {
                    selectChipIV.setBackgroundResource(it.sprite)
                    selectChipIV.text = it.name
                }

            }
            .addTo(bag)

        TableStateHolder.instance.autoBetCountVisible
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                auto_bet_count.setViewVisible(it)
            }
            .addTo(bag)

        TableStateHolder.instance.autoBetCount
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                auto_bet_count.text = it.toString()
            }
            .addTo(bag)

        // This and the next two subscriptions mirror shared selection state onto the buttons. The
        // click handlers toggle the same views locally too.
        TableStateHolder.instance.fancyBetsSelected
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                fancy_bets.isSelected = it
            }
            .addTo(bag)

        TableStateHolder.instance.removeChipsMode
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                remove_betchips.isSelected = it
            }
            .addTo(bag)

        TableStateHolder.instance.autoBetSelected
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                auto_bet.isSelected = it

            }
            .addTo(bag)

        // pairSubject's first value is a second count and its second value a flag. Trace: (0,
        // false) shows 0 at once; (0, true) shows 0 after one second; (-2, true) shows 0; any
        // other pair shows first − 1. For example, (7, x) shows 6 silently and (6, x) shows 5 with
        // the warning sound.
        viewModel.pairSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {

                // Computed for every emission but used only in the final branch.
                val countdownSec = it.first - 1
                if(it.first == 0 && it.second.not()) {
                    showCountdown(0)
                }else if(it.first == 0 && it.second){
                    // The no-argument Handler binds to the current thread's looper, which is the
                    // main thread here because of observeOn.
                    Handler().postDelayed({
                        showCountdown(0)
                    }, 1000)
                }else if(it.first < 0 && it.second){
                    showCountdown(0)
                }else{
                    // Only the counting branch sets the text size; the zero branches keep whatever
                    // size is already set.
                    secText.textSize = 30f
                    if (countdownSec < 6) {
                        viewModel.playSound(
                            SoundManager.init(context),
                            SoundEffect.CountDownWarning
                        )
                    }

                    showCountdown(countdownSec)

                }
            }
            .addTo(bag)

        // When emissions pass IsTrueFilter, the video and CDN controls are hidden and the history
        // and rules buttons are shown. The next subscription covers the opposite layout.
        viewModel.enabledSubject
            .filter(IsTrueFilter)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                videoFloatingButton.visibility = INVISIBLE
                roulette_cdnSelect.visibility = INVISIBLE
                videoSwitchCam.visibility = INVISIBLE
                complete_history.visibility = VISIBLE
                gameplay_information.visibility = VISIBLE
            }
            .addTo(bag)

        // A true value switches to an empty stream. switchMap disposes the previous
        // BlockChainFlatMapper stream, so the video/CDN layout below stops being re-applied. A
        // false value starts a new combined stream of (cdnAvailable, videoEnabled).
        viewModel.enabledSubject
            .switchMap { if (it) Observable.empty() else BlockChainFlatMapper().apply(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // CDN select appears only when both values are true. videoSwitchCam is selected
                // when video is disabled, matching its click handler. For example, (true, false)
                // hides the floating button and CDN select and shows videoSwitchCam as selected.
                videoFloatingButton.setViewVisible(it.second)
                roulette_cdnSelect.setViewVisible(it.first && it.second)
                videoSwitchCam.setViewVisible(true)
                videoSwitchCam.isSelected = it.second.not()
                complete_history.visibility = INVISIBLE
                gameplay_information.visibility = INVISIBLE
            }
            .addTo(bag)

        // Publishes the checked state to classicBetView and updates the label. The classicBetView
        // subscription below writes the same value back to isChecked.
        changeBetView.setOnClickListener {
            if (changeBetView.isChecked) {
                TableStateHolder.instance.classicBetView.onNext(true)
                tvBetType.text = resources.getString(R.string.roulette_class_bat).toUpperFirstWord()
            } else {
                TableStateHolder.instance.classicBetView.onNext(false)
                tvBetType.text =
                    resources.getString(R.string.roulette_french_bet).toUpperFirstWord()
            }
        }
        TableStateHolder.instance.cdnSelected
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                roulette_cdnSelect.isSelected = (it)
            }
            .addTo(bag)

        TableStateHolder.instance.classicBetView
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                changeBetView.isChecked = (it)
            }
            .addTo(bag)

        TableStateHolder.instance.statisticSelected
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                btn_statistic.isSelected = (it)
            }
            .addTo(bag)

        // This subscription has no observeOn, so its body runs on the thread that calls
        // closePanels.onNext; the clicks in clickListener call it from the main thread. Resetting
        // statisticSelected and fancyBetsSelected also updates those buttons through their own
        // subscriptions.
        TableStateHolder.instance.closePanels
            .subscribeOn(Schedulers.io())
            .subscribeBy {
                TableStateHolder.instance.statisticSelected.onNext(false)
                TableStateHolder.instance.fancyBetsSelected.onNext(false)
                TableStateHolder.instance.sidePanelOpened.onNext(false)
                btn_statistic.isSelected = false
            }
            .addTo(bag)

        // distinctUntilChanged skips repeated values, such as the false that every click sends, so
        // the mask is updated only on a real change.
        TableStateHolder.instance.removeChipsMode.distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                removeModeMask.setViewVisible(it)
            }
            .addTo(bag)

        // Runs after the current message queue turn. It blanks the seconds text, then sets it to
        // "0" 100 ms later.
        post {
            secText.text = ""

            Handler().postDelayed({
                secText.text = "0"
            },100)
        }

        GameState.instance.currentTable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { tableState ->
                val innerTable = hashSetOf<Int>()
                // Counts only the table ids of this table's tier (its game) that TableManager can actually find.
                // Every emission replaces the touch listener with one for the current table count; the
                // height and positions are read at each of the finger's events.
                TableTierManager.instance.getTierTableIds(tableState.tableId).forEach {
                    // Ids that findTableById cannot resolve are dropped, and the HashSet also
                    // collapses duplicate ids.
                    if (TableManager.instance.findTableById(it) != null) {
                        innerTable.add(it)
                    }
                }

                // The TableTouchListener takes innerTable.size from this emission and the View's
                // own handler, which is null while the view is detached.
                change_table.setOnTouchListener { button, event ->
                    TableTouchListener(
                    (parent as View).height,
                    getRelative2Top(),
                    getStatusBarHeight(),
                    handler,
                    innerTable.size
                ).onTouch(button, event) }
            }
            .addTo(bag)
    }

    /**
     * The only place the view model's subscriptions are disposed as well as the view's own.
     */
    override fun onDestroy() {
        super.onDestroy()
        bag.clear()

        viewModel.bag.clear()
    }

    /**
     * Clears only this view's bag; the view model keeps its subscriptions until onDestroy.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        bag.clear()
    }

    /**
     * Runs once the children are inflated, before any attach. double_bet stays disabled until
     * doubleBetEnabled emits true.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        double_bet.isEnabled = false
        if (SessionRepository.instance.nameText == "zh_cn") {
            auto_bet.setBackgroundResource(R.drawable.roulette_autoplay_game_selector_cn_enable)
            change_table.setBackgroundResource(R.drawable.roulette_change_table_seletor_cn)
            btn_statistic.setBackgroundResource(R.drawable.roulette_chartbets_game_seletor_cn)
            complete_history.setBackgroundResource(R.drawable.roulette_history_game_seletor_cn)
            double_bet.setBackgroundResource(R.drawable.roulette_doublebet_seletor_cn)
            remove_betchips.setBackgroundResource(R.drawable.roulette_remove_betchips_seletor_cn)
            fancy_bets.setBackgroundResource(R.drawable.roulette_special_bets_seletor_cn)
        }

        // Only publishes the flipped value. The button's selected state changes later through the
        // cdnSelected subscription in onAttachedToWindow.
        roulette_cdnSelect.setOnClickListener {
            if (roulette_cdnSelect.isSelected) {
                TableStateHolder.instance.cdnSelected.onNext(false)
            } else {
                TableStateHolder.instance.cdnSelected.onNext(true)
            }
        }
    }

    // Clicks within 800 ms of the previous one are ignored, except on double bet and remove chips
    private val clickListener = OnClickListener {
        // Every click turns remove-chips mode off first, including clicks the debounce then
        // ignores. remove_betchips re-sends its own toggled state below.
        TableStateHolder.instance.removeChipsMode.onNext(false)
        // For example, with a click at 1000 ms and another at 1500 ms, the difference of 500 is
        // under 800, so the second click is dropped unless it is double bet or remove chips. A
        // dropped click does not update lastClickTime, so a click at 1900 ms passes.
        if (SystemClock.elapsedRealtime() - lastClickTime < 800) {
            if (it.id != double_bet.id
                && it.id != remove_betchips.id
            ) return@OnClickListener
        }
        lastClickTime = SystemClock.elapsedRealtime()

        when (it.id) {
            selectChipIV.id-> {
                TableStateHolder.instance.showChipSelector.onNext(true)
            }
            complete_history.id -> {
                TableStateHolder.instance.closePanels.onNext(true)
                val fragment = CompleteHistoryDialog.newInstance()
                fragment.show(
                    (context as AppCompatActivity).supportFragmentManager,
                    "XbbCompleteShoeBottomSheetDialog"
                )
            }
            gameplay_information.id -> {
                TableStateHolder.instance.closePanels.onNext(true)
                val fragment = GameRuleDialog.newInstance()
                fragment.show(
                    (context as AppCompatActivity).supportFragmentManager,
                    "XbbCompleteShoeBottomSheetDialog"
                )
            }
            // Toggles the view locally and publishes the new state. The autoBetSelected
            // subscription then writes the same value back.
            auto_bet.id -> {
                TableStateHolder.instance.closePanels.onNext(true)
                it.isSelected = !it.isSelected

                TableStateHolder.instance.autoBetSelected.onNext(it.isSelected)

            }

            // Selected means video off: selecting publishes videoEnabled false, which also
            // re-renders the video controls through BlockChainFlatMapper.
            videoSwitchCam.id -> {
                it.isSelected = !it.isSelected
                if (it.isSelected) {
                    UIStateHall.instance.videoEnabled.onNext(false)
                } else {
                    UIStateHall.instance.videoEnabled.onNext(true)
                }
            }
            fancy_bets.id -> {
                it.isSelected = !it.isSelected
                TableStateHolder.instance.fancyBetsSelected
                    .onNext(it.isSelected)

                val dialog = FancyBettingDialog.newInstance()

                dialog.show(
                    (context as AppCompatActivity).supportFragmentManager,
                    "XbbRouletteFancyBetBottomSheetDialog"
                )
            }
            videoFloatingButton.id -> {
                it.isSelected = !it.isSelected
                TableStateHolder.instance.videoFloating.onNext(it.isSelected)

            }
            // A one-shot request: it sends true and does not toggle any view state here.
            double_bet.id -> {
                TableStateHolder.instance.closePanels.onNext(true)

                TableStateHolder.instance.doubleBet.onNext(true)

            }

            // Repeating a bet also forces the classic bet view and its label. The classicBetView
            // subscription then checks changeBetView.
            repeat_bet.id -> {
                TableStateHolder.instance.closePanels.onNext(true)

                TableStateHolder.instance.repeatBet.onNext(true)

                TableStateHolder.instance.classicBetView.onNext(true)

                tvBetType.text = resources.getString(R.string.roulette_class_bat).toUpperFirstWord()
            }
            remove_betchips.id -> {
                it.isSelected = !it.isSelected
                TableStateHolder.instance.closePanels.onNext(true)

                TableStateHolder.instance.removeChipsMode.onNext(
                    it.isSelected
                )
            }
            // Unlike most actions, this opens the dialog without closing panels. It sets the
            // button's selected state to the inverse of statisticSelected's current value, which
            // must be non-null, and does not publish to statisticSelected itself.
            btn_statistic.id -> {
                val dialog = StatisticsDialog.newInstance()
                dialog.show(
                    (context as AppCompatActivity).supportFragmentManager,
                    "XbbSettingSystemBottomSheetDialog"
                )

                btn_statistic.isSelected = !TableStateHolder.instance.statisticSelected.value!!
            }
            else -> {
            }
        }
    }

    /**
     * Shows the number padded with spaces and picks one of four text colours by range: 0–6, 7–10,
     * 11 and above, or negative. For example, 8 falls in the 7–10 band and -1 in the negative
     * band.
     */
    @SuppressLint("SetTextI18n")
    fun showCountdown(i: Int) {
        secText.text = " $i "
        if (i in 0..6) {
            secText.setTextColor(0xffff0000.toInt())
        } else if (i in 7..10) {
            secText.setTextColor(0xfff5c86e.toInt())
        } else if (i >= 11) {
            secText.setTextColor(0xff57e73d.toInt())
        } else {
            secText.setTextColor(0xffffffff.toInt())
        }
    }

}
