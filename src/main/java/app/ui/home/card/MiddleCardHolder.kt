/*
 * Binds a middle-sized home card from the first data entry, always using image slot 0. Like the
 * big card, it prefers a matching entry from the image list and falls back to the entry's own img
 * list. It picks a badge drawable from the first label with the same game kind. On a click, it
 * logs the game kind before opening that kind's lobby.
 */
package app.ui.home.card

import android.view.View
import androidx.databinding.ViewDataBinding
import app.analytics.AnalyticsTracker
import app.ui.binding.CardMiddleItemBinding
import bbin.mobile.data.source.local.defaultData.DefaultDataEntity
import bbin.mobile.data.source.local.defaultData.DefaultDataImgEntity
import bbin.mobile.data.source.local.gameLabelInfo.ActivityLabelEntity
import bbin.mobile.viewmodel.activity.MainViewModel
import bbin.mobile.viewmodel.home.HomeCategoryViewModel
import com.game6.`in`.r1.R

abstract class MiddleCardHolder(binding: ViewDataBinding):
    CardHolder(binding) {
    override fun bindData(
        defaultData: List<DefaultDataEntity>,
        homeCategoryViewModel: HomeCategoryViewModel,
        mainViewModel: MainViewModel,
        labelList: List<ActivityLabelEntity>,
        defaultDataImg: List<DefaultDataImgEntity>
    ) {
        // Requires a CardMiddleItemBinding and a non-empty defaultData.
        val cardBinding = binding as CardMiddleItemBinding

        cardBinding.setMainViewModel(mainViewModel)

        val imgList = findImage(defaultData, defaultDataImg)
        cardBinding.setDataEntity(defaultData[0])
        // imgList is null here when neither source has an image, and it is passed to the binding
        // as is.
        cardBinding.setImageEntity(imgList)
        val label = labelList.firstOrNull { it.gameKind ==  defaultData[0].gameKind }
        if(label !=null) {
            when(label.type) {
                "hot" -> {
                    cardBinding.iconLeft.setImageResource(R.drawable.hot)
                }
                "new" -> cardBinding.iconLeft.setImageResource(R.drawable.news)
                "event" -> cardBinding.iconLeft.setImageResource(R.drawable.event)
            }
            // Any other label type keeps whatever drawable the recycled view already had, but
            // still shows it.
            cardBinding.iconLeft.visibility = View.VISIBLE
        } else {
            cardBinding.iconLeft.visibility = View.GONE
        }
        cardBinding.rootLayout.setOnClickListener(
            MiddleCardClickListener(
                defaultData,
                mainViewModel
            )
        )

    }

    fun findImage(
        dataList: List<DefaultDataEntity>,
        imgList: List<DefaultDataImgEntity>
    ) : DefaultDataImgEntity? {
        val imgIndex = 0
        val imgEntity = imgList.firstOrNull { it.gameKind == dataList[0].gameKind && it.imgIndex == imgIndex}
        if(imgEntity != null) {
            return imgEntity
        } else {
            val imgItems = dataList[0].img
            // The non-empty check guarantees that imgItems[0] exists; the built entry gets id
            // gameKind_0, such as X_0 for kind X.
            if(imgItems != null && imgItems.isNotEmpty()) {
                return DefaultDataImgEntity(
                    dataList[0].gameKind +"_"+imgIndex,
                    dataList[0].gameKind,
                    -1,
                    imgItems[imgIndex]
                )
            }
        }
        return null
    }

    class MiddleCardClickListener(
        private val defaultData: List<DefaultDataEntity>,
        private val mainViewModel: MainViewModel
    ) : View.OnClickListener {
        /**
         * Analytics runs before goLobby on every click, with no login check.
         */
        override fun onClick(v: View?) {
            AnalyticsTracker.trackHomeGameClick(gameKind = defaultData[0].gameKind)
            mainViewModel.goLobby(defaultData[0].gameKind)
        }
    }
}
