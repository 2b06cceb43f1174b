/*
 * Shows a small hall tile with up to four recent three-face results and a shuffle notice, driven
 * by two streams from a RoadMapLast4Presenter. In onFinishInflate the view subscribes to
 * roadMapSubject, which writes each entry's banker and player points into the row found by its
 * index, and to shuffleSubject, which swaps the rows for a shuffle text. Both subscriptions go
 * into bag, and onDestroy disposes it along with the presenter's own bag.
 */
package bbin.mobile.xbb.application.mvvm.views.roadmap_threeface

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.zenlarel.result.enummap.RoadMapLast4Presenter
import app.game.Poker
import app.room.BagFactory
import app.roadmap.core.ViewModelHost
import com.rd7.xbb_game.R

class HallSmallThreeFaceRoadMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ViewModelHost {
    /**
     * Collects both subscriptions made in onFinishInflate so that onDestroy can cancel them
     * together.
     */
    override val bag: CompositeDisposable = BagFactory.create()
    /**
     * Built with this view's context; it supplies both subjects and keeps its own bag, which
     * onDestroy disposes separately.
     */
    override val viewModel = RoadMapLast4Presenter(context)


    override fun onDestroy() {
        super.onDestroy()
        // This bag is disposed first, so no further list or shuffle callback reaches the views
        // while the presenter's own subscriptions are torn down.
        bag.dispose()
        viewModel.bag.dispose()
    }

    /**
     * Subscribing here, after the children exist, matters because every callback looks child views
     * up by id.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        viewModel.roadMapSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    if(it.size==0){
                        findViewById<View>(R.id.his0).setBackground(context.getDrawable(R.drawable.threeface_hall_item_border_normal))
                        }
                        else{
                        findViewById<View>(R.id.his0).setBackground(context.getDrawable(R.drawable.threeface_hall_item_border_first))
                    }

                    for ((index, data) in it.withIndex()) {
                        val resid = context.getResources().getIdentifier("his" + index,
                            "id", context.getPackageName());
                        val roadMapItem =findViewById<ViewGroup>(resid)
                        // An index with no matching row is skipped, so extra entries beyond the
                        // rows in the layout are dropped.
                        if(roadMapItem!=null) {
                            // 取得路珠View
                            val bankerPointId = context.getResources().getIdentifier("bankerPoint", "id", context.getPackageName())
                            val player1PointId = context.getResources().getIdentifier("player1Point", "id", context.getPackageName())
                            val player2PointId = context.getResources().getIdentifier("player2Point", "id", context.getPackageName())
                            val player3PointId = context.getResources().getIdentifier("player3Point", "id", context.getPackageName())

                            // Lookups are scoped to roadMapItem because every row reuses the same
                            // four id names; searching from this view would stop at the first
                            // row's match.
                            val bankerPointView = roadMapItem.findViewById<TextView>(bankerPointId)
                            val player1PointView = roadMapItem.findViewById<TextView>(player1PointId)
                            val player2PointView = roadMapItem.findViewById<TextView>(player2PointId)
                            val player3PointView = roadMapItem.findViewById<TextView>(player3PointId)


                            bankerPointView.text = data.bankerPoint
                            player1PointView.text = data.player1Point
                            player2PointView.text = data.player2Point
                            player3PointView.text = data.player3Point

                            // Only the three player points get a result background; the banker
                            // point keeps the background from its layout.
                            setResultBackground(player1PointView, data.player1Result)
                            setResultBackground(player2PointView, data.player2Result)
                            setResultBackground(player3PointView, data.player3Result)
                        }
                    }
                }
            )
            .addTo(bag)

        // True shows only shuffleText and hides the road map and all four rows; false reverses
        // this. List updates still write into rows while they are hidden.
        viewModel.shuffleSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { isShuffle ->
                    val shuffleText = findViewById<TextView>(R.id.shuffleText)
                    if(isShuffle){
                        shuffleText.visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.roadmapLayout).visibility = View.GONE
                        findViewById<View>(R.id.his0).visibility = View.GONE
                        findViewById<View>(R.id.his1).visibility = View.GONE
                        findViewById<View>(R.id.his2).visibility = View.GONE
                        findViewById<View>(R.id.his3).visibility = View.GONE
                    }
                    else{
                        shuffleText.visibility = View.GONE
                        findViewById<LinearLayout>(R.id.roadmapLayout).visibility = View.VISIBLE
                        findViewById<View>(R.id.his0).visibility = View.VISIBLE
                        findViewById<View>(R.id.his1).visibility = View.VISIBLE
                        findViewById<View>(R.id.his2).visibility = View.VISIBLE
                        findViewById<View>(R.id.his3).visibility = View.VISIBLE
                    }
                }
            )
            .addTo(bag)
    }

    /**
     * Poker.playerWin gives a blue stroke, Poker.allTie a green one, and every other value falls
     * to the black stroke.
     */
    private fun setResultBackground(playerPointView: TextView, point :Poker ) {
        val pencilTexture = when(point){
            Poker.playerWin -> ContextCompat.getDrawable(context, R.drawable.roadmap_threeface_bg_win_blue_stroke)
            Poker.allTie -> ContextCompat.getDrawable(context, R.drawable.roadmap_threeface_bg_win_green_stroke)
            else -> ContextCompat.getDrawable(context, R.drawable.roadmap_threeface_bg_black_stroke)
        }
        playerPointView.background = pencilTexture
    }

}
