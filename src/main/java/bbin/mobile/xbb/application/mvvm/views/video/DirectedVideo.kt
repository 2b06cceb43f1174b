/*
 * Stacks two web-based video players, one for the normal stream and one for the directed stream,
 * and switches between them using streams from a VideoBetPresenter. startVideo stores the path
 * pair and seat index in the presenter, starts the normal player and binds the table state. After
 * that, the presenter's subjects decide whether the directed player plays or resets, and which
 * player is visible. All subscriptions are held in bag and released in onDestroy.
 */
package bbin.mobile.xbb.application.mvvm.views.video

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.animation.videoFadeIn
import app.roadmap.core.ViewModelHost
import app.room.BagFactory
import app.table.bet.VideoBetPresenter
import app.table.TableState2
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class DirectedVideo(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs), ViewModelHost {

    private lateinit var normalView: WebViewVideoPlayer
    private lateinit var directedView: WebViewVideoPlayer

    override val bag = BagFactory.create()
    override val viewModel = VideoBetPresenter()

    init {
        inflate(context, R.layout.directed_video, this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    /**
     * Both players are lateinit, so this must only run after onFinishInflate has found them. Touch
     * listeners, both bags and playback are all cleared.
     */
    override fun onDestroy() {
        super.onDestroy()
        normalView.setOnTouchListener(null)
        directedView.setOnTouchListener(null)
        bag.clear()
        viewModel.bag.clear()
        normalView.stopPlayback()
        directedView.stopPlayback()
    }

    override fun onFinishInflate(){
        super.onFinishInflate()
        normalView = findViewById(R.id.normalView)
        directedView = findViewById(R.id.directedView)
        // Each player exposes a different presenter listener to its page script under the same
        // name "native". WebView only makes such objects visible to script after a page load, so
        // they are added as soon as the views are found.
        normalView.addJavascriptInterface(viewModel.finishListener, "native")
        directedView.addJavascriptInterface(viewModel.loadingListener, "native")
        observeViewModel()
    }

    fun setCurrentVideoPath(path: Pair<String, String>){
        viewModel.pair = path
    }


    fun resumeVideos() {
        normalView.loadPlayerPage()
        directedView.loadPlayerPage()
    }

    fun stopVideos(){
        normalView.stopPlayback()
        directedView.stopPlayback()
        normalView.resetPage()
        directedView.resetPage()
    }

    private fun observeViewModel(){
        bag.clear()

        viewModel.loadingNormalVideo.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // callBack is lateinit, so setCallBack must be called before the first emission
                // reaches here. Any emission, whatever its value, reveals this view with only the
                // normal player showing.
                callBack.onLoadingChanged(false)
                visibility = View.VISIBLE
                directedView.visibility = View.INVISIBLE
                normalView.visibility = View.VISIBLE
            }.addTo(bag)

        viewModel.loadingDirectedVideo.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // A true value plays the second path of the stored pair at the stored index, and
                // does nothing if no pair has been set yet. A false value stops the directed
                // player and resets its page.
                if(it){
                    viewModel.pair?.let { pair ->
                        directedView.playVideo(pair.second,viewModel.index)
                    }
                }else{
                    directedView.stopPlayback()
                    directedView.resetPage()
                }
            }.addTo(bag)

        // Show the directed stream while it is active, otherwise fall back to the normal one
        Observables.combineLatest(viewModel.finishSubject,viewModel.loadingSubject)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // it.first is the latest finishSubject value. The fade only runs when the target
                // player is not already visible, so repeated emissions do not replay it; the other
                // player is hidden in every branch.
                if(it.first && directedView.visibility != View.VISIBLE){
                    directedView.videoFadeIn()
                    normalView.visibility = View.INVISIBLE
                }else if(it.first && directedView.visibility == View.VISIBLE){
                    normalView.visibility = View.INVISIBLE
                }else if(!it.first && normalView.visibility != View.VISIBLE){
                    normalView.videoFadeIn()
                    directedView.visibility = View.INVISIBLE
                }else if(!it.first && normalView.visibility == View.VISIBLE){
                    directedView.visibility = View.INVISIBLE
                }
            }.addTo(bag)

    }

    /**
     * The pair and index are stored before bind, so a directed-play emission handled afterwards
     * reads this call's values. Only the normal player is started here, using path.first.
     */
    fun startVideo(path: Pair<String, String>, i:Int, case: TableState2){
        val startMessage = "startVideo = $i  TableUseCase:${case.videoId}"
        setCurrentVideoPath(path)
        viewModel.index = i
        normalView.playVideo(path.first, i)

        viewModel.bind(case)
    }

    interface DirectedVideoCallBack{
        fun onLoadingChanged(loading:Boolean)
    }

    private lateinit var callBack: DirectedVideoCallBack

    fun setCallBack(directedVideoViewCallBack: DirectedVideoCallBack) {
        callBack = directedVideoViewCallBack
    }

}
