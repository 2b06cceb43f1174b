/*
 * Shows the review progress of a sign-up promotion as a ViewPager2 carousel of missions, dismissed
 * by a click on the list layout. The constructor binds the progress data, creates the adapter and
 * uses the mission count to decide whether multi-page mode applies. onAttachedToWindow then sets
 * the dividers, configures the pager, sets up the arrows and the title, submits the missions and
 * jumps to the adapter's start position. The pager height follows the selected page through
 * setViewPagerMaxHeight. The page callback registered on attach is unregistered on detach.
 */
package bbin.mobile.ui.fragment.promotion.signpromotion

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import app.navigation.CoroutineLauncher
import app.promotion.sign.reward.MissionProgressAdapter
import app.ui.binding.SignPromotionReviewProgressBinding
import app.util.removeFromParent
import app.util.setSafeOnClickListener

import bbin.mobile.data.model.promotion.SignReviewProgress

import com.game6.`in`.r1.R

@SuppressLint("ViewConstructor")
class SignReviewProgressView(
    private val reviewProgress: SignReviewProgress,
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private lateinit var binding: SignPromotionReviewProgressBinding
    private lateinit var adapter: MissionProgressAdapter
    /**
     * True only for more than one mission, so 2 missions give true and 1 or 0 give false. It
     * decides the arrows, the dividers, the page transformer and the listeners.
     */
    private var hasMultiplePages = false
    /**
     * Kept so onDetachedFromWindow can unregister it. It stays null in single-page mode.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    init {
        binding = SignPromotionReviewProgressBinding.inflate(LayoutInflater.from(context), this, true).apply {
            setSignReviewProgress(reviewProgress)
        }
        adapter = MissionProgressAdapter(reviewProgress)
        hasMultiplePages = reviewProgress.reward.mission.size > 1
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.layoutList.setSafeOnClickListener {
            removeFromParent()
        }

        updateDivideLines()
        setupViewPager()
        setupArrows()
        showSettleCycle()
        adapter.submitList(reviewProgress.reward.mission)

        // Jumps without animation to the start position that the adapter reports after the list
        // has been submitted.
        binding.viewPagerProgress.setCurrentItem(adapter.startPosition, false)

        // setViewPagerMaxHeight does nothing while no page view exists at that position, so this
        // first fit is launched through CoroutineLauncher rather than called inline.
        CoroutineLauncher.launch {
            setViewPagerMaxHeight(adapter.startPosition)
        }
    }

    /**
     * Unregisters the callback before super runs, while the binding is still in place.
     */
    override fun onDetachedFromWindow() {
        pageChangeCallback?.let {
            binding.viewPagerProgress.unregisterOnPageChangeCallback(it)
        }
        super.onDetachedFromWindow()
    }

    /**
     * Formats the reward end time into the settle-cycle title.
     */
    fun showSettleCycle() {
        binding.tvTitle.text = context.getString(R.string.promotion_review_progress_settle_cycle_format, reviewProgress.reward.endTime)
    }

    /**
     * With a single page these views become INVISIBLE rather than GONE, so they keep their space
     * in the layout.
     */
    private fun updateDivideLines() {
        if (hasMultiplePages) {
            binding.viewTop.visibility = View.VISIBLE
            binding.viewBottom.visibility = View.VISIBLE
            binding.imgIcon.visibility = View.VISIBLE
        } else {
            binding.viewTop.visibility = View.INVISIBLE
            binding.viewBottom.visibility = View.INVISIBLE
            binding.imgIcon.visibility = View.INVISIBLE
        }
    }

    /**
     * Each arrow moves one page with smooth scrolling. ViewPager2 clamps out-of-range indexes, so
     * pressing left on page 0 stays on page 0.
     */
    private fun setupArrows() {
        if (hasMultiplePages) {
            binding.layoutLeft.visibility = View.VISIBLE
            binding.layoutLeft.setOnClickListener {
                binding.viewPagerProgress.setCurrentItem(binding.viewPagerProgress.currentItem - 1, true)
            }

            binding.layoutRight.visibility = View.VISIBLE
            binding.layoutRight.setOnClickListener {
                binding.viewPagerProgress.setCurrentItem(binding.viewPagerProgress.currentItem + 1, true)
            }
        } else {
            binding.layoutLeft.visibility = View.GONE
            // Clears the listener as well as hiding the arrow, so a GONE arrow has no handler.
            binding.layoutLeft.setOnClickListener(null)

            binding.layoutRight.visibility = View.GONE
            binding.layoutRight.setOnClickListener(null)
        }
    }

    private fun setupViewPager() {
        val viewPager = binding.viewPagerProgress
        // Turning clipping off lets the shifted neighbour pages draw outside the pager's padding
        // and bounds.
        viewPager.clipToPadding = false
        viewPager.clipChildren = false

        if (hasMultiplePages) {
            // Shifts each page so that part of the neighbouring page stays visible
            viewPager.setPageTransformer { page, position ->
                val offsetX = position * (viewPager.width / 2)
                // For a pager 1000 px wide, the selected page (position 0) shifts by -250 and the
                // next page (position 1) shifts by -(500 + 250) = -750.
                page.translationX = -(offsetX + viewPager.width / 4)
            }
            // Keeps up to three pages on each side laid out, so the shifted neighbours are already
            // drawn when they come into view.
            viewPager.offscreenPageLimit = 3

            // ViewPager2's first child is its internal RecyclerView, and this cast depends on that
            // structure.
            val recyclerView = viewPager.getChildAt(0) as RecyclerView
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    // Divider lines are hidden only while the user drags the pager
                    when {
                        newState != RecyclerView.SCROLL_STATE_DRAGGING -> {
                            binding.viewTop.visibility = View.VISIBLE
                            binding.viewBottom.visibility = View.VISIBLE
                            // When scrolling settles, the item that adapter.isLastInLoop reports
                            // as last shows the middle line instead of the icon.
                            if (adapter.isLastInLoop(viewPager.currentItem)) {
                                binding.viewMiddle.visibility = VISIBLE
                                binding.imgIcon.visibility = INVISIBLE
                            } else {
                                binding.viewMiddle.visibility = INVISIBLE
                                binding.imgIcon.visibility = VISIBLE
                            }
                        }
                        else -> {
                            binding.viewTop.visibility = View.INVISIBLE
                            binding.viewBottom.visibility = View.INVISIBLE
                            binding.viewMiddle.visibility = View.INVISIBLE
                            binding.imgIcon.visibility = View.INVISIBLE
                        }
                    }
                }
            })

            pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Fits the height again for each newly selected page.
                    setViewPagerMaxHeight(position)
                }
            }
            pageChangeCallback?.let { viewPager.registerOnPageChangeCallback(it) }
        } else {
            val recyclerView = viewPager.getChildAt(0) as RecyclerView
            // Single-page mode removes all scroll listeners from the inner RecyclerView.
            recyclerView.clearOnScrollListeners()
        }

        // The adapter is set last, after the transformer, the listeners and the callback are in
        // place.
        viewPager.adapter = adapter
    }

    // Fits the pager height to the taller of the page at the position and the one after it
    private fun setViewPagerMaxHeight(position: Int) {
        val viewPager = binding.viewPagerProgress
        val recyclerView = viewPager.getChildAt(0) as RecyclerView
        // Returns without changing anything when there is no layout manager or no view at the
        // position. If only the next page is missing, the current page's height is used alone.
        val layoutManager = recyclerView.layoutManager ?: return
        val current = layoutManager.findViewByPosition(position)
        val next = layoutManager.findViewByPosition(position + 1)

        when {
            current != null && next != null -> {
                CoroutineLauncher.launch {
                    val currentHeight = measureHeight(current)
                    val nextHeight = measureHeight(next)
                    val params = binding.viewPagerProgress.layoutParams
                    // For example, a current page that measures 400 and a next page that measures
                    // 520 give the pager a height of 520.
                    params.height = maxOf(currentHeight, nextHeight)
                    binding.viewPagerProgress.layoutParams = params
                }
            }
            current != null -> {
                CoroutineLauncher.launch {
                    val height = measureHeight(current)
                    val params = binding.viewPagerProgress.layoutParams
                    params.height = height
                    binding.viewPagerProgress.layoutParams = params
                }
            }
        }
    }

    /**
     * Measures at the view's current width with an unbounded height, which gives the height the
     * content needs at that width. A view that has not been laid out yet has a width of 0.
     */
    private fun measureHeight(view: View): Int {
        val width = view.width
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(widthMeasureSpec, heightMeasureSpec)
        return view.measuredHeight
    }

}
