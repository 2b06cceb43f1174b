/*
 * Shows an auto-bet panel where the player picks a round count (5, 10, 25, 50 or 100) and then
 * replays the current main bets for that many rounds. The view shares its state through
 * TableManager subjects. AUTO_BET_COUNT holds the rounds left, and AutoBetCountToEnabled turns it
 * into IS_AUTO_BETTING, whose subscription here swaps the button drawable and locks the selectors.
 * On each timerSubject emission, tickAutoBet lowers the count and submits betSnapshot; once the
 * count reaches zero the round is marked settled, and the next emission shows endDialog.
 * timeUpSubject compares the live bets with the snapshot and opens changeDialog when they differ.
 */
package bbin.mobile.xbb.application.mvvm.views.commission

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import com.rd7.xbb_game.R
import app.animation.setViewVisible
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.roulette.bets.RouletteBetState
import app.roulette.bets.BetCache
import app.roadmap.core.TableManager
import app.roadmap.core.ViewModelHost
import app.cards.BetStatePresenter
import app.room.BagFactory
import app.table.SessionRepository
import java.util.HashMap

class RouletteAutoBetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {

    /**
     * Holds every subscription made in onFinishInflate; onDestroy clears it.
     */
    override val bag: CompositeDisposable = BagFactory.create()
    override val viewModel: BetStatePresenter = BetStatePresenter()

    /**
     * Created on first lookup. It maps a view id to its view, and an id with a null entry is
     * looked up again on the next call.
     */
    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Round count picked through highlightBet, one of 5, 10, 25, 50 or 100, and 0 until
     * highlightBet first runs. Starting auto-bet, from the button or from endDialog, pushes it
     * into AUTO_BET_COUNT.
     */
    private var selectedBet = 0
    /**
     * Currency flag that is put in front of the total in the summary line; it is looked up once,
     * when the view is built.
     */
    private val currency = SessionRepository.instance.map[SessionRepository.instance
        .prizeInfo.currency]!!.flag

    /**
     * Index 1 maps to 5 rounds in highlightBet, and it is applied again on every visibility
     * change.
     */
    private val defaultSelectIndex = 1

    /**
     * Used only to hide the "please bet" hint after a delay.
     */
    private val handler = Handler();

    /**
     * Copy of the main bets (bet key to amount) that is submitted each auto round. When it is
     * empty, the time-up change check is skipped.
     */
    private val betSnapshot: MutableMap<String, Long> = mutableMapOf()

    /**
     * Shown at time-up when the live bets differ from the snapshot, but only while auto-betting is
     * on. It cannot be cancelled, so the player must pick one of the buttons.
     */
    private val changeDialog = AlertDialog.Builder(context)
        .apply {

            setMessage(R.string.roulette_auto_bet_change)

            // Continue only closes the dialog. Auto-betting keeps going, and because the dialog is
            // no longer showing, the next timer emission snapshots the changed bets.
            setPositiveButton(R.string.roulette_auto_bet_continue) { _, _ ->

            }
            setNegativeButton(R.string.roulette_auto_bet_stop) { dialog: DialogInterface, _ ->
                dialog.dismiss()
                // Stopping sets the count to zero and clears both flags, which ends the run.
                resetAutoBetState()
            }
        }
        .setCancelable(false)
        .create()


    /**
     * Sums the live main-bet amounts for the current bet index, e.g. {a:10, b:40} gives 50. With
     * no bets it gives 0.
     */
    private fun getAutoBetTotalValue(): Long = BetCache.getMainBets(viewModel.getBetIndex()).values.sum()

    /**
     * Shown after the final round; OK starts a new run with the same selectedBet.
     */
    private val endDialog = AlertDialog.Builder(context)
        .apply {

            setMessage(R.string.roulette_auto_bet_end)

            setPositiveButton(R.string.common_ok) { dialog: DialogInterface, _ ->
                TableManager.instance.AUTO_BET_COUNT.onNext(selectedBet)
                TableManager.instance.IS_AUTO_BET_ACTIVE.onNext(true)
                if (viewModel.timeLeft)
                    tickAutoBet()
                dialog.dismiss()
            }

            // Cancel only closes the dialog; IS_AUTO_BET_ACTIVE stays false, as it was set before
            // the dialog was shown.
            setNegativeButton(R.string.common_cancel) { _, _ ->
            }
        }
        .setCancelable(false)
        .create()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on every attach, so no count or flag carries over from an earlier time on screen.
        resetAutoBetState()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears both this view's bag and the view model's bag, which ends the Rx subscriptions of
        // each.
        bag.clear()
        viewModel.bag.clear()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (SessionRepository.instance.language == "zh_cn") {
            (findCachedViewById(R.id.autoBtn) as ImageView).background = context.getDrawable(R.drawable.roulette_auto_bet_start_selector_cn)
        }

        // A tap on the panel's own background hides the panel.
        setOnClickListener(AutoBetStopClickListener)

        // Every shown or hidden emission first clears the bets for the current bet index and then
        // toggles visibility.
        TableManager.instance.IS_AUTO_BET_VIEW_SHOWN
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { shown ->
                RouletteBetState.instance.clearBets(viewModel.getBetIndex())
                setViewVisible(shown)
            }
            .addTo(bag)

        // Keeps IS_AUTO_BETTING in step with the count; a count of 0 switches it off.
        TableManager.instance.AUTO_BET_COUNT
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = AutoBetCountToEnabled)
            .addTo(bag)

        // When a true result arrives, any endDialog still open is closed.
        viewModel.resultSubject
            .filter { it }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                endDialog.dismiss()
            }
            .addTo(bag)

        viewModel.timeUpSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { it }
            .subscribeBy {
                // Example: snapshot {red:10} against current {red:10, black:5} does not match, so
                // the prompt below may show. An empty snapshot means no round has been saved yet.
                val currentBetSnapshot = BetCache.getMainBets(viewModel.getBetIndex())
                // check if the bets have changed since the snapshot
                if (betSnapshot == currentBetSnapshot || betSnapshot.isEmpty())
                    return@subscribeBy

                // The change prompt appears only while auto-betting is running.
                if (TableManager.instance.IS_AUTO_BETTING.value!!)
                    changeDialog.show()
            }
            .addTo(bag)

        viewModel.timerSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // If the change dialog is still open when the timer fires, it is closed and the
                // old snapshot is kept. Otherwise the snapshot is taken again from the live bets.
                if (changeDialog.isShowing)
                    changeDialog.dismiss()
                else
                    saveBetSnapshot()

                // While the run is going, the next round is submitted. Otherwise, if the last tick
                // set settled, settled is cleared, the run is marked inactive and endDialog is
                // shown once.
                if (TableManager.instance.IS_AUTO_BETTING.value!!) {
                    tickAutoBet()
                } else if (viewModel.settled) {
                    viewModel.settled = false
                    TableManager.instance.IS_AUTO_BET_ACTIVE.onNext(false)
                    endDialog.show()
                }
            }
            .addTo(bag)

        // The button's selected state and drawable follow the flag, and the selectors are locked
        // while auto-betting runs.
        TableManager.instance.IS_AUTO_BETTING
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { enabled ->
                (findCachedViewById(R.id.autoBtn) as ImageView).isSelected = enabled

                // This reads back the value just set, so it matches enabled.
                if ((findCachedViewById(R.id.autoBtn) as ImageView).isSelected) {

                    if (SessionRepository.instance.language == "zh_cn")
                        (findCachedViewById(R.id.autoBtn) as ImageView).background = context.getDrawable(R.drawable.roulette_auto_bet_stop_selector_cn)
                    else
                        (findCachedViewById(R.id.autoBtn) as ImageView).background = context.getDrawable(R.drawable.roulette_auto_bet_stop_selector)
                    setSelectorsEnabled(false)
                } else {
                    if (SessionRepository.instance.language == "zh_cn")
                        (findCachedViewById(R.id.autoBtn) as ImageView).background = context.getDrawable(R.drawable.roulette_auto_bet_start_selector_cn)
                    else
                        (findCachedViewById(R.id.autoBtn) as ImageView).background = context.getDrawable(R.drawable.roulette_auto_bet_start_selector)
                    setSelectorsEnabled(true)
                }
            }
            .addTo(bag)

        (findCachedViewById(R.id.autoBtn) as ImageView).setOnClickListener {

            // Trying to start with no bets shows a hint for 2000 ms. Removing any pending
            // callbacks first restarts that delay when the button is tapped again.
            if ((!it.isSelected) && (getAutoBetTotalValue() == 0L)) {
                (findCachedViewById(R.id.text_please_bet) as TextView).setViewVisible(true)
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed({
                    (findCachedViewById(R.id.text_please_bet) as TextView).setViewVisible(false)
                }, 2000)
                return@setOnClickListener
            }


            // Toggled here at once; the IS_AUTO_BETTING subscription sets it again later from the
            // count.
            it.isSelected = !it.isSelected

            if (it.isSelected) {
                setSelectorsEnabled(false)
                // Starts the run: the count becomes selectedBet, the run is marked active and the
                // panel is hidden.
                TableManager.instance.AUTO_BET_COUNT.onNext(selectedBet)
                TableManager.instance.IS_AUTO_BET_ACTIVE.onNext(true)
                TableManager.instance.IS_AUTO_BET_VIEW_SHOWN.onNext(false)

                val total = getAutoBetTotalValue().toDouble()
                // Example: bets totalling 300 against a credit of 200 stop the run and request a
                // clear. Otherwise, if time is left, the bets are snapshotted and the first round
                // goes out at once.
                if (total > (SessionRepository.instance.credit.value as Number).toDouble()) {
                    resetAutoBetState()
                    TableManager.instance.clearRequested.onNext(true)
                } else if (viewModel.timeLeft) {
                    saveBetSnapshot()
                    tickAutoBet()
                }
            } else {
                // A manual stop unlocks the selectors and then clears all auto-bet state.
                setSelectorsEnabled(true)
                // reset states and etc
                resetAutoBetState()
            }
        }

        findCachedViewById(R.id.select_1)!!.setOnClickListener {
            // Each selector index maps to a count in highlightBet: 1→5, 2→10, 3→25, 4→50, 5→100.
            highlightBet(1)

            getAutoBetTotalValue()
        }
        findCachedViewById(R.id.select_2)!!.setOnClickListener {
            highlightBet(2)
        }
        findCachedViewById(R.id.select_3)!!.setOnClickListener {
            highlightBet(3)
        }
        findCachedViewById(R.id.select_4)!!.setOnClickListener {
            highlightBet(4)
        }
        findCachedViewById(R.id.select_5)!!.setOnClickListener {
            highlightBet(5)
        }

        // These labels must match the counts that highlightBet gives to the same indexes.
        findCachedViewById(R.id.select_1)!!.findViewById<TextView>(R.id.text_select_value).text = "5"
        findCachedViewById(R.id.select_2)!!.findViewById<TextView>(R.id.text_select_value).text = "10"
        findCachedViewById(R.id.select_3)!!.findViewById<TextView>(R.id.text_select_value).text = "25"
        findCachedViewById(R.id.select_4)!!.findViewById<TextView>(R.id.text_select_value).text = "50"
        findCachedViewById(R.id.select_5)!!.findViewById<TextView>(R.id.text_select_value).text = "100"
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Every visibility change resets the pick to 5 rounds and refreshes the summary total.
        highlightBet(defaultSelectIndex)
    }

    /**
     * Deselects all five selectors, then selects one and sets selectedBet; any index outside 1–5
     * falls back to the first selector and 5 rounds. It then rebuilds the summary line.
     */
    fun highlightBet(index: Int) {
        // clear all options before selecting one

        findCachedViewById(R.id.select_1)!!.findViewById<ImageView>(R.id.select_btn).isSelected =
            false
        findCachedViewById(R.id.select_2)!!.findViewById<ImageView>(R.id.select_btn).isSelected =
            false
        findCachedViewById(R.id.select_3)!!.findViewById<ImageView>(R.id.select_btn).isSelected =
            false
        findCachedViewById(R.id.select_4)!!.findViewById<ImageView>(R.id.select_btn).isSelected =
            false
        findCachedViewById(R.id.select_5)!!.findViewById<ImageView>(R.id.select_btn).isSelected =
            false

        when (index) {
            1 -> {
                findCachedViewById(R.id.select_1)!!.findViewById<ImageView>(R.id.select_btn).isSelected =
                    true
                selectedBet = 5
            }
            2 -> {
                findCachedViewById(R.id.select_2)!!.findViewById<ImageView>(R.id.select_btn).isSelected =
                    true
                selectedBet = 10
            }
            3 -> {
                findCachedViewById(R.id.select_3)!!.findViewById<ImageView>(R.id.select_btn).isSelected =
                    true
                selectedBet = 25
            }
            4 -> {
                findCachedViewById(R.id.select_4)!!.findViewById<ImageView>(R.id.select_btn).isSelected =
                    true
                selectedBet = 50
            }
            5 -> {
                findCachedViewById(R.id.select_5)!!.findViewById<ImageView>(R.id.select_btn).isSelected =
                    true
                selectedBet = 100
            }
            else -> {
                findCachedViewById(R.id.select_1)!!.findViewById<ImageView>(R.id.select_btn).isSelected =
                    true
                selectedBet = 5
            }
        }
        // The line reads like "Auto bet: 10 x <flag>250", with each part in its own colour through
        // HTML font tags; the total comes from the live bets.
        val autoBet = wrapWithColor(context.getString(R.string.roulette_auto_bet) + ":", "#7F7F7F")
        val value = wrapWithColor(selectedBet.toString(), "#FFFFFF")
        val x = wrapWithColor("x", "#7F7F7F")
        val totalBet = wrapWithColor(
            currency + getAutoBetTotalValue(),
            "#FFC500"
        )
        (findCachedViewById(R.id.text_round_tmpMoney) as TextView).text = HtmlCompat.fromHtml(
            String.format(
                "%s  %s  %s  %s",
                autoBet,
                value,
                x,
                totalBet
            ), HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }

    fun resetAutoBetState() {
        // A count of 0 also turns IS_AUTO_BETTING off through AutoBetCountToEnabled; the flag is
        // set to false here directly as well.
        TableManager.instance.AUTO_BET_COUNT.onNext(0)
        TableManager.instance.IS_AUTO_BET_ACTIVE.onNext(false)
        TableManager.instance.IS_AUTO_BETTING.onNext(false)
    }

    /**
     * Enables or disables each selector container and its inner button, and greys out the value
     * labels when they are disabled.
     */
    fun setSelectorsEnabled(enabled: Boolean) {
        findCachedViewById(R.id.select_1)!!.isEnabled = enabled
        findCachedViewById(R.id.select_2)!!.isEnabled = enabled
        findCachedViewById(R.id.select_3)!!.isEnabled = enabled
        findCachedViewById(R.id.select_4)!!.isEnabled = enabled
        findCachedViewById(R.id.select_5)!!.isEnabled = enabled

        findCachedViewById(R.id.select_1)!!.findViewById<ImageView>(R.id.select_btn).isEnabled =
            enabled
        findCachedViewById(R.id.select_2)!!.findViewById<ImageView>(R.id.select_btn).isEnabled =
            enabled
        findCachedViewById(R.id.select_3)!!.findViewById<ImageView>(R.id.select_btn).isEnabled =
            enabled
        findCachedViewById(R.id.select_4)!!.findViewById<ImageView>(R.id.select_btn).isEnabled =
            enabled
        findCachedViewById(R.id.select_5)!!.findViewById<ImageView>(R.id.select_btn).isEnabled =
            enabled

        val textColor = if (enabled)
            R.color.white_auto
        else
            R.color.gray_auto

        findCachedViewById(R.id.select_1)!!.findViewById<TextView>(R.id.text_select_value)
            .setTextColor(resources.getColor(textColor))
        findCachedViewById(R.id.select_2)!!.findViewById<TextView>(R.id.text_select_value)
            .setTextColor(resources.getColor(textColor))
        findCachedViewById(R.id.select_3)!!.findViewById<TextView>(R.id.text_select_value)
            .setTextColor(resources.getColor(textColor))
        findCachedViewById(R.id.select_4)!!.findViewById<TextView>(R.id.text_select_value)
            .setTextColor(resources.getColor(textColor))
        findCachedViewById(R.id.select_5)!!.findViewById<TextView>(R.id.text_select_value)
            .setTextColor(resources.getColor(textColor))
    }

    fun saveBetSnapshot() {
        val currentBets = BetCache.getMainBets(viewModel.getBetIndex())
        // The map is cleared first so that bets removed since the last snapshot do not remain; a
        // key with no value is stored as 0.
        betSnapshot.clear()
        currentBets.keys.forEach {
            betSnapshot[it] = currentBets[it] ?: 0
        }
    }

    fun tickAutoBet() {
        // Nothing is submitted while the cache is invalid for this bet index.
        if (BetCache.isInvalid(viewModel.getBetIndex())) {
            return
        }

        val total = getAutoBetTotalValue().toDouble()
        // When the total is more than the credit, resetAutoBetState pushes 0 into AUTO_BET_COUNT
        // before the count is read below.
        if (total > (SessionRepository.instance.credit.value as Number).toDouble()) {
            resetAutoBetState()
            TableManager.instance.clearRequested.onNext(true)
        }

        // Example: a count of 3 becomes 2 and a round is submitted. A count of 1 becomes 0, the
        // round is marked settled and the last round is submitted. A count of 0 does nothing.
        if ((TableManager.instance.AUTO_BET_COUNT.value as Number).toInt() > 0) {
            // decrease the remaining auto bet count
            val remaining = (TableManager.instance.AUTO_BET_COUNT.value as Number).toInt() - 1
            TableManager.instance.AUTO_BET_COUNT.onNext(remaining)

            // last round: flag the auto bet as finished
            if (remaining == 0)
                viewModel.settled = true
            // The saved snapshot is submitted, not the live bets.
            viewModel.submitAutoBets(betSnapshot)
        }
    }

    /**
     * Example: ("x", "#7F7F7F") gives <font color=#7F7F7F>x</font>.
     */
    fun wrapWithColor(text: String, color: String) =
        String.format("<font color=%s>%s</font>", color, text)

    // Caches findViewById lookups.
    private fun findCachedViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        var cachedView = viewCache!![id]
        // A missing entry, or a null result from an earlier lookup, leads to a fresh findViewById.
        if (cachedView == null) {
            cachedView = findViewById(id)
            viewCache!![id] = cachedView
        }
        return cachedView
    }
}
