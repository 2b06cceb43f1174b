/*
 * A roulette statistics panel that binds its own StatisticsViewModel to the inflated layout and
 * turns touches on its areas into bets. onFinishInflate wires the listeners and subscribes, on the
 * main thread, to the view model's table-state, statistics and count streams. onAttachedToWindow
 * then reports the table and asks for a load, so results flow back into the hot and cold numbers,
 * the pie chart, the percentage labels and a seek bar that picks how many recent rounds to count.
 * Each bet area carries a string tag that placeBet hands to the view model before signalling the
 * shared TableStateHolder.
 */
package brinevo.mvvm.game.gameStatisticsView

import CustomClass.XbbTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.room.BagFactory
import app.roadmap.core.TableStateHolder
import app.roadmap.core.ViewModelHost
import app.statistics.viewmodel.StatisticsData
import app.statistics.viewmodel.StatisticsViewModel
import app.tabledata.TableEventListener
import bbin.mobile.xbb.application.mvvm.views.roadmap.GameRoadMapRouletteBigView
import com.rd7.xbb_game.R

class GameStatisticsRouletteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {

    override val viewModel = StatisticsViewModel()
    /**
     * Holds the subscriptions made in onFinishInflate.
     */
    override val bag = BagFactory.createBag()

    /**
     * Rounds chosen on the seek bar: progress plus seekBarMinValue, then passed through
     * roundToTens.
     */
    var seekBarSelectedNumber = 0
    /**
     * With seekBarMinValue this gives 449, the default and upper progress used by
     * restoreSeekBarProgress.
     */
    private val seekBarMaxValue = 500
    /**
     * Offset between seek-bar progress and round count, so progress 0 means 51 rounds; a count
     * below 51 disables betting.
     */
    val seekBarMinValue = 51
    /**
     * True while the disable mask is shown; both touch listeners then swallow touches without
     * placing a bet.
     */
    var disableViewShow = false

    /**
     * Fills coldNum0, coldNum1, … in list order, so each index needs a view with that name in the
     * layout. colorNumberText returns the TextView so that the next let can set its text.
     */
    private fun setColdNumS(numS: ArrayList<Int>) {
        numS.forEachIndexed() { i: Int, num: Int ->
            resources.getIdentifier("coldNum" + i, "id", context.packageName)
                .let { id -> (findViewById<TextView>(id)) }
                .let { tv -> tv.colorNumberText(num) }
                .let { tv -> tv.text = "$num" }
        }

        // Joins the numbers into one comma-separated tag, e.g. [3, 17, 22] gives "b3,b17,b22"; an
        // empty list leaves the tag empty.
        var block = ""
        numS.forEachIndexed() { i: Int, num: Int ->
            block += if (i == numS.lastIndex) "b$num"
            else "b$num,"
        }

        // areaTouchListener reads this tag on release and passes it to placeBet as a single bet
        // string.
        findViewById<LinearLayout>(
            R.id.ll_code_area
        ).tag = block

        findViewById<LinearLayout>(
            R.id.ll_code_area
        ).setOnTouchListener(areaTouchListener)
    }

    /**
     * Same steps as setColdNumS, applied to the hotNum views and the hot area.
     */
    private fun setHotNumS(numS: ArrayList<Int>) {
        numS.forEachIndexed() { i: Int, num: Int ->
            resources.getIdentifier("hotNum" + i, "id", context.packageName)
                .let { id -> (findViewById<TextView>(id)) }
                .let { tv -> tv.colorNumberText(num) }
                .let { tv -> tv.text = "$num" }
        }

        var block = ""
        numS.forEachIndexed() { i: Int, num: Int ->
            block += if (i == numS.lastIndex) "b$num"
            else "b$num,"
        }

        findViewById<LinearLayout>(
            R.id.ll_hot_area
        ).tag = block

        findViewById<LinearLayout>(
            R.id.ll_hot_area
        ).setOnTouchListener(areaTouchListener)
    }

    /**
     * Runs after onFinishInflate, so the statistics and count subscriptions already exist when
     * loadStatistics publishes. useCaseSubject must already hold a table state, or the !! throws.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val tableState = viewModel.useCaseSubject.value!!
        TableEventListener.report(
            tableState.gameCode,
            tableState.tableCode
        )

        viewModel.loadStatistics()
    }

    /**
     * Clears the view model's subscriptions and tells the shared holder to hide the chips.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.bag.clear()
        TableStateHolder.getInstance().chipsVisible.onNext(false)
    }

    /**
     * Drops the view model's subscriptions when the view leaves the window; the next attach loads
     * again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewModel.bag.clear()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Hold-to-show help: ACTION_DOWN selects the button and shows questionText, while
        // ACTION_UP or ACTION_CANCEL deselects it and hides the text. Visibility is read back from
        // the isSelected value just set, and returning true consumes every event.
        findViewById<ImageButton>(R.id.questionButton).setOnTouchListener(object :
            OnTouchListener {
            override fun onTouch(view: View?, motionEvent: MotionEvent): Boolean {
                if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                    findViewById<ImageButton>(R.id.questionButton).isSelected =
                        true
                    findViewById<XbbTextView>(R.id.questionText).visibility =
                        if (findViewById<ImageButton>(R.id.questionButton).isSelected) View.VISIBLE else View.GONE
                }
                if (motionEvent.action == MotionEvent.ACTION_UP || motionEvent.action == MotionEvent.ACTION_CANCEL) {
                    findViewById<ImageButton>(R.id.questionButton).isSelected =
                        false
                    findViewById<XbbTextView>(R.id.questionText).visibility =
                        if (findViewById<ImageButton>(R.id.questionButton).isSelected) View.VISIBLE else View.GONE
                }
                return true
            }

        })

        // Tapping cancelBtn only signals resultChanges on the shared holder.
        object : OnClickListener {
            override fun onClick(view: View) {
                TableStateHolder.getInstance().resultChanges.onNext(true)
            }
        }.let {
            findViewById<ImageView>(R.id.cancelBtn)
                .setOnClickListener(it)
        }

        // Every table state goes to the pie chart's own view model; the roadmap gets the same
        // states through a second subscription further down.
        viewModel.useCaseSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { tableState ->
                findViewById<XbbPieChartView>(R.id.xbbPieChart).viewModel.onCaseChanged(tableState)
            }.addTo(bag)

        // Each statistics result refreshes the hot and cold numbers, the pie slices and the
        // percentage labels, in that order.
        viewModel.statisticsSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { statistics ->
                setHotNumS(statistics.hotNumbers)
                setColdNumS(statistics.coldNumbers)

                // Graphique secteur
                findViewById<XbbPieChartView>(R.id.xbbPieChart).setPercentages(statistics.percentages)

                updatePercentages(statistics)
            }.addTo(bag)

        viewModel.countSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { count ->
                val seekBar = findViewById<SeekBar>(R.id.seekBar)
                // Sizes the bar from the round count, e.g. count 300 gives max (300 - 51) = 249,
                // rounded to 240, and the label shows 300.
                seekBar.max = (count - seekBarMinValue).roundToTens()
                findViewById<TextView>(R.id.tv_last500).text =
                    context.getString(R.string.blockchain_roulette_500_bureau_recent)
                        .replace("#0#", "${count.roundToTens()}")
                // Three bands. Under 51, betting is off. From 51 to 109, the bar is locked at
                // count - 51 and the view model gets the whole count, e.g. 80 gives progress 29.
                // From 110 up, the user may drag.
                if (count < 51) {
                    disableBetting()
                } else if (count < 110) {
                    enableBetting()
                    seekBar.isEnabled = false
                    seekBar.progress = count - seekBarMinValue
                    viewModel.tableSizeSubject.onNext(count)
                } else {
                    enableBetting()
                    seekBar.isEnabled = true
                }
                // The saved or default position is applied after the band logic; SeekBar clamps
                // progress to its max.
                restoreSeekBarProgress()

                // A locked bar shows the rounded count itself in tv_runs, e.g. 127 shows 120.
                if (!seekBar.isEnabled)
                    findViewById<TextView>(R.id.tv_runs).text = "${count.roundToTens()}"
            }.addTo(bag)

        viewModel.useCaseSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { tableState ->
                findViewById<GameRoadMapRouletteBigView>(R.id.roadmap)
                    .viewModel.bind(tableState)
            }
            .addTo(bag)

        findViewById<SeekBar>(R.id.seekBar).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(
                seekBar: SeekBar?, progress: Int, fromUser: Boolean
            ) {
                // Maps progress to rounds: 149 gives 200, which stays 200; 55 gives 106, which
                // becomes 100; 40 gives 91, which is left alone below 100. The result goes to
                // tv_runs and to tableSizeSubject.
                seekBarSelectedNumber = progress + seekBarMinValue
                seekBarSelectedNumber = seekBarSelectedNumber.roundToTens()
                findViewById<TextView>(R.id.tv_runs).text = "$seekBarSelectedNumber"
                try {
                    viewModel.tableSizeSubject.onNext(seekBarSelectedNumber)
                } catch (e: Exception) {
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            // Saves the raw progress, not the rounded number, under viewModel.selectedIndex in the
            // shared seatBets; restoreSeekBarProgress reads it back.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // enregistrement de la position finale
                seekBar?.let {
                    TableStateHolder.getInstance().seatBets[viewModel.selectedIndex] = it.progress
                }
            }
        })

        // Each single area is tagged with its own id name and shares tagTouchListener, which bets
        // that tag on release.
        findViewById<ConstraintLayout>(R.id.b0).setOnTouchListener(tagTouchListener).also {
            findViewById<ConstraintLayout>(R.id.b0)
                .tag = "b0"
        }
        findViewById<ConstraintLayout>(R.id.b148).setOnTouchListener(tagTouchListener).also {
            findViewById<ConstraintLayout>(R.id.b148)
                .tag = "b148"
        }
        findViewById<ConstraintLayout>(R.id.b149).setOnTouchListener(tagTouchListener).also {
            findViewById<ConstraintLayout>(R.id.b149)
                .tag = "b149"
        }
        findViewById<ConstraintLayout>(R.id.b150).setOnTouchListener(tagTouchListener).also {
            findViewById<ConstraintLayout>(R.id.b150)
                .tag = "b150"
        }

        findViewById<ConstraintLayout>(R.id.b145).setOnTouchListener(tagTouchListener).also {
            findViewById<ConstraintLayout>(R.id.b145)
                .tag = "b145"
        }
        findViewById<ConstraintLayout>(R.id.b146).setOnTouchListener(tagTouchListener).also {
            findViewById<ConstraintLayout>(R.id.b146)
                .tag = "b146"
        }
        findViewById<ConstraintLayout>(R.id.b147).setOnTouchListener(tagTouchListener).also {
            findViewById<ConstraintLayout>(R.id.b147)
                .tag = "b147"
        }

        findViewById<ConstraintLayout>(R.id.b155).setOnTouchListener(tagTouchListener).also {
            findViewById<ConstraintLayout>(R.id.b155)
                .tag = "b155"
        }
        findViewById<ConstraintLayout>(R.id.b156).setOnTouchListener(tagTouchListener).also {
            findViewById<ConstraintLayout>(R.id.b156)
                .tag = "b156"
        }

        findViewById<ConstraintLayout>(R.id.b151).setOnTouchListener(tagTouchListener).also {
            findViewById<ConstraintLayout>(R.id.b151)
                .tag = "b151"
        }
        findViewById<ConstraintLayout>(R.id.b152).setOnTouchListener(tagTouchListener).also {
            findViewById<ConstraintLayout>(R.id.b152)
                .tag = "b152"
        }
        findViewById<ConstraintLayout>(R.id.b153).setOnTouchListener(tagTouchListener).also {
            findViewById<ConstraintLayout>(R.id.b153)
                .tag = "b153"
        }
        findViewById<ConstraintLayout>(R.id.b154).setOnTouchListener(tagTouchListener).also {
            findViewById<ConstraintLayout>(R.id.b154)
                .tag = "b154"
        }

        // Group areas carry several comma-separated entries in one tag, which is sent as one bet
        // string.
        findViewById<ConstraintLayout>(R.id.tiers).setOnTouchListener(tagTouchListener).also {
            findViewById<ConstraintLayout>(R.id.tiers)
                .tag = "b48,b55,b61,b77,b84,b94"
        }
        findViewById<ConstraintLayout>(R.id.orphelins).setOnTouchListener(tagTouchListener)
            .also {
                findViewById<ConstraintLayout>(R.id.orphelins)
                    .tag = "b1,b49,b63,b68,b91"
            }
        findViewById<ConstraintLayout>(R.id.voisins).setOnTouchListener(tagTouchListener).also {
            findViewById<ConstraintLayout>(R.id.voisins)
                .tag = "b110,b110,b127,b127,b46,b59,b69,b71,b93"
        }
        findViewById<ConstraintLayout>(R.id.zero).setOnTouchListener(tagTouchListener).also {
            findViewById<ConstraintLayout>(R.id.zero)
                .tag = "b26,b39,b59,b93"
        }
    }

    private fun restoreSeekBarProgress() {
        // lecture de la position sauvegardée
        val savedProgress = TableStateHolder.getInstance().seatBets[viewModel.selectedIndex]
        val seekBar = findViewById<SeekBar>(R.id.seekBar)

        // A saved progress below 449 (500 - 51) is used as is, e.g. 300 stays 300. A saved value
        // of 449 or more, or no saved value, sets 449.
        if (savedProgress != null) {
            val safeProgress = savedProgress as Int
            if (seekBarMaxValue - seekBarMinValue > safeProgress) {
                seekBar.progress = safeProgress
            } else {
                seekBar.progress =
                    seekBarMaxValue - seekBarMinValue /* 449 */
            }
        } else {
            seekBar.progress =
                seekBarMaxValue - seekBarMinValue /* 449 */
        }
    }

    /**
     * Truncates values of 100 and up to a multiple of ten, e.g. 127 gives 120 and 500 stays 500;
     * smaller values, negatives included, are returned unchanged.
     */
    fun Int.roundToTens(): Int = if (this >= 100) (this / 10) * 10 else this

    /**
     * Shows the mask and text and sets disableViewShow so the bet listeners ignore touches.
     * enableBetting undoes each step, using INVISIBLE so the hidden views keep their layout space.
     */
    private fun disableBetting() {
        findViewById<TextView>(R.id.disableMask).visibility = View.VISIBLE
        disableViewShow = true
        findViewById<ImageButton>(R.id.questionButton).isClickable = false
        findViewById<XbbTextView>(R.id.disableText).visibility = View.VISIBLE
    }

    private fun enableBetting() {
        findViewById<TextView>(R.id.disableMask).visibility = View.INVISIBLE
        disableViewShow = false
        findViewById<ImageButton>(R.id.questionButton).isClickable = true
        findViewById<XbbTextView>(R.id.disableText).visibility = View.INVISIBLE
    }

    /**
     * Appends " %" to each percentage string. Every field must be non-null, or the !! throws
     * partway through the labels.
     */
    private fun updatePercentages(statistics: StatisticsData) {
        findViewById<TextView>(R.id.percentage_b0).text = statistics.percentB0!! + " %"
        findViewById<TextView>(R.id.percentage_b148).text = statistics.percentB148!! + " %"
        findViewById<TextView>(R.id.percentage_b149).text = statistics.percentB149!! + " %"
        findViewById<TextView>(R.id.percentage_b150).text = statistics.percentB150!! + " %"
        findViewById<TextView>(R.id.percentage_b145).text = statistics.percentB145!! + " %"
        findViewById<TextView>(R.id.percentage_b146).text = statistics.percentB146!! + " %"
        findViewById<TextView>(R.id.percentage_b147).text = statistics.percentB147!! + " %"
        findViewById<TextView>(R.id.percentage_b155).text = statistics.percentB155!! + " %"
        findViewById<TextView>(R.id.percentage_b156).text = statistics.percentB156!! + " %"
        findViewById<TextView>(R.id.percentage_b151).text = statistics.percentB151!! + " %"
        findViewById<TextView>(R.id.percentage_b152).text = statistics.percentB152!! + " %"
        findViewById<TextView>(R.id.percentage_b153).text = statistics.percentB153!! + " %"
        findViewById<TextView>(R.id.percentage_b154).text = statistics.percentB154!! + " %"
        findViewById<TextView>(R.id.percentage_tiers).text = statistics.percentTiers!! + " %"
        findViewById<TextView>(R.id.percentage_orphelins).text = statistics.percentOrphelins!! + " %"
        findViewById<TextView>(R.id.percentage_voisins).text = statistics.percentVoisins!! + " %"
        findViewById<TextView>(R.id.percentage_zero).text = statistics.percentZero!! + " %"
    }

    /**
     * Consumes every touch. On release it unpresses the view, calls this panel's performClick
     * rather than the touched view's, and bets the view's tag. Other actions after ACTION_DOWN
     * change nothing.
     */
    private val tagTouchListener = OnTouchListener { view, motionEvent ->
        if (disableViewShow) true
        else {
            if (motionEvent.action == MotionEvent.ACTION_DOWN) view?.isPressed = true
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                view?.isPressed = false
                performClick()
                placeBet(view?.tag.toString())
            }
            true
        }
    }

    /**
     * Works like tagTouchListener, except that a null view leaves the touch unconsumed by
     * returning false, while a null event is consumed.
     */
    private val areaTouchListener = object : OnTouchListener {
        override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
            if (disableViewShow) return true
            val v = view ?: return false
            val event = motionEvent ?: return true
            when (event.action) {
                MotionEvent.ACTION_DOWN -> v.isPressed = true
                MotionEvent.ACTION_UP -> {
                    performClick()
                    v.isPressed = false
                    placeBet(v.tag.toString())
                }
            }
            return true
        }
    }

    /**
     * Hands the tag string to the view model, then asks the shared holder to auto-deal, hide the
     * chips and signal a result change, in that order.
     */
    fun placeBet(betString: String) {
        viewModel.trackBet(betString)
        TableStateHolder.getInstance().autoDeal.onNext(true)
        TableStateHolder.getInstance().chipsVisible.onNext(false)
        TableStateHolder.getInstance().resultChanges.onNext(true)
    }

    /**
     * 0 gets one color, the listed numbers a second, and any other value a third. Returns the
     * receiver so that calls can be chained.
     */
    private fun TextView.colorNumberText(number: Int): TextView {
        when (number) {
            0 -> setTextColor(Color.parseColor("#369B03")) // green
            1, 3, 5, 7, 9, 12, 14, 16, 18, 19, 21, 23, 25, 27, 30, 32, 34, 36 -> setTextColor(
                Color.parseColor(
                    "#D80000"
                )
            ) // red
            else -> setTextColor(Color.parseColor("#ffffff")) // white
        }
        return this
    }
}
