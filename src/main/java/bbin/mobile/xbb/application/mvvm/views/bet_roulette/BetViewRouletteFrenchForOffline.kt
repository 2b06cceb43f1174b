/*
 * Draws a roulette betting board and keeps a chip view on it for each pending or confirmed amount.
 * Its 37 number areas follow wheel order: a left column, a bottom arc, a right column and a top
 * arc. There are also side-bet and group-bet areas. Touch listeners turn a tap into
 * comma-separated names of the form "b<number>" and pass them to RouletteViewModel, expanding them
 * to wheel neighbours when seatOpen is false. Streams from BetStore and the view model then drive
 * the drawing: ticket and bets streams redraw pending chips from betAreas, jsonSubject turns
 * pending amounts into confirmed ones and stores them, and betSumSubject redraws confirmed chips.
 * No chip can be placed until setupListeners has filled betAreas and onLayout has set
 * chipPositions and the chip sizes.
 */
package bbin.mobile.xbb.application.mvvm.views.bet_roulette

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PointF
import android.os.Handler
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.widget.TextViewCompat
import app.audio.SoundManager
import app.audio.SoundEffect
import com.rd7.xbb_game.R
import app.animation.removeLastChar
import app.animation.setViewVisible
import app.animation.toUpperFirstWord
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.table.SessionRepository
import app.game.Bet
import app.roadmap.core.ViewModelHost
import app.roadmap.core.TableStateHolder
import app.bet.state.BetStore
import app.room.BagFactory.create as newDisposableBag
import app.roulette.ui.EdgeTouchListener
import app.roulette.ui.CornerTouchListener
import app.roulette.ui.BetZone
import app.roulette.ui.ZoneTouchListener
import app.roulette.ui.RouletteViewModel
import app.roulette.ui.Segment
import app.roulette.ui.SegmentTouchListener
import app.roulette.ui.BetPosition
import app.roulette.ui.Pocket
import app.roulette.ui.WheelTouchListener
import java.util.Locale

class BetViewRouletteFrenchForOffline @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle), ViewModelHost {

    /**
     * Holds every stream subscription made in init and onFinishInflate; onDestroy clears it.
     */
    override val bag = newDisposableBag()
    override val viewModel = RouletteViewModel(context)

    /**
     * Centres of the 37 number areas, indexed like betOrder, so chipPositions[i] is the chip spot
     * for betOrder[i]. It stays null until the first layout, and placing a number chip before then
     * throws on the !!.
     */
    private var chipPositions: ArrayList<PointF>? = null
    /**
     * Next view id for a chip. Each chip gets a fresh id so ConstraintSet can address it, and
     * clearConfirmed resets the counter.
     */
    private var nextChipId: Int = 1
    /**
     * After setupListeners this holds a Bet for every name b0..b160. The LinkedHashMap keeps that
     * insertion order, so maps built from it list b0 first.
     */
    private var betAreas: MutableMap<String, Bet> = LinkedHashMap()
    /**
     * Pending chip views, each tagged with its bet name. setTmpChipOnTable removes a tag's old
     * chip before adding a new one, so each tag appears here at most once.
     */
    private var tmpChipGroups = arrayListOf<ChipViewRoulette>()
    /**
     * Confirmed chip views. A tag can appear more than once, and getConfirmedChipAmount reads the
     * latest one.
     */
    private var confirmedChips = arrayListOf<ChipViewRoulette>()
    /**
     * True for 2 seconds after lockTouches sends a refresh; during that window further yes taps
     * send nothing.
     */
    private var touchLocked: Boolean = false
    /**
     * All 37 names b0..b36 in the order they sit around a single-zero wheel, treated as a ring:
     * neighbours on the wheel are neighbours here, and b11 at the end sits beside b36 at the
     * start. expandBetNames walks this list, and chipPositions follows its indexes.
     */
    private var betOrder = arrayListOf("b36", "b13", "b27", "b6", "b34",
            "b17", "b25", "b2", "b21", "b4", "b19", "b15", "b32", "b0", "b26",
            "b3", "b35", "b12", "b28", "b7", "b29", "b18", "b22", "b9", "b31",
            "b14", "b20", "b1", "b33", "b16", "b24", "b5", "b10", "b23", "b8", "b30", "b11")
    /**
     * Maps a group name (b157..b160) to its members and the amount recorded for each member.
     * collectTmpBets moves these amounts back onto the group chip, the jsonSubject handler adds
     * them into the stored confirmed group bets, and clearTmpChips empties the map.
     */
    private var previousBets: MutableMap<String, MutableMap<String, Long>> = LinkedHashMap()

    /**
     * Chips are added with addView after these controls, so they draw above them. bringToFront
     * moves the remove-mode mask, its label and the yes and cancel buttons to the end of the child
     * list so they stay on top.
     */
    private fun bringControlsToFront() {
        findViewById<ImageView>(R.id.removeModeMask).bringToFront()
        findViewById<TextView>(R.id.remove_betchips).bringToFront()
        findViewById<Button>(R.id.cancel).bringToFront()
        findViewById<Button>(R.id.yes).bringToFront()
    }

    /**
     * Returns seven points on the lower half of a circle in btn_bottom, in board coordinates.
     * These become chipPositions 11 to 17. The circle is centred on the middle of the image's top
     * edge, with radius width/2 - width/8 in integer division; for width 160 that is 80 - 20 = 60.
     */
    private fun getButtomAreaChipPosition(): ArrayList<PointF> {
        val list = arrayListOf<PointF>()
        for (id in 1..7) {
            val center = PointF((findViewById<ImageView>(R.id.btn_bottom).width / 2).toFloat(), 0f)
            // The step 25.7142 is 180/7, and each point sits in the middle of its step: id 1 lands
            // at about 167.1 degrees and id 7 at about 12.9 degrees. Since y grows downward, the
            // points run left to right below the centre.
            val pt = pointOnCircle(center, (findViewById<ImageView>(R.id.btn_bottom).width / 2 - findViewById<ImageView>(R.id.btn_bottom).width / 8).toFloat(), 180 - id * 25.7142f + 25.7142f / 2)
            // The circle math is relative to the image, so the image's x and y in this layout are
            // added to give board coordinates.
            pt.x += findViewById<ImageView>(R.id.btn_bottom).x
            pt.y += findViewById<ImageView>(R.id.btn_bottom).y
            list.add(pt)
        }
        return list
    }

    /**
     * Returns eight points on the upper half of a circle in btn_top, which become chipPositions 29
     * to 36. The circle is centred on the middle of the image's bottom edge and uses the same
     * 3/8-width radius.
     */
    private fun getTopAreaChipPosition(): ArrayList<PointF> {
        val list = arrayListOf<PointF>()
        for (id in 1..8) {
            // 22.5 is 180/8, with a half-step offset. id 1 is at -11.25 degrees and id 8 at
            // -168.75 degrees, so the points run right to left above the centre.
            val angle = 0 - id * 22.5 + 22.5 / 2
            val center = PointF((findViewById<ImageView>(R.id.btn_top).width / 2).toFloat(), (findViewById<ImageView>(R.id.btn_top)).height.toFloat())
            val pt = pointOnCircle(center, ((findViewById<ImageView>(R.id.btn_top)).width / 2 - findViewById<ImageView>(R.id.btn_top).width / 8).toFloat(), angle.toFloat())
            pt.x += findViewById<ImageView>(R.id.btn_top).x
            pt.y += findViewById<ImageView>(R.id.btn_top).y
            list.add(pt)
        }
        return list
    }


    /**
     * Add confirm chips to the table
     *
     */
    private fun setConfirmChipOnTable(betListRedo: Map<String, Long>) {

        // The caller builds betListRedo from the tmp amounts before this runs, so zeroing
        // tmpAmount here does not empty the map being converted. Every pending amount, with or
        // without a chip, is added into confirmedAmount first.
        betAreas.forEach { (_, bet) ->
            bet.confirmedAmount = bet.confirmedAmount + bet.tmpAmount
            bet.tmpAmount = 0L
        }

        // Only names that already have a pending chip are converted. The chip moves from
        // tmpChipGroups to confirmedChips and shows the new amount plus what the latest confirmed
        // chip with that tag already holds.
        betListRedo.forEach { (name, amount) ->
            val i = findTmpChipIndex(name)

            if (i != -1) {
                val chipGroup = tmpChipGroups[i]
                tmpChipGroups.remove(chipGroup)

                val bet = Bet(null, name)
                bet.confirmedAmount = amount + getConfirmedChipAmount(name)

                chipGroup.setConfirmChipOnTable(bet)
                confirmedChips.add(chipGroup)
            }
        }
    }


    /**
     * Draws a pending chip for each name with a positive amount whose number is in 0..36 or is 151
     * and above, then sizes and anchors it by range. A tag's old pending chip is removed first, so
     * calling this again with the full map from collectTmpBets redraws chips instead of stacking
     * them.
     */
    private fun setTmpChipOnTable(betListRedo: Map<String, Long>) {

        betListRedo.forEach { (name, amount) ->
            val list = name.split("b")
            val betId = Integer.parseInt((list.toTypedArray())[1])


            // Numbers 37..150 are skipped. An amount of 0, which collectTmpBets leaves on members
            // fully moved to a group, draws nothing.
            if (amount > 0 && (betId <= 36 || betId >= 151)) {
                // The !! needs name to be one of the b0..b160 entries that setupListeners put in
                // betAreas.
                removeTmpChip(betAreas[name]!!.name)
                val v = View.inflate(context, R.layout.chip_roulette, null) as ChipViewRoulette
                addView(v)
                tmpChipGroups.add(v)
                v.tag = name
                v.id = nextChipId++

                v.findViewById<ImageView>(R.id.btn_cancel).setViewVisible(TableStateHolder.instance.seatOpen.value!!)
                // The set is cloned after addView, so it carries the current constraints of every
                // child, including the new chip, and applyTo writes them back.
                val set = ConstraintSet()
                set.clone(this)
                when {
                    betId <= 36 -> {

                        v.setTmpChipOnTable(Bet(null, name).apply { tmpAmount = amount })

                        // The wheel index doubles as the chipPositions index.
                        val i = betOrder.indexOf(name)

                        // Positions are centres, so half the chip size is subtracted to get the
                        // top-left corner: a centre of (300, 200) with a 40 by 40 chip gives (280,
                        // 180).
                        chipPositions!!.get(i).apply {
                            val x = x - viewModel.chipWidth.toFloat() / 2
                            val y = y - viewModel.chipHeight.toFloat() / 2
                            viewModel.anchorViewAtOffset(PointF(x, y), set, v, this@BetViewRouletteFrenchForOffline)
                        }
                        set.constrainWidth(v.id, viewModel.chipWidth)
                        set.constrainHeight(v.id, viewModel.chipHeight)
                        set.applyTo(this)

                    }
                    // Side bets draw from the Bet in betAreas itself. They anchor to the view
                    // whose id matches the name and use the smaller side chip size.
                    betId in 151..156 -> {
                        v.setTmpChipOnTable(betAreas[name]!!)
                        val imageView = findViewById<ImageView>(context.resources.getIdentifier(name, "id", context.packageName))
                        viewModel.anchorCornerViews(set, v, imageView)
                        set.constrainWidth(v.id, viewModel.sideChipWidth)
                        set.constrainHeight(v.id, viewModel.sideChipHeight)
                        set.applyTo(this)

                    }
                    // Group bets anchor to their group area. A name above b160 matches no case
                    // below and only gets a size.
                    betId >= 157 -> {
                        v.setTmpChipOnTable(Bet(null, name).apply { tmpAmount = amount })
                        when (name) {
                            "b158" -> {
                                val imageView = findViewById<ImageView>(context.resources.getIdentifier("btn_tiers", "id", context.packageName))
                                viewModel.anchorCornerViews(set, v, imageView)
                            }
                            "b159" -> {
                                val imageView = findViewById<ImageView>(context.resources.getIdentifier("btn_orpheling", "id", context.packageName))
                                viewModel.anchorCornerViews(set, v, imageView)
                            }

                            "b160" -> {
                                val imageView = findViewById<View>(context.resources.getIdentifier("btn_bottom", "id", context.packageName)) as ImageView
                                // b160 sits on the centre line of btn_bottom, a quarter of the way
                                // down. For x 100, width 200, y 500, height 120 and a 40 px chip,
                                // x = 100 + 100 - 20 = 180 and y = 500 + 30 - 20 = 510.
                                val x = (imageView.x + imageView.width / 2 - viewModel.chipWidth.toFloat() / 2)
                                val y = imageView.y + imageView.height / 4 - viewModel.chipHeight.toFloat() / 2
                                viewModel.anchorViewAtOffset(PointF(x, y), set, v, this)
                            }
                            "b157" -> {
                                val imageView = findViewById<View>(context.resources.getIdentifier("btn_voisins", "id", context.packageName)) as ImageView
                                viewModel.anchorCornerViews(set, v, imageView)
                            }
                        }

                        set.constrainWidth(v.id, viewModel.chipWidth)
                        set.constrainHeight(v.id, viewModel.chipHeight)
                        set.applyTo(this)
                    }
                }

                // betNames holds the name from the last tap, so the yes and cancel buttons move to
                // that name's chip. Any other name moves them only while yes is INVISIBLE, which
                // places them at the first chip drawn.
                if (name == viewModel.betNames) {
                    viewModel.positionButtons(findViewById<Button>(R.id.yes), findViewById<Button>(R.id.cancel), name, betAreas)
                } else {
                    if (findViewById<Button>(R.id.yes).visibility == View.INVISIBLE) {
                        viewModel.positionButtons(findViewById<Button>(R.id.yes), findViewById<Button>(R.id.cancel), name, betAreas)
                    }
                }
            }
        }
    }


    /**
     * Wires the group areas, every number and side-bet area, and the yes and cancel buttons. This
     * is what fills betAreas, so it must run before any stream handler reads betAreas with !!.
     */
    private fun setupListeners() {

        findViewById<ImageView>(R.id.btn_top).setOnTouchListener(tiersGroupTouchListener)

        findViewById<ImageView>(R.id.btn_bottom).setOnTouchListener(zeroGroupTouchListener) //zero group


        findViewById<ImageView>(R.id.btn_tiersNorpheling).setOnTouchListener(tiersOrphelinsTouchListener) //tier - orphelin

        findViewById<ImageView>(R.id.btn_tiers).setOnTouchListener(tiersTouchListener)

        findViewById<ImageView>(R.id.btn_orpheling).setOnTouchListener(orphelinsTouchListener)

        findViewById<ImageView>(R.id.btn_voisins).setOnTouchListener(voisinsTouchListener)


        // Every name b0..b160 gets a Bet even when no view has that id, so betAreas[name]!!
        // holds across that whole range. The tag stores the bare number, which the listeners turn
        // back into "b<number>".
        for (i in 0..160) {
            val imageView = findViewById<ImageView>(context.resources.getIdentifier("b$i", "id", context.packageName))

            betAreas["b" + i.toString()] = Bet(imageView, "b" + i.toString())

            // b151..b156 use the corner listener, which cancels the bet on a tap while the seat is
            // closed; the other areas add bets in that mode.
            if (i !in 151..156){
                imageView?.apply {
                    tag = i
                    setOnTouchListener(chipTouchListener)
                }
            }
            else{
                imageView?.apply {
                    tag = i
                    setOnTouchListener(specialTouchListener)
                }
            }
        }



        // Plays a sound and clears this table's stored pending bets; this handler itself removes
        // no chip view.
        findViewById<Button>(R.id.cancel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                viewModel.playSound(SoundManager.init(context), SoundEffect.Cancel)
                BetStore.getInstance().clearTableBets(viewModel.tableId)
            }
        })

        // lockTouches limits the refresh sent by this button to one per 2 seconds.
        findViewById<Button>(R.id.yes).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                viewModel.playSound(SoundManager.init(context), SoundEffect.GeneralClick)
                lockTouches()
            }
        })
    }


    /**
     * Disposes every stream subscription and the view model's own subscriptions, then detaches the
     * switch listener set in onFinishInflate.
     */
    override fun onDestroy() {
        super.onDestroy()
        bag.clear()
        viewModel.disposeAll()

        findViewById<Switch>(R.id.changeBetView).setOnClickListener(null)
    }

    /**
     * Runs once the layout's children exist, so findViewById works here; the init block already
     * ran during construction.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        viewModel.observeAuthState()

        // A new limit event drops all confirmed chips and amounts.
        BetStore.getInstance().getLimitSubject().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                clearConfirmed()
            })
            .addTo(bag)

        // When autoDeal is true, this whole view is hidden and the switch is checked; the label
        // switches between the two bet-view names.
        TableStateHolder.instance.autoDeal.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                this@BetViewRouletteFrenchForOffline.setViewVisible(!it)
                findViewById<Switch>(R.id.changeBetView).isChecked = it
                findViewById<TextView>(R.id.tvBetType).text = (if (it) resources.getString(R.string.roulette_class_bat) else resources.getString(R.string.roulette_french_bet)).toUpperFirstWord()
            })
            .addTo(bag)

        // The switch pushes its new checked state into autoDeal, and the subscription above then
        // applies it to this view.
        findViewById<Switch>(R.id.changeBetView).setOnClickListener {
            TableStateHolder.instance.autoDeal.onNext(findViewById<Switch>(R.id.changeBetView).isChecked)
        }

        setupListeners()



        // Language tweaks keyed on SessionRepository's nameText; any other value keeps the
        // layout's defaults.
        when (SessionRepository.instance.nameText) {
            "vi" -> {
                findViewById<TextView>(R.id.textTiers).maxLines = 3
                findViewById<TextView>(R.id.textOrphelins).maxLines = 3
                findViewById<TextView>(R.id.textVoisins).maxLines = 3
            }
            "zh_cn" -> {
                findViewById<TextView>(R.id.remove_betchips).setBackgroundResource(R.drawable.roulette_remove_betchips_seletor_cn)
            }
            "en" -> {
                findViewById<TextView>(R.id.textTiers).text = context.resources.getString(R.string.roulette_bet_f_corner).uppercase(Locale.getDefault())
                findViewById<TextView>(R.id.textOrphelins).text = context.resources.getString(R.string.roulette_bet_f_alone).uppercase(Locale.getDefault())
                findViewById<TextView>(R.id.textVoisins).text = context.resources.getString(R.string.roulette_bet_f_side).uppercase(Locale.getDefault())
                findViewById<TextView>(R.id.textZero).text = context.resources.getString(R.string.roulette_bet_f_zero).uppercase(Locale.getDefault())

                findViewById<TextView>(R.id.textLow).text = resources.getString(R.string.roulette_low).uppercase(Locale.getDefault())
                findViewById<TextView>(R.id.textEven).text = resources.getString(R.string.roulette_even).uppercase(Locale.getDefault())
                findViewById<TextView>(R.id.textOdd).text = resources.getString(R.string.roulette_odd).uppercase(Locale.getDefault())
                findViewById<TextView>(R.id.textHigh).text = resources.getString(R.string.roulette_high).uppercase(Locale.getDefault())

            }
        }
    }

    /**
     * Sizes are only known after layout, so positions and chip sizes are read here. chipPositions
     * is computed on the first layout and then kept.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        if (chipPositions == null) {
            chipPositions = getAllChipPosition()
        }
        // chipWidth stays 0 until resizeActionButtons reads a nonzero width from b151, so both
        // steps repeat on later layouts until that happens.
        if (viewModel.chipWidth == 0) {
            resizeActionButtons()
            unifyTextSizes()
        }
    }




    /**
     * Get all chip position on the table
     * Call in onLayout()
     */
    @SuppressLint("ResourceAsColor")
    fun getAllChipPosition(): ArrayList<PointF> {
        // Builds the 37 centres in betOrder order: the left column b36..b19 (indexes 0..10), the
        // bottom arc (11..17), the right column b28..b33 (18..28) and the top arc (29..36). Column
        // views are offset by their LinearLayout. A column view that is not found is skipped, so
        // the index match with betOrder holds only when all 22 column views are found.
        val result = arrayListOf<PointF>()
        for (i in betOrder.indexOf("b36") until betOrder.indexOf("b19") + 1) {
            val betAreaCode = betOrder[i]
            val v = findViewById<ImageView>(context.resources.getIdentifier(betAreaCode, "id", context.packageName))
            if (v != null) {
                val x = v.x + findViewById<LinearLayout>(R.id.leftLinearLayout).x + v.width / 2
                val y = v.y + findViewById<LinearLayout>(R.id.leftLinearLayout).y + v.height / 2
                result.add(PointF(x, y))
            }
        }
        getButtomAreaChipPosition().forEach {
            result.add(it)
        }
        for (i in betOrder.indexOf("b28") until betOrder.indexOf("b33") + 1) {
            val betAreaCode = betOrder[i]
            val v = findViewById<ImageView>(context.resources.getIdentifier(betAreaCode, "id", context.packageName))
            if (v != null) {
                val x = v.x + findViewById<LinearLayout>(R.id.rightLinearLayout).x + v.width / 2
                val y = v.y + findViewById<LinearLayout>(R.id.rightLinearLayout).y + v.height / 2
                result.add(PointF(x, y))
            }
        }
        getTopAreaChipPosition().forEach {
            result.add(it)
        }
        return result
    }

    /**
     * Since y grows downward on screen, positive angles go below the centre: centre (100, 0),
     * radius 60 and 90 degrees give (100, 60).
     */
    fun pointOnCircle(center: PointF, radius: Float, angleInDegrees: Float): PointF {
        val r = radius.toDouble()
        val angle = angleInDegrees.toDouble()
        return PointF((center.x + Math.cos(Math.toRadians(angle)) * r).toFloat(),
                (center.y + r * Math.sin(Math.toRadians(angle))).toFloat())
    }

    /**
     * Side chips are square with b1's height, and regular chips are square with b151's width. Yes
     * and cancel become 1.5 times chipWidth, so 40 px chips give 60 px buttons.
     */
    private fun resizeActionButtons() {

        viewModel.sideChipWidth = findViewById<ImageView>(R.id.b1).height
        viewModel.sideChipHeight = findViewById<ImageView>(R.id.b1).height
        viewModel.chipWidth = findViewById<ImageView>(R.id.b151).width
        viewModel.chipHeight = findViewById<ImageView>(R.id.b151).width

        val set = ConstraintSet()
        set.clone(this)
        set.constrainWidth(findViewById<Button>(R.id.cancel).id, (viewModel.chipWidth  * 1.5).toInt())
        set.constrainHeight(findViewById<Button>(R.id.cancel).id, (viewModel.chipWidth * 1.5).toInt())
        set.constrainWidth(findViewById<Button>(R.id.yes).id, (viewModel.chipWidth * 1.5).toInt())
        set.constrainHeight(findViewById<Button>(R.id.yes).id, (viewModel.chipWidth * 1.5).toInt())
        set.applyTo(this)
    }

    private fun unifyTextSizes() {
        // Gives the four group labels the smallest of their current pixel sizes, so labels of
        // different lengths show at one size: 30, 28, 34 and 32 px all become 28 px.
        arrayListOf(findViewById<TextView>(R.id.textOrphelins), findViewById<TextView>(R.id.textVoisins), findViewById<TextView>(R.id.textTiers), findViewById<TextView>(R.id.textZero))
            .apply {
                // Smallest text size among the labels, capped at 1000px
                var minSize = 1000f
                forEach {
                    if (minSize > it.textSize) {
                        minSize = it.textSize
                    }
                }
                forEach {
                    // Auto-sizing is switched off first, because a TextView ignores setTextSize
                    // while auto-size is on.
                    TextViewCompat.setAutoSizeTextTypeWithDefaults((it), TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
                    it.setTextSize(TypedValue.COMPLEX_UNIT_PX, minSize)
                }
            }
    }

    private val chipTouchListener = object : EdgeTouchListener() {
        override fun onEdgeChanged(v: View, value: BetPosition) {
            if (!v.isEnabled) return

            val id = String.format("b%s", v.tag.toString())

            // While seatOpen is true, a tap removes only the tapped name. Otherwise it adds the
            // name with two neighbours on each side, so b0 bets b15,b32,b0,b26,b3. betNames
            // keeps the unexpanded name.
            if (!TableStateHolder.instance.seatOpen.value!!) {
                val expanded = expandBetNames(id)
                viewModel.betNames = id
                viewModel.submitFrenchBets(expanded, betAreas, previousBets)
            } else {
                viewModel.submitBets(id, betAreas, previousBets)
            }
        }

        // Only while the seat is closed, the tapped number and its four wheel neighbours show as
        // pressed, matching the five names onEdgeChanged submits.
        override fun onEdgeHighlight(v: View, value: BetPosition, pressed: Boolean) {
            if (!v.isEnabled) return

            val id = String.format("b%s", v.tag.toString())

            if (!TableStateHolder.instance.seatOpen.value!!) {
                setBetPressed(id, pressed)
            }
        }
    }

    /**
     * For the side-bet areas b151..b156 the tap does not expand to neighbours: with the seat
     * closed it cancels that single bet by name.
     */
    private val specialTouchListener = object : CornerTouchListener() {
        override fun onQuadrantChanged(v: View) {
            if (!v.isEnabled) return

            val id = String.format("b%s", v.tag.toString())

            if (!TableStateHolder.instance.seatOpen.value!!) {
                viewModel.betNames = id
                viewModel.cancelBet(id)
            } else {
                viewModel.submitBets(id, betAreas, previousBets)
            }
        }

        // Only the tapped side-bet view itself shows as pressed.
        override fun onQuadrantHighlight(v: View, pressed: Boolean) {
            if (!v.isEnabled) return

            val id = String.format("b%s", v.tag.toString())

            if (!TableStateHolder.instance.seatOpen.value!!) {
                val imageView = findViewById<ImageView>(context.resources.getIdentifier(id, "id", context.packageName))
                imageView?.isPressed = pressed
            }
        }
    }

    private val tiersTouchListener = object : CornerTouchListener() {
        override fun onQuadrantChanged(v: View) {
            if (!v.isEnabled) return

            // id is the zone's number list plus b158. Because it holds several names,
            // expandBetNames returns it unchanged and expanded equals id. betNames is set to b158
            // in both modes.
            val id = String.format("%s,%s", BetZone.TIERS.numbers, "b158")
            val expanded = expandBetNames(id)
            viewModel.betNames = "b158"
            if (!TableStateHolder.instance.seatOpen.value!!) {
                viewModel.submitFrenchBets(expanded, betAreas, previousBets)
            } else {
                viewModel.submitBets(id, betAreas, previousBets)
            }
        }

        override fun onQuadrantHighlight(v: View, pressed: Boolean) {
            if (!v.isEnabled) return

            if (!TableStateHolder.instance.seatOpen.value!!) {
                val flash = findViewById<ImageView>(R.id.tiers_flash)
                // The flash image stays visible for as long as the area is pressed.
                flash.setViewVisible(pressed)
            }
        }
    }

    private val orphelinsTouchListener = object : CornerTouchListener() {
        override fun onQuadrantChanged(v: View) {
            if (!v.isEnabled) return

            // Same flow as tiers, using the orphelins zone and group name b159.
            val id = String.format("%s,%s", BetZone.ORPHELINS.numbers, "b159")
            viewModel.betNames = "b159"
            val expanded = expandBetNames(id)

            if (!TableStateHolder.instance.seatOpen.value!!) {
                viewModel.submitFrenchBets(expanded, betAreas, previousBets)
            } else {
                viewModel.submitBets(id, betAreas, previousBets)
            }
        }

        override fun onQuadrantHighlight(v: View, pressed: Boolean) {
            if (!v.isEnabled) return

            if (!TableStateHolder.instance.seatOpen.value!!) {
                val flash = findViewById<ImageView>(R.id.orphelins_flash)
                flash.setViewVisible(pressed)
            }
        }
    }

    private val voisinsTouchListener = object : CornerTouchListener() {
        override fun onQuadrantChanged(v: View) {
            if (!v.isEnabled) return

            // Same flow as tiers, using the voisins zone and group name b157.
            val id = String.format("%s,%s", BetZone.VOISINS.numbers, "b157")
            viewModel.betNames = "b157"
            val expanded = expandBetNames(id)

            if (!TableStateHolder.instance.seatOpen.value!!) {
                viewModel.submitFrenchBets(expanded, betAreas, previousBets)
            } else {
                viewModel.submitBets(id, betAreas, previousBets)
            }
        }

        override fun onQuadrantHighlight(v: View, pressed: Boolean) {
            if (!v.isEnabled) return

            if (!TableStateHolder.instance.seatOpen.value!!) {
                val flash = findViewById<ImageView>(R.id.voisins_flash)
                flash.setViewVisible(pressed)
            }
        }
    }

    private val tiersGroupTouchListener = object : SegmentTouchListener() {
        override fun onSegmentChanged(v: View, group: Segment?) {
            // A null segment becomes an empty name, which is not in betOrder and so expands to
            // nothing.
            var id = group?.numbers
            if (id == null) {
                id = String()
            }

            // The TIERS segment adds b158 as its group name. Any other segment's own names are
            // used as they are, and a single name spreads to five wheel neighbours while the seat
            // is closed.
            if (id == Segment.TIERS.numbers) {
                id = String.format("%s,%s", id, "b158")
                viewModel.betNames = "b158"

                if (!TableStateHolder.instance.seatOpen.value!!) {
                    val expanded = expandBetNames(id)
                    viewModel.submitFrenchBets(expanded, betAreas, previousBets)
                } else {
                    viewModel.submitBets(id, betAreas, previousBets)
                }
            } else {
                viewModel.betNames = id

                if (!TableStateHolder.instance.seatOpen.value!!) {
                    val expanded = expandBetNames(id)
                    viewModel.submitFrenchBets(expanded, betAreas, previousBets)
                } else {
                    viewModel.submitBets(id, betAreas, previousBets)
                }
            }
        }

        override fun onSegmentHighlight(v: View, group: Segment?, pressed: Boolean) {
            if (!v.isEnabled) return

            if (!TableStateHolder.instance.seatOpen.value!!) {
                var id = group?.numbers
                if (id == null) {
                    id = String()
                }

                if (pressed) {
                    if (id == Segment.TIERS.numbers) {
                        val flash = findViewById<ImageView>(R.id.tiers_flash)
                        flash.setViewVisible(pressed)
                    } else {
                        setBetPressed(id, pressed)
                    }
                } else {
                    // On release the flash goes off and a fixed list is un-pressed. The list holds
                    // the eight top-arc names, plus b36 and b13 beyond b11 and b33 and b1 beyond
                    // b16: every neighbour that a single-name press on the arc can light. Being
                    // several names, it passes through expandBetNames unchanged.
                    val flash = findViewById<ImageView>(R.id.tiers_flash)
                    flash.setViewVisible(pressed)
                    id = String.format("%s,%s",
                            "b11,b30,b8,b23,b10,b5,b24,b16",
                            "b36,b13,b33,b1")
                    setBetPressed(id, pressed)
                }
            }
        }
    }

    private val zeroGroupTouchListener = object : WheelTouchListener() {
        override fun onPocketChanged(v: View, group: Pocket?) {
            var id = group?.numbers
            if (id == null) {
                id = String()
            }

            // Same pattern for the bottom arc: the ZERO pocket adds group name b160, and any other
            // pocket's names are submitted as they are.
            if (id == Pocket.ZERO.numbers) {
                id = String.format("%s,%s", id, "b160")
                viewModel.betNames = "b160"

                if (!TableStateHolder.instance.seatOpen.value!!) {
                    val expanded = expandBetNames(id)
                    viewModel.submitFrenchBets(expanded, betAreas, previousBets)
                } else {
                    viewModel.submitBets(id, betAreas, previousBets)
                }
            } else {
                viewModel.betNames = id

                if (!TableStateHolder.instance.seatOpen.value!!) {
                    val expanded = expandBetNames(id)
                    viewModel.submitFrenchBets(expanded, betAreas, previousBets)
                } else {
                    viewModel.submitBets(id, betAreas, previousBets)
                }
            }
        }

        override fun onPocketHighlight(v: View, group: Pocket?, pressed: Boolean) {
            if (!v.isEnabled) return

            if (!TableStateHolder.instance.seatOpen.value!!) {
                var id = group?.numbers
                if (id == null) {
                    id = String()
                }

                if (pressed) {
                    if (id == Pocket.ZERO.numbers) {
                        val flash = findViewById<ImageView>(R.id.zero_flash)
                        flash.setViewVisible(pressed)
                    } else {
                        setBetPressed(id, pressed)
                    }
                } else {
                    // Lists the seven bottom-arc names, plus b4 and b19 beyond b15 and b28 and b7
                    // beyond b12, covering every neighbour a single-name press on that arc can
                    // light.
                    id = String.format("%s,%s",
                            "b15,b32,b0,b26,b3,b35,b12",
                            "b4,b19,b28,b7"
                    )
                    val flash = findViewById<ImageView>(R.id.zero_flash)
                    flash.setViewVisible(pressed)
                    setBetPressed(id, pressed)
                }
            }
        }
    }

    private val tiersOrphelinsTouchListener = object : ZoneTouchListener() {
        override fun onZoneChanged(v: View, group: BetZone?) {
            var id = group?.numbers
            if (id == null) {
                id = String()
            }

            // Only the TIERS and ORPHELINS zones submit anything; any other zone, including null,
            // is ignored.
            if (id == BetZone.TIERS.numbers) {
                viewModel.betNames = "b158"
                id = String.format("%s,%s", id, "b158")
                if (!TableStateHolder.instance.seatOpen.value!!) {
                    val expanded = expandBetNames(id)
                    viewModel.submitFrenchBets(expanded, betAreas, previousBets)
                } else {
                    viewModel.submitBets(id, betAreas, previousBets)
                }
            } else if (id == BetZone.ORPHELINS.numbers) {
                viewModel.betNames = "b159"
                id = String.format("%s,%s", id, "b159")
                if (!TableStateHolder.instance.seatOpen.value!!) {
                    val expanded = expandBetNames(id)
                    viewModel.submitFrenchBets(expanded, betAreas, previousBets)
                } else {
                    viewModel.submitBets(id, betAreas, previousBets)
                }
            }
        }

        override fun onZoneHighlight(v: View, group: BetZone?, pressed: Boolean) {
            if (!v.isEnabled) return

            if (!TableStateHolder.instance.seatOpen.value!!) {
                var id = group?.numbers
                if (id == null) {
                    id = String()
                }

                if (pressed) {
                    if (id == BetZone.TIERS.numbers) {
                        val flash = findViewById<ImageView>(R.id.tiers_flash)
                        flash.setViewVisible(pressed)
                    } else if (id == BetZone.ORPHELINS.numbers) {
                        val flash = findViewById<ImageView>(R.id.orphelins_flash)
                        flash.setViewVisible(pressed)
                    }
                } else {
                    // Release turns off both flashes, whichever one was shown.
                    val tiers = findViewById<ImageView>(R.id.tiers_flash)
                    tiers.setViewVisible(pressed)
                    val orphelins = findViewById<ImageView>(R.id.orphelins_flash)
                    orphelins.setViewVisible(pressed)
                }
            }
        }
    }

    init {
        // These subscriptions start during construction, before onFinishInflate has filled
        // betAreas, so their handlers rely on nothing being delivered before then.
        viewModel.gamesSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { gamePlays ->
                for (gamePlay in gamePlays) {
                    // Copies odds and limits from each game play onto every Bet whose name is in
                    // that play's betNames; limit must not be null.
                    for (bet in betAreas.values) {
                        if (bet.name in gamePlay.betNames!!) {
                            bet.odds = gamePlay.odds
                            bet.maxBet = gamePlay.limit!!.max
                            bet.minBet = gamePlay.limit!!.min
                        }
                    }
                }
            })
            .addTo(bag)

        viewModel.jsonSubject
            .subscribeOn(Schedulers.io())
            .doOnNext { detail ->
                // Side bets (b151..b156) take their tmp amount from the bet detail
                val iterator = detail.keys()
                while (iterator.hasNext()) {
                    val betName = iterator.next()
                    val value = detail.get(betName)
                    // Each key must have the form "b<number>", or parseInt throws
                    // NumberFormatException.
                    val betId = Integer.parseInt(betName.split("b")[1])
                    if (betId in 151..156) {
                        betAreas[betName]!!.tmpAmount = value.toString().toLong()
                    }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                setConfirmChipOnTable(collectTmpBets(betAreas))

                val confirmedGroups = BetStore.getInstance().getConfirmedSpecialBets(viewModel.tableId)
                val mergedGroups = LinkedHashMap<String, MutableMap<String, Long>>()
                for (group in confirmedGroups.keys) {
                    val bets = confirmedGroups[group]!!
                    mergedGroups[group] = LinkedHashMap()
                    for (name in bets.keys) {
                        mergedGroups[group]!![name] = bets[name]!!
                    }
                }
                for (group in previousBets.keys) {
                    val bets = previousBets[group]!!
                    if (mergedGroups[group] == null) {
                        mergedGroups[group] = LinkedHashMap()
                    }
                    for (name in bets.keys) {
                        val current = mergedGroups[group]!![name] ?: 0L
                        mergedGroups[group]!![name] = current + bets[name]!!
                    }
                }
                BetStore.getInstance().setConfirmedSpecialBets(viewModel.tableId, mergedGroups)

                val confirmedAmounts = LinkedHashMap<String, Long>()
                for ((name, bet) in betAreas) {
                    confirmedAmounts[name] = bet.confirmedAmount
                }
                BetStore.getInstance().setConfirmedBets(viewModel.tableId, confirmedAmounts)
                BetStore.getInstance().clearTableBets(viewModel.tableId)
                bringControlsToFront()
                findViewById<Button>(R.id.yes).setViewVisible(false)
                findViewById<Button>(R.id.cancel).setViewVisible(false)
            })
            .addTo(bag)

        BetStore.getInstance().getTicketStream()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { isEnabled }
            .subscribeBy(onNext = { map ->
                val labels = map[viewModel.tableId]
                (labels ?: "").split(",").forEach {
                    removeTmpChip(it)
                }
                setTmpChipOnTable(collectTmpBets(betAreas))
                hideButtonsIfEmpty()
            })
            .addTo(bag)

        BetStore.getInstance().getSpecialTicketStream()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { isEnabled }
            .subscribeBy(onNext = { map ->
                val labels = map[viewModel.tableId]
                (labels ?: "").split(",").filter { it.isNotEmpty() }.forEach { name ->
                    removeTmpChip(name)
                    // Zeroes the pending amount of each named bet and its share in every group; a
                    // group that lacked the name gets a 0 entry.
                    betAreas[name]!!.tmpAmount = 0L
                    for (group in previousBets.keys) {
                        previousBets[group]!![name] = 0L
                    }
                }
                setTmpChipOnTable(collectTmpBets(betAreas))
                hideButtonsIfEmpty()
            })
            .addTo(bag)

        viewModel.betSumSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                clearConfirmed()
                for ((name, amount) in BetStore.getInstance().getConfirmedBets(viewModel.tableId)) {
                    betAreas[name]!!.confirmedAmount = amount
                }
                drawConfirmedChips(collectConfirmedBets(betAreas))
            })
            .addTo(bag)

        BetStore.getInstance().getBetsSubject()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { isEnabled }
            .subscribeBy(onNext = { map ->
                val bets = map[viewModel.tableId.toString()]
                if (bets != null) {
                    for ((name, amount) in bets) {
                        val betId = Integer.parseInt(name.split("b")[1])
                        if (betId in 151..156) {
                            betAreas[name]!!.tmpAmount = amount
                        }
                    }
                }
                setTmpChipOnTable(collectTmpBets(betAreas))
            })
            .addTo(bag)

        BetStore.getInstance().getClearedSubject()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                clearTmpChips()
            })
            .addTo(bag)
    }

    /**
     * Removes all confirmed chips from the table.
     */
    private fun clearConfirmed() {
        betAreas.forEach { (_, u) ->
            u.confirmedAmount = 0L
        }
        confirmedChips.forEach { chip ->
            removeView(chip)
        }
        confirmedChips.clear()
        // For the id reset below, pending chips with ids 3 and 7 make the next id 8; with no
        // pending chips, ids start again at 1.
        findViewById<Button>(R.id.cancel).visibility = INVISIBLE
        findViewById<Button>(R.id.yes).visibility = INVISIBLE
        // Chip ids restart after the highest pending chip id once the confirmed chips are gone.
        nextChipId = (tmpChipGroups.maxOfOrNull { it.id } ?: 0) + 1
    }

    /**
     * Clear all temp chips.
     */
    private fun clearTmpChips() {
        betAreas.forEach { (_, u) ->
            u.tmpAmount = 0L
        }
        tmpChipGroups.forEach { chipGroup ->
            removeView(chipGroup)
        }
        tmpChipGroups.clear()
        // previousBets is emptied too, so group splitting starts fresh; nextChipId is not reset
        // here.
        previousBets.clear()
        findViewById<Button>(R.id.cancel).visibility = INVISIBLE
        findViewById<Button>(R.id.yes).visibility = INVISIBLE
    }

    /**
     * Hides the confirm and cancel buttons once no temp chips are left.
     */
    private fun hideButtonsIfEmpty() {
        if (tmpChipGroups.isEmpty()) {

            // seatOpen and settingsOpen are only closed while this view is visible.
            if (visibility == View.VISIBLE) {
                TableStateHolder.instance.seatOpen.onNext(false)
                TableStateHolder.instance.settingsOpen.onNext(false)
            }
            findViewById<Button>(R.id.cancel).visibility = INVISIBLE
            findViewById<Button>(R.id.yes).visibility = INVISIBLE
        }
    }

    private fun lockTouches() {
        if (!touchLocked) {
            touchLocked = true
            // Handler() binds to the calling thread's Looper, which is the main thread when called
            // from the yes click.
            val h = Handler()
            h.postDelayed({
                touchLocked = false
            }, 2000L)
            BetStore.getInstance().getRefreshSubject().onNext(true)

        }
    }

    private fun removeTmpChip(name: String) {
        // Only the first chip with the tag is removed, which is enough given one pending chip per
        // tag. The break is needed because removing from the list inside this loop would make the
        // next iteration throw ConcurrentModificationException.
        for (chip in tmpChipGroups) {
            if (chip.tag == name) {
                tmpChipGroups.remove(chip)
                removeView(chip)
                break
            }
        }
    }

    private fun getConfirmedChipAmount(name: String): Long {
        // The latest chip with the tag wins. The result is 0 when no chip has it.
        for (chip in confirmedChips.asReversed()) {
            if (chip.tag == name) {
                return chip.betMoney
            }
        }
        return 0L
    }

    private fun findTmpChipIndex(name: String): Int {
        // Returns the first index whose chip has the tag, or -1 when none does.
        for (i in 0 until tmpChipGroups.size) {
            if (tmpChipGroups[i].tag == name) {
                return i
            }
        }
        return -1
    }

    /**
     * Draws the confirmed chips for the given bet amounts.
     */
    private fun drawConfirmedChips(bets: Map<String, Long>) {
        // Draws one confirmed chip for each positive amount, positioned the same way as pending
        // chips. The chip is added and counted before its position is set.
        for ((key, amount) in bets) {
            if (amount > 0L) {
                val betId = Integer.parseInt(key.split("b")[1])
                val bet = betAreas[key]!!
                val chip = View.inflate(context, R.layout.chip_roulette, null) as ChipViewRoulette
                chip.tag = bet.name
                addView(chip)
                confirmedChips.add(chip)
                chip.id = nextChipId++
                val set = ConstraintSet()
                chip.setConfirmChipOnTable(Bet(null, key).apply { confirmedAmount = amount })
                when {
                    betId <= 36 -> {
                        val i = betOrder.indexOf(key)
                        chipPositions!!.get(i).apply {
                            val x = x - viewModel.chipWidth.toFloat() / 2
                            val y = y - viewModel.chipHeight.toFloat() / 2
                            viewModel.anchorViewAtOffset(PointF(x, y), set, chip, this@BetViewRouletteFrenchForOffline)
                        }
                        set.constrainWidth(chip.id, viewModel.chipWidth)
                        set.constrainHeight(chip.id, viewModel.chipHeight)
                        set.applyTo(this)
                    }
                    betId in 151..156 -> {
                        val imageView = findViewById<ImageView>(context.resources.getIdentifier(key, "id", context.packageName))
                        viewModel.anchorCornerViews(set, chip, imageView)
                        set.constrainWidth(chip.id, viewModel.sideChipWidth)
                        set.constrainHeight(chip.id, viewModel.sideChipHeight)
                        set.applyTo(this)
                    }
                    betId >= 157 -> {
                        when (key) {
                            "b157" -> {
                                val imageView = findViewById<ImageView>(context.resources.getIdentifier("btn_voisins", "id", context.packageName))
                                viewModel.anchorCornerViews(set, chip, imageView)
                            }
                            "b158" -> {
                                val imageView = findViewById<ImageView>(context.resources.getIdentifier("btn_tiers", "id", context.packageName))
                                viewModel.anchorCornerViews(set, chip, imageView)
                            }
                            "b159" -> {
                                val imageView = findViewById<ImageView>(context.resources.getIdentifier("btn_orpheling", "id", context.packageName))
                                viewModel.anchorCornerViews(set, chip, imageView)
                            }
                            "b160" -> {
                                val imageView = findViewById<ImageView>(context.resources.getIdentifier("btn_bottom", "id", context.packageName))
                                val x = imageView.x + imageView.width / 2 - viewModel.chipWidth.toFloat() / 2
                                val y = imageView.y + imageView.height / 4 - viewModel.chipHeight.toFloat() / 2
                                viewModel.anchorViewAtOffset(PointF(x, y), set, chip, this)
                            }
                        }
                        set.constrainWidth(chip.id, viewModel.chipWidth)
                        set.constrainHeight(chip.id, viewModel.chipHeight)
                        set.applyTo(this)
                    }
                }
            }
        }
    }


    /**
     * Tap handler
     * Draws flash mask.
     *
     * @param betId
     * @param isPressed
     */
    private fun setBetPressed(betId: String, isPressed: Boolean) {
        // A single name expands to itself and its four wheel neighbours; a comma list passes
        // through unchanged.
        val labels = expandBetNames(betId)
        val id = labels.split(",")
        for (i in id) {
            var bolContinue = true
            // The 15 names listed are exactly the arc names whose chip points come from the two
            // arc methods. They light a separate "<name>_flash" view, while the rest set isPressed
            // on the view named like the bet.
            when (i) {
                "b0",
                "b3", "b5",
                "b8", "b10", "b11", "b12", "b15", "b16",
                "b23", "b24", "b26", "b30",
                "b32", "b35" -> {
                    findViewById<ImageView>(context.resources.getIdentifier(String.format("%s_flash", i), "id", context.packageName))?.setViewVisible(isPressed)
                    bolContinue = false
                }
            }
            if (bolContinue) {
                val v = findViewById<ImageView>(context.resources.getIdentifier(i, "id", context.packageName))
                v?.isPressed = isPressed
            }
        }
    }

    /**
     * Collect current tmp bet value map
     *
     * @param betAreas
     * @return tmp amount by bet name, with amounts of group bets moved onto the group's key
     */
    private fun collectTmpBets(betAreas: Map<String, Bet>): Map<String, Long> {

        val tmpBets = mutableMapOf<String, Long>()
        betAreas.forEach { (_, u) ->
            if (u.tmpAmount > 0L) tmpBets[u.name] = u.tmpAmount
        }

        // Example, with both names in the zone string: tmp {b5: 15, b8: 5, b158: 1} and
        // previousBets[b158] = {b5: 10, b8: 5} give b5 = 5, b8 = 0, b158 = 15. b8 then draws no
        // chip.
        listOf("b158", "b159", "b157", "b160").forEach {
            val groupAmount = tmpBets[it]
            if (groupAmount != null) {
                // The group's own tmp amount only marks that the group is present; it is reset to
                // 0 and rebuilt from the member amounts recorded in previousBets.
                tmpBets[it] = 0L
                (previousBets[it] ?: LinkedHashMap<String, Long>()).keys.forEach { key ->
                    val bet = tmpBets[key]
                    if (bet != null) {
                        val zoneName = zoneName(it)
                        if (zoneName.contains(key)) {
                            val num = previousBets[it]!![key] ?: 0L
                            tmpBets[key] = tmpBets[key]!! - num
                            tmpBets[it] = tmpBets[it]!! + num
                        }
                    }
                }
            }
        }

        return tmpBets
    }

    /**
     * Collect current confirmed bet value map
     *
     * @param betAreas
     * @return confirmed amount by bet name, with amounts of group bets moved onto the group's key
     */
    private fun collectConfirmedBets(betAreas: Map<String, Bet>): Map<String, Long> {

        val confirmedBets = mutableMapOf<String, Long>()
        betAreas.forEach { (_, u) ->
            if (u.confirmedAmount > 0L) confirmedBets[u.name] = u.confirmedAmount
        }

        val confirmedMap = BetStore.getInstance().getConfirmedSpecialBets(viewModel.tableId)
        listOf("b158", "b159", "b157", "b160").forEach {
            val groupAmount = confirmedBets[it]
            // Same split as collectTmpBets, but it takes the member amounts from BetStore's
            // confirmed group bets for this table.
            if (groupAmount != null) {
                confirmedBets[it] = 0L
                (confirmedMap[it] ?: LinkedHashMap<String, Long>()).keys.forEach { key ->
                    val bet = confirmedBets[key]
                    if (bet != null) {
                        val zoneName = zoneName(it)
                        if (zoneName.contains(key)) {
                            val num = confirmedMap[it]!![key] ?: 0L
                            confirmedBets[key] = confirmedBets[key]!! - num
                            confirmedBets[it] = confirmedBets[it]!! + num
                        }
                    }
                }
            }
        }

        return confirmedBets
    }

    private fun zoneName(pos: String): String {
        // Any name other than b157..b159 maps to the ZERO zone, which is how b160 gets its
        // members.
        when (pos) {
            "b158" -> return BetZone.TIERS.numbers
            "b159" -> return BetZone.ORPHELINS.numbers
            "b157" -> return BetZone.VOISINS.numbers
            else -> return BetZone.ZERO.numbers
        }
    }

    /**
     * A single bet name expands to itself and its two neighbours on each side of the wheel.
     */
    private fun expandBetNames(names: String): String {
        var result = names
        val labels = result.split(",".toRegex())
        if (labels.size == 1) {
            val i = betOrder.indexOf(labels[0])
            var l = String()
            if (i != -1) {
                // The window runs from two before to two after the name's index and wraps at both
                // ends: b11 at index 36 gives b8, b30, b11, b36, b13. A name not in betOrder
                // yields an empty list.
                for (y in i - 2 until i + 3) {
                    var x = 0
                    x = when {
                        y < 0 -> betOrder.size + y
                        y > betOrder.size - 1 -> y - betOrder.size
                        else -> y
                    }
                    l += String.format("%s,", betOrder[x])
                }
            }
            result = l.removeLastChar()
        }
        return result
    }

}
