/*
 * Runs the bet board for a three-dice betting table as a ConstraintLayout whose bet areas are
 * child views with ids b1 to b53, driven by the DiceBetPresenter subjects subscribed in init. A
 * tap on an open area goes to viewModel.placeBet, and betSelectionSubject answers with area names
 * that become temporary chips. Tapping yes calls submitBets, and betDetailSubject then moves those
 * chips from tmpChips to confirmedChips. timeOverSubject opens and closes betting. setTableSide
 * moves the whole board between two parent anchors, and the shared ChangeBounds transition hides
 * confirmed chips during the move and re-places them when it ends. onFinishInflate,
 * onAttachedToWindow and onDetachedFromWindow bind and unbind views, and onDestroy releases the
 * timer and both disposable bags.
 */
package brinevo.mvvm.game.bet_belsator

import CustomClass.XbbTextView
import activity.XBBActivity
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.transition.ChangeBounds
import android.transition.Transition
import android.transition.TransitionManager
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.TextViewCompat
import app.animation.setViewVisible
import app.audio.SoundEffect
import app.audio.SoundManager
import app.bet.manager.DiceBetPresenter
import app.game.BetSlot
import brinevo.mvvm.game.bet_sedie.ChipViewDragonTiger
import app.roadmap.core.GameState
import app.roadmap.core.TableManager
import app.roadmap.core.UIStateHall
import app.roadmap.core.ViewModelHost
import app.roadmap.core.format.OddsFormatter
import app.room.BagFactory
import app.table.SessionRepository
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.Timer
import java.util.TimerTask
import org.json.JSONObject

/**
 * Every subscription made in init runs its body on the main thread and looks up child views by id,
 * so the inflated children must be present before any of these subjects emits.
 */
@Suppress("NAME_SHADOWING") @SuppressLint("Unused")
class FishPrawnCrabBetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), ViewModelHost {

    /**
     * Collects every subscription from init and bindOdds. After onDestroy disposes it, this view
     * stops reacting to all of them.
     */
    override val bag: CompositeDisposable = BagFactory.create()

    /**
     * The presenter's betsByName map holds one BetSlot per bet area found. Its tmpAmount and
     * confirmedAmount are the amounts that chips on this board display.
     */
    override val viewModel = DiceBetPresenter()

    /**
     * Zero means the first layout work in onLayout has not run yet. Both fields get b36's height,
     * because the yes and cancel buttons are made square.
     */
    private var buttonWidth = 0
    private var buttonHeight = 0

    /**
     * The next view id to give a chip. It goes up with every chip placed or restored and is reset
     * to 1 only by clearConfirmedChips.
     */
    private var chipIdCounter = 1 //設置Chip ID用

    /**
     * The single pending re-flash timer. startWinFlash replaces it, and its callback acts only
     * while it is still the current timer, so cancelling it or setting it to null ends the flash
     * loop.
     */
    private var winTimer: Timer? = null

    /**
     * Set for 2 seconds after yes is tapped, so more taps inside that window do not call
     * submitBets again.
     */
    private var clickLocked = false

    /**
     * Chips for selections not yet submitted, each tagged with its area name. setTmpChipOnTable
     * calls removeTmpChip first, which keeps at most one chip per area.
     */
    private val tmpChips = ArrayList<ChipViewDragonTiger>()
    /**
     * Chips for accepted bets. Like tmpChips, each is tagged with its area name, and that tag is
     * how they are re-placed after a layout switch.
     */
    private val confirmedChips = ArrayList<ChipViewDragonTiger>()
    /**
     * Shared by every setTableSide call. Its listener is added once, in onFinishInflate.
     */
    private val boundsTransition = ChangeBounds()
    init {
        viewModel.diceSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // Caps the shown count at three digits: 1200 shows "999+", while 999 shows "999".
                val amount = if (it>999) "999+" else it.toString()
                findViewById<TextView>(R.id.textAllTripleHint).text = amount
            }
            .addTo(bag)

        viewModel.betDetailSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // The emitted JSONObject maps area names to submitted amounts.
                setConfirmChipOnTable(it)
            }
            .addTo(bag)

        // A true value opens betting: confirmed chips and win highlights from the last round are
        // cleared and the board goes big. A false value closes betting and drops only the
        // unsubmitted chips.
        viewModel.timeOverSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // isEnabled gates area taps, the three TableManager streams below and the flag
                // passed to emitRebetAction.
                isEnabled = it
                setClickableState(it)
                TableManager.instance.zoomed.onNext(it)
                if (it) {
                    clearConfirmedChips()
                    resetBetAreaBackgrounds()
                    setTableSide("big")
                    viewModel.emitRoundAction("judge")
                    // The last argument tells the presenter whether this board is currently shown.
                    viewModel.emitRebetAction("judge",isEnabled,this.visibility==View.VISIBLE)

                } else {
                    clearTmpChips()
                    viewModel.emitRoundAction("false")
                    viewModel.emitRebetAction("false",isEnabled,this.visibility==View.VISIBLE)
                }
                // 非下注期間依桌況與影片狀態切換大小版面
                if (!it && GameState.instance.currentTable.value!!.isLive ||
                    !it && UIStateHall.instance.processing.value!!
                ) {
                    // With betting closed, the board shrinks when the table is live or processing
                    // is true. Both values are unwrapped with !!, so they must be set before this
                    // subject emits.
                    setTableSide("little")
                } else if (UIStateHall.instance.processing.value!!) {
                    // Betting is open and processing is true here: the board goes big only for a
                    // live table; otherwise it keeps its current layout.
                    if (GameState.instance.currentTable.value!!.isLive) {
                        setTableSide("big")
                    }
                } else {
                    // Example: betting closed, table not live and processing false gives big.
                    setTableSide("big")
                }
                // Runs after every phase change, whatever layout was chosen.
                XBBActivity.overlayView?.visibility = View.VISIBLE
            }
            .addTo(bag)

        // Has no subscribeOn. If processing starts while betting is closed, the board shrinks;
        // every other emission forces the big layout, and this can override the choice made on a
        // phase change.
        UIStateHall.instance.processing
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                if (it && !isEnabled) {
                    setTableSide("little")
                } else {
                    setTableSide("big")
                }
            }
            .addTo(bag)

        // createChipViews runs in the map step ahead of observeOn, so the chips are inflated on
        // the io scheduler. They are added to the board afterwards, on the main thread.
        viewModel.betRestoreSubject
            .subscribeOn(Schedulers.io())
            .map { Pair(it, createChipViews(it)) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { (bets, chips) ->
                restoreBets(bets, chips)
                // When betting is already open, the round and rebet actions are refreshed to match
                // the restored bets.
                if (isEnabled) {
                    viewModel.emitRoundAction("judge")
                    viewModel.emitRebetAction("judge",isEnabled,this.visibility==View.VISIBLE)
                }
            }
            .addTo(bag)

        // The emitted string may name several areas joined by commas; setTmpChipOnTable splits it.
        viewModel.betSelectionSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                setTmpChipOnTable(it)
                viewModel.playSound(SoundManager.init(context), SoundEffect.PlaceChip)
                viewModel.emitRoundAction("true")
                viewModel.emitRebetAction("false",isEnabled,this.visibility==View.VISIBLE)
            }
            .addTo(bag)

        // The list holds area names. Each named area gets the flash animation background before
        // highlightWinBets starts it. An empty list restores the normal selector backgrounds
        // instead.
        viewModel.winBetsSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                if (it.isNotEmpty()) {
                    for (i in it) {
                        val winbet = findViewById<ViewGroup>(
                            context.resources.getIdentifier(
                                i,
                                "id",
                                context.packageName
                            )
                        )
                        winbet.setBackgroundResource(R.drawable.fishprawncrab_bet_view_flash_animation)
                    }
                    highlightWinBets(it)
                } else {
                    resetBetAreaBackgrounds()
                }
            }
            .addTo(bag)

        // The three TableManager streams below are dropped while betting is closed. The filter
        // sits after observeOn, so isEnabled is read on the main thread.
        TableManager.instance.undoAvailable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { isEnabled }
            .subscribeBy {
                viewModel.validateBetsList()
            }.addTo(bag)

        TableManager.instance.betChanges
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { isEnabled }
            .subscribeBy {
                viewModel.placeDiceBets(it)
            }.addTo(bag)

        TableManager.instance.rebetRequested
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { isEnabled }
            .subscribeBy {
                viewModel.validateBetsMap()
            }.addTo(bag)
    }

    /**
     * The timer is cancelled before disposing so no queued re-flash starts again. The presenter's
     * own bag is disposed here too.
     */
    override fun onDestroy() {
        super.onDestroy()
        winTimer?.cancel()
        winTimer = null
        bag.dispose()
        viewModel.bag.dispose()
    }

    /**
     * 切換投注區的大小版面
     */
    private fun setTableSide(gameId: String) {
        // viewModel.gameId stores the current layout, "big" or "little". Asking for the current
        // one returns early, so the constraint change, odds visibility and transition are not
        // applied twice. The parent must be a ConstraintLayout that contains guildline_2 and
        // video.
        if (gameId == viewModel.gameId) return
        val set = ConstraintSet()
        val guildLine1: Guideline

        // Big places the board's top under the guideline and shows the odds; any other value
        // places it under the video and hides them.
        if (gameId == "big") {
            setOddsVisibility(View.VISIBLE)
            guildLine1 = (parent as ConstraintLayout).findViewById(R.id.guildline_2)
            set.clone(parent as ConstraintLayout)
            set.connect(id, ConstraintSet.TOP, guildLine1.id, ConstraintSet.BOTTOM)
            set.applyTo(parent as ConstraintLayout)

        } else {
            setOddsVisibility(View.GONE)
            val video = (parent as ConstraintLayout).findViewById<View>(R.id.video)
            set.clone(parent as ConstraintLayout)
            set.connect(id, ConstraintSet.TOP, video.id, ConstraintSet.BOTTOM)
            set.applyTo(parent as ConstraintLayout)
        }

        // When this transition runs, the listener from onFinishInflate hides the confirmed chips
        // at its start and re-places them against their moved areas at its end.
        TransitionManager.beginDelayedTransition(parent as ConstraintLayout, boundsTransition)
        viewModel.gameId = gameId
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Runs once, after the first pass in which b36 has a height. If b36 still measures zero,
        // both steps run again on the next layout.
        if (buttonWidth == 0) {    //資料初始化
            measureButtons()        //調整確認和取消按鈕的大小
            uniformTextSize()       //調整各投注按鈕的文字大小一致

        }
    }

    private fun measureButtons() {
        // Both presenter fields take b19's height. They are then used as the width and height of
        // every chip, so chips are square at that size.
        viewModel.remainingTime = findViewById<View>(R.id.b19).height//每個方塊的寬度
        viewModel.phaseTime = findViewById<View>(R.id.b19).height//每個方塊的高度

        buttonWidth = findViewById<View>(R.id.b36).height //button的長寬相同
        buttonHeight = findViewById<View>(R.id.b36).height //button的長寬相同

        val dividerHeight = findViewById<LinearLayout>(R.id.divider_1).height

        // Sizes the cancel and yes buttons inside constrainGroup to the square taken from b36.
        val set = ConstraintSet()
        set.clone(findViewById<ConstraintLayout>(R.id.constrainGroup))
        set.constrainWidth(findViewById<Button>(R.id.cancel).id, buttonWidth)
        set.constrainHeight(findViewById<Button>(R.id.cancel).id, buttonHeight)
        set.constrainWidth(findViewById<Button>(R.id.yes).id, buttonWidth)
        set.constrainHeight(findViewById<Button>(R.id.yes).id, buttonHeight)
        set.applyTo(findViewById<ConstraintLayout>(R.id.constrainGroup))

        height
    }

    /**
     * 調整各投注按鈕的文字大小一致
     */
    private fun uniformTextSize() {
        // The small, odd, even and big labels are brought to one size, the smallest among them.
        val textArray = arrayListOf(
            findViewById<View>(R.id.b1).findViewById<TextView>(R.id.textName),//小
            findViewById<View>(R.id.b41).findViewById<TextView>(R.id.textName),//單
            findViewById<View>(R.id.b42).findViewById<TextView>(R.id.textName),//雙
            findViewById<View>(R.id.b2).findViewById<TextView>(R.id.textName)//大
        )
        // 1000 px is only a starting upper bound. Example: sizes 30, 24, 28 and 26 px give 24 px
        // for all four.
        var minTextSize = 1000f

        textArray.forEach {
            if (minTextSize > it.textSize) {
                minTextSize = it.textSize
            }
        }

        textArray.forEach {
            it.apply {
                // Auto-sizing is turned off first so the fixed size set next is not recomputed.
                TextViewCompat.setAutoSizeTextTypeWithDefaults(
                    this,
                    TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE
                )
                setTextSize(TypedValue.COMPLEX_UNIT_PX, minTextSize)
            }
        }

        //通殺直接加上換行
        val textView = findViewById<TextView>(R.id.textAllTriple)
        // Every space in the label becomes a line break.
        textView.text = findViewById<TextView>(R.id.textAllTriple).text.toString().replace(" ", "\n")
    }

    /**
     * 設置賠率
     */
    @SuppressLint("SetTextI18n")
    private fun bindOdds() {
        //賠率對應
        viewModel.gameplaySubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // For each gameplay item, the first entry of names is taken as a view id. If that
                // view has a textOdds child, it shows "1 : " and the formatted odds. names must be
                // non-null and non-empty.
                for (item in it) {
                    val itemView = context.resources.getIdentifier(
                        item.names!![0], "id", context.packageName
                    )
                    val view1: View? = findViewById<View>(itemView)
                    if (view1 != null) {
                        val textView: TextView? = view1.findViewById<TextView>(R.id.textOdds)
                        if (textView != null) {
                            textView.text =
                                "1 : " + OddsFormatter.format(item.odds)
                        }
                    }
                    when (item.names!![0]) {
                        //單點
                        "b35" -> {
                            val textView: XbbTextView = findViewById<View>(R.id.textOdd) as XbbTextView
                            // b35's odds fill three labels at once, multiplied by 1, 2 and 3. For
                            // odds of 1, the labels show 1, 2 and 3, as formatted by
                            // OddsFormatter.
                            textView.text = context.getString(R.string.belsator_single_dice)+ " 1 : " + OddsFormatter.format(item.odds)
                            val textView2: XbbTextView = findViewById<View>(R.id.textEven) as XbbTextView
                            textView2.text = context.getString(R.string.belsator_double_dice)+ " 1 : " + OddsFormatter.format(item.odds*2)
                            val textView3: XbbTextView = findViewById<View>(R.id.textTriple) as XbbTextView
                            textView3.text = context.getString(R.string.belsator_triple_dice)+ " 1 : " + OddsFormatter.format(item.odds*3)
                        }
                        //臨邊
                        "b18" -> {
                            val textView: TextView = findViewById<View>(R.id.divider_1_part1) as TextView
                            textView.text = "1 : " + OddsFormatter.format(item.odds)
                        }
                        "b21" -> {
                            val textView: TextView = findViewById<View>(R.id.divider_1_part2) as TextView
                            textView.text = "1 : " + OddsFormatter.format(item.odds)
                        }
                        "b24" -> {
                            val textView: TextView = findViewById<View>(R.id.divider_1_part3) as TextView
                            textView.text = "1 : " + OddsFormatter.format(item.odds)
                        }
                        "b27" -> {
                            val textView: TextView = findViewById<View>(R.id.divider_1_part4) as TextView
                            textView.text = "1 : " + OddsFormatter.format(item.odds)
                        }

                        "b28" -> {
                            // b28's odds are written to two dividers.
                            val textView: TextView = findViewById<View>(R.id.divider_3) as TextView
                            textView.text = "1 : " + OddsFormatter.format(item.odds)
                            val textView1: TextView = findViewById<View>(R.id.divider_4) as TextView
                            textView1.text = "1 : " + OddsFormatter.format(item.odds)

                        }

                        "b34" -> {
                            val textView: TextView = findViewById<View>(R.id.textAllTripleOdds) as TextView
                            textView.text = "1 : " + OddsFormatter.format(item.odds)
                        }
                    }
                }
            }.addTo(bag)

        // Static decoration: b18, b21 and b24 get one, two and three green images, and b20, b23
        // and b26 get one, two and three red images.
        findViewById<View>(R.id.b18).findViewById<ImageView>(R.id.pic_1)
            .setImageResource(R.drawable.fpc_pic_betareagreen_game)
        findViewById<View>(R.id.b21).findViewById<ImageView>(R.id.pic_1)
            .setImageResource(R.drawable.fpc_pic_betareagreen_game)
        findViewById<View>(R.id.b21).findViewById<ImageView>(R.id.pic_2)
            .setImageResource(R.drawable.fpc_pic_betareagreen_game)
        findViewById<View>(R.id.b24).findViewById<ImageView>(R.id.pic_1)
            .setImageResource(R.drawable.fpc_pic_betareagreen_game)
        findViewById<View>(R.id.b24).findViewById<ImageView>(R.id.pic_2)
            .setImageResource(R.drawable.fpc_pic_betareagreen_game)
        findViewById<View>(R.id.b24).findViewById<ImageView>(R.id.pic_3)
            .setImageResource(R.drawable.fpc_pic_betareagreen_game)
        findViewById<View>(R.id.b20).findViewById<ImageView>(R.id.pic_1)
            .setImageResource(R.drawable.fpc_pic_betareared_game)
        findViewById<View>(R.id.b23).findViewById<ImageView>(R.id.pic_1)
            .setImageResource(R.drawable.fpc_pic_betareared_game)
        findViewById<View>(R.id.b23).findViewById<ImageView>(R.id.pic_2)
            .setImageResource(R.drawable.fpc_pic_betareared_game)
        findViewById<View>(R.id.b26).findViewById<ImageView>(R.id.pic_1)
            .setImageResource(R.drawable.fpc_pic_betareared_game)
        findViewById<View>(R.id.b26).findViewById<ImageView>(R.id.pic_2)
            .setImageResource(R.drawable.fpc_pic_betareared_game)
        findViewById<View>(R.id.b26).findViewById<ImageView>(R.id.pic_3)
            .setImageResource(R.drawable.fpc_pic_betareared_game)

        // b35 to b40 are labelled 1 to 6. b36 to b40 also get a picture, while b35 keeps the image
        // from its layout.
        val betSelectionRand = findViewById<View>(R.id.b35)
        betSelectionRand.findViewById<TextView>(R.id.text_1).text = "1"
        findViewById<View>(R.id.b36).findViewById<ImageView>(R.id.pic_1)
            .setImageResource(R.drawable.pic_diceprawn)
        findViewById<View>(R.id.b36).findViewById<TextView>(R.id.text_1).text = "2"
        findViewById<View>(R.id.b37).findViewById<ImageView>(R.id.pic_1)
            .setImageResource(R.drawable.pic_dicegourd)
        findViewById<View>(R.id.b37).findViewById<TextView>(R.id.text_1).text = "3"
        findViewById<View>(R.id.b38).findViewById<ImageView>(R.id.pic_1)
            .setImageResource(R.drawable.pic_dicecoin)
        findViewById<View>(R.id.b38).findViewById<TextView>(R.id.text_1).text = "4"
        findViewById<View>(R.id.b39).findViewById<ImageView>(R.id.pic_1)
            .setImageResource(R.drawable.pic_dicecrab)
        findViewById<View>(R.id.b39).findViewById<TextView>(R.id.text_1).text = "5"
        findViewById<View>(R.id.b40).findViewById<ImageView>(R.id.pic_1)
            .setImageResource(R.drawable.pic_dicerooster)
        findViewById<View>(R.id.b40).findViewById<TextView>(R.id.text_1).text = "6"

        // The areas b4 to b17 show their own number as their name.
        findViewById<View>(R.id.b17).findViewById<TextView>(R.id.textName).text = "17"
        findViewById<View>(R.id.b16).findViewById<TextView>(R.id.textName).text = "16"
        findViewById<View>(R.id.b15).findViewById<TextView>(R.id.textName).text = "15"
        findViewById<View>(R.id.b14).findViewById<TextView>(R.id.textName).text = "14"
        findViewById<View>(R.id.b13).findViewById<TextView>(R.id.textName).text = "13"
        findViewById<View>(R.id.b12).findViewById<TextView>(R.id.textName).text = "12"
        findViewById<View>(R.id.b11).findViewById<TextView>(R.id.textName).text = "11"
        findViewById<View>(R.id.b10).findViewById<TextView>(R.id.textName).text = "10"
        findViewById<View>(R.id.b9).findViewById<TextView>(R.id.textName).text = "9"
        findViewById<View>(R.id.b8).findViewById<TextView>(R.id.textName).text = "8"
        findViewById<View>(R.id.b7).findViewById<TextView>(R.id.textName).text = "7"
        findViewById<View>(R.id.b6).findViewById<TextView>(R.id.textName).text = "6"
        findViewById<View>(R.id.b5).findViewById<TextView>(R.id.textName).text = "5"
        findViewById<View>(R.id.b4).findViewById<TextView>(R.id.textName).text = "4"

        findViewById<View>(R.id.b41).findViewById<TextView>(R.id.textName).text =
            context.getString(R.string.fish_prawn_crab_odd)

        findViewById<View>(R.id.b42).findViewById<TextView>(R.id.textName).text =
            context.getString(R.string.fish_prawn_crab_even)

        findViewById<View>(R.id.b1).findViewById<TextView>(R.id.textName).text =
            context.getString(R.string.fish_prawn_crab_small)
        // Small covers totals 4 to 10 and big covers 11 to 17.
        findViewById<View>(R.id.b1).findViewById<TextView>(R.id.textRange).text =
            "(4 - 10)"

        findViewById<View>(R.id.b2).findViewById<TextView>(R.id.textRange).text =
            "(11 - 17)"
        findViewById<View>(R.id.b2).findViewById<TextView>(R.id.textName).text =
            context.getString(R.string.fish_prawn_crab_big)
    }

    //回復桌上籌碼
    private fun restoreConfirmedChips() {
        // Each chip's tag is resolved back to its area view, and the chip is placed again with the
        // same chip size used when it was created.
        confirmedChips.forEach {
            val id = context.resources.getIdentifier(it.tag.toString(), "id", context.packageName)  //系統id <-> 程序id
            val bet = findViewById<ViewGroup>(id)
            viewModel.positionChip(bet, it, viewModel.remainingTime, viewModel.phaseTime)
        }
    }

    /**
     * 設置點擊的監聽
     */
    private fun bindClickListeners() {
        // Ids b1 to b53 are looked up by name. Missing ones are skipped, and only the areas found
        // get an entry in viewModel.betsByName.
        for (i in 1..53) {
            val viewId =
                context.resources.getIdentifier("b$i", "id", context.packageName)
            val bet = findViewById<ViewGroup>(viewId)
            if (bet != null) {
                // Reattaching puts a fresh BetSlot in place of any earlier one for the same name,
                // so its amounts start from zero.
                viewModel.betsByName["b$i"] = BetSlot(null, "b$i")
                bet.setOnClickListener {
                    // isEnabled is read at tap time, so listeners can stay bound between rounds.
                    if(isEnabled) viewModel.placeBet("b$i")
                }
            }
        }

        findViewById<Button>(R.id.cancel).setOnClickListener {
            // Only unsubmitted chips are dropped; confirmed chips stay on the board.
            clearTmpChips()
            viewModel.playSound(SoundManager.init(context), SoundEffect.Cancel)
            viewModel.emitRoundAction("judge")
            viewModel.emitRebetAction("judge",isEnabled,this.visibility==View.VISIBLE)
        }
        findViewById<Button>(R.id.yes).setOnClickListener {
            viewModel.playSound(SoundManager.init(context), SoundEffect.GeneralClick)
            lockBetting()
        }
    }

    /**
     * A second tap inside the 2-second window returns here at once. The lock is released on a
     * timer, whether or not submitBets succeeds.
     */
    private fun lockBetting() {
        if (clickLocked) return
        clickLocked = true

        // Handler() takes the current thread's looper, which is the main one when it is called
        // from the yes click listener.
        Handler().postDelayed({ clickLocked = false }, 2000)

        // The buttons are hidden only when submitBets reports true; otherwise they stay, so the
        // player can try again.
        if (viewModel.submitBets()) {
            findViewById<Button>(R.id.yes).setViewVisible(false)
            findViewById<Button>(R.id.cancel).setViewVisible(false)
        }
    }

    /**
     * 取消按鈕的監聽
     */
    private fun clearClickListeners() {
        // Uses the same b1 to b53 lookup as bindClickListeners, so only bet areas lose their
        // listeners; cancel and yes keep theirs.
        for (i in 1..53) {
            val viewId =
                context.resources.getIdentifier("b$i", "id", context.packageName)
            val bet = findViewById<ViewGroup>(viewId)
            if (bet != null) {
                bet.setOnClickListener(null) // 移除點擊監聽器
            }
        }
    }

    /**
     * Attaching always starts from an empty board. The clears run before bindClickListeners
     * rebuilds betsByName, so they reset the slots of the earlier binding.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        //讓可點的位置可顯示
        clearTmpChips()
        clearConfirmedChips()
        resetBetAreaBackgrounds()

        bindClickListeners()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        clearClickListeners() // 在視圖被銷毀時移除監聽器
    }

    /**
     * Runs once per inflation, so the odds subscription and the transition listener are each added
     * once.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        bindOdds()
        bindTripleTouch()
        //設置chipLayoutTransition的監聽
        boundsTransition.addListener(object : Transition.TransitionListener {
            override fun onTransitionCancel(transition: Transition) {}
            override fun onTransitionPause(transition: Transition) {}
            override fun onTransitionResume(transition: Transition) {}

            override fun onTransitionStart(transition: Transition) {
                // Confirmed chips stay hidden for the whole animation and are re-placed against
                // their areas only when it ends.
                setCofirmChipVisible(false)
            }

            override fun onTransitionEnd(transition: Transition) {
                //確認籌碼再次顯示桌上
                restoreConfirmedChips()
                setCofirmChipVisible(true)
            }
        })
    }

    /**
     * 設置確認籌碼的顯示與否
     */
    private fun setCofirmChipVisible(visible: Boolean) {
        confirmedChips.forEach { it.setViewVisible(visible) }
    }

    /**
     * 在桌上設置確認籌碼
     * @param betDetail 下注內容與店數
     */
    private fun setConfirmChipOnTable(betDetail: JSONObject) {
        // For each key in betDetail that matches a slot in betsByName, the amount is added to the
        // total and the first temporary chip tagged with that key moves to confirmedChips. Keys
        // with no slot are ignored. The inner break stops iterating tmpChips right after it is
        // modified.
        var betAmount = 0.0
        for (i in betDetail.keys()) {
            for (j in viewModel.betsByName.values) {
                if (j.key == i) {
                    betAmount += betDetail.get(i).toString().toInt()
                    for (k in tmpChips) {
                        if (k.tag == j.key) {
                            k.setConfirmChipOnTable(j)
                            tmpChips.remove(k)
                            confirmedChips.add(k)
                            break
                        }
                    }
                    break
                }
            }
        }

        // The summed amounts are taken from the current count, and countStream must already hold a
        // value. Example: a count of 1000 and betDetail {"b1":"100","b2":"50"} give
        // setRate(850.0).
        SessionRepository.instance.setRate(SessionRepository.instance.countStream.value!!.toDouble() - betAmount)

    }

    /**
     *在桌上放置暫時籌碼
     * @param betId
     */
    private fun setTmpChipOnTable(betId: String) {
        // Example: "b1,b41" places or replaces one chip on each of b1 and b41. An area is skipped
        // when its view is not found or its tmpAmount is not positive.
        betId.split(",").forEach {
            val bet = findViewById<ViewGroup>(
                context.resources.getIdentifier(it, "id", context.packageName)
            )
            val betData = viewModel.betsByName[it]
            val betAmount = betData?.tmpAmount ?: 0L

            if (bet != null && betAmount > 0) {
                removeTmpChip(chip = viewModel.betsByName[it]!!)
                val newChip = inflate(
                    context, R.layout.chip_dragon_tiger, null
                ) as ChipViewDragonTiger //確認籌碼的layout
                newChip.tag = it

                // Inserting at childCount - 1 puts the chip just below the current last child, so
                // that child stays drawn above all chips.
                addView(newChip, childCount - 1)
                tmpChips.add(newChip)
                newChip.setTmpChipOnTable(viewModel.betsByName[it]!!)
                //定位Chip內容之後把它放置正確的位置
                newChip.id = chipIdCounter++
                ConstraintSet().apply {
                    clone(this@FishPrawnCrabBetView)
                    constrainWidth(newChip.id, viewModel.remainingTime)
                    constrainHeight(newChip.id, viewModel.phaseTime)
                    applyTo(this@FishPrawnCrabBetView)
                }
                viewModel.positionChip(bet, newChip, viewModel.remainingTime, viewModel.phaseTime)
                val confirm = findViewById<Button>(R.id.yes)
                val cancel = findViewById<Button>(R.id.cancel)
                // Given the board width and the area just bet on, the presenter places the yes and
                // cancel buttons.
                viewModel.showConfirmButtons(confirm, cancel, bet, newChip.tag.toString(), width)
            }
        }
    }

    /**
     * Makes one chip for each positive amount, in map order. Example: {b1:100, b2:0, b4:50} gives
     * two chips.
     */
    private fun createChipViews(resultMap: Map<String, Long>) = ArrayList<ChipViewDragonTiger>().apply {
        resultMap.values.forEach {
            if (it > 0) {
                val newChip = inflate(
                    context, R.layout.chip_dragon_tiger, null
                ) as ChipViewDragonTiger
                add(newChip)
            }
        }
    }

    /**
     * Rebuilds confirmed chips from a map of area name to amount. Each matching slot takes the
     * amount as confirmed and has its temporary amount zeroed, and each positive amount takes the
     * next chip from the front of chips.
     */
    private fun restoreBets(
        resultMap: Map<String, Long>, chips: ArrayList<ChipViewDragonTiger>
    ) {
        clearConfirmedChips()
        resultMap.forEach {
            viewModel.betsByName.values.forEach { betItem ->
                if (betItem.key == it.key) {
                    betItem.confirmedAmount = it.value
                    betItem.tmpAmount = 0L
                    if(betItem.confirmedAmount>0){
                        val tmpChip = chips[0]
                        chips.removeAt(0)
                        tmpChip.tag = betItem.key
                        addView(tmpChip, childCount - 1)
                        confirmedChips.add(tmpChip)
                        tmpChip.setConfirmChipOnTable(betItem)
                        tmpChip.id = chipIdCounter++
                        val id = context.resources.getIdentifier(tmpChip.tag.toString(), "id", context.packageName)  //系統id <-> 程序id
                        val bet = findViewById<ViewGroup>(id)
                        ConstraintSet().apply {
                            clone(this@FishPrawnCrabBetView)

                            constrainWidth(tmpChip.id, viewModel.remainingTime)
                            constrainHeight(tmpChip.id, viewModel.phaseTime)
                            applyTo(this@FishPrawnCrabBetView)
                        }
                        viewModel.positionChip(bet, tmpChip, viewModel.remainingTime, viewModel.phaseTime)
                    }
                }
            }
        }
    }

    /**
     * Each area calls startWinFlash, which replaces the timer each time, so only the last one
     * survives. Example: three winning areas start three animations, and the last timer calls this
     * again for all three after 1 second, looping until the timer is cancelled.
     */
    private fun highlightWinBets(IdList: List<String>) {
        IdList.forEach { winBet ->
            val bet = findViewById<ViewGroup>(
                context.resources.getIdentifier(
                    winBet, "id", context.packageName
                )
            )

            startWinFlash(bet,IdList)
        }
    }

    private fun startWinFlash(bet: ViewGroup,IdList: List<String>) {
        // Stopping before starting restarts the flash from its first frame; a background that is
        // not an AnimationDrawable is left as it is.
        val anim = bet.background as? AnimationDrawable
        anim?.let {
            it.stop()
            it.start()
        }

        winTimer?.cancel()
        winTimer = null
        val timer = Timer()
        winTimer = timer

        // 每秒重新觸發一次閃爍
        timer.schedule(object : TimerTask() {
            override fun run() {
                // TimerTask runs on a background thread, so the work is posted to this view's
                // thread. The identity check drops a task whose timer has since been replaced or
                // cleared.
                post { if (winTimer === timer) highlightWinBets(IdList) }
            }
        }, 1000)
    }

    /**
     * Zeroes the temporary amount in every slot, removes the temporary chips and hides the yes and
     * cancel buttons.
     */
    private fun clearTmpChips() {
        viewModel.betsByName.values.forEach {
            it.tmpAmount = 0L
        }

        tmpChips.forEach {
            removeView(it)
        }
        tmpChips.clear()
        findViewById<Button>(R.id.cancel).visibility = INVISIBLE
        findViewById<Button>(R.id.yes).visibility = INVISIBLE
    }

    /**
     * Also zeroes every confirmed amount and restarts chip ids from 1, since no chip remains on
     * the board.
     */
    private fun clearConfirmedChips() {
        viewModel.betsByName.values.forEach {
            it.confirmedAmount = 0L
        }

        confirmedChips.forEach {
            removeView(it)
        }
        confirmedChips.clear()
        findViewById<Button>(R.id.cancel).visibility = INVISIBLE
        findViewById<Button>(R.id.yes).visibility = INVISIBLE

        chipIdCounter = 1
    }

    /**
     * Cancelling the timer first ends the flash loop; each area found among b1 to b53 gets its
     * animation stopped and the normal selector background back.
     */
    private fun resetBetAreaBackgrounds() {
        winTimer?.cancel()
        winTimer = null
        for (i in 1..53) {
            val key = context.resources.getIdentifier(
                "b$i", "id", context.packageName
            )
            val bg = findViewById<ViewGroup>(key)
            if (bg != null) {
                val anim = bg.background as? AnimationDrawable
                anim?.stop()
                bg.background = context.getDrawable(R.drawable.fishprawncrab_bet_view_selector)
            }
        }
    }

    /**
     * Removes the first temporary chip whose tag equals the slot's name. It returns right after
     * the removal, so the list is not iterated after it changes.
     */
    private fun removeTmpChip(chip: BetSlot) {
        tmpChips.forEach {
            if (it.tag == chip.key) {
                tmpChips.remove(it)
                removeView(it)
                return
            }
        }
    }

    /**
     * 設置是否顯示賠率文字
     * @param value
     */
    private fun setOddsVisibility(value: Int) {
        // The tripleNoOpen hint is always made invisible, whatever value is passed.
        findViewById<View>(R.id.b1).findViewById<TextView>(R.id.textOdds).visibility = value
        findViewById<View>(R.id.b2).findViewById<TextView>(R.id.textOdds).visibility = value
        findViewById<View>(R.id.b41).findViewById<TextView>(R.id.textOdds).visibility = value
        findViewById<View>(R.id.b42).findViewById<TextView>(R.id.textOdds).visibility = value
        findViewById<View>(R.id.b17).findViewById<TextView>(R.id.textOdds).visibility = value
        findViewById<View>(R.id.b16).findViewById<TextView>(R.id.textOdds).visibility = value
        findViewById<View>(R.id.b15).findViewById<TextView>(R.id.textOdds).visibility = value
        findViewById<View>(R.id.b14).findViewById<TextView>(R.id.textOdds).visibility = value
        findViewById<View>(R.id.b13).findViewById<TextView>(R.id.textOdds).visibility = value
        findViewById<View>(R.id.b12).findViewById<TextView>(R.id.textOdds).visibility = value
        findViewById<View>(R.id.b11).findViewById<TextView>(R.id.textOdds).visibility = value
        findViewById<View>(R.id.b10).findViewById<TextView>(R.id.textOdds).visibility = value
        findViewById<View>(R.id.b9).findViewById<TextView>(R.id.textOdds).visibility = value
        findViewById<View>(R.id.b8).findViewById<TextView>(R.id.textOdds).visibility = value
        findViewById<View>(R.id.b7).findViewById<TextView>(R.id.textOdds).visibility = value
        findViewById<View>(R.id.b6).findViewById<TextView>(R.id.textOdds).visibility = value
        findViewById<View>(R.id.b5).findViewById<TextView>(R.id.textOdds).visibility = value
        findViewById<View>(R.id.b4).findViewById<TextView>(R.id.textOdds).visibility = value
        findViewById<LinearLayout>(R.id.divider_1).visibility = value
        findViewById<ConstraintLayout>(R.id.constrain_1).findViewById<TextView>(R.id.divider_3).visibility =
            value
        findViewById<ConstraintLayout>(R.id.constrain_2).findViewById<TextView>(R.id.divider_4).visibility =
            value
        findViewById<ConstraintLayout>(R.id.b34).findViewById<TextView>(R.id.textAllTripleOdds).visibility =
            value
        findViewById<LinearLayout>(R.id.linear7).visibility = value
        findViewById<TextView>(R.id.textAllTripleHint).visibility = value
        findViewById<ImageView>(R.id.textAllTripleDrawable).visibility = value
        findViewById<ImageView>(R.id.textAllTripleBackground).visibility = value
        findViewById<TextView>(R.id.tripleNoOpen).visibility = INVISIBLE
    }

    /**
     * While the hint text or its image is held down, the image shows as selected and tripleNoOpen
     * is visible; release or cancel undoes both. Returning true consumes the gesture, so the UP or
     * CANCEL event reaches this listener.
     */
    private fun bindTripleTouch() {
        findViewById<TextView>(R.id.textAllTripleHint).setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                findViewById<ImageView>(R.id.textAllTripleDrawable).isSelected = true
                findViewById<TextView>(R.id.tripleNoOpen).visibility = VISIBLE
            }
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                findViewById<ImageView>(R.id.textAllTripleDrawable).isSelected = false
                findViewById<TextView>(R.id.tripleNoOpen).visibility = INVISIBLE
            }
            true
        }
        findViewById<ImageView>(R.id.textAllTripleDrawable).setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                findViewById<ImageView>(R.id.textAllTripleDrawable).isSelected = true
                findViewById<TextView>(R.id.tripleNoOpen).visibility = VISIBLE
            }
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                findViewById<ImageView>(R.id.textAllTripleDrawable).isSelected = false
                findViewById<TextView>(R.id.tripleNoOpen).visibility = INVISIBLE
            }
            true
        }
    }

    /**
     * The areas found among b1 to b53 follow the betting phase. Clearing the pressed state keeps
     * an area held down at the change from staying drawn pressed.
     */
    private fun setClickableState(enabled: Boolean) {
        for (i in 1..53) {
            val key = context.resources.getIdentifier(
                "b$i", "id", context.packageName
            )
            val bg = findViewById<ViewGroup>(key)
            bg?.apply {
                isEnabled = enabled
                isPressed = false
            }
        }
    }

}
