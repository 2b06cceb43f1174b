/*
 * Base view holder for home cards. It keeps the data binding it was built with and leaves bindData
 * to subclasses, which receive the card's data entries, both view models, the activity labels and
 * the known images.
 */
package app.ui.home.card

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import bbin.mobile.data.source.local.defaultData.DefaultDataEntity
import bbin.mobile.data.source.local.defaultData.DefaultDataImgEntity
import bbin.mobile.data.source.local.gameLabelInfo.ActivityLabelEntity
import bbin.mobile.viewmodel.activity.MainViewModel
import bbin.mobile.viewmodel.home.HomeCategoryViewModel

abstract class CardHolder (val binding: ViewDataBinding):
    RecyclerView.ViewHolder(binding.root) {

    abstract fun bindData(
        defaultData: List<DefaultDataEntity>,
        homeCategoryViewModel: HomeCategoryViewModel,
        mainViewModel: MainViewModel,
        labelList : List<ActivityLabelEntity>,
        defaultDataImg: List<DefaultDataImgEntity>,
    )

}
