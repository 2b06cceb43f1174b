/*
 * Shows a table's road-map preview inside a ConstraintLayout, driven by a RoadMapPresenter. While
 * the view is attached, it subscribes to two presenter streams. The shuffle state toggles a
 * shuffle label. The road result draws the map image, picks a border drawable and sets the
 * road-type label. Road results are drawn only after onLayout has pushed true into layoutReady,
 * and every subscription is held in bag.
 */
package brinevo.mvvm.game.quickTableChange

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
import app.roadmap.core.ViewModelHost
import app.roadmap2.RoadmapRenderer
import app.roadmap2.RoadmapType
import app.room.BagFactory
import com.rd7.xbb_game.R
import app.game.GameType
import app.gamemap.RoadMapPresenter

class QuickTableChangeRoadMapView @JvmOverloads constructor(context: Context , attrs : AttributeSet? = null, defStyleAttr : Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr),
    ViewModelHost
{

    override val bag: CompositeDisposable = BagFactory.create()
    override val viewModel : RoadMapPresenter = RoadMapPresenter()
    // Starts false and becomes true on the first layout pass. Because it is a BehaviorSubject, a
    // subscriber that joins later still gets the latest value at once.
    var layoutReady : BehaviorSubject<Boolean>

    init {
        layoutReady = BehaviorSubject.createDefault(false)
        val roadmapRenderer = RoadmapRenderer(context, RoadmapType.BIG_ROAD, null, null)
    }

    // An empty name hides the label with INVISIBLE, so it keeps its space in the layout. Any other
    // name is shown with the given background colour, and in that case the colour argument is
    // ignored.
    fun showBrareRen(brareRenName: String, color: Int) {
        val tv_brareren = findViewById<TextView>(R.id.tv_brareren)
        if (!brareRenName.equals("")) {
            tv_brareren.visibility = View.VISIBLE
            tv_brareren.text = brareRenName
            tv_brareren.setBackgroundColor(color)
        } else {
            tv_brareren.visibility = View.INVISIBLE
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Clearing first means that a view detached and attached again holds only the
        // subscriptions made here, not a second copy.
        bag.clear()

        viewModel.shuffleState
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                val shuffleText = findViewById<TextView>(R.id.shuffleText)
                // For Fantan and Sedie tables the label's visibility is never changed here, so it
                // keeps whatever state it already had.
                if (viewModel.tableType != GameType.Fantan && viewModel.tableType != GameType.Sedie) {
                    if (it == true) {
                        shuffleText.visibility = View.VISIBLE
                    } else {
                        shuffleText.visibility = View.INVISIBLE
                    }
                }
            }
            .addTo(bag)

        // draw only once the view has been laid out
        Observables.combineLatest(layoutReady, viewModel.roadResult)
            .filter{it.first}
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // The pair is (layoutReady, roadResult), so it.second.first is the road type and
                // it.second.second is the raw pattern. Road1, Road2 and Normal each get their own
                // border. Road3 through Custom3 fall to the shared else border, which matches the
                // shared else colour in setBrareRen.
                val border = when (it.second.first) {
                    RoadMapPresenter.RoadType.Road1 -> R.drawable.roadmap_brareren1_border
                    RoadMapPresenter.RoadType.Road2 -> R.drawable.roadmap_brareren2_border
                    RoadMapPresenter.RoadType.Normal -> R.drawable.roadmap_brareren_normal_border
                    else -> R.drawable.roadmap_brareren_else_border
                }

                val pattern = viewModel.parsePattern(it.second.second)
                val iv_roadmap = findViewById<ImageView>(R.id.iv_roadmap)
                viewModel.drawRoadMap(context,iv_roadmap,pattern, border)
                // The road-type label is updated after every draw, so label and border always come
                // from the same emission.
                setBrareRen(it.second.first)
            }
            .addTo(bag)

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Disposes both subscriptions so a detached view does no more UI work.
        bag.clear()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Fires on every layout pass, not just the first. Since combineLatest re-emits whenever
        // any source emits, each later layout redraws the map with the last road result. For
        // example, two layout passes after one result give two draws.
        layoutReady.onNext(true)

    }

     // The maintenance text is hidden first and shown again only for Normal. In that case it shows
     // the no-road-map message and the road label is hidden by passing an empty name. Every other
     // type hides the maintenance text and shows its own named label with a colour.
     fun setBrareRen(roadType: RoadMapPresenter.RoadType) {
        val maintenanceText = findViewById<TextView>(R.id.underMaintenance)
        maintenanceText.visibility = View.INVISIBLE
        when (roadType) {
            RoadMapPresenter.RoadType.Normal -> {
                maintenanceText.text = context.getString(R.string.setting_good_road_no_roadmap)
                maintenanceText.visibility = View.VISIBLE
                showBrareRen("", 0)
            }
            RoadMapPresenter.RoadType.Road1 -> {
                showBrareRen(context.getString(R.string.zenlarel_good_road1), context.resources.getColor(R.color.roadmap_brareren1))
            }
            RoadMapPresenter.RoadType.Road2 -> {
                showBrareRen(context.getString(R.string.zenlarel_good_road2), context.resources.getColor(R.color.roadmap_brareren2))
            }
            RoadMapPresenter.RoadType.Road3 -> {
                showBrareRen(context.getString(R.string.setting_good_road_road3), context.resources.getColor(R.color.roadmap_brareren_else))
            }
            RoadMapPresenter.RoadType.Road4 -> {
                showBrareRen(context.getString(R.string.setting_good_road_road4), context.resources.getColor(R.color.roadmap_brareren_else))
            }
            RoadMapPresenter.RoadType.Road5 -> {
                showBrareRen(context.getString(R.string.setting_good_road_road5), context.resources.getColor(R.color.roadmap_brareren_else))
            }
            RoadMapPresenter.RoadType.Road6 -> {
                showBrareRen(context.getString(R.string.setting_good_road_road6), context.resources.getColor(R.color.roadmap_brareren_else))
            }
            RoadMapPresenter.RoadType.Custom1 -> {
                showBrareRen(context.getString(R.string.setting_good_road_custom1), context.resources.getColor(R.color.roadmap_brareren_else))
            }
            RoadMapPresenter.RoadType.Custom2 -> {
                showBrareRen(context.getString(R.string.setting_good_road_custom2), context.resources.getColor(R.color.roadmap_brareren_else))
            }
            RoadMapPresenter.RoadType.Custom3 -> {
                showBrareRen(context.getString(R.string.setting_good_road_custom3), context.resources.getColor(R.color.roadmap_brareren_else))
            }
        }
    }


}
