/*
 * A side menu for a game table that turns button clicks into emissions on shared state subjects
 * (TableStateHolder, UIStateHall) and redraws its buttons from those subjects and from the
 * ChipSelectorV2 view model. onFinishInflate sets the language backgrounds and two click
 * listeners. onAttachedToWindow sets the other listeners and makes every stream subscription,
 * adding each to bag. Several loops are circular: a click emits on a subject, and a subscription
 * to that same subject then sets the button's state, as with btn_roadmap and vibrationOn or
 * roulette_cdnSelect and IsCdnSelected. The view also shows a countdown in secText driven by the
 * view model's pairSubject.
 */
package brinevo.mvvm.game.newSIdeMenu

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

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
import app.roadmap.core.GameState
import app.roadmap.core.TableStateHolder
import app.roadmap.core.UIStateHall
import app.roadmap.core.ViewModelHost
import app.room.BagFactory
import app.table.SessionRepository
import app.table.TableManager
import app.tier.TableTierManager
import app.uimap.ChipSelectorV2

import com.iambedant.text.OutlineTextView
import com.rd7.xbb_game.R

class NewSideMenuFishprawncrab @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {
    /**
     * Holds the subscriptions made on attach. Detach and onDestroy clear it, and an attach after
     * that subscribes again.
     */
    override val bag = BagFactory.newBag()
    override val viewModel: ChipSelectorV2 = ChipSelectorV2(context)

    /**
     * Starting 100 ms in the past lets the first click pass the interval check, since now minus
     * (start minus 100) is at least 100.
     */
    private var lastClickTime = SystemClock.elapsedRealtime() - 100
    /**
     * seatOpen is set to false before the interval check, so even a click that is then dropped
     * emits it. For example, clicks at 1000 ms and 1050 ms are 50 ms apart, so the second returns
     * early unless it is double_bet.
     */
    private val clickListener = OnClickListener { v ->
        TableStateHolder.instance.seatOpen.onNext(false)
        // 限定至少100ms的间隔触发（加倍下注除外）
        if (SystemClock.elapsedRealtime() - lastClickTime < 100 && v.id != findViewById<TextView>(R.id.double_bet).id) return@OnClickListener
        // Every click that passes updates the time, double_bet included, so a double_bet click
        // also starts a new 100 ms window for the other buttons.
        lastClickTime = SystemClock.elapsedRealtime()
        when (v.id) {
            R.id.selectChipIV -> TableStateHolder.instance.bonusOpen.onNext(true)

            R.id.complete_history -> {
                TableStateHolder.instance.tableLocked.onNext(true)
                CompleteHistoryDialog.newInstance().show((context as AppCompatActivity).supportFragmentManager, "XbbCompleteShoeBottomSheetDialog")
            }

            R.id.gameplay_information -> {
                TableStateHolder.instance.tableLocked.onNext(true)
                GameRuleDialog.newInstance().show((context as AppCompatActivity).supportFragmentManager, "XbbCompleteShoeBottomSheetDialog")
            }

            R.id.videoSwitchCam -> {
                v.isSelected = !v.isSelected
                // processing is the inverse of the selected state. The bettingOpen/processing
                // subscription below sets selection back to the inverse of processing, so both
                // sides agree.
                if (v.isSelected) UIStateHall.instance.processing.onNext(false) else UIStateHall.instance.processing.onNext(true)
            }

            R.id.double_bet -> {
                TableStateHolder.instance.tableLocked.onNext(true)
                TableStateHolder.instance.undoAvailable.onNext(true)
            }

            R.id.repeat_bet -> {
                TableStateHolder.instance.tableLocked.onNext(true)
                TableStateHolder.instance.rebetRequested.onNext(true)
            }

            else -> {}
        }
    }

    // region 状态栏高度与按钮位置
    private val statusBarHeight: Int
        get() {
            // The height is looked up by name from the platform's resources on every read and is
            // not cached.
            val resourceId: Int =
                resources.getIdentifier("status_bar_height", "dimen", "android")
            return resources.getDimensionPixelSize(resourceId)
        }

    fun getViewTop(view: View): Int {
        // Returns the view's y in the window minus the parent's y in the window. For example, 300
        // and 80 give 220, the offset from the parent's top.
        return IntArray(2).also { view.getLocationInWindow(it) }[1] - IntArray(2).also { (parent as View).getLocationInWindow(it) }[1]
    }

    /**
     * Continuing the example, with a 24 px status bar this gives 220 − 24 = 196.
     */
    private val relative2Top: Int
        get() {
            return getViewTop(findViewById(R.id.change_table)) - statusBarHeight
        }
    // endregion

    // 倒计时特效
    @SuppressLint("SetTextI18n")
    fun showCountdown(time: Int){
        // Pads the number with one space on each side.
        findViewById<TextView>(R.id.secText).text="${" "}${time}${" "}"
        // Four color bands: 0 to 6, 7 to 10, 11 and above, and negatives, which fall to the last
        // branch.
        when{
            time in 0..6-> findViewById<TextView>(R.id.secText).setTextColor(0xffff0000.toInt())
            time in 7..10-> findViewById<TextView>(R.id.secText).setTextColor(0xffF5C86E.toInt())
            time >=11-> findViewById<TextView>(R.id.secText).setTextColor(0xff57E73D.toInt())
            else->findViewById<TextView>(R.id.secText).setTextColor(0xffffffff.toInt())
        }
    }
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        findViewById<OutlineTextView>(R.id.selectChipIV).setOnClickListener(clickListener)
        findViewById<ImageButton>(R.id.complete_history).setOnClickListener(clickListener)
        findViewById<ImageButton>(R.id.gameplay_information).setOnClickListener(clickListener)
        findViewById<ImageButton>(R.id.videoSwitchCam).setOnClickListener(clickListener)
        findViewById<TextView>(R.id.double_bet).setOnClickListener(clickListener)
        findViewById<TextView>(R.id.repeat_bet).setOnClickListener(clickListener)
        // Toggles the button and emits the new state on vibrationOn, whose subscription below
        // writes the same value back. Each click also emits false on hintsOn.
        findViewById<ImageButton>(R.id.btn_roadmap).setOnClickListener{ v->
            v.isSelected = !v.isSelected
            TableStateHolder.instance.vibrationOn.onNext(v.isSelected)
            TableStateHolder.instance.hintsOn.onNext(false)
        }

        // combineLatest emits only after both the timestamp and the limit have emitted at least
        // once. If findChip returns null, the chip button keeps its last sprite and text.
        Observables.combineLatest(UIStateHall.instance.timestamp, viewModel.limitSubject)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { (timestamp, limit) ->
                viewModel.findChip(timestamp, limit)?.let {
                    findViewById<OutlineTextView>(R.id.selectChipIV).also { view ->
                        view.setBackgroundResource(it.sprite)
                        view.text = it.name
                    }
                }
            }.addTo(bag)


        TableStateHolder.instance.vibrationOn
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { findViewById<ImageButton>(R.id.btn_roadmap).isSelected = it }
            .addTo(bag)

        // Only true values pass the filter. The history and rules buttons then show, and the cdn
        // and camera buttons hide. The switchMap branch below handles false.
        viewModel.enabledSubject
            .filter { it }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                findViewById<ImageButton>(R.id.roulette_cdnSelect).visibility = View.INVISIBLE
                findViewById<ImageButton>(R.id.videoSwitchCam).visibility = View.INVISIBLE
                findViewById<ImageButton>(R.id.complete_history).visibility = View.VISIBLE
                findViewById<ImageButton>(R.id.gameplay_information).visibility = View.VISIBLE
            }
            .addTo(bag)

        // Each false emission restarts the combine through switchMap. A true emission switches
        // to an empty stream, so the earlier combine stops.
        viewModel.enabledSubject
            .switchMap {
                if (it) Observable.empty() else Observables.combineLatest(
                    TableStateHolder.instance.bettingOpen,
                    UIStateHall.instance.processing
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // roulette_cdnSelect shows only while bettingOpen and processing are both true.
                // For example, (true, false) hides it and leaves videoSwitchCam selected.
                setViewVisible(
                    findViewById<ImageButton>(R.id.roulette_cdnSelect),
                    it.first && it.second
                )
                setViewVisible(findViewById<ImageButton>(R.id.videoSwitchCam), true)
                findViewById<ImageButton>(R.id.videoSwitchCam).isSelected = !it.second
                findViewById<ImageButton>(R.id.complete_history).visibility = View.INVISIBLE
                findViewById<ImageButton>(R.id.gameplay_information).visibility = View.INVISIBLE
            }.addTo(bag)


        //*region**内侧菜单***/
        post {
            // post defers clearing the text and subscribing to pairSubject until the view's
            // message queue runs the block.
            findViewById<TextView>(R.id.secText).text = ""

            viewModel.pairSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The view model's first value is one more than the seconds shown. For
                    // example, 7 shows 6 in the first band with no sound, and 6 shows 5 and plays
                    // the warning.
                    val time=it.first - 1
                    if (it.first==0&&!it.second){
                        showCountdown(0)
                    }else if(it.first==0&&it.second){
                        // When the count reaches 0 with the flag true, the 0 is drawn one second
                        // later. Handler() binds to the main looper here because of observeOn.
                        Handler().postDelayed({ showCountdown(0) }, 1000)
                    }else if (it.first<0&&it.second){
                        showCountdown(0)
                    }else{
                        // A negative count with the flag false also lands here, so time is
                        // negative and showCountdown uses its last color branch.
                        findViewById<TextView>(R.id.secText).textSize = 30f
                        if (time<6)viewModel.playSound(SoundManager.init(context), SoundEffect.CountDownWarning)
                        showCountdown(time)
                    }

                }
                .addTo(bag)

        }

        TableStateHolder.instance.IsCdnSelected
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { findViewById<ImageButton>(R.id.roulette_cdnSelect).isSelected = it }
            .addTo(bag)

        TableStateHolder.instance.statsOpen
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { findViewById<TextView>(R.id.double_bet).isEnabled = it }
            .addTo(bag)

        TableStateHolder.instance.rulesOpen
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                findViewById<TextView>(R.id.repeat_bet).isEnabled = it
                setViewVisible(findViewById<TextView>(R.id.repeat_bet), it)
            }.addTo(bag)

        // With no observeOn, this runs on the thread that emits tableLocked. It touches no views,
        // only subjects. Any value, true or false, resets chipsVisible, dealerChanges and
        // resultChanges. Because of this, the history, rules, double and repeat clicks all trigger
        // this reset.
        TableStateHolder.instance.tableLocked
            .subscribeOn(Schedulers.io())
            .subscribeBy {
                TableStateHolder.instance.chipsVisible.onNext(false)
                TableStateHolder.instance.dealerChanges.onNext(false)
                TableStateHolder.instance.resultChanges.onNext(false)
            }.addTo(bag)

        GameState.instance.currentState()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // The lookups run on the main thread because observeOn comes before map. An
                // unknown table or belsator id falls back to -1 as the tier.
                val tier = TableTierManager.instance.getTierValue(it.tableId) ?: -1
                val tables = TableTierManager.instance.getTableIdsForTier(tier)
                val tableList = TableManager.instance.findTablesByIds(tables)
                val belsatorTierId = TableManager.instance.findBelsatorTableId() ?: -1
                val belsatorTables = TableTierManager.instance.getTableIdsForTier(belsatorTierId)
                // totalTableNums is the count of the tier's tables plus those found for the belsator id.
                tableList.addAll(TableManager.instance.findTablesByIds(belsatorTables))
                tableList
            }
            .subscribeBy {
                // The listener is replaced on every state change, with the table count; the height and
                // relative2Top are read at each of the finger's events.
                findViewById<ImageButton>(R.id.change_table).setOnTouchListener { button, event ->
                    TableTouchListener(
                        (parent as View).height,
                        relative2Top,
                        statusBarHeight,
                        handler,
                        totalTableNums = it.size
                    ).onTouch(button, event)
                }
            }.addTo(bag)
        //*endregion**内侧菜单***/
    }

    /**
     * Unlike detach, this also clears the view model's bag, so the view model's own subscriptions
     * end only here.
     */
    override fun onDestroy() {
        super.onDestroy()
        bag.clear()
        viewModel.bag.clear()
    }

    /**
     * Only this view's subscriptions are cleared. Those in viewModel.bag remain until onDestroy.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        bag.clear()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // 初始禁用加倍下注
        findViewById<TextView>(R.id.double_bet).isEnabled = false


        // 中文时使用中文图片背景
        if (SessionRepository.instance.nameText == "zh_cn") {
            // Four of the buttons swap to their zh_cn backgrounds. The rules and camera buttons
            // keep the defaults.
            findViewById<ImageButton>(R.id.change_table).setBackgroundResource(R.drawable.roulette_change_table_seletor_cn)
            findViewById<ImageButton>(R.id.complete_history).setBackgroundResource(R.drawable.roulette_history_game_seletor_cn)
            findViewById<TextView>(R.id.double_bet).setBackgroundResource(R.drawable.roulette_doublebet_seletor_cn)
            findViewById<ImageButton>(R.id.btn_roadmap).setBackgroundResource(R.drawable.fantan_roadmap_game_seletor_cn)
        }

        // 保险按钮
        findViewById<ImageButton>(R.id.roulette_cdnSelect).setOnClickListener {
            // Clicking only toggles IsCdnSelected. The selected state itself is set by the
            // IsCdnSelected subscription made on attach.
            if (findViewById<ImageButton>(R.id.roulette_cdnSelect).isSelected) {
                TableStateHolder.instance.IsCdnSelected.onNext(false)
            } else {
                TableStateHolder.instance.IsCdnSelected.onNext(true)
            }
        }

        // 退出组合下注区
        findViewById<TextView>(R.id.belsator_combo_mask).setOnClickListener {
            // Tapping the mask emits false on dealerChanges, the same subject the tableLocked
            // subscription resets.
            TableStateHolder.instance.dealerChanges.onNext(false)
        }
    }
}
