/*
 * Builds in code a FrameLayout that pages through the missions of a ReviewProgress's reward task,
 * using a ViewPager2 backed by MissionReviewAdapter. The binding and adapter are created in init.
 * Each attach to a window wires the back tap, which removes the view from its parent, and
 * configures the pager. With more than one mission, neighbour pages are shifted to peek in, the
 * dividers and close icon follow the drag state, and the pager height tracks the taller of the
 * selected page and the next one. The page-change callback is unregistered on detach, and the
 * previous/next helpers step one page with animation.
 */
package bbin.mobile.ui.fragment.promotion.autopromotion

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.ReviewProgressBinding
import app.navigation.CoroutineLauncher.launch as launchCoroutine
import app.util.removeFromParent
import app.util.setSafeOnClickListener
import bbin.mobile.data.model.promotion.ReviewProgress
import app.promotion.PromotionTaskType
import app.promotion.reward.MissionReviewAdapter

@SuppressLint("ViewConstructor")
class ReviewProgressView(
    private val reviewProgress: ReviewProgress,
    private val autoPromotionType: PromotionTaskType,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Decides both the expanded binding flag and whether initViewPager adds the peeking
     * transformer, the scroll listener and the height callback.
     */
    private val hasMultipleMissions: Boolean = reviewProgress.rewardTask.mission.size > 1
    private var viewDataBinding: ReviewProgressBinding
    private var adapter: MissionReviewAdapter
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    init {
        viewDataBinding = ReviewProgressBinding.inflate(LayoutInflater.from(context), this, true)
        viewDataBinding.setReviewView(this)
        viewDataBinding.setProgress(reviewProgress)
        viewDataBinding.expanded = hasMultipleMissions
        adapter = MissionReviewAdapter(reviewProgress = reviewProgress, autoPromotionType)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initBackButton()
        initViewPager()
    }

    /**
     * Unregisters only the callback stored by the last initViewPager call; the reference is null
     * when there was a single mission.
     */
    override fun onDetachedFromWindow() {
        pageChangeCallback?.let { viewDataBinding.viewPager.unregisterOnPageChangeCallback(it) }
        super.onDetachedFromWindow()
    }

    private fun initBackButton() = with(viewDataBinding) {
        progressBar.setSafeOnClickListener {
            removeFromParent()
        }
    }

    private fun initViewPager(): Unit = with(viewDataBinding) {
        // Clipping is turned off so pages shifted by the transformer can still be drawn outside
        // the pager's padded bounds.
        viewPager.clipToPadding = false
        viewPager.clipChildren = false
        if (hasMultipleMissions) {
            // With a pager 1000 px wide the offset is -(position*500 + 250): the current page at
            // position 0 moves -250 and the next page at 1 moves -750. Width/2 and width/4 use
            // integer division.
            viewPager.setPageTransformer { page, position ->
                val offset = -(position * (viewPager.width / 2) + viewPager.width / 4)
                page.translationX = offset
            }
            // Keeps up to three pages on each side laid out, so neighbours are drawn while peeking
            // and findViewByPosition can find the next page.
            viewPager.offscreenPageLimit = 3
            (viewPager.getChildAt(0) as RecyclerView).addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // Settling and idle both count as not dragging. They bring back the top
                        // and bottom dividers, plus either the middle divider on the last page or
                        // the close icon elsewhere. isInvisible hides a view but keeps its layout
                        // space.
                        if (newState != RecyclerView.SCROLL_STATE_DRAGGING) {
                            dividerTop.isVisible = true
                            dividerBottom.isVisible = true
                            if (adapter.isLastPosition(viewPager.currentItem)) {
                                dividerMiddle.isVisible = true
                                closeIcon.isInvisible = true
                            } else {
                                dividerMiddle.isInvisible = true
                                closeIcon.isVisible = true
                            }
                        } else {
                            dividerTop.isInvisible = true
                            dividerBottom.isInvisible = true
                            dividerMiddle.isInvisible = true
                            closeIcon.isInvisible = true
                        }
                    }
                }
            )
            pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    setViewPagerMaxHeight(position)
                }
            }
            viewPager.registerOnPageChangeCallback(pageChangeCallback!!)
        } else {
            (viewPager.getChildAt(0) as RecyclerView).clearOnScrollListeners()
        }
        viewPager.adapter = adapter
        adapter.submitList(reviewProgress.rewardTask.mission)
        // Jumps to the adapter's initial position without animation before the first height pass.
        viewPager.setCurrentItem(adapter.getInitialPosition(), false)
        launchCoroutine {
            setViewPagerMaxHeight(adapter.getInitialPosition())
        }
    }

    /**
     * Sets the pager height to the larger measured height of the current and next pages, for
     * example 300 and 420 gives 420. It uses only the current page when no next page is laid out,
     * and leaves the height as it is if the current page is not found.
     */
    private fun setViewPagerMaxHeight(currentPosition: Int) {
        val recyclerView = (viewDataBinding.viewPager.getChildAt(0) as RecyclerView)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager != null) {
            // Get visible children such as the current view and the next view (if exists)
            val currentPage = layoutManager.findViewByPosition(currentPosition)
            val nextPage = layoutManager.findViewByPosition(currentPosition + 1)
            if (currentPage != null && nextPage != null) {
                launchCoroutine {
                    val firstChildHeight = measureViewHeight(currentPage)
                    val secondChildHeight = measureViewHeight(nextPage)
                    viewDataBinding.viewPager.layoutParams = viewDataBinding.viewPager.layoutParams.also {
                        it.height = maxOf(firstChildHeight, secondChildHeight)
                    }
                }
            } else if (currentPage != null) {
                launchCoroutine {
                    val firstChildHeight = measureViewHeight(currentPage)
                    viewDataBinding.viewPager.layoutParams = viewDataBinding.viewPager.layoutParams.also {
                        it.height = firstChildHeight
                    }
                }
            }
        }
    }

    /**
     * The height comes back as the content's natural height: the width is fixed to the view's
     * current width and the height is unspecified. A view not yet laid out is measured at width 0.
     */
    private fun measureViewHeight(view: View): Int {
        view.measure(
            MeasureSpec.makeMeasureSpec(view.width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        return view.measuredHeight
    }

    /**
     * Moves back one page with a smooth scroll; the View argument does not change the result.
     */
    fun goToPreviousPage(view: View) = with(viewDataBinding.viewPager) {
        setCurrentItem(this.currentItem - 1, true)
    }

    fun goToNextPage(view: View) = with(viewDataBinding.viewPager) {
        setCurrentItem(this.currentItem + 1, true)
    }
}
