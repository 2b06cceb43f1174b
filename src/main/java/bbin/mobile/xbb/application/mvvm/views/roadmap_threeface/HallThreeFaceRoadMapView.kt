/*
 * Shows a hall tile with up to ten recent three-face results and a shuffle notice, fed by two
 * streams from a RoadMapLast10Presenter. After inflation the view subscribes to roadMapSubject,
 * whose list is written row by row into views named his0 to his9, and to shuffleSubject, which
 * hides those rows behind a shuffle text. Both callbacks run on the main thread because they touch
 * views. The subscriptions live in bag, which onDestroy disposes together with the presenter's own
 * bag.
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
import app.zenlarel.result.enummap.RoadMapLast10Presenter
import app.game.Poker
import app.room.BagFactory
import app.roadmap.core.ViewModelHost
import com.rd7.xbb_game.R

class HallThreeFaceRoadMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ViewModelHost {
    /**
     * Owns the two subscriptions from onFinishInflate; disposing it in onDestroy ends all view
     * updates.
     */
    override val bag: CompositeDisposable = BagFactory.create()
    /**
     * Source of roadMapSubject and shuffleSubject; its own bag is separate from this view's and is
     * disposed in onDestroy as well.
     */
    override val viewModel = RoadMapLast10Presenter(context)


    override fun onDestroy() {
        super.onDestroy()
        // The view's subscriptions are cut before the presenter's bag, so callbacks stop reaching
        // the views first.
        bag.dispose()
        viewModel.bag.dispose()
    }

    override fun onFinishInflate() {
        // Every callback below finds children by id, so subscriptions start only once inflation
        // has finished.
        super.onFinishInflate()

        // Work is subscribed on the io scheduler, but each emitted list is observed on the main
        // thread because the callback sets text and backgrounds.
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
                        // An index with no row of that name is skipped, so a list longer than ten
                        // fills only the existing rows.
                        if(roadMapItem!=null){
                            val bankerPointId = context.getResources().getIdentifier("bankerPoint", "id", context.getPackageName())
                            val player1PointId = context.getResources().getIdentifier("player1Point", "id", context.getPackageName())
                            val player2PointId = context.getResources().getIdentifier("player2Point", "id", context.getPackageName())
                            val player3PointId = context.getResources().getIdentifier("player3Point", "id", context.getPackageName())

                            // 取得路珠View
                            val bankerPointView = roadMapItem.findViewById<TextView>(bankerPointId)
                            // Each row holds its own views with the same four id names, so the
                            // lookups must start from roadMapItem rather than from this view.
                            val player1PointView = roadMapItem.findViewById<TextView>(player1PointId)
                            val player2PointView = roadMapItem.findViewById<TextView>(player2PointId)
                            val player3PointView = roadMapItem.findViewById<TextView>(player3PointId)


                            bankerPointView.text = data.bankerPoint

                            // Banker and player points are shown as given; only the player points
                            // are restyled below.
                            player1PointView.text = data.player1Point
                            player2PointView.text = data.player2Point
                            player3PointView.text = data.player3Point

                            setResultBackground(player1PointView, data.player1Result)
                            setResultBackground(player2PointView, data.player2Result)
                            setResultBackground(player3PointView, data.player3Result)
                        }
                    }
                }
            )
            .addTo(bag)

        // True shows shuffleText and hides roadmapLayout and all ten rows; false restores them.
        // The list stream keeps writing into the rows even while they are hidden.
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
                        findViewById<View>(R.id.his4).visibility = View.GONE
                        findViewById<View>(R.id.his5).visibility = View.GONE
                        findViewById<View>(R.id.his6).visibility = View.GONE
                        findViewById<View>(R.id.his7).visibility = View.GONE
                        findViewById<View>(R.id.his8).visibility = View.GONE
                        findViewById<View>(R.id.his9).visibility = View.GONE
                    }
                    else{
                        shuffleText.visibility = View.GONE
                        findViewById<LinearLayout>(R.id.roadmapLayout).visibility = View.VISIBLE
                        findViewById<View>(R.id.his0).visibility = View.VISIBLE
                        findViewById<View>(R.id.his1).visibility = View.VISIBLE
                        findViewById<View>(R.id.his2).visibility = View.VISIBLE
                        findViewById<View>(R.id.his3).visibility = View.VISIBLE
                        findViewById<View>(R.id.his4).visibility = View.VISIBLE
                        findViewById<View>(R.id.his5).visibility = View.VISIBLE
                        findViewById<View>(R.id.his6).visibility = View.VISIBLE
                        findViewById<View>(R.id.his7).visibility = View.VISIBLE
                        findViewById<View>(R.id.his8).visibility = View.VISIBLE
                        findViewById<View>(R.id.his9).visibility = View.VISIBLE
                    }
                }
            )
            .addTo(bag)
    }

    /**
     * Chooses a stroke per result: Poker.playerWin blue, Poker.allTie green, and any other value
     * black; a fresh drawable is fetched for each call.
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
