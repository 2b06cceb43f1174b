/*
 * Data-binding adapters that style one promotion activity entry: a status label, a cover image
 * loaded with Glide, the entry's size and bottom gap, and where a detail block sits on its image.
 * Each adapter only writes properties of the view it is bound to and keeps no state between calls.
 * bindActivityDetailLayout and bindActivityImageOrientation read the same integer state, so the
 * same value both picks the image corner the detail block is pinned to and picks the image flip.
 * bindActivityGap replaces the layout's params, while bindActivityDetailLayout edits them in
 * place, so on a shared view the later call decides the constraints.
 */
package app.promotion.switchmap

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import app.util.dp2px
import app.util.getDimen
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import bbin.mobile.data.model.promotion.PromotionActivityCopy
import bbin.mobile.viewmodel.promotion.PromotionViewModel.ActivityStatusFilter
import android.widget.ImageView
import com.game6.`in`.r1.R

/**
 *@desc 活動項目裝飾方法
 *
 */

object PromotionActivityBindings {

    /**
     * A null item returns at once, so the view keeps whatever text it already had.
     */
    @BindingAdapter("setPromotionActivityDetail")
    @JvmStatic
    fun AppCompatTextView.bindActivityStatusText(item: PromotionActivityCopy?) {
        if (item == null) return
        // statusPromotion() picks the filter, and each branch maps it to one string resource
        // passed to getString.
        val status: ActivityStatusFilter = item.statusPromotion()
        text = context.getString(
            when (status) {
                ActivityStatusFilter.Explain -> {
                    R.string.promotion_inner_task_explanation
                }
                ActivityStatusFilter.GetItNow -> {
                    R.string.promotion_inner_task_get_it_now
                }
                ActivityStatusFilter.AlreadyGet -> {
                    R.string.promotion_inner_task_already_get
                }
                // Apply is the only branch that also reads the item: activityType 6 shows the
                // pending sign-in text, and any other type, for example 2, shows the
                // wait-for-apply text.
                ActivityStatusFilter.Apply -> {
                    // 補登入優惠
                    if (item.activityType == 6) {
                        R.string.promotion_sign_pendingApply
                    } else {
                        R.string.promotion_inner_task_wait_for_apply
                    }
                }
                ActivityStatusFilter.UnderReview -> {
                    R.string.promotion_inner_task_reviewing
                }
                else -> {
                    // Any filter value not matched above shows the ended text.
                    R.string.promotion_inner_task_ended
                }
            }
        )
    }

    /**
     *@desc 活動圖片設定, isPC 為 false 時優先加載手機版圖片, 手機版圖片為空則加載一般圖片
     */
    @BindingAdapter("setPromotionActivityImg", "setPromotionActivityImgIsPC", requireAll = true)
    @JvmStatic
    fun AppCompatImageView.bindActivityImage(item: PromotionActivityCopy?, isPC: Boolean) {
        // In PC mode only image is used. Otherwise imageMobile wins when it is non-null and
        // non-empty, else image: an imageMobile of "" falls back to image. The result is null when
        // item or entranceSetting is null.
        val imageUrl = if (isPC) {
            item?.entranceSetting?.image
        } else {
            // let is called without ?., so the block also runs when imageMobile is null, and
            // isNullOrEmpty handles that case.
            item?.entranceSetting?.imageMobile.let {
                if (!it.isNullOrEmpty()) {
                    it
                } else {
                    item?.entranceSetting?.image
                }
            }
        }
        // A cross-fade is applied, and the transparent placeholder shows while the load is in
        // progress.
        Glide.with(context)
            .load(imageUrl)
            .transition(DrawableTransitionOptions.withCrossFade())
            .placeholder(R.color.transparent)
            .into(this)
    }

    /**
     *@desc 以圖片狀態動態設置間距
     */
    @BindingAdapter("setPromotionActivityGap")
    @JvmStatic
    fun ConstraintLayout.bindActivityGap(imgGap: Int?) {

        // A null gap leaves the current layoutParams untouched.
        if (imgGap != null) {

            // Maps the gap code to a bottom margin in dp: 1 gives 5, 3 gives 40, and any other
            // value, such as 2 or 0, gives 25. The value is converted to pixels by dp2px.
            val marginLine = when (imgGap) {
                1 -> 5
                3 -> 40
                else -> 25
            }
            val px = context.dp2px(marginLine.toFloat())
            // A new params object is built on every bind, so constraints set earlier on this
            // view's params are dropped. Width matches the parent, height comes from dp_142, and
            // side margins come from dp_5.
            layoutParams =
                ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.getDimen(R.dimen.dp_142)).apply {
                    setMargins(
                        context.getDimen(R.dimen.dp_5),
                        0,
                        context.getDimen(R.dimen.dp_5),
                        px
                    )
                }
        }
    }

    /**
     *@desc 圖片跟描述的動態約束設定
     */

    @BindingAdapter(
        "promotionActivityDetailText",
        "promotionActivityImage",
        "promotionActivityPosition",
        requireAll = true
    )
    /**
     * Moves this layout to one corner of img and pins text to the top or bottom of this layout.
     * Both casts need the text and this layout to sit in ConstraintLayout parents. The params
     * objects are edited in place, and -1 is ConstraintLayout's unset value, which clears the
     * opposite edge so each axis keeps one anchor.
     */
    @JvmStatic
    fun ConstraintLayout.bindActivityDetailLayout(
        text: AppCompatTextView,
        img: AppCompatImageView,
        setState: Int
    ) {
        val params = text.layoutParams as ConstraintLayout.LayoutParams
        val imgParams = this.layoutParams as ConstraintLayout.LayoutParams
        when (setState) {
            // State 2 gives the top-end corner, with text at the top and a dp_6 top margin.
            2 -> {
                imgParams.apply {
                    topToTop = img.id
                    endToEnd = img.id
                    bottomToBottom = -1
                    startToStart = -1
                }
                params.apply {
                    topToTop = this@bindActivityDetailLayout.id
                    bottomToBottom = -1
                    setMargins(0, text.context.getDimen(R.dimen.dp_6), 0, 0)
                }
            }
            // State 3 gives the bottom-start corner, with text at the bottom and a dp_6 bottom
            // margin.
            3 -> {
                imgParams.apply {
                    bottomToBottom = img.id
                    startToStart = img.id
                    topToTop = -1
                    endToEnd = -1
                }
                params.apply {
                    bottomToBottom = this@bindActivityDetailLayout.id
                    topToTop = -1
                    setMargins(0, 0, 0, text.context.getDimen(R.dimen.dp_6))
                }
            }
            // State 4 gives the top-start corner, with text at the top.
            4 -> {
                imgParams.apply {
                    topToTop = img.id
                    startToStart = img.id
                    bottomToBottom = -1
                    endToEnd = -1
                }
                params.apply {
                    topToTop = this@bindActivityDetailLayout.id
                    bottomToBottom = -1
                    setMargins(0, text.context.getDimen(R.dimen.dp_6), 0, 0)
                }
            }
            else -> {
                // Any other state gives the bottom-end corner, with text at the bottom.
                imgParams.apply {
                    bottomToBottom = img.id
                    endToEnd = img.id
                    topToTop = -1
                    startToStart = -1
                }
                params.apply {
                    bottomToBottom = this@bindActivityDetailLayout.id
                    topToTop = -1
                    setMargins(0, 0, 0, text.context.getDimen(R.dimen.dp_6))
                }
            }
        }

    }


    /**
     * Rotations are set to absolute values, not added, so binding the same state again gives the
     * same result.
     */
    @BindingAdapter("promotionActivityImageOrientation")
    @JvmStatic
    fun ImageView.bindActivityImageOrientation(setState: Int) {
        // These states match bindActivityDetailLayout: 2 flips vertically, 3 horizontally, and 4
        // both. Other values reset rotationX and rotationY to 0.
        when (setState) {
            2 -> {
                rotationX = 180f
                rotationY = 0f
            }
            3 -> {
                rotationX = 0f
                rotationY = 180f
            }
            4 -> {
                rotationX = 180f
                rotationY = 180f
            }
            else -> {
                rotationX = 0f
                rotationY = 0f
            }
        }
    }


}
