/*
 * Displays a dice game's result history and a rendered road bitmap. The view model streams feed
 * two history strips of 32 slots each, one holding dice images and one holding sums. A render
 * pipeline draws two road bitmaps once layout has finished, then re-emits the shared fastMode flag
 * so its subscriber shows one of them. The shared muted flag decides which strip is visible and
 * whether the mask is shown. Tapping the mask, the canvas or the switch button writes back to the
 * shared flags. Every subscription is added to bag, which onDestroy clears.
 */
package bbin.mobile.xbb.application.mvvm.commom.roadmap_belsator

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.animation.setViewVisible
import app.roadmap.core.TableStateHolder
import app.roadmap.core.ViewModelHost
import app.roadmap.belsator.BelsaTorViewModel
import app.room.BagFactory
import app.roadmap2.DiceRoadMapRenderer
import app.client.ui.game.room.roadmap.board.RoadMapDrawer
import app.roadmap2.RoadmapType
import app.roadmap2.ShowType
import com.bumptech.glide.Glide
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class BelsatorGameRoadMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), ViewModelHost {

    // Becomes true after the first layout pass
    private val layoutReady =
        BehaviorSubject.createDefault(false)

    /**
     * Both bitmaps are assigned together in the render pipeline's doOnNext, with bmpBigSmall
     * first, so the fastMode subscriber checks only that one before reading either.
     */
    private lateinit var bmpBigSmall: Bitmap
    private lateinit var bmpOddEven: Bitmap

    override val bag = BagFactory.create()

    /**
     * Clears this view's subscriptions and the view model's own bag as well, because this host
     * creates and owns that view model.
     */
    override fun onDestroy() {
        super<ViewModelHost>.onDestroy()
        bag.clear()
        viewModel.bag.clear()
    }

    /**
     * Fills slots his0..his31 in both strips, looking each one up by resource name. Slot idx takes
     * list entry idx, and its first three characters are used as digits in drawable names. Entry 0
     * uses the red set: for "356", the first name is "sic_pic_reddice03_game". Later entries use
     * the gray set. Each entry needs at least three characters.
     */
    private fun setHistory(dices: ArrayList<String>) {
        var originList = dices.toList()
        for(idx in 0..31) {
            val resID = context.resources.getIdentifier("his$idx", "id", context.packageName);
            val item: View? = littleRoadmap.findViewById<LinearLayout>(resID)
            val item2: LinearLayout? = bigRoadmap.findViewById(resID)

            // Slots past the end of the list keep 0 and are loaded with 0, so a shorter list also
            // overwrites those slots.
            var dice1 = 0;
            var dice2 = 0;
            var dice3 = 0;
            if(idx < originList.size) {
                val dices: String = originList[idx]
                if(idx == 0) {
                    dice1 = context.resources.getIdentifier("sic_pic_reddice0" + dices[0] + "_game", "drawable", context.packageName)
                    dice2 = context.resources.getIdentifier("sic_pic_reddice0" + dices[1] + "_game", "drawable", context.packageName)
                    dice3 = context.resources.getIdentifier("sic_pic_reddice0" + dices[2] + "_game", "drawable", context.packageName)
                } else {
                    dice1 = context.resources.getIdentifier("drawable_xxxhdpi_pic_graydice0" + dices[0], "drawable", context.packageName)
                    dice2 = context.resources.getIdentifier("drawable_xxxhdpi_pic_graydice0" + dices[1], "drawable", context.packageName)
                    dice3 = context.resources.getIdentifier("drawable_xxxhdpi_pic_graydice0" + dices[2], "drawable", context.packageName)
                }
            }
            // A slot id that a strip does not contain gives null, and that strip is skipped for
            // this index.
            if (item != null) {
                Glide.with(context).load(dice1).into(item.findViewById<ImageView>(R.id.dice1))
                Glide.with(context).load(dice2).into(item.findViewById<ImageView>(R.id.dice2))
                Glide.with(context).load(dice3).into(item.findViewById<ImageView>(R.id.dice3))
            }
            if (item2 != null) {
                Glide.with(context).load(dice1).into(item2.findViewById<ImageView>(R.id.dice1))
                Glide.with(context).load(dice2).into(item2.findViewById<ImageView>(R.id.dice2))
                Glide.with(context).load(dice3).into(item2.findViewById<ImageView>(R.id.dice3))
            }
            if(item2 != null) {
                // Rows of eight in the big strip alternate halves: idx 13 gives 13 % 8 = 5, which
                // is above 3, so it gets the black background, while idx 10 gives 2 and gets gray.
                val resourceId = if (idx % 8 <= 3) R.drawable.roadmap_belsator_hall_bg_gray else R.drawable.roadmap_belsator_hall_bg_black
                item2.setBackgroundResource(resourceId)
            }
        }
    }

    /**
     * Uses the same 32 named slots as setHistory, and writes an empty string to every slot past
     * the end of the list.
     */
    private fun setSumValue(sumValues: ArrayList<String> ) {
        var originList = sumValues.toList()
        for(idx in 0..31) {
            var sumValue = ""
            val resID = context.resources.getIdentifier("his$idx", "id", context.packageName);
            val item: View? = littleRoadmap.findViewById<LinearLayout>(resID)
            val item2: View? = bigRoadmap.findViewById<LinearLayout>(resID)
            if(idx < originList.size) {
                sumValue = originList[idx]
            }
            if (item != null) {
                item.findViewById<TextView>(R.id.sumValue)?.text = sumValue
            }
            if (item2 != null) {
                item2.findViewById<TextView>(R.id.sumValue)?.text = sumValue
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        TableStateHolder.instance.muted
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { mute ->
                updateRoadmapVisibility(mute)
                // Muted shows the big strip and the mask together. Unmuted shows the little strip
                // and hides the mask.
                maskRoadmap.setViewVisible(mute)
            }
            .addTo(bag)

        // Shows bmpBigSmall when fastMode is true and bmpOddEven when false; both are assigned by
        // the render pipeline below, which emits fastMode again once they are.
        TableStateHolder.instance.fastMode
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { fastMode ->
                if (!::bmpBigSmall.isInitialized) return@subscribeBy
                // Re-emitting fastMode from the render pipeline makes this line pick up bitmaps
                // drawn after the last toggle.
                roadmapCanvas.setImageBitmap(if (fastMode) bmpBigSmall else bmpOddEven)
            }
            .addTo(bag)

        viewModel.dice.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy{
                setHistory(it)
            }
            .addTo(bag)

        // combineLatest waits until bigSmall, oddEven and layoutReady have each emitted once. The
        // filter then drops every tuple until layout has happened, so the renderer works on a
        // measured canvas. Any new bigSmall or oddEven value redraws both bitmaps.
        Observables.combineLatest(viewModel.bigSmall, viewModel.oddEven, layoutReady)
            .subscribeOn(Schedulers.io())
            .filter { it.third }
            .doOnNext {
                // The big-road layout is set up on the canvas before either bitmap is rendered
                // with the shared roadRenderer.
                DiceRoadMapRenderer.layoutBigRoad(this.findViewById<View>(R.id.roadmapCanvas), roadRenderer)
                bmpBigSmall = DiceRoadMapRenderer.renderRoadMap(
                    this.findViewById<View>(R.id.roadmapCanvas),
                    it.first,
                    roadRenderer,
                    ShowType.BIG_SMALL
                )
                bmpOddEven = DiceRoadMapRenderer.renderRoadMap(
                    this.findViewById<View>(R.id.roadmapCanvas),
                    it.second,
                    roadRenderer,
                    ShowType.ODD_EVEN
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { _ ->
                TableStateHolder.instance.fastMode.onNext(TableStateHolder.instance.fastMode.value!!)
                // The whole view stays in whatever visibility it had until the first pair of
                // bitmaps exists. The line above needs fastMode to already hold a value.
                visibility = View.VISIBLE
            }
            .addTo(bag)

        viewModel.sumValues.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy{
                setSumValue(it)
            }
            .addTo(bag)

        viewModel.loading.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // Every loading emission, whatever its value, restores the little strip without
                // changing the mask or the muted flag.
                updateRoadmapVisibility(false)
            }
            .addTo(bag)

        // Only the first four slots get this background here. setHistory later sets the
        // backgrounds of the big strip's slots.
        his0.setBackgroundResource(R.drawable.belsator_bet_view_up)
        his1.setBackgroundResource(R.drawable.belsator_bet_view_up)
        his2.setBackgroundResource(R.drawable.belsator_bet_view_up)
        his3.setBackgroundResource(R.drawable.belsator_bet_view_up)

        // Tapping the mask turns hints on and unmutes; the muted subscriber then swaps the strips
        // back.
        maskRoadmap.setOnClickListener {
            TableStateHolder.instance.hintsOn.onNext(true)
            TableStateHolder.instance.muted.onNext(false)
        }
        // The canvas and the switch button both flip the current fastMode, which requires it to
        // already hold a value.
        roadmapCanvas.setOnClickListener {
            TableStateHolder.instance.fastMode.onNext(!TableStateHolder.instance.fastMode.value!!)
        }
        btn_switchShowType.setOnClickListener {
            TableStateHolder.instance.fastMode.onNext(!TableStateHolder.instance.fastMode.value!!)
        }
    }



    /**
     * Public, so the host can force a strip choice. Muted true shows bigRoadmap and hides
     * littleRoadmap, and false does the reverse.
     */
    fun updateRoadmapVisibility(muted: Boolean) {
        littleRoadmap.visibility = if (muted) View.INVISIBLE else View.VISIBLE
        bigRoadmap.visibility = if (muted) View.VISIBLE else View.INVISIBLE

    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Emits true only on the first layout. Later layouts never re-trigger rendering, so
        // redraws come only from new data.
        if (!layoutReady.value!!) layoutReady.onNext(true)
    }

    // Roadmap Renderers
    private var roadRenderer: RoadMapDrawer = RoadMapDrawer(
        context,
        RoadmapType.BIG_ROAD,
        null,
        null
    )

    /**
     * Each view creates its own view model, whose streams are subscribed in onFinishInflate.
     */
    override val viewModel: BelsaTorViewModel = BelsaTorViewModel()

}

// Views of view_belsator_game_roadmap, looked up by id.
private val View.bigRoadmap: View get() = findViewById(R.id.bigRoadmap)
private val View.btn_switchShowType: View get() = findViewById(R.id.btn_switchShowType)
/**
 * Each access runs a fresh findViewById from this view, so the result is not cached between calls.
 */
private val View.his0: View get() = findViewById(R.id.his0)
private val View.his1: View get() = findViewById(R.id.his1)
private val View.his2: View get() = findViewById(R.id.his2)
private val View.his3: View get() = findViewById(R.id.his3)
private val View.littleRoadmap: View get() = findViewById(R.id.littleRoadmap)
private val View.maskRoadmap: ImageView get() = findViewById(R.id.maskRoadmap)
private val View.roadmapCanvas: ImageView get() = findViewById(R.id.roadmapCanvas)
