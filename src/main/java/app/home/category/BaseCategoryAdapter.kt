package app.home.category

import androidx.recyclerview.widget.RecyclerView
import app.ui.home.card.CardHolder
import bbin.mobile.data.source.local.defaultData.DefaultDataEntity
import bbin.mobile.data.source.local.defaultData.DefaultDataImgEntity
import bbin.mobile.data.source.local.gameLabelInfo.ActivityLabelEntity

/**
 * Each setter replaces its list and marks rows 0 until itemCount as changed. This signals changes
 * only, never insertions or removals.
 */
abstract class BaseCategoryAdapter : RecyclerView.Adapter<CardHolder>() {
    var defaultDataList: List<DefaultDataEntity> = listOf()
        set(value) {
            field = value
            notifyItemRangeChanged(0, itemCount)
        }
    var defaultImgList: List<DefaultDataImgEntity> = listOf()
        set(value) {
            field = value
            notifyItemRangeChanged(0, itemCount)
        }
    var labelList: List<ActivityLabelEntity> = listOf()
        set(value) {
            field = value
            notifyItemRangeChanged(0, itemCount)
        }

    abstract override fun getItemCount(): Int
}
