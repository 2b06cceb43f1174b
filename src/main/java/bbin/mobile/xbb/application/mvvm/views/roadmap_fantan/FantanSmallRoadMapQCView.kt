/*
 * Draws a Fantan big-road map as a bitmap in the smallRoadMap ImageView and toggles the shuffle
 * and maintenance labels from a BigRoadPresenter. Drawing waits until layout has happened.
 * layoutReady starts false, and each onLayout pass pushes true. combineLatest pairs that flag with
 * the latest bigRoadSubject path, so every later layout pass redraws the current path. All
 * subscriptions go into bag, which is cleared on re-inflation and on onDestroy.
 */
package bbin.mobile.xbb.application.mvvm.views.roadmap_fantan

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.android.schedulers.AndroidSchedulers
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.rd7.xbb_game.R
import app.game.GameType
import app.room.BagFactory
import app.roadmap.bigroad.BigRoadPresenter
import app.roadmap.core.ViewModelHost
import app.roadmap2.FantanRoadMapRenderer
import app.roadmap2.FantanRoadRenderer
import app.roadmap2.RoadmapType

class FantanSmallRoadMapQCView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context,attrs,defStyleAttr),
    ViewModelHost {

    override val bag: CompositeDisposable = BagFactory.createBag()
    override val viewModel: BigRoadPresenter = BigRoadPresenter()
    /**
     * Starts as false in init, so no path is drawn until onLayout first emits true.
     */
    lateinit var layoutReady: BehaviorSubject<Boolean>

    private var viewCache: HashMap<Int,View>? = null

    /**
     * Creates the map on first use. When findViewById finds nothing, null is stored, so a later
     * call searches again.
     */
    fun findCachedView(id: Int):View? {
        if (viewCache == null){
            viewCache = hashMapOf()
        }

        var view = viewCache!![id]
        if (view == null){
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    private lateinit var roadMap: FantanRoadRenderer

    init {
        layoutReady = BehaviorSubject.createDefault(false)

        // Built once and reused for every redraw.
        roadMap = FantanRoadRenderer(context, RoadmapType.BIG_ROAD, null, null)
    }

    override fun onDestroy() {
        super<ViewModelHost>.onDestroy()
        bag.clear()
        // Also disposes the presenter's own subscriptions, not just the ones made in this view.
        viewModel.bag.clear()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Drops any earlier subscriptions so inflating again does not stack duplicate handlers.
        bag.clear()
        // Draw only once the view has been laid out
        Observables.combineLatest(viewModel.bigRoadSubject,layoutReady).filter { it.second }
            .subscribeOn(Schedulers.io())
            .map { pair ->
                val path = pair.first
                // Runs before the render on every emission. The render's return value is the
                // bitmap set on smallRoadMap below.
                FantanRoadMapRenderer.layoutBigRoad(this, roadMap)
                FantanRoadMapRenderer.renderBigRoadWithDrawable(this,path,roadMap,R.drawable.roadmap_brareren_normal_border)
            }.observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                (findCachedView(R.id.smallRoadMap) as ImageView).setImageBitmap(it) }.addTo(bag)

        viewModel.shuffleSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy {
            // Looked up on each emission instead of through findCachedView.
            val shuffleText = findViewById<TextView>(R.id.shuffleText)
            // Fantan and Sedie tables leave the shuffle label untouched
            if (viewModel.tableType != GameType.Fantan &&
                viewModel.tableType != GameType.Sedie) {
                shuffleText.visibility = if (it) View.VISIBLE
                                         else View.INVISIBLE
            }
        }.addTo(bag)

        viewModel.maintainSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy {
            // INVISIBLE keeps the label's space in the layout when hidden.
            findViewById<TextView>(R.id.underMaintenance).visibility = if (it) View.VISIBLE
                                                   else View.INVISIBLE
        }.addTo(bag)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Pushes true on every layout pass, even when it is already true, so combineLatest redraws
        // the latest path each time.
        layoutReady.onNext(true)
    }
}
