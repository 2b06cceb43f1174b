/*
 * Builds a panel of video stream sources and lets the user pick one. After inflation it turns each
 * list from NamesPresenter.videoStreamingSelectList into rows wired to CdnLinkItemClickListener.
 * It then follows linkSelections through LinkSourceMapper to mark the chosen row. On attach it
 * follows IsShowCdnLinkView to show or hide the panel. Both subscriptions live in bag, which
 * onDestroy clears.
 */
package bbin.mobile.xbb.application.mvvm.views.cdnlinkselect

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import app.roadmap.core.SeatInfo
import app.roadmap.core.TableManager
import app.roadmap.core.ViewModelHost
import app.room.BagFactory
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import unnamed.NamesPresenter

class CdnLinkView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {
    override val viewModel = NamesPresenter(context,resources)
    override val bag = BagFactory.RxBags.create()
    /**
     * Holds the visibility subscription so that a re-attach disposes the old one before
     * subscribing again.
     */
    private var cdnLinkViewDisposable: Disposable? = null

    @SuppressLint("SetTextI18n")
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        cdnLinkViewDisposable?.dispose()
        cdnLinkViewDisposable = TableManager.instance.IsShowCdnLinkView
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { isOpen ->
                if (isOpen) {
                    visibility = View.VISIBLE
                    isClickable = true
                    TableManager.instance.hintsOn.onNext(false)
                } else {
                    // INVISIBLE rather than GONE keeps the panel's layout space. hintsOn always
                    // gets the opposite of isOpen.
                    visibility = View.INVISIBLE
                    isClickable = false
                    TableManager.instance.hintsOn.onNext(true)
                }
            })
            .addTo(bag)
    }

    override fun onDestroy() {
        super.onDestroy()
        bag.clear()
        viewModel.bag.clear()
        // Hides the panel directly, without emitting on IsShowCdnLinkView.
        findViewById<CdnLinkView>(R.id.cdnlinkView).visibility = View.INVISIBLE
    }

    @SuppressLint("SetTextI18n")
    override fun onFinishInflate() {
        super.onFinishInflate()

        // A tap on the panel itself closes it; the check skips emitting when the panel is already
        // hidden.
        findViewById<CdnLinkView>(R.id.cdnlinkView).setOnClickListener {
            val view = findViewById<CdnLinkView>(R.id.cdnlinkView)
            if (view.visibility == View.VISIBLE){
                TableManager.instance.IsShowCdnLinkView.onNext(false)
            }
        }

        // Each emitted list rebuilds all rows. The flatMap then follows linkSelections, so row
        // marking runs on each selection pick.
        viewModel.videoStreamingSelectList
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { streamSources ->
                findViewById<LinearLayout>(R.id.cdnSelectLayout).removeAllViews()
                // The first source is the VCC link, the others are CDN links
                streamSources.forEachIndexed { index, linkName ->
                    val liveName = index + 1
                    val linktype = if (index == 0) { SeatInfo.VCC }else{ SeatInfo.CDN }


                    // attachToRoot is false, so inflate returns the item itself, which is then
                    // added by hand.
                    val streamSource = LayoutInflater.from(context).inflate(R.layout.cdnlink_item,
                        findViewById<LinearLayout>(R.id.cdnSelectLayout),
                        false
                    )

                    streamSource.findViewById<TextView>(R.id.selectButton).text = "Live $liveName"
                    findViewById<LinearLayout>(R.id.cdnSelectLayout).addView(streamSource)
                    (streamSource.findViewById<LinearLayout>(R.id.cdnitemLayout)).setOnClickListener(CdnLinkItemClickListener(linktype,linkName))
                }
                // The video views show their cdnSelect button only when there is more than one
                // source. For example, 2 sources gives true and 1 gives false.
                TableManager.instance.bettingOpen.onNext(streamSources.size>1)
            }.flatMap(LinkSourceMapper)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                clearSelection()
                if (!viewModel.videoStreamingSelectList.value.isNullOrEmpty()) {
                    // Marks each row whose source name equals the pair's second value; the
                    // SeatInfo half is not compared. With sources [a, b] and pair (CDN, b), row 1
                    // is selected.
                    val streamSources = (viewModel.videoStreamingSelectList.value!!)
                    streamSources.forEachIndexed { index, element ->
                        if (element == it.second)
                            // getChildAt returns null for an index past the last row, and then
                            // nothing is marked.
                            findViewById<LinearLayout>(R.id.cdnSelectLayout).getChildAt(index)?.isSelected = true
                    }
                }
            })
            .addTo(bag)
    }

    /**
     * Unselects the cdnitemLayout inside every row before the matching row is marked.
     */
    private fun clearSelection() {
        for (view in findViewById<LinearLayout>(R.id.cdnSelectLayout).children) {
            val selectLayout = view.findViewById<LinearLayout>(R.id.cdnitemLayout)
            selectLayout.isSelected = false
        }
    }
}
