package app.home.category

import androidx.recyclerview.widget.RecyclerView
import app.ui.home.card.CardHolder
import bbin.mobile.data.source.local.defaultData.DefaultDataEntity
import bbin.mobile.data.source.local.defaultData.DefaultDataImgEntity
import bbin.mobile.data.source.local.gameLabelInfo.ActivityLabelEntity

/**
 * Each setter replaces its list. defaultDataList, which sets the row count, refreshes all rows; the
 * other two mark rows 0 until itemCount as changed.
 */
abstract class BaseCategoryAdapter : RecyclerView.Adapter<CardHolder>() {
    var defaultDataList: List<DefaultDataEntity> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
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
