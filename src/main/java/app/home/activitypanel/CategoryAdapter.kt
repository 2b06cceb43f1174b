/*
 * Lays out one home category as a vertical list of cards: getItemCount and getItemViewType derive
 * rows from the size of the inherited defaultDataList, onCreateViewHolder builds the matching
 * holder, and onBindViewHolder maps each row back to one or two entries. defaultDataList must be
 * set before the list is laid out, since every access uses !!.
 */
package app.home.activitypanel

import android.view.ViewGroup
import app.home.card.CardBigItemHolder
import app.home.card.CardMiddleItemHolder
import app.home.category.BaseCategoryAdapter
import app.ui.home.card.CardHolder
import app.ui.home.card.CardSize
import app.ui.home.card.SmallTwoItemCardHolder
import bbin.mobile.data.source.local.defaultData.DefaultDataEntity
import bbin.mobile.viewmodel.activity.MainViewModel
import bbin.mobile.viewmodel.home.HomeCategoryViewModel

/**
 * Up to three entries are shown as big cards; beyond that the first one or two
 * are middle cards and the rest are paired into small two-item cards.
 */
class CategoryAdapter(
    private val homeCategoryViewModel: HomeCategoryViewModel,
    private val mainViewModel: MainViewModel
) : BaseCategoryAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder {
        return when {
            // View types are the CardSize ordinals returned by getItemViewType; any other value
            // falls back to a big card.
            viewType == CardSize.BIG.ordinal -> CardBigItemHolder.create(parent)
            viewType == CardSize.MIDDLE.ordinal -> CardMiddleItemHolder.create(parent)
            viewType == CardSize.SMALL_TWO.ordinal -> SmallTwoItemCardHolder.create(parent)
            else -> CardBigItemHolder.create(parent)
        }
    }

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        val casinoByPosition = defaultDataList!![position]
        val dataList = mutableListOf<DefaultDataEntity>()
        // Big and middle rows show the entry at their own index, which matches because they only
        // occur before the first paired row.
        if (holder is CardBigItemHolder) {
            dataList.add(casinoByPosition)
        } else if (holder is CardMiddleItemHolder) {
            dataList.add(casinoByPosition)
        } else if (holder is SmallTwoItemCardHolder) {
            // Paired rows start after the middle rows, so the offset depends on parity: with six
            // entries, rows 2 and 3 take entries 2,3 and 4,5; with five, rows 1 and 2 take 1,2 and
            // 3,4.
            if (defaultDataList!!.size % 2 == 0) {
                dataList.add(defaultDataList!![position * 2 - 2])
                dataList.add(defaultDataList!![position * 2 - 1])
            } else {
                dataList.add(defaultDataList!![position * 2 - 1])
                dataList.add(defaultDataList!![position * 2])
            }
        }
        holder.bindData(dataList, homeCategoryViewModel, mainViewModel, labelList, defaultImgList)
    }

    override fun getItemCount(): Int {
        var size = 0
        // Up to three entries give one row each; otherwise both parities give size / 2 + 1 rows,
        // e.g. 6 gives 2 middle + 2 pairs = 4, and 5 gives 1 middle + 2 pairs = 3.
        if (defaultDataList!!.size <= 3) {
            size = defaultDataList!!.size
        } else if (defaultDataList!!.size % 2 == 0) {
            size = defaultDataList!!.size / 2
            size += 1
        } else {
            size = defaultDataList!!.size / 2
            size += 1
        }
        return size
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            defaultDataList!!.size <= 3 -> CardSize.BIG.ordinal
            defaultDataList!!.size % 2 == 0 ->
                if (position < 2) CardSize.MIDDLE.ordinal else CardSize.SMALL_TWO.ordinal
            else -> if (position < 1) CardSize.MIDDLE.ordinal else CardSize.SMALL_TWO.ordinal
        }
    }

}
